/*
 * Defines byte command codes for voice-driven control of CD/USB playback, the tuner, cameras, and
 * doors, windows and seats, plus the broadcast action and extra-key strings that go with them. The
 * groups reuse the same numbers, e.g. 0x01 is OPEN_CD, OPEN_TUNER and OPEN360. So a command byte
 * only identifies a command together with the action string it is sent under.
 */
package com.fentavan.can.setting.abs;

public class CanVoiceCommand {

    /**
     * Codes 0x01 to 0x10 run without gaps, and the USB open/close codes 0x11 and 0x12 continue the
     * same sequence, so one group covers both disc and USB playback.
     */
    public interface CD_CMD{
        byte OPEN_CD = 0x01;
        byte CLOSE_CD = 0x02;
        byte PLAY = 0x03;
        byte PAUSE = 0x04;
        byte PREVIOUS = 0x05;
        byte NEXT = 0x06;
        byte STEP_FORWARD = 0x07;//快进
        byte STEP_FORWARD_CANCEL = 0x08;
        byte STEP_BACK = 0x09;//快退
        byte STEP_BACK_CANCEL = 0x0A;
        byte PLAY_QUEUE = 0x0B;
        byte PLAY_REPEAT_ALL = 0x0C;
        byte PLAY_REPEAT_ONE = 0x0D;
        byte PLAY_REPEAT_FOLDER = 0x0E;
        byte PLAY_RANDOM = 0x0F;
        byte PLAY_RANDOM_FOLDER = 0x10;
        byte OPEN_USB = 0x11;
        byte CLOSE_USB = 0x12;

    }
    /**
     * Tuner codes run contiguously from 0x01 to 0x12. FM and AM (0x48, 0x49) and the preset step
     * codes 0x3E/0x3F sit outside that range, so a bounds check on 1 to 0x12 alone would reject
     * them.
     */
    public interface RADIO_CMD{
        byte OPEN_TUNER = 0x01;
        byte CLOSE_TUNER = 0x02;
        byte AUTO = 0x03;
        byte BAND = 0x04;
        byte SEEK_INCREASE = 0x05;
        byte SEEK_DECREASE = 0x06;
        byte SEARCH_PRE = 0x07;
        byte SEARCH_NEXT = 0x08;
        byte SEARCH_STOP = 0x09;
        byte RDS = 0x0A;
        byte ST = 0x0B;
        byte LOC = 0x0C;
        byte SCAN_START = 0X0D;
        byte SCAN_STOP = 0X0E;
        byte PREFEB_REQ = 0X0F;
        byte PREFEB_SAVE = 0X10;
        byte STORE_LIST_UPDATE = 0X11;
        byte STORE_CHANNEL_REQ = 0X12;
        byte FM=0x48;
        byte AM=0x49;
        byte PREFEB_INCREASE = 0X3E;
        byte PREFEB_DECREASE = 0X3F;
    }
    public interface CAMERA_CMD{
        byte OPEN360 = 0X01;
        byte CLOSE360 = 0X02;
        byte OPEN_RIGHT_VIEW=0X03;
        byte CLOSE_RIGHT_VIEW=0X04;
        byte CAMERA_STANDARD = 0X05;
        byte CAMERA_WIDE_ANGLE = 0X06;
        byte CAMERA_DEPRESSION = 0X07;
        byte CAMERA_FULL_WIDE_ANGLE = 0X08;
        byte CAMERA_COMMON_MODE = 0X09;
        byte CAMERA_PARALLEL_MODE = 0X0A;
        byte CAMERA_ASSIS_LINE_OPEN = 0X0B;
        byte CAMERA_ASSIS_LINE_CLOSE = 0X0C;
        byte CAMERA_FRONT = 0X0D;
        byte CAMERA_REAR = 0X0E;
        byte CAMERA_LEFT = 0X0F;
        byte CAMERA_RIGHT = 0X10;
        byte CAMERA_AVM = 0X11;
        byte CAMERA_REAR_FULL = 0X12;
        byte CAMERA_REAR_RIGHT = 0X13;
        byte CAMERA_REAR_LEFT = 0X14;
        byte CAMERA_FRONT_REAR = 0X15;
        byte CAMERA_ZOOM_OUT = 0X16;
        byte CAMERA_SIDE_MODE = 0X17;
        byte CAMERA_VERTICAL_MODE = 0X18;

    }
    /**
     * Numbering starts at 0x0B rather than 1 and runs without gaps to 0x1F. It puts windows,
     * doors, comfort requests, seat memory, lights and wipers in one sequence.
     */
    public interface WINDOW_CMD{
        byte SKY_WINDOWN = 0X0B;
        byte FRONT_LEFT_WINDOWN = 0X0C;
        byte FRONT_RIGHT_WINDOWN = 0X0D;
        byte BACK_LEFT_WINDOWN = 0X0E;
        byte BACK_RIGHT_WINDOWN =  0X0F;
        byte ALL_WINDOWN = 0X10;
        byte SUN_COVER = 0X11;
        byte WINDOW_LEAN = 0X12;
        byte DOOR_TRUNK = 0X13;
        byte DOOR_FRONT_COVER = 0X14;
        byte DOOR_LEFT_FRONT = 0X15;
        byte DOOR_RIGHT_FRONT = 0X16;
        byte DOOR_LEFT_BACK = 0X17;
        byte DOOR_RIGHT_BACK = 0X18;

        byte I_AM_TIRED =0X19;
        byte I_WANT_BRATHING =0X1A;
        byte I_WANT_SMOKING =0X1B;
        byte SAVE_SEAT_POSITION =0X1C;
        byte SET_SEAT_POSITION =0X1D;

        byte SMALL_LIGHT =0X1E;
        byte RAIN_BRUSH =0X1F;

    }

    /**
     * The 10 to 90 levels hold the percentage itself in hex, e.g. 0x32 is 50 and 0x5A is 90.
     */
    public interface WINDOW_OPEN_LEVEL{
        byte WINDOWN_OPEN_LEVEL_0 = 0X00;
        byte WINDOWN_OPEN_LEVEL_100 = 0X01;
        byte WINDOWN_OPEN_LEVEL_10 = 0X0A;
        byte WINDOWN_OPEN_LEVEL_20 = 0X14;
        byte WINDOWN_OPEN_LEVEL_30 = 0X1E;
        byte WINDOWN_OPEN_LEVEL_40 = 0X28;
        byte WINDOWN_OPEN_LEVEL_50 = 0X32;
        byte WINDOWN_OPEN_LEVEL_60 = 0X3C;
        byte WINDOWN_OPEN_LEVEL_70 = 0X46;
        byte WINDOWN_OPEN_LEVEL_80 = 0X50;
        byte WINDOWN_OPEN_LEVEL_90 = 0X5A;
    }

    /**
     * One action per subsystem: a receiver picks the command group by which of these actions it
     * was sent.
     */
    public final static  String ACTION_CAN_CD_CONTROL ="com.fentavan.ACTION_CAN_CD_CONTROL";
    public final static  String ACTION_CAN_DOOR_WINDOW_CONTROL = "com.fentavan.ACTION_CAN_DOOR_WINDOW";
    public final static  String ACTION_CAN_CAMERA_CONTROL = "com.fentavan.ACTION_CAN_CAMERA_CONTROL";
    public final static  String ACTION_CAN_TUNER_CONTROL = "com.fentavan.ACTION_CAN_TUNER_CONTROL";
    public final static  String ACTION_CAN_CENTRAL_CONTROL = "com.fentavan.ACTION_CAN_CENTRAL_CONTROL";
    public final static  String ACTION_CAN_AC_CONTROL = "com.fentavan.ACTION_CAN_AC_CONTROL";

    public final static String ACTION_CAN_CD_CLOSE = "com.fentavan.ACTION_CAN_CD_CLOSE";
    public final static String ACTION_CAN_USB_CLOSE = "com.fentavan.ACTION_CAN_USB_CLOSE";

    /**
     * These String fields are not final, so any code in the process can reassign them.
     * ACTION_WINDOW_SPEECH holds the same text as ACTION_CAN_DOOR_WINDOW_CONTROL, so a receiver
     * registered for one also gets broadcasts sent as the other.
     */
    public static String ACTION_CHANGE_FOCUS="com.fentavan.can.ACTION_FOCUS_CONTROL";
    public static String EXTRA_FOCUS = "extra_cmd_focus";

    public static String ACTION_ORIGINAL_SPEECH="com.fentavan.can.ACTION_ORIGINAL_SPEECH_CONTROL";

    public static String ACTION_WINDOW_SPEECH="com.fentavan.ACTION_CAN_DOOR_WINDOW";

    public final static String ACTION_SPEAK_TTS = "com.fentavan.ACTION_SPEAK_TTS";
    public final static String EXTRA_TTS_TEXT = "extra_tts_text";

    /**
     * ACTION_START_AC uses the android.intent.action prefix while ACTION_CLOSE_AC uses the
     * com.fentavan.intent namespace. Because the strings differ, opening and closing need separate
     * intent filter entries.
     */
    public final static String ACTION_START_AC="android.intent.action.startFragmentActivity";

    public final static String ACTION_CLOSE_AC="com.fentavan.intent.ACTION_CLOSE_AC";

}
