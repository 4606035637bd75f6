/*
 * Reports which storage locations are mounted as a bit mask of the MOUNT_ constants. getMountState
 * asks Environment.getStorageState about the SD, USB, USB2 and USB3 paths and ORs in the flag of
 * each one that reports MEDIA_MOUNTED. The SD and USB paths can be replaced through setters, and
 * the USB2 path is fixed. The USB3 path is read from the system-property configuration on each
 * call.
 */
package com.android.utils.utils;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Environment;

import java.io.File;

/**
 * identify the mount state of storages. The mount state includes MOUNT_NONE, MOUNT_SD, MOUNT_USB, MOUNT_USB2.
 * requires API 19, otherwise MOUNT_NONE is returned.
 */
@TargetApi(19)
public class MountCheckUtil {
    private static final String TAG = "MountCheckUtil";
    /**
     * Flags are distinct powers of two so they combine: SD and USB2 mounted give 1 | 4 = 5.
     */
    public static final int MOUNT_NONE = 0;
    public static final int MOUNT_SD = 1;
    public static final int MOUNT_USB = 2;
    public static final int MOUNT_USB2 = 4;
    public static final int MOUNT_USB3 = 8;
    private static String mSDPath = "/mnt/card";
    private static String mUSBPath = "/mnt/udisk";
    private static String mUSB2 = "/mnt/udiskh";

    public static final int getMountState() {
        int mountState = MOUNT_NONE;
        // Environment.getStorageState(File) exists only from API 19, so older devices report
        // nothing mounted.
        if (android.os.Build.VERSION.SDK_INT < 19)
            return mountState;

        String state = Environment.getStorageState(new File(mSDPath));
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            mountState |= MOUNT_SD;
        }

        state = Environment.getStorageState(new File(mUSBPath));
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            mountState |= MOUNT_USB;
        }

        state = Environment.getStorageState(new File(mUSB2));
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            mountState |= MOUNT_USB2;
        }

        state = Environment.getStorageState(new File(getUSB3()));
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            mountState |= MOUNT_USB3;
        }

        return mountState;
    }

    public static final String getSDPath() {
        return mSDPath;
    }

    public static final String getUSB2() {
        return mUSB2;
    }

    public static final String getUSB3() {
        return NwdConfigUtils.getUsb3Path();
    }

    public static final String getUSBPath() {
        return mUSBPath;
    }

    /**
     * Affects only later getMountState calls, since results already returned are plain ints.
     */
    public static final void setSDPath(String mSDPath) {
        MountCheckUtil.mSDPath = mSDPath;
    }

    public static final void setUSBPath(String mUSBPath) {
        MountCheckUtil.mUSBPath = mUSBPath;
    }


}
