/*
 * Static helpers for the radio app. One reads the default radio area from a device config file,
 * and the others decide whether a package is in the foreground, with the navigation and radio
 * checks built on isTopApp. isTopApp picks its detection method by SDK level and returns false for
 * a null package name or a failed lookup.
 */
package com.fentavan.radio.service;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import com.android.utils.log.JLog;
import com.android.utils.utils.NwdConfigUtils;
import com.jaredrummler.android.processes.AndroidProcesses;
import com.jaredrummler.android.processes.models.AndroidAppProcess;
import com.fentavan.kernel.source.SettingTableKey;
import com.fentavan.os.NwdManager;

import java.io.FileInputStream;
import java.util.List;
import java.util.Properties;

public class Util {
    private static final JLog LOG = new JLog("Util", true, 3);
    /**
     * Starts at 2 and keeps that value when the file or the arm_radio_area key is missing.
     * parseInt runs before the assignment, so a value like "abc" also leaves 2.
     */
    public static int getDefaultRadioArea() {
        int temp = 2;
        Properties properties = new Properties();
        try {
            FileInputStream instream = new FileInputStream(NwdConfigUtils.getConfigPath() + "/app/UartConfig.ini");
            properties.load(instream);
            if(properties.containsKey("arm_radio_area")){
                String area = properties.getProperty("arm_radio_area");
                temp = Integer.parseInt(area);
            }
            instream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return temp;
    }

    public static boolean isTopApp(Context context, String pkgName) {
        boolean result = false;
        if(pkgName != null) {
            LOG.print("Build.VERSION.SDK_INT=" + Build.VERSION.SDK_INT);
            // On N and later the foreground app is the top activity of the focused stack from the
            // "nwdmanager" system service. Any exception, including a null manager or component,
            // leaves false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    NwdManager nwdManager=(NwdManager)context.getSystemService("nwdmanager");
                    ComponentName cn = nwdManager.getFocusStackTopActivity();
                    LOG.print("getFocusStackTopActivity=" + cn.getPackageName());
                    result = pkgName.equals(cn.getPackageName()) ? true : false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // From Lollipop up to N, a package counts as soon as any foreground process
                    // has that name, not only the top one.
                    List<AndroidAppProcess> appProcesses = AndroidProcesses.getRunningForegroundApps(context);
                    LOG.print("getRunningForegroundApps size=" + appProcesses.size());
                    for (int i = 0; i < appProcesses.size(); i++) {
                        LOG.print("getPackageName()=" + appProcesses.get(i).getPackageName());
                        if (appProcesses.get(i).getPackageName().equals(pkgName)) {
                            result = true;
                            break;
                        }
                    }
                } else {
                    ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                    // On older releases only the top activity of the single most recent task is
                    // compared, and getRunningTasks is queried twice.
                    if (mActivityManager.getRunningTasks(1).size() > 0) {
                        ComponentName cn = mActivityManager.getRunningTasks(1).get(0).topActivity;
                        LOG.print("cn.getPackageName()=" + cn.getPackageName());
                        result = cn.getPackageName().equals(pkgName) ? true : false;
                    }
                }
            }
        }
        return result;
    }

    public static boolean isTopAppNavi(Context context) {
        // If the settings table has no navigation package name, the null value makes isTopApp
        // return false.
        String naviPkgName = SettingTableKey.getStringValue(context.getContentResolver(), "navigation_packagename");
        LOG.print("naviPkgName=" + naviPkgName);
        return isTopApp(context, naviPkgName);
    }

    public static boolean isTopAppRadio(Context context) {
        // A fixed package name, so this is true only when that package is reported in front.
        return isTopApp(context, "com.fentavan.radio");
    }
}
