/*
 * Embeds a chosen app's activity inside a launcher widget by extending ActivityView, and keeps one
 * target package/class pair in mPkgName and mClassName. The constructor picks the first target
 * from layout attributes and stored settings. It also fetches the inner SurfaceView by reflection
 * to round and style it, and registers a receiver and a surface callback. Broadcasts,
 * setViewContent and the navigation-settings observer change the target; the broadcast and
 * setViewContent paths also force-stop the old package and post MSG_RESTART_DELAY, whose handler
 * calls startActivity. A launch only happens once the surface exists and the ancestors found in
 * onLayout are visible; otherwise the surface is hidden.
 */
package com.obtevo.smallwindow;

import android.app.ActivityManager;
import android.app.ActivityView;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.android.launchertheme.R;
import com.android.nwd.utils.NwdUtils;
import com.fentavan.kernel.source.SettingTableKey;
import com.talterio.ICustomControl;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class SmallWindow extends ActivityView implements ICustomControl {
    private static final String TAG = "SmallWindow";
    /**
     * Corner radius before scaling; init() multiplies it by display density, so 15 at density 2.0
     * becomes 30 pixels handed to setCornerRadius.
     */
    private float mRadius = 15.0f;
    private int rmSmallWindowState = 500, mLastVisibility;
    /**
     * mPkgName and mClassName are the current target. initmPkgName and initmClassName keep the
     * constructor's layout or built-in default as the fallback for getNavigationSettings.
     * arr_mPkgName and arr_mClassName hold the raw comma-separated layout lists that
     * setViewContent indexes.
     */
    private String mPkgName, mClassName,initmPkgName,initmClassName,
            mNavigationSettingsPkgName, mNavigationSettingsClassName,arr_mPkgName,arr_mClassName;
    private Context mContext;
    /**
     * mbSurfaceCreated follows the SurfaceHolder callbacks and gates startActivity; bInitList
     * makes InitAppList read its setting once; bl_isNavigationSettings turns on following the
     * navigation settings.
     */
    private boolean bFirstStart = true, bInitList,mbSurfaceCreated, bl_isNavigationSettings;
    /**
     * Entries parsed from the nwd_smallwindowlist setting, each a split "package,class" pair; the
     * receivers only accept entries of exactly two parts. The list stays empty until the first
     * MSG_RESTART_DELAY runs InitAppList, so broadcasts arriving before that switch nothing.
     */
    private List<String[]> smallwindowdefaultlist = new ArrayList<>();
    /**
     * Package named by the last start-activity broadcast, consumed and cleared by the media-play
     * branch.
     */
    private String StartActivityPackName = null;
    private static final String SMALLWINDOWLIST_DEFAILT_APPLICATION = "smallwindowlist_default_application";
    private static final int KEY_RM_SMALLWINDOWSHOW = 2014;
    private static final int MSG_RESTART_DELAY = 1;
    /**
     * Used as a message code, not as a delay: this message hides the surface when the ancestors
     * are not visible.
     */
    private static final int MSG_HIDE_DELAY = 3000;
    private static final String NAVIGATION_PACKAGENAME = "navigation_packagename";
    private static final String NAVIGATION_CLASSNAME = "navigation_classname";
    private static final String LAST_START_APPLICATION = "smallwindow_laststarted_application";
    private ContentResolver mResolver;
    private Drawable imageBg;
    private SurfaceHolder mHolder;
    /**
     * Runs on the looper of the thread that built the view. Every restart goes through it, and
     * callers remove pending restarts before sending, so at most one restart waits at a time.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.d(TAG, "SmallWindow start " + getVisibility() + "            0");
            // Writes the shown flag back to 0; startActivity sets it to 1 on launch.
            if (msg.what == KEY_RM_SMALLWINDOWSHOW) {
                Settings.Secure.putString(mContext.getContentResolver(), "sys.nwd.smallwindow.show", "0");
            } else if (msg.what == MSG_RESTART_DELAY) {
                // Restarts only while this view itself is visible; InitAppList runs first so the
                // receivers' lookup list is filled.
                if (getVisibility() == View.VISIBLE) {
                    Log.d(TAG, "startActivity()");
                    InitAppList();
                    startActivity();
                }
            } else if (msg.what == MSG_HIDE_DELAY) {
                if(!getAllParentViewShow()){
                    mSurface.setVisibility(INVISIBLE);
                }
            }
        }
    };


    private static final String ACTION_APP_START_ACTIVITY = "com.fentavan.action.ACTION_START_ACTIVITY";
    public static final String EXTRA_PACKAGE_NAME = "extra_package_name";
    public static final String ACTION_APP_IN_OUT = "com.fentavan.action.ACTION_APP_IN_OUT";
    public static final String APP_BTMUSIC = "com.fentavan.bt.music";
    public static final String APP_MUSIC = "com.fentavan.android.music.ui";
    public static final String ACTION_STREAM_MUSIC = "com.fentavan.android.ACTION_STREAM_MUSIC";
    public static final String EXTRA_MUSIC_STATE = "extra_music_state";
    public static final String APP_VIDEO = "com.fentavan.android.video.ui";
    public static final String APP_AUX = "com.fentavan.auxin";
    public static final String APP_RADIO = "com.fentavan.radio";

    /**
     * Treats MCU state 1, or a broadcast without the extra (default 1), as a cue to relaunch the
     * embedded app at once.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.fentavan.action.ACTION_MCU_STATE_CHANGE".equals(action)) {
                byte m = intent.getByteExtra("extra_mcu_state", (byte) 1);
                if (m == 1) {
                    // Removing pending restarts first also drops a delayed retry scheduled by
                    // startActivity, so only this immediate restart remains.
                    mHandler.removeMessages(MSG_RESTART_DELAY);
                    mHandler.sendEmptyMessage(MSG_RESTART_DELAY);
                }
            }
        }
    };
    boolean mStartProcessEnd = true;

    /**
     * Only updates the target fields through getNavigationSettings; the running app changes at the
     * next restart message.
     */
    private ContentObserver mContentObserverAppction = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            getNavigationSettings();
        }
    };

    /**
     * The switching branches share one pattern. They do nothing while the current target is one of
     * the three pinned packages (two map apps and the phone app), and they look the new package up
     * in smallwindowdefaultlist to get its class. When it is found and differs, they force-stop
     * the old package, adopt the new pair and restart only if the surface exists and the ancestors
     * are visible.
     */
    private BroadcastReceiver mWidgetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.d(TAG, "SmallWindowonReceive-->action: " + action);
            if ("com.fentavan.action.ACTION_CHANGE_SOURCE".equals(action)) {
                byte sourceid = intent.getByteExtra("extra_source_id", (byte) 0);
                byte appid = intent.getByteExtra("extra_app_id", (byte) 0);
                Log.d(TAG, "CHANGE_SOURCE, sourceid=" + sourceid + "--" + appid);

                // mSourceID starts at -1, so the first broadcast always counts and repeats of the
                // same source are ignored. Source 0 is recorded but switches nothing.
                if (mSourceID != sourceid) {
                    mSourceID = sourceid;
                    if (mSourceID != 0) {
                        // Source 4 maps to app 8 and then to the radio package. Source 1 maps to
                        // app 5, which has no package, so the null name never matches a list entry
                        // and nothing switches.
                        String toAPPPackName = APPID2PackName(SrcID2APPID(sourceid));
                        if(!mPkgName.equals("com.google.android.apps.maps") && !mPkgName.equals("com.autonavi.amapauto") && !mPkgName.equals("com.fentavan.android.phone")){
                            boolean finded = false;
                            String className = null;
                            for (String[] arr : smallwindowdefaultlist) {
                                if (arr != null && arr.length == 2 && arr[0] != null) {
                                    if (arr[0].equals(toAPPPackName)) {
                                        finded = true;
                                        className = arr[1];
                                        break;
                                    }
                                }
                            }
                            // When the window cannot restart now, the fields still change, so the
                            // new app starts at the next surfaceCreated or restart message.
                            if (finded && !mPkgName.equals(toAPPPackName)) {
                                stop();
                                mPkgName = toAPPPackName;
                                mClassName = className;
                                if(mbSurfaceCreated && getAllParentViewShow()){
                                    mHandler.removeMessages(MSG_RESTART_DELAY);
                                    mHandler.sendEmptyMessage(MSG_RESTART_DELAY);
                                }
                            }
                        }
                    }
                }
            } else if (ACTION_APP_IN_OUT.equals(action)) {
                int appid = intent.getIntExtra("extra_app_id", -1);
                int type = intent.getIntExtra("extra_app_operation", -1);
                Log.d(TAG, "ACTION_APP_IN_OUT appid=" + appid + ",operation=" + type);
                // Only operation 1 switches; other operation codes and app ids without a package
                // are ignored.
                if (type == 1) {
                    String toAPPPackName = APPID2PackName(appid);
                    if(!mPkgName.equals("com.google.android.apps.maps") && !mPkgName.equals("com.autonavi.amapauto")  && !mPkgName.equals("com.fentavan.android.phone")){
                        if (toAPPPackName != null) {
                            boolean finded = false;
                            String className = null;
                            for (String[] arr : smallwindowdefaultlist) {
                                if (arr != null && arr.length == 2 && arr[0] != null) {
                                    if (arr[0].equals(toAPPPackName)) {
                                        finded = true;
                                        className = arr[1];
                                        break;
                                    }
                                }
                            }
                            if (finded && !mPkgName.equals(toAPPPackName)) {
                                stop();
                                mPkgName = toAPPPackName;
                                mClassName = className;
                                if(mbSurfaceCreated && getAllParentViewShow()){
                                    mHandler.removeMessages(MSG_RESTART_DELAY);
                                    mHandler.sendEmptyMessage(MSG_RESTART_DELAY);
                                }
                            }
                        }
                    }
                }
            } else if (ACTION_APP_START_ACTIVITY.equals(action)) {
                String packageName = intent.getStringExtra(EXTRA_PACKAGE_NAME);
                // Only remembered here; the media-play branch acts on it.
                StartActivityPackName = packageName;
            } else if ("com.fentavan.ACTION_MEDIA_PLAY".equals(action)) {
                // The switch to this fixed music package happens only when a start-activity
                // broadcast for it came before the play broadcast. Clearing the remembered name
                // means one start leads to at most one switch.
                if ("cn.kuwo.kwmusiccar".equals(StartActivityPackName)) {
                    StartActivityPackName = null;
                    if(!mPkgName.equals("com.google.android.apps.maps") && !mPkgName.equals("com.autonavi.amapauto")  && !mPkgName.equals("com.fentavan.android.phone")){
                        boolean finded = false;
                        String className = null;
                        for (String[] arr : smallwindowdefaultlist) {
                            if (arr != null && arr.length == 2 && arr[0] != null) {
                                if (arr[0].equals("cn.kuwo.kwmusiccar")) {
                                    finded = true;
                                    className = arr[1];
                                    break;
                                }
                            }
                        }
                        if (finded && !mPkgName.equals("cn.kuwo.kwmusiccar")){
                            stop();
                            mPkgName = "cn.kuwo.kwmusiccar";
                            mClassName = className;
                            if(mbSurfaceCreated && getAllParentViewShow()){
                                mHandler.removeMessages(MSG_RESTART_DELAY);
                                mHandler.sendEmptyMessage(MSG_RESTART_DELAY);
                            }
                        }
                    }
                }
            } else if (ACTION_STREAM_MUSIC.equals(action)) { //TODO 待优化
                String packageName = intent.getStringExtra(EXTRA_PACKAGE_NAME);
                if(mPkgName.equals("com.google.android.apps.maps") || mPkgName.equals("com.autonavi.amapauto") || mPkgName.equals("com.fentavan.android.phone")){
                    return;
                }
                // Only these two packages can take over the window through a stream-music
                // broadcast; any other sender is ignored.
                if("com.android.chrome".equals(packageName) || "com.google.android.youtube".equals(packageName)){
                    boolean finded = false;
                    String className = null;
                    for (String[] arr : smallwindowdefaultlist) {
                        if (arr != null && arr.length == 2 && arr[0] != null) {
                            if (arr[0].equals(packageName)) {
                                finded = true;
                                className = arr[1];
                                break;
                            }
                        }
                    }
                    if (finded && !mPkgName.equals(packageName)){
                        stop();
                        mPkgName = packageName;
                        mClassName = className;
                        if(mbSurfaceCreated && getAllParentViewShow()){
                            mHandler.removeMessages(MSG_RESTART_DELAY);
                            mHandler.sendEmptyMessage(MSG_RESTART_DELAY);
                        }
                    }
                } else {
                    return;
                }
            }
        }
    };
    /**
     * Inner SurfaceView of ActivityView, obtained by reflection in the constructor. It stays null
     * if that lookup fails, and setVisibility then skips syncing it.
     */
    private SurfaceView mSurface;
    /**
     * Set in onLayout: viewParentFather is the direct parent and greatGrandfatherView the highest
     * ancestor below the drag_layer view. Both are null until the first layout, so
     * getAllParentViewShow reports false before then.
     */
    private View viewParent,viewParentFather,greatGrandfatherView;
    private String[] mlastapplication;
    /**
     * Counts consecutive failed launches; reset on success or after the third retry.
     */
    private int mRetryTime;
    /**
     * Kept so onAttachedToWindow can register the widget receiver again after a detach.
     * mWidgetRegistered prevents double registration or unregistration.
     */
    private IntentFilter mWidgetFilter;
    private boolean mWidgetRegistered;
    public SmallWindow(Context context) {
        this(context, null);
    }

    public SmallWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The target is chosen in this order: the layout attributes (first entry of each comma list)
     * or a built-in map default, then the last started app when following navigation settings,
     * then the smallwindowlist_default_application setting. Each later source that splits into
     * exactly two parts overrides the earlier ones.
     */
    public SmallWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mResolver = mContext.getContentResolver();
        if (attrs != null) {
            // Attributes are read by index 0 to 4: package list, class list, corner radius,
            // background drawable and navigation-settings flag. A missing radius attribute yields
            // 0 here, replacing the 15 default.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.smallwindow);
            arr_mPkgName = ta.getString(0);
            arr_mClassName = ta.getString(1);
            mRadius = ta.getInt(2, 0);
            imageBg = ta.getDrawable(3);
            bl_isNavigationSettings = ta.getBoolean(4,false);
            //读取最后一次启动的应用，格式为 包名,类名
            String mLastStartApplication = SettingTableKey.getStringValue(mResolver, LAST_START_APPLICATION);
            // A stored value "pkg,cls" splits into two parts; any other shape is ignored by the
            // length check below.
            mlastapplication = mLastStartApplication.split(",");
            Log.d(TAG,"widget.pkgname="+mPkgName+", classname="+mClassName);
            ta.recycle();
        }

        // Null and empty lists both fall back to a map app, chosen by whether the build display
        // string marks an overseas project.
        if (arr_mPkgName == null || arr_mClassName == null) {
            if (NwdUtils.isNwdHaiwaiPorject(Build.DISPLAY)) { //海外项目默认使用谷歌地图
                mPkgName = "com.google.android.apps.maps";
                mClassName = "com.google.android.maps.MapsActivity";
            } else {
                mPkgName = "com.autonavi.amapauto";
                mClassName = "com.autonavi.auto.remote.fill.UsbFillActivity";
            }
        } else {
            if (arr_mPkgName.isEmpty() || arr_mClassName.isEmpty()) {
                if (NwdUtils.isNwdHaiwaiPorject(Build.DISPLAY)) { //海外项目默认使用谷歌地图
                    mPkgName = "com.google.android.apps.maps";
                    mClassName = "com.google.android.maps.MapsActivity";
                } else {
                    mPkgName = "com.autonavi.amapauto";
                    mClassName = "com.autonavi.auto.remote.fill.UsbFillActivity";
                }
            } else {
                // With layout lists such as "a,b" only "a" becomes the first target;
                // setViewContent later picks other entries by index.
                mPkgName = arr_mPkgName.split(",")[0];
                mClassName = arr_mClassName.split(",")[0];
            }
        }
        // Kept as the fallback for getNavigationSettings when the configured navigation app cannot
        // be resized.
        initmPkgName = mPkgName;
        initmClassName = mClassName;
        if(mlastapplication != null && mlastapplication.length == 2){
            if(bl_isNavigationSettings){
                mPkgName = mlastapplication[0];
                mClassName = mlastapplication[1];
            }
        }
        // This persisted choice, written by the SmallWindowsWidget command, wins over every
        // earlier source.
        String[] arr = SettingTableKey.getStringValue(mResolver, "smallwindowlist_default_application").split(",");
        if(arr != null && arr.length == 2){
            mPkgName = arr[0];
            mClassName = arr[1];
        }
        // Registered with descendants enabled, so any change under the navigation package key
        // calls getNavigationSettings.
        mContext.getContentResolver().registerContentObserver(Settings.System.getUriFor(NAVIGATION_PACKAGENAME), true,
                mContentObserverAppction);
        // init must run before the reflection block below, since it turns mRadius into the pixel
        // value that setCornerRadius receives.
        init();

        setClipToOutline(true);

        // When the hosting package is launcher2, the chosen target package is force-stopped during
        // construction.
        String pkgName = mContext.getPackageName();
        if (pkgName.equals("com.android.launcher2")) {
            stop();
        }

        try {
            // getSurfaceView and setCornerRadius are looked up by reflection. Any failure here is
            // logged and also skips the receiver registration and surface callback below;
            // mbSurfaceCreated then never becomes true and startActivity always returns early.
            Class<?> mClass = Class.forName("android.app.ActivityView");
            Method mGetSurfaceView = mClass.getDeclaredMethod("getSurfaceView");
            Log.d(TAG, "SmallWindow" + "4" + mGetSurfaceView);
            mSurface = (SurfaceView) mGetSurfaceView.invoke(this);
            Log.d(TAG, "SmallWindow" + " 5" + mSurface);
            Class<?> mSurfaceClass = Class.forName("android.view.SurfaceView");
            Method mSetCornerRadius = mSurfaceClass.getDeclaredMethod("setCornerRadius", float.class);
            Log.d(TAG, "SmallWindow" + " 6" + mSetCornerRadius);
            mSetCornerRadius.invoke(mSurface, mRadius);
            // Without a background drawable the surface gets a 1x1 fully transparent bitmap. With
            // one, the surface is placed above its window in z-order and uses the drawable as its
            // background.
            if (imageBg == null) {
                Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_4444);
                bitmap.eraseColor(0);
                mSurface.setBackground(new BitmapDrawable(bitmap));
            } else {
                mSurface.setZOrderOnTop(true);
                mSurface.setBackground(imageBg);
            }

            /**注册广播,监听源切换、媒体播放和应用启动*/
            try {
                IntentFilter filter = new IntentFilter();
                filter.addAction("com.fentavan.action.ACTION_CHANGE_SOURCE");
                filter.addAction("com.fentavan.ACTION_MEDIA_PLAY");
                filter.addAction(ACTION_APP_IN_OUT);
                filter.addAction(ACTION_APP_START_ACTIVITY);
                filter.addAction(ACTION_STREAM_MUSIC);
                // Registration failures are swallowed; mWidgetRegistered then stays false and
                // mWidgetFilter stays null, so onAttachedToWindow does not retry.
                mContext.registerReceiver(mWidgetReceiver, filter);
                mWidgetFilter = filter;
                mWidgetRegistered = true;
            } catch (Exception e) {
            }

            mHolder = mSurface.getHolder();
            mHolder.setFormat(PixelFormat.TRANSLUCENT);
            mHolder.addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    // A new surface launches the target when the ancestors are visible; otherwise
                    // the surface is hidden 10 ms later instead.
                    mbSurfaceCreated = true;
                    if (getAllParentViewShow()) {
                        mHandler.removeMessages(MSG_RESTART_DELAY);
                        mHandler.sendEmptyMessage(MSG_RESTART_DELAY);
                    }else{
                        mHandler.removeMessages(MSG_HIDE_DELAY);
                        mHandler.sendEmptyMessageDelayed(MSG_HIDE_DELAY,10);
                    }
                    Log.d(TAG, "surfacee Created = " + getVisibility());
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                    Log.d(TAG, "surfacee surfaceChanged = " + getVisibility());
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    Log.d(TAG, "surfacee surfaceDestroyed = " + getVisibility());
                    // Clearing the flag and any pending restart keeps startActivity from running
                    // while no surface exists.
                    mbSurfaceCreated = false;
                    mHandler.removeMessages(MSG_RESTART_DELAY);
                }
            });


        } catch (Exception e) {
            Log.d(TAG, "SmallWindow error " + e);
        }

    }

    /**
     * Called once from the constructor; a second call would scale the radius by density again.
     */
    public void init() {
        Log.d(TAG, "SmallWindow SmallWindow SmallWindowinit");
        mRadius = mRadius * getResources().getDisplayMetrics().density;
        mLastVisibility = getVisibility();
    }

    /**
     * Reads "pkg,cls;pkg,cls" from nwd_smallwindowlist the first time only. An empty value leaves
     * the list empty but still marks it loaded, so later setting changes are not read.
     */
    private void InitAppList() {
        if (!bInitList) {
            String expandStr = SettingTableKey.getStringValue(mContext.getContentResolver(), "nwd_smallwindowlist", String.valueOf(""));
            if (!expandStr.isEmpty()) {
                for (String str : expandStr.split(";")) {
                    smallwindowdefaultlist.add(str.split(","));
                }
            }
        }
        bInitList = true;
    }

    /**
     * This no-argument form builds an explicit NEW_TASK intent for the current target and hands it
     * to the inherited startActivity(Intent), which shows the activity in the embedded surface. It
     * returns early without a full target pair or a created surface.
     */
    public void startActivity() {
        Log.d(TAG, "startActivity" + mPkgName + " " + mClassName + " " + mbSurfaceCreated
                + "---" + isFocusable());

        if ((TextUtils.isEmpty(mPkgName) || TextUtils.isEmpty(mClassName)) || !mbSurfaceCreated) {
            return;
        }
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(new ComponentName(mPkgName, mClassName));
        try {
            Log.d(TAG, "startActivity surface visibilityAndApp = "+mSurface.getVisibility()+",activity view visibility = "+getVisibility()+",mPkgName = "+mPkgName+",mClassName = "+mClassName+",mSurfaceCreated = "+mbSurfaceCreated);
            mSurface.setVisibility(VISIBLE);
            
            // Before launching, the target package and shown state are published to secure
            // settings, and a system setting names the package for the multiwindow property.
            Settings.Secure.putString(mResolver, "sys.nwd.smallwindow.pkg", mPkgName);
            Settings.Secure.putString(mResolver, "sys.nwd.smallwindow.show", "1");
            Settings.System.putString(mResolver, "nwd_system_prop", "sys.nwd.disable.multiwindow.pkg=" + mPkgName);
            startActivity(intent);
            mRetryTime = 0;
            mHandler.removeMessages(MSG_RESTART_DELAY);
        } catch (Exception e) {
            e.printStackTrace();
            Settings.Secure.putString(mResolver, "sys.nwd.smallwindow.show", "0");
            // Failure trace: the first three failures each schedule a retry in 3000 ms as
            // mRetryTime goes 0, 1, 2, 3; the fourth failure resets it to 0 and stops, so one
            // restart leads to at most four attempts.
            if (mRetryTime < 3) {
                mHandler.removeMessages(MSG_RESTART_DELAY);
                mHandler.sendEmptyMessageDelayed(MSG_RESTART_DELAY, 3000);
                mRetryTime++;
            }else{
                mRetryTime = 0;
                mHandler.removeMessages(MSG_RESTART_DELAY);
            }
        }
    }

    /**
     * True only when the direct parent and the highest ancestor found in onLayout are both
     * visible. The handler checks this view's own visibility separately.
     */
    private boolean getAllParentViewShow(){
        if(viewParentFather == null || viewParentFather == null){
            Log.d(TAG,"getAllParentViewNoShow");
            return false;
        }
        boolean viewParentShow = false;
        boolean greatGrandfatherShow = false;
        if (viewParentFather != null) {
            viewParentShow = viewParentFather.getVisibility() ==  View.VISIBLE;
        }
        if (greatGrandfatherView != null) {
            greatGrandfatherShow = greatGrandfatherView.getVisibility() == View.VISIBLE;
        }
        if(!viewParentShow || !greatGrandfatherShow){
            Log.d(TAG, "getAllParentViewNoShow");
            return false;
        }
        Log.d(TAG,"getAllParentViewShow="+greatGrandfatherView.getId()+","+greatGrandfatherView.getVisibility()+",viewParentFather="+viewParentFather.getId()+","+viewParentFather.getVisibility());
        return true;
    }

    public void performBackPress() {
    }

    @Override
    public void setVisibility(int visibility) {
        Log.d(TAG, "SmallWindow setVisibility " + visibility);
        //同步 SurfaceView 的可见性
        if (mSurface != null) {
            mSurface.setVisibility(visibility);
        }
        super.setVisibility(visibility);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewParent = (View) getParent();
        // Walks upward from the parent. greatGrandfatherView ends as the last View before the
        // drag_layer view or, when none matches, the topmost View ancestor. Example: parent P
        // placed directly in drag_layer D gives greatGrandfatherView = P. This is recomputed on
        // every layout.
        int mDragAndDrop = mContext.getResources().getIdentifier("drag_layer", "id", mContext.getPackageName());
        while(viewParent != null){
            greatGrandfatherView = viewParent;
            viewParent = viewParent.getParent() instanceof View ? (View) viewParent.getParent() : null;
            if(viewParent == null || mDragAndDrop == viewParent.getId()){
                break;
            }
        }
        viewParentFather = (View) getParent();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.d(TAG, "onAttachedToWindow111");
        IntentFilter filter = new IntentFilter("com.fentavan.action.ACTION_MCU_STATE_CHANGE");
        // Registered on every attach and unregistered on every detach, so these calls stay paired.
        getContext().registerReceiver(mBroadcastReceiver, filter);
        // The constructor's registration sets mWidgetRegistered, so this only registers again
        // after a detach cleared it.
        if (mWidgetFilter != null && !mWidgetRegistered) {
            mContext.registerReceiver(mWidgetReceiver, mWidgetFilter);
            mWidgetRegistered = true;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getContext().unregisterReceiver(mBroadcastReceiver);
        if (mWidgetRegistered) {
            mContext.unregisterReceiver(mWidgetReceiver);
            mWidgetRegistered = false;
        }
        mContext.getContentResolver().unregisterContentObserver(mContentObserverAppction);
        release();
        Log.d(TAG,"onDetachedFromWindow");
    }

    @Override
    public void setViewContent(String[] key) {
        if (key != null && key.length > 0) {
            if (key[0].equals("StartSmallWindowApp") && arr_mPkgName != null && arr_mClassName != null) {
                String packageName, className;
                try {
                    packageName = arr_mPkgName.split(",")[Integer.valueOf(key[1])];
                    className = arr_mClassName.split(",")[Integer.valueOf(key[1])];
                } catch (ArrayIndexOutOfBoundsException e) {
                    Log.e(TAG, "The array is out of bounds because your layout is filled with only one package name class name");
                    return;
                }
                // A switch requires both the package and the class to differ from the current
                // pair. The restart here is not gated on mbSurfaceCreated, but startActivity
                // itself returns early without a surface.
                if (!packageName.isEmpty() && !className.isEmpty() && !packageName.equals(mPkgName) && !className.equals(mClassName)) {
                    try {
                        Log.d(TAG,"xxxxxx"+packageName+"---"+className);
                        stop();
                        mPkgName = packageName;
                        mClassName = className;
                        if(getAllParentViewShow()){
                            mHandler.removeMessages(MSG_RESTART_DELAY);
                            mHandler.sendEmptyMessage(MSG_RESTART_DELAY);
                        }else{
                            mSurface.setVisibility(INVISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(TAG, "The array is out of bounds because your layout is filled with only one package name class name");
                    }
                }
            } else if (key[0].equals("SmallWindowsWidget") && key.length == 3) {
                String packageName = key[1];
                String className = key[2];
                if (!packageName.isEmpty() && !className.isEmpty() && !packageName.equals(mPkgName) && !className.equals(mClassName)) {
                    try {
                        stop();
                        mPkgName = packageName;
                        mClassName = className;
                        if(getAllParentViewShow()){
                            // When the ancestors are visible, the package stored as the previous
                            // default is force-stopped through ActivityManager, a restart is
                            // posted, and the new pair is persisted so the next constructor run
                            // picks it. When they are hidden, the fields change but nothing is
                            // persisted.
                            String lastName = SettingTableKey.getStringValue(mResolver, SMALLWINDOWLIST_DEFAILT_APPLICATION);
                            String[] arr = lastName.split(",");
                            ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
                            activityManager.forceStopPackage(arr[0]);
                            mHandler.removeMessages(MSG_RESTART_DELAY);
                            mHandler.sendEmptyMessage(MSG_RESTART_DELAY);
                            SettingTableKey.writeDataToTable(mResolver, SMALLWINDOWLIST_DEFAILT_APPLICATION, mPkgName + "," + mClassName);                            
                        }else{
                            mSurface.setVisibility(INVISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(TAG, "The array is out of bounds because your layout is filled with only one package name class name");
                    }
                }
            }
        }
    }

    @Override
    public void setViewObjectContent(Object... Object) {

    }

    @Override
    public String getViewContent(String key, String[] value) {
        // Ignores key and value; always returns the current target package.
        Log.d(TAG, "getViewContent" + mPkgName);
        return mPkgName;
    }

    @Override
    public Object getViewObjectContent(String key, String[] value) {
        return null;
    }

    @Override
    public Rect getViewPos() {
        return null;
    }

    @Override
    public void setOnCustomControlListener(String key, ICustomControl.OnCustomControlListener listener) {

    }

    @Override
    public void setViewPos(Rect rect) {

    }

    public void stop() {
        // Stops the current target package.
        stop(mPkgName);
    }

    public void stop(String packageName) {
        // Calls forceStopPackage through reflection. The listener hears onAppStop only when that
        // call did not throw, and every failure is printed and swallowed.
        ActivityManager activityManager =
                (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        try {
            Class<?> mClass = Class.forName("android.app.ActivityManager");
            Method mSetRotationLockEnable = mClass.getDeclaredMethod("forceStopPackage", String.class);
            mSetRotationLockEnable.setAccessible(true);
            mSetRotationLockEnable.invoke(activityManager, packageName);
            if (mSwitchAppListener != null) {
                mSwitchAppListener.onAppStop(packageName);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ISwitchAppListener mSwitchAppListener;

    public void setISwitchAppListener(ISwitchAppListener l) {
        mSwitchAppListener = l;
    }

    /**
     * Set through setISwitchAppListener; stop reports each force-stopped package through
     * onAppStop.
     */
    public interface ISwitchAppListener {
        public void onAppStart(String packageStr);

        public void onAppStop(String packageStr);
    }

    private boolean isAvilible(String packageName) {
        // Linear, case-insensitive scan over every installed package.
        final PackageManager packageManager = mContext.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        // 逐一比较包名（忽略大小写）
        for (int i = 0; i < pinfo.size(); i++) {
            if (pinfo.get(i).packageName.equalsIgnoreCase(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Resize-mode codes compared with the resizeMode field that supportSmallWindow reads by
     * reflection.
     */
    public static final int RESIZE_MODE_UNRESIZEABLE = 0;
    public static final int RESIZE_MODE_RESIZEABLE_VIA_SDK_VERSION = 1;
    public static final int RESIZE_MODE_RESIZEABLE = 2;
    public static final int RESIZE_MODE_RESIZEABLE_AND_PIPABLE_DEPRECATED = 3;
    public static final int RESIZE_MODE_FORCE_RESIZEABLE = 4;
    public static final int RESIZE_MODE_FORCE_RESIZABLE_LANDSCAPE_ONLY = 5;
    public static final int RESIZE_MODE_FORCE_RESIZABLE_PORTRAIT_ONLY = 6;
    public static final int RESIZE_MODE_FORCE_RESIZABLE_PRESERVE_ORIENTATION = 7;

    public static boolean isResizeableMode(int mode) {
        // Accepts every listed mode except 0 and 3: mode 4 returns true and mode 3 false. The
        // literal 1 equals RESIZE_MODE_RESIZEABLE_VIA_SDK_VERSION.
        return mode == RESIZE_MODE_RESIZEABLE || mode == RESIZE_MODE_FORCE_RESIZEABLE
                || mode == RESIZE_MODE_FORCE_RESIZABLE_PORTRAIT_ONLY
                || mode == RESIZE_MODE_FORCE_RESIZABLE_LANDSCAPE_ONLY
                || mode == RESIZE_MODE_FORCE_RESIZABLE_PRESERVE_ORIENTATION || mode == 1;
    }

    private void getNavigationSettings() {
        // Acts only when bl_isNavigationSettings is set. Reads the navigation package and class
        // from system settings and adopts them if supportSmallWindow accepts them; otherwise it
        // reverts to the initial pair. The result is persisted as the last started application,
        // which the constructor reads on the next creation.
        if(bl_isNavigationSettings){
            Log.d(TAG,"isAvilible=============="+isAvilible(mPkgName));
            mNavigationSettingsPkgName = Settings.System.getString(mResolver, NAVIGATION_PACKAGENAME);
            mNavigationSettingsClassName = Settings.System.getString(mResolver, NAVIGATION_CLASSNAME);
	     if(supportSmallWindow(mNavigationSettingsPkgName,mNavigationSettingsClassName)){
	         mPkgName = mNavigationSettingsPkgName;
            mClassName = mNavigationSettingsClassName;
	     }else{
	        mPkgName = initmPkgName;
            mClassName = initmClassName;
	     }
            SettingTableKey.writeDataToTable(mResolver, LAST_START_APPLICATION, mPkgName + "," + mClassName);
            Log.d(TAG,"isAvilible===="+mPkgName+"----"+mClassName+"================"+supportSmallWindow(mPkgName,mClassName));
        }
    }

    private boolean isSupport(int resizemode){
        return false;
    }

    private boolean supportSmallWindow(String packageStr,String className){
        // Returns false only when the package is installed and an activity whose name equals
        // className has a mode that isResizeableMode rejects. Unknown packages, unmatched class
        // names and reflection failures all count as supported.
        PackageInfo info = null;
        try {
            info = mContext.getPackageManager().getPackageInfo(packageStr, PackageManager.GET_ACTIVITIES);
        }catch (PackageManager.NameNotFoundException e){}
        if(info != null){
            for (ActivityInfo activityInfo : info.activities){
                //通过反射读取隐藏字段 resizeMode
                if(activityInfo.name.equals(className)){
                    try {
                        Field field = android.content.pm.ActivityInfo.class.getDeclaredField("resizeMode");
                        int resizeMode = field.getInt(activityInfo);
                        boolean bll_isResizeableMode = isResizeableMode(resizeMode);
                        Log.d(TAG,className+"resizeMode = "+resizeMode+",isResizeableMode = "+bll_isResizeableMode);
                        if (!bll_isResizeableMode) {
                            return false;
                        }
                    }catch (IllegalAccessException e){
                        e.printStackTrace();
                    }catch (NoSuchFieldException e){
                        e.printStackTrace();
                    }
                }
            }
        }
        /**找不到对应的活动时默认视为支持*/
        return true;
    }

    private String APPID2PackName(int appid) {
        // Maps app ids 2, 3, 8, 9 and 15 to fixed packages; any other id returns null, which the
        // callers treat as no switch.
        String packname = null;
        if (appid == 2) {
            packname = "com.fentavan.android.music.ui";
        } else if (appid == 8) {
            packname = "com.fentavan.radio";
        } else if (appid == 15) {
            packname = "com.fentavan.bt.music";
        } else if (appid == 3) {
            packname = "com.fentavan.android.video.ui";
        } else if (appid == 9) {
            packname = "com.fentavan.auxin";
        }
        return packname;
    }

    // 音源ID转换为应用ID，未知时返回0
    private int SrcID2APPID(int sourceid) {
        // Only sources 1, 2, 4, 5 and 7 map; of their results only 8 (from source 4) and 9 (from
        // source 7) have a package in APPID2PackName.
        int m = 0;
        if (sourceid == 1) {
            m = 5;
        } else if (sourceid == 2) {
            m = 6;
        } else if (sourceid == 4) {
            m = 8;
        } else if (sourceid == 5) {
            m = 11;
        } else if (sourceid == 7) {
            m = 9;
        }
        return m;
    }
    /**
     * Last source id seen by the change-source branch; -1 means none yet, so the first broadcast
     * always differs.
     */
    private int mSourceID = -1;
}
