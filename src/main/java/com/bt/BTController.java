/*
 * Connects the app to a remote Bluetooth service and relays its phonebook-style events to
 * in-process listeners. getServiceIntent builds the intent from BTConstant.ACTION_SERVICE.
 * doServiceConnected turns the returned binder into a BTFeature proxy and registers one callback
 * stub, which fans contact, call-log, SMS and A2DP-progress events out to every BtListener. One
 * shared controller lives in a static field: getInstance creates it on first use and swaps in the
 * caller's context on every call, and doRelease clears it so the next getInstance builds a new
 * one.
 */
package com.bt;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.utils.log.JLog;
import com.android.utils.utils.AbsServiceControllerHelper;

import java.util.ArrayList;
import java.util.List;

public class BTController extends AbsServiceControllerHelper<BTFeature> {

	private static final JLog LOG = new JLog("BTController", true, 3);

	private static BTController instance = null;

	/**
	 * Each call overwrites mContext on the shared controller, so service lookup in
	 * getServiceIntent uses the context passed most recently.
	 */
	public static final BTController getInstance(Context mContext) {
		if (instance == null) {
			instance = new BTController(mContext);
		}
		instance.mContext = mContext;
		return instance;
	}

	public static interface BtListener {
		void onGetContact(String name, String number);

		void onGetCallLog(int type, String name, String number, String time);

		void onGetSMS(String content, String name, int type);

		void onGetA2dpProgress(int progress, int total);
	}
	/**
	 * Listeners are kept in registration order, and addBtListener skips any already present by
	 * equals, so a listener added twice is still notified once per event.
	 */
	private List<BtListener> mBtListener = new ArrayList<BtListener>();

	public void addBtListener(BtListener listener) {
		if (!mBtListener.contains(listener)) {
			mBtListener.add(listener);
		}
	}

	public void removeBtListener(BtListener l) {
		mBtListener.remove(l);
	}

	/**
	 * This stub is handed to the remote service and is the only path events take into this class;
	 * each method forwards its arguments unchanged to every listener in list order.
	 */
	private BTPIMCallback.Stub mBTPIMCallback = new BTPIMCallback.Stub() {

		@Override
		public void onGetContact(String name, String number) throws RemoteException {
			if (mBtListener != null) {
				for (BtListener l : mBtListener) {
					l.onGetContact(name, number);
				}
			}
		}

		@Override
		public void onGetA2dpProgress(int progress, int total) throws RemoteException {
			if (mBtListener != null) {
				for (BtListener l : mBtListener) {
					l.onGetA2dpProgress(progress, total);
				}
			}
		}

		@Override
		public void onGetCallLog(int type, String name, String number, String time) throws RemoteException {
			if (mBtListener != null) {
				for (BtListener l : mBtListener) {
					l.onGetCallLog(type, name, number, time);
				}
			}
		}

		@Override
		public void onGetSMS(String content, String name, int type) throws RemoteException {
			if (mBtListener != null) {
				for (BtListener l : mBtListener) {
					l.onGetSMS(content, name, type);
				}
			}
		}
	};

	/**
	 * Turns an implicit service intent into an explicit one when exactly one
	 * service matches it; otherwise returns the given intent.
	 */
	public Intent createExplicitFromImplicitIntent(Context context, Intent implicitIntent) {
		// Retrieve all services that can match the given intent
		PackageManager pm = context.getPackageManager();
		// Flags 0 asks for matching services with no extra query options.
		List<ResolveInfo> resInfo = pm.queryIntentServices(implicitIntent, 0);

		// Make sure only one match was found
		if (resInfo == null || resInfo.size() != 1) {
			// A null result, zero matches or several matches all fall back to the implicit intent;
			// for example, two installed services answering the same action leave the component
			// unset.
			return implicitIntent;
		}

		// Get component info and create ComponentName
		ResolveInfo serviceInfo = resInfo.get(0);
		String packageName = serviceInfo.serviceInfo.packageName;
		String className = serviceInfo.serviceInfo.name;
		ComponentName component = new ComponentName(packageName, className);

		// Create a new intent. Use the old one for extras and such reuse
		Intent explicitIntent = new Intent(implicitIntent);

		// Set the component to be explicit
		explicitIntent.setComponent(component);

		return explicitIntent;
	}

	private BTController(Context context) {
		super(context);
	}

	@Override
	protected Intent getServiceIntent() {
		Intent service = new Intent(BTConstant.ACTION_SERVICE);
		// The context is read through the static instance, which getInstance has just set to the
		// caller's context.
		service = createExplicitFromImplicitIntent(instance.mContext, service);
		return service;
	}

	@Override
	protected void doServiceConnected(ComponentName name, IBinder service) {
		// The standard AIDL asInterface returns null for a null binder, and in that case callback
		// registration is skipped.
		mFeature = BTFeature.Stub.asInterface(service);
		if (mFeature != null) {
			try {
				// Listeners receive events only after this registration, so events sent before the
				// service connects never reach them.
				mFeature.registPIMCallback(mBTPIMCallback);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void doServiceDisconnected(ComponentName name) {
		if (mFeature != null) {
			try {
				// mFeature itself is left set here; only doRelease clears it.
				mFeature.unregistPIMCallback(mBTPIMCallback);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void doRelease() {
		LOG.print("doRelease");
		mFeature = null;
		// With the static reference cleared, the next getInstance constructs a fresh controller
		// instead of returning this one.
		instance = null;
		mBTPIMCallback = null;
	}
}
