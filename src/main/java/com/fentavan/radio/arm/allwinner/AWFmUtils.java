/*
 * Keeps the current region's band limits and step sizes in mutable static fields and steps a
 * frequency up or down within them, wrapping at either end. InitArea replaces the fields with one
 * region's row; until it runs, the initial values match row 2 of AWConstants.Region_Default_Value.
 */
package com.fentavan.radio.arm.allwinner;

import android.util.Log;

import com.android.utils.log.JLog;

public class AWFmUtils {
	private static final JLog LOG = new JLog(AWFmUtils.class.getSimpleName(),
			true, Log.DEBUG);


	public static int DEFAULT_STATION = 8750;
	public static int HIGHEST_STATION_FM = 10800;
	public static int LOWEST_STATION_FM = 8750;
	public static int HIGHEST_STATION_AM = 1620;
	public static int LOWEST_STATION_AM = 531;

	public static int STEP_FM = 10;
	public static int AUTOSTEP_FM = 10;
	public static int STEP_AM = 9;
	public static int AUTOSTEP_AM = 9;

	public static final double LOCATION_DISTANCE_EXCEED = 160934.4;

	/**
	 * Checks the FM range only, so an AM value such as 999 is outside 8750..10800 under the
	 * defaults and gives false.
	 */
	public static boolean isValidStation(int station) {
		boolean isvalid = (station >= LOWEST_STATION_FM
				&& station <= HIGHEST_STATION_FM);
		return isvalid;
	}

	public static int computeIncreaseStation(int station) {
		LOG.print("computeIncreaseStation station = " + station);
		// Wraps rather than clamps: with the default limits, 10800 + 10 = 10810 exceeds the top,
		// so the result is 8750.
		station += STEP_FM;
		if (station > HIGHEST_STATION_FM)
			station = LOWEST_STATION_FM;
		return station;
	}

	public static int computeIncreaseStationAm(int station) {
		LOG.print("computeIncreaseStation station = " + station);
		station += STEP_AM;
		if (station > HIGHEST_STATION_AM)
			station = LOWEST_STATION_AM;
		return station;
	}

	public static int computeDecreaseStation(int station) {
		LOG.print("computeDecreaseStation station = " + station);
		station -= STEP_FM;
		if (station < LOWEST_STATION_FM)
			station = HIGHEST_STATION_FM;
		return station;
	}

	public static int computeDecreaseStationAm(int station) {
		LOG.print("computeDecreaseStation station = " + station);
		// Example with the defaults: 531 - 9 = 522 is below 531, so the result wraps to 1620.
		station -= STEP_AM;
		if (station < LOWEST_STATION_AM)
			station = HIGHEST_STATION_AM;
		return station;
	}

	public static void InitArea(int mArea) { // fm default/min/max/step,
		LOG.print("InitArea = " + mArea);
        // Region_Default_Value has rows 0..11; any other area returns here and leaves every field
        // at its previous value instead of throwing ArrayIndexOutOfBoundsException.
        if (mArea < 0 || mArea > 11) {
            return;
        }

		// Column 0 feeds both DEFAULT_STATION and LOWEST_STATION_FM, so the default station is
		// always the region's FM low, e.g. 7600 for area 3.
		DEFAULT_STATION = AWConstants.Region_Default_Value[mArea][0];
		HIGHEST_STATION_FM = AWConstants.Region_Default_Value[mArea][1];
		LOWEST_STATION_FM = AWConstants.Region_Default_Value[mArea][0];
		HIGHEST_STATION_AM = AWConstants.Region_Default_Value[mArea][5];
		LOWEST_STATION_AM = AWConstants.Region_Default_Value[mArea][4];

		AUTOSTEP_FM = AWConstants.Region_Default_Value[mArea][2];
		STEP_FM = AWConstants.Region_Default_Value[mArea][3];

		AUTOSTEP_AM = AWConstants.Region_Default_Value[mArea][6];
		STEP_AM = AWConstants.Region_Default_Value[mArea][7];


		LOG.print("InitArea  DEFAULT_STATION = " + DEFAULT_STATION
				+ "HIGHEST_STATION_FM = " + HIGHEST_STATION_FM
				+ " LOWEST_STATION_FM = " + LOWEST_STATION_FM
				+ " AUTOSTEP_FM =" + AUTOSTEP_FM + " STEP_FM = " + STEP_FM
				+ " AUTOSTEP_AM =" + AUTOSTEP_AM + " STEP_AM = " + STEP_AM
				+ "HIGHEST_STATION_AM = " + HIGHEST_STATION_AM
				+ " LOWEST_STATION_AM = " + LOWEST_STATION_AM);
	}
}
