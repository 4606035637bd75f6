/*
 * Reads and writes LCD panel tuning values for a factory screen: brightness, contrast, hue,
 * saturation, a PWM1 duty labelled VCom, and AVDD. On most platforms each value goes through a
 * static Hardware method called by reflection, and a failure is printed with the getter falling
 * back to 0. When PlatformUtils.getPlatform() returns 2, the colour values are read from the
 * settings table instead and written as ACTION_SET_DISYPLAY broadcasts. AVDD takes three forms: a
 * single Hardware value, two Hardware bits packed by getNewLcdAvdd, or a sysfs node holding an
 * index byte and a value byte. NEW_AVDD_CODE is shared mutable state, because isNewAvddSeekBarMode
 * may switch it to a fallback path, so calling that first makes getNewAvdd and setNewAvddValue use
 * a node that exists.
 */
package com.fentavan.factory;

import android.content.Context;
import android.content.Intent;
import android.os.Hardware;
import android.os.SystemProperties;

import com.android.utils.log.JLog;
import com.android.utils.utils.NwdConfigUtils;
import com.android.utils.utils.PlatformUtils;
import com.android.utils.utils.ReflectUtil;
import com.fentavan.factory.service.HardwareUtils;
import com.fentavan.kernel.source.SettingTableKey;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

public class FactoryUtils{
	public static final JLog LOG=new JLog("FactoryUtils",true,3);
	/**
	 * Broadcast actions for the display receiver; setDisplay and save send SET, queryAll sends
	 * GET, and each carries EXTRA_PARAM naming what the broadcast concerns.
	 */
	public static String ACTION_SET_DISYPLAY="com.fentavan.ACTION_SET_DISYPLAY";
	public static String ACTION_GET_DISYPLAY="com.fentavan.ACTION_GET_DISYPLAY";
	public static String ACTION_CUR_DISYPLAY="com.fentavan.ACTION_CUR_DISYPLAY";
	public static String ACTION_EXIT_DISYPLAY="com.fentavan.ACTION_EXIT_DISYPLAY";

	/**
	 * setDisplay uses the named parameter both as the EXTRA_PARAM value and as the key of the int
	 * extra, so a brightness broadcast holds extra_param=brightness and brightness=value.
	 */
	public static String EXTRA_PARAM="extra_param";
	public static String BRIGHTNESS="brightness";
	public static String CONTRAST="contrast";
	public static String SATUATION="satuation";
	public static String HUE="hue";
	public static String DEFAULT="default";
	public static String ALL="all";
	public static String SAVE="save";

	/**
	 * Settings-table keys read only on platform 2, where the getters take values from the settings
	 * table rather than from Hardware.
	 */
	public static String KEY_BRIGHTNESS="display_brightness";
	public static String KEY_CONTRAST="display_contrast";
	public static String KEY_SATUATION="display_satuation";
	public static String KEY_HUE="display_hue";

	/**
	 * Not final, because isNewAvddSeekBarMode may replace it with a fallback node path that later
	 * reads and writes then use.
	 */
	public static String NEW_AVDD_CODE="/sys/kernel/nwdtest_common/avdd_config";

	/**
	 * On platform 2 the settings table supplies the value, with 47 passed as its default;
	 * elsewhere a throw or a null result leaves 0.
	 */
	public static int getBrightness(Context context){
		int brightness=0;
		if(PlatformUtils.getPlatform()!=2){
			try{
				Object obj=ReflectUtil.invokeStatic(Hardware.class,"getLcdBrightness",null,null);
				// The cast unboxes the reflective result, and a non-Integer result throws
				// ClassCastException, which is caught below and leaves 0.
				if(obj!=null) brightness=(int)obj;
				LOG.print("getLcdBrightness="+obj);
			}catch(Exception e){
				e.printStackTrace();
			}
		}else{
			brightness=SettingTableKey.getIntValue(context.getContentResolver(),KEY_BRIGHTNESS,47);
		}
		LOG.print("getBrightness="+brightness);
		return brightness;
	}
	/**
	 * Same pattern as getBrightness, with 56 as the settings-table default on platform 2.
	 */
	public static int getContrast(Context context){
		int contrast=0;
		if(PlatformUtils.getPlatform()!=2){
			try{
				Object obj=ReflectUtil.invokeStatic(Hardware.class,"getLcdContrast",null,null);
				if(obj!=null) contrast=(int)obj;
				LOG.print("getLcdContrast="+obj);
			}catch(Exception e){
				e.printStackTrace();
			}
		}else{
			contrast=SettingTableKey.getIntValue(context.getContentResolver(),KEY_CONTRAST,56);
		}
		LOG.print("getContrast="+contrast);
		return contrast;
	}
	/**
	 * Maps 0 brightness, 1 contrast, 2 VCom, 3 AVDD, 4 hue and 5 saturation to a factory default,
	 * and any other index returns 0. On platform 2 the colour defaults are constants equal to the
	 * getters' settings defaults: 0x2f is 47 and 0x38 is 56.
	 */
	public static int getDefaultParam(int index){
		int value=0;
		try{
			if(index==0){//brightness
				if(PlatformUtils.getPlatform()!=2){
					Object obj=ReflectUtil.invokeStatic(Hardware.class,"getDefaultLcdBrightness",null,null);
					if(obj!=null) value=(int)obj;
					LOG.print("getDefaultLcdBrightness="+obj);
				}else{
					value=0x2f;
				}
			}else if(index==1){//contrast
				if(PlatformUtils.getPlatform()!=2){
					Object obj=ReflectUtil.invokeStatic(Hardware.class,"getDefaultLcdContrast",null,null);
					if(obj!=null) value=(int)obj;
					LOG.print("getDefaultLcdContrast="+obj);
				}else{
					value=0x38;
				}
			}else if(index==2){//VCom
				// VCom and AVDD do not branch on platform, so platform 2 also reads them by
				// reflection.
				Object obj=ReflectUtil.invokeStatic(Hardware.class,"getDefaultPwm1Duty",null,null);
				if(obj!=null) value=(int)obj;
				LOG.print("getDefaultPwm1Duty="+obj);
			}else if(index==3){//Avdd
				Object obj=ReflectUtil.invokeStatic(Hardware.class,"getDefaultLcdAvdd",null,null);
				if(obj!=null) value=(int)obj;
				LOG.print("getDefaultLcdAvdd="+obj);
			}else if(index==4){//Hue
				if(PlatformUtils.getPlatform()!=2){
					Object obj=ReflectUtil.invokeStatic(Hardware.class,"getDefaultLcdHue",null,null);
					if(obj!=null) value=(int)obj;
					LOG.print("getDefaultLcdHue="+obj);
				}else{
					value=0x32;
				}
			}else if(index==5){//Saturation
				if(PlatformUtils.getPlatform()!=2){
					Object obj=ReflectUtil.invokeStatic(Hardware.class,"getDefaultLcdSatuation",null,null);
					if(obj!=null) value=(int)obj;
					LOG.print("getDefaultLcdSatuation="+obj);
				}else{
					value=0x38;
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return value;
	}
	/**
	 * Same pattern as getBrightness, with 50 as the settings-table default on platform 2.
	 */
	public static int getHue(Context context){
		int hue=0;
		if(PlatformUtils.getPlatform()!=2){
			try{
				Object obj=ReflectUtil.invokeStatic(Hardware.class,"getLcdHue",null,null);
				if(obj!=null) hue=(int)obj;
				LOG.print("getLcdHue="+obj);
			}catch(Exception e){
				e.printStackTrace();
			}
		}else{
			hue=SettingTableKey.getIntValue(context.getContentResolver(),KEY_HUE,50);
		}
		LOG.print("getHue="+hue);
		return hue;
	}
	public static int getLcdAvdd(){
		int value=0;
		try{
			Object obj=ReflectUtil.invokeStatic(Hardware.class,"getLcdAvdd",null,null);
			if(obj!=null) value=(int)obj;
			LOG.print("getLcdAvdd="+obj);
		}catch(Exception e){
			e.printStackTrace();
		}
		return value;
	}
	public static int getLcdAvdd1(){
		int value=0;
		try{
			Object obj=ReflectUtil.invokeStatic(Hardware.class,"getLcdAvdd1",null,null);
			if(obj!=null) value=(int)obj;
			LOG.print("getLcdAvdd1="+obj);
		}catch(Exception e){
			e.printStackTrace();
		}
		return value;
	}
	/**
	 * Parses only the first comma-separated field, as hex when the text starts with 0x and as
	 * decimal otherwise. For example, "0x0312" gives 0x312, which is 786. Any read or parse
	 * exception is printed and the result is 0.
	 */
	public static int getNewAvdd(){
		int value=0;
		try{
			String str=HardwareUtils.getOsNodeValue(NEW_AVDD_CODE);
			String[] arr=str.split(",");
			if(arr.length>0){
				if(str.startsWith("0x")) value=Integer.valueOf(arr[0].substring(2),16);
				else value=Integer.valueOf(arr[0]);
				LOG.print(arr[0]+" "+value);
			}else{
				LOG.print("getNewAvdd error");
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return value;
	}
	/**
	 * Low byte of the node value: for 0x312 this is 0x12, which is 18.
	 */
	public static int getNewAvddValue(){
		int value=getNewAvdd()&0xff;
		LOG.print("getNewAvddValue="+value);
		return value;
	}
	public static int getNewAvddValueIndex(){
		// Second byte: for 0x312 this is 3, which together with getNewAvddValue undoes the packing
		// in setNewAvddValue.
		int value=(getNewAvdd()>>8)&0xff;
		LOG.print("getNewAvddValueIndex="+value);
		return value;
	}
	public static int getNewLcdAvdd(){
		// Packs getLcdAvdd into bit 1 and getLcdAvdd1 into bit 0, so 1 and 0 give 2; setNewLcdAvdd
		// splits the value back the same way.
		int value=(getLcdAvdd()<<1)|getLcdAvdd1();
		return value;
	}
	/**
	 * Uses the cache file when it exists, otherwise FactoryConfig.ini under the configured path,
	 * and reads radio_type as decimal, with 0 when the key is missing. A missing file or a
	 * non-numeric value is printed and also yields 0.
	 */
	public static int getRadioType(){
		String configPath="/cache/nwdappconfig.ini";
		File file=new File(configPath);
		if(!file.exists()) configPath=NwdConfigUtils.getConfigPath()+"/app/FactoryConfig.ini";
		LOG.print("configPath="+configPath);
		Properties properties=new Properties();
		FileInputStream fis=null;
		int value=0;
		try{
			fis=new FileInputStream(configPath);
			properties.load(fis);
			String type=properties.getProperty("radio_type","0");
			value=Integer.valueOf(type);
			fis.close();
		}catch(Exception e){
			e.printStackTrace();
		}
		LOG.print("getRadioType="+value);
		return value;
	}
	public static int getSatuation(Context context){
		int satuation=0;
		if(PlatformUtils.getPlatform()!=2){
			try{
				Object obj=ReflectUtil.invokeStatic(Hardware.class,"getLcdSatuation",null,null);
				if(obj!=null) satuation=(int)obj;
				LOG.print("getLcdSatuation="+obj);
			}catch(Exception e){
				e.printStackTrace();
			}
		}else{
			satuation=SettingTableKey.getIntValue(context.getContentResolver(),KEY_SATUATION,56);
		}
		LOG.print("getSatuation="+satuation);
		return satuation;
	}
	public static int getVCom(){
		int value=0;
		try{
			Object obj=ReflectUtil.invokeStatic(Hardware.class,"getPwm1Duty",null,null);
			if(obj!=null) value=(int)obj;
			LOG.print("getPwm1Duty="+obj);
		}catch(Exception e){
			e.printStackTrace();
		}
		return value;
	}
	/**
	 * Sub-platform 4 always reports true. Otherwise platform 2 needs hw_ver exactly 0x03, platform
	 * 3 needs the mw.ctrl property equal to WM_AW4G, and platform 8 needs sub-platform 11; every
	 * other case is false.
	 */
	public static boolean isHaveSimSwitch(){
		boolean result=false;
		if(PlatformUtils.getSubPlatform()!=4){
			if(PlatformUtils.getPlatform()==2){
				String hw_ver=SystemProperties.get("ro.boot.hw_ver");
				result=hw_ver!=null&&hw_ver.equals("0x03");
			}else if(PlatformUtils.getPlatform()==3){
				String str=SystemProperties.get("persist.sys.nwd.mw.ctrl","none");
				result=str.equals("WM_AW4G");
			}else if(PlatformUtils.getPlatform()==8&&PlatformUtils.getSubPlatform()==11){
				result=true;
			}
		}else{
			result=true;
		}
		return result;
	}
	public static boolean isLongScreen(Context context){
		// Only a rotation property of exactly 1 counts; the default of 0 and any other value give
		// false.
		int rotation=SystemProperties.getInt("persist.nwd.screen.rotation",0);
		boolean result=(rotation==1);
		LOG.print("isLongScreen="+result);
		return result;
	}
	public static boolean isNewAvddMode(){
		boolean result=false;
		// Decided only by whether this display attribute node exists; its contents are not read.
		File filenode=new File("/sys/class/disp/disp/attr/lcd_avdd1");
		if(filenode.exists()) result=true;
		return result;
	}
	public static boolean isNewAvddSeekBarMode(){
		boolean result=false;
		// On platform 7, a board_version of 0 returns false before any node is checked.
		if(PlatformUtils.getPlatform()==7){
			//board version 0 has no avdd seek bar
			int int_board_version=HardwareUtils.getOsNodeIntegerValue("/sys/kernel/nwd_config/board_version");
			LOG.print("board_version="+int_board_version);
			if(int_board_version==0) return false;
		}
		File file=new File(FactoryUtils.NEW_AVDD_CODE);
		if(file.exists()) result=true;
		// When the primary node is missing, the path is switched permanently for the process, so
		// later calls check only the fallback path.
		if(!result){
			NEW_AVDD_CODE="/sys/kernel/nwd_config/avdd_config";
			file=new File(FactoryUtils.NEW_AVDD_CODE);
			if(file.exists()) result=true;
		}
		return result;
	}
	public static void queryAll(Context context){
		// Requests every value from the receiver with extra_param=all; any reply arrives as a
		// separate broadcast.
		Intent intent=new Intent(ACTION_GET_DISYPLAY);
		intent.putExtra(EXTRA_PARAM,ALL);
		context.sendBroadcast(intent);
	}
	public static void save(Context context){
		try{
			// setPwm1Save(1) is attempted on every platform, and on platform 2 a save broadcast
			// follows, because there the colour setters write through broadcasts.
			Object obj=ReflectUtil.invokeStatic(Hardware.class,"setPwm1Save",new Class[]{int.class},new Object[]{1});
			LOG.print("setPwm1Save="+obj);
		}catch(Exception e){
			e.printStackTrace();
		}
		if(PlatformUtils.getPlatform()==2){
			Intent intent=new Intent(ACTION_SET_DISYPLAY);
			intent.putExtra(EXTRA_PARAM,SAVE);
			context.sendBroadcast(intent);
		}
	}
	/**
	 * Setters mirror the getters, and failures are only printed, so a caller cannot tell whether
	 * the value was applied.
	 */
	public static void setBrightness(Context context,int value){
		if(PlatformUtils.getPlatform()!=2){
			try{
				ReflectUtil.invokeStatic(Hardware.class,"setLcdBrightness",new Class[]{int.class},new Object[]{value});
				LOG.print("setLcdBrightness="+value);
			}catch(Exception e){
				e.printStackTrace();
			}
		}else{
			setDisplay(context,BRIGHTNESS,value);
		}
	}
	public static void setContrast(Context context,int value){
		if(PlatformUtils.getPlatform()!=2){
			try{
				ReflectUtil.invokeStatic(Hardware.class,"setLcdContrast",new Class[]{int.class},new Object[]{value});
				LOG.print("setLcdContrast="+value);
			}catch(Exception e){
				e.printStackTrace();
			}
		}else{
			setDisplay(context,CONTRAST,value);
		}
	}
	public static void setDefaultParam(Context context){
		// These starting values are the fallbacks for null results. If a reflective read throws,
		// the later reads are skipped and keep their fallbacks, but the apply steps below still
		// run.
		int brightness=0x32,contrast=0x32,vcom=0xc5,avdd=0,hue=0x32,satuation=0x32;
		try{
			Object obj1=ReflectUtil.invokeStatic(Hardware.class,"getDefaultPwm1Duty",null,null);
			vcom=obj1!=null?(int)obj1:0xc5;
			LOG.print("getDefaultPwm1Duty="+obj1);
			Object obj2=ReflectUtil.invokeStatic(Hardware.class,"getDefaultLcdAvdd",null,null);
			avdd=obj2!=null?(int)obj2:0;
			LOG.print("getDefaultLcdAvdd="+obj2);
			if(PlatformUtils.getPlatform()!=2){
				Object obj3=ReflectUtil.invokeStatic(Hardware.class,"getDefaultLcdBrightness",null,null);
				brightness=obj3!=null?(int)obj3:0x32;
				LOG.print("getDefaultLcdBrightness="+obj3);
				Object obj4=ReflectUtil.invokeStatic(Hardware.class,"getDefaultLcdContrast",null,null);
				contrast=obj4!=null?(int)obj4:0x32;
				LOG.print("getDefaultLcdContrast="+obj4);
				Object obj5=ReflectUtil.invokeStatic(Hardware.class,"getDefaultLcdHue",null,null);
				hue=obj5!=null?(int)obj5:0x32;
				LOG.print("getDefaultLcdHue="+obj5);
				Object obj6=ReflectUtil.invokeStatic(Hardware.class,"getDefaultLcdSatuation",null,null);
				satuation=obj6!=null?(int)obj6:0x32;
				LOG.print("getDefaultLcdSatuation="+obj6);
			}else{
				brightness=0x2f;
				contrast=0x38;
				hue=0x32;
				satuation=0x38;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		// VCom and AVDD are applied on every platform, before the colour values.
		setVCom(vcom);
		setLcdAvdd(avdd);
		if(PlatformUtils.getPlatform()!=2){
			setBrightness(context,brightness);
			setContrast(context,contrast);
			setHue(context,hue);
			setSatuation(context,satuation);
		}else{
			// On platform 2 the colour values are not sent one by one; a single DEFAULT broadcast
			// with value 0 is sent instead.
			setDisplay(context,DEFAULT,0);
		}
		LOG.print("setDefaultParam");
	}
	public static void setDisplay(Context context,String intentName,int value){
		// For example, setDisplay(context, HUE, 40) sends extra_param=hue and hue=40.
		Intent intent=new Intent(ACTION_SET_DISYPLAY);
		intent.putExtra(EXTRA_PARAM,intentName);
		intent.putExtra(intentName,value);
		context.sendBroadcast(intent);
	}
	public static void setHue(Context context,int value){
		if(PlatformUtils.getPlatform()!=2){
			try{
				ReflectUtil.invokeStatic(Hardware.class,"setLcdHue",new Class[]{int.class},new Object[]{value});
				LOG.print("setLcdHue="+value);
			}catch(Exception e){
				e.printStackTrace();
			}
		}else{
			setDisplay(context,HUE,value);
		}
	}
	public static void setLcdAvdd(int value){
		try{
			ReflectUtil.invokeStatic(Hardware.class,"setLcdAvdd",new Class[]{int.class},new Object[]{value});
			LOG.print("setLcdAvdd="+value);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	public static void setLcdAvdd1(int value){
		try{
			ReflectUtil.invokeStatic(Hardware.class,"setLcdAvdd1",new Class[]{int.class},new Object[]{value});
			LOG.print("setLcdAvdd1="+value);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Writes decimal text, so index 3 and value 18 give 786, written as "786". The value is not
	 * masked, so it must stay within 0 to 255 or it spills into the index byte.
	 */
	public static void setNewAvddValue(int value,int index){
		//index in the second byte, value in the low byte
		int avdd=index<<8|value;
		LOG.print("setNewAvddValue 0x"+Integer.toHexString(avdd));
		HardwareUtils.setOsNodeValue(NEW_AVDD_CODE,avdd+"");
	}
	public static void setNewLcdAvdd(int value){
		// Bit 1 goes to setLcdAvdd and bit 0 to setLcdAvdd1, so 3 sets both to 1 and any higher
		// bits are dropped.
		setLcdAvdd((value>>1)&0x01);
		setLcdAvdd1(value&0x01);
	}
	public static void setPwm1Switch(int value){
		try{
			ReflectUtil.invokeStatic(Hardware.class,"setPwm1Switch",new Class[]{int.class},new Object[]{value});
			LOG.print("setPwm1Switch="+value);
		}catch(Exception e){
			// Unlike the other setters, a failure here logs a message instead of printing the
			// stack trace.
			LOG.print("no find setPwm1Switch");
		}
	}
	public static void setSatuation(Context context,int value){
		if(PlatformUtils.getPlatform()!=2){
			try{
				ReflectUtil.invokeStatic(Hardware.class,"setLcdSatuation",new Class[]{int.class},new Object[]{value});
				LOG.print("setLcdSatuation="+value);
			}catch(Exception e){
				e.printStackTrace();
			}
		}else{
			setDisplay(context,SATUATION,value);
		}
	}
	public static void setVCom(int value){
		try{
			// Writes the PWM1 duty that getVCom reads back through getPwm1Duty.
			ReflectUtil.invokeStatic(Hardware.class,"setPwm1Duty",new Class[]{int.class},new Object[]{value});
			LOG.print("setPwm1Duty="+value);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
