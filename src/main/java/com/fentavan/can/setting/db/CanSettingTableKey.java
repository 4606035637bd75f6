/*
 * Reads and writes int and String values in Android's Settings.System table through a
 * ContentResolver. It also groups the key names used with that table into nested interfaces by
 * area: media, radio, rear view, volume, car configuration and audio source. The class holds no
 * state of its own, and every value lives in the system settings store, so a value written under a
 * key is seen by any code that reads that key. A missing int key reads as 0, except two rear-view
 * keys that default to 1; a missing or failing String read gives null.
 */
package com.fentavan.can.setting.db;

import android.content.ContentResolver;
import android.provider.Settings;

/**
 * 针对暂定表保存的数据
 *
 */
public class CanSettingTableKey {

	/**向数据库table写入int键值**/
	public static final void writeDataToTable(ContentResolver cr,String key,int value){
		// Settings.System.putInt stores the value under the key and replaces any earlier one; its
		// boolean result is ignored, so a failed write goes unnoticed here.
		android.provider.Settings.System.putInt(cr, key,value);
	}
	/**向数据库table写入String键值**/
	public static final void writeDataToTable(ContentResolver cr,String key,String value){
		// Same store as the int overload; a key written here and later read with getIntValue must
		// hold text that parses as an integer.
		android.provider.Settings.System.putString(cr, key,value);
	}
	/**根据键值获取int类型value，部分键未写入时默认为1**/
	public static final int getIntValue(ContentResolver cr,String key){
		// 0 is the result for a missing key unless the catch block below picks 1.
		int intValue = 0;
		try {
			// getInt without a default value throws SettingNotFoundException when the key has no
			// value, and that exception is how unset keys are detected.
			intValue = android.provider.Settings.System.getInt(cr, key);
		} catch (Settings.SettingNotFoundException e) {
			// The default depends on which key was missing, because the checks compare the
			// exception message with key names. The seven keys listed first are excluded and stay
			// at 0; of the rest, only the two keys tested inside get 1. Example: reading
			// can_use_new_radar before anything wrote it returns 1, while can_backcar_radar_switch
			// or any unlisted key returns 0. A null message also leaves 0.
			if(e.getMessage()!=null
					&&!BackCar.BACK_CAR_RADAR_SWITCH.equals(e.getMessage())
					&&!BackCar.FUN_RUNNING_CAR_RADAR.equals(e.getMessage())
					&&!CarConfig.CAR_CONFIG_FRONT_DOOR_NEED_REVERSE.equals(e.getMessage())
					&&!CarConfig.CAR_CONFIG_BACK_DOOR_NEED_REVERSE.equals(e.getMessage())
					&&!CarConfig.CAR_CONFIG_DOOR_SHOW_ALWAYS.equals(e.getMessage())
					&&!CarConfig.CAR_CONFIG_HAS_INIT.equals(e.getMessage())
					&&!CarConfig.CAR_CONFIG_SUPPORT_E_SHARE.equals(e.getMessage())){
				// Adding a key to this test gives it a default of 1 while unset, provided it is
				// not also in the exclusion list above.
				if(BackCar.FUN_USE_NEW_RADAR.equals(e.getMessage())
						||BackCar.FUN_ENABLE_WARNNING_TITLE.equals(e.getMessage())){
					intValue = 1;
				}
			}
		}

		// A stored value, including a stored 0, is returned as it is; the defaults above only
		// apply to absent keys.
		return intValue;
	}
	/**根据键值获取String类型value**/
	public static final String getStringValue(ContentResolver cr,String key){
		String stringValue = null;
		try {
			// Settings.System.getString returns null for an absent key, and any exception is
			// swallowed and also leaves null, so callers cannot tell the two cases apart.
			stringValue = android.provider.Settings.System.getString(cr, key);
		} catch (Exception e) {
		}
		return stringValue;
	}
	/** 多媒体 **/
	public interface Media{
		// 总歌曲个数
		String TOTAL_NUM = "can_media_totalnum";
		// 当前歌曲序号
		String CUR_NUM = "can_media_curnum";
	}
	/** 收音机 **/
	public interface Radio{
		// 波频类型
		String BAND_TYPE = "can_radio_band_type";
		// 频率
		String FREQUENCY = "can_radio_frequency";
		// 预存台号
		String PREFEB_NUMBER = "can_radio_prefeb_number";
	}
	/**  
	 后视功能
	 */
	public interface BackCar{
		// 倒车雷达开关
		String BACK_CAR_RADAR_SWITCH = "can_backcar_radar_switch";
		//前进线开关
		String FORWARD_TRACK_SWITCH = "can_forward_track_switch";
		/**
		 * Like every field of these interfaces, this is implicitly public static final; the string
		 * is the name stored in Settings.System, so renaming it leaves values already saved under
		 * the old name unread.
		 */
		String TRACK_LINE_REVERSE = "can_track_line_reverse";
		// 行车雷达开关
		String FUN_RUNNING_CAR_RADAR = "can_running_radar";
		//后视停车音开关
		String SOUND_PARK_SWITCH = "can_backcar_sound_park_switch";
		//使用新雷达
		String FUN_USE_NEW_RADAR = "can_use_new_radar";
		//后视功能代码
		String FUN_ENABLE_CAMERA_MODE = "can_backcar_fun_enable_camera_mode";
		//后视当前模式
		String FUN_CAMERA_MODE_CURRENT_STATE = "can_backcar_camera_mode_current_state";
		//后视前视当前模式
		String FUN_FRONT_CAMERA_MODE_CURRENT_STATE = "can_backcar_front_camera_mode_state";
		//后视后视当前模式
		String FUN_REAR_CAMERA_MODE_CURRENT_STATE = "can_backcar_rear_camera_mode_state";

		String FUN_CAMERA_GUIDER_LINE_SWITCHER = "can_backcar_camera_guider_line_switcher";

		String FUN_CAMERA_WARNNING_SWITCHER = "can_backcar_camera_warnning_switcher";
		//后视警戒线
		String FUN_ENABLE_WARNNING_TITLE = "can_backcar_fun_enable_warnning_title";
		// 后视动态引导线
		String FUN_STR_CAMERA_ANGLE_MODE = "can_backcar_fun_str_camera_angle_mode";
		//后视摄像头
		String FUN_RearCamera = "can_backcar_RearCamera";
		//外置雷达模式
		String OUT_RADAR_TYPE = "out_radar_type";
	};
	/**  
	 声音调节
	 */
	public interface Volume{
		//蓝牙电话音量
		String BT_VOLUME = "can_bt_volume_value";	
	}
	/**  
	 车辆配置
	 */
	public interface CarConfig {
		//配置信息初始化
		String CAR_CONFIG_HAS_INIT = "can_car_config_has_init";
		//规则配置初始化
		String CAN_RULE_CONFIG_INIT = "can_rule_config_has_init";

		// 当前音源源对应的包名
		String CAR_CONFIG_CURRENT_SOURCEID = "car_config_current_sourceid";
		// 第三方app音源定制
		String CAR_CONFIG_CAN_PROVIDER_KEY = "can_provider_key";

		//版本信息
		String CAR_CONFIG_CAN_APP_INFO = "app_version_info";
		/**
		 * These version keys are not in getIntValue's default lists, so an unset one reads as 0
		 * through getIntValue and as null through getStringValue.
		 */
		String CAR_CONFIG_CAN_APP_CODE = "can_version_code";
		String CAR_CONFIG_CAN_APP_VERSION = "can_app_version";
		String CAR_CONFIG_CAN_BOX_INFO = "can_version_info";
		String CAR_CONFIG_CAN_BOX_VERSION = "can_box_version";
		String CAR_CONFIG_CAN_CARVERSION_KEY = "can_carversion_key";

		//悬浮菜单开关是否可见
		String CAR_CONFIG_CAN_FLOAT_MENU_SWITCHER_VISIBLE = "car_config_can_float_menu_visible";
		//悬浮菜单显示
		String CAR_CONFIG_CAN_FLOAT_MENU_DISPLAY = "car_config_can_float_menu_display";


		// 音源标题小A隐藏key
		String CAR_CONFIG_HIDE_HEAD_KEY = "can_hide_head_key";

		// 车门信息抬手自动显示功能
		String CAR_CONFIG_HIDE_DOOR_VIEW = "can_hide_door_view";
		// 雷达信息自动显示功能
		String CAR_CONFIG_HIDE_RADAR_VIEW = "can_hide_radar_view";
		// 4OUT雷达信息不隐藏
		String CAR_CONFIG_HIDE_RUN_RADAR_VIEW_OUT = "can_hide_run_radar_view_4out";
		// 雷达信息优先显示在车门信息之上
		String CAR_CONFIG_RADAR_ON_RIGHT = "car_config_radar_on_right";
		// 车门信息大图显示
		String CAR_CONFIG_DOOR_BIG_SHOW = "car_config_door_big_show";
		//车门信息不显示
		String CAR_CONFIG_DOOR_NOT_SHOW = "car_config_door_not_show";
		//车门信息一直显示
		String CAR_CONFIG_DOOR_SHOW_ALWAYS = "car_config_door_show_always";
		// 车辆大空调界面boolean
		String CAR_CONFIG_LARGE_AIR_VIEW_SWITCH = "car_config_large_air_view_switch";
		// airswitch
		String CAR_CONFIG_AIR_SWITCH = "car_config_air_switch";
		// 单独空调界面
		String CAR_CONFIG_SINGLE_AIR_SWITCH = "car_config_single_air_switch";
		// 空调温度开关(不显示实时温度)
		String CAR_CONFIG_CAR_OUTTEMP_NOTDISPLAY_SWITCH = "car_config_out_temp_notdisplay_switch";
		// 车辆时间不同步开关
		String CAR_CONFIG_CAR_TIME_NOYSYNC_SWITCH = "car_config_car_time_notsync_switch";

		//车门是否需要反转
		String CAR_CONFIG_FRONT_DOOR_NEED_REVERSE = "car_config_front_door_need_reverse";
		/**
		 * Like the front-door key above, this key is in getIntValue's exclusion list, so reading
		 * it while unset yields 0.
		 */
		String CAR_CONFIG_BACK_DOOR_NEED_REVERSE = "car_config_back_door_need_reverse";
		// 车门配置
		String CAR_CONFIG_DOOR = "can_config_door";
		// 速度%
		String CAR_CONFIG_SPEED = "can_config_speed";
		// 角度%
		String CAR_CONFIG_ANGLE = "can_config_angle";
		// 雷达数据
		String CAR_CONFIG_RADAR = "can_config_radar";

		// 雷达报警级别
		String CAR_CONFIG_FRONT_RADAR_360_WARNNING_LEVEL = "front_radar_360_warnning_level";

		// OBD车门配置
		String CAR_CONFIG_OBD_DOOR = "can_config_obd_door";
		// OBD速度
		String CAR_CONFIG_OBD_SPEED = "can_config_obd_speed";
		// GPS速度区间
		String CAR_CONFIG_GPS_SPEED_RANGE = "can_gps_speed_range";
		// OBD角度
		String CAR_CONFIG_OBD_ANGLE = "can_config_obd_angle";
		// OBD雷达数据
		String CAR_CONFIG_OBD_RADAR = "can_config_obd_radar";
		// 左右转向灯开关
		String CAR_CONFIG_LEFT_RIGHT_TURN_LIGHT_SWITCH = "can_left_right_turn_light_onoff";
		// 前雷达360报警开关
		String CAR_CONFIG_FRONT_RADAR_360_WARNNING_SWITCH = "front_radar_360_warnning_switch";

		//右视摄像头开关
		String CAR_CONFIG_RIGHT_CAMERA_SWITCH = "can_right_camera_onoff";		
		//右视摄像头是否镜像
		String CAR_CONFIG_RIGHT_CAMERA_MIRROR = "can_right_camera_mirror";	
		//转向灯是否反转
		String CAR_CONFIG_TURN_LIGHT_REVESE = "can_turn_light_revese";	

		// 【锁车】开关
		String CAR_CONFIG_LOCK_SWITCH = "can_lock_switch";
		// 日志时间
		String CAR_CONFIG_LOG_TIME = "can_log_time";
		// 屏幕启动时间
		String CAR_CONFIG_SCREEN_START_TIME = "can_screen_start_time";
		// 语音提示音开关
		String CAR_CONFIG_VOICE_SWITCH = "can_voice_switch";
		// 首字母搜索
		String CAR_CONFIG_SEARCH_FIRST_LETTER = "can_search_first_letter";

		// 允许向外部发送数据的包名
		String CAR_CONFIG_SEND_INFO_OUT_PACKAGE_NAME = "can_send_info_package_name";
		// 车辆信息向外部发送数据
		String CAR_CONFIG_SEND_CARINFO_OUT = "can_send_carinfo_data_to_out";
		// 角度向外部发送数据
		String CAR_CONFIG_SEND_ANGLE_OUT = "can_send_angle_data_to_out";
		// 门板数据向外部发送数据
		String CAR_CONFIG_SEND_DOORINFO_OUT = "can_send_doorinfo_data_to_out";
		// 雷达数据向外部发送数据
		String CAR_CONFIG_SEND_RADAR_OUT = "can_send_radar_data_to_out";
		// 功放最大音量值
		String CAR_CONFIG_CAN_AMP_MAX_VOLUME = "can_amp_max_volume_value";
		// 是否用多合一音量
		String CAR_CONFIG_USE_CAN_AMP_VOLUME = "can_use_amp_volume_key";
		// 多合一音量进度条是否可用
		String CAR_CONFIG_USE_CAN_AMP_VOLUME_SEEKBAR_ENABLE = "can_use_amp_volume_seekbar_enable_key";
		// 车机音量是否用新方法
		String CAR_CONFIG_PLATFORM_NEW_VOLUME= "can_platform_amp_volume_key";
		// 空调界面向外面转发
		String CAR_CONFIG_SEND_AIR_OUT = "can_send_air_data_to_out";
		// 是否要求打开3rdapp自身的控制模块
		String CAR_CONFIG_3RD_CONTROL = "car_config_control_3rd_player";
		// 行车警告次数
		String CAR_CONFIG_WARNING_COUNT = "car_config_warning_count";
		// 警告语显示开关
		String CAR_CONFIG_WARNNING_SHOW_ENABLE = "car_config_warnning_show_enable";
		// 当前车型模式
		String CAR_CONFIG_CURRENT_CAR_MODE = "can_current_car_mode";

		//    E-SHARE 车机APP
		String CAR_CONFIG_SUPPORT_E_SHARE = "car_config_support_e_share";

		// 空调温度单位是否为华氏
		String CAR_CONFIG_AIR_TEMP_UNIT_FAHRENHEIT = "car_config_air_temp_unit_fahrenheit";
		// 空调温度反转
		String CAR_CONFIG_AIR_TEMP_REVERSE = "car_config_air_temp_reverse";
		// 现代座椅变化值
		String CAR_CONFIG_HYUDNAI_SEAT_CHANGE = "can_config_hyudnai_seat_change_value";


		//TPMS无线雷达默认360雷达开关
		String CAR_CONFIG_WIRELESS_RADAR_AUTO_360_SWITCH = "wireless_radar_auto_360_switch";
		//TPMS无线雷达360雷达提示音
		String CAR_CONFIG_WIRELESS_RADAR_WARNNING_SOUND_SWITCH = "wireless_radar_warnning_sound_switch";
		//TPMS无线雷达360雷达警告距离
		String CAR_CONFIG_WIRELESS_RADAR_360_WARNNING_DISTANCE = "wireless_radar_360_warnning_distance";
		//TPMS无线雷达360雷达X坐标
		String CAR_CONFIG_WIRELESS_RADAR_VIEW_X_COORDINATE = "wireless_radar_360_warnning_view_x_coordinate";
		//TPMS无线雷达360雷达Y坐标
		String CAR_CONFIG_WIRELESS_RADAR_VIEW_Y_COORDINATE = "wireless_radar_360_warnning_view_y_coordinate";

		/**
		 * getIntValue reads any of these four TPMS keys as 0 while unset, and that cannot be told
		 * apart from a stored 0.
		 */
		String CAR_CONFIG_TPMS_LOW_PRESSURE_ALARM_VALUE = "can_config_tpms_low_pressure_alarm_value";
		String CAR_CONFIG_TPMS_HIGH_PRESSURE_ALARM_VALUE = "can_config_tpms_high_pressure_alarm_value";
		String CAR_CONFIG_TPMS_TEMP_ALARM_VALUE = "can_config_tpms_temp_alarm_value";
		String CAR_CONFIG_TPMS_SELF_ALARM = "can_config_tpms_self_alarm";

		/**
		 * Not handled specially by getIntValue, so this key reads as 0 until something writes it.
		 */
		String CAR_CONFIG_WIRELESS_RADAR_MATCH_STATE = "wireless_radar_match_state";

	}
	/**
	 * 音源应用ID
	 * **/
	public interface CanSource{
		/**
		 * Read and written through the same helpers as the keys above; getStringValue returns null
		 * until a value is stored.
		 */
		String SOURCE_APPID = "can_source_appid";		
	}
}
