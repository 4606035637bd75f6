/*
 * Runs a speedometer widget page. It reads the speed unit, takes car speed, engine speed,
 * handbrake, seat-belt and door state from two CAN data sources, and can take speed from GPS fixes
 * instead. Every value is pushed to named views through GlobalManage, keyed by mPageName.
 * miCurSpeed is shared state: the CAN callbacks, GPS updates, a test broadcast and a handler
 * message all write it. setCarSpeedChangedViewShow and stopCarSpeedChangedViewShow turn that speed
 * into animation intervals, colour bands and a level ring. onCreate must run init before
 * gpsInitialization, then replays lifecycle steps; onDestroy undoes every registration through
 * release.
 */
package com.talterio.canspeadwidget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.fentavan.can.sdk.data.define.CanSdkCfg;
import com.fentavan.can.sdk.outer.CanException;
import com.fentavan.can.sdk.outer.adil.impl.app.CanAppRemoteManager;
import com.fentavan.can.sdk.outer.adil.impl.app.ICanAppRemoteManager;
import com.fentavan.can.service.CanData4Outer;
import com.fentavan.can.service.data.CarInfo;
import com.fentavan.can.service.data.DoorInfo;
import com.fentavan.kernel.source.SettingTableKey;
import com.fentavan.kernel.utils.KernelConstant;
import com.talterio.BaseLogic;
import com.talterio.GlobalManage;
import com.talterio.LogicManagerBase;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Properties;

/**
 * Overrides the base class lifecycle and event hooks; no listener or receiver is registered until
 * onCreate runs.
 */
public class CanSpeadWidget extends LogicManagerBase {
    private static final String TAG = "CanSpeadWidget";
    /**
     * What values mHandler handles; MSG_LANEDEMONSTRATION drives a demo loop that reposts itself
     * with a delay.
     */
    private static final int MSG_LANEDEMONSTRATION = 0;
    /**
     * Handling this message re-registers mLocationListener for GPS provider updates.
     */
    private static final int MSG_GPS_REFRESH = 1;
    /*将当前速度设为0*/
    private static final int MSG_CLEAR_SPEED = 2;

    private Context mContext = null;
    /**
     * Page id passed as the first argument of every GlobalManage call, so all view updates target
     * this page.
     */
    private String mPageName = null;
    /*汽车行驶速度*/
    private int miCurSpeed = 0;
    /*汽车发动机转速*/
    private int miEngineeSpeed = 0;
    /*1 安全带没系*/
    private byte mSafetyBelt = 0;
    /*1 手刹没松开*/
    private byte mHandBrake = 0;
    /*演示效果速度*/
    private int demonstrativeSpeed = 0;
    /**
     * Last auto-run interval pushed to the speed animation views; 0 means stopped, and comparing
     * against it keeps unchanged intervals from being re-sent.
     */
    private int carSpeedChangedInterval = 0;
    /**
     * True while the road demonstration is idle; the demonstration button flips it when it starts
     * or stops the loop.
     */
    private boolean mblspeedDAnimationState = true;
    /**
     * Set in init when the page defines the auto show/hide image attribute; together with the next
     * flag it decides when the moving/still images switch.
     */
    private boolean hasSpeedAnimeAutoShowHideImageAttr = false;
    private boolean hasSpeedStartAnimeAttr = false;

    /*单位模式speedMode:km/h 0;mph 1*/
    private int speedMode = 0;
    /*道路演示推送速度*/
    private int demonstrationSpeed = 0;
    /*自动获取速度*/
    private boolean automaticSpeed;
    /**
     * The widget both sends this action (speed-source button) and receives it
     * (MyInfoWidgetReceiver), so the source switch always goes through the broadcast.
     */
    private final String ACTION_AUTO_MATICSPEED = "com.fentavan.ACTION_AUTO_MATICSPEED";
    /**
     * Obtained in gpsInitialization; it is null before that runs.
     */
    private LocationManager locationManager;
    private String mLocationProvider;
    private Location mLocation;

    /** 纬度 */
    private String latitude;
    /** 经度 */
    private String longitude;
    /** 高度 */
    private String relativeHeight;
    /** 精度 */
    private String accuracy;
    /** 方向数据 */
    private float mCurrentDegree = 0.0F;

    /** 矫正速度 */
    private int speedCompensation = 0;
    /**
     * The same key is read through SettingTableKey and watched through a Settings.System URI by
     * mContentObserver.
     */
    private final String KEY_SPEED_COMPENSATION = "key_Speed_Compensation";

    /**
     * Formats coordinates to seven decimal places; it is null until init, and updateToNewLocation
     * checks for that.
     */
    private DecimalFormat df;

    /**
     * Created once by init and reused if init runs again.
     */
    private CanSdkCfg mCanSdkCfg;
    private CanAppRemoteManager mCanAppRemoteManager;
    /**
     * Second CAN source. It feeds the same view updates as mCanAppRemoteManager, so whichever
     * source reports a changed value first updates the views.
     */
    private CanData4Outer mCanDataInstance;

    /**监听矫正速度设置的变化*/
    private ContentObserver mContentObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            speedCompensation = SettingTableKey.getIntValue(mContext.getContentResolver(), KEY_SPEED_COMPENSATION, 0);
        }
    };

    /**
     * Only stores the context and page name; settings, receivers and CAN sources are set up later
     * in onCreate.
     */
    public CanSpeadWidget(Context context, String viewName, BaseLogic.LogicCallback callback) {
        super(context, viewName, callback);
        mContext = context;
        mPageName = viewName;
    }

    /**
     * The properties file only supplies a default unit. Only the exact trimmed value "1" selects
     * mph, and anything else keeps 0. The settings table value wins when present. Example: the
     * file says "1" and the table has no key, so speedMode becomes 1; if the table holds 0,
     * speedMode becomes 0.
     */
    private void readUartConfig() {
        int defspeedMode = 0;
        Properties properties = new Properties();
        try {
            FileInputStream fileInputStream = new FileInputStream(KernelConstant.UART_CONFIG);
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream, "UTF-8");
            properties.load(inputStreamReader);
            if (properties.containsKey("key_speedwidget_unit")) {
                String key_speedwidget_unit = properties.getProperty("key_speedwidget_unit");
                String spspeedModeing = key_speedwidget_unit.trim();
                Log.d(TAG, "key_speedwidget_unit=" + spspeedModeing);
                if (!TextUtils.isEmpty(spspeedModeing) && "1".equals(spspeedModeing)) {
                    defspeedMode = 1;
                }
            }

            // Both are closed only on the success path; a missing file or read error is logged and
            // the default of 0 is used.
            fileInputStream.close();
            inputStreamReader.close();
        } catch (FileNotFoundException e2) {
            e2.printStackTrace();
        } catch (IOException e3) {
            e3.printStackTrace();
        }

        // Read after the file, so a unit stored by the switch button overrides the file default.
        speedMode = SettingTableKey.getIntValue(mContext.getContentResolver(), "key_speedwidget_unit", defspeedMode);
        Log.d(TAG, "readUartConfig defspeedMode=" + defspeedMode + " speedMode=" + speedMode);
    }

    /**
     * Speeds are kept in km/h and converted only for display. In mode 1 the value is truncated,
     * not rounded: 100 km/h gives 62.13711, shown as "62". A speedMode other than 0 or 1 shows an
     * empty string.
     */
    private String getInstantanSpeedContent(int instantanSpeed) {
        if (speedMode == 0) {
            return String.valueOf(instantanSpeed);
        }
        if (speedMode == 1) {
            return String.valueOf((int) (float) (0.6213711 * instantanSpeed));
        }
        return "";
    }

    /**
     * Reads settings, then paints the initial views, then registers the receiver and both CAN
     * sources. readUartConfig must come first so the unit indicators and text use the right unit.
     * df must exist before gpsInitialization formats coordinates.
     */
    private void init() {
        readUartConfig();

        df = new DecimalFormat("0.0000000");

        // Any positive stored value puts the widget in GPS speed mode, which makes the CAN
        // callbacks ignore speed.
        automaticSpeed = SettingTableKey.getIntValue(mContext.getContentResolver(),
                "key_speedwidget_automaticspeed", 0) > 0;

        speedCompensation = SettingTableKey.getIntValue(mContext.getContentResolver(), KEY_SPEED_COMPENSATION, 0);

        // Only checks whether the page defines the attribute; a null or empty list leaves the flag
        // false.
        List<String> listAttrKey = GlobalManage.getAttrKey(new String[]{mPageName, "canspeadwidgetCanSpead__SpeedAnimeAutoShowHideImage"});
        if (listAttrKey != null && listAttrKey.size() > 0) {
            hasSpeedAnimeAutoShowHideImageAttr = true;
        }

        listAttrKey = GlobalManage.getAttrKey(new String[]{mPageName, "canspeadwidgetCanSpead__SpeedStartAnime"});
        if (listAttrKey != null && listAttrKey.size() > 0) {
            hasSpeedStartAnimeAttr = true;
        }

        Log.d(TAG, "init. hasSpeedAnimeAutoShowHideImageAttr=" + hasSpeedAnimeAutoShowHideImageAttr + " hasSpeedStartAnimeAttr=" + hasSpeedStartAnimeAttr);

        // Paints the current values, which are zeros on a fresh instance, so the page does not
        // show stale layout defaults.
        GlobalManage.setViewContent(mPageName, "canspeadwidgetCanSpead__InstantanSpeedContent", new String[]{getInstantanSpeedContent(miCurSpeed)});
        GlobalManage.setViewContent(mPageName, "canspeadwidgetCanSpead__InstantanSpeedLevelContent", new String[]{getInstantanSpeedContent(miCurSpeed)});
        GlobalManage.setViewContent(mPageName, "canspeadwidgetCanSpead__InstantanSpeedPrgress", new String[]{String.valueOf(miCurSpeed)});
        GlobalManage.setViewContent(mPageName, "canspeadwidgetCanSpead__EngineSpeedContent", new String[]{String.valueOf("" + miEngineeSpeed)});
        GlobalManage.setViewContent(mPageName, "canspeadwidgetCanSpead__EngineSpeedPrgress", new String[]{String.valueOf(miEngineeSpeed)});
        // Both progress views are set to "0" through the enabled channel, separately from their
        // content.
        GlobalManage.setViewEnabled(mPageName, "canspeadwidgetCanSpead__InstantanSpeedPrgress", new String[]{"0"});
        GlobalManage.setViewEnabled(mPageName, "canspeadwidgetCanSpead__EngineSpeedPrgress", new String[]{"0"});
        // Exactly one of the two unit indicators is displayed for mode 0 or 1; any other mode
        // hides both.
        GlobalManage.setViewDisplay(mPageName, "canspeadwidgetCanSpead__SpeedkmphMode", new String[]{speedMode == 0 ? "1" : "0"});
        GlobalManage.setViewDisplay(mPageName, "canspeadwidgetCanSpead__SpeedmphMode", new String[]{speedMode == 1 ? "1" : "0"});
        // Zero speed resets all animation views; otherwise the speed-dependent animation starts
        // without the resume shortcut.
        if(miCurSpeed == 0){
            stopCarSpeedChangedViewShow(false);
        }else {
            setCarSpeedChangedViewShow(miCurSpeed,false);
        }
        // Registered with a broadcast permission, so only senders holding it are delivered. Any
        // exception is swallowed so CAN setup still runs.
        try {
            // 注册广播
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.fentavan.ACTION_ILL_STATE_CHANGE");
            intentFilter.addAction(ACTION_AUTO_MATICSPEED);
            intentFilter.addAction("com.test.keyevent");
            mContext.registerReceiver(MyInfoWidgetReceiver, intentFilter, "com.fentavan.permission.BROADCAST", null);
        } catch (Exception e) {
        }

        if (mCanSdkCfg == null) {
            mCanSdkCfg = CanSdkCfg.initCanSdkCfg("nwdapp",
                    "YOUR_CAN_SDK_APP_KEY", "t5info", (byte) 0);
        }

        // If the SDK manager throws, the error is logged and the service-based source below is
        // still tried.
        try {
            mCanAppRemoteManager = CanAppRemoteManager.getInstance(mContext, mCanSdkCfg);
            mCanAppRemoteManager.registerCarInfo(mCanCarInfoCallback);
            mCanAppRemoteManager.registerDoor(mCanCarDoorCallback);
        } catch (CanException e4) {
            e4.printStackTrace();
        }

        if (mCanDataInstance == null) {
            // Uses the application context, so the instance is not tied to this widget's context.
            mCanDataInstance = CanData4Outer.getInstance(mContext.getApplicationContext());
        }
        if (mCanDataInstance != null) {
            try {
                mCanDataInstance.registerCarInfo(mCanCarInfoCallback2);
                mCanDataInstance.registerDoorInfo(mCanCarDoorCallback2,false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs on the looper of the thread that builds this object, so all three messages are handled
     * one at a time on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Adds 10 on each tick, every 2 s: 10, 20, … 120. At 120 it resets the counter to
                // 0 and waits 8 s before starting again at 10. A value outside 0..110 stops the
                // loop because nothing is reposted. Only demonstrativeSpeed changes, never
                // miCurSpeed.
                case MSG_LANEDEMONSTRATION://道路演示
                    if ((demonstrativeSpeed >= 0) && (demonstrativeSpeed <= 110)) {
                        demonstrativeSpeed += 10;
                        GlobalManage.setViewContent(mPageName, "canspeadwidgetCanSpead__InstantanSpeedContent",
                                new String[]{getInstantanSpeedContent(demonstrativeSpeed)});
                        GlobalManage.setViewContent(mPageName, "canspeadwidgetCanSpead__InstantanSpeedLevelContent",
                                new String[]{getInstantanSpeedContent(demonstrativeSpeed)});
                        GlobalManage.setViewContent(mPageName,
                                "canspeadwidgetCanSpead__InstantanSpeedPrgress", new String[]{String.valueOf(demonstrativeSpeed)});
                        GlobalManage.setViewContent(mPageName,
                                "canspeadwidgetCanSpead__SpeedDrivingAcarAnime", new String[]{String.valueOf(demonstrativeSpeed)});
                        setCarSpeedChangedViewShow(demonstrativeSpeed,false);
                        if (demonstrativeSpeed == 120) {
                            demonstrativeSpeed = 0;
                            mHandler.sendEmptyMessageDelayed(MSG_LANEDEMONSTRATION, 8000);
                        } else {
                            mHandler.sendEmptyMessageDelayed(MSG_LANEDEMONSTRATION, 2000);
                        }
                    }
                    break;
                // Removes any earlier registration of the listener before asking again for GPS
                // updates every 1000 ms or 1 m. The request always names the GPS provider, not
                // mLocationProvider.
                case MSG_GPS_REFRESH:
                    if (locationManager != null) {
                        locationManager.removeUpdates(mLocationListener);
                    }

                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1,
                            mLocationListener);
                    break;
                // Only resets the field; no view is repainted here.
                case MSG_CLEAR_SPEED:
                    miCurSpeed = 0;
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Handles three actions: backlight state, a test speed injection, and the speed-source switch.
     */
    private BroadcastReceiver MyInfoWidgetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            Log.d(TAG, "MyInfoWidgetReceiver action=" + action);
            // The extra value is only logged. The indicator follows bit value 2 of the stored
            // setting: 3 & 2 = 2 gives "true", and 1 & 2 = 0 gives "false".
            if ("com.fentavan.ACTION_ILL_STATE_CHANGE".equals(action)) {
                Byte illValue = intent.getByteExtra("extra_ill_state", (byte) 0);
                int mcuOnOffValue = SettingTableKey.getIntValue(context.getContentResolver(), "mcu_no_source_device_state");
                int ishow = 0;
                if ((mcuOnOffValue & 2) == 2) {
                    ishow = 1;
                }
                Log.d(TAG, "ILL_STATE_CHANGE " + illValue + ",isOn=" + ishow);
                GlobalManage.setViewContent(mPageName, "canspeadwidgetCanSpead__ChkILLState", new String[]{ishow == 1 ? "true" : "false"});
            } else if ("com.test.keyevent".equals(action)) {
                // Injects a speed in km/h, default 0, and repaints the same views the CAN
                // callbacks use, even in GPS mode.
                miCurSpeed = intent.getIntExtra("instant", 0);
                GlobalManage.setViewContent(mPageName, "canspeadwidgetCanSpead__InstantanSpeedContent",
                        new String[]{getInstantanSpeedContent(miCurSpeed)});
                GlobalManage.setViewContent(mPageName, "canspeadwidgetCanSpead__InstantanSpeedLevelContent",
                        new String[]{getInstantanSpeedContent(miCurSpeed)});
                GlobalManage.setViewContent(mPageName,
                        "canspeadwidgetCanSpead__InstantanSpeedPrgress", new String[]{String.valueOf(miCurSpeed)});
                GlobalManage.setViewContent(mPageName,
                        "canspeadwidgetCanSpead__SpeedDrivingAcarAnime", new String[]{String.valueOf(miCurSpeed)});

                if(miCurSpeed == 0){
                    stopCarSpeedChangedViewShow(false);
                }else{
                    setCarSpeedChangedViewShow(miCurSpeed,false);
                }
                // Any speedmode value of 0 or more toggles the unit rather than setting it.
                // Sending 0 while showing mph switches to km/h. Unlike the switch button, this
                // toggle is not persisted.
                int nMode = intent.getIntExtra("speedmode", -1);
                if (nMode >= 0) {
                    if (speedMode == 0) {
                        speedMode = 1;
                    } else if (speedMode == 1) {
                        speedMode = 0;
                    }
                    GlobalManage.setViewDisplay(mPageName, "canspeadwidgetCanSpead__SpeedkmphMode", new String[]{speedMode == 0 ? "1" : "0"});
                    GlobalManage.setViewDisplay(mPageName, "canspeadwidgetCanSpead__SpeedmphMode", new String[]{speedMode == 1 ? "1" : "0"});

                    GlobalManage.setViewContent(mPageName, "canspeadwidgetCanSpead__InstantanSpeedContent",
                            new String[]{getInstantanSpeedContent(miCurSpeed)});
                    GlobalManage.setViewContent(mPageName, "canspeadwidgetCanSpead__InstantanSpeedLevelContent",
                            new String[]{getInstantanSpeedContent(miCurSpeed)});
                }
            } else if (ACTION_AUTO_MATICSPEED.equals(action)) {
                // The flag is persisted so the source-switch button reads the new state next time.
                int value = intent.getIntExtra("automaticSpeed", 0);
                if (value > 0) {
                    automaticSpeed = true;
                    SettingTableKey.writeDataToTable(mContext.getContentResolver(), "key_speedwidget_automaticspeed", 1);

                    // Queues a GPS refresh only if none is pending, so repeated broadcasts do not
                    // stack requests.
                    if(!mHandler.hasMessages(MSG_GPS_REFRESH)) {
                        mHandler.sendEmptyMessage(MSG_GPS_REFRESH);
                    }

                    Toast.makeText(mContext, "GPS speed has been switched", Toast.LENGTH_SHORT).show();
                } else {
                    // Only a pending refresh message is removed; existing location updates keep
                    // arriving, but updateToNewLocation then skips the speed branch.
                    automaticSpeed = false;
                    SettingTableKey.writeDataToTable(mContext.getContentResolver(), "key_speedwidget_automaticspeed", 0);

                    if(mHandler.hasMessages(MSG_GPS_REFRESH)) {
                        mHandler.removeMessages(MSG_GPS_REFRESH);
                    }

                    Toast.makeText(mContext, "Automatic speed has been switched", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    /**
     * Service callback. Speed is applied only in CAN mode and only when it differs from the stored
     * value. Engine speed, handbrake and seat belt each repaint only on change, so repeated
     * identical frames cause no view writes.
     */
    private CanData4Outer.ICanCarInfoCallback mCanCarInfoCallback2 = new CanData4Outer.ICanCarInfoCallback() {
        @Override
        public void onGetCarInfo(CarInfo mCarInfo) {
            if (mCarInfo != null) {
                if (!automaticSpeed) {
                    if (miCurSpeed != mCarInfo.mInstantanSpeed) {
                        Log.d(TAG, "onGetCarInfo iCurSpeed=" + mCarInfo.mInstantanSpeed);
                        miCurSpeed = mCarInfo.mInstantanSpeed;
                        // The change test compares the raw reading, so a negative reading clamped
                        // to 0 is seen as changed again on the next frame.
                        if (miCurSpeed < 0) {
                            miCurSpeed = 0;
                        }
                        GlobalManage.setViewContent(mPageName, "canspeadwidgetCanSpead__InstantanSpeedContent",
                                new String[]{getInstantanSpeedContent(miCurSpeed)});
                        GlobalManage.setViewContent(mPageName, "canspeadwidgetCanSpead__InstantanSpeedLevelContent",
                                new String[]{getInstantanSpeedContent(miCurSpeed)});
                        GlobalManage.setViewContent(mPageName,
                                "canspeadwidgetCanSpead__InstantanSpeedPrgress", new String[]{String.valueOf(miCurSpeed)});
                        GlobalManage.setViewContent(mPageName,
                                "canspeadwidgetCanSpead__SpeedDrivingAcarAnime", new String[]{String.valueOf(miCurSpeed)});
                        if(miCurSpeed == 0){
                            stopCarSpeedChangedViewShow(false);
                        }else{
                            setCarSpeedChangedViewShow(miCurSpeed,false);
                        }
                    }
                }

                // Engine speed updates in either speed mode, because GPS mode replaces only
                // vehicle speed.
                if (miEngineeSpeed != mCarInfo.mEngineSpeed) {
                    miEngineeSpeed = mCarInfo.mEngineSpeed;
                    if (miEngineeSpeed < 0) {
                        miEngineeSpeed = 0;
                    }
                    GlobalManage.setViewContent(mPageName, "canspeadwidgetCanSpead__EngineSpeedContent",
                            new String[]{String.valueOf("" + miEngineeSpeed)});
                    GlobalManage.setViewContent(mPageName,
                            "canspeadwidgetCanSpead__EngineSpeedPrgress", new String[]{String.valueOf(miEngineeSpeed)});
                }

                if (mHandBrake != mCarInfo.mHandbrake) {
                    mHandBrake = mCarInfo.mHandbrake;
                    // The raw byte becomes the display string, for example 1 becomes "1", which
                    // the view treats as its show/hide value.
                    GlobalManage.setViewDisplay(mPageName, "canspeadwidgetCanSpead__BrakePullWarn",
                            new String[]{String.valueOf(mHandBrake)});
                }

                if (mSafetyBelt != mCarInfo.mSafetyBelt) {
                    mSafetyBelt = mCarInfo.mSafetyBelt;
                    GlobalManage.setViewDisplay(mPageName, "canspeadwidgetCanSpead__SeatBeltWarn",
                            new String[]{String.valueOf(mSafetyBelt)});
                }
            }
        }
    };
    /**
     * SDK callback with the same logic as mCanCarInfoCallback2, applied to the SDK's own CarInfo
     * type.
     */
    private ICanAppRemoteManager.ICanCarInfoCallback mCanCarInfoCallback = new ICanAppRemoteManager.ICanCarInfoCallback() {
        @Override
        public void onGetCarInfo(com.fentavan.can.sdk.data.CarInfo mCarInfo) {
            if (mCarInfo != null) {
                if (!automaticSpeed) {
                    if (miCurSpeed != mCarInfo.mInstantanSpeed) {
                        Log.d(TAG, "onGetCarInfo iCurSpeed=" + mCarInfo.mInstantanSpeed);
                        miCurSpeed = mCarInfo.mInstantanSpeed;
                        if (miCurSpeed < 0) {
                            miCurSpeed = 0;
                        }
                        GlobalManage.setViewContent(mPageName, "canspeadwidgetCanSpead__InstantanSpeedContent",
                                new String[]{getInstantanSpeedContent(miCurSpeed)});
                        GlobalManage.setViewContent(mPageName, "canspeadwidgetCanSpead__InstantanSpeedLevelContent",
                                new String[]{getInstantanSpeedContent(miCurSpeed)});
                        GlobalManage.setViewContent(mPageName,
                                "canspeadwidgetCanSpead__InstantanSpeedPrgress", new String[]{String.valueOf(miCurSpeed)});
                        GlobalManage.setViewContent(mPageName,
                                "canspeadwidgetCanSpead__SpeedDrivingAcarAnime", new String[]{String.valueOf(miCurSpeed)});

                        if(miCurSpeed == 0){
                            stopCarSpeedChangedViewShow(false);
                        }else{
                            setCarSpeedChangedViewShow(miCurSpeed,false);
                        }
                    }
                }

                if (miEngineeSpeed != mCarInfo.mEngineSpeed) {
                    miEngineeSpeed = mCarInfo.mEngineSpeed;
                    if (miEngineeSpeed < 0) {
                        miEngineeSpeed = 0;
                    }
                    GlobalManage.setViewContent(mPageName, "canspeadwidgetCanSpead__EngineSpeedContent",
                            new String[]{String.valueOf("" + miEngineeSpeed)});
                    GlobalManage.setViewContent(mPageName,
                            "canspeadwidgetCanSpead__EngineSpeedPrgress", new String[]{String.valueOf(miEngineeSpeed)});
                }

                if (mHandBrake != mCarInfo.mHandbrake) {
                    mHandBrake = mCarInfo.mHandbrake;
                    GlobalManage.setViewDisplay(mPageName, "canspeadwidgetCanSpead__BrakePullWarn",
                            new String[]{String.valueOf(mHandBrake)});
                }

                if (mSafetyBelt != mCarInfo.mSafetyBelt) {
                    mSafetyBelt = mCarInfo.mSafetyBelt;
                    GlobalManage.setViewDisplay(mPageName, "canspeadwidgetCanSpead__SeatBeltWarn",
                            new String[]{String.valueOf(mSafetyBelt)});
                }
            }
        }
    };

    /**
     * The summary group shows when any of the six openings reads exactly 1. Each opening's own
     * view gets its raw value as the display string.
     */
    private CanData4Outer.ICanDoorInfoCallback mCanCarDoorCallback2 = new CanData4Outer.ICanDoorInfoCallback() {
        @Override
        public void onGetDoorInfo(DoorInfo mDoorInfo) {
            if (mDoorInfo != null) {
                if ((mDoorInfo.mFrontCover == 1) || (mDoorInfo.mFrontLeftDoor == 1) || (mDoorInfo
                        .mFrontRightDoor == 1) || (mDoorInfo.mBackLeftDoor == 1) || (mDoorInfo
                        .mBackRightDoor == 1) || (mDoorInfo.mTrunk == 1)) {
                    GlobalManage.setViewDisplay(mPageName, "canspeadwidgetCanSpead__CarDoorGroup", new String[]{"1"});
                } else {
                    GlobalManage.setViewDisplay(mPageName, "canspeadwidgetCanSpead__CarDoorGroup", new String[]{"0"});
                }
                Log.d(TAG, "cardoor.FL=" + mDoorInfo.mFrontLeftDoor + ",FR=" + mDoorInfo.mFrontRightDoor);

                GlobalManage.setViewDisplay(mPageName, "canspeadwidgetCanSpead__FrontCover", new String[]{String.valueOf(mDoorInfo.mFrontCover)});
                GlobalManage.setViewDisplay(mPageName, "canspeadwidgetCanSpead__LeftFrontDoor", new String[]{String.valueOf(mDoorInfo.mFrontLeftDoor)});
                GlobalManage.setViewDisplay(mPageName, "canspeadwidgetCanSpead__RightFrontDoor", new String[]{String.valueOf(mDoorInfo.mFrontRightDoor)});
                GlobalManage.setViewDisplay(mPageName, "canspeadwidgetCanSpead__LeftBackDoor", new String[]{String.valueOf(mDoorInfo.mBackLeftDoor)});
                GlobalManage.setViewDisplay(mPageName, "canspeadwidgetCanSpead__RightBackDoor", new String[]{String.valueOf(mDoorInfo.mBackRightDoor)});
                GlobalManage.setViewDisplay(mPageName, "canspeadwidgetCanSpead__TrunkLid", new String[]{String.valueOf(mDoorInfo.mTrunk)});
            }
        }
    };

    /**
     * Same door logic as mCanCarDoorCallback2, for the SDK's DoorInfo type.
     */
    private ICanAppRemoteManager.ICanDoorInfoCallback mCanCarDoorCallback = new ICanAppRemoteManager.ICanDoorInfoCallback() {
        @Override
        public void onGetDoorInfo(com.fentavan.can.sdk.data.DoorInfo mDoorInfo) {
            if (mDoorInfo != null) {
                if ((mDoorInfo.mFrontCover == 1) || (mDoorInfo.mFrontLeftDoor == 1) || (mDoorInfo
                        .mFrontRightDoor == 1) || (mDoorInfo.mBackLeftDoor == 1) || (mDoorInfo
                        .mBackRightDoor == 1) || (mDoorInfo.mTrunk == 1)) {
                    GlobalManage.setViewDisplay(mPageName, "canspeadwidgetCanSpead__CarDoorGroup", new String[]{"1"});
                } else {
                    GlobalManage.setViewDisplay(mPageName, "canspeadwidgetCanSpead__CarDoorGroup", new String[]{"0"});
                }
                Log.d(TAG, "cardoor.FL=" + mDoorInfo.mFrontLeftDoor + ",FR=" + mDoorInfo.mFrontRightDoor);

                GlobalManage.setViewDisplay(mPageName, "canspeadwidgetCanSpead__FrontCover", new String[]{String.valueOf(mDoorInfo.mFrontCover)});
                GlobalManage.setViewDisplay(mPageName, "canspeadwidgetCanSpead__LeftFrontDoor", new String[]{String.valueOf(mDoorInfo.mFrontLeftDoor)});
                GlobalManage.setViewDisplay(mPageName, "canspeadwidgetCanSpead__RightFrontDoor", new String[]{String.valueOf(mDoorInfo.mFrontRightDoor)});
                GlobalManage.setViewDisplay(mPageName, "canspeadwidgetCanSpead__LeftBackDoor", new String[]{String.valueOf(mDoorInfo.mBackLeftDoor)});
                GlobalManage.setViewDisplay(mPageName, "canspeadwidgetCanSpead__RightBackDoor", new String[]{String.valueOf(mDoorInfo.mBackRightDoor)});
                GlobalManage.setViewDisplay(mPageName, "canspeadwidgetCanSpead__TrunkLid", new String[]{String.valueOf(mDoorInfo.mTrunk)});
            }
        }
    };

    /**
     * Must run after init, because updateToNewLocation needs df and the automaticSpeed flag. The
     * Criteria only picks a provider for the first last-known fix; later updates come from the GPS
     * provider through MSG_GPS_REFRESH.
     */
    private void gpsInitialization() {
        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);

        // The observer also fires for descendant URIs because notifyForDescendants is true.
        mContext.getContentResolver().registerContentObserver(
                Settings.System.getUriFor(KEY_SPEED_COMPENSATION), true, mContentObserver);

        Criteria criteria = new Criteria();
        // 获得最好的定位效果
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setCostAllowed(false);
        criteria.setSpeedRequired(true);
        criteria.setBearingRequired(false);
        criteria.setAltitudeRequired(true);
        criteria.setPowerRequirement(Criteria.POWER_HIGH);

        // 获得当前的位置提供者
        mLocationProvider = locationManager.getBestProvider(criteria, true);
        // 获得当前的位置
        Location location = mLocationProvider != null ? locationManager.getLastKnownLocation(mLocationProvider) : null;

        // A null fix, from no enabled provider or no last-known location, leaves the views
        // untouched.
        updateToNewLocation(location);
        // Starts GPS updates regardless of automaticSpeed; coordinates and compass are shown in
        // both modes.
        mHandler.sendEmptyMessage(MSG_GPS_REFRESH);
    }

    /**
     * Pushes compass and position strings to the GPS views as given; null strings pass through
     * unchanged.
     */
    private void setForGpsCurrentPosition(int currentDegree, String longitude, String latitude, String relativeHeight, String accuracy) {
        GlobalManage.setViewContent(mPageName, "canspeadwidgetCanGPS__CompassProgress", new String[]{String.valueOf((int)currentDegree)});
        GlobalManage.setViewContent(mPageName, "canspeadwidgetCanGPS__Longitude", new String[]{longitude});
        GlobalManage.setViewContent(mPageName, "canspeadwidgetCanGPS__Latitude", new String[]{latitude});
        GlobalManage.setViewContent(mPageName, "canspeadwidgetCanGPS__Altitude", new String[]{relativeHeight});
        GlobalManage.setViewContent(mPageName, "canspeadwidgetCanGPS__Accuracy", new String[]{accuracy});
    }

    /**
     * Always refreshes compass, coordinates, altitude and accuracy. Speed is taken from the fix
     * only in GPS mode. Without df, longitude and latitude keep their previous values, which start
     * as null.
     */
    private void updateToNewLocation(Location location) {
        if (location != null) {
            mLocation = location;
            mCurrentDegree = location.getBearing();

            if (df != null) {
                longitude = String.valueOf(df.format(location.getLongitude()));// 横向
                latitude = String.valueOf(df.format(location.getLatitude()));// 纵向
            }
            relativeHeight = String.valueOf(location.getAltitude());
            accuracy = String.valueOf(location.getAccuracy());

            setForGpsCurrentPosition((int)mCurrentDegree, longitude, latitude, relativeHeight, accuracy);

            if (automaticSpeed) {
                final float speed = location.getSpeed();

                // m/s 换算为 km/h，超过20km/h时加上矫正速度
                miCurSpeed = (int) (speed * 3.6) <= 20 ? (int) (speed * 3.6) : (int) (speed * 3.6)
                        + speedCompensation;

                // A negative correction could drive the result below zero, so it is clamped.
                if (miCurSpeed < 0) {
                    miCurSpeed = 0;
                }

                GlobalManage.setViewContent(mPageName, "canspeadwidgetCanSpead__InstantanSpeedContent",
                        new String[]{getInstantanSpeedContent(miCurSpeed)});
                GlobalManage.setViewContent(mPageName, "canspeadwidgetCanSpead__InstantanSpeedLevelContent",
                        new String[]{getInstantanSpeedContent(miCurSpeed)});
                GlobalManage.setViewContent(mPageName,
                        "canspeadwidgetCanSpead__InstantanSpeedPrgress", new String[]{String.valueOf(miCurSpeed)});
                GlobalManage.setViewContent(mPageName,
                        "canspeadwidgetCanSpead__SpeedDrivingAcarAnime", new String[]{String.valueOf(miCurSpeed)});
                if(miCurSpeed == 0){
                    stopCarSpeedChangedViewShow(false);
                }else{
                    setCarSpeedChangedViewShow(miCurSpeed,false);
                }
            }
        }
    }

    /**
     * 定位监听
     */
    private LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onStatusChanged(String provider, int status, Bundle arg2) {
            // 位置状态发生改变
            if (status == 0) {
                // 超出服务区
            } else {
                // 当前状态可用
                Location location = locationManager.getLastKnownLocation(provider);
                updateToNewLocation(location);
            }
        }

        @Override
        public void onProviderEnabled(String arg0) {
            // 提供者可用
        }

        @Override
        public void onProviderDisabled(String arg0) {
            // 提供者不可用
        }

        @Override
        public void onLocationChanged(Location arg0) {
            // Every new fix takes the same path as the initial one.
            updateToNewLocation(arg0);
        }
    };

    /**
     * Teardown in order: reset animations, stop location updates, remove the observer and
     * receiver, then release both CAN sources. Exceptions while unregistering are swallowed so the
     * CAN sources are still released.
     */
    private void release() {
        stopCarSpeedChangedViewShow(false);
        if (locationManager != null) {
            locationManager.removeUpdates(mLocationListener);
        }
        try {
            mContext.getContentResolver().unregisterContentObserver(mContentObserver);
            mContext.unregisterReceiver(MyInfoWidgetReceiver);
        } catch (Exception e) {

        }

        // Callbacks are unregistered before doRelease, so no callback reaches this widget during
        // release.
        if(mCanAppRemoteManager != null) {
            mCanAppRemoteManager.unRegisterCarInfo(mCanCarInfoCallback);
            mCanAppRemoteManager.unRegisterDoor(mCanCarDoorCallback);
            mCanAppRemoteManager.doRelease();
        }

        if(mCanDataInstance != null) {
            try {
                mCanDataInstance.unRegisterCarInfo(mCanCarInfoCallback2);
                mCanDataInstance.unRegisterDoorInfo(mCanCarDoorCallback2);
                mCanDataInstance.release();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Dispatches view events by id. Unknown ids do nothing, and the method always returns false.
     */
    @Override
    public boolean handleEvent(String viewId, String... params) {
        if (viewId.equals("onStartRunDigitalImage")) {
            if(params != null && params.length > 0){
                String attrName = params[0];
                Log.d(TAG,"onStartRunDigitalImage."+attrName);
                if("canspeadwidgetCanSpead__SpeedStartAnime".equals(attrName)){
                }
            }
        } else if (viewId.equals("onStopRunDigitalImage")) {
            // Fires when a frame animation stops; only the start animation is acted on.
            if(params != null && params.length > 0){
                String attrName = params[0];
                Log.d(TAG,"onStopRunDigitalImage."+attrName);
                if("canspeadwidgetCanSpead__SpeedStartAnime".equals(attrName)){
                    // When the start animation finishes while visible, it is hidden. The end group
                    // is shown only if the car is moving.
                    if(GlobalManage.getViewDisplay(mPageName,"canspeadwidgetCanSpead__SpeedStartAnime")){
                        Log.d(TAG,"onStopRunDigitalImage hide SpeedStartAnime speed="+miCurSpeed);
                        GlobalManage.setViewDisplay(mPageName,"canspeadwidgetCanSpead__SpeedStartAnime",new String[]{"0"});
                        if(miCurSpeed > 0) {
                            GlobalManage.setViewDisplay(mPageName, "canspeadwidgetCanSpead__GroupShowSpeedStartAnimeEnd", new String[]{"1"});
                        }
                    }
                    // An optional second parameter is forwarded as new content for the start
                    // animation view.
                    if(params.length > 1){
                        Log.d(TAG,"onStopRunDigitalImage setViewContent SpeedStartAnime "+params[1]);
                        GlobalManage.setViewContent(mPageName,"canspeadwidgetCanSpead__SpeedStartAnime",new String[]{params[1]});
                    }
                }
            }
        }else if (viewId.equals("canspeadwidgetCanSpead__BtnSwitchSpeedMode")) { // 切换速度单位
            // Toggles between 0 and 1 and persists the result, so readUartConfig restores it on
            // the next start; any other value stays as it is.
            if (speedMode == 0) {
                speedMode = 1;
            } else if (speedMode == 1) {
                speedMode = 0;
            }
            SettingTableKey.writeDataToTable(mContext.getContentResolver(), "key_speedwidget_unit", speedMode);
            GlobalManage.setViewDisplay(mPageName, "canspeadwidgetCanSpead__SpeedkmphMode", new String[]{speedMode == 0 ? "1" : "0"});
            GlobalManage.setViewDisplay(mPageName, "canspeadwidgetCanSpead__SpeedmphMode", new String[]{speedMode == 1 ? "1" : "0"});
            GlobalManage.setViewContent(mPageName, "canspeadwidgetCanSpead__InstantanSpeedContent",
                    new String[]{getInstantanSpeedContent(miCurSpeed)});
            GlobalManage.setViewContent(mPageName, "canspeadwidgetCanSpead__InstantanSpeedLevelContent",
                    new String[]{getInstantanSpeedContent(miCurSpeed)});
        }else if (viewId.equals("canspeadwidgetCanSpead__BtnRoadDemonstration")) {// 切换道路演示
            // The first press starts the loop unless a tick is already queued. The next press
            // shows 0, resets the animations, drops the queued tick and marks the demo idle.
            // miCurSpeed is untouched, so the next changed CAN reading takes over the display.
            if(mblspeedDAnimationState) {
                if(!mHandler.hasMessages(MSG_LANEDEMONSTRATION)) {
                    mblspeedDAnimationState = false;
                    mHandler.sendEmptyMessage(MSG_LANEDEMONSTRATION);
                }
            } else {
                demonstrativeSpeed = 0;
                GlobalManage.setViewContent(mPageName, "canspeadwidgetCanSpead__InstantanSpeedContent",
                        new String[]{getInstantanSpeedContent(demonstrativeSpeed)});
                GlobalManage.setViewContent(mPageName, "canspeadwidgetCanSpead__InstantanSpeedLevelContent",
                        new String[]{getInstantanSpeedContent(demonstrativeSpeed)});
                GlobalManage.setViewContent(mPageName, "canspeadwidgetCanSpead__InstantanSpeedPrgress",
                        new String[]{String.valueOf(demonstrativeSpeed)});
                GlobalManage.setViewContent(mPageName, "canspeadwidgetCanSpead__SpeedDrivingAcarAnime",
                        new String[]{String.valueOf(demonstrativeSpeed)});

                stopCarSpeedChangedViewShow(false);
                if(mHandler.hasMessages(MSG_LANEDEMONSTRATION)) {
                    mHandler.removeMessages(MSG_LANEDEMONSTRATION);
                }
                mblspeedDAnimationState = true;
            }

        } else if (viewId.equals("canspeadwidgetCanSpead__BtnSwitchSpeedReceivingSource")) {//切换当前速度接受源
            // Reads the persisted flag rather than the field and broadcasts the opposite value;
            // the receiver then applies it, persists it and shows the toast.
            int value = SettingTableKey.getIntValue(mContext.getContentResolver(), "key_speedwidget_automaticspeed", 0);
            Intent intent = new Intent();
            if (value > 0) {
                intent.setAction(ACTION_AUTO_MATICSPEED);
                intent.putExtra("automaticSpeed", 0);
                mContext.sendBroadcast(intent);
            } else {
                intent.setAction(ACTION_AUTO_MATICSPEED);
                intent.putExtra("automaticSpeed", 1);
                mContext.sendBroadcast(intent);
            }
        }

        return false;
    }

    /**
     * Empty: this widget ignores content pushed through this hook.
     */
    @Override
    public void updateUIContent(String s, String[] strings) {

    }

    /**
     * Sets up everything, then replays lifecycle calls up to the step passed in objects[0]. Step
     * 3, for example, calls onStart, onResume and onPause. Step 0 or an unknown step calls
     * nothing. A non-Integer first argument throws, which is caught and logged.
     */
    @Override
    public void onCreate(Object... objects) {
        Log.d(TAG,"onCreate.");
        init();
        gpsInitialization();

        // 0 创建 1 开始 2 恢复 3 暂停 4 停止
        if (objects != null) {
            int len = objects.length;

            try {
                if (len > 0) {
                    int step = (Integer) objects[0];

                    if (step == 1) {
                        onStart();
                    } else if (step == 2) {
                        onStart();
                        onResume();
                    } else if (step == 3) {
                        onStart();
                        onResume();
                        onPause();

                    } else if (step == 4) {
                        onStart();
                        onResume();
                        onPause();
                        onStop();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // Passes true so the still/moving images and start-animation state are kept for when the
        // page returns.
        stopCarSpeedChangedViewShow(true);
    }

    @Override
    public void onResume() {
        // Restarts the speed animation for a moving car with the resume flag, so only the
        // intervals, bands and level are re-sent and the image toggles are skipped.
        if(miCurSpeed > 0) {
            setCarSpeedChangedViewShow(miCurSpeed,true);
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        release();
    }

    @Override
    public boolean notifyContainerContent(String s, String s1, Object... objects) {
        // Always reports the content as handled, without acting on it.
        return true;
    }

    /**
     * Sets the animation interval by speed band, with faster speeds giving shorter intervals:
     * under 10 gives 120, 10–19 gives 110, 20–29 gives 100, 30–49 gives 80, 50–69 gives 70, 70–89
     * gives 60, 90–109 keeps the default 50, 110–119 gives 45, and 120 and up gives 40.
     */
    private void setCarSpeedChangedViewShow(int iCurSpeed, boolean onResume){
        int carSpeedChangedInterval2 = 50;
        if (iCurSpeed >= 120) {
            carSpeedChangedInterval2 = 40;
        } else if (iCurSpeed < 10) {
            carSpeedChangedInterval2 = 120;
        } else if (iCurSpeed >= 10 && iCurSpeed < 20) {
            carSpeedChangedInterval2 = 110;
        } else if (iCurSpeed >= 20 && iCurSpeed < 30) {
            carSpeedChangedInterval2 = 100;
        } else if (iCurSpeed >= 30 && iCurSpeed < 50) {
            carSpeedChangedInterval2 = 80;
        } else if (iCurSpeed >= 50 && iCurSpeed < 70) {
            carSpeedChangedInterval2 = 70;
        } else if (iCurSpeed >= 70 && iCurSpeed < 90) {
            carSpeedChangedInterval2 = 60;
        } else if (iCurSpeed >= 110 && iCurSpeed < 120) {
            carSpeedChangedInterval2 = 45;
        }
        // Exactly one colour band shows: under 80 is low, 80–119 is mid, and 120 and up is high.
        GlobalManage.setViewDisplay(mPageName, "canspeadwidgetCanSpead__SpeedLowShow", new String[]{iCurSpeed < 80 ? "1" : "0"});
        GlobalManage.setViewDisplay(mPageName, "canspeadwidgetCanSpead__SpeedMidShow", new String[]{iCurSpeed >= 80 && iCurSpeed < 120 ? "1" : "0"});
        GlobalManage.setViewDisplay(mPageName, "canspeadwidgetCanSpead__SpeedHighShow", new String[]{iCurSpeed>=120?"1":"0"});

        // Speeds of 2 or less animate the level views to 0, so near-standstill jitter does not
        // move them.
        GlobalManage.setViewContent(mPageName, "canspeadwidgetCanSpead__SpeedLevelAnimatior", new String[]{"digital_changeAnimator", iCurSpeed>2?String.valueOf(iCurSpeed):"0"});
        GlobalManage.setViewContent(mPageName, "canspeadwidgetCanSpead__InstantanSpeedLevelContent",
                new String[]{"digital_changeAnimator", iCurSpeed > 2 ? String.valueOf(iCurSpeed) : "0"});
        // Rounds the level up to the next multiple of 30. A speed of 45 gives 45 / 30 = 1, so 60.
        // A speed of 60 divides evenly, so (60 − 1) / 30 = 1, still 60. A speed of 61 gives 90,
        // and 2 gives 30. Speeds above 240 leave the previous level unchanged.
        if(iCurSpeed < 2){
            GlobalManage.setViewContent(mPageName, "canspeadwidgetCanSpead__SpeedLevel", new String[]{"0"});
        }else if(iCurSpeed<=240){
            int speedLevel = iCurSpeed / 30;
            speedLevel = iCurSpeed % 30 == 0 ? (iCurSpeed - 1) / 30 : speedLevel;
            GlobalManage.setViewContent(mPageName, "canspeadwidgetCanSpead__SpeedLevel", new String[]{String.valueOf(30 + 30 * speedLevel)});
        }

        // Sends the interval only when it differs from the last one sent;
        // stopCarSpeedChangedViewShow zeroes the stored value so the next call always resends.
        if(carSpeedChangedInterval2 > 0 && carSpeedChangedInterval2 != carSpeedChangedInterval) {
            carSpeedChangedInterval = carSpeedChangedInterval2;
            GlobalManage.setViewContent(mPageName, "canspeadwidgetCanSpead__SpeedChangedImage",
                    new String[]{"digital_setAutoRunInterval", String.valueOf(carSpeedChangedInterval), "40"});
            GlobalManage.setViewContent(mPageName, "canspeadwidgetCanSpead__SpeedLevelAnimatior",
                    new String[]{"digital_setAutoRunInterval", String.valueOf(carSpeedChangedInterval), "40"});
        }

        // The resume path skips these toggles, leaving the images as they were before the pause.
        if(!onResume) {
            // When the page defines either animation attribute, the images switch only above 5, so
            // speeds 1–5 leave them unchanged. The start animation is shown only while its end
            // group is hidden, so it plays once per start from rest.
            if(hasSpeedAnimeAutoShowHideImageAttr || hasSpeedStartAnimeAttr){
                if(iCurSpeed > 5){
                    GlobalManage.setViewDisplay(mPageName, "canspeadwidgetCanSpead__NoSpeedShowImage", new String[]{"0"});
                    GlobalManage.setViewDisplay(mPageName, "canspeadwidgetCanSpead__HasSpeedShowImage", new String[]{"1"});
                    if(!GlobalManage.getViewDisplay(mPageName,"canspeadwidgetCanSpead__SpeedAnimeAutoShowHideImage")){
                        GlobalManage.setViewDisplay(mPageName,"canspeadwidgetCanSpead__SpeedAnimeAutoShowHideImage",new String[]{"1"});
                    }
                    if(!GlobalManage.getViewDisplay(mPageName,"canspeadwidgetCanSpead__GroupShowSpeedStartAnimeEnd")) {
                        Log.d(TAG,"setCarSpeedChangedViewShow show SpeedStartAnime and hide GroupShowSpeedStartAnimeEnd");
                        GlobalManage.setViewDisplay(mPageName, "canspeadwidgetCanSpead__SpeedStartAnime", new String[]{"1"});
                        GlobalManage.setViewDisplay(mPageName, "canspeadwidgetCanSpead__GroupShowSpeedStartAnimeEnd", new String[]{"0"});
                    }
                }
            }else{
                // Without those attributes, any nonzero speed switches to the moving image.
                GlobalManage.setViewDisplay(mPageName, "canspeadwidgetCanSpead__NoSpeedShowImage", new String[]{"0"});
                GlobalManage.setViewDisplay(mPageName, "canspeadwidgetCanSpead__HasSpeedShowImage", new String[]{"1"});
            }
        }
    }

    /**
     * Resets every speed animation to rest: interval 0, level 0, low band only. The stored
     * interval is zeroed so the next set call sends its interval again.
     */
    private void stopCarSpeedChangedViewShow(boolean onStop){
        carSpeedChangedInterval = 0;
        GlobalManage.setViewContent(mPageName, "canspeadwidgetCanSpead__SpeedChangedImage",
                new String[]{"digital_setAutoRunInterval", String.valueOf(carSpeedChangedInterval)});
        GlobalManage.setViewContent(mPageName, "canspeadwidgetCanSpead__SpeedLevel", new String[]{"0"});
        GlobalManage.setViewContent(mPageName, "canspeadwidgetCanSpead__SpeedLevelAnimatior",
                new String[]{"digital_setAutoRunInterval", String.valueOf(carSpeedChangedInterval)});
        GlobalManage.setViewContent(mPageName, "canspeadwidgetCanSpead__SpeedLevelAnimatior",
                new String[]{"digital_changeAnimator", "0"});
        GlobalManage.setViewContent(mPageName, "canspeadwidgetCanSpead__InstantanSpeedLevelContent",
                new String[]{"digital_changeAnimator", "0"});

        GlobalManage.setViewDisplay(mPageName, "canspeadwidgetCanSpead__SpeedLowShow", new String[]{"1"});
        GlobalManage.setViewDisplay(mPageName, "canspeadwidgetCanSpead__SpeedMidShow", new String[]{"0"});
        GlobalManage.setViewDisplay(mPageName, "canspeadwidgetCanSpead__SpeedHighShow", new String[]{"0"});

        // Outside onStop, also switches to the still image and hides both start-animation views,
        // so the next move from rest replays the start animation.
        if(!onStop) {
            GlobalManage.setViewDisplay(mPageName, "canspeadwidgetCanSpead__NoSpeedShowImage", new String[]{"1"});
            GlobalManage.setViewDisplay(mPageName, "canspeadwidgetCanSpead__HasSpeedShowImage", new String[]{"0"});
            Log.d(TAG,"stopCarSpeedChangedViewShow hide SpeedStartAnime and hide GroupShowSpeedStartAnimeEnd");
            GlobalManage.setViewDisplay(mPageName,"canspeadwidgetCanSpead__SpeedAnimeAutoShowHideImage",new String[]{"0"});
            GlobalManage.setViewDisplay(mPageName, "canspeadwidgetCanSpead__SpeedStartAnime", new String[]{"0"});
            GlobalManage.setViewDisplay(mPageName, "canspeadwidgetCanSpead__GroupShowSpeedStartAnimeEnd", new String[]{"0"});
        }
    }
}
