/*
 * Keeps the FM band limits in static mutable fields shared by every caller. Converts between
 * station integers and MHz floats and steps stations with wrap-around. InitArea overwrites the
 * limits from a region table, and a speaker-mode flag is stored in private preferences.
 */
package com.fentavan.radio.arm.sprd;

import android.content.Context;
import android.util.Log;

import com.android.utils.log.JLog;

/**
 * 展讯FM的区域频段参数与换算(同 AWFmUtils): station 以10KHz为单位(8750), frequency 以MHz为单位(87.5f)
 */
public class SprdFmUtils {
	private static final JLog LOG = new JLog(SprdFmUtils.class.getSimpleName(),
			true, Log.DEBUG);

	private static final String FM_PREFERENCES = "sprd_fm_utils";
	private static final String SPEAKER_MODE_ON_FOCUS_LOST = "speaker_mode_on_focus_lost";

	public static Context mContext;

	public static int DEFAULT_STATION = 8750;
	public static float DEFAULT_STATION_FLOAT = 87.5f;
	public static int HIGHEST_STATION = 10800;
	public static int LOWEST_STATION = 8750;
	public static int STEP = 10;

	public static float computeFrequency(int station) {
		// 10170 gives 101.7f.
		return station / 100f;
	}

	public static int computeStation(float frequency) {
		// Rounding instead of truncating absorbs float error in the product; 87.5f gives 8750.
		return Math.round(frequency * 100);
	}

	public static boolean isValidStation(int station) {
		return station >= LOWEST_STATION && station <= HIGHEST_STATION;
	}

	public static int computeIncreaseStation(int station) {
		LOG.print("computeIncreaseStation station = " + station);
		station += STEP;
		// 10800 + 10 = 10810 passes the top and wraps to 8750.
		if (station > HIGHEST_STATION)
			station = LOWEST_STATION;
		return station;
	}

	public static int computeDecreaseStation(int station) {
		LOG.print("computeDecreaseStation station = " + station);
		station -= STEP;
		// 8750 - 10 = 8740 wraps to 10800.
		if (station < LOWEST_STATION)
			station = HIGHEST_STATION;
		return station;
	}

	public static void InitArea(int area) { // fm default/min/max/step
		LOG.print("InitArea = " + area);
		// Only areas 0 to 11 are applied; any other value leaves the current limits.
		if (area < 0 || area > 11) {
			return;
		}
		// Default and lowest both come from column 0, highest from column 1 and step from column
		// 3; column 2 is not read.
		DEFAULT_STATION = SprdConstants.Region_Default_Value[area][0];
		LOWEST_STATION = SprdConstants.Region_Default_Value[area][0];
		HIGHEST_STATION = SprdConstants.Region_Default_Value[area][1];
		STEP = SprdConstants.Region_Default_Value[area][3];
		DEFAULT_STATION_FLOAT = computeFrequency(DEFAULT_STATION);
		LOG.print("InitArea DEFAULT_STATION = " + DEFAULT_STATION + " LOWEST_STATION = " + LOWEST_STATION
				+ " HIGHEST_STATION = " + HIGHEST_STATION + " STEP = " + STEP);
	}

	public static boolean getIsSpeakerModeOnFocusLost(Context context) {
		// False until a value has been stored.
		return context.getSharedPreferences(FM_PREFERENCES, Context.MODE_PRIVATE)
				.getBoolean(SPEAKER_MODE_ON_FOCUS_LOST, false);
	}

	public static void setIsSpeakerModeOnFocusLost(Context context, boolean speakerMode) {
		// apply writes to disk in the background.
		context.getSharedPreferences(FM_PREFERENCES, Context.MODE_PRIVATE).edit()
				.putBoolean(SPEAKER_MODE_ON_FOCUS_LOST, speakerMode).apply();
	}
}
