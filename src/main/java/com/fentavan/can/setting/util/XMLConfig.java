/*
 * Holds integer settings for CAN screen features, loaded from an XML rules file under the platform
 * config directory and served by string key. The constructor fills mFunMap with defaults and then
 * calls ParserXMLFile. Its pull-parser loop overwrites entries from the text of two single-value
 * elements and from the attributes of four group elements, and it refills mCarKeyLongClickMap from
 * the long-click element. The Runnable is invoked through Thread.run(), so parsing happens on the
 * constructing thread and ends before the constructor returns. Callers reach the shared object
 * through getInstance and read values with GetFunValue or GetCarKeyLongClickDefineValue, which
 * return 0 and 0xff for keys that have no entry.
 */
package com.fentavan.can.setting.util;

import com.android.utils.utils.NwdConfigUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Each TAG_ and KEYCODE_ string plays two roles: it is the element or attribute name searched for
 * in the XML file, and it is the map key that callers pass to the getters. Renaming a constant's
 * value therefore changes both the file format and the lookup key at once.
 */
public class XMLConfig {


    /**显示控制部分**/
    public final static String TAG_FUNTION_DISPLAY = "funtion_display";
    //模式设置部分
    public final static String TAG_VERSION_SETTINGS = "version_settings";
    /**
     * Like TAG_VERSION_SETTINGS, this value comes from an element's text content, not from an
     * attribute on a group element. A non-numeric body throws inside the parse loop, which ends
     * the whole parse at that element.
     */
    public final static String TAG_CAN_CUSTOMER = "can_customer";
    //倒车雷达
    public final static String TAG_DISPLAY_BACKCAR_RADAR = "backcar_radar_dislay";
    //行车雷达
    public final static String TAG_DISPLAY_RUN_RADAR = "run_radar_dislay";
    //360预警
    public final static String TAG_DISPLAY_FRONT_RADAR_360WARNNING = "front_radar_360warnning_dislay";
    //轨迹反转
    public final static String TAG_DISPLAY_TRACK_REVERSAL = "track_reversal_dislay";
    //轨迹开关
    public final static String TAG_DISPLAY_TRACK_SWITCH = "track_switch_dislay";
    //轨迹前进
    public final static String TAG_DISPLAY_TRACK_FORWARD = "track_forward_dislay";
    //新雷达
    public final static String TAG_DISPLAY_NEW_RADAR = "new_radar_dislay";
    //车门显示总开关
    public final static String TAG_DISPLAY_DOOR_SHOW = "door_show_dislay";
    //车门隐藏
    public final static String TAG_DISPLAY_DOOR_NOT_SHOW = "door_not_show_dislay";
    //车门大显示
    public final static String TAG_DISPLAY_DOOR_BIG_SHOW = "door_big_show_dislay";
    //警告标题
    public final static String TAG_DISPLAY_WARNNING_TITLE = "warnning_title_dislay";
    //前门
    public final static String TAG_DISPLAY_FRONT_DOOR_REVESE = "door_front_revese_dislay";
    //后门
    public final static String TAG_DISPLAY_BACK_DOOR_REVESE = "door_back_revese_dislay";
    //右摄像头
    public final static String TAG_DISPLAY_RIGHT_CAMERA = "right_camera_dislay";
    //转向灯
    public final static String TAG_DISPLAY_TURN_LIGHT = "turn_light_dislay";
    //新右摄静止镜像
    public final static String TAG_DISPLAY_RIGHT_CAMERA_MIRROR = "right_camera_mirror_dislay";
    //倒车转向灯
    public final static String TAG_DISPLAY_TURN_LIGHT_BACK = "turn_light_revese_dislay";
    //无车外温度显示
    public final static String TAG_DISPLAY_NO_OUTTEMP = "car_no_outtemp_dislay";
    //车机时间不同步显示
    public final static String TAG_DISPLAY_CAR_TIME_NOSYNC = "car_time_nosync_dislay";
    //CAN悬浮的显示开启
    public final static String TAG_DISPLAY_CAN_FLOAT_MENU = "can_float_menu_dislay";
    //空调温度正反显示
    public final static String TAG_DISPLAY_TEMP_REVERSE = "air_temp_reverse_dislay";
    //空调温度摄氏华氏显示
    public final static String TAG_DISPLAY_TEMP_UNIT = "air_temp_unit_dislay";
    //空调显示
    public final static String TAG_DISPLAY_AIR_SWITCH = "air_switch_dislay";
    //大屏空调
    public final static String TAG_DISPLAY_LARGE_AIR = "large_air_dislay";
    //3rd显示
    public final static String TAG_DISPLAY_3RD_CONTROL = "control_3rd_player_dislay";
    //右移隐藏
    public final static String TAG_DISPLAY_RADAR_ON_RIGHT = "radar_on_right_dislay";
    //导航是否锁车
    public final static String TAG_DISPLAY_LOCK_SWITCH = "lock_switch_dislay";
    //全部复位显示
    public final static String TAG_DISPLAY_RESET_ALL = "reset_all_dislay";

    //标签页显示部分
    public final static String TAG_TAB_DISPLAY = "tab_display";
    //在线升级 项显示
    public final static String TAG_TAB_UPDATE = "tab_update_dislay";
    //在线学车 项显示
    public final static String TAG_TAB_AUTO4G = "tab_auto4g_dislay";
    //反馈项显示
    public final static String TAG_TAB_FADBACK = "tab_fadback_dislay";
    //学车项显示
    public final static String TAG_TAB_STUDY = "tab_study_dislay";
    //帮助项显示
    public final static String TAG_TAB_HELP = "tab_help_dislay";

    /**显示控制部分**/


    /**开关控制部分**/
    public final static String TAG_FUNTION_ONOFFS = "funtion_onoffs";
    //倒车雷达
    public final static String TAG_BACKCAR_RADAR = "backcar_radar";
    //行车雷达
    public final static String TAG_RUN_RADAR = "run_radar";
    //360预警总开关
    public final static String TAG_FRONT_RADAR_360_WARNNING_SWITCH = "front_radar_360_warnning_switch";
    //新雷达
    public final static String TAG_NEW_RADAR = "new_radar";
    //轨迹反转
    public final static String TAG_TRACK_REVERSAL = "track_reversal";
    //轨迹开关
    public final static String TAG_TRACK_SWITCH = "track_switch";
    //轨迹前进
    public final static String TAG_TRACK_FORWARD = "track_forward";
    //车门显示总开关
    public final static String TAG_DOOR_SHOW = "door_show";
    //车门隐藏
    public final static String TAG_DOOR_NOT_SHOW = "door_not_show";
    //车门大显示
    public final static String TAG_DOOR_BIG_SHOW = "door_big_show";
    //警告标题
    public final static String TAG_WARNNING_TITLE = "warnning_title";
    //前门
    public final static String TAG_FRONT_DOOR_REVESE = "door_front_revese";
    //后门
    public final static String TAG_BACK_DOOR_REVESE = "door_back_revese";
    //右摄像头
    public final static String TAG_RIGHT_CAMERA = "right_camera";
    //转向灯
    public final static String TAG_TURN_LIGHT = "turn_light";
    //新右摄静止镜像
    public final static String TAG_RIGHT_CAMERA_MIRROR = "right_camera_mirror";
    //倒车转向灯
    public final static String TAG_TURN_LIGHT_BACK = "turn_light_revese";
    //无车外温度
    public final static String TAG_NO_OUTTEMP = "car_no_outtemp";
    //车机时间不同步显示
    public final static String TAG_CAR_TIME_NOSYNC = "car_time_nosync";
    //CAN悬浮菜单使能
    public final static String TAG_CAN_FLOAT_MENU = "can_float_menu";
    //空调温度正反显示
    public final static String TAG_TEMP_REVERSE = "air_temp_reverse";
    //空调温度摄氏华氏显示
    public final static String TAG_TEMP_UNIT = "air_temp_unit";
    //空调显示
    public final static String TAG_AIR_SWITCH = "air_switch";
    //大屏空调
    public final static String TAG_LARGE_AIR = "large_air";
    //3rd显示
    public final static String TAG_3RD_CONTROL = "control_3rd_player";
    //右移隐藏
    public final static String TAG_RADAR_ON_RIGHT = "radar_on_right";
    //导航是否锁车
    public final static String TAG_LOCK_SWITCH = "lock_switch";


    /**开关控制部分**/

    /**时间设置部分**/
    public final static String TAG_FUNTION_TIME = "funtion_time";
    //锁车时间设置
    public final static String TAG_LOCKTIME_SETTING = "locktime_settings";
    //雷达报警延时
    public final static String TAG_RADAR_DELAYTIME_SETTING = "radar_delaytime_settings";
    /**时间设置部分**/

    /**车机按钮长按部分**/
    public final static String TAG_FUNTION_CAR_KEY_LONG_CLICK = "function_define_car_key_long_click";
    /**
     * These are attribute names on the long-click element and also the keys stored in
     * mCarKeyLongClickMap. Callers pass them to GetCarKeyLongClickDefineValue to get the number
     * configured for each key.
     */
    public final static String KEYCODE_SRC = "KEYCODE_SRC";
    public final static String KEYCODE_MUTE = "KEYCODE_MUTE";
    public final static String KEYCODE_PHONE = "KEYCODE_PHONE";
    public final static String KEYCODE_ACCEPT_CALL = "KEYCODE_ACCEPT_CALL";
    public final static String KEYCODE_CANCEL_CALL = "KEYCODE_CANCEL_CALL";
    /**
     * KEYCODE_SPEECH, KEYCODE_EJECT and KEYCODE_MIC hold the same string, so all three name one
     * attribute in the file and one entry in the map. Looking up any of them returns the same
     * number.
     */
    public final static String KEYCODE_SPEECH = "KEYCODE_EJECT";
    public final static String KEYCODE_EJECT = "KEYCODE_EJECT";
    public final static String KEYCODE_MIC = "KEYCODE_EJECT";
    /**
     * Each remaining constant's string matches its own name, so each one maps one-to-one onto an
     * attribute and a map entry.
     */
    public final static String KEYCODE_NAVI = "KEYCODE_NAVI";
    public final static String KEYCODE_SETUP = "KEYCODE_SETUP";
    public final static String KEYCODE_DISPLAY = "KEYCODE_DISPLAY";


    /**车机按钮长按部分**/


    private static XMLConfig mXMLConfig;
    /**
     * Maps every display, switch, tab, time and mode key to its integer value. The constructor
     * seeds it before parsing, so every listed key has a value even when the file is missing.
     * Parsing only puts entries and never removes any, so a second ParserXMLFile call keeps
     * earlier values for any group element absent from the new file.
     */
    private HashMap<String, Integer> mFunMap;
    /**
     * Stays null until ParserXMLFile runs, and is cleared at the start of every parse. It
     * therefore holds only entries from the most recent file, and it is empty when that file is
     * missing or has no long-click element.
     */
    private HashMap<String,Integer> mCarKeyLongClickMap;
    /**
     * The defaults must be stored before parsing, because the parser writes only keys whose group
     * element or value element appears in the file. Any key left unset would read as 0 through
     * GetFunValue.
     */
    public XMLConfig(String filePath) {


        // Created here rather than in the parse thread, so the defaults below and the parsed
        // values land in the same map.
        mFunMap = new HashMap<String, Integer>();
        /**模式设置部分**/
        mFunMap.put(TAG_VERSION_SETTINGS, 0xffff);
        // With no value elements in the file, the version reads 0xffff (65535) and the customer
        // reads 0.
        mFunMap.put(TAG_CAN_CUSTOMER,0);
        /**开关部分**/
        mFunMap.put(TAG_BACKCAR_RADAR, 2);
        // Every on/off key starts at 2. If the funtion_onoffs element exists but omits an
        // attribute, most keys fall back to 2 as well, so the result matches whether the element
        // is missing or just the attribute is.
        mFunMap.put(TAG_RUN_RADAR, 2);
        mFunMap.put(TAG_FRONT_RADAR_360_WARNNING_SWITCH, 2);
        mFunMap.put(TAG_TRACK_REVERSAL, 2);
        mFunMap.put(TAG_TRACK_SWITCH, 2);
        mFunMap.put(TAG_TRACK_FORWARD, 2);
        mFunMap.put(TAG_NEW_RADAR, 2);
        mFunMap.put(TAG_DOOR_SHOW, 2);
        mFunMap.put(TAG_DOOR_NOT_SHOW, 2);
        mFunMap.put(TAG_DOOR_BIG_SHOW, 2);
        mFunMap.put(TAG_FRONT_DOOR_REVESE, 2);
        mFunMap.put(TAG_BACK_DOOR_REVESE, 2);
        mFunMap.put(TAG_WARNNING_TITLE, 2);
        mFunMap.put(TAG_RIGHT_CAMERA, 2);
        mFunMap.put(TAG_TURN_LIGHT, 2);
        mFunMap.put(TAG_RIGHT_CAMERA_MIRROR, 2);
        mFunMap.put(TAG_TURN_LIGHT_BACK, 2);
        mFunMap.put(TAG_NO_OUTTEMP, 2);
        mFunMap.put(TAG_CAR_TIME_NOSYNC, 2);
        mFunMap.put(TAG_CAN_FLOAT_MENU, 2);
        mFunMap.put(TAG_TEMP_REVERSE, 2);
        mFunMap.put(TAG_TEMP_UNIT, 2);
        // These two keys behave differently from the other switches. With no funtion_onoffs
        // element they read 2, but when that element exists without the attribute the parser
        // stores 1 for them.
        mFunMap.put(TAG_AIR_SWITCH, 2);
        mFunMap.put(TAG_LARGE_AIR, 2);
        mFunMap.put(TAG_3RD_CONTROL, 2);
        mFunMap.put(TAG_RADAR_ON_RIGHT,2);
        mFunMap.put(TAG_LOCK_SWITCH,2);
        /**显示部分**/
        mFunMap.put(TAG_DISPLAY_BACKCAR_RADAR, 1);
        // Display flags start at 1, and the parser's fallback for a missing attribute is also 1. A
        // display key therefore reads 1 whether its group element is absent or only its attribute
        // is.
        mFunMap.put(TAG_DISPLAY_RUN_RADAR, 1);
        mFunMap.put(TAG_DISPLAY_FRONT_RADAR_360WARNNING, 1);
        mFunMap.put(TAG_DISPLAY_TRACK_REVERSAL, 1);
        mFunMap.put(TAG_DISPLAY_TRACK_SWITCH, 1);
        mFunMap.put(TAG_DISPLAY_TRACK_FORWARD, 1);
        mFunMap.put(TAG_DISPLAY_NEW_RADAR, 1);
        mFunMap.put(TAG_DISPLAY_DOOR_SHOW, 1);
        mFunMap.put(TAG_DISPLAY_DOOR_NOT_SHOW, 1);
        mFunMap.put(TAG_DISPLAY_DOOR_BIG_SHOW, 1);
        mFunMap.put(TAG_DISPLAY_FRONT_DOOR_REVESE, 1);
        mFunMap.put(TAG_DISPLAY_BACK_DOOR_REVESE, 1);
        mFunMap.put(TAG_DISPLAY_WARNNING_TITLE, 1);
        mFunMap.put(TAG_DISPLAY_RIGHT_CAMERA, 1);
        mFunMap.put(TAG_DISPLAY_TURN_LIGHT, 1);
        mFunMap.put(TAG_DISPLAY_RIGHT_CAMERA_MIRROR, 1);
        mFunMap.put(TAG_DISPLAY_TURN_LIGHT_BACK, 1);
        mFunMap.put(TAG_DISPLAY_NO_OUTTEMP, 1);
        mFunMap.put(TAG_DISPLAY_CAR_TIME_NOSYNC, 1);
        mFunMap.put(TAG_DISPLAY_CAN_FLOAT_MENU, 1);
        mFunMap.put(TAG_DISPLAY_TEMP_REVERSE, 1);
        mFunMap.put(TAG_DISPLAY_TEMP_UNIT, 1);
        mFunMap.put(TAG_DISPLAY_AIR_SWITCH, 1);
        mFunMap.put(TAG_DISPLAY_LARGE_AIR, 1);
        mFunMap.put(TAG_DISPLAY_3RD_CONTROL, 1);
        mFunMap.put(TAG_DISPLAY_RADAR_ON_RIGHT,1);
        mFunMap.put(TAG_DISPLAY_LOCK_SWITCH,1);
        // This key exists only in the display group and has no matching on/off entry.
        mFunMap.put(TAG_DISPLAY_RESET_ALL,1);

        // Tab flags start at 1 here, but when a tab_display element exists without one of these
        // attributes the parser stores 2. For example, no tab_display element gives TAG_TAB_HELP =
        // 1, while an empty tab_display element gives 2.
        mFunMap.put(TAG_TAB_UPDATE,1);
        mFunMap.put(TAG_TAB_AUTO4G,1);
        mFunMap.put(TAG_TAB_FADBACK,1);
        mFunMap.put(TAG_TAB_STUDY,1);
        mFunMap.put(TAG_TAB_HELP,1);
        /**时间部分**/
        mFunMap.put(TAG_LOCKTIME_SETTING, 0xff);
        // Both time settings default to 0xff (255), the same value the parser uses when
        // funtion_time lacks the attribute.
        mFunMap.put(TAG_RADAR_DELAYTIME_SETTING, 0xff);


        // Parsing finishes before this constructor returns, because ParserXMLFile runs its
        // Runnable on the current thread. Errors inside it are only printed, leaving the defaults
        // plus any entries written before the failure.
        ParserXMLFile(filePath);

    }
    /**
     * Checks the same path that getInstance parses, but does not read the file. A true result only
     * means the file is present; it says nothing about whether it parsed, since parse errors are
     * printed and swallowed.
     */
    public boolean extisConfig(){
        // The path is the platform config directory from NwdConfigUtils followed by a fixed
        // relative file name.
        File srcFile = new File(NwdConfigUtils.getConfigPath()+"/app/CanRuleConfig.xml");
        if(srcFile.exists()){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Creates the single shared instance on the first call and parses the file at that moment.
     * Later calls return the same object without re-reading, so changes to the file take effect
     * only after ParserXMLFile is called again.
     */
    public static XMLConfig getInstance() {
        if (mXMLConfig == null) {
            // The constructor parses synchronously, so the first getInstance call takes the full
            // cost of reading and parsing the file.
            mXMLConfig = new XMLConfig(NwdConfigUtils.getConfigPath()+"/app/CanRuleConfig.xml");
        }
        return mXMLConfig;
    }

    /**
     * Looks up strName in mFunMap and unboxes the Integer into int. For a name with no entry, get
     * returns null, the unboxing throws NullPointerException, and the empty catch leaves iret at
     * 0. Group names such as TAG_FUNTION_DISPLAY are never stored, so passing one returns 0.
     */
    public int GetFunValue(String strName) {
        // 0 is the result for any missing key, so callers cannot tell an unknown key from one
        // configured as 0.
        int iret = 0;
        try {

            if (mFunMap != null) {
                // The unboxing happens on assignment, so a null entry throws before iret changes.
                iret = mFunMap.get(strName);
            }
        } catch (Exception e) {
        }
        return iret;
    }
    /**
     * Works like GetFunValue but starts from 0x00ff (255). For example, if the long-click element
     * carried KEYCODE_NAVI="3", this returns 3 for KEYCODE_NAVI. A key absent from the map, or
     * every key after a parse that found no file, returns 255.
     */
    public int GetCarKeyLongClickDefineValue(String strName){
        int iret = 0x00ff;
        try {
            if(mCarKeyLongClickMap != null){
                // A missing key makes get return null, and unboxing it throws into the catch
                // below, which keeps the 255 default.
                iret = mCarKeyLongClickMap.get(strName);
            }
        }catch (Exception e){

        }
        return iret;
    }

    /**
     * Reloads configuration from filePath and can be called again after construction. The
     * carried-over state differs by map: the long-click map is emptied first, while mFunMap keeps
     * every value that the new file does not overwrite.
     */
    public void ParserXMLFile(final String filePath) {

        // A Thread object is built, but the Runnable runs through its run() call at the end of the
        // statement. No second thread starts, and this method returns only after parsing is done.
        new Thread(new Runnable() {

            @Override
            public void run() {
                File srcFile = new File(filePath);

                // One scratch variable serves every attribute. Each switch-style block assigns it
                // on both branches and each long-click block resets it to 0xff, so no value
                // carries over from the previous key.
                int ifun = 0;
                // Created lazily here, which makes the constructor's own parse the point where
                // this map first becomes non-null.
                if (mCarKeyLongClickMap == null){
                    mCarKeyLongClickMap = new HashMap<>();
                }
                // Clearing before the file check means a missing file leaves the map empty, and
                // the getter then returns 255 for every key.
                mCarKeyLongClickMap.clear();
                // When the file is absent, mFunMap keeps whatever it already holds: the
                // constructor defaults on first load, or the previous file's values on a reload.
                if (srcFile.exists()) {

                    try {
                        // Opened here and closed after the event loop reaches END_DOCUMENT.
                        InputStream is = new FileInputStream(srcFile);
                        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                        XmlPullParser parser = factory.newPullParser();// 创建解析器
                        // The stream is decoded as UTF-8 regardless of the encoding declared in
                        // the file.
                        parser.setInput(is, "utf-8");
                        // The first event is START_DOCUMENT, which the switch below ignores before
                        // advancing.
                        int event = parser.getEventType();
                        // Each pass handles the current event and then advances with next() at the
                        // bottom. Only START_TAG events for known element names change any state.
                        while (event != XmlPullParser.END_DOCUMENT) {
                            switch (event) {
                                case XmlPullParser.START_DOCUMENT:

                                    break;

                                case XmlPullParser.START_TAG:
                                    // Element names are matched wherever they appear, at any
                                    // depth. If the same group element appears twice, the later
                                    // one overwrites every key of that group, including attributes
                                    // it omits, which are reset to the fallback.
                                    String tag = parser.getName();
                                    /**模式设置部分**/
                                    if (TAG_VERSION_SETTINGS.equals(tag)) {
                                        // nextText reads the element's text and leaves the parser
                                        // on its END_TAG. For example, a version_settings element
                                        // with body 3 stores 3. An empty or non-numeric body makes
                                        // Integer.valueOf throw NumberFormatException, which ends
                                        // the parse.
                                        ifun = Integer.valueOf(parser.nextText());
                                        // After nextText the current event is END_TAG. The next()
                                        // call at the bottom of the loop moves past it.
                                        event = parser.getEventType();
                                        mFunMap.put(TAG_VERSION_SETTINGS, ifun);
                                    } else if(TAG_CAN_CUSTOMER.equals(tag)) {
                                        // Same handling as the version element: the text is parsed
                                        // to an int and the parser is left on END_TAG.
                                        ifun = Integer.valueOf(parser.nextText());
                                        event = parser.getEventType();
                                        mFunMap.put(TAG_CAN_CUSTOMER, ifun);

                                    } else if (TAG_FUNTION_DISPLAY.equals(tag)) {
                                        // Every attribute in this group is looked up twice, once
                                        // for the null check and once to parse. A missing
                                        // attribute stores 1. For example, a funtion_display
                                        // element with only run_radar_dislay="0" stores 0 for that
                                        // key and 1 for every other display key.
                                        if(parser.getAttributeValue(null, TAG_DISPLAY_BACKCAR_RADAR) == null) {
                                            ifun = 1;
                                        }else {
                                            // Integer.valueOf rejects surrounding spaces and
                                            // decimals, so an attribute such as "1.0" throws and
                                            // stops the parse. Keys written before it in this
                                            // block keep their new values.
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_DISPLAY_BACKCAR_RADAR));
                                        }
                                        mFunMap.put(TAG_DISPLAY_BACKCAR_RADAR, ifun);

                                        if(parser.getAttributeValue(null, TAG_DISPLAY_RUN_RADAR) == null){
                                            ifun = 1;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_DISPLAY_RUN_RADAR));
                                        }
                                        mFunMap.put(TAG_DISPLAY_RUN_RADAR, ifun);

                                        if(parser.getAttributeValue(null, TAG_DISPLAY_FRONT_RADAR_360WARNNING) == null){
                                            ifun = 1;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_DISPLAY_FRONT_RADAR_360WARNNING));
                                        }
                                        mFunMap.put(TAG_DISPLAY_FRONT_RADAR_360WARNNING, ifun);

                                        if(parser.getAttributeValue(null, TAG_DISPLAY_TRACK_REVERSAL) == null){
                                            ifun = 1;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_DISPLAY_TRACK_REVERSAL));
                                        }
                                        mFunMap.put(TAG_DISPLAY_TRACK_REVERSAL, ifun);

                                        if( parser.getAttributeValue(null, TAG_DISPLAY_TRACK_SWITCH) == null) {
                                            ifun = 1;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_DISPLAY_TRACK_SWITCH));
                                        }
                                        mFunMap.put(TAG_DISPLAY_TRACK_SWITCH, ifun);

                                        if(parser.getAttributeValue(null, TAG_DISPLAY_TRACK_FORWARD) == null){
                                            ifun = 1;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_DISPLAY_TRACK_FORWARD));
                                        }
                                        mFunMap.put(TAG_DISPLAY_TRACK_FORWARD, ifun);

                                        if(parser.getAttributeValue(null, TAG_DISPLAY_NEW_RADAR) == null){
                                            ifun = 1;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_DISPLAY_NEW_RADAR));
                                        }
                                        mFunMap.put(TAG_DISPLAY_NEW_RADAR, ifun);

                                        if(parser.getAttributeValue(null, TAG_DISPLAY_DOOR_SHOW) == null){
                                            ifun = 1;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_DISPLAY_DOOR_SHOW));
                                        }
                                        // The same null-check-then-parse pattern repeats for every
                                        // display attribute. Each one is written unconditionally,
                                        // so the block resets the whole display group every time
                                        // the element is seen.
                                        mFunMap.put(TAG_DISPLAY_DOOR_SHOW, ifun);

                                        if(parser.getAttributeValue(null, TAG_DISPLAY_DOOR_NOT_SHOW) == null){
                                            ifun = 1;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_DISPLAY_DOOR_NOT_SHOW));
                                        }
                                        mFunMap.put(TAG_DISPLAY_DOOR_NOT_SHOW, ifun);

                                        if(parser.getAttributeValue(null, TAG_DISPLAY_DOOR_BIG_SHOW) == null){
                                            ifun = 1;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_DISPLAY_DOOR_BIG_SHOW));
                                        }
                                        mFunMap.put(TAG_DISPLAY_DOOR_BIG_SHOW, ifun);

                                        if(parser.getAttributeValue(null, TAG_DISPLAY_FRONT_DOOR_REVESE) == null){
                                            ifun = 1;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_DISPLAY_FRONT_DOOR_REVESE));
                                        }
                                        mFunMap.put(TAG_DISPLAY_FRONT_DOOR_REVESE, ifun);

                                        if( parser.getAttributeValue(null, TAG_DISPLAY_BACK_DOOR_REVESE) == null) {
                                            ifun = 1;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_DISPLAY_BACK_DOOR_REVESE));
                                        }
                                        mFunMap.put(TAG_DISPLAY_BACK_DOOR_REVESE, ifun);

                                        if( parser.getAttributeValue(null, TAG_DISPLAY_WARNNING_TITLE) == null) {
                                            ifun = 1;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_DISPLAY_WARNNING_TITLE));
                                        }
                                        mFunMap.put(TAG_DISPLAY_WARNNING_TITLE, ifun);

                                        if(parser.getAttributeValue(null, TAG_DISPLAY_RIGHT_CAMERA) == null){
                                            ifun = 1;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_DISPLAY_RIGHT_CAMERA));
                                        }
                                        mFunMap.put(TAG_DISPLAY_RIGHT_CAMERA, ifun);

                                        if(parser.getAttributeValue(null, TAG_DISPLAY_TURN_LIGHT) == null){
                                            ifun = 1;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_DISPLAY_TURN_LIGHT));
                                        }
                                        mFunMap.put(TAG_DISPLAY_TURN_LIGHT, ifun);

                                        if(parser.getAttributeValue(null, TAG_DISPLAY_RIGHT_CAMERA_MIRROR) == null){
                                            ifun = 1;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_DISPLAY_RIGHT_CAMERA_MIRROR));
                                        }
                                        mFunMap.put(TAG_DISPLAY_RIGHT_CAMERA_MIRROR, ifun);

                                        if(parser.getAttributeValue(null, TAG_DISPLAY_TURN_LIGHT_BACK) == null){
                                            ifun = 1;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_DISPLAY_TURN_LIGHT_BACK));
                                        }
                                        mFunMap.put(TAG_DISPLAY_TURN_LIGHT_BACK, ifun);

                                        if(parser.getAttributeValue(null, TAG_DISPLAY_NO_OUTTEMP) == null){
                                            ifun = 1;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_DISPLAY_NO_OUTTEMP));
                                        }
                                        mFunMap.put(TAG_DISPLAY_NO_OUTTEMP, ifun);

                                        if(parser.getAttributeValue(null, TAG_DISPLAY_CAR_TIME_NOSYNC) == null){
                                            ifun = 1;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_DISPLAY_CAR_TIME_NOSYNC));
                                        }
                                        mFunMap.put(TAG_DISPLAY_CAR_TIME_NOSYNC, ifun);

                                        if(parser.getAttributeValue(null, TAG_DISPLAY_CAN_FLOAT_MENU) == null){
                                            ifun = 1;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_DISPLAY_CAN_FLOAT_MENU));
                                        }
                                        mFunMap.put(TAG_DISPLAY_CAN_FLOAT_MENU, ifun);

                                        if(parser.getAttributeValue(null, TAG_DISPLAY_TEMP_REVERSE) == null){
                                            ifun = 1;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_DISPLAY_TEMP_REVERSE));
                                        }
                                        mFunMap.put(TAG_DISPLAY_TEMP_REVERSE, ifun);

                                        if(parser.getAttributeValue(null, TAG_DISPLAY_TEMP_UNIT) == null){
                                            ifun = 1;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_DISPLAY_TEMP_UNIT));
                                        }
                                        mFunMap.put(TAG_DISPLAY_TEMP_UNIT, ifun);

                                        if(parser.getAttributeValue(null, TAG_DISPLAY_AIR_SWITCH) == null){
                                            ifun = 1;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_DISPLAY_AIR_SWITCH));
                                        }
                                        mFunMap.put(TAG_DISPLAY_AIR_SWITCH, ifun);

                                        if(parser.getAttributeValue(null, TAG_DISPLAY_LARGE_AIR) == null){
                                            ifun = 1;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_DISPLAY_LARGE_AIR));
                                        }
                                        mFunMap.put(TAG_DISPLAY_LARGE_AIR, ifun);

                                        if(parser.getAttributeValue(null, TAG_DISPLAY_3RD_CONTROL) == null){
                                            ifun = 1;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_DISPLAY_3RD_CONTROL));
                                        }
                                        mFunMap.put(TAG_DISPLAY_3RD_CONTROL, ifun);

                                        if(parser.getAttributeValue(null, TAG_DISPLAY_RADAR_ON_RIGHT) == null){
                                            ifun = 1;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_DISPLAY_RADAR_ON_RIGHT));
                                        }
                                        mFunMap.put(TAG_DISPLAY_RADAR_ON_RIGHT, ifun);

                                        if(parser.getAttributeValue(null, TAG_DISPLAY_LOCK_SWITCH) == null){
                                            ifun = 1;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_DISPLAY_LOCK_SWITCH));
                                        }
                                        mFunMap.put(TAG_DISPLAY_LOCK_SWITCH, ifun);

                                        if(parser.getAttributeValue(null, TAG_DISPLAY_RESET_ALL) == null){
                                            ifun = 1;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_DISPLAY_RESET_ALL));
                                        }
                                        // This is the last key in the display group. Attributes on
                                        // this element that are not in the list are ignored.
                                        mFunMap.put(TAG_DISPLAY_RESET_ALL, ifun);


                                    } else if (TAG_FUNTION_ONOFFS.equals(tag)) {
                                        // The switch group follows the same pattern with a
                                        // fallback of 2. For example, a funtion_onoffs element
                                        // with backcar_radar="0" stores 0 for backcar_radar and 2
                                        // for run_radar.
                                        if( parser.getAttributeValue(null, TAG_BACKCAR_RADAR) == null) {
                                            ifun = 2;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_BACKCAR_RADAR));
                                        }
                                        mFunMap.put(TAG_BACKCAR_RADAR, ifun);

                                        if(parser.getAttributeValue(null, TAG_RUN_RADAR) == null) {
                                            ifun = 2;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_RUN_RADAR));
                                        }
                                        mFunMap.put(TAG_RUN_RADAR, ifun);

                                        if(parser.getAttributeValue(null, TAG_FRONT_RADAR_360_WARNNING_SWITCH) == null){
                                            ifun = 2;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_FRONT_RADAR_360_WARNNING_SWITCH));
                                        }
                                        mFunMap.put(TAG_FRONT_RADAR_360_WARNNING_SWITCH, ifun);

                                        if( parser.getAttributeValue(null, TAG_TRACK_REVERSAL) == null) {
                                            ifun = 2;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_TRACK_REVERSAL));
                                        }
                                        mFunMap.put(TAG_TRACK_REVERSAL, ifun);

                                        if( parser.getAttributeValue(null, TAG_TRACK_SWITCH) == null) {
                                            ifun = 2;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_TRACK_SWITCH));
                                        }
                                        mFunMap.put(TAG_TRACK_SWITCH, ifun);

                                        if(parser.getAttributeValue(null, TAG_TRACK_FORWARD) == null){
                                            ifun = 2;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_TRACK_FORWARD));
                                        }
                                        mFunMap.put(TAG_TRACK_FORWARD, ifun);

                                        if(parser.getAttributeValue(null, TAG_NEW_RADAR) == null){
                                            ifun = 2;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_NEW_RADAR));
                                        }
                                        // As in the display block, every switch key is written
                                        // even when its attribute is missing, so stale values from
                                        // an earlier parse are replaced by the fallback.
                                        mFunMap.put(TAG_NEW_RADAR, ifun);

                                        if(parser.getAttributeValue(null, TAG_DOOR_SHOW) == null){
                                            ifun = 2;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_DOOR_SHOW));
                                        }
                                        mFunMap.put(TAG_DOOR_SHOW, ifun);

                                        if(parser.getAttributeValue(null, TAG_DOOR_NOT_SHOW) == null){
                                            ifun = 2;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_DOOR_NOT_SHOW));
                                        }
                                        mFunMap.put(TAG_DOOR_NOT_SHOW, ifun);

                                        if(parser.getAttributeValue(null, TAG_DOOR_BIG_SHOW) == null){
                                            ifun = 2;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_DOOR_BIG_SHOW));
                                        }
                                        mFunMap.put(TAG_DOOR_BIG_SHOW, ifun);

                                        if(parser.getAttributeValue(null, TAG_FRONT_DOOR_REVESE) == null){
                                            ifun = 2;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_FRONT_DOOR_REVESE));
                                        }
                                        mFunMap.put(TAG_FRONT_DOOR_REVESE, ifun);

                                        if(parser.getAttributeValue(null, TAG_BACK_DOOR_REVESE) == null){
                                            ifun = 2;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_BACK_DOOR_REVESE));
                                        }
                                        mFunMap.put(TAG_BACK_DOOR_REVESE, ifun);

                                        if(parser.getAttributeValue(null, TAG_WARNNING_TITLE) == null){
                                            ifun = 2;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_WARNNING_TITLE));
                                        }
                                        mFunMap.put(TAG_WARNNING_TITLE, ifun);

                                        if(parser.getAttributeValue(null, TAG_RIGHT_CAMERA) == null){
                                            ifun = 2;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_RIGHT_CAMERA));
                                        }
                                        mFunMap.put(TAG_RIGHT_CAMERA, ifun);

                                        if(parser.getAttributeValue(null, TAG_TURN_LIGHT) == null){
                                            ifun = 2;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_TURN_LIGHT));
                                        }
                                        mFunMap.put(TAG_TURN_LIGHT, ifun);

                                        if(parser.getAttributeValue(null, TAG_RIGHT_CAMERA_MIRROR) == null){
                                            ifun = 2;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_RIGHT_CAMERA_MIRROR));
                                        }
                                        mFunMap.put(TAG_RIGHT_CAMERA_MIRROR, ifun);

                                        if(parser.getAttributeValue(null, TAG_TURN_LIGHT_BACK) == null){
                                            ifun = 2;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_TURN_LIGHT_BACK));
                                        }
                                        mFunMap.put(TAG_TURN_LIGHT_BACK, ifun);

                                        if(parser.getAttributeValue(null, TAG_NO_OUTTEMP) == null){
                                            ifun = 2;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_NO_OUTTEMP));
                                        }
                                        mFunMap.put(TAG_NO_OUTTEMP, ifun);

                                        if(parser.getAttributeValue(null, TAG_CAR_TIME_NOSYNC) == null){
                                            ifun = 2;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_CAR_TIME_NOSYNC));
                                        }
                                        mFunMap.put(TAG_CAR_TIME_NOSYNC, ifun);

                                        if(parser.getAttributeValue(null, TAG_CAN_FLOAT_MENU) == null){
                                            ifun = 2;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_CAN_FLOAT_MENU));
                                        }
                                        mFunMap.put(TAG_CAN_FLOAT_MENU, ifun);

                                        if(parser.getAttributeValue(null, TAG_TEMP_REVERSE) == null){
                                            ifun = 2;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_TEMP_REVERSE));
                                        }
                                        mFunMap.put(TAG_TEMP_REVERSE, ifun);

                                        if(parser.getAttributeValue(null, TAG_TEMP_UNIT) == null){
                                            ifun = 2;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_TEMP_UNIT));
                                        }
                                        mFunMap.put(TAG_TEMP_UNIT, ifun);

                                        // For this key and TAG_LARGE_AIR the fallback is 1, not
                                        // the 2 used for the other switches. An element lacking
                                        // these attributes therefore stores 1.
                                        if(parser.getAttributeValue(null, TAG_AIR_SWITCH) == null){
                                            ifun = 1;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_AIR_SWITCH));
                                        }
                                        mFunMap.put(TAG_AIR_SWITCH, ifun);

                                        // Same fallback of 1 as TAG_AIR_SWITCH above.
                                        if(parser.getAttributeValue(null, TAG_LARGE_AIR) == null){
                                            ifun = 1;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_LARGE_AIR));
                                        }
                                        mFunMap.put(TAG_LARGE_AIR, ifun);


                                        // The fallback returns to 2 for the last three switches in
                                        // this group.
                                        if(parser.getAttributeValue(null, TAG_3RD_CONTROL) == null){
                                            ifun = 2;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_3RD_CONTROL));
                                        }
                                        mFunMap.put(TAG_3RD_CONTROL, ifun);
                                        if(parser.getAttributeValue(null, TAG_RADAR_ON_RIGHT) == null){
                                            ifun = 2;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_RADAR_ON_RIGHT));
                                        }
                                        mFunMap.put(TAG_RADAR_ON_RIGHT, ifun);
                                        if(parser.getAttributeValue(null, TAG_LOCK_SWITCH) == null){
                                            ifun = 2;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_LOCK_SWITCH));
                                        }
                                        mFunMap.put(TAG_LOCK_SWITCH, ifun);
                                    } else if (TAG_TAB_DISPLAY.equals(tag)) {
                                        // Tab attributes fall back to 2, not the constructor's 1.
                                        // For example, a tab_display element with only
                                        // tab_help_dislay="0" stores 0 for help and 2 for the
                                        // other four tabs.
                                        if( parser.getAttributeValue(null, TAG_TAB_UPDATE) == null) {
                                            ifun = 2;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_TAB_UPDATE));
                                        }
                                        mFunMap.put(TAG_TAB_UPDATE, ifun);

                                        if(parser.getAttributeValue(null, TAG_TAB_AUTO4G) == null) {
                                            ifun = 2;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_TAB_AUTO4G));
                                        }
                                        mFunMap.put(TAG_TAB_AUTO4G, ifun);

                                        if(parser.getAttributeValue(null, TAG_TAB_FADBACK) == null){
                                            ifun = 2;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_TAB_FADBACK));
                                        }
                                        mFunMap.put(TAG_TAB_FADBACK, ifun);

                                        if( parser.getAttributeValue(null, TAG_TAB_STUDY) == null) {
                                            ifun = 2;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_TAB_STUDY));
                                        }
                                        mFunMap.put(TAG_TAB_STUDY, ifun);

                                        if( parser.getAttributeValue(null, TAG_TAB_HELP) == null) {
                                            ifun = 2;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_TAB_HELP));
                                        }
                                        mFunMap.put(TAG_TAB_HELP, ifun);

                                    } else if (TAG_FUNTION_TIME.equals(tag)) {
                                        // Time attributes fall back to 0xff (255), matching the
                                        // constructor defaults, so a missing element and a missing
                                        // attribute give the same result.
                                        if(parser.getAttributeValue(null, TAG_LOCKTIME_SETTING) == null){
                                            ifun = 0xff;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, TAG_LOCKTIME_SETTING));
                                        }
                                        mFunMap.put(TAG_LOCKTIME_SETTING, ifun);

                                        if(parser.getAttributeValue(null, TAG_RADAR_DELAYTIME_SETTING) == null){
                                            ifun = 0xff;
                                        }else {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null,TAG_RADAR_DELAYTIME_SETTING));
                                        }
                                        mFunMap.put(TAG_RADAR_DELAYTIME_SETTING, ifun);
                                    }else if (TAG_FUNTION_CAR_KEY_LONG_CLICK.equals(tag)) {
                                        /**车机按钮长按定义*/
                                        //源
                                        ifun = 0xff;
                                        // Each key's value is reset to 0xff first and overwritten
                                        // only when its attribute is present. Every listed key
                                        // therefore ends up in mCarKeyLongClickMap, either at 255
                                        // or at the parsed number.
                                        if( parser.getAttributeValue(null, KEYCODE_SRC) != null) {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, KEYCODE_SRC));
                                        }
                                        // The entry is stored even at 255, so after this element
                                        // is parsed the getter's 255 default and a stored 255 look
                                        // the same to callers.
                                        mCarKeyLongClickMap.put(KEYCODE_SRC,ifun);
                                        //静音
                                        ifun = 0xff;
                                        if( parser.getAttributeValue(null, KEYCODE_MUTE) != null) {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, KEYCODE_MUTE));
                                        }
                                        mCarKeyLongClickMap.put(KEYCODE_MUTE,ifun);
                                        //phone
                                        ifun = 0xff;
                                        if( parser.getAttributeValue(null, KEYCODE_PHONE) != null) {
                                        ifun = Integer.valueOf(parser.getAttributeValue(null, KEYCODE_PHONE));
                                        }
                                        mCarKeyLongClickMap.put(KEYCODE_PHONE,ifun);
                                        //接听
                                        ifun = 0xff;
                                        if( parser.getAttributeValue(null, KEYCODE_ACCEPT_CALL) != null) {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, KEYCODE_ACCEPT_CALL));
                                        }
                                        mCarKeyLongClickMap.put(KEYCODE_ACCEPT_CALL,ifun);
                                        //挂断
                                        ifun = 0xff;
                                        if( parser.getAttributeValue(null, KEYCODE_CANCEL_CALL) != null) {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, KEYCODE_CANCEL_CALL));
                                        }
                                        mCarKeyLongClickMap.put(KEYCODE_CANCEL_CALL,ifun);
                                        //EJECT
                                        ifun = 0xff;
                                        // The next two blocks name the same attribute and key, so
                                        // they read and store the same value again. The map keeps
                                        // a single entry for this string.
                                        if( parser.getAttributeValue(null, KEYCODE_EJECT) != null) {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, KEYCODE_EJECT));
                                        }
                                        mCarKeyLongClickMap.put(KEYCODE_EJECT,ifun);
                                        //EJECT
                                        ifun = 0xff;
                                        if( parser.getAttributeValue(null, KEYCODE_EJECT) != null) {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, KEYCODE_EJECT));
                                        }
                                        mCarKeyLongClickMap.put(KEYCODE_EJECT,ifun);
                                        //EJECT
                                        ifun = 0xff;
                                        if( parser.getAttributeValue(null, KEYCODE_EJECT) != null) {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, KEYCODE_EJECT));
                                        }
                                        mCarKeyLongClickMap.put(KEYCODE_EJECT,ifun);
                                        //导航
                                        ifun = 0xff;
                                        // The navigation, setup and display keys follow the same
                                        // reset-then-parse pattern.
                                        if( parser.getAttributeValue(null, KEYCODE_NAVI) != null) {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, KEYCODE_NAVI));
                                        }
                                        mCarKeyLongClickMap.put(KEYCODE_NAVI,ifun);
                                        //设置
                                        ifun = 0xff;
                                        if( parser.getAttributeValue(null, KEYCODE_SETUP) != null) {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, KEYCODE_SETUP));
                                        }
                                        mCarKeyLongClickMap.put(KEYCODE_SETUP,ifun);
                                        //显示
                                        ifun = 0xff;
                                        if( parser.getAttributeValue(null, KEYCODE_DISPLAY) != null) {
                                            ifun = Integer.valueOf(parser.getAttributeValue(null, KEYCODE_DISPLAY));
                                        }
                                        // This is the last long-click key. Other attributes on the
                                        // element are ignored and never reach the map.
                                        mCarKeyLongClickMap.put(KEYCODE_DISPLAY,ifun);

                                    }
                                    break;

                                case XmlPullParser.END_TAG:
                                    break;
                                default:
                                    break;
                            }
                            // Text, whitespace and END_TAG events also come through next(). They
                            // fall into the END_TAG and default cases and change nothing.
                            event = parser.next();
                        }
                        is.close();

                    } catch (Exception e) {
                        // Any parse or number-format error ends the loop at that point. Entries
                        // written before it keep their new values, and later keys keep defaults or
                        // earlier values. The error is only printed, so callers cannot tell a
                        // partial load from a complete one.
                        e.printStackTrace();
                    }

                }
            }
        }).run();
    }
}
