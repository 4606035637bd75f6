/*
 * Redirects intents aimed at the default radio package to another radio activity named in a
 * key=value file. The singleton reads that file once, in its constructor, into mResult.
 * checkIsCanRadioPackage then asks the getters for the target, and they use the file's package and
 * class only when radio_type parses to 1. Any missing or unreadable data falls back to the
 * built-in package and class.
 */
package com.talterio;

import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.android.utils.utils.NwdConfigUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class CanRadioUtil {
    private static final String RADIO_PKG_NAME = "com.fentavan.radio";
    private static final String RADIO_CLASS_NAME = "com.fentavan.radio.home_horizontalActivity";
    private static final String SPLIT = "=";
    private static final String KEY_RADIO_TYPE = "radio_type";
    private static final String KEY_CANRADIO_PKG = "can_radio_package_name";
    private static final String KEY_CANRADIO_CLASS = "can_radio_class_name";
    private static final String TAG = "CanRadioUtil";

    private static CanRadioUtil sRadioUtil;
    /**
     * Starts as an empty map, so every lookup falls back to defaults when the file is absent or
     * fails to load.
     */
    private Map<String, String> mResult = new HashMap<>();

    private CanRadioUtil() {
        getTypeStr();
    }

    public static CanRadioUtil getInstance() {
        // The file is read only when the instance is first created, so later edits to it are not
        // seen until the process restarts.
        if (sRadioUtil == null) {
            sRadioUtil = new CanRadioUtil();
        }
        return sRadioUtil;
    }

    public static boolean checkIsCanRadioPackage(Intent intent){
        if (intent != null && intent.getComponent() != null
                && RADIO_PKG_NAME.equals(intent.getComponent().getPackageName())) {
            String canRadioPkg = getInstance().getRadioPackageName();
            // The component is rewritten only when the configured package differs from the
            // default. For example, type 1 with an empty package keeps the default and returns
            // false.
            if (!RADIO_PKG_NAME.equals(canRadioPkg)) {
                // If the file gives a package but no class, the default class name is paired with
                // the new package.
                intent.setComponent(new ComponentName(canRadioPkg, getInstance().getRadioClassName()));
                return true;
            }
        }
        return false;
    }

    /**
     * An absent or empty value gives 0, and a non-numeric value such as "abc" is logged and also
     * gives 0.
     */
    private int getRadioType() {
        String value = mResult.get(KEY_RADIO_TYPE);
        try {
            if (TextUtils.isEmpty(value)) {
                return 0;
            } else {
                return Integer.valueOf(value);
            }
        } catch (Exception e) {
            Log.w(TAG, "error while parse " + value);
        }
        return 0;
    }

    private String getRadioPackageName() {
        String canRadioPkg = RADIO_PKG_NAME;
        // Only type 1 enables the override, so types 0, 2 and any others keep the default package.
        if (getRadioType() == 1) {
            String pkg = mResult.get(KEY_CANRADIO_PKG);
            if (!TextUtils.isEmpty(pkg)) {
                canRadioPkg = pkg;
            }
        }
        return canRadioPkg;
    }

    private String getRadioClassName() {
        String canRadioClass = RADIO_CLASS_NAME;
        if (getRadioType() == 1) {
            String className = mResult.get(KEY_CANRADIO_CLASS);
            if (!TextUtils.isEmpty(className)) {
                canRadioClass = className;
            }
        }
        return canRadioClass;
    }

    private void getTypeStr() {
        File keyfile = new File(NwdConfigUtils.getInternalPath() + "/backups/can.txt");
        if (keyfile == null || !keyfile.exists()) {
            return;
        }

        BufferedReader bufferedReader = null;
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(keyfile);
            bufferedReader = new BufferedReader(new InputStreamReader(
                    inputStream));
            // mResult is replaced only after a stream opens, so a failure before this line keeps
            // the empty map.
            mResult = getContents(bufferedReader);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                bufferedReader.close();
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private Map<String, String> getContents(BufferedReader bufferedReader) {
        Map<String, String> contents = new HashMap<>();
        try {
            String line = bufferedReader.readLine();
            while (line != null) {
                Log.d(TAG, "read content = " + line);
                // Keys and values are not trimmed, so "radio_type = 1" is stored under "radio_type
                // " and never matches.
                String[] result = line.split(SPLIT);
                // "radio_type=1" splits into two parts and is kept. "a=b=c" gives three parts and
                // "key=" gives one part, because split drops trailing empty strings, so both are
                // skipped.
                if (result != null && result.length == 2) {
                    // A repeated key keeps the value from its last line.
                    contents.put(result[0], result[1]);
                }
                line = bufferedReader.readLine();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contents;
    }
}
