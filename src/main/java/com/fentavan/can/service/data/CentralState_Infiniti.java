/*
 * Holds lighting, unlock, climate, pedal, parking-radar and display-view settings as public byte
 * fields, each with a plain getter. The codes 0x01 to 0x15 in the SettingType table line up
 * one-to-one, and in order, with the fields after mSettingType. Values are stored and returned
 * unchanged as signed bytes. Nothing here validates them or links mSettingType to a field.
 */
package com.fentavan.can.service.data;

public class CentralState_Infiniti {
	/**
	 * Stays 0 until something assigns it, and 0 lies outside the 0x01 to 0x15 code range.
	 */
	public byte mSettingType;//设置项类型
	public byte mAutoOpenLight;//自动开灯
	public byte mAutoLightSensitivity;//自动关灯灵敏度
	public byte mAutoLightTimeSet;//时间设置
	public byte mSelectUnlock;//选择解锁
	public byte mSmartKeyUnlock;//智能钥匙解锁
	public byte mOutdoorOdorSensor;//室外气味感应器
	public byte mAdjusAutoDefrosting;//调节自动除霜
	public byte mNaturalWind;//天然风速
	public byte mAirIntensity;//空气强度
	public byte mAromatic;//芳香化
	public byte mAutoMoveUpOut;//自动向上移动出口
	public byte mAutoMoveBackOut;	//自动向后移动出口
	public byte mECOPedal;//ECO踏板
	public byte mMovingObjectDection;//移动物体检测
	public byte mAssistParkingRadar;//辅助泊车雷达
	public byte mAssistParkingRadarAutoDisplay;	//辅助泊车雷达自动显示
	public byte mAssistParkingRadarSensitivity;//辅助泊车雷达灵敏度
	/**
	 * The three display-view slots are separate bytes with separate codes, 0x12 to 0x14. Nothing
	 * here stops two slots from holding the same value.
	 */
	public byte mFirstDisplayView;//第一个显示视图
	public byte mSecondDisplayView;//第二个显示视图
	public byte mThirdDisplayView;//第三个显示视图
	public byte mReset;//查看或但恢复售后
	/**
	 * Each getter reads the public field directly, so a value written straight into the field
	 * shows up here at once; the class has no setters.
	 */
	public byte getmSettingType() {
		return mSettingType;
	}
	public byte getmAutoOpenLight() {
		return mAutoOpenLight;
	}
	public byte getmAutoLightSensitivity() {
		return mAutoLightSensitivity;
	}
	public byte getmAutoLightTimeSet() {
		return mAutoLightTimeSet;
	}
	public byte getmSelectUnlock() {
		return mSelectUnlock;
	}
	public byte getmSmartKeyUnlock() {
		return mSmartKeyUnlock;
	}
	public byte getmOutdoorOdorSensor() {
		return mOutdoorOdorSensor;
	}
	public byte getmAdjusAutoDefrosting() {
		return mAdjusAutoDefrosting;
	}
	public byte getmNaturalWind() {
		return mNaturalWind;
	}
	public byte getmAirIntensity() {
		return mAirIntensity;
	}
	public byte getmAromatic() {
		return mAromatic;
	}
	public byte getmAutoMoveUpOut() {
		return mAutoMoveUpOut;
	}
	public byte getmAutoMoveBackOut() {
		return mAutoMoveBackOut;
	}
	public byte getmECOPedal() {
		return mECOPedal;
	}
	public byte getmMovingObjectDection() {
		return mMovingObjectDection;
	}
	public byte getmAssistParkingRadar() {
		return mAssistParkingRadar;
	}
	public byte getmAssistParkingRadarAutoDisplay() {
		return mAssistParkingRadarAutoDisplay;
	}
	public byte getmAssistParkingRadarSensitivity() {
		return mAssistParkingRadarSensitivity;
	}
	public byte getmFirstDisplayView() {
		return mFirstDisplayView;
	}
	public byte getmSecondDisplayView() {
		return mSecondDisplayView;
	}
	public byte getmThirdDisplayView() {
		return mThirdDisplayView;
	}
	public byte getmReset() {
		return mReset;
	}
	/**
	 * Codes are consecutive, so the field for code n is the n-th declared field after
	 * mSettingType; for example, 0x0F is the 15th, mAssistParkingRadar.
	 */
	public static interface SettingType
	{
		public static final byte AutoOpenLight = 0x01;
		public static final byte AutoLightSensitivity = 0x02;
		public static final byte AutoLightTimeSet = 0x03;
		public static final byte SelectUnlock = 0x04;
		public static final byte SmartKeyUnlock = 0x05;
		public static final byte OutdoorOdorSensor = 0x06;
		public static final byte AdjusAutoDefrosting = 0x07;
		public static final byte NaturalWind = 0x08;
		public static final byte AirIntensity = 0x09;
		public static final byte Aromatic = 0x0A;
		public static final byte AutoMoveUpOut = 0x0B;
		public static final byte AutoMoveBackOut = 0x0C;
		public static final byte ECOPedal = 0x0D;
		public static final byte MovingObjectDection = 0x0E;
		public static final byte AssistParkingRadar = 0x0F;
		public static final byte AssistParkingRadarAutoDisplay = 0x10;
		public static final byte AssistParkingRadarSensitivity = 0x11;
		public static final byte FirstDisplayView = 0x12;
		public static final byte SecondDisplayView = 0x13;
		public static final byte ThirdDisplayView = 0x14;
		/**
		 * This is the highest code in the table; any value above 0x15 matches no constant.
		 */
		public static final byte Reset = 0x15;

	}
}
