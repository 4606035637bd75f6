/*
 * Manages canconfig.xml in internal storage: copying it to and from a USB directory, writing or
 * pruning it through XmlUtil, and loading it at startup. getCanConfig waits for external storage,
 * reads the internal file and falls back to the copy in the config directory's app folder.
 * copyFile does the byte copy behind both import and export.
 */
package com.fentavan.can.setting.manager;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.android.utils.utils.NwdConfigUtils;
import com.fentavan.can.setting.define.CanConfig;
import com.android.utils.log.JLog;
import com.fentavan.can.setting.util.XmlUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ConfigExportManager {

    static final JLog LOG = new JLog("ConfigExportManager", true, Log.DEBUG);

    static final String FILE_CONFIG_NAME = "canconfig.xml";
    /**
     * Same internal path that the methods below rebuild inline.
     */
    public final static String SAVE_FILE_PATH = NwdConfigUtils.getInternalPath() + "/" + FILE_CONFIG_NAME;
    /**
     * Fallback source read by getCanConfig when the internal file yields no config.
     */
    public final static String SAVE_FILE_PATH_DEFAULT = NwdConfigUtils.getConfigPath() + "/app/" + FILE_CONFIG_NAME;

    /**
     * Copies path/canconfig.xml over the internal copy; false if the source is missing or the copy
     * fails.
     */
    public static boolean importConfigFromUsb(String path) {
        String targetPath = NwdConfigUtils.getInternalPath() + "/" + FILE_CONFIG_NAME;
        boolean copyRet = copyFile(path + "/" + FILE_CONFIG_NAME, targetPath, true);
        return copyRet;
    }

    /**
     * Reverse of the import: the internal file is copied into the given directory, replacing any
     * file there.
     */
    public static boolean exportConfig2Usb(String path) {
        String fromPath = NwdConfigUtils.getInternalPath() + "/" + FILE_CONFIG_NAME;
        boolean copyRet = copyFile(fromPath, path + "/" + FILE_CONFIG_NAME, true);
        return copyRet;
    }
    
    public static boolean deleteXml4CommonCarType() {

        //内存路径
        String path = NwdConfigUtils.getInternalPath() + "/" + FILE_CONFIG_NAME;
        try {
            // Errors are logged and reported as false.
            return XmlUtil.deleteXml4CommonCarType(path);
        } catch (Exception e) {
            LOG.print("deleteXml4CommonCarType--> error -->" + e.getMessage());
        }
        return false;
    }
    
    public static boolean writeCarConfig(Context c, CanConfig canConfig) {

        //内存路径
        String path = "";
        path = NwdConfigUtils.getInternalPath() + "/" + FILE_CONFIG_NAME;
        try {
            // Exceptions are printed and logged with the path, and the method returns false.
            return XmlUtil.writeConfig2Xml(canConfig, path);
        } catch (Exception e) {
            e.printStackTrace();
            LOG.print("exportCarConfig-->path=" + path + ", error -->" + e.getMessage());
        }
        return false;
    }
    /**
     * Retry counter shared across calls; reset to 0 after each wait loop.
     */
    public static int countMount = 0;
    public static CanConfig getCanConfig() {

        String sdcardState;
        // Polls storage every 2 s until mounted; the counter starts at 0 and the loop breaks once
        // it exceeds 3, so at most four sleeps, about 8 s, before giving up.
        do {
             sdcardState = Environment.getExternalStorageState();
            LOG.print("sdcardState----------->"+sdcardState+"     countMount--------->"+countMount);
            if ((Environment.MEDIA_MOUNTED.equals(sdcardState)) || countMount > 3){
                break;
            }else {
                try {
                    countMount++;
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }while (true);
        countMount = 0;



        //内存路径
        CanConfig canConfig = null;
        LOG.print("sdcardState----------->"+Environment.getExternalStorageState());
        // State is checked again; if still not mounted the process is ended, so callers only get a
        // result when storage is mounted.
        if (!(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))){
            // 存储未挂载，退出App
            android.os.Process.killProcess(android.os.Process.myPid());
        }else {

            String path = NwdConfigUtils.getInternalPath() + "/" + FILE_CONFIG_NAME;
            canConfig = XmlUtil.getConfig4Xml(path);//内存读取
            // The fallback is read only when the internal read gives null; the result is still
            // null if the fallback also gives null.
            if (canConfig == null) {
                //从固定文件获取
                canConfig = XmlUtil.getConfig4Xml(SAVE_FILE_PATH_DEFAULT);
            }

        }

        return canConfig;
    }

    /**
     * True only when storage is mounted and the internal file exists; any exception yields false.
     */
    public static boolean isExistsFile() {
        try {
            String sdcardState = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(sdcardState)){
                String path = NwdConfigUtils.getInternalPath() + "/" + FILE_CONFIG_NAME;
                File xmlFile = new File(path);
                if (xmlFile.exists()) {
                    return true;
                }
            }
        } catch (Exception e) {

        }

        return false;

    }

    /**
     * 复制单个文件
     *
     * @param oldPath String 原文件路径 如：c:/fqf.txt
     * @param newPath String 复制后路径 如：f:/fqf.txt
     * @return boolean
     */
    static boolean copyFile(String oldPath, String newPath, boolean isCoverage) {
        // Stays true unless the source is missing or not a regular file, parent directories cannot
        // be made, or an I/O error occurs.
        boolean isok = true;
        //判断源文件是否存在
        File oldfiles = new File(oldPath);
        if (!oldfiles.exists()) {
            isok = false;
            return isok;
        } else if (!oldfiles.isFile()) {
            isok = false;
            return isok;
        }
        //新文件，判断文件是否存在
        File newfiles = new File(newPath);

        // With isCoverage false an existing target is not deleted first, but FileOutputStream
        // still truncates and overwrites it.
        if (newfiles.exists()) { //文件存在时
            if (isCoverage) {  //覆盖
                File delNewFile = new File(newPath);
                delNewFile.delete();
            }
        } else {//文件不存在
            // Parent directories are created only when the target does not exist yet.
            if (!newfiles.getParentFile().exists()) {//判断有没有父路径，就是判断文件整个路径是否存在
                if (!newfiles.getParentFile().mkdirs()) {//不存在就全部创建
                    isok = false;
                    return isok;
                }
            }
        }
        //复制操作
        InputStream inStream = null;
        OutputStream fs = null;
        try {
            inStream = new FileInputStream(oldfiles);
            fs = new FileOutputStream(newfiles);
            // Copies in 1 KB chunks, writing only the bytes read each time.
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inStream.read(buffer)) != -1) {
                fs.write(buffer, 0, length);
            }
        } catch (FileNotFoundException e) {
            isok = false;
        } catch (IOException e) {
            isok = false;
        } finally {
            try {
                if (fs != null) {
                    fs.close();
                }
                if (inStream != null) {

                    inStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return isok;
    }

}
