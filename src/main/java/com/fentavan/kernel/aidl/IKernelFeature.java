/*
 * Binder interface of the kernel service. Clients send MCU frames with request and register or
 * remove a protocol callback and an event callback. Stub checks the token, turns received binders
 * back into callback interfaces and writes one shared success reply. Proxy sends all five calls
 * through one helper that writes either a frame or a binder.
 */
package com.fentavan.kernel.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** 内核服务接口: 发送MCU协议, 注册协议与事件回调 */
public interface IKernelFeature extends IInterface {
	void request(byte[] mcuFrame) throws RemoteException;
	void registCallback(IKernelCallback callback) throws RemoteException;
	void unRegistCallback(IKernelCallback callback) throws RemoteException;
	void registEventCallback(IEventCallback callback) throws RemoteException;
	void unRegistEventCallback(IEventCallback callback) throws RemoteException;

	public static abstract class Stub extends Binder implements IKernelFeature {
		private static final String DESCRIPTOR = "com.fentavan.kernel.aidl.IKernelFeature";
		/**
		 * Codes 0 to 4 follow the method order, and Stub and Proxy must agree on them.
		 */
		static final int TRANSACTION_request = IBinder.FIRST_CALL_TRANSACTION + 0;
		static final int TRANSACTION_registCallback = IBinder.FIRST_CALL_TRANSACTION + 1;
		static final int TRANSACTION_unRegistCallback = IBinder.FIRST_CALL_TRANSACTION + 2;
		static final int TRANSACTION_registEventCallback = IBinder.FIRST_CALL_TRANSACTION + 3;
		static final int TRANSACTION_unRegistEventCallback = IBinder.FIRST_CALL_TRANSACTION + 4;

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static IKernelFeature asInterface(IBinder obj) {
			if (obj == null) {return null;}
			IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
			if (iface != null && iface instanceof IKernelFeature) {
				return (IKernelFeature)iface;
			}
			return new Proxy(obj);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
				case INTERFACE_TRANSACTION:
					reply.writeString(DESCRIPTOR);
					return true;
				case TRANSACTION_request:
					data.enforceInterface(DESCRIPTOR);
					request(data.createByteArray());
					break;
				case TRANSACTION_registCallback:
					data.enforceInterface(DESCRIPTOR);
					// asInterface yields the caller's own object when it lives in this process and
					// a Proxy otherwise; a null binder gives null.
					registCallback(IKernelCallback.Stub.asInterface(data.readStrongBinder()));
					break;
				case TRANSACTION_unRegistCallback:
					data.enforceInterface(DESCRIPTOR);
					unRegistCallback(IKernelCallback.Stub.asInterface(data.readStrongBinder()));
					break;
				case TRANSACTION_registEventCallback:
					data.enforceInterface(DESCRIPTOR);
					registEventCallback(IEventCallback.Stub.asInterface(data.readStrongBinder()));
					break;
				case TRANSACTION_unRegistEventCallback:
					data.enforceInterface(DESCRIPTOR);
					unRegistEventCallback(IEventCallback.Stub.asInterface(data.readStrongBinder()));
					break;
				default:
					// Unknown codes skip the shared reply and go to Binder's default handling.
					return super.onTransact(code, data, reply, flags);
			}
			// Shared by every handled case; only the default branch skips it.
			reply.writeNoException();
			return true;
		}

		private static class Proxy implements IKernelFeature {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			public IBinder asBinder() {
				return mRemote;
			}

			/**
			 * Writes exactly one payload after the token: the frame if it is non-null, otherwise
			 * the callback's binder, or a null binder when callback is also null.
			 */
			private void call(int code, byte[] frame, IInterface callback) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					if (frame != null) {
						data.writeByteArray(frame);
					} else {
						data.writeStrongBinder(callback != null ? callback.asBinder() : null);
					}
					// Flags 0 make each call wait until the service has run the method;
					// readException rethrows its failure.
					mRemote.transact(code, data, reply, 0);
					reply.readException();
				} finally {
					// Parcels are recycled even when transact throws.
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void request(byte[] mcuFrame) throws RemoteException {
				// Passes no callback, so a non-null frame takes the frame branch.
				call(TRANSACTION_request, mcuFrame, null);
			}

			@Override
			public void registCallback(IKernelCallback callback) throws RemoteException {
				call(TRANSACTION_registCallback, null, callback);
			}

			@Override
			public void unRegistCallback(IKernelCallback callback) throws RemoteException {
				call(TRANSACTION_unRegistCallback, null, callback);
			}

			@Override
			public void registEventCallback(IEventCallback callback) throws RemoteException {
				call(TRANSACTION_registEventCallback, null, callback);
			}

			@Override
			public void unRegistEventCallback(IEventCallback callback) throws RemoteException {
				call(TRANSACTION_unRegistEventCallback, null, callback);
			}
		}
	}
}
