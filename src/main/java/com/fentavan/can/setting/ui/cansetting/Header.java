/*
 * Plain holder for one menu entry; SettingFragment fills every field from the xml attributes.
 */
package com.fentavan.can.setting.ui.cansetting;

/**
 * 菜单xml中的一个header项(styleable Header)
 */
public class Header {
	public String idKey;
	public String viewClass;
	public int titleRef;
	public int iconRef;
	public boolean isApp;
	public boolean enable;
	public boolean isShortCut;
	public int shortCutIconRef;
}
