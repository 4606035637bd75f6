package android.os;

/**
 * Stand-in for the head unit ROM's vendor hardware class android.os.Hardware (LCD, audio, radio, camera and
 * board switches of the car head unit). The project reaches it only by name through ReflectUtil.invokeStatic.
 * This host has none of that hardware: every getter answers 0 (or "" for the camera IC), every setter does
 * nothing and answers 0. The tuner the ROM reports is a run's choice: the properties ro.nwd.hardware.mcu_type
 * (getMcuType) and ro.nwd.hardware.arm_fm (isArmFmSupported), default 0.
 */
public class Hardware {

    public static int getMcuType() { return SystemProperties.getInt("ro.nwd.hardware.mcu_type", 0); }
    public static int isArmFmSupported() { return SystemProperties.getInt("ro.nwd.hardware.arm_fm", 0); }
    public static String getCameraICType() { return ""; }
    public static int getExt360ViewState() { return 0; }
    public static int getLcdInterface() { return 0; }
    public static int getTfcardExchange() { return 0; }
    public static int getLcdBrightness() { return 0; }
    public static int getLcdContrast() { return 0; }
    public static int getLcdHue() { return 0; }
    public static int getLcdSatuation() { return 0; }
    public static int getLcdAvdd() { return 0; }
    public static int getLcdAvdd1() { return 0; }
    public static int getPwm1Duty() { return 0; }
    public static int getDefaultLcdBrightness() { return 0; }
    public static int getDefaultLcdContrast() { return 0; }
    public static int getDefaultLcdHue() { return 0; }
    public static int getDefaultLcdSatuation() { return 0; }
    public static int getDefaultLcdAvdd() { return 0; }
    public static int getDefaultPwm1Duty() { return 0; }

    public static int setLcdBrightness(int value) { return 0; }
    public static int setLcdContrast(int value) { return 0; }
    public static int setLcdHue(int value) { return 0; }
    public static int setLcdSatuation(int value) { return 0; }
    public static int setLcdAvdd(int value) { return 0; }
    public static int setLcdAvdd1(int value) { return 0; }
    public static int setLcdBit(int value) { return 0; }
    public static int setLcdDelayOpen(int value) { return 0; }
    public static int setPwm1Duty(int value) { return 0; }
    public static int setPwm1Save(int value) { return 0; }
    public static int setPwm1Switch(int value) { return 0; }
    public static int setIPSDelay(int value) { return 0; }
    public static int setModeFmt(int value) { return 0; }
    public static int setTouchScreenEsd(int value) { return 0; }
    public static int setTfcardExchange(int value) { return 0; }
    public static int setUartTp(int value) { return 0; }
    public static int set360TouchCoordinate(int value) { return 0; }
    public static int setExt360ViewKey(int value) { return 0; }
    public static int set4g_tfconfigenable(int value) { return 0; }
    public static int set6502configenable(int value) { return 0; }
    public static int setavmconfigenable(int value) { return 0; }
    public static int setdvdconfigenable(int value) { return 0; }
    public static int setgsensorenable(int value) { return 0; }
    public static int setthreeLedenable(int value) { return 0; }
    public static int setCSIconfig(int value) { return 0; }
    public static int setFREVConfig(int value) { return 0; }
    public static int setI2SConfig(int value) { return 0; }
    public static int setMicConfig(int value) { return 0; }
    public static int setMicGain(int value) { return 0; }
    public static int nwdsetBtMicGain(int value) { return 0; }
    public static int setLowPowerAmplifier(int value) { return 0; }
    public static int setDVRModuleArm(int value) { return 0; }
    public static int setRadioModuleArm(int value) { return 0; }
    public static int setRadioAntennaArm(int value) { return 0; }
    public static int setRadioSensitivityArm(int value) { return 0; }
    public static int setRadioAMSensitivityArm(int value) { return 0; }
    public static int setRadioLightSensitivityArm(int value) { return 0; }
    public static int setRadioAreaArm(int value) { return 0; }
    public static int setAudioGainArm(int channel, int value) { return 0; }
    public static int setDSP_ak7604_status(String cmd) { return 0; }
    public static int setDSP_ak7735_status(String cmd) { return 0; }
}
