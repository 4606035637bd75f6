/*
 * Keeps one shared binding to the kernel service and turns its binder callbacks into JSON events
 * for local listeners. getInstance creates the instance and starts binding. The IKernelFeature
 * from getFeature exists only after onServiceConnected, which also registers mCallback with the
 * service. Each event from the service becomes a JSONObject passed to every registered
 * INWDEventCallback in registration order, and release undoes the binding so the next getInstance
 * binds afresh.
 */
package com.fentavan.kernel.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.utils.log.JLog;
import com.fentavan.kernel.aidl.IEventCallback;
import com.fentavan.kernel.aidl.IKernelFeature;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NwdServiceUtils {
	
	private static final JLog LOG = new JLog("NwdServiceUtils", true, 3);
	private static NwdServiceUtils mServicesUtils = null;
	private IEventCallback mEventCallback;
	private IKernelFeature mKernelFeature;
	private Context mContext;
	public static String EVENT_MCU_STATE = "event_mcu_state", EVENT_BACKCAR_STATE = "event_backcar_state";
	private List<INWDEventCallback> mEventCallbackList = new ArrayList<NwdServiceUtils.INWDEventCallback>();
	public interface INWDEventCallback{
		public void notifyEvent(JSONObject mEventJObject);
	}
	
	public NwdServiceUtils(Context pContext){
		mContext = pContext;
	}
	
	/**
	 * The first call with a non-null context creates and binds the instance. Later calls ignore
	 * their context, and a null context before any instance exists returns null.
	 */
	public static NwdServiceUtils getInstance(Context pContext){
		if(mServicesUtils == null && pContext != null){
			mServicesUtils = new NwdServiceUtils(pContext);
			mServicesUtils.bindKernelService();
		}
		return mServicesUtils;
	}
	
	/**
	 * Stays null until the service connection completes, so callers must check before use.
	 */
	public IKernelFeature getFeature() {
		return mKernelFeature;
	}
	
	/**
	 * Duplicates, judged by the listener's equals, are ignored.
	 */
	public void registEventCallback(INWDEventCallback mEventCallback){
		if(!mEventCallbackList.contains(mEventCallback)){
			mEventCallbackList.add(mEventCallback);
		}
	}
	
	public void unRegistEventCallback(INWDEventCallback mEventCallback){
		if(mEventCallbackList.contains(mEventCallback)){
			mEventCallbackList.remove(mEventCallback);
		}
	}
	
	/**
	 * Reverses getInstance: unregisters from the service, unbinds, drops listeners and clears the
	 * singleton. An exception at any step skips the steps after it and is printed.
	 */
	public void release(){
		try {
			mKernelFeature.unRegistEventCallback(mCallback);
			mContext.unbindService(mKernelServiceConnection);
			mEventCallbackList.clear();
			mServicesUtils = null;
			mContext = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void bindKernelService() {
		Intent explicitIntent;
		explicitIntent = createExplicitFromImplicitIntent(mContext, new Intent(
				"com.fentavan.kernel.service.KernelService"));
		mContext.bindService(explicitIntent, mKernelServiceConnection,
				Context.BIND_AUTO_CREATE);
		LOG.print("connectKernelService");
	}
	

	private ServiceConnection mKernelServiceConnection = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			mKernelFeature = IKernelFeature.Stub.asInterface(service);
			LOG.print("onKernelServiceConnected");
			try {
				mKernelFeature.registEventCallback(mCallback);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			try {
				mKernelFeature.unRegistEventCallback(mCallback);
				mKernelFeature = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	};
	
    
    private Intent createExplicitFromImplicitIntent(Context context,
			Intent implicitIntent) {
		// Retrieve all services that can match the given intent
		PackageManager pm = context.getPackageManager();
		List<ResolveInfo> resolveInfo = pm.queryIntentServices(implicitIntent,
				0);
		// Make sure only one match was found
		if (resolveInfo == null || resolveInfo.size() != 1) {
			// With no match or several matches, the implicit intent goes back unchanged.
			return implicitIntent;
		}
		// Get component info and create ComponentName
		ResolveInfo serviceInfo = resolveInfo.get(0);
		String packageName = serviceInfo.serviceInfo.packageName;
		String className = serviceInfo.serviceInfo.name;
		ComponentName component = new ComponentName(packageName, className);
		// Create a new intent, copying the old one's extras
		Intent explicitIntent = new Intent(implicitIntent);
		// Set the component to be explicit
		explicitIntent.setComponent(component);
		return explicitIntent;
	}
    
	/**
	 * Builds one JSON object per event: the action, plus one string entry per comma-separated
	 * name, paired by position with the comma-separated values. For example, names "state,level"
	 * with values "1,5" give {"action":a,"state":"1","level":"5"}. If there are fewer values than
	 * names, or either string is null, the exception is swallowed and no listener is told.
	 */
	private IEventCallback.Stub mCallback = new IEventCallback.Stub() {
		@Override
		public void notifyEvent(String action, String parameN, String values)
				throws RemoteException {
			try {
				JSONObject mEventJObject = new JSONObject();
				mEventJObject.put("action", action);
				String[] parameter = parameN.split(",");
				String[] value = values.split(",");

				for (int i = 0; i < parameter.length; i++) {
					mEventJObject.put(parameter[i], value[i]);
				}

				for (int j = 0; j < mEventCallbackList.size(); j++) {
					mEventCallbackList.get(j).notifyEvent(mEventJObject);
				}
			} catch (Exception e) {

			}
		}
	};
}
