/*
 * Runs one launcher screen page: it binds the controls of the activity's layout, by name, into
 * mCtrlsMap, and inflates each ViewStub group on first use. Touches, clicks, long presses, keys
 * and custom-control callbacks become named events for a BaseLogic instance. The logic calls back
 * through the IUpdateView setters and getters, which find a control by name and change its
 * content, visibility, colour, position or focus. onCreate must come first: it registers the page
 * with GlobalManage, maps the base controls and builds the AnimationDriver before the logic and
 * gesture detector, which are wired to that driver. Lifecycle calls go to the logic, and onStop
 * hides the controls in initAnimationName so that resumeAutoAnimation can show them again;
 * mHandler orders the load-state, repeat-press and delayed startup and resume steps.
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
 * Implements the gesture callbacks itself; uiDisappear(0) passes this object to the
 * GestureDetector, which calls back into onDown, onLongPress and the others.
 */
public class ui6_horizontalManager extends BaseLayoutManager
                                   implements IUpdateView,
                                   GestureDetector.OnGestureListener {

	
    private final static String TAG = "ui6_horizontalManager";

	private Context mContext;//当前的context
	private GestureDetector m_gestureDetector;//手势识别类
	private String CurPageName = "ui6_horizontal";//当前的页面名称
	private String CurActionName = "";//当前的控件名称
    private int mActivityState = 0;//当前页面状态 0:初始值, 1:onStart, 2:onResume, 3:onPause, 4:onStop, 5:OnDestroy
	private int longpressFlag = -1;//长按标志,1表示正在长按状态
	private int loadLibraryFlag = -1;//当前的逻辑库加载状态,-1表示已经加载逻辑库，1表示未加载逻辑库
	/**
	 * Width and height are kept in dp from the configuration; -1 means unknown, so the next size
	 * comparison always counts as a change, and resolutionChange(-1,-1,…) resets both to -1.
	 */
	private int mCurWidth = -1;//当前的分辨率宽度
	private int mCurHeight = -1;//当前的分辨率高度
	String[][] closeAnimation = null;//当前的关闭动画列表
	/**
	 * Created in onCreate before uiDisappear(0), which hands it to the logic and links the logic
	 * back into it; the handler, setViewDisplay and setViewAnimation all route animations through
	 * it.
	 */
	private AnimationDriver mAnimationDriver = null;
	private BaseLogic mLogic = null;//逻辑库对象


    //以下变量用于多手指操作
    private String multiMovePoints = "";

	//以下变量用于重复按下事件
	private Timer mRepeatPressTimer = null;

	//以下变量用于界面显示和控件查找
	String[][] vsname = {{"", "launch1", "group2", "group4", "button3", "image2", "text1", "group5", "button4", "image4", "text2",
						"group7", "button6", "image5", "text3", "group9", "button7", "image6",
						"text4", "group10", "button8", "image8", "text7", "group11",
						"button9", "image10", "text8", "group12", "button10", "image11", "text9",
						"group13", "button11", "image12", "text10", "group14", "button12", "image13",
						"text11", "group15", "button14", "image14", "text12", "group6", "image27", "group24", "group21",
						"button23", "image23", "text19", "button24", "button28", "image25", "image26", "DigitalImage36", "group3",
						"DigitalImage13", "check1", "image7", "image9", "image19", "group51", "group33", "smallwindow2", "button25",
						"group26", "group30", "image18", "button41", "button42", "button44", "group27", "DigitalImage21", "button1"},
		{"", "group18", "group16", "button15", "image15", "text13", "text14", "group17", "button16", "text15", "text16",
		"button17", "button18", "button22", "image16"},
        {"", "group28", "image17", "text27", "text5", "text6", "text28", "button34",
                "button35", "button36", "button37", "slider1"},
        {"", "group1", "image1", "image3", "buttonzoom2"},
        {"", "group19", "Textureview1", "Textureview2", "image20", "image21", "image22", "button19", "button20",
        "button21", "button26", "DigitalImage11", "DigitalImage15", "text23", "text29"},
        {"", "group23", "list1", "group25", "image24", "text17", "text18", "check2"},
        {"", "group8", "image45", "group20", "button2", "button13", "button5", "group29", "image28", "button27",
                "button29", "button30", "ShadowMask2"}};

	/**
	 * vsname, vsid and vstype are parallel tables: entry [r][i] of each names, identifies and
	 * types the same control. Row 0 holds the controls of the base layout, with index 0 as a
	 * placeholder. Each later row is one ViewStub group: vsid[r][0] is the stub's id, index 1 is
	 * the group's root view and the rest are its children, registered only once getViewCtrl
	 * inflates the stub. A new control must be inserted at the same position in all three rows.
	 */
	int[][] vsid = { {-1, R.id.launch1, R.id.group2, R.id.group4, R.id.button3, R.id.image2, R.id.text1, R.id.group5, R.id.button4, R.id.image4, R.id.text2,
					R.id.group7, R.id.button6, R.id.image5, R.id.text3, R.id.group9, R.id.button7, R.id.image6,
					R.id.text4, R.id.group10, R.id.button8, R.id.image8, R.id.text7, R.id.group11,
					R.id.button9, R.id.image10, R.id.text8, R.id.group12, R.id.button10, R.id.image11, R.id.text9,
					R.id.group13, R.id.button11, R.id.image12, R.id.text10, R.id.group14, R.id.button12, R.id.image13,
					R.id.text11, R.id.group15, R.id.button14, R.id.image14, R.id.text12, R.id.group6,R.id.image27,
					R.id.group24, R.id.group21, R.id.button23, R.id.image23, R.id.text19, R.id.button24, R.id.button28,
						R.id.image25, R.id.image26, R.id.DigitalImage36, R.id.group3, R.id.DigitalImage13,
					R.id.check1, R.id.image7, R.id.image9, R.id.image19, R.id.group51, R.id.group33, R.id.smallwindow2, R.id.button25,
						R.id.group26, R.id.group30, R.id.image18, R.id.button41, R.id.button42, R.id.button44, R.id.group27,
						R.id.DigitalImage21, R.id.button1},
			{R.id.ui6_horizontal_vs_group18, R.id.group18,R.id.group16, R.id.button15, R.id.image15, R.id.text13, R.id.text14,
			R.id.group17, R.id.button16, R.id.text15, R.id.text16, R.id.button17, R.id.button18,
			R.id.button22, R.id.image16},
            {R.id.ui6_horizontal_vs_group28, R.id.group28, R.id.image17, R.id.text27, R.id.text5, R.id.text6, R.id.text28,
                    R.id.button34, R.id.button35, R.id.button36, R.id.button37, R.id.slider1},
            {R.id.ui6_horizontal_vs_group1, R.id.group1, R.id.image1, R.id.image3, R.id.buttonzoom2},
            {R.id.ui6_horizontal_vs_group19, R.id.group19, R.id.Textureview1, R.id.Textureview2, R.id.image20, R.id.image21,
            R.id.image22, R.id.button19, R.id.button20, R.id.button21, R.id.button26, R.id.DigitalImage11,
            R.id.DigitalImage15, R.id.text23, R.id.text29},
            {R.id.ui6_horizontal_vs_group23, R.id.group23, R.id.list1, R.id.group25, R.id.image24, R.id.text17, R.id.text18, R.id.check2},
            {R.id.ui6_horizontal_vs_group8, R.id.group8, R.id.image45, R.id.group20, R.id.button2, R.id.button13, R.id.button5,
                    R.id.group29, R.id.image28, R.id.button27, R.id.button29, R.id.button30, R.id.ShadowMask2}};

	/**
	 * The type string decides which branch the setters take: "ImageView", "TextView" and
	 * "CheckBox" have their own handling, setViewColor also handles "Button" and the zoom-button
	 * class, and other names fall through to the ICustomControl check on the view itself.
	 */
	String[][] vstype = { {"", "launchgroup", "group", "group", "Button", "ImageView", "TextView", "group", "Button", "ImageView", "TextView", "group",
					"Button", "ImageView", "TextView", "group", "Button", "ImageView",
					"TextView", "group", "Button", "ImageView", "TextView", "group",
					"Button", "ImageView", "TextView", "group", "Button", "ImageView", "TextView", "group",
					"Button", "ImageView", "TextView", "group", "Button","ImageView",
					"TextView", "group", "Button", "ImageView", "TextView", "group", "ImageView", "group", "group",
							"Button", "ImageView", "TextView", "Button", "Button", "ImageView", "ImageView", "com.obtevo.digitalimageview.DigitalImageView",
							"group", "com.obtevo.digitalimageview.DigitalImageView", "com.obtevo.checkboxex.CheckBoxEx", "ImageView", "ImageView",
							"ImageView", "group", "group", "com.obtevo.smallwindow.SmallWindow", "Button", "group", "group", "ImageView", "Button",
							"Button", "Button", "group", "com.obtevo.digitalimageview.DigitalImageView", "Button"},
			{"", "group", "group", "Button", "ImageView", "TextView", "TextView", "group", "Button", "TextView", "TextView",
					"Button", "Button", "Button", "ImageView"},
            {"", "group", "ImageView", "TextView", "TextView", "TextView", "TextView", "Button",
                    "Button", "Button", "Button", "com.obtevo.seekbarex.SeekBarEx"},
            {"", "group", "ImageView", "ImageView", "com.obtevo.button.ZoomButton"},
            {"", "group", "com.obtevo.surface.TextureViewEx", "com.obtevo.surface.TextureViewEx", "ImageView", "ImageView",
                    "ImageView", "Button", "Button", "Button", "Button", "com.obtevo.digitalimageview.DigitalImageView",
                    "com.obtevo.digitalimageview.DigitalImageView", "TextView", "TextView"},
            {"", "group", "com.obtevo.listviewex.ListViewEx", "group", "ImageView", "TextView", "TextView", "com.obtevo.checkboxex.CheckBoxEx"},
            {"", "group", "ImageView", "group", "Button", "Button", "Button", "group", "ImageView", "Button", "Button", "Button", "com.obtevo.view.ShadowMask"}};

	//动画表
	String[][] initAnimation = { {"group1", "alpha" , "Decelerate" , "1" , "1" , "800" , "0" , "50*50" , "1" , "0"},
					{"group26", "translationX" , "Decelerate" , "1" , "1" , "800" , "-120" , "50*50" , "1" , "0"},
					{"group8", "translationY" , "Decelerate" , "1" , "1" , "700" , "470" , "50*50" , "1" , "0"}};

	/**
	 * onStop hides each of these controls that is visible, and resumeAutoAnimation shows it again;
	 * message 5600 also checks them at startup. Being public and static, the list is shared by
	 * every instance.
	 */
	public static String[] initAnimationName = {"group26"};//同步隐藏动画头列表
    private List<String> initAnimationNameAutoDisplay = new ArrayList<String>();//自动显示动画头列表,用于解决控件原本自动显示，但因后台运行导致因自动隐藏显示不出的问题
	public Map<String, String[][]> mAnimationMap;//定义AnimationMap,用于存在动画列表

	
	/**
	 * Parallel to actchildid: getHaveActChildId returns actchildid[i] for the first i whose
	 * actparentid[i] matches; with both arrays empty every lookup returns null.
	 */
	private int[] actparentid = {};//动作列表的父id
	private int[][] actchildid = {};//动作列表的子id
	/**
	 * Only groups 0 and 1 are read; the layout switching in onCreate and onConfigurationChanged
	 * runs only when both are non-empty.
	 */
	private String[][] mRotatableScreenVsName = {{	}, {	}, {	}}; // 第1,2组控件根据屏幕方向和尺寸决定显示或隐藏

	private String mCustomerProjectVer = null;

	//控件触摸事件监听
	private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
		// addCtrlsMap attaches this to every registered control that is not a custom control. It
		// records which control the gesture is on, feeds the gesture detector and then returns
		// false, so the view still handles the event itself.
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// While loadLibraryFlag is 1 the logic counts as not loaded, and touches are dropped
			// before the detector sees them.
			if (event == null || loadLibraryFlag == 1) {
				return false;
			}
			// The name is refreshed on every ACTION_DOWN, and at other times only when
			// onTouchEvent has cleared it. getResourceName gives "package:id/entry", and keeping
			// the text after the last '/' turns "pkg:id/button17" into "button17", the key used in
			// vsname and clickHandler.
			if (CurActionName.equals("") || event.getAction() == MotionEvent.ACTION_DOWN) {
				CurActionName = v.getResources().getResourceName(v.getId());
				CurActionName = CurActionName.substring(CurActionName.lastIndexOf("/") + 1, CurActionName.length());
			}
			//多手指移动时记录各手指坐标
			if (event.getAction() == MotionEvent.ACTION_MOVE && event.getPointerCount() > 1) {
				// For a move with two or more pointers the coordinates are joined as x then y, all
				// separated by '&': pointers at (10,20) and (30,40) give "10&20&30&40". Any other
				// event resets the string to empty.
				StringBuilder points = new StringBuilder();
				for (int i = 0; i < event.getPointerCount(); i++) {
					points.append((int) event.getX(i));
					points.append("&");
					points.append((int) event.getY(i));
					if (i != event.getPointerCount() - 1) {
						points.append("&");
					}
				}
				multiMovePoints = points.toString();
			} else {
				multiMovePoints = "";
			}
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// A repeat timer is created only for a control that isSupportRepeatPress
					// accepts; once it exists, the first repeat comes 800 ms after the press and
					// then one every 100 ms.
					if (isSupportRepeatPress(CurActionName) && mRepeatPressTimer == null) {
						mRepeatPressTimer = new Timer();
					}
					if (mRepeatPressTimer != null) {
						mRepeatPressTimer.scheduleAtFixedRate(new RepeatPressTimerTask(), 800, 100);
					}
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					// Lifting or cancelling stops the repeats. The timer is dropped because a
					// cancelled java.util.Timer cannot take new tasks.
					if (mRepeatPressTimer != null) {
						mRepeatPressTimer.cancel();
						mRepeatPressTimer = null;
					}
					break;
				default:
					break;
			}
			// The detector gets every event, so onDown and onLongPress fire for the control that
			// CurActionName now names.
			m_gestureDetector.onTouchEvent(event);
			return false;
		}
	};

	/**
	 * Bound to the looper of the thread that builds this object, so requests from the repeat
	 * timer's thread and the delayed lifecycle steps are applied there one at a time.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// 5551 and 5552 switch loadLibraryFlag between loaded (-1) and not loaded (1);
			// mHandler is also handed to the AnimationDriver through setTables.
			if (msg.what == 5551) {
				loadLibraryFlag = -1;
			} else if (msg.what == 5552) {
				loadLibraryFlag = 1;
			} else if (msg.what == 5553) {
				//重复按下时触发控件点击
				CtrlAttribute ctrAtt = getViewCtrl((String) msg.obj, mContext, vsname, vsid, vstype,
						onTouchListener, 0);
				if (ctrAtt != null && ctrAtt.mCtrlView != null) {
					ctrAtt.mCtrlView.performClick();
				}
			} else if (msg.what == 5600) {
				//处理初始动画
				if (initAnimationName != null) {
					// Posted by uiDisappear(0) once the logic exists. Each listed control that is
					// already registered and still INVISIBLE goes to the animation driver with
					// "20000"; because the lookup uses type 0, a control in an uninflated stub is
					// skipped.
					for (int i = 0; i < initAnimationName.length; i++) {
						if (initAnimationName[i].length() > 0) {
							CtrlAttribute ctrAtt = getViewCtrl(initAnimationName[i], mContext, vsname, vsid, vstype,
									onTouchListener, 0);
							if (ctrAtt != null && ctrAtt.mCtrlView.getVisibility() == View.INVISIBLE) {
								mAnimationDriver.checkActionAnimator(initAnimationName[i], ctrAtt.mCtrlView, "20000");
							}
						}
					}
				}
				// The driver is told the host is ready only after the listed controls are handled.
				if (mAnimationDriver != null) {
					mAnimationDriver.onHostCreated(mContext);
				}
			} else if (msg.what == 5601 && (mActivityState == 1 || mActivityState == 2)) {
				// 5601 comes from onStart after 1000 ms. It restores hidden controls only if the
				// activity is still started or resumed, and onStop and onResume remove it while it
				// is pending.
				resumeAutoAnimation();
			}
		}
	};

    public Context getContext() {
        return mContext;
    }
	
   	/**
   	 * Must be the first call, because every other method uses mContext, mCtrlsMap and the objects
   	 * built here. The context is cast to Activity, so it has to be one.
   	 */
   	public void onCreate(Context context){
   		Log.i("20231215-16:56","launcher ui6_horizontalManager onCreate."+TAG);

   		int screenWidth = -1;
   		int screenHeight = -1;
   		int screenOrien = -1;

   		mContext = context;//获取当前的屏幕的context
   		mActivityState = 0;
   		loadLibraryFlag = -1;//设置当前界面的逻辑库状态
		// Fresh maps on each onCreate drop any control registered before.
		mCtrlsMap = new HashMap<String,CtrlAttribute>();//创建控件列表Map类
        mAnimationMap = new HashMap<String,String[][]>();//创建动画列表Map类

        //add ui6_horizontalManager to listen
		GlobalManage.setIUpdateViewContext(this, CurPageName);//把接口对象和当前的页面名称传递给GlobalManage类
		// Sizes are read in dp from the configuration. mCurWidth and mCurHeight keep these
		// unadjusted values for later change checks.
		Configuration cf = ((Activity)mContext).getResources().getConfiguration(); //获取当前屏幕配置参数

        screenWidth = cf.screenWidthDp;
		screenHeight = cf.screenHeightDp;
		mCurWidth = screenWidth;
		mCurHeight = screenHeight;
        // On these display builds the height passed to GlobalManage becomes the display's pixel
        // height minus 48, while mCurHeight keeps the dp value read above.
        if (Build.DISPLAY.contains("K3001") || Build.DISPLAY.contains("K3101") || Build.DISPLAY.contains("K3201")) {
            screenHeight = mContext.getResources().getDisplayMetrics().heightPixels - 48;
            Log.d("ui6_horizontalManager","K3201screenHeight==="+screenHeight);
        }
        screenOrien = cf.orientation;

        // Initialization is skipped only if the height came out negative.
        if (screenHeight >= 0){
            //通知GlobalManage类进行初始化
            GlobalManage.InitResolution(CurPageName,
                    mContext,
                    0,
                    cf.screenWidthDp,
                    screenHeight,
                    cf.orientation);
        }

        //添加控件列表
        if(vsname.length > 0)
            addCtrlsMap(mContext,vsname[0],vsid[0],vstype[0],onTouchListener, 0);
        // Only row 0 is registered now, and the stub rows wait for getViewCtrl. The
        // rotatable-screen step runs only when groups 0 and 1 both list controls: it first picks
        // which group to show, then re-lays out every registered control.
        if (mRotatableScreenVsName[0].length > 0 && mRotatableScreenVsName[1].length > 0) {
            // 根据初始屏幕确定第1,2组View显示还是隐藏
            checkShowRotatableScreenViews(mCurWidth,mCurHeight);
            // 把所有界面的控件调用一遍设定大小
            uiDisappear(1,mCurWidth,mCurHeight,screenOrien);
        }
		
		//根据日夜背景皮肤显示更新背景
		initDayNightBackground();
		//添加动画列表函数
		mAnimationDriver = new AnimationDriver(this,mContext,CurPageName);
		//设置动画列表和动画头列表的字符串列表
        mAnimationDriver.setTables(
                initAnimation,
                initAnimationName,
                mHandler);
        // The driver and its tables must exist before uiDisappear(0), which links the driver with
        // the logic and posts message 5600. Passing -1 makes getAppResolution read the current
        // configuration.
        List<Integer> appResolution = getAppResolution(-1, -1, -1);
		//创建手势识别和逻辑库
        uiDisappear(0, appResolution.get(0), appResolution.get(1), appResolution.get(2));

	}

    // 通过反射初始化日夜背景
    private void initDayNightBackground() {
        // The class is found by reflection, so nothing here links against it at compile time; if
        // it is absent, Class.forName throws and the exception is only printed. initBackground is
        // called with a null receiver, so it has to be static.
        try {
            Class c = Class.forName("com.talterio.daynightwidget.DayNightWidget");
            if (c != null) {
                Method method = c.getMethod("initBackground", Context.class, String.class);
                method.invoke(null, mContext, CurPageName);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

	/*
	 * type 0: 创建手势识别类和逻辑库
	 * type 1: 重新设定控件布局
	 */
	private void uiDisappear(int type, int width, int height, int orien){
		// Type 0 creates the gesture detector and the logic and should run once, after
		// mAnimationDriver exists. Type 1 re-lays out all registered controls. Any other value
		// does neither.
		if (type == 0){
			m_gestureDetector = new GestureDetector(this);
			m_gestureDetector.setIsLongpressEnabled(true);
			// The order matters: the logic is created with the current state, linked both ways
			// with the animation driver, then told creation is finished. Only after that is 5600
			// posted, so the initial animation check runs later on the handler's looper.
			mLogic=new BaseLogic(mContext,CurPageName);
			mLogic.onCreate(mActivityState, (Object)null);
			mAnimationDriver.setLogicInterface(mLogic);
			mLogic.setAnimationDriver(mAnimationDriver);
			mLogic.onCreateFinish();
			
			//通知处理初始动画
			mHandler.sendEmptyMessage(5600);
		} else if (type == 1) {
			ctrlsChangeLayout(
					width,
					height,
					orien);
		}
		// Every type, including 2 from contentChange, marks the logic as loaded.
		loadLibraryFlag = -1;
	}

	public void onNewIntent(Intent paramIntent) {
		if (mLogic != null) {
        	mLogic.onNewIntent(paramIntent);
		}
	}

	public void onStart() {
		mActivityState = 1;
		if (mLogic != null) {
        	mLogic.onStart();
		}
		// Any 5601 still pending is removed first, so only one delayed restore is queued per
		// start.
		if (mHandler.hasMessages(5601)) {
			mHandler.removeMessages(5601);
		}
		mHandler.sendEmptyMessageDelayed(5601, 1000);
	}
	
	public void onResume() {
		mActivityState = 2;
		// Resume restores hidden controls at once and drops the delayed 5601 from onStart, so the
		// restore does not run a second time.
		if (mHandler.hasMessages(5601)) {
			mHandler.removeMessages(5601);
		}
		resumeAutoAnimation();
		if (mLogic != null) {
        	mLogic.onResume();
		}
	}

	/**
	 * Reverses onStop: it turns off the driver's stop-hide mode, shows each control that onStop
	 * hid, and empties the list so that a second call does nothing.
	 */
	private void resumeAutoAnimation() {
	    //恢复动画的显示
        if (mAnimationDriver != null) {
            mAnimationDriver.setOnStopHideMode(false, null);
        }
        for (int i = 0; i < initAnimationNameAutoDisplay.size(); i++) {
            Log.d(TAG, "vsframe showhide->resumeAutoAnimation " + initAnimationNameAutoDisplay.get(i) + ".setViewDisplay(1) by AnimationDriver");
            setViewDisplay(initAnimationNameAutoDisplay.get(i), "1");
        }
        initAnimationNameAutoDisplay.clear();
	}
	
	public void onPause() {
		mActivityState = 3;
		if (mLogic != null) {
        	mLogic.onPause();
		}
	}
	
	public void onStop() {
		mActivityState = 4;
		if (mHandler.hasMessages(5601)) {
			mHandler.removeMessages(5601);
		}
        //隐藏动画
        if (mAnimationDriver != null) {
            // The driver is put into stop-hide mode with the list before any control is hidden.
            mAnimationDriver.setOnStopHideMode(true, initAnimationName);
        }
        // Only controls showing "1" now are hidden and recorded, so resumeAutoAnimation does not
        // show one that was already hidden. getViewDisplay never inflates, so an uninflated
        // control counts as hidden and is skipped.
        for (int i = 0; i < initAnimationName.length; i++) {
            if (initAnimationName[i].length() > 0
                    && "1".equals(getViewDisplay(initAnimationName[i]))) {
                Log.d(TAG, "vsframe showhide->onStop " + initAnimationName[i] + ".setViewDisplay(0) by AnimationDriver");
                setViewDisplay(initAnimationName[i], "0");
                initAnimationNameAutoDisplay.add(initAnimationName[i]);
            }
        }
        if (mLogic != null) {
        	mLogic.onStop();
		}
	}
	
	public void onDestroy() {
		mActivityState = 5;
		// Removing every queued message keeps a pending 5553, 5600 or 5601 from touching views or
		// the logic after destruction; once mLogic is null, sendEvent returns false.
		mHandler.removeCallbacksAndMessages(null);
		if (mLogic != null) {
        	mLogic.onDestroy();
		}
        mLogic = null;
	}

	/*
	 * 分辨率发生了变化
	 */
	public void resolutionChange(int width, int height, int orien) {
		Log.i(TAG, "launcher resolutionChange w="+width+",h="+height+",orien="+orien);
		// (-1,-1) forgets the stored size. getAppResolution then reads all three values from the
		// configuration, so (-1,-1,0) yields the configuration's width, height and orientation,
		// not orientation 0.
		if (width == -1 && height == -1) {
			mCurWidth = -1;
			mCurHeight = -1;
		}
        List<Integer> appResolution = getAppResolution(width, height, orien);
        // The steps run in this order: GlobalManage gets the new size, every registered control is
        // re-laid out, the size is stored, and the logic is told.
        GlobalManage.InitResolutionChange(CurPageName, 0,
        		appResolution.get(0), appResolution.get(1), appResolution.get(2));
        uiDisappear(1, appResolution.get(0), appResolution.get(1), appResolution.get(2));
        if (mCurWidth != appResolution.get(0) || mCurHeight != appResolution.get(1)){	
        	mCurWidth = appResolution.get(0);
        	mCurHeight = appResolution.get(1);
        }
        if (mLogic != null) {
        	mLogic.resolutionchange(appResolution.get(0),appResolution.get(1),appResolution.get(2));
		}
    }

    public void onConfigurationChanged(Configuration newConfig) {
        Log.i(TAG, "launcher configurationChanged w="+newConfig.screenWidthDp
        		+",h="+newConfig.screenHeightDp+",orien="+newConfig.orientation);
        List<Integer> appResolution = getAppResolution(newConfig.screenWidthDp, newConfig.screenHeightDp,
                newConfig.orientation);
    	// Acts only when width or height differs from the stored size, so an orientation change
    	// with the same dp size is ignored. When the rotatable groups are empty, only the stored
    	// size is updated.
    	if (mCurWidth != appResolution.get(0) || mCurHeight != appResolution.get(1)){	
            if (mRotatableScreenVsName[0].length > 0 && mRotatableScreenVsName[1].length > 0) {
                checkShowRotatableScreenViews(appResolution.get(0),appResolution.get(1));
                GlobalManage.InitResolutionChange(CurPageName, 0,
                		appResolution.get(0), appResolution.get(1), appResolution.get(2));
                uiDisappear(1, appResolution.get(0), appResolution.get(1), appResolution.get(2));
            }
	    	mCurWidth = appResolution.get(0);
	    	mCurHeight = appResolution.get(1);
        }
    }

	public void contentChange() {
		Log.i(TAG, "launcher contentChange =====");
        List<Integer> appResolution = getAppResolution(-1, -1, -1);
		// Type 2 matches neither branch of uiDisappear, so this call only marks the logic as
		// loaded and runs no layout pass.
		uiDisappear(2, appResolution.get(0), appResolution.get(1), appResolution.get(2));
        if (mCurWidth != appResolution.get(0) || mCurHeight != appResolution.get(1)){	
        	mCurWidth = appResolution.get(0);
        	mCurHeight = appResolution.get(1);
        }
        if (mLogic != null) {
			mLogic.contentChange(appResolution.get(0),appResolution.get(1),appResolution.get(2));
		}
	}

	/*
	 * 实现点击控件事件处理
	 */
	public void clickHandler(final View v) {
		// The name comes from the resource entry, as in the touch listener. It is set before the
		// loaded check, so CurActionName follows the last clicked control even while input is
		// ignored.
		CurActionName = v.getResources().getResourceName(v.getId());
		CurActionName = CurActionName.substring(CurActionName.lastIndexOf("/") + 1, CurActionName.length());
		if (loadLibraryFlag == 1) {
			return;//未加载逻辑库，不允许响应控件消息。
		}
		// onLongPress sets this flag, so the click that ends a long press is dropped once; onDown
		// clears it at the start of the next gesture.
		if (longpressFlag == 1) {//长按后的点击不处理，只清除长按标志
			longpressFlag = -1;
		} else {
			String view_tag = null;
			// A String tag is passed along as the event content. A tag of any other type fails the
			// cast and becomes null.
			final Object objTag = v.getTag();
			if (null != objTag) {
				try {
					view_tag = (String)objTag;
				} catch (Exception e) {
					view_tag = null;
				}
			}

			// Each control name maps to fixed events. "openapk" content is a package and an
			// activity joined by '#'. "showhide" content is a flag and a control name joined by
			// '#', and several are sent in a row to switch panels.
			if (CurActionName.equals("button15")) {
				//打开应用
				sendEvent("", "openapk", "com.fentavan.bt.music#com.fentavan.bt.music.home_horizontalActivity");
			} else if (CurActionName.equals("button16")) {
				//打开应用
				sendEvent("", "openapk", "com.fentavan.bt.music#com.fentavan.bt.music.home_horizontalActivity");
			} else if(CurActionName.equals("button17")) {
				//发送事件
				sendEvent("btmusicwidget", "btmusicwidgetBtMusicWidget__Prev", view_tag);
			} else if(CurActionName.equals("button18")) {
				//发送事件
				sendEvent("btmusicwidget", "btmusicwidgetBtMusicWidget__PlayPause", view_tag);
			} else if(CurActionName.equals("button22")) {
				//发送事件
				sendEvent("btmusicwidget", "btmusicwidgetBtMusicWidget__Next", view_tag);
			} else if (CurActionName.equals("button23")) {
				//打开应用
				sendEvent("", "openapk", "com.fentavan.radio#com.fentavan.radio.home_horizontalActivity");
			} else if (CurActionName.equals("button24")) {
				//发送事件
				sendEvent("radiowidget", "radiowidgetRadioWidget_Common__Pre", view_tag);
			} else if (CurActionName.equals("button28")) {
				//发送事件
				sendEvent("radiowidget", "radiowidgetRadioWidget_Common__Next", view_tag);
			} else if (CurActionName.equals("group28")) {
				//打开应用
				sendEvent("", "openapk", "com.fentavan.android.music.ui#com.fentavan.android.music.ui.home_horizontalActivity");
			} else if (CurActionName.equals("image17")) {
				//OpenNwdMusic
				sendEvent("musicwidget", "musicwidgetMusicWidget_Common__OpenNwdMusic", view_tag);
			} else if (CurActionName.equals("button34")) {
				sendEvent("musicwidget", "musicwidgetMusicWidget_Common__PlayPre", view_tag);
			} else if (CurActionName.equals("button35")) {
				sendEvent("musicwidget", "musicwidgetMusicWidget_Common__PlayPause", view_tag);
			} else if (CurActionName.equals("button36")) {
				sendEvent("musicwidget", "musicwidgetMusicWidget_Common__PlayPause", view_tag);
			} else if (CurActionName.equals("button37")) {
				sendEvent("musicwidget", "musicwidgetMusicWidget_Common__PlayNext", view_tag);
			} else if(CurActionName.equals("image19")) {
				//发送事件
				sendEvent("canspeadwidget", "canspeadwidgetCanSpead__BtnSwitchSpeedMode", view_tag);
			} else if(CurActionName.equals("image1")) {
				//发送事件
				sendEvent("imagepickerwidget", "imagepickerwidgetImagePickerView__Selete", view_tag);
			} else if(CurActionName.equals("image3")) {
				//发送事件
				sendEvent("imagepickerwidget", "imagepickerwidgetImagePickerView__Selete", view_tag);
			} else if(CurActionName.equals("buttonzoom2")) {
				sendEvent("imagepickerwidget", "imagepickerwidgetImagePickerView__ProportionSwitching", view_tag);
			} else if(CurActionName.equals("image21")) {
				sendEvent("", "openapk", "com.fentavan.carkithd2cam#com.fentavan.carkithd2cam.home_horizontalActivity");
			} else if(CurActionName.equals("button19")) {
				sendEvent("remotecamerawidget", "remotecamerawidgetRemoteCamWidget__OpenClosePreview", view_tag);
			} else if(CurActionName.equals("button20")) {
				sendEvent("remotecamerawidget", "remotecamerawidgetRemoteCamWidget__OpenClosePreview", view_tag);
			} else if (CurActionName.equals("button21")) {
				sendEvent("remotecamerawidget", "remotecamerawidgetRemoteCamWidget__TakePicture", view_tag);
			} else if (CurActionName.equals("button26")) {
				sendEvent("remotecamerawidget", "remotecamerawidgetRemoteCamWidget__SwitchCamera", view_tag);
			} else if (CurActionName.equals("button25")) {
				//发送事件
				sendEvent("smallwindowswidget", "smallwindowswidgetSmallWindowsWidget_BtnSelect__ShowHideApplicationListWindow",
						view_tag);
			} else if(CurActionName.equals("button41")) {
				//发送事件
				sendEvent("", "openapk", "com.android.launcher#com.fentavan.all.app.MainActivity");
			} else if(CurActionName.equals("button42")) {
				//发送事件
				sendEvent("", "openapk", "com.android.settings#com.android.settings.Settings");
			} else if(CurActionName.equals("button44")) {
				//发送事件
				sendEvent("", "openapk", "com.android.car.setting#com.android.car.setting.home_horizontalActivity");
			} else if(CurActionName.equals("group27")) {
				//发送事件
				sendEvent("", "openapk", "com.android.settings#com.android.settings.Settings$DateTimeSettingsActivity");
			} else if(CurActionName.equals("button1")) {
				//发送事件
				sendEvent("", "openapk", "com.android.launcher#com.fentavan.all.app.NavigationActivity");
			} else if(CurActionName.equals("button2")) {
				// Sends the start event first, then the showhide requests, in this order.
				sendEvent("nwdlauncher2", "nwdlauncher2nwdlauncher2__StartSmallWindow", view_tag);
				sendEvent("", "showhide", "1#group33");
				sendEvent("", "showhide", "0#group23");
			} else if(CurActionName.equals("button13")) {
				// button13 sends a showhide for group19 with flag 1 and for the other panels with
				// flag 0; button5 and button30 do the same with group1 in place of group19.
				sendEvent("", "showhide", "1#group19");
				sendEvent("", "showhide", "0#group1");
				sendEvent("", "showhide", "0#group22");
				sendEvent("", "showhide", "0#group33");
			} else if(CurActionName.equals("button5")) {
				sendEvent("", "showhide", "1#group1");
				sendEvent("", "showhide", "0#group19");
				sendEvent("", "showhide", "0#group22");
				sendEvent("", "showhide", "0#group33");
			} else if(CurActionName.equals("button27")) {
				sendEvent("nwdlauncher2", "nwdlauncher2nwdlauncher2__StartSmallWindow", view_tag);
				sendEvent("", "showhide", "1#group33");
				sendEvent("", "showhide", "0#group23");
				sendEvent("", "showhide", "0#group23");
			} else if(CurActionName.equals("button29")) {
				//发送事件
				sendEvent("", "showhide", "0#group8");
			} else if(CurActionName.equals("button30")) {
				sendEvent("", "showhide", "1#group1");
				sendEvent("", "showhide", "0#group19");
				sendEvent("", "showhide", "0#group22");
				sendEvent("", "showhide", "0#group33");
			}


		}
	}

	/**
	 * 通知界面退出返回时或者处理activity返回的数据
	 *
	 * @param requestCode
	 * @param resultCode
	 * @param returnData
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent returnData) {
		if (mLogic != null) {
			mLogic.onActivityResult(requestCode, resultCode, returnData);
		}
	}
	
	private boolean isSupportRepeatPress(String btnString) {
		boolean supportRepeatPress = false;
		return supportRepeatPress;
	}

    /**
     * Runs on the Timer's own thread, so it only posts 5553 and the click happens on the handler's
     * thread. CurActionName is read when the task runs, not when it was scheduled.
     */
    private class RepeatPressTimerTask extends TimerTask {
        @Override
        public void run() {
            Message retMsg = new Message();
            retMsg.what = 5553;
            retMsg.obj = CurActionName;
            mHandler.sendMessage(retMsg);
        }
    }


	/*
	 * 实现按键事件的拦截
	 *
	 * 方向键和确认键返回true，其余按键返回false
	 */
	public boolean dispatchKeyEvent(KeyEvent event) {
		// D-pad direction and centre keys report true and all other keys false; the event is not
		// otherwise used here.
		int keyCode = event.getKeyCode();
		if (keyCode == KeyEvent.KEYCODE_DPAD_UP ||
				keyCode == KeyEvent.KEYCODE_DPAD_DOWN ||
				keyCode == KeyEvent.KEYCODE_DPAD_LEFT ||
				keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ||
				keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
			return true;
		} else {
			return false;
		}
	}
	
	/*
	 * 实现按键事件处理
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The key code is sent as decimal text, so KEYCODE_BACK becomes "4". The logic's answer is
		// returned, and the result is false when input is ignored or there is no logic.
		if (event == null || loadLibraryFlag == 1) {
			return false;
		}
		boolean ret =  false;
		ret = sendEvent("","key press",String.valueOf(keyCode));
		return ret;
	}
		
	public boolean onTouchEvent(MotionEvent event) {
		if (event == null || loadLibraryFlag == 1) {
			return false;
		}
		// A touch that reaches the activity itself is not on any control, so the name is cleared.
		// A long press there matches no branch in onLongPress, and the next touch on a control
		// sets the name again.
		CurActionName = "";
		return m_gestureDetector.onTouchEvent(event);
	}
	
	public boolean onFling(MotionEvent arg0, MotionEvent arg1, float arg2, float arg3) {
		return false;
	}
	public void onLongPress(MotionEvent arg0) {
		// The detector calls this with the name the touch listener stored. The flag makes
		// clickHandler drop the click that follows. A long press on button1 sends showhide
		// "1#group8"; on most of group8's own controls it sends "0#group8".
		Log.i(TAG, "longPress viewName=" + CurActionName);
		longpressFlag = 1;
		if(CurActionName.equals("image3")) {
			//发送事件
			sendEvent("imagepickerwidget", "imagepickerwidgetImagePickerView__Delete");
		} else if(CurActionName.equals("button1")) {
			sendEvent("", "showhide", "1#group8");
		} else if(CurActionName.equals("image45")) {
			sendEvent("", "showhide", "0#group8");
		} else if(CurActionName.equals("button2")) {
			sendEvent("", "showhide", "0#group8");
		} else if(CurActionName.equals("button13")) {
			sendEvent("", "showhide", "0#group8");
		} else if(CurActionName.equals("button5")) {
			sendEvent("", "showhide", "0#group8");
		} else if(CurActionName.equals("image28")) {
			sendEvent("", "showhide", "0#group8");
		} else if(CurActionName.equals("button27")) {
			sendEvent("", "showhide", "0#group8");
		} else if(CurActionName.equals("button29")) {
			sendEvent("", "showhide", "0#group8");
		} else if(CurActionName.equals("button30")) {
			sendEvent("", "showhide", "0#group8");
		}

	}

	public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2, float arg3) {
		return false;
	}
	public boolean onDown(MotionEvent arg0) {
		// Each new gesture clears a leftover long-press flag, so a long press whose click never
		// came cannot swallow the next click.
		longpressFlag = -1;
		return false;
	}
	public void onShowPress(MotionEvent arg0) {
	}
	public boolean onSingleTapUp(MotionEvent arg0) {
		return false;
	}
	
	//此函数是设置控件对象内容
	public void setViewObjectContent(String viewName, Object... value) {
		// The lookup may inflate the control's stub. An ImageView takes value[0] as a Bitmap, a
		// custom control receives the whole array, and other types are ignored.
		CtrlAttribute ctrAtt = getViewCtrl(viewName, mContext, vsname, vsid, vstype,
				onTouchListener, 1);

		if(ctrAtt != null && ctrAtt.mCtrlView != null){
			if (ctrAtt.mCtrlType.equals("ImageView")) {
				if (value != null) {
					((ImageView)ctrAtt.mCtrlView).setImageBitmap((Bitmap)(value[0]));
				}
			} else if (ctrAtt.mCtrlView instanceof ICustomControl) {
				((ICustomControl)ctrAtt.mCtrlView).setViewObjectContent(value);
			}
		}
	}
	
	//主要设置字符串的图片，文字，文字颜色，盒子是否被勾选
	public void setViewContent(String viewName, String[] strs) {
		// ImageView: strs[0] goes to GlobalManage.refreshImage. TextView: a single element sets
		// the text; with more elements, an odd count means strs[0] is the text and key/value pairs
		// follow it, while an even count means pairs only.
		CtrlAttribute ctrAtt = getViewCtrl(viewName, mContext, vsname, vsid, vstype,
				onTouchListener, 1);

		if (ctrAtt != null && ctrAtt.mCtrlView != null) {
			if (ctrAtt.mCtrlType.equals("ImageView")) {
				GlobalManage.refreshImage(mContext, strs[0], (ImageView)ctrAtt.mCtrlView);
			} else if (ctrAtt.mCtrlType.equals("TextView")) {
				int index = 0;
				if (strs.length == 1) {
					((TextView)ctrAtt.mCtrlView).setText(strs[0]);
				} else if (strs.length > 1) {
					// {"Hi","color","#FF0000"} has 3 elements, so index starts at 1: the text
					// becomes "Hi", then the colour is set to red. {"setenabled","false"} has 2,
					// so it only disables the view. Keys match by prefix, and unknown keys are
					// skipped.
					if (strs.length % 2 == 0) {
						index = 0;
					} else {
						index = 1;
					}
					if (index == 1) {
						((TextView)ctrAtt.mCtrlView).setText(strs[0]);
					}
					for (; index < strs.length; index += 2) {
						if (strs[index].startsWith("color")) {
							((TextView)ctrAtt.mCtrlView).setTextColor(Color.parseColor(strs[index+1]));
						} else if (strs[index].startsWith("setselected")) {
							ctrAtt.mCtrlView.setSelected(Boolean.valueOf(strs[index+1]));
						} else if (strs[index].startsWith("setenabled")) {
							ctrAtt.mCtrlView.setEnabled(Boolean.valueOf(strs[index+1]));
						}
					}
				}
			} else if (ctrAtt.mCtrlType.equals("CheckBox")) {
				// Only the exact strings "true" and "false" change the box; any other value leaves
				// it as is.
				if ("false".equals(strs[0])) {
					((CheckBox)ctrAtt.mCtrlView).setChecked(false);
				} else if ("true".equals(strs[0])) {
					((CheckBox)ctrAtt.mCtrlView).setChecked(true);
				}
			} else if (ctrAtt.mCtrlView instanceof ICustomControl) {
                ((ICustomControl)ctrAtt.mCtrlView).setViewContent(strs);
			}
		}
	}
	
	//此函数是设置控件是否显示
	public void setViewDisplay(String viewName, String indat) {
		// Hiding ("0") looks up without inflating, so hiding an uninflated control does nothing.
		// Any other value may inflate its stub first.
		if (viewName.equals("")) {
			return;
		}
		CtrlAttribute ctrAtt = null;
		if (indat.equals("0")) {
			ctrAtt = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener, 0);
		} else {
			ctrAtt = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener, 1);
		}
		if(ctrAtt != null && ctrAtt.mCtrlView != null) {
			// The driver is asked first: visibility is set here only when there is no driver or
			// its checkActionAnimator returns 0. "0" gives GONE, "1" gives VISIBLE, and any other
			// value toggles, so "2" on a visible view hides it.
			if (mAnimationDriver == null || mAnimationDriver.checkActionAnimator(viewName, ctrAtt.mCtrlView, indat) == 0) {
				if (indat.equals("0")) {
					ctrAtt.mCtrlView.setVisibility(View.GONE);
				} else if (indat.equals("1")) {
					ctrAtt.mCtrlView.setVisibility(View.VISIBLE);
				} else {
					ctrAtt.mCtrlView.setVisibility(ctrAtt.mCtrlView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
				}
			}
		}
	}
	//此函数是设置控件是否可用
	public void setViewEnabled(String viewName, String indat) {
		CtrlAttribute ctrAtt = getViewCtrl(viewName, mContext, vsname, vsid, vstype,
				onTouchListener, 1);

		if(ctrAtt != null && ctrAtt.mCtrlView != null){
			// Any value other than "0" enables the view; setViewSelected below uses the same rule
			// for selection.
			if (indat.equals("0")) {
				ctrAtt.mCtrlView.setEnabled(false);
			} else {
				ctrAtt.mCtrlView.setEnabled(true);
			}
		}
	}
	//此函数是设置控件是否被选中
	public void setViewSelected(String viewName, String indat) {
		CtrlAttribute ctrAtt = getViewCtrl(viewName, mContext, vsname, vsid, vstype,
				onTouchListener, 1);

		if (ctrAtt != null && ctrAtt.mCtrlView != null) {
			if (indat.equals("0")) {
				ctrAtt.mCtrlView.setSelected(false);
			} else {
				ctrAtt.mCtrlView.setSelected(true);
			}
		}
	}
	//此函数是设置控件颜色
	public void setViewColor(String viewName, String inData) {
		// Recolours by type. A custom control instead receives {"set_color", inData} through
		// setViewContent.
		CtrlAttribute ctrAtt = getViewCtrl(viewName, mContext, vsname, vsid, vstype,
				onTouchListener, 1);

		if(ctrAtt != null && ctrAtt.mCtrlView != null) {
			if (ctrAtt.mCtrlType.equals("ImageView")) {
				try {
					// The first recolour stores the original drawable in mDrawable, and every
					// later call tints that original, so colours do not build up.
					// GlobalManage.OxStringtoInt turns inData into the colour.
					if (ctrAtt.mDrawable == null) {
						ctrAtt.mDrawable = ((ImageView)ctrAtt.mCtrlView).getDrawable();
					}
					Bitmap dstbmp = null;
					dstbmp = GlobalManage.getColoredBitmap(ctrAtt.mDrawable, GlobalManage.OxStringtoInt(inData), 1.0f);
					BitmapDrawable db = new BitmapDrawable(mContext.getResources(), dstbmp);
					((ImageView)ctrAtt.mCtrlView).setImageDrawable(db);

				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (ctrAtt.mCtrlType.equals("Button")
					|| ctrAtt.mCtrlType.equals("com.obtevo.button.ZoomButton")) {
				//对背景的每个状态图片重新着色
				try {
					if (ctrAtt.mDrawable == null) {
						ctrAtt.mDrawable = ((Button)ctrAtt.mCtrlView).getBackground();
					}
					// The background must be a StateListDrawable; otherwise the cast throws and
					// the exception is only printed. A new list is built in which each state keeps
					// its state set and gets its own tinted image, so pressed and other states
					// still switch.
					StateListDrawable Drawable = (StateListDrawable) ctrAtt.mDrawable;
					StateListDrawable buttonDrawable = new StateListDrawable();
					for (int i = 0; i < Drawable.getStateCount(); i++) {
						BitmapDrawable db = new BitmapDrawable(mContext.getResources(),GlobalManage.getColoredBitmap(
								Drawable.getStateDrawable(i),
								GlobalManage.OxStringtoInt(inData), 1.0f));
						buttonDrawable.addState(Drawable.getStateSet(i),db);
					}
					((Button)ctrAtt.mCtrlView).setBackground(buttonDrawable);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			} else if (ctrAtt.mCtrlType.equals("TextView")) {
				try {
					((TextView)ctrAtt.mCtrlView).setTextColor(GlobalManage.OxStringtoInt(inData));
				} catch(Exception e) {
					e.printStackTrace();
				}
			} else if (ctrAtt.mCtrlView instanceof ICustomControl) {
				((ICustomControl)ctrAtt.mCtrlView).setViewContent(new String[] {"set_color", inData});
			}
		}
	}
	
	public void setSplitScreenView(String paramString1, String paramString2) {
	}
	
	//控件获取或失去焦点
	public void setViewFocused(String viewName, String indat) {
		CtrlAttribute ctrAtt = getViewCtrl(viewName, mContext, vsname, vsid, vstype,
				onTouchListener, 1);

		if (ctrAtt != null && ctrAtt.mCtrlView != null) {
			// Any value but "0" first makes the view focusable, so that requestFocus can take
			// effect.
			if (indat.equals("0")) {
				ctrAtt.mCtrlView.clearFocus();
			} else {
				ctrAtt.mCtrlView.setFocusable(true);
				ctrAtt.mCtrlView.requestFocus();
			}
		}
	}
	
	//设置控件位置
	public void setViewPos(String viewName, Rect rect) {
		CtrlAttribute ctrAtt = getViewCtrl(viewName, mContext, vsname, vsid, vstype,
				onTouchListener, 1);
		if(ctrAtt != null && ctrAtt.mCtrlView != null){
			// The control's layout params must be RelativeLayout.LayoutParams;
			// GlobalManage.fillLayout fills them from rect.
			RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams)ctrAtt.mCtrlView.getLayoutParams();
			ctrAtt.mCtrlView.setLayoutParams(GlobalManage.fillLayout(mContext, para, rect));
		}
	}
	
	public String getViewContent(String viewName, String type) {
		// Returns the text for a TextView, "true" or "false" for a CheckBox, and the custom
		// control's answer for type; every other case returns null.
		CtrlAttribute ctrAtt = getViewCtrl(viewName, mContext, vsname, vsid, vstype,
				onTouchListener, 1);
		if (ctrAtt != null && ctrAtt.mCtrlView != null) {
			if (ctrAtt.mCtrlType.equals("TextView")) {
				return ((TextView)ctrAtt.mCtrlView).getText().toString();
			} else if (ctrAtt.mCtrlType.equals("CheckBox")) {
				return ((CheckBox)ctrAtt.mCtrlView).isChecked() ? "true" : "false";
			} else if (ctrAtt.mCtrlView instanceof ICustomControl) {
                return ((ICustomControl)ctrAtt.mCtrlView).getViewContent(type, null);
            }
		}
		return null;
	}
	
	public String getViewDisplay(String viewName) {
		// The getters look up without inflating, so a control in an uninflated stub, or an unknown
		// name, reports "0". Only VISIBLE counts as "1"; INVISIBLE and GONE both give "0".
		CtrlAttribute ctrAtt = getViewCtrl(viewName, mContext, vsname, vsid, vstype,
				onTouchListener, 0);
		if(ctrAtt != null && ctrAtt.mCtrlView != null){
			return (ctrAtt.mCtrlView.getVisibility() == View.VISIBLE) ? "1" : "0";
		}else{
			return "0";
		}
	}
	
	public String getViewEnabled(String viewName) {
		CtrlAttribute ctrAtt = getViewCtrl(viewName, mContext, vsname, vsid, vstype,
				onTouchListener, 0);
		if(ctrAtt != null && ctrAtt.mCtrlView != null){
			return ctrAtt.mCtrlView.isEnabled() ? "1":"0";
		}else{
			return "0";
		}
	}

		
	public String getViewSelected(String viewName) {
		CtrlAttribute ctrAtt = getViewCtrl(viewName, mContext, vsname, vsid, vstype,
				onTouchListener, 0);
		if(ctrAtt != null && ctrAtt.mCtrlView != null){
			return ctrAtt.mCtrlView.isSelected() ? "1":"0";
		}else{
			return "0";
		}
	}

	public String getViewFocused(String viewName) {
		CtrlAttribute ctrAtt = getViewCtrl(viewName, mContext, vsname, vsid, vstype,
				onTouchListener, 0);
		if(ctrAtt != null && ctrAtt.mCtrlView != null){
			return ctrAtt.mCtrlView.isFocused() ? "1":"0";
		}else{
			return "0";
		}
	}
	
	public Rect getViewPos(String viewName) {
		// Unlike the other getters this one may inflate. A control that is not found yields the
		// empty Rect (0,0,0,0).
		Rect prm = new Rect(0,0,0,0);
		CtrlAttribute ctrAtt = getViewCtrl(viewName, mContext, vsname, vsid, vstype,
				onTouchListener, 1);
		if(ctrAtt != null && ctrAtt.mCtrlView != null){
			prm = GlobalManage.getViewLayout(mContext,
					(RelativeLayout.LayoutParams)ctrAtt.mCtrlView.getLayoutParams());
		}
		return prm;
	}

	public View getViewByName(String viewName) {
		CtrlAttribute ctrAtt = getViewCtrl(viewName, mContext, vsname, vsid, vstype,
				onTouchListener, 1);
		return ctrAtt != null ? ctrAtt.mCtrlView : null;
	}

	public void setCtrlsMapByName(String viewName, View view) {
        // Only replaces an entry that is already registered; unknown names, empty names and null
        // views are ignored. The new entry has an empty type, so the setters' ImageView, TextView
        // and Button branches no longer match it.
        if (!TextUtils.isEmpty(viewName) && view != null && mCtrlsMap.containsKey(viewName)) {
            CtrlAttribute ctrAtt = new CtrlAttribute(view, "", null);
            mCtrlsMap.put(viewName, ctrAtt);
        }
	}
	
	public int[] getHaveActChildId(int parentId) {
		int[] result = null;
		for (int i = 0; i < actparentid.length; i++) {
			if (parentId == actparentid[i]) {
				result = actchildid[i];
				break;
			}
		}
		return result;
	}
	
	/*
	 * 返回函数 
	 */
	public void systemReturn() {
		
	}
	
	//逻辑库是否已加载
	public boolean isLoadedLogic() {
		// Only 1 means not loaded, so the initial -1 counts as loaded.
		return loadLibraryFlag != 1;
	}

    public boolean sendEvent(String interfaceName, String eventName, String... content) {
        boolean ret = false;
        // Returns false when there is no logic, that is, before uiDisappear(0) or after onDestroy.
        if (mLogic != null) {
        	ret = mLogic.sendEvent(interfaceName, eventName, content);
		}
        return ret;
    }

    public void notifyInterfaceContent(String infName, String... data) {
		// The data goes to the interface under the fixed event name "notifyInterface".
		sendEvent(infName, "notifyInterface", data);
    }

	public void notifyContainerContent(String conName, String cmdDes, Object... data) {
		if (mLogic != null) {
			mLogic.notifyContainerContent(conName, cmdDes, data);
		}
	}
	
	public void setGroupCursor(String strCurr) {
		
	}

	/**
	 * Type 0 only reads mCtrlsMap, while type 1 also brings in the stub group that holds the name.
	 * The search starts at row 1 because row 0 is registered in onCreate, and it stops at the
	 * first row containing the name.
	 */
	private CtrlAttribute getViewCtrl(String viewName, Context context, String[][] vsViewName, int[][] vsViewId,
			String[][] vsViewType, View.OnTouchListener listener, int type) {
		CtrlAttribute ctrAtt = null;
		if (viewName.equals("")) {
			return null;
		}
		ctrAtt = mCtrlsMap.get(viewName);
		if (ctrAtt == null && type == 1) {
			int temIndex = -1;
			g:
			for (int i = 1; i < vsViewName.length; i++) {
				for (int j = 0; j < vsViewName[i].length; j++) {
					if (vsViewName[i][j].equals(viewName)) {
						temIndex = i;
						break g;
					}
				}
			}
			if (temIndex != -1) {
				// An uninflated stub is found by its id, inflated, and its whole row registered.
				// An inflated stub leaves the view hierarchy, so its id is no longer found; if the
				// row's root group exists anyway, the row is registered again, which covers views
				// that exist but are missing from mCtrlsMap, such as after onCreate replaced the
				// map.
				final ViewStub viewStub = (ViewStub)((Activity)context).findViewById(vsViewId[temIndex][0]);
				if (viewStub != null) {
					viewStub.inflate();
					addCtrlsMap(context, vsViewName[temIndex], vsViewId[temIndex], vsViewType[temIndex], listener, 1);
				} else if (((Activity)context).findViewById(vsViewId[temIndex][1]) != null) {
						Log.i(TAG, "getViewCtrl layoutname=" + vsViewName[temIndex][1]);
					addCtrlsMap(context, vsViewName[temIndex], vsViewId[temIndex], vsViewType[temIndex], listener, 1);
				}
				// Still null if the name's views were not found.
				ctrAtt = mCtrlsMap.get(viewName);
			}
		}
		return ctrAtt;

	}
	private void addCtrlsMap(Context context, String[] vsViewName, int[] vsViewId,
			String[] vsViewType, View.OnTouchListener listener, int type) {
		try {
			// Index 0 is skipped because it is a placeholder in row 0 and the stub's id in the
			// other rows. Views that cannot be found are skipped as well.
			for(int i=1;i < vsViewName.length;i++ ){
				View vsappView = ((Activity)context).findViewById(vsViewId[i]);
				if (vsappView != null) {
                    if (mismatchingCustomerProVer(vsViewName[i])) {
                        vsappView.setVisibility(View.GONE);
                        continue;
                    }
					if (i == 1 && type == 1) {
						Log.i(TAG, "vsnamevsname =" + vsViewName[i]);
					}
					// In fit mode 1, each control is re-laid out for the page as it is registered.
					if (GlobalManage.getFitMode() == 1){
						GlobalManage.changeCtrlsLayout(context, CurPageName, vsViewName[i], vsappView);
					}
					// Every type gets the same kind of CtrlAttribute; the type string is kept so
					// the setters can pick their branch.
					if (vsViewType[i].equals("ImageView")) {
						CtrlAttribute ctAtt = new CtrlAttribute(vsappView, vsViewType[i], null);
						mCtrlsMap.put(vsViewName[i], ctAtt);
					} else if (vsViewType[i].equals("TextView")) {
						CtrlAttribute ctAtt = new CtrlAttribute(vsappView, vsViewType[i], null);
						mCtrlsMap.put(vsViewName[i], ctAtt);
					} else {
						CtrlAttribute ctAtt = new CtrlAttribute(vsappView, vsViewType[i], null);
						mCtrlsMap.put(vsViewName[i], ctAtt);
					}
					// Custom controls report through mOnCustomControlListener instead of the touch
					// listener, so they never set CurActionName.
					if (vsappView instanceof ICustomControl) {
						((ICustomControl)vsappView).setOnCustomControlListener(CurPageName, mOnCustomControlListener);
					} else {
						vsappView.setOnTouchListener(listener);
					}
	            }
			}

		} catch (Exception e) {
			// Any exception ends registration for the rest of this row and is only logged.
			Log.i(TAG, "init error=" + e.toString());
		}
	}

    private boolean mismatchingCustomerProVer(String name) {
        boolean isMismacthing = false;
        return isMismacthing;
    }

    /**
     * Turns callbacks from custom controls into logic events. For each known control, an action of
     * "customctrl_actionkey" becomes null. If params[0] is "customctrl_attrkey", it is replaced by
     * that control's attribute name and sent to its interface. Otherwise the params go out with no
     * interface when the view has no tag, or the tag alone when it has one.
     */
    private ICustomControl.OnCustomControlListener mOnCustomControlListener = new ICustomControl.OnCustomControlListener() {
        @Override
        public void sendListenerEvent(View view, String action, String... params) {
            String toInterfaceName = null;
            String viewName = view.getResources().getResourceName(view .getId());
            viewName = viewName.substring(viewName.lastIndexOf("/") + 1, viewName.length());
            // Callbacks are dropped while the logic is not loaded; the name is read before this
            // check.
            if (loadLibraryFlag == 1) {
                return;//未加载逻辑库，不允许响应控件消息。
            }
            final Object objTag = view.getTag();
            String viewTag = null;
            if (null != objTag) {
                try {
                    viewTag = (String)objTag;
                } catch (Exception e) {
                    viewTag = null;
                }
            }
            if ("DigitalImage36".equals(viewName)) {
                if ("customctrl_actionkey".equals(action)) {
                    action = null;
                }
                // With params {"customctrl_attrkey","x"}, DigitalImage36 sends to radiowidget with
                // params {"radiowidgetRadioWidget_Common__CurrentBandType","x"}.
                if (params != null && "customctrl_attrkey".equals(params[0])) {
                    params[0] = "radiowidgetRadioWidget_Common__CurrentBandType";
                    toInterfaceName = "radiowidget";
                    sendEvent(toInterfaceName, action, params);
                    return;
                } else if (TextUtils.isEmpty(viewTag)) {
                    sendEvent(null, action, params);
                    return;
                } else {
                sendEvent(null, action, viewTag);
                }
            } else if ("slider1".equals(viewName)) {
                if ("customctrl_actionkey".equals(action)) {
                    action = null;
                }
                if (params != null && "customctrl_attrkey".equals(params[0])) {
                    params[0] = "musicwidgetMusicWidget_Common__ProgressBar";
                    toInterfaceName = "musicwidget";
                    sendEvent(toInterfaceName, action, params);
                    return;
                } else if (TextUtils.isEmpty(viewTag)) {
                    sendEvent(null, action, params);
                    return;
                } else {
                sendEvent(null, action, viewTag);
                }
            } else if ("DigitalImage13".equals(viewName)) {
                if ("customctrl_actionkey".equals(action)) {
                    action = null;
                }
                if (params != null && "customctrl_attrkey".equals(params[0])) {
                    params[0] = "canspeadwidgetCanSpead__InstantanSpeedContent";
                    toInterfaceName = "canspeadwidget";
                    sendEvent(toInterfaceName, action, params);
                    return;
                } else if (TextUtils.isEmpty(viewTag)) {
                    sendEvent(null, action, params);
                    return;
                } else {
                sendEvent(null, action, viewTag);
                }
            } else if ("check1".equals(viewName)) {
                if ("customctrl_actionkey".equals(action)) {
                    action = null;
                }
                if (params != null && "customctrl_attrkey".equals(params[0])) {
                    params[0] = "canspeadwidgetCanSpead__ChkILLState";
                    toInterfaceName = "canspeadwidget";
                    sendEvent(toInterfaceName, action, params);
                    return;
                } else if (TextUtils.isEmpty(viewTag)) {
                    sendEvent(null, action, params);
                    return;
                } else {
                sendEvent(null, action, viewTag);
                }
            } else if ("Textureview1".equals(viewName)) {
                if ("customctrl_actionkey".equals(action)) {
                    action = null;
                }
                if (params != null && "customctrl_attrkey".equals(params[0])) {
                    params[0] = "remotecamerawidgetRemoteCamWidget__PreviewSurfaceFront";
                    toInterfaceName = "remotecamerawidget";
                    sendEvent(toInterfaceName, action, params);
                    return;
                } else if (TextUtils.isEmpty(viewTag)) {
                    sendEvent(null, action, params);
                    return;
                } else {
                sendEvent(null, action, viewTag);
                }
            } else if ("Textureview2".equals(viewName)) {
                if ("customctrl_actionkey".equals(action)) {
                    action = null;
                }
                if (params != null && "customctrl_attrkey".equals(params[0])) {
                    params[0] = "remotecamerawidgetRemoteCamWidget__PreviewSurfaceRear";
                    toInterfaceName = "remotecamerawidget";
                    sendEvent(toInterfaceName, action, params);
                    return;
                } else if (TextUtils.isEmpty(viewTag)) {
                    sendEvent(null, action, params);
                    return;
                } else {
                sendEvent(null, action, viewTag);
                }
            } else if ("DigitalImage11".equals(viewName)) {
                if ("customctrl_actionkey".equals(action)) {
                    action = null;
                }
                if (params != null && "customctrl_attrkey".equals(params[0])) {
                    params[0] = "remotecamerawidgetRemoteCamWidget__RecordingIconFront";
                    toInterfaceName = "remotecamerawidget";
                    sendEvent(toInterfaceName, action, params);
                    return;
                } else if (TextUtils.isEmpty(viewTag)) {
                    sendEvent(null, action, params);
                    return;
                } else {
                sendEvent(null, action, viewTag);
                }
            } else if ("DigitalImage15".equals(viewName)) {
                if ("customctrl_actionkey".equals(action)) {
                    action = null;
                }
                if (params != null && "customctrl_attrkey".equals(params[0])) {
                    params[0] = "remotecamerawidgetRemoteCamWidget__RecordingIconRear";
                    toInterfaceName = "remotecamerawidget";
                    sendEvent(toInterfaceName, action, params);
                    return;
                } else if (TextUtils.isEmpty(viewTag)) {
                    sendEvent(null, action, params);
                    return;
                } else {
                sendEvent(null, action, viewTag);
                }
            } else if ("smallwindow2".equals(viewName)) {
                if ("customctrl_actionkey".equals(action)) {
                    action = null;
                }
                if (params != null && "customctrl_attrkey".equals(params[0])) {
                    params[0] = "nwdlauncher2LaunchCommon__SmallWindowApp";
                    toInterfaceName = "nwdlauncher2";
                    sendEvent(toInterfaceName, action, params);
                    return;
                } else if (TextUtils.isEmpty(viewTag)) {
                    sendEvent(null, action, params);
                    return;
                } else {
                sendEvent(null, action, viewTag);
                }
            } else if ("list1".equals(viewName)) {
                // list1 works differently: "customctrl_actionkey" becomes a fixed selection action
                // on smallwindowswidget, and that interface is used on all three paths. Other
                // actions keep a null interface unless the attribute branch sets one.
                if ("customctrl_actionkey".equals(action)) {
                    action = "smallwindowswidgetSmallWindowsWidget_BtnSelect__Application";
                    toInterfaceName = "smallwindowswidget";
                }
                if (params != null && "customctrl_attrkey".equals(params[0])) {
                    params[0] = "smallwindowswidgetSmallWindowsWidget_SmallWindow__List";
                    toInterfaceName = "smallwindowswidget";
                    sendEvent(toInterfaceName, action, params);
                    return;
                } else if (TextUtils.isEmpty(viewTag)) {
                    sendEvent(toInterfaceName, action, params);
                    return;
                } else {
                sendEvent(toInterfaceName, action, viewTag);
                }
            } else if ("check2".equals(viewName)) {
                if ("customctrl_actionkey".equals(action)) {
                    action = null;
                }
                if (params != null && "customctrl_attrkey".equals(params[0])) {
                    params[0] = "smallwindowswidgetSmallWindowsWidget_SmallWindow__SelectIidentifier";
                    toInterfaceName = "smallwindowswidget";
                    sendEvent(toInterfaceName, action, params);
                    return;
                } else if (TextUtils.isEmpty(viewTag)) {
                    sendEvent(null, action, params);
                    return;
                } else {
                sendEvent(null, action, viewTag);
                }
            } else if ("DigitalImage21".equals(viewName)) {
                if ("customctrl_actionkey".equals(action)) {
                    action = null;
                }
                if (params != null && "customctrl_attrkey".equals(params[0])) {
                    params[0] = "calendarwidgetCalendarWidget_Common__Time";
                    toInterfaceName = "calendarwidget";
                    sendEvent(toInterfaceName, action, params);
                    return;
                } else if (TextUtils.isEmpty(viewTag)) {
                    sendEvent(null, action, params);
                    return;
                } else {
                sendEvent(null, action, viewTag);
                }
            } else if ("ShadowMask2".equals(viewName)) {
                if ("customctrl_actionkey".equals(action)) {
                    action = null;
                }
                if (params != null && "customctrl_attrkey".equals(params[0])) {
                    params[0] = "nwdlauncher2LaunchCommon__ShadowReturnToMainScreenAutomatically";
                    toInterfaceName = "nwdlauncher2";
                    sendEvent(toInterfaceName, action, params);
                    return;
                } else if (TextUtils.isEmpty(viewTag)) {
                    sendEvent(null, action, params);
                    return;
                } else {
                sendEvent(null, action, viewTag);
                }
            }
        }
    };

    @Override
    public void viewsAttrChange(String attrName, String... values) {
        // Needs a non-empty name and at least one value. For "update_day_night_mode", the values
        // go to every registered custom control, and built-in views are left alone.
        if (attrName != null && attrName.length() > 0 && values != null && values.length > 0) {
            if ("update_day_night_mode".equals(attrName)) {
                for (String key : mCtrlsMap.keySet()) {
                    BaseLayoutManager.CtrlAttribute ctrAtt = mCtrlsMap.get(key);
                    if (ctrAtt != null && ctrAtt.mCtrlView != null && ctrAtt.mCtrlView instanceof ICustomControl) {
                        ((ICustomControl)ctrAtt.mCtrlView).setViewObjectContent(values);
                    }
                }
            }
        }
    }

    @Override
    public void onAnimationFinish(String strAction) {
        // Only the end of group8's animation sends an event; any other animation end is only
        // logged.
        if (strAction != null) {
            Log.i(TAG, "onAnimationFinish CurActionName=" + strAction);
            if (strAction.equals("group8")) {
                //发送事件
                sendEvent("nwdlauncher2", "nwdlauncher2nwdlauncher2__StartShadow");
            }
        }
    }

    @Override
    public void setViewAnimation(String viewName, String indat) {
        if (viewName.equals("")) {
            return;
        }
        // The lookup inflates if needed, so an animation can target a control in an unopened stub;
        // nothing happens when there is no driver.
        CtrlAttribute ctrAtt = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener, 1);
        Log.i(TAG, "setViewAnimation "+viewName+" "+indat+" "+ctrAtt);
        if(ctrAtt != null && ctrAtt.mCtrlView != null && mAnimationDriver != null) {
            mAnimationDriver.excuteAnimation(viewName, ctrAtt.mCtrlView, indat);
        }
	}

	/*
     * 根据当前屏幕显示方向和尺寸确定第1,2组View显示还是隐藏
     */
    private void checkShowRotatableScreenViews(int w, int h) {
        // The window size in dp, scaled to pixels by density, is compared with half of the real
        // display size along the display's long side.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity)mContext).getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        if (dm.widthPixels < dm.heightPixels) {
            // Portrait: on a 1080x1920 display with density 2, h=480 gives 960 <= 960, so group 0
            // is shown and group 1 hidden.
            boolean show1st = (int)(h * dm.density) <= dm.heightPixels / 2;
            for (String vsViewName : mRotatableScreenVsName[0]) {
                setViewDisplay(vsViewName, show1st ? "1" : "0");
            }
            for (String vsViewName : mRotatableScreenVsName[1]) {
                setViewDisplay(vsViewName, show1st ? "0" : "1");
            }
        } else {
            // Landscape reverses the groups: on a 1920x1080 display with density 2, w=400 gives
            // 800 <= 960, so group 1 is shown and group 0 hidden.
            boolean show1st = (int)(w *dm.density) <= dm.widthPixels / 2;
            for (String vsViewName : mRotatableScreenVsName[0]) {
                setViewDisplay(vsViewName, show1st ? "0" : "1");
            }
            for (String vsViewName : mRotatableScreenVsName[1]) {
                setViewDisplay(vsViewName, show1st ? "1" : "0");
            }
        }
    }

	/*
	 * 重新设定控件列表中所有控件的布局
	 */

	private void ctrlsChangeLayout(
			int screenWidth,
			int screenHeight,
			int screenOrientation){

		// Covers every registered control, including stub rows inflated so far; each one is
		// re-laid out by GlobalManage under its name.
		for(Iterator<String> iter = mCtrlsMap.keySet().iterator();iter.hasNext();){
			String index = iter.next();
			CtrlAttribute ctrAtt = mCtrlsMap.get(index);
			if(ctrAtt != null && ctrAtt.mCtrlView != null){
				GlobalManage.changeCtrlsLayout(
						mContext,
						CurPageName,
						index,
						ctrAtt.mCtrlView);
			}
		}
	}

    private List<Integer> getAppResolution(int w, int h, int orientation) {
        List<Integer> list = new ArrayList<Integer>();
        // If any value is -1, all three come from the configuration, even the ones given:
        // (800,-1,2) becomes the configuration's width, height and orientation. The list holds
        // width, height, orientation in that order.
        if (w == -1 || h == -1 || orientation == -1) {
            Configuration cf = ((Activity)mContext).getResources().getConfiguration();
            orientation = cf.orientation;
            w = cf.screenWidthDp;
            h = cf.screenHeightDp;
        }
        list.add(w);
        list.add(h);
        list.add(orientation);
        return list;
    }
}
