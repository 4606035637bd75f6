/*
 * Defines a Binder callback contract through which radio events (state, band and frequency,
 * stereo, RDS, presets, points, scan state) are pushed to a listener. Stub is the receiving side:
 * an implementation subclasses it, and onTransact decodes each incoming Parcel by transaction code
 * and calls the matching method. Proxy is the sending side: it writes the same arguments in the
 * same order and waits on transact for the reply. asInterface picks between the two, returning the
 * local object when it lives in this process and otherwise wrapping the binder in a Proxy.
 */
package com.fentavan.radio.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.fentavan.radio.service.data.Frequency;
import com.fentavan.radio.service.data.RadioPoint;

/**
 * Every method declares RemoteException because, through a Proxy, each call crosses a Binder
 * connection whose other process can die; a local Stub subclass need not throw it.
 */
public interface RadioCallback extends IInterface {

	void notifyState(byte state) throws RemoteException;

	void notifyCurrentFrequency(byte band, int freq, String ps, int freqIndex) throws RemoteException;

	void notifyNearOn(boolean isnear) throws RemoteException;

	void notifyStereo(boolean isStereo) throws RemoteException;

	void notifyStereoOn(boolean isOn) throws RemoteException;

	void notifyRDSStateChange() throws RemoteException;

	void notifyCurrentPTYType(byte ptyType) throws RemoteException;

	void notifyPrefabFrequency(Frequency[] prefabFreq) throws RemoteException;

	void notifyPrefabPTYType(byte ptyType) throws RemoteException;

	void notifyRadioPoint(RadioPoint[] points) throws RemoteException;

	void notifyCurrentIsTA(boolean isTA) throws RemoteException;

	void notifyRdsShowState(boolean showFlag) throws RemoteException;

	void notifyRtMessage(String content) throws RemoteException;

	void notifyRadioScanState(int scanState) throws RemoteException;

	public static abstract class Stub extends Binder implements RadioCallback {
		/**
		 * Identity token: each Proxy call writes it first, each Stub case checks it with
		 * enforceInterface, and INTERFACE_TRANSACTION returns it, so both ends must carry exactly
		 * the same string.
		 */
		private static final String DESCRIPTOR = "com.fentavan.radio.service.RadioCallback";
		/**
		 * There is one code per method, starting at 1, which is IBinder.FIRST_CALL_TRANSACTION.
		 * Proxy sends a code and onTransact switches on it, so both ends must be built with the
		 * same numbering and no two methods may share a code.
		 */
		static final int TRANSACTION_notifyState = 1;
		static final int TRANSACTION_notifyCurrentFrequency = 2;
		static final int TRANSACTION_notifyNearOn = 3;
		static final int TRANSACTION_notifyStereo = 4;
		static final int TRANSACTION_notifyStereoOn = 5;
		static final int TRANSACTION_notifyRDSStateChange = 6;
		static final int TRANSACTION_notifyCurrentPTYType = 7;
		static final int TRANSACTION_notifyPrefabFrequency = 8;
		static final int TRANSACTION_notifyPrefabPTYType = 9;
		static final int TRANSACTION_notifyRadioPoint = 10;
		static final int TRANSACTION_notifyCurrentIsTA = 11;
		static final int TRANSACTION_notifyRdsShowState = 12;
		static final int TRANSACTION_notifyRtMessage = 13;
		static final int TRANSACTION_notifyRadioScanState = 14;

		public Stub() {
			// Registering this object under DESCRIPTOR lets queryLocalInterface find it, which is
			// how asInterface gives in-process callers the object itself instead of a Proxy.
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Cast an IBinder object into an com.fentavan.radio.service.RadioCallback
		 * interface, generating a proxy if needed.
		 */
		public static RadioCallback asInterface(IBinder obj) {
			// A null binder yields null, so callers must check the result before use.
			if (obj == null) {
				return null;
			}
			// This is non-null only when the binder lives in this process and was attached under
			// this descriptor; for a remote binder it is null.
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (iin != null && iin instanceof RadioCallback) {
				return (RadioCallback) iin;
			}
			// A new Proxy is created on each call, so two calls with the same binder give distinct
			// wrappers around it.
			return new Proxy(obj);
		}

		@Override
		public IBinder asBinder() {
			// Stub is itself the binder, so handing a Stub to another process passes the object
			// that will receive the transactions.
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
			// Answers the framework's descriptor query; no interface token precedes it, so
			// enforceInterface is not called here.
			case INTERFACE_TRANSACTION: {
				reply.writeString(DESCRIPTOR);
				return true;
			}
			case TRANSACTION_notifyState: {
				// Reads the token Proxy wrote with writeInterfaceToken and throws
				// SecurityException if it differs from DESCRIPTOR, so a parcel meant for another
				// interface is rejected before any argument is read.
				data.enforceInterface(DESCRIPTOR);
				byte _arg0;
				_arg0 = data.readByte();
				this.notifyState(_arg0);
				// Writes the success header that Proxy's readException consumes; the sender
				// expects it in every reply.
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_notifyCurrentFrequency: {
				data.enforceInterface(DESCRIPTOR);
				byte _arg0;
				// Fields are read in the exact order Proxy writes them: byte, int, String, int.
				// Swapping any read would shift every later value.
				_arg0 = data.readByte();
				int _arg1;
				_arg1 = data.readInt();
				String _arg2;
				_arg2 = data.readString();
				int _arg3;
				_arg3 = data.readInt();
				this.notifyCurrentFrequency(_arg0, _arg1, _arg2, _arg3);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_notifyNearOn: {
				data.enforceInterface(DESCRIPTOR);
				boolean _arg0;
				// Booleans travel as ints, where 0 is false and any other value is true, matching
				// Proxy's 1/0 encoding.
				_arg0 = (0 != data.readInt());
				this.notifyNearOn(_arg0);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_notifyStereo: {
				data.enforceInterface(DESCRIPTOR);
				boolean _arg0;
				_arg0 = (0 != data.readInt());
				this.notifyStereo(_arg0);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_notifyStereoOn: {
				data.enforceInterface(DESCRIPTOR);
				boolean _arg0;
				_arg0 = (0 != data.readInt());
				this.notifyStereoOn(_arg0);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_notifyRDSStateChange: {
				data.enforceInterface(DESCRIPTOR);
				// No arguments follow the token; the transaction code alone carries the event.
				this.notifyRDSStateChange();
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_notifyCurrentPTYType: {
				data.enforceInterface(DESCRIPTOR);
				byte _arg0;
				_arg0 = data.readByte();
				this.notifyCurrentPTYType(_arg0);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_notifyPrefabFrequency: {
				data.enforceInterface(DESCRIPTOR);
				Frequency[] _arg0;
				// Rebuilds the array element by element through Frequency.CREATOR; a length of -1
				// written for a null array yields null here, so the callback can receive null.
				_arg0 = data.createTypedArray(Frequency.CREATOR);
				this.notifyPrefabFrequency(_arg0);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_notifyPrefabPTYType: {
				data.enforceInterface(DESCRIPTOR);
				byte _arg0;
				_arg0 = data.readByte();
				this.notifyPrefabPTYType(_arg0);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_notifyRadioPoint: {
				data.enforceInterface(DESCRIPTOR);
				RadioPoint[] _arg0;
				// Uses the same decoding as the Frequency case, with RadioPoint.CREATOR.
				_arg0 = data.createTypedArray(RadioPoint.CREATOR);
				this.notifyRadioPoint(_arg0);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_notifyCurrentIsTA: {
				data.enforceInterface(DESCRIPTOR);
				boolean _arg0;
				_arg0 = (0 != data.readInt());
				this.notifyCurrentIsTA(_arg0);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_notifyRdsShowState: {
				data.enforceInterface(DESCRIPTOR);
				boolean _arg0;
				_arg0 = (0 != data.readInt());
				this.notifyRdsShowState(_arg0);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_notifyRtMessage: {
				data.enforceInterface(DESCRIPTOR);
				String _arg0;
				// readString returns null when Proxy wrote a null string, so notifyRtMessage can
				// receive null.
				_arg0 = data.readString();
				this.notifyRtMessage(_arg0);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_notifyRadioScanState: {
				data.enforceInterface(DESCRIPTOR);
				int _arg0;
				_arg0 = data.readInt();
				this.notifyRadioScanState(_arg0);
				reply.writeNoException();
				return true;
			}
			}
			// Codes not handled above go to Binder.onTransact, which serves framework codes and
			// returns false for the rest.
			return super.onTransact(code, data, reply, flags);
		}

		/**
		 * Sending side used for a callback in another process. It keeps only the remote binder,
		 * and every method follows one pattern: obtain two parcels, write the token and arguments,
		 * transact, check for an exception, then recycle.
		 */
		private static class Proxy implements RadioCallback {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				// Returns the wrapped remote binder rather than this Proxy, so asBinder() gives
				// the same object for every Proxy around one callback.
				return mRemote;
			}

			public String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			@Override
			public void notifyState(byte state) throws RemoteException {
				// Parcels come from a shared pool and must be returned through recycle, which the
				// finally block guarantees.
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					// The token goes before any argument because Stub's enforceInterface reads it
					// first.
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeByte(state);
					// Flags 0 makes the call synchronous: this thread waits until the receiving
					// side has run notifyState and written its reply.
					mRemote.transact(Stub.TRANSACTION_notifyState, _data, _reply, 0);
					// Rethrows an exception the receiving side recorded in the reply; on success
					// it only consumes the header written by writeNoException.
					_reply.readException();
				} finally {
					// This runs even when transact or readException throws, so each pooled parcel
					// is recycled exactly once.
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void notifyCurrentFrequency(byte band, int freq, String ps, int freqIndex) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// The write order byte, int, String, int must match the reads in onTransact's
					// notifyCurrentFrequency case.
					_data.writeByte(band);
					_data.writeInt(freq);
					_data.writeString(ps);
					_data.writeInt(freqIndex);
					mRemote.transact(Stub.TRANSACTION_notifyCurrentFrequency, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void notifyNearOn(boolean isnear) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// true is sent as 1 and false as 0; the Stub treats any non-zero int as true.
					_data.writeInt(((isnear) ? (1) : (0)));
					mRemote.transact(Stub.TRANSACTION_notifyNearOn, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void notifyStereo(boolean isStereo) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(((isStereo) ? (1) : (0)));
					mRemote.transact(Stub.TRANSACTION_notifyStereo, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void notifyStereoOn(boolean isOn) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(((isOn) ? (1) : (0)));
					mRemote.transact(Stub.TRANSACTION_notifyStereoOn, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void notifyRDSStateChange() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(Stub.TRANSACTION_notifyRDSStateChange, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void notifyCurrentPTYType(byte ptyType) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeByte(ptyType);
					mRemote.transact(Stub.TRANSACTION_notifyCurrentPTYType, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void notifyPrefabFrequency(Frequency[] prefabFreq) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// Writes the length followed by each element; a null array is written as
					// length -1 and arrives as null.
					_data.writeTypedArray(prefabFreq, 0);
					mRemote.transact(Stub.TRANSACTION_notifyPrefabFrequency, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void notifyPrefabPTYType(byte ptyType) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeByte(ptyType);
					mRemote.transact(Stub.TRANSACTION_notifyPrefabPTYType, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void notifyRadioPoint(RadioPoint[] points) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// Uses the same encoding as notifyPrefabFrequency, with each RadioPoint
					// written by its own Parcelable code.
					_data.writeTypedArray(points, 0);
					mRemote.transact(Stub.TRANSACTION_notifyRadioPoint, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void notifyCurrentIsTA(boolean isTA) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(((isTA) ? (1) : (0)));
					mRemote.transact(Stub.TRANSACTION_notifyCurrentIsTA, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void notifyRdsShowState(boolean showFlag) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(((showFlag) ? (1) : (0)));
					mRemote.transact(Stub.TRANSACTION_notifyRdsShowState, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void notifyRtMessage(String content) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// A null content is encoded so that readString on the receiving side returns
					// null.
					_data.writeString(content);
					mRemote.transact(Stub.TRANSACTION_notifyRtMessage, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void notifyRadioScanState(int scanState) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// The value is sent as a plain int, and onTransact passes it on without
					// checking it.
					_data.writeInt(scanState);
					mRemote.transact(Stub.TRANSACTION_notifyRadioScanState, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
		}
	}
}
