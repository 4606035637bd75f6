/*
 * Decodes the MCU's start-up frames and builds the outgoing EEPROM frame. receive picks a handler
 * by data type. Type 0 stores the public settings through MCUSettings with the context's
 * ContentResolver and then calls onInitPublicFinish. Type 1 copies the payload out and passes it
 * to onGetEepromData. Other types are ignored.
 */
package com.fentavan.kernel.source.protocal;

import android.content.ContentResolver;
import android.content.Context;

import com.fentavan.kernel.source.MCUSettings;
import com.fentavan.kernel.utils.KernelProtocal;

/**
 * 系统启动时候从单片机读取初始化信息，主要是eeprom配置信息。<br>
 * 接收。保存成功后，上层回调
 * 
 */
public class InitProtocalUtil {

	public static interface InitProtocalCallback {
		public void onInitPublicFinish();

		public void onGetEepromData(byte[] public_eeprom);
	}

	private static final byte DATATYPE_INIT_PUBLIC = 0;// 通用配置信息。MCUConfig

	private static final byte DATATYPE_INIT_EEPROM = 1;// eeprom数据

	/**
	 * public_eeprom is copied whole to the start of the payload. It must fit in the space
	 * generateNullProtocal reserved, or arraycopy throws IndexOutOfBoundsException.
	 */
	public static final byte[] generateEepromInfo(byte[] public_eeprom) {
		final byte[] data = KernelProtocal.generateNullProtocal(33, (byte) 2,
				DATATYPE_INIT_EEPROM);
		System.arraycopy(
				public_eeprom,
				0,
				data,
				KernelProtocal.getProtocalDataStartOffset(data),
				public_eeprom.length);
		KernelProtocal.calCheckSumAndWriteEndOfData(data);
		return data;
	}

	private static final void initEEPROMInfo(byte[] data, InitProtocalCallback callback) {
		final byte public_eepromStartOffset = KernelProtocal.getProtocalDataStartOffset(data);
		// The callback gets a new array sized to the payload length, so it does not share the
		// frame buffer.
		final byte[] public_eeprom = new byte[KernelProtocal.getProtocalDataLength(data)];
		System.arraycopy(
				data,
				public_eepromStartOffset,
				public_eeprom,
				0,
				public_eeprom.length);
		callback.onGetEepromData(public_eeprom);
	}

	private static final void initPublicInfo(ContentResolver resolver, byte[] data,
			InitProtocalCallback callback) {
		final byte startOffset = KernelProtocal.getProtocalDataStartOffset(data);
		// onInitPublicFinish is called only after initAllPublicSetting has returned.
		MCUSettings.initAllPublicSetting(resolver, data, startOffset);
		callback.onInitPublicFinish();
	}

	public static final void receive(byte[] data, InitProtocalCallback callback, Context mContext) {
		final byte dataType = KernelProtocal.getProtocalDataType(data);
		switch (dataType) {
		case DATATYPE_INIT_PUBLIC:
			initPublicInfo(mContext.getContentResolver(), data, callback);
			break;
		case DATATYPE_INIT_EEPROM:
			initEEPROMInfo(data, callback);
			break;

		default:
			break;
		}
	}
}
