/*
 * Builds and drives one launcher page from fixed tables of view names, resource IDs and view
 * types, caching each found view in mCtrlsMap. Page actions reach that cache through getViewCtrl,
 * which can inflate a view-stub group on demand. Touches, clicks, keys and custom-control
 * callbacks become short view names and are forwarded as events to a BaseLogic instance through
 * sendEvent. The logic layer, in turn, calls back to show, hide, fill, colour and move views by
 * name. An AnimationDriver can take over show and hide changes. A Handler serialises timer
 * repeats, load-state flags and the delayed startup and resume animation work onto one thread.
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

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class ui1_horizontalManager extends BaseLayoutManager implements IUpdateView, OnGestureListener{
	private final static String TAG = "ui1_horizontalManager";
	/**
	 * Page key passed to GlobalManage, BaseLogic and AnimationDriver, so all three address the
	 * same page.
	 */
	private	String CurPageName = "ui1_horizontal";	
	/**
	 * Holds the short name (the part after the last '/') of the view last touched or clicked; the
	 * repeat-press task and the long-press log read it.
	 */
	private String CurActionName="";
	/**
	 * Holds the lifecycle code; the delayed auto-animation message checks it so that work runs
	 * only while the page is started or resumed.
	 */
	private int mActivityState = 0;		//0=oncreate;1=onStart;2=onResume;3=onPause;4=onStop;5=onDestroy;
	private Context mContext;
	private GestureDetector m_gestureDetector;
	/**
	 * Set to 1 by onLongPress and cleared by onDown or by the next clickHandler call, which it
	 * causes to be ignored.
	 */
	private int longpressFlag = -1;
	/**
	 * Handler messages 5552 and 5551 set and clear this flag, and uiDisappear clears it; while it
	 * is 1, touches, keys, clicks and custom-control events are dropped.
	 */
	private int loadLibraryFlag = -1;			//1:lib is loading;-1:lib load finish or unload yet.
	/**
	 * Last known screen size in dp; -1 means unknown, so the next size comparison always counts as
	 * a change.
	 */
	private int mCurWidth = -1;
	private int mCurHeight = -1;
	
    String[][] closeAnimation = null;
    private AnimationDriver mAnimationDriver = null;
	private BaseLogic mLogic = null;
	private String multiMovePoints = "";				//"x1&y1&x2&y2....&xn&yn" or "", coordinates separated by '&'
	/**
	 * Exists only while a repeatable view is held; created on touch down and cancelled and cleared
	 * on up or cancel.
	 */
	private Timer mRepeatPressTimer = null;
	/**
	 * Row i is one view group; vsname, vsid and vstype are parallel, so index j in each describes
	 * the same view. In each row, index 0 is the stub slot and is skipped when registering, which
	 * is why group 0 starts with "" and -1.
	 */
	String[][] vsname = {{
			"", "launch2", "group10", "group11", "button22", "image12", "text9", "group12", "button23",
					"image13", "text10", "group13", "button24", "image14", "text11", "group14", "button25",
					"image15", "text12", "group15", "button26", "image16", "text13", "group16", "button27",
					"image17", "text14", "group17", "button28", "image18", "text15", "group18", "button29",
					"image19", "text16", "group19", "button30", "image20", "text17", "group20", "button31",
					"image21", "text18", "group28", "image22", "image23", "launch1", "group1", "group2",
					"button1", "image1", "text1", "group4", "button2", "image7", "text2", "group21", "button3",
					"image8", "text3", "group22", "button4", "image9", "text19", "group23", "button5",
					"image10", "text20", "group24", "button6", "image11", "text21", "group25", "button7",
					"image32", "text22", "group26", "button8", "image33", "text23", "group9", "group27",
					"button37", "DigitalImage27", "text27", "text28", "button9", "button10", "group3", "group5",
					"DigitalImage13", "text4", "text5", "text6", "group8", "group6", "image2", "text7",
					"button13", "button15", "button16", "image3", "image4", "DigitalImage20", "group7", "image5",
					"image6", "text8", "text26", "button18", "button19", "button20", "button21"
	}};
	/**
	 * Resource IDs parallel to vsname; in a stub group, index 0 is the ViewStub ID and index 1 the
	 * group's first real view.
	 */
	int[][] vsid = {{
			-1, R.id.launch2, R.id.group10, R.id.group11, R.id.button22, R.id.image12, R.id.text9,
					R.id.group12, R.id.button23, R.id.image13, R.id.text10, R.id.group13, R.id.button24,
					R.id.image14, R.id.text11, R.id.group14, R.id.button25, R.id.image15, R.id.text12,
					R.id.group15, R.id.button26, R.id.image16, R.id.text13, R.id.group16, R.id.button27,
					R.id.image17, R.id.text14, R.id.group17, R.id.button28, R.id.image18, R.id.text15,
					R.id.group18, R.id.button29, R.id.image19, R.id.text16, R.id.group19, R.id.button30,
					R.id.image20, R.id.text17, R.id.group20, R.id.button31, R.id.image21, R.id.text18,
					R.id.group28, R.id.image22, R.id.image23, R.id.launch1, R.id.group1, R.id.group2, R.id.button1,
					R.id.image1, R.id.text1, R.id.group4, R.id.button2, R.id.image7, R.id.text2, R.id.group21,
					R.id.button3, R.id.image8, R.id.text3, R.id.group22, R.id.button4, R.id.image9, R.id.text19,
					R.id.group23, R.id.button5, R.id.image10, R.id.text20, R.id.group24, R.id.button6,
					R.id.image11, R.id.text21, R.id.group25, R.id.button7, R.id.image32, R.id.text22,
					R.id.group26, R.id.button8, R.id.image33, R.id.text23, R.id.group9, R.id.group27,
					R.id.button37, R.id.DigitalImage27, R.id.text27, R.id.text28, R.id.button9, R.id.button10,
					R.id.group3, R.id.group5, R.id.DigitalImage13, R.id.text4, R.id.text5, R.id.text6, R.id.group8,
					R.id.group6, R.id.image2, R.id.text7, R.id.button13, R.id.button15, R.id.button16, R.id.image3,
					R.id.image4, R.id.DigitalImage20, R.id.group7, R.id.image5, R.id.image6, R.id.text8,
					R.id.text26, R.id.button18, R.id.button19, R.id.button20, R.id.button21
	}};
	/**
	 * View types parallel to vsname; the setters choose casts and branches from these strings.
	 */
	String[][] vstype = {{
			"", "launchgroup", "group", "group", "Button", "ImageView", "TextView", "group", "Button",
					"ImageView", "TextView", "group", "Button", "ImageView", "TextView", "group", "Button",
					"ImageView", "TextView", "group", "Button", "ImageView", "TextView", "group", "Button",
					"ImageView", "TextView", "group", "Button", "ImageView", "TextView", "group", "Button",
					"ImageView", "TextView", "group", "Button", "ImageView", "TextView", "group", "Button",
					"ImageView", "TextView", "group", "ImageView", "ImageView", "launchgroup", "group", "group",
					"Button", "ImageView", "TextView", "group", "Button", "ImageView", "TextView", "group",
					"Button", "ImageView", "TextView", "group", "Button", "ImageView", "TextView", "group",
					"Button", "ImageView", "TextView", "group", "Button", "ImageView", "TextView", "group",
					"Button", "ImageView", "TextView", "group", "Button", "ImageView", "TextView", "group",
					"group", "Button", "com.obtevo.digitalimageview.DigitalImageView", "TextView", "TextView",
					"Button", "Button", "group", "group", "com.obtevo.digitalimageview.DigitalImageView",
					"TextView", "TextView", "TextView", "group", "group", "ImageView", "TextView", "Button",
					"Button", "Button", "ImageView", "ImageView", "com.obtevo.digitalimageview.DigitalImageView",
					"group", "ImageView", "ImageView", "TextView", "TextView", "Button", "Button", "Button", "Button"
	}};
	/**
	 * Animation tables handed to AnimationDriver.setTables in onCreate.
	 */
	String[][] initAnimation = new String[][]{};
	/**
	 * Static, so one array is shared by every instance of this page; onStop and the 5600 message
	 * walk it by name.
	 */
	public static String[] initAnimationName = new String[]{};
	/**
	 * Parallel to actchildid: entry i of this array is a parent ID whose child IDs are
	 * actchildid[i].
	 */
	private int[] actparentid = new int[]{};
	private int[][] actchildid = new int[][]{};
	/**
	 * Views hidden by onStop because they were visible; resumeAutoAnimation shows them again and
	 * empties the list.
	 */
	private List<String> initAnimationNameAutoDisplay = new ArrayList<String>();
	public Map<String, String[][]> mAnimationMap;

	/**
	 * Row 0 and row 1 are two view sets shown or hidden in opposite ways by
	 * checkShowRotatableScreenViews; row 2 is not read here.
	 */
	private String[][] mRotatableScreenVsName = new String[][]{
			new String[]{},
			new String[]{},
			new String[]{}
	};

	/**
	 * Attached to every registered view that is not a custom control; it only records state and
	 * always returns false, so the view's own click handling still runs.
	 */
	private OnTouchListener onTouchListener = new OnTouchListener() {

		public boolean onTouch(View v, MotionEvent event) {

			// While the logic library is loading, events are not recorded and the gesture detector
			// is not fed.
			if (event == null || loadLibraryFlag == 1) {
				return false;
			}

			// Re-reads the view name on each down, or when onTouchEvent has cleared it. For
			// example, "pkg:id/button9" becomes "button9".
			if(CurActionName.equals("") || (event.getAction() == MotionEvent.ACTION_DOWN)){

				CurActionName = v.getResources().getResourceName(v.getId());
				CurActionName = CurActionName.substring( CurActionName.lastIndexOf("/") + 1, CurActionName.length());

			}
			// With two or more pointers moving, records "x1&y1&x2&y2…"; for example, pointers at
			// (10,20) and (30,40) give "10&20&30&40". Every other event clears it.
			if (event.getAction() == MotionEvent.ACTION_MOVE) {
				if (event.getPointerCount() > 1) {
					StringBuffer points = new StringBuffer();
					for (int i = 0; i < event.getPointerCount(); i++) {
						points.append((int)(event.getX(i)));
						points.append("&");
						points.append((int)(event.getY(i)));
						if (i != event.getPointerCount() -1 ) {
							points.append("&");
						}
					}
					multiMovePoints = points.toString();
				} else {
					multiMovePoints = "";
				}
			} else {
				multiMovePoints = "";
			}
            // Masking strips the pointer index, so a secondary pointer's up or down matches these
            // cases too.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
            	case MotionEvent.ACTION_DOWN:
            		// isSupportRepeatPress answers false for every name here, so a timer is
            		// started only if one already exists.
            		if (isSupportRepeatPress(CurActionName) && mRepeatPressTimer == null) {
            			mRepeatPressTimer = new Timer();
            		}
            		// First repeat after 800 ms, then every 100 ms, each posting a click through
            		// the handler.
            		if (mRepeatPressTimer != null) {
            			mRepeatPressTimer.scheduleAtFixedRate(new RepeatPressTimerTask(), 800, 100);
            		}
            		break;
            	// Up falls through to cancel, so either ends the repeat timer.
            	case MotionEvent.ACTION_UP:

            	case MotionEvent.ACTION_CANCEL:
            		if (mRepeatPressTimer != null) {
            			mRepeatPressTimer.cancel();
            			mRepeatPressTimer = null;
            		}
            		break;
            }
			// The gesture detector drives onDown and onLongPress, which set longpressFlag for the
			// following click.
			m_gestureDetector.onTouchEvent(event);
			return false;
        }
    };

	/*******************Key*******************/
    /**
     * long press key task
     */
    private class RepeatPressTimerTask extends TimerTask {
        public RepeatPressTimerTask() {
        }
        /**
         * Runs on the Timer thread, so it posts the click as message 5553 instead of touching the
         * view here; the name is copied at post time.
         */
        @Override
        public void run() {
			Message msg = new Message();
    		msg.what = 5553;
    		msg.obj = CurActionName;
    		mHandler.sendMessage(msg);
        }
    }
    
    /**
	 * create handle, response the click
	 */
	private Handler mHandler = new Handler() {
		// Dispatches internal codes on the handler's looper thread: 5551 and 5552 clear and set
		// the loading flag, 5553 repeats a click, 5600 runs the startup animation pass and 5601
		// runs the delayed resume of auto animations.
		@Override
		public void handleMessage(Message msg) {
			if(msg.what ==5551){
				loadLibraryFlag = -1;
			}
    		else if (msg.what == 5552) {
				loadLibraryFlag = 1;
    		} else if (msg.what == 5553) {
    			// create is 0, so a repeat never inflates a stub; a view that is not already
    			// registered is ignored.
    			CtrlAttribute ctrlA = getViewCtrl((String)msg.obj, mContext, vsname, vsid, vstype, onTouchListener, 0);
    			if (ctrlA == null || ctrlA.mCtrlView == null) {
    				return;
    			}
    			ctrlA.mCtrlView.performClick();
    		} else if (msg.what == 5600){
    			// Views listed for startup animation that are currently INVISIBLE are handed to
    			// the driver; empty names are skipped.
    			for(int i=0; initAnimationName!=null&&i<initAnimationName.length; i++) {
    				if (initAnimationName[i].length() > 0) {
        				CtrlAttribute ctrlA = getViewCtrl(initAnimationName[i], mContext, vsname, vsid, vstype, onTouchListener, 0);
        				if (ctrlA != null && ctrlA.mCtrlView.getVisibility() == View.INVISIBLE) {
        					mAnimationDriver.checkActionAnimator(initAnimationName[i], ctrlA.mCtrlView, "20000");
        				}
    				}
				}
    			// Tells the driver the host is ready after the per-view pass, so that pass is
    			// complete first.
    			if (mAnimationDriver != null) {
    				mAnimationDriver.onHostCreated(mContext);
    			} 
			}
			else if (msg.what == 5601) {
				// The message is posted with a 1 s delay by onStart, so it acts only if the page
				// is still started or resumed when it arrives.
				if ((mActivityState == 1 || mActivityState == 2)) {
					resumeAutoAnimation();
				}
			}
		}
	};

	private String mCustomerProjectVer = null;
	/**
	 * Receives events from the three custom digital-image controls. A "customctrl_actionkey"
	 * action is sent as a null action. A first parameter of "customctrl_attrkey" is replaced with
	 * that control's widget attribute key and sent to that widget. Otherwise the control's String
	 * tag, when present, replaces the parameters.
	 */
	private ICustomControl.OnCustomControlListener mOnCustomControlListener = new ICustomControl.OnCustomControlListener() {

		@Override
		public void sendListenerEvent(View view, String action, String... params) {
			// The view name is computed before the loading check, so the resource lookup happens
			// even for events that are then dropped.
			String resoure = view.getResources().getResourceName(view.getId());
			String viewName = resoure.substring(resoure.lastIndexOf("/") + 1, resoure.length());
			if (loadLibraryFlag == 1) {
				return;
			}
			Object obj = view.getTag();
			String tag = null;
			if (obj != null) {
				// A non-String tag throws ClassCastException here and leaves tag null, so the
				// original parameters are sent.
				try {
					tag = (String)obj;
				} catch(Exception e) {
				}
			}
			if ("DigitalImage27".equals(viewName)) {
				String actionKey = action;
				if ("customctrl_actionkey".equals(action)) {
					actionKey = null;
				}
				// The incoming varargs array is modified in place before it is forwarded.
				if (params != null && "customctrl_attrkey".equals(params[0])) {
					params[0] = "statusbarwidgetStatusbarWidget_CommKey__WifiSignal";
					sendEvent("statusbarwidget", actionKey, params);
				} else if (TextUtils.isEmpty(tag)) {
					sendEvent(null, actionKey, params);
				} else {
					sendEvent(null, actionKey, tag);
				}
			} 
			else if ("DigitalImage13".equals(viewName)) {
				String actionKey = action;
				if ("customctrl_actionkey".equals(action)) {
					actionKey = null;
				}
				if (params != null && "customctrl_attrkey".equals(params[0])) {
					params[0] = "calendarwidgetCalendarWidget_Common__Time";
					sendEvent("calendarwidget", actionKey, params);
				} else if (TextUtils.isEmpty(tag)) {
					sendEvent(null, actionKey, params);
				} else {
					sendEvent(null, actionKey, tag);
				}
			} 
			else if ("DigitalImage20".equals(viewName)) {
				String actionKey = action;
				if ("customctrl_actionkey".equals(action)) {
					actionKey = null;
				}
				if (params != null && "customctrl_attrkey".equals(params[0])) {
					params[0] = "radiowidgetRadioWidget_Common__CurrentBandType";
					sendEvent("radiowidget", actionKey, params);
				} else if (TextUtils.isEmpty(tag)) {
					sendEvent(null, actionKey, params);
				} else {
					sendEvent(null, actionKey, tag);
				}
			} 
		}
	};

	/**
	 * return  context 
	 * return:context
	 */
	@Override
	public Context getContext(){
		return mContext;
	}

	/**
	 * onCreate
	 * @params context:class context
	 * return void
	 */
	@Override
	public void onCreate(Context context){
		Log.i("20231215-16:56", "launcher "+ TAG +" onCreate." + this.getClass().getSimpleName());
		// Every later step reads mContext and casts it to Activity, so it must be set first.
		mContext = context;
		mActivityState = 0;
		
		loadLibraryFlag = -1;
		// Fresh maps on each create, so views from an earlier create are not kept.
		mCtrlsMap = new HashMap<String, CtrlAttribute>();
		mAnimationMap = new HashMap<String, String[][]>();

		// Registers this page with GlobalManage under its page key, so GlobalManage can route view
		// updates back here.
		GlobalManage.setIUpdateViewContext(this, CurPageName);

		Configuration cfg = ((Activity)mContext).getResources().getConfiguration();
		mCurWidth = cfg.screenWidthDp;
		mCurHeight = cfg.screenHeightDp;
		int screenheight = cfg.screenHeightDp;
		// On builds whose display string matches one of the listed identifiers, the height used
		// for resolution setup comes from the display's pixel height minus 48 instead of the
		// configuration's dp height.
		if (Build.DISPLAY.contains("K3001") || Build.DISPLAY.contains("K3101") || Build.DISPLAY.contains("K3201")) {
			screenheight = mContext.getResources().getDisplayMetrics().heightPixels - 48;
			Log.d(TAG, "K3201screenHeight===" + screenheight);
		}
		// A negative height skips resolution setup.
		if (screenheight >= 0) {
			GlobalManage.InitResolution(CurPageName, mContext, 0, cfg.screenWidthDp, screenheight, cfg.orientation);
		}

		// Only group 0 is registered up front; other groups are registered later by getViewCtrl
		// when first needed.
		if (vsname.length > 0) {
			addCtrlsMap(mContext, vsname[0], vsid[0], vstype[0], onTouchListener, 0);
		}
		
		// Runs only when both rotatable sets are non-empty, then relays out every registered view
		// for the current size.
		if (mRotatableScreenVsName[0].length > 0 && mRotatableScreenVsName[1].length > 0) {
			checkShowRotatableScreenViews(mCurWidth, mCurHeight);
			uiDisappear(1, mCurWidth, mCurHeight, cfg.orientation);
		}
		/* for daynightwidget */
		initDayNightBackground();
		// The driver must exist before uiDisappear(0), which links it to the logic object.
		mAnimationDriver = new AnimationDriver(this, mContext, CurPageName);
		mAnimationDriver.setTables(initAnimation, initAnimationName, mHandler);
		// Passing -1 makes getAppResolution read the current configuration.
		List<Integer> res = getAppResolution(-1, -1, -1);
		uiDisappear(0, res.get(0), res.get(1),res.get(2));
	}

    /* for daynightwidget */
    private void initDayNightBackground() {
		// Reflection lets the page start whether or not the day/night widget class is present; any
		// failure, including a missing class, is logged and ignored.
		try {
			Class cl = Class.forName("com.talterio.daynightwidget.DayNightWidget");
			if (cl != null) {
				final Method initBackground = cl.getMethod("initBackground", Context.class, String.class);
				// initBackground is invoked as a static method, hence the null receiver.
				initBackground.invoke(null, mContext, CurPageName);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

	/**
	 * apply ui state
	 * @params type: 0 create (gesture detector and logic),1 resolution change (relayout controls),2 content change
	 *         width: resolution width,height: resolution height
	 * return void
	 */
	private void uiDisappear(int type, int width,	int height,int orien)
	{
		// Type 0 builds the gesture detector and the logic object, type 1 relays out every cached
		// view through GlobalManage, and type 2 only clears the loading flag. All three end with
		// loadLibraryFlag at -1.
		if(type == 0)
		{
			m_gestureDetector = new GestureDetector(this);
			m_gestureDetector.setIsLongpressEnabled(true);
			mLogic = new BaseLogic(mContext, CurPageName);
    		// Logic and driver are linked in both directions before onCreateFinish, so the logic
    		// can start animations from its finish step.
    		mLogic.onCreate(mActivityState, null);
    		mAnimationDriver.setLogicInterface(mLogic);
    		mLogic.setAnimationDriver(mAnimationDriver);
    		mLogic.onCreateFinish();
    		// Posting 5600 defers the startup animation pass until after the current message, so
    		// it runs after onCreate returns.
    		mHandler.sendEmptyMessage(5600);
		}
		else if (type == 1) {
			// Walks every cached view, including those added later from stub groups.
			for (String viewName : mCtrlsMap.keySet()) {
				CtrlAttribute ctrlA = mCtrlsMap.get(viewName);
				if (ctrlA != null && ctrlA.mCtrlView != null) {
					GlobalManage.changeCtrlsLayout(mContext, CurPageName, viewName, ctrlA.mCtrlView);
				}
			}
		} 
		loadLibraryFlag = -1;
	}

    /**
     * onNewIntent
     * @params intent:new intent
     * return void
     */
    @Override
    public void onNewIntent(Intent intent) {
    	// Before creation and after onDestroy, mLogic is null, so these lifecycle forwards do
    	// nothing.
    	if (mLogic != null) {
    		mLogic.onNewIntent(intent);
    	}
    }

    /**
     * onStart
     * return void
     */
	@Override
	public void onStart() {
		mActivityState = 1;
		if (mLogic != null) {
    		mLogic.onStart();
    	}
		// Replaces any pending resume message, so only the latest start schedules one.
		if (mHandler.hasMessages(5601)) {
			mHandler.removeMessages(5601);
		}
		mHandler.sendEmptyMessageDelayed(5601, 1000);
	}

    /**
     * onResume
     * return void
     */
	@Override
	public void onResume() {
		// Resume shows hidden views at once, so the delayed message from onStart is no longer
		// needed.
		mActivityState = 2;
		if (mHandler.hasMessages(5601)) {
			mHandler.removeMessages(5601);
		}
		resumeAutoAnimation();
		if (mLogic != null) {
    		mLogic.onResume();
    	}
	}

	/**
	 * Turns off the driver's stop-hide mode, then shows each view that onStop hid and empties the
	 * list. A second call finds an empty list and changes nothing.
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

    /**
     * onPause
     * return void
     */
	@Override
	public void onPause() {
		mActivityState = 3;
		if (mLogic != null) {
    		mLogic.onPause();
    	}
	}

    /**
     * onStop
     * return void
     */
	@Override
	public void onStop() {
		// Drops a pending delayed resume so it cannot show views after stop.
		mActivityState = 4;
		if (mHandler.hasMessages(5601)) {
			mHandler.removeMessages(5601);
		}
		// The driver is told which names are being hidden for stop before the views are hidden.
		if (mAnimationDriver != null) {
			mAnimationDriver.setOnStopHideMode(true, initAnimationName);
		}
		// Only views that are currently visible are hidden and remembered. For example, if
		// "image2" is visible it is set GONE and added to the list for resumeAutoAnimation; an
		// invisible one is left alone and not restored later.
		for (int i = 0; i < initAnimationName.length; i++) {
			if (initAnimationName[i].length() <= 0) {
				continue;
			}
			if ("1".equals(getViewDisplay(initAnimationName[i]))) {
				Log.d(TAG, "vsframe showhide->onStop " + initAnimationName[i] + ".setViewDisplay(0) by AnimationDriver");
				setViewDisplay(initAnimationName[i], "0");
				initAnimationNameAutoDisplay.add(initAnimationName[i]);
			}
		}
		if (mLogic != null) {
			mLogic.onStop();
		}
	}

	/**
	 * onDestroy
	 * return void
	 */
	@Override
	public void onDestroy()
	{
		mActivityState = 5;
		// Clears every pending message, including delayed resumes and queued repeat clicks, before
		// the logic is destroyed.
		mHandler.removeCallbacksAndMessages(null);
		if (mLogic != null) {
    		mLogic.onDestroy();
    	}
    	// Clearing mLogic makes later sendEvent calls return false instead of reaching a destroyed
    	// logic.
    	mLogic = null;
	}

	/**
	 * resolution change 
	 * @params w:resolution width,h:resolution height,orien:orientation
	 * return void
	 */
	@Override
	public void resolutionChange(int w, int h, int orien) {
		Log.i(TAG, "launcher resolutionChange w="+w+",h="+h+",orien="+orien);

		// Both sides -1 resets the remembered size, so the comparison below always records the new
		// one.
		if (w == -1 && h == -1) {
			mCurWidth = -1;
			mCurHeight = -1;
		}
		// If any argument is -1, all three values come from the current configuration.
		List<Integer> res = getAppResolution(w, h, orien);

		GlobalManage.InitResolutionChange(CurPageName, 0, res.get(0), res.get(1), res.get(2));

		// Views are relaid out even when the size is unchanged.
		uiDisappear(1, res.get(0), res.get(1), res.get(2));
		if (mCurWidth != res.get(0) || mCurHeight != res.get(1)) {
			mCurWidth = res.get(0);
			mCurHeight = res.get(1);
		}

    	// The logic hears of the change after the views have been relaid out.
    	if (mLogic != null) {
			mLogic.resolutionchange(res.get(0), res.get(1), res.get(2));
    	}
	}

	@Override
	public void onConfigurationChanged(Configuration cfg) {
		Log.i(TAG, "launcher configurationChanged w="+cfg.screenWidthDp+",h="+cfg.screenHeightDp+",orien="+cfg.orientation);

		// Does nothing unless the dp size differs from the last recorded one.
		List<Integer> res = getAppResolution(cfg.screenWidthDp, cfg.screenHeightDp, cfg.orientation);
		if (mCurWidth != res.get(0) || mCurHeight != res.get(1)) {
			// The relayout here happens only when both rotatable sets are non-empty; otherwise
			// only the new size is stored.
			if (mRotatableScreenVsName[0].length > 0 && mRotatableScreenVsName[1].length > 0) {
				checkShowRotatableScreenViews(res.get(0), res.get(1));
				GlobalManage.InitResolutionChange(CurPageName, 0, res.get(0), res.get(1), res.get(2));
				uiDisappear(1, res.get(0), res.get(1), res.get(2));
			}
			mCurWidth = res.get(0);
			mCurHeight = res.get(1);
		}
	}

	/**
	 * content change 
	 * return void
	 */
	@Override
	public void contentChange() {
		// Reads the size from the configuration, updates the stored size if it changed, then
		// forwards it to the logic layer.
		Log.i(TAG, "launcher contentChange =====");

		List<Integer> res = getAppResolution(-1, -1, -1);
		uiDisappear(2, res.get(0), res.get(1), res.get(2));
		if (mCurWidth != res.get(0) || mCurHeight != res.get(1)) {
			mCurWidth = res.get(0);
			mCurHeight = res.get(1);
		}

    	if (mLogic != null) {
			mLogic.contentChange(res.get(0), res.get(1), res.get(2));
    	}
	}

	/**
	 * response the click
	 * @params v:clicked view
	 * return void
	 */
	@Override
	public void clickHandler(View v){
		// The name is taken before the loading and long-press checks, so CurActionName reflects
		// the clicked view even when the click is dropped.
		CurActionName = v.getResources().getResourceName(v.getId());
		CurActionName = CurActionName.substring(CurActionName.lastIndexOf("/")+1, CurActionName.length());
		if(loadLibraryFlag == 1){
			return;
		}
		// A click that ends a long press is swallowed once, and the flag is reset for the next
		// tap.
		if (longpressFlag == 1) {
			longpressFlag = -1;
			return;	
		}

		// A non-String tag leaves tag null; widget actions below pass the tag as their only
		// parameter.
		Object obj = v.getTag();
		String tag = null;
		if (obj != null) {
			try {
				tag = (String)obj;
			} catch(Exception e) {
			}
		}
		// Each launcher entry sends "openapk" with a target of the form "x#y", passed unchanged to
		// the logic layer; names with no branch send nothing.
		if(CurActionName.equals("group2")){
		  sendEvent("", "openapk", "com.android.launcher#com.fentavan.all.app.NavigationActivity");
		}
		else if(CurActionName.equals("group4")){
		  sendEvent("", "openapk", "com.fentavan.android.phone#com.fentavan.android.phone.home_horizontalActivity");
		}
		else if(CurActionName.equals("group21")){
		  sendEvent("", "openapk", "com.fentavan.android.music.ui#com.fentavan.android.music.ui.home_horizontalActivity");
		}
		else if(CurActionName.equals("group22")){
		  sendEvent("", "openapk", "com.fentavan.radio#com.fentavan.radio.home_horizontalActivity");
		}
		else if(CurActionName.equals("group23")){
		  sendEvent("", "openapk", "com.android.settings#com.android.settings.Settings");
		}
		else if(CurActionName.equals("group24")){
		  sendEvent("", "openapk", "com.android.launcher#com.android.launcher2.WallpaperChooser");
		}
		else if(CurActionName.equals("group25")){
		  sendEvent("", "openapk", "com.fentavan.android.video.ui#com.fentavan.android.video.ui.home_horizontalActivity");
		}
		else if(CurActionName.equals("group26")){
		  sendEvent("", "openapk", "com.android.car.setting#com.android.car.setting.home_horizontalActivity");
		}
		else if(CurActionName.equals("button37")){
		  sendEvent("", "openapk", "com.android.settings#com.android.settings.Settings$WifiSettingsActivity");
		}
		else if(CurActionName.equals("button9")){
		  // The remaining branches send a widget command key with a widget action and the view's
		  // tag.
		  sendEvent("nwdlauncher2", "nwdlauncher2nwdlauncher2__ScreenOff", tag);
		}
		else if(CurActionName.equals("button10")){
		  sendEvent("", "openapk", "com.android.launcher#com.fentavan.all.app.MainActivity");
		}
		else if(CurActionName.equals("group5")){
		  sendEvent("", "openapk", "com.android.settings#com.android.settings.Settings$DateTimeSettingsActivity");
		}
		else if(CurActionName.equals("group6")){
		  sendEvent("", "openapk", "com.fentavan.radio#com.fentavan.radio.home_horizontalActivity");
		}
		else if(CurActionName.equals("button13")){
		  sendEvent("radiowidget", "radiowidgetRadioWidget_Common__Pre", tag);
		}
		else if(CurActionName.equals("button15")){
		  sendEvent("radiowidget", "radiowidgetRadioWidget_Common__Band", tag);
		}
		else if(CurActionName.equals("button16")){
		  sendEvent("radiowidget", "radiowidgetRadioWidget_Common__Next", tag);
		}
		else if(CurActionName.equals("group7")){
		  sendEvent("", "openapk", "com.fentavan.android.music.ui#com.fentavan.android.music.ui.home_horizontalActivity");
		}
		else if(CurActionName.equals("image5")){
		  sendEvent("musicwidget", "musicwidgetMusicWidget_Common__OpenNwdMusic", tag);
		}
		else if(CurActionName.equals("image6")){
		  sendEvent("musicwidget", "musicwidgetMusicWidget_Common__OpenNwdMusic", tag);
		}
		else if(CurActionName.equals("button18")){
		  sendEvent("musicwidget", "musicwidgetMusicWidget_Common__PlayPre", tag);
		}
		else if(CurActionName.equals("button19")){
		  sendEvent("musicwidget", "musicwidgetMusicWidget_Common__PlayPause", tag);
		}
		else if(CurActionName.equals("button20")){
		  sendEvent("musicwidget", "musicwidgetMusicWidget_Common__PlayPause", tag);
		}
		else if(CurActionName.equals("button21")){
		  sendEvent("musicwidget", "musicwidgetMusicWidget_Common__PlayNext", tag);
		}
	}

	/**
	 * response the result of start activity for result
	 * @params requestCode:The integer request code originally supplied to startActivityForResult(),
	 *	allowing you to identify who this result came from.
	 *		resultCode:The integer result code returned by the child activity through its setResult().
	 *		Intent:An Intent, which can return result data to the caller 
	 *		        (various data can be attached to Intent "extras").
	 * return void
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if(mLogic != null){
    		mLogic.onActivityResult(requestCode, resultCode, data);
    	}
	}

	/**
	 * Chooses which views repeat their click while held; it answers false for every name.
	 */
	private boolean isSupportRepeatPress(String viewName) {
		return false;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Reports the five D-pad keys as handled and all other keys as not handled.
		if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP
				|| event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN
				|| event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT
				|| event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT 
				|| event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER) {
			return true;
		}
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		boolean ret = false;
		if(event == null||loadLibraryFlag == 1){
			return ret;
		}
		// The key code goes to the logic layer as a decimal string, and its answer is returned as
		// the handled flag.
		ret = sendEvent("", "key press", String.valueOf(keyCode));
		return ret;
	}

	public boolean onTouchEvent(MotionEvent event){
		if(event == null||loadLibraryFlag == 1){
			return false;
		}
		// Clearing the name makes the next listener touch set it again, even on a non-down event.
		CurActionName = "";

		boolean flag = m_gestureDetector.onTouchEvent(event);

		return flag;
	}


	@Override  
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,float velocityY) {  
		
		return false;
	}  


	@Override
	public void onLongPress(MotionEvent e) {
		Log.i(TAG, "longPress viewName="+CurActionName);
		// The flag is consumed by the next clickHandler call.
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
			// Each new gesture starts with the flag cleared, so a stale long press cannot swallow
			// a later tap.
			longpressFlag = -1;
		return false;
	}

	@Override
	public void setViewObjectContent(String viewName, Object... contents) {
		// Inflates the view's stub group if needed. For an ImageView, contents[0] must be a
		// Bitmap; custom controls get the whole array.
		CtrlAttribute ctrlA = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener, 1);
		if (ctrlA != null && ctrlA.mCtrlView != null) {
		if (ctrlA.mCtrlType.equals("ImageView")) {
			if(contents != null){
				((ImageView)ctrlA.mCtrlView).setImageBitmap((Bitmap)contents[0]);
			}
		} 
		else if (ctrlA.mCtrlView instanceof ICustomControl) {
			((ICustomControl)ctrlA.mCtrlView).setViewObjectContent(contents);
		} 
		}
	}

	@Override
	public void setViewContent(String viewName, String[] content) {
		CtrlAttribute ctrlA = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener, 1);
		if (ctrlA != null && ctrlA.mCtrlView != null) {
		if (ctrlA.mCtrlType.equals("ImageView")) {
			// Only content[0] is used for images, and GlobalManage loads it into the view.
			GlobalManage.refreshImage(mContext, content[0], (ImageView)ctrlA.mCtrlView);
		}
		else if (ctrlA.mCtrlType.equals("TextView")) {
			// One item sets the text. With more items, an odd count means the first item is the
			// text and the rest are key/value pairs; an even count means pairs only.
			if (content.length == 1) {
				((TextView)ctrlA.mCtrlView).setText(content[0]);
			} else if (content.length > 1) {
				// For example, {"hi","color","#FF0000"} has 3 items, so i starts at 1, "hi" is
				// set, and the pair at 1 sets red. {"setenabled","false"} starts at 0 and disables
				// the view.
				int i = (content.length % 2 == 0) ? 0 : 1;
				if (i == 1) {
					((TextView)ctrlA.mCtrlView).setText(content[0]);
				}
				for (; i < content.length; i = i + 2) {
					// Keys are matched by prefix; a pair with an unknown key is skipped.
					if (content[i].startsWith("color")) {
						((TextView)ctrlA.mCtrlView).setTextColor(Color.parseColor(content[i + 1]));
					} else if (content[i].startsWith("setselected")) {
						ctrlA.mCtrlView.setSelected(Boolean.valueOf(content[i + 1]));
					} else if (content[i].startsWith("setenabled")) {
						ctrlA.mCtrlView.setEnabled(Boolean.valueOf(content[i + 1]));
					}
				}
			}
		} 
		else if (ctrlA.mCtrlType.equals("CheckBox")) {
			// Values other than exactly "true" or "false" leave the check state unchanged.
			if ("false".equals(content[0])) {
				((CheckBox)ctrlA.mCtrlView).setChecked(false);
			} else if ("true".equals(content[0])) {
				((CheckBox)ctrlA.mCtrlView).setChecked(true);
			}
		}
		else if (ctrlA.mCtrlView instanceof ICustomControl) {
			((ICustomControl)ctrlA.mCtrlView).setViewContent(content);
		} 
		}
	}

	@Override
	public void setViewDisplay(String viewName, String Display) {
		// An empty name is ignored before any lookup.
		if(viewName.equals("")){
			return;
		}
		CtrlAttribute ctrlA = null;
		// Hiding uses create 0 so a stub is not inflated just to hide it, while showing or
		// toggling may inflate it.
		if(Display.equals("0")){
			ctrlA = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener, 0);
		}else{
			ctrlA = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener, 1);
		}
		if (ctrlA == null || ctrlA.mCtrlView == null) {
			return;
		}
		if (mAnimationDriver != null) {
			// A non-zero result means the driver has taken over the change, so the visibility is
			// not set here.
			int animation = mAnimationDriver.checkActionAnimator(viewName, ctrlA.mCtrlView, Display);
			if (animation != 0) {
				return;
			}
		}
		if (Display.equals("0")) {
			ctrlA.mCtrlView.setVisibility(View.GONE);
		} else if(Display.equals("1")) {
			ctrlA.mCtrlView.setVisibility(View.VISIBLE);
		} else {
			// Any value other than "0" or "1" toggles between VISIBLE and GONE.
			ctrlA.mCtrlView.setVisibility(ctrlA.mCtrlView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		}
	}

	@Override
	public void setViewEnabled(String viewName, String enabled) {
		CtrlAttribute ctrlA = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener, 1);
		if (ctrlA != null && ctrlA.mCtrlView != null) {
		// Only "0" disables; every other value enables. setViewSelected below uses the same rule.
		if (enabled.equals("0")) {
			ctrlA.mCtrlView.setEnabled(false);
		} else {
			ctrlA.mCtrlView.setEnabled(true);
		}
		}
	}

	@Override
	public void setViewSelected(String viewName, String selected) {
		CtrlAttribute ctrlA = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener, 1);
		if (ctrlA != null && ctrlA.mCtrlView != null) {
		if (selected.equals("0")) {
			ctrlA.mCtrlView.setSelected(false);
		} else {
			ctrlA.mCtrlView.setSelected(true);
		}
		}
	}

	@Override
	public void setViewColor(String viewName, String Color) {
		CtrlAttribute ctrlA = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener, 1);
		if (ctrlA != null && ctrlA.mCtrlView != null) {
		if (ctrlA.mCtrlType.equals("ImageView") ) {
			try {
				// Caches the untinted image the first time, so later colours tint the original
				// rather than an already tinted copy.
				if (ctrlA.mDrawable == null) {
					ctrlA.mDrawable = ((ImageView)ctrlA.mCtrlView).getDrawable();
				}

				BitmapDrawable drawable1 = new BitmapDrawable(mContext.getResources(),
						GlobalManage.getColoredBitmap(ctrlA.mDrawable, GlobalManage.OxStringtoInt(Color), 1));
				((ImageView)ctrlA.mCtrlView).setImageDrawable(drawable1);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if(ctrlA.mCtrlType.equals("Button") || ctrlA.mCtrlType.equals("com.obtevo.button.ZoomButton")) {
			try {
				if (ctrlA.mDrawable == null) {
					// Button backgrounds are cached the same way, then rebuilt state by state with
					// each state's image tinted.
					ctrlA.mDrawable = ((Button)ctrlA.mCtrlView).getBackground();
				}
				// A background that is not a StateListDrawable throws here; the catch below logs
				// it and leaves the button unchanged.
				StateListDrawable drawable = (StateListDrawable)ctrlA.mDrawable;
				StateListDrawable stateD = new StateListDrawable();
				for (int i = 0; i < drawable.getStateCount(); i++) {
					BitmapDrawable drawable1 = new BitmapDrawable(mContext.getResources(),
							GlobalManage.getColoredBitmap(drawable.getStateDrawable(i), GlobalManage.OxStringtoInt(Color), 1));
					stateD.addState(drawable.getStateSet(i), drawable1);
				}
				((Button)ctrlA.mCtrlView).setBackground(stateD);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		} else if(ctrlA.mCtrlType.equals("TextView")) {
			try {
				((TextView)ctrlA.mCtrlView).setTextColor(GlobalManage.OxStringtoInt(Color));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} 
		else if (ctrlA.mCtrlView instanceof ICustomControl) {
			((ICustomControl)ctrlA.mCtrlView).setViewContent(new String[]{"set_color", Color});
		} 
		}
	}

	@Override
	public void setSplitScreenView(String layoutId, String splitScreenId){
	}

	@Override
	public void setViewFocused(String viewName, String focused){
		CtrlAttribute ctrlA = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener, 1);
		if (ctrlA != null && ctrlA.mCtrlView != null) {
		// setFocusable comes first because a view that is not focusable will not take focus from
		// requestFocus.
		if (focused.equals("0")) {
			ctrlA.mCtrlView.clearFocus();
		} else {
			ctrlA.mCtrlView.setFocusable(true);
			ctrlA.mCtrlView.requestFocus();
		}
		}
	}

	@Override
	public void setViewPos(String viewName, Rect rect) {
		CtrlAttribute ctrlA = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener, 1);
		if (ctrlA != null && ctrlA.mCtrlView != null) {
		// The view's layout params must be RelativeLayout.LayoutParams; GlobalManage fills them
		// from the rect.
		ctrlA.mCtrlView.setLayoutParams(GlobalManage.fillLayout(mContext, 
				(RelativeLayout.LayoutParams)ctrlA.mCtrlView.getLayoutParams(), rect));
		}
	}

	@Override
	public String getViewContent(String viewName, String reserve) {
		CtrlAttribute ctrlA = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener, 1);
		if (ctrlA != null && ctrlA.mCtrlView != null) {
		// Types with no branch, or views that are not found, return null.
		if (ctrlA.mCtrlType.equals("TextView")) {
			return ((TextView)ctrlA.mCtrlView).getText().toString();
		}
		else if (ctrlA.mCtrlType.equals("CheckBox")) {
			return (((CheckBox)ctrlA.mCtrlView).isChecked() ? "true" : "false");
		} 
		else if (ctrlA.mCtrlView instanceof ICustomControl) {
			return ((ICustomControl)ctrlA.mCtrlView).getViewContent(reserve, null);
		} 
		}
		return null;
	}

	@Override
	public String getViewDisplay(String viewName) {
		// The getters use create 0, so an uninflated or unknown view reads as "0" without
		// inflating anything.
		CtrlAttribute ctrlA = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener, 0);
		if (ctrlA != null && ctrlA.mCtrlView != null) {
		return (ctrlA.mCtrlView.getVisibility() == View.VISIBLE ? "1" : "0");
		}
		return  "0";
	}

	@Override
	public String getViewEnabled(String viewName) {
		CtrlAttribute ctrlA = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener, 0);
		if (ctrlA != null && ctrlA.mCtrlView != null) {
		return (ctrlA.mCtrlView.isEnabled() ? "1" : "0");
		}
		return  "0";
	}

	@Override
	public String getViewSelected(String viewName) {
		CtrlAttribute ctrlA = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener, 0);
		if (ctrlA != null && ctrlA.mCtrlView != null) {
		return (ctrlA.mCtrlView.isSelected() ? "1" : "0");
		}
		return  "0";
	}

	@Override
	public String getViewFocused(String viewName) {
		CtrlAttribute ctrlA = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener, 0);
		if (ctrlA != null && ctrlA.mCtrlView != null) {
		return (ctrlA.mCtrlView.isFocused() ? "1" : "0");
		}
		return  "0";
	}

	@Override
	public Rect getViewPos(String viewName) {
		Rect rect = new Rect(0, 0, 0, 0);
		CtrlAttribute ctrlA = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener, 1);
		if (ctrlA != null && ctrlA.mCtrlView != null) {
		// Unlike the other getters, this uses create 1; a view that is not found gives an all-zero
		// rect.
		rect = GlobalManage.getViewLayout(mContext, (RelativeLayout.LayoutParams)ctrlA.mCtrlView.getLayoutParams());
		}
		return rect;
	}

	@Override
	public View getViewByName(String viewName) {
		CtrlAttribute ctrlA = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener, 1);
		// Returns null for an empty or unknown name; the returned view itself may also be null.
		if (ctrlA != null) {
		return ctrlA.mCtrlView;
		}
		return  null;
	}

	@Override
	public void setCtrlsMapByName(String viewName, View view) {
		if (!TextUtils.isEmpty(viewName) && view != null) {
			// Only names already in the cache are replaced. The new entry has an empty type, so
			// type-based setters skip it and only the ICustomControl branches reach it.
			if (mCtrlsMap.containsKey(viewName)) {
				mCtrlsMap.put(viewName, new CtrlAttribute(view, "", null));
			}
		}
	}

	@Override
	public int[] getHaveActChildId(int pid) {
		int[] cid = null;
		// Linear search; the first matching parent wins, and null means no match.
		for(int i=0;i<actparentid.length;i++){
			if(pid == actparentid[i]){
				cid = actchildid[i];
				break;
			}
		}
		return cid;
	}

	@Override
	public void systemReturn(){
	}

	@Override
	public boolean isLoadedLogic() {
		// The logic counts as loaded whenever the flag is not 1, including before any load has
		// started.
		return loadLibraryFlag != 1;
	}

	@Override
	public boolean sendEvent(String cmdKey, String actionKey, String... params){
		// Returns false before uiDisappear(0) has created the logic and after onDestroy has
		// cleared it.
		if (mLogic != null) {
    		return 	mLogic.sendEvent(cmdKey, actionKey, params);
    	} else {
    		return false;
    	}
	}

	@Override
	public void notifyInterfaceContent(String interfaceName, String... contents) {
		// Interface notifications go through sendEvent, with the interface name as command key and
		// "notifyInterface" as action.
		sendEvent(interfaceName, "notifyInterface", contents);
	}

	@Override
	public void notifyContainerContent(String containerType, String contentName, Object... contents) {
		if (mLogic != null) {
    		mLogic.notifyContainerContent(containerType, contentName, contents);
    	}
	}

	/**
	 * set group cursor
	 * @param groupid
	 * return void
	 */
	@Override
	public void setGroupCursor(String groupid) {

	}

	/**
	 * Looks the name up in the cache. On a miss with create 1, it searches stub groups from row 1,
	 * since row 0 is registered in onCreate, and registers the whole matching group. With create
	 * 0, it never inflates.
	 */
	private CtrlAttribute getViewCtrl(String viewName, Context mContext, String[][] vsname, int[][] vsid, String[][] vstype, OnTouchListener onTouchListener, int create) {
		// Empty names never match, which guards against the "" placeholders in the tables.
		if(viewName.equals("")){
			return null;
		}
		CtrlAttribute ctrlA = (CtrlAttribute)mCtrlsMap.get(viewName);
		if (ctrlA == null) {
			if (create == 1) {
				int i1 = -1;
				for (int i = 1; i < vsname.length; i++) {
					for (int j = 0; j < vsname[i].length; j++) {
						if (vsname[i][j].equals(viewName)) {
							// remember the matching stub group, then end both loops
							i1 = i;
							i = vsname.length - 1;
							j = vsname[i].length - 1;
						}
					}
				}
				// i1 stays -1 when no group lists the name, and then null is returned.
				if (i1 != -1) {
					// Index 0 of a group is its ViewStub; inflating it adds the group's views so
					// they can be found by ID.
					ViewStub stub =((ViewStub) ((Activity)mContext).findViewById(vsid[i1][0]));
					if (stub != null) {
						stub.inflate();
						addCtrlsMap(mContext, vsname[i1], vsid[i1], vstype[i1], onTouchListener, 1);
					} else {
						// Once inflated, the stub is no longer in the hierarchy, so the group's
						// first real view at index 1 is checked instead.
						View layoutView = ((Activity)mContext).findViewById(vsid[i1][1]);
						if (layoutView != null) {
							Log.i(TAG, "getViewCtrl layoutname=" + vsname[i1][1]);
							addCtrlsMap(mContext, vsname[i1], vsid[i1], vstype[i1], onTouchListener, 1);
						}
					}
					// Still null if registration did not find the view.
					ctrlA = (CtrlAttribute)mCtrlsMap.get(viewName);
				}
			}
		}
		return ctrlA;
	}

	/**
	 * Index 0 is the stub slot and is skipped. Views found by ID are cached with their type,
	 * custom controls get the custom listener, and other views get the touch listener.
	 */
	private void addCtrlsMap(Context mContext, String[] names, int[] resdIds, String[] types, OnTouchListener touchLis, int create) {
		// The catch is outside the loop, so one failing view stops registration of the rest of the
		// group.
		try {
			for (int m = 1; m < names.length; m++) {
				View view = ((Activity)mContext).findViewById(resdIds[m]);
				if (view != null) {
					// It answers false for every name, so every found view is registered.
					if (mismatchingCustomerProVer(names[m])) {
						view.setVisibility(View.GONE);
					} else {
						if(m == 1 && create == 1){
							Log.i(TAG, "vsnamevsname =" + names[m]);
						}
						// In fit mode 1, each view is relaid out for the page as it is registered.
						if (GlobalManage.getFitMode() == 1) {
							GlobalManage.changeCtrlsLayout(mContext, CurPageName, names[m], view);
						}
						if(types[m].equals("ImageView")){
							mCtrlsMap.put(names[m], new CtrlAttribute(view, types[m], null));
						}else if(types[m].equals("TextView")){
							mCtrlsMap.put(names[m], new CtrlAttribute(view, types[m], null));
						}else{
							mCtrlsMap.put(names[m], new CtrlAttribute(view, types[m], null));
						}
						if (view instanceof ICustomControl) {
							((ICustomControl)view).setOnCustomControlListener(CurPageName, mOnCustomControlListener);
						} else {
							view.setOnTouchListener(touchLis);
						}
					}
				}
			}
		} catch (Exception e) {
			Log.i(TAG, "init error=" + e.toString());
		}
	}

	private boolean mismatchingCustomerProVer(String viewName) {
		// Returns false for every view name.
		return false;
	}

	/**
	 * Returns [width, height, orientation]. If any of the three is -1, all three come from the
	 * current configuration. For example, (800, -1, 2) yields the configuration's values, not 800.
	 */
	private List<Integer> getAppResolution(int width, int height, int orientaion) {
		List<Integer> res = new ArrayList<Integer>();
		int orien, w, h;
		if (width == -1 || height == -1 || orientaion == -1) {
			Configuration configuration = ((Activity)mContext).getResources().getConfiguration();
			orien = configuration.orientation;
			w = configuration.screenWidthDp;
			h = configuration.screenHeightDp;
		} else {
			orien = orientaion;
			w = width;
			h = height;
		}
		res.add(w);
		res.add(h);
		res.add(orien);
		return res;
	}

	@Override
	public void viewsAttrChange(String attrName, String ... contents) {
		// Null or empty names or contents are ignored.
		if (attrName == null || attrName.length() <= 0 || contents == null || contents.length <= 0) {
			return;
		}
		// Only the day/night attribute is handled, and it goes to every cached custom control.
		if ("update_day_night_mode".equals(attrName)) {
			for (String viewName : mCtrlsMap.keySet()) {
				CtrlAttribute ctrlA = mCtrlsMap.get(viewName);
				if (ctrlA != null && ctrlA.mCtrlView != null) {
					if (ctrlA.mCtrlView instanceof ICustomControl) {
						((ICustomControl)ctrlA.mCtrlView).setViewObjectContent(contents);
					}
				}
			}
		}
	}

	/**
	 * called when an animation of a view has finished
	 */
	@Override
	public void onAnimationFinish(String viewName) {
		// Only logs the finished view's name.
		if(viewName!=null){
			Log.i(TAG, "onAnimationFinish CurActionName="+viewName);
		}
	}
	
	/**
	 * run the given animation action on a view
	 */
	@Override
	public void setViewAnimation(String viewName, String action) {
		if(viewName.equals("")){
			return;
		}
		// May inflate a stub so the view exists before the driver animates it.
		CtrlAttribute ctrlA = getViewCtrl(viewName, mContext, vsname, vsid, vstype, onTouchListener, 1);
		Log.i(TAG, "setViewAnimation "+viewName + " " + action+ " "+ctrlA);
		if (ctrlA != null && ctrlA.mCtrlView != null) {
			if (mAnimationDriver != null) {
				mAnimationDriver.excuteAnimation(viewName, ctrlA.mCtrlView, action);
			}
		}
	}

	/**
	 * Picks which rotatable set to show by comparing the window size in dp, converted to pixels,
	 * with half the real display.
	 */
	private void checkShowRotatableScreenViews(int width, int height) {
		DisplayMetrics dm = new DisplayMetrics();
		((Activity)mContext).getWindowManager().getDefaultDisplay().getRealMetrics(dm);
		if (dm.widthPixels < dm.heightPixels) {
			// Portrait display: if the window height is at most half the display height, row 0 is
			// shown and row 1 hidden. For example, 400 dp × 2.0 = 800 ≤ 1920/2 = 960 gives true.
			boolean rotatablePortraitMode = (int)(height * dm.density) <= dm.heightPixels / 2;
			for (String viewName : mRotatableScreenVsName[0]) {
				setViewDisplay(viewName, rotatablePortraitMode ? "1" : "0");
			}
			for (String viewName : mRotatableScreenVsName[1]) {
				setViewDisplay(viewName, rotatablePortraitMode ? "0" : "1");
			}
		} else {
			// Landscape display: if the window width is at most half the display width, row 1 is
			// shown and row 0 hidden, the reverse of the portrait case.
			boolean rotatableLandscapeMode = (int)(width * dm.density) <= dm.widthPixels / 2;
			for (String viewName : mRotatableScreenVsName[0]) {
				setViewDisplay(viewName, rotatableLandscapeMode ? "0" : "1");
			}
			for (String viewName : mRotatableScreenVsName[1]) {
				setViewDisplay(viewName, rotatableLandscapeMode ? "1" : "0");
			}
		}
	}

}
