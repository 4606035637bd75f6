/*
 * Holds the factory configuration as static fields and exposes it through a binder stub:
 * string-keyed queries and commands, typed getters and setters, import and export, save, and
 * factory reset. Values come from three sources: MCU protocol callbacks delivered through receive,
 * stored properties loaded by readConfig, and imported maps applied by setConfig. saveSetting
 * pushes the cached values to the MCU on a background thread, to Hardware methods by reflection,
 * to the config file, and to system properties through broadcasts. getInstance creates the single
 * instance, and saveMcuSetting polls until setKernelFeature has supplied the kernel link.
 * factoryReset restores values from FactoryConfig.ini, deletes cached and backup copies, and asks
 * the MCU to reset six seconds later.
 */
package com.fentavan.factory.service;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Hardware;
import android.os.Message;
import android.os.RemoteException;
import android.os.SystemProperties;
import android.text.TextUtils;

import com.android.utils.decode.BinHexConverter;
import com.android.utils.log.JLog;
import com.android.utils.utils.NwdConfigUtils;
import com.android.utils.utils.PlatformUtils;
import com.android.utils.utils.ReflectUtil;
import com.fentavan.app.NwdDeviceConfig;
import com.fentavan.factory.BackcarSettingUtil;
import com.fentavan.factory.ExportAndImportUtil;
import com.fentavan.factory.FactorySettingUtil;
import com.fentavan.factory.FactoryTableKey;
import com.fentavan.factory.FactoryUtils;
import com.fentavan.factory.FeatureSettingUtil;
import com.fentavan.factory.IExAndImport;
import com.fentavan.factory.IFactorySetting;
import com.fentavan.factory.RadioSettingUtil;
import com.fentavan.factory.config.AbsConfigSetting;
import com.fentavan.factory.config.FactoryConfigSetting;
import com.fentavan.factory.config.LanguageConfigSetting;
import com.fentavan.factory.config.UpdateConfigSetting;
import com.fentavan.factory.config.XMLConfig;
import com.fentavan.kernel.aidl.IKernelFeature;
import com.fentavan.kernel.source.SettingTableKey;
import com.fentavan.setting.service.ArmFxpUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements five roles: the binder stub for clients, the factory protocol callback for MCU
 * replies, IExAndImport for config files, IFactorySetting, and the action protocol callback.
 * Nearly all configuration lives in static fields, so it survives a release and a later
 * getInstance. Only the context, the kernel link, the panel study manager and the save thread
 * belong to the instance.
 */
public class FactorySettingManager extends FactoryFeature.Stub implements FactorySettingProtocalUtils.IFactorySettingCallback, IExAndImport, IFactorySetting, ActionProtocalUtil.IActionProtocalCallback {

    private static final String ATTR_UI_STYLE = "ui_style";
    private static final String ATTR_TURBINE_VALUE = "turbine_state";
    /**
     * The 14 names line up one for one with mGainValue, so name i is gain channel i + 1.
     * loadCurrentConfig and setConfig loop up to the shorter of the two arrays, so adding a name
     * without growing mGainValue has no effect.
     */
    private static String[] ATTR_AUDIO_GAIN = {"navi_gain","bt_gain","dvd_gain","tv_gain","ipod_gain","aux_gain","radio_gain","cdc_gain","mp5_gain","aux2_gain","mhl_gain","g3_gain","canusb_gain","onstar_gain"};
    private static final String ATTR_ATV_TYPE = "atv_type";
    private static final String ATTR_DTV_TYPE = "dtv_type";
    private static final String ATTR_RADIO_TYPE = "radio_type";
    private static final String ATTR_DVR_TYPE = "dvr_type";
    private static final String ATTR_RADIO_SENSITIVITY = "radio_sensitivity";
    private static final String ATTR_RADIO_AM_SENSITIVITY = "radio_am_sensitivity";
    private static final String ATTR_RADIO_LIGHT_SENSITIVITY = "radio_light_sensitivity";
    private static final String ATTR_FXP_TYPE = "fxp_type";
    private static final String ATTR_PANEL_TYPE = "panel_type";
    private static final String TAG__SETTING = "other_factory_setting";
    private static final String ATTR_VOICE_ANALYZE = "voice_analyze_state";
    private static final String ATTR_THREE_LAMP_SETTING = "three_lamp_setting_state";
    private static final String ATTR_USB1_MODE = "usb_one_mode";
    private static final String ATTR_USB2_MODE = "usb_two_mode";
    private static final String ATTR_USB3_MODE = "usb_three_mode";
    private static final String ATTR_MIN_BACKLIGHT = "min_backlight";
    private static final String ATTR_CARAUDIO_CHANNEL = "caraudio_channel";
    private static final String ATTR_CARAUX_SWITCH = "caraux_switch";
    private static final String ATTR_SPEAKER_SWITCH = "speaker_switch";
    private static final String ATTR_BRIGHTNESS = "brightness";
    private static final String ATTR_CONTRAST = "contrast";
    private static final String ATTR_COLOR = "color";
    private static final String ATTR_SATURATION = "saturation";
    private static final String ATTR_VCOM = "vcom";
    private static final String ATTR_AVDD = "avdd";
    /**
     * Used both as a FactoryConfigSetting key and as the system property name that saveSetting and
     * factoryReset broadcast.
     */
    public static final String KEY_AUDIO_PHASE = "persist.nwd.audiophase";

    /**
     * Keys in FactoryConfig.ini. factoryReset and readConfig read them, and saveSetting writes
     * most of them. The three udisk keys hold the modes of USB ports 0, 1 and 2, and each defaults
     * to 1 when absent.
     */
    public static final String KEY_UDISK_MODE = "key_udisk_mode";
    public static final String KEY_UDISKH_MODE = "key_udiskh_mode";
    public static final String KEY_UDISK3_MODE = "key_udisk3_mode";
    public static final String KEY_DVR_TYPE = "key_dvr_type";
    public static final String KEY_RADIO_TYPE = "key_radio_type";
    public static final String KEY_TV_MODULE = "tv_module";
    public static final String KEY_RADIO_SENSITIVITY = "key_radio_sensitivity";
    public static final String KEY_RADIO_AM_SENSITIVITY = "key_radio_am_sensitivity";
    public static final String KEY_RADIO_LIGHT_SENSITIVITY = "key_radio_light_sensitivity";
    public static final String KEY_AUDIO_GAIN_KEY = "key_audio_gain";
    public static final String KEY_LOW_POWER_AMPLIFIER = "key_low_power_amplifier";
    public static final String KEY_RADIO_ANTENNA = "key_radio_antenna";
    public static final String KEY_RADIO_AREA = "key_radio_area";
    public static final String KEY_FXP_TOLERANCE = "key_fxp_tolerance";
    public static final String KEY_LOW_VOLTAGE_TIME = "low_voltage_time";
    public static final String KEY_SLEEP_POWER_OFF = "sleep_power_off";
    public static final String KEY_DELAY_INIT_LCD = "key_delay_init_lcd";
    public static final String KEY_TV_AUDIO_CHANNEL = "key_tv_audio_channel";
    public static final String KEY_BT_MIC_GAIN = "key_bt_mic_gain";
    public static final String KEY_BACKCAR_VIDEO_MODE = "key_backcar_video_mode";
    public static final String KEY_CAR_VIDEO_MODE = "key_car_video_mode";
    public static final String KEY_AVM_ENABLE = "key_avm_enable";
    public static final String KEY_HD_BACKCAR_STANDARD = "key_hd_backcar_standard";
    public static final String KEY_BOOT_MENU = "key_boot_menu";
    public static final String KEY_BACKCAR_SHOW_BLACK_TIME = "backcar_show_black_time";
    public static final String KEY_CAR_ASS = "key_car_ass";
    public static final String KEY_IPS_DELAY_TIME = "ips_delay_time";
    public static final String KEY_TVOUT_STANDARD = "key_tvout_standard";
    public static final String KEY_SMOOTH_LEVEL = "smooth_level";
    public static final String KEY_AGC_ENABLE = "key_agc_enable";
    public static final String KEY_BACKCAR_FULLSCREEN = "key_backcar_fullscreen";
    public static final String KEY_TVOUT_ENABLE = "cvbs_out_enble";
    public static final String KEY_DEFAULT_BT_NAME = "default_bt_name";
    public static final String KEY_I2S_CONFIG = "persist.sys.i2s";
    public static final String KEY_TP_ESD = "key_tp_esd";
    public static final String KEY_ACCELERATE_BACKCAR = "accelerate_backcar";
    public static final String KEY_CAR_DOOR_LOCK_DISTURB = "car_door_lock_disturb";
    public static final String KEY_CARPLAY_INSTALL_ENABLE = "carplay_install_enable";

    public static final String KEY_CAN_AUDIO_CHANNEL = "key_can_audio_channel";

    /**
     * Loaded from the "uart_fun_mode" property. SendFactoryCommand and setConfig write it back to
     * the config at once rather than waiting for saveSetting.
     */
    private static int mUartFunMode;
    /**
     * -1 means no gain is stored. In that case QueryFactoryInfo reports "4" and saveSetting skips
     * setMicGain. loadCurrentConfig still exports the raw -1.
     */
    private static int mMicGain = -1;
    private static String mBackcarVideoMode;

    /**
     * QueryFactoryInfo reports a stored "6" as "5". The stored value itself is kept unchanged.
     */
    private static String mCarVideoMode;
    private static String mDvrSavePath;
    private static String mWLDvrPackName;
    /**
     * Base directory for updates. importUpdateConfig uses it as-is for the BT and MCU paths and
     * derives the others from it. For example, "/mnt/udiskh" gives "/mnt/udiskh/update.zip" for
     * the OS and "/mnt/udiskh/canupdate/" for CAN.
     */
    private static String mUpdatePath = "/mnt/udiskh";
    /**
     * "none" means no file is chosen. saveSetting skips the ARM import for it, and isMcuFxpFile
     * returns true for it without opening anything.
     */
    private static String mstrFxpPath = "none";
    private static String mstrPanelPath = "none";
    private static String mstrRemoteControlPath = "none";

    /**
     * Kept as text but parsed with Integer.valueOf in saveSetting, so it must hold a decimal
     * number such as "0" or "1".
     */
    private static String mChangeSDCard = "0";
    private static String mI2s = "0";
    private static String mCommModule = "none";

    private static String mQRCodeActivate = "0";
    private static String mDoubleMic = "0";

    /**
     * Shared by all instances. The receiver replaces it with a fresh object whenever the
     * backcar-config-update broadcast arrives, then reloads every cached field through readConfig.
     */
    private static FactoryConfigSetting mFactoryConfigSetting;

    private static int mAccelerateBackcar;
    private static int mCarDoorDisturb;

    /**
     * Signed byte taken from an int, so values above 127 wrap: 200 is stored as -56.
     * saveMcuSetting sends it only when it differs from the settings-table value.
     */
    private static byte mRadioArea;

    /**
     * setConfig sets this. Once it is true, startQuery skips both the MCU queries and readConfig,
     * so imported values are not overwritten by older ones.
     */
    public static boolean mbImported;
    private static final JLog LOG = new JLog("FactorySettingManager",true,3);
    private IKernelFeature mKernelFeature;
    private static byte mTvModuleStyle;
    private static byte mDTvModuleStyle;
    private static int mVoiceAnalyzeOpen;
    private static int mThreeLampSettingOpen;
    private static int mVoiceActivateOpen;
    private static int mAssistAdjust;
    private static int mLimitInstall;
    private static int mSpeakerSwitch;
    private static int mCarAuxSwitch;
    /**
     * The value 2 acts as a lock. readConfig uses it as the default for a missing key. While it is
     * 2, CMD_SET_AVM_ENABLE is ignored, queries report "0", setavmconfigenable makes no call, and
     * saveSetting persists nothing.
     */
    private static int mAvmEnable;
    private static int mBackcarFullScreen;
    /**
     * -1 only until readConfig runs, which defaults it to 0.
     */
    private static int mXXRadar = -1;
    private static int mAudioPhase;
    private static int mSmoothLevel;

    public static int mCarAudioChannel;
    private static String mLogoSetupSwitch = "0";
    private static int mLightSensitiveSwitch;
    private static int mHDBackCarTpye;
    private static String mSimSwitch = "SIM1";
    private static int mRightViewCameraId;
    private static String mBackcarAgcEnable = "0";
    private static int mBtMicGain = 4;
    public static final String KEY_LCD_BIT = "key_lcd_bit";
    private static int mLcdBitMode;
    private static int mCarAss;
    private static int mHDBackcarStandard;
    /**
     * Starts at 50 and is replaced by UpdateConfigSetting.getMinBackLight in readConfig.
     */
    private static int mMinBackLight = 50;
    private static String mTvOutStandard = "PAL";
    private static String mBootMenu;
    private static int mShowBackCarBlackTime;
    private static int mIpsDelayTime;
    private static int mLowVoltageTime;
    private static int mSleepPowerOff;
    private static int mMcuFxpTolerance;
    /**
     * Holds a comma pair such as "CarBT,CarBT". loadUartConfig sets a per-platform default, a
     * non-empty stored value replaces it, and saveSetting persists it only when the two halves
     * differ.
     */
    private static String mBtDefaultName;
    private static int mTpEsd;
    private static int mDelayInitLcd;
    private static int mTvOutEnable;
    private static int mTvVideoChannel;
    private static int mTvAudioChannel;
    private static boolean mLongScreenRotateEnable;
    private static boolean mBackcarDiEnable;
    /**
     * Property names are never set directly here. Each value goes out as an ACTION_SET_SYSTEM_PROP
     * broadcast carrying a name and value pair.
     */
    public static final String KEY_PROPERTIES_SCREEN_ORIENTATION = "persist.panel.orientation";
    public static final String KEY_PROPERTIES_BACKCAR_DI_ENABLE = "persist.sys.backcar.di.enable";
    public static final String KEY_PROPERTIES_TVOUT_STD = "persist.sys.nwd.tve.std";
    public static final String KEY_PROPERTIES_MW = "persist.sys.nwd.mw.ctrl";
    public static final String KEY_PROPERTIES_MW_R2 = "persist.sys.nwd.mw.module";
    public static final String KEY_PROPERTIES_HD_BACKCAR = "persist.sys.nwd.hacamera.ctrl";
    public static final String KEY_PROPERTIES_SIMNAME = "persist.sys.activated.simname";
    public static final String KEY_PROPERTIES_INSTALL_LIMITED = "persist.sys.install.enable";
    public static final String KEY_PROPERTIES_SDCARD = "persist.sys.tfpath.flag";
    private static int mFilterPath;

    /**
     * importConfig sets this once an import file exists. The next saveSetting then posts
     * MSG_IMPORT_CONFIG, so importUpdateConfig stores the imported paths and camera values.
     */
    private static boolean mbImport = false;
    private static boolean mbForeverImport = false;

    private static boolean mGsensorEnable;
    public static int mAmpState = 1;
    public static int mRadioAntennaState;

    private Context mContext;
    /**
     * Modes of USB ports 0 to 2. They are filled asynchronously by the receiver from
     * ACTION_GET_USB_MODE replies and overwritten by setConfig.
     */
    private static int[] mUsbMode = new int[3];
    /**
     * When true, saveUnInstallConfig leaves out the phone-connect section (features 2048, 262144
     * and 8) and does not touch the didisrv property.
     */
    public static boolean mbPhoneConnectNewMode = false;
    private int mPlatform;
    private PanelStudyManager mPanelStudyManager;
    private static int mCameraConfig;
    /**
     * Gain channels are 1-based everywhere else, so channel n is stored at index n - 1.
     */
    public static int[] mGainValue = new int[14];
    /**
     * Three flags packed into bits 0 to 2 for the MCU and for export. For example, true, false,
     * true packs to 5.
     */
    private static boolean[] mbTurbineOpen = new boolean[3];
    public static byte mDVRModuleStyle;
    public static byte mRadioModuleStyle;
    public static byte mRadioSensitivity;
    public static byte mRadioAMSensitivity;
    public static byte mRadioLightSensitivity;
    /**
     * Static and optional. Every callback checks it for null, so MCU replies still update the
     * fields when no listener is set.
     */
    public static FactorySettingService.DataChangeListener mDataChangeListener;

    private static String ACTION_UPDATE = "com.fentavan.factory.update";
    private static FactorySettingManager instance;
    private static int MSG_IMPORT_CONFIG = 1;
    /**
     * The constructor fills this in the order feature, backcar, radio, then this object.
     * exportConfig and importConfig walk it in that order. release clears it because the next
     * construction appends the four entries again.
     */
    private static List<IExAndImport> mConfigList = new ArrayList<IExAndImport>();
    private static String UI_STYLE_PATH = NwdConfigUtils.getInternalPath() + "/launcher_style";
    public static String UNINSTALL_CONFIG_PATH = "/cache/Carkit_Uninstall.ini";
    public static final String ACTION_BACKCAR_CONFIG_UPDATE = "com.fentavan.action.ACTION_BACKCAR_CONFIG_UPDATE";

    private Thread mSaveThread;
    private static int MSG_FACTORY_REBOOT = 2;

    /**
     * Uses the Looper of the thread that constructs the singleton. MSG_IMPORT_CONFIG writes the
     * imported update config. MSG_FACTORY_REBOOT, posted with a delay by factoryReset, asks the
     * MCU to reset.
     */
    Handler mHandler = new Handler(){
        public void handleMessage(Message msg) {
            if (msg.what == MSG_IMPORT_CONFIG) {
                importUpdateConfig();
            } else if (msg.what == MSG_FACTORY_REBOOT) {
                FactorySettingProtocalUtils.reset(mKernelFeature);
            }
        }
    };
    /**
     * Private, so instances come only from getInstance. A failed receiver registration is
     * swallowed, and the object then works without USB mode replies or config-update reloads.
     * loadUartConfig runs here so the BT name default and phone-connect mode are known before
     * readConfig.
     */
    private FactorySettingManager(Context context){
        mContext = context;
        mFactoryConfigSetting = new FactoryConfigSetting();
        mConfigList.add(FeatureSettingUtil.getInstance());
        mConfigList.add(BackcarSettingUtil.getInstance());
        mConfigList.add(RadioSettingUtil.getInstance());
        mConfigList.add(this);
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ACTION_BACKCAR_CONFIG_UPDATE);
            intentFilter.addAction("com.fentavan.ACTION_GET_USB_MODE");
            mContext.registerReceiver(mReceiver, intentFilter);
        }catch (Exception e){

        }
        loadUartConfig();
        mPlatform = PlatformUtils.getPlatform();
        mPanelStudyManager = new PanelStudyManager(mContext);
    }

    /**
     * Reads the field through the singleton rather than this object, so a caller holding an older
     * released instance still gets the link of the current one.
     */
    public IKernelFeature getKernelFeature(){
        return getInstance(mContext).mKernelFeature;
    }


    @Override
    public String QueryFactoryInfo(String key) throws RemoteException {
        String str = null;
        if (key.equals("REMOTE_CONTROL_PATH")) {
            str = mstrRemoteControlPath;
            return str;
        }
        if (key.equals("RADIO_AREA")) {
            // Formats the signed byte, so an area stored from "200" reads back as "-56".
            str = String.format("%s", new Object[] { Byte.valueOf(mRadioArea) });
            return str;
        }
        if (key.equals("CHANGE_OS_SDCARD")) {
            str = mChangeSDCard;
            return str;
        }
        if (key.equals("SET_I2S_SWITCH")) {
            str = mI2s;
            return str;
        }
        if (key.equals("assistline_adjust_open")) {
            // Answers from the config object rather than the cached mAssistAdjust. The two agree
            // only after SendFactoryCommand or setConfig, which update both.
            str =  String.valueOf(mFactoryConfigSetting.isAssistLineAdjustOpen());
            return str;
        }
        if (key.equals("SET_VOICE_ACTIVATE_OPEN")) {
            str =  String.valueOf(mFactoryConfigSetting.isVoiceAnalyzeActivate());
            return str;
        }
        if (key.equals("SET_CARAUDIO_CHANNEL")) {
            str =  String.valueOf(mCarAudioChannel);
            return str;
        }
        if (key.equals("SET_CARAUX_SWITCH")) {
            str =  String.valueOf(mCarAuxSwitch);
            return str;
        }
        if (key.equals("SET_SPEAKER_SWITCH")) {
            str =  String.valueOf(mSpeakerSwitch);
            return str;
        }
        if (key.equals("SET_LOGO_SETUP_SWITCH")) {
            str = mLogoSetupSwitch;
            return str;
        }
        if (key.equals("SET_LIGHTSENSITIVE_SETUP_SWITCH")) {
            str =  String.valueOf(mLightSensitiveSwitch);
            return str;
        }
        if (key.equals("PANEL_STUDY_KEY")) {
            LOG.print("query panel all state!");
            // Panel study runs on the ARM side when isArmStudyPanel allows it, otherwise through
            // the MCU protocol. In both cases states 24 and 23 are requested in that order.
            if(isArmStudyPanel(mContext)) {
                mPanelStudyManager.startQuery(24);
                mPanelStudyManager.startQuery(23);
            }else {
                FactorySettingProtocalUtils.startQuery(mKernelFeature,(byte) 24);
                FactorySettingProtocalUtils.startQuery(mKernelFeature,(byte) 23);
            }
            return null;
        }
        if (key.equals("UART_FUN_MODE")) {
            str =  String.valueOf(mUartFunMode);
            return str;
        }
        if (key.equals("CMD_MIC_GAIN")) {
            String str_mic_gain = mMicGain == -1 ? "4" : String.valueOf(mMicGain);
            return str_mic_gain;
        }
        if (key.equals("CMD_BACKCAR_VIDEO_MODE")) {
            str = mBackcarVideoMode;
            return str;
        }
        if (key.equals("CMD_CAR_VIDEO_MODE")) {
            String str_video_mode = mCarVideoMode.equals("6") ? "5" : mCarVideoMode;
            return str_video_mode;
        }
        if (key.equals("SET_COMM_MODULE")) {
            str = mCommModule;
            return str;
        }
        if(key.equals("SET_QR_CODE_ACTIVATE")){
            return mQRCodeActivate;
        }
        if(key.equals("SET_ACCELERATE_BACKCAR")){
            return String.valueOf(mAccelerateBackcar);
        }
        if(key.equals("SET_CAR_DOOR_DISTURB")){
            return String.valueOf(mCarDoorDisturb);
        }
        if(key.equals("SET_DOUBLE_MIC")){
            return mDoubleMic;
        }
        if(key.equals("SET_WL_DVR_PACKNAME")){
            return mWLDvrPackName;
        }
        if(key.equals("SET_AMP")){
            return String.valueOf(mAmpState);
        }
        if(key.equals("CMD_SET_TP_ESD")){
            return String.valueOf(mTpEsd);
        }
        if(key.equals("CMD_SET_LIMIT_INSTALL")){
            return String.valueOf(mLimitInstall);
        }
        if(key.equals("CMD_SET_SIM_SWITCH")){
            return mSimSwitch;
        }
        if(key.equals("CMD_SET_XX_RADAR")){
            return String.valueOf(mXXRadar);
        }
        if(key.equals("CMD_SET_RADIO_ANTENNA")){
            return String.valueOf(mRadioAntennaState);
        }
        if(key.equals("CMD_SET_AVM_ENABLE")){
            // The lock value 2 is reported as "0", so clients only ever see 0 or 1 from this key.
            String result = mAvmEnable != 2 ? String.valueOf(mAvmEnable) : "0";
            return result;
        }

        if(key.equals("CMD_SET_LONG_SCREEN_ROTATE_ENABLE")){
            return mLongScreenRotateEnable ? "1" : "0" ;
        }

        if(key.equals("CMD_SET_BACKCAR_DI_ENABLE")){
            return mBackcarDiEnable ? "1" : "0" ;
        }

        if(key.equals("CMD_SET_BACKCAR_AGC_ENABLE")){
            return mBackcarAgcEnable;
        }
        if(key.equals("CMD_SET_LCD_BIT")){
            return String.valueOf(mLcdBitMode) ;
        }
        if(key.equals("CMD_SET_SMOOTH_LEVEL")){
            return String.valueOf(mSmoothLevel) ;
        }
        if(key.equals("CMD_SET_BT_MIC_LEVEL")){
            return String.valueOf(mBtMicGain) ;
        }
        if(key.equals("CMD_SET_CAR_ASS")){
            return String.valueOf(mCarAss) ;
        }
        if(key.equals("CMD_SET_TVOUT_STANDARD")){
            return mTvOutStandard ;
        }
        if(key.equals("CMD_SET_HD_BACKCAR_STANDARD")){
            return String.valueOf(mHDBackcarStandard);
        }
        if(key.equals("CMD_SET_BOOT_MENU")){
            return mBootMenu;
        }
        if(key.equals("CMD_SET_BACKCAR_BLACK_TIME")){
            return String.valueOf(mShowBackCarBlackTime);
        }
        if(key.equals("HD_BACKCAR_TYPE")){
            return String.valueOf(mHDBackCarTpye);
        }
        if(key.equals("CMD_SET_IPS_DELAY_TIME")){
            return String.valueOf(mIpsDelayTime);
        }
        if(key.equals("CMD_SET_LOW_VOLTAGE_TIME")){
            return String.valueOf(mLowVoltageTime);
        }
        if(key.equals("CMD_SET_SLEEP_POWER_OFF")){
            return String.valueOf(mSleepPowerOff);
        }
        if(key.equals("CMD_SET_AUDIO_PHASE")){
            return String.valueOf(mAudioPhase);
        }
        if(key.equals("CMD_SET_FXP_TOLERANCE")){
            return String.valueOf(mMcuFxpTolerance);
        }
        if(key.equals("CMD_SET_DELAY_OPEN_LCD")){
            return String.valueOf(mDelayInitLcd);
        }
        if(key.equals("CMD_TV_AUDIO_CHANNEL")){
            return String.valueOf(mTvAudioChannel);
        }
        if(key.equals("CMD_SET_BACKCAR_FULLSCREEN")){
            return String.valueOf(mBackcarFullScreen);
        }
        if(key.equals("CMD_SET_TVOUT_ENABLE")){
            return String.valueOf(mTvOutEnable);
        }
        if(key.equals("CMD_SET_BT_NAME")){
            return mBtDefaultName;
        }
        return str;
    }

    @Override
    public void SendFactoryCommand(String[] params) throws RemoteException {
        if (params == null)
            return;
        if (params[0].equals("DVR_SAVE_PATH")) {
            mDvrSavePath = params[1];
            return;
        }
        if (params[0].equals("UPDATE_PATH")) {
            mUpdatePath = params[1];
            return;
        }
        if (params[0].equals("REMOTE_CONTROL_PATH")) {
            mstrRemoteControlPath = params[1];
            return;
        }
        if (params[0].equals("RADIO_AREA")) {
            // Narrowed to a byte, so "300" is stored as 44 and "200" as -56.
            mRadioArea = (byte)Integer.valueOf(params[1]).intValue();
            return;
        }
        if (params[0].equals("CHANGE_OS_SDCARD")) {
            mChangeSDCard = params[1];
            return;
        }
        if (params[0].equals("SET_I2S_SWITCH")) {
            mI2s = params[1];
            return;
        }
        if (params[0].equals("assistline_adjust_open")) {
            mAssistAdjust = Integer.valueOf(params[1]);
            mFactoryConfigSetting.setAssistLineAdjustOpen(mAssistAdjust);
            return;
        }
        if (params[0].equals("SET_VOICE_ACTIVATE_OPEN")) {
            mVoiceActivateOpen = Integer.valueOf(params[1]);
            mFactoryConfigSetting.setVoiceAnalyzeActivate(mVoiceActivateOpen);
            return;
        }
        if (params[0].equals("SET_CAMERA_CONFIG")) {
            mCameraConfig = Integer.valueOf(params[1]);
            return;
        }
        if (params[0].equals("SET_FILTER_PATH")) {
            mFilterPath = Integer.valueOf(params[1]);
            return;
        }
        if (params[0].equals("SET_MIN_BACKLIGHT")) {
            mMinBackLight = Integer.valueOf(params[1]);
            return;
        }
        if (params[0].equals("SET_CARAUDIO_CHANNEL")) {
            mCarAudioChannel = Integer.valueOf(params[1]);
            return;
        }
        if (params[0].equals("SET_CARAUX_SWITCH")) {
            mCarAuxSwitch = Integer.valueOf(params[1]);
            LOG.print("mCarAuxSwitch="+mCarAuxSwitch);
            return;
        }
        if (params[0].equals("SET_SPEAKER_SWITCH")) {
            mSpeakerSwitch = Integer.valueOf(params[1]);
            LOG.print("mSpeakerSwitch="+mSpeakerSwitch);
            return;
        }
        if (params[0].equals("SET_LOGO_SETUP_SWITCH")) {
            mLogoSetupSwitch = params[1];
            mFactoryConfigSetting.setLogoSetUpSwitch(mLogoSetupSwitch);
            LOG.print("mLogoSetupSwitch="+mLogoSetupSwitch);
            return;
        }
        if (params[0].equals("SET_GSENSOR_SETUP_SWITCH")) {
            // Any positive number enables the sensor and zero or a negative number disables it.
            // The new state reaches hardware only through setgsensorenable in saveSetting.
            mGsensorEnable = Integer.valueOf(params[1]) > 0 ? true : false;
            LOG.print("mGsensorEnable="+mGsensorEnable);
            return;
        }
        if (params[0].equals("SET_LIGHTSENSITIVE_SETUP_SWITCH")) {
            mLightSensitiveSwitch = Integer.valueOf(params[1]);
            mFactoryConfigSetting.setLightSensitiveSettingOpen(mLightSensitiveSwitch);
            LOG.print("mLightSensitiveSwitch="+mLightSensitiveSwitch);
            return;
        }
        if (params[0].equals("PANEL_STUDY_KEY")) {
            if(isArmStudyPanel(mContext)){
                // Sends the same key code down whichever path QueryFactoryInfo would use for
                // queries, so keys and state queries stay on one channel.
                mPanelStudyManager.sendPanelStudyKey(Integer.valueOf(params[1]));
            }else {
                FactorySettingProtocalUtils.sendPanelStudyKey(mKernelFeature,Integer.valueOf(params[1]));
            }
            return;
        }
        if (params[0].equals("RIGHT_VIEW_CAMERA")) {
            mRightViewCameraId = Integer.valueOf(params[1]);
            return;
        }
        if (params[0].equals("UART_FUN_MODE")) {
            mUartFunMode = Integer.valueOf(params[1]);
            // Writes through immediately, unlike most commands, so the value persists even if
            // saveSetting is never called.
            mFactoryConfigSetting.setPropertiesInteger("uart_fun_mode",mUartFunMode);
            return;
        }
        if (params[0].equals("CMD_MIC_GAIN")) {
            mMicGain = Integer.valueOf(params[1]);
            mFactoryConfigSetting.setPropertiesInteger("key_mic_gain",mMicGain);
            return;
        }
        if (params[0].equals("CMD_BACKCAR_VIDEO_MODE")) {
            mBackcarVideoMode = params[1];
            mFactoryConfigSetting.setProperties(KEY_BACKCAR_VIDEO_MODE,mBackcarVideoMode);
            return;
        }
        if (params[0].equals("CMD_CAR_VIDEO_MODE")) {
            mCarVideoMode = params[1];
            mFactoryConfigSetting.setProperties(KEY_CAR_VIDEO_MODE,mCarVideoMode);
            return;
        }
        if (params[0].equals("SET_COMM_MODULE")) {
            mCommModule  = params[1];
            return;
        }
        if(params[0].equals("SET_QR_CODE_ACTIVATE")){
            mQRCodeActivate = params[1];
            return;
        }
        if(params[0].equals("SET_ACCELERATE_BACKCAR")){
            mAccelerateBackcar = Integer.valueOf(params[1]);
            return;
        }
        if(params[0].equals("SET_CAR_DOOR_DISTURB")){
            mCarDoorDisturb = Integer.valueOf(params[1]);
            return;
        }
        if(params[0].equals("SET_DOUBLE_MIC")){
            mDoubleMic = params[1];
            return;
        }
        if(params[0].equals("SET_WL_DVR_PACKNAME")){
            mWLDvrPackName = params[1];
            return;
        }
        if(params[0].equals("SET_AMP")){
            mAmpState = Integer.valueOf(params[1]);
            return;
        }
        if(params[0].equals("CMD_SET_TP_ESD")){
            mTpEsd = Integer.valueOf(params[1]);
            return;
        }
        if(params[0].equals("CMD_SET_LIMIT_INSTALL")){
            mLimitInstall = Integer.valueOf(params[1]);
            return;
        }
        if(params[0].equals("CMD_SET_SIM_SWITCH")){
            mSimSwitch = params[1];
            return;
        }
        if(params[0].equals("CMD_SET_XX_RADAR")){
            mXXRadar = Integer.valueOf(params[1]);
            return;
        }
        if(params[0].equals("CMD_SET_RADIO_ANTENNA")){
            mRadioAntennaState = Integer.valueOf(params[1]);
            return;
        }
        if(params[0].equals("CMD_SET_AVM_ENABLE")){
            // Once mAvmEnable is 2 the command is dropped, so only the config file or an import
            // can leave that state.
            if (mAvmEnable != 2) {
                mAvmEnable = Integer.valueOf(params[1]);
                mFactoryConfigSetting.setPropertiesInteger(KEY_AVM_ENABLE, mAvmEnable);
            }
            return;
        }

        if(params[0].equals("CMD_SET_LONG_SCREEN_ROTATE_ENABLE")){
            // Only the exact text "1" enables it; every other value, including "true", disables
            // it.
            if(params[1].equals("1")){
                mLongScreenRotateEnable = true;
            }else {
                mLongScreenRotateEnable = false;
            }
            return;
        }

        if(params[0].equals("CMD_SET_BACKCAR_DI_ENABLE")){
            if(params[1].equals("1")){
                mBackcarDiEnable = true;
            }else {
                mBackcarDiEnable = false;
            }
            return;
        }

        if(params[0].equals("CMD_SET_BACKCAR_AGC_ENABLE")){
            mBackcarAgcEnable = params[1];
            return;
        }
        if(params[0].equals("CMD_SET_LCD_BIT")){
            mLcdBitMode = Integer.valueOf(params[1]);
            return;
        }
        if(params[0].equals("CMD_SET_SMOOTH_LEVEL")){
            mSmoothLevel = Integer.valueOf(params[1]);
            return;
        }
        if(params[0].equals("CMD_SET_BT_MIC_LEVEL")){
            mBtMicGain = Integer.valueOf(params[1]);
            return;
        }
        if(params[0].equals("CMD_SET_CAR_ASS")){
            mCarAss = Integer.valueOf(params[1]);
            return;
        }
        if(params[0].equals("CMD_SET_TVOUT_STANDARD")){
            mTvOutStandard = params[1];
            return;
        }
        if(params[0].equals("CMD_SET_HD_BACKCAR_STANDARD")){
            mHDBackcarStandard = Integer.valueOf(params[1]);
            return;
        }
        if(params[0].equals("CMD_SET_BOOT_MENU")){
            mBootMenu = params[1];
            return;
        }
        if(params[0].equals("CMD_SET_BACKCAR_BLACK_TIME")){
            mShowBackCarBlackTime = Integer.valueOf(params[1]);
            return;
        }
        if(params[0].equals("HD_BACKCAR_TYPE")){
            mHDBackCarTpye = Integer.valueOf(params[1]);
            LOG.print("mHDBackCarTpye="+mHDBackCarTpye);
            return;
        }
        if(params[0].equals("CMD_SET_IPS_DELAY_TIME")){
            mIpsDelayTime = Integer.valueOf(params[1]);
            return;
        }
        if(params[0].equals("CMD_SET_LOW_VOLTAGE_TIME")){
            mLowVoltageTime = Integer.valueOf(params[1]);
            return;
        }
        if(params[0].equals("CMD_SET_SLEEP_POWER_OFF")){
            mSleepPowerOff = Integer.valueOf(params[1]);
            return;
        }
        if(params[0].equals("CMD_SET_AUDIO_PHASE")){
            mAudioPhase = Integer.valueOf(params[1]);
            return;
        }
        if(params[0].equals("CMD_SET_FXP_TOLERANCE")){
            mMcuFxpTolerance = Integer.valueOf(params[1]);
            return;
        }
        if(params[0].equals("CMD_SET_DELAY_OPEN_LCD")){
            mDelayInitLcd = Integer.valueOf(params[1]);
            return;
        }
        if(params[0].equals("CMD_TV_AUDIO_CHANNEL")){
            mTvAudioChannel = Integer.valueOf(params[1]);
            return;
        }
        if(params[0].equals("CMD_TV_VIDEO_CHANNEL")){
            mTvVideoChannel = Integer.valueOf(params[1]);
            return;
        }
        if(params[0].equals("CMD_SET_BACKCAR_FULLSCREEN")){
            mBackcarFullScreen = Integer.valueOf(params[1]);
            return;
        }
        if(params[0].equals("CMD_SET_TVOUT_ENABLE")){
            mTvOutEnable = Integer.valueOf(params[1]);
            return;
        }
        if(params[0].equals("CMD_SET_BT_NAME")){
            mBtDefaultName = params[1];
            return;
        }
    }

    @Override
    public String exportConfig() throws RemoteException {
        return ExportAndImportUtil.generateConfigEx(mContext, mConfigList);
    }

    @Override
    public boolean factoryReset() throws RemoteException {
        if(!mHandler.hasMessages(MSG_FACTORY_REBOOT)) {
            mContext.sendBroadcast(new Intent("com.android.action.ACTION_NOTE_APP_FACTORY_RESET"));
            LOG.print("factoryReset");
            FactorySettingUtil.emuSendE2PRoomDataToMcu(mContext);
            try {
                Properties properties = new Properties();
                // A missing or empty writable copy falls back to the read-only system copy, so the
                // reset still has defaults to apply.
                File file = new File(AbsConfigSetting.CONFIG_DIR + "/app/FactoryConfig.ini");
                if (!file.exists() || file.length() == 0) {
                    LOG.print("FactoryConfig.ini is error so read /system/config/app/FactoryConfig.ini");
                    file = new File("/system/config/app/FactoryConfig.ini");
                }
                FileInputStream fileInputStream = new FileInputStream(file);
                properties.load(fileInputStream);
                setUsbMode(0, Integer.valueOf(properties.getProperty(KEY_UDISK_MODE, "1")));
                setUsbMode(1, Integer.valueOf(properties.getProperty(KEY_UDISKH_MODE, "1")));
                setUsbMode(2, Integer.valueOf(properties.getProperty(KEY_UDISK3_MODE, "1")));
                String sdcardFlag = "0";
                int backcarType;
                String mwCtrl;
                String i2sValue;
                try {
                    // Waits 200 ms after the three USB mode broadcasts before the property changes
                    // begin.
                    Thread.sleep(200);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //恢复out i2sout和sdcard切换
                if (properties.containsKey(KEY_PROPERTIES_SDCARD)) {
                    sdcardFlag = properties.getProperty(KEY_PROPERTIES_SDCARD, "0").trim();
                    LOG.print("defValue=" + sdcardFlag);
                }else {
                    LOG.print("not containsKey KEY_PROPERTIES_SDCARD");
                }
                // This one Intent is refilled and rebroadcast for every property below. Each
                // putExtra pair replaces the previous one, so each sendBroadcast carries only the
                // name and value set just before it.
                Intent intent = new Intent("com.fentavan.action.ACTION_SET_SYSTEM_PROP");
                intent.putExtra("extra_prop_name", KEY_PROPERTIES_SDCARD);
                intent.putExtra("extra_prop_value", sdcardFlag);
                mContext.sendBroadcast(intent);
                settfcardConfig(Integer.valueOf(sdcardFlag));
                LOG.print("set KEY_PROPERTIES_SDCARD=" + sdcardFlag);
                if (properties.containsKey(KEY_I2S_CONFIG)) {
                    i2sValue = properties.getProperty(KEY_I2S_CONFIG, "0").trim();
                    LOG.print("defValue=" + i2sValue);
                } else {
                    i2sValue = "0";
                }
                // The presence of /cache/nwd_dsp forces the I2S value to 1 whatever the file says;
                // readConfig and saveSetting apply the same rule.
                if (new File("/cache/nwd_dsp").exists()) {
                    i2sValue = "1";
                }
                intent.putExtra("extra_prop_name", KEY_I2S_CONFIG);
                intent.putExtra("extra_prop_value", i2sValue);
                mContext.sendBroadcast(intent);
                LOG.print("set KEY_I2S_CONFIG=" + i2sValue);
                setI2SConfig(Integer.valueOf(i2sValue));
                if (properties.containsKey(KEY_PROPERTIES_MW)) {
                    mwCtrl = properties.getProperty(KEY_PROPERTIES_MW, "WM_3G").trim();
                    LOG.print("defValue=" + mwCtrl);
                } else {
                    mwCtrl = "WM_3G";
                }
                // The SIM choice is restored only on units with a SIM switch or when the comm
                // module is WM_AW4G.
                if(FactoryUtils.isHaveSimSwitch() || mwCtrl.equals("WM_AW4G") ){
                    setSimSwitch(mContext, properties.getProperty(KEY_PROPERTIES_SIMNAME, "SIM1"));
                }
                setMwCtrl(mContext, mwCtrl);
                LOG.print("set KEY_PROPERTIES_MW=" + mwCtrl);


                if (properties.containsKey(KEY_PROPERTIES_HD_BACKCAR)) {
                    // Defaults to 0. setCSIconfig then passes it through getCorrectHDBackcarType,
                    // so the camera IC may override it.
                    backcarType = Integer.valueOf(properties.getProperty(KEY_PROPERTIES_HD_BACKCAR, "0").trim()).intValue();
                    LOG.print("type=" + backcarType);
                } else {
                    backcarType = 0;
                }
                BackcarSettingUtil.setBackcarVideoType(mContext, backcarType);
                setCSIconfig(backcarType);
                LOG.print("set KEY_PROPERTIES_HD_BACKCAR=" + backcarType);



                int installLimited;
                if (properties.containsKey(KEY_PROPERTIES_INSTALL_LIMITED)) {
                    installLimited = Integer.valueOf(properties.getProperty(KEY_PROPERTIES_INSTALL_LIMITED, "0").trim()).intValue();
                } else {
                    installLimited = 0;
                }
                LOG.print("KEY_PROPERTIES_INSTALL_LIMITED=" + installLimited);
                setLimitInstall(mContext, installLimited);
                int tpEsd;
                if (properties.containsKey(KEY_TP_ESD)) {
                    tpEsd = Integer.valueOf(properties.getProperty(KEY_TP_ESD, "0").trim()).intValue();
                } else {
                    tpEsd = 0;
                }
                setTouchScreenEsd(tpEsd);
                int avmEnable;
                if (properties.containsKey(KEY_AVM_ENABLE)) {
                    // The "2" default applies only to a key that exists without a value. An absent
                    // key gives 0, which setavmconfigenable does apply.
                    avmEnable = Integer.valueOf(properties.getProperty(KEY_AVM_ENABLE, "2").trim()).intValue();
                } else {
                    avmEnable = 0;
                }
                setavmconfigenable(avmEnable);
                int lcdBit;
                if (properties.containsKey(KEY_LCD_BIT)) {
                    lcdBit = Integer.valueOf(properties.getProperty(KEY_LCD_BIT, "0").trim()).intValue();
                } else {
                    lcdBit = 0;
                }
                HardwareUtils.setLcdBit(lcdBit);
                int index;
                // ARM MCU units (type 1) also restore radio, DVR, gain and antenna settings from
                // the file. Gains are a comma list applied to channels 1, 2 and so on: "3,5,7"
                // sets channels 1 to 3. The trailing comma written by saveSetting yields no extra
                // entry, because split drops trailing empty strings.
                if (getMcuType() == 1) {
                    setDVRModuleArm(Integer.valueOf(properties.getProperty(KEY_DVR_TYPE, "0").trim()));
                    setRadioModuleArm(Integer.valueOf(properties.getProperty(KEY_RADIO_TYPE, "0").trim()));
                    setRadioSensitivityArm(Integer.valueOf(properties.getProperty(KEY_RADIO_SENSITIVITY, "0").trim()));
                    setRadioAMSensitivityArm(Integer.valueOf(properties.getProperty(KEY_RADIO_AM_SENSITIVITY, "0").trim()));
                    setRadioLightSensitivityArm(Integer.valueOf(properties.getProperty(KEY_RADIO_LIGHT_SENSITIVITY, "0").trim()));
                    if (properties.containsKey(KEY_AUDIO_GAIN_KEY)) {
                        index = 0;
                        String[] gainValues = properties.getProperty(KEY_AUDIO_GAIN_KEY).trim().split(",");
                        while (index < gainValues.length) {
                            setAudioGainArm(index + 1, Integer.valueOf(gainValues[index]));
                            index++;
                        }
                    }
                    setRadioAntennaArm(Integer.valueOf(properties.getProperty(KEY_RADIO_ANTENNA, "0").trim()));
                }

                if(FactoryUtils.isLongScreen(mContext)){
                    String orientation = properties.containsKey(KEY_PROPERTIES_SCREEN_ORIENTATION) ? properties.getProperty(KEY_PROPERTIES_SCREEN_ORIENTATION, "0"): "0";
                    // Passes resetLogo as true, so setScreenOrientation flags a logo reset and
                    // tells RestoreLogoService not to update the logo.
                    setScreenOrientation(mContext,orientation,true);
                }

                String diEnable = properties.containsKey(KEY_PROPERTIES_BACKCAR_DI_ENABLE) ? properties.getProperty(KEY_PROPERTIES_BACKCAR_DI_ENABLE, "0"): "0";
                intent.putExtra("extra_prop_name", KEY_PROPERTIES_BACKCAR_DI_ENABLE);
                intent.putExtra("extra_prop_value", diEnable);
                mContext.sendBroadcast(intent);

                String std = properties.getProperty(KEY_TVOUT_STANDARD, "PAL");
                LOG.print("defValue tvout std "+std);
                intent.putExtra("extra_prop_name", KEY_PROPERTIES_TVOUT_STD);
                intent.putExtra("extra_prop_value", std);
                mContext.sendBroadcast(intent);

                String bootMenu = properties.containsKey(KEY_BOOT_MENU) ? properties.getProperty(KEY_BOOT_MENU, "1"): "1";
                intent.putExtra("extra_prop_name", KEY_BOOT_MENU);
                intent.putExtra("extra_prop_value", bootMenu);
                mContext.sendBroadcast(intent);

                String audioPhase = properties.getProperty(KEY_AUDIO_PHASE, "0").trim();
                intent.putExtra("extra_prop_name", KEY_AUDIO_PHASE);
                intent.putExtra("extra_prop_value", audioPhase);
                mContext.sendBroadcast(intent);

                // Passes the parsed standard straight to hardware, defaulting to 0. readConfig
                // instead maps 0 to 1 when loading the field.
                HardwareUtils.setModeFmt(Integer.valueOf(properties.getProperty(KEY_HD_BACKCAR_STANDARD, "0").trim()));

                fileInputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Deletes the backup and /cache copies of the locale, update and factory configs, plus
            // the cached boot animation and logo. It then copies the locale and update configs
            // back from /system.
            String backupsConfigPath = AbsConfigSetting.SDCARD_DIR + "/backups/NwdLocaleConfig.conf";
            File file = new File(backupsConfigPath);
            if (file.exists()) {
                file.delete();
            }

            file = new File("/cache/NwdLocaleConfig.conf");
            if (file.exists()) {
                file.delete();
            }

            backupsConfigPath = AbsConfigSetting.SDCARD_DIR + "/backups/UpdateConfig.ini";
            file = new File(backupsConfigPath);
            if (file.exists()) {
                LOG.print("delete /mnt/sdcard/backups/UpdateConfig.ini");
                file.delete();
            }

            file = new File("/cache/UpdateConfig.ini");
            if (file.exists()) {
                LOG.print("delete /cache/UpdateConfig.ini");
                file.delete();
            }

            backupsConfigPath = AbsConfigSetting.SDCARD_DIR + "/backups/UpdateConfig.ini.bak";
            file = new File(backupsConfigPath);
            if (file.exists()) {
                file.delete();
            }

            backupsConfigPath = AbsConfigSetting.SDCARD_DIR + "/backups/FactoryConfig.ini";
            file = new File(backupsConfigPath);
            if (file.exists()) {
                LOG.print("delete /mnt/sdcard/backups/FactoryConfig.ini");
                file.delete();
            }

            file = new File("/cache/FactoryConfig.ini");
            if (file.exists()) {
                LOG.print("delete /cache/FactoryConfig.ini");
                file.delete();
            }

            backupsConfigPath = AbsConfigSetting.SDCARD_DIR + "/backups/FactoryConfig.ini.bak";
            file = new File(backupsConfigPath);
            if (file.exists()) {
                file.delete();
            }

            file = new File("/cache/bootanimation.zip");
            if (file.exists()) {
                file.delete();
            }

            file = new File("/cache/boot_logo.bmp");
            if (file.exists()) {
                file.delete();
            }

            clearAppConfig();

            String configSystemPath = AbsConfigSetting.CONFIG_DIR + "/app/NwdLocaleConfig.conf";
            AbsConfigSetting.copy(new File("/system/config/app/NwdLocaleConfig.conf"), new File(configSystemPath));
            backupsConfigPath = AbsConfigSetting.CONFIG_DIR + "/app/UpdateConfig.ini";
            AbsConfigSetting.copy(new File("/system/config/app/UpdateConfig.ini"), new File(backupsConfigPath));
            // The boot logo is restored only on screens that are not long. Platform 3 also copies
            // it into the bootloader area, at a path that depends on whether the SDK level is 29.
            if(!FactoryUtils.isLongScreen(mContext)) {
                AbsConfigSetting.copy(new File("/system/config/app/boot_logo.bmp"), new File(AbsConfigSetting.CONFIG_DIR + "/app/boot_logo.bmp"));
                if (mPlatform == 3 ) {
                    if (Build.VERSION.SDK_INT == 29) {
                        AbsConfigSetting.copy(new File("/system/config/app/boot_logo.bmp"), new File("/data/bootloader/bootlogo.bmp"));
                    } else {
                        AbsConfigSetting.copy(new File("/system/config/app/boot_logo.bmp"), new File("/bootloader/bootlogo.bmp"));
                    }
                }
            }

            // Platforms other than 3 get the logo applied through a broadcast instead of the
            // direct bootloader copy.
            if(!FactoryUtils.isLongScreen(mContext) && mPlatform != 3) {
                LOG.print("send com.fentavan.ACTION_SET_BOOT_LOGO");
                Intent intent = new Intent("com.fentavan.ACTION_SET_BOOT_LOGO");
                mContext.sendBroadcast(intent);
            }

            // Created after the update config has been copied back from /system.
            UpdateConfigSetting configSetting = new UpdateConfigSetting();


            setgsensorenable(configSetting.getGsensorEnable());

            if (mPlatform == 3) {
                LOG.print("DVD ON="+FeatureSettingUtil.isFeatureOn(mContext, 4));
                // On platform 3 the DVD config is enabled only when feature 4 is on and the camera
                // config is 1. The 6502 config uses the in-memory mCameraConfig, and 360 view
                // follows feature 16.
                if(FeatureSettingUtil.isFeatureOn(mContext, 4) && configSetting.getCameraConfig() == 1){
                    setdvdconfigenable(true);
                }else{
                    setdvdconfigenable(false);
                }
                set6502configenable(mCameraConfig);
                set360ViewFunc(!FeatureSettingUtil.isFeatureOn(mContext, 16) ? 0 : 1);
            }

            // Rebuilds the boot uninstall list from the restored feature flags and clears the
            // update state before the reset.
            saveUnInstallConfig(mContext);
            UpdateConfigSetting.clearState(mContext);

            //恢复语言
            LanguageConfigSetting.sendUserChoosedLocalLanguage2FW();

            // This delayed message both performs the MCU reset after 6000 ms and serves as the
            // guard tested at the top.
            mHandler.sendEmptyMessageDelayed(MSG_FACTORY_REBOOT, 6000);
        }
        return true;

    }

    /**
     * Returns false only when an existing file does not start with the bytes 0x55 then 0xAA. A
     * "none" path, a missing file or a read error all return true. A file of one byte or none
     * leaves zeros in the buffer and so returns false. saveSetting runs the ARM import only for
     * paths that give false.
     */
    public static boolean isMcuFxpFile(String path){
        boolean isMcuFile = true;
        LOG.print("isMcuFxpFile, mstrPanelPath = " + path);
        if ((!path.equals("none")) && (new File(path).exists())) {
            try {
                FileInputStream fileInputStream = new FileInputStream(path);
                BufferedInputStream in = new BufferedInputStream(fileInputStream);
                byte [] buffer = new byte[2];
                in.read(buffer);
                String mstrValue = BinHexConverter.bytesToHexString(buffer);
                LOG.print("isMcuFxpFile, mstrValue = " + mstrValue);
                // header bytes compared against the int values 0x55 / 0xAA
                if(buffer[0] != 0x55 || (buffer[1] & 0xFF) != 0xAA){
                    isMcuFile = false;
                }
                in.close();
                fileInputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isMcuFile;
    }

    @Override
    public int getAudioGain(int index) throws RemoteException {
        if(index >=1 && index <= mGainValue.length){
            return mGainValue[index - 1];
        }
        return 0;
    }

    @Override
    public byte getDTvModuleStyle() throws RemoteException {
        return mDTvModuleStyle;
    }

    @Override
    public byte getDVRModuleStyle() throws RemoteException {
        return mDVRModuleStyle;
    }

    @Override
    public String getPanelType() throws RemoteException {
        return mstrPanelPath;
    }

    @Override
    public byte getRadioAMSensitivity() throws RemoteException {
        return mRadioAMSensitivity;
    }

    @Override
    public byte getRadioLightSensitivity() throws RemoteException {
        return mRadioLightSensitivity;
    }

    @Override
    public byte getRadioModuleStyle() throws RemoteException {
        return mRadioModuleStyle;
    }

    @Override
    public byte getRadioSensitivity() throws RemoteException {
        return mRadioSensitivity;
    }

    @Override
    public String getSteerwheelType() throws RemoteException {
        return mstrFxpPath;
    }

    @Override
    public int getThreeLampSettingState() throws RemoteException {
        return mThreeLampSettingOpen;
    }

    @Override
    public boolean getTurbineKey(int index) throws RemoteException {
        // Indexes 0 to 2 read the stored flag and larger ones return false.
        if(index < mbTurbineOpen.length){
            return mbTurbineOpen[index];
        }
        return false;
    }

    @Override
    public byte getTvModuleStyle() throws RemoteException {
        return mTvModuleStyle;
    }

    @Override
    public int getVoiceAnalyzeState() throws RemoteException {
        return mVoiceAnalyzeOpen;
    }

    @Override
    public boolean importConfig(String path) throws RemoteException {
        File file = new File(path);
        LOG.print("FilePath=" + path);
        LOG.print("file.exists()=" + file.exists());
        boolean bool = false;
        if (file.exists()) {
            bool = ExportAndImportUtil.improtConfigFromFileAndSetConfigEx(file,mContext,mConfigList);
            if (bool) {
                mContext.sendBroadcast(new Intent(ACTION_UPDATE));
            }
            mbImport = true;
        }
        return bool;
    }

    /**
     * Copies the in-memory paths, camera, backlight, g-sensor and TV channel values into the
     * update config and writes it out. saveSetting posts it through the handler after an import.
     */
    public void importUpdateConfig(){
        LOG.print("importUpdateConfig start");
        UpdateConfigSetting config = new UpdateConfigSetting();
        config.setBtUpdatePath(mUpdatePath);
        config.setMcuUpdatePath(mUpdatePath);
        config.setOsUpdatePath(mUpdatePath + "/update.zip");
        config.setCanUpdatePath(mUpdatePath + "/canupdate/");
        config.setDVRRecordPath(mDvrSavePath);
        // The filter path is stored as decimal text so readConfig can parse it back with
        // Integer.valueOf.
        config.setFilterDVRPath(String.format("%d", new Object[] { Integer.valueOf(mFilterPath) }));
        config.setRightViewChannel(mRightViewCameraId, false);
        config.setCameraConfig(mCameraConfig);
        config.setMinBackLight(mMinBackLight);
        config.setGsensorEnable(mGsensorEnable);
        config.setTvChannel(mTvVideoChannel, false);
        config.savetosdcard();
        config.release();
        LOG.print("importUpdateConfig end");
    }

    @Override
    public int initFactorySetting(Context context, byte[] data, int len) {
        return 0;
    }

    @Override
    public void loadCurrentConfig(Map<String, String> map, Context context) {
        LOG.print("loadCurrentConfig");
        LOG.print("mTvModuleStyle = "+mTvModuleStyle);
        map.put(ATTR_ATV_TYPE, String.valueOf(mTvModuleStyle));
        LOG.print("mRadioModuleStyle = "+mRadioModuleStyle);
        map.put(ATTR_RADIO_TYPE, String.valueOf(mRadioModuleStyle));
        LOG.print("mRadioSensitivity = "+mRadioSensitivity);
        map.put(ATTR_RADIO_SENSITIVITY, String.valueOf(mRadioSensitivity));
        LOG.print("mRadioAMSensitivity = "+mRadioAMSensitivity);
        map.put(ATTR_RADIO_AM_SENSITIVITY, String.valueOf(mRadioAMSensitivity));
        LOG.print("mDVRModuleStyle = "+mDVRModuleStyle);
        map.put(ATTR_DVR_TYPE, String.valueOf(mDVRModuleStyle));
        map.put(ATTR_PANEL_TYPE, mstrPanelPath);
        map.put(ATTR_FXP_TYPE, mstrFxpPath);
        map.put(ATTR_RADIO_LIGHT_SENSITIVITY, String.valueOf(mRadioLightSensitivity));

        int turbineValue = 0;
        // Packs the turbine flags into one number: flags true, true, false give 3.
        for(int i=0;i< mbTurbineOpen.length;i++){
            if(mbTurbineOpen[i]){
                turbineValue |= 1 << i;
            }
        }
        map.put(ATTR_TURBINE_VALUE, String.valueOf(turbineValue));
        for(int i=0;i< mGainValue.length && i < ATTR_AUDIO_GAIN.length;i++){
            map.put(ATTR_AUDIO_GAIN[i], String.valueOf(mGainValue[i]));
        }


        map.put(ATTR_VOICE_ANALYZE, String.valueOf(mVoiceAnalyzeOpen));
        map.put(ATTR_THREE_LAMP_SETTING, String.valueOf(mThreeLampSettingOpen));
        map.put("DVR_SAVE_PATH", mDvrSavePath);
        map.put("UPDATE_PATH", mUpdatePath);
        map.put("REMOTE_CONTROL_PATH", mstrRemoteControlPath);
        // Printed with %d from a byte, so the signed value is exported: area -56 stays "-56", and
        // setConfig narrows it back to the same byte.
        map.put("RADIO_AREA", String.format("%d", new Object[] { Byte.valueOf(mRadioArea) }));
        map.put("CHANGE_OS_SDCARD", mChangeSDCard);
        map.put("SET_I2S_SWITCH", mI2s);
        map.put("SET_VOICE_ACTIVATE_OPEN", String.format("%d", new Object[]{Integer.valueOf(mVoiceActivateOpen)}));
        map.put("assistline_adjust_open", String.format("%d", new Object[]{Integer.valueOf(mAssistAdjust)}));
        map.put(ATTR_USB1_MODE, String.format("%d", new Object[] { Integer.valueOf(mUsbMode[0]) }));
        map.put(ATTR_USB2_MODE, String.format("%d", new Object[] { Integer.valueOf(mUsbMode[1]) }));
        map.put(ATTR_USB3_MODE, String.format("%d", new Object[] { Integer.valueOf(mUsbMode[2]) }));
        map.put("SET_CAMERA_CONFIG", String.format("%d", new Object[] { Integer.valueOf(mCameraConfig) }));
        map.put("SET_FILTER_PATH", String.format("%d", new Object[] { Integer.valueOf(mFilterPath) }));
        map.put(ATTR_MIN_BACKLIGHT, String.format("%d", new Object[] { Integer.valueOf(mMinBackLight) }));
        map.put(ATTR_CARAUDIO_CHANNEL, String.format("%d", new Object[] { Integer.valueOf(mCarAudioChannel) }));
        map.put(ATTR_CARAUX_SWITCH, String.format("%d", new Object[] { Integer.valueOf(mCarAuxSwitch) }));
        map.put(ATTR_SPEAKER_SWITCH, String.format("%d", new Object[] { Integer.valueOf(mSpeakerSwitch) }));
        map.put("SET_LOGO_SETUP_SWITCH", mLogoSetupSwitch);

        if(mGsensorEnable){
            map.put("SET_GSENSOR_SETUP_SWITCH", "1");
        }else{
            map.put("SET_GSENSOR_SETUP_SWITCH", "0");
        }

        map.put("SET_LIGHTSENSITIVE_SETUP_SWITCH", String.format("%d", new Object[]{Integer.valueOf(mLightSensitiveSwitch)}));
        map.put("HD_BACKCAR_TYPE", String.format("%d", new Object[]{Integer.valueOf(mHDBackCarTpye)}));
        map.put("RIGHT_VIEW_CAMERA", String.format("%d", new Object[]{Integer.valueOf(mRightViewCameraId)}));

        map.put("UART_FUN_MODE", String.format("%d", new Object[]{Integer.valueOf(mUartFunMode)}));
        // An unset gain is exported as "-1", and importing it stores -1 again, so saveSetting
        // still skips setMicGain.
        map.put("CMD_MIC_GAIN", String.format("%d", new Object[]{Integer.valueOf(mMicGain)}));

        map.put(ATTR_BRIGHTNESS, String.format("%d", new Object[] { Integer.valueOf(FactoryUtils.getBrightness(context)) }));
        map.put(ATTR_CONTRAST, String.format("%d", new Object[] { Integer.valueOf(FactoryUtils.getContrast(context)) }));
        map.put(ATTR_COLOR, String.format("%d", new Object[] { Integer.valueOf(FactoryUtils.getHue(context)) }));
        map.put(ATTR_SATURATION, String.format("%d", new Object[] { Integer.valueOf(FactoryUtils.getSatuation(context)) }));
        map.put(ATTR_VCOM, String.format("%d", new Object[] { Integer.valueOf(FactoryUtils.getVCom()) }));
        map.put(ATTR_AVDD, String.format("%d", new Object[] { Integer.valueOf(FactoryUtils.getLcdAvdd()) }));
        map.put("CMD_BACKCAR_VIDEO_MODE", mBackcarVideoMode);
        map.put("CMD_CAR_VIDEO_MODE", mCarVideoMode);
        map.put("SET_COMM_MODULE", mCommModule);
        map.put("SET_QR_CODE_ACTIVATE", mQRCodeActivate);
        map.put("SET_ACCELERATE_BACKCAR",String.format("%d", new Object[]{Integer.valueOf(mAccelerateBackcar)}));
        map.put("SET_CAR_DOOR_DISTURB",String.format("%d", new Object[]{Integer.valueOf(mCarDoorDisturb)}));
        map.put("SET_DOUBLE_MIC",mDoubleMic);
        map.put("SET_WL_DVR_PACKNAME",mWLDvrPackName);
        map.put("SET_AMP",String.format("%d", new Object[]{Integer.valueOf(mAmpState)}));
        map.put("CMD_SET_TP_ESD",String.format("%d", new Object[]{Integer.valueOf(mTpEsd)}));
        map.put("CMD_SET_LIMIT_INSTALL",String.format("%d", new Object[]{Integer.valueOf(mLimitInstall)}));
        map.put("CMD_SET_SIM_SWITCH",mSimSwitch);
        map.put("CMD_SET_XX_RADAR",String.format("%d", new Object[]{Integer.valueOf(mXXRadar)}));
        map.put("CMD_SET_RADIO_ANTENNA",String.format("%d", new Object[]{Integer.valueOf(mRadioAntennaState)}));
        map.put("CMD_SET_AVM_ENABLE",String.format("%d", new Object[]{Integer.valueOf(mAvmEnable)}));
        // Exported only on long screens. On import, setConfig also reads the key only on long
        // screens.
        if(FactoryUtils.isLongScreen(context)) {
            map.put("CMD_SET_LONG_SCREEN_ROTATE_ENABLE", mLongScreenRotateEnable ? "1" : "0");
        }
        map.put("CMD_SET_BACKCAR_DI_ENABLE", mBackcarDiEnable ? "1" : "0");

        map.put("CMD_SET_BACKCAR_AGC_ENABLE",mBackcarAgcEnable);
        map.put("CMD_SET_LCD_BIT",String.format("%d", new Object[]{mLcdBitMode}));
        map.put("CMD_SET_SMOOTH_LEVEL",String.format("%d", new Object[]{mSmoothLevel}));
        map.put("CMD_SET_BT_MIC_LEVEL",String.format("%d", new Object[]{mBtMicGain}));
        map.put("CMD_SET_CAR_ASS",String.format("%d", new Object[]{mCarAss}));
        map.put("CMD_SET_TVOUT_STANDARD",mTvOutStandard);
        map.put("CMD_SET_HD_BACKCAR_STANDARD",String.format("%d", new Object[]{mHDBackcarStandard}));
        map.put("CMD_SET_BOOT_MENU",mBootMenu);
        map.put("CMD_SET_BACKCAR_BLACK_TIME",String.format("%d", new Object[]{mShowBackCarBlackTime}));
        map.put("CMD_SET_IPS_DELAY_TIME",String.format("%d", new Object[]{mIpsDelayTime}));
        map.put("CMD_SET_LOW_VOLTAGE_TIME",String.format("%d", new Object[]{mLowVoltageTime}));
        map.put("CMD_SET_SLEEP_POWER_OFF",String.format("%d", new Object[]{mSleepPowerOff}));
        map.put("CMD_SET_AUDIO_PHASE",String.format("%d", new Object[]{mAudioPhase}));
        map.put("CMD_SET_FXP_TOLERANCE",String.format("%d", new Object[]{mMcuFxpTolerance}));
        map.put("CMD_SET_DELAY_OPEN_LCD",String.format("%d", new Object[]{mDelayInitLcd}));
        map.put("CMD_TV_VIDEO_CHANNEL",String.format("%d", new Object[]{mTvVideoChannel}));
        map.put("CMD_TV_AUDIO_CHANNEL",String.format("%d", new Object[]{mTvAudioChannel}));
        map.put("CMD_SET_BACKCAR_FULLSCREEN",String.format("%d", new Object[]{mBackcarFullScreen}));
        map.put("CMD_SET_TVOUT_ENABLE",String.format("%d", new Object[]{mTvOutEnable}));
        map.put("CMD_SET_BT_NAME",mBtDefaultName);

    }

    @Override
    public String loadTagName() {
        return TAG__SETTING;
    }

    @Override
    public void onGetAck(byte commmand, byte commandAck) {
        // Echoes the command and ack bytes back to the MCU through the kernel link.
        FactorySettingProtocalUtils.sendAck(mKernelFeature,commmand,commandAck);
    }

    @Override
    public void onGetAmp(int value) {
        // Updates only the field; no listener is told, unlike most other callbacks.
        mAmpState = value;
    }

    @Override
    public void onGetAudioGain(int index, int value) {
        // The MCU reports channels 1 to 14 and anything outside is ignored. The listener gets code
        // -94 with three arguments, while onGetCarAudioChannel uses -94 with two.
        if(index >=1 && index <= mGainValue.length){
            mGainValue[index - 1] = value;
            if(mDataChangeListener != null){
                mDataChangeListener.onDataChange(-94,index,value);
            }
        }
    }

    @Override
    public void onGetCarAudioChannel(int value) {
        mCarAudioChannel = value;
        if(mDataChangeListener != null){
            mDataChangeListener.onDataChange(-94,value);
        }
    }

    @Override
    public void onGetCarAuxState(int value) {
        mCarAuxSwitch = value;
        if(mDataChangeListener != null){
            mDataChangeListener.onDataChange(18,value);
        }
    }

    @Override
    public void onGetDTvModuleStyle(byte style) {
        mDTvModuleStyle = style;
        if(mDataChangeListener != null){
            mDataChangeListener.onDataChange(6,mDTvModuleStyle);
        }
    }

    @Override
    public void onGetDVRModuleStyle(byte style) {
        mDVRModuleStyle = style;
        if(mDataChangeListener != null){
            mDataChangeListener.onDataChange(4,mDVRModuleStyle);
        }
    }

    @Override
    public void onGetFactoryInfo(String[] substring) {
        if(mDataChangeListener != null){
            if(substring.length > 1 && substring[0].equals("REMOTE_CONTROL_PATH")){
                mstrRemoteControlPath = substring[1];
            }
            mDataChangeListener.onDataChangeEx(substring);
        }
    }

    @Override
    public void onGetFxpType(String fxpType) {
        mstrFxpPath = fxpType;
        if(mDataChangeListener != null){
            mDataChangeListener.onDataChange(9,mstrFxpPath);
        }
    }

    @Override
    public void onGetHbsFactoryInfo(byte[] data) {
        if(mDataChangeListener != null){
            mDataChangeListener.onHbsDataChange(data);
        }
    }

    @Override
    public void onGetPanelAdValue(int[] values) {
        mPanelStudyManager.notifyPanelAdValue(values);
    }

    @Override
    public void onGetPanelStudyAllState(byte[] values) {
        if(mDataChangeListener != null){
            mDataChangeListener.onPanelAllStateDataChange(values);
        }
    }

    @Override
    public void onGetPanelStudyStep(int step) {
        if(mDataChangeListener != null){
            mDataChangeListener.onDataChange(23,(byte)step);
        }
    }

    @Override
    public void onGetPanleType(String panelType) {
        mstrPanelPath = panelType;
        if(mDataChangeListener != null){
            mDataChangeListener.onDataChange(10,mstrPanelPath);
        }
    }

    @Override
    public void onGetRadioAntennaState(int state) {
        mRadioAntennaState = state;
    }

    @Override
    public void onGetRadioLightSensitivity(byte value) {
        mRadioLightSensitivity = value;
        if(mDataChangeListener != null){
            mDataChangeListener.onDataChange(11,mRadioLightSensitivity);
        }
    }

    @Override
    public void onGetRadioModuleStyle(byte style) {
        mRadioModuleStyle = style;
        if(mDataChangeListener != null){
            mDataChangeListener.onDataChange(7,mRadioModuleStyle);
        }
    }

    @Override
    public void onGetRadioSensitivity(byte type, byte mSensitivity) {
        if(type == 0) {
            mRadioSensitivity = mSensitivity;
        }else{
            mRadioAMSensitivity = mSensitivity;
        }
        if(mDataChangeListener != null){
            mDataChangeListener.onDataChange(8,type,mSensitivity);
        }
    }

    @Override
    public void onGetSpeakerState(int value) {
        mSpeakerSwitch = value;
        if(mDataChangeListener != null){
            mDataChangeListener.onDataChange(19,mSpeakerSwitch);
        }
    }

    @Override
    public void onGetTurbine(int value) {
        for(int i=0;i< mbTurbineOpen.length;i++){
            if((value >> i & 0x01) == 1){
                mbTurbineOpen[i] = true;
            }else{
                mbTurbineOpen[i] = false;
            }
        }
        if(mDataChangeListener != null){
            mDataChangeListener.onDataChange(12,value);
        }
    }

    @Override
    public void onGetTvModuleStyle(byte style) {
        mTvModuleStyle = style;
        if(mDataChangeListener != null){
            mDataChangeListener.onDataChange(1,mTvModuleStyle);
        }
    }

    /**
     * Reloads every cached field from FactoryConfigSetting, UpdateConfigSetting, the settings
     * table and system properties. Defaults apply where a key is missing. It ends by requesting
     * USB modes, whose replies arrive later through the receiver, and by reloading the feature and
     * backcar helpers. A non-numeric stored value throws and leaves the later fields unread.
     */
    public void readConfig(){
        LOG.print("~~~~~~~~~readConfig()~~~~~~~~~~~");
        mstrFxpPath = mFactoryConfigSetting.getProperties("fxp","none");
        mstrPanelPath = mFactoryConfigSetting.getProperties("panel","none");
        mstrRemoteControlPath = mFactoryConfigSetting.getProperties("remote_control","none");
        mVoiceAnalyzeOpen = mFactoryConfigSetting.isVoiceAnalyzeOpen();
        mThreeLampSettingOpen = mFactoryConfigSetting.isThreeLampSettingOpen();
        mAssistAdjust = mFactoryConfigSetting.isAssistLineAdjustOpen();
        mVoiceActivateOpen = mFactoryConfigSetting.isVoiceAnalyzeActivate();
        mLogoSetupSwitch = mFactoryConfigSetting.getLogoSetUpSwitch();
        mLightSensitiveSwitch = mFactoryConfigSetting.isLightSensitiveSettingOpen();
        mUartFunMode = mFactoryConfigSetting.getPropertiesInteger("uart_fun_mode",0);
        mMicGain = mFactoryConfigSetting.getPropertiesInteger("key_mic_gain");
        mBackcarVideoMode = mFactoryConfigSetting.getProperties(KEY_BACKCAR_VIDEO_MODE,"0");
        mCarVideoMode = mFactoryConfigSetting.getProperties(KEY_CAR_VIDEO_MODE,"0");
        mQRCodeActivate = mFactoryConfigSetting.getProperties("qr_code_activate","0");
        mDoubleMic = mFactoryConfigSetting.getProperties("key_double_mic","0");
        mWLDvrPackName = mFactoryConfigSetting.getWLDvrPackName();
        mAccelerateBackcar = Integer.valueOf(mFactoryConfigSetting.getProperties(KEY_ACCELERATE_BACKCAR,"0").trim());
        mCarDoorDisturb = Integer.valueOf(mFactoryConfigSetting.getProperties(KEY_CAR_DOOR_LOCK_DISTURB,"0").trim());
        mTpEsd = Integer.valueOf(mFactoryConfigSetting.getProperties(KEY_TP_ESD,"0").trim());
        mLimitInstall = Integer.valueOf(mFactoryConfigSetting.getProperties("persist.sys.install.enable","0").trim());
        mXXRadar = Integer.valueOf(mFactoryConfigSetting.getProperties("key_xx_radar","0").trim());
        mAvmEnable = Integer.valueOf(mFactoryConfigSetting.getProperties(KEY_AVM_ENABLE,"2").trim());
        mLongScreenRotateEnable = mFactoryConfigSetting.getProperties("persist.panel.orientation","0").equals("1") ;
        mBackcarDiEnable = mFactoryConfigSetting.getProperties(KEY_PROPERTIES_BACKCAR_DI_ENABLE,"0").equals("1") ;
        mBackcarAgcEnable = mFactoryConfigSetting.getProperties(KEY_AGC_ENABLE,"0");
        mLcdBitMode = mFactoryConfigSetting.getPropertiesInteger(KEY_LCD_BIT,0);
        mSmoothLevel = mFactoryConfigSetting.getPropertiesInteger(KEY_SMOOTH_LEVEL,0);
        mBtMicGain = mFactoryConfigSetting.getPropertiesInteger(KEY_BT_MIC_GAIN,4);
        mCarAss = mFactoryConfigSetting.getPropertiesInteger(KEY_CAR_ASS,0);
        mTvOutStandard = mFactoryConfigSetting.getProperties(KEY_TVOUT_STANDARD,"PAL");
        mHDBackcarStandard = mFactoryConfigSetting.getPropertiesInteger(KEY_HD_BACKCAR_STANDARD,1);
        // A stored standard of 0 is raised to 1, so the field is never 0 after loading.
        if(mHDBackcarStandard == 0){
            mHDBackcarStandard = 1;
        }
        mBootMenu = mFactoryConfigSetting.getProperties(KEY_BOOT_MENU,"1");
        mShowBackCarBlackTime = mFactoryConfigSetting.getPropertiesInteger(KEY_BACKCAR_SHOW_BLACK_TIME,0);
        mHDBackCarTpye = mFactoryConfigSetting.getPropertiesInteger(KEY_PROPERTIES_HD_BACKCAR,0);
        // Applies the camera-IC correction on load, so a value saved before the correction changed
        // is fixed here too.
        mHDBackCarTpye = getCorrectHDBackcarType(mHDBackCarTpye);
        mIpsDelayTime = mFactoryConfigSetting.getPropertiesInteger(KEY_IPS_DELAY_TIME,1500);
        mLowVoltageTime = mFactoryConfigSetting.getPropertiesInteger(KEY_LOW_VOLTAGE_TIME,200);
        mSleepPowerOff = mFactoryConfigSetting.getPropertiesInteger(KEY_SLEEP_POWER_OFF,0);
        mAudioPhase = mFactoryConfigSetting.getPropertiesInteger(KEY_AUDIO_PHASE,0);
        mMcuFxpTolerance = mFactoryConfigSetting.getPropertiesInteger(KEY_FXP_TOLERANCE,60);
        mDelayInitLcd = mFactoryConfigSetting.getPropertiesInteger(KEY_DELAY_INIT_LCD,0);
        mI2s = mFactoryConfigSetting.getProperties(KEY_I2S_CONFIG,"0");
        mTvAudioChannel = mFactoryConfigSetting.getPropertiesInteger(KEY_TV_AUDIO_CHANNEL,1);
        mBackcarFullScreen = mFactoryConfigSetting.getPropertiesInteger(KEY_BACKCAR_FULLSCREEN,0);
        mTvOutEnable = mFactoryConfigSetting.getPropertiesInteger(KEY_TVOUT_ENABLE,0);
        // Only a non-empty stored name replaces the default that loadUartConfig set.
        String btName = mFactoryConfigSetting.getProperties(KEY_DEFAULT_BT_NAME);
        if(!TextUtils.isEmpty(btName)){
            mBtDefaultName = btName;
        }
        LOG.print("mBtDefaultName="+mBtDefaultName);
        if (new File("/cache/nwd_dsp").exists()) {
            mI2s = "1";
        }

        mUsbMode[0] = mFactoryConfigSetting.getPropertiesInteger(KEY_UDISK_MODE,1);
        mUsbMode[1] = mFactoryConfigSetting.getPropertiesInteger(KEY_UDISKH_MODE,1);
        mUsbMode[2] = mFactoryConfigSetting.getPropertiesInteger(KEY_UDISK3_MODE,1);

        UpdateConfigSetting config = new UpdateConfigSetting();
        mDvrSavePath = config.getDVRRecordPath();
        mCameraConfig = config.getCameraConfig();
        mGsensorEnable = config.getGsensorEnable();
        mRightViewCameraId = config.getRightViewChannal();
        mTvVideoChannel = config.getTvChannal();
        String fileName = config.getFilterDvrPath();
        // Parsed only when present. A non-numeric value throws and stops readConfig at this point.
        if(fileName != null){
            mFilterPath = Integer.valueOf(fileName);
        }
        mRadioArea = (byte) SettingTableKey.getIntValue(
                mContext.getContentResolver(), "mcu_radio_area_current");
        // On SDK 29 and above the hardware-reported exchange state wins over the property.
        mChangeSDCard = String.format("%d", getTfcardExchange(SystemProperties.getInt(KEY_PROPERTIES_SDCARD, 0)));
        mCommModule = SystemProperties.get(KEY_PROPERTIES_MW, "none");
        queryUsbMode();
        mMinBackLight = config.getMinBackLight();
        mSimSwitch = SystemProperties.get(KEY_PROPERTIES_SIMNAME, "SIM1");
        mRadioModuleStyle = (byte) FactoryUtils.getRadioType();
        config.release();
        FeatureSettingUtil.loadCurSetting(mContext);
        BackcarSettingUtil.loadCurSetting(mContext);
    }

    private void setUsbMode(int index, int mode){
        // The USB service applies the mode. The index (0 to 2) chooses the port.
        Intent intent = new Intent("com.fentavan.ACTION_SET_USB_MODE");
        intent.putExtra("extra_usb_mode",mode);
        intent.putExtra("extra_usb_index",index);
        mContext.sendBroadcast(intent);
    }

    private void queryUsbMode(){
        // The reply comes back as ACTION_GET_USB_MODE and is stored by mReceiver.
        Intent intent = new Intent("com.fentavan.ACTION_QUERY_USB_MODE");
        mContext.sendBroadcast(intent);
    }


    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LOG.print("action="+action);
            if(action.equals("com.fentavan.ACTION_GET_USB_MODE")){
                int mode = intent.getIntExtra("extra_usb_mode",-1);
                int index = intent.getIntExtra("extra_usb_index",-1);
                LOG.print("index="+index+"   mode="+mode);
                // Accepts a reply only when the mode is present and the index is 0, 1 or 2,
                // matching the size of mUsbMode.
                if(mode != -1 && index >=0 && index < 3){
                    mUsbMode[index] = mode;
                }
            }else if(action.equals(ACTION_BACKCAR_CONFIG_UPDATE)){
                // Releases the old config object before creating a new one, so readConfig sees the
                // file as it is now.
                if(mFactoryConfigSetting != null){
                    mFactoryConfigSetting.release();
                    mFactoryConfigSetting = null;
                }
                mFactoryConfigSetting = new FactoryConfigSetting();
                readConfig();
            }
        }
    };




    @Override
    public void reboot() throws RemoteException {
        FactorySettingProtocalUtils.reboot(mKernelFeature);
    }

    public void receive(byte[] data){
        // Every raw packet goes to both the factory-setting parser and the action parser, with
        // this object as the callback for each.
        FactorySettingProtocalUtils.receive(data, this);
        ActionProtocalUtil.receive(data, this);
    }

    public void sleep(long millis){
        // Swallows interruption, so the 50 ms gaps in saveMcuSetting are kept even if the thread
        // is interrupted.
        try{
            Thread.sleep(millis);
        }catch (Exception e){

        }
    }

    /**
     * Runs at most one save thread. A call made while one is running is dropped rather than
     * queued, and mSaveThread is cleared when the run finishes. The thread waits in 100 ms steps
     * until the kernel link is set. It then sends each setting with 50 ms gaps and finishes with
     * save to commit them on the MCU.
     */
    public void saveMcuSetting(){
        if(mSaveThread == null) {
            mSaveThread = new Thread(new Runnable() {

                @Override
                public void run() {
                    LOG.print("saveMcuSetting");
                    while (mKernelFeature == null){
                        try {
                            LOG.print("wait connect kernel");
                            Thread.sleep(100);
                        }catch (Exception e){}
                    }

                    FactorySettingUtil.saveFactorySetting(mContext, mKernelFeature);
                    sleep(50);
                    FactorySettingProtocalUtils.setDVRModuleStyle(mKernelFeature,mDVRModuleStyle);
                    sleep(50);
                    FactorySettingProtocalUtils.setRadioSensitivity(mKernelFeature, (byte) 0, mRadioSensitivity);
                    sleep(50);
                    FactorySettingProtocalUtils.setRadioSensitivity(mKernelFeature, (byte) 1, mRadioAMSensitivity);
                    sleep(50);
                    FactorySettingProtocalUtils.setRadioModuleStyle(mKernelFeature,mRadioModuleStyle);
                    // The radio type also goes into /cache/nwdappconfig.ini, so it survives
                    // outside the MCU. clearAppConfig deletes that file on factory reset.
                    saveNwdAppConfig("radio_type", String.format("%d", mRadioModuleStyle));
                    sleep(50);
                    FactorySettingProtocalUtils.setTvModuleStyle(mKernelFeature,mTvModuleStyle);
                    sleep(50);
                    FactorySettingProtocalUtils.setDTvModuleStyle(mKernelFeature,mDTvModuleStyle);
                    sleep(50);
                    FactorySettingProtocalUtils.setRadioLightSensitivity(mKernelFeature,mRadioLightSensitivity);
                    sleep(50);
                    FactorySettingProtocalUtils.setAmpState(mKernelFeature,mAmpState);
                    sleep(50);
                    FactorySettingProtocalUtils.setFxpType(mKernelFeature,mstrFxpPath);
                    FactorySettingProtocalUtils.setPanelType(mKernelFeature,mstrPanelPath);
                    FactorySettingProtocalUtils.setRemoteControlType(mKernelFeature,mstrRemoteControlPath);
                    // Packs the flags the same way loadCurrentConfig does: bit i is set for flag
                    // i.
                    int turbineValue = 0;
                    for (int i = 0; i < mbTurbineOpen.length; i++) {
                        LOG.print("mbTurbineOpen[i]=" + mbTurbineOpen[i]);
                        if (mbTurbineOpen[i]) {
                            turbineValue |= 1 << i;
                        }
                    }
                    FactorySettingProtocalUtils.setTurbineState(mKernelFeature, turbineValue);

                    // Sends all 14 gains as channels 1 to 14 back to back, with no pause between
                    // them.
                    for (int i = 0; i < mGainValue.length; i++) {
                        FactorySettingProtocalUtils.setGainValue(mKernelFeature, i + 1, mGainValue[i]);
                    }
                    sleep(50);
                    FactorySettingProtocalUtils.setCarAudioChannel(mKernelFeature,mCarAudioChannel);
                    sleep(50);
                    FactorySettingProtocalUtils.setCarAuxSwitch(mKernelFeature,mCarAuxSwitch);
                    sleep(50);
                    FactorySettingProtocalUtils.setSpeakerSwitch(mKernelFeature,mSpeakerSwitch);
                    sleep(50);
                    FactorySettingProtocalUtils.setRadioAntennaState(mKernelFeature, mRadioAntennaState);

                    byte currentAreaIndex = (byte) SettingTableKey.getIntValue(
                            mContext.getContentResolver(), "mcu_radio_area_current");
                    if(currentAreaIndex != mRadioArea) {
                        FactorySettingProtocalUtils.setAreaIndex(mKernelFeature, mRadioArea);
                    }
                    FactorySettingProtocalUtils.save(mKernelFeature);
                    mSaveThread = null;
                    LOG.print("saveMcuSetting end");
                }
            });
            mSaveThread.start();
        }
    }

    @Override
    public void saveSetting() throws RemoteException {
        LOG.print("saveSetting");
        File file = new File(NwdConfigUtils.getInternalPath()+"/backups");
        if(!file.exists()){
            file.mkdirs();
        }

        // The /cache/nwd_dsp marker forces I2S to 1 before it is saved and broadcast.
        if (new File("/cache/nwd_dsp").exists()) {
            mI2s = "1";
        }

        saveMcuSetting();

        // ARM MCU units (type 1) also get each radio, DVR, amplifier and gain value set on
        // hardware and stored in the config file. factoryReset reads those keys back.
        if(getMcuType() == 1){
            setDVRModuleArm(mDVRModuleStyle);
            mFactoryConfigSetting.setPropertiesInteger(KEY_DVR_TYPE,mDVRModuleStyle);
            setRadioModuleArm(mRadioModuleStyle);
            mFactoryConfigSetting.setPropertiesInteger(KEY_RADIO_TYPE,mRadioModuleStyle);
            setRadioSensitivityArm(mRadioSensitivity);
            mFactoryConfigSetting.setPropertiesInteger(KEY_RADIO_SENSITIVITY,mRadioSensitivity);
            setRadioAMSensitivityArm(mRadioAMSensitivity);
            mFactoryConfigSetting.setPropertiesInteger(KEY_RADIO_AM_SENSITIVITY,mRadioAMSensitivity);
            setRadioLightSensitivityArm(mRadioLightSensitivity);
            mFactoryConfigSetting.setPropertiesInteger(KEY_RADIO_LIGHT_SENSITIVITY,mRadioLightSensitivity);
            setLowPowerAmplifier(mAmpState);
            mFactoryConfigSetting.setPropertiesInteger(KEY_LOW_POWER_AMPLIFIER,mAmpState);

            // Builds the list with a trailing comma: gains 3, 5 and so on give "3,5,...,", which
            // factoryReset splits back into 14 values.
            String allGainValues = "";
            for (int i = 0; i < mGainValue.length; i++) {
                setAudioGainArm(i + 1, mGainValue[i]);
                allGainValues += String.valueOf(mGainValue[i]) + ",";
            }
            mFactoryConfigSetting.setProperties(KEY_AUDIO_GAIN_KEY,allGainValues);

            setRadioAntennaArm(mRadioAntennaState);
            mFactoryConfigSetting.setPropertiesInteger(KEY_RADIO_ANTENNA,mRadioAntennaState);
            // A wheel-control file that is not in MCU format (see isMcuFxpFile) is handed to the
            // ARM import instead.
            if(!mstrFxpPath.equals("none") && !isMcuFxpFile(mstrFxpPath) ){
                ArmFxpUtils.importCarControlConfig(mstrFxpPath);
            }
        }

        // Units with ARM FM support save the antenna and amplifier even when the MCU is not type
        // 1.
        if(getIsSupportArmFM() == 1){
            setRadioAntennaArm(mRadioAntennaState);
            mFactoryConfigSetting.setPropertiesInteger(KEY_RADIO_ANTENNA,mRadioAntennaState);
            setLowPowerAmplifier(mAmpState);
            mFactoryConfigSetting.setPropertiesInteger(KEY_LOW_POWER_AMPLIFIER, mAmpState);
        }

        Intent intent = new Intent("com.fentavan.action.ACTION_SET_SYSTEM_PROP");
        int factoryFeature = FactoryTableKey.getIntValue(mContext.getContentResolver(),"factory_feature");
        mFactoryConfigSetting.setPropertiesInteger("fun",factoryFeature);
        mFactoryConfigSetting.setPropertiesInteger("backcar_track",BackcarSettingUtil.getBackcarTrackSwitch(mContext));
        mFactoryConfigSetting.setPropertiesInteger("assistline",BackcarSettingUtil.getBackcarAssistLineSwitch(mContext));
        mFactoryConfigSetting.setProperties("panel",mstrPanelPath);
        mFactoryConfigSetting.setProperties("fxp",mstrFxpPath);
        mFactoryConfigSetting.setProperties("remote_control",mstrRemoteControlPath);
        // Stores the corrected camera type and keeps the field in step with it.
        mHDBackCarTpye = getCorrectHDBackcarType(mHDBackCarTpye);
        mFactoryConfigSetting.setPropertiesInteger(KEY_PROPERTIES_HD_BACKCAR, mHDBackCarTpye);
        mFactoryConfigSetting.setProperties(KEY_I2S_CONFIG,mI2s);
        mFactoryConfigSetting.setProperties(KEY_PROPERTIES_SDCARD,mChangeSDCard);
        mFactoryConfigSetting.setProperties(KEY_PROPERTIES_MW,mCommModule);
        mFactoryConfigSetting.setProperties("qr_code_activate",mQRCodeActivate);
        mFactoryConfigSetting.setProperties("key_double_mic",mDoubleMic);
        mFactoryConfigSetting.setPropertiesInteger(KEY_ACCELERATE_BACKCAR,mAccelerateBackcar);
        mFactoryConfigSetting.setPropertiesInteger(KEY_CAR_DOOR_LOCK_DISTURB,mCarDoorDisturb);
        mFactoryConfigSetting.setProperties("key_wl_dvr_packname",mWLDvrPackName);
        mFactoryConfigSetting.setPropertiesInteger(KEY_TP_ESD, mTpEsd);
        mFactoryConfigSetting.setPropertiesInteger(KEY_PROPERTIES_INSTALL_LIMITED,mLimitInstall);
        mFactoryConfigSetting.setPropertiesInteger("key_xx_radar",mXXRadar);
        mFactoryConfigSetting.setProperties(KEY_AGC_ENABLE,mBackcarAgcEnable);
        mFactoryConfigSetting.setPropertiesInteger(KEY_LCD_BIT,mLcdBitMode);
        mFactoryConfigSetting.setProperties(KEY_PROPERTIES_SIMNAME,mSimSwitch);
        mFactoryConfigSetting.setPropertiesInteger(KEY_SMOOTH_LEVEL,mSmoothLevel);
        mFactoryConfigSetting.setPropertiesInteger(KEY_BT_MIC_GAIN,mBtMicGain);
        mFactoryConfigSetting.setPropertiesInteger(KEY_CAR_ASS,mCarAss);
        mFactoryConfigSetting.setProperties(KEY_TVOUT_STANDARD,mTvOutStandard);
        mFactoryConfigSetting.setPropertiesInteger(KEY_HD_BACKCAR_STANDARD,mHDBackcarStandard);
        mFactoryConfigSetting.setProperties(KEY_BOOT_MENU,mBootMenu);
        mFactoryConfigSetting.setPropertiesInteger(KEY_BACKCAR_SHOW_BLACK_TIME,mShowBackCarBlackTime);
        mFactoryConfigSetting.setPropertiesInteger(KEY_IPS_DELAY_TIME,mIpsDelayTime);
        mFactoryConfigSetting.setPropertiesInteger(KEY_LOW_VOLTAGE_TIME,mLowVoltageTime);
        mFactoryConfigSetting.setPropertiesInteger(KEY_SLEEP_POWER_OFF,mSleepPowerOff);
        mFactoryConfigSetting.setPropertiesInteger(KEY_AUDIO_PHASE,mAudioPhase);
        mFactoryConfigSetting.setPropertiesInteger(KEY_FXP_TOLERANCE,mMcuFxpTolerance);
        mFactoryConfigSetting.setPropertiesInteger(KEY_DELAY_INIT_LCD,mDelayInitLcd);
        mFactoryConfigSetting.setPropertiesInteger(KEY_TV_AUDIO_CHANNEL,mTvAudioChannel);
        mFactoryConfigSetting.setPropertiesInteger(KEY_BACKCAR_FULLSCREEN,mBackcarFullScreen);
        mFactoryConfigSetting.setPropertiesInteger(KEY_TVOUT_ENABLE,mTvOutEnable);

        // Saved only as two different halves. "CarBT,CarBT" is skipped and keeps the built-in
        // default, while "CarBT,MyCar" is stored.
        if(!TextUtils.isEmpty(mBtDefaultName)) {
            String btNames[] = mBtDefaultName.split(",");
            if(btNames.length == 2 && !btNames[0].equals(btNames[1])){
                mFactoryConfigSetting.setProperties(KEY_DEFAULT_BT_NAME, mBtDefaultName);
            }
        }

        // Orientation is written only on long screens. The false argument here leaves the
        // logo-reset flag alone, unlike factoryReset.
        if(FactoryUtils.isLongScreen(mContext)){
            mFactoryConfigSetting.setProperties(KEY_PROPERTIES_SCREEN_ORIENTATION,mLongScreenRotateEnable?"1":"0");
            setScreenOrientation(mContext,mLongScreenRotateEnable?"1":"0",false);
        }
        mFactoryConfigSetting.setProperties(KEY_PROPERTIES_BACKCAR_DI_ENABLE,mBackcarDiEnable?"1":"0");
        intent.putExtra("extra_prop_name", KEY_PROPERTIES_BACKCAR_DI_ENABLE);
        intent.putExtra("extra_prop_value", mBackcarDiEnable?"1":"0");
        mContext.sendBroadcast(intent);
        // Only 0 and 1 are persisted, so the lock value 2 written by readConfig's default is never
        // saved.
        if (mAvmEnable >= 0 && mAvmEnable <= 1) {
            mFactoryConfigSetting.setPropertiesInteger(KEY_AVM_ENABLE, mAvmEnable);
        }


        // Called after every setProperties above, so the file holds the whole batch.
        // saveUnInstallConfig runs later and reads the new values.
        mFactoryConfigSetting.savetosdcard();
        // The double-mic choice is also mirrored into the settings table for other readers.
        SettingTableKey.writeDataToTable(mContext.getContentResolver(), "key_double_mic",mDoubleMic);
        setFREVConfig(mAccelerateBackcar);

        // The import follow-up is posted fresh, with any pending copy removed first, so
        // importUpdateConfig runs once after the config is saved.
        if(mbImport){
            mHandler.removeMessages(MSG_IMPORT_CONFIG);
            mHandler.sendEmptyMessage(MSG_IMPORT_CONFIG);
        }
        intent.putExtra("extra_prop_name", KEY_PROPERTIES_SDCARD);
        intent.putExtra("extra_prop_value", mChangeSDCard);
        mContext.sendBroadcast(intent);
        // mChangeSDCard must be numeric text here, or Integer.valueOf throws and the rest of the
        // save is skipped.
        settfcardConfig(Integer.valueOf(mChangeSDCard));
        intent.putExtra("extra_prop_name", KEY_I2S_CONFIG);
        intent.putExtra("extra_prop_value", mI2s);
        mContext.sendBroadcast(intent);
        intent.putExtra("extra_prop_name", KEY_PROPERTIES_TVOUT_STD);
        intent.putExtra("extra_prop_value", mTvOutStandard);
        mContext.sendBroadcast(intent);
        intent.putExtra("extra_prop_name", KEY_BOOT_MENU);
        intent.putExtra("extra_prop_value", mBootMenu);
        mContext.sendBroadcast(intent);
        intent.putExtra("extra_prop_name", KEY_AUDIO_PHASE);
        // Normalised so that only a phase of exactly 1 broadcasts "1"; every other value
        // broadcasts "0".
        intent.putExtra("extra_prop_value", mAudioPhase == 1 ? "1":"0");
        mContext.sendBroadcast(intent);


        BackcarSettingUtil.setBackcarVideoType(mContext, mHDBackCarTpye);
        setI2SConfig(Integer.valueOf(mI2s));
        setMicConfig(mContext,Integer.valueOf(mDoubleMic));
        setMwCtrl(mContext, mCommModule);
        setgsensorenable(mGsensorEnable);

        // On platform 3, the DVD config is changed only when the camera config is 1, and then
        // follows feature 4. 6502, 360 view and IPS delay are applied on every save.
        if(PlatformUtils.getPlatform() == 3) {
            if(mCameraConfig == 1){
                setdvdconfigenable(FeatureSettingUtil.isFeatureOn(mContext, 4));
            }
            set6502configenable(mCameraConfig);
            set360ViewFunc(!FeatureSettingUtil.isFeatureOn(mContext, 16) ? 0 : 1);
            HardwareUtils.setIPSDelay(mIpsDelayTime);
        }
        if(mLightSensitiveSwitch == 0){
            // When light sensitivity is off, "screen_brightness_mode" is set to 0 in the settings
            // table.
            SettingTableKey.writeDataToTable(mContext.getContentResolver(), "screen_brightness_mode", 0);
        }
        setCSIconfig(mHDBackCarTpye);

        // A negative gain means none is chosen, so the hardware keeps its own.
        if (mMicGain >= 0) {
            setMicGain(mMicGain);
        }

        setTouchScreenEsd(mTpEsd);

        setLimitInstall(mContext, mLimitInstall);

        LOG.print("mCommModule="+mCommModule);
        // Uses the same condition as factoryReset: the SIM is switched only on units with a switch
        // or with a WM_AW4G module.
        if(FactoryUtils.isHaveSimSwitch() || mCommModule.equals("WM_AW4G")) {
            setSimSwitch(mContext, mSimSwitch);
        }

        setavmconfigenable(mAvmEnable);
        HardwareUtils.setLcdBit(mLcdBitMode);
        HardwareUtils.nwdsetBtMicGain(mBtMicGain);
        HardwareUtils.setModeFmt(mHDBackcarStandard);

        saveUnInstallConfig(mContext);
        FactoryUtils.save(mContext);

        LOG.print("saveSetting end");
    }

    /**
     * Each helper of this form calls the named static method of Hardware through ReflectUtil and
     * logs the result. Any exception, including a missing method, is swallowed, so saving goes on
     * without that setting.
     */
    public static  void setLowPowerAmplifier(int value) {
        LOG.print("setLowPowerAmplifier, value = " + value);
        try {
            Object result = ReflectUtil.invokeStatic(Hardware.class, "setLowPowerAmplifier", new Class[]{int.class}, new Object[]{value});
            LOG.print("ret=" + result);
        } catch (Exception e) {
        }
    }

    /**
     * Reflective call; 0 is the value factoryReset uses when the key is absent.
     */
    public static void setTouchScreenEsd(int value) {
        LOG.print("setTouchScreenEsd " + value);
        try {
            Object result = ReflectUtil.invokeStatic(Hardware.class, "setTouchScreenEsd", new Class[]{int.class}, new Object[]{value});
            LOG.print("ret=" + result);
        } catch (Exception e) {
        }
    }

    /**
     * Reflective call taking the antenna state that MCU replies, imports and commands keep in
     * mRadioAntennaState.
     */
    public static void setRadioAntennaArm(int value) {
        LOG.print("setRadioAntennaArm, value = " + value);
        try {
            Object result = ReflectUtil.invokeStatic(Hardware.class, "setRadioAntennaArm", new Class[]{int.class}, new Object[]{value});
            LOG.print("ret=" + result);
        } catch (Exception e) {
        }
    }

    /**
     * Reflective call; saveSetting passes the accelerate-backcar value.
     */
    public static  void setFREVConfig(int value) {
        LOG.print("setFREVConfig " + value);
        try {
            Object result = ReflectUtil.invokeStatic(Hardware.class, "setFREVConfig", new Class[]{int.class}, new Object[]{value});
            LOG.print("ret=" + result);
        } catch (Exception e) {
        }
    }

    /**
     * Platform 8 sets the default data SIM directly, using 2 for "SIM2" and 1 for any other name.
     * Other platforms broadcast the name with an 8000 ms delay extra for the receiver to use.
     */
    public static void setSimSwitch(Context context,String simName){
        LOG.print("setSimSwitch="+simName);
       if(PlatformUtils.getPlatform() == 8){
           if(simName.equals("SIM2")){
               ReflectUtil.invokeStatic(NwdDeviceConfig.class, "setDefaultSimForData", new Class[]{Context.class,int.class}, new Object[]{context,2});
           }else{
               ReflectUtil.invokeStatic(NwdDeviceConfig.class, "setDefaultSimForData", new Class[]{Context.class,int.class}, new Object[]{context,1});
           }
       }else{
           Intent intent = new Intent("com.android.action.ACTION_NWD_SIM_SETTING");
           intent.putExtra("extra_sim_type",simName);
           intent.putExtra("extra_delay_time",8000);
           context.sendBroadcast(intent);
       }
    }

    /**
     * Auto-check is supported whenever the hardware reports a non-empty camera IC type, even the
     * text "none". getCorrectHDBackcarType relies on that case.
     */
    public static boolean isSupportAutoCheck(){
        boolean support = false;
        if(!TextUtils.isEmpty(HardwareUtils.getCameraICType())){
            support = true;
        }
        LOG.print("isSupportAutoCheck="+support);
        return support;
    }

    /**
     * Matches by substring of each path under /system/app. For example, "VRBackCarApp" matches
     * "/system/app/VRBackCarApp" and any other path containing those letters.
     */
    public static boolean IsFileExist(String name) {
        boolean bool = false;
        File[] files = new File("/system/app").listFiles();
        for (File file : files) {
            if(file.getPath().contains(name)){
                bool = true;
                break;
            }
        }
        return bool;
    }

    /**
     * On SDK 29 and above it returns the hardware value, with negatives turned into 0. A null
     * result, an exception or an older SDK returns the argument unchanged.
     */
    public static int getTfcardExchange(int value) {
        if(Build.VERSION.SDK_INT >= 29){
            try  {
                Object result = ReflectUtil.invokeStatic(Hardware.class, "getTfcardExchange", null, null);
                LOG.print("getTfcardExchange="+result);
                if(result != null){
                    return (int)result >= 0 ? (int)result:0;
                }
            }  catch  (Exception e)  {
            }
        }
        return value;
    }

    public static void settfcardConfig(int value) {
        // Below SDK 24 nothing is sent, and the value lives only in the broadcast property.
        if(Build.VERSION.SDK_INT >= 24){
            LOG.print("setTfcardExchange " + value);
            try {
                Object result = ReflectUtil.invokeStatic(Hardware.class, "setTfcardExchange", new Class[]{int.class}, new Object[]{value});
                LOG.print("ret=" + result);
            } catch (Exception e) {
            }
        }
    }


    /**
     * Reflective call for the sensitivity that saveMcuSetting sends to the MCU as type 0.
     */
    public static  void setRadioSensitivityArm(int value) {
        LOG.print("setRadioSensitivityArm " + value);
        try {
            Object result = ReflectUtil.invokeStatic(Hardware.class, "setRadioSensitivityArm", new Class[]{int.class}, new Object[]{value});
            LOG.print("ret=" + result);
        } catch (Exception e) {
        }
    }

    /**
     * Reflective call for the sensitivity that saveMcuSetting sends as type 1.
     */
    public static  void setRadioAMSensitivityArm(int value) {
        LOG.print("setRadioAMSensitivityArm " + value);
        try {
            Object result = ReflectUtil.invokeStatic(Hardware.class, "setRadioAMSensitivityArm", new Class[]{int.class}, new Object[]{value});
            LOG.print("ret=" + result);
        } catch (Exception e) {
        }
    }

    /**
     * Reflective call for the radio area.
     */
    public static  void setRadioAreaArm(int value) {
        LOG.print("setRadioAreaArm "+value);
        try {
            Object result = ReflectUtil.invokeStatic(Hardware.class, "setRadioAreaArm", new Class[]{int.class}, new Object[]{value});
            LOG.print("ret=" + result);
        } catch (Exception e) {
        }
    }

    /**
     * Reflective call for light sensitivity.
     */
    public static  void setRadioLightSensitivityArm(int value) {
        LOG.print("setRadioLightSensitivityArm "+value);
        try {
            Object result = ReflectUtil.invokeStatic(Hardware.class, "setRadioLightSensitivityArm", new Class[]{int.class}, new Object[]{value});
            LOG.print("ret=" + result);
        } catch (Exception e) {
        }
    }

    /**
     * Reflective call for the radio module type.
     */
    public static  void setRadioModuleArm(int value) {
        LOG.print("setRadioModuleArm "+value);
        try {
            Object result = ReflectUtil.invokeStatic(Hardware.class, "setRadioModuleArm", new Class[]{int.class}, new Object[]{value});
            LOG.print("ret=" + result);
        } catch (Exception e) {
        }
    }

    /**
     * The channel is 1-based, matching getAudioGain; callers pass index + 1.
     */
    public static  void setAudioGainArm(int channel,int value) {
        LOG.print("setAudioGainArm, type = " + channel +" ,value = "+value);
        try {
            Object result = ReflectUtil.invokeStatic(Hardware.class, "setAudioGainArm", new Class[]{int.class, int.class}, new Object[]{channel,value});
            LOG.print("ret=" + result);
        } catch (Exception e) {
        }
    }

    /**
     * On success it also broadcasts persist.sys.nwd.double.mic as "1" for any positive value and
     * "0" otherwise. If the reflective call throws, the broadcast is skipped as well.
     */
    public static void setMicConfig(Context context,int value) {
        LOG.print("setMicConfig "+value);
        try {
            Object result = ReflectUtil.invokeStatic(Hardware.class, "setMicConfig", new Class[]{int.class}, new Object[]{value});
            LOG.print("ret="+result);
            Intent intent1 = new Intent("com.fentavan.action.ACTION_SET_SYSTEM_PROP");
            intent1.putExtra("extra_prop_name", "persist.sys.nwd.double.mic");
            intent1.putExtra("extra_prop_value", value  > 0 ? "1" : "0");
            context.sendBroadcast(intent1);
        } catch (Exception e) {
        }
    }

    /**
     * saveSetting calls this only for non-negative gains.
     */
    public static void setMicGain(int value) {
        LOG.print("setMicGain "+value);
        try {
            Object result = ReflectUtil.invokeStatic(Hardware.class, "setMicGain", new Class[]{int.class}, new Object[]{value});
            LOG.print("ret="+result);
        } catch (Exception e) {
        }
    }

    /**
     * Reflective call for the DVR module type.
     */
    public static void setDVRModuleArm(int value) {
        LOG.print("setDVRModuleArm "+value);
        try {
            Object result = ReflectUtil.invokeStatic(Hardware.class, "setDVRModuleArm", new Class[]{int.class}, new Object[]{value});
            LOG.print("ret="+result);
        } catch (Exception e) {
        }
    }

    public static  void setavmconfigenable(int value) {
       // The lock value 2 skips the hardware call entirely; any other value, including
       // out-of-range ones, is passed through.
       if (value != 2) {
           LOG.print("setavmconfigenable " + value);
           try {
               Object result = ReflectUtil.invokeStatic(Hardware.class, "setavmconfigenable", new Class[]{int.class}, new Object[]{value});
               LOG.print("ret=" + result);
           } catch (Exception e) {
           }
       }
    }

    /**
     * Reflective call; the value is 1 when /cache/nwd_dsp exists, whatever was configured.
     */
    public static  void setI2SConfig(int value) {
        LOG.print("setI2SConfig "+value);
        try {
            Object result = ReflectUtil.invokeStatic(Hardware.class, "setI2SConfig", new Class[]{int.class}, new Object[]{value});
            LOG.print("ret="+result);
        } catch (Exception e) {
        }
    }

    /**
     * The property means "install enabled", so the meaning is inverted: a positive limit sends
     * "false", and 0 or below sends "true".
     */
    public static void setLimitInstall(Context context, int value) {
        Intent intent = new Intent("com.fentavan.action.ACTION_SET_SYSTEM_PROP");
        intent.putExtra("extra_prop_name", KEY_PROPERTIES_INSTALL_LIMITED);
        if (value > 0) {
            intent.putExtra("extra_prop_value", "false");
        } else {
            intent.putExtra("extra_prop_value", "true");
        }
        context.sendBroadcast(intent);
    }

    /**
     * "WM_R2" is recorded in the module property and from then on treated as "WM_AW4G". Any other
     * value clears the module property. The main property then gets the adjusted value, and 4G/TF
     * config is enabled only for WM_AW4G. For example, "WM_R2" sets the module property to
     * "WM_R2", the main property to "WM_AW4G", and 4G/TF to 1.
     */
    public static  void setMwCtrl(Context mContext,String value) {
        Intent intent1 = new Intent("com.fentavan.action.ACTION_SET_SYSTEM_PROP");
        if(value.equals("WM_R2")){
            intent1.putExtra("extra_prop_name", KEY_PROPERTIES_MW_R2);
            intent1.putExtra("extra_prop_value", value);
            mContext.sendBroadcast(intent1);

            value = "WM_AW4G";
        } else {
            intent1.putExtra("extra_prop_name", KEY_PROPERTIES_MW_R2);
            intent1.putExtra("extra_prop_value", "");
            mContext.sendBroadcast(intent1);

        }

        intent1.putExtra("extra_prop_name", KEY_PROPERTIES_MW);
        intent1.putExtra("extra_prop_value", value);
        mContext.sendBroadcast(intent1);
        if(value.equals("WM_AW4G")){
            HardwareUtils.set4g_tfconfigenable(1);
        }else{
            HardwareUtils.set4g_tfconfigenable(0);
        }
    }

    /**
     * Calls NwdDeviceConfig rather than Hardware; the value is 1 when feature 16 is on.
     */
    public static  void set360ViewFunc(int value){
        LOG.print("set360ViewFunc "+value);
        try {
            Object result = ReflectUtil.invokeStatic(NwdDeviceConfig.class, "set360ViewFunc", new Class[]{int.class}, new Object[]{value});
            LOG.print("ret="+result);
        } catch (Exception e) {
        }
    }

    /**
     * Reflective call with the camera config value, used only on platform 3.
     */
    public static  void set6502configenable(int value){
        LOG.print("set6502configenable "+value);
        try {
            Object result = ReflectUtil.invokeStatic(Hardware.class, "set6502configenable", new Class[]{int.class}, new Object[]{value});
            LOG.print("ret="+result);
        } catch (Exception e) {
        }
    }

    public static  void setCSIconfig(int type){
        // Corrects the type before use, so callers may pass an uncorrected value.
        type = getCorrectHDBackcarType(type);
        LOG.print("setCSIconfig "+type);
        try {
            Object result = ReflectUtil.invokeStatic(Hardware.class, "setCSIconfig", new Class[]{int.class}, new Object[]{type});
            LOG.print("ret="+result);
        } catch (Exception e) {
        }
    }

    /**
     * The type changes only when a camera IC type is reported and a /system/app path contains
     * A20CarkitBackcarService. With IC "none", the auto value is dropped to 0: 5 on platform 3, 3
     * on platform 7. With a real IC, the auto value is forced. For example, platform 7 with a
     * detected IC turns 0 into 3, and other platforms are never changed.
     */
    public static int getCorrectHDBackcarType(int type){

        if(isSupportAutoCheck()){
            if(IsFileExist("A20CarkitBackcarService")){
                if(HardwareUtils.getCameraICType().equals("none")){
                    if(PlatformUtils.getPlatform() == 3){
                        if(type == 5){
                            type = 0;
                        }
                    }else if(PlatformUtils.getPlatform() == 7){
                        if(type == 3){
                            type = 0;
                        }
                    }
                }else{
                    if(PlatformUtils.getPlatform() == 3){
                        type = 5;
                    }else if(PlatformUtils.getPlatform() == 7){
                        type = 3;
                    }
                }
            }
        }
        LOG.print("getCorrectHDBackcarType="+type);
        return type;
    }

    /**
     * Returns 1 when the /system uninstall list names the checked package, otherwise 0. An absent
     * file reads as empty and gives 0.
     */
    public static int getDefaultDisableGoogle(){
        int disable = 0;
        String configText = readFileInfo(new File("/system/config/app/Carkit_Uninstall.ini"));
        if (!TextUtils.isEmpty(configText) && configText.contains("com.android.vending")) {
            disable = 1;
        }
        return disable;
    }

    /**
     * Same test as getDefaultDisableGoogle, returned as a boolean.
     */
    public static boolean isShowGoogleSwitch(){
        boolean show = false;
        String configText = readFileInfo(new File("/system/config/app/Carkit_Uninstall.ini"));
        if (!TextUtils.isEmpty(configText) && configText.contains("com.android.vending")) {
            show = true;
        }
        return show;
    }

    /**
     * True only when UartConfig.ini has google_setting equal to "1". A missing file gives false.
     */
    public static boolean isEnableGoogleSetting(){
        boolean enable = false;
        Properties properties = new Properties();
        try {
            FileInputStream fileInputStream = new FileInputStream(NwdConfigUtils.getConfigPath() + "/app/UartConfig.ini");
            properties.load(fileInputStream);
            enable = properties.getProperty("google_setting", "0").equals("1");
            fileInputStream.close();
        } catch (Exception e) {
        }
        LOG.print("isEnableGoogleSetting=" + enable);
        return enable;
    }

    /**
     * Turns off the mono 360 property whenever the 360 apps are put on the uninstall list.
     */
    public static void closeSpecial360(Context context){
        Intent intent = new Intent("com.fentavan.action.ACTION_SET_SYSTEM_PROP");
        intent.putExtra("extra_prop_name", "persist.sys.nwd.mono360.enable");
        intent.putExtra("extra_prop_value", "0");
        context.sendBroadcast(intent);
    }

    /**
     * Builds the list of packages not to install at boot, one per line ending in CRLF, mostly from
     * the feature flags. The file is rewritten only when the text differs from what is on disk,
     * and then made world-readable with chmod 777. Any exception leaves the old file as it was.
     */
    public static void saveUnInstallConfig(Context context){
        try {
            loadUartConfig();
            File file = new File(UNINSTALL_CONFIG_PATH);
            String configText = "#Boot does not install the application package name\r\n";
            // Uses a fresh config object rather than the shared one, so values come from the
            // stored config, not the static fields.
            FactoryConfigSetting config = new FactoryConfigSetting();
            if (!FeatureSettingUtil.isFeatureOn(context, 4)) {
                configText += "com.fentavan.dvd";
                configText += "\r\n";
            }else{
                LOG.print("dvd is open");
            }

            if (!FeatureSettingUtil.isFeatureOn(context, 4096)) {
                configText += "com.fentavan.auxin";
                configText += "\r\n";
            }

            if (!FeatureSettingUtil.isFeatureOn(context, 16384)) {
                configText += "com.fentavan.auxin.rear";
                configText += "\r\n";
            }

            if (!FeatureSettingUtil.isFeatureOn(context, 16)) {
                configText += "com.fentavan.carkit360camera";
                configText += "\r\n";
                configText += "com.fentavan.monoguidebook";
                configText += "\r\n";

                configText += "com.fentavan.preview360";
                configText += "\r\n";
                configText += "com.fentavan.hdback.catchpic";
                configText += "\r\n";
                closeSpecial360(context);
                SettingTableKey.writeDataToTable(context.getContentResolver(), "key_360_backcar_state",0);
            } else {
                // With feature 16 on and 360 hardware present, the value of uart_fun_mode selects
                // which camera set is dropped. Mode 4 drops the guide book and 360 camera and
                // turns off mono 360; any other mode drops the HD catch, preview and HD2 apps.
                if(isHave360(context)) {
                    if (config.getPropertiesInteger("uart_fun_mode",0) == 4) {
                        configText += "com.fentavan.monoguidebook";
                        configText += "\r\n";
                        configText += "com.fentavan.carkit360camera";
                        configText += "\r\n";

                        closeSpecial360(context);
                        SettingTableKey.writeDataToTable(context.getContentResolver(), "key_360_backcar_state",0);
                    } else {
                        configText += "com.fentavan.hdback.catchpic";
                        configText += "\r\n";
                        configText += "com.fentavan.preview360";
                        configText += "\r\n";
                        configText += "com.fentavan.carkithd2cam";
                        configText += "\r\n";
                    }
                }else{
                    configText += "com.fentavan.carkit360camera";
                    configText += "\r\n";
                }
            }

            // On HD2-capable units, the backcar app is dropped when feature 524288 is on. It is
            // also dropped when the feature is off but 360 hardware exists and its camera app is
            // not already listed.
            if(isSupportHD2()) {
                if (!FeatureSettingUtil.isFeatureOn(context, 524288)) {
                    configText += "com.fentavan.carkithd2cam";
                    configText += "\r\n";

                    String dms360 = "carkit360camera";
                    // Searches the text built so far, so the result depends on the 360 branch
                    // above having run first.
                    if(isHave360(context) && !configText.contains(dms360)){
                        configText += "com.fentavan.backcar";
                        configText += "\r\n";
                    }
                }else{
                    configText += "com.fentavan.backcar";
                    configText += "\r\n";
                }
            }

            if (!FeatureSettingUtil.isFeatureOn(context, 256)) {
                configText += "com.fentavan.usb.ipod";
                configText += "\r\n";
                configText += "com.android.ipod";
                configText += "\r\n";
            }

            if (!FeatureSettingUtil.isFeatureOn(context, 8192)) {
                configText += "com.fentavan.tv";
                configText += "\r\n";
            }

            if (!FeatureSettingUtil.isFeatureOn(context, 32768)) {
                configText += "com.fentavan.dvr.nomal";
                configText += "\r\n";
                configText += "com.fentavan.dvr.service";
                configText += "\r\n";
            }

            if (!FeatureSettingUtil.isFeatureOn(context, 512)) {
                configText += "com.fentavan.dvr";
                configText += "\r\n";
            }

            // Tests bit 7 of module_settings: a value of 0x80 or 0x81 selects this block, 0x7F
            // does not. When feature 1024 is on, every listed DVR app except the chosen one is
            // dropped.
            if (((long) XMLConfig.getInstance().GetFunValue("module_settings") >> 7 & 1L) == 1L) {
                if(!FeatureSettingUtil.isFeatureOn(context, 1024)) {
                    configText += "com.fentavan.dvr.nomal_gkw";
                    configText += "\r\n";
                    configText += "com.serenegiant.zxcam";
                    configText += "\r\n";
                    configText += "com.anwensoft.cardvr";
                    configText += "\r\n";
                    configText += "com.synmoon.usbcamera";
                    configText += "\r\n";
                    configText += "com.cardroid.xxvideo";
                    configText += "\r\n";
                }else{
                    String dvrpackname = config.getWLDvrPackName();
                    if(!dvrpackname.equals("com.fentavan.dvr.nomal_gkw")) {
                        configText += "com.fentavan.dvr.nomal_gkw";
                        configText += "\r\n";
                    }
                    if(!dvrpackname.equals("com.serenegiant.zxcam")) {
                        configText += "com.serenegiant.zxcam";
                        configText += "\r\n";
                    }
                    if(!dvrpackname.equals("com.anwensoft.cardvr")) {
                        configText += "com.anwensoft.cardvr";
                        configText += "\r\n";
                    }
                    if(!dvrpackname.equals("com.synmoon.usbcamera")) {
                        configText += "com.synmoon.usbcamera";
                        configText += "\r\n";
                    }
                    if(!dvrpackname.equals("com.cardroid.xxvideo")) {
                        configText += "com.cardroid.xxvideo";
                        configText += "\r\n";
                    }
                }
            }

            if (!FeatureSettingUtil.isFeatureOn(context, 64)) {
                configText += "com.fentavan.tv2";
                configText += "\r\n";
            }

            if (!FeatureSettingUtil.isFeatureOn(context, 128)) {
                configText += "com.movon.fcw";
                configText += "\r\n";
            }

            if (!FeatureSettingUtil.isFeatureOn(context, 32)) {
                configText += "com.fentavan.android.tmpsservice";
                configText += "\r\n";
                configText += "com.fentavan.tpms";
                configText += "\r\n";
            }

            // The TV service is dropped only when both TV features (64 and 8192) are off.
            if (!FeatureSettingUtil.isFeatureOn(context, 64) &&
                    !FeatureSettingUtil.isFeatureOn(context, 8192)) {
                configText += "com.fentavan.carkittvservice";
                configText += "\r\n";
            }

            // The update app is kept only for the WM_AW4G comm module.
            if(!config.getProperties(KEY_PROPERTIES_MW,"none").equals("WM_AW4G")){
                configText += "com.fentavan.update";
                configText += "\r\n";
            }

            if (!FeatureSettingUtil.isFeatureOn(context, 131072)) {
                configText += "com.sjs.vrbackcarapp";
                configText += "\r\n";
            } else {
                // When feature 131072 is on and VRBackCarApp is installed, the built-in 360, guide
                // book and backcar apps are dropped instead.
                if (IsFileExist("VRBackCarApp")) {
                    configText += "com.fentavan.carkit360camera";
                    configText += "\r\n";
                    configText += "com.fentavan.monoguidebook";
                    configText += "\r\n";
                    configText += "com.fentavan.backcar";
                    configText += "\r\n";
                    closeSpecial360(context);
                }
            }

            if (config.getPropertiesInteger("key_xx_radar",0) == 0) {
                //关闭雷达
                configText += "com.fentavan.radarservice";
                configText += "\r\n";
            }
            if (!FeatureSettingUtil.isFeatureOn(context, 65536)) {
                configText += "com.fentavan.dvr.front";
                configText += "\r\n";
            }
            // Setting key_google_disable to 1 in the settings table adds the group of five
            // packages below.
            if (SettingTableKey.getIntValue(context.getContentResolver(), "key_google_disable", 0) == 1) {
                configText += "com.android.chrome";
                configText += "\r\n";
                configText += "com.google.android.gms";
                configText += "\r\n";
                configText += "com.android.vending";
                configText += "\r\n";
                configText += "com.google.android.tts";
                configText += "\r\n";
                configText += "com.google.android.gsf";
                configText += "\r\n";
            }
            if (!mbPhoneConnectNewMode) {
                if (!FeatureSettingUtil.isFeatureOn(context, 2048)) {
                    configText += "com.baidu.carlifevehicle";
                    configText += "\r\n";
                }
                if (!FeatureSettingUtil.isFeatureOn(context, 262144)) {
                    configText += "com.zjinnova.zlink";
                    configText += "\r\n";
                }
                if (!FeatureSettingUtil.isFeatureOn(context, 8)) {
                    configText += "net.easyconn";
                    configText += "\r\n";
                    configText += "com.didi365.miudrive.navi";
                    configText += "\r\n";
                    setSystemProp(context, "persist.sys.nwd.support.didisrv", "0");
                }else{
                    setSystemProp(context, "persist.sys.nwd.support.didisrv", "1");
                }
            }

            // Appends the extra package list file, if any. readFileInfo adds CRLF after each line,
            // so the format stays the same.
            configText += readFileInfo(new File("/data/smallota/delete_package_list2.txt"));

            String text_original = readFileInfo(file);
            LOG.print("---------------original----------------------");
            LOG.print(text_original);
            LOG.print("---------------------------------------------");
            // The comparison uses readFileInfo, which also ends each line with CRLF. An unchanged
            // list therefore matches exactly and skips the rewrite.
            if (!text_original.equals(configText)) {
                if (file.exists()) {
                    file.delete();
                }

                LOG.print("-------------------new-----------------------");
                LOG.print(configText);
                LOG.print("---------------------------------------------");
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream, "UTF-8");
                if (configText != null) {
                    outputStreamWriter.write(configText.toCharArray());
                }
                outputStreamWriter.flush();
                outputStreamWriter.close();
                fileOutputStream.close();
                Runtime.getRuntime().exec("chmod 777 " + UNINSTALL_CONFIG_PATH);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Broadcasts one name and value pair for the property-setting receiver.
     */
    public static void setSystemProp(Context context,String key,String value){
        Intent intent = new Intent("com.fentavan.action.ACTION_SET_SYSTEM_PROP");
        intent.putExtra("extra_prop_name", key);
        intent.putExtra("extra_prop_value", value);
        context.sendBroadcast(intent);
    }

    /**
     * False when none of the three 360 sources exists. Sub-platform 10 keeps true, and
     * sub-platform 13 also requires the sysfs car_360_board node to start with "1".
     */
    public static boolean isHave360(Context context) {
        boolean bool = true;
        if (!IsFileExist("com.fentavan.carkit360camera") && !IsFileExist("BirdviewHD")&& !isAppInstall(context,"com.ivicar.avm")) {
            bool = false;
        } else if (PlatformUtils.getSubPlatform() == 10) {

        } else if (PlatformUtils.getSubPlatform() == 13) {
            String value = HardwareUtils.getOsNodeValue("/sys/kernel/nwd_config/car_360_board");
            if (TextUtils.isEmpty(value) || !value.startsWith("1")) {
                bool = false;
            }
        }
        LOG.print("isHave360="+bool);
        return bool;
    }

    /**
     * Any lookup failure, not only a missing package, counts as not installed.
     */
    public static boolean isAppInstall(Context context, String appPackageName) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        try {
            pm.getPackageInfo(appPackageName, PackageManager.GET_ACTIVITIES);
            installed =true;
        } catch(Exception e) {
            e.printStackTrace();
            installed =false;
        }
        return installed;
    }

    /**
     * Builds whose display id starts with the prefix shown are excluded. Otherwise HD2 is
     * supported on sub-platform 10, platform 8 and sub-platform 13.
     */
    public static boolean isSupportHD2(){
        boolean bool = false;

        if(!Build.DISPLAY.startsWith("K2151")) {
            if (PlatformUtils.getSubPlatform() == 10) {
                bool = true;
            } else if (PlatformUtils.getPlatform() == 8) {
                bool = true;
            } else if (PlatformUtils.getSubPlatform() == 13) {
                bool = true;
            }
        }
        return bool;
    }

    /**
     * An MCU of type 1 always studies on ARM. Other MCUs qualify only with a version starting
     * "V2.0" that contains an eight-digit stamp between dashes at or above the threshold in the
     * code. A missing stamp or any other version string falls back to MCU study.
     */
    public static boolean isArmStudyPanel(Context context){
        boolean armStudy = true;
        if(getMcuType() != 1){
            String mcuVersion = SettingTableKey.getStringValue(context.getContentResolver(), "mcu_version");
            if(mcuVersion.startsWith("V2.0")){
                // version strings carry a "-yyyyMMdd-" build date
                Matcher matcher = Pattern.compile("-20[0-9][0-9][0-9][0-9][0-9][0-9]-").matcher(mcuVersion);
                if(matcher.find()){
                    // Turns "-NNNNNNNN-" into "NNNNNNNN" by replacing the dashes with spaces and
                    // trimming, so Integer.valueOf can parse it.
                    String date = matcher.group(0).replace("-", " ").trim();
                    LOG.print(date);
                    if(date == null || Integer.valueOf(date).intValue() < 20191216){
                        armStudy = false;
                    }
                }else{
                    armStudy = false;
                }
            }else{
                armStudy = false;
            }
        }
        LOG.print("isArmStudyPanel="+armStudy);
        return armStudy;
    }

    /**
     * Returns 0 when the node is missing or unreadable, otherwise the first line parsed as hex.
     */
    public static int getHwVersion(){
        int version = 0;
        File file = new File("/sys/devices/platform/sw-board-ctrl/cam_ver");
        if(file.exists()){
            try {
                FileInputStream fileInputStream = new FileInputStream(file);
                InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream, "utf-8");
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String hexStr = bufferedReader.readLine();
                LOG.print("hexStr="+hexStr);
                version = hexToInt(hexStr);
                bufferedReader.close();
                inputStreamReader.close();
                fileInputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return version;
    }

    /**
     * Accepts an optional 0x prefix in any case: "0x1a" becomes "0X1A", then "1A", then 26.
     */
    public static int hexToInt(String hex){
        String upper = hex.toUpperCase();
        return Integer.parseInt(upper.startsWith("0X") ? upper.substring(2) : upper, 16);
    }

    /**
     * Returns an empty string for a missing file. Otherwise each line ends in CRLF, so "a\nb"
     * reads as "a\r\nb\r\n".
     */
    public static String readFileInfo(File file){
        String text = "";
        if(file.exists()){
            try {
                FileInputStream fileInputStream = new FileInputStream(file);
                InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream, "utf-8");
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    text += line;
                    text += "\r\n";
                }
                fileInputStream.close();
                inputStreamReader.close();
                bufferedReader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return text;
    }

    /**
     * Creates the file if absent and joins lines with a space after each, so "two" comes back as
     * "two ". "one" is returned only if an exception occurs.
     */
    private String readUIStyleFile(File file){
        String style = "one";
        try {
            if(!file.exists() || file.isDirectory()){
                file.createNewFile();
            }
            BufferedReader reader = new BufferedReader(new FileReader(file));
            StringBuffer buffer = new StringBuffer();
            for(String line = reader.readLine(); line != null; line = reader.readLine()){
                buffer.append(line + " ");
            }
            style = buffer.toString();
        } catch (Exception e) {
        }
        return style;
    }

    private void writeUIStyleFile(File file, String style){
        try {
            if(!file.exists()){
                file.createNewFile();
            }
            FileOutputStream outputStream = new FileOutputStream("/mnt/sdcard/launcher_style");
            new PrintStream(outputStream).println(style);
        } catch (Exception e) {
        }
    }

    @Override
    public void registFactoryCallback(FactoryCallback callback) throws RemoteException {
        // Callbacks are held by the listener, so registering does nothing until
        // setDataChangeListener has been called.
        if(mDataChangeListener != null){
            mDataChangeListener.registCallback(callback);
        }
    }

    @Override
    public void sendHbsProtocolData(byte[] data) throws RemoteException {
        FactorySettingProtocalUtils.sendHbsData(mKernelFeature,data);
    }

    @Override
    public void setAudioGain(int index, int value) throws RemoteException {
        if(index >=1 && index <= mGainValue.length){
            mGainValue[index - 1] = value;
        }
    }

    @Override
    public boolean setConfig(Map<String, String> map, Context context) {
        mbImported = true;
        File file = new File(NwdConfigUtils.getConfigPath() + "/app/resumeDisplay");
        if(!file.exists()){
            try {
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LOG.print("-----------------setConfig()-----------------");
        boolean result;
        try {
            onGetTvModuleStyle((byte) Integer.parseInt(map.get(ATTR_ATV_TYPE)));
            onGetRadioModuleStyle((byte) Integer.parseInt(map.get(ATTR_RADIO_TYPE)));
            onGetRadioSensitivity((byte) 0, (byte) Integer.parseInt(map.get(ATTR_RADIO_SENSITIVITY)));
            onGetRadioSensitivity((byte) 1, (byte) Integer.parseInt(map.get(ATTR_RADIO_AM_SENSITIVITY)));
            onGetDVRModuleStyle((byte) Integer.parseInt(map.get(ATTR_DVR_TYPE)));
            onGetRadioLightSensitivity((byte) Integer.parseInt(map.get(ATTR_RADIO_LIGHT_SENSITIVITY)));
            onGetFxpType(map.get(ATTR_FXP_TYPE));
            onGetPanleType(map.get(ATTR_PANEL_TYPE));
            onGetTurbine(Integer.parseInt(map.get(ATTR_TURBINE_VALUE)));
            // Gains are optional per channel; a missing name leaves that channel unchanged.
            for(int i=0;i< mGainValue.length && i < ATTR_AUDIO_GAIN.length;i++){
                if(map.get(ATTR_AUDIO_GAIN[i]) != null){
                    onGetAudioGain(i + 1, Integer.parseInt(map.get(ATTR_AUDIO_GAIN[i])));
                }
            }
            String value = map.get(ATTR_VOICE_ANALYZE);
            if(value != null){
                mVoiceAnalyzeOpen = Integer.parseInt(value);
                setVoiceAnalyzeState(mVoiceAnalyzeOpen);
            }
            value = map.get("UPDATE_PATH");
            if(value != null){
                mUpdatePath = value;
            }
            LOG.print("mUpdatePath="+mUpdatePath);
            value = map.get("DVR_SAVE_PATH");
            if(value != null){
                mDvrSavePath = value;
            }
            LOG.print("mDvrSavePath="+mDvrSavePath);
            value = map.get("REMOTE_CONTROL_PATH");
            if(value != null){
                mstrRemoteControlPath = value;
            }
            value = map.get("RADIO_AREA");
            if(value != null){
                mRadioArea = (byte) Integer.valueOf(value).intValue();
            }
            value = map.get("CHANGE_OS_SDCARD");
            if(value != null){
                mChangeSDCard = value;
            }
            value = map.get("SET_I2S_SWITCH");
            if(value != null){
                mI2s = value;
            }
            value = map.get("SET_VOICE_ACTIVATE_OPEN");
            if(value != null){
                mVoiceActivateOpen = Integer.parseInt(value);
                mFactoryConfigSetting.setVoiceAnalyzeActivate(mVoiceActivateOpen);
            }
            value = map.get("assistline_adjust_open");
            if(value != null){
                mAssistAdjust = Integer.parseInt(value);
                mFactoryConfigSetting.setAssistLineAdjustOpen(mAssistAdjust);
            }
            value = map.get(ATTR_USB1_MODE);
            if(value != null){
                mUsbMode[0] = Integer.parseInt(value);
                setUsbMode(0, mUsbMode[0]);
            }
            value = map.get(ATTR_USB2_MODE);
            if(value != null){
                mUsbMode[1] = Integer.parseInt(value);
                setUsbMode(1, mUsbMode[1]);
            }
            value = map.get(ATTR_USB3_MODE);
            if(value != null){
                mUsbMode[2] = Integer.parseInt(value);
                setUsbMode(2, mUsbMode[2]);
            }
            value = map.get("SET_CAMERA_CONFIG");
            if(value != null){
                mCameraConfig = Integer.parseInt(value);
            }
            value = map.get("SET_FILTER_PATH");
            if(value != null){
                mFilterPath = Integer.parseInt(value);
            }
            value = map.get(ATTR_THREE_LAMP_SETTING);
            if(value != null){
                mThreeLampSettingOpen = Integer.parseInt(value);
                setThreeLampSettingState(mThreeLampSettingOpen);
            }
            value = map.get(ATTR_MIN_BACKLIGHT);
            if(value != null){
                mMinBackLight = Integer.parseInt(value);
            }
            value = map.get(ATTR_CARAUDIO_CHANNEL);
            if(value != null){
                mCarAudioChannel = Integer.parseInt(value);
            }
            value = map.get(ATTR_CARAUX_SWITCH);
            if(value != null){
                mCarAuxSwitch = Integer.parseInt(value);
            }
            value = map.get(ATTR_SPEAKER_SWITCH);
            if(value != null){
                mSpeakerSwitch = Integer.parseInt(value);
            }
            value = map.get("SET_LOGO_SETUP_SWITCH");
            if(value != null){
                mLogoSetupSwitch = value;
                mFactoryConfigSetting.setLogoSetUpSwitch(mLogoSetupSwitch);
            }
            value = map.get("SET_GSENSOR_SETUP_SWITCH");
            if(value != null){
                mGsensorEnable = Integer.valueOf(value).intValue() > 0;
            }
            value = map.get("SET_LIGHTSENSITIVE_SETUP_SWITCH");
            if(value != null){
                mLightSensitiveSwitch = Integer.valueOf(value);
                mFactoryConfigSetting.setLightSensitiveSettingOpen(mLightSensitiveSwitch);
            }
            value = map.get("HD_BACKCAR_TYPE");
            if(value != null){
                mHDBackCarTpye = Integer.valueOf(value);
            }
            value = map.get("RIGHT_VIEW_CAMERA");
            if(value != null){
                mRightViewCameraId = Integer.valueOf(value);
            }
            value = map.get("UART_FUN_MODE");
            if(value != null){
                mUartFunMode = Integer.valueOf(value);
                mFactoryConfigSetting.setPropertiesInteger("uart_fun_mode", mUartFunMode);
            }
            value = map.get("CMD_MIC_GAIN");
            if(value != null){
                mMicGain = Integer.valueOf(value);
                mFactoryConfigSetting.setPropertiesInteger("key_mic_gain", mMicGain);
            }
            value = map.get("CMD_BACKCAR_VIDEO_MODE");
            if(value != null){
                mBackcarVideoMode = value;
                mFactoryConfigSetting.setProperties(KEY_BACKCAR_VIDEO_MODE, mBackcarVideoMode);
            }
            value = map.get("CMD_CAR_VIDEO_MODE");
            if(value != null){
                mCarVideoMode = value;
                mFactoryConfigSetting.setProperties(KEY_CAR_VIDEO_MODE, mCarVideoMode);
            }
            // Display values are applied to hardware at once and also stored under display_setting
            // keys in the config.
            value = map.get(ATTR_BRIGHTNESS);
            if(value != null){
                FactoryUtils.setBrightness(mContext, Integer.valueOf(value));
                mFactoryConfigSetting.setProperties("display_setting_brightness", value);
            }
            value = map.get(ATTR_CONTRAST);
            if(value != null){
                FactoryUtils.setContrast(mContext, Integer.valueOf(value));
                mFactoryConfigSetting.setProperties("display_setting_contrast", value);
            }
            value = map.get(ATTR_COLOR);
            if(value != null){
                FactoryUtils.setHue(mContext, Integer.valueOf(value));
                mFactoryConfigSetting.setProperties("display_setting_color", value);
            }
            value = map.get(ATTR_SATURATION);
            if(value != null){
                FactoryUtils.setSatuation(mContext, Integer.valueOf(value));
                mFactoryConfigSetting.setProperties("display_setting_saturation", value);
            }
            value = map.get(ATTR_AVDD);
            if(value != null){
                FactoryUtils.setLcdAvdd(Integer.valueOf(value));
                mFactoryConfigSetting.setProperties("display_setting_avdd", value);
            }
            value = map.get(ATTR_VCOM);
            LOG.print("ATTR_VCOM="+value);
            if(value != null){
                FactoryUtils.setVCom(Integer.valueOf(value));
                mFactoryConfigSetting.setProperties("display_setting_vcom", value);
            }
            value = map.get("SET_COMM_MODULE");
            if(value != null){
                mCommModule = value;
            }
            value = map.get("SET_QR_CODE_ACTIVATE");
            if(value != null){
                mQRCodeActivate = value;
            }
            value = map.get("SET_ACCELERATE_BACKCAR");
            if(value != null){
                mAccelerateBackcar = Integer.valueOf(value);
            }
            value = map.get("SET_CAR_DOOR_DISTURB");
            if(value != null){
                mCarDoorDisturb = Integer.valueOf(value);
            }
            value = map.get("SET_DOUBLE_MIC");
            if(value != null){
                mDoubleMic = value;
            }
            value = map.get("SET_WL_DVR_PACKNAME");
            if(value != null){
                mWLDvrPackName = value;
            }
            value = map.get("SET_AMP");
            if(value != null){
                mAmpState = Integer.valueOf(value);
            }
            value = map.get("CMD_SET_TP_ESD");
            if(value != null){
                mTpEsd = Integer.valueOf(value);
            }
            value = map.get("CMD_SET_LIMIT_INSTALL");
            if(value != null){
                mLimitInstall = Integer.valueOf(value);
            }
            value = map.get("CMD_SET_SIM_SWITCH");
            if(value != null){
                mSimSwitch = value;
            }
            value = map.get("CMD_SET_XX_RADAR");
            if(value != null){
                mXXRadar = Integer.valueOf(value);
            }
            value = map.get("CMD_SET_RADIO_ANTENNA");
            if(value != null){
                mRadioAntennaState = Integer.valueOf(value);
            }
            value = map.get("CMD_SET_AVM_ENABLE");
            if(value != null){
                mAvmEnable = Integer.valueOf(value);
            }
            // On long screens a missing rotate key turns rotation off rather than keeping the
            // current value.
            if(FactoryUtils.isLongScreen(mContext)){
                value = map.get("CMD_SET_LONG_SCREEN_ROTATE_ENABLE");
                if(value != null && value.equals("1")){
                    mLongScreenRotateEnable = true;
                }else{
                    mLongScreenRotateEnable = false;
                }
            }
            // Unlike most optional keys, a missing DI key resets the value to false.
            value = map.get("CMD_SET_BACKCAR_DI_ENABLE");
            if(value != null && value.equals("1")){
                mBackcarDiEnable = true;
            }else{
                mBackcarDiEnable = false;
            }
            value = map.get("CMD_SET_BACKCAR_AGC_ENABLE");
            if(value != null){
                mBackcarAgcEnable = value;
            }
            value = map.get("CMD_SET_LCD_BIT");
            if(value != null){
                mLcdBitMode = Integer.valueOf(value);
            }
            value = map.get("CMD_SET_SMOOTH_LEVEL");
            if(value != null){
                mSmoothLevel = Integer.valueOf(value);
            }
            value = map.get("CMD_SET_BT_MIC_LEVEL");
            if(value != null){
                mBtMicGain = Integer.valueOf(value);
            }
            value = map.get("CMD_SET_CAR_ASS");
            if(value != null){
                mCarAss = Integer.valueOf(value);
            }
            value = map.get("CMD_SET_TVOUT_STANDARD");
            if(value != null){
                mTvOutStandard = value;
            }
            value = map.get("CMD_SET_HD_BACKCAR_STANDARD");
            if(value != null){
                mHDBackcarStandard = Integer.valueOf(value);
            }
            value = map.get("CMD_SET_BOOT_MENU");
            if(value != null){
                mBootMenu = value;
            }
            value = map.get("CMD_SET_BACKCAR_BLACK_TIME");
            if(value != null){
                mShowBackCarBlackTime = Integer.valueOf(value);
            }
            value = map.get("CMD_SET_IPS_DELAY_TIME");
            if(value != null){
                mIpsDelayTime = Integer.valueOf(value);
            }
            value = map.get("CMD_SET_LOW_VOLTAGE_TIME");
            if(value != null){
                mLowVoltageTime = Integer.valueOf(value);
            }
            value = map.get("CMD_SET_SLEEP_POWER_OFF");
            if(value != null){
                mSleepPowerOff = Integer.valueOf(value);
            }
            value = map.get("CMD_SET_AUDIO_PHASE");
            if(value != null){
                mAudioPhase = Integer.valueOf(value);
            }
            value = map.get("CMD_SET_FXP_TOLERANCE");
            if(value != null){
                mMcuFxpTolerance = Integer.valueOf(value);
            }
            value = map.get("CMD_SET_DELAY_OPEN_LCD");
            if(value != null){
                mDelayInitLcd = Integer.valueOf(value);
            }
            value = map.get("CMD_TV_AUDIO_CHANNEL");
            if(value != null){
                mTvAudioChannel = Integer.valueOf(value);
            }
            value = map.get("CMD_TV_VIDEO_CHANNEL");
            if(value != null){
                mTvVideoChannel = Integer.valueOf(value);
            }
            value = map.get("CMD_SET_BACKCAR_FULLSCREEN");
            if(value != null){
                mBackcarFullScreen = Integer.valueOf(value);
            }
            value = map.get("CMD_SET_TVOUT_ENABLE");
            if(value != null){
                mTvOutEnable = Integer.valueOf(value);
            }
            value = map.get("CMD_SET_BT_NAME");
            if(value != null){
                mBtDefaultName = value;
            }
            // Clears the update state only after every key has been applied; a failure above skips
            // it.
            UpdateConfigSetting.clearState(mContext);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    @Override
    public void setDTvModuleStyle(byte style) throws RemoteException {
        LOG.print("setDTvModuleStyle = "+style);
        mDTvModuleStyle = style;
        FactoryTableKey.writeDataToTable(mContext.getContentResolver(), "dtv_type", mDTvModuleStyle);
    }

    @Override
    public void setDVRModuleStyle(byte style) throws RemoteException {
        mDVRModuleStyle = style;
    }

    @Override
    public void setPanelType(String steerwheelType) throws RemoteException {
        if(steerwheelType != null){
            mstrPanelPath = steerwheelType;
        }else{
            mstrPanelPath = "none";
        }
        LOG.print("mstrPanelPath="+mstrPanelPath);
    }

    @Override
    public void setRadioAMSensitivity(byte mSensitivity) throws RemoteException {
        mRadioAMSensitivity = mSensitivity;
    }

    @Override
    public void setRadioLightSensitivity(byte value) throws RemoteException {
        mRadioLightSensitivity = value;
    }

    @Override
    public void setRadioModuleStyle(byte style) throws RemoteException {
        mRadioModuleStyle = style;
    }

    @Override
    public void setRadioSensitivity(byte mSensitivity) throws RemoteException {
        mRadioSensitivity = mSensitivity;
    }

    @Override
    public void setSteerwheelType(String type) throws RemoteException {
        mstrFxpPath = type;
    }

    @Override
    public void setThreeLampSettingState(int state) throws RemoteException {
        mThreeLampSettingOpen = state;
       // Written through to the config object at once.
       mFactoryConfigSetting.setThreeLampSettingOpen(mThreeLampSettingOpen);
    }

    @Override
    public void setTurbineKey(int index, boolean onOff) throws RemoteException {
        // Indexes 0 to 2 are stored; larger ones are ignored.
        if(index < mbTurbineOpen.length){
            mbTurbineOpen[index] = onOff;
        }
    }

    @Override
    public void setTvModuleStyle(byte style) throws RemoteException {
        mTvModuleStyle = style;
        // Also written to the factory table under "atv_type".
        FactoryTableKey.writeDataToTable(mContext.getContentResolver(), "atv_type", mTvModuleStyle);
    }

    @Override
    public void setVoiceAnalyzeState(int mState) throws RemoteException {
        mVoiceAnalyzeOpen = mState;
        // Written through to the config object at once.
        mFactoryConfigSetting.setVoiceAnalyzeOpen(mVoiceAnalyzeOpen);
    }

    /**
     * Asks the hardware only on platform 3, and a null result gives 0. Every other platform
     * reports 0, so the ARM-only branches do not run there.
     */
    public static int getMcuType(){
        int value = 0;
        if(PlatformUtils.getPlatform() == 3){
            try {
                Object result = ReflectUtil.invokeStatic(Hardware.class, "getMcuType", null, null);
                if(result != null){
                    value = (int)result;
                }
                LOG.print("getMcuType="+result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    /**
     * Results outside 0 and 1 become 0, as do a null result and any exception.
     */
    public static int getIsSupportArmFM() {
        int value = 0;
        try {
            Object result = ReflectUtil.invokeStatic(Hardware.class, "isArmFmSupported", null, null);
            if(result != null){
                value = (int)result;
            }
            LOG.print("isArmFmSupported="+result);
            if(value <0 || value > 1){
                value = 0;
            }
        }catch (Exception e){

        }
        LOG.print("getIsSupportArmFM " + value);
        return value;
    }

    @Override
    public int saveFactorySetting(ContentResolver cr, byte[] carFactorySettingData, int switchMode) {
        return 0;
    }

    @Override
    public void resetIfNeed(Context context) {

    }

    /**
     * Requests each factory item from the MCU, plus the audio query, then reloads the stored
     * config. The MCU replies arrive later through receive and the onGet callbacks. After an
     * import nothing is queried or reloaded.
     */
    public void startQuery(){
        if(!mbImported) {
            LOG.print("startQuery()");
            FactorySettingProtocalUtils.startQuery(mKernelFeature, (byte) 1);
            FactorySettingProtocalUtils.startQuery(mKernelFeature, (byte) 6);
            FactorySettingProtocalUtils.startQuery(mKernelFeature, (byte) 7);
            FactorySettingProtocalUtils.startQuery(mKernelFeature, (byte) 8);
            FactorySettingProtocalUtils.startQuery(mKernelFeature, (byte) 4);
            FactorySettingProtocalUtils.startQuery(mKernelFeature, (byte) 11);
            FactorySettingProtocalUtils.startQuery(mKernelFeature, (byte) 12);
            FactorySettingProtocalUtils.startQuery(mKernelFeature, (byte) 17);
            FactorySettingProtocalUtils.startQuery(mKernelFeature, (byte) 18);
            FactorySettingProtocalUtils.startQuery(mKernelFeature, (byte) 19);
            FactorySettingProtocalUtils.startQuery(mKernelFeature, (byte) 25);
            FactorySettingProtocalUtils.startQuery(mKernelFeature, (byte) 26);
            FactorySettingProtocalUtils.startAudioQuery(mKernelFeature, (byte) 2);
            readConfig();
        }else{
            LOG.print("is imported so don't startQuery()");
        }
    }

    public void setDataChangeListener(FactorySettingService.DataChangeListener listener) {
        mDataChangeListener = listener;
        // The panel study manager gets the same listener so ARM-side study results reach the same
        // clients.
        mPanelStudyManager.setDataChangeListener(listener);
    }

    public void setKernelFeature(IKernelFeature feature){
        mKernelFeature = feature;
    }

    @Override
    public void unregistFactoryCallback(FactoryCallback callback) throws RemoteException {
        if(mDataChangeListener != null){
            mDataChangeListener.unregistCallback(callback);
        }
    }

    /**
     * Creates the instance on the first call only. Later contexts are ignored until release clears
     * the instance.
     */
    public static FactorySettingManager getInstance(Context context){
        if(instance == null){
            instance = new FactorySettingManager(context);
        }
        LOG.print("FactorySettingManager getInstance = "+instance);
        return instance;
    }

    /**
     * Clears the singleton and the shared config list, since the next constructor appends the four
     * entries again. The static configuration fields keep their values.
     */
    public void release(){
        try {
            mContext.unregisterReceiver(mReceiver);
        }catch (Exception e){}
        mKernelFeature = null;
        mDataChangeListener = null;
        mContext = null;
        mConfigList.clear();
        instance = null;
    }

    @Override
    public void requestRefreshLauncher() throws RemoteException {
        FactorySettingUtil.requestRefreshLauncher(mContext);
    }

    /**
     * Reads UartConfig.ini for the import flag, the default BT name pair and the phone-connect
     * mode. Without a stored name, the pair is chosen by platform and sub-platform. A missing file
     * leaves all three as they were.
     */
    public static void loadUartConfig(){
        Properties properties = new Properties();
        try {
            properties.load(new FileInputStream(AbsConfigSetting.CONFIG_DIR+"/app/UartConfig.ini"));
            if(properties.containsKey("key_factory_import")){
                int value = Integer.valueOf(properties.getProperty("key_factory_import","0").trim());
                if(value == 1){
                    mbForeverImport = true;
                }
            }

            if(properties.containsKey(KEY_DEFAULT_BT_NAME)){
                mBtDefaultName = properties.getProperty(KEY_DEFAULT_BT_NAME);
            }else{
                if (PlatformUtils.getPlatform() == 7) {
                    if(PlatformUtils.getSubPlatform() == 9){
                        mBtDefaultName = "SL8541,SL8541";
                    }else{
                        mBtDefaultName = "sp9853i_1h10_vmm,sp9853i_1h10_vmm";
                    }
                }else if(PlatformUtils.getPlatform() == 2){
                    mBtDefaultName = "CarBT,CarBT";
                }else {
                    mBtDefaultName = "BC8-Android,BC8-Android";
                }
            }

            if(properties.containsKey(KEY_CARPLAY_INSTALL_ENABLE)){
                // Any value starting with "1" enables the new phone-connect mode.
                mbPhoneConnectNewMode = properties.getProperty(KEY_CARPLAY_INSTALL_ENABLE).startsWith("1");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Loads the existing file if present, replaces one key, stores it all back, then makes it
     * world-readable.
     */
    public static void saveNwdAppConfig(String key,String value){
        Properties properties = new Properties();
        try {
            if(new File("/cache/nwdappconfig.ini").exists()) {
                properties.load(new FileInputStream("/cache/nwdappconfig.ini"));
            }
            properties.setProperty(key ,value);
            properties.store(new FileOutputStream("/cache/nwdappconfig.ini"),null);
            String command = "chmod 777 " + "/cache/nwdappconfig.ini";
            Runtime.getRuntime().exec(command);
            LOG.print("saveNwdAppConfig "+key+" "+value);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Deletes both cached app config files. factoryReset uses this; clearFwConfig removes only the
     * first.
     */
    public static void clearAppConfig(){
        File file = new File("/cache/appconfig.ini");
        if (file.exists()) {
            file.delete();
        }
        file = new File("/cache/nwdappconfig.ini");
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Removes only /cache/appconfig.ini, where setScreenOrientation stores the rotation.
     */
    public static void clearFwConfig(){
        File file = new File("/cache/appconfig.ini");
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Same read-modify-write as saveNwdAppConfig, but for /cache/appconfig.ini.
     */
    public static void saveAppConfig(String key,String value){
        Properties properties = new Properties();
        try {
            if(new File("/cache/appconfig.ini").exists()) {
                properties.load(new FileInputStream("/cache/appconfig.ini"));
            }
            properties.setProperty(key ,value);
            properties.store(new FileOutputStream("/cache/appconfig.ini"),null);
            String command = "chmod 777 " + "/cache/appconfig.ini";
            Runtime.getRuntime().exec(command);
            LOG.print("saveAppConfig "+key+" "+value);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * With a boot orientation set, rotation adds 180 below 180 and subtracts 180 otherwise: 90
     * becomes 270, and 270 becomes 90. Without one, the current property picks the pair: "0" or
     * "180" gives 180 or 0, and anything else gives 270 or 90. The property is broadcast and
     * RestoreLogoService started only when the result differs. An enabled rotation is kept in
     * appconfig.ini, and a disabled one clears that file.
     */
    public static void setScreenOrientation(Context context,String value,boolean resetLogo){
        String defValue = SystemProperties.get(KEY_PROPERTIES_SCREEN_ORIENTATION,"90");
        int orientation = SystemProperties.getInt("ro.boot.nwd.orientation",-1);
        LOG.print("ro.boot.nwd.orientation="+orientation);
        LOG.print("persist.panel.orientation="+defValue);
        String rotate = "";
        if(orientation >=0){
            if(value.equals("1")){
                if(orientation < 180){
                    rotate = String.valueOf(orientation + 180);
                }else{
                    rotate = String.valueOf(orientation - 180);
                }
            }else{
                rotate = String.valueOf(orientation);
            }
        }else{
            if(value.equals("1")){
                if(defValue.equals("0") || defValue.equals("180")) {
                    rotate = "180";
                }else{
                    rotate = "270";
                }
            }else{
                if(defValue.equals("0") || defValue.equals("180")) {
                    rotate = "0";
                }else{
                    rotate = "90";
                }
            }
        }

        if (resetLogo) {
            SettingTableKey.writeDataToTable(context.getContentResolver(), "nwd_logo_reset", 1);
            LOG.print("set nwd_logo_reset 1");
        }
        SettingTableKey.writeDataToTable(context.getContentResolver(), "persist.panel.orientation", rotate);

        if(!rotate.equals(defValue)) {
            LOG.print("set persist.panel.orientation " + rotate);
            Intent intent = new Intent("com.fentavan.action.ACTION_SET_SYSTEM_PROP");
            intent.putExtra("extra_prop_name", KEY_PROPERTIES_SCREEN_ORIENTATION);
            intent.putExtra("extra_prop_value", rotate);
            context.sendBroadcast(intent);

            Intent intent1 = new Intent();
            intent1.setComponent(new ComponentName("com.fentavan.factory.setting", "com.fentavan.factory.logo.RestoreLogoService"));
            // The update-logo extra is the inverse of resetLogo, so a reset started from
            // factoryReset does not also request a logo update.
            intent1.putExtra("extra_update_logo", resetLogo ? false:true);
            intent1.putExtra("extra_update_from", "com.fentavan.setting.service");
            context.startService(intent1);
        }
        if(value.equals("1")){
            saveAppConfig("persist.panel.orientation",rotate);
        }else{
            clearFwConfig();
        }
    }

    /**
     * Maps the flag to 1 or 0 for the reflective call; errors are swallowed.
     */
    public static void  setgsensorenable(boolean state) {
        LOG.print("setgsensorenable "+state);
        int enable = state == false ? 0:1;
        try {
            Object result = ReflectUtil.invokeStatic(Hardware.class, "setgsensorenable", new Class[]{int.class}, new Object[]{enable});
            LOG.print("ret="+result);
        } catch (Exception e) {
        }
    }

    /**
     * Maps the flag to 1 or 0 for the reflective call. Only platform-3 code paths call it.
     */
    public static void  setdvdconfigenable(boolean state) {
        LOG.print("setdvdconfigenable "+state);
        int enable = state == false ? 0:1;
        try {
            Object result = ReflectUtil.invokeStatic(Hardware.class, "setdvdconfigenable", new Class[]{int.class}, new Object[]{enable});
            LOG.print("ret="+result);
        } catch (Exception e) {
        }
    }

}
