/*
 * A Binder callback that reports audio setting changes as a type and value pair, in three kinds:
 * single gain, DSP and general. The receiving side subclasses Stub, and the sending side gets a
 * Proxy from asInterface. Each call writes the interface token followed by two ints and waits for
 * the reply. onTransact reads them back in the same order and passes them to the matching method.
 */
package com.fentavan.setting.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** 设置服务的音频参数回调: 参数类型 + 值 */
public interface AudioSettingCallback extends IInterface {
	void notifySingleGainParam(int type, int value) throws RemoteException;
	void notifyDspAudioParam(int type, int value) throws RemoteException;
	void notifyAudioParam(int type, int value) throws RemoteException;

	public static abstract class Stub extends Binder implements AudioSettingCallback {
		private static final String DESCRIPTOR = "com.fentavan.setting.service.AudioSettingCallback";
		/**
		 * Transaction codes are offsets from the first user code. Stub and Proxy must number them
		 * identically, so reordering these constants breaks any peer built with the old numbering.
		 */
		static final int TRANSACTION_notifySingleGainParam = IBinder.FIRST_CALL_TRANSACTION + 0;
		static final int TRANSACTION_notifyDspAudioParam = IBinder.FIRST_CALL_TRANSACTION + 1;
		static final int TRANSACTION_notifyAudioParam = IBinder.FIRST_CALL_TRANSACTION + 2;

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Returns the local object when the binder belongs to this process, so the call skips
		 * parceling. Otherwise the binder is wrapped in a Proxy. A null binder gives null.
		 */
		public static AudioSettingCallback asInterface(IBinder obj) {
			if (obj == null) {return null;}
			IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
			if (iface != null && iface instanceof AudioSettingCallback) {
				return (AudioSettingCallback)iface;
			}
			return new Proxy(obj);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			// INTERFACE_TRANSACTION answers a descriptor query without checking a token. Every
			// other known code first enforces the token, then reads type before value, which is
			// the order Proxy.call writes them.
			switch (code) {
				case INTERFACE_TRANSACTION:
					reply.writeString(DESCRIPTOR);
					return true;
				case TRANSACTION_notifySingleGainParam:
					data.enforceInterface(DESCRIPTOR);
					notifySingleGainParam(data.readInt(), data.readInt());
					break;
				case TRANSACTION_notifyDspAudioParam:
					data.enforceInterface(DESCRIPTOR);
					notifyDspAudioParam(data.readInt(), data.readInt());
					break;
				case TRANSACTION_notifyAudioParam:
					data.enforceInterface(DESCRIPTOR);
					notifyAudioParam(data.readInt(), data.readInt());
					break;
				default:
					// Codes not listed here go to Binder's own handling.
					return super.onTransact(code, data, reply, flags);
			}
			// Marks the reply as successful, so the caller's readException returns normally.
			reply.writeNoException();
			return true;
		}

		private static class Proxy implements AudioSettingCallback {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			public IBinder asBinder() {
				return mRemote;
			}

			/**
			 * Writes the token, type and value, then sends them with flags 0, which makes a
			 * two-way call that waits for the reply. It then rethrows any exception the remote
			 * side reported. Both parcels are recycled whether or not the call succeeds.
			 */
			private void call(int code, int type, int value) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeInt(type);
					data.writeInt(value);
					mRemote.transact(code, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void notifySingleGainParam(int type, int value) throws RemoteException {
				call(TRANSACTION_notifySingleGainParam, type, value);
			}

			@Override
			public void notifyDspAudioParam(int type, int value) throws RemoteException {
				call(TRANSACTION_notifyDspAudioParam, type, value);
			}

			@Override
			public void notifyAudioParam(int type, int value) throws RemoteException {
				call(TRANSACTION_notifyAudioParam, type, value);
			}
		}
	}
}
