/*
 * Contract for a letter index view that holds letters, reports selections and resolves letters
 * through a LetterManager.
 */
package com.android.utils.ui.letter;

public interface ILetterSort {
    
    
    LetterManager getLetterManager();
    
    
    void setData(String[] data);
    
    
    void setLetterListener(ILetterListener listener);
    
    
    void setLetterManager(LetterManager letterManager);

}
