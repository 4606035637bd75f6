/*
 * Reads and writes the reverse-camera ("backcar") settings. Integer switches live in the factory
 * table through FactoryTableKey, and the auto-switch and delay options live in the settings table
 * through SettingTableKey. Those two options fall back to the properties file at
 * KernelConstant.UART_CONFIG when the table has no value. The camera video type lives in a system
 * property, which is read directly but written by a broadcast. For factory data, the class writes
 * a four-byte block (count 3, then video type, track, assist line) and reads a leading length byte
 * back. For export and import it exposes three attributes under the tag "backcar_setting".
 */
package com.fentavan.factory;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemProperties;
import android.text.TextUtils;

import com.android.utils.log.JLog;
import com.android.utils.utils.PlatformUtils;
import com.fentavan.factory.config.FactoryConfigSetting;
import com.fentavan.factory.service.FactorySettingManager;
import com.fentavan.kernel.source.SettingTableKey;
import com.fentavan.kernel.utils.KernelConstant;
import com.fentavan.kernel.utils.KernelProtocal;

import java.io.File;
import java.io.FileInputStream;
import java.util.Map;
import java.util.Properties;

public class BackcarSettingUtil implements IFactorySetting, IExAndImport {
    private final static JLog LOG = new JLog("BackcarSettingUtil", true, 3);

    /**
     * Lazily created by getInstance; the static helpers below do not need it.
     */
    private static BackcarSettingUtil instance;
    /**
     * Cached result of "backcar_can_control > 0". loadCurSetting always refreshes it, but
     * setBackcarTrackSwitch re-reads it only while it is false, so once true it stays true until
     * loadCurSetting runs again.
     */
    private static boolean mbCanControl = false;
    private static final String TAG_BACKCAR_SETTING = "backcar_setting";
    private static final String ATTR_BACKCAR_VIDEO_TYPE = "backcar_video_type";
    private static final String ATTR_BACKCAR_TRACK_SWITCH = "backcar_track_switch";
    private static final String ATTR_BACKCAR_ASSIST_LINE_SWITCH = "backcar_assist_line_switch";
    //camera config
    private static String[] HD_CAMERA_ARRAY = {"none", "pr1000", "nvp6114", "nvp6124", "nvp-two", "pr2000"};
    /**
     * The index in the chosen array is the video type number, so "pr2000" is 5 on platform 3 and 1
     * on other platforms.
     */
    private static String[] HD_QUALCOMM_CAMERA_ARRAY = {"none", "pr2000", "Mipi-25Z", "tp2850"};

    /**
     * 是否自动切换摄像头
     */
    public static String BACKCAR_AUTO_SWITCH_FRONT = "backcar_auto_switch_front";
    public static String BACKCAR_DELAY_EXIT_TIME = "backcar_delay_exit_time";
    public static String BACKCAR_AUTO_SWITCH_FRONT_FUN = "backcar_auto_switch_front_fun";

    /**
     * Holds one of the camera names from the two arrays above, not a number.
     */
    private static final String KEY_PROPERTIES_HD_BACKCAR = "persist.sys.nwd.hacamera.ctrl";

    private BackcarSettingUtil() {
    }

    public static final BackcarSettingUtil getInstance() {
        if (instance == null) {
            instance = new BackcarSettingUtil();
        }
        return instance;
    }

    public static final int getBackcarAssistLineAdjust(Context context) {
        return new FactoryConfigSetting().isAssistLineAdjustOpen();
    }

    public static final int getBackcarAssistLineSwitch(Context context) {
        return FactoryTableKey.getIntValue(context.getContentResolver(),
                "factory_backcar_assist_line_switch");
    }

    public static final int getBackcarRadar(Context context) {
        return FactoryTableKey.getIntValue(context.getContentResolver(),
                "factory_backcar_radar_switch");
    }

    public static final int getBackcarTrackSwitch(Context context) {
        return FactoryTableKey.getIntValue(context.getContentResolver(),
                "factory_backcar_track_switch");
    }

    /**
     * Maps the property's camera name to its index in the array chosen by platform code 3. A name
     * not in that array gives 0, the same as "none". For example, "tp2850" gives 3 off platform 3
     * but 0 on it.
     */
    public static final int getBackcarVideoType(Context context) {
        String currentHDBackcarType = SystemProperties.get(KEY_PROPERTIES_HD_BACKCAR, "none");
        LOG.print("getHDBackcar=" + currentHDBackcarType);
        int backcarType = 0;

        if (PlatformUtils.getPlatform() == 3) {
            for (int i = 0; i < HD_CAMERA_ARRAY.length; i++) {
                if (HD_CAMERA_ARRAY[i].equals(currentHDBackcarType)) {
                    backcarType = i;
                    break;
                }
            }
        } else {
            for (int i = 0; i < HD_QUALCOMM_CAMERA_ARRAY.length; i++) {
                if (HD_QUALCOMM_CAMERA_ARRAY[i].equals(currentHDBackcarType)) {
                    backcarType = i;
                    break;
                }
            }
        }

        LOG.print("getBackcarVideoType=" + backcarType);
        return backcarType;
    }

    /**
     * Uses -1 as "not stored". On a miss it reads the file, defaulting to 5, and copies the value
     * into the settings table so later calls skip the file. If the file cannot be read or parsed,
     * the exception is swallowed and -1 is returned.
     */
    public static int getBakcarDelayExitTime(Context context) {
        int cj20DelayExitTime = -1;
        try {
            cj20DelayExitTime = SettingTableKey.getIntValue(context.getContentResolver(),
                    BACKCAR_DELAY_EXIT_TIME, -1);
            if (cj20DelayExitTime == -1) {
                Properties mProperties = new Properties();
                FileInputStream fis = new FileInputStream(new File(KernelConstant.UART_CONFIG));
                mProperties.load(fis);
                cj20DelayExitTime = Integer.valueOf(mProperties.getProperty(BACKCAR_DELAY_EXIT_TIME, "5").trim());
                fis.close();
                setBakcarDelayExitTime(context, cj20DelayExitTime);
            }
        } catch (Exception e) {

        }

        LOG.print("getBakcarDelayExitTime=" + cj20DelayExitTime);
        return cj20DelayExitTime;
    }

    public static final int getBootMenuType(Context context) {
        return FactoryTableKey.getIntValue(context.getContentResolver(),
                "boot_menu_type");
    }

    /**
     * A stored "1" means on, "2" means follow feature bit 65536, and anything else means off. An
     * empty value is seeded: to "2" when isBakcarSwitchFrontFun is false, otherwise from the file
     * (default "2"). Any other exception gives false.
     */
    public static boolean isBakcarAutoSwitchFront(Context context) {
        boolean ret = true;
        try {
            String isAutoSwitchFront =  SettingTableKey.getStringValue(context.getContentResolver(), BACKCAR_AUTO_SWITCH_FRONT);

            if(!TextUtils.isEmpty(isAutoSwitchFront)) {
                if(isAutoSwitchFront.equals("1")
                        || (isAutoSwitchFront.equals("2") && FeatureSettingUtil.isFeatureOn(context, 65536))) {
                    ret = true;
                }else {
                    ret = false;
                }
            } else {
                if (!isBakcarSwitchFrontFun(context)) {
                    SettingTableKey.writeDataToTable(context.getContentResolver(), BACKCAR_AUTO_SWITCH_FRONT, "2");
                    ret = FeatureSettingUtil.isFeatureOn(context, 65536);
                } else {
                    Properties mProperties = new Properties();
                    FileInputStream fis = new FileInputStream(new File(KernelConstant.UART_CONFIG));
                    mProperties.load(fis);

                    String backcarAutoSwitch = mProperties.getProperty(BACKCAR_AUTO_SWITCH_FRONT, "2").trim();
                    fis.close();
                    if(backcarAutoSwitch.equals("1")) {
                        // a failed write still reports the switch as on
                        try {
                            SettingTableKey.writeDataToTable(context.getContentResolver(), BACKCAR_AUTO_SWITCH_FRONT, "1");
                        } catch (Exception e) {
                        }
                        ret = true;
                    }else if(backcarAutoSwitch.equals("0")) {
                        SettingTableKey.writeDataToTable(context.getContentResolver(), BACKCAR_AUTO_SWITCH_FRONT, "0");
                        ret = false;
                    }else {
                        SettingTableKey.writeDataToTable(context.getContentResolver(), BACKCAR_AUTO_SWITCH_FRONT, "2");
                        ret = FeatureSettingUtil.isFeatureOn(context, 65536);
                    }
                }
            }
        } catch (Exception e) {
            ret = false;
        }

        LOG.print("isBakcarAutoSwitchFront=" + ret);
        return ret;
    }

    /**
     * A delay exit time of 0 disables the function without reading the table, while -1 does not.
     * The table value wins, then the file value (default "0"). Only "1" yields true, and
     * exceptions leave it false.
     */
    public static boolean isBakcarSwitchFrontFun(Context context) {
        boolean ret = false;
        int delaytime = getBakcarDelayExitTime(context);
        if(delaytime == 0) {
            return ret;
        }
        try {
            String isSupport = SettingTableKey.getStringValue(context.getContentResolver(),
                    BACKCAR_AUTO_SWITCH_FRONT_FUN);
            if(TextUtils.isEmpty(isSupport)) {
                Properties mProperties = new Properties();
                FileInputStream fis = new FileInputStream(new File(KernelConstant.UART_CONFIG));
                mProperties.load(fis);
                isSupport = mProperties.getProperty(BACKCAR_AUTO_SWITCH_FRONT_FUN, "0").trim();
                fis.close();
            }
            if(isSupport != null && isSupport.equals("1")) {
                ret = true;
            }
        } catch (Exception e) {
        }
        LOG.print("isBakcarAutoSwitchFront=" + ret);
        return ret;
    }

    /**
     * Reads the table each call, unlike the cached mbCanControl used by the track-switch setters.
     */
    public static boolean isCanControl(Context context) {
        return FactoryTableKey.getIntValue(context.getContentResolver(),
                "backcar_can_control") > 0;
    }

    /**
     * A value of -1 from FactoryConfigSetting leaves the table entry untouched. The track switch
     * is also skipped while can-control is on, and this refreshes mbCanControl as a side effect.
     * No broadcast is sent.
     */
    public static void loadCurSetting(Context context) {
        FactoryConfigSetting factoryConfigSetting = new FactoryConfigSetting();

        int backcarTrackSwitch = factoryConfigSetting.getPropertiesInteger(
                "backcar_track");
        int assistLineSwitch = factoryConfigSetting.getPropertiesInteger(
                "assistline");

        LOG.print("initFactorySetting,backcarTrackSwitch = " + backcarTrackSwitch
                + ",assistLineSwitch = " + assistLineSwitch);

        mbCanControl = FactoryTableKey.getIntValue(context.getContentResolver(),
                "backcar_can_control") > 0;

        if (backcarTrackSwitch != -1 && !mbCanControl) {
            FactoryTableKey.writeDataToTable(context.getContentResolver(),
                    "factory_backcar_track_switch", backcarTrackSwitch);
        }

        if (assistLineSwitch != -1) {
            FactoryTableKey.writeDataToTable(context.getContentResolver(),
                    "factory_backcar_assist_line_switch",
                    assistLineSwitch);
        }
    }

    /**
     * Listeners re-read the settings after this action. A null context skips only the broadcast,
     * since callers have already used it for the write.
     */
    public static void sendBackcarSettingBroadcast(Context context){
        Intent mIntent;
        if(context != null){
            mIntent = new Intent("com.android.action_update_backcar_setup");
            context.sendBroadcast(mIntent);
        }
    }
    
    /**
     * Always writes and broadcasts, with the same effect as setBackcarAssistLineSwitchNew.
     */
    public static final void setBackcarAssistLineSwitch(Context context, int assistLineSwitch) {
        FactoryTableKey.writeDataToTable(context.getContentResolver(), 
                "factory_backcar_assist_line_switch", assistLineSwitch);

        sendBackcarSettingBroadcast(context);
    }

    public static final void setBackcarAssistLineSwitchNew(Context context, int assistLineSwitch){
        FactoryTableKey.writeDataToTable(context.getContentResolver(), 
                "factory_backcar_assist_line_switch", assistLineSwitch);
        
        sendBackcarSettingBroadcast(context);
    }

    /**
     * Updates only the table. mbCanControl keeps its old value until the next refresh.
     */
    public static final void setBackcarCanControl(Context context, int canControl) {
        FactoryTableKey.writeDataToTable(context.getContentResolver(),
                "backcar_can_control", canControl);
    }

    public static final void setBackcarRadar(Context context, int radar) {
        FactoryTableKey.writeDataToTable(context.getContentResolver(),
                "factory_backcar_radar_switch", radar);
    }
    /**
     * When can-control is on, the write and the broadcast are both skipped silently. Use
     * setBackcarTrackSwitchNew to write regardless.
     */
    public static final void setBackcarTrackSwitch(Context context, int trackSwitch) {
        if (!mbCanControl) {
            mbCanControl = FactoryTableKey.getIntValue(context.getContentResolver(),
                    "backcar_can_control") > 0;
        }
        if (!mbCanControl) {
            FactoryTableKey.writeDataToTable(context.getContentResolver(),
                    "factory_backcar_track_switch", trackSwitch);
            sendBackcarSettingBroadcast(context);
        }
    }

    public static final void setBackcarTrackSwitchNew(Context context, int trackSwitch){
        FactoryTableKey.writeDataToTable(context.getContentResolver(), 
                "factory_backcar_track_switch", trackSwitch);

        sendBackcarSettingBroadcast(context);
    }
    
    /**
     * The index is first normalized by FactorySettingManager. Out-of-range results fall back to
     * "none": for example, 2 on platform 3 gives "nvp6114", while 9 gives "none". The property is
     * not set here; the broadcast asks a receiver to set it.
     */
    public static final void setBackcarVideoType(Context context, int videoType) {
        Intent intent = new Intent("com.fentavan.action.ACTION_SET_SYSTEM_PROP");
        intent.putExtra("extra_prop_name", KEY_PROPERTIES_HD_BACKCAR);
        String setValue = "none";

        int switchType = FactorySettingManager.getCorrectHDBackcarType(videoType);
        if (PlatformUtils.getPlatform() == 3) {
            if (switchType >= 0 && switchType < HD_CAMERA_ARRAY.length) {
                setValue = HD_CAMERA_ARRAY[switchType];
            }
        } else {
            if (switchType >= 0 && switchType < HD_QUALCOMM_CAMERA_ARRAY.length) {
                setValue = HD_QUALCOMM_CAMERA_ARRAY[switchType];
            }
        }

        intent.putExtra("extra_prop_value", setValue);
        LOG.print("setHDBackcar=" + setValue);
        context.sendBroadcast(intent);
    }

    /**
     * Only ever stores "1" or "0", so after an explicit set, feature bit 65536 no longer decides
     * the result of isBakcarAutoSwitchFront.
     */
    public static void setBakcarAutoSwitchFront(Context context, boolean isAutoSwitchFront) {
        if(isAutoSwitchFront) {
            SettingTableKey.writeDataToTable(context.getContentResolver(), BACKCAR_AUTO_SWITCH_FRONT, "1");
        }else {
            SettingTableKey.writeDataToTable(context.getContentResolver(), BACKCAR_AUTO_SWITCH_FRONT, "0");
        }
        LOG.print("setBakcarAutoSwitchFront=" + isAutoSwitchFront);
    }
    public static void setBakcarDelayExitTime(Context context, int time) {
        SettingTableKey.writeDataToTable(context.getContentResolver(), BACKCAR_DELAY_EXIT_TIME, time);
        LOG.print("setBakcarDelayExitTime=" + time);
    }

    public static final void setBootMenuType(Context context, int menuType) {
        FactoryTableKey.writeDataToTable(context.getContentResolver(),
                "boot_menu_type", menuType);
    }

    /**
     * Reads only the length byte, stores it, and skips the block without parsing the values in it.
     * For example, dataBuf[start] = 3 returns 1 + 3 = 4. Java bytes are signed, so values above
     * 127 arrive negative.
     */
    @Override
    public int initFactorySetting(Context context, byte[] dataBuf, int start) {
        int pos = start;

        int lengthLen = dataBuf[pos];
        pos += 1;

        FactoryTableKey.writeDataToTable(context.getContentResolver(),
                "factory_backcar_length", lengthLen);

        // skip the length byte and the block it describes
        return (pos - start) + lengthLen;
    }

    /**
     * Video type comes from the system property here, whereas saveFactorySetting reads
     * "factory_backcar_video_type" from the table.
     */
    @Override
    public void loadCurrentConfig(Map<String, String> attrs, Context context) {
        attrs.put(ATTR_BACKCAR_VIDEO_TYPE, String.valueOf(getBackcarVideoType(context)));
        attrs.put(ATTR_BACKCAR_TRACK_SWITCH, String.valueOf(getBackcarTrackSwitch(context)));
        attrs.put(ATTR_BACKCAR_ASSIST_LINE_SWITCH, String.valueOf(getBackcarAssistLineSwitch(context)));
    }

    @Override
    public String loadTagName() {
        return TAG_BACKCAR_SETTING;
    }

    @Override
    public void resetIfNeed(Context context) {

    }

    /**
     * Writes count 3 and then three one-byte values, returning 4. That matches what
     * initFactorySetting consumes when it reads a length byte of 3. dataBuf must have room for
     * four bytes from start.
     */
    @Override
    public int saveFactorySetting(ContentResolver resolver, byte[] dataBuf, int start) {
        int pos = start;

        int videoType = FactoryTableKey.getIntValue(resolver,
                "factory_backcar_video_type");
        int trackSwitch = FactoryTableKey.getIntValue(resolver,
                "factory_backcar_track_switch");
        int assistLineSwitch = FactoryTableKey.getIntValue(resolver,
                "factory_backcar_assist_line_switch");

        KernelProtocal.int2byte(3, dataBuf, pos, 1);
        pos += 1;
        KernelProtocal.int2byte(videoType, dataBuf, pos, 1);
        pos += 1;
        KernelProtocal.int2byte(trackSwitch, dataBuf, pos, 1);
        pos += 1;
        KernelProtocal.int2byte(assistLineSwitch, dataBuf, pos, 1);
        pos += 1;

        return (pos - start);
    }

    /**
     * Attributes are parsed and applied in order: video, track, assist line. A missing or
     * non-numeric attribute throws, which leaves any earlier settings applied and returns false.
     * The track value still passes through the can-control check.
     */
    @Override
    public boolean setConfig(Map<String, String> attrs, Context context) {
        boolean ret = false;
        try {
            int videoTypeStr = Integer.parseInt(attrs.get(ATTR_BACKCAR_VIDEO_TYPE));
            setBackcarVideoType(context, videoTypeStr);
            int trackSwitchStr = Integer.parseInt(attrs.get(ATTR_BACKCAR_TRACK_SWITCH));
            setBackcarTrackSwitch(context, trackSwitchStr);
            int assistLineSwitchStr = Integer.parseInt(attrs.get(ATTR_BACKCAR_ASSIST_LINE_SWITCH));
            setBackcarAssistLineSwitch(context, assistLineSwitchStr);
            LOG.print("set backcar video type = " + videoTypeStr + ",track switch = " + trackSwitchStr
                    + ",assistLineSwitch = " + assistLineSwitchStr);
            ret = true;
        } catch (Exception e) {
            e.printStackTrace();
            ret = false;
            LOG.print("unsuccess to set video type");
        }
        return ret;
    }
}
