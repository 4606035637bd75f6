/*
 * Generic base for per-car CAN managers, where T is the UI callback type. setContext pulls the car
 * configuration from AbsCanFactory and fetches the shared protocol, language and voice managers.
 * The UART and the protocol object are injected through setters. Incoming frames are sorted by
 * responseDataFilter using the protocol object, and writeACK2CanBox answers them through
 * AbsCanProtocalUtil. Subclasses supply parsing, the type filter list and menu data.
 */
package com.fentavan.can.setting.abs;

import android.content.Context;

import com.android.utils.uart.UartCommunication;
import com.fentavan.can.setting.define.CanConfig;
import com.fentavan.can.setting.define.CanProducer;
import com.fentavan.can.setting.manager.CanLanguageManager;
import com.fentavan.can.setting.manager.CanVoiceCommandManager;
import com.fentavan.can.setting.manager.CommonProtocalManager;

import java.util.List;

public abstract class AbsCanManager<T>{
	public static final int RESPONSE_TYPE_DEFAULT = 0;
	public static final int RESPONSE_TYPE_COMMON = 1;
	public static final int RESPONSE_TYPE_CAN_UPDATE = 2;
	public static final int RESPONSE_TYPE_COMMON_DATA = 3;
	public static final int RESPONSE_TYPE_AC = 4;
	
	protected Context mContext;
	/**
	 * The car version key and provider key start empty and stay empty if setContext finds no
	 * configuration.
	 */
	protected String mCarVersionKey = "";
	protected String mCanProviderKey = "";
	/** 是否忽略面板空调 */
	protected boolean mIsAcPanelRemove = false;
	protected T mUiCallback; 
	private UartCommunication mUart4CanBox;
	private AbsCanProtocal mCanProtocalInstance;
	protected CanConfig mCanConfig; // 汽车配置信息
	protected CommonProtocalManager mCommonProtocalManager;
	protected CanLanguageManager mCanLanguageManager;
	protected CanVoiceCommandManager mCanVoiceCommandManager;
	
	public T getCallBack4Ui() {
		return mUiCallback;
	}
	
	
	/**
	 * If the factory returns no configuration, the version key, provider key and panel flag keep
	 * their previous values. The manager fields are still set.
	 */
	public void setContext(Context c){
		mContext = c;
		mCanConfig = AbsCanFactory.getInstance(mContext).getCanConfig();
		mCommonProtocalManager = CommonProtocalManager.getInstance(mContext);
		mCanLanguageManager = CanLanguageManager.getInstance(mContext);
		mCanVoiceCommandManager = CanVoiceCommandManager.getInstance(mContext);
		if(mCanConfig != null){
			mCarVersionKey = mCanConfig.getCarVersionKey();
			mCanProviderKey = mCanConfig.getCanProviderKey();
			mIsAcPanelRemove = mCanConfig.isAcPanelRemove;
		}
	}
	/**
	 * Clears only the context and the UART. The protocol object, configuration and UI callback
	 * stay in place.
	 */
	public void release(){
		mContext = null;
		setUart4CanBox(null);
	}
	public Context getContext() {
		return mContext;
	}
	public void setUart4CanBox(UartCommunication uart){
		mUart4CanBox = uart;
	}
	public UartCommunication getUart4CanBox(){
		return mUart4CanBox;
	}
	public void setCanProtocal(AbsCanProtocal canProtocal){
		mCanProtocalInstance = canProtocal;
	}
	public AbsCanProtocal getCanProtocal(){
		return mCanProtocalInstance;
	}
	/**
	 * Loads the configuration lazily, but only when a context is set; with no config and no
	 * context it returns null.
	 */
	public CanConfig getCanFactoryConfig() {
		if(mCanConfig == null && mContext != null){
			mCanConfig = AbsCanFactory.getInstance(mContext).getCanConfig();
		}
		return mCanConfig;
	}
	public void setCanConfig(CanConfig config){
		mCanConfig = config;
	}
	
	/**
	 * A null argument is ignored, so this cannot be used to clear the callback.
	 */
	protected void registUiCallback(T callBack) {
		if(callBack != null){
			this.mUiCallback = callBack;
		}
	}
	/**
	 * Clears the callback whatever is passed in; the argument is not compared with the stored
	 * callback.
	 */
	protected void unRegistUiCallback(T callBack) {
		this.mUiCallback = null;
	}
	
	/**
	 * Checks in a fixed order: update frame, then common data, then the subclass filter list. For
	 * example, with the filter list {0x20, 0x21} and a data type of 0x21, the result is
	 * RESPONSE_TYPE_COMMON. A null array returns RESPONSE_TYPE_DEFAULT. This method never returns
	 * RESPONSE_TYPE_AC.
	 */
	public byte responseDataFilter(byte [] aData){
		if(aData != null){
			if(mCanProtocalInstance != null){
				if(mCanProtocalInstance.isCanUpdateData(aData, 0)){
					return RESPONSE_TYPE_CAN_UPDATE;
				}else if(mCanProtocalInstance != null && mCanProtocalInstance.isCommonData(mCanConfig, aData)){
					return RESPONSE_TYPE_COMMON_DATA;
				}
			}
			// With no protocol set, the second byte is taken as the type, so the array must then
			// have at least two bytes.
			byte dataType = aData[1];
			if(mCanProtocalInstance != null){
				dataType = mCanProtocalInstance.getDataType(aData);
			}
			byte[] datafilter = getResponseDataType4Filter();
			if(datafilter != null){
				for(int i=0;i<datafilter.length;i++){
					if(dataType == datafilter[i]){
						return RESPONSE_TYPE_COMMON;
					}
				}
			}
		}
		return RESPONSE_TYPE_DEFAULT;
	}

	

	public abstract void receive(byte[] aData);
	protected abstract void initManager(Context c);
	public abstract byte[] getResponseDataType4Filter();
	public abstract List<String> getNotVisableHeaderIdsByCarVersion();
	
	/**
	 * 根据收到的数据发送响应包
	 */
	public void writeACK2CanBox(UartCommunication mUart4Video2CanBox,byte[] aData) {
		// An ACK is sent only when the UART and protocol are present and the protocol asks for
		// ACKs. An empty or null ACK is dropped later by responseACKToCanBox.
		if(mUart4Video2CanBox != null && getCanProtocal() != null){
			if(getCanProtocal().getIsWriteACK()){
				AbsCanProtocalUtil.responseACKToCanBox(mUart4Video2CanBox, getCanProtocal(), getCanProtocal().generateAckProtocal(aData));
			}
		}
	}
	public abstract void initCanbusLink();
	/**获取can生产商的标识**/
	public abstract CanProducer getCanProducer() ;

	/** 获取自定义的菜单 */
	protected abstract Integer getMenusXmlResourceId();
}
