/*
 * Holds static, lazily loaded caches of the factory and update settings. Each is read once from
 * the first non-empty file among /cache, the internal backups directory and the config directory
 * default. The get methods return the same Properties object until the matching close method
 * clears it. After that, the next get rereads from the path resolved at that moment. All callers
 * share, and can modify, that one object.
 */
package com.fentavan.factory.config;

import com.android.utils.log.JLog;
import com.android.utils.utils.NwdConfigUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

public class ConfigPropertiesUtils {

    public static final JLog LOG = new JLog("ConfigPropertiesUtils",true, 3);

    public static FileInputStream mInputFactoryConfig, mInputUpdateConfig;
    public static Properties mUpdateConfigProperties, mFactoryProperties;

    /**
     * For example, with an empty /cache/FactoryConfig.ini and a non-empty backups copy, the
     * backups path is returned. The config default is returned without checking that it exists.
     */
    private static String onGetFactoryConfigPath() {
        String path = "/cache/FactoryConfig.ini";
        File file = new File("/cache/FactoryConfig.ini");
        if (file.exists() && file.length() > 0) {
        } else {
            path = NwdConfigUtils.getInternalPath() + "/backups/FactoryConfig.ini";
            file = new File(path);
            if (file.exists() && file.length() > 0) {
            } else {
                path = NwdConfigUtils.getConfigPath() + "/app/FactoryConfig.ini";
            }
        }
        LOG.print(path);
        return path;
    }

    public static Properties getFactoryConfigProperties() {
        if (mFactoryProperties == null) {
            mFactoryProperties = new Properties();
            try {
                mInputFactoryConfig = new FileInputStream(onGetFactoryConfigPath());
                mFactoryProperties.load(mInputFactoryConfig);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mFactoryProperties;
    }

    private static String onGetUpdateConfigPath() {
        String path = "/cache/UpdateConfig.ini";
        File file = new File("/cache/UpdateConfig.ini");
        if (file.exists() && file.length() > 0) {
        } else {
            path = NwdConfigUtils.getInternalPath() + "/backups/UpdateConfig.ini";
            file = new File(path);
            if (file.exists() && file.length() > 0) {
            } else {
                path = NwdConfigUtils.getConfigPath() + "/app/UpdateConfig.ini";
            }
        }
        LOG.print(path);
        return path;
    }

    public static Properties getUpdateConfigProperties() {
        if (mUpdateConfigProperties == null) {
            mUpdateConfigProperties = new Properties();
            try {
                mInputUpdateConfig = new FileInputStream(onGetUpdateConfigPath());
                mUpdateConfigProperties.load(mInputUpdateConfig);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mUpdateConfigProperties;
    }

    public static void closeFactoryConfigProperties() {
        if (mInputFactoryConfig != null) {
            try {
                mInputFactoryConfig.close();
                mInputFactoryConfig = null;
                mFactoryProperties = null;
            } catch (Exception e) {
            }
        }
    }

    public static void closeUpdateConfigProperties() {
        if (mInputUpdateConfig != null) {
            try {
                mInputUpdateConfig.close();
                mInputUpdateConfig = null;
                mUpdateConfigProperties = null;
            } catch (Exception e) {
            }
        }
    }
}
