/*
 * The Binder interface of the setting service, used to set audio parameters, set mute and register
 * or unregister audio callbacks. Stub is the service side and Proxy the client side. Every Proxy
 * method goes through one call helper: callback transactions carry a binder, and the others carry
 * two ints. onTransact reads the same layout back, and it turns each received binder into an
 * AudioSettingCallback through that interface's own asInterface.
 */
package com.fentavan.setting.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** 设置服务接口 (com.fentavan.setting.service.ACTION_SETTING_SERVICE): 音频参数和静音 */
public interface SettingFeature extends IInterface {
	void setAudioParam(int type, int value) throws RemoteException;
	void setMute(boolean mute) throws RemoteException;
	void registAudioCallback(AudioSettingCallback callback) throws RemoteException;
	void unRegistAudioCallback(AudioSettingCallback callback) throws RemoteException;

	public static abstract class Stub extends Binder implements SettingFeature {
		private static final String DESCRIPTOR = "com.fentavan.setting.service.SettingFeature";
		static final int TRANSACTION_setAudioParam = IBinder.FIRST_CALL_TRANSACTION + 0;
		static final int TRANSACTION_setMute = IBinder.FIRST_CALL_TRANSACTION + 1;
		static final int TRANSACTION_registAudioCallback = IBinder.FIRST_CALL_TRANSACTION + 2;
		/**
		 * The numbering must match between Stub and Proxy, since both sides switch on these
		 * values.
		 */
		static final int TRANSACTION_unRegistAudioCallback = IBinder.FIRST_CALL_TRANSACTION + 3;

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		/**
		 * A binder that is local to this process is returned as is, and a remote one is wrapped in
		 * a Proxy. Null gives null.
		 */
		public static SettingFeature asInterface(IBinder obj) {
			if (obj == null) {return null;}
			IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
			if (iface != null && iface instanceof SettingFeature) {
				return (SettingFeature)iface;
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
				case TRANSACTION_setAudioParam:
					data.enforceInterface(DESCRIPTOR);
					setAudioParam(data.readInt(), data.readInt());
					break;
				case TRANSACTION_setMute:
					data.enforceInterface(DESCRIPTOR);
					// Proxy sends mute as 1 or 0 followed by an unused 0. Only the first int is
					// read here, and any nonzero value means muted.
					setMute(data.readInt() != 0);
					break;
				case TRANSACTION_registAudioCallback:
					data.enforceInterface(DESCRIPTOR);
					// The received binder becomes a callback. When it comes from another process
					// this is a Proxy, so calls on it cross Binder back to the registrant. A null
					// binder gives a null callback.
					registAudioCallback(AudioSettingCallback.Stub.asInterface(data.readStrongBinder()));
					break;
				case TRANSACTION_unRegistAudioCallback:
					data.enforceInterface(DESCRIPTOR);
					unRegistAudioCallback(AudioSettingCallback.Stub.asInterface(data.readStrongBinder()));
					break;
				default:
					return super.onTransact(code, data, reply, flags);
			}
			reply.writeNoException();
			return true;
		}

		private static class Proxy implements SettingFeature {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			public IBinder asBinder() {
				return mRemote;
			}

			/**
			 * Picks the payload by code. Callback codes carry only a binder, which is null when
			 * the callback is null, and they ignore a and b. All other codes carry a then b. A new
			 * transaction needs this branch and onTransact updated together.
			 */
			private void call(int code, int a, int b, IInterface callback) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					if (code == TRANSACTION_registAudioCallback || code == TRANSACTION_unRegistAudioCallback) {
						data.writeStrongBinder(callback != null ? callback.asBinder() : null);
					} else {
						data.writeInt(a);
						data.writeInt(b);
					}
					mRemote.transact(code, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void setAudioParam(int type, int value) throws RemoteException {
				call(TRANSACTION_setAudioParam, type, value, null);
			}

			@Override
			public void setMute(boolean mute) throws RemoteException {
				// The second int only fills the two-int layout, and the Stub ignores it.
				call(TRANSACTION_setMute, mute ? 1 : 0, 0, null);
			}

			@Override
			public void registAudioCallback(AudioSettingCallback callback) throws RemoteException {
				call(TRANSACTION_registAudioCallback, 0, 0, callback);
			}

			@Override
			public void unRegistAudioCallback(AudioSettingCallback callback) throws RemoteException {
				call(TRANSACTION_unRegistAudioCallback, 0, 0, callback);
			}
		}
	}
}
