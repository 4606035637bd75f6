package com.fentavan.sdk.netapp;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for the maker's network SDK (a library of the head unit's ROM) that registers an app with the
 * maker's network service. Here it only keeps the registration; nothing goes over the network.
 */
public class SDKNetapp {
    private static String sAppKey;

    public static synchronized void init(Application app, String appKey, String channel, String packageName,
            boolean debug) throws SDKNetappException {
        if (app == null || appKey == null || appKey.isEmpty()) {
            throw new SDKNetappException("no application or app key");
        }
        sAppKey = appKey;
    }

    public static synchronized boolean isInit() {
        return sAppKey != null;
    }

    public static synchronized void release() {
        sAppKey = null;
    }

    /** The apps the maker's service selected for this head unit: none without the service. */
    public static String getSelectApkStr(Context context, boolean all) {
        return "";
    }
}
