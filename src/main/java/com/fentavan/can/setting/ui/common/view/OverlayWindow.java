/*
 * Base for the overlay views: holds the layout parameters and adds or removes the subclass's mView
 * through WindowManager, with a flag so that each happens only once.
 */
package com.fentavan.can.setting.ui.common.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;

/**
 * 悬浮于其它界面之上的窗口(系统悬浮窗)
 */
abstract class OverlayWindow {
	protected final Context mContext;
	protected final WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();
	private final WindowManager mWindowManager;
	protected View mView;
	private boolean isShowing = false;

	OverlayWindow(Context context, int width, int height, int gravity) {
		mContext = context;
		mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		// Application-overlay type, so the window sits above other apps; non-focusable, so key
		// input stays with the window behind it.
		mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
		mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		mParams.format = PixelFormat.TRANSLUCENT;
		mParams.width = width;
		mParams.height = height;
		mParams.gravity = gravity;
	}

	boolean isWindowShowing() {
		return isShowing;
	}

	void showWindow() {
		// Does nothing without a view, so subclasses must set mView first.
		if (!isShowing && mView != null) {
			mWindowManager.addView(mView, mParams);
			isShowing = true;
		}
	}

	void closeWindow() {
		if (isShowing) {
			mWindowManager.removeView(mView);
			isShowing = false;
		}
	}
}
