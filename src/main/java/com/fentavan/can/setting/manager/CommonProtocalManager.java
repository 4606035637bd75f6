/*
 * Routes decoded CAN and device-serial data to the camera, key, display and config senders, and
 * forwards setting requests to the helper each AbsCanProtocal supplies. Incoming bytes enter
 * through receiveCanData or receiveDeviceData, which pass them to
 * AbsCommonProtocalUtil.receiveData together with one of two callbacks. The two callbacks keep
 * separate last-seen light and 360 values, so camera calls happen only on a change. Every outgoing
 * request method returns silently when the UART helper or the protocol is null. A dashboard flag
 * is read from CustomerConfig.ini at construction and reread on each car-type-changed broadcast.
 */
package com.fentavan.can.setting.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.android.utils.uart.UartCommunication;
import com.android.utils.utils.NwdConfigUtils;
import com.fentavan.can.service.CanDefineSender;
import com.fentavan.can.service.OutDefineSender;
import com.fentavan.can.service.data.AirConditionState;
import com.fentavan.can.service.data.CarInfo;
import com.fentavan.can.service.data.DoorInfo;
import com.fentavan.can.service.data.RadarState;
import com.fentavan.can.setting.abs.AbsCanProtocal;
import com.fentavan.can.setting.abs.AbsCommonProtocalUtil;
import com.fentavan.can.setting.ui.common.callback.CommonProtocalCallback;
import com.fentavan.can.setting.util.CanConfigUtil;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

/**
 * Process-wide singleton; the Context given on the first getInstance call is kept and used for
 * every sender call and for registering the receiver.
 */
public class CommonProtocalManager {

    private static CommonProtocalManager instance;
    private Context mContext;
    private CarCameraManager mCarCameraManager;
    /**
     * Optional downstream listener; only the device-data callback forwards radar, AC and
     * device-state events to it, and each forward is skipped while it is null.
     */
    private CommonProtocalCallback callback4DeviceManager;

    /**
     * Last reverse state reported through the device callback; it starts false, so an initial
     * non-reverse report saves nothing and the first true report saves 1.
     */
    private boolean isReverseFlag;
    /**
     * Callback used for frames arriving through receiveCanData; its radar, door, angle and car
     * info go to the 4CommonData senders, unlike the device callback further down.
     */
    private CommonProtocalCallback canDataCallback = new CommonProtocalCallback() {

        public void onGet360Status(boolean is360Open) {

            // Edge detection: the camera is toggled only when the state differs from the last
            // CAN-reported one, so repeated identical frames cause no calls. The stored value
            // changes even when no camera manager is attached yet.
            if (last360Status4Can != is360Open) {
                last360Status4Can = is360Open;
                if (mCarCameraManager != null){
                    mCarCameraManager.openCamera4App(is360Open);
                }
            }
        }

        public void onGetLightSignal(boolean isLeftLightSignal, boolean isRightLightSignal, boolean isHazardWarningSignal) {
            // Any change in one of the three signals causes a single camera call carrying all
            // three; e.g. left going from false to true with the others false calls
            // openCamera4TurnLight(true, false, false) once.
            if (lastLeftLightSignal4Can != isLeftLightSignal
                    || lastisRightLightSignal4Can != isRightLightSignal
                    || lastHazardWarningSignal4Can != isHazardWarningSignal) {

                if (mCarCameraManager != null){
                    mCarCameraManager.openCamera4TurnLight(isLeftLightSignal, isRightLightSignal, isHazardWarningSignal);
                }
                // Stored after the call so the next frame is compared with what was just reported;
                // updated even without a camera manager.
                lastLeftLightSignal4Can = isLeftLightSignal;
                lastisRightLightSignal4Can = isRightLightSignal;
                lastHazardWarningSignal4Can = isHazardWarningSignal;
            }
        }

        public void onGetSWCKey(byte keyCode, byte key, byte keyState) {
            if (mContext != null) {
                // Both callbacks hand steering-wheel keys to the same key manager, obtained with
                // the stored context.
                CarKeyEventManager.getInstance(mContext).handleKeyEvent4Hiworld(keyCode, key, keyState);
            }
        }

        @Override
        public void onGetRadarInfo(RadarState radarState) {
            if (mContext != null) {
                CanDefineSender.showRadar4CommonData(mContext, radarState);
            }
        }

        public void onGetDoorInfo(DoorInfo door) {
            if (mContext != null) {
                CanDefineSender.showCarDoor4CommonData(mContext, door);
            }
        }

        public void onGetSWCAngle(int angle, float rate) {
            if (mContext != null) {
                CanDefineSender.sendSWCAngle4CommonData(mContext, angle, rate);
            }
        }

        public void onGetCarinfo(CarInfo carinfo) {
            if (mContext != null) {
                CanDefineSender.showCarInfo4CommonData(mContext, carinfo);
            }
        }

        public void onGetCanVersion(String version) {
            if (mContext != null) {
                // Records the CAN box version reported by the protocol helper.
                CanConfigUtil.setCanBoxInfo(mContext, version);
            }
        }

    };


    /**
     * Last values seen through canDataCallback, all starting false; kept apart from the fields
     * below so CAN and device frames do not suppress each other's change detection.
     */
    private boolean lastLeftLightSignal4Can,
            lastisRightLightSignal4Can,
            lastHazardWarningSignal4Can,
            last360Status4Can;
    /**
     * Last values seen through commonProtocalCallback, starting false.
     */
    private boolean lastLeftLightSignal,
            lastisRightLightSignal,
            lastHazardWarningSignal,
            last360Status;
    /**
     * Callback used for frames arriving through receiveDeviceData; besides the shared events it
     * handles reverse, AC and device state, and relays radar, AC and device state to
     * callback4DeviceManager.
     */
    private CommonProtocalCallback commonProtocalCallback = new CommonProtocalCallback() {

        public void onGet360Status(boolean is360Open) {

            if (last360Status != is360Open) {
                last360Status = is360Open;
                if (mCarCameraManager != null){
                    mCarCameraManager.openCamera4App(is360Open);
                }
            }
        }

        public void onGetLightSignal(boolean isLeftLightSignal, boolean isRightLightSignal, boolean isHazardWarningSignal) {
            if (lastLeftLightSignal != isLeftLightSignal
                    || lastisRightLightSignal != isRightLightSignal
                    || lastHazardWarningSignal != isHazardWarningSignal) {

                if (mCarCameraManager != null){
                    mCarCameraManager.openCamera4TurnLight(isLeftLightSignal, isRightLightSignal, isHazardWarningSignal);
                }
                lastLeftLightSignal = isLeftLightSignal;
                lastisRightLightSignal = isRightLightSignal;
                lastHazardWarningSignal = isHazardWarningSignal;
            }
        }

        public void onGetReverseState(boolean isReverse) {
            if (isReverseFlag != isReverse) {
                // Writes 1 when entering reverse and 0 when leaving, once per transition.
                CanDefineSender.saveBackCarState(mContext, (byte) (isReverse ? 1 : 0));
                isReverseFlag = isReverse;
            }
        }

        @Override
        public void onGetRadarInfo(RadarState radarState) {
            if (mContext != null) {
                // Radar is shown through the outer sender and then passed to the device listener,
                // both only while a context is present.
                OutDefineSender.showRadar4Outer(mContext, radarState);
                if (callback4DeviceManager != null) {
                    callback4DeviceManager.onGetRadarInfo(radarState);
                }
            }
        }

        public void onGetDoorInfo(DoorInfo door) {
            if (mContext != null) {
                CanDefineSender.showCarDoor4Ttys5(mContext, door);
            }
        }

        public void onGetSWCAngle(int angle, float rate) {
            if (mContext != null) {
                CanDefineSender.sendSWCAngle4Ttys5(mContext, angle, rate);
            }
        }

        public void onGetCarinfo(CarInfo carinfo) {
            if (mContext != null) {
                CanDefineSender.showCarInfo4Ttys5(mContext, carinfo);
            }
        }

        public void onGetSWCKey(byte keyCode, byte key, byte keyState) {
            if (mContext != null) {
                CarKeyEventManager.getInstance(mContext).handleKeyEvent4Hiworld(keyCode, key, keyState);
            }
        }

        @Override
        public void onGetACState(AirConditionState airConditionState) {
            // AC state is passed through unchanged; no context is needed here.
            if (callback4DeviceManager != null) {
                callback4DeviceManager.onGetACState(airConditionState);
            }
        }

        @Override
        public void onGetDeviceState(int state) {
            if (callback4DeviceManager != null) {
                callback4DeviceManager.onGetDeviceState(state);
            }
        }
    };

    /**
     * Path of CustomerConfig.ini under the config directory, rebuilt on every read.
     */
    private String customerPath;
    /**
     * Dashboard flag from key_car_show_dashboard; Boolean.parseBoolean gives false for a missing
     * key or any text other than "true" in any case.
     */
    private boolean isDashboardSwitchOpen = false;
    private CommonProtocalCallback.IDashboardSwitchChangeListener iDashboardSwitchChangeListener;
    public boolean isDashboardSwitchOpen() {
        return isDashboardSwitchOpen;
    }

    /**
     * Rereads the flag when the car-type-changed broadcast arrives and notifies the listener; if
     * the file is missing the previous value is kept and no notification is sent.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent arg1) {
            customerPath = NwdConfigUtils.getConfigPath() +"/app/CustomerConfig.ini";
            if(new File(customerPath).exists()){
                Properties properties = new Properties();
                try {
                    // If loading fails the exception is printed and the empty Properties returns
                    // null for the key, so the flag becomes false.
                    properties.load(new FileInputStream(customerPath));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String strShowDashboard = properties.getProperty("key_car_show_dashboard");
                isDashboardSwitchOpen = Boolean.parseBoolean(strShowDashboard);
                if (iDashboardSwitchChangeListener != null){
                    iDashboardSwitchChangeListener.onDashboardSwitchChange(isDashboardSwitchOpen);
                }
            }
        }
    };

    /**
     * Reads the flag once, leaving it false if the file is missing, then registers the receiver so
     * later car-type changes are picked up.
     */
    private CommonProtocalManager(Context context) {
        mContext = context;
        customerPath = NwdConfigUtils.getConfigPath() +"/app/CustomerConfig.ini";
        if(new File(customerPath).exists()){
            Properties properties = new Properties();
            try {
                properties.load(new FileInputStream(customerPath));
            } catch (Exception e) {
                e.printStackTrace();
            }
            String strShowDashboard = properties.getProperty("key_car_show_dashboard");
            isDashboardSwitchOpen = Boolean.parseBoolean(strShowDashboard);
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.android.launcher.CAR_TYPE_SET_CHANGED");
        mContext.registerReceiver(receiver,intentFilter);
    }

    public void setDeviceCallback(CommonProtocalCallback callback) {
        callback4DeviceManager = callback;
    }
    public void setDashboardSwitchChangeListener(CommonProtocalCallback.IDashboardSwitchChangeListener listener){
        iDashboardSwitchChangeListener = listener;
    }
    /**
     * Lazily creates the instance on first call; later calls ignore their Context argument.
     */
    public static CommonProtocalManager getInstance(Context c) {
        if (instance == null) {
            instance = new CommonProtocalManager(c);
        }
        return instance;
    }

    /**
     * Until this is set, the camera-related handlers still update their last-seen values but make
     * no camera call, so a state that arrived earlier is not replayed later.
     */
    public void initCameraManager(CarCameraManager cameraManager) {
        mCarCameraManager = cameraManager;
    }

    /**
     * Unlike receiveDeviceData, the caller supplies the helper, and results go to canDataCallback;
     * nothing happens if the helper or the protocol is null.
     */
    public void receiveCanData(AbsCommonProtocalUtil util, AbsCanProtocal canProtocal, byte[] data) {
        if (canProtocal == null || util == null) {
            return;
        }

        if (util != null) {
            util.receiveData(canProtocal, data, canDataCallback);
        }
    }

    public void receiveDeviceData(AbsCanProtocal canProtocal, byte[] data) {
        if (canProtocal == null) {
            return;
        }

        // The helper comes from the protocol itself; if the protocol has none, the data is
        // dropped.
        AbsCommonProtocalUtil util = canProtocal.getCommonProtocalUtil();
        if (util != null) {
            util.receiveData(canProtocal, data, commonProtocalCallback);
        }
    }

    public void requestCanBoxConnect(UartCommunication mHelper, final AbsCanProtocal canProtocal, boolean isPromatDelay) {
        if (mHelper == null || canProtocal == null) {
            return;
        }

        AbsCommonProtocalUtil commonProtocalUtil = canProtocal.getCommonProtocalUtil();
        if (commonProtocalUtil != null) {
            // isPromatDelay is passed to the helper unchanged.
            commonProtocalUtil.requestCanBoxConnect(mHelper, canProtocal, isPromatDelay);
        }
    }

    public void requestAirConditionControl(UartCommunication mHelper, AbsCanProtocal canProtocal, byte settingType) {

        if (mHelper == null || canProtocal == null) {
            return;
        }

        AbsCommonProtocalUtil commonProtocalUtil = canProtocal.getCommonProtocalUtil();
        if (commonProtocalUtil != null) {
            commonProtocalUtil.requestAirConditionControl(mHelper, canProtocal, settingType);
        }
    }

    public void requestAirConditionControl(UartCommunication mHelper, AbsCanProtocal canProtocal, AirConditionState airConditionState) {
        if (mHelper == null || canProtocal == null) {
            return;
        }

        AbsCommonProtocalUtil commonProtocalUtil = canProtocal.getCommonProtocalUtil();
        if (commonProtocalUtil != null) {
            // Overload sending a whole AC state instead of a single setting type.
            commonProtocalUtil.requestAirConditionControl(mHelper, canProtocal, airConditionState);
        }
    }


    //定制接口
    public void requestCarTypeSetting(UartCommunication mHelper, AbsCanProtocal canProtocal, byte setttingType, byte type) {

        if (mHelper == null || canProtocal == null) {
            return;
        }

        AbsCommonProtocalUtil commonProtocalUtil = canProtocal.getCommonProtocalUtil();
        if (commonProtocalUtil != null) {
            // The helper method called is requestCurrentCarType, with setttingType and type in
            // that order.
            commonProtocalUtil.requestCurrentCarType(mHelper, canProtocal, setttingType, type);
        }
    }

    //定制接口
    public void requestHostSetting(UartCommunication mHelper, AbsCanProtocal canProtocal, byte settingType) {
        if (mHelper == null || canProtocal == null) {
            return;
        }

        AbsCommonProtocalUtil commonProtocalUtil = canProtocal.getCommonProtocalUtil();
        if (commonProtocalUtil != null) {
            // The short form sends 0x00 as the parameter, the same as calling the four-argument
            // overload with param 0.
            commonProtocalUtil.requestHostSetting(mHelper, canProtocal, settingType, (byte) 0x00);
        }
    }

    public void requestHostSetting(UartCommunication mHelper, AbsCanProtocal canProtocal, byte settingType, byte param) {

        if (mHelper == null || canProtocal == null) {
            return;
        }

        AbsCommonProtocalUtil commonProtocalUtil = canProtocal.getCommonProtocalUtil();
        if (commonProtocalUtil != null) {
            commonProtocalUtil.requestHostSetting(mHelper, canProtocal, settingType, param);
        }
    }

    public void requestVoiceSetting(UartCommunication mHelper, AbsCanProtocal canProtocal, String key, byte value, byte value2) {
        if (mHelper == null || canProtocal == null) {
            return;
        }

        AbsCommonProtocalUtil commonProtocalUtil = canProtocal.getCommonProtocalUtil();
        if (commonProtocalUtil != null) {
            commonProtocalUtil.requestVoiceSetting(mHelper, canProtocal, key, value, value2);
        }

    }


    public void requestVoiceSetting(UartCommunication mHelper, AbsCanProtocal canProtocal, Object settingType) {
        if (mHelper == null || canProtocal == null) {
            return;
        }

        AbsCommonProtocalUtil commonProtocalUtil = canProtocal.getCommonProtocalUtil();
        if (commonProtocalUtil != null) {
            // settingType is passed as a plain Object; which types it accepts is up to the helper.
            commonProtocalUtil.requestVoiceSetting(mHelper, canProtocal, settingType);
        }

    }


}
