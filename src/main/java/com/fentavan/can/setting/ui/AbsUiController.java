/*
 * Base for per-vehicle UI controllers that sit between the settings screens and the CAN layer. The
 * constructor asks the AbsCanFactory singleton for a CAN manager and a tyre device manager and
 * keeps both as type T. Subclasses supply init and doRelease and override the send and query
 * methods their vehicle supports, because the base versions do nothing. Screens register listeners
 * through the setters, and subclasses push vehicle data back to the UI through the protected
 * callback fields, which stay null until a screen sets one.
 */
package com.fentavan.can.setting.ui;

import android.content.Context;

import com.fentavan.can.service.data.AMPState;
import com.fentavan.can.service.data.AirConditionState;
import com.fentavan.can.service.data.BackLight;
import com.fentavan.can.service.data.CarRadioInfo;
import com.fentavan.can.service.data.CompassState;
import com.fentavan.can.service.data.TPMSInfo;
import com.fentavan.can.setting.abs.AbsCanFactory;
import com.fentavan.can.setting.ui.common.fragment.AMPStateFragment;
import com.fentavan.can.setting.ui.common.fragment.CarRadioActivity;
import com.fentavan.can.setting.ui.common.fragment.CompassFragment;
import com.fentavan.can.setting.ui.common.fragment.TMPSFragment;
import com.fentavan.can.setting.ui.common.fragment.VersionFragment;
import com.fentavan.can.setting.ui.common.view.AbsPreferenceFragment;
import com.fentavan.can.setting.ui.common.view.HorizontalAirConditionView;

public abstract class AbsUiController<T> {
    
    /**
     * Byte message codes, one per UI event, numbered 1 to 9 with no duplicates; any new code must
     * stay distinct from these.
     */
    public static final byte MSG_AC_START           = 0x1;
    public static final byte MSG_AC_CLOSE           = 0x2;
    public static final byte MSG_TMPS_INFO          = 0x3;
    public static final byte MSG_COMPASS_INFO       = 0x4;
    public static final byte MSG_AMP_INFO           = 0x5;
    public static final byte MSG_RADIO_START        = 0x6;
    public static final byte MSG_RADIO_CLOSE        = 0x7;
    public static final byte MSG_RADIO_PAUSE        = 0x8;
    public static final byte MSG_VERSION_INFO       = 0x9;

    /**
     * Each field holds at most one listener, so a later setter call replaces the earlier one, and
     * a subclass must null-check before invoking it.
     */
    protected HorizontalAirConditionView.OnAirConditionCallback mOnAirConditionCallback;
    protected CompassFragment.OnCompassInfoCallBack mOnCompassInfoCallBack;
    protected AbsPreferenceFragment.OnCentralSettingsCallBack mOnCentralSettingsCallBack;
    protected AMPStateFragment.OnAMPStateChangeCallBack mOnAMPStateChangeCallBack;
    protected TMPSFragment.OnTmpsInfoCallBack mOnTmpsInfoCallBack;
    protected CarRadioActivity.OnRadioInfoCallBack mOnRadioInfoCallBack;
    protected VersionFragment.OnVersionInfoCallBack mOnVersionInfoCallBack;

    private T mCanManager;
    private T absTyreDeviceManager;
    protected Context mContext;

    public AbsUiController(Context context) {
        this.mContext = context;
        // Both casts to T are unchecked because of erasure, so if T does not match what the
        // factory returns, the ClassCastException appears only where a caller uses the value, not
        // here.
        this.mCanManager = (T) AbsCanFactory.getInstance(context).createCanManager(context);
        this.absTyreDeviceManager = (T) AbsCanFactory.getInstance(context).createTyreDeviceManager(context);

    }

    public abstract void init();

    public abstract void doRelease();

    public T getCanManager() {
        return mCanManager;
    }

    public T getDeviceManager() {
        return absTyreDeviceManager;
    }

    public void setOnAirConditionCallback(HorizontalAirConditionView.OnAirConditionCallback callback) {
        mOnAirConditionCallback = callback;
    }

    public void setOnTmpsInfoCallback(TMPSFragment.OnTmpsInfoCallBack callback) {
        this.mOnTmpsInfoCallBack = callback;
    }

    public void setOnCompassInfoCallBack(CompassFragment.OnCompassInfoCallBack callback) {
        this.mOnCompassInfoCallBack = callback;
    }

    public void setmOnAMPStateChangeCallBack(AMPStateFragment.OnAMPStateChangeCallBack callback) {
        this.mOnAMPStateChangeCallBack = callback;
    }
    
    public void setOnCentralInfoCallBack(AbsPreferenceFragment.OnCentralSettingsCallBack callback) {
        this.mOnCentralSettingsCallBack = callback;
    }

    public void setOnRadioInfoCallback(CarRadioActivity.OnRadioInfoCallBack callback) {
        mOnRadioInfoCallBack = callback;
    }

    public void setOnVersionInfoCallBack(VersionFragment.OnVersionInfoCallBack callback) {
        mOnVersionInfoCallBack = callback;
    }

    /**
     * The default ignores every type; subclasses that answer queries override it.
     */
    public void queryInfo(int type){
        
    }

    public void sendAirControlCmd(AirConditionState acState) {
    }

    public void sendTpmsCmd(TPMSInfo mTPMSInfo){}

    public void sendCarRadio(CarRadioInfo mCarRadioInfo){}

    public void sendCompassCmd(CompassState mCompassState){}

    public void sendAmpCmd(AMPState ampState){}

    public void sendBackLight(BackLight mBackLight){}

    /**
     * Every send method here is an empty default, so calling one on a controller that does not
     * override it drops the command without any error.
     */
    public void writeDataCanBox4Remote(byte methodTag,byte value){}
    
    public String getOriginalScreenView(){
        return "";
    }

}
