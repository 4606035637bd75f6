/*
 * Redirects Intents aimed at listed packages to a replacement package and class. Two XML files
 * under the config path are combined: the application list maps package names to app ids, and the
 * replace list maps app ids to a replacement package and class. readReplaceList joins the two into
 * mReplaceAppMap, keyed by the original package name. The single instance is built by
 * createInstance, which registers a broadcast receiver and starts the first load on a new thread.
 * A broadcast reloads the list after a delay, with one retry if it is still empty. Lookups and
 * reloads synchronize on the instance, so a lookup waits while a reload runs.
 */
package com.talterio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.android.utils.utils.NwdConfigUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class NwdAppReplaceUtil {

    private static final String TAG = "NwdAppReplaceUtil";

    /**
     * Set by createInstance and cleared by release, so getInstance returns null before creation
     * and after release.
     */
    private static NwdAppReplaceUtil sInstance = null;

    // 记录所有application的配置文件上相关信息，包括appid和packagename
    private static final String APPLICATION_CONFIG_PATH = NwdConfigUtils.getConfigPath() +  "/app/ApplicationList.xml";

    private static final String REPLACE_CONFIG_PATH = NwdConfigUtils.getConfigPath() +  "/app/replace_source_list.xml";

    private Context mContext = null;
    /**
     * Maps package name to app id. It stays null until a reload finds the replace config file, and
     * it is then filled once.
     */
    private Map<String, Integer> mApplicationList = null;
    /**
     * Maps original package name to a two-element array of replacement package name and class
     * name.
     */
    private Map<String, String[]> mReplaceAppMap = new HashMap<String, String[]>();

    private static final String ACTION_REPLACE_SOURCE_LIST_CHANGE = "com.fentavan.ACTION_REPLACE_SOURCE_LIST_CHANGE";

    /**
     * 注册替换源列表变更广播，并在后台线程读取替换列表。
     */
    private NwdAppReplaceUtil(Context context) {
        mContext = context;
        mContext.registerReceiver(mSourceListChangeReceiver, new IntentFilter(ACTION_REPLACE_SOURCE_LIST_CHANGE));
        // Loads on a separate thread so the constructor returns at once; until the load finishes
        // the map is empty and every lookup returns false.
        new Thread(new Runnable() {
            public void run() {
                readReplaceList(mContext);
            }
        }).start();
    }

    public static NwdAppReplaceUtil createInstance(Context context) {
        // Only the first call's Context is kept; later calls return the existing instance and
        // ignore their argument.
        if (sInstance == null) {
            sInstance = new NwdAppReplaceUtil(context);
        }
        return sInstance;
    }

    public void release(Context context) {
        // Compares by reference, so only the exact Context given at creation unregisters the
        // receiver and clears the instance.
        if (context == mContext) {
            mContext.unregisterReceiver(mSourceListChangeReceiver);
            sInstance = null;
        }
    }

    public static NwdAppReplaceUtil getInstance() {
        return sInstance;
    }

    public synchronized boolean checkIsReplaceAppPackage(Intent intent) {
        // Only Intents with an explicit component can match; the lookup key is that component's
        // package name.
        if(mReplaceAppMap.size() > 0 && intent != null && intent.getComponent() != null) {
            String[] opstr = (String[])mReplaceAppMap.get(intent.getComponent().getPackageName());
            if(opstr != null && opstr.length > 0) {
                // Rewrites the caller's Intent in place. For example, with an entry com.a ->
                // [com.b, com.b.Main], an Intent for com.a now targets com.b/com.b.Main.
                intent.setClassName(opstr[0], opstr[1]);
                return true;
            }
        }
        return false;
    }

    private synchronized void readReplaceList(Context context){
            InputStream inputStream = null;
            try {
                File config = new File(REPLACE_CONFIG_PATH);
                if (!config.exists()) {
                    Log.d(TAG, "can't find the replace app list config, path=" + REPLACE_CONFIG_PATH);
                    return;
                }
                // Clears only after the file is known to exist, so a missing file keeps the
                // previous entries. An exception partway through leaves the map holding only the
                // items read so far.
                mReplaceAppMap.clear();
                // Must run before parsing, because each item is resolved through mApplicationList.
                // The call returns at once if the list is already filled.
                readApplicationList(context);
                inputStream = new FileInputStream(REPLACE_CONFIG_PATH);
                Log.d(TAG, "load replace app list config, path=" + REPLACE_CONFIG_PATH);
                XmlPullParserFactory pullFactory = XmlPullParserFactory.newInstance();
                XmlPullParser parser = pullFactory.newPullParser();
                parser.setInput(inputStream, "utf-8");
                int eventType = parser.getEventType();
                String node = null;
                while(eventType != XmlPullParser.END_DOCUMENT){
                    switch(eventType){
                        case XmlPullParser.START_TAG: {
                            node = parser.getName();
                            if("ReplaceSourceItem".equals(node)){
                                // A missing or non-numeric appid makes valueOf throw, which the
                                // catch below handles. That ends parsing, and later items are not
                                // read.
                                Integer appid = Integer.valueOf(parser.getAttributeValue(null, "appid"));
                                String pkgName = parser.getAttributeValue(null, "pkgName");
                                String className = parser.getAttributeValue(null, "className");
                                Log.d(TAG, "get one item, appid=" + appid + " pkgname=" + pkgName + " classname=" + className);
                                if(pkgName != null && !pkgName.isEmpty()){
                                    String replace_appid = null;
                                    // Searches linearly for a package whose id equals the item's
                                    // appid. For example, com.a -> 5 and an item with appid=5,
                                    // pkgName=com.b gives the entry com.a -> [com.b, className].
                                    // If several packages share an id, only the first one found in
                                    // HashMap order is mapped.
                                    Iterator iter = mApplicationList.keySet().iterator();
                                    while (iter.hasNext()) {
                                        replace_appid = (String) iter.next();
                                        if (mApplicationList.get(replace_appid).intValue() == appid.intValue()) {
                                            mReplaceAppMap.put(replace_appid, new String[]{pkgName, className});
                                            break;
                                        }
                                    }
                                }
                            }
                            break;
                        }
                        default:
                            break;
                    }
                    eventType = parser.next();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if(inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }
    }

    private void readApplicationList(Context context){
            InputStream inputStream = null;
            try {
                // A filled list is never reread. A missing or empty file leaves it empty, so the
                // next call tries again.
                if(mApplicationList != null && mApplicationList.size() > 0)
                    return;

                if (mApplicationList == null) {
                    mApplicationList = new HashMap<String, Integer>();
                }
                File config = new File(APPLICATION_CONFIG_PATH);
                if (!config.exists()) {
                    Log.d(TAG, "can't find the application list xml.");
                    return;
                }
                inputStream = new FileInputStream(APPLICATION_CONFIG_PATH);
                Log.d(TAG, "load application list xml.");
                XmlPullParserFactory pullFactory = XmlPullParserFactory.newInstance();
                XmlPullParser parser = pullFactory.newPullParser();
                parser.setInput(inputStream, "utf-8");
                int eventType = parser.getEventType();
                String node = null;
                while(XmlPullParser.END_DOCUMENT != eventType){
                    switch(eventType){
                        case XmlPullParser.START_TAG: {
                            node = parser.getName();
                            if("Application".equals(node)){
                                Integer appid = Integer.valueOf(parser.getAttributeValue(null, "AppID"));
                                String pkgName = parser.getAttributeValue(null, "PackageName");
                                // A later Application element with the same PackageName overwrites
                                // the earlier id.
                                mApplicationList.put(pkgName, appid);
                            }
                            break;
                        }
                        default:
                            break;
                    }
                    eventType = parser.next();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if(inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }
    }

    /**
     * Reloads the replace list when the replace source list changes.
     */
    private BroadcastReceiver mSourceListChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.d(TAG, "onReceive.action=" + action);
            if (ACTION_REPLACE_SOURCE_LIST_CHANGE.equals(action)) {
                // Reloads on a new thread after a 5 second wait, so the broadcast callback returns
                // at once.
                new Thread(new Runnable() {
                    public void run() {
                        try {
                            Thread.sleep(5000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        readReplaceList(context);

                        // Checked after readReplaceList has returned. An empty result gets exactly
                        // one more attempt after another 5 seconds.
                        if(mReplaceAppMap.size() == 0){
                            Log.i(TAG, "replace app list is still nothing, try again.");
                            try {
                                Thread.sleep(5000);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            readReplaceList(context);
                        }
                    }
                }).start();

            }
        }
    };
}
