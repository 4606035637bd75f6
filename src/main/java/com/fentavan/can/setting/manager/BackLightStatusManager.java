/*
 * Watches backlight changes from two sources, a broadcast carrying an on/off state and a system
 * setting observed through a ContentObserver, and reports each to one listener together with a
 * level read from CanConfigUtil. Both sources are hooked up in the constructor, and events from
 * either reach whichever listener is set at that moment; release unregisters the broadcast
 * receiver and clears references.
 */
package com.fentavan.can.setting.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

import com.fentavan.can.setting.util.CanConfigUtil;

public class BackLightStatusManager{
    private Context mContext;
    private ILightStateChangeListener mLightStateChangeListener;

    public BackLightStatusManager(Context context) {
        this.mContext = context;
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.fentavan.ACTION_OS_BACK_LIGHT_STATE_CHANGE");
        mContext.registerReceiver(mBroadcastReceiver, filter);

        mContext.getContentResolver().registerContentObserver(
                Settings.System.getUriFor("key_system_true_value_backlight"), false, new CtlCanBoxObserver());
    }

    public void setAccChangeListener(ILightStateChangeListener accChangeListener) {
        this.mLightStateChangeListener = accChangeListener;
    }

    /**
     * If unregisterReceiver throws, for example on a second call once mContext is null, the
     * exception is swallowed and the fields after it keep their values.
     */
    public void release() {
        try {
            mContext.unregisterReceiver(mBroadcastReceiver);
            mLightStateChangeListener = null;
            mBroadcastReceiver = null;
            mContext = null;
        } catch (Exception e) {

        }
    }

    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.fentavan.ACTION_OS_BACK_LIGHT_STATE_CHANGE")) {
                // A missing extra defaults to 1, so an intent without the state is reported as
                // light on; any other value means off.
                boolean isLightOn = intent.getIntExtra("extra_light_state", 1) == 1;
                if (mLightStateChangeListener != null) {
                    mLightStateChangeListener.onBackLightStatusChange(isLightOn,
                            CanConfigUtil.getBackLightValue(mContext));
                }
            }
        }

    };

    public interface ILightStateChangeListener {
        void onBackLightStatusChange(boolean isOn, int value);
    }

    /**
     * Fires when the observed setting changes; it always reports the light as on and forwards only
     * the freshly read level.
     */
    class CtlCanBoxObserver extends ContentObserver {
        public CtlCanBoxObserver() {
            // new Handler() binds to the looper of the thread running the constructor, so onChange
            // is delivered there.
            super(new Handler());
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);

            if (mLightStateChangeListener != null) {
                mLightStateChangeListener.onBackLightStatusChange(true, CanConfigUtil.getBackLightValue(mContext));
            }
        }
    }
}
