/*
 * Shows a horizontal dialog panel made of a group, three images, a slider, two buttons and a text,
 * and turns touches on them into named events for a BaseLogic instance. The constructor inflates
 * the layout, registers the page with GlobalManage, fills mCtrlsMap with each control name and its
 * view, and then uiDisappear(0) builds the gesture detector and the logic. After that, the logic
 * drives the UI back through the IUpdateView setters and getters, each keyed by control name and
 * resolved through getViewCtrl. CurActionName is shared state. The touch listener writes it, and
 * the click handler, fling handler and repeat timer read it to label their events.
 */
package com.miledor;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.launchertheme.R;
import com.talterio.BaseLogic;
import com.talterio.GlobalManage;
import com.talterio.ICustomControl;
import com.talterio.SysAdaptiveResolution;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The class is also its own gesture listener: m_gestureDetector calls back into onDown, onScroll,
 * onLongPress and onFling for touches on the layout and on every child that carries
 * onTouchListener.
 */
public class phonedialog_horizontalView extends BaseRelativeLayout implements IUpdateView,GestureDetector.OnGestureListener {
	/**
	 * 日志的Tag
	 */
	private final static String TAG = "phonedialog_horizontalView";
    /**
     * The page name is the key used for GlobalManage registration, resolution and layout calls,
     * the BaseLogic instance and the pagename extra of the removeFloat broadcast, so it must stay
     * the same for the view's whole lifetime.
     */
    private String CurPageName = "phonedialog_horizontal";//当前窗口名称
	/**
	 * 窗口程序代码类
	 */
    private BaseLogic mLogic = null;
    /**
     * Holds the resource entry name of the last touched control, for example "button1" cut from a
     * full name such as "pkg:id/button1". onTouchEvent on the layout itself resets it to "", so
     * flings on the background carry an empty name.
     */
    private String CurActionName = "";//当前操作节点名称
	private float mx;// 点击的坐标x
	private float my;// 点击的坐标y
	private WindowManager mWindowManager;// 窗口管理类

	// 手势操作类
	private GestureDetector m_gestureDetector;
	/**
	 * onFling needs the horizontal travel to exceed 80 px with horizontal speed above 40, or the
	 * vertical travel to exceed 60 px with vertical speed above 30.
	 */
	private int horizontalMinDistance = 80;// 定义出发切换的水平偏移基准
	private int minVelocitx = 40;
	private int verticalMinDistance = 60;// 定义出发切换的垂直偏移基准
	private int minVelocity = 30;

    /**
     * For a two-finger move at (10.7, 20.2) and (30, 40), this becomes "10&20&30&40", because each
     * coordinate is cast to int and truncated. Any non-move event or single-pointer move resets it
     * to "".
     */
    private String multiMovePoints = "";//多点移动时的手势位置信息：x&y&x&y

	/**
	 * Set in onDown from view-local coordinates and zeroed on ACTION_UP or ACTION_CANCEL, so -1
	 * only appears before the first press.
	 */
	private float mTouchStartX = -1;
    private float mTouchStartY = -1;
	/**
	 * onLongPress sets the flag to 1 and onDown clears it. clickHandler swallows exactly one click
	 * while it is 1 and then clears it, so releasing a long press does not also fire the button's
	 * action.
	 */
	private int longpressFlag = -1;// 长按标志，值1表示长按监控到了

	// 控件操作班组
	String[] fullscreenGroup = null;// 全屏幕班组
	String[] childscreenGroup = null;// 小屏幕班组
	/**
	 * The handler sets this to 1 on message 5552 and back to -1 on 5551. clickHandler and the
	 * custom-control listener send events only while it is not 1, and every uiDisappear mode
	 * resets it to -1.
	 */
	private int loadLibraryFlag = -1;// 加载成功标识

	// 是否动画延时执行
	private boolean isAnimatorAddDelay = false;
	// 过程动画信息
	String[][] initAnimation = null;
	// 初始动画的控件名称
	String[] initAnimationName = null;
	// 控件消失动画信息
	String[][] closeAnimation = null;
	// 动画执行器
	private AnimationDriver mAnimationDriver = null;
    //动画效果
    Animator startParallelExecuteAnimators;


	// 控件名称，控件Id，控件类型
    String[][] vsname = new String[][] { new String[] { "", "group1", "image1", "image2", "image3", "slider1", "button2", "button1", "text1" } };
    /**
     * vsname, vsid and vstype are parallel tables. Row 0 lists the controls that the constructor
     * registers directly, and its index 0 is a placeholder, which is why addCtrlsMap starts at 1.
     * Any later row would be a ViewStub group whose element 0 is the stub id that getViewCtrl
     * inflates.
     */
    int[][] vsid = new int[][] { new int[] { -1, R.id.group1, R.id.image1, R.id.image2, R.id.image3, R.id.slider1, R.id.button2, R.id.button1, R.id.text1 } };
    /**
     * The type string decides how the setters cast a view. The slider's type matches none of
     * "ImageView", "TextView" or "CheckBox", so its updates go through the ICustomControl
     * branches.
     */
    String[][] vstype = new String[][] { new String[] { "", "group",
                    "ImageView", "ImageView", "ImageView",
                    "com.obtevo.seekbarex.SeekBarEx", "Button", "Button",
                    "TextView" } };
	
	/**
	 * Passed unchanged to mLogic.onCreate when the logic is built in uiDisappear(0).
	 */
	private Bundle mbundle;

	private Context mContext;

	// 父ID，父ID下的子控件IDs
	private int[] actparentid = new int[] {};
	/**
	 * actparentid[i] and actchildid[i] pair a parent id with its child ids. Both arrays are empty
	 * here, so getHaveActChildId returns null for any pid.
	 */
	private int[][] actchildid = new int[][] {};

	public Map<String, String[][]> mAnimationMap;// 动画信息表

	/**
	 * The initial list of control names allowed to dock. It is copied once into the mutable
	 * mSplitScreenViewList on the first setSplitScreenView call.
	 */
	private String[] mSplitScreenVsName = new String[]{};//支持停靠的vsname列表
    private List<String> mSplitScreenViewList;//支持停靠的可视化控件

	/**
	 * Inflation must come first, because addCtrlsMap and every later getViewCtrl call find
	 * controls with findViewById on this layout. mCtrlsMap must also exist before addCtrlsMap
	 * fills it.
	 */
	public phonedialog_horizontalView(Context c, int w, int h, Bundle b) {
		super(c);
        mContext = c;
        loadLibraryFlag = -1;
		LayoutInflater.from(mContext).inflate(R.layout.phonedialog_horizontal,
                phonedialog_horizontalView.this);
		// Registers this view with GlobalManage under CurPageName and sets up the page's
		// resolution from the given width, height and current orientation.
		GlobalManage.setIUpdateViewContext(this, CurPageName);
		GlobalManage.InitServiceResolution(this.CurPageName, this.mContext, w, h,
                mContext.getResources().getConfiguration().orientation);
        mCtrlsMap = new HashMap<String, CtrlAttribute>();
		mAnimationMap = new HashMap<String, String[][]>();
		mbundle = b;
		// 初始化窗口管理类
		mWindowManager = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);

        // Only row 0 is registered eagerly, in mode 0. Controls in stub rows are registered the
        // first time a mode-1 lookup asks for them.
        if (vsname.length > 0) {
            addCtrlsMap(mContext, vsname[0], vsid[0], vstype[0], onTouchListener, 0);
        }

		// 初条件下窗口的显示
		uiDisappear(0, w, h, mContext.getResources().getConfiguration().orientation);
	}

	/** 初始化状态检查 **/
	private void uiDisappear(int iCheckStyle, int w, int h, int iState) {
		// iCheckStyle selects the work to do. 0 is first-time setup of the gesture detector and
		// logic, 1 re-applies GlobalManage layout to every registered control after a resolution
		// change, and 2 re-scans row 0 after a content change.
		if (iCheckStyle == 0) {
			// 创建手势操作类的实例
			m_gestureDetector = new GestureDetector(this);
			m_gestureDetector.setIsLongpressEnabled(true);

            // mLogic is created only here, so sendEvent returns false for any event that arrives
            // before this point. onCreate receives mbundle, and onCreateFinish follows directly
            // after it.
            mLogic = new BaseLogic(mContext, this.CurPageName);
			mLogic.onCreate(0, mbundle);
			mLogic.onCreateFinish();

			// Only controls that are already VISIBLE get their entry animation checked. Names that
			// resolve to no control are skipped.
			if (initAnimationName != null && mAnimationDriver != null) {// 当手动播放指定动画不为空时
				for (int i = 0; i < initAnimationName.length; i++) {
                    CtrlAttribute gltmpImageView = getViewCtrl(
                            initAnimationName[i],
                            mContext, vsname, vsid, vstype, onTouchListener, 0);
					if (gltmpImageView != null) {
						if (gltmpImageView.mCtrlView.getVisibility() == View.VISIBLE) {
							mAnimationDriver.checkActionAnimator(
									initAnimationName[i],
									gltmpImageView.mCtrlView, "20000");
						}
					}
				}
			}

		} else if (iCheckStyle == 1) {
			// 刷新所有对象的位置
			for (String key : mCtrlsMap.keySet()) {
                // Mode 1 walks every registered control and lets GlobalManage recompute its layout
                // for the page's new resolution.
                CtrlAttribute gltmpImageView = mCtrlsMap.get(key);
				if (gltmpImageView != null && gltmpImageView.mCtrlView != null) {
					GlobalManage.changeCtrlsLayout(mContext, CurPageName, key,
							gltmpImageView.mCtrlView);
				}
			}
		} else if (iCheckStyle == 2) {// 刷新内容
            // Mode 2 looks up row 0's views again and replaces their map entries with new
            // CtrlAttribute objects, re-attaching the touch or custom-control listener to each
            // one.
            addCtrlsMap(mContext, vsname[0], vsid[0], vstype[0], onTouchListener, 2);
		}
		// Every mode ends with the loaded flag cleared, so clicks and slider events are forwarded
		// again afterwards.
		loadLibraryFlag = -1;
	}

	/**
	 * Removing all callbacks and messages also drops pending repeat-click messages (5553), so no
	 * performClick reaches a control after the logic is destroyed. mLogic is then set to null, so
	 * later sendEvent calls return false.
	 */
	public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
		if (mLogic != null){
			mLogic.onDestroy();
			mLogic=null;
		}
	}

	/** 分辨率改变 **/
	@Override
	public void resolutionChange(int w, int h, int o) {
		// The order of steps is GlobalManage first, then the control relayout through
		// uiDisappear(1), then the logic, so the logic sees controls already placed for the new
		// size.
		Log.i(TAG, "resolutionChange w=" + w + ",h=" + h + ",orien=" + o);

		List<Integer> mListRes = getAppResolution(w, h, o);
		GlobalManage.InitServiceResolutionChange(this.CurPageName, 0,
				(Integer) mListRes.get(0), (Integer) mListRes.get(1),
				(Integer) mListRes.get(2));

		uiDisappear(1, (Integer) mListRes.get(0), (Integer) mListRes.get(1),
				(Integer) mListRes.get(2));
		if (mLogic != null) {
			mLogic.resolutionchange(mListRes.get(0), mListRes.get(1),
					mListRes.get(2));
		}
	}

	/** 内容变更 **/
	@Override
	public void contentChange() {
		Log.i(TAG, "contentChange =====");
		// Passing -1 makes getAppResolution read the current Configuration, so the values handed
		// on are screen width and height in dp plus the orientation.
		List<Integer> mListRes = getAppResolution(-1, -1, -1);
		uiDisappear(2, (Integer) mListRes.get(0), (Integer) mListRes.get(1),
				(Integer) mListRes.get(2));
		if (mLogic != null) {
			mLogic.contentChange(mListRes.get(0), mListRes.get(1),
					mListRes.get(2));
		}
	}

	/**
	 * Maps a click to a volume command. image2 and image3 both send VolumeMute, button2 sends
	 * VolumeSub and button1 sends VolumeAdd, all with page "volume" and the view's String tag
	 * (null when there is none) as the extra parameter. Clicks on views outside this layout are
	 * ignored by the findViewById check.
	 */
	public void clickHandler(View view) {

		int gtmpId = view.getId();
		if (findViewById(gtmpId) != null) {
			// 得到当前子控件的资源名称
			CurActionName = view.getResources().getResourceName(gtmpId);
			CurActionName = CurActionName.substring(
					CurActionName.lastIndexOf("/") + 1, CurActionName.length());

			if (loadLibraryFlag != 1) {
				// A click that arrives right after a long press only consumes the flag. No event
				// is sent for it.
				if (longpressFlag == 1) {// 长按后不触发点击
					longpressFlag = -1;
				} else {
					Object obj = view.getTag();
					String tagStr = null;
					if (obj != null) {
						try {
							tagStr = (String) obj;
						} catch (Exception e) {

						}

					}

					if (CurActionName.equals("image2")) {
						sendEvent("volume","volumeCommKey__VolumeMute",tagStr);
					} else if (CurActionName.equals("image3")) {
						sendEvent("volume","volumeCommKey__VolumeMute",tagStr);
					} else if (CurActionName.equals("button2")) {
						sendEvent("volume","volumeCommKey__VolumeSub",tagStr);
					} else if (CurActionName.equals("button1")) {
						sendEvent("volume","volumeCommKey__VolumeAdd",tagStr);
					}

				}
			}

		}

	}
	
	/**
	 * Only button2 and button1 auto-repeat while held, which is the same pair that sends VolumeSub
	 * and VolumeAdd.
	 */
	private boolean isSupportRepeatPress(String actionName) {
		if (actionName.equals("button2") || actionName.equals("button1")) {
			return true;
		}
		return false;
	}

	private Timer mRepeatPressTimer = null;
	
	/**
	 * The task runs on the Timer's own thread, so it posts message 5553 to mHandler and lets the
	 * click happen on the handler's thread. It reads CurActionName when it fires, not when it was
	 * scheduled.
	 */
	private class RepeatPressTimerTask extends TimerTask {

		@Override
		public void run() {
			Message msg = new Message();
			msg.what = 5553;
			msg.obj = CurActionName;
			mHandler.sendMessage(msg);
		}

	}

    /**
     * Returning false leaves the event to the view's normal handling, so clicks still reach their
     * listener. Every event is also fed to the shared gesture detector.
     */
    private OnTouchListener onTouchListener = new OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event != null) {
				// The name is refreshed on ACTION_DOWN (action 0) or when it is empty. Move and up
				// events therefore keep the name of the control where the press began.
				if (CurActionName.equals("") || event.getAction() == 0) {
					CurActionName = v.getResources().getResourceName(v.getId());
					CurActionName = CurActionName.substring(CurActionName.lastIndexOf("/") + 1, CurActionName.length());
				}

                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (event.getPointerCount() > 1) {
                        StringBuilder sb = new StringBuilder();
                        for (int index = 0; index < event.getPointerCount(); index ++) {
                            sb.append((int)(event.getX(index)));
                            sb.append("&");
                            sb.append((int)(event.getY(index)));
                            if (index != event.getPointerCount() - 1) {
                                sb.append("&");
                            }

                        }
                        multiMovePoints = sb.toString();

                    }else {
                        multiMovePoints = "";
                    }
                } else {
                multiMovePoints = "";
                }
				
				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:

					// The timer is created only for repeat-capable controls. Its first tick is 800
					// ms after the press and then one every 100 ms, so holding for 1.2 s yields
					// five timed clicks, at 800, 900, 1000, 1100 and 1200 ms.
					if (isSupportRepeatPress(CurActionName)) {
						if (mRepeatPressTimer == null) {
							mRepeatPressTimer = new Timer();
						}
					}
					if (mRepeatPressTimer != null) {
						mRepeatPressTimer.scheduleAtFixedRate(new RepeatPressTimerTask(), 800, 100);
					}
					break;
				case MotionEvent.ACTION_MOVE:
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					// Release or cancel stops the repeat ticks and drops the timer, so the next
					// press of a repeat button starts a new one.
					mTouchStartX = mTouchStartY = 0;

					if (mRepeatPressTimer != null) {
						mRepeatPressTimer.cancel();
						mRepeatPressTimer = null;
					}

					break;
				default:
					break;

				}

				// Because child controls also feed the detector, a fling that starts on a control
				// is reported with that control's name.
				m_gestureDetector.onTouchEvent(event);
			}
			return false;
		}
	};

	/** 处理发送过来的自定义消息 **/
	private Handler mHandler = new Handler() {
		// 5551 and 5552 set the loaded flag. 5553 looks the control up in mode 0, so no stub is
		// inflated, and calls performClick on it to repeat whatever click handling the control
		// has.
		public void handleMessage(Message msg) {
			if (msg.what == 5551) {// 加载失败
				loadLibraryFlag = -1;
			} else if (msg.what == 5552) {// 加载成功
				loadLibraryFlag = 1;
			} else if (msg.what == 5553) {

				CtrlAttribute gltmpImageView = getViewCtrl(
						(String) msg.obj, mContext, vsname,
						vsid, vstype, onTouchListener, 0);
				if (gltmpImageView != null) {
					if (gltmpImageView.mCtrlView != null) {
						gltmpImageView.mCtrlView.performClick();
					}
				}
			}
		}
	};

	/**
	 * Consuming the four D-pad directions and the center key keeps them from moving focus or
	 * clicking among the controls. All other keys follow the normal dispatch.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// 拦截方向键和确认键
		int guardVar = event.getKeyCode();
		if (guardVar == KeyEvent.KEYCODE_DPAD_UP
				|| guardVar == KeyEvent.KEYCODE_DPAD_DOWN
				|| guardVar == KeyEvent.KEYCODE_DPAD_LEFT
				|| guardVar == KeyEvent.KEYCODE_DPAD_RIGHT
				|| guardVar == KeyEvent.KEYCODE_DPAD_CENTER) {
			return true;
		} else {
			return super.dispatchKeyEvent(event);
		}
	}

	/**
	 * Touches on the layout itself, outside any control, clear the current name before the
	 * detector sees them.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		CurActionName = "";
		return this.m_gestureDetector.onTouchEvent(event);
	}

	/**
	 * The checks run in the order left, right, up, down, and the first match wins, so a diagonal
	 * swipe that passes both thresholds is reported as horizontal. For example, e1 (300,200) to e2
	 * (150,120) with vx -900 gives dx 150 > 80, which sends "fling" with direction "-1","0", the
	 * text "onFling left", both points and both velocities.
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		if (e1 == null || e2 == null) {
			return false;
		}
		// 判断为左滑动
		if (((e1.getX() - e2.getX()) > horizontalMinDistance)
				&& (Math.abs(velocityX) > minVelocitx)) {
			sendEvent("","fling", CurActionName, String.valueOf(-1),
					String.valueOf(0), "onFling left",
					String.valueOf(e1.getX()), String.valueOf(e1.getY()),
					String.valueOf(e2.getX()), String.valueOf(e2.getY()),
					String.valueOf(velocityX), String.valueOf(velocityY));
		}
		// 判断为右滑动
		else if (((e2.getX() - e1.getX()) > horizontalMinDistance)
				&& (Math.abs(velocityX) > minVelocitx)) {
			sendEvent("","fling", CurActionName, String.valueOf(1),
					String.valueOf(0), "onFling right",
					String.valueOf(e1.getX()), String.valueOf(e1.getY()),
					String.valueOf(e2.getX()), String.valueOf(e2.getY()),
					String.valueOf(velocityX), String.valueOf(velocityY));
		}
		// 判断为上滑动
		else if (((e1.getY() - e2.getY()) > verticalMinDistance)
				&& (Math.abs(velocityY) > minVelocity)) {
			sendEvent("","fling", CurActionName, String.valueOf(0),
					String.valueOf(1), "onFling up", String.valueOf(e1.getX()),
					String.valueOf(e1.getY()), String.valueOf(e2.getX()),
					String.valueOf(e2.getY()), String.valueOf(velocityX),
					String.valueOf(velocityY));
		}
		// 判断为下滑动
		else if (((e2.getY() - e1.getY()) > verticalMinDistance)
				&& (Math.abs(velocityY) > minVelocity)) {
			sendEvent("","fling", CurActionName, String.valueOf(0),
					String.valueOf(-1), "onFling down",
					String.valueOf(e1.getX()), String.valueOf(e1.getY()),
					String.valueOf(e2.getX()), String.valueOf(e2.getY()),
					String.valueOf(velocityX), String.valueOf(velocityY));
		}

		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		Log.i(TAG, "longPress viewName=" + CurActionName);

		longpressFlag = 1;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		// Keeps the latest raw screen position minus the status bar height, so mx and my are
		// measured from below the status bar.
		mx = e2.getRawX();
		my = e2.getRawY() - SysAdaptiveResolution.mStatusBarHeight;

		return false;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// A new press clears any earlier long-press mark, so the click that ends this press can go
		// through.
		longpressFlag = -1;
		// 获得按顾点的坐标
		mx = e.getRawX();
		my = e.getRawY() - SysAdaptiveResolution.mStatusBarHeight;

        //获取停靠图片上的当前位置
        mTouchStartX = e.getX();
        mTouchStartY = e.getY();
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

    /********************************************窗口改变UI接口****************************************************/
    @Override
    public void setViewObjectContent(String key, Object... objs) {

        // 根命名收集控件
        CtrlAttribute gltmpImageView = getViewCtrl(key, mContext, vsname, vsid, vstype, onTouchListener, 1);
        // Uses a mode-1 lookup, so a control inside a stub may be inflated. An ImageView takes
        // objs[0] as a Bitmap, and any ICustomControl receives the whole array.
        if (gltmpImageView != null) {
            if (gltmpImageView.mCtrlView != null) {
                if (gltmpImageView.mCtrlType.equals("ImageView")) {
                    ImageView im = (ImageView) gltmpImageView.mCtrlView;
                    if (objs != null) {
                        im.setImageBitmap((Bitmap) objs[0]);
                    }
                } else {
                    if (gltmpImageView.mCtrlView instanceof ICustomControl) {
                        ((ICustomControl) gltmpImageView.mCtrlView).setViewObjectContent(objs);
                    }
                }
            }
        }

    }

    @Override
    public void setViewContent(String key, String[] objs) {

        // 根命名收集控件
        CtrlAttribute gltmpImageView = getViewCtrl(key, mContext, vsname,
                vsid, vstype, onTouchListener, 1);
        if (gltmpImageView != null) {
            if (gltmpImageView.mCtrlView != null) {
                // For an ImageView, only objs[0] is used, and GlobalManage.refreshImage loads it
                // into the view.
                if (gltmpImageView.mCtrlType.equals("ImageView")) {
                    GlobalManage.refreshImage(mContext, objs[0], (ImageView) gltmpImageView.mCtrlView);
                } else if (gltmpImageView.mCtrlType.equals("TextView")) {
                    if (objs.length == 1) {
                        ((TextView) gltmpImageView.mCtrlView).setText(objs[0]);
                    }else if (objs.length > 1) {
                        // With an odd length, objs[0] is the text and the rest are key/value
                        // pairs. With an even length, all of them are pairs. For example,
                        // {"Hi","color","#FF0000"} sets the text "Hi" and then the color from
                        // objs[2], while {"setenabled","false"} only disables the view.
                        int num = objs.length%2 == 0 ? 0 : 1;
                        if (num == 1) {
                            ((TextView) gltmpImageView.mCtrlView).setText(objs[0]);
                        }

                        for (int i = num; i < objs.length; i++) {
                            if (objs[i].startsWith("color")) {
                                ((TextView) gltmpImageView.mCtrlView).setTextColor(Color.parseColor(objs[i+1]));
                            } else if (objs[i].startsWith("setselected")) {
                                gltmpImageView.mCtrlView.setSelected(Boolean.valueOf(objs[i+1]));
                            }else if (objs[i].startsWith("setenabled")) {
                                gltmpImageView.mCtrlView.setEnabled(Boolean.valueOf(objs[i+1]));
                            }
                            // Together with the loop's own i++, this advances two slots per pass,
                            // so an unknown key skips its value as well.
                            i++;
                        }
                    }
                }else if (gltmpImageView.mCtrlType.equals("CheckBox")) {
                    // A CheckBox changes only for the exact strings "true" or "false". Any other
                    // value leaves it as it is.
                    if ("false".equals(objs[0])) {
                        ((CheckBox) gltmpImageView.mCtrlView).setChecked(false);
                    }else if ("true".equals(objs[0])) {
                        ((CheckBox) gltmpImageView.mCtrlView).setChecked(true);
                    }
                } else {
                    if (gltmpImageView.mCtrlView instanceof ICustomControl) {
                        ((ICustomControl)gltmpImageView.mCtrlView).setViewContent(objs);
                    }
                }
            }
        }

    }

    /**
     * "0" hides the control with INVISIBLE, which keeps its layout space, "1" shows it, and any
     * other value toggles it. Hiding uses a mode-0 lookup, so a stub is never inflated just to be
     * hidden.
     */
    @Override
    public void setViewDisplay(String key, String visibility) {
        if (!key.equals("")) {
            // 根命名收集控件
            CtrlAttribute gltmpImageView = visibility.equals("0") ? getViewCtrl(
                    key, mContext, vsname, vsid, vstype,
                    onTouchListener, 0) : getViewCtrl(key, mContext, vsname,
                    vsid, vstype, onTouchListener, 1);
            if (gltmpImageView != null) {
                if (gltmpImageView.mCtrlView != null) {
                    // 执行显示终逻辑
                    if (visibility.equals("0")) {
                        gltmpImageView.mCtrlView.setVisibility(View.INVISIBLE);
                    } else if (visibility.equals("1")) {
                        gltmpImageView.mCtrlView.setVisibility(View.VISIBLE);
                    } else {
                        gltmpImageView.mCtrlView.setVisibility(gltmpImageView.mCtrlView.getVisibility() == View.VISIBLE?View.INVISIBLE:View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public String getViewDisplay(String key) {
        CtrlAttribute gltmpImageView = getViewCtrl(key, mContext, vsname, vsid, vstype, onTouchListener, 0);
        if (gltmpImageView != null) {
            if (gltmpImageView.mCtrlView != null) {
                // Reports "1" only for VISIBLE. INVISIBLE, GONE and unknown keys all report "0".
                return gltmpImageView.mCtrlView.getVisibility() == View.VISIBLE ? "1" : "0";
            }
        }
        return "0";

    }

    @Override
    public void setViewEnabled(String key, String enabled) {
        // 根命名收集控件
        CtrlAttribute gltmpImageView = getViewCtrl(key, mContext, vsname,
                vsid, vstype, onTouchListener, 1);
        if (gltmpImageView != null) {
            if (gltmpImageView.mCtrlView != null) {
                // Only "0" disables the control. Any other string enables it.
                if (enabled.equals("0")) {
                    gltmpImageView.mCtrlView.setEnabled(false);
                } else {
                    gltmpImageView.mCtrlView.setEnabled(true);
                }
            }
        }
    }

    @Override
    public String getViewEnabled(String key) {
        CtrlAttribute gltmpImageView = getViewCtrl(key, mContext, vsname, vsid, vstype, onTouchListener, 0);
        if (gltmpImageView != null) {
            if (gltmpImageView.mCtrlView != null) {
                return gltmpImageView.mCtrlView.isEnabled() ? "1" : "0";
            }
        }
        return "0";

    }

    @Override
    public void setViewSelected(String key, String enabled) {
        CtrlAttribute gltmpImageView = getViewCtrl(key, mContext, vsname, vsid, vstype, onTouchListener, 1);
        if (gltmpImageView != null) {
            if (gltmpImageView.mCtrlView != null) {
                // Only "0" deselects the control. Any other string selects it.
                if (enabled.equals("0")) {
                    gltmpImageView.mCtrlView.setSelected(false);
                } else {
                    gltmpImageView.mCtrlView.setSelected(true);
                }
            }
        }
    }

    @Override
    public String getViewSelected(String key) {
        CtrlAttribute gltmpImageView = getViewCtrl(key, mContext, vsname, vsid, vstype, onTouchListener, 0);
        if (gltmpImageView != null) {
            if (gltmpImageView.mCtrlView != null) {
                return gltmpImageView.mCtrlView.isSelected() ? "1" : "0";
            }
        }
        return "0";

    }

    @Override
    public String getViewFocused(String key) {
        CtrlAttribute gltmpImageView = getViewCtrl(key, mContext, vsname, vsid, vstype, onTouchListener, 0);
        if (gltmpImageView != null && gltmpImageView.mCtrlView != null) {
            // Returns "0" for an unknown key, the same as for an unfocused control.
            return gltmpImageView.mCtrlView.isFocused() ? "1" : "0";
        }
        return "0";
    }

    @Override
    public void setViewColor(String key, String value) {
        // 根命名收集控件
        CtrlAttribute gltmpImageView = getViewCtrl(key, mContext, vsname, vsid, vstype, onTouchListener, 1);
        if (gltmpImageView != null && gltmpImageView.mCtrlView != null) {

            if (gltmpImageView.mCtrlType.equals("ImageView")) {
                try {
                    // The first call caches the control's original drawable, so every later tint
                    // is applied to that original and not to an already tinted bitmap.
                    if (gltmpImageView.mDrawable == null) {
                        gltmpImageView.mDrawable = ((ImageView) gltmpImageView.mCtrlView).getDrawable();
                    }
                    BitmapDrawable bmpDraw = new BitmapDrawable(mContext.getResources(), GlobalManage.getColoredBitmap(gltmpImageView.mDrawable, GlobalManage.OxStringtoInt(value), 1f));
                    ((ImageView) gltmpImageView.mCtrlView).setImageDrawable(bmpDraw);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (gltmpImageView.mCtrlType.equals("Button")) {
                try {
                    if (gltmpImageView.mDrawable == null) {
                        gltmpImageView.mDrawable = ((Button) gltmpImageView.mCtrlView).getBackground();
                    }
                    // A Button's background must be a StateListDrawable. Each state's drawable is
                    // tinted and added again under its own state set, so pressed and normal looks
                    // keep their states. A failed cast or tint is caught and printed, and the
                    // control keeps its old look.
                    StateListDrawable stateListDrawable = (StateListDrawable) gltmpImageView.mDrawable;
                    StateListDrawable stateListDrawableNew = new StateListDrawable();
                    BitmapDrawable bmpDraw = null;
                    for (int i = 0; i < stateListDrawable.getStateCount(); i++) {
                        bmpDraw = new BitmapDrawable(mContext.getResources(), GlobalManage.getColoredBitmap(
                                stateListDrawable.getStateDrawable(i), GlobalManage.OxStringtoInt(value), 1f));
                        stateListDrawableNew.addState(stateListDrawable.getStateSet(i), bmpDraw);
                    }

                    ((Button) gltmpImageView.mCtrlView).setBackground(stateListDrawableNew);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }else {
                // Other control types receive the color as the pair {"set_color", value} through
                // ICustomControl.setViewContent.
                if (gltmpImageView.mCtrlView instanceof ICustomControl) {
                    ((ICustomControl) gltmpImageView.mCtrlView).setViewContent(new String[]{"set_color", value});
                }
            }
        }
    }

    @Override
    public void setSplitScreenView(String key, String vali){
        if (mSplitScreenVsName == null || key == null || vali == null) {
            return;
        }

        // "1" adds the key once, and any other value removes every copy of it.
        boolean isNeed = vali.equals("1");
        if (mSplitScreenViewList == null) {
            // 可修改的列表，便于后续增删
            mSplitScreenViewList = new ArrayList<String>(Arrays.asList(mSplitScreenVsName));
        }

        if (isNeed) {
            int i =0;
            for (; i < mSplitScreenViewList.size(); i++) {
                if (mSplitScreenViewList.get(i).equals(key)) {
                    break;
                }
            }
            // Reaching the end of the loop means the key was not found, which is the only case in
            // which it is added, so there are no duplicates.
            if (i == mSplitScreenViewList.size()) {
                mSplitScreenViewList.add(key);
            }
        }else {
            // Walking backwards lets remove(i) run without skipping the element that shifts into
            // slot i.
            for (int i = mSplitScreenViewList.size() - 1; i >= 0; i--) {
                if (mSplitScreenViewList.get(i).equals(key)) {
                    mSplitScreenViewList.remove(i);
                }
            }
        }
    }


    @Override
    public void setViewFocused(String key, String focused) {
        CtrlAttribute gltmpImageView = getViewCtrl(key, mContext, vsname, vsid, vstype, onTouchListener, 1);
        if (gltmpImageView != null) {
            if (gltmpImageView.mCtrlView != null) {
                // "0" clears focus. Any other value first makes the control focusable, so
                // requestFocus can succeed.
                if (focused.equals("0")) {
                    gltmpImageView.mCtrlView.clearFocus();
                } else {
                    gltmpImageView.mCtrlView.setFocusable(true);
                    gltmpImageView.mCtrlView.requestFocus();
                }
            }
        }
    }

	@Override
	public void setViewPos(String key, Rect size) {

		// 根命名收集控件
		if (key.equals("setfloatlayout")) {

			// "setfloatlayout" moves and resizes the whole window through the WindowManager, so
			// this view's layout params must be WindowManager.LayoutParams. A Rect(100,50,500,350)
			// gives x 100, y 50, width 400 and height 300.
			WindowManager.LayoutParams lp = (WindowManager.LayoutParams) getLayoutParams();

			// 获取停止点X值
			lp.x = size.left;
			lp.y = size.top;
			lp.width = size.width();
			lp.height = size.height();

			mWindowManager.updateViewLayout(this, lp);

        } else {
            // 根命名收集控件
            CtrlAttribute gltmpImageView = getViewCtrl(key, mContext, vsname,
                    vsid, vstype, onTouchListener, 1);
            if (gltmpImageView != null) {
                if (gltmpImageView.mCtrlView != null) {
                    // Individual controls must carry RelativeLayout.LayoutParams.
                    // GlobalManage.fillLayout turns the Rect into those params.
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) gltmpImageView.mCtrlView.getLayoutParams();
                    gltmpImageView.mCtrlView.setLayoutParams(GlobalManage.fillLayout(mContext, lp, size));
                }
            }
        }
	}

    @Override
    public String getViewContent(String key, String containerName) {
        CtrlAttribute gltmpImageView = getViewCtrl(key, mContext, vsname, vsid, vstype, onTouchListener, 1);
        if (gltmpImageView != null) {
            if (gltmpImageView.mCtrlView != null) {
                // Returns the text for a TextView, "true" or "false" for a CheckBox, and the
                // custom control's own answer for an ICustomControl. Every other type and any
                // unknown key yields null.
                if (gltmpImageView.mCtrlType.equals("TextView")) {
                    return ((TextView) gltmpImageView.mCtrlView).getText().toString();
                } else if (gltmpImageView.mCtrlType.equals("CheckBox")) {
                    return ((CheckBox) gltmpImageView.mCtrlView).isChecked() ? "true" : "false";
                }else {
                    if (gltmpImageView.mCtrlView instanceof ICustomControl) {
                        return ((ICustomControl)gltmpImageView.mCtrlView).getViewContent(containerName, null);
                    }
                }
            }
        }

        return null;
    }

    @Override
    public Rect getViewPos(String key) {
        // An unknown key yields an all-zero Rect instead of null.
        Rect ltmpRect = new Rect(0, 0, 0, 0);

        // 根命名收集控件
        CtrlAttribute gltmpImageView = getViewCtrl(key, mContext, vsname,
                vsid, vstype, onTouchListener, 1);
        if (gltmpImageView != null) {
            if (gltmpImageView.mCtrlView != null) {
                ltmpRect = GlobalManage.getViewLayout(mContext,
                        (RelativeLayout.LayoutParams) gltmpImageView.mCtrlView.getLayoutParams());
            }
        }
        return ltmpRect;
    }

    @Override
    public View getViewByName(String key) {
        CtrlAttribute gltmpImageView = getViewCtrl(key, mContext, vsname,
                vsid, vstype, onTouchListener, 1);
        return gltmpImageView != null ? gltmpImageView.mCtrlView : null;
    }

    @Override
    public void setCtrlsMapByName(String key, View view) {
        // Only existing names are replaced, and unknown names are ignored. The new entry has an
        // empty type, so later type-based setters treat it through the ICustomControl branches.
        if (!TextUtils.isEmpty(key) && view != null) {
            if (mCtrlsMap.containsKey(key)) {
                Log.d(TAG, "reset ctrlsMap.Name=" + key);
                mCtrlsMap.put(key, new CtrlAttribute(view, "", null));
            }
        }
    }

	@Override
	public int[] getHaveActChildId(int pid) {
		int[] ltmp = null;
		// Linear search over the parallel parent/child arrays. The first matching pid wins, and
		// null means no match.
		for (int i = 0; i < actparentid.length; i++) {
			if (pid == actparentid[i]) {
				ltmp = this.actchildid[i];
				break;
			}
		}
		return ltmp;
	}

	@Override
	public void systemReturn() {

		// Broadcasts the removeFloat action with this page's name as the pagename extra.
		Intent intent_removeFloat = new Intent("com.miledor.removeFloat");
		intent_removeFloat.putExtra("pagename", this.CurPageName);
		mContext.sendBroadcast(intent_removeFloat);
	}

    @Override
    public boolean isLoadedLogic() {
        // Returns true whenever the loaded flag is anything but 1, including its initial -1.
        return loadLibraryFlag != 1;
    }

    @Override
    public boolean sendEvent(String pageName, String actionName, String... params) {
        // Returns false whenever mLogic is null, which is before uiDisappear(0) runs and after
        // onDestroy.
        return mLogic != null ? mLogic.sendEvent(pageName, actionName, params) : false;
    }


    /********************************************背景交互接口********************************************************/
    @Override
    public void notifyInterfaceContent(String interfaceName, String... params) {
        // The interface name is passed as the page name, under the fixed action "notifyInterface".
        sendEvent(interfaceName, "notifyInterface", params);
    }

    @Override
    public void notifyContainerContent(String containerName, String event, Object... objs) {
        if (mLogic != null) {
            mLogic.notifyContainerContent(containerName, event, objs);
        }
    }

    @Override
    public void setGroupCursor(String groupName) {

    }

    /**
     * Views that are not found are skipped. An exception stops the loop and is only logged, so
     * controls after the failing one stay unregistered. Custom controls get the custom listener,
     * and all other views get the touch listener.
     */
    private void addCtrlsMap(Context mContext, String[] mViewVsName, int[] mViewVsId, String[] mViewVstype, OnTouchListener touch, int iCheckStyle){
        try{
            for (int i = 1; i < mViewVsName.length; i++) {
                View view = findViewById(mViewVsId[i]);
                // 根命名收集控件
                if (view != null) {
                    //根据当前型号的手机，修改控制坐标和大小
                    if (GlobalManage.getFitMode() == 1) {
                        // In fit mode 1, GlobalManage adjusts each control's position and size to
                        // the device before the view is stored.
                        GlobalManage.changeCtrlsLayout(mContext, CurPageName, mViewVsName[i], view);
                    }

                    if (mViewVstype[i].equals("ImageView")) {

                        mCtrlsMap.put(mViewVsName[i], new CtrlAttribute(view, mViewVstype[i], null));
                    } else if (mViewVstype[i].equals("TextView")) {
                        mCtrlsMap.put(mViewVsName[i], new CtrlAttribute(view, mViewVstype[i], null));
                    } else {
                        mCtrlsMap.put(mViewVsName[i], new CtrlAttribute(view, mViewVstype[i], null));
                    }

                    if (view instanceof ICustomControl) {
                        ((ICustomControl)view).setOnCustomControlListener(CurPageName, mOnCustomControlListener);
                    } else {
                        view.setOnTouchListener(touch);
                    }
                }
            }
        }catch(Exception ex) {
            Log.i(TAG, "init error="+ex.toString());
        }
    }

    private ICustomControl.OnCustomControlListener mOnCustomControlListener = new ICustomControl.OnCustomControlListener() {

        @Override
        public void sendListenerEvent(View mView, String listenerName, String... params) {
            // The control name is taken again from the reporting view, not from CurActionName, so
            // slider events are labelled even without a preceding touch.
            String mCurActionName = mView.getResources().getResourceName(mView.getId());
            mCurActionName = mCurActionName.substring(mCurActionName.lastIndexOf("/") + 1, mCurActionName.length());

            if (loadLibraryFlag != 1) {
                Object obj = mView.getTag();
                String tagStr = null;
                if (obj != null) {
                    try {
                        tagStr = (String) obj;
                    } catch (Exception e) {

                    }

                }
                // Only slider1 is forwarded. A "customctrl_actionkey" listener name is sent as
                // null.
                if (mCurActionName.equals("slider1")) {
                    if ("customctrl_actionkey".equals(listenerName)) {
                        listenerName = null;
                    }
                    // When the first parameter is "customctrl_attrkey", it is overwritten in the
                    // caller's array with the VolumeProgressBar key and sent to page "volume".
                    // Otherwise the event goes out with a null page, carrying the view's tag when
                    // there is one and the original parameters when there is not.
                    if (params != null && "customctrl_attrkey".equals(params[0])) {
                        params[0] = "volumeCommKey__VolumeProgressBar";
                        sendEvent("volume", listenerName, params);
                    }else {
                        if (TextUtils.isEmpty(tagStr)) {
                            sendEvent(null, listenerName, params);
                        }else {
                            sendEvent(null, listenerName, tagStr);
                        }
                    }
                }
            }
        }
    };

    /**
     * An empty key returns null. Otherwise the map is checked first, and only mode 1 falls back to
     * the stub rows.
     */
    private CtrlAttribute getViewCtrl(String mainkey,Context mcontext, String[][] mViewVsName,
                                             int[][] mViewVsId, String[][] mViewVstype, OnTouchListener touch,
                                             int iCheckStyle){
        CtrlAttribute gltmpImageView = null;
        if (mainkey.equals("")){
            return gltmpImageView;
        }

        gltmpImageView = mCtrlsMap.get(mainkey);
        if (gltmpImageView == null && iCheckStyle == 1){
            int kk = -1;
            // 查找第一个包含该控件名称的ViewStub组
            for (int i = 1; i < mViewVsName.length && kk == -1; i++) {
                for (int k = 0; k < mViewVsName[i].length; k++) {
                    if (mViewVsName[i][k].equals(mainkey)) {
                        kk = i;
                        break;
                    }
                }
            }

            if (kk != -1) {
                ViewStub vs = (ViewStub) findViewById(mViewVsId[kk][0]);
                // After inflation the stub id no longer resolves, so a second lookup for the same
                // group skips inflation and only re-reads the map.
                if (vs != null) {
                    vs.inflate();
                    addCtrlsMap(mcontext, mViewVsName[kk], mViewVsId[kk], mViewVstype[kk], touch, 0);
                }
                gltmpImageView = mCtrlsMap.get(mainkey);
            }
        }

        return gltmpImageView;
    }

	private List<Integer> getAppResolution(int CurWidth, int CurHeight,
			int CurOri) {

		List<Integer> mList = new ArrayList<Integer>();
		Configuration mConfiguration;
		// If any one argument is -1, all three are replaced with Configuration values, so (-1,
		// 720, 2) still becomes the current dp width, dp height and orientation. Explicit values
		// pass through unchanged.
		if (CurWidth == -1 || CurHeight == -1 || CurOri == -1) {
			mConfiguration = this.getResources().getConfiguration(); // 获取设置的配置信息
			CurOri = mConfiguration.orientation; // 获取屏幕方向
			CurWidth = mConfiguration.screenWidthDp;
			CurHeight = mConfiguration.screenHeightDp;
		}

		mList.add(CurWidth);
		mList.add(CurHeight);
		mList.add(CurOri);

		return mList;
	}

    @Override
    public void viewsAttrChange(String attrKey, String... values) {
        // A non-empty key and at least one value are required. Only "update_day_night_mode" is
        // acted on, and its values go to every registered ICustomControl.
        if (attrKey != null && attrKey.length() > 0&& values != null && values.length > 0) {
            if ("update_day_night_mode".equals(attrKey)) {
                for (String key : mCtrlsMap.keySet()) {
                    CtrlAttribute attr = mCtrlsMap.get(key);
                    if (attr != null && attr.mCtrlView != null) {
                        if (attr.mCtrlView instanceof ICustomControl) {
                            ((ICustomControl)attr.mCtrlView).setViewObjectContent(values);
                        }
                    }
                }
            }
        }
    }

	/**
	 * 动画结束回调
	 * 
	 * @param viewname
	 */
	@Override
	public void onAnimationFinish(String viewname) {
		// Only logs the finished view's name. A null name returns without logging.
		if (viewname == null) {
			return;
		}
		Log.i(TAG, "onAnimationFinish CurActionName=" + viewname);
	}

    @Override
    public void setViewAnimation(String id, String animation) {

        if (!id.equals("")) {
            // 根命名收集控件
            CtrlAttribute gltmpImageView = getViewCtrl(id, mContext, vsname,
                    vsid, vstype, onTouchListener, 1);
            Log.i(TAG, "setViewAnimation " + id + " "+ animation + " "+ gltmpImageView);
            // The animation runs only if the control resolves, through a mode-1 lookup, and an
            // animation driver has been set. Otherwise the call only logs.
            if (gltmpImageView != null) {
                if (gltmpImageView.mCtrlView != null) {
                    if (mAnimationDriver != null)
                        mAnimationDriver.excuteAnimation(id,
                                gltmpImageView.mCtrlView, animation);
                }
            }
        }
    }

}
