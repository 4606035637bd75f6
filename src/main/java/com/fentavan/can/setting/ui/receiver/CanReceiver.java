/*
 * Receives display broadcasts and, for radar updates carrying a RadarState, starts the front radar
 * warning voice; every action is logged.
 */
package com.fentavan.can.setting.ui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.utils.log.JLog;
import com.fentavan.can.service.data.RadarState;
import com.fentavan.can.setting.util.WarningVoiceHelper;

/**
 * CanService注册的显示类广播：雷达数据交给前雷达告警语音，其余记录
 */
public class CanReceiver extends BroadcastReceiver {
	private static final JLog LOG = new JLog("CanReceiver", true, 3);

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		LOG.print("onReceive action = " + action);
		if ("com.fentavan.can.action_show_radar".equals(action)) {
			// Without the extra, nothing is started.
			RadarState radar = intent.getParcelableExtra("extra_radar");
			if (radar != null) {
				// The helper singleton gets the application context, which outlives this receiver.
				WarningVoiceHelper.getInstance(context.getApplicationContext()).startFrontRadarWarning(context, radar);
			}
		}
	}
}
