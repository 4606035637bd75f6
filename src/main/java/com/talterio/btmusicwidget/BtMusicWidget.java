/*
 * Drives a Bluetooth music widget. onCreate registers two broadcast receivers and connects to the
 * Bluetooth service. Once connected, the widget mirrors the A2DP link state, the play or pause
 * state and the track title and artist into page views through GlobalManage. Button events from
 * handleEvent call BTFeature.playControl with a per-button code after switching the head unit
 * source. Two pieces of shared state gate the work: mBTFeature, set only by the service-connect
 * listener, and mIsConnectA2dp, which the buttons check before acting.
 */
package com.talterio.btmusicwidget;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.RemoteException;
import android.util.Log;

import com.android.utils.utils.AbsServiceControllerHelper;
import com.bt.BTFeature;
import com.fentavan.kernel.source.SettingTableKey;
import com.fentavan.kernel.utils.KernelUtils;
import com.talterio.BaseLogic;
import com.talterio.GlobalManage;
import com.talterio.LogicManagerBase;

public class BtMusicWidget extends LogicManagerBase {
	private final static String TAG = "BtMusicWidget";
	
	/**
	 * This custom action is handled by mReceiverEx, and unlike the buttons it does not check
	 * mIsConnectA2dp.
	 */
	private static String ActionBtMusicWidget_ChangeSource = "BtMusicWidget_ChangeSource";

	private Context mContext = null;
	private String mPageName = null;
	private BTControllerEx mBTController;
	private BTFeature mBTFeature = null;
	
	private boolean mIsConnectA2dp = false;
	/**
	 * Holds the last value taken from a volume broadcast and is only read inside that broadcast's
	 * handler.
	 */
	private int mBtMusicVolumeState = 0;

	public BtMusicWidget(Context context, String pageName, BaseLogic.LogicCallback callback) {
		super(context, pageName, callback);
		mContext = context;
		mPageName = pageName;
		mBTController = new BTControllerEx(context.getApplicationContext());
	}
	
	private void init() {
		try {
			IntentFilter filter = new IntentFilter();
			filter.addAction("com.bt.ACTION_A2DP_ESTABLISHED");
			filter.addAction("com.bt.ACTION_A2DP_RELEASE");
			// Registration failures are swallowed, and release likewise ignores unregister
			// failures for a receiver that was never registered.
			mContext.registerReceiver(mReceiver, filter);
		} catch (Exception e) {
			
		}
		try {
			IntentFilter filter = new IntentFilter();
			filter.addAction("com.bt.ACTION_BT_MUSIC_PAUSE");
			filter.addAction("com.bt.ACTION_BT_MUSIC_PLAY");
			filter.addAction("com.bt.ACTION_AVRCP_MUSIC_ID3");
			filter.addAction("com.bt.ACTION_A2DP_VOLUME_STATE_CHANGE");
			filter.addAction(ActionBtMusicWidget_ChangeSource);
			mContext.registerReceiver(mReceiverEx, filter);
		} catch (Exception e) {
			
		}
		// mBTFeature stays null until the listener fires, so until then the receivers and buttons
		// skip every feature call.
		mBTController.connectService(mServiceConnectSuccessListener);
	}
	
	private void release() {
		try {
			mContext.unregisterReceiver(mReceiver);
		} catch (Exception e) {
			
		}
		try {
			mContext.unregisterReceiver(mReceiverEx);
		} catch (Exception e) {
			
		}
		mBTController.disconnectService();
		// The field is cleared so that late broadcasts find no feature and skip their remote
		// calls.
		mBTFeature = null;
	}
	
	@Override
	public boolean handleEvent(String viewname, String... param) {
		boolean handled = true;
		
		if("btmusicwidgetBtMusicWidget__PlayPause".equals(viewname)) {
			togglePlayPause();
		} else if("btmusicwidgetBtMusicWidget__Prev".equals(viewname)) {
			togglePrevious();
		} else if("btmusicwidgetBtMusicWidget__Next".equals(viewname)) {
			toggleNext();
		} else if("btmusicwidgetBtMusicWidget__ForcePlay".equals(viewname)) {
			forcePlayPause();
		} else if("btmusicwidgetBtMusicWidget__ForceStop".equals(viewname)) {
			stopPlayPause();
		} else {
			handled = false;
		}
		
		return handled;
	}

	@Override
	public void updateUIContent(String viewname, String[] param) {
		
	}

	@Override
	public void onCreate(Object... param) {
		Log.d(TAG, "onCreate.");
		init();
		// param[0] replays lifecycle steps up to a given state. For example, 3 runs onStart,
		// onResume and onPause in that order. A non-Integer value throws ClassCastException, which
		// is caught and printed.
		if (param != null) {
			int paramCount = param.length;
			try {
				if (paramCount > 0) {
					int state = (Integer)param[0];
					if (state == 1) {
						onStart();
					} else if (state == 2) {
						onStart();
						onResume();
					} else if (state == 3) {
						onStart();
						onResume();
						onPause();
					} else if (state == 4) {
						onStart();
						onResume();
						onPause();
						onStop();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onStart() {
		
	}

	@Override
	public void onStop() {
		
	}

	@Override
	public void onResume() {
		
	}

	@Override
	public void onPause() {
		
	}

	@Override
	public void onDestroy() {
		release();
	}

	@Override
	public boolean notifyContainerContent(String containerName, String widgetName, Object... param) {
		
		return true;
	}
	
	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			Log.d(TAG, "receiver.action=" + action);
			// Both A2DP actions lead to the same re-query of the service, so the link state shown
			// comes from the service and not from which action arrived.
			updateA2dpConnectState();
		}
	};
	
	private BroadcastReceiver mReceiverEx = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			Log.d(TAG, "receiverEx.action=" + action);
			if ("com.bt.ACTION_BT_MUSIC_PLAY".equals(action)) {
				if (mBTFeature != null) {
					try {
						Log.d(TAG, "ACTION_PLAY.isMute=" + mBTFeature.isBtMusicMute());
						// A muted stream is left showing its current state instead of switching to
						// play.
						if (!mBTFeature.isBtMusicMute()) {
							notifyA2dpPlayState(1);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else if ("com.bt.ACTION_BT_MUSIC_PAUSE".equals(action)) {
				notifyA2dpPlayState(0);
			} else if ("com.bt.ACTION_AVRCP_MUSIC_ID3".equals(action)) {
				if (mBTFeature != null) {
					try {
						Log.d(TAG, "ACTION_ID3.isMute=" + mBTFeature.isBtMusicMute());
						if (!mBTFeature.isBtMusicMute()) {
							String title = intent.getStringExtra("extra_avrcp_id3_title");
							String artist = intent.getStringExtra("extra_avrcp_id3_artist");
							notifyBtMusicID3Info(title, artist);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else if ("com.bt.ACTION_A2DP_VOLUME_STATE_CHANGE".equals(action)) {
				// If the extra is missing, the default of 1 takes the non-zero branch.
				mBtMusicVolumeState = intent.getIntExtra("extra_a2dp_volume_state", 1);
				Log.d(TAG, "A2DP_VOLUME_STATE_CHANGE.volumeState=" + mBtMusicVolumeState);
				if (mBtMusicVolumeState == 0) {
					// Volume state 0 forces the paused look and clears the title and artist.
					notifyA2dpPlayState(0);
					notifyBtMusicID3Info("", "");
				} else {
					try {
						// The play icon is restored only if the service says music is playing, and
						// it is never set to paused here.
						if (mBTFeature != null && mBTFeature.isBTMusicPlaying()) {
							notifyA2dpPlayState(1);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else if (ActionBtMusicWidget_ChangeSource.equals(action)) {
				try {
					if (mBTFeature != null) {
						switchToBtmusicSource();
						mBTFeature.playControl(0);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	};
	
	private AbsServiceControllerHelper.OnServiceConnectSuccessListener mServiceConnectSuccessListener = new AbsServiceControllerHelper.OnServiceConnectSuccessListener() {

		@Override
		public void onServiceConnectSuccess() {
			Log.d(TAG, "connect bt service success.");
			mBTFeature = mBTController.getFeature();
			// Running both updates right after binding syncs the views with whatever the service
			// already holds, since no earlier broadcast could be acted on.
			updateA2dpConnectState();
			updateA2dpPlayStatus();
		}

	};
	
	private void updateA2dpConnectState() {
		try {
			// A null feature, a false reply and a thrown exception all end up in the disconnected
			// state.
			if (mBTFeature != null && mBTFeature.isConnectA2DP()) {
				mIsConnectA2dp = true;
				notifyA2dpConnectState(true);
			} else {
				mIsConnectA2dp = false;
				notifyA2dpConnectState(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
			mIsConnectA2dp = false;
			notifyA2dpConnectState(false);
		}
	}
	
	private void updateA2dpPlayStatus() {
		// Only RemoteException is caught here. A muted stream shows as paused even while it is
		// playing, and the track info is requested only when the stream is playing and unmuted.
		if (mBTFeature != null) {
			try {
				Log.d(TAG, "updatePlayStatus.isMute=" + mBTFeature.isBtMusicMute());
				if (mBTFeature.isBTMusicPlaying()) {
					if (!mBTFeature.isBtMusicMute()) {
						notifyA2dpPlayState(1);
						queryA2dpID3Info();
					} else {
						notifyA2dpPlayState(0);
					}
				} else {
					notifyA2dpPlayState(0);
				}
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}
	
	private void queryA2dpID3Info() {
		Log.d(TAG, "query a2dp id3 info.");
		try {
			if (mBTFeature != null) {
				mBTFeature.queryA2dpId3Info();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private int getCurSourceId() {
		ContentResolver contentResolver = mContext.getContentResolver();
		// Returns 0 when the setting is absent.
		int sourceId = SettingTableKey.getIntValue(contentResolver, "mcu_current_source", 0);
		return sourceId;
	}
	
	private void switchToBtmusicSource() {
		int sourceId = getCurSourceId();
		Log.d(TAG, "switch btmusic source, sourceId=" + sourceId);
		// A source change is requested only when the current source differs from 0. The broadcast
		// and the unmute below always run.
		if (sourceId != 0) {
			KernelUtils.requestChangeSourceDirect(mContext, (byte)0);
		}
		
		Intent intent = new Intent("com.fentavan.ACTION_MEDIA_PLAY");
		intent.putExtra("extra_app_id", 15);
		mContext.sendBroadcast(intent);
		
		try {
			if (mBTFeature != null) {
				mBTFeature.setBtMusicMute(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void forcePlayPause() {
		Log.d(TAG, "playpause.isConnectA2dp=" + mIsConnectA2dp);
		// Does nothing while the A2DP flag is false. The flag comes from the last
		// updateA2dpConnectState run, not from a fresh query.
		if(mIsConnectA2dp) {
			try {
				if (mBTFeature != null) {
					switchToBtmusicSource();
					mBTFeature.playControl(4);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * This has the same gate and source switch as forcePlayPause and differs only in the control
	 * code sent.
	 */
	private void stopPlayPause() {
		Log.d(TAG, "playpause.isConnectA2dp=" + mIsConnectA2dp);
		if(mIsConnectA2dp) {
			try {
				if (mBTFeature != null) {
					switchToBtmusicSource();
					mBTFeature.playControl(1);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	private void togglePlayPause() {
		Log.d(TAG, "playpause.isConnectA2dp=" + mIsConnectA2dp);
		if(mIsConnectA2dp) {
			try {
				if (mBTFeature != null) {
					switchToBtmusicSource();
					mBTFeature.playControl(0);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	private void togglePrevious() {
		Log.d(TAG, "prev.isConnectA2dp=" + mIsConnectA2dp);
		if(mIsConnectA2dp) {
			try {
				if (mBTFeature != null) {
					switchToBtmusicSource();
					mBTFeature.playControl(3);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	private void toggleNext() {
		Log.d(TAG, "next.isConnectA2dp=" + mIsConnectA2dp);
		if(mIsConnectA2dp) {
			try {
				if (mBTFeature != null) {
					switchToBtmusicSource();
					mBTFeature.playControl(2);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	private void notifyA2dpConnectState(boolean isConnected) {
		Log.d(TAG, "notifyA2dpState.isConnected=" + isConnected);
		if (isConnected) {
			GlobalManage.setViewDisplay(mPageName, "btmusicwidgetBtMusicWidget__ConnectShowCtrls", new String[] { "1" });
			GlobalManage.setViewDisplay(mPageName, "btmusicwidgetBtMusicWidget__DisconnShowCtrls", new String[] { "0" });
		} else {
			// On disconnect, the title and artist are cleared before the control groups are
			// swapped, so stale track text does not stay on screen.
			notifyBtMusicID3Info("", "");
			GlobalManage.setViewDisplay(mPageName, "btmusicwidgetBtMusicWidget__ConnectShowCtrls", new String[] { "0" });
			GlobalManage.setViewDisplay(mPageName, "btmusicwidgetBtMusicWidget__DisconnShowCtrls", new String[] { "1" });
		}
	}
	
	private void notifyA2dpPlayState(int playState) {
		Log.d(TAG, "notifyPlayState.state=" + playState);
		// Only 1 shows the play status. Every other value, 0 included, shows pause.
		if (playState == 1) {
			GlobalManage.setViewDisplay(mPageName, "btmusicwidgetBtMusicWidget__PlayStatus", new String[] { "1" });
			GlobalManage.setViewDisplay(mPageName, "btmusicwidgetBtMusicWidget__PauseStatus", new String[] { "0" });
		} else {
			GlobalManage.setViewDisplay(mPageName, "btmusicwidgetBtMusicWidget__PlayStatus", new String[] { "0" });
			GlobalManage.setViewDisplay(mPageName, "btmusicwidgetBtMusicWidget__PauseStatus", new String[] { "1" });
		}
	}
	
	private void notifyBtMusicID3Info(String title, String artist) {
		Log.d(TAG, "notifyID3Info.title=" + title + ", artist=" + artist);
		// Empty strings blank both fields; this is how the disconnect and volume-zero paths clear
		// the display.
		GlobalManage.setViewContent(mPageName, "btmusicwidgetBtMusicWidget__TrackName", new String[] { title });
		GlobalManage.setViewContent(mPageName, "btmusicwidgetBtMusicWidget__ArtistName", new String[] { artist });
	}
}
