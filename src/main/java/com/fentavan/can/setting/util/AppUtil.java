/*
 * Static helpers for the app: most builders make a small frame with KernelProtocal (an empty frame
 * of a given length and two command bytes, then the payload, then the checksum and end) and
 * broadcast it as the "protocal" extra. Other helpers read package versions and build car and
 * provider labels from a CanConfig. State objects go into private SharedPreferences as JSON: the
 * save methods walk public fields and call each matching getter through invokeMethod, and the get
 * methods rebuild the object with Gson. getAmpValue reads what getAmpEnable returns, so the stored
 * limits decide the default levels. The only mutable static state is the last warning count used
 * by showWarnning.
 */
package com.fentavan.can.setting.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Hardware;
import android.os.SystemProperties;
import android.text.TextUtils;

import com.android.utils.utils.ReflectUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.fentavan.can.service.CanDefineSender;
import com.fentavan.can.service.data.AMPState;
import com.fentavan.can.service.data.AirConditionState;
import com.fentavan.can.service.data.CanRadioInfo;
import com.fentavan.can.service.data.TPMSInfo;
import com.fentavan.can.service.data.WarnningTipList;
import com.fentavan.can.setting.db.CanSettingTableKey;
import com.fentavan.can.setting.define.CanConfig;
import com.fentavan.kernel.source.SettingTableKey;
import com.fentavan.kernel.utils.KernelProtocal;
import com.fentavan.sdk.netapp.SDKNetapp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The lint suppression covers the hard-coded file-system path built in clearSharePreferenceData.
 */
@SuppressLint("SdCardPath")
public class AppUtil {
	
	/**
	 * Builds a frame of length 5 with command bytes 0x11 and 0x17, and the two arguments as the
	 * first two payload bytes. It is broadcast on the same send action as the other MCU senders.
	 */
	public static void sendRadarWarnning(Context context,byte isOpen,byte warnningLevel){
		byte[] protocal = KernelProtocal.generateNullProtocal(5,(byte)0x11, (byte)0x17);
		int offset = KernelProtocal.getProtocalDataStartOffset(protocal);
		protocal[offset] = isOpen;
		protocal[offset+1] = warnningLevel;
		// The checksum covers the payload, so it must be written after every payload byte is set;
		// a byte changed afterwards would leave the frame with a wrong checksum.
		KernelProtocal.calCheckSumAndWriteEndOfData(protocal);
		Intent intent = new Intent("com.fentavan.action.EMU_SEND_DATA_TO_MCU");
		intent.putExtra("protocal", protocal);
		context.sendBroadcast(intent);
	}
	
	/**保留小数后两位*/
	public static String getFreq(float value){
		// doubleValue drops trailing zeros, so getFreq(87.5f) returns "87.5", not "87.50".
		// BigDecimal(float) uses the exact binary value, so getFreq(98.125f) rounds half up to
		// "98.13".
		return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()+"";
	}
	
	/**保留小数后restrict位*/
	public static float getFloatValue(float value,int restrict){
		// The rounded BigDecimal is turned back into the nearest float, so the result may not
		// print with exactly restrict digits. Example: getFloatValue(2.25f, 1) gives 2.3.
		return new BigDecimal(value).setScale(restrict, BigDecimal.ROUND_HALF_UP).floatValue();
	}
	
	/**
	 * A frame of length 4 with command bytes 0x00 and 0x06 and one payload byte. It goes out on
	 * the receive action, not the send action that the other senders here use.
	 */
	public static void sendLightState(Context context,byte isOpen){
		byte[] protocal = KernelProtocal.generateNullProtocal(4,(byte)0x0,(byte)0x6);
		int offset = KernelProtocal.getProtocalDataStartOffset(protocal);
		protocal[offset] = isOpen;
		KernelProtocal.calCheckSumAndWriteEndOfData(protocal);
		Intent intent = new Intent("com.fentavan.action.EMU_RECEIVER_MCU_PROTOCAL");
		intent.putExtra("protocal", protocal);
		context.sendBroadcast(intent);
	}
	
	public static void sendAcLightToMcu(Context context,AirConditionState mAirConditionState){
		// Payload byte 0 packs the flags: bit 7 is the AC switch, bit 6 the AC mode, bits 5-4 the
		// circulation code (3 when the AQS flag is set, else 2 for inside, else 1), bit 3 auto and
		// bit 2 dual. Example: switch on with inside circulation and auto gives 128 | 32 | 8 =
		// 0xA8.
		byte p4 = (byte) ( (mAirConditionState.mACSwitch?1:0)<<7
				| (mAirConditionState.mACMode?1:0)<<6
				| (mAirConditionState.mAQSInsideOrOutSideRoot?3:(mAirConditionState.mInsideOrOutSideRoot?2:1))<<4
				| (mAirConditionState.mAuto?1:0)<<3
				| (mAirConditionState.mDual?1:0)<<2 );
		// The combined direction codes are tested before the single ones, so pairs win. With
		// parallel, down and up all set, the first branch matches and p5 is 1. With no direction
		// set, p5 stays 0.
		byte p5 = 0;
		if (mAirConditionState.mAirMode_Parallel&&mAirConditionState.mAirMode_Down) {
			p5 = 1;
		}else if(mAirConditionState.mAirMode_Parallel&&mAirConditionState.mAirMode_Up){
			p5 = 4;
		}else if(mAirConditionState.mAirMode_Up&&mAirConditionState.mAirMode_Down){
			p5 = 6;
		}else if(mAirConditionState.mAirMode_Down){
			p5 = 2;
		}else if(mAirConditionState.mAirMode_Parallel){
			p5 = 3;
		}else if(mAirConditionState.mAirMode_Up){
			p5 = 5;
		}
		// Payload byte 2 carries PTC in bit 3 and ECON in bit 2. All other bits are zero.
		byte p6 = (byte) ( (mAirConditionState.mPTCMode?1:0)<<3
				| (mAirConditionState.mECONMode?1:0)<<2
				);
		// Front defog goes in bit 7 and rear defog in bit 6. The byte is written eight bytes past
		// the data start, and the payload bytes between are not written here.
		byte p12 = (byte) ( (mAirConditionState.mFrontWindowDefog?1:0)<<7
					| (mAirConditionState.mBackWindowDefog?1:0)<<6
					);
		byte[] protocal = KernelProtocal.generateNullProtocal(14,(byte)0x11,(byte)0x05);
		int offset = KernelProtocal.getProtocalDataStartOffset(protocal);
		protocal[offset] = p4;
		protocal[offset+1] = p5;
		protocal[offset+2] = p6;
		protocal[offset+8] = p12;
		KernelProtocal.calCheckSumAndWriteEndOfData(protocal);
		Intent intent = new Intent("com.fentavan.action.EMU_SEND_DATA_TO_MCU");
		intent.putExtra("protocal", protocal);
		context.sendBroadcast(intent);
	}
	
	/**
	 * A frame of length 4 with command bytes 0x01 and 0x0B; the mute time is the only payload
	 * byte.
	 */
	public static void sendMuteTime(Context c,byte muteTime){
		byte[] protocal = KernelProtocal.generateNullProtocal(4, (byte)0x01, (byte)0x0B);
		int offset = KernelProtocal.getProtocalDataStartOffset(protocal);
		protocal[offset] = muteTime;
		KernelProtocal.calCheckSumAndWriteEndOfData(protocal);
		Intent intent = new Intent("com.fentavan.action.EMU_SEND_DATA_TO_MCU");
		intent.putExtra("protocal", protocal);
		c.sendBroadcast(intent);
	}
	
	public static void sendRadioBand(Context c,CanRadioInfo mCanRadioInfo){
		// A frame is sent only for band type 1; for any other band this method broadcasts nothing.
		byte[] protocal = KernelProtocal.generateNullProtocal(5, (byte)0x03, (byte)0x01);
		int offset = KernelProtocal.getProtocalDataStartOffset(protocal);
		if (mCanRadioInfo.mBandType==1) {
			// Info types below 3 map to 13 + type and the rest to 14 + type. Type 2 gives 15 and
			// type 3 gives 17, so the code 16 is never produced.
			if (mCanRadioInfo.mRadioInfoType<3) {
				protocal[offset] = (byte) (13+mCanRadioInfo.mRadioInfoType);
			} else {
				protocal[offset] = (byte) (14+mCanRadioInfo.mRadioInfoType);
			}
			KernelProtocal.calCheckSumAndWriteEndOfData(protocal);
			Intent intent = new Intent("com.fentavan.action.EMU_SEND_DATA_TO_MCU");
			intent.putExtra("protocal", protocal);
			c.sendBroadcast(intent);
		}
	}

	public static void sendRadioFreq(Context c,CanRadioInfo mCanRadioInfo){
		// Frames are sent for band types 2, 3 and 4 only; any other band broadcasts nothing.
		byte[] protocal = KernelProtocal.generateNullProtocal(7, (byte)0x03, (byte)0x03);
		int offset = KernelProtocal.getProtocalDataStartOffset(protocal);
		if (mCanRadioInfo.mBandType==2||mCanRadioInfo.mBandType==3||mCanRadioInfo.mBandType==4) {
			if (mCanRadioInfo.mBandType==2||mCanRadioInfo.mBandType==3) {
				protocal[offset+1] = (byte) 0x00;
				// For bands 2 and 3 the frequency is little-endian in payload bytes 2 and 3.
				// Example: 8750 = 0x222E writes 0x2E and then 0x22. Bits above 16 are dropped.
				protocal[offset+2] = (byte) (mCanRadioInfo.mCurrentFrequency & 0xff);
				protocal[offset+3] = (byte) ((mCanRadioInfo.mCurrentFrequency >> 8) & 0xff);
			} else if (mCanRadioInfo.mBandType==4) {
				// For band 4 the preset index takes the place of the zero byte written for the
				// other bands.
				protocal[offset+1] = mCanRadioInfo.mPrefebIndex;
			}
			KernelProtocal.calCheckSumAndWriteEndOfData(protocal);
			Intent intent = new Intent("com.fentavan.action.EMU_SEND_DATA_TO_MCU");
			intent.putExtra("protocal", protocal);
			c.sendBroadcast(intent);
		}
	}
	
	/**
	 * 获取版本名称
	 * @param c
	 * @return
	 */
	public static String getAppVersion(Context c) {
		// The empty default is returned only if the package lookup throws. A package without a
		// version name returns null.
		String value = "";
		try {
			PackageManager pManager = c.getPackageManager();
			PackageInfo p = pManager.getPackageInfo(c.getPackageName(), 0);
			value = p.versionName;
		} catch (PackageManager.NameNotFoundException e) {}
		return value;
    }
	
	public static String getCanHelpVersion(Context context) {
		// Scans every installed package for that exact name and returns "H." plus its versionCode
		// at the first match, e.g. "H.12". If the package is not installed, it returns "".
		List<PackageInfo> packageInfo = context.getPackageManager()
				.getInstalledPackages(0);
		String versionCode = "";
		for (PackageInfo pInfo : packageInfo) {
			if (pInfo.packageName.equals("com.fentavan.can.help")) {
				versionCode = "H." + pInfo.versionCode;
				return versionCode;
			}
		}
		return versionCode;
	}
	
	
	/**
     * 获取版本Code
     * @param c
     * @return
     */
    public static int getAppVersionCode(Context c) {
    	// Returns 0 when the app's own package lookup fails.
    	int versionCode = 0;
		try {
			PackageManager pManager = c.getPackageManager();
			PackageInfo p = pManager.getPackageInfo(c.getPackageName(), 0);
			versionCode = p.versionCode;
		} catch (PackageManager.NameNotFoundException e) {}
		return versionCode;
    }
	@SuppressWarnings("unused")
	public static void setUartTp(int uart_value)
	{
		try
		{
			// The static Hardware.setUartTp(int) is looked up at run time. If it is missing or
			// throws, the exception is printed and swallowed, and the caller gets no signal.
			ReflectUtil.invokeStatic(Hardware.class,
									 "setUartTp",
									 new Class[]{int.class},
									 new Object[]{uart_value});
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public static void setGpio(String gpioValue){
		try {
			// Writes the string's bytes in the platform default charset to this sysfs node. The
			// parent folders are created only when the node does not exist, and FileOutputStream
			// then creates or truncates the file.
			File file = new File("/sys/kernel/nwdtest_gpio/gpio");
			if (!file.exists()) {
				file.getParentFile().mkdirs();
			}
			byte[] c =  gpioValue.getBytes();
			FileOutputStream fos = new FileOutputStream(file);
			fos.write(c);
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static String getCarProtoalInfo(Context mContext,CanConfig c){
		// This is the locale's country code, not its language. Only country "CN" gets the raw
		// Chinese names; every other country, including an empty one, uses the resource-id path.
		String language = mContext.getResources().getConfiguration().locale
				.getCountry();
		// For the welcome manager class, the version-info entry in the settings table is cleared
		// to "", and a fixed string resource is returned instead of a composed label.
		if (c.canManagerClassName!=null&&c.canManagerClassName.equals("com.fentavan.can.setting.service.wellcome.impl.WellcomeManager")) {
			CanSettingTableKey.writeDataToTable(mContext.getContentResolver(), "can_version_info", "");
			return mContext.getString(2131431964);
		}else if (c.getCarVersionKey().equals("carversion_changan_b511_2018_18_now_all")) {
			if ("CN".equals(language)) {
				return "长安第三代悦翔";
			}else{
				return "CHANGAN ALSVIN";
			}
		}else{
			StringBuffer s = new StringBuffer();
			if ("CN".equals(language)) {
				s.append(c.carBandName);// 车类型
			}else{
				// A *_id field holds a resource id as decimal text. A non-numeric value or a
				// missing resource throws, and the catch falls back to the raw name.
				if (!TextUtils.isEmpty(c.carBandName_id)) {
					try {
						s.append(mContext.getResources().getString(Integer.valueOf(c.carBandName_id)));
					} catch (Exception e) {
						s.append(c.carBandName);
					}
				}else{
					s.append(c.carBandName);// 车类型
				}
			}
			
			
			// The type segment is appended only when the year name is non-empty, so a config
			// without a year shows the brand alone unless a version follows.
			if (!"".equals(c.carYearName)) {
				s.append(" - ");
	
				if ("CN".equals(language)) {
					s.append(c.carTypeName);// 车型号
				}else{
					if (!TextUtils.isEmpty(c.carTypeName_id)) {
						try {
							s.append(mContext.getResources().getString(Integer.valueOf(c.carTypeName_id)));
						} catch (Exception e) {
							s.append(c.carTypeName);
						}
					}else{
						s.append(c.carTypeName);// 车型号
					}
				}
			}
			
			if (!"".equals(c.carYearName)) {
				s.append(" - [");
				if ("CN".equals(language)) {
					s.append(c.carYearName);
				} else {
					// Outside CN, "至今" becomes "Now" and "代" becomes "Gen" with no added space.
					// Example: "2018至今" shows as "[2018Now]", giving "Brand - Type - [2018Now]".
					s.append(c.carYearName.replace("至今", "Now").replace("代",
							"Gen"));
				}
				s.append("]");
			}
	
			if (!"".equals(c.carversionName)) {
				s.append(" - [");
				if ("CN".equals(language)) {
					s.append(c.carversionName).append("]");// 车版本号
				} else {
					// Only "至今" is translated in the version name; "代" is left as it is, unlike in
					// the year.
					s.append(c.carversionName.replace("至今", "Now")).append(
							"]");// 车版本号
				}
			}
			return s.toString();
		}
	}
    public static String getCarTypeNumber(Context mContext,CanConfig mCanConfig){
    	String temp = "0-0-0-0-0";
		// The zero placeholder is kept for a null config, a null or empty brand key, and the
		// common brand key. The placeholder has no spaces around its hyphens, while the built form
		// does, e.g. "3 - 12 - 1 - 0 - 5".
		if (mCanConfig!=null&&mCanConfig.carBandKey!=null&&!"".equals(mCanConfig.carBandKey)&&!"carband_cartype_common".equals(mCanConfig.carBandKey)) {
			temp = new StringBuilder()
					.append(mCanConfig.carBandId)
					.append(" - ")
					.append(mCanConfig.carTypeId).append(" - ")
					.append(mCanConfig.carYearId).append(" - ")
					.append(mCanConfig.carVersionId).append(" - ")
					.append(mCanConfig.canProviderId).toString();
		}
    	return temp;
    }
    public static String getProviderNameByAuto(Context mContext,CanConfig mCanConfig) {
    	// Returns "" for a null config. Otherwise it uses the same country rule and resource-id
    	// fallback as getCarProtoalInfo.
    	String temp ="";
    	if (mCanConfig!=null) {
    		String language = mContext.getResources().getConfiguration().locale
    				.getCountry();
			if (language.equals("CN")) {
				temp = mCanConfig.getCanProviderName();
			}else{
				if (!TextUtils.isEmpty(mCanConfig.canProviderName_id)) {
					try {
						temp = mContext.getResources().getString(Integer.valueOf(mCanConfig.canProviderName_id));
					} catch (Exception e) {
						temp = mCanConfig.getCanProviderName();
					}
				}else{
					temp = mCanConfig.getCanProviderName();
				}
			}
		}
    	return temp;
	}
	/**
	 * 判断是否是阿里云操作系统
	 * @return
	 */
	public static boolean isAliYunOs() {
	    // SystemProperties.get returns "" for an unset key, so the result is true only when the
	    // property is set and non-empty.
	    String yunosVersion = SystemProperties.get("ro.yunos.build.version");
	    if (yunosVersion  != null && (!"".equals(yunosVersion))) {
	        return true;
	    }
	    return false;
	}
	
	public static void saveAirStateEnable(Object obj,Context context){
		// Each public field, inherited ones included, is paired with a getter named "get" plus the
		// field name. The value is stored as text, so true becomes "true", a missing getter gives
		// "0" and null gives "null". Any exception ends the loop, but the fields gathered so far
		// are still saved. commit writes synchronously.
		SharedPreferences sharedb = context.getSharedPreferences("airstate_enable_db", Context.MODE_PRIVATE);
		SharedPreferences.Editor e = sharedb.edit();
		JSONObject jo = new JSONObject();
		try {
			Class<? extends Object> c = obj.getClass();
			Field[] field = c.getFields();
			for (Field mField : field) {
				Object ismaxindicate = AppUtil.invokeMethod(obj, mField.getName());
				jo.put(mField.getName(), String.valueOf(ismaxindicate));
			}
		} catch (JSONException e1) {
		} catch (Exception e1) {}
		e.putString("airstate_enable_json", jo.toString());
		e.commit();
	}
	
	public  static AirConditionState getAirStateEnable(Context context){
		AirConditionState mAirConditionEnableState = new AirConditionState();
		SharedPreferences sharedb = context.getSharedPreferences("airstate_enable_db", Context.MODE_PRIVATE);
		try {
			// Gson reads quoted numbers and booleans into typed fields. If the text is not a JSON
			// object or a value does not parse, the exception is printed and a fresh default
			// object is returned, because the variable is reassigned only after fromJson succeeds.
			String jsonStr = sharedb.getString("airstate_enable_json", "");
			if (!TextUtils.isEmpty(jsonStr)) {
				Gson gson = new Gson();
				JsonObject jsonobject = (JsonObject) new JsonParser().parse(jsonStr);
				mAirConditionEnableState = gson.fromJson(jsonobject, AirConditionState.class);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mAirConditionEnableState;
	}
	
	
	
	public static void saveAirValue(Object obj,Context context){
		// Same reflection scheme as saveAirStateEnable, but stored under its own file and key, so
		// the values and the enable flags never overwrite each other.
		SharedPreferences sharedb = context.getSharedPreferences("air_value_db", Context.MODE_PRIVATE);
		SharedPreferences.Editor e = sharedb.edit();
		JSONObject jo = new JSONObject();
		try {
			Class<? extends Object> c = obj.getClass();
			Field[] field = c.getFields();
			for (Field mField : field) {
				Object ismaxindicate = AppUtil.invokeMethod(obj, mField.getName());
				jo.put(mField.getName(), String.valueOf(ismaxindicate));
			}
		} catch (JSONException e1) {
		} catch (Exception e1) {}
		e.putString("air_value_json", jo.toString());
		e.commit();
	}
	
	public  static AirConditionState getAirValue(Context context){
		// Same fallback as getAirStateEnable: a default AirConditionState when nothing is stored
		// or the parse fails.
		AirConditionState mAirConditionEnableState = new AirConditionState();
		SharedPreferences sharedb = context.getSharedPreferences("air_value_db", Context.MODE_PRIVATE);
		try {
			String jsonStr = sharedb.getString("air_value_json", "");
			if (!TextUtils.isEmpty(jsonStr)) {
				Gson gson = new Gson();
				JsonObject jsonobject = (JsonObject) new JsonParser().parse(jsonStr);
				mAirConditionEnableState = gson.fromJson(jsonobject, AirConditionState.class);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mAirConditionEnableState;
	}
	
	
	public static void saveTpmsEnable(Object obj,Context context){
		// Same reflection scheme, stored under the TPMS enable file and key.
		SharedPreferences sharedb = context.getSharedPreferences("tpms_enable_db", Context.MODE_PRIVATE);
		SharedPreferences.Editor e = sharedb.edit();
		JSONObject jo = new JSONObject();
		try {
			Class<? extends Object> c = obj.getClass();
			Field[] field = c.getFields();
			for (Field mField : field) {
				Object ismaxindicate = AppUtil.invokeMethod(obj, mField.getName());
				jo.put(mField.getName(), String.valueOf(ismaxindicate));
			}
		} catch (JSONException e1) {
		} catch (Exception e1) {}
		e.putString("tpms_enable_json", jo.toString());
		e.commit();
	}
	
	public  static TPMSInfo getTpmsEnable(Context context){
		// Returns a default TPMSInfo when nothing is stored or the stored JSON does not parse.
		TPMSInfo mTPMSInfo = new TPMSInfo();
		SharedPreferences sharedb = context.getSharedPreferences("tpms_enable_db", Context.MODE_PRIVATE);
		try {
			String jsonStr = sharedb.getString("tpms_enable_json", "");
			if (!TextUtils.isEmpty(jsonStr)) {
				Gson gson = new Gson();
				JsonObject jsonobject = (JsonObject) new JsonParser().parse(jsonStr);
				mTPMSInfo = gson.fromJson(jsonobject, TPMSInfo.class);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mTPMSInfo;
	}
	
	public static void saveAmpEnable(Object obj,Context context){
		// Same reflection scheme, stored under the amplifier enable file and key that getAmpEnable
		// and getAmpValue read.
		SharedPreferences sharedb = context.getSharedPreferences("amp_enable_db", Context.MODE_PRIVATE);
		SharedPreferences.Editor e = sharedb.edit();
		JSONObject jo = new JSONObject();
		try {
			Class<? extends Object> c = obj.getClass();
			Field[] field = c.getFields();
			for (Field mField : field) {
				Object ismaxindicate = AppUtil.invokeMethod(obj, mField.getName());
				jo.put(mField.getName(), String.valueOf(ismaxindicate));
			}
		} catch (JSONException e1) {
		} catch (Exception e1) {}
		e.putString("amp_enable_json", jo.toString());
		e.commit();
	}
	
	public  static AMPState getAmpEnable(Context context){
		AMPState mAMPState = new AMPState();
		SharedPreferences sharedb = context.getSharedPreferences("amp_enable_db", Context.MODE_PRIVATE);
		try {
			String jsonStr = sharedb.getString("amp_enable_json", "");
			if (!TextUtils.isEmpty(jsonStr)) {
				Gson gson = new Gson();
				JsonObject jsonobject = (JsonObject) new JsonParser().parse(jsonStr);
				mAMPState = gson.fromJson(jsonobject, AMPState.class);
				// A negative volume limit in parsed data is replaced by 40. A default object, used
				// when nothing is stored, is returned without this check.
				if (mAMPState.mVolumeMax<0) {
					mAMPState.mVolumeMax = 40;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mAMPState;
	}
	
	
	public static void saveCentralEnable(Object obj,Context context){
		// Same reflection scheme; the field set is whatever class the caller passes in.
		SharedPreferences sharedb = context.getSharedPreferences("centralstate_enable_db", Context.MODE_PRIVATE);
		SharedPreferences.Editor e = sharedb.edit();
		JSONObject jo = new JSONObject();
		try {
			Class<? extends Object> c = obj.getClass();
			Field[] field = c.getFields();
			for (Field mField : field) {
				Object ismaxindicate = AppUtil.invokeMethod(obj, mField.getName());
				jo.put(mField.getName(), String.valueOf(ismaxindicate));
			}
		} catch (JSONException e1) {
		} catch (Exception e1) {}
		e.putString("centralstate_enable_json", jo.toString());
		e.commit();
	}
	
	@SuppressWarnings("unchecked")
	public  static Object getCentralEnable(Context context,@SuppressWarnings("rawtypes") Class CentralClass){
		// Unlike the other getters, this returns null when nothing is stored or the parse fails,
		// so callers must check for null before casting and using the result.
		Object  state = null;
		SharedPreferences sharedb = context.getSharedPreferences("centralstate_enable_db", Context.MODE_PRIVATE);
		try {
			String jsonStr = sharedb.getString("centralstate_enable_json", "");
			if (!TextUtils.isEmpty(jsonStr)) {
				Gson gson = new Gson();
				JsonObject jsonobject = (JsonObject) new JsonParser().parse(jsonStr);
				state = gson.fromJson(jsonobject, CentralClass);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return state;
	}
	
	public static AMPState getAmpValue(Context mContext){
		SharedPreferences sp = mContext.getSharedPreferences("common_amp_db",
				Context.MODE_PRIVATE);
		AMPState mAMPState = new AMPState();
		// Each level defaults to 10 unless the stored limit is set. A limit other than -1 gives
		// half of it as the default, e.g. a balance limit of 14 gives 7, and the volume limit of
		// 40 from getAmpEnable gives 20.
		byte maxBalanceIndex = 10;
		byte maxFaderIndex = 10;
		byte maxTrebleIndex = 10;
		byte maxMiddleIndex = 10;
		byte maxBassIndex = 10;
		byte maxWeightBassIndex = 10;
		byte maxVolumeIndex = 10;
		
		
		AMPState mAMPStateEnable = AppUtil.getAmpEnable(mContext);
		if (mAMPStateEnable!=null) {
			
			byte mBalanceMax = mAMPStateEnable.getmBalanceMax();
			if (mBalanceMax!=-1) {
				maxBalanceIndex = (byte)(mBalanceMax/2);
			}
			
			byte mFaderMax = mAMPStateEnable.getmFaderMax();
			if (mFaderMax!=-1) {
				maxFaderIndex = (byte)(mFaderMax/2);
			}
			
			byte mTrebleMax = mAMPStateEnable.getmTrebleMax();
			if (mTrebleMax!=-1) {
				maxTrebleIndex = (byte)(mTrebleMax/2);
			}
			
			byte mMiddleMax = mAMPStateEnable.getmMiddleMax();
			if (mMiddleMax!=-1) {
				maxMiddleIndex = (byte)(mMiddleMax/2);
			}
			
			byte mBassMax = mAMPStateEnable.getmBassMax();
			if (mBassMax!=-1) {
				maxBassIndex = (byte)(mBassMax/2);
			}
			
			byte mWeightBassMax = mAMPStateEnable.getmWeightBassMax();
			if (mWeightBassMax!=-1) {
				maxWeightBassIndex = (byte)(mWeightBassMax/2);
			}
			
			
			byte mVolumeMax = mAMPStateEnable.getmVolumeMax();
			if (mVolumeMax!=-1) {
				maxVolumeIndex = (byte)(mVolumeMax/2);
			}
			
		}
		// Stored ints override these defaults. They are cast to byte, so stored values outside
		// -128..127 wrap.
		mAMPState.mFader = (byte)sp.getInt("mFader", maxFaderIndex);
		mAMPState.mBalance = (byte)sp.getInt("mBalance", maxBalanceIndex);
		mAMPState.mTreble = (byte) sp.getInt("mTreble", maxTrebleIndex);
		mAMPState.mMiddle = (byte) sp.getInt("mMiddle", maxMiddleIndex);
		mAMPState.mWeightBass = (byte) sp.getInt("mWeightBass", maxWeightBassIndex);
		mAMPState.mBass = (byte) sp.getInt("mBass", maxBassIndex);
		
		mAMPState.mVolume = (byte) sp.getInt("mVolume", maxVolumeIndex);
		mAMPState.mSoundEffect = (byte) sp.getInt("mSoundEffect", 0);
		mAMPState.mAsl = (byte) sp.getInt("mAsl", 0);
		mAMPState.mDspPosition = (byte) sp.getInt("mDspPosition", 0);
		mAMPState.mDspEqualizer = (byte) sp.getInt("mDspEqualizer", 0);
		mAMPState.mBeep = (byte) sp.getInt("mBeep", 0);
		mAMPState.mMute = (byte) sp.getInt("mMute", 0);
		mAMPState.mBaseCenterPoint = (byte) sp.getInt("mBaseCenterPoint", 0);
		mAMPState.mAudioPLT = (byte) sp.getInt("mAudioPLT", 0);
		mAMPState.mPunch = (byte) sp.getInt("mPunch", 0);
		return mAMPState;
	}
	
	public static void saveAmpValue(Context mContext,AMPState mAMPState){
		SharedPreferences sp = mContext.getSharedPreferences("common_amp_db", Context.MODE_PRIVATE);
		// Only the one field picked by mSettingType is saved, and each group of three types shares
		// a key: 2-4 fader, 5-7 balance, 8-10 volume, 11-13 treble, 14-16 middle, 17-19 bass,
		// 20-22 weight bass. Types without a case write nothing. Example: type 9 commits only
		// mVolume. The keys match those read by getAmpValue.
		switch (mAMPState.mSettingType) {
		case 2:
		case 3:
		case 4:
			sp.edit().putInt("mFader",mAMPState.mFader).commit();
			break;
			
		case 5:
		case 6:
		case 7:
			sp.edit().putInt("mBalance",mAMPState.mBalance).commit();
			break;
			
		case 8:
		case 9:
		case 10:
			sp.edit().putInt("mVolume",mAMPState.mVolume).commit();
			break;
			
		case 11:
		case 12:
		case 13:
			sp.edit().putInt("mTreble",mAMPState.mTreble).commit();
			break;
			
		case 14:
		case 15:
		case 16:
			sp.edit().putInt("mMiddle",mAMPState.mMiddle).commit();
			break;
			
		case 17:
		case 18:
		case 19:
			sp.edit().putInt("mBass",mAMPState.mBass).commit();
			break;
			
		case 20:
		case 21:
		case 22:
			sp.edit().putInt("mWeightBass",mAMPState.mWeightBass).commit();
			break;
		case 29:
			sp.edit().putInt("mMute",mAMPState.mMute).commit();
			break;
		case 30:
			sp.edit().putInt("mSoundEffect",mAMPState.mSoundEffect).commit();
			break;
		case 31:
			sp.edit().putInt("mAsl",mAMPState.mAsl).commit();
			break;
		case 32:
			sp.edit().putInt("mDspPosition",mAMPState.mDspPosition).commit();
			break;
		case 33:
			sp.edit().putInt("mDspEqualizer",mAMPState.mDspEqualizer).commit();
			break;
		case 37:
			sp.edit().putInt("mAudioPLT",mAMPState.mAudioPLT).commit();
			break;
		case 38:
			sp.edit().putInt("mPunch",mAMPState.mPunch).commit();
			break;
		case 39:
			sp.edit().putInt("mBeep",mAMPState.mBeep).commit();
			break;
		case 42:
			sp.edit().putInt("mBaseCenterPoint",mAMPState.mBaseCenterPoint).commit();
			break;
		}
	}
	
	public static void clearSharePreferenceData(Context mContext){
		// Deletes every file in the app's shared_prefs folder and does nothing when the folder is
		// missing or empty. SharedPreferences objects already loaded in this process keep their
		// in-memory values after the files are gone.
		File sharedPrefsDir = new File("/data/data/" + mContext.getPackageName() + "/shared_prefs");
		File[] files = sharedPrefsDir.listFiles();
		if(null != files && files.length > 0){
			deleteCache(files);
		}
	}
	private static void deleteCache(File[] files) {
		// When a delete fails, the entry is treated as a folder and its children are deleted
		// recursively; the entry itself is not deleted again afterwards.
		for (File itemFile : files) {
			boolean delete = itemFile.delete();
			if (!delete) {
				deleteCache(itemFile.listFiles());
			}
		}
	}
	/**
     * 通过getXXXX方法获取信息，通过对象名和方法名获取方法反射
     */
    public static Object invokeMethod(Object ownerObject, String methodName) throws Exception {
        String retStr = "0";
        if (ownerObject instanceof Boolean) {
        } else if (ownerObject instanceof Byte) {
        }
        Class<?> ownerClass = ownerObject.getClass();    //得到类对象
        //得到方法实例
        Method method = null;
		try {
			// The getter name is "get" plus the field name with no change of case, so field mFader
			// looks for getmFader. Only public methods, inherited ones included, are found.
			method = ownerClass.getMethod(("get") + methodName);
		} catch (SecurityException e) {

		} catch (NoSuchMethodException e) {
			// A missing getter yields the string "0" rather than an exception, which the save
			// methods then store as the field's value.
			return retStr;
		}
        // Exceptions thrown by the getter propagate to the caller; the save methods catch them and
        // stop collecting fields.
        Object result = method.invoke(ownerObject);  //调用method对应的方法
        return result; 
    }
	
	/**
	 * Warning count from the last call that notified; it is static, so it is shared by all callers
	 * in the process and starts at 0.
	 */
	private static int mWarnningOldNum;
	//show warnning information
	public static void showWarnning(Context mContext,WarnningTipList mWarnningTipList){
    	// Counts entries whose mWarnningData is 1 and writes the count back into the list. A
    	// notice is sent only when the count differs from the last notified one: true when
    	// warnings remain, false when they drop to zero. Example: 2 then 2 sends nothing, and 2
    	// then 0 sends false.
    	int mWarnningNum = 0;
    	for (int i = 0; i < mWarnningTipList.mWarnningTipList.size(); i++) {
			if (mWarnningTipList.mWarnningTipList.get(i).mWarnningData==1) {
				mWarnningNum++;
			}
		}
		
		mWarnningTipList.mWarnningNum = mWarnningNum;
		if (matchWarnningCondition(mWarnningNum, mWarnningOldNum)) {
			if (mWarnningNum>0) {
				CanDefineSender.showWarnningMsg4Alter(mContext,mWarnningTipList,true);
			}else {
				CanDefineSender.showWarnningMsg4Alter(mContext, mWarnningTipList,false);
			}
			// The stored count changes only after a notice, so a first call with zero warnings
			// sends nothing.
			mWarnningOldNum = mWarnningNum;
		}
	}
	private static boolean matchWarnningCondition(int newWarnningNum,int oldWarnningNum){
		if (newWarnningNum!=oldWarnningNum) {
			return true;
		}
		return false;
	}
	public static boolean matchAirCondition(AirConditionState mNewAirConditionState,AirConditionState mOldAirConditionState){
		// Returns true as soon as any listed field differs. Fields not in this list never count as
		// a change. The string temperatures use equals, so the new state's strings must not be
		// null.
		if (mNewAirConditionState.mACSwitch!=mOldAirConditionState.mACSwitch
				||mNewAirConditionState.mECONMode!=mOldAirConditionState.mECONMode
				||mNewAirConditionState.mAirfiltration!=mOldAirConditionState.mAirfiltration
				||mNewAirConditionState.mAuto!=mOldAirConditionState.mAuto
				||mNewAirConditionState.mClean!=mOldAirConditionState.mClean
				||mNewAirConditionState.mSwing!=mOldAirConditionState.mSwing
				||mNewAirConditionState.mFrontWindowHeat!=mOldAirConditionState.mFrontWindowHeat
				||mNewAirConditionState.mFrontWindowDefog!=mOldAirConditionState.mFrontWindowDefog
				||mNewAirConditionState.mBackWindowDefog!=mOldAirConditionState.mBackWindowDefog
				||mNewAirConditionState.mDual!=mOldAirConditionState.mDual
				||mNewAirConditionState.mInsideOrOutSideRoot!=mOldAirConditionState.mInsideOrOutSideRoot
				||mNewAirConditionState.mMaxIndicate!=mOldAirConditionState.mMaxIndicate
				||mNewAirConditionState.mAirMode_FrontWindow!=mOldAirConditionState.mAirMode_FrontWindow
				||mNewAirConditionState.mAirMode_Parallel!=mOldAirConditionState.mAirMode_Parallel
				||mNewAirConditionState.mAirMode_Down!=mOldAirConditionState.mAirMode_Down
				||mNewAirConditionState.mAirMode_Up!=mOldAirConditionState.mAirMode_Up
				||mNewAirConditionState.mAirMode_Auto!=mOldAirConditionState.mAirMode_Auto
				||mNewAirConditionState.mAirSpeedLevel!=mOldAirConditionState.mAirSpeedLevel
				||mNewAirConditionState.mLeftSeatHeat!=mOldAirConditionState.mLeftSeatHeat
				||mNewAirConditionState.mRightSeatHeat!=mOldAirConditionState.mRightSeatHeat
				||mNewAirConditionState.mACAuto!=mOldAirConditionState.mACAuto
				||mNewAirConditionState.mACMode!=mOldAirConditionState.mACMode
				||mNewAirConditionState.mSync!=mOldAirConditionState.mSync
				||mNewAirConditionState.mFRONTLight!=mOldAirConditionState.mFRONTLight
				||mNewAirConditionState.mAirSpeedAuto!=mOldAirConditionState.mAirSpeedAuto
				||mNewAirConditionState.mLeftSeatCold!=mOldAirConditionState.mLeftSeatCold
				||mNewAirConditionState.mRightSeatCold!=mOldAirConditionState.mRightSeatCold
				||mNewAirConditionState.mAQSInsideOrOutSideRoot!=mOldAirConditionState.mAQSInsideOrOutSideRoot
				||mNewAirConditionState.mRearLock!=mOldAirConditionState.mRearLock
				||mNewAirConditionState.mWindMode!=mOldAirConditionState.mWindMode
				||mNewAirConditionState.mFxpHeat!=mOldAirConditionState.mFxpHeat
				||mNewAirConditionState.mSyncSeatFxp!=mOldAirConditionState.mSyncSeatFxp
				||mNewAirConditionState.mLeftSideTemperature!=mOldAirConditionState.mLeftSideTemperature
				||mNewAirConditionState.mRightSideTemperature!=mOldAirConditionState.mRightSideTemperature
				||!mNewAirConditionState.mStrLeftSideTemperature.equals(mOldAirConditionState.mStrLeftSideTemperature)
				||!mNewAirConditionState.mStrRightSideTemperature.equals(mOldAirConditionState.mStrRightSideTemperature)
				||mNewAirConditionState.mBackAir_Sync!=mOldAirConditionState.mBackAir_Sync
				||mNewAirConditionState.mBackAirControlState!=mOldAirConditionState.mBackAirControlState) {
			return true;
		}

		return false;
	}
	
	public static byte[] getStudySwcMap(Context c,int position){
		SharedPreferences sharedb = c.getSharedPreferences("swc_map_db", Context.MODE_PRIVATE);
		// The stored value under "study" plus the position must be two colon-separated numbers in
		// -128..127, e.g. "12:-3" gives {12, -3}. A missing key is caught as a JSONException, but
		// a malformed value throws out of this method.
		byte[] b = new byte[2];
		String jsonStr;
		try {
			jsonStr = sharedb.getString("swc_map_json", "");
			if (null!=jsonStr&&!"".equals(jsonStr)) {
				JSONObject resObject = new JSONObject(jsonStr);
				String[] bb = resObject.getString("study"+position).split(":");
				b[0] = Byte.valueOf(bb[0]);
				b[1] = Byte.valueOf(bb[1]);
			}
		} catch (JSONException e) {
		}
		// A pair of zeros, whether stored or left from a missing entry, is returned as null, so
		// null means no learned mapping for that position.
		if (b[0]==0&&b[1]==0) {
			b = null;
		}
		return b;
	}
	
	public static boolean isNwdSource(Context c) {
		// Returns true only when the integer read from the settings table under this key is
		// positive; zero or a negative value gives false.
		int nwd_arm_volume_type = SettingTableKey.getIntValue(c.getContentResolver(),
				"nwd_arm_volume_type");
		if (nwd_arm_volume_type > 0) {
			return true;
		}
		return false;
	}
	
	public static String getSelectApkStr(Context c,boolean myBoolean){
		// Passes both arguments to SDKNetapp.getSelectApkStr and returns its result unchanged.
		return SDKNetapp.getSelectApkStr(c, myBoolean);
	}

}
