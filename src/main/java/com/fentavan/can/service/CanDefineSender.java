/*
 * Turns decoded vehicle state into broadcasts for the UI and for other apps: car info, climate,
 * radar, doors, steering angle, outside temperature, volume, media and turn-signal state. Each
 * show or send method adjusts or filters the value by settings read from CanConfigUtil. It drops
 * repeats by comparing against the last value kept in a static field, then sends either an
 * in-process broadcast through LocalBroadcastManager or a system broadcast through the Context.
 * Car info, doors and steering angle each have three entry points: a main one, a "4CommonData"
 * fallback that runs only until the main one sets its receive flag, and a "4Ttys5" one that sets a
 * FromObd flag which then shuts off the other two. All state is static and shared by every caller.
 */
package com.fentavan.can.service;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.fentavan.can.service.data.AMPState;
import com.fentavan.can.service.data.AirConditionState;
import com.fentavan.can.service.data.BackCarInfo;
import com.fentavan.can.service.data.CarInfo;
import com.fentavan.can.service.data.DoorInfo;
import com.fentavan.can.service.data.RadarState;
import com.fentavan.can.service.data.TPMSInfo;
import com.fentavan.can.service.data.WarnningTipList;
import com.fentavan.can.setting.abs.AbsCanFactory;
import com.fentavan.can.setting.manager.CanAirManager;
import com.fentavan.can.setting.manager.CanVoiceCommandManager;
import com.fentavan.can.setting.util.AppUtil;
import com.fentavan.can.setting.util.CanConfigUtil;
import com.fentavan.can.setting.util.DeviceUtil;
import com.android.utils.log.JLog;
import com.fentavan.factory.FeatureSettingUtil;
import com.fentavan.kernel.source.SettingTableKey;

import java.util.Arrays;

/**
 * Every member is static, so the class is used without an instance. The dedupe fields (data,
 * oldRadar, mDoorInfo, temp, baknum, lastLightSignal) keep their values between calls from any
 * caller.
 */
public class CanDefineSender
{
    private static final JLog LOG = new JLog("CanDefineSender", true, 3);
    /**
     * Created lazily by getLocalBroadcastManager. The methods here reach it only through that
     * getter, so the first in-process broadcast needs a non-null Context.
     */
    private static LocalBroadcastManager localBroadcastManager = null;
    /**
     * Last door state shown, shared by all four door methods. It starts as a default DoorInfo, so
     * the first door frame is compared against default field values. Door methods later replace it
     * with the caller's own object rather than a copy.
     */
    private static DoorInfo mDoorInfo = new DoorInfo();
    
    /**
     * Broadcasts sent through the returned manager stay inside this process, unlike
     * mContext.sendBroadcast used elsewhere in this class, which reaches other apps. The manager
     * is cached after the first call, and the Context passed on later calls is not used.
     */
    public static LocalBroadcastManager getLocalBroadcastManager(Context mContext)
    {
        if(localBroadcastManager == null)
        {
            localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        }
        return localBroadcastManager;
    }
    
    /**
     * Record which CarInfo fields showCarInfo filled from the common-data values, so that the same
     * call can set those fields to -1 after the frame is sent.
     */
    private static boolean setSpeed = false;
    private static boolean setEngine = false;
    private static boolean setDriverMile = false;
    /**
     * Last positive vehicle speed seen by the car info methods. Within this class it is only
     * assigned positive values, so once a real speed has arrived, the GPS fallback in those
     * methods is no longer taken.
     */
    public static int mInstantanSpeed = 0;
    /**
     * Latest speed, engine speed and mileage passed to showCarInfo4CommonData. They are kept so
     * showCarInfo can fill in fields that its own source reports as zero or below.
     */
    public static int mComSpeed = 0;
    public static int mComEngine = 0;
    public static int mComDriverMile = 0;

    /**
     * Last car info frame broadcast by any of the three car info methods (12 * 6 = 72 bytes). A
     * new frame goes out only when Arrays.equals finds it differs, so repeats from any source are
     * dropped.
     */
    private static byte[] data = new byte[12 * 6];
    /**
     * Main car info path. The outside temperature is sent first, outside the FromObd check, so it
     * still goes out after the Ttys5 path has taken over the rest. When speed, engine speed and
     * mileage are all positive, this sets the receive flag, which from then on disables
     * showCarInfo4CommonData.
     */
    public static final void showCarInfo(final Context mContext, CarInfo mCarInfo)
    {
        sendOutsideTemperature(mContext, mCarInfo.mstrOuttemp);
        if(!CanConfigUtil.getCarEngineSpeedFromObd(mContext))
        {
            GpsSpeedParser.getInstance(mContext).setCarInfo(mCarInfo);
            // All three must be above zero. For example, speed 40, engine speed 0 and mileage 1200
            // does not set the flag, so the common-data path stays active.
            if(mCarInfo.mInstantanSpeed > 0 && mCarInfo.mEngineSpeed > 0 && mCarInfo.mDrivingMile > 0)
            {
                CanConfigUtil.setCarEngineSpeedReceiveFlag(mContext, true);
            }
            // Without the send-out setting nothing below runs, including the borrowing of
            // common-data values and their later reset.
            if(CanConfigUtil.getIsSendCarInfoDataToOut(mContext))
            {
            	// A common-data value is borrowed only for a field this source left at zero or
            	// below. For example, mInstantanSpeed 0 with mComSpeed 35 makes the frame carry 35
            	// and marks setSpeed.
            	if(mCarInfo.mInstantanSpeed <= 0 && mComSpeed > 0){
            		setSpeed = true;
            		mCarInfo.mInstantanSpeed = mComSpeed;
            	}
            	if(mCarInfo.mEngineSpeed <= 0 && mComEngine > 0){
            		setEngine = true;
            		mCarInfo.mEngineSpeed = mComEngine;
            	}
            	if(mCarInfo.mDrivingMile <= 0 && mComDriverMile > 0){
            		setDriverMile = true;
            		mCarInfo.mDrivingMile = mComDriverMile;
            	}
            	
            	LOG.print("mInstantanSpeed------>"+mCarInfo.mInstantanSpeed+"   mComSpeed------->"+mComSpeed
            			+"   mEngineSpeed------>"+mCarInfo.mEngineSpeed+"   mComEngine------->"+mComEngine
            			+"   mDrivingMile----->"+mCarInfo.mDrivingMile+"   mComDriverMile----->"+mComDriverMile);
            	if(mCarInfo.mInstantanSpeed > 0){
            		mInstantanSpeed = mCarInfo.mInstantanSpeed;
            	}
                // mInstantanSpeed is still 0 only if no positive speed has ever arrived. In that
                // case the frame is built from a new CarInfo whose speed is the GPS speed, so the
                // GPS value is not written into the caller's object.
                if(mInstantanSpeed == 0)
                {
                	CarInfo ss = new CarInfo();
                	CarInfo.copyValue(mCarInfo, ss);
                	ss.mInstantanSpeed = GpsSpeedParser.getInstance(mContext).getSpeed();
                    byte[] protocal  = NwdProtocalParser.getCarInfoByte(ss);
                    // Broadcast only when the encoded bytes differ from the last frame sent. data
                    // then holds the new frame for the next comparison.
                    if(!Arrays.equals(data, protocal)){
                    	data = protocal;
                        Intent intent = new Intent("com.fentavan.can.action_data4_out");
                        intent.putExtra("extra_data4_out", protocal);
                        mContext.sendBroadcast(intent);
                    }
                }
                else
                {
                    byte[] protocal  = NwdProtocalParser.getCarInfoByte(mCarInfo);
                    if(!Arrays.equals(data, protocal)){
                    	data = protocal;
                        Intent intent = new Intent("com.fentavan.can.action_data4_out");
                        intent.putExtra("extra_data4_out", protocal);
                        mContext.sendBroadcast(intent);
                    }
                }
                
                // Fields that were filled from common data are set to -1, not restored to their
                // incoming value, so after this call the caller sees -1 in them.
                if(setSpeed){
                	setSpeed = false;
                	mCarInfo.mInstantanSpeed = -1;
                }
                if(setEngine){
                	setEngine = false;
                	mCarInfo.mEngineSpeed = -1;
                }
                if(setDriverMile){
                	setDriverMile = false;
                	mCarInfo.mDrivingMile = -1;
                }
            }
        }
    }

    /**
     * Secondary car info source. The mCom fields are updated on every call, even when the rest is
     * skipped, so showCarInfo can borrow them. The broadcast runs only while both the FromObd flag
     * and the receive flag set by showCarInfo are off.
     */
    public static final void showCarInfo4CommonData(final Context mContext, CarInfo mCarInfo)
    {
    	mComSpeed = mCarInfo.mInstantanSpeed;
    	mComEngine = mCarInfo.mEngineSpeed;
    	mComDriverMile = mCarInfo.mDrivingMile;
        if(!CanConfigUtil.getCarEngineSpeedFromObd(mContext) && !CanConfigUtil.getCarEngineSpeedReceiveFlag(mContext)){
        	
            GpsSpeedParser.getInstance(mContext).setCarInfo(mCarInfo);
            if(CanConfigUtil.getIsSendCarInfoDataToOut(mContext))
            {
            	if(mCarInfo.mInstantanSpeed > 0){
            		mInstantanSpeed = mCarInfo.mInstantanSpeed;
            	}
                if(mInstantanSpeed == 0)
                {
                	CarInfo ss = new CarInfo();
                	CarInfo.copyValue(mCarInfo, ss);
                	ss.mInstantanSpeed = GpsSpeedParser.getInstance(mContext).getSpeed();
                    byte[] protocal  = NwdProtocalParser.getCarInfoByte(ss);
                    if(!Arrays.equals(data, protocal)){
                    	data = protocal;
                        Intent intent = new Intent("com.fentavan.can.action_data4_out");
                        intent.putExtra("extra_data4_out", protocal);
                        mContext.sendBroadcast(intent);
                    }
                }
                else
                {
                    byte[] protocal  = NwdProtocalParser.getCarInfoByte(mCarInfo);
                    if(!Arrays.equals(data, protocal)){
                    	data = protocal;
                        Intent intent = new Intent("com.fentavan.can.action_data4_out");
                        intent.putExtra("extra_data4_out", protocal);
                        mContext.sendBroadcast(intent);
                    }
                }
            }
        }
    }
    
    /**
     * Car info from the Ttys5 source, always passed on to GpsSpeedParser first. The rest runs when
     * speed or engine speed is nonzero or the FromObd flag is already on. The first frame with
     * both speed and engine speed positive sets that flag, which disables showCarInfo and
     * showCarInfo4CommonData; after that, even all-zero frames from here are processed and sent.
     */
    public static final void showCarInfo4Ttys5(final Context mContext, CarInfo mCarInfo){
    	GpsSpeedParser.getInstance(mContext).setCarInfo(mCarInfo);
    	if(mCarInfo.mInstantanSpeed!=0 || mCarInfo.mEngineSpeed!=0 || CanConfigUtil.getCarEngineSpeedFromObd(mContext)){
        	if(mCarInfo.mInstantanSpeed > 0 && mCarInfo.mEngineSpeed > 0 ){
        		CanConfigUtil.setCarEngineSpeedFromObd(mContext,true);
        	}
            if(CanConfigUtil.getIsSendCarInfoDataToOut(mContext))
            {
            	if(mCarInfo.mInstantanSpeed > 0){
            		mInstantanSpeed = mCarInfo.mInstantanSpeed;
            	}
                if(mInstantanSpeed == 0)
                {
                	CarInfo ss = new CarInfo();
                	CarInfo.copyValue(mCarInfo, ss);
                	ss.mInstantanSpeed = GpsSpeedParser.getInstance(mContext).getSpeed();
                    byte[] protocal  = NwdProtocalParser.getCarInfoByte(ss);
                    if(!Arrays.equals(data, protocal)){
                    	data = protocal;
                        Intent intent = new Intent("com.fentavan.can.action_data4_out");
                        intent.putExtra("extra_data4_out", protocal);
                        mContext.sendBroadcast(intent);
                    }
                }
                else
                {
                    byte[] protocal  = NwdProtocalParser.getCarInfoByte(mCarInfo);
                    if(!Arrays.equals(data, protocal)){
                    	data = protocal;
                        Intent intent = new Intent("com.fentavan.can.action_data4_out");
                        intent.putExtra("extra_data4_out", protocal);
                        mContext.sendBroadcast(intent);
                    }
                }
    	   }
    	}
    }
    
    /**
     * Chooses the layout tag sent with the climate broadcast: the large-view setting selects the
     * large layout tag, and otherwise the common tag is used.
     */
    public static final void showAir4MQB(final Context mContext , final AirConditionState newAir)
    {
        if(CanConfigUtil.getLargeAirViewSwitch(mContext))
        {
            showAirCondition(mContext,newAir,"air_volkswagen_mqb");
        }
        else
        {
            showAirCondition(mContext,newAir,"air_common");
        }
    }
    
    /**
     * Public entry for sources with no layout choice; always sends the common tag.
     */
    public static final void showAirCondition(final Context mContext , final AirConditionState newAir)
    {
        showAirCondition(mContext, newAir, "air_common");
    }
    
    /**
     * Normalizes the climate state in place, then saves and broadcasts it only when
     * AppUtil.matchAirCondition accepts it against the saved value. The right side is filled
     * before the left/right swap, and the swap happens before the unit change, so the saved,
     * compared and sent values all carry the final form.
     */
    private static final void showAirCondition(final Context mContext , final AirConditionState newAir ,final String airType)
    {
        // On a single-zone setup, or when the right reading is empty, the left temperature is
        // copied to the right so both sides show the same value.
        if(CanConfigUtil.getSingleZoneAirSwitch(mContext) || TextUtils.isEmpty(newAir.mStrRightSideTemperature))
        {
            newAir.mStrRightSideTemperature = newAir.mStrLeftSideTemperature;
        }
        
        //左右温度反转
        if(CanConfigUtil.getAirTempReverse(mContext)){
            String temp = newAir.mStrLeftSideTemperature;
            newAir.mStrLeftSideTemperature = newAir.mStrRightSideTemperature;
            newAir.mStrRightSideTemperature = temp;
        }
        // Only strings containing the Celsius sign are converted, using the number before it. For
        // example, "26℃" gives 26*9/5+32 = 78.8 and becomes "78.8℉". Strings without that sign are
        // left as they are, and a non-numeric prefix makes Float.valueOf throw
        // NumberFormatException.
        if(CanConfigUtil.getAirTempUnitFahrenheit(mContext)){
            if(newAir.mStrLeftSideTemperature.contains("℃"))
            { 
                newAir.mStrLeftSideTemperature =  (Float.valueOf(newAir.mStrLeftSideTemperature.split("℃")[0])*9/5+32) +"℉";
            }
            if(newAir.mStrRightSideTemperature.contains("℃"))
            {
                newAir.mStrRightSideTemperature =  (Float.valueOf(newAir.mStrRightSideTemperature.split("℃")[0])*9/5+32) +"℉";
            }
        }
        
        // The voice command manager gets the state on every call, before the match test, so it
        // stays current even when no broadcast follows.
        CanVoiceCommandManager.getInstance(mContext).setCurrentAcState(newAir);

        // The previously saved value, which was written by the save below on an earlier accepted
        // call.
        AirConditionState oldAir = AppUtil.getAirValue(mContext);

        if(AppUtil.matchAirCondition(newAir, oldAir))
        {
            AbsCanFactory.getInstance(mContext).setIsHaveAcData(true);
            AppUtil.saveAirValue(newAir, mContext);
            // The in-process popup is skipped in portrait, when the climate switch is off, or
            // while the full-screen climate view is already showing. The external data broadcast
            // below is decided separately.
            if(!DeviceUtil.isScreenPortraitStatus(mContext) && CanConfigUtil.getAirSwitch(mContext)
                    && !CanAirManager.getInstance(mContext).isFullScreenAcShowing())
            {
                Intent intent = new Intent("com.fentavan.can.action_show_aircondition");
                intent.putExtra("extra_aircondition", newAir);
                intent.putExtra("extra_airtype", airType);
                getLocalBroadcastManager(mContext).sendBroadcast(intent);
            }

            // Unlike car info and radar, this external frame has no byte-level dedupe of its own;
            // it goes out on every state that matchAirCondition accepts.
            if(CanConfigUtil.getIsSendAirDataToOut(mContext))
            {
                byte[] protocal  = NwdProtocalParser.getAirConditionByte(newAir);
                Intent intent = new Intent("com.fentavan.can.action_data4_out");
                intent.putExtra("extra_data4_out", protocal);
                mContext.sendBroadcast(intent);
            }
        }
    }
    /**
     * Copy of the last radar state sent out as external data, shared by both radar paths. It is a
     * separate object updated field by field, so later changes to a caller's RadarState do not
     * alter it.
     */
    private static RadarState oldRadar = new RadarState();
    /**
     * Main radar path. A positive level or distance in any of the 32 front, back and side fields
     * marks radar data as present and sets the receive flag, which disables showRadar4CommonData
     * from then on. The method then masks fields by output radar type, broadcasts the display
     * intent, derives the parking mode and, when enabled, sends changed data out.
     */
    public static final void showRadar(Context mContext, RadarState radar)
    {
        if(radar.mFrontLeftDangerousLevel > 0 || radar.mFrontLeftCenterDangerousLevel > 0
                || radar.mFrontRightCenterDangerousLevel > 0 || radar.mFrontRightDangerousLevel > 0
                || radar.mBackLeftDangerousLevel > 0 || radar.mBackLeftCenterDangerousLevel > 0
                || radar.mBackRightCenterDangerousLevel > 0 || radar.mBackRightDangerousLevel > 0
                || radar.mFrontLeftDistance > 0 || radar.mFrontLeftCenterDistance > 0
                || radar.mFrontRightCenterDistance > 0 || radar.mFrontRightDistance > 0
                || radar.mBackLeftDistance > 0 || radar.mBackLeftCenterDistance > 0
                || radar.mBackRightCenterDistance > 0 || radar.mBackRightDistance > 0 || 
                radar.mRightSideUpDangerousLevel > 0 || radar.mRightSideUpDistance > 0 || 
                radar.mRightSideCenterUpDangerousLevel > 0 || radar.mRightSideCenterUpDistance > 0 || 
                radar.mRightSideCenterDownDangerousLevel > 0 || radar.mRightSideCenterDownDistance > 0 || 
                radar.mRightSideDownDangerousLevel > 0 || radar.mRightSideDownDistance > 0 || 
                radar.mLeftSideUpDangerousLevel > 0 || radar.mLeftSideUpDistance > 0 ||
                radar.mLeftSideCenterUpDangerousLevel > 0 || radar.mLeftSideCenterUpDistance > 0 ||
                radar.mLeftSideCenterDownDangerousLevel > 0 || radar.mLeftSideCenterDownDistance > 0 || 
                radar.mLeftSideDownDangerousLevel > 0 || radar.mLeftSideDownDistance > 0){
            AbsCanFactory.getInstance(mContext).setIsHaveRadarData(true);
            CanConfigUtil.setRadarReceiveFlag(mContext, true);
        }
        // Output radar type 1 sets the eight front fields to -1, and type 2 sets the eight back
        // fields to -1. The caller's object is changed, and the display, parking-mode and output
        // steps all use these masked values.
        if(CanConfigUtil.getOutRadarType(mContext) == 1){
            radar.mFrontRightDangerousLevel = -1;
            radar.mFrontRightCenterDangerousLevel = -1;
            radar.mFrontLeftCenterDangerousLevel = -1;
            radar.mFrontLeftDangerousLevel = -1;
            radar.mFrontRightDistance = -1;
            radar.mFrontRightCenterDistance = -1;
            radar.mFrontLeftCenterDistance = -1;
            radar.mFrontLeftDistance = -1;
        }else if(CanConfigUtil.getOutRadarType(mContext) == 2){
            radar.mBackRightDangerousLevel = -1;
            radar.mBackRightCenterDangerousLevel = -1;
            radar.mBackLeftCenterDangerousLevel = -1;
            radar.mBackLeftDangerousLevel = -1;
            radar.mBackRightDistance = -1;
            radar.mBackRightCenterDistance = -1;
            radar.mBackLeftCenterDistance = -1;
            radar.mBackLeftDistance = -1;
        }
        
        // Type 3 suppresses only the display broadcast; the parking mode and external output below
        // still run.
        if(CanConfigUtil.getOutRadarType(mContext) != 3){
            Intent intent = new Intent("com.fentavan.can.action_show_radar");
            intent.putExtra("extra_radar", radar);
            mContext.sendBroadcast(intent);
        }
        
        showBackcarSetting(mContext, radar);
        if(CanConfigUtil.getIsSendRadarDataToOut(mContext))
        {
        	// External output is sent only when RadarState.isRadarStatusNotEquals reports a change
        	// from oldRadar. oldRadar is then refreshed, so the same state is not sent twice.
        	if(RadarState.isRadarStatusNotEquals(oldRadar, radar)){
                byte[] protocal = NwdProtocalParser.getRadarInfoByte(radar);
                Intent intent = new Intent("com.fentavan.can.action_data4_out");
                intent.putExtra("extra_data4_out", protocal);
                mContext.sendBroadcast(intent);
                
                //记录上一次数据
                oldRadar.mFrontLeftDangerousLevel = radar.mFrontLeftDangerousLevel;
                oldRadar.mFrontLeftCenterDangerousLevel = radar.mFrontLeftCenterDangerousLevel;
                oldRadar.mFrontRightCenterDangerousLevel = radar.mFrontRightCenterDangerousLevel;
                oldRadar.mFrontRightDangerousLevel = radar.mFrontRightDangerousLevel;
                oldRadar.mBackLeftDangerousLevel = radar.mBackLeftDangerousLevel;
                oldRadar.mBackLeftCenterDangerousLevel = radar.mBackLeftCenterDangerousLevel;
                oldRadar.mBackRightCenterDangerousLevel = radar.mBackRightCenterDangerousLevel;
                oldRadar.mBackRightDangerousLevel = radar.mBackRightDangerousLevel;
                oldRadar.mFrontLeftDistance = radar.mFrontLeftDistance;
                oldRadar.mFrontLeftCenterDistance = radar.mFrontLeftCenterDistance;
                oldRadar.mFrontRightCenterDistance = radar.mFrontRightCenterDistance;
                oldRadar.mFrontRightDistance = radar.mFrontRightDistance;
                oldRadar.mBackLeftDistance = radar.mBackLeftDistance;
                oldRadar.mBackLeftCenterDistance = radar.mBackLeftCenterDistance;
                oldRadar.mBackRightCenterDistance = radar.mBackRightCenterDistance;
                oldRadar.mBackRightDistance = radar.mBackRightDistance;
                oldRadar.mRightSideUpDangerousLevel = radar.mRightSideUpDangerousLevel;
                oldRadar.mRightSideCenterUpDangerousLevel = radar.mRightSideCenterUpDangerousLevel;
                oldRadar.mRightSideCenterDownDangerousLevel = radar.mRightSideCenterDownDangerousLevel;
                oldRadar.mRightSideDownDangerousLevel = radar.mRightSideDownDangerousLevel;
                oldRadar.mLeftSideUpDangerousLevel = radar.mLeftSideUpDangerousLevel;
                oldRadar.mLeftSideCenterUpDangerousLevel = radar.mLeftSideCenterUpDangerousLevel;
                oldRadar.mLeftSideCenterDownDangerousLevel = radar.mLeftSideCenterDownDangerousLevel;
                oldRadar.mLeftSideDownDangerousLevel = radar.mLeftSideDownDangerousLevel;
                oldRadar.mRightSideUpDistance = radar.mRightSideUpDistance;
                oldRadar.mRightSideCenterUpDistance = radar.mRightSideCenterUpDistance;
                oldRadar.mRightSideCenterDownDistance = radar.mRightSideCenterDownDistance;
                oldRadar.mRightSideDownDistance = radar.mRightSideDownDistance;
                oldRadar.mLeftSideUpDistance = radar.mLeftSideUpDistance;
                oldRadar.mLeftSideCenterUpDistance = radar.mLeftSideCenterUpDistance;
                oldRadar.mLeftSideCenterDownDistance = radar.mLeftSideCenterDownDistance;
                oldRadar.mLeftSideDownDistance = radar.mLeftSideDownDistance;
            }
        }
    }
    
    /**
     * Fallback radar source, used only while the receive flag from showRadar is off. Unlike
     * showRadar, it checks only the 16 front and back fields for presence and never sets the
     * receive flag itself. The remaining steps match showRadar and share oldRadar with it, so a
     * state already sent by either path is not sent again.
     */
    public static final void showRadar4CommonData(Context mContext, RadarState radar)
    {
        if(!CanConfigUtil.getRadarReceiveFlag(mContext)){
            if(radar.mFrontLeftDangerousLevel > 0 || radar.mFrontLeftCenterDangerousLevel > 0
                    || radar.mFrontRightCenterDangerousLevel > 0 || radar.mFrontRightDangerousLevel > 0
                    || radar.mBackLeftDangerousLevel > 0 || radar.mBackLeftCenterDangerousLevel > 0
                    || radar.mBackRightCenterDangerousLevel > 0 || radar.mBackRightDangerousLevel > 0
                    || radar.mFrontLeftDistance > 0 || radar.mFrontLeftCenterDistance > 0
                    || radar.mFrontRightCenterDistance > 0 || radar.mFrontRightDistance > 0
                    || radar.mBackLeftDistance > 0 || radar.mBackLeftCenterDistance > 0
                    || radar.mBackRightCenterDistance > 0 || radar.mBackRightDistance > 0){
                AbsCanFactory.getInstance(mContext).setIsHaveRadarData(true);
            }
            
            if(CanConfigUtil.getOutRadarType(mContext) == 1){
                radar.mFrontRightDangerousLevel = -1;
                radar.mFrontRightCenterDangerousLevel = -1;
                radar.mFrontLeftCenterDangerousLevel = -1;
                radar.mFrontLeftDangerousLevel = -1;
                radar.mFrontRightDistance = -1;
                radar.mFrontRightCenterDistance = -1;
                radar.mFrontLeftCenterDistance = -1;
                radar.mFrontLeftDistance = -1;
            }else if(CanConfigUtil.getOutRadarType(mContext) == 2){
                radar.mBackRightDangerousLevel = -1;
                radar.mBackRightCenterDangerousLevel = -1;
                radar.mBackLeftCenterDangerousLevel = -1;
                radar.mBackLeftDangerousLevel = -1;
                radar.mBackRightDistance = -1;
                radar.mBackRightCenterDistance = -1;
                radar.mBackLeftCenterDistance = -1;
                radar.mBackLeftDistance = -1;
            }
            
            if(CanConfigUtil.getOutRadarType(mContext) != 3){
                Intent intent = new Intent("com.fentavan.can.action_show_radar");
                intent.putExtra("extra_radar", radar);
                mContext.sendBroadcast(intent);
            }
            
            showBackcarSetting(mContext, radar);
            if(CanConfigUtil.getIsSendRadarDataToOut(mContext))
            {
            	if(RadarState.isRadarStatusNotEquals(oldRadar, radar)){
                    byte[] protocal = NwdProtocalParser.getRadarInfoByte(radar);
                    Intent intent = new Intent("com.fentavan.can.action_data4_out");
                    intent.putExtra("extra_data4_out", protocal);
                    mContext.sendBroadcast(intent);
                    
                    //记录上一次数据
                    oldRadar.mFrontLeftDangerousLevel = radar.mFrontLeftDangerousLevel;
                    oldRadar.mFrontLeftCenterDangerousLevel = radar.mFrontLeftCenterDangerousLevel;
                    oldRadar.mFrontRightCenterDangerousLevel = radar.mFrontRightCenterDangerousLevel;
                    oldRadar.mFrontRightDangerousLevel = radar.mFrontRightDangerousLevel;
                    oldRadar.mBackLeftDangerousLevel = radar.mBackLeftDangerousLevel;
                    oldRadar.mBackLeftCenterDangerousLevel = radar.mBackLeftCenterDangerousLevel;
                    oldRadar.mBackRightCenterDangerousLevel = radar.mBackRightCenterDangerousLevel;
                    oldRadar.mBackRightDangerousLevel = radar.mBackRightDangerousLevel;
                    oldRadar.mFrontLeftDistance = radar.mFrontLeftDistance;
                    oldRadar.mFrontLeftCenterDistance = radar.mFrontLeftCenterDistance;
                    oldRadar.mFrontRightCenterDistance = radar.mFrontRightCenterDistance;
                    oldRadar.mFrontRightDistance = radar.mFrontRightDistance;
                    oldRadar.mBackLeftDistance = radar.mBackLeftDistance;
                    oldRadar.mBackLeftCenterDistance = radar.mBackLeftCenterDistance;
                    oldRadar.mBackRightCenterDistance = radar.mBackRightCenterDistance;
                    oldRadar.mBackRightDistance = radar.mBackRightDistance;
                    oldRadar.mRightSideUpDangerousLevel = radar.mRightSideUpDangerousLevel;
                    oldRadar.mRightSideCenterUpDangerousLevel = radar.mRightSideCenterUpDangerousLevel;
                    oldRadar.mRightSideCenterDownDangerousLevel = radar.mRightSideCenterDownDangerousLevel;
                    oldRadar.mRightSideDownDangerousLevel = radar.mRightSideDownDangerousLevel;
                    oldRadar.mLeftSideUpDangerousLevel = radar.mLeftSideUpDangerousLevel;
                    oldRadar.mLeftSideCenterUpDangerousLevel = radar.mLeftSideCenterUpDangerousLevel;
                    oldRadar.mLeftSideCenterDownDangerousLevel = radar.mLeftSideCenterDownDangerousLevel;
                    oldRadar.mLeftSideDownDangerousLevel = radar.mLeftSideDownDangerousLevel;
                    oldRadar.mRightSideUpDistance = radar.mRightSideUpDistance;
                    oldRadar.mRightSideCenterUpDistance = radar.mRightSideCenterUpDistance;
                    oldRadar.mRightSideCenterDownDistance = radar.mRightSideCenterDownDistance;
                    oldRadar.mRightSideDownDistance = radar.mRightSideDownDistance;
                    oldRadar.mLeftSideUpDistance = radar.mLeftSideUpDistance;
                    oldRadar.mLeftSideCenterUpDistance = radar.mLeftSideCenterUpDistance;
                    oldRadar.mLeftSideCenterDownDistance = radar.mLeftSideCenterDownDistance;
                    oldRadar.mLeftSideDownDistance = radar.mLeftSideDownDistance;
                }
            }
        }
    }

    
    /**
     * Sent in process and only in landscape. It uses the same action as door updates, but under
     * the tpms extra name.
     */
    public static final void showTpmsAlarm(Context mContext, TPMSInfo mTPMSInfo)
    {
        if(!DeviceUtil.isScreenPortraitStatus(mContext))
        {
            Intent intent = new Intent("com.fentavan.can.action_show_car_door");
            intent.putExtra("extra_tpms", mTPMSInfo);
            getLocalBroadcastManager(mContext).sendBroadcast(intent);
        }
    }

    /**
     * Main door path, skipped once the Ttys5 path has set the door FromObd flag. A value of 1 in
     * any door, front cover or trunk field sets the receive flag, which stops
     * showCarDoor4CommonData.
     */
    public static final void showCarDoor(Context mContext, DoorInfo door)
    {
        if(!CanConfigUtil.getCarDoorFromObd(mContext))
        {
            if(door.mFrontLeftDoor == 1 || door.mFrontRightDoor == 1
                    || door.mBackLeftDoor == 1 || door.mBackRightDoor == 1
                    || door.mFrontCover == 1 || door.mTrunk == 1){
                CanConfigUtil.setCarDoorReceiveFlag(mContext, true);
            }
       

            // Left and right values are saved in locals first, so each swapped side receives the
            // other side's original value. The front and back pairs are swapped independently by
            // their own settings, and the caller's DoorInfo is changed in place.
            if(CanConfigUtil.getCarFrontDoorReverse(mContext) || CanConfigUtil.getCarBackDoorReverse(mContext))
            {
                byte leftFrontDoor = door.mFrontLeftDoor;
                byte rightFrontDoor = door.mFrontRightDoor;
                byte leftBackDoor = door.mBackLeftDoor;
                byte rightBackDoor = door.mBackRightDoor;
                if(CanConfigUtil.getCarFrontDoorReverse(mContext))
                {
                    door.mFrontLeftDoor = rightFrontDoor;
                    door.mFrontRightDoor = leftFrontDoor;
                }
                if(CanConfigUtil.getCarBackDoorReverse(mContext))
                {
                    door.mBackLeftDoor = rightBackDoor;
                    door.mBackRightDoor = leftBackDoor;
                }
            }

            // Acts only when the state differs from the last one shown, so a repeated identical
            // state sends nothing.
            if(mDoorInfo.isDoorStatusNotEquals(door))
            {
                AbsCanFactory.getInstance(mContext).setIsHaveDoorData(true);
                mDoorInfo = door;

                if(CanConfigUtil.getIsSendDoorInfoDataToOut(mContext))
                {
                    byte[] protocal = NwdProtocalParser.getDoorInfoByte(door);
                    Intent intent = new Intent("com.fentavan.can.action_data4_out");
                    intent.putExtra("extra_data4_out", protocal);
                    mContext.sendBroadcast(intent);
                }

                // Both display settings must be off for the in-process door view broadcast. The
                // external data broadcast above does not depend on them.
                if(!CanConfigUtil.getCarDoorNotShow(mContext)
                        && !CanConfigUtil.getHideDoorView(mContext))
                {
                    Intent intent =
                            new Intent("com.fentavan.can.action_show_car_door");
                    intent.putExtra("extra_car_door", door);
                    getLocalBroadcastManager(mContext).sendBroadcast(intent);
                }
            }
        }
    }
    
    /**
     * Fallback door source, active only while both the FromObd flag and the receive flag from
     * showCarDoor are off. It never sets the receive flag itself and shares mDoorInfo with the
     * other door paths.
     */
    public static final void showCarDoor4CommonData(Context mContext, DoorInfo door)
    {
        if(!CanConfigUtil.getCarDoorFromObd(mContext) && !CanConfigUtil.getCarDoorReceiveFlag(mContext))
        {
            //前后车门左右反转
            if(CanConfigUtil.getCarFrontDoorReverse(mContext) || CanConfigUtil.getCarBackDoorReverse(mContext))
            {
                byte leftFrontDoor = door.mFrontLeftDoor;
                byte rightFrontDoor = door.mFrontRightDoor;
                byte leftBackDoor = door.mBackLeftDoor;
                byte rightBackDoor = door.mBackRightDoor;
                if(CanConfigUtil.getCarFrontDoorReverse(mContext))
                {
                    door.mFrontLeftDoor = rightFrontDoor;
                    door.mFrontRightDoor = leftFrontDoor;
                }
                if(CanConfigUtil.getCarBackDoorReverse(mContext))
                {
                    door.mBackLeftDoor = rightBackDoor;
                    door.mBackRightDoor = leftBackDoor;
                }
            }

            if(mDoorInfo.isDoorStatusNotEquals(door))
            {
                AbsCanFactory.getInstance(mContext).setIsHaveDoorData(true);
                mDoorInfo = door;

                if(CanConfigUtil.getIsSendDoorInfoDataToOut(mContext))
                {
                    byte[] protocal = NwdProtocalParser.getDoorInfoByte(door);
                    Intent intent = new Intent("com.fentavan.can.action_data4_out");
                    intent.putExtra("extra_data4_out", protocal);
                    mContext.sendBroadcast(intent);
                }

                if(!CanConfigUtil.getCarDoorNotShow(mContext)
                        && !CanConfigUtil.getHideDoorView(mContext))
                {
                    Intent intent =
                            new Intent("com.fentavan.can.action_show_car_door");
                    intent.putExtra("extra_car_door", door);
                    getLocalBroadcastManager(mContext).sendBroadcast(intent);
                }
            }
        }
    }
    
    /**
     * Door data from the Ttys5 source. It acts when any field is nonzero or the FromObd flag is
     * already on. A value of 1 in any field sets that flag, which disables showCarDoor and
     * showCarDoor4CommonData; nonzero values other than 1 are processed but do not set it.
     */
    public static final void showCarDoor4Ttys5(Context mContext, DoorInfo door)
    {
        if(door.mFrontLeftDoor != 0 || door.mFrontRightDoor != 0
                || door.mBackLeftDoor != 0 || door.mBackRightDoor != 0
                || door.mFrontCover != 0 || door.mTrunk != 0 || CanConfigUtil.getCarDoorFromObd(mContext)){
        	if(door.mFrontLeftDoor == 1 || door.mFrontRightDoor == 1
                    || door.mBackLeftDoor == 1 || door.mBackRightDoor == 1
                    || door.mFrontCover == 1 || door.mTrunk == 1){
        		CanConfigUtil.setCarDoorFromObd(mContext, true);
            }
            
        	if(CanConfigUtil.getCarFrontDoorReverse(mContext) || CanConfigUtil.getCarBackDoorReverse(mContext))
            {
                byte leftFrontDoor = door.mFrontLeftDoor;
                byte rightFrontDoor = door.mFrontRightDoor;
                byte leftBackDoor = door.mBackLeftDoor;
                byte rightBackDoor = door.mBackRightDoor;
                if(CanConfigUtil.getCarFrontDoorReverse(mContext))
                {
                    door.mFrontLeftDoor = rightFrontDoor;
                    door.mFrontRightDoor = leftFrontDoor;
                }
                if(CanConfigUtil.getCarBackDoorReverse(mContext))
                {
                    door.mBackLeftDoor = rightBackDoor;
                    door.mBackRightDoor = leftBackDoor;
                }
            }

            if(mDoorInfo.isDoorStatusNotEquals(door))
            {
                AbsCanFactory.getInstance(mContext).setIsHaveDoorData(true);
                mDoorInfo = door;
                if(CanConfigUtil.getIsSendDoorInfoDataToOut(mContext))
                {
                    byte[] protocal = NwdProtocalParser.getDoorInfoByte(door);
                    Intent intent = new Intent("com.fentavan.can.action_data4_out");
                    intent.putExtra("extra_data4_out", protocal);
                    mContext.sendBroadcast(intent);
                }
                if(!CanConfigUtil.getCarDoorNotShow(mContext)
                        && !CanConfigUtil.getHideDoorView(mContext))
                {
                    Intent intent =
                            new Intent("com.fentavan.can.action_show_car_door");
                    intent.putExtra("extra_car_door", door);
                    getLocalBroadcastManager(mContext).sendBroadcast(intent);
                }
            }
        }
    }
    
    public static boolean mHasShowDoor4Volkswagen = false;
    
    /**
     * Door and car info for the combined view; either argument may be null. The broadcast runs
     * when the door state changed or car info is present. The flag extra is true only when the
     * door changed and carInfo is null, because a non-null carInfo always resets flagDoor to
     * false.
     */
    public static final void showCarDoor4Volkswagen(Context mContext, DoorInfo door,CarInfo carInfo)
    {
        // Left/right reversal applies only to a non-null door; carInfo is passed on unchanged.
        if(door != null){
           if( CanConfigUtil.getCarFrontDoorReverse(mContext) || CanConfigUtil.getCarBackDoorReverse(mContext))
            {
                byte leftFrontDoor = door.mFrontLeftDoor;
                byte rightFrontDoor = door.mFrontRightDoor;
                byte leftBackDoor = door.mBackLeftDoor;
                byte rightBackDoor = door.mBackRightDoor;
                if(CanConfigUtil.getCarFrontDoorReverse(mContext))
                {
                    door.mFrontLeftDoor = rightFrontDoor;
                    door.mFrontRightDoor = leftFrontDoor;
                }
                if(CanConfigUtil.getCarBackDoorReverse(mContext))
                {
                    door.mBackLeftDoor = rightBackDoor;
                    door.mBackRightDoor = leftBackDoor;
                }
            }
        }
        boolean isShow = false;
        boolean flagDoor = false;
        
        // Restores a default baseline if mDoorInfo holds null, so the comparison below has an
        // object to call on.
        if(mDoorInfo == null){
        	mDoorInfo = new DoorInfo();
        } 
        if(mDoorInfo != null){
           if( mDoorInfo.isDoorStatusNotEquals(door)){
        	   AbsCanFactory.getInstance(mContext).setIsHaveDoorData(true);
               isShow = true;
               mDoorInfo = door;
               flagDoor = true;
            } 
        }
       if(carInfo != null){
            	isShow = true;
            	flagDoor = false;
       }    
        
        if(isShow)
        {
            // The door data frame needs a DoorInfo, so with a null door only the view broadcast
            // can go out. The view intent carries each extra only when its argument is non-null.
            if(CanConfigUtil.getIsSendDoorInfoDataToOut(mContext) && door != null)
            {
                byte[] protocal = NwdProtocalParser.getDoorInfoByte(door);
                Intent intent = new Intent("com.fentavan.can.action_data4_out");
                intent.putExtra("extra_data4_out", protocal);
                mContext.sendBroadcast(intent);
            }

            if(!CanConfigUtil.getCarDoorNotShow(mContext)
                        && !CanConfigUtil.getHideDoorView(mContext))
                {
                    String defaultAction = "com.fentavan.can.action_show_car_door_4volkswagen";
                    String defaultDoorExtra = "extra_car_door";
                    String defaultCarExtra = "extra_volkswagen_car_info";
                    
                    Intent intent = new Intent(defaultAction);
                    intent.putExtra("extra_volkswagen_info_flag", flagDoor);
                    if(door != null)
                    {
                        intent.putExtra(defaultDoorExtra, door);
                    }
                    if(carInfo != null)
                    {
                        intent.putExtra(defaultCarExtra, carInfo);
                    }
                    
                    getLocalBroadcastManager(mContext)
                            .sendBroadcast(intent);
                }

        }
    }
    
    

    //倒车设置
    public static final void showBackcarSetting(Context mContext, BackCarInfo backcarInfo)
    {
        // Forwards the caller's reversing settings system-wide only while FeatureSettingUtil
        // reports feature 16 as off.
        if(!FeatureSettingUtil.isFeatureOn(mContext, 16)){
            Intent intent = new Intent("com.fentavan.can.action_show_backcar_setting");
            intent.putExtra("extra_backcar_info", backcarInfo);
            mContext.sendBroadcast(intent);
        }
    }
    
    //根据雷达状态发送倒车设置
    public static final void showBackcarSetting(Context mContext, RadarState radar)
    {
    	// Because && binds tighter than ||, the intent is sent when the running-radar setting is
    	// on, or when all of these hold: the front 360 warning switch is on, automatic 360 is off,
    	// the 360 view is not showing, and some front level is below the configured warning level.
    	if(CanConfigUtil.getRunningRadarEnable(mContext)
    			|| CanConfigUtil.getFrontRadar360WarnningSwitchEnable(mContext)
    			&& !CanConfigUtil.getWirelessRadarAuto360SwitchEnable(mContext)
    			&& !CanConfigUtil.get360ShowState(mContext)
    			&& (radar.mFrontLeftDangerousLevel < CanConfigUtil.getFrontRadar360WarnningLevel(mContext) ||
    				radar.mFrontLeftCenterDangerousLevel < CanConfigUtil.getFrontRadar360WarnningLevel(mContext) ||
    					radar.mFrontRightCenterDangerousLevel < CanConfigUtil.getFrontRadar360WarnningLevel(mContext) ||
    						radar.mFrontRightDangerousLevel < CanConfigUtil.getFrontRadar360WarnningLevel(mContext))) {
    		BackCarInfo mBackCarInfo = new BackCarInfo();
    		
    		// Parking mode is 1 if any front level is positive. For example, levels 0, 2, 0, 0
    		// give 1. After output type 1 masking, all front levels are -1, so this gives 0.
    		if(radar.mFrontLeftDangerousLevel > 0 || radar.mFrontLeftCenterDangerousLevel > 0
                    || radar.mFrontRightCenterDangerousLevel > 0 || radar.mFrontRightDangerousLevel > 0){
    			mBackCarInfo.mParkingMode = 1;
    		}else{
    			mBackCarInfo.mParkingMode = 0;
    		}
    		Intent intent = new Intent("com.fentavan.can.action_show_backcar_setting");
    		intent.putExtra("extra_backcar_info", mBackCarInfo);
    		mContext.sendBroadcast(intent);
    	}
    
    	// Independent of the block above. With both front warning and automatic 360 enabled, mode
    	// 0 is sent on every call, so one call can send two broadcasts when the running-radar
    	// setting is also on.
    	if(CanConfigUtil.getFrontRadar360WarnningSwitchEnable(mContext) && CanConfigUtil.getWirelessRadarAuto360SwitchEnable(mContext)){
    			BackCarInfo mBackCarInfo = new BackCarInfo();
				mBackCarInfo.mParkingMode = 0;
    			Intent intent = new Intent("com.fentavan.can.action_show_backcar_setting");
    			intent.putExtra("extra_backcar_info", mBackCarInfo);
    			mContext.sendBroadcast(intent);
    	}
    }

    /**
     * The request stays in process, unlike showBackcarSetting, which broadcasts system-wide.
     */
    public static final void requestBackcarSetting(Context mContext, BackCarInfo backcarInfo)
    {
        Intent intent = new Intent("com.fentavan.can.action_request_SetBackcarSetting");
        intent.putExtra("extra_backcar_info", backcarInfo);
        getLocalBroadcastManager(mContext).sendBroadcast(intent);
    }
     
    /**
     * The mode is put as a byte extra, so it is read back as a byte rather than an int.
     */
    public static final void request360ViewSetting(Context mContext, byte mode)
    {
        Intent intent = new Intent("com.fentavan.can.action_360_view_SetBackcarSetting");
        intent.putExtra("extra_360_view_info", mode);
        mContext.sendBroadcast(intent); 
    }
    
    /**
     * Last outside temperature string sent to the status bar, kept to drop repeats.
     */
    private static String temp = "";

    /**
     * Sends only when display is enabled, the value is non-null and non-empty, it differs from the
     * last one sent, and it does not contain "-40" anywhere. For example, "-40℃" and "-40.5℃" are
     * both skipped, and temp keeps its previous value for them.
     */
    private static final void sendOutsideTemperature(Context mContext, String temperature)
    {
        if(!CanConfigUtil.getOutTempNotDisplay(mContext) && !TextUtils.isEmpty(temperature)
                && !temp.equals(temperature) && !temperature.contains("-40"))
        {
            temp = temperature;
            Intent intent = new Intent("com.fentavan.android.ACTION_STATUSBAR_STRING");
            intent.putExtra("extra_string", temperature);
            mContext.sendBroadcast(intent);
        }
    }

    /**
     * Last steering scale value broadcast, shared by all three angle methods, so a value already
     * sent by one path is not repeated by another. It starts at -1, below the 0 to 90 range that
     * angles within ±rate produce.
     */
    static int baknum = -1;
    /**
     * Main steering angle path, skipped once the Ttys5 path has set the FromObd flag. A nonzero
     * angle sets the receive flag, which disables sendSWCAngle4CommonData. The track line setting
     * can negate the angle before mapping.
     */
    public static final void sendSWCAngle(Context mContext, int angle, float rate)
    {
        if(!CanConfigUtil.getSwcAngleFromObd(mContext))
        {
            if(angle != 0)
            {
                CanConfigUtil.setSwcAngleReceiveFlag(mContext, true);
            }
            int number;
            if(CanConfigUtil.getTrackLineReverse(mContext))
            {
                angle = -angle;
            }
            //将方向盘角度映射为以45为中心的刻度值
            if(angle < 0)
            {
                // Negative angles map onto 0 to 45 and non-negative ones onto 45 to 90, with rate
                // as the angle at each end. For rate 540: -270 gives 22.5, truncated to 22; 0
                // gives 45; 270 gives 22 + 45 = 67; -540 and 540 give 0 and 90. Angles beyond
                // ±rate fall outside that range.
                number = (int)((45 * (angle + rate)) / rate);
            }
            else
            {
                number = (int)((angle * 45) / rate) + 45;
            }
            // Any value other than the center marks angle data as present; an angle that maps
            // exactly to 45, such as 0, does not.
            if(number != 45){

                AbsCanFactory.getInstance(mContext).setIsHaveAngleData(true);
            }
            
            // Broadcast only when the scale value changes, so small angle changes that truncate to
            // the same number send nothing. The raw angle and rate travel with it.
            if(baknum != number)
            {
                baknum = number;
                LOG.print("angle-------->"+angle+"    number-------->"+number+"    rate-------->"+rate);
                Intent intent = new Intent("com.fentavan.action.steerwheel_angle");
                intent.putExtra("extra_steerwheel_angle", number);
                intent.putExtra("extra_angle", angle);
                intent.putExtra("extra_rate", rate);
                mContext.sendBroadcast(intent);
            }
        }
    }
    
    /**
     * Fallback angle path, active only while both the FromObd flag and the receive flag from
     * sendSWCAngle are off. It uses the same mapping and the shared baknum, and never sets the
     * receive flag.
     */
    public static final void sendSWCAngle4CommonData(Context mContext, int angle, float rate)
    {
        if(!CanConfigUtil.getSwcAngleFromObd(mContext) && !CanConfigUtil.getSwcAngleReceiveFlag(mContext))
        {
            int number;
            if(CanConfigUtil.getTrackLineReverse(mContext))
            {
                angle = -angle;
            }
            if(angle < 0)
            {
                number = (int)((45 * (angle + rate)) / rate);
            }
            else
            {
                number = (int)((angle * 45) / rate) + 45;
            }
            if(number != 45){

                AbsCanFactory.getInstance(mContext).setIsHaveAngleData(true);
            }
            
            if(baknum != number)
            {
                baknum = number;
                LOG.print("Common----angle-------->"+angle+"    number-------->"+number+"    rate-------->"+rate);
                Intent intent = new Intent("com.fentavan.action.steerwheel_angle");
                intent.putExtra("extra_steerwheel_angle", number);
                intent.putExtra("extra_angle", angle);
                intent.putExtra("extra_rate", rate);
                mContext.sendBroadcast(intent);
            }
        }
    }
    
    /**
     * Ttys5 angle path. It acts on a nonzero angle or once the FromObd flag is on, and any nonzero
     * angle sets that flag, disabling the other two angle methods. After that, zero angles from
     * here are mapped and sent as well.
     */
    public static final void sendSWCAngle4Ttys5(Context mContext, int angle,
			float rate) {
		if (angle != 0 || CanConfigUtil.getSwcAngleFromObd(mContext)) {
			if (angle != 0) {
				CanConfigUtil.setSwcAngleFromObd(mContext, true);
			}
			int number;
			if (CanConfigUtil.getTrackLineReverse(mContext)) {
				angle = -angle;
			}
			if (angle < 0) {
				number = (int) ((45 * (angle + rate)) / rate);
			} else {
				number = (int) ((angle * 45) / rate) + 45;
			}
			if (number != 45) {

				AbsCanFactory.getInstance(mContext).setIsHaveAngleData(true);
			}

			if (baknum != number) {
				baknum = number;
				LOG.print("Ttys5----angle-------->" + angle + "    number-------->"
						+ number + "    rate-------->" + rate);
				Intent intent = new Intent("com.fentavan.action.steerwheel_angle");
				intent.putExtra("extra_steerwheel_angle", number);
				intent.putExtra("extra_angle", angle);
				intent.putExtra("extra_rate", rate);
				mContext.sendBroadcast(intent);
			}
	        
		}
		}

    /**
     * Runs only when the CAN volume setting is on. The volume is saved in an AMPState with setting
     * type 8 and broadcast as the full int. The byte cast keeps only the low 8 bits, so 200 is
     * saved as -56.
     */
    public static final void sendCanVolumeValue(Context mContext, int volume)
    {
        if(CanConfigUtil.getUseCanVolume(mContext))
        {
            AMPState ampState = new AMPState();
            ampState.mVolume = (byte)volume;
            ampState.mSettingType = 8;
            AppUtil.saveAmpValue(mContext,ampState);
            Intent intent = new Intent("com.fentavan.can.action.ACTION_CAN_VOLUME");
            intent.putExtra("extra_can_volume", volume);
            mContext.sendBroadcast(intent);
        }
    }
    
    /**
     * In-process broadcast of the warning list together with a show or hide flag.
     */
    public static final void showWarnningMsg4Alter(Context mContext, WarnningTipList warnningTipList,boolean isShow){
        Intent mIntent = new Intent("com.fentavan.can.action.action_show_car_warnning_info");
        mIntent.putExtra("extra_car_warnning_info", warnningTipList);
        mIntent.putExtra("extra_car_warnning_show_status", isShow);
        getLocalBroadcastManager(mContext).sendBroadcast(mIntent);
    }
    
    
    /**
     * Passes the show flag, maximum and current volume in process as given; no range check between
     * volume and maxVolume is made here.
     */
    public static final void showVolumeStatus(Context mContext,boolean isShow,int maxVolume,int volume) 
    {
        Intent mVolumeStatusInent = new Intent("com.fentavan.can.action_show_volume_status");
        mVolumeStatusInent.putExtra("extra_max_volume_value", maxVolume);
        mVolumeStatusInent.putExtra("extra_volume_value", volume);
        mVolumeStatusInent.putExtra("extra_volume_isshow", isShow);
        getLocalBroadcastManager(mContext).sendBroadcast(mVolumeStatusInent);
    }
    
    /**
     * Returns without sending on a null Context, since the local manager getter needs one.
     */
    public static final void sendKeyStudy(Context mContext, byte status){
        if(mContext == null){
            return;
        }
        Intent mKeyStudyStatusInent = new Intent("com.fentavan.can.action.ACTION_KEYCODE_STUDY");
        mKeyStudyStatusInent.putExtra("extra_keycode_study", status);
        getLocalBroadcastManager(mContext).sendBroadcast(mKeyStudyStatusInent);
    }
    
    public static final void sendMusicName(Context mContext, String musicName){
    	Intent mIntent = new Intent("com.fentavan.ACTION_PLAY_MUSIC");
		mIntent.putExtra("extra_title", musicName);
		mContext.sendBroadcast(mIntent);
    }
    
    /**
     * Both values go out as long extras exactly as passed, with no unit conversion.
     */
    public static final void sendMediaPlayTime(Context mContext, long duration,long totalTimeMillis){
    	Intent mIntent = new Intent("com.fentavan.action.send_media_play_time");
		mIntent.putExtra("extra_meida_duration", duration);
		mIntent.putExtra("extra_media_total_time", totalTimeMillis);
		mContext.sendBroadcast(mIntent);
    }
    /**
     * The mode travels on its own action, so a receiver distinguishes it from the play time by
     * action rather than by extra name.
     */
    public static final void sendMediaPlayModel(Context mContext, int playModel){
    	Intent mIntent = new Intent("com.fentavan.action.send_media_play_MODEL");
    	mIntent.putExtra("extra_meida_duration", playModel);
    	mContext.sendBroadcast(mIntent);
    }
    
    /**
     * The exit flag is sent as an int, 1 for true and 0 for false. The string extras are put as
     * given and may be null.
     */
    public static final void sendMediaPlayInfo(Context mContext, int appSrcId, boolean isExit,
            int currentPosition, int totalSize, String name, String atist, String ablum,
            String folderName,int folderIndex,int mediaSource){
        int i = 0;
        if(isExit) {
            i = 1;
        }
		Intent mIntent = new Intent("com.fentavan.action.send_media_play_info");
		mIntent.putExtra("extra_media_app_id", appSrcId);
		mIntent.putExtra("extra_media_app_src_inout", i);
		mIntent.putExtra("extra_media_current_position", currentPosition);
		mIntent.putExtra("extra_media_total_size", totalSize);
		mIntent.putExtra("extra_media_name", name);
		mIntent.putExtra("extra_media_artist", atist);
		mIntent.putExtra("extra_media_ablum", ablum);
		mIntent.putExtra("extra_media_folder_name", folderName);
		mIntent.putExtra("extra_media_folder_index", folderIndex);
		mIntent.putExtra("extra_media_source", mediaSource);
		mContext.sendBroadcast(mIntent);
    }
    
    /**
     * Uses the same int encoding of isExit as sendMediaPlayInfo, on a separate action that carries
     * only the app id and that flag.
     */
    public static final void sendMediaSourceToCanForMcu(Context mContext, int appSrcId, boolean isExit){
        int i = 0;
        if(isExit) {
            i = 1;
        }
		Intent mIntent = new Intent("action_send_app_media_source_in_out");
		mIntent.putExtra("extra_media_app_id", appSrcId);
		mIntent.putExtra("extra_media_app_src_inout", i);
		mContext.sendBroadcast(mIntent);
    }
    /**
     * System-wide broadcast of the source and app ids; no state is kept.
     */
    public static final void appStart4Outer(Context mContext , int sourceId , int appId){
		Intent intent = new Intent("com.fentavan.ACTION_SEND_SOURCE_TO_CANBUS_4OUTER");
		intent.putExtra("extra.sourceid.4outer", sourceId);
		intent.putExtra("extra.appid.4outer", appId);
		mContext.sendBroadcast(intent);
    }
    
    public static final void appStart4OriginalSource(Context mContext, int sourceId){
        Intent intent = new Intent("com.fentavan.can.ACTION_START_APP_TO_CAN_4ORIGINAL");
        intent.putExtra("extra.original.appid", sourceId);
        mContext.sendBroadcast(intent);
}

    /**
     * The state is written to the settings table before the broadcast, so a receiver that reads
     * the table when notified finds the new value.
     */
    public static void saveBackCarState(Context context, byte state) {
        SettingTableKey.writeDataToTable(context.getContentResolver(),"mcu_backcar_state", state);
        Intent BACK_CAR_STATE_CHANGE_INTENT = new Intent("com.android.action.ACTION_BACKCAR_STATE_CHANGE");
        BACK_CAR_STATE_CHANGE_INTENT.putExtra("extra_back_state", state);
        context.sendBroadcast(BACK_CAR_STATE_CHANGE_INTENT);
    }

      /**
     * 发送按键类型
     * @param mContext
     * @param keyType 按键类型
     */
    public static final void changeKeyStatus(Context mContext, int keyType) {
        // The key type is forwarded unchanged on a system-wide broadcast.
        Intent intent360In = new Intent("com.fentavan.action.360.display_from_can");
        intent360In.putExtra("extra_key_state", keyType);
        mContext.sendBroadcast(intent360In);
    }
    static int lightsignals = 0;
    static int lastLightSignal = 0;
    /**
     * Hazard takes precedence, then left, then right, giving codes 3, 1, 2, or 0 when none is on.
     * For example, left and right both true without hazard gives 1. Only a change from
     * lastLightSignal is broadcast, and that starts at 0, so an all-off first call sends nothing.
     */
    public static final void changeLightSignal(Context mContext, boolean isLeftLightSignal, boolean isRightLightSignal,boolean isHazardWarningSignal){
        if(isHazardWarningSignal){
            lightsignals = 3;
        }else if(isLeftLightSignal){
            lightsignals = 1;
        }else if(isRightLightSignal){
            lightsignals = 2;
        }else{
            lightsignals = 0;
        }
        if(lightsignals != lastLightSignal){
            Intent intent = new Intent("com.fentavan.action.360.lightsignals.state");
            intent.putExtra("extra_check_from", 0);
            intent.putExtra("extra_turnsignals", lightsignals);
            mContext.sendBroadcast(intent);
            lastLightSignal = lightsignals;
        }
    }
}
