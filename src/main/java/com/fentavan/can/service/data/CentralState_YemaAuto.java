/*
 * Holds this model's lighting settings as four public byte values plus mSettingType, which carries
 * a SettingType code from 1 to 4 that pairs by name with one of those fields; getters return the
 * stored bytes unchanged.
 */
package com.fentavan.can.service.data;

public class CentralState_YemaAuto {
    /**
     * No code 0 is defined, so the 0 a fresh instance holds in mSettingType names none of these
     * settings.
     */
    public interface SettingType {
        byte EnvironmentalLighting = (byte) 1; //环境灯
        byte LightingColor = (byte) 2; //灯光颜色
        byte IlluminationBrightness = (byte) 3; //照明度
        byte Atmospherelamp = (byte) 4; //气氛灯
    }

    public byte mSettingType;//设置类型
    public byte mEnvironmentalLighting; //环境灯
    public byte mLightingColor; //灯光颜色
    public byte mIlluminationBrightness; //照明度
    public byte mAtmospherelamp; //气氛灯

    public byte getmSettingType() {
        return mSettingType;
    }

    public byte getmEnvironmentalLighting() {
        return mEnvironmentalLighting;
    }

    public byte getmLightingColor() {
        return mLightingColor;
    }

    public byte getmIlluminationBrightness() {
        return mIlluminationBrightness;
    }

    public byte getmAtmospherelamp() {
        return mAtmospherelamp;
    }
}
