/*
 * Holds the values the radio classes share: String keys, integer message IDs, radio state bytes,
 * and three tables with one row per region, all indexed by the same area number from 0 to 11.
 * AWFmUtils.InitArea copies one Region_Default_Value row into its static band limits and steps. An
 * implementer supplies onCallBack, which receives a Bundle.
 */
package com.fentavan.radio.arm.allwinner;

import android.os.Bundle;

public interface AWConstants {

	public static final String CALLBACK_FLAG = "callback_flag";

	public static final String KEY_TUNE_TO_STATION = "key_tune_to_station";
	public static final String KEY_SEEK_TO_STATION = "key_seek_to_station";
	public static final String KEY_IS_TUNE = "key_is_tune";
	public static final String KEY_IS_SEEK = "key_is_seek";
	public static final String KEY_IS_SCAN = "key_is_scan";
	public static final String KEY_STATION_NUM = "key_station_num";
    public static final String KEY_AUDIOFOCUS_CHANGED = "key_audiofocus_changed";

    /**
     * The message IDs are not declared in numeric order, but every value is distinct,
     * NOT_AUDIO_FOCUS at 33 included, so a switch over them has no clashing cases; check the whole
     * list before adding a new ID.
     */
    public static final int MSGID_UPDATE_CURRENT_STATION = 2;
	public static final int MSGID_SET_CHANNEL_FINISHED = 6;
	public static final int MSGID_SET_MUTE_FINISHED = 7;
	public static final int MSGID_POWERUP_FINISHED = 9;
	public static final int MSGID_POWERDOWN_FINISHED = 10;
	
	public static final int MSGID_FM_EXIT = 11;
	public static final int MSGID_SCAN_CANCELED = 12;
	
    public static final int MSGID_UPDATE_SCAN_DATA = 19;
	
    public static final int MSGID_AUDIOFOCUS_FAILED = 14;
	
	public static final int MSGID_TUNE_FINISHED = 15;
	public static final int MSGID_SEEK_FINISHED = 16;
	
    public static final int MSGID_UPDATE_SEEK_DATA = 20;
	
    public static final int MSGID_INTRO_START = 21;
    public static final int MSGID_INTRO_CANCELED = 22;

    public static final int MSGID_QUERY_STEREO = 23;

    public static final int MSGID_UPDATE_SCAN_END = 24;
    public static final int MSGID_CANCLE_SCAN_DATA = 25;
    public static final int MSGID_CANCLE_SEEK_DATA = 26;
    public static final int MSGID_SCAN_AM_START = 27;
    
    public static final int MSGID_SCAN_PROGRESS = 28;

    public static final int MSGID_PRE_POWERUP = 29;
    public static final int MSGID_AUDIOFOCUS_CHANGED = 30;

    public static final int MSGID_SCAN_START = 13;
    public static final int MSGID_CHECK_FM_SOURCE_HEART_RATE = 34;

    public static final int NOT_AUDIO_FOCUS = 33;
    public static final int MSGID_SEND_RADIO_STATE_CAHNGE = 35;
    /**
     * RADIO_STATE_SEARCH and RADIO_STATE_SEEK both equal 2, so a state byte of 2 on its own cannot
     * tell those two states apart.
     */
    public static final byte RADIO_STATE_CLOSE = 0;
    public static final byte RADIO_STATE_NORMAL = 1;
    public static final byte RADIO_STATE_SEARCH = 2;
	public static final byte RADIO_STATE_SEEK = 2;
	public static final byte RADIO_STATE_INTRO = 3;

    /*Area band*/
    public static final int[][] Region_Default_Value = {// FM low (default)/FM high/FM auto step/FM step/
            // AM low/AM high/AM auto step/AM step
            { 8750, 10800, 5, 5, 522, 1620, 9, 9 },

            { 8750, 10790, 20, 20, 530, 1710, 10, 10 },

            { 8750, 10800, 10, 10, 531, 1620, 9, 9 },
            { 7600, 10800, 10, 10, 522, 1629, 9, 9 },

            { 6500, 7400, 3, 3, 522, 1620, 9, 9 },

            { 8750, 10800, 10, 10, 520, 1620, 10, 10 },

            {8750,10800,10,10,522,1620,10,10},

            {8750,10800,10,10,522,1710,9,9},

            { 8750, 10800, 10, 10, 531, 1620, 9, 9 },

            { 8750, 10800, 10, 10, 531, 1620, 9, 9 },

            { 8750, 10800, 10, 10, 531, 1620, 9, 9 },

            { 7600, 10800, 10, 10, 522, 1620, 9, 9 }

    };

    /**
     * Twelve rows of six values, the same row count and area order as Region_Default_Value above,
     * whose columns its inline comment lists; in every row the first and last entries equal that
     * region's FM low from column 0, e.g. row 4 starts and ends at 6500.
     */
    public static final int[][] AreaDef_FM_Freq = {
            { 8750, 9000, 9800, 10600, 10800, 8750 },

            { 8750, 9010, 9810, 10610, 10790, 8750 },

            { 8750, 9000, 9800, 10600, 10800, 8750 },

            { 7600, 7910, 8310, 8610, 9000, 7600 },

            { 6500, 6710, 7040, 7250, 7400, 6500 },

            { 8750, 9000, 9800, 10600, 10800, 8750 },

            { 8750, 9010, 9810, 10610, 10800, 8750 },

            { 8750, 9000, 9800, 10600, 10800, 8750 },

            { 8750, 9000, 9800, 10600, 10800, 8750 },

            { 8750, 9000, 9800, 10600, 10800, 8750 },

            { 8750, 9000, 9800, 10600, 10800, 8750 },

            { 7600, 8520, 9280, 10040, 10620, 7600 },

    };

    /**
     * Same twelve-row, six-value layout for AM; every row starts and ends with the same value, and
     * that value equals the AM low in column 4 of Region_Default_Value for all rows but row 6 (520
     * here, 522 there).
     */
    public static final int[][] AreaDef_AM_Freq = {
            { 522, 603, 999, 1404, 1620, 522 },

            { 530, 600, 1000, 1400, 1710, 530 },

            { 531, 603, 999, 1404, 1620, 531 },

            { 522, 603, 999, 1404, 1629, 522 },

            { 522, 603, 999, 1404, 1620, 522 },

            { 520, 600, 1000, 1400, 1620, 520 },

            { 520, 600, 1000, 1400, 1710, 520 },

            { 522, 603, 999, 1404, 1710, 522 },

            { 531, 603, 999, 1404, 1620, 531 },

            { 531, 603, 999, 1404, 1620, 531 },

            { 531, 603, 999, 1404, 1620, 531 },

            { 522, 603, 999, 1404, 1620, 522 },

    };

    /**
     * The only abstract method, so an implementing class must supply it; Bundle entries are keyed
     * by String, as the KEY_ and CALLBACK_FLAG constants above are.
     */
    public void onCallBack(Bundle bundle);
}
