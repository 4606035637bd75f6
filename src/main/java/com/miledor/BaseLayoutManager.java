/*
 * Base class of lifecycle, input and layout callbacks that subclasses override as needed. Every
 * hook here does nothing, the key handlers report events as unhandled, and getContext yields null.
 * It keeps the same string-keyed map of view, type and drawable records as the activity base, and
 * that map is null until assigned.
 */
package com.miledor;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;

import java.util.Map;

public class BaseLayoutManager{
	
	private static final String  TAG        = "BaseLayoutManager"       ;	
	public Map<String, CtrlAttribute> mCtrlsMap  ;
	
	public void onCreate(Context context){
		
	}
	
	public void onNewIntent(Intent intent){
		
	}
	
	public void onStart(){
		
	}
	
	public void onResume(){
		
	}
	
	public void onPause(){
		
	}
	
	public void onStop(){
		
	}
	
	public void onDestroy(){
		
	}
	
	public void contentChange (){}
	
	public void resolutionChange(int nWidth, int nHeight, int nOrientation){}
	
	public void onConfigurationChanged(Configuration newConfig){}
	
	public void clickHandler(View vv) {}
	
	public void onActivityResult(int nRequestCode, int nResultCode, Intent intent){}
	
	/**
	 * Returns false, meaning the key is not consumed, unless a subclass overrides it.
	 */
	public boolean onKeyDown(int keyCode , KeyEvent event){ return false;}
	
	public android.content.Context getContext(){ return null ;}
	
	public boolean dispatchKeyEvent(KeyEvent event){ return false;}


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
