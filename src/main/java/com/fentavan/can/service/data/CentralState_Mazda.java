/*
 * Holds vehicle setting values as raw bytes, one public field per setting, plus a nested set of
 * named byte codes whose names mostly mirror the field names. There are no setters and no
 * constructor, so the only way to fill the object is to assign its public fields directly. Values
 * are read back through the matching getters or the fields themselves. The getters only return the
 * current field value, and the class applies no range, unit or validity handling.
 */
package com.fentavan.can.service.data;

/**
 * Every field starts at 0 when the object is created, so a getter called before any assignment
 * returns 0 and cannot signal that no value has been set.
 */
public class CentralState_Mazda {
    /**
     * Each field holds one raw signed byte; a value above 0x7F stored here reads back negative, so
     * callers who want 0 to 255 need value & 0xFF.
     */
    public byte mAutoReLockTime;
    public byte mAutoUnlockMode;
    public byte mAutoDoorLockMode;
    /**
     * Shares the byte type of the SettingType codes below; its default of 0 equals
     * SettingType.AutoDoorLockMode (0x00), so this field alone cannot tell a fresh object from one
     * holding that code.
     */
    public byte mSettingType;
    public byte mLockBeepVolume;
    public byte mWalkAwayLock;
    public byte mLightTimeoutDoorOpen;
    public byte mLightTimeoutDoorClose;
    public byte mHeadLightCloseTime;
    public byte mFlashTurnSignal;
    public byte mAutoHeadLightOn;
    public byte mAutoWipers;
    public byte mTurnSignalVolume;
    public byte mNokeyLockTipsVolume;
    public byte mAdaptiveFrontlightingSystem;
    public byte mLightControl;
    public byte mDriverDisplay;
    public byte mNavigation;
    public byte mSmartCityBrakeSystem;
    public byte mFuelEconomy;
    public byte mBlindSpotVolume;
    public byte mLightNoCloseTip;
    public byte mHudHigh;
    public byte mHudLight;
    public byte mHudCalibration;
    public byte mSbsScbsSwitcher;
    public byte mSbsScbsWarnningDistance;
    public byte mSbsScbsWarnningVolume;
    public byte mDrssSwitcher;
    public byte mDrssWarnningDistance;
    public byte mLeaveHomeFuction;
    public byte mSynchronizedAverageMileage;
    public byte mComingHomeLight;
    public byte mDistanceUnit;
    public byte mTempUnit;
    public byte mHighBeamControl;
    public byte mDayRunLight;
    public byte mRearVehicleMonitoringVolume;

    /**
     * These four fields share their names with codes 0x26 through 0x29 in SettingType.
     */
    public byte mSmartCityBrakeSystemDistance;
    public byte mSmartCityBrakeSystemVolume;
    public byte mBSMSwitcher;
    public byte mBSMWarnningVolume;

    /**
     * These fields are declared in the numeric order of their like-named codes (0x2A, 0x2B, 0x2C).
     * SettingType lists LDWSSoundEffect (0x2C) before LDWSWarnning (0x2B), so match them by name,
     * not by position.
     */
    public byte mLDWSTime;
    public byte mLDWSWarnning;
    public byte mLDWSSoundEffect;
    public byte mLDWSVolume;
    public byte mLDWSIntervene;
    public byte mLDWSystem;

    /**
     * mSpeedLimitValue shares its name with code 0x33, which SettingType places under a different
     * heading from the other two speed limit codes.
     */
    public byte mSpeedLimitSwitch;
    public byte mSpeedLimitView;
    public byte mSpeedLimitValue;

    /**
     * mMeterReset is named like code 0x44, while mDriverReset and mParkReset are named like 0x42
     * and 0x43, so field order here does not follow code order.
     */
    public byte mDoorReset;
    public byte mTurnReset;
    public byte mLightReset;
    public byte mOilReset;
    public byte mMeterReset;
    public byte mDriverReset;
    public byte mParkReset;

    public byte mRearWindowDefogger;
    public byte mTankAutoLockTime;
    public byte mSideMirrorAutoFold;
    public byte mCarNotificationWarningVolume;
    public byte mInstrumentCustomDisplay;
    public byte mCruiseOperationTone;
    public byte mParkingSensorGuidance;
    public byte mRearSensorVolume;
    public byte mPedalMisuseAlarm;
    public byte mTilt;
    public byte mRearJunctionAlarm;
    public byte mBlindSpotMonitoring;
    public byte mAlarmTiming;

    /**
     * Its like-named constant is RESET (0x38), the only code written in all capitals.
     */
    public byte mReset;

    public byte mEnvironmentalLighting;
    public byte mPowerLiftgate;
    public byte mRadarCruiseControl;
    public byte mFrontParkingSensorAlarmVol;
    public byte mFrontInterchangeAlarm;
    public byte mAlarmType;
    public byte mLaneDepattureWarningSystem;
    public byte mLaneDepartureSuppressionAssist;

    /**
     * Interface fields are implicitly public static final compile-time constants, so the compiler
     * copies their values into each class that uses them. Changing a code here needs those classes
     * rebuilt. Every code is distinct and runs from 0x00 to 0x50, with 0x0B and 0x30 unused, so
     * all of them can serve together as case labels in one switch.
     */
    public interface SettingType {
        //BCM
        byte AutoReLockTime = 0x02;//自动锁车后，再次锁定时间
        byte AutoUnlockMode = 0x01;//自动解锁模式
        /**
         * 0x00 is the lowest code, but it is declared after 0x02 and 0x01, because declaration
         * order in this interface carries no meaning.
         */
        byte AutoDoorLockMode = 0x00;//进入自动上锁模式
        byte LockBeepVolume = 0x03;//开/闭锁提示音音量
        byte WalkAwayLock = 0x04;//离车自动锁模式
        byte LightTimeoutDoorOpen = 0x05;//开门后照明片超时模式
        byte LightTimeoutDoorClose = 0x06;//关门后照明片超时回路
        byte HeadLightCloseTime = 0x07;//驻车锁车后大灯关闭模式
        byte FlashTurnSignal = 0x08;//切换车道闪转向灯模式
        byte AutoHeadLightOn = 0x09;//黑暗时自动开大灯模式
        byte AutoWipers = 0x0A;//下雨时自动开雨刮模式
        /**
         * 0x0D is declared before 0x0C; the values, not the positions, identify each entry.
         */
        byte TurnSignalVolume = 0x0D;//转向灯声音音量
        byte NokeyLockTipsVolume = 0x0C; //无钥匙上锁提示音量
        byte AdaptiveFrontlightingSystem = 0x0E;//自适应前端照明模式
        byte LightControl = 0x0F;//自适应明暗控制模式
        byte DriverDisplay = 0x10;//驾驶提示显示模式
        byte Navigation = 0x11;//导航模式
        byte SmartCityBrakeSystem = 0x12;//智能城市制动系统模式
        byte FuelEconomy = 0x13;//燃油经济性显示模式
        byte BlindSpotVolume = 0x14;//盲点监测音量模式
        byte LightNoCloseTip= 0x15;//大灯忘关提示
        byte HudHigh= 0x16;//抬头显示器高度
        byte HudLight= 0x17;//抬头显示器亮度
        byte HudCalibration= 0x18;//抬头显示器校准
        byte SbsScbsSwitcher= 0x19;//SBS/SCBS开关
        byte SbsScbsWarnningDistance= 0x1A;//SBS/SCBS警告距离
        byte SbsScbsWarnningVolume= 0x1B;//SBS/SCBS警告音量
        byte DrssSwitcher= 0x1C;//DRTA/SRCS开关
        byte DrssWarnningDistance= 0x1D;//DRTA/SRCS警告距离
        byte LeaveHomeFuction= 0x1E;//离家功能
        byte SynchronizedAverageMileage= 0x1F;//同步平均里程
        byte ComingHomeLight= 0x20;//到家照明
        byte DistanceUnit= 0x21;//距离单位设置
        byte TempUnit= 0x22;//温度单位设置
        byte HighBeamControl= 0x23;  //自动远光设置
        byte DayRunLight= 0x24;//日间行车灯
        byte RearVehicleMonitoringVolume= 0x25;//后方车辆监测音量

        /**
         * 0x26 to 0x29 follow directly after RearVehicleMonitoringVolume (0x25) with no gap.
         */
        byte SmartCityBrakeSystemDistance= 0x26;//智能城市制动警告距离
        byte SmartCityBrakeSystemVolume= 0x27;//智能城市制动警告音量
        byte BSMSwitcher= 0x28;//BSM开关
        byte BSMWarnningVolume= 0x29;//BSM警告音量

        byte LDWSTime= 0x2A;//LDW点火后初始状态(车道偏离警告)
        /**
         * Listed before LDWSWarnning although its code, 0x2C, is one higher.
         */
        byte LDWSSoundEffect= 0x2C;//LDW响应音效
        byte LDWSWarnning= 0x2B;//LDW介入时间
        byte LDWSVolume= 0x2D;//LDW警告音量
        byte LDWSIntervene= 0x2E;//LDW警告强度
        byte LDWSystem= 0x2F;//LDW系统

        //AMP
        byte SpeedLimitSwitch= 0x31;//限速报警开关
        /**
         * The next code, 0x33, is declared further down under the IPD heading as SpeedLimitValue.
         */
        byte SpeedLimitView= 0x32;//限速速度阈值显示

        //IPC
        byte DoorReset = 0x34;//重置本次行程
        byte TurnReset = 0x35;//重置累计行程
        byte LightReset = 0x36;//双闪灯忘关提示音
        byte OilReset = 0x37;//机油忘关提示音
        byte MeterReset = 0x44;//重置仪表
        /**
         * Uppercase 0X is the same hexadecimal prefix as 0x, so this value is 0x42.
         */
        byte DriverReset = 0X42;//重置驾驶信息
        byte ParkReset = 0X43;//重置驻车计时器
        // IPD
        byte SpeedLimitValue= 0x33;//限速速度阈值值
        /**
         * Constant names mix this all-capitals form with the mixed-case form used by all the
         * others.
         */
        byte RESET = 0x38;//重置开关
        byte RearWindowDefogger= 0x39;   //后风窗除霜自动结束时间

        byte TankAutoLockTime= 0x3A; //  油箱盖平台锁定补偿时间
        byte SideMirrorAutoFold= 0x3B; //后视镜自动折叠
        byte CarNotificationWarningVolume= 0x3C; //车告警提示音量

        byte InstrumentCustomDisplay= 0x3D; //仪表自定义显示
        byte CruiseOperationTone= 0x3E; //巡航操作提示音
        byte ParkingSensorGuidance= 0x3F; //泊车传感器引导
        byte RearSensorVolume= 0x40; //后传感器音量
        byte PedalMisuseAlarm= 0x41; //踏板误用报警
        /**
         * Jumps from 0x41 to 0x45 because 0x42 to 0x44 are already taken by the reset codes under
         * IPC.
         */
        byte Tilt= 0x45; //侧倾平台
        byte RearJunctionAlarm= 0x46; //倒车横穿进入报警
        byte BlindSpotMonitoring= 0x47; //盲点监测系统
        byte AlarmTiming= 0x48; //闪灯报警时机

        byte EnvironmentalLighting= 0x49; //环境照明
        byte PowerLiftgate= 0x4A; //后背门电动
        byte RadarCruiseControl= 0x4B; //ACC雷达巡航
        byte FrontParkingSensorAlarmVol= 0x4C; //前泊车传感器报警音量
        byte FrontInterchangeAlarm= 0x4D; //前交换报警
        byte AlarmType= 0x4E; //闪灯报警类型

        byte LaneDepattureWarningSystem= 0x4F;//车道偏离警报系统
        /**
         * 0x50 is the highest code, and every code fits inside the signed byte range, whose top is
         * 0x7F.
         */
        byte LaneDepartureSuppressionAssist= 0x50;//车道偏离抑制辅助


    }

    /**
     * Returns whatever byte was last assigned to mSettingType, with no check that it equals any
     * SettingType code.
     */
    public byte getmSettingType() {
        return mSettingType;
    }

    /**
     * This getter and every one after it follows one pattern: getmX is a plain read of field mX,
     * with no side effects, so reading through the getter or the field gives the same value.
     */
    public byte getmAutoDoorLockMode() {
        return mAutoDoorLockMode;
    }

    public byte getmAutoUnlockMode() {
        return mAutoUnlockMode;
    }

    public byte getmAutoReLockTime() {
        return mAutoReLockTime;
    }

    public byte getmLockBeepVolume() {
        return mLockBeepVolume;
    }

    public byte getmWalkAwayLock() {
        return mWalkAwayLock;
    }

    public byte getmLightTimeoutDoorOpen() {
        return mLightTimeoutDoorOpen;
    }

    public byte getmLightTimeoutDoorClose() {
        return mLightTimeoutDoorClose;
    }

    public byte getmHeadLightCloseTime() {
        return mHeadLightCloseTime;
    }

    public byte getmFlashTurnSignal() {
        return mFlashTurnSignal;
    }

    public byte getmAutoHeadLightOn() {
        return mAutoHeadLightOn;
    }

    public byte getmAutoWipers() {
        return mAutoWipers;
    }

    public byte getmNokeyLockTipsVolume() {
        return mNokeyLockTipsVolume;
    }

    public byte getmTurnSignalVolume() {
        return mTurnSignalVolume;
    }

    public byte getmAdaptiveFrontlightingSystem() {
        return mAdaptiveFrontlightingSystem;
    }

    public byte getmLightControl() {
        return mLightControl;
    }

    public byte getmDriverDisplay() {
        return mDriverDisplay;
    }

    public byte getmNavigation() {
        return mNavigation;
    }

    public byte getmSmartCityBrakeSystem() {
        return mSmartCityBrakeSystem;
    }

    public byte getmFuelEconomy() {
        return mFuelEconomy;
    }

    public byte getmBlindSpotVolume() {
        return mBlindSpotVolume;
    }

    public byte getmLightNoCloseTip() {
        return mLightNoCloseTip;
    }

    public byte getmHudHigh() {
        return mHudHigh;
    }

    public byte getmHudLight() {
        return mHudLight;
    }

    public byte getmHudCalibration() {
        return mHudCalibration;
    }

    public byte getmSbsScbsSwitcher() {
        return mSbsScbsSwitcher;
    }

    public byte getmSbsScbsWarnningDistance() {
        return mSbsScbsWarnningDistance;
    }

    public byte getmSbsScbsWarnningVolume() {
        return mSbsScbsWarnningVolume;
    }

    public byte getmDrssSwitcher() {
        return mDrssSwitcher;
    }

    public byte getmDrssWarnningDistance() {
        return mDrssWarnningDistance;
    }

    public byte getmLeaveHomeFuction() {
        return mLeaveHomeFuction;
    }

    public byte getmSynchronizedAverageMileage() {
        return mSynchronizedAverageMileage;
    }

    public byte getmComingHomeLight() {
        return mComingHomeLight;
    }

    public byte getmDistanceUnit() {
        return mDistanceUnit;
    }

    public byte getmTempUnit() {
        return mTempUnit;
    }

    public byte getmHighBeamControl() {
        return mHighBeamControl;
    }

    public byte getmDayRunLight() {
        return mDayRunLight;
    }

    public byte getmRearVehicleMonitoringVolume() {
        return mRearVehicleMonitoringVolume;
    }

    public byte getmSmartCityBrakeSystemDistance() {
        return mSmartCityBrakeSystemDistance;
    }

    public byte getmSmartCityBrakeSystemVolume() {
        return mSmartCityBrakeSystemVolume;
    }

    public byte getmBSMSwitcher() {
        return mBSMSwitcher;
    }

    public byte getmBSMWarnningVolume() {
        return mBSMWarnningVolume;
    }

    /**
     * Getter order here follows field order, which for this group is numeric; SettingType declares
     * two of the like-named codes the other way round.
     */
    public byte getmLDWSTime() {
        return mLDWSTime;
    }

    public byte getmLDWSWarnning() {
        return mLDWSWarnning;
    }

    public byte getmLDWSSoundEffect() {
        return mLDWSSoundEffect;
    }

    public byte getmLDWSVolume() {
        return mLDWSVolume;
    }

    public byte getmLDWSIntervene() {
        return mLDWSIntervene;
    }

    public byte getmLDWSystem() {
        return mLDWSystem;
    }

    public byte getmSpeedLimitSwitch() {
        return mSpeedLimitSwitch;
    }

    public byte getmSpeedLimitView() {
        return mSpeedLimitView;
    }

    /**
     * As a signed byte this field holds at most 127 directly, so any larger threshold stored here
     * reads back negative unless masked with 0xFF.
     */
    public byte getmSpeedLimitValue() {
        return mSpeedLimitValue;
    }

    public byte getmDoorReset() {
        return mDoorReset;
    }

    public byte getmTurnReset() {
        return mTurnReset;
    }

    public byte getmLightReset() {
        return mLightReset;
    }

    public byte getmOilReset() {
        return mOilReset;
    }

    public byte getmMeterReset() {
        return mMeterReset;
    }

    public byte getmDriverReset() {
        return mDriverReset;
    }

    public byte getmParkReset() {
        return mParkReset;
    }

    public byte getmRearWindowDefogger() {
        return mRearWindowDefogger;
    }

    public byte getmTankAutoLockTime() {
        return mTankAutoLockTime;
    }

    public byte getmSideMirrorAutoFold() {
        return mSideMirrorAutoFold;
    }

    public byte getmCarNotificationWarningVolume() {
        return mCarNotificationWarningVolume;
    }

    public byte getmInstrumentCustomDisplay() {
        return mInstrumentCustomDisplay;
    }

    public byte getmCruiseOperationTone() {
        return mCruiseOperationTone;
    }

    public byte getmParkingSensorGuidance() {
        return mParkingSensorGuidance;
    }

    public byte getmRearSensorVolume() {
        return mRearSensorVolume;
    }

    public byte getmPedalMisuseAlarm() {
        return mPedalMisuseAlarm;
    }

    public byte getmTilt() {
        return mTilt;
    }

    public byte getmRearJunctionAlarm() {
        return mRearJunctionAlarm;
    }

    public byte getmBlindSpotMonitoring() {
        return mBlindSpotMonitoring;
    }

    public byte getmAlarmTiming() {
        return mAlarmTiming;
    }

    /**
     * Reads mReset, the field named like SettingType.RESET (0x38).
     */
    public byte getmReset() {
        return mReset;
    }

    public byte getmEnvironmentalLighting() {
        return mEnvironmentalLighting;
    }

    public byte getmPowerLiftgate() {
        return mPowerLiftgate;
    }

    public byte getmRadarCruiseControl() {
        return mRadarCruiseControl;
    }

    public byte getmFrontParkingSensorAlarmVol() {
        return mFrontParkingSensorAlarmVol;
    }

    public byte getmFrontInterchangeAlarm() {
        return mFrontInterchangeAlarm;
    }

    public byte getmAlarmType() {
        return mAlarmType;
    }

    public byte getmLaneDepattureWarningSystem() {
        return mLaneDepattureWarningSystem;
    }

    /**
     * The last getter; its like-named code, 0x50, is the highest in SettingType.
     */
    public byte getmLaneDepartureSuppressionAssist() {
        return mLaneDepartureSuppressionAssist;
    }
}
