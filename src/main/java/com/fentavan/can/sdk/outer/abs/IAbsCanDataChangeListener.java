package com.fentavan.can.sdk.outer.abs;

import com.fentavan.can.sdk.data.AirConditionState;
import com.fentavan.can.sdk.data.CanSetting;
import com.fentavan.can.sdk.data.CarInfo;
import com.fentavan.can.sdk.data.DoorInfo;
import com.fentavan.can.sdk.data.RadarState;

/**
 *
 * 数据变化的监听
 *
 **/
public interface IAbsCanDataChangeListener {
    /**
     * 获取空调信息
     *
     * @param acState
     */
    void onGetACState(AirConditionState acState);

    /**
     * 获取车信息
     *
     * @param carInfo
     */
    void onGetCarInfo(CarInfo carInfo);

    /**
     * 获取can系统设置信息
     *
     * @param canSetting
     */
    void onGetCanSetting(CanSetting canSetting);

    /**
     * 获取can传来的数据
     *
     * @param canData
     */
    void onGetCanData(byte[] canData);

    /**
     * 获取车门信息
     *
     * @param doorInfo
     */
    void onGetDoorState(DoorInfo doorInfo);

    /**
     * 获取雷达信息
     *
     * @param radarState
     */
    void onGetRadarState(RadarState radarState);

    /**
     * 获取方向盘角度信息
     *
     * @param swcMode
     * @param angle
     * @param pressState
     */
    void onGetSWCAngle(int swcMode, int angle, int pressState);
}
