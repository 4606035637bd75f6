/*
 * Process-wide setup that runs once when the app starts. onCreate registers Bugly crash reporting,
 * and installs the local CrashHandler unless the manifest marks the build as debug. It then
 * initialises the network SDK and the OkGo HTTP client, tries to load resources from a separate
 * skin package, and fetches the XMLConfig singleton. Other code reaches these through the static
 * getContext and the instance getters.
 */
package com.fentavan.can.setting.ui;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.fentavan.can.setting.util.AppUtil;
import com.fentavan.can.setting.util.CrashHandler;
import com.fentavan.can.setting.util.DeviceUtil;
import com.fentavan.can.setting.util.XMLConfig;
import com.fentavan.sdk.netapp.SDKNetapp;
import com.fentavan.sdk.netapp.SDKNetappException;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class CanApplication extends Application {
	/**
	 * Static so any class can reach a Context without holding an Activity; it is null until
	 * onCreate has run.
	 */
	private static Context mContext;

	private Resources skinResource;
	private XMLConfig xmlConfig;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        // 集成crash 日志
        String apkChannel = (Build.DISPLAY.split("\\.").length > 0) ? Build.DISPLAY.split("\\.")[0] : Build.DISPLAY;
        // The channel is the text before the first dot of Build.DISPLAY, so "ABC.1.2" gives "ABC".
        // Because split drops trailing empty strings, a value made only of dots yields an empty
        // array, and then the whole string is used instead.
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        strategy.setAppChannel(apkChannel);
        // The reported version joins the app version and the CAN helper version with a hyphen, so
        // crashes can be told apart by either one.
        strategy.setAppVersion(AppUtil.getAppVersion(mContext) + "-" + AppUtil.getCanHelpVersion(mContext));
        strategy.setAppPackageName("com.fentavan.can.setting");
        strategy.setDeviceID(DeviceUtil.getEmmcId());
        strategy.setAppReportDelay(20000);
        CrashReport.setUserSceneTag(CanApplication.this, 152722);
        CrashReport.setUserId(DeviceUtil.getEmmcId());
        CrashReport.putUserData(this, "userkey", DeviceUtil.getEmmcId());
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);

        // 注册crashHandler
        boolean isDebug = false;
        ApplicationInfo appInfo = null;
        try {
            appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (appInfo != null) {
            // Only a meta-data value of true skips the local crash handler; a missing key reads as
            // false, so the handler is still installed.
            isDebug = appInfo.metaData.getBoolean("isdebug");
        }
        if (!isDebug) {
            CrashHandler.getInstance().init(this);
        }

        initSdk();
        //初始化okgo
        initOkGo();

        Context skinContext = null;
        try {
            // CONTEXT_IGNORE_SECURITY lets this process load the other package's resources. If
            // that package is absent, the error is only logged and skinResource stays null.
            skinContext = this.createPackageContext("com.fentavan.can.res", Context.CONTEXT_IGNORE_SECURITY);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (skinContext != null) {
            skinResource = skinContext.getResources();
        }
        xmlConfig = XMLConfig.getInstance();
    }

    /**
     * Returns null when the skin package is not installed, so callers need a fallback.
     */
    public Resources getSkinResources() {
        return skinResource;
    }

    public XMLConfig getXmlConfig() {
        return xmlConfig;
    }

	public static Context getContext() {
		return mContext;

	}

    private void initSdk() {
        try {
            // A failed SDK init is logged and swallowed, so the app keeps running without it.
            SDKNetapp.init(this, "YOUR_SDK_NETAPP_APP_KEY", "can", getPackageName(), false);
        } catch (SDKNetappException e) {
            e.printStackTrace();
        }
    }

    private void initOkGo() {
        // All OkGo requests share this one client; the BODY-level logging interceptor prints full
        // request and response bodies.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        //log相关
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);                //log打印级别，决定了log显示的详细程度
        loggingInterceptor.setColorLevel(Level.INFO);                                       //log颜色级别，决定了log在控制台显示的颜色
        builder.addInterceptor(loggingInterceptor);                                         //添加OkGo默认debug日志

        //超时时间设置
        builder.connectTimeout(60000, TimeUnit.MILLISECONDS);      //全局的连接超时时间
        builder.readTimeout(60000, TimeUnit.MILLISECONDS);         //全局的读取超时时间
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS);        //全局的写入超时时间

        OkGo.getInstance().init(this)                           //必须调用初始化
                .setOkHttpClient(builder.build())                 //必须设置OkHttpClient
                .setCacheMode(CacheMode.NO_CACHE)               //全局统一缓存模式,默认不使用缓存,可以不传
                .setCacheTime(-1)    //全局统一缓存时间,默认永不过期,可以不传
                .setRetryCount(3);                               //全局统一超时重连次数,默认为三次,那么最差的情况会请求4次(一次原始请求,三次重连请求),不需要可以设置为0
    }

}
