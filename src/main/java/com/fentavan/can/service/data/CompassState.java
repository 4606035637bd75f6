/*
 * Holds compass settings: mSettingType carries a code from 1 to 3, while the deviation and angle
 * are ints rather than bytes.
 */
package com.fentavan.can.service.data;

public class CompassState {
    public interface SettingType{
        byte AreaSetting = (byte)1;
        byte Check = (byte)2;
        byte CompassDeviateValue = (byte)3;
    }
    public byte mSettingType;
    public byte mArea;
    public byte mCalibration;
    public int mCompassDeviateValue;
    public int mAngle;
}
