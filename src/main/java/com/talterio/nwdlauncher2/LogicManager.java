/*
 * Handles the launcher page's events and the visibility of its control groups. handleEvent first
 * catches events whose first parameter is the shadow or small-window key, then strips a known
 * prefix from the event name and runs the action: small window, screen off, mute toggle, volume
 * step or shadow start. onCreate registers a mute receiver, shows the current mute state and sets
 * each app-dependent group by whether its packages are installed; onDestroy unregisters the
 * receiver. Mute and volume work goes through VolumeWidget's static helpers.
 */
package com.talterio.nwdlauncher2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.fentavan.kernel.utils.KernelUtils;
import com.talterio.BaseLogic;
import com.talterio.GlobalManage;
import com.talterio.LogicManagerBase;
import com.talterio.volumewidget.VolumeWidget;

/**
 * 主控响应类(每个界面都创建，窗口id "nwdlauncher2")：小窗口、关屏、静音/音量、阴影遮罩，
 * 以及按已安装应用显示/隐藏的 LaunchCommon 控件组。
 */
public class LogicManager extends LogicManagerBase {
	private static final String TAG = "LogicManager";

	private static final String KEY_SMALLWINDOW_APP = "nwdlauncher2LaunchCommon__SmallWindowApp";
	private static final String KEY_SHADOW = "nwdlauncher2LaunchCommon__ShadowReturnToMainScreenAutomatically";
	private static final String KEY_MUTE_ON = "nwdlauncher2LaunchCommon__MuteOn";
	private static final String KEY_MUTE_OFF = "nwdlauncher2LaunchCommon__MuteOff";
	// 事件名有两种写法：界面发送的 nwdlauncher2nwdlauncher2__X 和 ActionKeyCommon 中的 nwdlauncher2NwdLauncher__X
	private static final String[] EVENT_PREFIXES = {"nwdlauncher2nwdlauncher2__",
			"nwdlauncher2NwdLauncherSmallWindow__", "nwdlauncher2NwdLauncher__"};

	private Context mContext;
	private String mPageName;

	/**
	 * A nonzero byte means muted; a missing extra reads as 0, which means unmuted.
	 */
	private BroadcastReceiver mMuteReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			showMute(intent.getByteExtra("extra_mute_state", (byte) 0) != 0);
		}
	};

	public LogicManager(Context context, String pageName, BaseLogic.LogicCallback callback) {
		super(context, pageName, callback);
		mContext = context;
		mPageName = pageName;
	}

	@Override
	public void onCreate(Object... params) {
		Log.d(TAG, "onCreate " + mPageName);
		// The receiver is registered before the next line reads the state, so a change made after
		// that read still arrives. A failure is only printed, and the page still gets created.
		try {
			mContext.registerReceiver(mMuteReceiver, new IntentFilter(VolumeWidget.ACTION_MUTE_STATE_CHANGE));
		} catch (Exception e) {
			e.printStackTrace();
		}
		showMute(VolumeWidget.isMute(mContext));
		// Each group counts as installed when any one of its packages is found.
		showByInstalled("Hicar", "ExistShow", "ExistHide", "com.fentavan.hicar.app", "com.huawei.hicar");
		showByInstalled("DoubleRecord", "ExistShow", "ExistHide", "com.fentavan.carkithd2cam");
		showByInstalled("CarkitDegreescamera", "Show", "ExistHide", "com.fentavan.carkit360camera");
	}

	@Override
	public void onDestroy() {
		// Unregistering a receiver that is not registered throws IllegalArgumentException, which
		// is caught here.
		try {
			mContext.unregisterReceiver(mMuteReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean handleEvent(String eventName, String... params) {
		if (eventName == null) {
			return false;
		}
		// These two checks look only at params[0], before the name is parsed, so any event
		// carrying these keys is consumed.
		if (params != null && params.length > 0 && KEY_SHADOW.equals(params[0])) {
			// 阴影遮罩被触摸或计时到：返回主屏
			GlobalManage.setViewContent(mPageName, KEY_SHADOW, "return");
			return true;
		}
		if (params != null && params.length > 0 && KEY_SMALLWINDOW_APP.equals(params[0])) {
			Log.d(TAG, "SmallWindowApp event " + eventName);
			return true;
		}
		String action = null;
		// The loop has no break, but with these prefixes only one can match; for example,
		// nwdlauncher2NwdLauncher__ScreenOff gives ScreenOff.
		for (String prefix : EVENT_PREFIXES) {
			if (eventName.startsWith(prefix)) {
				action = eventName.substring(prefix.length());
			}
		}
		if (action == null) {
			return false;
		}
		String param = params != null && params.length > 0 ? params[0] : null;
		Log.d(TAG, "handleEvent " + action + " " + param);
		// This matches by prefix, so longer names match too. A missing or non-digit parameter
		// still returns true, but nothing is started.
		if (action.startsWith("StartSmallWindow")) {
			// 参数为界面控件的tag：小窗口中要启动的应用序号
			if (!TextUtils.isEmpty(param) && TextUtils.isDigitsOnly(param)) {
				GlobalManage.setViewContent(mPageName, KEY_SMALLWINDOW_APP, "StartSmallWindowApp", param);
			}
		} else if ("ScreenOff".equals(action)) {
			KernelUtils.requestSetBackLightSwitch(mContext, false);
		} else if ("VolumeMute".equals(action)) {
			// Shows the requested state at once; the receiver updates it again when the system
			// broadcasts the change.
			showMute(VolumeWidget.toggleMute(mContext));
		} else if ("VolumeAdd".equals(action) || "VolumeSub".equals(action)) {
			VolumeWidget.changeVolume(mContext, "VolumeAdd".equals(action));
		} else if ("StartShadow".equals(action)) {
			GlobalManage.setViewContent(mPageName, KEY_SHADOW, "start");
		} else {
			return false;
		}
		return true;
	}

	private void showMute(boolean mute) {
		VolumeWidget.showMute(mPageName, KEY_MUTE_ON, KEY_MUTE_OFF, mute);
	}

	/** 任一应用已安装时显示 LaunchCommon__&lt;name&gt;&lt;show&gt; 控件组，隐藏 &lt;name&gt;&lt;hide&gt; 组 */
	private void showByInstalled(String name, String show, String hide, String... packages) {
		boolean installed = false;
		// The loop does not stop at the first hit. getPackageInfo throws NameNotFoundException for
		// a missing package, and that leaves installed unchanged.
		for (String pkg : packages) {
			try {
				mContext.getPackageManager().getPackageInfo(pkg, 0);
				installed = true;
			} catch (PackageManager.NameNotFoundException e) {
			}
		}
		// For DoubleRecord with its package found, DoubleRecordExistShow gets 1 and
		// DoubleRecordExistHide gets 0; with none found, or no packages given, the values swap.
		GlobalManage.setViewDisplay(mPageName, "nwdlauncher2LaunchCommon__" + name + show, installed ? "1" : "0");
		GlobalManage.setViewDisplay(mPageName, "nwdlauncher2LaunchCommon__" + name + hide, installed ? "0" : "1");
	}
}
