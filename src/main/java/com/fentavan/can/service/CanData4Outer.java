/*
 * Gives other apps a registry for vehicle data that arrives by broadcast: air conditioning, car
 * info, door and radar packets, steering-wheel angle and a volume value. getInstance records the
 * caller's package in stored configuration and builds one object on first use, whose constructor
 * registers a permission-guarded receiver for three actions. Each register call adds a callback to
 * a static list and, for most kinds, turns on a stored send flag that goes off again once that
 * list empties. The receiver parses each broadcast once and hands the result to every callback in
 * the matching list. getInstance must run before any other method, since it sets the context the
 * rest use.
 */
package com.fentavan.can.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.fentavan.can.service.data.AirConditionState;
import com.fentavan.can.service.data.BackCarInfo;
import com.fentavan.can.service.data.CarInfo;
import com.fentavan.can.service.data.DoorInfo;
import com.fentavan.can.service.data.RadarState;
import com.fentavan.can.setting.util.CanConfigUtil;

import java.util.ArrayList;
import java.util.List;

public class CanData4Outer {
	/**
	 * Created on the first getInstance call; release clears it so the next call builds a new
	 * object and registers the receiver again.
	 */
	private static CanData4Outer instance;
	/**
	 * Replaced on every getInstance call, so configuration reads and writes go through the most
	 * recent caller's context.
	 */
	private static Context mContext;
	/**
	 * Kept apart from mContext so release unregisters from the same context that registered, even
	 * after later getInstance calls replaced mContext.
	 */
	private static Context mReceiverContext;
	/**
	 * The callback lists are static, so they and their entries outlive release and are shared by
	 * every instance.
	 */
	private static List<ICanAirCallback> mAirCallbackList = new ArrayList<ICanAirCallback>();
	private static List<ICanCarInfoCallback> mCarCallbackList = new ArrayList<ICanCarInfoCallback>();
	private static List<ICanDoorInfoCallback> mDoorCallbackList = new ArrayList<ICanDoorInfoCallback>();
	private static List<ICanSWCAngleCallback> mSWCAngleCallbackList = new ArrayList<ICanSWCAngleCallback>();
	private static List<ICanRadarCallback> mRadarCallbackList = new ArrayList<ICanRadarCallback>();
	private static List<ICanVolumeCallback> mVolumeCallback = new ArrayList<ICanVolumeCallback>();
	public static CanData4Outer getInstance(Context context){
		mContext = context;
		// Only a caller whose base package name equals this string sets the new-volume flag, and
		// it sets it again on each call.
		if (mContext.getBasePackageName().equals("com.fentavan.volumeview")) {
			CanConfigUtil.setNewVolume(mContext, true);
		}
		// keep a comma-separated list of packages that receive the outer data
		if(CanConfigUtil.getSendInfoDataToOutPackage(mContext) == null || "".equals(CanConfigUtil.getSendInfoDataToOutPackage(mContext))){
			// Example: stored value empty and caller "a.b" gives "a.b"; stored "a.b" and caller
			// "c.d" gives "a.b,c.d". The contains check runs on the whole stored string, not per
			// entry, so a name found anywhere inside it is not appended again.
			CanConfigUtil.setSendInfoDataToOutPackage(mContext, mContext.getBasePackageName());
		}else{
			if(!CanConfigUtil.getSendInfoDataToOutPackage(mContext).contains(mContext.getBasePackageName())){
				CanConfigUtil.setSendInfoDataToOutPackage(mContext, CanConfigUtil.getSendInfoDataToOutPackage(mContext) + "," + mContext.getBasePackageName());
			}
		}
		
		// The package bookkeeping above runs on every call, not only when the instance is first
		// made.
		if(instance == null){
			instance = new CanData4Outer();
		}
		return instance;
	}
	private CanData4Outer(){
		// Senders must hold the named permission for their broadcasts to arrive. Any exception is
		// swallowed, so the object is still returned even if no receiver got registered.
		try {
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(CanDefine.ACTION_DATA4_OUT_APP);
			intentFilter.addAction(CanDefine.ACTION_STEERWHEEL_ANGLE);
			intentFilter.addAction(CanDefine.ACTION_CAN_VOLUME);
			mReceiverContext = mContext;
			mReceiverContext.registerReceiver(mBroadcastReceiver, intentFilter, "com.fentavan.permission.BROADCAST", null);
		} catch (Exception e) {
		}
	}
	public void release(){
		try {
			// The instance is cleared before unregistering, so it resets even when
			// unregisterReceiver throws; callback lists and stored flags are left as they are.
			instance = null;
			mReceiverContext.unregisterReceiver(mBroadcastReceiver);
		} catch (Exception e) {
		}
	}
	public void registerAir(ICanAirCallback callback){
		if(callback != null){
			// Removing before adding keeps one entry per callback and moves a re-registered one to
			// the end of the dispatch order. A null callback is ignored here and in every other
			// register and unregister method.
			mAirCallbackList.remove(callback);
			mAirCallbackList.add(callback);
			if(!CanConfigUtil.getIsSendAirDataToOut(mContext)){
				CanConfigUtil.setIsSendAirDataToOut(mContext, true);
			}
		}
	}
	public void unRegisterAir(ICanAirCallback callback){
		if(callback != null){
			mAirCallbackList.remove(callback);
			// The flag goes off only when the last air callback is gone; removing a callback that
			// was never added still runs this check.
			if(mAirCallbackList.size() == 0){
				CanConfigUtil.setIsSendAirDataToOut(mContext, false);
			}
		}
	}
	public void registerCarInfo(ICanCarInfoCallback callback){
		if(callback != null){
			mCarCallbackList.remove(callback);
			mCarCallbackList.add(callback);
			if(!CanConfigUtil.getIsSendCarInfoDataToOut(mContext)){
				CanConfigUtil.setIsSendCarInfoDataToOut(mContext, true);
			}
		}
	}
	public void unRegisterCarInfo(ICanCarInfoCallback callback){
		if(callback != null){
			mCarCallbackList.remove(callback);
			if(mCarCallbackList.size() == 0){
				CanConfigUtil.setIsSendCarInfoDataToOut(mContext, false);
			}
		}
	}
	public void registerDoorInfo(ICanDoorInfoCallback callback, boolean isHideDoor){
		if(callback != null){
			mDoorCallbackList.remove(callback);
			mDoorCallbackList.add(callback);
			// The hide flag is written on each registration, so the last registrant's choice
			// applies to all.
			CanConfigUtil.setHideDoorView(mContext, isHideDoor);
			if(!CanConfigUtil.getIsSendDoorInfoDataToOut(mContext)){
				CanConfigUtil.setIsSendDoorInfoDataToOut(mContext, true);
			}
		}
	}
	public void unRegisterDoorInfo(ICanDoorInfoCallback callback){
		if(callback != null){
			mDoorCallbackList.remove(callback);
			// Both the hide flag and the send flag reset only once no door callback remains.
			if(mDoorCallbackList.size() == 0){
				CanConfigUtil.setHideDoorView(mContext, false);
				CanConfigUtil.setIsSendDoorInfoDataToOut(mContext, false);
			}
		}
	}
	public void registerSWCAngle(ICanSWCAngleCallback callback){
		if(callback != null){
			mSWCAngleCallbackList.remove(callback);
			mSWCAngleCallbackList.add(callback);
			if(!CanConfigUtil.getIsSendAngleDataToOut(mContext)){
				CanConfigUtil.setIsSendAngleDataToOut(mContext, true);
			}
		}
	}
	public void unRegisterSWCAngle(ICanSWCAngleCallback callback){
		if(callback != null){
			mSWCAngleCallbackList.remove(callback);
			if(mSWCAngleCallbackList.size() == 0){
				CanConfigUtil.setIsSendAngleDataToOut(mContext, false);
			}
		}
	}
	
	public void registerRadarState(ICanRadarCallback callback){
		// Registers without hiding the radar view.
		registerRadarState(callback, false);
	}
	public void registerRadarState(ICanRadarCallback callback , boolean isHideRadarView){
		if(callback != null){
			mRadarCallbackList.remove(callback);
			mRadarCallbackList.add(callback);
			CanConfigUtil.setIsHideCanRadarView(mContext, isHideRadarView);
			if(!CanConfigUtil.getIsSendRadarDataToOut(mContext)){
				CanConfigUtil.setIsSendRadarDataToOut(mContext, true);
			}
		}
	}
	public void unRegisterRadarState(ICanRadarCallback callback){
		if(callback != null){
			mRadarCallbackList.remove(callback);
			// Unlike the door case, the hide flag resets on every unregistration, even while other
			// radar callbacks remain.
			CanConfigUtil.setIsHideCanRadarView(mContext, false);
			if(mRadarCallbackList.size() == 0){
				CanConfigUtil.setIsSendRadarDataToOut(mContext, false);
			}
		}
	}
	
	public void hideRunRadar(boolean isHideRunRadar){
		// The flag is stored either way, but only hiding also sends a back-car setting, with sound
		// switch -1 and parking mode 0; passing false sends nothing.
		CanConfigUtil.setIsHideRunRadarView4Out(mContext, isHideRunRadar);
		if (isHideRunRadar) {
			BackCarInfo mBackCarInfo = new BackCarInfo();
			mBackCarInfo.mSoundSwitch = -1;
			mBackCarInfo.mParkingMode = 0;
			CanDefineSender.showBackcarSetting(mContext, mBackCarInfo);
		}
	}
	public void registerCanVolume(ICanVolumeCallback callback){
		// Volume callbacks change no stored flag, unlike the other kinds.
		if(callback != null){
			mVolumeCallback.remove(callback);
			mVolumeCallback.add(callback);
		}
	}
	public void unRegisterCanVolume(ICanVolumeCallback callback){
		if(callback != null){
			mVolumeCallback.remove(callback);
		}
	}
	/**
	 * Static, so a single receiver object serves every instance; Android runs onReceive on the
	 * main thread when no handler is given, so callbacks run there too. Its mContext parameter
	 * hides the static field of the same name.
	 */
	private static BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context mContext, Intent intent) {
			String action = intent.getAction();
			if (action.equals(CanDefine.ACTION_DATA4_OUT_APP)) {
				byte[] protocal = intent.getByteArrayExtra(CanDefine.EXTRA_DATA4_OUT);
				// the second byte tells which kind of data the packet carries
				if(protocal != null && protocal.length >= 3){
					if(protocal[1] == 0x01){
						AirConditionState acState = NwdProtocalParser.responseACState(protocal);
						for (ICanAirCallback mICanAirCallback : mAirCallbackList) {
							if(mICanAirCallback != null){
								mICanAirCallback.onGetACState(acState);
							}
						}
					}else if(protocal[1] == 0x02){
						CarInfo mCarInfo = NwdProtocalParser.responseCarInfo(protocal);
						for (ICanCarInfoCallback mICanAirCallback : mCarCallbackList) {
							if(mICanAirCallback != null){
								mICanAirCallback.onGetCarInfo(mCarInfo);
							}
						}
					}else if(protocal[1] == 0x03){
						DoorInfo mDoorInfo = NwdProtocalParser.responseDoorInfo(protocal);
						for (ICanDoorInfoCallback mICanDoorInfoCallback : mDoorCallbackList) {
							if(mICanDoorInfoCallback != null){
								mICanDoorInfoCallback.onGetDoorInfo(mDoorInfo);
							}
						}
					}else if(protocal[1] == 0x04){
						RadarState mRadarState = NwdProtocalParser.responseRadarInfo(protocal);
						for (ICanRadarCallback mICanRadarCallback : mRadarCallbackList) {
							if(mICanRadarCallback != null){
								mICanRadarCallback.onGetRadarState(mRadarState);
							}
						}
					}
				}
			}else if(action.equals(CanDefine.ACTION_STEERWHEEL_ANGLE)){
				// Missing extras read as 0, so callbacks cannot tell an absent value from a real
				// zero; the volume extra below behaves the same.
				int number = intent.getIntExtra(CanDefine.EXTRA_STEERWHEEL_ANGLE_LEVEL,0);
				int angle = intent.getIntExtra(CanDefine.EXTRA_ANGLE, 0);
				float rate = intent.getFloatExtra(CanDefine.EXTRA_RATE,0);
				for (ICanSWCAngleCallback mICanSWCAngleCallback : mSWCAngleCallbackList) {
					if(mICanSWCAngleCallback != null){
						mICanSWCAngleCallback.onGetSWCAngle(number, angle, rate);
					}
				}
			}else if(action.equals(CanDefine.ACTION_CAN_VOLUME)){
				int volume = intent.getIntExtra(CanDefine.EXTRA_CAN_VOLUME, 0);
				for (ICanVolumeCallback mICanVolumeCallback : mVolumeCallback) {
					if(mICanVolumeCallback != null){
						mICanVolumeCallback.onGetCanVolumeValue(volume);
					}
				}
			}
		}
	};
	/**
	 * Receives the air-conditioning state parsed from a packet whose kind byte is 0x01.
	 */
	public interface ICanAirCallback{
		public void onGetACState(AirConditionState mACState);
	}
	/**
	 * Receives the car info parsed from a packet whose kind byte is 0x02.
	 */
	public interface ICanCarInfoCallback{
		public void onGetCarInfo(CarInfo mCarInfo);
	}
	/**
	 * Receives the door info parsed from a packet whose kind byte is 0x03.
	 */
	public interface ICanDoorInfoCallback{
		public void onGetDoorInfo(DoorInfo mDoorInfo);
	}
	/**
	 * Arguments arrive in the order level, angle, rate, taken from the steering-angle broadcast's
	 * extras.
	 */
	public interface ICanSWCAngleCallback{
		public void onGetSWCAngle(int steerwheelAngle , int angle , float rate);
	}
	/**
	 * Receives the radar state parsed from a packet whose kind byte is 0x04.
	 */
	public interface ICanRadarCallback{
		public void onGetRadarState(RadarState mRadarState);
	}
	/**
	 * Receives the int volume extra from the volume broadcast.
	 */
	public interface ICanVolumeCallback{
		public void onGetCanVolumeValue(int volume);
	}
}
