/*
 * Runs one Android screen page. It registers the page's views in a map keyed by view name,
 * inflates ViewStub groups the first time one of their views is needed, and registers itself with
 * GlobalManage as the page's IUpdateView, so views can be read and changed by string name.
 * Lifecycle calls from the host Activity are forwarded to a BaseLogic built at the end of
 * onCreate. Clicks, keys, touches and custom-control callbacks become sendEvent calls to that same
 * logic. An AnimationDriver works through setViewDisplay and the init-animation tables, and a
 * main-thread Handler carries deferred steps and the loadLibraryFlag input gate, so onCreate must
 * run before any other entry point.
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
import android.graphics.drawable.Drawable;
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
 * Gesture callbacks arrive through the OnGestureListener methods below. Only onDown and
 * onLongPress keep state: a long-press flag that clickHandler reads so it can drop the click that
 * ends a long press.
 */
public class ui4_horizontalManager extends BaseLayoutManager implements IUpdateView,GestureDetector.OnGestureListener {
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		Log.i(TAG,"launcher configurationChanged w="+newConfig.screenWidthDp+",h="+newConfig.screenHeightDp+",orien="+newConfig.orientation);
		// The size comes from the new configuration in dp. When width and height equal the cached
		// mCurWidth and mCurHeight, the method returns before any relayout, so a configuration
		// change that keeps the same dp size costs nothing.
		List<Integer> appResolution = getAppResolution(newConfig.screenWidthDp,newConfig.screenHeightDp,newConfig.orientation);
		if (mCurWidth == appResolution.get(0) && mCurHeight == appResolution.get(1))
			return ;

		// The rotatable relayout runs only when both rotatable name lists are non-empty. Otherwise
		// the method only updates the cached size below.
		if (mRotatableScreenVsName[0].length > 0 && mRotatableScreenVsName[1].length > 0)
		{
			checkShowRotatableScreenViews(appResolution.get(0),appResolution.get(1));

			// GlobalManage receives the new page size first. After that, uiDisappear(1) walks
			// every registered view through changeCtrlsLayout, so the per-view pass follows the
			// page-level update.
			GlobalManage.InitResolutionChange(this.CurPageName, 0, appResolution.get(0), appResolution.get(1), appResolution.get(2));
			uiDisappear(1,appResolution.get(0), appResolution.get(1), appResolution.get(2));
		}

		// The cache is updated last, so the early return above always compares against the size
		// most recently handled.
		mCurWidth = appResolution.get(0);
		mCurHeight = appResolution.get(1);
	}

	@Override
	public void contentChange() {
		Log.i(TAG,"launcher contentChange =====");
		// Arguments of -1 make getAppResolution read the live configuration. uiDisappear(2)
		// matches no switch case, so the call only sets loadLibraryFlag back to -1, which
		// re-enables input.
		List<Integer> appResolution = getAppResolution(-1,-1,-1);
		uiDisappear(2,appResolution.get(0), appResolution.get(1), appResolution.get(2));
		if (mCurWidth != appResolution.get(0) || mCurHeight != appResolution.get(1)) {
			mCurWidth = appResolution.get(0);
			mCurHeight = appResolution.get(1);
		}
		// The logic hears about the content change only after onCreate has built it and before
		// onDestroy clears it.
		if (mLogic != null) {
			mLogic.contentChange(appResolution.get(0), appResolution.get(1), appResolution.get(2));
		}
	}

	/**
	 * The task runs on the Timer's own thread, so it does not click anything itself. It posts
	 * message 5553 with the current view name, and mHandler performs the click on its own thread.
	 * CurActionName is read each time the task fires, not when it was scheduled.
	 */
	private class RepeatPressTimerTask extends TimerTask {
		@Override
		public void run() {
			Message m = new Message();
			m.what = 5553;
			m.obj = CurActionName;
			mHandler.sendMessage(m);
		}
	}

	private static final String TAG = "ui4_horizontalManager";
	//子界面名
	private String CurPageName = "ui4_horizontal";
	/**
	 * Holds the host, which must be an Activity: findViewById, the configuration and the window
	 * manager are all reached by casting it.
	 */
	private Context mContext;
	/**
	 * Bare resource entry name of the view last touched or clicked, for example "button3". An
	 * empty string means no view is current, which makes the touch listener resolve the name
	 * again.
	 */
	private String CurActionName = "";
	/**
	 * Lifecycle stage written by the callbacks below: 0 created, 1 started, 2 resumed, 3 paused, 4
	 * stopped, 5 destroyed. Message 5601 re-shows views only while the stage is 1 or 2.
	 */
	private int mActivityState = 0;
	/**
	 * Set to 1 by onLongPress and to -1 by onDown. clickHandler uses up a 1 by resetting it and
	 * ignoring that single click.
	 */
	private int longpressFlag = -1;
	/**
	 * While this is 1, clicks, keys, touches and custom-control events are ignored and
	 * isLoadedLogic reports false. Messages 5551 and 5552 clear and set it, and every uiDisappear
	 * call clears it.
	 */
	private int loadLibraryFlag = -1;
	/**
	 * Built in uiDisappear(0), at the end of onCreate. Both the view touch listener and
	 * onTouchEvent feed it events.
	 */
	private GestureDetector m_gestureDetector;
	public Map<String, String[][]> mAnimationMap;

	/**
	 * mCurWidth and mCurHeight hold the last handled size in dp, with -1 meaning unknown.
	 * resolutionChange(-1, -1, ...) resets both to -1.
	 */
	private int mCurWidth = -1;
	private int mCurHeight = -1;

	String[][] closeAnimation = null;//出场动画数组

	/**
	 * Created in onCreate before uiDisappear(0), because that step links the driver and the new
	 * logic in both directions.
	 */
	private AnimationDriver mAnimationDriver = null;
	/**
	 * Receives every lifecycle call and every sendEvent. It is null before onCreate finishes and
	 * after onDestroy, and sendEvent then returns false.
	 */
	private BaseLogic mLogic = null;

	//multi-touch move points, x and y of each pointer joined by "&"
	private String multiMovePoints = "";

	/**
	 * Non-null only from an ACTION_DOWN on a view that allows repeat press until the following
	 * ACTION_UP or ACTION_CANCEL.
	 */
	private Timer mRepeatPressTimer = null;
	/**
	 * vsname, vsid and vstype are parallel tables: the same row and column give one view's name,
	 * R.id and type. Row 0 is the main layout, registered in onCreate. Rows 1 to 4 each describe a
	 * ViewStub group: column 0 holds an empty name and the stub's id, and column 1 is the group's
	 * root view. A view added to any table must be added to all three at the same position.
	 */
	String[][] vsname = {//Layout ViewName
			{ "","launch2","group11","group12","button22","image5","text10","group13","button23","image9","text12","group14","button24","image10","text13","group15","button25","image11","text14","group16","button26","image12","text15","group17","button27","image13","text16","group18","button28","image14","text17","group22","button29","image15","text18","group23","button30","image16","text21","group24","button31","image21","text22","group30","image8","group1","group10","text3","image25","image22","DigitalImage32","image24","image23","image18","check1","DigitalImage25","group5","button3","button33","button1","button2","button14","button15","button16","button34","button9","group6","group4","image6","text19","text20","button11","button12","button32","button13","slider1","group9","group27","group25","button40","text26","text29","text27","group19","image4","group20","Textureview1","Textureview2","image19","image20","image7","button7","button19","button20","button21","DigitalImage70","DigitalImage73","text24","text25","group21","smallwindow1","button17"}
			,{ "","group3","button5","button6","button8","image2","image3","DigitalImage13"}
			,{ "","group8","group2","text1","text2","group7","text4","text5","button18","button4","button35","button36"}
			,{ "","group26","button41","text30","text31","text32"}
			,{ "","group28","list1","group29","image1","text6","text7","check3"}
	};
	/**
	 * Row 0, column 0 is -1 because the main layout has no stub. addCtrlsMap and getViewCtrl start
	 * at column 1, so no column-0 slot is ever treated as a view.
	 */
	int[][] vsid = {//R.id. ViewID
			new int[]{ -1,R.id.launch2,R.id.group11,R.id.group12,R.id.button22,R.id.image5,R.id.text10,R.id.group13,R.id.button23,R.id.image9,R.id.text12,R.id.group14,R.id.button24,R.id.image10,R.id.text13,R.id.group15,R.id.button25,R.id.image11,R.id.text14,R.id.group16,R.id.button26,R.id.image12,R.id.text15,R.id.group17,R.id.button27,R.id.image13,R.id.text16,R.id.group18,R.id.button28,R.id.image14,R.id.text17,R.id.group22,R.id.button29,R.id.image15,R.id.text18,R.id.group23,R.id.button30,R.id.image16,R.id.text21,R.id.group24,R.id.button31,R.id.image21,R.id.text22,R.id.group30,R.id.image8,R.id.group1,R.id.group10,R.id.text3,R.id.image25,R.id.image22,R.id.DigitalImage32,R.id.image24,R.id.image23,R.id.image18,R.id.check1,R.id.DigitalImage25,R.id.group5,R.id.button3,R.id.button33,R.id.button1,R.id.button2,R.id.button14,R.id.button15,R.id.button16,R.id.button34,R.id.button9,R.id.group6,R.id.group4,R.id.image6,R.id.text19,R.id.text20,R.id.button11,R.id.button12,R.id.button32,R.id.button13,R.id.slider1,R.id.group9,R.id.group27,R.id.group25,R.id.button40,R.id.text26,R.id.text29,R.id.text27,R.id.group19,R.id.image4,R.id.group20,R.id.Textureview1,R.id.Textureview2,R.id.image19,R.id.image20,R.id.image7,R.id.button7,R.id.button19,R.id.button20,R.id.button21,R.id.DigitalImage70,R.id.DigitalImage73,R.id.text24,R.id.text25,R.id.group21,R.id.smallwindow1,R.id.button17}
			,new int[]{ R.id.ui4_horizontal_vs_group3,R.id.group3,R.id.button5,R.id.button6,R.id.button8,R.id.image2,R.id.image3,R.id.DigitalImage13}
			,new int[]{ R.id.ui4_horizontal_vs_group8,R.id.group8,R.id.group2,R.id.text1,R.id.text2,R.id.group7,R.id.text4,R.id.text5,R.id.button18,R.id.button4,R.id.button35,R.id.button36}
			,new int[]{ R.id.ui4_horizontal_vs_group26,R.id.group26,R.id.button41,R.id.text30,R.id.text31,R.id.text32}
			,new int[]{ R.id.ui4_horizontal_vs_group28,R.id.group28,R.id.list1,R.id.group29,R.id.image1,R.id.text6,R.id.text7,R.id.check3}
	};//ViewID
	/**
	 * The type decides how the setters treat a view. "ImageView", "TextView" and "CheckBox" get
	 * direct handling, and "Button" gets state-list tinting in setViewColor. Any other type, such
	 * as "group", reaches only the ICustomControl check or the type-independent visibility,
	 * enable, select, focus and position setters.
	 */
	String[][] vstype = {//client type
			new String[]{ "","launchgroup","group","group","Button","ImageView","TextView","group","Button","ImageView","TextView","group","Button","ImageView","TextView","group","Button","ImageView","TextView","group","Button","ImageView","TextView","group","Button","ImageView","TextView","group","Button","ImageView","TextView","group","Button","ImageView","TextView","group","Button","ImageView","TextView","group","Button","ImageView","TextView","group","ImageView","group","group","TextView","ImageView","ImageView","com.obtevo.digitalimageview.DigitalImageView","ImageView","ImageView","ImageView","com.obtevo.checkboxex.CheckBoxEx","com.obtevo.digitalimageview.DigitalImageView","group","Button","Button","Button","Button","Button","Button","Button","Button","Button","group","group","ImageView","TextView","TextView","Button","Button","Button","Button","com.obtevo.seekbarex.SeekBarEx","group","group","group","Button","TextView","TextView","TextView","group","ImageView","group","com.obtevo.surface.TextureViewEx","com.obtevo.surface.TextureViewEx","ImageView","ImageView","ImageView","Button","Button","Button","Button","com.obtevo.digitalimageview.DigitalImageView","com.obtevo.digitalimageview.DigitalImageView","TextView","TextView","group","com.obtevo.smallwindow.SmallWindow","Button"}
			,new String[]{ "","group","Button","Button","Button","ImageView","ImageView","com.obtevo.digitalimageview.DigitalImageView"}
			,new String[]{ "","group","group","TextView","TextView","group","TextView","TextView","Button","Button","Button","Button"}
			,new String[]{ "","group","Button","TextView","TextView","TextView"}
			,new String[]{ "","group","com.obtevo.listviewex.ListViewEx","group","ImageView","TextView","TextView","com.obtevo.checkboxex.CheckBoxEx"}
	};//view's type

	/**
	 * initAnimation and initAnimationName are handed to AnimationDriver in onCreate. onStop hides
	 * the views named in initAnimationName, and message 5600 starts the ones that are INVISIBLE.
	 * Because initAnimationName is static, every instance of this class shares that one array.
	 */
	String[][] initAnimation = new String[][]{  };//view's initAnimation
	public static String[] initAnimationName = new String[] {  };//view's initAnimation
	/**
	 * actparentid and actchildid are parallel. getHaveActChildId returns the child id row at the
	 * index where the parent id matches.
	 */
	private int[] actparentid = new int[]{  };//animation's parent id
	private int[][] actchildid = new int[][]{  };//animation's child id

	/**
	 * onStop fills this with the init-animation views it hid. resumeAutoAnimation shows them again
	 * and then clears the list, so each hidden view is restored only once.
	 */
	private List<String> initAnimationNameAutoDisplay = new ArrayList<String>();//auto display initAnimation, which visibility =Gone by anim show & hide auto.

	public Context getContext() {
		return mContext;
	}

	/**
	 * 加载界面创建方法，由系统调用
	 * @param context
	 */
	public void onCreate(Context context) {
		Log.i("20231215-16:56", "launcher "+TAG+" onCreate." + TAG);
		mContext = context;
		mActivityState = 0;
		loadLibraryFlag = -1;
		// Both maps are recreated on every onCreate, so entries from an earlier creation are
		// dropped before the main layout is registered again.
		mCtrlsMap = new HashMap<String, CtrlAttribute>();
		mAnimationMap = new HashMap<String, String[][]>();
		// Registers this object under CurPageName with GlobalManage. This happens before any view
		// exists in the map.
		GlobalManage.setIUpdateViewContext(this,CurPageName);
		Configuration config = ((Activity) mContext).getResources().getConfiguration();
		mCurWidth = config.screenWidthDp;
		mCurHeight = config.screenHeightDp;
		int screenHeight;
		// On builds whose display string contains one of these three markers, the height passed on
		// is the pixel height minus 48. On every other build it is screenHeightDp. In both cases,
		// the resolution is registered only when that height is not negative.
		if(Build.DISPLAY.contains("K3001")||Build.DISPLAY.contains("K3101")||Build.DISPLAY.contains("K3201")){
			screenHeight = this.mContext.getResources().getDisplayMetrics().heightPixels - 48;
			Log.d(TAG, "K3201screenHeight===" + screenHeight);
		}else {
			screenHeight = config.screenHeightDp;
		}
		if (screenHeight >= 0) {
			GlobalManage.InitResolution(this.CurPageName,context, 0, config.screenWidthDp, screenHeight, config.orientation);
		}
		// Only row 0 is registered here. Stub rows wait until getViewCtrl first needs one of their
		// views. This must come before the rotatable check, which finds views through the map.
		if (vsname.length > 0)
			addCtrlsMap(mContext, vsname[0], vsid[0],vstype[0], onTouchListener,0);

		if(mRotatableScreenVsName[0].length>0&&mRotatableScreenVsName[1].length>0){
			checkShowRotatableScreenViews(mCurWidth, mCurHeight);
			uiDisappear(1,mCurWidth, mCurHeight, config.orientation);
		}

		initDayNightBackground();
		// The driver is built and given its tables and mHandler before uiDisappear(0) creates the
		// logic and links the two.
		mAnimationDriver = new AnimationDriver(this,mContext,CurPageName);
		mAnimationDriver.setTables(initAnimation, initAnimationName, mHandler);

		// This step is last. It creates the gesture detector and the BaseLogic, then queues
		// message 5600, which runs the init animations only after onCreate returns.
		List<Integer> appResolution = getAppResolution(-1,-1,-1);
		uiDisappear(0,appResolution.get(0), appResolution.get(1), appResolution.get(2));
	}

	private void initDayNightBackground(){
		try {
			// The reflective call to a static initBackground(Context, String) leaves no
			// compile-time link to that class. A missing class or method only prints the
			// exception, and page creation continues.
			Class<?> cls = Class.forName("com.talterio.daynightwidget.DayNightWidget");
			if(cls!=null){
				Method method = cls.getMethod("initBackground", new Class[]{Context.class,String.class});
				method.invoke(null, mContext,CurPageName);
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * which selects the step. 0 builds the gesture detector and BaseLogic at creation, 1 reapplies
	 * GlobalManage layout to every registered view after a size change, and any other value does
	 * nothing here. The width, height and orientation arguments are not read. Every call ends with
	 * loadLibraryFlag at -1.
	 */
	private void uiDisappear(int which,int width, int height, int configOrientation){
		switch (which) {
			case 0:
				m_gestureDetector = new GestureDetector(this);
				m_gestureDetector.setIsLongpressEnabled(true);
				// Order matters. The logic is created and started with the current state, then
				// linked both ways with the driver, then told onCreateFinish, so the finish
				// callback runs with the driver already attached.
				mLogic = new BaseLogic(mContext,CurPageName);
				mLogic.onCreate(mActivityState,null);
				mAnimationDriver.setLogicInterface(mLogic);
				mLogic.setAnimationDriver(mAnimationDriver);
				mLogic.onCreateFinish();
				// 5600 is queued, not run now. It is handled on a later pass of the main looper,
				// after onCreate has returned.
				mHandler.sendEmptyMessage(5600);
				break;
			case 1:
				// Only views already in the map are laid out again. Views inside stubs that are
				// not yet inflated get their layout later, when addCtrlsMap registers them while
				// fit mode is 1.
				for(String viewName :mCtrlsMap.keySet()) {
					CtrlAttribute ctrlItem = (CtrlAttribute)mCtrlsMap.get(viewName);
					if(ctrlItem!=null && ctrlItem.mCtrlView!=null){
						GlobalManage.changeCtrlsLayout(mContext, CurPageName,viewName, ctrlItem.mCtrlView);
					}
				}
				break;
		}
		loadLibraryFlag = -1;
	}

	public void onNewIntent(Intent intent){
		if(mLogic!=null){
			mLogic.onNewIntent(intent);
		}
	}
	public void onStart(){
		mActivityState = 1;
		if(mLogic!=null){
			mLogic.onStart();
		}
		// 5601 is moved to one second after the latest onStart. If onResume or onStop comes first,
		// it is removed. Otherwise it re-shows the views hidden at the last onStop, provided the
		// stage is still started or resumed.
		if (mHandler.hasMessages(5601)) {
			mHandler.removeMessages(5601);
		}
		mHandler.sendEmptyMessageDelayed(5601, 1000);
	}
	public void onResume(){
		mActivityState = 2;
		// onResume re-shows the views directly, so the pending delayed copy is dropped rather than
		// run a second time.
		if (mHandler.hasMessages(5601)) {
			mHandler.removeMessages(5601);
		}
		resumeAutoAnimation();

		if(mLogic!=null){
			mLogic.onResume();
		}
	}
	private void resumeAutoAnimation() {
		if (mAnimationDriver != null) {
			// The driver's stop-hide mode is switched off before the views are shown again. Each
			// setViewDisplay("1") below still goes through checkActionAnimator.
			mAnimationDriver.setOnStopHideMode(false, null);
		}
		for(int i=0;i<initAnimationNameAutoDisplay.size();i++) {
			Log.d("ui4_horizontalManager","vsframe showhide->resumeAutoAnimation "+initAnimationNameAutoDisplay.get(i) + ".setViewDisplay(1) by AnimationDriver");
			setViewDisplay(initAnimationNameAutoDisplay.get(i), "1");
		}
		initAnimationNameAutoDisplay.clear();
	}


	@Override
	public void onPause() {
		mActivityState = 3;
		if(mLogic!=null){
			mLogic.onPause();
		}
	}
	@Override
	public void onStop() {
		mActivityState = 4;
		if (mHandler.hasMessages(5601)) {
			mHandler.removeMessages(5601);
		}
		if (mAnimationDriver != null) {
			// The driver enters stop-hide mode with the init-animation names before any of those
			// views are hidden.
			mAnimationDriver.setOnStopHideMode(true, initAnimationName);
		}
		for(int i=0;i<initAnimationName.length;i++) {
			// Only names that are non-empty and currently VISIBLE are hidden and recorded. For
			// example, with names A (visible) and B (GONE), only A is hidden and later restored,
			// and B stays hidden after resume.
			if (initAnimationName[i].length() > 0 && "1".equals(getViewDisplay(initAnimationName[i]))) {
				Log.d("ui4_horizontalManager","vsframe showhide->onStop "+initAnimationName[i] + ".setViewDisplay(0) by AnimationDriver");
				setViewDisplay(initAnimationName[i], "0");
				initAnimationNameAutoDisplay.add(initAnimationName[i]);
			}
		}
		if(mLogic!=null){
			mLogic.onStop();
		}

	}
	@Override
	public void onDestroy() {
		mActivityState = 5;
		// Clearing every queued message first keeps pending 5600, 5601 or repeat-press messages
		// from running after destruction. mLogic is then nulled, so later sendEvent calls return
		// false.
		mHandler.removeCallbacksAndMessages(null);
		if(mLogic!=null){
			mLogic.onDestroy();
		}
		mLogic = null;
	}

	@Override
	public void resolutionChange(int width, int height, int configOrientation) {
		Log.i(TAG,"launcher resolutionChange w="+width+",h="+height+",orien="+configOrientation);
		// Passing -1 for both width and height clears the cached size, and getAppResolution then
		// reads the live configuration. Unlike onConfigurationChanged, this method always relays
		// out, even at an unchanged size, and then tells the logic.
		if (width == -1 && height == -1) {
			mCurWidth = -1;
			mCurHeight = -1;
		}
		List<Integer> appResolution = getAppResolution(width,height,configOrientation);
		GlobalManage.InitResolutionChange(this.CurPageName, 0, appResolution.get(0), appResolution.get(1), appResolution.get(2));
		uiDisappear(1,appResolution.get(0), appResolution.get(1), appResolution.get(2));
		if (mCurWidth != appResolution.get(0) || mCurHeight != appResolution.get(1)) {
			mCurWidth = appResolution.get(0);
			mCurHeight = appResolution.get(1);
		}
		if(mLogic!=null)
			mLogic.resolutionchange(appResolution.get(0), appResolution.get(1), appResolution.get(2));
	}

	public void clickHandler(View view) {
		// getResourceName returns "package:type/entry". Cutting after the last slash keeps the
		// bare entry, for example "button3".
		CurActionName = view.getResources().getResourceName(view.getId());//get ViewName from ID

		CurActionName = CurActionName.substring(CurActionName.lastIndexOf("/") + 1,CurActionName.length());

		// Clicks are ignored while loadLibraryFlag is 1. The click that ends a long press is
		// swallowed by resetting longpressFlag to -1.
		if (loadLibraryFlag != 1) {
			if (longpressFlag == 1) {
				longpressFlag = -1;
			} else {

				String sendParam = null;
				Object tagobj = view.getTag();
				if (tagobj != null) {
					try {
						// A String tag on the view becomes the event value. A tag of any other
						// type fails the cast, which is caught, leaving sendParam null.
						sendParam = (String) tagobj;
					} catch (Exception e) {
					}
				}

				// Each view name maps to one event. Widget commands go to the named receiver with
				// the tag as value. "openapk" carries "package#activity", and "showhide" carries
				// "flag#viewName", both with an empty receiver. Names not listed send nothing.
				if (CurActionName.equals("group10")) {
					sendEvent("canspeadwidget", "canspeadwidgetCanSpead__BtnSwitchSpeedMode", sendParam);
				} else if (CurActionName.equals("button3")) {
					sendEvent("", "showhide", "1#group19");
					sendEvent("", "showhide", "0#group20");//camera group;
					sendEvent("", "showhide", "0#group27");//phone contorl views

				} else if (CurActionName.equals("button33")) {
					sendEvent("", "openapk", "com.android.launcher#com.fentavan.all.app.NavigationActivity");

				} else if (CurActionName.equals("button1")) {
					sendEvent("", "openapk", "com.fentavan.carkithd2cam#com.fentavan.carkithd2cam.home_horizontalActivity");

				} else if (CurActionName.equals("button2")) {
					sendEvent("", "openapk", "com.fentavan.radio#com.fentavan.radio.home_horizontalActivity");

				} else if (CurActionName.equals("button14")) {
					sendEvent("", "openapk", "com.android.launcher#com.fentavan.all.app.MainActivity");
				} else if (CurActionName.equals("button15")) {
					sendEvent("", "openapk", "com.fentavan.android.phone#com.fentavan.android.phone.home_horizontalActivity");
				} else if (CurActionName.equals("button16")) {
					sendEvent("", "openapk", "com.fentavan.android.music.ui#com.fentavan.android.music.ui.home_horizontalActivity");
				} else if (CurActionName.equals("button34")) {
					sendEvent("", "openapk", "com.fentavan.bt.music#com.fentavan.bt.music.home_horizontalActivity");
				} else if (CurActionName.equals("button9")) {
					sendEvent("", "openapk", "com.fentavan.android.video.ui#com.fentavan.android.video.ui.home_horizontalActivity");
				} else if (CurActionName.equals("group4")) {//usb
					sendEvent("", "openapk", "com.fentavan.android.music.ui#com.fentavan.android.music.ui.home_horizontalActivity");
				} else if (CurActionName.equals("image6")) {//open music
					sendEvent("musicwidget", "musicwidgetMusicWidget_Common__OpenNwdMusic", sendParam);
				} else if (CurActionName.equals("button11")) {//PlayPause usb music
					sendEvent("musicwidget", "musicwidgetMusicWidget_Common__PlayPause", sendParam);
				} else if (CurActionName.equals("button12")) {//PlayPause usb music
					sendEvent("musicwidget", "musicwidgetMusicWidget_Common__PlayPause", sendParam);
				} else if (CurActionName.equals("button32")) {//PlayNext usb music
					sendEvent("musicwidget", "musicwidgetMusicWidget_Common__PlayNext", sendParam);
				} else if (CurActionName.equals("button13")) {//PlayPre usb music
					sendEvent("musicwidget", "musicwidgetMusicWidget_Common__PlayPre", sendParam);
				} else if (CurActionName.equals("button5")) {//previous
					sendEvent("radiowidget", "radiowidgetRadioWidget_Common__Pre", sendParam);
				} else if (CurActionName.equals("button6")) {//AMS
					sendEvent("radiowidget", "radiowidgetRadioWidget_Common__AMS", sendParam);
				} else if (CurActionName.equals("button8")) {//Next
					sendEvent("radiowidget", "radiowidgetRadioWidget_Common__Next", sendParam);
				} else if (CurActionName.equals("group8")) {//open bt music app
					sendEvent("", "openapk", "com.fentavan.bt.music#com.fentavan.bt.music.home_horizontalActivity");
				} else if (CurActionName.equals("button18")) {//previous bt music
					sendEvent("btmusicwidget", "btmusicwidgetBtMusicWidget__Prev", sendParam);
				} else if (CurActionName.equals("button4")) {//PlayPause bt music
					sendEvent("btmusicwidget", "btmusicwidgetBtMusicWidget__PlayPause", sendParam);
				} else if (CurActionName.equals("button35")) {//PlayPause bt music
					sendEvent("btmusicwidget", "btmusicwidgetBtMusicWidget__PlayPause", sendParam);
				} else if (CurActionName.equals("button36")) {//Next bt music file
					sendEvent("btmusicwidget", "btmusicwidgetBtMusicWidget__Next", sendParam);
				} else if (CurActionName.equals("group27")) {//open phone app
					sendEvent("", "openapk", "com.fentavan.android.phone#com.fentavan.android.phone.home_horizontalActivity");
				} else if (CurActionName.equals("button40")) {//phone disconnect
					sendEvent("phonewidget", "phonewidgetPhoneWidget_Common__DisConnect", sendParam);
				} else if (CurActionName.equals("button41")) {//phone quickconnect
					sendEvent("phonewidget", "phonewidgetPhoneWidget_Common__QuickConnectButton1", sendParam);
				} else if (CurActionName.equals("image20")) {//open camera app
					sendEvent("", "openapk", "com.fentavan.carkithd2cam#com.fentavan.carkithd2cam.home_horizontalActivity");
				} else if (CurActionName.equals("button7")) {
					sendEvent("remotecamerawidget", "remotecamerawidgetRemoteCamWidget__OpenClosePreview", sendParam);
				} else if (CurActionName.equals("button19")) {
					sendEvent("remotecamerawidget", "remotecamerawidgetRemoteCamWidget__OpenClosePreview", sendParam);
				} else if (CurActionName.equals("button20")) {
					sendEvent("remotecamerawidget", "remotecamerawidgetRemoteCamWidget__TakePicture", sendParam);
				} else if (CurActionName.equals("button21")) {
					sendEvent("remotecamerawidget", "remotecamerawidgetRemoteCamWidget__SwitchCamera", sendParam);
				} else if (CurActionName.equals("button17")) {
					sendEvent("smallwindowswidget", "smallwindowswidgetSmallWindowsWidget_BtnSelect__ShowHideApplicationListWindow", sendParam);
				}
			}
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result is forwarded only while a logic exists. Before onCreate or after onDestroy it
		// is dropped.
		if(mLogic!=null){
			mLogic.onActivityResult(requestCode,resultCode,data);
		}
	}

	//---------------------------------------------------
	//hard key manage begin
	//---------------------------------------------------
	private boolean isSupportRepeatPress(String ctrlName)
	{
		// Decides, per view name, whether holding that view repeats its click. The ACTION_DOWN
		// branch of the touch listener creates the repeat timer only when this returns true.
		return false;
	}

	public boolean dispatchKeyEvent(KeyEvent event){
		int keycode = event.getKeyCode();
		// Reports true for the five D-pad key codes and false for every other code. The event
		// itself is not forwarded from here.
		return (keycode == KeyEvent.KEYCODE_DPAD_UP || keycode == KeyEvent.KEYCODE_DPAD_DOWN
				||keycode == KeyEvent.KEYCODE_DPAD_LEFT || keycode == KeyEvent.KEYCODE_DPAD_RIGHT
				|| keycode == KeyEvent.KEYCODE_DPAD_CENTER);
	}
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isProcess = true;
		// Every key becomes a "key press" event with the key code as a decimal string; for
		// example, KEYCODE_BACK gives "4". The key counts as handled only when sendEvent returns
		// true, never when the event is null, input is blocked or no logic exists.
		if ((event == null) || (loadLibraryFlag == 1)) {
			isProcess = false;
		} else {
			if(!sendEvent("","key press",String.valueOf(keyCode))) {
				isProcess = false;
			}
		}
		return isProcess;
	}

	public boolean onTouchEvent(MotionEvent motionevent) {
		boolean isProcess = false;
		if ((motionevent == null) || (loadLibraryFlag == 1))
			isProcess = false;
		else {
			// Clearing the current name means the next touch on a registered view resolves its
			// name again instead of reusing the one from an earlier gesture.
			CurActionName = "";
			isProcess = m_gestureDetector.onTouchEvent(motionevent);
		}
		return isProcess;
	}

	//---------------------------------------------------
	//hard key manage end
	//---------------------------------------------------

	//--------------------------------------------
	//gesture manage start
	//--------------------------------------------
	@Override
	public boolean onFling(MotionEvent arg0, MotionEvent arg1, float arg2, float arg3) {
		return false;
	}
	@Override
	public void onLongPress(MotionEvent arg0) {
		Log.i(TAG,"longPress viewName="+CurActionName);
		// The flag makes clickHandler ignore the click that the same press produces when it ends.
		longpressFlag = 1;
	}
	@Override
	public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2, float arg3) {
		return false;
	}
	@Override
	public void onShowPress(MotionEvent arg0) {
	}
	@Override
	public boolean onSingleTapUp(MotionEvent arg0) {
		return false;
	}
	@Override
	public boolean onDown(MotionEvent arg0) {
		// Each new press clears a long-press flag left over from an earlier gesture whose click
		// never arrived.
		longpressFlag = -1;
		return false;
	}
	//--------------------------------------------
	//gesture manage end
	//--------------------------------------------

	/*Update View*/
	@Override
	public void setViewObjectContent(String cvName, Object... updateData) {
		// Lookup mode 1 inflates the view's stub on first use. An ImageView takes updateData[0] as
		// a Bitmap, and a custom control receives the whole array.
		CtrlAttribute ctrlItem = getViewCtrl(cvName,mContext, vsname, vsid, vstype, onTouchListener,1);
		if ((ctrlItem == null) || (ctrlItem.mCtrlView == null))
			return;
		if (ctrlItem.mCtrlType.equals("ImageView")) {
			if(updateData!=null) {
				((ImageView) ctrlItem.mCtrlView).setImageBitmap((Bitmap)updateData[0]);
			}
		} else if (ctrlItem.mCtrlView instanceof ICustomControl) {
			((ICustomControl) ctrlItem.mCtrlView).setViewObjectContent(updateData);
		}
	}

	@Override
	public void setViewContent(String cvName, String[] updateData) {
		CtrlAttribute ctrlItem = getViewCtrl(cvName,mContext, vsname, vsid, vstype, onTouchListener,1);
		if ((ctrlItem == null) || (ctrlItem.mCtrlView == null))
			return;
		if (ctrlItem.mCtrlType.equals("ImageView")) {
			// For an ImageView, only the first string is used, and GlobalManage.refreshImage loads
			// it into the view.
			GlobalManage.refreshImage(mContext, updateData[0], (ImageView)ctrlItem.mCtrlView);
		} else if (ctrlItem.mCtrlType.equals("TextView")){
			if(updateData.length == 1){
				((TextView) ctrlItem.mCtrlView).setText(updateData[0]);
			}
			else if(updateData.length >1) {
				// For a TextView with more than one value, an odd count means the first element is
				// the text and the rest are key/value pairs, while an even count means all pairs.
				// For example, {"Hi","color","#FF0000"} sets text "Hi" and then red text;
				// {"setenabled","false"} only disables.
				int start = 0;
				if (updateData.length % 2 == 0)
					start = 0;
				else
					start = 1;
				if (start == 1)
					((TextView) ctrlItem.mCtrlView).setText(updateData[0]);
				// The loop steps by two, matches keys by prefix and skips keys it does not know.
				for (int i = start; i < updateData.length; i = i+2) {
					if (updateData[i].startsWith("color")) {
						((TextView) ctrlItem.mCtrlView).setTextColor(Color.parseColor(updateData[i+1]));
					} else if (updateData[i].startsWith("setselected")) {
						ctrlItem.mCtrlView.setSelected((Boolean.valueOf(updateData[i+1])).booleanValue());
					} else if (updateData[i].startsWith("setenabled")) {
						ctrlItem.mCtrlView.setEnabled((Boolean.valueOf(updateData[i+1])).booleanValue());
					}
				}
			}
		} else if(ctrlItem.mCtrlType.equals("CheckBox")){
			// A CheckBox changes only for exactly "true" or "false". Any other first value leaves
			// it unchanged.
			if("false".equals(updateData[0])){
				((CheckBox)ctrlItem.mCtrlView).setChecked(false);
			}else if("true".equals(updateData[0])){
				((CheckBox)ctrlItem.mCtrlView).setChecked(true);
			}
		} else if (ctrlItem.mCtrlView instanceof ICustomControl) {
			((ICustomControl) ctrlItem.mCtrlView).setViewContent(updateData);
		}
	}

	@Override
	public void setViewDisplay(String cvName, String updateData) {
		if (!cvName.equals("")) {
			CtrlAttribute ctrlItem;
			// Hiding uses lookup mode 0, so hiding a view whose stub was never inflated does
			// nothing instead of inflating the group just to hide it. Showing uses mode 1 and may
			// inflate.
			if (updateData.equals("0"))
				ctrlItem = getViewCtrl(cvName,mContext, vsname, vsid, vstype, onTouchListener,0);
			else
				ctrlItem = getViewCtrl(cvName,mContext, vsname, vsid, vstype, onTouchListener,1);
			if ((ctrlItem == null) || (ctrlItem.mCtrlView == null))
				return;
			// Visibility changes here only when there is no driver or checkActionAnimator returns
			// 0. "0" sets GONE, "1" sets VISIBLE, and any other value toggles.
			if(mAnimationDriver == null || mAnimationDriver.checkActionAnimator(cvName, ctrlItem.mCtrlView, updateData)==0) {
				if (updateData.equals("0"))
					ctrlItem.mCtrlView.setVisibility(View.GONE);
				else if (updateData.equals("1"))
					ctrlItem.mCtrlView.setVisibility(View.VISIBLE);
				else {
					// Toggling treats INVISIBLE the same as GONE, so an INVISIBLE view becomes
					// VISIBLE.
					ctrlItem.mCtrlView.setVisibility((ctrlItem.mCtrlView.getVisibility() == View.VISIBLE)? View.GONE : View.VISIBLE);
				}
			}
		}
	}

	@Override
	public void setViewEnabled(String cvName, String updateData) {
		CtrlAttribute ctrlItem = getViewCtrl(cvName,mContext, vsname, vsid, vstype, onTouchListener,1);
		if ((ctrlItem == null) || (ctrlItem.mCtrlView == null))
			return;
		// Only "0" disables. Any other string, including an empty one, enables the view.
		if (updateData.equals("0"))
			ctrlItem.mCtrlView.setEnabled(false);
		else
			ctrlItem.mCtrlView.setEnabled(true);
	}

	@Override
	public void setViewSelected(String cvName, String updateData) {
		CtrlAttribute ctrlItem = getViewCtrl(cvName,mContext, vsname, vsid, vstype, onTouchListener,1);
		if ((ctrlItem == null) || (ctrlItem.mCtrlView == null))
			return;
		// As with enabling, only "0" clears selection, and every other value selects.
		if (updateData.equals("0"))
			ctrlItem.mCtrlView.setSelected(false);
		else
			ctrlItem.mCtrlView.setSelected(true);
	}

	@Override
	public void setViewColor(String cvName, String updateData) {
		CtrlAttribute ctrlItem = getViewCtrl(cvName,mContext, vsname, vsid, vstype, onTouchListener,1);
		if ((ctrlItem == null) || (ctrlItem.mCtrlView == null))
			return;
		if (ctrlItem.mCtrlType.equals("ImageView")) {
			try{
				// The original drawable is cached on the first call. Each later color is applied
				// to that original, not to the previously tinted result, so repeated calls do not
				// stack tints.
				if(ctrlItem.mDrawable == null){
					ctrlItem.mDrawable = ((ImageView)ctrlItem.mCtrlView).getDrawable();
				}
				BitmapDrawable newDrawable = new BitmapDrawable(mContext.getResources(),
						GlobalManage.getColoredBitmap(ctrlItem.mDrawable, GlobalManage.OxStringtoInt(updateData), 1.0f));
				((ImageView)ctrlItem.mCtrlView).setImageDrawable(newDrawable);
			}catch (Exception ex){
				ex.printStackTrace();
			}
		} else if(ctrlItem.mCtrlType.equals("Button") ||
				ctrlItem.mCtrlType.equals("com.obtevo.button.ZoomButton")){
			try{
				if(ctrlItem.mDrawable == null){
					ctrlItem.mDrawable = ((Button)ctrlItem.mCtrlView).getBackground();
				}
				// The background must be a StateListDrawable. Each state's drawable is recolored
				// and added back under the same state set, so the pressed and selected looks keep
				// their own images. Any other background type throws ClassCastException, which is
				// caught and printed.
				StateListDrawable mStateListDrawable = (StateListDrawable) ctrlItem.mDrawable;
				StateListDrawable mNewStateListDrawable = new StateListDrawable();
				for (int j = 0; j < mStateListDrawable.getStateCount(); j++) {
					Drawable oldStateDrawable = mStateListDrawable.getStateDrawable(j);
					BitmapDrawable newStateDrawable = new BitmapDrawable(mContext.getResources(),
							GlobalManage.getColoredBitmap(oldStateDrawable, GlobalManage.OxStringtoInt(updateData), 1.0f));
					mNewStateListDrawable.addState(mStateListDrawable.getStateSet(j), newStateDrawable);
				}
				((Button)ctrlItem.mCtrlView).setBackground(mNewStateListDrawable);
			} catch (Exception ex){
				ex.printStackTrace();
			}
		} else if (ctrlItem.mCtrlType.equals("TextView")) {
			try{
				((TextView)ctrlItem.mCtrlView).setTextColor(GlobalManage.OxStringtoInt(updateData));
			}catch (Exception ex){
				ex.printStackTrace();
			}
		} else if (ctrlItem.mCtrlView instanceof ICustomControl) {
			// Custom controls receive the color as a two-element array {"set_color", value}
			// through setViewContent.
			String[] attrs = new String[2];
			attrs[0] = "set_color";
			attrs[1] = updateData;
			((ICustomControl) ctrlItem.mCtrlView).setViewContent(attrs);
		}
	}

	@Override
	public void setSplitScreenView(String cvName, String updateData) {
	}

	@Override
	public void setViewFocused(String cvName, String updateData) {
		CtrlAttribute ctrlItem = getViewCtrl(cvName,mContext, vsname, vsid, vstype, onTouchListener,1);
		if ((ctrlItem == null) || (ctrlItem.mCtrlView == null))
			return;
		if (updateData.equals("0"))
			ctrlItem.mCtrlView.clearFocus();
		else {
			// The view is made focusable first, because requestFocus does nothing for a view that
			// cannot take focus.
			ctrlItem.mCtrlView.setFocusable(true);
			ctrlItem.mCtrlView.requestFocus();
		}
	}

	@Override
	public void setViewPos(String cvName, Rect updateData) {
		CtrlAttribute ctrlItem = getViewCtrl(cvName,mContext, vsname, vsid, vstype, onTouchListener,1);
		if ((ctrlItem == null) || (ctrlItem.mCtrlView == null))
			return;
		// The view must sit in a RelativeLayout. GlobalManage.fillLayout converts the Rect into
		// those layout params.
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)ctrlItem.mCtrlView.getLayoutParams();
		lp = GlobalManage.fillLayout(mContext,lp,updateData);
		ctrlItem.mCtrlView.setLayoutParams(lp);
	}

	@Override
	public String getViewContent(String cvName,String updateData) {
		// Returns null for a missing view or a type with no readable content. A CheckBox gives
		// "true" or "false", and a custom control answers for the key passed in updateData.
		String returnString = null;
		CtrlAttribute ctrlItem = getViewCtrl(cvName,mContext, vsname, vsid, vstype, onTouchListener,1);
		if ((ctrlItem != null) && (ctrlItem.mCtrlView != null)){
			if (ctrlItem.mCtrlType.equals("TextView")) {
				returnString = ((TextView)ctrlItem.mCtrlView).getText().toString();
			} else if(ctrlItem.mCtrlType.equals("CheckBox")){
				returnString = (((CheckBox)ctrlItem.mCtrlView).isChecked() == true) ? "true":"false";
			} else if (ctrlItem.mCtrlView instanceof ICustomControl) {
				returnString = ((ICustomControl) ctrlItem.mCtrlView).getViewContent(updateData,null);
			}
		}
		return returnString;
	}

	@Override
	public String getViewDisplay(String cvName) {
		String displayString = "0";
		// The display, enabled, selected and focused getters look up in mode 0, so they never
		// inflate a stub. A view not yet registered reports "0".
		CtrlAttribute ctrlItem = getViewCtrl(cvName,mContext, vsname, vsid, vstype, onTouchListener,0);
		if ((ctrlItem != null) && (ctrlItem.mCtrlView != null))
			displayString = ((ctrlItem.mCtrlView.getVisibility() == View.VISIBLE)) ? "1":"0";
		return displayString;
	}

	@Override
	public String getViewEnabled(String cvName) {
		String enabledString = "0";
		CtrlAttribute ctrlItem = getViewCtrl(cvName,mContext, vsname, vsid, vstype, onTouchListener,0);
		if ((ctrlItem != null) && (ctrlItem.mCtrlView != null))
			enabledString = (ctrlItem.mCtrlView.isEnabled() == true) ? "1":"0";
		return enabledString;
	}

	@Override
	public String getViewSelected(String cvName) {
		String selectedString = "0";
		CtrlAttribute ctrlItem = getViewCtrl(cvName,mContext, vsname, vsid, vstype, onTouchListener,0);
		if ((ctrlItem != null) && (ctrlItem.mCtrlView != null))
			selectedString = (ctrlItem.mCtrlView.isSelected() == true) ? "1":"0";
		return selectedString;
	}

	@Override
	public String getViewFocused(String cvName) {
		String selectedString = "0";
		CtrlAttribute ctrlItem = getViewCtrl(cvName,mContext, vsname, vsid, vstype, onTouchListener,0);
		if ((ctrlItem != null) && (ctrlItem.mCtrlView != null))
			selectedString = (ctrlItem.mCtrlView.isFocused() == true) ? "1":"0";
		return selectedString;
	}

	@Override
	public Rect getViewPos(String cvName) {
		Rect returnRect = new Rect(0,0,0,0);
		// Unlike the other getters, this one uses mode 1 and may inflate a stub. A missing view
		// yields an all-zero Rect.
		CtrlAttribute ctrlItem = getViewCtrl(cvName,mContext, vsname, vsid, vstype, onTouchListener,1);
		if ((ctrlItem != null) && (ctrlItem.mCtrlView != null))
			returnRect = GlobalManage.getViewLayout(mContext,((RelativeLayout.LayoutParams)ctrlItem.mCtrlView.getLayoutParams()));
		return returnRect;
	}

	@Override
	public void systemReturn() {

	}

	@Override
	public View getViewByName(String cvName) {
		View returnView = null;
		// Mode 1 may inflate the view's group. The result is null when the name is unknown or the
		// view failed to register.
		CtrlAttribute ctrlItem = getViewCtrl(cvName,mContext, vsname, vsid, vstype, onTouchListener,1);
		if (ctrlItem != null) {
			returnView = ctrlItem.mCtrlView;
		}
		return returnView;
	}

	@Override
	public void setCtrlsMapByName(String cvName, View view) {
		if (TextUtils.isEmpty(cvName) || (view == null)) {
			return;
		}
		// Only names already in the map are replaced. The new entry has an empty type, so the
		// type-matched branches of the setters no longer apply to it, and only the ICustomControl
		// check and the type-independent setters reach it.
		if (mCtrlsMap.containsKey(cvName)) {
			mCtrlsMap.put(cvName, new CtrlAttribute(view,"",null));
		}
	}

	@Override
	public int[] getHaveActChildId(int id) {
		// Linear search over actparentid: the first index with a matching id returns that
		// actchildid row, and no match returns null.
		int i = 0;
		int length = actparentid.length;
		int[] returnArray = null;
		while (true) {
			if (i >= length)
				return returnArray;
			if (id == actparentid[i]) {
				returnArray = actchildid[i];
				break;
			}
			i++;
		}
		return returnArray;
	}

	private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			// Touch input is dropped while loadLibraryFlag is 1.
			if ((event == null) || (loadLibraryFlag == 1))
				return false;
			// The name is resolved on every ACTION_DOWN, and on any other action when no name is
			// current.
			if (CurActionName.equals("") || event.getAction() == MotionEvent.ACTION_DOWN) {
				CurActionName = view.getResources().getResourceName(view.getId());//get ViewName from ID
				CurActionName = CurActionName.substring(CurActionName.lastIndexOf("/") + 1,CurActionName.length());
			}
			if (event.getAction() == MotionEvent.ACTION_MOVE) {
				// A move with two or more pointers stores each pointer's integer x and y joined by
				// "&"; for example, pointers at (10,20) and (30,40) give "10&20&30&40". Any other
				// action clears the string.
				if (event.getPointerCount() > 1) {
					StringBuilder points = new StringBuilder();
					for (int i = 0; i < event.getPointerCount(); i++) {
						points.append((int) event.getX(i));
						points.append("&");
						points.append((int) event.getY(i));
						if (i != event.getPointerCount() - 1)
							points.append("&");
					}
					multiMovePoints = points.toString();
				} else {
					multiMovePoints = "";
				}
			} else {
				multiMovePoints = "";
			}
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if (isSupportRepeatPress(CurActionName) && mRepeatPressTimer == null) {
						mRepeatPressTimer = new Timer();
					}
					if (mRepeatPressTimer != null) {
						// Once created, the timer fires its first repeat 800 ms after the press
						// and then one every 100 ms until ACTION_UP or ACTION_CANCEL cancels it.
						mRepeatPressTimer.scheduleAtFixedRate(new RepeatPressTimerTask(), 800, 100);
					}
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					if (mRepeatPressTimer != null) {
						mRepeatPressTimer.cancel();
						mRepeatPressTimer = null;
					}
					break;
				default:
					break;
			}
			// Every touch also feeds the gesture detector, which is how long presses are noticed.
			// Returning false leaves the event to the view's own handling.
			m_gestureDetector.onTouchEvent(event);
			return false;
		}
	};

	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 5551) {//loadLibraryFlag = -1
				loadLibraryFlag = -1;
			} else if (msg.what == 5552) {//loadLibraryFlag = 1
				loadLibraryFlag = 1;
			} else if (msg.what == 5553) {//repeat press: click the pressed view again
				// The repeat click looks up in mode 0, so it reaches only views already
				// registered.
				CtrlAttribute ctrlItem = getViewCtrl((String)msg.obj,mContext, vsname, vsid, vstype, onTouchListener,0);
				if (ctrlItem != null && ctrlItem.mCtrlView !=null) {
					ctrlItem.mCtrlView.performClick();
				}
			} else if (msg.what == 5600) {
				// Each non-empty init-animation name whose view is INVISIBLE (not GONE) is passed
				// to checkActionAnimator with "20000". After that pass, the driver is told the
				// host has been created.
				if (initAnimationName != null) {
					for(int i=0;i<initAnimationName.length;i++) {
						if (initAnimationName[i].length() > 0) {
							CtrlAttribute ctrlItem = getViewCtrl(initAnimationName[i],mContext, vsname, vsid, vstype, onTouchListener,0);
							if (ctrlItem != null) {
								if (ctrlItem.mCtrlView.getVisibility() == View.INVISIBLE) {
									mAnimationDriver.checkActionAnimator(initAnimationName[i], ctrlItem.mCtrlView, "20000");
								}
							}
						}
					}
				}
				if (mAnimationDriver != null) {
					mAnimationDriver.onHostCreated(mContext);
				}
			} else if (msg.what == 5601) {
				// The delayed re-show takes effect only while started or resumed. A message that
				// arrives in any other stage is ignored.
				if (mActivityState == 1 || mActivityState == 2) {
					resumeAutoAnimation();
				}
			}
		}
	};

	private ICustomControl.OnCustomControlListener mOnCustomControlListener = new ICustomControl.OnCustomControlListener() {
		// Custom controls report through this listener instead of the touch listener. The view's
		// bare resource name picks the branch, and events are dropped while loadLibraryFlag is 1.
		public void sendListenerEvent(View view,String eventKey, String... eventValues) {
			String resName = view.getResources().getResourceName(view.getId());
			String subResName =  resName.substring(resName.lastIndexOf("/") + 1,resName.length());
			if (loadLibraryFlag != 1) {
				String tag = null;
				Object tagobj = view.getTag();
				if (tagobj != null) {
					try {
						tag = (String)tagobj;
					}catch (Exception ex){
					}
				}
				if ("DigitalImage32".equals(subResName)) {
					String sendClass = "canspeadwidget";
					if ("customctrl_actionkey".equals(eventKey))
						eventKey = null;
					// In each branch, "customctrl_actionkey" becomes a null key. A leading
					// "customctrl_attrkey" value is replaced by that control's attribute name and
					// sent to the branch's receiver. Otherwise the event goes with no receiver,
					// and a non-empty tag replaces the values. The replacement writes into the
					// caller's varargs array.
					if (eventValues != null && "customctrl_attrkey".equals(eventValues[0])) {
						eventValues[0] = "canspeadwidgetCanSpead__SpeedAnimeAutoShowHideImage";
						sendEvent(sendClass, eventKey, eventValues);
					} else {
						if (TextUtils.isEmpty(tag))
							sendEvent(null, eventKey, eventValues);
						else
							sendEvent(null, eventKey, tag);
					}
				} else if ("check1".equals(subResName)) {
					String sendClass = "canspeadwidget";
					if ("customctrl_actionkey".equals(eventKey))
						eventKey = null;
					if (eventValues != null && "customctrl_attrkey".equals(eventValues[0])) {
						eventValues[0] = "canspeadwidgetCanSpead__ChkILLState";
						sendEvent(sendClass, eventKey, eventValues);
					} else {
						if (TextUtils.isEmpty(tag))
							sendEvent(null, eventKey, eventValues);
						else
							sendEvent(null, eventKey, tag);
					}
				} else if ("DigitalImage25".equals(subResName)) {
					String sendClass = "canspeadwidget";
					if ("customctrl_actionkey".equals(eventKey))
						eventKey = null;
					if (eventValues != null && "customctrl_attrkey".equals(eventValues[0])) {
						eventValues[0] = "canspeadwidgetCanSpead__SpeedAnimeAutoShowHideImage";
						sendEvent(sendClass, eventKey, eventValues);
					} else {
						if (TextUtils.isEmpty(tag))
							sendEvent(null, eventKey, eventValues);
						else
							sendEvent(null, eventKey, tag);
					}
				} else if ("slider1".equals(subResName)) {
					String sendClass = "musicwidget";
					if ("customctrl_actionkey".equals(eventKey))
						eventKey = null;
					if (eventValues != null && "customctrl_attrkey".equals(eventValues[0])) {
						eventValues[0] = "musicwidgetMusicWidget_Common__ProgressBar";
						sendEvent(sendClass, eventKey, eventValues);
					} else {
						if (TextUtils.isEmpty(tag))
							sendEvent(null, eventKey, eventValues);
						else
							sendEvent(null, eventKey, tag);
					}
				}else if ("DigitalImage13".equals(subResName)) {
					String sendClass = "radiowidget";
					if ("customctrl_actionkey".equals(eventKey))
						eventKey = null;
					if (eventValues != null && "customctrl_attrkey".equals(eventValues[0])) {
						eventValues[0] = "radiowidgetRadioWidget_Common__CurrentFreq";
						sendEvent(sendClass, eventKey, eventValues);
					} else {
						if (TextUtils.isEmpty(tag))
							sendEvent(null, eventKey, eventValues);
						else
							sendEvent(null, eventKey, tag);
					}
				} else if ("Textureview1".equals(subResName)) {
					String sendClass = "remotecamerawidget";
					if ("customctrl_actionkey".equals(eventKey))
						eventKey = null;
					if (eventValues != null && "customctrl_attrkey".equals(eventValues[0])) {
						eventValues[0] = "remotecamerawidgetRemoteCamWidget__PreviewSurfaceFront";
						sendEvent(sendClass, eventKey, eventValues);
					} else {
						if (TextUtils.isEmpty(tag))
							sendEvent(null, eventKey, eventValues);
						else
							sendEvent(null, eventKey, tag);
					}
				} else if ("Textureview2".equals(subResName)) {
					String sendClass = "remotecamerawidget";
					if ("customctrl_actionkey".equals(eventKey))
						eventKey = null;
					if (eventValues != null && "customctrl_attrkey".equals(eventValues[0])) {
						eventValues[0] = "remotecamerawidgetRemoteCamWidget__PreviewSurfaceRear";
						sendEvent(sendClass, eventKey, eventValues);
					} else {
						if (TextUtils.isEmpty(tag))
							sendEvent(null, eventKey, eventValues);
						else
							sendEvent(null, eventKey, tag);
					}
				} else if ("DigitalImage70".equals(subResName)) {
					String sendClass = "remotecamerawidget";
					if ("customctrl_actionkey".equals(eventKey))
						eventKey = null;
					if (eventValues != null && "customctrl_attrkey".equals(eventValues[0])) {
						eventValues[0] = "remotecamerawidgetRemoteCamWidget__RecordingIconFront";
						sendEvent(sendClass, eventKey, eventValues);
					} else {
						if (TextUtils.isEmpty(tag))
							sendEvent(null, eventKey, eventValues);
						else
							sendEvent(null, eventKey, tag);
					}
				} else if ("DigitalImage73".equals(subResName)) {
					String sendClass = "remotecamerawidget";
					if ("customctrl_actionkey".equals(eventKey))
						eventKey = null;
					if (eventValues != null && "customctrl_attrkey".equals(eventValues[0])) {
						eventValues[0] = "remotecamerawidgetRemoteCamWidget__RecordingIconRear";
						sendEvent(sendClass, eventKey, eventValues);
					} else {
						if (TextUtils.isEmpty(tag))
							sendEvent(null, eventKey, eventValues);
						else
							sendEvent(null, eventKey, tag);
					}
				} else if ("smallwindow1".equals(subResName)) {
					String sendClass = "nwdlauncher2";
					if ("customctrl_actionkey".equals(eventKey))
						eventKey = null;
					if (eventValues != null && "customctrl_attrkey".equals(eventValues[0])) {
						eventValues[0] = "nwdlauncher2LaunchCommon__SmallWindowApp";
						sendEvent(sendClass, eventKey, eventValues);
					} else {
						if (TextUtils.isEmpty(tag))
							sendEvent(null, eventKey, eventValues);
						else
							sendEvent(null, eventKey, tag);
					}
				} else if ("list1".equals(subResName)) {
					String sendClass = null;
					if ("customctrl_actionkey".equals(eventKey)) {
						// list1 differs: its action key is replaced by a fixed application key
						// with a set receiver, and that receiver is kept in the fallback send
						// below.
						eventKey = "smallwindowswidgetSmallWindowsWidget_BtnSelect__Application";
						sendClass = "smallwindowswidget";
					}
					if (eventValues != null && "customctrl_attrkey".equals(eventValues[0])) {
						eventValues[0] = "smallwindowswidgetSmallWindowsWidget_SmallWindow__List";
						sendEvent("smallwindowswidget", eventKey, eventValues);
					} else {
						if (TextUtils.isEmpty(tag))
							sendEvent(sendClass, eventKey, eventValues);
						else
							sendEvent(sendClass, eventKey, tag);
					}
				} else if ("check3".equals(subResName)) {
					String sendClass = "smallwindowswidget";
					if ("customctrl_actionkey".equals(eventKey))
						eventKey = null;
					if (eventValues != null && "customctrl_attrkey".equals(eventValues[0])) {
						eventValues[0] = "smallwindowswidgetSmallWindowsWidget_SmallWindow__SelectIidentifier";
						sendEvent(sendClass, eventKey, eventValues);
					} else {
						if (TextUtils.isEmpty(tag))
							sendEvent(null, eventKey, eventValues);
						else
							sendEvent(null, eventKey, tag);
					}
				}
			}
		}
	};

	public void notifyInterfaceContent(String receiverType,String... eventValues) {
		// Wraps sendEvent with the fixed key "notifyInterface" for the given receiver.
		sendEvent(receiverType,"notifyInterface",eventValues);
	}

	/**
	* 开发者可用
	* @param eventKey 自定义事件
	* @param eventValues 自定义事件值
	*/
	public boolean sendEvent(String receiverType, String eventKey, String... eventValues){
		if(mLogic != null){
			// Returns the logic's own answer. Without a logic, the result is false.
			return mLogic.sendEvent(receiverType,eventKey,eventValues);
		}
		return false;
	}

	public void onAnimationFinish(String resName) {
		if (resName != null) {
			Log.i(TAG, "onAnimationFinish CurActionName=" + resName);
		}
	}

	@Override
	public void setViewAnimation(String cvName, String updateData) {
		// Mode 1 inflates the view's group when needed. Without a driver or a registered view,
		// nothing runs.
		if (!cvName.equals("")) {
			CtrlAttribute ctrlItem = getViewCtrl(cvName,mContext, vsname, vsid, vstype, onTouchListener,1);
			Log.i(TAG, "setViewAnimation " + cvName +" " + updateData + " " + ctrlItem);
			if ((ctrlItem != null) && (ctrlItem.mCtrlView != null) && (mAnimationDriver != null))
				mAnimationDriver.excuteAnimation(cvName, ctrlItem.mCtrlView, updateData);
		}
	}

	@Override
	public void setGroupCursor(String updateData) {
	}

	/**
	 * 开发者可用
	 * @param containerName 容器view名称
	 * @param eventName 事件名称
	 * @param eventValue 事件值
	 */
	public void notifyContainerContent(String containerName,String eventName, Object... eventValue){
		// Forwarded only while a logic exists.
		if(mLogic != null){
			mLogic.notifyContainerContent(containerName,eventName,eventValue);
		}
	}

	/**
	 * 界面是否可正常工作
	 * @return
	 */
	public boolean isLoadedLogic() {
		boolean flag = true;
		// The page counts as working unless loadLibraryFlag is exactly 1.
		if (loadLibraryFlag == 1) {
			flag = false;
		}
		return flag;
	}

	//views shown or hidden by checkShowRotatableScreenViews depending on the screen size
	private String[][] mRotatableScreenVsName = new String[][]{
			new String[]{ },
			new String[]{  },
			new String[]{  }
	};


	private CtrlAttribute getViewCtrl(String cvName,Context mContext, String[][] mVsname, int[][] mVsid, String[][] mVstype, View.OnTouchListener onTouchListener,int which){
		// Mode 0 reads the map only. In mode 1, a name missing from the map is searched for in
		// rows 1 and up, that row's group is registered, and the lookup is repeated. For example,
		// "text30" is found in row 3, its stub is inflated, and group26, button41, text30, text31
		// and text32 are all registered. Row 0 names are never searched.
		if(cvName.equals("")){
			return null;
		}
		CtrlAttribute ctrlItem = mCtrlsMap.get(cvName);
		if(ctrlItem==null&&which==1){
			int layoutlen = -1;
			for(int i=1;i<mVsname.length;i++){
				for(int j=0;j<mVsname[i].length;j++){
					if(mVsname[i][j].equals(cvName)){
						layoutlen=i;
						//found: move both indices to their ends to leave the loops
						i=mVsname.length-1;
						j=mVsname[i].length-1;
					}
				}
			}
			if(layoutlen!=-1){
				// An existing stub is inflated and its whole row registered. When no stub with
				// that id is found, as after an earlier inflate, the row is registered again only
				// if its root view, column 1, exists.
				ViewStub layout1 = (ViewStub)((Activity) mContext).findViewById(mVsid[layoutlen][0]);
				if(layout1!=null){
					layout1.inflate();
					addCtrlsMap(mContext, mVsname[layoutlen], mVsid[layoutlen],mVstype[layoutlen], onTouchListener,1);
				}
				else{
					View resView = (View)((Activity) mContext).findViewById(mVsid[layoutlen][1]);
					if(resView!=null){
						Log.i(TAG,"getViewCtrl layoutname="+mVsname[layoutlen][1]);
						addCtrlsMap(mContext, mVsname[layoutlen], mVsid[layoutlen],mVstype[layoutlen], onTouchListener,1);
					}
				}
				ctrlItem = mCtrlsMap.get(cvName);
			}
		}
		return ctrlItem;
	}

	private void addCtrlsMap(Context mContext,String[] mVsname,int[] mVsid,String[] mVstype, View.OnTouchListener onTouchListener,int which){
		// Registers each column from 1 onward whose view exists in the Activity. which only
		// controls a log line. An exception ends the loop, so views after the failing one in that
		// row are left unregistered.
		try {
			for (int i = 1; i < mVsname.length; i++) {
				View outView = (View) ((Activity) mContext).findViewById(mVsid[i]);
				if (outView != null) {
					// Views rejected by the build check are set GONE and left out of the map, so
					// every setter and getter then treats them as absent.
					if (mismatchingCustomerProVer(mVsname[i])) {
						outView.setVisibility(View.GONE);
					} else {
						if (i == 1 && which == 1) {
							Log.i(TAG, "vsnamevsname =" + mVsname[i]);
						}
						// In fit mode 1, each view is laid out by GlobalManage as it is
						// registered. This covers stub views that uiDisappear(1) could not reach
						// earlier.
						if (GlobalManage.getFitMode() == 1) {
							GlobalManage.changeCtrlsLayout(mContext, CurPageName, mVsname[i], outView);
						}
						if (mVstype[i].equals("ImageView")) {
							mCtrlsMap.put(mVsname[i], new CtrlAttribute(outView, mVstype[i], null));
						} else if (mVstype[i].equals("TextView")) {
							mCtrlsMap.put(mVsname[i], new CtrlAttribute(outView, mVstype[i], null));
						} else {
							mCtrlsMap.put(mVsname[i], new CtrlAttribute(outView, mVstype[i], null));
						}
						// A view gets either the custom-control listener or the touch listener,
						// never both, so custom controls report only through
						// mOnCustomControlListener.
						if (outView instanceof ICustomControl) {
							((ICustomControl) outView).setOnCustomControlListener(CurPageName,mOnCustomControlListener);
						} else {
							outView.setOnTouchListener(onTouchListener);
						}
					}
				}
			}
		}catch (Exception ex){
			Log.i(TAG, "init error=" + ex.toString());
		}
	}

	/**
	 * Build display prefix, read once and then reused by every call below.
	 */
	private String mCustomerProjectVer = null;

	private boolean mismatchingCustomerProVer(String spClientName) {
		boolean mismatching = true;

		if (mCustomerProjectVer == null) {
			String sysver = Build.DISPLAY ;
			int posVer = sysver.indexOf(".");
			// Keeps the text before the first dot, or the whole string when there is none. For
			// example, "ABC_S1.20" gives "ABC_S1", which shows button3 and hides button33.
			mCustomerProjectVer = posVer >= 0 ? sysver.substring(0, posVer) : sysver;
			Log.i(TAG,"customer project version: " + mCustomerProjectVer);
		}

		if ("button3".equals(spClientName)) {
			mismatching = !mCustomerProjectVer.contains("_S1");
		} else if ("button33".equals(spClientName)) {
			mismatching = !mCustomerProjectVer.contains("_S2");
		} else {
			mismatching = false;
		}

		return mismatching;
	}

	private List<Integer> getAppResolution(int width, int height, int configOrientation) {
		List<Integer> appResolution = new ArrayList<Integer>();
		// If any argument is -1, all three values come from the live configuration. For example,
		// (-1, 600, 2) is fully replaced. The list always holds width, height and orientation, in
		// that order.
		if (width == -1 || height == -1 || configOrientation == -1) {
			Configuration config = ((Activity) mContext).getResources().getConfiguration();
			configOrientation = config.orientation;
			width = config.screenWidthDp;
			height = config.screenHeightDp;
		}
		appResolution.add(width);
		appResolution.add(height);
		appResolution.add(configOrientation);
		return appResolution;
	}

	@Override
	public void viewsAttrChange(String eventKey, String... payload) {
		// Only "update_day_night_mode" with a non-empty payload is handled. The payload goes to
		// every registered custom control, not to plain views or views in stubs that are not
		// inflated.
		if (eventKey != null && eventKey.length()>0 && payload != null && payload.length > 0) {
			if ("update_day_night_mode".equals(eventKey)) {
				for(String viewName :mCtrlsMap.keySet()) {
					CtrlAttribute ctrlItem = (CtrlAttribute)mCtrlsMap.get(viewName);
					if (ctrlItem != null && ctrlItem.mCtrlView != null) {
						if (ctrlItem.mCtrlView instanceof ICustomControl) {
							((ICustomControl) ctrlItem.mCtrlView).setViewObjectContent(payload);
						}
					}
				}
			}
		}
	}

	private void checkShowRotatableScreenViews(int newWidth, int newHeight) {//check rotable widget,show or gone only

		DisplayMetrics disp = new DisplayMetrics();
		((Activity)mContext).getWindowManager().getDefaultDisplay().getRealMetrics(disp);

		// Real display metrics are used. On a panel taller than wide, the new height in dp times
		// density is compared with half the pixel height. For example, at 1080x1920 with density
		// 2.0 and a new height of 480 dp, 960 <= 960 holds, so list 0 is shown and list 1 hidden.
		if(disp.widthPixels < disp.heightPixels) {
			final int screenThumbWidthInDP = (int)(newHeight * disp.density);
			final boolean isRotateScreen = screenThumbWidthInDP <= disp.heightPixels / 2;
			String status = isRotateScreen ? "1" : "0";
			for(String rotatableViewName : mRotatableScreenVsName[0]){
				setViewDisplay(rotatableViewName, status);
			}
			status = isRotateScreen ? "0" : "1";
			for(String rotatableViewName : mRotatableScreenVsName[1]){
				setViewDisplay(rotatableViewName, status);
			}
		} else {
			// On a panel at least as wide as tall, the new width is compared with half the pixel
			// width, and the outcome is mapped the other way: a true result hides list 0 and shows
			// list 1.
			final int screenThumbWidthInDP = (int)(newWidth * disp.density);
			final boolean isRotateScreen = screenThumbWidthInDP <= disp.widthPixels / 2;
			String status = isRotateScreen ? "0" : "1";
			for(String rotatableViewName : mRotatableScreenVsName[0]){
				setViewDisplay(rotatableViewName, status);
			}
			status = isRotateScreen ? "1" : "0";
			for(String rotatableViewName : mRotatableScreenVsName[1]){
				setViewDisplay(rotatableViewName, status);
			}
		}
	}
}
