/*
 * At boot, makes sure a navigation app is recorded in the settings table. If no package is stored
 * yet, it reads a default package and class from a properties file and writes them. If either
 * value is missing or blank, it writes a built-in pair instead. A stored package is left
 * untouched, so the defaults apply only when the value is empty.
 */
package com.android.nwd.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.utils.log.JLog;
import com.fentavan.kernel.source.SettingTableKey;
import com.fentavan.kernel.utils.KernelConstant;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

public class NwdBootUtils {
	private static final JLog LOG = new JLog("NwdBootUtils", true, Log.DEBUG);
	private static final String ACTION_START_VOLUME_SERVICE = "com.fentavan.volumeview.VolumeService";

	/**
	 * 开机时设置默认导航
	 */
	public static final void startBootApp(Context context) {
		LOG.print("startBootApp");
		ContentResolver cr = context.getContentResolver();
		String naviPkg = SettingTableKey.getStringValue(cr, "navigation_packagename");
		if (TextUtils.isEmpty(naviPkg)) {
			String[] defaultNaviPkgclsName = readDefaultNaviPkgClassName();
			// The returned array is never null, but its slots stay null when the file or the keys
			// are absent. TextUtils.isEmpty treats null as empty, so those cases also fall through
			// to the built-in pair.
			if (TextUtils.isEmpty(defaultNaviPkgclsName[0])
					|| TextUtils.isEmpty(defaultNaviPkgclsName[1])) {
				/*此处写默认导航，防止配置文件被删除或者恢复出厂设置*/
				SettingTableKey.writeDataToTable(cr, "navigation_packagename", "com.autonavi.amapauto");
				SettingTableKey.writeDataToTable(cr, "navigation_classname", "com.autonavi.auto.remote.fill.UsbFillActivity");
			} else {
				SettingTableKey.writeDataToTable(cr, "navigation_packagename", defaultNaviPkgclsName[0]);
				SettingTableKey.writeDataToTable(cr, "navigation_classname", defaultNaviPkgclsName[1]);
			}
		}
	}

	/**
	 * Both keys must be present, or neither slot is filled. Any I/O or parse failure is printed
	 * and yields the same all-null array. Values are trimmed, so a key set only to spaces counts
	 * as empty.
	 */
	private static String[] readDefaultNaviPkgClassName() {
		String[] defaultPkg = new String[2];
		Properties props = new Properties();
		try {
			InputStream in = new FileInputStream(KernelConstant.UART_CONFIG);
			props.load(in);
			if (props.containsKey("default_navi_pkgname") && props.containsKey("default_navi_classname")) {
				defaultPkg[0] = props.getProperty("default_navi_pkgname").trim();
				defaultPkg[1] = props.getProperty("default_navi_classname").trim();
				LOG.print("defaultNavi pkgname=" + defaultPkg[0] + ", classname=" + defaultPkg[1]);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return defaultPkg;
	}
}
