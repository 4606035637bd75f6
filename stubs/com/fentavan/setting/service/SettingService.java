package com.fentavan.setting.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.utils.utils.AbsServiceControllerHelper;
import com.fentavan.kernel.aidl.IKernelFeature;
import com.fentavan.kernel.utils.KernelConstant;
import com.fentavan.setting.service.autowakeup.AutoWakeupManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the head unit's settings service (the system program "com.fentavan.setting.service", bound with
 * the action "com.fentavan.setting.service.ACTION_SETTING_SERVICE"), which owns the audio settings. It keeps the
 * audio parameters it is given and echoes each one to the registered AudioSettingCallbacks, as the real one does
 * once the MCU has taken it. When it starts it links to the kernel service and creates the program's
 * AutoWakeupManager with that link, which hands the auto wake-up setting (persist.nwd.autowakeup) to the MCU.
 */
public class SettingService extends Service {

    private final Feature mFeature = new Feature();

    @Override
    public void onCreate() {
        super.onCreate();
        new AbsServiceControllerHelper<IKernelFeature>(this) {
            @Override
            protected Intent getServiceIntent() {
                return new Intent(KernelConstant.ACTION_KERNEL_SERVICE);
            }

            @Override
            protected void doServiceConnected(ComponentName name, IBinder service) {
                new AutoWakeupManager(SettingService.this, IKernelFeature.Stub.asInterface(service));
            }
        }.connectService(null);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mFeature;
    }

    public static class Feature extends SettingFeature.Stub {
        public final Map<Integer, Integer> audioParams = new HashMap<Integer, Integer>();
        public boolean mute;
        private final List<AudioSettingCallback> mCallbacks = new CopyOnWriteArrayList<AudioSettingCallback>();

        @Override
        public void setAudioParam(int type, int value) throws RemoteException {
            audioParams.put(type, value);
            for (AudioSettingCallback callback : mCallbacks) {
                callback.notifyAudioParam(type, value);
            }
        }

        @Override
        public void setMute(boolean mute) {
            this.mute = mute;
        }

        @Override
        public void registAudioCallback(AudioSettingCallback callback) {
            mCallbacks.add(callback);
        }

        @Override
        public void unRegistAudioCallback(AudioSettingCallback callback) {
            mCallbacks.remove(callback);
        }
    }
}
