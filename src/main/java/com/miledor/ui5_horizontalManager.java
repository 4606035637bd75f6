/*
 * Drives one launcher page: it maps view names to views, inflates ViewStub groups the first time
 * one of their views is needed, and turns clicks, key downs and custom-control callbacks into
 * named events for a BaseLogic. The host activity calls onCreate first, which fills mCtrlsMap for
 * the main layout, creates the AnimationDriver, and then calls uiDisappear(0) to create the logic
 * and post the startup animation message. After that, the logic and other callers read and change
 * views by name through the setView* and getView* methods. Each of those resolves a name through
 * getViewCtrl and the shared mCtrlsMap. A Handler on the constructing thread carries input
 * blocking, the delayed re-show after onStart, and repeat-press clicks posted from a timer thread.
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

public class ui5_horizontalManager extends BaseLayoutManager implements IUpdateView,GestureDetector.OnGestureListener{
	/**
	 * Exists only after uiDisappear mode 0 has run; both onTouchEvent and the per-view touch
	 * listener feed it events.
	 */
	private GestureDetector m_gestureDetector;
	private Context mContext;
	private String CurPageName = "ui5_horizontal";
	/**
	 * Entry name of the view last touched or clicked, meaning the part of its resource name after
	 * the last '/'. clickHandler, the touch listener and RepeatPressTimerTask all read or write
	 * it.
	 */
	private String CurActionName = "";
	private int mActivityState = 0;//0-activity oncreate 1-activity onstart 2-activity onresume 3-activity onpause 4-activity onstop 5-activity ondestroy
	/**
	 * Set to 1 by onLongPress and back to -1 by onDown. While it is 1, the next clickHandler call
	 * only clears it, so a long press is not also handled as a click.
	 */
	private int longpressFlag = -1;
	/**
	 * While it is 1, clicks, key downs, touches and custom-control events are dropped and
	 * isLoadedLogic returns false. Handler message 5552 sets it; message 5551 and every
	 * uiDisappear call reset it to -1.
	 */
	private int loadLibraryFlag = -1;
	/**
	 * Last applied page width and height in dp. onConfigurationChanged compares new values with
	 * these, so layout work only happens when the size actually differs.
	 */
	private int mCurWidth = -1;
	private int mCurHeight = -1;
	String[][] closeAnimation = null;
	private AnimationDriver mAnimationDriver = null;
	private BaseLogic mLogic = null;
	public Map<String,String[][]> mAnimationMap;
	/**
	 * Filled by the touch listener; it is empty whenever the current event is not a move with two
	 * or more pointers.
	 */
	private String multiMovePoints = "";
	/**
	 * Non-null only while a press is held on a view that isSupportRepeatPress accepts; it is
	 * cancelled and cleared on ACTION_UP or ACTION_CANCEL.
	 */
	private Timer mRepeatPressTimer = null;

	// view names, their ids and their types; row 0 is the main layout, the other rows are ViewStub groups
	String[][] vsname = {{"","launch2", "group11", "group12", "button22", "image5", "text10", "group13", "button23", "image9", "text12", "group14", "button24", "image10", "text13", "group15", "button25", "image11", "text14", "group16", "button26", "image12", "text15", "group17", "button27", "image13", "text16", "group18", "button28", "image14", "text17", "group22", "button29", "image15", "text18", "group23", "button30", "image16", "text21", "group24", "button31", "image21", "text22", "group30", "image1", "group5", "group7", "button6", "group1", "DigitalImage67", "image8", "image7", "text6", "text3", "group28", "group4", "slider1", "image6", "text19", "button11", "button12", "button32", "button13", "button2", "button14", "button15", "button1", "button16", "group31", "button3", "button4", "button5", "group32", "button37", "button40", "text20", "text11", "text26", "text2", "group3", "group2", "group26", "smallwindow3", "button36"},
						{"","group9", "image26", "group6", "button9", "image3", "text27", "text28", "group8", "button10", "text29", "text30", "button17", "button18", "button33", "image4"},
						{"","group25", "image23", "image22", "button34", "text33", "button35", "button38", "image24", "image25", "DigitalImage7"},
						{"","group10", "button8", "text8", "text1", "list1", "group19", "image18", "text5", "text9"},
						{"","group21", "image28", "RoadCarRootView1", "check2", "text34", "text35", "text36", "image29"},
						{"","group20", "Textureview1", "Textureview2", "image19", "image20", "image2", "button7", "button19", "button20", "button21", "DigitalImage70", "DigitalImage73", "text24", "text25"},
						{"","group27", "list3", "group29", "image27", "text31", "text32", "check3"}};
	/**
	 * The three tables are parallel, so vsname[r][c], vsid[r][c] and vstype[r][c] all describe the
	 * same view. In rows 1 and up, column 0 is the group's ViewStub id and column 1 is the root
	 * view of the inflated group. Row 0 has no stub, so its column 0 is a placeholder, and
	 * addCtrlsMap always starts at column 1.
	 */
	int[][] vsid = {{-1,R.id.launch2, R.id.group11, R.id.group12, R.id.button22, R.id.image5, R.id.text10, R.id.group13, R.id.button23, R.id.image9, R.id.text12, R.id.group14, R.id.button24, R.id.image10, R.id.text13, R.id.group15, R.id.button25, R.id.image11, R.id.text14, R.id.group16, R.id.button26, R.id.image12, R.id.text15, R.id.group17, R.id.button27, R.id.image13, R.id.text16, R.id.group18, R.id.button28, R.id.image14, R.id.text17, R.id.group22, R.id.button29, R.id.image15, R.id.text18, R.id.group23, R.id.button30, R.id.image16, R.id.text21, R.id.group24, R.id.button31, R.id.image21, R.id.text22, R.id.group30, R.id.image1, R.id.group5, R.id.group7, R.id.button6, R.id.group1, R.id.DigitalImage67, R.id.image8, R.id.image7, R.id.text6, R.id.text3, R.id.group28, R.id.group4, R.id.slider1, R.id.image6, R.id.text19, R.id.button11, R.id.button12, R.id.button32, R.id.button13, R.id.button2, R.id.button14, R.id.button15, R.id.button1, R.id.button16, R.id.group31, R.id.button3, R.id.button4, R.id.button5, R.id.group32, R.id.button37, R.id.button40, R.id.text20, R.id.text11, R.id.text26, R.id.text2, R.id.group3, R.id.group2, R.id.group26, R.id.smallwindow3, R.id.button36},
					    {R.id.ui5_horizontal_vs_group9, R.id.group9, R.id.image26, R.id.group6, R.id.button9, R.id.image3, R.id.text27, R.id.text28, R.id.group8, R.id.button10, R.id.text29, R.id.text30, R.id.button17, R.id.button18, R.id.button33, R.id.image4},
					    {R.id.ui5_horizontal_vs_group25, R.id.group25, R.id.image23, R.id.image22, R.id.button34, R.id.text33, R.id.button35, R.id.button38, R.id.image24, R.id.image25, R.id.DigitalImage7},
					    {R.id.ui5_horizontal_vs_group10, R.id.group10, R.id.button8, R.id.text8, R.id.text1, R.id.list1, R.id.group19, R.id.image18, R.id.text5, R.id.text9},
					    {R.id.ui5_horizontal_vs_group21, R.id.group21, R.id.image28, R.id.RoadCarRootView1, R.id.check2, R.id.text34, R.id.text35, R.id.text36, R.id.image29},
					    {R.id.ui5_horizontal_vs_group20, R.id.group20, R.id.Textureview1, R.id.Textureview2, R.id.image19, R.id.image20, R.id.image2, R.id.button7, R.id.button19, R.id.button20, R.id.button21, R.id.DigitalImage70, R.id.DigitalImage73, R.id.text24, R.id.text25},
					    {R.id.ui5_horizontal_vs_group27, R.id.group27, R.id.list3, R.id.group29, R.id.image27, R.id.text31, R.id.text32, R.id.check3}};
					   
	String[][] vstype = {
		{"","launchgroup", "group", "group", "Button", "ImageView", "TextView", "group", "Button", "ImageView", "TextView", "group", "Button", "ImageView", "TextView", "group", "Button", "ImageView", "TextView", "group", "Button", "ImageView", "TextView", "group", "Button", "ImageView", "TextView", "group", "Button", "ImageView", "TextView", "group", "Button", "ImageView", "TextView", "group", "Button", "ImageView", "TextView", "group", "Button", "ImageView", "TextView", "group", "ImageView", "group", "group", "Button", "group", "com.obtevo.digitalimageview.DigitalImageView", "ImageView", "ImageView", "TextView", "TextView", "group", "group", "com.obtevo.seekbarex.SeekBarEx", "ImageView", "TextView", "Button", "Button", "Button", "Button", "Button", "Button", "Button", "Button", "Button", "group", "Button", "Button", "Button", "group", "Button", "Button", "TextView", "TextView", "TextView", "TextView", "group", "group", "group", "com.obtevo.smallwindow.SmallWindow", "Button"},
		{"","group", "ImageView", "group", "Button", "ImageView", "TextView", "TextView", "group", "Button", "TextView", "TextView", "Button", "Button", "Button", "ImageView"},
		{"","group", "ImageView", "ImageView", "Button", "TextView", "Button", "Button", "ImageView", "ImageView","com.obtevo.digitalimageview.DigitalImageView"},
		{"","group", "Button", "TextView", "TextView", "com.obtevo.listviewex.ListViewEx", "group", "ImageView", "TextView", "TextView"},
		{"","group", "ImageView", "com.obtevo.visualizeview.RoadCarRootView","com.obtevo.checkboxex.CheckBoxEx" , "TextView", "TextView", "TextView", "ImageView"},
		{"","group", "com.obtevo.surface.TextureViewEx", "com.obtevo.surface.TextureViewEx", "ImageView", "ImageView", "ImageView", "Button", "Button", "Button", "Button", "com.obtevo.digitalimageview.DigitalImageView", "com.obtevo.digitalimageview.DigitalImageView", "TextView", "TextView"},
		{"","group", "com.obtevo.listviewex.ListViewEx", "group", "ImageView", "TextView", "TextView", "com.obtevo.checkboxex.CheckBoxEx"}};
  	/**
  	 * Animation table handed to AnimationDriver.setTables in onCreate; empty as declared.
  	 */
  	String[][] initAnimation ={
		};
	/**
	 * Parallel arrays read by getHaveActChildId: actchildid[i] holds the child ids for the parent
	 * id actparentid[i].
	 */
	private int[] actparentid = new int[0];
	private int[][] actchildid = new int[0][];
	private static final String TAG = "ui5_horizontalManager";
	/**
	 * Views named here get the startup animation check in message 5600, are hidden in onStop and
	 * are shown again on resume; empty strings are skipped. The field is static, so every instance
	 * of this class shares it.
	 */
	public static String[] initAnimationName = {
	};
	/**
	 * Built without a Looper argument, so it runs on the thread that constructs the manager.
	 * Posting through it moves timer-thread work (message 5553) onto that thread before any view
	 * is touched.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg){
			// Message 5551 unblocks input and message 5552 blocks it; both only change
			// loadLibraryFlag.
			if(msg.what == 5551){
				loadLibraryFlag = -1;
			}else if(msg.what == 5552){
				loadLibraryFlag = 1;
			}else if(msg.what == 5553){
				// Sent by RepeatPressTimerTask with the held view's name. The lookup uses addAttr
				// 0, so it never inflates a stub and only clicks views that are already mapped.
				CtrlAttribute ca = getViewCtrl((String) msg.obj, mContext, vsname, vsid, vstype, onTouchListener, 0);
				if(ca!=null && ca.mCtrlView!=null){
					ca.mCtrlView.performClick();
				}
			}else if(msg.what == 5600){
				// For each startup-animated view that is already mapped and currently INVISIBLE,
				// the driver runs its animator with the argument "20000". Visible and unmapped
				// views are left alone.
				if(initAnimationName!=null){
					for(int i = 0; i < initAnimationName.length; i++){
						if(initAnimationName[i].length()>0){
							CtrlAttribute ca = getViewCtrl(initAnimationName[i], mContext, vsname, vsid, vstype, onTouchListener, 0);
							if(ca!=null && ca.mCtrlView.getVisibility() == View.INVISIBLE){
							  mAnimationDriver.checkActionAnimator(initAnimationName[i], ca.mCtrlView, "20000");
							}
						}
					}
				}
				
				// Runs after the per-view loop, so the driver is told the host is created only
				// once those animators have been started.
				if(mAnimationDriver != null){
					mAnimationDriver.onHostCreated(mContext);
				}
			}else if(msg.what == 5601){
				// Message 5601 is posted one second after onStart; this state check drops it if
				// the activity has since paused or stopped.
				if(mActivityState == 1 || mActivityState == 2){
					resumeAutoAnimation();
				}
			}
		}
	};

	@Override
	public Context getContext() {
		return mContext;
	}
	
	/**
	 * Must run before any other method: it sets mContext, creates mCtrlsMap and mAnimationMap, and
	 * builds the driver. The order matters: row 0 is mapped before the rotatable views are
	 * toggled, and the driver exists before uiDisappear(0) wires it to the logic.
	 */
	@Override
	public void onCreate(Context context) {
		Log.i("20231215-16:56", "launcher ui5_horizontalManager onCreate."+TAG);
		mContext = context;
		mActivityState = 0;
		loadLibraryFlag = -1;
		mCtrlsMap = new HashMap<String, CtrlAttribute>();
		mAnimationMap = new HashMap<String,String[][]>();

		// Registers this manager under its page name so GlobalManage can reach it as the
		// IUpdateView for this page.
		GlobalManage.setIUpdateViewContext(this, CurPageName);
		Configuration da = ((Activity)mContext).getResources().getConfiguration();
		mCurWidth = da.screenWidthDp;
		mCurHeight = da.screenHeightDp;
		int Height = da.screenHeightDp; 
		// on these builds the height is taken from the display pixels minus 48
		if(Build.DISPLAY.contains("K3001") || Build.DISPLAY.contains("K3101") || Build.DISPLAY.contains("K3201")){
			// On these builds Height is given to InitResolution in pixels rather than dp. For
			// example, heightPixels 720 gives 672.
			Height = mContext.getResources().getDisplayMetrics().heightPixels;
			Height = Height - 48;
			Log.d(TAG,"K3201screenHeight==="+Height);
		}
		// The width is always the configuration's dp width; the call is skipped only when the
		// height is negative.
		if(Height >=0 ){
			GlobalManage.InitResolution(CurPageName, context, 0, da.screenWidthDp, Height, da.orientation);
		}


		// Only row 0 is mapped up front; the ViewStub rows are mapped when getViewCtrl first needs
		// one of their views.
		if(vsname.length > 0){
			addCtrlsMap(mContext, vsname[0], vsid[0], vstype[0], onTouchListener, 0);
		}
		// Runs only when the first two rotatable-name rows are both non-empty. setViewDisplay,
		// used inside, depends on row 0 already being in mCtrlsMap.
		if(mRotatableScreenVsName[0].length > 0 && mRotatableScreenVsName[1].length > 0) {
		  checkShowRotatableScreenViews(mCurWidth, mCurHeight); 
		  uiDisappear(1, mCurWidth, mCurHeight,da.orientation);
		}
		
		initDayNightBackground();
		// The driver has to exist before uiDisappear(0), because that method calls
		// setLogicInterface on it without a null check.
		mAnimationDriver = new AnimationDriver(this, mContext, CurPageName);
		mAnimationDriver.setTables(initAnimation, initAnimationName, mHandler);
		// Arguments of -1 make getAppResolution read the current configuration.
		List<Integer> list = getAppResolution(-1,-1,-1);
		uiDisappear(0,list.get(0), list.get(1), list.get(2));
	}
	
	/**
	 * Calls the static initBackground(Context, String) of a class looked up by name at runtime, so
	 * this page does not depend on that class at compile time. A missing class or method, or an
	 * exception thrown by the call, is only printed, and onCreate continues.
	 */
	private void initDayNightBackground() {
	  try {
		Class<?> cls = Class.forName("com.talterio.daynightwidget.DayNightWidget");
		if (cls != null) {
		  Method m = cls.getMethod("initBackground", Context.class, String.class);
		  if (m != null) {
			m.invoke(null, mContext, CurPageName);
		  }
		}

	  } catch (Exception e) {
		e.printStackTrace();
	  }
	}
	
	/**
	 * Mode 0 does one-time setup of the gesture detector and the logic. Mode 1 re-applies
	 * GlobalManage layout to every mapped view. Any other mode only performs the final flag reset.
	 */
	private void uiDisappear(int mode, int pageWidth, int pageHeight,int INorientation){
		if(mode == 0){
			m_gestureDetector = new GestureDetector(this);
			m_gestureDetector.setIsLongpressEnabled(true);
			// The logic and the driver are wired to each other before onCreateFinish, so the logic
			// can drive animations as soon as it is told creation is done.
			mLogic  = new BaseLogic(mContext, CurPageName);
			mLogic.onCreate(mActivityState,null);
			mAnimationDriver.setLogicInterface(mLogic);
			mLogic.setAnimationDriver(mAnimationDriver);
		    mLogic.onCreateFinish();
			// Posted rather than run directly, so the startup animation check runs after onCreate
			// has returned to the looper.
			mHandler.sendEmptyMessage(5600);
		}else if(mode == 1){
			String vsname = null;
			View v = null;
			// Only views already in the map are laid out here. Stub groups inflated later are laid
			// out by addCtrlsMap, and only when the fit mode is 1.
			for( String key : mCtrlsMap.keySet() ){
				vsname = key;
				CtrlAttribute ca = mCtrlsMap.get(key);
				if(ca!=null && ca.mCtrlView!=null){
					v = ca.mCtrlView;
					GlobalManage.changeCtrlsLayout(mContext, CurPageName, vsname, v);
				}
			}
		}
		
		// Every mode ends with the flag cleared, so input blocked by message 5552 is accepted
		// again after setup, a resolution change or a content change.
		loadLibraryFlag = -1;
	}
	@Override
	public void onNewIntent(Intent intent) {
		  if(mLogic!=null)
		   mLogic.onNewIntent(intent);
	}
	
	@Override
	public void onStart() {
		mActivityState = 1;
		if(mLogic != null)
		  mLogic.onStart();
		// Removing any pending 5601 first keeps at most one delayed re-show in the queue.
		if(mHandler.hasMessages(5601)){
			mHandler.removeMessages(5601);	
		}

        // show the views hidden in onStop again after a delay
        mHandler.sendEmptyMessageDelayed(5601, 1000*1);

	}

	@Override
	public void onResume() {
		mActivityState = 2;
		// The re-show happens immediately in onResume, so the delayed one queued by onStart is
		// dropped.
		if(mHandler.hasMessages(5601)){
			mHandler.removeMessages(5601);	
		}

		resumeAutoAnimation();
 		 if(mLogic != null)
 		   mLogic.onResume();
	}
	
    /**
     * Turns off the driver's stop-hide mode, shows each view that onStop hid, and clears the list.
     * A second call, such as onResume after the delayed 5601 has already run, therefore shows
     * nothing.
     */
    private void resumeAutoAnimation() {
   	if(mAnimationDriver != null)
   		mAnimationDriver.setOnStopHideMode(false, null);
   	for(int i  = 0 ; i  < initAnimationNameAutoDisplay.size() ; i ++) {
		  Log.d(TAG, "vsframe showhide->resumeAutoAnimation " + initAnimationNameAutoDisplay.get(i) + ".setViewDisplay(1) by AnimationDriver");
   		  setViewDisplay(initAnimationNameAutoDisplay.get(i), "1");
   	}
   	initAnimationNameAutoDisplay.clear();
	}
	
	@Override
	public void onPause() {
		mActivityState = 3;
		 if(mLogic != null)
			mLogic.onPause();
	}

	// animated views hidden in onStop, shown again on resume
	private List<String> initAnimationNameAutoDisplay = new ArrayList<String>();
	@Override
	public void onStop() {
		mActivityState = 4;
		if(mHandler.hasMessages(5601)){
			mHandler.removeMessages(5601);	
		}
        // Stop-hide mode is switched on with the animated names before those views are hidden
        // below.
        if(mAnimationDriver != null)
        	mAnimationDriver.setOnStopHideMode(true, initAnimationName);

        for(int i  = 0 ; i  < initAnimationName.length ; i ++) {
		    // Only views that are currently visible are hidden and recorded, so a view that was
		    // already hidden stays hidden after resume. getViewDisplay uses addAttr 0, so unmapped
		    // views read as "0" and are skipped.
		    if(initAnimationName[i].length()>0 && "1".equals(getViewDisplay(initAnimationName[i])) ) {
	    		Log.d(TAG, "vsframe showhide->onStop " + initAnimationName[i] + ".setViewDisplay(0) by AnimationDriver");
	    		setViewDisplay(initAnimationName[i], "0");
	    		initAnimationNameAutoDisplay.add(initAnimationName[i]);
		    }
		}
		if(mLogic != null)
			mLogic.onStop();
	}

	@Override
	public void onDestroy() {
		mActivityState = 5;
		// A null token removes every pending message and callback, including a queued 5601 or
		// repeat-press click, so none of them runs after destruction.
		mHandler.removeCallbacksAndMessages(null);
		 if(mLogic != null)
			mLogic.onDestroy();
		// From here on, sendEvent returns false and the lifecycle forwards do nothing.
		mLogic = null;
	}
	
	@Override
	public void resolutionChange(int width, int height, int orientation) {
		Log.i(TAG, "launcher resolutionChange w="+width+",h="+height+",orien="+orientation);
		// When both are -1, the cached size is reset, and getAppResolution then reads the current
		// configuration.
		if(width == -1 && height == -1){
			mCurWidth = -1;
			mCurHeight = -1;
		}
		// Unlike onConfigurationChanged, this path always re-initialises the resolution and
		// re-lays out every mapped view, whether or not the size changed.
		List<Integer> activityRIList = getAppResolution(width,height,orientation);
		GlobalManage.InitResolutionChange(CurPageName, 0, activityRIList.get(0), activityRIList.get(1), activityRIList.get(2));
		uiDisappear(1,activityRIList.get(0), activityRIList.get(1), activityRIList.get(2));

		// After this block the cached size always equals the size just applied.
		if(mCurWidth != activityRIList.get(0) || mCurHeight != activityRIList.get(1)){
			mCurWidth = activityRIList.get(0);
			mCurHeight = activityRIList.get(1);
		}
		if(mLogic != null){
			mLogic.resolutionchange(activityRIList.get(0),activityRIList.get(1), activityRIList.get(2));
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		Log.i(TAG, "launcher configurationChanged w="+newConfig.screenWidthDp+",h="+newConfig.screenHeightDp+",orien="+newConfig.orientation);
		
		List<Integer> list = getAppResolution(newConfig.screenWidthDp,newConfig.screenHeightDp,newConfig.orientation);
		// Only a real size change does anything, so a new configuration with the same width and
		// height leaves the views alone. Inside the block, the re-init and re-layout run only when
		// rotatable rows are configured, but the cached size is updated either way.
		if(mCurWidth != list.get(0) || mCurHeight != list.get(1)){
			if(mRotatableScreenVsName[0].length > 0 && mRotatableScreenVsName[1].length > 0) {
			checkShowRotatableScreenViews(list.get(0), list.get(1)); 
			GlobalManage.InitResolutionChange(CurPageName, 0, list.get(0), list.get(1), list.get(2));
			uiDisappear(1,list.get(0), list.get(1), list.get(2));
			}

			mCurWidth = list.get(0);
			mCurHeight = list.get(1);
		}

	}
	
	@Override
	public void contentChange() {
		Log.i(TAG, "launcher contentChange =====");
		List<Integer> appRIList = getAppResolution(-1,-1,-1);
		// Mode 2 only clears loadLibraryFlag; the current size is passed on to the logic.
		uiDisappear(2,appRIList.get(0), appRIList.get(1), appRIList.get(2));
		if(mCurWidth != appRIList.get(0) || mCurHeight != appRIList.get(1)){
			mCurWidth = appRIList.get(0);
			mCurHeight = appRIList.get(1);	
		}
		if(mLogic != null){
			mLogic.contentChange(appRIList.get(0), appRIList.get(1), appRIList.get(2));
		}
	}
	
	@Override
	public void clickHandler(View v) {
		 // getResourceName returns "package:type/entry", and keeping the text after the last '/'
		 // gives the entry; for example, "pkg:id/button6" becomes "button6". Every clicked view
		 // therefore needs a resource id.
		 CurActionName = v.getResources().getResourceName(v.getId());
		CurActionName = CurActionName.substring(CurActionName.lastIndexOf("/") + 1, CurActionName.length());
		// The name is recorded before these early returns, so it is current even when the click
		// itself is dropped.
		if(loadLibraryFlag == 1)
			return;
	    // The click that ends a long press is swallowed once, and the flag is cleared.
	    if(longpressFlag==1){
	    	longpressFlag = -1;
	    	return;
	    }
	    String tag = null;
	    // A tag that is not a String fails the cast and leaves tag null. Many widget events below
	    // pass this tag as their only content.
	    Object tagObj = v.getTag();
	    if(tagObj != null){
	    	try{
	    		tag = (String)tagObj;
	    	}catch(Exception e){
	    	}
	    }
	    // The checks are separate ifs, but the names are distinct, so one click runs at most one
	    // block. A "showhide" content is a 1 or 0, then '#', then a view name. An "openapk"
	    // content is a package name and an activity class separated by '#'.
	    if(CurActionName.equals("button6")){
	    	sendEvent("", "showhide", "1#group10");
	    }
	    if(CurActionName.equals("group1")){
	    	sendEvent("", "openapk", "com.android.settings#com.android.settings.Settings$DateTimeSettingsActivity");
	    }
	    if(CurActionName.equals("button9")){
	    	sendEvent("", "openapk", "com.fentavan.bt.music#com.fentavan.bt.music.home_horizontalActivity");
	    }
	    
	    if(CurActionName.equals("button10")){
	    	sendEvent("", "openapk", "com.fentavan.bt.music#com.fentavan.bt.music.home_horizontalActivity");
	    }

	    if(CurActionName.equals("button17")){
	    	sendEvent("btmusicwidget", "btmusicwidgetBtMusicWidget__Prev", tag);
	    }
	    if(CurActionName.equals("button18")){
	    	sendEvent("btmusicwidget", "btmusicwidgetBtMusicWidget__PlayPause", tag);
	    }
	    if(CurActionName.equals("button33")){
	    	sendEvent("btmusicwidget", "btmusicwidgetBtMusicWidget__Next", tag);
	    }

	    if(CurActionName.equals("button34")){
	    	sendEvent("", "openapk", "com.fentavan.radio#com.fentavan.radio.home_horizontalActivity");
	    }
	    if(CurActionName.equals("button35")){
	    	sendEvent("radiowidget", "radiowidgetRadioWidget_Common__Pre", tag);
	    }
	    if(CurActionName.equals("button38")){
	    	sendEvent("radiowidget", "radiowidgetRadioWidget_Common__Next", tag);
	    }
	    
	    if(CurActionName.equals("group4")){
	    	sendEvent("", "openapk", "com.fentavan.android.music.ui#com.fentavan.android.music.ui.home_horizontalActivity");
	   }

	    if(CurActionName.equals("image6")){
	    	sendEvent("musicwidget", "musicwidgetMusicWidget_Common__OpenNwdMusic", tag);
	    }
	    if(CurActionName.equals("button11")){
	    	sendEvent("musicwidget", "musicwidgetMusicWidget_Common__PlayPause", tag);
	    }

	    if(CurActionName.equals("button12")){
	    	sendEvent("musicwidget", "musicwidgetMusicWidget_Common__PlayPause", tag);
	    }
	    if(CurActionName.equals("button32")){
	    	sendEvent("musicwidget", "musicwidgetMusicWidget_Common__PlayNext", tag);
	    }
	    if(CurActionName.equals("button13")){
	    	sendEvent("musicwidget", "musicwidgetMusicWidget_Common__PlayPre", tag);
	    }
	    if(CurActionName.equals("button2")){
	    	sendEvent("", "openapk", "com.fentavan.android.phone#com.fentavan.android.phone.home_horizontalActivity");
	    }	    
	    if(CurActionName.equals("button14")){
	    	sendEvent("", "openapk", "com.fentavan.radio#com.fentavan.radio.home_horizontalActivity");
	    }	    
	    if(CurActionName.equals("button15")){
	    	sendEvent("", "openapk", "com.android.settings#com.android.settings.Settings");
	    }
		if(CurActionName.equals("button1")){
			sendEvent("", "openapk", "com.android.launcher#com.fentavan.all.app.MainActivity");
		}
		if(CurActionName.equals("button16")){
			sendEvent("", "openapk", "com.fentavan.audioset#com.fentavan.audioset.home_horizontalActivity");
		}

		// These buttons send several showhide events, one after another, each going through the
		// logic in the order written.
		if(CurActionName.equals("button3")){
	    	sendEvent("", "showhide", "1#group21");
	    	sendEvent("", "showhide", "0#group2");
		}
		if(CurActionName.equals("button4")){
	    	sendEvent("", "showhide", "1#group2");
	    	sendEvent("", "showhide", "1#group20");
	    	sendEvent("", "showhide", "1#button36");
	    	sendEvent("", "showhide", "0#group21");
	    	sendEvent("", "showhide", "0#group26");
		}
		if(CurActionName.equals("button5")){
	    	sendEvent("", "showhide", "1#group2");
	    	sendEvent("", "showhide", "0#group21");
	    	sendEvent("", "showhide", "1#group26");
		}
		if(CurActionName.equals("button37")){
	    	sendEvent("", "showhide", "1#group21");
	    	sendEvent("", "showhide", "0#group2");
		}
		if(CurActionName.equals("button40")){
	    	sendEvent("", "showhide", "1#group2");
	    	sendEvent("", "showhide", "0#group21");
	    	sendEvent("", "showhide", "1#group26");
		}
		if(CurActionName.equals("button8")){
	    	sendEvent("", "showhide", "0#group10");
		}
		
		
    	if(CurActionName.equals("image29")){
	    	sendEvent("canspeadwidget", "canspeadwidgetCanSpead__BtnSwitchSpeedMode", tag);
	    }	    
    	if(CurActionName.equals("image20")){
	    	sendEvent("", "openapk", "com.fentavan.carkithd2cam#com.fentavan.carkithd2cam.home_horizontalActivity");
	    }
		if(CurActionName.equals("button7")){
			sendEvent("remotecamerawidget", "remotecamerawidgetRemoteCamWidget__OpenClosePreview", tag);
		}	 
		if(CurActionName.equals("button19")){
			sendEvent("remotecamerawidget", "remotecamerawidgetRemoteCamWidget__OpenClosePreview", tag);
		}
		if(CurActionName.equals("button20")){
			sendEvent("remotecamerawidget", "remotecamerawidgetRemoteCamWidget__TakePicture", tag);
		}
		if(CurActionName.equals("button21")){
			sendEvent("remotecamerawidget", "remotecamerawidgetRemoteCamWidget__SwitchCamera", tag);
		}
		
		if(CurActionName.equals("button36")){
			sendEvent("smallwindowswidget", "smallwindowswidgetSmallWindowsWidget_BtnSelect__ShowHideApplicationListWindow", tag);
		}
    }
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		 if(mLogic!=null){
			 mLogic.onActivityResult(requestCode, resultCode, data);
		 }
	}

	/**
	 * Decides which views auto-repeat while held. A null or empty name returns false, and the body
	 * returns false for every other name as well.
	 */
	private boolean isSupportRepeatPress(String ctrl){
		if("".equals(ctrl) || ctrl == null) return false;
		return false;
	}	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Consumes the five D-pad keys by returning true and lets every other key through; no key
		// triggers any other action here.
		int keyCode = event.getKeyCode();
		boolean vsframe = false;
		switch(keyCode) { 
			case KeyEvent.KEYCODE_DPAD_UP:
				vsframe = true;
				break;
			case KeyEvent.KEYCODE_DPAD_DOWN:
				vsframe = true;
				break;
			case KeyEvent.KEYCODE_DPAD_LEFT:
				vsframe = true;
				break;
			case KeyEvent.KEYCODE_DPAD_RIGHT:
				vsframe = true;
				break;
			case KeyEvent.KEYCODE_DPAD_CENTER:
				vsframe = true;
				break;
			case KeyEvent.KEYCODE_VOLUME_UP:
				break;
			case KeyEvent.KEYCODE_VOLUME_DOWN:
				break;
			case KeyEvent.KEYCODE_HOME:
				break;
			case KeyEvent.KEYCODE_MENU:
				break;
			case KeyEvent.KEYCODE_BACK:
				break;
			case KeyEvent.KEYCODE_POWER:
				break;
			default:
				break;
		}
		return vsframe;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean vsframe = false;
		// While input is blocked, or when no event is given, key downs are not consumed.
		if(event == null || loadLibraryFlag == 1)
			return false;
		// The key code goes to the logic as a decimal string; KEYCODE_DPAD_UP, for example,
		// becomes "19". The key counts as handled only when the logic's sendEvent returns true.
		if(!sendEvent("", "key press", String.valueOf(keyCode))){
			vsframe = false;
		}else{
			vsframe = true;
		}
		return vsframe;
	}
	
	public boolean onTouchEvent(MotionEvent event) {
		if(event == null || loadLibraryFlag == 1)
			return false;

    	// With the name empty, the touch listener takes the name of the view it next receives an
    	// event for, even if that event is not ACTION_DOWN.
    	CurActionName = "";	    
		return m_gestureDetector.onTouchEvent(event);
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		Log.i("ui5_horizontalManager", "longPress viewName="+CurActionName);	
		// This flag makes clickHandler swallow the click that ends the same press.
		longpressFlag = 1;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// Each new press starts with the flag cleared, so a long press only affects its own
		// release.
		longpressFlag = -1;
		return false;
	}

	/**
	 * Records the touched view's name, tracks multi-pointer moves, starts and stops the
	 * repeat-press timer, and feeds the gesture detector. Returning false leaves the view's own
	 * click handling in place.
	 */
	private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			if(event == null || loadLibraryFlag == 1)
				return false;
			
			// The name is taken on ACTION_DOWN, or when none is set, so the later events of one
			// press keep the name set at the down.
			if(CurActionName.equals("") || event.getAction() == MotionEvent.ACTION_DOWN){
				CurActionName = view.getResources().getResourceName(view.getId());
				CurActionName = CurActionName.substring(CurActionName.lastIndexOf("/") + 1, CurActionName.length());
			}
			
			// remember the points of a multi-finger move as "x&y&x&y..."
			if(event.getAction()==MotionEvent.ACTION_MOVE){
				if(event.getPointerCount()>1){
					StringBuilder sb=new StringBuilder();					
					for(int i=0;i<event.getPointerCount();i++){
						sb.append((int)event.getX(i));
						sb.append("&");
						sb.append((int)event.getY(i));
						if(i!=event.getPointerCount()-1){
							sb.append("&");
						}
					}
					multiMovePoints=sb.toString();
				}else{
					multiMovePoints = "";
				}
			}else{
				multiMovePoints = "";
			}
			
			switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            	if(isSupportRepeatPress(CurActionName)){
            		if(mRepeatPressTimer == null){
                		mRepeatPressTimer = new Timer();
                	}
            	}
            	if(mRepeatPressTimer!=null){
            		// The first repeat fires 800 ms after the press and then every 100 ms, until
            		// ACTION_UP or ACTION_CANCEL cancels the timer.
            		mRepeatPressTimer.scheduleAtFixedRate(new RepeatPressTimerTask(), 800L, 100L);
            	}
            	break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            	if(mRepeatPressTimer!=null){
            		// A cancelled Timer cannot be scheduled again, so the field is cleared and the
            		// next press creates a new one.
            		mRepeatPressTimer.cancel();
            		mRepeatPressTimer = null;
            	}
            	break;
            default:
                break;
			}
			
			m_gestureDetector.onTouchEvent(event);
			return false;
		}
    };
    
    /**
     * Runs on the Timer's thread and only posts message 5553 with the current name, so the click
     * itself happens on the Handler's thread.
     */
    private class RepeatPressTimerTask extends TimerTask{
		@Override
		public void run() {
			Message msg = new Message();     
            msg.what = 5553;
            msg.obj = CurActionName;
            mHandler.sendMessage(msg);     
 		}	
	}
	
	@Override
	public void setViewObjectContent(String viewname, Object... obj) {
		// Uses addAttr 1, so setting content on a view inside a stub group inflates that group
		// first.
		CtrlAttribute ca = getViewCtrl(viewname, mContext, vsname, vsid, vstype, onTouchListener, 1);
		if(ca!=null && ca.mCtrlView!=null){
			// An ImageView takes obj[0] as a Bitmap; other views take content only if they
			// implement ICustomControl.
			if (ca.mCtrlType.equals("ImageView")) {
				if(obj!=null){
					((ImageView)ca.mCtrlView).setImageBitmap((Bitmap)obj[0]);
				}
			}else if(ca.mCtrlView instanceof ICustomControl){ 
				ICustomControl icc=(ICustomControl)ca.mCtrlView;
				icc.setViewObjectContent(obj);
			}
		}
	}
	
	@Override
	public void setViewContent(String viewname, String[] content) {
		CtrlAttribute ca = getViewCtrl(viewname, mContext, vsname, vsid, vstype, onTouchListener, 1);
		if(ca!=null && ca.mCtrlView!=null){
			if (ca.mCtrlType.equals("ImageView")) {
				// For an ImageView, content[0] is handed to GlobalManage.refreshImage, which sets
				// the image.
				GlobalManage.refreshImage(mContext,content[0],(ImageView)ca.mCtrlView);
			}
			else if(ca.mCtrlType.equals("TextView")){
				// A single element is the text. For example, {"Hi","color","#FF0000"} has an odd
				// length of 3, so startIndex 1 sets "Hi" and the pair at index 1 sets the color.
				// {"setenabled","false"} has an even length, so startIndex is 0 and only the pair
				// is applied. Keys are matched by prefix.
				if (content.length==1) {
					((TextView)ca.mCtrlView).setText(content[0]);
				} else if(content.length>1){
					// an odd count starts with the text, followed by key/value pairs
					int startIndex=(content.length%2==0)?0:1;
					if(startIndex==1){
						((TextView)ca.mCtrlView).setText(content[0]);
					}
					for (int i = startIndex; i < content.length; i+=2) {
						if (content[i].startsWith("color")) {
							((TextView)ca.mCtrlView).setTextColor(Color.parseColor(content[i+1]));
						}else if(content[i].startsWith("setselected")){
							ca.mCtrlView.setSelected((Boolean.valueOf(content[i+1])));
						}else if(content[i].startsWith("setenabled")){
							ca.mCtrlView.setEnabled(Boolean.valueOf(content[i+1]));
						}
					}
				}
			}else if (ca.mCtrlType.equals("CheckBox")){
				// Only an exact "true" or "false" changes a CheckBox; any other value leaves it as
				// it is.
				if ("false".equals(content[0])){
					((CheckBox)ca.mCtrlView).setChecked(false);
				}else if("true".equals(content[0])){
					((CheckBox)ca.mCtrlView).setChecked(true);
				}
			}else if(ca.mCtrlView instanceof ICustomControl){
				ICustomControl icc=(ICustomControl)ca.mCtrlView;
				icc.setViewContent(content);
			}
		}
	}

	@Override
    public void setViewDisplay(String viewname, String display){
    	
	  if (viewname.equals("")) {
 		return;
	  }
	  
		CtrlAttribute ca = null;
    	// Hiding looks the view up with addAttr 0, so hiding a view in a group that was never
    	// inflated does nothing instead of inflating it. Any other display value inflates the
    	// group if needed.
    	if (display.equals("0")) {
    		ca = getViewCtrl(viewname, mContext, vsname, vsid, vstype, onTouchListener, 0);
    	}else{
			ca = getViewCtrl(viewname, mContext, vsname, vsid, vstype, onTouchListener, 1);
		}
		if(ca==null || ca.mCtrlView==null){
			return;
		}
		
	  // "0" sets GONE, "1" sets VISIBLE, and anything else toggles. For example, "2" on a VISIBLE
	  // view makes it GONE, and on a GONE or INVISIBLE view makes it VISIBLE.
	  if (mAnimationDriver == null) {
		  if (display.equals("0")) {
			ca.mCtrlView.setVisibility(View.GONE);
		  }else if(display.equals("1")){
			ca.mCtrlView.setVisibility(View.VISIBLE);
		  }else{
			if(ca.mCtrlView.getVisibility()==View.VISIBLE){
			  ca.mCtrlView.setVisibility(View.GONE);
			}else{
			  ca.mCtrlView.setVisibility(View.VISIBLE);
			}
		  }
	  } else {
		// 0 means no animation took over, so the visibility is set here
		int m = mAnimationDriver.checkActionAnimator(viewname, ca.mCtrlView, display);
		if (m==0) {
			if (display.equals("0")) {
				ca.mCtrlView.setVisibility(View.GONE);
			}else if(display.equals("1")){
				ca.mCtrlView.setVisibility(View.VISIBLE);
			}else{
				if(ca.mCtrlView.getVisibility()==View.VISIBLE){
					ca.mCtrlView.setVisibility(View.GONE);
				}else{
					ca.mCtrlView.setVisibility(View.VISIBLE);
				}
			}
		}
	  }
	}
	
	@Override
	public void setViewEnabled(String viewname, String display) {
		CtrlAttribute ca = getViewCtrl(viewname, mContext, vsname, vsid, vstype, onTouchListener, 1);
		if(ca!=null && ca.mCtrlView!=null){
			// Any value other than "0" enables the view, including empty or unexpected strings.
			if (display.equals("0")) {
				ca.mCtrlView.setEnabled(false);
			}else{
				ca.mCtrlView.setEnabled(true);
			}
		}
	}

	@Override
	public void setViewSelected(String viewname, String display) {
		CtrlAttribute ca = getViewCtrl(viewname, mContext, vsname, vsid, vstype, onTouchListener, 1);
		if(ca!=null && ca.mCtrlView!=null){
			// Same rule as setViewEnabled: only "0" clears the selected state.
			if (display.equals("0")) {
				ca.mCtrlView.setSelected(false);
			}else{
				ca.mCtrlView.setSelected(true);
			}
		}
	}
	
	@Override
	public void setViewColor(String viewname, String colorstr) {
		CtrlAttribute ca = getViewCtrl(viewname, mContext, vsname, vsid, vstype, onTouchListener, 1);
		if(ca!=null && ca.mCtrlView!=null){
			if (ca.mCtrlType.equals("ImageView")) {
				try {
					// The first call saves the untinted drawable in ca.mDrawable. Later calls tint
					// from that saved original, not from the last tinted result, so tints do not
					// stack.
					if (ca.mDrawable==null) {
						ca.mDrawable=((ImageView)ca.mCtrlView).getDrawable();
					}
					BitmapDrawable drawable = new BitmapDrawable(mContext.getResources(),
						GlobalManage.getColoredBitmap(ca.mDrawable, GlobalManage.OxStringtoInt(colorstr), 1.0f));
					((ImageView)ca.mCtrlView).setImageDrawable(drawable);
				} catch (Exception e) {
					e.printStackTrace();
				}	
			}else if(ca.mCtrlType.equals("Button") || ca.mCtrlType.equals("com.obtevo.button.ZoomButton")){
				try {
				if (ca.mDrawable==null) {
					ca.mDrawable=((Button)ca.mCtrlView).getBackground();
				}
				// The button background has to be a StateListDrawable; otherwise the cast throws,
				// the exception is caught, and the background is left unchanged. Each state's
				// drawable is tinted and added back under its own state set, so per-state images
				// are kept.
				StateListDrawable oldSld=(StateListDrawable)ca.mDrawable;							
				StateListDrawable newSld=new StateListDrawable();						
				for (int i = 0; i < oldSld.getStateCount(); i++) {
					BitmapDrawable drawable = new BitmapDrawable(mContext.getResources(),
						GlobalManage.getColoredBitmap(oldSld.getStateDrawable(i), GlobalManage.OxStringtoInt(colorstr), 1.0f));
					newSld.addState(oldSld.getStateSet(i), drawable);
				}
				((Button)ca.mCtrlView).setBackground(newSld);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else if(ca.mCtrlType.equals("TextView")){
				try {
					((TextView)ca.mCtrlView).setTextColor(GlobalManage.OxStringtoInt(colorstr));
				} catch (Exception e) {
					e.printStackTrace();
				}	
			}else if(ca.mCtrlView instanceof ICustomControl){
				ICustomControl icc=(ICustomControl)ca.mCtrlView;
				// Custom controls receive the colour as the content pair {"set_color", colorstr}.
				icc.setViewContent(new String[]{"set_color",colorstr});
			}
		}
	}

	@Override
	public void setSplitScreenView(String viewname, String mode) {
		return;
	}

	@Override
	public void setViewFocused(String viewname, String focused) {
		CtrlAttribute ca = getViewCtrl(viewname, mContext, vsname, vsid, vstype, onTouchListener, 1);
		if(ca!=null && ca.mCtrlView!=null){
			// "0" clears focus; any other value first makes the view focusable so that
			// requestFocus can succeed.
			if (focused.equals("0")) {
				ca.mCtrlView.clearFocus();
			}else{
				ca.mCtrlView.setFocusable(true);
				ca.mCtrlView.requestFocus();
			}
		}
	}

	@Override
	public void setViewPos(String viewname, Rect rect) {
		CtrlAttribute ca = getViewCtrl(viewname, mContext, vsname, vsid, vstype, onTouchListener, 1);
		if(ca!=null && ca.mCtrlView!=null){
			// The view's layout params must be RelativeLayout.LayoutParams;
			// GlobalManage.fillLayout gets the existing params together with the rect.
			ca.mCtrlView.setLayoutParams(GlobalManage.fillLayout(mContext,(RelativeLayout.LayoutParams)(ca.mCtrlView.getLayoutParams()),rect));
		}
	}

	@Override
	public String getViewContent(String viewname, String name) {
		CtrlAttribute ca = getViewCtrl(viewname, mContext, vsname, vsid, vstype, onTouchListener, 1);
		if(ca!=null && ca.mCtrlView!=null){
			// ImageView and Button have no branch here and return null; the name argument only
			// reaches custom controls.
			if (ca.mCtrlType.equals("TextView")) {
				return ((TextView)ca.mCtrlView).getText().toString();
			}else if(ca.mCtrlType.equals("CheckBox")){
				return (((CheckBox)ca.mCtrlView).isChecked())?"true":"false";
			}else if(ca.mCtrlView instanceof ICustomControl){
				ICustomControl icc=(ICustomControl)ca.mCtrlView;
				return icc.getViewContent(name, null);
			}
		}
		return null;
	}

	@Override
	public String getViewDisplay(String viewname) {
		// The getView* state readers look views up with addAttr 0, so a view in a group that was
		// never inflated reports "0" without being inflated.
		CtrlAttribute ca = getViewCtrl(viewname, mContext, vsname, vsid, vstype, onTouchListener, 0);
		if(ca!=null && ca.mCtrlView!=null){
			// INVISIBLE and GONE both read as "0".
			return ((ca.mCtrlView.getVisibility() == View.VISIBLE)?"1":"0");
		}
		
		return "0"; 
	}
	
	@Override
	public String getViewEnabled(String viewname) {
		CtrlAttribute ca = getViewCtrl(viewname, mContext, vsname, vsid, vstype, onTouchListener, 0);
		if(ca!=null && ca.mCtrlView!=null){
			return ((ca.mCtrlView.isEnabled())?"1":"0");
		}
		return "0"; 
	}

	@Override
	public String getViewSelected(String viewname) {
		CtrlAttribute ca = getViewCtrl(viewname, mContext, vsname, vsid, vstype, onTouchListener, 0);
		if(ca!=null && ca.mCtrlView!=null){
			return ((ca.mCtrlView.isSelected())?"1":"0");
		}
		return "0";
	}

	@Override
	public String getViewFocused(String viewname) {
		CtrlAttribute ca = getViewCtrl(viewname, mContext, vsname, vsid, vstype, onTouchListener, 0);
		if(ca!=null && ca.mCtrlView!=null){
			return ((ca.mCtrlView.isFocused())?"1":"0");
		}
		return "0";
	}

	@Override
	public Rect getViewPos(String viewname) {
		// Stays the empty rect 0,0,0,0 when the view cannot be found.
		Rect rect = new Rect(0,0,0,0);
		CtrlAttribute ca = getViewCtrl(viewname, mContext, vsname, vsid, vstype, onTouchListener, 1);
		if(ca!=null && ca.mCtrlView!=null){
			rect=GlobalManage.getViewLayout(mContext, ((RelativeLayout.LayoutParams)(ca.mCtrlView.getLayoutParams())));
		}
		return rect;
	}
	@Override
	public View getViewByName(String viewname) {
		// May inflate the view's stub group; returns null for names that are not known.
		CtrlAttribute ca = getViewCtrl(viewname, mContext, vsname, vsid, vstype, onTouchListener, 1);
		View mView = (ca == null) ? null : ca.mCtrlView;
		return mView;
	}	
	@Override
	public void setCtrlsMapByName(String ctrlName, View mucView) {
		// Only replaces names that are already mapped. The new entry's type is "", so the
		// type-specific branches in the setters no longer match it, and only the ICustomControl
		// and generic paths apply.
		if (!TextUtils.isEmpty(ctrlName)&&mucView!=null&&mCtrlsMap.containsKey(ctrlName)) {
			mCtrlsMap.put(ctrlName, new BaseLayoutManager.CtrlAttribute(mucView,"",null));
		}
	}

	
	@Override
	public int[] getHaveActChildId(int parentid) {
		// Linear search of the parallel arrays; it returns null when the parent id is not listed.
		int[] arrayds = null;
		for (int i = 0; i < actparentid.length; i++) {
			if (parentid == actparentid[i]) {
				arrayds = actchildid[i];
				break;
			}
		}
		return arrayds;
	}

	@Override
	public void systemReturn() {
	}
	
	@Override
	public boolean isLoadedLogic() {
		// True except while message 5552 has blocked input.
		return (loadLibraryFlag != 1);
	}
	
	@Override
	public boolean sendEvent(String ModuleName, String ActionName, String... Content){
		// Without a logic (before uiDisappear mode 0, or after onDestroy), every event is dropped
		// and reported as not handled.
		if(mLogic != null){
			return mLogic.sendEvent(ModuleName, ActionName, Content);
		}
		return false;
	}
	
	@Override
	public void notifyInterfaceContent(String actionName,String... content){
		// The action name is sent as the module name, with "notifyInterface" as the action.
		sendEvent(actionName, "notifyInterface", content);
	}

	@Override
	public void notifyContainerContent(String viewname, String actionName, Object... content){
		if(mLogic != null){
			mLogic.notifyContainerContent(viewname, actionName, content);
		}
	}

	@Override
	public void setGroupCursor(String viewname) {
		return;
	}
	
	// looks up the ctrl of a view name; with addAttr == 1 an unknown name inflates its ViewStub group first
	private CtrlAttribute getViewCtrl(final String vsname, final Context context, final String[][] mapvsname, final int[][] mapvsid, final String[][] mapvstype, final View.OnTouchListener onTouchListener, final int addAttr){
		CtrlAttribute ca = null;
		
		if(vsname.equals("")){
			return ca;
		}else{
			// A mapped view is returned immediately; a miss with addAttr 0 returns null.
			ca = mCtrlsMap.get(vsname);
			if(ca==null && addAttr == 1){
				int hInde = -1;
				// Row 0 is skipped because its views are mapped in onCreate, so a miss there means
				// the id was not found in the layout.
				for(int i=1; i<mapvsname.length; i++){
					for(int j=0; j<mapvsname[i].length; j++){
						if(mapvsname[i][j].equals(vsname)){
							hInde = i;
							// Setting i and j to their last values and then breaking ends both
							// loops at the first match, because the outer i++ then fails its test.
							i = mapvsname.length-1;
							j = mapvsname[i].length-1;
							break;
						}
					}
				}
				if(hInde!=-1){
					// Before inflation, the stub is found by the id in column 0. Once inflated,
					// the stub is no longer in the view hierarchy, so this lookup returns null;
					// the group's root id in column 1 is then checked, and the row is mapped
					// again. For example, the first request for "button9" finds it in row 1,
					// inflates that stub, maps row 1, and returns button9's entry.
					ViewStub vs = (ViewStub) ((Activity)context).findViewById(mapvsid[hInde][0]);
					if(vs!=null){
						vs.inflate();
						addCtrlsMap(context, mapvsname[hInde],mapvsid[hInde], mapvstype[hInde], onTouchListener, 1);
					}else{
						View vl = ((Activity)context).findViewById(mapvsid[hInde][1]);
						if(vl!=null){
							Log.i(TAG, "getViewCtrl layoutname="+mapvsname[hInde][1]);
							addCtrlsMap(context, mapvsname[hInde],mapvsid[hInde], mapvstype[hInde], onTouchListener, 1);
						}
					}
					// If neither path added this name, ca stays null.
					ca = mCtrlsMap.get(vsname);
				}
			}
		}
		
		return ca;
	}
	/**
	 * Maps each view of one table row by name, starting at column 1; ids not found in the activity
	 * are skipped.
	 */
	private void addCtrlsMap(Context context, String[] vsname, int[] vsid, String[] vstype, View.OnTouchListener onTouchListener, int addAttr){
		try {
			for(int i=1; i<vsname.length; i++){
				View view = ((Activity)context).findViewById(vsid[i]);
				if (view != null) {
					// Views for which this returns true are hidden and left out of the map; it
					// returns false for every name.
					if(mismatchingCustomerProVer(vsname[i])) {
						view.setVisibility(View.GONE);
						continue;
					}
					if(i==1 && addAttr==1) Log.i(TAG, "vsnamevsname ="+vsname[i]);
					// In fit mode 1 the layout is adjusted as each view is mapped, which also
					// covers stub groups inflated after onCreate.
					if(GlobalManage.getFitMode() == 1){
						GlobalManage.changeCtrlsLayout(context, CurPageName, vsname[i], view);
					}
					if(vstype[i].equals("ImageView")){
						 // All three branches store the same kind of entry.
						 mCtrlsMap.put(vsname[i], new CtrlAttribute(view, vstype[i],null));
					}else if(vstype[i].equals("TextView")){
						 mCtrlsMap.put(vsname[i], new CtrlAttribute(view, vstype[i],null));
					}else{
						 mCtrlsMap.put(vsname[i], new CtrlAttribute(view, vstype[i],null));
					}
					// Custom controls report through mOnCustomControlListener and plain views get
					// the shared touch listener; no view gets both.
					if(view instanceof ICustomControl){
						((ICustomControl)view).setOnCustomControlListener(CurPageName, mOnCustomControlListener);
					}else{
						view.setOnTouchListener(onTouchListener);	
					}
				}
			}
		} catch (Exception e) {
			// An exception stops the loop, and the views mapped before it stay in mCtrlsMap.
			Log.i(TAG, "init error="+e.toString());
		}
	}
	private boolean mismatchingCustomerProVer(String viewName) {
		return false;
	}
	
	/**
	 * Returns [width, height, orientation]. If any argument is -1, all three come from the current
	 * configuration; for example, (800, -1, 2) ignores both the 800 and the 2.
	 */
	private List<Integer> getAppResolution(int rwidth, int rheight, int rorientation){
		List<Integer> mlist = new ArrayList<Integer>();
		float mWidth = rwidth;
		float mHeight = rheight;
		int mOrientation = rorientation;
		
		//get new resolution
		if(rwidth == -1 || rheight == -1 || rorientation == -1){
			Configuration da = ((Activity)mContext).getResources().getConfiguration();//get current resolution
			mWidth = da.screenWidthDp;
			mHeight = da.screenHeightDp;
			mOrientation = da.orientation;
		}
		
		mlist.add((int)mWidth);
		mlist.add((int)mHeight);
		mlist.add(mOrientation);
		return mlist;
	}
	
	@Override
	public void viewsAttrChange(String AttrName, String ...params){
		// Only "update_day_night_mode" with at least one parameter is handled. Its params go to
		// every mapped custom control, and other views are left alone.
		if(AttrName!=null&&AttrName.length()>0&&params!=null&&params.length>0&&"update_day_night_mode".equals(AttrName)) {
			for (String key : mCtrlsMap.keySet()) {
		      CtrlAttribute ca = mCtrlsMap.get(key);
		      if(ca!=null&&ca.mCtrlView!=null&&ca.mCtrlView instanceof ICustomControl){
		        ((ICustomControl)ca.mCtrlView).setViewObjectContent(params);
			  }
		    }
		}
	}

	@Override
	public void onAnimationFinish(String viewname) {
		if(viewname != null){
			Log.i(TAG, "onAnimationFinish CurActionName="+viewname);
		}
	}

	@Override
	public void setViewAnimation(String viewname, String animation) {
		// Inflates the view's group if needed, then hands the view and the animation string to the
		// driver; nothing runs without a driver.
		if(!viewname.equals("")){
			CtrlAttribute ca = getViewCtrl(viewname, mContext, vsname, vsid, vstype, onTouchListener, 1);
			Log.i(TAG, "setViewAnimation "+viewname+" "+animation+" "+ca);
			if(ca!=null && ca.mCtrlView!=null && mAnimationDriver != null){
				mAnimationDriver.excuteAnimation(viewname, ca.mCtrlView, animation);
			}
		}
	}

	private String mCustomerProjectVer = null;
	
	/**
	 * Turns custom-control callbacks into logic events. For each listed view, an action name of
	 * "customctrl_actionkey" becomes null. If params[0] is "customctrl_attrkey", it is replaced
	 * with that view's fixed attribute name and the event goes to that view's module. Otherwise
	 * the event goes with a null module, carrying either the params or, when the view has a String
	 * tag, the tag alone. Views not listed send nothing.
	 */
	private ICustomControl.OnCustomControlListener mOnCustomControlListener = new ICustomControl.OnCustomControlListener(){

		@Override
		public void sendListenerEvent(View v, String name,String... params) {
			
			// Same id-to-entry-name step as in clickHandler.
			String viewName = v.getResources().getResourceName(v.getId());
			viewName = viewName.substring(viewName.lastIndexOf("/") + 1, viewName.length());
			String actionKey=null;
			// While input is blocked, nothing is sent.
			if(loadLibraryFlag == 1){
				actionKey=null;}
			else{
				Object tagObj = v.getTag();
				String tag = null;
			    if(tagObj != null){
			    	try{
			    		tag = (String)tagObj;
			    	}catch(Exception e){
			    	}
			    }
				
			    if (viewName.equals("DigitalImage67")) {
			    	if("customctrl_actionkey".equals(name) ){
			    		name=null;}
			    	if(params!=null&&"customctrl_attrkey".equals(params[0]) ){
			    	  	params[0]="calendarwidgetCalendarWidget_Common__Time";
			    		sendEvent("calendarwidget", name, params);
			    	}else if(TextUtils.isEmpty(tag)){
			    		  sendEvent(null, name, params);
			    	}else{
			    	  	sendEvent(null, name, tag);
			    	}
			    } 
			    else if (viewName.equals("DigitalImage7")) {
			    	if("customctrl_actionkey".equals(name) ){
			    		name=null;}
			    	if(params!=null&&"customctrl_attrkey".equals(params[0]) ){
			    	  	params[0]="radiowidgetRadioWidget_Common__CurrentBandType";
			    		sendEvent("radiowidget", name, params);
			    	}else if(TextUtils.isEmpty(tag)){
			    		  sendEvent(null, name, params);
			    	}else{
			    	  	sendEvent(null, name, tag);
			    	}
			    } 
			    else if (viewName.equals("slider1")) {
			    	if("customctrl_actionkey".equals(name) ){
			    		name=null;}
			    	if(params!=null&&"customctrl_attrkey".equals(params[0]) ){
			    	  	params[0]="musicwidgetMusicWidget_Common__ProgressBar";
			    		sendEvent("musicwidget", name, params);
			    	}else if(TextUtils.isEmpty(tag)){
			    		  sendEvent(null, name, params);
			    	}else{
			    	  	sendEvent(null, name, tag);
			    	}
			    } 
			    else if (viewName.equals("list1")) {
			    	if("customctrl_actionkey".equals(name) ){
			    		name=null;}
			    	if(params!=null&&"customctrl_attrkey".equals(params[0]) ){
			    	  	params[0]="calendarwidgetCalendarWidget_Common__Calendar_List";
			    		sendEvent("calendarwidget", name, params);
			    	}else if(TextUtils.isEmpty(tag)){
			    		  sendEvent(null, name, params);
			    	}else{
			    	  	sendEvent(null, name, tag);
			    	}
			    } 
			    else if (viewName.equals("RoadCarRootView1")) {
			    	if("customctrl_actionkey".equals(name) ){
			    		name=null;}
			    	if(params!=null&&"customctrl_attrkey".equals(params[0]) ){
			    	  	params[0]="canspeadwidgetCanSpead__SpeedDrivingAcarAnime";
			    		sendEvent("canspeadwidget", name, params);
			    	}else if(TextUtils.isEmpty(tag)){
			    		  sendEvent(null, name, params);
			    	}else{
			    	  	sendEvent(null, name, tag);
			    	}
			    } 
			    else if (viewName.equals("check2")) {
			    	if("customctrl_actionkey".equals(name) ){
			    		name=null;}
			    	if(params!=null&&"customctrl_attrkey".equals(params[0]) ){
			    	  	params[0]="canspeadwidgetCanSpead__ChkILLState";
			    		sendEvent("canspeadwidget", name, params);
			    	}else if(TextUtils.isEmpty(tag)){
			    		  sendEvent(null, name, params);
			    	}else{
			    	  	sendEvent(null, name, tag);
			    	}
			    } 
			    else if (viewName.equals("Textureview1")) {
			    	if("customctrl_actionkey".equals(name) ){
			    		name=null;}
			    	if(params!=null&&"customctrl_attrkey".equals(params[0]) ){
			    	  	params[0]="remotecamerawidgetRemoteCamWidget__PreviewSurfaceFront";
			    		sendEvent("remotecamerawidget", name, params);
			    	}else if(TextUtils.isEmpty(tag)){
			    		  sendEvent(null, name, params);
			    	}else{
			    	  	sendEvent(null, name, tag);
			    	}
			    } 
			    else if (viewName.equals("Textureview2")) {
			    	if("customctrl_actionkey".equals(name) ){
			    		name=null;}
			    	if(params!=null&&"customctrl_attrkey".equals(params[0]) ){
			    	  	params[0]="remotecamerawidgetRemoteCamWidget__PreviewSurfaceRear";
			    		sendEvent("remotecamerawidget", name, params);
			    	}else if(TextUtils.isEmpty(tag)){
			    		  sendEvent(null, name, params);
			    	}else{
			    	  	sendEvent(null, name, tag);
			    	}
			    } 
			    else if (viewName.equals("DigitalImage70")) {
			    	if("customctrl_actionkey".equals(name) ){
			    		name=null;}
			    	if(params!=null&&"customctrl_attrkey".equals(params[0]) ){
			    	  	params[0]="remotecamerawidgetRemoteCamWidget__RecordingIconFront";
			    		sendEvent("remotecamerawidget", name, params);
			    	}else if(TextUtils.isEmpty(tag)){
			    		  sendEvent(null, name, params);
			    	}else{
			    	  	sendEvent(null, name, tag);
			    	}
			    } 
			    else if (viewName.equals("DigitalImage73")) {
			    	if("customctrl_actionkey".equals(name) ){
			    		name=null;}
			    	if(params!=null&&"customctrl_attrkey".equals(params[0]) ){
			    	  	params[0]="remotecamerawidgetRemoteCamWidget__RecordingIconRear";
			    		sendEvent("remotecamerawidget", name, params);
			    	}else if(TextUtils.isEmpty(tag)){
			    		  sendEvent(null, name, params);
			    	}else{
			    	  	sendEvent(null, name, tag);
			    	}
			    } 
			    else if (viewName.equals("smallwindow3")) {
			    	if("customctrl_actionkey".equals(name) ){
			    		name=null;}
			    	if(params!=null&&"customctrl_attrkey".equals(params[0]) ){
			    	  	params[0]="nwdlauncher2LaunchCommon__SmallWindowApp";
			    		sendEvent("nwdlauncher2", name, params);
			    	}else if(TextUtils.isEmpty(tag)){
			    		  sendEvent(null, name, params);
			    	}else{
			    	  	sendEvent(null, name, tag);
			    	}
			    } 
			    else if (viewName.equals("list3")) {
			    	if ("customctrl_actionkey".equals(name)) {
						actionKey="smallwindowswidget";
						name = "smallwindowswidgetSmallWindowsWidget_BtnSelect__Application";
					}
					if(params!=null&&"customctrl_attrkey".equals(params[0]) ){
				    	  	params[0]="smallwindowswidgetSmallWindowsWidget_SmallWindow__List";
				    		sendEvent("smallwindowswidget", name, params);
				    	}else if(TextUtils.isEmpty(tag)){
				    	  	sendEvent(actionKey, name, params);
				    	}else{
				    	  	sendEvent(actionKey, name, tag);
				    	}
			    } 
			    else if (viewName.equals("check3")) {
			    	if("customctrl_actionkey".equals(name) ){
			    		name=null;}
			    	if(params!=null&&"customctrl_attrkey".equals(params[0]) ){
			    	  	params[0]="smallwindowswidgetSmallWindowsWidget_SmallWindow__SelectIidentifier";
			    		sendEvent("smallwindowswidget", name, params);
			    	}else if(TextUtils.isEmpty(tag)){
			    		  sendEvent(null, name, params);
			    	}else{
			    	  	sendEvent(null, name, tag);
			    	}
			    } 
			}
				
		}
		
	};

	// shows one of the two view groups depending on whether the page takes at most half of the screen
		private void checkShowRotatableScreenViews(int w, int h) {
			// getRealMetrics gives the full display size in pixels, while w and h are in dp and
			// are scaled by density before the comparison.
			DisplayMetrics metrics = new DisplayMetrics();
			((Activity)mContext).getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
			// In portrait (width smaller than height), the height decides: a page at most half the
			// display height shows row 0 and hides row 1. For example, on a 1080x1920 display with
			// density 2, h = 400 dp gives 800 px, which is at most 960, so row 0 is shown.
			if(metrics.widthPixels < metrics.heightPixels) {
		        if((int)(h * metrics.density) <= metrics.heightPixels/2) {
		        	for(String viewname : mRotatableScreenVsName[0]) {
		        		setViewDisplay(viewname, "1");
		        	}
		        	for(String viewname : mRotatableScreenVsName[1]) {
		        		setViewDisplay(viewname, "0");
		        	}
		        }else {
		        	for(String viewname : mRotatableScreenVsName[0]) {
		        		setViewDisplay(viewname, "0");
		        	}
		        	for(String viewname : mRotatableScreenVsName[1]) {
		        		setViewDisplay(viewname, "1");
		        	}
		        }
			}else {
		        // In landscape the width decides and the rows swap: a page at most half the
		        // display width shows row 1 and hides row 0, and a wider page does the reverse.
		        if((int)(w * metrics.density) <= metrics.widthPixels/2 ) {
		        	for(String viewname : mRotatableScreenVsName[0]) {
		        		setViewDisplay(viewname, "0");
		        	}
		        	for(String viewname : mRotatableScreenVsName[1]) {
		        		setViewDisplay(viewname, "1");
		        	}
		        }else {
		        	for(String viewname : mRotatableScreenVsName[0]) {
		        		setViewDisplay(viewname, "1");
		        	}
		        	for(String viewname : mRotatableScreenVsName[1]) {
		        		setViewDisplay(viewname, "0");
		        	}
		        }
			}
		}

	/**
	 * Rows 0 and 1 hold the view names toggled by checkShowRotatableScreenViews, and the third row
	 * is not read here. While rows 0 and 1 are empty, the calls guarded on them are skipped.
	 */
	private String[][] mRotatableScreenVsName =new String[][]{
			{}, {}, {}
	};
		
}
