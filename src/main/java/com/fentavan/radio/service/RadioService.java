/*
 * Runs the radio as a sticky Android service. At creation it picks one RadioFeatureAbs
 * implementation from platform and config checks, hands that object to clients as the binder, and
 * registers a receiver for panel keys, source changes and frequency requests. Once started, it
 * binds to the kernel service and registers a callback that passes raw byte responses to the
 * feature's receive method, then gives the feature the kernel interface. The feature reports
 * changes through a listener, which adds or removes client callbacks and has notifyCallBack send
 * each change to every registered RadioCallback. onDestroy unbinds, drops the callbacks and
 * releases the feature.
 */
package com.fentavan.radio.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Hardware;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.android.utils.log.FileLogUtils;
import com.android.utils.log.JLog;
import com.android.utils.utils.NwdConfigUtils;
import com.android.utils.utils.PlatformUtils;
import com.android.utils.utils.ReflectUtil;
import com.fentavan.kernel.aidl.IKernelCallback;
import com.fentavan.kernel.aidl.IKernelFeature;
import com.fentavan.kernel.source.SettingTableKey;
import com.fentavan.radio.arm.allwinner.AWRadioManager;
import com.fentavan.radio.arm.sprd.SprdRadioManager;
import com.fentavan.radio.service.data.Frequency;
import com.fentavan.radio.service.data.RadioFeatureAbs;
import com.fentavan.radio.service.data.RadioPoint;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;
import java.util.Properties;

public class RadioService extends Service {

    private static final String ACTION_TEST_KEY = "com.fentavan.action.ACTION_TEST_KEY";//for test
    public static final boolean DEBUG = true;
    //控制单模块的log开关
    private static final JLog LOG = new JLog("RadioService", true, 3);

    /**
     * Client callbacks, added and removed only through the data change listener and walked by
     * notifyCallBack.
     */
    private RemoteCallbackList<RadioCallback> mRemoteCallbackList;
    private RadioFeatureAbs mRadioFeature;
    private IKernelFeature mKernelFeature;
    /**
     * Set by onCreate to 0 for the MCU-driven manager, 1 for AllWinner and 3 for both the Sprd and
     * Mtk managers, and -1 until onCreate has run.
     */
    public static int mCurRadioType = -1;
    /**
     * The feature calls back through this listener, so client registration and change broadcasts
     * all reach the service's single callback list.
     */
    private RadioFeatureAbs.DataChangeListener mDataChangeListener = new  RadioFeatureAbs.DataChangeListener() {

        @Override
        public void notifyRegistCallback(RadioCallback callback) {
            mRemoteCallbackList.register(callback);
        }

        @Override
        public void notifyUnRegistCallback(RadioCallback callback) {
            mRemoteCallbackList.unregister(callback);
        }

        @Override
        public void notifyDataChange(int action, RadioFeatureAbs feature, Object... args) {
            notifyCallBack(action, feature, args);
        }
    };

    private ServiceConnection mKernelServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // A failed callback registration is only printed, and the feature still receives the
            // kernel interface afterwards.
            mKernelFeature = IKernelFeature.Stub.asInterface(service);
            try {
                mKernelFeature.registCallback(mKernelCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mRadioFeature.setKernelFeature(mKernelFeature);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            try {
                mKernelFeature.unRegistCallback(mKernelCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

     private void connectKernelService() {
        // The intent becomes explicit only when exactly one service matches it, because newer
        // platform releases reject implicit intents in bindService.
        bindService(createExplicitFromImplicitIntent(getBaseContext(), 
                new Intent("com.fentavan.kernel.service.KernelService")), 
                mKernelServiceConnection, 104);
        LOG.print("connectKernelService");
    }

    private void disconnectKernelService() {
        try {           
            // unbindService throws when the connection was never bound, for example if
            // onStartCommand never ran, so the error is swallowed.
            this.unbindService(mKernelServiceConnection);
        } catch (Exception e) {
        }
    }

    private IKernelCallback.Stub mKernelCallback = new IKernelCallback.Stub() {

        // Returned on every getCanResponseType call as the same array instance.
        private byte[] mResponseType = {3};
        
        @Override
        public byte[] getCanResponseType() throws RemoteException {
            return mResponseType;
        }

        @Override
        public void response(byte[] message) throws RemoteException {
            // Each kernel message goes to the feature unchanged, and the feature does the parsing.
            mRadioFeature.receive(message);
        }

        @Override
        public void responseSourceState(boolean isForegroundAPK)
                throws RemoteException {
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        LOG.print("onBind " + intent.getAction());
        // The feature object is itself the binder, so every client talks to the same instance
        // directly.
        return mRadioFeature;
    }
    
    @Override
    public void onCreate() {
        //启用文件log
        FileLogUtils.enableFileLog("com.fentavan.radio.service");
        super.onCreate();
        LOG.print("onCreate");

        // The order matters: Sprd first, then AllWinner (MCU type 1), then Mtk, and anything else
        // falls back to RadioManager. Sprd and Mtk both need radio_type 13 but on different
        // platform numbers, so at most one of them can match.
        if (getIsSprdRadio()) {
            LOG.print("getIsSprdRadio true");
            mRadioFeature = new SprdRadioManager(this);
            mCurRadioType = 3;
        } else if (getIsAllWinnerRaido()) {
            LOG.print("getIsAllWinerRadio true");
            mRadioFeature = new AWRadioManager(this);
            mCurRadioType = 1;
        } else if (getIsMtkRadio()) {
            mRadioFeature = new ArmRadioManager(this);
            mCurRadioType = 3;
        } else {
            LOG.print("getIsMcuRadio true");
            mRadioFeature = new RadioManager(this);
            mCurRadioType = 0;
        }
        mRadioFeature.setListener(mDataChangeListener);
        // The callback list is created after the listener is attached, so listener calls that
        // arrive during setup would find no list yet.
        mRemoteCallbackList = new RemoteCallbackList<RadioCallback>();
        try {
            IntentFilter keyFilter = new IntentFilter();
            keyFilter.addAction("com.fentavan.action.ACTION_KEY_VALUE");
            keyFilter.addAction("com.fentavan.action.ACTION_CHANGE_SOURCE");
            keyFilter.addAction("com.fentavan.action.ACTION_SET_RADIO_FREQUENCE");
            keyFilter.addAction("com.fentavan.action.radiowidget_request_frequence");
            keyFilter.addAction(ACTION_TEST_KEY);//for test
            // With the permission argument, only senders that hold it can deliver these actions.
            // If registration fails, creation still goes on without the receiver.
            registerReceiver(mPanelKeyListener, keyFilter, "com.fentavan.permission.BROADCAST", null);
        } catch (Exception e) {
        }
        // Writes 1 to the settings table on every creation, whatever manager was chosen.
        SetRadioAreaEnabale();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LOG.print("onDestroy");
        try {
            // Throws when the receiver was never registered, for example if registration failed in
            // onCreate, so the error is ignored.
            unregisterReceiver(mPanelKeyListener);
        } catch (Exception e) {
        }
        mPanelKeyListener = null;
        disconnectKernelService();
        if (mRemoteCallbackList != null) {
            // kill unregisters every client callback and stops later broadcasts on this list.
            mRemoteCallbackList.kill();
            mRemoteCallbackList = null;
        }
        mKernelFeature = null;
        if (mRadioFeature != null) {
            mRadioFeature.release();
            mRadioFeature = null;
        }
        mDataChangeListener = null;
        mKernelServiceConnection = null;
        mKernelCallback = null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Flags 0 (a normal start) and START_FLAG_RETRY bind to the kernel. A start with any other
        // flag, such as a redelivery, leaves the existing binding alone.
        if (flags == Service.START_FLAG_RETRY || flags == 0) {
            connectKernelService();
        }
        return Service.START_STICKY;
    }

    /**
     * 通知客户端，状态更改
     */
    private void notifyCallBack(int action, RadioFeatureAbs feature, Object... args) {
        try {
            // beginBroadcast takes a snapshot of the clients. It must be paired with the
            // finishBroadcast in the finally block, or the next broadcast fails.
            final int size = mRemoteCallbackList.beginBroadcast();
            LOG.print("nwdapp_AW  notifyCallBack size = " + size);
            // Walks the indexes from last to first: a size of 3 visits 2, 1 and 0.
            for (int i = size; i > 0; i--) {
                // Each client has its own try, so a dead or failing callback is printed and the
                // rest still get the update.
                try {
                    RadioCallback callback = mRemoteCallbackList
                            .getBroadcastItem(i - 1);
                    // The action code chooses which feature value is read and sent. A code outside
                    // 0 to 13 sends nothing.
                    switch (action) {
                    case 0:
                        callback.notifyState(feature.getRadioState());
                        break;
                    case 1:
                        Frequency mCurrentFrequency = feature.getCurrentFrequency();
                        // args[0] must be an Integer. It is written back to the feature inside the
                        // loop, so with three clients SetPrestoreNum runs three times with the
                        // same value.
                        int prestoreNum = (Integer) args[0];
                        mRadioFeature.SetPrestoreNum(prestoreNum);
                        callback.notifyCurrentFrequency(mCurrentFrequency.getBandType(),
                                mCurrentFrequency.getFrequency(), mCurrentFrequency.getPSName(), prestoreNum);
                        break;
                    case 2:
                        callback.notifyNearOn(feature.isNearOn());
                        break;
                    case 3:
                        callback.notifyStereo(feature.isHasStrero());
                        break;
                    case 4:
                        callback.notifyRDSStateChange();
                        break;
                    case 5:
                        callback.notifyCurrentPTYType(feature.getPTYType());
                        break;
                    case 6:
                        // args[0] may be any Number and is narrowed to a byte band type. A null
                        // array sends nothing to this client.
                        Frequency[] fre = feature.getPrefabFrequencyByBandType(((Number) args[0]).byteValue());
                        if (fre != null) {
                            callback.notifyPrefabFrequency(fre);
                        }
                        break;
                    case 7:
                        callback.notifyPrefabPTYType(feature.getPrefabPTYType());
                        break;
                    case 8:
                        RadioPoint[] points = feature.getRadioPoint();
                        if (points != null) {
                            callback.notifyRadioPoint(points);
                        }
                        break;
                    case 9:
                        callback.notifyStereoOn(feature.isStreroOn());
                        break;
                    case 10:
                        callback.notifyCurrentIsTA(feature.isTA_internal());
                        break;
                    case 11:
                        callback.notifyRdsShowState(feature.isNeedShowRds());
                        break;
                    case 12:
                        // args[0] is cast straight to String as the message text.
                        callback.notifyRtMessage((String)args[0]);
                        break;
                    case 13:
                    	callback.notifyRadioScanState(feature.getCurrentScanState());
                    	break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
        } finally {
            mRemoteCallbackList.finishBroadcast();
        }
    }

    public void SetRadioAreaEnabale() {
        SettingTableKey.writeDataToTable(getContentResolver(), "is_Support_SetArea", 1);
    }

    private static int SprdGetRadioType() {
        // The cache file wins whenever it exists, even if it has no radio_type key, which then
        // reads as 0.
        String configPath = "/cache/nwdappconfig.ini";
        File cacheFile = new File(configPath);
        if (!cacheFile.exists()) {
            configPath = NwdConfigUtils.getConfigPath() + "/app/FactoryConfig.ini";
        }
        LOG.print("configPath=" + configPath);

        int result = 0;

        Properties properties = new Properties();
        try {
            FileInputStream instream = new FileInputStream(configPath);
            properties.load(instream);
            // A missing key gives "0", and any read or parse failure leaves result at 0. For
            // example, "13" gives 13, while "abc" throws in valueOf and returns 0.
            String radioType = properties.getProperty("radio_type", "0");
            result = Integer.valueOf(radioType);
            instream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        LOG.print("SprdGetRadioType=" + result);
        return result;
    }

    /**
     * 接收并处理面板按键、切源、设置频率等广播
     */
    private BroadcastReceiver mPanelKeyListener = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LOG.print("action = " + action);
            if ("com.fentavan.action.ACTION_KEY_VALUE".equals(action)) {
                // If the extra is absent, the key value is 0.
                byte key = intent.getByteExtra(
                        "extra_key_value", (byte) 0);
                mRadioFeature.handlePanelKey(key);
            } else if (ACTION_TEST_KEY.equals(action)) {//for test start
                int key = intent.getIntExtra(
                        "extra_key_value", -1);
                // -1 is the default for a missing extra, so such test broadcasts are ignored.
                if(key == -1){
                    return;
                }
                mRadioFeature.handlePanelKey((byte)key);
            }//end for test
            else if ("com.fentavan.action.ACTION_CHANGE_SOURCE"
                    .equals(action)) {

                // If the extra is absent, the source id is 0.
                byte type = intent.getByteExtra("extra_source_id", (byte) 0);
                mRadioFeature.handleSourceChange(type);

            } else if ("com.fentavan.action.ACTION_SET_RADIO_FREQUENCE".equals(action)) {
                try {
                    int value = intent.getIntExtra("extra_radio_frequence", 0);
                    LOG.print("----------->>extra_radio_frequence= " + value);
                    if (mRadioFeature != null) {
                        Frequency mCurrentFrequency = mRadioFeature
                                .getCurrentFrequency();
                        if (mCurrentFrequency != null) {
                            // Only the frequency value changes. The band stays the one currently
                            // tuned, and the third argument is always 0.
                            mRadioFeature.setCurrentFrequency(value,
                                    mCurrentFrequency.getBandType(), 0);
                        } else {
                            LOG.print("------->>>frequency is null", 5);
                        }
                    } else {
                        LOG.print("------->>>mRadioFeature is null", 5);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            } else if ("com.fentavan.action.radiowidget_request_frequence".equals(action)) {//请求频率数据， 通知小控件。
                try {
                    // Sends the current frequency out again without changing it.
                    mRadioFeature.notifyFrequencyChangeExtenal(mRadioFeature.getCurrentFrequency());
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Needs no service instance and ignores the platform number. radio_type 13 alone gives 3, then
     * the MCU check gives 1, otherwise 0.
     */
    public static int getRadioType() {
        int type;
        if (SprdGetRadioType() == 13) {
            LOG.print("UI getIsChipRadio true");
            type = 3;
        } else if (getIsAllWinnerRaido()) {
            LOG.print("UI getIsAllWinerRadio true");
            type = 1;
        } else {
            LOG.print("UI getIsMcuRadio true");
            type = 0;
        }
        return type;
    }
    
    private static boolean getIsSprdRadio() {
        boolean result = false;
        int platform = PlatformUtils.getPlatform();
        // Only platform 7 reads the config. On other platforms the config file is not opened here.
        if (platform == 7) {
            result = SprdGetRadioType() == 13;
        }
        return result;
    }

    private static boolean getIsMtkRadio(){
        boolean result = false;
        int platform = PlatformUtils.getPlatform();
        // Same radio_type test as the Sprd check, but only for platform 8.
        if (platform == 8) {
            result = SprdGetRadioType() == 13;
        }
        return result;
    }

    //获取 mcu的收音
    private static boolean getIsAllWinnerRaido() {
         int type = getMcuType();
         LOG.print("GetIsAllWinnerRaido=" + type);
         // A result of 1 selects the AllWinner manager, and 0 does not.
         return type == MCU_SELF;
    }
    
    private static final int MCU_SELF = 1; // mcu自带收音
    
    private static int getMcuType() {
        int platform = PlatformUtils.getPlatform();
        int result = 0;
        // Hardware.getMcuType is called by reflection, and only on platform 3.
        if (platform == 3) {
            try {
                Object type = ReflectUtil.invokeStatic(Hardware.class, "getMcuType", null, null);
                if (type != null) {
                    result = (Integer) type;
                }
                LOG.print("getMcuType=" + type);
                // Values outside 0 to 1 are clamped to 0. For example, 2 becomes 0, which then
                // triggers the isArmFmSupported fallback.
                if (result < 0 || result > 1) {
                    result = 0;
                }
            } catch (Exception e) {
            }
        }
        // Runs on any platform whenever the first step gave 0. A result that is not an Integer
        // throws ClassCastException, which is caught and leaves result unchanged.
        if (result == 0) {
            try {
                Object type = ReflectUtil.invokeStatic(Hardware.class, "isArmFmSupported", null, null);
                if (type != null) {
                    result = (Integer) type;
                }
                LOG.print("isArmFmSupported=" + type);
                if (result < 0 || result > 1) {
                    result = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public Intent createExplicitFromImplicitIntent(Context context, Intent implicitIntent) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolveInfo = pm.queryIntentServices(implicitIntent, 0);// 查询符合意图的服务集合
        if (resolveInfo == null || resolveInfo.size() != 1) {// 不存在或不止一项，返回原意图
            return implicitIntent;
        }
        ResolveInfo serviceInfo = resolveInfo.get(0);// 得到该服务
        String packageName = serviceInfo.serviceInfo.packageName;// 得到包名
        String className = serviceInfo.serviceInfo.name;// 得到类名
        ComponentName component = new ComponentName(packageName, className);// 包名与类名组成成分名
        // The copy keeps the original action and extras, and the caller's intent is not modified.
        Intent explicitIntent = new Intent(implicitIntent);// 创建新的Intent
        explicitIntent.setComponent(component);// 设置全名
        return explicitIntent;
    }
}
