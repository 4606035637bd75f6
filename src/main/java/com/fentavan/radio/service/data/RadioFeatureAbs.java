/*
 * Abstract base for radio backends: as a RadioFeature.Stub, each instance already answers every
 * binder call, and the abstract methods added here are in-process hooks for the hosting service.
 * These cover listener wiring, the kernel link, raw incoming data, panel keys, source changes,
 * outward frequency notices and teardown.
 */
package com.fentavan.radio.service.data;

import com.fentavan.kernel.aidl.IKernelFeature;
import com.fentavan.radio.service.RadioCallback;
import com.fentavan.radio.service.RadioFeature;

/**
 * 收音机后端的基类: RadioService 选定一个后端, 由 onBind 返回给客户端, 并把按键、切源、内核协议交给它
 */
public abstract class RadioFeatureAbs extends RadioFeature.Stub {

    /** 后端通知 RadioService: 客户端回调的注册/注销, 以及数据变化(action 0..13, 见 RadioService.notifyCallBack) */
    public interface DataChangeListener {
        void notifyRegistCallback(RadioCallback callback);

        void notifyUnRegistCallback(RadioCallback callback);

        /**
         * args depend on action; the action numbering is defined by whoever implements this
         * listener.
         */
        void notifyDataChange(int action, RadioFeatureAbs feature, Object... args);
    }

    public abstract void setListener(DataChangeListener listener);

    /** 内核服务连上后交给后端(MCU收音机由它收发 type 3 协议) */
    public abstract void setKernelFeature(IKernelFeature feature);

    /** 内核送来的 type 3 协议 */
    public abstract void receive(byte[] data);

    public abstract void release();

    public abstract void handlePanelKey(byte key);

    public abstract void handleSourceChange(byte sourceId);

    /** 当前为收音源时广播频率给其他应用; null 表示不再是收音源 */
    public abstract void notifyFrequencyChangeExtenal(Frequency frequency);

    public abstract boolean isTA_internal();

    public abstract boolean isNeedShowRds();

    public abstract void SetPrestoreNum(int prestoreNum);

    /**
     * In-process lookup that takes a band; the binder-facing getPrefabFrequency takes none.
     */
    public abstract Frequency[] getPrefabFrequencyByBandType(byte bandType);
}
