/*
 * Holds a small set of Dongnan settings and an air-quality value as public fields with read-only
 * getters, alongside nine byte IDs in SettingType. Every value field except mSettingType starts at
 * 1 rather than 0, so an unwritten setting reads 1. mSettingType starts at 0.
 */
package com.fentavan.can.service.data;

public class CentralState_Dongnan {

    /**
     * The IDs run from 1 to 9 with no gaps. No constant here shares a name with mPmValue or
     * mPmWarnning.
     */
    public interface SettingType {
        byte TurnAssistCamera = 1;  //转向辅助摄像头
        byte TurnAssistLight = 2;  //转向辅助灯光
        byte BlindWarning = 3;  //盲区预警
        byte BackCarDisplay = 4;  //倒车影像显示
        byte CloseWindowWhenRaining = 5;  //雨天自动关窗
        byte AirCleanCheckFrequency = 6;  //空气净化及检测频率
        byte AirQualityWarnning = 7;  //车内空气质量预警
        byte AirQualityReset = 8;  //一键复位空气静化
        byte AirQualityswitch = 9;  //开关空气净化
    }

    public byte mSettingType;

    /**
     * A getter may appear before the field it returns, because Java resolves field references
     * inside methods regardless of declaration order.
     */
    public byte getmTurnAssistCamera() {
        return mTurnAssistCamera;
    }

    public byte getmTurnAssistLight() {
        return mTurnAssistLight;
    }

    public byte getmBlindWarning() {
        return mBlindWarning;
    }

    public byte getmBackCarDisplay() {
        return mBackCarDisplay;
    }

    public byte mTurnAssistCamera = 1;
    public byte mTurnAssistLight = 1;
    public byte mBlindWarning = 1;
    public byte mBackCarDisplay = 1;

    public byte getmSettingType() {
        return mSettingType;
    }

    public byte getmCloseWindowWhenRaining() {
        return mCloseWindowWhenRaining;
    }

    public byte mCloseWindowWhenRaining = 1;

    public int getmPmValue() {
        return mPmValue;
    }

    public byte getmPmWarnning() {
        return mPmWarnning;
    }

    public byte getmAirCleanCheckFrequency() {
        return mAirCleanCheckFrequency;
    }

    public byte getmAirQualityWarnning() {
        return mAirQualityWarnning;
    }

    public byte getmAirQualityReset() {
        return mAirQualityReset;
    }

    public byte getmAirQualityswitch() {
        return mAirQualityswitch;
    }

    /**
     * This is an int rather than a byte, so values above 127 keep their sign; 300, for example,
     * reads back as 300 instead of wrapping around.
     */
    public int mPmValue = 1;  //东南环保显示

    public byte mPmWarnning = 1;
    public byte mAirCleanCheckFrequency = 1;
    public byte mAirQualityWarnning = 1;
    public byte mAirQualityReset = 1;
    public byte mAirQualityswitch = 1;
}
