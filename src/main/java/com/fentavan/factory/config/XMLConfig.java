/*
 * Loads the factory menu rules from an XML file into two maps: one decides which settings entries
 * are shown, and the other holds a numeric value for each entry. It also loads a static password
 * value. getInstance builds one shared instance from the configured path, and the constructor
 * reads the platform, runs ParserXMLFile, and falls back to hard-coded values when parsing reports
 * failure. ParserXMLFile walks the document with a pull parser. It takes show/hide flags from
 * attributes of the Display element and values from the text of elements named after the same
 * keys. Callers query IsFunSettingDisplay, GetFunValue and GetPassword, using the TAG_ constants
 * as keys.
 */
package com.fentavan.factory.config;

import com.android.utils.log.JLog;
import com.android.utils.utils.NwdConfigUtils;
import com.android.utils.utils.PlatformUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class XMLConfig {
    /**
     * Lazily created by getInstance and never replaced afterwards, so every caller of getInstance
     * shares the maps parsed on first use.
     */
    private static XMLConfig mXMLConfig = null;
    private static final JLog LOG = new JLog("XMLConfig", true, 3);

    /**
     * Returned by GetPassword until a password element is parsed. It is static and is not cleared
     * by ParserXMLFile, so a file without that element keeps whatever value was set before, across
     * all instances.
     */
    private static int miPassword = 0x651;

    /**
     * Each TAG_ string below is a map key, the name of an attribute on the Display element, and,
     * for some keys, also the name of an element whose text becomes the mFunMap value.
     */
    public static final String TAG_FEATURE_SETTINGS = "feature_settings";

    public static final String TAG_PANEL_SETTINGS = "panel_button_settings";

    public static final String TAG_TOUCH_SETTINGS = "ts_config_settings";

    public static final String TAG_MCUCAN_SETTINGS = "mcu_can_settings";

    public static final String TAG_APPCAN_SETTINGS = "can_settings";

    public static final String TAG_LOGO_SETTINGS = "logo_settings";


    public static final String TAG_CANFEATURE_SETTINGS = "can_feature_settings";

    public static final String TAG_DYNAMICLOGO_SETTINGS = "dynamic_logo_settings";

    public static final String TAG_BACKCAR_SETTINGS = "backcar_settings";

    public static final String TAG_RADIO_SETTINGS = "radio_settings";

    public static final String TAG_STEERWHEEL_SETTINGS = "steerwheel_settings";

    public static final String TAG_MODULE_SETTINGS = "module_settings";

    public static final String TAG_PASSWORD_SETTINGS = "password";

    public static final String TAG_RESET_SETTINGS = "reset_settings";

    public static final String TAG_UPDATE_SETTINGS = "update_settings";

    public static final String TAG_STYLE_SETTINGS = "style_settings";

    public static final String TAG_AUDIO_SETTINGS = "audio_settings";

    /**
     * Name of the element whose attributes are read into mDisplayMap; if several appear, the last
     * one read overwrites earlier values.
     */
    public static final String TAG_ITEM_PARTONE = "Display";

    public static final String TAG_ITEM_PARTTWO = "DefauleValue";

    public static final String TAG_CAN_TYPE_SETTING = "can_type_setting";

    public static final String TAG_REMOTE_CONTROL_SETTINGS = "remote_control_settings";

    public static final String TAG_LANGUAGE_SETTINGS = "language_settings";

    public static final String TAG_HBS_FACTORY_SETTINGS = "hbs_factory_settings";

    public static final String TAG_HBS_FACTORY_SETTINGS_PARAMETER = "hbs_factory_settings_parameter";

    public static final String TAG_TOCU_STUDY_SETTINGS = "touch_study_settings";

    public static final String TAG_OTHER_APP_TOOLS = "other_app_tools";

    /**
     * Visibility flag per TAG_ key; IsFunSettingDisplay treats only the value 1 as shown.
     */
    private HashMap<String, Integer> mDisplayMap;

    /**
     * Numeric value per TAG_ key, read from element text or from the constructor fallback, and
     * returned by GetFunValue.
     */
    private HashMap<String, Integer> mFunMap;

    /**
     * Replaced in the constructor by PlatformUtils.getPlatform() before parsing, because
     * ParserXMLFile reads it when the other_app_tools attribute is absent.
     */
    private int mPlatform = 3;

    /**
     * Nothing in this class assigns it after initialisation, so isNewplatform returns true here.
     */
    private static boolean mbNewPlatform = true;

    /**
     * The first call reads the file and parses it inside the constructor; later calls return that
     * same object without re-reading the file.
     */
    public static XMLConfig getInstance() {
        if (null == mXMLConfig) {
            mXMLConfig = new XMLConfig(NwdConfigUtils.getConfigPath() + "/app/FactoryRuleConfig.xml");
        }
        return mXMLConfig;
    }

    public static boolean isNewplatform() {
        return mbNewPlatform;
    }

    /**
     * The platform must be set before ParserXMLFile runs, since the parse uses it. On failure the
     * puts below overwrite any keys a partial parse left, while keys not listed keep their parsed
     * values. For example, if parsing throws after reading a touch_study_settings element, mFunMap
     * keeps that value but gains the fallback 0xa108 for feature_settings. These fallback flags
     * differ from the parse path, which stores 0 for an absent optional attribute such as
     * style_settings; the fallback here stores 1 for it.
     */
    public XMLConfig(String xmlPath) {
        mPlatform = PlatformUtils.getPlatform();
        boolean bRet = ParserXMLFile(xmlPath);
        if (!bRet) {//初始值
            mDisplayMap.put(TAG_FEATURE_SETTINGS, 1);
            mDisplayMap.put(TAG_PANEL_SETTINGS, 1);
            mDisplayMap.put(TAG_TOUCH_SETTINGS, 0);
            mDisplayMap.put(TAG_MCUCAN_SETTINGS, 0);
            mDisplayMap.put(TAG_APPCAN_SETTINGS, 0);
            mDisplayMap.put(TAG_LOGO_SETTINGS, 1);
            mDisplayMap.put(TAG_CANFEATURE_SETTINGS, 0);
            mDisplayMap.put(TAG_DYNAMICLOGO_SETTINGS, 0);
            mDisplayMap.put(TAG_BACKCAR_SETTINGS, 1);
            mDisplayMap.put(TAG_RADIO_SETTINGS, 1);
            mDisplayMap.put(TAG_STEERWHEEL_SETTINGS, 1);
            mDisplayMap.put(TAG_MODULE_SETTINGS, 1);
            mDisplayMap.put(TAG_RESET_SETTINGS, 1);
            mDisplayMap.put(TAG_UPDATE_SETTINGS, 1);
            mDisplayMap.put(TAG_CAN_TYPE_SETTING, 1);
            mDisplayMap.put(TAG_STYLE_SETTINGS, 1);
            mDisplayMap.put(TAG_AUDIO_SETTINGS, 1);
            mDisplayMap.put(TAG_REMOTE_CONTROL_SETTINGS, 1);
            mDisplayMap.put(TAG_LANGUAGE_SETTINGS, 1);
            mDisplayMap.put(TAG_HBS_FACTORY_SETTINGS, 0); // 默认隐藏
            mDisplayMap.put(TAG_HBS_FACTORY_SETTINGS_PARAMETER, 0); // 默认隐藏
            mDisplayMap.put(TAG_TOCU_STUDY_SETTINGS, 1);
            mDisplayMap.put(TAG_OTHER_APP_TOOLS, 0);
            mFunMap.put(TAG_FEATURE_SETTINGS, 0xa108);
            mFunMap.put(TAG_MODULE_SETTINGS, 255);
            mFunMap.put(TAG_RADIO_SETTINGS, 255);
            mFunMap.put(TAG_BACKCAR_SETTINGS, 255);
            mFunMap.put(TAG_UPDATE_SETTINGS, 3);
            mFunMap.put(TAG_STYLE_SETTINGS, 15);
            mFunMap.put(TAG_AUDIO_SETTINGS, 65535);
            mFunMap.put(TAG_TOCU_STUDY_SETTINGS, 0);
            mFunMap.put(TAG_PANEL_SETTINGS, 1);
            mFunMap.put(TAG_OTHER_APP_TOOLS, 0);
        }
    }

    /**
     * Looks up the key in mFunMap. If the key is absent, get returns null and unboxing it throws.
     * The empty catch swallows that, so iValue stays 0; an unknown key and a stored 0 therefore
     * look the same to callers.
     */
    public int GetFunValue(String strName) {
        int iValue = 0;
        try {
            if (null != mFunMap) {
                iValue = mFunMap.get(strName);
            }
        } catch (Exception ex) {

        }

        LOG.print("GetFunValue = " + iValue);

        return iValue;
    }

    public int GetPassword() {
        return miPassword;
    }

    /**
     * Returns true only when the stored value equals 1. A stored 0 or 2, or a key with no entry,
     * all yield false; for example, a value of 2 for radio_settings hides the entry.
     */
    public boolean IsFunSettingDisplay(String strFunType) {
        boolean bResult = false;

        if (null != mDisplayMap) {
            bResult = Integer.valueOf(1).equals(mDisplayMap.get(strFunType));
        }
        LOG.print(strFunType + " = " + bResult);

        return bResult;
    }

    //解析xml文件
    public boolean ParserXMLFile(String szPath) {
        // Returns true only if the file exists, parses without exception, and produces at least
        // one visibility entry. Any other outcome returns false, and the constructor then applies
        // its fallback values.
        boolean bResult = false;
        LOG.print("ParserXMLFile = " + szPath);

        File configFile = new File(szPath);
        if (null == mDisplayMap) {
            mDisplayMap = new HashMap<String, Integer>();
        }

        if (null == mFunMap) {
            mFunMap = new HashMap<String, Integer>();
        }

        // Clearing both maps makes a repeated call replace earlier results instead of merging with
        // them; miPassword is not part of this reset.
        mDisplayMap.clear();
        mFunMap.clear();

        LOG.print("configFile.exists() = " + configFile.exists());
        // A missing file skips parsing entirely, leaving both maps empty and returning false.
        if (configFile.exists()) {
            try {
                InputStream inputStream = new FileInputStream(configFile);
                XmlPullParser xmlPullParser = XmlPullParserFactory.newInstance().newPullParser();
                // The stream is read as UTF-8 whatever encoding the XML declaration names.
                xmlPullParser.setInput(inputStream, "utf-8");
                int type = xmlPullParser.getEventType();
                // Tags are matched by name alone, wherever they sit in the tree, and any tag that
                // matches none of the names below is passed over by the break.
                while (type != XmlPullParser.END_DOCUMENT) {
                    switch (type) {
                        case XmlPullParser.START_TAG:
                            String szTag = xmlPullParser.getName();
                            if (TAG_ITEM_PARTONE.equals(szTag)) {
                                // This attribute and the others read without a null check are
                                // required. If one is missing or not a decimal integer,
                                // Integer.valueOf throws NumberFormatException, the catch below
                                // sets the result to false, and the constructor fallback takes
                                // over.
                                int iValue = Integer.valueOf(xmlPullParser.getAttributeValue(null, TAG_FEATURE_SETTINGS));
                                mDisplayMap.put(TAG_FEATURE_SETTINGS, iValue);
                                LOG.print("TAG_FEATURE_SETTINGS = " + iValue);

                                iValue = Integer.valueOf(xmlPullParser.getAttributeValue(null, TAG_PANEL_SETTINGS));
                                mDisplayMap.put(TAG_PANEL_SETTINGS, iValue);
                                LOG.print("TAG_PANEL_SETTINGS = " + iValue);

                                iValue = Integer.valueOf(xmlPullParser.getAttributeValue(null, TAG_TOUCH_SETTINGS));
                                mDisplayMap.put(TAG_TOUCH_SETTINGS, iValue);
                                LOG.print("TAG_TOUCH_SETTINGS = " + iValue);

                                iValue = Integer.valueOf(xmlPullParser.getAttributeValue(null, TAG_MCUCAN_SETTINGS));
                                mDisplayMap.put(TAG_MCUCAN_SETTINGS, iValue);
                                LOG.print("TAG_MCUCAN_SETTINGS = " + iValue);

                                iValue = Integer.valueOf(xmlPullParser.getAttributeValue(null, TAG_APPCAN_SETTINGS));
                                mDisplayMap.put(TAG_APPCAN_SETTINGS, iValue);
                                LOG.print("TAG_APPCAN_SETTINGS = " + iValue);

                                iValue = Integer.valueOf(xmlPullParser.getAttributeValue(null, TAG_LOGO_SETTINGS));
                                mDisplayMap.put(TAG_LOGO_SETTINGS, iValue);
                                LOG.print("TAG_LOGO_SETTINGS = " + iValue);

                                // Optional attribute: when it is absent the entry is stored as 0
                                // (hidden) rather than left out of the map.
                                if (xmlPullParser.getAttributeValue(null, TAG_CAN_TYPE_SETTING) != null) {
                                    iValue = Integer.valueOf(xmlPullParser.getAttributeValue(null, TAG_CAN_TYPE_SETTING));
                                    mDisplayMap.put(TAG_CAN_TYPE_SETTING, iValue);
                                    LOG.print("TAG_CAN_TYPE_SETTING = " + iValue);
                                } else {
                                    mDisplayMap.put(TAG_CAN_TYPE_SETTING, 0);
                                }

                                if (xmlPullParser.getAttributeValue(null, TAG_REMOTE_CONTROL_SETTINGS) != null) {
                                    iValue = Integer.valueOf(xmlPullParser.getAttributeValue(null, TAG_REMOTE_CONTROL_SETTINGS));
                                    mDisplayMap.put(TAG_REMOTE_CONTROL_SETTINGS, iValue);
                                } else {
                                    mDisplayMap.put(TAG_REMOTE_CONTROL_SETTINGS, 0);
                                }

                                if (xmlPullParser.getAttributeValue(null, TAG_LANGUAGE_SETTINGS) != null) {
                                    iValue = Integer.valueOf(xmlPullParser.getAttributeValue(null, TAG_LANGUAGE_SETTINGS));
                                    mDisplayMap.put(TAG_LANGUAGE_SETTINGS, iValue);
                                } else {
                                    mDisplayMap.put(TAG_LANGUAGE_SETTINGS, 0);
                                }

                                if (xmlPullParser.getAttributeValue(null, TAG_HBS_FACTORY_SETTINGS) != null) {
                                    iValue = Integer.valueOf(xmlPullParser.getAttributeValue(null, TAG_HBS_FACTORY_SETTINGS));
                                    mDisplayMap.put(TAG_HBS_FACTORY_SETTINGS, iValue);
                                    LOG.print("TAG_HBS_FACTORY_SETTING = " + iValue);
                                } else {
                                    mDisplayMap.put(TAG_HBS_FACTORY_SETTINGS, 0);
                                }

                                // Required again, so it aborts the parse the same way if missing,
                                // even though the optional attributes above were already stored.
                                iValue = Integer.valueOf(xmlPullParser.getAttributeValue(null, TAG_CANFEATURE_SETTINGS));
                                mDisplayMap.put(TAG_CANFEATURE_SETTINGS, iValue);
                                LOG.print("TAG_CANFEATURE_SETTINGS = " + iValue);

                                iValue = Integer.valueOf(xmlPullParser.getAttributeValue(null, TAG_DYNAMICLOGO_SETTINGS));
                                mDisplayMap.put(TAG_DYNAMICLOGO_SETTINGS, iValue);
                                LOG.print("TAG_DYNAMICLOGO_SETTINGS = " + iValue);

                                iValue = Integer.valueOf(xmlPullParser.getAttributeValue(null, TAG_BACKCAR_SETTINGS));
                                mDisplayMap.put(TAG_BACKCAR_SETTINGS, iValue);
                                LOG.print("TAG_BACKCAR_SETTINGS = " + iValue);

                                iValue = Integer.valueOf(xmlPullParser.getAttributeValue(null, TAG_RADIO_SETTINGS));
                                mDisplayMap.put(TAG_RADIO_SETTINGS, iValue);
                                LOG.print("TAG_RADIO_SETTINGS = " + iValue);

                                iValue = Integer.valueOf(xmlPullParser.getAttributeValue(null, TAG_STEERWHEEL_SETTINGS));
                                mDisplayMap.put(TAG_STEERWHEEL_SETTINGS, iValue);
                                LOG.print("TAG_STEERWHEEL_SETTINGS = " + iValue);

                                iValue = Integer.valueOf(xmlPullParser.getAttributeValue(null, TAG_MODULE_SETTINGS));
                                mDisplayMap.put(TAG_MODULE_SETTINGS, iValue);
                                LOG.print("TAG_MODULE_SETTINGS = " + iValue);

                                iValue = Integer.valueOf(xmlPullParser.getAttributeValue(null, TAG_RESET_SETTINGS));
                                mDisplayMap.put(TAG_RESET_SETTINGS, iValue);
                                LOG.print("TAG_RESET_SETTINGS = " + iValue);

                                if (xmlPullParser.getAttributeValue(null, TAG_UPDATE_SETTINGS) != null) {
                                    iValue = Integer.valueOf(xmlPullParser.getAttributeValue(null, TAG_UPDATE_SETTINGS));
                                    mDisplayMap.put(TAG_UPDATE_SETTINGS, iValue);
                                } else {
                                    mDisplayMap.put(TAG_UPDATE_SETTINGS, 0);
                                }
                                LOG.print("TAG_UPDATE_SETTINGS = " + iValue);

                                if (xmlPullParser.getAttributeValue(null, TAG_STYLE_SETTINGS) != null) {
                                    iValue = Integer.valueOf(xmlPullParser.getAttributeValue(null, TAG_STYLE_SETTINGS));
                                    mDisplayMap.put(TAG_STYLE_SETTINGS, iValue);
                                    LOG.print("TAG_STYLE_SETTINGS = " + iValue);
                                } else {
                                    mDisplayMap.put(TAG_STYLE_SETTINGS, 0);
                                }

                                if (xmlPullParser.getAttributeValue(null, TAG_AUDIO_SETTINGS) != null) {
                                    iValue = Integer.valueOf(xmlPullParser.getAttributeValue(null, TAG_AUDIO_SETTINGS));
                                    mDisplayMap.put(TAG_AUDIO_SETTINGS, iValue);
                                } else {
                                    mDisplayMap.put(TAG_AUDIO_SETTINGS, 0);
                                }

                                if (xmlPullParser.getAttributeValue(null, TAG_HBS_FACTORY_SETTINGS_PARAMETER) != null) {
                                    iValue = Integer.valueOf(xmlPullParser.getAttributeValue(null, TAG_HBS_FACTORY_SETTINGS_PARAMETER));
                                    mDisplayMap.put(TAG_HBS_FACTORY_SETTINGS_PARAMETER, iValue);
                                    LOG.print("TAG_HBS_FACTORY_SETTINGS_PARAMETER = " + iValue);
                                } else {
                                    mDisplayMap.put(TAG_HBS_FACTORY_SETTINGS_PARAMETER, 0);
                                }
                                if (xmlPullParser.getAttributeValue(null, TAG_TOCU_STUDY_SETTINGS) != null) {
                                    iValue = Integer.valueOf(xmlPullParser.getAttributeValue(null, TAG_TOCU_STUDY_SETTINGS));
                                    mDisplayMap.put(TAG_TOCU_STUDY_SETTINGS, iValue);
                                    LOG.print("TAG_TOCU_STUDY_SETTINGS = " + iValue);
                                } else {
                                    mDisplayMap.put(TAG_TOCU_STUDY_SETTINGS, 0);
                                }
                                if (xmlPullParser.getAttributeValue(null, TAG_OTHER_APP_TOOLS) != null) {
                                    iValue = Integer.valueOf(xmlPullParser.getAttributeValue(null, TAG_OTHER_APP_TOOLS));
                                    mDisplayMap.put(TAG_OTHER_APP_TOOLS, iValue);
                                    LOG.print("TAG_OTHER_APP_TOOLS = " + iValue);
                                } else {
                                    // Only when the attribute is absent does the platform matter:
                                    // on platform 2 the entry is shown and its fun value is set to
                                    // 1, and on any other platform it is hidden. A later
                                    // other_app_tools element can still overwrite the fun value
                                    // set here.
                                    if (mPlatform == 2) {
                                        mDisplayMap.put(TAG_OTHER_APP_TOOLS, 1);
                                        mFunMap.put(TAG_OTHER_APP_TOOLS, 1);
                                    } else {
                                        mDisplayMap.put(TAG_OTHER_APP_TOOLS, 0);
                                    }
                                }
                            } else if (TAG_FEATURE_SETTINGS.equals(szTag)) {
                                // nextText returns the element's text and leaves the parser on its
                                // END_TAG. Refreshing type and continuing makes the loop see
                                // END_TAG, skip the switch, and advance with next() past it. Text
                                // that is not a decimal integer throws and fails the whole parse.
                                int iFunValue = Integer.valueOf(xmlPullParser.nextText());
                                type = xmlPullParser.getEventType();
                                mFunMap.put(TAG_FEATURE_SETTINGS, iFunValue);
                                LOG.print("TAG_FEATURE_SETTINGS Fun = " + iFunValue);
                                continue;
                            } else if (TAG_PANEL_SETTINGS.equals(szTag)) {
                                int iFunValue = Integer.valueOf(xmlPullParser.nextText());
                                type = xmlPullParser.getEventType();
                                mFunMap.put(TAG_PANEL_SETTINGS, iFunValue);
                                continue;
                            } else if (TAG_TOUCH_SETTINGS.equals(szTag)) {
                                int iFunValue = Integer.valueOf(xmlPullParser.nextText());
                                type = xmlPullParser.getEventType();
                                mFunMap.put(TAG_TOUCH_SETTINGS, iFunValue);
                                continue;
                            } else if (TAG_MODULE_SETTINGS.equals(szTag)) {
                                int iFunValue = Integer.valueOf(xmlPullParser.nextText());
                                type = xmlPullParser.getEventType();
                                mFunMap.put(TAG_MODULE_SETTINGS, iFunValue);
                                continue;
                            } else if (TAG_BACKCAR_SETTINGS.equals(szTag)) {
                                int iFunValue = Integer.valueOf(xmlPullParser.nextText());
                                type = xmlPullParser.getEventType();
                                mFunMap.put(TAG_BACKCAR_SETTINGS, iFunValue);
                                continue;
                            } else if (TAG_RADIO_SETTINGS.equals(szTag)) {
                                int iFunValue = Integer.valueOf(xmlPullParser.nextText());
                                type = xmlPullParser.getEventType();
                                mFunMap.put(TAG_RADIO_SETTINGS, iFunValue);
                                continue;
                            } else if (TAG_PASSWORD_SETTINGS.equals(szTag)) {
                                // Writes the static password directly, so the new value applies to
                                // every instance and is not rolled back if the parse later fails.
                                miPassword = Integer.valueOf(xmlPullParser.nextText());
                                type = xmlPullParser.getEventType();
                                continue;
                            } else if (TAG_STYLE_SETTINGS.equals(szTag)) {
                                int iFunValue = Integer.valueOf(xmlPullParser.nextText());
                                type = xmlPullParser.getEventType();
                                mFunMap.put(TAG_STYLE_SETTINGS, iFunValue);
                                continue;
                            } else if (TAG_AUDIO_SETTINGS.equals(szTag)) {
                                int iFunValue = Integer.valueOf(xmlPullParser.nextText());
                                type = xmlPullParser.getEventType();
                                mFunMap.put(TAG_AUDIO_SETTINGS, iFunValue);
                                continue;
                            } else if (TAG_HBS_FACTORY_SETTINGS_PARAMETER.equals(szTag)) {
                                int iFunValue = Integer.valueOf(xmlPullParser.nextText());
                                type = xmlPullParser.getEventType();
                                mFunMap.put(TAG_HBS_FACTORY_SETTINGS_PARAMETER, iFunValue);
                                continue;
                            } else if (TAG_UPDATE_SETTINGS.equals(szTag)) {
                                int iFunValue = Integer.valueOf(xmlPullParser.nextText());
                                type = xmlPullParser.getEventType();
                                mFunMap.put(TAG_UPDATE_SETTINGS, iFunValue);
                                continue;
                            } else if (TAG_TOCU_STUDY_SETTINGS.equals(szTag)) {
                                int iFunValue = Integer.valueOf(xmlPullParser.nextText());
                                type = xmlPullParser.getEventType();
                                mFunMap.put(TAG_TOCU_STUDY_SETTINGS, iFunValue);
                                continue;
                            } else if (TAG_OTHER_APP_TOOLS.equals(szTag)) {
                                int iFunValue = Integer.valueOf(xmlPullParser.nextText());
                                type = xmlPullParser.getEventType();
                                mFunMap.put(TAG_OTHER_APP_TOOLS, iFunValue);
                                continue;
                            }
                            // Reached for any start tag that is neither Display nor one of the
                            // named elements, and for the Display element after its attributes are
                            // stored.
                            break;
                    }
                    // Advances one event; the loop ends at END_DOCUMENT.
                    type = xmlPullParser.next();
                }

                // Closed only after a full walk; when an exception escapes the loop, control goes
                // straight to the catch and this line is skipped.
                inputStream.close();
                // A file with no Display element counts as a failure even if value elements were
                // read. For example, a file holding only <radio_settings>7</radio_settings> leaves
                // mDisplayMap empty, so the method returns false and the constructor replaces
                // radio_settings with 255.
                if (mDisplayMap.size() != 0) {
                    bResult = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                bResult = false;
            }
        }

        return bResult;
    }
}
