/*
 * Provides typed accessors for named keys of FactoryConfig.ini on top of the load, save and reset
 * logic of AbsConfigSetting. The file is resolved from /cache first, then the internal backups
 * directory, then the config directory default. ConfigPropertiesUtils uses the same order, and
 * CheckConfigUtils repairs the backups and cache copies.
 */
package com.fentavan.factory.config;

import java.io.File;

public class FactoryConfigSetting extends AbsConfigSetting {

    /**
     * These are the key names as they appear in the properties file; renaming one orphans values
     * already stored under the old name.
     */
    public static final String KEY_PANEL = "panel";
    public static final String KEY_REMOTE_CONTROL = "remote_control";
    public static final String KEY_QR_CODE_ACTIVATE = "qr_code_activate";
    public static final String KEY_FUN = "fun";
    public static final String KEY_FXP = "fxp";
    public static final String KEY_VOICE_ANALYZE = "voice_analyze_display";
    public static final String KEY_BACKCAR_TRACK = "backcar_track";
    public static final String KEY_ASSISTLINE = "assistline";
    public static final String KEY_DOUBLE_MIC = "key_double_mic";
    public static final String KEY_MIC_GAIN = "key_mic_gain";
    public static final String KEY_UART_FUN_MODE = "uart_fun_mode";
    public static final String KEY_WL_DVR_PACKNAME = "key_wl_dvr_packname";
    private static final String KEY_BACK_ASSISTLINE_ADJUST = "backcar_assist_line_adjust";
    private static final String KEY_LOGO_SETUP_SWITCH = "key_logo_setup_switch";
    private static final String KEY_VOICE_ANALYZE_ACTIVATE = "voice_analyze_activate";
    private static final String KEY_THREE_LAMP_SETTING_SWITCH = "three_lamp_setting";
    private static final String KEY_LIGHT_SENSITIVE_SWITCH = "key_light_sensitive_switch";
    public static final String KEY_XX_RADAR = "key_xx_radar";

    public void setLogoSetUpSwitch(String value) {
        setProperties(KEY_LOGO_SETUP_SWITCH, value);
    }

    /**
     * An absent key reads as "1". setLogoSetUpSwitch ignores an empty value, so the key cannot be
     * blanked through it.
     */
    public String getLogoSetUpSwitch() {
        return getProperties(KEY_LOGO_SETUP_SWITCH, "1");
    }

    public String getWLDvrPackName() {
        return getProperties(KEY_WL_DVR_PACKNAME, "com.fentavan.dvr.nomal_gkw");
    }

    public void setVoiceAnalyzeOpen(int v) {
        setPropertiesInteger(KEY_VOICE_ANALYZE, v);
    }

    /**
     * Returns -1 when the key is absent, as the other is-getters here do, so callers can tell an
     * unset key from 0.
     */
    public int isVoiceAnalyzeOpen() {
        return getPropertiesInteger(KEY_VOICE_ANALYZE);
    }

    public void setAssistLineAdjustOpen(int v) {
        setPropertiesInteger(KEY_BACK_ASSISTLINE_ADJUST, v);
    }

    public int isAssistLineAdjustOpen() {
        return getPropertiesInteger(KEY_BACK_ASSISTLINE_ADJUST);
    }

    public void setVoiceAnalyzeActivate(int v) {
        setPropertiesInteger(KEY_VOICE_ANALYZE_ACTIVATE, v);
    }

    public int isVoiceAnalyzeActivate() {
        return getPropertiesInteger(KEY_VOICE_ANALYZE_ACTIVATE);
    }

    public void setThreeLampSettingOpen(int v) {
        setPropertiesInteger(KEY_THREE_LAMP_SETTING_SWITCH, v);
    }

    public int isThreeLampSettingOpen() {
        return getPropertiesInteger(KEY_THREE_LAMP_SETTING_SWITCH);
    }

    public void setLightSensitiveSettingOpen(int v) {
        setPropertiesInteger(KEY_LIGHT_SENSITIVE_SWITCH, v);
    }

    public int isLightSensitiveSettingOpen() {
        return getPropertiesInteger(KEY_LIGHT_SENSITIVE_SWITCH);
    }

    /**
     * This is called from the base constructor before this class's fields exist, so it uses only
     * the static directory roots. A non-empty cache file wins even when the backups copy was
     * written later.
     */
    @Override
    protected String onGetConfigPath() {
        String path = "/cache/FactoryConfig.ini";
        File file = new File("/cache/FactoryConfig.ini");
        if (file.exists() && file.length() > 0) {
        } else {
            path = SDCARD_DIR + "/backups/FactoryConfig.ini";
            file = new File(path);
            if (file.exists() && file.length() > 0) {
            } else {
                path = CONFIG_DIR + "/app/FactoryConfig.ini";
            }
        }
        LOG.print(path);
        return path;
    }

    /**
     * For example, when /cache/FactoryConfig.ini is in use, it and its .bak are deleted, and the
     * next construction reads backups/FactoryConfig.ini. When the default is in use, only a stray
     * .bak beside it is deleted.
     */
    @Override
    public void reset() {
        String path = onGetConfigPath();
        File file = new File(path);
        if (file.exists() && !path.contains(CONFIG_DIR)) {
            LOG.print("delete file: " + file.getAbsolutePath());
            file.delete();
        }
        String pathbak = path + ".bak";
        File filebak = new File(pathbak);
        if (filebak.exists()) {
            LOG.print("delete file: " + filebak.getAbsolutePath());
            filebak.delete();
        }
    }
}
