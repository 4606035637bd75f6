package com.fentavan.carkitcamserver;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * Stand-in for the camera server's callback interface (the dash-cam app com.fentavan.carkithd2cam).
 * States sent: STATE_RECORD, STATE_RECORDTIME, STATE_FRONT_CAMERA, STATE_REAR_CAMERA, STATE_MIC.
 * In-process binder only (no Parcel transactions).
 */
public interface CameraCallback extends IInterface {
    void notifyCamState(String state, List<String> params) throws RemoteException;

    abstract class Stub extends Binder implements CameraCallback {
        private static final String DESCRIPTOR = "com.fentavan.carkitcamserver.CameraCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static CameraCallback asInterface(IBinder obj) {
            return obj == null ? null : (CameraCallback) obj.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
