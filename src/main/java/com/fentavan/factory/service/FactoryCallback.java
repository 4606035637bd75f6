/*
 * Defines a Binder callback interface for pushing factory values across processes. Stub is the
 * receiving side: its onTransact reads arguments from an incoming Parcel according to the
 * transaction code and calls the matching abstract method that a subclass supplies. Proxy is the
 * sending side: each method writes the descriptor token and its arguments, transacts synchronously
 * and rethrows any exception status the receiver reported. asInterface chooses between the two, so
 * both ends must agree on the descriptor, the code numbering and the order of the written fields.
 */
package com.fentavan.factory.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Each of the fourteen methods is a notification with no return value; RemoteException surfaces
 * when a Proxy transaction fails.
 */
public interface FactoryCallback extends IInterface{
	void notifyTvModuleStyle(byte style) throws RemoteException;
	void notifyDTvModuleStyle(byte style) throws RemoteException;
	void notifyRadioModuleStyle(byte style) throws RemoteException;
	void notifyRadioSensitivity(byte id, byte value) throws RemoteException;
	void notifyDVRModuleStyle(byte style) throws RemoteException;
	void notifyRadioLightSensitivity(byte value) throws RemoteException;
	void notifyTurbineState(int value) throws RemoteException;
	void notifyPanelType(String panelType) throws RemoteException;
	void notifySteerWheelType(String type) throws RemoteException;
	void notifyAudioGain(int no, int value) throws RemoteException;
	void notifyFactoryInfo(String[] buffer) throws RemoteException ;
	void notifyHbsFactoryData(byte[] buffer) throws RemoteException;
	void notifyPanelStudyAllState(byte[] values) throws RemoteException;
	void notifyPanelStudyStep(int step) throws RemoteException;

	/**
	 * Extending Stub and implementing the notify methods yields a Binder object that dispatches
	 * each incoming transaction to one of those methods.
	 */
	public static abstract class Stub extends Binder implements FactoryCallback{
		/**
		 * Written first into every outgoing Parcel and checked by enforceInterface on receipt, so
		 * sender and receiver must hold the identical string; it also keys the local lookup in
		 * asInterface.
		 */
		private static final String DESCRIPTOR = "com.fentavan.factory.service.FactoryCallback";
		/**
		 * Codes are offsets 0 through 13 from FIRST_CALL_TRANSACTION in declaration order, so
		 * notifyPanelStudyStep travels as FIRST_CALL_TRANSACTION + 13; inserting or reordering one
		 * shifts the meaning of every later code for a peer using the old numbering.
		 */
		static final int TRANSACTION_notifyTvModuleStyle = IBinder.FIRST_CALL_TRANSACTION + 0;
		static final int TRANSACTION_notifyDTvModuleStyle = IBinder.FIRST_CALL_TRANSACTION + 1;
		static final int TRANSACTION_notifyRadioModuleStyle = IBinder.FIRST_CALL_TRANSACTION + 2;
		static final int TRANSACTION_notifyRadioSensitivity = IBinder.FIRST_CALL_TRANSACTION + 3;
		static final int TRANSACTION_notifyDVRModuleStyle = IBinder.FIRST_CALL_TRANSACTION + 4;
		static final int TRANSACTION_notifyRadioLightSensitivity = IBinder.FIRST_CALL_TRANSACTION + 5;
		static final int TRANSACTION_notifyTurbineState = IBinder.FIRST_CALL_TRANSACTION + 6;
		static final int TRANSACTION_notifyPanelType = IBinder.FIRST_CALL_TRANSACTION + 7;
		static final int TRANSACTION_notifySteerWheelType = IBinder.FIRST_CALL_TRANSACTION + 8;
		static final int TRANSACTION_notifyAudioGain = IBinder.FIRST_CALL_TRANSACTION + 9;
		static final int TRANSACTION_notifyFactoryInfo = IBinder.FIRST_CALL_TRANSACTION + 10;
		static final int TRANSACTION_notifyHbsFactoryData = IBinder.FIRST_CALL_TRANSACTION + 11;
		static final int TRANSACTION_notifyPanelStudyAllState = IBinder.FIRST_CALL_TRANSACTION + 12;
		static final int TRANSACTION_notifyPanelStudyStep = IBinder.FIRST_CALL_TRANSACTION + 13;
		

		/**
		 * Registering this object under DESCRIPTOR lets queryLocalInterface on the same Binder
		 * return it, which is how asInterface detects a caller in the same process.
		 */
		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}
		
		/**
		 * Returns null for a null binder, the object itself when the binder lives in this process
		 * and implements FactoryCallback, and otherwise a new Proxy that marshals each call; a
		 * fresh Proxy is built on every call, not cached.
		 */
		public static FactoryCallback asInterface(IBinder obj){
			if (obj == null) {return null;}
			IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
			if (iface != null && iface instanceof FactoryCallback) {
                return (FactoryCallback)iface;
            }
            return new Proxy(obj);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}
		
		/**
		 * Wraps a binder from another process, and every method repeats one pattern, so adding a
		 * method means a new transaction code, a Proxy method writing fields in order and an
		 * onTransact case reading them in that same order.
		 */
		private static class Proxy implements FactoryCallback{
			private IBinder mRemote;
			
			Proxy(IBinder remote) {
				mRemote = remote;
			}
			
			public String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			public IBinder asBinder() {
				return mRemote;
			}

			@Override
			public void notifyTvModuleStyle(byte style) throws RemoteException {
				Parcel data = Parcel.obtain();
				// A reply parcel is needed even for void methods because the receiver writes its
				// exception status there.
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeByte(style);
					// Flags of 0 make the call synchronous: this thread blocks until the
					// receiver's method has returned.
					mRemote.transact(TRANSACTION_notifyTvModuleStyle, data, reply, 0);
					// Reads the status header the receiver wrote; a status other than success
					// becomes an exception thrown here.
					reply.readException();
				}finally{
					// Both parcels go back to the pool in finally, so a failing transact does not
					// leak them.
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void notifyDTvModuleStyle(byte style) throws RemoteException{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeByte(style);
					mRemote.transact(TRANSACTION_notifyDTvModuleStyle, data, reply, 0);
					reply.readException();
				}finally{
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void notifyRadioModuleStyle(byte style) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeByte(style);
					mRemote.transact(TRANSACTION_notifyRadioModuleStyle, data, reply, 0);
					reply.readException();
				}finally{
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void notifyRadioSensitivity(byte id, byte value) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					// id is written before value, and the receiving case reads them back in this
					// order into band and sensitivityValue, so swapping either side swaps the
					// arguments.
					data.writeByte(id);
					data.writeByte(value);
					mRemote.transact(TRANSACTION_notifyRadioSensitivity, data, reply, 0);
					reply.readException();
				}finally{
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void notifyDVRModuleStyle(byte style) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeByte(style);
					mRemote.transact(TRANSACTION_notifyDVRModuleStyle, data, reply, 0);
					reply.readException();
				}finally{
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void notifyRadioLightSensitivity(byte value) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeByte(value);
					mRemote.transact(TRANSACTION_notifyRadioLightSensitivity, data, reply, 0);
					reply.readException();
				}finally{
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void notifyTurbineState(int value) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeInt(value);
					mRemote.transact(TRANSACTION_notifyTurbineState, data, reply, 0);
					reply.readException();
				}finally{
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void notifyPanelType(String panelType) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					// A null string is allowed: writeString records it and readString on the other
					// side yields null.
					data.writeString(panelType);
					mRemote.transact(TRANSACTION_notifyPanelType, data, reply, 0);
					reply.readException();
				}finally{
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void notifySteerWheelType(String type) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeString(type);
					mRemote.transact(TRANSACTION_notifySteerWheelType, data, reply, 0);
					reply.readException();
				}finally{
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void notifyAudioGain(int no, int value) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					// no precedes value here and in the receiving case; neither side checks the
					// range of these ints.
					data.writeInt(no);
					data.writeInt(value);
					mRemote.transact(TRANSACTION_notifyAudioGain, data, reply, 0);
					reply.readException();
				}finally{
					reply.recycle();
					data.recycle();
				}				
			}

			@Override
			public void notifyFactoryInfo(String[] buffer) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					// A null array is written as length -1 and comes back from createStringArray
					// as null; otherwise the receiver builds a new array.
					data.writeStringArray(buffer);
					mRemote.transact(TRANSACTION_notifyFactoryInfo, data, reply, 0);
					reply.readException();
				}finally{
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void notifyHbsFactoryData(byte[] buffer) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					// Across processes the receiver gets a new array from createByteArray, but for
					// an in-process caller asInterface returns the Stub itself and the same array
					// object is handed over, so changes made there reach the caller.
					data.writeByteArray(buffer);
					mRemote.transact(TRANSACTION_notifyHbsFactoryData, data, reply, 0);
					reply.readException();
				}finally{
					reply.recycle();
					data.recycle();
				}				
			}

			@Override
			public void notifyPanelStudyAllState(byte[] values)
					throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeByteArray(values);
					mRemote.transact(TRANSACTION_notifyPanelStudyAllState, data, reply, 0);
					reply.readException();
				}finally{
					reply.recycle();
					data.recycle();
				}				
				
			}

			@Override
			public void notifyPanelStudyStep(int step) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeInt(step);
					mRemote.transact(TRANSACTION_notifyPanelStudyStep, data, reply, 0);
					reply.readException();
				}finally{
					reply.recycle();
					data.recycle();
				}				
				
			}
		}
		
		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			
			switch(code){
			// Answers the descriptor query without an interface token check.
			case INTERFACE_TRANSACTION:
			{
				reply.writeString(DESCRIPTOR);
				return true;
			}
			case TRANSACTION_notifyTvModuleStyle:
			{
				// enforceInterface throws SecurityException when the token the sender wrote
				// differs from DESCRIPTOR, so a mismatched sender never reaches the method.
				data.enforceInterface(DESCRIPTOR);
				byte value = data.readByte();
				notifyTvModuleStyle(value);
				// Written only after the method returns normally; the caller's readException
				// depends on this status.
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_notifyDTvModuleStyle:
			{
				data.enforceInterface(DESCRIPTOR);
				byte value = data.readByte();
				notifyDTvModuleStyle(value);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_notifyRadioModuleStyle:
			{
				data.enforceInterface(DESCRIPTOR);
				byte value = data.readByte();
				notifyRadioModuleStyle(value);
				reply.writeNoException();				
				return true;
			}
			case TRANSACTION_notifyRadioSensitivity:
			{
				data.enforceInterface(DESCRIPTOR);
				byte band = data.readByte();
				byte sensitivityValue = data.readByte();
				notifyRadioSensitivity(band, sensitivityValue);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_notifyDVRModuleStyle:
			{
				data.enforceInterface(DESCRIPTOR);
				byte value = data.readByte();
				notifyDVRModuleStyle(value);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_notifyRadioLightSensitivity:
			{
				data.enforceInterface(DESCRIPTOR);
				byte value = data.readByte();
				notifyRadioLightSensitivity(value);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_notifyTurbineState:
			{
				data.enforceInterface(DESCRIPTOR);
				int value = data.readInt();
				notifyTurbineState(value);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_notifyPanelType:
			{
				data.enforceInterface(DESCRIPTOR);
				String value = data.readString();
				notifyPanelType(value);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_notifySteerWheelType:
			{
				data.enforceInterface(DESCRIPTOR);
				String value = data.readString();
				notifySteerWheelType(value);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_notifyAudioGain:
			{
				data.enforceInterface(DESCRIPTOR);
				int no = data.readInt();
				int value = data.readInt();
				notifyAudioGain(no, value);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_notifyFactoryInfo:
			{
				data.enforceInterface(DESCRIPTOR);
				String[] buffer = data.createStringArray();
				notifyFactoryInfo(buffer);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_notifyHbsFactoryData:
			{
				data.enforceInterface(DESCRIPTOR);
				byte[] buffer = data.createByteArray();
				notifyHbsFactoryData(buffer);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_notifyPanelStudyAllState:
			{
				data.enforceInterface(DESCRIPTOR);
				byte[] buffer = data.createByteArray();
				notifyPanelStudyAllState(buffer);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_notifyPanelStudyStep:
			{
				data.enforceInterface(DESCRIPTOR);
				int step = data.readInt();
				notifyPanelStudyStep(step);
				reply.writeNoException();
				return true;
			}
			}

			// Codes not listed here fall to Binder's own handling, which deals with system
			// transactions and otherwise returns false.
			return super.onTransact(code, data, reply, flags);
		}
	}
}
