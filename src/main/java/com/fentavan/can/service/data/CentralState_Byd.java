/*
 * Holds the last known value of each vehicle setting of this kind as a public byte field, with one
 * plain getter per field and mSettingType for a code from the nested SettingType interface. Each
 * getter only returns its stored byte, without copying or checking it. The thirty-seven
 * SettingType codes run without gaps from 0x00 to 0x24, one per setting field, in the same order
 * as the fields are declared. No member is synchronized or volatile, so visibility between threads
 * depends on the callers.
 */
package com.fentavan.can.service.data;

public class CentralState_Byd {
    /**
     * Java's byte is signed, so a raw value above 0x7F, such as 0xC8, reads back as -56; masking
     * it with 0xFF gives 200.
     */
    public byte mRemoteRiseWindow;//遥控（远程）升窗
    public byte mRemoteDropWindow;//遥控（远程）降窗
    public byte mClickLockRiseWindow;//点击锁车升窗
    public byte mClickLockDropWindow;//点击锁车降窗
    public byte mPowerCheck;//电源检查
    public byte mOpenDoorCheck;//开门检查
    public byte mTimeCheck;//时间检查
    public byte mCarInCheck;//进入车内检查
    public byte mCarOutCheck;//离开车内检查
    public byte mElectricSlidingDoor;//电动滑门
    public byte mRadarSwitch;//雷达开关
    public byte mAutoWindMode;//自动风模式
    public byte mAirAutoMode;//自动空调模式
    public byte mPmCheck;//PM检查
    public byte mParkAutoCircle;//驻车自动循环
    public byte mBtCallAutoDropWind;//蓝牙通话自动降低风量
    public byte mKeyHintsNotCheck;// 未检测到钥匙提示
    public byte mWarningNonPTrucks;// 非P档警告
    public byte mSeatBeltReminder;//安全带提醒
    public byte mWarningDrivingDoor;//驾驶门警告
    public byte mAutoRearviewMirror;//自动后视镜
    public byte mChargingPort;//充电端口
    public byte mEnergyFeedbackMode;//能量反馈模式
    public byte mSteeringAssistanceMode;//转向助力模式
    public byte mGoHomeLightDelay;//回家灯延迟
    public byte mLeaveHomeLightDelay;//离开家灯延迟
    public byte mAutoLock;//自动锁定
    public byte mUnlockMode;//解锁模式
    public byte mTunnelAutoCircle;//隧道自动循环
    public byte mSoundSetting;//声音设置
    public byte mMeterBackLight;//仪表背光
    public byte mAutoBackDriverSeat;//驾驶座椅自动后退
    public byte mAutoRecoverySteering;//方向盘自动回位
    public byte mReverseLeftOutsideRearviewMirror;//倒车时左外后视镜
    public byte mReverseRightOutsideRearviewMirror;//倒车时右外后视镜
    /**
     * The same signed rule applies here: 0x64 reads as 100, but 0x96 reads as -106 unless it is
     * masked with 0xFF.
     */
    public byte mSoc;//SOC
    public byte mPavementModel;//路面模式

    /**
     * Defaults to 0, which equals RemoteRiseWindow at 0x00, so a newly created object already
     * carries a valid-looking code before anything is assigned.
     */
    public byte mSettingType;

    public byte getmSettingType() {
        return mSettingType;
    }
    public byte getmRemoteRiseWindow() {
        return mRemoteRiseWindow;
    }

    public byte getmRemoteDropWindow() {
        return mRemoteDropWindow;
    }
    public byte getmClickLockRiseWindow() {
        return mClickLockRiseWindow;
    }
    public byte getmClickLockDropWindow() {
        return mClickLockDropWindow;
    }
    public byte getmPowerCheck() {
        return mPowerCheck;
    }
    public byte getmOpenDoorCheck() {
        return mOpenDoorCheck;
    }
    public byte getmTimeCheck() {
        return mTimeCheck;
    }
    public byte getmCarInCheck() {
        return mCarInCheck;
    }
    public byte getmCarOutCheck() {
        return mCarOutCheck;
    }
    public byte getmElectricSlidingDoor() {
        return mElectricSlidingDoor;
    }
    public byte getmRadarSwitch() {
        return mRadarSwitch;
    }
    public byte getmAutoWindMode() {
        return mAutoWindMode;
    }
    public byte getmAirAutoMode() {
        return mAirAutoMode;
    }
    public byte getmPmCheck() {
        return mPmCheck;
    }
    public byte getmParkAutoCircle() {
        return mParkAutoCircle;
    }
    public byte getmBtCallAutoDropWind() {
        return mBtCallAutoDropWind;
    }
    public byte getmKeyHintsNotCheck() {
        return mKeyHintsNotCheck;
    }
    public byte getmWarningNonPTrucks() {
        return mWarningNonPTrucks;
    }
    public byte getmSeatBeltReminder() {
        return mSeatBeltReminder;
    }
    public byte getmWarningDrivingDoor() {
        return mWarningDrivingDoor;
    }
    public byte getmAutoRearviewMirror() {
        return mAutoRearviewMirror;
    }
    public byte getmChargingPort() {
        return mChargingPort;
    }
    public byte getmEnergyFeedbackMode() {
        return mEnergyFeedbackMode;
    }
    public byte getmSteeringAssistanceMode() {
        return mSteeringAssistanceMode;
    }
    public byte getmGoHomeLightDelay() {
        return mGoHomeLightDelay;
    }
    public byte getmLeaveHomeLightDelay() {
        return mLeaveHomeLightDelay;
    }
    public byte getmAutoLock() {
        return mAutoLock;
    }
    public byte getmUnlockMode() {
        return mUnlockMode;
    }
    public byte getmTunnelAutoCircle() {
        return mTunnelAutoCircle;
    }
    /**
     * These one-line getters behave the same as the longer ones above: each returns its field as
     * stored.
     */
    public byte getmSoundSetting() { return mSoundSetting; }
    public byte getmMeterBackLight() { return mMeterBackLight; }
    public byte getmAutoBackDriverSeat() { return mAutoBackDriverSeat; }
    public byte getmAutoRecoverySteering() { return mAutoRecoverySteering; }
    public byte getmReverseLeftOutsideRearviewMirror() { return mReverseLeftOutsideRearviewMirror; }
    public byte getmReverseRightOutsideRearviewMirror() { return mReverseRightOutsideRearviewMirror; }
    public byte getmSoc() { return mSoc; }
    public byte getmPavementModel() { return mPavementModel; }

    /**
     * The codes are implicitly public, static and final, so they can label switch cases. The
     * largest is 0x24, so all of them fit in a signed byte without a cast.
     */
    public interface SettingType{
        byte RemoteRiseWindow = 0x00;//遥控（远程）升窗
        byte RemoteDropWindow = 0x01;//遥控（远程）降窗
        byte ClickLockRiseWindow = 0x02;//点击锁车升窗
        byte ClickLockDropWindow = 0x03;//点击锁车降窗
        byte PowerCheck = 0x04;//电源检查
        byte OpenDoorCheck = 0x05;//开门检查
        byte TimeCheck = 0x06;//时间检查
        byte CarInCheck = 0x07;//进入车内检查
        byte CarOutCheck = 0x08;//离开车内检查
        byte ElectricSlidingDoor = 0x09;//电动滑门
        byte RadarSwitch = 0x0a;//雷达开关
        byte AutoWindMode = 0x0b;//自动风模式
        byte AirAutoMode = 0x0c;//自动空调模式
        byte PmCheck = 0x0d;//PM检查
        byte ParkAutoCircle = 0x0e;//驻车自动循环
        byte BtCallAutoDropWind = 0x0f;//蓝牙通话自动降低风量

        /**
         * Numbering continues by one from BtCallAutoDropWind at 0x0f, so this group covers 0x10 to
         * 0x1f, sixteen codes in all.
         */
        byte KeyHintsNotCheck = 0x10;// 未检测到钥匙提示
        byte WarningNonPTrucks = 0x11;// 非P档警告
        byte SeatBeltReminder = 0x12;//安全带提醒
        byte WarningDrivingDoor = 0x13;//驾驶门警告
        byte AutoRearviewMirror = 0x14;//自动后视镜
        byte ChargingPort = 0x15;//充电端口
        byte EnergyFeedbackMode = 0x16;//能量反馈模式
        byte SteeringAssistanceMode = 0x17;//转向助力模式
        byte GoHomeLightDelay = 0x18;//回家灯延迟
        byte LeaveHomeLightDelay = 0x19;//离开家灯延迟
        byte AutoLock = 0x1a;//自动锁定
        byte UnlockMode = 0x1b;//解锁模式
        byte TunnelAutoCircle = 0x1c;//隧道自动循环
        byte SoundSetting = 0x1d;//声音设置
        byte MeterBackLight = 0x1e;//仪表背光
        byte AutoBackDriverSeat = 0x1f;//驾驶座椅自动后退

        /**
         * The last group runs from 0x20 to 0x24; a code added after PavementModel keeps the
         * sequence free of gaps only if it takes 0x25.
         */
        byte AutoRecoverySteering = 0x20;//方向盘自动回位
        byte ReverseLeftOutsideRearviewMirror = 0x21;//倒车时左外后视镜
        byte ReverseRightOutsideRearviewMirror = 0x22;//倒车时右外后视镜
        byte Soc = 0x23;//SOC
        byte PavementModel = 0x24;//路面模式
    }

}
