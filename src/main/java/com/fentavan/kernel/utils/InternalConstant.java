/*
 * Lazily reads radio settings from the properties file at backups/can.txt under the internal path,
 * and caches them in static fields. Each getter first calls ensureLoadRadioType. A radio type of
 * -1 marks "not loaded", so a missing file or a failed parse leaves it at -1 and the next getter
 * tries again.
 */
package com.fentavan.kernel.utils;

import com.android.utils.utils.NwdConfigUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

/**
 * 定义内源该用到的相关常量
 * */
public class InternalConstant {
    /** Radio type */
    public static final String KEY_RADIO_TYPE = "radio_type";
    public static final String KEY_CAN_RADIO_PACKAGE_NAME = "can_radio_package_name";
    public static final String KEY_CAN_RADIO_CLASS_NAME = "can_radio_class_name";
    public static final String CAN_CONFIG = NwdConfigUtils.getInternalPath() + "/backups/can.txt";

    /**
     * -1 means not loaded yet; 0 means the file was read but had no radio_type key.
     */
    private static int mRadioType = -1;
    private static String mCanRadioPkgName;
    private static String mCanRadioClassName;

    private static final void ensureLoadRadioType() {
        // Once mRadioType leaves -1 the file is never read again, even if it changes.
        if (mRadioType == -1) {
            try {
                File configFile = new File(NwdConfigUtils.getInternalPath() + "/backups/can.txt");
                if (configFile.exists()) {
                    Properties p = new Properties();
                    InputStream inputStream = new FileInputStream(configFile);
                    p.load(inputStream);
                    if (p.containsKey(KEY_RADIO_TYPE)) {
                        // A non-numeric value throws before the name keys are read; the catch
                        // leaves mRadioType at -1, so later calls retry.
                        mRadioType = Integer.parseInt(p.getProperty(KEY_RADIO_TYPE));
                    } else {
                        mRadioType = 0;
                    }
                    if (p.containsKey(KEY_CAN_RADIO_PACKAGE_NAME)) {
                        mCanRadioPkgName = p.getProperty(KEY_CAN_RADIO_PACKAGE_NAME);
                    }
                    if (p.containsKey(KEY_CAN_RADIO_CLASS_NAME)) {
                        mCanRadioClassName = p.getProperty(KEY_CAN_RADIO_CLASS_NAME);
                    }
                    inputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Logged on every attempt made while the type is still -1.
            KernelUtils.LOG.print("radioType = " + mRadioType + ",mCanRadioPkgName = "
                    + mCanRadioPkgName + ",mCanRadioClassName = " + mCanRadioClassName);
        }
    }

    /**
     * Returns null when the file or its class name key is absent.
     */
    public static final String getCanRadioClassName() {
        ensureLoadRadioType();
        return mCanRadioClassName;
    }

    public static final String getCanRadioPkgName() {
        ensureLoadRadioType();
        return mCanRadioPkgName;
    }

    public static final int getRadioType() {
        ensureLoadRadioType();
        return mRadioType;
    }
}
