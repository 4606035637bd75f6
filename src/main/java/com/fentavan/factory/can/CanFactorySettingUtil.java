/*
 * Manages CAN app bundles described in a config.xml on storage and installs the APK files of the
 * chosen bundle into a system directory. The constructor takes an optional app-folder override
 * from the UART properties file and loads the saved CAN number from an ini file.
 * checkConfigFileAndLoadConfig parses the XML into mCanList, where each CanInfo holds its AppInfo
 * children. selectNewCan then runs on a worker thread and does the following in order: it requests
 * a read-write mount, clears the target directory, copies each app with retries, saves the new
 * number, notifies the listener and requests read-only again. mIsCopyingFlag makes the method
 * return at once while a copy is running.
 */
package com.fentavan.factory.can;

import android.content.Context;
import android.content.Intent;
import android.os.SystemProperties;

import com.android.utils.log.JLog;
import com.fentavan.factory.IExAndImport;
import com.fentavan.kernel.utils.KernelConstant;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 功能描述：CAN工具信息管理类。单例类，负责相关文件操作的入口，管理CAN信息的每个类。包括CAN的读取、APP的MD5校验、解析文件等。
 * 
 */
public class CanFactorySettingUtil implements IExAndImport {

    private static final JLog LOG = new JLog(CanFactorySettingUtil.class.getSimpleName(), true,
            3);
    /** 读取到的CAN集合 */
    private List<CanInfo> mCanList = new ArrayList<CanInfo>();
    private static CanFactorySettingUtil instance;
    /**
     * Callbacks are made from the worker thread started by selectNewCan, not from the thread that
     * called it.
     */
    private ICanCopyListener mCanCopyListener;// app复制事件监听器

    /** CAN配置导出导入的属性名 */
    private static final String ATTR_NAME_CAN = "can_config";
    /** CAN配置导出导入的标签名 */
    private static final String TAG_CAN_SETTING = "can_setting";

    private static final String PROPERTIES_MOUNT = "persist.sys.mount.config";
    private static final String PROPERTIES_VALUE_READ_ONLY = "system,ro";
    private static final String PROPERTIES_VALUE_RW = "system,rw";

    /**
     * 配置文件保存的路径，请勿修改，也请保护好该路径不被删除，因为这里记录了CAN工作的编号以及版本号
     */
    private static final String CAN_SAVE_PATH = "/config/app/can.ini";

    // ini文件
    private static final String KEY_CAN_NUMBER = "can_number";
    private static final String KEY_CAN_VERSION = "can_version";
    private static final String KEY_CAN_FEATURE = "can_feature";

    /** 默认CAN工具编号 */
    public static final int DEFAULT_CAN_NUMBER = 0;

    /**
     * CAN应用的路径，默认为/mnt/card/can/，可由uart配置文件中的app_can_path字段覆盖。
     * 系统会读取该路径下的config.xml文件
     */
    private static String CAN_APP_PATH = "/mnt/card/can/";
    /**
     * CAN应用复制到的目标目录
     */
    private static final String SYSTEM_APP_PATH = "/config/app/.app/";
    /**
     * CAN 配置文件的路径
     */
    private static String CAN_CONFIG_PATH = CAN_APP_PATH + "config.xml";

    /**
     * uart配置文件中CAN应用路径的key值
     */
    private static final String KEY_APP_CAN_PATH = "app_can_path";

    /**
     * If the UART file cannot be loaded, the exception is printed and the default paths are kept.
     */
    private CanFactorySettingUtil() {
        Properties properties = new Properties();
        try {
            properties.load(new FileInputStream(KernelConstant.UART_CONFIG));
            LOG.print("load uart config complete");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (properties.containsKey(KEY_APP_CAN_PATH)) {
            // The override is joined directly with "config.xml" and with bundle folder names, so
            // it must end with a path separator. These static paths are changed while the
            // singleton is being constructed.
            CAN_APP_PATH = properties.getProperty(KEY_APP_CAN_PATH);
            CAN_CONFIG_PATH = CAN_APP_PATH + "config.xml";
        }
        LOG.print("CAN_CONFIG_PATH = " + CAN_CONFIG_PATH);

        // This must run before loadCanNumber, which calls setters on mCurrentCanInfo.
        mCurrentCanInfo = new CanInfo();
        loadCanNumber();
    }

    /**
     * App复制过程进度的监听器
     */
    public interface ICanCopyListener {

        // CAN复制过程回调
        public static final int RESULT_OK = 0;
        /**
         * RESULT_ERR is reported when no bundle matches the id or too many copies fail.
         * RESULT_ERR_NO_FILE is reported when mCanList is empty.
         */
        public static final int RESULT_ERR = -1;
        public static final int RESULT_ERR_NO_FILE = -2;

        /**
         * progress is the 1-based number of apps copied so far, and max is the number of apps in
         * the bundle.
         */
        public void onCanCopyProgress(int progress, int max);

        public void onCanCopyFinish(int result);
    }

    /** 当前CAN信息 */
    private CanInfo mCurrentCanInfo;
    private boolean mIsCopyingFlag = false;

    /**
     * MD5校验码验证
     * 
     * @param appInfo
     * @param appFilePath
     * @return
     */
    private boolean checkMd5(AppInfo appInfo, String appFilePath) {
        // TODO 校验MD5码
        return true;
    }

    /**
     * 把app复制到system/app下
     * 
     * @param canInfo
     */
    private int copyCan2System(CanInfo canInfo, int maxCopyCount) {
        // faildCount adds up failures across all apps, not per app. Each failure sets i back by
        // one, so the same app is tried again. Example with maxCopyCount 3: the first three
        // failures are each retried, and a fourth failure returns 4. If every app succeeds after
        // three failures, the method returns 3.
        List<AppInfo> appList = canInfo.getAppList();
        final int totalCount = appList.size();
        AppInfo appInfo;
        int faildCount = 0;
        for (int i = 0; i < totalCount; i++) {
            appInfo = appList.get(i);
            if (copyCanApp2System(appInfo)) {
                LOG.print("copy " + appInfo + " to system/app success");
                if (mCanCopyListener != null) {
                    // Progress is reported only after a successful copy, so a retried app reports
                    // once.
                    mCanCopyListener.onCanCopyProgress(i + 1, totalCount);
                }
            } else {
                faildCount++;
                if (faildCount > maxCopyCount) {
                    LOG.print("more than " + faildCount
                            + " time faild to copy can app to system!!!");
                    return faildCount;
                } else {
                    i--;
                    LOG.print("copy " + appInfo + " faild,copy again");
                }
            }
        }
        return faildCount;
    }

    /**
     * 复制某个APK到System/.app目录下
     * 
     * @param appInfo
     * @return
     */
    private boolean copyCanApp2System(AppInfo appInfo) {
        // Returned as the failure result whenever opening, reading or writing throws.
        final boolean ret = false;
        final String toFilePath = getCanAppPathFromSystem(appInfo);
        File toFile = new File(toFilePath);
        // Removes any earlier file with the same name before the new copy is written.
        if (toFile.exists()) {
            toFile.delete();
        }
        try {
            String canAppFilePath = getCanAppFilePath(appInfo);
            FileInputStream fis = new FileInputStream(canAppFilePath);
            FileOutputStream fos = new FileOutputStream(toFilePath);
            int length;
            // 8KB
            byte[] buf = new byte[8192];

            // 写文件
            while ((length = fis.read(buf)) >= 0) {
                fos.write(buf, 0, length);
                fos.flush();
            }

            fis.close();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            return ret;
        }

        try {
            // 修改权限
            Runtime.getRuntime().exec("chmod 644 " + toFilePath); // （所有者、群组、其他人）
        } catch (Exception e) {
        }

        // checkMd5 returns true, so success depends only on the copy finishing without an
        // exception.
        final boolean isPass = checkMd5(appInfo, toFilePath);
        return isPass;
    }

    /**
     * 删除/config/app/.app下所有的文件
     */
    private void deleteAllCanApp() {
        final File pathApp = new File(SYSTEM_APP_PATH);
        File[] appFiles = pathApp.listFiles();
        // 目录不存在或无法读取时没有可删除的文件
        if (appFiles == null) {
            return;
        }
        // listFiles also returns subdirectories. Each entry gets up to five delete attempts with a
        // 500 ms sleep after each one, so a file that will not go away costs about 2.5 seconds.
        for (File file : appFiles) {
            LOG.print("delete file = " + file.getAbsolutePath());
            int deleteTime = 0;
            while (file.exists() && deleteTime < 5) {
                file.delete();
                deleteTime++;
                try {
                    LOG.print("after delete, wait 500ms and check if the file still exist,"
                            + " try time = " + deleteTime);
                    Thread.sleep(500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 删除原始的apk
     * 
     * @param originCan
     */
    private void deleteOriginApp(CanInfo originCan) {
        LOG.print("delete canInfo = " + originCan);
        List<AppInfo> appInfoList = originCan.getAppList();
        for (AppInfo appInfo : appInfoList) {
            // Only the files named by this bundle's apps are targeted, not the whole directory.
            final String appPath = getCanAppPathFromSystem(appInfo);
            final File appFile = new File(appPath);
            LOG.print("delete appFile = " + appFile.getAbsolutePath());

            int deleteTime = 0;
            while (appFile.exists() && deleteTime < 5) {
                appFile.delete();
                deleteTime++;
                try {
                    LOG.print("after delete, wait 500ms and check if the file still exist,"
                            + " try time = " + deleteTime);
                    Thread.sleep(500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 从CAN存放数据路径中获取对应app的路径
     * 
     * @param appInfo
     * @return
     */
    private String getCanAppFilePath(AppInfo appInfo) {
        CanInfo canInfo = appInfo.getParentCanInfo();
        String canFolder = canInfo.getName();
        // Example: with CAN_APP_PATH "/mnt/card/can/", bundle name "A" and app "a.apk", the result
        // is "/mnt/card/can/A/a.apk". appInfo must have a parent CanInfo, or getName throws.
        final String canApkFilePath = CAN_APP_PATH + canFolder + "/" + appInfo.getAppName();
        LOG.print("getCanAppFilePath = " + canApkFilePath);
        return canApkFilePath;
    }

    /**
     * 返回APP在systemApp目录下的路径
     * 
     * @param appInfo
     * @return
     */
    private String getCanAppPathFromSystem(AppInfo appInfo) {
        // The target directory is flat, so apps with the same file name in different bundles map
        // to the same target file.
        return SYSTEM_APP_PATH + appInfo.getAppName();
    }

    // 单例
    public final static CanFactorySettingUtil getInstance() {
        // The first call runs the constructor, which reads the UART file and the ini file.
        if (instance == null) {
            instance = new CanFactorySettingUtil();
        }
        return instance;
    }

    /**
     * 读取can number
     */
    private void loadCanNumber() {
        int canNumber;
        String canVersion;
        try {
            Properties properties = new Properties();
            properties.load(new FileInputStream(CAN_SAVE_PATH));
            // A missing file, a missing key or a non-numeric value throws, and the catch sets the
            // id to DEFAULT_CAN_NUMBER (0) while leaving the version name as it was.
            canNumber = Integer.parseInt(properties.getProperty(KEY_CAN_NUMBER));
            canVersion = properties.getProperty(KEY_CAN_VERSION);

            mCurrentCanInfo.setId(canNumber);
            mCurrentCanInfo.setVersionName(canVersion);
            LOG.print("loadCanNumber = " + canNumber + ",version = " + canVersion);
        } catch (Exception e) {
            e.printStackTrace();
            // mCurrentCanInfo can be null here if checkConfigFileAndLoadConfig found no matching
            // bundle. The setId call in the try then throws, and a fresh CanInfo with id 0
            // replaces it, even when the ini file holds another number.
            if (mCurrentCanInfo == null) {
                mCurrentCanInfo = new CanInfo();
            }
            mCurrentCanInfo.setId(DEFAULT_CAN_NUMBER);
        }
    }

    /**
     * 自动读取CAN配置文件,并解析。请先在CAN_APP_PATH目录下放入APP。
     * 
     * @return
     */
    @SuppressWarnings("resource")
    private boolean readConfig(String path) {
        LOG.print("=======readConfig start==========");
        // The list is cleared so that repeated calls do not add duplicates. If parsing fails
        // partway, the list keeps the bundles parsed before the error.
        mCanList.clear();
        boolean ret = false;

        XmlPullParserFactory mFactory = null;
        XmlPullParser mParser = null;
        FileInputStream mFis = null;
        try {
            mFactory = XmlPullParserFactory.newInstance();
            mParser = mFactory.newPullParser();
            mFis = new FileInputStream(path);
            mParser.setInput(mFis, "utf-8");
            int event = mParser.getEventType();

            CanInfo canInfo = null;
            AppInfo appInfo = null;
            String startTag;
            String endTag;

            // Expected layout: can elements with name, id and version attributes, each holding app
            // elements whose text is the file name and whose md5 attribute is the checksum.
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    startTag = mParser.getName();
                    LOG.print("start tag = " + startTag);
                    if ("can".equals(startTag)) {
                        canInfo = new CanInfo();
                        String canName = mParser.getAttributeValue(null, "name");
                        String canNumberStr = mParser.getAttributeValue(null, "id");
                        String version_name = mParser.getAttributeValue(null, "version");
                        LOG.print("->name = " + canName + ",id = " + canNumberStr + ",version = "
                                + version_name);
                        // A missing or non-numeric id attribute throws here and ends the whole
                        // parse with false.
                        canInfo.setId(Integer.valueOf(canNumberStr));
                        canInfo.setName(canName);
                        canInfo.setVersionName(version_name);
                    } else if ("app".equals(startTag)) {
                        appInfo = new AppInfo();
                        String md5 = mParser.getAttributeValue(null, "md5");
                        // nextText leaves the parser on the app END_TAG. Going straight to the
                        // loop test lets that END_TAG branch run and attach the app to its bundle.
                        String app = mParser.nextText();
                        LOG.print("-->app = " + app + ",md5 = " + md5);
                        appInfo.setAppName(app);
                        appInfo.setMd5(md5);
                        // continue,避免parser.next读取下一个TAG
                        event = mParser.getEventType();
                        continue;
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    endTag = mParser.getName();
                    if ("can".equals(endTag)) {
                        LOG.print("->add canInfo = " + canInfo);
                        // A bundle is added to the list only when its closing tag is reached,
                        // after all of its apps.
                        mCanList.add(canInfo);
                    } else if ("app".equals(endTag)) {
                        LOG.print("-->add appInfo = " + appInfo);
                        // can.addApp的时候会引用一次appInfo
                        canInfo.addApp(appInfo);
                    }
                    LOG.print("end tag = " + endTag);
                }
                event = mParser.next();
            }
            // Reached only after END_DOCUMENT, so true means the whole file was parsed.
            ret = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                mFis.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        LOG.print("=======readConfig end==========");
        return ret;
    }

    /**
     * 保存CAN配置文件到内部存储器
     */
    private void saveCanNumber() {
        // 保存can.ini
        Properties properties = new Properties();
        try {
            // Existing keys are loaded first so that entries other than the three below are kept
            // when the file is rewritten.
            if (new File(CAN_SAVE_PATH).exists())
                properties.load(new FileInputStream(CAN_SAVE_PATH));
            properties.setProperty(KEY_CAN_NUMBER, String.valueOf(mCurrentCanInfo.getId()));
            // A null version name makes setProperty throw, and then nothing is saved.
            properties.setProperty(KEY_CAN_VERSION, mCurrentCanInfo.getVersionName());
            // can_feature is always written as 0.
            properties.setProperty(KEY_CAN_FEATURE, String.valueOf(DEFAULT_CAN_NUMBER));

            // 将属性值保存在配置文件内
            FileOutputStream fos = new FileOutputStream(CAN_SAVE_PATH);
            properties.store(fos, null);
            LOG.print("save can number success,can number = " + mCurrentCanInfo.getId());

            // 提升权限
            Runtime.getRuntime().exec("chmod 644 " + CAN_SAVE_PATH); // （所有者、群组、其他人）
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置ROM写状态
     * 
     * @param context
     * @param toReadWrite
     */
    private void setSystemProp(Context context, boolean toReadWrite) {
        try {
            // The property is not set directly. A broadcast asks for the change, and the loop
            // below polls until the value matches.
            final String propName = "persist.sys.mount.config";
            String propValue;
            if (toReadWrite) {
                propValue = "system,rw";
            } else {
                propValue = "system,ro";
            }
            // 调系统API，设置system/app读写权限
            LOG.print("setprop " + propName + " " + propValue);
            Intent intent = new Intent("com.fentavan.action.ACTION_SET_SYSTEM_PROP");
            intent.putExtra("extra_prop_name", propName);
            intent.putExtra("extra_prop_value", propValue);
            context.sendBroadcast(intent);

            // 检测是否完成setProp操作
            while (true) {
                final String getPropValue = SystemProperties.get(propName);
                LOG.print("getprop " + propName + " = " + getPropValue);
                if (propValue.equals(getPropValue)) {
                    return;
                }
                Thread.sleep(500);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检测配置文件，并读取app信息
     */
    public boolean checkConfigFileAndLoadConfig() {
        boolean ret = false;
        final File configFile = new File(CAN_CONFIG_PATH);
        // If the file is missing, the method returns false and leaves mCanList and mCurrentCanInfo
        // unchanged.
        if (configFile.exists()) {
            ret = readConfig(CAN_CONFIG_PATH);
            // Replaces the current info with the list entry that has the same id, or with null if
            // there is none. loadCanNumber recovers from null on the next getCurrentCanInfo call.
            mCurrentCanInfo = getCanInfoByCanNumber(mCurrentCanInfo.getId());
        }
        return ret;
    }

    /**
     * 根据id获取CanInfo
     * 
     * @param canNumber
     * @return
     */
    public CanInfo getCanInfoByCanNumber(int canNumber) {
        // Returns the first bundle with a matching id, or null if none matches or the list is
        // empty.
        for (CanInfo canInfo : mCanList) {
            if (canInfo.getId() == canNumber) {
                return canInfo;
            }
        }
        return null;
    }

    /**
     * 获取CAN信息列表
     * 
     * @return
     */
    public List<CanInfo> getCanInfoList() {
        // Returns the live list, which readConfig clears and refills.
        return mCanList;
    }

    /**
     * 获取当前运行的CAN信息
     * 
     * @return
     */
    public CanInfo getCurrentCanInfo() {
        // Re-reads the ini file on every call and overwrites the id and version on the current
        // object. That object may be an entry of mCanList.
        loadCanNumber();
        return mCurrentCanInfo;
    }

    @Override
    public void loadCurrentConfig(Map<String, String> map, Context context) {
        // Exports the current CAN number as a decimal string.
        map.put(ATTR_NAME_CAN, String.valueOf(getCurrentCanInfo().getId()));
    }

    @Override
    public String loadTagName() {
        return TAG_CAN_SETTING;
    }

    /**
     * 选择新的CAN，选择之后，会复制APP到system/app下，成功后保存为当前CanInfo
     * 
     * @param context
     * @param canNumber
     */
    public void selectNewCan(final Context context, final int canNumber) {
        // While a copy is running, a second call returns at once without any callback.
        if (mIsCopyingFlag) {
            return;
        }
        mIsCopyingFlag = true;

        new Thread(new Runnable() {

            @Override
            public void run() {

                // With no parsed bundles, the mount property is never touched and only
                // RESULT_ERR_NO_FILE is reported.
                if (mCanList.size() > 0) {
                    int result = ICanCopyListener.RESULT_ERR;
                    LOG.print("====step1 set system/app can write!==");
                    // Read-write is requested before deleting or copying, and setSystemProp blocks
                    // until the property changes.
                    setSystemProp(context, true);

                    LOG.print("====step2 delete origin can app!==");
                    // Every file in the target directory is removed before copying starts, so
                    // after a failed copy the previous bundle's apps are gone.
                    deleteAllCanApp();

                    LOG.print("====step3 copy new app to system!==");
                    CanInfo newCanInfo = getCanInfoByCanNumber(canNumber);
                    // An unknown id is mapped to 3 so that it takes the error branch below.
                    int copyFaildNumber = newCanInfo == null ? 3 : copyCan2System(newCanInfo, 3);

                    LOG.print("====step4 notify listener!==");
                    // copyCan2System returns at least 3 once three failures have happened in
                    // total, even if the retries later succeeded, so that case also counts as an
                    // error.
                    if (copyFaildNumber >= 3) {
                        result = ICanCopyListener.RESULT_ERR;
                    } else {
                        result = ICanCopyListener.RESULT_OK;
                        mCurrentCanInfo = newCanInfo;
                        // Saved after mCurrentCanInfo is replaced, so the ini file records the
                        // newly installed bundle's id and version.
                        saveCanNumber();
                    }

                    // The listener is told the result before the mount is set back to read-only.
                    if (mCanCopyListener != null) {
                        mCanCopyListener.onCanCopyFinish(result);
                    }

                    LOG.print("====step5 set system/app read only==");
                    setSystemProp(context, false);
                } else {
                    if (mCanCopyListener != null) {
                        mCanCopyListener.onCanCopyFinish(ICanCopyListener.RESULT_ERR_NO_FILE);
                    }
                }
                mIsCopyingFlag = false;
            }
        }).start();
    }

    /**
     * 设置CAN复制监听器
     * 
     * @param canCopyListener
     */
    public void setCanCopyListener(ICanCopyListener canCopyListener) {
        this.mCanCopyListener = canCopyListener;
    }

    @Override
    public boolean setConfig(Map<String, String> map, Context context) {
        try {
            // A missing or non-numeric can_config value throws, and the method returns false.
            int canId = Integer.valueOf(map.get(ATTR_NAME_CAN));
            if (mCanList.size() == 0) {
                // The XML is parsed only when no bundles are loaded yet.
                checkConfigFileAndLoadConfig();
            }
            // selectNewCan returns before copying ends, so true means the selection was started
            // (or skipped because a copy is already running), not that the install succeeded.
            selectNewCan(context, canId);
            LOG.print("mCanId = " + canId);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            LOG.print("set Button from config failed");
            return false;
        }
    }
}
