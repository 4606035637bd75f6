/*
 * Drives one launcher screen: it binds view names to views in the main layout and in four lazily
 * inflated ViewStub sections, turns clicks, touches, keys and custom-control callbacks into events
 * sent through a BaseLogic instance, and lets that logic push content, visibility, colour, focus
 * and position back by view name. onCreate maps the main-layout views, builds the AnimationDriver,
 * then uses uiDisappear state 0 to create the logic and post message 5600. The lifecycle callbacks
 * record mActivityState, hide auto-animated views on stop and show them again on start or resume.
 * A stub section is inflated the first time a loadmode-1 lookup asks for one of its views.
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

/**
 * Acts as the page's view interface (IUpdateView) for GlobalManage and BaseLogic, and as the
 * listener of its own GestureDetector, which it uses only for down and long-press detection.
 */
public class ui3_horizontalManager extends BaseLayoutManager implements IUpdateView,GestureDetector.OnGestureListener{
	private static final String TAG = "ui3_horizontalManager";
	private Context mContext;
	/**
	 * Page key passed to GlobalManage, BaseLogic, AnimationDriver and the reflective day/night
	 * call, so every part addresses this screen by the same string.
	 */
	private String CurPageName = "ui3_horizontal";
	/**
	 * Short resource entry name of the last touched or clicked view. It is shared by the touch
	 * listener, clickHandler, onLongPress and the repeat task, and onTouchEvent resets it to "".
	 */
	private String CurActionName = "";
	/**
	 * 0 after onCreate, 1 started, 2 resumed, 3 paused, 4 stopped, 5 destroyed; message 5601 acts
	 * only in states 1 and 2.
	 */
	private int mActivityState = 0;
	/**
	 * Set to 1 by onLongPress so that clickHandler swallows the single click that follows; onDown
	 * resets it at the start of every gesture.
	 */
	private int longpressFlag = -1;
	/**
	 * While this is 1, clicks, touches, keys and custom-control events are ignored and
	 * isLoadedLogic reports false. Message 5552 sets it to 1; message 5551 and every uiDisappear
	 * call reset it to -1.
	 */
	private int loadLibraryFlag = -1;
	/**
	 * Last known app size in dp, used by onConfigurationChanged to skip a relayout when the size
	 * has not changed.
	 */
	private int mCurWidth = -1;
	private int mCurHeight = -1;
	String[][] closeAnimation = null;
	private AnimationDriver mAnimationDriver = null;
	private GestureDetector m_gestureDetector;
	private BaseLogic mLogic = null;
	/**
	 * For a move with two or more pointers this holds "x0&y0&x1&y1..." with coordinates truncated
	 * to int, e.g. pointers at (10.7,20) and (30,40) give "10&20&30&40"; any other event clears
	 * it.
	 */
	private String multiMovePoints = "";
	private Timer mRepeatPressTimer = null;

	/**
	 * Row 0 lists views inflated with the main layout; each later row is one ViewStub section
	 * whose slot 0 is empty and slot 1 is the section's root group. vsid and vstype are parallel
	 * to this table index for index.
	 */
	String[][] vsname = {{"","launch2","group11","group12","button22","image5","text10","group13","button23","image9","text12","group14","button24","image10","text13","group15","button25","image11","text14","group16","button26","image12","text15","group17","button27","image13","text16","group18","button28","image14","text17","group22","button29","image15","text18","group23","button30","image16","text21","group24","button31","image21","text22","group30","image4","group9","image26","image27","group5","image18","button33","button3","button1","button2","button14","button15","button16","button34","viewpager1","group1","text3","text6","DigitalImage33","group10","analogclock1","button9","group6","group4","image6","text19","text20","button11","button12","button32","button13","slider1","text8","text7","group21","group27","group25","button40","text29","text27","group19","group20","Textureview1","Textureview2","image19","image20","image7","button7","button19","button20","button21","DigitalImage70","DigitalImage73","text24","text25","group28","smallwindow1","button17"},{"","group3","button5","button6","button8","image2","image3","DigitalImage20","DigitalImage13","DigitalImage101"},{"","group8","group2","text1","text2","group7","DigitalImage50","text4","text5","button18","button4","button35","button36"},{"","group26","text30","text31","text32"},{"","group29","list1","group31","image1","text9","text11","check1"}};
	/**
	 * vsid[0][0] is -1 because the main layout has no stub; for rows 1 to 4, slot 0 is the
	 * ViewStub id that getViewCtrl inflates.
	 */
	int[][] vsid = {{-1,R.id.launch2,R.id.group11,R.id.group12,R.id.button22,R.id.image5,R.id.text10,R.id.group13,R.id.button23,R.id.image9,R.id.text12,R.id.group14,R.id.button24,R.id.image10,R.id.text13,R.id.group15,R.id.button25,R.id.image11,R.id.text14,R.id.group16,R.id.button26,R.id.image12,R.id.text15,R.id.group17,R.id.button27,R.id.image13,R.id.text16,R.id.group18,R.id.button28,R.id.image14,R.id.text17,R.id.group22,R.id.button29,R.id.image15,R.id.text18,R.id.group23,R.id.button30,R.id.image16,R.id.text21,R.id.group24,R.id.button31,R.id.image21,R.id.text22,R.id.group30,R.id.image4,R.id.group9,R.id.image26,R.id.image27,R.id.group5,R.id.image18,R.id.button33,R.id.button3,R.id.button1,R.id.button2,R.id.button14,R.id.button15,R.id.button16,R.id.button34,R.id.viewpager1,R.id.group1,R.id.text3,R.id.text6,R.id.DigitalImage33,R.id.group10,R.id.analogclock1,R.id.button9,R.id.group6,R.id.group4,R.id.image6,R.id.text19,R.id.text20,R.id.button11,R.id.button12,R.id.button32,R.id.button13,R.id.slider1,R.id.text8,R.id.text7,R.id.group21,R.id.group27,R.id.group25,R.id.button40,R.id.text29,R.id.text27,R.id.group19,R.id.group20,R.id.Textureview1,R.id.Textureview2,R.id.image19,R.id.image20,R.id.image7,R.id.button7,R.id.button19,R.id.button20,R.id.button21,R.id.DigitalImage70,R.id.DigitalImage73,R.id.text24,R.id.text25,R.id.group28,R.id.smallwindow1,R.id.button17},{R.id.ui3_horizontal_vs_group3,R.id.group3,R.id.button5,R.id.button6,R.id.button8,R.id.image2,R.id.image3,R.id.DigitalImage20,R.id.DigitalImage13,R.id.DigitalImage101},{R.id.ui3_horizontal_vs_group8,R.id.group8,R.id.group2,R.id.text1,R.id.text2,R.id.group7,R.id.DigitalImage50,R.id.text4,R.id.text5,R.id.button18,R.id.button4,R.id.button35,R.id.button36},{R.id.ui3_horizontal_vs_group26,R.id.group26,R.id.text30,R.id.text31,R.id.text32},{R.id.ui3_horizontal_vs_group29,R.id.group29,R.id.list1,R.id.group31,R.id.image1,R.id.text9,R.id.text11,R.id.check1}};
	/**
	 * The type string stored with each control; the setters compare it to "ImageView", "TextView",
	 * "Button" or "CheckBox", and every other type falls through to the ICustomControl branch or
	 * does nothing.
	 */
	String[][] vstype = {{"","launchgroup","group","group","Button","ImageView","TextView","group","Button","ImageView","TextView","group","Button","ImageView","TextView","group","Button","ImageView","TextView","group","Button","ImageView","TextView","group","Button","ImageView","TextView","group","Button","ImageView","TextView","group","Button","ImageView","TextView","group","Button","ImageView","TextView","group","Button","ImageView","TextView","group","ImageView","group","ImageView","ImageView","group","ImageView","Button","Button","Button","Button","Button","Button","Button","Button","com.obtevo.viewpagerex.ViewPagerEx","group","TextView","TextView","com.obtevo.digitalimageview.DigitalImageView","group","com.obtevo.analogclockex.AnalogClockEx","Button","group","group","ImageView","TextView","TextView","Button","Button","Button","Button","com.obtevo.seekbarex.SeekBarEx","TextView","TextView","group","group","group","Button","TextView","TextView","group","group","com.obtevo.surface.TextureViewEx","com.obtevo.surface.TextureViewEx","ImageView","ImageView","ImageView","Button","Button","Button","Button","com.obtevo.digitalimageview.DigitalImageView","com.obtevo.digitalimageview.DigitalImageView","TextView","TextView","group","com.obtevo.smallwindow.SmallWindow","Button"},{"","group","Button","Button","Button","ImageView","ImageView","com.obtevo.digitalimageview.DigitalImageView","com.obtevo.digitalimageview.DigitalImageView","com.obtevo.digitalimageview.DigitalImageView"},{"","group","group","TextView","TextView","group","com.obtevo.digitalimageview.DigitalImageView","TextView","TextView","Button","Button","Button","Button"},{"","group","TextView","TextView","TextView"},{"","group","com.obtevo.listviewex.ListViewEx","group","ImageView","TextView","TextView","com.obtevo.checkboxex.CheckBoxEx"}};
	/**
	 * Animation tables handed to AnimationDriver.setTables in onCreate; initAnimationName also
	 * drives the initial animations in message 5600 and the hide-on-stop list in onStop.
	 */
	String[][] initAnimation={};
	public static String[] initAnimationName={};
	/**
	 * Parallel to actchildid: the id at index i owns the child ids at row i, which
	 * getHaveActChildId returns.
	 */
	private int[] actparentid={R.id.viewpager1};
	private int[][] actchildid={{R.id.group1,R.id.group10}};
	/**
	 * Names hidden by onStop because they were visible; resumeAutoAnimation shows them again and
	 * empties the list.
	 */
	private List<String> initAnimationNameAutoDisplay = new ArrayList<String>();
	public Map<String,String[][]> mAnimationMap;
	private String[][] mRotatableScreenVsName={{},{},{}};//vs.xml中大于总app可见区1/2的区域，在小于总app可见区1/2后该区域显示
	// 5551/5552: logic library loaded state, 5553: repeat press click, 5600: UI created, 5601: resume auto animations
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 5551:
				loadLibraryFlag = -1;
				break;
			case 5552:
				loadLibraryFlag = 1;
				break;
			case 5553: {
				// Loadmode 0 only reads the existing map, so a repeat click never inflates a stub
				// section.
				CtrlAttribute ctl = getViewCtrl((String) msg.obj, mContext, vsname, vsid, vstype, onTouchListener,0);
				if (ctl != null && ctl.mCtrlView != null)
					ctl.mCtrlView.performClick();
				break;
			}
			case 5600:
				if (initAnimationName != null) {
					for (int i=0;i<initAnimationName.length;i++) {
						// Empty names are skipped; a view that is still INVISIBLE is handed to the
						// driver's action animator with the value "20000".
						if (initAnimationName[i].length()>0) {
							CtrlAttribute ctl = getViewCtrl(initAnimationName[i], mContext, vsname, vsid, vstype, onTouchListener,0);
							if (ctl != null && ctl.mCtrlView.getVisibility()==View.INVISIBLE)
								mAnimationDriver.checkActionAnimator(initAnimationName[i], ctl.mCtrlView, "20000");
						}
					}
				}
				// The driver learns the host is created only after the initial animators have been
				// requested.
				if (mAnimationDriver != null)
					mAnimationDriver.onHostCreated(mContext);
				break;
			case 5601:
				// 5601 arrives one second after onStart; if the activity has already paused or
				// stopped by then, nothing is reshown.
				if (mActivityState == 1 || mActivityState == 2)
					resumeAutoAnimation();
				break;
			}
		}
	};
	@Override
	public Context getContext() {
		return mContext;
	}
	@Override
	public void onCreate(Context context) {
		Log.i("20231215-16:56","launcher ui3_horizontalManager onCreate."+TAG);
		// The maps are recreated here, so a second onCreate drops every control mapped before it.
		mContext = context;
		mActivityState = 0;
		loadLibraryFlag = -1;
		mCtrlsMap = new HashMap<String,CtrlAttribute>();
		mAnimationMap = new HashMap<String,String[][]>();
		// Registers this object under the page name so GlobalManage can route view updates for
		// this page back here.
		GlobalManage.setIUpdateViewContext(this,CurPageName);
		Configuration configuration = ((Activity) mContext).getResources().getConfiguration();
		mCurWidth = configuration.screenWidthDp;
		mCurHeight = configuration.screenHeightDp;
		int screenheight = configuration.screenHeightDp;
		// For builds whose display id contains one of these three markers, the height becomes the
		// raw pixel height minus 48 instead of the dp height from the configuration.
		if (Build.DISPLAY.contains("K3001")||Build.DISPLAY.contains("K3101")||Build.DISPLAY.contains("K3201")){
			screenheight=mContext.getResources().getDisplayMetrics().heightPixels-48;
			Log.d("ui3_horizontalManager", "K3201screenHeight==="+screenheight);
		}
		if (screenheight>=0)
			GlobalManage.InitResolution(CurPageName, context, 0, configuration.screenWidthDp, screenheight, configuration.orientation);
		// Only row 0 is mapped now; stub sections are mapped when getViewCtrl first asks for one
		// of their views with loadmode 1.
		if (vsname.length>0)
			addCtrlsMap(mContext,vsname[0],vsid[0],vstype[0],onTouchListener,0);
		// Both of the first two rotatable lists must be non-empty; with the lists declared empty
		// at the field, this block is skipped.
		if (mRotatableScreenVsName[0].length>0 && mRotatableScreenVsName[1].length>0){
			checkShowRotatableScreenViews(mCurWidth,mCurHeight);
			uiDisappear(1,mCurWidth,mCurHeight,configuration.orientation);
		}
		initDayNightBackground();
		// The driver is created after the control map exists, and setTables hands it mHandler, the
		// handler that runs messages 5600 and 5601.
		mAnimationDriver = new AnimationDriver(this,context, CurPageName);
		mAnimationDriver.setTables(initAnimation,initAnimationName, mHandler);
		// Passing -1 makes getAppResolution read width, height and orientation from the current
		// configuration; state 0 then builds the gesture detector and the logic.
		List<Integer> reslist = getAppResolution(-1, -1, -1);
		uiDisappear(0,reslist.get(0),reslist.get(1), reslist.get(2));
	}
	/**
	 * Calls the static method initBackground(Context, String) by reflection with a null receiver.
	 * If the class or method is absent, the exception is caught and printed, and the screen
	 * carries on without it.
	 */
	private void initDayNightBackground(){
		try{
			Class<?> m = Class
					.forName("com.talterio.daynightwidget.DayNightWidget");
			if (m != null){
				Method lMethod = m.getMethod("initBackground",
						new Class[] { Context.class, String.class });
				if (lMethod != null){
					lMethod.invoke(null, mContext, CurPageName);
				}
			}
		}catch (Exception localException) {
			localException.printStackTrace();
		}	
	}
	/**
	 * State 0 creates the gesture detector and the logic, links logic and driver in both
	 * directions, then posts 5600 so the initial animations run after onCreate returns. State 1
	 * reapplies GlobalManage's layout to every mapped control. Any other state, such as the 2 from
	 * contentChange, matches no case, so only the flag reset at the end runs.
	 */
	private void uiDisappear(int state,int width,int height,int orientation){
		switch(state){
		case 0:
			m_gestureDetector = new GestureDetector(this);
			m_gestureDetector.setIsLongpressEnabled(true);
			mLogic = new BaseLogic(mContext,CurPageName);
			// mActivityState is still 0 here because this runs from onCreate.
			mLogic.onCreate(mActivityState, null);
			mAnimationDriver.setLogicInterface(mLogic);
			mLogic.setAnimationDriver(mAnimationDriver);
			mLogic.onCreateFinish();
			mHandler.sendEmptyMessage(5600);
			break;
		case 1:
			Iterator<String> it = mCtrlsMap.keySet().iterator();
			while (it.hasNext()) {	
				String key = it.next().toString();
				CtrlAttribute tempctr = mCtrlsMap.get(key);
				if (tempctr != null && tempctr.mCtrlView != null)
					GlobalManage.changeCtrlsLayout(mContext, CurPageName, key, tempctr.mCtrlView);	
			}
			break;
		}
		// Each call, whatever its state, clears the load flag and so re-enables input handling.
		loadLibraryFlag = -1;
	}
	@Override
	public void onNewIntent(Intent intent) {
		if (mLogic != null)
			mLogic.onNewIntent(intent);
	}
	@Override
	public void onStart() {
		mActivityState = 1;
		if (mLogic != null)
			mLogic.onStart();
		// Only one 5601 is kept pending, and it fires one second after the latest onStart.
		if (mHandler.hasMessages(5601))
			mHandler.removeMessages(5601);
		mHandler.sendEmptyMessageDelayed(5601,1000);
	}
	@Override
	public void onResume() {
		mActivityState = 2;	
		// A 5601 still pending from onStart is dropped and the views are reshown now, so a start
		// quickly followed by resume reshows them once.
		if (mHandler.hasMessages(5601))
			mHandler.removeMessages(5601);
		resumeAutoAnimation();
		if (mLogic != null)
			mLogic.onResume();		
	}
	/**
	 * Turns off stop-hide mode, shows each name saved by onStop through setViewDisplay (which may
	 * animate via the driver), then clears the list so the next stop starts from empty.
	 */
	private void resumeAutoAnimation(){
		if (mAnimationDriver != null)
			mAnimationDriver.setOnStopHideMode(false,null);
		for (int i=0;i<initAnimationNameAutoDisplay.size();i++){
			Log.d(TAG, "vsframe showhide->resumeAutoAnimation "+initAnimationNameAutoDisplay.get(i)+".setViewDisplay(1) by AnimationDriver");
			setViewDisplay(initAnimationNameAutoDisplay.get(i),"1");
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
		mActivityState = 4;
		// The delayed resume is cancelled first so that it cannot reshow views while they are
		// being hidden.
		if (mHandler.hasMessages(5601))
			mHandler.removeMessages(5601);
		if (mAnimationDriver != null)
			mAnimationDriver.setOnStopHideMode(true,initAnimationName);
		for (int i=0;i<initAnimationName.length;i++){
			// Only views that are visible right now are hidden and recorded; views already hidden
			// are not recorded and stay hidden after resume.
			if (initAnimationName[i].length()>0 && "1".equals(getViewDisplay(initAnimationName[i]))){
				Log.d(TAG, "vsframe showhide->onStop "+initAnimationName[i]+".setViewDisplay(0) by AnimationDriver");
				setViewDisplay(initAnimationName[i], "0");
				initAnimationNameAutoDisplay.add(initAnimationName[i]);
			}
		}
		if (mLogic != null)
			mLogic.onStop();
	}
	@Override
	public void onDestroy() {
		mActivityState = 5;
		// Drops every pending message, including a delayed 5601 and any queued 5553 clicks; once
		// mLogic is null, sendEvent returns false.
		mHandler.removeCallbacksAndMessages(null);
		if (mLogic != null)
			mLogic.onDestroy();
		mLogic = null;
	}
	@Override
	public void resolutionChange(int width, int height, int orientation) {
		Log.i(TAG, "launcher resolutionChange w="+width+",h="+height+",orien="+orientation);
		// Width and height both -1 clear the cached size. Because getAppResolution falls back to
		// the configuration when any argument is -1, a call such as (-1,-1,2) uses all three
		// configuration values and ignores the 2.
		if (width==-1 && height==-1){
			mCurWidth = -1;
			mCurHeight = -1;
		}
		List<Integer> reslist = getAppResolution(width, height, orientation);
		// GlobalManage gets the new resolution before the controls are laid out again, and the
		// logic hears of it last.
		GlobalManage.InitResolutionChange(CurPageName, 0, reslist.get(0), reslist.get(1), reslist.get(2));
		uiDisappear(1,reslist.get(0),reslist.get(1),reslist.get(2));
		if (mCurWidth != reslist.get(0) || mCurHeight != reslist.get(1)){
			mCurWidth = reslist.get(0);
			mCurHeight = reslist.get(1);
		}
		if (mLogic != null)
			mLogic.resolutionchange(reslist.get(0),reslist.get(1),reslist.get(2));
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		Log.i(TAG, "launcher configurationChanged w="+newConfig.screenWidthDp+",h="+newConfig.screenHeightDp+",orien="+newConfig.orientation);
		List<Integer> reslist = getAppResolution(newConfig.screenWidthDp, newConfig.screenHeightDp, newConfig.orientation);	
		// Nothing happens unless the dp size differs from the cached one. The relayout runs only
		// when the rotatable lists are non-empty, the cached size is updated either way, and the
		// logic is not notified here.
		if (mCurWidth != reslist.get(0) || mCurHeight != reslist.get(1)){
			if (mRotatableScreenVsName[0].length>0 && mRotatableScreenVsName[1].length>0){
				checkShowRotatableScreenViews(reslist.get(0),reslist.get(1));
				GlobalManage.InitResolutionChange(CurPageName, 0, reslist.get(0), reslist.get(1), reslist.get(2));
				uiDisappear(1,reslist.get(0),reslist.get(1),reslist.get(2));
			}
			mCurWidth = reslist.get(0);
			mCurHeight = reslist.get(1);
		}
	}
	@Override
	public void contentChange() {
		Log.i(TAG, "launcher contentChange =====");
		List<Integer> reslist = getAppResolution(-1, -1, -1);
		// State 2 matches no case in uiDisappear, so this only resets loadLibraryFlag before the
		// cached size is updated and the logic is told.
		uiDisappear(2,reslist.get(0),reslist.get(1),reslist.get(2));
		if (mCurWidth != reslist.get(0) || mCurHeight != reslist.get(1)){
			mCurWidth = reslist.get(0);
			mCurHeight = reslist.get(1);
		}
		if (mLogic != null)
			mLogic.contentChange(reslist.get(0),reslist.get(1),reslist.get(2));
	}
	@Override
	public void clickHandler(View view) {
		// A resource name such as "pkg:id/button22" is cut after the last '/' to give "button22";
		// this runs before the load-flag check, so the name changes even when the click is then
		// ignored.
		CurActionName = view.getResources().getResourceName(view.getId());
		CurActionName = CurActionName.substring(CurActionName.lastIndexOf("/")+1, CurActionName.length());	
		if (loadLibraryFlag==1)
			return;
		// A click that ends a long press is consumed here and clears the flag, so only the next
		// click is sent.
		if (longpressFlag == 1)	{
			longpressFlag=-1;
		} else {
			String attValue = null;
			Object obj = view.getTag();
			// A String tag becomes the event value; a tag of another type makes the cast throw,
			// the exception is swallowed, and attValue stays null.
			if (obj != null) {
				try {
					attValue = (String) obj;
				} catch (Exception e){
				}
			}
			// image26 and image27 send the same selection event with the tag value.
			if (CurActionName.equals("image26")) {
				sendEvent("imagepickerwidget","imagepickerwidgetImagePickerView__Selete", attValue);
			} else if (CurActionName.equals("image27")) {
				sendEvent("imagepickerwidget","imagepickerwidgetImagePickerView__Selete", attValue);
			} else if (CurActionName.equals("button33")) {
				// "showhide" values are "visibility#view"; this button shows group19 and hides
				// group20 and group27.
				sendEvent("","showhide", "1#group19");
				sendEvent("","showhide", "0#group20");;
				sendEvent("","showhide", "0#group27");;
			} else if (CurActionName.equals("button3")) {
				// "openapk" values are "package#activity class", split on '#'.
				sendEvent("","openapk", "com.android.launcher#com.fentavan.all.app.NavigationActivity");;
			} else if (CurActionName.equals("button1")) {
				sendEvent("","openapk", "com.fentavan.carkithd2cam#com.fentavan.carkithd2cam.home_horizontalActivity");;
			} else if (CurActionName.equals("button2")) {
				sendEvent("","openapk", "com.fentavan.radio#com.fentavan.radio.home_horizontalActivity");;
			} else if (CurActionName.equals("button14")) {
				sendEvent("","openapk", "com.android.launcher#com.fentavan.all.app.MainActivity");;
			} else if (CurActionName.equals("button15")) {
				sendEvent("","openapk", "com.fentavan.android.phone#com.fentavan.android.phone.home_horizontalActivity");;
			} else if (CurActionName.equals("button16")) {
				sendEvent("","openapk", "com.fentavan.android.music.ui#com.fentavan.android.music.ui.home_horizontalActivity");;
			} else if (CurActionName.equals("button34")) {
				sendEvent("","openapk", "com.fentavan.bt.music#com.fentavan.bt.music.home_horizontalActivity");;
			} else if (CurActionName.equals("group1")) {
				sendEvent("calendarwidget","calendarwidgetCalendarWidget_Common__OpenCalendar", attValue);
			} else if (CurActionName.equals("group10")) {
				sendEvent("","openapk", "com.android.settings#com.android.settings.Settings$DateTimeSettingsActivity");;
			} else if (CurActionName.equals("button9")) {
				sendEvent("","openapk", "com.fentavan.android.video.ui#com.fentavan.android.video.ui.home_horizontalActivity");;
			} else if (CurActionName.equals("group4")) {
				sendEvent("","openapk", "com.fentavan.android.music.ui#com.fentavan.android.music.ui.home_horizontalActivity");;
			} else if (CurActionName.equals("image6")) {
				sendEvent("musicwidget","musicwidgetMusicWidget_Common__OpenNwdMusic", attValue);
			} else if (CurActionName.equals("button11")) {
				sendEvent("musicwidget","musicwidgetMusicWidget_Common__PlayPause", attValue);
			} else if (CurActionName.equals("button12")) {
				sendEvent("musicwidget","musicwidgetMusicWidget_Common__PlayPause", attValue);
			} else if (CurActionName.equals("button32")) {
				sendEvent("musicwidget","musicwidgetMusicWidget_Common__PlayNext", attValue);
			} else if (CurActionName.equals("button13")) {
				sendEvent("musicwidget","musicwidgetMusicWidget_Common__PlayPre", attValue);
			} else if (CurActionName.equals("group3")) {
				sendEvent("","openapk", "com.fentavan.radio#com.fentavan.radio.home_horizontalActivity");;
			} else if (CurActionName.equals("button5")) {
				sendEvent("radiowidget","radiowidgetRadioWidget_Common__Pre", attValue);
			} else if (CurActionName.equals("button6")) {
				sendEvent("radiowidget","radiowidgetRadioWidget_Common__AMS", attValue);
			} else if (CurActionName.equals("button8")) {
				sendEvent("radiowidget","radiowidgetRadioWidget_Common__Next", attValue);
			} else if (CurActionName.equals("group8")) {
				sendEvent("","openapk", "com.fentavan.bt.music#com.fentavan.bt.music.home_horizontalActivity");;
			} else if (CurActionName.equals("button18")) {
				sendEvent("btmusicwidget","btmusicwidgetBtMusicWidget__Prev", attValue);
			} else if (CurActionName.equals("button4")) {
				sendEvent("btmusicwidget","btmusicwidgetBtMusicWidget__PlayPause", attValue);
			} else if (CurActionName.equals("button35")) {
				sendEvent("btmusicwidget","btmusicwidgetBtMusicWidget__PlayPause", attValue);
			} else if (CurActionName.equals("button36")) {
				sendEvent("btmusicwidget","btmusicwidgetBtMusicWidget__Next", attValue);
			} else if (CurActionName.equals("group27")) {
				sendEvent("","openapk", "com.fentavan.android.phone#com.fentavan.android.phone.home_horizontalActivity");;
			} else if (CurActionName.equals("button40")) {
				sendEvent("phonewidget","phonewidgetPhoneWidget_Common__DisConnect", attValue);
			} else if (CurActionName.equals("image20")) {
				sendEvent("","openapk", "com.fentavan.carkithd2cam#com.fentavan.carkithd2cam.home_horizontalActivity");;
			} else if (CurActionName.equals("button7")) {
				sendEvent("remotecamerawidget","remotecamerawidgetRemoteCamWidget__OpenClosePreview", attValue);
			} else if (CurActionName.equals("button19")) {
				sendEvent("remotecamerawidget","remotecamerawidgetRemoteCamWidget__OpenClosePreview", attValue);
			} else if (CurActionName.equals("button20")) {
				sendEvent("remotecamerawidget","remotecamerawidgetRemoteCamWidget__TakePicture", attValue);
			} else if (CurActionName.equals("button21")) {
				sendEvent("remotecamerawidget","remotecamerawidgetRemoteCamWidget__SwitchCamera", attValue);
			} else if (CurActionName.equals("button17")) {
				sendEvent("smallwindowswidget","smallwindowswidgetSmallWindowsWidget_BtnSelect__ShowHideApplicationListWindow", attValue);
			}

		}
	}
	@Override
	public void onActivityResult(int arg0, int arg1, Intent arg2) {
		if (mLogic != null)
			mLogic.onActivityResult(arg0, arg1, arg2);
	}
	/**
	 * Returns false for every name, so ACTION_DOWN never creates the repeat timer here; such a
	 * timer would first fire after 800 ms and then every 100 ms.
	 */
	private boolean isSupportRepeatPress(String viewName){
		boolean isRepeat = false;
		return isRepeat;
	}
	private class RepeatPressTimerTask extends TimerTask{
		@Override
		public void run() {
			// Runs on the Timer's thread and reads CurActionName when it fires, so it repeats
			// whichever view was last named; the handler performs the click.
			Message localMessage = new Message();  
			localMessage.what=5553;
			localMessage.obj = CurActionName;
			mHandler.sendMessage(localMessage);
		}
	}
	/**
	 * Attached to each mapped view that is not a custom control. It returns false so the view
	 * still handles its own click, and it feeds every event to the gesture detector so long
	 * presses are seen.
	 */
	private View.OnTouchListener onTouchListener = new View.OnTouchListener(){
		@Override
		public boolean onTouch(View v, MotionEvent e) {
			if (e!= null && loadLibraryFlag!=1) {
				// The name is refreshed on each ACTION_DOWN, and also on other actions when
				// onTouchEvent has cleared it.
				if (CurActionName.equals("") || e.getAction()==MotionEvent.ACTION_DOWN) {
					CurActionName = v.getResources().getResourceName(v.getId());
					CurActionName = CurActionName.substring(CurActionName.lastIndexOf("/")+1, CurActionName.length());
				}
				if (e.getAction() == MotionEvent.ACTION_MOVE && e.getPointerCount()>1) {
					StringBuilder sb = new StringBuilder();
					for (int i=0;i<e.getPointerCount();i++) {
						sb.append((int)e.getX(i));
						sb.append("&");
						sb.append((int)e.getY(i));
						if (i != e.getPointerCount()-1)
							sb.append("&");
					}
					multiMovePoints = sb.toString();
				} else {
					multiMovePoints = "";
				}
				switch (e.getAction()) {
				case MotionEvent.ACTION_UP:
				// Lifting or cancelling the touch stops a running repeat timer and discards it, so
				// the next press starts a fresh one.
				case MotionEvent.ACTION_CANCEL:
					if (mRepeatPressTimer != null) {
						mRepeatPressTimer.cancel();
						mRepeatPressTimer = null;
					}
					break;
				case MotionEvent.ACTION_DOWN:
					if (isSupportRepeatPress(CurActionName)){
						if (mRepeatPressTimer==null)
							mRepeatPressTimer = new Timer();
					}
					if (mRepeatPressTimer != null)
						mRepeatPressTimer.scheduleAtFixedRate(new RepeatPressTimerTask(), 800, 100);
					break;
				}
				m_gestureDetector.onTouchEvent(e);
			}
			return false;
		}
	};
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		int eventcode = event.getKeyCode();
		boolean bo = false;
		switch(eventcode) {
		case KeyEvent.KEYCODE_DPAD_UP:
			bo = true;
			break;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			bo = true;
			break;
		case KeyEvent.KEYCODE_DPAD_LEFT:
			bo = true;
			break;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			bo = true;
			break;
		case KeyEvent.KEYCODE_DPAD_CENTER:
			bo = true;
			break;
		}
		return bo;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event != null && loadLibraryFlag!=1){
			// Forwards the key code as a decimal string, so the back key (code 4) becomes "4"; the
			// result says whether the logic consumed it.
			if (!sendEvent("", "key press", String.valueOf(keyCode)))
				return false;
			return true;
		}
		return false;
	}
	public boolean onTouchEvent(MotionEvent e){
		if (e!= null && loadLibraryFlag!=1) {
			// Touches that reach the screen without going through a mapped view clear the name, so
			// a later long press does not act on the previous view.
			CurActionName = "";
			return m_gestureDetector.onTouchEvent(e);
		} else
			return false;
	}
	@Override
	public boolean onDown(MotionEvent e) {
		// Runs at the start of every gesture, so a long press whose click never came cannot
		// swallow a later click.
		longpressFlag = -1;
		return false;
	}
	@Override
	public void onLongPress(MotionEvent e) {
		Log.i(TAG, "longPress viewName="+ CurActionName);  		
		longpressFlag = 1;
		if (CurActionName.equals("image27")) {
			// Only image27 reacts to a long press, and it sends its delete event with no value.
			sendEvent("imagepickerwidget","imagepickerwidgetImagePickerView__Delete");
		}
	}	

	@Override
	public void onShowPress(MotionEvent e) {
	}
	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
	@Override  
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,  
			float velocityY) { 	
		return false;
	}
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,  
			float distanceY) {	
		return false;
	}
	@Override
	public void setViewObjectContent(String viewName,Object... value) {
		// Loadmode 1 may inflate a stub section. An ImageView takes value[0] as a Bitmap, a custom
		// control gets all the values, and other types are ignored.
		CtrlAttribute ctl = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener,1);
		if (ctl == null || ctl.mCtrlView == null)
			return;
		if (ctl.mCtrlType.equals("ImageView")){
			if (value != null)
				((ImageView)ctl.mCtrlView).setImageBitmap((Bitmap)value[0]);
		} else if (ctl.mCtrlView instanceof ICustomControl){
			ICustomControl tActCtrl = ((ICustomControl) ctl.mCtrlView);
			tActCtrl.setViewObjectContent(value);
		}
	}
	@Override
	public void setViewContent(String viewName,String[] value){
		CtrlAttribute ctl = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener,1);
		if (ctl == null || ctl.mCtrlView == null)
			return;
		if (ctl.mCtrlType.equals("ImageView")){
			// The image source string in value[0] is resolved by GlobalManage.
			GlobalManage.refreshImage(mContext, value[0], (ImageView)ctl.mCtrlView);
		} else if (ctl.mCtrlType.equals("TextView")){
			if (value.length==1){
				((TextView)ctl.mCtrlView).setText(value[0]);
			} else if (value.length>1){
				// An odd count means the first value is the text and the rest are key/value pairs;
				// an even count means pairs only. For example {"Hi","color","#FF0000"} sets the
				// text "Hi" and then the colour, and {"setenabled","false"} only disables the
				// view.
				int f = (value.length%2==0) ? 0:1;
				if (f == 1)
					((TextView)ctl.mCtrlView).setText(value[0]);
				for (int i=f;i<value.length;i+=2){
					// Keys are matched by prefix, and pairs with unknown keys are skipped.
					if (value[i].startsWith("color")){
						((TextView)ctl.mCtrlView).setTextColor(Color.parseColor(value[i+1]));
					} else if (value[i].startsWith("setselected")){
						ctl.mCtrlView.setSelected(Boolean.valueOf(value[i+1]));
					} else if (value[i].startsWith("setenabled")){
						ctl.mCtrlView.setEnabled(Boolean.valueOf(value[i+1]));
					}
				}			
			}
		} else if (ctl.mCtrlType.equals("CheckBox")){
			// Only the exact strings "true" and "false" change the check state; this branch needs
			// the stored type to be exactly "CheckBox".
			if ("false".equals(value[0])){
				((CheckBox)ctl.mCtrlView).setChecked(false);
			}else if ("true".equals(value[0])){
				((CheckBox)ctl.mCtrlView).setChecked(true);
			}
		} else  if (ctl.mCtrlView instanceof ICustomControl){
			ICustomControl tActCtrl = ((ICustomControl) ctl.mCtrlView);
			tActCtrl.setViewContent(value);
		}
	}
	@Override
	public void setViewDisplay(String viewName,String value) {
		if (viewName.equals(""))
			return;
		CtrlAttribute ctl;
		// Hiding looks only at the existing map, so hiding never inflates a stub section; showing
		// or toggling may inflate one.
		if (value.equals("0"))
			ctl = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener,0);
		else
			ctl = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener,1);
		if (ctl != null && ctl.mCtrlView != null){
			// When the driver returns 0 (or there is no driver), visibility is set directly: "0"
			// gives GONE, "1" gives VISIBLE, and any other value toggles, so "2" on a visible view
			// makes it GONE.
			if (mAnimationDriver==null || mAnimationDriver.checkActionAnimator(viewName,ctl.mCtrlView,value)==0){
				if (value.equals("0"))
					ctl.mCtrlView.setVisibility(View.GONE);
				else if (value.equals("1"))
					ctl.mCtrlView.setVisibility(View.VISIBLE);
				else
					ctl.mCtrlView.setVisibility(ctl.mCtrlView.getVisibility()==View.VISIBLE ? View.GONE : View.VISIBLE);
			}
		}
	}

	@Override
	public void setViewEnabled(String viewName,String value) {
		CtrlAttribute ctl = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener,1);
		if (ctl != null && ctl.mCtrlView != null){
			// Any value other than "0", including an empty one, enables the view.
			if (value.equals("0"))
				ctl.mCtrlView.setEnabled(false);
			else
				ctl.mCtrlView.setEnabled(true);
		}
	}
	@Override
	public void setViewSelected(String viewName,String value) {
		CtrlAttribute ctl = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener,1);
		if (ctl != null && ctl.mCtrlView != null){
			// As in setViewEnabled, only "0" clears the selection and every other value sets it.
			if (value.equals("0"))
				ctl.mCtrlView.setSelected(false);
			else
				ctl.mCtrlView.setSelected(true);
		}
	}
	@Override
	public void setViewColor(String viewName,String value) {
		CtrlAttribute ctl = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener,1);
		if (ctl != null && ctl.mCtrlView != null){
			if (ctl.mCtrlType.equals("ImageView")){
				try {
					// The first drawable is cached in mDrawable, so later tints start from the
					// original image and do not build on the previous tint.
					if (ctl.mDrawable==null)
						ctl.mDrawable = ((ImageView) ctl.mCtrlView).getDrawable();
					Bitmap bitmap = GlobalManage.getColoredBitmap(ctl.mDrawable, GlobalManage.OxStringtoInt(value), 1f);
					BitmapDrawable drawable = new BitmapDrawable(mContext.getResources(), bitmap);
					((ImageView) ctl.mCtrlView).setImageDrawable(drawable);
				}catch(Exception e){
					e.printStackTrace();
				}
			} else if (ctl.mCtrlType.equals("Button") || ctl.mCtrlType.equals("com.obtevo.button.ZoomButton")){
				try {
					if (ctl.mDrawable==null)
						ctl.mDrawable = ((Button) ctl.mCtrlView).getBackground();
					// The background must be a StateListDrawable. Each state image is tinted and
					// re-added with its original state set; any other background makes the cast
					// throw, which is caught and printed.
					StateListDrawable colorDrawable = (StateListDrawable) ctl.mDrawable;
					StateListDrawable stateDrawable = new StateListDrawable();
					for (int i = 0; i < colorDrawable.getStateCount(); i++) {
						Bitmap bitmap = GlobalManage.getColoredBitmap(colorDrawable.getStateDrawable(i), GlobalManage.OxStringtoInt(value), 1f);
						BitmapDrawable newStateBitmapDrawable = new BitmapDrawable(mContext.getResources(), bitmap);
						stateDrawable.addState(colorDrawable.getStateSet(i), newStateBitmapDrawable);
					}
					((Button) ctl.mCtrlView).setBackground(stateDrawable);
				}catch(Exception e){
					e.printStackTrace();
				}
			} else if (ctl.mCtrlType.equals("TextView")){
				try {
					((TextView)ctl.mCtrlView).setTextColor(GlobalManage.OxStringtoInt(value));
				}catch(Exception e){
					e.printStackTrace();
				}
			} else if (ctl.mCtrlView instanceof ICustomControl){
				ICustomControl tActCtrl = ((ICustomControl) ctl.mCtrlView);
				// Custom controls get the colour as a "set_color" key/value pair through
				// setViewContent.
				tActCtrl.setViewContent(new String[] {"set_color",value});
			}
		}
	}
	@Override
	public void setSplitScreenView(String viewName,String value) {
	}
	@Override
	public void setViewFocused(String viewName,String value) {
		CtrlAttribute ctl = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener,1);
		if (ctl == null || ctl.mCtrlView == null)
			return;
		// "0" clears focus; any other value makes the view focusable first, so requestFocus can
		// take effect.
		if (value.equals("0"))
		{
			ctl.mCtrlView.clearFocus();
			
		}else{
			ctl.mCtrlView.setFocusable(true);
			ctl.mCtrlView.requestFocus();
		}
	}
	@Override
	public void setViewPos(String viewName,Rect rect) {
		CtrlAttribute ctl = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener,1);
		if (ctl == null || ctl.mCtrlView == null)
			return;
		// The view's layout params must be RelativeLayout.LayoutParams; GlobalManage.fillLayout
		// writes the rect into them.
		ctl.mCtrlView.setLayoutParams(GlobalManage.fillLayout(mContext, (RelativeLayout.LayoutParams)ctl.mCtrlView.getLayoutParams(), rect));
	}
	@Override
	public String getViewContent(String viewName,String key) {
		// The key is used only for custom controls; for TextView and CheckBox it is ignored, and
		// other types return null.
		CtrlAttribute ctl = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener,1);
		if (ctl == null || ctl.mCtrlView == null)
			return null;
		if (ctl.mCtrlType.equals("TextView")){
			return ((TextView)ctl.mCtrlView).getText().toString();
		} else if (ctl.mCtrlType.equals("CheckBox")){
			return ((CheckBox)ctl.mCtrlView).isChecked()?"true":"false";
		} else if (ctl.mCtrlView instanceof ICustomControl){
			ICustomControl tActCtrl = ((ICustomControl) ctl.mCtrlView);
			String value = tActCtrl.getViewContent(key,null);
			return value;
		}
		return null;
	}

	@Override
	public String getViewDisplay(String viewName) {
		// Loadmode 0, so a view in a stub section that has not been inflated reports "0" without
		// being inflated.
		CtrlAttribute ctl = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener,0);
		if (ctl == null || ctl.mCtrlView == null)
			return "0";
		return ctl.mCtrlView.getVisibility()== View.VISIBLE? "1":"0";
	}

	@Override
	public String getViewEnabled(String viewName) {
		CtrlAttribute ctl = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener,0);
		if (ctl == null || ctl.mCtrlView == null)
			return "0";
		return ctl.mCtrlView.isEnabled() ? "1":"0";
	}

	@Override
	public String getViewSelected(String viewName) {
		CtrlAttribute ctl = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener,0);
		if (ctl == null || ctl.mCtrlView == null)
			return "0";
		return ctl.mCtrlView.isSelected() ? "1":"0";
	}
	@Override
	public String getViewFocused(String viewName) {
		CtrlAttribute ctl = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener,0);
		if (ctl == null || ctl.mCtrlView == null)
			return "0";
		return ctl.mCtrlView.isFocused() ? "1":"0";
	}
	@Override
	public Rect getViewPos(String viewName) {
		// An unknown view gives an empty rect rather than null.
		Rect  rect = new Rect(0,0,0,0);
		CtrlAttribute ctl = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener,1);
		if (ctl == null || ctl.mCtrlView == null)
			return rect;
		return GlobalManage.getViewLayout(mContext, (RelativeLayout.LayoutParams)ctl.mCtrlView.getLayoutParams());
	}

	@Override
	public View getViewByName(String viewName) {
		CtrlAttribute ctl = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener,1);
		return ctl == null ? null : ctl.mCtrlView;
	}
	
	@Override
	public void setCtrlsMapByName(String viewname,View view) {
		// Only replaces an entry that already exists. The new entry has an empty type, so later
		// setters use only the ICustomControl branch, and any cached drawable is lost.
		if (!TextUtils.isEmpty(viewname) && view != null && mCtrlsMap.containsKey(viewname))
			mCtrlsMap.put(viewname, new CtrlAttribute(view,"",null));	
	}
	@Override
	public int[] getHaveActChildId(int parentid) {
		// For example, R.id.viewpager1 returns {R.id.group1, R.id.group10}; an unknown parent
		// returns null.
		for (int i=0;i<actparentid.length;i++) {
			if (parentid == actparentid[i])
				return actchildid[i];
		}
		return null;
	}
	@Override
	public void systemReturn() {
		
	}
	@Override
	public boolean isLoadedLogic() {
		return loadLibraryFlag!=1;
	}
	@Override
	public boolean sendEvent(String targetName,String eventName,String... value) {
		// Returns false before uiDisappear state 0 has created the logic and after onDestroy.
		return mLogic != null ? mLogic.sendEvent(targetName,eventName,value) : false;
	}
	@Override
	public void notifyInterfaceContent(String eventName,String... value) {
		// The event name is passed as the target and "notifyInterface" as the event.
		sendEvent(eventName,"notifyInterface",value);
	}
	@Override
	public void notifyContainerContent(String containerName,String eventName,Object... value) {
		if (mLogic != null)
			mLogic.notifyContainerContent(containerName,eventName,value);
	}
	@Override
	public void setGroupCursor(String viewName) {
	}
	@Override
	public void onAnimationFinish(String animationName) {
		if (animationName != null)
			Log.i("ui3_horizontalManager", "onAnimationFinish CurActionName="+animationName);
	}
	@Override
	public void setViewAnimation(String viewName, String animation) {
		// Empty names are ignored; loadmode 1 may inflate the view's stub section before the
		// driver runs the animation.
		if (viewName.equals(""))
			return;
		CtrlAttribute ctl = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener,1);
		Log.i("ui3_horizontalManager", "setViewAnimation "+viewName+" "+animation+" "+ctl);
		if (ctl != null && ctl.mCtrlView != null && mAnimationDriver != null)
			mAnimationDriver.excuteAnimation(viewName, ctl.mCtrlView, animation);
	}
	/**
	 * Loadmode 0 only reads the map. Loadmode 1 also searches rows 1 and up for the name, inflates
	 * that row's stub, and maps the whole section. For example, the first setViewContent("text30",
	 * ...) finds row 3, inflates the stub R.id.ui3_horizontal_vs_group26, maps group26, text30,
	 * text31 and text32, and returns the text30 entry.
	 */
	private CtrlAttribute getViewCtrl(String viewName,Context context,String[][] vsname, int[][] vsid,String[][] vstype, View.OnTouchListener listener,int loadmode){
		if (viewName.equals(""))
			return null;
		CtrlAttribute ctrlAttribute = mCtrlsMap.get(viewName);
		if (ctrlAttribute==null && loadmode==1){
			int vsindex = -1;	
			outterloop:
			for (int i=1;i<vsname.length;i++){
				for (int j=0;j<vsname[i].length;j++){
					if (vsname[i][j].equals(viewName)){
						vsindex = i;
						j = vsname[vsname.length-1].length-1;
						break outterloop;
					}
				}
			}
			if (vsindex != -1){
				// After inflate the ViewStub leaves the view tree, so a later lookup finds no stub
				// and maps the section through its root group instead.
				ViewStub stub = (ViewStub)((Activity)context).findViewById(vsid[vsindex][0]);
				if(stub != null){
					stub.inflate();
					addCtrlsMap(context,vsname[vsindex],vsid[vsindex],vstype[vsindex],listener,1);
				} else if (((Activity)context).findViewById(vsid[vsindex][1])!=null) {
					Log.i("ui3_horizontalManager", "getViewCtrl layoutname="+vsname[vsindex][1]);
					addCtrlsMap(context,vsname[vsindex],vsid[vsindex],vstype[vsindex],listener,1);
				}
				// A name that is in no row, or whose section could not be found, still yields
				// null.
				ctrlAttribute = mCtrlsMap.get(viewName);
			}
		}
		return ctrlAttribute;
	}
	private void addCtrlsMap(Context context,String[] vsname, int[] vsid,String[] vstype,View.OnTouchListener listener,int loadmode){
		try{
			// Slot 0 holds the stub id, not a view, so it is skipped; ids that are not in the
			// current view tree are skipped as well.
			for (int i=1;i<vsname.length;i++){
				View tempView = (View)((Activity)context).findViewById(vsid[i]);
				if (tempView != null){
					// A control that does not match this build is set to GONE and left out of the
					// map, so every setter treats it as unknown.
					if (mismatchingCustomerProVer(vsname[i])){
						tempView.setVisibility(View.GONE);
						continue;
					}
					if (i==1 && loadmode==1)
						Log.i("ui3_horizontalManager", "vsnamevsname ="+vsname[i]);
					// In fit mode 1 each control gets GlobalManage's layout when it is mapped, not
					// only on later resolution changes.
					if (GlobalManage.getFitMode()==1)
						GlobalManage.changeCtrlsLayout(context, CurPageName, vsname[i], tempView);
					if (vstype[i].equals("ImageView"))
						mCtrlsMap.put(vsname[i], new CtrlAttribute(tempView,vstype[i],null));
					else if (vstype[i].equals("TextView"))
						mCtrlsMap.put(vsname[i], new CtrlAttribute(tempView,vstype[i],null));
					else
						mCtrlsMap.put(vsname[i], new CtrlAttribute(tempView,vstype[i],null));
					// Custom controls report through mOnCustomControlListener; plain views get the
					// touch listener that drives clicks and gestures.
					if (tempView instanceof ICustomControl){
						ICustomControl ctrl = ((ICustomControl) tempView);
						ctrl.setOnCustomControlListener(CurPageName,mOnCustomControlListener);
					} else{
						tempView.setOnTouchListener(listener);
					}
				}
			}
		}catch(Exception e){
			Log.i("ui3_horizontalManager", "init error="+e.toString());
		}
	}
	private String mCustomerProjectVer = null;
	/**
	 * The part of Build.DISPLAY before the first '.' is cached on the first call. button33 is kept
	 * only if that part contains "_S1", and button3 only if it contains "_S2"; every other control
	 * is kept. For example, "X_S1.5" gives "X_S1", so button33 is shown and button3 is hidden.
	 */
	private boolean mismatchingCustomerProVer(String ctrlName){
		boolean isMismatch = true;
		if(mCustomerProjectVer == null){
			int dotIndex = Build.DISPLAY.indexOf('.');
			mCustomerProjectVer = dotIndex >= 0 ? Build.DISPLAY.substring(0, dotIndex) : Build.DISPLAY;
			Log.i("ui3_horizontalManager", "customer project version: "+mCustomerProjectVer);
		}
		if("button33".equals(ctrlName)){
			if(mCustomerProjectVer.contains("_S1")){
				isMismatch = false;
			}
		}else if("button3".equals(ctrlName)){
			if(mCustomerProjectVer.contains("_S2")){
				isMismatch = false;
			}
		}else{
			isMismatch = false;
		}
		return isMismatch;
	}
	/**
	 * Returns [width, height, orientation]. If any argument is -1, all three come from the current
	 * configuration, so (1280, -1, 2) yields only configuration values.
	 */
	private List<Integer> getAppResolution(int width,int height,int orientation){
		List<Integer> reslist = new ArrayList<Integer>();
		if (width==-1 || height==-1 || orientation==-1){
			Configuration configuration = ((Activity) mContext).getResources().getConfiguration();
			reslist.add(configuration.screenWidthDp);
			reslist.add(configuration.screenHeightDp);
			reslist.add(configuration.orientation);
		}else{
			reslist.add(width);
			reslist.add(height);
			reslist.add(orientation);
		}
		return reslist;
	}
	@Override
	public void viewsAttrChange(String eventName,String... vauleAary) {
		if (eventName!=null && eventName.length()>0 && vauleAary!=null && vauleAary.length>0){
			// Only "update_day_night_mode" with at least one value acts; the values go to every
			// mapped custom control, and plain views are untouched.
			if ("update_day_night_mode".equals(eventName)){
				Iterator<String> it = mCtrlsMap.keySet().iterator();
				while (it.hasNext()) {	
					CtrlAttribute tempctr = mCtrlsMap.get(it.next().toString());
					if (tempctr != null && tempctr.mCtrlView != null){
						if (tempctr.mCtrlView instanceof ICustomControl){
							ICustomControl tActCtrl = ((ICustomControl) tempctr.mCtrlView);
							tActCtrl.setViewObjectContent(vauleAary);
						}
					}	
				}
			}
		}
	}
	/**
	 * Turns custom-control callbacks into logic events. "customctrl_actionkey" becomes a null
	 * event name (list1 instead gets its own event and target). If the first value is
	 * "customctrl_attrkey", it is replaced in place with the widget's attribute key and sent to
	 * that widget. Otherwise a non-empty string tag replaces the values and the target stays null.
	 * Views not listed here send nothing.
	 */
	private ICustomControl.OnCustomControlListener mOnCustomControlListener = new ICustomControl.OnCustomControlListener(){
		@Override
		public void sendListenerEvent(View view,String eventName,String... eventValue) {
			String viewname = view.getResources().getResourceName(view.getId());
			viewname = viewname.substring(viewname.lastIndexOf("/")+1, viewname.length());
			// The name is worked out before the load check, and a callback that arrives while
			// loadLibraryFlag is 1 is dropped.
			if (loadLibraryFlag==1)
				return;
			String _viewName = null;
			String _eventName = eventName;
			Object obj = view.getTag();
			String attValue = null;
			if (obj != null){
				try {
					attValue = (String) obj;
				} catch (Exception e){
				}
			}
			if ("DigitalImage33".equals(viewname)){
				if ("customctrl_actionkey".equals(eventName))
					_eventName = null;
				if (eventValue!=null && "customctrl_attrkey".equals(eventValue[0])){
					eventValue[0] = "calendarwidgetCalendarWidget_Common__Time";
					_viewName = "calendarwidget";
					sendEvent(_viewName,_eventName,eventValue);
				} else {
					if (TextUtils.isEmpty(attValue))
						sendEvent(_viewName,_eventName,eventValue);
					else
						sendEvent(_viewName,_eventName,attValue);
					return;
				}
			} else
			if ("slider1".equals(viewname)){
				if ("customctrl_actionkey".equals(eventName))
					_eventName = null;
				// For example, values {"customctrl_attrkey","42"} with the action key become
				// sendEvent("musicwidget", null,
				// {"musicwidgetMusicWidget_Common__ProgressBar","42"}).
				if (eventValue!=null && "customctrl_attrkey".equals(eventValue[0])){
					eventValue[0] = "musicwidgetMusicWidget_Common__ProgressBar";
					_viewName = "musicwidget";
					sendEvent(_viewName,_eventName,eventValue);
				} else {
					if (TextUtils.isEmpty(attValue))
						sendEvent(_viewName,_eventName,eventValue);
					else
						sendEvent(_viewName,_eventName,attValue);
					return;
				}
			} else
			if ("DigitalImage20".equals(viewname)){
				if ("customctrl_actionkey".equals(eventName))
					_eventName = null;
				if (eventValue!=null && "customctrl_attrkey".equals(eventValue[0])){
					eventValue[0] = "radiowidgetRadioWidget_Common__CurrentBandType";
					_viewName = "radiowidget";
					sendEvent(_viewName,_eventName,eventValue);
				} else {
					if (TextUtils.isEmpty(attValue))
						sendEvent(_viewName,_eventName,eventValue);
					else
						sendEvent(_viewName,_eventName,attValue);
					return;
				}
			} else
			if ("DigitalImage13".equals(viewname)){
				if ("customctrl_actionkey".equals(eventName))
					_eventName = null;
				if (eventValue!=null && "customctrl_attrkey".equals(eventValue[0])){
					eventValue[0] = "radiowidgetRadioWidget_Common__CurrentFreq";
					_viewName = "radiowidget";
					sendEvent(_viewName,_eventName,eventValue);
				} else {
					if (TextUtils.isEmpty(attValue))
						sendEvent(_viewName,_eventName,eventValue);
					else
						sendEvent(_viewName,_eventName,attValue);
					return;
				}
			} else
			if ("DigitalImage101".equals(viewname)){
				if ("customctrl_actionkey".equals(eventName))
					_eventName = null;
				if (eventValue!=null && "customctrl_attrkey".equals(eventValue[0])){
					eventValue[0] = "radiowidgetRadioWidget_Common__CurrentBandType";
					_viewName = "radiowidget";
					sendEvent(_viewName,_eventName,eventValue);
				} else {
					if (TextUtils.isEmpty(attValue))
						sendEvent(_viewName,_eventName,eventValue);
					else
						sendEvent(_viewName,_eventName,attValue);
					return;
				}
			} else
			if ("DigitalImage50".equals(viewname)){
				if ("customctrl_actionkey".equals(eventName))
					_eventName = null;
				if (eventValue!=null && "customctrl_attrkey".equals(eventValue[0])){
					eventValue[0] = "btmusicwidgetBtMusicWidget__PlayStatus";
					_viewName = "btmusicwidget";
					sendEvent(_viewName,_eventName,eventValue);
				} else {
					if (TextUtils.isEmpty(attValue))
						sendEvent(_viewName,_eventName,eventValue);
					else
						sendEvent(_viewName,_eventName,attValue);
					return;
				}
			} else
			if ("Textureview1".equals(viewname)){
				if ("customctrl_actionkey".equals(eventName))
					_eventName = null;
				if (eventValue!=null && "customctrl_attrkey".equals(eventValue[0])){
					eventValue[0] = "remotecamerawidgetRemoteCamWidget__PreviewSurfaceFront";
					_viewName = "remotecamerawidget";
					sendEvent(_viewName,_eventName,eventValue);
				} else {
					if (TextUtils.isEmpty(attValue))
						sendEvent(_viewName,_eventName,eventValue);
					else
						sendEvent(_viewName,_eventName,attValue);
					return;
				}
			} else
			if ("Textureview2".equals(viewname)){
				if ("customctrl_actionkey".equals(eventName))
					_eventName = null;
				if (eventValue!=null && "customctrl_attrkey".equals(eventValue[0])){
					eventValue[0] = "remotecamerawidgetRemoteCamWidget__PreviewSurfaceRear";
					_viewName = "remotecamerawidget";
					sendEvent(_viewName,_eventName,eventValue);
				} else {
					if (TextUtils.isEmpty(attValue))
						sendEvent(_viewName,_eventName,eventValue);
					else
						sendEvent(_viewName,_eventName,attValue);
					return;
				}
			} else
			if ("DigitalImage70".equals(viewname)){
				if ("customctrl_actionkey".equals(eventName))
					_eventName = null;
				if (eventValue!=null && "customctrl_attrkey".equals(eventValue[0])){
					eventValue[0] = "remotecamerawidgetRemoteCamWidget__RecordingIconFront";
					_viewName = "remotecamerawidget";
					sendEvent(_viewName,_eventName,eventValue);
				} else {
					if (TextUtils.isEmpty(attValue))
						sendEvent(_viewName,_eventName,eventValue);
					else
						sendEvent(_viewName,_eventName,attValue);
					return;
				}
			} else
			if ("DigitalImage73".equals(viewname)){
				if ("customctrl_actionkey".equals(eventName))
					_eventName = null;
				if (eventValue!=null && "customctrl_attrkey".equals(eventValue[0])){
					eventValue[0] = "remotecamerawidgetRemoteCamWidget__RecordingIconRear";
					_viewName = "remotecamerawidget";
					sendEvent(_viewName,_eventName,eventValue);
				} else {
					if (TextUtils.isEmpty(attValue))
						sendEvent(_viewName,_eventName,eventValue);
					else
						sendEvent(_viewName,_eventName,attValue);
					return;
				}
			} else
			if ("smallwindow1".equals(viewname)){
				if ("customctrl_actionkey".equals(eventName))
					_eventName = null;
				if (eventValue!=null && "customctrl_attrkey".equals(eventValue[0])){
					eventValue[0] = "nwdlauncher2LaunchCommon__SmallWindowApp";
					_viewName = "nwdlauncher2";
					sendEvent(_viewName,_eventName,eventValue);
				} else {
					if (TextUtils.isEmpty(attValue))
						sendEvent(_viewName,_eventName,eventValue);
					else
						sendEvent(_viewName,_eventName,attValue);
					return;
				}
			} else
			if ("list1".equals(viewname)){
				// For an action with values {"3"} and no tag, the event goes to smallwindowswidget
				// as its Application select event with {"3"}.
				if ("customctrl_actionkey".equals(eventName)){
					_eventName = "smallwindowswidgetSmallWindowsWidget_BtnSelect__Application";
					_viewName = "smallwindowswidget";
				}
				if (eventValue!=null && "customctrl_attrkey".equals(eventValue[0])){
					eventValue[0] = "smallwindowswidgetSmallWindowsWidget_SmallWindow__List";
					_viewName = "smallwindowswidget";
					sendEvent(_viewName,_eventName,eventValue);
				} else {
					if (TextUtils.isEmpty(attValue))
						sendEvent(_viewName,_eventName,eventValue);
					else
						sendEvent(_viewName,_eventName,attValue);
					return;
				}
			} else
			if ("check1".equals(viewname)){
				if ("customctrl_actionkey".equals(eventName))
					_eventName = null;
				if (eventValue!=null && "customctrl_attrkey".equals(eventValue[0])){
					eventValue[0] = "smallwindowswidgetSmallWindowsWidget_SmallWindow__SelectIidentifier";
					_viewName = "smallwindowswidget";
					sendEvent(_viewName,_eventName,eventValue);
				} else {
					if (TextUtils.isEmpty(attValue))
						sendEvent(_viewName,_eventName,eventValue);
					else
						sendEvent(_viewName,_eventName,attValue);
					return;
				}
			}
		}
	};

	/**
	 * Uses the real display size in pixels. In portrait the app height is compared with half the
	 * screen height: 400 dp at density 2 is 800 px, and 800 ≤ 1920/2, so list 0 is shown and list
	 * 1 hidden.
	 */
	private void checkShowRotatableScreenViews(int width,int height){
		DisplayMetrics metrics = new DisplayMetrics();
		((Activity) mContext).getWindowManager().getDefaultDisplay().getRealMetrics(metrics);  
		if (metrics.widthPixels < metrics.heightPixels){
			boolean isShow = ((int)(height*metrics.density) <= metrics.heightPixels/2);
			for (String vsName : mRotatableScreenVsName[0])
				setViewDisplay(vsName, isShow?"1":"0");
			for (String vsName : mRotatableScreenVsName[1])
				setViewDisplay(vsName, isShow?"0":"1");
		} else {
			// In landscape the width is compared instead and the roles of the two lists are
			// swapped; list 2 is never touched.
			boolean isShow = ((int)(width*metrics.density) <= metrics.widthPixels/2);
			for (String vsName : mRotatableScreenVsName[0])
				setViewDisplay(vsName, isShow?"0":"1");
			for (String vsName : mRotatableScreenVsName[1])
				setViewDisplay(vsName, isShow?"1":"0");
		}
	}

}
