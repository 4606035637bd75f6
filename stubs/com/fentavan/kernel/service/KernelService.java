package com.fentavan.kernel.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.utils.log.JLog;
import com.fentavan.kernel.aidl.IEventCallback;
import com.fentavan.kernel.aidl.IKernelCallback;
import com.fentavan.kernel.aidl.IKernelFeature;
import com.fentavan.kernel.utils.KernelProtocal;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the head unit's MCU kernel service (a system program that owns the MCU serial port), bound with
 * the action "com.fentavan.kernel.service.KernelService". There is no MCU here: the binder records every frame
 * requested of it, and passes the MCU frames and events that a run or test hands it (pushFrame, pushEvent) to the
 * registered callbacks; a frame goes to each IKernelCallback whose getCanResponseType() holds its main type.
 */
public class KernelService extends Service {

    public static final JLog LOG = new JLog("KernelService", true, 3);

    private static final Feature FEATURE = new Feature();

    /** The one kernel binder of this host. */
    public static Feature getFeature() {
        return FEATURE;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return FEATURE;
    }

    public static class Feature extends IKernelFeature.Stub {
        public final List<byte[]> requests = new CopyOnWriteArrayList<byte[]>();
        public final List<IKernelCallback> callbacks = new CopyOnWriteArrayList<IKernelCallback>();
        public final List<IEventCallback> eventCallbacks = new CopyOnWriteArrayList<IEventCallback>();

        @Override
        public void request(byte[] mcuFrame) {
            LOG.print("request " + mcuFrame.length + " bytes");
            requests.add(mcuFrame);
        }

        @Override
        public void registCallback(IKernelCallback callback) {
            callbacks.add(callback);
        }

        @Override
        public void unRegistCallback(IKernelCallback callback) {
            callbacks.remove(callback);
        }

        @Override
        public void registEventCallback(IEventCallback callback) {
            eventCallbacks.add(callback);
        }

        @Override
        public void unRegistEventCallback(IEventCallback callback) {
            eventCallbacks.remove(callback);
        }

        /** Hands an MCU frame to the callbacks that take its main type. */
        public void pushFrame(byte[] mcuFrame) throws RemoteException {
            byte type = KernelProtocal.getProtocalType(mcuFrame);
            for (IKernelCallback callback : callbacks) {
                for (byte t : callback.getCanResponseType()) {
                    if (t == type) {
                        callback.response(mcuFrame);
                        break;
                    }
                }
            }
        }

        public void pushEvent(String action, String names, String values) throws RemoteException {
            for (IEventCallback callback : eventCallbacks) {
                callback.notifyEvent(action, names, values);
            }
        }

        /** Forgets requests and callbacks (a new run). */
        public void reset() {
            requests.clear();
            callbacks.clear();
            eventCallbacks.clear();
        }
    }
}
