package com.fentavan.app;

/**
 * Stand-in for the custom ROM's AllWinner FM tuner (com.fentavan.app.NwdFmManager, static calls into the tuner driver).
 * A plain tuner: it keeps a frequency (10 kHz units for FM, kHz for AM), finds the stations of a list a run or test
 * may replace (seek answers (strength << 16) | frequency, strength 0 where no station is), and keeps mute, volume,
 * loc and stereo switches. RDS is off unless a run sets rdsSupport to 1 and rdsData (PS=..;PTY=..;RT=..;TA=..;TP=..).
 */
public class NwdFmManager {

    public static int[] stations = {8990, 9580, 10170, 10600, 603, 999};
    /** 9, 0 or 13 means the module also has AM */
    public static int radioModule = 9;
    public static int rdsSupport = 0;
    public static String rdsData = "";

    private static boolean sEnabled;
    private static int sFrequency;
    private static int sBand;
    private static int sMute;
    private static int sVolume;
    private static int sLoc;
    private static int sStereo = 1;

    public static int setEnable() {
        sEnabled = true;
        return 0;
    }

    public static int setDisable() {
        sEnabled = false;
        return 0;
    }

    public static int setFrequency(int frequency) {
        sFrequency = frequency;
        return frequency;
    }

    public static int getCurrentFrequency() {
        return sFrequency;
    }

    private static int strength(int frequency) {
        for (int i = 0; i < stations.length; i++) {
            if (stations[i] == frequency) {
                return 30 + i;
            }
        }
        return 0;
    }

    public static int seek(int frequency) {
        return (strength(frequency) << 16) | frequency;
    }

    public static int seekDown(int frequency) {
        return seek(frequency);
    }

    /** (area << 8) | band, band 0 = FM, 1 = AM; answers the band */
    public static int setRadioAreaBandArm(int areaBand) {
        sBand = areaBand & 0xFF;
        return sBand;
    }

    public static int mute(int mute) {
        sMute = mute;
        return 0;
    }

    public static int isMute() {
        return sMute;
    }

    public static int getVolue() {
        return sVolume;
    }

    public static int setVolue(int volume) {
        sVolume = volume;
        return 1;
    }

    public static int getLoc() {
        return sLoc;
    }

    public static int setLoc(int loc) {
        sLoc = loc;
        return 1;
    }

    public static int getStereo() {
        return sStereo;
    }

    public static int setStereo(int stereo) {
        sStereo = stereo;
        return stereo;
    }

    public static int getStationStereoState() {
        return 1;
    }

    public static int getRadioModuleArm() {
        return radioModule;
    }

    public static int getRadioRDSFunArm() {
        return rdsSupport;
    }

    public static String getRadioRDSDataArm() {
        return rdsData;
    }
}
