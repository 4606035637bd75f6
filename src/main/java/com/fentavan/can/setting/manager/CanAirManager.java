/*
 * Singleton that shows or hides an air-conditioning view in response to hardware air keys and
 * showAirConditionView calls. Presses are debounced through shared click time and counter fields,
 * and the flag set by setFullScreenAcShowing decides whether an accepted press shows or hides.
 * When CanConfigUtil reports customer 1, showAirConditionView instead launches MainActivity or
 * broadcasts a protocol frame; otherwise it picks the portrait or horizontal view by orientation.
 */
package com.fentavan.can.setting.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;

import com.fentavan.can.setting.ui.common.view.HorizontalAirConditionView;
import com.fentavan.can.setting.ui.common.view.PortraitAirConditionView;
import com.fentavan.can.setting.util.CanConfigUtil;
import com.fentavan.can.setting.util.DeviceUtil;
import com.fentavan.kernel.utils.KernelProtocal;

public class CanAirManager {
	private static CanAirManager instance = null;
	private Context mContext;
	private IBottomAcClickListener mCanAirClickListener;
	private HorizontalAirConditionView horizontalAirConditionView;
	private PortraitAirConditionView portraitAirConditionView;
	/**
	 * Changed only through setFullScreenAcShowing; when true, accepted presses pass false to the
	 * view, otherwise true.
	 */
	private boolean isFullScreenAcShowing = false;

	private CanAirManager(Context context) {
		this.mContext = context;
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.fentavan.can.action_send_air_control_key");
		filter.addAction("com.fentavan.can.action_send_air_shortcut_key");
		mContext.registerReceiver(mAirClickReceiver, filter);
		// Runs on the main looper, so views are created and toggled on the UI thread whichever
		// thread calls showAirConditionView.
		mHandler = new Handler(mContext.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case MSG_AIR_OPERATE:
					if(CanConfigUtil.getCustomer() ==1) {
						if(!isFullScreenAcShowing) {
							Intent launch = new Intent();
							launch.setClassName(mContext, "com.fentavan.can.setting.ui.MainActivity");
							launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							mContext.startActivity(launch);
						}else {
							// The frame is built by KernelProtocal, the three payload bytes are
							// copied from the offset it reports, and only then is it finalised so
							// that step sees the payload.
							byte[] protocaldata = KernelProtocal.generateNullProtocal(6, (byte) 0x01, (byte) 0x01);
							int protocalDataStartOffset = KernelProtocal.getProtocalDataStartOffset(protocaldata);
							byte[] data = new byte[3];
							data[0] = 0x00;
							data[1] = 0x00;
							data[2] = 0x12; // Air Ac
							protocaldata[protocalDataStartOffset + 0] = data[0];
							protocaldata[protocalDataStartOffset + 1] = data[1];
							protocaldata[protocalDataStartOffset + 2] = data[2];

							Intent intent = new Intent("com.fentavan.action.EMU_RECEIVER_MCU_PROTOCAL");
							KernelProtocal.calCheckSumAndWriteEndOfData(protocaldata);
							intent.putExtra("protocal", protocaldata);
							mContext.sendBroadcast(intent);
						}
					}else {
						if (DeviceUtil.isScreenPortraitStatus(mContext)) {
							if (portraitAirConditionView == null) {
								portraitAirConditionView = new PortraitAirConditionView(mContext);
							}
							if (!isFullScreenAcShowing) {
								portraitAirConditionView.setAirConditionState(true);
							} else {
								portraitAirConditionView.setAirConditionState(false);
							}
						} else {
							if (horizontalAirConditionView == null) {
								horizontalAirConditionView = new HorizontalAirConditionView(mContext);
							}
							if (!isFullScreenAcShowing) {
								horizontalAirConditionView.setAirConditionState(true);
							} else {
								horizontalAirConditionView.setAirConditionState(false);
							}
						}
					}
					break;
				default:
					break;
				}
			}
		};
	}

	/**
	 * The first call's context is kept; later calls return the same instance and ignore their
	 * argument.
	 */
	public static CanAirManager getInstance(Context context) {
		if (null == instance) {
			instance = new CanAirManager(context);
		}
		return instance;
	}

	public static final String ACTION_CLOSE_AC = "com.fentavan.intent.ACTION_CLOSE_AC";
	private BroadcastReceiver mAirClickReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals("com.fentavan.can.action_send_air_control_key")) {
				byte keyType = intent.getByteExtra("extra_air_control_key", (byte) 0xfe);
				// -1 is the signed byte 0xFF; any other value, including the 0xFE default for a
				// missing extra, goes to the bottom-key listener.
				if (keyType == -1) {
					long currentClickTime = System.currentTimeMillis();

					// lastClickTime updates on every press, so presses under 500 ms apart stay
					// suppressed, and the fifth counted call resets it to 0. Example with counter
					// at 0 after idling: presses at 0, 300, 600, 900, 1200 ms act only on the
					// first; the fifth resets, so a sixth at 1500 ms acts.
					if ((currentClickTime - lastClickTime) > 500) {
						if (portraitAirConditionView == null) {
							portraitAirConditionView = new PortraitAirConditionView(context);
						}
						if (!isFullScreenAcShowing) {
							portraitAirConditionView.setAirConditionState(true);
						} else {
							portraitAirConditionView.setAirConditionState(false);
						}
					}
					lastClickTime = currentClickTime;
					counter++;
					if (counter >= 5) {
						lastClickTime = 0;
						counter = 0;
					}
				} else {
					if (mCanAirClickListener != null) {
						mCanAirClickListener.onBottomAcClick(keyType);
					}
				}

			} else if (action.equals("com.fentavan.can.action_send_air_shortcut_key")) {
				// Same toggle and debounce as above, but always on the horizontal view regardless
				// of orientation.
				long currentClickTime = System.currentTimeMillis();

				if ((currentClickTime - lastClickTime) > 500) {
					if (horizontalAirConditionView == null) {
						horizontalAirConditionView = new HorizontalAirConditionView(context);
					}
					if (!isFullScreenAcShowing) {
						horizontalAirConditionView.setAirConditionState(true);
					} else {
						horizontalAirConditionView.setAirConditionState(false);
					}
				}
				lastClickTime = currentClickTime;
				counter++;
				if (counter >= 5) {
					lastClickTime = 0;
					counter = 0;
				}
			}
		}
	};

	private Handler mHandler;

	public final int MSG_AIR_OPERATE = 0x01;

	public void showAirConditionView() {
		long currentClickTime = System.currentTimeMillis();

		if ((currentClickTime - lastClickTime) > 500) {
			// Removing any queued MSG_AIR_OPERATE first keeps at most one pending.
			mHandler.removeMessages(MSG_AIR_OPERATE);
			mHandler.sendEmptyMessage(MSG_AIR_OPERATE);
		}
		lastClickTime = currentClickTime;
		counter++;
		if (counter >= 5) {
			lastClickTime = 0;
			counter = 0;
		}
	}

	/**
	 * Shared by both receiver branches and showAirConditionView; counter counts every call,
	 * accepted or not, and resets only on reaching 5.
	 */
	long lastClickTime = 0;
	int counter = 0;

	public void release() {
		mContext.unregisterReceiver(mAirClickReceiver);
		mContext = null;
		mCanAirClickListener = null;
	}

	public void setFullScreenAcShowing(boolean isFullScreenAcShowing) {
		this.isFullScreenAcShowing = isFullScreenAcShowing;
	}

	public boolean isFullScreenAcShowing() {
		return isFullScreenAcShowing;
	}

	public void setBottomAcClickListener(IBottomAcClickListener canAirClickListener) {
		this.mCanAirClickListener = canAirClickListener;
	}

	public interface IBottomAcClickListener {
		void onBottomAcClick(byte keyType);
	}

}
