/*
 * Shared constants for the CAN setting service: broadcast action strings, a screen class name,
 * byte codes for steering-wheel keys and their press states, voice and air-conditioning type
 * codes, preference keys for UART settings, and integer customer type codes. Every member is a
 * compile-time constant, and the nested interfaces only group related values under one name. Key
 * and status codes are bytes so they can be placed straight into protocol arrays, while the
 * customer codes are ints.
 */
package com.fentavan.can.setting.abs;

import android.annotation.SuppressLint;

/**
 * Turns off the Android lint check for hard-coded left/right layout use for this class.
 */
@SuppressLint("RtlHardcoded")
public class AbsCanConstant {
	public static final String ACTION_CANFACTORY_CONFIG_CHANGE = "com.fentavan.can.setting.service.ACTION_CANFACTORY_CONFIG_CHANGE";//汽车配置信息改变action
	public static final String ACTION_SERVICE = "com.fentavan.can.setting.service.ACTION_CAN_SERVICE";
	public static final String ACTION_CAN_RESTART = "com.fentavan.can.setting.service.ACTION_CAN_RESTART";
	
	/**
	 * The class name is kept as a plain string, so moving or renaming that class will not raise a
	 * compile error here; the string must be updated by hand.
	 */
	public static final String CAN_RADIO_CLASS="com.fentavan.can.setting.ui.common.fragment.CarRadioActivity";
	
	

	/** 键控指令 */
	public interface SWCKey {
		/**
		 * Key codes run 0x00 to 0x4D. The source order is not numeric, and 0x3F and 0x45 are not
		 * assigned. Nothing enforces unique values, so check the whole list before adding a code.
		 */
		byte KEYCODE_NONE = 0x00;
		byte KEYCODE_VOL_UP = 0x01;
		byte KEYCODE_VOL_DOWN = 0x02;
		byte KEYCODE_NEXT = 0x03;
		byte KEYCODE_PREVIOUS = 0x04;
		byte KEYCODE_PHONE = 0x05;
		byte KEYCODE_MUTE = 0x06; /* 静音 */
		byte KEYCODE_SRC = 0x07; /* 修改媒体源按键 */
		byte KEYCODE_MIC = 0x08;
		byte KEYCODE_DISPLAY = 0x09; /* 关闭屏幕显示 */
		byte KEYCODE_HOUR = 0x0A;
		byte KEYCODE_MINUTE = 0x0B;
		byte KEYCODE_BACK = 0x0C;
		byte KEYCODE_ENTER = 0x0D;
		byte KEYCODE_POWER = 0x0E;
		byte KEYCODE_CANCEL_CALL = 0x0F;
		byte KEYCODE_ACCEPT_CALL = 0x10;
		byte KEYCODE_SPEECH = 0x11;
		byte KEYCODE_ZOOM = 0x12;

		byte KEYCODE_NAVI = 0x13;
		byte KEYCODE_SETUP = 0x14;

		byte KEYCODE_PREFEB_INCREASE = 0x15;
		byte KEYCODE_PREFEB_DECREASE = 0x16;

		byte KEYCODE_PLAYPAUSE = 0x17;

		byte KEYCODE_TV = 0x18;
		byte KEYCODE_VIDEO = 0x19;
		byte KEYCODE_BT_MUSIC = 0x1A;
		byte KEYCODE_MUSIC = 0x1B;

		byte KEYCODE_SEEK_INCREASE = 0x1C;
		byte KEYCODE_SEEK_DECREASE = 0x1D;
		byte KEYCODE_TONE = 0x1E;

		byte KEYCODE_RADIO = 0x1F;
		byte KEYCODE_SEARCH_DECREASE = 0x20;
		byte KEYCODE_SEARCH_INCREASE = 0x21;

		byte KEYCODE_EJECT = 0x22;

		byte KEYCODE_MENU = 0x23;

		byte KEYCODE_AUX = 0x24;

		byte KEYCODE_CLOCK = 0x25;
		byte KEYCODE_TA = 0x26;

		byte KEYCODE_NUM0 = 0x27;
		byte KEYCODE_NUM1 = 0x28;
		byte KEYCODE_NUM2 = 0x29;
		byte KEYCODE_NUM3 = 0x2A;
		byte KEYCODE_NUM4 = 0x2B;
		byte KEYCODE_NUM5 = 0x2C;
		byte KEYCODE_NUM6 = 0x2D;
		byte KEYCODE_NUM7 = 0x2E;
		byte KEYCODE_NUM8 = 0x2F;
		byte KEYCODE_NUM9 = 0x30;
		byte KEYCODE_NUM_POUND = 0x31;
		byte KEYCODE_HOME = 0x32;
		byte KEYCODE_AMS = 0x33; /* AM/ FM 切换 */
		byte KEYCODE_CAN = 0x38; /* 车身控制 */
		byte KEYCODE_360 = 0x39;// 360 全景 adas

		/**
		 * Codes 0x34 to 0x36 are declared after 0x38 and 0x39, and 0x37 is further down, so read
		 * the whole interface when looking for a free value.
		 */
		byte KEYCODE_INTRO = 0x34;
		byte KEYCODE_UP = 0x35;
		byte KEYCODE_DOWN = 0x36;
		byte KEYCODE_LEFT = 0x47;
		byte KEYCODE_RIGHT = 0x48;
		byte KEYCODE_TURN_LEFT = 0x49;
		byte KEYCODE_TURN_RIGHT = 0x4A;

		byte KEYCODE_PLAY = 0x4B; // 播放
		byte KEYCODE_PAUSE = 0x4C; // 暂停
		byte KEYCODE_CAMERA = 0x4D;// 摄像头
		byte KEYCODE_NUM_STAR = 0x40;// *
		byte KEYCODE_RECENT = 0x42;
		byte KEYCODE_AIR = 0x41;
		
		byte KEYCODE_AC_VOL_PLUS = 0x43;// 0x43 空调加
		byte KEYCODE_AC_VOL_MINUS = 0x44;// 0x44 空调减
		
		byte KEYCODE_LIGHT = 0x37;
		
		byte KEYCODE_BAND_FM = 0x3A;
		byte KEYCODE_BAND_AM = 0x3B;
		
		byte KEYCODE_CD = 0x46;
		
		byte KEYCODE_CONFIG = 0x3D;
		byte KEYCODE_RESET = 0x3C;
		
		byte KEYCODE_EQ = 0x3E;
	}

	/** 语音类型 */
	public interface VOICE_TYPE {
		/**
		 * Voice types start at 1, so 0 is not a valid voice type.
		 */
		byte VOICE_NAVI = 1;
		byte VOICE_TXZ = 2;
		byte VOICE_BT = 3;
		byte VOICE_THREE = 4;
	}

	/** 空调类型 */
	public interface AC_TYPE {
		/**
		 * The air-conditioning types are strings, not bytes, so compare them with equals rather
		 * than ==.
		 */
		String AC_AUTO = "1";
		String AC_MANUAL = "2";
	}

	/**
	 * Press states that go with a key code: 0 for release, 1 for press, 2 for long press.
	 */
	public interface SWCKeyStatus {
		byte KEYSTATUS_RELEASE = 0;
		byte KEYSTATUS_DOWN = 1;
		byte KEYSTATUS_LONG_DOWN = 2;
	}
	
	
	/**
	 * Keys under which UART settings are stored and read, not the setting values themselves.
	 */
	public static final String CONFIG_CAN_UART = "key_can_uart";
	
	public static final String CONFIG_TMPS_UART = "key_tmps_uart";
	
	public static final String CONFIG_CAN_UART_BITRATE = "key_can_uart_bitrate";
	
	
	/**客户类型**/
	public interface CUSTOMER_TYPE {
		/**
		 * Customer types are ints, unlike the byte codes above, so they cannot go into a protocol
		 * array without a cast.
		 */
		public static final int DEFAULT_CAN = 0;//默认CAN
		public static final int MOGU_ZHIXING = 1;
		public static final int YUNCHE = 2;
	}
	
}
