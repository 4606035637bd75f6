/*
 * A mutable record of one-byte vehicle settings, plus a nested table of one-byte codes, one per
 * setting. All state is in public byte fields. They start at 0 and are written by direct
 * assignment, since the class has no constructor logic and no setters; the getters only read them
 * back. The nested SettingType interface gives each setting a code named after its field without
 * the m prefix, with Reset set to 0xFF. Nothing in this class maps a code to a field, so whatever
 * fills the object has to do that matching itself.
 */
package com.fentavan.can.service.data;

public class CentralState_Gm {
    /**
     * Each field is a signed Java byte, so raw values 0x80 to 0xFF read back as negative numbers:
     * a stored 0xC8 comes back from its getter as -56, and a caller who wants 200 must mask with &
     * 0xFF.
     */
    public byte mSwcType;
    public byte mAtmosphereLamp;
    /**
     * mReset is an ordinary field like the others and starts at 0; it is separate from
     * SettingType.Reset, which is the code 0xFF.
     */
    public byte mReset;

    /**
     * mSettingType starts at 0, which equals SettingType.AirVolumeAutoMode, so a newly built
     * object already reads as carrying that code until something writes this field.
     */
    public byte mSettingType;
    public byte mAirVolumeAutoMode;
    public byte mAirQualitySensorSensitivity1;
    public byte mACZoneTemperature;
    public byte mBackWindowDefogSwitch;
    public byte mFrontWindowDefogSwitch;
    public byte mAirStartModeSetting;
    public byte mRemoteStartAc;
    public byte mBackAcBoot;
    public byte mSeatAutoHeating;
    public byte mSeatAutoAirWell;
    public byte mRemoteAutoSeatHeat;
    /**
     * mRemoteAutoSeatHeat1 is declared next to mRemoteAutoSeatHeat, but its code is 0x48 rather
     * than a value near 0x0A, so field order says nothing about code order.
     */
    public byte mRemoteAutoSeatHeat1;
    public byte mRemoteAutoSeatAirWell;
    public byte mAirQualitySensorSensitivity2;
    public byte mBackZoneTemperatureSetting;
    public byte mFindCarLight;
    public byte mLockLightTimeout;
    public byte mChangeLightWhileUnLockByRemoteControl;
    public byte mChangeLightWhileLockByRemoteControl;
    public byte mLocationLight;
    public byte mAutoStartRearBrushWhenBackCar;
    public byte mEasyExitDriverSeat;
    public byte mAutoMemoryRecall;
    public byte mDrivingdoorpersonalized;
    public byte mLeftRightHandTraffic;
    public byte mAdaptiveForwardLighting;
    public byte mAutoMirrorFolding;
    public byte mReverseTiltMirror;
    public byte mReverseMirrorAutoAssist;
    public byte mAutomaticWiper;
    public byte mCautionVolume;

    public byte mSteeringLeaveCarDisplacement;
    public byte mSteeringLeaveCarTilt;
    public byte mCarAutoHold;
    public byte mWarnningWithSideBlindZone;
    public byte mAdaptiveCruiseStartedRemind;
    public byte mRampAssistantSystem;
    public byte mBackCarRadarAssistedSwitch;
    public byte mParkingAssistanceSystems;
    public byte mAutoPreventCrashReady;
    public byte mPreventCrashWarnningType;
    public byte mParkingAssistanceSystemsTrailer;
    public byte mRadarSetting24G;
    public byte mCarStateInformation;

    public byte mAutoUnLockDoorWhileCloseToCar;
    public byte mShowTipsWhileForgetKey;
    public byte mReLockDoorByRemoteControl;
    public byte mLockWhileLeaving;
    public byte mUnLockByRemoteControl;
    public byte mReLockByRemoteControl;
    public byte mStartCarByRemote;
    public byte mUnLockSlideDoorByRemote;
    public byte mRemoteWindowControl;
    public byte mRemoteStartColdSeat;
    public byte mRemoteControlHuaYiMen;
    public byte mRemoteControlKeyToOpen;
    public byte mDriverKeyAutoKnow;
    public byte mDriverSeatAutoBack;
    public byte mPreventAutoLockWhileOpenDoor;
    public byte mAutoLockWhileStartDriving;
    public byte mAutoUnLockWhileStopDriving;
    public byte mDelayLock;
    public byte mPreventFeedback;
    public byte mAutomaticUnLock;
    public byte mRemoteUnLockAutomaticallyLocks;
    public byte mAutoUnLockWhileStopDrivingHand;
    public byte mMovementEngineModel;

    public byte mLaneChangeWarning;
    public byte mRearCarWarnings;

    public byte mSportSteeringWheel;
    public byte mSportSuspend;
    public byte mSportFourWheelDrive;

    public byte mMoveModeDefined;

    public byte mBackseatRemind;
    public byte mMovementBackLight;
    public byte mHybridECOIndicatorSetting;
    public byte mInstrumentNaviInfoDisplaySetting;
    public byte mSpeedRangeTipModeSetting;
    public byte mFrontPedestrianDetection;
    public byte mMotionSteering;

    /**
     * Interface members are implicitly public static final, and each initializer here is a
     * constant expression, so these are compile-time constants that can serve as case labels in a
     * switch on a byte. Every value in the table is distinct, which such a switch needs, so a new
     * entry must take a code that is not already listed.
     */
    public interface SettingType {
        /**
         * The (byte) cast wraps 0xFF to -1, so a byte compared with this constant matches, while
         * the same byte compared with the int literal 0xFF (255) never does.
         */
        byte Reset = (byte) 0xFF;

        /**
         * AirVolumeAutoMode is 0x00, the same value every byte field holds before it is first
         * written.
         */
        byte AirVolumeAutoMode = (byte) 0x00;
        byte AirQualitySensorSensitivity1 = (byte) 0x01;
        byte ACZoneTemperature = (byte) 0x02;
        byte BackWindowDefogSwitch = (byte) 0x03;
        byte FrontWindowDefogSwitch = (byte) 0x04;
        byte AirStartModeSetting = (byte) 0x05;
        byte RemoteStartAc = (byte) 0x06;
        byte BackAcBoot = (byte) 0x07;
        byte SeatAutoHeating = (byte) 0x08;
        byte SeatAutoAirWell = (byte) 0x09;
        byte RemoteAutoSeatHeat = (byte) 0x0A;
        byte RemoteAutoSeatAirWell  = (byte) 0x0B;
        byte AirQualitySensorSensitivity2 = (byte) 0x0C;
        byte BackZoneTemperatureSetting = (byte) 0x0D;
        byte FindCarLight = (byte) 0x0E;
        byte LockLightTimeout = (byte) 0x0F;
        byte ChangeLightWhileUnLockByRemoteControl = (byte) 0x10;
        byte ChangeLightWhileLockByRemoteControl = (byte) 0x11;
        /**
         * Codes are not listed in numeric order: LocationLight takes 0x40 between 0x11 and 0x12,
         * and later entries such as ReverseMirrorAutoAssist (0x54) and CarAutoHold (0x56) are also
         * placed by topic rather than by value.
         */
        byte LocationLight = (byte) 0x40;
        byte AutoStartRearBrushWhenBackCar = (byte) 0x12;
        byte EasyExitDriverSeat = (byte) 0x13;
        byte AutoMemoryRecall = (byte) 0x14;
        byte Drivingdoorpersonalized = (byte) 0x15;
        byte LeftRightHandTraffic = (byte) 0x16;
        byte AdaptiveForwardLighting = (byte) 0x17;
        byte AutoMirrorFolding = (byte) 0x18;
        byte ReverseTiltMirror = (byte) 0x19;
        byte ReverseMirrorAutoAssist = (byte) 0x54;
        byte AutomaticWiper = (byte) 0x1A;
        byte CautionVolume = (byte) 0x1B;
        byte SteeringLeaveCarDisplacement = (byte) 0x43;
        byte SteeringLeaveCarTilt = (byte) 0x44;
        byte CarAutoHold = (byte) 0x56;
        /**
         * WarnningWithSideBlindZone starts at 0x1D; no entry in this table uses 0x1C.
         */
        byte WarnningWithSideBlindZone = (byte) 0x1D;
        byte AdaptiveCruiseStartedRemind = (byte) 0x1E;
        byte RampAssistantSystem = (byte) 0x1F;
        byte BackCarRadarAssistedSwitch = (byte) 0x20;
        byte ParkingAssistanceSystems = (byte) 0x21;
        byte AutoPreventCrashReady = (byte) 0x22;
        byte PreventCrashWarnningType = (byte) 0x23;
        byte CarStateInformation = (byte) 0x24;
        byte ParkingAssistanceSystemsTrailer = (byte) 0x41;
        byte RadarSetting24G = (byte) 0x42;
        byte AutoUnLockDoorWhileCloseToCar = (byte) 0x25;
        byte ShowTipsWhileForgetKey = (byte) 0x26;
        byte ReLockDoorByRemoteControl = (byte) 0x27;
        byte LockWhileLeaving = (byte) 0x28;
        byte UnLockByRemoteControl = (byte) 0x29;
        byte ReLockByRemoteControl = (byte) 0x2A;
        byte StartCarByRemote = (byte) 0x2B;
        byte UnLockSlideDoorByRemote = (byte) 0x2C;
        byte RemoteWindowControl = (byte) 0x2D;
        byte RemoteStartColdSeat = (byte) 0x2E;
        byte RemoteControlHuaYiMen = (byte) 0x2F;
        byte RemoteControlKeyToOpen = (byte) 0x30;
        byte DriverKeyAutoKnow = (byte) 0x45;
        byte DriverSeatAutoBack = (byte) 0x55;
        byte PreventAutoLockWhileOpenDoor = (byte) 0x31;
        byte AutoLockWhileStartDriving = (byte) 0x32;
        byte AutoUnLockWhileStopDriving = (byte) 0x33;
        byte DelayLock = (byte) 0x34;
        byte PreventFeedback = (byte) 0x35;
        byte AutomaticUnLock = (byte) 0x36;
        byte RemoteUnLockAutomaticallyLocks = (byte) 0x37;
        /**
         * AutoUnLockWhileStopDrivingHand takes 0x47, well away from AutoUnLockWhileStopDriving at
         * 0x33.
         */
        byte AutoUnLockWhileStopDrivingHand = (byte) 0x47;
        byte MovementEngineModel = (byte) 0x38;
        byte LaneChangeWarning = (byte) 0x39;
        byte RearCarWarnings = (byte) 0x3A;
        byte SportSteeringWheel = (byte) 0x3B;
        byte SportSuspend = (byte) 0x3C;
        byte SportFourWheelDrive = (byte) 0x3D;
        byte MoveModeDefined = (byte) 0x3E;
        byte BackseatRemind = (byte) 0x3F;
        byte MovementBackLight = (byte) 0x46;
        byte HybridECOIndicatorSetting = (byte) 0x49;
        byte InstrumentNaviInfoDisplaySetting = (byte) 0x51;
        /**
         * SpeedRangeTipModeSetting is 0x50, one below InstrumentNaviInfoDisplaySetting on the line
         * above it.
         */
        byte SpeedRangeTipModeSetting = (byte) 0x50;

        byte FrontPedestrianDetection = (byte) 0x52;
        byte MotionSteering = (byte) 0x53;

        /**
         * These three codes, 0x48, 0x57 and 0x58, are listed last even though their fields are
         * declared earlier in the class.
         */
        byte RemoteAutoSeatHeat1 = (byte) 0x48;
        byte AtmosphereLamp = (byte) 0x57;
        byte SwcType = (byte) 0x58;
    }

    /**
     * Every getter only returns its field. There are no setters, so values are written by
     * assigning the public fields directly, and reading through a getter or through the field
     * gives the same byte.
     */
    public byte getmSwcType() {
        return mSwcType;
    }

    public byte getmAtmosphereLamp() {
        return mAtmosphereLamp;
    }

    public byte getmReset() {
        return mReset;
    }

    /**
     * The result is a raw signed byte, so compare it with the SettingType constants rather than
     * with int literals; for example, SettingType.Reset reads as -1.
     */
    public byte getmSettingType() {
        return mSettingType;
    }

    public byte getmAirVolumeAutoMode() {
        return mAirVolumeAutoMode;
    }

    public byte getmAirQualitySensorSensitivity1() {
        return mAirQualitySensorSensitivity1;
    }

    public byte getmACZoneTemperature() {
        return mACZoneTemperature;
    }

    public byte getmBackWindowDefogSwitch() {
        return mBackWindowDefogSwitch;
    }

    public byte getmFrontWindowDefogSwitch() {
        return mFrontWindowDefogSwitch;
    }

    public byte getmAirStartModeSetting() {
        return mAirStartModeSetting;
    }

    public byte getmRemoteStartAc() {
        return mRemoteStartAc;
    }

    public byte getmBackAcBoot() {
        return mBackAcBoot;
    }

    public byte getmSeatAutoHeating() {
        return mSeatAutoHeating;
    }

    public byte getmSeatAutoAirWell() {
        return mSeatAutoAirWell;
    }

    public byte getmRemoteAutoSeatHeat() {
        return mRemoteAutoSeatHeat;
    }

    public byte getmRemoteAutoSeatHeat1() {
        return mRemoteAutoSeatHeat1;
    }

    public byte getmRemoteAutoSeatAirWell() {
        return mRemoteAutoSeatAirWell;
    }

    public byte getmAirQualitySensorSensitivity2() {
        return mAirQualitySensorSensitivity2;
    }

    public byte getmBackZoneTemperatureSetting() {
        return mBackZoneTemperatureSetting;
    }

    public byte getmFindCarLight() {
        return mFindCarLight;
    }

    public byte getmLockLightTimeout() {
        return mLockLightTimeout;
    }

    public byte getmChangeLightWhileUnLockByRemoteControl() {
        return mChangeLightWhileUnLockByRemoteControl;
    }

    public byte getmChangeLightWhileLockByRemoteControl() {
        return mChangeLightWhileLockByRemoteControl;
    }

    public byte getmLocationLight() {
        return mLocationLight;
    }

    public byte getmAutoStartRearBrushWhenBackCar() {
        return mAutoStartRearBrushWhenBackCar;
    }

    public byte getmEasyExitDriverSeat() {
        return mEasyExitDriverSeat;
    }

    public byte getmAutoMemoryRecall() {
        return mAutoMemoryRecall;
    }

    public byte getmDrivingdoorpersonalized() {
        return mDrivingdoorpersonalized;
    }

    public byte getmLeftRightHandTraffic() {
        return mLeftRightHandTraffic;
    }

    public byte getmAdaptiveForwardLighting() {
        return mAdaptiveForwardLighting;
    }

    public byte getmAutoMirrorFolding() {
        return mAutoMirrorFolding;
    }

    public byte getmReverseTiltMirror() {
        return mReverseTiltMirror;
    }

    public byte getmReverseMirrorAutoAssist() {
        return mReverseMirrorAutoAssist;
    }

    public byte getmAutomaticWiper() {
        return mAutomaticWiper;
    }

    public byte getmCautionVolume() {
        return mCautionVolume;
    }

    public byte getmSteeringLeaveCarDisplacement() {
        return mSteeringLeaveCarDisplacement;
    }

    public byte getmSteeringLeaveCarTilt() {
        return mSteeringLeaveCarTilt;
    }

    public byte getmCarAutoHold() {
        return mCarAutoHold;
    }

    public byte getmWarnningWithSideBlindZone() {
        return mWarnningWithSideBlindZone;
    }

    public byte getmAdaptiveCruiseStartedRemind() {
        return mAdaptiveCruiseStartedRemind;
    }

    public byte getmRampAssistantSystem() {
        return mRampAssistantSystem;
    }

    public byte getmBackCarRadarAssistedSwitch() {
        return mBackCarRadarAssistedSwitch;
    }

    public byte getmParkingAssistanceSystems() {
        return mParkingAssistanceSystems;
    }

    public byte getmAutoPreventCrashReady() {
        return mAutoPreventCrashReady;
    }

    public byte getmPreventCrashWarnningType() {
        return mPreventCrashWarnningType;
    }

    public byte getmParkingAssistanceSystemsTrailer() {
        return mParkingAssistanceSystemsTrailer;
    }

    public byte getmRadarSetting24G() {
        return mRadarSetting24G;
    }

    public byte getmCarStateInformation() {
        return mCarStateInformation;
    }

    public byte getmAutoUnLockDoorWhileCloseToCar() {
        return mAutoUnLockDoorWhileCloseToCar;
    }

    public byte getmShowTipsWhileForgetKey() {
        return mShowTipsWhileForgetKey;
    }

    public byte getmReLockDoorByRemoteControl() {
        return mReLockDoorByRemoteControl;
    }

    public byte getmLockWhileLeaving() {
        return mLockWhileLeaving;
    }

    public byte getmUnLockByRemoteControl() {
        return mUnLockByRemoteControl;
    }

    public byte getmReLockByRemoteControl() {
        return mReLockByRemoteControl;
    }

    public byte getmStartCarByRemote() {
        return mStartCarByRemote;
    }

    public byte getmUnLockSlideDoorByRemote() {
        return mUnLockSlideDoorByRemote;
    }

    public byte getmRemoteWindowControl() {
        return mRemoteWindowControl;
    }

    public byte getmRemoteStartColdSeat() {
        return mRemoteStartColdSeat;
    }

    public byte getmRemoteControlHuaYiMen() {
        return mRemoteControlHuaYiMen;
    }

    public byte getmRemoteControlKeyToOpen() {
        return mRemoteControlKeyToOpen;
    }

    public byte getmDriverKeyAutoKnow() {
        return mDriverKeyAutoKnow;
    }

    public byte getmDriverSeatAutoBack() {
        return mDriverSeatAutoBack;
    }

    public byte getmPreventAutoLockWhileOpenDoor() {
        return mPreventAutoLockWhileOpenDoor;
    }

    public byte getmAutoLockWhileStartDriving() {
        return mAutoLockWhileStartDriving;
    }

    public byte getmAutoUnLockWhileStopDriving() {
        return mAutoUnLockWhileStopDriving;
    }

    public byte getmDelayLock() {
        return mDelayLock;
    }

    public byte getmPreventFeedback() {
        return mPreventFeedback;
    }

    public byte getmAutomaticUnLock() {
        return mAutomaticUnLock;
    }

    public byte getmRemoteUnLockAutomaticallyLocks() {
        return mRemoteUnLockAutomaticallyLocks;
    }

    public byte getmAutoUnLockWhileStopDrivingHand() {
        return mAutoUnLockWhileStopDrivingHand;
    }

    public byte getmMovementEngineModel() {
        return mMovementEngineModel;
    }


    public byte getmLaneChangeWarning() {
        return mLaneChangeWarning;
    }

    public byte getmRearCarWarnings() {
        return mRearCarWarnings;
    }

    public byte getmSportSteeringWheel() {
        return mSportSteeringWheel;
    }

    public byte getmSportSuspend() {
        return mSportSuspend;
    }

    public byte getmSportFourWheelDrive() {
        return mSportFourWheelDrive;
    }

    public byte getmMoveModeDefined() {
        return mMoveModeDefined;
    }

    public byte getmBackseatRemind() {
        return mBackseatRemind;
    }

    public byte getmMovementBackLight() {
        return mMovementBackLight;
    }

    public byte getmHybridECOIndicatorSetting() {
        return mHybridECOIndicatorSetting;
    }

    public byte getmInstrumentNaviInfoDisplaySetting() {
        return mInstrumentNaviInfoDisplaySetting;
    }

    public byte getmSpeedRangeTipModeSetting() {
        return mSpeedRangeTipModeSetting;
    }

    public byte getmFrontPedestrianDetection() {
        return mFrontPedestrianDetection;
    }

    /**
     * This is the last getter. Adding a setting in the same pattern as the rest takes a field, a
     * SettingType code not yet in use, and a getter of the same getm-prefixed form.
     */
    public byte getmMotionSteering() {
        return mMotionSteering;
    }
}
