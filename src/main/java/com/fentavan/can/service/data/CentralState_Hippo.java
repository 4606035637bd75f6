/*
 * Holds four settings as public byte fields with matching SettingType codes 1 to 4 and getters.
 * mSettingType has no getter, so it is read as a field directly.
 */
package com.fentavan.can.service.data;

public class CentralState_Hippo {

    public byte mSettingType;
    public byte mLaneDepartureWarning;
    public byte mGoHome;
    public byte mGoHomeTime;
    public byte mLanguage;

    public interface SettingType {

        byte LaneDepartureWarning = 1;
        byte GoHome = 2;
        byte GoHomeTime = 3;
        byte Language = 4;

    }


    public byte getmLaneDepartureWarning() {
        return mLaneDepartureWarning;
    }

    public byte getmGoHome() {
        return mGoHome;
    }

    public byte getmGoHomeTime() {
        return mGoHomeTime;
    }

    public byte getmLanguage() {
        return mLanguage;
    }
}
