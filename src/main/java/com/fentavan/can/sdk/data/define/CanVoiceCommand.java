/*
 * Declares intent action strings and extra keys for CAN voice control, together with byte command
 * codes grouped by target: camera, radio, CD and USB, windows and doors, and window opening level.
 * Each command interface numbers its codes independently, so camera, radio and CD codes all start
 * at 1 and the same byte means different commands in different groups. A receiver must therefore
 * know which group a code belongs to before it can decode it.
 */
package com.fentavan.can.sdk.data.define;

public class CanVoiceCommand {

	public final static String ACTION_CAN_CENTRAL_CONTROL="com.fentavan.ACTION_CAN_CENTRAL_CONTROL";
	public final static String ACTION_CAN_CAMERA_CONTROL="com.fentavan.ACTION_CAN_CAMERA_CONTROL";
	public final static String ACTION_CAN_TUNER_CONTROL="com.fentavan.ACTION_CAN_TUNER_CONTROL";
	public final static String ACTION_CAN_CD_CONTROL="com.fentavan.ACTION_CAN_CD_CONTROL";
	public final static String ACTION_CAN_USB_CLOSE="com.fentavan.ACTION_CAN_USB_CLOSE";
	public final static String ACTION_CAN_CD_CLOSE = "com.fentavan.ACTION_CAN_CD_CLOSE";
	public final static String ACTION_CAN_AC_CONTROL = "com.fentavan.ACTION_CAN_AC_CONTROL";
	/**
	 * The string ends in _DOOR_WINDOW rather than _CONTROL like its neighbours, and intent
	 * matching uses this value, so senders and receivers should share the constant instead of
	 * retyping a name.
	 */
	public final static String ACTION_CAN_DOOR_WINDOW_CONTROL="com.fentavan.ACTION_CAN_DOOR_WINDOW";
	public final static String ACTION_SPEAK_TTS="com.fentavan.ACTION_SPEAK_TTS";
	public final static String EXTRA_TTS_TEXT="extra_tts_text";
	public final static String ACTION_START_AC="android.intent.action.startFragmentActivity";

	/**
	 * These four fields are static but not final, so they are not compile-time constants: they
	 * cannot serve as switch case labels and can be reassigned at runtime. ACTION_WINDOW_SPEECH
	 * takes the value of ACTION_CAN_DOOR_WINDOW_CONTROL when the class initialises.
	 */
	public static String ACTION_CHANGE_FOCUS = "com.fentavan.can.ACTION_FOCUS_CONTROL";
	public static String EXTRA_FOCUS = "extra_cmd_focus";
	public static String ACTION_ORIGINAL_SPEECH = "com.fentavan.can.ACTION_ORIGINAL_SPEECH_CONTROL";
	public static String ACTION_WINDOW_SPEECH = ACTION_CAN_DOOR_WINDOW_CONTROL;

	/**
	 * Camera codes run without gaps from 1 to 24.
	 */
	public interface CAMERA_CMD{
		public final static byte OPEN360=1;
		public final static byte CLOSE360=2;
		public final static byte OPEN_RIGHT_VIEW=3;
		public final static byte CLOSE_RIGHT_VIEW=4;
		public final static byte CAMERA_STANDARD=5;
		public final static byte CAMERA_WIDE_ANGLE=6;
		public final static byte CAMERA_DEPRESSION=7;
		public final static byte CAMERA_FULL_WIDE_ANGLE=8;
		public final static byte CAMERA_COMMON_MODE=9;
		public final static byte CAMERA_PARALLEL_MODE=10;
		public final static byte CAMERA_ASSIS_LINE_OPEN=11;
		public final static byte CAMERA_ASSIS_LINE_CLOSE=12;
		public final static byte CAMERA_FRONT=13;
		public final static byte CAMERA_REAR=14;
		public final static byte CAMERA_LEFT=15;
		public final static byte CAMERA_RIGHT=16;
		public final static byte CAMERA_AVM=17;
		public final static byte CAMERA_REAR_FULL=18;
		public final static byte CAMERA_REAR_RIGHT=19;
		public final static byte CAMERA_REAR_LEFT=20;
		public final static byte CAMERA_FRONT_REAR=21;
		public final static byte CAMERA_ZOOM_OUT=22;
		public final static byte CAMERA_SIDE_MODE=23;
		public final static byte CAMERA_VERTICAL_MODE=24;
	}

	/**
	 * Radio codes run from 1 to 18 and then jump to 62, 63, 72 and 73, so range checks on this
	 * group cannot assume one contiguous block.
	 */
	public interface RADIO_CMD{
	    public final static byte OPEN_TUNER=1;
	    public final static byte CLOSE_TUNER=2;
	    public final static byte AUTO=3;
	    public final static byte BAND=4;
	    public final static byte SEEK_INCREASE=5;
	    public final static byte SEEK_DECREASE=6;
	    public final static byte SEARCH_PRE=7;
	    public final static byte SEARCH_NEXT=8;
	    public final static byte SEARCH_STOP=9;
	    public final static byte RDS=10;
	    public final static byte ST=11;
	    public final static byte LOC=12;
	    public final static byte SCAN_START=13;
	    public final static byte SCAN_STOP=14;
	    public final static byte PREFEB_REQ=15;
	    public final static byte PREFEB_SAVE=16;
	    public final static byte STORE_LIST_UPDATE=17;
	    public final static byte STORE_CHANNEL_REQ=18;
	    public final static byte PREFEB_INCREASE=62;
	    public final static byte PREFEB_DECREASE=63;
	    public final static byte FM=72;
	    public final static byte AM=73;
	}

	/**
	 * OPEN_USB and CLOSE_USB, at 17 and 18, share this code space with the CD commands that run
	 * from 1 to 16.
	 */
	public interface CD_CMD{
	    public final static byte OPEN_CD=1;
	    public final static byte CLOSE_CD=2;
	    public final static byte PLAY=3;
	    public final static byte PAUSE=4;
	    public final static byte PREVIOUS=5;
	    public final static byte NEXT=6;
	    public final static byte STEP_FORWARD=7;
	    public final static byte STEP_FORWARD_CANCEL = 8;
	    public final static byte STEP_BACK = 9;
	    public final static byte STEP_BACK_CANCEL = 10;
	    public final static byte PLAY_QUEUE = 11;
	    public final static byte PLAY_REPEAT_ALL = 12;
	    public final static byte PLAY_REPEAT_ONE = 13;
	    public final static byte PLAY_REPEAT_FOLDER = 14;
	    public final static byte PLAY_RANDOM = 15;
	    public final static byte PLAY_RANDOM_FOLDER = 16;
	    public final static byte OPEN_USB = 17;
	    public final static byte CLOSE_USB= 18;

	}
	/**
	 * Codes run without gaps from 0x0b (11) to 0x1f (31), leaving 0 to 10 unassigned in this
	 * group, and cover seats and lights as well as windows and doors.
	 */
	public interface WINDOW_CMD{
		public final static byte SKY_WINDOWN=0x0b;
		public final static byte FRONT_LEFT_WINDOWN=0x0c;
		public final static byte FRONT_RIGHT_WINDOWN=0x0d;
		public final static byte BACK_LEFT_WINDOWN=0x0e;
		public final static byte BACK_RIGHT_WINDOWN=0x0f;
		public final static byte ALL_WINDOWN=0x10;
		public final static byte SUN_COVER=0x11;
		public final static byte WINDOW_LEAN=0x12;
		public final static byte DOOR_TRUNK=0x13;
		public final static byte DOOR_FRONT_COVER=0x14;
		public final static byte DOOR_LEFT_FRONT=0x15;
		public final static byte DOOR_RIGHT_FRONT=0x16;
		public final static byte DOOR_LEFT_BACK=0x17;
		public final static byte DOOR_RIGHT_BACK=0x18;
		public final static byte I_AM_TIRED=0x19;
		public final static byte I_WANT_BRATHING=0x1a;
		public final static byte I_WANT_SMOKING=0x1b;
		public final static byte SAVE_SEAT_POSITION=0x1c;
		public final static byte SET_SEAT_POSITION=0x1d;
		public final static byte SMALL_LIGHT=0x1e;
		public final static byte RAIN_BRUSH=0x1f;
	}
	// 打开关闭车窗天窗的对应的控制信号
	public interface WINDOW_OPEN_LEVEL {
		/**
		 * Levels 0 to 90 in steps of ten equal the percentage itself (0x32 is 50), but fully open
		 * is 0x01 rather than 100, so a percentage can be sent directly for every step except 100.
		 */
		public final static byte WINDOWN_OPEN_LEVEL_0 = 0x00;
		public final static byte WINDOWN_OPEN_LEVEL_100 = 0x01;
		public final static byte WINDOWN_OPEN_LEVEL_10 = 0x0a;
		public final static byte WINDOWN_OPEN_LEVEL_20 = 0x14;
		public final static byte WINDOWN_OPEN_LEVEL_30 = 0x1e;
		public final static byte WINDOWN_OPEN_LEVEL_40 = 0x28;
		public final static byte WINDOWN_OPEN_LEVEL_50 = 0x32;
		public final static byte WINDOWN_OPEN_LEVEL_60 = 0x3c;
		public final static byte WINDOWN_OPEN_LEVEL_70 = 0x46;
		public final static byte WINDOWN_OPEN_LEVEL_80 = 0x50;
		public final static byte WINDOWN_OPEN_LEVEL_90 = 0x5a;
	}
}
