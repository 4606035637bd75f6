package com.fentavan.carkitcamserver;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.Surface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the dash-cam app's camera server (com.fentavan.carkithd2cam/.CamManagerService).
 * It records each call it gets (CALLS, by method name) and passes states pushed by a run or test
 * (notifyState) to the registered callbacks. No camera: both HD cameras report state 0 (a picture; the server's
 * other states are 1 closed, 2 switching, 3 no signal).
 */
public class CamManagerService extends Service {
    public static final List<String> CALLS = new ArrayList<String>();
    private static final List<CameraCallback> CALLBACKS = new ArrayList<CameraCallback>();

    private final CameraFeature.Stub mFeature = new CameraFeature.Stub() {
        public void registCallback(CameraCallback cb) { CALLS.add("registCallback"); CALLBACKS.add(cb); }
        public void unRegistCallback(CameraCallback cb) { CALLS.add("unRegistCallback"); CALLBACKS.remove(cb); }
        public int getMicState() { CALLS.add("getMicState"); return 1; }
        public void setSurface(Surface s) { CALLS.add("setSurface"); }
        public void setHDFrontSurface(Surface s) { CALLS.add("setHDFrontSurface"); }
        public void setHDRearSurface(Surface s) { CALLS.add("setHDRearSurface"); }
        public int getHDFrontCameraState() { CALLS.add("getHDFrontCameraState"); return 0; }
        public int getHDRearCameraState() { CALLS.add("getHDRearCameraState"); return 0; }
        public void startstopRecord() { CALLS.add("startstopRecord"); }
        public void startstopHDFrontRecord() { CALLS.add("startstopHDFrontRecord"); }
        public void startstopHDRearRecord() { CALLS.add("startstopHDRearRecord"); }
        public void takePicture() { CALLS.add("takePicture"); }
        public void takeHDFrontPicture() { CALLS.add("takeHDFrontPicture"); }
        public void takeHDRearPicture() { CALLS.add("takeHDRearPicture"); }
    };

    public static void notifyState(String state, String... params) throws RemoteException {
        for (CameraCallback cb : new ArrayList<CameraCallback>(CALLBACKS)) {
            cb.notifyCamState(state, Arrays.asList(params));
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mFeature;
    }
}
