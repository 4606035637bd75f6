/*
 * Shows a full-screen floating panel as its own app window and hides it after a delay. The
 * subclass inflates the view in initView, refreshControlPanel adds or removes it through the
 * WindowManager, and a Handler message carrying a View visibility value does the timed hide. The
 * constructor runs onCreate before any view exists.
 */
package com.android.utils.ui.floating.controller;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;

import com.android.utils.log.JLog;

public abstract class AbsSimpleFloatingController {

	private static final JLog LOG = new JLog("AbsSimpleFloatingController", true, 3);

	private static final int MSG_REFRESH_CONTROL = 2;
	protected static final int DEFAULT_SHOW_TIME = 5000;// ms

	protected WindowManager.LayoutParams mWindowLayoutParams;
	protected Context mContext;
	private WindowManager mWindowManager;
	/**
	 * Set before the window call in refreshControlPanel, so it holds the requested state even if
	 * that call fails.
	 */
	private boolean isShowingControl;
	private boolean isAlwayShowController;
	private View mPlayControlPanel;

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_REFRESH_CONTROL:
				int isShow = (Integer) msg.obj;
				if (isShow == View.VISIBLE) {
					refreshControlPanel(true);
				} else {
					refreshControlPanel(false);
				}
				break;
			default:
				break;
			}
		}
	};

	public AbsSimpleFloatingController(Context context) {
		this.mContext = context;
		mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		onCreate();
	}

	protected abstract void onCreate();

	protected abstract View onCreateView(LayoutInflater inflater);

	protected abstract void afterCreateView();

	/**
	 * Builds bottom-anchored, match-parent-high, full-screen window params that let touches
	 * outside the window go to windows behind.
	 */
	private void initControllerView(View view) {
		mWindowLayoutParams = new WindowManager.LayoutParams();
		mWindowLayoutParams.gravity = Gravity.BOTTOM;
		mWindowLayoutParams.height = LayoutParams.MATCH_PARENT;
		mWindowLayoutParams.x = 0;
		mWindowLayoutParams.format = PixelFormat.TRANSLUCENT;
		mWindowLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
		mWindowLayoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		mWindowLayoutParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
	}

	/**
	 * Replaces any pending hide with one after hideTime ms, unless the panel is set to always
	 * show.
	 */
	protected void autoHideControlPanel(int hideTime) {
		if (!isAlwayShowController) {
			mHandler.removeMessages(MSG_REFRESH_CONTROL);
			Message msg = mHandler.obtainMessage(MSG_REFRESH_CONTROL, View.INVISIBLE);
			mHandler.sendMessageDelayed(msg, hideTime);
		}
	}

	public void initView() {
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mPlayControlPanel = onCreateView(inflater);
		initControllerView(mPlayControlPanel);
		afterCreateView();
	}

	/**
	 * Each show schedules a hide after 5000 ms. Window manager errors, such as adding a view
	 * already added, are caught and printed, so repeated calls don't throw.
	 */
	public void refreshControlPanel(boolean refresh) {
		isShowingControl = refresh;
		try {
			if (isShowingControl) {
				LOG.print("show control");
				mWindowManager.addView(mPlayControlPanel, mWindowLayoutParams);
				autoHideControlPanel(DEFAULT_SHOW_TIME);
			} else {
				LOG.print("hide control");
				mWindowManager.removeView(mPlayControlPanel);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void release() {
		// Hides first while the window manager is still set.
		refreshControlPanel(false);
		mWindowManager = null;
		mWindowLayoutParams = null;
		mContext = null;
		mPlayControlPanel = null;
	}

	public void toggleFullScreen() {
		// Decides by whether the panel is visible on screen, then posts to the Handler.
		int isShow = mPlayControlPanel.isShown() ? View.INVISIBLE : View.VISIBLE;
		mHandler.obtainMessage(MSG_REFRESH_CONTROL, isShow).sendToTarget();
	}

}
