/*
 * Holds three lighting settings as public signed bytes with getters, plus SettingType codes 0x01
 * to 0x03 that match the three fields in declared order. A fresh instance has every field,
 * including mSettingType, at 0.
 */
package com.fentavan.can.service.data;

public class CentralState_Isuzu {
	public byte mSettingType;//设置项类型
	public byte mWelcomeLights;//迎宾灯开关设置
	public byte mCarAtmosphereLights;//车内氛围照明灯开关设置
	public byte mBigLightCloseDelay;//大灯延迟关闭时间设定
	public byte getmSettingType() {
		return mSettingType;
	}
	public byte getmWelcomeLights() {
		return mWelcomeLights;
	}
	public byte getmCarAtmosphereLights() {
		return mCarAtmosphereLights;
	}
	public byte getmBigLightCloseDelay() {
		return mBigLightCloseDelay;
	}
	public static interface SettingType
	{
		public static final byte WelcomeLights = 0x01;	// 迎宾灯开关设置
		public static final byte CarAtmosphereLights = 0x02;	// 车内氛围照明灯开关设置
		public static final byte BigLightCloseDelay = 0x03;	// 大灯延迟关闭时间设定

	}
}
