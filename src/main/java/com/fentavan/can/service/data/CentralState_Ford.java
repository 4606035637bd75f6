/*
 * Holds the last known value of each vehicle setting as one raw byte per setting, paired with a
 * table of one-byte IDs that says which setting a value belongs to. Each field is public and
 * written directly by other code, and its getter hands the same byte back unchanged, with no
 * setter, range check or locking in between. The nested SettingType interface holds a constant
 * named like each field without its leading m, and mSettingType can carry one of those IDs. The
 * meaning of each byte comes from the code tables in the field docs, so callers must decode values
 * themselves.
 */
package com.fentavan.can.service.data;

/**
 * There is no constructor logic, so Java starts every field at 0, and for several settings 0 is a
 * real state: ESC reads as fully on (0x00), lane keeping as off, reverse warning as off, and
 * safety-warning sensitivity as low rather than off, which is 0x03.
 */
public class CentralState_Ford {

    /**
     * 0x01:温度单位
     * 0x03: 牵引力控制
     * 0x04: 转弯灯设置
     * 0x05: 消息提示音
     * 0x06: 故障警告音
     * 0x07: 音效模式
     * 0x08: 里程单位
     * 0x09: 仪表亮度
     * 0x0A：内部照明强度
     * 0x0B：节省模式行程规划
     * 0x0C：节省模式车速
     * 0x0D：发动机未加热
     * 0x0E：显示发动机未加热
     * 0x0F：自动雨刮
     * 0x10：车内氛围灯开关
     * 0x11：车内氛围灯颜色
     * 0x12：车内氛围灯亮度
     * 0x13: 摄像头显示延时
     * 0x15: 泊车辅助
     * 0x16: 警告音量
     * 0x18: 警告音类型
     * 0x19: 自动照明灵敏度
     * 0x1A: 智能解锁
     * 0x1B: 欢迎灯光时间
     * 0x1C: 风窗加热
     * 0x1D: 无线充电
     * 0x1E: 速度关锁
     * 0x1F：内部照明时间
     * 0x20：后视镜折叠模式
     * 0x21：后窗除雾时间
     * 0x22：WithMe回家
     * 0x23：主驾驶上
     * 0x24：主驾驶中
     * 0x25：主驾驶下
     * 0x26：副驾驶上
     * 0x27：副驾驶中
     * 0x28：副驾驶下
     * 0x29：靠背 - 主驾驶
     * 0x30：座椅坐垫 - 主驾驶
     * 0x31：靠背 - 副驾驶
     * 0x32：座椅坐垫 - 副驾驶
     * 0x33：缓启动辅助
     * 0x34：罗盘
     * 0x36：ESC
     * 0x37：车道保持模式
     * 0x38：警报强度
     * 0x39：倒车警告
     * 0x3A：自动发动机关闭
     * 0x3B：主动制动
     * 0x3C：盲点监控
     * 0x3D：疲劳驾驶警告
     * 0x3E：前照灯延时
     * 0x3F：自动远光灯
     * 0x40：电子后备箱
     * 0x41：自动折叠
     * 0x42：切换灯光禁止
     * 0x43：语音反馈
     * 0x44：误锁门报警
     * 0x45：远程控制解锁
     * 0x46：自动解锁
     * 0x47：远程打开控制器
     * 0x48：远程关闭控制器
     * 0x49：激活GO远程
     * 0x4A：循环
     * 0x4B：重复雨刷一次
     * 0x4C：后雨刷
     * 0x4D：安全警告敏感度
     * 0x4E：空调控制
     * 0x4F：测量单位
     * 0x50：自动停车
     * 0x51：仪表方向键
     * 0x52: ESP状态
     * 0x53：车距提示警告音
     * 0x54：日间行车灯
     * 0x55：GO回家
     * 0x56：方向转向座椅/空调
     * 0x57：一键解锁
     * 0x58：自动修复前雨刷
     * 0x59: 巡航控制
     * 0x5A: 车辆类型
     */

    public byte mTemperatureUnit; //温度单位
    /**
     * None of these fields is volatile or guarded, so a value written on one thread has no
     * guarantee of being seen by a getter on another thread.
     */
    public byte mTractionControlSystem; //牵引力控制
    public byte mTurnLightSetting; //转弯灯设置
    public byte mMessageTipSound; //消息提示音
    /**
     * Its ID is 0x06, while the similarly named mWarnningTipVolume further down uses 0x16.
     */
    public byte mWarnningTipSound; //故障警告音
    public byte mSoundMode; //音效模式
    public byte mMileageUnit; //里程单位
    public byte mBrightness; //仪表亮度
    public byte mInteriorLighting; //内部照明强度
    public byte mSavingModeTravelPlan; //节省模式行程规划
    public byte mSavingModeSpeed; //节省模式车速
    public byte mEngineNotHot; //发动机未加热
    public byte mShowEngineNotHot; //显示发动机未加热
    public byte mRainsensor; //自动雨刮
    /**
     * The three atmosphere lamp bytes use consecutive IDs 0x10, 0x11 and 0x12 for switch, colour
     * and brightness.
     */
    public byte mAtmospherelampOn; //车内氛围灯开关
    public byte mAtmospherelampColor; //车内氛围灯颜色
    public byte mAtmospherelampValue; //车内氛围灯亮度
    public byte mCameraVideoDelay; //摄像头显示延时
    /**
     * No SettingType constant exists for 0x14 or 0x17, so mCameraVideoDelay (0x13) is followed by
     * mParkAssist (0x15) and mWarnningTipVolume (0x16), then mBuzzerAlarm (0x18).
     */
    public byte mParkAssist; //泊车辅助
    public byte mWarnningTipVolume; //警告音量
    public byte mBuzzerAlarm; //警告音类型
    public byte mAutoLightSensitivity; //自动照明灵敏度
    public byte mSmartUnlocking; //智能解锁
    public byte mWelcomeLightTime; //欢迎灯光时间
    public byte mRemoteWindow; //风窗加热
    public byte mWirelessCharging; //无线充电
    public byte mSpeedLock; //速度关锁
    public byte mInteriorLampTime; //内部照明时间
    public byte mRearviewMirrorFoldingMode; //后视镜折叠模式
    public byte mBackWindowTime; //后窗除雾时间
    public byte mWithMeGoHomeTime; //WithMe回家
    /**
     * The six seat-position bytes take consecutive IDs, driver side 0x23 to 0x25 and passenger
     * side 0x26 to 0x28.
     */
    public byte mDriverSideUp; //主驾驶上
    public byte mDriverSideMiddle; //主驾驶中
    public byte mDriverSideDown; //主驾驶下
    public byte mPassengerSideUp; //副驾驶上
    public byte mPassengerSideMiddle; //副驾驶中
    public byte mPassengerSideDown; //副驾驶下
    public byte mBackrestOnDriverSide; //靠背 - 主驾驶
    /**
     * mBackrestOnDriverSide above uses 0x29 but this field jumps to 0x30; 0x2A through 0x2F have
     * no constant, so an incoming ID in that range matches no field.
     */
    public byte mDriverSeatCushion; //座椅坐垫 - 主驾驶
    public byte mBackrestOnPassengerSide; //靠背 - 副驾驶
    public byte mPassengerSeatCushion; //座椅坐垫 - 副驾驶
    public byte mHillStartAssist; //缓启动辅助
    /**
     * Compass is 0x34 and the next setting, ESC, is 0x36; 0x35 has no constant.
     */
    public byte mCompass; //罗盘
    /**
     * 两位设置数据： settingID  ESC等级
     * 0x00：打开
     * 0x01：部分关闭
     * 0x02：所有关闭
     */
    public byte mElectronicStabilityControl; //ESC
    /**
     * 0x00：关闭
     * 0x01：通知
     * 0x02：辅助
     */
    public byte mLaneKeepMode; //车道保持模式
    /**
     * 0x00：警报
     * 0x01：紧急
     */
    public byte mWarningIntensity; //警报强度
    /**
     * 两位设置数据： settingID  倒车警告
     * 0x00：关闭
     * 0x01：音量等级低
     * 0x02：音量等级中
     * 0x03：音量等级高
     */
    public byte mWarningReverse; //倒车警告
    /**
     * 0x00：关闭
     * 0x01：打开
     */
    public byte mAutoEngineShutdown; //自动发动机关闭
    /**
     * 两位设置数据： settingID  自动刹车
     * 0x00：关闭
     * 0x01：仅警报
     * 0x02：打开
     */
    public byte mActiveBraking; //主动制动
    /**
     * 0x00：低
     * 0x01：中
     * 0x02：高
     * 0x03: 关闭
     */
    public byte mSafetyWarningSensitivity; //安全警告灵敏度
    /**
     * 0x00：警报
     * 0x01：紧急
     */
    public byte mBlindMonitoring; //盲点监控
    /**
     * 0x00：警报
     * 0x01：紧急
     */
    public byte mFatigueDrivingWarning; //疲劳驾驶警告
    /**
     * From here to mActivateRemoteStart the IDs run consecutively from 0x3E to 0x49.
     */
    public byte mHeadlampDelay; //前照灯延时
    public byte mAutoHighBeams; //自动远光灯
    public byte mElectricTrunk; //电子后备箱
    public byte mAutoFold; //自动折叠
    public byte mSwitchForbidden; //切换灯光禁止
    public byte mVoiceFeedback; //语音反馈
    public byte mFalseLockWarning; //误锁门报警
    public byte mRemoteUnlocking; //远程控制解锁
    public byte mAutoUnlocking; //自动解锁
    public byte mRemoteControlOpen; //远程打开控制器
    public byte mRemoteControlClose; //远程关闭控制器
    public byte mActivateRemoteStart; //激活GO远程
    /**
     * 0x00：1秒
     * 0x01：3秒
     * 0x02：5秒
     * 0x03：8秒
     */
    public byte mCycle; //循环
    public byte mRepeatWiperOnce; //重复雨刷一次
    public byte mRearWiper; //后雨刷
    public byte mAirControl; //空调控制
    /**
     * Declared before mMeasureUnit although its ID, 0x50, is higher than mMeasureUnit's 0x4F;
     * mAirControl above is 0x4E.
     */
    public byte mAutomaticParking; //自动停车
    public byte mMeasureUnit; //测量单位
    public byte mInstrumentDirectionKey; //仪表方向键
    /**
     * Kept under its own ID, 0x52, separate from mElectronicStabilityControl at 0x36, so these are
     * two distinct bytes with two distinct IDs.
     */
    public byte mEspStatus; //ESP状态
    public byte mCarDistanceTip; //车距提示警告音
    public byte mDayRunnLight; //日间行车灯
    public byte mGoHomeWithme; //GO回家
    public byte mSteeringHeatSeatAir; //方向转向座椅/空调
    public byte mOnekeyUnlock; //一键解锁
    public byte mAutoRepairFrontWiper; //自动修复前雨刷
    public byte mCruiseControl; //巡航控制
    /**
     * Highest ID in the table, 0x5A; anything above it has no matching field.
     */
    public byte mCarType; //车辆类型

    /**
     * Returns whatever ID was last stored in mSettingType; on a new object that is 0, which
     * matches no SettingType constant because the lowest is 0x01.
     */
    public byte getmSettingType() {
        return mSettingType;
    }


    /**
     * As a signed byte this would hold an ID above 0x7F as a negative number, so widening would
     * need & 0xff; every ID defined here is at most 0x5A and stays positive.
     */
    public byte mSettingType;

    /**
     * Like every getter below, it returns the stored code itself, with no conversion to a display
     * value.
     */
    public byte getmTemperatureUnit() {
        return mTemperatureUnit;
    }

    public byte getmTractionControlSystem() {
        return mTractionControlSystem;
    }

    public byte getmTurnLightSetting() {
        return mTurnLightSetting;
    }

    public byte getmMessageTipSound() {
        return mMessageTipSound;
    }

    public byte getmWarnningTipSound() {
        return mWarnningTipSound;
    }

    public byte getmWarnningTipVolume() {
        return mWarnningTipVolume;
    }

    public byte getmSoundMode() {
        return mSoundMode;
    }

    public byte getmMileageUnit() {
        return mMileageUnit;
    }

    public byte getmBrightness() {
        return mBrightness;
    }

    public byte getmInteriorLighting() {
        return mInteriorLighting;
    }

    public byte getmSavingModeTravelPlan() {
        return mSavingModeTravelPlan;
    }

    public byte getmSavingModeSpeed() {
        return mSavingModeSpeed;
    }

    public byte getmEngineNotHot() {
        return mEngineNotHot;
    }

    public byte getmShowEngineNotHot() {
        return mShowEngineNotHot;
    }

    public byte getmRainsensor() {
        return mRainsensor;
    }

    public byte getmAtmospherelampOn() {
        return mAtmospherelampOn;
    }

    public byte getmAtmospherelampColor() {
        return mAtmospherelampColor;
    }

    public byte getmAtmospherelampValue() {
        return mAtmospherelampValue;
    }

    public byte getmCameraVideoDelay() {
        return mCameraVideoDelay;
    }

    public byte getmParkAssist() {
        return mParkAssist;
    }

    public byte getmBuzzerAlarm() {
        return mBuzzerAlarm;
    }

    public byte getmAutoLightSensitivity() {
        return mAutoLightSensitivity;
    }

    public byte getmSmartUnlocking() {
        return mSmartUnlocking;
    }

    public byte getmWelcomeLightTime() {
        return mWelcomeLightTime;
    }

    public byte getmRemoteWindow() {
        return mRemoteWindow;
    }

    public byte getmWirelessCharging() {
        return mWirelessCharging;
    }

    public byte getmSpeedLock() {
        return mSpeedLock;
    }

    public byte getmInteriorLampTime() {
        return mInteriorLampTime;
    }

    public byte getmRearviewMirrorFoldingMode() {
        return mRearviewMirrorFoldingMode;
    }

    public byte getmBackWindowTime() {
        return mBackWindowTime;
    }

    public byte getmWithMeGoHomeTime() {
        return mWithMeGoHomeTime;
    }

    public byte getmDriverSideUp() {
        return mDriverSideUp;
    }

    public byte getmDriverSideMiddle() {
        return mDriverSideMiddle;
    }

    public byte getmDriverSideDown() {
        return mDriverSideDown;
    }

    public byte getmPassengerSideUp() {
        return mPassengerSideUp;
    }

    public byte getmPassengerSideMiddle() {
        return mPassengerSideMiddle;
    }

    public byte getmPassengerSideDown() {
        return mPassengerSideDown;
    }

    public byte getmBackrestOnDriverSide() {
        return mBackrestOnDriverSide;
    }

    public byte getmDriverSeatCushion() {
        return mDriverSeatCushion;
    }

    public byte getmBackrestOnPassengerSide() {
        return mBackrestOnPassengerSide;
    }

    public byte getmPassengerSeatCushion() {
        return mPassengerSeatCushion;
    }

    public byte getmHillStartAssist() {
        return mHillStartAssist;
    }

    public byte getmCompass() {
        return mCompass;
    }

    /**
     * Returns the raw ESC level where 0x00 means fully on and 0x01 and 0x02 switch progressively
     * more off, the reverse of a zero-is-off convention.
     */
    public byte getmElectronicStabilityControl() {
        return mElectronicStabilityControl;
    }

    /**
     * Returns 0x00 when lane keeping is off; 0x01 only notifies while 0x02 also assists, so a
     * fresh object reports off.
     */
    public byte getmLaneKeepMode() {
        return mLaneKeepMode;
    }

    /**
     * Only two codes are documented, 0x00 and 0x01, so a fresh object reports the first one rather
     * than an unset state.
     */
    public byte getmWarningIntensity() {
        return mWarningIntensity;
    }

    /**
     * Any nonzero code means the reverse warning is on; 0x01 to 0x03 only pick the volume, so an
     * on/off test is just != 0.
     */
    public byte getmWarningReverse() {
        return mWarningReverse;
    }

    /**
     * Documented as a plain 0x00/0x01 switch, so a fresh object reports automatic engine shutdown
     * as off.
     */
    public byte getmAutoEngineShutdown() {
        return mAutoEngineShutdown;
    }

    /**
     * A nonzero code is not enough to tell that braking is active: 0x01 only warns, and only 0x02
     * is fully on.
     */
    public byte getmActiveBraking() {
        return mActiveBraking;
    }

    /**
     * Returns 0x03 for off, so a zero-initialised object reports the lowest active sensitivity
     * rather than off; its ID is 0x4D even though it sits beside the 0x3B and 0x3C settings.
     */
    public byte getmSafetyWarningSensitivity() {
        return mSafetyWarningSensitivity;
    }

    public byte getmBlindMonitoring() {
        return mBlindMonitoring;
    }

    public byte getmFatigueDrivingWarning() {
        return mFatigueDrivingWarning;
    }

    public byte getmHeadlampDelay() {
        return mHeadlampDelay;
    }

    public byte getmAutoHighBeams() {
        return mAutoHighBeams;
    }

    public byte getmElectricTrunk() {
        return mElectricTrunk;
    }

    public byte getmAutoFold() {
        return mAutoFold;
    }

    public byte getmSwitchForbidden() {
        return mSwitchForbidden;
    }

    public byte getmVoiceFeedback() {
        return mVoiceFeedback;
    }

    public byte getmFalseLockWarning() {
        return mFalseLockWarning;
    }

    public byte getmRemoteUnlocking() {
        return mRemoteUnlocking;
    }

    public byte getmAutoUnlocking() {
        return mAutoUnlocking;
    }

    public byte getmRemoteControlOpen() {
        return mRemoteControlOpen;
    }

    public byte getmRemoteControlClose() {
        return mRemoteControlClose;
    }

    public byte getmActivateRemoteStart() {
        return mActivateRemoteStart;
    }

    public byte getmAirControl() {
        return mAirControl;
    }

    /**
     * Returns the code, not seconds: 0x00 to 0x03 stand for 1, 3, 5 and 8 seconds, which is not a
     * linear scale, so converting needs a lookup, e.g. 0x02 gives 5 s.
     */
    public byte getmCycle() {
        return mCycle;
    }

    public byte getmRepeatWiperOnce() {
        return mRepeatWiperOnce;
    }

    public byte getmRearWiper() {
        return mRearWiper;
    }

    public byte getmMeasureUnit() {
        return mMeasureUnit;
    }

    public byte getmAutomaticParking() {
        return mAutomaticParking;
    }

    public byte getmInstrumentDirectionKey() {
        return mInstrumentDirectionKey;
    }

    public byte getmEspStatus() {
        return mEspStatus;
    }

    public byte getmCarDistanceTip() {
        return mCarDistanceTip;
    }

    public byte getmDayRunnLight() {
        return mDayRunnLight;
    }

    public byte getmGoHomeWithme() {
        return mGoHomeWithme;
    }

    public byte getmSteeringHeatSeatAir() {
        return mSteeringHeatSeatAir;
    }

    public byte getmOnekeyUnlock() {
        return mOnekeyUnlock;
    }

    public byte getmAutoRepairFrontWiper() {
        return mAutoRepairFrontWiper;
    }

    public byte getmCruiseControl() {
        return mCruiseControl;
    }

    /**
     * Returns the byte stored under ID 0x5A; the class holds no mapping from this byte to a
     * vehicle type.
     */
    public byte getmCarType() {
        return mCarType;
    }

    /**
     * Interface fields are implicitly public static final, so each ID is a compile-time constant
     * that can serve as a switch case label, and no two share a value.
     */
    public interface SettingType {

        /**
         * The (byte)(x & 0xff) pattern changes nothing for any value here: each is at most 0x5A,
         * so the mask keeps all bits and the cast stays positive, e.g. 0x5A & 0xff = 0x5A = 90.
         */
        byte TemperatureUnit = (byte) (0x01 & 0xff);
        byte TractionControlSystem = (byte) (0x03 & 0xff);
        byte TurnLightSetting = (byte) (0x04 & 0xff);
        byte MessageTipSound = (byte) (0x05 & 0xff);
        byte WarnningTipSound = (byte) (0x06 & 0xff);
        byte SoundMode = (byte) (0x07 & 0xff);
        byte MileageUnit = (byte) (0x08 & 0xff);
        byte Brightness = (byte) (0x09 & 0xff);
        byte InteriorLighting = (byte) (0x0A & 0xff);
        byte SavingModeTravelPlan = (byte) (0x0B & 0xff);
        byte SavingModeSpeed = (byte) (0x0C & 0xff);
        byte EngineNotHot = (byte) (0x0D & 0xff);
        byte ShowEngineNotHot = (byte) (0x0E & 0xff);
        byte Rainsensor = (byte) (0x0F & 0xff);
        byte AtmospherelampOn = (byte) (0x10 & 0xff);
        byte AtmospherelampColor = (byte) (0x11 & 0xff);
        byte AtmospherelampValue = (byte) (0x12 & 0xff);
        byte CameraVideoDelay = (byte) (0x13 & 0xff);
        byte ParkAssist = (byte) (0x15 & 0xff);
        byte WarnningTipVolume = (byte) (0x16 & 0xff);
        byte BuzzerAlarm = (byte) (0x18 & 0xff);
        byte AutoLightSensitivity = (byte) (0x19 & 0xff);
        byte SmartUnlocking = (byte) (0x1A & 0xff);
        byte WelcomeLightTime = (byte) (0x1B & 0xff);
        byte RemoteWindow = (byte) (0x1C & 0xff);
        byte WirelessCharging = (byte) (0x1D & 0xff);
        byte SpeedLock = (byte) (0x1E & 0xff);
        byte InteriorLampTime = (byte) (0x1F & 0xff);
        byte RearviewMirrorFoldingMode = (byte) (0x20 & 0xff);
        byte BackWindowTime = (byte) (0x21 & 0xff);
        byte WithMeGoHomeTime = (byte) (0x22 & 0xff);
        byte DriverSideUp = (byte) (0x23 & 0xff);
        byte DriverSideMiddle = (byte) (0x24 & 0xff);
        byte DriverSideDown = (byte) (0x25 & 0xff);
        byte PassengerSideUp = (byte) (0x26 & 0xff);
        byte PassengerSideMiddle = (byte) (0x27 & 0xff);
        byte PassengerSideDown = (byte) (0x28 & 0xff);
        byte BackrestOnDriverSide = (byte) (0x29 & 0xff);
        byte DriverSeatCushion = (byte) (0x30 & 0xff);
        byte BackrestOnPassengerSide = (byte) (0x31 & 0xff);
        byte PassengerSeatCushion = (byte) (0x32 & 0xff);
        byte HillStartAssist = (byte) (0x33 & 0xff);
        byte Compass = (byte) (0x34 & 0xff);
        byte ElectronicStabilityControl = (byte) (0x36 & 0xff);
        byte LaneKeepMode = (byte) (0x37 & 0xff);
        byte WarningIntensity = (byte) (0x38 & 0xff);
        byte WarningReverse = (byte) (0x39 & 0xff);
        byte AutoEngineShutdown = (byte) (0x3A & 0xff);
        byte ActiveBraking = (byte) (0x3B & 0xff);
        /**
         * Declared among the 0x3B to 0x3C settings but valued 0x4D, so code must match IDs by
         * value, not by the order they appear in.
         */
        byte SafetyWarningSensitivity = (byte) (0x4D & 0xff);
        byte BlindMonitoring = (byte) (0x3C & 0xff);
        byte FatigueDrivingWarning = (byte) (0x3D & 0xff);
        byte HeadlampDelay = (byte) (0x3E & 0xff);
        byte AutoHighBeams = (byte) (0x3F & 0xff);
        byte ElectricTrunk = (byte) (0x40 & 0xff);
        byte AutoFold = (byte) (0x41 & 0xff);
        byte SwitchForbidden = (byte) (0x42 & 0xff);
        byte VoiceFeedback = (byte) (0x43 & 0xff);
        byte FalseLockWarning = (byte) (0x44 & 0xff);
        byte RemoteUnlocking = (byte) (0x45 & 0xff);
        byte AutoUnlocking = (byte) (0x46 & 0xff);
        byte RemoteControlOpen = (byte) (0x47 & 0xff);
        byte RemoteControlClose = (byte) (0x48 & 0xff);
        byte ActivateRemoteStart = (byte) (0x49 & 0xff);
        byte Cycle = (byte) (0x4A & 0xff);
        byte RepeatWiperOnce = (byte) (0x4B & 0xff);
        byte RearWiper = (byte) (0x4C & 0xff);
        byte AirControl = (byte) (0x4E & 0xff);
        /**
         * Values are not in declaration order here either: 0x4E, 0x50, then 0x4F.
         */
        byte AutomaticParking = (byte) (0x50 & 0xff);
        byte MeasureUnit = (byte) (0x4F & 0xff);
        byte InstrumentDirectionKey = (byte) (0x51 & 0xff);
        /**
         * Distinct from ElectronicStabilityControl (0x36); the two ESC/ESP-related settings never
         * share an ID.
         */
        byte EspStatus = (byte) (0x52 & 0xff);
        byte CarDistanceTip = (byte) (0x53 & 0xff);
        byte DayRunnLight = (byte) (0x54 & 0xff);
        byte GoHomeWithme = (byte) (0x55 & 0xff);
        byte SteeringHeatSeatAir = (byte) (0x56 & 0xff);
        byte OnekeyUnlock = (byte) (0x57 & 0xff);
        byte AutoRepairFrontWiper = (byte) (0x58 & 0xff);
        byte CruiseControl = (byte) (0x59 & 0xff);
        byte CarType = (byte) (0x5A & 0xff);
    }

}
