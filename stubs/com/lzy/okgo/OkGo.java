package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.cache.CacheMode;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Stand-in for the OkGo HTTP library (com.lzy.net:okgo, not on Maven Central): keeps the global settings
 * its callers make, in both the 2.x form (static init, timeouts) and the 3.x form (getInstance().init(app),
 * setOkHttpClient), and hands the requests on to the okhttp3 client it builds from them.
 */
public class OkGo {

    private static OkGo sInstance;
    private Application mContext;
    private OkHttpClient mClient = new OkHttpClient();

    public static OkGo getInstance() {
        if (sInstance == null) {
            sInstance = new OkGo();
        }
        return sInstance;
    }

    /** 2.x: OkGo.init(app); 3.x: OkGo.getInstance().init(app).set... */
    public static OkGo init(Application app) {
        getInstance().mContext = app;
        return sInstance;
    }

    public OkGo setOkHttpClient(OkHttpClient client) {
        mClient = client;
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return mClient;
    }

    public OkGo setConnectTimeout(long ms) {
        mClient = mClient.newBuilder().connectTimeout(ms, TimeUnit.MILLISECONDS).build();
        return this;
    }

    public OkGo setReadTimeOut(long ms) {
        mClient = mClient.newBuilder().readTimeout(ms, TimeUnit.MILLISECONDS).build();
        return this;
    }

    public OkGo setWriteTimeOut(long ms) {
        mClient = mClient.newBuilder().writeTimeout(ms, TimeUnit.MILLISECONDS).build();
        return this;
    }

    /** This stand-in caches nothing (the callers ask for NO_CACHE). */
    public OkGo setCacheMode(CacheMode mode) {
        return this;
    }

    public OkGo setCacheTime(long time) {
        return this;
    }

    public OkGo setRetryCount(int count) {
        mClient = mClient.newBuilder().retryOnConnectionFailure(count > 0).build();
        return this;
    }

    /** Cancels the queued and running calls whose request carries this tag. */
    public void cancelTag(Object tag) {
        for (Call call : mClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : mClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }
}
