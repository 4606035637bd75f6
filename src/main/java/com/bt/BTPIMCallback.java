/*
 * Defines a four-method callback interface carried over Binder, delivering contact, call-log, SMS
 * and A2DP progress data across processes. Stub is the receiving side: a subclass implements the
 * four methods, and onTransact unpacks each incoming Parcel and calls them. Proxy is the calling
 * side: it writes the interface token and arguments into a Parcel and sends them under a
 * transaction code. Both sides must agree on the descriptor, the codes and the argument order, so
 * each Proxy method writes in exactly the sequence its Stub case reads.
 */
package com.bt;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface BTPIMCallback extends IInterface {  
	/** Local-side IPC implementation stub class. */
	public static abstract class Stub extends Binder implements BTPIMCallback {
		/**
		 * The token Proxy writes first and enforceInterface checks before any argument is read. A
		 * mismatch makes the incoming call fail.
		 */
		private static final String DESCRIPTOR = "com.bt.BTPIMCallback";
		/** Construct the stub and attach it to the interface. */
		public Stub(){
			this.attachInterface(this, DESCRIPTOR);
		}
		/**
		 * Cast an IBinder object into an BTPIMCallback interface,
		 * generating a proxy if needed.
		 */
		public static BTPIMCallback asInterface(IBinder obj){
			// A null binder gives null. A binder whose Stub lives in this process is returned
			// directly, so calls skip marshalling. Any other binder is wrapped in a new Proxy.
			if ((obj==null)){
				return null;
			}
			IInterface iin=obj.queryLocalInterface(DESCRIPTOR);
			if (((iin!=null)&&(iin instanceof BTPIMCallback))){
				return ((BTPIMCallback)iin);
			}
			return new BTPIMCallback.Stub.Proxy(obj);
		}
		@Override public IBinder asBinder(){
			return this;
		}
		@Override public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code){
			case INTERFACE_TRANSACTION:
			{
				// Answers the framework's descriptor query with DESCRIPTOR, so the two sides can
				// confirm which interface the binder implements.
				reply.writeString(DESCRIPTOR);
				return true;
			}
			case TRANSACTION_onGetContact:
			{
				// enforceInterface must run before reading arguments, because the token sits at
				// the front of the Parcel ahead of them.
				data.enforceInterface(DESCRIPTOR);
				String _arg0;
				_arg0=data.readString();
				String _arg1;
				_arg1=data.readString();
				this.onGetContact(_arg0, _arg1);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_onGetCallLog:
			{
				data.enforceInterface(DESCRIPTOR);
				int _arg0;
				_arg0=data.readInt();
				String _arg1;
				_arg1=data.readString();
				String _arg2;
				_arg2=data.readString();
				String _arg3;
				_arg3=data.readString();
				this.onGetCallLog(_arg0, _arg1, _arg2, _arg3);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_onGetSMS:
			{
				data.enforceInterface(DESCRIPTOR);
				String _arg0;
				_arg0=data.readString();
				String _arg1;
				_arg1=data.readString();
				int _arg2;
				_arg2=data.readInt();
				this.onGetSMS(_arg0, _arg1, _arg2);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_onGetA2dpProgress:
			{
				data.enforceInterface(DESCRIPTOR);
				int _arg0;
				_arg0=data.readInt();
				int _arg1;
				_arg1=data.readInt();
				this.onGetA2dpProgress(_arg0, _arg1);
				reply.writeNoException();
				return true;
			}
			}
			// Codes outside the four above and INTERFACE_TRANSACTION fall through to Binder's
			// default handling.
			return super.onTransact(code, data, reply, flags);
		}
		private static class Proxy implements BTPIMCallback {
			private IBinder mRemote;
			Proxy(IBinder remote){
				mRemote=remote;
			}
			@Override public IBinder asBinder(){
				return mRemote;
			}
			public String getInterfaceDescriptor(){
				return DESCRIPTOR;
			}
			@Override public void onGetContact(String name, String number) throws RemoteException
			{
				Parcel _data=Parcel.obtain();
				Parcel _reply=Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(name);
					_data.writeString(number);
					// With flags 0 the call is synchronous: transact waits until the remote
					// onTransact has written its reply. readException then rethrows any exception
					// the remote side reported.
					mRemote.transact(Stub.TRANSACTION_onGetContact, _data, _reply, 0);
					_reply.readException();
				}
				finally {
					// Both parcels go back to the pool even when transact or readException throws.
					_reply.recycle();
					_data.recycle();
				}
			}
			@Override public void onGetCallLog(int type, String name, String number, String date) throws RemoteException
			{
				Parcel _data=Parcel.obtain();
				Parcel _reply=Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(type);
					_data.writeString(name);
					_data.writeString(number);
					_data.writeString(date);
					mRemote.transact(Stub.TRANSACTION_onGetCallLog, _data, _reply, 0);
					_reply.readException();
				}
				finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			/**
			 * Here the date parameter is an int, whereas onGetCallLog takes it as a String. Each
			 * side writes and reads it with the matching int or String call.
			 */
			@Override public void onGetSMS(String name, String number, int date) throws RemoteException
			{
				Parcel _data=Parcel.obtain();
				Parcel _reply=Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(name);
					_data.writeString(number);
					_data.writeInt(date);
					mRemote.transact(Stub.TRANSACTION_onGetSMS, _data, _reply, 0);
					_reply.readException();
				}
				finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			@Override public void onGetA2dpProgress(int progress, int total) throws RemoteException
			{
				Parcel _data=Parcel.obtain();
				Parcel _reply=Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(progress);
					_data.writeInt(total);
					mRemote.transact(Stub.TRANSACTION_onGetA2dpProgress, _data, _reply, 0);
					_reply.readException();
				}
				finally {
					_reply.recycle();
					_data.recycle();
				}
			}
		}
		/**
		 * Codes are offsets from FIRST_CALL_TRANSACTION in method order. Renumbering on one side
		 * only would route calls to the wrong method on the other.
		 */
		static final int TRANSACTION_onGetContact=(IBinder.FIRST_CALL_TRANSACTION+0);
		static final int TRANSACTION_onGetCallLog=(IBinder.FIRST_CALL_TRANSACTION+1);
		static final int TRANSACTION_onGetSMS=(IBinder.FIRST_CALL_TRANSACTION+2);
		static final int TRANSACTION_onGetA2dpProgress=(IBinder.FIRST_CALL_TRANSACTION+3);
	}
	public void onGetContact(String name, String number) throws RemoteException;
	public void onGetCallLog(int type, String name, String number, String date) throws RemoteException;
	public void onGetSMS(String name, String number, int date) throws RemoteException;
	public void onGetA2dpProgress(int progress, int total) throws RemoteException;
}
