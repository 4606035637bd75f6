/*
 * Defines a Binder callback that carries a byte array and an int length across processes. Stub is
 * the receiving side. asInterface returns the local object when the binder lives in the same
 * process, and otherwise wraps it in Proxy. Proxy writes the interface token, the array and the
 * length into a Parcel and calls transact with code 1. Stub.onTransact checks the token, reads the
 * two values back in the same order and passes them to onSppDataCallback.
 */
package com.bt.hd.link;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface SppDataCallBack extends IInterface {
    abstract class Stub extends Binder implements SppDataCallBack {
        private static final String DESCRIPTOR = "com.bt.hd.link.SppDataCallBack";
        /**
         * Proxy and onTransact must use the same transaction code, or the call falls through to
         * super.onTransact.
         */
        static final int TRANSACTION_onSppDataCallback = 1;

        public Stub() {
            // Registering under DESCRIPTOR lets queryLocalInterface find this object, so callers
            // in the same process skip marshalling.
            attachInterface(this, DESCRIPTOR);
        }

        public static SppDataCallBack asInterface(IBinder obj) {
            if (obj == null)
                return null;
            IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
            if (iface != null && iface instanceof SppDataCallBack)
                return (SppDataCallBack)iface;
            return new Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                default:
                    return super.onTransact(code, data, reply, flags);
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onSppDataCallback:
                    // enforceInterface rejects a parcel whose token is not DESCRIPTOR; the reads
                    // must mirror Proxy's write order, array first and then length.
                    data.enforceInterface(DESCRIPTOR);
                    onSppDataCallback(data.createByteArray(),
                            data.readInt());
                    // This lets reply.readException on the calling side return normally.
                    reply.writeNoException();
                    return true;
            }
        }

        private static class Proxy implements SppDataCallBack {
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

            public void onSppDataCallback(byte[] message, int len)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeByteArray(message);
                    data.writeInt(len);
                    // Flags 0 make this a blocking two-way call, so the caller waits until the
                    // remote onSppDataCallback has returned.
                    mRemote.transact(Stub.TRANSACTION_onSppDataCallback, data, reply, 0);
                    reply.readException();
                } finally {
                    // Both parcels come from Parcel.obtain and go back to the pool even when
                    // transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    void onSppDataCallback(byte[] message, int len) throws RemoteException;
}
