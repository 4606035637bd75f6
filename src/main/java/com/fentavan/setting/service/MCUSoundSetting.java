/*
 * Reads sound-related integers from the settings table, each getter making one
 * SettingTableKey.getIntValue lookup by a fixed string key through the caller's ContentResolver.
 * The getters share no state and may be called in any order. Some pass a third argument (1 or one
 * of the private maximum constants), while getEqual and getAudioState use the two-argument form.
 */
package com.fentavan.setting.service;

import android.content.ContentResolver;

import com.fentavan.kernel.source.SettingTableKey;

public class MCUSoundSetting {


	/**
	 * These are the third arguments the getters pass to getIntValue: 40 for getMaxVolume, 20 for
	 * getMaxGain, and 14 each for the horn, balance-fader and treble-tenor-bass maxima.
	 */
	private static final int FEATURES_MAX_VELUME               			  = 40; 	
	private static final int FEATURES_MAX_GAIN_VELUME          			  = 20; 	
	private static final int FEATURES_MAX_BALANCE_FADER				      = 14;		
	private static final int FEATURES_MAX_HORN_VELUME				      = 14;		
	private static final int FEATURES_MAX_TREBLE_TENOR_BASS_VELUME		  = 14;  	


	/**
	 * Unlike the neighbouring getEqual, this passes 1 as the third argument to getIntValue.
	 */
	public static final int getEQ(ContentResolver cr){
		return SettingTableKey.getIntValue(cr, "mcu_eq",1);
	}
	public static final int getEqual(ContentResolver cr){
		return SettingTableKey.getIntValue(cr, "mcu_state_equal");
	}
	public static final int getAudioState(ContentResolver cr){
		return SettingTableKey.getIntValue(cr, "mcu_audio_state");
	}

	public static final int getMaxVolume(ContentResolver cr){
		return SettingTableKey.getIntValue(cr, "mcu_max_volume",FEATURES_MAX_VELUME);
	}
	public static final int getMaxGain(ContentResolver cr){
		return SettingTableKey.getIntValue(cr, "mcu_max_gain_volume",FEATURES_MAX_GAIN_VELUME);
	}
	public static final int getMaxHornVolume(ContentResolver cr){
		return SettingTableKey.getIntValue(cr, "mcu_max_horn_volume", FEATURES_MAX_HORN_VELUME);
	}

	public static final int getMaxBalanceFader(ContentResolver cr){
		return SettingTableKey.getIntValue(cr, "mcu_max_balance_fader", FEATURES_MAX_BALANCE_FADER);
	}

	public static final int getMaxTreBleTenorBassVolume(ContentResolver cr){
		return SettingTableKey.getIntValue(cr, "mcu_max_treble_tenor_bass_volume", FEATURES_MAX_TREBLE_TENOR_BASS_VELUME);
	}
}
