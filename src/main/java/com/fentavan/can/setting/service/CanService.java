/*
 * Long-running service that brings up the CAN stack. On creation it makes sure stored car config
 * exists, then asks AbsCanFactory for a CAN manager. Only if one is returned does it restart CAN,
 * initialise GPS speed, register receivers, open serial communication through DataHandler, set up
 * the float menu and start the car-version check. Clients that bind get DataHandler's remote
 * interface. The service is sticky and sends itself a new start request from onDestroy, so
 * stopping it is followed at once by another start.
 */
package com.fentavan.can.setting.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

import com.fentavan.can.outerfaces.CanRemote4OuterFeature;
import com.fentavan.can.service.GpsSpeedParser;
import com.fentavan.can.setting.abs.AbsCanFactory;
import com.fentavan.can.setting.abs.AbsCanManager;
import com.fentavan.can.setting.abs.IAbsCanManager;
import com.fentavan.can.setting.manager.CanUiOperationManager;
import com.fentavan.can.setting.ui.receiver.CanReceiver;
import com.fentavan.can.setting.util.CanConfigUtil;
import com.android.utils.log.JLog;

@SuppressLint("HandlerLeak")
public class CanService extends Service {
	private final JLog LOG = new JLog(CanService.class.getSimpleName(), true, 3);
	/**
	 * One CanReceiver instance serves both the system-wide and the local broadcast registrations.
	 */
	private CanReceiver receiver = new CanReceiver();
	private Context mContext;
	private DataHandler dataHandler;
	@Override
	public void onCreate() {
		super.onCreate();
		mContext = getApplicationContext();
		// The init flag gates a one-time reset, so car config is reset before the factory is asked
		// for a manager only while the flag is still unset.
		boolean isCanRuleConfigInit = CanConfigUtil.getCanRuleConfigInit(mContext);
		if(!isCanRuleConfigInit){
			CanConfigUtil.resetCarConfig(mContext);
		}
		AbsCanManager<IAbsCanManager> mCanManager = AbsCanFactory.getInstance(mContext).createCanManager(mContext);
		// When no manager is returned, nothing else is set up: dataHandler stays null, so onBind
		// returns null and onDestroy skips unregistering.
		if (mCanManager != null) {
			RebootCanService.rebootCan(mContext);
			GpsSpeedParser.getInstance(mContext).initGpsSpeed();
			registerBroadcast();
			dataHandler = new DataHandler(this);
			dataHandler.initSerialPortCommunication();
			// 初始化can浮窗菜单
			CanUiOperationManager mCanUiOperationManager = CanUiOperationManager.getInstance(mContext);
			mCanUiOperationManager.initCanFloatMenu();
			CarVersionChecker carVersionChecker = new CarVersionChecker(mContext);
			carVersionChecker.startCheckCarVersion();
			// The flag is set only here, so default config is written once. Later creations skip
			// both the earlier reset and this step, but only after a creation where a manager was
			// obtained.
			if(!CanConfigUtil.getCanRuleConfigInit(mContext)){
				CanConfigUtil.initDefaultCanConfig(mContext);
				CanConfigUtil.setCanRuleConfigInit(mContext, true);
			}
		}
	}

	private void registerBroadcast() {

		// Actions in this filter are accepted only from senders holding the broadcast permission
		// passed to registerReceiver below.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.fentavan.can.action_show_radar");
		intentFilter.addAction("com.android.action.ACTION_BACKCAR_STATE_CHANGE");
        intentFilter.addAction("com.fentavan.action.ACTION_HAND_BREAK_STATE_CHANGE");
        intentFilter.addAction("com.fentavan.ACTION_BACKCAR_VIDEO_SIGNAL_STATE");
		intentFilter.addAction("com.fentavan.can.action_show_backcar_setting");
        intentFilter.addAction("com.fentavan.action.360.state");
		intentFilter.addAction("com.fentavan.ACTION_NEED_TO_SHOW_SYSTEM_UI");
        intentFilter.addAction("com.fentavan.action.OPEN_CLOSE_RIGHT_CAMERA_ACTION");
        intentFilter.addAction("com.fentavan.action.ACTION_KEY_VALUE");
        intentFilter.addAction("com.fentavan.action.ACTION_MCU_STATE_CHANGE");
		intentFilter.addAction(Intent.ACTION_LOCALE_CHANGED);

        mContext.registerReceiver(receiver, intentFilter, "com.fentavan.permission.BROADCAST", null);

		// These actions come through LocalBroadcastManager, so only senders inside this process
		// reach the receiver.
		IntentFilter localBroadcastFilter = new IntentFilter();
        localBroadcastFilter.addAction("com.fentavan.can.action_show_aircondition");
        localBroadcastFilter.addAction("com.fentavan.can.action_show_car_door");
        localBroadcastFilter.addAction("com.fentavan.can.action_show_car_door_4volkswagen");
        localBroadcastFilter.addAction("com.fentavan.can.action.action_show_car_warnning_info");
        localBroadcastFilter.addAction("com.fentavan.can.action_show_volume_status");
        //切换新旧雷达
        localBroadcastFilter.addAction("com.fentavan.can.action_new_old_radar_switch");
		LocalBroadcastManager mLocalBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        mLocalBroadcastManager.registerReceiver(receiver, localBroadcastFilter);
	}

	@Override
	public IBinder onBind(Intent intent) {
		if(dataHandler != null){
			// The binder comes from DataHandler; without a CAN manager, binding yields null.
			return dataHandler.getmCanRemote4OuterFeature();
		}else{
			LOG.print("onBind-->");
			return null;
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		LOG.print("onStartCommand-->Service.START_STICKY");
		// START_STICKY asks the system to recreate the service after its process is killed.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LOG.print("onDestroy-->");
		// The guard mirrors onCreate: the receiver was registered only in the branch that also
		// created dataHandler, and unregistering a receiver that was never registered throws
		// IllegalArgumentException.
		if (dataHandler != null) getApplicationContext().unregisterReceiver(receiver);
		if (dataHandler != null) {
			dataHandler.release();
		}
		// A new start request for the same action is sent right after teardown.
		startMyselft();
	}

	private void startMyselft() {
		Intent intent = new Intent();
		intent.setAction("com.fentavan.can.setting.service.ACTION_CAN_SERVICE");
		intent.setPackage(getPackageName());
		startService(intent);
	}
}
