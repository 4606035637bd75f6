/*
 * Generic base for managers of a device linked over its own serial protocol, where T is the UI
 * callback type. setContext fetches the shared common-protocol, air-conditioning and voice-command
 * managers. The UART and protocol instance are injected through setters. writeACK2Device takes the
 * protocol and UART as arguments rather than using the stored ones. Subclasses implement start-up,
 * frame handling, the link and release; the air-conditioning request does nothing unless
 * overridden.
 */
package com.fentavan.can.setting.abs;

import android.content.Context;

import com.android.utils.uart.UartCommunication;
import com.fentavan.can.service.data.AirConditionState;
import com.fentavan.can.setting.define.CanProducer;
import com.fentavan.can.setting.manager.CanAirManager;
import com.fentavan.can.setting.manager.CanVoiceCommandManager;
import com.fentavan.can.setting.manager.CarCameraManager;
import com.fentavan.can.setting.manager.CommonProtocalManager;

public abstract class AbsDeviceManager<T> {

    protected CommonProtocalManager mCommonProtocalManager;
    protected CanAirManager mCanAirManager;
    protected CanVoiceCommandManager mCanVoiceCommandManager;
    protected CarCameraManager mCarCameraManager;
    protected Context mContext;
    private UartCommunication mUartCommunication;
    private AbsCanProtocal mCanProtocalInstance;

    protected T mUiCallback;

    public T getCallBack4Ui() {
        return mUiCallback;
    }

    /**
     * A null callback is ignored, so it cannot clear an existing one.
     */
    protected void registUiCallback(T callBack) {
        if (callBack != null) {
            this.mUiCallback = callBack;
        }
    }

    /**
     * Clears the callback whatever argument is passed.
     */
    protected void unRegistUiCallback(T callBack) {
        this.mUiCallback = null;
    }


    /**
     * Only the context and three managers are set here; the UART and protocol must be injected
     * separately.
     */
    public void setContext(Context c) {
        mContext = c;
        mCommonProtocalManager = CommonProtocalManager.getInstance(mContext);
        mCanAirManager = CanAirManager.getInstance(mContext);
        mCanVoiceCommandManager = CanVoiceCommandManager.getInstance(mContext);
    }

    public Context getContext() {
        return mContext;
    }

    public UartCommunication getUartCommunication() {
        return mUartCommunication;
    }

    public void setUartCommunication(UartCommunication aUartCommunication) {
        this.mUartCommunication = aUartCommunication;
    }

    public AbsCanProtocal getCanProtocalInstance() {
        return mCanProtocalInstance;
    }

    public void setCanProtocalInstance(AbsCanProtocal canProtocalInstance) {
        this.mCanProtocalInstance = canProtocalInstance;
    }


    /**
     * 根据收到的数据发送响应包
     *
     * @param aDeviceProtocal
     * @param aUartCommunication
     * @param aData
     */
    public void writeACK2Device(AbsCanProtocal aDeviceProtocal, UartCommunication aUartCommunication, byte[] aData) {
        // Returns without sending if either argument is null. Sending also depends on
        // getIsWriteACK and on responseACKToCanBox, which holds writes during a CAN box update.
        if (aUartCommunication == null || aDeviceProtocal == null) {
            return;
        }
        if (aDeviceProtocal.getIsWriteACK()) {
            AbsCanProtocalUtil.responseACKToCanBox(aUartCommunication, aDeviceProtocal, aDeviceProtocal.generateAckProtocal(aData));
        }
    }


    /**
     * 初始化
     *
     * @param aContext
     */
    protected abstract void initDeviceManager(Context aContext);

    /**
     * 接受到自定义协议
     *
     * @param aData
     */
    public abstract void receive(byte[] aData);

    /**
     * 获取自定义协议
     */
    protected abstract AbsCanProtocal getDeviceProtocal();

    public abstract CanProducer getCanProducer();

    /**
     * 初始化Can连接
     */
    public abstract void initDeviceLink();

    /**
     * 释放资源
     */
    public abstract void release();

    /**
     * 空调设置
     *
     * @param acState
     */
    public void requestAcSetting(AirConditionState acState) {

    }


}
