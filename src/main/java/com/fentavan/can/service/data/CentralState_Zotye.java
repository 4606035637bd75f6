/*
 * Holds this model's ambient light, seat, lane and headlight settings as ten public byte values,
 * and mSettingType carries one SettingType code from 1 to 10 that pairs by name with one of them.
 * Getters hand back the raw stored bytes; the class does no parsing and has no Parcel support.
 */
package com.fentavan.can.service.data;

public class CentralState_Zotye {
    /**
     * The AmbientLight codes and the EnvironmentalLight codes are distinct and fill distinct
     * fields: code 1 pairs with mAmbientLight, while code 9 pairs with
     * mEnvironmentalLightBrightness.
     */
    public interface SettingType{
         byte AmbientLight = (byte)1;
         byte AmbientLightLevel = (byte)2;
         byte SeatComity = (byte)3;
         byte WithMeHomeTime = (byte)4;
         byte WithMeHome = (byte)5;
         byte LaneDepartureSwitch = (byte)6;
         byte BigLightHighAdjust = (byte)7;
         byte EnvironmentalLightSwitch = (byte)8;
         byte EnvironmentalLightBrightness = (byte)9;
         byte EnvironmentalLightColor = (byte)10;
    }
    public byte mSettingType;// 设置类型
    public byte mAmbientLight; //氛围灯亮度
    public byte mAmbientLightLevel; //氛围灯级别
    public byte mSeatComity; //座椅舒适
    public byte mWithMeHomeTime; //伴我回家时间
    public byte mWithMeHome; //伴我回家
    public byte mLaneDepartureSwitch; //车道偏离
    public byte mBigLightHighAdjust; //大灯高远光调节
    public byte mEnvironmentalLightSwitch; //环境灯开关
    public byte mEnvironmentalLightBrightness; //环境灯亮度
    public byte mEnvironmentalLightColor; //环境灯颜色

    public byte getmSettingType() {
        return mSettingType;
    }

    public byte getmAmbientLight() {
        return mAmbientLight;
    }

    public byte getmAmbientLightLevel() {
        return mAmbientLightLevel;
    }

    public byte getmSeatComity() {
        return mSeatComity;
    }

    public byte getmWithMeHomeTime() {
        return mWithMeHomeTime;
    }

    public byte getmWithMeHome() {
        return mWithMeHome;
    }

    public byte getmLaneDepartureSwitch() {
        return mLaneDepartureSwitch;
    }

    public byte getmBigLightHighAdjust() {
        return mBigLightHighAdjust;
    }

    public byte getmEnvironmentalLightSwitch() {
        return mEnvironmentalLightSwitch;
    }

    public byte getmEnvironmentalLightBrightness() {
        return mEnvironmentalLightBrightness;
    }

    public byte getmEnvironmentalLightColor() {
        return mEnvironmentalLightColor;
    }
}
