/*
 * Reads and writes update-file paths, the CAN frame size, the G-sensor flag, the minimum backlight
 * and the camera and video-signal channels, all as string properties through the inherited
 * AbsConfigSetting accessors. onGetConfigPath picks which UpdateConfig.ini backs them. Camera
 * settings come in pairs of a camera key and a video-signal key. Setting camera_ccd to "2" through
 * setCameraConfig makes getCameraConfig return 1, which pins several pairs to 2 and 4. The temp
 * keys written by setTvChannel keep the user's TV choice so setCameraConfig can restore it when
 * switching back. clearState separately blanks six of these keys in a settings table.
 */
package com.fentavan.factory.config;

import android.content.Context;

import com.fentavan.kernel.source.SettingTableKey;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

public class UpdateConfigSetting extends AbsConfigSetting {
    
    private static final String KEY_CAMERA_RIGHTVIEW = "camera_rightview";
    private static final String KEY_CAMERA_CCD = "camera_ccd";
    private static final String KEY_CAMERA_TV = "camera_tv";
    /**
     * The temp keys hold the TV choice from setTvChannel even when camera config 1 overrides
     * camera_tv and video_signal_tv.
     */
    private static final String KEY_CAMERA_TV_TEMP = "camera_tv_temp";
    private static final String KEY_CAMERA_AUX = "camera_aux";
    private static final String KEY_CAMERA_DVR = "camera_dvr";
    private static final String KEY_CAN_UPDATE_PATH = "can_update_path";
    private static final String KEY_MCU_UPDATE_PATH = "mcu_update_path";
    private static final String KEY_OS_UPDATE_PATH = "os_update_path";
    private static final String KEY_BT_UPDATE_PATH = "bt_update_path";
    private static final String KEY_DVR_RECORD_PATH = "usb_dvr_save_path";
    private static final String KEY_FILTER_DVR_PATH = "key_filter_dvr_path";
    private static final String KEY_MIN_BRIGHTNESS = "key_os_min_brightness";
    
    private static final String KEY_GSENSOR_ENABLE = "key_gsensor_enable";
    
    private static final String KEY_MCU_UPDATE_MODE = "mcu_update_mode";
    private static final String KEY_OS_UPDATE_MODE = "os_update_mode";
    //can frame size config flag
    private static final String KEY_CAN_FRAME_SIZE = "can_frame_size";
    private static final String KEY_VIDEO_SIGNAL_RIGHTVIEW = "video_signal_rightview";
    private static final String KEY_VIDEO_SIGNAL_CCD = "video_signal_ccd";
    private static final String KEY_VIDEO_SIGNAL_TV = "video_signal_tv";
    private static final String KEY_VIDEO_SIGNAL_TV_TEMP = "video_signal_tv_temp";
    //for tv-mode
    private static final String KEY_CAMERA_TV2 = "camera_tv2";
    private static final String KEY_VIDEO_SIGNAL_TV2 = "video_signal_tv2";
    //for filter-dvr-mode
    private static final String KEY_VIDEO_SIGNAL_DVR = "video_signal_dvr";
    private static final String KEY_VIDEO_SIGNAL_AUX = "video_signal_aux";
    
    /**
     * Blanks the right-view, CCD and TV camera and signal keys in the settings table behind the
     * content resolver; the config-file properties are not touched here.
     */
    public static void clearState(Context con) {
        SettingTableKey.writeDataToTable(con.getContentResolver(), KEY_CAMERA_RIGHTVIEW, "");
        SettingTableKey.writeDataToTable(con.getContentResolver(), KEY_VIDEO_SIGNAL_RIGHTVIEW, "");
        SettingTableKey.writeDataToTable(con.getContentResolver(), KEY_CAMERA_CCD, "");
        SettingTableKey.writeDataToTable(con.getContentResolver(), KEY_VIDEO_SIGNAL_CCD, "");
        SettingTableKey.writeDataToTable(con.getContentResolver(), KEY_CAMERA_TV, "");
        SettingTableKey.writeDataToTable(con.getContentResolver(), KEY_VIDEO_SIGNAL_TV, "");
    }
    
    @Override
    protected String onGetConfigPath() {
        String path = "/cache/UpdateConfig.ini";
        File file = new File(path);
        // A candidate is skipped when it is missing or empty: /cache comes first, then the backups
        // copy under SDCARD_DIR, and last the CONFIG_DIR copy, which is returned without any
        // check.
        if (!file.exists()  || (file.length() == 0)) {
            path = SDCARD_DIR + "/backups/UpdateConfig.ini";
            file = new File(path);
            if (!file.exists() || (file.length() == 0)) {
                path = CONFIG_DIR + "/app/UpdateConfig.ini";
            }
        }
        LOG.print(path);
        return path;
    }
    
    /**
     * The path getters and setters pass the stored string straight through the inherited
     * accessors, with no conversion.
     */
    public String getMcuUpdatePath() {
        return getProperties(KEY_MCU_UPDATE_PATH);
    }
    
    public void setMcuUpdatePath(String filePath) {
        setProperties(KEY_MCU_UPDATE_PATH, filePath);
    }
    
    public String getOsUpdatePath() {
        return getProperties(KEY_OS_UPDATE_PATH);
    }
    
    public void setOsUpdatePath(String filePath) {
        setProperties(KEY_OS_UPDATE_PATH, filePath);
    }
    
    public int getCanFrameSize() {
        // An absent key gives 0; a non-numeric value makes parseInt throw NumberFormatException.
        String value = getProperties(KEY_CAN_FRAME_SIZE);
        int size = 0;
        if (value != null) {
            size = Integer.parseInt(value);
        }
        return size;
    }
    
    public void setCanFrameSize(int size) {
        setProperties(KEY_CAN_FRAME_SIZE, String.valueOf(size));
    }
    
    public String getBtUpdatePath() {
        return getProperties(KEY_BT_UPDATE_PATH);
    }
    
    public void setBtUpdatePath(String filePath) {
        setProperties(KEY_BT_UPDATE_PATH, filePath);
    }
    
    public String getCanUpdatePath() {
        return getProperties(KEY_CAN_UPDATE_PATH);
    }
    
    public void setCanUpdatePath(String filePath) {
        setProperties(KEY_CAN_UPDATE_PATH, filePath);
    }
    
    public String getDVRRecordPath() {
    	return getProperties(KEY_DVR_RECORD_PATH);
    }
    
    public void setDVRRecordPath(String dvrRecordPath) {
    	setProperties(KEY_DVR_RECORD_PATH, dvrRecordPath);
    }

    public String getFilterDvrPath() {
        return getProperties(KEY_FILTER_DVR_PATH);
    }

    public void setFilterDVRPath(String dvrRecordPath) {
        setProperties(KEY_FILTER_DVR_PATH, dvrRecordPath);
    }
    
    public boolean getGsensorEnable() {
        // "1" gives true and "0" gives false; any positive number enables, and a non-numeric value
        // throws NumberFormatException.
        String value = getProperties(KEY_GSENSOR_ENABLE, "0");
	boolean enable = false;
        if (value != null) {
            int isenable = Integer.valueOf(value);
            if (isenable > 0) {
                enable = true;
            } 
        }
        return enable;
    }
    
    public void setGsensorEnable(boolean enable) {
        if (enable) {
            setProperties(KEY_GSENSOR_ENABLE, "1");
        } else {
            setProperties(KEY_GSENSOR_ENABLE, "0");
        }
    }
    
    /**
     * Camera-config and Video signal config 
     * Read information from the Config file
     */
    public int getRightViewChannal() {
        // Returns 2 when neither key exists, and camera_rightview takes precedence over
        // camera_dvr; unlike getRightViewCameraId, this ignores the camera config.
        int channal = 2;
        if (mProperties.containsKey(KEY_CAMERA_RIGHTVIEW)) {
            channal = getPropertiesInteger(KEY_CAMERA_RIGHTVIEW);
        } else if (mProperties.containsKey(KEY_CAMERA_DVR)){
            channal = getPropertiesInteger(KEY_CAMERA_DVR);
        }
        return channal;
    }
    
    /**
     * Camera-config and Video signal config 
     * Read information from the Config file
     */
    public int getRightViewCameraId() {
        int camera = 2;
        // In camera config 1 the stored keys are ignored and 2 is returned.
        if (getCameraConfig() == 0) {
            if (mProperties.containsKey(KEY_CAMERA_RIGHTVIEW)) {
            	camera = getPropertiesInteger(KEY_CAMERA_RIGHTVIEW);
            } else if (mProperties.containsKey(KEY_CAMERA_DVR)){
            	camera = getPropertiesInteger(KEY_CAMERA_DVR);
            }
        }
        return camera;
    }
    
    /**
     * Camera-config and Video signal config 
     * Read information from the Config file
     */
    public int getRightViewVideoSignal() {
        // In camera config 1 the first branch is skipped, so the result is 4. In config 0 a stored
        // value such as 3 is returned as it is. getCameraConfig is read twice here and logs each
        // time.
        int signal = 4;
        if (getCameraConfig() == 0) {
            if (mProperties.containsKey(KEY_VIDEO_SIGNAL_RIGHTVIEW)) {
                signal = getPropertiesInteger(KEY_VIDEO_SIGNAL_RIGHTVIEW);
            } else if (mProperties.containsKey(KEY_VIDEO_SIGNAL_DVR)){
            	signal = getPropertiesInteger(KEY_VIDEO_SIGNAL_DVR);
            }
        }
        if ((getCameraConfig() == 1) && (signal < 5)) {
        	signal = 4;
        }
        return signal;
    }
    
    /**
     * Camera-config and Video signal config 
     * Read information from the Config file
     */
    public int getCameraConfig() {
        String value = getProperties(KEY_CAMERA_CCD);
        LOG.print("KEY_CAMERA_CCD=" + value);
        // Only the exact string "2" gives 1; an absent key, "3" or anything else gives 0.
        // setCameraConfig with a positive argument is what writes that "2".
        if ((value != null) && value.equals("2")) {
            return 1;
        }
    	return 0;
    }
    
    /**
     * Camera-config and Video signal config 
     * Read information from the Config file
     */
    public int getTvChannal() {
        // Stored values are zero-based and returned one-based, so camera_tv_temp 0 gives 1. The
        // temp key wins over camera_tv, and with neither key the result is 1.
        int channal = 1;
        if (mProperties.containsKey(KEY_CAMERA_TV_TEMP)) {
            channal = getPropertiesInteger(KEY_CAMERA_TV_TEMP) + 1;
        } else if (mProperties.containsKey(KEY_CAMERA_TV)){
            channal = getPropertiesInteger(KEY_CAMERA_TV) + 1;
        }
        return channal;
    }
    
    public void setRightViewChannel(int channel, boolean bsavetosdcard) {
    	// Maps the channel to a signal code: 0 to 2, 1 to 1, 2 to 4, 3 to 3, while 5 and 6 stay
    	// the same; 4 or any other value leaves the signal key as it was.
    	switch (channel) {
    	case 0:
            setPropertiesInteger(KEY_VIDEO_SIGNAL_RIGHTVIEW, 2);
            break;
    	case 1:
            setPropertiesInteger(KEY_VIDEO_SIGNAL_RIGHTVIEW, 1);
            break;
        case 2:
            setPropertiesInteger(KEY_VIDEO_SIGNAL_RIGHTVIEW, 4);
            break;
        case 3:
            setPropertiesInteger(KEY_VIDEO_SIGNAL_RIGHTVIEW, 3);
            break;
        case 5:
            setPropertiesInteger(KEY_VIDEO_SIGNAL_RIGHTVIEW, 5);
            break;
        case 6:
        	setPropertiesInteger(KEY_VIDEO_SIGNAL_RIGHTVIEW, 6);
        	break;
        default:
        	break;
    	}
        // camera_rightview always gets the raw channel, even a channel that the switch ignored.
        setPropertiesInteger(KEY_CAMERA_RIGHTVIEW, channel);
        if (bsavetosdcard) {
            savetosdcard();
        }
    }
    
    public void setTvChannel(int channel, boolean bsavetosdcard) {
    	// A one-based channel 1 to 4 maps to signal 2, 1, 4 or 3 in both the live and the temp
    	// signal keys; any other value leaves both unchanged.
    	switch (channel) {
        case 1:
            setPropertiesInteger(KEY_VIDEO_SIGNAL_TV, 2);
            setPropertiesInteger(KEY_VIDEO_SIGNAL_TV_TEMP, 2);
            break;
        case 2:
            setPropertiesInteger(KEY_VIDEO_SIGNAL_TV, 1);
            setPropertiesInteger(KEY_VIDEO_SIGNAL_TV_TEMP, 1);
            break;
        case 3:
            setPropertiesInteger(KEY_VIDEO_SIGNAL_TV, 4);
            setPropertiesInteger(KEY_VIDEO_SIGNAL_TV_TEMP, 4);
            break;
        case 4:
            setPropertiesInteger(KEY_VIDEO_SIGNAL_TV, 3);
            setPropertiesInteger(KEY_VIDEO_SIGNAL_TV_TEMP, 3);
            break;
        default:
            break;
    	}
        // Example: channel 3 stores signal 4 and camera 2, which getTvChannal reads back as 3.
        channel -= 1;
        setPropertiesInteger(KEY_CAMERA_TV, channel);
        // In camera config 1 the live TV pair is forced to 2 and 4, but camera_tv_temp below still
        // gets the chosen channel, and setCameraConfig with zero later copies it back.
        if (getCameraConfig() == 1) {
            setPropertiesInteger(KEY_CAMERA_TV, 2);
        	setPropertiesInteger(KEY_VIDEO_SIGNAL_TV, 4);
        }
        setPropertiesInteger(KEY_CAMERA_TV_TEMP, channel);
        if (bsavetosdcard) {
            savetosdcard();
        }
    }

    public int getMinBackLight() {
        // 50 is used both when the key is absent and when the stored value cannot be parsed.
        String value = getProperties(KEY_MIN_BRIGHTNESS, "50");
        int bls = 50;
        if (value != null) {
            try {
                bls = Integer.parseInt(value);
            } catch (Exception ex) {
            }
        }
        return bls;
    }
    
    public void setMinBackLight(int value) {
        setProperties(KEY_MIN_BRIGHTNESS, String.format("%d", value));
    }

	
	/**
     * Camera-config and Video signal config 
     * Set CameraConfig Information to the Config file
     */
    public void setCameraConfig(int cameraconfig) {
        //set update config
        if (cameraconfig > 0) {
            // A positive argument writes camera 2 and signal 4 for the aux, CCD, TV, DVR and TV2
            // pairs; camera_ccd "2" is what makes getCameraConfig return 1.
            setProperties(KEY_CAMERA_AUX, "2");
            setProperties(KEY_VIDEO_SIGNAL_AUX, "4");
            
            setProperties(KEY_CAMERA_CCD, "2");
            setProperties(KEY_VIDEO_SIGNAL_CCD, "4");
            
            setProperties(KEY_CAMERA_TV, "2");
            setProperties(KEY_VIDEO_SIGNAL_TV, "4");
            
            setProperties(KEY_CAMERA_DVR, "2");
            setProperties(KEY_VIDEO_SIGNAL_DVR, "4");
            
            setProperties(KEY_CAMERA_TV2, "2");
            setProperties(KEY_VIDEO_SIGNAL_TV2, "4");
        } else {
            try {
                Properties prop = new Properties();
                // Zero or negative reads the system default file; if that file cannot be opened or
                // loaded, the exception is printed and no key changes.
                FileInputStream is = new FileInputStream("/system/config/app/UpdateConfig.ini");
                prop.load(is);
                // Compares with the exact string "3", without trimming; on a match the other
                // values come from the system file, trimmed, with fallbacks for missing keys.
                if (prop.containsKey(KEY_CAMERA_CCD) && (prop.getProperty(KEY_CAMERA_CCD).equals("3"))) {
                    setProperties(KEY_CAMERA_CCD, "3");
                    setProperties(KEY_VIDEO_SIGNAL_CCD, "3");

                    setProperties(KEY_CAMERA_AUX, prop.getProperty(KEY_CAMERA_AUX, "1").trim());
                    setProperties(KEY_VIDEO_SIGNAL_AUX, prop.getProperty(KEY_VIDEO_SIGNAL_AUX, "1").trim());
                    
                    // The TV pair is restored from the temp keys left by setTvChannel when they
                    // exist, so the user's TV choice survives a switch through config 1.
                    if (mProperties.containsKey(KEY_CAMERA_TV_TEMP)) {
                        setProperties(KEY_CAMERA_TV, mProperties.getProperty(KEY_CAMERA_TV_TEMP, "0").trim());
                        setProperties(KEY_VIDEO_SIGNAL_TV, mProperties.getProperty(KEY_VIDEO_SIGNAL_TV_TEMP, "2").trim());
                    } else {
                        setProperties(KEY_CAMERA_TV, prop.getProperty(KEY_CAMERA_TV, "0").trim());
                        setProperties(KEY_VIDEO_SIGNAL_TV, prop.getProperty(KEY_VIDEO_SIGNAL_TV, "2").trim());
                        
                    }
                    setProperties(KEY_CAMERA_DVR, prop.getProperty(KEY_CAMERA_DVR, "2").trim());
                    setProperties(KEY_VIDEO_SIGNAL_DVR, prop.getProperty(KEY_VIDEO_SIGNAL_DVR, "4").trim());
                    setProperties(KEY_CAMERA_TV2, prop.getProperty(KEY_CAMERA_TV2, "1").trim());
                    setProperties(KEY_VIDEO_SIGNAL_TV2, prop.getProperty(KEY_VIDEO_SIGNAL_TV2, "1").trim());
                } else {
                    // When the system file lacks camera_ccd "3", fixed defaults are written, and
                    // camera_ccd "3" makes getCameraConfig return 0.
                    setProperties(KEY_CAMERA_AUX, "1");
                    setProperties(KEY_VIDEO_SIGNAL_AUX, "1");
                    
                    setProperties(KEY_CAMERA_CCD, "3");
                    setProperties(KEY_VIDEO_SIGNAL_CCD, "3");
                    
                    setProperties(KEY_CAMERA_TV, "0");
                    setProperties(KEY_VIDEO_SIGNAL_TV, "2");
                    
                    setProperties(KEY_CAMERA_DVR, "2");
                    setProperties(KEY_VIDEO_SIGNAL_DVR, "4");
                    setProperties(KEY_CAMERA_TV2, "1");
                    setProperties(KEY_VIDEO_SIGNAL_TV2, "1");
                }
                is.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
    
}
