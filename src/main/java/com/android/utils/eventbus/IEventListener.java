package com.android.utils.eventbus;

/**
 * 事件监听器
 * <br> 注意：实现该接口的类不建议持有过多的引用，否则会造成内存泄露
 */
public interface IEventListener
{
	/** 工作在Android的UI主线程 */
	public void doInUiThread(BusEvent event);
	
	/** 工作在Android的非UI子线程（后台线程）【慎重使用，小心内存泄露】*/
	public void doInBackgroundThread(BusEvent event);
	
}
