/*
 * Holds one vehicle's CAN setup as public mutable fields: car brand, type, year and version, the
 * CAN protocol provider with its serial bitrate and manager class name, feature flags, and two
 * parallel sets of serial-device selections. String constants beside the fields name each setting
 * and mark common-car and device-type choices. getConfigInfo turns the car and provider fields
 * into a localized one-line summary, reading display names either directly or through Android
 * string resource ids stored as decimal text. The small getters substitute a placeholder for null,
 * so callers can show or compare values without null checks, and isConfigUsable gates on the
 * manager class name and the version key.
 */
package com.fentavan.can.setting.define;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

public class CanConfig {
	/**
	 * Default for both carBandKey and carTypeKey, so a new instance starts on the common brand and
	 * type.
	 */
	public static final String CANFACTORY_CARBAND_CARTYPE_COMMON = "carband_cartype_common";
	public static final String CANFACTORY_CARTYPE_COMMON = "cartype_no_canbus";
	/**
	 * Not final, unlike the two keys above; isCanproviderNwd4MCU compares the provider key against
	 * whatever value this holds when it is called.
	 */
	public static String CANFACTORY_CAN_PROVIDERKEY_NWD_4MCU = "canprovider_nwd_4mcu";
	
	public static final String ACTION_CARTYPE_CHANGED = "com.fentavan.can.ACTION_CARTYPE_CHANGED";
	
	public static final String VALUE_DEFAULT_CAN_MANAGER_CLASSNAME = "com.fentavan.can.setting.service.wellcome.impl.WellcomeManager";
	public static final String VALUE_DEFAULT_CAN_UART_BITRATE = "38400";
	
	public static String KEY_CANFACTORY_DB = "canfactorydb";
	public static String KEY_CANFACTORY_CAN_CARBAND_ID = "canfactory_config_carbandid";
	public static String KEY_CANFACTORY_CAN_CARBAND_KEY = "canfactory_config_carbandkey";
	public static String KEY_CANFACTORY_CAN_CARBAND_NAME = "canfactory_config_carband_name";
	
	public static String KEY_CANFACTORY_CAN_CARBAND_NAME_ID = "canfactory_config_carband_name_id";
	public static String KEY_CANFACTORY_CAN_CARTYPE_NAME_ID = "canfactory_config_cartype_name_id";
	public static String KEY_CANFACTORY_CAN_PROVIDERNAME_ID = "canfactory_config_canprovidername_id";
	/**
	 * 是否使用通用车型
	 */
	public static String KEY_CANFACTORY_CAN_IS_COMMONCARTYPE = "canfactory_config_iscommoncartype";
	public static String KEY_CANFACTORY_CAN_VERSIOININFO = "canfactory_config_canmangager_canversioininfo";
	public static String KEY_CANFACTORY_CAN_MANGAGER_CLASSNAME = "canfactory_config_canmangager_classname";
	public static String KEY_CANFACTORY_CAN_PROTOCAL_UART_BITRATE = "canfactory_config_protocal_uart_bitrate";//设置协议的串口波特率
	
	public static String KEY_CANFACTORY_CAN_CARTYPE_ID 			   = "canfactory_config_cartypeid";
	public static String KEY_CANFACTORY_CAN_CARTYPE_KEY 		   = "canfactory_config_cartypekey";
	public static String KEY_CANFACTORY_CAN_CARTYPE_NAME                  = "canfactory_config_cartype_name";
	
	public static String KEY_CANFACTORY_CAN_CARVERSION_ID = "canfactory_config_carversionid";
	public static String KEY_CANFACTORY_CAN_CARVERSION_KEY = "canfactory_config_carversionkey";
	public static String KEY_CANFACTORY_CAN_CARVERSION_NAME = "canfactory_config_carversionname";
	
	public static String KEY_CANFACTORY_CAN_CARYEAR_ID = "canfactory_config_caryearid";
	public static String KEY_CANFACTORY_CAN_CARYEAR_KEY = "canfactory_config_caryearkey";
	public static String KEY_CANFACTORY_CAN_CARYEAR_NAME = "canfactory_config_caryearname";
	
	public static String KEY_CANFACTORY_CAN_PROVIDER_ID = "canfactory_config_canproviderid";
	public static String KEY_CANFACTORY_CAN_PROVIDER_KEY = "canfactory_config_canproviderkey";
	public static String KEY_CANFACTORY_CAN_PROVIDERNAME = "canfactory_config_canprovidername";
	public static String KEY_CANFACTORY_CAN_PROTOCALDESC = "canfactory_config_canprotocaldesc";
	
	/**
	 * Placeholder the getters return when the provider name, provider key or protocol description
	 * is null.
	 */
	public static final String NONE = "无";
	
	/**
	 * These three UI type values are plain mutable statics, not constants, holding 0, 1 and 2.
	 */
	public static int CAR_UI_TYPE_COMMON = 0;
	public static int CAR_UI_TYPE_FOCUS = 1;
	public static int CAR_UI_TYPE_NON_FOCUS = 2;
	
	public static String KEY_CANFACTORY_CAN_HAS_AIR = "canfactory_config_has_air";
	public static String KEY_CANFACTORY_CAN_HAS_VERTICAL_SYSTEM = "canfactory_config_has_vertical_system";
	public static String KEY_CANFACTORY_CAN_HAS_REVERSE_CONTROL_SYSTEM = "canfactory_config_has_reverse_control_system";
	
	public static String KEY_CANFACTORY_CAN_IS_CUSTOMERIZED_VIEW = "canfactory_config_is_customerized_view";
	
	public static String KEY_CANFACTORY_CAN_IS_AC_PANEL_REMOVE = "canfactory_config_is_ac_panel_remove";
	
	public static String KEY_CANFACTORY_CAN_CURRENT_AC_TYPE = "canfactory_config_current_ac_type";
	
	public static String KEY_CANFACTORY_CAN_deviceSerialPort = "canfactory_config_deviceSerialPort";
	public static String KEY_CANFACTORY_CAN_deviceTypeKey = "canfactory_config_deviceTypeKey";
	public static String KEY_CANFACTORY_CAN_deviceTypeName = "canfactory_config_deviceTypeName";
	public static String KEY_CANFACTORY_DEVICE_CONFIG_moduleKey = "canfactory_device_config_moduleKey";
	public static String KEY_CANFACTORY_DEVICE_CONFIG_moduleName = "canfactory_device_config_moduleName";
	public static String KEY_CANFACTORY_DEVICE_CONFIG_providerKey = "canfactory_device_config_providerKey";

	public static String KEY_CANFACTORY_DEVICE_CONFIG_providerName = "canfactory_device_config_providerName";
	public static String KEY_CANFACTORY_DEVICE_CONFIG_deviceManagerClassName = "canfactory_device_config_deviceManagerClassName";
	
	public static String KEY_CANFACTORY_CAN_ttys5DeviceTypeKey = "canfactory_device_config_ttys5DeviceTypeKey";
	public static String KEY_CANFACTORY_CAN_ttys5DeviceTypeName = "canfactory_device_config_ttys5DeviceTypeName";
	public static String KEY_CANFACTORY_DEVICE_CONFIG_ttys5ModuleKey = "canfactory_device_config_ttys5ModuleKey";
	public static String KEY_CANFACTORY_DEVICE_CONFIG_ttys5ModuleName = "canfactory_device_config_ttys5ModuleName";
	public static String KEY_CANFACTORY_DEVICE_CONFIG_ttys5ProviderKey = "canfactory_device_config_ttys5ProviderKey";
	public static String KEY_CANFACTORY_DEVICE_CONFIG_ttys5ProviderName = "canfactory_device_config_ttys5ProviderName";
	public static String KEY_CANFACTORY_DEVICE_CONFIG_ttys5DeviceManagerClassName = "canfactory_device_config_ttys5DeviceManagerClassName";
	
	public static final String DEVICE_TYPE_NO_CAN = "devicetype_no_can";
	public static final String DEVICE_TYPE_WITH_CAN = "devicetype_with_can";
	public static final String DEVICE_TYPE_TPMS = "devicetype_tpms";
	public static final String DEVICE_MODULE_NO = "module_no";
	public static final String DEVICE_MODULE_ODB_360 = "module_obd_360";
	public static final String DEVICE_MODULE_AC_PANEL = "module_ac_panel";
	
	/**
	 * Nested holder for brand id constants; only one is defined here.
	 */
	public static class BAND_ID {
		public static final String BAND_ID_VOLKSWAGEN = "canfactory_carband_volkswagen";  //大众品牌Id
	}
	
	public String carBandName;
	public String carBandKey = CANFACTORY_CARBAND_CARTYPE_COMMON;;
	public String carTypeKey = CANFACTORY_CARBAND_CARTYPE_COMMON;
	public String carTypeName;
	public String carYearName;
	public String carversionName;
	
	public String carBandId;
	public String carYearId;
	public String carTypeId;
	public String carVersionId;
	
	public String carYearKey;
	public String carVersionKey;
	
	public String canProviderName;
	public String canProviderId;
	public String canProviderKey;
	public String canUartBitrate = VALUE_DEFAULT_CAN_UART_BITRATE;
	public String canProtocalDesc;
	/**
	 * Together with the bitrate default above, a fresh config already has a manager class name, so
	 * isConfigUsable then depends on carVersionKey alone.
	 */
	public String canManagerClassName = VALUE_DEFAULT_CAN_MANAGER_CLASSNAME;
	public String canVersioinInfo;
	/**
	 * Boxed and true by default: until setIsCommonCarType(false) is called, getConfigInfo returns
	 * only the common-car-type resource text. A null here is treated as false there.
	 */
	public Boolean isCommonCarType = true;

	public Boolean hasAir = false;
	public Boolean hasCarRadio = false;
	public Boolean hasVerticalSystem = false;//是否存在 前后方安全报警系统
	public Boolean hasReverseControlSystem = false; //是否存在 倒车控制系统
	
	public Boolean isCustomerizedView = false; //特色车型
	
	public Boolean isAcPanelRemove = false;
	/**
	 * Held as a string, with "0" as the default.
	 */
	public String currentAcType = "0";

	/**
	 * Decimal text of Android string resource ids; outside the CN locale getConfigInfo parses
	 * these with Integer.valueOf and looks up the display name, falling back to the matching plain
	 * name field.
	 */
	public String carBandName_id;
	public String carTypeName_id;
	public String canProviderName_id;
	
	/**
	 * Device selections default to empty strings rather than null, unlike most of the car fields
	 * above.
	 */
	public String deviceTypeKey = "";
	public String deviceTypeName = "";
	
	public String moduleKey = "";
	public String moduleName ="";
	
	public String providerKey = "" ;
	public String providerName = "";
	
	public String deviceManagerClassName = "";
	
	/**
	 * Second set of device type, module, provider and manager class fields, mirroring the set
	 * above and paired with the ttys5 KEY_ constants.
	 */
	public String ttys5DeviceTypeKey = "" ;
	public String ttys5DeviceTypeName = "";
	
	public String ttys5ModuleKey = "" ;
	public String ttys5ModuleName = "";
	
	public String ttys5ProviderKey = "" ;
	public String ttys5ProviderName = "";
	
	public String ttys5DeviceManagerClassName = "";
	
	public boolean isChangeDeviceType = false;
	
	/**
	 * Builds the summary from provider, brand, type, year and version in that order, joining the
	 * parts with a full-width comma. With country CN each plain name field is appended as is.
	 * Elsewhere a non-empty resource id field is resolved first, and the plain name is used if
	 * that fails; provider, brand and type are skipped when both are empty. The common-car-type
	 * check at the end can replace everything built here.
	 */
	public String getConfigInfo(Context mContext){
		// Only the country part of the configuration locale is compared, so any language paired
		// with country CN takes the direct-name branches.
		String locale = mContext.getResources().getConfiguration().locale.getCountry();
		Resources mResources = mContext.getResources();
		
		String CarVersion;
		String CarBand;
		String CarType;
		String CarYear;
		String CarProvider;
		
		String CarNonValue;
		
		StringBuffer configInfo = new StringBuffer();
		boolean isAlreadyHaveSetCarInfo = false;
		
		// Provider comes first and carries no leading separator; every later part starts with the
		// full-width comma.
		if ("CN".equals(locale)) {
			CarProvider = mResources.getString(R.string.config_info_carprovider);
			configInfo.append(CarProvider + this.canProviderName);
		}else {
			// A non-empty resource id wins over the plain name; the catch covers both non-numeric
			// text such as "abc" failing Integer.valueOf and an id with no matching string
			// resource.
			if (!TextUtils.isEmpty(this.canProviderName_id)) {
				try {
					CarProvider = mResources.getString(R.string.config_info_carprovider);
					configInfo.append(CarProvider
							+ mResources.getString(Integer.valueOf(this.canProviderName_id))
							);
				} catch (Exception e) {
					CarProvider = mResources.getString(R.string.config_info_carprovider);
					configInfo.append(CarProvider + this.canProviderName);
				}
			}else if (!TextUtils.isEmpty(this.canProviderName)){
				CarProvider = mResources.getString(R.string.config_info_carprovider);
				configInfo.append(CarProvider + this.canProviderName);
			}
		}
			
		if ("CN".equals(locale)) {
			CarBand = "，" + mResources.getString(R.string.config_info_carband);
			configInfo.append(CarBand + this.carBandName);
		}else {
			if (!TextUtils.isEmpty(this.carBandName_id)) {
				try {
					CarBand = "，" + mResources.getString(R.string.config_info_carband);
					configInfo.append(CarBand + mResources.getString(Integer.valueOf(this.carBandName_id)));
				} catch (Exception e) {
					CarBand = "，" + mResources.getString(R.string.config_info_carband);
					configInfo.append(CarBand + this.carBandName);
				}
			}else if(!TextUtils.isEmpty(this.carBandName)){
				CarBand = "，" + mResources.getString(R.string.config_info_carband);
				configInfo.append(CarBand + this.carBandName);
			}
		}

		if ("CN".equals(locale)) {
			CarType = "，" + mResources.getString(R.string.config_info_cartype);
			configInfo.append(CarType + this.carTypeName);
		}else {
			if (!TextUtils.isEmpty(this.carTypeName_id)) {
				try {
					CarType = "，" + mResources.getString(R.string.config_info_cartype);
					configInfo.append(CarType + mResources.getString(Integer.valueOf(this.carTypeName_id)));
				} catch (Exception e) {
					CarType = "，" + mResources.getString(R.string.config_info_cartype);
					configInfo.append(CarType + this.carTypeName);
				}
			}else if (this.carTypeName != null && !"".equals(this.carTypeName)){
				CarType = "，" + mResources.getString(R.string.config_info_cartype);
				configInfo.append(CarType + this.carTypeName);
			}
		}

		
		if ("CN".equals(locale)) {
			CarYear  = "，" + mResources.getString(R.string.config_info_caryear);
			configInfo.append(CarYear + this.carYearName);
			isAlreadyHaveSetCarInfo = true;
		}else {
			// Outside CN the year is always appended, with null treated as empty; the two
			// replacements turn, for example, "2012-至今" into "2012-Now" and "2代" into "2Gen".
			String tempCarYear = this.carYearName == null ? "" : this.carYearName;
			String yearStr = tempCarYear.replace("至今", "Now");
			yearStr = yearStr.replace("代", "Gen");
			CarYear  = "，" + mResources.getString(R.string.config_info_caryear);
			configInfo.append(CarYear + yearStr);
			isAlreadyHaveSetCarInfo = true;
		}
		

		if ("CN".equals(locale)) {
			CarVersion = "，" + mResources.getString(R.string.config_info_carversion);
			configInfo.append(CarVersion+this.carversionName);
			isAlreadyHaveSetCarInfo = true;
		}else {
			// Unlike the year, the version is appended only when non-empty, and only the first of
			// the two replacements is applied to it.
			if (this.carversionName != null && !"".equals(this.carversionName)) {
				String tempCarVersion = this.carversionName;
				String carVersionStr = tempCarVersion.replace("至今", "Now");
				CarVersion = "，" + mResources.getString(R.string.config_info_carversion);
				configInfo.append(CarVersion + carVersionStr);
				isAlreadyHaveSetCarInfo = true;
			}
		}
		
		if (!isAlreadyHaveSetCarInfo) {
			configInfo = new StringBuffer("");
		}
		
		// Checked last, so for a common car type all text built above is discarded and replaced by
		// the single resource string.
		if (this.isCommonCarType != null && this.isCommonCarType) {
			CarNonValue = mResources.getString(R.string.config_info_commmoncartype);
			configInfo = new StringBuffer(CarNonValue);
		}
		
		return configInfo.toString();
	}

	/**
	 * Returns "" instead of null, so callers can compare or store the key directly.
	 */
	public String getCarVersionKey() {
		return carVersionKey == null ? "" : carVersionKey;
	}
	
	/**
	 * Like the two getters below, returns NONE in place of null, so callers of these three always
	 * receive non-null text.
	 */
	public String getCanProtocalDesc() {
		return canProtocalDesc != null ? canProtocalDesc : NONE;
	}
	
	public String getCanProviderName() {
		return canProviderName != null ? canProviderName : NONE;
	}
	
	public String getCanProviderKey() {
		return canProviderKey != null ? canProviderKey : NONE;
	}
	
	public void setIsCommonCarType(boolean isCommonCarType) {
		this.isCommonCarType = isCommonCarType;
	}
	
	/**
	 * getCanProviderKey never returns null here, so the result is true only when the provider key
	 * equals CANFACTORY_CAN_PROVIDERKEY_NWD_4MCU; a null key reads as NONE and yields false.
	 */
	public boolean isCanproviderNwd4MCU() {
		return (getCanProviderKey() != null ) && CANFACTORY_CAN_PROVIDERKEY_NWD_4MCU.equals(getCanProviderKey());
	}
	
	/**
	 * False when canManagerClassName or carVersionKey is null or empty; with the field defaults, a
	 * new instance has a manager class but no version key, so it reports false until a version key
	 * is set.
	 */
	public boolean isConfigUsable(){
		return ( canManagerClassName == null || "".equals(canManagerClassName) // 有一项为空表示不正常
				|| carVersionKey == null
				|| "".equals(carVersionKey) ) ? false: true;
	}

	/**
	 * Reports only a subset: the id fields, the year fields, the resource id fields and every
	 * device field except deviceTypeName are left out.
	 */
	@Override
	public String toString() {
		return "CanConfig [carBandName=" + carBandName + ", carBandKey="
				+ carBandKey + ", carTypeKey" + carTypeKey + ", carTypeName="
				+ carTypeName + ", carversionName="
				+ carversionName + ", carVersionKey=" + carVersionKey + ", canProviderName="
				+ canProviderName + ", canProviderKey=" + canProviderKey
				+ ", canUartBitrate=" + canUartBitrate + ", canProtocalDesc="
				+ canProtocalDesc + ", canManagerClassName="
				+ canManagerClassName + ", canVersioinInfo=" + canVersioinInfo
				+ ", isCommonCarType=" + isCommonCarType + ", hasAir="
				+ hasAir + ", hasCarRadio=" + hasCarRadio
				+ ", hasVerticalSystem=" + hasVerticalSystem 
				+ ", hasReverseControlSystem=" + hasReverseControlSystem
				+ ", deviceTypeName=" + deviceTypeName 
				+ "]";
	}
	
	

}
