/*
 * Encodes outgoing radio commands and decodes incoming radio frames exchanged with a kernel
 * service through IKernelFeature. Each request method asks KernelProtocal for an empty frame and
 * writes its payload bytes from the data start offset. It then passes the frame to sendProtocal,
 * which finalises it and calls request. Incoming frames enter through responseProtocal, which
 * switches on the data-type byte and routes each one to a private parser. The parsers update
 * RadioManager state and call notifyDataChange with a per-type code, and many also save values to
 * the settings table under nwd_radio_* keys.
 */
package com.fentavan.radio.service;

import android.os.RemoteException;

import com.android.utils.log.JLog;
import com.fentavan.kernel.aidl.IKernelFeature;
import com.fentavan.kernel.source.SettingTableKey;
import com.fentavan.kernel.utils.KernelProtocal;
import com.fentavan.radio.service.data.Frequency;
import com.fentavan.radio.service.data.RadioPoint;

import java.io.UnsupportedEncodingException;

public class RadioProtocalUtil {

	/**
	 * Data-type byte for the request that asks for radio information; it is only sent, and
	 * responseProtocal has no case for it.
	 */
	public static final byte DATATYPE_REQUEST_RADIO_INFO = 0x0E;

	/**
	 * Data-type bytes shared by requests and by the responseProtocal switch; DATATYPE_BACKSERVICE
	 * is only sent, while every other constant in this block has a response parser.
	 */
	public static final byte DATATYPE_BACKSERVICE = 0x00;
	public static final byte DATATYPE_RADIO_STATE = 0x02;
	public static final byte DATATYPE_RADIO_FREQUENCY = 0x03;
	public static final byte DATATYPE_RADIO_PREFAB_FREQUENCY = 0x0C;
	public static final byte DATATYPE_RADIO_RDS = 0x08;
	public static final byte DATATYPE_RADIO_NEAR = 0x05;
	public static final byte DATATYPE_RADIO_STRERO = 0x06;
	public static final byte DATATYPE_RADIO_STRERO_ONOROFF = 0x07;
	public static final byte DATATYPE_RADIO_PTY = 0x09;
	public static final byte DATATYPE_RADIO_RT_MESSAGE = 0x10;
	public static final byte DATATYPE_RADIO_POINT = 0x0A;
	public static final byte DATATYPE_RADIO_ISTA_FREQUENCY = 0x0B;
	public static final byte DATATYPE_RADIO_CURRENT_PTY = 0x0D;
	public static final byte DATATYPE_RADIO_RDS_SHOW_STATE = 0x0F;
	public static final byte DATATYPE_SCAN_FREQUENCY_INFO = 0x11;
	
	private static final JLog LOG = new JLog("RadioProtocalUtil", true, 3);

    /**
     * Builds two lowercase hex digits per byte, so negative bytes print unsigned; e.g. {0x0A,
     * 0xFF} gives "0aff", and length 0 gives "".
     */
    public static String byteToHexString(byte[] data, int start, int length) {
        String stringData = "";
        for (int i = 0; i < length; i++) {
            stringData += String.format("%02x", data[start + i]);
        }
        return stringData;
    }
	
	public static final String getString(byte[] aData, int aOffset, int aLength)
	{
		// The first byte selects the coding; the text itself is the remaining aLength - 1 bytes.
		byte coding = aData[aOffset];
		
		// Kept when no context is available or when the locale language has no mapping below.
		String charset = "ISO-8859-1";
		if(RadioManager.getContext() != null) {
			String localeString = RadioManager.getContext().getResources().getConfiguration().locale.getLanguage();
			LOG.print("localeString=" + localeString);
			if(localeString.equals("cs") || localeString.equals("pl")|| localeString.equals("hu")) {
				charset = "ISO-8859-2";
			} else if(localeString.equals("ru") || localeString.equals("pl")) {
				charset = "ISO-8859-5";
			} else if(localeString.equals("ar")) {
				charset = "ISO-8859-6";
			} else if(localeString.equals("el")) {
				charset = "ISO-8859-7";
			} else if(localeString.equals("he")) {
				charset = "ISO-8859-8";
			} else if(localeString.equals("tr")) {
				charset = "ISO-8859-9";
			} else if(localeString.equals("th")) {
				charset = "ISO-8859-11";
			} else if(localeString.equals("lv")) {
				charset = "ISO-8859-13";
			} else if(localeString.equals("ro")) {
				charset = "ISO-8859-16";
			} else if(localeString.equals("zh")) {
				charset = "GBK";
			} else if(localeString.equals("de")) {
				charset = "850";
				
				//将字节 0x97 和 0x99 分别替换为 0x94 和 0x81 后再解码
				if(coding == 0) {
					for(int i=aOffset+1; i<aOffset+aLength; i++) {
						if(aData[i] == (byte)0x97) {
							aData[i] = (byte)0x94;
						} else if(aData[i] == (byte)0x99) {
							aData[i] = (byte)0x81;
						}
					}
					LOG.print(aData);
				}
			}
		}
		
		// A coding of 1, 2 or 3 overrides the locale choice; e.g. coding 3 with aLength 5 decodes
		// 4 bytes as UTF-8 even on a zh locale. Any other coding keeps the locale charset.
		switch(coding)
		{
			case 1:
				charset = "UTF-16LE";
				break;
				
			case 2:
				charset = "UTF-16BE";
				break;
				
			case 3:
				charset = "UTF-8";
				break;
				
			default:
				break;
		}
		
		LOG.print("charset=" + charset);
		
		String str="";
			
		try
		{
			// If the runtime lacks the charset, the exception is printed and the empty string is
			// returned.
			str = new String(aData, aOffset + 1, aLength - 1, charset);
		}
		catch(UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		
		return str;
	}
	
	/**
	 * Sends a two-byte command, action type then value, under data type 0x01, which has no named
	 * constant here.
	 */
	public static final void requestAction(IKernelFeature service, byte actionType, byte actiontValue) {
		byte[] aData = KernelProtocal.generateNullProtocal(5, (byte)3, (byte)0x01);
		int offset = KernelProtocal.getProtocalDataStartOffset(aData);
		
		aData[offset] = actionType;
		aData[offset + 1] = actiontValue;
		
		sendProtocal(service, aData);
		
		LOG.print("actionType = " + actionType + ",actionValue = " + actiontValue);
	}
	
	public static final void requestRadioInfo(IKernelFeature service) {
		LOG.print("requestRadioInfo");
		sendProtocal(service, KernelProtocal.generateNullProtocal(4, (byte)3, DATATYPE_REQUEST_RADIO_INFO));
	}
	
	public static final void requestRadioRdsShowState(IKernelFeature service) {
		sendProtocal(service, KernelProtocal.generateNullProtocal(4, (byte)3, DATATYPE_RADIO_RDS_SHOW_STATE));
		LOG.print("requestRadioRdsShowState");
	}
	
	/**
	 * Packs band and preset slot into one byte, band in the high nibble and slot in the low
	 * nibble, so prefabindex must stay within 0 to 15; band 1 with slot 3 gives 0x13. The
	 * frequency follows low byte first, e.g. 10110 (0x277E) goes out as 0x7E, 0x27, and only its
	 * low 16 bits are sent.
	 */
	public static final void requestSaveCurrentFrequency(IKernelFeature service, int prefabindex, Frequency frequency) {
		byte[] aData = KernelProtocal.generateNullProtocal(6, (byte)3, DATATYPE_RADIO_PREFAB_FREQUENCY);
		int offset = KernelProtocal.getProtocalDataStartOffset(aData);
		
		aData[offset] = (byte)((frequency.getBandType() << 4) + prefabindex); //高4bit是波段索引
		aData[offset + 1] = (byte)(frequency.getFrequency() & 0xFF); //频率值，低字节在前
		aData[offset + 2] = (byte)((frequency.getFrequency() >> 8)&0xFF); //频率值，高字节在后
		
		sendProtocal(service, aData);
		
		LOG.print("save current frequency to prefeb,index = " + prefabindex + ",frequency = " + frequency);
	}
	
	/**
	 * Payload is a single byte: 1 for on and 0 for off.
	 */
	public static final void requestSetBackServiceOn(IKernelFeature service, boolean isOn) {
		byte[] aData = KernelProtocal.generateNullProtocal(4, (byte)3, DATATYPE_BACKSERVICE);
		int offset = KernelProtocal.getProtocalDataStartOffset(aData);
		
		aData[offset] = (byte)(isOn ? 1 : 0);
		
		sendProtocal(service, aData);
		
		LOG.print("set radio switch to " + isOn);
	}
	
	/**
	 * Payload order is band, preset slot, then the frequency low byte and high byte; the slot is
	 * cut to one byte.
	 */
	public static final void requestSetCurrentFrequency(IKernelFeature service, int frequency, byte bandType, int prefabindex) {
		byte[] aData = KernelProtocal.generateNullProtocal(7, (byte)3, DATATYPE_RADIO_FREQUENCY);
		int offset = KernelProtocal.getProtocalDataStartOffset(aData);
		
		aData[offset] = bandType;
		aData[offset + 1] = (byte)prefabindex;
		aData[offset + 2] = (byte)(frequency & 0xFF); //频率值，低字节在前
		aData[offset + 3] = (byte)((frequency >> 8)&0xFF); //频率值，高字节在后
		
		sendProtocal(service, aData);
		
		LOG.print("set current frequency,bandType = " + bandType + ",frequency = " + frequency);
	}
	
	/**
	 * Only the low 8 bits of ptyIndex are sent.
	 */
	public static final void requestSetPTYIndex(IKernelFeature service, int ptyIndex) {
		byte[] aData = KernelProtocal.generateNullProtocal(4, (byte)3, DATATYPE_RADIO_PTY);
		int offset = KernelProtocal.getProtocalDataStartOffset(aData);
		
		aData[offset] = (byte)ptyIndex;
		
		sendProtocal(service, aData);
		
		LOG.print("set pty index = " + ptyIndex);
	}

	/**
	 * The state is sent as a single byte and logged in binary.
	 */
	public static final void requestSetRDSState(IKernelFeature service, int state) {
		byte[] aData = KernelProtocal.generateNullProtocal(4, (byte)3, DATATYPE_RADIO_RDS);
		int offset = KernelProtocal.getProtocalDataStartOffset(aData);
		
		aData[offset] = (byte)state;
		
		sendProtocal(service, aData);
		
		LOG.print("set rds state = " + Integer.toBinaryString(state));
	}
	
	/**
	 * Payload holds a band byte, a preset index byte, a 2-byte frequency and an optional PS name.
	 * The result goes to the manager's current frequency, to listeners and to the settings table.
	 */
	private static final void responseCurrentFrequency(byte[] aData, RadioManager manager) {
		int offset = KernelProtocal.getProtocalDataStartOffset(aData);
		
		byte bandType = aData[offset + 0];
		byte prestoreIndex = aData[offset + 1];
		int frequency = KernelProtocal.byte2int(aData, offset + 2, 2);
		
		String psData = null;

		// Only payloads longer than 5 bytes are read for an 8-byte PS name starting at offset + 4.
		if(KernelProtocal.getProtocalDataLength(aData) > 5)
		{
			// allInvalid stays 0xFF only if every PS byte is 0xFF, and isValid turns true at the
			// first nonzero byte. The name is therefore dropped both for all-0xFF and for all-zero
			// bytes; e.g. 0xFF followed by 0x20 keeps it.
			byte allInvalid = (byte)0xFF;
			boolean isValid = false;
			byte[] psData128Byte = new byte[8];
			for(int i = 0; i<psData128Byte.length; i++) {
				allInvalid &= aData[offset + 4 + i];
				psData128Byte[i] = aData[offset + 4 + i];
				if(psData128Byte[i] != 0) {
					isValid = true;
				}
			}
			psData = new String(psData128Byte).trim();
			if(allInvalid == ((byte)0xFF) || !isValid) {
				psData = null;
			}
		}
		// A RemoteException from the frequency setters is only printed, so the notifications and
		// settings writes below still run.
		try {
			manager.getCurrentFrequency().setBandType(bandType);
			manager.getCurrentFrequency().setFrequency(frequency);
			manager.getCurrentFrequency().setPSName(psData);
			LOG.print("current frequency = " + manager.getCurrentFrequency() + ",prefeb index = " + prestoreIndex);

		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		// Code 1 with the preset index tells listeners the current frequency changed; any failure
		// in the external notification is swallowed.
		manager.notifyDataChange(1, (int) prestoreIndex);
		try {
			manager.notifyFrequencyChangeExtenal(manager.getCurrentFrequency());
		} catch (Exception e) {
		}
		
		SettingTableKey.writeDataToTable(RadioManager.getContext().getContentResolver(), "nwd_radio_current_freq", frequency);
		SettingTableKey.writeDataToTable(RadioManager.getContext().getContentResolver(), "nwd_radio_current_band", bandType);
		SettingTableKey.writeDataToTable(RadioManager.getContext().getContentResolver(), "nwd_radio_current_freq_index", prestoreIndex);
		// The per-band key appends the band number; e.g. band 2 writes nwd_radio_prestore_index2.
		SettingTableKey.writeDataToTable(RadioManager.getContext().getContentResolver(), "nwd_radio_prestore_index" + bandType, prestoreIndex);
		int dataLength = KernelProtocal.getProtocalDataLength(aData);
		// The raw 8 PS bytes are stored as 16 hex characters whenever present, even when the
		// decoded name was dropped as invalid.
		if(dataLength > 5) {
			SettingTableKey.writeDataToTable(RadioManager.getContext().getContentResolver(), "nwd_radio_current_ps_data", byteToHexString(aData, offset + 4, 8));
		}
	}
	
	/**
	 * Sets the current PTY, notifies code 5 and saves the byte unsigned, so 0xFF is stored as 255
	 * rather than -1.
	 */
	private static final void responseCurrentPTY(byte[] aData, RadioManager manager) {
		int offset = KernelProtocal.getProtocalDataStartOffset(aData);
		
		manager.setPTYType_internal(aData[offset]);
		
		LOG.print("current pty index = " + aData[offset]);
		
		manager.notifyDataChange(5);
		SettingTableKey.writeDataToTable(RadioManager.getContext().getContentResolver(), "nwd_radio_current_pty", aData[offset]&0xFF);
	}
	
	/**
	 * Only bit 0 of the payload byte sets the TA flag; listeners get code 10.
	 */
	private static final void responseIsTAFrequency(byte[] aData, RadioManager manager) {
		int offset = KernelProtocal.getProtocalDataStartOffset(aData);

		manager.setTA_internal((aData[offset]&0x01) > 0);
		
		LOG.print("ta state = " + aData[offset]);
		
		manager.notifyDataChange(10);
	}
	
	private static final void responseNear(byte[] aData, RadioManager manager) {
		int offset = KernelProtocal.getProtocalDataStartOffset(aData);
		
		// Bit 0 clear means near is on, and the setting stores the inverse; a payload of 0x00
		// yields isNearOn true and writes 0.
		boolean isNearOn = (aData[offset]&0x01) == 0;
		manager.setIsNearOn_internal(isNearOn);
		
		LOG.print("near state = " + aData[offset]);
		
		manager.notifyDataChange(2);
		SettingTableKey.writeDataToTable(RadioManager.getContext().getContentResolver(), "nwd_radio_dx_loc_enable", isNearOn?0:1);
	}
	
	/**
	 * Stores the prefab PTY byte and notifies code 7; nothing is saved.
	 */
	private static final void responsePTY(byte[] aData, RadioManager manager) {
		int offset = KernelProtocal.getProtocalDataStartOffset(aData);
		
		manager.setPrefabPTYType_internal(aData[offset]);

		LOG.print("prefab pty index = " + aData[offset]);
		
		manager.notifyDataChange(7);
	}
	
	/**
	 * Reads three min, max, step triples of 2-byte values (18 payload bytes) in wire order FM,
	 * FML, AM.
	 */
	private static final void responsePoint(byte[] aData, RadioManager manager) {
        int offset = KernelProtocal.getProtocalDataStartOffset(aData);
		int min = KernelProtocal.byte2int(aData, offset, 2);
		int max = KernelProtocal.byte2int(aData, offset + 2, 2);
		int step = KernelProtocal.byte2int(aData, offset + 4, 2);
		RadioPoint fmPoint = new RadioPoint(min, max, step);

		min = KernelProtocal.byte2int(aData, offset + 6, 2);
		max = KernelProtocal.byte2int(aData, offset + 8, 2);
		step = KernelProtocal.byte2int(aData, offset + 10, 2);
		RadioPoint fmlPoint = new RadioPoint(min, max, step);

		min = KernelProtocal.byte2int(aData, offset + 12, 2);
		max = KernelProtocal.byte2int(aData, offset + 14, 2);
		step = KernelProtocal.byte2int(aData, offset + 16, 2);
		RadioPoint amPoint = new RadioPoint(min, max, step);
		
		LOG.print("fm point = " + fmPoint);
		LOG.print("fml point = " + fmlPoint);
		LOG.print("am point = " + amPoint);

		// The stored array order differs from the wire order: index 0 is FM, 1 is AM and 2 is FML.
		manager.setmRadioPoint(new RadioPoint[]{fmPoint, amPoint, fmlPoint});
		
		manager.notifyDataChange(8);
	}
	
	private static final void responsePrefabFrequency(byte[] aData, RadioManager manager) {
		// Always 12 slots; slots past the parsed entries stay null.
		Frequency[] frequencys = new Frequency[12];
		int offset = KernelProtocal.getProtocalDataStartOffset(aData);
		byte bandType = aData[offset];
		int persetFreqNum = 6;
		LOG.print("aData[1]  = " + aData[1]);

		// The second frame byte picks the layout. 0x10 or 0x1C gives 2-byte frequency entries, 6
		// or 12 of them. Any other value gives 10-byte entries of frequency plus 8 PS bytes, 12
		// entries for 0x7C and 6 otherwise.
		if(aData[1] == 0x10 || aData[1] == 0x1C) {
			if(aData[1] == 0x1C) {
				persetFreqNum = 12;
			}
			// Entry i is read at offset + 1 + i*2, and the loop stops early if the array is too
			// short; e.g. entry 5 needs a length of at least offset + 13. These entries pass the
			// literal text "null" as PS name, not a null reference.
			for(int i = 0; i <persetFreqNum && offset + 3 + i*2 <= aData.length; i ++){
				int frequency = KernelProtocal.byte2int(aData, 1 + i*2 + offset, 2);
				frequencys[i] = new Frequency(bandType, frequency, "null");
				
				LOG.print("PrefabFrequency " + i + " = " + frequencys[i]);
			}
		} else {
			if(aData[1] == 0x7C) {
				persetFreqNum = 12;
			}
			// Entry i has its frequency at offset + 1 + i*10 and its PS bytes from offset + 3 +
			// i*10. E.g. entry 2 spans offset + 21 to offset + 30, and the bound needs a length of
			// at least offset + 31.
			for(int i = 0; i <persetFreqNum && offset + 11 + i*10 <= aData.length; i ++){
				int frequency = KernelProtocal.byte2int(aData, 1 + i*10 + offset, 2);
				byte[] psData = new byte[8];
				byte allInvalid = (byte)0xFF;
				boolean isValid = false;
				for(int j = 0; j < psData.length; j ++) {
					psData[j] = aData[offset + 3 + i * 10 + j];
					allInvalid &= psData[j];
					if(psData[j] != 0) {
						isValid = true;
					}
				}
				// Unlike the current-frequency PS, this name is not trimmed; the same all-0xFF or
				// all-zero rule sets it to null.
				String ps = new String(psData);
				if(allInvalid == ((byte)0xFF) || !isValid) {
					ps = null;
				}
				frequencys[i] = new Frequency(bandType, frequency, ps);
				LOG.print("PrefabFrequency " + i + " = " + frequencys[i]);
			}
		}
		

		
		manager.setPrefabFrequency_internal(bandType, frequencys);
		
		// Listeners get code 6 together with the band.
		manager.notifyDataChange(6, bandType);
		String[] prestore_data_keys = {
				"nwd_radio_fm1_prestore_data", "nwd_radio_fm2_prestore_data", "nwd_radio_fm3_prestore_data",
				"nwd_radio_am1_prestore_data", "nwd_radio_am2_prestore_data"
		};
		// Bands 0 to 4 map to the fm1, fm2, fm3, am1 and am2 keys; other bands are not saved. The
		// hex span starts after the band byte and is aData[1] - 4 bytes long, clamped to what
		// remains in the array.
		if(aData[offset] >= 0 && aData[offset]  < prestore_data_keys.length)
			SettingTableKey.writeDataToTable(RadioManager.getContext().getContentResolver(),
					prestore_data_keys[aData[offset]],
					byteToHexString(aData, offset + 1, Math.min(aData[1] - 4, aData.length - offset - 1)));
	}
	
	/**
	 * Routes on the data-type byte; types without a case are dropped without any notification.
	 */
	public static final void responseProtocal(byte[] aData, RadioManager manager) {
		switch(KernelProtocal.getProtocalDataType(aData)) {
			//strero
			case DATATYPE_RADIO_STRERO:
				responseStrero(aData, manager);
				break;
			//frequency
			case DATATYPE_RADIO_FREQUENCY:
				responseCurrentFrequency(aData, manager);
				break;
			//prefab frequency
			case DATATYPE_RADIO_PREFAB_FREQUENCY:
				responsePrefabFrequency(aData, manager);
				break;
			//rds
			case DATATYPE_RADIO_RDS:
				responseRDS(aData, manager);
				break;
			//pty
			case DATATYPE_RADIO_PTY:
				responsePTY(aData, manager);
				break;
			//near
			case DATATYPE_RADIO_NEAR:
				responseNear(aData, manager);
				break;
			case DATATYPE_RADIO_POINT:
				responsePoint(aData, manager);
				break;
			case DATATYPE_RADIO_STATE:
				responseRadioState(aData, manager);
				break;
			case DATATYPE_RADIO_STRERO_ONOROFF:
				responseStreroOnOrOff(aData, manager);
				break;
			case DATATYPE_RADIO_RT_MESSAGE:
				responseRadioRtMessage(aData, manager);
				break;
			case DATATYPE_RADIO_CURRENT_PTY:
				responseCurrentPTY(aData, manager);
				break;
			case DATATYPE_RADIO_ISTA_FREQUENCY:
				responseIsTAFrequency(aData, manager);
				break;
			case DATATYPE_RADIO_RDS_SHOW_STATE:
				responseRadioRdsShowState(aData, manager);
				break;
			case DATATYPE_SCAN_FREQUENCY_INFO:
				responseScanFrequencyInfo(aData, manager);
				break;
		}
	}
	
	/**
	 * Stores the raw RDS byte, notifies code 4 and saves it unsigned.
	 */
	private static final void responseRDS(byte[] aData, RadioManager manager) {
		int offset = KernelProtocal.getProtocalDataStartOffset(aData);
		
		manager.setRDSState_internal(aData[offset]);
		LOG.print("rds state = " + Integer.toBinaryString(aData[offset]));
		manager.notifyDataChange(4);
		SettingTableKey.writeDataToTable(RadioManager.getContext().getContentResolver(), "nwd_radio_rds_enable", aData[offset]&0xFF);
	}
	
	/**
	 * Only bit 0 decides whether RDS should be shown; no listener notification is sent.
	 */
	private static final void responseRadioRdsShowState(byte[] aData, RadioManager manager) {
		int offset = KernelProtocal.getProtocalDataStartOffset(aData);
		
		boolean isNeedShowRds = (aData[offset]&0x01) == 0x01;
		LOG.print("isNeedShowRds = " + isNeedShowRds);
		manager.setRdsShowState(isNeedShowRds);
	}
	
	private static final void responseRadioRtMessage(byte[] aData, RadioManager manager) {
		int offset = KernelProtocal.getProtocalDataStartOffset(aData);

		int length = KernelProtocal.getProtocalDataLength(aData);
		// The whole payload goes to getString, so its first byte serves as the coding selector.
		String message = getString(aData, offset, length);
		int aOffset = KernelProtocal.getProtocalDataStartOffset(aData);
		int aLength = KernelProtocal.getProtocalDataLength(aData);
		// If every payload byte, coding byte included, is 0 or 0xFF, the decoded text is replaced
		// with an empty string; a zero-length payload skips this check.
		int i = aOffset;
		for (; i < aOffset + aLength; i++) {
			if (aData[i] != 0 && aData[i] != (byte) 0xFF)
				break;
		}
		if (aLength > 0 && i == aOffset + aLength)
			message = "";
		
		// Trimmed before it is stored; listeners get code 12 with the text.
		message = message.trim();
		LOG.print("rtMessage = " + message);
		manager.setRtMessage_internal(message);
		manager.notifyDataChange(12, message);
	}
	
	/**
	 * Stores the raw state byte and notifies code 0.
	 */
	private static final void responseRadioState(byte[] aData, RadioManager manager) {
        int offset = KernelProtocal.getProtocalDataStartOffset(aData);
        
        manager.setState_internal(aData[offset]);
        LOG.print("radio state = " + aData[offset]);
        
        manager.notifyDataChange(0);
	}
	
	/**
	 * Payload holds a band byte and a 2-byte frequency at offset + 1. Only when it is longer than
	 * 10 bytes does it add an 8-byte PS name at offset + 3, checked by the same all-0xFF or
	 * all-zero rule. The result is only passed to notifyScanFrequencyInfo and is not stored on the
	 * manager.
	 */
	private static final void responseScanFrequencyInfo(byte[] aData, RadioManager manager) {
		int offset = KernelProtocal.getProtocalDataStartOffset(aData);
		
		byte bandType = aData[offset + 0];
		int frequency = KernelProtocal.byte2int(aData, offset + 1, 2);
		
		String psData = null;

		if(KernelProtocal.getProtocalDataLength(aData) > 10)
		{
			byte allInvalid = (byte)0xFF;
			boolean isValid = false;
			byte[] psData128Byte = new byte[8];
			for(int i = 0; i<psData128Byte.length; i++) {
				allInvalid &= aData[offset + 3 + i];
				psData128Byte[i] = aData[offset + 3 + i];
				if(psData128Byte[i] != 0) {
					isValid = true;
				}
			}
			psData = new String(psData128Byte).trim();
			if(allInvalid == ((byte)0xFF) || !isValid) {
				psData = null;
			}
		}
		try {
			Frequency freqency = new Frequency(bandType, frequency, psData);
			LOG.print("scan frequency = " + freqency);
			manager.notifyScanFrequencyInfo(freqency);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Bit 0 set means stereo is present; notifies code 3 and saves nothing.
	 */
	private static final void responseStrero(byte[] aData, RadioManager manager) {
        int offset = KernelProtocal.getProtocalDataStartOffset(aData);
        
		manager.setStrero_internal((aData[offset]&0x01) > 0);
        LOG.print("have strero= " + aData[offset]);
        
        manager.notifyDataChange(3);
	}
	
	/**
	 * Bit 0 set means the stereo switch is on; notifies code 9 and saves 1 or 0.
	 */
	private static final void responseStreroOnOrOff(byte[] aData, RadioManager manager) {
		int offset = KernelProtocal.getProtocalDataStartOffset(aData);
		
		boolean isStereoOn = (aData[offset]&0x01) > 0;
		manager.setStereoOn_internal(isStereoOn);
		LOG.print("stereo switch = " + aData[offset]);
		
		manager.notifyDataChange(9);
		SettingTableKey.writeDataToTable(RadioManager.getContext().getContentResolver(), "nwd_radio_st_enable", isStereoOn?1:0);
	}

	/**
	 * Called last by every request method, after the payload is written, so the frame is finalised
	 * from its filled bytes. A RemoteException is only printed, so callers get no sign that the
	 * request failed.
	 */
	private static final void sendProtocal(IKernelFeature service, byte[] data) {
		KernelProtocal.calCheckSumAndWriteEndOfData(data);
		try {
			service.request(data);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
}
