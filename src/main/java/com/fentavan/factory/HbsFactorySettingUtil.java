/*
 * Keeps a hex-digit string in the factory table under "hbs_factory_setting" and exposes it three
 * ways. It is available as raw bytes, as eight two-character fields at positions 46 to 61 for
 * export and import, and through a setter that replaces everything after position 46. Its binary
 * block methods instead carry the radio RDS switch, in the same length-byte layout as
 * RadioSettingUtil.
 */
package com.fentavan.factory;

import android.content.ContentResolver;
import android.content.Context;

import com.android.utils.log.JLog;

import java.util.Map;

public class HbsFactorySettingUtil implements IExAndImport,IFactorySetting
{
  private static final JLog LOG = new JLog("HbsFactorySettingUtil", true, 3);
  private static final String ATTR_ANTENNA_POWER_SWITCH = "antenna_power_switch";
  private static final String AMPLIFER_SELECT_SWITCH = "amplifer_select_switch";
  private static final String ATTR_BACK_CAR_DETECT_SWITCH = "back_car_detect_switch";
  private static final String ATTR_HAND_BREAK_DETECT_SWITCH = "hand_break_detect_switch";
  private static final String A_PORT_SETTING_SWITCH = "a_port_setting_switch";
  private static final String BLUE_SELECT_SWITCH = "blue_select_switch";
  private static final String SEPARATE = "\\|";
  private static final String SMALL_LIGHT_DETECT_SWITCH = "small_light_detect_switch";
  private static final String TAG_HBS_FACTORY_SETTING = "hbs_factory_setting";
  
  private static final int FACTORY_SETTING_START_POSITION = 46;
  private static final String RADAR_SELECT_SWITCH = "radar_select_switch";
  private static HbsFactorySettingUtil instance;
  
  private HbsFactorySettingUtil() {}
  
  public static byte[] getHbsFactorySettingData(Context paramContext)
  {
    // Each pair of hex digits becomes one byte, stopping at the end of the string or after 31
    // bytes. Unfilled bytes stay 0, and a null string gives all zeros. For example "0AFF" yields
    // 10 then -1, since 255 cast to byte wraps.
    byte[] arrayOfByte = new byte[31];
    String str = getHbsFactorySettting(paramContext);
    for (int i = 0; str != null && i < str.length() && i / 2 < arrayOfByte.length; i += 2)
    {
      String str1 = str.substring(i, i + 2);
      arrayOfByte[(i / 2)] = ((byte)Integer.parseInt(str1, 16));
    }
    return arrayOfByte;
  }
  
  public static final String getHbsFactorySettting(Context paramContext)
  {
    return FactoryTableKey.getStringValue(paramContext.getContentResolver(), "hbs_factory_setting");
  }
  
  public static final HbsFactorySettingUtil getInstance()
  {
    if (instance == null) {
      instance = new HbsFactorySettingUtil();
    }
    return instance;
  }
  
  private String getTwoLenStr(String paramString)
  {
    int i = paramString.length();
    String str = "";
    if (1 == i) {
      str = "0" + paramString;
    }
    return str;
  }
  
  public static final void setHbsFactorySettting(Context paramContext, String paramString)
  {
    String str1 = getHbsFactorySettting(paramContext);
    LOG.print("factorysetting.1=" + str1 + " factorySetting=" + paramString);
    // A stored value that is missing or shorter than 46 characters leaves the table unchanged.
    if ((str1 == null) || (str1.length() < 46)) {
      return;
    }
    // The first 46 characters are kept and all after them replaced, so a 62-character value
    // updated with a 16-character string is 62 characters again.
    String str2 = str1.substring(0, 46);
    LOG.print("factorysetting.2=" + str2);
    String str3 = str2 + paramString;
    LOG.print("factorysetting.3=" + str3 + " factorySetting");
    FactoryTableKey.writeDataToTable(paramContext.getContentResolver(), "hbs_factory_setting", str3);
  }
  
  public static final void setRdsSwitch(Context paramContext, int paramInt)
  {
    FactoryTableKey.writeDataToTable(paramContext.getContentResolver(), "factory_radio_rds_switch", paramInt);
  }
  
  public int initFactorySetting(Context paramContext, byte[] paramArrayOfbyte, int paramInt)
  {
    ContentResolver localContentResolver = paramContext.getContentResolver();
    // The byte at paramInt is the block length. The RDS switch is the next byte when that length
    // is at least 1, otherwise 0.
    int i = paramArrayOfbyte[paramInt];
    FactoryTableKey.writeDataToTable(localContentResolver, "factory_radio_length", i);
    byte b = 0;
    if (1 <= i) {
      b = paramArrayOfbyte[(paramInt + 1)];
    }
    LOG.print("initFactorySetting,rdsSwitch = " + b);
    FactoryTableKey.writeDataToTable(localContentResolver, "factory_radio_rds_switch", b);
    // The return is the number of bytes consumed: the length plus its own byte, with a length of 0
    // or less counted as 1. Length 3 returns 4 though only one payload byte is read, and a byte of
    // 0x80 or more is negative in Java, so it also returns 2.
    if (i <= 0) {
      i = 1;
    }
    return i + 1;
  }
        
  public void loadCurrentConfig(Map<String, String> paramMap, Context paramContext)
  {
    String str = getHbsFactorySettting(paramContext);
    LOG.print("factorySettingValue=" + str + " len=" + (str == null ? 0 : str.length()));
    // Needs at least 62 characters, since the eight fields are two characters each, read from
    // position 46 onward.
    if ((str == null) || (str.length() < 62)) {
      return;
    }
    paramMap.put("antenna_power_switch", str.substring(46, 48));
    paramMap.put("hand_break_detect_switch", str.substring(48, 50));
    paramMap.put("back_car_detect_switch", str.substring(50, 52));
    paramMap.put("small_light_detect_switch", str.substring(52, 54));
    paramMap.put("blue_select_switch", str.substring(54, 56));
    paramMap.put("amplifer_select_switch", str.substring(56, 58));
    paramMap.put("a_port_setting_switch", str.substring(58, 60));
    paramMap.put("radar_select_switch", str.substring(60, 62));
  }
  
  public String loadTagName()
  {
    return "hbs_factory_setting";
  }
  
  public void resetIfNeed(Context paramContext) {}
  
  public int saveFactorySetting(ContentResolver paramContentResolver, byte[] paramArrayOfbyte, int paramInt)
  {
    // Always writes a length of 1 and one RDS byte, returning 2, the same count initFactorySetting
    // returns for that length.
    byte b = 1;
    paramArrayOfbyte[paramInt] = b;
    paramArrayOfbyte[(paramInt + 1)] = ((byte) FactoryTableKey.getIntValue(paramContentResolver, "factory_radio_rds_switch"));
    return 1 + b;
  }
  
  public boolean setConfig(Map<String, String> paramMap, Context paramContext)
  {
    // Fields are joined in the order loadCurrentConfig reads them, so exporting and re-importing
    // restores characters 46 to 61.
    StringBuffer localStringBuffer = new StringBuffer();
    localStringBuffer.append((String)paramMap.get("antenna_power_switch"));
    localStringBuffer.append((String)paramMap.get("hand_break_detect_switch"));
    localStringBuffer.append((String)paramMap.get("back_car_detect_switch"));
    localStringBuffer.append((String)paramMap.get("small_light_detect_switch"));
    localStringBuffer.append((String)paramMap.get("blue_select_switch"));
    localStringBuffer.append((String)paramMap.get("amplifer_select_switch"));
    localStringBuffer.append((String)paramMap.get("a_port_setting_switch"));
    localStringBuffer.append((String)paramMap.get("radar_select_switch"));
    try
    {
      setHbsFactorySettting(paramContext, localStringBuffer.toString());
      LOG.print("setHbsFactorySettting = " + localStringBuffer.toString());
      return true;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return false;
  }
}
