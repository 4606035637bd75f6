/*
 * Holds one snapshot of many settable vehicle options, with one public field per option and an
 * interface of byte codes whose names match those fields. No method here decodes, validates or
 * writes a value. Other code assigns the fields directly, and the getters only read them back.
 * Every field starts at Java's default of 0 until something assigns it, so a stored 0 looks the
 * same as a value that was never set. Nothing inside this class connects a SettingType code to its
 * field; that pairing exists only in the shared names.
 */
package com.fentavan.can.service.data;

/**
 * The class has no synchronization and no volatile fields, so any code that shares one instance
 * across threads must order its own reads and writes.
 */
public class CentralState_ChangAn {
    /*
     * 每个可设置项的类型
     */
    public interface SettingType {
        /**
         * The codes run from 0 to 80 with gaps at 14 and 29, so they cannot be used as dense array
         * indexes. Every code fits in a signed byte because the largest is 80.
         */
        public static final byte RecoverySetting = 0;
        public static final byte RearMirrorAutoFolder = 1;
        public static final byte RainWiperAssisWhenReverse = 2;
        public static final byte RemoteUnLock = 3;
        public static final byte AutoLockWhenLeaving = 4;
        public static final byte AutoLockWhenStop = 5;

        public static final byte CloseSkyWindowAccordRain = 6;
        public static final byte AutoFreshAirWhenUnlock = 7;
        public static final byte OpenWindowWhenUnlock = 8;
        public static final byte AutoDry = 9;
        public static final byte FrontLightDelay = 10;
        public static final byte OneKeyChangeLight = 11;
        public static final byte ParkingMode = 12;
        public static final byte MaintanceSwitcher = 13;
        /**
         * Code 14 is not assigned here, so the numbering jumps from 13 to 15 and a lookup by value
         * must not assume consecutive codes.
         */
        public static final byte WelcomeVolume = 15;
        public static final byte TipVolume = 16;
        public static final byte WarningVolume = 17;
        public static final byte ParkingAutoUnLock = 18;
        public static final byte AirCleanSystemAutoStart = 19;
        public static final byte WindowDelayTime = 20;
        public static final byte SideWindowLight = 21;
        public static final byte WindowRemote = 22;
        public static final byte ElectricVolume = 23;
        public static final byte UnlockBackType = 24;
        public static final byte BluetoothReduceWindSpeed = 25;
        public static final byte DayRunLight = 26;
        public static final byte AmbientLighting = 27;
        public static final byte WithHomeLight = 28;
        /**
         * Code 29 is also unassigned, so the value after WithHomeLight goes from 28 straight to
         * 30.
         */
        public static final byte TwoLock = 30;
        public static final byte ClickKeyVentilationSetting = 31;
        public static final byte AutoHighBeams = 32;
        public static final byte IntegratedAdaptiveCruise = 33;
        public static final byte TargetCue = 34;
        public static final byte FrontCollisionWarning = 35;
        public static final byte SensitivityCollisionWarning = 36;
        public static final byte AutoEmergencyBraking = 37;
        public static final byte Sensitivity = 38;
        public static final byte FunctionalSelection = 39;
        public static final byte WarningMode = 40;
        public static final byte SpeedSignRecognition = 41;
        public static final byte SpeedingWarning = 42;
        public static final byte AutoActivationSteeringLights = 43;
        public static final byte AutoActivationVehicleRadar = 44;
        public static final byte AmbientLightLevel = 45;
        public static final byte AmbientColor = 46;
        public static final byte SoundSensorWindow = 47;
        public static final byte RemoteWindow = 48;
        public static final byte RainSensorWindow = 49;
        public static final byte DrivingModeMemory = 50;
        public static final byte AtmLampAutoAdjust = 51;
        public static final byte AtmLampAutoAdjustType = 52;
        public static final byte InstrumentVolumeSize = 53;
        public static final byte InstrumentTheme = 54;
        public static final byte VibrationIntensity = 55;
        public static final byte OverspeedWarningDeviation = 56;
        public static final byte OverspeedWarningTone = 57;
        public static final byte DoublingAssist = 58;
        public static final byte ReverseLateralWarning = 59;
        public static final byte RearCollisionWarning = 60;
        public static final byte RearCollisionWarningTone = 61;
        public static final byte IntelligentWelcome = 62;
        public static final byte LockAutoWindowClosing = 63;
        public static final byte DriverDoorUnlocked = 64;
        public static final byte DynamicMode = 65;
        public static final byte SteeringMode = 66;
        public static final byte CarWindow = 67;
        public static final byte DrivingMode = 68;
        public static final byte AirConditioning = 69;
        /**
         * The three custom air-conditioning codes, 70, 71 and 72, are consecutive and line up with
         * the three per-period fields further down.
         */
        public static final byte AirConditioningCustom_am = 70;
        public static final byte AirConditioningCustom_pm = 71;
        public static final byte AirConditioningCustom_night = 72;
        public static final byte AtmosphereLampFunction = 73;
        public static final byte AtmosphereLampSoundFunction = 74;
        public static final byte WirelessChargingFunction = 75;
        /**
         * Codes 76 to 80 are the highest in the table. Any new code must stay at or below 127,
         * because a byte constant initialised above that does not compile without a cast.
         */
        public static final byte VideoRecord = 76;
        public static final byte Camera = 77;
        public static final byte CameraTime = 78;
        public static final byte Format = 79;
        public static final byte VideoSound = 80;
    }

    /**
     * This is a raw byte with no check against the SettingType codes, so any value from -128 to
     * 127 can be assigned to it.
     */
    public byte mSettingType;
    /**
     * Each option field below is a signed Java byte. A raw value of 0xC8 (200) therefore reads
     * back as -56, so mask it with & 0xFF when an unsigned 0 to 255 reading is needed.
     */
    public byte mRecoverySetting;
    public byte mRearMirrorAutoFolder;
    public byte mRainWiperAssisWhenReverse;
    public byte mRemoteUnlock;
    public byte mAutoLockWhenLeaving;
    public byte mAutoLockWhenStop;
    public byte mCloseSkyWindowAccordRain;
    public byte mAutoFreshAirWhenUnlock;
    public byte mOpenWindowWhenUnlock;
    public byte mAutoDry;
    public byte mFrontLightDelay;
    public byte mOneKeyChangeLight;
    public byte mParkingMode;
    public byte mMaintanceSwitcher;
    /**
     * This is the only int field in the class and the only field with no SettingType code of its
     * own. It can hold counts far beyond a byte's 127, such as 15000.
     */
    public int mRestMaintanceMile;
    public byte mWelcomeVolume;
    public byte mTipVolume;
    public byte mWarningVolume;
    public byte mParkingAutoUnLock;
    public byte mAirCleanSystemAutoStart;
    public byte mWindowDelayTime;
    public byte mSideWindowLight;
    public byte mWindowRemote;
    public byte mElectricVolume;
    public byte mUnlockBackType;
    public byte mBluetoothReduceWindSpeed;
    public byte mDayRunLight;
    public byte mAmbientLighting;
    public byte mWithHomeLight;
    public byte mTwoLock;
    public byte mClickKeyVentilationSetting;
    public byte mAutoHighBeams;
    public byte mIntegratedAdaptiveCruise;
    public byte mTargetCue;
    public byte mFrontCollisionWarning;
    public byte mSensitivityCollisionWarning;
    public byte mAutoEmergencyBraking;
    public byte mSensitivity;
    public byte mFunctionalSelection;
    public byte mWarningMode;
    public byte mSpeedSignRecognition;
    public byte mSpeedingWarning;
    public byte mAutoActivationSteeringLights;
    public byte mAutoActivationVehicleRadar;
    public byte mAmbientLightLevel;
    public byte mAmbientColor;
    public byte mSoundSensorWindow;
    public byte mRemoteWindow;
    public byte mRainSensorWindow;
    public byte mDrivingModeMemory;
    public byte mAtmLampAutoAdjust;
    public byte mAtmLampAutoAdjustType;
    public byte mInstrumentVolumeSize;
    public byte mInstrumentTheme;
    public byte mVibrationIntensity;
    public byte mOverspeedWarningDeviation;
    public byte mOverspeedWarningTone;
    public byte mDoublingAssist;
    public byte mReverseLateralWarning;
    public byte mRearCollisionWarning;
    public byte mRearCollisionWarningTone;
    public byte mIntelligentWelcome;
    public byte mLockAutoWindowClosing;
    public byte mDriverDoorUnlocked;
    public byte mDynamicMode;
    public byte mSteeringMode;
    public byte mCarWindow;
    public byte mDrivingMode;
    /**
     * This general air-conditioning option is stored apart from the three per-period custom fields
     * that follow, so assigning it leaves those fields untouched.
     */
    public byte mAirConditioning;
    public byte mAirConditioningCustom_am;//早
    public byte mAirConditioningCustom_pm;//中
    public byte mAirConditioningCustom_night;//晚
    public byte mAtmosphereLampFunction;
    public byte mAtmosphereLampSoundFunction;
    public byte mWirelessChargingFunction;
    public byte mVideoRecord;
    public byte mCamera;
    public byte mCameraTime;
    public byte mFormat;
    public byte mVideoSound;

    /**
     * Returns the stored code as it is, without mapping it to a SettingType constant. It returns 0
     * before any assignment.
     */
    public byte getmSettingType() {
        return mSettingType;
    }

    /**
     * Reads the field with no side effect, so calling it repeatedly returns the last assigned
     * value each time.
     */
    public byte getmRecoverySetting() {
        return mRecoverySetting;
    }

    public byte getmRearMirrorAutoFolder() {
        return mRearMirrorAutoFolder;
    }

    public byte getmRainWiperAssisWhenReverse() {
        return mRainWiperAssisWhenReverse;
    }

    public byte getmRemoteUnlock() {
        return mRemoteUnlock;
    }

    public byte getmAutoLockWhenLeaving() {
        return mAutoLockWhenLeaving;
    }

    public byte getmAutoLockWhenStop() {
        return mAutoLockWhenStop;
    }

    public byte getmCloseSkyWindowAccordRain() {
        return mCloseSkyWindowAccordRain;
    }

    public byte getmAutoFreshAirWhenUnlock() {
        return mAutoFreshAirWhenUnlock;
    }

    public byte getmOpenWindowWhenUnlock() {
        return mOpenWindowWhenUnlock;
    }

    public byte getmAutoDry() {
        return mAutoDry;
    }

    public byte getmFrontLightDelay() {
        return mFrontLightDelay;
    }

    public byte getmOneKeyChangeLight() {
        return mOneKeyChangeLight;
    }

    public byte getmParkingMode() {
        return mParkingMode;
    }

    public byte getmMaintanceSwitcher() {
        return mMaintanceSwitcher;
    }

    /**
     * Returns the full int, so values above 127 come back intact, unlike the byte getters. For
     * example, 15000 is returned as 15000.
     */
    public int getmRestMaintanceMile() {
        return mRestMaintanceMile;
    }

    public byte getmWelcomeVolume() {
        return mWelcomeVolume;
    }

    public byte getmTipVolume() {
        return mTipVolume;
    }

    /**
     * Returns the stored byte without clamping. The class enforces no volume range, so whatever
     * the writer assigned, negatives included, comes back unchanged.
     */
    public byte getmWarningVolume() {
        return mWarningVolume;
    }

    public byte getmParkingAutoUnLock() {
        return mParkingAutoUnLock;
    }

    public byte getmAirCleanSystemAutoStart() {
        return mAirCleanSystemAutoStart;
    }

    /**
     * Returns the delay as a signed byte, so a raw 0x96 (150) comes back as -106. Convert it with
     * & 0xFF before treating it as an unsigned count.
     */
    public byte getmWindowDelayTime() {
        return mWindowDelayTime;
    }

    public byte getmSideWindowLight() {
        return mSideWindowLight;
    }

    public byte getmWindowRemote() {
        return mWindowRemote;
    }

    public byte getmElectricVolume() {
        return mElectricVolume;
    }

    public byte getmUnlockBackType() {
        return mUnlockBackType;
    }

    public byte getmBluetoothReduceWindSpeed() {
        return mBluetoothReduceWindSpeed;
    }

    public byte getmDayRunLight() {
        return mDayRunLight;
    }

    public byte getmAmbientLighting() {
        return mAmbientLighting;
    }

    public byte getmWithHomeLight() {
        return mWithHomeLight;
    }

    public byte getmTwoLock() {
        return mTwoLock;
    }

    public byte getmClickKeyVentilationSetting() {
        return mClickKeyVentilationSetting;
    }

    public byte getmAutoHighBeams() {
        return mAutoHighBeams;
    }

    public byte getmIntegratedAdaptiveCruise() {
        return mIntegratedAdaptiveCruise;
    }

    public byte getmTargetCue() {
        return mTargetCue;
    }

    /**
     * Reads only this field. The sensitivity for the same feature is kept in
     * mSensitivityCollisionWarning and has its own getter.
     */
    public byte getmFrontCollisionWarning() {
        return mFrontCollisionWarning;
    }

    public byte getmSensitivityCollisionWarning() {
        return mSensitivityCollisionWarning;
    }

    public byte getmAutoEmergencyBraking() {
        return mAutoEmergencyBraking;
    }

    public byte getmSensitivity() {
        return mSensitivity;
    }

    public byte getmFunctionalSelection() {
        return mFunctionalSelection;
    }

    public byte getmWarningMode() {
        return mWarningMode;
    }

    public byte getmSpeedSignRecognition() {
        return mSpeedSignRecognition;
    }

    public byte getmSpeedingWarning() {
        return mSpeedingWarning;
    }

    public byte getmAutoActivationSteeringLights() {
        return mAutoActivationSteeringLights;
    }

    public byte getmAutoActivationVehicleRadar() {
        return mAutoActivationVehicleRadar;
    }

    public byte getmAmbientLightLevel() {
        return mAmbientLightLevel;
    }

    public byte getmAmbientColor() {
        return mAmbientColor;
    }

    public byte getmSoundSensorWindow() {
        return mSoundSensorWindow;
    }

    public byte getmRemoteWindow() {
        return mRemoteWindow;
    }

    public byte getmRainSensorWindow() {
        return mRainSensorWindow;
    }

    public byte getmDrivingModeMemory() {
        return mDrivingModeMemory;
    }

    public byte getmAtmLampAutoAdjust() {
        return mAtmLampAutoAdjust;
    }

    public byte getmAtmLampAutoAdjustType() {
        return mAtmLampAutoAdjustType;
    }

    public byte getmInstrumentVolumeSize() {
        return mInstrumentVolumeSize;
    }

    public byte getmInstrumentTheme() {
        return mInstrumentTheme;
    }

    public byte getmVibrationIntensity() {
        return mVibrationIntensity;
    }

    /**
     * A byte limits any stored deviation to -128..127. A raw 0x0A comes back as 10 with no masking
     * needed, because values up to 127 keep the sign bit clear.
     */
    public byte getmOverspeedWarningDeviation() {
        return mOverspeedWarningDeviation;
    }

    public byte getmOverspeedWarningTone() {
        return mOverspeedWarningTone;
    }

    public byte getmDoublingAssist() {
        return mDoublingAssist;
    }

    public byte getmReverseLateralWarning() {
        return mReverseLateralWarning;
    }

    public byte getmRearCollisionWarning() {
        return mRearCollisionWarning;
    }

    public byte getmRearCollisionWarningTone() {
        return mRearCollisionWarningTone;
    }

    public byte getmIntelligentWelcome() {
        return mIntelligentWelcome;
    }

    public byte getmLockAutoWindowClosing() {
        return mLockAutoWindowClosing;
    }

    public byte getmDriverDoorUnlocked() {
        return mDriverDoorUnlocked;
    }

    public byte getmDynamicMode() {
        return mDynamicMode;
    }

    public byte getmSteeringMode() {
        return mSteeringMode;
    }

    public byte getmCarWindow() {
        return mCarWindow;
    }

    public byte getmDrivingMode() {
        return mDrivingMode;
    }

    public byte getmAirConditioning() {
        return mAirConditioning;
    }

    /**
     * Each of the three custom air-conditioning getters reads only its own field, so a value set
     * for one period never shows up in the other two.
     */
    public byte getmAirConditioningCustom_am() {
        return mAirConditioningCustom_am;
    }

    public byte getmAirConditioningCustom_pm() {
        return mAirConditioningCustom_pm;
    }

    public byte getmAirConditioningCustom_night() {
        return mAirConditioningCustom_night;
    }

    public byte getmAtmosphereLampFunction() {
        return mAtmosphereLampFunction;
    }

    public byte getmAtmosphereLampSoundFunction() {
        return mAtmosphereLampSoundFunction;
    }

    /**
     * Like the other getters, this one reads the field without changing any state and returns
     * whatever was last assigned, or 0 if nothing was.
     */
    public byte getmWirelessChargingFunction() {
        return mWirelessChargingFunction;
    }
}
