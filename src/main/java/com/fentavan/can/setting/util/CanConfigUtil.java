/*
 * Gathers the CAN app's persisted settings behind static getters and setters. Most pairs store a
 * value under a fixed string key in the CAN settings table through CanSettingTableKey, writing
 * booleans as 1 or 0 and reading back true only for exactly 1. A few methods read the kernel's
 * SettingTableKey table, delegate to BackcarSettingUtil or FactorySettingUtil, or take defaults
 * from XMLConfig. resetCarConfig writes a baseline across many keys and clears both init flags,
 * and initDefaultCanConfig then lays XML-configured values over the keys it covers. Per-app flags
 * are stored under keys prefixed with the writer's package name and read back by walking a
 * comma-separated package list; the class also encodes media and radio state into the table and
 * broadcasts a kernel packet to reboot.
 */
package com.fentavan.can.setting.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.fentavan.can.service.data.media.AbsMediaInfo;
import com.fentavan.can.service.data.media.MediaInfo;
import com.fentavan.can.service.data.media.RadioInfo;
import com.fentavan.can.setting.abs.AbsCanFactory;
import com.fentavan.can.setting.db.CanSettingTableKey;
import com.fentavan.can.setting.define.CanConfig;
import com.fentavan.factory.BackcarSettingUtil;
import com.fentavan.factory.FactorySettingUtil;
import com.fentavan.kernel.source.SettingTableKey;
import com.fentavan.kernel.utils.KernelProtocal;

/**
 * Has no fields and no instance state; every method is static and uses the Context only to reach
 * its ContentResolver, its base package name, or sendBroadcast, so the stored values live entirely
 * in the settings tables.
 */
public class CanConfigUtil {

	/**
	 * 告知系统车辆配置完成
	 */
	public final static void setCarConfigInit(Context mContext, boolean hasInit) {
		// Stores 1 for true and 0 for false. resetCarConfig writes false here near its end, so
		// getCarConfigInit reports false after a reset until some caller sets it again.
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"can_car_config_has_init",
						hasInit ? 1 : 0);
	}

	// 读取当前车辆配置状态
	public static boolean getCarConfigInit(Context mContext) {
		// Only a stored 1 counts as true; 0 or any other integer, for example 2, reads as false.
		return CanSettingTableKey.getIntValue(mContext.getContentResolver(),
						"can_car_config_has_init") == 1;
	}

	/**
	 * 告知系统方控配置完成
	 */
	public final static void setCanRuleConfigInit(Context mContext,
					boolean hasInit) {
		// Kept under its own key, separate from the car config flag. resetCarConfig clears both,
		// and this one is the last write it makes.
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"can_rule_config_has_init",
						hasInit ? 1 : 0);
	}

	// 读取当前方控配置状态
	public static boolean getCanRuleConfigInit(Context mContext) {
		return CanSettingTableKey.getIntValue(mContext.getContentResolver(),
						"can_rule_config_has_init") == 1;
	}

	// 设置车辆车门常显
	public final static void setCarDoorShowAlways(Context mContext,
					boolean isAlwaysShow) {
		// The show-always key and the not-show key below are written independently, so nothing in
		// this class stops both from holding 1 at the same time.
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"car_config_door_show_always",
						isAlwaysShow ? 1 : 0);
	}

	// 读取是否车门常显
	public static boolean getCarDoorShowAlways(Context mContext) {
		return CanSettingTableKey.getIntValue(mContext.getContentResolver(),
						"car_config_door_show_always") == 1;
	}

	// 设置车辆车门不显示
	public final static void setCarDoorNotShow(Context mContext,
					boolean isShow) {
		// true stores 1 under the not-show key; resetCarConfig writes 0 and initDefaultCanConfig
		// can override it from the door_not_show XML entry.
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"car_config_door_not_show",
						isShow ? 1 : 0);
	}

	// 读取是否车门不显示
	public static boolean getCarDoorNotShow(Context mContext) {
		return CanSettingTableKey.getIntValue(mContext.getContentResolver(),
						"car_config_door_not_show") == 1;
	}

	// 设置是否大车门view
	public final static void setBigCarDoorShow(Context mContext,
					boolean isShow) {
		// Large door view flag; resetCarConfig writes 0 and the door_big_show XML entry can
		// override it.
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"car_config_door_big_show",
						isShow ? 1 : 0);
	}

	// 读取是否大车门view
	public static boolean getBigCarDoorShow(Context mContext) {
		return CanSettingTableKey.getIntValue(mContext.getContentResolver(),
						"car_config_door_big_show") == 1;
	}

	// 是否支持e-share功能
	public final static void setSupportEshareStatus(Context mContext,
					boolean isSupport) {
		// e-share support has no XML entry in initDefaultCanConfig, so after a reset it stays 0
		// until a caller sets it here.
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"car_config_support_e_share",
						isSupport ? 1 : 0);
	}

	// 读取是否支持e-share功能
	public static boolean getSupportEshareStatus(Context mContext) {
		return CanSettingTableKey.getIntValue(mContext.getContentResolver(),
						"car_config_support_e_share") == 1;
	}

	// 设置前门是否反转
	public final static void setCarFrontDoorReverse(Context mContext,
					boolean reverse) {
		// Front and rear door reversal are stored under two separate keys, each reset to 0 and
		// each overridable from its own XML entry.
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"car_config_front_door_need_reverse",
						reverse ? 1 : 0);
	}

	// 读取前门是否反转
	public static boolean getCarFrontDoorReverse(Context mContext) {
		return CanSettingTableKey.getIntValue(mContext.getContentResolver(),
						"car_config_front_door_need_reverse") == 1;
	}

	// 设置后门是否反转
	public final static void setCarBackDoorReverse(Context mContext,
					boolean reverse) {
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"car_config_back_door_need_reverse",
						reverse ? 1 : 0);
	}

	// 读取后门是否反转
	public static boolean getCarBackDoorReverse(Context mContext) {
		return CanSettingTableKey.getIntValue(mContext.getContentResolver(),
						"car_config_back_door_need_reverse") == 1;
	}

	// 查看当前是否在倒车状态
	public final static boolean isBackCarState(Context mContext) {
		// Reads the kernel-side SettingTableKey table rather than the CAN table; this class offers
		// no setter for it, so the value is only observed here.
		return SettingTableKey.getIntValue(mContext.getContentResolver(),
						"mcu_backcar_state") == 1;
	}

	// 查看当前背光值的处理
	public final static int getBackLightValue(Context mContext) {
		// Returns the raw integer stored by the kernel table with no default or range check
		// applied.
		return SettingTableKey.getIntValue(mContext.getContentResolver(),
						"key_system_true_value_backlight");
	}

	// 获取倒车轨迹开关的标志
	public final static boolean getBackcarTrackSwitch(Context mContext) {
		// Backcar track state lives with BackcarSettingUtil, not in the CAN table; a returned 1
		// maps to true and anything else to false.
		return BackcarSettingUtil.getBackcarTrackSwitch(mContext) == 1;
	}

	// 设置倒车轨迹开关的标志
	public final static void setBackcarTrackSwitch(Context mContext,
					boolean trackSwitch) {
		// Writes 1 or 0 through BackcarSettingUtil.setBackcarTrackSwitchNew; both resetCarConfig,
		// which writes true, and initDefaultCanConfig, for the track_switch entry, go through this
		// method.
		BackcarSettingUtil.setBackcarTrackSwitchNew(mContext, trackSwitch ? 1 : 0);
	}

	// 获取前进轨迹开关的标志
	public final static boolean getForwardTrackSwitch(Context mContext) {
		// The forward track flag, unlike the backcar one, sits in the CAN table under its own key.
		return CanSettingTableKey.getIntValue(mContext.getContentResolver(),
						"can_forward_track_switch") == 1;
	}

	// 设置前进轨迹开关的标志
	public final static void setForwardTrackSwitch(Context mContext,
					boolean trackSwitch) {
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"can_forward_track_switch",
						trackSwitch ? 1 : 0);
	}

	/**
	 * 设置hyudain座位切换的提示
	 */
	public final static void setSeatChangeTip(Context mContext,
					boolean isShow) {
		// Stored as 1 or 0; this flag is not touched by resetCarConfig or initDefaultCanConfig, so
		// it keeps its last written value across a reset.
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"can_config_hyudnai_seat_change_value",
						isShow ? 1 : 0);
	}

	/**
	 * 读取hyudain座位切换的提示
	 */
	public static boolean getSeatChangeTip(Context mContext) {
		return CanSettingTableKey.getIntValue(mContext.getContentResolver(),
						"can_config_hyudnai_seat_change_value") == 1;
	}

	/**
	 * 设置是否显示can 辅助界面的浮动单
	 */
	public final static void setIsDispayCanFloatMenu(Context mContext,
					boolean isShow) {
		// resetCarConfig writes 1 here, so the float menu defaults to displayed; the
		// can_float_menu XML entry can override it.
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"car_config_can_float_menu_display",
						isShow ? 1 : 0);
	}

	/**
	 * 获取是否显示can 辅助界面的浮动单
	 */
	public static boolean getIsDispayCanFloatMenu(Context mContext) {
		return CanSettingTableKey.getIntValue(mContext.getContentResolver(),
						"car_config_can_float_menu_display") == 1;
	}

	/**
	 * 设置can辅助开关是否显示
	 */
	public final static void setCanFloatMenuSwitcherVisible(Context mContext,
					boolean visible) {
		// Visibility of the float menu switcher uses a different key from the display flag above
		// and is not written by resetCarConfig.
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"car_config_can_float_menu_visible",
						visible ? 1 : 0);
	}

	/**
	 * 获取can辅助开关是否显示
	 */
	public static boolean getCanFloatMenuSwitcherVisible(Context mContext) {
		return CanSettingTableKey.getIntValue(mContext.getContentResolver(),
						"car_config_can_float_menu_visible") == 1;
	}

	/**
	 * 设置空调温度反向显示
	 */
	public final static void setAirTempReverse(Context mContext, boolean enable) {
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"car_config_air_temp_reverse",
						enable ? 1 : 0);
	}

	/**
	 * 获取空调温度反向显示
	 */
	public static boolean getAirTempReverse(Context mContext) {
		// Returns false without touching the table when the Context is null; the same guard
		// appears in the following air, outside-temperature and time-sync getters, while their
		// setters need a non-null Context.
		return mContext != null
						&& CanSettingTableKey.getIntValue(mContext.getContentResolver(),
										"car_config_air_temp_reverse") == 1;
	}

	/**
	 * 设置空调显示温度为华氏度
	 */
	public final static void setAirTempUnitFahrenheit(Context mContext, boolean enable) {
		// true stores 1, selecting Fahrenheit; resetCarConfig writes 0 and the air_temp_unit XML
		// entry can override it.
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
				"car_config_air_temp_unit_fahrenheit",
				enable ? 1 : 0);
	}

	/**
	 * 获取空调是否显示为华氏度
	 */
	public static boolean getAirTempUnitFahrenheit(Context mContext) {
		return mContext != null
				&& CanSettingTableKey.getIntValue(mContext.getContentResolver(),
				"car_config_air_temp_unit_fahrenheit") == 1;
	}

	/**
	 * 设置汽车空调开关
	 */
	public final static void setAirSwitch(Context mContext, boolean enable) {
		// resetCarConfig writes 1 here, so the air settings switch defaults to on.
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"car_config_air_switch",
						enable ? 1 : 0);
	}

	/**
	 * 获取汽车空调是否开启
	 */
	public static boolean getAirSwitch(Context mContext) {
		return mContext != null
						&& CanSettingTableKey.getIntValue(mContext.getContentResolver(),
										"car_config_air_switch") == 1;
	}

	/**
	 * 大空调view开关设置
	 */
	public final static void setLargeAirViewSwitch(Context mContext, boolean enable) {
		// Large air view also defaults to on (1) after resetCarConfig; the large_air XML entry can
		// change it.
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"car_config_large_air_view_switch",
						enable ? 1 : 0);
	}

	/**
	 * 获取大空调view开关
	 */
	public static boolean getLargeAirViewSwitch(Context mContext) {
		return mContext != null
						&& CanSettingTableKey.getIntValue(mContext.getContentResolver(),
								"car_config_large_air_view_switch") == 1;
	}

	/**
	 * 单区空调设置标志
	 */
	public final static void setSingleZoneAirSwitch(Context mContext, boolean enable) {
		// Single-zone air resets to 0 and has no XML entry in initDefaultCanConfig, so only a
		// direct call changes it afterwards.
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"car_config_single_air_switch",
						enable ? 1 : 0);
	}

	/**
	 * 获取单区空调设置标志
	 */
	public static boolean getSingleZoneAirSwitch(Context mContext) {
		return mContext != null
				&& CanSettingTableKey.getIntValue(mContext.getContentResolver(),
				"car_config_single_air_switch") == 1;
	}

	/**
	 * 不显示车外温度
	 */
	public final static void setOutTempNotDisplay(Context mContext, boolean enable) {
		// true stores 1, meaning the outside temperature is hidden; the sense is inverted, so
		// resetCarConfig writing false leaves it shown.
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
				"car_config_out_temp_notdisplay_switch",
				enable ? 1 : 0);
	}

	/**
	 * 获取是否需要显示车外温度
	 */
	public static boolean getOutTempNotDisplay(Context mContext) {
		// Returns true when the hide flag is 1, so a true result means the outside temperature
		// should not be displayed.
		return mContext != null
				&& CanSettingTableKey.getIntValue(mContext.getContentResolver(),
				"car_config_out_temp_notdisplay_switch") == 1;
	}

	/**
	 * 车机时间不跟车同步
	 */
	public final static void setCarTimeNotSync(Context mContext, boolean enable) {
		// true stores 1, meaning the head unit clock does not follow the car; resetCarConfig
		// writes false and car_time_nosync in XML can override it.
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
				"car_config_car_time_notsync_switch",
				enable ? 1 : 0);
	}

	/**
	 * 获取车机时间是否跟车同步
	 */
	public static boolean getCarTimeNotSync(Context mContext) {
		return mContext != null
				&& CanSettingTableKey.getIntValue(mContext.getContentResolver(),
				"car_config_car_time_notsync_switch") == 1;
	}

	/**
	 * 是否需要控制3rd的播放器方控
	 */
	public final static void set3rdPlayerControlEnable(Context mContext, boolean enable) {
		// Stored as 1 or 0 and reset to 0; the control_3rd_player XML entry can override it.
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"car_config_control_3rd_player",
						enable ? 1 : 0);
	}

	/**
	 * 是否需要控制3rd的播放器方控
	 */
	public static boolean get3rdPlayerControlEnable(Context mContext) {
		return CanSettingTableKey.getIntValue(mContext.getContentResolver(),
						"car_config_control_3rd_player") == 1;
	}

	/**
	 * 设置雷达在右边 true 表示雷达在右边
	 */
	public final static void setRadarOnRightEnable(Context mContext, boolean enable) {
		// true stores 1 for a radar board mounted on the right; reset writes 0 and radar_on_right
		// in XML can override it.
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"car_config_radar_on_right",
						enable ? 1 : 0);
	}

	/**
	 * 获取雷达是否在右边 true 表示雷达在右边
	 */
	public static boolean getRadarOnRightEnable(Context mContext) {
		return CanSettingTableKey.getIntValue(mContext.getContentResolver(),
						"car_config_radar_on_right") == 1;
	}
	
	/**
	 * 重置车辆配置信息
	 * @param mContext
	 */
	public static void resetCarConfig(Context mContext) {
		//隐藏的按键
		setHideHeadKey(mContext, "");
		//设置CanBox信息
		setCanBoxInfo(mContext, "");
		//设置倒车雷达开关
		setBackcarRadar(mContext, false);
		//设置行车雷达开关
		setRunningRadarEnable(mContext, false);
		//倒车轨迹倒转
		setTrackLineReverse(mContext, false);
		//设置倒车轨迹开关
		setBackcarTrackSwitch(mContext, true);
		//前进轨迹开关
		setForwardTrackSwitch(mContext, true);
		//设置是否使用new雷达
		setUseNewRadarEnable(mContext, true);
		//设置车辆车门常显
		setCarDoorShowAlways(mContext, false);
		//设置车辆车门不显示
		setCarDoorNotShow(mContext, false);
		//设置是否为大车门显示view
		setBigCarDoorShow(mContext, false);
		//设置前车门是否需要反转
		setCarFrontDoorReverse(mContext, false);
		//设置后车门是否需要反转
		setCarBackDoorReverse(mContext, false);
		//设置告警的标题显示
		setWarnningTitleEnable(mContext, true);
		//设置右倒车镜像逻辑
		setRightCameraMirror(mContext, false);
		//设置转向灯是否反向
		setTurnLightRevese(mContext, false);
		//设置方控锁的开关
		setLockSwitchEnable(mContext, false);
		//设置倒车雷达360的警告开关
		setFrontRadar360WarnningSwitchEnable(mContext, false);
		// resetCarConfig runs every write in sequence with no rollback, so an exception in any
		// step skips all later ones, including the init-flag clears at the end. Its earlier
		// setCanBoxInfo call with an empty string queries AbsCanFactory for the current CAN
		// config, so that factory must be available when resetting.
		setSupportEshareStatus(mContext, false);
		// Float menu display is reset to on; its separate visibility key is left as it is.
		setIsDispayCanFloatMenu(mContext, true);

		// Right camera switch resets to on; initDefaultCanConfig can turn it off through the
		// right_camera XML entry.
		setCameraRightSwitch(mContext, true);

		// Turn light switch resets to off and can be turned on by the turn_light XML entry.
		setLeftRightTurnLightSwitch(mContext, false);
		//设置摄像头模式切换状态
		setCameraModeEnable(mContext, false);
		//设置泊车雷达是否响应
		setRadarSoundParkSwitch(mContext, 0);
		// Both air temperature display flags reset to 0, meaning normal direction and no
		// Fahrenheit, and both can be overridden by air_temp_reverse and air_temp_unit.
		setAirTempReverse(mContext, false);
		setAirTempUnitFahrenheit(mContext, false);
		//是否显示空调设置
		setAirSwitch(mContext, true);
		//大空调view开关
		setLargeAirViewSwitch(mContext, true);
		//单温区开关
		setSingleZoneAirSwitch(mContext, false);
		//是否需要控制其他的播放器
		set3rdPlayerControlEnable(mContext, false);
		//是否不显示车外温度
		setOutTempNotDisplay(mContext, false);
		//车机时间不跟车同步
		setCarTimeNotSync(mContext, false);
		//设置第三方雷达板雷达在右侧
		setRadarOnRightEnable(mContext, false);
		//外部雷达类型
		setOutRadarType(mContext, 0);
		//车门是否从总线获取
		setCarDoorFromObd(mContext, false);
		//转角是否从总线获取
		setSwcAngleFromObd(mContext, false);
		//车速是否从总线获取
		setCarEngineSpeedFromObd(mContext, false);
		//判断是否使用CanBox上的雷达
		setRadarReceiveFlag(mContext, false);
		//判断是否使用CanBox上的车门信息
		setCarDoorReceiveFlag(mContext, false);
		//判断是否使用CanBox上转角信息
		setSwcAngleReceiveFlag(mContext, false);
		//判断是否使用CanBox上车速信息
		setCarEngineSpeedReceiveFlag(mContext, false);
		//报警计数信息
		setErrorLogCount(mContext, 0);
		//胎压是否有自动报警
		setTpmsSelfAlarm(mContext, false);
		//重置车辆配置完成标志
		setCarConfigInit(mContext, false);
		//设置can音量最大值配置
		setUseCanVolumeMax(mContext, false, 0, 0);
		//设置can规则配置一次标志信息
		setCanRuleConfigInit(mContext, false);
	}
	
	/**
	 * 根据xml配置设置车辆配置的默认信息，配置值为2时不修改
	 * @param mContext
	 */
	public static final void initDefaultCanConfig(Context mContext) {
		// Does nothing when XMLConfig reports no config, leaving every stored value unchanged.
		// Each block below reads one XML function value: 2 keeps the stored setting, 1 writes
		// true, and any other value, for example 0 or 255, writes false.
		if (XMLConfig.getInstance().extisConfig()) {
			// Example: track_switch = 1 turns the backcar track on through BackcarSettingUtil,
			// while track_switch = 2 skips the write so the previously stored value survives.
			int value = XMLConfig.getInstance().GetFunValue("track_switch");
			if (value != 2){
				setBackcarTrackSwitch(mContext, value == 1);
			}
			// The forward track result goes to the CAN table, unlike the backcar track above.
			value = XMLConfig.getInstance().GetFunValue("track_forward");
			if (value != 2) {
				setForwardTrackSwitch(mContext, value == 1);
			}
			value = XMLConfig.getInstance().GetFunValue("backcar_radar");
			if (value != 2){
				setBackcarRadar(mContext, value == 1);
			}
			value = XMLConfig.getInstance().GetFunValue("run_radar");
			if (value != 2){
				setRunningRadarEnable(mContext, value == 1);
			}
			value = XMLConfig.getInstance().GetFunValue("track_reversal");
			if (value != 2){
				setTrackLineReverse(mContext, value == 1);
			}
			value = XMLConfig.getInstance().GetFunValue("new_radar");
			if (value != 2){
				setUseNewRadarEnable(mContext, value == 1);
			}
			// Door show-always and door not-show come from two separate XML entries and are
			// applied independently, so a config can set both to 1.
			value = XMLConfig.getInstance().GetFunValue("door_show");
			if (value != 2){
				setCarDoorShowAlways(mContext, value == 1);
			}
			value = XMLConfig.getInstance().GetFunValue("door_not_show");
			if (value != 2) {
				setCarDoorNotShow(mContext, value == 1);
			}
			value = XMLConfig.getInstance().GetFunValue("door_big_show");
			if (value != 2) {
				setBigCarDoorShow(mContext, value == 1);
			}
			value = XMLConfig.getInstance().GetFunValue("door_front_revese");
			if (value != 2) {
				setCarFrontDoorReverse(mContext, value == 1);
			}
			value = XMLConfig.getInstance().GetFunValue("door_back_revese");
			if (value != 2) {
				setCarBackDoorReverse(mContext, value == 1);
			}
			value = XMLConfig.getInstance().GetFunValue("warnning_title");
			if (value != 2) {
				setWarnningTitleEnable(mContext, value == 1);
			}
			value = XMLConfig.getInstance().GetFunValue("right_camera");
			if (value != 2) {
				setCameraRightSwitch(mContext, value == 1);
			}
			value = XMLConfig.getInstance().GetFunValue("turn_light");
			if (value != 2) {
				setLeftRightTurnLightSwitch(mContext, value == 1);
			}
			value = XMLConfig.getInstance().GetFunValue("right_camera_mirror");
			if (value != 2) {
				setRightCameraMirror(mContext, value == 1);
			}
			value = XMLConfig.getInstance().GetFunValue("turn_light_revese");
			if (value != 2) {
				setTurnLightRevese(mContext, value == 1);
			}
			// car_no_outtemp = 1 stores the hide flag, so the outside temperature is hidden; 0
			// shows it.
			value = XMLConfig.getInstance().GetFunValue("car_no_outtemp");
			if (value != 2) {
				setOutTempNotDisplay(mContext, value == 1);
			}
			value = XMLConfig.getInstance().GetFunValue("car_time_nosync");
			if (value != 2) {
				setCarTimeNotSync(mContext, value == 1);
			}
			value = XMLConfig.getInstance().GetFunValue("can_float_menu");
			if (value != 2) {
				setIsDispayCanFloatMenu(mContext, value == 1);
			}
			value = XMLConfig.getInstance().GetFunValue("air_temp_reverse");
			if (value != 2) {
				setAirTempReverse(mContext, value == 1);
			}
			value = XMLConfig.getInstance().GetFunValue("air_temp_unit");
			if (value != 2) {
				setAirTempUnitFahrenheit(mContext, value == 1);
			}
			value = XMLConfig.getInstance().GetFunValue("air_switch");
			if (value != 2) {
				setAirSwitch(mContext, value == 1);
			}
			value = XMLConfig.getInstance().GetFunValue("large_air");
			if (value != 2) {
				setLargeAirViewSwitch(mContext, value == 1);
			}
			value = XMLConfig.getInstance().GetFunValue("control_3rd_player");
			if (value != 2) {
				set3rdPlayerControlEnable(mContext, value == 1);
			}
			value = XMLConfig.getInstance().GetFunValue("radar_on_right");
			if (value != 2) {
				setRadarOnRightEnable(mContext, value == 1);
			}
			value = XMLConfig.getInstance().GetFunValue("lock_switch");
			if (value != 2) {
				setLockSwitchEnable(mContext, value == 1);
			}
			// This is the last entry handled; settings such as single-zone air, e-share support,
			// the OBD and CAN source flags and the volume options have no XML entry here and keep
			// whatever value was last written.
			value = XMLConfig.getInstance().GetFunValue("front_radar_360_warnning_switch");
			if (value != 2) {
				setFrontRadar360WarnningSwitchEnable(mContext, value == 1);
			}
		}
	}

	/**
	 * 获取雷达检测的超时时间
	 * @return
	 */
	public final static int getRadarDelayTime() {
		// Reads the timeout straight from the XML config, with no table lookup and no Context
		// needed.
		int delayTime = XMLConfig.getInstance().GetFunValue("radar_delaytime_settings");
		// When the XML gives 255, 2000 is returned instead; any other value, including 0, passes
		// through unchanged.
		if (delayTime == 255) {
			delayTime = 2000;
		}
		return delayTime;
	}
	
	public final static int getCustomer() {
		// Returns the raw XML value for can_customer with no default substitution.
		return XMLConfig.getInstance().GetFunValue("can_customer");
	}

	/**
	 * 获取是否使用新雷达
	 */
	public final static boolean getUseNewRadarEnable(Context mContext) {
		return CanSettingTableKey.getIntValue(mContext.getContentResolver(),
						"can_use_new_radar") == 1;
	}

	/**
	 * 设置是否需要使用新雷达
	 */
	public final static void setUseNewRadarEnable(Context mContext, boolean enable) {
		// resetCarConfig writes true here, so the new radar is used by default unless the
		// new_radar XML entry is 0.
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"can_use_new_radar",
						enable ? 1 : 0);
	}

	/**
	 * 获取是否需要使用行车雷达功能
	 */
	public final static boolean getRunningRadarEnable(Context mContext) {
		return CanSettingTableKey.getIntValue(mContext.getContentResolver(),
						"can_running_radar") == 1;
	}

	/**
	 * 设置是否需要使用行车雷达功能
	 */
	public final static void setRunningRadarEnable(Context mContext, boolean enable) {
		// Running radar resets to 0 and can be turned on by the run_radar XML entry.
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"can_running_radar",
						enable ? 1 : 0);
	}

	/**
	 * 操作当前雷达开关的动作
	 *
	 * @param mContext
	 * @return
	 */
	public final static boolean getBackCarRadarEnable(Context mContext) {
		return CanSettingTableKey.getIntValue(mContext.getContentResolver(),
						"can_backcar_radar_switch") == 1;
	}

	/**
	 * 设置当前雷达开关是否有开关状态
	 *
	 * @param radarSwitchOn
	 */
	public final static void setBackcarRadar(Context mContext,
					boolean radarSwitchOn) {
		// Reverse radar switch resets to 0; the backcar_radar XML entry can set it.
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"can_backcar_radar_switch",
						radarSwitchOn ? 1 : 0);
	}

	/**
	 * 判断轨迹线是否反转的标志位
	 *
	 * @param mContext
	 * @return
	 */
	public final static boolean getTrackLineReverse(Context mContext) {
		return CanSettingTableKey.getIntValue(mContext.getContentResolver(),
						"can_track_line_reverse") == 1;
	}

	/**
	 * 设置轨迹线是否反转
	 */
	public final static void setTrackLineReverse(Context mContext,
					boolean reverse) {
		// Track line reversal resets to 0 and can be set by the track_reversal XML entry.
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"can_track_line_reverse",
						reverse ? 1 : 0);
	}

	/**
	 * 操作外部雷达的类型的动作
	 *
	 * @param mContext
	 * @return
	 */
	public final static byte getOutRadarType(Context mContext) {
		// The stored int is cast to byte, so values above 127 wrap; for example a stored 200 is
		// returned as -56.
		return (byte) CanSettingTableKey.getIntValue(mContext
						.getContentResolver(), "out_radar_type");
	}

	/**
	 * 设置外部雷达的类型
	 */
	public final static void setOutRadarType(Context mContext, int radarType) {
		// Stores the full int unchanged; resetCarConfig writes 0.
		CanSettingTableKey.writeDataToTable(
						mContext.getContentResolver(),
						"out_radar_type", radarType);
	}

	/**
	 * 设置雷达告警是否显示的标志
	 */
	public final static void setCarWarnningShowEnable(Context mContext, boolean enable) {
		// Warning display flag is not written by resetCarConfig or initDefaultCanConfig, so it
		// keeps its last value.
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"car_config_warnning_show_enable",
						enable ? 1 : 0);
	}

	/**
	 * 获取雷达告警是否显示的标志
	 */
	public static boolean getCarWarnningShowEnable(Context mContext) {
		return CanSettingTableKey.getIntValue(mContext.getContentResolver(),
						"car_config_warnning_show_enable") == 1;
	}

	/**
	 * 设置是否可以通过方控控制盒子的倒车的标志
	 *
	 * @param isCanControl
	 */
	public final static void setBackcarCanControl(Context mContext,
					boolean isCanControl) {
		// Delegates to BackcarSettingUtil with 1 or 0; this class has no matching getter, so the
		// value is read elsewhere through that utility.
		BackcarSettingUtil.setBackcarCanControl(mContext, isCanControl ? 1 : 0);
	}

	/**
	 * 设置盒子的模式在切换状态
	 *
	 * @param mContext
	 * @param enable
	 */
	public final static void setCameraModeEnable(Context mContext, boolean enable) {
		// resetCarConfig writes 0 here, switching camera mode changes off by default.
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"can_backcar_fun_enable_camera_mode",
						enable ? 1 : 0);
	}

	/**
	 * 判断盒子的模式在切换状态
	 *
	 * @param mContext
	 * @return
	 */
	public static boolean getCameraModeEnable(Context mContext) {
		return CanSettingTableKey.getIntValue(mContext.getContentResolver(),
						"can_backcar_fun_enable_camera_mode") == 1;
	}

	/**
	 * 设置摄像头角度模式字符串
	 *
	 * @param mContext
	 * @param str
	 */
	public final static void setCameraAngleModeString(Context mContext, String str) {
		// The string is stored verbatim; nothing in this class parses or validates it.
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"can_backcar_fun_str_camera_angle_mode", str);
	}

	/**
	 * 获取摄像头角度模式字符串
	 *
	 * @param mContext
	 */
	public static String getCameraAngleModeString(Context mContext) {
		// Unlike getCurrentCarMode and the other version getters, this returns whatever the table
		// gives with no null-to-empty conversion.
		return CanSettingTableKey.getStringValue(mContext.getContentResolver(),
						"can_backcar_fun_str_camera_angle_mode");
	}

	/**
	 * 设置泊车雷达开关属性
	 */
	public final static void setRadarSoundParkSwitch(Context mContext, int value) {
		// Stored as an int rather than a boolean, so more than two states can be kept;
		// resetCarConfig writes 0.
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"can_backcar_sound_park_switch",
						value);
	}

	/**
	 * 获取泊车雷达开关属性
	 */
	public static int getRadarSoundParkSwitch(Context mContext) {
		return CanSettingTableKey.getIntValue(mContext.getContentResolver(), "can_backcar_sound_park_switch");
	}

	/**
	 * 设置倒车辅助线是否显示功能
	 *
	 * @param mContext
	 * @param value
	 */
	public final static void setCameraGuiderLineSwitcher(Context mContext, int value) {
		// Guider line switcher is stored as a raw int and read back unchanged by the getter below.
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"can_backcar_camera_guider_line_switcher",
						value);
	}

	/**
	 * 判断倒车辅助线是否显示功能
	 *
	 * @return
	 */
	public static int getCameraGuiderLineSwitcher(Context mContext) {
		return CanSettingTableKey.getIntValue(mContext.getContentResolver(),
						"can_backcar_camera_guider_line_switcher");
	}

	/**
	 * 设置倒车灯警告线的开关
	 *
	 * @param mContext
	 * @param value
	 */
	public final static void setCameraWarnningSwitcher(Context mContext, int value) {
		// Warning line switcher is also a raw int, not mapped to a boolean on either side.
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"can_backcar_camera_warnning_switcher",
						value);
	}

	/**
	 * 判断倒车灯警告线的开关
	 *
	 * @param mContext
	 * @return
	 */
	public static int getCameraWarnningSwitcher(Context mContext) {
		return CanSettingTableKey.getIntValue(mContext.getContentResolver(), "can_backcar_camera_warnning_switcher");
	}

	/**
	 * 设置前进镜像的信息
	 *
	 * @param mContext
	 * @param value
	 */
	public final static void setFrontCameraState(Context mContext, int value) {
		// Front, rear and current camera states each use their own key; none are touched by
		// resetCarConfig.
		CanSettingTableKey.writeDataToTable(
						mContext.getContentResolver(),
						"can_backcar_front_camera_mode_state", value);
	}

	/**
	 * 获取前进镜像的信息
	 */
	public static int getFrontCameraState(Context mContext) {
		return CanSettingTableKey.getIntValue(mContext
						.getContentResolver(), "can_backcar_front_camera_mode_state");
	}

	/**
	 * 设置后退镜像的信息
	 *
	 * @param mContext
	 * @param value
	 */
	public final static void setRearCameraState(Context mContext, int value) {
		CanSettingTableKey.writeDataToTable(
						mContext.getContentResolver(),
						"can_backcar_rear_camera_mode_state",
						value);
	}

	/**
	 * 获取后退镜像的信息
	 */
	public static int getRearCameraState(Context mContext) {
		return CanSettingTableKey.getIntValue(mContext
						.getContentResolver(), "can_backcar_rear_camera_mode_state");
	}

	/**
	 * 设置当前镜像的前后状态
	 *
	 * @param mContext
	 * @param value
	 */
	public final static void setCameraCurrentState(Context mContext, int value) {
		// Holds which of the front or rear camera states is current, as the raw int passed in.
		CanSettingTableKey.writeDataToTable(
						mContext.getContentResolver(),
						"can_backcar_camera_mode_current_state",
						value);
	}

	/**
	 * 获取当前镜像的前后状态
	 *
	 * @return
	 */
	public static int getCameraCurrentState(Context mContext) {
		return CanSettingTableKey.getIntValue(mContext
						.getContentResolver(), "can_backcar_camera_mode_current_state");
	}

	/**
	 * 设置告警标题的显示
	 */
	public final static void setWarnningTitleEnable(Context mContext, boolean enable) {
		// Warning title resets to 1 (shown) and can be turned off by the warnning_title XML entry.
		CanSettingTableKey.writeDataToTable(mContext
						.getContentResolver(), "can_backcar_fun_enable_warnning_title",
						enable ? 1 : 0);
	}

	/**
	 * 获取告警标题的显示
	 */
	public static boolean getWarnningTitleEnable(Context mContext) {
		return CanSettingTableKey.getIntValue(mContext
						.getContentResolver(), "can_backcar_fun_enable_warnning_title") == 1;
	}

	/**
	 * 设置报警的信息的次数
	 *
	 * @param mContext
	 * @param count
	 */
	public final static void setErrorLogCount(Context mContext, int count) {
		// Count is stored as given; resetCarConfig writes 0, and nothing here increments it.
		CanSettingTableKey.writeDataToTable(mContext
						.getContentResolver(),
						"car_config_warning_count",
						count);
	}

	/**
	 * 获取报警的信息的次数
	 *
	 * @param mContext
	 * @return
	 */
	public static int getErrorLogCount(Context mContext) {
		return CanSettingTableKey.getIntValue(mContext.getContentResolver(), "car_config_warning_count");
	}


	/**
	 * 根据can的配置信息保存当前车型及应用版本信息
	 *
	 * @param mCanConfig
	 */
	public final static void setCanVersionCarMode(Context mContext,
					CanConfig mCanConfig) {

		// Builds the car mode text as the protocol info, two spaces, then the type number in
		// braces; for protocol "P" and type number 12 the stored value is "P  {12}".
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"can_current_car_mode",
						AppUtil.getCarProtoalInfo(
										mContext, mCanConfig) + "  {"
										+ AppUtil.getCarTypeNumber(mContext, mCanConfig)
										+ "}");

		// App version and help version are joined with no space, for example "1.0{2.3}";
		// getCanAppInfo reads this combined form.
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
				"app_version_info",
				AppUtil.getAppVersion(mContext) + "{"
						+ AppUtil.getCanHelpVersion(mContext)
						+ "}");

		// The plain app version is stored separately so getCanAppVersion can return it without the
		// braces part.
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),"can_app_version",
				AppUtil.getAppVersion(mContext));
	}

	/**
	 * 设置CanBox的信息
	 *
	 * @param mCanVersionInfo
	 */
	public final static void setCanBoxInfo(Context mContext, String mCanVersionInfo) {
		// The raw box version is stored first under its own key, so getCanBoxVersion returns
		// exactly what was passed.
		setCanBoxVersion(mContext, mCanVersionInfo);

		// TextUtils.isEmpty treats null and "" alike, so both store only the provider name;
		// resetCarConfig relies on this by passing "".
		if (TextUtils.isEmpty(mCanVersionInfo)) {
			CanSettingTableKey.writeDataToTable(mContext.getContentResolver(), "can_version_info",
							AppUtil.getProviderNameByAuto(mContext, AbsCanFactory.getInstance(mContext).getCanConfig()));
		} else {
			// Otherwise the provider name and the version are joined with "--", for example
			// provider name X and "V1.2" give "X--V1.2".
			CanSettingTableKey.writeDataToTable(mContext.getContentResolver(), "can_version_info",
					AppUtil.getProviderNameByAuto(mContext, AbsCanFactory.getInstance(mContext).getCanConfig()) + "--" + mCanVersionInfo);
		}
	}

	/**
	 * 设置Can应用的版本号
	 *
	 * @param mContext
	 */
	public final static void setCanAppVersionCode(Context mContext, int code) {
		// Stores the numeric app version code; read back by getCanAppCode.
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
				"can_version_code",
				code);
	}

	public final static void setCarVersionKey(Context mContext, String mCarVersionKey) {
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"can_carversion_key",
						mCarVersionKey);
	}

	public final static void setCanProviderKey(Context mContext, String
					mCanProviderKey) {

		// The key must not be null, since contains is called on it directly.
		String key = mCanProviderKey;
		if (key.contains( "canprovider_")) {
			// replace removes every occurrence of the prefix, not only a leading one;
			// "canprovider_abc" is stored as "abc".
			key = key.replace("canprovider_", "");
		}

		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"can_provider_key",
						key);
	}

	public static final void setCanBoxVersion(Context mContext,
					String mCanVersion) {
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"can_box_version",
						mCanVersion);
	}

	public static String getCurrentCarMode(Context mContext) {
		String carMode = CanSettingTableKey.getStringValue(mContext.getContentResolver(),
						"can_current_car_mode");
		// A missing value comes back as "" rather than null; the string getters down to
		// getCanAppVersion follow the same rule.
		return carMode == null ? "" : carMode;
	}

	public static String getCanBoxInfo(Context mContext) {
		String canInfo = CanSettingTableKey.getStringValue(mContext.getContentResolver(),
						"can_version_info");
		return canInfo == null ? "" : canInfo;
	}

	public final static String getCarVersionKey(Context mContext) {
		String info = CanSettingTableKey.getStringValue(
						mContext.getContentResolver(), "can_carversion_key");
		return info == null ? "" : info;
	}

	public final static String getCanProviderKey(Context mContext) {
		String info = CanSettingTableKey.getStringValue(
						mContext.getContentResolver(), "can_provider_key");
		return info == null ? "" : info;
	}

	public static String getCanBoxVersion(Context mContext) {
		String canInfo = CanSettingTableKey.getStringValue(mContext.getContentResolver(),
						"can_box_version");
		return canInfo == null ? "" : canInfo;
	}

	/**
	 * 获取Can的信息
	 *
	 * @param mContext
	 * @return
	 */
	public static String getCanAppInfo(Context mContext) {
		String canAppStr = CanSettingTableKey.getStringValue(mContext.getContentResolver(),
						"app_version_info");
		return canAppStr == null ? "" : canAppStr;
	}

	/**
	 * 获取Can的信息
	 *
	 * @param mContext
	 * @return
	 */
	public static String getCanAppVersion(Context mContext) {
		String canAppStr = CanSettingTableKey.getStringValue(mContext.getContentResolver(),
				"can_app_version");
		return canAppStr == null ? "" : canAppStr;
	}

	/**
	 * 获取Can版本号code
	 *
	 * @param mContext
	 * @return
	 */
	public static int getCanAppCode(Context mContext) {
		// Returns the raw int code, with no fallback when nothing was stored.
		return CanSettingTableKey.getIntValue(mContext.getContentResolver(),
				"can_version_code");
	}

	/**
	 * 车机的数据是否发送给第三方应用程序
	 */
	public final static void setIsSendAirDataToOut(Context mContext, boolean enable) {
		// Each app writes under its own key, made by prefixing the suffix with its base package
		// name; package "a.b" writes "a.bcan_send_air_data_to_out".
		CanSettingTableKey.writeDataToTable(mContext
						.getContentResolver(),
						mContext.getBasePackageName()
										+ "can_send_air_data_to_out",
						enable ? 1 : 0);
	}

	/**
	 * 车机的数据是否发送给第三方应用程序
	 *
	 * @param mContext
	 * @return
	 */
	public static boolean getIsSendAirDataToOut(Context mContext) {
		// Reads the registered package list; only packages named there are consulted, so a flag
		// written by an unlisted package has no effect.
		String str = getSendInfoDataToOutPackage(mContext);
		// A null or empty list returns false without any table reads.
		if (str != null && !"".equals(str)) {
			// Entries are used as key prefixes exactly as split, so they must carry no surrounding
			// spaces; "a.b, c.d" would look up a key starting with " c.d".
			String[] arry = str.split(",");
			// Returns true on the first listed package whose flag is 1, so one enabling package is
			// enough.
			for (int i = 0; i < arry.length; i++) {
				if (CanSettingTableKey.getIntValue(mContext
										.getContentResolver(), arry[i]
										+ "can_send_air_data_to_out") == 1) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 车机的数据是否发送给第三方应用程序
	 */
	public final static void setIsSendCarInfoDataToOut(Context mContext, boolean enable) {
		// Same per-package scheme as the air data flag, with the car info suffix.
		CanSettingTableKey.writeDataToTable(mContext
						.getContentResolver(),
						mContext.getBasePackageName()
										+ "can_send_carinfo_data_to_out",
						enable ? 1 : 0);
	}

	/**
	 * 车机的数据是否发送给第三方应用程序
	 *
	 * @param mContext
	 * @return
	 */
	public static boolean getIsSendCarInfoDataToOut(Context mContext) {
		// Same lookup as getIsSendAirDataToOut, checking the car info suffix for each listed
		// package.
		String str = getSendInfoDataToOutPackage(mContext);
		if (str != null && !"".equals(str)) {
			String[] arry = str.split(",");
			for (int i = 0; i < arry.length; i++) {
				if (CanSettingTableKey.getIntValue(mContext
										.getContentResolver(), arry[i]
										+ "can_send_carinfo_data_to_out") == 1) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 设置是否隐藏车门view
	 */
	public final static void setHideDoorView(Context mContext, boolean enable) {
		// A per-package hide request; any listed package writing 1 makes getHideDoorView return
		// true for everyone.
		CanSettingTableKey.writeDataToTable(mContext
						.getContentResolver(),
						mContext.getBasePackageName()
										+ "can_hide_door_view",
						enable ? 1 : 0);
	}

	/**
	 * 获取是否有程序要求隐藏车门view
	 *
	 * @param mContext
	 * @return
	 */
	public static boolean getHideDoorView(Context mContext) {
		String str = getSendInfoDataToOutPackage(mContext);
		// Logs the raw package list at debug level on every call.
		Log.d("CanConfigUtil", "str--11--------->" + str);
		if (str != null && !"".equals(str)) {
			String[] arry = str.split(",");
			for (int i = 0; i < arry.length; i++) {
				if (CanSettingTableKey.getIntValue(mContext
										.getContentResolver(), arry[i]
										+ "can_hide_door_view") == 1) {
					// Logs the package whose flag matched before returning.
					Log.d("CanConfigUtil", "arry[i]----------->" + arry[i]);
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 车机的数据是否发送给第三方应用程序
	 */
	public final static void setIsSendDoorInfoDataToOut(Context mContext, boolean enable) {
		// Door info flag uses the same package-prefixed key scheme.
		CanSettingTableKey.writeDataToTable(mContext
						.getContentResolver(),
						mContext.getBasePackageName()
										+ "can_send_doorinfo_data_to_out",
						enable ? 1 : 0);
	}

	/**
	 * 车机的数据是否发送给第三方应用程序
	 *
	 * @param mContext
	 * @return
	 */
	public static boolean getIsSendDoorInfoDataToOut(Context mContext) {
		// Walks the registered package list exactly as the other per-package getters do, for the
		// door info suffix.
		String str = getSendInfoDataToOutPackage(mContext);
		if (str != null && !"".equals(str)) {
			String[] arry = str.split(",");
			for (int i = 0; i < arry.length; i++) {
				if (CanSettingTableKey.getIntValue(mContext
										.getContentResolver(), arry[i] + "can_send_doorinfo_data_to_out") == 1) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 车机的数据是否发送给第三方应用程序
	 */
	public final static void setIsSendAngleDataToOut(Context mContext, boolean enable) {
		// Angle data flag, also stored per package.
		CanSettingTableKey.writeDataToTable(mContext
						.getContentResolver(),
						mContext.getBasePackageName()
										+ "can_send_angle_data_to_out",
						enable ? 1 : 0);
	}

	/**
	 * 车机的数据是否发送给第三方应用程序
	 *
	 * @param mContext
	 * @return
	 */
	public static boolean getIsSendAngleDataToOut(Context mContext) {
		String str = getSendInfoDataToOutPackage(mContext);
		if (str != null && !"".equals(str)) {
			String[] arry = str.split(",");
			for (int i = 0; i < arry.length; i++) {
				if (CanSettingTableKey.getIntValue(mContext
										.getContentResolver(), arry[i]
										+ "can_send_angle_data_to_out") == 1) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 设置是否隐藏can雷达view
	 */
	public final static void setIsHideCanRadarView(Context mContext,
					boolean enable) {
		// Per-package request to hide the CAN radar view, read back by scanning the registered
		// package list.
		CanSettingTableKey.writeDataToTable(mContext
						.getContentResolver(),
						mContext.getBasePackageName()
										+ "can_hide_radar_view",
						enable ? 1 : 0);
	}

	/**
	 * 获取是否有程序要求隐藏can雷达view
	 *
	 * @param mContext
	 * @return
	 */
	public static boolean getIsHideCanRadarView(Context mContext) {
		String str = getSendInfoDataToOutPackage(mContext);
		if (str != null && !"".equals(str)) {
			String[] arry = str.split(",");
			for (int i = 0; i < arry.length; i++) {
				if (CanSettingTableKey.getIntValue(mContext
										.getContentResolver(), arry[i]
										+ "can_hide_radar_view") == 1) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 设置是否隐藏行车雷达view
	 */
	public final static void setIsHideRunRadarView4Out(Context mContext,
					boolean enable) {
		// Unlike the per-package flags above, this uses one global key, so the last writer from
		// any app decides the value.
		CanSettingTableKey.writeDataToTable(mContext
						.getContentResolver(),
						"can_hide_run_radar_view_4out",
						enable ? 1 : 0);
	}

	/**
	 * 获取是否隐藏行车雷达view
	 *
	 * @param mContext
	 * @return
	 */
	public static boolean getIsHideRunRadarView4Out(Context mContext) {
		// Reads that single global key directly, without consulting the package list.
		return CanSettingTableKey.getIntValue(mContext
						.getContentResolver(),
						"can_hide_run_radar_view_4out") == 1;

	}

	/**
	 * 车机的数据是否发送给第三方应用程序
	 */
	public final static void setIsSendRadarDataToOut(Context mContext, boolean enable) {
		// Radar data flag, stored under the writer's package prefix like the other send flags.
		CanSettingTableKey.writeDataToTable(mContext
						.getContentResolver(),
						mContext.getBasePackageName()
										+ "can_send_radar_data_to_out",
						enable ? 1 : 0);
	}

	/**
	 * 车机的数据是否发送给第三方应用程序
	 *
	 * @param mContext
	 * @return
	 */
	public static boolean getIsSendRadarDataToOut(Context mContext) {
		String str = getSendInfoDataToOutPackage(mContext);
		if (str != null && !"".equals(str)) {
			String[] arry = str.split(",");
			for (int i = 0; i < arry.length; i++) {
				if (CanSettingTableKey.getIntValue(mContext
										.getContentResolver(), arry[i]
										+ "can_send_radar_data_to_out") == 1) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 告诉客户车机的数据需要发送给另一个程序的包名
	 *
	 * @param mContext
	 * @param str
	 */
	public final static void setSendInfoDataToOutPackage(Context mContext, String str) {
		// Stores the comma-separated package list that every per-package getter above walks;
		// replacing it changes which stored flags count.
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"can_send_info_package_name", str);
	}

	/**
	 * 获取车机的数据需要发送给另一个程序的包名
	 */
	public static String getSendInfoDataToOutPackage(Context mContext) {
		// Returns the stored value without converting null; the callers above check for null and
		// empty before splitting.
		return CanSettingTableKey.getStringValue(
						mContext.getContentResolver(), "can_send_info_package_name");
	}

	public final static void setLockSwitchEnable(Context mContext, boolean enable) {
		// Lock switch resets to 0 and can be set by the lock_switch XML entry; its getter is
		// further below.
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"can_lock_switch", enable ? 1 : 0);
	}

	public static boolean get360ShowState(Context mContext) {
		// Another value read from the kernel SettingTableKey table with no setter in this class.
		return SettingTableKey.getIntValue(mContext.getContentResolver(),
						"key_360_show_state") == 1;
	}

	/**
	 * 获取360行车告警的开关
	 *
	 * @param mContext
	 * @return
	 */
	public static boolean getFrontRadar360WarnningSwitchEnable(Context mContext) {
		return CanSettingTableKey.getIntValue(mContext.getContentResolver(),
						"front_radar_360_warnning_switch") == 1;
	}

	/**
	 * 设置360行车告警的开关
	 */
	public final static void setFrontRadar360WarnningSwitchEnable(Context mContext, boolean enable) {
		// 360 warning switch resets to 0; the front_radar_360_warnning_switch XML entry can enable
		// it.
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"front_radar_360_warnning_switch",
						enable ? 1 : 0);
	}

	/**
	 * 获取360行车告警的级别
	 *
	 * @param mContext
	 * @return
	 */
	public static int getFrontRadar360WarnningLevel(Context mContext) {
		return CanSettingTableKey.getIntValue(mContext
						.getContentResolver(), "front_radar_360_warnning_level");
	}

	/**
	 * 设置360行车告警的级别
	 *
	 * @param level
	 */
	public final static void setFrontRadar360WarnningSwitchLevel(Context mContext, int level) {
		// The level is stored as a raw int; no range is enforced here.
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"front_radar_360_warnning_level",
						level);
	}

	/**
	 * 获取无线360雷达的匹配状态
	 */
	public static String getWirelessMatchState(Context mContext) {
		return CanSettingTableKey.getStringValue(mContext.getContentResolver(), "wireless_radar_match_state");
	}

	/**
	 * 设置无线360雷达的匹配状态
	 */
	public final static void setWirelessRadarMatchState(Context mContext, String state) {
		// Match state is kept as a string and returned unchanged by getWirelessMatchState.
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"wireless_radar_match_state",
						state);
	}

	/**
	 * 获取无线360雷达的警告声音状态
	 */
	public static boolean getWirelessRadarWarnningSoundSwitchEnable(Context mContext) {
		return CanSettingTableKey.getIntValue(mContext.getContentResolver(),
						"wireless_radar_warnning_sound_switch") == 1;
	}

	/**
	 * 设置无线360雷达的警告声音状态
	 */
	public final static void setWirelessRadarWarnningSoundSwitchEnable(Context mContext, boolean enable) {
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"wireless_radar_warnning_sound_switch",
						enable ? 1 : 0);
	}

	/**
	 * 获取无线360雷达是否自动弹出的标志
	 */
	public static boolean getWirelessRadarAuto360SwitchEnable(Context mContext) {
		return CanSettingTableKey.getIntValue(mContext.getContentResolver(),
						"wireless_radar_auto_360_switch") == 1;
	}

	/**
	 * 设置无线360雷达是否自动弹出的标志
	 */
	public final static void setWirelessRadarAuto360SwitchEnable(Context mContext, boolean enable) {
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"wireless_radar_auto_360_switch",
						enable ? 1 : 0);
	}

	/**
	 * 获取无线360雷达是否自动播放报警声的距离，由索引换算，每级50
	 */
	public static int getWirelessRadar360WarnningDistance(Context mContext) {
		// Converts the stored index to a distance in steps of 50: index 0 gives 50, index 3 gives
		// 200.
		return (CanSettingTableKey.getIntValue(mContext
						.getContentResolver(),
						"wireless_radar_360_warnning_distance") + 1) * 50;
	}

	/**
	 * 获取无线360雷达是否自动播放报警声的距离的索引
	 */
	public static int getWirelessRadar360WarnningDistanceIndex(Context mContext) {
		// Returns the raw index, the same value the distance getter above scales.
		return CanSettingTableKey.getIntValue(mContext
						.getContentResolver(),
						"wireless_radar_360_warnning_distance");
	}

	/**
	 * 设置无线360雷达是否自动播放报警声的距离的索引
	 */
	public final static void setWirelessRadar360WarnningDistanceIndex(Context mContext,
					int distance) {
		// Callers store the index, not the distance; the scaling happens only when reading.
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"wireless_radar_360_warnning_distance",
						distance);
	}

	/**
	 * 获取前进雷达360浮动窗口的X坐标
	 */
	public static int getFrontRadarWarnningViewX(Context mContext) {
		// X and Y positions of the floating window are stored as raw ints under separate keys with
		// no bounds check.
		return CanSettingTableKey.getIntValue(mContext
						.getContentResolver(),
						"wireless_radar_360_warnning_view_x_coordinate");
	}

	/**
	 * 设置前进雷达360浮动窗口的X坐标
	 */
	public final static void setFrontRadarWarnningViewX(Context mContext, int xCoordinate) {
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"wireless_radar_360_warnning_view_x_coordinate",
						xCoordinate);
	}

	/**
	 * 获取前进雷达360浮动窗口的Y坐标
	 */
	public static int getFrontRadarWarnningViewY(Context mContext) {
		return CanSettingTableKey.getIntValue(mContext
						.getContentResolver(),
						"wireless_radar_360_warnning_view_y_coordinate");
	}

	/**
	 * 设置前进雷达360浮动窗口的Y坐标
	 */
	public final static void setFrontRadarWarnningViewY(Context mContext, int yCoordinate) {
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"wireless_radar_360_warnning_view_y_coordinate",
						yCoordinate);
	}

	/**
	 * 获取语音的开关
	 *
	 * @param mContext
	 * @return
	 */
	public static boolean getVoiceSwitchEnable(Context mContext) {
		return CanSettingTableKey.getIntValue(mContext.getContentResolver(),
						"can_voice_switch") == 1;
	}

	/**
	 * 设置语音的开关
	 */
	public final static void setVoiceSwitchEnable(Context mContext, boolean enable) {
		// Voice switch is stored as 1 or 0 and is not reset by resetCarConfig.
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"can_voice_switch",
						enable ? 1 : 0);
	}

	/**
	 * 获取首字母搜索的开关
	 *
	 * @param mContext
	 * @return
	 */
	public static boolean getSearchEnable(Context mContext) {
		return CanSettingTableKey.getIntValue(mContext.getContentResolver(),
						"can_search_first_letter") == 1;
	}

	/**
	 * 设置首字母搜索的开关
	 */
	public final static void setSearchEnable(Context mContext, boolean enable) {
		// First-letter search switch, stored as 1 or 0 and also untouched by a reset.
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"can_search_first_letter",
						enable ? 1 : 0);
	}

	/**
	 * 方控锁屏开关的开关
	 *
	 * @param mContext
	 * @return
	 */
	public static boolean getLockSwitchEnable(Context mContext) {
		return CanSettingTableKey.getIntValue(mContext.getContentResolver(),
						"can_lock_switch") == 1;
	}

	/**
	 * 方控锁屏开关的时间
	 */
	public final static void setScreenStartTime(Context mContext, int value) {
		// The value is a count of 30-second steps, as the getter multiplies it; 0 means fall back
		// to the XML setting.
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"can_screen_start_time",
						value);
	}

	/**
	 * 方控锁屏开关的时间（毫秒），保存值以30秒为单位，未设置时取xml配置
	 */
	public static int getScreenStartTime(Context mContext) {
		int value = CanSettingTableKey.getIntValue(
						mContext.getContentResolver(), "can_screen_start_time");

		// A stored 0 falls back to the XML locktime_settings value.
		if (value == 0) {
			value = XMLConfig.getInstance().GetFunValue("locktime_settings");
			
			// An XML value of 255 becomes 30000 ms; any other XML value is returned as read, with
			// no scaling.
			if (value == 255) {
				value = 30 * 1000;
			}
		} else {
			// Stored values are scaled by 30 000, for example 4 gives 120000 ms; stored values
			// above 71582 exceed the int range.
			value = value * 30 * 1000;
		}
		return value;
	}

	/**
	 * 车机的GPS速度显示范围
	 */
	public final static void setGPSSpeedRange(Context mContext, int value) {
		// GPS speed range is stored as a raw int and read back unchanged.
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"can_gps_speed_range",
						value);
	}

	/**
	 * 车机的GPS速度显示范围
	 */
	public static int getGPSSpeedRange(Context mContext) {
		return CanSettingTableKey.getIntValue(mContext
						.getContentResolver(), "can_gps_speed_range");
	}

	/**
	 * 日志时间的间隔
	 */
	public final static void setLogTime(Context mContext, int value) {
		// Log interval is stored as a raw int with no unit conversion in either direction.
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"can_log_time",
						value);
	}

	/**
	 * 日志时间的间隔
	 */
	public static int getLogTime(Context mContext) {
		return CanSettingTableKey.getIntValue(mContext.getContentResolver(), "can_log_time");
	}

	/**
	 * 设置右摄像头的开关
	 */
	public final static void setCameraRightSwitch(Context mContext, boolean onOff) {
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"can_right_camera_onoff",
						onOff ? 1 : 0);
	}

	/**
	 * 获取右摄像头的开关
	 */
	public static boolean getCameraRightSwitch(Context mContext) {
		return CanSettingTableKey.getIntValue(mContext.getContentResolver(),
						"can_right_camera_onoff") == 1;
	}

	/**
	 * 设置有无转向灯的开关
	 */
	public final static void setLeftRightTurnLightSwitch(Context mContext, boolean onOff) {
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"can_left_right_turn_light_onoff",
						onOff ? 1 : 0);
	}

	/**
	 * 获取有无转向灯的开关
	 */
	public static boolean getLeftRightTurnLightSwitch(Context mContext) {
		return CanSettingTableKey.getIntValue(mContext.getContentResolver(),
						"can_left_right_turn_light_onoff") == 1;
	}

	/**
	 * 设置右边倒车镜像
	 */
	public final static void setRightCameraMirror(Context mContext, boolean enable) {
		// Right camera mirror resets to 0 and can be set by the right_camera_mirror XML entry.
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"can_right_camera_mirror",
						enable ? 1 : 0);
	}

	/**
	 * 获取右边倒车镜像
	 */
	public static boolean getRightCameraMirror(Context mContext) {
		return CanSettingTableKey.getIntValue(mContext.getContentResolver(),
						"can_right_camera_mirror") == 1;
	}

	/**
	 * 设置转向灯的反转
	 */
	public final static void setTurnLightRevese(Context mContext, boolean enable) {
		// Turn light reversal resets to 0 and can be set by the turn_light_revese XML entry.
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"can_turn_light_revese",
						enable ? 1 : 0);
	}

	/**
	 * 获取转向灯的反转
	 */
	public static boolean getTurnLightRevese(Context mContext) {
		return CanSettingTableKey.getIntValue(mContext.getContentResolver(),
						"can_turn_light_revese") == 1;
	}

	public final static void setHideHeadKey(Context mContext, String str) {
		// resetCarConfig stores "" here, clearing any hidden key list.
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"can_hide_head_key", str);
	}

	public static String getHideHeadKey(Context mContext) {
		return CanSettingTableKey.getStringValue(
						mContext.getContentResolver(), "can_hide_head_key");
	}

	public final static void setUseCanVolumeMax(Context mContext,
					boolean enable, int maxValue, int mSeekbarEnable) {
		// Writes three keys in turn; maxValue and the seekbar value are stored as given, and
		// resetCarConfig clears all three with false, 0, 0.
		CanSettingTableKey.writeDataToTable(mContext
						.getContentResolver(),
						"can_use_amp_volume_key",
						enable ? 1 : 0);
		CanSettingTableKey.writeDataToTable(mContext
						.getContentResolver(), "can_amp_max_volume_value",
						maxValue);
		CanSettingTableKey.writeDataToTable(mContext
						.getContentResolver(),
						"can_use_amp_volume_seekbar_enable_key",
						mSeekbarEnable);
	}

	public static boolean getUseCanVolume(Context mContext) {
		return CanSettingTableKey.getIntValue(mContext.getContentResolver(),
						"can_use_amp_volume_key") == 1;
	}

	public static int getCanMaxVolume(Context mContext) {
		return CanSettingTableKey.getIntValue(mContext
						.getContentResolver(), "can_amp_max_volume_value");
	}

	public static boolean getCanVolumeSeekbarEnable(Context mContext) {
		// Only a stored seekbar value of exactly 1 counts as enabled, so passing 2 to
		// setUseCanVolumeMax reads back false.
		return CanSettingTableKey.getIntValue(mContext
						.getContentResolver(), "can_use_amp_volume_seekbar_enable_key") == 1;
	}

	/**
	 * 获取是否使用平台功放音量
	 */
	public static boolean getNewVolume(Context mContext) {
		// Platform amp volume uses a key separate from the CAN volume keys and is not touched by
		// setUseCanVolumeMax or resetCarConfig.
		return CanSettingTableKey.getIntValue(mContext
						.getContentResolver(), "can_platform_amp_volume_key") == 1;
	}

	/**
	 * 设置是否使用平台功放音量
	 */
	public final static void setNewVolume(Context mContext, boolean enable) {
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"can_platform_amp_volume_key",
						enable ? 1 : 0);
	}

	public final static void setTpmsSelfAlarm(Context mContext, boolean enable) {
		// TPMS self alarm resets to 0 in resetCarConfig.
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"can_config_tpms_self_alarm",
						enable ? 1 : 0);
	}

	public static boolean getTpmsSelfAlarm(Context mContext) {
		return CanSettingTableKey.getIntValue(mContext.getContentResolver(),
						"can_config_tpms_self_alarm") == 1;
	}

	public final static void setTpmsHighPressureAlarmValue(Context mContext,
					int value) {
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"can_config_tpms_high_pressure_alarm_value",
						value);
	}

	public static int getTpmsHighPressureAlarmValue(Context mContext) {
		int value = CanSettingTableKey.getIntValue(mContext
						.getContentResolver(),
						"can_config_tpms_high_pressure_alarm_value");
		// A stored 0 is replaced with 350, so writing 0 cannot be read back as 0.
		if (value == 0) {
			value = 350;
		}
		return value;
	}

	public final static void setTpmsLowPressureAlarmValue(Context mContext,
					int value) {
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"can_config_tpms_low_pressure_alarm_value",
						value);
	}

	public static int getTpmsLowPressureAlarmValue(Context mContext) {
		int value = CanSettingTableKey.getIntValue(mContext
						.getContentResolver(),
						"can_config_tpms_low_pressure_alarm_value");
		// A stored 0 reads as 200.
		if (value == 0) {
			value = 200;
		}
		return value;
	}

	public final static void setTpmsTempAlarmValue(Context mContext, int value) {
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"can_config_tpms_temp_alarm_value",
						value);
	}

	public static int getTpmsTempAlarmValue(Context mContext) {
		int value = CanSettingTableKey.getIntValue(mContext
						.getContentResolver(), "can_config_tpms_temp_alarm_value");
		// A stored 0 reads as 100.
		if (value == 0) {
			value = 100;
		}
		return value;
	}

	public static boolean getIsMuteStatus(Context mContext) {
		// Mute state comes from the kernel table; only exactly 1 means muted.
		return SettingTableKey
						.getIntValue(
										mContext.getContentResolver(),
										"mcu_mute_state") == 1;
	}

	public static int getSystemVolme(Context mContext) {
		return SettingTableKey.getIntValue(mContext.getContentResolver(),
						"mcu_system_volume");
	}

	public final static void setBtVolume(Context mContext, int value) {
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"can_bt_volume_value", value);
	}

	public static int getBtVolume(Context mContext) {
		int value = CanSettingTableKey.getIntValue(mContext
						.getContentResolver(), "can_bt_volume_value");
		// A stored 0 reads as 15, so a zero Bluetooth volume cannot be read back.
		if (value == 0) {
			value = 15;
		}
		return value;
	}

	public static int getMaxSystemVolme(Context mContext) {
		// Reads the kernel max volume and returns 40 when it is 0; the table is queried a second
		// time for the nonzero case.
		return SettingTableKey.getIntValue(mContext.getContentResolver(),
						"mcu_max_volume") == 0 ? 40
						: SettingTableKey.getIntValue(mContext
										.getContentResolver(),
										"mcu_max_volume");
	}

	public static void setMaxVolGain(Context mContext, int volGain) {
		// Delegates to FactorySettingUtil; nothing is stored in the CAN table.
		FactorySettingUtil.sendMaxVolGain(mContext, volGain);
	}

	public static void setFixedGain(Context mContext, boolean isFixed,
					int volGain) {
		// isFixed is passed on as 1 or 0 together with the gain.
		FactorySettingUtil.sendFixedGain(mContext, isFixed ? 1 : 0, volGain);
	}

	/**
	 * 设置当前的app源的id信息
	 *
	 * @param mContext
	 * @param sourceId
	 */
	public final static void setCurrentSource(Context mContext, int sourceId) {
		// Source id is stored as a raw int; it is a separate key from can_source_appid used by the
		// media methods below.
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"car_config_current_sourceid",
						sourceId);
	}

	/**
	 * 获取当前的app源的id信息
	 *
	 * @param mContext
	 * @return
	 */
	public static int getCurrentSource(Context mContext) {
		return CanSettingTableKey.getIntValue(mContext.getContentResolver(), "car_config_current_sourceid");
	}

	/**
	 * 设置方向盘角度来自于长连接的标志
	 */
	public final static void setSwcAngleFromObd(Context mContext, boolean fromObd) {
		// These three OBD source flags (angle, speed, door) are cleared by resetCarConfig; each is
		// stored as 1 or 0.
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"can_config_obd_angle", fromObd ? 1 : 0);
	}

	/**
	 * 获取方向盘角度来自于长连接的标志
	 */
	public static boolean getSwcAngleFromObd(Context mContext) {
		return CanSettingTableKey.getIntValue(mContext.getContentResolver(), "can_config_obd_angle") == 1;
	}

	/**
	 * 设置车速来自于长连接的标志
	 */
	public final static void setCarEngineSpeedFromObd(Context mContext, boolean fromObd) {
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"can_config_obd_speed", fromObd ? 1 : 0);
	}

	/**
	 * 获取车速来自于长连接的标志
	 */
	public static boolean getCarEngineSpeedFromObd(Context mContext) {
		return CanSettingTableKey.getIntValue(mContext.getContentResolver(), "can_config_obd_speed") == 1;
	}

	/**
	 * 设置车门来自于长连接的标志
	 */
	public final static void setCarDoorFromObd(Context mContext, boolean fromObd) {
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(), "can_config_obd_door", fromObd ? 1 : 0);
	}

	/**
	 * 获取车门来自于长连接的标志
	 */
	public static boolean getCarDoorFromObd(Context mContext) {
		return CanSettingTableKey.getIntValue(mContext.getContentResolver(), "can_config_obd_door") == 1;
	}

	/**
	 * 设置雷达来自于长连接的标志
	 */
	public final static void setRadarFromObd(Context mContext, boolean fromObd) {
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(), "can_config_obd_radar", fromObd ? 1 : 0);
	}

	/**
	 * 获取雷达来自于长连接的标志
	 */
	public static boolean getRadarFromObd(Context mContext) {
		return CanSettingTableKey.getIntValue(mContext.getContentResolver(), "can_config_obd_radar") == 1;
	}

	/**
	 * 设置方向盘角度来自于Can的标志
	 */
	public final static void setSwcAngleReceiveFlag(Context mContext, boolean fromCommonData) {
		// The CAN-box source flags for angle, speed, door and radar are all cleared to 0 by
		// resetCarConfig and are independent of the OBD flags above.
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"can_config_angle", fromCommonData ? 1 : 0);
	}

	/**
	 * 获取方向盘角度来自于Can的标志
	 */
	public static boolean getSwcAngleReceiveFlag(Context mContext) {
		return CanSettingTableKey.getIntValue(mContext.getContentResolver(), "can_config_angle") == 1;
	}

	/**
	 * 设置车速来自于Can的标志
	 */
	public final static void setCarEngineSpeedReceiveFlag(Context mContext, boolean fromCommonData) {
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(),
						"can_config_speed", fromCommonData ? 1 : 0);
	}

	/**
	 * 获取车速来自于Can的标志
	 */
	public static boolean getCarEngineSpeedReceiveFlag(Context mContext) {
		return CanSettingTableKey.getIntValue(mContext.getContentResolver(), "can_config_speed") == 1;
	}

	/**
	 * 设置车门来自于Can的标志
	 */
	public final static void setCarDoorReceiveFlag(Context mContext, boolean fromCommonData) {
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(), "can_config_door", fromCommonData ? 1 : 0);
	}

	/**
	 * 获取车门来自于Can的标志
	 */
	public static boolean getCarDoorReceiveFlag(Context mContext) {
		return CanSettingTableKey.getIntValue(mContext.getContentResolver(), "can_config_door") == 1;
	}

	/**
	 * 设置雷达来自于Can的标志
	 */
	public final static void setRadarReceiveFlag(Context mContext, boolean fromCommonData) {
		CanSettingTableKey.writeDataToTable(mContext.getContentResolver(), "can_config_radar", fromCommonData ? 1 : 0);
	}

	/**
	 * 获取雷达来自于Can的标志
	 */
	public static boolean getRadarReceiveFlag(Context mContext) {
		return CanSettingTableKey.getIntValue(mContext.getContentResolver(), "can_config_radar") == 1;
	}

	/**
	 * reboot系统
	 *
	 * @param mContext
	 */
	public static void reboot(Context mContext) {
		// Asks KernelProtocal for an empty packet built from these arguments, then writes 0 into
		// the first data byte at the offset it reports.
		byte[] nullPacket = KernelProtocal.generateNullProtocal(4,
						(byte) 123,
						(byte) -1);
		int sdoff = KernelProtocal.getProtocalDataStartOffset(nullPacket);
		nullPacket[sdoff] = 0;
		// Checksum and end of data are written only after the data byte is set, so they cover the
		// final contents.
		KernelProtocal.calCheckSumAndWriteEndOfData(nullPacket);
		// The packet is sent as a broadcast extra named "protocal"; sendBroadcast returns at once
		// and nothing here waits for or checks a result.
		final Intent it = new Intent("com.fentavan.action.EMU_SEND_DATA_TO_MCU");
		it.putExtra("protocal", nullPacket);
		mContext.sendBroadcast(it);
	}

	/**
	 * 设置音频数据
	 */
	public static boolean setMediaInfo(Context context,
					AbsMediaInfo mediaInfo) {

		// null returns false and writes nothing.
		if (mediaInfo == null) {
			return false;
		}

		// Radio info writes source id 4 first, then band type, frequency and preset number.
		if (mediaInfo instanceof RadioInfo) {
			CanSettingTableKey.writeDataToTable(context.getContentResolver(),
							"can_source_appid", 4);
			CanSettingTableKey.writeDataToTable(context.getContentResolver(),
							"can_radio_band_type", ((RadioInfo) mediaInfo).getBandType());
			CanSettingTableKey.writeDataToTable(context.getContentResolver(),
							"can_radio_frequency", ((RadioInfo) mediaInfo).getFrequency());
			CanSettingTableKey.writeDataToTable(context.getContentResolver(),
							"can_radio_prefeb_number", ((RadioInfo) mediaInfo).getPrefebNumber());
		} else if (mediaInfo instanceof MediaInfo) {
			// Media info writes source id -128 and then the current and total numbers.
			CanSettingTableKey.writeDataToTable(context.getContentResolver(),
							"can_source_appid", -128);
			CanSettingTableKey.writeDataToTable(context.getContentResolver(),
							"can_media_curnum", ((MediaInfo) mediaInfo).getCurNum());
			CanSettingTableKey.writeDataToTable(context.getContentResolver(),
							"can_media_totalnum", ((MediaInfo) mediaInfo).getTotalNum());
		}

		// Also returns true for an AbsMediaInfo that is neither RadioInfo nor MediaInfo, even
		// though nothing was written.
		return true;
	}

	/**
	 * 获取音频数据
	 */
	public static AbsMediaInfo getMediaInfo(Context context) {
		int mSource = CanSettingTableKey.getIntValue(context.getContentResolver(),
						"can_source_appid");
		AbsMediaInfo mediaInfo = null;
		switch (mSource) {
			// Both -128 and -127 build a MediaInfo, although setMediaInfo only ever writes -128.
			case -128:
			case -127:
				MediaInfo info = new MediaInfo();
				info.setCurNum(CanSettingTableKey.getIntValue(context.getContentResolver(), "can_media_curnum"));
				info.setTotalNum(CanSettingTableKey.getIntValue(context.getContentResolver(), "can_media_totalnum"));
				mediaInfo = info;
				break;
			case 4:
				RadioInfo radioInfo = new RadioInfo();
				radioInfo.setFrequency(CanSettingTableKey.getIntValue(context.getContentResolver(), "can_radio_frequency"));
				// Band type and preset number are cast back to byte; stored values outside
				// -128..127 wrap.
				radioInfo.setBandType((byte) CanSettingTableKey.getIntValue(context.getContentResolver(), "can_radio_band_type"));
				radioInfo.setPrefebNumber((byte) CanSettingTableKey.getIntValue(context.getContentResolver(), "can_radio_prefeb_number"));
				mediaInfo = radioInfo;
				break;
		}
		// Any other source id, for example 0, leaves the result null.
		return mediaInfo;
	}

}
