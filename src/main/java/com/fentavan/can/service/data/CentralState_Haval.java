/*
 * Holds one vehicle-settings snapshot as plain byte fields, each readable directly or through a
 * matching getter, while the nested SettingType interface gives each setting a byte code. Every
 * setting has a field and a SettingType constant with the same name minus the m prefix.
 * mSettingType is a byte like those codes, so it can carry one of them. There is no constructor,
 * setter or logic. Other code writes the public fields and reads them back, and nothing here
 * checks a value's range or keeps the fields in step with each other or with mSettingType.
 */
package com.fentavan.can.service.data;

/**
 * No field is final or private, so any holder of a reference can change any setting at any time,
 * and reads and writes take no lock. Every field starts at 0 until written.
 */
public class CentralState_Haval {

    /**
     * 查询与设定状态
     */
    public byte mSettingType;
    /**
     * 跟车回家延时时间
     */
    public byte mFollowGoHomeDelayTime;
    /**
     * 顶灯延时时间设定
     */
    public byte mTopLightDelayTimeSetting;
    /**
     * 节电设定
     */
    public byte mSaveElectricitySetting;
    /**
     * 雨光传感器设定
     */
    public byte mRainLightSensorSetting;
    /**
     * 拖车设定
     */
    public byte mTrailSetting;
    /**
     * 大灯自动调整
     */
    public byte mFrontLightAutoAdjust;
    /**
     * 自动折叠后视镜
     */
    public byte mRearviewMirrorFolding;
    /**
     * 智能启停
     */
    public byte mIntelligenceStartStop;
    /**
     * 大灯模式
     */
    public byte mFrontLightModel;
    /**
     * 记忆座椅
     */
    public byte mMemorySeat;
    /**
     * 泊车设定
     */
    public byte mParkingSet;
    /**
     * 防盗
     */
    public byte mThiefPrevent;

    /**
     * The fields from here on carry no descriptions, but each still pairs by name with a
     * SettingType constant, for example mDoorControlSet with DoorControlSet = 14.
     */
    public byte mDoorControlSet;
    public byte mEleSideboardSystem;
    public byte mCeilingMode;
    public byte mFullField;
    public byte mForwardCollisionWarnning;
    public byte mAutoEmergencyParkingSystem;
    public byte mFatigueDrivingWarning;
    public byte mCollisionSafetyAssistance;
    public byte mPedestrianSafetyAssistance;
    public byte mEarlyWarningSensitivity;
    public byte mLaneDeviateWarning;
    public byte mTrafficSignInformation;
    public byte mParallelAssistance;
    public byte mBackingSideAssist;
    public byte mOpenDoorWarning;
    public byte mInstrumentColor;
    public byte mLaneKeepAassist;
    public byte mLaneCenterHold;
    public byte mFlankProtection;
    public byte mAutoOpenFrontRradar;
    public byte mLaneAssistSensitivity;
    public byte mCruiseMode;
    public byte mDoubleFlashEmergencyBrake;
    /**
     * mSpeedAlarm and mSpeedAlarmSensitivity are independent bytes paired with codes 37 and 38;
     * writing one leaves the other unchanged.
     */
    public byte mSpeedAlarm;
    public byte mSpeedAlarmSensitivity;
    public byte mFlameoutUnlocking;
    public byte mLowSpeedEmergencyBrake;
    public byte mDynamicDirectAssist;
    public byte mTiltAlarmSwitch;
    public byte mSpeedLock;
    public byte mSteeringMode;
    public byte mWelcomeSeat;
    public byte mElectricSpecialMode;
    public byte mFrontScrapingInterval;
    public byte mSearchMode;
    public byte mDriveSwitchMemory;
    public byte mReminderWheelNotReturn;
    /**
     * Last field; its paired code WirelessCharging = 51 is the highest in SettingType.
     */
    public byte mWirelessCharging;

    /**
     * Interface fields are implicitly public static final compile-time constants, so these codes
     * can serve as case labels in a switch over mSettingType. No code here is 0, so a new object,
     * whose mSettingType defaults to 0, matches none of them.
     */
    public interface SettingType {

        /**
         * Codes start at 1, not 0; this is the lowest one.
         */
        byte FollowGoHomeDelayTime = 1;
        byte TopLightDelayTimeSetting = 2;
        byte SaveElectricitySetting = 3;
        byte RainLightSensorSetting = 4;
        byte TrailSetting = 5;
        /**
         * The codes skip 6: FrontLightAutoAdjust follows TrailSetting = 5 directly, so a type
         * value of 6 matches no constant here.
         */
        byte FrontLightAutoAdjust = 7;
        byte RearviewMirrorFolding = 8;
        byte IntelligenceStartStop = 9;
        byte FrontLightModel = 0x0A;
        byte MemorySeat = 0x0B;
        byte ParkingSet = 0x0C;
        byte ThiefPrevent = 0x0D;

        /**
         * From here codes are written in decimal. They run without gaps from 14 to 51, continuing
         * on from ThiefPrevent = 0x0D (13), and all fit in a signed byte, whose maximum is 127.
         */
        byte DoorControlSet = 14;
        byte EleSideboardSystem = 15;
        byte CeilingMode = 16;
        byte FullField = 17;
        byte ForwardCollisionWarnning = 18;
        byte AutoEmergencyParkingSystem = 19;
        byte FatigueDrivingWarning = 20;
        byte CollisionSafetyAssistance = 21;
        byte PedestrianSafetyAssistance = 22;
        byte EarlyWarningSensitivity = 23;
        byte LaneDeviateWarning = 24;
        byte TrafficSignInformation = 25;
        byte ParallelAssistance = 26;
        byte BackingSideAssist = 27;
        byte OpenDoorWarning = 28;
        byte InstrumentColor = 29;
        byte LaneKeepAassist = 30;
        byte LaneCenterHold = 31;
        byte FlankProtection = 32;
        byte AutoOpenFrontRradar = 33;
        byte LaneAssistSensitivity = 34;
        byte CruiseMode = 35;
        byte DoubleFlashEmergencyBrake = 36;
        byte SpeedAlarm = 37;
        byte SpeedAlarmSensitivity = 38;
        byte FlameoutUnlocking = 39;
        byte LowSpeedEmergencyBrake = 40;
        byte DynamicDirectAssist = 41;
        byte TiltAlarmSwitch = 42;
        byte SpeedLock = 43;
        byte SteeringMode = 44;
        byte WelcomeSeat = 45;
        byte ElectricSpecialMode = 46;
        byte FrontScrapingInterval = 47;
        byte SearchMode = 48;
        byte DriveSwitchMemory = 49;
        byte ReminderWheelNotReturn = 50;
        byte WirelessCharging = 51;

    }

    /**
     * Getters return the field as stored, with no check or conversion. A byte holding 0xC8 reads
     * back as -56, so a caller that needs 0–255 must mask the result with & 0xFF.
     */
    public byte getmSettingType() {
        return mSettingType;
    }

    /**
     * Each getter below follows one pattern: get plus the field name with its m prefix kept. It
     * returns whatever was last written to that field, or 0 if nothing was.
     */
    public byte getmFollowGoHomeDelayTime() {
        return mFollowGoHomeDelayTime;
    }

    public byte getmTopLightDelayTimeSetting() {
        return mTopLightDelayTimeSetting;
    }

    public byte getmSaveElectricitySetting() {
        return mSaveElectricitySetting;
    }

    public byte getmRainLightSensorSetting() {
        return mRainLightSensorSetting;
    }

    public byte getmTrailSetting() {
        return mTrailSetting;
    }

    public byte getmFrontLightAutoAdjust() {
        return mFrontLightAutoAdjust;
    }

    public byte getmRearviewMirrorFolding() {
        return mRearviewMirrorFolding;
    }

    public byte getmIntelligenceStartStop() {
        return mIntelligenceStartStop;
    }

    public byte getmFrontLightModel() {
        return mFrontLightModel;
    }

    public byte getmMemorySeat() {
        return mMemorySeat;
    }

    public byte getmParkingSet() {
        return mParkingSet;
    }

    public byte getmThiefPrevent() {
        return mThiefPrevent;
    }

    public byte getmDoorControlSet() {
        return mDoorControlSet;
    }

    public byte getmEleSideboardSystem() {
        return mEleSideboardSystem;
    }

    public byte getmCeilingMode() {
        return mCeilingMode;
    }

    public byte getmFullField() {
        return mFullField;
    }

    public byte getmForwardCollisionWarnning() {
        return mForwardCollisionWarnning;
    }

    public byte getmAutoEmergencyParkingSystem() {
        return mAutoEmergencyParkingSystem;
    }

    public byte getmFatigueDrivingWarning() {
        return mFatigueDrivingWarning;
    }

    public byte getmCollisionSafetyAssistance() {
        return mCollisionSafetyAssistance;
    }

    public byte getmPedestrianSafetyAssistance() {
        return mPedestrianSafetyAssistance;
    }

    public byte getmEarlyWarningSensitivity() {
        return mEarlyWarningSensitivity;
    }

    public byte getmLaneDeviateWarning() {
        return mLaneDeviateWarning;
    }

    public byte getmTrafficSignInformation() {
        return mTrafficSignInformation;
    }

    public byte getmParallelAssistance() {
        return mParallelAssistance;
    }

    public byte getmBackingSideAssist() {
        return mBackingSideAssist;
    }

    public byte getmOpenDoorWarning() {
        return mOpenDoorWarning;
    }

    public byte getmInstrumentColor() {
        return mInstrumentColor;
    }

    public byte getmLaneKeepAassist() {
        return mLaneKeepAassist;
    }

    public byte getmLaneCenterHold() {
        return mLaneCenterHold;
    }

    public byte getmFlankProtection() {
        return mFlankProtection;
    }

    public byte getmAutoOpenFrontRradar() {
        return mAutoOpenFrontRradar;
    }

    public byte getmLaneAssistSensitivity() {
        return mLaneAssistSensitivity;
    }

    public byte getmCruiseMode() {
        return mCruiseMode;
    }

    public byte getmDoubleFlashEmergencyBrake() {
        return mDoubleFlashEmergencyBrake;
    }

    public byte getmSpeedAlarm() {
        return mSpeedAlarm;
    }

    public byte getmSpeedAlarmSensitivity() {
        return mSpeedAlarmSensitivity;
    }

    public byte getmFlameoutUnlocking() {
        return mFlameoutUnlocking;
    }

    public byte getmLowSpeedEmergencyBrake() {
        return mLowSpeedEmergencyBrake;
    }

    public byte getmDynamicDirectAssist() {
        return mDynamicDirectAssist;
    }

    public byte getmTiltAlarmSwitch() {
        return mTiltAlarmSwitch;
    }

    public byte getmSpeedLock() {
        return mSpeedLock;
    }

    public byte getmSteeringMode() {
        return mSteeringMode;
    }

    public byte getmWelcomeSeat() {
        return mWelcomeSeat;
    }

    public byte getmElectricSpecialMode() {
        return mElectricSpecialMode;
    }

    public byte getmFrontScrapingInterval() {
        return mFrontScrapingInterval;
    }

    public byte getmSearchMode() {
        return mSearchMode;
    }

    public byte getmDriveSwitchMemory() {
        return mDriveSwitchMemory;
    }

    public byte getmReminderWheelNotReturn() {
        return mReminderWheelNotReturn;
    }

    /**
     * Last getter. There is no bulk read or reset, so returning every setting to 0 means writing
     * each field or creating a new instance.
     */
    public byte getmWirelessCharging() {
        return mWirelessCharging;
    }
}
