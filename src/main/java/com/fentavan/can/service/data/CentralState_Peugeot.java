/*
 * Holds one record of lighting, locking, comfort and driver-assist settings as public byte fields.
 * Each field pairs by name with a code in the nested SettingType table, and mSettingType holds the
 * parameter type. The class does no parsing, checking or conversion: other code assigns the public
 * fields directly, and readers call the getm… getters, which hand back the stored byte. All are
 * plain instance fields with no initializers, so a new object reads 0 everywhere until written,
 * and this class enforces no order between writes and reads.
 */
package com.fentavan.can.service.data;

public class CentralState_Peugeot {
    
	/**
	 * Interface members are implicitly public static final, so each code is a compile-time byte
	 * constant usable as a switch case label. Values run from 0x01 to 0x33 with no repeats; 0x19
	 * and 0x27 are not assigned, and none is 0.
	 */
	public interface SettingType {
		byte Parking_AutoActive                    = 0x01 ; // 自动驻车启用
		byte Reverse_RadarSwitch                   = 0x02 ; // 倒车雷达开关
		byte Welcome_LightingValue                 = 0x03 ; // 欢迎灯的出灯灯光操作值
		byte Atmosphere_Lighting                   = 0x04 ; // 氛围照明
		byte Atmosphere_LightingValue              = 0x05 ; // 氛围照明的强度值
		byte RearMirror_AutoWiperWhenBackCar       = 0x06 ; // 倒车时后视镜自动收回启用
		byte Sound_IsHaveWhenBackCar               = 0x07 ; // 倒车时提示音
		byte Paring_Assist                         = 0x08 ; // 泊车辅助
		byte OpenClose_AutoLock                    = 0x09 ; // 关车门时自动锁车
		byte OpenClose_Lock                        = 0x0A ; // 关车门时锁车
		byte OpenClose_UnLock                      = 0x0B ; // 关车门时解锁
		byte Daytime_RunningLight                  = 0x0C ; // 日间行车灯
		byte Light_BackHomeMode                    = 0x0D ; // 回家模式
		byte Only_TrunkLock                        = 0x0E ; // 仅锁止行李箱门
		byte Move_ByBigLight                       = 0x0F ; // 行李箱柔性关门
		byte Chang_WayAssist                       = 0x10 ; // 变道辅助
		byte Welcome_Function                      = 0x11 ; // 欢迎功能
		byte Tire_PressureCalibration              = 0x12 ; // 胎压校准
		byte EngineFunctionOnoff                   = 0x13 ; // 发动机功能开启/关闭
		/**
		 * Temperature, Consumption and OillowWarn select units or a threshold rather than a plain
		 * switch, yet their fields still hold one raw byte with no scaling in this class.
		 */
		byte Temperature                   		   = 0x14 ; // 温度单位
		byte Consumption                   		   = 0x15 ; // 油耗单位
		byte OillowWarn                   		   = 0x16 ; // 油量低警告阈值
		byte Soundeffect                   		   = 0x17 ; // 提示音效
		/**
		 * The next code after 0x18 is 0x1A. Any new code must differ from every existing value,
		 * because two equal constants used as case labels in one switch fail to compile.
		 */
		byte BlindspotDetect                  	   = 0x18 ; // 盲点检测
		byte LaneDepartureWarningSystem     	   = 0x1A ; // 车道偏离预警系统
		byte FatigueDriveAnalyze               	   = 0x1B ; // 疲劳驾驶分析
		byte LimitSpeedTip                		   = 0x1C ; // 限速提示
		byte ThemeColor                  		   = 0x1D ; // 主题色
		byte Atmosphere_mode                       = 0x1E ; // 氛围照明模式
		byte ModeInit                  		       = 0x1F ; // 恢复出厂设置
		byte AnionPurifier                   	   = 0x20 ; // 负离子净化
		byte DriveMode                  			= 0x21 ; // 驾驶模式
		byte Aromatherapy                  			= 0x22 ; // 香熏
		byte AromatherapyConcentration              = 0x23 ; // 香熏浓度
		byte LeftDashboard                 			= 0x24 ; // 左仪表盘
		byte RightDashboard                   		= 0x25 ; // 右仪表盘
		/**
		 * After 0x26 the sequence skips 0x27 and continues with EmergencyBraking at 0x28.
		 */
		byte TractionControlSystem                  = 0x26 ; // 牵引力控制系统
		byte EmergencyBraking                     	= 0x28 ; // 岩石模式紧急制动
		byte DisableAutoFoldingRearviewMirror 	 	= 0x29 ; // 避免自动折叠后视镜
		byte ElectricTrunk                     		= 0x2A ; // 电动行李箱
		byte BootAutoStart	                        = 0x2B ; // 自动启动
		byte MirrorAdaption	                        = 0x2C ; // 后视镜关闭后，自适应电子天窗
		byte SpeedLimiPrompt                     	= 0x2D ; // 超速限制提示
		byte TrafficSignRecognition                 = 0x2E ; // 交通标志识别
		byte ParallelAuxiliary             	 		= 0x2F ; // 平行辅助驾驶
		byte AntiCollision                 			= 0x30 ; // 防碰撞
		byte KeylessEntrySystem                   	= 0x31 ; // 无键进入系统
		byte LightAssistSystem                   	= 0x32 ; // 灯光辅助系统
		/**
		 * 0x33 is the highest code in this table.
		 */
		byte DecodeAntiCollision                   	= 0x33 ; // 解码后使用的防碰撞
	}
	
	/**
	 * Every getter returns its field with no conversion; values above 0x7F come back negative when
	 * widened to int, so mask with 0xFF where an unsigned reading is needed.
	 */
	public byte getmSettingType()							{return mSettingType;}
	public byte getmParking_AutoActive()					{return mParking_AutoActive;}
	public byte getmReverse_RadarSwitch()					{return mReverse_RadarSwitch;}
	public byte getmWelcome_LightingValue()					{return mWelcome_LightingValue;}
	public byte getmAtmosphere_Lighting()					{return mAtmosphere_Lighting;}

	/**
	 * The getters follow the SettingType order, and each one's name is getm plus the constant
	 * name.
	 */
	public byte getmAtmosphere_LightingValue()				{return mAtmosphere_LightingValue;}
	public byte getmRearMirror_AutoWiperWhenBackCar()		{return mRearMirror_AutoWiperWhenBackCar;}
	public byte getmSound_IsHaveWhenBackCar()				{return mSound_IsHaveWhenBackCar;}
	public byte getmParing_Assist()							{return mParing_Assist;}
	public byte getmOpenClose_AutoLock()					{return mOpenClose_AutoLock;}
	public byte getmOpenClose_Lock()						{return mOpenClose_Lock;}
	public byte getmOpenClose_UnLock()						{return mOpenClose_UnLock;}
	public byte getmDaytime_RunningLight()					{return mDaytime_RunningLight;}
	public byte getmLight_BackHomeMode()					{return mLight_BackHomeMode;}
	public byte getmOnly_TrunkLock()						{return mOnly_TrunkLock;}

	public byte getmMove_ByBigLight()						{return mMove_ByBigLight;}
	public byte getmChang_WayAssist()						{return mChang_WayAssist;}
	public byte getmWelcome_Function()						{return mWelcome_Function;}
	
	public byte getmTire_PressureCalibration()				{return mTire_PressureCalibration;}
	public byte getmEngineFunctionOnoff()					{return mEngineFunctionOnoff;}
	public byte getmTemperature()							{return mTemperature;}
	public byte getmConsumption()							{return mConsumption;}
	public byte getmOillowWarn()							{return mOillowWarn;}
	public byte getmSoundeffect()							{return mSoundeffect;}
	public byte getmBlindspotDetect()						{return mBlindspotDetect;}
	public byte getmLaneDepartureWarningSystem()			{return mLaneDepartureWarningSystem;}
	public byte getmFatigueDriveAnalyze()					{return mFatigueDriveAnalyze;}
	public byte getmLimitSpeedTip()							{return mLimitSpeedTip;}

	public byte getmThemeColor()							{return mThemeColor;}
	public byte getmAtmosphere_mode()						{return mAtmosphere_mode;}
	public byte getmModeInit()								{return mModeInit;}
	
	public byte getmAnionPurifier()							{return mAnionPurifier;}
	public byte getmDriveMode()								{return mDriveMode;}
	public byte getmAromatherapy()							{return mAromatherapy;}
	public byte getmAromatherapyConcentration()				{return mAromatherapyConcentration;}
	public byte getmLeftDashboard()                      	{return mLeftDashboard;}
	public byte getmRightDashboard()						{return mRightDashboard;}
	public byte getmTractionControlSystem()					{return mTractionControlSystem;}
	public byte getmEmergencyBraking()						{return mEmergencyBraking;}
	public byte getmDisableAutoFoldingRearviewMirror()		{return mDisableAutoFoldingRearviewMirror;}
	public byte getmElectricTrunk()							{return mElectricTrunk;}
	public byte getmBootAutoStart()							{return mBootAutoStart;}
	
	public byte getmMirrorAdaption()						{return mMirrorAdaption;}
	public byte getmSpeedLimiPrompt()						{return mSpeedLimiPrompt;}
	public byte getmTrafficSignRecognition()				{return mTrafficSignRecognition;}
	public byte getmParallelAuxiliary()						{return mParallelAuxiliary;}
	public byte getmAntiCollision()							{return mAntiCollision;}

	public byte getmKeylessEntrySystem()					{return mKeylessEntrySystem;}
	public byte getmLightAssistSystem()						{return mLightAssistSystem;}
	public byte getmDecodeAntiCollision()					{return mDecodeAntiCollision;}
	
	/**
	 * mSettingType has the same byte width as the SettingType codes, so a code can be stored here
	 * directly. It starts at 0, which no code uses, so a fresh object's mSettingType equals no
	 * SettingType constant.
	 */
	public byte mSettingType                          ;      //参数类型
	/**
	 * Each field below pairs with the SettingType constant of the same name after dropping the m
	 * prefix and keeps the raw byte for that setting. Nothing here limits a value to 0 or 1, even
	 * for switch-like settings.
	 */
	public byte mParking_AutoActive                   ;      //自动驻车启用
	public byte mReverse_RadarSwitch                  ;      //倒车雷达开关
	public byte mWelcome_LightingValue                ;      //欢迎灯的出灯灯光操作值
	public byte mAtmosphere_Lighting                  ;      //氛围照明
	public byte mAtmosphere_LightingValue             ;      //氛围照明的强度值
	public byte mRearMirror_AutoWiperWhenBackCar      ;      //倒车时后视镜自动收回启用
	public byte mSound_IsHaveWhenBackCar              ;      //倒车时提示音
	public byte mParing_Assist                        ;      //泊车辅助
	public byte mOpenClose_AutoLock                   ;      //关车门时自动锁车
	public byte mOpenClose_Lock                       ;      //关车门时锁车
	public byte mOpenClose_UnLock                     ;      //关车门时解锁
	public byte mDaytime_RunningLight                 ;      //日间行车灯
	public byte mLight_BackHomeMode                   ;      //回家模式
	public byte mOnly_TrunkLock                       ;      //仅锁止行李箱门
	public byte mMove_ByBigLight                      ;      //行李箱柔性关门
	public byte mChang_WayAssist                      ;      //变道辅助
	public byte mWelcome_Function                     ;      //欢迎功能
	public byte mTire_PressureCalibration             ;      //胎压校准
	public byte mEngineFunctionOnoff                  ;      //发动机功能开启/关闭
	/**
	 * The unit and threshold fields hold the raw selection byte, and this class applies no
	 * scaling, so callers must decode it themselves.
	 */
	public byte mTemperature                      	;      	//温度单位
	public byte mConsumption                     	;      	//油耗单位
	public byte mOillowWarn                      	;      	//油量低警告阈值
	public byte mSoundeffect                      	;      	//提示音效
	public byte mBlindspotDetect                    	;      //盲点检测
	public byte mLaneDepartureWarningSystem          ;      //车道偏离预警系统
	public byte mFatigueDriveAnalyze               	;      //疲劳驾驶分析
	public byte mLimitSpeedTip                      	;      //限速提示
	public byte mThemeColor                       	;      //主题色
	public byte mAtmosphere_mode                  	;      //氛围照明模式
	/**
	 * mModeInit pairs with ModeInit (0x1F). Like every field it keeps whatever byte was last
	 * written, and writing it starts no action in this class.
	 */
	public byte mModeInit                       		;      //恢复出厂设置
	
	/**
	 * The fields from here to mAntiCollision pair with codes 0x20 through 0x30. Being public, they
	 * can be overwritten by any holder of the object without going through a getter.
	 */
	public byte mAnionPurifier                   ;      //负离子净化
	public byte mDriveMode                  		;      //驾驶模式
	public byte mAromatherapy                  	;      //香熏
	public byte mAromatherapyConcentration       ;      //香熏浓度
	public byte mLeftDashboard                 	;      //左仪表盘
	public byte mRightDashboard                 ;      //右仪表盘
	public byte mTractionControlSystem         	;      //牵引力控制系统
	public byte mEmergencyBraking               	;      //岩石模式紧急制动
	public byte mDisableAutoFoldingRearviewMirror	;      //避免自动折叠后视镜
	public byte mElectricTrunk                    ;      //电动行李箱
	public byte mBootAutoStart                   ;      //自动启动
	public byte mMirrorAdaption                  ;      //后视镜关闭后，自适应电子天窗
	public byte mSpeedLimiPrompt                ;      //超速限制提示
	public byte mTrafficSignRecognition         ;      //交通标志识别
	public byte mParallelAuxiliary               ;      //平行辅助驾驶
	public byte mAntiCollision                   ;      //防碰撞
	
	public byte mKeylessEntrySystem      ;      //无键进入系统
	public byte mLightAssistSystem      ;      //灯光辅助系统
	/**
	 * mDecodeAntiCollision pairs with the highest code, 0x33, and is the last field.
	 */
	public byte mDecodeAntiCollision           ;      //解码后使用的防碰撞
}
