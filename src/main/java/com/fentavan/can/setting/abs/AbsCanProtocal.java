/*
 * Abstract frame format for a CAN box link. Subclasses define the payload offset, length, data
 * type, checksum, empty-frame and ACK generation, and update parameters. Optional hooks return
 * false or null unless a subclass overrides them. A kernel feature service can be injected and
 * read back.
 */
package com.fentavan.can.setting.abs;

import com.android.utils.uart.IUartProtocal;
import com.fentavan.can.setting.define.CanConfig;
import com.fentavan.can.setting.ui.canupdate.CanIapBean;
import com.fentavan.kernel.aidl.IKernelFeature;

public abstract class AbsCanProtocal implements IUartProtocal{
	/**
	 * Stays 0 until a subclass stores a value through setProtocalUartBitrate.
	 */
	protected int mUartBitrate = 0;
	private IKernelFeature mKernelFeature;

	public abstract void setProtocalUartBitrate(int bitrate);
	public abstract int getProtocalUartBitrate();
	// 数据起始位置
	public abstract int getProtocalStartOffset();
	public abstract int getProtocalLength(byte[] arr);
	/**
	 * 数据类型，用于判断将数据发给那个消息处理
	 * @param arr 协议包
	 * @return byte 协议类型
	 */
	public abstract byte getDataType(byte [] arr);
	
	/**
	 * 是否是Can商返回的数据
	 * @param protocal
	 */
	public boolean isCommonData(CanConfig canConfig, byte[] protocal) {
		// With false, AbsCanManager.responseDataFilter goes on to the data-type filter step.
		return false;
	}
	/**
	 * 是否是面板空调数据
	 * @param arr
	 */
	public boolean isAcPanelData(byte [] arr) {
		return false;
	}
	
	/**
	 * 形成指定数据长度的空包
	 * @param length
	 * @param dataType
	 */
	public abstract byte[] generateNullProtocal(int length,byte dataType);
	/**
	 * 校验并将命令发给CANBOX
	 * @param arr
	 */
	public abstract void calCheckSumAndWrite(byte [] arr);
	/**
	 * Used by subclasses to compute the checksum over a range of one frame.
	 */
	protected abstract byte calCheckSum(byte[] protocal, int begin, int end);
	/**是否响应ACK*/
	public abstract boolean getIsWriteACK();
	/**
	 * A null or empty result makes responseACKToCanBox skip the write.
	 */
	public abstract byte[] generateAckProtocal(byte[] dataArray);
	
	
	/**
	 * AbsCanManager calls this with length 0 and checks it before any other classification.
	 */
	public abstract boolean isCanUpdateData(byte[] aData,int length);
	public abstract String getUpdateFileName();
	public abstract int getUpdateFrameSize();

	public AbsCommonProtocalUtil getCommonProtocalUtil(){
		
		// Null means this protocol has no common-protocol helper.
		return null;
	}
	
	/**
	 * 将内核服务注入
	 * @param kernelFeature
	 */
	public void setIKernelFeature(IKernelFeature kernelFeature){
		this.mKernelFeature = kernelFeature;
	}
	
	/**
	 * @return the mKernelFeature
	 */
	public IKernelFeature getKernelFeature() {
		return mKernelFeature;
	}
	
	/**
	 * 获取CANBOX升级包信息，具体升级包信息由各个CAN按实现
	 * @param mCanBoxVersion
	 */
	public  CanIapBean getCanIapBean(String mCanBoxVersion){
		return null;
	};

	
}
