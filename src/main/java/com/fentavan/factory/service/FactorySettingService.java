/*
 * Bound service that connects to the kernel service, registers for factory, audio and action
 * frames, and passes each frame to FactorySettingManager. The manager itself is returned from
 * onBind as the clients' binder. Its data changes come back through the listener here, which fans
 * them out to every registered FactoryCallback. Startup order matters: the manager and its
 * listener are set before the kernel connection, whose callbacks use them.
 */
package com.fentavan.factory.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.android.utils.log.JLog;
import com.android.utils.utils.AbsServiceControllerHelper;
import com.fentavan.kernel.aidl.IKernelCallback;
import com.fentavan.kernel.aidl.IKernelFeature;
import com.fentavan.kernel.utils.KernelConstant;
import com.fentavan.kernel.utils.KernelProtocal;

/**
 * 工厂设置服务: 连接内核服务, 把工厂/音频/动作协议交给 FactorySettingManager, 数据变化通知注册的 FactoryCallback
 */
public class FactorySettingService extends Service {
	private static final JLog LOG = new JLog("FactorySettingService", true, 3);

	/** FactorySettingManager 的数据变化回调 */
	public interface DataChangeListener extends com.fentavan.factory.service.DataChangeListener {
	}

	private FactorySettingManager mManager;
	private KernelController mKernelController;
	/**
	 * Client callbacks; RemoteCallbackList drops clients whose process died and keeps iteration
	 * consistent while a broadcast is running.
	 */
	private final RemoteCallbackList<FactoryCallback> mCallbacks = new RemoteCallbackList<FactoryCallback>();

	private final IKernelCallback.Stub mKernelCallback = new IKernelCallback.Stub() {
		@Override
		public byte[] getCanResponseType() {
			// Protocol types this callback asks the kernel service to deliver.
			return new byte[] {KernelProtocal.TYPE_FACTORY, KernelProtocal.TYPE_AUDIO, KernelProtocal.TYPE_ACTION};
		}

		@Override
		public void response(byte[] mcuFrame) {
			// Frames are handed on unparsed; the manager decodes them.
			mManager.receive(mcuFrame);
		}

		@Override
		public void responseSourceState(boolean state) {
		}
	};

	private final DataChangeListener mDataChangeListener = new DataChangeListener() {
		@Override
		public void onDataChange(int type, Object... values) {
			// Every beginBroadcast must be matched by finishBroadcast, so failures are caught per
			// client and the loop always reaches finishBroadcast.
			int n = mCallbacks.beginBroadcast();
			for (int i = 0; i < n; i++) {
				try {
					// Catching Exception here also covers a value of the wrong type for its case,
					// which then skips only that client.
					notify(mCallbacks.getBroadcastItem(i), type, values);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mCallbacks.finishBroadcast();
		}

		private void notify(FactoryCallback callback, int type, Object[] v) throws RemoteException {
			// Each type maps to one callback method, and values holds its arguments in order; an
			// unknown type notifies nobody.
			switch (type) {
			case TYPE_TV_MODULE_STYLE: callback.notifyTvModuleStyle((Byte) v[0]); break;
			case TYPE_DTV_MODULE_STYLE: callback.notifyDTvModuleStyle((Byte) v[0]); break;
			case TYPE_DVR_MODULE_STYLE: callback.notifyDVRModuleStyle((Byte) v[0]); break;
			case TYPE_RADIO_MODULE_STYLE: callback.notifyRadioModuleStyle((Byte) v[0]); break;
			case TYPE_RADIO_SENSITIVITY_VALUE: callback.notifyRadioSensitivity((Byte) v[0], (Byte) v[1]); break;
			case TYPE_RADIO_LIGHTSENSITIVITY_VALUE: callback.notifyRadioLightSensitivity((Byte) v[0]); break;
			case TYPE_TURBINE_VALUE: callback.notifyTurbineState((Integer) v[0]); break;
			case TYPE_STEERWHEEL_VALUE: callback.notifySteerWheelType((String) v[0]); break;
			case TYPE_PANEL_VALUE: callback.notifyPanelType((String) v[0]); break;
			// Number accepts any boxed numeric type for the step.
			case TYPE_PANEL_STUDY_STEP: callback.notifyPanelStudyStep(((Number) v[0]).intValue()); break;
			case TYPE_ADUIO_GAIN:
				// A gain change needs both an index and a value; with only one value, nothing is
				// sent.
				if (v.length > 1) {
					callback.notifyAudioGain((Integer) v[0], (Integer) v[1]);
				}
				break;
			}
		}

		@Override
		public void onDataChangeEx(String[] buffer) {
			int n = mCallbacks.beginBroadcast();
			for (int i = 0; i < n; i++) {
				try {
					mCallbacks.getBroadcastItem(i).notifyFactoryInfo(buffer);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
			mCallbacks.finishBroadcast();
		}

		@Override
		public void onHbsDataChange(byte[] hbsFactoryData) {
			int n = mCallbacks.beginBroadcast();
			for (int i = 0; i < n; i++) {
				try {
					mCallbacks.getBroadcastItem(i).notifyHbsFactoryData(hbsFactoryData);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
			mCallbacks.finishBroadcast();
		}

		@Override
		public void onPanelAllStateDataChange(byte[] values) {
			int n = mCallbacks.beginBroadcast();
			for (int i = 0; i < n; i++) {
				try {
					mCallbacks.getBroadcastItem(i).notifyPanelStudyAllState(values);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
			mCallbacks.finishBroadcast();
		}

		@Override
		public void registCallback(FactoryCallback callback) {
			mCallbacks.register(callback);
		}

		@Override
		public void unregistCallback(FactoryCallback callback) {
			mCallbacks.unregister(callback);
		}
	};

	/** 内核服务的连接 */
	private class KernelController extends AbsServiceControllerHelper<IKernelFeature> {
		KernelController(Context context) {
			super(context);
		}

		@Override
		protected Intent getServiceIntent() {
			return new Intent(KernelConstant.ACTION_KERNEL_SERVICE);
		}

		@Override
		protected void doServiceConnected(ComponentName name, IBinder service) {
			// mFeature comes from the helper base class and is reused by doRelease.
			mFeature = IKernelFeature.Stub.asInterface(service);
			// The manager gets the binder before the callback is registered and the first query is
			// sent, so frames answering that query can be handled.
			mManager.setKernelFeature(mFeature);
			try {
				mFeature.registCallback(mKernelCallback);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Runs even if callback registration failed.
			mManager.startQuery();
		}

		@Override
		protected void doServiceDisconnected(ComponentName name) {
			// Only the manager's reference is cleared here; the callback is unregistered in
			// doRelease.
			mManager.setKernelFeature(null);
		}

		@Override
		protected void doRelease() {
			try {
				if (mFeature != null) {
					mFeature.unRegistCallback(mKernelCallback);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			mFeature = null;
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		LOG.print("onCreate");
		mManager = FactorySettingManager.getInstance(this);
		mManager.setDataChangeListener(mDataChangeListener);
		mKernelController = new KernelController(this);
		mKernelController.connectService(null);
	}

	@Override
	public IBinder onBind(Intent intent) {
		// The same manager object serves every client.
		return mManager;
	}

	@Override
	public void onDestroy() {
		LOG.print("onDestroy");
		// The kernel callback is dropped first so no frame reaches a released manager, and then
		// all client callbacks are killed.
		mKernelController.release();
		mManager.release();
		mCallbacks.kill();
		super.onDestroy();
	}
}
