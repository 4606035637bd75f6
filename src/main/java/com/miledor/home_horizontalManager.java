/*
 * Drives one launcher home page: it binds named views from parallel name, id and type tables into
 * a name-keyed map, turns touches, clicks, keys and custom-control callbacks into BaseLogic
 * sendEvent calls, and applies BaseLogic's commands to views looked up by name. onCreate must run
 * first. It binds the always-present views, builds the AnimationDriver, then calls uiDisappear(0),
 * which creates the gesture detector and BaseLogic, links them and posts message 5600. Views
 * inside ViewStub groups are inflated lazily the first time a setter asks for them. Lifecycle
 * callbacks record mActivityState, forward to BaseLogic, and hide initial-animation views on stop
 * and restore them on resume.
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
import android.view.GestureDetector.OnGestureListener;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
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
import com.talterio.ICustomControl.OnCustomControlListener;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class home_horizontalManager extends BaseLayoutManager implements IUpdateView, OnGestureListener{

    private static final String TAG = "home_horizontalManager";
	
    /**
     * Page key passed to GlobalManage, BaseLogic, AnimationDriver and every custom control, so all
     * of them address this page by the same string.
     */
    private String CurPageName = "home_horizontal";
    /**
     * Resource entry name of the view last touched or clicked, e.g. "button3". onTouchEvent resets
     * it to "" for touches outside bound views, and RepeatPressTimerTask reads it on every tick.
     */
    private String CurActionName = "";
    private Context mContext = null;
    /**
     * Message 5601 reads this and restores auto-hidden animations only while the value is 1 or 2.
     */
    private int mActivityState = 0;  //0: none; 1: started;  2: resumed;  3: paused ; 4: stopped; 5: destoryed
    
    /**
     * onLongPress sets 1 and onDown resets -1; clickHandler swallows one click while it is 1 and
     * resets it.
     */
    private int longpressFlag = -1;  //1:开启 ；-1:关闭
    /**
     * While 1, touch, click, key and custom-control input is dropped; message 5552 sets it, and
     * message 5551 and the end of every uiDisappear call put it back to -1.
     */
    private int loadLibraryFlag = -1; // 1:开启 ; -1:关闭 
    /**
     * Last applied dp width and height; the configuration and resolution paths compare new sizes
     * against them to decide whether to relayout and store.
     */
    private int mCurWidth = -1;
    private int mCurHeight = -1;
    String[][] closeAnimation = null;
    private AnimationDriver mAnimationDriver = null;   //动画驱动类
    /**
     * Null until uiDisappear(0) creates it and again after onDestroy, which is why every
     * forwarding method checks it first.
     */
    private BaseLogic mLogic = null;                    //业务层接口类
    public Map<String, String[][]> mAnimationMap;
    private String multiMovePoints = "";                //多指移动时各触点坐标
    private Timer mRepeatPressTimer = null;
    private GestureDetector m_gestureDetector;
    private String mCustomerProjectVer = null;
    
    /**
     * Rows are groups and columns are slots, shared with vsid and vstype by index, so all three
     * rows must keep the same length and order. Row 0 is bound in onCreate; rows 1 and 2 each
     * describe one ViewStub group. Slot 0 is never bound, because addCtrlsMap starts at 1; in the
     * stub rows vsid slot 0 holds the ViewStub id and slot 1 the inflated group root.
     */
    String[][] vsname = {{"","group8","image8","image7","image1","launch2","group11","group12","button22","image5","text10","group13","button23","image9","text12","group14","button24","image10","text13","group15","button25","image11","text14","group16","button26","image12","text15","group17","button27","image13","text16","group18","button28","image14","text17","group22","button29","image15","text18","group23","button30","image16","text21","group24","button31","image21","text22","launch3","group7","group21","button4","image4","text5","group25","button33","image22","text7","group26","button34","image23","text11","group5","image18","button1","button2","button14","button15","button16","DigitalImage24","viewpager1","group1","button3","DigitalImage67","text3","text6","group2","seekbararc1","text4","text23","text9","group27","group28","button37","text32","text33","text34","group29","text35","text36","button38","text37","text38","group6","group3","DigitalImage80","button5","button6","button8","image2","image3","DigitalImage20","group4","button9","image6","text19","text20","button11","button12","button32","button13","group9","group20","Textureview1","Textureview2","image19","image20","button7","button19","button20","button21","DigitalImage70","DigitalImage73","text24","text25","button10"},
    		                  {"","group10","smallwindow2"},
    		                  {"","group19","list2","group30","image17","text1","text2","check2"}};
    
    /**
     * Entry [g][s] is the view id of vsname[g][s]; for example vsid[2][2] is R.id.list2, matching
     * "list2". The leading -1 in row 0 only pads slot 0.
     */
    int[][] vsid = {{-1,R.id.group8,R.id.image8,R.id.image7,R.id.image1,R.id.launch2,R.id.group11,R.id.group12,R.id.button22,R.id.image5,R.id.text10,R.id.group13,R.id.button23,R.id.image9,R.id.text12,R.id.group14,R.id.button24,R.id.image10,R.id.text13,R.id.group15,R.id.button25,R.id.image11,R.id.text14,R.id.group16,R.id.button26,R.id.image12,R.id.text15,R.id.group17,R.id.button27,R.id.image13,R.id.text16,R.id.group18,R.id.button28,R.id.image14,R.id.text17,R.id.group22,R.id.button29,R.id.image15,R.id.text18,R.id.group23,R.id.button30,R.id.image16,R.id.text21,R.id.group24,R.id.button31,R.id.image21,R.id.text22,R.id.launch3,R.id.group7,R.id.group21,R.id.button4,R.id.image4,R.id.text5,R.id.group25,R.id.button33,R.id.image22,R.id.text7,R.id.group26,R.id.button34,R.id.image23,R.id.text11,R.id.group5,R.id.image18,R.id.button1,R.id.button2,R.id.button14,R.id.button15,R.id.button16,R.id.DigitalImage24,R.id.viewpager1,R.id.group1,R.id.button3,R.id.DigitalImage67,R.id.text3,R.id.text6,R.id.group2,R.id.seekbararc1,R.id.text4,R.id.text23,R.id.text9,R.id.group27,R.id.group28,R.id.button37,R.id.text32,R.id.text33,R.id.text34,R.id.group29,R.id.text35,R.id.text36,R.id.button38,R.id.text37,R.id.text38,R.id.group6,R.id.group3,R.id.DigitalImage80,R.id.button5,R.id.button6,R.id.button8,R.id.image2,R.id.image3,R.id.DigitalImage20,R.id.group4,R.id.button9,R.id.image6,R.id.text19,R.id.text20,R.id.button11,R.id.button12,R.id.button32,R.id.button13,R.id.group9,R.id.group20,R.id.Textureview1,R.id.Textureview2,R.id.image19,R.id.image20,R.id.button7,R.id.button19,R.id.button20,R.id.button21,R.id.DigitalImage70,R.id.DigitalImage73,R.id.text24,R.id.text25,R.id.button10},
    				{R.id.home_horizontal_vs_group10,R.id.group10,R.id.smallwindow2},
    				{R.id.home_horizontal_vs_group19,R.id.group19,R.id.list2,R.id.group30,R.id.image17,R.id.text1,R.id.text2,R.id.check2}};
    
    /**
     * The type string decides how the setters cast: "ImageView", "TextView", "Button" and
     * "CheckBox" get direct handling, and any other type is reached only through ICustomControl.
     */
    String[][] vstype = {{"","group","ImageView","ImageView","ImageView","launchgroup","group","group","Button","ImageView","TextView","group","Button","ImageView","TextView","group","Button","ImageView","TextView","group","Button","ImageView","TextView","group","Button","ImageView","TextView","group","Button","ImageView","TextView","group","Button","ImageView","TextView","group","Button","ImageView","TextView","group","Button","ImageView","TextView","group","Button","ImageView","TextView","launchgroup","group","group","Button","ImageView","TextView","group","Button","ImageView","TextView","group","Button","ImageView","TextView","group","ImageView","Button","Button","Button","Button","Button","com.obtevo.digitalimageview.DigitalImageView","com.obtevo.viewpagerex.ViewPagerEx","group","Button","com.obtevo.digitalimageview.DigitalImageView","TextView","TextView","group","com.obtevo.seekbararc.SeekBarArc","TextView","TextView","TextView","group","group","Button","TextView","TextView","TextView","group","TextView","TextView","Button","TextView","TextView","group","group","com.obtevo.digitalimageview.DigitalImageView","Button","Button","Button","ImageView","ImageView","com.obtevo.digitalimageview.DigitalImageView","group","Button","ImageView","TextView","TextView","Button","Button","Button","Button","group","group","com.obtevo.surface.TextureViewEx","com.obtevo.surface.TextureViewEx","ImageView","ImageView","Button","Button","Button","Button","com.obtevo.digitalimageview.DigitalImageView","com.obtevo.digitalimageview.DigitalImageView","TextView","TextView","Button"},
    		                {"","group","com.obtevo.smallwindow.SmallWindow"},
    		                {"","group","com.obtevo.listviewex.ListViewEx","group","ImageView","TextView","TextView","com.obtevo.checkboxex.CheckBoxEx"}};
    		                
    		                
    //动画contents
    String[][] initAnimation = {};
    
  //自动横向滑动的页面中，有需要滑到嵌入页面的控件id的数组。
    private int[] actparentid = {R.id.viewpager1,};
    /**
     * actchildid[i] belongs to the pager actparentid[i]; getHaveActChildId pairs them by index, so
     * both arrays need the same length.
     */
    private int[][] actchildid = {{R.id.button3},};
    		                
    
    public static String[] initAnimationName = {};
    private List<String> initAnimationNameAutoDisplay = new ArrayList<String>();        //initAnimation中在ui停止时自动设置为消失的动画名列表
    /**
     * Row 0 and row 1 are the two groups checkShowRotatableScreenViews swaps between; both must be
     * non-empty for that switch to run, and all rows here are empty.
     */
    private String[][] mRotatableScreenVsName = {{},{},{}};                      //需要进行横竖屏切换时，将控件名在这进行划分横竖屏。

    /**
     * Set on every non-custom bound view by addCtrlsMap. It records the touched view's name,
     * tracks multi-finger moves, runs the repeat-press timer and feeds the gesture detector. It
     * returns false, so the view's own pressed state and click handling still run.
     */
    private OnTouchListener onTouchListener = new OnTouchListener(){
    	@Override
        public boolean onTouch(View v, MotionEvent event) {
            // While input is blocked the event is neither recorded nor passed to the gesture
            // detector.
            if (event == null || loadLibraryFlag == 1) {
                return false;
            }
            // The name is refreshed on each ACTION_DOWN, and on any event after onTouchEvent has
            // cleared it.
            if (CurActionName.equals("") || event.getAction() == MotionEvent.ACTION_DOWN) {
            	CurActionName = v.getResources().getResourceName(v.getId());
            	// getResourceName returns "package:id/entry"; keeping what follows the last slash
            	// turns "pkg:id/button22" into "button22".
            	CurActionName = CurActionName.substring(CurActionName.lastIndexOf("/") + 1,
						CurActionName.length());
            }

            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // Two pointers at (10.7, 20) and (30, 40.2) produce "10&20&30&40", with
                // coordinates truncated to int and pairs joined by the same separator.
                if (event.getPointerCount() > 1) {
                    StringBuilder strBuilder = new StringBuilder();
                    for (int i=0; i<event.getPointerCount(); i++) {
                        strBuilder.append((int)event.getX(i));
                        strBuilder.append("&");
                        strBuilder.append((int)event.getY(i));
                        if (i != event.getPointerCount() - 1) {
                            strBuilder.append("&");
                        }
                    }
                    multiMovePoints = strBuilder.toString();
                } else {
                    // Any single-pointer move, and every other action below, clears the string, so
                    // it holds data only during a multi-finger move.
                    multiMovePoints = "";
                }
            } else {
                multiMovePoints = "";
            }

            // getAction() is compared without masking, so only the plain DOWN, UP and CANCEL
            // values reach these cases.
            switch (event.getAction())
            {
            case MotionEvent.ACTION_DOWN:
                // isSupportRepeatPress returns false for every name, so with this body no timer is
                // created and the scheduling below is skipped.
                if (isSupportRepeatPress(CurActionName) && mRepeatPressTimer == null) {
                    mRepeatPressTimer = new Timer();
                }
                if (mRepeatPressTimer != null) {
                    // When a timer exists, the first repeat fires 800 ms after the press and then
                    // every 100 ms; each tick posts message 5553 naming CurActionName.
                    mRepeatPressTimer.scheduleAtFixedRate(new RepeatPressTimerTask(), 800, 100);
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: 
                // Cancelling and dropping the timer on release or cancel stops the repeats; the
                // next press needs a new Timer, because a cancelled java.util.Timer cannot be
                // scheduled again.
                if (mRepeatPressTimer != null) {
                    mRepeatPressTimer.cancel();
                    mRepeatPressTimer = null;
                }
                break;
            }
            // Touches on bound views also reach the gesture detector, so a long press on a button
            // sets longpressFlag and swallows the click that follows.
            m_gestureDetector.onTouchEvent(event);
            return false;
        }
    };

	@Override
	public Context getContext() {
		// Null until onCreate stores the activity context.
		return mContext;
	}
    /**
     * activity start时初始化处理，如界面号、控件位置，DB等。
     */
    public void onCreate(Context context) {
		Log.i("20231215-16:56", "launcher home_horizontalManager onCreate.home_horizontalManager");
    	// Stored first because every lookup below, and getAppResolution, casts this context to
    	// Activity; callers must pass the Activity itself.
    	mContext = context;
        
        // Resets state, so a repeated onCreate starts with no lifecycle state, unblocked input and
        // empty view and animation maps.
        mActivityState = 0;
        loadLibraryFlag = -1;
        mCtrlsMap = new HashMap<String, CtrlAttribute>();
        mAnimationMap = new HashMap<String, String[][]>();
        
        // Registers this object as the IUpdateView for this page name, so GlobalManage can route
        // view commands here.
        GlobalManage.setIUpdateViewContext(this, CurPageName);
        
        Configuration newConfig = ((Activity) mContext).getResources().getConfiguration();
        mCurWidth = newConfig.screenWidthDp;
        mCurHeight = newConfig.screenHeightDp;
        
        int screenHeight;
        //K3系列机型：屏高取像素高度减48
        if(Build.DISPLAY.contains("K3001")||Build.DISPLAY.contains("K3101")||Build.DISPLAY.contains("K3201")){
        	screenHeight = mContext.getResources().getDisplayMetrics().heightPixels - 48;
        	Log.d(TAG, "K3201screenHeight===" + screenHeight);
        }else{
        	screenHeight = newConfig.screenHeightDp;
        }
        
        
        // InitResolution is skipped only when the height is negative, e.g. a heightPixels below 48
        // on those builds.
        if (screenHeight >= 0) {
            GlobalManage.InitResolution(CurPageName, mContext, 0, newConfig.screenWidthDp, screenHeight, newConfig.orientation);
        }
        
        // Only row 0 is bound now; the stub rows are bound later when getViewCtrl inflates them.
        if (vsname.length > 0) {
            addCtrlsMap(mContext, vsname[0], vsid[0], vstype[0], onTouchListener, 0);
        }
        // Both rotatable groups must be non-empty; with the empty table here this block is
        // skipped.
        if (mRotatableScreenVsName[0].length > 0 && mRotatableScreenVsName[1].length > 0) {
            checkShowRotatableScreenViews(mCurWidth, mCurHeight);
            uiDisappear(1, mCurWidth, mCurHeight, newConfig.orientation);
        }
        
        // Loaded by reflection so the page still runs when that widget class is absent; any
        // failure is only printed.
        initDayNightBackground();
        
        // The driver receives the handler and the animation tables here, before uiDisappear(0)
        // links it with BaseLogic.
        mAnimationDriver = new AnimationDriver(this, mContext, CurPageName);
    	mAnimationDriver.setTables(initAnimation, initAnimationName, mHandler);
    	
    	// Passing -1 makes getAppResolution read width, height and orientation from the current
    	// configuration.
    	List<Integer> resolutions = getAppResolution(-1, -1, -1);
    	uiDisappear(0,
    			resolutions.get(0),
    			resolutions.get(1),
    			resolutions.get(2));
    }

    /**
     * Calls the static initBackground(Context, String) of the day/night widget class.
     * ClassNotFoundException, a missing method and invocation errors are all caught and printed,
     * so the page starts without that background.
     */
    private void initDayNightBackground() {
        try {
            Class<?> clzz = Class.forName("com.talterio.daynightwidget.DayNightWidget");
            if (clzz != null) {
                Method method = clzz.getMethod("initBackground", new Class[]{Context.class, String.class});
                method.invoke(null, new Object[]{mContext, CurPageName});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    

	/**
	 * Type 0 finishes creation: gesture detector, BaseLogic start, the two-way link between
	 * BaseLogic and the driver, then message 5600. Type 1 reapplies GlobalManage's layout to every
	 * bound view. Any other type, such as contentChange's 2, only clears the input block, which
	 * every call does at the end.
	 */
	private void uiDisappear(int type, int curWidth, int curHeight, int curOrientation) {
		if (type == 0) {
			// This object is the listener, so onDown, onLongPress and the other gesture callbacks
			// below are driven from this detector.
			m_gestureDetector = new GestureDetector(this);
			m_gestureDetector.setIsLongpressEnabled(true);
			
			mLogic = new BaseLogic(mContext, CurPageName);
	    	// mActivityState is still 0 here, as onCreate set it.
	    	mLogic.onCreate(mActivityState, null);
	    	
	    	mAnimationDriver.setLogicInterface(mLogic);
	    	mLogic.setAnimationDriver(mAnimationDriver);
	    	
	    	// onCreateFinish runs only after both directions of the driver link are in place.
	    	mLogic.onCreateFinish();

	    	// Posting 5600 moves the initial-animation check to a later pass of the handler's
	    	// message loop, after onCreate has returned.
	    	mHandler.sendEmptyMessage(5600);
		}else if (type == 1) {
			 // Walks every bound name, including views from stub groups inflated so far.
			 for (String key : mCtrlsMap.keySet()) {
                 CtrlAttribute ctrl = mCtrlsMap.get(key);
                 if (ctrl != null && ctrl.mCtrlView != null) {
                     GlobalManage.changeCtrlsLayout(mContext, CurPageName, key, ctrl.mCtrlView);
                 }
             }
		}
		// Clears any block set through message 5552, whichever type ran.
		loadLibraryFlag = -1;
	}
    
    public void onNewIntent(Intent intent) {
        if (mLogic != null) {
        	mLogic.onNewIntent(intent);
        }
    }
    
    
    /**
     * Marks the activity started, forwards the call, and schedules message 5601 one second later,
     * replacing any pending one. If onResume does not arrive first, the handler still restores
     * auto-hidden animations while the state is 1 or 2.
     */
    public void onStart() {
        mActivityState = 1;
        if (mLogic != null) {
        	mLogic.onStart();
        }

    	if (mHandler.hasMessages(5601)) {
            mHandler.removeMessages(5601);
    	}
    	mHandler.sendEmptyMessageDelayed(5601, 1000);
    }

    public void onResume() {
        mActivityState = 2;
        // The delayed restore is dropped because resumeAutoAnimation runs right here instead.
        if (mHandler.hasMessages(5601)) {
            mHandler.removeMessages(5601);
        }

        resumeAutoAnimation();
        
        if (mLogic != null) {
        	mLogic.onResume();
        }
    }
    
    /**
     * Turns off the driver's stop-hide mode, then shows each view that onStop hid, and empties the
     * list so each one is restored only once.
     */
    private void resumeAutoAnimation() {
        if (mAnimationDriver != null) {
            mAnimationDriver.setOnStopHideMode(false, null);
        }
        for (int i=0; i<initAnimationNameAutoDisplay.size(); i++) {
        	Log.d(TAG, "vsframe showhide->resumeAutoAnimation " + initAnimationNameAutoDisplay.get(i) + ".setViewDisplay(1) by AnimationDriver");
            // Goes through setViewDisplay so the driver, now out of stop-hide mode, can run its
            // show animation instead of a plain visibility change.
            setViewDisplay(initAnimationNameAutoDisplay.get(i), "1");        //这个会调AnimationDriver的
        }
        initAnimationNameAutoDisplay.clear();
    }
    
    public void onPause() {
        // Pause only records state and forwards; animations stay as they are until onStop.
        mActivityState = 3;
		if (mLogic != null) {
			mLogic.onPause();
		}
    }

    /**
     * Cancels the delayed restore and puts the driver in stop-hide mode for the initial animation
     * names. It then hides each of those views that is currently shown and remembers it in
     * initAnimationNameAutoDisplay for resumeAutoAnimation.
     */
    public void onStop() {
        mActivityState = 4;
        
        if (mHandler.hasMessages(5601)) {
            mHandler.removeMessages(5601);
        }
        if (mAnimationDriver != null) {
            mAnimationDriver.setOnStopHideMode(true, initAnimationName);
        }
        for (int i=0; i<initAnimationName.length; i++) {
            // Empty names are skipped. getViewDisplay does not inflate stubs, so a view whose
            // group was never inflated reads "0" and is left alone.
            if (initAnimationName[i].length() > 0 && "1".equals(getViewDisplay(initAnimationName[i]))) {
            	Log.d(TAG, "vsframe showhide->onStop " + initAnimationName[i] + ".setViewDisplay(0) by AnimationDriver");
                setViewDisplay(initAnimationName[i], "0");            //这个会调AnimationDriver的
                initAnimationNameAutoDisplay.add(initAnimationName[i]);
            }
        }
		if (mLogic != null) {
			mLogic.onStop();
		}
    }

    public void onDestroy() {
        mActivityState = 5;
        // Dropping every pending callback and message removes queued 5553, 5600 and 5601 work
        // before BaseLogic is destroyed and released.
        mHandler.removeCallbacksAndMessages(null);
		if (mLogic != null) {
			mLogic.onDestroy();
		}
		mLogic = null;
    }
    
    /**
     * Applies a size given by the caller. With -1 for both width and height, the stored size is
     * forgotten and the new values come from configuration, so the store below always runs.
     * Example: resolutionChange(-1, -1, 2) yields the configuration's width, height and
     * orientation, because any -1 triggers the fallback.
     */
    public void resolutionChange(int width, int height, int orien) {
    	Log.i(TAG, "launcher resolutionChange" + " w=" + width + ",h=" + height + ",orien=" + orien);
    	int widthDp = width;
    	int heightDp = height;
    	if (width == -1 && height == -1) {
            mCurWidth = -1;
        	mCurHeight = -1;
        }
    	List<Integer> resolutions = getAppResolution(widthDp, heightDp, orien);
    	
    	// GlobalManage learns the new resolution before uiDisappear(1) relayouts the views with
    	// it, and BaseLogic is told last.
    	GlobalManage.InitResolutionChange(CurPageName, 0, resolutions.get(0), resolutions.get(1), resolutions.get(2));
    	uiDisappear(1,resolutions.get(0),resolutions.get(1),resolutions.get(2));
    	
    	if (mCurWidth != resolutions.get(0) || mCurHeight != resolutions.get(1)) {
    		mCurWidth = resolutions.get(0);
        	mCurHeight = resolutions.get(1);
    	}
		if (mLogic != null) {
			mLogic.resolutionchange(resolutions.get(0), resolutions.get(1), resolutions.get(2));
		}
    }
	
	/**
     * 屏幕切换处理，横竖切换等。
     */
    public void onConfigurationChanged(Configuration newConfig) {
    	// Relayout happens only when the dp size differs from the stored one and both rotatable
    	// groups exist; otherwise only the stored size changes. BaseLogic is not notified on this
    	// path.
    	Log.i(TAG, "launcher configurationChanged" + " w=" + newConfig.screenWidthDp + ",h=" + newConfig.screenHeightDp + ",orien=" + newConfig.orientation);

    	int widthDp = newConfig.screenWidthDp;
    	int heightDp = newConfig.screenHeightDp;
    	int orientation = newConfig.orientation;

    	List<Integer> resolutions = getAppResolution(widthDp, heightDp, orientation);
    	// Example: stored 1280x720 and a new 720x1280 differ, so the branch runs; a second
    	// identical change is then skipped.
    	if (mCurWidth != resolutions.get(0) || mCurHeight != resolutions.get(1)) {
    		if (mRotatableScreenVsName[0].length > 0 && mRotatableScreenVsName[1].length > 0) {
                checkShowRotatableScreenViews(resolutions.get(0), resolutions.get(1));
                GlobalManage.InitResolutionChange(CurPageName, 0, resolutions.get(0), resolutions.get(1), resolutions.get(2));
                uiDisappear(1,resolutions.get(0),resolutions.get(1),resolutions.get(2));
            }
    		mCurWidth = resolutions.get(0);
 		    mCurHeight = resolutions.get(1);
        }
    }
    
    public void contentChange() {
		// Re-reads the configuration. uiDisappear(2) does no relayout and only clears the input
		// block, and BaseLogic receives the size.
		Log.i(TAG, "launcher contentChange =====");
    	List<Integer> resolutions = getAppResolution(-1, -1, -1);
		uiDisappear(2,resolutions.get(0),resolutions.get(1),resolutions.get(2));
		
		if(mCurWidth != resolutions.get(0) || mCurHeight != resolutions.get(1)){
			mCurWidth = resolutions.get(0);
    		mCurHeight = resolutions.get(1);
    	}
		if (mLogic != null) {
			mLogic.contentChange(resolutions.get(0), resolutions.get(1), resolutions.get(2));
		}
    }
    

    /**
     * Click entry point for bound views: it maps the view's resource entry name to a fixed
     * BaseLogic event, and names with no branch send nothing.
     */
    public void clickHandler(View view){
    	CurActionName = view.getResources().getResourceName(view.getId());
		CurActionName = CurActionName.substring(CurActionName.lastIndexOf("/") + 1,
				CurActionName.length());
		
		// The name is recorded before the block check, so even a dropped click updates
		// CurActionName.
		if (loadLibraryFlag == 1) {
			return;
		}
		
		// The click that ends a long press is swallowed once; the next click goes through because
		// the flag is reset here.
		if (longpressFlag == 1) {
			longpressFlag = -1;
			return;
		}
		
		// A String tag becomes the event value; a tag of another type fails the cast, is ignored,
		// and sTag stays null.
		Object oTag = view.getTag();
    	String sTag = null;
    	if (oTag != null) {
    		try{
    			sTag = (String) oTag;
    		}catch (Exception e) {
    			
    		}
    	}
		
				// The "openapk" branches pass a "package#activity" string. The other branches send
				// a widget action whose content name starts with the widget name, carrying the
				// view's tag as the value.
				if (CurActionName.equals("group21")) {
				sendEvent("", "openapk", "com.fentavan.android.video.ui#com.fentavan.android.video.ui.home_horizontalActivity");
			} else if (CurActionName.equals("group25")) {
				sendEvent("", "openapk", "com.fentavan.audioset#com.fentavan.audioset.home_horizontalActivity");
			} else if (CurActionName.equals("group26")) {
				sendEvent("", "openapk", "com.android.car.setting#com.android.car.setting.home_horizontalActivity");
			} else if (CurActionName.equals("button1")) {
				sendEvent("", "openapk", "com.android.launcher#com.fentavan.all.app.NavigationActivity");
			} else if (CurActionName.equals("button2")) {
				sendEvent("", "openapk", "com.fentavan.radio#com.fentavan.radio.home_horizontalActivity");
			} else if (CurActionName.equals("button14")) {
				sendEvent("", "openapk", "com.android.launcher#com.fentavan.all.app.MainActivity");
			} else if (CurActionName.equals("button15")) {
				sendEvent("", "openapk", "com.fentavan.android.phone#com.fentavan.android.phone.home_horizontalActivity");
			} else if (CurActionName.equals("button16")) {
				sendEvent("", "openapk", "com.fentavan.android.music.ui#com.fentavan.android.music.ui.home_horizontalActivity");
			} else if (CurActionName.equals("button3")) {
				sendEvent("calendarwidget", "calendarwidgetCalendarWidget_Common__OpenCalendar", sTag);
			} else if (CurActionName.equals("group27")) {
				sendEvent("", "openapk", "com.fentavan.android.phone#com.fentavan.android.phone.home_horizontalActivity");
			} else if (CurActionName.equals("button37")) {
				sendEvent("phonewidget", "phonewidgetPhoneWidget_Common__DisConnect", sTag);
			} else if (CurActionName.equals("button38")) {
				sendEvent("phonewidget", "phonewidgetPhoneWidget_Common__QuickConnectButton1", sTag);
			} else if (CurActionName.equals("group3")) {
				sendEvent("", "openapk", "com.fentavan.radio#com.fentavan.radio.home_horizontalActivity");
			} else if (CurActionName.equals("button5")) {
				sendEvent("radiowidget", "radiowidgetRadioWidget_Common__Pre", sTag);
			} else if (CurActionName.equals("button6")) {
				sendEvent("radiowidget", "radiowidgetRadioWidget_Common__AMS", sTag);
			} else if (CurActionName.equals("button8")) {
				sendEvent("radiowidget", "radiowidgetRadioWidget_Common__Next", sTag);
			} else if (CurActionName.equals("group4")) {
				sendEvent("", "openapk", "com.fentavan.android.music.ui#com.fentavan.android.music.ui.home_horizontalActivity");
			} else if (CurActionName.equals("button9")) {
				sendEvent("musicwidget", "musicwidgetMusicWidget_Common__OpenNwdMusic", sTag);
			} else if (CurActionName.equals("image6")) {
				sendEvent("musicwidget", "musicwidgetMusicWidget_Common__OpenNwdMusic", sTag);
			} else if (CurActionName.equals("button11")) {
				sendEvent("musicwidget", "musicwidgetMusicWidget_Common__PlayPause", sTag);
			} else if (CurActionName.equals("button12")) {
				sendEvent("musicwidget", "musicwidgetMusicWidget_Common__PlayPause", sTag);
			} else if (CurActionName.equals("button32")) {
				sendEvent("musicwidget", "musicwidgetMusicWidget_Common__PlayNext", sTag);
			} else if (CurActionName.equals("button13")) {
				sendEvent("musicwidget", "musicwidgetMusicWidget_Common__PlayPre", sTag);
			} else if (CurActionName.equals("image20")) {
				sendEvent("", "openapk", "com.fentavan.carkithd2cam#com.fentavan.carkithd2cam.home_horizontalActivity");
			} else if (CurActionName.equals("button7")) {
				sendEvent("remotecamerawidget", "remotecamerawidgetRemoteCamWidget__OpenClosePreview", sTag);
			} else if (CurActionName.equals("button19")) {
				sendEvent("remotecamerawidget", "remotecamerawidgetRemoteCamWidget__OpenClosePreview", sTag);
			} else if (CurActionName.equals("button20")) {
				sendEvent("remotecamerawidget", "remotecamerawidgetRemoteCamWidget__TakePicture", sTag);
			} else if (CurActionName.equals("button21")) {
				sendEvent("remotecamerawidget", "remotecamerawidgetRemoteCamWidget__SwitchCamera", sTag);
			} else if (CurActionName.equals("button10")) {
				sendEvent("smallwindowswidget", "smallwindowswidgetSmallWindowsWidget_BtnSelect__ShowHideApplicationListWindow", sTag);
			}
    }
    
    public void onActivityResult(int requestCode, int resultCode, Intent data){
    	if (mLogic!= null) {
    		mLogic.onActivityResult(requestCode, resultCode, data);
    	}
    }
    
    

    /**
     * Decides which views repeat their click while held; this body returns false for every name.
     */
    private boolean isSupportRepeatPress(String viewName) {
        return false;
    }
    
    /**
     * The no-argument Handler binds to the Looper of the thread that builds this object, so posts
     * from the timer thread are handled on that thread.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg){
            // 5551 lifts the input block that 5552 sets.
            if(msg.what == 5551){
                loadLibraryFlag = -1;
            }else if(msg.what == 5552){        //拦截所有控件的响应
                loadLibraryFlag = 1;
            }else if(msg.what == 5553) {       //repeat press
            	// The name comes from the timer task. The lookup uses state 0 and does not inflate
            	// stubs, so only views already bound are clicked.
            	CtrlAttribute ctrl = getViewCtrl((String) msg.obj, mContext, vsname, vsid, vstype, onTouchListener, 0);
            	if (ctrl != null && ctrl.mCtrlView != null) {
            		ctrl.mCtrlView.performClick();
            	}
            }else if(msg.what == 5600){   //检查初始动画并通知动画驱动
            	if (initAnimationName != null) {
            		for (int i=0; i<initAnimationName.length; i++) {
            			// For each non-empty name whose bound view is INVISIBLE, the driver is
            			// asked to run its action with the value "20000". initAnimationName is
            			// empty here, so only onHostCreated runs.
            			if (initAnimationName[i].length() > 0) {
            				CtrlAttribute ctrl = getViewCtrl(initAnimationName[i], mContext, vsname, vsid, vstype, onTouchListener, 0);
        					if (ctrl != null && ctrl.mCtrlView.getVisibility() == View.INVISIBLE) {
        						mAnimationDriver.checkActionAnimator(initAnimationName[i], ctrl.mCtrlView, "20000");
        					}
            			} 
            		}
            	}
            	
            	// onHostCreated runs after the initial checks, on the first handler pass after
            	// onCreate.
            	if (mAnimationDriver != null) {
                	mAnimationDriver.onHostCreated(mContext);
                }
            }else if(msg.what == 5601) {
            	// Ignored once the activity has paused, stopped or been destroyed; onResume
            	// performs the restore itself in that case.
            	if(mActivityState == 1 || mActivityState == 2){
            		resumeAutoAnimation();
            	}
            }
        }
    };
    
    
    
    /**
     * Set on every ICustomControl view by addCtrlsMap. Each listed view name maps to a widget
     * attribute name and is forwarded with sendEvent; unlisted names send nothing.
     */
    private OnCustomControlListener mOnCustomControlListener = new OnCustomControlListener() {
		@Override
		public void sendListenerEvent(View value, String key, String... values) {
			String valueInfo = null;
	    	String orgInfo = value.getResources().getResourceName(value.getId());
	    	final String viewName = orgInfo.substring(orgInfo.lastIndexOf("/") + 1, orgInfo.length());
			
	    	// Blocked input is dropped after the name lookup and before any event is sent.
	    	if (loadLibraryFlag == 1) {
				return;
			}
			// Same tag rule as clickHandler: only a String tag is used.
			Object oTag = value.getTag();
	    	String sTag = null;
	    	if (oTag != null) {
	    		try{
	    			sTag = (String) oTag;
	    		}catch (Exception e) {
	    			
	    		}
	    	}
	    	
					// The same pattern repeats for each view. A default-action key is sent as a
					// null key. If values[0] is "customctrl_attrkey", it is replaced by the
					// attribute name and sent to the widget. Otherwise the event goes with a null
					// action, carrying the tag if there is one and else the original values.
					// Example: key "customctrl_actionkey" with values {"customctrl_attrkey"}
					// becomes sendEvent("canspeadwidget", null,
					// {"canspeadwidgetCanSpead__SpeedChangedImage"}).
					if ("DigitalImage24".equals(viewName)) {
				valueInfo = "canspeadwidgetCanSpead__SpeedChangedImage";
				if ("customctrl_actionkey".equals(key)) {  //if it's control default action(eg. click), don't pass control label
				    key = null;
				}
				if (values != null && "customctrl_attrkey".equals(values[0])) {  //for getting/setting control attribute
				    // Writes into the varargs array itself, so a caller that passed its own array
				    // sees the replaced first element.
				    values[0] = valueInfo;
					sendEvent("canspeadwidget", key, values);
				} else {
					if (TextUtils.isEmpty(sTag)) {
						sendEvent(null, key, values);
					} else {
						sendEvent(null, key, sTag);
					}
				}
			} else if ("DigitalImage67".equals(viewName)) {
				valueInfo = "calendarwidgetCalendarWidget_Common__Time";
				if ("customctrl_actionkey".equals(key)) {  //if it's control default action(eg. click), don't pass control label
				    key = null;
				}
				if (values != null && "customctrl_attrkey".equals(values[0])) {  //for getting/setting control attribute
				    values[0] = valueInfo;
					sendEvent("calendarwidget", key, values);
				} else {
					if (TextUtils.isEmpty(sTag)) {
						sendEvent(null, key, values);
					} else {
						sendEvent(null, key, sTag);
					}
				}
			} else if ("seekbararc1".equals(viewName)) {
				valueInfo = "canspeadwidgetCanSpead__InstantanSpeedPrgress";
				if ("customctrl_actionkey".equals(key)) {  //if it's control default action(eg. click), don't pass control label
				    key = null;
				}
				if (values != null && "customctrl_attrkey".equals(values[0])) {  //for getting/setting control attribute
				    values[0] = valueInfo;
					sendEvent("canspeadwidget", key, values);
				} else {
					if (TextUtils.isEmpty(sTag)) {
						sendEvent(null, key, values);
					} else {
						sendEvent(null, key, sTag);
					}
				}
			} else if ("DigitalImage80".equals(viewName)) {
				valueInfo = "radiowidgetRadioWidget_Common__CurrentFreq";
				if ("customctrl_actionkey".equals(key)) {  //if it's control default action(eg. click), don't pass control label
				    key = null;
				}
				if (values != null && "customctrl_attrkey".equals(values[0])) {  //for getting/setting control attribute
				    values[0] = valueInfo;
					sendEvent("radiowidget", key, values);
				} else {
					if (TextUtils.isEmpty(sTag)) {
						sendEvent(null, key, values);
					} else {
						sendEvent(null, key, sTag);
					}
				}
			} else if ("DigitalImage20".equals(viewName)) {
				valueInfo = "radiowidgetRadioWidget_Common__CurrentBandType";
				if ("customctrl_actionkey".equals(key)) {  //if it's control default action(eg. click), don't pass control label
				    key = null;
				}
				if (values != null && "customctrl_attrkey".equals(values[0])) {  //for getting/setting control attribute
				    values[0] = valueInfo;
					sendEvent("radiowidget", key, values);
				} else {
					if (TextUtils.isEmpty(sTag)) {
						sendEvent(null, key, values);
					} else {
						sendEvent(null, key, sTag);
					}
				}
			} else if ("Textureview1".equals(viewName)) {
				valueInfo = "remotecamerawidgetRemoteCamWidget__PreviewSurfaceFront";
				if ("customctrl_actionkey".equals(key)) {  //if it's control default action(eg. click), don't pass control label
				    key = null;
				}
				if (values != null && "customctrl_attrkey".equals(values[0])) {  //for getting/setting control attribute
				    values[0] = valueInfo;
					sendEvent("remotecamerawidget", key, values);
				} else {
					if (TextUtils.isEmpty(sTag)) {
						sendEvent(null, key, values);
					} else {
						sendEvent(null, key, sTag);
					}
				}
			} else if ("Textureview2".equals(viewName)) {
				valueInfo = "remotecamerawidgetRemoteCamWidget__PreviewSurfaceRear";
				if ("customctrl_actionkey".equals(key)) {  //if it's control default action(eg. click), don't pass control label
				    key = null;
				}
				if (values != null && "customctrl_attrkey".equals(values[0])) {  //for getting/setting control attribute
				    values[0] = valueInfo;
					sendEvent("remotecamerawidget", key, values);
				} else {
					if (TextUtils.isEmpty(sTag)) {
						sendEvent(null, key, values);
					} else {
						sendEvent(null, key, sTag);
					}
				}
			} else if ("DigitalImage70".equals(viewName)) {
				valueInfo = "remotecamerawidgetRemoteCamWidget__RecordingIconFront";
				if ("customctrl_actionkey".equals(key)) {  //if it's control default action(eg. click), don't pass control label
				    key = null;
				}
				if (values != null && "customctrl_attrkey".equals(values[0])) {  //for getting/setting control attribute
				    values[0] = valueInfo;
					sendEvent("remotecamerawidget", key, values);
				} else {
					if (TextUtils.isEmpty(sTag)) {
						sendEvent(null, key, values);
					} else {
						sendEvent(null, key, sTag);
					}
				}
			} else if ("DigitalImage73".equals(viewName)) {
				valueInfo = "remotecamerawidgetRemoteCamWidget__RecordingIconRear";
				if ("customctrl_actionkey".equals(key)) {  //if it's control default action(eg. click), don't pass control label
				    key = null;
				}
				if (values != null && "customctrl_attrkey".equals(values[0])) {  //for getting/setting control attribute
				    values[0] = valueInfo;
					sendEvent("remotecamerawidget", key, values);
				} else {
					if (TextUtils.isEmpty(sTag)) {
						sendEvent(null, key, values);
					} else {
						sendEvent(null, key, sTag);
					}
				}
			} else if ("smallwindow2".equals(viewName)) {
				valueInfo = "nwdlauncher2LaunchCommon__SmallWindowApp";
				if ("customctrl_actionkey".equals(key)) {  //if it's control default action(eg. click), don't pass control label
				    key = null;
				}
				if (values != null && "customctrl_attrkey".equals(values[0])) {  //for getting/setting control attribute
				    values[0] = valueInfo;
					sendEvent("nwdlauncher2", key, values);
				} else {
					if (TextUtils.isEmpty(sTag)) {
						sendEvent(null, key, values);
					} else {
						sendEvent(null, key, sTag);
					}
				}
			} else if ("list2".equals(viewName)) {
				// Unlike the other views, the default action is renamed to the widget's select
				// event and the action set to "smallwindowswidget". Any other key leaves valueInfo
				// null, so the non-attribute path sends with a null action.
				if ("customctrl_actionkey".equals(key)) {  //default action is sent as the widget's select action
				    key = "smallwindowswidgetSmallWindowsWidget_BtnSelect__Application";
				    valueInfo = "smallwindowswidget";
				}
				if (values != null && "customctrl_attrkey".equals(values[0])) {  //for getting/setting control attribute
				    // The attribute name is written directly, since valueInfo here holds the
				    // widget name rather than an attribute.
				    values[0] = "smallwindowswidgetSmallWindowsWidget_SmallWindow__List";
					sendEvent("smallwindowswidget", key, values);
				} else {
					if (TextUtils.isEmpty(sTag)) {
						sendEvent(valueInfo, key, values);
					} else {
						sendEvent(valueInfo, key, sTag);
					}
				}
			} else if ("check2".equals(viewName)) {
				valueInfo = "smallwindowswidgetSmallWindowsWidget_SmallWindow__SelectIidentifier";
				if ("customctrl_actionkey".equals(key)) {  //if it's control default action(eg. click), don't pass control label
				    key = null;
				}
				if (values != null && "customctrl_attrkey".equals(values[0])) {  //for getting/setting control attribute
				    values[0] = valueInfo;
					sendEvent("smallwindowswidget", key, values);
				} else {
					if (TextUtils.isEmpty(sTag)) {
						sendEvent(null, key, values);
					} else {
						sendEvent(null, key, sTag);
					}
				}
			}

		}
	};
    
    /**
     * 向业务层发送消息
     */
    public boolean sendEvent(String action, String content, String... value){
        // Returns false while no BaseLogic exists, that is before uiDisappear(0) and after
        // onDestroy; otherwise BaseLogic's result is returned.
        if (mLogic != null) {
        	return mLogic.sendEvent(action, content, value);
        }
        
        return false;
    }
    
    /**
     * 获取对应名字的控件对象句柄，控件在未展开的ViewStub中时按需展开
     */
    private CtrlAttribute getViewCtrl(String objectname, Context context, String[][] namemap, int[][] groupselect, String[][] idtypemap, OnTouchListener onTouchListener, int vsstate){
        // An empty name returns null. vsstate 0 only reads the map; vsstate 1 also searches stub
        // rows from 1 upward for the name and binds that whole group.
        if(objectname.equals(""))
            return null;
        CtrlAttribute viewctrl = mCtrlsMap.get(objectname);
        if(viewctrl == null && vsstate == 1){      
            int i,j;
            int targetindex = -1;
            //根据名字遍历寻找对应vs组编号
            for(i = 1; i < namemap.length; i++)
                for(j = 0; j < namemap[i].length; j++){
                    // On a match, i and j are set to their last values so both loops end after the
                    // break, and the first matching group wins.
                    if(namemap[i][j].equals(objectname)){
                        targetindex = i;
                        j = namemap[namemap.length - 1].length - 1;
                        i = namemap.length - 1;
                        break;
                    }
                }
            
            if(targetindex != -1){
            	View view = null;
                // A stub still in the tree is inflated and its group bound. Once inflated, the
                // stub is replaced in the tree, so the group root id in slot 1 is checked instead,
                // which binds a group that was inflated elsewhere.
                ViewStub viewstub = (ViewStub) ((Activity) context).findViewById(groupselect[targetindex][0]);
                if(viewstub != null){
                    view = viewstub.inflate();
                    addCtrlsMap(context, namemap[targetindex], groupselect[targetindex], idtypemap[targetindex], onTouchListener, 1);
                } else {
                	view = ((Activity) context).findViewById(groupselect[targetindex][1]);
                	if (view != null) {
                		Log.i(TAG, "getViewCtrl layoutname=" + namemap[targetindex][1]);
                		addCtrlsMap(context, namemap[targetindex], groupselect[targetindex], idtypemap[targetindex], onTouchListener, 1);
                	}
                }
                // Re-read after binding; still null if neither the stub nor the root was found, or
                // if the name only occurs in an unbound slot.
                viewctrl = mCtrlsMap.get(objectname);
            }
        }
        return viewctrl;
    }
    

    
    /**
     * 将控件名对应的控件对象句柄加入Map中，避免总要去找name对应的ID
     */
    private void addCtrlsMap(Context context, String[] namemap, int[] idmap, String[] typemap, OnTouchListener onTouchListener, int stage){
        // Binds every slot from 1 upward whose view is found; views not in the tree yet are
        // skipped. An exception ends the loop early, leaving earlier slots bound and later ones
        // unbound.
        int i;
        try{
            for(i = 1; i < namemap.length; i++){
            View view = ((Activity) context).findViewById(idmap[i]);
            if(view != null) {
            	// mismatchingCustomerProVer returns false for every name, so no view is hidden
            	// here.
            	if (mismatchingCustomerProVer(namemap[i])) {
            		view.setVisibility(View.GONE);
            	} else {
            	if (i == 1 && stage == 1) {
        			Log.i(TAG, "vsnamevsname =" + namemap[i]);
        		}
                // In fit mode 1, GlobalManage's layout is applied as each view is bound.
                if (GlobalManage.getFitMode() == 1) {
                    GlobalManage.changeCtrlsLayout(context, CurPageName, namemap[i], view);
                }

                // All three branches store the same CtrlAttribute; the type string is kept for the
                // setters' casts.
                if (typemap[i].equals("ImageView")) {
                    mCtrlsMap.put(namemap[i], new CtrlAttribute(view, typemap[i], null));
                } else if (typemap[i].equals("TextView")) {
                    mCtrlsMap.put(namemap[i], new CtrlAttribute(view, typemap[i], null));
                } else {
                    mCtrlsMap.put(namemap[i], new CtrlAttribute(view, typemap[i], null));
                }

                // Custom controls report through mOnCustomControlListener instead of the touch
                // listener, so each view gets exactly one of the two.
                if (view instanceof ICustomControl) {               //for ICustomControl inteface
                    ((ICustomControl) view).setOnCustomControlListener(CurPageName, mOnCustomControlListener);
                } else {
                    view.setOnTouchListener(onTouchListener);
                }
            	}
            }
            }
        } catch(Exception e){
        	Log.i(TAG, "init error=" + e.toString());
            return;
        }
    }
    
    private boolean mismatchingCustomerProVer(String viewName) {
    	return false;
    }
    
    /**
     * 获取分辨率
     */
    private List<Integer> getAppResolution(int widthDp, int heightDp, int orientation) {
    	// Returns [width, height, orientation]. If any argument is -1, all three come from
    	// configuration; e.g. (800, -1, 1) yields the configuration's width too, not 800.
    	List<Integer> resolutions = new ArrayList<Integer>();
    	
    	if (widthDp == -1 || heightDp == -1 || orientation == -1) {
    		Configuration newConfig = ((Activity) mContext).getResources().getConfiguration();
    		orientation = newConfig.orientation;
            widthDp = newConfig.screenWidthDp;
            heightDp = newConfig.screenHeightDp;
    	}

    	resolutions.add(widthDp);
    	resolutions.add(heightDp);
    	resolutions.add(orientation);
    	return resolutions;
    }
    
    public void viewsAttrChange(String viewName, String... attr_value){
    	// Only "update_day_night_mode" has an effect: its values go to every bound custom control.
    	// A null or empty name or empty values return early.
    	if (viewName == null || viewName.length() <= 0) {
    		return;
    	}
    	
    	if (attr_value == null || attr_value.length <= 0) {
    		return;
    	}
    	
        if ("update_day_night_mode".equals(viewName)) {
        	for (String key : mCtrlsMap.keySet()) {
                CtrlAttribute ctrl = mCtrlsMap.get(key);
                if (ctrl != null && ctrl.mCtrlView != null) {
                    if (ctrl.mCtrlView instanceof ICustomControl) {
                        ((ICustomControl) ctrl.mCtrlView).setViewObjectContent(attr_value);
                    }
                }
            }
        	return;
        }
    }

    @Override
    public void onAnimationFinish(String animationName) {
        // Only logs the name; no further step depends on an animation ending.
        if (animationName != null) {
        	Log.i(TAG, "onAnimationFinish CurActionName=" + animationName);
        }
    }
    

    
    public void systemReturn() {
    }
    
    public boolean dispatchKeyEvent(KeyEvent event){
    	int keyCode = event.getKeyCode();
    	
        // The five D-pad keys are reported as consumed by returning true; every other key returns
        // false.
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP 
        		|| keyCode == KeyEvent.KEYCODE_DPAD_DOWN
        		|| keyCode == KeyEvent.KEYCODE_DPAD_LEFT
        		|| keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
        		|| keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            return true;
    	}
    	return false;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// Each key down becomes a "key press" event whose value is the key code as a decimal
    	// string, e.g. code 66 is sent as "66".
    	if (event != null && loadLibraryFlag != 1) {
    		return sendEvent("", "key press", String.valueOf(keyCode));
    	}
    	return false;
    }
    
    public boolean onTouchEvent(MotionEvent event) {
    	 // Touches that reach the activity outside bound views clear CurActionName, so a long
    	 // press there logs an empty name.
    	 if (event != null && loadLibraryFlag != 1) {
    		 CurActionName = "";
    		 return m_gestureDetector.onTouchEvent(event);
    	 }
        return false;
    }
    
	public boolean onDown(MotionEvent e) {
		// Each new press clears a leftover long-press flag, so only a press that was itself long
		// swallows the following click.
		longpressFlag = -1;

		return false;
	}

	/**
	 * Returning false leaves flings, scrolls and taps unconsumed; only onLongPress changes state.
	 */
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	public void onLongPress(MotionEvent event) {
		Log.i(TAG, "longPress viewName=" + CurActionName);
		// The click delivered after this long press ends is swallowed by clickHandler.
		longpressFlag = 1;
	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	public void onShowPress(MotionEvent event) {

	}

	public boolean onSingleTapUp(MotionEvent event) {
		return false;
	}

	public void setViewObjectContent(String viewName, Object... value) {
		// ImageView takes value[0] as a Bitmap, and other types pass all values to an
		// ICustomControl; any other view ignores the call.
		CtrlAttribute viewctrl = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener, 1);			//if the view is in viewstub, and haven't been inflate, use this method to inflate it
		if (viewctrl != null && viewctrl.mCtrlView != null) {
			if (viewctrl.mCtrlType.equals("ImageView")) {
				if (value != null) {
					((ImageView) viewctrl.mCtrlView).setImageBitmap((Bitmap) value[0]);
				}
			} else {
			    if (viewctrl.mCtrlView instanceof ICustomControl) {
                    ((ICustomControl) viewctrl.mCtrlView).setViewObjectContent(value);
                }
			}
		}
	}

	public void setViewContent(String viewName, String value[]){
		// ImageView hands value[0] to GlobalManage.refreshImage, and TextView takes text plus
		// key/value pairs. CheckBox accepts "true" or "false" and ignores anything else, while
		// custom controls receive the whole array.
		CtrlAttribute viewctrl = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener, 1);			//if the view is in viewstub, and haven't been inflate, use this method to inflate it
		if (viewctrl != null && viewctrl.mCtrlView != null) {
			if (viewctrl.mCtrlType.equals("ImageView")) {
				GlobalManage.refreshImage(mContext, value[0], (ImageView)viewctrl.mCtrlView);
			} else if (viewctrl.mCtrlType.equals("TextView")) {
				if(value.length == 1){
					((TextView) viewctrl.mCtrlView).setText(value[0]);
				} else if(value.length > 1){
					// An odd length means value[0] is text and pairs follow. E.g. {"Hi", "color",
					// "#FF0000"} has length 3, so startindex 1 sets "Hi" then red text.
					// {"setenabled", "false"} has length 2, so no text is set and the view is
					// disabled.
					int startindex = value.length % 2 == 0 ? 0 : 1;
					if(startindex == 1){
						((TextView) viewctrl.mCtrlView).setText(value[0]);
					}
					for(int i = startindex; i < value.length; i += 2){
						// Keys match by prefix, so "color1" counts as "color"; unknown keys are
						// skipped.
						if(value[i].startsWith("color")){
							((TextView) viewctrl.mCtrlView).setTextColor(Color.parseColor(value[i + 1]));
						} else if (value[i].startsWith("setselected")){
							viewctrl.mCtrlView.setSelected(Boolean.valueOf(value[i + 1]));
						} else if (value[i].startsWith("setenabled")){
							viewctrl.mCtrlView.setEnabled(Boolean.valueOf(value[i + 1]));
						}
					}
				}
			} else if (viewctrl.mCtrlType.equals("CheckBox")) {
				if ("false".equals(value[0])) {
					((CheckBox) viewctrl.mCtrlView).setChecked(false);
				} else if ("true".equals(value[0])) {
					((CheckBox) viewctrl.mCtrlView).setChecked(true);
				}
			} else {
			    if (viewctrl.mCtrlView instanceof ICustomControl) {
                    ((ICustomControl) viewctrl.mCtrlView).setViewContent(value);
                }
			}
		}
	}

	/**
	 * "0" hides with GONE, "1" shows, and any other value toggles. Hiding never inflates a stub
	 * group, while showing does. The driver gets the first say: visibility is set directly only
	 * when checkActionAnimator returns 0 or there is no driver.
	 */
	public void setViewDisplay(String viewName, String value){
		CtrlAttribute viewctrl;
		if (!viewName.equals("")) {
			if (value.equals("0")) {
				viewctrl = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener, 0);			//隐藏控件时不展开vs
			} else {
				viewctrl = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener, 1);			//if the view is in viewstub, and haven't been inflate, use this method to inflate it
			}
			
			if (viewctrl != null && viewctrl.mCtrlView != null) {
				if (mAnimationDriver == null || mAnimationDriver.checkActionAnimator(viewName, viewctrl.mCtrlView, value) == 0) {
					if (value.equals("0"))
						viewctrl.mCtrlView.setVisibility(View.GONE);
					else if (value.equals("1"))
						viewctrl.mCtrlView.setVisibility(View.VISIBLE);
					else {
						viewctrl.mCtrlView.setVisibility(viewctrl.mCtrlView.getVisibility() == View.VISIBLE?View.GONE:View.VISIBLE);         //other values toggle the visibility
					}
				}
			}
		}
	}
	
	public void setViewEnabled(String viewName, String value){
		CtrlAttribute viewctrl = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener, 1);			//if the view is in viewstub, and haven't been inflate, use this method to inflate it
		if (viewctrl != null && viewctrl.mCtrlView != null) {
			// Only "0" disables; every other string, including "", enables.
			if (value.equals("0"))
				viewctrl.mCtrlView.setEnabled(false);
			else
				viewctrl.mCtrlView.setEnabled(true);
		}
	}
	
	public void setViewSelected(String viewName, String value) {
		CtrlAttribute viewctrl = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener, 1);			//if the view is in viewstub, and haven't been inflate, use this method to inflate it
		if (viewctrl != null && viewctrl.mCtrlView != null) {
			// Only "0" deselects; every other string selects.
			if (value.equals("0")) {
				viewctrl.mCtrlView.setSelected(false);
			} else {
				viewctrl.mCtrlView.setSelected(true);
			}
		}
	}
	
	/**
	 * ImageView and Button cache their original drawable in mDrawable on the first call, so each
	 * recolour tints the original rather than the previous tint. Cast and parse failures are
	 * caught and printed, leaving the view unchanged.
	 */
	public void setViewColor(String viewName, String value){
		CtrlAttribute viewctrl = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener, 1);			//if the view is in viewstub, and haven't been inflate, use this method to inflate it
		if (viewctrl != null && viewctrl.mCtrlView != null) {
			if (viewctrl.mCtrlType.equals("ImageView")) {
				try{
					if (viewctrl.mDrawable == null)
						viewctrl.mDrawable = ((ImageView) viewctrl.mCtrlView).getDrawable();
					BitmapDrawable bitmapDrawable = new BitmapDrawable(mContext.getResources(), GlobalManage.getColoredBitmap(viewctrl.mDrawable, GlobalManage.OxStringtoInt(value), 1.0f));
					((ImageView) viewctrl.mCtrlView).setImageDrawable(bitmapDrawable);
				}catch(Exception e){
					e.printStackTrace();
				}
			} else if (viewctrl.mCtrlType.equals("Button") 
					|| viewctrl.mCtrlType.equals("com.obtevo.button.ZoomButton")){
				try{
					if (viewctrl.mDrawable == null)
						viewctrl.mDrawable = ((Button) viewctrl.mCtrlView).getBackground();
					// A Button background must be a StateListDrawable. Each state's drawable is
					// tinted and added back with its original state set, so pressed and normal
					// looks keep their own images.
					StateListDrawable stateListDrawable = (StateListDrawable) viewctrl.mDrawable;
					StateListDrawable newStateListDrawable = new StateListDrawable();
					for(int i = 0; i < stateListDrawable.getStateCount(); i++){
						BitmapDrawable bitmapDrawable = new BitmapDrawable(mContext.getResources(), GlobalManage.getColoredBitmap(stateListDrawable.getStateDrawable(i), GlobalManage.OxStringtoInt(value), 1.0f));
						newStateListDrawable.addState(stateListDrawable.getStateSet(i), bitmapDrawable);
					}
					((Button) viewctrl.mCtrlView).setBackground(newStateListDrawable);
				}catch(Exception e){
					e.printStackTrace();
				}
			} else if (viewctrl.mCtrlType.equals("TextView")) {
				try{
					((TextView) viewctrl.mCtrlView).setTextColor(GlobalManage.OxStringtoInt(value));
				}catch(Exception e){
					e.printStackTrace();
				}
			} else {
			    // Custom controls receive the colour as the pair {"set_color", value} through
			    // setViewContent.
			    if (viewctrl.mCtrlView instanceof ICustomControl) {
                    ((ICustomControl) viewctrl.mCtrlView).setViewContent(new String[]{"set_color", value});
                }
			}
		}
	}
	
	public void setSplitScreenView(String viewName, String value){
		
	}
	
	public void setViewFocused(String viewName, String value) {
		CtrlAttribute viewctrl = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener, 1);			//if the view is in viewstub, and haven't been inflate, use this method to inflate it
		if (viewctrl != null && viewctrl.mCtrlView != null) {
			// Only "0" clears focus; other values first make the view focusable, since
			// requestFocus has no effect on a non-focusable view.
			if (value.equals("0")) {
				viewctrl.mCtrlView.clearFocus();
			} else {
				viewctrl.mCtrlView.setFocusable(true);
				viewctrl.mCtrlView.requestFocus();
			}
		}
	}
	
	public void setViewPos(String viewName, Rect rect){
		CtrlAttribute viewctrl = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener, 1);			//if the view is in viewstub, and haven't been inflate, use this method to inflate it
		if (viewctrl != null && viewctrl.mCtrlView != null) {
			// The view's layout params must be RelativeLayout.LayoutParams;
			// GlobalManage.fillLayout fills them from the rect.
			viewctrl.mCtrlView.setLayoutParams(GlobalManage.fillLayout(mContext, (RelativeLayout.LayoutParams)viewctrl.mCtrlView.getLayoutParams(), rect));
		}
	}
	
	public String getViewContent(String viewName, String extra){
		// TextView returns its text, CheckBox returns "true" or "false", and a custom control
		// answers for extra; anything else, or a missing view, yields null.
		CtrlAttribute viewctrl = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener, 1);			//if the view is in viewstub, and haven't been inflate, use this method to inflate it
		if (viewctrl != null && viewctrl.mCtrlView != null) {
			if (viewctrl.mCtrlType.equals("TextView")) {
				return ((TextView) viewctrl.mCtrlView).getText().toString();
			} else if (viewctrl.mCtrlType.equals("CheckBox")) {
				return ((CheckBox) viewctrl.mCtrlView).isChecked() ? "true" : "false";
			} else {
			    if (viewctrl.mCtrlView instanceof ICustomControl) {
                    return ((ICustomControl) viewctrl.mCtrlView).getViewContent(extra, null);
                }
			}
		}
		return null;
	}
	
	public String getViewDisplay(String viewName){
		// State 0 lookups do not inflate, so a view in an uninflated stub group reports "0", like
		// an unknown name.
		CtrlAttribute viewctrl = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener, 0);
		
		if (viewctrl != null && viewctrl.mCtrlView != null) {
			return viewctrl.mCtrlView.getVisibility() == View.VISIBLE?"1":"0";
		} else {
			return "0";
		}
	}
	
	public String getViewEnabled(String viewName){
		CtrlAttribute viewctrl = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener, 0);
		
		if (viewctrl != null && viewctrl.mCtrlView != null) {
			return viewctrl.mCtrlView.isEnabled()?"1":"0";
		} else {
			return "0";
		}
	}
	
	public String getViewSelected(String viewName) {
		CtrlAttribute viewctrl = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener, 0);
		
		if (viewctrl != null && viewctrl.mCtrlView != null) {
			return viewctrl.mCtrlView.isSelected()?"1":"0";
		} else {
			return "0";
		}
	}
	
	public String getViewFocused(String viewName) {
		CtrlAttribute viewctrl = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener, 0);
		
		if (viewctrl != null && viewctrl.mCtrlView != null) {
			return viewctrl.mCtrlView.isFocused()?"1":"0";
		} else {
			return "0";
		}
	}
	
	public Rect getViewPos(String viewName){
		Rect rect = new Rect(0,0,0,0);
		// Unlike the other getters this one inflates stubs; a view that cannot be found returns
		// the empty rect.
		CtrlAttribute viewctrl = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener, 1);			//if the view is in viewstub, and haven't been inflate, use this method to inflate it
		if (viewctrl != null && viewctrl.mCtrlView != null) {
			rect = GlobalManage.getViewLayout(mContext, (RelativeLayout.LayoutParams)viewctrl.mCtrlView.getLayoutParams());
		}
		
		return rect;
	}
	
	public View getViewByName(String viewName){
		CtrlAttribute viewctrl = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener, 1);			//if the view is in viewstub, and haven't been inflate, use this method to inflate it
        return viewctrl != null ? viewctrl.mCtrlView : null;
	}
	
    public void setCtrlsMapByName(String key, View value){            //将已有的mCtrlsMap中key相吻合的放入value对象
        // Replaces only names already bound; the new entry's type is "", so the type-based setters
        // handle it only through the custom-control fallback.
        if (TextUtils.isEmpty(key) || value == null || !mCtrlsMap.containsKey(key)) {
            return;
        }
        mCtrlsMap.put(key, new CtrlAttribute(value, "", null));
    }
    
    /**
     * Returns the child ids paired with the given pager id, or null if it is not listed; e.g.
     * R.id.viewpager1 gives {R.id.button3}.
     */
    public int[] getHaveActChildId(int viewpageId)
	{
    	int[] returnId = null;
		
		for(int i = 0; i < actparentid.length; i++)
		{
			if(viewpageId == actparentid[i])
			{
				returnId = actchildid[i];
				break;
			}
		}		
		return returnId;
	}

	public void setGroupCursor(String name) {

	}

	public boolean isLoadedLogic() {  //检测HMI布局加载完成
		// True unless input is blocked by message 5552.
		return loadLibraryFlag != 1; 
	 }
    
	public void notifyInterfaceContent(String widgetName, String... values) {
		// Forwarded as a "notifyInterface" event for the named widget.
		sendEvent(widgetName, "notifyInterface", values);
	}
	
	public void notifyContainerContent(String property, String itemName, Object... values) {
        if (mLogic != null) {
            mLogic.notifyContainerContent(property, itemName, values);
        }
    }
	
	public void setViewAnimation(String viewName, String action) {
		if (!viewName.equals("")) {
			// Inflates the view's stub group if needed; without a driver the call only logs.
			CtrlAttribute viewctrl = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener, 1);
			Log.i(TAG, "setViewAnimation " + viewName + " " + action + " " + viewctrl);
			if (viewctrl != null && viewctrl.mCtrlView != null) {		
				if (mAnimationDriver != null) {
					mAnimationDriver.excuteAnimation(viewName,viewctrl.mCtrlView, action);
				}
			}
		}
		
	}

	
	
	/**
	 * Runs on the timer thread and only posts a message, so the click itself happens on the
	 * handler's thread. The name is read when each tick fires, not when the task is scheduled.
	 */
	private class RepeatPressTimerTask extends TimerTask {

        public RepeatPressTimerTask() {
        }

        @Override
        public void run() {
            Message mRepeatPressTimerMessage = new Message();
            mRepeatPressTimerMessage.what = 5553;
            mRepeatPressTimerMessage.obj = CurActionName;
            mHandler.sendMessage(mRepeatPressTimerMessage);
        }
    }
	
	private void checkShowRotatableScreenViews(int curWidth, int curHeight) {
        DisplayMetrics dm = new DisplayMetrics();
        Activity activity = (Activity) mContext;
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        
        // In portrait, group 0 is shown when the current height fills at most half the screen,
        // e.g. 480 dp at density 2 gives 960 px, which is not above 1920 / 2 = 960, so group 0
        // shows and group 1 hides. In landscape the same width test shows group 1 instead.
        if (dm.widthPixels < dm.heightPixels) {
//按当前显示尺寸是否不超过屏幕一半判断显示哪一组控件
                
                boolean flag = ((int)(curHeight * dm.density)) <= ((int)(dm.heightPixels / 2));
                for (String name : mRotatableScreenVsName[0]) {
                setViewDisplay(name, flag?"1":"0");
                }
                for (String name : mRotatableScreenVsName[1]) {
                setViewDisplay(name, flag?"0":"1");
                }
        } else {
            boolean flag = ((int)(curWidth * dm.density)) <= ((int)(dm.widthPixels / 2));
            for (String name : mRotatableScreenVsName[0]) {
                setViewDisplay(name, flag?"0":"1");
            }
            for (String name : mRotatableScreenVsName[1]) {
                setViewDisplay(name, flag?"1":"0");
            }
        }
    }
	
}
