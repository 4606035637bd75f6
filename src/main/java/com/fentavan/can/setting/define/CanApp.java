/*
 * Describes one feature entry: a string id key, icon and name ints, flags for whether it is an app
 * and a fragment, and the package, class name or Class object used to reach it. The IDKEY_
 * constants supply id strings of the kind held in idKey. Fields are public and mutable, and the
 * setters only assign fields without checks.
 */
package com.fentavan.can.setting.define;

public class CanApp {
    public static final String DEFAULT_IDKEY = "default_idkey";
    public static final String IDKEY_VERSION = "feature_version_settings";
    public static final String IDKEY_SYNC = "feature_sync";
    public static final String IDKEY_FUNCTION_SET = "feature_function_set";
    public static final String IDKEY_360 = "feature_360_camera";
    public static final String IDKEY_MEDIA = "feature_car_mediaplayer";
    public static final String IDKEY_CAR_TIME = "feature_cartime_settings";
    public static final String IDKEY_CAN_AIR = "can_air";
    public static final String IDKEY_TPMS = "feature_tpms_settings";
    public static final String IDKEY_ONSTART = "feature_onstar_info";
    public static final String IDKEY_AC = "feature_air_control";
    public static final String IDKEY_BLUELINK = "feature_bluelink";
    public static final String IDKEY_CENTRAL = "feature_central_settings";
    public static final String IDKEY_DVR = "feature_dvr_setting";

    public static final String IDKEY_RADIO = "feature_radio";
    public static final String IDKEY_CD = "feature_cd";
    public static final String IDKEY_USB = "feature_usb";
    public static final String IDKEY_REAR_VIDEO = "feature_rear_video";
    public static final String IDKEY_AMP = "feature_pwamp_settings";
    public static final String IDKEY_KEY_WORD = "idkey";



    public String idKey;
    public int nameRef;
    public int iconRef;
    /**
     * Both flags start true, so an entry built with the no-argument constructor counts as an app
     * and a fragment until changed.
     */
    public boolean isApp = true;
    public boolean isFragment = true;
    public String appPackage;
    public String appClass;
    public String desc;
    public Class<?> cls;
    public int shortCutIconRes;

    public CanApp() {
    }

    /**
     * The argument order is feature, icon, name, with icon going to iconRef and name to nameRef;
     * swapping the two ints at a call site still compiles, since both are int.
     */
    public CanApp(String feature, int icon, int name, boolean app, boolean fragment) {
        this.idKey = feature;
        this.iconRef = icon;
        this.nameRef = name;
        this.isApp = app;
        this.isFragment = fragment;
    }

    public void setAppClass(String appPackage, String cls) {
        this.appPackage = appPackage;
        this.appClass = cls;
    }

    /**
     * Leaves appPackage as it was, unlike the two-argument overload, which replaces both fields.
     */
    public void setAppClass(String cls) {
        this.appClass = cls;
    }

    public int getShortCutIconRes() {
        return shortCutIconRes;
    }

    public void setShortCutIconRes(int shortCutIconRes) {
        this.shortCutIconRes = shortCutIconRes;
    }

    public void setCls(Class<?> cls) {
        this.cls = cls;
    }
}
