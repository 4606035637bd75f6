/*
 * Holds the shared constants for the radio widget: byte on/off flags, integer region codes, string
 * keys naming UI update events, integer key codes, and the command, action and extra names carried
 * by intents. It has no state and no methods. Every field is a static final primitive or string
 * constant, so Java inlines these values into the classes that use them, and changing one requires
 * recompiling those classes.
 */
package com.talterio.radiowidget;

public class Constant {
    public static final byte DEFAULT_MAX_PREFAB = 18;
    /**
     * Each switch flag uses 0x00 for off and 0x01 for on, so a received flag byte can be compared
     * directly with these values.
     */
    public static final byte AF_OFF = 0x00;
    public static final byte AF_ON = 0x01;
    public static final byte TA_OFF = 0x00;
    public static final byte TA_ON = 0x01;
    /**
     * Stereo level has three states, not two: 0x02 is a third value beyond off and on, so code
     * testing it must not treat it as a boolean.
     */
    public static final byte STRERO_LEVEL_OFF = 0x00;
    public static final byte STRERO_LEVEL_ON = 0x01;
    public static final byte STRERO_LEVEL_Have = 0x02;
    public static final byte LOC_OFF = 0x00;
    public static final byte LOC_ON = 0x01;

    //区域
    public static final int AREA_EUROPE = 0x00;
    /**
     * The region codes run without gaps from 0x00 to 0x09, ten values in all, so they can index a
     * ten-entry table or be range-checked as 0..9.
     */
    public static final int AREA_USA = 0x01;
    public static final int AREA_CHINA = 0x02;
    public static final int AREA_JAPAN = 0x03;
    public static final int AREA_OIRT = 0x04;
    public static final int AREA_LATIN = 0x05;//(南美)
    public static final int AREA_TAIWAN = 0x06;
    public static final int AREA_AUSTRALIA = 0x07;
    public static final int AREA_NAIMEI = 0x08;
    public static final int AREA_ASIA_IRAN = 0x09;

    /**
     * The value of each update key equals its field name, so logs and payloads show the same text
     * as the source.
     */
    public static final String UPDATE_CURRENT_PTYNAME = "UPDATE_CURRENT_PTYNAME";
    public static final String UPDATE_CURRENT_FREQ = "UPDATE_CURRENT_FREQ";
    public static final String UPDATE_PREFAB_FREQ = "UPDATE_PREFAB_FREQ";
    public static final String UPDATE_PREFAB_PTYNAME = "UPDATE_PREFAB_PTYNAME";
    public static final String UPDATE_CURRENT_PREFAB_INDEX = "UPDATE_CURRENT_PREFAB_INDEX";
    public static final String UPDATE_RADIO_WORKSTATE = "UPDATE_RADIO_WORKSTATE";

    public static final String UPDATE_AUDIO_LOUDSTATE = "UPDATE_AUDIO_LOUDSTATE";
    public static final String UPDATE_AF_ONOFF = "UPDATE_AF_ONOFF";
    public static final String UPDATE_TA_ONOFF = "UPDATE_TA_ONOFF";
    public static final String UPDATE_PTY_ONOFF = "UPDATE_PTY_ONOFF";
    public static final String UPDATE_ST_ONOFF = "UPDATE_ST_ONOFF";
    public static final String UPDATE_RADIO_REGION = "UPDATE_RADIO_REGION";

    public static final String UPDATE_TA_STATE = "UPDATE_TA_STATE";
    public static final String UPDATE_ST_STATE = "UPDATE_ST_STATE";
    public static final String UPDATE_TP_STATE = "UPDATE_TP_STATE";

    public static final String UPDATE_ARMRADIO_SCANSTATE = "UPDATE_ARMRADIO_SCANSTATE";
    public static final String UPDATE_HAVERDS_FUNC = "UPDATE_HAVERDS_FUNC";

    public static final String UPDATE_LOC_DX_STATE = "UPDATE_LOC_DX_STATE";
    public static final String UPDATE_PTYLIST_DATA = "UPDATE_PTYLIST_DATA";

    public static final String UPDATE_RT_MESSAGE = "UPDATE_RT_MESSAGE";
    public static final String UPDATE_FREQ_POINT = "UPDATE_FREQ_POINT";


    public static final String UPDATE_ENABLE_FREQSLIDER = "UPDATE_ENABLE_FREQSLIDER";

    /**
     * The key codes do not follow field order: FM is 12 and AM is 13, while FM1 to FM3 and then
     * AM1 to AM2 take 14 to 18.
     */
    public static final int KEY_AM = 13;
    public static final int KEY_FM = 12;
    public static final int KEY_FM1 = 14;
    public static final int KEY_FM2 = 15;
    public static final int KEY_FM3 = 16;
    public static final int KEY_AM1 = 17;
    public static final int KEY_AM2 = 18;

    /**
     * Command and extra names are lower-case, unlike the upper-case update keys, so the two sets
     * never share a string.
     */
    public static final String RADIO_SET_BAND = "radio_set_band";
    public static final String RADIO_SET_FREQ = "radio_set_freq";
    public static final String RADIO_SAVE_PREFEB = "radio_save_prefeb";

    public static final String RADIO_SET_COMM = "radio_set_comm";

    /**
     * The field name EXTRA_BNAD keeps its spelling, but its value is "extra_band", and that value
     * is what a receiver must look up.
     */
    public static final String EXTRA_BNAD = "extra_band";
    public static final String EXTRA_PREFEBNUM = "extra_prefebnum";
    public static final String EXTRA_FREQ = "extra_freq";

    /**
     * The action is the only value here with a package prefix. The value of EXTRA_KEYCMD_TYPE is
     * "extra_cmd_type", which differs from its field name.
     */
    public static final String ACTION_SET_RADIO_KEYCMD = "com.fentavan.ACTION_SET_RADIO_KEYCMD";
    public static final String EXTRA_KEYCODE = "extra_keycode";
    public static final String EXTRA_KEYCMD_TYPE = "extra_cmd_type";
}
