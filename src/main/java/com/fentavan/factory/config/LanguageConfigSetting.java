/*
 * Keeps two language lists for a language settings screen: a map from every selectable locale code
 * to its display name, read as properties from SupportLanguage.ini, and the enabled locale codes
 * with one default, read line by line from NwdLocaleConfig.conf. The constructor fills both lists.
 * Callers then change the enabled list and the default through setSupportLang and setDefaultLang.
 * save writes the enabled list back, raises a system property flag and copies the file to two
 * backup paths. getInstance hands out one shared instance.
 */
package com.fentavan.factory.config;

import android.os.SystemProperties;
import android.text.TextUtils;

import com.android.utils.log.JLog;
import com.android.utils.utils.NwdConfigUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class LanguageConfigSetting {
    private static final JLog LOG = new JLog("LanguageConfig", true, 3);
    
    /**
     * All three paths are resolved once, when the class loads, from the config and internal
     * directories.
     */
    protected static String SUPPORTLANGUAGEPATH = NwdConfigUtils.getConfigPath() + "/app/SupportLanguage.ini";
    protected static String CURLANGUAGEPATH = NwdConfigUtils.getConfigPath() + "/app/NwdLocaleConfig.conf";
    protected static String BAKLANGUAGEPATH = NwdConfigUtils.getInternalPath() + "/backups/NwdLocaleConfig.conf";
    
    private static LanguageConfigSetting mLanguageConfigSetting; 
    
    /**
     * Filled by readLang from CURLANGUAGEPATH: the enabled codes in file order, and the list that
     * save writes out.
     */
    protected List<String> mSupportLangList = new ArrayList<String>();
    protected List<String> mLangList = new ArrayList<String>();
    /**
     * Filled by readSupportLang: locale code to display name for every selectable language.
     */
    protected Map<String, String> mLangMap = new HashMap<String, String>();
    /**
     * Stays null until readLang finds a line marked " default" or setDefaultLang accepts a code.
     */
    protected String mDefaultLang;
    
    public LanguageConfigSetting() {
        super();
        // The selectable map is read first, then the enabled list; neither read depends on the
        // other.
        readSupportLang();
        readLang(LanguageConfigSetting.CURLANGUAGEPATH);
    }
    
    public static LanguageConfigSetting getInstance() {
        // Created on the first call, so both files are read from disk once and later calls share
        // the same lists.
        if (mLanguageConfigSetting == null)
            mLanguageConfigSetting = new LanguageConfigSetting();
        return mLanguageConfigSetting;
    }
    
    public static void sendUserChoosedLocalLanguage2FW() {
        LOG.print("sendUserChoosedLocalLanguage2FW");
        // Only raises a persistent system property flag; the chosen locale itself is not passed
        // along.
        SystemProperties.set("persist.sys.nwd.local.modified", "true");
    }    
    
    public Map getAllLangList() {
        return mLangMap;
    }
    
    public String getDefaultLang() {
        // Falls back to en_US when the enabled file had no " default" line; this fallback is not
        // checked against mSupportLangList.
        if (mDefaultLang == null) {
            mDefaultLang = "en_US";
        }
        return mDefaultLang;
    }
    
    /**
     * Counts through the map keys up to index, so the result follows HashMap iteration order, not
     * the file's order; a negative or out-of-range index returns "".
     */
    public String getLangKey(int index) {
        String key = "";
        int i = 0;
        Iterator iter = mLangMap.keySet().iterator();
        while (iter.hasNext()) {
            key = (String)iter.next();
            if (i == index) {
                return key;
            }
            i++;
        }
        return "";
    }
    
    public List getSupportLangList() {
        return mSupportLangList;
    }
    
    /*
     * read the currently enabled language list; the entry marked " default" is the default language
     */
    protected void readLang(String langPath) {
        BufferedReader bReader;
        File file = new File(langPath);
        // A missing file leaves the list and the default as they were.
        if (file.exists()) {
            if (mSupportLangList.size() > 0) {
                mSupportLangList.clear();
            }            
            try {
                FileInputStream inputStream = new FileInputStream(file);
                InputStreamReader in = new InputStreamReader(inputStream, "utf-8");

                bReader = new BufferedReader(in);
                String tempStr;
                while ((tempStr = bReader.readLine()) != null) {
                    // A line containing "#" anywhere is skipped whole; every other line, blank
                    // lines included, becomes an entry.
                    if (tempStr.indexOf("#") == -1) {
                        // Example: "zh_CN default" is cut to "zh_CN", which becomes both an entry
                        // and mDefaultLang; if several lines carry the marker, the last one wins.
                        int getIndex = tempStr.indexOf(" default");
                        if (getIndex != -1) {
                            tempStr = tempStr.substring(0, getIndex);
                            mDefaultLang = tempStr;
                            mSupportLangList.add(tempStr);
                            LOG.print("tempStr=" + tempStr);
                            LOG.print("mDefaultLang=" + mDefaultLang);
                        } else {
                            LOG.print("tempStr=" + tempStr);
                            mSupportLangList.add(tempStr);
                        }
                    }

                }
                in.close();
                bReader.close();
                inputStream.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
   
        }
        
    }

    /*
     * read the language that we are supported
     */
    protected void readSupportLang() {
        // Cleared so that rereading replaces the entries instead of merging into them.
        if (mLangMap.size() > 0) {
            mLangMap.clear();
        }
        Properties properties =  new Properties();

        try {
            InputStreamReader inputStream  = new InputStreamReader(new FileInputStream(SUPPORTLANGUAGEPATH), "utf-8");
            properties.load(inputStream); 
            Iterator iter = properties.keySet().iterator();
            while (iter.hasNext()) {
                String key = (String) iter.next();
                String val = properties.getProperty(key);
                // Properties.load already drops lines starting with # or !; this check also drops
                // keys that contain "#" elsewhere.
                if (key.indexOf("#") == -1) {
                    mLangMap.put(key, val);
                }
            }    
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Runs both after a failed read and after an empty file, so the map is never left
            // empty; it then holds three built-in entries.
            if (mLangMap.size() == 0) {
                mLangMap.put("en_US", "English");
                mLangMap.put("zh_CN", "\u7b80\u4f53\u4e2d\u6587");
                mLangMap.put("zh_TW", "\u7e41\u9ad4\u4e2d\u6587");
            }
        }
    }
    
    /**
     * Save the enabled language list to CURLANGUAGEPATH
     * and copy it to the backup locations
     */
    public void save() {
        // An empty list leaves the existing file untouched and skips the flag and the copies.
        if ((null == mSupportLangList) || (mSupportLangList.size() <= 0)) {
            return;
        }
        String str = null;
        FileOutputStream fileOutput = null;
        BufferedOutputStream bufferOuputStream = null; 
        try  {
            File file = new File(CURLANGUAGEPATH);
            if (file.exists()) {
                file.delete();
            }
            fileOutput = new FileOutputStream(file);
            bufferOuputStream = new BufferedOutputStream(fileOutput);
            // Example: list [en_US, zh_CN] with default zh_CN builds "en_US\r\nzh_CN default\r\n",
            // the same format that readLang parses.
            for(int i = 0; i < mSupportLangList.size(); i++) {
                String temp = mSupportLangList.get(i);
                if (str != null) {
                    str += temp;
                } else {
                    str= temp;
                }
                LOG.print("mDefaultLang=" + mDefaultLang + " str=" + temp);
                if (temp.equals(mDefaultLang)) {
                    str += " default";
                    LOG.print("add default");
                }
                //add line separator
                str += "\r\n";
            } 
            bufferOuputStream.write(str.getBytes());
            bufferOuputStream.flush();
            // The flag is raised only after the write succeeds; an exception skips it.
            LanguageConfigSetting.sendUserChoosedLocalLanguage2FW();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (fileOutput != null) {
                try {
                    fileOutput.close();
                } catch (IOException e) {

                }
            }
            if (bufferOuputStream != null) {
                try {
                    bufferOuputStream.close();
                } catch (IOException e) {
                    
                }
            }
            // The copies sit in finally, so they run even when writing failed.
            AbsConfigSetting.copy(new File(CURLANGUAGEPATH), new File(BAKLANGUAGEPATH));
            AbsConfigSetting.copy(new File(CURLANGUAGEPATH), new File("/cache/NwdLocaleConfig.conf"));
        }    
    }
    
    public void setDefaultLang(String langStr) {
        // Only an enabled code can become the default.
        if (mSupportLangList.contains(langStr)) {
            mDefaultLang = langStr;
        }
    }
    
    public void setSupportLang(String langStr, int selected) {
        if (TextUtils.isEmpty(langStr)) {
            return;
        }
        // A positive selected enables the code without adding a duplicate. Zero or negative
        // disables it, but the default is never removed, so the list that save writes keeps its "
        // default" line.
        if (selected > 0) {
            if (!mSupportLangList.contains(langStr)) {
                mSupportLangList.add(langStr);
            }
        } else {
            if (mSupportLangList.contains(langStr) && (!langStr.equals(mDefaultLang))) {
                mSupportLangList.remove(langStr);
            }         
        }
    }
}
