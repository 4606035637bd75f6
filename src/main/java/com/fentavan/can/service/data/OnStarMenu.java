/*
 * Holds a menu title and its item titles. The item array starts empty rather than null, and
 * CMD_BACK is a per-instance constant 0.
 */
package com.fentavan.can.service.data;

public class OnStarMenu {

    public String mTitle;
    public final byte CMD_BACK = 0;
    public String[] mMenuTitles = new String[0];

    public OnStarMenu() {
    }

    public OnStarMenu(String title) {
        mTitle = title;
    }
}
