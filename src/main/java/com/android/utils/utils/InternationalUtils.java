/*
 * Supplies localized strings and string arrays, preferring XML files in a locale-specific folder
 * under the device config path and falling back to the app's own resources by name. getInstant
 * builds one shared instance. loadResource clears the map, picks a folder and parses every file in
 * it, so lookups see config values only after it has run; onConfigurationChange reruns it.
 * release() drops the map, the context and the shared instance.
 */
package com.android.utils.utils;

import android.content.Context;
import android.content.res.Configuration;

import com.android.utils.log.JLog;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/******************************************************
 * 从配置目录加载字符串与字符串数组资源，未找到时使用应用自身资源
 ******************************************************/
public class InternationalUtils {

    public static final JLog LOG = new JLog("InternationalUtils", true, 3);

    private static InternationalUtils instant;

    private Context mContext;

    /**
     * Maps each name attribute to a String or String[] parsed from the config files.
     */
    private Map<String, Object> mStringMap;

    public final static InternationalUtils getInstant(Context context) {
        // Only the first call uses its context; later calls return the existing instance until
        // release() clears it.
        if (instant == null) {
            instant = new InternationalUtils(context);
        }
        return instant;
    }

    private InternationalUtils(Context context) {
        this.mContext = context;
        this.mStringMap = new HashMap<>();
    }

    /** 按当前语言和国家，找到合适的文件目录 **/
    private String findSuitableFolder() {
        String suitableFolder = null;
        Locale locale = Locale.getDefault();
        String rootFolder = NwdConfigUtils.getConfigPath() + "/app/international/"  + mContext.getPackageName() + "/values";
        String language = locale.getLanguage();
        String country = locale.getCountry();
        File file;
        // Tries the most specific folder first. With locale zh_CN, config path /config and package
        // p, it checks /config/app/international/p/values-zh-rCN, then values-zh, then values, and
        // returns values even if it does not exist.
        suitableFolder = rootFolder + "-" + language + "-r" + country;
        file = new File(suitableFolder);
        if (!file.exists()) {
            suitableFolder = rootFolder + "-" + language;
            file = new File(suitableFolder);
            if (!file.exists())
                suitableFolder = rootFolder;
        }

        return suitableFolder;
    }

    private void parseFile(File file) {
        // An exception stops parsing of this file only; entries already put stay. A later entry
        // with the same name, from this file or another, overwrites an earlier one.
        try {
            XmlPullParser xmlPullParser = XmlPullParserFactory.newInstance().newPullParser();
            xmlPullParser.setInput(new FileInputStream(file), "utf-8");
            int eventType = xmlPullParser.getEventType();
            Object object = null;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // Every start tag stores a value under its name attribute. For tags other
                        // than string and string-array, that value is whatever object last held,
                        // which is null at first.
                        String key = xmlPullParser.getAttributeValue(null, "name");
                        String tag = xmlPullParser.getName();
                        if (tag.equalsIgnoreCase("string")) {
                            object = parseStringValue(xmlPullParser);
                        } else if (tag.equalsIgnoreCase("string-array")) {
                            object = parseStringArrayValue(xmlPullParser);
                        }
                        mStringMap.put(key, object);
                        break;
                    default:
                        break;
                }
                eventType = xmlPullParser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called while positioned on a string-array start tag. Collects the text of each item until
     * the closing string-array tag or the end of the document.
     */
    private String[] parseStringArrayValue(XmlPullParser xmlPullParser) throws Exception {
        List<String> values = new ArrayList<String>();
        int eventType = xmlPullParser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    // nextText leaves the parser on the item's end tag, and the loop continues
                    // from there.
                    if (xmlPullParser.getName().equals("item"))
                        values.add(xmlPullParser.nextText());
                    break;
                case XmlPullParser.END_TAG:
                    if (xmlPullParser.getName().equals("string-array"))
                        return values.toArray(new String[0]);
                    break;
            }
            eventType = xmlPullParser.next();
        }
        return values.toArray(new String[0]);
    }

    private String parseStringValue(XmlPullParser xmlPullParser) throws Exception {
        return xmlPullParser.nextText();
    }

    public String getString(String name) {
        String str = null;
        // A name present in the map wins even if its value is null. Otherwise getIdentifier
        // returns 0 for an unknown name, and the result stays null.
        if (mStringMap.containsKey(name)) {
            str = (String) mStringMap.get(name);
        } else {
            int resId = mContext.getResources().getIdentifier(name, "string", mContext.getPackageName());
            if (resId > 0)
                str = mContext.getResources().getString(resId);
        }
        return str;
    }

    public String[] getStringArray(String refName) {
        String[] values = null;
        if (mStringMap.containsKey(refName)) {
            values = (String[]) mStringMap.get(refName);
        } else {
            int resId = mContext.getResources().getIdentifier(refName, "array", mContext.getPackageName());
            LOG.print("resId = " + resId);
            if (resId > 0)
                values = mContext.getResources().getStringArray(resId);
        }
        return values;
    }

    public void loadResource() {
        mStringMap.clear();
        File file;
        File[] files;
        file = new File(findSuitableFolder());
        LOG.print("suitable folder = " + file);
        try {
            if (file.exists()) {
                files = file.listFiles();
                // Files come in File.listFiles order, which is unspecified, so that order decides
                // which duplicate name wins.
                for (File f : files) {
                    parseFile(f);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onConfigurationChange(Configuration newConfig) {
        // Reloads from the folder for the current default locale; newConfig is not read.
        loadResource();
    }

    public void release() {
        if (mStringMap != null) {
            mStringMap.clear();
            mStringMap = null;
        }
        mContext = null;
        instant = null;
    }
}
