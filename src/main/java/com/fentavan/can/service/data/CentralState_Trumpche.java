/*
 * Holds the most recent body-state setting values of a vehicle, each kept as one raw byte code
 * with no conversion or range check. The nested SettingType interface supplies the byte IDs that
 * mSettingType is compared against to decide which setting a message concerns. The fields are
 * public, so writers assign them directly, and readers can use either the fields or the matching
 * getters, which return the same byte. Every field starts at 0 until it is assigned, so a read of
 * 0x00 cannot tell a received "off" or "heat" code from a setting that was never written.
 */
package com.fentavan.can.service.data;

/**
 * @Description: 车身状态数据
 */
public class CentralState_Trumpche {
    //车身状态ID，用于标识对应哪一项车身状态，0xff表示重启复位标志
    public byte mSettingType;
    /*自动空调状态下压缩机状态（0x00→热；0x01→冷）*/
    public byte mCompressorStateInAuto;
    /*自动空调状态下头尾循环状态（0x00→普通；0x01→混合）*/
    public byte mLoopControlStateInAuto;
    /*空调暖风舒适曲线设置（0x00→关闭；0x01→低；0x02→中；0x03→高）*/
    public byte mAirComfortCurveSet;
    /*主驾座椅自动通风*/
    public byte mDriveseatAutoHeat;
    /*主副驾自动通风*/
    public byte mViceseatAutoHeat;
    /*脱落报警超速提醒*/
    public byte mOverspeedAlarm;
    /*组合 报警音量*/
    public byte mCombinedAlarmvolume;
    /*远程启动时间（0x00→5min；0x01→10min）*/
    public byte mRemotePowertime;
    /*远程空调时间（0x00→10min；0x01→15min）*/
    public byte mRemoteStarttime;
    /*转向灯模式设置（0x00→三下；0x01→六下）*/
    public byte mTurnMode;
    /*遥控解锁设置（0x00→一键解锁全车；0x01→一键解锁驾驶门）*/
    public byte mUnLockByRemote;
    /*设防状态下速度闭锁功能设置（0x00→功能关闭；0x01→功能打开）*/
    public byte mLockBySpeed;
    /*自动解锁设置（0x00→一键解锁全车；0x01→一键解锁驾驶门）*/
    public byte mUnLockByAuto;
    /*远程车窗功能设置（0x00→Lock；0x01→Flex）*/
    public byte mRemoteLFandSkyWindow;
    /*雨刮设置（0x00→自动雨刮；0x01→连续低速雨刮，0x02→连续高速雨刮，0x03→点动雨刮）*/
    public byte mFrontwiper;
    /*后雨刮自动间歇刮刷（0x00→关闭；0x01→正常灵敏LV2；0x02→灵敏度LV3；0x03→不灵敏LV1）*/
    public byte mRearwiperAutoBrush;
    /*回家设置（0x00→一键回家；0x01→送我回家左前车灯；0x02→送我回家无反馈）*/
    public byte mWithMeHome;
    /*一键设防设置（0x00→一键设防全车；0x01→一键设防驾驶门）*/
    public byte mFlagLightTurn;
    /*白天行车灯*/
    public byte mDayLight;
    /*自动车灯灵敏度（0x00→远；0x01→正常；0x02→近）*/
    public byte mLightSensitivity;
    /*负离子模式（0x00→自动；0x01→中；0x02→高；0x03→关闭）*/
    public byte mNegativeIonMode;
    /*座椅迎宾功能设置*/
    public byte mSeatWellcomSet;
    /*座椅自动识别设置*/
    public byte mAutoRecognationSeatPosition;
    /*车辆落锁自动折叠后视镜*/
    public byte mAutoCollapseRearmirror;
    /*设防提示音（0x00→静音；0x01→小；0x02→中；0x03→大*/
    public byte mUnLockTipVolume;
    /*授权后，门把手一键解锁*/
    public byte mIntelligentAutoLock;
    /*进出车自动识别不同权限钥匙解锁*/
    public byte mIntelligentAutoUnlock;
    /*环境灯光效*/
    public byte mEnvironmentalLighting;
    /*灯光颜色*/
    public byte mLightingColor;
    /*照明亮度*/
    public byte mIlluminationBrightness;
    /*氛围灯*/
    public byte mAtmospherelamp;
    /*手动调节外后视镜*/
    public byte mOutsideRearMirrorManualAdjustment;
    /*辅助模式*/
    public byte mOutsideRearMirrorAutoAdjustment;
    /*智能迎宾灯*/
    public byte mIntelligentWelcomeLamp;
    /*右侧平行辅助*/
    public byte mRightParallelAuxiliary;
    /*左侧平行辅助*/
    public byte mLeftParallelAuxiliary;
    /*空气质量传感器*/
    public byte mAirQualitySensor;
    /*自动风量设置*/
    public byte mAutoAirVolSetting;
    /*后备箱智能感应开启*/
    public byte mTrunkensingOpening;
    /*自动雨刮功能*/
    public byte mAutomaticWiperFunction;
    /*环境灯亮度*/
    public byte mAmbientLightBrightness;
    /*氛围灯颜色*/
    public byte mColorOfAtmosphereLamp;
    /*智能远光灯*/
    public byte mIntelligentHighBeam;
    /*无线充电*/
    public byte mWirelessCharging;
    /*主动制动辅助*/
    public byte mActiveBrakeAssist;
    /*驾驶模式*/
    public byte mCruiseMode;
    /*前方碰撞报警器*/
    public byte mFrontCollisionWarning;
    /*前方碰撞警告距离*/
    public byte mFrontCollisionWarningDistance;
    /*车道辅助开关*/
    public byte mLaneAssistSwitch;
    /*车道辅助警告*/
    public byte mLaneAssist;
    /*钥匙提醒*/
    public byte mKeyReminder;
    /*低速提示音*/
    public byte mLowSpeedTone;
    /**
     * Returns the raw ID of the setting last recorded. Match it against the SettingType constants
     * rather than int literals, because a Java byte is signed: the reset marker 0xFF is stored as
     * -1, so mSettingType == 0xFF is false while mSettingType == SettingType.Reset is true.
     */
    public byte getmSettingType() {
        return mSettingType;
    }

    /**
     * Returns the stored code unchanged. Because fields default to 0, this reads 0x00 (the heat
     * code) both after a real 0x00 update and before any update at all.
     */
    public byte getmCompressorStateInAuto() {
        return mCompressorStateInAuto;
    }

    public byte getmLoopControlStateInAuto() {
        return mLoopControlStateInAuto;
    }

    public byte getmAirComfortCurveSet() {
        return mAirComfortCurveSet;
    }

    public byte getmDriveseatAutoHeat() {
        return mDriveseatAutoHeat;
    }

    public byte getmViceseatAutoHeat() {
        return mViceseatAutoHeat;
    }

    public byte getmOverspeedAlarm() {
        return mOverspeedAlarm;
    }

    public byte getmCombinedAlarmvolume() {
        return mCombinedAlarmvolume;
    }

    /**
     * Returns the code, not a duration. A stored 0x01 comes back as 1, and turning it into 10
     * minutes is left to the caller.
     */
    public byte getmRemotePowertime() {
        return mRemotePowertime;
    }

    /**
     * Also returns a raw code. Callers that show minutes must apply their own mapping from 0x00
     * and 0x01.
     */
    public byte getmRemoteStarttime() {
        return mRemoteStarttime;
    }

    public byte getmTurnMode() {
        return mTurnMode;
    }

    public byte getmUnLockByRemote() {
        return mUnLockByRemote;
    }

    public byte getmLockBySpeed() {
        return mLockBySpeed;
    }

    public byte getmUnLockByAuto() {
        return mUnLockByAuto;
    }

    public byte getmRemoteLFandSkyWindow() {
        return mRemoteLFandSkyWindow;
    }

    /**
     * Returns whatever byte was last assigned. Codes 0x00 to 0x03 are the documented range, but
     * nothing here rejects other values, so callers should handle out-of-range bytes.
     */
    public byte getmFrontwiper() {
        return mFrontwiper;
    }

    /**
     * The documented sensitivity codes are not in level order: 0x01 is LV2, 0x02 is LV3 and 0x03
     * is LV1. A UI that sorts by code will therefore not sort by sensitivity.
     */
    public byte getmRearwiperAutoBrush() {
        return mRearwiperAutoBrush;
    }

    public byte getmWithMeHome() {
        return mWithMeHome;
    }

    public byte getmFlagLightTurn() {
        return mFlagLightTurn;
    }

    public byte getmDayLight() {
        return mDayLight;
    }

    public byte getmLightSensitivity() {
        return mLightSensitivity;
    }

    public byte getmNegativeIonMode() {
        return mNegativeIonMode;
    }

    public byte getmSeatWellcomSet() {
        return mSeatWellcomSet;
    }

    public byte getmAutoRecognationSeatPosition() {
        return mAutoRecognationSeatPosition;
    }

    public byte getmAutoCollapseRearmirror() {
        return mAutoCollapseRearmirror;
    }

    /**
     * Returns the volume code, where 0x00 is mute. That is also the default before any write.
     */
    public byte getmUnLockTipVolume() {
        return mUnLockTipVolume;
    }

    public byte getmIntelligentAutoLock() {
        return mIntelligentAutoLock;
    }

    public byte getmIntelligentAutoUnlock() {
        return mIntelligentAutoUnlock;
    }

    public byte getmEnvironmentalLighting() {
        return mEnvironmentalLighting;
    }

    public byte getmLightingColor() {
        return mLightingColor;
    }

    public byte getmIlluminationBrightness() {
        return mIlluminationBrightness;
    }

    public byte getmAtmospherelamp() {
        return mAtmospherelamp;
    }

    public byte getmOutsideRearMirrorManualAdjustment() {
        return mOutsideRearMirrorManualAdjustment;
    }

    public byte getmOutsideRearMirrorAutoAdjustment() {
        return mOutsideRearMirrorAutoAdjustment;
    }

    public byte getmIntelligentWelcomeLamp() {
        return mIntelligentWelcomeLamp;
    }

    public byte getmRightParallelAuxiliary() {
        return mRightParallelAuxiliary;
    }

    public byte getmLeftParallelAuxiliary() {
        return mLeftParallelAuxiliary;
    }

    public byte getmAirQualitySensor() {
        return mAirQualitySensor;
    }

    public byte getmAutoAirVolSetting() {
        return mAutoAirVolSetting;
    }

    public byte getmTrunkensingOpening() {
        return mTrunkensingOpening;
    }

    public byte getmAutomaticWiperFunction() {
        return mAutomaticWiperFunction;
    }

    public byte getmAmbientLightBrightness() {
        return mAmbientLightBrightness;
    }

    public byte getmColorOfAtmosphereLamp() {
        return mColorOfAtmosphereLamp;
    }

    public byte getmIntelligentHighBeam() {
        return mIntelligentHighBeam;
    }

    public byte getmWirelessCharging() {
        return mWirelessCharging;
    }

    public byte getmActiveBrakeAssist() {
        return mActiveBrakeAssist;
    }

    /**
     * Returns the byte written under the CruiseMode ID 0x31. The values it can hold are not
     * defined in this class.
     */
    public byte getmCruiseMode() {
        return mCruiseMode;
    }

    public byte getmFrontCollisionWarning() {
        return mFrontCollisionWarning;
    }

    /**
     * Returns a raw distance setting code. No unit or range is applied here.
     */
    public byte getmFrontCollisionWarningDistance() {
        return mFrontCollisionWarningDistance;
    }

    public byte getmLaneAssistSwitch() {
        return mLaneAssistSwitch;
    }

    public byte getmLaneAssist() {
        return mLaneAssist;
    }

    public byte getmKeyReminder() {
        return mKeyReminder;
    }

    public byte getmLowSpeedTone() {
        return mLowSpeedTone;
    }

    /**
     * Returns mReset, which is declared after the getters. No SettingType ID other than Reset
     * pairs with it, and it stays 0 unless some writer assigns it.
     */
    public byte getmReset() {
        return mReset;
    }

    public byte mReset;

    /**
     * Byte IDs that say which setting a body-state update refers to. Interface fields are
     * implicitly public static final, so each entry is a compile-time constant and can be used as
     * a case label in a switch on a byte. The IDs rise from 0x01 to 0x37 with gaps, and 0xFF marks
     * a reset.
     */
    public static interface SettingType {
        /**
         * The (byte) cast has no effect for IDs up to 0x7F. It matters only for Reset, because
         * 0xFF is the int 255, which does not fit a byte without a cast.
         */
        public static final byte CompressorStateInAuto = (byte) 0x01;
        public static final byte LoopControlStateInAuto = (byte) 0x02;
        public static final byte AirComfortCurveSet = (byte) 0x03;
        public static final byte DriveseatAutoHeat = (byte) 0x04;
        public static final byte ViceseatAutoHeat = (byte) 0x05;
        public static final byte OverspeedAlarm = (byte) 0x06;

        /**
         * From here the IDs continue in steps of one. For example, TurnMode 0x0A is the tenth ID.
         */
        public static final byte CombinedAlarmvolume = (byte) 0x07;
        public static final byte RemotePowertime = (byte) 0x08;
        public static final byte RemoteStarttime = (byte) 0x09;
        public static final byte TurnMode = (byte) 0x0A;
        public static final byte UnLockByRemote =(byte) 0x0B;
        public static final byte LockBySpeed = (byte) 0x0C;

        public static final byte UnLockByAuto = (byte) 0x0D;
        public static final byte RemoteLFandSkyWindow = (byte) 0x0E;
        public static final byte Frontwiper = (byte) 0x0F;
        public static final byte RearwiperAutoBrush = (byte) 0x10;
        public static final byte WithMeHome = (byte) 0x11;
        public static final byte FlagLightTurn =  (byte) 0x12;

        public static final byte DayLight = (byte) 0x13;
        public static final byte LightSensitivity = (byte) 0x14;
        public static final byte NegativeIonMode = (byte) 0x15;
        public static final byte SeatWellcomSet = (byte) 0x16;
        public static final byte AutoRecognationSeatPosition = (byte) 0x17;
        public static final byte AutoCollapseRearmirror = (byte) 0x18;

        /**
         * The IDs 0x19 and 0x1A have no matching field or getter in this class. An update carrying
         * either ID has nowhere to be stored here.
         */
        public static final byte DriveseatHeatLevel = (byte) 0x19;
        public static final byte ViceseatHeatLevel = (byte) 0x1A;
        public static final byte UnLockTipVolume = (byte) 0x1B;
        public static final byte IntelligentAutoLock = (byte) 0x1C;
        public static final byte IntelligentAutoUnlock =(byte) 0x1D;
        /**
         * The ID after 0x1D is 0x1F, so 0x1E is not defined. A lookup for 0x1E will match none of
         * these constants.
         */
        public static final byte EnvironmentalLighting = (byte) 0x1F;

        /**
         * From 0x20 upward, each ID through 0x37 names a field declared in the class, such as
         * LightingColor stored in mLightingColor.
         */
        public static final byte LightingColor = (byte) 0x20;
        public static final byte IlluminationBrightness = (byte) 0x21;
        public static final byte Atmospherelamp = (byte) 0x22;
        public static final byte OutsideRearMirrorManualAdjustment = (byte) 0x23;
        public static final byte OutsideRearMirrorAutoAdjustment = (byte) 0x24;
        public static final byte IntelligentWelcomeLamp = (byte) 0x25;

        public static final byte RightParallelAuxiliary = (byte) 0x26;
        public static final byte LeftParallelAuxiliary = (byte) 0x27;
        public static final byte AirQualitySensor = (byte) 0x28;
        public static final byte AutoAirVolSetting = (byte) 0x29;
        public static final byte TrunkensingOpening =(byte) 0x2A;
        public static final byte AutomaticWiperFunction = (byte) 0x2B;

        public static final byte AmbientLightBrightness =  (byte) 0x2C;
        public static final byte ColorOfAtmosphereLamp = (byte) 0x2D;
        public static final byte IntelligentHighBeam = (byte) 0x2E;
        public static final byte WirelessCharging = (byte) 0x2F;
        public static final byte ActiveBrakeAssist = (byte) 0x30;
        public static final byte CruiseMode = (byte) 0x31;

        /**
         * The warning switch (0x32) and the warning distance (0x33) are separate IDs. They update
         * the two fields independently.
         */
        public static final byte FrontCollisionWarning = (byte) 0x32;
        public static final byte FrontCollisionWarningDistance = (byte) 0x33;
        public static final byte LaneAssistSwitch = (byte) 0x34;
        public static final byte LaneAssist = (byte) 0x35;
        public static final byte KeyReminder = (byte) 0x36;
        /**
         * 0x37 is the highest ordinary setting ID. A new setting would take the next unused value
         * and would need its own field and getter in the class.
         */
        public static final byte LowSpeedTone = (byte) 0x37;

        /**
         * The reset flag that the mSettingType field comment describes. As a byte this constant
         * equals -1, so code that widens mSettingType to int must either compare with -1 or mask
         * with & 0xFF before testing for 255.
         */
        public static final byte Reset =(byte) 0xFF;

    }
}
