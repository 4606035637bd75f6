/*
 * Notifies one listener whenever the reverse-state broadcast arrives; the receiver is registered
 * in the constructor and removed in release.
 */
package com.fentavan.can.setting.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.fentavan.can.setting.util.CanRadarHelper;

public class CanBackCarManager {
	private Context mContext;
	private IBackCarStatusChangeListener mBackCarStatusChangeListener;

	public CanBackCarManager(Context context) {
		this.mContext = context;

		IntentFilter filter = new IntentFilter("com.android.action.ACTION_BACKCAR_STATE_CHANGE");
		mContext.registerReceiver(mBackCarBroadcastReceiver, filter);
	}

	public void setBackCarChangeListener(IBackCarStatusChangeListener accChangeListener) {
		this.mBackCarStatusChangeListener = accChangeListener;
	}

	/**
	 * An exception from unregisterReceiver, as on a repeated call with a null context, is
	 * swallowed and skips the clearing below.
	 */
	public void release() {
		try {
			mContext.unregisterReceiver(mBackCarBroadcastReceiver);
			mBackCarStatusChangeListener = null;
			mBackCarBroadcastReceiver = null;
			mContext = null;
		} catch (Exception e) {

		}
	}

	BroadcastReceiver mBackCarBroadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// The intent's contents are not read; each broadcast only triggers a fresh query of
			// CanRadarHelper, so the listener may receive the same value twice in a row.
			boolean isBackcar = CanRadarHelper.isBackCarState(context);

			if (mBackCarStatusChangeListener != null) {
				mBackCarStatusChangeListener.onBackCarStatusChange(isBackcar);
			}
		}
	};

	public interface IBackCarStatusChangeListener {
		void onBackCarStatusChange(boolean isbackcar);
	}
}
