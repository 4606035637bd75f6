/*
 * A mutable record of one-byte lighting and seat-courtesy settings, paired with a nested table of
 * one-byte codes from 0x01 to 0x0B, one per setting field. The public fields start at 0 and are
 * written directly, and the getters only read them back.
 */
package com.fentavan.can.service.data;

public class CentralState_Hanteng {
    public byte mSettingType;
    public byte mAtmosphereLightLevel;
    public byte mAtmosphereSwitch;
    public byte mSeatCourtesySwitch;
    public byte mAtmosphereControlType;
    /**
     * Several fields share one declaration line here; each is still a separate byte that starts at
     * 0 and has its own getter and code.
     */
    public byte mAtmosphereStaticSetting, mAtmosphereStaticBlueGreenRedColor, mAtmosphereStaticBlueViloetRedColor;
    public byte mAtmosphereDynamicSwitch, mAtmosphereDynamicColor, mAtmosphereDynamicSpeed, mAtmosphereColor;

    /**
     * Codes run from 0x01 to 0x0B with no 0x00, so an unwritten mSettingType (0) matches none of
     * them, unlike CentralState_Gm, where 0 is AirVolumeAutoMode.
     */
    public interface SettingType {
        byte AtmosphereLightLevel = (byte) 0x01;
        byte AtmosphereSwitch = (byte) 0x02;
        byte SeatCourtesySwitch = (byte) 0x03;
        byte AtmosphereControlType = (byte) 0x04;
        byte AtmosphereStaticSetting = (byte) 0x05;
        byte AtmosphereStaticBlueGreenRedColor = (byte) 0x06;
        byte AtmosphereStaticBlueViloetRedColor = (byte) 0x07;
        byte AtmosphereDynamicSwitch = (byte) 0x08;
        byte AtmosphereDynamicColor = (byte) 0x09;
        byte AtmosphereDynamicSpeed = (byte) 0x0A;
        byte AtmosphereColor = (byte) 0x0B;
    }

    public byte getmSettingType() {
        return mSettingType;
    }

    public byte getmAtmosphereLightLevel() {
        return mAtmosphereLightLevel;
    }

    public byte getmAtmosphereSwitch() {
        return mAtmosphereSwitch;
    }

    public byte getmSeatCourtesySwitch() {
        return mSeatCourtesySwitch;
    }

    public byte getmAtmosphereControlType() {
        return mAtmosphereControlType;
    }

    public byte getmAtmosphereStaticSetting() {
        return mAtmosphereStaticSetting;
    }

    public byte getmAtmosphereStaticBlueGreenRedColor() {
        return mAtmosphereStaticBlueGreenRedColor;
    }

    public byte getmAtmosphereStaticBlueViloetRedColor() {
        return mAtmosphereStaticBlueViloetRedColor;
    }

    public byte getmAtmosphereDynamicSwitch() {
        return mAtmosphereDynamicSwitch;
    }

    public byte getmAtmosphereDynamicColor() {
        return mAtmosphereDynamicColor;
    }

    public byte getmAtmosphereDynamicSpeed() {
        return mAtmosphereDynamicSpeed;
    }

    public byte getmAtmosphereColor() {
        return mAtmosphereColor;
    }
}
