/*
 * Handles a factory-state broadcast that carries an integer state and, for import or export, a
 * file path, and drives ConfigExportManager to match. Import reads a config from the path and, on
 * success, persists the manager's resulting CanConfig through the AbsCanFactory singleton. Export
 * writes the current config to the path. Save persists whatever config the manager currently
 * holds. Each successful branch shows a toast.
 */
package com.fentavan.can.setting.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.fentavan.can.setting.R;
import com.fentavan.can.setting.abs.AbsCanFactory;
import com.fentavan.can.setting.define.CanConfig;
import com.fentavan.can.setting.manager.ConfigExportManager;

public class ExportReceiver extends BroadcastReceiver {
	public static final String ACTION_FACTORY_STATE_CHANGE = "com.fentavan.action.ACTION_FACTORY_STATE_CHANGE";
	//通过路径 import/export
	public static final String EXTRA_FACTORY_FILEPATH = "extra_factory_filepath";
	public static final String EXTRA_FACTORY_STATE = "extra_factory_state";
	final int FACTORY_STATE_IMPORT = 1;
	final int FACTORY_STATE_EXPORT = 2;
	final int FACTORY_STATE_SAVE = 3;
	final int DEPLAY_TIME = 500;
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (ACTION_FACTORY_STATE_CHANGE.equals(action)) {
			// A missing state extra defaults to 0, which matches no case, so the broadcast is
			// ignored.
			int factoryStatus = intent.getIntExtra(EXTRA_FACTORY_STATE, 0);
			switch (factoryStatus) {
				case FACTORY_STATE_IMPORT: {
					String fromPath = intent.getStringExtra(EXTRA_FACTORY_FILEPATH);
					// A null or empty path skips the branch silently, and a failed import or
					// export shows no toast either.
					if (!TextUtils.isEmpty(fromPath)) {
						boolean success = ConfigExportManager.importConfigFromUsb(fromPath);
						if (success) {
							// Persisting happens only after a successful import, so a failed read
							// never overwrites the stored factory config.
							AbsCanFactory.getInstance(context).saveCanfactoryConfig(ConfigExportManager.getCanConfig());
							Toast.makeText(context, R.string.str_import_success, DEPLAY_TIME).show();
						}
					}
					break;
				}
				case FACTORY_STATE_EXPORT: {
					String targetPath = intent.getStringExtra(EXTRA_FACTORY_FILEPATH);
					if (!TextUtils.isEmpty(targetPath)) {
						boolean success = ConfigExportManager.exportConfig2Usb(targetPath);
						if (success) {
							Toast.makeText(context, R.string.str_export_success, DEPLAY_TIME).show();
						}
					}
					break;
				}
					//保存当前配置
				case FACTORY_STATE_SAVE:
					// Any exception from fetching or saving the config is caught and reported with
					// a generic error toast, so the receiver does not crash.
					try {
						CanConfig mCanConfig = ConfigExportManager.getCanConfig();
						if (mCanConfig != null) {
							AbsCanFactory.getInstance(context).saveCanfactoryConfig(mCanConfig);
							Toast.makeText(context, R.string.str_import_success, DEPLAY_TIME).show();
						}
					} catch (Exception e) {
						Toast.makeText(context, "error", DEPLAY_TIME).show();
					}
					break;
			}
		}
	}
}
