/*
 * Binder interface whose implementing side accepts a byte array, four configuration values, and
 * add and remove requests for callback binders in ten categories. A caller gets a Proxy from
 * Stub.asInterface. Each Proxy method writes the interface token and its arguments into a Parcel
 * and calls transact synchronously. The implementing Stub subclass receives them in onTransact,
 * which reads the values back in the same order and calls its own method of the same name.
 * Callbacks travel as binders and are rewrapped on arrival, through ICanRemote4OuterCallback.Stub
 * for one pair and through ICanRemoteModelCallback.Stub for the other nine.
 */
package com.fentavan.can.sdk.outer.adil;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * CAN服务提供给外部应用(SDK)的接口
 */
public interface ICanRemote4OuterFeature extends IInterface {
    /**
     * Base class for the implementing side: a subclass supplies the twenty-two interface methods
     * and inherits the dispatch that maps each incoming transaction code onto one of them.
     */
    abstract class Stub extends Binder implements ICanRemote4OuterFeature {
        /**
         * Token written first into every request by the Proxy and checked by enforceInterface
         * before any argument is read; both processes must use the identical string.
         */
        private static final String DESCRIPTOR = "com.fentavan.can.sdk.outer.adil.ICanRemote4OuterFeature";
        /**
         * Codes are assigned in declaration order from FIRST_CALL_TRANSACTION + 0 to + 21, and the
         * number alone selects the method on the receiving side; if the two processes were built
         * with different numbering, a request would run whichever method holds that number there.
         */
        static final int TRANSACTION_sendCanData = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_initSdkCfg = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_addAirCallBack = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_removeAirCallBack = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_addDoorCallBack = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_removeDoorCallBack = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_addSWCAngleCallBack = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_removeSWCAngleCallBack = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_addRadarCallBack = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_removeRadarCallBack = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_addCarInfoCallBack = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_removeCarInfoCallBack = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_addCanVolumeCallBack = IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_removeCanVolumeCallBack = IBinder.FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION_addCameraCallBack = IBinder.FIRST_CALL_TRANSACTION + 14;
        static final int TRANSACTION_removeCameraCallBack = IBinder.FIRST_CALL_TRANSACTION + 15;
        static final int TRANSACTION_addCanDataCallBack = IBinder.FIRST_CALL_TRANSACTION + 16;
        static final int TRANSACTION_removeCanDataCallBack = IBinder.FIRST_CALL_TRANSACTION + 17;
        static final int TRANSACTION_addCanSettingCallBack = IBinder.FIRST_CALL_TRANSACTION + 18;
        static final int TRANSACTION_removeCanSettingCallBack = IBinder.FIRST_CALL_TRANSACTION + 19;
        static final int TRANSACTION_addCallBack4Outerface = IBinder.FIRST_CALL_TRANSACTION + 20;
        /**
         * Last assigned code; a new method appended as FIRST_CALL_TRANSACTION + 22 leaves every
         * existing number unchanged.
         */
        static final int TRANSACTION_removeCallBack4Outerface = IBinder.FIRST_CALL_TRANSACTION + 21;

        public Stub() {
            // Registers this object under DESCRIPTOR, which is what lets queryLocalInterface hand
            // it back to callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the object itself when it lives in this process, and
         * otherwise a new Proxy, so the same remote binder yields a different Proxy on each call.
         */
        public static ICanRemote4OuterFeature asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A local hit means calls go straight to the implementation on the caller's thread,
            // with no Parcel and no transaction involved.
            if (iin != null && iin instanceof ICanRemote4OuterFeature) {
                return (ICanRemote4OuterFeature) iin;
            }
            return new Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Reached when a Proxy in another process calls transact, on a binder thread of this
         * process. Each case checks the token, reads arguments in exactly the order the matching
         * Proxy method wrote them, calls the implementation, then writes the no-exception marker
         * the Proxy's readException expects; returning true marks the code as handled.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    // Answers the standard descriptor query without reading arguments, so this
                    // case checks no token.
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_sendCanData:
                    // enforceInterface throws SecurityException when the token differs, so no
                    // argument is read and no implementation method runs for a mismatched request.
                    data.enforceInterface(DESCRIPTOR);
                    // createByteArray returns null when the Proxy sent a null array, so the
                    // implementation can receive null as well as an empty array.
                    this.sendCanData(data.createByteArray());
                    // Written only after sendCanData returns normally; if it throws, this line is
                    // skipped and the exception propagates out of onTransact.
                    reply.writeNoException();
                    return true;
                case TRANSACTION_initSdkCfg:
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates these arguments left to right, so the reads run string,
                    // string, byte, string to match the Proxy's writes; Parcel stores no field
                    // names, so reordering the reads would silently hand appSecrets to appName and
                    // so on.
                    this.initSdkCfg(data.readString(), data.readString(), data.readByte(), data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_addAirCallBack:
                    data.enforceInterface(DESCRIPTOR);
                    // readStrongBinder returns null when the Proxy wrote a null callback, and
                    // asInterface then yields null, so addAirCallBack can be called with null.
                    this.addAirCallBack(ICanRemoteModelCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_removeAirCallBack:
                    data.enforceInterface(DESCRIPTOR);
                    // asInterface makes a new Proxy for a remote binder on every call, so this
                    // remove receives a different object from the one its earlier add received;
                    // only their binders identify the same remote callback.
                    this.removeAirCallBack(ICanRemoteModelCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                // This case and the other ICanRemoteModelCallback cases, from Air to CanSetting,
                // differ only in transaction code; the callback type is identical, so the code
                // alone tells the implementation which category a registration belongs to.
                case TRANSACTION_addDoorCallBack:
                    data.enforceInterface(DESCRIPTOR);
                    this.addDoorCallBack(ICanRemoteModelCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_removeDoorCallBack:
                    data.enforceInterface(DESCRIPTOR);
                    this.removeDoorCallBack(ICanRemoteModelCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_addSWCAngleCallBack:
                    data.enforceInterface(DESCRIPTOR);
                    this.addSWCAngleCallBack(ICanRemoteModelCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_removeSWCAngleCallBack:
                    data.enforceInterface(DESCRIPTOR);
                    this.removeSWCAngleCallBack(ICanRemoteModelCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_addRadarCallBack:
                    data.enforceInterface(DESCRIPTOR);
                    // A callback binder that lives in this process comes back from asInterface as
                    // the object itself rather than a Proxy, so add and remove then receive the
                    // identical object.
                    this.addRadarCallBack(ICanRemoteModelCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_removeRadarCallBack:
                    data.enforceInterface(DESCRIPTOR);
                    this.removeRadarCallBack(ICanRemoteModelCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_addCarInfoCallBack:
                    data.enforceInterface(DESCRIPTOR);
                    this.addCarInfoCallBack(ICanRemoteModelCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_removeCarInfoCallBack:
                    data.enforceInterface(DESCRIPTOR);
                    this.removeCarInfoCallBack(ICanRemoteModelCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_addCanVolumeCallBack:
                    data.enforceInterface(DESCRIPTOR);
                    this.addCanVolumeCallBack(ICanRemoteModelCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_removeCanVolumeCallBack:
                    data.enforceInterface(DESCRIPTOR);
                    this.removeCanVolumeCallBack(ICanRemoteModelCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_addCameraCallBack:
                    data.enforceInterface(DESCRIPTOR);
                    this.addCameraCallBack(ICanRemoteModelCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_removeCameraCallBack:
                    data.enforceInterface(DESCRIPTOR);
                    this.removeCameraCallBack(ICanRemoteModelCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_addCanDataCallBack:
                    data.enforceInterface(DESCRIPTOR);
                    // Takes the same ICanRemoteModelCallback type as the other categories; the
                    // ICanRemote4OuterCallback type with onDistributeCanData is registered
                    // separately through addCallBack4Outerface.
                    this.addCanDataCallBack(ICanRemoteModelCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_removeCanDataCallBack:
                    data.enforceInterface(DESCRIPTOR);
                    this.removeCanDataCallBack(ICanRemoteModelCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_addCanSettingCallBack:
                    data.enforceInterface(DESCRIPTOR);
                    this.addCanSettingCallBack(ICanRemoteModelCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_removeCanSettingCallBack:
                    data.enforceInterface(DESCRIPTOR);
                    this.removeCanSettingCallBack(ICanRemoteModelCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_addCallBack4Outerface:
                    data.enforceInterface(DESCRIPTOR);
                    // The only case that rewraps through ICanRemote4OuterCallback.Stub; for a
                    // remote caller the implementation gets that interface's Proxy, and each
                    // onDistributeRawData or onDistributeCanData it calls becomes a synchronous
                    // transaction back into the caller's process.
                    this.addCallBack4Outerface(ICanRemote4OuterCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_removeCallBack4Outerface:
                    data.enforceInterface(DESCRIPTOR);
                    // Unwrapped the same way as the add, so matching the earlier registration
                    // again depends on the binder rather than on the Proxy object.
                    this.removeCallBack4Outerface(ICanRemote4OuterCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
            }
            // Any other code falls through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Caller-side implementation used when the binder belongs to another process; every method
         * encodes its arguments, makes a two-way transact with flags 0 and waits for the reply, so
         * a slow implementation on the other side blocks the calling thread.
         */
        private static class Proxy implements ICanRemote4OuterFeature {
            /**
             * Binder of the implementing process; only the constructor assigns it.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                // Returns the constant rather than asking the remote binder, so it makes no
                // transaction.
                return DESCRIPTOR;
            }

            /**
             * For a null canData, writeByteArray writes a marker that createByteArray turns back
             * into null on the receiving side.
             */
            public void sendCanData(byte[] canData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(canData);
                    // A dead remote binder makes transact throw DeadObjectException, a
                    // RemoteException, which skips readException and goes straight to the finally
                    // block.
                    mRemote.transact(TRANSACTION_sendCanData, _data, _reply, 0);
                    // Turns an exception written by the receiving side into one thrown here; on
                    // the no-exception marker it returns normally.
                    _reply.readException();
                } finally {
                    // Recycling in finally returns both Parcels to the pool on success and failure
                    // alike; neither may be touched afterwards.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes string, string, byte, string in parameter order, and the Stub's read order is
             * all that pairs each value with its parameter.
             */
            public void initSdkCfg(String appName, String appSecrets, byte appParamJoin, String appDesc) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null appName or appDesc is written as a null string and read back as null
                    // by readString.
                    _data.writeString(appName);
                    _data.writeString(appSecrets);
                    _data.writeByte(appParamJoin);
                    _data.writeString(appDesc);
                    mRemote.transact(TRANSACTION_initSdkCfg, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Only the binder crosses the process boundary; a null callback is sent as a null
             * binder instead of being dereferenced.
             */
            public void addAirCallBack(ICanRemoteModelCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_addAirCallBack, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void removeAirCallBack(ICanRemoteModelCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_removeAirCallBack, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void addDoorCallBack(ICanRemoteModelCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_addDoorCallBack, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * As with every remove, the remote side can match only this binder against the one
             * sent by the earlier add, since nothing else about the callback is written.
             */
            public void removeDoorCallBack(ICanRemoteModelCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_removeDoorCallBack, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void addSWCAngleCallBack(ICanRemoteModelCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_addSWCAngleCallBack, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void removeSWCAngleCallBack(ICanRemoteModelCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_removeSWCAngleCallBack, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * When callback is a local Stub, asBinder returns that Stub, and the Binder driver
             * hands the other process a reference it can call back through.
             */
            public void addRadarCallBack(ICanRemoteModelCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_addRadarCallBack, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void removeRadarCallBack(ICanRemoteModelCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_removeRadarCallBack, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void addCarInfoCallBack(ICanRemoteModelCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_addCarInfoCallBack, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void removeCarInfoCallBack(ICanRemoteModelCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_removeCarInfoCallBack, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void addCanVolumeCallBack(ICanRemoteModelCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_addCanVolumeCallBack, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void removeCanVolumeCallBack(ICanRemoteModelCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_removeCanVolumeCallBack, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void addCameraCallBack(ICanRemoteModelCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_addCameraCallBack, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void removeCameraCallBack(ICanRemoteModelCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_removeCameraCallBack, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Registers for the CanData category through ICanRemoteModelCallback; at the Parcel
             * level it has nothing in common with sendCanData, which carries a byte array instead
             * of a binder.
             */
            public void addCanDataCallBack(ICanRemoteModelCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_addCanDataCallBack, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void removeCanDataCallBack(ICanRemoteModelCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_removeCanDataCallBack, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void addCanSettingCallBack(ICanRemoteModelCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_addCanSettingCallBack, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void removeCanSettingCallBack(ICanRemoteModelCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_removeCanSettingCallBack, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Passes an ICanRemote4OuterCallback binder; once the other side holds it, its calls
             * to onDistributeRawData and onDistributeCanData land in this process's Stub subclass.
             */
            public void addCallBack4Outerface(ICanRemote4OuterCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_addCallBack4Outerface, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Sends the binder of callback; a different ICanRemote4OuterCallback instance, even
             * with the same behaviour, has a different binder from the one passed to
             * addCallBack4Outerface.
             */
            public void removeCallBack4Outerface(ICanRemote4OuterCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_removeCallBack4Outerface, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Called directly for in-process callers and from onTransact for remote ones, so an
     * implementation sees both kinds of call.
     */
    void sendCanData(byte[] canData) throws RemoteException;

    /**
     * The Proxy and Stub keep parameter order on the wire, so a new parameter changes the request
     * layout for both sides at once.
     */
    void initSdkCfg(String appName, String appSecrets, byte appParamJoin, String appDesc) throws RemoteException;

    /**
     * Neither the Proxy nor the Stub guards against null; the implementation may receive null.
     */
    void addAirCallBack(ICanRemoteModelCallback callback) throws RemoteException;

    void removeAirCallBack(ICanRemoteModelCallback callback) throws RemoteException;

    void addDoorCallBack(ICanRemoteModelCallback callback) throws RemoteException;

    void removeDoorCallBack(ICanRemoteModelCallback callback) throws RemoteException;

    void addSWCAngleCallBack(ICanRemoteModelCallback callback) throws RemoteException;

    void removeSWCAngleCallBack(ICanRemoteModelCallback callback) throws RemoteException;

    void addRadarCallBack(ICanRemoteModelCallback callback) throws RemoteException;

    void removeRadarCallBack(ICanRemoteModelCallback callback) throws RemoteException;

    void addCarInfoCallBack(ICanRemoteModelCallback callback) throws RemoteException;

    void removeCarInfoCallBack(ICanRemoteModelCallback callback) throws RemoteException;

    void addCanVolumeCallBack(ICanRemoteModelCallback callback) throws RemoteException;

    void removeCanVolumeCallBack(ICanRemoteModelCallback callback) throws RemoteException;

    void addCameraCallBack(ICanRemoteModelCallback callback) throws RemoteException;

    void removeCameraCallBack(ICanRemoteModelCallback callback) throws RemoteException;

    void addCanDataCallBack(ICanRemoteModelCallback callback) throws RemoteException;

    void removeCanDataCallBack(ICanRemoteModelCallback callback) throws RemoteException;

    /**
     * Like every method here it returns nothing; failure reaches the caller only as an exception.
     */
    void addCanSettingCallBack(ICanRemoteModelCallback callback) throws RemoteException;

    void removeCanSettingCallBack(ICanRemoteModelCallback callback) throws RemoteException;

    /**
     * Takes ICanRemote4OuterCallback rather than ICanRemoteModelCallback, the only registration
     * pair that does so.
     */
    void addCallBack4Outerface(ICanRemote4OuterCallback callback) throws RemoteException;

    /**
     * Takes the same type as addCallBack4Outerface so a caller can pass back the callback it
     * registered.
     */
    void removeCallBack4Outerface(ICanRemote4OuterCallback callback) throws RemoteException;

}
