package com.fentavan.app;

import android.content.Context;

/**
 * Stand-in for the maker's framework add-on com.fentavan.app.NwdDeviceConfig (SIM and 360-view switches of the
 * ROM), reached only by name through ReflectUtil.invokeStatic. This host has neither: both calls do nothing.
 */
public class NwdDeviceConfig {

    public static void setDefaultSimForData(Context context, int sim) {
    }

    public static void set360ViewFunc(int value) {
    }
}
