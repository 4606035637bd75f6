/*
 * Receives voice-command broadcasts and routes each one by its action. Air-conditioning commands
 * either send a broadcast that turns the air conditioning off, or become an AirConditionState that
 * is checked against currentAcState and passed to the AC listener, repeated `times` times. CD,
 * tuner, camera, selected key-value, speech and window commands are passed unchanged to the
 * general listener. Focus changes become a simulated key press and release through
 * CarKeyEventManager. The single instance registers its receiver when first created and stops
 * receiving after release(). sendTTSMsg asks for text to be spoken only when the UI language is
 * Chinese.
 */
package com.fentavan.can.setting.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.fentavan.can.service.data.AirConditionState;
import com.fentavan.can.setting.abs.CanVoiceCommand;
import com.fentavan.can.setting.util.DeviceUtil;
import com.android.utils.log.JLog;

import java.util.Locale;

public class CanVoiceCommandManager {
	private static final JLog LOG = new JLog("mCanVoiceCommandManager", true, 3);
	private static CanVoiceCommandManager mInstance = null;
	private Context mContext;
	private IOnAcVoiceCommandReceiveListener mOnAcVoiceCommandReceiveListener;
	private IOnCanVoiceCommandReceiveListener mOnCanVoiceCommandReceiveListener;
	/**
	 * Baseline that each voice-built state is compared with before it is dispatched. It starts as
	 * an empty AirConditionState until setCurrentAcState replaces the reference.
	 */
	private AirConditionState currentAcState = new AirConditionState();

	public void setOnAcVoiceCommandReceiveListener(IOnAcVoiceCommandReceiveListener onAcVoiceCommandReceiveListener) {
		this.mOnAcVoiceCommandReceiveListener = onAcVoiceCommandReceiveListener;
	}

	public void setOnCanVoiceCommandReceiveListener(IOnCanVoiceCommandReceiveListener onCanVoiceCommandReceiveListener) {
		this.mOnCanVoiceCommandReceiveListener = onCanVoiceCommandReceiveListener;
	}

	public void setCurrentAcState(AirConditionState currentAcState) {
		this.currentAcState = currentAcState;
	}

	private BroadcastReceiver voiceCommandReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// Defaults when an extra is missing: cmd 0, times 1 and params -3. The value -3 marks
			// "no parameter" for the byte levels below. If times is 0 or negative, the repeat loop
			// never runs.
			byte cmd = intent.getByteExtra("extra_key_value", (byte) 0);
			int times = intent.getIntExtra("extra_key_value2", 1);
			int params = intent.getIntExtra("extra_key_value3", -3);
			LOG.print("voicetest-->action:" + action + ",cmd:" + cmd + ",times:" + times + ",params:" + params);
			if ("com.fentavan.ACTION_CAN_AC_CONTROL".equalsIgnoreCase(action)) {
				// Commands -1 and -2 need no listener. In landscape the shortcut action is sent
				// with no extras. In portrait the control-key action is sent with key byte -1
				// instead.
				if (cmd == -1 || cmd == -2) {
					Intent closeAc = new Intent();
					String acAction = "com.fentavan.can.action_send_air_shortcut_key";
					if (DeviceUtil.isScreenPortraitStatus(mContext)) {
						acAction = "com.fentavan.can.action_send_air_control_key";
						closeAc.putExtra("extra_air_control_key", (byte) -1);
					} 
					closeAc.setAction(acAction);
					mContext.sendBroadcast(closeAc);
				} else {
					if (mOnAcVoiceCommandReceiveListener != null) {
						// mSettingType carries the command. Every boolean flag is set to params ==
						// 0, so params 0 makes all flags true and any other value, including the
						// default -3, makes them all false.
						AirConditionState ac = new AirConditionState();
						ac.mSettingType = cmd;
						ac.mACSwitch = params == 0;
						ac.mACMode = params == 0;
						ac.mMaxIndicate = params == 0;
						ac.mAuto = params == 0;
						ac.mFrontWindowDefog = params == 0;
						ac.mBackWindowDefog = params == 0;
						ac.mInsideOrOutSideRoot = params == 0;
						ac.mSync = params == 0;
						ac.mDual = params == 0;
						ac.mRearLock = params == 0;
						ac.mAQSInsideOrOutSideRoot = params == 0;
						ac.mAirMode_Up = params == 0;
						ac.mAirMode_Parallel = params == 0;
						ac.mAirMode_Down = params == 0;
						ac.mAirMode_ParallelDown = params == 0;
						ac.mAirMode_ParallelUp = params == 0;
						ac.mAirMode_UpDown = params == 0;
						ac.mAirMode_ParallelUpDown = params == 0;
						ac.mFrontWindowHeat = params == 0;
						ac.mFxpHeat = params == 0;
						ac.mBackAirControlState = params == 0;
						ac.mRearCtrl = params == 0;
						ac.mBackAirMode_Auto = params == 0;
						ac.mBackAuto = params == 0;
						ac.mBackAirMode_Parallel = params == 0;
						ac.mBackAirMode_Up = params == 0;
						ac.mBackAirMode_Down = params == 0;
						ac.mBackAirMode_ParallelDown = params == 0;
						ac.mBackAirMode_UpDown = params == 0;
						ac.mBackAirMode_ParallelUp = params == 0;
						ac.mBackAirMode_ParallelUpDown = params == 0;
						ac.mNegativeIon = params == 0;
						ac.mECONMode = params == 0;
						ac.mPTCMode = params == 0;
						ac.mSoft = params == 0;
						ac.mNormal = params == 0;
						ac.mFast = params == 0;
						ac.mAirfiltration = params == 0;
						ac.mClean = params == 0;
						ac.mSoft = params == 0;
						ac.mNormal = params == 0;
						ac.mSwing = params == 0;
						ac.mBackAir_Sync = params == 0;
						ac.mAirMode_Ceiling = params == 0;
						ac.mSwing = params == 0;
						// Example: params 5 sets every level, temperature and speed byte to 5. The
						// cast keeps only the low byte, so 300 becomes 44. With -3 these fields
						// keep their AirConditionState defaults.
						if (params != -3) {
							ac.mLeftSeatHeat = (byte) params;
							ac.mRightSeatHeat = (byte) params;
							ac.mLeftSeatCold = (byte) params;
							ac.mRightSeatCold = (byte) params;
							ac.mWindStrongLv = (byte) params;
							ac.mLeftSideTemperature = (byte) params;
							ac.mRightSideTemperature = (byte) params;
							ac.mAirSpeedLevel = (byte) params;
						}
						// This if has no braces and governs the whole loop below. If the check
						// fails, nothing is dispatched.
						if(AirConditionState.isVoiceCommondAvailable(ac,currentAcState))
						for (int i = 0; i < times; i++) {
							mOnAcVoiceCommandReceiveListener.onExecuteAcVoiceCommand(ac);
							try {
								Thread.sleep(50);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
					}
				}
			} else if ("com.fentavan.ACTION_CAN_CD_CONTROL".equalsIgnoreCase(action)) {
				if (mOnCanVoiceCommandReceiveListener != null) {
					mOnCanVoiceCommandReceiveListener.onExecuteVoiceCommand(action, cmd, params);
				}
			} else if ("com.fentavan.ACTION_CAN_TUNER_CONTROL".equalsIgnoreCase(action)) {
				if (mOnCanVoiceCommandReceiveListener != null) {
					mOnCanVoiceCommandReceiveListener.onExecuteVoiceCommand(action, cmd, params);
				}
			} else if ("com.fentavan.ACTION_CAN_CAMERA_CONTROL".equalsIgnoreCase(action)) {
				if (mOnCanVoiceCommandReceiveListener != null) {
					mOnCanVoiceCommandReceiveListener.onExecuteVoiceCommand(action, cmd, params);
				}
			} else if ("com.fentavan.action.ACTION_KEY_VALUE".equalsIgnoreCase(action)) {
				// Only cmd values 4, 5, 6, 62, 63, 72 and 73 are forwarded for this action. The
				// two tests never overlap, so a broadcast causes at most one call.
				if (cmd == 6 || cmd == 5) {
					if (mOnCanVoiceCommandReceiveListener != null) {
						mOnCanVoiceCommandReceiveListener.onExecuteVoiceCommand(action, cmd, params);
					}
				}
				if (cmd == 4
						|| cmd == 72
						|| cmd == 73
						|| cmd == 62
						|| cmd == 63) {
					if (mOnCanVoiceCommandReceiveListener != null) {
						mOnCanVoiceCommandReceiveListener.onExecuteVoiceCommand(action, cmd, params);
					}
				}
			} else if (action.equals(CanVoiceCommand.ACTION_CHANGE_FOCUS)) {
				byte focus = intent.getByteExtra(CanVoiceCommand.EXTRA_FOCUS, (byte) -1);
				LOG.print("mVoiceReceiver ---> focus = "+focus);
				byte keyCode = -1;
				// Focus values 1 to 5 each map to a fixed key code. The default -1, or any other
				// value, leaves keyCode at -1 and no key is sent.
				switch(focus){
				case 1:
					keyCode = 53;
					break;
				case 2:
					keyCode = 54;
					break;
				case 3:
					keyCode = 71;
					break;
				case 4:
					keyCode = 72;
					break;
				case 5:
					keyCode = 13;
					break;
				}
				if(keyCode != -1){
					// Simulate a key press followed by its release
					CarKeyEventManager.getInstance(mContext).handleKeyEvent(keyCode, (byte)0, (byte)1);
					CarKeyEventManager.getInstance(mContext).handleKeyEvent(keyCode, (byte)0, (byte)0);
				}
			} else if (action.equals(CanVoiceCommand.ACTION_ORIGINAL_SPEECH)) {
				if (mOnCanVoiceCommandReceiveListener != null) {
					mOnCanVoiceCommandReceiveListener.onExecuteVoiceCommand(action, cmd, params);
				}
			} else if (action.equals(CanVoiceCommand.ACTION_WINDOW_SPEECH)) {
				if (mOnCanVoiceCommandReceiveListener != null) {
					mOnCanVoiceCommandReceiveListener.onExecuteVoiceCommand(action, cmd, params);
				}
			}
		}
	};

	/**
	 * The broadcast permission restricts delivery to senders that hold it. With a null scheduler,
	 * onReceive runs on the main thread.
	 */
	private CanVoiceCommandManager(Context context) {
		this.mContext = context;
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.fentavan.action.ACTION_KEY_VALUE");
		filter.addAction("com.fentavan.ACTION_CAN_AC_CONTROL");
		filter.addAction("com.fentavan.ACTION_CAN_CD_CONTROL");
		filter.addAction("com.fentavan.ACTION_CAN_TUNER_CONTROL");
		filter.addAction("com.fentavan.ACTION_CAN_CAMERA_CONTROL");
		filter.addAction(CanVoiceCommand.ACTION_CHANGE_FOCUS);
		filter.addAction(CanVoiceCommand.ACTION_ORIGINAL_SPEECH);
		filter.addAction(CanVoiceCommand.ACTION_WINDOW_SPEECH);
		context.registerReceiver(voiceCommandReceiver, filter, "com.fentavan.permission.BROADCAST", null);
	}

	/**
	 * The first call fixes the context. Later calls return the same instance and ignore their
	 * argument.
	 */
	public static CanVoiceCommandManager getInstance(Context c) {
		if (mInstance == null) {
			mInstance = new CanVoiceCommandManager(c);
		}
		return mInstance;
	}

	/**
	 * An exception, such as unregistering twice, is caught and printed. mInstance still refers to
	 * this object afterwards, so getInstance returns it without registering again.
	 */
	public void release(){
		try {
			if (mContext != null) {
				mContext.unregisterReceiver(voiceCommandReceiver);
				voiceCommandReceiver = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The text is only broadcast when isZh() is true and a context exists. In every other case the
	 * call does nothing.
	 */
	public void sendTTSMsg(String msg){
		if(isZh() && mContext != null){
			Log.d("", "voicetest-->sendTTSMsg-->msg:"+msg);
			Intent ttsIntent = new Intent("com.fentavan.ACTION_SPEAK_TTS");
			ttsIntent.putExtra("extra_tts_text", msg);
			mContext.sendBroadcast(ttsIntent);
		}
	}

	/**
	 * The string resource is resolved through the stored context before broadcasting. An unknown
	 * id makes getString throw Resources.NotFoundException.
	 */
	public void sendTTSMsg(int msgRes){
		if(isZh() && mContext != null){
			String msg = mContext.getResources().getString(msgRes);
			Intent ttsIntent = new Intent("com.fentavan.ACTION_SPEAK_TTS");
			ttsIntent.putExtra("extra_tts_text", msg);
			mContext.sendBroadcast(ttsIntent);
		}
	}

	/**
	 * Tests the locale's language code, for example "zh" for zh_CN. mContext is read without a
	 * null check here, so callers test it first.
	 */
	private boolean isZh() {
		Locale locale = mContext.getResources().getConfiguration().locale;
		String language = locale.getLanguage();
		if (language.endsWith("zh")) {
			return true;
		}
		return false;
	}

	/**
	 * May be called several times for one broadcast, once per repeat, with the same state object.
	 */
	public interface IOnAcVoiceCommandReceiveListener {
		/**
		 * 空调语音相关
		 */
		void onExecuteAcVoiceCommand(AirConditionState ac);
	}

	/**
	 * Receives the broadcast's action, cmd and params exactly as read, with no translation.
	 */
	public interface IOnCanVoiceCommandReceiveListener {
		/**
		 * 空调以外的语音相关
		 */
		void onExecuteVoiceCommand(String action, byte cmd, int params);
	}
}
