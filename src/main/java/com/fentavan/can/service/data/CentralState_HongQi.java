/*
 * Holds six settings as public byte fields, each paired with a SettingType code from 0x01 to 0x06
 * in field order, plus getters that return the fields unchanged. Nothing here checks values or
 * sets mSettingType, and all fields start at 0, which matches no code.
 */
package com.fentavan.can.service.data;

public class CentralState_HongQi {

    public byte mSettingType;
    public byte mOverspeedReminding;
    public byte mSpeedLimitValue;
    public byte mRkeMode;
    public byte mIntelligentHeadlamp;
    public byte mExitLighting;
    public byte mDaytimeRunningLights;

    public interface SettingType {
        byte OverspeedReminding = 0x01;
        byte SpeedLimitValue = 0x02;
        byte RkeMode = 0x03;
        byte IntelligentHeadlamp = 0x04;
        byte ExitLighting = 0x05;
        byte DaytimeRunningLights = 0x06;
    }

    public byte getmSettingType() {
        return mSettingType;
    }

    public byte getmOverspeedReminding() {
        return mOverspeedReminding;
    }

    public byte getmSpeedLimitValue() {
        return mSpeedLimitValue;
    }

    public byte getmRkeMode() {
        return mRkeMode;
    }

    public byte getmIntelligentHeadlamp() {
        return mIntelligentHeadlamp;
    }

    public byte getmExitLighting() {
        return mExitLighting;
    }

    public byte getmDaytimeRunningLights() {
        return mDaytimeRunningLights;
    }
}
