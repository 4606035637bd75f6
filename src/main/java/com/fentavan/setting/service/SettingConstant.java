/*
 * Holds only constants, with no methods or state. The top-level strings are intent action names
 * and extra or setting keys, grouped by feature: MCU update, aux state, short mute, fixed gain,
 * battery voltage, hardware id and resolution. The nested interfaces group numeric codes: setting
 * function ids, packed bit masks, update states, video items and modes, steering-wheel learning
 * states and key indexes, audio and DSP parameter ids, EQ presets and gain channels. Values in
 * different groups often reuse the same numbers, so a code only has meaning within its own group.
 */
package com.fentavan.setting.service;

public class SettingConstant {

    /**
     * This one uses the full package name as its prefix, while the other action strings use
     * com.fentavan. or com.fentavan.action. Senders and receivers must copy the exact string
     * rather than build it from a prefix.
     */
    public static final String ACTION_SETTING_SERVICE       = "com.fentavan.setting.service.ACTION_SETTING_SERVICE";

    public static final String ACTION_CANCEL_MCU_UPDATE     = "com.fentavan.ACTION_CANCEL_MCU_UPDATE";
	public static final String ACTION_EXIT_MCU_UPDATE       = "com.fentavan.ACTION_EXIT_MCU_UPDATE";
	/**
	 * Extra keys are plain lowercase strings with no package prefix, so each only needs to be
	 * unique within one intent.
	 */
	public static final String EXTRA_MCU_UPDATE_STATE       = "extra_mcu_update_state";
	public static final String EXTRA_MCU_UPDATE_PATH        = "extra_mcu_update_path";
	public static final String ACTION_MCU_UPDATE_STATE_CHANGE = "com.fentavan.ACTION_MCU_UPDATE_STATE_CHANGE";

	/**
	 * Progress has its own action and extra, separate from ACTION_MCU_UPDATE_STATE_CHANGE and
	 * EXTRA_MCU_UPDATE_STATE.
	 */
	public static final String ACTION_MCU_UPDATE_PROGRESS   = "com.fentavan.ACTION_MCU_UPDATE_PROGRESS";
	public static final String EXTRA_MCU_UPDATE_PROGRESS    = "extra_mcu_update_progress";
	
	public static final String EXTRA_ID                     = "extra_id";
	public static final String ACTION_REQUEST_CAN_UPDATE    = "com.fentavan.action.ACTION_REQUEST_CAN_UPDATE";

	public static final String ACTION_AUX_OPEN_STATE        = "com.fentavan.action.ACTION_AUX_OPEN_STATE";
	public static final String EXTRA_AUX_OPEN_STATE         = "extra_aux_open_state";

	// 动态静音
	public static final String ACTION_REQUEST_SHORT_MUTE    = "com.fentavan.ACTION_REQUEST_SHORT_MUTE";
	public static final String EXTRA_SHORT_MUTE_TIME        = "extra_short_mute_time";

	// 固定增益
	public static final String ACTION_FIXED_GAIN_SWITCH     = "com.fentavan.ACTION_FIXED_GAIN_SWITCH";
	public static final String EXTRA_FIXED_GAIN_VALUE       = "extra_fixed_gain_value";
	public static final String EXTRA_FIXED_GAIN_STATE       = "extra_fixed_gain_state";

	// 电源电压
	public static final String ACTION_QUERY_CAN_BATTERY_VOLTAGE  = "com.fentavan.action.ACTION_QUERY_CAN_BATTERY_VOLTAGE";
	/**
	 * Differs from ACTION_QUERY_CAN_BATTERY_VOLTAGE only by the QUERY_ part, so an intent filter
	 * for one does not match the other.
	 */
	public static final String ACTION_CAN_BATTERY_VOLTAGE   = "com.fentavan.action.ACTION_CAN_BATTERY_VOLTAGE";
	public static final String EXTRA_VOLTAGE_VALUE          = "extra_voltage_value";

	// 加速度传感器
	public static final String KEY_GSENSOR_SENSITIVITY      = "key_gsensor_sensitivity";

	// 获取mcu硬件id版本号
	public static final String ACTION_MCU_HARDWARE_ID       = "com.fentavan.action.ACTION_MCU_HARDWARE_ID";
	/**
	 * As with the battery-voltage pair, the QUERY_ action and the plain action are separate
	 * strings.
	 */
	public static final String ACTION_QUERY_MCU_HARDWARE_ID = "com.fentavan.action.ACTION_QUERY_MCU_HARDWARE_ID";

	// 分辨率修改
	public static final String ACTION_FORCED_CALIBRATION_RESOLUTION     = "com.fentavan.action.ACTION_FORCED_CALIBRATION_RESOLUTION";
	public static final String EXTRA_RESOLUTION_MODE                    = "extra_resolution_mode";

	// 导入分辨率配置文件
	public static final String ACTION_IMPORT_RESOLUTION_CONFIG          = "com.fentavan.action.ACTION_IMPORT_RESOLUTION_CONFIG";
	public static final String KEY_IMPORT_RESOLUTION_CONFIG             = "key_import_resolution_config";


    /**
     * persist.nwd.autowakeup is an Android system property name, and the persist. prefix makes
     * Android keep its value across reboots. The three VALUE_ strings are the values defined for
     * that property, and ACTION_AUTO_WAKEUP_CHANGE is a separate broadcast name.
     */
    public interface AutoWakeup {
        String PROPERTIES_AUTO_WAKEUP            = "persist.nwd.autowakeup";
        String VALUE_AUTO_WAKEUP_ENABLE          = "enable";
        String VALUE_AUTO_WAKEUP_DISABLE         = "disable";
        String VALUE_AUTO_WAKEUP_NONE            = "none";
        String ACTION_AUTO_WAKEUP_CHANGE         = "com.fentavan.ACTION_AUTO_WAKEUP_CHANGE";
    }
	
	
	/**
	 * Byte function ids, declared out of numeric order. The ids span 1 to 68, so all of them fit
	 * in a signed byte. Before adding one, check the whole list: 3, 29 to 35, 48 and 49 are
	 * unused, and 54 serves two names.
	 */
	public interface SettingFunctionType{
		
		public static final byte  SYSTEM_GPS_LISTENER 	   = 2;//后台开机
		public static final byte  BACKCAR_VOLUME           = 45;//倒车静音
		public static final byte  SYSTEM_BACKCAR_CHANGE_AUTO 		   = 1;//倒车自动切换
		public static final byte  SYSTEM_HAND_BREAK 		   = 17;//手刹功能
		/**
		 * For the eleven keys from VOL_INCREASE to ENABLE, the id here is 6 more than the matching
		 * StreeWheelState KEY_ index (VOL_INCREASE is 6 vs 0, ENABLE is 16 vs 10). From NAVI on,
		 * that offset no longer holds (24 vs 11), so map keys by name, not by arithmetic.
		 */
		public static final byte  STREEWHEEL_KEY_VOL_INCREASE           = 6;//音量+
		public static final byte  STREEWHEEL_KEY_VOL_DECREASE           = 7;//音量-
		public static final byte  STREEWHEEL_KEY_MUTE        = 8;//静音
		public static final byte  STREEWHEEL_KEY_PREVIOUS         = 9;//上一曲
		public static final byte  STREEWHEEL_KEY_NEXT           = 10;//下一曲
		public static final byte  STREEWHEEL_KEY_PLAY           = 11;//播放暂停
		public static final byte  STREEWHEEL_KEY_MODE           = 12;//模式
		public static final byte  STREEWHEEL_KEY_POWER 		   = 13;//POWER
		public static final byte  STREEWHEEL_KEY_CALL 		   = 14;//CALL
		public static final byte  STREEWHEEL_KEY_HANDUP 		   = 15;//HANDSUP
		public static final byte  STREEWHEEL_KEY_ENABLE 		   = 16;//ENABLE
		public static final byte  SYSTEM_LIGHT 		   = 19;//车灯功能
		public static final byte  SYSTEM_IPOD 		   = 23;//IPOD功能

		public static final byte  STREEWHEEL_KEY_AUDIO 		   = 28;//AUDIO
		public static final byte  STREEWHEEL_KEY_DVD 		   = 27;//DVD
		public static final byte  STREEWHEEL_KEY_RADIO 		   = 26;//RADIO
		public static final byte  STREEWHEEL_KEY_NAVI 		   = 24;//NAVI
		public static final byte  STREEWHEEL_KEY_BACK 		   = 47;//BACK
		public static final byte  STREEWHEEL_KEY_HOME 		   = 46;//HOME
		public static final byte  STREEWHEEL_KEY_MUSIC 		   = 36;//MUSIC
		public static final byte  STREEWHEEL_KEY_VIDEO 		   = 37;//VIDEO
		public static final byte  STREEWHEEL_KEY_BT 		   = 40;//BT
		public static final byte  STREEWHEEL_KEY_TV 		   = 41;//TV
		public static final byte  STREEWHEEL_KEY_TPMS 		   = 38;//TPMS
		public static final byte  STREEWHEEL_KEY_SCREEN_OFF 		   = 39;//SCREEN_OFF
		/**
		 * These study ids (4 and 5) are not the StreeWheelState study states STATE_START_STUDY and
		 * STATE_END_STUDY, which are 1 and 0.
		 */
		public static final byte  STREEWHEEL_BEGIN_STUDY 		   = 4;//开始学习功能
		public static final byte  STREEWHEEL_END_STUDY 		   = 5;//结束学习功能

		public static final byte  STREEWHEEL_KEY_ECAR              = 56;  //e车联
		public static final byte  STREEWHEEL_KEY_360               = 60;  //360全景
		public static final byte  STREEWHEEL_KEY_ENTER             = 55;  //确定
		public static final byte  STREEWHEEL_KEY_MENU              = 54;  //菜单/aux
		/**
		 * Same value as STREEWHEEL_KEY_MENU, so the two names produce one code and a receiver
		 * cannot tell them apart.
		 */
		public static final byte  STREEWHEEL_KEY_AUX               = 54;  //菜单/aux
		public static final byte  STREEWHEEL_KEY_SPEECH            = 51;  //Speech
		public static final byte  STREEWHEEL_KEY_NEXT_OR_CANCEL_CALL     = 53;//下一曲/挂断手机
		public static final byte  STREEWHEEL_KEY_PREVIEW_OR_ACCEPT_CALL  = 52;//上一曲/接听手机
		public static final byte  BACKCAR_MIRROR          		   = 50; //BACKCAR镜像
		public static final byte  SEND_FM          		   = 44; //send fm
		public static final byte  CANBUS_BITERATE          		   = 43; // CANBUS波特率
		public static final byte  STREEWHEEL_KEY_SIRI          		   = 63; // siri
		public static final byte  STREEWHEEL_KEY_SYNC          		   = 57; //同步
		public static final byte  STREEWHEEL_KEY_CAR_RIGHTVIEW      = 59;  //AR实景
		public static final byte  STREEWHEEL_KEY_DEBUG_START      	 = 61; //android 调试开始
		public static final byte  STREEWHEEL_KEY_DEBUG_END      	 = 62; //android 调试结束
		public static final byte  STREEWHEEL_KEY_A2DP              	 = 58;  //A2DP

		public static final byte  SYSTEM_KEY_TONE       = 42; //按键音
		public static final byte  STREEWHEEL_KEY_HDRECORD2          = 64;//行车记录仪预览
		public static final byte  STREEWHEEL_KEY_RESERVE1          = 65; //预留
		public static final byte  STREEWHEEL_KEY_RESERVE2          = 66; //预留
		public static final byte  STREEWHEEL_KEY_RESERVE3          = 67; //预留
		public static final byte  STREEWHEEL_KEY_RESERVE4          = 68; //预留
		
		public static final byte  SYSTEM_DVR                						= 25;//运行DVR

		public static final byte  SYSTEM_AUTOSTART_BY_BACKCAR               = 18;//倒车开机
		public static final byte  SYSTEM_AUTOSTART_BY_ANYKEY                = 22;//任意键开机
		public static final byte  SYSTEM_AUTOSTART_BY_BT                    = 20;//蓝牙开机
		public static final byte  SYSTEM_DEFAULT_VOLUME                    	= 21;//默认音量
	}
	
	/**
	 * Single-bit door masks for bits 7 down to 3 of a byte; for example, a byte 0x48 has
	 * RIGHT_FRONT_DOOR (64) and TAIL_DOOR (8) set. LEFT_FRONT_DOOR is -128, which is 0x80 as a
	 * signed byte but becomes 0xFFFFFF80 once widened to int. Test it against a byte or against an
	 * int kept within 0 to 255.
	 */
	@Deprecated
	public interface Canbus_Door {
		public static final byte  LEFT_FRONT_DOOR           = -128; //左前门
		public static final byte  RIGHT_FRONT_DOOR          = 64;//右前门
		public static final byte  LEFT_BACK_DOOR            = 32;//左后门
		public static final byte  RIGHT_BACK_DOOR           = 16;//右后门
		public static final byte  TAIL_DOOR                 = 8;//尾门
	}
    public interface Radar {
		public static final byte RADAR_WORK_STATE   = 1; //0 is off(enable) 1 is on(disable)
	}
	/**
	 * CAN update results 1 to 3 use the same numbers as MhlUpdateState and
	 * DisplayDriverUpdateState. Entering update is 3 here, while McuUpdateState.STATE_ENTER_UPDATE
	 * is 2.
	 */
	public interface Canbus {
		public static final byte CAN_UPDATE_SUCCESS   = 1;
		public static final byte CAN_UPDATE_FAILD  = 2;
		public static final byte CAN_ENTER_UPDATE  = 3;
	}
	/**
	 * Bit masks for one packed int, tested as (state & mask) != 0. Bits 0 to 7, 9 and 11 to 15 are
	 * used, leaving bits 8 and 10 free. For example, state 0x2001 (8193) has only DVR (bit 0,
	 * value 1) and KEY_TONE (bit 13, value 8192) set.
	 */
	public interface SystemSettingState {
		public static final int AUTO_START_BY_BT	 	 	    =  1 << 4;//自动开机(蓝牙拨号导致开机)
		public static final int AUTO_START_BY_ANYKEY	 	 	=  1 << 2;//自动开机(按任意键开机) 
		public static final int DEFAULT_VOLUME	 	 	 		=  1 << 3;//默认音量
		public static final int IPOD_ELECTRICITY	 	 	 	=  1 << 1;//ipod充电
		public static final int DVR	     	 	 	 	 		=  1 << 0;
		public static final int AUTO_BACK_CAR	 	 	 		=  1 << 7;//倒车自动切换
		public static final int BACK_CAR_START	 	 	 		=  1 << 5;//倒车开机
		public static final int GPS_LISTENER	 	 	 		=  1 << 6;
		public static final int KEY_TONE	 	 	 			=  1 << 13;//按键音
		public static final int SEND_FM	 	 	 				=  1 << 12;//send fm
		public static final int BACKCAR_VOLUME	 	 	 		=  1 << 11;//倒车静音
		public static final int BACKCAR_MIRROR	 	 	 		=  1 << 9;//倒车镜像
		public static final int HAND_BRAKE_STATE	 	 	 	=  1 << 14;//手刹开关状态
		public static final int LIGHT_STATE 	 	 	 	 	=  1 << 15;//车灯开关状态
	}
	/**
	 * Codes run 0 to 2, and TYPE_FACTORY_RESET is 0, so a zero code in this group selects factory
	 * reset rather than meaning none.
	 */
	public interface FactoryResetType {
		public static final byte TYPE_FACTORY_RESET = 0;
		public static final byte TYPE_SYSTEM_UPDATE = 1;
		public static final byte TYPE_SYSTEM_REBOOT = 2;
	}
	public interface VideoChannel {
		public static final byte BACKCAR = 0;
		public static final byte FRONT = 1;
		
	}

	/**
	 * The item selectors BRIGTHNESS, CONTRAST and COLOR (0 to 2) overlap the mode codes;
	 * MODE_CUSTOM is also 0. Context must tell which set a value belongs to.
	 */
	public interface VideoSetting {
		public static final byte BRIGTHNESS = 0;
		public static final byte CONTRAST = 1;
		public static final byte COLOR = 2;

		public static final byte MODE_CUSTOM = 0;
		public static final byte MODE_STANDARD = 1;
		public static final byte MODE_SOFT = 2;
		public static final byte MODE_BRIGTHNESS = 3;
		public static final byte MODE_COLORFUL = 4;
		/**
		 * 0x10 (16) lies outside the 0 to 4 mode range, so it cannot be confused with a picture
		 * mode.
		 */
		public static final byte MODE_RESET = 0x10;
	}

	/**
	 * Study states 0 to 3 and key indexes 0 to 25 share the same numbers. The KEY_ indexes run
	 * without gaps from 0 to 25, so they can index a 26-slot array.
	 */
	public interface StreeWheelState {
		public static final int STATE_END_STUDY = 0;
		public static final int STATE_START_STUDY = 1;
		public static final int STATE_STUDYING = 2;
		public static final int STATE_SELECT_KEY = 3;
		
		public static final int KEY_VOL_INCREASE = 0;
		public static final int KEY_VOL_DECREASE = 1;
		public static final int KEY_MUTE = 2;
		public static final int KEY_PREVIOUS = 3;
		public static final int KEY_NEXT = 4;
		public static final int KEY_PLAY_PAUSE = 5;
		public static final int KEY_MODE = 6;
		public static final int KEY_POWER = 7;
		public static final int KEY_CALL = 8;
		public static final int KEY_HANDUP = 9;
		public static final int KEY_ENABLE = 10;
		
		public static final int KEY_NAVI = 11;
		public static final int KEY_RADIO = 12;
		public static final int KEY_DVD = 13;
		public static final int KEY_AUDIO = 14;
		public static final int KEY_MUSIC = 15;
		public static final int KEY_VIDEO = 16;
		public static final int KEY_TPMS = 17;
		public static final int KEY_SCREEN_OFF = 18;
		public static final int KEY_BT = 19;
		public static final int KEY_TV = 20;
		
		public static final int KEY_HOME = 21;
		public static final int KEY_BACK = 22;
		public static final int KEY_SPEECH = 23;
		public static final int KEY_PREVIOU_OR_ACCEPT_CALL = 24;
		public static final int KEY_NEXT_OR_CANCEL_CALL = 25;
	}
	
	/**
	 * Update states run 1 to 4, plus STATE_UPDATE_ERROR at 0x10 (16). The ERROR_TYPE_ values 1, 2
	 * and 4 are distinct bits, so two can be combined by OR without overlap; for example,
	 * ERROR_TYPE_MCU | ERROR_TYPE_MACHINE is 5.
	 */
	public interface McuUpdateState {
		public static final byte STATE_REQUEST_ENTER_UPDATE = 1;
		public static final byte STATE_ENTER_UPDATE = 2;
		public static final byte STATE_UPDATE_FINISH = 3;
		public static final byte STATE_REQUEST_INSERT_SDCARD = 4;
		public static final byte STATE_UPDATE_ERROR = 0x10;
		
		public static final byte ERROR_TYPE_MCU = 1;
		public static final byte ERROR_TYPE_CLIENT = 2;
		public static final byte ERROR_TYPE_MACHINE = 4;
		
		/** Key_Value */
		public static final byte KEY_CONFIRM = 1; 
		/**
		 * The KEY_ and CMD_ codes both run 1 to 3 and overlap each other and the states, so a
		 * value only has meaning once its group is known.
		 */
		public static final byte KEY_CANCEL = 2; 
		public static final byte KEY_EXIT = 3; 
		
		public static final byte CMD_HAVE_UPDATE_VERIFY = 1;
		public static final byte CMD_ENTER_UPDATE = 2;
		public static final byte CMD_HAVE_UPDATE = 3;
		
	}



	/**
	 * Uses the same numbering as Canbus and DisplayDriverUpdateState: 1 for success, 2 for failure
	 * and 3 for entering update.
	 */
	public interface MhlUpdateState {
		public static final byte STATE_UPDATE_SUCCESS = 1;
		public static final byte STATE_UPDATE_FAILD   = 2;
		public static final byte STATE_ENTER_UPDATE   = 3;
	}

	public interface DisplayDriverUpdateState {
		public static final byte STATE_UPDATE_SUCCESS = 1;
		public static final byte STATE_UPDATE_FAILD   = 2;
		public static final byte STATE_ENTER_UPDATE   = 3;
	}
	
	/**
	 * Audio parameter ids run without gaps from 0 (treble) to 25 (DSP SRS reset). The EQ presets
	 * and gain channels below reuse those numbers, so each set only has meaning in its own field.
	 */
	public interface AudioType {
		/** 音响类型 */
		
		public static final byte AUDIO_PARA_TREBLE          = 0;  /*高音*/
		public static final byte AUDIO_PARA_TENOR           = 1;  /*中音*/
		public static final byte AUDIO_PARA_BASS            = 2;  /*低音*/
		public static final byte AUDIO_PARA_BBE             = 3;  /*BBE*/ 
		public static final byte AUDIO_PARA_5_1             = 4; 
		public static final byte AUDIO_PARA_EQ              = 5;  /*eq自定义*/ 
		public static final byte AUDIO_PARA_CENTER          = 6;  /*WIDTH*/
		public static final byte AUDIO_PARA_HEAVY_BASS      = 7;  /*重低音*/
		public static final byte AUDIO_PARA_FRONT_LEFT      = 8;  /*前左 */
		public static final byte AUDIO_PARA_FRONT_RIGHT     = 9;  /*前右*/
		public static final byte AUDIO_PARA_REAR_LEFT       = 10;  /*后左*/
		public static final byte AUDIO_PARA_REAR_RIGHT      = 11;  /*后右*/
		public static final byte AUDIO_PARA_FADER           = 12;  /*音量均衡*/
		public static final byte AUDIO_PARA_BALANCE         = 13;  /*平衡*/
		public static final byte AUDIO_PARA_SYSTEM_VOLUME   = 14;  /*系统音量*/
		public static final byte AUDIO_PARA_GPS_VOLUME      = 15;  //GPS音量
		public static final byte AUDIO_PARA_BT_VOLUME       = 16;
		public static final byte AUDIO_PARA_EQUAL           = 17;  //EQUAL
		public static final byte AUDIO_PARA_DSP_TRUBASS     = 18;  //DSP Trubass
		public static final byte AUDIO_PARA_DSP_SPEAKER     = 19;  //DSP SPK
		public static final byte AUDIO_PARA_DSP_DEFINITION  = 20; //DSP 明亮度
		public static final byte AUDIO_PARA_DSP_CENTER      = 21; //DSP CENTER
		public static final byte AUDIO_PARA_DSP_FOCUS       = 22; //DSP 环绕
		public static final byte AUDIO_PARA_DSP_SPACE       = 23; //DSP 空间
		public static final byte AUDIO_PARA_DSP_SRS         = 24; //DSP SRS
		public static final byte AUDIO_PARA_DSP_SRS_RESET   = 25; //DSP SRS Reset 

		/** EQ类型 */
		public static final int  STATE_EQUAL = 0x2;
		/**
		 * STATE_EQUAL above is an int 0x2, while the presets are bytes; 0x2 equals EQ_POP's value,
		 * so the same number here does not mean the same thing. Presets run 1 to 8, with EQ_CUSTOM
		 * at 0 declared last.
		 */
		public static final byte EQ_STANDARY = 1;
		public static final byte EQ_POP			   = 2;
		public static final byte EQ_ROCK			   = 3;
		public static final byte EQ_CLASSES			= 4;
		public static final byte EQ_JAZZ			  = 5;
		public static final byte EQ_DANCE			 = 6;
		public static final byte EQ_MOVIE			 = 7;
		public static final byte EQ_HALL			=  8;
		public static final byte EQ_CUSTOM         = 0;
		
		
		/**增益值*/
		public static final byte GAIN_PARA_GPS = 1;
		/**
		 * Gain channels run 1 to 11 with no gaps, and there is no channel 0.
		 */
		public static final byte GAIN_PARA_BT = 2;
		public static final byte GAIN_PARA_DVD = 3;
		public static final byte GAIN_PARA_TV = 4;
		public static final byte GAIN_PARA_IPOD = 5;
		public static final byte GAIN_PARA_AUX = 6;
		public static final byte GAIN_PARA_RADIO     = 7;
		public static final byte GAIN_PARA_CDC = 8;
		public static final byte GAIN_PARA_MP5 = 9;
		public static final byte GAIN_PARA_AUX2= 10; 
		public static final byte GAIN_PARA_CANBUS_USB= 11;
	}
	
	/**
	 * Int DSP parameter ids run 1 to 28 and 30 to 32, leaving 29 unused. HB_GAIN (2) and
	 * DC_BASS_GAIN (6) carry the same label but are separate ids.
	 */
	public interface DspAudioType {
		public static final int HB_PHASE       				 				 			= 1;   //重低音相位
		public static final int HB_GAIN             					 			        = 2;  //重低音增益
		public static final int HB_CUTOFF_FREQ       					 			        = 3;  //重低音分频点
		
		public static final int SURROUND_3D    										    = 4; //水晶环绕
		public static final int DC_BASS_FREQ    										= 5; //重低音频率
		public static final int DC_BASS_GAIN    										= 6;  //重低音增益
		
		public static final int DC_TREBLE_FREQ        						            = 7; //高音频率
		public static final int DC_TREBLE_GAIN         									= 8; //高音增益
		public static final int DC_LOW_FREQ_COMPRESSION         					  	= 9; //低频补偿
		public static final int DC_HIGH_FREQ_EXTENSION       					 		= 10; //高频拓展
		
		/**
		 * The ten band ids from EQ_32HZ to EQ_16KHZ run 11 to 20 in frequency order, so a band
		 * index is the id minus 11; for example, EQ_1KHZ (16) gives band 5.
		 */
		public static final int EQ_32HZ        					 					    = 11; //32HZ
		public static final int EQ_64HZ        					 					    = 12; //64HZ
		public static final int EQ_125HZ        					 				    = 13; //125HZ
		public static final int EQ_250HZ      					 						= 14; //250HZ
		
		public static final int EQ_500HZ       					 					    = 15; //500HZ
		public static final int EQ_1KHZ        					 						= 16; //1KHZ
		public static final int EQ_2KHZ        					 						= 17; //2KHZ
		public static final int EQ_4KHZ        					 						= 18; //4KHZ
		
		public static final int EQ_8KHZ        					 						= 19; //8KHZ
		public static final int EQ_16KHZ        					 					= 20; //16KHZ
		public static final int DC_SWITCH       					 					= 21; //直流补偿开关
		
		public static final int DC_RESET      					 						= 22; //直流补偿reset
		public static final int HB_SWITCH       					 					= 23; //重低音开关
		public static final int HB_RESET        					 					= 24; //重低音reset
		
		public static final int DC_TREBLE_STRENGTHEN_SWITCH        					= 25; //高音超强开关
		public static final int DC_TREBLE_STRENGTHEN_GAIN       					    = 26; //高音超强增益值
		public static final int DC_LOUDNESS_SWITCH       					 			= 27; //响度补偿开关
		
		public static final int DC_LOUDNESS_GAIN       					 			= 28; //响度补偿
		/**
		 * EQ_11 to EQ_13 take 30 to 32, skipping 29, so they do not follow on from EQ_16KHZ (20).
		 */
		public static final int EQ_11        					 			            = 30;
		public static final int EQ_12        					 					    = 31;
		public static final int EQ_13        					 						= 32;
	}
}
