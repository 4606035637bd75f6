/*
 * Holds the shared action names and extra keys for broadcasts exchanged between this service and
 * other apps, plus small integer and byte codes for media apps, sources and in/out state. Intent
 * actions and extra keys match only by exact, case-sensitive string, so sender and receiver must
 * both use these constants rather than retyped literals. CanData4Outer filters for three of these
 * actions and reads its values through the matching extra keys.
 */
package com.fentavan.can.service;

/**
 * Only static constants live here; nothing holds state, so the class is never instantiated in the
 * shown code.
 */
public class CanDefine {


	/**
	 * Key of the byte array carried by ACTION_DATA4_OUT_APP; CanData4Outer reads byte 1 as the
	 * data kind and drops arrays shorter than three bytes.
	 */
	public static final String EXTRA_DATA4_OUT = "extra_data4_out";
	public static final String ACTION_DATA4_OUT_APP = "com.fentavan.can.action_data4_out";
	
	/**
	 * Extra keys are only names inside an Intent's extras bundle; the value type is fixed by
	 * whichever put and get calls the two sides use.
	 */
	public static final String EXTRA_APPID_4OUTER = "extra.appid.4outer";
	public static final String EXTRA_TITLE = "extra_title";
	public static final String EXTRA_SOURCEID_4OUTER = "extra.sourceid.4outer";
	public static final String EXTRA_STRING = "extra_string";
	public static final String EXTRA_VOLUME_VALUE = "extra_volume_value";
	public static final String EXTRA_VOLUME_STATE = "extra_volume_state";
	public static final String EXTRA_RADAR = "extra_radar";
	/**
	 * CanData4Outer reads EXTRA_ANGLE as an int and EXTRA_RATE as a float; Intent getters return
	 * the default when the stored value has another type, so senders must put these exact types.
	 */
	public static final String EXTRA_ANGLE = "extra_angle";
	public static final String EXTRA_RATE = "extra_rate";
	
	public static final String EXTRA_ORIGINAL_APP_ID = "extra.original.appid";
	public static final String EXTRA_COPY_MAP = "extra.copy.map";
	public static final String EXTRA_MAX_VOLUME_VALUE = "extra_max_volume_value";

	/**
	 * Keys for the media app, source, folder, track, artist and timing details.
	 */
	public static final String EXTRA_MEDIA_APP_ID = "extra_media_app_id";
	public static final String EXTRA_MEDIA_SOURCE = "extra_media_source";
	public static final String EXTRA_MEDIA_FOLDER_NAME = "extra_media_folder_name";
	public static final String EXTRA_MEDIA_FOLDER_INDEX = "extra_media_folder_index";
	public static final String EXTRA_MEDIA_NAME = "extra_media_name";
	public static final String EXTRA_MEDIA_ABLUM = "extra_media_ablum";
	public static final String EXTRA_MEDIA_ARTIST = "extra_media_artist";
	public static final String EXTRA_MEDIA_DURATION = "extra_meida_duration";
	public static final String EXTRA_MEDIA_CURRENT_POSITION = "extra_media_current_position";
	public static final String EXTRA_MEDIA_TOTAL_SIZE = "extra_media_total_size";
	public static final String EXTRA_MEDIA_TOTAL_TIME = "extra_media_total_time";
	public static final String EXTRA_MEDIA_PLAY_MODEL = "extra_meida_duration";
	public static final String EXTRA_MEDIA_APP_SRC_INOUT = "extra_media_app_src_inout";
	
	public static final String EXTRA_CALL_NAME = "extra.call.name";
	
	/**
	 * Keys for connected-device, tyre and camera-angle data.
	 */
	public static final String EXTRA_CONN_DEVICENAME = "extra.conn.devicename";
	public static final String EXTRA_TPMS = "extra_tpms";
	
	public static final String EXTRAL_ANGLE_VALUE = "extral_angle_value";
	public static final String EXTRAL_ANGLE_ASSISTLINE_OPEN = "extral_angle_assistline_open";
	public static final String EXTRA_360_STATE = "extra_key_state";
	public static final String EXTRA_360_VIEW_INFO = "extra_360_view_info";
	
	/**
	 * Its string differs from its constant name; CanData4Outer reads it as an int and passes it as
	 * the first argument of onGetSWCAngle.
	 */
	public static final String EXTRA_STEERWHEEL_ANGLE_LEVEL = "extra_steerwheel_angle";
	public static final String EXTRA_SOUND_STATUS = "extra_sound_status";
	
	public static final String EXTRA_CAR_CONTROL_KEY_KEYCODE = "extra_car_control_key_keycode";
	public static final String EXTRA_CAR_CONTROL_KEY_STATUS = "extra_car_control_key_status";
	public static final String EXTRA_LIGHTSIGNALS = "extra_turnsignals";
	/**
	 * Despite sitting among extra keys, this is an action string.
	 */
	public static final String STOP_TMPS_ACTION = "com.fentavan.action.ACTION_NWD_PRODUCTION";
	
	/**
	 * Action names use several different prefixes across this class; each must be matched
	 * character for character by the side that sends or filters for it.
	 */
	public static final String ACTION_CAN_CVBS_IN_STATE = "com.fentavan.can.ACTION_RIGHT_CAMERA_CVBS_IN";
	public static final String EXTRA_CVBSIN_STATE = "extra_cvbsout_state";
	public static final String ACTION_START_APP_TO_CAN_4ORIGINAL = "com.fentavan.can.ACTION_START_APP_TO_CAN_4ORIGINAL";
	public static final String ACTION_NEW_OLD_RADAR_SWITCH = "com.fentavan.can.action_new_old_radar_switch";
	public static final String ACTION_SHOW_AIRCONDITION = "com.fentavan.can.action_show_aircondition";
	public static final String ACTION_SHOW_RADAR = "com.fentavan.can.action_show_radar";
	public static final String ACTION_SHOW_FULL_AIRCONDITION = "com.fentavan.can.action_show_full_aircondition";
	public static final String ACTION_SHOW_CAR_DOOR = "com.fentavan.can.action_show_car_door";
	public static final String ACTION_SHOW_BACKCAR_SETTING = "com.fentavan.can.action_show_backcar_setting";
	/**
	 * This value mixes upper and lower case, and since action matching is case-sensitive it must
	 * be sent exactly as written.
	 */
	public static final String ACTION_REQUEST_SET_BACKCAR_SETTING = "com.fentavan.can.action_request_SetBackcarSetting";
	public static final String ACTION_RADAR_MATCH_START = "com.fentavan.action.radar_match_start";
	
	public static final String ACTION_SET_360_VIEW_SETTING = "com.fentavan.can.action_360_view_SetBackcarSetting";
	public static final String ACTION_REQUEST_360_INFO_LONG_CLICK = "com.fentavan.can.action.action_360_long_click";
	public static final String ACTION_REQUEST_360_INFO_SETTING  = "com.fentavan.can.action.action_360_info_setting";
	public static final String ACTION_REQUEST_DVR_SETTING = "com.fentavan.can.action.action_dvr_setting";
	public static final String ACTION_CAN_FLOAT_MENU_BUTTON_SHOW = "com.fentavan.action.CAN_FLOAT_MENU_SHOW_ACTION";
	public static final String ACTION_SHOW_VOLUME_STATUS = "com.fentavan.can.action_show_volume_status";
	public static final String ACTION_INIT_CAMERA_MANAGER = "com.fentavan.action.init_camera_manager";
	public static final String ACTION_REQUEST_CAMERA_MODE_SETTING = "com.fentavan.can.action_request_camera_mode_setting";
	public static final String ACTION_SHOW_CAMERA_MODE_SETTING = "com.fentavan.can.action_show_camera_mode_setting";
	public static final String ACTION_OPEN_CLOSE_RIGHT_CAMERA = "com.fentavan.action.OPEN_CLOSE_RIGHT_CAMERA_ACTION";
	
	/**
	 * Keys and actions for camera view changes and the back-car video signal.
	 */
	public static final String EXTRA_CAR_CAMERA_VIEW_CHANGE = "extra_car_camera_view_change_status";
	public static final String ACTION_CAR_CAMERA_VIEW_CHANGE = "com.fentavan.can.setting.service.ACTION_CAR_CAMERA_VIEW_CHANGE";
	
	public static final String EXTRA_CAMERA_CHANGE_INFO = "extra_camera_change_info";
	public static final String ACTION_CAMERA_CHANGE_SETTING = "com.fentavan.can.action.action_camera_change_setting";
	public static final String ACTION_BACKCAR_VIDEO_SIGNAL = "com.fentavan.ACTION_BACKCAR_VIDEO_SIGNAL_STATE";
	
	
	
	public static final String EXTRA_CAMERA_STATUS = "extra_open_close_camera";
	public static final String ACTION_COPY_MAP = "com.fentavan.can.action.ACTION_COPY_MAP";
	public static final String EXTRA_CAMERA_SIGNAL = "extra_camera_signal";
	/**
	 * This extra is looked up under a short unprefixed key, unlike most keys here.
	 */
	public static final String EXTRA_BACKCAR_VIDEO_SIGNAL = "state";
	public static final String EXTRA_AIR_CONTROL_KEY = "extra_air_control_key";
	public static final String ACTION_AIR_CONTROL_KEY = "com.fentavan.can.action_send_air_control_key";
	public static final String ACTION_AIR_SHORTCUT_KEY = "com.fentavan.can.action_send_air_shortcut_key";
	/**
	 * These two actions carry no package prefix in their strings, unlike most others.
	 */
	public static final String ACTION_CAR_CONTROL_KEY = "action_car_control_key";
	public static final String ACTION_CAR_PLAYBACK_MODEL = "action_car_playback_model";
	public static final String EXTRA_CAR_PLAYBACK_MODEL = "extra_car_playback_model";
	public static final String ACTION_FINISH_ACTIVITY = "com.fentavan.action.FINISH_ACTIVITY";
	public static final String ACTION_FINISHED_ACTIVITY = "com.fentavan.action.FINISHED_ACTIVITY";

	/**
	 * Keys for camera mode requests and car info carried with the door and info broadcasts.
	 */
	public static final String EXTRA_CAMERA_MODE_SETTING_REQUEST = "extra_camera_mode_setting_request";
	public static final String EXTRA_CAMERA_MODE_SETTING_SHOW = "extra_camera_mode_setting_show";
	public static final String EXTRA_VOLKSWAGEN_CAR_INFO = "extra_volkswagen_car_info";
	public static final String EXTRA_VOLKSWAGEN_FLAG = "extra_volkswagen_info_flag";
	public static final String ACTION_SHOW_CAR_DOOR_4VOLKSWAGEN = "com.fentavan.can.action_show_car_door_4volkswagen";
	/**
	 * Media app ids: -1 marks any other app and 0 to 5 the known ones.
	 */
	public static final int APP_OTHER= -1;
	public static final int APP_MUSIC= 0;
	public static final int APP_VIDEO= 1;
	public static final int APP_IPOD= 2;
	public static final int APP_BT_MUSIC= 3;
	public static final int APP_BT= 4;
	public static final int APP_RADIO= 5;
	/**
	 * Source ids: -1 marks any other source and 0 to 3 the known ones; they reuse the same numbers
	 * as the app ids but form a separate code set, so the two must not be mixed.
	 */
	public static final int SOURCE_OTHER= -1;
	public static final int SOURCE_SD= 0;
	public static final int SOURCE_USB= 1;
	public static final int SOURCE_ANDROID= 2;
	public static final int SOURCE_CAR= 3;

	/**
	 * Extra keys for door, air-condition, back-car and warning data.
	 */
	public static final String EXTRA_CAR_DOOR = "extra_car_door";
	public static final String EXTRA_AIRCONDITION = "extra_aircondition";
	public static final String EXTRA_AIRTYPE = "extra_airtype";
	public static final String EXTRA_AIRSHOW = "extra_air_show";
	public static final String EXTRA_BACKCAR_INFO = "extra_backcar_info";
	public static final String EXTRA_CAR_WARNNING_INFO = "extra_car_warnning_info";
	public static final String EXTRA_CAR_WARNNING_SHOW_STATUS = "extra_car_warnning_show_status";
	public static final String ACTION_SHOW_CAR_WARNNING_INFO = "com.fentavan.can.action.action_show_car_warnning_info";
	public static final String EXTRA_CHECK_FROM = "extra_check_from";
	public static final String ACTION_RADAR_MATCH_STATE_CHANGED = "com.fentavan.action.radar_match_state_changed";
	public static final String ACTION_360_STATE_CHANGE = "com.fentavan.action.360.display_from_can";
	public static final String ACTION_360_STATE = "com.fentavan.action.360.state";
	public static final String ACTION_360_LIGHTSIGNALS_STATE = "com.fentavan.action.360.lightsignals.state";
	/**
	 * Another action string without a package prefix.
	 */
	public static final String ACTION_BACKCAR_ANGLE_STATE = "action.backcar.angle.state";
	
	
	/**
	 * CanData4Outer filters on this action and reads EXTRA_STEERWHEEL_ANGLE_LEVEL, EXTRA_ANGLE and
	 * EXTRA_RATE from it.
	 */
	public static final String ACTION_STEERWHEEL_ANGLE = "com.fentavan.action.steerwheel_angle";
	/**
	 * CanData4Outer filters on this action and reads EXTRA_CAN_VOLUME as an int, defaulting to 0.
	 */
	public static final String ACTION_CAN_VOLUME = "com.fentavan.can.action.ACTION_CAN_VOLUME";
	public static final String EXTRA_CAN_VOLUME = "extra_can_volume";
	/**
	 * A distinct action from ACTION_CAN_VOLUME; CanData4Outer does not listen for it.
	 */
	public static final String ACTION_PLATFORM_SEND_CAN_VOLUME = "com.fentavan.can.action.ACTION_PLATFORM_SEND_CAN_VOLUME";
	public static final String ACTION_SWITCH_HEADER = "com.fentavan.action.SWITCH_HEADER";
	
	public static final String ACTION_360_WARNNING_STATE_CHANGED = "com.fentavan.action.360warnning_state_changed";
	
	/**
	 * Actions for speed info, screen launch config, key-code study, OS volume state and status-bar
	 * text, with their extra keys.
	 */
	public static final String ACTION_SPEED_STATE_INFO_SETTING = "com.fentavan.can.action_speed_state_info_setting";
	public static final String ACTION_ORIGINAL_LAUCHER_CONFIG_CHANGE = "com.fentavan.action.action_original_screen_change_launch";
	public static final String ACTION_KEYCODE_STUDY = "com.fentavan.can.action.ACTION_KEYCODE_STUDY";
	public static final String EXTRA_KEYCODE_STUDY = "extra_keycode_study";
	public static final String ACTION_OS_VOLUME_STATE_CHANGE = "com.fentavan.android.ACTION_OS_VOLUME_STATE_CHANGE";
	public static final String EXTRA_VOLUME_ISSHOW = "extra_volume_isshow";
	public static final String ACTION_STATUSBAR_STRING = "com.fentavan.android.ACTION_STATUSBAR_STRING";

	/**
	 * Keys for a volume set request and its value.
	 */
	public static final String EXTRA_SET_VOLUME = "extra_set_volume";
	public static final String EXTRA_SET_VOLUME_VALUE = "extra_set_volume_value";

	/**
	 * This action uses a different prefix from the rest, so it must be matched exactly as written.
	 */
	public static final String ACTION_NWD_STREAM_SOUND = "com.android.nwd.ACTION_REPORT_STREAM_SOUND";
	/**
	 * Actions for sending media play mode, info and time, playing music, and passing phone and
	 * source info toward the CAN bus.
	 */
	public static final String ACTION_SEND_MEDIA_PLAY_MODEL = "com.fentavan.action.send_media_play_MODEL";
	public static final String ACTION_SEND_MEDIA_PLAY_INFO = "com.fentavan.action.send_media_play_info";
	public static final String ACTION_SEND_MEDIA_PLAY_TIME = "com.fentavan.action.send_media_play_time";
	public static final String ACTION_PLAY_MUSIC = "com.fentavan.ACTION_PLAY_MUSIC";
	public static final String ACTION_SEND_PHONEINFO_TO_CANBUS = "com.fentavan.ACTION_SEND_PHONEINFO_TO_CANBUS";
	public static final String ACTION_SEND_SOURCE_TO_CANBUS_4OUTER = "com.fentavan.ACTION_SEND_SOURCE_TO_CANBUS_4OUTER";
	public static final String ACTION_CHECK_CARTYPE = "com.fentavan.action.ACTION_CHECK_CARTYPE";
	/**
	 * Unprefixed action name, matched only by this exact string.
	 */
	public static final String ACTION_SEND_APP_MEDIA_SOURCE_IN_OUT = "action_send_app_media_source_in_out";
	
	/**
	 * Byte codes 0 for in and 1 for out; declared as byte so they can go into byte extras or
	 * arrays without a cast.
	 */
	public static final byte APP_SRC_IN = 0;
	public static final byte APP_SRC_OUT = 1;
}
