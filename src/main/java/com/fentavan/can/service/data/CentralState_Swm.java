/*
 * Stores one set of vehicle assist, warning, theme and display settings as public byte fields,
 * with mSettingType holding a code from the nested SettingType interface. Only getters are
 * provided, so values are assigned directly to the fields and returned exactly as stored, with no
 * checks or conversion.
 */
package com.fentavan.can.service.data;

public class CentralState_Swm {

    /**
     * Compared against SettingType codes, which start at 0x01. A value of 0, which is also the
     * default for a new object, therefore matches none of them.
     */
    public byte mSettingType;

    //0:关  1:靠近警告  2:侧边盲点   3:巡航监控
    public byte mAccompanyHomeTimeSetting;

    //0：关 1：开
    public byte mRearBlindAreaMonitoring;

    //0：开 1：关
    public byte mMobileWarning;

    //0：开 1：关
    public byte mOpenDoorWarning;

    //0：极酷运动 1：生物认证 2： 梦想玩家
    public byte mThemeSetting;

    //0：开 1：关
    public byte mFrontCollisionWarning;

    //0：开 1：关
    public byte mLaneDepartureWarning;

    //0：自动 1：手动
    public byte mThemeSwitch;

    //0：关 1：开
    public byte mAtmosphereLightSwitch;

    //0：小 1：中 2：大
    public byte mSteeringForceAdjustment;

    //0：开 1：关
    public byte mAuxiliaryLineSwitch;

    //0：开 1：关
    public byte mMediumHighSpeedDisplay;

    //0：开 1：关
    public byte mSingleWayReversingImage;

    //0：开 1：关
    public byte mSurround;

    //0：开 1：关
    public byte mOverspeedShutdown;

    public byte getmSettingType() {
        return mSettingType;
    }

    /**
     * Fifteen codes, one for each value field above and in the same order. Codes 0x01 to 0x09
     * cover AccompanyHomeTimeSetting through AtmosphereLightSwitch, and 0x10 to 0x15 cover the
     * rest.
     */
    public interface SettingType{
        byte AccompanyHomeTimeSetting = 0x01;
        byte RearBlindAreaMonitoring = 0x02;
        byte MobileWarning = 0x03;
        byte OpenDoorWarning = 0x04;
        byte ThemeSetting = 0x05;
        byte FrontCollisionWarning = 0x06;
        byte LaneDepartureWarning = 0x07;
        byte ThemeSwitch = 0x08;
        byte AtmosphereLightSwitch = 0x09;
        /**
         * Written in hex, so this is decimal 16, not 10. Decimal 10 to 15 (0x0A to 0x0F) match no
         * constant.
         */
        byte SteeringForceAdjustment = 0x10;
        byte AuxiliaryLineSwitch = 0x11;
        byte MediumHighSpeedDisplay = 0x12;
        byte SingleWayReversingImage = 0x13;
        byte Surround = 0x14;
        byte OverspeedShutdown = 0x15;
    }

    /**
     * Getters return raw signed bytes. The meaning of 0 and 1 differs by field, as the field
     * comments show: 0 is off for mRearBlindAreaMonitoring but on for mMobileWarning, so each
     * value must be read with its own field's mapping.
     */
    public byte getmAccompanyHomeTimeSetting() {
        return mAccompanyHomeTimeSetting;
    }

    public byte getmRearBlindAreaMonitoring() {
        return mRearBlindAreaMonitoring;
    }

    public byte getmMobileWarning() {
        return mMobileWarning;
    }

    public byte getmOpenDoorWarning() {
        return mOpenDoorWarning;
    }

    public byte getmThemeSetting() {
        return mThemeSetting;
    }

    public byte getmFrontCollisionWarning() {
        return mFrontCollisionWarning;
    }

    public byte getmLaneDepartureWarning() {
        return mLaneDepartureWarning;
    }

    public byte getmThemeSwitch() {
        return mThemeSwitch;
    }

    public byte getmAtmosphereLightSwitch() {
        return mAtmosphereLightSwitch;
    }

    public byte getmSteeringForceAdjustment() {
        return mSteeringForceAdjustment;
    }

    public byte getmAuxiliaryLineSwitch() {
        return mAuxiliaryLineSwitch;
    }

    public byte getmMediumHighSpeedDisplay() {
        return mMediumHighSpeedDisplay;
    }

    public byte getmSingleWayReversingImage() {
        return mSingleWayReversingImage;
    }

    public byte getmSurround() {
        return mSurround;
    }

    public byte getmOverspeedShutdown() {
        return mOverspeedShutdown;
    }
}
