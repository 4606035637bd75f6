/*
 * Maps device types and app ids to a starting source by scanning a fixed table. Each match builds
 * a new SourceItem from its row, and the exit mode depends only on whether the row is the
 * launcher.
 */
package com.fentavan.kernel.source;

import android.content.Context;

import com.fentavan.kernel.source.data.SourceItem;

import static com.fentavan.kernel.source.SourceConstant.*;

/**
 * 源表: 设备类型/应用id 对应的初始源
 */
public class DBUtils {

	/** 设备类型, 应用id, 源id, 包名, 类名 */
	private static final Object[][] SOURCES = {
		{DeviceState.DEVICE_TYPE_NONE, APPID_LAUNCHER, SOURCE_ANDROID, PACKAGE_LAUNCHER, CLASS_LAUNCHER},
		{DeviceState.DEVICE_TYPE_DVD, APPID_DVD, SOURCE_DVD, PACKAGE_DVD, CLASS_DVD},
		{DeviceState.DEVICE_TYPE_DISK, APPID_DVD, SOURCE_DVD, PACKAGE_DVD, CLASS_DVD},
		{DeviceState.DEVICE_TYPE_TV, APPID_TV, SOURCE_TV, PACKAGE_TV, CLASS_TV},
		{DeviceState.DEVICE_TYPE_TPMS, APPID_TPMS, SOURCE_TPMS, PACKAGE_TPMS, CLASS_TPMS},
		{DeviceState.DEVICE_TYPE_CDC, APPID_CDC, SOURCE_CDC, PACKAGE_CDC, CLASS_CDC},
		{DeviceState.DEVICE_TYPE_IPOD, APPID_IPOD, SOURCE_IPOD, PACKAGE_IPOD, CLASS_IPOD},
		{DeviceState.DEVICE_TYPE_USB, APPID_DVD_USB, SOURCE_DVD_USB, PACKAGE_DVD_USB, CLASS_DVD_USB},
		{DeviceState.DEVICE_TYPE_SD, APPID_DVD_SD, SOURCE_DVD_SD, PACKAGE_DVD_SD, CLASS_DVD_SD},
		{DeviceState.DEVICE_TYPE_DVR, APPID_DVR, SOURCE_DVR, PACKAGE_DVR, CLASS_DVR},
		{DeviceState.DEVICE_TYPE_MP5, APPID_MP5, SOURCE_MP5, PACKAGE_MP5, CLASS_MP5},
		{DeviceState.DEVICE_TYPE_MHL, APPID_MHL, SOURCE_MHL, PACKAGE_MHL, CLASS_MHL},
		{DeviceState.DEVICE_TYPE_AUX, APPID_AUX, SOURCE_AUX, PACKAGE_AUX, CLASS_AUX},
	};

	/**
	 * Scans rows in order and returns the first match, so an appid lookup for APPID_DVD returns
	 * the DVD row and never the DISK row that shares it. Returns null when nothing matches.
	 */
	private static SourceItem getSource(int column, int value) {
		for (Object[] row : SOURCES) {
			if ((Integer) row[column] == value) {
				SourceItem item = new SourceItem();
				// Indexes 0 to 4 follow the table's column order, and a row holding other types
				// would fail these casts.
				item.setDeviceType((Integer) row[0]);
				item.setAppid((Integer) row[1]);
				item.setSourceid((Byte) row[2]);
				item.setPackageName((String) row[3]);
				item.setClassName((String) row[4]);
				// Only the launcher row gets the launcher exit mode; every other row returns to
				// the last source.
				item.setExitMode((Integer) row[1] == APPID_LAUNCHER ? APP_EXIT_MODE_LAUNCHER : APP_EXIT_MODE_LASTSOURCE);
				return item;
			}
		}
		return null;
	}

	public static SourceItem getInitSourceByDeviceType(Context context, int deviceType) {
		// Column 0: DEVICE_TYPE_DISK yields the DVD app's package and class, with device type
		// DISK.
		return getSource(0, deviceType);
	}

	public static SourceItem getInitSourceByAppid(Context context, int appid) {
		return getSource(1, appid);
	}
}
