/*
 * Keeps three Luxgen setting bytes and a setting-type byte as public fields, each returned
 * unchanged by its getter.
 */
package com.fentavan.can.service.data;

public class CentralState_Luxgen {
    public interface SettingType {
        public static final byte CarSafeCamera = 0x01;
        public static final byte BackCarAssistCamera = 0x02;
        public static final byte Hud = 0x03;
    }

    public byte getmSettingType(){
        return mSettingType;
    }

    public byte getmCarSafeCamera(){
        return mCarSafeCamera;
    }

    public byte getmBackCarAssistCamera(){
        return mBackCarAssistCamera;
    }

    public byte getmHud(){
        return mHud;
    }


    /**
     * All four fields default to 0, below the lowest code, 0x01.
     */
    public byte mSettingType;
    public byte mCarSafeCamera;
    public byte mBackCarAssistCamera;
    public byte mHud;
}
