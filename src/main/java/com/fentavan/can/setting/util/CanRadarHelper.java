/*
 * Static checks of reversing, parking and video state. The reversing state and video switch are
 * read as integers from the settings table, where exactly 1 means on. The parking state is a
 * static flag set through setIsParkingCarState and shared across the process. Top-activity checks
 * read the most recent task through getRunningTasks(1).
 */
package com.fentavan.can.setting.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.util.Log;

import com.android.utils.log.JLog;
import com.fentavan.kernel.source.SettingTableKey;

public class CanRadarHelper {

	public final static JLog LOG = new JLog("CanRadarHelper", true,
			Log.DEBUG);

	/**
	 * Process-wide flag; neither accessor uses its Context argument.
	 */
	public static boolean mIsParkingCarState = false;

	/**
	 * True：倒车
	 * 
	 * @return
	 */
	public final static boolean isBackCarState(Context ctx) {
		boolean flag = false;

		int state = SettingTableKey.getIntValue(ctx.getContentResolver(),
                "mcu_backcar_state");
		
		// Only the value 1 counts as reversing; 0, 2 or any other value gives false.
		boolean isStartBack = state == 1;
		
		if (isStartBack) {
			flag = true;
		} else {
			flag = false;
		}

		return flag;
	}

	public final static boolean isBackCarStateOrParkIngSystemOpen(
			Context ctx, boolean mParkingSysSettingOpen) {
		boolean flag = false;

		int state = SettingTableKey.getIntValue(ctx.getContentResolver(),
                "mcu_backcar_state");
		boolean isStartBack = state == 1;
		
		// True while reversing, or when the caller reports the parking system open and
		// CanConfigUtil enables the running radar.
		if (isStartBack || (mParkingSysSettingOpen && CanConfigUtil.getRunningRadarEnable(ctx))) {
			flag = true;
		}
		return flag;
	}

	public final static boolean isParkingCarState(Context ctx) {
		boolean flag = false;

		flag = mIsParkingCarState;

		return flag;
	}

	public final static void setIsParkingCarState(Context ctx, boolean parkingState) {
		mIsParkingCarState = parkingState;
	}

	public final static boolean isBackCarRadar(Context ctx) {
		boolean flag = false;

		int canVideoSwitch = SettingTableKey.getIntValue(ctx.getContentResolver(),
                "can_back_car_video_switch");

		// True only when "can_back_car_video_switch" is exactly 1.
		flag = (canVideoSwitch == 1) ? true : false;

		return flag;
	}

	public static final boolean isMcuStart(Context ctx) {
		boolean flag = false;

		int mcuState = 1;
		
		LOG.print("mcuState = " + mcuState);

		if (mcuState == 1) {
			flag = true;
		}

		return flag;
	}

	public final static boolean isMcuVideoApp(Context ctx) {
		boolean flag = false;
		String className4Top = getTopClassName(ctx);
		// Compares against six fixed activity class names; a null top class name matches none and
		// gives false.
		if ("com.fentavan.auxin.AUXActivity".equals(className4Top)
				|| "com.fentavan.auxin.rear.AUXActivity".equals(className4Top)
				|| "com.fentavan.cmmb.AUXActivity".equals(className4Top)
				|| "com.fentavan.dvr.DVRActivity".equals(className4Top)
				|| "com.fentavan.dvd.DVDActivity".equals(className4Top)
				|| "com.fentavan.dvd.sd.SDActivity".equals(className4Top)) {

			flag = true;
		}

		return flag;
	}

	public final static String getTopClassName(Context ctx) {
		String className = null;
		try {
			ActivityManager activityManager = (ActivityManager) ctx
					.getSystemService(Context.ACTIVITY_SERVICE);
			// An exception while reading tasks is printed, and null is returned and logged.
			ComponentName cn = activityManager.getRunningTasks(1).get(0).topActivity;
			className = cn.getClassName();
		} catch (Exception e) {
			e.printStackTrace();
		}
		LOG.print("className=" + className);
		return className;
	}
}
