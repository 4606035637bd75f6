/*
 * Receives kernel uevents and hands each one to a listener chosen by device path, on a private
 * HandlerThread. addObserving stores a listener under a match string and starts observing that
 * string. onUEvent copies DEVPATH, SWITCH_STATE, SWITCH_NAME (or DEVNAME when that is empty) and
 * ACTION into a message. The worker thread then looks the listener up by DEVPATH, so a listener
 * fires only when its key equals the event's DEVPATH exactly.
 */
package com.fentavan.kernel.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.UEventObserver;
import android.text.TextUtils;

import com.android.utils.log.JLog;

import java.util.HashMap;

public class NwdUEventObserver extends UEventObserver{
	private static final JLog LOG = new JLog("NwdUEventObserver", true, 3);
	private HashMap<String,IUEventListener> mHashMap = new HashMap<String, IUEventListener>();
	private static NwdUEventObserver mNwdObserver = null;
	private String mDevicesStateKey = "SWITCH_STATE",mDevicePathKey = "DEVPATH";
	private String mSwitchNameKey = "SWITCH_NAME",mDevName = "DEVNAME",mAction = "ACTION";
	private int MSG_NOTIFY_EVENT = 1;
	private HandlerThread mHandlerThread = new HandlerThread("NwdUEventThread");
	private Handler mWorkHandler;
	
	public static synchronized NwdUEventObserver getInstance(){
		if(mNwdObserver == null){
			mNwdObserver = new NwdUEventObserver();
		}
		return mNwdObserver;
	}
	
	/**
	 * Only the first listener for a name is kept and observed; later ones with the same name are
	 * ignored.
	 */
	public void addObserving(String observeName,IUEventListener pListener){
		if(!mHashMap.containsKey(observeName)){
			mHashMap.put(observeName, pListener);
			startObserving(observeName);
		}
	}

    /**
     * The worker thread starts at construction, so every instance owns a running thread until
     * release.
     */
    public NwdUEventObserver(){
    	mHandlerThread.start();
    	mWorkHandler = new Handler(mHandlerThread.getLooper()){

			@Override
			public void handleMessage(Message msg) {
				if(msg.what == MSG_NOTIFY_EVENT){
					Bundle bundle = msg.getData();
					String devPath = bundle.getString(mDevicePathKey);
					String stateValue = bundle.getString(mDevicesStateKey);
					String switchName = bundle.getString(mSwitchNameKey);
					String action = bundle.getString(mAction);
					IUEventListener loIUEventListener = mHashMap.get(devPath);
					if(loIUEventListener != null){
						loIUEventListener.notifyUEvent(devPath,switchName,action,stateValue);
					}
				}
				super.handleMessage(msg);
			}
    		
    	};
	}
    
    @Override
    public void onUEvent(UEvent event) {
        sendEvent(event);
    }    
    
    /**
     * Stops observing, discards queued events and ends the worker thread. The instance must not be
     * reused afterwards; getInstance then builds a new one.
     */
    public void release(){
    	stopObserving();
    	mWorkHandler.removeCallbacksAndMessages(null);
    	mHashMap.clear();
    	mHandlerThread.quit();
    	
    	mHashMap = null;
    	mHandlerThread = null;
    	mNwdObserver = null;
    }
    
    /**
     * Runs on the observer's thread and only copies strings into a message, so listeners always
     * run on the worker thread instead.
     */
    public synchronized void sendEvent(UEvent event){
    	LOG.print("onUEvent:" + event.toString());
    	
    	Message loMessage = mWorkHandler.obtainMessage();
    	Bundle loBundle = loMessage.getData();
    	
    	loBundle.putString(mDevicePathKey, event.get(mDevicePathKey));
    	loBundle.putString(mDevicesStateKey, event.get(mDevicesStateKey));
    	
    	String switchName = event.get(mSwitchNameKey);
    	switchName = TextUtils.isEmpty(switchName)? event.get(mDevName) : switchName;// fall back to the device name when no switch name is given
    	loBundle.putString(mSwitchNameKey,switchName);
    	loBundle.putString(mAction,event.get(mAction));
    	loMessage.what = MSG_NOTIFY_EVENT;
    	loMessage.setData(loBundle);
    	mWorkHandler.sendMessage(loMessage);
    }
    
    public interface IUEventListener{
    	public void notifyUEvent(String devPath,String switchName,String action,Object stateValue);
    }
    
}
