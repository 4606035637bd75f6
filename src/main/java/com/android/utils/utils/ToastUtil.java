/*
 * Builds toasts whose view is a single styled TextView, and either shows one once or repeats one a
 * set number of times. The repeat path keeps one toast, handler and runnable in static fields.
 * Each showToastByCount call cancels the current toast and any pending repeat, then posts a
 * MyRunnable on the main looper. That runnable reshows the toast every 2.5 seconds until its count
 * runs out, then clears the shared toast and runnable.
 */
package com.android.utils.utils;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * @Description 自定义Toast
 * 
 */
public class ToastUtil {

	/**
	 * Shared with MyRunnable, which creates it on its first run and clears it when the count ends.
	 */
	private static Toast mToast = null;
	private static Handler mHandler = null;
	private static Runnable mRunnable = null;

	/**
	 * @Description 创建一个自定义属性的Toast
	 * @param text
	 *            提醒文字
	 * @param textColor
	 *            文字颜色
	 * @param textSize
	 *            文字大小
	 * @param backgroundDrawable
	 *            背景，不大于0时使用默认背景
	 * @param duration
	 *            显示时间
	 * @param gravity
	 *            显示位置
	 * @return Toast对象
	 */
	public static Toast createToast(Context context, String text,
			int textColor, float textSize, int backgroundDrawable,
			int duration, int gravity, int xOffset, int yOffset) {
		Toast toast = new Toast(context);
		TextView mTextView = new TextView(context);
		mTextView.setTextColor(textColor);
		// setTextSize(float) uses scaled pixels, so 25 here means 25sp.
		mTextView.setTextSize(textSize);
		mTextView.setText(text);
		// Any value above 0 is taken as a drawable resource ID; 0 or a negative value falls back
		// to the platform toast_frame.
		if (backgroundDrawable > 0) {
			mTextView.setBackgroundResource(backgroundDrawable);
		} else {
			mTextView
					.setBackgroundResource(android.R.drawable.toast_frame);
		}
		toast.setView(mTextView);
		toast.setDuration(duration);
		toast.setGravity(gravity, xOffset, yOffset);
		return toast;
	}

	public static Toast showToast(Context context, String text, int textColor,
			float textSize, int duration, int gravity) {
		return showToast(context, text, textColor, textSize,
				android.R.drawable.toast_frame, duration, gravity,
				0, 0);
	}

	/**
	 * @Description 自定义style显示Toast
	 * @param context
	 * @param text
	 *            提醒文字
	 * @param textColor
	 *            文字颜色
	 * @param textSize
	 *            文字大小
	 * @param backgroundDrawable
	 *            背景 传不大于0的值表示使用默认背景
	 * @param duration
	 *            显示时间
	 * @param gravity
	 *            显示位置，居中，靠左等
	 * @param xOffset
	 *            偏移x
	 * @param yOffset
	 *            偏移y
	 * @return Toast对象
	 */
	public static Toast showToast(Context context, String text, int textColor,
			float textSize, int backgroundDrawable, int duration, int gravity,
			int xOffset, int yOffset) {
		Toast toast = createToast(context, text, textColor, textSize,
				backgroundDrawable, duration, gravity, xOffset, yOffset);
		toast.show();
		return toast;
	}

	public static Toast showToast(Context context, String text, int duration,
			int gravity, int xOffset, int yOffset) {
		// -1 as an ARGB colour is opaque white; the text is 25sp.
		return showToast(context, text, -1, 25,
				android.R.drawable.toast_frame, duration, gravity, xOffset,
				yOffset);
	}

	public static Toast showToastLong(Context context, int textResId) {
		return showToastLong(context, context.getString(textResId));
	}

	/**
	 * Shows the text centred, in white 25sp, for Toast.LENGTH_LONG.
	 */
	public static Toast showToastLong(Context context, String text) {
		Toast toast = showToast(context, text, -1, 25.0F,
				Toast.LENGTH_LONG, Gravity.CENTER);
		return toast;
	}

	public static Toast showToastShort(Context context, int textResId) {
		return showToastShort(context, context.getString(textResId));
	}
	/**
	 * @Description 简单显示短时间的Toast
	 * @see ToastUtil#showToastLong(Context, String)
	 */
	public static Toast showToastShort(Context context, String text) {
		Toast toast = showToast(context, text, -1, 25.0F,
				Toast.LENGTH_SHORT, Gravity.CENTER);
		return toast;
	}
	
	/**
	 * @Description 显示一定次数的Toast
	 */
	
	public static void showToastByCount(Context context, String msg,
			int textColor, float textSize, int backgroundDrawable, int count,
			int gravity) {
		showToastByCount(context, msg, textColor, textSize, backgroundDrawable,
				count, gravity, 0, 0);
	}

	public static void showToastByCount(Context context, String msg,
			int textColor, float textSize, int count) {
		showToastByCount(context, msg, textColor, textSize,
				android.R.drawable.toast_frame, count, Gravity.CENTER,
				0, 0);
	}

	public static void showToastByCount(Context context, String msg,
			int textColor, float textSize, int count, int gravity) {
		showToastByCount(context, msg, textColor, textSize,
				android.R.drawable.toast_frame, count, gravity, 0, 0);
	}

	/**
	 * Only one repeat sequence runs at a time. The previous toast is cancelled and its pending
	 * callback removed before a new handler and MyRunnable replace them.
	 */
	public static void showToastByCount(Context context, final String msg,
			final int textColor, final float textSize,
			final int backgroundDrawable, int count, final int gravity,
			final int x, final int y) {
		// 取消上一个Toast
		if (mToast != null) {
			mToast.cancel();
			mToast = null;
		}
		if (mHandler != null) {
			if (mRunnable != null) {
				mHandler.removeCallbacks(mRunnable);
				mRunnable = null;
			}
			mHandler = null;
		}
		// A Handler on the main looper, so the toast is shown on the UI thread whichever thread
		// calls this.
		mHandler = new Handler(context.getMainLooper());
		mRunnable = new MyRunnable(context, msg, textColor, textSize,
				backgroundDrawable, gravity, x, y, count);

		if (null != mHandler) {
			// postAtFrontOfQueue runs the first show before messages already waiting on the main
			// thread.
			mHandler.postAtFrontOfQueue(mRunnable);
		}
	}

	/**
	 * Holds one showToastByCount request; the count is the only field it changes after
	 * construction.
	 */
	public static class MyRunnable implements Runnable {

		public MyRunnable(Context context, String msg, int textColor,
				float textSize, int backgroundDrawable, int gravity, int x,
				int y, int count) {
			mContext = context;
			mText = msg;
			mTextColor = textColor;
			mTextSize = textSize;
			mDrawableID = backgroundDrawable;
			mGravity = gravity;
			mXoffset = x;
			mYoffset = y;
			mCount = count;
		}

		private Context mContext;
		private String mText;
		private int mTextColor;
		private float mTextSize;
		private int mDrawableID;
		private int mGravity;
		private int mXoffset;
		private int mYoffset;
		private int mCount = 0;

		@Override
		public void run() {
			// Created once per sequence with LENGTH_LONG and reused for every repeat.
			if (null == mToast) {
				mToast = createToast(mContext, mText, mTextColor, mTextSize,
						mDrawableID, Toast.LENGTH_LONG, mGravity, mXoffset,
						mYoffset);
			}

			// Example: count 3 shows the toast at 0, 2.5 and 5 seconds, and the run at 7.5 seconds
			// finds 0 and clears the shared fields. A count of 0 or less clears them on the first
			// run without showing anything.
			if (mCount > 0) {
				mToast.show();
				// Reposts through the static mRunnable, which is this instance until a newer
				// showToastByCount call replaces it and removes this callback.
				mCount--;
				// 2.5 seconds
				mHandler.postDelayed(mRunnable, 2500);
			} else {
				mToast = null;
				mRunnable = null;
			}
		}
	}
}
