/*
 * Keeps one set of parking-assist, door-lock and mood-lighting settings as public bytes, with
 * mSettingType holding the SettingType code for the setting in question. The thirteen value fields
 * are declared in the same order as their codes, 0x00 to 0x0C. Each field has only a getter, so
 * writes go directly to the fields and nothing is validated.
 */
package com.fentavan.can.service.data;

public class CentralState_Tata {
    /**
     * Codes start at 0x00, so zero here means ParkAssistTone rather than an unset type. A freshly
     * created object, whose bytes default to 0, therefore reads as that setting.
     */
    public byte mSettingType;
    public byte mParkAssistTone;                // 停车声音       停车辅助设置
    public byte mParkAssistVolume;              // 停车距离警告音量 停车辅助设置
    public byte mParkAssistDelayTime;           // 停车持续指示时间  停车辅助设置
    public byte mParkAssist;                    // 前后泊车雷达    停车辅助设置
    public byte mVehicleAutoRelock;             // 车辆自动上锁 0：0s, 1: 15s, 2: 30s  车门解锁设置
    public byte mDoorUnlock;                    // 驾驶员/全车门解锁  车门解锁设置
    public byte mExteriorLightsApproachLamps;   // 外灯魔术周边灯    车门解锁设置
    public byte mMoodLightingMode;              // 模式选择          车内氛围灯
    public byte mMoodLightingFront;             // 前灯光区          车内氛围灯
    public byte mMoodLightingRear;              // 后灯光区          车内氛围灯
    public byte mMoodLightingColor;             // 彩色灯            车内氛围灯
    public byte mMoodLightingLumin;             // 亮度设置           车内氛围灯
    public byte mDriveAwayLocking;              // 行车自动上锁 0：0km/h, 1： 10km/h, 2：20km/h  车门解锁设置

    // 停车辅助设置
    public byte getmSettingType() {
        return mSettingType;
    }

    public byte getmParkAssistTone() {
        return mParkAssistTone;
    }

    public byte getmParkAssistVolume() {
        return mParkAssistVolume;
    }

    public byte getmParkAssistDelayTime() {
        return mParkAssistDelayTime;
    }

    public byte getmParkAssist() {
        return mParkAssist;
    }

    /**
     * Returns the index byte described on the field, not a count of seconds; a stored 2 stands for
     * 30 s.
     */
    public byte getmVehicleAutoRelock() {
        return mVehicleAutoRelock;
    }

    public byte getmDoorUnlock() {
        return mDoorUnlock;
    }

    public byte getmExteriorLightsApproachLamps() {
        return mExteriorLightsApproachLamps;
    }

    public byte getmMoodLightingMode() {
        return mMoodLightingMode;
    }

    public byte getmMoodLightingFront() {
        return mMoodLightingFront;
    }

    public byte getmMoodLightingRear() {
        return mMoodLightingRear;
    }

    public byte getmMoodLightingColor() {
        return mMoodLightingColor;
    }

    public byte getmMoodLightingLumin() {
        return mMoodLightingLumin;
    }

    /**
     * Returns the speed index described on the field, so a stored 1 stands for 10 km/h, not 1
     * km/h.
     */
    public byte getmDriveAwayLocking() {
        return mDriveAwayLocking;
    }

    // SettingType
    public interface SettingType{
        /**
         * Codes run without gaps from 0x00 to 0x0C, one for each value field in declaration order.
         * For example, mMoodLightingColor is the eleventh value field, and its code 0x0A is 10
         * when counting from zero.
         */
        byte ParkAssistTone = 0x00;
        byte ParkAssistVolume = 0x01;
        byte ParkAssistDelayTime = 0x02;
        byte ParkAssist = 0x03;
        byte VehicleAutoRelock = 0x04;
        byte DoorUnlock = 0x05;
        byte ExteriorLightsApproachLamps = 0x06;
        byte MoodLightingMode = 0x07;
        byte MoodLightingFront = 0x08;
        byte MoodLightingRear = 0x09;
        byte MoodLightingColor = 0x0A;
        byte MoodLightingLumin = 0x0B;
        byte DriveAwayLocking = 0x0C;
    }
}
