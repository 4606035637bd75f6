/*
 * Holds one record of parking, lighting, instrument, seat-massage, head-display and driver-assist
 * settings as public byte fields. Each field pairs by name with a code in the nested SettingType
 * table, and mSettingType holds the parameter type. The class only stores values: other code
 * assigns the public fields directly, and readers call the getm… getters, which return the stored
 * byte with no checks or conversion. Every field starts at 0 until written, and 0 is not one of
 * the codes.
 */
package com.fentavan.can.service.data;

public class CentralState_Renault {
	
	   /**
	    * The table has 56 codes covering 0x01 through 0x38 with no gaps or repeats. DashboardArea
	    * appears later in the source than its value 0x12 suggests. As interface members they are
	    * public static final byte constants, usable as switch case labels.
	    */
	   public interface SettingType {
	        byte SmartParkAssist                    =  0x01;         //智能驻车助手
	        byte DriverAssistRemind				    =  0x02;         //驾驶辅助提醒
	        byte SideStopAssist               		=  0x03;         //侧面停车辅助
	        byte FrontStopAssist				    =  0x04;         //正面停车辅助
			byte BackStopAssist               		=  0x05;         //背面停车辅助
			
			byte AirQualityCircle 					=  0x06;    	//空气质量循环
			byte AutoStartCarBoot               	=  0x07;     	//自动启动车门

			byte LonsProducer               	   	=  0x08;    	//LONS供应商
			byte RohsIndicator              	   	=  0x09;    	//ROHS标志
			byte BackCarWiperStart              	=  0x0a;    	//倒车课后自动启动
			byte AutoCabinLight              		=  0x0b;    	//自动车厢灯
			byte OutWelLight              	    	=  0x0c;    	//外界迎宾灯
			byte AutoLockDriving              		=  0x0d;    	//行驶中自动锁车
			
			byte TipVolume              	   		=  0x0e;    	//提示音量
			byte SystemMeterStyle              		=  0x0f;    	//系统仪表样式
			byte SystemMeterBrightness             	=  0x10;    	//系统仪表亮度
			byte SystemMeterColor              		=  0x11;    	//系统仪表颜色
			/**
			 * Reset is 0x13, while 0x12 goes to DashboardArea further down. Check the whole list,
			 * not just the neighbours, before picking a new value, since a repeated value would
			 * make two case labels collide in a switch.
			 */
			byte Reset              				=  0x13;    	//恢复出厂设置
			
			byte SmartKeySystem              		=  0x14;    	//智能钥匙系统
			byte InsideWelcomeLight              	=  0x15;    	//内部迎宾灯
			byte AtmosphereLight              		=  0x16;    	//氛围灯
			byte AtmosphereLightFrontArea           =  0x17;    	//氛围灯前区灯带
			byte AtmosphereLightBackArea            =  0x18;    	//氛围灯后区灯带
			byte AtmosphereLightColor              	=  0x19;    	//氛围灯颜色
			byte AtmosphereLightStrong              =  0x1a;    	//氛围灯强度
			
			byte LaneDepartureWarning              	=  0x1b;    	//车道偏离预警
			byte LaneDepartureSensitivity           =  0x1c;    	//车道偏离灵敏度
			byte LaneDepartureWarningVolume         =  0x1d;    	//车道偏离预警音量
			byte ActiveBraking              		=  0x1e;    	//主动制动
			byte BlindSpotsRemind               	=  0x1f;    	//盲点提醒
			byte AutoHighLight              		=  0x20;    	//自动远光灯
			byte FatigueWarning              		=  0x21;    	//疲劳警告
			byte RadarMute              			=  0x22;    	//没雷闷声
			byte SensorDrivingSystem              	=  0x23;    	//可调节驾驶系统
			
			/**
			 * DashboardArea fills the 0x12 slot between SystemMeterColor and Reset.
			 */
			byte DashboardArea              		=  0x12;    	//显示仪表名称
			byte SpeedWarning              			=  0x24;    	//速度警告
			byte FarDistanceWarning              	=  0x25;    	//远距离警告
			
			byte SeatMassage              			=  0x26;    	//座椅按摩
			byte SeatMassageMode              		=  0x27;    	//座椅按摩模式
			byte SeatMassageStrong              	=  0x28;    	//座椅按摩强度
			byte SeatMassageSpeed              		=  0x29;    	//座椅按摩速度
			
			byte HeadDisplay              			=  0x2a;    	//平视显示
			byte HeadDisplayAutoSetLight            =  0x2b;    	//平视显示自动设置亮度
			byte HeadDisplayLightDayMode            =  0x2c;    	//平视显示白天模式
			byte HeadDisplayLightNightMode          =  0x2d;    	//平视显示夜晚模式
			byte HeadDisplayHigh              		=  0x2e;    	//平视显示高度
			
			byte Steering             				=  0x2f;    	//steering识别
			byte Powertrain             			=  0x30;    	//powertrain识别
			byte Climate              				=  0x31;    	//Climate识别
			byte HandsButtonFunction              	=  0x32;    	//方块按键功能配置
			byte DrivingStyleTips              		=  0x33;    	//驾驶风格提示
			
			byte ParkingVolumeSwitch              	=  0x34;    	//泊车音量开关
			byte ParkingVolumeType              	=  0x35;    	//泊车音量类型
			byte ParkingVolume              		=  0x36;    	//泊车音量
			byte RearCameraSwitch              		=  0x37;    	//后视摄像头开关
			
			/**
			 * ParkAssist at 0x38 is the highest code, so the next unused value is 0x39.
			 */
			byte ParkAssist              			=  0x38;    	//ADAS停车辅助
	    }
	        
	    /**
	     * Each getter returns the field of the same name untouched and follows the SettingType
	     * source order. Because byte is signed, a raw value above 0x7F reads as negative after
	     * widening to int unless masked with 0xFF.
	     */
	    public byte getmSmartParkAssist()                    		{return mSmartParkAssist;}
	    public byte getmDriverAssistRemind() 				  		{return mDriverAssistRemind;}
	    public byte getmSideStopAssist()                  			{return mSideStopAssist;}
	    public byte getmFrontStopAssist()                  			{return mFrontStopAssist;}
	    public byte getmBackStopAssist()                    		{return mBackStopAssist;}
	    public byte getmAirQualityCircle()                    		{return mAirQualityCircle;}
	    public byte getmAutoStartCarBoot()                    		{return mAutoStartCarBoot;}
	    public byte getmLonsProducer()                    			{return mLonsProducer;}
	    public byte getmRohsIndicator()                    			{return mRohsIndicator;}
	    public byte getmBackCarWiperStart()                    		{return mBackCarWiperStart;}
	    public byte getmAutoCabinLight()                    		{return mAutoCabinLight;}
	    public byte getmOutWelLight()                    			{return mOutWelLight;}
	    public byte getmAutoLockDriving()                    		{return mAutoLockDriving;}
	    public byte getmTipVolume()                    				{return mTipVolume;}
	    public byte getmSystemMeterStyle()                    		{return mSystemMeterStyle;}
	    public byte getmSystemMeterBrightness()                    	{return mSystemMeterBrightness;}
	    public byte getmSystemMeterColor()                    		{return mSystemMeterColor;}
	    public byte getmReset()                    					{return mReset;}
	    
	    /**
	     * These getters cover codes 0x14 to 0x1a. Each atmosphere light aspect (on, front area,
	     * back area, colour, strength) has its own byte.
	     */
	    public byte getmSmartKeySystem()                    		{return mSmartKeySystem;}
	    public byte getmInsideWelcomeLight() 				  		{return mInsideWelcomeLight;}
	    public byte getmAtmosphereLight()                  			{return mAtmosphereLight;}
	    public byte getmAtmosphereLightFrontArea()                  {return mAtmosphereLightFrontArea;}
	    public byte getmAtmosphereLightBackArea()               	{return mAtmosphereLightBackArea;}
	    public byte getmAtmosphereLightColor()                    	{return mAtmosphereLightColor;}
	    public byte getmAtmosphereLightStrong()                    	{return mAtmosphereLightStrong;}

	    public byte getmLaneDepartureWarning()                    	{return mLaneDepartureWarning;}
	    public byte getmLaneDepartureSensitivity()                  {return mLaneDepartureSensitivity;}
	    public byte getmLaneDepartureWarningVolume()                {return mLaneDepartureWarningVolume;}
	    public byte getmActiveBraking()                   			{return mActiveBraking;}
	    public byte getmBlindSpotsRemind()               			{return mBlindSpotsRemind;}
	    public byte getmAutoHighLight()                    			{return mAutoHighLight;}
	    public byte getmFatigueWarning()                    		{return mFatigueWarning;}
	    public byte getmRadarMute()                    				{return mRadarMute;}
	    public byte getmSensorDrivingSystem()                    	{return mSensorDrivingSystem;}
	    
	    /**
	     * getmDashboardArea sits beside the speed and distance warning getters, matching where its
	     * constant is declared.
	     */
	    public byte getmDashboardArea()                    			{return mDashboardArea;}
	    public byte getmSpeedWarning()                    			{return mSpeedWarning;}
	    public byte getmFarDistanceWarning()                    	{return mFarDistanceWarning;}
	    
	    /**
	     * The four seat-massage getters return separate bytes, and nothing in this class ties
	     * mode, strength or speed to the value of mSeatMassage.
	     */
	    public byte getmSeatMassage()                    			{return mSeatMassage;}
	    public byte getmSeatMassageMode()                    		{return mSeatMassageMode;}
	    public byte getmSeatMassageStrong()                    		{return mSeatMassageStrong;}
	    public byte getmSeatMassageSpeed()                    		{return mSeatMassageSpeed;}
	    
	    /**
	     * The head-display getters mirror codes 0x2a to 0x2e.
	     */
	    public byte getmHeadDisplay()                    			{return mHeadDisplay;}
	    public byte getmHeadDisplayAutoSetLight()                   {return mHeadDisplayAutoSetLight;}
	    public byte getmHeadDisplayLightDayMode()                   {return mHeadDisplayLightDayMode;}
	    public byte getmHeadDisplayLightNightMode()                 {return mHeadDisplayLightNightMode;}
	    public byte getmHeadDisplayHigh()                    		{return mHeadDisplayHigh;}
	   
	    public byte getmSteering()                    				{return mSteering;}
	    public byte getmPowertrain()                    			{return mPowertrain;}
	    public byte getmClimate()                    				{return mClimate;}
	    public byte getmHandsButtonFunction()                    	{return mHandsButtonFunction;}
	    public byte getmDrivingStyleTips()                    		{return mDrivingStyleTips;}
	    /**
	     * The parking sound getters cover 0x34 to 0x36; the switch, type and volume are
	     * independent bytes.
	     */
	    public byte getmParkingVolumeSwitch()                    	{return mParkingVolumeSwitch;}
	    public byte getmParkingVolumeType()                    		{return mParkingVolumeType;}
	    public byte getmParkingVolume()                    			{return mParkingVolume;}
	    public byte getmRearCameraSwitch()                    		{return mRearCameraSwitch;}
	    public byte getmParkAssist()                    			{return mParkAssist;}
	 
	   
	    /**
	     * getmSettingType is declared after the other getters but works the same way, returning
	     * mSettingType unchanged.
	     */
	    public byte getmSettingType() {return mSettingType;}
	     
	    /**
	     * mSettingType defaults to 0, and no SettingType code is 0, so a new object's type matches
	     * no setting until assigned.
	     */
	    public byte	mSettingType;                     //参数类型
	    /**
	     * Each field below pairs with the SettingType constant of the same name minus the m
	     * prefix. Being public, it can be written directly, and its getter then returns the new
	     * byte.
	     */
	    public byte      mSmartParkAssist            ;    	 //智能驻车助手
	    public byte      mDriverAssistRemind         ;    	 //驾驶辅助提醒
	    public byte      mSideStopAssist             ;    	 //侧面停车辅助
	    public byte      mFrontStopAssist            ;    	 //正面停车辅助
	    public byte      mBackStopAssist           	;		 //背面停车辅助
	    public byte      mAirQualityCircle         	;    	//空气质量循环
	    public byte      mAutoStartCarBoot         	;    	//自动启动车门
	    public byte      mLonsProducer         	   	;    	//LONS供应商
	    public byte      mRohsIndicator         	   	;    	//ROHS标志
	    public byte      mBackCarWiperStart         	;    	//倒车课后自动启动
	    public byte      mAutoCabinLight         	;    	//自动车厢灯
	    public byte      mOutWelLight         	   	;    	//外界迎宾灯
	    public byte      mAutoLockDriving         	;    	//行驶中自动锁车
	    /**
	     * mTipVolume, like the other volume, brightness and strength fields, keeps the raw level
	     * byte, and no range check applies here.
	     */
	    public byte      mTipVolume         	   	;    	//提示音量
	    public byte      mSystemMeterStyle         	;    	//系统仪表样式
	    public byte      mSystemMeterBrightness      ;    	//系统仪表亮度
	    public byte      mSystemMeterColor         	;    	//系统仪表颜色
	    /**
	     * mReset only stores the byte for Reset (0x13); assigning it triggers nothing in this
	     * class.
	     */
	    public byte      mReset         				;    	//恢复出厂设置

	    public byte      mSmartKeySystem         	;    	//智能钥匙系统
	    public byte      mInsideWelcomeLight    	   	;    	//内部迎宾灯
	    public byte      mAtmosphereLight         	;    	//氛围灯
	    public byte      mAtmosphereLightFrontArea   ;    	//氛围灯前区灯带
	    public byte      mAtmosphereLightBackArea	;    	//氛围灯后区灯带
	    public byte      mAtmosphereLightColor		;    	//氛围灯颜色
	    public byte      mAtmosphereLightStrong      ;    	//氛围灯强度
	    
	    public byte      mLaneDepartureWarning      	;    	//车道偏离预警
	    /**
	     * Sensitivity and volume for lane departure are kept in bytes separate from
	     * mLaneDepartureWarning, so readers combine them as needed.
	     */
	    public byte      mLaneDepartureSensitivity   ;    	//车道偏离灵敏度
	    public byte      mLaneDepartureWarningVolume ;    	//车道偏离预警音量
	    public byte      mActiveBraking      		;    	//主动制动
	    public byte      mBlindSpotsRemind      		;    	//盲点提醒
	    public byte      mAutoHighLight      		;    	//自动远光灯
	    public byte      mFatigueWarning      		;    	//疲劳警告
	    public byte      mRadarMute      			;    	//没雷闷声
	    public byte      mSensorDrivingSystem      	;    	//可调节驾驶系统
	    
	    /**
	     * mDashboardArea is placed here to follow the source order of the codes rather than their
	     * value 0x12. Field order does not affect which code pairs with which field.
	     */
	    public byte      mDashboardArea      		;    	//显示仪表名称
	    public byte      mSpeedWarning      			;    	//速度警告
	    public byte      mFarDistanceWarning      	;    	//远距离警告

	    public byte      mSeatMassage      			;    	//座椅按摩
	    public byte      mSeatMassageMode      		;    	//座椅按摩模式
	    public byte      mSeatMassageStrong      	;    	//座椅按摩强度
	    public byte      mSeatMassageSpeed      		;    	//座椅按摩速度
	    
	    public byte      mHeadDisplay      			;    	//平视显示
	    public byte      mHeadDisplayAutoSetLight    ;    	//平视显示自动设置亮度
	    public byte      mHeadDisplayLightDayMode   	;    	//平视显示白天模式
	    public byte      mHeadDisplayLightNightMode  ;    	//平视显示夜晚模式
	    public byte      mHeadDisplayHigh      		;    	//平视显示高度
	    
	    /**
	     * mSteering, mPowertrain and mClimate hold the bytes for codes 0x2f, 0x30 and 0x31.
	     */
	    public byte      mSteering      				;    	//steering识别
	    public byte      mPowertrain      			;    	//powertrain识别
	    public byte      mClimate      				;    	//Climate识别
	    public byte		mHandsButtonFunction        ;		//方块按键功能配置
	    public byte		mDrivingStyleTips           ;		//驾驶风格提示

	    /**
	     * The parking sound fields pair with 0x34 to 0x36, and mRearCameraSwitch pairs with 0x37.
	     */
	    public byte		mParkingVolumeSwitch        ;		//泊车音量开关
	    public byte		mParkingVolumeType          ;		//泊车音量类型
	    public byte		mParkingVolume              ;		//泊车音量
	    public byte		mRearCameraSwitch           ;		//后视摄像头开关
	    /**
	     * mParkAssist is the last field and pairs with the highest code, 0x38.
	     */
	    public byte		mParkAssist                 ;		//ADAS停车辅助
}
