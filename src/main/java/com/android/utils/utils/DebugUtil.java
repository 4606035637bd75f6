/*
 * Reads one debug setting from a properties file named after the app package plus .ini. A version
 * name ending in 0 reads the file from assets. Any other version reads it from the root of
 * external storage, first showing a toast if the file is absent. Every failure, including a
 * missing file or asset or a null version name, is caught and yields null.
 */
package com.android.utils.utils;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

public class DebugUtil {

	private DebugUtil() {
	}

	public static final String getDebugValue(Context context, String key) {
		String result = null;
		try {
			String packName = context.getPackageName();
			String versionName = context.getPackageManager().getPackageInfo(packName, 0).versionName;
			Properties properties = new Properties();
			if (versionName.endsWith("0")) {
				InputStream inputStream = context.getAssets().open(packName + ".ini");
				properties.load(inputStream);
				result = properties.getProperty(key);
			} else {
				File file = new File(Environment.getExternalStorageDirectory() + "/" + packName + ".ini");
				// The toast says no config file was found and this build is for internal testing
				// only. The read below then fails and the method returns null.
				if (!file.exists())
					showTestDialog(context);
				BufferedInputStream buffInput = new BufferedInputStream(new FileInputStream(file));
				properties.load(buffInput);
				result = properties.getProperty(key);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}

	private static void showTestDialog(Context context) {
		Toast.makeText(context, "未检测到配置文件，此版本为测试版本，仅供内部使用", Toast.LENGTH_LONG).show();
	}

}
