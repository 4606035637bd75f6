/*
 * Holds one set of language, unit, time-format, lighting and tyre-pressure settings as public byte
 * fields, each named after a code in the nested SettingType table, plus mSettingType for the
 * parameter type. Other code writes the public fields directly, and the getm… getters return the
 * stored bytes unchanged. Every field starts at 0 until assigned.
 */
package com.fentavan.can.service.data;

public class CentralState_Qoros {
	
	   /**
	    * Twelve codes run from 0x01 to 0x0c in order with no gaps or repeats. As interface members
	    * they are public static final byte constants, usable as switch case labels.
	    */
	   public interface SettingType {
	        byte Language                   	  = 0x01;  //系统语言
	        byte WelcomLight               		  = 0x02;  //智能迎宾灯
	        byte AutomaticRearviewMirrorFolding   = 0x03;  //自动后视镜折叠
	        
	        byte MilageUnit               		  = 0x04;  //公里单位
	        byte TempUnit               		  = 0x05;  //温度单位
	        byte TimeFormat               		  = 0x06;  //时间格式
	        
	        byte GoHomeWithMe               	  = 0x07;  //回家路上陪你
	        byte GoHomeTime               		  = 0x08;  //回家路上陪你时间
	        byte OpenAngleGate               	  = 0x09;  //开角门
	        byte MeterBackLight               	  = 0x0a;  //仪表背光
	        byte OilUnit               			  = 0x0b;  //油耗单位
	        byte TmpsReset               		  = 0x0c;  //胎压复位      
	    }
	        
	    /**
	     * Each getter returns the field of the same name untouched.
	     */
	    public byte getmLanguage()                    {return mLanguage;}
	    public byte getmWelcomLight() 				  {return mWelcomLight;}
	    public byte getmAutomaticRearviewMirrorFolding()    {return mAutomaticRearviewMirrorFolding;}
	    public byte getmMilageUnit()                  {return mMilageUnit;}
	    public byte getmTempUnit()                    {return mTempUnit;}
	    public byte getmTimeFormat()                  {return mTimeFormat;}
	    public byte getmGoHomeWithMe()                {return mGoHomeWithMe;}
	    public byte getmGoHomeTime() 				  {return mGoHomeTime;}
	    public byte getmOpenAngleGate()               {return mOpenAngleGate;}
	    public byte getmMeterBackLight()              {return mMeterBackLight;}
	    public byte getmOilUnit()                     {return mOilUnit;}
	    public byte getmTmpsReset()                   {return mTmpsReset;}
	    
	    /**
	     * mSettingType defaults to 0, which matches none of the codes above.
	     */
	    public byte      mSettingType           ;    //参数类型
	    public byte      mLanguage            ;    	 //系统语言
	    public byte      mWelcomLight         ;    	 //智能迎宾灯
	    public byte      mAutomaticRearviewMirrorFolding    ; //自动后视镜折叠
	    public byte      mMilageUnit            ;    //公里单位
	    public byte      mTempUnit              ;    //温度单位
	    public byte      mTimeFormat            ;    //时间格式
	    public byte      mGoHomeWithMe          ;    //回家路上陪你
	    /**
	     * mGoHomeTime holds the raw byte for GoHomeTime; this class converts no units.
	     */
	    public byte      mGoHomeTime 		   ;	//回家路上陪你时间
	    public byte		mOpenAngleGate		   ;	//开角门
	    public byte		mMeterBackLight		   ;  //仪表背光
	    public byte		mOilUnit			   ; //油耗单位
	    public byte		mTmpsReset			   ; //胎压复位   
}
