/*
 * Shared constants for the CAN layer and the apps it talks to: integer codes for the active media
 * source and app, plus action strings and the extra keys that travel with them. A sender tags a
 * message with one ACTION_ string and stores its values under the EXTRA_ keys grouped with it. The
 * receiver must match the identical string and read the same keys, so changing a value here
 * affects both sides. Every member is a static final literal, so the Java compiler inlines it into
 * code that uses it, and that code must be rebuilt after any value change.
 */
package com.fentavan.can.sdk.data.define;

/**
 * No instance state and no methods are declared; every member is read straight off the class.
 */
public class CanDefine {
    //==========宏定义================
    public static final int SOURCE_OTHER=-1;
    /**
     * Concrete sources are numbered 0 to 3; SOURCE_OTHER above is -1, outside that range, for
     * anything that matches none of them.
     */
    public static final int SOURCE_SD=0;
    public static final int SOURCE_USB=1;
    public static final int SOURCE_ANDROID=2;
    public static final int SOURCE_CAR=3;

    /**
     * App codes are numbered separately from the SOURCE_ codes, 0 to 5 with -1 for other. The
     * value 1 means USB as a source but video as an app, so a value must be read against the right
     * set.
     */
    public static final int APP_OTHER=-1;
    public static final int APP_MUSIC=0;
    public static final int APP_VIDEO=1;
    public static final int APP_IPOD=2;
    public static final int APP_BT_MUSIC=3;
    public static final int APP_BT=4;
    public static final int APP_RADIO=5;

    /**
     * Unlike the int codes above these are bytes, so they fit byte fields without a cast; only 0
     * and 1 are defined.
     */
    public static final byte APP_SRC_IN=0; // 原车源
    public static final byte APP_SRC_OUT=1; // 安卓源

    //====each action string ====================

    /**
     * 开机播放 app action
     */
    public static final String ACTION_PLAY_MUSIC = "com.fentavan.ACTION_PLAY_MUSIC";


    //原车转向角度变化
    public static final String  ACTION_STEERWHEEL_ANGLE="com.fentavan.action.steerwheel_angle";
    /**
     * Key read with ACTION_STEERWHEEL_ANGLE; its string ends in _angle without the _level of the
     * constant name, so match on the value, not the name.
     */
    public static final String  EXTRA_STEERWHEEL_ANGLE_LEVEL="extra_steerwheel_angle";

    //解析出来的原车设置信息。信息包含控制方控制的，和原车板载的控制信息
    public static final String ACTION_RADAR_SOUND_SETTING = "com.fentavan.can.ACTION_RADAR_SOUND";
    /**
     * Key for the value sent with ACTION_RADAR_SOUND_SETTING.
     */
    public static final String EXTRA_RADAR_SOUND = "extra_radar_sound";

    //原车角度信息,用于显示线控原车角度
    public static final String ACTION_BACKCAR_ANGLE_STATE="action.backcar.angle.state";
    /**
     * Keys for the action above, whose string has no package prefix and must be matched exactly as
     * written. Two of these names use EXTRAL_ and one uses EXTRA_, and each maps to its own key
     * string.
     */
    public static final String EXTRAL_ANGLE_VALUE="extral_angle_value";
    public static final String EXTRAL_ANGLE_ASSISTLINE_OPEN="extral_angle_assistline_open";//1 辅助线 0 角度
    public static final String EXTRA_ANGLE = "extra_angle";

    //倒车视频信号状态
    public static final String ACTION_BACKCAR_VIDEO_SIGNAL = "com.fentavan.ACTION_BACKCAR_VIDEO_SIGNAL_STATE";
    /**
     * The key is the bare word state, so it only carries meaning under
     * ACTION_BACKCAR_VIDEO_SIGNAL.
     */
    public static final String EXTRA_BACKCAR_VIDEO_SIGNAL = "state";

    //输出到can文件，由于调试工具的解析
    public static final String ACTION_CAN_DEBUG_CMD="com.fentavan.can.ACTION_DEBUG_CMD";
    /**
     * Key for the command sent with ACTION_CAN_DEBUG_CMD.
     */
    public static final String EXTRA_CAN_DEBUG_CMD = "extra_can_debug_cmd";


    /**
     * Two distinct radar actions follow, told apart only by their strings; EXTRA_RADAR and
     * EXTRA_RADAR_TYPE are the keys declared with them.
     */
    public static final String ACTION_SHOW_RADAR= "com.fentavan.can.action_show_radar";//显示雷达 (集成360功能)
    public static final String ACTION_BACK_SHOW_RADAR="com.fentavan.can.ACTION_BACK_SHOW_RADAR";//显示雷达后视像头
    public static final String EXTRA_RADAR = "extra_radar";
    public static final String EXTRA_RADAR_TYPE = "extra_radar_type";

    //雷达匹配
    public static final String ACTION_RADAR_MATCH_START = "com.fentavan.action.radar_match_start";
    /**
     * Start and state-change actions for radar matching; no keys of their own are declared here.
     */
    public static final String ACTION_RADAR_MATCH_STATE_CHANGED = "com.fentavan.action.radar_match_state_changed";


    /**
     * The three volume actions sit under three different string prefixes, so copy each value whole
     * rather than rebuilding it from a shared prefix.
     */
    public static final String ACTION_CHANGE_GAIN_VOL = "com.fentavan.action.ACTION_CHANGE_GAIN_VOL";
    public static final String ACTION_OS_VOLUME_STATE_CHANGE="com.fentavan.android.ACTION_OS_VOLUME_STATE_CHANGE";//安卓系统音量变化广播（原车只在原车可以调节时发送）
    public static final String ACTION_PLATFORM_SEND_CAN_VOLUME="com.fentavan.can.action.ACTION_PLATFORM_SEND_CAN_VOLUME"; //原车上报


    //标题栏信息
    public static final String ACTION_STATUSBAR_STRING="com.fentavan.android.ACTION_STATUSBAR_STRING";
    /**
     * Key declared with ACTION_STATUSBAR_STRING; its name is generic, so keep it tied to that
     * action.
     */
    public static final String EXTRA_STRING="extra_string";

    /**
     * Declared alone, with no key of its own.
     */
    public static final String ACTION_SWITCH_HEADER = "com.fentavan.action.SWITCH_HEADER";

    //============coopration with original 3rd app===============
    //app->can--
    public static final String ACTION_SEND_PHONEINFO_TO_CANBUS="com.fentavan.ACTION_SEND_PHONEINFO_TO_CANBUS";
    /**
     * This action uses a prefix outside the namespace of its neighbours, so it only reaches
     * receivers filtering on this exact string.
     */
    public static final String ACTION_NWD_STREAM_SOUND="com.android.nwd.ACTION_REPORT_STREAM_SOUND";
    public static final String ACTION_SEND_SOURCE_TO_CANBUS_4OUTER="com.fentavan.ACTION_SEND_SOURCE_TO_CANBUS_4OUTER";
    /**
     * Keys for ACTION_SEND_SOURCE_TO_CANBUS_4OUTER; they use dot-separated strings, unlike the
     * underscore keys in most groups.
     */
    public static final String EXTRA_APPID_4OUTER = "extra.appid.4outer";
    public static final String EXTRA_SOURCEID_4OUTER = "extra.sourceid.4outer";
    public static final String ACTION_START_APP_TO_CAN_4ORIGINAL="com.fentavan.can.ACTION_START_APP_TO_CAN_4ORIGINAL";

    /**
     * The value has no package prefix, unlike most actions here.
     */
    public static final String ACTION_SEND_APP_MEDIA_SOURCE_IN_OUT="action_send_app_media_source_in_out";
    public static final String STOP_TMPS_ACTION="com.fentavan.action.ACTION_NWD_PRODUCTION"; //启动或者关闭tpms app


    //can->app--
    public static final String ACTION_SHOW_VOLUME_STATUS="com.fentavan.can.action_show_volume_status";

    /**
     * Seven keys are grouped with ACTION_SHOW_VOLUME_STATUS. The maximum and current values are
     * separate keys, as are the set request and the value it sets.
     */
    public static final String EXTRA_VOLUME_ISSHOW="extra_volume_isshow";
    public static final String EXTRA_VOLUME_STATE="extra_volume_state";
    public static final String EXTRA_MAX_VOLUME_VALUE="extra_max_volume_value";
    public static final String EXTRA_VOLUME_VALUE="extra_volume_value";
    public static final String EXTRA_SET_VOLUME="extra_set_volume";
    public static final String EXTRA_SET_VOLUME_VALUE="extra_set_volume_value";
    public static final String EXTRA_SOUND_STATUS="extra_sound_status";

    public static final String ACTION_CAN_FLOAT_MENU_BUTTON_SHOW="com.fentavan.action.CAN_FLOAT_MENU_SHOW_ACTION";

    //============ vw ============
    public static final String ACTION_SHOW_AIRCONDITION="com.fentavan.can.action_show_aircondition";  //全0代表熄屏才发送 ，等全0才能发送全屏内容界面

    public static final String EXTRA_AIRCONDITION="extra_aircondition";
    public static final String EXTRA_AIRSHOW="extra_air_show";
    public static final String EXTRA_AIRTYPE="extra_airtype";

    /**
     * 车门  ACTION_SHOW_CAR_DOOR  切换car_door界面
     * leftFrontDoor         = 0;    // 左前门（1：打开 0:关闭）
     * rightFrontDoor        = 0;    // 右前门（1：打开 0:关闭）
     * leftBackDoor          = 0;    // 左后门（1：打开 0:关闭）
     * rightBackDoor         = 0;    // 右后门（1：打开 0:关闭）
     * boxDoor               = 0;    // 前机盖（1：打开 0:关闭）
     * backTheHatch          = 0;    // 后备箱(1：打开 0:关闭)
     */

    public static final String ACTION_SHOW_CAR_DOOR="com.fentavan.can.action_show_car_door";
    public static final String EXTRA_CAR_DOOR="extra_car_door";

    //========================================================
    /**
     * 大众数据协议 切换car_door_4volkswagen界面
     * start_pattern         = 0;
     * trunk_door            = 0; // 尾门开关(1：打开 0:关闭)
     * open_time_begin_flag  = 0; // 塔锁状态开始标记(1:塔锁状态 2:程序退出 0:未知)
     * open_time             = 0; // 塔锁状态时间
     * vehicle_info_flag     = 0; // 电脑状态开始标记(1:电脑状态 2:程序退出 0:未知)
     */

    public static final String ACTION_SHOW_CAR_DOOR_4VOLKSWAGEN="com.fentavan.can.action_show_car_door_4volkswagen";

    public static final String EXTRA_VOLKSWAGEN_FLAG="extra_volkswagen_info_flag";
    public static final String EXTRA_VOLKSWAGEN_CAR_INFO="extra_volkswagen_car_info";
    //=======================================================

    public static final String ACTION_SHOW_CAR_WARNNING_INFO="com.fentavan.can.action.action_show_car_warnning_info"; //显示车辆警告
    /**
     * Show status and info travel under two separate keys with the warning action above.
     */
    public static final String EXTRA_CAR_WARNNING_SHOW_STATUS="extra_car_warnning_show_status";
    public static final String EXTRA_CAR_WARNNING_INFO="extra_car_warnning_info";

    public static final String ACTION_INIT_CAMERA_MANAGER="com.fentavan.action.init_camera_manager";  // 切换CameraManager 广播

    /**
     * Request and show actions form a pair, each with its own key below: _REQUEST for the first,
     * _SHOW for the second.
     */
    public static final String ACTION_REQUEST_CAMERA_MODE_SETTING="com.fentavan.can.action_request_camera_mode_setting";
    public static final String ACTION_SHOW_CAMERA_MODE_SETTING="com.fentavan.can.action_show_camera_mode_setting";

    public static final String EXTRA_CAMERA_MODE_SETTING_SHOW="extra_camera_mode_setting_show";
    public static final String EXTRA_CAMERA_MODE_SETTING_REQUEST="extra_camera_mode_setting_request";

    public static final String ACTION_SEND_MEDIA_PLAY_INFO="com.fentavan.action.send_media_play_info";//发送媒体播放信息 专辑名，歌手名，歌曲名

    /**
     * Keys for ACTION_SEND_MEDIA_PLAY_INFO: name, album, artist and source.
     */
    public static final String EXTRA_MEDIA_NAME="extra_media_name";
    public static final String EXTRA_MEDIA_ABLUM="extra_media_ablum";
    public static final String EXTRA_MEDIA_ARTIST="extra_media_artist";
    public static final String EXTRA_MEDIA_SOURCE="extra_media_source";

    //更多音乐类信息
    public static final String ACTION_SEND_MEDIA_PLAY_TIME="com.fentavan.action.send_media_play_time"; //发送媒体时间 current_position , total_ime

    public static final String ACTION_SEND_MEDIA_PLAY_MODEL="com.fentavan.action.send_media_play_MODEL";   //发送媒体播放 状态

    public static final String EXTRA_MEDIA_PLAY_MODEL="extra_meida_duration";//播放模式对应的ID
    public static final String EXTRA_MEDIA_DURATION="extra_meida_duration";  //歌曲时长
    public static final String EXTRA_MEDIA_CURRENT_POSITION="extra_media_current_position";
    public static final String EXTRA_RATE="extra_rate";

    /**
     * INT_TYPE marks the keys whose values are integers.
     */
    public static final String EXTRA_MEDIA_TOTAL_TIME="extra_media_total_time"; //INT_TYPE
    public static final String EXTRA_MEDIA_FOLDER_INDEX = "extra_media_folder_index"; //INT_TYPE
    public static final String EXTRA_MEDIA_FOLDER_NAME="extra_media_folder_name";
    public static final String EXTRA_MEDIA_TOTAL_SIZE = "extra_media_total_size"; //INT_TYPE

    public static final String  EXTRA_MEDIA_APP_ID="extra_media_app_id";//AppId应用id,当前是播放的 是那一个媒体来源(SD,USB,android ,music_bt ,video ,apple ipoid ,radio等等。。。)
    public static final String  EXTRA_MEDIA_APP_SRC_INOUT="extra_media_app_src_inout";//音源来自 原车或者第三方

    /**
     * 跟据媒体播放状态设定图标， 大众
     * 菜单键，进入控制方
     */
    public static final String ACTION_CAR_CONTROL_KEY="action_car_control_key";    //车控键发送电台、媒体侧上下等广播时候操作

    /**
     * Status and keycode keys travel with ACTION_CAR_CONTROL_KEY, whose value has no package
     * prefix.
     */
    public static final String EXTRA_CAR_CONTROL_KEY_STATUS="extra_car_control_key_status";   //车控键发送电台、媒体侧上下等广播时候 操作

    public static final String EXTRA_CAR_CONTROL_KEY_KEYCODE="extra_car_control_key_keycode";

    //=============tiguan
    //请求第三方发过来的广播
    public static final String  ACTION_REQUEST_DVR_SETTING="com.fentavan.can.action.action_dvr_setting";

    /**
     * Two request actions for 360 settings, one for a normal request and one for a long click,
     * kept as distinct strings.
     */
    public static final String ACTION_REQUEST_360_INFO_SETTING="com.fentavan.can.action.action_360_info_setting";

    public static final String ACTION_REQUEST_360_INFO_LONG_CLICK="com.fentavan.can.action.action_360_long_click";

    public static final String  ACTION_360_VIEW_SETTING="com.fentavan.can.ACTION_360_SETTING"; //解析出来的可以直接控制mcu的360控件
    /**
     * Key for the view info sent with ACTION_360_VIEW_SETTING.
     */
    public static final String  EXTRA_360_VIEW_INFO="extra_360_view_info";

    //输出详细型信息
    public static final String ACTION_SHOW_FULL_AIRCONDITION="com.fentavan.can.action_show_full_aircondition"; //全0代表熄屏才发送 ，等全0才能发送全屏内容界面

    //=============我车的我作主======================
    public static final String ACTION_AIR_CONTROL_KEY="com.fentavan.can.action_send_air_control_key";

    /**
     * Key for ACTION_AIR_CONTROL_KEY. ACTION_AIR_SHORTCUT_KEY at the end shares this action's
     * prefix but declares no key.
     */
    public static final String EXTRA_AIR_CONTROL_KEY="extra_air_control_key";

    /**
     * The action string has no package prefix and must be matched as written.
     */
    public static final String  ACTION_CAR_PLAYBACK_MODEL="action_car_playback_model";
    public static final String EXTRA_CAR_PLAYBACK_MODEL="extra_car_playback_model";  //0 切换播放 ，1 切换单双音轨

    public static final String  ACTION_CAN_CVBS_IN_STATE="com.fentavan.can.ACTION_RIGHT_CAMERA_CVBS_IN";   //设置当前CVBS输入状态
    public static final String  EXTRA_CVBSIN_STATE="extra_cvbsout_state";

    public static final String  ACTION_CAR_CAMERA_VIEW_CHANGE="com.fentavan.can.setting.service.ACTION_CAR_CAMERA_VIEW_CHANGE"; //广播到第三方的view视图状态
    /**
     * Two keys for ACTION_CAR_CAMERA_VIEW_CHANGE: the view status and the right-camera state.
     */
    public static final String  EXTRA_CAR_CAMERA_VIEW_CHANGE="extra_car_camera_view_change_status";
    public static final String  EXTRA_RIGHT_CAMERA_STATE="extra_right_camera_state";

    public static final String  ACTION_PORTRAIT_AIR_ELEMENT="com.fentavan.action.ACTION_PORTRAIT_AIR_ELEMENT";

    /**
     * Keys declared with ACTION_PORTRAIT_AIR_ELEMENT, one for the control and one for the air
     * data.
     */
    public static final String  EXTRA_PORTRAIT_AIR_CONTROL="extra_portrait_air_control";
    public static final String  EXTRA_PORTRAIT_AIR="extra_portrait_air";

    /**
     * 关闭 收音机
     */
    public static final String ACTION_CLOSE_CAR_RADIO = "com.fentavan.action.ACTION_CLOSE_CAR_RADIO";

    /**
     * EXTRA_FROM_USER is declared right after this action, with no note tying it to a single
     * action.
     */
    public static final String ACTION_FORWARD_TRACK_SWITCH_CHANGE = "com.fentavan.action.ACTION_FORWARD_TRACK_SWITCH_CHANGE";

    public static final String EXTRA_FROM_USER = "extra_from_user";


    /**
     * Check and time-change actions for car type, with no keys declared.
     */
    public static final String ACTION_CHECK_CARTYPE = "com.fentavan.action.ACTION_CHECK_CARTYPE";
    public static final String ACTION_CARTYPE_TIME_CHANGE = "com.fentavan.action.ACTION_CARTYPE_TIME_CHANGE";

    /**
     * Starting and stopping the alarm sound are separate actions; EXTRA_TPMS is declared with the
     * start action.
     */
    public static final String ACTION_PLAY_CAN_ALARM_SOUND = "com.fentavan.action.ACTION_PLAY_CAN_ALARM_SOUND"; //播放CAN音乐
    public static final String EXTRA_TPMS = "extra_tpms";

    public static final String ACTION_STOP_CAN_ALARM_SOUND = "com.fentavan.action.ACTION_STOP_CAN_ALARM_SOUND"; //关闭CAN音乐

    public static final String ACTION_ORIGINAL_LAUCHER_CONFIG_CHANGE = "com.fentavan.action.action_original_screen_change_launch";

    /**
     * FINISH_ACTIVITY here and FINISHED_ACTIVITY further down are different strings, so a receiver
     * for one never gets the other.
     */
    public static final String ACTION_FINISH_ACTIVITY = "com.fentavan.action.FINISH_ACTIVITY";

    public static final String EXTRA_TITLE = "extra_title";


    /**
     * Keys in this group use dot-separated strings, like the _4OUTER keys.
     */
    public static final String ACTION_COPY_MAP="com.fentavan.can.action.ACTION_COPY_MAP";
    public static final String EXTRA_COPY_MAP = "extra.copy.map";
    public static final String EXTRA_ORIGINAL_APP_ID = "extra.original.appid";
    public static final String EXTRA_CONN_DEVICENAME = "extra.conn.devicename";
    public static final String EXTRA_CALL_NAME= "extra.call.name";
    public static final String ACTION_CAMERA_CHANGE_SETTING = "com.fentavan.can.action.action_camera_change_setting";
    public static final String EXTRA_CAMERA_CHANGE_INFO = "extra_camera_change_info";

    public static final String ACTION_KILL_CAN_SERVICE = "com.fentavan.action.ACTION_KILL_CAN_SERVICE";

    public static final String ACTION_FINISHED_ACTIVITY = "com.fentavan.action.FINISHED_ACTIVITY";

    /**
     * Key for the value sent with ACTION_KEYCODE_STUDY.
     */
    public static final String ACTION_KEYCODE_STUDY="com.fentavan.can.action.ACTION_KEYCODE_STUDY";
    public static final String EXTRA_KEYCODE_STUDY="extra_keycode_study";

    public static final String ACTION_OPEN_DEBUG = "com.fentavan.action.ACTION_OPEN_DEBUG";

    /**
     * The upgrade action carries the file path under EXTRA_BOX_FILE_PATH; success is reported with
     * its own action below.
     */
    public static final String ACTION_BOX_UPGRADE = "com.fentavan.action.ACTION_BOX_UPGRADE";
    public static final String EXTRA_BOX_FILE_PATH = "extra_box_file_path";

    public static final String ACTION_BOX_UPGRADE_SUCESS = "com.fentavan.action.ACTION_BOX_UPGRADE_SUCESS";
    public static final String ACTION_AIR_SHORTCUT_KEY = "com.fentavan.can.action_send_air_shortcut_key";
}
