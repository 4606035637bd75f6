/*
 * A single shared instance delivers named events to the listeners registered under that name, once
 * on a worker thread and once through a Handler. fireEvent queues an event if its name has
 * registrations; otherwise it parks the latest event for that name until a listener registers,
 * which queues it. The worker started by initBus takes events in FIFO order, calls
 * doInBackgroundThread on each listener, and then posts the same event so doInUiThread runs on the
 * Handler's thread. Queued events are never delivered until initBus is called.
 */
package com.android.utils.eventbus;

import android.os.Handler;
import android.os.Message;

import com.android.utils.log.JLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 事件总线
 */
public class EventBus {

	/** 通知主线程执行事件的消息 */
	private static final int MSG_NOTIFY_EVENT = 0;

	/** 当前总线实例 */
	private static EventBus instance;

	/** 日志工具 */
	private static final JLog LOG = new JLog("EventBus", true, 3);

	/** 是否已启动标识 */
	private boolean isRunningFlag = false;

	/** 主线程处理器 */
	private Handler mHandler = new Handler() {
		// The no-argument Handler binds to the Looper of the thread that created the bus, so
		// doInUiThread runs on that thread.
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case MSG_NOTIFY_EVENT:
					BusEvent event = (BusEvent) msg.obj;
					// This is the second delivery of the same event object; the background
					// delivery has already run.
					notifyFireEvent(event,true);
					break;
			}
		}
		
	};

	/** 已经注册的事件监听集合 */
	private Map<String, Map<String, IEventListener>> mRegistEventList = new HashMap<String, Map<String, IEventListener>>();

	/** 等待触发的事件集合 */
	private Map<String, BusEvent> mWaittingFireEventList = new HashMap<String, BusEvent>();

	/** 等待执行的事件集合，值是阻塞队列，采用FIFO方式执行对应事件 */
	private BlockingQueue<BusEvent> mRunningEventList = new LinkedBlockingQueue<BusEvent>();

	/**
	 * Private, so instances come only from getInstance.
	 */
	private EventBus() {
	}

	/**
	 * 添加事件到事件总线
	 * @param event
	 */
	private void addEventToBus(BusEvent event) {
		try {
			LOG.print("add " + event + " to bus");
			// The LinkedBlockingQueue is unbounded, so put does not block here.
			mRunningEventList.put(event);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取默认的事件总线实例
	 * @return
	 */
	public static final EventBus getInstance() {
		// Creates a new bus after release has cleared instance.
		if (instance == null) {
			instance = new EventBus();
		}
		return instance;
	}

	/**
	 * 触发事件
	 * @param event
	 * @param isUIThread
	 */
	private void notifyFireEvent(BusEvent event,boolean isUIThread) {
		if (mRegistEventList != null) {
			String key = event.getEventName();
			Collection<IEventListener> list = null;
			// The listeners are copied under the lock so callbacks run without holding it and can
			// register or unregister without causing a ConcurrentModificationException.
			synchronized (this) {
				Map<String, IEventListener> runnableList = mRegistEventList.get(key);
				if (runnableList != null){
					list = new ArrayList<IEventListener>(runnableList.values());
				}
			}
			if (list != null){
				for (IEventListener l : list) {
					if (l != null){
						if(isUIThread){
							l.doInUiThread(event);
						}else{
							l.doInBackgroundThread(event);
						}
					}
				}
			}
		}
	}

	/** 清理等待的事件 */
	public synchronized void clearEvent(String eventName) {
		LOG.print("clear event for " + eventName);
		// Removes only the parked event; events already in the queue are still delivered.
		mWaittingFireEventList.remove(eventName);
	}

	/**
	 * 火烧一个事件 <br>
	 * <br>
	 * 若当前事件总线未拥有注册该事件，总线会将此事件加入等待点火队列。<br>
	 * 等待事件会在收到事件注册请求后，再触发.<br>
	 * <br>
	 * 若当前事件总线就拥有该事件的注册实体，则会直接触发该事件
	 * 
	 * @param eventName
	 *            事件名称
	 */
	public synchronized void fireEvent(String eventName, Object... param) {

		if (mRegistEventList != null) {
			BusEvent event = new BusEvent(eventName, param);
			// This is still true after all listeners of a name are unregistered, because the empty
			// inner map stays; such events are queued and reach no one.
			if (mRegistEventList.containsKey(eventName)) {
				addEventToBus(event);
			} else {
				// Parked events are keyed by name, so fire("a",1) then fire("a",2) before
				// registration keeps only 2.
				mWaittingFireEventList.put(eventName, event);
				LOG.print("add " + event + " to waitting list");
			}
		}

	}

	/** 初始化事件总线，此操作执行后，事件总线后开启一个线程用来执行已经添加的事件 */
	public void initBus() {
		// The flag makes sure only one worker thread is started.
		if (!isRunningFlag) {
			isRunningFlag = true;
			new Thread(new Runnable() {

				@Override
				public void run() {
					while (isRunningFlag) {

						try {
							// take blocks until an event arrives; the flag is checked only between
							// events.
							BusEvent event = mRunningEventList.take();

							// 后台线程执行【慎重使用，小心内存泄露】
							notifyFireEvent(event,false);

							// 主线程执行
							mHandler.obtainMessage(MSG_NOTIFY_EVENT, event).sendToTarget();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}).start();

			LOG.print("bus init success");
		}

	}

	/**
	 * 注册一个事件监听器
	 * @param eventName 事件名称
	 * @param listenerName 监听器名称，主要是用来注销和区分监听器
	 * @param listener 监听器
	 */
	public synchronized void registListener(String eventName,
			String listenerName, IEventListener listener) {

		if (mRegistEventList != null) {
			LOG.print("regist listener for " + eventName);
			Map<String, IEventListener> runnableList = null;
			if (mRegistEventList.containsKey(eventName)) {
				runnableList = mRegistEventList.get(eventName);
				// A second registration with the same listenerName replaces the earlier listener
				// for this event.
				runnableList.put(listenerName, listener);
			} else {
				runnableList = new HashMap<String, IEventListener>();
				runnableList.put(listenerName, listener);
				mRegistEventList.put(eventName, runnableList);
			}

			// Any registration for the name releases the parked event into the queue.
			if (mWaittingFireEventList.containsKey(eventName)) {
				BusEvent event = mWaittingFireEventList.get(eventName);
				addEventToBus(event);
				// clearEvent is synchronized too; it can be called here because Java monitors are
				// reentrant.
				clearEvent(eventName);
			}
		}

	}

	/** 释放总线资源，并终止事件处理线程，并置实例 = null，若要继续使用需要重新调用 getInstance() */
	public void release() {
		// Nulling the map turns later fire, register and unregister calls on this object into
		// no-ops.
		isRunningFlag = false;
		if (mRegistEventList != null) {
			mRegistEventList.clear();
			mRegistEventList = null;
		}
		instance = null;
	}

	/**
	 * 从总线中取消注册的事件监听器
	 * @param eventName 事件名称
	 * @param listenerName 监听器名称
	 */
	public synchronized void unRegistListener(String eventName, String listenerName) {

		if (mRegistEventList != null) {
			LOG.print("unregist listener for " + eventName);
			Map<String, IEventListener> runnableList = mRegistEventList.get(eventName);
			if (runnableList != null) {
				// The empty inner map is left in place, so the name still counts as registered.
				runnableList.remove(listenerName);
			}
		}

	}

}
