/*
 * Base activity holding a public map from string keys to control records, each bundling a view, a
 * type string and a drawable; the map is null until something assigns it.
 */
package com.miledor;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.Map;

public class BaseActivity extends Activity{
	
	public static final String       TAG = "BaseActivity";
	public Map<String, CtrlAttribute> mCtrlsMap  ;
	
	// contrl Information
	class CtrlAttribute{
		public CtrlAttribute (View vTmpView, String sCtrlType, Drawable vDrawable){
			mCtrlView = vTmpView;
			mCtrlType = sCtrlType;
			mDrawable = vDrawable;
		}
		View        mCtrlView;
		String      mCtrlType;
		Drawable    mDrawable;
	}

}
