/*
 * Relays broadcasts announcing that an activity was started to one registered listener, passing
 * along the package name carried in the intent. The receiver is registered in the constructor and
 * stays active until release unregisters it and drops the listener and context.
 */
package com.fentavan.can.setting.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class AppInOutManager {
	private Context mContext;
	private IAppInOutListener mAppInOutManager;

	public AppInOutManager(Context context) {
		this.mContext = context;

		IntentFilter filter = new IntentFilter("com.fentavan.action.ACTION_START_NWD_ACTIVITY");
		filter.addAction("com.fentavan.action.ACTION_START_ACTIVITY");
		mContext.registerReceiver(appInOutBroadcastReceiver, filter);
	}

	public void setAppInOutListener(IAppInOutListener listener) {
		this.mAppInOutManager = listener;
	}

	public void release() {
		try {
			mContext.unregisterReceiver(appInOutBroadcastReceiver);
			mAppInOutManager = null;
			appInOutBroadcastReceiver = null;
			mContext = null;
		} catch (Exception e) {

		}
	}

	/**
	 * Both filtered actions take this same path; getStringExtra yields null when the extra is
	 * absent, and that null is passed on unchanged.
	 */
	BroadcastReceiver appInOutBroadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String packageName = intent.getStringExtra("extra_package_name");

			if (mAppInOutManager != null) {
				mAppInOutManager.onAppInOutChange(packageName);
			}
		}
	};

	public interface IAppInOutListener {
		void onAppInOutChange(String packageName);
	}
}
