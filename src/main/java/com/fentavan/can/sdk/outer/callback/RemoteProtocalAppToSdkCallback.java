/*
 * Serves as a base callback for data parsed from the app-to-SDK protocol. Every method has an
 * empty body, so a subclass overrides only the events it cares about and the rest are silently
 * dropped.
 */
package com.fentavan.can.sdk.outer.callback;

import com.fentavan.can.sdk.data.AirConditionState;
import com.fentavan.can.sdk.data.CanSetting;
import com.fentavan.can.sdk.data.CarInfo;
import com.fentavan.can.sdk.data.DoorInfo;
import com.fentavan.can.sdk.data.RadarState;

/** 接受APP给SDK发过来的 接口 */
public class RemoteProtocalAppToSdkCallback {
    
    public void onGetACState(AirConditionState acState) {
    	
    }
    
    public void onGetCarInfo(CarInfo mCarInfo) {
    	
    }
    
    public void onGetDoorState(DoorInfo mDoorInfo) {
    	
    }
    
    public void onGetRadarState(RadarState mRadarState) {
    	
    }
    
    public void onGetSWCAngle(int angle, int rate, int num) {
    	
    }

	public void onGetCanSetting(CanSetting canSetting) {}
}
