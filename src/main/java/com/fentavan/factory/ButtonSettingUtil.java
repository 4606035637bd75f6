/*
 * Stores the panel-button and knob-button types as integers in the factory table. It writes them
 * as a three-byte block (count 2, panel, knob) and reads them back from the same layout. The same
 * two values are exported and imported as attributes under the tag "button_setting".
 */
package com.fentavan.factory;

import android.content.ContentResolver;
import android.content.Context;

import com.android.utils.log.JLog;
import com.fentavan.kernel.utils.KernelProtocal;

import java.util.Map;

public class ButtonSettingUtil implements IFactorySetting, IExAndImport {
    private final static JLog LOG = new JLog("ButtonSettingUtil", true, 3);
    private static ButtonSettingUtil instance;

    private static final String TAG_BUTTON_SETTING = "button_setting";
    private static final String ATTR_NAME_PANEL_BUTTON = "panel_button_config";
    private static final String ATTR_NAME_KNOB_BUTTON = "knob_button_config";

    final static int DEFAULT_PANEL_BUTTON = 9;
    final static int DEFAULT_PANEL_KNOB_BUTTON = 1;

    public static final ButtonSettingUtil getInstance() {
        if (instance == null) {
            instance = new ButtonSettingUtil();
        }
        return instance;
    }

    public static final int getKnobButtonType(Context context) {
        return FactoryTableKey.getIntValue(context.getContentResolver(),
                "factory_knob_button");
    }

    public static final int getPanelButtonType(Context context) {
        return FactoryTableKey.getIntValue(context.getContentResolver(),
                "factory_button");
    }

    public static final void setKnobButtonType(Context context, int knobButtonType) {
        FactoryTableKey.writeDataToTable(context.getContentResolver(),
                "factory_knob_button", knobButtonType);
    }

    public static final void setPanelButtonType(Context context, int panelButtonType) {
        FactoryTableKey.writeDataToTable(context.getContentResolver(),
                "factory_button", panelButtonType);
    }

    @Override
    public int initFactorySetting(Context context, byte[] dataBuf, int start) {
        // The length byte at start is not read. The values are taken from the two bytes after it,
        // and the stored length is always 2.
        int pos = start;

        FactoryTableKey.writeDataToTable(context.getContentResolver(),
                "factory_button_length", 2);

        // Bytes are signed, so a type above 127 is stored as a negative number.
        int buttonType = dataBuf[pos + 1];
        LOG.print("initFactorySetting#factory button = " + Integer.toBinaryString(buttonType));
        FactoryTableKey.writeDataToTable(context.getContentResolver(),
                "factory_button", buttonType);

        int knobButtonType = dataBuf[pos + 2];
        LOG.print("initFactorySetting#factory knob button = " + Integer.toBinaryString(knobButtonType));
        FactoryTableKey.writeDataToTable(context.getContentResolver(),
                "factory_knob_button", knobButtonType);

        // length byte plus two button bytes
        return 3;
    }

    @Override
    public void loadCurrentConfig(Map<String, String> attrs, Context context) {
        attrs.put(ATTR_NAME_PANEL_BUTTON, String.valueOf(getPanelButtonType(context)));
        attrs.put(ATTR_NAME_KNOB_BUTTON, String.valueOf(getKnobButtonType(context)));
    }

    @Override
    public String loadTagName() {
        return TAG_BUTTON_SETTING;
    }

    @Override
    public void resetIfNeed(Context context) {
        FactoryTableKey.getIntValue(context.getContentResolver(),
                "factory_button_length");
    }

    /**
     * Writes the layout that initFactorySetting reads, returning 3. dataBuf needs three bytes from
     * start.
     */
    @Override
    public int saveFactorySetting(ContentResolver resolver, byte[] dataBuf, int start) {
        int pos = start;

        int buttonType = FactoryTableKey.getIntValue(resolver,
                "factory_button");

        int knobButtonType = FactoryTableKey.getIntValue(resolver,
                "factory_knob_button");

        KernelProtocal.int2byte(2, dataBuf, pos, 1);
        pos += 1;
        KernelProtocal.int2byte(buttonType, dataBuf, pos, 1);
        pos += 1;
        KernelProtocal.int2byte(knobButtonType, dataBuf, pos, 1);
        pos += 1;

        return (pos - start);
    }

    /**
     * The panel value is written before the knob attribute is parsed. A missing or non-numeric
     * knob value leaves the new panel value in place and returns false. No broadcast is sent.
     */
    @Override
    public boolean setConfig(Map<String, String> attrs, Context context) {
        boolean ret;
        ContentResolver contentResolver = context.getContentResolver();
        try {
            int panelButton = Integer.valueOf(attrs.get(ATTR_NAME_PANEL_BUTTON));
            FactoryTableKey.writeDataToTable(contentResolver, "factory_button",
                    panelButton);
            int konbButton = Integer.valueOf(attrs.get(ATTR_NAME_KNOB_BUTTON));
            FactoryTableKey.writeDataToTable(contentResolver,
                    "factory_knob_button", konbButton);
            ret = true;

            LOG.print("mPanelButtonType = " + panelButton + " mKnobButtonType = " + konbButton);
        } catch (Exception e) {
            e.printStackTrace();
            ret = false;
            LOG.print("set Button from config failed");
        }
        return ret;
    }
}
