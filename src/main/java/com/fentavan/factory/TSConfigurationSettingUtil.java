/*
 * Reads and writes a touch-screen size setting (6, 7 or 8 inch) held in a single sysfs attribute,
 * and exposes it through the export/import interface under the key ts_config. getTSConfiguration
 * maps the first character of the attribute to one of the three constants. setTSConfiguration maps
 * a constant back to its text and writes it. loadCurrentConfig and setConfig connect these two to
 * a string map.
 */
package com.fentavan.factory;

import android.content.Context;

import com.android.utils.log.JLog;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

/**
 * @Description 配置设定工具，触屏6,7,8 config
 */
public class TSConfigurationSettingUtil implements IExAndImport {
    private final static JLog LOG = new JLog(TSConfigurationSettingUtil.class
	    .getSimpleName(), true, 3);
    private static TSConfigurationSettingUtil instance;

    /**
     * 6in config
     */
    public final static int CONFIG_6IN = 1;
    /**
     * 7in config
     */
    public final static int CONFIG_7IN = 2;
    /**
     * 8in config
     */
    public final static int CONFIG_8IN = 3;
    private final static String CTS_FILE = "/sys/bus/i2c/devices/0-0055/cts";

    /**
     * The value about config file
     */
    private final static byte[] CONFIG_6IN_FILE = new String("6in").getBytes();
    private final static byte[] CONFIG_7IN_FILE = new String("7in").getBytes();
    private final static byte[] CONFIG_8IN_FILE = new String("8in").getBytes();

    /**
     * TS config
     */
    private final static String ATTR_NAME_TS = "ts_config";
    /**
     * TS setting tag
     */
    private final static String TAG_TS_SETTING = "ts_setting";

    private TSConfigurationSettingUtil() {

    }

    /**
     * Created on the first call and reused after that; the constructor does no work.
     */
    public static TSConfigurationSettingUtil getInstance() {
	if (instance == null) {
	    instance = new TSConfigurationSettingUtil();
	}
	return instance;
    }


    /**
     * get the ts touch configuration
     * @return
     */
    public static final int getTSConfiguration() {
	// Starts as 3 (CONFIG_8IN), so if the attribute cannot be opened or read, the 8-inch setting
	// is returned.
	int ts = 3;
	FileInputStream fis = null;
	try {
	    fis = new FileInputStream(CTS_FILE);
	    // Only the first byte is read. An empty file returns -1, and any byte other than '6' or
	    // '7' falls to the default branch and gives CONFIG_8IN.
	    int result = fis.read();
	    switch (result) {
	    // case 54 is char '6' ,55 char '7',56 char '8'
	    case 54:
		ts = CONFIG_6IN;
		break;
	    case 55:
		ts = CONFIG_7IN;
		break;
	    default:
		ts = CONFIG_8IN;
		break;
	    }
	} catch (Exception e) {
	    e.printStackTrace();
	} finally {
	    try {
		fis.close();
	    } catch (Exception e) {
		e.printStackTrace();
	    }
	}
	LOG.print("get TS configuration : " + ts);
	return ts;
    }


    /**
     * set ts configuration into file according to the given value.
     */
    public static final void setTSConfiguration(int ts) {
	FileOutputStream fos = null;
	byte[] outbyte = null;
	// Values 1, 2 and 3 select the text "6in", "7in" or "8in". Any other value leaves outbyte
	// null, so the write below throws, the exception is caught and printed, and no text is
	// written.
	switch (ts) {
	case 1:
	    outbyte = CONFIG_6IN_FILE;
	    break;
	case 2:
	    outbyte = CONFIG_7IN_FILE;
	    break;
	case 3:
	    outbyte = CONFIG_8IN_FILE;
	    break;
	}
	try {
	    fos = new FileOutputStream(CTS_FILE);
	    fos.write(outbyte);
	    // Logs the requested constant, not the text that was written.
	    LOG.print("write TS config to " + CTS_FILE + " : " + ts);
	    fos.flush();
	} catch (Exception e) {
	    e.printStackTrace();
	} finally {
	    try {
		if (fos != null) {
		    fos.close();
		}
	    } catch (IOException e) {
		e.printStackTrace();
	    }
	}
    }

    @Override
    public void loadCurrentConfig(Map<String, String> map, Context context) {
	// Exports the current value as a decimal string, for example "2" for the 7-inch setting.
	map.put(ATTR_NAME_TS, String.valueOf(getTSConfiguration()));
    }

    @Override
    public String loadTagName() {
	return TAG_TS_SETTING;
    }

    @Override
    public boolean setConfig(Map<String, String> map, Context context) {
	try {
	    // A missing key or non-numeric text throws here, and the method returns false.
	    // setTSConfiguration catches its own write errors, so true is returned even when the write
	    // itself failed.
	    int tsConfig = Integer.valueOf(map.get(ATTR_NAME_TS));
	    setTSConfiguration(tsConfig);
	    LOG.print("mTSconfig = " + tsConfig);
	    return true;
	} catch (Exception e) {
	    e.printStackTrace();
	    LOG.print("set TS from config failed");
	    return false;
	}
    }
}
