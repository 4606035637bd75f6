/*
 * Reads the navigation bar orientation once from an XML file under the device config path and
 * exposes it through one process-wide instance. The constructor runs the pull parser, so the first
 * getInstance call does the file I/O and later calls return the cached value. When the file is
 * absent, or parsing fails before a match, the orientation stays "none".
 */
package com.fentavan.fushion.assistivetouch;

import android.util.Log;

import com.android.utils.utils.NwdConfigUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class NwdWindowConfig {

    private static final String TAG_ORIENTATION = "NavigationBar";
    /**
     * Resolved once when the class loads, so later changes to the config path are not seen.
     */
    private static final String CONFIG_PATH = NwdConfigUtils.getConfigPath() + "/app/" + "NavigationBar.xml";

    public static final String ORIENTATION_NONE   = "none";
    public static final String ORIENTATION_BOTTOM = "bottom";
    public static final String ORIENTATION_LEFT   = "left";
    public static final String ORIENTATION_RIGHT  = "right";

    private static final String TAG = "NwdWindowConfig";

    private static NwdWindowConfig instance = null;
    public static NwdWindowConfig getInstance() {
        if(instance == null){
            instance = new NwdWindowConfig();
        }
        return instance;
    }

    private String mOrientation = ORIENTATION_NONE;
    public final String getNavigationBarOrientation() {
        Log.d(TAG , "----------mOrientation-------->" + mOrientation);
        return mOrientation;
    }

    private NwdWindowConfig(){
        parserXMLPULL();
    }

    /**
     * Each START_TAG named NavigationBar sets mOrientation to its first attribute's value,
     * whatever that attribute is called. A later NavigationBar tag overrides an earlier one, so
     * <NavigationBar side="left"/> yields "left".
     */
    @SuppressWarnings("unused")
    private final void parserXMLPULL(){
        File configFile = new File(CONFIG_PATH);
        if (!configFile.exists()) {
            return;
        }

        InputStream is = null;
        try {
            is = new FileInputStream(configFile);
            XmlPullParser xmlPullParser = XmlPullParserFactory.newInstance().newPullParser();
            xmlPullParser.setInput(is, "utf-8");
            int eventType = xmlPullParser.getEventType();

            while (true) {
                if (eventType == XmlPullParser.END_DOCUMENT) {
                    break;
                }
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        String tags = xmlPullParser.getName();
                        // The inner loop runs at most once because of the break, so it works only
                        // as a check that the tag name is not empty.
                        while (tags.isEmpty() == false) {
                            if (TAG_ORIENTATION.equals(tags)) {
                                mOrientation = xmlPullParser.getAttributeValue(0);
                            }
                            break;
                        }

                        break;

                    // End tags are read but change nothing.
                    case XmlPullParser.END_TAG:
                        String tag = xmlPullParser.getName();
                        while (tag.isEmpty() == false) {
                            break;
                        }
                        break;
                }
                eventType = xmlPullParser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
