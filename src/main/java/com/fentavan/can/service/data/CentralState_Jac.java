/*
 * Stores lighting, locking, alert-sound, mirror, window, display, radar and seat settings as
 * public bytes, read through plain getters, with a SettingType table of codes 0x01 to 0x16. Unlike
 * the field list, the table also has four charging codes, 0x09 to 0x0c, with no field here. It
 * also puts DefenseTipSound2 at 0x10, far from DefenseTipSound at 0x05. Nothing here maps a code
 * to a field or checks values.
 */
package com.fentavan.can.service.data;

public class CentralState_Jac {
	public byte mSettingType;//设置项类型
	public byte mSettingTipSound;//设置提示音
	public byte mOutdoorLighting;//外部照明
	public byte mInteriorLighting;//内部照明
	public byte mAutoLockSpeed;//自动锁定速度
	public byte mDefenseTipSound;//防御提示音
	/**
	 * This is separate from mDefenseTipSound; its code is 0x10, not 0x05, so any code-to-field
	 * mapping must keep the two distinct.
	 */
	public byte mDefenseTipSound2;//防御提示音
	public byte mLocationLight;//位置灯
	public byte mRemoteAutoDropWindow;//遥控器自动下落窗
	public byte mRemoteMirrorFolding;//遥控后视镜折叠
	public byte mSteeringAuxiliaryLamp;//方向盘辅助灯
	public byte mBacklightBrightness;//背光亮度
	/**
	 * This is stored as a signed byte like the rest, so a raw sensitivity of 0x80 or more reads as
	 * negative unless masked with 0xFF.
	 */
	public byte mTouchPanelSensitivity;	//Touch Panel灵敏度
	public byte mLDWSensitivity;//LDW灵敏度
	public byte mRadarVolume;//雷达音量
	public byte mRadarEffect;//雷达效果
	public byte mExit360SpeedSetting;//退出360视图速度设置
	public byte mReverseMirrorTurnDown;//反光镜转向下
	public byte mSeatWelcome;//座椅欢迎
	/**
	 * Returns the last value assigned to the public field, or 0 if nothing has been assigned.
	 */
	public byte getmSettingType() {
		return mSettingType;
	}
	public byte getmSettingTipSound() {
		return mSettingTipSound;
	}
	public byte getmOutdoorLighting() {
		return mOutdoorLighting;
	}
	public byte getmInteriorLighting() {
		return mInteriorLighting;
	}
	public byte getmAutoLockSpeed() {
		return mAutoLockSpeed;
	}
	public byte getmDefenseTipSound() {
		return mDefenseTipSound;
	}
	public byte getmDefenseTipSound2() {
		return mDefenseTipSound2;
	}
	public byte getmLocationLight() {
		return mLocationLight;
	}
	public byte getmRemoteAutoDropWindow() {
		return mRemoteAutoDropWindow;
	}
	public byte getmRemoteMirrorFolding() {
		return mRemoteMirrorFolding;
	}
	public byte getmSteeringAuxiliaryLamp() {
		return mSteeringAuxiliaryLamp;
	}
	public byte getmBacklightBrightness() {
		return mBacklightBrightness;
	}
	public byte getmTouchPanelSensitivity() {
		return mTouchPanelSensitivity;
	}
	public byte getmLDWSensitivity() {
		return mLDWSensitivity;
	}
	public byte getmRadarVolume() {
		return mRadarVolume;
	}
	public byte getmRadarEffect() {
		return mRadarEffect;
	}
	public byte getmExit360SpeedSetting() {
		return mExit360SpeedSetting;
	}
	public byte getmReverseMirrorTurnDown() {
		return mReverseMirrorTurnDown;
	}
	public byte getmSeatWelcome() {
		return mSeatWelcome;
	}
	public static interface SettingType
	{
		public static final byte SettingTipSound = 0x01;	// 设置提示音
		public static final byte OutdoorLighting = 0x02;	// 外部照明
		public static final byte InteriorLighting = 0x03;	// 内部照明
		public static final byte AutoLockSpeed = 0x04;	// 自动锁定速度
		public static final byte DefenseTipSound = 0x05;	// 防御提示音
		public static final byte LocationLight = 0x06;	// 位置灯
		public static final byte RemoteAutoDropWindow = 0x07;	// 遥控自动落窗
		public static final byte RemoteMirrorFolding = 0x08;	// 遥控后视镜折叠
		/**
		 * Codes 0x09 to 0x0c have no matching field or getter in this class, so a value for them
		 * has nowhere to be stored here.
		 */
		public static final byte ChargingNormal = 0x09;	// 普通充电
		public static final byte ChargingLong = 0x0a;	// 长时充电
		public static final byte TimingChargingStart = 0x0b;	// 定时充电开始
		public static final byte TimingChargingEnd = 0x0c;	// 定时充电结束
		/**
		 * Field order and code order diverge: SteeringAuxiliaryLamp is the 10th field after
		 * mSettingType but has code 0x0d, so map codes to fields by name.
		 */
		public static final byte SteeringAuxiliaryLamp = 0x0d;	// 方向盘辅助灯
		public static final byte BacklightBrightness = 0x0e;	// 背光亮度
		public static final byte TouchPanelSensitivity = 0x0f;	// Touch panel灵敏度
		public static final byte DefenseTipSound2 = 0x10;	// 防御提示音
		public static final byte LDWSensitivity = 0x11;	// LDW灵敏度
		public static final byte RadarVolume = 0x12;	// 雷达音量
		public static final byte RadarEffect = 0x13;	// 雷达效果
		public static final byte Exit360SpeedSetting = 0x14;	// 退出360视图速度设置
		public static final byte ReverseMirrorTurnDown = 0x15;	// 反向镜头转向下
		public static final byte SeatWelcome= 0x16;	// 座椅迎宾
		
	}
}
