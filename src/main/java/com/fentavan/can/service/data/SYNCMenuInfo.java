/*
 * Holds the current state of a menu screen as plain public byte fields, with nested constant sets
 * whose names match the menu type, icon, dialog and scroll-bar fields. The class has no behaviour:
 * code that decodes or renders the menu writes and reads the fields directly.
 */
package com.fentavan.can.service.data;

public class SYNCMenuInfo {
    /**
     * The values skip 0x01, so a code is not its position in this list.
     */
    public interface MenuType {
        /**
         * no menu at all
         */
        public static final byte SYNC_MENU_TYPE_NONE = 0x00;
        /**
         * eg.:menu/music/genre/XXX/song
         */
        public static final byte SYNC_MENU_TYPE_BROWSER = 0x02;
        /**
         * eg.:menu/music
         */
        public static final byte SYNC_MENU_TYPE_SRC = 0x03;
        /**
         * eg.:AmFm,radio setting,ipod setting,[AVL appsetting]
         */
        public static final byte SYNC_MENU_TYPE_SETTING_MENU = 0x04;

        public static final byte SYNC_MENU_TYPE_PHONE_BOOK = 0x05;
        public static final byte SYNC_MENU_TYPE_SPEED_DIAL = 0x06;
        public static final byte SYNC_MENU_TALKING = 0x07;
    }

    public interface MenuIcon {
        public static final byte SYNC_MENU_ICON_NONE = 0x00;
        public static final byte SYNC_MENU_ICON_SYNC = 0x01;
        public static final byte SYNC_MENU_ICON_PHONE = 0x02;
        public static final byte SYNC_MENU_ICON_LINE_IN = 0x05;
        public static final byte SYNC_MENU_ICON_PHONE_MUSIC = 0x08;
        public static final byte SYNC_MENU_ICON_USB = 0x0A;
        public static final byte SYNC_MENU_ICON_IPOD = 0x0B;
    }

    public interface DialogType {
        public static final byte SYNC_MSG_NONE = 0x00;
        public static final byte SYNC_MSG_1_LINE_NO_BUTTON = 0x01;
        public static final byte SYNC_MSG_1_LINE_4_BUTTON = 0x02;
        public static final byte SYNC_MSG_2_LINE_NO_BUTTON = 0x03;
        public static final byte SYNC_MSG_2_LINE_4_BUTTON = 0x04;
        public static final byte SYNC_MSG_3_LINE_NO_BUTTON = 0x05;
        public static final byte SYNC_MSG_3_LINE_4_BUTTON = 0x06;
        public static final byte SYNC_MSG_SPEED_DIAL = 0x07;
        public static final byte SYNC_MSG_SPEECH = 0x08;
        public static final byte SYNC_TYPE_DIAL_NUMBER = 0x0b;
    }

    /**
     * The codes are not in visual order (0x06 up only, 0x05 both, 0x09 down only). Compare against
     * the named constants, not against numeric ranges.
     */
    public interface ScrollBarType {
        /**
         * Hide the Scrollbar and navigation arrow
         */
        public static final byte TYPE_HIDE = 0x00;
        /**
         * Show only Up navigation arrow
         */
        public static final byte TYPE_ONLY_UP = 0x06;
        /**
         * Show Up and Down navigation arrows
         */
        public static final byte TYPE_UP_DOWN = 0x05;
        /**
         * Show only Down navigation arrow
         */
        public static final byte TYPE_ONLY_DOWN = 0x09;
    }

    /**
     * All fields start at 0, which equals SYNC_MENU_TYPE_NONE, SYNC_MENU_ICON_NONE, SYNC_MSG_NONE
     * and TYPE_HIDE. A new instance therefore reads as no menu, no icon, no dialog and a hidden
     * scroll bar.
     */
    public byte mMenuType;
    /**
     * The selection indices and progress are signed bytes. A raw value above 127, such as 0xC8,
     * reads as -56, so mask it with 0xFF before using it as a count or index.
     */
    public byte mMenuSelectIndex;
    public byte mMenuIcon;
    public byte mDialogType;
    public byte mDialogSelectIndex;
    public byte mProgress;

    public byte mScrollBarType;
}
