package com.fentavan.sdk.netapp;

import android.app.Application;

/**
 * Stand-in for the maker's network SDK (com.fentavan.sdk.netapp): init keeps the app,
 * release forgets it; it talks to no server here.
 */
public class SDKNetapp {

    private static Application sApp;

    public static void init(Application app, String appKey, String channel, String packageName, boolean debug)
            throws SDKNetappException {
        if (app == null) {
            throw new SDKNetappException("no application");
        }
        sApp = app;
    }

    public static void release() {
        sApp = null;
    }
}
