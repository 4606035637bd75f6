/*
 * Holds two process-wide flags and a send helper for MCU data. writeDataToMCU returns without
 * sending while the write flag is false; otherwise KernelProtocal completes the checksum and end
 * bytes in the buffer, then the buffer goes out through the communicator, with any exception only
 * printed.
 */
package com.fentavan.kernel.source;

import com.android.utils.uart.ICommunicator;
import com.fentavan.kernel.service.KernelService;
import com.fentavan.kernel.utils.KernelProtocal;

public class ProtocalUtil {
	private static boolean isCanWriteData = true;
	/**
	 * Only stored and logged here, and read back through isNoCommunication.
	 */
	private static boolean isNoCommunication = false;
	
	public static final boolean isCanWriteData2Uart() {
		return isCanWriteData;
	}
	
	public static final boolean isNoCommunication() {
		return isNoCommunication;
	}
	public static final void setCanWriteData2Uart(boolean state) {
		isCanWriteData = state;
	}
	public static final void setNoCommunication(boolean no) {
		KernelService.LOG.print("setNoCommunication = " + no);
		ProtocalUtil.isNoCommunication = no;
	}
	public static final void writeDataToMCU(ICommunicator uart, byte[] data) {
		if (!isCanWriteData2Uart()) {
			KernelService.LOG.print("can not write data 2 uart !!!!!!!!!");
			return;
		}
		KernelProtocal.calCheckSumAndWriteEndOfData(data);
		if (uart == null || data == null)
			return;
		try {
			uart.writeData(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
