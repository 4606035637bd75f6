/*
 * Binds one page's views to a logic layer. Each view is addressed by a short string name, resolved
 * through three parallel tables to a resource id and a type key, and cached in a name-to-view map.
 * onCreate maps the always-present layout and links a BaseLogic and an AnimationDriver to each
 * other, while views behind ViewStubs are inflated the first time a setter or getter asks for one
 * of them. Touches, clicks, keys and custom-control callbacks become sendEvent calls to the logic,
 * and the logic drives the views back through the string-valued setView and getView methods.
 * Lifecycle callbacks record the activity state, forward to the logic, and hide and later re-show
 * auto-animated views across stop and start, while a loadLibraryFlag of 1 blocks input until
 * cleared.
 */
package com.miledor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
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

public class uib_horizontalManager extends BaseLayoutManager implements  IUpdateView,
        GestureDetector.OnGestureListener {
    private final static String TAG = "uib_horizontalManager";
    /**
     * Page key passed to GlobalManage for registration, resolution setup and layout changes, and
     * to the BaseLogic and AnimationDriver constructors; every page-level call in this class uses
     * this one value.
     */
    private String CurPageName = "uib_horizontal";
    /**
     * Short name of the view last touched or clicked, taken from the resource name after its final
     * slash, e.g. "com.example:id/button28" becomes "button28"; onTouchEvent resets it to empty,
     * and long-press logging and the repeat-press task read it.
     */
    private String CurActionName = "";
    private Context mContext;
    /**
     * Lifecycle stage written by the callbacks below: 0 after onCreate, 1 started, 2 resumed, 3
     * paused, 4 stopped, 5 destroyed; the delayed 5601 message only re-shows animations while this
     * is 1 or 2.
     */
    private int mActivityState = 0;
    /**
     * Set to 1 by onLongPress and cleared by onDown; while it is 1, the next clickHandler call is
     * swallowed and the flag reset, so a long press does not also count as a click.
     */
    private int longpressFlag = -1;
    /**
     * Input gate: while it is 1 (set by handler message 5552), touches, clicks, key presses and
     * custom-control callbacks are ignored and isLoadedLogic reports false; message 5551 and every
     * uiDisappear call put it back to -1.
     */
    private int loadLibraryFlag = -1;
    private GestureDetector m_gestureDetector;
    /**
     * Screen size in dp last applied; resolutionChange, onConfigurationChanged and contentChange
     * compare new sizes against it, and -1 in both means no size is cached.
     */
    private int mCurWidth = -1;
    private int mCurHeight = -1;
    String[][] closeAnimation = null;
    private AnimationDriver mAnimationDriver = null;
    private BaseLogic mLogic = null;
    /**
     * Pointer coordinates of the latest multi-touch move as "x0&y0&x1&y1...", empty after any
     * other event.
     */
    private String multiMovePoints = "";
    /**
     * Repeat-press timer, created on ACTION_DOWN and cancelled and nulled on ACTION_UP or
     * ACTION_CANCEL.
     */
    private Timer mRepeatPressTimer = null;

    /**
     * View-name table: row 0 lists views of the layout that is always present, and rows 1 and 2
     * list the views behind two ViewStubs. Index 0 of each row is a placeholder that addCtrlsMap
     * skips, and getViewCtrl searches only rows 1 and up. vsid and vstype must keep exactly the
     * same row and column shape, because the same indexes are read from all three tables.
     */
    String[][] vsname = { { "", "launch2", "group5", "group9", "button1",
            "image7", "text2", "group10", "button2", "image8", "text4",
            "group11", "button4", "image9", "text8", "group12", "button8",
            "image10", "text9", "group13", "button9", "image11", "text12",
            "group14", "button10", "image12", "text16", "group15", "button11",
            "image13", "text17", "group16", "button13", "image14", "text18",
            "group17", "button14", "image15", "text22", "group18", "button15",
            "image16", "text23", "group19", "button16", "image22", "text24",
            "group21", "button17", "image23", "text25", "group22", "image37",
            "group4", "image19", "image25", "group3", "image2",
            "DigitalImage1", "text20", "image35", "image36", "text3",
            "text21", "check2", "image3", "image26", "group20", "button6",
            "text13", "text14", "text15", "text19", "analogclock1", "image21",
            "group8", "group7", "button26", "image17", "image18", "text6",
            "text7", "button27", "button28", "button29", "button30", "text10",
            "buttonzoom2", "buttonzoom6", "buttonzoom3", "buttonzoom4",
            "buttonzoom1", "buttonzoom5", "text26", "text27", "text32",
            "text33", "group2" },
            { "", "group6", "image4", "DigitalImage27", "text5", "button12",
                    "button25", "image5", "image6", "text1", "text11" },
            { "", "group25", "colorpickerview1", "image20", "button3",
                    "image27", "button5", "image28", "button7", "image29",
                    "button23", "image30", "button24", "button31", "image31",
                    "button32", "image32", "image33", "button33", "button34",
                    "text29", "button35", "text30", "button36", "text31",
                    "image34" } };
    /**
     * Resource ids parallel to vsname. In rows 1 and 2, index 0 is the ViewStub id that
     * getViewCtrl inflates, and index 1 is the inflated group's own id, used to detect a stub that
     * was already inflated; row 0 has -1 there because it has no stub.
     */
    int[][] vsid = {
            {
                    -1,
                    R.id.launch2,
                    R.id.group5,
                    R.id.group9,
                    R.id.button1,
                    R.id.image7,
                    R.id.text2,
                    R.id.group10,
                    R.id.button2,
                    R.id.image8,
                    R.id.text4,
                    R.id.group11,
                    R.id.button4,
                    R.id.image9,
                    R.id.text8,
                    R.id.group12,
                    R.id.button8,
                    R.id.image10,
                    R.id.text9,
                    R.id.group13,
                    R.id.button9,
                    R.id.image11,
                    R.id.text12,
                    R.id.group14,
                    R.id.button10,
                    R.id.image12,
                    R.id.text16,
                    R.id.group15,
                    R.id.button11,
                    R.id.image13,
                    R.id.text17,
                    R.id.group16,
                    R.id.button13,
                    R.id.image14,
                    R.id.text18,
                    R.id.group17,
                    R.id.button14,
                    R.id.image15,
                    R.id.text22,
                    R.id.group18,
                    R.id.button15,
                    R.id.image16,
                    R.id.text23,
                    R.id.group19,
                    R.id.button16,
                    R.id.image22,
                    R.id.text24,
                    R.id.group21,
                    R.id.button17,
                    R.id.image23,
                    R.id.text25,
                    R.id.group22,
                    R.id.image37,
                    R.id.group4,
                    R.id.image19,
                    R.id.image25,
                    R.id.group3,
                    R.id.image2,
                    R.id.DigitalImage1,
                    R.id.text20,
                    R.id.image35,
                    R.id.image36,
                    R.id.text3,
                    R.id.text21,
                    R.id.check2,
                    R.id.image3,
                    R.id.image26,
                    R.id.group20,
                    R.id.button6,
                    R.id.text13,
                    R.id.text14,
                    R.id.text15,
                    R.id.text19,
                    R.id.analogclock1,
                    R.id.image21,
                    R.id.group8,
                    R.id.group7,
                    R.id.button26,
                    R.id.image17,
                    R.id.image18,
                    R.id.text6,
                    R.id.text7,
                    R.id.button27,
                    R.id.button28,
                    R.id.button29,
                    R.id.button30,
                    R.id.text10,
                    R.id.buttonzoom2,
                    R.id.buttonzoom6,
                    R.id.buttonzoom3,
                    R.id.buttonzoom4,
                    R.id.buttonzoom1,
                    R.id.buttonzoom5,
                    R.id.text26,
                    R.id.text27,
                    R.id.text32,
                    R.id.text33,
                    R.id.group2 },
            {
                    R.id.uib_horizontal_vs_group6,
                    R.id.group6,
                    R.id.image4,
                    R.id.DigitalImage27,
                    R.id.text5,
                    R.id.button12,
                    R.id.button25,
                    R.id.image5,
                    R.id.image6,
                    R.id.text1,
                    R.id.text11 },
            {
                    R.id.uib_horizontal_vs_group25,
                    R.id.group25,
                    R.id.colorpickerview1,
                    R.id.image20,
                    R.id.button3,
                    R.id.image27,
                    R.id.button5,
                    R.id.image28,
                    R.id.button7,
                    R.id.image29,
                    R.id.button23,
                    R.id.image30,
                    R.id.button24,
                    R.id.button31,
                    R.id.image31,
                    R.id.button32,
                    R.id.image32,
                    R.id.image33,
                    R.id.button33,
                    R.id.button34,
                    R.id.text29,
                    R.id.button35,
                    R.id.text30,
                    R.id.button36,
                    R.id.text31,
                    R.id.image34 } };
    /**
     * Type keys parallel to vsname. "ImageView", "TextView", "Button" and the zoom-button class
     * name select branches in setViewContent, setViewColor and the other setters, while other
     * entries reach the ICustomControl branches only if the inflated view implements that
     * interface.
     */
    String[][] vstype =
            {
                    { "", "launchgroup", "group", "group", "Button",
                            "ImageView", "TextView", "group", "Button",
                            "ImageView", "TextView", "group", "Button",
                            "ImageView", "TextView", "group", "Button",
                            "ImageView", "TextView", "group", "Button",
                            "ImageView", "TextView", "group", "Button",
                            "ImageView", "TextView", "group", "Button",
                            "ImageView", "TextView", "group", "Button",
                            "ImageView", "TextView", "group", "Button",
                            "ImageView", "TextView", "group", "Button",
                            "ImageView", "TextView", "group", "Button",
                            "ImageView", "TextView", "group", "Button",
                            "ImageView", "TextView", "group", "ImageView",
                            "group", "ImageView", "ImageView", "group",
                            "ImageView",
                            "com.obtevo.digitalimageview.DigitalImageView",
                            "TextView", "ImageView", "ImageView", "TextView",
                            "TextView", "com.obtevo.checkboxex.CheckBoxEx",
                            "ImageView", "ImageView", "group", "Button",
                            "TextView", "TextView", "TextView", "TextView",
                            "com.obtevo.analogclockex.AnalogClockEx",
                            "ImageView", "group", "group", "Button",
                            "ImageView", "ImageView", "TextView", "TextView",
                            "Button", "Button", "Button", "Button", "TextView",
                            "com.obtevo.button.ZoomButton",
                            "com.obtevo.button.ZoomButton",
                            "com.obtevo.button.ZoomButton",
                            "com.obtevo.button.ZoomButton",
                            "com.obtevo.button.ZoomButton",
                            "com.obtevo.button.ZoomButton", "TextView",
                            "TextView", "TextView", "TextView", "group" },
                    { "", "group", "ImageView",
                            "com.obtevo.digitalimageview.DigitalImageView",
                            "TextView", "Button", "Button", "ImageView",
                            "ImageView", "TextView", "TextView" },
                    { "", "group",
                            "com.obtevo.colorpickerview.ColorPickerView",
                            "ImageView", "Button", "ImageView", "Button",
                            "ImageView", "Button", "ImageView", "Button",
                            "ImageView", "Button", "Button", "ImageView",
                            "Button", "ImageView", "ImageView", "Button",
                            "Button", "TextView", "Button", "TextView",
                            "Button", "TextView", "ImageView" } };
    /**
     * Animation tables handed to AnimationDriver in onCreate, plus the parent and child id pairs
     * read by getHaveActChildId; all are empty as declared here.
     */
    String[][] initAnimation = {};
    private int[] actparentid = {};
    private int[][] actchildid = {};
    /**
     * Names of views under automatic animation control: onStop hides the visible ones, and message
     * 5600 checks the invisible ones. Being static, it is shared by every instance of this class.
     */
    public static String[] initAnimationName = {};
    /**
     * Views that onStop hid; resumeAutoAnimation shows them again and then empties the list, so
     * each is re-shown once.
     */
    private List<String> initAnimationNameAutoDisplay = new ArrayList<String>();
    /**
     * Two name groups swapped by checkShowRotatableScreenViews depending on how much of the
     * physical screen the window fills. onCreate and onConfigurationChanged do this only when rows
     * 0 and 1 are both non-empty, which never happens with the empty rows declared here.
     */
    private String[][] mRotatableScreenVsName = new String[][] {
            new String[] {},
            new String[] {},
            new String[] {}};

    public Map<String, String[][]> mAnimationMap;

    /**
     * Returns the context stored by onCreate, or null before it runs.
     */
    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * Builds the page in a fixed order: register with GlobalManage, set the resolution, map the
     * base layout, create the AnimationDriver, and only then call uiDisappear(0). That call hands
     * the driver to the new BaseLogic and would fail on a null driver if it ran earlier. The
     * context must be an Activity, because it is cast to one for resources and view lookup.
     */
    @Override
    public void onCreate(Context context) {
        Log.i("20231215-16:56", "launcher uib_horizontalManager onCreate.uib_horizontalManager");
        mContext = context;

        mActivityState = 0;
        loadLibraryFlag = -1;

        // Fresh maps on every creation, so views cached by an earlier creation are not reused.
        mCtrlsMap = new HashMap<String, BaseLayoutManager.CtrlAttribute>();
        mAnimationMap = new HashMap<String, String[][]>();
        GlobalManage.setIUpdateViewContext(this, CurPageName);

        // Caches the starting dp size so that later configuration and resolution callbacks can
        // tell whether the size really changed.
        Configuration mConfiguration = ((Activity) mContext).getResources().getConfiguration();
        mCurWidth = mConfiguration.screenWidthDp;
        mCurHeight = mConfiguration.screenHeightDp;

        int screenHeight = 0;
        // For builds whose Build.DISPLAY contains one of these three identifiers, the height comes
        // from the display's pixel height minus 48; every other build uses the configuration's dp
        // height.
        if(Build.DISPLAY.contains("K3001") || Build.DISPLAY.contains("K3101") || Build.DISPLAY.contains("K3201")) {
            screenHeight = mContext.getResources().getDisplayMetrics().heightPixels - 48;
            Log.d("uib_horizontalManager", "K3201screenHeight===" + screenHeight);
        } else {
            screenHeight = mConfiguration.screenHeightDp;
        }

        // Resolution setup runs only for a non-negative height; e.g. a pixel height of 40 on a
        // matching build gives -8 and skips it.
        if (screenHeight >= 0) {
            GlobalManage.InitResolution(CurPageName, context, 0,
                    mConfiguration.screenWidthDp, screenHeight, mConfiguration.orientation);
        }

        // Only row 0 is mapped here; rows 1 and 2 stay uninflated until getViewCtrl needs one of
        // their views. vsname always has three rows, so this check always passes.
        if (vsname.length > 0) {
            addCtrlsMap(mContext, vsname[0], vsid[0], vstype[0],
                    onTouchListener, 0);
        }
        if (mRotatableScreenVsName[0].length > 0 && mRotatableScreenVsName[1].length > 0) {
            checkShowRotatableScreenViews(mCurWidth, mCurHeight);
            uiDisappear(1, mCurWidth, mCurHeight, mConfiguration.orientation);
        }

        // Best-effort day/night background setup through reflection; a missing class or method is
        // logged and ignored.
        initDayNightBackground();

        // The driver receives the animation tables and this class's handler before any logic
        // exists; uiDisappear(0) links the two afterwards.
        mAnimationDriver = new AnimationDriver(this, mContext, CurPageName);
        mAnimationDriver.setTables(initAnimation, initAnimationName, mHandler);

        // Passing -1 makes getAppResolution read the width, height and orientation from the
        // current configuration.
        List<Integer> reslist = getAppResolution(-1, -1, -1);
        uiDisappear(0, reslist.get(0), reslist.get(1), reslist.get(2));
    }

    /**
     * Looks up a static initBackground(Context, String) method by name and invokes it with this
     * page's context and key. The null target works because the method is static, and any
     * reflective failure is caught and printed.
     */
    private void initDayNightBackground() {
        try {
            Class c = Class.forName("com.talterio.daynightwidget.DayNightWidget");
            if (c != null) {
                Method method = c.getMethod("initBackground", new Class[]{
                        Context.class, String.class});
                method.invoke(null, new Object[]{mContext, CurPageName});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared worker for creation and size changes, chosen by flag. 0 builds the gesture detector
     * and BaseLogic, links logic and animation driver in both directions, finishes logic creation
     * and queues message 5600. 1 re-applies the GlobalManage layout to every mapped view. Any
     * other value, such as contentChange's 2, touches no views. Every path ends by clearing
     * loadLibraryFlag, which re-enables input.
     */
    private void uiDisappear(int flag, int displayW, int displayH, int orientation) {
        if(flag == 0) {
            m_gestureDetector = new GestureDetector(this);
            m_gestureDetector.setIsLongpressEnabled(true);
            mLogic = new BaseLogic(mContext, CurPageName);
            mLogic.onCreate(mActivityState, null);
            mAnimationDriver.setLogicInterface(mLogic);
            mLogic.setAnimationDriver(mAnimationDriver);
            mLogic.onCreateFinish();

            // The message is queued rather than handled inline, so the first animation pass runs
            // after the current message, and with it onCreate, has finished on the handler's
            // looper.
            mHandler.sendEmptyMessage(5600);
        }
        else  if (flag==1){

            // Re-layout covers only views already in the map; views in stub groups that were never
            // inflated are laid out when addCtrlsMap maps them later, if the fit mode is 1.
            for (String localVsname : mCtrlsMap.keySet()) {
                BaseLayoutManager.CtrlAttribute ctrlAttr = mCtrlsMap
                        .get(localVsname);
                if ((ctrlAttr != null) && (ctrlAttr.mCtrlView != null)) {
                    GlobalManage.changeCtrlsLayout(mContext, this.CurPageName, localVsname, ctrlAttr.mCtrlView);
				}
			}
		}
        loadLibraryFlag = -1;
    }

    /**
     * Forwarded only while a logic exists; before onCreate's uiDisappear(0) or after onDestroy,
     * the intent is dropped.
     */
    @Override
    public void onNewIntent(Intent intent) {
        if (mLogic != null) {
            mLogic.onNewIntent(intent);
        }
    }

    /**
     * Queues message 5601 one second out, replacing any pending one, so views hidden during stop
     * are restored even if onResume does not follow; onResume cancels the message and restores
     * them at once.
     */
    @Override
    public void onStart() {
        mActivityState = 1;
        if (mLogic != null) {
            mLogic.onStart();
        }
        if(mHandler.hasMessages(5601)) {
            mHandler.removeMessages(5601);
        }
        mHandler.sendEmptyMessageDelayed(5601, 1000);
    }

    @Override
    public void onResume() {
        mActivityState = 2;
        if(mHandler.hasMessages(5601)) {
            mHandler.removeMessages(5601);
        }
        resumeAutoAnimation();
        if (mLogic != null) {
            mLogic.onResume();
        }
    }

    /**
     * Turns the driver's stop-hide mode off before showing views again, then shows each view that
     * onStop hid. It clears the list afterwards, so a second call shows nothing.
     */
    private void resumeAutoAnimation() {
        if (mAnimationDriver != null) {
            mAnimationDriver.setOnStopHideMode(false, null);
        }
        for (int i = 0; i < initAnimationNameAutoDisplay.size(); i++) {
            Log.d(TAG, "vsframe showhide->resumeAutoAnimation " + initAnimationNameAutoDisplay.get(i)
                    + ".setViewDisplay(1) by AnimationDriver");
            setViewDisplay(initAnimationNameAutoDisplay.get(i), "1");
        }
        initAnimationNameAutoDisplay.clear();
    }

    @Override
    public void onPause() {
        mActivityState = 3;
        if (mLogic != null) {
            mLogic.onPause();
        }
    }

    /**
     * Removes the pending start message, puts the driver in stop-hide mode with the full name
     * list, then hides every named view that currently reports "1" and records it for
     * resumeAutoAnimation. Empty names are skipped. Because getViewDisplay does not inflate, views
     * inside uninflated stubs are left alone. The logic is notified last.
     */
    @Override
    public void onStop() {
        mActivityState = 4;
        if(mHandler.hasMessages(5601)) {
            mHandler.removeMessages(5601);
        }
        if (mAnimationDriver != null) {
            mAnimationDriver.setOnStopHideMode(true, initAnimationName);
        }
        for (int i = 0; i < initAnimationName.length; i++) {
            if (initAnimationName[i].length() > 0) {
                if ("1".equals(getViewDisplay(initAnimationName[i]))) {
                    Log.d(TAG, "vsframe showhide->onStop " + initAnimationName[i]
                            + ".setViewDisplay(0) by AnimationDriver");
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
     * Drops every queued message and callback first, so no 5553, 5600 or 5601 work runs after
     * teardown; with mLogic null, later sendEvent calls return false.
     */
    @Override
    public void onDestroy() {
        mActivityState = 5;
        mHandler.removeCallbacksAndMessages(null);
        if (mLogic != null) {
            mLogic.onDestroy();
        }
        mLogic = null;
    }

    /**
     * Applies an externally reported size. -1 for both w and h clears the cached size, and any -1
     * among the three values makes getAppResolution take all three from the current configuration.
     * The steps then run in order: GlobalManage is re-initialised, mapped views are re-laid out,
     * the cache is updated and the logic is notified.
     */
    @Override
    public void resolutionChange(int w, int h, int orien) {
        Log.i(TAG, "launcher resolutionChange w=" + w + ",h=" + h
                + ",orien=" + orien);
        if ((w == -1) && (h == -1)) {
            mCurWidth = -1;
            mCurHeight = -1;
        }
        List<Integer> reslist = getAppResolution(w, h, orien);

        GlobalManage.InitResolutionChange(CurPageName, 0, reslist.get(0), reslist.get(1), reslist.get(2));
        uiDisappear(1, reslist.get(0), reslist.get(1), reslist.get(2));

        if ((mCurWidth != reslist.get(0)) || (mCurHeight != reslist.get(1))) {
            mCurWidth = reslist.get(0);
            mCurHeight = reslist.get(1);
        }
        if (mLogic != null) {
            mLogic.resolutionchange(reslist.get(0), reslist.get(1),
                    reslist.get(2));
        }
    }

    /**
     * Acts only when the dp size differs from the cache; e.g. rotating from 960x540 to 540x960
     * qualifies, while a change that keeps both numbers does nothing. Layout re-initialisation
     * happens only when both rotatable rows are non-empty, the cache is updated either way, and
     * the logic is not notified here.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.i(TAG, "launcher configurationChanged w="
                + newConfig.screenWidthDp + ",h=" + newConfig.screenHeightDp
                + ",orien=" + newConfig.orientation);

        List<Integer> reslist = getAppResolution(newConfig.screenWidthDp, newConfig.screenHeightDp, newConfig.orientation);
        if ((mCurWidth != reslist.get(0)) || (mCurHeight != reslist.get(1))) {
            if (mRotatableScreenVsName[0].length > 0 && mRotatableScreenVsName[1].length > 0) {
                checkShowRotatableScreenViews(reslist.get(0), reslist.get(1));
                GlobalManage.InitResolutionChange(CurPageName, 0, reslist.get(0), reslist.get(1), reslist.get(2));
                uiDisappear(1, reslist.get(0), reslist.get(1), reslist.get(2));
            }
            mCurWidth = reslist.get(0);
            mCurHeight = reslist.get(1);
        }
    }

    /**
     * Re-reads the configuration and calls uiDisappear with flag 2, which only clears
     * loadLibraryFlag. It then updates the cache and passes the size to the logic.
     */
    @Override
    public void contentChange() {
        Log.i(TAG, "launcher contentChange =====");

        List<Integer> reslist = getAppResolution(-1, -1, -1);

        uiDisappear(2, reslist.get(0), reslist.get(1), reslist.get(2));

        if ((mCurWidth != reslist.get(0)) || (mCurHeight != reslist.get(1))) {
            mCurWidth = reslist.get(0);
            mCurHeight = reslist.get(1);
        }
        if (mLogic != null) {
            mLogic.contentChange(reslist.get(0), reslist.get(1), reslist.get(2));
        }
    }


    /**
     * Attached by addCtrlsMap to every mapped view that is not a custom control. It records the
     * touched view's short name, builds the multi-touch point string, starts or stops the
     * repeat-press timer and feeds the gesture detector. It returns false so that the view's own
     * click handling still runs and can end in clickHandler.
     */
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Null events are ignored, and so is every touch while input is gated.
            if ((event != null) && (loadLibraryFlag != 1)) {

                // The name is taken on each ACTION_DOWN, or on any event while no name is held,
                // e.g. after onTouchEvent has cleared it.
                if ((CurActionName.equals(""))
                        || (event.getAction() == MotionEvent.ACTION_DOWN)) {
                    CurActionName = v.getResources().getResourceName(v.getId());
                    CurActionName = CurActionName.substring(
                            CurActionName.lastIndexOf("/") + 1,
                            CurActionName.length());
                }

                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Example: two pointers at (10.7, 20.2) and (30, 40) give "10&20&30&40",
                    // because the int casts truncate; a single-pointer move gives an empty string.
                    if (event.getPointerCount() > 1) {
                        StringBuilder touchblder = new StringBuilder();
                        for (int i = 0; i < event.getPointerCount(); i++) {
                            touchblder.append((int) event.getX(i));
                            touchblder.append("&");
                            touchblder.append((int) event.getY(i));
                            if (i != (event.getPointerCount() - 1)) {
                                touchblder.append("&");
                            }
                        }
                        multiMovePoints = touchblder.toString();
                    } else {
                        multiMovePoints = "";
                    }
                } else {
                    multiMovePoints = "";
                }

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // isSupportRepeatPress returns false for every name, so no timer is
                        // created and the schedule below is skipped. When a timer does exist, it
                        // first fires after 800 ms and then every 100 ms until UP or CANCEL.
                        if (isSupportRepeatPress(CurActionName) && mRepeatPressTimer == null) {
                            mRepeatPressTimer = new Timer();
                        }
                        if (mRepeatPressTimer != null) {
                            mRepeatPressTimer.scheduleAtFixedRate(new RepeatPressTimerTask(), 800, 100);
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        if (mRepeatPressTimer != null) {
                            mRepeatPressTimer.cancel();
                            mRepeatPressTimer = null;
                        }
                        break;
                    default:
                        break;
                }

                // Every event goes to the gesture detector, so that onDown and onLongPress can set
                // longpressFlag before the click arrives.
                m_gestureDetector.onTouchEvent(event);

            }
            return false;
        }
    };

    /**
     * Decides which view names auto-repeat while held; it returns false for all names.
     */
    private boolean isSupportRepeatPress(String actionName) {
        return false;
    }

    /**
     * Runs on the Timer's own thread, so it does not touch views itself. It posts message 5553
     * with the held view's name, and the handler calls performClick on its own thread. The name is
     * read each time the task runs, not captured when the task is scheduled.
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

    /**
     * Turns a click on a mapped view into a logic event. The short name is recorded even while
     * input is gated, and a pending long press consumes the click. Otherwise the view's tag, if it
     * is a String, becomes the event value. Actions take three forms: widget commands carrying the
     * tag, "openapk" carrying a "package#activity" string, and "showhide" carrying "1#group25".
     * Names not listed send nothing.
     */
    @Override
    public void clickHandler(View v) {
        CurActionName = v.getResources().getResourceName(v.getId());
        CurActionName = CurActionName.substring(
                CurActionName.lastIndexOf("/") + 1, CurActionName.length());
        if (loadLibraryFlag == 1) {
            return;
        }

        if (longpressFlag == 1) {
            longpressFlag = -1;
        } else {
            // A non-String tag makes the cast throw; the catch leaves viewtag null, and the event
            // is still sent.
            Object viewobj = v.getTag();
            String viewtag = null;
            if (viewobj != null) {
                try {
                    viewtag = (String) viewobj;
                } catch (Exception e) {
                }
            }
            if (CurActionName.equals("image26")) {
                sendEvent("canspeadwidget", "canspeadwidgetCanSpead__BtnSwitchSpeedMode",
                        viewtag);
            } else if (CurActionName.equals("button6")) {
                sendEvent("calendarwidget", "calendarwidgetCalendarWidget_Common__OpenCalendar",
                        viewtag);
            } else if (CurActionName.equals("image21")) {
                sendEvent("", "openapk",
                        "com.android.settings#com.android.settings.Settings$DateTimeSettingsActivity");
            } else if (CurActionName.equals("image4")) {
                sendEvent("", "openapk", "com.fentavan.radio#com.fentavan.radio.home_horizontalActivity");
            } else if (CurActionName.equals("button12")) {
                sendEvent("radiowidget", "radiowidgetRadioWidget_Common__Pre",
                        viewtag);
            } else if (CurActionName.equals("button25")) {
                sendEvent("radiowidget", "radiowidgetRadioWidget_Common__Next",
                        viewtag);
            } else if (CurActionName.equals("text11")) {
                sendEvent("radiowidget", "radiowidgetRadioWidget_Common__Band",
                        viewtag);
            } else if (CurActionName.equals("button26")) {
                sendEvent("musicwidget", "musicwidgetMusicWidget_Common__OpenNwdMusic",
                        viewtag);
            } else if (CurActionName.equals("image17")) {
                sendEvent("musicwidget", "musicwidgetMusicWidget_Common__OpenNwdMusic",
                        viewtag);
            } else if (CurActionName.equals("image18")) {
                sendEvent("musicwidget", "musicwidgetMusicWidget_Common__OpenNwdMusic",
                        viewtag);
            } else if (CurActionName.equals("button27")) {
                sendEvent("musicwidget", "musicwidgetMusicWidget_Common__PlayPre",
                        viewtag);
            } else if (CurActionName.equals("button28")) {
                // button28 and button29 send the same play/pause action, just as button26, image17
                // and image18 share one open action.
                sendEvent("musicwidget", "musicwidgetMusicWidget_Common__PlayPause",
                        viewtag);
            } else if (CurActionName.equals("button29")) {
                sendEvent("musicwidget", "musicwidgetMusicWidget_Common__PlayPause",
                        viewtag);
            } else if (CurActionName.equals("button30")) {
                sendEvent("musicwidget", "musicwidgetMusicWidget_Common__PlayNext",
                        viewtag);
            } else if (CurActionName.equals("buttonzoom2")) {
                sendEvent("", "openapk", "com.android.launcher#com.fentavan.all.app.NavigationActivity");
            } else if (CurActionName.equals("buttonzoom6")) {
                sendEvent("", "openapk", "com.android.settings#com.android.settings.Settings");
            } else if (CurActionName.equals("buttonzoom3")) {
                sendEvent("", "openapk", "com.fentavan.android.phone#com.fentavan.android.phone.home_horizontalActivity");
            } else if (CurActionName.equals("buttonzoom4")) {
                sendEvent("", "openapk", "com.android.launcher#com.fentavan.all.app.MainActivity");
            } else if (CurActionName.equals("buttonzoom1")) {
                sendEvent("", "openapk",
                        "com.fentavan.android.music.ui#com.fentavan.android.music.ui.home_horizontalActivity");
            } else if (CurActionName.equals("buttonzoom5")) {
                // Sends the value "1#group25". group25 belongs to the last stub row of vsname, so
                // its views are inflated the first time one of them is looked up with inflation
                // enabled.
                sendEvent("", "showhide", "1#group25");
            } else if (CurActionName.equals("group25")) {
                sendEvent("empty", "emptykong", viewtag);
            } else if (CurActionName.equals("button3")) {
                sendEvent("colorchangewidget", "colorchangewidgetColorChange__SetColorBlueLow", viewtag);
            } else if (CurActionName.equals("button5")) {
                sendEvent("colorchangewidget", "colorchangewidgetColorChange__SetColorGreenDark", viewtag);
            } else if (CurActionName.equals("button7")) {
                sendEvent("colorchangewidget", "colorchangewidgetColorChange__SetColorOrange", viewtag);
            } else if (CurActionName.equals("button23")) {
                sendEvent("colorchangewidget", "colorchangewidgetColorChange__SetColorRed", viewtag);
            } else if (CurActionName.equals("button24")) {
                sendEvent("colorchangewidget", "colorchangewidgetColorChange__SetColorGreenLow", viewtag);
            } else if (CurActionName.equals("button31")) {
                sendEvent("colorchangewidget", "colorchangewidgetColorChange__SetColorPurple", viewtag);
            } else if (CurActionName.equals("button32")) {
                sendEvent("colorchangewidget", "colorchangewidgetColorChange__SetColorBlueDark", viewtag);
            } else if (CurActionName.equals("button33")) {
                sendEvent("colorchangewidget", "colorchangewidgetColorChange__ColorRed", viewtag);
            } else if (CurActionName.equals("button34")) {
                sendEvent("colorchangewidget", "colorchangewidgetColorChange__SetColorDefault", viewtag);
            } else if (CurActionName.equals("button35")) {
                sendEvent("colorchangewidget", "colorchangewidgetColorChange__SetColorOK", viewtag);
            } else if (CurActionName.equals("button36")) {
                sendEvent("colorchangewidget", "colorchangewidgetColorChange__SetColorCancel", viewtag);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mLogic != null) {
            mLogic.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Consumes the five D-pad keys by returning true and leaves every other key to normal
     * dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int code = event.getKeyCode();
        if (code == KeyEvent.KEYCODE_DPAD_UP
                || code == KeyEvent.KEYCODE_DPAD_DOWN
                || code == KeyEvent.KEYCODE_DPAD_LEFT
                || code == KeyEvent.KEYCODE_DPAD_RIGHT
                || code == KeyEvent.KEYCODE_DPAD_CENTER) {
            return true;
        }
        return false;
    }

    /**
     * Sends the key code as a decimal string, e.g. KEYCODE_BACK becomes "4", and returns whatever
     * the logic reports. A null event, gated input or a missing logic returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((event == null) || (loadLibraryFlag == 1)){
            return false;
        }else if(sendEvent("", "key press", String.valueOf(keyCode))){
            return true;
        }else{
            return false;
        }

    }

    /**
     * Handles touches that reach the page rather than a mapped view. Clearing CurActionName keeps
     * such a gesture from being credited to the last touched view.
     */
    public boolean onTouchEvent(MotionEvent event) {
        if ((event == null) || (loadLibraryFlag == 1))
            return false;

        CurActionName = "";

        boolean ret = m_gestureDetector.onTouchEvent(event);

        return ret;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        return false;
    }

    /**
     * Marks the current gesture as a long press; clickHandler then drops the click that follows on
     * release.
     */
    @Override
    public void onLongPress(MotionEvent e) {
        Log.i(TAG, "longPress viewName=" + CurActionName);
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

    /**
     * Each new gesture starts with the long-press flag cleared, so a flag left over from an
     * earlier press that produced no click cannot swallow this one.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        longpressFlag = -1;
        return false;
    }


    /**
     * Resolves the view, inflating its stub if needed. An ImageView takes value[0] as a Bitmap, a
     * custom control receives the whole array, and other types ignore the call.
     */
    @Override
    public void setViewObjectContent(String vname, Object... value) {
        BaseLayoutManager.CtrlAttribute ctrlattr = getViewCtrl(vname, mContext, vsname,
                vsid, vstype, onTouchListener, 1);
        if (ctrlattr == null || ctrlattr.mCtrlView == null) {
            return;
        }
        if (ctrlattr.mCtrlType.equals("ImageView")) {
            if (value != null) {
                ((ImageView) ctrlattr.mCtrlView).setImageBitmap((Bitmap) value[0]);
            }
        } else if ((ctrlattr.mCtrlView instanceof ICustomControl)) {
            ((ICustomControl) ctrlattr.mCtrlView).setViewObjectContent(value);
        }
    }

    /**
     * Applies string content by type. An ImageView gets value[0] through
     * GlobalManage.refreshImage, and a TextView, a CheckBox or a custom control each use the rules
     * below.
     */
    @Override
    public void setViewContent(String vname, String[] value) {
        BaseLayoutManager.CtrlAttribute ctrlattr = this.getViewCtrl(vname,
                mContext, vsname, vsid, vstype, onTouchListener, 1);
        if (ctrlattr == null || ctrlattr.mCtrlView == null) {
            return;
        }

        if (ctrlattr.mCtrlType.equals("ImageView")) {
            GlobalManage.refreshImage(mContext, value[0], (ImageView) ctrlattr.mCtrlView);
		}else if(ctrlattr.mCtrlType.equals("TextView")){
			// One value sets the text. With more values, an odd count means the first is the text
			// and the rest are key/value pairs, and an even count means all are pairs. Example:
			// {"Hi", "color", "#FF0000"} sets the text "Hi" and then red text, while
			// {"setenabled", "false"} only disables the view. Keys match by prefix, and unknown
			// keys are skipped.
			if(value.length == 1){
				((TextView) ctrlattr.mCtrlView).setText(value[0]);
			}else if(value.length > 1){
				int begin = 0;
				if(value.length%2 == 0){
					begin = 0;
				}else{
					begin = 1;
					((TextView) ctrlattr.mCtrlView).setText(value[0]);
				}

				for(int i = begin;i < value.length;i=i+2){
					if(value[i].startsWith("color")){
						((TextView) ctrlattr.mCtrlView).setTextColor(Color.parseColor(value[i+1]));
					}else if(value[i].startsWith("setselected")){
						ctrlattr.mCtrlView.setSelected(Boolean.valueOf(value[i + 1]));
					}else if(value[i].startsWith("setenabled")){
						ctrlattr.mCtrlView.setEnabled(Boolean.valueOf(value[i+1]));
					}
				}
			}
		} else if (ctrlattr.mCtrlType.equals("CheckBox")) {
            // Only the exact strings "true" and "false" change the check state; any other value
            // leaves it as it is.
            if ("false".equals(value[0])) {
                ((CheckBox) ctrlattr.mCtrlView).setChecked(false);
            } else if ("true".equals(value[0])) {
                ((CheckBox) ctrlattr.mCtrlView).setChecked(true);
            }
        } else if ((ctrlattr.mCtrlView instanceof ICustomControl)) {

            ((ICustomControl) ctrlattr.mCtrlView).setViewContent(value);
        }
    }

    /**
     * Shows, hides or toggles a view by name. Hiding looks the view up without inflation, so
     * hiding a view in an uninflated stub does nothing, while showing inflates the stub first.
     */
    @Override
    public void setViewDisplay(String vname, String value) {
        if (vname.equals("")) {
            return;
        }

        BaseLayoutManager.CtrlAttribute ctrlattr;
        if (value.equals("0")) {
            ctrlattr = this.getViewCtrl(vname, mContext, vsname, vsid, vstype,
                    onTouchListener, 0);
        } else {
            ctrlattr = this.getViewCtrl(vname, mContext, vsname, vsid, vstype,
                    onTouchListener, 1);
        }
        if (ctrlattr == null || ctrlattr.mCtrlView == null) {
            return;
        }

        // A non-zero result means the driver took over the visibility change, so the plain
        // setVisibility calls below are skipped.
        if (mAnimationDriver != null) {
            int result = mAnimationDriver.checkActionAnimator(vname, ctrlattr.mCtrlView, value);
            if (result != 0) {
                return;// auto hide/show
            }
        }

        // "0" gives GONE and "1" gives VISIBLE. Any other value toggles: a VISIBLE view turns
        // GONE, and an INVISIBLE or GONE view turns VISIBLE.
        if (value.equals("0")) {
            ctrlattr.mCtrlView.setVisibility(View.GONE);
        } else if (value.equals("1")) {
            ctrlattr.mCtrlView.setVisibility(View.VISIBLE);
        } else {
            ctrlattr.mCtrlView
                    .setVisibility(ctrlattr.mCtrlView.getVisibility() == View.VISIBLE ? View.GONE
                            : View.VISIBLE);
        }

    }

    /**
     * Only "0" disables; every other string, including "false", enables.
     */
    @Override
    public void setViewEnabled(String vname, String value) {
        BaseLayoutManager.CtrlAttribute ctrlattr = this.getViewCtrl(vname,
                mContext, vsname, vsid, vstype, onTouchListener, 1);
        if (ctrlattr == null || ctrlattr.mCtrlView == null) {
            return;
        }

        if (value.equals("0")) {
            ctrlattr.mCtrlView.setEnabled(false);
        } else {
            ctrlattr.mCtrlView.setEnabled(true);
        }
    }

    /**
     * Same rule as setViewEnabled: "0" clears the selection, and any other value selects.
     */
    @Override
    public void setViewSelected(String vname, String value) {
        BaseLayoutManager.CtrlAttribute ctrlattr = this.getViewCtrl(vname,
                mContext, vsname, vsid, vstype, onTouchListener, 1);
        if (ctrlattr == null || ctrlattr.mCtrlView == null) {
            return;
        }

        if (value.equals("0")) {
            ctrlattr.mCtrlView.setSelected(false);
        } else {
            ctrlattr.mCtrlView.setSelected(true);
        }
    }

    /**
     * Tints a view with a colour string parsed by GlobalManage.OxStringtoInt. For images and
     * buttons, the first drawable seen is cached in mDrawable, so every later tint starts from the
     * untinted original rather than from the previous result.
     */
    @Override
    public void setViewColor(String vname, String value) {
        BaseLayoutManager.CtrlAttribute ctrlattr = this.getViewCtrl(vname,
                mContext, vsname, vsid, vstype, onTouchListener, 1);
        if (ctrlattr == null || ctrlattr.mCtrlView == null) {
            return;
        }

        if (ctrlattr.mCtrlType.equals("ImageView")) {
            try {
                if (ctrlattr.mDrawable == null) {
                    ctrlattr.mDrawable = ((ImageView) ctrlattr.mCtrlView)
                            .getDrawable();
                }

                BitmapDrawable drawable = new BitmapDrawable(
                        mContext.getResources(), GlobalManage.getColoredBitmap(
                                ctrlattr.mDrawable, GlobalManage.OxStringtoInt(value), 1));
                ((ImageView) ctrlattr.mCtrlView).setImageDrawable(drawable);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (ctrlattr.mCtrlType.equals("Button")
                || ctrlattr.mCtrlType
                .equals("com.obtevo.button.ZoomButton")) {
            try {
                if (ctrlattr.mDrawable == null) {

                    ctrlattr.mDrawable = ((Button) ctrlattr.mCtrlView)
                            .getBackground();
                }
                // The button background must be a StateListDrawable; any other type throws here,
                // the catch prints the error, and the background stays unchanged. Each state's
                // drawable is recoloured and re-added under the same state set, so pressed and
                // focused looks keep their states.
                StateListDrawable drawable = (StateListDrawable) ctrlattr.mDrawable;
                StateListDrawable mdrawable = new StateListDrawable();
                for (int i = 0; i < drawable.getStateCount(); i++) {
                    BitmapDrawable tmpdrawable = new BitmapDrawable(
                            mContext.getResources(), GlobalManage
                            .getColoredBitmap(
                                    drawable.getStateDrawable(i),
                                    GlobalManage.OxStringtoInt(value),
                                    1));
                    mdrawable.addState(drawable.getStateSet(i), tmpdrawable);
                }
                ((Button) ctrlattr.mCtrlView).setBackground(mdrawable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (ctrlattr.mCtrlType.equals("TextView")) {
            // If the colour string fails to parse, the error is printed and the text colour stays
            // as it was.
            try {
                ((TextView) ctrlattr.mCtrlView).setTextColor(GlobalManage
                        .OxStringtoInt(value));

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if ((ctrlattr.mCtrlView instanceof ICustomControl)) {
            ((ICustomControl) ctrlattr.mCtrlView)
                    .setViewContent(new String[] { "set_color", value });
        }
    }

    /**
     * Does nothing on this page.
     */
    @Override
    public void setSplitScreenView(String vname, String value) {

    }

    /**
     * "0" clears focus. Any other value makes the view focusable before requesting focus, because
     * a non-focusable view refuses requestFocus.
     */
    @Override
    public void setViewFocused(String vname, String value) {
        BaseLayoutManager.CtrlAttribute ctrlattr = this.getViewCtrl(vname,
                mContext, vsname, vsid, vstype, onTouchListener, 1);
        if (ctrlattr == null || ctrlattr.mCtrlView == null) {
            return;
        }

        if (value.equals("0")) {
            ctrlattr.mCtrlView.clearFocus();
        } else {
            ctrlattr.mCtrlView.setFocusable(true);
            ctrlattr.mCtrlView.requestFocus();
        }
    }

    /**
     * The view's layout params must be RelativeLayout.LayoutParams; GlobalManage.fillLayout
     * applies the rect to them.
     */
    @Override
    public void setViewPos(String vname, Rect rect) {
        BaseLayoutManager.CtrlAttribute ctrlattr = this.getViewCtrl(vname,
                mContext, vsname, vsid, vstype, onTouchListener, 1);
        if (ctrlattr == null || ctrlattr.mCtrlView == null) {
            return;
        }

        ctrlattr.mCtrlView
                .setLayoutParams(GlobalManage.fillLayout(mContext,
                        (RelativeLayout.LayoutParams) ctrlattr.mCtrlView
                                .getLayoutParams(), rect));
    }

    /**
     * Reads text from a TextView, "true" or "false" from a CheckBox, or the keyed value from a
     * custom control. The lookup inflates the stub if needed, and null comes back for unknown
     * names or other types.
     */
    @Override
    public String getViewContent(String vname, String key) {
        BaseLayoutManager.CtrlAttribute ctrlattr = this.getViewCtrl(vname,
                mContext, vsname, vsid, vstype, onTouchListener, 1);
        if (ctrlattr == null || ctrlattr.mCtrlView == null) {
            return null;
        }

        if (ctrlattr.mCtrlType.equals("TextView")) {

            return ((TextView) ctrlattr.mCtrlView).getText().toString();
        } else if (ctrlattr.mCtrlType.equals("CheckBox")) {
            return ((CheckBox) ctrlattr.mCtrlView).isChecked() ? "true"
                    : "false";
        } else if ((ctrlattr.mCtrlView instanceof ICustomControl)) {
            return ((ICustomControl) ctrlattr.mCtrlView).getViewContent(key,
                    null);
        }

        return null;
    }

    /**
     * Looks the view up without inflating, so an unknown name or a view whose stub was never
     * inflated reads as "0"; INVISIBLE and GONE both give "0".
     */
    @Override
    public String getViewDisplay(String vname) {
        BaseLayoutManager.CtrlAttribute ctrlattr = this.getViewCtrl(vname,
                mContext, vsname, vsid, vstype, onTouchListener, 0);
        if (ctrlattr != null && ctrlattr.mCtrlView != null) {
            return ctrlattr.mCtrlView.getVisibility() == View.VISIBLE ? "1"
                    : "0";
        }
        return "0";
    }

    /**
     * Same non-inflating lookup and "0" default as getViewDisplay.
     */
    @Override
    public String getViewEnabled(String vname) {
        BaseLayoutManager.CtrlAttribute ctrlattr = this.getViewCtrl(vname,
                mContext, vsname, vsid, vstype, onTouchListener, 0);
        if (ctrlattr != null && ctrlattr.mCtrlView != null)
            return ctrlattr.mCtrlView.isEnabled() ? "1" : "0";
        return "0";
    }

    @Override
    public String getViewSelected(String vname) {
        BaseLayoutManager.CtrlAttribute ctrlattr = this.getViewCtrl(vname,
                mContext, vsname, vsid, vstype, onTouchListener, 0);
        if (ctrlattr != null && ctrlattr.mCtrlView != null)
            return ctrlattr.mCtrlView.isSelected() ? "1" : "0";
        return "0";
    }

    @Override
    public String getViewFocused(String vname) {
        BaseLayoutManager.CtrlAttribute ctrlattr = this.getViewCtrl(vname,
                mContext, vsname, vsid, vstype, onTouchListener, 0);
        if (ctrlattr != null && ctrlattr.mCtrlView != null)
            return ctrlattr.mCtrlView.isFocused() ? "1" : "0";
        return "0";
    }

    /**
     * Returns an all-zero rect for an unknown name; otherwise GlobalManage derives the rect from
     * the view's RelativeLayout params.
     */
    @Override
    public Rect getViewPos(String vname) {

        Rect rect = new Rect(0, 0, 0, 0);
        BaseLayoutManager.CtrlAttribute ctrlattr = this.getViewCtrl(vname,
                mContext, vsname, vsid, vstype, onTouchListener, 1);
        if (ctrlattr == null || ctrlattr.mCtrlView == null) {
            return rect;
        }
        return GlobalManage.getViewLayout(mContext,
                (RelativeLayout.LayoutParams) ctrlattr.mCtrlView
                        .getLayoutParams());
    }

    /**
     * The parameter hides the vsname field, hence this.vsname for the table.
     */
    @Override
    public View getViewByName(String vsname) {
        BaseLayoutManager.CtrlAttribute ctrlattr = this.getViewCtrl(vsname,
                mContext, this.vsname, vsid, vstype, onTouchListener, 1);
        return ctrlattr != null ? ctrlattr.mCtrlView : null;
    }

    /**
     * Replaces the view of an already mapped name only; unknown names are ignored rather than
     * added. The new entry has an empty type string, so the type-based branches in the setters no
     * longer match it and only the ICustomControl checks can apply.
     */
    @Override
    public void setCtrlsMapByName(String vname, View view) {
        if (TextUtils.isEmpty(vname) || view == null) {
            return;
        }

        if (mCtrlsMap.containsKey(vname)) {
            mCtrlsMap.put(vname,
                    new CtrlAttribute(view, "", null));
        }
    }

    /**
     * Searches actparentid for the id and returns the child array at the same index, or null if
     * there is none; with both arrays empty here, every id gives null.
     */
    @Override
    public int[] getHaveActChildId(int parentid) {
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
        return loadLibraryFlag != 1;
    }

    /**
     * Returns false while no logic exists, which is before uiDisappear(0) in onCreate and after
     * onDestroy.
     */
    @Override
    public boolean sendEvent(String object, String action, String... values) {
        return (mLogic != null) ? mLogic.sendEvent(object, action, values) : false;
    }

    /**
     * Reuses sendEvent, with the interface name as the target and "notifyInterface" as the action.
     */
    @Override
    public void notifyInterfaceContent(String interfaceName, String... values) {
        sendEvent(interfaceName, "notifyInterface", values);
    }

    @Override
    public void notifyContainerContent(String orgcontainer,
                                       String containedName, Object... value) {
        if (mLogic != null) {
            mLogic.notifyContainerContent(orgcontainer, containedName, value);
        }
    }

    @Override
    public void setGroupCursor(String groupname) {

    }

    /**
     * Returns the cached entry for a name. On a miss with groupVisible 1, it finds the first stub
     * row from 1 up that lists the name. It inflates that stub if the stub is still present, or
     * maps the group directly if the group's own id is already in the view tree, and then reads
     * the map again. groupVisible 0 never inflates. Empty names, names in no stub row and names
     * whose group is absent all yield null.
     */
    private BaseLayoutManager.CtrlAttribute getViewCtrl(String vsname,
                                                        Context context, String[][] layoutvsname, int[][] layoutvsid,
                                                        String[][] layoutvstype, View.OnTouchListener onTouchListener, int groupVisible) {
        if (vsname.equals("")) {
            return null;
        }
        BaseLayoutManager.CtrlAttribute ctrlattr = mCtrlsMap.get(vsname);
        // not mapped yet: find the stub group holding the view and inflate it
        if (ctrlattr == null && groupVisible == 1) {
            int mlayoutpos = -1;
            for (int i = 1; i < layoutvsname.length; i++) {
                for (int j = 0; j < layoutvsname[i].length; j++) {
                    if (layoutvsname[i][j].equals(vsname)) {
                        // On a match, i and j are pushed to their last values so that both loops
                        // end and the first matching row wins.
                        mlayoutpos = i;
                        i = layoutvsname.length - 1;
                        j = layoutvsname[i].length - 1;
                    }
                }
            }
            if (mlayoutpos != -1) {

                // findViewById finds the stub only until it is inflated; after that the stub is
                // gone, and the group's own id at index 1 is checked instead.
                ViewStub stub = (ViewStub) ((Activity) context).findViewById(layoutvsid[mlayoutpos][0]);
                if (stub != null) {
                    stub.inflate();
                    addCtrlsMap(context, layoutvsname[mlayoutpos], layoutvsid[mlayoutpos], layoutvstype[mlayoutpos], onTouchListener, 1);
                } else if (((Activity) context).findViewById(layoutvsid[mlayoutpos][1]) != null) {
                    Log.i(TAG, "getViewCtrl layoutname=" + layoutvsname[mlayoutpos][1]);
                    addCtrlsMap(context, layoutvsname[mlayoutpos], layoutvsid[mlayoutpos], layoutvstype[mlayoutpos], onTouchListener, 1);
                }
            } else {
                return null;
            }
            ctrlattr = mCtrlsMap.get(vsname);
        }
        return ctrlattr;
    }

    /**
     * Maps each view of one table row from index 1 and skips ids not found in the activity. Views
     * are optionally re-laid out, stored with their type key, given a bundled font for three text
     * views, and wired either to the custom-control listener or to the touch listener. A duplicate
     * name overwrites the earlier entry. An exception stops the loop and is only logged, so the
     * views after the failing one stay unmapped.
     */
    private void addCtrlsMap(Context context, String[] layoutvsname,
                             int[] layoutvsid, String[] layoutvstype,
                             View.OnTouchListener onTouchListener, int flag) {
        try {
            for (int i = 1; i < layoutvsname.length; i++) {
                View ctrlview = ((Activity) context)
                        .findViewById(layoutvsid[i]);
                if (ctrlview != null) {

                    // mismatchingCustomerProVer returns false for every name, so no view is hidden
                    // here.
                    if (mismatchingCustomerProVer(layoutvsname[i])) {
                        ctrlview.setVisibility(View.GONE);
                        continue;
                    }

                    if (i == 1 && flag == 1) {
                        Log.i(TAG, "vsnamevsname =" + layoutvsname[i]);
                    }
                    // With fit mode 1, GlobalManage adjusts each view's layout as it is mapped,
                    // the same adjustment uiDisappear(1) later applies to all mapped views.
                    if (GlobalManage.getFitMode() == 1) {
                        GlobalManage.changeCtrlsLayout(context,
                                this.CurPageName, layoutvsname[i], ctrlview);
					}
                    if (layoutvstype[i].equals("ImageView")) {

                        mCtrlsMap.put(layoutvsname[i],
                                new BaseLayoutManager.CtrlAttribute(ctrlview, layoutvstype[i], null));
                    } else if (layoutvstype[i].equals("TextView")) {

                        mCtrlsMap.put(layoutvsname[i],
                                new BaseLayoutManager.CtrlAttribute(ctrlview, layoutvstype[i], null));

                        //TextView should set type
                        if(layoutvsname[i].equals("text20")){
                            // If the font cannot be loaded, the typeface is null and the view
                            // keeps its default font.
                            Typeface typeface =GlobalManage.getFontTypeface(mContext, "dincondensedbold.ttf");
                            if (typeface!=null)
                                ((TextView)ctrlview).setTypeface(typeface);
                        }
                        else if(layoutvsname[i].equals("text3")){
                            Typeface typeface =GlobalManage.getFontTypeface(mContext, "dincondensedbold.ttf");
                            if (typeface!=null)
                                ((TextView)ctrlview).setTypeface(typeface);
                        }
                        else if(layoutvsname[i].equals("text21")){
                            Typeface typeface =GlobalManage.getFontTypeface(mContext, "dincondensedbold.ttf");
                            if (typeface!=null)
                                ((TextView)ctrlview).setTypeface(typeface);
                        }

                    } else {
                        mCtrlsMap.put(layoutvsname[i],
                                new CtrlAttribute(ctrlview, layoutvstype[i], null));
                    }
                    // Custom controls report through mOnCustomControlListener rather than
                    // onTouchListener, so this class feeds their touches neither to the gesture
                    // detector nor to the repeat-press timer.
                    if (ctrlview instanceof ICustomControl) {
                        ((ICustomControl) ctrlview)
                                .setOnCustomControlListener(this.CurPageName,
                                        mOnCustomControlListener);
                    } else {
                        ctrlview.setOnTouchListener(onTouchListener);
					}
                }
            }
        } catch (Exception e) {
            Log.i(TAG, "init error=" + e.toString());
        }
    }

    private boolean mismatchingCustomerProVer(String vsname){
        return false;
    }

    /**
     * Routes custom-control callbacks from four views to the logic. For each view, the action
     * "customctrl_actionkey" becomes null. If the first value is "customctrl_attrkey", it is
     * replaced in place by a view-specific attribute key and the event goes to that widget.
     * Otherwise the event goes to a null target, carrying the view's String tag if one is set or
     * the original values if not. Callbacks from any other view are dropped.
     */
    private ICustomControl.OnCustomControlListener mOnCustomControlListener = new ICustomControl.OnCustomControlListener() {
        @Override
        public void sendListenerEvent(View view, String strAction, String... strValues) {
            String viewId = view.getResources().getResourceName(view.getId());
            viewId = viewId.substring(viewId.lastIndexOf("/") + 1, viewId.length());
            // The short name is computed before the gate check, but nothing is sent while input is
            // gated.
            if (loadLibraryFlag == 1) {
                return;
            }
            Object viewobj = view.getTag();
            String viewtag = null;
            if (viewobj != null) {
                try {
                    viewtag = (String) viewobj;
                } catch (Exception e) {
                }
            }
            if ("DigitalImage1".equals(viewId)) {
                if ("customctrl_actionkey".equals(strAction)) {
                    strAction = null;
                }
                if (strValues != null && "customctrl_attrkey".equals(strValues[0])) {
                    // Example: the action "customctrl_actionkey" with values
                    // {"customctrl_attrkey", "1"} sends a null action to "canspeadwidget" with
                    // {"canspeadwidgetCanSpead__HasSpeedShowImage", "1"}. The varargs array is
                    // changed in place, so a caller that passed its own array sees the new key.
                    strValues[0] = "canspeadwidgetCanSpead__HasSpeedShowImage";
                    sendEvent("canspeadwidget", strAction, strValues);
                } else {
                    if (TextUtils.isEmpty(viewtag)) {
                        sendEvent(null, strAction, strValues);
                    } else {
                        sendEvent(null, strAction, viewtag);
                    }
                }
            } else if ("check2".equals(viewId)) {
                if ("customctrl_actionkey".equals(strAction)) {
                    strAction = null;
                }
                if (strValues != null && "customctrl_attrkey".equals(strValues[0])) {
                    strValues[0] = "canspeadwidgetCanSpead__ChkILLState";
                    sendEvent("canspeadwidget", strAction, strValues);
                } else {
                    if (TextUtils.isEmpty(viewtag)) {
                        sendEvent(null, strAction, strValues);
                    } else {
                        sendEvent(null, strAction, viewtag);
                    }
                }
            } else if ("DigitalImage27".equals(viewId)) {
                if ("customctrl_actionkey".equals(strAction)) {
                    strAction = null;
                }
                if (strValues != null && "customctrl_attrkey".equals(strValues[0])) {
                    strValues[0] = "radiowidgetRadioWidget_Common__CurrentBandType";
                    sendEvent("radiowidget", strAction, strValues);
                } else {
                    if (TextUtils.isEmpty(viewtag)) {
                        sendEvent(null, strAction, strValues);
                    } else {
                        sendEvent(null, strAction, viewtag);
                    }
                }
            } else if ("colorpickerview1".equals(viewId)) {
                if ("customctrl_actionkey".equals(strAction)) {
                    strAction = null;
                }
                if (strValues != null && "customctrl_attrkey".equals(strValues[0])) {
                    strValues[0] = "colorchangewidgetColorChange__ColorSeletor";
                    sendEvent("colorchangewidget", strAction, strValues);
                } else {
                    if (TextUtils.isEmpty(viewtag)) {
                        sendEvent(null, strAction, strValues);
                    } else {
                        sendEvent(null, strAction, viewtag);
                    }
                }
            }
        }
    };

    /**
     * Inflates the view's stub if needed and asks the driver to run the named animation on the
     * view; an empty or unknown name, or a missing driver, does nothing.
     */
    @Override
    public void setViewAnimation(String vname, String animationName) {
        if (!vname.equals("")) {
            BaseLayoutManager.CtrlAttribute ctrlattr = this.getViewCtrl(vname,mContext, vsname, vsid, vstype, onTouchListener, 1);
            Log.i(TAG, "setViewAnimation " + vname + " " + animationName + " " + ctrlattr);
            if (ctrlattr != null && ctrlattr.mCtrlView != null && mAnimationDriver != null) {
                mAnimationDriver.excuteAnimation(vname, ctrlattr.mCtrlView, animationName);
            }
        }
    }

    /**
     * 根据长宽确认横竖屏显示的界面
     */
    private void checkShowRotatableScreenViews(int mScreenW, int mScreenH) {
        // Uses the full physical display size and compares the window's dp size, converted to
        // pixels, with half of it. Example in portrait: a 1080x1920 display at density 2.0 and a
        // 480 dp window height give 960 <= 960, so row 0 is shown and row 1 hidden; at 500 dp,
        // 1000 > 960 and the rows swap. In landscape the width is tested instead and the roles of
        // the rows are reversed.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        if (dm.widthPixels < dm.heightPixels) {// portrait
            boolean show = ((int) (mScreenH * dm.density)) <= (dm.heightPixels / 2);
            for (String name : mRotatableScreenVsName[0]) {
                setViewDisplay(name, show ? "1" : "0");
            }
            for (String name : mRotatableScreenVsName[1]) {
                setViewDisplay(name, show ? "0" : "1");
            }
        } else {// landscape
            boolean show = ((int) (mScreenW * dm.density)) <= (dm.widthPixels / 2);
            for (String name : mRotatableScreenVsName[0]) {
                setViewDisplay(name, show ? "0" : "1");
            }
            for (String name : mRotatableScreenVsName[1]) {
                setViewDisplay(name, show ? "1" : "0");
            }
        }
    }

    /**
     * Bound to the looper of the thread that constructs this manager, so timer and delayed work
     * run on that thread. Message codes: 5551 clears the input gate and 5552 sets it, 5553 clicks
     * the named view, 5600 runs the first animation pass, and 5601 restores auto-animated views
     * after onStart.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 5551) {

                loadLibraryFlag = -1;

            } else if (msg.what == 5552) {

                loadLibraryFlag = 1;

            } else if (msg.what == 5553) {
                // Looks the view up without inflating; a name that is still unmapped is simply not
                // clicked.
                BaseLayoutManager.CtrlAttribute ctrlattr = getViewCtrl((String) msg.obj, mContext, vsname, vsid, vstype, onTouchListener, 0);
                if (ctrlattr != null && ctrlattr.mCtrlView != null) {
                    ctrlattr.mCtrlView.performClick();
                }
            } else if (msg.what == 5600) {
                if (initAnimationName != null) {
                    for (int index = 0; index < initAnimationName.length; index++) {
                        if (initAnimationName[index].length() > 0) {
                            BaseLayoutManager.CtrlAttribute ctrlattr = getViewCtrl(initAnimationName[index], mContext, vsname, vsid, vstype, onTouchListener, 0);
                            if (ctrlattr != null) {
                                // Only views still INVISIBLE at this point go to the driver with
                                // the "20000" action; VISIBLE and GONE views are skipped.
                                if (ctrlattr.mCtrlView.getVisibility() == View.INVISIBLE) {
                                    mAnimationDriver.checkActionAnimator(initAnimationName[index], ctrlattr.mCtrlView, "20000");
                                }
                            }
                        }
                    }
                }
                // onHostCreated runs after every name has been checked, once onCreate has
                // returned.
                if (mAnimationDriver != null) {
                    mAnimationDriver.onHostCreated(mContext);
                }
            } else if (msg.what == 5601) {
                // A message that arrives after pause or stop is ignored, since onResume or a later
                // onStart restores the views.
                if (mActivityState == 1 || mActivityState == 2) {
                    resumeAutoAnimation();
                    return;
                }
            }
        }
    };

    /**
     * Only "update_day_night_mode" with at least one value is handled. The whole value array goes
     * to the setViewObjectContent of every mapped custom control, so views in uninflated stubs
     * miss the update. Any other attribute name is ignored.
     */
    @Override
    public void viewsAttrChange(String attrName, String... attrValue) {
        if (attrName != null && attrName.length() > 0) {
            if (attrValue != null && attrValue.length > 0) {
                if ("update_day_night_mode".equals(attrName)) {
                    for (String viewName : mCtrlsMap.keySet()) {
                        CtrlAttribute ctrlAttr = mCtrlsMap.get(viewName);
                        if (ctrlAttr != null && ctrlAttr.mCtrlView != null) {
                            if (ctrlAttr.mCtrlView instanceof ICustomControl) {
                                ((ICustomControl) ctrlAttr.mCtrlView).setViewObjectContent(attrValue);
                            }
                        }
                    }
                    return;
                }
            }
        }
    }

    /**
     * Returns [width dp, height dp, orientation]. If any argument is -1, all three come from the
     * current configuration, so a given width paired with a -1 height is discarded; e.g. (800, -1,
     * 2) yields the configuration's three values.
     */
    private List<Integer> getAppResolution(int mScreenW, int mScreenH, int mOrientation) {
        List<Integer> reslist = new ArrayList<>();
        if ((mScreenW == -1) || (mScreenH == -1) || (mOrientation == -1)) {
            Configuration mConf = ((Activity) mContext).getResources().getConfiguration();
            mScreenW = mConf.screenWidthDp;
            mScreenH = mConf.screenHeightDp;
            mOrientation = mConf.orientation;
        }
        reslist.add(mScreenW);
        reslist.add(mScreenH);
        reslist.add(mOrientation);

        return reslist;
    }

    /**
     * Only logs the finished name; nothing else here reacts to it.
     */
    @Override
    public void onAnimationFinish(String CurActionName) {
        if (CurActionName != null) {
            Log.i(TAG, "onAnimationFinish CurActionName=" + CurActionName);
        }
    }

}
