/*
 * Runs two polling loops that ask listeners for CAN data. The context constructor starts a loop
 * that calls onRequestData every 300 ms while reversing with the backcar track switch on, or while
 * angle output and the forward track switch are both on. startRequestSpeedThread starts a second
 * loop that alternates car-speed and engine-speed requests. release ends the first loop by
 * clearing the context and the second by interrupting it.
 */
package com.fentavan.can.setting.manager;

import android.content.Context;

import com.fentavan.can.setting.util.CanConfigUtil;
import com.fentavan.can.setting.util.CanRadarHelper;

public class CanRequestDataTypeManager{

	public interface IRequestDataListener{
		void onRequestData();
	}

	public interface IRequestSpeedListener{
		void onRequestCarSpeed();
		void onRequestEngineSpeed();
	}
	/**
	 * Starts no thread and leaves mContext null.
	 */
	public CanRequestDataTypeManager() { }

	private IRequestDataListener mRequestDataListener;
	private IRequestSpeedListener mRequestSpeedListener;
	/**
	 * Read before each sleep, so setInterval affects a running speed thread. At 500, each kind of
	 * request repeats every 1000 ms.
	 */
	private int interval = 500;
	private Context mContext;
	private volatile Thread mSpeedThread;
	public CanRequestDataTypeManager(Context c) {
		mContext = c;
		new requestDataThread().start();
	}

	public void setRequestDataListener(IRequestDataListener listener){
		mRequestDataListener = listener;
	}

	public void setmRequestSpeedListener(IRequestSpeedListener mRequestSpeedListener){
		this.mRequestSpeedListener = mRequestSpeedListener;
	}
	
	public void setInterval(int interval){
	    this.interval = interval;
	}

	/**
	 * Set the speed listener first, because the loop calls it without a null check.
	 */
	public void startRequestSpeedThread(){
		mSpeedThread = new requestSpeedThread();
		mSpeedThread.start();
	}

	private class requestSpeedThread extends Thread{
		@Override
		public void run() {
			super.run();
			while (true){
				mRequestSpeedListener.onRequestCarSpeed();
				try {
					sleep(interval);

					mRequestSpeedListener.onRequestEngineSpeed();

					sleep(interval);
				} catch (InterruptedException e) {
					e.printStackTrace();
					return;
				}
			}
		}
	}
	private class requestDataThread extends Thread{
		@Override
		public void run() {
			super.run();
			Context context;
			// The context is read into a local once per pass, so release clearing mContext
			// mid-pass does not affect the checks; the loop ends at the next test.
			while ((context = mContext) != null) {
				boolean isBackCarState = CanRadarHelper.isBackCarState(context);
				// A local copy of the listener keeps the null check and the call consistent if
				// release clears it meanwhile.
				IRequestDataListener listener = mRequestDataListener;
				if (listener != null && ((isBackCarState &&CanConfigUtil.getBackcarTrackSwitch(context))
				|| (CanConfigUtil.getIsSendAngleDataToOut(context) && CanConfigUtil.getForwardTrackSwitch(context)))) {
					listener.onRequestData();

				}
				try {
					sleep(300);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	public void release(){
		mRequestDataListener = null;
		mContext = null;
		// Only the speed thread is interrupted; the data thread stops within about 300 ms once
		// mContext is null.
		if (mSpeedThread != null) {
			mSpeedThread.interrupt();
		}
	}
}
