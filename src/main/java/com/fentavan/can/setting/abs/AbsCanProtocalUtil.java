/*
 * Static helpers that build request frames and send them to the CAN box UART. Each request gets a
 * blank frame from generateNullProtocal with the payload size and type. It fills the payload from
 * getProtocalStartOffset, runs calCheckSumAndWrite, logs the frame and writes it. The static
 * isUpdateCan flag, shared by every caller, blocks request and ACK writes during a box update. The
 * update sender skips both that flag and the checksum. Write IOExceptions are printed, not passed
 * on.
 */
package com.fentavan.can.setting.abs;

import com.android.utils.uart.UartCommunication;
import com.fentavan.can.setting.ui.canfactory.LogView;
import com.android.utils.log.JLog;
import com.fentavan.can.setting.util.XmlUtil;

import java.io.IOException;

public abstract class AbsCanProtocalUtil {
	private static final JLog LOG = new JLog("AbsCanProtocalUtil",true,3);
	/** 是否在升级CanBox，在更新Canbox的时候禁止应用内的所有指令 */
	public static boolean isUpdateCan = false;
	
	/**
	 * This is an instance method, but it sets a static flag, so it affects every sender in the
	 * process.
	 */
	public void setIsUpdateCan(boolean isUpdate) {
		isUpdateCan = isUpdate;
	}
	
	/**
	 * 是否同步信息
	 * @param uart4CanBox
	 * @param canProtocal
	 * @param type
	 * @param value true请求连接，false取消连接
	 */
	public static void requestCanBoxConnect(UartCommunication uart4CanBox,AbsCanProtocal canProtocal,byte type,boolean value) {
		if(uart4CanBox != null && canProtocal != null){
			byte[] arr=canProtocal.generateNullProtocal(1,type);
			int offset = canProtocal.getProtocalStartOffset();
			// One payload byte: 1 asks to connect and 0 asks to disconnect. For example, with a
			// start offset of 4, arr[4] becomes 1.
			arr[offset] = (value?(byte) 1:(byte) 0);
			addCheckSumAndWriteData2Uart4CanBox(uart4CanBox, canProtocal,arr);
		}
	}
	
	/**
	 * 请求一次信息
	 * @param type
	 * @param subType
	 */
	public static void requestFrameData(UartCommunication uart4CanBox,AbsCanProtocal canProtocal,byte type, byte subType) {
		if(uart4CanBox != null && canProtocal != null){
			// Two payload bytes are reserved, but only the first is set; the second keeps the
			// value generateNullProtocal gave it.
			byte[] arr=canProtocal.generateNullProtocal(2,type);
			int offset = canProtocal.getProtocalStartOffset();
			arr[offset] = subType;
			addCheckSumAndWriteData2Uart4CanBox(uart4CanBox, canProtocal,arr);
		}
	}
	
	/**
	 * 请求一次信息,快世界定制的协议
	 * @param type
	 * @param subType
	 */
	public static final void requestFrameData4HW(UartCommunication uart4CanBox,AbsCanProtocal canProtocal,byte type, byte subType) {
		if(uart4CanBox != null && canProtocal != null){
			byte[] arr=canProtocal.generateNullProtocal(3,type);
			int offset = canProtocal.getProtocalStartOffset();
			//快世界平台当前固定为1
			arr[offset] = (byte)5;
			arr[offset+1] = (byte)1;
			arr[offset+2] = subType;
			addCheckSumAndWriteData2Uart4CanBox(uart4CanBox,canProtocal, arr);
		}
	}
	
	/**
	 * 校验ＣＡＮ包，并发送给ＣＡＮ
	 * @param uart
	 * @param canProtocal
	 * @param protocal
	 */
	public static final void addCheckSumAndWriteData2Uart4CanBox(UartCommunication uart,AbsCanProtocal canProtocal,byte[] protocal) {
		// The update flag is checked first, so nothing is sent during an update. A null protocol
		// returns silently, while a null UART is logged.
		if(isUpdateCan ){
			return;
		}
		
		if(canProtocal == null){
			return;
		}
		
		if(uart == null){
			LOG.print("addCheckSumAndWriteData2Uart4CanBox , uart is null");
			return;
		}
		
		// Runs before logging and writing, so the log shows the array as it stands after this
		// call.
		canProtocal.calCheckSumAndWrite(protocal);
		try {
			LOG.print(protocal);
			// The frame is mirrored to the on-screen log view only when its type is 0 or 2.
			if(LogView.getInstance() != null && (LogView.getType() == 2 || LogView.getType() == 0 )){
				LogView.getInstance().addList(XmlUtil.getStr(protocal, 2));
			}
			writeDataToCanBox(uart,protocal);
		} catch (Exception e) {
			e.printStackTrace();
		}
	
	}
	/**
	 * 更新canbox 专用发送方法
	 * @param aUart4CanBox
	 * @param aCanBoxData
	 */
	public final void addCheckSumAndWriteData2Uart4CanBox4HiworldCanUpdate(UartCommunication aUart4CanBox, byte[] aCanBoxData){
		// Unlike the normal sender, this ignores isUpdateCan and adds no checksum. The caller must
		// pass a complete frame, and that is why it can still send during an update.
		if(aUart4CanBox == null){
			LOG.print("addCheckSumAndWriteData2Uart4CanBox , uart is null");
			return;
		}
		try {
			LOG.print(aCanBoxData);
			writeDataToCanBox(aUart4CanBox,aCanBoxData);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 将响应包发送给ＣＡＮｂｏｘ
	 * @param uart
	 * @param canProtocal
	 * @param ackArr
	 */
	public static final void responseACKToCanBox(UartCommunication uart,AbsCanProtocal canProtocal,byte[] ackArr) {
		// ACKs are also held back during an update, and null or empty ACK arrays are not written.
		if(isUpdateCan ){
			return;
		}
		if(uart == null){
			LOG.print("responseACKToCanBox , uart is null");
			return;
		}
		if(ackArr == null || ackArr.length == 0){
			LOG.print("responseACKToCanBox , ackProtocal[]  is null");
			return;
		}
		try {
			writeDataToCanBox(uart,ackArr);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 将数据发往canbox
	 * @param canBoxData
	 */
	private static final void writeDataToCanBox(final UartCommunication communication,final byte[] canBoxData) {
		// Callers check the UART for null first; an IOException here is only printed, so the
		// caller cannot tell the write failed.
		try {
			communication.writeData(canBoxData);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
