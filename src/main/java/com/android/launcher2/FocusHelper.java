package com.android.launcher2;

import android.view.KeyEvent;

/**
 * Key focus handling of the launcher's tabs.
 */
public class FocusHelper {
    /**
     * Tab key events: the head unit's tabs keep the framework's focus movement, so the event is not consumed.
     */
    static boolean handleTabKeyEvent(AccessibleTabView v, int keyCode, KeyEvent e) {
        return false;
    }
}
