/*
 * Reads MCU system, backlight, radio-area, video and GPS-mix values from the settings table. Each
 * getter does one SettingTableKey.getIntValue lookup with a fixed key and the two-argument form.
 * The class holds no state, so calls are independent and can come in any order. Most getters
 * return the stored int unchanged; only getHandBrakeState turns it into a boolean.
 */
package com.fentavan.setting.service;

import android.content.ContentResolver;

import com.fentavan.kernel.source.SettingTableKey;

public class MCUSystemSetting {


	/**
	 * Returns the whole stored int without masking or shifting, so the caller must decode any
	 * packed flags.
	 */
	public static final  int getSystemState(ContentResolver cr){
		return SettingTableKey.getIntValue(cr, "mcu_System_setting_state");
	}

	public static final  int getNightBackLight(ContentResolver cr){
		return SettingTableKey.getIntValue(cr, "mcu_back_light_night");
	}

	public static final  int getDayBackLight(ContentResolver cr){
		return SettingTableKey.getIntValue(cr, "mcu_back_light_day");
	}

	public static final  int getMaxBackLight(ContentResolver cr){
		return SettingTableKey.getIntValue(cr, "mcu_back_light_max");
	}

	public static final int getRadioAreaFeature(ContentResolver cr) {
		return SettingTableKey.getIntValue(cr, "mcu_radio_area_feature");
	}

	public static final int getRadioArea(ContentResolver cr) {
		return SettingTableKey.getIntValue(cr, "mcu_radio_area_current");
	}

	public static final int getVideoBrigthness(ContentResolver cr){
		return SettingTableKey.getIntValue(cr, "mcu_video_setting_brigthness");
	}

	public static final int getVideoContrast(ContentResolver cr){
		return SettingTableKey.getIntValue(cr, "mcu_video_setting_contrast");
	}

	public static final int getVideoColor(ContentResolver cr){
		return SettingTableKey.getIntValue(cr, "mcu_video_setting_color");
	}

	public static final int getVideoMode(ContentResolver cr){
		return SettingTableKey.getIntValue(cr, "mcu_video_setting_mode");
	}

	public static final int getGpsVolumeType(ContentResolver cr){
		return SettingTableKey.getIntValue(cr, "mcu_other_setting_gps_setting_type");
	}

	public static final int getGpsMix(ContentResolver cr){
		return SettingTableKey.getIntValue(cr, "mcu_other_setting_volume_mix");
	}
	/**
	 * Non-zero maps to true and 0 to false, so 1 and -1 both give true. The key uses the arm_
	 * prefix, not the mcu_ prefix of every other key read here.
	 */
	public static final boolean getHandBrakeState(ContentResolver cr){
		return SettingTableKey.getIntValue(cr, "arm_hand_break_state") != 0;
	}
}
