/*
 * Tracks system volume, mute state and navigation/TTS/ASR sound flags from broadcasts and from a
 * bound settings service. It reports changes to two optional listeners. Volume and mute are
 * written through the service's setAudioParam/setMute, while max and current volume are requested
 * by broadcast. The constructor registers the receiver and binds the service only for a non-null
 * context, then seeds mute and volume from the settings table. After an ACC-on event, isAccOn
 * stays true for 2 seconds. During that window, system-value broadcasts update volume without
 * storing it or notifying. release() undoes the registration and the binding.
 */
package com.fentavan.can.setting.manager;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;

import com.fentavan.can.setting.util.CanConfigUtil;
import com.android.utils.log.JLog;
import com.fentavan.kernel.source.SettingTableKey;
import com.fentavan.setting.service.AudioSettingCallback;
import com.fentavan.setting.service.SettingFeature;

@SuppressLint("HandlerLeak")
public class CanVolumeManager {
	private static final JLog LOG = new JLog("CanVolumeManager",
			true, 3);
	private Context mContext;
	private ICanVolumeChangeListener mCanVolumeChangeListener;
	private ISystemSoundChangeListener mSystemSoundChangeListener;
	public void setCanVolumeChangeListener(
			ICanVolumeChangeListener canVolumeChangeListener) {
		this.mCanVolumeChangeListener = canVolumeChangeListener;
	}

	public void setSystemSoundChangeListener(
			ISystemSoundChangeListener systemSoundChangeListener) {
		this.mSystemSoundChangeListener = systemSoundChangeListener;
	}
	public interface ISystemSoundChangeListener {
		void onSystemSoundChange(boolean isNaviSound, boolean isTtsSound,
				boolean isAsrSound);
	}

	public CanVolumeManager(Context context) {
		mContext = context;
		if (context != null) {
			IntentFilter filter = new IntentFilter();
			filter.addAction("com.fentavan.action.ACTION_SET_MUTE");
			filter.addAction("com.fentavan.action.ACTION_REQUEST_SET_SYSTEM_VOLUME");
			filter.addAction("com.fentavan.action.ACTION_VOLUME_STATE_CHANGE");
			filter.addAction("com.fentavan.ACTION_MUTE_STATE_CHANGE");
			filter.addAction("com.fentavan.action.ACTION_SYSTEM_VALUE_CHANGE");
			filter.addAction("com.fentavan.ACTION_SET_ARM_VOLUME_STATE");
			filter.addAction("com.fentavan.action.ACTION_MCU_STATE_CHANGE");
			filter.addAction("com.bt.ACTION_BT_END_CALL");
			filter.addAction("com.bt.ACTION_BT_BEGIN_CALL_ONLINE");
			context.registerReceiver(mSoundAndVolumeReceiver, filter);
			bindSettingService();
		}
		// A stored value of 1 means muted; any other value means unmuted.
		isMute = SettingTableKey.getIntValue(mContext.getContentResolver(), "mcu_mute_state") == 1?
			true : false;
		volume = SettingTableKey.getIntValue(mContext.getContentResolver(), "mcu_system_volume");
	}

	/**
	 * Only broadcasts the request. Local fields change later, through the receiver or the service
	 * callback.
	 */
	public void setMaxVolume(int maxVolume) {
		Intent setMaxVolumeIntent = new Intent("com.fentavan.CUSTOM_SET_MAX_VOLUME");
		setMaxVolumeIntent.putExtra("extra_custom_set_max_volume_value", maxVolume);
		mContext.sendBroadcast(setMaxVolumeIntent);
	}
	public void setCurrentVolume(int vol) {
		Intent setMaxVolumeIntent = new Intent("com.fentavan.CUSTOM_SET_CURRENT_VOLUME");
		setMaxVolumeIntent.putExtra("extra_custom_set_current_volume_value", vol);
		mContext.sendBroadcast(setMaxVolumeIntent);
	}

	/**
	 * Uses parameter type 14, the same type notifyAudioParam treats as volume. If the service has
	 * not connected yet, the call is only logged.
	 */
	public void setSystemVolume(byte vol) {
		try {
			if (mSettingFeature != null) {
				mSettingFeature.setAudioParam(14, vol);
			}else {
				LOG.print("mSettingFeature is null");
			}
		} catch (RemoteException e) {
			LOG.print("setSystemVolume error"+e.getMessage());
		}
	}

	public void setIsMute(boolean isMute) {
		try {
			if (mSettingFeature != null) {
				mSettingFeature.setMute(isMute);
			}else {
				LOG.print("mSettingFeature is null");
			}
		} catch (RemoteException e) {
			LOG.print("setSystemVolume error"+e.getMessage());
		}
	}

	public interface ICanVolumeChangeListener {
		void onVolumeStatusChange(boolean isMute, int volume);
	}

	private BroadcastReceiver mSoundAndVolumeReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// This check sits outside the else-if chain below, which never matches this action. A
			// missing extra defaults to 1, which counts as ACC on. Earlier delayed messages are
			// not removed. Example: ACC on at 0 s and again at 1.5 s clears the flag at 2 s.
			if ("com.fentavan.action.ACTION_MCU_STATE_CHANGE".equals(action)) {
				byte mcuState = intent.getByteExtra("extra_mcu_state", (byte) 1);
				boolean isACCOn = mcuState == 1 ? true : false;
				if (isACCOn) {
					isAccOn = true;
					mHandler.sendEmptyMessageDelayed(MSG_SET_ACC_FALSE, 2000);
				} else {
					isAccOn = false;
				}
			}
			if ("com.fentavan.action.ACTION_SET_MUTE".equals(action)) {
				isMute = intent.getBooleanExtra("extra_mute", false);
			} else if ("com.fentavan.action.ACTION_REQUEST_SET_SYSTEM_VOLUME".equals(action)) {
				volume = SettingTableKey.getIntValue(mContext.getContentResolver(), "mcu_system_volume");
				if (mCanVolumeChangeListener != null) {
					isMute = SettingTableKey.getIntValue(mContext.getContentResolver(), "mcu_mute_state") == 1 ?
							true : false;
					volume = SettingTableKey.getIntValue(mContext.getContentResolver(), "mcu_system_volume");
					if (volume != currentVol) {
						currentVol = volume;
						mCanVolumeChangeListener.onVolumeStatusChange(isMute,
								volume);
					}
				}
			} else if ("com.fentavan.ACTION_MUTE_STATE_CHANGE".equals(action)) {
				byte muteState = intent.getByteExtra("extra_mute_state", (byte) 0);
				// Any nonzero byte means muted; a missing extra means unmuted.
				isMute = muteState == 0?false : true;
			} else if ("com.fentavan.action.ACTION_SYSTEM_VALUE_CHANGE".equals(action)) {
				// Only type 2 carries a volume. While isAccOn is true, the field is updated but
				// the Bluetooth volume is not stored and no listener is called.
				int type = intent.getIntExtra("extra_type", 0);
				if (type == 2) {
					volume = intent.getIntExtra("extra_value", 0);
					if (!isAccOn) {
						CanConfigUtil.setBtVolume(mContext, volume);
						if (mCanVolumeChangeListener != null) {
							mCanVolumeChangeListener.onVolumeStatusChange(isMute, volume);
						}
					}
				} 
			} else if ("com.fentavan.ACTION_SET_ARM_VOLUME_STATE".equalsIgnoreCase(action)) {
				// Types 0, 2 and 4 update the navigation, TTS and ASR flags. Any other type,
				// including the default 255, changes nothing but still notifies with the current
				// flags.
				int volumeType = intent.getIntExtra("extra_volume_type",255);
				if(volumeType == 0){
					isNaviSound = intent.getIntExtra("extra_volume_state",0) ==1 ? true:false;;
				}else if(volumeType == 2){
					isTTSSound = intent.getIntExtra("extra_volume_state",0) ==1 ? true:false;;
				}else if(volumeType == 4){
					isASRSound = intent.getIntExtra("extra_volume_state",0) ==1 ? true:false;;
				}
				if (mSystemSoundChangeListener != null) {
					mSystemSoundChangeListener.onSystemSoundChange(isNaviSound, isTTSSound, isASRSound);
				}
			} else if ("com.bt.ACTION_BT_BEGIN_CALL_ONLINE".equals(action)) {
				// When a call starts, the stored Bluetooth volume is reported. When it ends, the
				// system volume is reported, so listeners follow the active channel.
				volume = CanConfigUtil.getBtVolume(mContext);
				if (mCanVolumeChangeListener != null) {
					mCanVolumeChangeListener.onVolumeStatusChange(isMute,
							volume);
				}
			} else if ("com.bt.ACTION_BT_END_CALL".equals(action)) {
				volume = CanConfigUtil.getSystemVolme(mContext);
				if (mCanVolumeChangeListener != null) {
					mCanVolumeChangeListener.onVolumeStatusChange(isMute,
							volume);
				}
			} 
		}
	};
	
	/**
	 * Shared by the receiver, the handler and the service callback. Each event overwrites them.
	 */
	boolean isMute = false; 
	boolean isNaviSound = false;
	boolean isTTSSound = false;  
	boolean isASRSound = false;
	int volume = 0;
	
	/**
	 * The legacy no-argument Handler binds to the looper of the constructing thread, so
	 * CanVolumeManager must be created on a thread that has one.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_SET_ACC_FALSE:
				isAccOn = false;
				break;
			default:
				break;
			}
		}
	};
	boolean isAccOn = false;
	private static final int MSG_SET_ACC_FALSE = 1;
	int currentVol = 0;
	
	/**
	 * On disconnect, unregistering goes through the lost binder and a RemoteException is printed.
	 * mSettingFeature stays non-null afterwards.
	 */
	private ServiceConnection mSettingServiceConnection = new ServiceConnection() {
		
		@Override
		public void onServiceDisconnected(ComponentName name) {
			try {
				mSettingFeature.unRegistAudioCallback(mAudioCallback);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			mSettingFeature = SettingFeature.Stub.asInterface(service);
			try {
				mSettingFeature.registAudioCallback(mAudioCallback);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * Static, so every instance shares one proxy and the latest connection replaces it.
	 */
	private static SettingFeature mSettingFeature;

	private void bindSettingService() {
		Intent startIntent = new Intent();
		startIntent.setAction("com.fentavan.setting.service.ACTION_SETTING_SERVICE");
		startIntent.setPackage("com.fentavan.setting.service");
		// The explicit package directs the intent at that service. BIND_AUTO_CREATE starts it if
		// it is not running.
		mContext.bindService(startIntent, mSettingServiceConnection, Context.BIND_AUTO_CREATE);
		LOG.print("connectSettingService");
	}

	/**
	 * Binder stubs are called on a binder thread, not the main thread. Only notifyAudioParam acts
	 * on its input.
	 */
	private AudioSettingCallback.Stub mAudioCallback = new AudioSettingCallback.Stub() {

		@Override
		public void notifySingleGainParam(int type, int value) throws RemoteException {
			
		}

		@Override
		public void notifyDspAudioParam(int type, int value) throws RemoteException {
			
		}

		@Override
		public void notifyAudioParam(int type, int volume) throws RemoteException {
			// The parameter shadows the field, hence CanVolumeManager.this.volume. Unlike the
			// broadcast path, listeners are notified on every report, even if the value is
			// unchanged, with mute re-read from the table.
			if (type == 14) {
				CanVolumeManager.this.volume = volume;
				if (mCanVolumeChangeListener != null) {
					isMute = SettingTableKey.getIntValue(mContext.getContentResolver(), "mcu_mute_state") == 1 ?
							true : false;
					mCanVolumeChangeListener.onVolumeStatusChange(isMute, volume);
				}
			}
		}
	};

	/**
	 * Unbinding and unregistering share one try block. If unbindService throws, the receiver stays
	 * registered.
	 */
	public void release(){
		try {
			if (mContext != null) {
				mContext.unbindService(mSettingServiceConnection);
				mContext.unregisterReceiver(mSoundAndVolumeReceiver);
				mSoundAndVolumeReceiver = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
