/*
 * Check box that reports clicks to a custom control listener and exposes its checked state as
 * "true" or "false". A layout attribute decides whether a click toggles: performClick either takes
 * the normal toggling path or diverts to callOnClick, which runs the click listener without
 * toggling and calls KernelUtils.requestBee. Both paths send "customctrl_actionkey" to the
 * listener if one is set.
 */
package com.obtevo.checkboxex;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.android.launchertheme.R;
import com.fentavan.kernel.utils.KernelUtils;
import com.talterio.ICustomControl;

public class CheckBoxEx extends CheckBox implements ICustomControl {

	private OnCustomControlListener mCustomControlListener = null;
	/**
	 * Read from the first CheckBoxEx attribute, defaulting to true; the other constructors keep
	 * true.
	 */
	private boolean mbAutoChecked = true;
	
	public CheckBoxEx(Context context) {
		super(context);
	}
	
	public CheckBoxEx(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.CheckBoxEx, 0, 0);
		
		mbAutoChecked = a.getBoolean(0, true);
		
		a.recycle();
	}
	
	@Override
	public boolean performClick() {
		boolean bResult;
		if (mbAutoChecked) {
			
			bResult = super.performClick();	
			
			if (mCustomControlListener != null) {
				mCustomControlListener.sendListenerEvent(this, "customctrl_actionkey", "");
			}	
		}
		else {
			bResult = callOnClick();
		}
		return bResult;
	}

	@Override
	public boolean callOnClick() {
		boolean bResult;

		bResult = super.callOnClick();	
		
		KernelUtils.requestBee(mContext);

		if (mCustomControlListener != null) {
			mCustomControlListener.sendListenerEvent(this, "customctrl_actionkey", "");
		}	
		
		return bResult;
	}
	
	@Override
	public void setViewContent(String[] strings) {

		if (strings != null && strings.length > 0) {
			// Only the exact strings "true" and "false" change state; null, an empty array or any
			// other value leaves it unchanged.
			if ("false".equals(strings[0]))
				setChecked(false);
			else if ("true".equals(strings[0]))
				setChecked(true);
		}

	}

	@Override
	public void setViewObjectContent(Object... objs) {
		
	}

	@Override
	public void setViewPos(Rect rcPos) {
		
	}
	
	@Override
	public String getViewContent(String strSub, String[] strings) {
		return isChecked() ? "true" : "false";
	}

	@Override
	public Object getViewObjectContent(String strSub, String[] strings) {
		return null;
	}

	@Override
	public Rect getViewPos() {
		return null;
	}

	@Override
	public void setOnCustomControlListener(String strSub,
			OnCustomControlListener listener) {
		// strSub is ignored, and a later call replaces the earlier listener.
		mCustomControlListener = listener;
	}

}
