/*
 * Builds and caches the per-car objects of the CAN app from the saved CAN configuration.
 * getCanConfig reads the configuration and saveCanfactoryConfig writes it. The car manager and the
 * two device managers are made by reflection from class names in that configuration and kept in
 * fields. Protocol and updater objects are made fresh on each call, from names derived from the
 * manager class name. createCanDeviceProtocal and createTyreDeviceProtocal return an object only
 * after the matching create…DeviceManager call has built its manager, while createCanUpater builds
 * the car manager itself if needed.
 */
package com.fentavan.can.setting.abs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.android.utils.log.JLog;
import com.fentavan.can.setting.define.CanConfig;
import com.fentavan.can.setting.define.CanProducer;
import com.fentavan.can.setting.util.XmlUtil;

import java.util.List;

/**
 * CAN工厂：按CAN配置(canfactorydb)创建当前车型的管理类、协议、设备管理类及升级类。
 * 管理类及设备管理类由配置中的类名反射创建，并缓存同一个实例；
 * 车型协议类及升级类与管理类同包同名，后缀Manager换为Protocal/Updater(如 XxxManager -> XxxProtocal, XxxUpdater)。
 */
public class AbsCanFactory {
	private static final JLog LOG = new JLog("AbsCanFactory", true, 3);
	/**
	 * Single process-wide instance, created on the first getInstance call.
	 */
	private static AbsCanFactory mInstance;

	/**
	 * Context for configuration reads, and the init context for the car manager when it is created
	 * from inside this class.
	 */
	private Context mContext;
	/**
	 * Car manager, cached after the first successful creation; it stays null while the class
	 * cannot be created, so each later call tries again.
	 */
	private AbsCanManager<IAbsCanManager> mCanManager;
	/**
	 * Device manager for the CAN device, cached like the car manager; createCanDeviceProtocal
	 * reads its protocol from this field.
	 */
	private AbsDeviceManager<IAbsDeviceManager> mCanDeviceManager;
	/**
	 * Device manager for the ttys5 device, cached the same way; createTyreDeviceProtocal reads
	 * from this field.
	 */
	private AbsDeviceManager<IAbsDeviceManager> mTyreDeviceManager;

	private boolean isCanReceive = false;
	private boolean isHaveAirSetting = false;
	private boolean isHaveSwcData = false;
	private boolean isHaveAcData = false;
	private boolean isHaveRadarData = false;
	private boolean isHaveDoorData = false;
	private boolean isHaveAngleData = false;
	private boolean isStudySwc = false;
	private boolean isFaultView = false;

	private AbsCanFactory(Context c) {
		// Prefers the application context so the singleton does not keep the caller's Activity
		// alive; only the first caller's context is kept.
		mContext = c.getApplicationContext() != null ? c.getApplicationContext() : c;
	}

	/**
	 * Synchronized so concurrent first calls create a single instance; the context passed on later
	 * calls is ignored.
	 */
	public static synchronized AbsCanFactory getInstance(Context c) {
		if (mInstance == null) {
			mInstance = new AbsCanFactory(c);
		}
		return mInstance;
	}

	/** 当前CAN配置，未配置时为通用车型 */
	public CanConfig getCanConfig() {
		// Asks XmlUtil on each call, so a newly saved config is seen by the next create call,
		// though managers already cached are not rebuilt.
		CanConfig config = XmlUtil.getConfigFromDb(mContext);
		return config != null ? config : new CanConfig();
	}

	public void saveCanfactoryConfig(CanConfig c) {
		// A null config is ignored and the stored values stay as they were.
		if (c == null) {
			return;
		}
		LOG.print("saveCanfactoryConfig " + c);
		// All keys go into one editor and are written together by commit, which returns only after
		// the write. Null Boolean flags are stored as false, except isCommonCarType, which is
		// stored as true when null.
		mContext.getSharedPreferences(CanConfig.KEY_CANFACTORY_DB, Context.MODE_MULTI_PROCESS).edit()
				.putString(CanConfig.KEY_CANFACTORY_CAN_CARBAND_ID, c.carBandId)
				.putString(CanConfig.KEY_CANFACTORY_CAN_CARBAND_KEY, c.carBandKey)
				.putString(CanConfig.KEY_CANFACTORY_CAN_CARBAND_NAME, c.carBandName)
				.putString(CanConfig.KEY_CANFACTORY_CAN_CARBAND_NAME_ID, c.carBandName_id)
				.putString(CanConfig.KEY_CANFACTORY_CAN_CARTYPE_ID, c.carTypeId)
				.putString(CanConfig.KEY_CANFACTORY_CAN_CARTYPE_KEY, c.carTypeKey)
				.putString(CanConfig.KEY_CANFACTORY_CAN_CARTYPE_NAME, c.carTypeName)
				.putString(CanConfig.KEY_CANFACTORY_CAN_CARTYPE_NAME_ID, c.carTypeName_id)
				.putString(CanConfig.KEY_CANFACTORY_CAN_CARYEAR_ID, c.carYearId)
				.putString(CanConfig.KEY_CANFACTORY_CAN_CARYEAR_KEY, c.carYearKey)
				.putString(CanConfig.KEY_CANFACTORY_CAN_CARYEAR_NAME, c.carYearName)
				.putString(CanConfig.KEY_CANFACTORY_CAN_CARVERSION_ID, c.carVersionId)
				.putString(CanConfig.KEY_CANFACTORY_CAN_CARVERSION_KEY, c.carVersionKey)
				.putString(CanConfig.KEY_CANFACTORY_CAN_CARVERSION_NAME, c.carversionName)
				.putString(CanConfig.KEY_CANFACTORY_CAN_PROVIDER_ID, c.canProviderId)
				.putString(CanConfig.KEY_CANFACTORY_CAN_PROVIDER_KEY, c.canProviderKey)
				.putString(CanConfig.KEY_CANFACTORY_CAN_PROVIDERNAME, c.canProviderName)
				.putString(CanConfig.KEY_CANFACTORY_CAN_PROVIDERNAME_ID, c.canProviderName_id)
				.putString(CanConfig.KEY_CANFACTORY_CAN_PROTOCALDESC, c.canProtocalDesc)
				.putString(CanConfig.KEY_CANFACTORY_CAN_VERSIOININFO, c.canVersioinInfo)
				.putBoolean(CanConfig.KEY_CANFACTORY_CAN_IS_COMMONCARTYPE, c.isCommonCarType == null || c.isCommonCarType)
				.putBoolean(CanConfig.KEY_CANFACTORY_CAN_HAS_VERTICAL_SYSTEM, Boolean.TRUE.equals(c.hasVerticalSystem))
				.putBoolean(CanConfig.KEY_CANFACTORY_CAN_HAS_REVERSE_CONTROL_SYSTEM, Boolean.TRUE.equals(c.hasReverseControlSystem))
				.putBoolean(CanConfig.KEY_CANFACTORY_CAN_IS_CUSTOMERIZED_VIEW, Boolean.TRUE.equals(c.isCustomerizedView))
				.putBoolean(CanConfig.KEY_CANFACTORY_CAN_IS_AC_PANEL_REMOVE, Boolean.TRUE.equals(c.isAcPanelRemove))
				.putBoolean(CanConfig.KEY_CANFACTORY_CAN_HAS_AIR, Boolean.TRUE.equals(c.hasAir))
				.putString(CanConfig.KEY_CANFACTORY_CAN_CURRENT_AC_TYPE, c.currentAcType)
				.putString(CanConfig.KEY_CANFACTORY_CAN_PROTOCAL_UART_BITRATE, c.canUartBitrate)
				.putString(CanConfig.KEY_CANFACTORY_CAN_MANGAGER_CLASSNAME, c.canManagerClassName)
				.putString(CanConfig.KEY_CANFACTORY_CAN_deviceTypeKey, c.deviceTypeKey)
				.putString(CanConfig.KEY_CANFACTORY_CAN_deviceTypeName, c.deviceTypeName)
				.putString(CanConfig.KEY_CANFACTORY_DEVICE_CONFIG_moduleKey, c.moduleKey)
				.putString(CanConfig.KEY_CANFACTORY_DEVICE_CONFIG_moduleName, c.moduleName)
				.putString(CanConfig.KEY_CANFACTORY_DEVICE_CONFIG_providerKey, c.providerKey)
				.putString(CanConfig.KEY_CANFACTORY_DEVICE_CONFIG_providerName, c.providerName)
				.putString(CanConfig.KEY_CANFACTORY_DEVICE_CONFIG_deviceManagerClassName, c.deviceManagerClassName)
				.putString(CanConfig.KEY_CANFACTORY_CAN_ttys5DeviceTypeKey, c.ttys5DeviceTypeKey)
				.putString(CanConfig.KEY_CANFACTORY_CAN_ttys5DeviceTypeName, c.ttys5DeviceTypeName)
				.putString(CanConfig.KEY_CANFACTORY_DEVICE_CONFIG_ttys5ModuleKey, c.ttys5ModuleKey)
				.putString(CanConfig.KEY_CANFACTORY_DEVICE_CONFIG_ttys5ModuleName, c.ttys5ModuleName)
				.putString(CanConfig.KEY_CANFACTORY_DEVICE_CONFIG_ttys5ProviderKey, c.ttys5ProviderKey)
				.putString(CanConfig.KEY_CANFACTORY_DEVICE_CONFIG_ttys5ProviderName, c.ttys5ProviderName)
				.putString(CanConfig.KEY_CANFACTORY_DEVICE_CONFIG_ttys5DeviceManagerClassName, c.ttys5DeviceManagerClassName)
				.commit();
	}

	/**
	 * Creates the manager only when none is cached, and runs initManager once on the new instance
	 * with the context of that first call. Example: with no manager class name in the config,
	 * newInstance returns null, nothing is cached and null is returned.
	 */
	@SuppressWarnings("unchecked")
	public AbsCanManager<IAbsCanManager> createCanManager(Context c) {
		if (mCanManager == null) {
			mCanManager = (AbsCanManager<IAbsCanManager>) newInstance(getCanConfig().canManagerClassName);
			if (mCanManager != null) {
				mCanManager.initManager(c);
			}
		}
		return mCanManager;
	}

	/**
	 * Makes a new protocol object on each call from the manager name with the suffix Protocal. If
	 * that name or class is missing, the null passes through withBitrate unchanged.
	 */
	public AbsCanProtocal createCanProtocal(CanProducer producer) {
		return withBitrate((AbsCanProtocal) newInstance(carClassName("Protocal")), producer);
	}

	public AbsCanUpdater createCanUpater() {
		String name = carClassName("Updater");
		if (name == null) {
			return null;
		}
		// The updater class needs a public constructor taking an AbsCanProtocal and receives the
		// car manager's protocol. If no manager can be created, the resulting exception is caught
		// like any other failure and null is returned.
		try {
			return (AbsCanUpdater) Class.forName(name).getConstructor(AbsCanProtocal.class)
					.newInstance(createCanManager(mContext).getCanProtocal());
		} catch (Exception e) {
			LOG.print("no updater " + name + ": " + e);
			return null;
		}
	}

	/**
	 * Cached like the car manager; the class name comes from deviceManagerClassName.
	 */
	public AbsDeviceManager<IAbsDeviceManager> createCanDeviceManager(Context c) {
		if (mCanDeviceManager == null) {
			mCanDeviceManager = newDeviceManager(c, getCanConfig().deviceManagerClassName);
		}
		return mCanDeviceManager;
	}

	public AbsCanProtocal createCanDeviceProtocal(CanProducer producer) {
		// Uses only the cached CAN device manager, so it returns null until createCanDeviceManager
		// has built one.
		return withBitrate(mCanDeviceManager != null ? mCanDeviceManager.getDeviceProtocal() : null, producer);
	}

	/**
	 * Same as createCanDeviceManager, but for the ttys5 class name and with its own cache field.
	 */
	public AbsDeviceManager<IAbsDeviceManager> createTyreDeviceManager(Context c) {
		if (mTyreDeviceManager == null) {
			mTyreDeviceManager = newDeviceManager(c, getCanConfig().ttys5DeviceManagerClassName);
		}
		return mTyreDeviceManager;
	}

	public AbsCanProtocal createTyreDeviceProtocal(CanProducer producer) {
		// Returns null until createTyreDeviceManager has built a manager.
		return withBitrate(mTyreDeviceManager != null ? mTyreDeviceManager.getDeviceProtocal() : null, producer);
	}

	/** 当前车型自定义菜单(header列表)的xml资源id，无则为0 */
	public int createCanMenusResourceId4Ui() {
		// May create and initialise the car manager as a side effect. A missing manager or a null
		// id both give 0, which SettingFragment treats as no menu.
		AbsCanManager<IAbsCanManager> manager = createCanManager(mContext);
		Integer id = manager != null ? manager.getMenusXmlResourceId() : null;
		return id != null ? id : 0;
	}

	public List<String> getNotVisableHeaderIdKeys() {
		AbsCanManager<IAbsCanManager> manager = createCanManager(mContext);
		// Null when no car manager exists; SettingFragment then hides nothing.
		return manager != null ? manager.getNotVisableHeaderIdsByCarVersion() : null;
	}

	@SuppressWarnings("unchecked")
	private AbsDeviceManager<IAbsDeviceManager> newDeviceManager(Context c, String className) {
		// setContext runs before initDeviceManager, so the context is set before initialisation
		// starts.
		AbsDeviceManager<IAbsDeviceManager> manager = (AbsDeviceManager<IAbsDeviceManager>) newInstance(className);
		if (manager != null) {
			manager.setContext(c);
			manager.initDeviceManager(c);
		}
		return manager;
	}

	/** 车型协议类名：管理类名的后缀Manager换为suffix */
	private String carClassName(String suffix) {
		// Example: a.b.DemoManager with suffix Protocal gives a.b.DemoProtocal; a null name, or
		// one not ending in Manager, gives null.
		String name = getCanConfig().canManagerClassName;
		return name != null && name.endsWith("Manager")
				? name.substring(0, name.length() - "Manager".length()) + suffix : null;
	}

	/**
	 * The producer's own bitrate is used unless it equals UART_BITRATE_DEFUALT; then the bitrate
	 * of its protocol producer is taken, if there is one. With a null protocol or producer nothing
	 * is set and the protocol is returned as it is.
	 */
	private AbsCanProtocal withBitrate(AbsCanProtocal protocal, CanProducer producer) {
		if (protocal != null && producer != null) {
			int bitrate = producer.getProtocalUartBitrate();
			if (bitrate == CanProducer.UART_BITRATE_DEFUALT && producer.getProtocalProducer() != null) {
				bitrate = producer.getProtocalProducer().getCanUartBitrate();
			}
			protocal.setProtocalUartBitrate(bitrate);
		}
		return protocal;
	}

	private static Object newInstance(String className) {
		// A null or empty name returns null without trying to load a class.
		if (TextUtils.isEmpty(className)) {
			return null;
		}
		try {
			// Needs an accessible no-argument constructor. A missing class or constructor, or a
			// constructor that throws, is logged and gives null instead of an exception.
			return Class.forName(className).newInstance();
		} catch (Exception e) {
			LOG.print("can not create " + className + ": " + e);
			return null;
		}
	}

	/**
	 * Each setter stores its flag on the singleton.
	 */
	public void setIsCanReceive(boolean isCanReceive) {
		this.isCanReceive = isCanReceive;
	}

	public void setHaveAirSetting(boolean isHaveAirSetting) {
		this.isHaveAirSetting = isHaveAirSetting;
	}

	public void setIsHaveSwcData(boolean isHaveSwcData) {
		this.isHaveSwcData = isHaveSwcData;
	}

	public void setIsHaveAcData(boolean isHaveAcData) {
		this.isHaveAcData = isHaveAcData;
	}

	public void setIsHaveRadarData(boolean isHaveRadarData) {
		this.isHaveRadarData = isHaveRadarData;
	}

	public void setIsHaveDoorData(boolean isHaveDoorData) {
		this.isHaveDoorData = isHaveDoorData;
	}

	public void setIsHaveAngleData(boolean isHaveAngleData) {
		this.isHaveAngleData = isHaveAngleData;
	}

	/** 是否在方控学习中 */
	public boolean getStudySwc() {
		return isStudySwc;
	}

	/** 是否在故障显示界面 */
	public boolean getIsFaultView() {
		return isFaultView;
	}
}
