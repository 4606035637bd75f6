/*
 * Routes UI events of the CAN settings app between system broadcasts, a floating shortcut menu and
 * one CommonUiOperationCallback. The constructor registers mCommonUIOperationReceiver for a fixed
 * set of actions. The receiver passes 360 camera, DVR, camera mode, touch point and view mode
 * events to the callback set through setCommonUiCallback, and drops them while none is set. Float
 * menu clicks either broadcast actions that this same receiver listens for, or open and close
 * pages. Those page toggles are tracked in lastClickCanApp and isActivityInvisible, and the
 * FINISHED_ACTIVITY broadcast sets the latter.
 */
package com.fentavan.can.setting.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.fentavan.can.setting.define.CanApp;
import com.fentavan.can.setting.ui.common.callback.CommonUiOperationCallback;
import com.fentavan.can.setting.ui.common.view.CanFloatMenu;
import com.fentavan.can.setting.ui.common.view.On360CameraKeyView;
import com.fentavan.can.setting.util.ActivityManagerUtils;
import com.fentavan.can.setting.util.AppStartHelper;
import com.fentavan.can.setting.util.CanConfigUtil;
import com.fentavan.can.setting.util.CanFloatMenuUtils;
import com.fentavan.can.setting.util.DeviceUtil;
import com.android.utils.log.JLog;

import java.util.ArrayList;
import java.util.List;

public class CanUiOperationManager {
	
	private static final JLog LOG = new JLog("CommonUiOperationManager", true,
			3);
	private Context mContext;
	private CommonUiOperationCallback mCommonUiOperationCallback;
	/**
	 * Set by getInstance and cleared by release, so the first getInstance after release builds a
	 * new manager and registers the receiver again.
	 */
	public static CanUiOperationManager instance;
	private On360CameraKeyView mOn360CameraKeyView;
	private CanFloatMenu canFloatMenu;
	/**
	 * Menu item from the most recent click that opened a page; clicking the same item again closes
	 * it, and null makes the next click open.
	 */
	private CanApp lastClickCanApp;
	private List<CanApp> canApps = new ArrayList<CanApp>();
	private ActivityManagerUtils activityManagerUtils;
	/**
	 * Set true by the FINISHED_ACTIVITY broadcast and reset to false when a fragment page is
	 * started; while true, clicking the same fragment item opens it again instead of closing.
	 */
	private boolean isActivityInvisible = false;
	public interface CameraSetingParam{
		public static byte ANGLE_MODE1=0x00;
		public static byte ANGLE_MODE2=0x01;
		public static byte ANGLE_MODE3=0x02;
		public static byte ANGLE_MODE4=0x03;
		public static byte ANGLE_MODE5=0x04;
		public static byte ANGLE_MODE6=0x05;
		public static byte ANGLE_MODE7=0x06;
		public static byte ANGLE_MODE8=0x07;
	}

	/**
	 * Registers the receiver at once, so each constructed manager has to be paired with release to
	 * unregister it from the same context.
	 */
	public CanUiOperationManager(Context mContext) {
		this.mContext = mContext;
		IntentFilter mIntentFilter = new IntentFilter();
		mIntentFilter.addAction("com.fentavan.can.action.action_360_info_setting");
		mIntentFilter.addAction("com.fentavan.can.action.action_360_long_click");
		mIntentFilter.addAction("com.fentavan.can.action.action_dvr_setting");
		mIntentFilter.addAction("com.fentavan.can.action.action_camera_change_setting");
		mIntentFilter.addAction("com.fentavan.can.action_360_view_SetBackcarSetting");
		mIntentFilter
				.addAction("com.fentavan.can.setting.service.ACTION_CAR360_CAMERA_POINT");
		mIntentFilter.addAction("com.fentavan.action.FINISHED_ACTIVITY");
		mIntentFilter.addAction("com.fentavan.action.CAN_FLOAT_MENU_SHOW_ACTION");
		mContext.registerReceiver(mCommonUIOperationReceiver, mIntentFilter);
	}

	public void setCommonUiCallback(
			CommonUiOperationCallback mCommonUiOperationCallback) {
		this.mCommonUiOperationCallback = mCommonUiOperationCallback;
	}

	/**
	 * Only the first call's context is kept; later calls ignore their argument until release
	 * clears instance.
	 */
	public static CanUiOperationManager getInstance(Context mContext) {
		if (null == instance) {
			instance = new CanUiOperationManager(mContext);
		}
		return instance;
	}

	/**
	 * Toggles only when the requested state differs from isOpen, so repeated calls with the same
	 * flag do nothing.
	 */
	public void showOrCloseVirtualView(boolean isShow) {
		if (null == mOn360CameraKeyView) {
			// If set360ViewParams ran first, the view built there with the one-argument
			// constructor is reused and this one is skipped.
			mOn360CameraKeyView = new On360CameraKeyView(mContext,true);
		}
		if (isShow && !mOn360CameraKeyView.isOpen()) {
			mOn360CameraKeyView.showView();
		} else if (!isShow && mOn360CameraKeyView.isOpen()) {
			mOn360CameraKeyView.closeView();
		}
	}
	
	/**
	 * An existing canFloatMenu is not rebuilt here; showCanFloatMenu creates it, and only once.
	 */
	public void setCanFloatMenuItems(List<CanApp> canApps) {
		this.canApps = canApps;
	}
	
	/**
	 * Overwrites any list set earlier. A non-empty list turns the switcher on and shows or hides
	 * the menu by the saved display setting; a null or empty list turns the switcher off and
	 * leaves the menu untouched.
	 */
	public void initCanFloatMenu(){
		CanFloatMenuUtils canFloatMenuUtils = CanFloatMenuUtils.getInstance(mContext);
		canApps = canFloatMenuUtils.loadFloatMenuItemsFromResource();
		if(null != canApps && canApps.size() > 0){
			CanConfigUtil.setCanFloatMenuSwitcherVisible(mContext, true);
			showCanFloatMenu(CanConfigUtil.getIsDispayCanFloatMenu(mContext));
		}else{
			CanConfigUtil.setCanFloatMenuSwitcherVisible(mContext, false);
		}
	}
	
	/**
	 * Returns early without items, so the menu is never built empty; once built, only show or
	 * close runs, each only when isShown differs from the request.
	 */
	private void showCanFloatMenu(boolean isShow) {
		if (null == canApps || canApps.size() <= 0) {
			return;
		}
		if (null == canFloatMenu) {
			canFloatMenu = new CanFloatMenu(mContext, canApps);
			canFloatMenu.setOnFloatMenuClickListener(onFloatMenuClickListener);
			canFloatMenu.initWindow(canApps);
		}
		if (isShow && !canFloatMenu.isShown()) {
			canFloatMenu.show();
		} else if (!isShow && canFloatMenu.isShown()) {
			canFloatMenu.close();
		}
	}
	
	/**
	 * Both overloads create the key view on demand, so text and parameters can be set before
	 * showOrCloseVirtualView first shows it.
	 */
	public void set360ViewParams(Integer drawableId,String msg,boolean isFlicker,int[] flickerArgas){
		if (null == mOn360CameraKeyView) {
			mOn360CameraKeyView = new On360CameraKeyView(mContext);
		}
		mOn360CameraKeyView.set360ViewParams(drawableId, msg,isFlicker,flickerArgas);
	}
	
	public void set360ViewParams(String msg){
		if (null == mOn360CameraKeyView) {
			mOn360CameraKeyView = new On360CameraKeyView(mContext);
		}
		mOn360CameraKeyView.set360ViewText(msg);
	}

	/**
	 * Three feature ids send broadcasts. Every other item toggles a page: fragment pages open
	 * through startCanApp by idKey, and activity pages open through startCarApp by appClass.
	 */
	public CanFloatMenu.OnFloatMenuClickListener onFloatMenuClickListener = new CanFloatMenu.OnFloatMenuClickListener() {
		public void onFloatMenuClick(int position, CanApp info) {
			Log.d("", "floatmenutest-->itemName:"+ info.idKey + ", className:" + info.appClass);
			if ("feature_air_control".equals(info.idKey)) {
				// Portrait sends the air control key broadcast carrying 0xFF in
				// extra_air_control_key; landscape sends the shortcut key broadcast with no extra.
				if (DeviceUtil.isScreenPortraitStatus(mContext)) {
					Intent intent = new Intent("com.fentavan.can.action_send_air_control_key");
					intent.putExtra("extra_air_control_key", (byte) 0xFF);
					mContext.sendBroadcast(intent);
				} else {
					mContext.sendBroadcast(new Intent("com.fentavan.can.action_send_air_shortcut_key"));
				}
			} else if ("feature_360_camera".equals(info.idKey)) {
				// Picked up by mCommonUIOperationReceiver, which turns it into on360InfoKeyPress
				// when a callback is set.
				mContext.sendBroadcast(new Intent("com.fentavan.can.action.action_360_info_setting"));
			} else if ("feature_dvr_setting".equals(info.idKey)) {
				mContext.sendBroadcast(new Intent("com.fentavan.can.action.action_dvr_setting"));
			} else {
				if (info.isFragment) {
					// a second click while the page is still shown closes it
					if (lastClickCanApp != null && !isActivityInvisible
							&& info.idKey != null && info.idKey.equals(lastClickCanApp.idKey)) {
						// Clearing lastClickCanApp makes the next click on any fragment item open
						// its page.
						Intent intent = new Intent();
						intent.setAction("com.fentavan.action.FINISH_ACTIVITY");
						mContext.sendBroadcast(intent);
						lastClickCanApp = null;
					} else {
						isActivityInvisible = false;
						lastClickCanApp = info;
						if (info.idKey != null) {
							AppStartHelper.startCanApp(mContext, info.idKey);
						}
					}
				} else {
					// Unlike the fragment branch, no idKey is compared: any earlier click plus
					// this item's activity on top closes it through finishActivityclass on
					// info.cls.
					if (lastClickCanApp != null && AppStartHelper.isActivityOnTop(mContext.getApplicationContext(), info.appClass)) {
						lastClickCanApp = null;
						if (activityManagerUtils == null) {
							activityManagerUtils = ActivityManagerUtils.getInstance();
						}
						activityManagerUtils.finishActivityclass(info.cls);
					} else {
						lastClickCanApp = info;
						AppStartHelper.startCarApp(mContext.getApplicationContext(), info.appClass);
					}
				}
			}
		}

		@Override
		public void onFloatMenuLongClick(int position, CanApp canApp) {
			String idKey = canApp.idKey;
			if ("feature_360_camera".equals(idKey)) {
				Intent intent = new Intent("com.fentavan.can.action.action_360_long_click");
				mContext.sendBroadcast(intent);
			}
		}
	};

	/**
	 * The object must not be used after this, since mContext is null; get a fresh manager through
	 * getInstance.
	 */
	public void release() {
		mContext.unregisterReceiver(mCommonUIOperationReceiver);
		mContext = null;
		instance = null;
	}

	/**
	 * The context parameter shadows the field inside this method; branches that reach the callback
	 * skip it silently when none is set.
	 */
	private BroadcastReceiver mCommonUIOperationReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context mContext, Intent mIntent) {
			String intentAction = mIntent.getAction();
			if (intentAction
					.equals("com.fentavan.can.action.action_360_info_setting")) {
				if (null != mCommonUiOperationCallback) {
					mCommonUiOperationCallback.on360InfoKeyPress();
				}
			} else if (intentAction
					.equals("com.fentavan.can.action.action_360_long_click")) {
				if (null != mCommonUiOperationCallback) {
					mCommonUiOperationCallback.on360InfoKeyLongClick();
				}
			} else if (intentAction
					.equals("com.fentavan.can.action.action_dvr_setting")) {
				if (null != mCommonUiOperationCallback) {
					mCommonUiOperationCallback.onDvrKeyPress();
				}
			} else if (intentAction
					.equals("com.fentavan.can.action.action_camera_change_setting")) {
				// Defaults to 0x00 when extra_camera_change_info is missing.
				byte mode = mIntent.getByteExtra("extra_camera_change_info", (byte)0x00);
				if (null != mCommonUiOperationCallback) {
					mCommonUiOperationCallback.onCameraChangeMode(mode);
				}

			} else if (intentAction
					.equals("com.fentavan.can.setting.service.ACTION_CAR360_CAMERA_POINT")) {
				// Missing coordinates default to 0, so an intent without extras reports (0, 0).
				int x = mIntent.getIntExtra(
						"EXTRA_CAR360_CAMERA_POINT_X", 0);
				int y = mIntent.getIntExtra(
						"EXTRA_CAR360_CAMERA_POINT_Y", 0);
				LOG.print("x------->" + x + " y--------->" + y);
				if (null != mCommonUiOperationCallback) {
					mCommonUiOperationCallback.onTouchChange(x, y);
				}
			} else if (intentAction.equals("com.fentavan.action.FINISHED_ACTIVITY")) {
				// Only marks the page as gone; the next click on the same fragment item then opens
				// it instead of closing.
				isActivityInvisible = true;
			}else if (intentAction.equals("com.fentavan.action.CAN_FLOAT_MENU_SHOW_ACTION")) {
				// Does nothing until initCanFloatMenu or setCanFloatMenuItems has supplied items,
				// because the list starts empty.
				showCanFloatMenu(CanConfigUtil.getIsDispayCanFloatMenu(mContext));
			}else if (intentAction
					.equals("com.fentavan.can.action_360_view_SetBackcarSetting")) {
				byte mode = mIntent.getByteExtra("extra_360_view_info", (byte)0x00);
				if (null != mCommonUiOperationCallback) {
					mCommonUiOperationCallback.on360ViewMode(mode);
				}
			}
		}
	};
}
