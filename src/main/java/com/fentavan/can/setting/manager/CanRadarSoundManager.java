/*
 * Receives in-process backcar setting broadcasts through LocalBroadcastManager and hands each
 * BackCarInfo to the current listener. The constructor registers the receiver, and release
 * unregisters it and drops the references.
 */
package com.fentavan.can.setting.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.fentavan.can.service.data.BackCarInfo;

public class CanRadarSoundManager {

	public interface IRadarSoundChangeListener{
		void onRadarSoundChange(BackCarInfo backCarInfo);
	}
	/**
	 * Static, so every instance shares it; each constructor reassigns it from its own context.
	 */
	private static LocalBroadcastManager localBroadcastManager;
	private IRadarSoundChangeListener mIRadarSoundChangeListener;
	
	private Context mContext;
	public CanRadarSoundManager(Context c) {
		localBroadcastManager = LocalBroadcastManager.getInstance(c);
		mContext = c;
		IntentFilter intentFilter = new IntentFilter("com.fentavan.can.action_request_SetBackcarSetting");
		localBroadcastManager.registerReceiver(mBroadcastReceiver, intentFilter);
		
	}
	
	public void setRadarSoundChangeListener(IRadarSoundChangeListener listener){
		mIRadarSoundChangeListener = listener;
	}
	
	BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			// Null when the extra is absent, and it is passed to the listener as is.
			BackCarInfo mBackCarInfo = intent.getParcelableExtra("extra_backcar_info");
			if(mIRadarSoundChangeListener!=null){
				mIRadarSoundChangeListener.onRadarSoundChange(mBackCarInfo);
			}
		}
	};
	
	/**
	 * Exceptions are swallowed. Because the receiver field is nulled here, this instance cannot
	 * register again.
	 */
	public void release(){
		try
		{
			localBroadcastManager.unregisterReceiver(mBroadcastReceiver);
			mIRadarSoundChangeListener = null;
			mBroadcastReceiver = null;
			mContext = null;
		}
		catch (Exception e)
		{
		}
	}
}
