/*
 * Keeps a list of observers and pushes events to them, passing itself as the source along with an
 * event id and a parameter. Each public notifyObserver sets the change flag, and the matching
 * private notify clears it before calling every observer in the order they were added.
 */
package com.android.utils.observer;

import java.util.Vector;

/**
 * 主题 被观察者
 */
public abstract class Subject {

	// 是否改变了
	private boolean iChange;

	// 观察者数组
	private Vector<Observer> iObserver = new Vector<Observer>(1, 1);

	/**
	 * 通知设置的观察者
	 */
	private final void notify(int evt, int param) {
		if (iChange) {
			iChange = false;
			for (int i = 0; i < iObserver.size(); i++) {
				// Int parameters are boxed, so observers receive an Integer.
				iObserver.elementAt(i).updata(this, evt, new Integer(param));

			}
		}
	}

	/**
	 * 通知设置的观察者
	 */
	private final void notify(int evt, Object param) {
		if (iChange) {
			iChange = false;
			for (int i = 0; i < iObserver.size(); i++) {
				iObserver.elementAt(i).updata(this, evt, param);

			}
		}
	}

	/**
	 * 通知设置的观察者
	 */
	private final void notify(int evt, String param) {
		if (iChange) {
			iChange = false;
			for (int i = 0; i < iObserver.size(); i++) {
				iObserver.elementAt(i).updata(this, evt, param);

			}
		}
	}

	/**
	 * 增加一个观察者
	 */
	public final void addObserver(Observer obs) {
		// A duplicate, matched by equals, is not added twice.
		if (!iObserver.contains(obs)) {
			iObserver.addElement(obs);
		}
	}

	/**
	 * 通知观察者-无参数的接口
	 */
	public final void notifyObserver(int evt) {
		setChange(true);
		// With no parameter given, observers receive Integer 0.
		notify(evt, 0);

	}

	/**
	 * 主动调用,通知设置的观察者,注册接口
	 */
	public final void notifyObserver(int evt, int param) {
		setChange(true);
		notify(evt, param);
	}

	/**
	 * 主动调用,通知设置的观察者,注册接口
	 */
	public final void notifyObserver(int evt, Object param) {
		setChange(true);
		notify(evt, param);
	}

	/**
	 * 主动调用,通知设置的观察者,注册接口
	 */
	public final void notifyObserver(int evt, String param) {
		setChange(true);
		notify(evt, param);
	}

	/**
	 * 释放内存
	 */
	public void release() {
		// Empties the list and then drops it, which ends the subject's use.
		if (iObserver != null) {
			iObserver.removeAllElements();
		}
		iObserver = null;
	}

	/**
	 * 删除所有的观察者
	 */
	public final void removeAllObserver() {
		iObserver.removeAllElements();
	}

	/**
	 * 删除一个观察者
	 */
	public final void removeObserver(Observer obs) {
		iObserver.removeElement(obs);
	}

	/**
	 * 设置是否可以广播给观察者的flag
	 */
	public final void setChange(boolean change) {
		// notifyObserver always sets this to true before notifying, so clearing it beforehand does
		// not hold back those calls.
		iChange = change;
	}

}
