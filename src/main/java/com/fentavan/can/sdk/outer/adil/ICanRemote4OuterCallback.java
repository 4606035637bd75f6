/*
 * Binder glue for a callback with two methods that each take one byte array. Callers reach it
 * through Stub.asInterface. A Stub in the same process is returned as is and called directly,
 * while a remote binder is wrapped in a Proxy that writes the token and array into a Parcel and
 * makes a blocking transact. On the receiving side onTransact checks the token, rebuilds the
 * array, calls the subclass's method and writes the no-exception marker that the Proxy's
 * readException checks.
 */
package com.fentavan.can.sdk.outer.adil;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * CAN服务回调系统端SDK的接口
 */
public interface ICanRemote4OuterCallback extends IInterface {
    abstract class Stub extends Binder implements ICanRemote4OuterCallback {
        private static final String DESCRIPTOR = "com.fentavan.can.sdk.outer.adil.ICanRemote4OuterCallback";
        /**
         * Codes pick the method on the receiving side, so both processes must number them alike.
         */
        static final int TRANSACTION_onDistributeRawData = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_onDistributeCanData = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ICanRemote4OuterCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // Non-null only for a Stub registered in this process, which the constructor's
            // attachInterface arranges.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof ICanRemote4OuterCallback) {
                return (ICanRemote4OuterCallback) iin;
            }
            // A new Proxy is made on each call for a remote binder.
            return new Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onDistributeRawData:
                    data.enforceInterface(DESCRIPTOR);
                    // createByteArray returns null when the Proxy sent a null array.
                    this.onDistributeRawData(data.createByteArray());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onDistributeCanData:
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0 = data.createByteArray();
                    this.onDistributeCanData(_arg0);
                    reply.writeNoException();
                    return true;
            }
            // Any other code falls to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements ICanRemote4OuterCallback {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public void onDistributeRawData(byte[] rawData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(rawData);
                    // Flags 0 makes this a two-way call, so the caller waits until the receiver's
                    // onDistributeRawData returns.
                    mRemote.transact(TRANSACTION_onDistributeRawData, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // Recycling in finally releases both Parcels even when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void onDistributeCanData(byte[] canData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(canData);
                    // Only the code differs from onDistributeRawData, so the code alone routes the
                    // array to onDistributeCanData.
                    mRemote.transact(TRANSACTION_onDistributeCanData, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /** CAN盒原始数据 */
    void onDistributeRawData(byte[] rawData) throws RemoteException;

    /** 远程协议数据(0x6E开头) */
    void onDistributeCanData(byte[] canData) throws RemoteException;

}
