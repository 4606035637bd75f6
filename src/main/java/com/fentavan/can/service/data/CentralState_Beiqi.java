/*
 * Keeps the last known value of each vehicle setting of this kind as a public byte field, plus
 * mSettingType for a code from the nested SettingType interface. Writers assign the fields
 * directly, and readers use the matching getm... getters, which return the stored byte without
 * copying or checking it. The SettingType codes run without gaps from 0x00 to 0x27: forty codes,
 * and forty setting fields with matching names. No member is synchronized or volatile, so a write
 * made on one thread is not guaranteed to be seen on another without outside synchronization.
 */
package com.fentavan.can.service.data;

/**
 * Every field starts at Java's default of 0 when the object is created, so a setting that was
 * never assigned cannot be told apart from one that was set to 0.
 */
public class CentralState_Beiqi {

    /**
     * Java's byte is signed, so a raw value above 0x7F reads back negative here and through its
     * getter; mask it with 0xFF to see it as 0 to 255.
     */
    public byte mRemoteStartAir;
    public byte mBtAutoReduceSpeed;
    public byte mAirHighInCircle;
    public byte mAutoSpeed;
    public byte mAcAutoMode;
    public byte mParkAutoInCircle;
    public byte mLeaveHomeLightDelay;
    public byte mGoHomeLightDelay;
    public byte mAutoLock;
    public byte mTwoUnlock;
    public byte mOpenDoorStopWiper;
    public byte mRemoveLightsFlashing;
    public byte mRemoteFallWindow;
    public byte mRemoteRoseWindow;
    public byte mAutoTopLightDelayTime;
    public byte mOutRearMirrorLogoLighten;
    public byte mLockOutRearMirrorAutoFold;
    public byte mRelayState;
    public byte mDriverSeatAutoReturn;
    public byte mTurnAutoOpenFogLight;
    public byte mLDWWarningSoundOpen;
    public byte mBSDWarningSoundOpen;
    public byte mWinterLimitSpeedTip;
    public byte mHighSpeedCarSpeedTip;
    public byte mTmpUnit;
    public byte mSinglePedal;
    public byte mCreep;
    public byte mBlindAreaWarning;
    public byte mAccompanyMeHome;
    public byte mDaytimeRunningLights;
    /**
     * These two lane-departure fields are declared next to mLaneDeviationWarning, but their codes
     * come last in SettingType, at 0x26 and 0x27, after BeLocked at 0x25.
     */
    public byte mLaneDeviationWarning_type;
    public byte mLaneDeviationWarning_sensitivity;
    public byte mLaneDeviationWarning;
    /**
     * Holds a code of the same byte kind as the SettingType constants, and nothing in the class
     * checks it against them. Its default of 0 already equals REMOTE_STARTAIR, so a fresh object
     * reads as if that code were set.
     */
    public byte mSettingType;
    public byte mLaneChangingFlicker;
    public byte mSuccessfulLockTone;
    public byte mLockFailurePromptTone;
    public byte mLowerElectrolyticLock;
    public byte mLowPowerSettings;
    public byte mEnergyRecoveryIntensity;
    public byte mBeLocked;

    /**
     * Each getter is a plain read of its public field with no validation, so it returns whatever
     * was last assigned, or 0 if nothing was.
     */
    public byte getmBeLocked() {
        return mBeLocked;
    }

    public byte getmDaytimeRunningLights() {
        return mDaytimeRunningLights;
    }

    public byte getmAccompanyMeHome() {
        return mAccompanyMeHome;
    }

    public byte getmLaneChangingFlicker() {
        return mLaneChangingFlicker;
    }

    public byte getmSuccessfulLockTone() {
        return mSuccessfulLockTone;
    }

    public byte getmLockFailurePromptTone() {
        return mLockFailurePromptTone;
    }

    public byte getmLowerElectrolyticLock() {
        return mLowerElectrolyticLock;
    }

    public byte getmLowPowerSettings() {
        return mLowPowerSettings;
    }

    public byte getmEnergyRecoveryIntensity() {
        return mEnergyRecoveryIntensity;
    }

    /**
     * Returns the raw code, to be compared with the SettingType constants; for example, 0x18 is
     * TMP_UNIT and 0x25 is BeLocked.
     */
    public byte getmSettingType() {
        return mSettingType;
    }

    public byte getmRemoteStartAir() {
        return mRemoteStartAir;
    }

    public byte getmBtAutoReduceSpeed() {
        return mBtAutoReduceSpeed;
    }

    public byte getmAirHighInCircle() {
        return mAirHighInCircle;
    }

    public byte getmAutoSpeed() {
        return mAutoSpeed;
    }

    public byte getmAcAutoMode() {
        return mAcAutoMode;
    }

    public byte getmParkAutoInCircle() {
        return mParkAutoInCircle;
    }

    public byte getmLeaveHomeLightDelay() {
        return mLeaveHomeLightDelay;
    }

    public byte getmGoHomeLightDelay() {
        return mGoHomeLightDelay;
    }

    public byte getmAutoLock() {
        return mAutoLock;
    }

    public byte getmTwoUnlock() {
        return mTwoUnlock;
    }

    public byte getmOpenDoorStopWiper() {
        return mOpenDoorStopWiper;
    }

    public byte getmRemoveLightsFlashing() {
        return mRemoveLightsFlashing;
    }

    public byte getmRemoteFallWindow() {
        return mRemoteFallWindow;
    }

    public byte getmRemoteRoseWindow() {
        return mRemoteRoseWindow;
    }

    public byte getmAutoTopLightDelayTime() {
        return mAutoTopLightDelayTime;
    }

    public byte getmOutRearMirrorLogoLighten() {
        return mOutRearMirrorLogoLighten;
    }

    public byte getmLockOutRearMirrorAutoFold() {
        return mLockOutRearMirrorAutoFold;
    }

    public byte getmRelayState() {
        return mRelayState;

    }
    public byte getmDriverSeatAutoReturn() {
        return mDriverSeatAutoReturn;

    }
    public byte getmTurnAutoOpenFogLight() {
        return mTurnAutoOpenFogLight;
    }
    public byte getmLDWWarningSoundOpen() {
        return mLDWWarningSoundOpen;

    }
    public byte getmBSDWarningSoundOpen() {
        return mBSDWarningSoundOpen;
    }
    public byte getmWinterLimitSpeedTip() {
        return mWinterLimitSpeedTip;

    }

    public byte getmHighSpeedCarSpeedTip() {
        return mHighSpeedCarSpeedTip;
    }


    public byte getmTmpUnit() {
        return mTmpUnit;
    }

    public byte getmSinglePedal() {
        return mSinglePedal;
    }

    public byte getmCreep() {
        return mCreep;
    }

    public byte getmLaneDeviationWarning() {
        return mLaneDeviationWarning;
    }

    public byte getmLaneDeviationWarning_type() {
        return mLaneDeviationWarning_type;
    }

    public byte getmLaneDeviationWarning_sensitivity() {
        return mLaneDeviationWarning_sensitivity;

    }
    public byte getmBlindAreaWarning() {
        return mBlindAreaWarning;
    }

    /**
     * Fields declared in an interface are implicitly public, static and final, so each code is a
     * compile-time constant that can label a switch case. The largest is 0x27, inside byte's
     * range, so none needs a cast.
     */
    public interface SettingType {
        public byte REMOTE_STARTAIR = 0x00;
        public byte BTAUTO_REDUCESPEED = 0x01;
        public byte AIRHIGH_INCIRCLE = 0x02;
        public byte AUTO_SPEED = 0x03;
        public byte ACAUTO_MODE = 0x04;
        public byte PARKAUTO_INCIRCLE = 0x05;
        public byte LEAVEHOME_LIGHTDELAY = 0x06;
        public byte GOHOME_LIGHTDELAY = 0x07;
        public byte AUTO_LOCK = 0x08;
        public byte TWO_UNLOCK = 0x09;
        public byte OPENDOOR_STOPWIPER = 0x0a;
        public byte REMOVELIGHTS_FLASHING = 0x0b;
        public byte REMOTE_FALLWINDOW = 0x0c;
        public byte REMOTE_ROSELWINDOW = 0x0d;
        public byte AUTOTOPLIGHT_DELAYTIME = 0x0e;
        public byte OUTREARMIRROR_LOGOLIGHTEN = 0x0f;
        public byte LOCKOUT_REARMIRROR_AUTOFOLD = 0x10;

        /**
         * From here the codes keep counting up by one with no gaps, so a code added after 0x27
         * stays unique only if it takes 0x28 or higher.
         */
        public byte RELAY_STATE =0x11;
        public byte DRIVERSEAT_AUTORETURN =0x12;
        public byte TURNAUTO_OPENFOGLIGHT =0x13;
        public byte LDW_WARNINGSOUNDOPEN =0x14;
        public byte BSD_WARNINGSOUNDOPEN =0x15;

        public byte WINTERLIMIT_SPEEDTIP =0x16;
        public byte HIGHSPEED_CARSPEEDTIP =0x17;
        public byte TMP_UNIT =0x18;
        /**
         * From here the constant names switch from upper snake case to the same style as the field
         * names, but the numbering still continues by one from TMP_UNIT at 0x18.
         */
        public byte  SinglePedal = 0x19;// 单踏板
        public byte  Creep = 0x1a;// 蠕行

        public byte  LaneDeviationWarning = 0x1b;// 车道偏离警告（LDW）
        public byte  BlindAreaWarning = 0x1c;// 盲点警告（BSW）,后方交叉警告（RCTW）,注意车门开启（DOW）
        public byte DaytimeRunningLights = 0x1d;// 日间行车灯
        public byte AccompanyMeHome = 0x1e;// 伴我回家
        public byte LaneChangingFlicker = 0x1f;// 变道闪烁
        public byte SuccessfulLockTone = 0x20; // 成功锁车提示音
        public byte LockFailurePromptTone = 0x21; // 锁车失败提示音

        public byte LowerElectrolyticLock = 0x22;  // 上锁后，电子隔板自动落下
        public byte LowPowerSettings = 0x23;  // 低电量设置
        public byte EnergyRecoveryIntensity = 0x24; // 能量回收强度
        public byte BeLocked = 0x25; // 是否已锁住
        public byte LaneDeviationWarning_type = 0x26;
        public byte LaneDeviationWarning_sensitivity = 0x27;
    }
}
