/*
 * Defines a Binder IPC callback with one method that delivers a byte array of CAN data across
 * processes. Stub is the receiving side: a subclass implements onDistributeCanData, and onTransact
 * unpacks incoming calls into it. Proxy is the sending side: it packs the array into a Parcel and
 * makes a blocking transact call. asInterface picks between the two, so a caller in the same
 * process gets the local object with no marshalling.
 */
package com.fentavan.can.sdk.outer.adil;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICanRemoteModelCallback extends IInterface {
    abstract class Stub extends Binder implements ICanRemoteModelCallback {
        private static final String DESCRIPTOR = "com.fentavan.can.sdk.outer.adil.ICanRemoteModelCallback";
        /**
         * The code Proxy sends and onTransact matches; both sides must use the same value.
         */
        static final int TRANSACTION_onDistributeCanData = IBinder.FIRST_CALL_TRANSACTION + 0;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ICanRemoteModelCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A non-null local interface means the Binder lives in this process, so it is cast and
            // used directly.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof ICanRemoteModelCallback) {
                return (ICanRemoteModelCallback) iin;
            }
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
                case TRANSACTION_onDistributeCanData:
                    // Checks the interface token Proxy wrote first, then reads the array, keeping
                    // the read order the same as the write order.
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0 = data.createByteArray();
                    this.onDistributeCanData(_arg0);
                    reply.writeNoException();
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements ICanRemoteModelCallback {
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

            public void onDistributeCanData(byte[] canData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(canData);
                    // Flags 0 makes the call wait for the reply, so readException can rethrow a
                    // failure raised on the receiving side.
                    mRemote.transact(TRANSACTION_onDistributeCanData, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    void onDistributeCanData(byte[] canData) throws RemoteException;

}
