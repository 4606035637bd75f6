/*
 * Adds orientation and default-background helpers on top of the SDK DeviceUtil.
 */
package com.fentavan.can.setting.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.widget.RelativeLayout;

import com.fentavan.can.setting.R;

/**
 * 设备相关工具：在SDK的DeviceUtil(emmc号等)上加屏幕方向及默认背景
 */
public class DeviceUtil extends com.fentavan.can.sdk.util.DeviceUtil {

	/** 是否竖屏 */
	public static boolean isScreenPortraitStatus(Context context) {
		// Square or undefined orientation counts as not portrait.
		return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
	}

	/** 设置界面的默认背景 */
	public static void setDefaultBackground(Activity activity, RelativeLayout layout) {
		// The activity argument is unused; a null layout is left alone.
		if (layout != null) {
			layout.setBackgroundResource(R.drawable.canapp_default_background);
		}
	}
}
