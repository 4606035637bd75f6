/*
 * Holds one snapshot of vehicle comfort, lock and light settings as signed bytes, one public field
 * per setting, plus mSettingType, which carries a code from the nested SettingType interface. Each
 * value field's trailing number matches a SettingType code of nearly the same name; for example,
 * mLockDelay is tagged 19 and SettingType.LockDelay is 19. The fields are public and have no
 * setters, so any write goes straight to a field and is read back unchanged through its getter.
 * The class does no checking or conversion of its own.
 */
package com.fentavan.can.service.data;

public class CentralState_Roewe {
    /**
     * Selector compared against the SettingType codes. Nothing here checks that a stored value is
     * one of them, so any byte from -128 to 127 is accepted. Because RemoteUnLockMode is code 0, a
     * freshly created object, whose bytes all start at 0, already names that setting.
     */
    public byte mSettingType;
    /**
     * Pairs with SettingType.DefaultAll, code 4, which is why 4 never appears among the trailing
     * numbers on the fields below.
     */
    public byte mDefaultAll;
    public byte mRemoteUnlockMode;				//0
    public byte mAutoDoorUnlock;				//1
    /**
     * Declared third but tagged 3, while mWithMeHome, declared fourth, is tagged 2. The trailing
     * numbers follow SettingType values, not declaration order, so match fields to codes by number
     * rather than by position.
     */
    public byte mResetTirp;						//3
    public byte mWithMeHome;					//2
    public byte mFindCarLight;					//5
    public byte mEcoDriver;						//6
    public byte mVolumeSetting;					//7
    public byte mMeterBacklightColor;			//8
    /**
     * The numbering jumps from 8 to 10 here: code 9 is used by neither a field nor a SettingType
     * constant.
     */
    public byte mWindStrongAutoMode;			//10%
    public byte mAirQualitySensorSensitivity;	//11%
    public byte mZoneTemperature;				//12%
    public byte mAutoRearFogWiper;				//13
    public byte mAutoRearWiperWhenReverse;		//14
    public byte mLockHeadLightDelay;			//15
    public byte mProventAutoLockWhenOpenDoor;	//16
    public byte mAutoLockWhenLeaving;			//17
    public byte mAutoUnlockWhenParking;			//18
    public byte mLockDelay;						//19
    public byte mRemoteUnlockLightFadeback;		//20
    public byte mRemoteUnlockLightSpeakFadeback;//21
    public byte mRemoveUnlockSetting;			//22
    public byte mRemoteLockOpendDoorAgain;		//23
    public byte mFindCarLightSwitcher;			//24%
    public byte mCarStabilityControl;			//25
    public byte mStabilityControlMode;			//26
    public byte mSteeringWheelSteeringFeel;		//27%
    public byte mRearviewMirrorFolding;			//28%
    public byte mCarAssistLine;					//29
    public byte mCameraMode;					//30

    /**
     * Every getter returns its field's raw signed byte. A setting byte of 0xC8, for instance,
     * comes back as -56, so a caller wanting the unsigned value 200 must mask with & 0xFF.
     */
    public byte getmDefaultAll() {
        return mDefaultAll;
    }

    /**
     * Reads the same field as getmRemoteUnlockMode, so both getters always return an identical
     * value.
     */
    public byte getmKeyRemoteUnlockMode() {
        return mRemoteUnlockMode;
    }

    public byte getmAutoDoorUnlock() {
        return mAutoDoorUnlock;
    }

    public byte getmResetTirp() {
        return mResetTirp;
    }

    public byte getmSettingType() {
        return mSettingType;
    }

    public byte getmRemoteUnlockMode() {
        return mRemoteUnlockMode;
    }

    public byte getmWithMeHome() {
        return mWithMeHome;
    }

    public byte getmFindCarLight() {
        return mFindCarLight;
    }

    public byte getmEcoDriver() {
        return mEcoDriver;
    }

    public byte getmVolumeSetting() {
        return mVolumeSetting;
    }

    public byte getmMeterBacklightColor() {
        return mMeterBacklightColor;
    }

    public byte getmWindStrongAutoMode() {
        return mWindStrongAutoMode;
    }

    public byte getmAirQualitySensorSensitivity() {
        return mAirQualitySensorSensitivity;
    }

    public byte getmZoneTemperature() {
        return mZoneTemperature;
    }

    public byte getmAutoRearFogWiper() {
        return mAutoRearFogWiper;
    }

    public byte getmAutoRearWiperWhenReverse() {
        return mAutoRearWiperWhenReverse;
    }

    public byte getmLockHeadLightDelay() {
        return mLockHeadLightDelay;
    }

    public byte getmProventAutoLockWhenOpenDoor() {
        return mProventAutoLockWhenOpenDoor;
    }

    public byte getmAutoLockWhenLeaving() {
        return mAutoLockWhenLeaving;
    }

    public byte getmAutoUnlockWhenParking() {
        return mAutoUnlockWhenParking;
    }

    public byte getmLockDelay() {
        return mLockDelay;
    }

    public byte getmRemoteUnlockLightFadeback() {
        return mRemoteUnlockLightFadeback;
    }

    public byte getmRemoteUnlockLightSpeakFadeback() {
        return mRemoteUnlockLightSpeakFadeback;
    }

    public byte getmRemoveUnlockSetting() {
        return mRemoveUnlockSetting;
    }

    public byte getmRemoteLockOpendDoorAgain() {
        return mRemoteLockOpendDoorAgain;
    }

    public byte getmFindCarLightSwitcher() {
        return mFindCarLightSwitcher;
    }

    public byte getmCarStabilityControl() {
        return mCarStabilityControl;
    }

    public byte getmStabilityControlMode() {
        return mStabilityControlMode;
    }

    public byte getmSteeringWheelSteeringFeel() {
        return mSteeringWheelSteeringFeel;
    }

    public byte getmRearviewMirrorFolding() {
        return mRearviewMirrorFolding;
    }

    public byte getmCarAssistLine() {
        return mCarAssistLine;
    }

    public byte getmCameraMode() {
        return mCameraMode;
    }

    /**
     * Constants are implicitly public static final bytes. They run from 0 to 30, with 9 unused,
     * and each code maps to one field above. CameraMode, at 30, is the highest.
     */
    public interface SettingType {
        byte RemoteUnLockMode = 0;
        byte AutoDoorUnlock = 1;
        byte ResetTirp = 3;
        byte WithMeHome = 2;
        byte DefaultAll = 4;
        byte FindCarLight = 5;
        byte EcoDriver = 6;
        byte VolumeSetting = 7;
        byte MeterBacklightColor = 8;
        byte WindStrongAutoMode = 10;
        byte AirQualitySensorSensitivity = 11;
        byte ZoneTemperature = 12;
        byte AutoRearFogWiper = 13;
        byte AutoRearWiperWhenReverse = 14;
        byte LockHeadLightDelay = 15;
        byte ProventAutoLockWhenOpenDoor = 16;
        byte AutoLockWhenLeaving = 17;
        byte AutoUnlockWhenParking = 18;
        byte LockDelay = 19;
        byte RemoteUnLockLightFadeback = 20;
        byte RemoteUnLockLightSpeakFadeback = 21;
        byte RemoveUnlockSetting = 22;
        byte RemoteLockOpendDoorAgain = 23;
        byte FindCarLightSwitcher = 24;
        byte CarStabilityControl = 25;
        byte StabilityControlMode = 26;
        byte SteeringWheelSteeringFeel = 27;
        byte RearviewMirrorFolding = 28;
        byte CarAssistLine = 29;
        byte CameraMode = 30;
    }

}
