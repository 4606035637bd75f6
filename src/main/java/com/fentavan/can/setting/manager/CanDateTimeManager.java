/*
 * Tells one listener when the time may have changed, from system time broadcasts and, with the
 * second constructor, from a periodic handler tick. Broadcast-driven calls are skipped while
 * CanConfigUtil reports the car time as not synced, but the periodic tick ignores that setting.
 */
package com.fentavan.can.setting.manager;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;

import com.fentavan.can.setting.util.CanConfigUtil;

@SuppressLint("HandlerLeak")
public class CanDateTimeManager {
	private Context mContext;
	private ITimeChangeListener mTimeChangeListener;
	/**
	 * Delay in milliseconds between periodic ticks, 10000 unless the second constructor replaces
	 * it.
	 */
	private int timeUpdateInterval = 10 * 1000;
	private final int UPDATE_TIME = 0x01;
	/**
	 * new Handler() binds to the constructing thread's looper; each UPDATE_TIME message
	 * reschedules itself, so the tick repeats until release removes it.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case UPDATE_TIME:
				mTimeChangeListener.onTimeChange();
				mHandler.sendEmptyMessageDelayed(UPDATE_TIME, timeUpdateInterval);
				break;
			}
		}
	};

	public CanDateTimeManager(Context context) {
		this.mContext = context;
		registerTimeRecevier();
	}
	public CanDateTimeManager(Context context,int time) {
		this.mContext = context;
		timeUpdateInterval = time;
		registerTimeRecevier();
		mHandler.removeMessages(UPDATE_TIME);
		// With time = 5000 the listener first fires after 5 s and then every 5 s; it must be set
		// before that first delay ends, since the tick calls it without a null check.
		mHandler.sendEmptyMessageDelayed(UPDATE_TIME,time);
	}

	private void registerTimeRecevier() {
		IntentFilter timeFilter = new IntentFilter();
		timeFilter.addAction(Intent.ACTION_TIME_CHANGED);
		timeFilter.addAction(Intent.ACTION_TIME_TICK);
		timeFilter.addAction("com.fentavan.android.calendarwidget.timetick");
		timeFilter.addAction("com.fentavan.ACTION_GPS_SYNC_TIME_SWITCH_CHANGE");
		mContext.registerReceiver(mTimeReceiver, timeFilter);
	}

	public void release() {
		mContext.unregisterReceiver(mTimeReceiver);
		// stop the periodic update, its handler needs the listener
		mHandler.removeMessages(UPDATE_TIME);
		mContext = null;
		mTimeChangeListener = null;
	}

	public void setTimeChangeListener(ITimeChangeListener listener) {
		this.mTimeChangeListener = listener;
	}

	private BroadcastReceiver mTimeReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context c, Intent intent) {
			if (mTimeChangeListener != null && (!CanConfigUtil.getCarTimeNotSync(c))) {
				mTimeChangeListener.onTimeChange();
			}
		}
	};

	public interface ITimeChangeListener {
		void onTimeChange();
	}
}
