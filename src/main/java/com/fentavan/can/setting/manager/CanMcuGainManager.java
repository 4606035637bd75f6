/*
 * Keeps pushing a gain setting to the MCU every two seconds on a background thread until a
 * broadcast acknowledges the gain switch. It also turns key and platform volume broadcasts into
 * AMP volume commands. The constructors store the gain value, initialise the settings controller,
 * register the receiver and create the thread. startTask must be called to begin the loop. release
 * stops the loop and unregisters the receiver.
 */
package com.fentavan.can.setting.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.fentavan.can.service.data.AMPState;
import com.fentavan.can.setting.ui.AbsUiController;
import com.fentavan.can.setting.ui.common.CanSettingControllerFactory;
import com.fentavan.can.setting.util.AppUtil;
import com.fentavan.can.setting.util.CanConfigUtil;
import com.android.utils.log.JLog;

@SuppressWarnings("unused")
public class CanMcuGainManager {
	public static final JLog LOG = new JLog("CanMcuGainManager", true, 3);

	/**
	 * Chooses which MCU call the thread repeats: FIXED sends mFixedVol through setFixedGain,
	 * CUTDOWN sends mMaxGain through setMaxVolGain.
	 */
	public enum GainType {
		FIXED, CUTDOWN;/* 定压 衰减 */
	}
	
	public interface IAmpOperationListener{
		void onSetAmpOpen();
	}
	
	private IAmpOperationListener mAmpOperationListener;
	private AbsUiController mCanSettingController;
	/**
	 * Sent to the MCU as unsigned, so the default -14 goes out as -14 & 0xFF = 242.
	 */
	private byte mMaxGain = -14;
	private byte mFixedVol = -110;
	/**
	 * Volatile because the receiver clears it on the main thread while McuGainThread reads it on
	 * each pass.
	 */
	private volatile boolean mIsSetGain = true;
	private GainType mGainType = GainType.FIXED;
	private McuGainThread mMcuGainThread;
	/**
	 * Replaced by AppUtil.getAmpValue on every volume broadcast, then stepped or overwritten
	 * before it is sent.
	 */
	private AMPState ampState = new AMPState();

	/* for car to set mcu gain */
	public CanMcuGainManager(Context c, GainType gaintype) {
		mContext = c;
		mGainType = gaintype;
		registerReceiver();
		mMcuGainThread = new McuGainThread();
	}

	/**
	 * @param gaintype GainType.FIXED or GainType.CUTDOWN
	 * @param gainVol GainType.FIXED: the fixed volume
	 *                GainType.CUTDOWN: the max gain
	 */
	public CanMcuGainManager(Context c, GainType gaintype, byte gainVol) {
		mContext = c;
		mGainType = gaintype;
		// Only CUTDOWN stores gainVol in mMaxGain; FIXED or null stores it in mFixedVol, and the
		// other field keeps its default.
		if (gaintype != null
				&& GainType.CUTDOWN.equals(gaintype)) {
			mMaxGain = gainVol;
		} else {
			mFixedVol = gainVol;
		}
		registerReceiver();
		mMcuGainThread = new McuGainThread();
	}


	public void setAmpOperationListener(IAmpOperationListener listener){
		mAmpOperationListener = listener;
	}

	/**
	 * Call once: Thread.start on a thread that was already started throws
	 * IllegalThreadStateException. Once the ack receiver has nulled mMcuGainThread, this does
	 * nothing.
	 */
	public void startTask() {
		if(mMcuGainThread!=null){
			mMcuGainThread.start();
		}
	}

	class McuGainThread extends Thread{
        
        @Override
		public void run() {
			super.run();
			// Repeats the MCU call every 2000 ms until mIsSetGain is cleared, either by the ack
			// broadcast or by release.
			while (mIsSetGain) {
				try {
					if (mGainType != null
							&& GainType.CUTDOWN.equals(mGainType)) {
						CanConfigUtil.setMaxVolGain(mContext,mMaxGain & 0xFF);
						LOG.print("setMaxVolGain -> mcu ,maxGain ="+(mMaxGain & 0xFF));
					} else {
						CanConfigUtil.setFixedGain(mContext,true,mFixedVol);
						LOG.print("setFixedGain -> mcu ,fixedVol="+mFixedVol);
					}
					
					if(mAmpOperationListener!=null){
						mAmpOperationListener.onSetAmpOpen();
					}
					
					sleep(2000);
				} catch (InterruptedException e) {
					LOG.print("error McuGainThread -> mcu ");
				}
			}
		}
	}
	
	private Context mContext;

	/**
	 * The controller is fetched and initialised before the receiver is registered, because the
	 * volume branches call mCanSettingController.sendAmpCmd. Only senders holding the broadcast
	 * permission reach the receiver.
	 */
	private void registerReceiver() {
		mCanSettingController = CanSettingControllerFactory.getInstance(mContext).getCanSettingController();
		mCanSettingController.init();
		
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.fentavan.ACTION_FIXED_GAIN_SWITCH");
		filter.addAction("com.fentavan.action.ACTION_KEY_VALUE");
		filter.addAction("com.fentavan.can.action.ACTION_PLATFORM_SEND_CAN_VOLUME");
		mContext.registerReceiver(mMcuAckReceiver, filter, "com.fentavan.permission.BROADCAST", null);

	}
	
	public void release(){
		// The flag is cleared before the interrupt, so the woken thread sees false and leaves its
		// loop.
		mIsSetGain = false;
		if(mMcuGainThread!=null){
			mMcuGainThread.interrupt();
		}
		try{
			mContext.unregisterReceiver(mMcuAckReceiver);
			mMcuAckReceiver = null;
			mContext = null;
		}catch (Exception e) {
			e.printStackTrace();
		}
	}


	BroadcastReceiver mMcuAckReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context mContext, Intent intent) {
			String action = intent.getAction();
			
			if (action.equals("com.fentavan.ACTION_FIXED_GAIN_SWITCH")) {
				// -3 marks a missing extra, and the ack counts only when both extras are present.
				byte mGainValue = intent.getByteExtra("extra_fixed_gain_value", (byte)-3);
				byte mGainState = intent.getByteExtra("extra_fixed_gain_state", (byte)-3);
				
				if(mGainValue!=-3 && mGainState!=-3){//work
					// Stops the resend loop; the thread exits once its current sleep ends.
					mIsSetGain = false;
					mMcuGainThread = null;
					// In FIXED mode only, the CAN volume maximum and the seekbar enable flag are
					// reapplied from the stored AMP state.
					if(GainType.FIXED.equals(mGainType)){
						AMPState mAmpState = AppUtil.getAmpEnable(mContext);
						CanConfigUtil.setUseCanVolumeMax(mContext,true,mAmpState.mVolumeMax,mAmpState.mVolumeSeekbarEnable);//set vol and control enable
					}
				}
				
			}else if ("com.fentavan.action.ACTION_KEY_VALUE".equals(action)) {
				// Only codes 14 and 15 change the volume; any other key returns without sending.
				byte keyValue = intent.getByteExtra("extra_key_value", (byte) 0);
				int maxVol = AppUtil.getAmpEnable(mContext).mVolumeMax;
				// The step applies to the stored value. For example, stored 10, max 30 and key 14
				// give 11 with setting type 9.
				ampState = AppUtil.getAmpValue(mContext);
				LOG.print("keyValue--1------>"+keyValue);
				switch(keyValue){
				case 14:// volume up
					ampState.mVolume+=1;
					ampState.mSettingType = 9;
					if(ampState.mVolume<0){
						ampState.mVolume = 0;
					}
					break;
					
				case 15:// volume down
					ampState.mVolume-=1;
					ampState.mSettingType = 10;
					if(ampState.mVolume>maxVol){
						ampState.mVolume = (byte) maxVol;
					}
					break;
				default:
					return;
				}
				
				// An out-of-range result is dropped rather than clamped. For example, 0 with key
				// 15 gives -1, and nothing is sent.
				if(ampState.mVolume>maxVol || ampState.mVolume<0){//invalidate
					return;
				}
				
				// The command goes out only when both the new-volume flag and the CAN-volume flag
				// are set.
				if(CanConfigUtil.getNewVolume(mContext)
						&& CanConfigUtil.getUseCanVolume(mContext)){
					
					mCanSettingController.sendAmpCmd(ampState);
				}
				
			}else if("com.fentavan.can.action.ACTION_PLATFORM_SEND_CAN_VOLUME".equals(action)){
				
				// The extra is a command: 1 steps up, -1 steps down, and 2 takes an absolute value
				// from extra_set_volume_value with setting type 8.
				int keyValue = intent.getIntExtra("extra_set_volume", 0);
				
				int maxVol = AppUtil.getAmpEnable(mContext).mVolumeMax;
				ampState = AppUtil.getAmpValue(mContext);
				LOG.print("keyValue--2------>"+keyValue);
				switch(keyValue){
				case 1:// volume up
					ampState.mVolume+=1;
					ampState.mSettingType = 9;
					if(ampState.mVolume<0){
						ampState.mVolume = 0;
					}
					break;
					
				case -1:// volume down
					ampState.mVolume-=1;
					ampState.mSettingType = 10;
					if(ampState.mVolume>maxVol){
						ampState.mVolume = (byte) maxVol;
					}
					break;
				case 2:// set an absolute volume
					ampState.mVolume = (byte)intent.getIntExtra("extra_set_volume_value", 0);
					ampState.mSettingType = 8;
					break;
				default:
					return;
				}
				
				// The same range check also covers absolute values, so a value above maxVol is
				// ignored.
				if(ampState.mVolume>maxVol || ampState.mVolume<0){//invalidate
					return;
				}
				
				if(CanConfigUtil.getNewVolume(mContext)
						&& CanConfigUtil.getUseCanVolume(mContext)){
					
					mCanSettingController.sendAmpCmd(ampState);
				}
			}
		}
	};
}
