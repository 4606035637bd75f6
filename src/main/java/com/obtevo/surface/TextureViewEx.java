/*
 * A TextureView hooked to the custom-control listener. A click sends the default action key with
 * the attribute key. getViewContent reports 1 when the surface texture is available and 0
 * otherwise, and the other content and position calls do nothing.
 */
package com.obtevo.surface;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

import com.talterio.ICustomControl;

/**
 * 视频预览控件(远程摄像头的前/后预览画面)：TextureView，点击时发送默认动作事件。
 * getViewContent 返回画面是否可用("1"/"0")。
 */
public class TextureViewEx extends TextureView implements ICustomControl {
	private OnCustomControlListener mCustomControlListener;

	public TextureViewEx(Context context) {
		this(context, null);
	}

	public TextureViewEx(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TextureViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Setting a click listener also makes the view clickable, so it receives touches.
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clicks made before a listener is set are dropped.
				if (mCustomControlListener != null) {
					mCustomControlListener.sendListenerEvent(TextureViewEx.this, CUSTOMCTRL_ACTIONKEY, CUSTOMCTRL_ATTRKEY);
				}
			}
		});
	}

	@Override
	public void setViewPos(Rect rect) {
	}

	@Override
	public Object getViewObjectContent(String attrKey, String[] attrValues) {
		return null;
	}

	@Override
	public void setOnCustomControlListener(String eventKey, OnCustomControlListener eventListener) {
		mCustomControlListener = eventListener;
	}

	@Override
	public void setViewContent(String[] args) {
	}

	@Override
	public String getViewContent(String attrKey, String[] attrValues) {
		// isAvailable becomes true once the SurfaceTexture has been created, which needs a
		// hardware-accelerated window.
		return isAvailable() ? "1" : "0";
	}

	@Override
	public Rect getViewPos() {
		return null;
	}

	@Override
	public void setViewObjectContent(Object... attrValue) {
	}
}
