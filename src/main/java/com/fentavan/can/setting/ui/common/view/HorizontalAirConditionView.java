/*
 * Shows the current air-conditioning state as one line of text in a full-width overlay, closes it
 * on tap, and reports every show or close to CanAirManager.
 */
package com.fentavan.can.setting.ui.common.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.fentavan.can.service.data.AirConditionState;
import com.fentavan.can.setting.manager.CanAirManager;
import com.fentavan.can.setting.util.AppUtil;

/**
 * 空调弹窗(横屏)：显示当前空调状态，点击关闭；显示状态告知CanAirManager
 */
public class HorizontalAirConditionView extends OverlayWindow {

	/** 空调界面的回调(由车型的界面控制类持有) */
	public interface OnAirConditionCallback {
	}

	private final TextView mTextView;

	/**
	 * Default layout: content height, docked at the bottom of the screen.
	 */
	public HorizontalAirConditionView(Context context) {
		this(context, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
	}

	/**
	 * Package-private so subclasses can choose height and gravity; the width is always the full
	 * screen.
	 */
	HorizontalAirConditionView(Context context, int height, int gravity) {
		super(context, WindowManager.LayoutParams.MATCH_PARENT, height, gravity);
		mTextView = new TextView(context);
		mTextView.setGravity(Gravity.CENTER);
		mTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setAirConditionState(false);
			}
		});
		mView = mTextView;
	}

	/** 显示或关闭空调弹窗 */
	public void setAirConditionState(boolean isShow) {
		if (isShow) {
			AirConditionState ac = AppUtil.getAirValue(mContext);
			// For example, switch on, empty left text with 22.5, right text "LO" and speed -1 give
			// "A/C ON  22.5℃  LO  255"; the mask keeps the speed in 0..255.
			mTextView.setText("A/C " + (ac.mACSwitch ? "ON" : "OFF")
					+ "  " + temperature(ac.mStrLeftSideTemperature, ac.mLeftSideTemperature)
					+ "  " + temperature(ac.mStrRightSideTemperature, ac.mRightSideTemperature)
					+ "  " + (ac.mAirSpeedLevel & 0xFF));
			showWindow();
		} else {
			closeWindow();
		}
		// Reported even when the window was already in the requested state.
		CanAirManager.getInstance(mContext).setFullScreenAcShowing(isShow);
	}

	private static String temperature(String text, float value) {
		return text != null && !text.isEmpty() ? text : value + "℃";
	}
}
