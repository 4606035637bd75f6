/*
 * Repairs the factory and update settings files kept under the internal storage backups directory.
 * Each check first restores the file from its .bak when needed. It then adds any keys that are
 * present in the default under the config directory but absent from the backup. Finally it seeds a
 * missing or empty /cache copy. Both methods are static, share no state beyond the path constants,
 * and use AbsConfigSetting.copy for restoring and seeding.
 */
package com.fentavan.factory.config;

import com.android.utils.log.JLog;
import com.android.utils.utils.NwdConfigUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;
import java.util.Set;

public class CheckConfigUtils {

    private static final JLog LOG = new JLog("CheckConfigUtils", true, 3);

    /**
     * The defaults under the config directory are only read here, never written.
     */
    private static String DEFAULT_FACTORY_CONFIG = NwdConfigUtils.getConfigPath() + "/app/FactoryConfig.ini";
    private static String DEFAULT_UPDATE_CONFIG = NwdConfigUtils.getConfigPath() + "/app/UpdateConfig.ini";

    private static String UPDATE_CONFIG = NwdConfigUtils.getInternalPath() + "/backups/UpdateConfig.ini";
    private static String FACTORY_CONFIG = NwdConfigUtils.getInternalPath() + "/backups/FactoryConfig.ini";

    private static String CACHE_UPDATE_CONFIG = "/cache/UpdateConfig.ini";
    private static String CACHE_FACTORY_CONFIG = "/cache/FactoryConfig.ini";

    /**
     * step1: if the backup UpdateConfig.ini is missing or empty, restore it from its .bak copy
     * step2: add keys missing from the backup config using the default config
     * step3: if /cache/UpdateConfig.ini is missing or empty, copy the backup config there
     */
    public static void CheckUpdateConfig() {
        // The File object is reused after the copy; exists() and length() query the disk on each
        // call, so they see the restored file.
        File file = new File(UPDATE_CONFIG);
        if (!file.exists() || file.length() == 0) {
            File file2 = new File(UPDATE_CONFIG + ".bak");
            if (file2.exists() && file2.length() > 0) {
                com.fentavan.factory.config.AbsConfigSetting.copy(new File(UPDATE_CONFIG + ".bak"), new File(UPDATE_CONFIG));
            } else if (file2.exists() && file2.length() == 0) {
                file2.delete();
                if (file.exists() && file.length() == 0) {
                    file.delete();
                }
            }
        }
        // This is also reached right after a restore from .bak, so a restored file is merged in
        // the same call.
        if (file.exists()) {
            Properties oldProperties = new Properties();
            Properties newProperties = new Properties();
            try {
                FileInputStream mInputOld = new FileInputStream(UPDATE_CONFIG);
                FileInputStream mInputNew = new FileInputStream(DEFAULT_UPDATE_CONFIG);
                oldProperties.load(mInputOld);
                newProperties.load(mInputNew);
                LOG.print("UPDATE_CONFIG=" + oldProperties.size());
                LOG.print("DEFAULT_UPDATE_CONFIG=" + newProperties.size());
                boolean isWrite = false;
                // The merge runs only when the key counts differ, so a backup with as many keys as
                // the default is left as it is, even if the key names differ. Existing values are
                // never overwritten: for a backup holding 10 of the default's 12 keys, only the 2
                // missing ones are copied in.
                if (oldProperties.size() != newProperties.size()) {
                    for (Object key : newProperties.keySet()) {
                        if (!oldProperties.containsKey(key)) {
                            String value = newProperties.getProperty((String) key);
                            LOG.print("key=" + key + "  |  value=" + value);
                            oldProperties.setProperty((String) key, value);
                            isWrite = true;
                        }
                    }
                    if (isWrite) {
                        LOG.print("store "+UPDATE_CONFIG);
                        // Rewrites the backup without a .bak twin, so the .bak keeps the key set
                        // from before the merge.
                        oldProperties.store(new FileOutputStream(UPDATE_CONFIG), null);
                    }
                }
                mInputOld.close();
                mInputNew.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The cache copy is seeded only when it is missing or empty, so a merge here does not
            // refresh an existing /cache file.
            File updateConfigCache = new File(CACHE_UPDATE_CONFIG);
            if (!updateConfigCache.exists() || updateConfigCache.length() == 0) {
                com.fentavan.factory.config.AbsConfigSetting.copy(file, updateConfigCache);
            }
        }
    }

    /**
     * Applies the same restore, merge and cache seeding as CheckUpdateConfig to FactoryConfig.ini
     * and its default.
     */
    public static void CheckFactoryConfig() {
        File file = new File(FACTORY_CONFIG);
        if (!file.exists() || file.length() == 0) {
            File file2 = new File(FACTORY_CONFIG + ".bak");
            if (file2.exists() && file2.length() > 0) {
                com.fentavan.factory.config.AbsConfigSetting.copy(new File(FACTORY_CONFIG + ".bak"), new File(FACTORY_CONFIG));
            } else if (file2.exists() && file2.length() == 0) {
                file2.delete();
                if (file.exists() && file.length() == 0) {
                    file.delete();
                }
            }
        }

        if (file.exists()) {
            Properties oldProperties = new Properties();
            Properties newProperties = new Properties();
            try {
                FileInputStream mInputOld = new FileInputStream(FACTORY_CONFIG);
                FileInputStream mInputNew = new FileInputStream(DEFAULT_FACTORY_CONFIG);
                oldProperties.load(mInputOld);
                newProperties.load(mInputNew);
                LOG.print("FACTORY_CONFIG=" + oldProperties.size());
                LOG.print("DEFAULT_FACTORY_CONFIG=" + newProperties.size());
                boolean isWrite = false;
                if (oldProperties.size() != newProperties.size()) {
                    for (Object key : newProperties.keySet()) {
                        if (!oldProperties.containsKey(key)) {
                            String value = newProperties.getProperty((String) key);
                            LOG.print("key=" + key + "  |  value=" + value);
                            oldProperties.setProperty((String) key, value);
                            isWrite = true;
                        }
                    }
                    if (isWrite) {
                        LOG.print("store "+FACTORY_CONFIG);
                        oldProperties.store(new FileOutputStream(FACTORY_CONFIG), null);
                    }
                }
                mInputOld.close();
                mInputNew.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            File factoryConfigCache = new File(CACHE_FACTORY_CONFIG);
            if (!factoryConfigCache.exists() || factoryConfigCache.length() == 0) {
                com.fentavan.factory.config.AbsConfigSetting.copy(file, factoryConfigCache);
            }
        }
    }
}
