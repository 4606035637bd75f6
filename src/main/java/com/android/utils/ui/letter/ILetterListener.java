package com.android.utils.ui.letter;

/**
 * Callback for a tap on one letter of the index column.
 */
public interface ILetterListener {
    
    /**
     * <p>选中某个字母</p>
     * @param letter 字母
     * @param selPosition 表中从定位置
     * @param curPosition 字母表中的选中位置
     */
    void onLetterSelect(String letter, int selPosition, int curPosition);

}
