/*
 * Holds two Lifan volume bytes and a setting-type byte; only mSettingType has a getter, and the
 * others are read as fields.
 */
package com.fentavan.can.service.data;

public class CentralState_Lifan {
    public interface SettingType {
        public static final byte WARNNING_VOLUME = 0x01;
        public static final byte RADAR_VOLUME = 0x02;
    }

    public byte getmSettingType(){
        return mSettingType;
    }

    public byte mSettingType;
    public byte mWarningVolume;
    public byte mRadarVolume;
}
