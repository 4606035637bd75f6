/*
 * Maps raw key bytes from key-value broadcasts to panel key codes and passes them to a single
 * listener. Mapped codes are translated through AirKeyMap, CAR_CD passes through unchanged, and
 * every other code is dropped. The constructor registers the receiver, and relese unregisters it.
 */
package com.fentavan.can.setting.manager;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.android.utils.log.JLog;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("UseSparseArrays")
public class CanPanelKeyManager {
	/* static modules */
	private static final JLog LOG = new JLog("CarPanelSwcKeyManager", true, 3);

	/**
	 * Keys are signed bytes, so (byte) 0xf8 is stored as -8. No entry maps to 0, because getAirKey
	 * uses 0 to mean unmapped.
	 */
	public static Map<Byte, Byte> AirKeyMap = new HashMap<Byte, Byte>();
	static {
		/* can bus key define for echo car panel key */
		AirKeyMap.put((byte) 0xf8, (byte) 24);
		AirKeyMap.put((byte) 0xf7, (byte) 25);
		AirKeyMap.put((byte) 0xf6, (byte) 2);
		AirKeyMap.put((byte) 0xf5, (byte) 5);
		AirKeyMap.put((byte) 0xf4, (byte) 12);
		AirKeyMap.put((byte) 0xf3, (byte) 7);
		AirKeyMap.put((byte) 0xf2, (byte) 1);
		AirKeyMap.put((byte) 0xf1, (byte) 6);
		AirKeyMap.put((byte) 0xf0, (byte) 21);
		AirKeyMap.put((byte) 0xef, (byte) 22);
		AirKeyMap.put((byte) 0xee, (byte) 4);
		AirKeyMap.put((byte) 0xed, (byte) 59);
		AirKeyMap.put((byte) 0xec, (byte) 58);

		/* some car panel key */
		AirKeyMap.put((byte) 113, (byte) 2);
		AirKeyMap.put((byte) 114, (byte) 59);
		AirKeyMap.put((byte) 115, (byte) 21);
		AirKeyMap.put((byte) 116, (byte) 22);
		AirKeyMap.put((byte) 0xea, (byte) 9);
		AirKeyMap.put((byte) 0xd0, (byte) 28);
		AirKeyMap.put((byte) 0xd1, (byte) 27);
	}

	/**
	 * Returns 0 for an unmapped code. For example, 0xf8 gives 24 and 0x00 gives 0.
	 */
	public static byte getAirKey(byte cmd) {
		Byte cc = AirKeyMap.get(cmd);
		return cc != null ? (byte) cc : 0;
	}
	
	private Context mContext;

	public interface PanelKeyDefine{
		/**
		 * -45 is 0xd3 unsigned and is not a map key, so the receiver checks it separately.
		 */
		byte CAR_CD = -45;
	}
	
	public interface ICarPanelSwcKeyListener{
		void onPanelSwcKeyClick(byte keyValue);
	}

	public ICarPanelSwcKeyListener mCarPanelSwcKeyListener;
	
	public void setCarPanelSwcKeyListener(ICarPanelSwcKeyListener listener){
		mCarPanelSwcKeyListener = listener;
	}
	
	public CanPanelKeyManager(Context c) {
		mContext = c;
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.fentavan.action.ACTION_KEY_VALUE");
		mContext.registerReceiver(mPanelKeyReceiver, filter, "com.fentavan.permission.BROADCAST", null);
	}

	/**
	 * Does nothing until a listener is set.
	 */
	public void handlePanelKey(byte keyValue){
		if(mCarPanelSwcKeyListener!=null){
			mCarPanelSwcKeyListener.onPanelSwcKeyClick(keyValue);
		}
	}
	
	/**
	 * Call once per instance, because Android's unregisterReceiver throws IllegalArgumentException
	 * for a receiver that is not registered.
	 */
	public void relese(){
		if(mContext!=null){
			mContext.unregisterReceiver(mPanelKeyReceiver);
		}
	}
	
	private BroadcastReceiver mPanelKeyReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context mContext, Intent intent) {
			String action = intent.getAction();
			if (action.equals("com.fentavan.action.ACTION_KEY_VALUE")) {
				// The default 0 for a missing extra is not a map key and is not CAR_CD, so the
				// broadcast is ignored.
				byte keyValue = intent.getByteExtra("extra_key_value", (byte) 0);
				LOG.print("keyValue------------>"+keyValue);
				// Mapped codes take priority over the CAR_CD pass-through.
				if(CanPanelKeyManager.getAirKey(keyValue)!=0){
					handlePanelKey(CanPanelKeyManager.getAirKey(keyValue));
				}else if(keyValue == PanelKeyDefine.CAR_CD){
					handlePanelKey(keyValue);
				}
			}
		}
	};
	
	
}
