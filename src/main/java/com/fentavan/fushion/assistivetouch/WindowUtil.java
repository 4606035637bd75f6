/*
 * Runs a floating assistive-touch overlay. A small draggable icon window is swapped, on tap, for a
 * full-screen menu window whose buttons inject home, back, volume, mute/power and speech events
 * through SendKeyUtil. Touches on the icon go through onTouch, which moves the window while
 * dragging, snaps it to the nearest edge on release and treats a short, slow gesture as a tap that
 * calls onClickSmallIcon to swap views and animate. One Handler drives repeating volume steps
 * during long presses, the auto-hide timer that folds the menu back, and polling of the voice
 * setting, which also controls a show/hide broadcast for another floating tool. Both windows share
 * the single windowParams object, so its position and size are rewritten each time one view is
 * removed and the other added; isShown, isMenuShown and isInAnmation record which view is attached
 * and block overlapping transitions.
 */
package com.fentavan.fushion.assistivetouch;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Message;
import android.os.ServiceManager;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;

import com.android.internal.statusbar.IStatusBarService;
import com.android.launchertheme.R;
import com.android.utils.log.JLog;
import com.fentavan.factory.FactorySettingUtil;
import com.fentavan.fushion.assistivetouch.MButton.OnMButtonListener;
import com.fentavan.kernel.utils.KernelConstant;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

public class WindowUtil implements OnTouchListener, OnClickListener, OnLongClickListener {

    private final JLog LOG = new JLog("WindowUtil", true, 5);

    private IStatusBarService mStatusBarService;
    private SendKeyUtil mSendKeyUtil;

    private Context context;
    private WindowManager windowManager;
    private LayoutParams windowParams;
    /**
     * True from show() until cancel(), whichever of the two views is currently attached.
     */
    private boolean isShown;
    /**
     * Set when a menu open or close transition starts and cleared in the animation end callback;
     * while true, onClickSmallIcon returns at once.
     */
    private boolean isInAnmation;
    /**
     * True while mMainLayout, not mSmallIcon, is attached to the window manager.
     */
    private boolean isMenuShown;
    /**
     * Last value passed to setTXZIconHiden; the handler reads it only when the queued message
     * runs, so two quick calls both broadcast the later value.
     */
    private boolean mTXZIconHideFlag;
    private int screenWidth;
    private int screenHeight;
    /**
     * Touch point inside the icon, captured on ACTION_DOWN so the finger keeps the same spot on
     * the icon while it is dragged.
     */
    private int offsetY;
    private int offetX;

    /**
     * Uptime of ACTION_DOWN, compared on ACTION_UP to tell a tap (at most 200 ms) from a drag.
     */
    private long startTime;

    // -1: unknown, 1: voice analyze open
    private int isSpeechEnableState = -1;
    /**
     * Obtained lazily at the start of each gesture and recycled and nulled on ACTION_UP.
     */
    private VelocityTracker velocityTracker;

    private ImageButton mSmallIcon;
    private View mMainLayout;
    private View mMenuLayout;
    private View mPower;
    private View mControl;
    private MButton mVolUp;
    private MButton mVolDown;
    private View mVolControl;
    private View mHome;
    private View mBack;

    /**
     * Looked up only for styles 1 and 2, and each use below sits behind the same style check.
     */
    private View mLayouVoiceControl;

    /**
     * Selects layout and animation: 1 and 2 use the slide animation, 0 the animator set;
     * initStyleAndTime turns any value above 2 into 0.
     */
    private int mWindowStyle = 1;

    private int menuWidth;
    private int menuHeight;
    /**
     * Top-left corner the menu panel would have if centred on screen; initAnimationPar measures
     * its start offsets from here.
     */
    private int menuLeft;
    private int menuTop;

    /**
     * Icon position saved when the menu opens and restored when it closes; first loaded from the
     * persisted settings.
     */
    private int smallWindowLastX;
    private int smallWindowLastY;

    private static final int SMALL_WINDOW_WIDTH = 100;
    private static final int SMALL_WINDOW_HEIGHT = 100;

    /**
     * Smallest y the icon snaps to at the top edge, also the default y when no position is saved;
     * isClose2Vertical measures the top distance from this line.
     */
    private static final int SCREEN_HEIGHT_GAG = 30;

    private static final int MSG_VOL_UP = 1;
    private static final int MSG_VOL_DOWN = 2;

    private static final int MSG_READ_VOICE_SWITCH_STATE = 3;
    /**
     * Retry interval in ms while the voice setting still reads -1.
     */
    private static final long CHECK_READ_VOICE_SWITCH_TIME = 1000;
    private static final int MSG_AUTO_HIDE_MENU = 4;

    private static final int MSG_RECOVERY_SET_TXZ_ICON_HIDE = 5;

    /**
     * Milliseconds before the open menu folds back by itself; 0 disables the timer (see
     * starAutoHide), negative values are reset to 3000 at startup.
     */
    private int mHideMenuTime = 3000;

    /**
     * Each PointF holds a property's start value in x and end value in y; initAnimationPar
     * rebuilds them before every animation.
     */
    PointF translationXRange;
    PointF translationYRange;
    PointF scaleRange;
    PointF alphaRange;
    PointF rotationYRange;
    PointF rotationXRange;

    /**
     * Created with no Looper argument, so it runs on the looper of the thread that builds this
     * object, and every message below touches views from that thread.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_VOL_UP:
                    // Sends one volume step and reposts itself every 300 ms; the loop runs until
                    // onActionUp removes the pending message, and restarting auto-hide each step
                    // keeps the menu open while the button is held.
                    mSendKeyUtil.sendVolumeUpEvent();
                    mHandler.sendEmptyMessageDelayed(MSG_VOL_UP, 300);
                    starAutoHide();
                    break;
                case MSG_VOL_DOWN:
                    mSendKeyUtil.sendVolumeDownEvent();
                    mHandler.sendEmptyMessageDelayed(MSG_VOL_DOWN, 300);
                    starAutoHide();
                    break;

                case MSG_READ_VOICE_SWITCH_STATE:
                    isSpeechEnableState = FactorySettingUtil.isVoiceAnalyzeOpen(context);
                    // True when no entry under /system/app has the marker string in its path (see
                    // isVoiceHaiwai).
                    boolean isFullVersion = !isVoiceHaiwai();
                    LOG.print("--------isSpeechEnableState--------->" + isSpeechEnableState + ",isFullVersion = "
                            + isFullVersion + ",mWindowStyle = " + mWindowStyle);
                    // A known setting shows and enables the speech button only when it is 1 and
                    // isFullVersion holds; for styles 1 and 2 its surrounding layout follows the
                    // same visibility.
                    if (isSpeechEnableState != -1) {
                        if (isSpeechEnableState == 1 && isFullVersion) {
                            mVolControl.setEnabled(true);
                            mVolControl.setVisibility(View.VISIBLE);
                            if (mWindowStyle == 1
                                    || mWindowStyle == 2) {
                                mLayouVoiceControl.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mVolControl.setEnabled(false);
                            mVolControl.setVisibility(View.GONE);
                            if (mWindowStyle == 1
                                    || mWindowStyle == 2) {
                                mLayouVoiceControl.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // Still unknown: any queued copy is dropped first so only one poll is
                        // pending, then the read is retried after 1000 ms.
                        if (mHandler != null) {
                            if (mHandler.hasMessages(MSG_READ_VOICE_SWITCH_STATE)) {
                                mHandler.removeMessages(MSG_READ_VOICE_SWITCH_STATE);
                            }
                            mHandler.sendEmptyMessageDelayed(MSG_READ_VOICE_SWITCH_STATE,
                                    CHECK_READ_VOICE_SWITCH_TIME);
                        }

                    }

                    break;
                // Same polling pattern as above; once the setting is known and equals 1,
                // broadcasts the hide or show action chosen by mTXZIconHideFlag, and for any other
                // known value sends nothing.
                case MSG_RECOVERY_SET_TXZ_ICON_HIDE:
                    isSpeechEnableState = FactorySettingUtil.isVoiceAnalyzeOpen(context);
                    LOG.print("------>setTXZIconHiden(), isSpeechEnableState= " + isSpeechEnableState);

                    if (isSpeechEnableState != -1) {
                        if (isSpeechEnableState == 1) {
                            Intent intentHideVFloatingTool = new Intent();
                            LOG.print("------>setTXZIconHiden(), assitiveTouch set TXZ mTXZIconHideFlag= "
                                    + mTXZIconHideFlag);

                            if (mTXZIconHideFlag) {
                                intentHideVFloatingTool
                                        .setAction("com.fentavan.ACTION_HIDE_VOICE_FLOATING_TOOL");
                            } else {
                                intentHideVFloatingTool
                                        .setAction("com.fentavan.ACTION_SHOW_VOICE_FLOATING_TOOL");
                            }
                            context.sendBroadcast(intentHideVFloatingTool);
                        }
                    } else {
                        if (mHandler != null) {
                            if (mHandler.hasMessages(MSG_RECOVERY_SET_TXZ_ICON_HIDE)) {
                                mHandler.removeMessages(MSG_RECOVERY_SET_TXZ_ICON_HIDE);
                            }
                            mHandler.sendEmptyMessageDelayed(MSG_RECOVERY_SET_TXZ_ICON_HIDE,
                                    CHECK_READ_VOICE_SWITCH_TIME);
                        }
                    }
                    break;
                case MSG_AUTO_HIDE_MENU:
                    // Fired by starAutoHide's timer; hideMenu does nothing if the icon is already
                    // showing.
                    hideMenu();
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * MButton reports the finger lifting here; removing the pending message ends the repeating
     * volume loop a long press started in onLongClick.
     */
    private OnMButtonListener onMButtonListener = new OnMButtonListener() {

        @Override
        public void onActionUp(View view) {

            int id = view.getId();
            if (id == R.id.m_vol_up) {
                if (mHandler.hasMessages(MSG_VOL_UP)) {
                    mHandler.removeMessages(MSG_VOL_UP);
                }
            } else if (id == R.id.m_vol_down) {
                if (mHandler.hasMessages(MSG_VOL_DOWN)) {
                    mHandler.removeMessages(MSG_VOL_DOWN);
                }
            }

        }

    };

    /**
     * Lazily looks up the status bar service.
     */
    IStatusBarService getStatusBarService() {
        // Cached after the first lookup that returns a service; while it is null every call asks
        // ServiceManager again.
        if (mStatusBarService == null) {
            mStatusBarService = IStatusBarService.Stub.asInterface(ServiceManager.getService("statusbar"));
        }
        return mStatusBarService;
    }

    @SuppressWarnings("deprecation")
    public WindowUtil(Context pContext) {
        // Only the application context is kept; the caller's context is used just for SendKeyUtil,
        // the first setting read and inflation.
        context = pContext.getApplicationContext();
        mSendKeyUtil = new SendKeyUtil(pContext);
        // initStyleAndTime must run before initLayout, because the layout chosen and the views
        // looked up depend on mWindowStyle.
        initStyleAndTime();
        initWindow();
        isSpeechEnableState = FactorySettingUtil.isVoiceAnalyzeOpen(pContext);
        initLayout(pContext);
    }

    private void initStyleAndTime() {
        mWindowStyle = AssistiveSettings.getInstance(context).getWindowSytle();
        mHideMenuTime = AssistiveSettings.getInstance(context).getWindowHideTime();
        // Out-of-range styles fall back to 0, which uses the default menu layout and the animator
        // set.
        if (mWindowStyle > 2) {
            mWindowStyle = 0;
        }
        LOG.print("------------>mWindowStyle ----------->" + mWindowStyle);
        LOG.print("------------>mHideMenuTime ----------->" + mHideMenuTime);
        // Only negative times are replaced; 0 is kept and means the menu never auto-hides.
        if (mHideMenuTime < 0) {
            mHideMenuTime = 3000;
        }
    }

    private void initWindow() {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        LOG.print("context = " + context);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        // With no saved position the icon starts at the right edge and y 30; on a 1024-wide screen
        // that is x 924.
        Point p = AssistiveSettings.getInstance(context).getLastPosition(screenWidth - SMALL_WINDOW_WIDTH,
                SCREEN_HEIGHT_GAG);
        smallWindowLastX = p.x;
        smallWindowLastY = p.y;

        menuWidth = context.getResources().getDimensionPixelSize(R.dimen.menu_width);
        menuHeight = context.getResources().getDimensionPixelSize(R.dimen.menu_height);

        // For example a 1024x600 screen with a 600x400 menu gives menuLeft 212 and menuTop 100.
        menuLeft = (screenWidth - menuWidth) / 2;
        menuTop = (screenHeight - menuHeight) / 2;

        windowParams = new LayoutParams();
        // Not focusable, so key input stays with the window beneath the overlay.
        windowParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_ALT_FOCUSABLE_IM
                | LayoutParams.FLAG_TRANSLUCENT_STATUS | LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
        windowParams.type = KernelConstant.TopWindowType.TYPE_TOP_LAYER_2();
        windowParams.format = PixelFormat.TRANSLUCENT;
        // LEFT|TOP gravity makes x and y plain offsets from the screen's top-left corner, which
        // the drag, snap and restore code all assume.
        windowParams.gravity = Gravity.LEFT | Gravity.TOP;
        // The params start out describing the icon window; onClickSmallIcon later resizes them to
        // full screen for the menu.
        windowParams.x = smallWindowLastX;
        windowParams.y = smallWindowLastY;
        windowParams.width = SMALL_WINDOW_WIDTH;
        windowParams.height = SMALL_WINDOW_HEIGHT;
    }

    private void initLayout(Context pContext) {
        LayoutInflater inflater = (LayoutInflater) pContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with no parent; the window manager becomes its parent when the view is added.
        mSmallIcon = (ImageButton) inflater.inflate(R.layout.small_icon_layout, null);

        /**
         * Pick the menu layout by window style
         */
        if (mWindowStyle == 1) {
            mMainLayout = inflater.inflate(R.layout.menu_layout_new, null);
        } else if (mWindowStyle == 2) {
            mMainLayout = inflater.inflate(R.layout.menu_layout_right, null);
        } else {
            mMainLayout = inflater.inflate(R.layout.menu_layout, null);
        }

        // m_menu_layout is the animated panel inside mMainLayout, the full-screen container.
        mMenuLayout = mMainLayout.findViewById(R.id.m_menu_layout);
        mPower = mMainLayout.findViewById(R.id.m_power);
        mVolUp = (MButton) mMainLayout.findViewById(R.id.m_vol_up);
        mVolDown = (MButton) mMainLayout.findViewById(R.id.m_vol_down);
        mVolControl = mMainLayout.findViewById(R.id.m_vol_control);
        // m_control and the voice wrapper are fetched and wired only for styles 1 and 2.
        if (mWindowStyle == 1 || mWindowStyle == 2) {
            mControl = mMainLayout.findViewById(R.id.m_control);
            mLayouVoiceControl = mMainLayout.findViewById(R.id.layout_m_vol_control);
        }
        mHome = mMainLayout.findViewById(R.id.m_home);

        mBack = mMainLayout.findViewById(R.id.m_back);

        mSmallIcon.setOnTouchListener(this);

        // A finger on the panel pauses the auto-hide timer and lifting it restarts the full delay;
        // returning false leaves the panel's normal touch handling in place.
        mMenuLayout.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        stopAutoHide();
                        break;
                    case MotionEvent.ACTION_UP:
                        starAutoHide();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        mPower.setOnClickListener(this);
        mVolUp.setOnClickListener(this);
        mVolDown.setOnClickListener(this);
        mVolControl.setOnClickListener(this);
        if (mWindowStyle == 1 || mWindowStyle == 2) {
            mControl.setOnClickListener(this);
        }
        mHome.setOnClickListener(this);
        mBack.setOnClickListener(this);
        // Clicks on the full-screen container reach onClick, whose m_main_layout branch closes the
        // menu.
        mMainLayout.setOnClickListener(this);

        // Long presses: power sends a power event, the volume buttons start the repeating loop.
        mPower.setOnLongClickListener(this);
        mVolDown.setOnLongClickListener(this);
        mVolUp.setOnLongClickListener(this);

        mVolDown.setOnMButtonListener(onMButtonListener);
        mVolUp.setOnMButtonListener(onMButtonListener);
        // Queues an immediate read of the voice setting so the speech button matches it.
        setVoiceButtonEnable();

    }

    /**
     * Only posts the message; the setting is read later when the handler runs it.
     */
    private void setVoiceButtonEnable() {
        if (mHandler != null) {
            mHandler.sendEmptyMessage(MSG_READ_VOICE_SWITCH_STATE);
        }
    }

    /**
     * Does nothing if already shown; otherwise attaches the icon with the current params and asks
     * the other floating tool to hide.
     */
    public void show() {
        if (!isShown) {
            isShown = true;
            windowManager.addView(mSmallIcon, windowParams);
            setTXZIconHiden(true);
            isMenuShown = false;
        }
    }

    /**
     * Clearing isMenuShown here also means a close animation that ends afterward will not re-add
     * the icon.
     */
    public void cancel() {
        if (isShown) {
            if (isMenuShown) {
                // the menu is attached in the small icon's place: take it off and give the icon its place back
                windowManager.removeView(mMainLayout);
                windowParams.x = smallWindowLastX;
                windowParams.y = smallWindowLastY;
                windowParams.width = SMALL_WINDOW_WIDTH;
                windowParams.height = SMALL_WINDOW_HEIGHT;
                isMenuShown = false;
            } else {
                windowManager.removeView(mSmallIcon);
            }
            // In both branches windowParams now holds the icon's position, and that is what gets
            // persisted.
            AssistiveSettings.getInstance(context).saveLastPosition(windowParams.x, windowParams.y);
            isShown = false;
            isInAnmation = false;
            setTXZIconHiden(false);
        }
    }

    /**
     * The flag is stored before posting, and the handler acts on it only when the voice setting
     * reads 1.
     */
    public void setTXZIconHiden(boolean isHideIcon) {
        if (mHandler != null) {
            mTXZIconHideFlag = isHideIcon;
            mHandler.sendEmptyMessage(MSG_RECOVERY_SET_TXZ_ICON_HIDE);
        }
    }

    public boolean isShown() {
        return isShown;
    }

    /**
     * Every event of the gesture, ACTION_DOWN included, is added so the velocity on ACTION_UP
     * covers the whole movement.
     */
    private void acquireVelocityTracker(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        acquireVelocityTracker(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startTime = SystemClock.uptimeMillis();
                // getX is relative to the icon and getLeft is 0 for a window's root view, so this
                // is the touch position inside the icon; touching at (30,40) with the finger at
                // raw (500,300) puts the window at (470,260).
                offetX = (int) (event.getX() - v.getLeft());
                offsetY = (int) (event.getY() - v.getTop());
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) (event.getRawX() - offetX);
                int moveY = (int) (event.getRawY() - offsetY);
                updatePos(moveX, moveY);

                break;
            case MotionEvent.ACTION_UP:

                int centerY = screenHeight / 2;
                int centerX = screenWidth / 2;
                // Snaps to the nearest edge: at (400,50) on 1024x600 the top distance 20 is
                // smallest, and since 50 < 300 y becomes 30 while x stays 400.
                if (isClose2Vertical()) {
                    if (windowParams.y < centerY) {
                        windowParams.y = SCREEN_HEIGHT_GAG;
                    } else {
                        windowParams.y = screenHeight - SMALL_WINDOW_HEIGHT;
                    }
                } else {
                    if (windowParams.x < centerX) {
                        windowParams.x = 0;
                    } else {
                        windowParams.x = screenWidth - SMALL_WINDOW_WIDTH;
                    }
                    // When the navigation bar orientation is "left", a side-snapped icon is moved
                    // right by 86 pixels.
                    String paseName = NwdWindowConfig.getInstance().getNavigationBarOrientation();
                    if(paseName.equalsIgnoreCase("left")){
                        windowParams.x += 86;
                    }
                }
                windowManager.updateViewLayout(mSmallIcon, windowParams);

                // Velocity is in pixels per second; a speed above 200 on either axis or a press
                // longer than 200 ms counts as a drag, and the break leaves the icon at its
                // snapped spot.
                velocityTracker.computeCurrentVelocity(1000);
                float xVelocity = velocityTracker.getXVelocity();
                float yVelocity = velocityTracker.getYVelocity();
                velocityTracker.clear();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(xVelocity) > 200 || Math.abs(yVelocity) > 200
                        || SystemClock.uptimeMillis() - startTime > 200)
                    break;
                onClickSmallIcon();
            default:
                break;
        }
        // Consuming every event, ACTION_DOWN included, is what makes the later MOVE and UP events
        // arrive here.
        return true;
    }

    private void updatePos(int x, int y) {
        windowParams.x = x;
        windowParams.y = y;
        windowManager.updateViewLayout(mSmallIcon, windowParams);
    }

    /**
     * Toggles between icon and menu. Opening swaps the views at once and animates the panel in;
     * closing animates first and swaps back only in the end callback, so the panel is visible
     * while it leaves. In both cases isInAnmation is cleared only when the animation ends.
     */
    private void onClickSmallIcon() {
        if (isInAnmation) {
            LOG.print("------>onClickSmallIcon(), is in animation ing... fuck and return");
            return;
        }
        isInAnmation = true;
        if (!isMenuShown) {
            // Opening arms the auto-hide timer so an unused menu folds back after mHideMenuTime.
            starAutoHide();
            smallWindowLastX = windowParams.x;
            smallWindowLastY = windowParams.y;
            setVoiceButtonEnable();
            windowManager.removeView(mSmallIcon);
            // The menu window covers the whole screen so taps outside the panel land on the
            // container and close it.
            windowParams.x = 0;
            windowParams.y = 0;
            windowParams.width = screenWidth;
            windowParams.height = screenHeight;
            windowManager.addView(mMainLayout, windowParams);
            isMenuShown = true;
            if (mWindowStyle == 0) {
                playAnimation(true, new AnimatorListener() {

                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        isInAnmation = false;
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }
                });
            } else if (mWindowStyle == 1
                    || mWindowStyle == 2) {
                playAnimationNew(true, new AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        isInAnmation = false;
                    }
                });
            }

        } else {
            if (mWindowStyle == 0) {
                playAnimation(false, new AnimatorListener() {

                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // cancel() may have removed the menu during the animation; this check
                        // keeps the icon from being added back then.
                        if (isMenuShown) {
                            windowManager.removeView(mMainLayout);
                            windowParams.width = SMALL_WINDOW_WIDTH;
                            windowParams.height = SMALL_WINDOW_HEIGHT;
                            windowParams.x = smallWindowLastX;
                            windowParams.y = smallWindowLastY;
                            windowManager.addView(mSmallIcon, windowParams);
                            isMenuShown = false;
                        }
                        isInAnmation = false;
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }
                });
            } else if (mWindowStyle == 1
                    || mWindowStyle == 2) {
                playAnimationNew(false, new AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (isMenuShown) {
                            windowManager.removeView(mMainLayout);
                            windowParams.width = SMALL_WINDOW_WIDTH;
                            windowParams.height = SMALL_WINDOW_HEIGHT;
                            windowParams.x = smallWindowLastX;
                            windowParams.y = smallWindowLastY;
                            windowManager.addView(mSmallIcon, windowParams);
                            isMenuShown = false;
                        }
                        isInAnmation = false;
                    }
                });
            }

        }

    }

    /**
     * Compares the icon's distances to all four edges, with the top one measured from the
     * SCREEN_HEIGHT_GAG line; returns true when the top or bottom distance is the smallest, and on
     * a tie with a side the vertical snap wins.
     */
    private boolean isClose2Vertical() {
        int minX = windowParams.x;
        int minY = windowParams.y - SCREEN_HEIGHT_GAG;
        int maxX = screenWidth - (windowParams.x + SMALL_WINDOW_WIDTH);
        int maxY = screenHeight - (windowParams.y + SMALL_WINDOW_HEIGHT);
        int min = Math.min(minX, minY);
        min = Math.min(min, maxY);
        min = Math.min(min, maxX);

        return min == minY || min == maxY;
    }

    /**
     * Used by style 0. All animators start together; alpha lasts 200 ms and the rest 300 ms, so
     * the set's end callback fires after 300 ms. Properties are set on mMenuLayout only, so the
     * full-screen container is never moved.
     */
    private void playAnimation(boolean opening, AnimatorListener listener) {

        AnimatorSet animatorSet = new AnimatorSet();
        if (listener != null)
            animatorSet.addListener(listener);

        initAnimationPar(opening);

        ObjectAnimator alpha = ObjectAnimator.ofFloat(mMenuLayout, "alpha", new float[] { alphaRange.x, alphaRange.y });
        alpha.setDuration(200);

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(mMenuLayout, "scaleX",
                new float[] { scaleRange.x, scaleRange.y });
        scaleX.setDuration(300);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(mMenuLayout, "scaleY",
                new float[] { scaleRange.x, scaleRange.y });
        scaleY.setDuration(300);

        ObjectAnimator translationX = ObjectAnimator.ofFloat(mMenuLayout, "translationX",
                new float[] { translationXRange.x, translationXRange.y });
        translationX.setDuration(300);

        ObjectAnimator translationY = ObjectAnimator.ofFloat(mMenuLayout, "translationY",
                new float[] { translationYRange.x, translationYRange.y });
        translationY.setDuration(300);

        ObjectAnimator rotationY = ObjectAnimator.ofFloat(mMenuLayout, "rotationY",
                new float[] { rotationYRange.x, rotationYRange.y });
        rotationY.setDuration(300);

        AnimatorSet.Builder builder = animatorSet.play(alpha).with(scaleX).with(scaleY).with(rotationY)
                .with(translationX).with(translationY);

        // Added whenever the range differs from (0,0); initAnimationPar always puts plus or minus
        // 90 at one end.
        if (!rotationXRange.equals(0, 0)) {
            ObjectAnimator rotationX = ObjectAnimator.ofFloat(mMenuLayout, "rotationX",
                    new float[] { rotationXRange.x, rotationXRange.y });
            rotationX.setDuration(300);
            builder.with(rotationX);
        }

        animatorSet.start();
    }

    /**
     * Builds start and end values so the panel grows from the icon's saved spot and returns there.
     * With a 1024x600 screen, a 600x400 menu and the icon at (924,30): translationX is 924+50-212
     * = 762, left as is because 924 is not less than 924; translationY is 30+50-100 = -20, so 400
     * more is subtracted to give -420; rotationY is 90 since 924 >= 512, rotationX is -90 since 30
     * <= 300. Closing swaps every pair so each property runs back from its end value.
     */
    private void initAnimationPar(boolean opening) {
        // scaleX scaleY
        int centerX = screenWidth / 2;
        int centerY = screenHeight / 2;
        scaleRange = new PointF(0, 1f);

        // alpha
        alphaRange = new PointF(0, 1f);

        int translationX;
        int translationY;
        translationX = smallWindowLastX + SMALL_WINDOW_WIDTH / 2 - menuLeft;
        // A negative offset means the icon lies left of the panel's left edge, and a further
        // menuWidth is subtracted.
        if (translationX <= 0) {
            translationX -= menuWidth;
        } else {
            if (smallWindowLastX < screenWidth - SMALL_WINDOW_WIDTH)
                translationX -= SMALL_WINDOW_WIDTH;
        }

        translationY = smallWindowLastY + SMALL_WINDOW_HEIGHT / 2 - menuTop;
        if (translationY <= 0) {
            translationY -= menuHeight;
        } else {
            translationY -= SMALL_WINDOW_HEIGHT;
        }

        translationXRange = new PointF(translationX, 0);
        translationYRange = new PointF(translationY, 0);

        // rotationY
        int rotateY = 0;
        if (smallWindowLastX < centerX) {
            rotateY = -90;
        } else {
            rotateY = 90;
        }
        rotationYRange = new PointF(rotateY, 0);

        int rotateX = 0;

        if (smallWindowLastY > centerY) {// right bottom and left bottom
            rotateX = 90;
        } else {
            rotateX = -90;
        }
        rotationXRange = new PointF(rotateX, 0);

        if (!opening) {
            reversalPoint(scaleRange);
            reversalPoint(translationXRange);
            reversalPoint(translationYRange);
            reversalPoint(rotationYRange);
            reversalPoint(rotationXRange);
            reversalPoint(alphaRange);
        }

    }

    /**
     * Swaps the start and end values in place, turning an opening range into a closing one.
     */
    private void reversalPoint(PointF p) {
        float a = p.x;
        p.x = p.y;
        p.y = a;
    }
    /**
     * Returns true when any entry under /system/app has the marker string in its path; if the path
     * is not a directory the empty array gives false.
     */
    private boolean isVoiceHaiwai(){
        String path ="/system/app";
        File f = new File(path);	
        File[] listFiles = f.isDirectory() ? f.listFiles() : new File[0];
        boolean isHaiwai = false;
        for(File file: listFiles){
            if(file.getPath().contains("CarkitVoiceAnalyze2.0ForOverser")){
                isHaiwai = true;
                break;
            }
        }
        return isHaiwai;
    }
    /**
     * Treats the install as full unless the config file exists and its second line has no '='
     * while containing an empty local_asr JSON value; the first line is read and skipped, and a
     * missing file returns true.
     */
    private boolean isVoiceFullVerison() {
        boolean isFullVersion = true;
        String path = "/system/txz/com.txznet.txz.cfg";
        BufferedReader reader = null;
        String versionName = null;
        File f = new File(path);
        if (f.exists()) {
            try {
                FileInputStream fis = new FileInputStream(f);
                reader = new BufferedReader(new InputStreamReader(fis, "utf-8"));
                String tempString = reader.readLine();
                if (tempString != null) {
                    versionName = reader.readLine();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (versionName != null) {
                if (!versionName.contains("=")) {
                    if (versionName.contains("\"local_asr\":\"\"")) 
                        isFullVersion = false;
                }
            }

        }

        return isFullVersion;
    }

    /**
     * Used by styles 1 and 2: a 200 ms horizontal slide over 70 pixels, from the left for style 1
     * and from the right for style 2. fillAfter holds the panel at the end offset after closing
     * until the view is removed.
     */
    private void playAnimationNew(boolean opening, AnimationListener listener) {
        float x1 = -70;
        LOG.print("----------screenWidth------------>" + screenWidth);
        if (mWindowStyle == 2)
            x1 = 70;
        if (opening) {
            Animation left_in = new TranslateAnimation(x1, 0, 0, 0);
            left_in.setAnimationListener(listener);
            left_in.setDuration(200);
            left_in.setFillAfter(true);
            mMenuLayout.startAnimation(left_in);
        } else {
            Animation left_out = new TranslateAnimation(0, x1, 0, 0);
            left_out.setAnimationListener(listener);
            left_out.setDuration(200);
            left_out.setFillAfter(true);
            mMenuLayout.startAnimation(left_out);
        }

    }

    /**
     * A volume loop starts only if the opposite one is not queued, so at most one repeats at a
     * time. Long-pressing power sends the power event and folds the menu. Returning true consumes
     * the press.
     */
    @Override
    public boolean onLongClick(View v) {

        int id = v.getId();
        if (id == R.id.m_vol_up) {
            if (!mHandler.hasMessages(MSG_VOL_DOWN))
                mHandler.sendEmptyMessage(MSG_VOL_UP);

        } else if (id == R.id.m_vol_down) {
            if (!mHandler.hasMessages(MSG_VOL_UP))
                mHandler.sendEmptyMessage(MSG_VOL_DOWN);

        } else if (id == R.id.m_power) {
            mSendKeyUtil.sendPowerEvent();
            hideMenu();
        }
        return true;
    }

    /**
     * Clicks are ignored while either volume repeat message is queued. A short press on power
     * sends mute, not power, and each button action restarts the auto-hide delay. The m_control
     * branch only fetches the status bar service and drops the cache if that throws.
     */
    @Override
    public void onClick(View v) {
        if (mHandler.hasMessages(MSG_VOL_UP) || mHandler.hasMessages(MSG_VOL_DOWN))
            return;
        int id = v.getId();
        if (id == R.id.m_main_layout) {
            if (isMenuShown)
                onClickSmallIcon();
        } else if (id == R.id.m_power) {
            mSendKeyUtil.sendMuteEvent();
            starAutoHide();

        } else if (id == R.id.m_home) {
            mSendKeyUtil.sendHomeEvent();
            starAutoHide();

        } else if (id == R.id.m_vol_up) {
            mSendKeyUtil.sendVolumeUpEvent();
            starAutoHide();

        } else if (id == R.id.m_vol_down) {
            mSendKeyUtil.sendVolumeDownEvent();
            starAutoHide();

        } else if (id == R.id.m_back) {
            mSendKeyUtil.sendBackEvent();
            starAutoHide();
        } else if (id == R.id.m_vol_control) {

            mSendKeyUtil.sendSpeechEvent();
            starAutoHide();
        } else if (id == R.id.m_control) {
            try {
                getStatusBarService();
            } catch (Exception e) {
                mStatusBarService = null;
            }
        }
    }

    /**
     * Goes through the same toggle as a tap, so the close animation and the isInAnmation guard
     * apply.
     */
    public void hideMenu() {
        if (isMenuShown)
            onClickSmallIcon();
    }

    /**
     * Null check allows calls before the layout exists; the state is written only when it differs.
     */
    public void setPowerButtonEnable(boolean enable) {
        if (mPower != null && mPower.isEnabled() != enable)
            mPower.setEnabled(enable);

    }

    /**
     * Removes the pending timer first, so each call restarts the full delay instead of adding a
     * second hide.
     */
    private void starAutoHide() {
        if (mHandler.hasMessages(MSG_AUTO_HIDE_MENU)) {
            mHandler.removeMessages(MSG_AUTO_HIDE_MENU);
        }
        if (mHideMenuTime != 0) {
            mHandler.sendEmptyMessageDelayed(MSG_AUTO_HIDE_MENU, mHideMenuTime);
        }
        LOG.print("starAutoHide=" + mHideMenuTime);
    }

    private void stopAutoHide() {
        if (mHandler.hasMessages(MSG_AUTO_HIDE_MENU)) {
            mHandler.removeMessages(MSG_AUTO_HIDE_MENU);
        }
        LOG.print("stopAutoHide");
    }

    /**
     * Rebuilds views for a new style while keeping the current visible state. initWindow recreates
     * windowParams and reloads the icon position from the persisted settings; in the menu branch
     * the params are then widened back to full screen. The value is not range-checked here the way
     * initStyleAndTime checks it.
     */
    public void setWindowStyle(int newStyle) {
        if (mWindowStyle != newStyle) {
            mWindowStyle = newStyle;
            LOG.print("isMenuShown=" + isMenuShown);
            if (isMenuShown) {
                windowManager.removeView(mMainLayout);
                initWindow();
                initLayout(context);

                windowParams.x = 0;
                windowParams.y = 0;
                windowParams.width = screenWidth;
                windowParams.height = screenHeight;
                windowManager.addView(mMainLayout, windowParams);
                isMenuShown = true;
            } else {
                if (isShown)
                    windowManager.removeView(mSmallIcon);
                initWindow();
                initLayout(context);
                if (isShown)
                    windowManager.addView(mSmallIcon, windowParams);

            }
        }
    }

    /**
     * Takes effect the next time starAutoHide runs; unlike initStyleAndTime, the value is stored
     * as given.
     */
    public void setmHideMenuTime(int mHideMenuTime) {
        this.mHideMenuTime = mHideMenuTime;
    }

}
