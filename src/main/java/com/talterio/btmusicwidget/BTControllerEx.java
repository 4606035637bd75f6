/*
 * Wraps a bound Bluetooth service whose binder is turned into a BTFeature interface, and adds
 * register and unregister calls for PIM and SPP data callbacks on top of the inherited connection
 * logic. The service is found through an action string that is made explicit when possible. The
 * helper's mFeature is set when the service connects and cleared on release. Every callback call
 * is a silent no-op until the connection has set it.
 */
package com.talterio.btmusicwidget;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.IBinder;

import com.android.utils.log.JLog;
import com.android.utils.utils.AbsServiceControllerHelper;
import com.bt.BTFeature;
import com.bt.BTPIMCallback;
import com.bt.hd.link.SppDataCallBack;

import java.util.List;

public class BTControllerEx extends AbsServiceControllerHelper<BTFeature> {
	private static final JLog LOG = new JLog("BTControllerEx", true, 3);
	
	public BTControllerEx(Context context) {
		super(context);
	}

	/**
	 * Does nothing while no service is bound, and any failure from the remote call is printed and
	 * swallowed, so callers get no sign that registration failed.
	 */
	public void addPimDataCallback(BTPIMCallback.Stub pimCallBack) {
		if (mFeature != null) {
			try {
				mFeature.registPIMCallback(pimCallBack);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Should be given the same stub that was passed to addPimDataCallback, and like it does
	 * nothing before the service connects.
	 */
	public void removePimDataCallback(BTPIMCallback.Stub pimCallBack) {
		if (mFeature != null) {
			try {
				mFeature.unregistPIMCallback(pimCallBack);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Follows the same pattern as the PIM pair: it is skipped while unbound and errors are only
	 * printed.
	 */
	public void addSppDataCallback(SppDataCallBack.Stub sppCallBack) {
		if (mFeature != null) {
			try {
				mFeature.registSppDataCallback(sppCallBack);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void removeSppDataCallback(SppDataCallBack.Stub sppCallBack) {
		if (mFeature != null) {
			try {
				mFeature.unregistSppDataCallback(sppCallBack);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void doRelease() {
		// After this, every add or remove call does nothing until doServiceConnected runs again.
		mFeature = null;
	}

	@Override
	protected void doServiceDisconnected(ComponentName name) {
		
	}

	@Override
	protected void doServiceConnected(ComponentName name, IBinder service) {
		// asInterface turns the raw binder into the typed proxy that all the callback methods use.
		mFeature = BTFeature.Stub.asInterface(service);
	}

	@Override
	protected Intent getServiceIntent() {
		Intent intent = new Intent("com.bt.ACTION_START_SERVICE");
		// Recent Android versions refuse implicit service intents, so the intent is resolved to
		// one component where possible.
		return createExplicitFromImplicitIntent(mContext, intent);
	}
	
	// Makes the intent explicit only when exactly one service matches it.
	public Intent createExplicitFromImplicitIntent(Context context, Intent implicitIntent) {
		PackageManager pm = context.getPackageManager();
		List<ResolveInfo> resolveInfo = pm.queryIntentServices(implicitIntent, 0);
		// For example, zero matches or two matches return the caller's intent unchanged, still
		// implicit.
		if (null == resolveInfo || resolveInfo.size() != 1) {
			return implicitIntent;
		}
		ResolveInfo serviceInfo = resolveInfo.get(0);
		String packageName = serviceInfo.serviceInfo.packageName;
		String className = serviceInfo.serviceInfo.name;
		ComponentName component = new ComponentName(packageName, className);
		// The copy constructor leaves the caller's intent unmodified, and only the copy gets the
		// component.
		Intent explicitIntent = new Intent(implicitIntent);
		explicitIntent.setComponent(component);
		return explicitIntent;
	}

}
