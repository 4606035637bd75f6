package com.fentavan.can.sdk.outer.abs;

import com.fentavan.can.sdk.data.CameraState;

/**
 * 设置监听
 *
 **/
public interface IAbsCanControlListener {

    /**
     * 相机的状态变化
     *
     * @param cameraState
     */
    void doCameraOpen(CameraState cameraState);

    /**
     * 音量改变
     *
     * @param volume
     */
    void doSetVol(int volume);
}
