package com.fentavan.can.setting.abs;

import com.android.utils.uart.UartCommunication;

/**
 * CANBOX升级Handler
 *
 */
public abstract class AbsCanUpdater extends AbsCanProtocalUtil {

	/**
	 * 升级时可变化的状态
	 *
	 */
	public interface ICanUpdateProtocalCallback {
		/**一般状态*/
		int STATUS_NORMAL = 0;
		/**开始升级*/
		int STATUS_ENTER_UPDATE = 1;
		/** 升级成功 */
		int STATUS_UPDATE_SUCCESS = 2;
		/** 升级失败 */
		int STATUS_UPDATE_FAILD = 3;
		/** 升级无法继续 */
		int STATUS_UPDATE_CAN_NOT_CONTINUE = 4;

		/**从Can升级文件返回的数据*/
		void onGetCanBoxUpdateRequestData(int requestIndex);

		/**获取CAN BOX升级状态*/
		void onGetCanUpdateState(byte state);
	}

	/**
	 * 发起升级，首先调用此方法，待收到回复后在发起第一包
	 * @param aUartCanBox
	 * @param sequence
	 * @param array
	 */
	public abstract void requestCanUpdateStart(UartCommunication aUartCanBox, int sequence, byte[] array);
	/**
	 * 发送升级数据
	 * @param aUartCanBox
	 * @param total
	 * @param array
	 */
	public abstract void requestSendCanUpgradeDataFrame(UartCommunication aUartCanBox, int total, byte[] array);
	/**
	 * 处理Can返回的数据
	 * @param array
	 * @param canProtocalAction
	 */
	public abstract void receive(byte[] array, ICanUpdateProtocalCallback canProtocalAction);
	/**
	 * 获取升级文件名
	 */
	public abstract String getUpdateFileName();
	/**
	 * 获取升级包大小
	 */
	public abstract int getUpdateFrameSize();

	/**
	 * This is a public, mutable field and may be null if the constructor was given null.
	 */
	public AbsCanProtocal mCanProtocal = null;

	/**
	 * The updater inherits addCheckSumAndWriteData2Uart4CanBox4HiworldCanUpdate, which still sends
	 * while isUpdateCan is set.
	 */
	public AbsCanUpdater(AbsCanProtocal aCanProtocal) {
		mCanProtocal = aCanProtocal;
	}
}
