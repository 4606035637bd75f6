/*
 * Runs one screen page whose views are looked up by resource name and driven through string
 * commands. At onCreate, row 0 of the parallel tables vsname, vsid and vstype fills the inherited
 * name-to-CtrlAttribute map, a BaseLogic is created, and an AnimationDriver is wired to it.
 * Touches, clicks, key presses and custom-control callbacks become named events passed to the
 * logic through sendEvent. The logic drives the page back through the setView and getView methods,
 * which resolve names with getViewCtrl. Lifecycle calls record mActivityState and are forwarded to
 * the logic. onStop hides views that have start animations, and onResume shows them again.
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
import android.view.Display;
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
 * Acts as the view side of a BaseLogic for the page named in CurPageName. As a GestureDetector
 * listener it only uses onDown and onLongPress, which set longpressFlag so that clickHandler can
 * skip the click that ends a long press. onCreate must run before any other method, because it
 * creates mLogic, mAnimationDriver and m_gestureDetector.
 */
public class ui7_horizontalManager extends BaseLayoutManager implements IUpdateView, GestureDetector.OnGestureListener {

    private final static String TAG = "ui7_horizontalManager";
    /**
     * Key under which this page registers with GlobalManage and is passed to BaseLogic,
     * AnimationDriver, the day-night class and custom-control listeners.
     */
    private String                          CurPageName             = "ui7_horizontal";
    /**
     * Always cast to Activity when views, configuration or the window manager are read, so callers
     * must pass an Activity or a ClassCastException follows.
     */
    private Context                         mContext;
    /**
     * Created by uiDisappear(0) during onCreate and set to null in onDestroy. Every forward to it
     * checks for null, so calls after onDestroy do nothing.
     */
    private BaseLogic                       mLogic                  = null;
    /**
     * Replaced by a new empty map on each onCreate.
     */
    public Map<String,String[][]>           mAnimationMap;

    /**
     * Short resource entry name, such as "button15", of the view last touched or clicked.
     * onTouchEvent clears it, onLongPress logs it, and RepeatPressTimerTask sends it back as the
     * view to click.
     */
    private String                          CurActionName           = "";
    /**
     * Lifecycle stage set by this class: 0 after onCreate, 1 onStart, 2 onResume, 3 onPause, 4
     * onStop, 5 onDestroy. Message 5601 only resumes animations in stage 1 or 2.
     */
    private int                             mActivityState            = 0;
    /**
     * Set to 1 by onLongPress and to -1 by onDown, the first callback of each gesture.
     * clickHandler drops one click while it is 1 and resets it.
     */
    private int                             longpressFlag           = -1;
    /**
     * While this is 1, touches, clicks, key presses and custom-control events are ignored and
     * isLoadedLogic returns false. Messages 5552 and 5551 set and clear it, and every uiDisappear
     * call resets it to -1.
     */
    private int                             loadLibraryFlag         = -1;
    /**
     * Last known window width in dp, with mCurHeight as its height pair. The value -1 means
     * unknown, so the next size comparison always counts as a change.
     */
    private int                             mCurWidth               = -1;
    private int                             mCurHeight              = -1;
    String[][]                              closeAnimation          = null;
    /**
     * Created near the end of onCreate. The touch listener and onTouchEvent call it with no null
     * check, so they rely on onCreate having finished.
     */
    private GestureDetector                 m_gestureDetector;
    private AnimationDriver                 mAnimationDriver        = null;
    /**
     * During a move with two or more pointers, holds each pointer's integer x and y joined by "&".
     * For example, pointers at (10,20) and (30,40) give "10&20&30&40". Any other event resets it
     * to an empty string.
     */
    private String                          multiMovePoints         = "";
    /**
     * Non-null only between an ACTION_DOWN on a repeat-press view and the next ACTION_UP or
     * ACTION_CANCEL.
     */
    private Timer                           mRepeatPressTimer       = null;


    /**
     * Parallel tables: index j of a row in vsname, vsid and vstype describes the same view, so an
     * entry added or removed in one table must be matched in the other two. Entry 0 of a row is
     * skipped when registering. For rows after the first, getViewCtrl uses vsid entry 0 as the
     * ViewStub to inflate and entry 1 to check whether it is already inflated. Only row 0 exists
     * here, and onCreate registers all of it.
     */
    String[][] vsname = {
            {"",
                    "launch2",
                    "group29",
                    "group30",
                    "button37",
                    "image28",
                    "text31",
                    "group31",
                    "button38",
                    "image29",
                    "text32",
                    "group32",
                    "button39",
                    "image30",
                    "text33",
                    "group34",
                    "button40",
                    "image31",
                    "text34",
                    "group35",
                    "button41",
                    "image32",
                    "text35",
                    "group36",
                    "button42",
                    "image33",
                    "text36",
                    "group37",
                    "button43",
                    "image34",
                    "text37",
                    "group38",
                    "button44",
                    "image35",
                    "text38",
                    "group39",
                    "button45",
                    "image36",
                    "text39",
                    "group40",
                    "button46",
                    "image37",
                    "text40",
                    "group7",
                    "image8",
                    "group5",
                    "DigitalImage11",
                    "image3",
                    "image2",
                    "image5",
                    "image4",
                    "DigitalImage13",
                    "image7",
                    "group19",
                    "viewpager1",
                    "group9",
                    "button1",
                    "image6",
                    "seekbararc1",
                    "text15",
                    "text12",
                    "button15",
                    "button18",
                    "button22",
                    "button24",
                    "group6",
                    "group3",
                    "button9",
                    "text3",
                    "group4",
                    "button10",
                    "text5",
                    "button11",
                    "button12",
                    "button13",
                    "group11",
                    "button6",
                    "button25",
                    "button28",
                    "image19",
                    "image20",
                    "DigitalImage34",
                    "text13",
                    "group10",
                    "analogclock1",
                    "text11",
                    "text14",
                    "image1",
                    "group14",
                    "button23",
                    "button7",
                    "button2",
                    "button29",
                    "group8",
                    "button3",
                    "button4",
                    "button21",
                    "button8",
                    "group12",
                    "button14",
                    "button16",
                    "button17",
                    "group1",
                    "group2",
                    "button5",
                    "DigitalImage10",
                    "text1",
                    "text2",
            },
    };

    /**
     * Resource ids, aligned index by index with vsname. The -1 sits in the skipped placeholder
     * slot.
     */
    int[][] vsid = {
            {-1,
                    R.id.launch2,
                    R.id.group29,
                    R.id.group30,
                    R.id.button37,
                    R.id.image28,
                    R.id.text31,
                    R.id.group31,
                    R.id.button38,
                    R.id.image29,
                    R.id.text32,
                    R.id.group32,
                    R.id.button39,
                    R.id.image30,
                    R.id.text33,
                    R.id.group34,
                    R.id.button40,
                    R.id.image31,
                    R.id.text34,
                    R.id.group35,
                    R.id.button41,
                    R.id.image32,
                    R.id.text35,
                    R.id.group36,
                    R.id.button42,
                    R.id.image33,
                    R.id.text36,
                    R.id.group37,
                    R.id.button43,
                    R.id.image34,
                    R.id.text37,
                    R.id.group38,
                    R.id.button44,
                    R.id.image35,
                    R.id.text38,
                    R.id.group39,
                    R.id.button45,
                    R.id.image36,
                    R.id.text39,
                    R.id.group40,
                    R.id.button46,
                    R.id.image37,
                    R.id.text40,
                    R.id.group7,
                    R.id.image8,
                    R.id.group5,
                    R.id.DigitalImage11,
                    R.id.image3,
                    R.id.image2,
                    R.id.image5,
                    R.id.image4,
                    R.id.DigitalImage13,
                    R.id.image7,
                    R.id.group19,
                    R.id.viewpager1,
                    R.id.group9,
                    R.id.button1,
                    R.id.image6,
                    R.id.seekbararc1,
                    R.id.text15,
                    R.id.text12,
                    R.id.button15,
                    R.id.button18,
                    R.id.button22,
                    R.id.button24,
                    R.id.group6,
                    R.id.group3,
                    R.id.button9,
                    R.id.text3,
                    R.id.group4,
                    R.id.button10,
                    R.id.text5,
                    R.id.button11,
                    R.id.button12,
                    R.id.button13,
                    R.id.group11,
                    R.id.button6,
                    R.id.button25,
                    R.id.button28,
                    R.id.image19,
                    R.id.image20,
                    R.id.DigitalImage34,
                    R.id.text13,
                    R.id.group10,
                    R.id.analogclock1,
                    R.id.text11,
                    R.id.text14,
                    R.id.image1,
                    R.id.group14,
                    R.id.button23,
                    R.id.button7,
                    R.id.button2,
                    R.id.button29,
                    R.id.group8,
                    R.id.button3,
                    R.id.button4,
                    R.id.button21,
                    R.id.button8,
                    R.id.group12,
                    R.id.button14,
                    R.id.button16,
                    R.id.button17,
                    R.id.group1,
                    R.id.group2,
                    R.id.button5,
                    R.id.DigitalImage10,
                    R.id.text1,
                    R.id.text2,
            },
    };

    /**
     * Type strings that choose the cast in the setters and getters. "ImageView", "TextView",
     * "CheckBox" and "Button" have their own branches. Any other type is handled only if its view
     * implements ICustomControl.
     */
    String[][] vstype = {
            {"",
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
                    "ImageView",
                    "group",
                    "com.obtevo.digitalimageview.DigitalImageView",
                    "ImageView",
                    "ImageView",
                    "ImageView",
                    "ImageView",
                    "com.obtevo.digitalimageview.DigitalImageView",
                    "ImageView",
                    "group",
                    "com.obtevo.viewpagerex.ViewPagerEx",
                    "group",
                    "Button",
                    "ImageView",
                    "com.obtevo.seekbararc.SeekBarArc",
                    "TextView",
                    "TextView",
                    "Button",
                    "Button",
                    "Button",
                    "Button",
                    "group",
                    "group",
                    "Button",
                    "TextView",
                    "group",
                    "Button",
                    "TextView",
                    "Button",
                    "Button",
                    "Button",
                    "group",
                    "Button",
                    "Button",
                    "Button",
                    "ImageView",
                    "ImageView",
                    "com.obtevo.digitalimageview.DigitalImageView",
                    "TextView",
                    "group",
                    "com.obtevo.analogclockex.AnalogClockEx",
                    "TextView",
                    "TextView",
                    "ImageView",
                    "group",
                    "Button",
                    "Button",
                    "Button",
                    "Button",
                    "group",
                    "Button",
                    "Button",
                    "Button",
                    "Button",
                    "group",
                    "Button",
                    "Button",
                    "Button",
                    "group",
                    "group",
                    "Button",
                    "com.obtevo.digitalimageview.DigitalImageView",
                    "TextView",
                    "TextView",
            },
    };

    /**
     * Empty animation table given to AnimationDriver.setTables in onCreate.
     */
    String[][] initAnimation = {};

    /**
     * Static, so it is shared by every instance of this class. Names views that get a start
     * animation after onCreate and are hidden in onStop. Empty names are skipped by every loop
     * over it.
     */
    public static String[] initAnimationName = {};

    /**
     * Parallel with actchildid: getHaveActChildId returns the child id row at the index where a
     * parent id matches.
     */
    private int[] actparentid = {
            R.id.viewpager1
    };

    private int[][] actchildid = {
            {
                    R.id.group9,
                    R.id.button1,
                    R.id.button15,
                    R.id.button18,
                    R.id.button22,
                    R.id.button24,
                    R.id.button9,
                    R.id.button10,
                    R.id.button11,
                    R.id.button12,
                    R.id.button13,
                    R.id.group11,
                    R.id.button6,
                    R.id.button25,
                    R.id.button28,
            },
    };

    /**
     * Views that onStop hid because they were visible. resumeAutoAnimation shows them again and
     * empties the list, so each one is restored only once.
     */
    private List<String> initAnimationNameAutoDisplay = new ArrayList<String>();
    /**
     * Two name lists that checkShowRotatableScreenViews shows in opposite ways, depending on how
     * much of the real display the window covers; the third list is not read here. The rotatable
     * handling in onCreate and onConfigurationChanged runs only when the first two lists are both
     * non-empty.
     */
    private String[][] mRotatableScreenVsName = {
        new String[0], new String[0], new String[0]
    };

    /**
     * Attached by addCtrlsMap to every registered view that is not an ICustomControl. It returns
     * false, so the view still handles the event itself after this listener records it.
     */
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Null events, and all events while loadLibraryFlag is 1, are ignored, so no name,
            // timer or gesture state changes.
            if(event!=null&&loadLibraryFlag!=1){
                // The name is refreshed at the start of each gesture, or when onTouchEvent has
                // cleared it, so later events of the same gesture keep the name taken at
                // ACTION_DOWN.
                if (CurActionName.equals("") || event.getAction() == MotionEvent.ACTION_DOWN) {
                    CurActionName = v.getResources().getResourceName(v.getId());
                    // getResourceName returns "package:type/entry", and the text after the last
                    // "/" is the entry. For example, ".../id/button15" becomes "button15".
                    CurActionName = CurActionName.substring(CurActionName.lastIndexOf("/") + 1, CurActionName.length());
                }

                // getAction equals ACTION_MOVE only for moves, because move events carry no
                // pointer index bits. The point string is rebuilt on each move and cleared by
                // every other action.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (event.getPointerCount() > 1) {
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < event.getPointerCount(); i++) {
                            sb.append((int) event.getX(i));
                            sb.append("&");
                            sb.append((int) event.getY(i));
                            // The separator goes between values but not after the last one, so the
                            // string always has an even number of fields.
                            if (i != event.getPointerCount() - 1)
                                sb.append("&");
                        }
                        multiMovePoints = sb.toString();
                    } else {
                        multiMovePoints = "";
                    }
                } else {
                    multiMovePoints = "";
                }

                // A second finger gives ACTION_POINTER_DOWN with index bits, which matches no
                // case, so only the first finger's down or the final up starts or stops the timer.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // A timer is created only for names that isSupportRepeatPress accepts.
                        // After 800 ms it fires every 100 ms, and each run posts message 5553 to
                        // click the view again.
                        if (isSupportRepeatPress(CurActionName) && mRepeatPressTimer == null) {
                            mRepeatPressTimer = new Timer();
                        }
                        if (mRepeatPressTimer != null) {
                            mRepeatPressTimer.scheduleAtFixedRate(new RepeatPressTimerTask(), 800, 100);
                        }
                        break;
                    // Up and cancel both end the repeat: the timer is cancelled and the field
                    // cleared, so the next press creates a fresh timer. A cancelled
                    // java.util.Timer cannot schedule new tasks.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (mRepeatPressTimer != null) {
                            mRepeatPressTimer.cancel();
                            mRepeatPressTimer = null;
                        }
                        break;
                }

                // Every accepted event goes to the detector, so onDown and onLongPress can keep
                // longpressFlag up to date before the click that follows.
                m_gestureDetector.onTouchEvent(event);
            }
            return false;
        }
    };

    /**
     * Bound to the looper of the thread that builds this manager. Timer work and delayed steps
     * post here, so all view changes happen on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 5551 and 5552 clear and set the input block. 5553 clicks a view. 5600 finishes
            // start-up animations. 5601 is the delayed resume posted by onStart.
            if(msg.what==5551){
                loadLibraryFlag = -1;
            }else if(msg.what==5552){
                loadLibraryFlag = 1;
            }else if(msg.what==5553){
                // Sent by RepeatPressTimerTask with a view name. addFlag 0 means only views
                // already in the map are clicked, and nothing is inflated.
                CtrlAttribute cattr = getViewCtrl((String)msg.obj,mContext,vsname,vsid,vstype,onTouchListener,0);
                if(cattr != null) {
                    if(cattr.mCtrlView != null)
                        cattr.mCtrlView.performClick();
                }
            }else if(msg.what == 5600) {
                // Queued at the end of uiDisappear(0), so it runs after onCreate returns and the
                // views are in place. Each named view that is currently INVISIBLE goes to the
                // animation driver with display code "20000".
                if(initAnimationName != null) {
                    for(int i=0;i<initAnimationName.length;i++){
                        if(initAnimationName[i].length() > 0) {
                            CtrlAttribute cattr = getViewCtrl(initAnimationName[i],mContext,vsname,vsid,vstype,onTouchListener,0);
                            if(cattr != null) {
                                if(cattr.mCtrlView.getVisibility() == View.INVISIBLE) {
                                    mAnimationDriver.checkActionAnimator(initAnimationName[i],cattr.mCtrlView,"20000");
                                }
                            }
                        }
                    }
                }
                // After the start animations are handed over, the driver is told the host page is
                // created.
                if(mAnimationDriver != null) {
                    mAnimationDriver.onHostCreated(mContext);
                }
            }else if(msg.what == 5601) {
                // Runs one second after onStart, and only if the page is still started or resumed.
                // onResume and onStop remove it first, so it matters only when no resume comes
                // within that second.
                if(mActivityState ==1 || mActivityState ==2) {
                    resumeAutoAnimation();
                }
            }
        }
    };

    private String                      mCustomerProjectVer     = null;

    /**
     * The order matters. The page is registered and its resolution set before views are
     * registered, because addCtrlsMap may relayout them through GlobalManage. The animation driver
     * is built before uiDisappear(0), which links it with the new BaseLogic.
     */
    public void onCreate(Context context) {
        Log.i("20231215-16:56", "launcher ui7_horizontalManager onCreate."+TAG);
        mContext = context;
        mActivityState = 0;
        loadLibraryFlag = -1;
        mCtrlsMap = new HashMap<String, CtrlAttribute>();
        mAnimationMap = new HashMap<String, String[][]>();
        // Registers this object as the page's update target with GlobalManage, under CurPageName.
        GlobalManage.setIUpdateViewContext(this,CurPageName);

        Configuration config = ((Activity)mContext).getResources().getConfiguration();
        // Cached in dp, so later configuration changes can be compared against them to detect a
        // real size change.
        mCurWidth = config.screenWidthDp;
        mCurHeight = config.screenHeightDp;

        int screenheight;
        // On builds whose display id contains one of the three listed tokens, the height comes
        // from the display's pixel height minus 48. On other builds it is the configuration height
        // in dp.
        if(android.os.Build.DISPLAY.contains("K3001")||android.os.Build.DISPLAY.contains("K3101")||android.os.Build.DISPLAY.contains("K3201")) {
            screenheight = mContext.getResources().getDisplayMetrics().heightPixels-48;
            Log.d(TAG,"K3201"+"screenHeight==="+screenheight);
        }else {
            screenheight = config.screenHeightDp;
        }

        // A negative height, such as a pixel height under 48, skips the resolution setup entirely.
        if(screenheight>=0)
            GlobalManage.InitResolution(CurPageName, context,0,config.screenWidthDp,screenheight,config.orientation);
        // Only row 0 is registered eagerly, with viewshowflag 0, which affects only logging.
        if(vsname.length > 0)
            addCtrlsMap(mContext,vsname[0],vsid[0],vstype[0],onTouchListener,0);

        // Runs only when both rotatable name lists are non-empty. It shows or hides them for the
        // starting size, then relayouts every registered view.
        if(mRotatableScreenVsName[0].length > 0 && mRotatableScreenVsName[1].length > 0) {
            checkShowRotatableScreenViews(mCurWidth,mCurHeight);
            uiDisappear(1,mCurWidth,mCurHeight,config.orientation);
        }

        initDayNightBackground();
        mAnimationDriver = new AnimationDriver(this,mContext,CurPageName);
        mAnimationDriver.setTables(initAnimation,initAnimationName,mHandler);

        // Passing -1 for all three values makes getAppResolution read the current configuration.
        // The result goes to uiDisappear(0), which builds the gesture detector and the logic.
        List<Integer> resouselist = getAppResolution(-1,-1,-1);
        uiDisappear(0,resouselist.get(0),resouselist.get(1),resouselist.get(2));
    }

    /**
     * Looks up the day-night class by reflection and calls its static initBackground(Context,
     * String) with this page's name. When the class is absent, the lookup exception is caught and
     * printed, and the page carries on without it.
     */
    private void initDayNightBackground(){
        try {
            Class daynightClass = Class.forName("com.talterio.daynightwidget.DayNightWidget");
            if(daynightClass != null){
                Method daynightMethod = daynightClass.getMethod("initBackground",new Class[]{Context.class,String.class});
                daynightMethod.invoke(null,new Object[]{mContext,CurPageName});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * flag 0 builds the gesture detector and the BaseLogic and queues message 5600. flag 1
     * reapplies GlobalManage's layout to every registered view. Any other flag, such as the 2 from
     * contentChange, changes nothing. The size arguments are not read, so callers update
     * GlobalManage with InitResolutionChange before calling with flag 1.
     */
    private void uiDisappear(int flag,int w,int h,int orien) {

        if (flag == 0) {
            m_gestureDetector = new GestureDetector(this);
            m_gestureDetector.setIsLongpressEnabled(true);

            mLogic = new BaseLogic(mContext,CurPageName);
            // The logic receives the current lifecycle stage, which is 0 when this runs from
            // onCreate.
            mLogic.onCreate(mActivityState,null);
            // The driver and the logic are linked both ways before onCreateFinish, so the logic
            // can start animations as it finishes.
            mAnimationDriver.setLogicInterface(mLogic);
            mLogic.setAnimationDriver(mAnimationDriver);
            mLogic.onCreateFinish();
            // Start animations are deferred to the handler instead of running inside onCreate.
            mHandler.sendEmptyMessage(5600);
        } else if (flag == 1) {
            // Only views already in the map are relaid out; stubs that were never inflated are not
            // touched.
            for (String vsnamekey : mCtrlsMap.keySet()) {

                CtrlAttribute cattr = mCtrlsMap.get(vsnamekey);
                if (cattr != null) {
                    if (cattr.mCtrlView != null)
                        GlobalManage.changeCtrlsLayout(mContext,CurPageName, vsnamekey,cattr.mCtrlView);
                }
            }
        }

        // Every call, whatever the flag, ends with input unblocked.
        loadLibraryFlag = -1;
    }

    public void onNewIntent(Intent intent) {
        if (mLogic != null) {
            mLogic.onNewIntent(intent);
        }
    }

    /**
     * Any pending resume is replaced, not added, so repeated onStart calls leave at most one
     * delayed 5601 in the queue.
     */
    public void onStart() {
        mActivityState = 1;
        if (mLogic != null) {
            mLogic.onStart();
        }
        if(mHandler.hasMessages(5601))
            mHandler.removeMessages(5601);
        // The one-second delay gives onResume time to arrive and restore animations directly,
        // without waiting for this message.
        mHandler.sendEmptyMessageDelayed(5601,1000);
    }

    /**
     * The delayed resume from onStart is dropped because the restore happens here at once, before
     * the logic's own onResume.
     */
    public void onResume() {
        mActivityState = 2;
        if(mHandler.hasMessages(5601))
            mHandler.removeMessages(5601);
        resumeAutoAnimation();
        if (mLogic != null) {
            mLogic.onResume();
        }
    }

    /**
     * Ends the driver's stop-hide mode, then shows each view that onStop hid. Clearing the list
     * makes a second call, such as from a late 5601, do nothing.
     */
    private void resumeAutoAnimation() {
        if(mAnimationDriver != null)
            mAnimationDriver.setOnStopHideMode(false,null);
        for(int i=0; i<initAnimationNameAutoDisplay.size();i++){
            Log.d(TAG,"vsframe showhide->resumeAutoAnimation "+initAnimationNameAutoDisplay.get(i)+".setViewDisplay(1) by AnimationDriver");
            setViewDisplay(initAnimationNameAutoDisplay.get(i),"1");
        }
        initAnimationNameAutoDisplay.clear();
    }

    public void onPause() {
        mActivityState = 3;
        if (mLogic != null) {
            mLogic.onPause();
        }
    }

    /**
     * The delayed resume is removed first, so it cannot re-show views after the stop. The driver
     * is then switched to stop-hide mode with the start-animation names. Only views visible right
     * now are hidden and recorded, so views already hidden stay hidden after the next resume.
     */
    public void onStop() {
        mActivityState = 4;
        if(mHandler.hasMessages(5601))
            mHandler.removeMessages(5601);
        if(mAnimationDriver != null)
            mAnimationDriver.setOnStopHideMode(true,initAnimationName);
        for(int i=0; i<initAnimationName.length;i++){
            if(initAnimationName[i].length() > 0 ) {
                if("1".equals(getViewDisplay(initAnimationName[i]))) {
                    Log.d(TAG,"vsframe showhide->onStop "+initAnimationName[i]+".setViewDisplay(0) by AnimationDriver");
                    setViewDisplay(initAnimationName[i], "0");
                    initAnimationNameAutoDisplay.add(initAnimationName[i]);
                }
            }
        }
        if (mLogic != null) {
            mLogic.onStop();
        }

    }

    /**
     * Every queued message is dropped, including pending repeat clicks and the delayed resume. The
     * logic is then destroyed and set to null.
     */
    public void onDestroy() {
        mActivityState = 5;
        mHandler.removeCallbacksAndMessages(null);
        if (mLogic != null) {
            mLogic.onDestroy();
        }
        mLogic = null;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * When both width and height are -1, the cached size is reset, and getAppResolution
     * substitutes the current configuration values. GlobalManage is updated before the relayout,
     * which reads from it. The logic is told last.
     */
    public void resolutionChange(int w, int h, int orien) {
        Log.i(TAG, "launcher resolutionChange w="+w +",h="+h+",orien="+orien);
        if(w==-1&&h==-1){
            mCurWidth = -1;
            mCurHeight = -1;
        }
        List<Integer> resouselist = getAppResolution(w,h,orien);
        GlobalManage.InitResolutionChange(CurPageName, 0, resouselist.get(0),resouselist.get(1),resouselist.get(2));
        uiDisappear(1,resouselist.get(0),resouselist.get(1),resouselist.get(2));
        // After this, the cached size always equals the size just applied.
        if(mCurWidth != resouselist.get(0) || mCurHeight != resouselist.get(1)) {
            mCurWidth = resouselist.get(0);
            mCurHeight = resouselist.get(1);
        }

        if(mLogic != null) {
            mLogic.resolutionchange(resouselist.get(0),resouselist.get(1),resouselist.get(2));
        }
    }

    /**
     * Acts only when the dp size differs from the cached one. For example, a rotation from
     * 1280x720 to 720x1280 counts, while a change that keeps the size does nothing. Views are
     * relaid out only when rotatable name lists exist, but the cache is updated in every case. The
     * logic is not notified here.
     */
    public void onConfigurationChanged(Configuration config) {
        Log.i(TAG, "launcher configurationChanged w="+config.screenWidthDp +",h="+config.screenHeightDp+",orien="+config.orientation);
        List<Integer> resoulist = getAppResolution(config.screenWidthDp,config.screenHeightDp,config.orientation);
        if(mCurWidth != resoulist.get(0) || mCurHeight != resoulist.get(1)) {
            if(mRotatableScreenVsName[0].length > 0 && mRotatableScreenVsName[1].length > 0) {
                checkShowRotatableScreenViews(resoulist.get(0),resoulist.get(1));
                GlobalManage.InitResolutionChange(CurPageName, 0, resoulist.get(0),resoulist.get(1),resoulist.get(2));
                uiDisappear(1,resoulist.get(0),resoulist.get(1),resoulist.get(2));
            }
            mCurWidth = resoulist.get(0);
            mCurHeight = resoulist.get(1);
        }
    }

    /**
     * uiDisappear(2) only unblocks input. Then the cached size is refreshed from the current
     * configuration and passed to the logic.
     */
    public void contentChange() {
        Log.i(TAG, "launcher contentChange =====");
        List<Integer> resouselist = getAppResolution(-1,-1,-1);
        uiDisappear(2,resouselist.get(0),resouselist.get(1),resouselist.get(2));
        if(mCurWidth != resouselist.get(0) || mCurHeight != resouselist.get(1)) {
            mCurWidth = resouselist.get(0);
            mCurHeight = resouselist.get(1);
        }
        if(mLogic != null) {
            mLogic.contentChange(resouselist.get(0),resouselist.get(1),resouselist.get(2));
        }
    }

    /**
     * Turns a click on a registered view into a logic event chosen by the view's name. The name is
     * stored even when input is blocked or a long press swallows the click. Names not listed below
     * produce no event.
     */
    @Override
    public void clickHandler(View v) {
        CurActionName = v.getResources().getResourceName(v.getId());
        CurActionName = CurActionName.substring(CurActionName.lastIndexOf("/") + 1, CurActionName.length());
        if(loadLibraryFlag == 1) return;
        if (longpressFlag == 1) {
            longpressFlag = -1;
        } else {
            String tagString = null;
            // A view tag is passed as the event argument only if it is a String. Any other tag
            // type fails the cast, is swallowed, and leaves the argument null.
            Object obj = v.getTag();
            if(obj != null) {
                try {
                    tagString = (String)obj;
                } catch (Exception e) {}
            }
                    // Each branch sends either a widget command, with the widget as sender and the
                    // tag as argument, or an "openapk" request with an empty sender. Several views
                    // share one action, for example group9 and button1.
                    if (CurActionName.equals("image5")) {
                        sendEvent("canspeadwidget", "canspeadwidgetCanSpead__BtnSwitchSpeedMode", tagString);
                    }    else                     if (CurActionName.equals("group9")) {
                        // The "openapk" argument is the package name and the activity class joined
                        // by "#".
                        sendEvent("", "openapk", "com.fentavan.android.music.ui#com.fentavan.android.music.ui.home_horizontalActivity");
                    }    else                     if (CurActionName.equals("button1")) {
                        sendEvent("", "openapk", "com.fentavan.android.music.ui#com.fentavan.android.music.ui.home_horizontalActivity");
                    }    else                     if (CurActionName.equals("button15")) {
                        sendEvent("musicwidget", "musicwidgetMusicWidget_Common__PlayPre", tagString);
                    }    else                     if (CurActionName.equals("button18")) {
                        sendEvent("musicwidget", "musicwidgetMusicWidget_Common__PlayPause", tagString);
                    }    else                     if (CurActionName.equals("button22")) {
                        sendEvent("musicwidget", "musicwidgetMusicWidget_Common__PlayPause", tagString);
                    }    else                     if (CurActionName.equals("button24")) {
                        sendEvent("musicwidget", "musicwidgetMusicWidget_Common__PlayNext", tagString);
                    }    else                     if (CurActionName.equals("button9")) {
                        sendEvent("", "openapk", "com.fentavan.bt.music#com.fentavan.bt.music.home_horizontalActivity");
                    }    else                     if (CurActionName.equals("button10")) {
                        sendEvent("", "openapk", "com.fentavan.bt.music#com.fentavan.bt.music.home_horizontalActivity");
                    }    else                     if (CurActionName.equals("button11")) {
                        sendEvent("btmusicwidget", "btmusicwidgetBtMusicWidget__Prev", tagString);
                    }    else                     if (CurActionName.equals("button12")) {
                        sendEvent("btmusicwidget", "btmusicwidgetBtMusicWidget__PlayPause", tagString);
                    }    else                     if (CurActionName.equals("button13")) {
                        sendEvent("btmusicwidget", "btmusicwidgetBtMusicWidget__Next", tagString);
                    }    else                     if (CurActionName.equals("group11")) {
                        sendEvent("", "openapk", "com.fentavan.radio#com.fentavan.radio.home_horizontalActivity");
                    }    else                     if (CurActionName.equals("button6")) {
                        sendEvent("", "openapk", "com.fentavan.radio#com.fentavan.radio.home_horizontalActivity");
                    }    else                     if (CurActionName.equals("button25")) {
                        sendEvent("radiowidget", "radiowidgetRadioWidget_Common__Pre", tagString);
                    }    else                     if (CurActionName.equals("button28")) {
                        sendEvent("radiowidget", "radiowidgetRadioWidget_Common__Next", tagString);
                    }    else                     if (CurActionName.equals("group10")) {
                        sendEvent("", "openapk", "com.android.settings#com.android.settings.Settings$DateTimeSettingsActivity");
                    }    else                     if (CurActionName.equals("image1")) {
                        sendEvent("", "openapk", "com.android.settings#com.android.settings.Settings$DateTimeSettingsActivity");
                    }    else                     if (CurActionName.equals("button23")) {
                        sendEvent("", "openapk", "com.android.launcher#com.fentavan.all.app.MainActivity");
                    }    else                     if (CurActionName.equals("button7")) {
                        sendEvent("", "openapk", "com.android.launcher#com.fentavan.all.app.NavigationActivity");
                    }    else                     if (CurActionName.equals("button2")) {
                        sendEvent("", "openapk", "com.android.settings#com.android.settings.Settings");
                    }    else                     if (CurActionName.equals("button29")) {
                        sendEvent("nwdlauncher2", "nwdlauncher2nwdlauncher2__VolumeMute", tagString);
                    }    else                     if (CurActionName.equals("button3")) {
                        sendEvent("", "openapk", "com.fentavan.radio#com.fentavan.radio.home_horizontalActivity");
                    }    else                     if (CurActionName.equals("button4")) {
                        sendEvent("", "openapk", "com.fentavan.android.phone#com.fentavan.android.phone.home_horizontalActivity");
                    }    else                     if (CurActionName.equals("button21")) {
                        sendEvent("", "openapk", "com.fentavan.android.music.ui#com.fentavan.android.music.ui.home_horizontalActivity");
                    }    else                     if (CurActionName.equals("button8")) {
                        sendEvent("", "openapk", "com.fentavan.carkithd2cam#com.fentavan.carkithd2cam.home_horizontalActivity");
                    }    else                     if (CurActionName.equals("button14")) {
                        sendEvent("", "openapk", "com.fentavan.radio#com.fentavan.radio.home_horizontalActivity");
                    }    else                     if (CurActionName.equals("button16")) {
                        sendEvent("", "openapk", "com.fentavan.android.phone#com.fentavan.android.phone.home_horizontalActivity");
                    }    else                     if (CurActionName.equals("button17")) {
                        sendEvent("", "openapk", "com.fentavan.android.music.ui#com.fentavan.android.music.ui.home_horizontalActivity");
                    }    else                     if (CurActionName.equals("button5")) {
                        sendEvent("", "openapk", "com.android.settings#com.android.settings.Settings$WifiSettingsActivity");
                    }}
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mLogic != null) {
            mLogic.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Chooses the views that auto-repeat while held. It answers false for every name, so to give a
     * view repeat clicks, this must return true for its name.
     */
    private boolean isSupportRepeatPress(String viewname) {
        boolean supportRepeatPress = false;
        return supportRepeatPress;
    }

    /**
     * Answers true only for the four D-pad directions and the D-pad center key, and false for
     * every other key.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        return ((keyCode == KeyEvent.KEYCODE_DPAD_UP)||(keyCode == KeyEvent.KEYCODE_DPAD_DOWN)
                ||(keyCode == KeyEvent.KEYCODE_DPAD_LEFT)||(keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
                ||(keyCode == KeyEvent.KEYCODE_DPAD_CENTER));
    }

    /**
     * Passes the key code to the logic as a decimal string, for example "19" for KEYCODE_DPAD_UP.
     * The result is the logic's answer, or false when input is blocked or no logic exists.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        boolean bresult = false;
        if(event != null&&loadLibraryFlag!=1){
            bresult = sendEvent("", "key press", String.valueOf(keyCode));

        }
        return bresult;
    }

    /**
     * Touches outside any registered view clear the current name first, so a long press there logs
     * an empty name.
     */
    public boolean onTouchEvent(MotionEvent event) {
        boolean dresult = false;
        if(event != null&&loadLibraryFlag!=1) {
            CurActionName = "";
            dresult = m_gestureDetector.onTouchEvent(event);
        }
        return dresult;
    }

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
        return false;
    }

    /**
     * The flag makes the next clickHandler call drop its click instead of sending an event.
     */
    public void onLongPress(MotionEvent e) {
        Log.i(TAG, "longPress viewName="+CurActionName);
        this.longpressFlag = 1;
    }

    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                float distanceY) {
        return false;
    }

    public void onShowPress(MotionEvent e) {

    }

    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    /**
     * Called at the start of each gesture, so a long press flag from an earlier gesture never
     * suppresses a new click.
     */
    public boolean onDown(MotionEvent e) {
        this.longpressFlag = -1;
        return false;
    }

    /**
     * Loads the view if needed. An ImageView gets obj[0] as a Bitmap, and an ICustomControl gets
     * the whole array. Views of any other type are left unchanged.
     */
    public void setViewObjectContent(String viewname, Object... obj) {
        CtrlAttribute cattr = getViewCtrl(viewname, mContext, vsname, vsid, vstype, onTouchListener, 1);
        if (cattr != null) {
            if (cattr.mCtrlView != null) {
                if(cattr.mCtrlType.equals("ImageView")) {
                    if(obj != null) {
                        ((ImageView) cattr.mCtrlView).setImageBitmap((Bitmap)obj[0]);
                    }
                } else if (cattr.mCtrlView instanceof ICustomControl) {
                    ((ICustomControl)cattr.mCtrlView).setViewObjectContent(obj);
                }
            }
        }
    }

    /**
     * For a TextView, one value sets the text. With more values, an odd count uses the first as
     * text and the rest as key-value pairs, while an even count is all pairs. For example,
     * {"Hi","color","#FF0000"} sets the text "Hi" in red. Keys match by prefix, and
     * Boolean.valueOf turns any value other than "true" into false.
     */
    public void setViewContent(String viewname, String[] content) {
        CtrlAttribute cattr = getViewCtrl(viewname,mContext,vsname,vsid,vstype,onTouchListener,1);
        if (cattr != null) {
            if (cattr.mCtrlView != null) {
                if(cattr.mCtrlType.equals("ImageView")) {
                    GlobalManage.refreshImage(mContext, content[0],((ImageView)cattr.mCtrlView));
                } else if (cattr.mCtrlType.equals("TextView")) {
                    if(content.length == 1) {
                        ((TextView)cattr.mCtrlView).setText(content[0]);
                    } else if(content.length > 1) {
                        int j = content.length%2 == 0?0:1;
                        if(j == 1) {
                            ((TextView)cattr.mCtrlView).setText(content[0]);
                        }
                        for (; j < content.length; j+=2) {
                            if(content[j].startsWith("color")) {
                                ((TextView)cattr.mCtrlView).setTextColor(Color.parseColor(content[j+1]));
                            }else if(content[j].startsWith("setselected")) {
                                cattr.mCtrlView.setSelected(Boolean.valueOf(content[j+1]));
                            }else if(content[j].startsWith("setenabled")) {
                                cattr.mCtrlView.setEnabled(Boolean.valueOf(content[j+1]));
                            }
                        }
                    }
                }else if (cattr.mCtrlType.equals("CheckBox")) {
                    // A CheckBox changes only for exactly "true" or "false"; any other first value
                    // leaves it as it is.
                    if("false".equals(content[0]))
                        ((CheckBox)cattr.mCtrlView).setChecked(false);
                    else if("true".equals(content[0]))
                        ((CheckBox)cattr.mCtrlView).setChecked(true);
                } else if (cattr.mCtrlView instanceof ICustomControl) {
                    ((ICustomControl)cattr.mCtrlView).setViewContent(content);
                }
            }
        }
    }

    /**
     * "0" hides the view with GONE, "1" shows it, and any other value toggles it. Hiding looks up
     * the view with addFlag 0, so hiding a view that was never loaded does not inflate it. The
     * animation driver gets the first chance, and visibility is set directly only when it returns
     * 0 or no driver exists.
     */
    @Override
    public void setViewDisplay(String viewname, String display) {
        if(viewname.equals(""))
            return;

        CtrlAttribute cattr = null;
        if(display.equals("0")) {
            cattr = getViewCtrl(viewname, mContext, vsname, vsid, vstype, onTouchListener, 0);
        }else {
            cattr = getViewCtrl(viewname, mContext, vsname, vsid, vstype, onTouchListener, 1);
        }
        if (cattr != null) {
            if (cattr.mCtrlView != null) {
                if(mAnimationDriver==null||mAnimationDriver.checkActionAnimator(viewname,cattr.mCtrlView,display)==0) {
                    if(display.equals("0")) {
                        cattr.mCtrlView.setVisibility(View.GONE);
                    }else if(display.equals("1")){
                        cattr.mCtrlView.setVisibility(View.VISIBLE);
                    }else {
                        cattr.mCtrlView.setVisibility(cattr.mCtrlView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Only "0" disables the view; any other string, including an empty one, enables it.
     */
    @Override
    public void setViewEnabled(String viewname, String enabled) {
        CtrlAttribute cattr = getViewCtrl(viewname,mContext,vsname,vsid,vstype,onTouchListener,1);
        if (cattr != null) {
            if (cattr.mCtrlView != null) {
                if(enabled.equals("0")) {
                    cattr.mCtrlView.setEnabled(false);
                }else{
                    cattr.mCtrlView.setEnabled(true);
                }
            }
        }
    }

    /**
     * Only "0" clears the selection; any other string selects the view.
     */
    @Override
    public void setViewSelected(String viewname, String selected) {
        CtrlAttribute cattr = getViewCtrl(viewname,mContext,vsname,vsid,vstype,onTouchListener,1);
        if (cattr != null) {
            if (cattr.mCtrlView != null) {
                if(selected.equals("0")) {
                    cattr.mCtrlView.setSelected(false);
                }else{
                    cattr.mCtrlView.setSelected(true);
                }
            }
        }
    }

    /**
     * Recolours a view with a color string read by GlobalManage.OxStringtoInt. ImageViews and
     * Buttons keep their first drawable in mDrawable, so each new color starts from the original
     * image instead of tinting an already tinted one. A failure in these branches is caught and
     * printed, and the view keeps its old look.
     */
    @Override
    public void setViewColor(String viewname, String color) {
        CtrlAttribute cattr = getViewCtrl(viewname,mContext,vsname,vsid,vstype,onTouchListener,1);
        if (cattr != null) {
            if (cattr.mCtrlView != null) {
                if(cattr.mCtrlType.equals("ImageView")) {
                    try{
                        if(cattr.mDrawable == null) {
                            cattr.mDrawable = ((ImageView)cattr.mCtrlView).getDrawable();
                        }
                        BitmapDrawable drawable = new BitmapDrawable(mContext.getResources(),GlobalManage.getColoredBitmap(cattr.mDrawable, GlobalManage.OxStringtoInt(color),1));
                        ((ImageView)cattr.mCtrlView).setImageDrawable(drawable);
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (cattr.mCtrlType.equals("Button")||cattr.mCtrlType.equals("com.obtevo.button.ZoomButton")) {
                    try{
                        if(cattr.mDrawable == null) {
                            cattr.mDrawable = ((Button)cattr.mCtrlView).getBackground();
                        }
                        // The button background must be a StateListDrawable, or the cast throws
                        // and is caught below. Each state's image is tinted and added back under
                        // the same state set, so pressed and focused looks are kept.
                        StateListDrawable backdrawable = (StateListDrawable)cattr.mDrawable;
                        StateListDrawable m_StateListDrawable = new StateListDrawable();
                        for(int i=0; i< backdrawable.getStateCount(); i++) {
                            BitmapDrawable dr = new BitmapDrawable(mContext.getResources(),GlobalManage.getColoredBitmap(backdrawable.getStateDrawable(i),GlobalManage.OxStringtoInt(color),1));
                            m_StateListDrawable.addState(backdrawable.getStateSet(i),dr);
                        }
                        ((Button)cattr.mCtrlView).setBackground(m_StateListDrawable);
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (cattr.mCtrlType.equals("TextView")) {
                    try {
                        ((TextView) cattr.mCtrlView).setTextColor(GlobalManage.OxStringtoInt(color));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Other types get the color only if they implement ICustomControl, as the
                    // content pair {"set_color", color}.
                    if (cattr.mCtrlView instanceof ICustomControl) {
                        ((ICustomControl)cattr.mCtrlView).setViewContent(new String[]{ "set_color", color });
                    }
                }
            }
        }
    }

    @Override
    public void setSplitScreenView(String color, String color2) {

    }

    /**
     * Only "0" clears focus. Any other value first makes the view focusable, so that requestFocus
     * can succeed.
     */
    @Override
    public void setViewFocused(String viewname, String focused) {
        CtrlAttribute cattr = getViewCtrl(viewname,mContext,vsname,vsid,vstype,onTouchListener,1);
        if (cattr != null) {
            if (cattr.mCtrlView != null) {
                if(focused.equals("0")) {
                    cattr.mCtrlView.clearFocus();
                }else{
                    cattr.mCtrlView.setFocusable(true);
                    cattr.mCtrlView.requestFocus();
                }
            }
        }
    }

    /**
     * The view's layout params must be RelativeLayout.LayoutParams; GlobalManage.fillLayout
     * applies the rectangle to them.
     */
    @Override
    public void setViewPos(String viewname, android.graphics.Rect r) {
        CtrlAttribute cattr = getViewCtrl(viewname,mContext,vsname,vsid,vstype,onTouchListener,1);
        if (cattr != null) {
            if (cattr.mCtrlView != null) {
                cattr.mCtrlView.setLayoutParams(GlobalManage.fillLayout(mContext,(RelativeLayout.LayoutParams) cattr.mCtrlView.getLayoutParams(), r));

            }
        }
    }

    /**
     * Returns the text of a TextView, "true" or "false" for a CheckBox, and the indexed content of
     * an ICustomControl. It returns null for other types, an unknown name, or a view with no
     * registered entry.
     */
    @Override
    public String getViewContent(String viewname,String contentindex) {
        CtrlAttribute cattr = getViewCtrl(viewname,mContext,vsname,vsid,vstype,onTouchListener,1);
        if (cattr != null) {
            if (cattr.mCtrlView != null) {
                if(cattr.mCtrlType.equals("TextView")) {
                    return ((TextView)cattr.mCtrlView).getText().toString();
                }else if(cattr.mCtrlType.equals("CheckBox")) {
                    return ((CheckBox)cattr.mCtrlView).isChecked()?"true":"false";
                }else {
                    if (cattr.mCtrlView instanceof ICustomControl) {
                        return ((ICustomControl)cattr.mCtrlView).getViewContent(contentindex,null);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Uses addFlag 0 so that a query never inflates anything; views not yet loaded report "0".
     * Both INVISIBLE and GONE count as "0".
     */
    @Override
    public String getViewDisplay(String viewname) {
        CtrlAttribute cattr = getViewCtrl(viewname, mContext, vsname, vsid, vstype, onTouchListener, 0);
        if (cattr != null) {
            if (cattr.mCtrlView != null) {
                return cattr.mCtrlView.getVisibility() == View.VISIBLE?"1":"0";
            }
        }
        return "0";
    }

    @Override
    public String getViewEnabled(String viewname) {
        CtrlAttribute cattr = getViewCtrl(viewname,mContext,vsname,vsid,vstype,onTouchListener,0);
        if (cattr != null) {
            if (cattr.mCtrlView != null) {
                return cattr.mCtrlView.isEnabled()?"1":"0";
            }
        }
        return "0";
    }

    @Override
    public String getViewSelected(String viewname) {
        CtrlAttribute cattr = getViewCtrl(viewname,mContext,vsname,vsid,vstype,onTouchListener,0);
        if (cattr != null) {
            if (cattr.mCtrlView != null) {
                return cattr.mCtrlView.isSelected()?"1":"0";
            }
        }
        return "0";
    }

    @Override
    public String getViewFocused(String viewname) {
        CtrlAttribute cattr = getViewCtrl(viewname,mContext,vsname,vsid,vstype,onTouchListener,0);
        if (cattr != null) {
            if (cattr.mCtrlView != null) {
                return cattr.mCtrlView.isFocused()?"1":"0";
            }
        }
        return "0";
    }

    /**
     * Unlike the other getters, this loads the view if needed. Unknown names give an empty
     * rectangle at 0,0.
     */
    @Override
    public Rect getViewPos(String viewname) {
        Rect rec = new Rect(0,0,0,0);
        CtrlAttribute cattr = getViewCtrl(viewname,mContext,vsname,vsid,vstype,onTouchListener,1);
        if (cattr != null) {
            if (cattr.mCtrlView != null) {
                return GlobalManage.getViewLayout(mContext,(RelativeLayout.LayoutParams) cattr.mCtrlView.getLayoutParams());
            }
        }
        return rec;
    }

    @Override
    public View getViewByName(String viewname) {
        CtrlAttribute cattr = getViewCtrl(viewname,mContext,vsname,vsid,vstype,onTouchListener,1);
        if (cattr != null) {
            return cattr.mCtrlView;
        }
        return null;
    }

    /**
     * Replaces the view only for a name already in the map, and records an empty type. After that,
     * type-based branches in the setters no longer match, and only the ICustomControl branches
     * apply to the new view.
     */
    public void setCtrlsMapByName(String viewname, View newview) {
        if (!TextUtils.isEmpty(viewname) && newview != null) {
            if(mCtrlsMap.containsKey(viewname)) {
                mCtrlsMap.put(viewname, new CtrlAttribute(newview,"",null));
            }
        }
    }

    /**
     * Linear search over the parent ids. Passing R.id.viewpager1 returns its row of child ids; any
     * other id returns null.
     */
    public int[] getHaveActChildId(int parentid) {
        for (int i=0; i<actparentid.length; i++) {
            if(parentid == actparentid[i]) {
                return actchildid[i];
            }
        }
        return null;
    }

    public void systemReturn() {

    }

    public boolean isLoadedLogic(){
        return loadLibraryFlag!=1;
    }

    /**
     * Returns the logic's answer, or false when there is no logic, for example after onDestroy.
     */
    public boolean sendEvent(String senderName, String eventName, String... args) {
        if (mLogic != null) {
            return mLogic.sendEvent(senderName, eventName, args);
        }
        return false;
    }
    /**
     * The content name is sent as the sender of a "notifyInterface" event.
     */
    public void notifyInterfaceContent(String contentName, String... args) {
        sendEvent(contentName, "notifyInterface", args);
    }

    public void notifyContainerContent(String groupName, String contentName,Object... args) {
        if (mLogic != null) {
            mLogic.notifyContainerContent(groupName,contentName,args);
        }
    }

    @Override
    public void setGroupCursor(String groupname) {
        return;
    }

    /**
     * An empty name returns null. A name already in the map returns its entry. With addFlag 1, the
     * rows after row 0 are searched, and on a match the whole row is registered: its ViewStub is
     * inflated first if it is still present, or, if the row's first view already exists, the row
     * is registered directly. Only row 0 exists here, so unregistered names return null.
     */
    private CtrlAttribute getViewCtrl(String vname,Context mContext,String[][]vsname,int[][] vsid,String[][]vstype,View.OnTouchListener onTouchListener,int addFlag){
        CtrlAttribute cattr = null;
        if(!vname.equals("")){
            cattr = mCtrlsMap.get(vname);
            if(cattr == null && addFlag == 1) {
                int i=-1;
                // the first matching group wins
                search:
                for (int m=1; m<vsname.length; m++) {
                    for(int n=0; n<vsname[m].length; n++) {
                        if (vsname[m][n].equals(vname)) {
                            i = m;
                            break search;
                        }
                    }
                }
                if (i!=-1) {
                    // A stub present by its id has not been inflated yet, so it is inflated before
                    // the row's views are looked up.
                    ViewStub viewstub = (ViewStub)((Activity)mContext).findViewById(vsid[i][0]);
                    if(viewstub != null){
                        viewstub.inflate();
                        addCtrlsMap(mContext,vsname[i],vsid[i],vstype[i],onTouchListener,1);
                    } else {
                        // No stub means it was inflated earlier. The row is registered only if its
                        // first view exists in the hierarchy.
                        if(((Activity)mContext).findViewById(vsid[i][1]) != null) {
                            Log.i(TAG, "getViewCtrl layoutname="+vsname[i][1]);
                            addCtrlsMap(mContext,vsname[i],vsid[i],vstype[i],onTouchListener,1);
                        }
                    }
                    // A second map lookup returns null when the name matched a row but its view
                    // was not found.
                    cattr = mCtrlsMap.get(vname);
                }
            }
        }
        return cattr;
    }

    /**
     * Registers each view in a row from index 1 onward, skipping views absent from the hierarchy.
     * Custom controls get the custom-control listener, and other views get the touch listener, so
     * custom controls never feed the gesture detector. Any exception ends the loop, and the views
     * after it stay unregistered.
     */
    private void addCtrlsMap(Context mContext,String[] vname,int[] vid,String[] vtype, View.OnTouchListener onTouchListener,int viewshowflag){
        try {
            for(int j=1; j<vname.length; j++){
                View v = null;
                v = ((Activity)mContext).findViewById(vid[j]);
                if(v!=null){
                    if(!mismatchingCustomerProVer(vname[j])) {
                        if(j==1 && viewshowflag == 1)
                            Log.i(TAG, "vsnamevsname ="+vname[j]);
                        // In fit mode 1, each view is relaid out by GlobalManage as it is
                        // registered.
                        if (GlobalManage.getFitMode() == 1) {
                            GlobalManage.changeCtrlsLayout(mContext,CurPageName, vname[j],v);
                        }
                        if(vtype[j].equals("ImageView")){
                            mCtrlsMap.put(vname[j], new CtrlAttribute(v,vtype[j],null));
                        }else if(vtype[j].equals("TextView")){
                            mCtrlsMap.put(vname[j], new CtrlAttribute(v,vtype[j],null));
                        }else{
                            mCtrlsMap.put(vname[j], new CtrlAttribute(v,vtype[j],null));
                        }
                        if (v instanceof ICustomControl) {
                            ((ICustomControl)v).setOnCustomControlListener(CurPageName,mOnCustomControlListener);
                        } else {
                            v.setOnTouchListener(onTouchListener);
                        }
                    }else{
                        // Views that fail the version check are hidden and never put in the map.
                        v.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            Log.i(TAG, "init error="+e.toString());
        }
    }

    /**
     * Returns false for every name, so addCtrlsMap registers every view it finds.
     */
    private boolean mismatchingCustomerProVer(String vsname) {
        boolean mismatching = false;
        return mismatching;
    }

    /**
     * If any of the three values is -1, all three are replaced by the current configuration. For
     * example, (1280, -1, 2) yields the configuration width, height and orientation, not 1280. The
     * list always holds width, height and orientation in that order.
     */
    private List<Integer> getAppResolution(int w,int h, int orien){
        List<Integer> reslist = new ArrayList<Integer>();
        if(w==-1||h==-1||orien==-1){
            Configuration config = ((Activity)mContext).getResources().getConfiguration();
            orien = config.orientation;
            w = config.screenWidthDp;
            h = config.screenHeightDp;
        }
        reslist.add(w);
        reslist.add(h);
        reslist.add(orien);
        return reslist;
    }

    /**
     * Only the "update_day_night_mode" action with at least one argument is handled. It passes the
     * argument array as object content to every registered ICustomControl.
     */
    @Override
    public void viewsAttrChange(String action, String... args) {
        if (action != null && action.length() > 0 && args != null && args.length > 0) {
            if ("update_day_night_mode".equals(action)) {
                for (String vsnamekey : mCtrlsMap.keySet()) {
                    CtrlAttribute cattr = mCtrlsMap.get(vsnamekey);
                    if (cattr != null && cattr.mCtrlView != null) {
                        if (cattr.mCtrlView instanceof ICustomControl) {
                            ((ICustomControl)cattr.mCtrlView).setViewObjectContent(args);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onAnimationFinish(String actionName) {
        if(actionName!=null){
            Log.i(TAG, "onAnimationFinish CurActionName="+actionName);
        }
    }

    /**
     * Loads the view if needed and asks the animation driver to run the named animation on it.
     * Empty names and unknown views do nothing.
     */
    @Override
    public void setViewAnimation(String viewname, String aName) {
        if(viewname.equals(""))
            return;
        CtrlAttribute cattr = getViewCtrl(viewname,mContext,vsname,vsid,vstype,onTouchListener,1);
        Log.i(TAG,"setViewAnimation "+viewname+" "+aName+" "+cattr);
        if (cattr != null) {
            if (cattr.mCtrlView != null) {
                if(mAnimationDriver != null) {
                    mAnimationDriver.excuteAnimation(viewname,cattr.mCtrlView,aName);
                }
            }
        }
    }


    /**
     * Uses the real display size in pixels. When the display is portrait, the window height is
     * compared with half the display height. For example, 480 dp at density 2 gives 960, which is
     * no more than 1920/2, so the first list is shown and the second hidden. When it is landscape,
     * the width is compared with half the display width, with the lists swapped.
     */
    private void checkShowRotatableScreenViews(int w, int h) {
        DisplayMetrics dm = new DisplayMetrics();
        Display d = ((Activity)mContext).getWindowManager().getDefaultDisplay();
        d.getRealMetrics(dm);
        if (dm.widthPixels < dm.heightPixels) {
            int verticalType = (int)(h*dm.density) <= dm.heightPixels/2? 1 : 0;
            for (String name : mRotatableScreenVsName[0]) {
                setViewDisplay(name, verticalType==1? "1" : "0");
            }
            for (String name : mRotatableScreenVsName[1]) {
                setViewDisplay(name, verticalType==1? "0" : "1");
            }
        } else {
            int horizontalType = (int)(w*dm.density) <= dm.widthPixels/2? 1 : 0;
            for (String name : mRotatableScreenVsName[0]) {
                setViewDisplay(name, horizontalType==1? "0" : "1");
            }
            for (String name : mRotatableScreenVsName[1]) {
                setViewDisplay(name, horizontalType==1? "1" : "0");
            }
        }
    }

    /**
     * Routes callbacks from the five custom controls to the logic. A key of "customctrl_actionkey"
     * becomes null. If msg[0] is "customctrl_attrkey", it is overwritten in place with the
     * widget's attribute name and sent with that widget as sender. Otherwise the event goes with a
     * null sender, carrying the tag when it is non-empty and msg when it is not.
     */
    private ICustomControl.OnCustomControlListener mOnCustomControlListener = new ICustomControl.OnCustomControlListener() {

        @Override
        public void sendListenerEvent(View v, String key, String... msg) {
            // The name is taken from the resource entry, the same way clickHandler does.
            String vsnamest = v.getResources().getResourceName(v.getId());
            String vsname = vsnamest.substring(vsnamest.lastIndexOf("/") + 1, vsnamest.length());
            if(loadLibraryFlag == 1) return ;
            String tagString = null;
            Object obj = v.getTag();
            if(obj != null) {
                try {
                    tagString = (String)obj;
                } catch (Exception e) {}
            }
            if(vsname.equals("DigitalImage11")) {
                if("customctrl_actionkey".equals(key)){
                    key = null;
                }
                if(msg != null && "customctrl_attrkey".equals(msg[0])) {
                    // msg is the caller's varargs array, so a caller that passed its own array
                    // sees this change.
                    msg[0] = "canspeadwidgetCanSpead__InstantanSpeedContent";
                    sendEvent("canspeadwidget", key, msg);
                }else {
                    if(TextUtils.isEmpty(tagString))
                        sendEvent(null, key, msg);
                    else
                        sendEvent(null, key, tagString);
                }
            }


            if(vsname.equals("DigitalImage13")) {
                if("customctrl_actionkey".equals(key)){
                    key = null;
                }
                if(msg != null && "customctrl_attrkey".equals(msg[0])) {
                    msg[0] = "canspeadwidgetCanSpead__SpeedChangedImage";
                    sendEvent("canspeadwidget", key, msg);
                }else {
                    if(TextUtils.isEmpty(tagString))
                        sendEvent(null, key, msg);
                    else
                        sendEvent(null, key, tagString);
                }
            }


            if(vsname.equals("seekbararc1")) {
                if("customctrl_actionkey".equals(key)){
                    key = null;
                }
                if(msg != null && "customctrl_attrkey".equals(msg[0])) {
                    msg[0] = "musicwidgetMusicWidget_Common__ProgressBar";
                    sendEvent("musicwidget", key, msg);
                }else {
                    if(TextUtils.isEmpty(tagString))
                        sendEvent(null, key, msg);
                    else
                        sendEvent(null, key, tagString);
                }
            }


            if(vsname.equals("DigitalImage34")) {
                if("customctrl_actionkey".equals(key)){
                    key = null;
                }
                if(msg != null && "customctrl_attrkey".equals(msg[0])) {
                    msg[0] = "radiowidgetRadioWidget_Common__CurrentFreq";
                    sendEvent("radiowidget", key, msg);
                }else {
                    if(TextUtils.isEmpty(tagString))
                        sendEvent(null, key, msg);
                    else
                        sendEvent(null, key, tagString);
                }
            }


            if(vsname.equals("DigitalImage10")) {
                if("customctrl_actionkey".equals(key)){
                    key = null;
                }
                if(msg != null && "customctrl_attrkey".equals(msg[0])) {
                    msg[0] = "statusbarwidgetStatusbarWidget_CommKey__WifiSignal";
                    sendEvent("statusbarwidget", key, msg);
                }else {
                    if(TextUtils.isEmpty(tagString))
                        sendEvent(null, key, msg);
                    else
                        sendEvent(null, key, tagString);
                }
            }
        }

    };

    /**
     * Runs on the Timer's own thread, so it only posts message 5553 and leaves the click to the
     * handler's thread. CurActionName is read at each run, so it clicks the most recently touched
     * view.
     */
    private class RepeatPressTimerTask extends TimerTask {

        @Override
        public void run() {
            Message msg = new Message();
            msg.what = 5553;
            msg.obj = CurActionName;
            mHandler.sendMessage(msg);
        }
    }
}
