/*
 * Lets the user preview and apply a theme color for a launcher page, either one fixed color or an
 * automatic cycle through a nine-color palette, and keeps separate day and night choices in a
 * settings table. handleEvent receives UI events: preset and picker events only change the preview
 * color (mDemoColor) on the demo view, while the OK, Default and AutoOK events commit it to
 * mCurColor, GlobalManage.change_colorvaule and the settings keys. mHandler drives the cycle with
 * repeated Msg_AutoColor_Demo messages that blend neighbouring palette colors, and uses
 * Msg_DelayAnimation to fade the second control view. initColor, called from onCreate, builds the
 * palette and may register a ContentObserver that reloads the stored color when day/night changes;
 * onDestroy unregisters it.
 */
package com.talterio.colorchangewidget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.ContentObserver;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.animation.AccelerateInterpolator;

import com.android.nwd.utils.MainUiNameParser;
import com.fentavan.kernel.source.SettingTableKey;
import com.fentavan.setting.service.MCUSystemSetting;
import com.talterio.BaseLogic;
import com.talterio.GlobalManage;
import com.talterio.LogicManagerBase;

import java.util.ArrayList;
import java.util.List;

public class ColorChangeWidget extends LogicManagerBase {

    private Context mContext = null;
    private String mPageName = null;

    //color[]
    private List<String> m_ListColor;
    /**
     * Palette entries use the "0xAARRGGBB" text form with alpha ff; getColorInt and the
     * "0xff%02x%02x%02x" formats depend on these eight hex digits after the prefix.
     */
    private final String Color_Red = "0xffff5050";
    private final String Color_BlueLow = "0xff90ffff";
    private final String Color_GreenDark = "0xff7fffd4";
    private final String Color_Orange = "0xffffC870";
    private final String Color_GreenLow = "0xff00c957";
    private final String Color_Pink = "0xffda70d6";
    private final String Color_BlueDark = "0xff7070ff";
    private final String Color_Write = "0xffffffff";
    private final String Color_Black = "0xff505050";
    private ValueAnimator ColorAnimator = null;

    //ColorPicker
    private String mCurColor;
    /**
     * Color shown on the demo view while the user edits; SetColorOK copies it into mCurColor, the
     * committed color.
     */
    private String mDemoColor;
    /**
     * Palette index the cycle blends from; the handler advances it after each finished transition
     * and ColorChangeByAnimate wraps it back to 0.
     */
    private int mCurColorIndex = 0;
    /**
     * -1 means no preset chosen; otherwise ColorRed and SetColorAutoOK copy it into mCurColorIndex
     * so the cycle starts there.
     */
    private int mSetColorIndex = -1;
    /**
     * Step within the current transition, 0 to 6; onResume treats a nonzero value as a transition
     * in progress and resumes after 100 ms instead of 10 s.
     */
    private int mAutoColorCount = 0;
    /**
     * Set from the notifyInterface event; while true the handler keeps its timing but paints
     * nothing.
     */
    private boolean mbAllAppsPage;
    /**
     * Day default: MainUiNameParser.mstrDefaultColor when non-empty, else Color_BlueLow; set once
     * when initColor builds the palette.
     */
    private String mDefaultoColor;
    private String mDefaultoColorNight;
    /**
     * Committed color captured by SetColorOK before mCurColor changes, used as the start of the
     * delayed fade.
     */
    private String mAnimationColor;
    private static final String TAG = "ColorChangeWidget";

    //flag
    private boolean mbAutoColor_Demo;
    /**
     * True while the user is previewing; the cycle then paints only the demo view, waits 500 ms
     * between transitions, and ColorChangeByAnimate writes nothing to settings.
     */
    private boolean mbDemoSet;
    /**
     * Whether the committed setting is auto-cycle; read from nwd_colorauto or nwd_colorautonight
     * for the current mode.
     */
    private boolean mbAutoColor_UI;

    //Msg
    public final int Msg_AutoColor_Demo = 4444;
    public final int Msg_AutoColor_UI = 4445;
    public final int Msg_SetColor_UI = 4446;
    public final int Msg_DelayAnimation = 4447;

    //ChangeTime
    public final int ChangeIntervalTime = 10000;
    /**
     * Delay in ms between the six blend steps of one transition, so a transition takes about 6 ×
     * 80 = 480 ms.
     */
    public final int ChangeingTime = 80;

    /**
     * The layout file name doubles as the page name passed to every GlobalManage view call.
     */
    public ColorChangeWidget(Context context, String xmlLayoutFileName, BaseLogic.LogicCallback callback) {
        super(context, xmlLayoutFileName, callback);
        mContext = context;
        mPageName = xmlLayoutFileName;
    }

    /**
     * Returns one 0–255 channel (0 = red, 1 = green, 2 = blue) from a color string of six or eight
     * hex digits, with or without "0x". With eight digits the first pair is alpha and is skipped.
     * Example: "0xff7fffd4" strips to "ff7fffd4"; index 0 reads "7f" = 7·16 + 15 = 127, index 2
     * reads "d4" = 13·16 + 4 = 212. Returns 0 for more than eight digits, index above 2, any
     * non-hex digit, or a length other than 6 or 8.
     */
    private int getColorInt(String strColor, int colorIndex) {
        // Lowercasing first lets both "0x" and "0X" prefixes be stripped by the check below.
        strColor = strColor.toLowerCase();
        int iStartIndex;
        if (strColor.startsWith("0x")) {
            iStartIndex = 2;
            strColor = strColor.substring(iStartIndex, strColor.length());
        }
        int nVlue = 0;
        int iCurColorLen = strColor.length();
        if (iCurColorLen > 8 || colorIndex > 2) {
            return 0;
        }
        // For AARRGGBB the channel pair starts two characters later, skipping alpha.
        if (iCurColorLen == 8) {
            char a, b;
            String ColorValue = strColor.substring(colorIndex * 2 + 2, colorIndex * 2 + 4);
            a = ColorValue.charAt(0);
            b = ColorValue.charAt(1);
            if ('0' <= a && a <= '9') {
                nVlue += (a - '0') * 16;
            } else if ('a' <= a && a <= 'f') {
                nVlue += (a - 'a' + 10) * 16;
            } else if ('A' <= a && a <= 'F') {
                nVlue += (a - 'A' + 10) * 16;
            } else return 0;
            if ('0' <= b && b <= '9') {
                nVlue += b - '0';
            } else if ('a' <= b && b <= 'f') {
                nVlue += b - 'a' + 10;
            } else if ('A' <= b && b <= 'F') {
                nVlue += b - 'A' + 10;
            } else return 0;
        } else if (iCurColorLen == 6) {
            char a, b;
            String ColorValue = strColor.substring(colorIndex * 2, colorIndex * 2 + 2);
            a = ColorValue.charAt(0);
            b = ColorValue.charAt(1);
            if ('0' <= a && a <= '9') {
                nVlue += (a - '0') * 16;
            } else if ('a' <= a && a <= 'f') {
                nVlue += (a - 'a' + 10) * 16;
            } else if ('A' <= a && a <= 'F') {
                nVlue += (a - 'A' + 10) * 16;
            } else return 0;
            if ('0' <= b && b <= '9') {
                nVlue += b - '0';
            } else if ('a' <= b && b <= 'f') {
                nVlue += b - 'a' + 10;
            } else if ('A' <= b && b <= 'F') {
                nVlue += b - 'A' + 10;
            } else return 0;
        }
        return nVlue;
    }

    //blend the current list color toward the next one by rate
    private String ColorChangeByAnimate(float rate) {
        // Wraps the index when the previous transition advanced it past the last entry.
        if (mCurColorIndex >= m_ListColor.size()) {
            mCurColorIndex = 0;
        }
        // After the last entry (Black) the cycle blends back to index 0 (White), so it loops
        // forever.
        int nNextColorIndex = mCurColorIndex + 1;
        if (mCurColorIndex == m_ListColor.size() - 1) {
            nNextColorIndex = 0;
        }
        int iColorLastR = getColorInt(m_ListColor.get(mCurColorIndex), 0);
        int iColorNextR = getColorInt(m_ListColor.get(nNextColorIndex), 0);
        int iColorLastG = getColorInt(m_ListColor.get(mCurColorIndex), 1);
        int iColorNextG = getColorInt(m_ListColor.get(nNextColorIndex), 1);
        int iColorLastB = getColorInt(m_ListColor.get(mCurColorIndex), 2);
        int iColorNextB = getColorInt(m_ListColor.get(nNextColorIndex), 2);
        Log.d("ColorChangeWidget", "getColorInt   sub" + iColorLastR + " " + iColorNextR + " " + iColorLastG + " " + iColorNextG);
        // Linear blend per channel, truncated to int. Example from White (255,255,255) to BlueLow
        // (144,255,255) at rate 0.5: red = 255 + (144 − 255) · 0.5 = 199.5 → 199, giving
        // "0xffc7ffff".
        String strNewColor = String.format("0xff%02x%02x%02x", (int) (iColorLastR + (iColorNextR - iColorLastR ) * rate ), (int) ( iColorLastG + (iColorNextG - iColorLastG ) * rate ), (int) ( iColorLastB + (iColorNextB - iColorLastB ) * rate ));
        // Outside preview each step is saved as a packed 0xRRGGBB int in decimal text. Day mode
        // writes both nwd_colorchange and nwd_colorchangeday; night mode writes only
        // nwd_colorchangenight.
        if (mbDemoSet != true) {
            // Packs the same blended channels; for (199,255,255) this is 199·65536 + 255·256 + 255
            // = 13107199.
            int rgbChangedValue = (int) ((iColorNextB - iColorLastB) * rate + iColorLastB) + (int) (iColorLastR + (iColorNextR - iColorLastR ) * rate  ) * 0x10000 + (int) (iColorLastG + (iColorNextG - iColorLastG ) * rate  ) * 0x100;
            if (mbDayMode) {
                SettingTableKey.writeDataToTable(mContext.getContentResolver(), "nwd_colorchange", String.valueOf(rgbChangedValue));
                SettingTableKey.writeDataToTable(mContext.getContentResolver(), "nwd_colorchangeday", String.valueOf(rgbChangedValue));
            } else {
                SettingTableKey.writeDataToTable(mContext.getContentResolver(), "nwd_colorchangenight", String.valueOf(rgbChangedValue));
            }
            // The preview color becomes the palette entry the blend started from, not the blended
            // value, so a later SetColorOK commits a palette color.
            mDemoColor = m_ListColor.get(mCurColorIndex);
        }
        return strNewColor;
    }


    /**
     * Created without a Looper, so it runs on the looper of the thread that builds this object. A
     * Msg_AutoColor_Demo message paints the blend at rate mAutoColorCount / 6, so steps 1..6 give
     * rates 1/6..1 and step 6 lands exactly on the next palette color. The cycle keeps itself
     * going by reposting.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == Msg_AutoColor_Demo) {
                mAutoColorCount++;
                String str = "Msg_AutoColor_Demo     mAutoColorCount " + mAutoColorCount + " mCurColorIndex " + mCurColorIndex;
                Log.d(TAG, str);
                // Skipping the paint here still lets the step count and reposting go on, so the
                // cycle stays in step when painting resumes.
                if (!mbAllAppsPage) {
                    //each transition is split into 6 steps, ChangeingTime apart
                    String newColor = ColorChangeByAnimate((float) mAutoColorCount / 6.0F);
                    if (mbDemoSet) {
                        // Preview paints only the demo view; committed auto mode paints both
                        // control views instead.
                        GlobalManage.setViewColor(mPageName, "colorchangewidgetColorChange__ColorDemo", new String[]{newColor});
                    } else {
                        GlobalManage.setDirectViewColor(mPageName, "colorchangewidgetColorChange__ColorCtrls", new String[]{newColor});
                        GlobalManage.setViewColor(mPageName, "colorchangewidgetColorChange__ColorCtrls2", new String[]{newColor});
                    }
                }
                // After the sixth step the next transition starts from the color just reached,
                // after 500 ms in preview or ChangeIntervalTime (10 s) otherwise.
                if (mAutoColorCount >= 6) {
                    mAutoColorCount = 0;
                    mCurColorIndex = mCurColorIndex + 1;

                    if (mbDemoSet) {
                        mHandler.sendEmptyMessageDelayed(Msg_AutoColor_Demo, 500);
                    } else {
                        mHandler.sendEmptyMessageDelayed(Msg_AutoColor_Demo, ChangeIntervalTime);
                    }
                } else {
                    mHandler.sendEmptyMessageDelayed(Msg_AutoColor_Demo, ChangeingTime);
                }
            } else if (msg.what == Msg_DelayAnimation) {
                SetColorAnimator(mAnimationColor, mDemoColor);
            }
        }
    };

    /**
     * Posts onChange to the main looper; it fires for either settings URI that initColor
     * registers.
     */
    private ContentObserver mContentDayNightObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange) {
            // Same day/night rule as initColor: the 0x8000 bit of the MCU system state and bit 0x2
            // of mcu_no_source_device_state.
            int cpuValue = MCUSystemSetting.getSystemState(mContext.getContentResolver()) & 0x8000;
            int state = SettingTableKey.getIntValue(mContext.getContentResolver(), "mcu_no_source_device_state");
            boolean bIsDeviceOn = (state & 0x2) == 0x2;
            //night mode only when both the 0x8000 state bit and the device bit are set
            boolean bDayMode = true;
            if (cpuValue != 0 && bIsDeviceOn) {
                bDayMode = false;
            }
            // Acts only when the mode really flips, so notifications that leave the mode unchanged
            // do nothing.
            if (bDayMode != mbDayMode){
                int colorvalue = 0;
                mbDayMode = bDayMode;
                if (mbDayMode) {
                    // -1 is the fallback when the mode's key has no value; only a positive value
                    // counts as stored.
                    colorvalue = SettingTableKey.getIntValue(mContext.getContentResolver(), "nwd_colorchangeday", -1);
                }else{
                    colorvalue = SettingTableKey.getIntValue(mContext.getContentResolver(), "nwd_colorchangenight", -1);

                }
                Log.d(TAG, "mContentDayNightObserver  " + colorvalue);

                // A stored packed value of 0, or a missing one, falls through to the mode's
                // default color.
                if (colorvalue > 0) {
                    GlobalManage.change_colorvaule = colorvalue;
                    // Rebuilds the text form from the packed int; 13107199 becomes "0xffc7ffff".
                    mDemoColor = String.format("0xff%06x", Integer.valueOf(colorvalue));
                    mCurColor = mDemoColor;
                    Log.d(TAG, "mContentDayNightObserver2  " + mCurColor);
                    // Re-packs the same channels so nwd_colorchange follows the color of the mode
                    // now in force.
                    int rgbChangedValue = getColorInt(mCurColor, 0) * 0x10000 + getColorInt(mCurColor, 1) * 0x100 + getColorInt(mCurColor, 2);
                    SettingTableKey.writeDataToTable(mContext.getContentResolver(), "nwd_colorchange", String.valueOf(rgbChangedValue));
                    GlobalManage.setViewColor(mPageName, "colorchangewidgetColorChange__ColorDemo", new String[]{mCurColor});
                    GlobalManage.setViewColor(mPageName, "colorchangewidgetColorChange__ColorCtrls", new String[]{mCurColor});
                    GlobalManage.setViewColor(mPageName, "colorchangewidgetColorChange__ColorCtrls2", new String[]{mCurColor});

                    // Restores the new mode's auto flag: a fresh cycle starts at once if set,
                    // otherwise any pending cycle message is dropped.
                    int autoFlag = 0;
                    if (mbDayMode) {
                        autoFlag = SettingTableKey.getIntValue(mContext.getContentResolver(), "nwd_colorauto", 0);
                    }else{
                        autoFlag = SettingTableKey.getIntValue(mContext.getContentResolver(), "nwd_colorautonight", 0);
                    }
                    mbAutoColor_UI = (autoFlag != 0);
                    if (mbAutoColor_UI) {
                        mHandler.removeMessages(Msg_AutoColor_Demo);
                        mHandler.sendEmptyMessage(Msg_AutoColor_Demo);
                    } else {
                        mHandler.removeMessages(Msg_AutoColor_Demo);
                    }
                } else {
                    if (mbDayMode){
                        mDemoColor = mDefaultoColor;
                        mCurColor = mDefaultoColor;
                    }else{
                        mDemoColor = mDefaultoColorNight;
                        mCurColor = mDefaultoColorNight;
                    }
                    Log.d(TAG, "initColor 11111" + mCurColor);
                    int rgbChangedValue = getColorInt(mCurColor, 0) * 0x10000 + getColorInt(mCurColor, 1) * 0x100 + getColorInt(mCurColor, 2);
                    GlobalManage.change_colorvaule = rgbChangedValue;
                    SettingTableKey.writeDataToTable(mContext.getContentResolver(), "nwd_colorchange", String.valueOf(rgbChangedValue));
                    GlobalManage.setViewColor(mPageName, "colorchangewidgetColorChange__ColorDemo", new String[]{mCurColor});
                    GlobalManage.setViewColor(mPageName, "colorchangewidgetColorChange__ColorCtrls", new String[]{mCurColor});
                    GlobalManage.setViewColor(mPageName, "colorchangewidgetColorChange__ColorCtrls2", new String[]{mCurColor});
                }
            }
        }
    };

    /**
     * Starts as day; it changes only when initColor or the observer see both night bits, so
     * day/night switching off in MainUiNameParser keeps it true.
     */
    private boolean mbDayMode = true;

    //init
    private void initColor() {
        // Registration happens only when day/night switching is enabled; a registration failure is
        // printed and the mode is still computed.
        if (MainUiNameParser.mbChangeColorDayNight) {
            try {
                mContext.getContentResolver().registerContentObserver(
                        Settings.System.getUriFor("mcu_System_setting_state"), true,
                        mContentDayNightObserver);
                mContext.getContentResolver().registerContentObserver(
                        Settings.System.getUriFor("mcu_no_source_device_state"), true,
                        mContentDayNightObserver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Sets the starting mode so the observer's comparison sees a real change only on its
            // first notification after a flip.
            int cpuValue = MCUSystemSetting.getSystemState(mContext.getContentResolver()) & 0x8000;
            int state = SettingTableKey.getIntValue(mContext.getContentResolver(), "mcu_no_source_device_state");
            boolean bIsDeviceOn = (state & 0x2) == 0x2;
            mbDayMode = true;
            if (cpuValue != 0 && bIsDeviceOn) {
                mbDayMode = false;
            }
        }

        int colorvalue = 0;
        // The palette is built once; its order is the cycle order, index 0 White through index 8
        // Black.
        if (m_ListColor == null) {
            m_ListColor = new ArrayList<>();
            m_ListColor.add(Color_Write);
            m_ListColor.add(Color_BlueLow);
            m_ListColor.add(Color_GreenDark);
            m_ListColor.add(Color_Orange);
            m_ListColor.add(Color_Red);
            m_ListColor.add(Color_GreenLow);
            m_ListColor.add(Color_Pink);
            m_ListColor.add(Color_BlueDark);
            m_ListColor.add(Color_Black);

            if (MainUiNameParser.mstrDefaultColor != null && MainUiNameParser.mstrDefaultColor.isEmpty() == false)
                mDefaultoColor = MainUiNameParser.mstrDefaultColor;
            else
                mDefaultoColor = Color_BlueLow;
            mDefaultoColorNight = Color_Black;//0xff505050
        }

        if (mbDayMode){
            colorvalue = SettingTableKey.getIntValue(mContext.getContentResolver(), "nwd_colorchangeday", -1);
        }else{
            colorvalue = SettingTableKey.getIntValue(mContext.getContentResolver(), "nwd_colorchangenight", -1);
        }
        // The stored color is shown on all three views but not rewritten to nwd_colorchange here,
        // unlike in the observer.
        if (colorvalue > 0) {
            GlobalManage.change_colorvaule = colorvalue;
            mCurColor = mDemoColor = String.format("0xff%06x", Integer.valueOf(colorvalue));

            GlobalManage.setViewColor(mPageName, "colorchangewidgetColorChange__ColorDemo", new String[]{mCurColor});
            GlobalManage.setViewColor(mPageName, "colorchangewidgetColorChange__ColorCtrls", new String[]{mCurColor});
            GlobalManage.setViewColor(mPageName, "colorchangewidgetColorChange__ColorCtrls2", new String[]{mCurColor});
            int autoFlag = 0;
            if (mbDayMode) {
                autoFlag = SettingTableKey.getIntValue(mContext.getContentResolver(), "nwd_colorauto", 0);
            }else{
                autoFlag = SettingTableKey.getIntValue(mContext.getContentResolver(), "nwd_colorautonight", 0);
            }
            mbAutoColor_UI = (autoFlag != 0);
            // A saved auto mode starts its cycle immediately from the current palette index.
            if (mbAutoColor_UI) {
                mHandler.removeMessages(Msg_AutoColor_Demo);
                mHandler.sendEmptyMessage(Msg_AutoColor_Demo);
            }
        } else {
            if (mbDayMode){
                mDemoColor = mDefaultoColor;
                mCurColor = mDefaultoColor;
            }else{
                mDemoColor = mDefaultoColorNight;
                mCurColor = mDefaultoColorNight;
            }
            String str = "initColor 11111" + mCurColor;
            Log.d(TAG, str);
            GlobalManage.setViewColor(mPageName, "colorchangewidgetColorChange__ColorDemo", new String[]{mCurColor});
            GlobalManage.setViewColor(mPageName, "colorchangewidgetColorChange__ColorCtrls", new String[]{mCurColor});
            GlobalManage.setViewColor(mPageName, "colorchangewidgetColorChange__ColorCtrls2", new String[]{mCurColor});
        }
    }

    /**
     * Unregisters the day/night observer; an exception is only printed, so teardown goes on.
     */
    private void release() {
        String str = "release Color " + mCurColor;
        Log.d(TAG, str);
        try {
            mContext.getContentResolver().unregisterContentObserver(mContentDayNightObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches on nameSpace. The notify, picker and preset events return false; the commit,
     * cancel, default and cycle events return true; unknown names return false.
     */
    @Override
    public boolean handleEvent(String nameSpace, String... params) {
        if ("notifyInterface".equals(nameSpace)) {
            // Needs at least two params: a key and a value, where "1" means the all-apps page is
            // showing.
            if ((params != null) && (params.length > 1)) {
                if ("launcherInAllapps".equals(params[0])) {
                    Log.i(TAG, "launcherInAllapps notifyInterfaceContent");
                    if ("1".equals(params[1])) {
                        mbAllAppsPage = true;
                    } else {
                        mbAllAppsPage = false;
                    }
                }
            }
            return false;
        } else if ("colorpicker_update_color".equals(nameSpace)) {
            if ((params != null) && (params.length > 1)) {
                // params[1] is a packed color as decimal text; a non-numeric value throws
                // NumberFormatException out of handleEvent.
                int color = Integer.valueOf(params[1]);
                if ("colorchangewidgetColorChange__ColorSeletor".equals(params[0])) {
                    // Unpacks 0xRRGGBB and forces alpha to ff; 16711680 gives r = 255, g = 0, b =
                    // 0 and "0xffff0000".
                    int r = (color >> 16) & 0xff;
                    int g = (color >> 8) & 0xff;
                    int b = (color >> 0) & 0xff;
                    String newColor = String.format("0xff%02x%02x%02x", r, g, b);
                    mDemoColor = newColor;
                    GlobalManage.setViewColor(mPageName, "colorchangewidgetColorChange__ColorDemo", new String[]{newColor});
                    mbAutoColor_Demo = false;
                    mbDemoSet = true;
                    // Picking a color ends any preview cycle so it cannot overwrite the picked
                    // color on the demo view.
                    mHandler.removeMessages(Msg_AutoColor_Demo);
                }
            }
            return false;
        } else if ("colorchangewidgetColorChange__SetColorRed".equals(nameSpace)) {
            GlobalManage.setViewColor(mPageName, "colorchangewidgetColorChange__ColorDemo", new String[]{Color_Red});
            mDemoColor = Color_Red;
            mbDemoSet = true;
            mSetColorIndex = 3;
            mbAutoColor_Demo = false;
            mHandler.removeMessages(Msg_AutoColor_Demo);
            return false;
        } else if ("colorchangewidgetColorChange__SetColorBlueLow".equals(nameSpace)) {
            GlobalManage.setViewColor(mPageName, "colorchangewidgetColorChange__ColorDemo", new String[]{Color_BlueLow});
            mDemoColor = Color_BlueLow;
            mbAutoColor_Demo = false;
            mbDemoSet = true;
            mSetColorIndex = 0;
            mHandler.removeMessages(Msg_AutoColor_Demo);
            return false;
        } else if ("colorchangewidgetColorChange__SetColorBlueDark".equals(nameSpace)) {
            GlobalManage.setViewColor(mPageName, "colorchangewidgetColorChange__ColorDemo", new String[]{Color_BlueDark});
            mDemoColor = Color_BlueDark;
            mbAutoColor_Demo = false;
            mbDemoSet = true;
            mSetColorIndex = 6;
            mHandler.removeMessages(Msg_AutoColor_Demo);
            return false;
        } else if ("colorchangewidgetColorChange__SetColorOrange".equals(nameSpace)) {
            GlobalManage.setViewColor(mPageName, "colorchangewidgetColorChange__ColorDemo", new String[]{Color_Orange});
            mDemoColor = Color_Orange;
            mbAutoColor_Demo = false;
            mbDemoSet = true;
            mSetColorIndex = 2;
            mHandler.removeMessages(Msg_AutoColor_Demo);
            return false;
        } else if ("colorchangewidgetColorChange__SetColorGreenLow".equals(nameSpace)) {
            GlobalManage.setViewColor(mPageName, "colorchangewidgetColorChange__ColorDemo", new String[]{Color_GreenLow});
            mDemoColor = Color_GreenLow;
            mbAutoColor_Demo = false;
            mbDemoSet = true;
            mSetColorIndex = 4;
            mHandler.removeMessages(Msg_AutoColor_Demo);
            return false;
        } else if ("colorchangewidgetColorChange__SetColorGreenDark".equals(nameSpace)) {
            GlobalManage.setViewColor(mPageName, "colorchangewidgetColorChange__ColorDemo", new String[]{Color_GreenDark});
            mDemoColor = Color_GreenDark;
            mbAutoColor_Demo = false;
            mbDemoSet = true;
            mSetColorIndex = 1;
            mHandler.removeMessages(Msg_AutoColor_Demo);
            return false;
        } else if ("colorchangewidgetColorChange__SetColorPurple".equals(nameSpace)) {
            GlobalManage.setViewColor(mPageName, "colorchangewidgetColorChange__ColorDemo", new String[]{Color_Pink});
            mDemoColor = Color_Pink;
            mbAutoColor_Demo = false;
            mbDemoSet = true;
            mSetColorIndex = 5;
            mHandler.removeMessages(Msg_AutoColor_Demo);
            return false;
        } else if ("colorchangewidgetColorChange__SetColorDark".equals(nameSpace)) {
            GlobalManage.setViewColor(mPageName, "colorchangewidgetColorChange__ColorDemo", new String[]{Color_Black});
            mDemoColor = Color_Black;
            mbAutoColor_Demo = false;
            mbDemoSet = true;
            mSetColorIndex = 8;
            mHandler.removeMessages(Msg_AutoColor_Demo);
            return false;
        } else if ("colorchangewidgetColorChange__SetColorWrite".equals(nameSpace)) {
            GlobalManage.setViewColor(mPageName, "colorchangewidgetColorChange__ColorDemo", new String[]{Color_Write});
            mDemoColor = Color_Write;
            mbAutoColor_Demo = false;
            mbDemoSet = true;
            mSetColorIndex = 7;
            mHandler.removeMessages(Msg_AutoColor_Demo);
            return false;
        } else if ("colorchangewidgetColorChange__SetColorOK".equals(nameSpace)) {
            int autoFlag = 0;
            if (((mDemoColor != null && !mDemoColor.equals(mCurColor)) || mbAutoColor_Demo)) {
                // Clearing mbDemoSet before anything else lets a cycle that is still running
                // repaint the control views and persist its steps from now on.
                mbDemoSet = false;
                GlobalManage.setViewColor(mPageName, "colorchangewidgetColorChange__ColorCtrls", new String[]{mDemoColor});
                // The fade runs only when the page has a ColorCtrls2 view. mAnimationColor must be
                // read before mCurColor is replaced below, or the fade would start from the new
                // color.
                if (GlobalManage.getViewNameByAttrKey(mPageName, "colorchangewidgetColorChange__ColorCtrls2") != null) {
                    mHandler.removeMessages(Msg_DelayAnimation);
                    mHandler.sendEmptyMessageDelayed(Msg_DelayAnimation, 400);
                    mAnimationColor = mCurColor;
                }
                mCurColor = mDemoColor;
                // Same 0xRRGGBB packing as ColorChangeByAnimate, written as decimal text to the
                // shared key and the current mode's key.
                int rgbChangedValue = getColorInt(mDemoColor, 0) * 0x10000 + getColorInt(mDemoColor, 1) * 0x100 + getColorInt(mDemoColor, 2);
                GlobalManage.change_colorvaule = rgbChangedValue;
                if (mbDayMode) {
                    SettingTableKey.writeDataToTable(mContext.getContentResolver(), "nwd_colorchange", String.valueOf(rgbChangedValue));
                    SettingTableKey.writeDataToTable(mContext.getContentResolver(), "nwd_colorchangeday", String.valueOf(rgbChangedValue));
                }else{
                    SettingTableKey.writeDataToTable(mContext.getContentResolver(), "nwd_colorchange", String.valueOf(rgbChangedValue));
                    SettingTableKey.writeDataToTable(mContext.getContentResolver(), "nwd_colorchangenight", String.valueOf(rgbChangedValue));
                }
                // The preview's auto state becomes the committed one and is saved as 1 or 0 for
                // the current mode; display "0" hides the picker group.
                mbAutoColor_UI = mbAutoColor_Demo;
                GlobalManage.setViewDisplay(mPageName, "colorchangewidgetColorChange__ColorChangeGroup", new String[]{"0"});
                autoFlag = (mbAutoColor_UI) ? 1 : 0;
                if (mbDayMode) {
                    SettingTableKey.writeDataToTable(mContext.getContentResolver(), "nwd_colorauto", autoFlag);
                }else{
                    SettingTableKey.writeDataToTable(mContext.getContentResolver(), "nwd_colorautonight", autoFlag);
                }
            }
            return true;
        } else if ("colorchangewidgetColorChange__SetColorCancel".equals(nameSpace)) {
            mbDemoSet = false;
            mbAutoColor_Demo = false;
            mHandler.removeMessages(Msg_AutoColor_Demo);
            GlobalManage.setViewColor(mPageName, "colorchangewidgetColorChange__ColorDemo", new String[]{mCurColor});
            GlobalManage.setViewDisplay(mPageName, "colorchangewidgetColorChange__ColorChangeGroup", new String[]{"0"});
            if (mbAutoColor_UI) {
                mHandler.removeMessages(Msg_AutoColor_Demo);
                mHandler.sendEmptyMessage(Msg_AutoColor_Demo);
            }
            return true;
        } else if ("colorchangewidgetColorChange__SetColorDefault".equals(nameSpace)) {
            if (mDefaultoColor != null) {
                GlobalManage.setViewColor(mPageName, "colorchangewidgetColorChange__ColorDemo", new String[]{mbDayMode ? mDefaultoColor : mDefaultoColorNight});
                GlobalManage.setViewColor(mPageName, "colorchangewidgetColorChange__ColorCtrls", new String[]{mbDayMode ? mDefaultoColor : mDefaultoColorNight});
                GlobalManage.setViewColor(mPageName, "colorchangewidgetColorChange__ColorCtrls2", new String[]{mbDayMode ? mDefaultoColor : mDefaultoColorNight});
                mbDemoSet = false;
                mSetColorIndex = -1;
                mbAutoColor_Demo = false;
                if (mbDayMode) {
                    mDemoColor = mDefaultoColor;
                }else{
                    mDemoColor = mDefaultoColorNight;
                }
                mCurColor = mDemoColor;
                mbAutoColor_UI = false;
                int rgbChangedValue = getColorInt(mDemoColor, 0) * 0x10000 + getColorInt(mDemoColor, 1) * 0x100 + getColorInt(mDemoColor, 2);
                GlobalManage.change_colorvaule = rgbChangedValue;
                if (mbDayMode) {
                    SettingTableKey.writeDataToTable(mContext.getContentResolver(), "nwd_colorchange", String.valueOf(rgbChangedValue));
                    SettingTableKey.writeDataToTable(mContext.getContentResolver(), "nwd_colorchangeday", String.valueOf(rgbChangedValue));
                }else{
                    SettingTableKey.writeDataToTable(mContext.getContentResolver(), "nwd_colorchange", String.valueOf(rgbChangedValue));
                    SettingTableKey.writeDataToTable(mContext.getContentResolver(), "nwd_colorchangenight", String.valueOf(rgbChangedValue));
                }
            }
            mHandler.removeMessages(Msg_AutoColor_Demo);
            GlobalManage.setViewDisplay(mPageName, "colorchangewidgetColorChange__ColorChangeGroup", new String[]{"0"});
            return true;
        } else if ("colorchangewidgetColorChange__SetColorByPanel".equals(nameSpace)) {
            mbAutoColor_Demo = true;
            mAutoColorCount = 0;
            mbDemoSet = true;
            mSetColorIndex = -1;
            mHandler.removeMessages(Msg_AutoColor_Demo);
            mHandler.sendEmptyMessage(Msg_AutoColor_Demo);
            return true;
        } else if ("colorchangewidgetColorChange__ColorRed".equals(nameSpace)) {
            mbAutoColor_Demo = true;
            if (mSetColorIndex != -1) {
                mCurColorIndex = mSetColorIndex;
            }
            mAutoColorCount = 0;
            mbDemoSet = true;
            mHandler.removeMessages(Msg_AutoColor_Demo);
            mHandler.sendEmptyMessage(Msg_AutoColor_Demo);
            return true;
        } else if ("colorchangewidgetColorChange__SetColorAutoOK".equals(nameSpace)) {
            int autoFlag = 0;
            mbAutoColor_Demo = true;
            if (mSetColorIndex != -1) {
                mCurColorIndex = mSetColorIndex;
            }
            mAutoColorCount = 0;
            mHandler.removeMessages(Msg_AutoColor_Demo);
            mHandler.sendEmptyMessage(Msg_AutoColor_Demo);
            mbDemoSet = false;
            mbAutoColor_UI = mbAutoColor_Demo;
            GlobalManage.setViewDisplay(mPageName, "colorchangewidgetColorChange__ColorChangeGroup", new String[]{"0"});
            autoFlag = (mbAutoColor_UI) ? 1 : 0;
            if (mbDayMode) {
                SettingTableKey.writeDataToTable(mContext.getContentResolver(), "nwd_colorauto", autoFlag);
            }else{
                SettingTableKey.writeDataToTable(mContext.getContentResolver(), "nwd_colorautonight", autoFlag);
            }
            return true;
        }
        return false;
    }

    /**
     * Accepts every container notification without acting on it.
     */
    @Override
    public boolean notifyContainerContent(String containerName, String nameSpace, Object... params) {
        return true;
    }

    @Override
    public void updateUIContent(String attrKey, String[] params) {

    }

    /**
     * params[0], when it is an int 1–4, replays the lifecycle that far before initColor; 3 runs
     * onStart, onResume and onPause. A non-int value throws ClassCastException, which is printed,
     * and initColor still runs. On a first call both auto flags are still false, so the replayed
     * onResume schedules nothing.
     */
    @Override
    public void onCreate(Object... params) {
        Log.d("ColorChangeWidget", "onCreate.");
        if (params != null && params.length > 0) {
            try {
                int intParam = (int) params[0];
                if (intParam == 1) {
                    onStart();
                } else if (intParam == 2) {
                    onStart();
                    onResume();
                } else if (intParam == 3) {
                    onStart();
                    onResume();
                    onPause();
                } else if (intParam == 4) {
                    onStart();
                    onResume();
                    onPause();
                    onStop();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        initColor();
    }

    @Override
    public void onStart() {
    }

    /**
     * Cancels both pending messages but keeps the cycle state, so onResume can pick up where the
     * cycle stopped.
     */
    @Override
    public void onStop() {
        Log.d("ColorChangeWidget", "onStop Color " + mbAutoColor_Demo);
        if (mHandler.hasMessages(Msg_AutoColor_Demo)) {
            mHandler.removeMessages(Msg_AutoColor_Demo);
        }
        if (mHandler.hasMessages(Msg_DelayAnimation)) {
            mHandler.removeMessages(Msg_DelayAnimation);
        }
    }

    /**
     * Restarts the cycle for a running preview, or for committed auto mode outside preview.
     * Mid-transition it resumes after 100 ms; between transitions it waits the full 10 s interval.
     */
    @Override
    public void onResume() {
       if (mbAutoColor_Demo || (mbAutoColor_UI && !mbDemoSet)) {
            if ((mAutoColorCount) != 0) {
                mHandler.removeMessages(Msg_AutoColor_Demo);
                mHandler.sendEmptyMessageDelayed(Msg_AutoColor_Demo, 100);
            } else {
                mHandler.removeMessages(Msg_AutoColor_Demo);
                mHandler.sendEmptyMessageDelayed(Msg_AutoColor_Demo, ChangeIntervalTime);
            }
        }
    }

    @Override
    public void onPause() {

    }

    /**
     * Only unregisters the observer; any state or messages still held by mHandler are left as they
     * are.
     */
    @Override
    public void onDestroy() {
        release();
    }

    /**
     * Color.parseColor takes "#RRGGBB" or "#AARRGGBB", so the "0x" prefix is swapped for "#"; a
     * malformed string makes it throw IllegalArgumentException. The ARGB values are blended over
     * 1000 ms with an accelerating curve.
     */
    void SetColorAnimator(String oldColor, String newColor) {
        Log.d("ColorChangeWidget", "SetColorAnimator     oldColor " + oldColor + " newColor " + newColor);
        ValueAnimator animator = ValueAnimator.ofArgb(Color.parseColor(oldColor.replace("0x", "#")), Color.parseColor(newColor.replace("0x", "#")));

        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Integer.toHexString of an opaque color gives eight digits, so 0xffc7ffff is sent
                // as "0xffc7ffff" to ColorCtrls2 on each frame.
                int color = (int) animation.getAnimatedValue();
                String Hex = "0x" + Integer.toHexString(color);
                GlobalManage.setViewColor(mPageName, "colorchangewidgetColorChange__ColorCtrls2", new String[]{Hex});
                String str = "SetColorAnimator   Hex " + Hex;
                Log.d(TAG, str);
            }
        });
        animator.setInterpolator(new AccelerateInterpolator());
        animator.start();
    }

    /**
     * Drops the first four characters ("0xff") and parses the rest as hex; "0xff7fffd4" gives
     * 0x7fffd4 = 8388564.
     */
    int decode(String hexString) {
        return Integer.decode("0x" + hexString.substring(4));
    }

}
