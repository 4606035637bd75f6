/*
 * Verifies an installed theme package against a remote server. When the server rejects it or
 * cannot be reached, it shows a non-cancelable system-level warning dialog that comes back a
 * minute after each dismissal. onCreate reads identity values from system properties and hashes
 * the theme APK. Unless the stored verified id already matches the current skin id, it then builds
 * a GET URL and starts ExecuteThread. That worker parses the reply and either records the skin id
 * as verified or posts MSG_SHOWUPWINDOWTIP to mHandler. The lifecycle callbacks for this
 * application's activities re-post or cancel that message as activities start and stop.
 */
package com.fentavan.service.checkPage;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemProperties;
import android.util.Base64;
import android.util.Log;
import android.view.WindowManager;

import com.android.nwd.utils.MD5Util;
import com.google.gson.Gson;
import com.talterio.GlobalManage;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class ApkSecurityCheck extends Service implements Application.ActivityLifecycleCallbacks{

    private static final String TAG = "ApkSecurityCheck";
    private static Gson gson = new Gson();
    private Context mContext;
    private AlertDialog alertDialog;
    /**
     * Worker started by CheckingToTheServer; each call creates and starts a new thread.
     */
    private ExecuteThread mThread;

    /**
     * Message code that requests the warning dialog; the worker thread, the dialog's button and
     * onActivityStarted all post it.
     */
    private static final int MSG_SHOWUPWINDOWTIP = 0;

    private final String KEY_OPENID = "persist.thememall.oid";
    private final String KEY_EMMCIDFD = "persist.thememall.uid";
    private final String KEY_SID = "persist.thememall.sid";
    /**
     * Property holding the skin id last confirmed by the server; ExecuteThread writes sid here on
     * a positive reply, and onCreate compares it with sid.
     */
    private final String KEY_VERIFIED="persist.id.has.verified";
    /** 校验服务器地址 */
    public static final String KEY_VERIFY_SERVER = "persist.nwd.theme.verify.server";


    /**
     * Request URL; CheckingToTheServer must set it before starting the worker, because run() reads
     * it.
     */
    private String checkUrl;
    private String urlPath = null;
    Map<String,String> data = new HashMap<>();
    private String openId = null;
    private String emmcId = null;
    private String sid = null;
    int versionCode = -1;
    private String path = null;
    private String mD5Path =null;
    /**
     * Dialog text, written by the worker thread or by onActivityStarted and read on the main
     * thread when the dialog is built.
     */
    private String message = null;
    private Boolean verified = null;
    private String verifiedId=null;


    /**
     * True after the user presses the dialog's button and false again when the handler re-shows
     * it; onActivityStarted re-posts the dialog only while it is true.
     */
    private boolean popoverStatus = false;


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }



    @Override
    public void onCreate() {
        super.onCreate();
        // SystemProperties.get with one argument returns an empty string for an unset property.
        openId = SystemProperties.get(KEY_OPENID);
        emmcId = SystemProperties.get(KEY_EMMCIDFD);
        sid = SystemProperties.get(KEY_SID);
        verifiedId=SystemProperties.get(KEY_VERIFIED);
        mContext = getApplicationContext();
        ((Application)mContext).registerActivityLifecycleCallbacks(this);
        try {
            // If the package is not installed, the catch leaves path and mD5Path null and
            // versionCode at -1, and the check below can still send those values.
            path = getPackageManager().getApplicationInfo("com.fentavan.thememall", PackageManager.GET_ACTIVITIES).sourceDir;
            versionCode = getPackageManager().getApplicationInfo("com.fentavan.thememall", PackageManager.GET_ACTIVITIES).versionCode;
            mD5Path = MD5Util.getFileMD5(new File(path));
            Log.d(TAG, "openId==" + openId + "   emmcId==" + emmcId + "   sid==" + sid  + "   path==" + path +"-----"+ mD5Path +"   versionCode==" + versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // && binds tighter than ||, so a request is sent when the stored verified id differs from
        // sid, or either value is empty; e.g. verifiedId "A" with sid "A" sends nothing, while sid
        // "B" sends a request.
        if (verifiedId != null && !verifiedId.equals(sid) || sid.isEmpty() || sid == null || verifiedId.isEmpty()){
            CheckingToTheServer();
        }


    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate and the check again.
        return START_STICKY;
    }



    /**
     * Runs the blocking HTTP request off the main thread and hands any dialog request back to
     * mHandler.
     */
    private class ExecuteThread extends Thread{

        @Override
        public void run() {
            try {
                URL url = new URL(checkUrl);
                HttpURLConnection conn = (HttpURLConnection)url.openConnection();
                conn.setDoOutput(false);

                conn.setDoInput(true);

                conn.setRequestMethod("GET");
                conn.setUseCaches(true);
                conn.setInstanceFollowRedirects(true);
                // The 3-second limit applies to connecting only.
                conn.setConnectTimeout(3000);


                conn.connect();
                int code = conn.getResponseCode();
                Log.d(TAG, "code==" +code);
                // A non-200 response shows no dialog and leaves the verified property unchanged.
                if(code == 200){
                    // Only the first line of the body is read, so the JSON reply must fit on one
                    // line.
                    String jsonResult = new BufferedReader(new InputStreamReader(conn.getInputStream())).readLine();
                    if (jsonResult != null){
                        Result result = gson.fromJson(jsonResult, Result.class);
                        String data = result.getData();
                        if (data != null){
                            // Decoded payload is flattened and read positionally: first value is the message, second the verified flag
                            byte[] decode = Base64.decode(data, 0);
                            // Example: a decoded payload {"message":"ok","verified":true} becomes
                            // message:ok,verified:true, giving message "ok" and verified "true".
                            String s = (new String(decode)).replace("{","").replace("}","").replace("\"","");
                            message = s.split(",")[0].split(":")[1];
                            // Boolean.valueOf yields true only for "true", ignoring case, so any
                            // other text counts as a failed check.
                            verified = Boolean.valueOf(s.split(",")[1].split(":")[1]);
                            if (verified == false){
                                mHandler.sendEmptyMessage(MSG_SHOWUPWINDOWTIP);
                            }else {
                                // Storing sid as the verified id lets onCreate skip the request on
                                // later starts while the skin id stays the same.
                                SystemProperties.set(KEY_VERIFIED,sid);
                            }
                        } else {
                            // A reply without a data field is treated as a failed check.
                            message = "非法主题，请联网校验！";
                            mHandler.sendEmptyMessage(MSG_SHOWUPWINDOWTIP);
                        }
                    }
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                message = "非法主题，请联网校验！";
                mHandler.sendEmptyMessage(MSG_SHOWUPWINDOWTIP);
            } catch (IOException e) {
                e.printStackTrace();
                message = "非法主题，请联网校验！";
                mHandler.sendEmptyMessage(MSG_SHOWUPWINDOWTIP);
            }
        }
    }

    private void CheckingToTheServer() {
        Long l = System.currentTimeMillis();
        Map<String , String> map = new HashMap<>();
        map.put("emmcid" , emmcId);
        map.put("signatureLevel" ,"1");
        map.put("openid" , openId);
        map.put("skinid" , sid);
        map.put("versioncode" , String.valueOf(versionCode));
        map.put("md5" , mD5Path);
        // The map becomes JSON, then Base64 with flag 0 (Base64.DEFAULT, which adds line breaks),
        // then Uri.encode, so it can travel as one query parameter; the server base comes from
        // KEY_VERIFY_SERVER, with a built-in default.
        checkUrl = SystemProperties.get(KEY_VERIFY_SERVER, "http://verify.example") + "/carcloud/verification?&timeStamp=" + l + "&data=" + Uri.encode(Base64.encodeToString(gson.toJson(map).getBytes(),0));
        mThread = new ExecuteThread();
        mThread.start();
    }

    /**
     * Returns false when there is no active network; otherwise it returns whether that network is
     * available.
     */
    public boolean isNetworkConnected(){
        ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null ){
            return activeNetworkInfo.isAvailable();
        }
        return false;
    }


    private void showtipsWindowPrompts(){
        // Drops queued requests so a pending repeat cannot open a second dialog right after this
        // one.
        if (mHandler.hasMessages(MSG_SHOWUPWINDOWTIP)){
            mHandler.removeMessages(MSG_SHOWUPWINDOWTIP);
        }
        // The dialog can only be closed with its button, whose label comes from
        // GlobalManage.GetStringId.
        alertDialog = new AlertDialog.Builder(mContext)
                .setTitle("非法提醒！")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(GlobalManage.GetStringId("string", new String[]{"launcher_tipsUpTheTrial"}),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                popoverStatus = true;
                                // 60 * 1000 ms, so the dialog comes back one minute after each
                                // dismissal.
                                mHandler.sendEmptyMessageDelayed(MSG_SHOWUPWINDOWTIP, 60 * 1000);
                            }
                        }).create();
        // TYPE_SYSTEM_ALERT lets a dialog built from a Service context appear over other windows.
        alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        alertDialog.show();
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the service, so
     * dialogs are built there even though the worker posts the messages.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case MSG_SHOWUPWINDOWTIP:
                    String defaultStylePackageName = SystemProperties.get("persist.nwd.launcher.default");
                    Log.d(TAG, "defaultStylePackageName==" + defaultStylePackageName);
                    // The dialog is shown only when the default-launcher property has exactly this
                    // value; an unset property reads as "" and the request is dropped.
                    if (defaultStylePackageName.equals("com.android.launcher2")){
                            popoverStatus = false;
                            showtipsWindowPrompts();
                    }
                    break;
                default:
                    break;
            };
        }
    };

    /**
     * Gson target for the server reply; Gson fills the fields by name, and this service reads only
     * data.
     */
    public static class Result{
        private Integer code;
        private String message;
        private String data;
        private String dataClass;
        private String verified;
        private String signatureLevel;
        private boolean flag;
        private String signature;

        public String getSignature() {
            return this.signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setSignatureLevel(String signatureLevel) {
            this.signatureLevel = signatureLevel;
        }
        public String getSignatureLevel() {
            return this.signatureLevel;
        }

        public Result(boolean flag, Integer code, String message, String verified) {
            this.flag = flag;
            this.code = code;
            this.message = message;
            this.verified = verified;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public Integer getCode() {
            return code;
        }

        public void setCode(Integer code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public String getVerified() {
            return verified;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setVerified(String verified) {
            this.verified = verified;
        }

        public String getData(){
            return this.data;
        }
        public String getDataClass(){
            return this.dataClass;
        }

        public void setData(String data) {
            this.data = data;
        }
    }


    @Override
    public void onActivityResumed(Activity activity) {
        Log.e(TAG,"ActivityResumed="+activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Log.e(TAG,"ActivityPaused ="+activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Log.e(TAG,"ActivityCreated ="+activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Log.e(TAG,"ActivityStarted  ="+activity);
        // Same condition as in onCreate. The dialog is re-posted only after one was dismissed, so
        // that popoverStatus is true, and while none is showing.
        if (verifiedId != null && !verifiedId.equals(sid) || sid.isEmpty() || sid == null || verifiedId.isEmpty()){
            message = "非法主题，请联网校验！";
            if (alertDialog != null && popoverStatus && !alertDialog.isShowing()){
                mHandler.sendEmptyMessage(MSG_SHOWUPWINDOWTIP);
            }
        }


    }

    @Override
    public void onActivityStopped(Activity activity) {
        Log.e(TAG,"ActivityStopped  ="+activity);
        // Stopping any activity cancels queued dialog requests, including the one-minute repeat;
        // the next onActivityStarted can post it again.
        mHandler.removeMessages(MSG_SHOWUPWINDOWTIP);

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Log.e(TAG,"ActivitySaveInstanceState  ="+activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Log.e(TAG,"ActivityDestroyed ="+activity);
    }
}
