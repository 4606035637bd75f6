/*
 * Gathers the string keys, broadcast action names, intent extra names and integer codes shared by
 * the voice features. Each tool category (wakeup keyword, music, navi, radio, sensitivity) has one
 * QUERY, GET and SET action plus one extra name. Numeric choices are grouped in nested interfaces,
 * and their constants are implicitly public, static and final.
 */
package com.fentavan.voice.analyze;

public class VoiceAnalyzeConstant {
    public static final String KEY_VOICE_ACTIVATION_STATUS = "key_voice_activation_status";

    public interface ISensitivityType {
        /**
         * The values rise by 0.2 from -3.3 to -2.5, so a higher sensitivity level always has the
         * more negative number.
         */
        float HIGHEST_SENSITIVITY = -3.3f;
        float HIGH_SENSITIVITY = -3.1f;
        float NORMAL_SENSITIVITY = -2.9f;
        float LOW_SENSITIVITY = -2.7f;
        float LOWEST_SENSITIVITY = -2.5f;
    }

    public interface IMusicTool {
        /**
         * Codes run from 0 to 4 and are unique only within this interface, because the radio and
         * navi codes reuse the same integers.
         */
        public static final int KUWO_MUSIC_TOOL = 0;
        public static final int NWD_MUSIC_TOOL = 1;
        public static final int TXZ_MUSIC_TOOL = 2;
        public static final int BAIDU_MUSIC_TOOL = 3;
        public static final int QQ_MUSIC_TOOL = 4;
    }

    public interface IRadioTool {
        /**
         * Codes run from 0 to 3, so a stored value of 1 means AUDIO_XMLY_TOOL only when it is read
         * as a radio tool.
         */
        public static final int AUDIO_TXZ_TOOL = 0;
        public static final int AUDIO_XMLY_TOOL = 1;
        public static final int AUDIO_KL_TOOL = 2;
        public static final int AUID_TT_TOOL = 3;
    }

    public interface NaviType {
        /**
         * Codes run from 0 to 7 with no gaps.
         */
        public static final int BAIDU_NAVI = 0;
        public static final int GAODE_NAVI = 1;
        public static final int BAIDU_MAP = 2;
        public static final int BAIDU_NAVI_HD = 3;
        public static final int GAODE_MAP = 4;
        public static final int KAILIDE_NAVI = 5;
        public static final int GAODE_NAVI_CAR_VERSION = 6;
        public static final int TENCENT_MAP = 7;
    }

    public static final String ACTION_QUERY_WAKEUP_KEYWORD_TOOL = "com.fentavan.ACTION_QUERY_WAKEUP_KEYWORD_TOOL";
    public static final String ACTION_GET_WAKEUP_KEYWORD_TOOL = "com.fentavan.ACTION_GET_WAKEUP_KEYWORD_TOOL";
    public static final String ACTION_SET_WAKEUP_KEYWORD_TOOL = "com.fentavan.ACTION_SET_WAKEUP_KEYWORD_TOOL";

    public static final String ACTION_QUERY_MUSIC_TOOL = "com.fentavan.ACTION_QUERY_MUSIC_TOOL";
    public static final String ACTION_GET_MUSIC_TOOL = "com.fentavan.ACTION_GET_MUSIC_TOOL";
    public static final String ACTION_SET_MUSIC_TOOL = "com.fentavan.ACTION_SET_MUSIC_TOOL";

    public static final String ACTION_QUERY_NAVI_TOOL = "com.fentavan.ACTION_QUERY_NAVI_TOOL";
    public static final String ACTION_GET_NAVI_TOOL = "com.fentavan.ACTION_GET_NAVI_TOOL";
    public static final String ACTION_SET_NAVI_TOOL = "com.fentavan.ACTION_SET_NAVI_TOOL";

    public static final String ACTION_QUERY_RADIO_TOOL = "com.fentavan.ACTION_QUERY_RADIO_TOOL";
    public static final String ACTION_GET_RADIO_TOOL = "com.fentavan.ACTION_GET_RADIO_TOOL";
    public static final String ACTION_SET_RADIO_TOOL = "com.fentavan.ACTION_SET_RADIO_TOOL";

    public static final String ACTION_QUERY_SENSITIVITY_TOOL = "com.fentavan.ACTION_QUERY_SENSITIVITY_TOOL";
    public static final String ACTION_GET_SENSITIVITY_TOOL = "com.fentavan.ACTION_GET_SENSITIVITY_TOOL";
    public static final String ACTION_SET_SENSITIVITY_TOOL = "com.fentavan.ACTION_SET_SENSITIVITY_TOOL";

    /**
     * Each extra pairs with its category's action triple above, for example EXTRA_MUSIC_TOOL with
     * the three music tool actions.
     */
    public static final String EXTRA_WAKEUP_KEYWORD_TOOL = "extra_wakeup_keyword_tool";
    public static final String EXTRA_MUSIC_TOOL = "extra_music_tool";
    public static final String EXTRA_NAVI_TOOL = "extra_navi_tool";
    public static final String EXTRA_RADIO_TOOL = "extra_radio_tool";
    public static final String EXTRA_SENSITIVITY_TOOL = "extra_sensitivity_tool";

    public static final String ACTION_SPEAK_TTS = "com.fentavan.ACTION_SPEAK_TTS";
    /**
     * Extra name used with ACTION_SPEAK_TTS.
     */
    public static final String EXTRA_TTS_TEXT = "extra_tts_text";

    /**
     * Unlike the TTS action, no extra name is defined for this action here.
     */
    public static final String ACTION_START_ASR = "com.fentavan.ACTION_START_ASR";

    // floating voice tool
    public static final String ACTION_SHOW_VOICE_FLOATING_TOOL = "com.fentavan.ACTION_SHOW_VOICE_FLOATING_TOOL";
    /**
     * Pairs with the show action directly above.
     */
    public static final String ACTION_HIDE_VOICE_FLOATING_TOOL = "com.fentavan.ACTION_HIDE_VOICE_FLOATING_TOOL";

    // voice command to close navi
    public static final String ACTION_VOICE_COMMAND_CLOSE_NAVI = "com.fentavan.ACTION_VOICE_COMMAND_CLOSE_NAVI";

    // global voice analyze switch
    public static final String ACTION_CHANGE_WAKEUP_GLOBAL_VOICE_ANALYZE_SWITCH = "com.fentavan.ACTION_CHANGE_WAKEUP_GLOBAL_VOICE_ANALYZE_SWITCH";
    /**
     * Extra name carried by the switch-change action just above.
     */
    public static final String EXTRA_WAKEUP_GLOBAL_VOICE_ANALYZE_SWITCH = "extra_wakeup_global_voice_analyze_switch";


    /**
     * A separate key string, not the extra name above, and it uses a different prefix.
     */
    public static final String WAKEUP_GLOBAL_VOICE_ANALYZE_SWITCH = "nwd_global_voice_analyze_switch";

}
