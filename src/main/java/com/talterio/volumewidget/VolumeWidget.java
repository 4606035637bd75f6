/*
 * Drives the volume window. The mute button toggles the system mute, the plus and minus buttons
 * step the volume through VScreenKeyUtil, and the progress bar broadcasts a chosen volume and
 * shows it. onCreate registers one receiver for mute and system-value broadcasts, then fills the
 * bar maximum, the current volume and the mute state from the settings table; onDestroy
 * unregisters it. The static helpers isMute, toggleMute, changeVolume and showMute are also used
 * by the launcher page logic, with its own keys.
 */
package com.talterio.volumewidget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.fentavan.kernel.source.SettingTableKey;
import com.fentavan.kernel.utils.KernelUtils;
import com.talterio.BaseLogic;
import com.talterio.GlobalManage;
import com.talterio.LogicManagerBase;
import com.talterio.statusbarwidget.VScreenKeyUtil;

/**
 * 音量窗口(悬浮音量/电话对话框 phonedialog_horizontal，窗口id "volume")：
 * 静音切换、音量加减、拖动音量条设置音量，显示静音状态和当前音量。
 */
public class VolumeWidget extends LogicManagerBase {
	private static final String TAG = "VolumeWidget";

	public static final String ACTION_MUTE_STATE_CHANGE = "com.fentavan.ACTION_MUTE_STATE_CHANGE";
	public static final String ACTION_SYSTEM_VALUE_CHANGE = "com.fentavan.action.ACTION_SYSTEM_VALUE_CHANGE";
	private static final String ACTION_SET_CURRENT_VOLUME = "com.fentavan.CUSTOM_SET_CURRENT_VOLUME";

	private static final String KEY_MUTE = "volumeCommKey__VolumeMute";
	private static final String KEY_SUB = "volumeCommKey__VolumeSub";
	private static final String KEY_ADD = "volumeCommKey__VolumeAdd";
	private static final String KEY_PROGRESS = "volumeCommKey__VolumeProgressBar";
	private static final String KEY_VALUE = "volumeCommKey__VolumeValue";
	private static final String KEY_MUTE_ON = "volumeCommKey__MuteOn";
	private static final String KEY_MUTE_OFF = "volumeCommKey__MuteOff";

	private Context mContext = null;
	private String mPageName = null;

	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (ACTION_MUTE_STATE_CHANGE.equals(intent.getAction())) {
				showMute(intent.getByteExtra("extra_mute_state", (byte) 0) != 0);
			} else if (intent.getIntExtra("extra_type", 0) == 2) {
				showVolume(intent.getIntExtra("extra_value", 0));
			}
		}
	};

	public VolumeWidget(Context context, String pageName, BaseLogic.LogicCallback callback) {
		super(context, pageName, callback);
		mContext = context;
		mPageName = pageName;
	}

	/** 系统是否静音 */
	public static boolean isMute(Context context) {
		// Only 1 counts as muted; any other value reads as unmuted.
		return SettingTableKey.getIntValue(context.getContentResolver(), "mcu_mute_state") == 1;
	}

	/** 切换静音，返回切换后的状态 */
	public static boolean toggleMute(Context context) {
		// Returns the requested state without reading it back, and callers display it at once.
		boolean mute = !isMute(context);
		KernelUtils.requestSetMute(context, mute);
		return mute;
	}

	/** 音量加/减(模拟方控按键) */
	public static void changeVolume(Context context, boolean add) {
		VScreenKeyUtil.getInstance(context).volPulsOrminus(add);
	}

	@Override
	public void onCreate(Object... params) {
		Log.d(TAG, "onCreate.");
		try {
			IntentFilter filter = new IntentFilter(ACTION_MUTE_STATE_CHANGE);
			filter.addAction(ACTION_SYSTEM_VALUE_CHANGE);
			mContext.registerReceiver(mReceiver, filter);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The maximum, which is 40 when the setting is absent, goes to the bar prefixed with #. It
		// is sent before the plain number that showVolume sends to the same key.
		GlobalManage.setViewContent(mPageName, KEY_PROGRESS,
				"#" + SettingTableKey.getIntValue(mContext.getContentResolver(), "mcu_max_volume", 40));
		showVolume(SettingTableKey.getIntValue(mContext.getContentResolver(), "mcu_system_volume", 0));
		showMute(isMute(mContext));
	}

	@Override
	public void onDestroy() {
		try {
			mContext.unregisterReceiver(mReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean handleEvent(String eventName, String... params) {
		if (KEY_MUTE.equals(eventName)) {
			showMute(toggleMute(mContext));
		} else if (KEY_ADD.equals(eventName) || KEY_SUB.equals(eventName)) {
			changeVolume(mContext, KEY_ADD.equals(eventName));
		} else if (params != null && params.length > 1 && KEY_PROGRESS.equals(params[0])
				&& ("onStopTrackingTouch".equals(eventName) || "onProgressChanged".equals(eventName))) {
			// A non-numeric value throws NumberFormatException, which is not caught here.
			int volume = Integer.parseInt(params[1]);
			Intent intent = new Intent(ACTION_SET_CURRENT_VOLUME);
			intent.putExtra("extra_custom_set_current_volume_value", volume);
			mContext.sendBroadcast(intent);
			// The number text updates right away, without waiting for a system broadcast.
			GlobalManage.setViewContent(mPageName, KEY_VALUE, String.valueOf(volume));
		} else {
			return false;
		}
		return true;
	}

	private void showMute(boolean mute) {
		showMute(mPageName, KEY_MUTE_ON, KEY_MUTE_OFF, mute);
	}

	/** 静音时显示 keyOn 控件组、隐藏 keyOff 组，否则相反 */
	public static void showMute(String pageName, String keyOn, String keyOff, boolean mute) {
		GlobalManage.setViewDisplay(pageName, keyOn, mute ? "1" : "0");
		GlobalManage.setViewDisplay(pageName, keyOff, mute ? "0" : "1");
	}

	/**
	 * Sets both the bar position and the number text to the same value.
	 */
	private void showVolume(int volume) {
		GlobalManage.setViewContent(mPageName, KEY_PROGRESS, String.valueOf(volume));
		GlobalManage.setViewContent(mPageName, KEY_VALUE, String.valueOf(volume));
	}
}
