package com.fentavan.os;

import android.content.ComponentName;
import android.content.Intent;

/**
 * Stand-in for the head unit ROM's "nwdmanager" system service (window stacks and split screen).
 * This host has no split screen: every stack query answers null and the toggles do nothing.
 * A run or test registers it with ShadowContextImpl / getSystemService wiring if it wants one.
 */
public class NwdManager {

    public boolean isSplitScreenMode() {
        return false;
    }

    public void startActivityToDockedStack(Intent intent, boolean dockedStack) {
    }

    public ComponentName getFullScreenTopActivity() {
        return null;
    }

    public ComponentName getDockedStackTopActivity() {
        return null;
    }

    public ComponentName getFocusStackTopActivity() {
        return null;
    }

    public void toggleRecentApps() {
    }

    public void toggleSplitScreen() {
    }

    public void swapDockedAndFullscreenStack() {
    }

    public void forceQuitSplitScreenMode() {
    }

    private static int sDockedStackCreateMode;

    public static void setDockedStackCreateMode(int mode) {
        sDockedStackCreateMode = mode;
    }

    public static int getDockedStackCreateMode() {
        return sDockedStackCreateMode;
    }

    public int getFocusedStackId() {
        return -1;
    }

    private boolean mMainMenuState = true;

    public boolean getMainMenuState() {
        return mMainMenuState;
    }

    public void setMainMenuState(boolean state) {
        mMainMenuState = state;
    }
}
