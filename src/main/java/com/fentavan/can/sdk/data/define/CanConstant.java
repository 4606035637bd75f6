/*
 * Gathers shared constants: broadcast action strings, activity class names, config file and key
 * names, and nested interfaces that group customer types, voice types, steering-wheel key codes,
 * key press states and air-conditioning modes. Fields declared in an interface are implicitly
 * public, static and final, so each one is read without an instance, as in
 * CanConstant.SWCKey.KEYCODE_MUTE.
 */
package com.fentavan.can.sdk.data.define;

public class CanConstant {
    //广播
    public static final String ACTION_SERVICE = "com.fentavan.can.service.impl.carcase.ACTION_CAN_SERVICE";
    public static final String ACTION_NOTE_APP_FACTORY_RESET = "com.android.action.ACTION_NOTE_APP_FACTORY_RESET";
    public static final String ACTION_CAN_RESTART = "com.fentavan.can.service.impl.carcase.ACTION_CAN_RESTART";
    public static final String ACTION_CANFACTORY_CONFIG_CHANGE = "com.fentavan.can.service.impl.carcase.ACTION_CANFACTORY_CONFIG_CHANGE";
    /**
     * Fully qualified class names given as strings, so renaming those classes is not caught at
     * compile time.
     */
    public static final String CAN_RADIO_CLASS = "com.fentavan.can.setting.ui.common.fragment.CarRadioActivity";
    public static final String CAN_CD_CLASS = "com.fentavan.can.setting.ui.common.fragment.CarCdActivity";
    /**
     * Begins with a slash, so a directory path joined to it needs no separator of its own.
     */
    public static final String CONFIG_XML_NAME = "/canconfig.xml";
    public static final String CONFIG_CAN_UART = "key_can_uart";
    public static final String CONFIG_CAN_UART_BITRATE = "key_can_uart_bitrate";
    public static final String CONFIG_TMPS_UART = "key_tmps_uart";

    public interface CarAttribute {

        String KEY_CAR_NAME = "key_car_name";
        String KEY_CAR_COLORS = "key_car_colors";
    }

    public interface CUSTOMER_TYPE {
        int DEFAULT_CAN = 0;
        int MOGU_ZHIXING = 1;
        int YUNCHE = 2;
    }

    /**
     * Values run from 1 to 4; no voice type uses 0.
     */
    public interface VOICE_TYPE {
        byte VOICE_NAVI = 1;
        byte VOICE_TXZ = 2;
        byte VOICE_BT = 3;
        byte VOICE_THREE = 4;
    }

    /**
     * All codes lie between 0 and 96, so each fits a signed byte, and no value is repeated. They
     * are grouped by function rather than by number, and gaps such as 63, 69, 78 to 80, 84 and 94
     * are not assigned here.
     */
    public interface SWCKey {
        byte KEYCODE_BAND_FM = 58;
        byte KEYCODE_BAND_AM = 59;
        byte KEYCODE_RESET = 60;
        byte KEYCODE_CONFIG = 61;
        byte KEYCODE_EQ = 62;
        byte KEYCODE_EQ_INCREASE = 93;
        byte KEYCODE_EQ_DECLINE = 95;
        byte KEYCODE_MODE = 96;

        byte KEYCODE_TONE = 30;
        byte KEYCODE_SEEK_INCREASE = 28;
        byte KEYCODE_SEEK_DECREASE = 29;

        byte KEYCODE_SEARCH_INCREASE = 33;
        byte KEYCODE_SEARCH_DECREASE = 32;

        byte KEYCODE_CD = 70;
        byte KEYCODE_DISC_INCREASE = 87;
        byte KEYCODE_DISC_DECLINE = 88;
        byte KEYCODE_RANDOM = 89;
        byte KEYCODE_TOBE = 90;
        byte KEYCODE_SCAN = 91;
        byte KEYCODE_TRIP = 86;


        byte KEYCODE_REPEAT = 85;


        byte KEYCODE_AC_WIND_DECREASE = 68;
        byte KEYCODE_AC_WIND_INCREASE = 67;

        byte KEYCODE_RADIO = 31;
        byte KEYCODE_TV = 24;
        byte KEYCODE_VIDEO = 25;
        byte KEYCODE_MUSIC = 27;
        byte KEYCODE_PLAYPAUSE = 23;
        byte KEYCODE_AUX = 36;
        byte KEYCODE_BT_MUSIC = 26;
        byte KEYCODE_360 = 57;

        /**
         * 0 stands for no key; codes 1 to 22 run in sequence from here through
         * KEYCODE_PREFEB_DECREASE.
         */
        byte KEYCODE_NONE = 0;
        byte KEYCODE_VOL_UP = 1;
        byte KEYCODE_VOL_DOWN = 2;
        byte KEYCODE_NEXT = 3;
        byte KEYCODE_PREVIOUS = 4;
        byte KEYCODE_PHONE = 5;
        byte KEYCODE_MUTE = 6;
        byte KEYCODE_SRC = 7;
        byte KEYCODE_MIC = 8;
        byte KEYCODE_DISPLAY = 9;
        byte KEYCODE_HOUR = 10;
        byte KEYCODE_MINUTE = 11;
        byte KEYCODE_BACK = 12;
        byte KEYCODE_ENTER = 13;
        byte KEYCODE_POWER = 14;
        byte KEYCODE_CANCEL_CALL = 15;
        byte KEYCODE_ACCEPT_CALL = 16;
        byte KEYCODE_SPEECH = 17;
        byte KEYCODE_ZOOM = 18;
        byte KEYCODE_NAVI = 19;
        byte KEYCODE_SETUP = 20;

        byte KEYCODE_PREFEB_INCREASE = 21;
        byte KEYCODE_PREFEB_DECREASE = 22;

        byte KEYCODE_EJECT = 34;
        byte KEYCODE_MENU = 35;
        byte KEYCODE_CLOCK = 37;
        byte KEYCODE_TA = 38;
        /**
         * The digit codes are contiguous, so KEYCODE_NUM0 plus n gives digit n for n from 0 to 9;
         * for example 39 + 7 = 46 = KEYCODE_NUM7.
         */
        byte KEYCODE_NUM0 = 39;
        byte KEYCODE_NUM1 = 40;
        byte KEYCODE_NUM2 = 41;
        byte KEYCODE_NUM3 = 42;
        byte KEYCODE_NUM4 = 43;
        byte KEYCODE_NUM5 = 44;
        byte KEYCODE_NUM6 = 45;
        byte KEYCODE_NUM7 = 46;
        byte KEYCODE_NUM8 = 47;
        byte KEYCODE_NUM9 = 48;
        byte KEYCODE_NUM_POUND = 49;

        byte KEYCODE_HOME = 50;
        byte KEYCODE_AMS = 51;
        byte KEYCODE_INTRO = 52;
        byte KEYCODE_UP = 53;
        byte KEYCODE_DOWN = 54;
        byte KEYCODE_LIGHT = 55;
        byte KEYCODE_CAN = 56;
        byte KEYCODE_LEFT = 71;
        byte KEYCODE_RIGHT = 72;
        byte KEYCODE_TURN_LEFT = 73;
        byte KEYCODE_TURN_RIGHT = 74;


        byte KEYCODE_PLAY = 75;
        byte KEYCODE_PAUSE = 76;
        byte KEYCODE_CAMERA = 77;
        byte KEYCODE_FR = 81;
        byte KEYCODE_FF = 82;
        byte KEYCODE_ECON = 83;
        byte KEYCODE_AIR = 65;
        byte KEYCODE_NUM_STAR = 64;
        byte KEYCODE_RECENT = 66;
        byte KEYCODE_C = 92;

    }

    //方向盘按键状态
    public interface SWCKeyStatus {
        /**
         * Release is 0, so a zeroed status byte reads as released; 1 and 2 mark a press and a long
         * press.
         */
        byte KEYSTATUS_RELEASE = 0;
        byte KEYSTATUS_DOWN = 1;
        byte KEYSTATUS_LONG_DOWN = 2;
    }
    //空调自动控制选择
    public interface AC_TYPE{
        /**
         * Stored as strings, so they must be compared with equals rather than ==, the same as the
         * string field CanConfig.currentAcType.
         */
        String AC_AUTO = "1";
        String AC_MANUAL = "2";
    }


}
