/*
 * Holds one snapshot of Dongfeng vehicle settings as plain byte fields, plus a nested table of
 * byte IDs, one per setting. Each setting field has a matching SettingType constant and a getter
 * that returns the field unchanged. There are no setters, so other code fills the public fields by
 * direct assignment and reads them back through the getters or the fields themselves. No field has
 * an initializer, so each reads 0 until written, and nothing checks, converts or locks the values.
 */
package com.fentavan.can.service.data;

public class CentralState_Dongfeng {

    /**
     * Setting IDs as interface constants, which Java makes implicitly public, static and final.
     * The values run from 1 to 0x2a (42) without gaps or repeats, and each fits a signed byte
     * because the largest, 42, is below 127.
     */
    public interface SettingType {
        byte TopLightDelayTimeSetting = 1;  //大灯延时熄灭开关
        byte SaveElectricitySetting = 2;  //节能精灵
        byte CarSpeedLock = 3;  //车速锁
        byte AutoRelock = 4;  //自动落锁
        byte AutoOpen360 = 5;  //自动开启全景360度环视功能
        byte BlindAreaMonitoring = 6;  //盲区监测
        byte EnergyRecoveryLevel = 7;  //能量回收
        byte HeadDisplaySystemSwitch = 8;  //平视显示系统
        byte RemoteLockFeedback = 9;  //遥控闭锁是否有回馈
        byte RemoteWindowClosing = 10;  //遥控关窗
        byte AutoFoldingRearviewMirror = 0x0b;  //自动折叠后视镜
        byte StopAutoUnLock = 0x0c;  //车停自动解锁
        byte GoHomeWithMe = 0x0d;  //伴我回家
        byte GoHomeWithMeTime = 0x0e;  //伴我回家时间
        byte SteepSlowDownStart = 0x0f;  //陡坡缓降开关启动
        byte VoiceControlWindow = 0x10;  //语音控制车窗
        byte ResetTpms = 0x11;  //胎压复位
        byte MeterBacklightBrightness = 0x12;  //仪表背光调节
        byte RapidCooling = 0x13;  //快速制冷
        byte CareBaby = 0x14;  //关爱宝贝
        byte RainSnowMode = 0x15;  //雨雪模式
        byte AutoEmergencyBraking = 0x16;  //自动紧急制动
        byte ForwardCollisionWarning = 0x17;  //前向碰撞预警
        byte RainAutoCloseWindow = 0x18;  //雨天自动关窗
        byte PMClean = 0x19;  //PM清洁
        byte SideViewImageAssist = 0x1a;  //侧视图像辅助
        byte OneKeyWarmth = 0x1b;  //一键暖绒
        byte OpenAirPurification = 0x1c;  //开启空气净化
        byte StopCarMode = 0x1d;  //停车模式
        byte SmokeMode = 0x1e;  //吸烟模式
        byte LeftPersonalizedMeterSetting = 0x1f;  //左方向盘个性化仪表设置
        byte RightPersonalizedMeterSetting = 0x20;  //右方向盘个性化仪表设置
        byte AmbientLightSwitch = 0x21;  //环境灯开关
        byte AmbientLightColor = 0x22;  //环境灯颜色
        byte AmbientLightLevel = 0x23;  //环境灯亮度
        byte ElecTailgateSwitch = 0x24;  //电尾门开关
        byte AutoLockElecTailgateClose = 0x25;  //闭锁自动关闭电尾门
        byte FootFeelElecTailgate = 0x26;  //脚感电尾门
        byte ElecTailgateDelayCloseTime = 0x27;  //电尾门延时关闭设置
        byte WelcomeLight = 0x28;  //迎宾灯
        byte FrontCollisionWarningLevel = 0x29;  //车辆碰撞预警时间
        /**
         * This is the highest ID, 0x2a. Its name matches the field m360CameraAssist exactly, m
         * prefix included, while the other constants drop the prefix their fields carry.
         */
        byte m360CameraAssist = 0x2a;
    }

    /**
     * Has no initializer, so it starts at 0, a value no SettingType constant uses. If this field
     * is compared against the constants, an unwritten 0 cannot match any listed ID.
     */
    public byte mSettingType;

    /**
     * There is one value field per SettingType constant, in the same order as the constants. Java
     * zero-initializes them, so an unwritten setting reads 0. Being public, they can be changed
     * from anywhere without passing through any method of this class.
     */
    public byte mTopLightDelayTimeSetting;
    public byte mSaveElectricitySetting;
    public byte mCarSpeedLock;
    public byte mAutoRelock;
    public byte mAutoOpen360;
    public byte mBlindAreaMonitoring;
    public byte mEnergyRecoveryLevel;
    public byte mHeadDisplaySystemSwitch;
    public byte mRemoteLockFeedback;
    public byte mRemoteWindowClosing;
    public byte mAutoFoldingRearviewMirror;
    public byte mStopAutoUnLock;
    public byte mGoHomeWithMe;
    /**
     * Kept apart from mGoHomeWithMe, which has ID 0x0d, under its own ID 0x0e. The switch value
     * and the time value are therefore stored and read independently.
     */
    public byte mGoHomeWithMeTime;
    public byte mSteepSlowDownStart;
    public byte mVoiceControlWindow;
    public byte mResetTpms;
    public byte mMeterBacklightBrightness;
    public byte mRapidCooling;
    public byte mCareBaby;
    public byte mRainSnowMode;
    public byte mAutoEmergencyBraking;
    public byte mForwardCollisionWarning;
    public byte mRainAutoCloseWindow;
    public byte mPMClean;
    public byte mSideViewImageAssist;
    public byte mOneKeyWarmth;
    public byte mOpenAirPurification;
    public byte mStopCarMode;
    public byte mSmokeMode;
    public byte mLeftPersonalizedMeterSetting;
    public byte mRightPersonalizedMeterSetting;
    public byte mAmbientLightSwitch;
    public byte mAmbientLightColor;
    public byte mAmbientLightLevel;
    public byte mElecTailgateSwitch;
    public byte mAutoLockElecTailgateClose;
    public byte mFootFeelElecTailgate;
    /**
     * Like the other time, level and colour fields, this is a single byte, so whatever scale it
     * carries is limited to 256 distinct raw values.
     */
    public byte mElecTailgateDelayCloseTime;
    public byte mWelcomeLight;
    public byte mFrontCollisionWarningLevel;
    public byte m360CameraAssist;

    /**
     * Every getter returns the raw signed byte. A stored value above 127 comes back negative, for
     * example 0xC8 reads as -56, so a caller that needs the range 0 to 255 must mask the result
     * with & 0xFF.
     */
    public byte getmSettingType() {
        return mSettingType;
    }

    public byte getmTopLightDelayTimeSetting() {
        return mTopLightDelayTimeSetting;
    }

    public byte getmSaveElectricitySetting() {
        return mSaveElectricitySetting;
    }

    public byte getmCarSpeedLock() {
        return mCarSpeedLock;
    }

    public byte getmAutoRelock() {
        return mAutoRelock;
    }

    public byte getmAutoOpen360() {
        return mAutoOpen360;
    }

    public byte getmBlindAreaMonitoring() {
        return mBlindAreaMonitoring;
    }

    public byte getmEnergyRecoveryLevel() {
        return mEnergyRecoveryLevel;
    }

    public byte getmHeadDisplaySystemSwitch() {
        return mHeadDisplaySystemSwitch;
    }

    public byte getmRemoteLockFeedback() {
        return mRemoteLockFeedback;
    }

    public byte getmRemoteWindowClosing() {
        return mRemoteWindowClosing;
    }

    public byte getmAutoFoldingRearviewMirror() {
        return mAutoFoldingRearviewMirror;
    }

    public byte getmStopAutoUnLock() {
        return mStopAutoUnLock;
    }

    public byte getmGoHomeWithMe() {
        return mGoHomeWithMe;
    }

    public byte getmGoHomeWithMeTime() {
        return mGoHomeWithMeTime;
    }

    public byte getmSteepSlowDownStart() {
        return mSteepSlowDownStart;
    }

    public byte getmVoiceControlWindow() {
        return mVoiceControlWindow;
    }

    public byte getmResetTpms() {
        return mResetTpms;
    }

    public byte getmMeterBacklightBrightness() {
        return mMeterBacklightBrightness;
    }

    public byte getmRapidCooling() {
        return mRapidCooling;
    }

    public byte getmCareBaby() {
        return mCareBaby;
    }

    public byte getmRainSnowMode() {
        return mRainSnowMode;
    }

    public byte getmAutoEmergencyBraking() {
        return mAutoEmergencyBraking;
    }

    public byte getmForwardCollisionWarning() {
        return mForwardCollisionWarning;
    }

    public byte getmRainAutoCloseWindow() {
        return mRainAutoCloseWindow;
    }

    public byte getmPMClean() {
        return mPMClean;
    }

    public byte getmSideViewImageAssist() {
        return mSideViewImageAssist;
    }

    public byte getmOneKeyWarmth() {
        return mOneKeyWarmth;
    }

    public byte getmOpenAirPurification() {
        return mOpenAirPurification;
    }

    public byte getmStopCarMode() {
        return mStopCarMode;
    }

    public byte getmSmokeMode() {
        return mSmokeMode;
    }

    public byte getmLeftPersonalizedMeterSetting() {
        return mLeftPersonalizedMeterSetting;
    }

    public byte getmRightPersonalizedMeterSetting() {
        return mRightPersonalizedMeterSetting;
    }

    public byte getmAmbientLightSwitch() {
        return mAmbientLightSwitch;
    }

    public byte getmAmbientLightColor() {
        return mAmbientLightColor;
    }

    public byte getmAmbientLightLevel() {
        return mAmbientLightLevel;
    }

    public byte getmElecTailgateSwitch() {
        return mElecTailgateSwitch;
    }

    public byte getmAutoLockElecTailgateClose() {
        return mAutoLockElecTailgateClose;
    }

    public byte getmFootFeelElecTailgate() {
        return mFootFeelElecTailgate;
    }

    public byte getmElecTailgateDelayCloseTime() {
        return mElecTailgateDelayCloseTime;
    }

    public byte getmWelcomeLight() {
        return mWelcomeLight;
    }

    public byte getmFrontCollisionWarningLevel() {
        return mFrontCollisionWarningLevel;
    }

    /**
     * Like every other getter, it only reads its field, so the result is whatever was last
     * assigned, or 0 if nothing was.
     */
    public byte getm360CameraAssist() {
        return m360CameraAssist;
    }
}
