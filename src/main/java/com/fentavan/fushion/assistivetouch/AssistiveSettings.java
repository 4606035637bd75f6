/*
 * Persists the assistive-touch floating window settings (open flag, last position, style, hide
 * time) in a private preferences file. It mirrors the open flag, style and hide time into the
 * shared settings table through SettingTableKey. Reads prefer the preferences file. When a key was
 * never stored there, the open flag falls back to the settings table and then to UartConfigUtils,
 * while style and hide time go straight to UartConfigUtils. One process-wide instance is used
 * until release() clears it.
 */
package com.fentavan.fushion.assistivetouch;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.util.Log;

import com.android.utils.log.JLog;
import com.fentavan.kernel.source.SettingTableKey;

public class AssistiveSettings {

    private static final String F_NAME = "assistive_settings.xml";
    private static final String KEY_OPEN = "is_open";
    private static final String KEY_LAST_X = "last_x";
    private static final String KEY_LAST_Y = "last_y";
    private static final JLog LOG = new JLog(AssistiveSettings.class.getSimpleName(), true, Log.DEBUG);

    private SharedPreferences sh;
    private static AssistiveSettings instance;
    private Context mContext;
    private UartConfigUtils mUartConfigUtils;

    public static final String KEY_OPEN_STATE =             "key_white_window_state";
    public static final String KEY_WINDOW_STYLE =           "key_white_window_style";
    public static final String KEY_WINDOW_HIDE_TIME =       "key_white_window_hide_time";

    /**
     * The UART config file is read once, here, through UartConfigUtils, so later edits to that
     * file are seen only by a new instance.
     */
    private AssistiveSettings(Context context) {
        sh = context.getSharedPreferences(F_NAME, Context.MODE_PRIVATE);
        mContext = context;
        mUartConfigUtils = new UartConfigUtils(context);
    }

    /**
     * Keeps the Context from the first call. Later callers get the same object whatever context
     * they pass, until release().
     */
    public static AssistiveSettings getInstance(Context context) {
        if (instance == null) {
            instance = new AssistiveSettings(context);
        }
        return instance;
    }

    public void setOpen(boolean b) {
        // commit() writes synchronously, so the flag is stored before the table is updated. The
        // table receives "1" or "0".
        sh.edit().putBoolean(KEY_OPEN, b).commit();
        String enable = "1";
        if(b == false) {
            enable = "0";
        }
        SettingTableKey.writeDataToTable(mContext.getContentResolver(), KEY_OPEN_STATE, ""+enable);
    }

    /**
     * Lookup order: first the local preference, if ever set; then the table value, which means
     * open only for exactly "1". If the table has no value, the UART config decides. Its isOpen
     * also writes the value into the table, so the next call stops at the table step.
     */
    public boolean isOpen() {
        if (sh.contains(KEY_OPEN)){
            return sh.getBoolean(KEY_OPEN, false);
        }
        boolean retValue = false;
        String value;
        value = SettingTableKey.getStringValue(mContext.getContentResolver(), KEY_OPEN_STATE);
        if(null == value || value.isEmpty()){
            if(mUartConfigUtils.isOpen()){
                retValue = true;
            }
        }else {
            if ("1".equals(value)) {
                retValue = true;
            }
        }
        return retValue;
    }

    public void saveLastPosition(int x, int y) {
        sh.edit().putInt(KEY_LAST_X, x).putInt(KEY_LAST_Y, y).apply();
    }

    public Point getLastPosition(int defX, int defY) {
        int x = sh.getInt(KEY_LAST_X, defX);
        int y = sh.getInt(KEY_LAST_Y, defY);
        return new Point(x, y);
    }

    /**
     * Clears the singleton so the next getInstance rebuilds it and rereads the UART config. This
     * object must not be used afterwards, because sh is null.
     */
    public void release() {
        sh = null;
        instance = null;
    }

    public void setWindowSytle(int style){
        sh.edit().putInt(KEY_WINDOW_STYLE, style).apply();
        SettingTableKey.writeDataToTable(mContext.getContentResolver(), KEY_WINDOW_STYLE, ""+style);
    }
    /**
     * Falls back to the UART config (0 if absent there) without consulting the settings table,
     * unlike isOpen.
     */
    public int getWindowSytle(){
        if (!sh.contains(KEY_WINDOW_STYLE)){
            int style;
            style = mUartConfigUtils.getWindowStyle();
            return style;
        }
        return sh.getInt(KEY_WINDOW_STYLE, 0);
    }

    public void setWindowHideTime(int time){
        sh.edit().putInt(KEY_WINDOW_HIDE_TIME, time).apply();
        SettingTableKey.writeDataToTable(mContext.getContentResolver(), KEY_WINDOW_HIDE_TIME, ""+time);
    }
    /**
     * Returns -1 when neither the preferences nor the UART config hold a hide time. The -1 default
     * on the last line is never reached, because the key was checked first.
     */
    public int getWindowHideTime(){
        if (!sh.contains(KEY_WINDOW_HIDE_TIME)){
            int wTime = 0;
            wTime = mUartConfigUtils.getHideTime();
            return wTime;
        }
        return sh.getInt(KEY_WINDOW_HIDE_TIME, -1);
    }
}
