/*
 * Declares the binder contract for driving a radio: commands such as band change, seek, search,
 * preset stepping, setting or saving a frequency and on/off switches, plus queries for the current
 * state. Stub is the serving side: each incoming code is unpacked by onTransact in the exact order
 * the Proxy packed it and then forwarded to the same method on the implementation. Proxy is the
 * calling side: it writes the interface token and the arguments, makes a blocking transact and
 * checks for a remote exception before reading the result. asInterface hands back the object
 * itself inside its own process and a Proxy everywhere else, so callers never need to know which
 * one they hold.
 */
package com.fentavan.radio.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.fentavan.radio.service.data.Frequency;
import com.fentavan.radio.service.data.RadioPoint;

/**
 * 收音机服务接口: RadioService.onBind 返回的后端(MCU/全志/展讯/MTK)实现它, 客户端(收音机小部件)通过它操作收音机
 */
public interface RadioFeature extends IInterface {

	/**
	 * The callback crosses the process as its binder and is turned back into a RadioCallback on
	 * the serving side.
	 */
	void registCallback(RadioCallback callback) throws RemoteException;

	void unRegistCallback(RadioCallback callback) throws RemoteException;

	void changeBand() throws RemoteException;

	void AMS() throws RemoteException;

	void INTRO() throws RemoteException;

	void seek(boolean up) throws RemoteException;

	void search(boolean up) throws RemoteException;

	void prefeb(boolean next) throws RemoteException;

	/**
	 * The arguments travel as int, byte, int in this order; both sides depend on it.
	 */
	void setCurrentFrequency(int frequency, byte bandType, int presetNum) throws RemoteException;

	void saveCurrentFrequency(byte presetNum) throws RemoteException;

	void setNearOn(boolean on) throws RemoteException;

	void setStreroOn(boolean on) throws RemoteException;

	void setRDSState(byte mask, boolean on) throws RemoteException;

	void setPTYType(byte type) throws RemoteException;

	void setRadioBackServiceOn(boolean on) throws RemoteException;

	void sendRadioCommand(byte type, byte cmd) throws RemoteException;

	Frequency getCurrentFrequency() throws RemoteException;

	Frequency[] getPrefabFrequency() throws RemoteException;

	RadioPoint[] getRadioPoint() throws RemoteException;

	boolean isStreroOn() throws RemoteException;

	boolean isHasStrero() throws RemoteException;

	boolean isNearOn() throws RemoteException;

	boolean isRadioBackServiceOn() throws RemoteException;

	/**
	 * Takes the mask as an int, while setRDSState sends its mask as a byte.
	 */
	boolean getRDSState(int mask) throws RemoteException;

	byte getPTYType() throws RemoteException;

	byte getPrefabPTYType() throws RemoteException;

	byte getRadioState() throws RemoteException;

	int getCurrentScanState() throws RemoteException;

	int getRadioType() throws RemoteException;

	String getRtMessage() throws RemoteException;

	public static abstract class Stub extends Binder implements RadioFeature {
		/**
		 * Token the Proxy writes at the head of every request and that onTransact checks before
		 * reading arguments. It is also the key for queryLocalInterface and the answer to
		 * INTERFACE_TRANSACTION. Both sides must use the same string, or every call fails.
		 */
		private static final String DESCRIPTOR = "com.fentavan.radio.service.RadioFeature";
		/**
		 * Codes run without gaps from 1 to 30; the range check in onTransact relies on
		 * registCallback being first and getRtMessage last, so a new code past 30 must also move
		 * that bound.
		 */
		static final int TRANSACTION_registCallback = 1;
		static final int TRANSACTION_unRegistCallback = 2;
		static final int TRANSACTION_changeBand = 3;
		static final int TRANSACTION_AMS = 4;
		static final int TRANSACTION_INTRO = 5;
		static final int TRANSACTION_seek = 6;
		static final int TRANSACTION_search = 7;
		static final int TRANSACTION_prefeb = 8;
		static final int TRANSACTION_setCurrentFrequency = 9;
		static final int TRANSACTION_saveCurrentFrequency = 10;
		static final int TRANSACTION_setNearOn = 11;
		static final int TRANSACTION_setStreroOn = 12;
		static final int TRANSACTION_setRDSState = 13;
		static final int TRANSACTION_setPTYType = 14;
		static final int TRANSACTION_setRadioBackServiceOn = 15;
		static final int TRANSACTION_sendRadioCommand = 16;
		static final int TRANSACTION_getCurrentFrequency = 17;
		static final int TRANSACTION_getPrefabFrequency = 18;
		static final int TRANSACTION_getRadioPoint = 19;
		static final int TRANSACTION_isStreroOn = 20;
		static final int TRANSACTION_isHasStrero = 21;
		static final int TRANSACTION_isNearOn = 22;
		static final int TRANSACTION_isRadioBackServiceOn = 23;
		static final int TRANSACTION_getRDSState = 24;
		static final int TRANSACTION_getPTYType = 25;
		static final int TRANSACTION_getPrefabPTYType = 26;
		static final int TRANSACTION_getRadioState = 27;
		static final int TRANSACTION_getCurrentScanState = 28;
		static final int TRANSACTION_getRadioType = 29;
		static final int TRANSACTION_getRtMessage = 30;

		public Stub() {
			// Registers this object under DESCRIPTOR, which lets queryLocalInterface in the same
			// process return it directly instead of going through a Proxy.
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Cast an IBinder object into an com.fentavan.radio.service.RadioFeature
		 * interface, generating a proxy if needed.
		 */
		public static RadioFeature asInterface(IBinder obj) {
			if (obj == null) {
				// A null binder gives a null interface and not a Proxy around null.
				return null;
			}
			// Finds a local implementation registered by the Stub constructor; inside the serving
			// process this skips parceling entirely.
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (iin != null && iin instanceof RadioFeature) {
				return (RadioFeature) iin;
			}
			return new Proxy(obj);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			// Answered without enforceInterface, because this request carries no interface token.
			if (code == INTERFACE_TRANSACTION) {
				reply.writeString(DESCRIPTOR);
				return true;
			}
			// Codes outside 1..30 go to Binder's own base handling and are not unpacked here.
			if (code < TRANSACTION_registCallback || code > TRANSACTION_getRtMessage) {
				return super.onTransact(code, data, reply, flags);
			}
			// Reads and checks the token that precedes the arguments, so it must come before any
			// read below; a mismatch throws SecurityException.
			data.enforceInterface(DESCRIPTOR);
			switch (code) {
			case TRANSACTION_registCallback:
				this.registCallback(RadioCallback.Stub.asInterface(data.readStrongBinder()));
				break;
			case TRANSACTION_unRegistCallback:
				this.unRegistCallback(RadioCallback.Stub.asInterface(data.readStrongBinder()));
				break;
			case TRANSACTION_changeBand:
				this.changeBand();
				break;
			case TRANSACTION_AMS:
				this.AMS();
				break;
			case TRANSACTION_INTRO:
				this.INTRO();
				break;
			case TRANSACTION_seek:
				// Booleans travel as an int, and any non-zero value reads as true.
				this.seek(data.readInt() != 0);
				break;
			case TRANSACTION_search:
				this.search(data.readInt() != 0);
				break;
			case TRANSACTION_prefeb:
				this.prefeb(data.readInt() != 0);
				break;
			case TRANSACTION_setCurrentFrequency: {
				// Read into locals in the Proxy's write order (int, byte, int); swapping two reads
				// would shift every later field.
				int _arg0 = data.readInt();
				byte _arg1 = data.readByte();
				int _arg2 = data.readInt();
				this.setCurrentFrequency(_arg0, _arg1, _arg2);
				break;
			}
			case TRANSACTION_saveCurrentFrequency:
				this.saveCurrentFrequency(data.readByte());
				break;
			case TRANSACTION_setNearOn:
				this.setNearOn(data.readInt() != 0);
				break;
			case TRANSACTION_setStreroOn:
				this.setStreroOn(data.readInt() != 0);
				break;
			case TRANSACTION_setRDSState: {
				// The byte mask comes first and the int flag second, matching the Proxy's
				// setRDSState.
				byte _arg0 = data.readByte();
				this.setRDSState(_arg0, data.readInt() != 0);
				break;
			}
			case TRANSACTION_setPTYType:
				this.setPTYType(data.readByte());
				break;
			case TRANSACTION_setRadioBackServiceOn:
				this.setRadioBackServiceOn(data.readInt() != 0);
				break;
			case TRANSACTION_sendRadioCommand: {
				byte _arg0 = data.readByte();
				this.sendRadioCommand(_arg0, data.readByte());
				break;
			}
			case TRANSACTION_getCurrentFrequency: {
				Frequency _result = this.getCurrentFrequency();
				// The exception header must come before the result, because the Proxy calls
				// readException before it reads anything.
				reply.writeNoException();
				// A leading 1 or 0 marks whether a Frequency follows, so a null result survives
				// the trip; the Proxy reads this marker before it calls CREATOR.
				if (_result != null) {
					reply.writeInt(1);
					_result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
				} else {
					reply.writeInt(0);
				}
				return true;
			}
			case TRANSACTION_getPrefabFrequency: {
				Frequency[] _result = this.getPrefabFrequency();
				reply.writeNoException();
				// A null array is written as length -1, which createTypedArray on the Proxy turns
				// back into null.
				reply.writeTypedArray(_result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
				return true;
			}
			case TRANSACTION_getRadioPoint: {
				RadioPoint[] _result = this.getRadioPoint();
				reply.writeNoException();
				reply.writeTypedArray(_result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
				return true;
			}
			case TRANSACTION_isStreroOn:
				return writeBoolean(reply, this.isStreroOn());
			case TRANSACTION_isHasStrero:
				return writeBoolean(reply, this.isHasStrero());
			case TRANSACTION_isNearOn:
				return writeBoolean(reply, this.isNearOn());
			case TRANSACTION_isRadioBackServiceOn:
				return writeBoolean(reply, this.isRadioBackServiceOn());
			case TRANSACTION_getRDSState:
				// The mask is read as an int, matching the Proxy's getRDSState.
				return writeBoolean(reply, this.getRDSState(data.readInt()));
			case TRANSACTION_getPTYType: {
				byte _result = this.getPTYType();
				reply.writeNoException();
				reply.writeByte(_result);
				return true;
			}
			case TRANSACTION_getPrefabPTYType: {
				byte _result = this.getPrefabPTYType();
				reply.writeNoException();
				reply.writeByte(_result);
				return true;
			}
			case TRANSACTION_getRadioState: {
				byte _result = this.getRadioState();
				reply.writeNoException();
				reply.writeByte(_result);
				return true;
			}
			case TRANSACTION_getCurrentScanState: {
				int _result = this.getCurrentScanState();
				reply.writeNoException();
				reply.writeInt(_result);
				return true;
			}
			case TRANSACTION_getRadioType: {
				int _result = this.getRadioType();
				reply.writeNoException();
				reply.writeInt(_result);
				return true;
			}
			case TRANSACTION_getRtMessage: {
				String _result = this.getRtMessage();
				reply.writeNoException();
				reply.writeString(_result);
				return true;
			}
			}
			// Void commands break out of the switch to here; an empty reply that only says "no
			// exception" lets the Proxy's readException return normally.
			reply.writeNoException();
			return true;
		}

		/**
		 * Writes the no-exception header and the value as 1 or 0, then returns true so each case
		 * can return its result in one line.
		 */
		private static boolean writeBoolean(Parcel reply, boolean value) {
			reply.writeNoException();
			reply.writeInt(value ? 1 : 0);
			return true;
		}

		private static class Proxy implements RadioFeature {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}

			public String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			/**
			 * Each request starts with the interface token that onTransact checks through
			 * enforceInterface.
			 */
			private Parcel obtainData() {
				Parcel _data = Parcel.obtain();
				_data.writeInterfaceToken(DESCRIPTOR);
				return _data;
			}

			/** 发送并返回已检查异常的reply, 调用者读完后回收 */
			private Parcel transact(int code, Parcel _data) throws RemoteException {
				Parcel _reply = Parcel.obtain();
				try {
					mRemote.transact(code, _data, _reply, 0);
					_reply.readException();
					return _reply;
				} catch (RemoteException | RuntimeException e) {
					_reply.recycle();
					throw e;
				} finally {
					_data.recycle();
				}
			}

			private void call(int code, Parcel _data) throws RemoteException {
				// For commands with no result: the reply holds only the exception header, so it is
				// recycled at once.
				transact(code, _data).recycle();
			}

			/**
			 * For requests with no arguments; the caller reads the returned reply and must recycle
			 * it.
			 */
			private Parcel call(int code) throws RemoteException {
				return transact(code, obtainData());
			}

			/**
			 * Reads the 1 or 0 written by writeBoolean; the finally block recycles the reply even
			 * if the read throws.
			 */
			private boolean callBoolean(int code, Parcel _data) throws RemoteException {
				Parcel _reply = transact(code, _data);
				try {
					return _reply.readInt() != 0;
				} finally {
					_reply.recycle();
				}
			}

			/**
			 * Builds a token-plus-flag request; true is sent as 1 and false as 0, as onTransact
			 * expects.
			 */
			private Parcel withBoolean(boolean value) {
				Parcel _data = obtainData();
				_data.writeInt(value ? 1 : 0);
				return _data;
			}

			@Override
			public void registCallback(RadioCallback callback) throws RemoteException {
				Parcel _data = obtainData();
				// A null callback is sent as a null binder instead of failing here.
				_data.writeStrongBinder(callback != null ? callback.asBinder() : null);
				call(Stub.TRANSACTION_registCallback, _data);
			}

			@Override
			public void unRegistCallback(RadioCallback callback) throws RemoteException {
				Parcel _data = obtainData();
				_data.writeStrongBinder(callback != null ? callback.asBinder() : null);
				call(Stub.TRANSACTION_unRegistCallback, _data);
			}

			@Override
			public void changeBand() throws RemoteException {
				// No arguments, so the returning overload is used and its reply is dropped right
				// away.
				call(Stub.TRANSACTION_changeBand).recycle();
			}

			@Override
			public void AMS() throws RemoteException {
				call(Stub.TRANSACTION_AMS).recycle();
			}

			@Override
			public void INTRO() throws RemoteException {
				call(Stub.TRANSACTION_INTRO).recycle();
			}

			@Override
			public void seek(boolean up) throws RemoteException {
				call(Stub.TRANSACTION_seek, withBoolean(up));
			}

			@Override
			public void search(boolean up) throws RemoteException {
				call(Stub.TRANSACTION_search, withBoolean(up));
			}

			@Override
			public void prefeb(boolean next) throws RemoteException {
				call(Stub.TRANSACTION_prefeb, withBoolean(next));
			}

			@Override
			public void setCurrentFrequency(int frequency, byte bandType, int presetNum) throws RemoteException {
				Parcel _data = obtainData();
				// Write order int, byte, int must match the reads in onTransact.
				_data.writeInt(frequency);
				_data.writeByte(bandType);
				_data.writeInt(presetNum);
				call(Stub.TRANSACTION_setCurrentFrequency, _data);
			}

			@Override
			public void saveCurrentFrequency(byte presetNum) throws RemoteException {
				Parcel _data = obtainData();
				_data.writeByte(presetNum);
				call(Stub.TRANSACTION_saveCurrentFrequency, _data);
			}

			@Override
			public void setNearOn(boolean on) throws RemoteException {
				call(Stub.TRANSACTION_setNearOn, withBoolean(on));
			}

			@Override
			public void setStreroOn(boolean on) throws RemoteException {
				call(Stub.TRANSACTION_setStreroOn, withBoolean(on));
			}

			@Override
			public void setRDSState(byte mask, boolean on) throws RemoteException {
				Parcel _data = obtainData();
				_data.writeByte(mask);
				// Written after the mask so it lines up with the reads in onTransact (byte, then
				// int).
				_data.writeInt(on ? 1 : 0);
				call(Stub.TRANSACTION_setRDSState, _data);
			}

			@Override
			public void setPTYType(byte type) throws RemoteException {
				Parcel _data = obtainData();
				_data.writeByte(type);
				call(Stub.TRANSACTION_setPTYType, _data);
			}

			@Override
			public void setRadioBackServiceOn(boolean on) throws RemoteException {
				call(Stub.TRANSACTION_setRadioBackServiceOn, withBoolean(on));
			}

			@Override
			public void sendRadioCommand(byte type, byte cmd) throws RemoteException {
				Parcel _data = obtainData();
				_data.writeByte(type);
				_data.writeByte(cmd);
				call(Stub.TRANSACTION_sendRadioCommand, _data);
			}

			@Override
			public Frequency getCurrentFrequency() throws RemoteException {
				Parcel _reply = call(Stub.TRANSACTION_getCurrentFrequency);
				try {
					// Marker 1 means a Frequency follows and CREATOR reads band, frequency and PS
					// name; marker 0 gives null.
					return _reply.readInt() != 0 ? Frequency.CREATOR.createFromParcel(_reply) : null;
				} finally {
					_reply.recycle();
				}
			}

			@Override
			public Frequency[] getPrefabFrequency() throws RemoteException {
				Parcel _reply = call(Stub.TRANSACTION_getPrefabFrequency);
				try {
					// Gives null if the serving side returned a null array.
					return _reply.createTypedArray(Frequency.CREATOR);
				} finally {
					_reply.recycle();
				}
			}

			@Override
			public RadioPoint[] getRadioPoint() throws RemoteException {
				Parcel _reply = call(Stub.TRANSACTION_getRadioPoint);
				try {
					return _reply.createTypedArray(RadioPoint.CREATOR);
				} finally {
					_reply.recycle();
				}
			}

			@Override
			public boolean isStreroOn() throws RemoteException {
				return callBoolean(Stub.TRANSACTION_isStreroOn, obtainData());
			}

			@Override
			public boolean isHasStrero() throws RemoteException {
				return callBoolean(Stub.TRANSACTION_isHasStrero, obtainData());
			}

			@Override
			public boolean isNearOn() throws RemoteException {
				return callBoolean(Stub.TRANSACTION_isNearOn, obtainData());
			}

			@Override
			public boolean isRadioBackServiceOn() throws RemoteException {
				return callBoolean(Stub.TRANSACTION_isRadioBackServiceOn, obtainData());
			}

			@Override
			public boolean getRDSState(int mask) throws RemoteException {
				Parcel _data = obtainData();
				// Sent as an int, matching readInt on the serving side.
				_data.writeInt(mask);
				return callBoolean(Stub.TRANSACTION_getRDSState, _data);
			}

			/**
			 * Shared by the byte getters: sends a request with no arguments, reads a single byte
			 * and always recycles the reply.
			 */
			private byte callByte(int code) throws RemoteException {
				Parcel _reply = call(code);
				try {
					return _reply.readByte();
				} finally {
					_reply.recycle();
				}
			}

			private int callInt(int code) throws RemoteException {
				Parcel _reply = call(code);
				try {
					return _reply.readInt();
				} finally {
					_reply.recycle();
				}
			}

			@Override
			public byte getPTYType() throws RemoteException {
				return callByte(Stub.TRANSACTION_getPTYType);
			}

			@Override
			public byte getPrefabPTYType() throws RemoteException {
				return callByte(Stub.TRANSACTION_getPrefabPTYType);
			}

			@Override
			public byte getRadioState() throws RemoteException {
				return callByte(Stub.TRANSACTION_getRadioState);
			}

			@Override
			public int getCurrentScanState() throws RemoteException {
				return callInt(Stub.TRANSACTION_getCurrentScanState);
			}

			@Override
			public int getRadioType() throws RemoteException {
				return callInt(Stub.TRANSACTION_getRadioType);
			}

			@Override
			public String getRtMessage() throws RemoteException {
				Parcel _reply = call(Stub.TRANSACTION_getRtMessage);
				try {
					// May return null if the implementation returned null.
					return _reply.readString();
				} finally {
					_reply.recycle();
				}
			}
		}
	}
}
