/*
 * Binder callback through which the kernel service asks a client which main protocol types it
 * wants, then hands it MCU frames and the source state. Stub maps each transaction code to the
 * matching method, and Proxy packs calls into Parcels. Both sides must keep the same code numbers
 * and the same field order.
 */
package com.fentavan.kernel.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** 内核服务的MCU协议回调, 只收到 getCanResponseType() 中的主协议类型 */
public interface IKernelCallback extends IInterface {
	byte[] getCanResponseType() throws RemoteException;
	void response(byte[] mcuFrame) throws RemoteException;
	void responseSourceState(boolean state) throws RemoteException;

	public static abstract class Stub extends Binder implements IKernelCallback {
		private static final String DESCRIPTOR = "com.fentavan.kernel.aidl.IKernelCallback";
		/**
		 * Codes follow method order from FIRST_CALL_TRANSACTION; changing one side alone breaks
		 * dispatch.
		 */
		static final int TRANSACTION_getCanResponseType = IBinder.FIRST_CALL_TRANSACTION + 0;
		static final int TRANSACTION_response = IBinder.FIRST_CALL_TRANSACTION + 1;
		static final int TRANSACTION_responseSourceState = IBinder.FIRST_CALL_TRANSACTION + 2;

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static IKernelCallback asInterface(IBinder obj) {
			if (obj == null) {return null;}
			IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
			if (iface != null && iface instanceof IKernelCallback) {
				return (IKernelCallback)iface;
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
				case TRANSACTION_getCanResponseType:
					data.enforceInterface(DESCRIPTOR);
					byte[] result = getCanResponseType();
					// The no-exception header goes before the array because Proxy calls
					// readException before createByteArray.
					reply.writeNoException();
					reply.writeByteArray(result);
					return true;
				case TRANSACTION_response:
					data.enforceInterface(DESCRIPTOR);
					// createByteArray gives null when a null array was written.
					response(data.createByteArray());
					reply.writeNoException();
					return true;
				case TRANSACTION_responseSourceState:
					data.enforceInterface(DESCRIPTOR);
					// Any nonzero int reads as true; Proxy writes 1 or 0.
					responseSourceState(data.readInt() != 0);
					reply.writeNoException();
					return true;
			}
			// Unknown codes go to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements IKernelCallback {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			public IBinder asBinder() {
				return mRemote;
			}

			@Override
			public byte[] getCanResponseType() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					// Flags 0 wait for the client's reply; a remote exception is rethrown before
					// the array is read.
					mRemote.transact(TRANSACTION_getCanResponseType, data, reply, 0);
					reply.readException();
					return reply.createByteArray();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void response(byte[] mcuFrame) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeByteArray(mcuFrame);
					mRemote.transact(TRANSACTION_response, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void responseSourceState(boolean state) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeInt(state ? 1 : 0);
					mRemote.transact(TRANSACTION_responseSourceState, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}
		}
	}
}
