/*
 * Holds one snapshot of car-settings values as plain public bytes: one field per setting plus
 * mSettingType, a getter for each field, and a nested SettingType table of byte codes 0x01 to
 * 0x0d. Writers assign the public fields directly, and readers may use either the fields or the
 * getters, which add no checking or copying. Nothing here ties mSettingType to a field or checks
 * its range. A new instance starts with every byte at 0, which matches no SettingType code.
 */
package com.fentavan.can.service.data;

/**
 * Instances are mutable and have no synchronization, so any code sharing one must order its own
 * writes and reads.
 */
public class CentralState_Hyudnai {
	public byte mSettingType;//设置项类型
	public byte mScotomoMonitor;//盲点监控
	public byte mAutoTempAdjust;//前风窗自动调温
	public byte mThirdLeftSeatFolding;//第三排左座椅折叠
	public byte mThirdRightSeatFolding;//第三排右座椅折叠
	public byte mSteeringWheelHeater_AutoComfortControl;//方向盘加热 自动舒适控制
	public byte mSeatHeating_AutoComfortControl;//座椅加热 自动舒适控制
	public byte mSeatPositionChangeTips;//座椅位置变更提示
	public byte mMonochrome;//单色屏
	public byte mMusicAdd;//音乐添入
	public byte mBrightness;//亮度
	/**
	 * The seat-movement fields from here to mSeatRearDown, like mSeatPositionChangeTips, have no
	 * code in SettingType.
	 */
	public byte mSeatFront;//座椅向前
	public byte mSeatBack;//座椅向后
	public byte mSeatUp;//座椅向上
	public byte mSeatDown;//座椅向下
	public byte mSeatHigh;//靠背高
	public byte mSeatLow;//靠背低
	public byte mSeatRearFront;//后座向前
	public byte mSeatRearBack;//后座向后
	public byte mSeatRearUp;//后座向上
	public byte mSeatRearDown;//后座向下
	public byte mKeepOpenRearCamera;//倒车持续开启后视
	public byte mAirRecirculation;// 风窗/车内再循环
	public byte mAtmosphereLamp;// 车内气氛灯
	public byte mThemeColor;// 主题颜色
	/**
	 * Getters return the raw signed byte, so a stored 0xFF reads as -1; callers that want 0 to 255
	 * must mask the result with 0xFF.
	 */
	public byte getmSettingType() {
		return mSettingType;
	}
	public byte getmScotomoMonitor() {
		return mScotomoMonitor;
	}
	public byte getmAutoTempAdjust() {
		return mAutoTempAdjust;
	}
	public byte getmThirdLeftSeatFolding() {
		return mThirdLeftSeatFolding;
	}
	public byte getmThirdRightSeatFolding() {
		return mThirdRightSeatFolding;
	}
	public byte getmSteeringWheelHeater_AutoComfortControl() {
		return mSteeringWheelHeater_AutoComfortControl;
	}
	public byte getmSeatHeating_AutoComfortControl() {
		return mSeatHeating_AutoComfortControl;
	}
	public byte getmSeatPositionChangeTips() {
		return mSeatPositionChangeTips;
	}
	public byte getmKeepOpenRearCamera() {
		return mKeepOpenRearCamera;
	}
	public byte getmAirRecirculation() {
		return mAirRecirculation;
	}
	public byte getmAtmosphereLamp() {
		return mAtmosphereLamp;
	}
	public byte getmThemeColor() {
		return mThemeColor;
	}
	public byte getmMonochrome() {
		return mMonochrome;
	}
	public byte getmMusicAdd() {
		return mMusicAdd;
	}
	public byte getmBrightness() {
		return mBrightness;
	}	
	public byte getmSeatFront() {
		return mSeatFront;
	}
	public byte getmSeatBack() {
		return mSeatBack;
	}
	public byte getmSeatUp() {
		return mSeatUp;
	}
	public byte getmSeatDown() {
		return mSeatDown;
	}
	public byte getmSeatHigh() {
		return mSeatHigh;
	}
	public byte getmSeatLow() {
		return mSeatLow;
	}
	public byte getmSeatRearFront() {
		return mSeatRearFront;
	}
	public byte getmSeatRearBack() {
		return mSeatRearBack;
	}
	public byte getmSeatRearUp() {
		return mSeatRearUp;
	}
	public byte getmSeatRearDown() {
		return mSeatRearDown;
	}
	/**
	 * Codes run 0x01 to 0x0d without gaps but not in field order: Monochrome (0x0b) is declared
	 * after ThemeColor (0x0a) here, while its field comes earlier, so match codes to fields by
	 * name, not by position.
	 */
	public static interface SettingType
	{
		public static final byte ScotomoMonitor = 0x01;//盲点监控
		public static final byte AutoTempAdjust = 0x02;//前风窗自动调温
		public static final byte ThirdLeftSeatFolding = 0x03;//第三排左座椅折叠
		public static final byte ThirdRightSeatFolding = 0x04;//第三排右座椅折叠
		public static final byte SteeringWheelHeater_AutoComfortControl = 0x05;//方向盘加热 自动舒适控制
		public static final byte SeatHeating_AutoComfortControl = 0x06;//座椅加热 自动舒适控制
		public static final byte KeepOpenRearCamera = 0x07;		// 倒车持续开启后视
		public static final byte AirRecirculation = 0x08;// 风窗/车内再循环
		public static final byte AtmosphereLamp = 0x09;	// 车内气氛灯
		public static final byte ThemeColor = 0x0a;	// 主题颜色
		public static final byte Monochrome = 0x0b;	// 单色屏
		public static final byte MusicAdd = 0x0c; // 音乐添入
		public static final byte Brightness = 0x0d; // 亮度
	}

}
