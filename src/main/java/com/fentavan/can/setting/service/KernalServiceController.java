/*
 * Binds to the kernel service and relays the frames it pushes back. On connection the binder
 * becomes an IKernelFeature held in the inherited mFeature, which is handed to the
 * OnKernalCallback before mKernalCallback is registered with the service. Each pushed response is
 * trimmed by unwrapperCanProtocal before it reaches onkernalDistribution, and disconnection
 * unregisters the callback.
 */
package com.fentavan.can.setting.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.utils.utils.AbsServiceControllerHelper;
import com.android.utils.log.JLog;
import com.fentavan.kernel.aidl.IKernelCallback;
import com.fentavan.kernel.aidl.IKernelFeature;
import com.fentavan.kernel.utils.KernelProtocal;

public class KernalServiceController extends AbsServiceControllerHelper<IKernelFeature> {

	public interface OnKernalCallback {
		void onKernalConnected(IKernelFeature mFeature);

		void onkernalDistribution(byte[] aData);
	}

	private static final JLog mLOG = new JLog("KernalServiceController",
			true, 3);

	private OnKernalCallback mOnKernalCallback;

	private IKernelCallback.Stub mKernalCallback = new IKernelCallback.Stub() {
		// The same one-byte array instance is returned on every getCanResponseType call.
		private byte[] mResponseType = { 17 };

		@Override
		public void responseSourceState(boolean isSuccess) throws RemoteException {

		}

		@Override
		public void response(byte[] mcuProtocal) throws RemoteException {
			if (mOnKernalCallback != null) {
				mLOG.print("mKernalCallback--mcuProtocal-->");
				// Responses that arrive with no OnKernalCallback set are discarded.
				mOnKernalCallback.onkernalDistribution(unwrapperCanProtocal(mcuProtocal));
			}

		}
		@Override
		public byte[] getCanResponseType() throws RemoteException {
			return mResponseType;
		}
	};

	public KernalServiceController(Context aContext,
			OnKernalCallback onKernalCallback) {
		super(aContext);
		mOnKernalCallback = onKernalCallback;
	}

	@Override
	protected void doServiceConnected(ComponentName componentname, IBinder ibinder) {
		mFeature = IKernelFeature.Stub.asInterface(ibinder);
		try {
			if (mOnKernalCallback != null) {
				// The consumer receives the feature before registration, so it already holds the
				// feature when the first response arrives through mKernalCallback.
				mOnKernalCallback.onKernalConnected(mFeature);
			}
			mFeature.registCallback(mKernalCallback);

		} catch (RemoteException e) {
			e.printStackTrace();
		}
		mLOG.print("connect  kernal for can seccess! query all!");
	}

	@Override
	protected void doServiceDisconnected(ComponentName componentname) {
		if (mFeature != null) {
			try {
				mFeature.unRegistCallback(mKernalCallback);

			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected Intent getServiceIntent() {
		// The intent is limited to this app's own package.
		return new Intent("com.fentavan.kernel.service.KernelService").setPackage(mContext.getPackageName());
	}

	@Override
	protected void doRelease() {

	}

	/**
	 * @param mcuProtocal
	 *            MCU 协议数据
	 * @return 从数据起始偏移开始、到校验位前的数据，不包括校验位
	 */
	public final static byte[] unwrapperCanProtocal(byte[] mcuProtocal) {

		// Keeps the bytes from the data offset up to the last byte and drops the final byte.
		// Example: a 12-byte frame with offset 4 yields 12 - 4 - 1 = 7 bytes, taken from indices 4
		// to 10. The frame must be longer than the offset, or the array size is negative and Java
		// throws.
		int offset = KernelProtocal.getProtocalDataStartOffset(mcuProtocal);
		byte[] canProtocal = new byte[mcuProtocal.length - offset - 1];
		System.arraycopy(mcuProtocal, offset, canProtocal, 0,
				canProtocal.length);

		return canProtocal;
	}
}
