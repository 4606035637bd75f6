/*
 * Binds to the service from the subclass's getServiceIntent and routes the connection callbacks to
 * overridable hooks, then to an optional listener. isBind records whether bindService succeeded,
 * so disconnectService unbinds at most once per connect; release disconnects before calling
 * doRelease.
 */
package com.android.utils.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.os.IInterface;

import com.android.utils.log.JLog;

import java.util.List;

/**
 * 服务绑定辅助类: 绑定 getServiceIntent() 的服务, 连接后由子类取得其接口
 */
public abstract class AbsServiceControllerHelper<T extends IInterface> {

	private static final JLog LOG = new JLog("AbsServiceControllerHelper", true, 3);

	protected Context mContext;
	protected T mFeature;
	private boolean isBind;
	private OnServiceConnectSuccessListener mListener;

	private ServiceConnection mConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			LOG.print("onServiceConnected " + name);
			// The subclass hook runs before the listener, so the listener is notified only after
			// the binder has been handled.
			doServiceConnected(name, service);
			if (mListener != null) {
				mListener.onServiceConnectSuccess();
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			LOG.print("onServiceDisconnected " + name);
			doServiceDisconnected(name);
		}
	};

	public AbsServiceControllerHelper(Context context) {
		mContext = context;
	}

	public T getFeature() {
		return mFeature;
	}

	/** 连接服务, listener可为null */
	public void connectService(OnServiceConnectSuccessListener l) {
		mListener = l;
		Intent intent = getServiceIntent();
		// An implicit intent that resolves to exactly one service is copied and made explicit;
		// with zero or several matches it is bound as given.
		if (intent.getComponent() == null) {
			PackageManager pm = mContext.getPackageManager();
			List<ResolveInfo> resInfo = pm.queryIntentServices(intent, 0);
			if (resInfo != null && resInfo.size() == 1) {
				intent = new Intent(intent);
				intent.setComponent(new ComponentName(resInfo.get(0).serviceInfo.packageName,
						resInfo.get(0).serviceInfo.name));
			}
		}
		try {
			// If bindService throws, the exception is logged and isBind keeps its previous value.
			isBind = mContext.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
		} catch (Exception e) {
			e.printStackTrace();
		}
		LOG.print("connectService " + intent + " bind=" + isBind);
	}

	public void disconnectService() {
		if (isBind) {
			isBind = false;
			// unbindService does not deliver onServiceDisconnected, so the hook is called here
			// with a null name.
			doServiceDisconnected(null);
			mContext.unbindService(mConnection);
		}
	}

	public void release() {
		disconnectService();
		doRelease();
	}

	protected abstract Intent getServiceIntent();

	protected void doServiceConnected(ComponentName name, IBinder service) {
	}

	protected void doServiceDisconnected(ComponentName name) {
	}

	protected void doRelease() {
	}

	public interface OnServiceConnectSuccessListener {
		void onServiceConnectSuccess();
	}
}
