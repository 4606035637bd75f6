/*
 * Keeps an integer bitmask of enabled features in the factory table under "factory_feature" and
 * checks it either by bit or by app package name. Package names map to bits through mPackageMap.
 * That map is filled at class load from an ini file or, when that load returns false, from
 * built-in entries. loadCurSetting seeds the mask from the "fun" config property or a platform
 * default, and setFeature sets or clears single bits. The interface methods carry the mask in a
 * 3-byte block and in a "feature_config" map entry.
 */
package com.fentavan.factory;

import android.content.ContentResolver;
import android.content.Context;
import android.text.TextUtils;

import com.android.utils.log.JLog;
import com.android.utils.utils.PlatformUtils;
import com.fentavan.factory.config.AbsConfigSetting;
import com.fentavan.factory.config.FactoryConfigSetting;
import com.fentavan.factory.config.UpdateConfigSetting;
import com.fentavan.factory.service.FactorySettingManager;
import com.fentavan.kernel.source.SettingTableKey;
import com.fentavan.kernel.utils.KernelProtocal;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class FeatureSettingUtil implements IFactorySetting, IExAndImport
{
  private static final JLog LOG = new JLog("FeatureSettingUtil", true, 3);
  /**
   * Each FEATURE_ constant is a distinct single bit, together covering bits 0 through 21, so
   * several can be OR-ed into one mask and tested independently.
   */
  public static final int FEATURE_360 = 16;
  public static final int FEATURE_ADAS = 128;
  public static final int FEATURE_AUX = 4096;
  public static final int FEATURE_BT = 1048576;
  public static final int FEATURE_CARLIFE = 2048;
  public static final int FEATURE_CARPLAY = 262144;
  private static final String KEY_EXCUTE_RECOVERY = "key_excute_recovery";
  public static final String KEY_GOOGLE_DISABLE = "key_google_disable";
  public static final int FEATURE_CVBS_DVR = 512;
  public static final int FEATURE_DVD = 4;
  public static final int FEATURE_DVD_SD = 2;
  public static final int FEATURE_DVD_USB = 1;
  public static final int FEATURE_DVR = 32768;
  public static final int FEATURE_FAN = 2097152;
  public static final int FEATURE_FRONT_VIEW = 65536;
  public static final int FEATURE_HD2CAMERA = 524288;
  public static final int FEATURE_IPOD = 256;
  public static final int FEATURE_MHL = 8;
  public static final int FEATURE_MONO_360 = 131072;
  public static final int FEATURE_NEW_USB_DVR = 1024;
  public static final int FEATURE_REAR_AUX = 16384;
  public static final int FEATURE_TPMS = 32;
  public static final int FEATURE_TV = 8192;
  public static final int FEATURE_TV2 = 64;
  private static final String ATTR_NAME_FEATURE = "feature_config";
  public static final String PACKAGE_HD2CAMERA = "com.fentavan.hd2camera";
  /**
   * Maps a package name to the feature bits that isFeatureOn(Context, String) requires.
   */
  private static Map<String,Integer> mPackageMap = new HashMap<String, Integer>();
  private static final String TAG_FEATURE_SETTING = "feature_setting";
  /**
   * Equals Integer.MAX_VALUE, so every bit but the sign bit is set and any FEATURE_ constant tests
   * as on against it.
   */
  static final int DEFAULT_FEATURE = 2147483647;
  private static FeatureSettingUtil instance;
  
  static
  {
    // File entries are used first. Built-ins are added only when loadPackNameConfig returns false,
    // and then they go over any puts it made before failing.
    if(!loadPackNameConfig()){
    mPackageMap.put("com.fentavan.auxin", Integer	.valueOf(FEATURE_AUX));
    mPackageMap.put("com.fentavan.dvd", Integer	.valueOf(FEATURE_DVD));
    mPackageMap.put("com.fentavan.dvd.sd", Integer.valueOf(FEATURE_DVD_SD));
    mPackageMap.put("com.fentavan.dvd.usb", Integer.valueOf(FEATURE_DVD_USB));
    mPackageMap.put("com.fentavan.dvr", Integer.valueOf(FEATURE_DVR));
    mPackageMap.put("com.fentavan.usb.ipod", Integer.valueOf(FEATURE_IPOD));
    mPackageMap.put("com.ns.carphone", Integer.valueOf(FEATURE_MHL));
    mPackageMap.put("com.fentavan.tv", Integer.valueOf(FEATURE_TV));
    mPackageMap.put("com.fentavan.auxin.rear", Integer.valueOf(FEATURE_REAR_AUX));
    mPackageMap.put("com.fentavan.tpms", Integer.valueOf(FEATURE_TPMS));
    mPackageMap.put("com.fentavan.tv2", Integer.valueOf(FEATURE_TV2));
    }
  }
  public static final FeatureSettingUtil getInstance()
  {
    if (instance == null) {
      instance = new FeatureSettingUtil();
    }
    return instance;
  }
  public static final boolean isFeatureOn(Context paramContext, int paramInt)
  {
    // All requested bits must be set, not just one. With a stored mask of 4 and paramInt 6 (DVD |
    // DVD_SD), 4 & 6 = 4, which is not 6, so the result is false; paramInt 0 always gives true.
    int i = FactoryTableKey.getIntValue(paramContext.getContentResolver(), "factory_feature");
    LOG.print("isFeatureOn = " + paramInt + " " + ((paramInt & i) == paramInt));
    return (i & paramInt) == paramInt;
  }
  
  public static final boolean isFeatureOn(Context paramContext, String pkgname)
  {
    boolean result=false;
    // The hd2camera package ignores the mask. It is on only when the backcar video type is 4 and
    // camera_rightview is empty or anything other than "6".
    if(pkgname.equals(PACKAGE_HD2CAMERA)){
      int type=BackcarSettingUtil.getBackcarVideoType(paramContext);
      if(type==4){
        String rightRcamraStr=(String)SettingTableKey.getStringValue(paramContext.getContentResolver(), "camera_rightview");
        if(TextUtils.isEmpty(rightRcamraStr)){
          return true;
        }
        LOG.print("camera_rightview="+rightRcamraStr);
        if(!rightRcamraStr.equals("6")){
          result=true;
        }
      }else{
        LOG.print("getBackcarVideoType!=4");
      }
    }else{
      Integer feature=null;
      // A package with no map entry gets mask 0, which isFeatureOn(Context, int) always reports as
      // on.
      if(mPackageMap.containsKey(pkgname)){
        feature= mPackageMap.get(pkgname);
      }else{
        feature=0;
      }
        result=isFeatureOn(paramContext, feature);
        LOG.print("pkgname = "+pkgname+",isFeatureOn = " +result);
    }
    return result;
  }
  public static boolean isHDRightView(Context paramContext){
    String rightRcamraStr=(String)SettingTableKey.getStringValue(paramContext.getContentResolver(), "camera_rightview");
    if(TextUtils.isEmpty(rightRcamraStr)){
      return false;
    }
    if(rightRcamraStr.equals("5")||rightRcamraStr.equals("6")){
      return true;
    }else{
      return false;
    }
  }
  
  public static void loadCurSetting(Context paramContext)
  {
    // A "fun" value of -1 is treated as absent and replaced by the default from
    // FactorySettingUtil.
    int i = new FactoryConfigSetting().getPropertiesInteger("fun");
    if (i == -1) {
      i = FactorySettingUtil.getDefaultFun(paramContext);
    }
    // Only on platform 3: DVD is enabled only when the camera config is 1 and the DVD bit is set,
    // 360 view is sent as 1 or 0, and the raw camera config goes to the 6502 setting.
    if (PlatformUtils.getPlatform() == 3) {
      UpdateConfigSetting localUpdateConfigSetting = new UpdateConfigSetting();
      if (localUpdateConfigSetting.getCameraConfig() == 1){
        FactorySettingManager.setdvdconfigenable((i & FEATURE_DVD) > 0);
      } else {
        FactorySettingManager.setdvdconfigenable(false);
      }
      FactorySettingManager.set360ViewFunc((i & FEATURE_360) == FEATURE_360 ? 1: 0);
      FactorySettingManager.set6502configenable(localUpdateConfigSetting.getCameraConfig());
      localUpdateConfigSetting.release();
    }
    LOG.print("initFactorySetting#factory feature = " + i);
    LOG.print("initFactorySetting#factory feature = " + Integer.toBinaryString(i));
    FactoryTableKey.writeDataToTable(paramContext.getContentResolver(), "factory_feature", i);
  }
  
  /**
   * Reads need_hide_packname.ini as Java properties, with each key a package name and each trimmed
   * value a decimal mask, so a line "com.example.app=4" maps to FEATURE_DVD. A value that does not
   * parse throws and returns false, with earlier keys already in the map.
   */
  public static boolean loadPackNameConfig(){
    String fileName=AbsConfigSetting.CONFIG_DIR+"/app/need_hide_packname.ini";
    File file=new File(fileName);//hide_packname_file
    LOG.print("loadPackNameConfig="+file.exists());
    if(!file.exists()){
      LOG.print("need_hide_packname.ini not exist!");
      return false;
    }
    
    Properties mRealProperties = new Properties();
    try
    {
        mRealProperties.load(new FileInputStream(fileName));
        Set<Object> s=mRealProperties.keySet();
        for (Object key : s) {
          if(key==null){
            continue;
          }
          Object value=mRealProperties.getProperty(key.toString());
          if(value==null){
            continue;
          }
          LOG.print("key="+key+"  |  value="+value);
          
          mPackageMap.put(key.toString(), Integer.valueOf(value.toString().trim()));

        }
        
    }
    catch (Exception e1)
    {
        e1.printStackTrace();
        return false;
    }
    return true;
  }
  
  public static final void setFeature(Context paramContext, int paramInt, boolean paramBoolean)
  {
    LOG.print("setFeature " + paramInt + " " + paramBoolean);
    ContentResolver localContentResolver = paramContext.getContentResolver();
    // Read-modify-write on the stored mask. paramInt ^ 0xFFFFFFFF is ~paramInt, so clearing 2 from
    // a mask of 7 gives 7 & ~2 = 5, while setting 2 leaves 7 unchanged.
    int i = FactoryTableKey.getIntValue(localContentResolver, "factory_feature");
    if (paramBoolean) {
      i |= paramInt;
    } else {
      i &= (paramInt ^ 0xFFFFFFFF);
    } 
    FactoryTableKey.writeDataToTable(localContentResolver, "factory_feature", i);
    SettingTableKey.writeDataToTable(localContentResolver, "key_excute_recovery", 0);
  }
  
  /**
   * Ignores the incoming bytes and only records a block length of 2. The return of 3 counts one
   * length byte plus two value bytes, matching what saveFactorySetting writes.
   */
  public int initFactorySetting(Context paramContext, byte[] paramArrayOfbyte, int paramInt)
  {
    FactoryTableKey.writeDataToTable(paramContext.getContentResolver(), "factory_feature_length", 2);
    return 3;
  }
  
  public void loadCurrentConfig(Map<String, String> paramMap, Context paramContext)
  {
    int i = FactoryTableKey.getIntValue(paramContext.getContentResolver(), "factory_feature");
    paramMap.put("feature_config", String.valueOf(i));
  }
  
  public String loadTagName()
  {
    return "feature_setting";
  }
  
  public void resetIfNeed(Context paramContext)
  {
    // Reads factory_feature through SettingTableKey with -1 as the default for an absent value.
    // Only in that case does it call FactorySettingUtil.emuSendE2PRoomDataToMcu.
    int i = SettingTableKey.getIntValue(paramContext.getContentResolver(), "factory_feature", -1);
    if (i == -1) {
      FactorySettingUtil.emuSendE2PRoomDataToMcu(paramContext);
    }
  }
  
  public int saveFactorySetting(ContentResolver paramContentResolver, byte[] paramArrayOfbyte, int paramInt)
  {
    // Writes a length byte of 2 at paramInt and the mask as two bytes from paramInt + 1, so the
    // caller must advance its offset by the returned 3.
    int i = FactoryTableKey.getIntValue(paramContentResolver, "factory_feature");
    KernelProtocal.int2byte(2, paramArrayOfbyte, paramInt, 1);
    KernelProtocal.int2byte(i, paramArrayOfbyte, paramInt + 1, 2);
    return 3;
  }
  
  public boolean setConfig(Map<String, String> paramMap, Context paramContext)
  {
    try
    {
      // A missing key or a non-numeric value throws before anything is written, so the stored mask
      // stays as it was and false is returned.
      int i = Integer.valueOf((String)paramMap.get("feature_config")).intValue();
      FactoryTableKey.writeDataToTable(paramContext.getContentResolver(), "factory_feature", i);
      LOG.print("mFeatureSwitch = " + i);
      return true;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      LOG.print("set Feature from config failed");
    }
    return false;
  }
}
