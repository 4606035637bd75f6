/*
 * Reads and writes named entries in Android's system settings table (Settings.System) through a
 * ContentResolver, and defines the string keys used for those entries. The static getters wrap
 * each lookup so that a missing, unparsable or failing entry yields a fallback instead of an
 * exception: 0, the empty string, or a caller default. The writers catch and log every failure
 * rather than report it. The nested interfaces only group key constants; every key lives in the
 * same flat settings namespace, so two constants with equal strings in different interfaces would
 * address one entry.
 */
package com.fentavan.kernel.source;

import android.content.ContentResolver;
import android.provider.Settings;

import com.android.utils.log.JLog;

/**
 * Holds no state. Every member is static and each call goes straight to the settings provider, so
 * nothing is cached between a write and a later read.
 */
public class SettingTableKey {
    /**
     * Shared by every method below to log read misses and write outcomes.
     */
    private static final JLog LOG = new JLog("SettingTableKey",true,3);

    /**
     * Returns the stored integer, or 0 when the key is absent or its text does not parse as an
     * int, since Settings.System.getInt without a default throws SettingNotFoundException in those
     * cases. A caller cannot tell a stored 0 from a missing key; use the overload with a default
     * when that matters.
     */
    public static final int getIntValue(ContentResolver resolver, String key) {
        int value = 0;
        try {
            value = Settings.System.getInt(resolver, key);
        } catch (Exception e) {
            // Reached for a missing key, for unparsable text such as "abc", and for any other
            // exception from the lookup. All of them are logged the same way and fall back to 0.
            LOG.print("no " + key + " found");
            value = 0;
        }
        return value;
    }

    /**
     * Settings.System.getInt with a default already returns defualtValue for an absent or
     * unparsable entry, so the catch only covers other exceptions from the lookup. Example: with
     * "mcu_max_volume" unset and defualtValue 30, the result is 30 without entering the catch.
     */
    public static final int getIntValue(ContentResolver resolver, String key, int defualtValue) {
        int value = defualtValue;
        try {
            value = Settings.System.getInt(resolver, key, defualtValue);
        } catch (Exception e) {
            LOG.print("no " + key + " found");
            value = defualtValue;
        }
        return value;
    }
    /**
     * Never returns null. An absent key makes Settings.System.getString return null, which is
     * turned into "", and any exception also yields "". Callers therefore cannot tell an absent
     * key from one stored as the empty string.
     */
    public static final String getStringValue(ContentResolver resolver, String key) {
        String value = "";
        try {
            value = Settings.System.getString(resolver, key);
            if (null == value) {
                value = "";
            }
        } catch (Exception e) {
            LOG.print("no " + key + " found");
            value = "";
        }
        return value;
    }

    /**
     * Returns the stored string, or defaultValue when the key is absent. Unlike the one-argument
     * overload, a null defaultValue is handed straight back, so this variant can return null.
     */
    public static final String getStringValue(ContentResolver resolver, String key, String defaultValue) {
        String value = defaultValue;
        try {
            // If getString throws, this assignment never happens, so value still holds
            // defaultValue and that is what gets returned.
            value = Settings.System.getString(resolver, key);
            // Only null triggers the fallback; a stored empty string is returned as is.
            if(value == null)
                value = defaultValue;
        } catch (Exception e) {
            LOG.print("no " + key + " found");
        }
        return value;
    }

    /**
     * Settings.System keeps the int as its decimal text, so either getter can read it back: 12 is
     * returned as 12 by getIntValue and as "12" by getStringValue. The boolean from putInt is only
     * logged and every exception is caught. Callers get no signal that a write failed and must
     * re-read the key if they need to know.
     */
    public static final void writeDataToTable(ContentResolver resolver, String key, int value) {
        try{
            // Writing to Settings.System throws SecurityException when the caller lacks permission
            // to modify system settings. That lands in the catch below and is only logged.
            boolean result = Settings.System.putInt(resolver, key, value);
            LOG.print("key = " + key + ",value = " + value + ",result = " + result);
        } catch (Exception e) {
            LOG.print("key = " + key + ",value = " + value + " error");
        }
    }

    /**
     * Uses the same log-and-swallow handling as the int overload. A value written here reads back
     * through getIntValue only if it is an integer literal. "7" reads back as 7, while "on" makes
     * the one-argument getIntValue return 0 and the two-argument one return its default.
     */
    public static final void writeDataToTable(ContentResolver resolver, String key, String value) {
        try{
            boolean result = Settings.System.putString(resolver, key, value);
            // The full value is written to the log on both success and failure.
            LOG.print("key = " + key + ",value = " + value + ",result = " + result);
        } catch (Exception e) {
            LOG.print("key = " + key + ",value = " + value + " error");
        }
    }

    /**
     * Keys for general device state. Each constant is the literal settings key: renaming a
     * constant is harmless, but changing its string abandons any value already stored under the
     * old key.
     */
    public interface PublicSettingTable {
        public static final String MCU_STATE = "mcu_state";
        public static final String DEVICE_STATE = "mcu_device_state";
        public static final String NO_SOURCE_DEVICE_STATE = "mcu_no_source_device_state";
        public static final String CURRENT_SOURCE = "mcu_current_source";
        public static final String CURRENT_TOUCU = "mcu_current_touch";
        public static final String CURRENT_CONTROLLER = "mcu_current_controller";

        /**
         * Eight keys numbered 0 through 7 whose strings differ only in the trailing digit, so the
         * constant suffix and the string suffix have to be kept in step when one is added.
         */
        public static final String FEATURE_DATA_0 = "mcu_feature_data_0";
        public static final String FEATURE_DATA_1 = "mcu_feature_data_1";
        public static final String FEATURE_DATA_2 = "mcu_feature_data_2";
        public static final String FEATURE_DATA_3 = "mcu_feature_data_3";
        public static final String FEATURE_DATA_4 = "mcu_feature_data_4";
        public static final String FEATURE_DATA_5 = "mcu_feature_data_5";
        public static final String FEATURE_DATA_6 = "mcu_feature_data_6";
        public static final String FEATURE_DATA_7 = "mcu_feature_data_7";

        public static final String LANGUAGE_DATA_1 = "mcu_language_data_1";

        public static final String MCU_VIDEO_STATE = "mcu_video_state";

        public static final String MCU_MHL_VIDEO_STATE = "mcu_mhl_video_state";

        public static final String MCU_VERSION = "mcu_version";
        public static final String DVD_VERSION = "dvd_version";

        public static final String BT_VERSION = "nwd_bt_version";

        public static final String WAKEUP_VOICE_ANALYZE_SWITCH = "nwd_voice_analyze_switch";
        public static final String MCU_SOFTWARE_MODE = "mcu_software_mode";

        public static final String ARM_DEVICE_STATE = "arm_device_state";
        public static final String ARM_VOLUME_TYPE = "nwd_arm_volume_type";

        public static final String ARM_CTRL_FXP = "arm_ctrl_fxp";
        public static final String ARM_VOLUME = "arm_volume";

        public static final String BT_PHONE_STATUS = "bt_phone_status";

        /**
         * These three are separate entries written one at a time. A reader between two writes can
         * see a new package name paired with an old class name.
         */
        public static final String GPS_PACKAGE_NAME = "navigation_packagename";
        public static final String GPS_CLASS_NAME = "navigation_classname";
        public static final String GPS_APP_NAME = "navigation_appname";
        public static final String DISABLE_REPORT_IMCOMMING_CALL_INFO = "nwd_disable_report_imcomming_call_info";

        public static final String IS_NEEDED_SHOW_TOASTPANEL = "show_toast_panel";
        public static final String SYSTEM_UI_VISIBILITY = "system_ui_visibility";

        public static final String LOCK_SCREEN_STATE = "lock_screen_state";

        public static final String CAN_VERSION = "can_version";

        public static final String IS_ALLOW_MCU_SWITCH_VIDEO = "is_allow_mcu_switch_video";

        public static final String LIGHT_STATE = "mcu_light_state";
        /**
         * This is a different entry from SystemSettingTable.BACK_CAR_STATE ("arm_back_car_state");
         * writing one does not update the other.
         */
        public static final String BACKCAR_STATE = "mcu_backcar_state";
        /**
         * This is likewise distinct from SystemSettingTable.HAND_BREAK_STATE
         * ("arm_hand_break_state").
         */
        public static final String HAND_BREAK = "mcu_hand_break";
        public static final String AUX_STATE = "mcu_aux_state";
        public static final String AUTO_WAKEUP_DEFAULE = "mcu_auto_wakeup_default";

        public static final String CVBS_OUT_TYPE = "nwd_cvbs_out_type";
        public static final String VIDEO_SIGNAL = "mcu_video_signal";

        public static final String GPS_SYNC_TIME_SWITCH = "gps_sync_time_switch";

        public static final String SETTING_BRAKE_CHECK = "os_setting_brake_check";
        public static final String SETTING_KEY_BEE = "os_setting_key_bee";

        public static final String SETTING_LIGHT_CHECK = "os_setting_light_check";

        public static final String PARKING_RADAR_STATE = "can_parking_radar_state";
    }
    /**
     * CANBUS_VERSION ("canbus_version") and PublicSettingTable.CAN_VERSION ("can_version") are two
     * distinct entries.
     */
    public interface CANBUSSettingTable {
        public static final String CANBUS_VERSION = "canbus_version";
        public static final String BACK_CAR_VIDEO_SWITCH = "can_back_car_video_switch";
        public static final String DOOR_SHOW_STATE = "can_door_show_state";
    }

    /**
     * The strings in this group mix "mcu_" and "arm_" prefixes, so a key's prefix says nothing
     * about which interface declares it.
     */
    public interface SystemSettingTable {
        public static final String SYSTEM_STATE  ="mcu_System_setting_state";
        public static final String TIME_SYNC  ="mcu_time_sync";
        public static final String AMPLIFIER_SWITCH  ="mcu_amplifier_switch";
        public static final String SMART_FAN_SWITCH  ="mcu_smart_fan_switch";
        public static final String BEE_SWITCH  ="arm_bee_switch";
        public static final String BACK_CAR_STATE  ="arm_back_car_state";
        public static final String HAND_BREAK_STATE  ="arm_hand_break_state";
        public static final String AUTO_START_NAVI_WHEN_ACC_ON = "arm_auto_start_navi_when_acc_on";

        /**
         * Red, green and blue are three independent keys. Each is read and written on its own, so
         * no single write updates a whole colour.
         */
        public static final String TRICOLOR_RED  ="mcu_tricolor_red";
        public static final String TRICOLOR_GREEN  ="mcu_tricolor_green";
        public static final String TRICOLOR_BLUE  ="mcu_tricolor_blue";

        public static final String RADIO_AREA_CURRENT  ="mcu_radio_area_current";
        public static final String RADIO_AREA_FEATURE  ="mcu_radio_area_feature";

        /**
         * The day and night values sit beside a _MAX key, but neither getter clamps against it;
         * any range check against the MAX entries here or under VIDEO_* is up to the caller.
         */
        public static final String BACKLIGTH_STATE  ="mcu_back_light_state";
        public static final String BACKLIGTH_DAY  ="mcu_back_light_day";
        public static final String BACKLIGTH_NIGHT  ="mcu_back_light_night";
        public static final String BACKLIGTH_MAX  ="mcu_back_light_max";

        public static final String VIDEO_MODE =  "mcu_video_setting_mode";
        public static final String VIDEO_BRIGTHNESS =  "mcu_video_setting_brigthness";
        public static final String VIDEO_COLOR =  "mcu_video_setting_color";
        public static final String VIDEO_CONTRAST =  "mcu_video_setting_contrast";
        public static final String VIDEO_MAX =  "mcu_video_setting_max";

        public static final String OTHER_SETTING_GPS_VOLUME_TYPE =  "mcu_other_setting_gps_setting_type";
        public static final String OTHER_SETTING_VOLUME_MIX =  "mcu_other_setting_volume_mix";
        public static final String OTHER_SETTING_DEFAULT_VOLUME =  "mcu_other_setting_default_volume";
        public static final String OTHER_SETTING_AVT_TYPE =  "mcu_other_setting_atv_type";

        public static final String STEERING_WHEEL_STATE  ="mcu_steering_wheel_state";
        public static final String STEERING_WHEEL_STATE_EX  ="mcu_steering_wheel_state_ex";
    }

    public interface AudioSettingTable {
        public static final String AUDIO_STATE = "mcu_audio_state";
        public static final String MAX_VOLUME = "mcu_max_volume";
        public static final String MUTE_STATE = "mcu_mute_state";
        /**
         * The stored key contains "mute" although the constant name does not, so anything
         * inspecting the settings table directly must use the string, not the name.
         */
        public static final String LAST_SYSTEM_VOLUME = "mcu_last_mute_system_volume";
        public static final String SYSTEM_VOLUME = "mcu_system_volume";
        public static final String GPS_VOLUME = "mcu_gps_volume";
        public static final String BT_VOLUME = "mcu_bt_volume";
        public static final String MAX_TREBLE_TENOR_BASS_VOLUME = "mcu_max_treble_tenor_bass_volume";
        public static final String BALANCE = "mcu_balance";
        public static final String FADER = "mcu_fader";
        /**
         * BALANCE and FADER share this one max key, while BASS, TENOR and TREBLE are paired with
         * MAX_TREBLE_TENOR_BASS_VOLUME above.
         */
        public static final String MAX_BALANCE_FADER = "mcu_max_balance_fader";

        public static final String BASS = "mcu_bass";
        public static final String TENOR = "mcu_tenor";
        public static final String TREBLE = "mcu_treble";
        public static final String BEE = "mcu_bee";
        public static final String EQUAL = "mcu_state_equal";
        public static final String MAX_BEE = "mcu_max_bee";
        public static final String CENTER_CHANNEL = "mcu_center_channel";
        public static final String EQTYPE = "mcu_eq";
        public static final String MAX_HORN_VOLUME = "mcu_max_horn_volume";
        public static final String MAX_GAIN_VOLUME = "mcu_max_gain_volume";

        /**
         * This is separate from DspSettingTable.DSP_HEAVYBASS_SWITCH ("dsp_heavy_bass_switch");
         * the two entries are not linked by anything in this class.
         */
        public static final String HEAVY_BASS = "mcu_heavy_bass";
        public static final String GAIN_DVD = "mcu_gain_dvd";
        public static final String GAIN_IPOD= "mcu_gain_ipod";
        public static final String GAIN_RADIO= "mcu_gain_radio";
        public static final String GAIN_BT= "mcu_gain_bt";
        public static final String GAIN_AUX= "mcu_gain_aux";
        public static final String GAIN_AUX2= "mcu_gain_aux2";
        public static final String GAIN_GPS= "mcu_gain_gps";
        public static final String GAIN_TV= "mcu_gain_tv";
        public static final String GAIN_CDC= "mcu_gain_cdc";
        public static final String GAIN_CANBUS_USB= "mcu_gain_canbus_usb";
        public static final String GAIN_MP5= "mcu_gain_mp5";

        public static final String DSP_FOCUS = "mcu_dsp_focus";
        public static final String DSP_MAX_FOCUS = "mcu_dsp_max_focus";
        public static final String DSP_SPACE = "mcu_dsp_space";
        public static final String DSP_MAX_SPACE = "mcu_dsp_max_space";
        public static final String DSP_CENTER = "mcu_dsp_center";
        public static final String DSP_MAX_CENTER = "mcu_dsp_max_center";
        public static final String DSP_TRUBASS = "mcu_dsp_trubass";
        public static final String DSP_MAX_TRUBASS = "mcu_dsp_max_trubass";
        public static final String DSP_SPEAKER = "mcu_dsp_speaker";
        public static final String DSP_MAX_SPEAKER = "mcu_dsp_max_speaker";
        public static final String DSP_DEFINITION = "mcu_dsp_definition";
        public static final String DSP_MAX_DEFINITION = "mcu_dsp_max_definition";
        public static final String DSP_SRS = "mcu_dsp_srs";
    }

    /**
     * Most adjustable DSP values come as a group of four keys: the value itself, a _STEP key, a
     * MIN key and a MAX key. Each is a separate entry with no bounds applied on read or write.
     */
    public interface DspSettingTable {
        public static final String DSP_EQ_32HZ = "dsp_eq_32hz";
        public static final String DSP_EQ_64HZ = "dsp_eq_64hz";
        public static final String DSP_EQ_125HZ = "dsp_eq_125hz";
        public static final String DSP_EQ_250HZ = "dsp_eq_250hz";
        public static final String DSP_EQ_500HZ = "dsp_eq_500hz";
        public static final String DSP_EQ_1KHZ = "dsp_eq_1khz";
        public static final String DSP_EQ_2KHZ = "dsp_eq_2Khz";
        public static final String DSP_EQ_4KHZ = "dsp_eq_4Khz";
        public static final String DSP_EQ_8KHZ = "dsp_eq_8Khz";
        public static final String DSP_EQ_16KHZ = "dsp_eq_16Khz";
        public static final String DSP_EQ_11 = "dsp_eq_11";
        public static final String DSP_EQ_12 = "dsp_eq_12";
        public static final String DSP_EQ_13 = "dsp_eq_13";
        /**
         * A single max key follows the thirteen band keys, unlike the later groups that carry
         * their own min and max per value.
         */
        public static final String DSP_MAX_EQ = "dsp_max_eq";

        public static final String DSP_TREBLE_STRENGTHEN = "dsp_treble_strengthen";
        public static final String DSP_TREBLE_STRENGTHEN_STEP = "dsp_treble_strengthen_step";
        public static final String DSP_MIN_TREBLE_STRENGTHEN_GAIN = "dsp_min_treble_strengthen_gain";
        public static final String DSP_MAX_TREBLE_STRENGTHEN_GAIN = "dsp_max_treble_strengthen_gain";
        public static final String DSP_DC_TREBLE_STRENGTHEN_SWITCH = "dsp_dc_treble_strengthen_switch";

        public static final String DSP_LOUDNESS_SWITCH = "dsp_loudness_switch";
        public static final String DSP_LOUDNESS_GAIN = "dsp_loudness_gain";
        /**
         * The stored string is "dsp_loudness_step", not "dsp_loudness_gain_step"; code that builds
         * key names from the constant name would miss this entry.
         */
        public static final String DSP_LOUDNESS_GAIN_STEP = "dsp_loudness_step";
        public static final String DSP_MIN_LOUDNESS_GAIN = "dsp_min_loudness_gain";
        /**
         * The stored string is spelled "londness". A hand-typed "loudness" key would address a
         * different, empty entry, so access should always go through this constant.
         */
        public static final String DSP_MAX_LOUDNESS_GAIN = "dsp_max_londness_gain";

        public static final String DSP_3D_SURROUND_SWITCH = "dsp_3d_surround_switch";

        public static final String DSP_DC_SWITCH = "dsp_dc_switch";
        public static final String DSP_DC_BASS_FREQUENCY = "dsp_dc_bass_frequency";
        public static final String DSP_DC_BASS_FREQUENCY_STEP = "dsp_dc_bass_frequency_step";
        public static final String DSP_MIN_DC_BASS_FREQUENCY = "dsp_min_dc_bass_frequency";
        public static final String DSP_MAX_DC_BASS_FREQUENCY = "dsp_max_dc_bass_frequency";

        public static final String DSP_DC_BASS_GAIN = "dsp_dc_bass_gain";
        public static final String DSP_DC_BASS_GAIN_STEP = "dsp_dc_bass_gain_step";
        public static final String DSP_MIN_DC_BASS_GAIN = "dsp_min_dc_bass_gain";
        public static final String DSP_MAX_DC_BASS_GAIN = "dsp_max_dc_bass_gain";

        public static final String DSP_DC_LOW_FREQUENCY_COMPRESSION = "dsp_dc_low_frequency_compression";
        public static final String DSP_DC_LOW_FREQUENCY_COMPRESSION_STEP = "dsp_dc_low_frequency_compression_step";
        public static final String DSP_MIN_DC_LOW_FREQUENCY_COMPRESSION = "dsp_min_dc_low_frequency_compression";
        public static final String DSP_MAX_DC_LOW_FREQUENCY_COMPRESSION = "dsp_max_dc_low_frequency_compression";

        public static final String DSP_DC_HIGH_FREQUENCY_EXTENTION = "dsp_dc_high_frequency_extention";
        public static final String DSP_DC_HIGH_FREQUENCY_EXTENTION_STEP = "dsp_dc_high_frequency_extention_step";
        public static final String DSP_MIN_DC_HIGH_FREQUENCY_EXTENTION = "dsp_min_dc_high_frequency_extention";
        public static final String DSP_MAX_DC_HIGH_FREQUENCY_EXTENTION = "dsp_max_dc_high_frequency_extention";

        public static final String DSP_DC_TREBLE_FREQUENCY = "dsp_dc_treble_frequency";
        public static final String DSP_DC_TREBLE_FREQUENCY_STEP = "dsp_dc_treble_frequency_step";
        public static final String DSP_MIN_DC_TREBLE_FREQUENCY = "dsp_min_dc_treble_frequency";
        public static final String DSP_MAX_DC_TREBLE_FREQUENCY = "dsp_max_dc_treble_frequency";

        public static final String DSP_DC_TREBLE_GAIN = "dsp_dc_treble_gain";
        public static final String DSP_DC_TREBLE_GAIN_STEP = "dsp_dc_treble_gain_step";
        public static final String DSP_MIN_DC_TREBLE_GAIN = "dsp_min_dc_treble_gain";
        public static final String DSP_MAX_DC_TREBLE_GAIN = "dsp_max_dc_treble_gain";

        public static final String DSP_HEAVYBASS_SWITCH = "dsp_heavy_bass_switch";
        /**
         * The heavy-bass strings drop "heavy_bass" and read simply "dsp_cutoff_frequency",
         * "dsp_gain", "dsp_phase" and so on. Any new key elsewhere using one of these generic
         * strings would share the same stored entry.
         */
        public static final String DSP_HEAVYBASS_CUTOFF_FREQUENCY = "dsp_cutoff_frequency";
        public static final String DSP_HEAVYBASS_CUTOFF_FREQUENCY_STEP = "dsp_cutoff_frequency_step";
        public static final String DSP_HEAVYBASS_MIN_CUTOFF_FREQUENCY = "dsp_min_cutoff_frequency";
        public static final String DSP_HEAVYBASS_MAX_CUTOFF_FREQUENCY = "dsp_max_cutoff_frequency";

        public static final String DSP_HEAVYBASS_GAIN = "dsp_gain";
        public static final String DSP_HEAVYBASS_GAIN_STEP = "dsp_gain_step";
        public static final String DSP_HEAVYBASS_MIN_GAIN = "dsp_min_gain";
        public static final String DSP_HEAVYBASS_MAX_GAIN = "dsp_max_gain";

        public static final String DSP_HEAVYBASS_PHASE = "dsp_phase";
        public static final String DSP_HEAVYBASS_PHASE_STEP = "dsp_phase_step";
        public static final String DSP_HEAVYBASS_MIN_PHASE = "dsp_min_phase";
        public static final String DSP_HEAVYBASS_MAX_PHASE = "dsp_max_phase";
    }
    /**
     * The "nwd_" prefix is also used by keys in PublicSettingTable, such as BT_VERSION and
     * ARM_VOLUME_TYPE, so it does not mark membership in this group.
     */
    public interface OsSettingTable {
        public static final String HARDWARE_VERSION = "nwd_hardware_version";
        public static final String HAVE_IPOD = "nwd_have_ipod";
        public static final String GSENSOR_FEATURE_ENABLE = "nwd_gsensor_feature_enable";
    }

}
