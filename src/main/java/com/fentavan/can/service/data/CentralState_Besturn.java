/*
 * Holds one setting, mAirTypeSetting, which has a getter; mSettingType has no getter and can only
 * be reached as a public field.
 */
package com.fentavan.can.service.data;

public class CentralState_Besturn {
    public byte mAirTypeSetting;// 进气类型设置
    public byte mSettingType;

    public byte getmAirTypeSetting() {
        return mAirTypeSetting;
    }

    public interface SettingType {
        public byte AirTypeSetting = 0x01;
    }
}
