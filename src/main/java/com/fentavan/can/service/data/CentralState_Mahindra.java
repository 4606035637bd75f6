/*
 * Holds two Mahindra setting bytes, with codes 0x01 and 0x02, plus a setting-type byte, all public
 * fields returned unchanged by their getters.
 */
package com.fentavan.can.service.data;

public class CentralState_Mahindra {

    public interface SettingType {
        public static final byte AutoLamp = 0x01;
        public static final byte AutoWipe = 0x02;
    }
    public byte getmSettingType(){
        return mSettingType;
    }

    public byte getmAutoLamp(){
        return mAutoLamp;
    }

    public byte getmAutoWipe(){
        return mAutoWipe;
    }
    public byte mSettingType;
    public byte mAutoLamp;
    public byte mAutoWipe;
}
