/*
 * Declares the JNI entry points into the fmjni library, covering power, tuning, seek, scan, mute,
 * RDS and antenna calls. It also declares three plain parameter holders that are passed through
 * the tune, audio and register calls. The static initializer loads the library when the class is
 * first initialized, which happens before any native method here can run, so a missing library
 * makes that first use fail.
 */
package com.fentavan.radio.arm.sprd;

/**
 * SPRD FM Radio interface, we send cmd, it will tell the result.
 */
public class SprdFmNative {
    static native boolean powerUp(float freq);
    static native boolean powerDown(int type);
    static native boolean tune(float freq);
    static native float seek(float freq, boolean isUp);
    static native short[] autoScan(int freq);
    static native boolean stopScan();
    static native int setMute(boolean isMute);
    static native int setRds(boolean state);
    static native short readRds();
    static native boolean closeDev();

    static native int isRdsSupport();
    static native int getRssi();
    static native int getSnr();
    static native int getBler();
    static native short activeAf();
    static native byte[] getPs();
    static native byte[] getLrText();

    static native boolean openDev();
    static native int getTuneParm(FmSeekCriteriaParms parms);
    static native int setTuneParm(FmSeekCriteriaParms parms);
    static native int getAudioParm(FmAudioThresholdParms parms);
    static native int setAudioParm(FmAudioThresholdParms parms);
    static native int readRegParm(FmRegCtlParms parms);
    static native int writeRegParm(FmRegCtlParms parms);

    static {
        System.loadLibrary("fmjni");
    }

    public SprdFmNative() {
    }

    static native int switchAntenna(int state);

    /**
     * Field names and types are part of the contract with the native side. No shown Java code
     * reads them, so any change must be matched in the library.
     */
    public static class FmAudioThresholdParms {
        int power_th;
        byte snr_th;
        byte phyt;
        int lbound;
        int hbound;
    }

    public static class FmRegCtlParms {
        int addr;
        int val;
        byte err;
        byte rw_flag;
    }

    public static class FmSeekCriteriaParms {
        int noise_power_th;
        int pilot_power_th;
        byte snr_th;
        int freq_offset_th;
        int rssi_th;
    }
}
