/*
 * Keeps the auto-wakeup setting in step with a persisted system property, but only when the
 * settings table marks the feature as present. The constructor runs init, which reads the property
 * and passes it to setAutoWakeupEnable. When SettingManager.isArmCtrlIc is true, that method
 * broadcasts a property-set request and then, one second later on a new thread, a change
 * broadcast. Otherwise it hands the flag to PublicProtocalUtil with the kernel feature. release
 * drops both references.
 */
package com.fentavan.setting.service.autowakeup;

import android.content.Context;
import android.content.Intent;
import android.os.SystemProperties;

import com.android.utils.log.JLog;
import com.fentavan.kernel.aidl.IKernelFeature;
import com.fentavan.kernel.source.SettingTableKey;
import com.fentavan.setting.service.SettingManager;
import com.fentavan.setting.service.protocal.PublicProtocalUtil;

public class AutoWakeupManager {
	private Context mContext;

	private IKernelFeature mKernelFeature;

	public static final JLog LOG = new JLog("AutoWakeupManager", true, 3);

	public AutoWakeupManager(Context context, IKernelFeature feature) {
		mContext = context;
		mKernelFeature = feature;
		// init runs last because it needs mContext and mKernelFeature, which are set just above.
		init();
	}

	public static final boolean isAutoWakeupEnable() {
		String prop = SystemProperties.get("persist.nwd.autowakeup");
		// Only the exact value "enable" counts, so an empty, unset or differently cased property
		// reads as disabled.
		if (prop != null && prop.equals("enable")) {
			return true;
		}

		return false;
	}

	public static final boolean isHaveAutoWakeupFeature(Context context) {
		int state = SettingTableKey.getIntValue(context.getContentResolver(), "mcu_auto_wakeup_default");
		// Any stored value other than 1 means the feature is absent, and every other method then
		// does nothing.
		if (state == 1) {
			return true;
		}

		return false;
	}

	public void init() {
		if (isHaveAutoWakeupFeature(mContext)) {
			LOG.print("have auto wakeup feature");
			if (isAutoWakeupEnable()) {
				setAutoWakeupEnable(true);
			} else {
				setAutoWakeupEnable(false);
			}
		}
	}

	/**
	 * Stores the auto wakeup state in the system property and notifies listeners a second later.
	 */
	public void onGetAutoWakeupState(int state) {
		if (!isHaveAutoWakeupFeature(mContext)) {
			return;
		}
		Intent intent = new Intent("com.fentavan.action.ACTION_SET_SYSTEM_PROP");
		intent.putExtra("extra_prop_name", "persist.nwd.autowakeup");
		// Any state other than 1, such as 0 or 2, is written as "disable".
		intent.putExtra("extra_prop_value", (state == 1 ? "enable" : "disable"));
		mContext.sendBroadcast(intent);

		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					Thread.sleep(1000);
					// release may clear mContext during the one-second sleep, so the change
					// broadcast is skipped after release.
					if (mContext != null) {
						mContext.sendBroadcast(new Intent("com.fentavan.ACTION_AUTO_WAKEUP_CHANGE"));
					}
				} catch (Exception e) {

				}
			}
		}).start();

	}

	public void release() {
		mContext = null;
		mKernelFeature = null;
	}

	public void setAutoWakeupEnable(boolean enable) {
		// On this branch the new state goes straight through onGetAutoWakeupState, and
		// mKernelFeature is not used.
		if (SettingManager.isArmCtrlIc(mContext)) {
			if (enable) {
				onGetAutoWakeupState(1);
			} else {
				onGetAutoWakeupState(0);
			}
		} else {
			PublicProtocalUtil.requestSetAutoWakeup(mKernelFeature, enable);
		}
	}
}
