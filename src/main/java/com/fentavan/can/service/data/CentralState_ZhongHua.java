/*
 * Holds this model's lock, mirror, camera and lighting settings as nineteen public byte values,
 * with mSettingType carrying one SettingType code that pairs by name with one of them. Values are
 * stored and returned as raw bytes with no translation or range check. Instances are filled by
 * assigning the public fields, since the class has only the default constructor and no Parcel
 * support.
 */
package com.fentavan.can.service.data;

public class CentralState_ZhongHua {

    /**
     * Codes run without gaps from 2 to 20; 0 and 1 are not assigned, so the 0 left in mSettingType
     * by a new instance names no setting.
     */
    public interface SettingType {
        byte AutoDoorLockMode = (byte) 2;  //闭锁方式（启锁方式）
        byte AutoUnlockMode = (byte) 3;  //开锁方式（解锁方式）
        byte AutoReLock = (byte) 4;  //自动回锁  byte 无单位
        byte SingleDoorUnlock = (byte) 5;  //一次解锁按驾驶门次数
        byte ShinningWhenLock = (byte) 6;  //启锁指示灯流水
        byte ShinningWhenUnLock = (byte) 7;  //解锁指示灯流水
        byte BackMirrorAutoFolder = (byte) 8;  //外后视镜自动折叠
        byte BackCamera = (byte) 9;  //后倒车影像辅助线
        byte BackMuteSetting = (byte) 10;  //倒车静音门狗
        byte SpeedLock = (byte) 11;  //车速锁
        /**
         * DoorUnlockMode is code 12 here but code 22 under the same name in CentralState_YaGe, so
         * a code must be read against the class of the model it belongs to.
         */
        byte DoorUnlockMode = (byte) 12;  //开关门联锁
        byte LockUnlockFeedback = (byte) 13;  //锁车反馈
        byte DaytimeRunningLight = (byte) 14;  //日间行车灯
        byte CarBackgroundLight = (byte) 15;  //车内环境灯
        byte InstrumentLight = (byte) 16;  //仪表灯
        byte GoHome = (byte) 17;   //回家功能
        byte WelcomeLamp = (byte) 18;  //迎宾灯
        byte LockUnlockFeedbackLight = (byte) 19;  //锁车反馈灯
        /**
         * LockUnlockFeedbackLight and LockUnlockFeedbackHorn have their own codes, 19 and 20,
         * apart from the combined LockUnlockFeedback code 13, and each has its own field.
         */
        byte LockUnlockFeedbackHorn = (byte) 20;  //锁车反馈喇叭
    }

    public byte mSettingType;//设置类型
    public byte mAutoDoorLockMode;  //闭锁方式（启锁方式）
    public byte mAutoUnlockMode;  //开锁方式（解锁方式）
    /**
     * mAutoReLock and mSingleDoorUnlock are noted as unitless bytes, so no unit conversion applies
     * to their values.
     */
    public byte mAutoReLock;  //自动回锁  byte 无单位
    public byte mSingleDoorUnlock;  //一次解锁按驾驶门次数  byte 无单位
    public byte mShinningWhenLock;  //启锁指示灯流水
    public byte mShinningWhenUnLock;  //解锁指示灯流水
    public byte mBackMirrorAutoFolder;  //外后视镜自动折叠
    public byte mBackCamera;  //后倒车影像辅助线
    public byte mBackMuteSetting;  //倒车静音门狗
    public byte mSpeedLock;  //车速锁
    public byte mDoorUnlockMode;  //开关门联锁
    public byte mLockUnlockFeedback;  //锁车反馈
    public byte mDaytimeRunningLight;  //日间行车灯
    public byte mCarBackgroundLight;  //车内环境灯
    public byte mInstrumentLight;  //仪表灯
    public byte mGoHome;   //回家功能
    public byte mWelcomeLamp;  //迎宾灯  byte
    public byte mLockUnlockFeedbackLight;  //锁车反馈灯
    public byte mLockUnlockFeedbackHorn;  //锁车反馈喇叭

    public byte getmSettingType() {
        return mSettingType;
    }

    public byte getmAutoDoorLockMode() {
        return mAutoDoorLockMode;
    }

    public byte getmAutoUnlockMode() {
        return mAutoUnlockMode;
    }

    public byte getmAutoReLock() {
        return mAutoReLock;
    }

    public byte getmSingleDoorUnlock() {
        return mSingleDoorUnlock;
    }

    public byte getmShinningWhenLock() {
        return mShinningWhenLock;
    }

    public byte getmShinningWhenUnLock() {
        return mShinningWhenUnLock;
    }

    public byte getmBackMirrorAutoFolder() {
        return mBackMirrorAutoFolder;
    }

    public byte getmBackCamera() {
        return mBackCamera;
    }

    public byte getmBackMuteSetting() {
        return mBackMuteSetting;
    }

    public byte getmSpeedLock() {
        return mSpeedLock;
    }

    public byte getmDoorUnlockMode() {
        return mDoorUnlockMode;
    }

    public byte getmLockUnlockFeedback() {
        return mLockUnlockFeedback;
    }

    public byte getmDaytimeRunningLight() {
        return mDaytimeRunningLight;
    }

    public byte getmCarBackgroundLight() {
        return mCarBackgroundLight;
    }

    public byte getmInstrumentLight() {
        return mInstrumentLight;
    }

    public byte getmGoHome() {
        return mGoHome;
    }

    public byte getmWelcomeLamp() {
        return mWelcomeLamp;
    }

    public byte getmLockUnlockFeedbackLight() {
        return mLockUnlockFeedbackLight;
    }

    public byte getmLockUnlockFeedbackHorn() {
        return mLockUnlockFeedbackHorn;
    }
}
