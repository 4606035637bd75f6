/*
 * A countdown timer that, when it runs out, starts one of several activities, but only if
 * automatic startup is switched on. The on/off flag is read from a settings table key when the
 * timer is built and is then kept current by a broadcast receiver, which also writes each change
 * back to that key. The constructor registers the receiver, so the owner must call relase once the
 * timer is no longer needed. onTick does nothing, so all work happens in onFinish.
 */
package com.android.nwd.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.CountDownTimer;

import com.fentavan.kernel.source.SettingTableKey;

public class CountTimerUtil extends CountDownTimer{
	private Context mContext;
	private boolean startOrNot ;
	private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			// Any positive extra turns the flag on and stores 1. Zero, a negative value or a
			// missing extra (which defaults to 0) turns it off and stores 0.
			if (intent.getAction().equals("com.fentavan.ACTION_STARTUI_APPPLICATION")) {
				int value = intent.getIntExtra("startup_application", 0);
				if (value > 0) {
					startOrNot = true;
					SettingTableKey.writeDataToTable(mContext.getContentResolver(),
							"desktop_automatic_startup_applicationItemIconNew", 1);
				} else {
					startOrNot = false;
					SettingTableKey.writeDataToTable(mContext.getContentResolver(),
							"desktop_automatic_startup_applicationItemIconNew", 0);
				}
			}
		}
	};
	
	/**
	 * @param millisInFuture 总时长
	 * @param countDownInterval 时间间隔
	 */
	public CountTimerUtil(long millisInFuture, long countDownInterval, Context context) {
		super(millisInFuture, countDownInterval);
		mContext = context;
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.fentavan.ACTION_STARTUI_APPPLICATION");//UI选定开机启动
		mContext.registerReceiver(mReceiver, intentFilter);
		int bootWithUI = SettingTableKey.getIntValue(mContext.getContentResolver(),
					"desktop_automatic_startup_applicationItemIconNew", 0);
		// The flag is seeded from the stored value so the timer behaves correctly before any
		// broadcast arrives; any stored value above 0 counts as on.
		startOrNot = bootWithUI > 0 ? true : false;
	}

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
    	// With the flag off, the timer expires without doing anything.
    	if (startOrNot) {
			timeOutAction();
		}
    }

    private void timeOutAction() {
		/*依次尝试启动屏保、锁屏、车载显示屏App*/ 
		Intent intent = new Intent();
		// The context passed in need not be an activity, and the platform refuses to start an
		// activity from a non-activity context unless a new task is requested.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The same intent is reused and only its target is replaced, so the first of the four
		// targets that starts without throwing wins. If all four fail, the last exception is
		// swallowed and nothing starts.
		try {
			intent.setClassName("com.fentavan.screensaver", "com.fentavan.screensaver.MainActivity");
	    	mContext.startActivity(intent);
		}catch (Exception e1) {
			try {
				intent.setClassName("com.android.launcher","com.fentavan.android.lock.screen.ui.LockScreenActivity");
				mContext.startActivity(intent);
			}catch (Exception e2) {
				try {
					intent.setClassName("com.fentavan.android.lock.screen.ui", "com.fentavan.android.lock.screen.ui.LockScreenActivity");
					mContext.startActivity(intent);
				} catch (Exception e) {
					try {
						intent.setClassName("com.fentavan.carscreen", "com.fentavan.carscreen.MainActivity");
						mContext.startActivity(intent);
					} catch (Exception e3) {
					}
				}
			}
			
		}
	}
    
    /**
     * Undoes the registration made in the constructor. A second call makes the platform throw,
     * because the receiver is then no longer registered.
     */
    public void relase() {
    	if (mContext != null) {
    		mContext.unregisterReceiver(mReceiver);
		}
    }
}
