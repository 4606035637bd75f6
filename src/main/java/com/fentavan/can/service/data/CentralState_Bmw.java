/*
 * Holds the last known vehicle settings of this kind as public fields with plain getters, plus
 * mSettingType for a code from the nested SettingType interface. Most fields are bytes, but
 * mDistanceSet and mSpeedAlarmValue are ints, so they can hold values outside byte's range of -128
 * to 127. No member is synchronized or volatile.
 */
package com.fentavan.can.service.data;

public class CentralState_Bmw {

	public byte mRetrospection;
	/**
	 * This field is an int rather than a byte, like mSpeedAlarmValue, so a value such as 300 fits
	 * without wrapping.
	 */
	public int mDistanceSet;
	public byte mMemo;

	public byte mAUDandOBC;

	/**
	 * Defaults to 0, and SettingType defines no code at 0x00 or 0x01, so an unassigned code never
	 * collides with a defined one.
	 */
	public byte mSettingType;
	public byte mAverageOilConsumptionUnit;
	public byte mTempUnit;
	public byte mDistanceUnit;
	
	public byte mGoHomeLighting;
	public byte mTurnLightFlicker;
	public byte mDayRunningLight;
	public byte mUsherLight;
    public byte mRemoteUnlockSetting;
    public byte mBackDoorUnlockSetting;
    public byte mAutoReLock;
    public byte mRunningChainLock;
    public byte mLockOrUnFlickerSignal;
    public byte mRadarSwitch;
    public byte mWindowSwitch;
    public byte mSpeedAlarmSwitch;
	public int mSpeedAlarmValue;
    public byte mRpaReset;
    public byte mOilReset;
    public byte mSpeedReset;
    public byte mScreenSize;

	public byte getmRetrospection() {
		return mRetrospection;
	}

	public int getmDistanceSet() {
		return mDistanceSet;
	}

	public byte getmMemo() {
		return mMemo;
	}

	public byte getmAUDandOBC() {
		return mAUDandOBC;
	}

	public byte getmSettingType() {
		return mSettingType;
	}

	public byte getmAverageOilConsumptionUnit() {
		return mAverageOilConsumptionUnit;
	}

	public byte getmTempUnit() {
		return mTempUnit;
	}

	public byte getmDistanceUnit() {
		return mDistanceUnit;
	}

	public byte getmGoHomeLighting() {
		return mGoHomeLighting;
	}

	public byte getmTurnLightFlicker() {
		return mTurnLightFlicker;
	}

	public byte getmDayRunningLight() {
		return mDayRunningLight;
	}

	public byte getmUsherLight() {
		return mUsherLight;
	}

	public byte getmRemoteUnlockSetting() {
		return mRemoteUnlockSetting;
	}

	public byte getmBackDoorUnlockSetting() {
		return mBackDoorUnlockSetting;
	}

	public byte getmAutoReLock() {
		return mAutoReLock;
	}

	public byte getmRunningChainLock() {
		return mRunningChainLock;
	}

	public byte getmLockOrUnFlickerSignal() {
		return mLockOrUnFlickerSignal;
	}

	public byte getmRadarSwitch() {
		return mRadarSwitch;
	}

	public byte getmWindowSwitch() {
		return mWindowSwitch;
	}

	public byte getmSpeedAlarmSwitch() {
		return mSpeedAlarmSwitch;
	}

	public int getmSpeedAlarmValue() {
		return mSpeedAlarmValue;
	}

	public byte getmRpaReset() {
		return mRpaReset;
	}

	public byte getmOilReset() {
		return mOilReset;
	}

	public byte getmSpeedReset() {
		return mSpeedReset;
	}

	public byte getmScreenSize() {
		return mScreenSize;
	}

	/**
	 * The codes are implicitly public, static and final. They skip 0x00, 0x01 and 0x05, and jump
	 * from 0x19 to 0x20, which leaves 0x1a to 0x1f free. The seven codes from 0x11 to 0x17 have no
	 * field of the same name in this class.
	 */
	public interface SettingType{
		byte AverageOilConsumptionUnit = 0x02;
		byte TempUnit = 0x03;
		byte DistanceUnit = 0x04;
		byte GoHomeLighting = 0x06;
		byte TurnLightFlicker = 0x07;
		byte DayRunningLight = 0x08;
		byte UsherLight = 0x09;
		/**
		 * This constant is spelled RemoteUnLockSetting, with a capital L, while the field is
		 * mRemoteUnlockSetting, so a search by name has to match both forms.
		 */
		byte RemoteUnLockSetting = 0x0a;
		byte BackDoorUnlockSetting = 0x0b;
		byte AutoReLock = 0x0c;
		byte RunningChainLock = 0x0d;
		byte LockOrUnFlickerSignal = 0x0e;
		byte RadarSwitch = 0x0f;
		byte WindowSwitch = 0x10;
		byte RPAALARM = 0x11;
		byte MACHINEOILTEST = 0x12;
		byte CHANGEENDGASYEAR = 0x13;
		byte CHANGEENDGASMONTH = 0x14;
		byte AVERAGEOILRESET = 0x15;
		byte AVERAGESPEEDRESET = 0x16;
		byte AVERAGERPARESET = 0x17;
		byte SpeedAlarmSwitch = 0x18;
		byte SpeedAlarmValue = 0x19;

		/**
		 * From 0x20 the codes again count up by one, through ScreenSize at 0x24.
		 */
		byte Memo = 0x20;//记忆

		byte AUDandOBC = 0x21;//音频显示和OBC

		byte DistanceSet = 0x22;//距离设置

		byte Retrospection = 0x23;//上次数据追溯

		byte ScreenSize = 0x24;//屏幕大小
	}

}
