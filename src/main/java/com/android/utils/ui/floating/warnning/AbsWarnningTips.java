/*
 * Shows or hides a full-screen view over an Activity from a subclass state check, and re-runs the
 * check whenever a broadcast with one of the subclass's actions arrives. The view is inflated once
 * in the constructor. The host calls onResume to register the receiver and schedule a first check,
 * and onPause to unregister it. Broadcasts only post a message; the Handler then calls getState
 * and shows the view when it is true or hides it otherwise.
 */
package com.android.utils.ui.floating.warnning;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

/**根据手刹状态显示或隐藏提示布局
 * 比如在控件的开始初始化中直接调用此类，再在每次Activity的OnPause以及OnResume中调用相关方法
 *
 */
public abstract class AbsWarnningTips
{
	private static final int MSG_CHECK_HAND_BREAK_STATE = 0;
	
	protected Activity mContext;
	private WindowManager mWindowManager;
	private WindowManager.LayoutParams mLayoutParams;
	
	private int mViewRef;
	private View mView;
	
	public AbsWarnningTips(Activity context,int viewRef)
	{
		mContext = context;
		mViewRef = viewRef;
		init();
	}
	
	private void init()
	{
		mWindowManager = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
		mLayoutParams = new WindowManager.LayoutParams();
		
		mLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;		
		mLayoutParams.height = LayoutParams.MATCH_PARENT;
		mLayoutParams.width = LayoutParams.MATCH_PARENT;
		mLayoutParams.format = PixelFormat.RGBA_8888;
		mLayoutParams.type = LayoutParams.TYPE_APPLICATION;
		mLayoutParams.flags |= LayoutParams.FLAG_FULLSCREEN;

		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mView = inflater.inflate(mViewRef, null);
	}
	
	public void release()
	{
		mWindowManager = null;
		mContext = null;
		mLayoutParams = null;
		mView = null;
	}
	
	protected abstract String[] getHandBreakChangeAction();
	
	protected abstract boolean getState();
	
	private BroadcastReceiver mDeviceStateReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			String action = intent.getAction();
			String[] changeActions = getHandBreakChangeAction();
			
			for (String c:changeActions)
			{
				// Matches case-insensitively; the first match posts one check and stops.
				if (c.equalsIgnoreCase(action))
				{
					mHandler.sendEmptyMessage(MSG_CHECK_HAND_BREAK_STATE);
					break;
				}
			}
		}
	};
	
	/**
	 * A no-argument Handler binds to the Looper of the constructing thread, so getState, show and
	 * hide run there.
	 */
	private Handler mHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			case MSG_CHECK_HAND_BREAK_STATE:
				if (getState())
				{
					show();
				}
				else
				{
					hide();
				}
				break;
			}
		}
	};
	
	/**
	 * addView throws if the view is already attached; the exception is swallowed, so repeated
	 * calls leave one copy.
	 */
	public void show()
	{
		try
		{
			mWindowManager.addView(mView, mLayoutParams);
		}
		catch (Exception e){}
	}
	
	/**
	 * Removing a detached view throws and is swallowed, so hide is harmless when nothing is shown.
	 */
	public void hide()
	{
		try
		{
			mWindowManager.removeView(mView);
		}
		catch (Exception e){}
	}
	
	public void onPause()
	{
		// Removes the view only when the state says it would be showing.
		if (getState())
		{
			hide();
		}

		try
		{
			mContext.unregisterReceiver(mDeviceStateReceiver);
		}
		catch (Exception e){}
	}
	
	public void onResume()
	{
		IntentFilter filter = new IntentFilter();
		String[] changeActions = getHandBreakChangeAction();
		for (String c:changeActions)
		{
			filter.addAction(c);
		}
		mContext.registerReceiver(mDeviceStateReceiver, filter);
		// The first check after resuming runs 2000 ms later, not immediately.
		mHandler.sendEmptyMessageDelayed(MSG_CHECK_HAND_BREAK_STATE, 2000);
	}
}
