/*
 * Debug logger gated by a static flag. init sets the flag from bit 0 of the system setting
 * canapp_debug and registers a receiver that can switch the flag at runtime; release unregisters
 * that receiver. Every print overload does nothing while the flag is off. When it is on, each
 * message is prefixed with the package name and the caller's file, method and line, taken from the
 * current stack trace. Until init runs, logging stays off and the package name is empty.
 */
package com.fentavan.can.sdk.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.util.Log;

public class ALog {

    public static final String ACTION_DEBUG_DOOR = "com.fentavan.netapp.ACTION_DEBUG_DOOR";

    private static String TAG = "Can";
    private static boolean isPrintlog = false;
    private static String packageName = "";


    public static  void  init(Context mContext) {
        try {
            packageName = mContext.getPackageName();    
            // Only bit 0 of the setting counts, so a value of 3 enables logging and 2 disables it.
            // A missing setting defaults to 0, which means off.
            isPrintlog = isDebugLog(Settings.System.getInt(mContext.getContentResolver(), "canapp_debug", 0));
            Log.d(TAG, packageName+"  isPrintlog----init---->" + isPrintlog);
            // Registers the single static receiver. release must be called with a context so the
            // registration does not outlive it; any exception from either call is only printed.
            mContext.registerReceiver(mReceiver, new IntentFilter(ACTION_DEBUG_DOOR));
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public static  void  release(Context mContext) {
        try {
            mContext.unregisterReceiver(mReceiver);
        } catch (Exception e){
            e.printStackTrace();
        }
    }


    private static BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context mContext, Intent intent) {
            // The flag changes only when the action, ext_appkey and ext_cmd all match.
            if (ACTION_DEBUG_DOOR.equals(intent.getAction())) {
                Log.d(TAG, "packageName-------->" + packageName);
                String key = intent.getStringExtra("ext_appkey");
                Log.d(TAG, "key-------->" + key);
                if ("canapp".equals(key)) {
                    String business = intent.getStringExtra("ext_cmd");
                    Log.d(TAG, "business-------->" + business);
                    if ("business_debug".equals(business)) {
                        String data = intent.getStringExtra("ext_cmd_data");
                        // Any value other than "0" turns logging on, and that includes a missing
                        // extra (null).
                        isPrintlog = !"0".equals(data);
                        Log.d(TAG, "data--------->" + data + "   isPrintlog-------->" + isPrintlog);
                    }
                }
            }
        }
    };

    public static void print(String msg) {
        if (isPrintlog) {
            String lineFormat = "%s--%s--%s--%d------%s";
            // On Android's stack layout, frame 3 is the method that called print. If print is
            // wrapped in another helper, the helper's location is logged instead.
            StackTraceElement traceElement = Thread.currentThread().getStackTrace()[3];
            String logText = String.format(lineFormat,  packageName, traceElement.getFileName(),
                    traceElement.getMethodName(), traceElement.getLineNumber(), msg);
            Log.d(TAG, logText);
        }
    }

    public static void print(byte[] bytes) {
        if (isPrintlog) {
            String lineFormat = "%s--%s--%s--%d------%s";
            StackTraceElement traceElement = Thread.currentThread().getStackTrace()[3];
            String logText = String.format(lineFormat,  packageName, traceElement.getFileName(),
                    traceElement.getMethodName(), traceElement.getLineNumber(), printByteArray(bytes));
            Log.d(TAG, logText);
        }
    }

    public static void print(String tip, String msg) {
        if (isPrintlog) {
            String lineFormat = "%s--%s--%s--%d------%s";
            StackTraceElement traceElement = Thread.currentThread().getStackTrace()[3];
            String logText = String.format(lineFormat, packageName, traceElement.getFileName(),
                    traceElement.getMethodName(), traceElement.getLineNumber(), msg);
            // The tip goes before the formatted line, ahead of the package name.
            Log.d(TAG, tip+":"+ logText);
        }
    }


    /**
     * Renders bytes as uppercase hex, two digits each, with no separators. For example, {0x6E,
     * 0x0A} becomes "6E0A", and a null array becomes "bytes is null".
     */
    private static String printByteArray(byte[] bytes) {
        StringBuffer sb = new StringBuffer();
        String s;
        if (bytes == null) {
            s = "bytes is null";
        } else {
            for (int i = 0; i < bytes.length; i++) {
                // Masking with 0xFF avoids sign extension, so byte -1 renders as "ff" rather than
                // "ffffffff". Single-digit results are zero-padded on the next line.
                String str = Integer.toHexString(bytes[i]&0xFF);
                if (str.length() == 1) {
                    str = "0" + str;
                }
                sb.append(str.toUpperCase());
            }

            s = sb.toString();
        }

        return s;
    }

    public static boolean isDebugLog(int state){
        return (state & 0x01) ==0x01;
    }
}
