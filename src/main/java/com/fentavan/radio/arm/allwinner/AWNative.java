/*
 * Wraps NwdFmManager radio calls in static helpers that turn their int results into booleans or
 * decoded values. Two static fields carry state between calls: PowerState follows successful
 * powerUp and powerDown calls, and mCurArea, set by setArea, is packed into the area/band word
 * that setFMBand and setAMBand send, so setArea has to come before them. Seek results are split by
 * getFreAndStrength into frequency and strength; AM and RDS support are probed through the
 * settings table and through reflection.
 */
package com.fentavan.radio.arm.allwinner;

import android.content.Context;
import android.util.Log;

import com.android.utils.log.JLog;
import com.android.utils.utils.ReflectUtil;
import com.fentavan.app.NwdFmManager;
import com.fentavan.kernel.source.SettingTableKey;

public class AWNative {

	private static final JLog LOG = new JLog("AWNativeFun",
			true, Log.DEBUG);
	// 1 => open, 0 => close
	public static int PowerState = 0;

	public static int mCurArea = 0;

	public static int getFreq() {
        return NwdFmManager.getCurrentFrequency();
	}

	public static int getVolume(int vol) {
        return NwdFmManager.getVolue();
	}

	// low 16 bits hold the frequency, high bits the strength; type 0 returns the frequency
	public static int getFreAndStrength(int inValue, int outValue_type) {
        LOG.print("getFreAndStrength =   value = " + inValue
                + "  type = " + outValue_type);
        // %08x gives eight hex digits, with negative values in two's complement; the last four
        // digits become the frequency and the first four the strength. Example: 1976880 is
        // 001e2a30, so fre = 0x2a30 = 10800 and strength = 0x1e = 30; any type other than 0
        // returns the strength.
        String str = String.format("%08x", inValue);
        String StrFre = str.substring(str.length() - 4);
        String StrStrength = str.substring(0, str.length() - 4);
        int fre = Integer.parseInt(StrFre, 16);
        int strength = Integer.parseInt(StrStrength, 16);
        LOG.print("getFreAndStrength StrFre = " + StrFre + "  StrStrength = "
                + StrStrength + "  fre = " + fre + " strength =" + strength);
        if (outValue_type == 0) {
            return fre;
        } else {
            return strength;
        }
	}

	public static int seek(int frequency) {
        int ret = NwdFmManager.seek(frequency);
        int strength = getFreAndStrength(ret, 1);
        int fre = getFreAndStrength(ret, 0);

        LOG.print("seek  frequency = " + frequency + "  ret = " + fre
				+ " strength = " + strength);
        // Only a reported frequency equal to the requested one yields its strength; any other
        // frequency yields 0.
        return fre == frequency ? strength : 0;
	}

	public static int seekDown(int frequency) {
        int ret = NwdFmManager.seekDown(frequency);
        LOG.print("seekDown  frequency = " + frequency + "  ret = " + ret);
        int strength = getFreAndStrength(ret, 1);
        int fre = getFreAndStrength(ret, 0);
        LOG.print("seekDown  frequency = " + frequency + "  ret = " + fre
                    + " strength = " + strength);
        return fre == frequency ? strength : 0;
	}

	public static boolean setFMBand() {// 0=>fm 1->am
        int ret;
        int areaband = 0;
        // The area goes in bits 8 and up and the band in the low byte (0 FM, 1 AM): area 3 gives 3
        // << 8 = 768 here and 769 in setAMBand.
        areaband = mCurArea << 8;
        areaband += 0;
        ret = NwdFmManager.setRadioAreaBandArm(areaband);
        LOG.print("setFMBand =   ret = " + ret + " areaband = " + areaband);
        return ret == 0 ? true : false;
	}

	public static boolean setFrequency(int freq) {
        int ret = NwdFmManager.setFrequency(freq);
        LOG.print("setFrequency  frequency = " + freq + "  ret = " + ret);
        // Success means the manager echoed the requested frequency back.
        return ret == freq;
	}

	public static int setMute(int mute) {
		LOG.print("setMute   isMute = " + mute);
        return NwdFmManager.mute(mute);
	}

	public static boolean setVolume(int vol) {

        int ret = NwdFmManager.setVolue(vol);
        LOG.print("setFrequency  volume = " + vol + "  ret = " + ret);
        return ret == 1;
	}

	public static boolean getSupportAM(Context context) {
		// The module id is cached in the settings table, where -1 means no entry yet; only then is
		// the manager queried and its answer stored for later calls.
		int ret = SettingTableKey.getIntValue(
				context.getContentResolver(),
				"nwd_arm_radio_module", -1);
		try {
			if (ret == -1) {
				ret = NwdFmManager.getRadioModuleArm();
				SettingTableKey.writeDataToTable(
						context.getContentResolver(),
						"nwd_arm_radio_module", ret);
			}
			LOG.print("getRadioModuleArm =   ret = " + ret);
			// Only ids 9, 0 and 13 count as AM-capable; an exception from the query or the write
			// falls through to false.
			return (ret == 9 || ret == 0 || ret == 13);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	public static boolean isMute() {
        return NwdFmManager.isMute() == 1;
	}

	public static boolean getLoc() {
        int ret = NwdFmManager.getLoc();
		LOG.print(" getLoc =   ret = " + ret);
		return ret == 1;
	}

	public static boolean setLoc(int which) {
        int ret = NwdFmManager.setLoc(which);
		LOG.print("setLoc = " + which + "  ret = " + ret);
		return ret == 1;
	}

	public static boolean getStereo() {
        int ret = NwdFmManager.getStereo();
		LOG.print(" getStereo =   ret = " + ret);
		return ret == 1;
	}

	public static boolean setStereo(int which) {
        int ret = NwdFmManager.setStereo(which);
		LOG.print(" setStereo = " + which + "  ret = " + ret);
		return which == ret;
	}

	public static boolean powerUp() {
        LOG.print("start setEnable");
        int ret = NwdFmManager.setEnable();
        // PowerState changes only when the manager returns 0, so a failed call leaves the previous
        // state.
        if (ret == 0)
            PowerState = 1;
        LOG.print("setEnable =   ret = " + ret + " PowerState = " + PowerState);
        return ret == 0;
	}

	public static boolean powerDown() {
        int ret = NwdFmManager.setDisable();
        if (ret == 0)
            PowerState = 0;
		LOG.print("setDisable =   ret = " + ret + " PowerState = " + PowerState);
        return ret == 0 ? true : false;
	}

	public static boolean setAMBand(Context content) {// 1=>am
		if (getSupportAM(content)) {
            int ret;
            int areaband = 0;
            areaband = mCurArea << 8;
            areaband += 1;
            ret = NwdFmManager.setRadioAreaBandArm(areaband);
            LOG.print("setAMBand =   ret = " + ret + " areaband = " + areaband);
            // Here success is ret == 1, while setFMBand tests ret == 0; without AM support nothing
            // is sent and false is returned.
            return ret == 1 ? true : false;
		}
		return false;
	}

    public static boolean getStationStereoState() {
        return NwdFmManager.getStationStereoState() == 1;
	}

	public static void setArea(int area) {
		mCurArea = area;
		LOG.print("setArea mCurArea = " + mCurArea);

	}
    public static boolean isSupportRds(){
        boolean flag = false;
        try {
            // If the reflective call throws, the exception is caught and the result is false; a
            // null result or any value other than 1 also gives false.
            Object obj = ReflectUtil.invokeStatic(NwdFmManager.class, "getRadioRDSFunArm", null, null);
            if(obj != null && (Integer)obj == 1){
                flag = true;
            }
        } catch (Exception e) {
			LOG.print("no find getRadioRDSFunArm");
        }

		LOG.print("isSupportRds = " + flag);
        return flag;
    }
    
    public static String getRdsData(){
        String rds = "";
        try {
            // A failed call or cast leaves the empty default.
            rds = (String) ReflectUtil.invokeStatic(NwdFmManager.class, "getRadioRDSDataArm", null, null);
        } catch (Exception e) {
			LOG.print("no find getRadioRDSFunArm");
        }
		return rds;
	}
}
