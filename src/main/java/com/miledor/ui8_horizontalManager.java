/*
 * Drives one launcher page. It keeps a name-keyed map of the page's views and applies show/hide,
 * content, color, position and animation requests to them by name. It also turns touches, clicks,
 * long presses, keys and custom-control events into named events forwarded to a BaseLogic
 * instance. Views come from three parallel tables: the first row is registered in onCreate, and
 * the other rows, each behind a ViewStub, are inflated and registered on the first lookup allowed
 * to inflate. Lifecycle calls update mActivityState and reach the logic object, while onStop and
 * onResume hide and later reshow auto-animated views. A Handler serializes the deferred
 * host-created step, the delayed animation resume, repeat-press clicks and the input lock flag.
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
 * Acts as the view-update target handed to GlobalManage under CurPageName and as the listener of
 * its own GestureDetector, so the gesture callbacks read the CurActionName that the touch listener
 * sets.
 */
public class ui8_horizontalManager extends BaseLayoutManager implements IUpdateView, GestureDetector.OnGestureListener{
	
	/**
	 * Names of the views that get an entry animation when the host is created and that onStop
	 * hides and records for resume; it is static, so every instance shares it, and each loop that
	 * reads it skips empty names.
	 */
	public static String[] initAnimationName = new String[]{"group26"};
	public Map<String, String[][]> mAnimationMap;	
	private Context mContext;
	/**
	 * Page key passed to GlobalManage, BaseLogic, AnimationDriver and custom controls; all of them
	 * address this page through it.
	 */
	private String CurPageName = "ui8_horizontal";
	/**
	 * Short resource entry name of the last view touched or clicked; set by the touch listener and
	 * clickHandler, cleared by onTouchEvent, and read by onLongPress and the repeat-press task.
	 */
	private String CurActionName = "";
	/**
	 * Lifecycle stage: 0 created, 1 started, 2 resumed, 3 paused, 4 stopped, 5 destroyed; the
	 * delayed resume message acts only at 1 or 2.
	 */
	private int mActivityState = 0;
	/**
	 * Set to 1 by onLongPress and back to -1 by onDown or by the next clickHandler call, which
	 * then skips its action once.
	 */
	private int longpressFlag = -1;
	/**
	 * A value of 1 blocks clicks, key presses, touches and custom-control events; -1 allows them.
	 * The handler sets 1 on REGISTER_END and -1 on DATA_INFI_END, and every uiDisappear call
	 * resets it to -1.
	 */
	private int loadLibraryFlag = -1;	//布局加载后不能执行Ctrl事件
	/**
	 * Last applied screen size in dp, -1 when unknown; onConfigurationChanged compares against it
	 * to skip work when the size is unchanged.
	 */
	private int mCurWidth = -1, mCurHeight = -1;
	private GestureDetector m_gestureDetector;
    String[][] closeAnimation = null;
    /**
     * Built in onCreate before the logic object; setViewDisplay falls back to plain visibility
     * changes when it is null.
     */
    private AnimationDriver mAnimationDriver = null;
    /**
     * Created in uiDisappear mode 0 and nulled in onDestroy; every forward to it checks for null
     * first.
     */
    private BaseLogic mLogic = null;
    private String multiMovePoints = "";

    /**
     * Created on ACTION_DOWN only for views accepted by isSupportRepeatPress, then cancelled and
     * nulled on ACTION_UP or ACTION_CANCEL.
     */
    private Timer mRepeatPressTimer = null; // 重复点击 Timer
    private static final String TAG = "ui8_horizontalManager";
    /**
     * Names of the page's views, one row per group; the same row and column in vsid and vstype
     * give the resource id and the type string. Row 0 holds views present at startup, with an
     * empty placeholder at column 0. Each later row describes one ViewStub group whose root is at
     * column 1. Registration loops start at column 1, so column 0 is never registered.
     */
    String[][] vsname = {
        {//group0
        "","launch1","group2","group4","button3","image2","text1","group5","button4","image4","text2","group9","button6","image5","text3","group10","button7","image6","text4","group11","button8","image8","text7","group12","button9","image10","text8","group13","button10","image11","text9","group14","button14","image12","text10","group15","button15","image13","text11","group16","button16","image14","text12","group6","image16","group7","image27","group28","image17","text27","button34","button35","button36","button37","slider1","text6","text5","group51","group33","smallwindow2","button17","group32","group24","group25","button23","button22","button27","button24","button50","image24","image23","image26","image25","image46","text20","text19","text25","text24","text26","group29","button39","button12","button40","DigitalImage34","DigitalImage50","group26","group30","image18","button41","button42","button44","group27","DigitalImage21","button1"
        },
        {//group1&image1&image3&buttonzoom2
        "","group1","image1","image3","buttonzoom2"
        },
        {
        "","group3","RoadCarRootView1","DigitalImage13","check2","image7","image9","image19"
        },
        {
        "","group19","Textureview1","Textureview2","image20","image22","image21","button19","button20","button21","button26","DigitalImage11","DigitalImage15","text23","text29"
        },
        {
        "","group20","list1","group21","image15","text13","text14","check1"
        },
        {
        "","group8","image45","group17","button2","button5","button11","button13","group22","button18","button25","button28","button29","ShadowMask1"
        }
    };
    /**
     * Column 0 of rows 1 and up is the ViewStub id that getViewCtrl inflates; row 0 has -1 there
     * because its views need no inflation. A new view must be added at the same position in all
     * three tables.
     */
    int[][] vsid = {
        {//group0
        -1,R.id.launch1,R.id.group2,R.id.group4,R.id.button3,R.id.image2,R.id.text1,R.id.group5,R.id.button4,R.id.image4,R.id.text2,R.id.group9,R.id.button6,R.id.image5,R.id.text3,R.id.group10,R.id.button7,R.id.image6,R.id.text4,R.id.group11,R.id.button8,R.id.image8,R.id.text7,R.id.group12,R.id.button9,R.id.image10,R.id.text8,R.id.group13,R.id.button10,R.id.image11,R.id.text9,R.id.group14,R.id.button14,R.id.image12,R.id.text10,R.id.group15,R.id.button15,R.id.image13,R.id.text11,R.id.group16,R.id.button16,R.id.image14,R.id.text12,R.id.group6,R.id.image16,R.id.group7,R.id.image27,R.id.group28,R.id.image17,R.id.text27,R.id.button34,R.id.button35,R.id.button36,R.id.button37,R.id.slider1,R.id.text6,R.id.text5,R.id.group51,R.id.group33,R.id.smallwindow2,R.id.button17,R.id.group32,R.id.group24,R.id.group25,R.id.button23,R.id.button22,R.id.button27,R.id.button24,R.id.button50,R.id.image24,R.id.image23,R.id.image26,R.id.image25,R.id.image46,R.id.text20,R.id.text19,R.id.text25,R.id.text24,R.id.text26,R.id.group29,R.id.button39,R.id.button12,R.id.button40,R.id.DigitalImage34,R.id.DigitalImage50,R.id.group26,R.id.group30,R.id.image18,R.id.button41,R.id.button42,R.id.button44,R.id.group27,R.id.DigitalImage21,R.id.button1
        },
        {//group1&image1&image3&buttonzoom2
        R.id.ui8_horizontal_vs_group1,R.id.group1,R.id.image1,R.id.image3,R.id.buttonzoom2
        },
        {
        R.id.ui8_horizontal_vs_group3,R.id.group3,R.id.RoadCarRootView1,R.id.DigitalImage13,R.id.check2,R.id.image7,R.id.image9,R.id.image19
        },
        {
        R.id.ui8_horizontal_vs_group19,R.id.group19,R.id.Textureview1,R.id.Textureview2,R.id.image20,R.id.image22,R.id.image21,R.id.button19,R.id.button20,R.id.button21,R.id.button26,R.id.DigitalImage11,R.id.DigitalImage15,R.id.text23,R.id.text29
        },
        {
        R.id.ui8_horizontal_vs_group20,R.id.group20,R.id.list1,R.id.group21,R.id.image15,R.id.text13,R.id.text14,R.id.check1
        },
        {
        R.id.ui8_horizontal_vs_group8,R.id.group8,R.id.image45,R.id.group17,R.id.button2,R.id.button5,R.id.button11,R.id.button13,R.id.group22,R.id.button18,R.id.button25,R.id.button28,R.id.button29,R.id.ShadowMask1
        }
    };
    /**
     * Type strings stored with each registered view; the set and get methods branch on exact
     * matches such as ImageView, TextView, Button or the ZoomButton name, and other types are
     * reached only through the ICustomControl check.
     */
    String[][] vstype = {
    	{//group0
        "","launchgroup","group","group","Button","ImageView","TextView","group","Button","ImageView","TextView","group","Button","ImageView","TextView","group","Button","ImageView","TextView","group","Button","ImageView","TextView","group","Button","ImageView","TextView","group","Button","ImageView","TextView","group","Button","ImageView","TextView","group","Button","ImageView","TextView","group","Button","ImageView","TextView","group","ImageView","group","ImageView","group","ImageView","TextView","Button","Button","Button","Button","com.obtevo.seekbarex.SeekBarEx","TextView","TextView","group","group","com.obtevo.smallwindow.SmallWindow","Button","group","group","group","Button","Button","Button","Button","Button","ImageView","ImageView","ImageView","ImageView","ImageView","TextView","TextView","TextView","TextView","TextView","group","Button","Button","Button","com.obtevo.digitalimageview.DigitalImageView","com.obtevo.digitalimageview.DigitalImageView","group","group","ImageView","Button","Button","Button","group","com.obtevo.digitalimageview.DigitalImageView","Button"
        },
        {//group1&image1&image3&buttonzoom2
        "","group","ImageView","ImageView","com.obtevo.button.ZoomButton"
        },
        {
        "","group","com.obtevo.visualizeview.RoadCarRootView","com.obtevo.digitalimageview.DigitalImageView","com.obtevo.checkboxex.CheckBoxEx","ImageView","ImageView","ImageView"
        },
        {
        "","group","com.obtevo.surface.TextureViewEx","com.obtevo.surface.TextureViewEx","ImageView","ImageView","ImageView","Button","Button","Button","Button","com.obtevo.digitalimageview.DigitalImageView","com.obtevo.digitalimageview.DigitalImageView","TextView","TextView"
        },
        {
        "","group","com.obtevo.listviewex.ListViewEx","group","ImageView","TextView","TextView","com.obtevo.checkboxex.CheckBoxEx"
        },
        {
        "","group","ImageView","group","Button","Button","Button","Button","group","Button","Button","Button","Button","com.obtevo.view.ShadowMask"
        }
	};
    /**
     * Rows handed to AnimationDriver.setTables; each starts with a view name and the property it
     * animates, and AnimationDriver reads the remaining fields.
     */
    String[][] initAnimation = {
    		{"group26","translationX","Decelerate","1","1","800","-120","50*50","1","0"},
    		{"group8","translationY","Decelerate","1","1","700","470","50*50","1","0"},
    		{"ShadowMask1","alpha","Linear","1","1","1000","100","50*50","1","0"}
    };
	/**
	 * Parent and child id tables searched by getHaveActChildId; both are empty here, so that
	 * method returns null for any id.
	 */
	private int[] actparentid = new int[]{};
	private int[][] actchildid = new int[][]{};
	/**
	 * Message codes handled by mHandler: repeat-press clicks, input lock, input unlock, the
	 * deferred post-create step and the delayed animation resume.
	 */
	private static final int ON_IMAGE_CLICK = 5553;
	private static final int REGISTER_END = 5552;
	private static final int DATA_INFI_END = 5551;
	private static final int ON_HOST_CREATED = 5600;
	private static final int DELAYED_RESUME_ANIMATION = 5601;
	@Override
	public Context getContext() {
		return mContext;
	}
	/**
	 * Views that onStop hid because they were visible; resumeAutoAnimation shows them again and
	 * empties the list, so each is restored once.
	 */
	private List<String> initAnimationNameAutoDisplay = new ArrayList<String>(); //vsframe showhide->

	/**
	 * Sets up in a fixed order: reset state and maps, hand itself to GlobalManage, initialise
	 * resolution, register row 0 of the view tables, apply the rotatable groups, load the
	 * day/night background, build the AnimationDriver, and then create the logic object through
	 * uiDisappear mode 0. The driver must exist before that last call, because mode 0 links it to
	 * the logic.
	 */
	@Override
	public void onCreate(Context context) {
		Log.i("20231215-16:56","launcher ui8_horizontalManager onCreate."+TAG+"");
		mContext = context;
		mActivityState = 0;
		loadLibraryFlag = -1;
		mCtrlsMap = new HashMap<String, BaseLayoutManager.CtrlAttribute>();
		mAnimationMap = new HashMap<String, String[][]>();
		GlobalManage.setIUpdateViewContext(this, CurPageName);
		// Width and height here are dp values from the configuration; mCurWidth and mCurHeight
		// keep these dp values even when the height given to InitResolution is replaced below.
		Configuration mConfig = ((Activity)mContext).getResources().getConfiguration();
		int screenWidth = mConfig.screenWidthDp;
		int screenHeight = mConfig.screenHeightDp;
		mCurWidth = screenWidth;
		mCurHeight = screenHeight;
		// K3001/K3101/K3201 取显示像素高度减去 48
		if (Build.DISPLAY.contains("K3001")|| Build.DISPLAY.contains("K3101") ||  Build.DISPLAY.contains("K3201")) {
			// On these builds the height becomes display pixels minus 48 instead of the dp value,
			// e.g. 1080 pixels gives 1032.
			DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
			screenHeight = dm.heightPixels - 48;
			Log.d(TAG, "K3201" + "screenHeight===" + screenHeight);
		}else{
			screenHeight = mConfig.screenHeightDp;
		}
		// InitResolution runs only for a non-negative height, so a display height under 48 pixels
		// skips it.
		if(screenHeight >= 0){
			GlobalManage.InitResolution(CurPageName, mContext, 0, screenWidth, screenHeight, mConfig.orientation);
		}
		//初始化数据
		if (vsname.length > 0) addCtrlsMap(mContext, vsname[0], vsid[0], vstype[0], onTouchListener, 0);
		//是否启用可变屏幕
        if (mRotatableScreenVsName[0].length > 0 && mRotatableScreenVsName[1].length > 0) {
            // Reached only when both rotatable name lists are non-empty; the mode 1 call after it
            // re-lays out every registered view for the current size.
            checkShowRotatableScreenViews(mCurWidth, mCurHeight);
            uiDisappear(1, mCurWidth, mCurHeight, mConfig.orientation);
		}
		
		initDayNightBackground();
		
		// The driver receives the animation tables and mHandler before uiDisappear mode 0 links it
		// with the logic object.
		mAnimationDriver = new AnimationDriver(this, mContext, CurPageName);
		mAnimationDriver.setTables(initAnimation, initAnimationName, mHandler);
		// Passing -1 makes getAppResolution read width, height and orientation from the current
		// configuration.
		List<Integer> mInt = getAppResolution(-1, -1, -1);
		uiDisappear(0, mInt.get(0), mInt.get(1), mInt.get(2));
	}
	
	/**
	 * Looks up a class by name and calls its static initBackground(Context, String) through
	 * reflection; if the class or method is absent or the call throws, the stack trace is printed
	 * and creation continues.
	 */
	private void initDayNightBackground() {
        try {
            Class clazz = Class.forName("com.talterio.daynightwidget.DayNightWidget");
            if (clazz != null) {
                Method m = clazz.getMethod("initBackground", Context.class, String.class);
                m.invoke(null, mContext, CurPageName);
            }
        } catch (Exception  e) {
            e.printStackTrace();
        }
    }

	// mode=0 Create ; mode=1 重新布局控件 ; 其他 mode 只恢复 ctrl 事件
	private void uiDisappear(int mode, int screenWidth, int screenHeight, int orientation){
		// Mode 0 builds the gesture detector and the logic object. The logic's onCreate, the
		// two-way link with the driver and onCreateFinish run in that order, and ON_HOST_CREATED
		// is posted so initial animations start after onCreate returns. Mode 1 re-lays out each
		// registered view that has a view. Every mode ends by clearing the input lock.
		if(mode == 0){
			m_gestureDetector = new GestureDetector(this);
			m_gestureDetector.setIsLongpressEnabled(true);
	        mLogic = new BaseLogic(mContext, CurPageName);
	        mLogic.onCreate(mActivityState, null);
	        mAnimationDriver.setLogicInterface(mLogic);
	        mLogic.setAnimationDriver(mAnimationDriver);
	        mLogic.onCreateFinish();
	        mHandler.sendEmptyMessage(ON_HOST_CREATED);
	    }else if(mode == 1){
	    	// Views from stub groups not yet inflated are absent from mCtrlsMap and so are skipped
	    	// here; addCtrlsMap re-lays them out at registration only when
	    	// GlobalManage.getFitMode() returns 1.
	    	for (String tempVName : mCtrlsMap.keySet()) {
	    		CtrlAttribute mA = mCtrlsMap.get(tempVName);
	    		if(mA != null){
	    			if(mA.mCtrlView != null) GlobalManage.changeCtrlsLayout(mContext, CurPageName, tempVName, mA.mCtrlView);
	    		}
			}
	    }
	    //以下情况可以执行ctrl事件
	    loadLibraryFlag = -1;
	}
	
	/**
	 * Dropped while the logic object is absent, that is, before uiDisappear mode 0 or after
	 * onDestroy.
	 */
	@Override
	public void onNewIntent(Intent paramIntent) {
		if (mLogic != null) mLogic.onNewIntent(paramIntent);
    }
	
	/**
	 * Schedules an animation resume one second later and replaces any pending one. onResume
	 * cancels it and resumes at once, so the delayed path runs only when start is not followed by
	 * resume within that second.
	 */
	@Override
	public void onStart() {
		mActivityState = 1;
		if (mLogic != null) mLogic.onStart();

        if (mHandler.hasMessages(DELAYED_RESUME_ANIMATION))
            mHandler.removeMessages(DELAYED_RESUME_ANIMATION);
        mHandler.sendEmptyMessageDelayed(DELAYED_RESUME_ANIMATION, 1000);
	}

	/**
	 * Turns the driver's stop-hide mode off, then shows each view recorded by onStop through
	 * setViewDisplay, which lets the driver take part in the change.
	 */
	private void resumeAutoAnimation() {

        if (mAnimationDriver != null) {
            mAnimationDriver.setOnStopHideMode(false, null);
        }
        // vsframe showhide ===resume animation must be after AnimationDriver.setOnStopHideMode==Start
        for (int i = 0; i < initAnimationNameAutoDisplay.size(); i++) {
            Log.d(TAG, "vsframe showhide->" + "resumeAutoAnimation " + initAnimationNameAutoDisplay.get(i) + ".setViewDisplay(1) by AnimationDriver");
            setViewDisplay(initAnimationNameAutoDisplay.get(i), "1");
        }
        initAnimationNameAutoDisplay.clear();
        // vsframe showhide ===resume animation ===end
	}

	/**
	 * Cancels the delayed message from onStart and resumes animations directly before informing
	 * the logic object.
	 */
	@Override
	public void onResume() {
		mActivityState = 2;
		if (mHandler.hasMessages(DELAYED_RESUME_ANIMATION))
            mHandler.removeMessages(DELAYED_RESUME_ANIMATION);

        resumeAutoAnimation(); 

        if (mLogic != null) {
            mLogic.onResume();
        }
    }


	@Override
	public void onPause() {
		mActivityState = 3;
		if (mLogic != null) mLogic.onPause();
	}
	
	/**
	 * Puts the driver into stop-hide mode for the initial-animation views, then hides each one
	 * that is visible and records it for resumeAutoAnimation. Views already hidden are not
	 * recorded, so they stay hidden on resume. The logic object is told last.
	 */
	@Override
	public void onStop() {
		mActivityState = 4;
		if (mHandler.hasMessages(DELAYED_RESUME_ANIMATION))
			mHandler.removeMessages(DELAYED_RESUME_ANIMATION);
		// vsframe showhide ===pause save animation data start
        if (mAnimationDriver != null) {
            mAnimationDriver.setOnStopHideMode(true, initAnimationName);
        }
        for (int i = 0; i < initAnimationName.length; i++) {
            if (initAnimationName[i].length() > 0 && getViewDisplay(initAnimationName[i]).equals("1")) {
                Log.d(TAG, "vsframe showhide->" + "onStop " + initAnimationName[i] + ".setViewDisplay(0) by AnimationDriver");
                setViewDisplay(initAnimationName[i], "0");
                initAnimationNameAutoDisplay.add(initAnimationName[i]);
            }
        }
        // vsframe showhide ===pause save animation data end
        if (mLogic != null)
            mLogic.onStop();

	}
	
	/**
	 * Removes every pending message so no handler step runs after destruction; with mLogic nulled,
	 * sendEvent returns false and the lifecycle forwards do nothing.
	 */
	@Override
	public void onDestroy() {
		mActivityState = 5;
		mHandler.removeCallbacksAndMessages(null);
        if (mLogic != null) mLogic.onDestroy();
        mLogic = null;
	}

	/**
	 * A width and height of -1 together clear the stored size, and any -1 argument makes
	 * getAppResolution take all three values from the configuration. GlobalManage learns the new
	 * resolution before views are re-laid out, and the logic object is told last.
	 */
	@Override
	public void resolutionChange(int width, int height, int orientation) {
		Log.i(TAG, "launcher resolutionChange w="+width+",h="+height+",orien="+orientation);
		if(width == -1 && height == -1){
			mCurWidth = -1;
			mCurHeight = -1;
		}
		List<Integer> mInt = getAppResolution(width, height, orientation);
		GlobalManage.InitResolutionChange(CurPageName, 0, mInt.get(0), mInt.get(1), mInt.get(2));
		uiDisappear(1, mInt.get(0), mInt.get(1), mInt.get(2));
        if ((mCurWidth != mInt.get(0)) || (mCurHeight != mInt.get(1))) {
        	mCurWidth = mInt.get(0);
			mCurHeight = mInt.get(1);
        }
	    if(mLogic != null)mLogic.resolutionchange(mInt.get(0), mInt.get(1), mInt.get(2));
	}
	/**
	 * Acts only when the dp size differs from the stored one. Relayout and the resolution update
	 * happen only when rotatable groups are configured, but the stored size is updated in either
	 * case. Example: stored 1280 by 720 and a new 720 by 1280 configuration does the work; a
	 * second identical call is skipped.
	 */
	@Override
	public void onConfigurationChanged(Configuration paramConfiguration) {
		Log.i(TAG, "launcher configurationChanged w="+paramConfiguration.screenWidthDp+",h="+paramConfiguration.screenHeightDp+",orien="+paramConfiguration.orientation);
		List<Integer> mInt = getAppResolution(paramConfiguration.screenWidthDp, paramConfiguration.screenHeightDp, paramConfiguration.orientation);
		if( (mCurWidth != mInt.get(0)) || (mCurHeight != mInt.get(1))){
			//是否启用可变屏幕
	        if (mRotatableScreenVsName[0].length > 0 && mRotatableScreenVsName[1].length > 0) {
				checkShowRotatableScreenViews(mInt.get(0), mInt.get(1));
				GlobalManage.InitResolutionChange(CurPageName, 0, mInt.get(0), mInt.get(1), mInt.get(2));
				uiDisappear(1, mInt.get(0), mInt.get(1), mInt.get(2));
			}
			mCurWidth = mInt.get(0);
			mCurHeight = mInt.get(1);
		}
	}

	@Override
	public void contentChange() {
		Log.i(TAG, "launcher contentChange =====");
		List<Integer> mInt = getAppResolution(-1, -1, -1);	//系统刷新代码不刷新分辨率，都取系统的
		// Mode 2 only clears the input lock; no view is re-laid out.
		uiDisappear(2, mInt.get(0), mInt.get(1), mInt.get(2));
        if ((mCurWidth != mInt.get(0)) || (mCurHeight != mInt.get(1))) {
        	mCurWidth = mInt.get(0);
			mCurHeight = mInt.get(1);
        }
        if(mLogic != null)mLogic.contentChange(mInt.get(0), mInt.get(1), mInt.get(2));
	}

	@Override
	public void clickHandler(View paramView) {
		
		// getResourceName returns package:type/entry, so the text after the last slash is the id
		// name, e.g. pkg:id/button34 gives button34.
		CurActionName = paramView.getResources().getResourceName(paramView.getId());
		CurActionName = CurActionName.substring(CurActionName.lastIndexOf("/") + 1, CurActionName.length());
		
		if(loadLibraryFlag != 1){	//loadLibraryFlag = -1 所有UI可点, loadLibraryFlag = 1 所有UI不可点
			// A long press sets longpressFlag, so the click that follows it is swallowed once and
			// the flag is reset.
			if (longpressFlag == 1) {
				longpressFlag = -1;
				return;
			}
			String pluginName = null;
			// A String tag names the plugin that receives the event; any other tag type throws in
			// the cast, which is caught and leaves pluginName null.
			Object obj = paramView.getTag();
			if (obj != null) {
				try {
					pluginName = (String)obj;
				} catch (Exception e) {
				}
			}
					
			// Each view name maps to fixed events. openapk events carry a package and an activity
			// class joined by '#', and widget events carry the widget key, an action name and the
			// plugin name. Names not listed do nothing.
			if (CurActionName.equals("group28")) {
				sendEvent("", "openapk", "com.fentavan.android.music.ui#com.fentavan.android.music.ui.home_horizontalActivity");
			} else if (CurActionName.equals("image17")){
				sendEvent("musicwidget","musicwidgetMusicWidget_Common__OpenNwdMusic",pluginName);
			} else if (CurActionName.equals("button34")){ 
				sendEvent("musicwidget","musicwidgetMusicWidget_Common__PlayPre",pluginName);
			} else if (CurActionName.equals("button35")){ 
				sendEvent("musicwidget","musicwidgetMusicWidget_Common__PlayPause",pluginName);
			} else if (CurActionName.equals("button36")){ 
				sendEvent("musicwidget","musicwidgetMusicWidget_Common__PlayPause",pluginName);
			} else if (CurActionName.equals("button37")){ 
				sendEvent("musicwidget","musicwidgetMusicWidget_Common__PlayNext",pluginName);
			} else if (CurActionName.equals("image1")){	
				sendEvent("imagepickerwidget","imagepickerwidgetImagePickerView__Selete",pluginName);
			} else if (CurActionName.equals("image3")){	
				sendEvent("imagepickerwidget","imagepickerwidgetImagePickerView__Selete",pluginName);
			} else if (CurActionName.equals("buttonzoom2")){	
				sendEvent("imagepickerwidget","imagepickerwidgetImagePickerView__ProportionSwitching",pluginName);
			} else if (CurActionName.equals("image19")){
				sendEvent("canspeadwidget","canspeadwidgetCanSpead__BtnSwitchSpeedMode",pluginName);
			} else if (CurActionName.equals("image22")) {
				sendEvent("",  "openapk", "com.fentavan.carkithd2cam#com.fentavan.carkithd2cam.home_horizontalActivity");
			} else if (CurActionName.equals("button19")){
				sendEvent("remotecamerawidget","remotecamerawidgetRemoteCamWidget__OpenClosePreview",pluginName);
			} else if (CurActionName.equals("button20")){
				sendEvent("remotecamerawidget","remotecamerawidgetRemoteCamWidget__OpenClosePreview",pluginName);
			} else if (CurActionName.equals("button21")){
				sendEvent("remotecamerawidget","remotecamerawidgetRemoteCamWidget__TakePicture",pluginName);
			} else if (CurActionName.equals("button26")){  //前后交换
				sendEvent("remotecamerawidget","remotecamerawidgetRemoteCamWidget__SwitchCamera",pluginName);
			} else if (CurActionName.equals("button17")){
				sendEvent("smallwindowswidget","smallwindowswidgetSmallWindowsWidget_BtnSelect__ShowHideApplicationListWindow",pluginName);
			} else if (CurActionName.equals("button23")){
				sendEvent("fastappwidget","fastappwidgetFastApp__BtnAddApp1",pluginName);
			} else if (CurActionName.equals("button22")) {
				sendEvent("fastappwidget","fastappwidgetFastApp__BtnAddApp2",pluginName);
			} else if (CurActionName.equals("button27")) {
				sendEvent("fastappwidget","fastappwidgetFastApp__BtnAddApp3",pluginName);
			} else if (CurActionName.equals("button24")) {
				sendEvent("fastappwidget","fastappwidgetFastApp__BtnAddApp4",pluginName);
			} else if (CurActionName.equals("button50")) {
				sendEvent("fastappwidget","fastappwidgetFastApp__BtnAddApp5",pluginName);
			} else if (CurActionName.equals("image24")){	//收藏的第1个app
				sendEvent("fastappwidget","fastappwidgetFastApp__BtnApp1",pluginName);
			} else if (CurActionName.equals("image23")){	
				sendEvent("fastappwidget","fastappwidgetFastApp__BtnApp2",pluginName);
			} else if (CurActionName.equals("image26")){	
				sendEvent("fastappwidget","fastappwidgetFastApp__BtnApp3",pluginName);
			} else if (CurActionName.equals("image25")){	
				sendEvent("fastappwidget","fastappwidgetFastApp__BtnApp4",pluginName);
			} else if (CurActionName.equals("image46")){	
				sendEvent("fastappwidget","fastappwidgetFastApp__BtnApp5",pluginName);
			} else if (CurActionName.equals("group29")){	//跳转到收音机界面
				sendEvent("", "openapk", "com.fentavan.radio#com.fentavan.radio.home_horizontalActivity");
			} else if (CurActionName.equals("button39")){
				sendEvent("radiowidget","radiowidgetRadioWidget_Common__Pre",pluginName);
			} else if (CurActionName.equals("button12")){	//AMS
				sendEvent("radiowidget","radiowidgetRadioWidget_Common__AMS",pluginName);
			} else if (CurActionName.equals("button40")){
				sendEvent("radiowidget","radiowidgetRadioWidget_Common__Next",pluginName);
			} else if (CurActionName.equals("button41")) {
				sendEvent("", "openapk", "com.android.launcher#com.fentavan.all.app.MainActivity");
			} else if (CurActionName.equals("button42")) {
				sendEvent("nwdlauncher2","nwdlauncher2nwdlauncher2__ScreenOff",pluginName);
			} else if (CurActionName.equals("button44")) {
				sendEvent("", "openapk", "com.android.settings#com.android.settings.Settings");
			} else if (CurActionName.equals("group27")){	//日期设定
				sendEvent("", "openapk", "com.android.settings#com.android.settings.Settings$DateTimeSettingsActivity");
			} else if (CurActionName.equals("button1")){	//navi
				sendEvent("", "openapk", "com.android.launcher#com.fentavan.all.app.NavigationActivity");
			} else if (CurActionName.equals("button2")){
				sendEvent("nwdlauncher2","nwdlauncher2nwdlauncher2__StartSmallWindow",pluginName);
				sendEvent("", "showhide", "1#group33");
				sendEvent("", "showhide", "0#group19");
				sendEvent("", "showhide", "0#group3");
				sendEvent("", "showhide", "0#group1");
				sendEvent("", "showhide", "0#group20");
			
			} else if (CurActionName.equals("button5")){
				sendEvent("", "showhide", "1#group1");
				sendEvent("", "showhide", "0#group3");
				sendEvent("", "showhide", "0#group19");
				sendEvent("", "showhide", "0#group18");
				sendEvent("", "showhide", "0#group33");
			} else if (CurActionName.equals("button11")){
				sendEvent("", "showhide", "1#group3");
				sendEvent("", "showhide", "0#group19");
				sendEvent("", "showhide", "0#group1");
				sendEvent("", "showhide", "1#DigitalImage13");
				sendEvent("", "showhide", "0#group18");
				sendEvent("", "showhide", "0#group33");
			} else if (CurActionName.equals("button13")){	//摄像头切换
				sendEvent("", "showhide", "1#group19");
				sendEvent("", "showhide", "0#group3");
				sendEvent("", "showhide", "0#group1");
				sendEvent("", "showhide", "0#group18");
				sendEvent("", "showhide", "0#group33");
			} else if (CurActionName.equals("button18")){
				sendEvent("nwdlauncher2","nwdlauncher2nwdlauncher2__StartSmallWindow",pluginName);
				sendEvent("", "showhide", "1#group33");
				sendEvent("", "showhide", "0#group19");
				sendEvent("", "showhide", "0#group3");
				sendEvent("", "showhide", "0#group1");
				sendEvent("", "showhide", "0#group20");
			} else if (CurActionName.equals("button25")){
				sendEvent("", "showhide", "1#group1");
				sendEvent("", "showhide", "0#group3");
				sendEvent("", "showhide", "0#group19");
				sendEvent("", "showhide", "0#group18");
				sendEvent("", "showhide", "0#group33");
			} else if (CurActionName.equals("button28")){
				sendEvent("", "showhide", "1#group3");
				sendEvent("", "showhide", "0#group19");
				sendEvent("", "showhide", "0#group1");
				sendEvent("", "showhide", "1#DigitalImage13");
				sendEvent("", "showhide", "0#group18");
				sendEvent("", "showhide", "0#group33");
			} else if (CurActionName.equals("button29")){
				// The long-press handlers also hide group8, and onAnimationFinish reacts when an
				// animation of group8 ends.
				sendEvent("", "showhide", "0#group8");
			}
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (mLogic != null) {
			mLogic.onActivityResult(requestCode, resultCode, data);
		}
	}
	private boolean isSupportRepeatPress(String tag) {
		boolean isSupportRepeatPress = false;
		return isSupportRepeatPress;
	}
	
	/**
	 * Reports the five D-pad keys as handled and every other key as not handled; it sends no event
	 * itself.
	 */
	public boolean dispatchKeyEvent(KeyEvent ev) {
		boolean returnValue = false;
		int keyCode = ev.getKeyCode();
		if (keyCode == KeyEvent.KEYCODE_DPAD_UP 
				|| keyCode == KeyEvent.KEYCODE_DPAD_DOWN 
				|| keyCode == KeyEvent.KEYCODE_DPAD_LEFT 
				|| keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
				|| keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
			returnValue = true;
		}
		return returnValue;
	}

	/**
	 * Forwards the key code as a decimal string under the key press action, e.g. KEYCODE_BACK
	 * becomes 4; returns false while input is locked.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(event == null || loadLibraryFlag == 1){
		    return false;
		}else{
		    return sendEvent("", "key press", String.valueOf(keyCode));
		}
	}
	/**
	 * Attached to every registered view that is not a custom control. It records the touched
	 * view's name, builds multi-pointer move text, manages the repeat-press timer and feeds the
	 * gesture detector, then returns false so the view's own click handling still runs.
	 */
	private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View paramView, MotionEvent event) {
			if (event != null && loadLibraryFlag != 1) {
				// The name is refreshed on ACTION_DOWN, or on any action once onTouchEvent has
				// cleared it.
				if (CurActionName.equals("") || event.getAction() == MotionEvent.ACTION_DOWN) {
					CurActionName = paramView.getResources().getResourceName(paramView.getId());
					CurActionName = CurActionName.substring(CurActionName.lastIndexOf("/") + 1, CurActionName.length());
				}
				if (event.getAction() == MotionEvent.ACTION_MOVE) {
					// With two or more pointers, the truncated coordinates become x&y pairs joined
					// by '&', e.g. (10.7, 20) and (30, 40) give 10&20&30&40; a single pointer or
					// any other action clears the text.
					if (event.getPointerCount() > 1) {
						StringBuilder multiPoints = new StringBuilder();
						for (int i = 0, x = 0, y = 0; i < event.getPointerCount(); i++) {
							x = (int) event.getX(i);
							y = (int) event.getY(i);
							multiPoints.append(x);
							multiPoints.append("&");
							multiPoints.append(y);
							if (i != event.getPointerCount() - 1)
								multiPoints.append("&");
						}
						multiMovePoints = multiPoints.toString();
					} else {
						multiMovePoints = "";
					}
				} else
					multiMovePoints = "";
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// Once a timer exists, it first fires 800 ms after the press and then every
					// 100 ms, each time posting a click of CurActionName through mHandler until
					// the finger lifts.
					if (isSupportRepeatPress(CurActionName) 
							&& mRepeatPressTimer==null) {
						mRepeatPressTimer = new Timer();
					}
					if (mRepeatPressTimer != null)
						mRepeatPressTimer.scheduleAtFixedRate(
								new RepeatPressTimerTask(), 800, 100);
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					if (mRepeatPressTimer!=null){
						mRepeatPressTimer.cancel();
						mRepeatPressTimer=null;
					}
					break;
				default:
					break;
				}
				// The detector sees every event that passes the lock check, so onDown and
				// onLongPress run with CurActionName already set.
				m_gestureDetector.onTouchEvent(event);
			}
			return false;
		}
	};
	/**
	 * Runs on the Timer's thread, so it only posts a message; the click itself happens on
	 * mHandler's thread.
	 */
	private class RepeatPressTimerTask extends TimerTask {
        public RepeatPressTimerTask() {
        }

        public void run() {
        	Message msg = new Message();
            msg.what = ON_IMAGE_CLICK;
            msg.obj = CurActionName;
            mHandler.sendMessage(msg);
        }
    }
	/**
	 * Touches that reach this method instead of a registered view clear CurActionName first, so a
	 * long press there matches none of the names in onLongPress.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		if(event == null || loadLibraryFlag == 1 ){
			return false;
		}else{
			if(!CurActionName.equals("")){
				CurActionName = "";
			}
			return m_gestureDetector.onTouchEvent(event);
		}
	}

	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return false;
	}
	/**
	 * Sets longpressFlag before dispatching, so clickHandler ignores the click that may follow the
	 * release. These events carry no plugin name. A long press on button1 shows group8, and a long
	 * press on image45 or the group8 buttons hides it.
	 */
	public void onLongPress(MotionEvent paramMotionEvent) {
		Log.i(TAG,"longPress viewName="+CurActionName);
		longpressFlag = 1;
		if (CurActionName.equals("image3")){
			sendEvent("imagepickerwidget","imagepickerwidgetImagePickerView__Delete");
		} else if (CurActionName.equals("image24")){
			sendEvent("fastappwidget","fastappwidgetFastApp__BtnLongPressApp1");
		} else if (CurActionName.equals("image23")){	
			sendEvent("fastappwidget","fastappwidgetFastApp__BtnLongPressApp2");
		} else if (CurActionName.equals("image26")){	
			sendEvent("fastappwidget","fastappwidgetFastApp__BtnLongPressApp3");
		} else if (CurActionName.equals("image25")){	
			sendEvent("fastappwidget","fastappwidgetFastApp__BtnLongPressApp4");
		} else if (CurActionName.equals("image46")){	
			sendEvent("fastappwidget","fastappwidgetFastApp__BtnLongPressApp5");

		} else if (CurActionName.equals("button1")) {
			sendEvent("", "showhide", "1#group8");
		} else if (CurActionName.equals("image45")) {
			sendEvent("", "showhide", "0#group8");
		} else if (CurActionName.equals("button2")) {
			sendEvent("", "showhide", "0#group8");
		} else if (CurActionName.equals("button5")) {
			sendEvent("", "showhide", "0#group8");
		} else if (CurActionName.equals("button11")) {
			sendEvent("", "showhide", "0#group8");
		} else if (CurActionName.equals("button13")) {
			sendEvent("", "showhide", "0#group8");
		} else if (CurActionName.equals("button18")) {
			sendEvent("", "showhide", "0#group8");
		} else if (CurActionName.equals("button25")) {
			sendEvent("", "showhide", "0#group8");
		} else if (CurActionName.equals("button28")) {
			sendEvent("", "showhide", "0#group8");
		} else if (CurActionName.equals("button29")) {
			sendEvent("", "showhide", "0#group8");
		}
	}
	public boolean onScroll(MotionEvent paramMotionEvent1,MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2) {
		return false;
	}
	/**
	 * Resets longpressFlag at the start of every gesture, so a stale long-press mark cannot
	 * swallow a later click.
	 */
	public boolean onDown(MotionEvent paramMotionEvent) {
		longpressFlag = -1;
		return false;
	}
	public void onShowPress(MotionEvent paramMotionEvent) {
	}
	public boolean onSingleTapUp(MotionEvent paramMotionEvent) {
		return false;
	}

	/**
	 * Lookup mode 1, so naming a view in an uninflated stub group inflates it. ImageViews take
	 * value[0] as a Bitmap, custom controls receive the whole argument array, and other types
	 * ignore the call.
	 */
	@Override
	public void setViewObjectContent(String paramString, Object... value) {
		CtrlAttribute mA = getViewCtrl(paramString , mContext, vsname, vsid, vstype, onTouchListener, 1);
		if (mA != null) {
			if (mA.mCtrlView == null)
				return;
			if (mA.mCtrlType.equals("ImageView")) {
				if (value != null) {
					((ImageView) mA.mCtrlView).setImageBitmap((Bitmap) value[0]);
				}
			}else if (mA.mCtrlView instanceof ICustomControl) {
			    ((ICustomControl)mA.mCtrlView).setViewObjectContent(value);
            }
		}
	}

	/**
	 * Dispatches on the stored type string; ImageViews load value[0] through GlobalManage, and
	 * custom controls get the whole array.
	 */
	@Override
	public void setViewContent(String paramString, String[] value) {
		CtrlAttribute mA = getViewCtrl(paramString , mContext, vsname, vsid, vstype, onTouchListener, 1);
		if (mA != null) {
			if (mA.mCtrlView == null)
				return;
			if (mA.mCtrlType.equals("ImageView")) {
				GlobalManage.refreshImage(mContext, value[0], ((ImageView) mA.mCtrlView));
			}else if (mA.mCtrlType.equals("TextView")) {
				// A single element is the text. Longer arrays are key and value pairs, led by the
				// text when the length is odd: Hi, color, #FF0000 sets the text to Hi and then the
				// color; setenabled, false only disables. Unknown keys are skipped two at a time.
				if (value.length == 1) {
				    ((TextView) mA.mCtrlView).setText(value[0]);
				}else if (value.length > 1) {
					int id = 0;
					if (value.length % 2 != 0) {
					    id = 1;
						((TextView) mA.mCtrlView).setText(value[0]);
					}
					while (id < value.length) {
						if (value[id].startsWith("color")) {
							((TextView) mA.mCtrlView).setTextColor(Color.parseColor(value[id +1]));
						}else if (value[id].startsWith("setselected")) {
							mA.mCtrlView.setSelected(Boolean.valueOf(value[id +1]));
						}else if (value[id].startsWith("setenabled")) {
							mA.mCtrlView.setEnabled(Boolean.valueOf(value[id +1]));
						}
						id += 2;
					}
				}
			}else if (mA.mCtrlType.equals("CheckBox")) {
				// Only the exact strings true and false change the state; anything else leaves it
				// as it is.
				if ("false".equals(value[0])){
					((CheckBox)mA.mCtrlView).setChecked(false);
				}else if ("true".equals(value[0])) {
					((CheckBox)mA.mCtrlView).setChecked(true);
				}
			}else if (mA.mCtrlView instanceof ICustomControl) {
			    ((ICustomControl)mA.mCtrlView).setViewContent(value);
            }
		}
	}

	/**
	 * Hiding uses lookup mode 0, so a view in an uninflated stub is not inflated just to be
	 * hidden; showing uses mode 1 and may inflate. When checkActionAnimator returns non-zero, this
	 * method changes nothing itself. Otherwise 0 means GONE, 1 VISIBLE and any other value
	 * toggles, e.g. 2 on a visible view hides it.
	 */
	@Override
	public void setViewDisplay(String paramString, String paramInt) {
		if(paramString.equals("")) {
			return;
		}
		CtrlAttribute mA ;
		if (paramInt.equals("0")) {
			mA = getViewCtrl(paramString, mContext, vsname, vsid, vstype, onTouchListener, 0);
		}else{
			mA =  getViewCtrl(paramString, mContext, vsname, vsid, vstype, onTouchListener, 1);
		}
		if(mA != null && mA.mCtrlView != null){
			if(mAnimationDriver == null || 0 == mAnimationDriver.checkActionAnimator(paramString, mA.mCtrlView, paramInt)){
				if (paramInt.equals("0")) {
					mA.mCtrlView.setVisibility(View.GONE);
				}else if (paramInt.equals("1")) {
					mA.mCtrlView.setVisibility(View.VISIBLE);
				}else if(mA.mCtrlView.getVisibility() == View.VISIBLE){
					mA.mCtrlView.setVisibility(View.GONE);
				}else{
					mA.mCtrlView.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	/**
	 * Only 0 disables; any other string, the empty one included, enables.
	 */
	@Override
	public void setViewEnabled(String paramString, String paramInt) {
		CtrlAttribute mA = getViewCtrl(paramString , mContext, vsname, vsid, vstype, onTouchListener, 1);
		if(mA != null && mA.mCtrlView != null){
			if (paramInt.equals("0")) {
				mA.mCtrlView.setEnabled(false);
			}else{
				mA.mCtrlView.setEnabled(true);
			}
		}
	}

	/**
	 * Only 0 clears the selection; any other string selects.
	 */
	@Override
	public void setViewSelected(String paramString, String paramInt) {
		CtrlAttribute mA = getViewCtrl(paramString , mContext, vsname, vsid, vstype, onTouchListener, 1);
		if (mA != null) {
			if (mA.mCtrlView == null) {
				return;
			}
			if (paramInt.equals("0")) {
				mA.mCtrlView.setSelected(false);
			}else{
				mA.mCtrlView.setSelected(true);
			}
		}
	}

	/**
	 * GlobalManage.OxStringtoInt converts the color string. The first call caches the original
	 * drawable in mDrawable, so each later call tints the original and not an already tinted copy.
	 */
	@Override
	public void setViewColor(String paramString, String color) {
		CtrlAttribute mA = getViewCtrl(paramString , mContext, vsname, vsid, vstype, onTouchListener, 1);
		if(mA != null){
			if (mA.mCtrlView == null) return;
			if(mA.mCtrlType.equals("ImageView")){
				try {
                	if (mA.mDrawable == null) mA.mDrawable = ((ImageView)mA.mCtrlView).getDrawable();
                	BitmapDrawable mBd = new BitmapDrawable(mContext.getResources(),GlobalManage.getColoredBitmap(mA.mDrawable, GlobalManage.OxStringtoInt(color), 1));
					((ImageView)mA.mCtrlView).setImageDrawable(mBd);
                } catch (Exception e) {
	                e.printStackTrace();
                }
			}else if(mA.mCtrlType.equals("Button") || mA.mCtrlType.equals("com.obtevo.button.ZoomButton")){
				try {
					if (mA.mDrawable == null) mA.mDrawable = ((Button)mA.mCtrlView).getBackground();
					// The background must be a StateListDrawable. Each state's drawable is tinted
					// and added under the same state set, so pressed and other states keep their
					// mapping. Any other background type throws ClassCastException, which is
					// caught and printed.
					StateListDrawable mSrc = (StateListDrawable) mA.mDrawable;
					StateListDrawable mBd = new StateListDrawable();  
					for(int i=0; i<mSrc.getStateCount(); i++){	//根据statelist初始化button各种状态下的颜色
						BitmapDrawable bd = new BitmapDrawable(mContext.getResources(), GlobalManage.getColoredBitmap(mSrc.getStateDrawable(i), GlobalManage.OxStringtoInt(color), 1));
						mBd.addState(mSrc.getStateSet(i), bd);
					}
					((Button)mA.mCtrlView).setBackground(mBd);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else if(mA.mCtrlType.equals("TextView")){
				try {
					((TextView)mA.mCtrlView).setTextColor(GlobalManage.OxStringtoInt(color));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else if (mA.mCtrlView instanceof ICustomControl) {
			    ((ICustomControl)mA.mCtrlView).setViewContent(new String[]{"set_color",color});
            }
		}
	}
	@Override
	public void setSplitScreenView(String paramString1, String paramString2) {
	}
	/**
	 * A value of 0 clears focus; any other value makes the view focusable before requesting focus,
	 * because requestFocus does nothing for a view that cannot take focus.
	 */
	@Override
	public void setViewFocused(String paramString, String value) {
		CtrlAttribute mA = getViewCtrl(paramString , mContext, vsname, vsid, vstype, onTouchListener, 1);
		if(mA != null){
			if (mA.mCtrlView == null) return;
			if (value.equals("0")) {
				mA.mCtrlView.clearFocus();
			}else{
				mA.mCtrlView.setFocusable(true);
				mA.mCtrlView.requestFocus();
			}
		}
	}
	/**
	 * Casts the current layout params to RelativeLayout.LayoutParams, so the view must sit in a
	 * RelativeLayout; GlobalManage.fillLayout converts the rect into those params.
	 */
	@Override
	public void setViewPos(String paramString, Rect rect) {
		CtrlAttribute mA = getViewCtrl(paramString , mContext, vsname, vsid, vstype, onTouchListener, 1);
		if (mA != null) {
			if (mA.mCtrlView == null)
				return;
			mA.mCtrlView.setLayoutParams(GlobalManage.fillLayout(mContext, (RelativeLayout.LayoutParams) mA.mCtrlView.getLayoutParams(), rect));
		}
	}
    /**
     * Returns null for unknown names, for entries without a view and for types with no branch;
     * type is passed only to custom controls.
     */
    @Override
    public String getViewContent(String paramString, String type) {
		CtrlAttribute mA = getViewCtrl(paramString , mContext, vsname, vsid, vstype, onTouchListener, 1);
		if (mA != null) {
			if (mA.mCtrlView == null)
				return null;
			if (mA.mCtrlType.equals("TextView")) {
				return ((TextView) mA.mCtrlView).getText().toString();
			}else if (mA.mCtrlType.equals("CheckBox")) {
				return ((CheckBox) mA.mCtrlView).isChecked()?"true":"false";
			}else if (mA.mCtrlView instanceof ICustomControl) {
                return ((ICustomControl)mA.mCtrlView).getViewContent(type,null);
            }
		}
		return null;
	}
    
    /**
     * Lookup mode 0, so a view in an uninflated stub reads as 0 without being inflated; only
     * VISIBLE reads 1, so INVISIBLE and GONE both read 0.
     */
    @Override
	public String getViewDisplay(String paramString) {
		CtrlAttribute mA = getViewCtrl(paramString , mContext, vsname, vsid, vstype, onTouchListener, 0);
		if (mA == null) return "0";
		if(mA.mCtrlView != null){
			return mA.mCtrlView.getVisibility() == View.VISIBLE?"1":"0";
		}else{
		    return "0";
		}
	}

	/**
	 * Same mode 0 rule as getViewDisplay: unknown or uninflated views read 0.
	 */
	@Override
	public String getViewEnabled(String paramString) {
		CtrlAttribute mA = getViewCtrl(paramString , mContext, vsname, vsid, vstype, onTouchListener, 0);
		if (mA == null) return "0";
		if(mA.mCtrlView != null){
			return mA.mCtrlView.isEnabled()?"1":"0";
		}else{
		    return "0";
		}
	}

	@Override
	public String getViewSelected(String paramString) {
		CtrlAttribute mA = getViewCtrl(paramString , mContext, vsname, vsid, vstype, onTouchListener, 0);
		if (mA == null) return "0";
		if(mA.mCtrlView != null){
			return mA.mCtrlView.isSelected()?"1":"0";
		}else{
		    return "0";
		}
	}

	@Override
	public String getViewFocused(String paramString) {
		CtrlAttribute mA = getViewCtrl(paramString , mContext, vsname, vsid, vstype, onTouchListener, 0);
		if (mA == null) return "0";
		if(mA.mCtrlView != null){
			return mA.mCtrlView.isFocused()?"1":"0";
		}else{
		    return "0";
		}
	}
	/**
	 * Lookup mode 1, so it may inflate the group; a name with no view yields an empty rect at 0,0.
	 */
	@Override
	public Rect getViewPos(String paramString) {
		Rect rect = new Rect(0, 0, 0, 0);
		CtrlAttribute mA = getViewCtrl(paramString , mContext, vsname, vsid, vstype, onTouchListener, 1);
		if(mA != null && mA.mCtrlView != null){
			return GlobalManage.getViewLayout(mContext, (RelativeLayout.LayoutParams) mA.mCtrlView.getLayoutParams());
		}else{
		    return rect;
		}
	}
	/**
	 * Lookup mode 1; the result can be null, or the null view of an existing entry.
	 */
	@Override
	public View getViewByName(String paramString) {
		CtrlAttribute mA = getViewCtrl(paramString, mContext, vsname, vsid, vstype, onTouchListener, 1);
		if(mA != null){
			return mA.mCtrlView;
		}else{
		    return null;
		}

	}

	/**
	 * Replaces the view of an existing name only and never adds new names. The new entry has an
	 * empty type string, so the type-based branches no longer match it and only the ICustomControl
	 * paths still apply.
	 */
	@Override
	public void setCtrlsMapByName(String paramString, View paramView) {
		if(!TextUtils.isEmpty(paramString) && paramView != null){
			if(mCtrlsMap.containsKey(paramString)){//只更换已存在的ctrl
				CtrlAttribute mA = new CtrlAttribute(paramView, "", null);
				mCtrlsMap.put(paramString, mA);
			}
		}
	}

	/**
	 * Returns the child id row of the first parent id that equals parentId, or null when none
	 * matches.
	 */
	@Override
	public int[] getHaveActChildId(int parentId) {
		int[] ret = null;
		for (int i = 0; i < actparentid.length; i++) {
			if(parentId == actparentid[i]){
				ret = actchildid[i];
				break;
			}
		}
		return ret;
	}

	@Override
	public void systemReturn() {
	}
	
	/**
	 * True unless input is locked.
	 */
	@Override
	public boolean isLoadedLogic() {
		return loadLibraryFlag != 1;
	}
	
	/**
	 * All events go through here; the result is false whenever the logic object is absent.
	 */
	@Override
	public boolean sendEvent(String paramString1, String paramString2, String... paramVarArgs) {
		if(mLogic != null){
			return mLogic.sendEvent(paramString1, paramString2, paramVarArgs);
		}else{
		    return false;
		}
	}

    /**
     * Sends the arguments as a notifyInterface action addressed to paramString.
     */
    @Override
    public void notifyInterfaceContent(String paramString, String... paramVarArgs) {
		sendEvent(paramString, "notifyInterface", paramVarArgs);
    }

	@Override
	public void notifyContainerContent(String paramString1, String paramString2,Object... paramVarArgs) {
		if(mLogic != null)mLogic.notifyContainerContent(paramString1, paramString2, paramVarArgs);
	}

    @Override
    public void setGroupCursor(String paramString) {
    }
    /**
     * Mode 0 reads only mCtrlsMap. In mode 1, a name missing from the map is searched for in rows
     * 1 and up of the name table; that row's ViewStub is inflated and the row registered, then the
     * map is read again. An existing entry whose view is null is returned as it is, which is why
     * callers check mCtrlView.
     */
    private CtrlAttribute getViewCtrl(String paramString, Context paramContext, String[][] paramArrayOfString1, int[][] paramArrayOfInt, String[][] paramArrayOfString2, View.OnTouchListener paramOnTouchListener, int mode) {
		CtrlAttribute paramArrayOfS = null;
		if (paramString.equals(""))	 return paramArrayOfS;
		
		paramArrayOfS = mCtrlsMap.get(paramString);
		if (paramArrayOfS != null) {
			if (paramArrayOfS.mCtrlView != null)
				return paramArrayOfS;
		}else if(mode == 1){	//未加载的 ViewStub 分组中查找
			int wi = -1;
			// On the first match the row is recorded and both counters are pushed past their ends,
			// so the search stops; row 0 is never searched, because onCreate registers its views.
			for (int i = 1; i < paramArrayOfString1.length; i++) {
				for (int j = 0; j < paramArrayOfString1[i].length; j++) {
					if(paramArrayOfString1[i][j].equals(paramString)){
						wi = i;
						i = paramArrayOfString1.length - 1;
						j = paramArrayOfString1[i].length;
					}
				}
			}
			if(wi != -1){
				// Inflating replaces the stub, so a later search no longer finds the stub id; the
				// else branch then registers the already inflated group when its root id in column
				// 1 is found.
				View mA = ((Activity) paramContext).findViewById(paramArrayOfInt[wi][0]);
				if (mA != null){
	                ((ViewStub) mA).inflate();
	                addCtrlsMap(paramContext, paramArrayOfString1[wi], paramArrayOfInt[wi], paramArrayOfString2[wi], paramOnTouchListener, 1);
	            }else if(((Activity) paramContext).findViewById(paramArrayOfInt[wi][1]) != null){
	            	Log.i(TAG,"getViewCtrl layoutname="+paramArrayOfString1[wi][1]);
	            	addCtrlsMap(paramContext, paramArrayOfString1[wi], paramArrayOfInt[wi], paramArrayOfString2[wi], paramOnTouchListener, 1);
	            }
				paramArrayOfS = mCtrlsMap.get(paramString);
			}
		}
		return paramArrayOfS;
	}

	/**
	 * Registers each view found by id from column 1 on, storing it with its type string; custom
	 * controls get the custom listener and other views the touch listener. Views not found are
	 * skipped. Any exception stops registration of the rest of the row and is only logged. When
	 * fit mode is 1, each view is re-laid out as it is registered.
	 */
	private void addCtrlsMap(Context paramContext, String[] paramArrayOfString1, int[] paramArrayOfInt, String[] paramArrayOfString2, View.OnTouchListener paramOnTouchListener, int mode) {
		try {
			for (int i = 1; i < paramArrayOfString1.length; i++) {
				View aView = ((Activity)paramContext).findViewById(paramArrayOfInt[i]);
				if(aView != null){
					if (mismatchingCustomerProVer(paramArrayOfString1[i])) {
						aView.setVisibility(View.GONE);
					} else {
						if (i == 1 && mode == 1) {
							Log.i(TAG,"vsname" +"vsname =" + paramArrayOfString1[i]);
						}
						if (GlobalManage.getFitMode() == 1)
							GlobalManage.changeCtrlsLayout(paramContext, CurPageName, paramArrayOfString1[i], aView);
						if (paramArrayOfString2[i].equals("ImageView")) {
							CtrlAttribute mA = new CtrlAttribute(aView, paramArrayOfString2[i], null);
							mCtrlsMap.put(paramArrayOfString1[i], mA);
						}else if (paramArrayOfString2[i].equals("TextView")) {
							CtrlAttribute mA = new CtrlAttribute(aView, paramArrayOfString2[i], null);
							mCtrlsMap.put(paramArrayOfString1[i], mA);
						}else{
							CtrlAttribute mA = new CtrlAttribute(aView, paramArrayOfString2[i], null);
							mCtrlsMap.put(paramArrayOfString1[i], mA);
						}
						if (aView instanceof ICustomControl) {
                            ((ICustomControl)aView).setOnCustomControlListener(CurPageName, mOnCustomControlListener);
                        }else{
						    aView.setOnTouchListener(paramOnTouchListener);
                        }
					}
				}
			}
		} catch (Exception e) {
			Log.i(TAG, "init error="+e.toString());
		}
	}
	private boolean mismatchingCustomerProVer(String group) {
		boolean mismatching = false;
		return mismatching;
	}
	/**
	 * Returns width, height and orientation in that order. If any argument is -1, all three come
	 * from the current configuration, e.g. (800, -1, 2) yields the configuration's values and not
	 * 800.
	 */
	private List<Integer> getAppResolution(int w, int h, int orien){
		List<Integer> mInt = new ArrayList<Integer>();
		if(w == -1 || h == -1 || orien == -1){
			Configuration mConfig = ((Activity)mContext).getResources().getConfiguration();
			orien = mConfig.orientation;
			w = mConfig.screenWidthDp;
			h = mConfig.screenHeightDp;
		}
		mInt.add(w);
		mInt.add(h);
		mInt.add(orien);
		return mInt;
	}

	/**
	 * Ignores a null or empty action or value array. For update_day_night_mode the value array
	 * goes to every registered custom control; other actions do nothing.
	 */
	@Override
	public void viewsAttrChange(String action, String... value) {
		if(action == null || action.length() <= 0  
			|| value == null || value.length <= 0) {
			
		} else if ("update_day_night_mode".equals(action)) {

			for (String tempVName : mCtrlsMap.keySet()) {
				CtrlAttribute mA = mCtrlsMap.get(tempVName);
				if (mA != null) {
					if (mA.mCtrlView != null) {
						if (mA.mCtrlView instanceof ICustomControl) {
							((ICustomControl)mA.mCtrlView).setViewObjectContent(value);
						}
					}
				}
			}	
			
		}
	}

	 //可变屏幕: [0] 与 [1] 两组控件互斥显示
    private String[][] mRotatableScreenVsName = new String[][]{
    	new String[]{},
        new String[]{},
        new String[]{}};
    /**
	 * 根据应用所占屏幕的比例切换两组可变屏幕控件的显示
	 * @param appWidth
	 * @param appHeight
	 */
	 private void checkShowRotatableScreenViews(int appWidth, int appHeight) {
	  // Compares the app's size in pixels, dp times density, with half the real display. In
	  // portrait, a height of at most half shows list 0 and hides list 1, and a larger height
	  // reverses that; in landscape, a width of at most half shows list 1 and hides list 0.
	  // Example: portrait, density 2, display 1920 pixels high, app 400 dp gives 800, which is at
	  // most 960, so list 0 is shown.
	  DisplayMetrics dm = new DisplayMetrics();
	  ((Activity)mContext).getWindowManager().getDefaultDisplay().getRealMetrics(dm);
	  if (dm.widthPixels < dm.heightPixels) {  //竖屏
	   int realDensityH = (int) (appHeight * dm.density); 
	   String state = "1";
	   if (realDensityH <= dm.heightPixels / 2) {
	    state = "1"; 
	   } else {
	    state = "0"; 
	   }
	   for (String viewName : mRotatableScreenVsName[0]) {
	    setViewDisplay(viewName, state);
	   }
	   for (String viewName : mRotatableScreenVsName[1]) {
	    setViewDisplay(viewName, "1".equals(state) ? "0" : "1");
	   }
	  } else {  //横屏
	   int realDensityW = (int) (appWidth * dm.density); 
	   String state = "1";
	   if (realDensityW <= dm.widthPixels / 2) {
	    state = "1";
	   } else {
	    state = "0";
	   }
	   for (String viewName : mRotatableScreenVsName[0]) {
	    setViewDisplay(viewName, "1".equals(state) ? "0" : "1");
	   }
	   for (String viewName : mRotatableScreenVsName[1]) {
	    setViewDisplay(viewName, state);
	   }
	  }
	 }
    
    /**
     * When an animation of group8 finishes, the logic object receives the shadow start event;
     * other names are only logged.
     */
    @Override
    public void onAnimationFinish(String animationString) {
    	if(animationString != null){
	    	Log.i("ui8_horizontalManager", "onAnimationFinish CurActionName="+animationString);
			if (animationString.equals("group8")) {
				sendEvent("nwdlauncher2","nwdlauncher2nwdlauncher2__StartShadow");
			}
    	}
    }
    
	/**
	 * Created with the looper of the thread that builds this object, so timer-posted clicks and
	 * deferred steps run on that thread.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message paramMessage) {
			if (paramMessage.what == DATA_INFI_END) {
				loadLibraryFlag = -1;
			}else if (paramMessage.what == REGISTER_END) {
				loadLibraryFlag = 1;
			}else if (paramMessage.what == ON_IMAGE_CLICK) {
				// Lookup mode 0, so a repeat click never inflates a group; it runs the view's own
				// click handling through performClick.
				CtrlAttribute mA = getViewCtrl((String)paramMessage.obj, mContext, vsname, vsid, vstype, onTouchListener, 0);
				if(mA != null && mA.mCtrlView != null){
					mA.mCtrlView.performClick();
				}
			}else if (paramMessage.what == ON_HOST_CREATED) {
				// Only initial-animation views left INVISIBLE get the driver's 20000 action, while
				// VISIBLE or GONE ones are left alone; the driver's onHostCreated runs afterwards.
				if(initAnimationName != null){
		            for (int i = 0; i < initAnimationName.length; i++) {
		                if(initAnimationName[i].length() > 0){
		                	CtrlAttribute mA = getViewCtrl(initAnimationName[i], mContext, vsname, vsid, vstype, onTouchListener, 0);
		                	if(mA != null && mA.mCtrlView.getVisibility() == View.INVISIBLE){    //只对不可见的view才显示
		                	    mAnimationDriver.checkActionAnimator(initAnimationName[i], mA.mCtrlView, "20000");
		                	}
		                }
		            }
				}
		        if (mAnimationDriver != null) {
		            mAnimationDriver.onHostCreated(mContext);
		        }
			}else if(paramMessage.what == DELAYED_RESUME_ANIMATION){
			    // Acts only while started or resumed.
			    if (mActivityState == 1 || mActivityState == 2) {
				    resumeAutoAnimation();
			    }
			}
		}
	};
    private String mCustomerProjectVer=null;

    /********自定义控件事件转发给对应的插件***********/
    private ICustomControl.OnCustomControlListener mOnCustomControlListener = new ICustomControl.OnCustomControlListener() {

		@Override
		public void sendListenerEvent(View paramView, String action,
				String... paramVarArgs) {
			// Same name extraction as clickHandler: the text after the last slash of the resource
			// name.
			String viewID = paramView.getResources().getResourceName(paramView.getId());
			String viewName = viewID.substring(viewID.lastIndexOf("/") + 1, viewID.length());
			if (loadLibraryFlag != 1) {
				String pluginName = null;
				Object obj = paramView.getTag();
				if (obj != null) {
					try {
						pluginName = (String)obj;
					} catch (Exception e) {
					}
				}
				
				if("slider1".equals(viewName)){
					if("customctrl_actionkey".equals(action))
						action = null;
					if(paramVarArgs != null && "customctrl_attrkey".equals(paramVarArgs[0])){
						paramVarArgs[0] = "musicwidgetMusicWidget_Common__ProgressBar";
						
						sendEvent("musicwidget", action, paramVarArgs);
					}else{
						if(TextUtils.isEmpty(pluginName))
							sendEvent(null, action, paramVarArgs);
						else
							sendEvent(null, action, pluginName);
					}
				}else if("RoadCarRootView1".equals(viewName)){
					if("customctrl_actionkey".equals(action))
						action = null;
					if(paramVarArgs != null && "customctrl_attrkey".equals(paramVarArgs[0])){
						paramVarArgs[0] = "canspeadwidgetCanSpead__SpeedDrivingAcarAnime";
						
						sendEvent("canspeadwidget", action, paramVarArgs);
					}else{
						if(TextUtils.isEmpty(pluginName))
							sendEvent(null, action, paramVarArgs);
						else
							sendEvent(null, action, pluginName);
					}
				}else if("DigitalImage13".equals(viewName)){
					if("customctrl_actionkey".equals(action))
						action = null;
					if(paramVarArgs != null && "customctrl_attrkey".equals(paramVarArgs[0])){
						paramVarArgs[0] = "canspeadwidgetCanSpead__InstantanSpeedContent";
						
						sendEvent("canspeadwidget", action, paramVarArgs);
					}else{
						if(TextUtils.isEmpty(pluginName))
							sendEvent(null, action, paramVarArgs);
						else
							sendEvent(null, action, pluginName);
					}
				}else if("check2".equals(viewName)){
					if("customctrl_actionkey".equals(action))
						action = null;
					if(paramVarArgs != null && "customctrl_attrkey".equals(paramVarArgs[0])){
						paramVarArgs[0] = "canspeadwidgetCanSpead__ChkILLState";
						
						sendEvent("canspeadwidget", action, paramVarArgs);
					}else{
						if(TextUtils.isEmpty(pluginName))
							sendEvent(null, action, paramVarArgs);
						else
							sendEvent(null, action, pluginName);
					}

				}else if("Textureview1".equals(viewName)){
					if("customctrl_actionkey".equals(action))
						action = null;
					if(paramVarArgs != null && "customctrl_attrkey".equals(paramVarArgs[0])){
						paramVarArgs[0] = "remotecamerawidgetRemoteCamWidget__PreviewSurfaceFront";
						
						sendEvent("remotecamerawidget", action, paramVarArgs);
					}else{
						if(TextUtils.isEmpty(pluginName))
							sendEvent(null, action, paramVarArgs);
						else
							sendEvent(null, action, pluginName);
					}

				}else if("Textureview2".equals(viewName)){
					if("customctrl_actionkey".equals(action))
						action = null;
					if(paramVarArgs != null && "customctrl_attrkey".equals(paramVarArgs[0])){
						paramVarArgs[0] = "remotecamerawidgetRemoteCamWidget__PreviewSurfaceRear";
						
						sendEvent("remotecamerawidget", action, paramVarArgs);
					}else{
						if(TextUtils.isEmpty(pluginName))
							sendEvent(null, action, paramVarArgs);
						else
							sendEvent(null, action, pluginName);
					}

				}else if("DigitalImage11".equals(viewName)){
					if("customctrl_actionkey".equals(action))
						action = null;
					if(paramVarArgs != null && "customctrl_attrkey".equals(paramVarArgs[0])){
						paramVarArgs[0] = "remotecamerawidgetRemoteCamWidget__RecordingIconFront";
						
						sendEvent("remotecamerawidget", action, paramVarArgs);
					}else{
						if(TextUtils.isEmpty(pluginName))
							sendEvent(null, action, paramVarArgs);
						else
							sendEvent(null, action, pluginName);
					}

				}else if("DigitalImage15".equals(viewName)){
					if("customctrl_actionkey".equals(action))
						action = null;
					if(paramVarArgs != null && "customctrl_attrkey".equals(paramVarArgs[0])){
						paramVarArgs[0] = "remotecamerawidgetRemoteCamWidget__RecordingIconRear";
						
						sendEvent("remotecamerawidget", action, paramVarArgs);
					}else{
						if(TextUtils.isEmpty(pluginName))
							sendEvent(null, action, paramVarArgs);
						else
							sendEvent(null, action, pluginName);
					}

				}else if("smallwindow2".equals(viewName)){
					if("customctrl_actionkey".equals(action))
						action = null;
					if(paramVarArgs != null && "customctrl_attrkey".equals(paramVarArgs[0])){
						paramVarArgs[0] = "nwdlauncher2LaunchCommon__SmallWindowApp";
						
						sendEvent("nwdlauncher2", action, paramVarArgs);
					}else{
						if(TextUtils.isEmpty(pluginName))
							sendEvent(null, action, paramVarArgs);
						else
							sendEvent(null, action, pluginName);
					}

				}else if("list1".equals(viewName)){
					// Unlike the other views, list1 maps customctrl_actionkey to an
					// application-select action addressed to smallwindowswidget and keeps that
					// target even when no attribute key is sent.
					String widgetName = null;
					if("customctrl_actionkey".equals(action)){
						action = "smallwindowswidgetSmallWindowsWidget_BtnSelect__Application";
						widgetName = "smallwindowswidget";
					}
					if(paramVarArgs != null && "customctrl_attrkey".equals(paramVarArgs[0])){
						paramVarArgs[0] = "smallwindowswidgetSmallWindowsWidget_SmallWindow__List";
						
						sendEvent("smallwindowswidget", action, paramVarArgs);
					}else{
						if(TextUtils.isEmpty(pluginName))
							sendEvent(widgetName, action, paramVarArgs);
						else
							sendEvent(widgetName, action, pluginName);
					}

				}else if("check1".equals(viewName)){
					if("customctrl_actionkey".equals(action))
						action = null;
					if(paramVarArgs != null && "customctrl_attrkey".equals(paramVarArgs[0])){
						paramVarArgs[0] = "smallwindowswidgetSmallWindowsWidget_SmallWindow__SelectIidentifier";
						
						sendEvent("smallwindowswidget", action, paramVarArgs);
					}else{
						if(TextUtils.isEmpty(pluginName))
							sendEvent(null, action, paramVarArgs);
						else
							sendEvent(null, action, pluginName);
					}

				}else if("DigitalImage34".equals(viewName)){
					if("customctrl_actionkey".equals(action))
						action = null;
					if(paramVarArgs != null && "customctrl_attrkey".equals(paramVarArgs[0])){
						paramVarArgs[0] = "radiowidgetRadioWidget_Common__CurrentBandType";
						
						sendEvent("radiowidget", action, paramVarArgs);
					}else{
						if(TextUtils.isEmpty(pluginName))
							sendEvent(null, action, paramVarArgs);
						else
							sendEvent(null, action, pluginName);
					}

				}else if("DigitalImage50".equals(viewName)){
					if("customctrl_actionkey".equals(action))
						action = null;
					if(paramVarArgs != null && "customctrl_attrkey".equals(paramVarArgs[0])){
						paramVarArgs[0] = "radiowidgetRadioWidget_Common__CurrentFreq";
						
						sendEvent("radiowidget", action, paramVarArgs);
					}else{
						if(TextUtils.isEmpty(pluginName))
							sendEvent(null, action, paramVarArgs);
						else
							sendEvent(null, action, pluginName);
					}

				}else if("DigitalImage21".equals(viewName)){
					if("customctrl_actionkey".equals(action))
						action = null;
					if(paramVarArgs != null && "customctrl_attrkey".equals(paramVarArgs[0])){
						paramVarArgs[0] = "calendarwidgetCalendarWidget_Common__Time";
						
						sendEvent("calendarwidget", action, paramVarArgs);
					}else{
						if(TextUtils.isEmpty(pluginName))
							sendEvent(null, action, paramVarArgs);
						else
							sendEvent(null, action, pluginName);
					}

				}else if("ShadowMask1".equals(viewName)){
					if("customctrl_actionkey".equals(action))
						action = null;
					if(paramVarArgs != null && "customctrl_attrkey".equals(paramVarArgs[0])){
						paramVarArgs[0] = "nwdlauncher2LaunchCommon__ShadowReturnToMainScreenAutomatically";
						
						sendEvent("nwdlauncher2", action, paramVarArgs);
					}else{
						if(TextUtils.isEmpty(pluginName))
							sendEvent(null, action, paramVarArgs);
						else
							sendEvent(null, action, pluginName);
					}

				}
			}
		}
    };

	/**
	 * Empty names return at once, and the mode 1 lookup may inflate the group. The value string
	 * goes to the driver unchanged; nothing happens when the view or the driver is missing.
	 */
	@Override
	public void setViewAnimation(String paramString, String value) {
		if(paramString.equals("")) {
			return;
		}
		CtrlAttribute mA = getViewCtrl(paramString , mContext, vsname, vsid, vstype, onTouchListener, 1);
        Log.i(TAG, "setViewAnimation " + paramString + " " + value + " " + mA);
		if (mA != null && mA.mCtrlView  != null && mAnimationDriver != null) {
			mAnimationDriver.excuteAnimation(paramString, mA.mCtrlView, value);
		}
	}	
}
