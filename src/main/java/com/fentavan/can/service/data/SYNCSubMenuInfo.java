/*
 * Describes one sub-menu row: its text, left and right icons, row number, row attribute and group
 * count, with byte codes for text-row and button-row attributes.
 */
package com.fentavan.can.service.data;

public class SYNCSubMenuInfo {

    /**
     * 行属性
     */
    public interface SubMenuRowTypeText {
        public static final byte HIGHLIGHT_TEXT_TRANS_BG = 0x00;
        public static final byte HIGHLIGHT_TEXT_GREY_BG = 0x01;
        public static final byte GREY_TEXT_TRANS_BG = 0x02;
        public static final byte GREY_TEXT_DARK_GREY_BG = 0x03;
        public static final byte DARK_GREY_TEXT_TRANS_BG = 0x04;
        public static final byte HIDE = 0x05;
    }

    /**
     * 行属性
     */
    public interface SubMenuRowTypeButton {
        public static final byte DISPALY_ICON = 0x02;
        public static final byte HIGHLIGHT_DISPALY_ICON = 0x03;
        public static final byte DISPALY_TEXT = 0x0A;
        public static final byte DISPALY_SELECTED_TEXT = 0x0B;
    }

    /**
     * Sub-Menu 层数
     */
    public byte mGroupnum;
    public byte mRightIcon;

    public byte mLeftIcon;

    public String mText;

    public byte mRowNumber;
    public byte mCurrentRowAttr;

    public SYNCSubMenuInfo() {
    }

    /**
     * Clears every field except mRowNumber, so a reused object keeps its row position. mText
     * becomes an empty string instead of the null a new instance has, and mCurrentRowAttr returns
     * to 0, which equals HIGHLIGHT_TEXT_TRANS_BG.
     */
    public void reset() {
        mCurrentRowAttr = 0x00;
        mLeftIcon = 0x00;
        mRightIcon = 0x00;
        mText = "";
        mGroupnum = 0x00;
    }
}
