/*
 * Drives one launcher page by name. Three parallel tables (vsname, vsid, vstype) map control names
 * to view ids and type strings, and lookups fill mCtrlsMap as views are found or their ViewStub
 * groups are inflated on demand. Lifecycle calls, clicks, long presses, keys and custom-control
 * callbacks are turned into sendEvent calls on a BaseLogic instance. That logic and the
 * AnimationDriver push content, visibility, colour and position back by control name through the
 * IUpdateView setters. onCreate must run before anything else, because it sets mContext, the
 * control map, the driver and, through uiDisappear(0), the gesture detector and the logic.
 * mHandler, loadLibraryFlag, longpressFlag and CurActionName are shared by the touch, gesture,
 * click and animation paths.
 */
package com.miledor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.launchertheme.R;
import com.talterio.BaseLogic;
import com.talterio.GlobalManage;
import com.talterio.ICustomControl;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own GestureDetector listener, so the detector callbacks and clickHandler share
 * CurActionName and longpressFlag.
 */
public class ui9_horizontalManager extends BaseLayoutManager implements IUpdateView, GestureDetector.OnGestureListener {
	/**
	 * Set in onCreate and cast to Activity throughout, so the host passed to onCreate must be an
	 * Activity.
	 */
	private Context mContext = null;
	//当前页面名称
	private String CurPageName = "ui9_horizontal";
	//当前触发控件名
	private String CurActionName = "";
	//页面生命周期状态：0创建,1开始,2恢复,3暂停,4停止,5销毁
	private int mActivityState = 0;
	
	//动画数据Map
	public Map<String, String[][]> mAnimationMap;
	
	//动画表格：控件id,属性,插值,执行单次或循环,循环次数,动画时间,偏移量,速度,加速度绝对值,延迟时间
	private static final String TAG = "ui9_horizontalManager";
	/**
	 * Passed to AnimationDriver.setTables in onCreate; each row starts with a control name from
	 * vsname, and the columns follow the order given in the comment above.
	 */
	String[][] initAnimation = {
		{"group17","alpha","Decelerate","1","1","800","0","50*50","1","0"},
				{"group3","alpha","Decelerate","1","1","800","0","50*50","1","0"},
				{"group26","translationX","Decelerate","1","1","800","-120","50*50","1","0"},
	};
	//初始化需执行的动画名称
	public static String[] initAnimationName={"group26",};
	/**
	 * Null until onCreate; setViewDisplay and setViewAnimation check for null before using it.
	 */
	private AnimationDriver mAnimationDriver = null;
	/**
	 * Null until uiDisappear(0) and again after onDestroy, which is why every forwarding call
	 * checks it first.
	 */
	private BaseLogic mLogic = null;

	//关闭的动画表格：控件id,属性,插值,时间,偏移量,速度,加速度绝对值,执行单次或循环
	String[][] closeAnimation = null;

	/**
	 * Parallel to actchildid by index; both are empty here, so getHaveActChildId returns null for
	 * every id.
	 */
	private int[] actparentid = new int[0];
	private int[][] actchildid = new int[0][];
	private String mCustomerProjectVer = null;
	
	@Override
	public Context getContext(){
		return mContext;
	}

	@Override
	public void onCreate(android.content.Context context) {
		Log.i("20231215-16:56", "launcher ui9_horizontalManager onCreate." + TAG );
		
		// Must be set first, because every view lookup and configuration read below goes through
		// it.
		this.mContext = context;
		mActivityState = 0;
		// -1 lets input through; message 5552 sets it to 1, and every input path then returns
		// early until 5551 clears it.
		loadLibraryFlag = -1;
		
		// Name-to-control cache, filled by addCtrlsMap and read by getViewCtrl; a fresh map here
		// means no control survives from an earlier onCreate.
		mCtrlsMap = new HashMap<String, CtrlAttribute>();

		mAnimationMap = new HashMap<String, String[][]>();
		
		// Registers this object with GlobalManage under the page name before any resolution or
		// layout call that uses that name.
		GlobalManage.setIUpdateViewContext(this,CurPageName);
		Configuration config = ((Activity)mContext).getResources().getConfiguration();
		// Both sizes are in dp and become the baseline that onConfigurationChanged compares
		// against.
		mCurWidth  = config.screenWidthDp;
		mCurHeight = config.screenHeightDp;
		
		//K3001/K3101/K3201设备改用实际像素高度
		int screenHeight=mCurHeight;
		
		// For builds whose display string contains one of these codes, the real pixel height minus
		// 48 replaces the dp height; for example, heightPixels 720 gives 672.
		if(Build.DISPLAY.contains("K3001") || Build.DISPLAY.contains("K3101") || Build.DISPLAY.contains("K3201")){
			screenHeight = mContext.getResources().getDisplayMetrics().heightPixels-48;
			Log.d(TAG,"K3201screenHeight==="+screenHeight);
		}
		
		// A negative height skips InitResolution; the width and orientation always come from the
		// configuration.
		if (screenHeight >= 0) {
			GlobalManage.InitResolution(CurPageName,context,0,config.screenWidthDp,screenHeight,config.orientation);
		}		
		
		// Row 0 holds the controls that are always present, so they are registered at once with
		// layflag 0; rows 1 to 4 are ViewStub groups that getViewCtrl inflates only when first
		// asked.
		if(vsname.length>0){
			addCtrlsMap(mContext,vsname[0],vsid[0],vstype[0],onTouchListener,0);
		}

		//判断是否是旋转屏
		if(mRotatableScreenVsName[0].length>0&&mRotatableScreenVsName[1].length>0){
			checkShowRotatableScreenViews(mCurWidth, mCurHeight);
			uiDisappear(1, mCurWidth, mCurHeight, config.orientation);
		}

		initDayNightBackground();

		// The driver gets mHandler along with the tables, so it must exist before uiDisappear(0)
		// links it to the logic.
		mAnimationDriver = new AnimationDriver(this, context,CurPageName);
		mAnimationDriver.setTables(initAnimation, initAnimationName, mHandler);
		// Calling with all -1 makes getAppResolution read the current configuration.
		List<Integer> mlist = getAppResolution(-1, -1, -1);
		uiDisappear(0,mlist.get(0),mlist.get(1),mlist.get(2));
	}

	/**
	 * Looks up the class by reflection and calls its static initBackground(Context, String); if
	 * the class or method is missing, the exception is printed and the page carries on without it.
	 */
	private void initDayNightBackground() {
		try{
			Class mClass = Class.forName("com.talterio.daynightwidget.DayNightWidget");
			if(mClass != null){
				Method mMethod = mClass.getMethod("initBackground", Context.class,String.class);
				mMethod.invoke(null, mContext,CurPageName);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * With reflag 0 it builds the gesture detector and the logic; with 1 it re-applies the
	 * GlobalManage layout to every cached control; any other value, such as the 2 from
	 * contentChange, only clears loadLibraryFlag. The size arguments i, j and k are not read.
	 */
	private void uiDisappear(int reflag,int i,int j,int k) {
		if (reflag == 0) {
			m_gestureDetector = new GestureDetector(this);
			m_gestureDetector.setIsLongpressEnabled(true);
			
			mLogic = new BaseLogic(mContext, CurPageName);
			// mActivityState is still 0 here, and no saved state is passed.
			mLogic.onCreate(mActivityState, null);
	
			// The driver and logic are linked both ways before onCreateFinish, so the logic can
			// start animations as soon as it finishes creating.
			mAnimationDriver.setLogicInterface(mLogic);
			mLogic.setAnimationDriver(mAnimationDriver);
			mLogic.onCreateFinish();
			
			// Posted rather than called, so the init-animation check runs after onCreate has
			// returned and the queued work before it has run.
			mHandler.sendEmptyMessage(5600);	
			
		} else if(reflag==1){
			// Only controls already in the cache are re-laid out; groups whose stub has not been
			// inflated get their layout when they are added.
			for(String key:mCtrlsMap.keySet()){
				BaseLayoutManager.CtrlAttribute mCtrl = mCtrlsMap.get(key);
				if(mCtrl!=null && mCtrl.mCtrlView!=null){
					GlobalManage.changeCtrlsLayout(mContext, CurPageName, key,mCtrl.mCtrlView);					
				}
			}			
		}
		
		// Reached on every path, so any resolution or content change also lifts an input block
		// left by an animation.
		loadLibraryFlag = -1;
	}


	@Override
	public void onNewIntent(Intent intent) {
		// onNewIntent can arrive before onCreate has built the logic or after onDestroy has
		// cleared it.
		if(mLogic != null )
			mLogic.onNewIntent(intent);
	}

	@Override
	public void onStart() {
		mActivityState = 1;
		
		if (mLogic != null)
			mLogic.onStart();
		
		// Removing first keeps at most one pending 5601; the delayed message re-shows hidden views
		// 1000 ms later, but only while the state is still started or resumed.
		if(mHandler.hasMessages(5601)){
			mHandler.removeMessages(5601);
		}
		mHandler.sendEmptyMessageDelayed(5601, 1000);
	}

	@Override
	public void onResume() {
		mActivityState = 2;
		
		// onResume shows the views at once, so the delayed 5601 from onStart is no longer needed.
		if(mHandler.hasMessages(5601)){
			mHandler.removeMessages(5601);
		}
		resumeAutoAnimation();
		
		if(mLogic != null )
			mLogic.onResume();
	}

	/**
	 * Names hidden in onStop because they were visible; emptied after they are shown again, so
	 * each hide is undone only once.
	 */
	private List<String> initAnimationNameAutoDisplay = new ArrayList<String>();

	private void resumeAutoAnimation() {
		
		if(mAnimationDriver!=null){
			// Clears the stop-hide mode that onStop set, before views are made visible again.
			mAnimationDriver.setOnStopHideMode(false,null);
		}

		// Each stored name gets display "1"; for example, group26 hidden in onStop comes back here
		// on resume or when 5601 fires.
		for (int j = 0; j < initAnimationNameAutoDisplay.size(); j++) {				
			Log.d(TAG, "vsframe showhide->resumeAutoAnimation "+initAnimationNameAutoDisplay.get(j)+".setViewDisplay(1) by AnimationDriver");
			setViewDisplay(initAnimationNameAutoDisplay.get(j), "1");
		}
		initAnimationNameAutoDisplay.clear();
	}
	
	@Override
	public void onPause() {
		mActivityState = 3;
		if (mLogic != null)
			mLogic.onPause();
	}

	@Override
	public void onStop() {
		// Cancels a pending re-show from onStart so it cannot undo the hiding below.
		mActivityState = 4;
		if(mHandler.hasMessages(5601)){
			mHandler.removeMessages(5601);
		}

		if(mAnimationDriver!=null){
			// Hands the driver the names that are about to be hidden, before the hiding starts.
			mAnimationDriver.setOnStopHideMode(true,initAnimationName);
		}
		

		for (int j = 0; j < initAnimationName.length; j++) {
			if (initAnimationName[j].length() > 0) {
				// getViewDisplay never inflates a stub, so an init view that was never inflated
				// reports "0", is left alone and is not recorded.
				String mDisplay = getViewDisplay(initAnimationName[j]);
				if ("1".equals(mDisplay)) {//app不可见在隐藏，返回前台时再显示
					Log.d(TAG, "vsframe showhide->onStop "+initAnimationName[j]+ ".setViewDisplay(0) by AnimationDriver");
					setViewDisplay(initAnimationName[j], "0");
					initAnimationNameAutoDisplay.add(initAnimationName[j]);
				}
			}
		}
		
		if (mLogic != null)
			mLogic.onStop();
	}

	@Override
	public void onDestroy() {
		mActivityState = 5;

		// Drops every pending 5600, 5601 and 5553 message so none of them touches views or the
		// logic after destroy.
		mHandler.removeCallbacksAndMessages(null);
		
		if (mLogic != null)
			mLogic.onDestroy();
		
		// Cleared after onDestroy so later callbacks see null and skip the logic.
		mLogic = null;
	}


	@Override
	public void resolutionChange(int w, int h, int orien) {
		Log.i(TAG, "launcher resolutionChange w=" + w + ",h=" + h+",orien="+orien);
		if(w==-1 && h==-1){
			mCurWidth  = -1;
			mCurHeight = -1;
		}
			
		// If any argument is -1, all three values come from the current configuration.
		List<Integer> mlist = getAppResolution(w, h, orien);
		GlobalManage.InitResolutionChange(CurPageName, 0, mlist.get(0),mlist.get(1),mlist.get(2));
		uiDisappear(1, mlist.get(0),mlist.get(1),mlist.get(2));
		// The cache is updated only after the layout pass, so uiDisappear runs while the old size
		// is still stored.
		if (mCurWidth != mlist.get(0) || mCurHeight != mlist.get(1)) {
			mCurWidth = mlist.get(0);
			mCurHeight = mlist.get(1);
		}
		
		if(mLogic != null )
			mLogic.resolutionchange(mlist.get(0),mlist.get(1),mlist.get(2));
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		Log.i(TAG, "launcher configurationChanged w=" + newConfig.screenWidthDp + ",h=" + newConfig.screenHeightDp+",orien="+ newConfig.orientation);
		List<Integer> mlist = getAppResolution(newConfig.screenWidthDp, newConfig.screenHeightDp, newConfig.orientation);
		
		if(mCurWidth == mlist.get(0) && mCurHeight == mlist.get(1)){
			return; //宽高没有改变就不刷新了
		}
			
	
		// Re-layout happens here only when rotatable rows are configured; otherwise only the
		// cached size changes.
		if(mRotatableScreenVsName[0].length>0&&mRotatableScreenVsName[1].length>0){
			checkShowRotatableScreenViews(mlist.get(0), mlist.get(1));
			GlobalManage.InitResolutionChange(CurPageName, 0, mlist.get(0),mlist.get(1),mlist.get(2));
			uiDisappear(1, mlist.get(0),mlist.get(1),mlist.get(2));
		}
		mCurWidth = mlist.get(0);
		mCurHeight = mlist.get(1);
	}

	//检测竖屏是否需要隐藏
	private void checkShowRotatableScreenViews(int w, int h) {
		// Real metrics describe the whole display, not the app window, so the dp size passed in
		// can be compared against half of it.
		DisplayMetrics mScreenDensityMetrics = new DisplayMetrics();
		((Activity) mContext).getWindowManager().getDefaultDisplay().getRealMetrics(mScreenDensityMetrics);
		boolean mShowPort = false;// 是否显示竖屏的view
		// On a portrait-shaped display the window height in pixels is tested. With density 2, h
		// 300 and heightPixels 1280, 600 is at most 640, so row 0 is shown and row 1 is hidden.
		if(mScreenDensityMetrics.widthPixels<mScreenDensityMetrics.heightPixels){
			if ((int) ((h) * mScreenDensityMetrics.density) <= (mScreenDensityMetrics.heightPixels / 2)) {
				mShowPort = true;
			}
			for (String mVsName : mRotatableScreenVsName[0]) {
				setViewDisplay(mVsName, mShowPort ? "1" : "0");
			}
			for (String mVsName : mRotatableScreenVsName[1]) {
				setViewDisplay(mVsName, mShowPort ? "0" : "1");
			}
		}else{
			if ((int) ((w) * mScreenDensityMetrics.density) <= (mScreenDensityMetrics.widthPixels / 2)) {
				mShowPort = true;
			}
			for (String mVsName : mRotatableScreenVsName[0]) {
				setViewDisplay(mVsName, mShowPort ? "0" : "1");
			}
			for (String mVsName : mRotatableScreenVsName[1]) {
				setViewDisplay(mVsName, mShowPort ? "1" : "0");
			}
		}
	}


	@Override
	public void contentChange() {
		Log.i(TAG, "launcher contentChange =====");
		List<Integer> mlist = getAppResolution(-1, -1, -1);
		uiDisappear(2, mlist.get(0),mlist.get(1),mlist.get(2));
		if (mCurWidth != mlist.get(0) || mCurHeight != mlist.get(1)) {
			mCurWidth = mlist.get(0);
			mCurHeight = mlist.get(1);
		}
		
		if(mLogic != null )
			mLogic.contentChange(mlist.get(0),mlist.get(1),mlist.get(2));
	}

	@Override
	public void clickHandler(View v) {
		// Resource names have the form package:id/entry, so everything after the last slash leaves
		// the bare control name, such as button34. It is stored before the block check.
		CurActionName = v.getResources().getResourceName(v.getId());
		CurActionName = CurActionName.substring(CurActionName.lastIndexOf("/") + 1, CurActionName.length());
		if (loadLibraryFlag == 1)
			return;
		
		// A long press sets this flag, and the click that follows the same touch is swallowed
		// once; the reset lets the next click through.
		if (longpressFlag == 1) {
			longpressFlag = -1;
			return;
		}
		String tag = null;
		// The tag is forwarded only if it is a String; any other type fails the cast, the
		// exception is caught, and tag stays null.
		Object tagobj = v.getTag();
		if (tagobj != null) {
			try {
				tag = (String)tagobj;
			} catch (Exception e) {
			}
		}
		
		if(CurActionName.equals("group28")){
			// The openapk value holds two dotted names joined by "#".
			sendEvent("","openapk","com.fentavan.android.music.ui#com.fentavan.android.music.ui.home_horizontalActivity");
		} else if(CurActionName.equals("image17")){
			sendEvent("musicwidget","musicwidgetMusicWidget_Common__OpenNwdMusic",tag);
		} else if(CurActionName.equals("button34")){
			sendEvent("musicwidget","musicwidgetMusicWidget_Common__PlayPre",tag);
		} else if(CurActionName.equals("button35")){
			// button35 and button36 send the same PlayPause action.
			sendEvent("musicwidget","musicwidgetMusicWidget_Common__PlayPause",tag);
		} else if(CurActionName.equals("button36")){
			sendEvent("musicwidget","musicwidgetMusicWidget_Common__PlayPause",tag);
		} else if(CurActionName.equals("button37")){
			sendEvent("musicwidget","musicwidgetMusicWidget_Common__PlayNext",tag);
		} else if(CurActionName.equals("image27")){
			sendEvent("imagepickerwidget","imagepickerwidgetImagePickerView__Selete",tag);
		} else if(CurActionName.equals("image28")){
			sendEvent("imagepickerwidget","imagepickerwidgetImagePickerView__Selete",tag);
		} else if(CurActionName.equals("buttonzoom1")){
			sendEvent("imagepickerwidget","imagepickerwidgetImagePickerView__ProportionSwitching",tag);
		} else if(CurActionName.equals("image19")){
			sendEvent("canspeadwidget","canspeadwidgetCanSpead__BtnSwitchSpeedMode",tag);
		} else if(CurActionName.equals("image22")){
			sendEvent("","openapk","com.fentavan.carkithd2cam#com.fentavan.carkithd2cam.home_horizontalActivity");
		} else if(CurActionName.equals("button19")){
			sendEvent("remotecamerawidget","remotecamerawidgetRemoteCamWidget__OpenClosePreview",tag);
		} else if(CurActionName.equals("button20")){
			sendEvent("remotecamerawidget","remotecamerawidgetRemoteCamWidget__OpenClosePreview",tag);
		} else if(CurActionName.equals("button21")){
			sendEvent("remotecamerawidget","remotecamerawidgetRemoteCamWidget__TakePicture",tag);
		} else if(CurActionName.equals("button26")){
			sendEvent("remotecamerawidget","remotecamerawidgetRemoteCamWidget__SwitchCamera",tag);
		} else if(CurActionName.equals("button2")){
			sendEvent("smallwindowswidget","smallwindowswidgetSmallWindowsWidget_BtnSelect__ShowHideApplicationListWindow",tag);
		} else if(CurActionName.equals("button23")){
			sendEvent("fastappwidget","fastappwidgetFastApp__BtnAddApp1",tag);
		} else if(CurActionName.equals("button22")){
			sendEvent("fastappwidget","fastappwidgetFastApp__BtnAddApp2",tag);
		} else if(CurActionName.equals("button27")){
			sendEvent("fastappwidget","fastappwidgetFastApp__BtnAddApp3",tag);
		} else if(CurActionName.equals("button24")){
			sendEvent("fastappwidget","fastappwidgetFastApp__BtnAddApp4",tag);
		} else if(CurActionName.equals("button50")){
			sendEvent("fastappwidget","fastappwidgetFastApp__BtnAddApp5",tag);
		} else if(CurActionName.equals("image24")){
			sendEvent("fastappwidget","fastappwidgetFastApp__BtnApp1",tag);
		} else if(CurActionName.equals("image23")){
			sendEvent("fastappwidget","fastappwidgetFastApp__BtnApp2",tag);
		} else if(CurActionName.equals("image26")){
			sendEvent("fastappwidget","fastappwidgetFastApp__BtnApp3",tag);
		} else if(CurActionName.equals("image25")){
			sendEvent("fastappwidget","fastappwidgetFastApp__BtnApp4",tag);
		} else if(CurActionName.equals("image46")){
			sendEvent("fastappwidget","fastappwidgetFastApp__BtnApp5",tag);
		} else if(CurActionName.equals("group29")){
			sendEvent("","openapk","com.fentavan.radio#com.fentavan.radio.home_horizontalActivity");
		} else if(CurActionName.equals("button39")){
			sendEvent("radiowidget","radiowidgetRadioWidget_Common__Pre",tag);
		} else if(CurActionName.equals("button12")){
			sendEvent("radiowidget","radiowidgetRadioWidget_Common__AMS",tag);
		} else if(CurActionName.equals("button40")){
			sendEvent("radiowidget","radiowidgetRadioWidget_Common__Next",tag);
		} else if(CurActionName.equals("button1")){
			// Each showhide value pairs a 1 or 0 with a group name, the same codes setViewDisplay
			// uses; these are sent in the order written, after the start event.
			sendEvent("nwdlauncher2","nwdlauncher2nwdlauncher2__StartSmallWindow",tag);
			sendEvent("","showhide","1#group33");
			sendEvent("","showhide","1#group1");
			sendEvent("","showhide","0#group19");
			sendEvent("","showhide","0#group3");
			sendEvent("","showhide","0#group17");
			sendEvent("","showhide","0#group7");
		} else if(CurActionName.equals("button41")){
			sendEvent("","openapk","com.android.launcher#com.fentavan.all.app.MainActivity");
		} else if(CurActionName.equals("button42")){
			// button42, button44 and button5 each show one of group3, group19 or group17 and hide
			// the other two plus group33; button42 and button44 also hide group1, but button5 does
			// not.
			sendEvent("","showhide","1#group3");
			sendEvent("","showhide","0#group19");
			sendEvent("","showhide","0#group1");
			sendEvent("","showhide","0#group33");
		} else if(CurActionName.equals("button44")){
			sendEvent("","showhide","1#group19");
			sendEvent("","showhide","0#group3");
			sendEvent("","showhide","0#group1");
			sendEvent("","showhide","0#group33");
		} else if(CurActionName.equals("button5")){
			sendEvent("","showhide","1#group17");
			sendEvent("","showhide","0#group3");
			sendEvent("","showhide","0#group19");
			sendEvent("","showhide","0#group33");
		} else if(CurActionName.equals("group27")){
			sendEvent("","openapk","com.android.settings#com.android.settings.Settings$DateTimeSettingsActivity");
		} 
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (mLogic != null)
			mLogic.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void systemReturn() {

	}

	/**
	 * Returns false for every name, so the touch listener never creates mRepeatPressTimer on
	 * ACTION_DOWN.
	 */
	private boolean isSupportRepeatPress(String mCurActionName) {
		return false;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		int keyCode = event.getKeyCode();
		if (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN || keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
				|| keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
			return true;
		}
		
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		if (msg == null || loadLibraryFlag == 1)
			return false;
		
		return sendEvent("", "key press", String.valueOf(keyCode));
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) { 
		return false; 
	}
	
	@Override
	public void onLongPress(MotionEvent e) {
    	
		Log.i(TAG, "longPress viewName=" + CurActionName);
    	// Set before dispatch so clickHandler swallows the click that follows this same touch.
    	longpressFlag = 1;		
    	if(CurActionName.equals("image28")){
    		// Long-press actions are sent with no values, unlike the click actions, which pass the
    		// tag.
    		sendEvent("imagepickerwidget","imagepickerwidgetImagePickerView__Delete");
    	} else if(CurActionName.equals("image24")){
    		sendEvent("fastappwidget","fastappwidgetFastApp__BtnLongPressApp1");
    	} else if(CurActionName.equals("image23")){
    		sendEvent("fastappwidget","fastappwidgetFastApp__BtnLongPressApp2");
    	} else if(CurActionName.equals("image26")){
    		sendEvent("fastappwidget","fastappwidgetFastApp__BtnLongPressApp3");
    	} else if(CurActionName.equals("image25")){
    		sendEvent("fastappwidget","fastappwidgetFastApp__BtnLongPressApp4");
    	} else if(CurActionName.equals("image46")){
    		sendEvent("fastappwidget","fastappwidgetFastApp__BtnLongPressApp5");
    	} else if(CurActionName.equals("button1")){
    		sendEvent("","showhide","1#group8");
    	} 
    }
	@Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    	return false;
    }

	 @Override
	 public boolean onDown(MotionEvent e) {
		 // Each new gesture clears a stale long-press mark, so it cannot swallow a later click on
		 // another control.
		 longpressFlag = -1;
		 
		 return false;
	 }
	
	 @Override
	 public boolean onSingleTapUp(MotionEvent e) {
		 return false;
	 }
	
	 @Override
	 public void onShowPress(MotionEvent e) {
	 }
    
	/**
	 * Touches reaching the activity are outside registered controls, so the name is cleared and a
	 * long press there matches no branch.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		if (event == null || loadLibraryFlag == 1)
			return false;
		
		CurActionName = "";
		return m_gestureDetector.onTouchEvent(event);
	}


	@Override
	public void setViewObjectContent(String vsName, Object... args) {
		// reflag 1 inflates the control's ViewStub group if it is not cached yet.
		CtrlAttribute mCtrl = getViewCtrl(vsName, mContext, vsname, vsid,
				vstype,onTouchListener,1);

		if(mCtrl == null || mCtrl.mCtrlView == null) return;
		
		if(mCtrl.mCtrlType.equals("ImageView")){
			// ImageView types take args[0] as a Bitmap; custom controls receive the whole array.
			if(args != null){
				((ImageView)mCtrl.mCtrlView).setImageBitmap((Bitmap)(args[0]));
			}
		}else if(mCtrl.mCtrlView instanceof ICustomControl){
			((ICustomControl)mCtrl.mCtrlView).setViewObjectContent(args);
		}
		
		
	}
	
	 @Override
	public void setViewContent(String vsName, String[] value) {
		CtrlAttribute mCtrl = getViewCtrl(vsName, mContext, vsname, vsid,
				vstype,onTouchListener,1);

		if(mCtrl == null || mCtrl.mCtrlView == null) return;

		if(mCtrl.mCtrlType.equals("ImageView")){
			// Only value[0] is used for images and is passed to GlobalManage.refreshImage.
			GlobalManage.refreshImage(mContext, value[0], (ImageView)mCtrl.mCtrlView);
		}else if(mCtrl.mCtrlType.equals("TextView")){
			// A single value sets the text. Longer arrays are read as key-value pairs, and an odd
			// length means the first entry is the text; for example, {"hi","color","#FF0000"} sets
			// text "hi", then i is 1 and the colour is applied.
			if(value.length == 1){
				((TextView)mCtrl.mCtrlView).setText(value[0]);
			}else if(value.length > 1){
				int i = 0;
				if (value.length%2 == 0) {
					i = 0;
				}else {
					i = 1;
				}
				if(i == 1) ((TextView) mCtrl.mCtrlView).setText(value[0]);
				for(;i < value.length;i+=2){
					// Keys are matched by prefix; an unknown key is skipped, but its pair is still
					// consumed.
					if(value[i].startsWith("color")){
						((TextView)mCtrl.mCtrlView).setTextColor(Color.parseColor(value[i+1]));
					}else if(value[i].startsWith("setselected")){
						mCtrl.mCtrlView.setSelected(Boolean.valueOf(value[i+1]));
					}else if(value[i].startsWith("setenabled")){
						mCtrl.mCtrlView.setEnabled(Boolean.valueOf(value[i+1]));
					}
				}
			}
		}else if(mCtrl.mCtrlType.equals("CheckBox")){
			// Only the exact strings "true" and "false" change the box; anything else leaves it as
			// it is.
			if("false".equals(value[0])){
				((CheckBox)mCtrl.mCtrlView).setChecked(false);
			}else if("true".equals(value[0])){
				((CheckBox)mCtrl.mCtrlView).setChecked(true);
			}
		}else if(mCtrl.mCtrlView instanceof ICustomControl){
			((ICustomControl)mCtrl.mCtrlView).setViewContent(value);
		}

	}

	 @Override
	 public void setViewDisplay(String vsName, String value) {
		 // The empty name matches the blank first column of the tables, so it is rejected before
		 // any lookup.
		 if (vsName.equals(""))
			 return;
		 CtrlAttribute mCtrl = null;
		 // Hiding uses reflag 0 so an uninflated group is not inflated just to be hidden; any
		 // other value inflates it.
		 if(value.equals("0")){
			 mCtrl = getViewCtrl(vsName, mContext, vsname, vsid,vstype,onTouchListener,0);
		 }else{
			 mCtrl = getViewCtrl(vsName, mContext, vsname, vsid,vstype,onTouchListener,1);
		 }
		 
		 if(mCtrl != null && mCtrl.mCtrlView != null){
			 // A result of 0 from the driver means it did not take the change, so visibility is
			 // set directly. "0" gives GONE, "1" gives VISIBLE, and any other value toggles, so
			 // "2" on a visible view makes it GONE.
			 if (mAnimationDriver == null || mAnimationDriver.checkActionAnimator(vsName,mCtrl.mCtrlView,value) == 0) {	
				 if(value.equals("0")){
					 mCtrl.mCtrlView.setVisibility(View.GONE);
				 }else if(value.equals("1")){
					 mCtrl.mCtrlView.setVisibility(View.VISIBLE);				 
				 }else{
					 mCtrl.mCtrlView.setVisibility(mCtrl.mCtrlView.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);				 
				 }
			}
		}
	}
	 @Override
	 public void setViewEnabled(String vsName, String value) {
		 // Any value other than "0" enables the control, including empty or unknown strings.
		 CtrlAttribute mCtrl = getViewCtrl(vsName, mContext, vsname, vsid,vstype,onTouchListener,1);
		 if(mCtrl != null && mCtrl.mCtrlView != null){		 
			 if(value.equals("0")){
				 mCtrl.mCtrlView.setEnabled(false);
			 }else{
				 mCtrl.mCtrlView.setEnabled(true);
			 }
		 }
	 }
	 @Override
	 public void setViewSelected(String vsName, String value) {
		 // Same rule as setViewEnabled: only "0" clears selection.
		 CtrlAttribute mCtrl = getViewCtrl(vsName, mContext, vsname, vsid,vstype,onTouchListener,1);
		 if(mCtrl != null && mCtrl.mCtrlView != null){
			 if(value.equals("0")){
				 mCtrl.mCtrlView.setSelected(false);
			 }else{
				 mCtrl.mCtrlView.setSelected(true);
			 }
		 }
	 }
	@Override
	public void setViewColor(String vsName, String value) {
		CtrlAttribute mCtrl = getViewCtrl(vsName, mContext, vsname, vsid,vstype,onTouchListener,1);
		if(mCtrl == null || mCtrl.mCtrlView == null) return;

		if(mCtrl.mCtrlType.equals("ImageView")){
			try{
				// The first call caches the original drawable, so later colours are applied to the
				// original rather than to an already tinted copy.
				if(mCtrl.mDrawable == null){
					mCtrl.mDrawable = ((ImageView)mCtrl.mCtrlView).getDrawable();
				}
				
				BitmapDrawable mDrawable = new BitmapDrawable(mContext.getResources(),GlobalManage.getColoredBitmap(mCtrl.mDrawable, GlobalManage.OxStringtoInt(value), 1.0f));
				((ImageView)mCtrl.mCtrlView).setImageDrawable(mDrawable);
			}catch (Exception e) {
				e.printStackTrace();
			}
			
			
		} else if (mCtrl.mCtrlType.equals("Button")||mCtrl.mCtrlType.equals("com.obtevo.button.ZoomButton")) {
			try {
				if (mCtrl.mDrawable == null) {
					mCtrl.mDrawable = ((Button) mCtrl.mCtrlView)
							.getBackground();
				}

				// Expects the button background to be a StateListDrawable; if it is not, the cast
				// fails and the exception is printed, leaving the old background.
				StateListDrawable mlistDrawable = (StateListDrawable) mCtrl.mDrawable;
				StateListDrawable stateDrawable = new StateListDrawable();
				// Each state drawable is recoloured and added back with the same state set, so
				// pressed and normal looks keep their states.
				for (int i = 0; i < mlistDrawable.getStateCount(); i++) {
					BitmapDrawable bmpDrawable = new BitmapDrawable(
							mContext.getResources(), GlobalManage
									.getColoredBitmap(mlistDrawable
											.getStateDrawable(i), GlobalManage
											.OxStringtoInt(value), 1.0f));

					stateDrawable.addState(mlistDrawable.getStateSet(i),bmpDrawable);
				}

				((Button) mCtrl.mCtrlView).setBackground(stateDrawable);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (mCtrl.mCtrlType.equals("TextView")) {
			try {
				((TextView) mCtrl.mCtrlView).setTextColor(GlobalManage
						.OxStringtoInt(value));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (mCtrl.mCtrlView instanceof ICustomControl) {
			((ICustomControl) mCtrl.mCtrlView).setViewContent(new String[] {
					"set_color", value });
		}

	}
	
	@Override
	public void setSplitScreenView(String name,String isSplit){
	}

	 @Override
	 public void setViewFocused(String vsName, String value) {
		 CtrlAttribute mCtrl = getViewCtrl(vsName, mContext, vsname, vsid,vstype,onTouchListener,1);
		 if(mCtrl != null && mCtrl.mCtrlView != null){
			 // Any value other than "0" makes the control focusable first, because requestFocus
			 // does nothing on a view that cannot take focus.
			 if(value.equals("0")){
				 mCtrl.mCtrlView.clearFocus();
			 }else{
				 mCtrl.mCtrlView.setFocusable(true);
				 mCtrl.mCtrlView.requestFocus();
			 }
		 }
	 }		
	@Override
	public void setViewPos(String vsName, Rect r) {
		CtrlAttribute mCtrl = getViewCtrl(vsName, mContext, vsname, vsid,vstype,onTouchListener,1);
		if(mCtrl != null && mCtrl.mCtrlView != null){					
			// Assumes the control sits in a RelativeLayout; the rectangle is turned into its
			// layout params by GlobalManage.fillLayout.
			mCtrl.mCtrlView.setLayoutParams(GlobalManage.fillLayout(mContext,(RelativeLayout.LayoutParams)mCtrl.mCtrlView.getLayoutParams(),r));
		}
	}
	
	@Override
	public String getViewContent(String vsName, String sparam) {
		CtrlAttribute mCtrl = getViewCtrl(vsName, mContext, vsname, vsid,vstype,onTouchListener,1);

		if(mCtrl != null && mCtrl.mCtrlView != null)
		{
			if(mCtrl.mCtrlType.equals("TextView")){
				return  ((TextView)mCtrl.mCtrlView).getText().toString();	
			}else if(mCtrl.mCtrlType.equals("CheckBox")){
				return ((CheckBox)mCtrl.mCtrlView).isChecked()?"true":"false";
			}else if(mCtrl.mCtrlView instanceof ICustomControl){
				return ((ICustomControl)mCtrl.mCtrlView).getViewContent(sparam,null);
			}
		}
		return null;
	}

	@Override
	public String getViewDisplay(String vsName) {
		// Uses reflag 0, so a control whose group has not been inflated reports "0" without being
		// inflated.
		CtrlAttribute mCtrl = getViewCtrl(vsName, mContext, vsname, vsid,vstype,onTouchListener,0);

		if(mCtrl != null && mCtrl.mCtrlView != null)
		{
			return mCtrl.mCtrlView.getVisibility()==View.VISIBLE?"1":"0";			
		}
		return "0";
	}
	
	@Override
	public String getViewEnabled(String vsName) {
		// Like getViewDisplay, a control that is not cached reports "0".
		CtrlAttribute mCtrl = getViewCtrl(vsName, mContext, vsname, vsid,vstype,onTouchListener,0);
		if(mCtrl != null && mCtrl.mCtrlView != null)
		{
			return mCtrl.mCtrlView.isEnabled()?"1":"0";			
		}
		return "0";
	}
	 @Override
	 public String getViewSelected(String vsName) {
		 CtrlAttribute mCtrl = getViewCtrl(vsName, mContext, vsname, vsid,vstype,onTouchListener,0);
		 if(mCtrl != null && mCtrl.mCtrlView != null)
		 {
			 return mCtrl.mCtrlView.isSelected()?"1":"0";			
		 }
		 return "0";
	 }				

	 @Override
	 public String getViewFocused(String vsName) {
		 CtrlAttribute mCtrl = getViewCtrl(vsName, mContext, vsname, vsid,vstype,onTouchListener,0);
		 if(mCtrl != null && mCtrl.mCtrlView != null)
		 {
			 return mCtrl.mCtrlView.isFocused()?"1":"0";			
		 }
		 return "0";
	 }								
	
	@Override
	public Rect getViewPos(String vsName) {
		// Returned as all zeros when the name is unknown or has no view.
		Rect r = new Rect(0,0,0,0);
		CtrlAttribute mCtrl = getViewCtrl(vsName, mContext, vsname, vsid,vstype,onTouchListener,1);
		if(mCtrl != null && mCtrl.mCtrlView != null){					
			return GlobalManage.getViewLayout(mContext,(RelativeLayout.LayoutParams)mCtrl.mCtrlView.getLayoutParams());
		}
		return r;
	}
	@Override
	public View getViewByName(String vsName) {
		// Uses reflag 1, so asking for a view by name inflates its group if needed.
		CtrlAttribute mCtrl = getViewCtrl(vsName, mContext, vsname, vsid,vstype,onTouchListener,1);
		if(mCtrl != null)
			return mCtrl.mCtrlView;
		else
			return null;
	}
	@Override
	public void setCtrlsMapByName(String vsName,View mView) {
		if(TextUtils.isEmpty(vsName) || mView == null)
			return;
		
		if(mCtrlsMap.containsKey(vsName)){
			mCtrlsMap.put(vsName, new CtrlAttribute(mView,"",null));
		}
	}
	@Override
	public int[] getHaveActChildId(int vsID) {
		// Linear search over the parallel id arrays; returns the child id row at the matching
		// index, or null.
		for (int i=0 ; i < actparentid.length;i++) {
			if (vsID == actparentid[i]) {
				return actchildid[i];
			}
		}
		return null;
	}
	@Override
	public boolean isLoadedLogic() {
		return loadLibraryFlag != 1;
	}
	@Override
	public boolean sendEvent(String target, String action, String... values) {
		if (mLogic != null)
			return mLogic.sendEvent(target, action, values);
		return false;
	}
		
	@Override
	public void notifyInterfaceContent(String vsname,String... value) {
		// The parameter shadows the vsname field and is sent as the event target.
		sendEvent(vsname, "notifyInterface", value);
	}
	@Override
	public void notifyContainerContent(String cltname,String action, Object... args) {
		if(mLogic != null )
			mLogic.notifyContainerContent(cltname, action, args);
	}

	@Override
	public void setGroupCursor(String sActName) {
	}
	
	/**
	 * Checks the cache first; on a miss with reflag 1 it searches name rows 1 and up for the row
	 * holding the name. Row 0 is skipped because onCreate registered it.
	 */
	private CtrlAttribute getViewCtrl(String vsName, Context mContext, String[][] mVsName, int[][] mVsId,String[][] mVsType,View.OnTouchListener mOnTouchListener,int reflag){
		if (vsName.equals(""))
			return null;
		CtrlAttribute mCtrl = mCtrlsMap.get(vsName);
		
		if(mCtrl == null && reflag == 1){
			int index = -1;
			for (int j = 1; j < mVsName.length; j++) {
				for (int k = 0; k < mVsName[j].length; k++) {
					if (mVsName[j][k].equals(vsName)) {
						index = j;
						//找到后结束两层循环
						j = mVsName.length - 1;
						// j is set first, so k is bounded by the last row, which the inner test
						// then reads; the inner loop ends, and the outer loop ends after j is
						// incremented.
						k = mVsName[j].length - 1;
					}
				}
			}

			if (index != -1) {// 找到vsName了
				ViewStub mViewStub = null;
				// Column 0 of the row holds the ViewStub id; inflating it and registering the row
				// fills the cache. For example, image27 finds row 1 and registers group17,
				// image27, image28 and buttonzoom1.
				mViewStub = (ViewStub) ((Activity) mContext).findViewById(mVsId[index][0]);
				if (mViewStub != null) {
					mViewStub.inflate();
					addCtrlsMap(mContext, mVsName[index],mVsId[index], mVsType[index], mOnTouchListener, 1);
				} else {
					// With no stub found, the row is still registered if its root (column 1) is
					// already in the layout.
					if (((Activity) mContext).findViewById(mVsId[index][1]) != null) {
						Log.i(TAG, "getViewCtrl layoutname="+mVsName[index][1]);
	                    addCtrlsMap(mContext, mVsName[index],mVsId[index], mVsType[index], mOnTouchListener, 1);
					}
				}
				// Still null if the name is in no row or neither the stub nor the root was found.
				mCtrl = mCtrlsMap.get(vsName);
			}
		}
		return mCtrl;
	}
	
	/**
	 * Column 0 is skipped because it holds a blank name or a stub id. Views not found, such as
	 * those of an uninflated group, are passed over; an exception stops the rest of the row and is
	 * only logged.
	 */
	private void addCtrlsMap(Context mContext, String[] mVsName, int[] mVsId,String[] mVsType,View.OnTouchListener mOnTouchListener,int layflag) {
		try {
			View v;
			for (int j = 1; j < mVsName.length; j++) {
				
				v = (View) ((Activity) mContext).findViewById(mVsId[j]);
				if(v != null){
					// Returns false for every name, so no view is hidden by this check.
					if(mismatchingCustomerProVer(mVsName[j]))
						v.setVisibility(View.GONE);
					else{
						if (j == 1 && layflag == 1) {
							Log.i(TAG, "vsnamevsname =" + mVsName[j]);
						}
						// Views are re-laid out as they are registered only in fit mode 1.
						if (GlobalManage.getFitMode()==1) {
							GlobalManage.changeCtrlsLayout(mContext,CurPageName,mVsName[j], v);
						}
						if (mVsType[j].equals("ImageView")) {
							mCtrlsMap.put(mVsName[j], new CtrlAttribute(v, mVsType[j], null));	
						}else if(mVsType[j].equals("TextView")){
							mCtrlsMap.put(mVsName[j], new CtrlAttribute(v, mVsType[j], null));	
						}else{
							mCtrlsMap.put(mVsName[j], new CtrlAttribute(v, mVsType[j],null));
						}
	
						// Custom controls report through mOnCustomControlListener; all other views
						// share onTouchListener, which feeds the gesture detector.
						if(v instanceof ICustomControl){
							((ICustomControl)v).setOnCustomControlListener(CurPageName,mOnCustomControlListener);
						}else{
							v.setOnTouchListener(mOnTouchListener);
						}
					}				
				}
			}
		} catch (Exception e) {
			Log.i(TAG, "init error=" + e.toString());
		}
	}
	private boolean mismatchingCustomerProVer(String vsName){
		return false;
	}
	/**
	 * Returns the list [width, height, orientation]. If any argument is -1, all three come from
	 * the configuration; for example, (1280, -1, 2) yields the configuration's width, height and
	 * orientation.
	 */
	private List<Integer> getAppResolution(int w, int h, int orien){
		List<Integer> mlist = new ArrayList<Integer>();
		
		if(w==-1 || h == -1 || orien == -1){
			Configuration config = ((Activity)mContext).getResources().getConfiguration();
			orien = config.orientation;
			w  = config.screenWidthDp;
			h = config.screenHeightDp;
		}
		
		mlist.add(w);
		mlist.add(h);
		mlist.add(orien);
		return mlist;
	}
	
	@Override
	public void viewsAttrChange(String treemapname, String... value) {
		// Acts only on "update_day_night_mode" with at least one value, and passes the value array
		// to every cached custom control; groups inflated later do not get it.
		if(treemapname!=null && treemapname.length()>0 && (value!=null && value.length>0)){
			if("update_day_night_mode".equals(treemapname)){
				for(String key:mCtrlsMap.keySet()){
					BaseLayoutManager.CtrlAttribute mCtrl = mCtrlsMap.get(key);
					if(mCtrl!=null && mCtrl.mCtrlView!=null){
						if(mCtrl.mCtrlView instanceof ICustomControl){
							((ICustomControl)mCtrl.mCtrlView).setViewObjectContent(value);
						}
					}
				}			
			}
		}
	}

	@Override
	public void onAnimationFinish(String vsName) {
		// Only logs; the name is not used further.
		if(vsName != null){
			Log.i(TAG,"onAnimationFinish CurActionName=" + vsName);
		}
	}
	@Override
	public void setViewAnimation(String vsName, String param) {
		if (vsName.equals(""))
			return;

		// reflag 1 inflates the target's group so its view exists before the driver animates it.
		CtrlAttribute mCtrl = getViewCtrl(vsName, mContext, vsname, vsid,vstype,onTouchListener,1);
		Log.i(TAG,"setViewAnimation " + vsName +" "+param + " " +mCtrl);
		if (mCtrl != null && mCtrl.mCtrlView != null && mAnimationDriver != null)
			mAnimationDriver.excuteAnimation(vsName,mCtrl.mCtrlView,param);
	}
	
	/**
	 * Shared by every custom control registered in addCtrlsMap. The name is resolved the same way
	 * as in clickHandler, and events are dropped while input is blocked.
	 */
	private ICustomControl.OnCustomControlListener mOnCustomControlListener = new ICustomControl.OnCustomControlListener() {
		@Override
		public void sendListenerEvent(View view, String action, String... value) {
			String vsName = view.getResources().getResourceName(view.getId());
			vsName = vsName.substring(vsName.lastIndexOf("/") + 1, vsName.length());

			if (loadLibraryFlag == 1)
				return;

			String tag = null;
			
			Object tagobj = view.getTag();
			if (tagobj != null) {
				try {
					tag = (String)tagobj;
				} catch (Exception e) {
				}
			}
				
			// Each control follows the same pattern. The action "customctrl_actionkey" becomes
			// null. If the first value is "customctrl_attrkey", it is overwritten in the caller's
			// array with a fixed attribute name and sent to a fixed target. Otherwise the event
			// goes with a null target, using the tag instead of the values when the tag is not
			// empty.
			if ("DigitalImage13".equals(vsName)) {
				if("customctrl_actionkey".equals(action)){
					action = null;
				}
				
				if (value != null && "customctrl_attrkey".equals(value[0])) {
					value[0] = "canspeadwidgetCanSpead__InstantanSpeedContent";
					sendEvent("canspeadwidget", action, value);
				}else{
					if(TextUtils.isEmpty(tag)){
						sendEvent(null, action, value);
					}else{
						sendEvent(null, action, tag);
					}
				}
				
			}
			else if ("Textureview1".equals(vsName)) {
				if("customctrl_actionkey".equals(action)){
					action = null;
				}
				
				if (value != null && "customctrl_attrkey".equals(value[0])) {
					value[0] = "remotecamerawidgetRemoteCamWidget__PreviewSurfaceFront";
					sendEvent("remotecamerawidget", action, value);
				}else{
					if(TextUtils.isEmpty(tag)){
						sendEvent(null, action, value);
					}else{
						sendEvent(null, action, tag);
					}
				}
				
			}
			else if ("Textureview2".equals(vsName)) {
				if("customctrl_actionkey".equals(action)){
					action = null;
				}
				
				if (value != null && "customctrl_attrkey".equals(value[0])) {
					value[0] = "remotecamerawidgetRemoteCamWidget__PreviewSurfaceRear";
					sendEvent("remotecamerawidget", action, value);
				}else{
					if(TextUtils.isEmpty(tag)){
						sendEvent(null, action, value);
					}else{
						sendEvent(null, action, tag);
					}
				}
				
			}
			else if ("DigitalImage11".equals(vsName)) {
				if("customctrl_actionkey".equals(action)){
					action = null;
				}
				
				if (value != null && "customctrl_attrkey".equals(value[0])) {
					value[0] = "remotecamerawidgetRemoteCamWidget__RecordingIconFront";
					sendEvent("remotecamerawidget", action, value);
				}else{
					if(TextUtils.isEmpty(tag)){
						sendEvent(null, action, value);
					}else{
						sendEvent(null, action, tag);
					}
				}
				
			}
			else if ("DigitalImage15".equals(vsName)) {
				if("customctrl_actionkey".equals(action)){
					action = null;
				}
				
				if (value != null && "customctrl_attrkey".equals(value[0])) {
					value[0] = "remotecamerawidgetRemoteCamWidget__RecordingIconRear";
					sendEvent("remotecamerawidget", action, value);
				}else{
					if(TextUtils.isEmpty(tag)){
						sendEvent(null, action, value);
					}else{
						sendEvent(null, action, tag);
					}
				}
				
			}
			else if ("smallwindow3".equals(vsName)) {
				if("customctrl_actionkey".equals(action)){
					action = null;
				}
				
				if (value != null && "customctrl_attrkey".equals(value[0])) {
					value[0] = "nwdlauncher2LaunchCommon__SmallWindowApp";
					sendEvent("nwdlauncher2", action, value);
				}else{
					if(TextUtils.isEmpty(tag)){
						sendEvent(null, action, value);
					}else{
						sendEvent(null, action, tag);
					}
				}
				
			}
			else if ("list2".equals(vsName)) {
				// list2 differs from the others: an action key becomes a fixed selection action
				// with its own target, and that target is used on the plain path too.
				String cltname = null;
				if("customctrl_actionkey".equals(action)){
					action = "smallwindowswidgetSmallWindowsWidget_BtnSelect__Application";
					cltname = "smallwindowswidget";
				}
				
				if (value != null && "customctrl_attrkey".equals(value[0])) {
					value[0] = "smallwindowswidgetSmallWindowsWidget_SmallWindow__List";
					sendEvent("smallwindowswidget", action, value);
				}else{
					if(TextUtils.isEmpty(tag)){
						sendEvent(cltname, action, value);
					}else{
						sendEvent(cltname, action, tag);
					}
				}
				
			}
			else if ("check1".equals(vsName)) {
				if("customctrl_actionkey".equals(action)){
					action = null;
				}
				
				if (value != null && "customctrl_attrkey".equals(value[0])) {
					value[0] = "smallwindowswidgetSmallWindowsWidget_SmallWindow__SelectIidentifier";
					sendEvent("smallwindowswidget", action, value);
				}else{
					if(TextUtils.isEmpty(tag)){
						sendEvent(null, action, value);
					}else{
						sendEvent(null, action, tag);
					}
				}
				
			}
			else if ("DigitalImage50".equals(vsName)) {
				if("customctrl_actionkey".equals(action)){
					action = null;
				}
				
				if (value != null && "customctrl_attrkey".equals(value[0])) {
					value[0] = "radiowidgetRadioWidget_Common__CurrentFreq";
					sendEvent("radiowidget", action, value);
				}else{
					if(TextUtils.isEmpty(tag)){
						sendEvent(null, action, value);
					}else{
						sendEvent(null, action, tag);
					}
				}
				
			}
			else if ("DigitalImage21".equals(vsName)) {
				// For example, ("customctrl_actionkey", ["customctrl_attrkey"]) becomes
				// sendEvent("calendarwidget", null,
				// ["calendarwidgetCalendarWidget_Common__Time"]).
				if("customctrl_actionkey".equals(action)){
					action = null;
				}
				
				if (value != null && "customctrl_attrkey".equals(value[0])) {
					value[0] = "calendarwidgetCalendarWidget_Common__Time";
					sendEvent("calendarwidget", action, value);
				}else{
					if(TextUtils.isEmpty(tag)){
						sendEvent(null, action, value);
					}else{
						sendEvent(null, action, tag);
					}
				}
				
			}
			
		}
	};
	/**
	 * Rows 0 and 1 are the two swap sets read by checkShowRotatableScreenViews; all rows are
	 * empty, so that logic is not used.
	 */
	private String[][] mRotatableScreenVsName = {{},{},{},};
	
		
	/**
	 * Holds pointer positions as x&y pairs joined by "&" while more than one finger moves; for
	 * example, (10,20) and (30,40) give "10&20&30&40". It is empty otherwise.
	 */
	private String multiMovePoints = "";
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Codes 5551 and 5552 lift and set the input block.
			if (msg.what == 5551) {// 动画播放完毕，控件可向下层传递了
				loadLibraryFlag = -1;
			} else if (msg.what == 5552) {
				loadLibraryFlag = 1;// 加载动画时屏蔽按键
			} else if (msg.what == 5553) {
				// Repeat-press clicks use reflag 0, so they act only on cached controls.
				CtrlAttribute mCtrl = getViewCtrl((String) msg.obj,mContext, vsname, vsid, vstype,onTouchListener,0);
				if(mCtrl != null && mCtrl.mCtrlView != null)
					mCtrl.mCtrlView.performClick();
			}else if (msg.what == 5600) {
				if(initAnimationName != null){
					for (int j = 0; j < initAnimationName.length; j++) {				
						if(initAnimationName[j].length()>0){
							CtrlAttribute mCtrl = getViewCtrl(initAnimationName[j], mContext, vsname, vsid,vstype,onTouchListener,0);
							if(mCtrl != null && mCtrl.mCtrlView != null){
								// Only INVISIBLE controls are passed to the driver; GONE and
								// VISIBLE ones are skipped. onHostCreated is then called once.
								if(mCtrl.mCtrlView.getVisibility() == View.INVISIBLE)
									mAnimationDriver.checkActionAnimator(initAnimationName[j],mCtrl.mCtrlView,"20000");
							}
						}
					}
				}
				if(mAnimationDriver != null)
					mAnimationDriver.onHostCreated(mContext);
			}else if(msg.what == 5601){
				// Re-shows the hidden views only while started (1) or resumed (2), so a late
				// message after onPause does nothing.
				if(mActivityState == 1 || mActivityState == 2)
					resumeAutoAnimation();
			}
		}
	};
	/**
	 * Runs on the Timer thread, so it posts 5553 rather than clicking directly. CurActionName is
	 * read at each run, so it repeats whatever control was last touched.
	 */
	private class RepeatPressTimerTask extends TimerTask {
		public RepeatPressTimerTask() {
		}

		@Override
		public void run() {
			Message msg = new Message();
			msg.what = 5553;
			msg.obj = CurActionName;
			mHandler.sendMessage(msg);
		}
	}
	
	private View.OnTouchListener onTouchListener = new View.OnTouchListener() {	
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			
			if (event == null)
				return false;
			
			if (loadLibraryFlag == 1)
				return false;
			
			// The name is resolved on ACTION_DOWN, or when the last gesture cleared it, so move
			// and up events keep the name set at touch start.
			if(CurActionName.equals("") || event.getAction() == MotionEvent.ACTION_DOWN ){
				CurActionName = v.getResources().getResourceName(v.getId());
				CurActionName = CurActionName.substring(CurActionName.lastIndexOf("/") + 1, CurActionName.length());
			}
			
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if(isSupportRepeatPress(CurActionName)){
						if(mRepeatPressTimer == null)
							mRepeatPressTimer = new Timer();
					}
					
					// Repeats start 800 ms after the press, then every 100 ms, until ACTION_UP or
					// ACTION_CANCEL cancels the timer.
					if(mRepeatPressTimer != null)
						mRepeatPressTimer.scheduleAtFixedRate(new RepeatPressTimerTask(), 800, 100);
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					if(mRepeatPressTimer != null){
						mRepeatPressTimer.cancel();
						mRepeatPressTimer = null;
					}
					break;
			}
			
			// Only ACTION_MOVE with two or more pointers fills multiMovePoints; every other event
			// empties it.
			if (event.getAction() == MotionEvent.ACTION_MOVE) {
				if (event.getPointerCount() > 1) {
					StringBuilder sb = new StringBuilder();
					for (int i=0; i<event.getPointerCount(); i++) {
						sb.append((int)event.getX(i));
						sb.append("&");
						sb.append((int)event.getY(i));
						if (i != event.getPointerCount()-1)
							sb.append("&");
					}
					
					multiMovePoints = sb.toString();
				} else {
					multiMovePoints = "";
				}
				
			} else {
				multiMovePoints = "";
			}
			
			// Feeding the detector here is how long presses on registered controls reach
			// onLongPress. Returning false leaves the view's own click handling in place.
			m_gestureDetector.onTouchEvent(event);
			return false;
		}
	};
	private Timer mRepeatPressTimer = null;
	
	/**
	 * 1 from a long press until the next onDown or swallowed click; -1 otherwise.
	 */
	private int longpressFlag = -1;
	private int loadLibraryFlag = -1;
	/**
	 * Cached dp size; -1 before onCreate, or after resolutionChange is called with -1.
	 */
	private int mCurWidth=-1;
	private int mCurHeight=-1;

	private GestureDetector m_gestureDetector;
	/**
	 * Row 0 lists the controls that are always present; rows 1 to 4 are each one ViewStub group,
	 * with column 0 blank and column 1 the group root. Must stay aligned by index with vsid and
	 * vstype; for example, [3][2] is Textureview1 in all three tables.
	 */
	String[][] vsname = {
			{"","launch1","group2","group4","button3","image2","text1","group5","button4","image4","text2","group9","button6","image5","text3","group10","button7","image6","text4","group11","button8","image8","text7","group12","button9","image10","text8","group13","button10","image11","text9","group14","button14","image12","text10","group15","button15","image13","text11","group16","button16","image14","text12","group6","image21","group28","image17","text27","button34","button35","button36","button37","text5","group51","group33","smallwindow3","button2","group32","group24","group25","button23","button22","button27","button24","button50","image24","image23","image26","image25","image46","text20","text19","text25","text24","text26","group29","button39","button12","button40","DigitalImage50","text13","image16","image15","group26","group30","image18","button1","button41","button42","button44","button5","group27","DigitalImage21",},
			{"","group17","image27","image28","buttonzoom1",},
			{"","group3","DigitalImage13","image7","image9","image19","image1",},
			{"","group19","Textureview1","Textureview2","image20","image22","button19","button20","button21","button26","DigitalImage11","DigitalImage15","text23","text29",},
			{"","group7","list2","group8","image3","text6","text14","check1",},
			
			};
	/**
	 * Column 0 is -1 for row 0 and the ViewStub id for rows 1 to 4; getViewCtrl reads it only for
	 * rows 1 and up.
	 */
	int[][] vsid = {
				{-1,R.id.launch1,R.id.group2,R.id.group4,R.id.button3,R.id.image2,R.id.text1,R.id.group5,R.id.button4,R.id.image4,R.id.text2,R.id.group9,R.id.button6,R.id.image5,R.id.text3,R.id.group10,R.id.button7,R.id.image6,R.id.text4,R.id.group11,R.id.button8,R.id.image8,R.id.text7,R.id.group12,R.id.button9,R.id.image10,R.id.text8,R.id.group13,R.id.button10,R.id.image11,R.id.text9,R.id.group14,R.id.button14,R.id.image12,R.id.text10,R.id.group15,R.id.button15,R.id.image13,R.id.text11,R.id.group16,R.id.button16,R.id.image14,R.id.text12,R.id.group6,R.id.image21,R.id.group28,R.id.image17,R.id.text27,R.id.button34,R.id.button35,R.id.button36,R.id.button37,R.id.text5,R.id.group51,R.id.group33,R.id.smallwindow3,R.id.button2,R.id.group32,R.id.group24,R.id.group25,R.id.button23,R.id.button22,R.id.button27,R.id.button24,R.id.button50,R.id.image24,R.id.image23,R.id.image26,R.id.image25,R.id.image46,R.id.text20,R.id.text19,R.id.text25,R.id.text24,R.id.text26,R.id.group29,R.id.button39,R.id.button12,R.id.button40,R.id.DigitalImage50,R.id.text13,R.id.image16,R.id.image15,R.id.group26,R.id.group30,R.id.image18,R.id.button1,R.id.button41,R.id.button42,R.id.button44,R.id.button5,R.id.group27,R.id.DigitalImage21,},
				{R.id.ui9_horizontal_vs_group17,R.id.group17,R.id.image27,R.id.image28,R.id.buttonzoom1,},
				{R.id.ui9_horizontal_vs_group3,R.id.group3,R.id.DigitalImage13,R.id.image7,R.id.image9,R.id.image19,R.id.image1,},
				{R.id.ui9_horizontal_vs_group19,R.id.group19,R.id.Textureview1,R.id.Textureview2,R.id.image20,R.id.image22,R.id.button19,R.id.button20,R.id.button21,R.id.button26,R.id.DigitalImage11,R.id.DigitalImage15,R.id.text23,R.id.text29,},
				{R.id.ui9_horizontal_vs_group7,R.id.group7,R.id.list2,R.id.group8,R.id.image3,R.id.text6,R.id.text14,R.id.check1,},
			};
	/**
	 * The setters compare these strings exactly ("ImageView", "TextView", "Button", "CheckBox");
	 * "group" and the other type names go to the ICustomControl checks.
	 */
	String[][] vstype={
				{"","launchgroup","group","group","Button","ImageView","TextView","group","Button","ImageView","TextView","group","Button","ImageView","TextView","group","Button","ImageView","TextView","group","Button","ImageView","TextView","group","Button","ImageView","TextView","group","Button","ImageView","TextView","group","Button","ImageView","TextView","group","Button","ImageView","TextView","group","Button","ImageView","TextView","group","ImageView","group","ImageView","TextView","Button","Button","Button","Button","TextView","group","group","com.obtevo.smallwindow.SmallWindow","Button","group","group","group","Button","Button","Button","Button","Button","ImageView","ImageView","ImageView","ImageView","ImageView","TextView","TextView","TextView","TextView","TextView","group","Button","Button","Button","com.obtevo.digitalimageview.DigitalImageView","TextView","ImageView","ImageView","group","group","ImageView","Button","Button","Button","Button","Button","group","com.obtevo.digitalimageview.DigitalImageView",},
				{"","group","ImageView","ImageView","com.obtevo.button.ZoomButton",},
				{"","group","com.obtevo.digitalimageview.DigitalImageView","ImageView","ImageView","ImageView","ImageView",},
				{"","group","com.obtevo.surface.TextureViewEx","com.obtevo.surface.TextureViewEx","ImageView","ImageView","Button","Button","Button","Button","com.obtevo.digitalimageview.DigitalImageView","com.obtevo.digitalimageview.DigitalImageView","TextView","TextView",},
				{"","group","com.obtevo.listviewex.ListViewEx","group","ImageView","TextView","TextView","com.obtevo.checkboxex.CheckBoxEx",},
		};
}
