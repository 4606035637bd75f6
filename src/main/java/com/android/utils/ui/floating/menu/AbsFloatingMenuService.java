/*
 * Runs a system overlay made of two windows that take turns on screen: a small draggable floating
 * button and a full-screen dialog. onCreate measures the screen, builds both layouts through
 * subclass hooks and attaches only the button. A click on the button swaps in the dialog through
 * showDialog, and a click on the dialog swaps back through hideDialog. Dragging moves the button
 * with the finger, and on release adjustFloatingPosition snaps it to the nearest screen edge,
 * using coefficients that calQuadrantResult writes into mAdjustAssist.
 */
package com.android.utils.ui.floating.menu;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

/**简单易用的悬浮在最上层的对话框与菜单
 * 默认情况下
 * mDialogLayout是在onCreate中，通过调用inflateDialogView去添加Dialog的UI布局，根据自己的需求操作添加子View
 * 如果你需要一些特殊的LayoutParams定义，请重写onCreateDialogLayoutParam去修改mDialogLayoutParams的对应参数
 * 
 * 同样的，mFloatingLayout也是在onCreate中，通过调用inflateFloatingView去添加菜单的UI布局
 * 
 * 重写getDialogAppearAnimationRef返回对话框出现时需要的动画ID，返回0则不使用动画
 * showDialog与hideDialog可以重写去完成你需要的事件
 * 
 * 两个布局的窗口类型均为2002
 * <uses-permission android:name="android.permission.SYSTEM_ALERT_WINDOW"/>
 * 拖动悬浮菜单松开后会贴靠到屏幕边缘，点击悬浮菜单显示对话框，点击对话框则恢复显示悬浮菜单
 *
 */
public abstract class AbsFloatingMenuService extends Service
{
	private FrameLayout mDialogLayout;
	private Animation mDialogApearAnimation;
	
	private FrameLayout mFloatingLayout;
	
	private WindowManager mWindowManager;
	private WindowManager.LayoutParams mFloatingLayoutParams;
	private WindowManager.LayoutParams mDialogLayoutParams;
	
	private int mScreenW;
	private int mScreenH;
	/**
	 * Raw screen coordinates of ACTION_DOWN. They are the fixed origin of the 10-pixel drag
	 * threshold and are not updated while moving.
	 */
	private float mLastX;
	private float mLastY;
	private int mStatusBarHeight;
	private static final float DEFAULT_FLOATING_ALPHA = 0.4f;
	
	private boolean isMove;
	
	private OnTouchListener mFloatingTouchListener = new OnTouchListener()
	{
		@Override
		public boolean onTouch(View v, MotionEvent event)
		{
			// Returning false lets the view's own click handling see DOWN and an undragged UP, so
			// a tap reaches mFloatingClickListener. Returning true on a drag's UP consumes it, so
			// dropping the button does not open the dialog.
			boolean ret = false;
			switch (event.getAction())
			{
			case MotionEvent.ACTION_DOWN:
				mLastX = event.getRawX();
				mLastY = event.getRawY();
				changeFloatingAlpha(1.f);
				break;
			case MotionEvent.ACTION_MOVE:
				if (Math.abs(event.getRawX() - mLastX) > 10 || Math.abs(event.getRawY() - mLastY) > 10)
				{
					isMove = true;
					// Centres the window under the finger; y also subtracts mStatusBarHeight from
					// the raw screen y.
					mFloatingLayoutParams.x = (int) event.getRawX() - mFloatingLayout.getMeasuredWidth() / 2;
					mFloatingLayoutParams.y = (int) event.getRawY() - mStatusBarHeight - mFloatingLayout.getMeasuredHeight() / 2;
					mWindowManager.updateViewLayout(mFloatingLayout, mFloatingLayoutParams);
					ret = true;
				}
				break;
			case MotionEvent.ACTION_UP:
				if (isMove)
				{
					isMove = false;
					ret = true;
				}
				changeFloatingAlpha(DEFAULT_FLOATING_ALPHA);
				// Runs on every release, so even a plain tap re-snaps the button.
				adjustFloatingPosition();
				break;
			}
			return ret;
		}
	};
	
	/**
	 * Six coefficients: indices 0 to 3 weight the edge-distance test, and 4 and 5 (each 0 or 1)
	 * pick 0 or the full screen size for x or y.
	 */
	private int[] mAdjustAssist;
	
	private void adjustFloatingPosition()
	{
		int middleW = mScreenW / 2;
		int middleH = mScreenH / 2;
		
		int x = mFloatingLayoutParams.x + mFloatingLayoutParams.width / 2;
		int y = mFloatingLayoutParams.y + mFloatingLayoutParams.height / 2;
		
		// On a 1080x1920 screen, a centre at (100, 300) is top-left, and the test reduces to x - y
		// = -200, so x becomes 0 (left edge). At (900, 100), top-right gives W - x - y = 80 > 0,
		// so y becomes 0 (top edge).
		calQuadrantResult(x, y, middleW, middleH);
		
		// snap to whichever screen edge is nearest: horizontal edge if the result is positive, otherwise vertical edge
		if ((mAdjustAssist[0] * mScreenW + mAdjustAssist[1] * x  - mAdjustAssist[2] * mScreenH + mAdjustAssist[3] * y) > 0)
		{
			mFloatingLayoutParams.y = mAdjustAssist[5] * mScreenH;
		}
		else
		{
			mFloatingLayoutParams.x = mAdjustAssist[4] * mScreenW;
		}
		mWindowManager.updateViewLayout(mFloatingLayout, mFloatingLayoutParams);
	}
	
	private void calQuadrantResult(int x, int y, int middleW, int middleH)
	{
		Log.d("test","x = " + x + ",y = " + y  + ",w = " + middleW + ",h = " + middleH);
		// Each branch makes the test compare the distance to the nearer vertical edge (x or W - x)
		// with the distance to the nearer horizontal edge (y or H - y). A centre exactly on a
		// midline fails the strict checks; for example, x equal to middleW always ends in the last
		// branch.
		if (x < middleW && y < middleH)
		{
			mAdjustAssist[0] = 0;
			mAdjustAssist[1] = 1;
			mAdjustAssist[2] = 0;
			mAdjustAssist[3] = -1;
			
			mAdjustAssist[4] = 0;
			mAdjustAssist[5] = 0;
		}
		else if (x > middleW && y < middleH)
		{
			mAdjustAssist[0] = 1;
			mAdjustAssist[1] = -1;
			mAdjustAssist[2] = 0;
			mAdjustAssist[3] = -1;
			
			mAdjustAssist[4] = 1;
			mAdjustAssist[5] = 0;
		}
		else if (x < middleW && y > middleH)
		{
			mAdjustAssist[0] = 0;
			mAdjustAssist[1] = 1;
			mAdjustAssist[2] = 1;
			mAdjustAssist[3] = 1;
			
			mAdjustAssist[4] = 0;
			mAdjustAssist[5] = 1;
		}
		else 
		{
			mAdjustAssist[0] = 1;
			mAdjustAssist[1] = -1;
			mAdjustAssist[2] = 1;
			mAdjustAssist[3] = 1;
			
			mAdjustAssist[4] = 1;
			mAdjustAssist[5] = 1;
		}
	}
	
	/**
	 * Alpha is a window attribute, so it only takes effect through updateViewLayout. It is 1 while
	 * touched and 0.4 when idle.
	 */
	private void changeFloatingAlpha(float alpha)
	{
		mFloatingLayoutParams.alpha = alpha;
		mWindowManager.updateViewLayout(mFloatingLayout, mFloatingLayoutParams);
	}
	
	private OnClickListener mFloatingClickListener = new OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			showDialog();
		}
	};
	
	private OnClickListener mDialogClickListener = new OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			hideDialog();
		}
	};
	
	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}
	
	@Override
	public void onCreate()
	{
		super.onCreate();
		
		// Runs before the window manager, metrics and layouts exist.
		onCreateService();
		
		mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		
		mAdjustAssist = new int[6];
		
		DisplayMetrics dm = new DisplayMetrics();
		mWindowManager.getDefaultDisplay().getMetrics(dm);
		mScreenW = dm.widthPixels;
		mScreenH = dm.heightPixels;
		mStatusBarHeight = getStatusBarHeight();
		
		initFloatingLayouts();
		initDialogLayout();
		// The dialog is built now but attached only by showDialog.
		mWindowManager.addView(mFloatingLayout, mFloatingLayoutParams);
	}
	
	protected abstract void onCreateService();
	
	/**
	 * Looks up the internal status_bar_height dimension id by reflection and resolves it to
	 * pixels; if any step throws, it returns the fallback of 25 pixels.
	 */
	private int getStatusBarHeight() 
	{
		int y = 25;
		try
		{
			Class<?> clz = Class.forName("com.android.internal.R$dimen");
			Object obj = clz.newInstance();
			Field field = clz.getField("status_bar_height");
			int temp = Integer.parseInt(field.get(obj).toString());
			y = getResources().getDimensionPixelSize(temp);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return y;
	}
	
	private void initFloatingLayouts()
	{
		mFloatingLayout = new FrameLayout(getBaseContext());
		mFloatingLayout.setOnTouchListener(mFloatingTouchListener);
		mFloatingLayout.setOnClickListener(mFloatingClickListener);
		
		mFloatingLayoutParams = new WindowManager.LayoutParams();
		mFloatingLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
		// LEFT|TOP gravity makes x and y offsets from the top-left corner, which the drag and snap
		// arithmetic assume.
		mFloatingLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;		
		mFloatingLayoutParams.width = LayoutParams.WRAP_CONTENT;
		mFloatingLayoutParams.height = LayoutParams.WRAP_CONTENT;
		mFloatingLayoutParams.flags |= LayoutParams.FLAG_NOT_FOCUSABLE;
		mFloatingLayoutParams.format = PixelFormat.RGBA_8888;
		mFloatingLayoutParams.alpha = DEFAULT_FLOATING_ALPHA;
		
		inflateFloatingView(mFloatingLayout);
	}
	
	protected abstract void inflateFloatingView(ViewGroup parent);

	private void initDialogLayout()
	{
		mDialogLayout = new FrameLayout(getBaseContext());
		mDialogLayout.setOnClickListener(mDialogClickListener);
		
		mDialogLayoutParams = new WindowManager.LayoutParams();
		mDialogLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
		mDialogLayoutParams.gravity = Gravity.CENTER;		
		mDialogLayoutParams.width = LayoutParams.MATCH_PARENT;
		mDialogLayoutParams.height = LayoutParams.MATCH_PARENT;
		// flags is assigned rather than OR-ed; the hook may then override any of these values
		// before inflation.
		mDialogLayoutParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE;
		mDialogLayoutParams.format = PixelFormat.RGBA_8888;
		
		onCreateDialogLayoutParam(mDialogLayoutParams);
		
		inflateDialogView(mDialogLayout);
		// Loaded once; a reference of 0 leaves the animation null, and showDialog skips it.
		if(getDialogAppearAnimationRef() != 0)
			mDialogApearAnimation = AnimationUtils.loadAnimation(getBaseContext(), getDialogAppearAnimationRef());
	}
	
	protected void onCreateDialogLayoutParam(WindowManager.LayoutParams params){}
	
	protected abstract void inflateDialogView(ViewGroup parent);
	
	protected abstract int getDialogAppearAnimationRef();

	/**
	 * Animates the dialog's first child, so inflateDialogView must add one when an animation is
	 * set. Any exception is swallowed and skips the remaining steps.
	 */
	protected void showDialog()
	{
		try
		{
			mWindowManager.removeView(mFloatingLayout);
			mWindowManager.addView(mDialogLayout, mDialogLayoutParams);
			if (mDialogApearAnimation != null)
			{
				mDialogLayout.getChildAt(0).startAnimation(mDialogApearAnimation);
			}
		}
		catch (Exception e){}
	}
	
	/**
	 * Reuses the saved params, so the button returns to its last snapped position.
	 */
	protected void hideDialog()
	{
		try
		{
			mWindowManager.removeView(mDialogLayout);
			mWindowManager.addView(mFloatingLayout, mFloatingLayoutParams);
		}
		catch (Exception e){}
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		// START_STICKY asks the system to recreate the service if its process is killed.
		return Service.START_STICKY;
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		
		onRelease();
		
		// Each removal has its own try, since usually only one window is attached and removing the
		// other throws.
		try
		{
			mWindowManager.removeView(mFloatingLayout);
		}
		catch (Exception e){}
		
		try
		{
			mWindowManager.removeView(mDialogLayout);
		}
		catch (Exception e){}
		
		mDialogApearAnimation = null;
		mDialogClickListener = null;
		mDialogLayout = null;
		mDialogLayoutParams = null;
		mFloatingClickListener = null;
		mFloatingLayout = null;
		mFloatingLayoutParams = null;
		mFloatingTouchListener = null;
		mWindowManager = null;
	}
	
	protected abstract void onRelease();
}
