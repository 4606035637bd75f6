/*
 * Each getter returns a path read from a read-only system property, or the given default when the
 * property is unset. InternationalUtils builds its resource folder from getConfigPath, and
 * MountCheckUtil reads getUsb3Path.
 */
package com.android.utils.utils;

import android.os.SystemProperties;

public class NwdConfigUtils {

    /**
     * 获取配置文件所在的文件夹
     */
    public static final String getConfigPath() {
        // InternationalUtils appends /app/international/<package>/values, plus optional locale
        // suffixes, to this path.
        return SystemProperties.get("ro.nwd.config.path", "/config");
    }

    public static final String getInternalPath() {
        return SystemProperties.get("ro.nwd.internal.path", "/mnt/sdcard");
    }

    public static final String getMediaCardPath() {
        return SystemProperties.get("ro.nwd.mediacard.path", "/mnt/card");
    }

    public static final String getMapCardPath() {
        return SystemProperties.get("ro.nwd.mapcard.path", "/mnt/mapcard");
    }

    public static final String getUsb1Path() {
        return SystemProperties.get("ro.nwd.usb1.path", "/mnt/udisk");
    }

    public static final String getUsb2Path() {
        return SystemProperties.get("ro.nwd.usb2.path", "/mnt/udiskh");
    }

    public static final String getUsb3Path() {
        return SystemProperties.get("ro.nwd.usb3.path", "/mnt/udisk3");
    }

    public static final String getUsb4Path() {
        return SystemProperties.get("ro.nwd.usb4.path", "/mnt/media_rw/udisk4");
    }
}
