/*
 * Runs as a background service that shows, updates and removes one overlay window, the
 * "phonedialog_horizontal" page, above other apps through the WindowManager. Broadcasts handled by
 * tickReceiver and the public show, hide, add and remove methods all lead into createFloatBar or
 * removeFloatBar, which share the mphonedialog_horizontalView field as the record of whether the
 * overlay exists. Window size comes from display metrics converted to density-independent units,
 * less space read from a feature ini, and may be replaced by visual sizes from a UART config; the
 * position is remembered in shared preferences. onCreate must run first because it obtains
 * mWindowManager and registers the receiver, and an optional IFloatBarCallback receives the
 * lifecycle calls.
 */
package com.miledor;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.android.utils.utils.NwdConfigUtils;
import com.fentavan.kernel.utils.KernelConstant;
import com.talterio.GlobalManage;
import com.talterio.IFloatBarCallback;
import com.talterio.SysAdaptiveResolution;

import java.io.FileInputStream;
import java.util.Properties;

public class FloatBar extends Service
{
    public final static int FLAG_HOMEKEY_DISPATCHED = 0x80400000;
    private phonedialog_horizontalView mphonedialog_horizontalView;

    /**
     * Obtained in onCreate; every add, update and remove below depends on it being set first.
     */
    private WindowManager mWindowManager = null;
    
    /**
     * Optional hook given onBind, onCreate, onStartCommand and onDestroy; each of those calls is
     * skipped while it is null.
     */
    private IFloatBarCallback mCallback;

    /**
     * Ini read on each create for key_main_menu_height and key_instrument_height, whose sum is
     * taken off the overlay height.
     */
    private String WindowFeature_PATH = NwdConfigUtils.getConfigPath() + "/app/WindowFeatureConfig.ini";
    /**
     * Height in dp reserved for menu and instrument bars; kept between calls, so a later create
     * whose ini lacks the keys or fails to load reuses the last value, and it stays 0 if no load
     * ever succeeded.
     */
    private int subPiex = 0;
    
    /**
     * Starts FloatBar on the custom start action or at boot; starting a service that is already
     * running just delivers another onStartCommand.
     */
    public static class FloatBarReceiver extends BroadcastReceiver 
    { 
        @Override 
        public void onReceive(Context context, Intent intent) { 
            if (intent.getAction().equals("com.miledor.start") 
                    || intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) { 
                Log.d("Floatbar", "intent.getAction=" + intent.getAction()); 
                Intent i = new Intent(context, FloatBar.class);
                context.startService(i);
            } 
        } 
    } 
    
    /**
     * Binding yields no interface since null is returned; the intent is only passed on to the
     * callback.
     */
    @Override 
    public IBinder onBind(Intent arg0) { 
        if (null != mCallback) {
            mCallback.onBind(arg0);
        }
        return null; 
    } 
    
    /**
     * Registered in onCreate with a broadcast permission, so only senders holding that permission
     * reach these handlers.
     */
    private BroadcastReceiver tickReceiver = new BroadcastReceiver() {  
        @Override  
        public void onReceive(Context context, Intent intent) {  
            // 接收广播信息，创建或移除浮窗
            if (intent.getAction().equals("com.miledor.createFloat"))
            {
                Bundle args = intent.getExtras();
                // A create broadcast without extras is ignored, since both the page name and the
                // view arguments come from the bundle.
                if (null != args) { 
                    String newPageName = (String)args.getString("pagename");
                    Log.d("Floatbar","tickReceiver curModeName=" + newPageName);
                    createFloatBar(newPageName, args, false);
                }
            }
            else if (intent.getAction().equals("com.miledor.removeFloat"))
            {
                String removepage = (String)intent.getStringExtra("pagename");
                Log.d("Floatbar","tickReceiver remove.pageName=" + removepage);
                removeFloatBar(removepage);
            }
            
        } 
    };

    /**
     * Builds the overlay on the first call for a page and otherwise refreshes the existing view,
     * with isNeedAddView re-attaching a view detached by removeFloatBarView. Only
     * "phonedialog_horizontal" produces a window; other names run the size calculation and then do
     * nothing.
     */
    @SuppressLint("NewApi") private void createFloatBar(String newPageName, Bundle args, boolean isNeedAddView) {
        Configuration cf = getResources().getConfiguration();
        float curDPI = cf.densityDpi;
        int screenw = 0;
        int screenh = 0;
        
        if(newPageName != null)
        {
            try
            {
                int menuheight =0;
                int instrumentheight = 0;
                Properties properties = new Properties();
                // A missing or malformed ini is swallowed by the empty catch, leaving subPiex at
                // its earlier value.
                properties.load(new FileInputStream(WindowFeature_PATH));
                if(properties.containsKey("key_main_menu_height") && properties.containsKey("key_instrument_height")){
                    menuheight = Integer.parseInt(properties.getProperty("key_main_menu_height"));
                    instrumentheight = Integer.parseInt(properties.getProperty("key_instrument_height"));
                    subPiex = menuheight + instrumentheight;
                    // An instrument height of exactly 140 reserves 48 more pixels before
                    // conversion.
                    if (instrumentheight == 140) {
                        subPiex += 48;
                    }
                    // Pixels to dp with truncation: menu 100 and instrument 140 give 100 + 140 +
                    // 48 = 288, and at 240 dpi 288 * 160 / 240 = 192.
                    subPiex = (int)(subPiex*160/curDPI);
                }
                    
            }
            catch(Exception e)
            {}
            
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // Same conversion for the screen: 1280x720 pixels at 240 dpi gives 853 wide and 480
            // tall, then subPiex is taken from the height, e.g. 480 - 192 = 288.
            screenw = (int)(dm.widthPixels*160/curDPI);
            screenh = (int)(dm.heightPixels*160/curDPI) - subPiex;
            Log.d("FloatBar", "DisplayMetrics=" + screenw + " " + screenh + " " + subPiex + " " + dm.density);
            
            boolean switchSplitFlag = true;
            
            try {
                Properties properties = new Properties();
                // When the packaged UiName.ini sets key_floatbar_fullscreen to "1", the configured
                // visual size below is skipped and the metrics-based size stays.
                properties.load(getResources().getAssets().open("UiName.ini"));
                if (properties.containsKey("key_floatbar_fullscreen")) {
                    if ("1".equals(properties.getProperty("key_floatbar_fullscreen"))) {
                        switchSplitFlag = false;
                    }
                }
            } catch (Exception e) { }
            
            //获取配置中屏幕的宽度和高度
            try {
                Properties properties = new Properties();
                properties.load(new FileInputStream(KernelConstant.UART_CONFIG));
                // Both visual keys must be present; their values replace the computed size as they
                // are, with no dp conversion and no subPiex subtraction.
                if (properties.containsKey("key_visualwidth") && properties.containsKey("key_visualheight") && switchSplitFlag) {
                    screenw = Integer.parseInt(properties.getProperty("key_visualwidth"));
                    screenh = Integer.parseInt(properties.getProperty("key_visualheight"));
                }
            } catch (Exception e) { }
            
            if (newPageName.equals("phonedialog_horizontal")) {
                // A null view means no overlay exists yet, so a new window is built; otherwise the
                // existing one is updated.
                if (null == mphonedialog_horizontalView) {
                    Log.d("Floatbar","createFloatBar curModeName=" + newPageName);
                    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                    params.format = PixelFormat.RGBA_8888;
                    params.gravity = Gravity.LEFT | Gravity.TOP;
                    params.type = KernelConstant.TopWindowType.TYPE_TOP_LAYER_2();
                    // Not focusable keeps key input with the app underneath, and not touch modal
                    // lets touches outside the overlay go to the windows behind it.
                    params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE 
                                   | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;  
                    params.width = screenw;
                    params.height = screenh;
                    // The view is built with the full computed size before the params pass through
                    // GlobalManage.calDialogLayout, whose returned params supply the default
                    // position and size.
                    mphonedialog_horizontalView = new phonedialog_horizontalView(this, params.width, params.height, args);
                    params = GlobalManage.calDialogLayout(this, params, new Rect(305, 125, 975, 237));
                    
                    int posx;
                    int posy;
                    int posw;
                    int posh;
                    SharedPreferences preSetting = this.getApplicationContext().getSharedPreferences(
                        "nwdshare", 0);
                    // -1 marks that no position has been stored yet; stored width and height, when
                    // present, override the computed ones, and this code never writes them.
                    posx = preSetting.getInt("MiniDlgPosX", -1);
                    posy = preSetting.getInt("MiniDlgPosY", -1);
                    posw = preSetting.getInt("MiniDlgPosW", params.width);
                    posh = preSetting.getInt("MiniDlgPosH", params.height);
                    
                    // 首次显示时保存计算出的默认位置
                    if(params.x != posx && posx == -1){
                        posx = params.x;
                        posy = params.y;
                        
                        SharedPreferences.Editor editor = preSetting.edit();
                        editor.putInt("MiniDlgPosX", params.x);
                        editor.putInt("MiniDlgPosY", params.y);
                        editor.apply();
                    }
                    
                    params.x = posx;
                    params.y = posy;
                    params.width = posw;
                    params.height = posh;
                    
                    // Only in the launcher package, with adaptive layout sizes set, a portrait
                    // screen recenters horizontally: screenw 600 and width 400 give x = 100,
                    // overriding the stored x.
                    if ("com.android.launcher".equals(getPackageName())) {
                        if (SysAdaptiveResolution.mUiLayoutWidthV > 0 
                                && SysAdaptiveResolution.mUiLayoutHeightV > 0) {
                            if (cf.orientation == Configuration.ORIENTATION_PORTRAIT) {
                                //竖屏时水平居中
                                params.x = (screenw - params.width) / 2;
                            }
                        }
                    }
                    
                    mWindowManager.addView(mphonedialog_horizontalView, params);
                }
                else
                {
                    Log.d("Floatbar","update " + newPageName);
                    try {
                        // After removeFloatBarView the view is detached but kept, so it is added
                        // back with its own layout params before the layout update; a failure of
                        // either call is caught and printed.
                        if (isNeedAddView) {
                            mWindowManager.addView(mphonedialog_horizontalView, mphonedialog_horizontalView.getLayoutParams());
                        }
                        mWindowManager.updateViewLayout(mphonedialog_horizontalView, mphonedialog_horizontalView.getLayoutParams());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
    
    /**
     * Fully tears down the overlay: detaches it, destroys the view and clears the field so the
     * next create builds a new one. Other names or an absent view do nothing.
     */
    private void removeFloatBar(String newPageName) {
        try {
            if (null != newPageName) {
                if (newPageName.equals("phonedialog_horizontal") && (null != mphonedialog_horizontalView)) {
                    // Detach failures are caught on their own so that onDestroy and clearing the
                    // field still happen.
                    try {
                        mWindowManager.removeViewImmediate(mphonedialog_horizontalView);    
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mphonedialog_horizontalView.onDestroy();
                    mphonedialog_horizontalView = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }  
    }
    
    /**
     * Loads the class named by className by reflection and keeps a new instance as mCallback; with
     * a null name, or if loading or instantiation fails, mCallback stays null.
     */
    private void createCallbackManager() {
        String className = null;
        Log.d("FloatBar","FloatBarCallbackManagerClass=" + className);
        if (null != className)
        {
            try
            {
                Class managerClass = Class.forName(className);
                if (null != managerClass)
                {
                    mCallback = (IFloatBarCallback)managerClass.newInstance();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("FloatBar", "onCreate---------------------------");
        // Runs before the callback's onCreate so that mCallback exists by the time that call is
        // made.
        createCallbackManager();
        mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        //注册广播接收者
        IntentFilter mFilter = new IntentFilter();  
        mFilter.addAction("com.miledor.createFloat");
        mFilter.addAction("com.miledor.removeFloat");
        //注册接收器  
        registerReceiver(tickReceiver, mFilter, "com.fentavan.permission.BROADCAST", null);
        if (null != mCallback) {
            mCallback.onCreate(this);
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the field after unregistering keeps a second onDestroy from unregistering
        // twice.
        if (null != tickReceiver){
            // 取消注册的广播接收者
            unregisterReceiver(tickReceiver);
            tickReceiver = null;
        }
        if (null != mCallback) {
            mCallback.onDestroy();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("FloatBar", "onStartCommand---------------------------");
        super.onStartCommand(intent, flags, startId);
        /**
         * Start a service will invocate this , so opreate for the service here.
         */
        if (null != mCallback) {
            mCallback.onStartCommand(intent, flags, startId);
        }
        // Sticky: if the process is killed the system recreates the service and may call this with
        // a null intent, which is still passed to the callback.
        return START_STICKY;
    }

    
    /**
     * Passes clicks to the overlay view and drops them while no overlay exists.
     */
    public void clickHandler(View v) {
        // 点击控件时调用
        if (null != mphonedialog_horizontalView) {
            mphonedialog_horizontalView.clickHandler(v);
        }
    }
    
    public void showFloatBar(String newPageName, Bundle args) {
        createFloatBar(newPageName, args, false);
    }
    
    public void hideFloatBar(String newPageName) {
        removeFloatBar(newPageName);
    }
    
    public void addFloatBarView(String newPageName, Bundle args) {
        createFloatBar(newPageName, args, true);
    }
    
    /**
     * Only detaches the window, keeping the view object and its layout params so addFloatBarView
     * can attach it again; hideFloatBar instead destroys the view.
     */
    public void removeFloatBarView(String newPageName) {
        try {
            if (null != newPageName) {
                if (newPageName.equals("phonedialog_horizontal") && (null != mphonedialog_horizontalView)) {
                    mWindowManager.removeViewImmediate(mphonedialog_horizontalView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }  
    }
    
}
