/*
 * Same air-conditioning overlay as the horizontal one, but full height and centered, so it covers
 * the whole screen.
 */
package com.fentavan.can.setting.ui.common.view;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

/**
 * 空调弹窗(竖屏)：铺满屏幕
 */
public class PortraitAirConditionView extends HorizontalAirConditionView {

	public PortraitAirConditionView(Context context) {
		super(context, WindowManager.LayoutParams.MATCH_PARENT, Gravity.CENTER);
	}
}
