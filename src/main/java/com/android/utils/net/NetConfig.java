/*
 * Detects what kind of data connection the device is using and reads the carrier APN proxy
 * settings. getNetMode classifies the active network as WIFI, WAP, NET or NONETWORK. When a mobile
 * network gives no extra info, it falls back to the APN table opened through getApnCursor. The
 * answer goes into the shared static GATEWAY. isNetworkActive builds on getNetMode, and
 * getProxyAndPort reads the same APN table for the proxy host and port.
 */
package com.android.utils.net;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;

import com.android.utils.adapter.ApnManagerFactor;
import com.android.utils.adapter.IApnManager;
import com.android.utils.log.BaseLog;

/**
 * 网络地址类，类里配置网络默认数据信息
 */
public class NetConfig {
    public static final String CMWAP = "WAP";
    public static final String CMNET = "NET";
    public static final String WIFI = "WIFI";
    public static final String NONETWORK = "NONETWORK";
    
    /**
     * Last mode found by getNetMode. It starts as WAP and is overwritten on every call, so all
     * callers in the process share it.
     */
    private static String GATEWAY = CMWAP;
    /**
     * Returns null when the APN manager reports no URI. Otherwise the caller owns the returned
     * cursor and must close it.
     */
    private static final Cursor getApnCursor(Context context) {
    IApnManager manager=ApnManagerFactor.getInstance(context).create();
        Cursor cursor = null;
        if(manager.getApnURI()!=null){
            Uri uri = Uri.parse(manager.getApnURI());
            cursor = context.getContentResolver().query(uri, null, null, null, null);
        }
        return cursor;
    }
    public static final String getNetMode(Context context){
        
        NetworkInfo info = ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        
        if(info != null){
            // Type names are compared uppercased, so "wifi" and "WIFI" both count; any other type
            // is handled as mobile.
            if(info.getTypeName().toUpperCase().equals(WIFI)){
                GATEWAY = WIFI; //wifi
            }else{
                BaseLog.print("extrainfo="+info.getExtraInfo());
                if(info.getExtraInfo() != null){
                    // On mobile the extra info holds the APN name: "cmwap" uppercases to "CMWAP",
                    // contains WAP and gives WAP, while "3gnet" gives NET.
                    if(info.getExtraInfo().toUpperCase().indexOf("WAP") != -1){
                        GATEWAY = CMWAP;
                    }else{
                        GATEWAY = CMNET;
                    }
                }else{
                    String name = null;
                    Cursor cursor = getApnCursor(context);
                    
                    // Only the first APN row is read. No URI, no row or a null apn value all end
                    // in NONETWORK.
                    if(cursor != null && cursor.moveToFirst()){
                        name = cursor.getString(cursor.getColumnIndex("apn"));
                        cursor.close();
                    }
                    if(name != null){
                        if(name.toUpperCase().indexOf("WAP") != -1){
                            GATEWAY = CMWAP;
                        }else{
                            GATEWAY = CMNET;
                        }
                    }else{
                        GATEWAY = NONETWORK ;
                    }
                }
            }
        }else{
            GATEWAY = NONETWORK ;
        }
        
        BaseLog.print("Gateway="+GATEWAY);
        
        return GATEWAY;
    }
    
    /**
     * 获取代理和端口
     * @param context
     * @return
     */
    public static final String[] getProxyAndPort(Context context){
        // Both entries stay null when there is no APN cursor or it has no rows. Otherwise they
        // hold the first row's proxy and port as strings.
        String[] str = new String[2];
        
        Cursor cursor = getApnCursor(context);
        if(cursor != null){
            if(cursor.moveToFirst()){
                str[0] = cursor.getString(cursor.getColumnIndex("proxy"));
                str[1] = cursor.getString(cursor.getColumnIndex("port"));
                BaseLog.print("proxyStr="+str[0]+",port="+str[1]+",name="+cursor.getString(cursor.getColumnIndex("apn")));
            }
            cursor.close();
        }
        return str;
    }
    
    /**
     * 检查网络和无线网是否已经打开
     * @param context
     * @return
     */
    public static final boolean isNetworkActive(Context context){
        boolean isActive = false;
        
        // Any mode other than NONETWORK counts as active, and the call refreshes GATEWAY as a side
        // effect.
        if(getNetMode(context).equals(NONETWORK)){
            isActive = false;
        }else{
            isActive = true;
        }
        return isActive;
    }
    
    /**
     * 无线连接设置
     * @param context
     */
    public static final void showSetNetMode(Context context){
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        // NEW_TASK lets the settings screen start from a context that is not an Activity, such as
        // a service or the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
