/*
 * Handles the general MCU protocol: queries and state reports sent down the port, and MCU replies
 * decoded into PublicProtocalCallback calls. receive reads the data type and hands the frame to
 * one handler. Each handler reads fixed payload offsets and forwards raw bytes, or decoded text
 * for the version strings. Outgoing requests build a frame with generateNullProtocal, fill the
 * payload and pass it to ProtocalUtil.writeDataToMCU; the sleep and volume requests can first
 * register the frame with an AckHelper. ACK frames are assembled in generateACK and checksummed in
 * sendACK.
 */
package com.fentavan.kernel.source.protocal;

import com.android.utils.log.JLog;
import com.android.utils.uart.UartCommunication;
import com.fentavan.kernel.source.ProtocalUtil;
import com.fentavan.kernel.utils.AckHelper;
import com.fentavan.kernel.utils.KernelProtocal;

import java.io.UnsupportedEncodingException;

/**
 * 公共协议：主要用于前台app和后台的单片机通信的公共协议。这部分时动态修改的。 数据内容主要是具有动态可变性的内容。发送包括eeprom协议
 * 
 */
public class PublicProtocalUtil {

	/**
	 * 通用公共协议回调接口
	 * 
	 */
	public static interface PublicProtocalCallback {
		public void onGetMcuVersion(String version);

		public void onGetDVDVersion(String version);

		public void onGetHandBrakeState(byte handBrakeState);

		public void onGetBackcarState(byte backcarSate);

		public void onGetLightState(byte lightState);

		public void onGetVideoSingal(byte videoSingal);

		/**
		 * receive calls this for incoming type 0 frames, passing the first two payload bytes.
		 */
		public void onGetMcuState(byte nowState, byte powerDefaultSource);

		public void onGetCurrentControl(byte currentControl);

		public void onGetAck(byte type, byte dataType);

		/**
		 * 获取单片机当前时间
		 * 
		 * @param year
		 * @param month
		 * @param day
		 * @param hour
		 * @param min
		 * @param sec
		 * @param format12Hour
		 */
		public void onGetMcuTime(byte year, byte month, byte day, byte hour, byte min, byte sec,
				boolean format12Hour);

		public void onGetVoltageDetect(byte voltage);
		
		public void onGetSoftwareMode(byte isAcc);

		public void onGetAutoTimeWake(byte hadWake);

		public void onGetOsSleepState(byte sleepState);

		/**
		 * Receives the two status bytes that checkDeviceStatus combines into one int.
		 */
		public void onGetDeviceState(int deviceState);
	}

	private static final JLog LOG = new JLog("PublicProtocalUtil", true, 3,
			3);

	/**
	 * Type 0 is used in both directions. requestBootComplete sends it, and an incoming type 0
	 * frame is decoded as MCU state by getMCUState.
	 */
	public static final byte DATATYPE_PUBLIC_BOOTCOMPLETE = 0;// 通知单片机系统已经起来

	public static final byte DATATYPE_PUBLIC_MCU_VERSION = 1;// 单片机版本信息

	private static final byte DATATYPE_PUBLIC_HAND_BRAKE = 4;// 刹车信息。从单片机发送过来

	public static final byte DATATYPE_PUBLIC_BACKCARSTATUS = 5;// 倒车信息。从单片机过来

	private static final byte DATATYPE_PUBLIC_LIGHT = 6; // 车灯信息。前台app主要检测亮度信息

	public static final byte DATATYPE_PUBLIC_DEVICESTATUS = 3;// BT GPS 等是否插入

	public static final byte DATATYPE_PUBLIC_CURRENT_CONTROLLER = 12;// 当前方控数字

	private static final byte DATATYPE_PUBLIC_VIDEO_SINGAL = 7; // 视频信号

	private static final byte DATATYPE_PUBLIC_ACK = 15;// ACK应答

	public static final byte DATATYPE_PUBLIC_DVD_VERSION = 20; // DVD版本号

	/**
	 * 要求单片机同步自己的时间
	 */
	private static final byte DATATYPE_MCU_TIME = 16;

	/**
	 * 电压大小
	 */
	public static final byte VOLTAGE_DETECT = 25;

	private static final byte MCU_VIDEO_STATE = 17;

	/**
	 * Type 19 is shared by queryInfo and requestMcuVersion, and its two payload bytes select what
	 * is queried.
	 */
	private static final byte QUERY_INFO = 19;

	/** 上电模拟 **/
	public static final byte DATATYPE_AUTO_WAKE_ENABLE = 33;

	/**
	 * 定时唤醒后的状态
	 */
	public static final byte DATATYPE_AUTO_TIME_WAKE = 32;

	/**
	 * 软硬件模式 data单个byte 1 就是监测到不连接ACC信号，就等待硬开关 0 就是监测到连接ACC信号，就不等待硬开关
	 */
	public static final byte DATATYPE_SOFTWARE_MODE = 29;

	/**
	 * 通知单片机后台已经准备好进入系统休眠，可以进行后部分电量
	 */
	private static final byte OS_SLEEP_STATE = 22;

	/**
	 * 发送音量给单片机并且通知单片机音量数据，注意数据的arm<->mcu之间的转换
	 */
	private static final byte OS_VOLUME_STATE = 24;

	/**
	 * The payload is the success flag, then content. No checksum is written here, so a caller must
	 * run calCheckSumAndWriteEndOfData before sending, as sendACK does.
	 */
	public static final byte[] generateACK(byte isSuccess, byte content) {
		byte[] data = KernelProtocal.generateNullProtocal(5, (byte) 0,
				DATATYPE_PUBLIC_ACK);
		byte offset = KernelProtocal.getProtocalDataStartOffset(data);
		data[offset] = isSuccess;
		data[offset + 1] = content;
		return data;
	}

	private static final void checkDeviceStatus(byte[] data, PublicProtocalCallback callback) {
		byte offset = KernelProtocal.getProtocalDataStartOffset(data);
		int val = 0;
		val |= KernelProtocal.byte2int(data, offset, 1);
		offset += 1;
		// The second byte is shifted into bits 8-15 and ORed over the first. For example, bytes
		// 0x03 and 0x01 give 0x0103, which is 259.
		val |= (KernelProtocal.byte2int(data, offset, 1)) << 8;
		callback.onGetDeviceState(val);

	}

	private static final void getDVDVersion(byte[] data, PublicProtocalCallback callback) {
		final byte startOffset = KernelProtocal.getProtocalDataStartOffset(data);
		final int dvdversionLength = KernelProtocal.getProtocalDataLength(data);
		String dvdversion = "";
		try {
			// ISO-8859-1 maps each byte to one char, so the string has as many chars as the
			// payload has bytes. If decoding throws, the callback gets an empty string.
			dvdversion = new String(data, startOffset, dvdversionLength, "iso-8859-1");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		callback.onGetDVDVersion(dvdversion);
		LOG.print("dvd version = " + dvdversion);
	}

	/**
	 * 获取当前单片机的倒车状态
	 * 
	 * @param callback
	 */
	private static final void getMCUBackCarState(byte[] data, PublicProtocalCallback callback) {
		final byte startOffset = KernelProtocal.getProtocalDataStartOffset(data);
		callback.onGetBackcarState(data[startOffset]);
	}

	/**
	 * 获取当前的单片机上当前的刹车状态
	 */
	private static final void getMCUBrakeState(byte[] data, PublicProtocalCallback callback) {
		final byte startOffset = KernelProtocal.getProtocalDataStartOffset(data);
		byte state = data[startOffset];
		callback.onGetHandBrakeState(state);
		LOG.print("hand break state = " + state);
	}

	private static final void getMCULightState(byte[] data, PublicProtocalCallback callback) {
		final byte startOffset = KernelProtocal.getProtocalDataStartOffset(data);
		byte state = data[startOffset];
		callback.onGetLightState(state);
	}

	/**
	 * 获取单片机的当前状态和默认上电之后显示的源状态。
	 */
	private static final void getMCUState(byte[] data, PublicProtocalCallback callback) {
		final byte startOffset = KernelProtocal.getProtocalDataStartOffset(data);
		final byte nowState = data[startOffset];
		final byte defaultState = data[startOffset + 1];
		LOG.print("mcu state change,now state = " + nowState + ",default source = " + defaultState);
		callback.onGetMcuState(nowState, defaultState);
	}

	private static final void getMCUVersion(byte[] data, PublicProtocalCallback callback) {
		final byte startOffset = KernelProtocal.getProtocalDataStartOffset(data);
		final int mcuversionLength = KernelProtocal.getProtocalDataLength(data);
		String mcuversion = "";
		try {
			// Same decoding as getDVDVersion, except that here the value is logged before the
			// callback rather than after it.
			mcuversion = new String(data, startOffset, mcuversionLength, "iso-8859-1");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		LOG.print("mcu version = " + mcuversion);
		callback.onGetMcuVersion(mcuversion);
	}

	private static final void getMCUVideoSingal(byte[] data, PublicProtocalCallback callback) {
		final byte startOffset = KernelProtocal.getProtocalDataStartOffset(data);
		// 视频信号保存在数据的第二个byte
		byte videosignal = data[startOffset + 1];
		callback.onGetVideoSingal(videosignal);
	}

	/**
	 * 获取当前请求的方控
	 */
	private static final void responseCurrentController(byte[] data, PublicProtocalCallback callback) {
		final byte startOffset = KernelProtocal.getProtocalDataStartOffset(data);
		byte currentController = data[startOffset];
		callback.onGetCurrentControl(currentController);
	}

	/**
	 * 查询某项消息
	 * 
	 * @param port
	 * @param type
	 *            0：查询车状态 待添加
	 */
	public static final void queryInfo(UartCommunication port, int type, int infotype) {
		// Both ints are cut to their low byte by the casts, so a value of 260 would be sent as 4.
		final byte[] data = KernelProtocal.generateNullProtocal(5, (byte) 0,
				QUERY_INFO);
		byte offset = KernelProtocal.getProtocalDataStartOffset(data);
		data[offset] = (byte) type;
		offset++;
		data[offset] = (byte) infotype;
		ProtocalUtil.writeDataToMCU(port, data);
	}

	/**
	 * 协议接收函数
	 */
	public static final void receive(byte[] data, PublicProtocalCallback callback) {
		// The byte type widens to int, and each byte case constant widens to the same value, so
		// the cases still match. Types used only for sending, such as 17, 19, 24 and 33, fall to
		// default and are ignored.
		int dataType = KernelProtocal.getProtocalDataType(data);
		switch (dataType) {
		case DATATYPE_PUBLIC_BOOTCOMPLETE:
			getMCUState(data, callback);
			break;
		case DATATYPE_PUBLIC_MCU_VERSION:
			getMCUVersion(data, callback);
			break;
		case DATATYPE_PUBLIC_HAND_BRAKE:
			getMCUBrakeState(data, callback);
			break;
		case DATATYPE_PUBLIC_BACKCARSTATUS:
			getMCUBackCarState(data, callback);
			break;
		case DATATYPE_PUBLIC_LIGHT:
			getMCULightState(data, callback);
			break;
		case DATATYPE_PUBLIC_VIDEO_SINGAL:
			getMCUVideoSingal(data, callback);
			break;
		case DATATYPE_MCU_TIME:
			// 发过来的数字都是按照10进制来的
			responseMcuTimeProtocal(data, callback);
			break;
		case DATATYPE_PUBLIC_CURRENT_CONTROLLER:
			responseCurrentController(data, callback);
			break;
		case DATATYPE_PUBLIC_ACK:
			responseAck(data, callback);
			break;
		case VOLTAGE_DETECT:
			responseVoltageDetect(data, callback);
			break;
		case DATATYPE_SOFTWARE_MODE:
			responseMcuSoftwareMode(data, callback);
			break;
		case DATATYPE_AUTO_TIME_WAKE:
			responseAutoTimeWake(data, callback);
			break;
		case OS_SLEEP_STATE:
			responseOsSleep(data, callback);
			break;
		case DATATYPE_PUBLIC_DVD_VERSION:
			getDVDVersion(data, callback);
			break;
		case DATATYPE_PUBLIC_DEVICESTATUS:
			checkDeviceStatus(data, callback);
			break;
		default:

			break;
		}
	}

	/**
	 * 发送启动成功消息
	 * 
	 * @param port
	 * @param a
	 *            0为上电启动.1为按键启动
	 */
	public static final void requestBootComplete(UartCommunication port, byte a) {
		byte[] data = KernelProtocal.generateNullProtocal(4, (byte) 0,
				DATATYPE_PUBLIC_BOOTCOMPLETE);
		byte offset = KernelProtocal.getProtocalDataStartOffset(data);
		data[offset] = a;
		ProtocalUtil.writeDataToMCU(port, data);
	}

	/**
	 * 请求设置是否需要上电自开机的协议
	 * 
	 * @param serial
	 * @param disable
	 */
	public static final void requestEnableAutoTimeWake(UartCommunication serial,
			int disable) {
		byte[] data = KernelProtocal.generateNullProtocal(4, (byte) 0,
				DATATYPE_AUTO_WAKE_ENABLE);
		// The cast keeps only the low byte of disable.
		int offset = KernelProtocal.getProtocalDataStartOffset(data);
		data[offset] = (byte) (disable);
		ProtocalUtil.writeDataToMCU(serial, data);
	}

	public static final void requestMcuVersion(UartCommunication serial) {
		LOG.print("requestMcuVersion");
		// Builds the same frame as queryInfo(serial, 0, 1), with a log line first.
		byte[] data = KernelProtocal.generateNullProtocal(5, (byte) 0,
				QUERY_INFO);
		int offset = KernelProtocal.getProtocalDataStartOffset(data);
		data[offset] = 0;
		offset++;
		data[offset] = 1;
		ProtocalUtil.writeDataToMCU(serial, data);
	}

	/**
	 * 通知单片机后台准备拉高4v的电 告诉单片机osok,然后等待单片机给出返回,非阻塞式，如果没有返回，则一直等待到下次oskillSelf再次发送
	 */
	public static final void requestSendOsSleepState(UartCommunication port, byte state,
			AckHelper helper) {
		LOG.print("send os sleep state = " + state);
		byte[] data = KernelProtocal.generateNullProtocal(4, (byte) 0,
				OS_SLEEP_STATE);
		byte startOffset = KernelProtocal.getProtocalDataStartOffset(data);
		data[startOffset] = state;
		// With a helper, the frame is registered before the write, so it is tracked before any
		// reply can arrive. With null, the state is sent once with no ack tracking.
		if (helper != null) {
			helper.needReceiveAck(data);
		}
		ProtocalUtil.writeDataToMCU(port, data);
	}

	/**
	 * 发送系统音量给单片机 非阻塞
	 * 
	 * @param volume
	 * @param helper
	 */
	public static final void requestSendOsVolumeState(UartCommunication port, int volume,
			AckHelper helper) {
		LOG.print("send os volume state = " + volume);
		byte[] data = KernelProtocal.generateNullProtocal(4, (byte) 0,
				OS_VOLUME_STATE);
		byte startOffset = KernelProtocal.getProtocalDataStartOffset(data);
		// Only the low byte of volume is sent, unlike the two-byte form in
		// ActionProtocalUtil.generateARMVolumeState. So 25 goes out as 25, while 300 would become
		// 44.
		data[startOffset] = (byte) volume;
		if (helper != null) {
			helper.needReceiveAck(data);
		}
		ProtocalUtil.writeDataToMCU(port, data);
	}

	public static final void requestSetCanTranslateVideo2MCU(UartCommunication port, boolean state) {
		LOG.print("requestSetCanTranslateVideo2MCU = " + state);
		byte[] data = KernelProtocal.generateNullProtocal(4, (byte) 0,
				MCU_VIDEO_STATE);
		byte startOffset = KernelProtocal.getProtocalDataStartOffset(data);
		// true is sent as 1 and false as 0.
		data[startOffset] = (byte) (state ? 1 : 0);
		ProtocalUtil.writeDataToMCU(port, data);
	}

	private static final void responseAck(byte[] data, PublicProtocalCallback callback) {
		final byte startOffset = KernelProtocal.getProtocalDataStartOffset(data);
		// The ack names the frame it answers by protocol group and data type. This is the same
		// pair that requestChangeSource hands to AckHelper.checkHaveReceiveAck, for example 1 and
		// 3 for a source change.
		final byte protocalType = data[startOffset];
		final byte ackType = data[startOffset + 1];
		LOG.print("responseAck,type = " + protocalType + ",datatype = " + ackType);
		callback.onGetAck(protocalType, ackType);
	}

	private static final void responseAutoTimeWake(byte[] data, PublicProtocalCallback callback) {
		final byte startOffset = KernelProtocal.getProtocalDataStartOffset(data);
		byte hadWake = data[startOffset];
		callback.onGetAutoTimeWake(hadWake);
	}

	private static final void responseMcuSoftwareMode(byte[] data, PublicProtocalCallback callback) {
		byte offset = KernelProtocal.getProtocalDataStartOffset(data);
		byte isAcc = data[offset];
		callback.onGetSoftwareMode(isAcc);
	}

	/**
	 * 回复单片机需要进行的对time相关的操作，除了天，月，年单片机需要进行12/24进制的转换
	 * 
	 * @param data
	 * @param callback
	 */
	private static final void responseMcuTimeProtocal(byte[] data, PublicProtocalCallback callback) {
		// The seven fields are read in sequence, one payload byte each: year, month, day, hour,
		// minute, second, then the format flag.
		int offset = KernelProtocal.getProtocalDataStartOffset(data);
		final byte year = data[offset];
		offset += 1;
		final byte month = data[offset];
		offset += 1;
		final byte day = data[offset];
		offset += 1;
		final byte hour = data[offset];
		offset += 1;
		final byte min = data[offset];
		offset += 1;
		final byte sec = data[offset];
		offset += 1;
		// Only a final byte of 0 selects 12-hour format; any other value means 24-hour.
		final boolean format12Hour = (byte) data[offset] == 0 ? true : false;
		LOG.print("sync time = " + year + "-" + month + "-" + day + " " + hour + ":" + min + ":"
				+ sec + ",12/24 = " + format12Hour);
		callback.onGetMcuTime(year, month, day, hour, min, sec, format12Hour);
	}

	private static final void responseOsSleep(byte[] data, PublicProtocalCallback callback) {
		final byte startOffset = KernelProtocal.getProtocalDataStartOffset(data);
		final byte sleepState = data[startOffset];
		LOG.print("os sleep state = " + sleepState);
		callback.onGetOsSleepState(sleepState);
	}

	private static final void responseVoltageDetect(byte[] data, PublicProtocalCallback callback) {
		final byte startOffset = KernelProtocal.getProtocalDataStartOffset(data);
		byte voltage = data[startOffset];
		callback.onGetVoltageDetect(voltage);
	}

	/***
	 * 发送答复后台的ACK请求
	 * 
	 * @param port
	 * @param success
	 * @param content
	 */
	public static final void sendACK(UartCommunication port, byte success, byte content) {
		byte[] data = generateACK(success, content);
		// The checksum is written here because generateACK leaves it out. It must come after the
		// payload is filled and before the write.
		KernelProtocal.calCheckSumAndWriteEndOfData(data);
		ProtocalUtil.writeDataToMCU(port, data);
	}
}
