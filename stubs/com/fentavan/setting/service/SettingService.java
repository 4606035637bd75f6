package com.fentavan.setting.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the head unit's settings service (the system program "com.fentavan.setting.service", bound with
 * the action "com.fentavan.setting.service.ACTION_SETTING_SERVICE"), which owns the audio settings. It keeps the
 * audio parameters it is given and echoes each one to the registered AudioSettingCallbacks, as the real one does
 * once the MCU has taken it.
 */
public class SettingService extends Service {

    private final Feature mFeature = new Feature();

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
