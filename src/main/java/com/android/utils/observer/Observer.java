/*
 * Callback a Subject invokes with itself, an event id and a parameter.
 */
package com.android.utils.observer;

/**
 * 提供粗粒化的中间绑定，同时，这个界面也是粗粒度的概念定义，需要进一步具体实现
 */
public interface Observer {
	
	void updata(Object obj, int id, Object param);
}
