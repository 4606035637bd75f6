/*
 * Builds action frames for the MCU (volume, touch coordinates, key, source change and rotation)
 * and decodes incoming action frames, routing each one by its data type to one ActionCallback
 * method. Every builder starts from KernelProtocal.generateNullProtocal, finds the payload with
 * getProtocalDataStartOffset and writes its fields at fixed offsets from there. The request
 * methods then pass the frame to ProtocalUtil.writeDataToMCU on the given port. The generate
 * methods instead write the checksum and return the frame to the caller. Decoding reads fixed
 * offsets in the same way, so a frame must be long enough for the fields its handler reads.
 */
package com.fentavan.kernel.source.protocal;

import com.android.utils.log.JLog;
import com.android.utils.uart.UartCommunication;
import com.fentavan.factory.service.HardwareUtils;
import com.fentavan.kernel.source.ProtocalUtil;
import com.fentavan.kernel.utils.AckHelper;
import com.fentavan.kernel.utils.KernelProtocal;
import com.fentavan.kernel.utils.NwdConfig;

/**
 * 与键盘事件，声音特效等各种本地module需要配合使用的协议，主要是引起键盘事件或者状态变化的内容。
 * 
 */
public class ActionProtocalUtil {

	/**
	 * Receiver of decoded MCU actions. receive calls at most one of these methods per frame, and
	 * none for unknown types or for type 6, which is only logged.
	 */
	public static interface ActionCallback {
		public static final byte WHERE_LAST_SOURCE = 0;// 在上一次保存的地方做处理
		public static final byte WHERE_LAUNCHER_NO_CHANGE_SOURCE = 1;// 来自通用界面,不能切换源
		public static final byte WHERE_LAUNCHER_CHANGE_SOURCE_TO_ANDROID = 2;// 来自通用界面,需要切换源
		public static final byte WHERE_LAST_APP_CHANGE_SOURCE = 3;// 来自之前进入的最后一个app,需切换源

		public void notifyKeyPress(byte keyType, byte keyValue, boolean isLongPress);

		public void notifyMuteState(byte muteState);

		public void notifyChangeSourceStatus(byte sourceType, byte sourceDevice, boolean isSuccess);

		public void notifyBackLightSwitch(byte switchState);

		public void notifyDeviceRotateState(byte rotateState);
		
		public void notifyPopSource(byte popState);

	}

	private static final JLog LOG = new JLog("ActionProtocalUtil", true, 3);

	private static final byte DATATYPE_ACTION_TOUCH_COORDINATE = 0;// 向单片机发送触摸屏坐标信息.此条信息当做按键发送，本质上为一串有序按键keycode

	private static final byte DATATYPE_ACTION_KEYSTATUS = 1;// 向单片机发送按键状态或本机按键状态。
															// 单片机发来的按键状态包括：前后进。长短按。还有方控状态和OEM自定义按钮
															// send按键,和点击后反馈的状态结构是一样的

	private static final byte DATATYPE_ACTION_VOLUME_STATE = 2;// 音量状态，两个byte。表示0-30的音量状态。两个byte分别保存int转换到高低字节的byte结构
																// 前后台均可发送
	
	private static final byte DATATYPE_ACTION_MUTE = 2;//静音状态

	private static final byte DATATYPE_ACTION_CHANGE_SOURCE = 3;// 切屏

	private static final byte DATATYPE_ACTION_BEEP = 4;// 向
														// eeprom读取beep和backcar配置。前台不会发给后台，所以前台
														// 无需做任何处理

	private static final byte DATATYPE_ACTION_BACKLIGHT_SWITCH = 5;// 背光开关

	public static final byte DATATYPE_ACTION_REQUEST_BACK_ANDROID = 6;// 后台要求切换回android

	private static final byte DATATYPE_ACTION_REQUEST_POP_SOURCE = 7; //后台请求前台进行切源
	
	public static final byte DATATYPE_ACTION_DEVICE_ROTATE = 19;// 设备状态方向
	/**
	 * Stores the volume low byte first in the first two payload bytes. For example, 25 becomes
	 * 0x19 then 0x00, and 300 becomes 0x2C then 0x01. The checksum is written only after both
	 * bytes are set.
	 */
	public static final byte[] generateARMVolumeState(int volume) {
		byte[] data = KernelProtocal.generateNullProtocal(5, (byte) 0,
				DATATYPE_ACTION_VOLUME_STATE);
		byte startOffset = KernelProtocal.getProtocalDataStartOffset(data);
		data[startOffset] = (byte) (volume & 0xff);
		data[startOffset + 1] = (byte) (volume >> 8 & 0xff);
		KernelProtocal.calCheckSumAndWriteEndOfData(data);
		return data;
	}

	/**
	 * The payload is the action byte, then x and y at two bytes each, at payload offsets 1 and 3.
	 * startOffset is moved past each field so that the next write lands right after it.
	 */
	public static final byte[] generateTouchCoordinate(byte action, int x, int y) {
		byte[] data = KernelProtocal.generateNullProtocal(8, (byte) 1,
				DATATYPE_ACTION_TOUCH_COORDINATE);
		byte startOffset = KernelProtocal.getProtocalDataStartOffset(data);
		data[startOffset] = action;
		startOffset += 1;
		KernelProtocal.int2byte(x, data, startOffset, 2);
		startOffset += 2;
		KernelProtocal.int2byte(y, data, startOffset, 2);
		KernelProtocal.calCheckSumAndWriteEndOfData(data);
		return data;
	}

	/**
	 * Dispatches on the frame's data type. Types with no case, such as the beep type 4, fall to
	 * default and are dropped without a callback.
	 */
	public static final void receive(byte[] data, ActionCallback callback) {
		final byte dataType = KernelProtocal.getProtocalDataType(data);
		switch (dataType) {
		case DATATYPE_ACTION_KEYSTATUS:// pass
			responseKeyStatus(data, callback);
			break;
		case DATATYPE_ACTION_MUTE:
			//data 保存的只有一个byte。表示mute状态。为高效处理，用byte来保存是否mute
			responseMuteState(data,callback);
			break;
		case DATATYPE_ACTION_CHANGE_SOURCE:// pass
			responseChangeSourceStatus(data, callback);
			break;
		case DATATYPE_ACTION_BACKLIGHT_SWITCH:
			// data仅仅保存了一个byte
			responseBackLightSwitch(data, callback);
			break;
		case DATATYPE_ACTION_REQUEST_BACK_ANDROID:
			responseRequestBackAndroid(data, callback);
			break;
		case DATATYPE_ACTION_DEVICE_ROTATE:
			responseDeviceRotateState(data, callback);
			break;
		case DATATYPE_ACTION_REQUEST_POP_SOURCE:
			responsePopSource(data,callback);
		default:
			break;
		}
	}

	/**
	 * 发送切源请求
	 * 
	 * @param device
	 *            设备<br>
	 *            media:0<br>
	 *            video:1<br>
	 *            tv:2<br>
	 *            camera:3<br>
	 *            dvd:4<br>
	 *            bt:5<br>
	 *            radio:6<br>
	 *            ext:7<br>
	 * @param fromType
	 * @param callback
	 *            不为null的话就会等待前台的回复，否则不需要等待
	 */
	public static final byte[] requestChangeSource(UartCommunication port, byte device,
			byte fromType, AckHelper callback) {
		// The payload is fromType then device. If an AckHelper is given, it gets the (1,
		// change-source) pair to check and the frame itself before the write, so it is already
		// tracking the frame when the MCU replies. The frame is returned to the caller.
		final byte[] data = KernelProtocal.generateNullProtocal(5, (byte) 1,
				DATATYPE_ACTION_CHANGE_SOURCE);
		byte startOffset = KernelProtocal.getProtocalDataStartOffset(data);
		data[startOffset] = fromType;
		data[startOffset + 1] = device;
		if (callback != null) {
			callback.checkHaveReceiveAck((byte) 1, DATATYPE_ACTION_CHANGE_SOURCE);
			callback.needReceiveAck(data);
		}
		ProtocalUtil.writeDataToMCU(port, data);
		return data;
	}

	/**
	 * Sends a one-byte payload holding rotateState under type 19, the same type that receive
	 * routes to notifyDeviceRotateState for incoming frames.
	 */
	public static final void requestDeviceRotate(UartCommunication port, byte rotateState) {
		final byte[] data = KernelProtocal.generateNullProtocal(4, (byte) 1,
				DATATYPE_ACTION_DEVICE_ROTATE);
		byte startOffset = KernelProtocal.getProtocalDataStartOffset(data);
		data[startOffset] = rotateState;
		ProtocalUtil.writeDataToMCU(port, data);
	}

	/**
	 * 发送按键
	 * 
	 * @param keyValue
	 * @param keyType
	 */
	public static final void requestSendKey(UartCommunication port, byte keyValue, byte keyType) {
		// The parameters arrive as (keyValue, keyType) but are written type first. This two-byte
		// layout differs from incoming key frames, which responseKeyStatus reads with a long-press
		// flag between type and value.
		final byte[] data = KernelProtocal.generateNullProtocal(5, (byte) 1,
				DATATYPE_ACTION_KEYSTATUS);
		byte startOffset = KernelProtocal.getProtocalDataStartOffset(data);
		data[startOffset] = keyType;
		data[startOffset + 1] = keyValue;
		ProtocalUtil.writeDataToMCU(port, data);
	}

	private static final void responseBackLightSwitch(byte[] data, ActionCallback callback) {
		final byte startOffset = KernelProtocal.getProtocalDataStartOffset(data);
		LOG.print("back light switch = " + data[startOffset]);
		callback.notifyBackLightSwitch(data[startOffset]);
	}

	private static void responseChangeSourceStatus(byte[] data, ActionCallback callback) {
		final byte startOffset = KernelProtocal.getProtocalDataStartOffset(data);
		final byte sourcetype = data[startOffset];
		final byte from = data[startOffset + 1];
		// Only an exact 1 counts as success; 0, 2 or any other byte reports failure.
		final boolean isSuccess = data[startOffset + 2] == 1 ? true : false;
		LOG.print("responseChangeSourceStatus#sourceType = " + sourcetype + ",sourceId = " + from
				+ ",isSuccess = " + isSuccess);
		callback.notifyChangeSourceStatus(sourcetype, from, isSuccess);
	}

	private static final void responseDeviceRotateState(byte[] data, ActionCallback callback) {
		final byte startOffset = KernelProtocal.getProtocalDataStartOffset(data);
		callback.notifyDeviceRotateState(data[startOffset]);
	}

	/**
	 * The incoming key payload is type, then long-press flag, then value, so the value is read
	 * from offset 2 and the flag from offset 1.
	 */
	private static void responseKeyStatus(byte[] data, ActionCallback callback) {
		final byte startOffset = KernelProtocal.getProtocalDataStartOffset(data);
		final byte keyType = data[startOffset];
		final byte keyValue = data[startOffset + 2];
		// A long press is reported only when the flag byte is exactly 1.
		final boolean isLongClick = data[startOffset + 1] == 1 ? true : false;
		byte tmpKeyValue = keyValue;
		// The remap applies only when mSpecialFxp is 1: a key of type 2 with value 10 is reported
		// as value 2 unless getExt360ViewState() returns 1. For example, with the flag set, type
		// 2, value 10 and state 0, the call is notifyKeyPress(2, 2, ...). With state 1 the value
		// 10 passes unchanged. Any other type or value is never altered.
		if (NwdConfig.mSpecialFxp == 1) {
			if(keyType == (byte)2){//方控
				if(keyValue == (byte)10){//var2
					//如果是view360，需要过滤掉var2
					if(HardwareUtils.getExt360ViewState() != 1){//不是360View需要过滤掉var2事件
						tmpKeyValue = (byte) 2;						
					}
				}
			}
		}
		LOG.print("responseKeyStatus#keyType = " + keyType + ",keyValue = " + tmpKeyValue
				+ ",isLongClick=" + isLongClick);
		callback.notifyKeyPress(keyType, tmpKeyValue, isLongClick);
	}
	
	private static void responseMuteState(byte[] data, ActionCallback callback) {
		final byte startOffset = KernelProtocal.getProtocalDataStartOffset(data);
		callback.notifyMuteState(data[startOffset]);
	}

	private static final void responseRequestBackAndroid(byte[] data, ActionCallback callback) {
		LOG.print("mcu request change source to android");
	}
	
	private static final void responsePopSource(byte[] data,ActionCallback callback) {
		final byte startOffset = KernelProtocal.getProtocalDataStartOffset(data);
		LOG.print("mcu request pop source,state = " + data[startOffset]);
		callback.notifyPopSource(data[startOffset]);
	}
}
