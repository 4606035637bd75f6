package com.fentavan.can.sdk.outer.abs;

import com.fentavan.can.sdk.outer.CanException;
import com.fentavan.can.sdk.outer.protocal.RemoteConstant;

/**
 * doRelease frees resources. Calls made after it have no defined result here.
 */
public interface ICanRemoteManager {

    /**
     * 通知音量状态，更新音量显示并控制静音
     *
     * @param volType  音量键的类型
     * @param mute     true:静音 false：不控制静音
     * @param maxValue 表示音量的最大值
     * @throws CanException CanException异常
     */
    void notifyVolumeStatus(RemoteConstant.VolType volType, boolean mute, int maxValue) throws CanException;

    /**
     * 资源释放
     */
    void doRelease();

}
