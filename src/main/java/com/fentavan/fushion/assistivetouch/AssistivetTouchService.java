/*
 * Runs the assistive-touch floating window. Each start command either applies settings carried in
 * the intent or falls back to the stored open flag. It then shows the window through WindowUtil or
 * schedules the service to stop itself. A Handler carries two delayed messages: a stop, and a
 * voice-icon check that itself schedules a stop. While the service runs, a broadcast receiver
 * hides the menu on certain MCU states and toggles the power button around Bluetooth calls.
 */
package com.fentavan.fushion.assistivetouch;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.android.utils.log.JLog;

public class AssistivetTouchService extends Service {

    private static final JLog LOG = new JLog(AssistivetTouchService.class.getSimpleName(), true, Log.DEBUG);
    private static final int MSG_DELAY_2_STOP = 1;
    private static final int MSG_CHECK_AND_SHOW_VOICE = 2;

    private WindowUtil mWindowUtil;
    /**
     * Built on the thread that creates the service, so messages are handled there.
     * MSG_CHECK_AND_SHOW_VOICE unhides the voice icon and then queues a stop 30 s later.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_DELAY_2_STOP: {
                    stopSelf();
                    break;
                }
                case  MSG_CHECK_AND_SHOW_VOICE: {
                    mWindowUtil.setTXZIconHiden(false);
                    mHandler.sendEmptyMessageDelayed(MSG_DELAY_2_STOP, 30000);
                    break;
                }
            }
        }
    };

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LOG.print("==AssistivetTouchService onStartCommand==");
        // Dropping all pending messages first means a new start cancels any stop or voice check
        // queued by an earlier one.
        mHandler.removeCallbacksAndMessages(null);
        AssistiveSettings instance = AssistiveSettings.getInstance(this);
        boolean isOpen = false;
        // An intent with key_open is an explicit command. The flag, and any style or hide time it
        // carries, are applied to the window and persisted.
        if (intent != null && intent.hasExtra("key_open")) {
            isOpen = intent.getBooleanExtra("key_open", false);
            LOG.print("==AssistivetTouch isOpen=="+isOpen);
            AssistiveSettings.getInstance(this).setOpen(isOpen);


            if (intent.hasExtra(AssistiveSettings.KEY_WINDOW_STYLE)){
                int style = intent.getIntExtra(AssistiveSettings.KEY_WINDOW_STYLE, 0);
                LOG.print("==AssistivetTouch style=="+style);
                mWindowUtil.setWindowStyle(style);
                AssistiveSettings.getInstance(this).setWindowSytle(style);
            }

            if (intent.hasExtra(AssistiveSettings.KEY_WINDOW_HIDE_TIME)){
                // The 3000 default is never used, because hasExtra was checked first. Negative
                // hide times are neither applied nor stored.
                int hideTime = intent.getIntExtra(AssistiveSettings.KEY_WINDOW_HIDE_TIME, 3000);
                LOG.print("==AssistivetTouch time=="+hideTime);
                if (hideTime >= 0){
                    mWindowUtil.setmHideMenuTime(hideTime);
                    AssistiveSettings.getInstance(this).setWindowHideTime(hideTime);
                }
            }
            // 没打开
            if (!isOpen) {
                mWindowUtil.cancel();
                mHandler.sendEmptyMessageDelayed(MSG_DELAY_2_STOP, 60000);
                return Service.START_STICKY_COMPATIBILITY;
            }
        } else if (!AssistiveSettings.getInstance(this).isOpen()) {
            mHandler.sendEmptyMessageDelayed(MSG_CHECK_AND_SHOW_VOICE, 5000);
            return Service.START_STICKY_COMPATIBILITY;
        }

        // 悬浮窗未显示时显示
        if (!mWindowUtil.isShown()) {
            if (instance.isOpen()) {
                mWindowUtil.show();
            }
        }
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LOG.print("==AssistivetTouchService onDestroy==");
        // Releasing the singleton makes the next service instance reload its settings and the UART
        // config from scratch.
        AssistiveSettings.getInstance(this).release();
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LOG.print("==AssistivetTouchService onCreate==");
        mWindowUtil = new WindowUtil(this);
        registAssistiveReceiver();
    }


    private BroadcastReceiver receiver;

    private class MReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // States 0x02 and 0x03 hide the menu. Any other value is ignored, including the 0xf0
            // used when the extra is missing.
            if ("com.fentavan.action.ACTION_MCU_STATE_CHANGE".equals(action)) {
                //收到的MCU发过来的数据
                byte state = intent.getByteExtra("extra_mcu_state", (byte) 0xf0);
                if (state == 0x03 || state == 0x02) {
                    mWindowUtil.hideMenu();
                }
            } else if ("com.bt.ACTION_BT_OUTGOING_CALL".equals(action) || "com.bt.ACTION_BT_INCOMING_CALL".equals(action)) {
                //蓝牙电话拨打进来或拨出 ，power键disable
                mWindowUtil.setPowerButtonEnable(false);
            } else if ("com.bt.ACTION_BT_END_CALL".equals(action) || "com.bt.ACTION_BT_HFP_RELEASE".equals(action)) {
                //蓝牙电话结束或被挂断，power键enable
                mWindowUtil.setPowerButtonEnable(true);
            }
        }
    }

    private void registAssistiveReceiver(){
        IntentFilter filter;
        filter = new IntentFilter();
        //把mcu发过来的信息告诉assistivetouch
        filter.addAction("com.fentavan.action.ACTION_MCU_STATE_CHANGE");
        //蓝牙电话拨打进来或拨出
        filter.addAction("com.bt.ACTION_BT_OUTGOING_CALL");
        //蓝牙电话结束
        filter.addAction("com.bt.ACTION_BT_END_CALL");
        filter.addAction("com.bt.ACTION_BT_INCOMING_CALL");
        filter.addAction("com.bt.ACTION_BT_HFP_RELEASE");

        receiver = new MReceiver();
        registerReceiver(receiver, filter);
    }
}
