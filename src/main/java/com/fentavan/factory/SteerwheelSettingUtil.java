/*
 * Stores the steerwheel type under "factory_steerwheel_type" and carries it through the same
 * two-byte block layout and export-map layout used for the radio RDS switch, with
 * "steerwheel_type" as the map key.
 */
package com.fentavan.factory;

import android.content.ContentResolver;
import android.content.Context;

import com.android.utils.log.JLog;

import java.util.Map;

public class SteerwheelSettingUtil implements IExAndImport,IFactorySetting
{
  private static final JLog LOG = new JLog("SteerwheelSettingUtil", true, 3);
  private static final String ATTR_STEERWHEEL_TYPE = "steerwheel_type";
  private static final String TAG_STEERWHEEL_SETTING = "steerwheel_setting";
  private static SteerwheelSettingUtil instance;
  private SteerwheelSettingUtil() {}
  public static final SteerwheelSettingUtil getInstance()
  {
    if (instance == null) {
      instance = new SteerwheelSettingUtil();
    }
    return instance;
  }
  public static final int getSteerwheelType(Context paramContext)
  {
    return FactoryTableKey.getIntValue(paramContext.getContentResolver(), "factory_steerwheel_type");
  }
  public static final void setSteerwheelType(Context paramContext, int paramInt)
  {
    FactoryTableKey.writeDataToTable(paramContext.getContentResolver(), "factory_steerwheel_type", paramInt);
  }
  public int initFactorySetting(Context paramContext, byte[] paramArrayOfbyte, int paramInt)
  {
    ContentResolver localContentResolver = paramContext.getContentResolver();
    // The byte at paramInt is the block length, recorded under factory_steerwheel_length. The type
    // is the next byte when the length is at least 1, otherwise 0, and is written through
    // setSteerwheelType.
    int i = paramArrayOfbyte[paramInt];
    FactoryTableKey.writeDataToTable(localContentResolver, "factory_steerwheel_length", i);
    byte b = 0;
    if (1 <= i) {
      b = paramArrayOfbyte[(paramInt + 1)];
    }
    LOG.print("initFactorySetting,steerwheel type = " + b);
    setSteerwheelType(paramContext, b);
    // Returns the number of bytes consumed, length + 1, treating a length below 1 as 1; length 0
    // returns 2 and length 4 returns 5.
    if (i <= 0) {
      i = 1;
    }
    return i + 1;
  }
  public void loadCurrentConfig(Map<String, String> paramMap, Context paramContext)
  {
    paramMap.put("steerwheel_type", String.valueOf(getSteerwheelType(paramContext)));
  }
  public String loadTagName()
  {
    return "steerwheel_setting";
  }
  public void resetIfNeed(Context paramContext) {}
  public int saveFactorySetting(ContentResolver paramContentResolver, byte[] paramArrayOfbyte, int paramInt)
  {
    // Always writes length 1 and the type as a single byte, so the block takes 2 bytes.
    byte b = 1;
    paramArrayOfbyte[paramInt] = b;
    paramArrayOfbyte[(paramInt + 1)] = ((byte) FactoryTableKey.getIntValue(paramContentResolver, "factory_steerwheel_type"));
    return 1 + b;
  }
  public boolean setConfig(Map<String, String> paramMap, Context paramContext)
  {
    try
    {
      // A parse failure or a missing key throws, leaves the stored type unchanged and returns
      // false.
      int i = Integer.parseInt((String)paramMap.get("steerwheel_type"));
      setSteerwheelType(paramContext, i);
      LOG.print("set steerwheel type = " + i);
      return true;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return false;
  }
}
