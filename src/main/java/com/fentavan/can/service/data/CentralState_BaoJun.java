package com.fentavan.can.service.data;

/**
 * 中控状态信息
 */
public class CentralState_BaoJun {
    /** 后视镜 自动折叠 */
    public byte mRearMirrorAutoFolder;
    /** 雨林模式 */
    public byte mRainSnowMode;
    /** 禁烟功能 */
    public byte mSmokingMode;
    /** 凉风模式 */
    public byte mCoolMmode;
    /** 暖风模式 */
    public byte mWarmMode;
    /** 远程关闭车窗 */
    public byte mRemoteWindow;
    /** 遥控开门 */
    public byte mRemoteUnlockDoor;
    /** 开门自动解锁 0:关 1:开 */
    public byte mAutoUnlockDoor;
    /** 关门锁门提示 0:关 1:开 */
    public byte mLockPrompt;
    /** 自动闭锁*/
    /*
        0: 关
        1:车速20km
        2:车速20Km + P档15s
        3:车速20Km + P档10s
        4:车速0Km + P档15s
        5:车速0Km + P档10s

    */
    public byte mAutoLock;
    /** 车道线辅助闪光灯开关*/
    /*
    0:关
    1:开
    */
    public byte mLaneFlashLight;
    /** 室内设备延时*/
    /*0:OFF
    1:15s
    2:20s
    3:30s*/
    public byte mIndoorLampDelay;
    /** go home with me*///0:OFF 1:ON
    public byte mGoHomeWithMe;
    /** GoHomeWithMe delay*///0:OFF 1:1 min 2:2 min 3:4 min
    public byte mGoHomeWithMeDelay;
    /** find car功能开关*/
    /*
    0:关 1:开
    */
    public byte mFindCar;
    /** 雨刷功能 */
    /*
       0:start
       1:stop
    */
    public byte mWiperFunction;
    /** 自适应巡航速度设置*/
    /*
    0:Speed
    1:Comfort
    2:Economy
    */
    public byte mAdaptivSpeedSetting;
    /** 碰撞预警 */
    /*
    0:off
    1 : ON
    2 : Refresh screen
    */
    public byte mCollisionWarning;
    /** CollisionWarning Sensitivity*/
    /*
    0:off
    1:Early warning 4s
    2:Early warning 6s
    3:Early warning  8s

    */
    public byte mCollisionWarningSensitivity;
    /** auto emergency system*/
    /*
    0:off/1:on
    */
    public byte mAutoEmergencySystem;
    /** tpms reset */
    /*
    0:on
    1:off
    */
    public byte mTpmsReset;
    /** car reset */
    /*
    0:No function
    1:Maintaining mileage reset
    2:Display driving data
    3:aftertreatment regeneration
    4:OverSpeed warning reset
    */
    public byte mReset;

    /**
     * setting's type
     */
    public byte mSettingType;

    /**
     * Holds one SettingType code. Its default 0 matches none of them.
     */
    public byte getmSettingType() {
        return mSettingType;
    }

    /**
     * Codes 1 to 22 follow the field order above, and each name matches the field it selects; for
     * example, AutoLock = 10 pairs with mAutoLock. When adding a setting, keep its code unique and
     * add the field and its getter too.
     */
    public interface SettingType {
        byte RearMirrorAutoFolder = 1;
        byte RainSnowMode = 2;
        byte SmokingMode = 3;
        byte CoolMmode = 4;
        byte WarmMode = 5;
        byte RemoteWindow = 6;
        byte RemoteUnlockDoor = 7;
        byte AutoUnlockDoor = 8;
        byte LockPrompt = 9;
        byte AutoLock = 10;
        byte LaneFlashLight = 11;
        byte IndoorLampDelay = 12;
        byte GoHomeWithMe = 13;
        byte GoHomeWithMeDelay = 14;
        byte FindCar = 15;
        byte WiperFunction = 16;
        byte AdaptivSpeedSetting = 17;
        byte CollisionWarning = 18;
        byte CollisionWarningSensitivity = 19;
        byte AutoEmergencySystem = 20;
        byte TpmsReset = 21;
        /**
         * Selects mReset, whose own value 0 means no function and is unrelated to this code.
         */
        byte Reset = 22;
    }

    /**
     * Each getter returns the raw byte code listed on its field, with no range check. For most
     * fields 0 is a valid code; for example, mTpmsReset 0 means on. A fresh object therefore reads
     * the same as one that received 0.
     */
    public byte getmRearMirrorAutoFolder() {
        return mRearMirrorAutoFolder;
    }

    public byte getmRainSnowMode() {
        return mRainSnowMode;
    }

    public byte getmSmokingMode() {
        return mSmokingMode;
    }

    public byte getmCoolMmode() {
        return mCoolMmode;
    }

    public byte getmWarmMode() {
        return mWarmMode;
    }

    public byte getmRemoteWindow() {
        return mRemoteWindow;
    }

    public byte getmRemoteUnlockDoor() {
        return mRemoteUnlockDoor;
    }

    public byte getmAutoUnlockDoor() {
        return mAutoUnlockDoor;
    }

    public byte getmLockPrompt() {
        return mLockPrompt;
    }

    public byte getmAutoLock() {
        return mAutoLock;
    }

    public byte getmLaneFlashLight() {
        return mLaneFlashLight;
    }

    public byte getmIndoorLampDelay() {
        return mIndoorLampDelay;
    }

    public byte getmGoHomeWithMe() {
        return mGoHomeWithMe;
    }

    public byte getmGoHomeWithMeDelay() {
        return mGoHomeWithMeDelay;
    }

    public byte getmFindCar() {
        return mFindCar;
    }

    public byte getmWiperFunction() {
        return mWiperFunction;
    }

    public byte getmAdaptivSpeedSetting() {
        return mAdaptivSpeedSetting;
    }

    public byte getmCollisionWarning() {
        return mCollisionWarning;
    }

    public byte getmCollisionWarningSensitivity() {
        return mCollisionWarningSensitivity;
    }

    public byte getmAutoEmergencySystem() {
        return mAutoEmergencySystem;
    }

    public byte getmTpmsReset() {
        return mTpmsReset;
    }

    public byte getmReset() {
        return mReset;
    }
}
