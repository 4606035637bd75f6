/*
 * Defines the names and codes that the kernel service and its client apps must agree on: broadcast
 * and intent action strings, the extra keys that travel with them, numeric codes for keys, volume
 * kinds, CVBS outputs and platforms, bit flags for cleanup results, window layer numbers and
 * storage paths. Most members are constant strings or ints, and Java copies those into each caller
 * at compile time, so changing one means rebuilding the callers. The path arrays and config file
 * paths are computed once, by calls into NwdConfigUtils, when the class is initialized. The
 * TopWindowType methods read a system property on every call.
 */
package com.fentavan.kernel.utils;

import android.os.SystemProperties;

import com.android.utils.utils.NwdConfigUtils;

/**
 * Holds only static members. Reading a constant string or int field does not initialize the class.
 * Reading EXTERNAL_DEVICE_PATHS, USB_DEVICE_PATHS, UART_CONFIG or UpdateConfig does, and that runs
 * every NwdConfigUtils call in the static initializers, in declaration order.
 */
public class KernelConstant {

    /**
     * Each component that uses this string compiles in its own copy, so a change here reaches that
     * component only after it is rebuilt.
     */
    public static final String ACTION_KERNEL_SERVICE = "com.fentavan.kernel.service.KernelService";

    public static final String ACTION_LAUNCHER_CREATE = "com.fentavan.ACTION_LAUNCHER_CREATE";

    //mcu key action
    public static final String ACTION_KEY_VALUE = "com.fentavan.action.ACTION_KEY_VALUE";

    public static final String ACTION_OS_KEY_VALUE = "com.fentavan.action.ACTION_OS_KEY_VALUE";

    public static final String ACTION_MUTILTASK_BUTTON_STATE_CHANGE = "com.fentavan.action.ACTION_MUTILTASK_BUTTON_STATE_CHANGE";

    //mcu volume action
    public static final String ACTION_VOLUME_STATE_CHANGE = "com.fentavan.action.ACTION_VOLUME_STATE_CHANGE";

    //mcu踩刹车状态
    public static final String ACTION_HAND_BREAK_STATE_CHANGE = "com.fentavan.action.ACTION_HAND_BREAK_STATE_CHANGE";
    //踩刹车警告
    public static final String ACTION_HAND_BREAK_WARNNING = "com.fentavan.action.ACTION_HAND_BREAK_WARNNING";

    /**
     *  mcu状态改变
     */
    public static final String ACTION_MCU_STATE_CHANGE = "com.fentavan.action.ACTION_MCU_STATE_CHANGE";

    /**
     *  MHL视频状态改变
     */
    public static final String ACTION_MHL_VIDEO_CHANGE = "com.fentavan.ACTION_MHL_VIDEO_CHANGE";

    /**
     *  初始化完成
     */
    public static final String ACTION_INIT_FINISH = "com.android.action.ACTION_INIT_FINISH";

    //设置cvbs out接收口 
    public static final String ACTION_SET_CVBS_OUT_STATE = "com.fentavan.ACTION_SET_CVBS_OUT_STATE";

    /**
     * This is a separate action from ACTION_SET_CVBS_OUT_STATE even though the two differ only in
     * their last words. A receiver registered for one string never gets the other.
     */
    public static final String ACTION_CVBS_OUT_STATE_CHANGE = "com.fentavan.ACTION_CVBS_OUT_STATE_CHANGE";

    //设置arm音量 
    public static final String ACTION_SET_ARM_VOLUME_STATE = "com.fentavan.ACTION_SET_ARM_VOLUME_STATE";

    //mcu set
    public static final String ACTION_SET_BRIGHTNESS = "com.fentavan.action.ACTION_SET_BRIGHTNESS";
    public static final String ACTION_SET_BACKLIGHT_SWITCH = "com.fentavan.action.ACTION_SET_BACKLIGHT_SWITCH";
    public static final String ACTION_BACKLIGHT_SWITCH_CHANGE = "com.fentavan.action.ACTION_BACKLIGHT_SWITCH_CHANGE";


    //背景音乐播放请求
    public static final String ACTION_BACKGROUND_MEDIA_PLAY = "com.fentavan.ACTION_BACKGROUND_MEDIA_PLAY";

    //音乐播放请求
    public static final String ACTION_MEDIA_PLAY = "com.fentavan.ACTION_MEDIA_PLAY";

    /**
     * This action uses the shorter com.fentavan. prefix, while its neighbours use
     * com.fentavan.action. Action matching compares whole strings, so the prefix is part of the
     * name and must be copied exactly as written.
     */
    public static final String ACTION_REQUEST_START_ACTIVITY = "com.fentavan.ACTION_REQUEST_START_ACTIVITY";

    //后台任务退出
    public static final String ACTION_BACKGROUND_TASK_FINISH = "com.fentavan.ACTION_BACKGROUND_TASK_FINISH";

    //系统值改变的广播
    public static final String ACTION_SYSTEM_VALUE_CHANGE = "com.fentavan.action.ACTION_SYSTEM_VALUE_CHANGE";

    //cvbs状态
    public static final String ACTION_SET_CVBS_STATE = "com.fentavan.ACTION_SET_CVBS_STATE";

    //app启动Activity，返回前台
    public static final String ACTION_APP_START_ACTIVITY = "com.fentavan.action.ACTION_START_ACTIVITY";

    //app启动Nwd Activity，返回前台
    public static final String ACTION_APP_START_NWD_ACTIVITY = "com.fentavan.action.ACTION_START_NWD_ACTIVITY";

    public static final String ACTION_REQUEST_GOTO_CURRENT_SOURCE = "com.fentavan.action.ACTION_REQUEST_GOTO_CURRENT_SOURCE";

    public static final String ACTION_REQUEST_SET_SYSTEM_VOLUME = "com.fentavan.action.ACTION_REQUEST_SET_SYSTEM_VOLUME";

    // mcu升级
    public static final String ACTION_REQUEST_MCU_UPDATE = "com.fentavan.action.ACTION_REQUEST_MCU_UPDATE";

    /**
     * 切换源
     */
    public static final String ACTION_CHANGE_SOURCE = "com.fentavan.action.ACTION_CHANGE_SOURCE";
    /**
     * 向某一页发送切换源请求
     */
    public static final String ACTION_REQUEST_CHANGE_SOURCE = "com.fentavan.action.ACTION_REQUEST_CHANGE_SOURCE";
    /**
     * 替换源列表改变
     */
    public static final String ACTION_REPLACE_SOURCE_LIST_CHANGE = "com.fentavan.ACTION_REPLACE_SOURCE_LIST_CHANGE";
    /**
     * app切换前后台
     */
    public static final String ACTION_APP_IN_OUT = "com.fentavan.action.ACTION_APP_IN_OUT";
    /**
     * 设备改变后向app发送的广播
     */
    public static final String ACTION_DEVICE_CHANGE = "com.fentavan.action.ACTION_DEVICE_CHANGE";
    /**
     * 没有source的设备改变后向app发送的广播
     */
    public static final String ACTION_NO_SOURCE_DEVICE_CHANGE = "com.fentavan.action.ACTION_NO_SOURCE_DEVICE_CHANGE";
    /**
     * arm改变后向app发送的广播
     */
    public static final String ACTION_ARM_DEVICE_CHANGE = "com.fentavan.action.ACTION_ARM_DEVICE_CHANGE";
    /**
     * aux状态改变后向app发送的广播
     */
    public static final String ACTION_AUX_STATE_CHANGE = "com.fentavan.action.ACTION_AUX_STATE_CHANGE";
    /**
     * 发送停止app
     */
    public static final String ACTION_STOP_APP = "com.fentavan.action.ACTION_STOP_APP";
    /**
     * 切换前面的控制器
     */
    public static final String ACTION_CHANGE_CONTROLLER = "com.fentavan.action.ACTION_CHANGE_CONTROLLER";

    /**
     * 获取eerpom数据
     */
    public static final String ACTION_GET_EEPROM_DATA = "com.fentavan.action.ACTION_GET_EEPROM_DATA";

    /**
     * 设置系统属性
     */
    public static final String ACTION_SET_SYSTEM_PROP = "com.fentavan.action.ACTION_SET_SYSTEM_PROP";
    /**
     * The property name and its value are sent as two separate extras, declared next to
     * ACTION_SET_SYSTEM_PROP.
     */
    public static final String EXTRA_PROP_NAME = "extra_prop_name";
    public static final String EXTRA_PROP_VALUE = "extra_prop_value";

    /**
     *  发送蜂鸣值
     */
    public static final String ACTION_BEEP = "com.fentavan.action.ACTION_BEEP";


    /**
     * 切换声道
     */
    public static final String ACTION_CHANGE_SOUND_CHANNEL = "com.fentavan.action.ACTION_CHANGE_CHANNEL";

    /**
     * 模拟向mcu发送数据
     */
    public static final String ACTION_EMU_SEND_DATA_TO_MCU = "com.fentavan.action.EMU_SEND_DATA_TO_MCU";

    /**
     * 模拟接收mcu协议
     */
    public static final String ACTION_EMU_RECEIVER_MCU_PROTOCAL = "com.fentavan.action.EMU_RECEIVER_MCU_PROTOCAL";


    /**
     * ACTION_CHANGE_VIDEO_CHANNEL and ACTION_VIDEO_CHANNEL_CHANGE differ only in word order. They
     * are different strings and cannot be used in place of each other.
     */
    public static final String ACTION_CHANGE_VIDEO_CHANNEL = "com.fentavan.ACTION_CHANGE_VIDEO_CHANNEL";

    public static final String ACTION_VIDEO_CHANNEL_CHANGE = "com.fentavan.ACTION_VIDEO_CHANNEL_CHANGE";

    //GET EEPROM DATA 
    public static final String EXTRA_EEPROM_DATA = "extra_eeprom_data";

    /**
     * 请求设备旋转
     */
    public static final String ACTION_REQUEST_DEVICE_ROTATE = "com.fentavan.ACTION_REQUEST_DEVICE_ROTATE";
    public static final String EXTRA_ROTATE_TYPE = "extra_rotate_type";

    //唤醒语音识别开关
    public static final String ACTION_CHANGE_WAKEUP_VOICE_ANALYZE_SWITCH = "com.fentavan.ACTION_CHANGE_WAKEUP_VOICE_ANALYZE_SWITCH";
    public static final String EXTRA_WAKEUP_VOICE_ANALYZE_SWITCH = "extra_wakeup_voice_analyze_switch";

    /**
     * ACTION_CHANGE_CONTROLLER
     */
    public static final String EXTRA_CONTROLLER = "extra_controller";

    /**
     * ACTION_STOP_APP
     */
    public static final String EXTRA_PACKAGE_NAME = "extra_package_name";
    /**
     * ACTION_STOP_APP
     */
    public static final String EXTRA_FORCE_STOP = "extra_force_stop";

    /**
     * 开关app
     */
    public static final String EXTRA_APPID = "extra_app_id";
    /**
     * 开关app
     */
    public static final String EXTRA_OPERATION = "extra_app_operation";
    /**
     * 开关app
     */
    public static final String EXTRA_EVENT = "extra_app_event";


    /**
     * 各种音量的发送
     */
    public static final String EXTRA_VOLUME_TYPE = "extra_volume_type";
    /**
     * The volume kinds run from 0 to 11 without gaps. VOLUME_TYPE_BT is 1, and 1 is also
     * TYPE_VOLUME and CvbsOutType.AUX, so a bare number does not say which set it comes from.
     */
    public static final int VOLUME_TYPE_NAVI = 0; //导航
    public static final int VOLUME_TYPE_BT = 1; //蓝牙通话
    public static final int VOLUME_TYPE_TTS = 2; //tts
    public static final int VOLUME_TYPE_TPMS = 3; //胎压
    public static final int VOLUME_TYPE_ASR = 4; //语音识别声
    public static final int VOLUME_TYPE_3G = 5; //流量声
    public static final int VOLUME_TYPE_CAN_BT = 6; //can蓝牙
    public static final int VOLUME_TYPE_CAN_ONSTAR = 7; //onstar
    public static final int VOLUME_TYPE_RDS = 8; //rds
    public static final int VOLUME_TYPE_4G = 9; //4g
    public static final int VOLUME_TYPE_RADAR = 10; //雷达
    public static final int VOLUME_TYPE_ADAS = 11; //adas


    /**
     * 声道改变消息
     */
    public static final String EXTRA_CHANNEL = "extra_channel";
    public static final String Value_SYSTEM_CHANNEL = "system_enable";
    public static final String Value_3G_CHANNEL = "3g_enable";


    /**
     * MCU协议
     */
    public static final String EXTRA_PROTOCAL = "protocal";
    public static final String EXTRA_KEY_VALUE = "extra_key_value";
    public static final String EXTRA_KEY_TYPE = "extra_key_type";
    public static final String EXTRA_VALUE = "extra_value";

    /**
     * 设置亮度。mcu
     */
    public static final String EXTRA_BRIGHTNESS = "extra_brightness";

    /**
     * These kinds form their own numbering from 0 to 2, apart from the VOLUME_TYPE_ set. For
     * example, TYPE_VOLUME is 1 here, while 1 in that set is VOLUME_TYPE_BT.
     */
    public static final int TYPE_BRIGHTNESS = 0;
    public static final int TYPE_VOLUME = 1;
    public static final int TYPE_BT_VOLUME = 2;

    //devicechange extra
    public static final String EXTRA_SOURCE_ID = "extra_source_id";

    /**
     * set backlight switch state，mcu
     */
    public static final String EXTRA_BACKLIGHT_SWITCH = "extra_backlight_switch";

    /**
     * 类名
     */
    public static final String EXTRA_CLASS_NAME = "extra_class_name";

    /**
     * 视频通道
     */
    public static final String EXTRA_VIDEO_CHANNEL = "extra_video_channel";

    /**
     * ILL状态改变广播
     */
    public static final String ACTION_ILL_STATE_CHANGE = "com.fentavan.ACTION_ILL_STATE_CHANGE";
    public static final String EXTRA_ILL_STATE = "extra_ill_state";

    /**
     * 车机自动休眠广播
     */
    public static final String ACTION_AUTO_SLEEP_WAKE_STATE = "com.fentavan.ACTION_AUTO_SLEEP_WAKE_STATE";
    /**
     * State and reason are two separate extras under the same action, so a reader takes each by
     * its own key.
     */
    public static final String EXTRA_SLEEP_WAKE_STATE = "extra_sleep_wake_state";
    public static final String EXTRA_SLEEP_WAKE_REASON = "extra_sleep_wake_reason";
    /**
     * 休眠唤醒开关状态
     */
    public static final String EXTRA_SWITCH_STATE = "switch_state";
    public static final String EXTRA_TIME_OUT = "time_out";

    /**
     * 倒车状态改变广播
     */
    public static final String ACTION_BACKCAR_STATE_CHANGE = "com.android.action.ACTION_BACKCAR_STATE_CHANGE";
    /**
     * This action uses the com.android.action. prefix rather than com.fentavan., and receivers
     * must match the string exactly as written.
     */
    public static final String EXTRA_BACKCAR_STATE = "extra_back_state";

    /**
     * 静音状态改变
     */
    public static final String ACTION_MUTE_STATE_CHANGE = "com.fentavan.ACTION_MUTE_STATE_CHANGE";
    public static final String EXTRA_MUTE_STATE = "extra_mute_state";

    /**
     * 设置mute
     */
    public static final String ACTION_SET_MUTE = "com.fentavan.action.ACTION_SET_MUTE";
    /**
     * EXTRA_MUTE and EXTRA_MUTE_STATE are different key strings. A value put under one cannot be
     * read back under the other.
     */
    public static final String EXTRA_MUTE = "extra_mute";

    /**
     * CAN门状态改变
     */
    public static final String ACTION_CAN_DOOR_STATE_CHANGE = "com.fentavan.ACTION_CAN_DOOR_STATE_CHANGE";
    public static final String EXTRA_CAN_DOOR_STATE = "extra_can_door_state";

    /**
     * CAN雷达状态改变
     */
    public static final String ACTION_CAN_RADAR_STATE_CHANGE = "com.fentavan.ACTION_CAN_RADAR_STATE_CHANGE";
    public static final String EXTRA_CAN_RADAR_STATE = "extra_can_radar_state";

    /**
     * protocal button value
     */
    public interface McuKeyValue {
        /**
         * These button codes are signed Java bytes. Literals up to 0x7F fit without a cast, and
         * the four negative values are bytes above 0x7F: (byte) -2 is 0xFE and (byte) -105 is
         * 0x97. A raw byte widened to int with & 0xFF becomes 254 or 151, and then it no longer
         * equals these constants unless it is compared as a byte.
         */
        byte INVALID = (byte) -2;

        byte START_SIRI = (byte) -105;
        byte SWITCH_ARM = (byte) -15;
        byte SWITCH_CAN = (byte) -14;

        byte POWER = 0X00;
        byte TONE = 0X01;
        byte MUTE = 0X02;

        byte VOL_UP = 0X0E;
        byte VOL_DOWN = 0X0F;
        byte SEEK_INCREASE = 0X10;
        byte SEEK_DECREASE = 0X11;
        byte CALIBRATION = 0X40;
        byte CLOUD_NAVI = 0X41;
        byte PREFEB_INCREASE = 0X3E;
        byte PREFEB_DECREASE = 0X3F;
        byte MODE = 0X17;
        byte INTRO = 0X3D;
        
        byte DVD = 0x03;
        byte PLAY = 0x07;
        byte PREVIOUS = 0x06;
        byte NEXT = 0x05;
        byte SOFTKEY_1 = 0X4B;
        
        byte CAN_AC = 0X71;
        byte CAN_SETTING = 0x47;
        
        byte TV = 0x45;
        byte AUX = 0X46;
        
        /**
         * NUM0 to NUM9 run without gaps from 0x22 to 0x2B, so the digit is the code minus NUM0.
         * For example, NUM7 gives 0x29 - 0x22 = 7.
         */
        byte NUM0 = 0X22;
        byte NUM1 = 0X23;
        byte NUM2 = 0X24;
        byte NUM3 = 0X25;
        byte NUM4 = 0X26;
        byte NUM5 = 0X27;
        byte NUM6 = 0X28;
        byte NUM7 = 0X29;
        byte NUM8 = 0X2A;
        byte NUM9 = 0X2B;
        /**
         * The pound, star and plus keys lie outside the digit run, so the code-minus-NUM0
         * arithmetic does not apply to them.
         */
        byte NUM_POUND = 0X6A;
        byte NUM_STAR = 0X6B;
        byte NUM_PLUS = 0X6D;
        
        byte FM = 0X48;
        byte AM = 0X49;
        byte MUSIC = 0X53;
        byte NAVI = 0X0B;
        byte IPOD = 0X62;
        byte BT_MUSIC = 0X63;
        byte BT_CHANNEL_CHANGE = 0X65;
        byte SYNC = 0X66;
        byte RADIO = 0X04;
        byte STOP = 0X1F;
        byte ACCEPT_CALL = 0X15;
        byte CANCEL_CALL = 0X16;
        byte SETUP = 0X08;
        byte LOUD = 0X0D;
        byte ZOOM = 0X1D;
        byte EQ = 0X1E;
        byte EJECT = 0X0C;
        byte AMS = 0X2E;
        byte VIDEO = 0X54;
        byte TPMS = 0x55;
        byte MESSAGE = 0X58;
        byte TA = 0X5A;
        byte TURN_RIGHT = 0X5D;
        byte TURN_LEFT = 0X5C;
        byte CHANGE_VIDEO_CHANNEL = 0x5F;
        byte MENU = 0X09;
        byte PHONE = 0X0A;
        byte REC = 0X6C;
        byte OPEN_RIGHT_VIDEO_CHANNEL = 0X67;
        byte CLOSE_RIGHT_VIDEO_CHANNEL = 0X68;
        byte PTY = 0X69;
        byte LIGHT = 0X42;
        byte SPEECH = 0X59;
        byte AUX2 = 0X5E;
        byte MEDIA = 0X61;
        byte ANDROID_RECENT = 0X60;
        byte ALL_APP = 0X6E;
        byte MHL = 0X57;
        byte VIDEO_SURVEILLANCE = 0X56;

        byte DVD_TITLE = 0x30;
        byte DVD_MENU = 0x31;
        byte DVD_SUB_TITLE = 0x32;
        byte DVD_PTN = 0x34;
        byte DVD_ANGLE = 0x33;
        byte DVD_AUDIO = 0x2F;
        byte DVD_SETTING = 0x38;
        byte DVD_PROG = 0x35;
        byte DVD_GOTO = 0x36;
        byte DVD_OSD = 0x37;
        byte DVD_STEP = 0x38;
        byte DVD_SD = 0x43;
        byte DVD_USB = 0x44;
        byte DISPLAY = 0x3A;

        byte ST = 0x2C;
        byte LOC = 0x2D;
        byte AF = 0x5B;
        byte TIME = 0x4A;
        byte OPEN_RIGHT_VIDEO_CHANNEL_AT_BACKCAR_CHANNEL = 0x6F;
        byte CLOSE_RIGHT_VIDEO_CHANNEL_AT_BACKCAR_CHANNEL = 0x70;
        byte BACK_LIGHT_ADJUST = 0x51;
        byte SCREEN_PROTECT = 0x52;
        byte HOUR = 0x4F;
        byte MINUTE = 0x50;
        byte CAN_WARM_SEAT = 0x72;
        byte CAN_FAN_INCREASE = 0x73;
        byte CAN_FAN_DECREASE = 0x74;
        byte OS_GSENSOR_CRASH = 0x75;

        /**
         * The four directions fill 0x18 to 0x1B, in the order up, down, left, right. HOME, BACK
         * and MENU sit just below them at 0x12 to 0x14.
         */
        byte ANDROID_HOME = 0X14;
        byte ANDROID_BACK = 0X12;
        byte ANDROID_MENU = 0X13;
        byte ANDROID_LEFT = 0X1A;
        byte ANDROID_RIGHT = 0X1B;
        byte ANDROID_UP = 0X18;
        byte ANDROID_DOWN = 0X19;
        byte ANDROID_OK = 0X1C;

        byte SEARCH_DECREASE = 0X3B;
        byte SEARCH_INCREASE = 0X3C;
        byte REPEAT = 0X21;
        byte RANDOM = 0X20;

        byte SOFTKEY_2 = 0X4C;
        byte SOFTKEY_3 = 0X4D;
        byte SOFTKEY_4 = 0X4E;
    }

    /**
     * os key value
     */
    public interface OsKeyValue {
        /**
         * This numbering is separate from McuKeyValue and counts from 0 to 9. MUTE is 1 here but
         * 0x02 there, and 1 there is TONE, so a code can only be read against the set it was sent
         * with.
         */
        byte POWER = 0;
        byte MUTE = 1;
        byte VOLUME_UP = 2;
        byte VOLUME_DOWN = 3;
        byte PREVIOUS = 4;
        byte NEXT = 5;
        byte UP = 6;
        byte DOWN = 7;
        byte ALLAPP = 8;
        byte SETTING = 9;
    }

    /**
     * 蓝牙通话状态
     */
    public interface BtStatus {
        /**
         * The call states run from 0 to 3, and END_CALL is 0, so a zero byte reads as no call.
         */
        byte END_CALL = 0X00;
        byte IMCOMMING_CALL = 0X01;
        byte OUTGOING_CALL = 0X02;
        byte CALL_ONLINE = 0X03;
    }

    /**
     * 按键和触摸事件
     */
    public interface KeyAndTouchEvent {
        /**
         * Key and touch events both use 0 for up and 1 for down. The value 2 means long press for
         * keys but move for touches, so the event's kind must be known before its value is read.
         */
        byte KEY_EVENT_UP = 0;
        byte KEY_EVENT_DOWN = 1;
        byte KEY_EVENT_LONGPRESS = 2;

        byte TOUCH_EVENT_UP = 0;
        byte TOUCH_EVENT_DOWN = 1;
        byte TOUCH_EVENT_MOVE = 2;
    }

    /**
     * 类型
     */
    public static final String EXTRA_TYPE = "extra_type";
    /**
     * 界面功能按键true为开，false为关
     */
    public static final String EXTRA_IS_ALLOW_SYSTEM_KEY_ENABLE = "extra_is_allow_system_key_enable";
    // 设置arm音量
    public static final String EXTRA_VOLUME_STATE = "extra_volume_state";

    // hand break state
    public static final String EXTRA_HAND_BREAK_STATE = "extra_hand_break_state";

    public static final String EXTRA_VOLUME = "extra_volume";

    /**
     * cvbs类型
     */
    public static final String EXTRA_CVBS_TYPE = "extra_cvbs_type";
    public static final String EXTRA_CVBSOUT_STATE = "extra_cvbsout_state";

    public static final String EXTRA_MHL_VIDEO_STATE = "extra_mhl_video_state";

    public static final String EXTRA_MCU_STATE = "extra_mcu_state";

    public static final String EXTRA_BUTTON_STATE = "extra_button_state";

    /**
     * cvbs 输出类型
     */
    public interface CvbsOutType {
        /**
         * Each output is a single bit, so several can be OR-ed into one int and tested with &. For
         * example, AUX | BACKCAR = 5, and 5 & TV is 0. DVD and the deprecated DVR share the bit 8,
         * so a set bit 8 reads as either name.
         */
        int AUX = 1;
        int TV = 2;
        @Deprecated
        int DVR = 8; 
        int DVD = 8;
        int BACKCAR = 4;
        int VIDEO = 16;
    }

    /**
     * These are also single bits: MUSIC | BT_MUSIC = 5, and 5 & VIDEO is 0.
     */
    public interface ArmVolumeType {
        int MUSIC = 1; 
        int VIDEO = 2;
        int BT_MUSIC = 4;
    }
    
    /**
     * 时间制度
     */
    public static final String EXTRA_12_24 = "extra_time_format";

    /**
     * 显示警告
     */
    public static final String EXTRA_SHOW_WARNNING = "extra_show_warnning";

    @Deprecated
    public static final String EXTRA_HIDE_VOLUME_DELAY = "extar_hide_volume_delay";

    
    public static final String ACTION_MCU_POWER_OFF = "com.fentavan.action.ACTION_MCU_POWER_OFF";

    /**
     * These two names are package-private, unlike their neighbours. Only classes in
     * com.fentavan.kernel.utils can refer to them; code elsewhere has to repeat the literal
     * string.
     */
    static final String ACTION_HIDE_SYSTEM_UI = "action_hide_statis_bar";
    static final String ACTION_SHOW_SYSTEM_UI = "action_display_statis_bar";
    /**
     * 框架清理完成
     */
    public static final String ACTION_FRAMEWORK_CLEAN_SUCCESS = "com.fentavan.ACTION_FRAMEWORK_CLEAN_SUCCESS";
    /**
     * Each cleanup result takes its own bit (1, 2, 4 and 8), so several can share one int. All
     * four together give 15, and a single result is checked with (value &
     * VALUE_KILL_OTHER_APP_SUCCESS) != 0.
     */
    public static final int VALUE_MEDIA_SCAN_STOP_SUCCESS = 0x1 << 0;
    public static final int VALUE_INSTALL_UNINSTALL_STOP_SUCCESS = 0x1 << 1;
    public static final int VALUE_KILL_OTHER_APP_SUCCESS = 0x1 << 2;
    public static final int VALUE_UNMOUNT_UDISK_SUCCESS = 0x1 << 3;
    public static final String EXTRA_CLEAN_VALUE = "extra_clean_value";

    @Deprecated
    public static final String ACTION_CLEAN_MEDIA_PROVIDER = "com.android.action.ACTION_CLEAN_MEDIA_PROVIDER";

    /**
     * uncaught exception
     */
    @Deprecated
    public static final String ACTION_UNCAUGHT_EXCEPTION = "com.android.action.ACTION_UNCAUGHT_EXCEPTION";
    @Deprecated
    public static final String EXTRA_WARNNING_TIPS = "extra_warnning_tips";

    /**
     * 系统按键状态改变
     */
    public static final String ACTION_SYSTEM_KEY_STATE_CHANGE = "com.fentavan.ACTION_SYSTEM_KEY_STATE_CHANGE";
    
    public static final String ACTION_SYSTEM_AUTO_WAKEUP = "com.fentavan.android.ACTION_SYSTEM_AUTO_WAKEUP";
    
    /**
     * 请求打开屏幕
     */
	@Deprecated
	public static final String ACTION_OS_REQUEST_OPEN_SCREEN = "com.fentavan.action.ACTION_REQUEST_SCREEN_ON";
	/**
	 * 同步mcu时间
	 */
	public static final String ACTION_SYNC_MCU_TIME = "com.action.ACTION_SYNC_MCU_TIME";
	public static final String EXTRA_MCU_TIME = "extra_mcu_time";
	
	/**
	 * mcu串口波特率设置
	 */
	public static final String ACTION_MCU_UART_BAUD_RATE = "com.fentavan.ACTION_MCU_UART_BAUD_RATE";
	public static final String EXTRA_BAUD_RATE_TYPE = "extra_baud_rate_type";
	
	/**
	 * os自动休眠广播
	 */
	@Deprecated
	public static final String ACTION_OS_SELLP = "com.fentavan.ACTION_OS_SLEEP";
	
	/**
	 * os自动唤醒广播
	 */
	@Deprecated
	public static final String ACTION_OS_WAKE_UP = "com.fentavan.ACTION_OS_WAKE_UP";
	
	/**
	 * 显示开机提示
	 */
	public static final String ACTION_SHOW_BOOT_TIPS = "com.fentavan.action.ACTION_SHOW_BOOT_TIPS";
	
	/**
	 * MCU波特率设置结果广播
	 */
	public static final String ACTION_MCU_UART_BAUD_RATE_RESULT = "com.fentavan.ACTION_MCU_UART_BAUD_RATE_RESULT";
	public static final String EXTRA_BAUD_RATE_RESULT = "extra_baud_rate_result";
	
	/**
	 * 延时隐藏音量条
	 */
	@Deprecated
	public static final String ACTION_HIDE_VOLUME_DELAY = "com.fentavan.action.ACTION_HIDE_VOLUME_DELAY";

	/**
	 * GPS同步时间开关改变
	 */
    public static final String ACTION_GPS_SYNC_TIME_SWITCH_CHANGE = "com.fentavan.ACTION_GPS_SYNC_TIME_SWITCH_CHANGE";
    public static final String EXTRA_GPS_SYNC_TIME_SWITCH = "extra_gps_sync_time_switch";

    /**
     *  需要显示系统UI
     */
    public static final String ACTION_NEED_TO_SHOW_SYSTEM_UI = "com.fentavan.ACTION_NEED_TO_SHOW_SYSTEM_UI";

    /**
     *  设置mcu can转发视频
     */
    public static final String ACTION_SET_MCU_CAN_TRANSLATE_VIDEO = "com.fentavan.action.ACTION_SET_MCU_CAN_TRANSLATE_VIDEO";
    public static final String EXTRA_MCU_CAN_TRANSLATE_VIDEO = "extra_can_translate_video";

    //acc off 升级
    public static final String ACTION_ACCOFF_UPDATE = "com.fentavan.ACTION_ACCOFF_UPDATE";
    //acc off 升级回应
    public static final String ACTION_ACCOFF_UPDATE_RESPONSE = "com.fentavan.ACTION_ACCOFF_UPDATE_RESPONSE";

    public static final String ACTION_DISABLE_AUTO_WAKEUP = "com.fentavan.ACTION_DISABLE_AUTO_WAKEUP";

    public static final String ACTION_BEEP_SWITCH_CHANGE = "com.fentavan.action.ACTION_BEEP_SWITCH_CHANGE";

    /**
     * Gives seven window layer numbers in a row, from the first layer plus 0 up to plus 6. With
     * the property unset, TYPE_TOP_LAYER_1() returns 2031 and BOTTOM_MENU_LAYER() returns 2037.
     * The deprecated fields hold those same default numbers and never follow the property.
     */
    public static class TopWindowType {
        /**
         * This is a constant expression, so callers hold 2031 itself. If the property is set, for
         * example to 2100, this field still gives 2031 while the method gives 2100.
         */
        @Deprecated
        public static final int TYPE_TOP_LAYER_1 = 2031;

        /**
         * This method shares its name with the deprecated field above. Java keeps fields and
         * methods apart, so TYPE_TOP_LAYER_1 reads the fixed number and TYPE_TOP_LAYER_1() reads
         * the property, falling back to 2031 when it is unset. Every method in this class calls it
         * again, so each call does one property read. Properties under ro. cannot change once set,
         * so repeated reads return the same number.
         */
        public static final int TYPE_TOP_LAYER_1() {
            return SystemProperties.getInt("ro.nwd.first.window", 2031);
        }

        /**
         * Each deprecated field is the previous one plus 1, starting from 2031, so this one is
         * 2032 and BOTTOM_MENU_LAYER ends at 2037.
         */
        @Deprecated
        public static final int TYPE_TOP_LAYER_2 = TYPE_TOP_LAYER_1 + 1;

        /**
         * The method adds its offset to a fresh TYPE_TOP_LAYER_1() read. With the property at
         * 2100, this returns 2101.
         */
        public static final int TYPE_TOP_LAYER_2() {
            return TYPE_TOP_LAYER_1() + 1;
        }

        @Deprecated
        public static final int TYPE_TOP_LAYER_3 = TYPE_TOP_LAYER_2 + 1;

        /**
         * The methods count straight from TYPE_TOP_LAYER_1() with fixed offsets, while the
         * deprecated fields chain one to the next. Both ways give first + 2 here, which is 2033 by
         * default.
         */
        public static final int TYPE_TOP_LAYER_3() {
            return TYPE_TOP_LAYER_1() + 2;
        }

        @Deprecated
        public static final int TYPE_TOP_LAYER_4 = TYPE_TOP_LAYER_3 + 1;

        public static final int TYPE_TOP_LAYER_4() {
            return TYPE_TOP_LAYER_1() + 3;
        }

        @Deprecated
        public static final int TYPE_TOP_LAYER_5 = TYPE_TOP_LAYER_4 + 1;

        public static final int TYPE_TOP_LAYER_5() {
            return TYPE_TOP_LAYER_1() + 4;
        }
        
        @Deprecated
        public static final int TOP_MENU_LAYER = TYPE_TOP_LAYER_5 + 1;
        
        /**
         * TOP_MENU_LAYER comes right after the five numbered layers, at first + 5, which is 2036
         * by default.
         */
        public static final int TOP_MENU_LAYER() {
            return TYPE_TOP_LAYER_1() + 5;
        }

        @Deprecated
        public static final int BOTTOM_MENU_LAYER = TOP_MENU_LAYER + 1;

        /**
         * This is the last number in the run, at first + 6. A new layer added after it would take
         * first + 7, which is 2038 with the default.
         */
        public static final int BOTTOM_MENU_LAYER() {
            return TYPE_TOP_LAYER_1() + 6;
        }
    }

    /**
     * 外部设备路径
     */
    public static String[] EXTERNAL_DEVICE_PATHS = {
            NwdConfigUtils.getUsb1Path(), 
            NwdConfigUtils.getUsb2Path(),
            NwdConfigUtils.getUsb3Path(),
            NwdConfigUtils.getUsb4Path(),
            NwdConfigUtils.getMediaCardPath(),
            NwdConfigUtils.getMapCardPath()};
    
    /**
     * The four USB getters are called here again, besides their calls for EXTERNAL_DEVICE_PATHS.
     * Both arrays hold whatever the getters returned when the class was initialized and are not
     * recomputed on later reads. Any exception from these calls fails class initialization with
     * ExceptionInInitializerError, and later uses of the class then fail with
     * NoClassDefFoundError.
     */
    public static String[] USB_DEVICE_PATHS = {
            NwdConfigUtils.getUsb1Path(), 
            NwdConfigUtils.getUsb2Path(), 
            NwdConfigUtils.getUsb3Path(), 
            NwdConfigUtils.getUsb4Path()};
    
    /**
     * 串口配置文件
     */
    public static final String UART_CONFIG = NwdConfigUtils.getConfigPath() + "/app/UartConfig.ini";
    
    /**
     * This path, like UART_CONFIG, is built by string concatenation at class initialization, so it
     * is not a compile-time constant. If getConfigPath() returned null, the result would be
     * "null/app/UpdateConfig.ini", because Java turns a null operand into the text null.
     */
    @Deprecated
    public static final String UpdateConfig = NwdConfigUtils.getConfigPath() + "/app/UpdateConfig.ini";
    
    /**
     * 启动
     */
    public static final int VALUE_APP_IN = 1;
    /**
     * 退出
     */
    public static final int VALUE_APP_OUT = 2;

    /**
     * The string ends in ACTION_OS_CRASH, which differs from the Java name. Receivers match on the
     * string, not on the name.
     */
    public static final String ACTION_GSENSOR_CRASH = "com.fentavan.ACTION_OS_CRASH";
    
    /**
     * 平台类型
     */
    public interface Platform {
        /**
         * 0:t2 车机方案
         */
        int T2_CARKIT = 0;
        
        /**
         * 1:t2 后视镜方案
         */
        public int T2_REARVIEW_MIRROR = 1;
        
        /**
         * 2:高通 车机方案
         */
        public int QUALCOMM_CARKIT = 2;
        
        /**
         * 3:t3 车机方案
         */
        public int T3_CARKIT = 3;
    }

    /**
     * CAR_RADIO is 1 and NWD_RADIO is 0, so an int field left at Java's default of 0 reads as
     * NWD_RADIO.
     */
    public interface RadioType {
        /**
         * 原始平台是否有自己的调频模组，1：是
         */
        public static final int CAR_RADIO = 1;
        /**
         * 原始分台是否有自己的调频模组，0：没有，使用NWD提供的调频模组
         */
        public static final int NWD_RADIO = 0;
    }
    
}
