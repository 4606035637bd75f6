/*
 * Forwards callbacks from a radio service to in-process listeners through a single process-wide
 * controller. When the service connection reports connected, it wraps the binder as a
 * RadioFeature, starts the service with the same intent, and registers one RadioCallback stub.
 * Each incoming callback is then fanned out to every RadioListener in the order the listeners were
 * added. The listener list is shared between add and remove and these callbacks. On disconnect the
 * stub is unregistered, and release clears the singleton so the next getInstance builds a fresh
 * controller.
 */
package com.talterio.radiowidget;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.utils.utils.AbsServiceControllerHelper;
import com.fentavan.radio.service.RadioCallback;
import com.fentavan.radio.service.RadioFeature;
import com.fentavan.radio.service.data.Frequency;
import com.fentavan.radio.service.data.RadioPoint;

import java.util.ArrayList;
import java.util.List;

public class RadioController extends AbsServiceControllerHelper<RadioFeature > {
    /**
     * This reference is cleared by doRelease, so after a release getInstance constructs a new
     * controller.
     */
    private static RadioController instance;
    /**
     * The list is never reassigned, so it is never null. addRadioListener keeps it free of equal
     * duplicates.
     */
    private List<RadioListener> mRadioListener = new ArrayList<>();
    /**
     * Each override in the callback stub below forwards to the method of the same name here,
     * passing the same arguments, so the service's calls map one-to-one onto these.
     */
    public interface RadioListener{
        void notifyState(byte state);

        void notifyCurrentFrequency(byte band,int frequency,String name,int type);

        void notifyCurrentIsTA(boolean hasTA);

        void notifyPrefabPTYType(byte type);

        void notifyCurrentPTYType(byte type);

        void notifyStereo(boolean stereo);

        /**
         * The same array reference is handed to every listener in turn, so a listener that changes
         * its elements changes what later listeners see.
         */
        void notifyPrefabFrequency(Frequency[] fres);

        void notifyRdsShowState(boolean antennaShow);

        void notifyRtMessage(String message);

        void notifyRadioScanState(int state);

        void notifyStereoOn(boolean stereoOn);

        void notifyNearOn(boolean nearOn);

        void notifyRadioPoint(RadioPoint[] radioPoints);

        void notifyRDSStateChange();
    }


    private RadioController(Context mContext) {
        super(mContext);
    }


    /**
     * Creates the controller on the first call, using that call's context. Later calls ignore
     * their context argument and return the existing instance.
     */
    public static final RadioController getInstance(Context context) {
        if(instance == null) {
            instance = new RadioController(context);
        }
        return instance;
    }


    public void addRadioListener(RadioListener radioListener){
        // contains uses equals, so adding the same listener twice keeps one entry, and that
        // listener receives each event once.
        if(!mRadioListener.contains(radioListener)){
            mRadioListener.add(radioListener);
        }
    }

    public void removeRadioListener(RadioListener radioListener){
        // Removing a listener that was never added leaves the list unchanged.
        mRadioListener.remove(radioListener);
    }

    @Override
    protected void doRelease() {
        mRadioCallback = null;
        // Clearing the static reference makes the next getInstance build a new controller with a
        // new callback stub.
        instance = null;
    }

    @Override
    protected void doServiceDisconnected(ComponentName name) {
        try {
            // Unregisters the stub that was registered on connect. Any exception, including a
            // NullPointerException when mFeature was never set, is printed and swallowed, so
            // disconnect handling still completes.
            mFeature.unRegistCallback(mRadioCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void doServiceConnected(ComponentName name, IBinder service) {
        // Stub.asInterface returns the local object when the service runs in the same process, and
        // a proxy otherwise.
        mFeature = RadioFeature.Stub.asInterface(service);
        mContext.startService(getServiceIntent());//RadioService links the kernel in onStartCommand
        try {
            // If registration throws, the error is printed and swallowed: the controller counts as
            // connected, but no events reach the listeners.
            mFeature.registCallback(mRadioCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Intent getServiceIntent() {
        Intent intent = new Intent();
        intent.setAction("com.fentavan.radio.service.ACTION_RADIO_SERVICE");
        intent.setComponent(new ComponentName(mContext.getPackageName(), "com.fentavan.radio.service.RadioService"));
        return intent;
    }

    /**
     * Each method loops over mRadioListener in add order. For a remote service these calls arrive
     * on binder threads. A listener that throws a runtime exception ends the loop for the
     * listeners after it. A listener that adds or removes listeners during the loop makes the
     * ArrayList iterator throw ConcurrentModificationException.
     */
    private RadioCallback.Stub mRadioCallback = new RadioCallback.Stub(){
        @Override
        public void notifyState(byte state) throws RemoteException {
            if(mRadioListener!=null){
                for(RadioListener radioListener :mRadioListener){
                    radioListener.notifyState(state);
                }
            }
        }



        @Override
        public void notifyCurrentFrequency(byte band, int frequency,String name,int type) throws RemoteException {
            if(mRadioListener!=null){
                for(RadioListener radioListener :mRadioListener){
                    radioListener.notifyCurrentFrequency(band,frequency,name,type);
                }
            }
        }

        @Override
        public void notifyCurrentIsTA(boolean hasTA) throws RemoteException {
            if(mRadioListener!=null){
                for(RadioListener radioListener :mRadioListener){
                    radioListener.notifyCurrentIsTA(hasTA);
                }
            }
        }

        @Override
        public void notifyPrefabPTYType(byte type) throws RemoteException {
            if(mRadioListener!=null){
                for(RadioListener radioListener :mRadioListener){
                    radioListener.notifyPrefabPTYType(type);
                }
            }
        }

        @Override
        public void notifyCurrentPTYType(byte type) throws RemoteException {
            if(mRadioListener!=null){
                for(RadioListener radioListener :mRadioListener){
                    radioListener.notifyCurrentPTYType(type);
                }
            }
        }

        @Override
        public void notifyStereo(boolean stereo) throws RemoteException {
            if(mRadioListener!=null){
                for(RadioListener radioListener :mRadioListener){
                    radioListener.notifyStereo(stereo);
                }
            }
        }

        @Override
        public void notifyPrefabFrequency(Frequency[] fres) throws RemoteException {
            if(mRadioListener!=null){
                for(RadioListener radioListener :mRadioListener){
                    radioListener.notifyPrefabFrequency(fres);
                }
            }
        }

        @Override
        public void notifyRdsShowState(boolean antennaShow) throws RemoteException {
            if(mRadioListener!=null){
                for(RadioListener radioListener :mRadioListener){
                    radioListener.notifyRdsShowState(antennaShow);
                }
            }
        }

        @Override
        public void notifyRtMessage(String message) throws RemoteException {
            if(mRadioListener!=null){
                for(RadioListener radioListener :mRadioListener){
                    radioListener.notifyRtMessage(message);
                }
            }
        }

        @Override
        public void notifyRadioScanState(int state) throws RemoteException {
            if(mRadioListener!=null){
                for(RadioListener radioListener :mRadioListener){
                    radioListener.notifyRadioScanState(state);
                }
            }
        }

        @Override
        public void notifyStereoOn(boolean stereoOn) throws RemoteException {
            if(mRadioListener!=null){
                for(RadioListener radioListener :mRadioListener){
                    radioListener.notifyStereoOn(stereoOn);
                }
            }
        }

        @Override
        public void notifyNearOn(boolean nearOn) throws RemoteException {
            if(mRadioListener!=null){
                for(RadioListener radioListener :mRadioListener){
                    radioListener.notifyNearOn(nearOn);
                }
            }
        }

        @Override
        public void notifyRadioPoint(RadioPoint[] radioPoints) throws RemoteException {
            if(mRadioListener!=null){
                for(RadioListener radioListener :mRadioListener){
                    radioListener.notifyRadioPoint(radioPoints);
                }
            }
        }

        @Override
        public void notifyRDSStateChange() throws RemoteException {
            if(mRadioListener!=null){
                for(RadioListener radioListener :mRadioListener){
                    radioListener.notifyRDSStateChange();
                }
            }
        }
    };

}
