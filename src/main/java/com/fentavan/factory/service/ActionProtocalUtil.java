/*
 * Decodes incoming kernel protocol frames: receive acts only on protocol type 1 whose data type is
 * 0x10, and responseAdValue copies that frame's payload into an int array passed to the callback.
 * Any other frame is ignored without a callback.
 */
package com.fentavan.factory.service;

import com.android.utils.log.JLog;
import com.fentavan.kernel.utils.KernelProtocal;

public final class ActionProtocalUtil {
	private static final byte PANEL_AD_VALUE = 0x10;
	private static final JLog LOG = new JLog("ActionProtocalUtil", true, 3);

	public interface IActionProtocalCallback {
		void onGetPanelAdValue(int[] adValue);
	}

	public static final void receive(byte[] data, IActionProtocalCallback callback) {
		int typeValue = KernelProtocal.getProtocalType(data);
		if (typeValue == 1) {
			int dataType = KernelProtocal.getProtocalDataType(data);
			switch (dataType) {
			case PANEL_AD_VALUE:
				responseAdValue(data, callback);
				break;
			}
		}

	}

	private static final void responseAdValue (byte[] data, IActionProtocalCallback callback) {
		byte offset = KernelProtocal.getProtocalDataStartOffset(data);
		int[] out = new int[KernelProtocal.getProtocalDataLength(data)]; 
		for (int i = 0; i < out.length; i++) {
			// Masking with 0xFF reads each byte as unsigned, so a byte of 0xFF becomes 255 rather
			// than -1 and every value lies in 0..255.
			out [i] = data[i + offset] & 0xFF;
		}
		callback.onGetPanelAdValue(out);
	}
}
