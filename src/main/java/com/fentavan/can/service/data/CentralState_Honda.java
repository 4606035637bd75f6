/*
 * Holds one vehicle-settings snapshot as public byte fields, with the nested SettingType interface
 * assigning a byte code to each setting and a getter returning each field. Fields and constants
 * pair by name without the m prefix. A few constants differ only in letter case, such as TMPS for
 * mTmps and TachometerSETTING for mTachometerSetting, and m4DriverAwdInfo keeps its prefix in
 * both. There is no constructor or logic: callers assign the fields directly and read them through
 * the getters or the fields, and all values start at 0.
 */
package com.fentavan.can.service.data;

/**
 * All fields are non-final bytes that default to 0. No SettingType code is 0, so a new instance
 * reports no setting type until mSettingType is written.
 */
public class CentralState_Honda {


    /**
     * Same byte type as the SettingType codes, so it can carry one of them; nothing here checks
     * that it does.
     */
    public byte mSettingType;
    public byte mTripB_ResetTiming;
    public byte mTripA_ResetTiming;
    public byte mAdjustOutsideTemp;
    public byte mAutoLightSensitivity1;
    public byte mHeadlightAutoOffTime;
    public byte mInteriorLightDimmingTime;
    public byte mKeylessLockAnswerBack;
    public byte mKeyRemoteUnlockMode;
    public byte mSecurityRelockTimer;
    public byte mAutoDoorUnlock;
    public byte mAutoDoorLock;
    public byte mKeylessAccessBeepVol;
    public byte mKeylessAccessBeep;
    public byte mRemoteStartSystem;
    public byte mDoorUnlockMode;
    public byte mKeylessAccessLightFlash;
    public byte mAutoLightSensitivity2;
    public byte mAdjustAlarmVolume;
    public byte mFuelBacklight;
    public byte mNewMessageNotification;
    public byte mSpeedDistanceUnits;
    public byte mTachometer;
    public byte mWalkAwayAutoLock;
    public byte mAutoLightOpenWiperOpen;
    public byte mVoiceAlarmSystemVolume;
    public byte mEgineAutoStopDisplay;
    public byte mAccFrontCarTipSound;
    public byte mPauseLKASTipSound;
    public byte mSetFrontDangerousWarnningDistance;
    public byte mLoadDeviateSystemSetting;
    public byte mTachometerSetting;
    public byte mCarSaveReset;
    /**
     * mTmps and mReset pair with the all-caps constants TMPS = 0x22 and RESET = 0x23. Match them
     * by code value, since their exact spelling differs from these fields.
     */
    public byte mTmps;
    public byte mReset;
    public byte mTipVolWhenReverse;
    public byte mRemoteSituationSet;
    public byte mOutHandleStart;
    public byte mDriveGestureMemory;
    public byte mElecWarnningSafeBelt;
    public byte mInOutSeatMove;
    public byte mDriverAttentionMonitor;
    public byte mSwitchLock;
    public byte mFatigueDriveInfo;
    /**
     * The only field whose name has m followed by a digit. Its constant keeps the full
     * m4DriverAwdInfo name, and its getter is getM4DriverAwdInfo rather than following the getm
     * pattern.
     */
    public byte m4DriverAwdInfo;
    public byte mLookUpWarnning;
    public byte mTrafficSignRecognize;
    public byte mStaticGuiderLine;
    public byte mDynamicGuiderLine;
    public byte mShowCameraAfterReverse;
    public byte mCarLibWidth;
    public byte mRearViewDynamicRemind;
    public byte mRearEntertainmentSystem;
    public byte mBrightnessModel;
    public byte mBackGroundColor;
    public byte mRightCameraLinkWithTurnLight;
    public byte mTurnLightCloseRightCameraDisplayTime;
    public byte mAutoOpenTrunkCover;
    public byte mDefaultCameraMode;
    public byte mCameraOpenBackView;
    public byte mLowSpeedCameraOpen;
    public byte mPresetParkingModeSetting;
    public byte mBackParkingModeSetting;
    public byte mCrossroadsMonitor;
    public byte mTrunkInductionFunction;
    public byte mAutoFoldDoorMirror;
    /**
     * Nine numbered icon fields, paired with consecutive codes 0x44 through 0x4C (68 to 76).
     */
    public byte mHondaIcon1;
    public byte mHondaIcon2;
    public byte mHondaIcon3;
    public byte mHondaIcon4;
    public byte mHondaIcon5;
    public byte mHondaIcon6;
    public byte mHondaIcon7;
    public byte mHondaIcon8;
    public byte mHondaIcon9;
    public byte mSeatPositionMove;
    public byte mTurningPointGuideSign;


    /**
     * Codes are byte compile-time constants, usable as switch case labels. They are matched by
     * value, so their order in this list carries no meaning.
     */
    public interface SettingType {

        byte TripB_ResetTiming = 0x01;
        byte TripA_ResetTiming = 0x02;
        byte AdjustOutsideTemp = 0x03;
        byte AutoLightSensitivity1 = 0x04;
        byte HeadlightAutoOffTime = 0x05;
        byte InteriorLightDimmingTime = 0x06;
        byte KeylessLockAnswerBack = 0x07;
        byte KeyRemoteUnlockMode = 0x08;
        byte SecurityRelockTimer = 0x09;
        byte AutoDoorUnlock = 0x0A;
        byte AutoDoorLock = 0x0B;
        byte KeylessAccessBeepVol = 0x0C;
        byte KeylessAccessBeep = 0x0D;
        byte RemoteStartSystem = 0x0E;
        byte DoorUnlockMode = 0x0F;
        byte KeylessAccessLightFlash = 0x10;
        byte AutoLightSensitivity2 = 0x11;
        byte AdjustAlarmVolume = 0x12;
        byte FuelBacklight = 0x13;
        byte NewMessageNotification = 0x14;
        byte SpeedDistanceUnits = 0x15;
        byte Tachometer = 0x16;
        byte WalkAwayAutoLock = 0x17;
        byte AutoLightOpenWiperOpen = 0x18;
        byte VoiceAlarmSystemVolume = 0x19;
        byte EgineAutoStopDisplay = 0x1A;
        byte AccFrontCarTipSound = 0x1B;
        byte PauseLKASTipSound = 0x1C;
        byte SetFrontDangerousWarnningDistance = 0x1D;
        byte LoadDeviateSystemSetting = 0x1E;
        /**
         * 0x1F is followed directly by 0x21; no constant uses 0x20.
         */
        byte TachometerSETTING = 0x1F;
        byte CarSaveReset = 0x21;
        byte TMPS = 0x22;
        byte RESET = 0x23;
        byte TipVolWhenReverse = 0x24;
        byte RemoteSituationSet = 0x25;
        byte OutHandleStart = 0x26;
        byte DriveGestureMemory = 0x27;
        /**
         * This code, 0x2E, sits out of numeric order between 0x27 and 0x28. When adding a code,
         * check the whole list for a clash, not just the neighbouring lines.
         */
        byte ElecWarnningSafeBelt = 0x2E;
        byte InOutSeatMove = 0x28;
        byte DriverAttentionMonitor = 0x29;
        byte SwitchLock = 0x2A;
        byte FatigueDriveInfo = 0x2B;
        byte m4DriverAwdInfo = 0x2C;
        byte LookUpWarnning = 0x2D;
        byte TrafficSignRecognize = 0x2F;
        byte StaticGuiderLine = 0x30;
        byte DynamicGuiderLine = 0x31;
        byte ShowCameraAfterReverse = 0x32;
        byte CarLibWidth = 0x33;
        byte RearViewDynamicRemind = 0x34;
        /**
         * 0x36 appears here before 0x35; order in the list has no effect.
         */
        byte RearEntertainmentSystem = 0x36;
        byte FullViewRecovery = 0x35;
        byte BrightnessModel = 0x37;
        byte BackGroundColor = 0x38;
        byte RightCameraLinkWithTurnLight = 0x39;
        byte TurnLightCloseRightCameraDisplayTime = 0x3A;
        byte AutoOpenTrunkCover = 0x3B;
        byte DefaultCameraMode = 0x3C;
        byte CameraOpenBackView = 0x3D;
        byte LowSpeedCameraOpen = 0x3E;
        byte PresetParkingModeSetting = 0x3F;
        byte BackParkingModeSetting = 0x40;
        byte CrossroadsMonitor = 0x41;
        byte TrunkInductionFunction = 0x42;
        byte AutoFoldDoorMirror = 0x43;
        byte HondaIcon1 = 0x44;
        byte HondaIcon2 = 0x45;
        byte HondaIcon3 = 0x46;
        byte HondaIcon4 = 0x47;
        byte HondaIcon5 = 0x48;
        byte HondaIcon6 = 0x49;
        byte HondaIcon7 = 0x4A;
        byte HondaIcon8 = 0x4B;
        byte HondaIcon9 = 0x4C;
        byte SeatPositionMove = 0x4D;
        /**
         * 0x4E (78) is the highest code and still fits under the signed byte maximum of 127. A
         * code above 0x7F would need an explicit (byte) cast to compile and would then be
         * negative.
         */
        byte TurningPointGuideSign = 0x4E;


    }

    /**
     * Every getter returns the raw signed byte. A stored 0xF0 reads back as -16, so mask with &
     * 0xFF when a 0–255 value is needed.
     */
    public byte getmTurningPointGuideSign() {
        return mTurningPointGuideSign;
    }

    public byte getmSeatPositionMove() {
        return mSeatPositionMove;
    }

    /**
     * Returns mSettingType as last written, with no check that it equals any SettingType code.
     */
    public byte getmSettingType() {
        return mSettingType;
    }

    public byte getmTripB_ResetTiming() {
        return mTripB_ResetTiming;
    }

    public byte getmTripA_ResetTiming() {
        return mTripA_ResetTiming;
    }

    public byte getmAdjustOutsideTemp() {
        return mAdjustOutsideTemp;
    }

    public byte getmAutoLightSensitivity1() {
        return mAutoLightSensitivity1;
    }

    public byte getmHeadlightAutoOffTime() {
        return mHeadlightAutoOffTime;
    }

    public byte getmInteriorLightDimmingTime() {
        return mInteriorLightDimmingTime;
    }

    public byte getmKeylessLockAnswerBack() {
        return mKeylessLockAnswerBack;
    }

    public byte getmKeyRemoteUnlockMode() {
        return mKeyRemoteUnlockMode;
    }

    public byte getmSecurityRelockTimer() {
        return mSecurityRelockTimer;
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

    public byte getmRemoteStartSystem() {
        return mRemoteStartSystem;
    }

    public byte getmDoorUnlockMode() {
        return mDoorUnlockMode;
    }

    public byte getmKeylessAccessLightFlash() {
        return mKeylessAccessLightFlash;
    }

    public byte getmAutoLightSensitivity2() {
        return mAutoLightSensitivity2;
    }

    public byte getmAdjustAlarmVolume() {
        return mAdjustAlarmVolume;
    }

    public byte getmFuelBacklight() {
        return mFuelBacklight;
    }

    public byte getmNewMessageNotification() {
        return mNewMessageNotification;
    }

    public byte getmSpeedDistanceUnits() {
        return mSpeedDistanceUnits;
    }

    public byte getmTachometer() {
        return mTachometer;
    }

    public byte getmWalkAwayAutoLock() {
        return mWalkAwayAutoLock;
    }

    public byte getmAutoLightOpenWiperOpen() {
        return mAutoLightOpenWiperOpen;
    }

    public byte getmVoiceAlarmSystemVolume() {
        return mVoiceAlarmSystemVolume;
    }

    public byte getmEgineAutoStopDisplay() {
        return mEgineAutoStopDisplay;
    }

    public byte getmAccFrontCarTipSound() {
        return mAccFrontCarTipSound;
    }

    public byte getmPauseLKASTipSound() {
        return mPauseLKASTipSound;
    }

    public byte getmSetFrontDangerousWarnningDistance() {
        return mSetFrontDangerousWarnningDistance;
    }

    public byte getmLoadDeviateSystemSetting() {
        return mLoadDeviateSystemSetting;
    }

    public byte getmTachometerSetting() {
        return mTachometerSetting;
    }

    public byte getmCarSaveReset() {
        return mCarSaveReset;
    }

    public byte getmTmps() {
        return mTmps;
    }

    public byte getmReset() {
        return mReset;
    }

    public byte getmTipVolWhenReverse() {
        return mTipVolWhenReverse;
    }

    public byte getmRemoteSituationSet() {
        return mRemoteSituationSet;
    }

    public byte getmOutHandleStart() {
        return mOutHandleStart;
    }

    public byte getmDriveGestureMemory() {
        return mDriveGestureMemory;
    }

    public byte getmElecWarnningSafeBelt() {
        return mElecWarnningSafeBelt;
    }

    public byte getmInOutSeatMove() {
        return mInOutSeatMove;
    }

    public byte getmDriverAttentionMonitor() {
        return mDriverAttentionMonitor;
    }

    public byte getmSwitchLock() {
        return mSwitchLock;
    }

    public byte getmFatigueDriveInfo() {
        return mFatigueDriveInfo;
    }

    /**
     * The capital M comes from the field name beginning with m4. The other getters use getm plus
     * the rest of the field name.
     */
    public byte getM4DriverAwdInfo() {
        return m4DriverAwdInfo;
    }

    public byte getmLookUpWarnning() {
        return mLookUpWarnning;
    }

    public byte getmTrafficSignRecognize() {
        return mTrafficSignRecognize;
    }

    public byte getmStaticGuiderLine() {
        return mStaticGuiderLine;
    }

    public byte getmDynamicGuiderLine() {
        return mDynamicGuiderLine;
    }

    public byte getmShowCameraAfterReverse() {
        return mShowCameraAfterReverse;
    }

    public byte getmCarLibWidth() {
        return mCarLibWidth;
    }

    public byte getmRearViewDynamicRemind() {
        return mRearViewDynamicRemind;
    }

    public byte getmRearEntertainmentSystem() {
        return mRearEntertainmentSystem;
    }

    public byte getmBrightnessModel() {
        return mBrightnessModel;
    }

    public byte getmBackGroundColor() {
        return mBackGroundColor;
    }

    public byte getmRightCameraLinkWithTurnLight() {
        return mRightCameraLinkWithTurnLight;
    }

    public byte getmTurnLightCloseRightCameraDisplayTime() {
        return mTurnLightCloseRightCameraDisplayTime;
    }

    public byte getmAutoOpenTrunkCover() {
        return mAutoOpenTrunkCover;
    }

    public byte getmDefaultCameraMode() {
        return mDefaultCameraMode;
    }

    public byte getmCameraOpenBackView() {
        return mCameraOpenBackView;
    }

    public byte getmLowSpeedCameraOpen() {
        return mLowSpeedCameraOpen;
    }

    public byte getmPresetParkingModeSetting() {
        return mPresetParkingModeSetting;
    }

    public byte getmBackParkingModeSetting() {
        return mBackParkingModeSetting;
    }

    public byte getmCrossroadsMonitor() {
        return mCrossroadsMonitor;
    }

    public byte getmTrunkInductionFunction() {
        return mTrunkInductionFunction;
    }

    public byte getmAutoFoldDoorMirror() {
        return mAutoFoldDoorMirror;
    }

    /**
     * Icon getters 1 to 9 each return their own field. There is no indexed access, so code that
     * picks an icon by number must branch to the matching getter.
     */
    public byte getmHondaIcon1() {
        return mHondaIcon1;
    }

    public byte getmHondaIcon2() {
        return mHondaIcon2;
    }

    public byte getmHondaIcon3() {
        return mHondaIcon3;
    }

    public byte getmHondaIcon4() {
        return mHondaIcon4;
    }

    public byte getmHondaIcon5() {
        return mHondaIcon5;
    }

    public byte getmHondaIcon6() {
        return mHondaIcon6;
    }

    public byte getmHondaIcon7() {
        return mHondaIcon7;
    }

    public byte getmHondaIcon8() {
        return mHondaIcon8;
    }

    /**
     * Last getter; like the others, it returns 0 until its field is written.
     */
    public byte getmHondaIcon9() {
        return mHondaIcon9;
    }

}
