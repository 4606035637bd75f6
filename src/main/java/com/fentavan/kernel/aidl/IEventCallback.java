/*
 * Carries one three-string event across Binder. A caller holding a remote object gets a Proxy that
 * packs the strings after the interface token. The receiving Stub checks the token, unpacks the
 * strings in the same order and calls notifyEvent.
 */
package com.fentavan.kernel.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** 内核服务的事件回调 */
public interface IEventCallback extends IInterface {
	void notifyEvent(String action, String names, String values) throws RemoteException;

	public static abstract class Stub extends Binder implements IEventCallback {
		private static final String DESCRIPTOR = "com.fentavan.kernel.aidl.IEventCallback";
		static final int TRANSACTION_notifyEvent = IBinder.FIRST_CALL_TRANSACTION + 0;

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Same-process objects are returned directly with no Parcel marshalling; null stays null.
		 */
		public static IEventCallback asInterface(IBinder obj) {
			if (obj == null) {return null;}
			IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
			if (iface != null && iface instanceof IEventCallback) {
				return (IEventCallback)iface;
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
				case TRANSACTION_notifyEvent:
					// Throws SecurityException when the caller's token does not match the
					// descriptor.
					data.enforceInterface(DESCRIPTOR);
					notifyEvent(data.readString(), data.readString(), data.readString());
					reply.writeNoException();
					return true;
			}
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements IEventCallback {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			public IBinder asBinder() {
				return mRemote;
			}

			@Override
			public void notifyEvent(String action, String names, String values) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeString(action);
					data.writeString(names);
					data.writeString(values);
					// Flags 0 make the call wait for the reply; readException rethrows an
					// exception raised on the other side.
					mRemote.transact(TRANSACTION_notifyEvent, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}
		}
	}
}
