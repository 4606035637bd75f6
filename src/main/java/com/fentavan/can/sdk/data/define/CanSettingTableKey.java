/*
 * Names the Android system-settings entries that the CAN code keeps, grouped by feature into
 * nested interfaces, and offers static helpers that write and read those entries through a
 * ContentResolver. Each key goes straight to Settings.System, so the string value, not the
 * constant name, identifies stored data: changing a value leaves anything saved under the old
 * string unreachable. Writes print and swallow any exception, so callers get no signal that a
 * write failed. Reads fall back to 0 or null and log a warning under the tag "can", so a stored 0
 * cannot be told apart from a missing int entry.
 */
package com.fentavan.can.sdk.data.define;

import android.content.ContentResolver;
import android.provider.Settings;
import android.util.Log;

public class CanSettingTableKey {

	/**
	 * Fields declared in an interface are implicitly public, static and final, so each group acts
	 * only as a namespace, referenced as, for example, CanSettingTableKey.Volume.BT_VOLUME.
	 */
	public interface Volume{

		public final static String BT_VOLUME = "can_bt_volume_value";
		}

	/**
	 * A key's value type is set only by which helper the caller uses, so every reader and writer
	 * of the same key must agree on int or string.
	 */
	public interface CarConfig {

		public final static String CAN_RULE_CONFIG_INIT = "can_rule_config_has_init";
		public final static String CAR_CONFIG_HAS_INIT = "can_car_config_has_init";
		public final static String CAR_CONFIG_SET_CARTYPE_TIME = "can_app_set_cartype_time_key";
		public final static String CAR_CONFIG_UPGRADE_CHANNEL="can_upgrade_channel_key";
		public final static String CAR_CONFIG_CAN_PROVIDER_KEY="can_provider_key";
		public final static String CAR_CONFIG_CAN_CARVERSION_KEY="can_carversion_key";
		public final static String CAR_CONFIG_CAN_APP_VERSION = "can_app_version";
		public final static String CAR_CONFIG_CAN_BOX_VERSION = "can_box_version";
		public final static String CAR_CONFIG_CAN_BOX_INFO = "can_version_info";
		public final static String CAR_CONFIG_CAN_APP_INFO = "app_version_info";
		public final static String CAR_CONFIG_CAN_APP_CODE = "can_version_code";
		public final static String CAR_CONFIG_CARTYPE = "can_config_app_cartype_json";
		public final static String CAR_CONFIG_CAN_UPGRADE_VIEW="can_app_upgrade_view";
		public final static String CAR_CONFIG_SPEED="can_config_speed";
		public final static String CAR_CONFIG_ANGLE = "can_config_angle";
		public final static String CAR_CONFIG_LOCK_SWITCH ="can_lock_switch";
		public final static String CAR_CONFIG_SCREEN_START_TIME ="can_screen_start_time";
		public final static String CAR_CONFIG_VOICE_SWITCH ="can_voice_switch";
		public final static String CAR_CONFIG_CURRENT_CAR_MODE ="can_current_car_mode";
		public final static String CAR_CONFIG_EXIST_WEIWEI_SERVICE ="system_exist_weiwei_service";
		public final static String CAR_CONFIG_APP_PARAM_JOIN="can_app_apram_join_key";
		public final static String CAR_CONFIG_HEAD_MENUS_NAME_KEY="can_head_menu_name_key";
		public final static String CAR_CONFIG_HIDE_HEAD_KEY="can_hide_head_key";
		public final static String CAR_CONFIG_SEARCH_FIRST_LETTER="can_search_first_letter";
		public final static String CAR_CONFIG_USE_CAN_AMP_VOLUME = "can_use_amp_volume_key";
		public final static String CAR_CONFIG_USE_CAN_AMP_VOLUME_SEEKBAR_ENABLE = "can_use_amp_volume_seekbar_enable_key";
		public final static String CAR_CONFIG_CAN_AMP_MAX_VOLUME="can_amp_max_volume_value";
		public final static String CAR_CONFIG_FIX_GAIN_VOLUME="can_fix_gain_volme_key";
		public final static String CAR_CONFIG_OBD_SPEED="can_config_obd_speed";
		public final static String CAR_CONFIG_OBD_ANGLE="can_config_obd_angle";
		public final static String CAR_CONFIG_GPS_SPEED_RANGE="can_gps_speed_range";
		public final static String CAR_CONFIG_WARNNING_SHOW_ENABLE="car_config_warnning_show_enable";
		public final static String CAR_CONFIG_SWAP_UP_AND_DOWN_BUTTONS = "car_config_swap_up_and_down_buttons";
		public final static String CAR_CONFIG_CAN_FLOAT_MENU_DISPLAY="car_config_can_float_menu_display";
		public final static String CAR_CONFIG_CAN_FLOAT_MENU_SWITCHER_VISIBLE="car_config_can_float_menu_visible";
		public final static String CAR_CONFIG_3RD_CONTROL = "car_config_control_3rd_player";
		public final static String CAR_CONFIG_SUPPORT_E_SHARE = "car_config_support_e_share";
		public final static String CAR_CONFIG_CAR_TIME_NOYSYNC_SWITCH = "car_config_car_time_notsync_switch";
		public final static String CAR_CONFIG_TPMS_HIGH_PRESSURE_ALARM_VALUE = "can_config_tpms_high_pressure_alarm_value";
		public final static String CAR_CONFIG_TPMS_LOW_PRESSURE_ALARM_VALUE = "can_config_tpms_low_pressure_alarm_value";
		public final static String CAR_CONFIG_TPMS_TEMP_ALARM_VALUE = "can_config_tpms_temp_alarm_value";
		public final static String CAR_CONFIG_LOG_TIME = "can_log_time";
		public final static String CAR_CONFIG_TPMS_SELF_ALARM = "can_config_tpms_self_alarm" ;
		public final static String CAR_CONFIG_CAR_OUTTEMP_NOTDISPLAY_SWITCH = "car_config_out_temp_notdisplay_switch";
		public final static String CAR_CONFIG_WARNING_COUNT = "car_config_warning_count";

	}

	/**
	 * The entries after the blank line belong to the wireless radar, including the on-screen X and
	 * Y position of its 360 warning view.
	 */
	public interface RadarConfig {

		public final static String CONFIG_CAR_RADAR="can_config_car_radar";
		public final static String CONFIG_OBD_RADAR="can_config_obd_radar";
		public final static String CONFIG_BACK_RADAR_SWITCH="can_backcar_radar_switch";
		public final static String CONFIG_RUN_RADAR_SWITCH="can_running_radar";
		public final static String CONFIG_HIDE_BACKCAR_RADAR_VIEW_OUT="can_hide_backcar_radar_view_4out";
		public final static String CONFIG_HIDE_WARNNING_RADAR_VIEW_OUT="can_hide_warnning_radar_view_4out";
		public final static String CONFIG_FRONT_RADAR_360_WARNNING_SWITCH="front_radar_360_warnning_switch";
		public final static String CONFIG_RADAR_ON_RIGHT = "car_config_radar_on_right";

		public final static String CONFIG_WIRELESS_RADAR_MATCH_STATE="wireless_radar_match_state";
		public final static String CONFIG_WIRELESS_RADAR_AUTO_360_SWITCH="wireless_radar_auto_360_switch";
		public final static String CONFIG_WIRELESS_RADAR_WARNNING_SOUND_SWITCH="wireless_radar_warnning_sound_switch";
		public final static String CONFIG_FRONT_RADAR_360_WARNNING_LEVEL="front_radar_360_warnning_level";
		public final static String CONFIG_WIRELESS_RADAR_VIEW_X_COORDINATE="wireless_radar_360_warnning_view_x_coordinate";
		public final static String CONFIG_WIRELESS_RADAR_VIEW_Y_COORDINATE="wireless_radar_360_warnning_view_y_coordinate";
		public final static String CONFIG_WIRELESS_RADAR_360_WARNNING_DISTANCE="wireless_radar_360_warnning_distance";
		public final static String CONFIG_OUT_RADAR_TYPE = "out_radar_type";
	}
	public interface CameraConfig {

		public final static String CONFIG_RIGHT_CAMERA_SWITCH="can_right_camera_onoff";
		public final static String CONFIG_RIGHT_CAMERA_MIRROR = "can_right_camera_mirror";
		public final static String CONFIG_LEFT_TURN_LIGHT_SWITCH="can_left_turn_light_onoff";
		public final static String CONFIG_RIGHT_TURN_LIGHT_SWITCH="can_right_turn_light_onoff";
		public final static String CONFIG_DOUBLE_LIGHT_SWITCH="can_double_light_onoff";
		public final static String CONFIG_TURN_LIGHT_REVESE = "can_turn_light_revese";
	}

	public interface AirConfig {

		public final static String CONFIG_AIR_SWITCH = "car_config_air_switch";
		public final static String CONFIG_SINGLE_AIR_SWITCH = "car_config_single_air_switch";
		public final static String CONFIG_BIG_AIR_VIEW_SWITCH = "car_config_large_air_view_switch";
		public final static String CONFIG_AIR_TEMP_UNIT_FAHRENHEIT = "car_config_air_temp_unit_fahrenheit";
		public final static String CONFIG_AIR_TEMP_REVERSE = "car_config_air_temp_reverse";

	}

	/**
	 * CAN-sourced and OBD-sourced door data get separate keys, like the CAR/OBD radar pair and the
	 * speed and angle keys in CarConfig.
	 */
	public interface DoorConfig {

		public final static String CONFIG_CAR_DOOR = "can_config_car_door";
		public final static String CONFIG_OBD_DOOR = "can_config_obd_door";
		public final static String CONFIG_HIDE_DOOR_VIEW_OUT = "can_hide_door_view_4out";
		public final static String CONFIG_DOOR_SHOW_ALWAYS = "car_config_door_show_always";
		public final static String CONFIG_DOOR_BIG_SHOW ="car_config_door_big_show";
		public final static String CONFIG_DOOR_NOT_SHOW ="car_config_door_not_show";
		public final static String CONFIG_FRONT_DOOR_NEED_REVERSE = "car_config_front_door_need_reverse";
		public final static String CONFIG_BACK_DOOR_NEED_REVERSE = "car_config_back_door_need_reverse";
	}
	public interface BackCar {

		public final static String FUN_ENABLE_WARNNING_TITLE="can_backcar_fun_enable_warnning_title";
		public final static String FUN_ENABLE_CAMERA_MODE="can_backcar_fun_enable_camera_mode";
		public final static String FUN_CAMERA_MODE_CURRENT_STATE="can_backcar_camera_mode_current_state";
		public final static String FUN_FRONT_CAMERA_MODE_CURRENT_STATE="can_backcar_front_camera_mode_state";
		public final static String FUN_REAR_CAMERA_MODE_CURRENT_STATE="can_backcar_rear_camera_mode_state";
		public final static String FUN_CAMERA_WARNNING_SWITCHER="can_backcar_camera_warnning_switcher";
		public final static String FUN_CAMERA_GUIDER_LINE_SWITCHER="can_backcar_camera_guider_line_switcher";
		public final static String FUN_RearCamera="can_backcar_RearCamera";
		public final static String FUN_STR_CAMERA_ANGLE_MODE="can_backcar_fun_str_camera_angle_mode";
		public final static String FORWARD_TRACK_SWITCH="can_forward_track_switch";
		public final static String TRACK_LINE_REVERSE = "can_track_line_reverse";
	}


	/**
	 * Settings.System.putInt stores the int as its decimal text, so after writing 5,
	 * getStringValue on the same key returns "5". Any exception, such as the SecurityException the
	 * platform raises when the caller may not write system settings, is printed and dropped, and
	 * the previous value stays in place.
	 */
	public static final void writeDataToTable(ContentResolver contentResolver,String key,int value_int){
		try {
			Settings.System.putInt(contentResolver, key, value_int);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * A null value_str is passed to the platform as is, and any failure is only printed, as in the
	 * int variant.
	 */
	public static final void writeDataToTable(ContentResolver contentResolver,String key,String value_str){
		try {
			Settings.System.putString(contentResolver, key, value_str);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Settings.System.getInt without a default throws SettingNotFoundException both when the key
	 * is absent and when its text is not a number, and both cases land in the catch. A stored
	 * "abc" therefore yields 0 and a "not found" warning even though the key exists.
	 */
	public static final int getIntValue(ContentResolver contentResolver,String key){
		int value_int = 0;
		try {
			value_int = Settings.System.getInt(contentResolver, key);
		} catch (Exception e) {
			Log.w("can", key + " not found!");
		}
		return value_int;
	}

	/**
	 * Settings.System.getString already returns null for a missing key, so the catch runs only on
	 * other failures and the result is null in both cases. An int written earlier comes back as
	 * its decimal text.
	 */
	public static final String getStringValue(ContentResolver contentResolver,String key){
		String value_str = null;
		try {
			value_str = Settings.System.getString(contentResolver, key);
		} catch (Exception e) {
			Log.w("can", key + " not found!");
		}
		return value_str;
	}
}
