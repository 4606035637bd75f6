/*
 * Text view that appends one line per posted entry and drops the oldest line once the text passes
 * MAX_LINES. The attached view is published in a static field so other code can reach the visible
 * window.
 */
package com.fentavan.can.setting.ui.canfactory;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * CAN工厂界面的数据日志窗口：显示时收集收发的CAN数据(每条一行，保留最近的行)
 */
public class LogView extends TextView {
	private static final int MAX_LINES = 200;

	private static LogView mInstance;
	private static int mType = 0;
	private final Handler mHandler = new Handler(Looper.getMainLooper());

	public LogView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 正在显示的日志窗口，未显示时为null */
	public static LogView getInstance() {
		return mInstance;
	}

	/** 显示的数据类型：0 全部，1 接收，2 发送，3 设备数据 */
	public static int getType() {
		return mType;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		mInstance = this;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Clears the field only if no other LogView has replaced it since this one attached.
		if (mInstance == this) {
			mInstance = null;
		}
	}

	/** 添加一行日志(可在任意线程调用) */
	public void addList(final String line) {
		// Posts to the main looper because views may only be changed on that thread; posts from
		// other threads run in order.
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				append(line + "\n");
				// getLineCount counts laid-out lines, so a wrapped entry counts more than once.
				// Each overflow drops text up to the first newline, so a, newline, b, newline
				// becomes b, newline.
				if (getLineCount() > MAX_LINES) {
					CharSequence text = getText();
					setText(text.subSequence(text.toString().indexOf('\n') + 1, text.length()));
				}
			}
		});
	}
}
