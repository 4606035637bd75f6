/*
 * Loads one properties file into memory at construction, lets callers read and write keys as
 * trimmed strings or integers, and writes the set back to disk. Subclasses give the file location
 * through onGetConfigPath. The constructor, save, savetosdcard and reset each call it again, so
 * its answer can change between calls as files appear or vanish. Writes go to the main file plus a
 * ".bak" twin and are made world-readable with chmod 644. After release drops the in-memory set,
 * the getters return their defaults and the setters do nothing.
 */
package com.fentavan.factory.config;

import android.text.TextUtils;

import com.android.utils.log.JLog;
import com.android.utils.utils.NwdConfigUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public abstract class AbsConfigSetting {

    public static final JLog LOG = new JLog("AbsConfigSetting",true, 3);

    /**
     * Directory roots are resolved once, when the class loads. reset and the subclass path lookups
     * compare against CONFIG_DIR to tell the default copy from the writable copies.
     */
    public static String CONFIG_DIR = NwdConfigUtils.getConfigPath();

    public static String SDCARD_DIR = NwdConfigUtils.getInternalPath();

    public static String CARD_DIR = NwdConfigUtils.getMediaCardPath();

    public static String MAPCARD_DIR = NwdConfigUtils.getMapCardPath();

    public static String UDISK_DIR = NwdConfigUtils.getUsb1Path();

    public static String UDISKH_DIR = NwdConfigUtils.getUsb2Path();

    public static String UDISK3_DIR = NwdConfigUtils.getUsb3Path();

    protected Properties mProperties;
    protected FileInputStream mInput;
    private static final int MSG_CHECKFILE = 1;

    /**
     * onGetConfigPath is called here, before any subclass instance fields are set, so overrides
     * must rely only on static state. A missing or unreadable file is logged and leaves
     * mProperties empty instead of failing construction.
     */
    public AbsConfigSetting() {
        mProperties = new Properties();
        try {
            mInput = new FileInputStream(onGetConfigPath());
            mProperties.load(mInput);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies bytes only when src exists. An existing dst is deleted first, so the new file starts
     * empty.
     */
    public static void copy(File src, File dst) {
        if (src.exists()) {
            FileInputStream in = null;
            FileOutputStream out = null;
            try {
                if (dst.exists()) {
                    dst.delete();
                }
                in = new FileInputStream(src);
                out = new FileOutputStream(dst);
                byte[] buffer = new byte[8192];
                int nRead = 0;
                // read returns -1 at end of file, which ends the loop; the fixed 8 KB buffer keeps
                // memory use the same for any file size.
                while ((nRead = in.read(buffer)) > 0) {
                    out.write(buffer, 0, nRead);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // chmod and sync run only after out is closed, so the permission change and the
                // flush apply to the finished file.
                if (out != null) {
                    try {
                        out.close();
                        Runtime.getRuntime().exec("chmod 644 " + dst.getAbsolutePath());
                        Runtime.getRuntime().exec("sync");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    protected abstract String onGetConfigPath();

    /**
     * Writes the in-memory set to SDCARD_DIR/backups/<name> and <name>.bak, then to /cache/<name>
     * with no .bak. The cache write runs even if the backup writes threw. For example,
     * FactoryConfig.ini lands in backups/FactoryConfig.ini, backups/FactoryConfig.ini.bak and
     * /cache/FactoryConfig.ini.
     */
    public void savetosdcard() {
        File srcFile = new File(onGetConfigPath());
        String path = SDCARD_DIR + "/backups/" + srcFile.getName();
        String bakpath = SDCARD_DIR + "/backups/" + srcFile.getName()+ ".bak";
        if (mProperties != null) {
            try {
                FileOutputStream fos = new FileOutputStream(path);
                mProperties.store(fos, null);
                fos.close();

                FileOutputStream bakfos = new FileOutputStream(bakpath);
                mProperties.store(bakfos, null);
                bakfos.close();

                Runtime.getRuntime().exec("chmod 644 " + path);
                Runtime.getRuntime().exec("chmod 644 " + bakpath);
            } catch (Exception e) {
                e.printStackTrace();
            }
            path = "/cache/" + srcFile.getName();
            save(path);
        }
    }

    /**
     * Writes to whatever onGetConfigPath resolves at this moment, plus a .bak twin. If resolution
     * has fallen back to the CONFIG_DIR default, that default file is the one overwritten.
     */
    public void save() {
        String path = onGetConfigPath();
        if (mProperties != null) {
            try {
                FileOutputStream fos = new FileOutputStream(path);
                mProperties.store(fos, null);
                fos.close();

                FileOutputStream fosbak = new FileOutputStream(path + ".bak");
                mProperties.store(fosbak, null);
                fosbak.close();

                Runtime.getRuntime().exec("chmod 644 " + path);
                Runtime.getRuntime().exec("chmod 644 " + path + ".bak");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void save(String path) {
        if (mProperties != null) {
            try {
                FileOutputStream fos = new FileOutputStream(path);
                mProperties.store(fos, null);
                fos.close();
                Runtime.getRuntime().exec("chmod 644 " + path);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void release() {
        if (mInput != null) {
            try {
                mInput.close();
                mInput = null;
            } catch (Exception e) {
            }
        }
        if (mProperties != null) {
            mProperties.clear();
            mProperties = null;
        }
    }

    /**
     * Null or empty values are logged and ignored, so this method cannot clear a key.
     */
    public void setProperties(String key, String value) {
        if (mProperties != null) {
            if (!TextUtils.isEmpty(value)) {
                LOG.print("setProperties " + key + " "+value);
                mProperties.setProperty(key, value);
            } else {
                LOG.print("setProperties " + key + " "+value + " error");
            }
        }
    }

    public void setPropertiesInteger(String key, int value) {
        if (mProperties != null) {
            LOG.print("setPropertiesInteger " + key + " "+value);
            mProperties.setProperty(key, String.format("%d", value));
        }
    }

    public String getProperties(String key) {
        String value = null;
        if (mProperties != null) {
            if (mProperties.containsKey(key)) {
                value = mProperties.getProperty(key).trim();
            }
        }
        return value;
    }

    /**
     * The default is returned only when the key is absent. A key that is present with a blank
     * value yields an empty string after trim.
     */
    public String getProperties(String key, String value) {
        if (mProperties != null) {
            if (mProperties.containsKey(key)) {
                return mProperties.getProperty(key, value).trim();
            }
        }
        return value;
    }

    /**
     * Returns -1 when the key is absent. A value that is not a decimal integer makes
     * Integer.valueOf throw NumberFormatException to the caller.
     */
    public int getPropertiesInteger(String key) {
        int value = -1;
        if (mProperties != null) {
            if (mProperties.containsKey(key)) {
                value = Integer.valueOf(mProperties.getProperty(key).trim());
            }
        }
        return value;
    }

    public int getPropertiesInteger(String key, int fbvalue) {
        int value = fbvalue;
        if (mProperties != null) {
            if (mProperties.containsKey(key)) {
                value = Integer.valueOf(mProperties.getProperty(key).trim());
            }
        }
        return value;
    }

    /**
     * Deletes the resolved file unless its path contains CONFIG_DIR, and deletes its .bak whenever
     * one exists, so the next resolution falls back one level. A subclass that resolves /cache
     * first therefore loses the cache copy and reads the backups copy next.
     */
    public void reset() {
        String path = onGetConfigPath();
        File file = new File(path);
        if (file.exists() && !path.contains(CONFIG_DIR)) {
            LOG.print("delete file: " + file.getAbsolutePath());
            file.delete();
        }
        String pathbak = path + ".bak";
        File filebak = new File(pathbak);
        if (filebak.exists()) {
            LOG.print("delete file: " + filebak.getAbsolutePath());
            filebak.delete();
        }
    }
}
