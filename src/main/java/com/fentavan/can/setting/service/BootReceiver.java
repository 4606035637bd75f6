/*
 * On boot completion, starts the CAN service by action within this package and resets the stored
 * error-log count to 0; other actions are only logged.
 */
package com.fentavan.can.setting.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fentavan.can.setting.util.CanConfigUtil;
import com.android.utils.log.JLog;

/**
 * 开机自启动
 *
 */
public class BootReceiver extends BroadcastReceiver {
	private static final JLog LOG = new JLog(BootReceiver.class.getSimpleName(), true, 1);
	@Override
	public void onReceive(Context mContext, Intent intent) {
		String action = intent.getAction();
		LOG.print("canallone action = " + action);
		if (Intent.ACTION_BOOT_COMPLETED.equals(action)) {
			Intent canIntent = new Intent("com.fentavan.can.setting.service.ACTION_CAN_SERVICE");
			// Setting the package makes the service intent explicit, which startService needs
			// because recent Android releases reject implicit service intents.
			canIntent.setPackage(mContext.getPackageName());
			mContext.startService(canIntent);
			CanConfigUtil.setErrorLogCount(mContext, 0);
        }

	}

}
