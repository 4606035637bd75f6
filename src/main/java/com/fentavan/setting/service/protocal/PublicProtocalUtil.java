/*
 * Builds a kernel protocol frame carrying the auto-wake enable flag and sends it through the
 * kernel service. A RemoteException is printed, not thrown.
 */
package com.fentavan.setting.service.protocal;

import android.os.RemoteException;

import com.fentavan.kernel.aidl.IKernelFeature;
import com.fentavan.kernel.utils.KernelProtocal;

/**
 * 设置服务发给单片机的公共协议 (经内核服务发送)
 */
public class PublicProtocalUtil {

	/** 上电自开机: 与内核的 requestEnableAutoTimeWake 同一条协议 */
	public static final void requestSetAutoWakeup(IKernelFeature feature, boolean enable) {
		byte[] data = KernelProtocal.generateNullProtocal(4, (byte) 0,
				com.fentavan.kernel.source.protocal.PublicProtocalUtil.DATATYPE_AUTO_WAKE_ENABLE);
		// The flag goes in the first data byte. The checksum is computed after this write, so the
		// order of these two steps must stay as it is.
		data[KernelProtocal.getProtocalDataStartOffset(data)] = (byte) (enable ? 1 : 0);
		KernelProtocal.calCheckSumAndWriteEndOfData(data);
		try {
			feature.request(data);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
}
