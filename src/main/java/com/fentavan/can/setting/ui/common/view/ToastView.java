/*
 * Shows text as a centered toast; the requested time only chooses between short and long, e.g.
 * 2000 gives short and 2001 gives long.
 */
package com.fentavan.can.setting.ui.common.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.android.utils.utils.ToastUtil;

/**
 * 提示：以ToastUtil显示一段文字
 */
public class ToastView {

	/** @param time 显示时长ms，超过2s时按长提示显示 */
	public static void showTip(Context context, String text, int time) {
		ToastUtil.showToast(context, text, time > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0);
	}
}
