/*
 * Runs one landscape launcher page. It binds named views from the activity's layout into
 * mCtrlsMap, turns taps, long presses, keys and custom-control callbacks into string events for a
 * BaseLogic, and lets that logic read and change views by name. The parallel tables vsname, vsid
 * and vstype describe the views: row 0 is bound in onCreate, and rows 1 to 4 are ViewStubs
 * inflated the first time one of their views is asked for with flag 1. onCreate must run first,
 * because it sets mContext, the map and the AnimationDriver, and through uiDisappear(0) it creates
 * the logic and gesture detector. A main-thread Handler carries the deferred work: start-up
 * animations, re-showing views after a stop, and repeated clicks.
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class uia_horizontalManager extends BaseLayoutManager implements
		IUpdateView, GestureDetector.OnGestureListener{
	private static final String TAG = "uia_horizontalManager";
	/**
	 * Page key passed to GlobalManage, BaseLogic and AnimationDriver, so all three keep their
	 * per-page state under the same name.
	 */
	private String CurPageName="uia_horizontal";
	/**
	 * Short id name of the view last touched or clicked, such as "button34". The touch listener,
	 * clickHandler, onLongPress and the repeat timer all share it, so it must be set before the
	 * gesture callbacks read it.
	 */
	private String CurActionName="";
	/**
	 * Lifecycle stage set by the methods below: 0 created, 1 started, 2 resumed, 3 paused, 4
	 * stopped, 5 destroyed. Message 5601 reads it to decide whether auto-display may still run.
	 */
	private int mActivityState = 0;
	private Context mContext;
	private GestureDetector m_gestureDetector;
	/**
	 * Set to 1 by onLongPress. It is reset to -1 by onDown at the next gesture or consumed by
	 * clickHandler, which drops the one click that follows a long press.
	 */
	private int longpressFlag=-1;
	/**
	 * While this is 1, clicks, key presses, touches and custom-control events are ignored.
	 * Messages 5551 and 5552 clear and set it, and every uiDisappear call clears it.
	 */
	private int loadLibraryFlag = -1;
	/**
	 * Size in dp last applied to the page, or -1 when unknown. resolutionChange,
	 * onConfigurationChanged and contentChange compare against it to detect real size changes.
	 */
	private int mCurWidth = -1, mCurHeight = -1;
	String[][] closeAnimation = null;
	private AnimationDriver mAnimationDriver = null;
	private BaseLogic mLogic = null;
	
	/**
	 * Holds "x&y" pairs of every pointer in the latest multi-pointer move. Any other event resets
	 * it to empty.
	 */
	private String multiMovePoints="";
	
	/**
	 * Runs RepeatPressTimerTask while a repeat-press view is held down; null when no press is
	 * repeating.
	 */
	private Timer mRepeatPressTimer = null;
		
	/**
	 * One row per layout group, holding the view id names used as mCtrlsMap keys. Element 0 of
	 * each row is empty: row 0 lives in the main layout, and rows 1 to 4 are reached through the
	 * stub id in vsid. Every row and column must line up with vsid and vstype, so a new view must
	 * be added at the same position in all three tables.
	 */
	String vsname[][] = {
		{"","launch1","group2","group4","button3","image2","text1","group5","button4","image4","text2","group9","button6","image5","text3","group10","button7","image6","text4","group11","button8","image8","text7","group12","button9","image10","text9","group13","button10","image11","text11","group14","button11","image12","text12","group15","button14","image13","text13","group16","button15","image14","text14","group18","button16","image15","text15","group20","button17","image16","text16","group6","image29","group7","image23","group17","RoadCarRootView2","RoadCarRootView1","image18","DigitalImage18","image24","group3","text6","text8","group32","group28","slider1","image7","image17","text27","text28","text5","image22","button34","button35","button36","button37","group29","text10","image19","image9","image27","button39","button12","button40","DigitalImage66","image26","image47","DigitalImage51","group51","group21","smallwindow2","button18","group26","group30","button41","button42","button44","group27","DigitalImage21","button1"},
		{"","group1","image1","image3","buttonzoom2"},
		{"","group19","Textureview1","Textureview2","image20","image25","image21","button19","button20","button21","button26","DigitalImage11","DigitalImage15","text23","text29"},
		{"","group22","list1","group23","image28","text17","text18","check2"},
		{"","group8","image45","group24","button2","button13","button5","group25","button22","button24","button23","ShadowMask1"},
	};
	/**
	 * Resource ids parallel to vsname. In rows 1 to 4, element 0 is the ViewStub that getViewCtrl
	 * inflates and element 1 is the group root it checks once the stub is gone. Row 0 starts with
	 * -1 because addCtrlsMap starts at index 1 and never looks it up.
	 */
	int vsid[][]={
		{
			-1,
			R.id.launch1,
			R.id.group2,
			R.id.group4,
			R.id.button3,
			R.id.image2,
			R.id.text1,
			R.id.group5,
			R.id.button4,
			R.id.image4,
			R.id.text2,
			R.id.group9,
			R.id.button6,
			R.id.image5,
			R.id.text3,
			R.id.group10,
			R.id.button7,
			R.id.image6,
			R.id.text4,
			R.id.group11,
			R.id.button8,
			R.id.image8,
			R.id.text7,
			R.id.group12,
			R.id.button9,
			R.id.image10,
			R.id.text9,
			R.id.group13,
			R.id.button10,
			R.id.image11,
			R.id.text11,
			R.id.group14,
			R.id.button11,
			R.id.image12,
			R.id.text12,
			R.id.group15,
			R.id.button14,
			R.id.image13,
			R.id.text13,
			R.id.group16,
			R.id.button15,
			R.id.image14,
			R.id.text14,
			R.id.group18,
			R.id.button16,
			R.id.image15,
			R.id.text15,
			R.id.group20,
			R.id.button17,
			R.id.image16,
			R.id.text16,
			R.id.group6,
			R.id.image29,
			R.id.group7,
			R.id.image23,
			R.id.group17,
			R.id.RoadCarRootView2,
			R.id.RoadCarRootView1,
			R.id.image18,
			R.id.DigitalImage18,
			R.id.image24,
			R.id.group3,
			R.id.text6,
			R.id.text8,
			R.id.group32,
			R.id.group28,
			R.id.slider1,
			R.id.image7,
			R.id.image17,
			R.id.text27,
			R.id.text28,
			R.id.text5,
			R.id.image22,
			R.id.button34,
			R.id.button35,
			R.id.button36,
			R.id.button37,
			R.id.group29,
			R.id.text10,
			R.id.image19,
			R.id.image9,
			R.id.image27,
			R.id.button39,
			R.id.button12,
			R.id.button40,
			R.id.DigitalImage66,
			R.id.image26,
			R.id.image47,
			R.id.DigitalImage51,
			R.id.group51,
			R.id.group21,
			R.id.smallwindow2,
			R.id.button18,
			R.id.group26,
			R.id.group30,
			R.id.button41,
			R.id.button42,
			R.id.button44,
			R.id.group27,
			R.id.DigitalImage21,
			R.id.button1,
		},
		{
			R.id.uia_horizontal_vs_group1,
			R.id.group1,
			R.id.image1,
			R.id.image3,
			R.id.buttonzoom2,
		},
		{
			R.id.uia_horizontal_vs_group19,
			R.id.group19,
			R.id.Textureview1,
			R.id.Textureview2,
			R.id.image20,
			R.id.image25,
			R.id.image21,
			R.id.button19,
			R.id.button20,
			R.id.button21,
			R.id.button26,
			R.id.DigitalImage11,
			R.id.DigitalImage15,
			R.id.text23,
			R.id.text29,
		},
		{
			R.id.uia_horizontal_vs_group22,
			R.id.group22,
			R.id.list1,
			R.id.group23,
			R.id.image28,
			R.id.text17,
			R.id.text18,
			R.id.check2,
		},
		{
			R.id.uia_horizontal_vs_group8,
			R.id.group8,
			R.id.image45,
			R.id.group24,
			R.id.button2,
			R.id.button13,
			R.id.button5,
			R.id.group25,
			R.id.button22,
			R.id.button24,
			R.id.button23,
			R.id.ShadowMask1,
		},
	};
	/**
	 * Type strings parallel to vsname. "ImageView", "TextView", "Button", "CheckBox" and the
	 * zoom-button type select the typed branches of the setters and getters. Views of any other
	 * type are reached only when they implement ICustomControl.
	 */
	String vstype[][]={
		{
			"",
			"launchgroup",
			"group",
			"group",
			"Button",
			"ImageView",
			"TextView",
			"group",
			"Button",
			"ImageView",
			"TextView",
			"group",
			"Button",
			"ImageView",
			"TextView",
			"group",
			"Button",
			"ImageView",
			"TextView",
			"group",
			"Button",
			"ImageView",
			"TextView",
			"group",
			"Button",
			"ImageView",
			"TextView",
			"group",
			"Button",
			"ImageView",
			"TextView",
			"group",
			"Button",
			"ImageView",
			"TextView",
			"group",
			"Button",
			"ImageView",
			"TextView",
			"group",
			"Button",
			"ImageView",
			"TextView",
			"group",
			"Button",
			"ImageView",
			"TextView",
			"group",
			"Button",
			"ImageView",
			"TextView",
			"group",
			"ImageView",
			"group",
			"ImageView",
			"group",
			"com.obtevo.visualizeview.RoadCarRootView",
			"com.obtevo.visualizeview.RoadCarRootView",
			"ImageView",
			"com.obtevo.digitalimageview.DigitalImageView",
			"ImageView",
			"group",
			"TextView",
			"TextView",
			"group",
			"group",
			"com.obtevo.seekbarex.SeekBarEx",
			"ImageView",
			"ImageView",
			"TextView",
			"TextView",
			"TextView",
			"ImageView",
			"Button",
			"Button",
			"Button",
			"Button",
			"group",
			"TextView",
			"ImageView",
			"ImageView",
			"ImageView",
			"Button",
			"Button",
			"Button",
			"com.obtevo.digitalimageview.DigitalImageView",
			"ImageView",
			"ImageView",
			"com.obtevo.digitalimageview.DigitalImageView",
			"group",
			"group",
			"com.obtevo.smallwindow.SmallWindow",
			"Button",
			"group",
			"group",
			"Button",
			"Button",
			"Button",
			"group",
			"com.obtevo.digitalimageview.DigitalImageView",
			"Button",
		},
		{
			"",
			"group",
			"ImageView",
			"ImageView",
			"com.obtevo.button.ZoomButton",
		},
		{
			"",
			"group",
			"com.obtevo.surface.TextureViewEx",
			"com.obtevo.surface.TextureViewEx",
			"ImageView",
			"ImageView",
			"ImageView",
			"Button",
			"Button",
			"Button",
			"Button",
			"com.obtevo.digitalimageview.DigitalImageView",
			"com.obtevo.digitalimageview.DigitalImageView",
			"TextView",
			"TextView",
		},
		{
			"",
			"group",
			"com.obtevo.listviewex.ListViewEx",
			"group",
			"ImageView",
			"TextView",
			"TextView",
			"com.obtevo.checkboxex.CheckBoxEx",
		},
		{
			"",
			"group",
			"ImageView",
			"group",
			"Button",
			"Button",
			"Button",
			"group",
			"Button",
			"Button",
			"Button",
			"com.obtevo.view.ShadowMask",
		},
	};
	/**
	 * Names of views that take part in start-up animation. onStop hides them and
	 * resumeAutoAnimation shows them again. The field is static, so every instance shares it.
	 */
	public static String initAnimationName[] = {"group26"};
	/**
	 * One row per animated view, starting with the view name, the animated property and an
	 * interpolator name, followed by further values. AnimationDriver receives the rows through
	 * setTables in onCreate.
	 */
	String[][] initAnimation = {
				{"group1","alpha","Decelerate","1","1","800","0","50*50","1","0"},
				{"group19","alpha","Decelerate","1","1","800","0","50*50","1","0"},
				{"group26","translationX","Decelerate","1","1","800","-120","50*50","1","0"},
				{"group8","translationY","Decelerate","1","1","700","470","50*50","1","0"},
			};


	/**
	 * Parallel arrays: actchildid[i] holds the child ids for parent id actparentid[i]. Only
	 * getHaveActChildId reads them.
	 */
	private int[] actparentid=new int[0];
	private int[][] actchildid = new int[0][];
	/**
	 * Start-up views that onStop hid while visible, which resumeAutoAnimation must show again.
	 */
	private List<String> initAnimationNameAutoDisplay = new ArrayList<String>();
	
	/**
	 * Created empty in onCreate; it is not filled in this class.
	 */
	public Map<String, String[][]> mAnimationMap;
	/**
	 * Handler() binds to the looper of the thread that builds this manager, so every branch below
	 * runs there, including the timer-posted click.
	 */
	private Handler mHandler = new Handler() {

		public void handleMessage(Message message) {
			// 5551 and 5552 switch the input block in loadLibraryFlag off and on.
			if (message.what == 5551) {
				loadLibraryFlag = -1;
			}
			
			else if (message.what == 5552) {
				loadLibraryFlag = 1;
			}
			else if(message.what==5553){
				// 5553 is posted by the repeat timer. It clicks the named view with flag 0, so a
				// view inside an uninflated stub is never inflated just to repeat a click.
				CtrlAttribute ca = getViewCtrl((String)message.obj, mContext, vsname, vsid, vstype, onTouchListener,0);
				if(ca!=null&&ca.mCtrlView!=null){
					ca.mCtrlView.performClick();
				}
			}
			else if(message.what==5600){
				// 5600 is posted at the end of uiDisappear(0). Each start-up view still INVISIBLE
				// at that point is handed to the driver with "20000" before the driver is told the
				// host is created.
				if(initAnimationName!=null){
					for(int i=0;i<initAnimationName.length;i++){
						if(initAnimationName[i].length()>0){
							CtrlAttribute ca = getViewCtrl(initAnimationName[i], mContext, vsname, vsid, vstype, onTouchListener,0);
							if(ca!=null){
								if(ca.mCtrlView.getVisibility()==View.INVISIBLE){
									mAnimationDriver.checkActionAnimator(initAnimationName[i], ca.mCtrlView, "20000");
								}
							}
						}
					}
				}
				if(mAnimationDriver!=null){
					mAnimationDriver.onHostCreated(mContext);
				}
			}else if(message.what==5601){
				// 5601 is the delayed auto-display from onStart. It only acts if the page is still
				// started or resumed, so a stop in the meantime cancels its effect.
				if(mActivityState==1||mActivityState==2){
					resumeAutoAnimation();
				}
			}
		}
	};
	
	
	
	
	public Context getContext() {
		return mContext;
	}

	/**
	 * Order matters here. The map must exist before addCtrlsMap, and the driver must exist before
	 * uiDisappear(0) links it to the logic. The rotatable pass runs before the driver is created,
	 * so setViewDisplay changes visibility directly there.
	 */
	public void onCreate(Context context) {
		Log.i("20231215-16:56","launcher uia_horizontalManager onCreate."+TAG);
		mContext = context;
		mActivityState = 0;
		loadLibraryFlag = -1;
		mCtrlsMap = new HashMap<String, CtrlAttribute>();
		mAnimationMap = new HashMap<String, String[][]>();
		// Registers this manager as the page's view updater, which is how GlobalManage reaches the
		// setters below by CurPageName.
		GlobalManage.setIUpdateViewContext(this, CurPageName);
		
		Configuration newConfig = ((Activity) mContext).getResources().getConfiguration();
		mCurWidth = newConfig.screenWidthDp;
		mCurHeight = newConfig.screenHeightDp;
		int screenHeight = newConfig.screenHeightDp;
        // On builds whose display string contains one of these identifiers, the height passed on
        // is the physical pixel height minus 48 rather than the dp height.
        if( Build.DISPLAY.contains("K3001") || Build.DISPLAY.contains("K3101") ||  Build.DISPLAY.contains("K3201")){
            screenHeight = mContext.getResources().getDisplayMetrics().heightPixels -48;

            Log.d(TAG,"K3201screenHeight===" + screenHeight);
        }

        // A negative height skips resolution setup entirely.
        if (screenHeight >= 0) {

			GlobalManage.InitResolution(CurPageName, mContext, 0, newConfig.screenWidthDp, screenHeight,
					newConfig.orientation);
		}

		// Only row 0 is bound now. Stub rows wait until one of their views is first requested with
		// flag 1.
		if (vsname.length > 0) {
			addCtrlsMap(mContext, vsname[0], vsid[0], vstype[0], onTouchListener, 0);
		}
		// Both name lists must be non-empty for the rotatable-screen handling to run at start.
		if (mRotatableScreenVsName[0].length > 0 && mRotatableScreenVsName[1].length > 0) {
			checkShowRotatableScreenViews(mCurWidth, mCurHeight);
			uiDisappear(1, mCurWidth, mCurHeight, newConfig.orientation);
		}
		initDayNightBackground();
		mAnimationDriver = new AnimationDriver(this, mContext, CurPageName);
		mAnimationDriver.setTables(initAnimation,initAnimationName,mHandler);
		
		// Passing -1 makes getAppResolution read width, height and orientation from the current
		// configuration.
		List<Integer> tempData = getAppResolution(-1, -1, -1);
		uiDisappear(0, tempData.get(0), tempData.get(1), tempData.get(2));
	}

	/**
	 * Calls a static initBackground(Context, String) through reflection, so the page builds
	 * without that class. If the class or method is absent, the exception is printed and start-up
	 * continues.
	 */
	private void initDayNightBackground() {
		try {
			// Class.forName throws rather than returning null, so the null test never fails; a
			// missing class goes to the catch.
			Class cls = Class.forName("com.talterio.daynightwidget.DayNightWidget");
			if (cls != null) {
				Method method = cls.getMethod("initBackground", Context.class, String.class);
				method.invoke(null, mContext, CurPageName);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * flag 0 does first-time setup and flag 1 re-fits every bound control. Any other value, as
	 * sent by contentChange, only clears loadLibraryFlag. width, height and orientation are
	 * accepted but not read in here.
	 */
	private void uiDisappear(int flag, int width, int height, int orientation) {
		if (flag == 0) {
			//init gesture
			m_gestureDetector = new GestureDetector(this);
			// The manager itself is the gesture listener, so onDown and onLongPress below receive
			// what the touch listener feeds in.
			m_gestureDetector.setIsLongpressEnabled(true);
			
			// The logic is created with the current state, which is 0 during onCreate. It and the
			// driver are linked both ways before onCreateFinish, so the logic can animate from its
			// finish step on.
			mLogic=new BaseLogic(mContext,CurPageName);
			mLogic.onCreate(mActivityState, null);
			mAnimationDriver.setLogicInterface(mLogic);
			mLogic.setAnimationDriver(mAnimationDriver);
			mLogic.onCreateFinish();
			
			// Queued rather than run inline, so the start-up animation pass in message 5600 runs
			// after the current call, such as onCreate, has returned.
			mHandler.sendEmptyMessage(5600);

			
		} else if (flag == 1) {
			// Re-applies GlobalManage's layout for the current resolution to every bound control,
			// skipping entries without a view.
			Iterator it = mCtrlsMap.keySet().iterator();
			while(it.hasNext()) {
				String key = (String)it.next();
				CtrlAttribute tmp = mCtrlsMap.get(key);
				if (tmp != null && tmp.mCtrlView != null)
					GlobalManage.changeCtrlsLayout(mContext, CurPageName, key, tmp.mCtrlView);
			}
		}
		// Runs for every flag, so any resolution or content change lifts the input block.
		loadLibraryFlag = -1;
	}
	
	public void onNewIntent(Intent intent){
		if(mLogic!=null){
			mLogic.onNewIntent(intent);
		}
	}
	

	public void onStart() {
		mActivityState = 1;
		if(mLogic!=null){
			mLogic.onStart();
		}
		
		// Only one delayed 5601 may be pending, so an earlier one is dropped before the new one is
		// queued.
		if (mHandler.hasMessages(5601)) {
			mHandler.removeMessages(5601);
		}
		// Auto-display runs 1000 ms after start unless onResume runs it sooner or onStop cancels
		// it.
		mHandler.sendEmptyMessageDelayed(5601, 1000);
	}

	public void onResume() {
		mActivityState = 2;
		// onResume replaces the delayed run with an immediate one, so views are not shown twice.
		if (mHandler.hasMessages(5601)) {
			mHandler.removeMessages(5601);
		}
		resumeAutoAnimation();
		
		if(mLogic!=null){
			mLogic.onResume();
		}
	}
	/**
	 * Leaves the driver's stop-hide mode first, then shows each view hidden in onStop and clears
	 * the list, so a second call finds nothing to do.
	 */
	private void resumeAutoAnimation() {
		if(mAnimationDriver!=null){
			mAnimationDriver.setOnStopHideMode(false, null);
		}
		for(int i=0;i<initAnimationNameAutoDisplay.size();i++){
			Log.d("uia_horizontalManager","vsframe showhide->resumeAutoAnimation "+initAnimationNameAutoDisplay.get(i)+".setViewDisplay(1) by AnimationDriver");
			setViewDisplay(initAnimationNameAutoDisplay.get(i), "1");
		}
		initAnimationNameAutoDisplay.clear();
	}

	public void onPause() {
		mActivityState = 3;
		if(mLogic!=null){
			mLogic.onPause();
		}
	}

	public void onStop() {
		mActivityState = 4;
		if (mHandler.hasMessages(5601)) {
			mHandler.removeMessages(5601);
		}
		if(mAnimationDriver!=null){
			// The driver is told to enter stop-hide mode with the start-up names before those
			// views are hidden below.
			mAnimationDriver.setOnStopHideMode(true, initAnimationName);
		}
		// Each start-up view that is visible now, for example group26, is set to "0" and recorded,
		// so resumeAutoAnimation can restore exactly those views.
		for(int i=0;i<initAnimationName.length;i++){
			if(initAnimationName[i].length()>0){
				if("1".equals(getViewDisplay(initAnimationName[i]))){
					Log.d("uia_horizontalManager","vsframe showhide->onStop "+initAnimationName[i]+".setViewDisplay(0) by AnimationDriver");
					setViewDisplay(initAnimationName[i], "0");
					initAnimationNameAutoDisplay.add(initAnimationName[i]);
				}
			}
		}
		
		if(mLogic!=null){
			mLogic.onStop();
		}
	}

	public void onDestroy() {
		mActivityState = 5;
		// Drops every pending 5600, 5601 and 5553, so no deferred work touches the page after
		// destroy.
		mHandler.removeCallbacksAndMessages(null);
		if(mLogic!=null){
			mLogic.onDestroy();
		}
		// With mLogic null, sendEvent returns false and the lifecycle forwards become no-ops.
		mLogic = null;
	}
	public void resolutionChange(int currWidth, int currHeight, int currOrien) {
		Log.i("uia_horizontalManager", "launcher resolutionChange w=" + currWidth+ ",h=" + currHeight + ",orien=" + currOrien);
		// Passing (-1,-1) forgets the stored size, so the comparison below always stores the size
		// read from the configuration. For example, (1920,720,2) is passed through unchanged to
		// GlobalManage, the relayout, the stored size and the logic.
		if (currWidth == -1 && currHeight == -1) {
			mCurWidth = -1;
			mCurHeight = -1;
		}
		List<Integer> tempData = getAppResolution(currWidth, currHeight, currOrien);
		GlobalManage.InitResolutionChange(CurPageName, 0, tempData.get(0), tempData.get(1), tempData.get(2));
		uiDisappear(1, tempData.get(0), tempData.get(1), tempData.get(2));
		if (mCurWidth != tempData.get(0) || mCurHeight != tempData.get(1)) {
			mCurWidth = tempData.get(0);
			mCurHeight = tempData.get(1);
		}
		if(mLogic!=null){
			mLogic.resolutionchange(tempData.get(0), tempData.get(1), tempData.get(2));
		}
	}

	public void onConfigurationChanged(Configuration newConfig) {
		Log.i("uia_horizontalManager", "launcher configurationChanged w=" + newConfig.screenWidthDp+ ",h=" + newConfig.screenHeightDp + ",orien=" + newConfig.orientation);
		List<Integer> tempData = getAppResolution(newConfig.screenWidthDp, newConfig.screenHeightDp, newConfig.orientation);
		// Only a change of dp width or height counts. A new orientation with the same size does
		// nothing here.
		if (mCurWidth != tempData.get(0) || mCurHeight != tempData.get(1)) {
			if (mRotatableScreenVsName[0].length > 0 && mRotatableScreenVsName[1].length > 0) {
				checkShowRotatableScreenViews(tempData.get(0), tempData.get(1));
				GlobalManage.InitResolutionChange(CurPageName, 0, tempData.get(0), tempData.get(1), tempData.get(2));
				uiDisappear(1, tempData.get(0), tempData.get(1), tempData.get(2));
			}
			// The stored size is updated even when the rotatable lists are empty and no relayout
			// happened.
			mCurWidth = tempData.get(0);
			mCurHeight = tempData.get(1);
		}
	}

	public void contentChange() {
		Log.i("uia_horizontalManager", "launcher contentChange =====");
		List<Integer> tempData = getAppResolution(-1, -1, -1);
		// flag 2 matches neither branch of uiDisappear, so it only clears loadLibraryFlag; the
		// size still comes from the configuration.
		uiDisappear(2, tempData.get(0), tempData.get(1), tempData.get(2));
		if (mCurWidth != tempData.get(0) || mCurHeight != tempData.get(1)) {
			mCurWidth = tempData.get(0);
			mCurHeight = tempData.get(1);
		}
		if(mLogic!=null){
			mLogic.contentChange(tempData.get(0), tempData.get(1), tempData.get(2));
		}
	}
	
	
	public void clickHandler(View v){
		// A resource name such as "pkg:id/group3" becomes "group3" by keeping what follows the
		// last slash. This happens before the guards, so CurActionName updates even for clicks
		// that are then dropped.
		CurActionName = v.getResources().getResourceName(v.getId());
		CurActionName = CurActionName.substring(CurActionName.lastIndexOf("/") + 1, CurActionName.length());
		// The whole click is ignored while input is blocked.
		if(loadLibraryFlag==1) return;
		// Drops the click that follows a long press and re-arms, so only that one click is lost.
		if(longpressFlag==1){
			longpressFlag=-1;
			return;
		}
		
		// A String tag becomes the event payload. Any other tag fails the cast, the exception is
		// swallowed, and s stays null.
		Object obj = v.getTag();
		String s=null;
		if(obj!=null){
			try{
				s=(String) obj;
			}catch(Exception e){
			}
		}
		
		
		if (CurActionName.equals("group3")){
			// "openapk" events carry a "package#activity" string naming the component to open.
			String extra = "com.android.settings#com.android.settings.Settings$DateTimeSettingsActivity";
			sendEvent("","openapk", extra);
		}
		else if (CurActionName.equals("group28")){
			String extra = "com.fentavan.android.music.ui#com.fentavan.android.music.ui.home_horizontalActivity";
			sendEvent("","openapk", extra);
		}
		else if (CurActionName.equals("image17")){
			// Widget events carry a destination key and an action name that starts with it, with
			// the view's String tag as payload.
			String action = "musicwidgetMusicWidget_Common__OpenNwdMusic";
			sendEvent("musicwidget",action, s);
		}
		else if (CurActionName.equals("button34")){
			String action = "musicwidgetMusicWidget_Common__PlayPre";
			sendEvent("musicwidget",action, s);
		}
		else if (CurActionName.equals("button35")){
			String action = "musicwidgetMusicWidget_Common__PlayPause";
			sendEvent("musicwidget",action, s);
		}
		else if (CurActionName.equals("button36")){
			String action = "musicwidgetMusicWidget_Common__PlayPause";
			sendEvent("musicwidget",action, s);
		}
		else if (CurActionName.equals("button37")){
			String action = "musicwidgetMusicWidget_Common__PlayNext";
			sendEvent("musicwidget",action, s);
		}
		else if (CurActionName.equals("group29")){
			String extra = "com.fentavan.radio#com.fentavan.radio.home_horizontalActivity";
			sendEvent("","openapk", extra);
		}
		else if (CurActionName.equals("button39")){
			String action = "radiowidgetRadioWidget_Common__Pre";
			sendEvent("radiowidget",action, s);
		}
		else if (CurActionName.equals("button12")){
			String action = "radiowidgetRadioWidget_Common__AMS";
			sendEvent("radiowidget",action, s);
		}
		else if (CurActionName.equals("button40")){
			String action = "radiowidgetRadioWidget_Common__Next";
			sendEvent("radiowidget",action, s);
		}
		else if (CurActionName.equals("image1")){
			String action = "imagepickerwidgetImagePickerView__Selete";
			sendEvent("imagepickerwidget",action, s);
		}
		else if (CurActionName.equals("image3")){
			String action = "imagepickerwidgetImagePickerView__Selete";
			sendEvent("imagepickerwidget",action, s);
		}
		else if (CurActionName.equals("buttonzoom2")){
			String action = "imagepickerwidgetImagePickerView__ProportionSwitching";
			sendEvent("imagepickerwidget",action, s);
		}
		
		else if (CurActionName.equals("image25")) {
			String extra = "com.fentavan.carkithd2cam#com.fentavan.carkithd2cam.home_horizontalActivity";
			sendEvent("","openapk", extra);
		}else if (CurActionName.equals("button19")) {
			String action = "remotecamerawidgetRemoteCamWidget__OpenClosePreview";
			sendEvent("remotecamerawidget",action, s);
		}else if (CurActionName.equals("button20")) {
			String action = "remotecamerawidgetRemoteCamWidget__OpenClosePreview";
			sendEvent("remotecamerawidget",action, s);
		}else if (CurActionName.equals("button21")) {
			String action = "remotecamerawidgetRemoteCamWidget__TakePicture";
			sendEvent("remotecamerawidget",action, s);
		}else if (CurActionName.equals("button26")) {
			String action = "remotecamerawidgetRemoteCamWidget__SwitchCamera";
			sendEvent("remotecamerawidget",action, s);
		}
		
		else if (CurActionName.equals("button18")) {
			String action = "smallwindowswidgetSmallWindowsWidget_BtnSelect__ShowHideApplicationListWindow";
			sendEvent("smallwindowswidget",action, s);
		}
		else if (CurActionName.equals("button41")) {
			String extra = "com.android.launcher#com.fentavan.all.app.MainActivity";
			sendEvent("","openapk", extra);
		}
		else if (CurActionName.equals("button42")) {
			String extra = "com.fentavan.android.phone#com.fentavan.android.phone.home_horizontalActivity";
			sendEvent("","openapk", extra);
		}
		else if (CurActionName.equals("button44")) {
			String extra = "com.android.settings#com.android.settings.Settings";
			sendEvent("","openapk", extra);
		}

		else if (CurActionName.equals("group27")) {
			String extra = "com.android.settings#com.android.settings.Settings$DateTimeSettingsActivity";
			sendEvent("","openapk", extra);
		}
		else if (CurActionName.equals("button1")) {
			String extra = "com.android.launcher#com.fentavan.all.app.NavigationActivity";
			sendEvent("","openapk", extra);
		}

		else if (CurActionName.equals("button2")) {
			// A "showhide" payload of "1#name" shows a group and "0#name" hides it. This button
			// starts the small window, shows group21 and hides group22.
			String action = "nwdlauncher2nwdlauncher2__StartSmallWindow";
			sendEvent("nwdlauncher2",action, s);
			sendEvent("","showhide", "1#group21");
			sendEvent("","showhide", "0#group22");
		}
		else if (CurActionName.equals("button13")) {
			sendEvent("","showhide", "1#group19");
			sendEvent("","showhide", "0#group1");
			sendEvent("","showhide", "0#group21");
			sendEvent("","showhide", "0#group33");	
		}
		else if (CurActionName.equals("button5")) {
			sendEvent("","showhide", "1#group1");
			sendEvent("","showhide", "0#group19");
			sendEvent("","showhide", "0#group21");
			sendEvent("","showhide", "0#group33");
		}
		else if (CurActionName.equals("button22")) {
			String action = "nwdlauncher2nwdlauncher2__StartSmallWindow";
			sendEvent("nwdlauncher2",action, s);
			sendEvent("","showhide", "1#group21");
			sendEvent("","showhide", "0#group19");
			sendEvent("","showhide", "0#group1");
			sendEvent("","showhide", "0#group22");
		}
		else if (CurActionName.equals("button24")) {
			sendEvent("","showhide", "1#group1");
			sendEvent("","showhide", "0#group19");
			sendEvent("","showhide", "0#group21");
			sendEvent("","showhide", "0#group33");	
		}
		else if (CurActionName.equals("button23")) {
			// Only hides group8. The long-press branches below hide it as well.
			sendEvent("","showhide", "0#group8");
		}
	}
	
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if(mLogic!=null){
			mLogic.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	/**
	 * Runs on the Timer's own thread and only posts a message, so the click itself happens on the
	 * Handler's thread. CurActionName is read when each tick fires, not when the press began.
	 */
	private class RepeatPressTimerTask extends TimerTask {
		public RepeatPressTimerTask() {		
		}

		public void run() {
			Message m = new Message();
			m.what=5553;
			m.obj=CurActionName;
			mHandler.sendMessage(m);
		}
	}
	/**
	 * Decides which views repeat while held. It returns false for every name, so ACTION_DOWN never
	 * creates a timer here.
	 */
	private boolean isSupportRepeatPress(String viewName){
		return false;
	}
	
	/**
	 * Returns true for the four D-pad directions and centre, and false for every other key.
	 */
	public boolean dispatchKeyEvent(KeyEvent event) {
		int keyCode=event.getKeyCode();
		if(keyCode==KeyEvent.KEYCODE_DPAD_UP||keyCode==KeyEvent.KEYCODE_DPAD_DOWN||keyCode==KeyEvent.KEYCODE_DPAD_LEFT||keyCode==KeyEvent.KEYCODE_DPAD_RIGHT||keyCode==KeyEvent.KEYCODE_DPAD_CENTER){
			return true;
		}
		else
			return false;
	}

	/**
	 * Returns true only when the logic accepts a "key press" event whose payload is the key code
	 * as a decimal string.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(event==null) return false;
		if(loadLibraryFlag==1) return false;
		// False is also returned when mLogic is null, because sendEvent then reports failure.
		if(!sendEvent("","key press", String.valueOf(keyCode))) return false;

		return true;
	}
	
	/**
	 * Attached by addCtrlsMap to every bound view that is not a custom control. It tracks the
	 * touched view's name and feeds the gesture detector.
	 */
	private View.OnTouchListener onTouchListener = new View.OnTouchListener() {

		public boolean onTouch(View v, MotionEvent event) {
			if(event==null) return false;
			if(loadLibraryFlag==1) return false;

			// The name is refreshed on every ACTION_DOWN, or when onTouchEvent has cleared it.
			// MOVE and UP therefore keep the name of the view where the gesture began.
			if(CurActionName.equals("")||event.getAction()==MotionEvent.ACTION_DOWN){
				CurActionName = v.getResources().getResourceName(v.getId());
				CurActionName = CurActionName.substring(CurActionName.lastIndexOf("/") + 1, CurActionName.length());
			}
			
	                // With two pointers at (10.7,20) and (30,40), the integer casts give
	                // "10&20&30&40", with no trailing separator after the last pair.
	                if(event.getAction()==MotionEvent.ACTION_MOVE){
	                    if(event.getPointerCount()>1){
	                        StringBuilder sb=new StringBuilder();
	                        for(int i=0;i<event.getPointerCount();i++){
	                            sb.append((int)event.getX(i));
	                            sb.append("&");
	                            sb.append((int)event.getY(i));
	                            if(i!=event.getPointerCount()-1)
	                                sb.append("&");
	                        }
	                        multiMovePoints=sb.toString();
	                    }else{
	                        multiMovePoints="";
	                    }
	                }else{multiMovePoints="";}
			
			// getAction() keeps the pointer index bits, so secondary-pointer down and up events
			// fall through to default and leave the timer alone.
			switch(event.getAction()){
			case MotionEvent.ACTION_DOWN:
				if(isSupportRepeatPress(CurActionName)){
					if(mRepeatPressTimer==null)
						mRepeatPressTimer=new Timer();
				}
				
				if(mRepeatPressTimer!=null){
					// Once created, the timer fires the first repeat 800 ms after the press and
					// then every 100 ms.
					mRepeatPressTimer.scheduleAtFixedRate(new RepeatPressTimerTask(), 800, 100); 
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if(mRepeatPressTimer!=null){
					// A cancelled Timer cannot be scheduled again, so the reference is dropped and
					// the next press would build a new one.
					mRepeatPressTimer.cancel();
					mRepeatPressTimer=null;
				}
				break;
			case MotionEvent.ACTION_MOVE:
			default:
				break;
			}
			// The detector sees every touch, so onLongPress can act on CurActionName. Returning
			// false lets the view run its own handling, so normal clicks still reach clickHandler.
			m_gestureDetector.onTouchEvent(event);
			return false;
		}
	};
	
	public boolean onTouchEvent(MotionEvent event) {
		if(event==null) return false;
		if(loadLibraryFlag==1) return false;
		// Touches that reach the activity clear the name, so a long press on empty space matches
		// no branch in onLongPress.
		CurActionName="";
		return m_gestureDetector.onTouchEvent(event);
	}
	
	/**
	 * Each new gesture clears the long-press mark, so a mark left over from an earlier long press
	 * cannot drop a later click.
	 */
	public boolean onDown(MotionEvent event) {
		longpressFlag=-1;
		return false;
	}

	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {

		return false;
	}

	

	/**
	 * Sets the mark that makes clickHandler drop the next click, then acts on the view's name. For
	 * example, a long press on button2 hides group8 and the click sent on release is skipped.
	 */
	public void onLongPress(MotionEvent paramMotionEvent) {
		
		Log.i(TAG, "longPress viewName=" + CurActionName);
		longpressFlag = 1;
		
		// image3 sends a delete event with no payload, unlike the click branches, which pass the
		// view tag.
		if (CurActionName.equals("image3")) {
			String action = "imagepickerwidgetImagePickerView__Delete";
			sendEvent("imagepickerwidget",action);
		}
		else if (CurActionName.equals("button1")) {
			// button1 shows group8. Each of the other names listed below hides it again.
			sendEvent("","showhide", "1#group8");	
		}

		else if (CurActionName.equals("image45")) {
			sendEvent("","showhide", "0#group8");
		}
		else if (CurActionName.equals("button2")) {
			sendEvent("","showhide", "0#group8");
		}
		else if (CurActionName.equals("button13")) {
			sendEvent("","showhide", "0#group8");
		}
		else if (CurActionName.equals("button5")) {
			sendEvent("","showhide", "0#group8");
		}
		else if (CurActionName.equals("button22")) {
			sendEvent("","showhide", "0#group8");
		}
		else if (CurActionName.equals("button24")) {
			sendEvent("","showhide", "0#group8");
		}
		else if (CurActionName.equals("button23")) {
			sendEvent("","showhide", "0#group8");
		}

	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	public void onShowPress(MotionEvent paramMotionEvent) {
		
	}

	public boolean onSingleTapUp(MotionEvent paramMotionEvent) {
		return false;
	}
	
	/**
	 * Inflates on demand. An ImageView takes obj[0] as its Bitmap, and a custom control receives
	 * the whole object array.
	 */
	public void setViewObjectContent(String viewName, Object... obj) {
		CtrlAttribute ca = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener,1);
		if(ca!=null&&ca.mCtrlView!=null){
			// A null varargs array leaves an ImageView unchanged.
			if(ca.mCtrlType.equals("ImageView")){
				if(obj!=null)
					((ImageView)ca.mCtrlView).setImageBitmap((Bitmap)obj[0]);
			}else if (ca.mCtrlView instanceof ICustomControl) {
				((ICustomControl) ca.mCtrlView).setViewObjectContent(obj);
			}
		}
	}

	public void setViewContent(String viewName, String[] tArray) {
		CtrlAttribute ca = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener,1);
		if(ca!=null&&ca.mCtrlView!=null){
			// An ImageView gets tArray[0], which is handed to GlobalManage.refreshImage.
			if(ca.mCtrlType.equals("ImageView")){
				GlobalManage.refreshImage(mContext, tArray[0], (ImageView)ca.mCtrlView);
			}else if(ca.mCtrlType.equals("TextView")){
				// A single element is just the text. Longer arrays are key/value pairs, with an
				// odd length meaning element 0 is the text before the pairs.
				if(tArray.length==1){
					((TextView)ca.mCtrlView).setText(tArray[0]);
				}else if(tArray.length>1){
					int start=0;
					// ["Hi","color","#FF0000"] has odd length 3, so start is 1: the text is set to
					// "Hi", then the pair at 1 and 2 sets the colour. ["setenabled","false"] has
					// even length 2, so pairs start at 0.
					if(tArray.length%2==0){
						start=0;
					}else{
						start=1;
					}
					if(start==1){
						((TextView)ca.mCtrlView).setText(tArray[0]);
					}
					// "color" values go through Color.parseColor. "setselected" and "setenabled"
					// use Boolean.valueOf, so any value other than "true" (in any case) means
					// false.
					for(int i=start;i<tArray.length;i+=2){
						if(tArray[i].startsWith("color")){
							((TextView)ca.mCtrlView).setTextColor(Color.parseColor(tArray[i+1]));
						}else if(tArray[i].startsWith("setselected")){
							ca.mCtrlView.setSelected(Boolean.valueOf(tArray[i+1]));
						}else if(tArray[i].startsWith("setenabled")){
							ca.mCtrlView.setEnabled(Boolean.valueOf(tArray[i+1]));
						}
					}
				}
			}
			else if(ca.mCtrlType.equals("CheckBox")){
				// A CheckBox changes only for exactly "true" or "false"; any other value leaves it
				// as it is.
				if("false".equals(tArray[0]))
					((CheckBox)ca.mCtrlView).setChecked(false);
				else if("true".equals(tArray[0]))
					((CheckBox)ca.mCtrlView).setChecked(true);
			}else if (ca.mCtrlView instanceof ICustomControl) {
				((ICustomControl) ca.mCtrlView).setViewContent(tArray);
			}
		}
	}
	
	/**
	 * An empty name returns at once, which the start-up tables' empty entries rely on.
	 */
	public void setViewDisplay(String viewName, String value) {
		if(viewName.equals("")) return;
		CtrlAttribute ca;
		// Hiding uses flag 0, so it never inflates a stub just to hide a view that isn't there
		// yet. Any other value may inflate.
		if(value.equals("0")){
			ca=getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener,0);
		}
		else{
			ca=getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener,1);
		}
		if(ca!=null&&ca.mCtrlView!=null){
			// Visibility is set here only when there is no driver or the driver returns 0. "0"
			// gives GONE, "1" gives VISIBLE, and any other value toggles between the two.
			if(mAnimationDriver==null|| mAnimationDriver.checkActionAnimator(viewName, ca.mCtrlView, value)==0){
				if(value.equals("0"))
					ca.mCtrlView.setVisibility(View.GONE);
				else if(value.equals("1"))
					ca.mCtrlView.setVisibility(View.VISIBLE);
				else
					ca.mCtrlView.setVisibility(ca.mCtrlView.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);
			}
		}
	}
	    
	    	
	
	/**
	 * "0" disables the view; any other value enables it.
	 */
	public void setViewEnabled(String viewName, String value) {
		CtrlAttribute ca = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener,1);
		if(ca!=null&&ca.mCtrlView!=null){
			if(value.equals("0"))
				ca.mCtrlView.setEnabled(false);
			else
				ca.mCtrlView.setEnabled(true);
		}
	}
	
	/**
	 * "0" clears selection; any other value selects the view.
	 */
	public void setViewSelected(String viewName, String value) {
		CtrlAttribute ca = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener,1);
		if(ca!=null&&ca.mCtrlView!=null){
			if(value.equals("0"))
				ca.mCtrlView.setSelected(false);
			else
				ca.mCtrlView.setSelected(true);
		}
	}

	/**
	 * value is parsed by GlobalManage.OxStringtoInt. ImageViews and Buttons are recoloured from a
	 * cached drawable, TextViews get a text colour, and custom controls receive ["set_color",
	 * value].
	 */
	public void setViewColor(String viewName, String value) {
		CtrlAttribute ca = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener,1);
		if(ca!=null&&ca.mCtrlView!=null){
			if(ca.mCtrlType.equals("ImageView")){
				try{
					// The first call caches the original drawable, so later colours are applied to
					// it rather than to an already tinted bitmap.
					if(ca.mDrawable==null)
						ca.mDrawable = ((ImageView)ca.mCtrlView).getDrawable();
					BitmapDrawable bitmapDrawable = new BitmapDrawable(mContext.getResources(),GlobalManage.getColoredBitmap(ca.mDrawable, GlobalManage.OxStringtoInt(value), 1.0f));
					((ImageView)ca.mCtrlView).setImageDrawable(bitmapDrawable);
				}catch(Exception e){
					e.printStackTrace();
				}
			}else if(ca.mCtrlType.equals("Button")||ca.mCtrlType.equals("com.obtevo.button.ZoomButton")){
				try{
					if(ca.mDrawable==null)
						ca.mDrawable = ((Button)ca.mCtrlView).getBackground();
					// The background must be a StateListDrawable. Any other kind throws a
					// ClassCastException, which is printed and leaves the button unchanged.
					StateListDrawable stateDra = (StateListDrawable)ca.mDrawable;
					StateListDrawable stateDrawable = new StateListDrawable();
					// Rebuilds every state with a tinted bitmap under the same state set, so
					// pressed, focused and other looks keep working.
					for(int i=0;i<stateDra.getStateCount();i++){
						BitmapDrawable bitmapDrawable = new BitmapDrawable(mContext.getResources(),GlobalManage.getColoredBitmap(stateDra.getStateDrawable(i), GlobalManage.OxStringtoInt(value), 1.0f));
						stateDrawable.addState(stateDra.getStateSet(i), bitmapDrawable);
					}
					((Button)ca.mCtrlView).setBackground(stateDrawable);
				}catch(Exception e){
					e.printStackTrace();
				}
			}else if(ca.mCtrlType.equals("TextView")){
				try{
					((TextView)ca.mCtrlView).setTextColor(GlobalManage.OxStringtoInt(value));
				}catch(Exception e){
					e.printStackTrace();
				}
			}
			else if (ca.mCtrlView instanceof ICustomControl) {
				((ICustomControl) ca.mCtrlView).setViewContent(new String[]{"set_color",value});
			}
		}
	}

	public void setSplitScreenView(String viewName, String value) {
	}
	
	/**
	 * "0" clears focus. Any other value makes the view focusable first, since requestFocus does
	 * nothing on a view that cannot take focus.
	 */
	@Override
	public void setViewFocused(String viewName, String value) {
		CtrlAttribute ca = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener,1);
		if(ca!=null&&ca.mCtrlView!=null){
			if(value.equals("0"))
				ca.mCtrlView.clearFocus();
			else{
				ca.mCtrlView.setFocusable(true);
				ca.mCtrlView.requestFocus();			
			}
		}	
		
	}

	public void setViewPos(String viewName, Rect pos) {
		CtrlAttribute ca = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener,1);
		if(ca!=null&&ca.mCtrlView!=null){
			// The view's layout params must be RelativeLayout.LayoutParams.
			// GlobalManage.fillLayout fits pos into them.
			RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) ca.mCtrlView.getLayoutParams();
			ca.mCtrlView.setLayoutParams(GlobalManage.fillLayout(mContext, l, pos));
		}
	}

	/**
	 * key is read only by custom controls. ImageViews, Buttons and unknown names give null.
	 */
	public String getViewContent(String viewName, String key) {

		CtrlAttribute ca = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener,1);
		if(ca!=null&&ca.mCtrlView!=null){
			if(ca.mCtrlType.equals("TextView"))
				return ((TextView)ca.mCtrlView).getText().toString();
			else if(ca.mCtrlType.equals("CheckBox")){
				return ((CheckBox)ca.mCtrlView).isChecked()?"true":"false";
			} else if (ca.mCtrlView instanceof ICustomControl) {
				return ((ICustomControl) ca.mCtrlView).getViewContent(key, null);
			}
				
		}
		return null;
	}

	/**
	 * The display, enabled, selected and focused getters use flag 0. A view in an uninflated stub
	 * reports "0" and stays uninflated, and INVISIBLE and GONE both read as "0".
	 */
	public String getViewDisplay(String viewName) {
		CtrlAttribute ca = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener,0);
		if(ca!=null&&ca.mCtrlView!=null){
			if(ca.mCtrlView.getVisibility()==View.VISIBLE)
				return "1";
			else
				return "0";
		}
		return "0";
	}

	public String getViewEnabled(String viewName) {
		CtrlAttribute ca = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener,0);
		if(ca!=null&&ca.mCtrlView!=null){
			if(ca.mCtrlView.isEnabled())
				return "1";
			else
				return "0";
		}
		return "0";
	}

	public String getViewSelected(String viewName) {
		CtrlAttribute ca = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener,0);
		if(ca!=null&&ca.mCtrlView!=null){
			if(ca.mCtrlView.isSelected())
				return "1";
			else
				return "0";
		}
		return "0";
	}
	
	public String getViewFocused(String viewName) {
		CtrlAttribute ca = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener,0);
		if(ca!=null&&ca.mCtrlView!=null){
			if(ca.mCtrlView.isFocused())
				return "1";
			else
				return "0";
		}
		return "0";
	}

	/**
	 * Inflates on demand. An unknown name yields an all-zero Rect.
	 */
	public Rect getViewPos(String viewName) {
		Rect viewRect = new Rect(0,0,0,0);
		CtrlAttribute ca = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener,1);
		if(ca!=null&&ca.mCtrlView!=null){
			RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams)ca.mCtrlView.getLayoutParams();
			viewRect = GlobalManage.getViewLayout(mContext, l);
		}
		return viewRect;
	}
	
	/**
	 * May inflate a stub. Returns null for an unknown name, and may also return null if the entry
	 * holds no view.
	 */
	public View getViewByName(String viewName) {
		CtrlAttribute ca = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener,1);
		if(ca!=null){
			return ca.mCtrlView;
		}else
			return null;
	}
	
	/**
	 * Replaces only names already in the map. The new entry has an empty type and no cached
	 * drawable, so afterwards only the ICustomControl branches apply to it.
	 */
	public void setCtrlsMapByName(String viewName, View view) {
		if(!TextUtils.isEmpty(viewName)&& view != null){
			if(mCtrlsMap.containsKey(viewName)){
				mCtrlsMap.put(viewName,new CtrlAttribute(view,"",null));
			}
		}
	}
	
	/**
	 * Returns the child ids of the first matching parent, or null when no parent matches.
	 */
	public int[] getHaveActChildId(int ParentId){
		int[] ChildIds=null;
		for(int i=0;i<actparentid.length;i++){
			if(ParentId==actparentid[i]){ ChildIds=actchildid[i];break;}
		}
		return ChildIds;
	}
	
	public void systemReturn() {
	}
	

	/**
	 * True unless input is blocked by loadLibraryFlag being 1.
	 */
	public boolean isLoadedLogic(){
		return loadLibraryFlag!=1;
	}
	
	
	/**
	 * Every event from this page goes through here. It returns false before uiDisappear(0) has
	 * created the logic and after onDestroy.
	 */
	public boolean sendEvent(String s, String key,String... vs){
		if(mLogic!=null){
			return mLogic.sendEvent(s, key,vs);
		}
		else
			return false;
	}
	/**
	 * Wraps the values in an event whose key is "notifyInterface".
	 */
	public void notifyInterfaceContent(String dest,String... vs){
		sendEvent(dest, "notifyInterface", vs);
	}
	/**
	 * Dropped silently when no logic exists.
	 */
	public void notifyContainerContent(String groupName,String elemName,Object... objects){
		if(mLogic!=null){
			mLogic.notifyContainerContent(groupName, elemName, objects);
		}
	}

	public void setGroupCursor(String groupName){
	}
	private CtrlAttribute getViewCtrl(String viewName, Context context, String vsname[][], int vsid[][], String[][] vstype, View.OnTouchListener listener,int flag){
		
		// Empty names return null without touching the map, which also keeps the empty first entry
		// of each row from matching.
		if(viewName.equals("")) return null;
		CtrlAttribute ca = mCtrlsMap.get(viewName);
		if(ca==null){
			if(flag==1){ // 查找嵌套布局
				int vsGroup = -1;
				for (int i = 1; i < vsname.length; i++) {
					for (int j = 0; j < vsname[i].length; j++) {
						if (vsname[i][j].equals(viewName)) {
							vsGroup = i;
							// After a match, i and j are set to their last indices, so the
							// continue and increments end both loops. vsGroup is then the first
							// row that contains the name.
							i=vsname.length-1;
							j=vsname[i].length-1;
							continue;
						}
					}
				}
				if (vsGroup != -1) {
					// Once a stub has been inflated it leaves the view tree, so findViewById
					// returns null for it and the root check below applies instead.
					ViewStub viewstub = (ViewStub) ((Activity) context).findViewById(vsid[vsGroup][0]);
					if (viewstub != null) {
						viewstub.inflate();
						addCtrlsMap(context, vsname[vsGroup], vsid[vsGroup], vstype[vsGroup], listener,flag);
					} else {
						// If the stub is gone but the group root exists, the row is bound again,
						// for example after mCtrlsMap was rebuilt.
						if (((Activity) context).findViewById(vsid[vsGroup][1]) != null) {
							Log.i("uia_horizontalManager", "getViewCtrl layoutname=" + vsname[vsGroup][1]);
							addCtrlsMap(context, vsname[vsGroup], vsid[vsGroup], vstype[vsGroup], listener,flag);
						}
					}
					// Still null when the name was found nowhere or its view is absent from the
					// layout.
					ca = mCtrlsMap.get(viewName);
				}
			}
		}
		return ca;
	}
	private void addCtrlsMap(Context context, String vsname[], int vsid[], String vstype[], View.OnTouchListener listener, int flag) {
		try {
			for (int i = 1; i < vsname.length; i++) {
				// Index 0 holds the stub slot and is skipped; ids missing from the layout are
				// skipped too.
				View vtag = ((Activity) context).findViewById(vsid[i]);
				if (vtag != null) {
					// Returns false for every name, so no view is hidden at this point.
					if (mismatchingCustomerProVer(vsname[i])) {
						vtag.setVisibility(View.GONE);
						continue;
					}
					if(i==1&&flag==1)
					Log.i("uia_horizontalManager","vsnamevsname ="+vsname[i]);
					// In fit mode 1, each view is re-laid out for the page resolution as it is
					// bound.
					if (GlobalManage.getFitMode() == 1) {
						GlobalManage.changeCtrlsLayout(context, CurPageName, vsname[i], vtag);
					}
					// All three branches store the same kind of entry; the type string is kept for
					// the typed branches of the setters.
					if(vstype[i].equals("ImageView")){
						mCtrlsMap.put(vsname[i], new CtrlAttribute(vtag,vstype[i],null));
					}else if(vstype[i].equals("TextView")){
						mCtrlsMap.put(vsname[i], new CtrlAttribute(vtag,vstype[i],null));
					}
					else{
						mCtrlsMap.put(vsname[i], new CtrlAttribute(vtag,vstype[i],null));
					}
					// A view gets either the custom-control listener or the touch listener, never
					// both. Custom controls therefore do not feed the gesture detector.
					if (vtag instanceof ICustomControl) {
						((ICustomControl)vtag).setOnCustomControlListener(CurPageName, mOnCustomControlListener);
					} else {
						vtag.setOnTouchListener(listener);
					}
				}
			}
		} catch (Exception e) {
			// An exception ends the loop, so views after the failing index stay unbound until the
			// row is bound again.
			Log.i("uia_horizontalManager", "init error=" + e.toString());
		}
	}
	
	/**
	 * Reports every name as matching, so addCtrlsMap hides nothing.
	 */
	private boolean mismatchingCustomerProVer(String vsname) {
		return false;
	}


	private List<Integer> getAppResolution(int curWidth, int curHeight, int curOrien) {
		List<Integer> tempData = new ArrayList<Integer>();
		// If any argument is -1, all three values come from the configuration. For example,
		// (1280,-1,2) returns the configured width, height and orientation, not 1280 and 2.
		if (curWidth == -1 || curHeight == -1 || curOrien == -1) {
			Configuration newConfig = ((Activity) mContext).getResources().getConfiguration();
			curOrien = newConfig.orientation;
			curWidth = newConfig.screenWidthDp;
			curHeight = newConfig.screenHeightDp;
		}

		tempData.add(curWidth);
		tempData.add(curHeight);
		tempData.add(curOrien);

		return tempData;
	}
	
	/**
	 * Only "update_day_night_mode" with a non-empty array is handled: the array goes to every
	 * bound custom control. Other names are ignored.
	 */
	public void viewsAttrChange(String viewName, String...vs) {
		if (viewName != null && viewName.length() > 0) {
			if (vs != null && vs.length > 0) {
				if ("update_day_night_mode".equals(viewName)) {
					Iterator it = mCtrlsMap.keySet().iterator();
					while(it.hasNext()) {
						String key = (String)it.next();
						CtrlAttribute tmp = mCtrlsMap.get(key);
						if (tmp != null && tmp.mCtrlView != null && tmp.mCtrlView instanceof ICustomControl) {
							((ICustomControl) tmp.mCtrlView).setViewObjectContent(vs);
						}
					}
				}
			}
		}
	}
		
	/**
	 * Rows 0 and 1 list views shown in opposite states by checkShowRotatableScreenViews; row 2 is
	 * not read here. As initialised every list is empty, so the length-guarded rotatable steps are
	 * skipped.
	 */
	private String[][] mRotatableScreenVsName = new String[][] {{},{},{},};
	
	

	/**
	 * When group8 finishes animating, a shadow-start event goes to the logic; finishes of other
	 * views are only logged.
	 */
	@Override
	public void onAnimationFinish(String viewName) {
		if (viewName != null) {
			Log.i("uia_horizontalManager", "onAnimationFinish CurActionName=" + viewName);
			if (viewName.equals("group8")) {
				sendEvent("nwdlauncher2", "nwdlauncher2nwdlauncher2__StartShadow");
			}
		}
	}
	/**
	 * Inflates on demand. Nothing happens when the view or driver is missing.
	 */
	public void setViewAnimation(String viewName, String info) {
		if(viewName.equals("")) return;
		CtrlAttribute ca=getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener,1);
		Log.i("uia_horizontalManager", "setViewAnimation "+viewName+" "+info+" "+ca);
		if(ca!=null&&ca.mCtrlView!=null&&mAnimationDriver!=null){
			mAnimationDriver.excuteAnimation(viewName, ca.mCtrlView, info);
		}
	}
	
	/**
	 * Shows row 0 and hides row 1, or the reverse, depending on whether the page's dp size scaled
	 * by density is at most half the physical screen along the long side.
	 */
	private void checkShowRotatableScreenViews(int currWidth, int currHeight) {
		boolean bShowRotatableScreen = false;
		DisplayMetrics metrics = new DisplayMetrics();
		((Activity) mContext).getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
		// On a portrait 1080x1920 display with density 2.0, a height of 400 dp gives 800 px. That
		// is at most 960, so row 0 is shown and row 1 hidden.
		if (metrics.widthPixels < metrics.heightPixels) {
			int widthDp = (int) (currHeight * metrics.density);
			if (widthDp <= metrics.heightPixels / 2) {
				bShowRotatableScreen = true;
			}
			for (String form : mRotatableScreenVsName[0]) {
				setViewDisplay(form, bShowRotatableScreen? "1" : "0");
			}
			for (String form : mRotatableScreenVsName[1]) {
				setViewDisplay(form, bShowRotatableScreen? "0" : "1");
			}
		} else {
			// On a landscape display the width is tested, and the rows swap roles compared with
			// the portrait case.
			int widthDp = (int) (currWidth * metrics.density);
			if (widthDp <= metrics.widthPixels / 2) {
				bShowRotatableScreen = true;
			}
			for (String form : mRotatableScreenVsName[0]) {
				setViewDisplay(form, bShowRotatableScreen? "0" : "1");
			}
			for (String form : mRotatableScreenVsName[1]) {
				setViewDisplay(form, bShowRotatableScreen? "1" : "0");
			}
		}
	}
	private String mCustomerProjectVer = null;
	
	/**
	 * Handles events from custom controls by turning the view's id name into a widget destination
	 * and event key.
	 */
	private ICustomControl.OnCustomControlListener mOnCustomControlListener = new ICustomControl.OnCustomControlListener() {

		// The view name is derived the same way as in clickHandler, from the part of the resource
		// name after the last slash.
		public void sendListenerEvent(View v, String action, String... info) {
			String dest = null;
			String viewName = v.getResources().getResourceName(v.getId());
			viewName = viewName.substring(viewName.lastIndexOf("/") + 1, viewName.length());
			// Events are dropped while input is blocked.
			if(loadLibraryFlag==1) return ;
			
			// As in clickHandler, a String tag becomes the fallback payload and a non-String tag
			// is ignored.
			Object obj = v.getTag();
			String s=null;
			if(obj!=null){
				try{
					s=(String) obj;
				}catch(Exception e){}
			}
			// Each named branch follows one pattern. "customctrl_actionkey" becomes a null action.
			// If info[0] is "customctrl_attrkey", it is replaced by the view's event key and sent
			// to that widget. Otherwise the event goes with no destination, carrying the tag when
			// it is non-empty and info when it is not.
			if ("RoadCarRootView2".equals(viewName)) {
				action = "customctrl_actionkey".equals(action) ? null : action;
				if (info != null && "customctrl_attrkey".equals(info[0])) {
					dest = "canspeadwidget";
					// info is the caller's varargs array, so this write changes the array the
					// custom control passed in.
					info[0] = "canspeadwidgetCanSpead__SpeedDrivingAcarAnime";
					uia_horizontalManager.this.sendEvent(dest, action, info);
				} else {
					if(TextUtils.isEmpty(s))
						uia_horizontalManager.this.sendEvent(null, action, info);
					else
						uia_horizontalManager.this.sendEvent(null, action, s);
				}
				
			} else if ("RoadCarRootView1".equals(viewName)) {
				action = "customctrl_actionkey".equals(action) ? null : action;
				if (info != null && "customctrl_attrkey".equals(info[0])) {
					dest = "canspeadwidget";
					info[0] = "canspeadwidgetCanSpead__SpeedDrivingAcarAnime";
					uia_horizontalManager.this.sendEvent(dest, action, info);
				} else {
					if(TextUtils.isEmpty(s))
						uia_horizontalManager.this.sendEvent(null, action, info);
					else
						uia_horizontalManager.this.sendEvent(null, action, s);
				}
				
			} else if ("DigitalImage18".equals(viewName)) {
				action = "customctrl_actionkey".equals(action) ? null : action;
				if (info != null && "customctrl_attrkey".equals(info[0])) {
					dest = "canspeadwidget";
					info[0] = "canspeadwidgetCanSpead__InstantanSpeedPrgress";
					uia_horizontalManager.this.sendEvent(dest, action, info);
				} else {
					if(TextUtils.isEmpty(s))
						uia_horizontalManager.this.sendEvent(null, action, info);
					else
						uia_horizontalManager.this.sendEvent(null, action, s);
				}
				
			}else if ("slider1".equals(viewName)) {
				action = "customctrl_actionkey".equals(action) ? null : action;
				if (info != null && "customctrl_attrkey".equals(info[0])) {
					dest = "musicwidget";
					info[0] = "musicwidgetMusicWidget_Common__ProgressBar";
					uia_horizontalManager.this.sendEvent(dest, action, info);
				} else {
					if(TextUtils.isEmpty(s))
						uia_horizontalManager.this.sendEvent(null, action, info);
					else
						uia_horizontalManager.this.sendEvent(null, action, s);
				}
				
			}else if ("DigitalImage66".equals(viewName)) {
				action = "customctrl_actionkey".equals(action) ? null : action;
				if (info != null && "customctrl_attrkey".equals(info[0])) {
					dest = "radiowidget";
					info[0] = "radiowidgetRadioWidget_Common__CurrentFreq";
					uia_horizontalManager.this.sendEvent(dest, action, info);
					// The same array is reused with a second key, so this one view produces two
					// events in a row.
					info[0] = "radiowidgetRadioWidget_Common__OpenShowCtrls";
					uia_horizontalManager.this.sendEvent(dest, action, info);
				} else {
					if(TextUtils.isEmpty(s))
						uia_horizontalManager.this.sendEvent(null, action, info);
					else
						uia_horizontalManager.this.sendEvent(null, action, s);
				}
				
			}else if ("DigitalImage51".equals(viewName)) {
				action = "customctrl_actionkey".equals(action) ? null : action;
				if (info != null && "customctrl_attrkey".equals(info[0])) {
					dest = "radiowidget";
					info[0] = "radiowidgetRadioWidget_Common__OpenShowCtrls";
					uia_horizontalManager.this.sendEvent(dest, action, info);
				} else {
					if(TextUtils.isEmpty(s))
						uia_horizontalManager.this.sendEvent(null, action, info);
					else
						uia_horizontalManager.this.sendEvent(null, action, s);
				}
				
			}else if ("Textureview1".equals(viewName)) {
				action = "customctrl_actionkey".equals(action) ? null : action;
				if (info != null && "customctrl_attrkey".equals(info[0])) {
					dest = "remotecamerawidget";
					info[0] = "remotecamerawidgetRemoteCamWidget__PreviewSurfaceFront";
					uia_horizontalManager.this.sendEvent(dest, action, info);
				} else {
					if(TextUtils.isEmpty(s))
						uia_horizontalManager.this.sendEvent(null, action, info);
					else
						uia_horizontalManager.this.sendEvent(null, action, s);
				}
				
			}else if ("Textureview2".equals(viewName)) {
				action = "customctrl_actionkey".equals(action) ? null : action;
				if (info != null && "customctrl_attrkey".equals(info[0])) {
					dest = "remotecamerawidget";
					info[0] = "remotecamerawidgetRemoteCamWidget__PreviewSurfaceRear";
					uia_horizontalManager.this.sendEvent(dest, action, info);
				} else {
					if(TextUtils.isEmpty(s))
						uia_horizontalManager.this.sendEvent(null, action, info);
					else
						uia_horizontalManager.this.sendEvent(null, action, s);
				}
				
			}else if ("DigitalImage11".equals(viewName)) {
				action = "customctrl_actionkey".equals(action) ? null : action;
				if (info != null && "customctrl_attrkey".equals(info[0])) {
					dest = "remotecamerawidget";
					info[0] = "remotecamerawidgetRemoteCamWidget__RecordingIconFront";
					uia_horizontalManager.this.sendEvent(dest, action, info);
				} else {
					if(TextUtils.isEmpty(s))
						uia_horizontalManager.this.sendEvent(null, action, info);
					else
						uia_horizontalManager.this.sendEvent(null, action, s);
				}
				
			}else if ("DigitalImage15".equals(viewName)) {
				action = "customctrl_actionkey".equals(action) ? null : action;
				if (info != null && "customctrl_attrkey".equals(info[0])) {
					dest = "remotecamerawidget";
					info[0] = "remotecamerawidgetRemoteCamWidget__RecordingIconRear";
					uia_horizontalManager.this.sendEvent(dest, action, info);
				} else {
					if(TextUtils.isEmpty(s))
						uia_horizontalManager.this.sendEvent(null, action, info);
					else
						uia_horizontalManager.this.sendEvent(null, action, s);
				}
				
			}
			else if ("smallwindow2".equals(viewName)) {
				action = "customctrl_actionkey".equals(action) ? null : action;
				if (info != null && "customctrl_attrkey".equals(info[0])) {
					dest = "nwdlauncher2";
					info[0] = "nwdlauncher2LaunchCommon__SmallWindowApp";
					uia_horizontalManager.this.sendEvent(dest, action, info);
				} else {
					if(TextUtils.isEmpty(s))
						uia_horizontalManager.this.sendEvent(null, action, info);
					else
						uia_horizontalManager.this.sendEvent(null, action, s);
				}
			}
			else if ("list1".equals(viewName)) {
				// Unlike the other branches, list1 swaps its action key for an application-select
				// action and also sends its fallback event to the widget destination.
				String sendAction=null;
				if ("customctrl_actionkey".equals(action)) {
					dest="smallwindowswidget";
					action="smallwindowswidgetSmallWindowsWidget_BtnSelect__Application";
					sendAction=dest;
				} else {
					sendAction = null;
				}
				if (info != null && "customctrl_attrkey".equals(info[0])) {
					dest = "smallwindowswidget";
					info[0] = "smallwindowswidgetSmallWindowsWidget_SmallWindow__List";
					uia_horizontalManager.this.sendEvent(dest, action, info);
				} else {
					if(TextUtils.isEmpty(s))
						uia_horizontalManager.this.sendEvent(sendAction, action, info);
					else
						uia_horizontalManager.this.sendEvent(sendAction, action, s);
				}
			}
			else if ("check2".equals(viewName)) {
				action = "customctrl_actionkey".equals(action) ? null : action;
				if (info != null && "customctrl_attrkey".equals(info[0])) {
					dest = "smallwindowswidget";
					info[0] = "smallwindowswidgetSmallWindowsWidget_SmallWindow__SelectIidentifier";
					uia_horizontalManager.this.sendEvent(dest, action, info);
				} else {
					if(TextUtils.isEmpty(s))
						uia_horizontalManager.this.sendEvent(null, action, info);
					else
						uia_horizontalManager.this.sendEvent(null, action, s);
				}
			}
			else if ("DigitalImage21".equals(viewName)) {
				action = "customctrl_actionkey".equals(action) ? null : action;
				if (info != null && "customctrl_attrkey".equals(info[0])) {
					dest="calendarwidget";
					info[0] = "calendarwidgetCalendarWidget_Common__Time";
					uia_horizontalManager.this.sendEvent(dest, action, info);
				} else {
					if(TextUtils.isEmpty(s))
						uia_horizontalManager.this.sendEvent(null, action, info);
					else
						uia_horizontalManager.this.sendEvent(null, action, s);
				}
			}
			// This is a separate if rather than another else-if; because view names differ, at
			// most one branch runs for any event.
			if ("ShadowMask1".equals(viewName)) {
				dest=null;
				action = "customctrl_actionkey".equals(action) ? null : action;
				if (info != null && "customctrl_attrkey".equals(info[0])) {
					dest = "nwdlauncher2";
					info[0] = "nwdlauncher2LaunchCommon__ShadowReturnToMainScreenAutomatically";
					uia_horizontalManager.this.sendEvent(dest, action, info);
				} else {
					if(TextUtils.isEmpty(s))
						uia_horizontalManager.this.sendEvent(null, action, info);
					else
						uia_horizontalManager.this.sendEvent(null, action, s);
				}
			}
			
		}
	};
	

}
