package com.fentavan.carkitcamserver;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.view.Surface;

/**
 * Stand-in for the camera server's feature interface (service com.fentavan.carkithd2cam/
 * com.fentavan.carkitcamserver.CamManagerService on the head unit). In-process binder only.
 */
public interface CameraFeature extends IInterface {
    void registCallback(CameraCallback callback) throws RemoteException;
    void unRegistCallback(CameraCallback callback) throws RemoteException;
    int getMicState() throws RemoteException;
    void setSurface(Surface surface) throws RemoteException;
    void setHDFrontSurface(Surface surface) throws RemoteException;
    void setHDRearSurface(Surface surface) throws RemoteException;
    int getHDFrontCameraState() throws RemoteException;
    int getHDRearCameraState() throws RemoteException;
    void startstopRecord() throws RemoteException;
    void startstopHDFrontRecord() throws RemoteException;
    void startstopHDRearRecord() throws RemoteException;
    void takePicture() throws RemoteException;
    void takeHDFrontPicture() throws RemoteException;
    void takeHDRearPicture() throws RemoteException;

    abstract class Stub extends Binder implements CameraFeature {
        private static final String DESCRIPTOR = "com.fentavan.carkitcamserver.CameraFeature";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * In this stub a binder from another process yields null, as only the local interface is
         * queried; a generated AIDL stub wraps it in a proxy.
         */
        public static CameraFeature asInterface(IBinder obj) {
            return obj == null ? null : (CameraFeature) obj.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
