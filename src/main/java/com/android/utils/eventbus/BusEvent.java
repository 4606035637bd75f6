package com.android.utils.eventbus;

/** 事件实体类 */
public class BusEvent {

	/** 事件名称 */
	private String mEventName;
	
	/** 事件参数 */
	private Object[] mParam;
	
	/**
	 * 创建一个事件实例，但一般不主动创建实体对象
	 * @param eventName 
	 * @param param
	 */
	BusEvent(String eventName, Object... param) {
		// Package-private: events are created by EventBus.fireEvent.
		mEventName = eventName;
		mParam = param;
	}

	public String getEventName() {
		return mEventName;
	}
	
	/**
	 * 获取额外参数
	 * @param index 参数下标
	 * @return
	 */
	public Object getParam(int index) {
		// An index outside 0..length-1 yields null instead of throwing.
		return (index >= 0 && index < mParam.length) ? mParam[index] : null;
	}

	/**
	 * 获取额外参数数量
	 * @return
	 */
	public int getParamCount() {
		return mParam != null ? mParam.length : 0;
	}

	@Override
	public String toString() {
		return "BusEvent:" + mEventName + ",param count = " + getParamCount();
	}

}
