/*
 * A covering view that shows itself on "start" and arms a 5-second timer on the main looper. A
 * timeout sends onShadowTimeout, and a touch-down cancels the timer and sends onShadowTouch.
 * "return" cancels the timer and hides the parent view. mbCounting is true only while the timer is
 * pending, and getViewContent exposes it.
 */
package com.obtevo.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.talterio.ICustomControl;

/**
 * 阴影遮罩：弹出菜单下方的半透明遮罩。"start" 后开始自动返回计时；被触摸或计时到时发送
 * onShadowTouch / onShadowTimeout (customctrl_attrkey)，逻辑层回复 "return" 时关闭所在的菜单组。
 */
public class ShadowMask extends View implements ICustomControl {
	private static final int AUTO_RETURN_DELAY = 5000;
	private static final int SHADOW_COLOR = 0x99000000;

	private OnCustomControlListener mCustomControlListener;
	private boolean mbCounting = false;
	private final Handler mHandler = new Handler(Looper.getMainLooper());

	/**
	 * Runs on the main thread. The flag is cleared before the event, so a listener that queries
	 * the content during the event sees 0.
	 */
	private final Runnable mAutoReturn = new Runnable() {
		@Override
		public void run() {
			mbCounting = false;
			sendEvent("onShadowTimeout");
		}
	};

	public ShadowMask(Context context) {
		this(context, null);
	}

	public ShadowMask(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ShadowMask(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// A background set in XML is kept; otherwise the view gets the default dim colour.
		if (getBackground() == null) {
			setBackgroundColor(SHADOW_COLOR);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			stopCounting();
			sendEvent("onShadowTouch");
		}
		// Every touch is consumed, so views under the mask get none.
		return true;
	}

	private void stopCounting() {
		mbCounting = false;
		mHandler.removeCallbacks(mAutoReturn);
	}

	private void sendEvent(String event) {
		if (mCustomControlListener != null) {
			mCustomControlListener.sendListenerEvent(this, event, CUSTOMCTRL_ATTRKEY);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Removes the pending timer so no timeout is sent after the view leaves the window.
		stopCounting();
		super.onDetachedFromWindow();
	}

	@Override
	public void setViewContent(String[] args) {
		if (args == null || args.length == 0) {
			return;
		}
		if ("start".equals(args[0])) {
			setVisibility(VISIBLE);
			// Any pending timer is removed first, so repeated starts keep a single timer that runs
			// 5 s from the latest start.
			stopCounting();
			mbCounting = true;
			mHandler.postDelayed(mAutoReturn, AUTO_RETURN_DELAY);
		} else if ("return".equals(args[0])) {
			stopCounting();
			// Hides the parent group, not just the mask.
			if (getParent() instanceof View) {
				((View) getParent()).setVisibility(GONE);
			}
		}
	}

	@Override
	public String getViewContent(String attrKey, String[] attrValues) {
		return mbCounting ? "1" : "0";
	}

	@Override
	public void setOnCustomControlListener(String eventKey, OnCustomControlListener eventListener) {
		mCustomControlListener = eventListener;
	}

	@Override
	public void setViewPos(Rect rect) {
	}

	@Override
	public Object getViewObjectContent(String attrKey, String[] attrValues) {
		return null;
	}

	@Override
	public Rect getViewPos() {
		return null;
	}

	@Override
	public void setViewObjectContent(Object... attrValue) {
	}
}
