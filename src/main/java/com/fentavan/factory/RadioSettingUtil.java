/*
 * Stores the radio RDS switch in the factory table under "factory_radio_rds_switch". It moves that
 * value between the table, a two-byte block in the factory byte array, and a "radio_rds_switch"
 * entry in the export map.
 */
package com.fentavan.factory;

import android.content.ContentResolver;
import android.content.Context;

import com.android.utils.log.JLog;

import java.util.Map;

public class RadioSettingUtil implements IExAndImport,IFactorySetting
{
  private static final JLog LOG = new JLog("RadioSettingUtil", true, 3);
  private static final String ATTR_RADIO_RDS_SWITCH = "radio_rds_switch";
  private static final String TAG_RADIO_SETTING = "radio_setting";
  private static RadioSettingUtil instance;
  private RadioSettingUtil() {}
  public static final RadioSettingUtil getInstance()
  {
    if (instance == null) {
      instance = new RadioSettingUtil();
    }
    return instance;
  }
  public static final int getRdsSwitch(Context paramContext)
  {
    return FactoryTableKey.getIntValue(paramContext.getContentResolver(), "factory_radio_rds_switch");
  }
  public static final void setRdsSwitch(Context paramContext, int paramInt)
  {
    FactoryTableKey.writeDataToTable(paramContext.getContentResolver(), "factory_radio_rds_switch", paramInt);
  }
  public int initFactorySetting(Context paramContext, byte[] paramArrayOfbyte, int paramInt)
  {
    ContentResolver localContentResolver = paramContext.getContentResolver();
    // Reads the block length at paramInt and takes the switch from the next byte only when the
    // length is at least 1. The return is length + 1, with lengths below 1 counted as 1, so the
    // caller skips the whole block even if it holds more than one payload byte.
    int i = paramArrayOfbyte[paramInt];
    FactoryTableKey.writeDataToTable(localContentResolver, "factory_radio_length", i);
    byte b = 0;
    if (1 <= i) {
      b = paramArrayOfbyte[(paramInt + 1)];
    }
    LOG.print("initFactorySetting,rdsSwitch = " + b);
    FactoryTableKey.writeDataToTable(localContentResolver, "factory_radio_rds_switch", b);
    if (i <= 0) {
      i = 1;
    }
    return i + 1;
  }
  public void loadCurrentConfig(Map<String, String> paramMap, Context paramContext)
  {
    paramMap.put("radio_rds_switch", String.valueOf(getRdsSwitch(paramContext)));
  }
  public String loadTagName()
  {
    return "radio_setting";
  }
  public void resetIfNeed(Context paramContext) {}
  public int saveFactorySetting(ContentResolver paramContentResolver, byte[] paramArrayOfbyte, int paramInt)
  {
    // Writes length 1 and the switch cast to a byte, returning 2 to match initFactorySetting.
    byte b = 1;
    paramArrayOfbyte[paramInt] = b;
    paramArrayOfbyte[(paramInt + 1)] = ((byte) FactoryTableKey.getIntValue(paramContentResolver, "factory_radio_rds_switch"));
    return 1 + b;
  }
  public boolean setConfig(Map<String, String> paramMap, Context paramContext)
  {
    try
    {
      // A missing or non-numeric value throws before anything is written, and false is returned.
      int i = Integer.parseInt((String)paramMap.get("radio_rds_switch"));
      setRdsSwitch(paramContext, i);
      LOG.print("set rds switch = " + i);
      return true;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return false;
  }
}
