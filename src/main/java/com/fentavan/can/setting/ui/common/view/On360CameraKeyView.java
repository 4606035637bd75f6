/*
 * Floating 360-camera key: a tap and a long press each send their own broadcast, and the label and
 * icon can be changed and made to blink with an alpha animation.
 */
package com.fentavan.can.setting.ui.common.view;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

/**
 * 360全景按键悬浮窗：点击即按下360信息键，长按为360长按键；可显示图标、提示文字并闪烁
 */
public class On360CameraKeyView extends OverlayWindow {
	/**
	 * Default length in ms of one fade when no duration is given.
	 */
	private static final int FLICKER_TIME = 500;
	private final TextView mKeyView;

	public On360CameraKeyView(Context context) {
		this(context, false);
	}

	/** @param isVirtualKey 虚拟按键(靠屏幕右侧)，否则在屏幕上方 */
	public On360CameraKeyView(Context context, boolean isVirtualKey) {
		super(context, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
				isVirtualKey ? Gravity.RIGHT | Gravity.CENTER_VERTICAL : Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		mKeyView = new TextView(context);
		mKeyView.setText("360");
		mKeyView.setGravity(Gravity.CENTER);
		mKeyView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mContext.sendBroadcast(new Intent("com.fentavan.can.action.action_360_info_setting"));
			}
		});
		mKeyView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				mContext.sendBroadcast(new Intent("com.fentavan.can.action.action_360_long_click"));
				// Consumes the long press so it does not also count as a tap.
				return true;
			}
		});
		mView = mKeyView;
	}

	public boolean isOpen() {
		return isWindowShowing();
	}

	public void showView() {
		showWindow();
	}

	public void closeView() {
		// Stops any blinking before the view leaves the window.
		mKeyView.clearAnimation();
		closeWindow();
	}

	/**
	 * @param drawableId 图标，null不变
	 * @param msg 文字，null不变
	 * @param isFlicker 是否闪烁
	 * @param flickerArgs 闪烁参数：[0]每次时长ms，[1]次数(缺省一直闪烁)
	 */
	public void set360ViewParams(Integer drawableId, String msg, boolean isFlicker, int[] flickerArgs) {
		if (drawableId != null) {
			mKeyView.setCompoundDrawablesWithIntrinsicBounds(0, drawableId, 0, 0);
		}
		if (msg != null) {
			mKeyView.setText(msg);
		}
		// Any earlier animation is dropped first, so a call with isFlicker false stops blinking.
		mKeyView.clearAnimation();
		if (isFlicker) {
			Animation flicker = new AlphaAnimation(1f, 0f);
			flicker.setDuration(flickerArgs != null && flickerArgs.length > 0 ? flickerArgs[0] : FLICKER_TIME);
			// REVERSE makes each repeat fade back in; with {300, 4} the key fades out over 300 ms,
			// then back in, and so on for 5 runs in total, while the default repeats forever.
			flicker.setRepeatMode(Animation.REVERSE);
			flicker.setRepeatCount(flickerArgs != null && flickerArgs.length > 1 ? flickerArgs[1] : Animation.INFINITE);
			mKeyView.startAnimation(flicker);
		}
	}

	public void set360ViewText(String msg) {
		// Unlike set360ViewParams, null is not skipped here; TextView shows it as empty text.
		mKeyView.setText(msg);
	}
}
