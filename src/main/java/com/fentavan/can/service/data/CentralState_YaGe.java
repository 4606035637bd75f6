/*
 * Holds one snapshot of this model's vehicle settings as public byte fields, filled either by
 * assigning fields after the no-argument constructor or all at once from an Android Parcel. The
 * SettingType interface lists the byte codes that mSettingType can carry, and each code pairs by
 * name with one value field. Getters only return the raw stored byte; no value is range-checked or
 * translated here. The Parcel constructor fixes the read order, so whatever writes that Parcel
 * must put the bytes down in the same order.
 */
package com.fentavan.can.service.data;

import android.os.Parcel;

public class CentralState_YaGe {
    /**
     * Codes run from 0 to 11 and then from 15 to 37, 35 in all; 12, 13 and 14 are not assigned, so
     * a lookup on those values finds no named setting here.
     */
    public interface SettingType {
        byte CAMERA_MODE = (byte) 0; // 倒车动态辅助线设置
        byte COLOR_UI = (byte) 1;
        byte AdjustOutsideTemp = (byte) 2;
        byte FuelBacklight = (byte) 3;
        byte TripA_ResetTiming = (byte) 4;
        byte TripB_ResetTiming = (byte) 5;
        byte InteriorLightDimmingTime = (byte) 6;
        byte HeadlightAutoOffTime = (byte) 7;
        byte KeylessLockAnswerBack = (byte) 8;
        byte SecurityRelockTimer = (byte) 9;
        /**
         * DEFAULT_ALL is numbered like an ordinary setting, so code 10 is one more value
         * mSettingType can carry, paired with mDefaultAll.
         */
        byte DEFAULT_ALL = (byte) 10;
        byte BrightnessModel = (byte) 11;
        byte BackGroundColor = (byte) 15;
        byte AutoLightSensitivity = (byte) 16;
        byte KeyRemoteUnlockMode = (byte) 17;
        byte AutoDoorUnlock = (byte) 18;
        byte AutoDoorLock = (byte) 19;
        byte KeylessAccessBeepVol = (byte) 20;
        byte KeylessAccessBeep = (byte) 21;
        byte DoorUnlockMode = (byte) 22;
        byte KeylessAccessLightFlash = (byte) 23;
        byte RESET_UPKEEP = (byte) 24;
        byte RESET_TIRP = (byte) 25;
        byte RESET_TYRE_ADJUST = (byte) 26;
        byte BackgroundLightingEnergySavingMode = (byte) 27;
        byte IntelligentKeyStartupGuide = (byte) 28;
        byte EnergySavingAutomaticStartStopMotorShow = (byte) 29;
        byte LanguageSetting = (byte) 30;
        byte SetTheHazardDistanceAhead = (byte) 31;
        byte TrafficSignRecognitionSystem = (byte) 32;
        byte ACCVehicleDetectionPrompt = (byte) 33;
        byte LaneDepartureMinorSystemSetting = (byte) 34;
        byte SuspendLKASPrompt = (byte) 35;
        byte RemoteStartSystem = (byte) 36;
        byte CarReversePrompt = (byte) 37;
    }
    /**
     * Unlike the value fields, this one has no getter in this class, so callers read the public
     * field directly.
     */
    public byte mSettingType;// 设置类型
    public byte mCameraMode; // 倒车动态辅助线设置
    /**
     * mRightCameraSwitch has no SettingType code, so mSettingType can never name it even though
     * the Parcel constructor fills it.
     */
    public byte mRightCameraSwitch;
    public byte mColorUi;
    public byte mAdjustOutsideTemp;
    public byte mFuelBacklight;
    public byte mTripA_ResetTiming;
    public byte mTripB_ResetTiming;
    public byte mInteriorLightDimmingTime;
    public byte mHeadlightAutoOffTime;
    public byte mKeylessLockAnswerBack;
    public byte mSecurityRelockTimer;
    public byte mDefaultAll;
    public byte mBrightnessModel;
    public byte mBackGroundColor;
    /**
     * mSettingState and mIsSettingState also have no SettingType code, yet they sit between
     * mBackGroundColor and mAutoLightSensitivity in the Parcel read order.
     */
    public byte mSettingState;
    public byte mIsSettingState;
    public byte mAutoLightSensitivity;
    public byte mKeyRemoteUnlockMode;
    public byte mAutoDoorUnlock;
    public byte mAutoDoorLock;
    public byte mKeylessAccessBeepVol;
    public byte mKeylessAccessBeep;
    public byte mDoorUnlockMode;
    public byte mKeylessAccessLightFlash;
    public byte mResetUpKeep;
    public byte mResetTirp;
    public byte mTyreAdjust;
    public byte mBackgroundLightingEnergySavingMode;
    public byte mIntelligentKeyStartupGuide;
    public byte mEnergySavingAutomaticStartStopMotorShow;
    public byte mLanguageSetting;
    public byte mSetTheHazardDistanceAhead;
    public byte mTrafficSignRecognitionSystem;
    public byte mACCVehicleDetectionPrompt;
    public byte mLaneDepartureMinorSystemSetting;
    public byte mSuspendLKASPrompt;
    public byte mRemoteStartSystem;
    public byte mCarReversePrompt;

    /**
     * Leaves every byte at 0, which for mSettingType coincides with CAMERA_MODE until a caller
     * assigns it.
     */
    public CentralState_YaGe() {
    }

    public byte getmAdjustOutsideTemp() {
        return mAdjustOutsideTemp;
    }

    public byte getmFuelBacklight() {
        return mFuelBacklight;
    }

    public byte getmTripA_ResetTiming() {
        return mTripA_ResetTiming;
    }

    public byte getmTripB_ResetTiming() {
        return mTripB_ResetTiming;
    }

    public byte getmInteriorLightDimmingTime() {
        return mInteriorLightDimmingTime;
    }

    public byte getmHeadlightAutoOffTime() {
        return mHeadlightAutoOffTime;
    }

    public byte getmKeylessLockAnswerBack() {
        return mKeylessLockAnswerBack;
    }

    public byte getmSecurityRelockTimer() {
        return mSecurityRelockTimer;
    }

    public byte getmDefaultAll() {
        return mDefaultAll;
    }

    public byte getmBrightnessModel() {
        return mBrightnessModel;
    }
    public byte getmBackGroundColor() {
        return mBackGroundColor;
    }

    public byte getmAutoLightSensitivity() {
        return mAutoLightSensitivity;
    }

    public byte getmKeyRemoteUnlockMode() {
        return mKeyRemoteUnlockMode;
    }

    public byte getmAutoDoorUnlock() {
        return mAutoDoorUnlock;
    }

    public byte getmAutoDoorLock() {
        return mAutoDoorLock;
    }

    public byte getmKeylessAccessBeepVol() {
        return mKeylessAccessBeepVol;
    }

    public byte getmKeylessAccessBeep() {
        return mKeylessAccessBeep;
    }

    public byte getmDoorUnlockMode() {
        return mDoorUnlockMode;
    }

    public byte getmKeylessAccessLightFlash() {
        return mKeylessAccessLightFlash;
    }

    public byte getmResetUpKeep() {
        return mResetUpKeep;
    }

    public byte getmResetTirp() {
        return mResetTirp;
    }

    public byte getmTyreAdjust() {
        return mTyreAdjust;
    }

    public byte getmRemoteStartSystem() {
        return mRemoteStartSystem;
    }

    public byte getmCameraMode() {
        return mCameraMode;
    }

    public byte getmColorUi() {
        return mColorUi;
    }

    public byte getmSettingState() {
        return mSettingState;
    }

    public byte getmIsSettingState() {
        return mIsSettingState;
    }

    public byte getmBackgroundLightingEnergySavingMode() {
        return mBackgroundLightingEnergySavingMode;
    }

    public byte getmIntelligentKeyStartupGuide() {
        return mIntelligentKeyStartupGuide;
    }

    public byte getmEnergySavingAutomaticStartStopMotorShow() {
        return mEnergySavingAutomaticStartStopMotorShow;
    }

    public byte getmLanguageSetting() {
        return mLanguageSetting;
    }

    public byte getmSetTheHazardDistanceAhead() {
        return mSetTheHazardDistanceAhead;
    }

    public byte getmTrafficSignRecognitionSystem() {
        return mTrafficSignRecognitionSystem;
    }

    public byte getmACCVehicleDetectionPrompt() {
        return mACCVehicleDetectionPrompt;
    }

    public byte getmLaneDepartureMinorSystemSetting() {
        return mLaneDepartureMinorSystemSetting;
    }

    public byte getmSuspendLKASPrompt() {
        return mSuspendLKASPrompt;
    }

    /**
     * Reads exactly 39 single bytes, one per field, in declaration order starting with
     * mSettingType; nothing checks how many bytes the Parcel holds. Inserting, removing or
     * reordering a read shifts every later field: if the mRightCameraSwitch read were removed, its
     * byte would land in mColorUi and each later field would take its predecessor's byte.
     */
    public CentralState_YaGe(Parcel data){
        mSettingType = data.readByte();
        mCameraMode = data.readByte();
        mRightCameraSwitch = data.readByte();
        mColorUi = data.readByte();
        mAdjustOutsideTemp = data.readByte();
        mFuelBacklight = data.readByte();
        mTripA_ResetTiming = data.readByte();
        mTripB_ResetTiming = data.readByte();
        mInteriorLightDimmingTime = data.readByte();
        mHeadlightAutoOffTime = data.readByte();
        mKeylessLockAnswerBack = data.readByte();
        mSecurityRelockTimer = data.readByte();
        mDefaultAll = data.readByte();
        mBrightnessModel = data.readByte();
        mBackGroundColor = data.readByte();
        mSettingState = data.readByte();
        mIsSettingState = data.readByte();
        mAutoLightSensitivity = data.readByte();
        mKeyRemoteUnlockMode = data.readByte();
        mAutoDoorUnlock = data.readByte();
        mAutoDoorLock = data.readByte();
        mKeylessAccessBeepVol = data.readByte();
        mKeylessAccessBeep = data.readByte();
        mDoorUnlockMode = data.readByte();
        mKeylessAccessLightFlash = data.readByte();
        mResetUpKeep = data.readByte();
        mResetTirp = data.readByte();
        mTyreAdjust = data.readByte();
        mBackgroundLightingEnergySavingMode = data.readByte();
        mIntelligentKeyStartupGuide = data.readByte();
        mEnergySavingAutomaticStartStopMotorShow = data.readByte();
        mLanguageSetting = data.readByte();
        mSetTheHazardDistanceAhead = data.readByte();
        mTrafficSignRecognitionSystem = data.readByte();
        mACCVehicleDetectionPrompt = data.readByte();
        mLaneDepartureMinorSystemSetting = data.readByte();
        mSuspendLKASPrompt = data.readByte();
        mRemoteStartSystem = data.readByte();
        mCarReversePrompt = data.readByte();
    }

    /**
     * mRightCameraSwitch is the third byte read by the Parcel constructor, right after
     * mCameraMode.
     */
    public byte getmRightCameraSwitch() {
        return mRightCameraSwitch;
    }

    /**
     * mCarReversePrompt is the last of the 39 bytes read and pairs with code 37, the highest
     * SettingType code.
     */
    public byte getmCarReversePrompt() {
        return mCarReversePrompt;
    }
}
