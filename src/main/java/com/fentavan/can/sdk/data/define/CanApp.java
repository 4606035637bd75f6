/*
 * Describes one launchable feature entry as a plain mutable record: an idKey string (the IDKEY_*
 * constants give the known keys), int resource references for its name and icons, and a target
 * given either as a package and class name pair or as a Class object. All fields are public and
 * are filled through the five-argument constructor, the setters or direct assignment, and no
 * method checks or links them.
 */
package com.fentavan.can.sdk.data.define;

public class CanApp {
    public static final String IDKEY_KEY_WORD = "idkey";
    public static final String DEFAULT_IDKEY = "default_idkey";

    public static final String IDKEY_APA = "feature_apa";
    public static final String IDKEY_AMP = "feature_amp_settings";
    public static final String IDKEY_CAN_AIR = "can_air";
    public static final String IDKEY_BLUELINK = "feature_bluelink";
    // 远程诊断（ONSTAR）
    public static final String IDKEY_ONSTART = "feature_onstar_info";
    public static final String IDKEY_ATMOSPHERELAMP = "feature_atmospherelamp_settings";
    public static final String IDKEY_360 = "feature_360_camera";
    public static final String IDKEY_CENTRAL  = "feature_central_settings";
    public static final String IDKEY_TPMS = "feature_tpms_settings";
    public static final String IDKEY_CAR_TIME  = "feature_cartime_settings";
    public static final String IDKEY_TRIP  = "feature_trip_settings";
    public static final String IDKEY_DVR = "feature_dvr_setting";
    public static final String IDKEY_REAR_VIDEO = "feature_rear_video";
    public static final String IDKEY_VERSION= "feature_version_settings";
    public static final String IDKEY_CONFIG = "feature_config";
    public static final String IDKEY_CD = "feature_cd_settings";
    public static final String IDKEY_USB = "feature_usb";
    public static final String IDKEY_SYNC = "feature_sync";
    public static final String IDKEY_DRIVING_MODE = "feature_driving_mode";
    public static final String IDKEY_RADIO= "feature_radio";
    public static final String IDKEY_SMALL_SCREEN= "feature_small_screen";
    public static final String IDKEY_MEDIA= "feature_car_mediaplayer";
    public static final String IDKEY_AC= "feature_air_control";
    public static final String IDKEY_FUNCTION_SET= "feature_function_set";

    public String desc;//簡單的描述

    public String idKey;//app特定的key

    public int nameRef;//app的名字
    public int iconRef;//icon的id
    public String appPackage;
    public String appClass;
    public int shortCutIconRes;//快捷icon
    /**
     * Held apart from the appPackage and appClass strings; setting one does not clear or update
     * the other.
     */
    public Class<?> cls;
    /**
     * Both flags default to true here, so the no-argument constructor yields an entry with both
     * flags true and every other field null or zero.
     */
    public boolean isApp = true;//是否是原生的 APP
    public boolean isFragment = true;//是否是fragment


    public CanApp(){

    }

    /**
     * Sets only these five fields; desc, appPackage, appClass, shortCutIconRes and cls stay null
     * or zero until set separately.
     */
    public CanApp(String idKey, int iconRef, int nameRef, boolean isApp, boolean isFragment) {
        this.idKey = idKey;
        this.iconRef = iconRef;
        this.nameRef = nameRef;
        this.isApp = isApp;
        this.isFragment = isFragment;
    }

    public void setAppClass(String appPackage, String appClass) {
        this.appPackage = appPackage;
        this.appClass = appClass;
    }

    /**
     * Replaces only appClass; any appPackage set earlier by the two-argument overload is kept.
     */
    public void setAppClass(String appClass) {
        this.appClass = appClass;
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
