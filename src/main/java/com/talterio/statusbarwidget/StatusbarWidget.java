/*
 * Backs a status bar page in two ways: it shows the Wi-Fi signal level and connected network name
 * in named views through GlobalManage, and it turns taps on named views into key actions. onCreate
 * runs init, which registers a receiver for three Wi-Fi broadcasts, pushes the current Wi-Fi state
 * once and starts the lamp controller. onDestroy undoes the registration. The receiver and the
 * initial refresh both write through the same two notify methods, which cache the last pushed
 * values so a view is only updated when its value changes. handleEvent first offers each tap to
 * the lamp controller, then sends back and home as a broadcast protocol frame, and volume, mute
 * and power through VScreenKeyUtil.
 */
package com.talterio.statusbarwidget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;
import android.util.Log;

import com.fentavan.kernel.utils.KernelProtocal;
import com.talterio.BaseLogic;
import com.talterio.GlobalManage;
import com.talterio.LogicManagerBase;

public class StatusbarWidget extends LogicManagerBase {
    private static final String TAG = "StatusbarWidget";

    private Context mContext = null;
    private String mPageName = null;

    private WifiManager mWifiManager;
    private int mWifiState;
    /**
     * Last network state seen from NETWORK_STATE_CHANGED_ACTION, null until the first such
     * broadcast. It is used to clear the views only on a transition into DISCONNECTED.
     */
    private NetworkInfo.State mWifiNetState;
    private VScreenKeyUtil mVScreenKeyUtil;

    /**
     * Last icon and name pushed to the views. Both start null, so the first notify call always
     * pushes, even for an empty name.
     */
    private String mWifiSignalIcon = null;
    private String mConnectionWifiName = null;

    private ThreeLampController lampController = null;

    public StatusbarWidget(Context context, String pageName,
                           BaseLogic.LogicCallback callback) {
        super(context, pageName, callback);
        this.mContext = context;
        this.mPageName = pageName;
        lampController = new ThreeLampController(mContext, mPageName);
	}

    private void init() {
        // The volume, mute and power branches of handleEvent dereference mVScreenKeyUtil, which is
        // only assigned here, so onCreate must run before those events arrive.
        mVScreenKeyUtil = VScreenKeyUtil.getInstance(mContext);
        mWifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);

        try {
            IntentFilter filter = new IntentFilter();
            // Highest possible priority, so this receiver comes first among receivers of an
            // ordered broadcast.
            filter.setPriority(Integer.MAX_VALUE);
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            filter.addAction(WifiManager.RSSI_CHANGED_ACTION);
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            mContext.registerReceiver(mReceiver, filter);
        } catch(Exception e) {
            e.printStackTrace();
        }

        // The receiver only reacts to later broadcasts, so the current level and name are read and
        // pushed here once.
        initStatusbarView();

        if (lampController != null) {
            lampController.init();
        }
    }

    private void initStatusbarView() {
        String strenght = getWifiStrength();
        notifyWifiSignalState(strenght);
        String connectionWifiName = getConnectionWifiName();
        notifyConnectionWifiName(connectionWifiName);
    }

    private void release() {
        try {
            // unregisterReceiver throws if the receiver was never registered, for example when
            // onDestroy comes without onCreate. The exception is caught so that the lamp
            // controller is still released.
            mContext.unregisterReceiver(mReceiver);
        } catch(Exception e) {
            e.printStackTrace();
        }
        if (lampController != null) {
            lampController.release();
        }
    }

    @Override
    public boolean handleEvent(String viewName, String... arg) {
        if (lampController != null) {
            boolean ret = lampController.handleEvent(viewName);
            if (ret) {
                return true;
            }
        }
        if (viewName.equals("statusbarwidgetStatusbarWidget_ComonKey__BackKey")) {
            simulateMcuKey((byte) 18);
        } else if (viewName.equals("statusbarwidgetStatusbarWidget_ComonKey__HomeKey")) {
            simulateMcuKey((byte) 20);
        } else if (viewName.equals("statusbarwidgetStatusbarWidget_ComonKey__VolAddKey")) {
            mVScreenKeyUtil.volPulsOrminus(true);
        } else if (viewName.equals("statusbarwidgetStatusbarWidget_ComonKey__VolSubKey")) {
            mVScreenKeyUtil.volPulsOrminus(false);
        } else if (viewName.equals("statusbarwidgetStatusbarWidget_ComonKey__MuteKey")) {
            // Each press is sent as DOWN then RELEASE for the same code. Dropping the RELEASE
            // would leave the key reported as held.
            mVScreenKeyUtil.handleKeyEvent(AbsConstant.SWCKey.KEYCODE_MUTE, AbsConstant.SWCKeyStatus.KEYSTATUS_DOWN);
            mVScreenKeyUtil.handleKeyEvent(AbsConstant.SWCKey.KEYCODE_MUTE, AbsConstant.SWCKeyStatus.KEYSTATUS_RELEASE);
        } else if (viewName.equals("statusbarwidgetStatusbarWidget_ComonKey__ScreenShutKey")) {
            mVScreenKeyUtil.handleKeyEvent(AbsConstant.SWCKey.KEYCODE_POWER, AbsConstant.SWCKeyStatus.KEYSTATUS_DOWN);
            mVScreenKeyUtil.handleKeyEvent(AbsConstant.SWCKey.KEYCODE_POWER, AbsConstant.SWCKeyStatus.KEYSTATUS_RELEASE);
        } else {
            return false;
        }
        return true;
    }


    @Override
    public void onCreate(Object... args) {
        Log.d(TAG, "onCreate.");
        init();
        if (args != null) {
            int len = args.length;
            try {
                if (len > 0) {
                    int code = (Integer) args[0];
                    if (code == 1) {
                        onStart();
                    } else if (code == 2) {
                        onStart();
                        onResume();
                    } else if (code == 3) {
                        onStart();
                        onResume();
                        onPause();
                    } else if (code == 4) {
                        onStart();
                        onResume();
                        onPause();
                        onStop();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onResume() {
        if (lampController != null) {
            lampController.init();
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy.");
        release();
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.d(TAG, "Receiver, action=" + action);
            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
                // WIFI_STATE_UNKNOWN is used when the extra is absent. Only DISABLED clears the
                // views; the other states are left to the RSSI and network broadcasts.
                mWifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
                Log.d(TAG, "WIFI.state=" + mWifiState);
                switch (mWifiState) {
                    case WifiManager.WIFI_STATE_DISABLED:
                        // An empty strength maps to the "wifibk" icon, and an empty name switches
                        // on the default name view.
                        notifyWifiSignalState("");
                        notifyConnectionWifiName("");
                        break;
                }
            } else if (WifiManager.RSSI_CHANGED_ACTION.equals(action)) {
                String strenght = getWifiStrength();
                notifyWifiSignalState(strenght);
                String connectionWifiName = getConnectionWifiName();
                notifyConnectionWifiName(connectionWifiName);
            } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
                Parcelable parcelableExtra = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (null != parcelableExtra) {
                    NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                    NetworkInfo.State state = networkInfo.getState();
                    Log.d(TAG, "Wifi.NETWORK_STATE=" + state + ", WifiNetState=" + mWifiNetState);
                    // The views are cleared only when the state changes into DISCONNECTED.
                    // CONNECTED then DISCONNECTED clears them, while a repeated DISCONNECTED does
                    // nothing. Because the field starts null, the first DISCONNECTED also clears
                    // them.
                    if (state == NetworkInfo.State.DISCONNECTED) {
                        if (state != mWifiNetState) {
                            notifyWifiSignalState("");
                            notifyConnectionWifiName("");
                        }
                    }
                    // Recorded for every state, not only DISCONNECTED, so that the next comparison
                    // sees the latest one.
                    mWifiNetState = state;
                }
            }
        }
    };

    private String getWifiStrength() {
        String strength = "";
        WifiInfo info = mWifiManager.getConnectionInfo();
        // A null BSSID is treated as not associated, and the method then returns an empty string.
        if (info != null && info.getBSSID() != null) {
            int rssi = info.getRssi();
            // Buckets the RSSI into levels 0 to 4, which match the wifi0 to wifi4 icons below.
            int level = WifiManager.calculateSignalLevel(rssi, 5);
            Log.d(TAG, "WIFI.strength="+level);
            strength = String.valueOf(level);
        }
        return strength;
    }

    private String getConnectionWifiName() {
        WifiInfo info = mWifiManager.getConnectionInfo();
        if (info != null && info.getBSSID() != null) {
            String name = info.getSSID();
            Log.d(TAG, "WIFI.SSID.name="+name);
            if(name != null){
                // The SSID is usually wrapped in double quotes. Every quote character is removed,
                // so the name "Home" is shown as Home, and quotes inside the name are removed too.
                return name.replace("\"", "");
            }
        }
        return "";
    }

    /**
     * Maps "0" to "4" to the icons wifi0 to wifi4, and maps anything else, including the empty
     * string, to "wifibk". The strength must be non-null, because equals is called on it.
     */
    private void notifyWifiSignalState(String strenght) {
        String wifiState = null;

        if (strenght.equals("4")) {
            wifiState = "wifi4";
        } else if (strenght.equals("3")) {
            wifiState = "wifi3";
        } else if (strenght.equals("2")) {
            wifiState = "wifi2";
        } else if (strenght.equals("1")) {
            wifiState = "wifi1";
        }  else if (strenght.equals("0"))  {
            wifiState = "wifi0";
        }else{

            wifiState="wifibk";
        }

        if (wifiState == null) {
            return;
        }
        // Skips the view update when the icon is unchanged. An RSSI change within the same level
        // therefore causes no redraw.
        if (!wifiState.equals(mWifiSignalIcon)) {
            mWifiSignalIcon = wifiState;
            GlobalManage.setViewContent(mPageName, "statusbarwidgetStatusbarWidget_CommKey__WifiSignal", new String[]{wifiState});
        }
    }

    private void notifyConnectionWifiName(String name) {
        // A null name is ignored and leaves the cache unchanged, while an empty name counts as a
        // real value that clears the shown name.
        if (name == null) {
            return;
        }
        if (!name.equals(mConnectionWifiName)) {
            mConnectionWifiName = name;
            GlobalManage.setViewContent(mPageName, "statusbarwidgetStatusbarWidget_CommKey__WifiWlanName", new String[]{name});
            // The default name view gets "1" when the name is empty and "0" otherwise.
            if (name.equals("")) {
                GlobalManage.setViewDisplay(mPageName,
                        "statusbarwidgetStatusbarWidget_CommKey__DefWifiWlanName", new String[]{"1"});
            } else {
                GlobalManage.setViewDisplay(mPageName,
                        "statusbarwidgetStatusbarWidget_CommKey__DefWifiWlanName", new String[]{"0"});
            }
        }
    }

    /**
     * Builds a protocol frame through KernelProtocal, puts two zero bytes and then the key code at
     * the start of its data area, and broadcasts it in the "protocal" extra.
     */
    private void simulateMcuKey(byte keyCode) {
        byte[] protocal = KernelProtocal.generateNullProtocal(6, (byte) 1, (byte) 1);
        byte pos = KernelProtocal.getProtocalDataStartOffset(protocal);
        protocal[pos] = (byte) 0x00;
        protocal[pos + 1] = (byte) 0x00;
        protocal[pos + 2] = (byte) keyCode;
        // Must come after all the data bytes are written, or the checksum would not cover the key
        // code.
        KernelProtocal.calCheckSumAndWriteEndOfData(protocal);
        final Intent intent = new Intent("com.fentavan.action.EMU_RECEIVER_MCU_PROTOCAL");
        intent.putExtra("protocal", protocal);
        mContext.sendBroadcast(intent);
    }

}
