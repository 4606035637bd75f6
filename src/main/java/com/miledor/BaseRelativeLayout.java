/*
 * RelativeLayout subclass that only adds a string-keyed map of control records, each pairing a
 * view with a type string and a drawable. The map is null until assigned, and only the
 * single-Context constructor exists.
 */
package com.miledor;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.Map;

public class BaseRelativeLayout extends RelativeLayout {

	public BaseRelativeLayout(Context context) {
		super(context);
	}
	
	public static final String TAG = "BaseRelativeLayout";
	public Map<String, CtrlAttribute> mCtrlsMap;

	class CtrlAttribute {
		public CtrlAttribute(View vTmpView, String sCtrlType, Drawable vDrawable) {
			mCtrlView = vTmpView;
			mCtrlType = sCtrlType;
			mDrawable = vDrawable;
		}
		View mCtrlView;
		String mCtrlType;
		Drawable mDrawable;
	}
}
