/*
 * Decodes app-to-SDK frames and forwards each decoded item to the data-change listener given at
 * construction. deal passes the raw bytes to RemoteProtocalParse.parseAppToSdk together with a
 * private callback. The parser calls back with air-conditioning, car, door, radar, steering-angle
 * or CAN-setting data, and each override relays it unchanged. The dataType argument is ignored, so
 * the parser alone decides what the frame holds.
 */
package com.fentavan.can.sdk.outer.deal;

import com.fentavan.can.sdk.data.AirConditionState;
import com.fentavan.can.sdk.data.CanSetting;
import com.fentavan.can.sdk.data.CarInfo;
import com.fentavan.can.sdk.data.DoorInfo;
import com.fentavan.can.sdk.data.RadarState;
import com.fentavan.can.sdk.outer.abs.IAbsCanControlListener;
import com.fentavan.can.sdk.outer.abs.IAbsCanDataChangeListener;
import com.fentavan.can.sdk.outer.adil.impl.sys.ICanSysRemoteManager;
import com.fentavan.can.sdk.outer.callback.RemoteProtocalAppToSdkCallback;
import com.fentavan.can.sdk.outer.protocal.RemoteProtocalParse;

public class DealInfo extends  AbsDeal {

	/**
	 * The anonymous callback reads mIAbsCanDataChangeMethod when an event arrives rather than
	 * capturing it earlier, so it sees the listener stored by the super constructor. A null
	 * listener turns every event into a no-op.
	 */
	private RemoteProtocalAppToSdkCallback mRemoteProtocalAppToSdkCallback = new RemoteProtocalAppToSdkCallback() {

		@Override
		public void onGetACState(AirConditionState acState) {
			if(mIAbsCanDataChangeMethod != null) {
				mIAbsCanDataChangeMethod.onGetACState(acState);
			}
		}

		@Override
		public void onGetCarInfo(CarInfo mCarInfo) {
			if(mIAbsCanDataChangeMethod != null) {
				mIAbsCanDataChangeMethod.onGetCarInfo(mCarInfo);
			}
		}

		@Override
		public void onGetDoorState(DoorInfo mDoorInfo) {
			if(mIAbsCanDataChangeMethod != null) {
				mIAbsCanDataChangeMethod.onGetDoorState(mDoorInfo);
			}
		}

		@Override
		public void onGetSWCAngle(int angle, int rate, int num) {
			if(mIAbsCanDataChangeMethod != null) {
				mIAbsCanDataChangeMethod.onGetSWCAngle(angle, rate, num);
			}
		}



		@Override
		public void onGetRadarState(RadarState mRadarState) {
			if(mIAbsCanDataChangeMethod != null) {
				mIAbsCanDataChangeMethod.onGetRadarState(mRadarState);
			}
		}

		@Override
		public void onGetCanSetting(CanSetting canSetting) {
			if (mIAbsCanDataChangeMethod != null){
				mIAbsCanDataChangeMethod.onGetCanSetting(canSetting);
			}
		}
	};

	public DealInfo(ICanSysRemoteManager.CanGetSystemInfoCallback getSysemInfoCallback, IAbsCanControlListener canControlMethodListener,IAbsCanDataChangeListener dataChangeListener) {
		super(getSysemInfoCallback, canControlMethodListener, dataChangeListener);
	}
	
	@Override
	public void deal(byte dataType, byte[] aData) {
	    RemoteProtocalParse.parseAppToSdk(aData, mRemoteProtocalAppToSdkCallback);
	}

}
