/*
 * Answers which optional features are switched on, and whether a given app is installed, so
 * callers can decide which source apps to offer. Each read method queries
 * FeatureSettingUtil.isFeatureOn with one fixed key, logs the result and returns it. No state is
 * shared between the methods. The package-name constants are the app identifiers that callers pair
 * with these checks.
 */
package com.android.nwd.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.android.utils.log.JLog;
import com.fentavan.factory.FeatureSettingUtil;

public class NwdOperateUtils {
	/**
	 * Every read method below writes its result through this logger, so each check leaves one log
	 * line.
	 */
	public final static JLog LOG = new JLog(NwdOperateUtils.class.getSimpleName(), true, 3);
	
	public static final String TV_PACKAGE_NAME = "com.fentavan.tv";
	public static final String DVR_PACKAGE_NAME = "com.fentavan.dvr.nomal";
	public static final String DVR_CVBS_PACKAGE_NAME = "com.fentavan.dvr";
	/**
	 * Several alternative recorder apps, kept separate from the two single recorder package names
	 * above.
	 */
	public static final String[] THIRD_DVR_ARR_PACKAGE_NAME = new String[] {
		"com.fentavan.dvr.nomal_gkw",
        "com.synmoon.usbcamera",
        "com.anwensoft.cardvr",
        "com.cardroid.xxvideo",
        "com.serenegiant.zxcam"
	};
	public static final String HD_DUALCAMERA_PACKAGE_NAME = "com.fentavan.hd2camera";
	public static final String NWD360_PACKAGE_NAME = "com.fentavan.carkit360camera";
	public static final String MHL_PACKAGE_NAME = "net.easyconn";
	public static final String DVD_PACKAGE_NAME = "com.fentavan.dvd";
	public static final String AUX_PACKAGE_NAME = "com.fentavan.auxin";
	public static final String AUX_REAR_PACKAGE_NAME = "com.fentavan.auxin.rear";
	public static final String VIDEO_PACKAGE_NAME = "com.fentavan.android.video.ui";
	
	public static final int FEATURE_HD_2CAMERA = 1111;
	
	/**
	 * Each read method looks up one fixed numeric key and returns the stored flag unchanged. The
	 * keys are not shared between methods, so changing one number moves that method to a different
	 * setting.
	 */
	public static boolean readDvrState(Context context) {
		boolean dvr_state = FeatureSettingUtil.isFeatureOn(context, 32768);
		LOG.print("dvr_state = " + dvr_state);
		return dvr_state;
	}
	
	public static boolean readCvbsDvrState(Context context) {
		boolean dvr_state = FeatureSettingUtil.isFeatureOn(context, 512);
		LOG.print("cvbs dvr_state = " + dvr_state);
		return dvr_state;
	}
	
	public static boolean readThirdDvrState(Context context){
    	boolean dvr_state = FeatureSettingUtil.isFeatureOn(context,1024);
    	LOG.print("other third dvr_state = "+dvr_state);
    	return dvr_state;
    }
	
	public static boolean readMHLState(Context context) {
		boolean mhl_state = FeatureSettingUtil.isFeatureOn(context, 8);
		LOG.print("mhl_state = " + mhl_state);
		return mhl_state;
	}
	
	public static boolean readTvState(Context context){
    	boolean tv_state = FeatureSettingUtil.isFeatureOn(context,8192);
    	LOG.print("tv_state = "+tv_state);
    	return tv_state;
    }
	
	public static boolean readDvdState(Context context){
		boolean tv_state = FeatureSettingUtil.isFeatureOn(context,4);
    	LOG.print("dvd_state = "+tv_state);
    	return tv_state;
    }
	
	/**
	 * getPackageInfo throws when the package is unknown. That exception is caught and printed, so
	 * a missing package returns false instead of propagating. A non-null PackageInfo returns true.
	 */
	public static boolean checkInstall(Context context, String pkgName) {
		try {
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
			if (null == pInfo) {
				return false;
			} else {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}
	
	public static boolean readAuxState(Context context) {
		boolean state = FeatureSettingUtil.isFeatureOn(context, 4096);
		LOG.print("aux_state = " + state);
		return state;
	}
	
	public static boolean readAuxRearState(Context context) {
		boolean state = FeatureSettingUtil.isFeatureOn(context, 16384);
		LOG.print("aux_rear_state = " + state);
		return state;
	}
	
	public static boolean read360State(Context context) {
		boolean state = FeatureSettingUtil.isFeatureOn(context, 16);
		LOG.print("nwd360_state = " + state);
		return state;
	}
	
	/**
	 * Unlike the other reads, this one passes the dual-camera package name string as the key
	 * instead of a number.
	 */
	public static boolean readHD2CameraState(Context context) {
		boolean state = FeatureSettingUtil.isFeatureOn(context, HD_DUALCAMERA_PACKAGE_NAME);
		LOG.print("nwdHD2Camera_state = " + state);
		return state;
	}
}
