/*
 * Holds one raw byte per vehicle setting for another vehicle line, each tagged by a one-byte ID in
 * the nested SettingType interface. Fields are public and written directly by other code, while
 * each getter returns its byte unchanged, so decoding any value is left to callers. Constants and
 * fields are declared in the same order and share names apart from the leading m, so the constant
 * for an ID names the field that holds its value. The IDs follow their own numbering, so they
 * cannot be mixed with IDs from the other vehicle holders.
 */
package com.fentavan.can.service.data;

/**
 * Only tells compilers and IDEs not to warn about members that look unused; it has no effect at
 * run time.
 */
@SuppressWarnings("unused")
public class CentralState_Geely {

    /**
     * Starts at 0, which matches no SettingType constant because the IDs here begin at 0x01.
     */
    public byte mSettingType;


    public byte getmSettingType() {
        return mSettingType;
    }

    /**
     * With no initialisers, every setting byte starts at 0, so a getter called before any write
     * returns 0 rather than an 'unknown' marker.
     */
    public byte mLockDoorAutoCloseWindow; //车窗锁门自动关闭
    public byte mLockDoorAutoCloseLight; //解闭锁自动点亮灯光
    /**
     * 0x00:解锁自动关闭车窗
     * 0x01:解锁自动关闭天窗
     */
    public byte mUnlockShut; ///解锁自动关闭
    public byte mRemoteLockFeedBack; ///遥控启动预约取消回执开关
    /**
     * 0x00: 最弱
     * 0x01: 其次
     * 0x02: 标准
     * 0x03: 其次
     * 0x04: 最好
     */
    public byte mElectronicPowerModeSelect; ///电子电源模式选择
    /**
     * IDs 0x01 to 0x08 cover the fields from mLockDoorAutoCloseWindow through mLightAdjustSystem
     * in declaration order.
     */
    public byte mWarnningDistance; ///车距缩短预警系统
    public byte mWrongDirectWarringSystem; ///错误方向警告系统
    public byte mLightAdjustSystem; ///灯光调节系统

    /**
     * From here to mEsc the IDs run 0x09 to 0x1a without a break except 0x11, which has no
     * constant, so mSpeedLock is 0x12 right after mAssistTurn at 0x10.
     */
    public byte mFrontHitWarnning; ///前碰撞警告
    public byte mAutoEmergencyBrake; ///自动紧急刹车
    public byte mStaticTraLine; ///静态轨迹线
    public byte mMoveTraLine; ///动态轨迹线
    public byte mFisheyeCorrection; ///鱼眼校正
    public byte mDelay5Second; ///自动延时5秒
    public byte mSingleWayBackImages; ///车辆后退单视图像
    public byte mAssistTurn; ///方向盘行向灯辅助功能
    /**
     * The Ford holder has a field of the same name under ID 0x1E, so a raw ID is only meaningful
     * against the SettingType of the class it came with.
     */
    public byte mSpeedLock; ///速度关锁
    public byte mOpenDoorLightFlash; ///开门灯闪烁
    public byte mSmartCorneringLight; ///智能转向灯
    /**
     * Stored under 0x15 here, while the Ford holder keeps its day-running-light byte under 0x54.
     */
    public byte mDayRunLight; ///日间行车灯 DRL
    public byte mTipType; ///提示方式
    public byte mLockDoorAutoCloseSunshade; ///锁门自动关闭天窗
    public byte mVentilationMode; ///自动通风模式
    public byte mRearviewMmirrorAutoFold; ///后视镜自动折叠
    public byte mEsc; ///ESC

    /**
     * IDs continue without gaps from 0x1b here to 0x22 at mWindoPinchAlarm.
     */
    public byte mSteeringWheel; ///方向盘角度传感器
    public byte mThemeColor; ///主题色
    public byte mLowSpeedWarning; ///低速预警系统
    public byte mChargingCode; ///充电码
    public byte mDoorOpenWarning; ///车门开启预警系统
    public byte mNearUnlockConfiguration; ///靠近解锁配置档案
    public byte mLeaveLockConfiguration; ///离锁配置档案1
    public byte mWindoPinchAlarm; ///车窗防夹报警

    /**
     * The last block runs from 0x23 here to 0x31 at mRemoteKeyUnlocking, the highest ID in this
     * class.
     */
    public byte mTrunkAutoOpen; ///后备箱自动开启
    public byte mTrunkAutoUnlockDistance; ///后备箱自动解锁距离
    public byte mTrunkNokeyUnlock; ///后备箱遥控无钥匙解锁
    public byte mSOCBlance; ///SOC平衡
    public byte mGoHomeLightOpenTime; ///去家灯开启时间
    public byte mVehicleBacklightLinkage; ///车辆背光联动
    public byte mAirAutoLevel; ///自动风量开关
    public byte mWiperLinkReverse; ///前雨刷联动倒车
    public byte mBuzzer; ///蜂鸣器音量
    public byte mTpmsReset; ///TPMS重置
    public byte mDrivingMode; ///驾驶模式
    public byte mAutoRainClosingWindow; ///下雨自动关闭车窗
    public byte mLockAlarmWhenPowerSupplyIsNotOff; ///熄火未下电锁门报警
    public byte mWelcomeLamp; ///欢迎灯光
    public byte mRemoteKeyUnlocking; ///遥控解锁

    /**
     * Each getter, in the same order as the fields, returns the byte exactly as stored.
     */
    public byte getmLockDoorAutoCloseWindow() {
        return mLockDoorAutoCloseWindow;
    }

    public byte getmLockDoorAutoCloseLight() {
        return mLockDoorAutoCloseLight;
    }

    /**
     * Returns a choice, not an on/off flag: 0x00 picks windows and 0x01 the sunroof, so a fresh
     * object reads as the window option.
     */
    public byte getmUnlockShut() {
        return mUnlockShut;
    }

    public byte getmRemoteLockFeedBack() {
        return mRemoteLockFeedBack;
    }

    /**
     * Returns the raw level 0x00 to 0x04 with 0x02 as the standard middle setting; a fresh object
     * returns 0x00, the weakest.
     */
    public byte getmElectronicPowerModeSelect() {
        return mElectronicPowerModeSelect;
    }

    public byte getmWarnningDistance() {
        return mWarnningDistance;
    }

    public byte getmWrongDirectWarringSystem() {
        return mWrongDirectWarringSystem;
    }

    public byte getmLightAdjustSystem() {
        return mLightAdjustSystem;
    }

    public byte getmFrontHitWarnning() {
        return mFrontHitWarnning;
    }

    public byte getmAutoEmergencyBrake() {
        return mAutoEmergencyBrake;
    }

    public byte getmStaticTraLine() {
        return mStaticTraLine;
    }

    public byte getmMoveTraLine() {
        return mMoveTraLine;
    }

    public byte getmFisheyeCorrection() {
        return mFisheyeCorrection;
    }

    public byte getmDelay5Second() {
        return mDelay5Second;
    }

    public byte getmSingleWayBackImages() {
        return mSingleWayBackImages;
    }

    public byte getmAssistTurn() {
        return mAssistTurn;
    }

    public byte getmSpeedLock() {
        return mSpeedLock;
    }

    public byte getmOpenDoorLightFlash() {
        return mOpenDoorLightFlash;
    }

    public byte getmSmartCorneringLight() {
        return mSmartCorneringLight;
    }

    public byte getmDayRunLight() {
        return mDayRunLight;
    }

    public byte getmTipType() {
        return mTipType;
    }

    public byte getmLockDoorAutoCloseSunshade() {
        return mLockDoorAutoCloseSunshade;
    }

    public byte getmVentilationMode() {
        return mVentilationMode;
    }

    public byte getmRearviewMmirrorAutoFold() {
        return mRearviewMmirrorAutoFold;
    }

    public byte getmEsc() {
        return mEsc;
    }

    public byte getmSteeringWheel() {
        return mSteeringWheel;
    }

    public byte getmThemeColor() {
        return mThemeColor;
    }

    public byte getmLowSpeedWarning() {
        return mLowSpeedWarning;
    }

    public byte getmChargingCode() {
        return mChargingCode;
    }

    public byte getmDoorOpenWarning() {
        return mDoorOpenWarning;
    }

    public byte getmNearUnlockConfiguration() {
        return mNearUnlockConfiguration;
    }

    public byte getmLeaveLockConfiguration() {
        return mLeaveLockConfiguration;
    }

    public byte getmWindoPinchAlarm() {
        return mWindoPinchAlarm;
    }

    /**
     * Same behaviour as the other getters, only written on one line.
     */
    public byte getmTrunkAutoOpen() { return mTrunkAutoOpen; }

    public byte getmTrunkAutoUnlockDistance() {
        return mTrunkAutoUnlockDistance;
    }

    public byte getmTrunkNokeyUnlock() {
        return mTrunkNokeyUnlock;
    }

    public byte getmSOCBlance() {
        return mSOCBlance;
    }

    public byte getmGoHomeLightOpenTime() {
        return mGoHomeLightOpenTime;
    }

    public byte getmVehicleBacklightLinkage() {
        return mVehicleBacklightLinkage;
    }

    public byte getmAirAutoLevel() {
        return mAirAutoLevel;
    }

    public byte getmWiperLinkReverse() {
        return mWiperLinkReverse;
    }

    public byte getmBuzzer() {
        return mBuzzer;
    }

    /**
     * Returns the stored byte only; nothing here triggers or clears a TPMS reset.
     */
    public byte getmTpmsReset() {
        return mTpmsReset;
    }

    public byte getmDrivingMode() {
        return mDrivingMode;
    }

    public byte getmAutoRainClosingWindow() {
        return mAutoRainClosingWindow;
    }

    public byte getmLockAlarmWhenPowerSupplyIsNotOff() {
        return mLockAlarmWhenPowerSupplyIsNotOff;
    }

    public byte getmWelcomeLamp() {
        return mWelcomeLamp;
    }

    public byte getmRemoteKeyUnlocking() {
        return mRemoteKeyUnlocking;
    }

    /**
     * Interface fields are implicitly public static final, so every ID is a compile-time constant
     * usable as a switch case label, and no two share a value.
     */
    public interface SettingType {
        /**
         * The (byte)(x & 0xff) form is a no-op for every value here because none exceeds 0x31;
         * e.g. 0x2f & 0xff is still 0x2f, which is 47.
         */
        byte LockDoorAutoCloseWindow = (byte) (0x01 & 0xff); //车窗锁门自动关闭
        byte LockDoorAutoCloseLight = (byte) (0x02 & 0xff); //解闭锁自动点亮灯光
        /**
         * 0x00:解锁自动关闭车窗
         * 0x01:解锁自动关闭天窗
         */
        byte UnlockShut = (byte) (0x03 & 0xff); ///解锁自动关闭
        byte RemoteLockFeedBack = (byte) (0x04 & 0xff); ///遥控启动预约取消回执开关
        /**
         * 0x00: 最弱
         * 0x01: 其次
         * 0x02: 标准
         * 0x03: 其次
         * 0x04: 最好
         */
        byte ElectronicPowerModeSelect = (byte) (0x05 & 0xff); ///电子电源模式选择
        byte WarnningDistance = (byte) (0x06 & 0xff); ///车距缩短预警系统
        byte WrongDirectWarringSystem = (byte) (0x07 & 0xff); ///错误方向警告系统
        byte LightAdjustSystem = (byte) (0x08 & 0xff); ///灯光调节系统

        byte FrontHitWarnning = (byte) (0x09 & 0xff); ///前碰撞警告
        byte AutoEmergencyBrake = (byte) (0x0a & 0xff); ///自动紧急刹车
        byte StaticTraLine = (byte) (0x0b & 0xff); ///静态轨迹线
        byte MoveTraLine = (byte) (0x0c & 0xff); ///动态轨迹线
        byte FisheyeCorrection = (byte) (0x0d & 0xff); ///鱼眼校正
        byte Delay5Second = (byte) (0x0e & 0xff); ///自动延时5秒
        byte SingleWayBackImages = (byte) (0x0f & 0xff); ///车辆后退单视图像
        byte AssistTurn = (byte) (0x10 & 0xff); ///方向盘行向灯辅助功能
        /**
         * 0x11 is skipped, so an incoming 0x11 matches no constant.
         */
        byte SpeedLock = (byte) (0x12 & 0xff); ///速度关锁
        byte OpenDoorLightFlash = (byte) (0x13 & 0xff); ///开门灯闪烁
        byte SmartCorneringLight = (byte) (0x14 & 0xff); ///智能转向灯
        byte DayRunLight = (byte) (0x15 & 0xff); ///日间行车灯 DRL
        byte TipType = (byte) (0x16 & 0xff); ///提示方式
        byte LockDoorAutoCloseSunshade = (byte) (0x17 & 0xff); ///锁门自动关闭天窗
        byte VentilationMode = (byte) (0x18 & 0xff); ///自动通风模式
        byte RearviewMmirrorAutoFold = (byte) (0x19 & 0xff); ///后视镜自动折叠
        byte Esc = (byte) (0x1a & 0xff); ///ESC

        byte SteeringWheel = (byte) (0x1b & 0xff); ///方向盘角度传感器
        byte ThemeColor = (byte) (0x1c & 0xff); ///主题色
        byte LowSpeedWarning = (byte) (0x1d & 0xff); ///低速预警系统
        byte ChargingCode = (byte) (0x1e & 0xff); ///充电码
        byte DoorOpenWarning = (byte) (0x1f & 0xff); ///车门开启预警系统
        byte NearUnlockConfiguration = (byte) (0x20 & 0xff); ///靠近解锁配置档案
        byte LeaveLockConfiguration = (byte) (0x21 & 0xff); ///离锁配置档案1
        byte WindoPinchAlarm = (byte) (0x22 & 0xff); ///车窗防夹报警

        byte TrunkAutoOpen = (byte) (0x23 & 0xff); ///后备箱自动开启
        byte TrunkAutoUnlockDistance = (byte) (0x24 & 0xff); ///后备箱自动解锁距离
        byte TrunkNokeyUnlock = (byte) (0x25 & 0xff); ///后备箱遥控无钥匙解锁
        byte SOCBlance = (byte) (0x26 & 0xff); ///SOC平衡
        byte GoHomeLightOpenTime = (byte) (0x27 & 0xff); ///去家灯开启时间
        byte VehicleBacklightLinkage = (byte) (0x28 & 0xff); ///车辆背光联动
        byte AirAutoLevel = (byte) (0x29 & 0xff); ///自动风量开关
        byte WiperLinkReverse = (byte) (0x2a & 0xff); ///前雨刷联动倒车
        byte Buzzer = (byte) (0x2b & 0xff); ///蜂鸣器音量
        byte TpmsReset = (byte) (0x2c & 0xff); ///TPMS重置
        byte DrivingMode = (byte) (0x2d & 0xff); ///驾驶模式
        byte AutoRainClosingWindow = (byte) (0x2e & 0xff); ///下雨自动关闭车窗
        byte LockAlarmWhenPowerSupplyIsNotOff = (byte) (0x2f & 0xff); ///熄火未下电锁门报警
        byte WelcomeLamp = (byte) (0x30 & 0xff); ///欢迎灯光
        /**
         * Highest ID, 0x31 (49); anything above it matches no setting of this class.
         */
        byte RemoteKeyUnlocking = (byte) (0x31 & 0xff); ///遥控解锁
    }

}
