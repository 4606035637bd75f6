/*
 * Keeps a page's background, day/night layers, content colors and wallpaper thumbnail picker in
 * step with a day/night state taken from MCU setting bits or a manual switch. The static
 * initBackground paints the first state and seeds the shared mCheckOn and mLightOn values. After
 * onCreate runs init, mContentObserver repaints only when those bits differ from the seeded or
 * last seen values, or forces night while the manual switch is on. Each repaint rebuilds
 * contentList from the mode's picture folder through getFilesAllName, then pushes the list, the
 * stored index from getIndex and the large preview to the view layer. handleEvent shows the picker
 * and records the chosen index, which getIndex reads back from the settings table when
 * synchronization is on or from SharedPreferences otherwise; onDestroy unregisters both observers.
 */
package com.talterio.daynightwidget;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.android.utils.utils.PlatformUtils;
import com.fentavan.kernel.source.SettingTableKey;
import com.fentavan.setting.service.MCUSystemSetting;
import com.talterio.BaseLogic;
import com.talterio.GlobalManage;
import com.talterio.LogicManagerBase;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

public class DayNightWidget extends LogicManagerBase {
    private static final String TAG = "DayNightWidget";

    /**
     * Background content values for day and night; initBackground compares its computed
     * "day"/"night" string against BK_NIGHT to pick its branch.
     */
    private static final String BK_DAY = "day";
    private static final String BK_NIGHT = "night";

    private Context mContext = null;

    private String mPageName = null;

    /**
     * Static so initBackground, which runs without an instance, can seed them. checkOn holds
     * either 0 or 0x8000 and lightOn 0 or 1, and in automatic mode mContentObserver repaints only
     * when one of them changes.
     */
    private static int mCheckOn;
    private static int mLightOn;

    /**
     * Background content captured by init before any repaint; mContentObserver restores it when
     * the check bit is clear.
     */
    private String mDefBackground = "";

    /**
     * Index into contentList of the current mode's picture; it can be past the list end, so each
     * list lookup by it is guarded by a size check.
     */
    private int forListSelection = 0;
    /**
     * Root picture folder; init may append a per-app subfolder, and PIC_PATH_DAY or PIC_PATH_NIGHT
     * is appended on each listing.
     */
    private String PIC_PATH = "/system/config/app/dayAndnightPic";
    private String PIC_PATH_DAY = "/dayPic";
    private String PIC_PATH_NIGHT = "/nightPic";
    /**
     * Picker rows of seven strings with the image path at index 1; null until first needed and
     * replaced by a fresh list on each mode change. getFilesAllName appends to it, so it must be
     * non-null before that call.
     */
    private ArrayList<String[]> contentList = null;

    /**
     * Day and night color strings, filled only by initBackground; while either is empty,
     * setViewsRGBbyDayNightModeChanged does nothing.
     */
    private static String key_nwd_daymodergb = "";
    private static String key_nwd_nightmodergb = "";

    /**
     * Manual day/night switch as read by initBackground; a value above 0 forces night there.
     */
    private static int key_day_night_manualSwitch = 0;

    /**
     * Keys for the per-mode picture index and the chosen picture's path; handleEvent writes each
     * selection under them to both the settings table and SharedPreferences.
     */
    private static String KEY_DAY_PIC = "key_day_pic_subscript";

    private static String KEY_NIGHT_PIC = "key_night_pic_subscript";

    private static String KEY_DAY_EXIT_SAVE_PATH = "key_day_exit_save_path";

    private static String KEY_NIGHT_EXIT_SAVE_PATH = "key_night_exit_save_path";
    /**
     * Read once in init as key_daynightpic_synchronization == 1. When true, the per-app subfolder
     * is skipped, getIndex reads the settings table, and mSynRefreshPic acts.
     */
    private boolean mDayAndnightPicSynchronization;
    private SharedPreferences.Editor editor;
    private SharedPreferences mSharedPreferences;
    /**
     * Last indices read by getIndex; only the one for the current mode is returned.
     */
    private int nightPicSubscript;
    private int dayPicSubscript;
    /**
     * Prefix put before an image path when it is set as the large preview's content.
     */
    private final String BITMAP_PATH = "bitmap@";

    /**
     * Only stores the context and page name; preferences, the picture folder and the observers are
     * set up by init through onCreate, so the other instance methods need onCreate to have run
     * first.
     */
    public DayNightWidget(Context context, String pageName, BaseLogic.LogicCallback callback) {
        super(context, pageName, callback);
        mContext = context;
        mPageName = pageName;
    }

    private void init() {
        // Saved before any repaint so the automatic branch can restore it when the check bit is 0.
        mDefBackground = GlobalManage.getViewContent(mPageName, "daynightwidgetDayNightWidget__Background",
                null);
        mDayAndnightPicSynchronization = SettingTableKey.getIntValue(mContext.getContentResolver(), "key_daynightpic_synchronization") == 1;
        mSharedPreferences = mContext.
                getSharedPreferences("dayAndNightData", Context.MODE_PRIVATE);
        editor = mSharedPreferences.edit();
        // With synchronization off, each app gets its own picture folder when it exists, and the
        // first package-name substring that matches wins. For example, a package containing
        // "radio" with /system/config/app/dayAndnightPic/radio present lists day pictures from
        // .../radio/dayPic; if the subfolder is absent, the shared root is kept.
        if (!mDayAndnightPicSynchronization) {
            if (mContext.getPackageName().contains("video")) {
                if (checkPathPerSe(PIC_PATH + "/video")) {
                    PIC_PATH += "/video";
                }
            } else if (mContext.getPackageName().contains("radio")) {
                if (checkPathPerSe(PIC_PATH + "/radio")) {
                    PIC_PATH += "/radio";
                }
            } else if (mContext.getPackageName().contains("launcher")) {
                if (checkPathPerSe(PIC_PATH + "/launcher")) {
                    PIC_PATH += "/launcher";
                }
            } else if (mContext.getPackageName().contains("bt.music")) {
                if (checkPathPerSe(PIC_PATH + "/btmusic")) {
                    PIC_PATH += "/btmusic";
                }
            } else if (mContext.getPackageName().contains("phone")) {
                if (checkPathPerSe(PIC_PATH + "/phone")) {
                    PIC_PATH += "/phone";
                }
            } else if (mContext.getPackageName().contains("music.ui")) {
                if (checkPathPerSe(PIC_PATH + "/music")) {
                    PIC_PATH += "/music";
                }
            } else if (mContext.getPackageName().contains("setting")) {
                if (checkPathPerSe(PIC_PATH + "/carsetting")) {
                    PIC_PATH += "/carsetting";
                }
            }
        }

        // Registered with notifyForDescendants true; an exception stops the remaining
        // registrations and is only logged.
        try {
            mContext.getContentResolver().registerContentObserver(Settings.System.getUriFor("mcu_System_setting_state"),
                    true, mContentObserver);
            mContext.getContentResolver().registerContentObserver(Settings.System.getUriFor("mcu_no_source_device_state"),
                    true, mContentObserver);
            mContext.getContentResolver().registerContentObserver(Settings.System.getUriFor("key_day_night_switch"),
                    true, mContentObserver);
            // The two subscript keys go to mSynRefreshPic, which reacts only in synchronization
            // mode.
            mContext.getContentResolver().registerContentObserver(Settings.System.getUriFor("key_day_pic_subscript"),
                    true, mSynRefreshPic);
            mContext.getContentResolver().registerContentObserver(Settings.System.getUriFor("key_night_pic_subscript"),
                    true, mSynRefreshPic);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Called from onDestroy; any exception is only logged.
     */
    private void release() {
        try {
            mContext.getContentResolver().unregisterContentObserver(mContentObserver);
            mContext.getContentResolver().unregisterContentObserver(mSynRefreshPic);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean handleEvent(String widgetId, String... args) {
        Log.d(TAG, "handleEvent=" + widgetId + "   path= " + PIC_PATH);
        // Toggles the thumbnail group: the current display flag is read first, the list is
        // prepared only when the group is hidden and about to be shown, and the flag is then
        // inverted, e.g. hidden (false) writes "1".
        if (widgetId.equals("daynightwidgetDayNightWidget__ShowWallpaperGroup")) {
            boolean showWallpaperGroup = GlobalManage.getViewDisplay(mPageName, "daynightwidgetDayNightWidgetWallpaper__ThumbnailGroup");
            if (!showWallpaperGroup) {
                // The list is built only once here; later calls only refresh the index, since mode
                // changes rebuild it in mContentObserver.
                if (contentList == null) {
                    contentList = new ArrayList<String[]>();
                    if (GlobalManage.mbNightMode) {
                        getFilesAllName(PIC_PATH + PIC_PATH_NIGHT);
                    } else {
                        getFilesAllName(PIC_PATH + PIC_PATH_DAY);
                    }
                    // getIndex returns the stored index for mbNightMode, the same flag that chose
                    // the folder just listed, so list and index belong to one mode.
                    forListSelection = getIndex();
                    Log.d(TAG, "dayOrNight?=" + contentList.size());
                    GlobalManage.notifyContainerContent("nwddayandnightwidget", "piclist", contentList);
                    GlobalManage.notifyContainerContent("nwddayandnightwidget", "picindex", forListSelection);
                } else {
                    forListSelection = getIndex();
                    GlobalManage.notifyContainerContent("nwddayandnightwidget", "picindex", forListSelection);
                }
            }
            GlobalManage.setViewDisplay(mPageName, "daynightwidgetDayNightWidgetWallpaper__ThumbnailGroup", new String[]{showWallpaperGroup ? "0" : "1"});
        } else if (widgetId.equals("daynightwidgetDayNightWidget__WallpaperSelection")) {
            // args[0] carries the chosen row as a decimal string, and contentList must already
            // exist from showing the picker. A non-numeric value makes Integer.valueOf throw, and
            // an index past the list end stores nothing.
            forListSelection = Integer.valueOf(args[0]);
            if (GlobalManage.mbNightMode) {
                if (contentList.size() > forListSelection) {
                    // The index and path go to both the settings table and SharedPreferences, so
                    // getIndex finds them in whichever store the synchronization flag selects;
                    // commit writes the preferences synchronously.
                    SettingTableKey.writeDataToTable(mContext.getContentResolver(), KEY_NIGHT_PIC, forListSelection);
                    SettingTableKey.writeDataToTable(mContext.getContentResolver(), KEY_NIGHT_EXIT_SAVE_PATH, contentList.get(forListSelection)[1]);
                    editor.putString(KEY_NIGHT_EXIT_SAVE_PATH, contentList.get(Integer.valueOf(forListSelection))[1]);
                    editor.putInt(KEY_NIGHT_PIC, forListSelection);
                    editor.commit();
                }
            } else {
                if (contentList.size() > forListSelection) {
                    SettingTableKey.writeDataToTable(mContext.getContentResolver(), KEY_DAY_PIC, forListSelection);
                    SettingTableKey.writeDataToTable(mContext.getContentResolver(), KEY_DAY_EXIT_SAVE_PATH, contentList.get(forListSelection)[1]);
                    editor.putString(KEY_DAY_EXIT_SAVE_PATH, contentList.get(Integer.valueOf(args[0]))[1]);
                    editor.putInt(KEY_DAY_PIC, forListSelection);
                    editor.commit();
                }
            }
            // The preview is set directly only without synchronization; with it on, mSynRefreshPic
            // sets the preview when the observed subscript keys change.
            if (!mDayAndnightPicSynchronization && contentList.size() > forListSelection) {
                GlobalManage.setViewContent(mPageName, "daynightwidgetDayNightWidgetWallpaper__PicBig", new String[]{"bitmap@" + contentList.get(forListSelection)[1]});
            }
        }
        return false;
    }

    @Override
    public void updateUIContent(String dstWidget, String[] content) {

    }

    /**
     * Runs on the main looper whenever any of its three keys changes, and recomputes the state
     * from all of them rather than from the changed uri.
     */
    private ContentObserver mContentObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange) {
            // Example: a system state of 0x8001 gives checkOn 0x8000, and a device state of 0x0003
            // gives lightOn 1, which selects the night branch below when the switch is off.
            int checkOn = MCUSystemSetting.getSystemState(mContext.getContentResolver()) & 0x8000;
            int lightOn = (SettingTableKey.getIntValue(mContext.getContentResolver(),
                            "mcu_no_source_device_state") & 0x0002) == 0x0002 ? 1 : 0;
            int keyNwdManualSwitch = SettingTableKey.getIntValue(mContext.getContentResolver(),
                    "key_day_night_switch", 0);
            Log.d(TAG, "ObserverChange." + "checkOn=" + checkOn
                    + ",lightOn=" + lightOn + ",defBackground=" + mDefBackground);
            // A switch value of 0 or below means automatic mode; any positive value forces night
            // on every change, without the change check.
            if (keyNwdManualSwitch <= 0) {
                Log.d(TAG, "onChange=====" + checkOn + "---" + mCheckOn + "---" + lightOn + "---" + mLightOn);
                // Repaints only on a real change against the stored values that initBackground
                // seeded, so updates to other keys that leave both bits alone cause no work.
                if (checkOn != mCheckOn || lightOn != mLightOn) {
                    mCheckOn = checkOn;
                    mLightOn = lightOn;
                    // A clear check bit selects the saved default background and clears the colors
                    // (mode 0) whatever lightOn is; otherwise lightOn picks day (mode 1) or night
                    // (mode 2).
                    if (checkOn == 0) {
                        GlobalManage.mbNightMode = false;
                        GlobalManage.setViewContent(mPageName, "daynightwidgetDayNightWidget__Background", new String[]{mDefBackground});
                        GlobalManage.setViewDisplay(mPageName, "daynightwidgetDayNightWidget__DayBackground", new String[]{"1"});
                        GlobalManage.setViewDisplay(mPageName, "daynightwidgetDayNightWidget__NightBackground", new String[]{"0"});
                        setViewsRGBbyDayNightModeChanged(mContext, 0);
                    } else if (lightOn == 0) {
                        GlobalManage.mbNightMode = false;
                        GlobalManage.setViewContent(mPageName, "daynightwidgetDayNightWidget__Background", new String[]{BK_DAY});
                        GlobalManage.setViewDisplay(mPageName, "daynightwidgetDayNightWidget__DayBackground", new String[]{"1"});
                        GlobalManage.setViewDisplay(mPageName, "daynightwidgetDayNightWidget__NightBackground", new String[]{"0"});
                        setViewsRGBbyDayNightModeChanged(mContext, 1);
                    } else {
                        GlobalManage.mbNightMode = true;
                        GlobalManage.setViewContent(mPageName, "daynightwidgetDayNightWidget__Background", new String[]{BK_NIGHT});
                        GlobalManage.setViewDisplay(mPageName, "daynightwidgetDayNightWidget__DayBackground", new String[]{"0"});
                        GlobalManage.setViewDisplay(mPageName, "daynightwidgetDayNightWidget__NightBackground", new String[]{"1"});
                        setViewsRGBbyDayNightModeChanged(mContext, 2);
                    }
                    // The old list is dropped so the new mode's folder is listed afresh; list,
                    // index and preview are pushed only when the stored index is in range, so an
                    // empty folder leaves the previous preview in place.
                    if (contentList != null) {
                        contentList.removeAll(contentList);
                        contentList = null;
                    }
                    if (contentList == null) {
                        contentList = new ArrayList<String[]>();
                        if (GlobalManage.mbNightMode) {
                            getFilesAllName(PIC_PATH + PIC_PATH_NIGHT);
                        } else {
                            getFilesAllName(PIC_PATH + PIC_PATH_DAY);
                        }
                        forListSelection = getIndex();
                        if (contentList.size() > forListSelection) {
                            GlobalManage.notifyContainerContent("nwddayandnightwidget", "piclist", contentList);
                            GlobalManage.notifyContainerContent("nwddayandnightwidget", "picindex", forListSelection);
                            GlobalManage.setViewContent(mPageName, "daynightwidgetDayNightWidgetWallpaper__PicBig", new String[]{BITMAP_PATH + contentList.get(forListSelection)[1]});
                        }
                    }
                }
            } else {
                mCheckOn = -1; // the automatic branch repaints from the MCU state once the switch is off
                // Manual mode shows night and lists only the night folder, whatever the MCU bits
                // say.
                GlobalManage.mbNightMode = true;
                GlobalManage.setViewContent(mPageName, "daynightwidgetDayNightWidget__Background", new String[]{BK_NIGHT});
                GlobalManage.setViewDisplay(mPageName, "daynightwidgetDayNightWidget__DayBackground", new String[]{"0"});
                GlobalManage.setViewDisplay(mPageName, "daynightwidgetDayNightWidget__NightBackground", new String[]{"1"});
                setViewsRGBbyDayNightModeChanged(mContext, 2);
                if (contentList != null) {
                    contentList.removeAll(contentList);
                    contentList = null;
                }
                if (contentList == null) {
                    contentList = new ArrayList<String[]>();
                    getFilesAllName(PIC_PATH + PIC_PATH_NIGHT);
                    forListSelection = getIndex();
                    if (contentList.size() > forListSelection) {
                        GlobalManage.notifyContainerContent("nwddayandnightwidget", "piclist", contentList);
                        GlobalManage.notifyContainerContent("nwddayandnightwidget", "picindex", forListSelection);
                        GlobalManage.setViewContent(mPageName, "daynightwidgetDayNightWidgetWallpaper__PicBig", new String[]{BITMAP_PATH + contentList.get(forListSelection)[1]});
                    }

                }
            }
        }
    };

    /**
     * Checks existence only; a plain file at the path also counts.
     */
    private boolean checkPathPerSe(String path) {
        File file = new File(path);
        return file.exists();
    }

    /**
     * Active only with synchronization on: it re-reads the index from the settings table, builds
     * the list for the current mode if none exists yet, and updates the index and preview when the
     * index is in range.
     */
    private ContentObserver mSynRefreshPic = new ContentObserver(new Handler(Looper.getMainLooper())) {

        public void onChange(boolean selfChange) {
            if (mDayAndnightPicSynchronization) {
                forListSelection = getIndex();
                Log.d(TAG, "mSynRefreshPic=" + forListSelection);
                if (contentList == null) {
                    contentList = new ArrayList<String[]>();
                    if (GlobalManage.mbNightMode) {
                        getFilesAllName(PIC_PATH + PIC_PATH_NIGHT);
                    } else {
                        getFilesAllName(PIC_PATH + PIC_PATH_DAY);
                    }
                    if (contentList.size() > forListSelection) {
                        GlobalManage.notifyContainerContent("nwddayandnightwidget", "piclist", contentList);
                        GlobalManage.notifyContainerContent("nwddayandnightwidget", "picindex", forListSelection);
                        GlobalManage.setViewContent(mPageName, "daynightwidgetDayNightWidgetWallpaper__PicBig", new String[]{"bitmap@" + contentList.get(forListSelection)[1]});
                    }
                } else {
                    if (contentList.size() > forListSelection) {
                        GlobalManage.notifyContainerContent("nwddayandnightwidget", "picindex", forListSelection);
                        GlobalManage.setViewContent(mPageName, "daynightwidgetDayNightWidgetWallpaper__PicBig", new String[]{"bitmap@" + contentList.get(forListSelection)[1]});
                    }
                }
            }
        }

    };

    /**
     * Appends one row per image file found directly in path to contentList, which the caller must
     * have set.
     */
    public void getFilesAllName(String path) {
        File file = new File(path);
        // A missing folder is created with mkdir, one level only; if listFiles still returns null,
        // nothing is added.
        if (!file.exists()) {
            file.mkdir();
        }
        File[] files = file.listFiles();
        if (files == null) {
            return;
        }
        // Sorting the Arrays.asList view sorts the files array itself: directories come first,
        // then names by String.compareTo, which is case-sensitive, so "B.png" precedes "a.png".
        Collections.sort(Arrays.asList(files), new Comparator<File>() {
            public int compare(File file1, File file2) {
                if (file1.isDirectory() && file2.isFile())
                    return -1;
                if (file1.isFile() && file2.isDirectory())
                    return 1;
                return file1.getName().compareTo(file2.getName());
            }
        });

        // Only direct children are checked; subfolders are not entered.
        for (File f : files) {

            if (checkIsImageFile(f.getPath())) {
                // Row layout shared with the picker: path at index 1, the other six slots empty.
                contentList.add(new String[]{"", f.getPath(), "", "", "", "", ""});
                Log.d(TAG, "DayAndNightPath" + f.getPath());
            }
        }
    }

    /**
     * Takes the text after the last dot, lowercased, e.g. "/pics/Sun.JPG" gives "jpg" and true;
     * with no dot, lastIndexOf is -1 and the whole path is compared.
     */
    public boolean checkIsImageFile(String fName) {
        boolean isImageFile = false;
        //获取扩展名
        String FileEnd = fName.substring(fName.lastIndexOf(".") + 1,
                fName.length()).toLowerCase();

        if (FileEnd.equals("jpg") || FileEnd.equals("png")
                || FileEnd.equals("jpeg")
                || FileEnd.equals("bmp")) {
            isImageFile = true;
        } else {
            isImageFile = false;
        }

        return isImageFile;
    }

    @Override
    public void onCreate(Object... args) {
        Log.d(TAG, "onCreate.");
        init();
        try {
            if (args != null && args.length > 0) {
                // A non-Integer or null first argument throws here; the catch only logs it, after
                // init has already registered the observers.
                int flag = (Integer) args[0];
                if (flag == 1) {
                    onStart();
                } else if (flag == 2) {
                    onStart();
                    onResume();
                } else if (flag == 3) {
                    onStart();
                    onResume();
                    onPause();
                } else if (flag == 4) {
                    onStart();
                    onResume();
                    onPause();
                    onStop();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
        release();
    }

    @Override
    public boolean notifyContainerContent(String viewId, String eventName, Object... args) {
        return true;
    }

    /**
     * Reads both stored indices, default 0, from the settings table with synchronization on or
     * from SharedPreferences otherwise, keeps them in fields and returns the one for mbNightMode.
     * The value is not checked against any list.
     */
    private int getIndex() {
        if (mDayAndnightPicSynchronization) {
            dayPicSubscript = SettingTableKey.getIntValue(mContext.getContentResolver(), KEY_DAY_PIC, 0);
            nightPicSubscript = SettingTableKey.getIntValue(mContext.getContentResolver(), KEY_NIGHT_PIC, 0);
        } else {
            dayPicSubscript = mSharedPreferences.getInt(KEY_DAY_PIC, 0);
            nightPicSubscript = mSharedPreferences.getInt(KEY_NIGHT_PIC, 0);
        }
        return GlobalManage.mbNightMode ? nightPicSubscript : dayPicSubscript;
    }

    /**
     * Paints the initial state before an instance exists through the setDirect calls, and seeds
     * mCheckOn, mLightOn and the color strings that the instance observers and
     * setViewsRGBbyDayNightModeChanged depend on.
     */
    public static void initBackground(Context context, String pageName) {
        Log.d(TAG, "initBackground" + "    start ");
        key_nwd_daymodergb = SettingTableKey.getStringValue(context.getContentResolver(), "key_nwd_daymodergb");
        key_nwd_nightmodergb = SettingTableKey.getStringValue(context.getContentResolver(), "key_nwd_nightmodergb");
        key_day_night_manualSwitch = SettingTableKey.getIntValue(context.getContentResolver(),
                "key_day_night_switch", 0);

        Log.d(TAG, "init daynight background, key_nwd_daymodergb=" + key_nwd_daymodergb
                + ", key_nwd_nightmodergb=" + key_nwd_nightmodergb);

        mCheckOn = MCUSystemSetting.getSystemState(context.getContentResolver()) & 0x8000;

        // The same bit test as in the observer, written the other way round: bit 0x0002 set gives
        // 1.
        mLightOn = (SettingTableKey.getIntValue(context.getContentResolver(),
                "mcu_no_source_device_state") & 0x0002) != 0x0002 ? 0 : 1;

        Log.d(TAG, "init daynight background, checkOn=" + mCheckOn
                + ", lightOn=" + mLightOn);
        // tempBk comes from lightOn alone; the check bit and the switch decide below how it is
        // used.
        String tempBk = "day";
        if (mLightOn == 0)
            tempBk = "day";
        else
            tempBk = "night";

        String defBk = GlobalManage.getViewContent(pageName, "daynightwidgetDayNightWidget__Background",
                null);
        Log.d(TAG, "init daynight background, curBk=" + tempBk
                + ", defBk=" + defBk);
        //当开白天、晚上切换开关时，使用中晚模式下背景
        if (key_day_night_manualSwitch <= 0) {
            if (mCheckOn != 0) {
                // The background content is replaced only when one is already set and differs, so
                // an empty default is left alone.
                if (!TextUtils.isEmpty(defBk) && !defBk.equals(tempBk))
                    GlobalManage.setDirectViewContent(pageName, "daynightwidgetDayNightWidget__Background",
                            new String[]{tempBk});
                if (BK_NIGHT.equals(tempBk)) {
                    GlobalManage.mbNightMode = true;
                    GlobalManage.setDirectViewDisplay(pageName, "daynightwidgetDayNightWidget__DayBackground",
                            new String[]{"0"});
                    GlobalManage.setDirectViewDisplay(pageName, "daynightwidgetDayNightWidget__NightBackground",
                            new String[]{"1"});
                    setViewsRGBbyDayNightModeChanged(context, 2);
                } else {
                    GlobalManage.mbNightMode = false;
                    // sub-platform 15 does not show the day background
                    if (PlatformUtils.getSubPlatform() != 15) {
                        GlobalManage.setDirectViewDisplay(pageName, "daynightwidgetDayNightWidget__DayBackground",
                                new String[]{"1"});
                    }
                    GlobalManage.setDirectViewDisplay(pageName, "daynightwidgetDayNightWidget__NightBackground",
                            new String[]{"0"});
                    setViewsRGBbyDayNightModeChanged(context, 1);
                }
            } else {
                // With the check bit clear, the day background is set unconditionally and the
                // colors are cleared (mode 0).
                GlobalManage.mbNightMode = false;
                GlobalManage.setDirectViewContent(pageName, "daynightwidgetDayNightWidget__Background",
                        new String[]{BK_DAY});
                // sub-platform 15 does not show the day background
                if (PlatformUtils.getSubPlatform() != 15) {
                    GlobalManage.setDirectViewDisplay(pageName, "daynightwidgetDayNightWidget__DayBackground",
                            new String[]{"1"});
                }
                GlobalManage.setDirectViewDisplay(pageName, "daynightwidgetDayNightWidget__NightBackground",
                        new String[]{"0"});
                setViewsRGBbyDayNightModeChanged(context, 0);
            }
        } else {
            // Manual switch on: night layers and colors are shown, but the background content
            // still follows lightOn through tempBk.
            if (!TextUtils.isEmpty(defBk) && !defBk.equals(tempBk))
                GlobalManage.setDirectViewContent(pageName, "daynightwidgetDayNightWidget__Background",
                        new String[]{tempBk});
            GlobalManage.mbNightMode = true;
            GlobalManage.setDirectViewDisplay(pageName, "daynightwidgetDayNightWidget__DayBackground",
                    new String[]{"0"});
            GlobalManage.setDirectViewDisplay(pageName, "daynightwidgetDayNightWidget__NightBackground",
                    new String[]{"1"});
            setViewsRGBbyDayNightModeChanged(context, 2);
        }
        Log.d(TAG, "initBackground" + "    end ");
    }

    /**
     * Pushes a "first,second" color pair to the views and stores the same string under
     * key_cur_daynight_color: mode 1 puts the day color first, mode 2 the night color, and any
     * other mode sends an empty string. Example: day "D" and night "N" in mode 2 give "N,D".
     */
    protected static void setViewsRGBbyDayNightModeChanged(Context context, int NightMode) {
        // Nothing is pushed, not even the mode-0 clear, until initBackground has read both color
        // strings and neither is empty.
        if (TextUtils.isEmpty(key_nwd_daymodergb) || TextUtils.isEmpty(key_nwd_nightmodergb)) {
            return;
        }
        switch (NightMode) {
            case 1:
                Log.d(TAG, "setViewsRGBbyDayNightModeChanged Day Mode!");
                GlobalManage.viewsAttrChange("update_day_night_mode", "change_content_color", key_nwd_daymodergb + "," + key_nwd_nightmodergb);
                SettingTableKey.writeDataToTable(context.getContentResolver(), "key_cur_daynight_color", key_nwd_daymodergb + "," + key_nwd_nightmodergb);
                break;
            case 2:
                Log.d(TAG, "setViewsRGBbyDayNightModeChanged Night Mode!");
                GlobalManage.viewsAttrChange("update_day_night_mode", "change_content_color", key_nwd_nightmodergb + "," + key_nwd_daymodergb);
                SettingTableKey.writeDataToTable(context.getContentResolver(), "key_cur_daynight_color", key_nwd_nightmodergb + "," + key_nwd_daymodergb);
                break;
            default:
                Log.d(TAG, "setViewsRGBbyDayNightModeChanged Default Mode!");
                GlobalManage.viewsAttrChange("update_day_night_mode", "change_content_color", "");
                SettingTableKey.writeDataToTable(context.getContentResolver(), "key_cur_daynight_color", "");
                break;
        }
    }

}
