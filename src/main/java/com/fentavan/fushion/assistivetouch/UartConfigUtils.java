/*
 * Reads assistive-touch defaults from the UART config properties file for AssistiveSettings, which
 * uses them when nothing is stored locally. When its key is present, each getter parses the value
 * as an integer. It also writes that value into the settings table, so every read has a side
 * effect there.
 */
package com.fentavan.fushion.assistivetouch;

import android.content.Context;

import com.fentavan.kernel.source.SettingTableKey;
import com.fentavan.kernel.utils.KernelConstant;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

public class UartConfigUtils {

    private Properties properties;
    private Context mContext;
    /**
     * A missing or unreadable file leaves properties empty. In that case isOpen returns false,
     * getWindowStyle returns 0 and getHideTime returns -1.
     */
    public UartConfigUtils(Context context) {
        properties = new Properties();
        try {
            mContext = context;
            properties.load(new FileInputStream(KernelConstant.UART_CONFIG));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public boolean isOpen(){
        boolean open = false;
        if(properties.containsKey(AssistiveSettings.KEY_OPEN_STATE)){
            String value = null;
            value = properties.getProperty(AssistiveSettings.KEY_OPEN_STATE);
            // A non-numeric value throws NumberFormatException to the caller. Only 1 means open,
            // so "2" gives false while still being copied to the table.
            int state = Integer.parseInt(value);
            SettingTableKey.writeDataToTable(mContext.getContentResolver(), AssistiveSettings.KEY_OPEN_STATE, ""+state);
            open = (state == 1) ? true: false;
        }
        return open;
    }

    public int getWindowStyle(){
        int style = 0;
        if(properties.containsKey(AssistiveSettings.KEY_WINDOW_STYLE)){
            String value = null;
            value = properties.getProperty(AssistiveSettings.KEY_WINDOW_STYLE);
            style = Integer.parseInt(value);
            SettingTableKey.writeDataToTable(mContext.getContentResolver(), AssistiveSettings.KEY_WINDOW_STYLE, ""+style);
        }
        return style;
    }

    public int getHideTime(){
        int time = -1;
        if(properties.containsKey(AssistiveSettings.KEY_WINDOW_HIDE_TIME)){
            String value = null;
            value = properties.getProperty(AssistiveSettings.KEY_WINDOW_HIDE_TIME);
            // Negative values such as -1 are parsed and written to the table as they are. Whether
            // they are applied is left to the caller.
            time = Integer.parseInt(value);
            SettingTableKey.writeDataToTable(mContext.getContentResolver(), AssistiveSettings.KEY_WINDOW_HIDE_TIME, ""+time);
        }
        return time;
    }
}
