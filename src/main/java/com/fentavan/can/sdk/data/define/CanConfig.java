/*
 * Holds the current vehicle and CAN setup as one mutable object: brand, type, model year, version
 * and CAN provider each as an id, key and name string, plus feature flags, UART settings and
 * driver and module details for a main device and a ttys5 device. Static constants give the
 * broadcast action, default keys, device type and module keys and the default CAN manager class
 * name. Most fields start as empty strings or fixed defaults, and three getters turn null into an
 * empty string. isMcuUart reads the platform build string rather than any field.
 */
package com.fentavan.can.sdk.data.define;

import android.os.Build;

public class CanConfig {
    public  static final String ACTION_CARTYPE_CHANGED = "com.fentavan.can.ACTION_CARTYPE_CHANGED";
    /**
     * 汽车品牌，存储的是carband对应的key
     */
   public  static final String CANFACTORY_CARBAND_CARTYPE_COMMON = "carband_cartype_common";
  /**
   * 车型类型
   */
    public  static final String CANFACTORY_CARTYPE_COMMON = "cartype_no_canbus";

    public static class BAND_ID{
        public  static final String BAND_ID_VOLKSWAGEN = "canfactory_carband_volkswagen" ;
    }

    public static final String DEVICE_TYPE_NO_CAN = "devicetype_no_can";//没有can盒子
    public static final String DEVICE_TYPE_WITH_CAN = "devicetype_with_can";//带有can盒子
    public static final String DEVICE_TYPE_TPMS = "devicetype_tpms";
    public static final String DEVICE_MODULE_NO = "module_no";//没有can盒子
    public static final String DEVICE_MODULE_ODB_360 = "module_obd_360";//OBD 360
    public static final String DEVICE_MODULE_AC_PANEL = "module_ac_panel";//AC PANEL



    public String carBandKey = CanConfig.CANFACTORY_CARBAND_CARTYPE_COMMON;
    public String carBandId = "";//品牌标识  存储的是carband表的id
    public String carBandName = ""; //品牌名字 如大众、奔驰劳斯莱斯

    public String carTypeKey = CANFACTORY_CARBAND_CARTYPE_COMMON;//车型标识(凯迪拉克CT6、帕拉梅拉、迈巴赫等)
    public String carTypeId = "";//车型标识，CAR TYPE 的ID
    public String carTypeName = ""; //车型名字（如凯迪拉克CT6）

    public String carYearId = "";
    public String carYearKey = "";//哪一年的车型，2018款 对应 carYear表的key
    public String carYearName = ""; // 对应 carYear表的名字

    public String carVersionId = "";//哪一年的车型，2018款 对应 carVersion表的id
    public String carVersionKey = "";//哪一年的车型，2018款 对应 carVersion表的key
    public String carversionName = ""; // 对应 carVersion表的名字
    public String canProviderId = ""; //CAN供应商 ID
    public String canProviderKey = ""; //CAN供应商 KEY
    public String canProviderName =""; //CAN供应商名字
    /**
     * Kept as a decimal string, so callers must parse it before using it as a number; the default
     * is 38400.
     */
    public String canUartBitrate = "38400";


    /**
     * Refers to a static constant declared further down, which is legal because static fields are
     * initialised before any instance field initialiser runs.
     */
    public String canManagerClassName = VALUE_DEFAULT_CAN_MANAGER_CLASSNAME;//CAN 管理的类名

    /**
     * These flags are boxed Boolean, so they can be set to null, and unboxing a null one in a
     * condition throws NullPointerException.
     */
    public Boolean isCommonCarType = true ;//是否是通用的车型（不同于车型车型定义）
    public Boolean hasAir = false ;// 是否有空调
    public Boolean hasCarRadio = false ;// 车辆自带调频
    public Boolean hasVerticalSystem  = false ;// 竖屏
    public Boolean hasReverseControlSystem  = false ;//倒车控制
    public Boolean isCustomerizedView = false;//是否是主导航区域自定义
    public Boolean isAcPanelRemove = false; // 空调控制板是否被移除
    /**
     * The default "0" equals neither CanConstant.AC_TYPE.AC_AUTO ("1") nor AC_MANUAL ("2").
     */
    public String currentAcType = "0";//空调的 auto 手动等类型


    public String localeLanguage = "zh_CN";//canfactory config local域的language信息

    public String deviceTypeKey ="";//当前安装的驱动类型
    public String deviceTypeName = ""; // provider表中对应key的名字
    public String moduleKey =""; //驱动的类型， 无驱动模块，ODB 360 等
    public String moduleName =""; //驱动的类型， 无驱动模块，ODB 360 等 在Module表中对应的key的名字
    public String providerKey ="";//存储在provider表里面的KEY
    public String providerName = "";//存储在provider表里面名字值
    public String deviceManagerClassName = "";

    //for ttys5
    public String ttys5DeviceTypeKey ="";//当前安装的驱动类型
    /**
     * Same layout and empty defaults as the device fields above, kept separately for the ttys5
     * device so the two can differ.
     */
    public String ttys5DeviceTypeName =""; // provider表中对应key的名字
    public String ttys5ModuleKey =""; //驱动的类型， 无驱动模块，ODB 360 等
    public String ttys5ModuleName =""; //驱动的类型， 无驱动模块，ODB 360 等 在Module表中对应的key的名字
    public String ttys5ProviderKey ="";//存储在provider表里面的KEY
    public String ttys5ProviderName = "";//存储在provider表里面名字值
    public String ttys5DeviceManagerClassName = "";


    public boolean isChangeDeviceType = false ;

    public static final String VALUE_DEFAULT_CAN_MANAGER_CLASSNAME = "com.fentavan.can.service.impl.carcase.wellcome.impl.WellcomeManager";

    /**
     * The public fields can be set to null, so this getter and the next two return an empty string
     * instead; the other fields have no such guard.
     */
    public String getCarVersionKey() {
        return carVersionKey == null ? "" : carVersionKey;
    }

    public String getCanProviderName() {
        return canProviderName == null ? "" : canProviderName;
    }

    public String getCanProviderKey() {
        return canProviderKey == null ? "" : canProviderKey;
    }

    /**
     * Declared without final, so these are not compile-time constants: they cannot serve as switch
     * case labels, and any code can reassign them.
     */
    public static int CAR_UI_TYPE_COMMON = 0 ;
    public static int CAR_UI_TYPE_FOCUS = 1 ;
    public static int CAR_UI_TYPE_NON_FOCUS = 2 ;


    /**
     * Uses no instance state: it returns true only when Build.DISPLAY is non-null and contains
     * "K5001", and false otherwise.
     */
    public  boolean isMcuUart(){
        return Build.DISPLAY != null && Build.DISPLAY.contains("K5001");
    }

}
