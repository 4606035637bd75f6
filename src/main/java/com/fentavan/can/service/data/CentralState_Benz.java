/*
 * Stores five vehicle settings as public byte fields with plain getters, plus mSettingType for a
 * code from the nested SettingType interface, whose values run from 0x01 to 0x05.
 */
package com.fentavan.can.service.data;

public class CentralState_Benz {

	public byte mPositioningLighting;//位置灯
	public byte mInteriorLightingDelayOff;//车辆内饰照明延迟时间
	public byte mExternalLightingDelayOff;//车辆外观照明延迟关闭时间
	public byte mSteeringMode;//转向类型设置
	public byte mDrivingMode;//驾驶模式设置
	/**
	 * Starts at 0, which matches none of the SettingType codes, so an unassigned value never
	 * collides with a defined code.
	 */
	public byte mSettingType;
	
	public byte getmSettingType() {
		return mSettingType;
	}

	public byte getmPositioningLighting() {
		return mPositioningLighting;
	}

	public byte getmInteriorLightingDelayOff() {
		return mInteriorLightingDelayOff;
	}

	public byte getmExternalLightingDelayOff() {
		return mExternalLightingDelayOff;
	}

	public byte getmSteeringMode() {
		return mSteeringMode;
	}

	public byte getmDrivingMode() {
		return mDrivingMode;
	}

	public interface SettingType{
		byte PositioningLighting = 0x01;
		byte InteriorLightingDelayOff = 0x02;
		byte ExternalLightingDelayOff = 0x03;
		byte SteeringMode = 0x04;
		byte DrivingMode = 0x05;
	}

}
