package com.fentavan.can.setting.abs;

import com.android.utils.uart.UartCommunication;
import com.fentavan.can.setting.ui.common.callback.CommonProtocalCallback;

/**
 * This holds no state. Every request takes the UART and protocol as arguments. The overloads that
 * take Object leave the real type to each implementation, so a wrong type is not caught when
 * compiling.
 */
public abstract class AbsCommonProtocalUtil {
	/**
	 * 请求基本信息
	 * @param aUart4CanBox
	 * @param canProtocal
	 */
	public abstract void requestCanBoxInfo(UartCommunication aUart4CanBox, AbsCanProtocal canProtocal);
	/**
	 * 请求连接，通讯串口连接时调用
	 * @param aUart4CanBox
	 * @param canProtocal
	 * @param isConnect
	 */
	public abstract void requestCanBoxConnect(UartCommunication aUart4CanBox, AbsCanProtocal canProtocal, boolean isConnect);
	
	/**接收数据方法*/
	public abstract void receiveData(AbsCanProtocal canProtocal, byte[] array, CommonProtocalCallback callBack);
	
	/**
	 * 请求当前车型
	 * @param uart4CanBox
	 * @param canProtocal
	 * @param type
	 * @param subType
	 */
	public abstract void requestCurrentCarType(UartCommunication uart4CanBox,AbsCanProtocal canProtocal,byte type, byte subType);
	
	/**mode 声道映射*/
	public abstract void requestVoiceSetting(UartCommunication uart4CanBox,AbsCanProtocal canProtocal,String index, byte type, byte mode);
	
	/**
	 * 高低音设置
	 * @param mUartCommunication
	 * @param mCanProtocalInstance
	 * @param voiceSetting
	 */
	public abstract void requestVoiceSetting(UartCommunication mUartCommunication, AbsCanProtocal mCanProtocalInstance, Object voiceSetting);
	
	/**
	 * 空调设置<br/>
	 * AC_MANUAL = "2"
	 * @param mUartCommunication
	 * @param mCanProtocalInstance
	 * @param acSetting
	 */
	public abstract void requestAirConditionControl(UartCommunication mUartCommunication, AbsCanProtocal mCanProtocalInstance, Object acSetting);
	
	/**
	 * 主机配置
	 * @param mUartCommunication
	 * @param mCanProtocalInstance
	 * @param type
	 * @param value
	 */
	public abstract void requestHostSetting(UartCommunication mUartCommunication, AbsCanProtocal mCanProtocalInstance,byte type, byte value);
}
