/*
 * Base class for receivers of parsed protocol results. Every method has an empty body, so a
 * subclass overrides only the events it uses and the rest are ignored.
 */
package com.fentavan.can.setting.ui.common.callback;

import com.fentavan.can.service.data.AirConditionState;
import com.fentavan.can.service.data.CarInfo;
import com.fentavan.can.service.data.DoorInfo;
import com.fentavan.can.service.data.RadarState;

/**
 * 通用协议(AbsCommonProtocalUtil)解析结果的回调，使用者只重写需要的方法
 */
public abstract class CommonProtocalCallback {

	/**
	 * Stand-alone listener for dashboard switch changes, separate from the callback methods below.
	 */
	public interface IDashboardSwitchChangeListener {
		void onDashboardSwitchChange(boolean isOpen);
	}

	public void onGet360Status(boolean is360Open) {
	}

	public void onGetLightSignal(boolean isLeftLightSignal, boolean isRightLightSignal, boolean isHazardWarningSignal) {
	}

	/**
	 * Key code, key and key state arrive as raw bytes.
	 */
	public void onGetSWCKey(byte keyCode, byte key, byte keyState) {
	}

	public void onGetRadarInfo(RadarState radarState) {
	}

	public void onGetDoorInfo(DoorInfo door) {
	}

	public void onGetSWCAngle(int angle, float rate) {
	}

	public void onGetCarinfo(CarInfo carinfo) {
	}

	public void onGetCanVersion(String version) {
	}

	public void onGetReverseState(boolean isReverse) {
	}

	public void onGetACState(AirConditionState airConditionState) {
	}

	public void onGetDeviceState(int state) {
	}
}
