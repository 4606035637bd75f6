/*
 * Turns a single MCU state broadcast into a boolean on/off callback for one listener; the receiver
 * is registered on construction and removed by release.
 */
package com.fentavan.can.setting.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class CanAccStatusManager {
	private Context mContext;
	IAccStatusChangeListener mAccStatusChangeListener;

	public CanAccStatusManager(Context context) {
		this.mContext = context;

		IntentFilter filter = new IntentFilter("com.fentavan.action.ACTION_MCU_STATE_CHANGE");
		mContext.registerReceiver(accBroadcastReceiver, filter);
	}

	public void setAccChangeListener(IAccStatusChangeListener accChangeListener) {
		this.mAccStatusChangeListener = accChangeListener;
	}

	/**
	 * Unregistering comes first; a failure there, such as a repeat call after mContext was
	 * cleared, is caught and leaves the rest undone.
	 */
	public void release() {
		try {
			mContext.unregisterReceiver(accBroadcastReceiver);
			mAccStatusChangeListener = null;
			accBroadcastReceiver = null;
			mContext = null;
		} catch (Exception e) {

		}
	}
	
	BroadcastReceiver accBroadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// The byte extra defaults to 1 when absent, so a missing state is reported as on; only
			// the value 1 counts as on.
			boolean isOn = intent.getByteExtra("extra_mcu_state", (byte) 1) == 1;

			if (mAccStatusChangeListener != null) {
				mAccStatusChangeListener.onAccStatusChange(isOn);
			}
		}
	};

	public interface IAccStatusChangeListener {
		void onAccStatusChange(boolean isOn);
	}
}
