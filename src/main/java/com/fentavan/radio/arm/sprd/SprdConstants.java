/*
 * Defines the shared constants and value types for the FM radio layer: message IDs, listener event
 * codes, RDS feature bits, volume bounds, Bundle key strings, two default tables and enums for
 * search direction, step, band, audio mode, path and mute state. A class that implements the
 * interface inherits all of them and must supply onCallBack, which receives its data as a Bundle.
 * The int, boolean and String fields are compile-time constants, so their values are copied into
 * the code that uses them, and changing one means rebuilding that code.
 */
package com.fentavan.radio.arm.sprd;

import android.os.Bundle;

public interface SprdConstants {
    /**
     * Message IDs are not contiguous and share one numbering space with NOT_AUDIO_FOCUS. All of
     * these values are distinct, so a single switch can tell them apart, and any new ID must stay
     * unique.
     */
    public final static int MSGID_UPDATE_RDS = 1;
    public final static int MSGID_UPDATE_CURRENT_STATION = 2;
    public final static int MSGID_ANTENNA_UNAVAILABE = 3;
    public final static int MSGID_SWITCH_ANTENNA = 4;

    public final static int MSGID_SET_RDS_FINISHED = 5;

    public final static int MSGID_SET_CHANNEL_FINISHED = 6;
    public final static int MSGID_SET_MUTE_FINISHED = 7;
    public final static int MSGID_SET_RDS_FOR_ONCE = 54;
    public final static int MSGID_SET_TEXTCHANGE_LISTENER = 53;
    public final static int MSGID_SET_AF_FINISHED = 47;


    public final static int MSGID_POWERUP_FINISHED = 9;
    public static final int MSGID_POWERDOWN_FINISHED = 10;
    public static final int MSGID_FM_EXIT = 11;
    public static final int MSGID_SCAN_CANCELED = 12;
    public static final int MSGID_SCAN_FINISHED = 13;
    public static final int MSGID_AUDIOFOCUS_FAILED = 14;
    public static final int MSGID_TUNE_FINISHED = 15;
    public static final int MSGID_SEEK_FINISHED = 16;
    public static final int MSGID_ACTIVE_AF_FINISHED = 18;
    public static final int MSGID_INTRO_START = 21;
    public static final int MSGID_PRE_POWERUP = 29;
    public static final int MSGID_AUDIOFOCUS_CHANGED = 30;
    public static final int NOT_AUDIO_FOCUS = 33;
    public static final int MSGID_UI_FM_QUERY_INFO = 35;
    public static final int MSGID_FM_HEADSET_NEXT = 41;
    public static final int MSG_RDS_DATA_UPDATE = 44;
    public static final int MSG_CLEAR_RDS_DATA = 45;
    public static final int MSG_CLOSE_RDS = 46;

    public final static int MSGID_REFRESH = 101;

    /**
     * Two upper bounds share one lower bound: 0..15 for one scale and 0..255 for the BRCM scale. A
     * value mapped between the two ranges scales by 255/15 = 17, so 15 maps to 255.
     */
    public static final int MAX_VOLUME = 15;
    public static final int MAX_VOLUME_BRCM = 255;
    public static final int MIN_VOLUME = 0;

    public static final int NFL_LOW = 0;
    public static final int NFL_MED = 1;
    public static final int NFL_FINE = 2;

    /**
     * Every hex digit in these event codes is 0 or 1, and all eight values are distinct. They are
     * not single bits and all share the 0x100000 part, so compare them with == rather than by
     * masking.
     */
    public static final int LISTEN_RT_CHANGED = 0x100100;
    public static final int LISTEN_RDSINFO_CHANGED_ONCE = 0x100001;
    public static final int LISTEN_RECORDSTATE_CHANGED = 0x100101;
    public static final int LISTEN_RDSSTATION_CHANGED = 0x100010;
    public static final int LISTEN_PS_CHANGED = 0x100011;
    public static final int LISTEN_RECORDERROR = 0x100110;
    public static final int LISTEN_RECORDMODE_CHANGED = 0x100111;
    public static final int LISTEN_SPEAKER_MODE_CHANGED = 0x101000;

    /**
     * Each feature is a single bit from 0x04 to 0x40, so several can be OR-ed into one mask and
     * tested with &. For example, PS|RT is 0x44.
     */
    public static final int RDS_FEATURE_PS = 0x04;
    public static final int RDS_FEATURE_PTY = 0x08;
    public static final int RDS_FEATURE_TP = 0x10;
    public static final int RDS_FEATURE_PTYN = 0x20;
    public static final int RDS_FEATURE_RT = 0x40;

    /**
     * All fifteen KEY_ strings are distinct, as are CALLBACK_FLAG and SWITCH_ANTENNA_VALUE. A
     * duplicate would make two values overwrite each other when both are put into one Bundle.
     */
    public static final String KEY_SEEK_TO_STATION = "key_seek_to_station";
    public static final String KEY_TUNE_TO_STATION = "key_tune_to_station";
    public static final String KEY_IS_SEEK = "key_is_seek";
    public static final String KEY_IS_TUNE = "key_is_tune";
    public static final String KEY_IS_SCAN = "key_is_scan";
    public static final String KEY_STATION_NUM = "key_station_num";
    public static final String KEY_RT_INFO = "key_rt_info";
    public static final String KEY_PS_INFO = "key_ps_info";
    public static final String KEY_IS_SPEAKER_MODE = "key_is_speaker_mode";
    public static final String KEY_IS_SWITCH_ANTENNA = "key_is_switch_antenna";
    public static final String KEY_IS_RECORDING_MODE = "key_is_recording_mode";
    public static final String KEY_RECORDING_STATE = "key_is_recording_state";
    public static final String KEY_AUDIOFOCUS_CHANGED = "key_audiofocus_changed";
    public static final String KEY_RECORDING_ERROR_TYPE = "key_recording_error_type";
    public static final String KEY_RDS_STATION = "key_rds_station";

    public static final String CALLBACK_FLAG = "callback_flag";
    public static final String SWITCH_ANTENNA_VALUE = "switch_antenna_value";

    /**
     * This is a constant false, so any branch that tests it is fixed when the code is built.
     */
    public static final boolean FM_SOFTMUTE_FEATURE_ENABLED = false;

    /**
     * Twelve rows of eight ints each, so a row index must be in 0..11. The reference is final but
     * the elements are not, so a write through it changes the values for every user.
     */
    public static final int Region_Default_Value[][]={{8750, 10800, 10,  5,  522, 1620,  9,  9},
                                                      {8750, 10790, 20, 20,  530, 1710,  10, 10},
                                                      {8750, 10800, 10, 10,  531, 1620,  9,  9},
                                                      {7600,  9000, 10, 10,  522, 1629,  9,  9},
                                                      {6500,  7400,  3,  3,  522, 1620,  9,  9},
                                                      {8750, 10800, 10, 10,  520, 1620,  10, 10},
                                                      {8750, 10800, 10, 10,  522, 1620,  10, 10},
                                                      {8750, 10800, 10, 10,  522, 1710,  9,  9},
                                                      {8750, 10800, 10, 10,  531, 1620,  9,  9},
                                                      {8750, 10800, 10, 10,  531, 1620,  9,  9}, 
                                                      {8750, 10800, 10, 10,  531, 1620,  9,  9},
                                                      {7600, 10800, 10, 10,  522, 1620,  9,  9}};
    
    /**
     * Twelve rows of six ints, the same row count as Region_Default_Value, so one row index can
     * address both tables. Each row's first entry equals the first column of the matching
     * Region_Default_Value row. In every row but the last, the first and sixth entries are equal.
     */
    public static final int AreaDef_FM_Freq[][] = {
                                                   {8750,9000,9800,10600,10800,8750},
                                                   {8750,9010,9810,10610,10790,8750},
                                                   {8750,9000,9800,10600,10800,8750},
                                                   {7600,7910,8310,8610,9000,7600},
                                                   {6500,6710,7040,7250,7400,6500},
                                                   {8750,9000,9800,10600,10800,8750},
                                                   {8750,9010,9810,10610,10800,8750},
                                                   {8750,9000,9800,10600,10800,8750},
                                                   {8750,9000,9800,10600,10800,8750}, 
                                                   {8750,9000,9800,10600,10800,8750}, 
                                                   {8750,9000,9800,10600,10800,8750}, 
                                                   {7600,8520,9280,10040,10620,10800},
    };
    
    public static final boolean COMBO_SEARCH_MULTI_CHANNEL_DEFAULT = false;


    public enum SearchDirection {
        FM_SEARCH_DOWN,
        FM_SEARCH_UP
    }

    public enum StepType {
        FM_STEP_50KHZ,
        FM_STEP_100KHZ,
        FM_STEP_UNKNOWN
    }

    /**
     * Every enum here except SearchDirection ends with an UNKNOWN constant. Ordinals follow
     * declaration order, so reordering the constants changes any mapping based on ordinals.
     */
    public enum Band {
        FM_BAND_NA,
        FM_BAND_EU,
        FM_BAND_JP_STD,
        FM_BAND_JP_WIDE,
        FM_BAND_UNKNOWN
    }

    public enum AudioMode {
        FM_AUDIO_MODE_AUTO, //auto switch between stereo and mono
        FM_AUDIO_MODE_STEREO,
        FM_AUDIO_MODE_MONO,
        FM_AUDIO_MODE_BLEND,
        FM_AUDIO_MODE_UNKNOWN
    }

    public enum AudioPath {
        FM_AUDIO_PATH_NONE,
        FM_AUDIO_PATH_SPEAKER,
        FM_AUDIO_PATH_HEADSET,
        FM_AUDIO_PATH_UNKNOWN
    }

    public enum MuteMode {
        FM_MUTE_MODE_UNMUTE,
        FM_MUTE_MODE_MUTE,
        FM_MUTE_MODE_UNKNOWN
    }

    /**
     * This is the only abstract member. Implementers receive their data as a Bundle, and the
     * String constants above are shaped as key names for it.
     */
    public void onCallBack(Bundle callbackData);

}
