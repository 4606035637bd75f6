/*
 * Checks shortly after start-up whether an exported CAN config differs from the saved preferences,
 * and if so clears the init flag and kills the process. rebootCan stores the context and
 * preferences in static fields, registers the clear-data receiver and posts the first check 2500
 * ms later. The handler re-posts itself while no file exists, for at most five checks in all. The
 * clear-data broadcast deletes the internal config XML and saves a default common-car-type config.
 */
package com.fentavan.can.setting.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.android.utils.utils.NwdConfigUtils;
import com.fentavan.can.setting.abs.AbsCanFactory;
import com.fentavan.can.setting.abs.CarVersionKeyMap;
import com.fentavan.can.setting.define.CanConfig;
import com.fentavan.can.setting.manager.ConfigExportManager;
import com.fentavan.can.setting.util.CanConfigUtil;
import com.android.utils.log.JLog;
import com.fentavan.kernel.utils.KernelUtils;

import java.io.File;
import java.io.IOException;

public class RebootCanService {
	static final int MSG_READ_CONFIG = 0;
	private static final String FILE_CONFIG_NAME = "canconfig.xml";
	public static final String CLEAR_CAN_DATA_ACTION = "com.fentavan.action.ACTION_CLEAR_CAN_DATA";
	private static final JLog LOG = new JLog("rebootCan",
			true,
			3);
	private static Context mContext;
	private static SharedPreferences configDB;

	public static void rebootCan(Context context) {
		mContext = context;
		if (configDB == null) {
			configDB = context.getSharedPreferences(
					CanConfig.KEY_CANFACTORY_DB, Context.MODE_MULTI_PROCESS);
		}
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(CLEAR_CAN_DATA_ACTION);
		context.registerReceiver(mBroadcastReceiver, intentFilter);
		mHandler.sendEmptyMessageDelayed(MSG_READ_CONFIG, 2500);
	}

	/**
	 * Static and never reset, so a later rebootCan call made after five checks runs a single check
	 * that acts only if the file exists.
	 */
	static int whileCount = 0;
	private static Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
				case MSG_READ_CONFIG:
					// Trace with no file: checks at counts 0 to 3 re-post every 2500 ms, and count
					// 4 (about 12.5 s after rebootCan) takes the second branch and posts nothing
					// more. Finding the file also ends the polling.
					if (whileCount < 4
							&& !ConfigExportManager.isExistsFile()) {
						mHandler.sendEmptyMessageDelayed(MSG_READ_CONFIG, 2500);
					} else if (whileCount == 4
							|| ConfigExportManager.isExistsFile()) {
						if (ConfigExportManager.isExistsFile()) {
							CanConfig mCanConfig = ConfigExportManager
									.getCanConfig();

							// When the preference keys are missing, these defaults are used for
							// the comparison: the welcome manager class name and an empty version
							// key.
							String canManagerClassName = configDB
									.getString(
											CanConfig.KEY_CANFACTORY_CAN_MANGAGER_CLASSNAME,
											"com.fentavan.can.setting.service.wellcome.impl.WellcomeManager");
							String canVersionKey = configDB
									.getString(
											CanConfig.KEY_CANFACTORY_CAN_CARVERSION_KEY,
											"");

							// Only a non-null field of the file config that differs from its saved
							// value triggers the restart; null fields are never compared.
							if (mCanConfig != null
									&& ((mCanConfig.canManagerClassName != null
											&& !mCanConfig.canManagerClassName
													.equals(canManagerClassName)) || (mCanConfig.carVersionKey != null
											&& !mCanConfig.carVersionKey
													.equals(canVersionKey)))) {
								CanConfigUtil.setCarConfigInit(mContext,
										false);
								// The init flag is cleared before the process kills itself.
								android.os.Process.killProcess(android.os.Process.myPid());
							}
						}
					}
					whileCount++;
					break;
				default:
					break;
			}
		}
	};
	/**
	 * 广播 ACTION
	 */
	static BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The intent contents are ignored, so every delivered clear action performs the same
			// reset.
			File configXmlFile = new File(NwdConfigUtils.getInternalPath()
					+ "/" + FILE_CONFIG_NAME);
			configXmlFile.delete();
			try {
				// The Unix sync command flushes file system buffers, so the deletion reaches
				// storage.
				Runtime.getRuntime().exec("sync");
			} catch (IOException e) {
				e.printStackTrace();
			}
			CanConfig c = new CanConfig();
			c.isCommonCarType = true;
			c.carVersionKey = "";
			c.canManagerClassName = "com.fentavan.can.setting.service.wellcome.impl.WellcomeManager";
			AbsCanFactory.getInstance(mContext).saveCanfactoryConfig(c);
			KernelUtils.setRadioType(0, "", "");
			// The empty version key is saved as the car version name, matching the factory config
			// saved just above.
			CarVersionKeyMap.saveCarVersionName(mContext, c.carVersionKey);

		}
	};

}
