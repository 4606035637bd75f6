/*
 * Tracks Bluetooth phone state from a set of broadcasts, keeping the last status code, call
 * number, caller name and device name. Each broadcast first updates these fields, may then report
 * number and names through onGetCallNumber, and finally always reports the status through
 * onBtStatusChange. The receiver is registered in the constructor and removed by release.
 */
package com.fentavan.can.setting.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class CanBtStatusManager {
	private String mBtCallNumber = "", mBtCallName = "", mBtDeviceName = "";
	/**
	 * Set by the receiver: 0 on HFP release or disconnect event 0, 1 on connect event 1 or call
	 * end, 2 on incoming actions, 3 on outgoing actions, 4 on call online; starts at 0.
	 */
	private byte mBtStatus;

	private IBtStatusListener mBtStatusListener;
	private Context mContext;

	public CanBtStatusManager(Context context) {
		this.mContext = context;
		registBtReceiver();
	}

	public void release() {
		unregistBtReceiver();

		this.mContext = null;
		setBtStatusListener(null);
	}

	public void setBtStatusListener(IBtStatusListener listener) {
		this.mBtStatusListener = listener;
	}

	private void registBtReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.bt.ACTION_BT_HFP_ESTABLISHED");
		filter.addAction("com.bt.ACTION_BT_END_CALL");
		filter.addAction("com.bt.ACTION_BT_HFP_RELEASE");
		filter.addAction("com.bt.ACTION_BT_BEGIN_CALL_ONLINE");
		filter.addAction("com.bt.ACTION_BT_INCOMING_CALL");
		filter.addAction("com.bt.ACTION_BT_OUTGOING_CALL");
		filter.addAction("com.bt.ACTION_BT_INCOMING_NUMBER");
		filter.addAction("com.bt.ACTION_BT_OUTGOING_NUMBER");
		filter.addAction("com.bt.ACTION_BT_CONNECTION_CHANGE");
		filter.addAction("com.fentavan.ACTION_SEND_PHONEINFO_TO_CANBUS");
		mContext.registerReceiver(mBtReceiver, filter);
	}

	private BroadcastReceiver mBtReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if ("com.bt.ACTION_BT_END_CALL".equals(action)) {
				// Ending a call drops the status to 1 only if it was above 0, so 0 stays 0.
				if (mBtStatus > 0) {
					mBtStatus = 1;
				}
				mBtCallNumber = "";
			} else if ("com.bt.ACTION_BT_HFP_RELEASE".equals(action)) {
				mBtStatus = 0;
				mBtCallNumber = "";
			} else if ("com.bt.ACTION_BT_CONNECTION_CHANGE".equals(action)) {
				// Event values other than 0 and 1 leave status and number untouched, though the
				// status callback below still fires.
				byte btConnectStatus = (byte) intent.getIntExtra("extra_bt_connection_event", 0);
				if (1 == btConnectStatus) {
                    mBtStatus = 1;
                    mBtCallNumber = "";
                } else if (btConnectStatus == 0){
                    mBtStatus = 0;
                    mBtCallNumber = "";
				}
			} else if ("com.bt.ACTION_BT_BEGIN_CALL_ONLINE".equals(action)) {
				mBtStatus = 4;
			} else if ("com.bt.ACTION_BT_INCOMING_CALL".equals(action)) {
				mBtStatus = 2;
			} else if ("com.bt.ACTION_BT_OUTGOING_CALL".equals(action)) {
				mBtStatus = 3;
			} else if ("com.bt.ACTION_BT_INCOMING_NUMBER".equals(action)
					|| "com.bt.ACTION_BT_OUTGOING_NUMBER".equals(action)) {

				mBtCallNumber = intent.getStringExtra("extra_phone_number");

				// Status becomes 2 or 3 here only when a listener exists; without one the number
				// is stored but the status keeps its old value.
				if (mBtStatusListener != null) {
					if ("com.bt.ACTION_BT_INCOMING_NUMBER".equals(action)) {
						mBtStatus = 2;
					} else if ("com.bt.ACTION_BT_OUTGOING_NUMBER".equals(action)) {
						mBtStatus = 3;
					}
					mBtStatusListener.onGetCallNumber(mBtStatus, mBtCallNumber,mBtCallName,mBtDeviceName);
				}
			}
			// A separate check after the chain; names become null if the extras are missing and
			// reach the listener as they are.
			if("com.fentavan.ACTION_SEND_PHONEINFO_TO_CANBUS".equals(action)) {
				mBtCallName = intent.getStringExtra("extra.call.name");
				mBtDeviceName = intent.getStringExtra("extra.conn.devicename");
				if (mBtStatusListener != null) {
					mBtStatusListener.onGetCallNumber(mBtStatus, mBtCallNumber,mBtCallName ,mBtDeviceName);
				}
			}

			// This will notify current bt status.
			if (mBtStatusListener != null) {
				mBtStatusListener.onBtStatusChange(mBtStatus);
			}
		}
	};

	private void unregistBtReceiver() {
		try {
			mContext.unregisterReceiver(mBtReceiver);
		} catch (Exception e) {

		}
	}

	public String getBtCallNumber() {
		return mBtCallNumber;
	}

	public byte getBtStatus() {
		return mBtStatus;
	}

	public interface IBtStatusListener {
		void onBtStatusChange(byte btStatus);

		void onGetCallNumber(byte btStatus, String number,String name,String deviceName);
	}
}
