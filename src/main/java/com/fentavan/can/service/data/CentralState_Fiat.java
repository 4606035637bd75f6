package com.fentavan.can.service.data;

public class CentralState_Fiat {

    /**
     * Codes are not contiguous: 5, 0x0d and 0x11 are unused. BrakeControl (0x1d) is listed after
     * BrakeControlSensitivity (0x1e), so look codes up by name, not by position.
     */
    public interface SettingType {
        /**
         * This code has no matching field or getter in this class.
         */
        public byte Parking_AutoActive = 1;  //泊车自动激活
        public byte MilageUnit = 2;        //里程单位换算   0:公里  1：英里
        public byte TemperatureUnit = 3;  //温度单位换算   opentime  0  temp  1
        public byte ConsumptionUnit = 4;  //消耗单位换算   0:公里  1：加仑  2：升
        public byte DoorAutoLock = 6;    //门锁自动落锁切换设置   0:可变化锁  1:下车还  2:从不
        /**
         * The sense is inverted here: 0 means on and 1 means off, the opposite of the 0 = off
         * switches below.
         */
        public byte DayRunningLight = 7; //日间行车灯开关  0:打开  1:关闭
        public byte TripB = 8;        //行车电脑显示类型   0:平均车速 1:平均燃力 2:举例 3:所需时间
        public byte MeasureUnit = 9;    //单位转换设置   0:英里 加仑 F 磅  1:公里 升 C 千克  2：公里 加仑 C 千克(仅限将用车型)
        public byte ParkSense = 10;        //泊车辅助总开关
        public byte ParkSenseVol = 11;  // 0x00：低  0x01：中   0x02：高
        public byte WelcomeLight = 0x0c;  // 0x00：关闭  0x01：低   0x02：中  0x03：高
        public byte CoeneringLight = 0x0e;  // 0x00：关闭   0x01：打开
        public byte FlashLightLock = 0x0f;  // 0x00：关闭   0x01：打开
        public byte RearviewReferenceLine = 0x10;  // 0x00：关闭   0x01：打开
        /**
         * Codes 0x02 to 0x0D are twelve values covering 5 s to 60 s.
         */
        public byte RearviewDelay = 0x12;    // 0x00：关闭   0x01：保持连续显示   0x02 : 5s  ~ 0x0D  : 60s
        public byte AutoHeating = 0x13;       //  0x00：已关闭  0x01：已打开 : 把方向转到头
        public byte WiperAutoStartLamp = 0x14;  // 0x00：关闭   0x01：打开
        public byte UnlockByCarKey = 0x15;       // 0x00：所有车门  0x01：单侧前门
        public byte KeyEntry = 0x16;             // 0x00：关闭  0x01：打开
        /**
         * 0x01 means 0 minutes and each later code adds 15 minutes, so 0x03 gives 30 minutes and
         * 0x05 gives 60.
         */
        public byte EngineOffPowerDelay = 0x17;      //0x00：关闭  0x01：0分钟  0x02：15分钟  0x03：30分钟  0x04：45分钟  0x05：60分钟
        /**
         * 0x01 means 0 seconds and each later code adds 30 seconds, so 0x04 gives 90 seconds.
         */
        public byte HeadlightOffDelay = 0x18;        //0x00：关闭  0x01：0秒   0x02：30秒   0x03：60秒   0x04：90秒
        /**
         * The steps here are uneven (5, 15, 30, 60 seconds), so a code cannot be turned into a
         * time by a fixed step.
         */
        public byte HeadlightsOnWhenApproaching = 0x19;      //0x00：关闭  0x01：5秒   0x02：15秒   0x03：30秒  0x04：60秒
        public byte CarTypeSetting = 0x1a;      //0x00：ALFA 罗密欧   0x01：FIAT 菲亚特   0x02：CIXA 克莱斯勒   0x03：Jeep 吉普
        public byte Buzzer = 0x1b;      // 0x00：关闭   0x01：打开
        public byte HeadlightSensitivity = 0x1c;     //0x00：低   0x01：中   0x02：高
        public byte BrakeControlSensitivity = 0x1e;  //0x00：低   0x01：中 :  0x02：高
        public byte BrakeControl = 0x1d;    //0x00：自动  0x01：打开    0x02：关闭
        public byte RainSensingWipers = 0x1f;    // 0x00：低  0x01：高   0x02：自动
        public byte WelcomeLightDelay = 0x20;  // 0x00：关闭 0x01：延迟点亮 0x02：延迟熄灭 0x03：延迟点亮延迟熄灭

    }

    /**
     * No SettingType constant uses code 0, so the default value names no setting. The other fields
     * also default to 0, which for most of them is the off or lowest option.
     */
    public byte mSettingType;
    public byte mMilageUnit;        //里程单位换算   0:公里  1：英里
    public byte mTemperatureUnit;  //温度单位换算    opentime  0  temp  1
    public byte mConsumptionUnit;  //消耗单位换算   0:公里  1：加仑  2：升
    public byte mDoorAutoLock;    //门锁自动落锁切换设置   0:可变化锁  1:下车还  2:从不
    public byte mDayRunningLight; //日间行车灯开关  0:打开  1:关闭
    public byte mTripB;        //行车电脑显示类型   0:平均车速 1:平均燃力 2:举例 3:所需时间
    public byte mMeasureUnit;    //单位转换设置   0:英里 加仑 F 磅  1:公里 升 C 千克  2：公里 加仑 C 千克(仅限将用车型)
    public byte mParkSense;        //泊车辅助总开关
    public byte mParkSenseVol;  // 0x00：低  0x01：中   0x02：高
    public byte mWelcomeLight;  // 0x00：关闭  0x01：低   0x02：中  0x03：高
    public byte mCoeneringLight;  // 0x00：关闭   0x01：打开
    public byte mFlashLightLock;  // 0x00：关闭   0x01：打开
    public byte mRearviewReferenceLine;  // 0x00：关闭   0x01：打开
    public byte mRearviewDelay;    // 0x00：关闭   0x01：保持连续显示   0x02 : 5s  ~ 0x0D  : 60s
    public byte mAutoHeating;       //  0x00：已关闭  0x01：已打开
    public byte mWiperAutoStartLamp;  // 0x00：关闭   0x01：打开
    public byte mUnlockByCarKey;       // 0x00：所有车门  0x01：单侧前门
    public byte mKeyEntry;             // 0x00：关闭  0x01：打开
    public byte mEngineOffPowerDelay;      //0x00：关闭  0x01：0分钟  0x02：15分钟  0x03：30分钟  0x04：45分钟  0x05：60分钟
    public byte mHeadlightOffDelay;        //0x00：关闭  0x01：0秒   0x02：30秒   0x03：60秒   0x04：90秒
    public byte mHeadlightsOnWhenApproaching;      //0x00：关闭  0x01：5秒   0x02：15秒   0x03：30秒  0x04：60秒
    public byte mCarTypeSetting;      //0x00：ALFA 罗密欧   0x01：FIAT 菲亚特   0x02：CIXA 克莱斯勒   0x03：Jeep 吉普
    public byte mBuzzer;      // 0x00：关闭   0x01：打开
    public byte mHeadlightSensitivity;     //0x00：低   0x01：中   0x02：高
    public byte mBrakeControlSensitivity;  //0x00：低   0x01：中 :  0x02：高
    public byte mBrakeControl;  //0x00：自动  0x01：打开    0x02：关闭
    public byte mRainSensingWipers;  // 0x00：低  0x01：高   0x02：自动
    public byte mWelcomeLightDelay;  // 0x00：关闭 0x01：延迟点亮 0x02：延迟熄灭 0x03：延迟点亮延迟熄灭

    public byte getmSettingType() {
        return mSettingType;
    }

    public byte getmMilageUnit() {
        return mMilageUnit;
    }

    public byte getmTemperatureUnit() {
        return mTemperatureUnit;
    }

    public byte getmConsumptionUnit() {
        return mConsumptionUnit;
    }

    public byte getmDoorAutoLock() {
        return mDoorAutoLock;
    }

    public byte getmDayRunningLight() {
        return mDayRunningLight;
    }

    public byte getmTripB() {
        return mTripB;
    }

    public byte getmMeasureUnit() {
        return mMeasureUnit;
    }

    public byte getmParkSense() {
        return mParkSense;
    }

    public byte getmParkSenseVol() {
        return mParkSenseVol;
    }

    public byte getmWelcomeLight() {
        return mWelcomeLight;
    }

    public byte getmWelcomeLightDelay() {
        return mWelcomeLightDelay;
    }

    public byte getmCoeneringLight() {
        return mCoeneringLight;
    }

    public byte getmFlashLightLock() {
        return mFlashLightLock;
    }

    public byte getmRearviewReferenceLine() {
        return mRearviewReferenceLine;
    }

    public byte getmRearviewDelay() {
        return mRearviewDelay;
    }

    public byte getmAutoHeating() {
        return mAutoHeating;
    }

    public byte getmWiperAutoStartLamp() {
        return mWiperAutoStartLamp;
    }

    public byte getmUnlockByCarKey() {
        return mUnlockByCarKey;
    }

    public byte getmKeyEntry() {
        return mKeyEntry;
    }

    public byte getmEngineOffPowerDelay() {
        return mEngineOffPowerDelay;
    }

    public byte getmHeadlightOffDelay() {
        return mHeadlightOffDelay;
    }

    public byte getmHeadlightsOnWhenApproaching() {
        return mHeadlightsOnWhenApproaching;
    }

    public byte getmCarTypeSetting() {
        return mCarTypeSetting;
    }

    public byte getmBuzzer() {
        return mBuzzer;
    }

    public byte getmHeadlightSensitivity() {
        return mHeadlightSensitivity;
    }

    public byte getmBrakeControl() {
        return mBrakeControl;
    }

    public byte getmBrakeControlSensitivity() {
        return mBrakeControlSensitivity;
    }

    public byte getmRainSensingWipers() {
        return mRainSensingWipers;
    }
}
