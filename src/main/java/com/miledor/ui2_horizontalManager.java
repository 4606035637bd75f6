/*
 * Runs one launcher page. Three parallel tables map each view name to a resource id and a type
 * string. The first row is registered in mCtrlsMap at create time; the other rows sit behind
 * ViewStubs and are inflated on first use. Touches, clicks, keys and custom-control callbacks
 * become named events that sendEvent forwards to a BaseLogic, and that logic drives the page back
 * through the setView and getView methods, which look each view up by its short name. onCreate
 * must run first because it builds the maps, the AnimationDriver, the gesture detector and the
 * logic. A Handler runs deferred work: the initial animation check after create, and re-showing
 * views hidden at stop once the page is started or resumed.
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
 * The page object is also the GestureDetector's listener, so onDown and onLongPress below see the
 * gestures fed in from onTouch and onTouchEvent.
 */
public class ui2_horizontalManager extends BaseLayoutManager implements IUpdateView,
		GestureDetector.OnGestureListener {
	private static final String TAG = "ui2_horizontalManager";
	private Context mContext;
	private GestureDetector m_gestureDetector;
	/**
	 * Page key passed to GlobalManage, BaseLogic and AnimationDriver; all of them identify this
	 * page by the same string.
	 */
	private String CurPageName = "ui2_horizontal";
	/**
	 * Short resource entry name of the view being handled, such as "button33". onTouch sets it on
	 * ACTION_DOWN or when it is empty, onTouchEvent clears it, and onLongPress and the
	 * repeat-press task read it.
	 */
	private String CurActionName = "";
	/**
	 * The handler reads this so the delayed restore of auto-shown views only runs while the state
	 * is 1 or 2.
	 */
	private int mActivityState = 0; // 0 created 1 start 2 resumed 3 paused 4 stoped 5 destroted
	/**
	 * onLongPress sets this to 1 so the click that follows the release is dropped once; onDown
	 * resets it at the start of each gesture.
	 */
	private int longpressFlag = -1;
	/**
	 * While this is 1, touches, clicks, key presses and custom-control events are ignored and
	 * isLoadedLogic reports false. Handler message 5552 sets it; message 5551 and every
	 * uiDisappear call clear it.
	 */
	private int loadLibraryFlag = -1;
	/**
	 * Last applied size in dp, with -1 meaning unknown. onConfigurationChanged compares against it
	 * so an unchanged size triggers no relayout.
	 */
	private int mCurWidth = -1;
	private int mCurHeight = -1;
	String[][] closeAnimation = null;

	private AnimationDriver mAnimationDriver = null;
	private BaseLogic mLogic = null;
	/**
	 * Pointer coordinates of a multi-touch move, joined by '&'. Two pointers at (10,20) and
	 * (30,40) give "10&20&30&40". Any other event leaves it empty.
	 */
	private String multiMovePoints = "";
	/**
	 * Exists only between an ACTION_DOWN on a control that supports repeat press and the matching
	 * ACTION_UP or ACTION_CANCEL.
	 */
	private Timer mRepeatPressTimer = null;
	/**
	 * Row 0 lists views present in the main layout; each later row is one ViewStub group inflated
	 * on demand. Index 0 of each row is an empty placeholder. Entry [r][i] lines up with
	 * vsid[r][i] and vstype[r][i], so any edit must keep the three tables aligned.
	 */
	String vsname[][] = {
			{ "", "launch2", "group11", "group12", "button22", "image5",
					"text10", "group13", "button23", "image9", "text12",
					"group14", "button24", "image10", "text13", "group15",
					"button25", "image11", "text14", "group16", "button26",
					"image12", "text15", "group17", "button27", "image13",
					"text16", "group18", "button28", "image14", "text17",
					"group22", "button29", "image15", "text18", "group23",
					"button30", "image16", "text21", "group24", "button31",
					"image21", "text22", "group5", "image6", "image18",
					"button33", "button38", "button1", "button2", "button14",
					"button15", "button16", "button34", "viewpager1", "group1",
					"button3", "text3", "text6", "DigitalImage33", "group10",
					"analogclock1", "group9", "text7", "text8", "text9",
					"DigitalImage81", "group21", "image23", "image24",
					"group27", "group25", "button37", "text26", "button40",
					"text29", "text27", "text28", "group6", "group4",
					"DigitalImage44", "text19", "text20", "button11",
					"button12", "button32", "button13", "group19", "group20",
					"Textureview1", "Textureview2", "image19", "image20",
					"image7", "button7", "button19", "button20", "button21",
					"DigitalImage70", "DigitalImage73", "text24", "text25",
					"group28", "smallwindow1", "button4" },
			{ "", "group26", "text30", "text31", "button41", "text32", "text35" },
			{ "", "group3", "image1", "DigitalImage13", "button5", "button6",
					"button8", "image2", "image3" },
			{ "", "group8", "group2", "image8", "text1", "text2", "group7",
					"image17", "DigitalImage50", "text4", "text5", "button18",
					"button35", "button36" },
			{ "", "group29", "list1", "group31", "image4", "text11", "text23",
					"check1" } };
	/**
	 * Row 0 has -1 at column 0 because it has no stub. In every other row, column 0 is the
	 * ViewStub id and column 1 is the group root id, which getViewCtrl checks once the stub is
	 * gone.
	 */
	int vsid[][] = {
			{ -1, R.id.launch2, R.id.group11, R.id.group12, R.id.button22,
					R.id.image5, R.id.text10, R.id.group13, R.id.button23,
					R.id.image9, R.id.text12, R.id.group14, R.id.button24,
					R.id.image10, R.id.text13, R.id.group15, R.id.button25,
					R.id.image11, R.id.text14, R.id.group16, R.id.button26,
					R.id.image12, R.id.text15, R.id.group17, R.id.button27,
					R.id.image13, R.id.text16, R.id.group18, R.id.button28,
					R.id.image14, R.id.text17, R.id.group22, R.id.button29,
					R.id.image15, R.id.text18, R.id.group23, R.id.button30,
					R.id.image16, R.id.text21, R.id.group24, R.id.button31,
					R.id.image21, R.id.text22, R.id.group5, R.id.image6,
					R.id.image18, R.id.button33, R.id.button38, R.id.button1,
					R.id.button2, R.id.button14, R.id.button15, R.id.button16,
					R.id.button34, R.id.viewpager1, R.id.group1,
					R.id.button3, R.id.text3, R.id.text6, R.id.DigitalImage33,
					R.id.group10, R.id.analogclock1, R.id.group9,
					R.id.text7, R.id.text8, R.id.text9,
					R.id.DigitalImage81, R.id.group21, R.id.image23,
					R.id.image24, R.id.group27, R.id.group25,
					R.id.button37, R.id.text26, R.id.button40, R.id.text29,
					R.id.text27, R.id.text28, R.id.group6, R.id.group4,
					R.id.DigitalImage44, R.id.text19, R.id.text20,
					R.id.button11, R.id.button12, R.id.button32,
					R.id.button13, R.id.group19, R.id.group20,
					R.id.Textureview1, R.id.Textureview2, R.id.image19,
					R.id.image20, R.id.image7, R.id.button7, R.id.button19,
					R.id.button20, R.id.button21, R.id.DigitalImage70,
					R.id.DigitalImage73, R.id.text24, R.id.text25,
					R.id.group28, R.id.smallwindow1, R.id.button4 },
			{ R.id.ui2_horizontal_vs_group26, R.id.group26, R.id.text30,
					R.id.text31, R.id.button41, R.id.text32, R.id.text35 },
			{ R.id.ui2_horizontal_vs_group3, R.id.group3, R.id.image1,
					R.id.DigitalImage13, R.id.button5, R.id.button6,
					R.id.button8, R.id.image2, R.id.image3 },
			{ R.id.ui2_horizontal_vs_group8, R.id.group8, R.id.group2,
					R.id.image8, R.id.text1, R.id.text2, R.id.group7,
					R.id.image17, R.id.DigitalImage50, R.id.text4,
					R.id.text5, R.id.button18, R.id.button35,
					R.id.button36 },
			{ R.id.ui2_horizontal_vs_group29, R.id.group29, R.id.list1,
					R.id.group31, R.id.image4, R.id.text11, R.id.text23,
					R.id.check1 } };

	/**
	 * The type string picks the branch in setViewContent, setViewColor and getViewContent. Only
	 * the exact strings "ImageView", "TextView", "CheckBox" and "Button" get dedicated handling;
	 * "group" and fully qualified class names take the generic or ICustomControl path.
	 */
	String vstype[][] = {
			{ "", "launchgroup", "group", "group", "Button", "ImageView",
					"TextView", "group", "Button", "ImageView", "TextView",
					"group", "Button", "ImageView", "TextView", "group",
					"Button", "ImageView", "TextView", "group", "Button",
					"ImageView", "TextView", "group", "Button", "ImageView",
					"TextView", "group", "Button", "ImageView", "TextView",
					"group", "Button", "ImageView", "TextView", "group",
					"Button", "ImageView", "TextView", "group", "Button",
					"ImageView", "TextView", "group", "ImageView", "ImageView",
					"Button", "Button", "Button", "Button", "Button", "Button",
					"Button", "Button", "com.obtevo.viewpagerex.ViewPagerEx",
					"group", "Button", "TextView", "TextView",
					"com.obtevo.digitalimageview.DigitalImageView", "group",
					"com.obtevo.analogclockex.AnalogClockEx", "group",
					"TextView", "TextView", "TextView",
					"com.obtevo.digitalimageview.DigitalImageView", "group",
					"ImageView", "ImageView", "group", "group", "Button",
					"TextView", "Button", "TextView", "TextView", "TextView",
					"group", "group",
					"com.obtevo.digitalimageview.DigitalImageView", "TextView",
					"TextView", "Button", "Button", "Button", "Button", "group",
					"group", "com.obtevo.surface.TextureViewEx",
					"com.obtevo.surface.TextureViewEx", "ImageView", "ImageView",
					"ImageView", "Button", "Button", "Button", "Button",
					"com.obtevo.digitalimageview.DigitalImageView",
					"com.obtevo.digitalimageview.DigitalImageView", "TextView",
					"TextView", "group", "com.obtevo.smallwindow.SmallWindow",
					"Button" },
			{ "", "group", "TextView", "TextView", "Button", "TextView",
					"TextView" },
			{ "", "group", "ImageView", "com.obtevo.digitalimageview.DigitalImageView",
					"Button", "Button", "Button", "ImageView", "ImageView" },
			{ "", "group", "group", "ImageView", "TextView", "TextView", "group",
					"ImageView", "com.obtevo.digitalimageview.DigitalImageView",
					"TextView", "TextView", "Button", "Button", "Button" },
			{ "", "group", "com.obtevo.listviewex.ListViewEx", "group",
					"ImageView", "TextView", "TextView",
					"com.obtevo.checkboxex.CheckBoxEx" } };
	/**
	 * Names checked for an initial animation in handler message 5600, and hidden and remembered by
	 * onStop; empty entries are skipped.
	 */
	public static String initAnimationName[] = {  };
	/**
	 * Passed to the AnimationDriver together with initAnimationName in onCreate.
	 */
	String initAnimation[][] = new String[0][];
	/**
	 * Parallel to actchildid: the parent at index i owns the child ids in actchildid[i].
	 */
	private int actparentid[] = new int[] { R.id.viewpager1 };
	private int actchildid[][] = new int[][] { { R.id.button3,
			R.id.image23, R.id.image24 } };
	public Map<String, String[][]> mAnimationMap;
	/**
	 * Names that onStop hid because they were visible. resumeAutoAnimation shows them again and
	 * then clears the list.
	 */
	private List<String> initAnimationNameAutoDisplay = new ArrayList<String>();

	// 可旋转屏幕横竖屏控件名<default:竖屏控件名，左右分屏显示控件名，上下分屏显示控件名>
    private String[][] mRotatableScreenVsName = {{},
                                                 {},
                                                 {}};

	private String mCustomerProjectVer = null;

	/**********************************************
	 * App界面入口
	 *********************************************/
	@Override
	public Context getContext() {
		// Null until onCreate has run.
		return mContext;
	}

	@Override
	public void onCreate(Context context) {
		Log.i("20231215-16:56", "launcher ui2_horizontalManager onCreate.ui2_horizontalManager");
		// The context is cast to Activity throughout this class, so a non-Activity context fails
		// on the first cast.
		mContext = context;
		mActivityState = 0;
		loadLibraryFlag = -1;

		// Both maps are rebuilt here, so a second onCreate drops every view registered before it.
		mCtrlsMap = new HashMap<String, CtrlAttribute>();
		mAnimationMap = new HashMap<String, String[][]>();

		// Registers this object as the update target for this page name.
		GlobalManage.setIUpdateViewContext(this, CurPageName);

		// The dp size read here is the baseline that later configuration changes are compared
		// against.
		Configuration configuration = ((Activity)mContext).getResources().getConfiguration();
		mCurWidth = configuration.screenWidthDp;
		mCurHeight = configuration.screenHeightDp;
		int w = configuration.screenWidthDp;
		int screenHeight;
		// When Build.DISPLAY contains one of the three listed identifiers, the height comes from
		// pixel metrics minus 48 instead of from the dp height.
		if(Build.DISPLAY.contains("K3001")||Build.DISPLAY.contains("K3101")||Build.DISPLAY.contains("K3201")){
			screenHeight = mContext.getResources().getDisplayMetrics().heightPixels-48;
			Log.d("ui2_horizontalManager", "K3201screenHeight===" + screenHeight);
		} else {
			screenHeight = configuration.screenHeightDp;
		}
		// Resolution setup is skipped when the computed height is negative.
		if(screenHeight>=0){
			 GlobalManage.InitResolution(CurPageName,context,0,w,screenHeight, configuration.orientation);
		}

		// Only row 0 is registered now, with loadflag 0. Views in stub rows are registered by
		// getViewCtrl when first requested.
		if (vsname.length > 0) {
			int curid = 0;
			addCtrlsMap(mContext, vsname[curid], vsid[curid], vstype[curid],
					onTouchListener,0);

		}
        // The rotatable-screen step runs only when both the default list and the left/right split
        // list are non-empty.
        if(mRotatableScreenVsName[0].length > 0 && mRotatableScreenVsName[1].length > 0){
	         checkShowRotatableScreenViews(mCurWidth,mCurHeight);
	         uiDisappear(1,mCurWidth,mCurHeight, configuration.orientation);
		}
     	initDayNightBackground();
     	// The driver is created after the controls are registered and before uiDisappear(0),
     	// because mode 0 links it to the logic.
     	mAnimationDriver = new AnimationDriver(this, context, CurPageName);

		mAnimationDriver.setTables(initAnimation,initAnimationName, mHandler);
        // Passing -1 for all three values makes getAppResolution read width, height and
        // orientation from the current configuration.
        List<Integer> mList = getAppResolution(-1, -1, -1);
        uiDisappear(0,mList.get(0),mList.get(1),mList.get(2));

	}

	/**
	 * Resolved by reflection so the page still runs when that class is absent: the lookup
	 * exception is caught and only printed. initBackground is invoked as a static method with the
	 * context and page name.
	 */
	private void initDayNightBackground(){
		try {
			Class<?> c = Class.forName("com.talterio.daynightwidget.DayNightWidget");
			if(c != null){
				Method m = c.getMethod("initBackground",new Class[] { Context.class,String.class});
				m.invoke(null, new Object[] { mContext,CurPageName });
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Mode 0 creates the gesture detector and the logic. Mode 1 re-applies GlobalManage layout to
	 * every registered view. Any other mode, as used by contentChange, only clears
	 * loadLibraryFlag.
	 */
	private void uiDisappear(int mode,int w,int h,int orient){
		if(mode==0){
			// onTouch and onTouchEvent call this detector without a null check, so it must exist
			// before any touch reaches them.
			m_gestureDetector = new GestureDetector(this);
			m_gestureDetector.setIsLongpressEnabled(true);

			// Order matters: the logic is created and receives the current state, then the driver
			// and the logic are linked both ways, and only after that is onCreateFinish called.
			mLogic = new BaseLogic(mContext, CurPageName);
			mLogic.onCreate(mActivityState, null);
			mAnimationDriver.setLogicInterface(mLogic);
			mLogic.setAnimationDriver(mAnimationDriver);
			mLogic.onCreateFinish();

			// Posting 5600 makes the initial animation check run on a later handler pass, after
			// onCreate has returned.
			mHandler.sendEmptyMessage(5600);
		}else if(mode==1){
			// Only views already in mCtrlsMap are relaid out; stub groups not yet inflated get
			// their layout when addCtrlsMap registers them.
			for (String vsNames : mCtrlsMap.keySet()) {
				CtrlAttribute mCtrlAttr = mCtrlsMap.get(vsNames);
				if (mCtrlAttr != null) {
					if (mCtrlAttr.mCtrlView != null) {
						GlobalManage.changeCtrlsLayout(mContext, CurPageName, vsNames, mCtrlAttr.mCtrlView);
					}

				}
			}
		}
		// Every mode ends with the load flag cleared, re-enabling input handling.
		loadLibraryFlag = -1;
	}

	@Override
	public void onNewIntent(Intent intent) {
		// Before mode 0 has run, and after onDestroy, there is no logic and the intent is dropped.
		if (mLogic != null) {
			mLogic.onNewIntent(intent);
		}
	}

	@Override
	public void onStart() {
		mActivityState = 1;
		if (mLogic != null) {
			mLogic.onStart();
		}
		// Any pending 5601 is removed before re-posting, so at most one restore is queued. It
		// fires after 1000 ms and acts only if the state is still 1 or 2.
		if (mHandler.hasMessages(5601)) {
			mHandler.removeMessages(5601);
		}
		mHandler.sendEmptyMessageDelayed(5601, 1000);
	}

	@Override
	public void onResume() {
		mActivityState = 2;
		// The delayed restore is cancelled because resumeAutoAnimation runs immediately below.
		if (mHandler.hasMessages(5601)) {
			mHandler.removeMessages(5601);
		}
		resumeAutoAnimation();
		if (mLogic != null) {
			mLogic.onResume();
		}
	}

	/**
	 * Turns off the driver's stop-hide mode, re-shows each view that onStop hid, then empties the
	 * list, so a second call does nothing.
	 */
	private void resumeAutoAnimation() {
		if (mAnimationDriver != null) {
			mAnimationDriver.setOnStopHideMode(false, null);
		}
		for (int i = 0; i < initAnimationNameAutoDisplay.size(); i++) {
			Log.d(TAG, "vsframe showhide->resumeAutoAnimation " + initAnimationNameAutoDisplay.get(i) + ".setViewDisplay(1) by AnimationDriver");
			setViewDisplay(initAnimationNameAutoDisplay.get(i), "1");
		}
		initAnimationNameAutoDisplay.clear();
	}

	@Override
	public void onPause() {
		// Only the state and the logic are updated; views stay as they are until onStop.
		mActivityState = 3;
		if (mLogic != null) {
			mLogic.onPause();
		}
	}

	@Override
	public void onStop() {
		mActivityState = 4;
		// A restore still pending from onStart is cancelled, so it cannot re-show views after the
		// stop.
		if (mHandler.hasMessages(5601)) {
			mHandler.removeMessages(5601);
		}
		if (mAnimationDriver != null) {
			// The driver receives the full initAnimationName list in stop-hide mode before the
			// views are hidden.
			mAnimationDriver.setOnStopHideMode(true, initAnimationName);
		}
		// Only entries that are non-empty and currently visible are hidden and remembered. With
		// names {"a","b"}, where a is visible and b is gone, only "a" is hidden and added, so b
		// stays hidden after the return.
		for (int i = 0; i < initAnimationName.length; i++) {
			if (initAnimationName[i].length() > 0 && "1".equals(getViewDisplay(initAnimationName[i]))) {
				Log.d(TAG, "vsframe showhide->onStop " + initAnimationName[i] + ".setViewDisplay(0) by AnimationDriver");
				setViewDisplay(initAnimationName[i], "0");
				initAnimationNameAutoDisplay.add(initAnimationName[i]);
			}
		}
		if (mLogic != null) {
			mLogic.onStop();
		}
	}

	@Override
	public void onDestroy() {
		mActivityState = 5;
		// Dropping every queued message and callback stops 5600 or 5601 from running after
		// destroy.
		mHandler.removeCallbacksAndMessages(null);
		if (mLogic != null) {
			mLogic.onDestroy();
		}
		// With the logic cleared, sendEvent returns false and the forwarding methods do nothing
		// from here on.
		mLogic = null;
	}

	@Override
	public void resolutionChange(int w, int h, int orient) {
		Log.i(TAG, "launcher resolutionChange w="+w+",h="+h+",orien="+orient);

		// When both width and height are -1, the cached size is reset and the new size is taken
		// from the configuration by getAppResolution.
		if(w==-1&&h==-1){
			mCurWidth = -1;
			mCurHeight = -1;
		}

		// If any one of the three values is -1, all three are replaced from the current
		// configuration.
		List<Integer> mList = getAppResolution(w, h,orient);
		// GlobalManage is given the new size before mode 1 relays out each registered view against
		// it.
		GlobalManage.InitResolutionChange(CurPageName,0,mList.get(0),mList.get(1), mList.get(2));
		uiDisappear(1,mList.get(0),mList.get(1),mList.get(2));
		// The logic is told even when the size is unchanged; only the cache update is conditional.
		if(mCurWidth != mList.get(0) || mCurHeight != mList.get(1)){
			mCurWidth = mList.get(0);
			mCurHeight = mList.get(1);
		}
		if (mLogic != null) {
			mLogic.resolutionchange(mList.get(0), mList.get(1), mList.get(2));
		}
	}

	@Override
	public void onConfigurationChanged(Configuration config) {
		// Unlike resolutionChange, this path never notifies the logic and relays out views only
		// when the rotatable lists are in use.
		int ori = config.orientation;
		Log.i(TAG, "launcher configurationChanged w=" + config.screenWidthDp
				+ ",h=" + config.screenHeightDp + ",orien=" + ori);
		List<Integer> mList = getAppResolution(config.screenWidthDp,config.screenHeightDp, config.orientation);
		// Nothing happens when the dp size matches the cached one. The cache is updated whenever
		// it differs, even if the rotatable relayout was skipped.
		if(mCurWidth != mList.get(0) || mCurHeight != mList.get(1)){
			if(mRotatableScreenVsName[0].length > 0 && mRotatableScreenVsName[1].length > 0){
				checkShowRotatableScreenViews(mList.get(0),mList.get(1));
				GlobalManage.InitResolutionChange(CurPageName,0,mList.get(0),mList.get(1), mList.get(2));
		        uiDisappear(1,mList.get(0),mList.get(1),mList.get(2));
			}
			mCurWidth = mList.get(0);
			mCurHeight = mList.get(1);
		}
	}

	@Override
	public void contentChange() {
		Log.i(TAG, "launcher contentChange =====");

		List<Integer> mList = getAppResolution(-1, -1, -1);

		// Mode 2 performs no relayout; it only clears loadLibraryFlag before the logic is
		// notified.
		uiDisappear(2,mList.get(0),mList.get(1),mList.get(2));
		if(mCurWidth != mList.get(0) || mCurHeight != mList.get(1)){
			mCurWidth = mList.get(0);
			mCurHeight = mList.get(1);
		}
		if (mLogic != null) {
			mLogic.contentChange(mList.get(0), mList.get(1), mList.get(2));
		}
	}

	/**********************************************
	 * 元素的回调
	 *********************************************/
	@Override
	public void clickHandler(View v) {
		// A full resource name such as "pkg:id/button33" is cut after its last '/' to give
		// "button33", the key used in the chain below.
		CurActionName = v.getResources().getResourceName(v.getId());
		CurActionName = CurActionName.substring(CurActionName.lastIndexOf("/") + 1,
				CurActionName.length());

		// The action name is recorded even when the click is then ignored by one of the two guards
		// that follow.
		if (loadLibraryFlag == 1) {
			return;
		}
		// A click that ends a long press is consumed once, and the flag is cleared for the next
		// gesture.
		if (longpressFlag == 1) {
			longpressFlag = -1;
			return;
		}

		// A view tag is used as the event argument only if it is a String; any other tag's
		// ClassCastException is swallowed and vstag stays null.
		String vstag = null;
		try {
			Object obj = v.getTag();
			if (obj != null) {
				vstag = (String) obj;
			}
		} catch (Exception e) {
		}

        // Names not listed here produce no event. "openapk" events carry a "package#activity"
        // string and ignore the tag; the widget events pass the tag as their argument.
        if (CurActionName.equals("button33")) {
            sendEvent("", "openapk", "com.android.launcher#com.fentavan.all.app.NavigationActivity");

        }else if (CurActionName.equals("button38")) {
            sendEvent("", "openapk", "com.fentavan.android.video.ui#com.fentavan.android.video.ui.home_horizontalActivity");

        }else if (CurActionName.equals("button1")) {
            sendEvent("", "openapk", "com.fentavan.carkithd2cam#com.fentavan.carkithd2cam.home_horizontalActivity");

        }else if (CurActionName.equals("button2")) {
            sendEvent("", "openapk", "com.fentavan.radio#com.fentavan.radio.home_horizontalActivity");

        }else if (CurActionName.equals("button14")) {
            sendEvent("", "openapk", "com.android.launcher#com.fentavan.all.app.MainActivity");

        }else if (CurActionName.equals("button15")) {
            sendEvent("", "openapk", "com.fentavan.android.phone#com.fentavan.android.phone.home_horizontalActivity");

        }else if (CurActionName.equals("button16")) {
            sendEvent("", "openapk", "com.fentavan.android.music.ui#com.fentavan.android.music.ui.home_horizontalActivity");

        }else if (CurActionName.equals("button34")) {
            sendEvent("", "openapk", "com.fentavan.bt.music#com.fentavan.bt.music.home_horizontalActivity");

        }else if (CurActionName.equals("button3")) {
            // The calendar, image picker and phone widget actions use fixed event names; image23
            // and image24 send the same select event.
            sendEvent("calendarwidget", "calendarwidgetCalendarWidget_Common__OpenCalendar", vstag);

        }else if (CurActionName.equals("image23")) {
            sendEvent("imagepickerwidget", "imagepickerwidgetImagePickerView__Selete", vstag);

        }else if (CurActionName.equals("image24")) {
            sendEvent("imagepickerwidget", "imagepickerwidgetImagePickerView__Selete", vstag);

        }else if (CurActionName.equals("group27")) {
            sendEvent("", "openapk", "com.fentavan.android.phone#com.fentavan.android.phone.home_horizontalActivity");

        }else if (CurActionName.equals("button37")) {
            sendEvent("phonewidget", "phonewidgetPhoneWidget_Common__QuickDialButton1", vstag);

        }else if (CurActionName.equals("button40")) {
            sendEvent("phonewidget", "phonewidgetPhoneWidget_Common__DisConnect", vstag);

        }else if (CurActionName.equals("button41")) {
            sendEvent("phonewidget", "phonewidgetPhoneWidget_Common__QuickConnectButton1", vstag);

        }else if (CurActionName.equals("group4")) {
            sendEvent("", "openapk", "com.fentavan.android.music.ui#com.fentavan.android.music.ui.home_horizontalActivity");

        }else if (CurActionName.equals("button11")) {
            // button11 and button12 send the same play/pause event, so either control toggles
            // playback.
            sendEvent("musicwidget", "musicwidgetMusicWidget_Common__PlayPause", vstag);

        }else if (CurActionName.equals("button12")) {
            sendEvent("musicwidget", "musicwidgetMusicWidget_Common__PlayPause", vstag);

        }else if (CurActionName.equals("button32")) {
            sendEvent("musicwidget", "musicwidgetMusicWidget_Common__PlayNext", vstag);

        }else if (CurActionName.equals("button13")) {
            sendEvent("musicwidget", "musicwidgetMusicWidget_Common__PlayPre", vstag);

        }else if (CurActionName.equals("group3")) {
            sendEvent("", "openapk", "com.fentavan.radio#com.fentavan.radio.home_horizontalActivity");

        }else if (CurActionName.equals("button5")) {
            sendEvent("radiowidget", "radiowidgetRadioWidget_Common__Pre", vstag);

        }else if (CurActionName.equals("button6")) {
            sendEvent("radiowidget", "radiowidgetRadioWidget_Common__AMS", vstag);

        }else if (CurActionName.equals("button8")) {
            sendEvent("radiowidget", "radiowidgetRadioWidget_Common__Next", vstag);

        }else if (CurActionName.equals("group2")) {
            sendEvent("", "openapk", "com.fentavan.bt.music#com.fentavan.bt.music.home_horizontalActivity");

        }else if (CurActionName.equals("button18")) {
            sendEvent("btmusicwidget", "btmusicwidgetBtMusicWidget__Prev", vstag);

        }else if (CurActionName.equals("button35")) {
            sendEvent("btmusicwidget", "btmusicwidgetBtMusicWidget__PlayPause", vstag);

        }else if (CurActionName.equals("button36")) {
            sendEvent("btmusicwidget", "btmusicwidgetBtMusicWidget__Next", vstag);

        }else if (CurActionName.equals("image20")) {
            sendEvent("", "openapk", "com.fentavan.carkithd2cam#com.fentavan.carkithd2cam.home_horizontalActivity");

        }else if (CurActionName.equals("button7")) {
            // button7 and button19 both send the same preview open/close event.
            sendEvent("remotecamerawidget", "remotecamerawidgetRemoteCamWidget__OpenClosePreview", vstag);

        }else if (CurActionName.equals("button19")) {
            sendEvent("remotecamerawidget", "remotecamerawidgetRemoteCamWidget__OpenClosePreview", vstag);

        }else if (CurActionName.equals("button20")) {
            sendEvent("remotecamerawidget", "remotecamerawidgetRemoteCamWidget__TakePicture", vstag);

        }else if (CurActionName.equals("button21")) {
            sendEvent("remotecamerawidget", "remotecamerawidgetRemoteCamWidget__SwitchCamera", vstag);

        }else if (CurActionName.equals("button4")) {
            // button4 sends the show/hide event for the small window application list.
            sendEvent("smallwindowswidget", "smallwindowswidgetSmallWindowsWidget_BtnSelect__ShowHideApplicationListWindow", vstag);

        }
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results are dropped when there is no logic.
		if (mLogic != null) {
			mLogic.onActivityResult(requestCode, resultCode, data);
		}
	}
	/**
	 * Returns false for every control, so ACTION_DOWN never creates a repeat timer on this page.
	 */
	private boolean isSupportRepeatPress(String ctrlName) {
		return false;
	}

	/**
	 * Runs on the Timer thread, so it only posts message 5553 with the current action name; the
	 * handler then performs the click.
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
			// Events are ignored while the load flag is 1. The listener still returns false, so
			// the view's own handling goes on.
			if (event != null && loadLibraryFlag != 1) {
				// The name is refreshed only on ACTION_DOWN or when it was cleared, so later
				// events of the same gesture keep the name of the view first pressed.
				if (CurActionName.equals("") || event.getAction() == MotionEvent.ACTION_DOWN) {
					CurActionName = v.getResources().getResourceName(v.getId());
					CurActionName = CurActionName.substring(CurActionName.lastIndexOf("/") + 1,
							CurActionName.length());
				}
                // Only multi-pointer moves produce a points string; every other event resets it to
                // empty.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    int pointcnt = event.getPointerCount();
                    if (pointcnt > 1) {
                        StringBuilder sbuilder = new StringBuilder();
                        for (int i = 0; i < event.getPointerCount(); i++) {
                            sbuilder.append((int) event.getX(i));
                            sbuilder.append("&");
                            sbuilder.append((int) event.getY(i));
                            if (i != event.getPointerCount() - 1) {
                                sbuilder.append("&");
                            }
                        }
                        multiMovePoints = sbuilder.toString();
                    } else {
                        multiMovePoints = "";
                    }
                } else {
                    multiMovePoints = "";
                }
                switch (event.getAction()) {
                // Once a timer exists, the task first runs 800 ms after the press and then every
                // 100 ms until release.
                case MotionEvent.ACTION_DOWN:
                    if (isSupportRepeatPress(CurActionName)
                            && mRepeatPressTimer == null) {
                        mRepeatPressTimer = new Timer();
                    }
                    if (mRepeatPressTimer != null) {
                        mRepeatPressTimer.scheduleAtFixedRate(
                                new RepeatPressTimerTask(), 800, 100);
                    }
                    break;
                // Release or cancel stops the repeats and drops the timer, so the next press
                // starts fresh.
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
                // Each accepted event goes to the gesture detector, so onDown and onLongPress fire
                // for touches on registered views.
                m_gestureDetector.onTouchEvent(event);
			}
			return false;
		}
	};

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// The five D-pad keys are reported as consumed so they go no further; every other key
		// returns false.
		switch (event.getKeyCode()) {
		case KeyEvent.KEYCODE_DPAD_UP:
		case KeyEvent.KEYCODE_DPAD_RIGHT:
		case KeyEvent.KEYCODE_DPAD_LEFT:
		case KeyEvent.KEYCODE_DPAD_DOWN:
		case KeyEvent.KEYCODE_DPAD_CENTER: {
			return true;
		}
		default:
			return false;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The key code is sent as its decimal string, and the logic's result becomes the return
		// value. It is false while the load flag is 1 or when there is no logic.
		boolean isProceed = false;
		if (event != null && loadLibraryFlag != 1) {
			isProceed = sendEvent("", "key press", String.valueOf(keyCode));
		}
		return isProceed;
	}

	public boolean onTouchEvent(MotionEvent event) {
		boolean res = false;
		if (event != null && loadLibraryFlag != 1) {
			// Touches that reach the page itself have no view name, so a long press here matches
			// no control.
			CurActionName = "";
			res = m_gestureDetector.onTouchEvent(event);
		}
		return res;
	}

	/**********************************************
	 * Gesture
	 *********************************************/
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		Log.i(TAG, "longPress viewName=" + CurActionName);
		// Setting the flag makes clickHandler drop the click that the release would produce.
		longpressFlag = 1;
		// Only image24 reacts to a long press, by sending the image picker delete event.
		if (CurActionName.equals("image24")) {
			sendEvent("imagepickerwidget", "imagepickerwidgetImagePickerView__Delete");
		}
	}

	@Override
	public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2,
			float arg3) {
		return false;
	}

	@Override
	public boolean onDown(MotionEvent arg0) {
		// Each new gesture starts with no pending long press, so an earlier long press cannot
		// swallow this click.
		longpressFlag = -1;
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	/**********************************************
	 * handler实现
	 *********************************************/
	private Handler mHandler = new Handler() {
		// Handles the page's internal messages: 5551 and 5552 clear and set the load flag, 5553
		// performs a repeated click, 5600 runs the initial animation check, and 5601 restores
		// auto-shown views.
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 5551) {
				loadLibraryFlag = -1;
			} else if (msg.what == 5552) {
				loadLibraryFlag = 1;
			} else if (msg.what == 5553) {
				// Lookup uses loadflag 0, so a repeat press never inflates a stub group.
				CtrlAttribute mCtrlAttr = getViewCtrl((String) msg.obj, mContext,
						vsname, vsid, vstype, onTouchListener,0);
				if (mCtrlAttr != null) {
					if (mCtrlAttr.mCtrlView != null) {
						mCtrlAttr.mCtrlView.performClick();
					}
				}
			} else if (msg.what == 5600) {
				// Only registered views that are INVISIBLE are passed to checkActionAnimator, with
				// the "20000" argument. The driver is then told the host is created, whether or
				// not any entry matched.
				if (initAnimationName != null) {
					for (int i = 0; i < initAnimationName.length; i++) {
						if (initAnimationName[i].length() > 0) {
							CtrlAttribute mCtrlAttr = getViewCtrl(initAnimationName[i], mContext,
									vsname, vsid, vstype, onTouchListener, 0);
							if (mCtrlAttr != null) {
								if (mCtrlAttr.mCtrlView.getVisibility() == View.INVISIBLE) {
									mAnimationDriver.checkActionAnimator(
											initAnimationName[i], mCtrlAttr.mCtrlView, "20000");
								}
							}
						}
					}
				}
				if (mAnimationDriver != null) {
					mAnimationDriver.onHostCreated(mContext);
				}
			} else if (msg.what == 5601 && (mActivityState == 1 || mActivityState == 2)) {
				resumeAutoAnimation();
			}
		}

	};

	@Override
	public void setViewObjectContent(String vsname, Object... object) {
		// Uses loadflag 1, so naming a view in an uninflated stub group inflates that group first.
		CtrlAttribute mCtrlAttr = getViewCtrl(vsname, mContext, this.vsname, this.vsid,
				this.vstype, onTouchListener,1);

		if (mCtrlAttr != null) {
			if (mCtrlAttr.mCtrlView != null) {
				// An ImageView takes the first object as a Bitmap. A custom control receives the
				// whole array. Any other view ignores the call.
				if (mCtrlAttr.mCtrlType.equals("ImageView")) {
					if (object != null) {
						((ImageView) mCtrlAttr.mCtrlView).setImageBitmap((Bitmap) object[0]);
					}
				} else {
					if (mCtrlAttr.mCtrlView instanceof ICustomControl) {
						((ICustomControl) mCtrlAttr.mCtrlView).setViewObjectContent(object);
					}
				}
			}
		}
	}

	@Override
	public void setViewContent(String vsname, String[] object) {
		CtrlAttribute mCtrlAttr = getViewCtrl(vsname, mContext, this.vsname, this.vsid,
				this.vstype, onTouchListener,1);

		if (mCtrlAttr != null) {
			if (mCtrlAttr.mCtrlView != null) {
				if (mCtrlAttr.mCtrlType.equals("ImageView")) {
					// An ImageView is refreshed from the first string only; the rest of the array
					// is ignored.
					GlobalManage.refreshImage(mContext, object[0],
							((ImageView) mCtrlAttr.mCtrlView));
				} else if (mCtrlAttr.mCtrlType.equals("TextView")) {
					// A single string sets the text. Longer arrays are read as key/value pairs,
					// with an optional leading text when the length is odd.
					if (object.length == 1) {
						((TextView) mCtrlAttr.mCtrlView).setText(object[0]);
					} else if (object.length > 1) {
						int i = 0;
						// Example: {"Hi","color","#FF0000"} has length 3, so i starts at 1, the
						// text becomes "Hi", and the pair at 1 sets red text.
						// {"setselected","true"} has length 2, so i starts at 0 and only the pair
						// is applied.
						if (object.length % 2 == 0) {
							i = 0;
						} else {
							i = 1;
						}
						if (i == 1) {
							((TextView) mCtrlAttr.mCtrlView).setText(object[0]);
						}
						while (i < object.length) {
							// Keys match by prefix and values come from the next element. Colors
							// go through Color.parseColor, and the flags through Boolean.valueOf,
							// which gives true only for "true" in any case.
							if (object[i].startsWith("color")) {
								((TextView) mCtrlAttr.mCtrlView).setTextColor(Color
										.parseColor(object[i + 1]));
							} else if (object[i].startsWith("setselected")) {
								mCtrlAttr.mCtrlView.setSelected(Boolean.valueOf(object[i + 1]));
							} else if (object[i].startsWith("setenabled")) {
								mCtrlAttr.mCtrlView.setEnabled(Boolean.valueOf(object[i + 1]));
							}
							i = i + 2;
						}
					}
				} else if (mCtrlAttr.mCtrlType.equals("CheckBox")) {
					// Only the exact strings "true" and "false" change the checked state; any
					// other value leaves it as it is.
					if ("false".equals(object[0])) {
						((CheckBox) mCtrlAttr.mCtrlView).setChecked(false);
					} else if ("true".equals(object[0])) {
						((CheckBox) mCtrlAttr.mCtrlView).setChecked(true);
					}
				} else {
					if (mCtrlAttr.mCtrlView instanceof ICustomControl) {
						((ICustomControl) mCtrlAttr.mCtrlView).setViewContent(object);
					}
				}
			}
		}
	}

	@Override
	public void setViewDisplay(String vsname, String display) {
		// An empty name is ignored.
		if (!vsname.equals("")) {
			CtrlAttribute mCtrlAttr;
			// Hiding looks up with loadflag 0, so hiding a view whose stub was never inflated does
			// nothing. Showing or toggling uses loadflag 1 and inflates it.
			if (display.equals("0")) {
				mCtrlAttr = getViewCtrl(vsname, mContext, this.vsname, this.vsid, this.vstype,
						onTouchListener,0);
			} else {
				mCtrlAttr = getViewCtrl(vsname, mContext, this.vsname, this.vsid, this.vstype,
						onTouchListener, 1);
			}

			if (mCtrlAttr != null) {
				if (mCtrlAttr.mCtrlView != null) {
					boolean isAnimation = false;
					if (mAnimationDriver != null) {
						// 动画控制: the visibility is only changed here when the driver returns 0
						int res = mAnimationDriver.checkActionAnimator(vsname,
								mCtrlAttr.mCtrlView, display);
						// A non-zero result means the driver handled the change through an
						// animation, and the visibility is left to it.
						isAnimation = res != 0;
					}
					if (!isAnimation) {
						// "0" gives GONE and "1" gives VISIBLE. Any other value toggles: a VISIBLE
						// view becomes GONE, and an INVISIBLE or GONE view becomes VISIBLE.
						if (display.equals("0")) {
							mCtrlAttr.mCtrlView.setVisibility(View.GONE);
						} else if (display.equals("1")) {
							mCtrlAttr.mCtrlView.setVisibility(View.VISIBLE);
						} else {
							mCtrlAttr.mCtrlView.setVisibility(mCtrlAttr.mCtrlView.getVisibility() == View.VISIBLE ? View.GONE
									: View.VISIBLE);
						}
					}
				}
			}
		}
	}

	@Override
	public void setViewEnabled(String vsname, String enabled) {
		CtrlAttribute mCtrlAttr = getViewCtrl(vsname, mContext, this.vsname, this.vsid,
				this.vstype, onTouchListener,1);

		if (mCtrlAttr != null) {
			if (mCtrlAttr.mCtrlView != null) {
				// Only "0" disables; any other string, including "false", enables.
				if (enabled.equals("0")) {
					mCtrlAttr.mCtrlView.setEnabled(false);
				} else {
					mCtrlAttr.mCtrlView.setEnabled(true);
				}
			}
		}
	}

	@Override
	public void setViewSelected(String vsname, String selected) {
		CtrlAttribute mCtrlAttr = getViewCtrl(vsname, mContext, this.vsname, this.vsid,
				this.vstype, onTouchListener,1);

		if (mCtrlAttr != null) {
			if (mCtrlAttr.mCtrlView != null) {

				// Only "0" deselects; any other string selects.
				if (selected.equals("0")) {
					mCtrlAttr.mCtrlView.setSelected(false);
				} else {
					mCtrlAttr.mCtrlView.setSelected(true);
				}

			}
		}
	}

	@Override
	public void setViewColor(String vsname, String color) {
		CtrlAttribute mCtrlAttr = getViewCtrl(vsname, mContext, this.vsname, this.vsid,
				this.vstype, onTouchListener,1);

		if (mCtrlAttr != null) {
			if (mCtrlAttr.mCtrlView != null) {
				if (mCtrlAttr.mCtrlType.equals("ImageView")) {
					try {
						// The first call saves the view's original drawable, so each tint starts
						// from that original instead of tinting an already tinted bitmap.
						if (mCtrlAttr.mDrawable == null) {
							mCtrlAttr.mDrawable = ((ImageView) mCtrlAttr.mCtrlView).getDrawable();
						}
						// The color string goes through GlobalManage.OxStringtoInt. A failure here
						// is caught and printed, and the image is left unchanged.
						Bitmap srcbit = GlobalManage.getColoredBitmap(mCtrlAttr.mDrawable,
								GlobalManage.OxStringtoInt(color),1);
						BitmapDrawable bd = new BitmapDrawable(mContext.getResources(), srcbit);
						((ImageView) mCtrlAttr.mCtrlView).setImageDrawable(bd);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else if (mCtrlAttr.mCtrlType.equals("Button")
						|| mCtrlAttr.mCtrlType.equals("com.obtevo.button.ZoomButton")) {
					try {
						if (mCtrlAttr.mDrawable == null) {
							mCtrlAttr.mDrawable = ((Button) mCtrlAttr.mCtrlView).getBackground();
						}

						// The background must be a StateListDrawable; otherwise the cast throws
						// and is caught, leaving the button as it was.
						StateListDrawable drawable = (StateListDrawable) mCtrlAttr.mDrawable;
						StateListDrawable newSelector = new StateListDrawable();
						// Each state's drawable is re-colored and added under its original state
						// set, so pressed and normal states keep working with the new color.
						for(int i = 0; i < drawable.getStateCount(); i++) {
							BitmapDrawable bd = new BitmapDrawable(mContext.getResources(),GlobalManage.getColoredBitmap(drawable.getStateDrawable(i),
									GlobalManage.OxStringtoInt(color),1));
							newSelector.addState(drawable.getStateSet(i),bd);
						}
						((Button) mCtrlAttr.mCtrlView).setBackground(newSelector);

					} catch (Exception e) {
						e.printStackTrace();
					}
				} else if (mCtrlAttr.mCtrlType.equals("TextView")) {
					try {
						((TextView) mCtrlAttr.mCtrlView).setTextColor(GlobalManage.OxStringtoInt(color));
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					// Custom controls receive the color as the pair {"set_color", color}; plain
					// views of other types are left unchanged.
					if (mCtrlAttr.mCtrlView instanceof ICustomControl) {
						((ICustomControl) mCtrlAttr.mCtrlView)
								.setViewContent(new String[] { "set_color", color });
					}
				}
			}
		}

	}

	@Override
	public void setViewFocused(String vsname, String focused) {
		CtrlAttribute mCtrlAttr = getViewCtrl(vsname, mContext, this.vsname, this.vsid,
				this.vstype, onTouchListener,1);

		if (mCtrlAttr != null) {
			if (mCtrlAttr.mCtrlView != null) {
				// Only "0" clears focus. Any other value makes the view focusable before
				// requesting focus, because requestFocus fails on a view that is not focusable.
				if (focused.equals("0")) {
					mCtrlAttr.mCtrlView.clearFocus();
				} else {
					mCtrlAttr.mCtrlView.setFocusable(true);
					mCtrlAttr.mCtrlView.requestFocus();
				}
			}
		}
	}

	@Override
	public void setViewPos(String viewName, Rect rect) {
		CtrlAttribute mCtrlAttr = getViewCtrl(viewName, mContext,vsname, vsid, vstype, onTouchListener,1);
		if (mCtrlAttr != null) {
			if (mCtrlAttr.mCtrlView != null) {
				// The view's layout params must be RelativeLayout.LayoutParams;
				// GlobalManage.fillLayout applies the rect to them before they are set back.
				RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) mCtrlAttr.mCtrlView
						.getLayoutParams();
				mLayoutParams = GlobalManage.fillLayout(mContext, mLayoutParams, rect);
				mCtrlAttr.mCtrlView.setLayoutParams(mLayoutParams);
			}
		}
	}

	@Override
	public void setSplitScreenView(String vsname, String splitscreencfg) {


	}

	@Override
	public String getViewContent(String vsname, String subflag) {
		// Returns null when the view is unknown, or when its type has no branch and it is not a
		// custom control.
		String content = null;
		CtrlAttribute mCtrlAttr = getViewCtrl(vsname, mContext, this.vsname, this.vsid,
				this.vstype, onTouchListener,1);
		if (mCtrlAttr != null) {
			if (mCtrlAttr.mCtrlView != null) {
				if (mCtrlAttr.mCtrlType.equals("TextView")) {
					content = ((TextView) mCtrlAttr.mCtrlView).getText().toString();
				} else if (mCtrlAttr.mCtrlType.equals("CheckBox")) {
					// The state is returned as the strings "true" and "false", the same values
					// setViewContent accepts for a CheckBox.
					boolean bln = ((CheckBox) mCtrlAttr.mCtrlView).isChecked();
					if (bln) {
						content = "true";
					} else {
						content = "false";
					}
				} else {
					if (mCtrlAttr.mCtrlView instanceof ICustomControl) {
						content = ((ICustomControl) mCtrlAttr.mCtrlView).getViewContent(subflag,
								null);
					}
				}
			}
		}
		return content;
	}

	@Override
	public String getViewDisplay(String vsname) {
		// Uses loadflag 0, so a query never inflates a stub; an uninflated view reads as "0". Only
		// VISIBLE counts as "1", so INVISIBLE also reads "0".
		String display = "0";
		CtrlAttribute mCtrlAttr = getViewCtrl(vsname, mContext, this.vsname, this.vsid,
				this.vstype, onTouchListener,0);

		if (mCtrlAttr != null) {
			if (mCtrlAttr.mCtrlView != null) {
				if (mCtrlAttr.mCtrlView.getVisibility() == View.VISIBLE) {
					display = "1";
				}
			}
		}
		return display;
	}

	@Override
	public String getViewEnabled(String vsname) {
		// As with getViewDisplay, this never inflates a stub, and an unknown or uninflated view
		// reports "0".
		String enabled = "0";
		CtrlAttribute mCtrlAttr = getViewCtrl(vsname, mContext, this.vsname, this.vsid,
				this.vstype, onTouchListener,0);

		if (mCtrlAttr != null) {
			if (mCtrlAttr.mCtrlView != null) {
				if (mCtrlAttr.mCtrlView.isEnabled()) {
					enabled = "1";
				}
			}
		}
		return enabled;
	}

	@Override
	public String getViewSelected(String vsname) {
		// Returns "1" only for a registered view that is currently selected; the lookup never
		// inflates.
		String selected = "0";
		CtrlAttribute mCtrlAttr = getViewCtrl(vsname, mContext, this.vsname, this.vsid,
				this.vstype, onTouchListener,0);

		if (mCtrlAttr != null) {
			if (mCtrlAttr.mCtrlView != null) {
				if (mCtrlAttr.mCtrlView.isSelected()) {
					selected = "1";
				}
			}
		}
		return selected;
	}

	@Override
	public String getViewFocused(String vsname) {
		// Returns "1" only for a registered view that currently holds focus.
		String focused = "0";
		CtrlAttribute mCtrlAttr = getViewCtrl(vsname, mContext, this.vsname, this.vsid,
				this.vstype, onTouchListener,0);

		if (mCtrlAttr != null) {
			if (mCtrlAttr.mCtrlView != null) {
				if (mCtrlAttr.mCtrlView.isFocused()) {
					focused = "1";
				}
			}
		}
		return focused;
	}

	@Override
	public Rect getViewPos(String viewName) {
		// An unknown view yields the empty rect (0,0,0,0) rather than null.
		Rect rect = new Rect(0, 0, 0, 0);
		CtrlAttribute mCtrlAttr = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener,1);
		if (mCtrlAttr != null) {
			if (mCtrlAttr.mCtrlView != null) {
				rect = GlobalManage.getViewLayout(mContext,
						(RelativeLayout.LayoutParams) mCtrlAttr.mCtrlView.getLayoutParams());
			}
		}
		return rect;
	}

	@Override
	public View getViewByName(String vsname) {
		// Returns null for an empty name or when no table row contains the name; a stub group is
		// inflated first if needed.
		CtrlAttribute mCtrlAttr = getViewCtrl(vsname, mContext, this.vsname, this.vsid,
				this.vstype, onTouchListener,1);
		View mView = null;
		if (mCtrlAttr != null) {
			mView = mCtrlAttr.mCtrlView;
		}
		return mView;
	}

	@Override
	public void setCtrlsMapByName(String vsname, View view) {
		// Only names already in the map are replaced. The new entry has an empty type and no saved
		// drawable, so the type-specific branches no longer match that name.
		if (!TextUtils.isEmpty(vsname) && (view != null)) {
			if (mCtrlsMap.containsKey(vsname)) {
				mCtrlsMap.put(vsname, new CtrlAttribute(view, "", null));
			}
		}
	}

	@Override
	public int[] getHaveActChildId(int parentid) {
		// Linear search of the parent ids. R.id.viewpager1 returns {button3, image23, image24};
		// any other id returns null.
		for (int i = 0; i < actparentid.length; i++) {
			if (parentid == actparentid[i]) {
				return actchildid[i];
			}
		}
		return null;
	}

    @Override
    public void systemReturn() {

    }

    @Override
    public boolean isLoadedLogic() {
        // Reports not loaded only while loadLibraryFlag is 1; every other value counts as loaded.
        if (loadLibraryFlag == 1){
            return false;
        }
        return true;
    }

    @Override
    public boolean sendEvent(String toobject, String action, String... args) {
        // With no logic, meaning before onCreate's mode 0 or after onDestroy, every event is
        // dropped and false is returned.
        if (mLogic != null) {
            return mLogic.sendEvent(toobject, action, args);
        }
        return false;
    }

    @Override
    public void notifyInterfaceContent(String vsname, String... args) {
        // The view name is used as the target object, and the action is always "notifyInterface".
        sendEvent(vsname, "notifyInterface", args);
    }

    @Override
    public void notifyContainerContent(String vsname, String action,Object... object) {
        if (mLogic != null) {
            mLogic.notifyContainerContent(vsname, action, object);
        }
    }

    @Override
    public void setGroupCursor(String viewName) {

    }

	/**********************************************
	 * 其他
	 *********************************************/
	private CtrlAttribute getViewCtrl(String vsname, Context context,
			String vsnames[][], int vsids[][], String vstype[][],
			View.OnTouchListener onTouchListener,int loadflag) {
		// A map hit returns at once. On a miss with loadflag 1, rows from 1 onward are searched
		// for the name, and the row found is inflated or re-registered before the map is read
		// again. A name in no row, or a miss with loadflag 0, returns null. Example: the first
		// setViewDisplay("text30","1") finds row 1, inflates its stub, and registers group26
		// through text35.
		CtrlAttribute mCtrlAttr = null;
		// An empty name is never looked up and returns null.
		if (!vsname.equals("")) {
			mCtrlAttr = mCtrlsMap.get(vsname);
			if (mCtrlAttr == null&& loadflag==1) {
				int loadparentid = -1;
				for (int j = 1; j < vsnames.length; j++) {
					// 加载布局
					for (int g = 0; g < vsnames[j].length; g++) {
						if (vsnames[j][g].equals(vsname)) {
							g = vsnames[vsnames.length - 1].length - 1;
							// Records the row of the stub group that holds the name.
							loadparentid = j;
							// stop searching after the first match
							j = vsnames.length - 1;
						}
					}
				}
				if (loadparentid != -1) {
					ViewStub mStub = (ViewStub) ((Activity) context)
							.findViewById(vsids[loadparentid][0]);
					// Inflating removes the ViewStub from the hierarchy. When the stub is already
					// gone, the group root id in column 1 is checked instead, and the group is
					// registered again if it exists.
					if (mStub != null) {
						mStub.inflate();
						addCtrlsMap(context, vsnames[loadparentid],
								vsids[loadparentid], vstype[loadparentid],
								onTouchListener,1);
					} else {
						View childrens = ((Activity) context)
								.findViewById(vsids[loadparentid][1]);
						if (childrens != null) {
							Log.i(TAG, "getViewCtrl layoutname="
									+ vsnames[loadparentid][1]);
							addCtrlsMap(context, vsnames[loadparentid],
									vsids[loadparentid], vstype[loadparentid],
									onTouchListener,1);
						}
					}
					mCtrlAttr = mCtrlsMap.get(vsname);
				}
			}
		}
		return mCtrlAttr;
	}

	/**
	 * Skips placeholder index 0 and any id not found in the activity. Each found view is
	 * registered under its name with its type string. Custom controls get the custom-control
	 * listener; all others get the touch listener. An exception stops the rest of the row and is
	 * only logged.
	 */
	private void addCtrlsMap(Context mContext, String vsName[], int vsId[],
			String vsType[], View.OnTouchListener onTouchListener, int loadflag) {
		try {
			View mView = null;
			for (int i = 1; i < vsName.length; i++) {
				mView = ((Activity) mContext).findViewById(vsId[i]);
				if (mView != null) {
                    // A view matched here is hidden and never registered.
                    if (mismatchingCustomerProVer(vsName[i])) {
                        mView.setVisibility(View.GONE);
                        continue;
                    }
					if (i==1&&loadflag==1){Log.i(TAG, "vsnamevsname ="+vsName[i]);}
					// In fit mode 1, each view's layout is adapted through GlobalManage as it is
					// registered.
					if (GlobalManage.getFitMode() == 1) {
						GlobalManage.changeCtrlsLayout(mContext, CurPageName, vsName[i], mView);
					}
					if (vsType[i].equals("ImageView")) {
						mCtrlsMap.put(vsName[i], new CtrlAttribute(mView, vsType[i],null));
					} else if (vsType[i].equals("TextView")) {
						mCtrlsMap.put(vsName[i], new CtrlAttribute(mView, vsType[i],null));
					} else {
						mCtrlsMap.put(vsName[i], new CtrlAttribute(mView, vsType[i],null));
					}
					
					// Custom controls report through mOnCustomControlListener rather than through
					// touch events.
					if (mView instanceof ICustomControl) {
						((ICustomControl) mView).setOnCustomControlListener(CurPageName, mOnCustomControlListener);
					} else {
						mView.setOnTouchListener(onTouchListener);
					}
				}
			}

		} catch (Exception e) {
			Log.i(TAG, "init error=" + e.toString());
		}
	}
	
	/**
	 * Returns false for every name, so addCtrlsMap hides no view.
	 */
	private boolean mismatchingCustomerProVer(String vsname) {
		return false;
	}
	
	private List<Integer> getAppResolution(int w, int h, int orien) {
		// Returns [width, height, orientation]. If any argument is -1, all three come from the
		// current configuration: (800,-1,2) becomes the configuration's own values.
		List<Integer> mList = new ArrayList<Integer>();

		if (w == -1 || h == -1 || orien == -1) {
			Configuration config = ((Activity)mContext).getResources().getConfiguration();
			orien = config.orientation;
			w = config.screenWidthDp;
			h = config.screenHeightDp;

		}
		mList.add(w);
		mList.add(h);

		mList.add(orien);

		return mList;
	}

	// Forwards day/night mode updates to all custom controls.
	@Override
	public void viewsAttrChange(String classname, String... args) {
		// Requires a non-empty class name and at least one argument, and acts only on
		// "update_day_night_mode". Only registered views are reached, so views in stub groups not
		// yet inflated miss the update.
		if (classname != null && classname.length() > 0 && args != null
				&& args.length > 0) {
			if ("update_day_night_mode".equals(classname)) {
				for (String vsNames : mCtrlsMap.keySet()) {
					CtrlAttribute mCtrlAttr = mCtrlsMap.get(vsNames);
					if (mCtrlAttr != null) {
						if (mCtrlAttr.mCtrlView != null) {
							if (mCtrlAttr.mCtrlView instanceof ICustomControl) {
								((ICustomControl) mCtrlAttr.mCtrlView).setViewObjectContent(args);
							}
						}
					}
				}
			}
		}
	}

	@Override
	public void onAnimationFinish(String vsname) {
		// Only logs; a finished animation changes no state here.
		if (vsname != null) {
			Log.i(TAG, "onAnimationFinish CurActionName=" + vsname);

		}
	}

	@Override
	public void setViewAnimation(String vsname, String animation) {
		// An empty name is ignored. A known name inflates its stub group if needed, and nothing
		// happens when there is no driver.
		if (!vsname.equals("")) {
			CtrlAttribute mCtrlAttr = getViewCtrl(vsname, mContext, this.vsname, this.vsid,
					this.vstype, onTouchListener,1);
			Log.i(TAG, "setViewAnimation " + vsname + " " + animation + " " + mCtrlAttr);

			if (mCtrlAttr != null) {
				if (mCtrlAttr.mCtrlView != null) {
					if (mAnimationDriver != null) {
						mAnimationDriver.excuteAnimation(vsname, mCtrlAttr.mCtrlView, animation);
					}
				}
			}
		}
	}

	/**
	 * Compares the app's size with the real panel size to choose between the default list and the
	 * split list. Example: on a 1080x1920 panel at density 3, h = 300 dp gives 900 px, which is no
	 * more than 960, so the default list shows and the split list hides.
	 */
	private void checkShowRotatableScreenViews(int w, int h) {
		DisplayMetrics dm = new DisplayMetrics();
		((Activity)mContext).getWindowManager().getDefaultDisplay().getRealMetrics(dm);
		// On a portrait panel the app height is checked against half the panel height. On a
		// landscape panel the app width is checked against half the panel width.
		if (dm.widthPixels < dm.heightPixels) {
			boolean isPortrait = false;
			int curWidthPixel = (int) (h * dm.density);
			if (curWidthPixel <= dm.heightPixels / 2) {
				isPortrait = true;
			}
			for (String name : mRotatableScreenVsName[0]) {
				setViewDisplay(name, isPortrait ? "1" : "0");
			}
			for (String name : mRotatableScreenVsName[1]) {
				setViewDisplay(name, isPortrait ? "0" : "1");
			}
		} else {
			// Landscape example: on a 1920x1080 panel at density 2, w = 480 dp gives 960 px, which
			// is no more than 960, so the split list shows and the default list hides.
			boolean isLandscape = false;
			int curWidthPixel = (int) (w * dm.density);
			if (curWidthPixel <= dm.widthPixels / 2) {
				isLandscape = true;
			}
			for (String name : mRotatableScreenVsName[0]) {
				setViewDisplay(name, isLandscape ? "0" : "1");
			}
			for (String name : mRotatableScreenVsName[1]) {
				setViewDisplay(name, isLandscape ? "1" : "0");
			}
		}
	}

	/**
	 * Names each custom view by its short resource name and drops events while the load flag is 1.
	 * When the first argument is the attribute key "customctrl_attrkey", it is replaced by a fixed
	 * key and sent to that view's widget target. Otherwise the event goes with a null target,
	 * carrying the tag if it is non-empty, or else the original arguments. An event named
	 * "customctrl_actionkey" becomes null.
	 */
	private ICustomControl.OnCustomControlListener mOnCustomControlListener = new ICustomControl.OnCustomControlListener() {
		@Override
		public void sendListenerEvent(View view, String eventName, String... args) {
			String curVsName = view.getResources().getResourceName(
					view.getId());
			String curVsNames = curVsName.substring(
					curVsName.lastIndexOf("/") + 1,
					curVsName.length());
			if (loadLibraryFlag == 1) {
				return;
			}
			String vstag = null;
			// A non-String tag leaves vstag null, so the original arguments are forwarded instead.
			Object obj = view.getTag();
			if (obj != null) {
				try {
					vstag = (String) obj;
				} catch (Exception e) {
				}
			}
			
			if ("DigitalImage33".equals(curVsNames)) {
				if ("customctrl_actionkey".equals(eventName)) {
					eventName = null;
				}
				if (args != null && "customctrl_attrkey".equals(args[0])) {
					// args[0] is overwritten in place, so a caller that passed its own array sees
					// the replaced key.
					args[0] = "calendarwidgetCalendarWidget_Common__Time";
					sendEvent("calendarwidget",eventName,args);
				} else {
					if (TextUtils.isEmpty(vstag)) {
						sendEvent(null, eventName, args);
					} else {
						sendEvent(null, eventName, vstag);
					}
				}
			}else if ("DigitalImage81".equals(curVsNames)) {
				if ("customctrl_actionkey".equals(eventName)) {
					eventName = null;
				}
				if (args != null && "customctrl_attrkey".equals(args[0])) {
					args[0] = "weatherwidgetWeatherWidget__Icon";
					sendEvent("weatherwidget",eventName,args);
				} else {
					if (TextUtils.isEmpty(vstag)) {
						sendEvent(null, eventName, args);
					} else {
						sendEvent(null, eventName, vstag);
					}
				}
			}else if ("DigitalImage44".equals(curVsNames)) {
				if ("customctrl_actionkey".equals(eventName)) {
					eventName = null;
				}
				if (args != null && "customctrl_attrkey".equals(args[0])) {
					args[0] = "musicwidgetMusicWidget_Common__PlayState";
					// Two events go out in turn over the same array: the play state key first,
					// then the default hidden-controls key.
					sendEvent("musicwidget",eventName,args);
					args[0] = "musicwidgetMusicWidget_Common__DefHideCtrls";
					sendEvent("musicwidget",eventName,args);
				} else {
					if (TextUtils.isEmpty(vstag)) {
						sendEvent(null, eventName, args);
					} else {
						sendEvent(null, eventName, vstag);
					}
				}
			}else if ("DigitalImage13".equals(curVsNames)) {
				if ("customctrl_actionkey".equals(eventName)) {
					eventName = null;
				}
				if (args != null && "customctrl_attrkey".equals(args[0])) {
					args[0] = "radiowidgetRadioWidget_Common__CurrentFreq";
					sendEvent("radiowidget",eventName,args);
				} else {
					if (TextUtils.isEmpty(vstag)) {
						sendEvent(null, eventName, args);
					} else {
						sendEvent(null, eventName, vstag);
					}
				}
			}else if ("DigitalImage50".equals(curVsNames)) {
				if ("customctrl_actionkey".equals(eventName)) {
					eventName = null;
				}
				if (args != null && "customctrl_attrkey".equals(args[0])) {
					args[0] = "btmusicwidgetBtMusicWidget__PlayStatus";
					sendEvent("btmusicwidget",eventName,args);
				} else {
					if (TextUtils.isEmpty(vstag)) {
						sendEvent(null, eventName, args);
					} else {
						sendEvent(null, eventName, vstag);
					}
				}
			}else if ("Textureview1".equals(curVsNames)) {
				if ("customctrl_actionkey".equals(eventName)) {
					eventName = null;
				}
				if (args != null && "customctrl_attrkey".equals(args[0])) {
					args[0] = "remotecamerawidgetRemoteCamWidget__PreviewSurfaceFront";
					sendEvent("remotecamerawidget",eventName,args);
				} else {
					if (TextUtils.isEmpty(vstag)) {
						sendEvent(null, eventName, args);
					} else {
						sendEvent(null, eventName, vstag);
					}
				}
			}else if ("Textureview2".equals(curVsNames)) {
				if ("customctrl_actionkey".equals(eventName)) {
					eventName = null;
				}
				if (args != null && "customctrl_attrkey".equals(args[0])) {
					args[0] = "remotecamerawidgetRemoteCamWidget__PreviewSurfaceRear";
					sendEvent("remotecamerawidget",eventName,args);
				} else {
					if (TextUtils.isEmpty(vstag)) {
						sendEvent(null, eventName, args);
					} else {
						sendEvent(null, eventName, vstag);
					}
				}
			}else if ("DigitalImage70".equals(curVsNames)) {
				if ("customctrl_actionkey".equals(eventName)) {
					eventName = null;
				}
				if (args != null && "customctrl_attrkey".equals(args[0])) {
					args[0] = "remotecamerawidgetRemoteCamWidget__RecordingIconFront";
					sendEvent("remotecamerawidget",eventName,args);
				} else {
					if (TextUtils.isEmpty(vstag)) {
						sendEvent(null, eventName, args);
					} else {
						sendEvent(null, eventName, vstag);
					}
				}
			}else if ("DigitalImage73".equals(curVsNames)) {
				if ("customctrl_actionkey".equals(eventName)) {
					eventName = null;
				}
				if (args != null && "customctrl_attrkey".equals(args[0])) {
					args[0] = "remotecamerawidgetRemoteCamWidget__RecordingIconRear";
					sendEvent("remotecamerawidget",eventName,args);
				} else {
					if (TextUtils.isEmpty(vstag)) {
						sendEvent(null, eventName, args);
					} else {
						sendEvent(null, eventName, vstag);
					}
				}
			}else if ("smallwindow1".equals(curVsNames)) {
				if ("customctrl_actionkey".equals(eventName)) {
					eventName = null;
				}
				if (args != null && "customctrl_attrkey".equals(args[0])) {
					args[0] = "nwdlauncher2LaunchCommon__SmallWindowApp";
					sendEvent("nwdlauncher2",eventName,args);
				} else {
					if (TextUtils.isEmpty(vstag)) {
						sendEvent(null, eventName, args);
					} else {
						sendEvent(null, eventName, vstag);
					}
				}
			}else if ("list1".equals(curVsNames)) {
				String toobject = null;
				// list1 is the only view whose action key maps to a fixed event and target; it
				// sends an application selection event to the small-window widget.
				if ("customctrl_actionkey".equals(eventName)) {
					eventName = "smallwindowswidgetSmallWindowsWidget_BtnSelect__Application";
					toobject = "smallwindowswidget";
				}
				if (args != null && "customctrl_attrkey".equals(args[0])) {
					args[0] = "smallwindowswidgetSmallWindowsWidget_SmallWindow__List";
					sendEvent("smallwindowswidget",eventName,args);
				} else {
					if (TextUtils.isEmpty(vstag)) {
						sendEvent(toobject, eventName, args);
					} else {
						sendEvent(toobject, eventName, vstag);
					}
				}
			}else if ("check1".equals(curVsNames)) {
				if ("customctrl_actionkey".equals(eventName)) {
					eventName = null;
				}
				if (args != null && "customctrl_attrkey".equals(args[0])) {
					args[0] = "smallwindowswidgetSmallWindowsWidget_SmallWindow__SelectIidentifier";
					sendEvent("smallwindowswidget",eventName,args);
				} else {
					if (TextUtils.isEmpty(vstag)) {
						sendEvent(null, eventName, args);
					} else {
						sendEvent(null, eventName, vstag);
					}
				}
			}

		}
	};

}
