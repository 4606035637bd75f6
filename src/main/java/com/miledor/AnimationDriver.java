/*
 * Drives per-view animations that are described by rows of strings, and tracks whether each view
 * should be shown or hidden. setTables turns each input row into a 12-column row: view name,
 * property, interpolator, repeat mode, repeat count, duration, start, end, pivot X, pivot Y,
 * execution kind and save flag. It keeps the opening rows in mListArrays, builds reversed copies
 * in mCloseListArrays, and appends rows saved earlier in SharedPreferences. checkActionAnimator
 * and excuteAnimation pick the rows for a view and pass them to addAnimatorEvent or
 * addAnimatorEvent2, which build the animation, list it in mListAnimators and start it. End
 * callbacks remove the entry, hide views whose hide animation finished, and tell IUpdateView once
 * no animation for that view is left. setTables has to run first, because every other entry point
 * reads the lists it fills.
 */
package com.miledor;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.ViewRootImpl;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import com.fentavan.kernel.utils.KernelConstant;
import com.talterio.BaseLogic;
import com.talterio.GlobalManage;

import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Each instance serves one page: the page name picks the SharedPreferences file, and every view is
 * looked up by name through the IUpdateView passed in.
 */
public class AnimationDriver {
	private static final String TAG = "AnimationDriver";
	/**
	 * Used here for getViewByName lookups and for the onAnimationFinish callback.
	 */
	private IUpdateView mIUpdateView;  // 管理 所有的 到 更新View的接口

    public Handler animatorhandler = null;
	private BaseLogic mLogic;
	private Animator startParallelExecuteAnimators;
	private Handler handler;
	// 动画参数: 控件名/属性类型（rotation,alpha,translationX,scale,circularReveal ...)/插值方式/重复模式/重复次数(-1为无限)/持续时间/起始值/结束值/中心点X/中心点Y/动画执行特性/存为配置文件特性
	// 0        1                                                               2        3        4                5        6      7      8        9        10          11

	private List<AllProperty> mListAnimators = new ArrayList<AllProperty>();
	/**
	 * Opening rows in the 12-column layout, filled only by setTables. Rows that isRealAnimator
	 * rejects are left out, so a view with no entry here is treated as not animated.
	 */
	private List<String[]> mListArrays = new ArrayList<String[]>();
	/**
	 * Reversed copies of the finite opening rows. Rows with repeat count "-1" get no closing copy,
	 * so infinite animations appear only in mListArrays.
	 */
	private List<String[]> mCloseListArrays = new ArrayList<String[]>();

	private Context mContext = null;
	/**
	 * Replaced by the constructor; the page name also names the preferences file, e.g.
	 * "home_horizontal" gives "home_horizontal_animators".
	 */
	private String mCurPageName = "home_horizontal";
	/**
	 * Cleared only when the config property equals "1"; while it is true, setTables resets the
	 * global animator duration scale.
	 */
	private boolean mAutoEnableAnimation = true;
	/**
	 * Set by setOnStopHideMode. While true, checkActionAnimator only records the wanted state for
	 * views that have an infinite row, and starts nothing for them.
	 */
	private boolean mbOnStopHideMode = false;
	private SharedPreferences mPreferences;
	/**
	 * Unchanged copies of the rows as passed to setTables, still in the 10-column input layout;
	 * saveAnimatorStatus rebuilds saved rows from these.
	 */
	private String[][] mlistInit = null;

	private float allTranslationX = 0;
	private float allTranslationY = 0;
	/**
	 * Parent translations that resetAllTranslationXY set to zero, kept so that
	 * recoverAllTranslationXY can put them back for the same view and property.
	 */
	private List<ScaleSetter> mScaleSetterList = new ArrayList<ScaleSetter>();
    /**
     * Written by checkActionAnimator and setOnStopHideMode. doWithonAnimationEnd reads it to check
     * that a hide is still wanted before it sets a view to GONE.
     */
    public Map<String, String> mDisplayMap = new HashMap<String, String>();   //key:viewName  value:1/0 "1"表现为可见，"0"表现为不可见

	/**
	 * The same strings are compared with column 10 of a row and with direction, action and map
	 * values, so "0" and "1" also mean hide and show outside column 10.
	 */
	public interface IExcuteHow {
		String DirectlyHide = "0";  //直接消失
		String Normal = "1";  //正常执行动画
		String DirectlyShowHide = "2" ;  //直接执行显示隐藏
		String DisposableOpen = "3";  //一次性打开动画
		String DisposableClose = "4";  //一次性关闭动画
		String Normal2 = "5";  //正常执行动画
	}
    /**
     * Per view, "1" after an opening animation was started and "0" after a closing one.
     * excuteAnimation and checkActionAnimator use it to choose between the open and close lists.
     */
    public Map<String, String> mexcuteMap = new HashMap<String, String>();

    /**
     * Opens the preferences before reading the config file. A missing or unreadable config file is
     * only printed, which leaves animation enabled.
     */
    public AnimationDriver(IUpdateView updateView, Context context, String curPageName) {
        mIUpdateView = updateView;
        this.mContext = context;
        this.mCurPageName = curPageName;
        mbOnStopHideMode = false;
        mPreferences = mContext.getSharedPreferences(mCurPageName + "_animators", Context.MODE_PRIVATE);
        Log.d(TAG, "AnimationDriver() " + mCurPageName);
		try {
			Properties property = new Properties();
			property.load(new FileInputStream(KernelConstant.UART_CONFIG));
			if (property.containsKey("disable_newframeapp_animationdriver")) {
				String str = property.getProperty("disable_newframeapp_animationdriver");
				if (str != null && str.length() > 0) {
					// Only the exact value "1" disables animation; any other value, or an empty
					// one, keeps it on.
					if ("1".equals(str)) {
						mAutoEnableAnimation = false;
					}
				}
				Log.d(TAG, "disable_newframeapp_animationdriver=" + str + " mAutoEnableAnimation=" + mAutoEnableAnimation);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    public void setLogicInterface(BaseLogic bl) {
        mLogic = bl;
    }

    /**
     * True while any entry is in mListAnimators. Entries leave on their end callback or when
     * infinite ones are cancelled explicitly, so an infinite scale animation keeps this true until
     * it is cancelled.
     */
    public boolean isAnimatorRunning() {
        return (mListAnimators.size() > 0);
    }

    //excuteType 0 表示不播放  2 表示播放打开动画  1 表示播放关闭动画
    public void excuteAnimation(String viewName, View view, String direction) {
        // direction 0表示隐藏  1表示显示
		int pos = -1;
		// Result codes: 0 plays nothing, 2 plays the opening rows, 1 plays the closing rows.
		int excuteType = 0;
		// Only checks that the view has an opening row; pos is used as a found flag and not as an
		// index.
		for (int i = 0; i < mListArrays.size(); i++) {
			if (mListArrays.get(i)[0].equals(viewName)) {
				pos = i;
				break;
			}
		}
		if (pos != -1) {
            String recordOpenClose = mexcuteMap.get(viewName);
            // If the view was last closed ("0"), direction "0" does nothing and any other
            // direction opens. Otherwise direction "1" does nothing and anything else closes. A
            // view never recorded counts as open, so direction "0" on it plays the close.
            if(IExcuteHow.DirectlyHide.equals(recordOpenClose)) {
                if(IExcuteHow.DirectlyHide.equals(direction)) {
					excuteType = 0;
				} else {
					excuteType = 2;
				}
            } else {
				if(IExcuteHow.Normal.equals(direction)) {
					excuteType = 0;
				} else {
					excuteType = 1;
				}
            }
			Log.d(TAG, direction + " excuteAnimation " + viewName + " excuteType=" + excuteType);
            // Infinite rows are started first, for both open and close, except the one-shot kinds
            // 3 and 4. addAnimatorEvent2 skips an identical infinite row that is already running.
            if(excuteType  == 2 || excuteType == 1) {
                boolean isSave = false;
                for (int i = 0; i < mListArrays.size(); i++) {
                    if (mListArrays.get(i).length > 0 && viewName.equals(mListArrays.get(i)[0])) {
                        // Column 4 is the repeat count; "-1" means the row repeats without end.
                        if (mListArrays.get(i)[4].equals("-1")) {  //无限循环动画
							if (mListArrays.get(i)[10].equals(IExcuteHow.DisposableOpen) || mListArrays.get(i)[10].equals(IExcuteHow.DisposableClose)) {
								Log.d(TAG, "excuteAnimation open " + mListArrays.get(i)[0] + " abandon!");
								continue;
							}
							addAnimatorEvent2(viewName, view, mListArrays.get(i), null);
							if(excuteType == 2) {
								mexcuteMap.put(viewName, "1");
							} else {
								mexcuteMap.put(viewName, "0");
							}
                        }
                    }
                }
				// The opening pass takes finite rows from mListArrays, and the closing pass takes
				// them from mCloseListArrays.
				if(excuteType == 2) {
					for (int i = 0; i < mListArrays.size(); i++) {
						if (mListArrays.get(i).length > 0 && viewName.equals(mListArrays.get(i)[0])) {
							if (!mListArrays.get(i)[4].equals("-1")) {  //播放某个动画
								if (mListArrays.get(i)[10].equals(IExcuteHow.DisposableOpen) || mListArrays.get(i)[10].equals(IExcuteHow.DisposableClose)) {
									Log.d(TAG, "excuteAnimation open " + mListArrays.get(i)[0] + " abandon!");
									continue;
								}
								addAnimatorEvent2(viewName, view, mListArrays.get(i), null);
								mexcuteMap.put(viewName, "1");
								// A save flag "1" on any row played makes the state persist.
								// Opening deletes the saved entry, and closing writes one so that
								// the next setTables replays the closed state.
								if("1".equals(mListArrays.get(i)[11])) {
									isSave = true;
								}
							}
						}
					}
                    if(isSave) {
                        saveAnimatorStatus(viewName, false);
                    }
				} else {
					for (int i = 0; i < mCloseListArrays.size(); i++) {
						if (mCloseListArrays.get(i).length > 0 && viewName.equals(mCloseListArrays.get(i)[0])) {
							if (!mCloseListArrays.get(i)[4].equals("-1")) {  //播放某个动画
								if (mCloseListArrays.get(i)[10].equals(IExcuteHow.DisposableOpen) || mCloseListArrays.get(i)[10].equals(IExcuteHow.DisposableClose)) {
									Log.d(TAG, "excuteAnimation close " + mCloseListArrays.get(i)[0] + " abandon!");
									continue;
								}
								addAnimatorEvent2(viewName, view, mCloseListArrays.get(i), null);
								mexcuteMap.put(viewName, "0");
								if("1".equals(mCloseListArrays.get(i)[11])) {
									isSave = true;
								}
							}
						}
					}
					if(isSave) {
						saveAnimatorStatus(viewName, true);
					}
				}
            }
		}
    }
	//返回1表示已开始播放动画
	public int checkActionAnimator(String viewName, View view, String action) {
		// Stays 0 unless at least one animation was scheduled in the final loop.
		int result = 0;
		int pos = -1;
		for (int i = 0; i < mListArrays.size(); i++) {
			if (mListArrays.get(i)[0].equals(viewName)) {
				pos = i;
				break;
			}
		}
		if (pos != -1) {
            // When true, every infinite animation of this view is cancelled. This happens always
            // for action "0", and for toggle "10000" only when the view is VISIBLE and not already
            // marked hidden, i.e. when the toggle is going to hide it.
            boolean showResult = IExcuteHow.DirectlyHide.equals(action);
			if("10000".equals(action)) { //可见且将要隐藏时，删除无限动画
				if(view.getVisibility() == View.VISIBLE) {
					if (IExcuteHow.DirectlyHide.equals(mDisplayMap.get(viewName))) {
						showResult = false;
					} else {
						showResult = true;
					}
				} else {
					showResult = false;
				}
			}
			if(showResult) {
                // Walks backwards so that removing an entry does not shift the entries still to be
                // checked.
                for (int i = mListAnimators.size() - 1; i >= 0; i--) {
					if(mListAnimators.get(i).viewname.equals(viewName)) {
						AllProperty ap = mListAnimators.get(i);
						// The length check guards the read of column 4.
						if(ap.animateAct != null && ap.animateAct.length > 5) {
							if(ap.animateAct[4].equals("-1")) {  //播放无限动画 有此动画正在播放
								Log.i(TAG, "checkActionAnimator  hide remove INFINITE-animator view=" + mListAnimators.get(i).viewname);
								if(mListAnimators.get(i).animator != null) {
									// Listeners go first, because Animator.cancel also fires
									// onAnimationEnd, which would run doWithonAnimationEnd for
									// this entry. The entry is instead removed here directly.
									mListAnimators.get(i).animator.removeAllListeners();
									mListAnimators.get(i).animator.cancel();
								}
								if(mListAnimators.get(i).view != null) {
									// Stops a ScaleAnimation attached to the view, which the
									// wrapper cancel alone does not detach.
									mListAnimators.get(i).view.clearAnimation();
								}
								mListAnimators.remove(i);
							}
						}
					}
				}
            }
			// In stop-hide mode a view with an infinite row only has its wanted state recorded.
			// For example, a toggle on a VISIBLE view records "0". setOnStopHideMode(false) later
			// restarts views recorded "1".
			if(mbOnStopHideMode) {
				boolean bContinuePlayShow = false;
				for (int i = 0; i < mListArrays.size(); i++) {
					if(mListArrays.get(i)[0].equals(viewName)) {
						if(mListArrays.get(i)[4].equals("-1")) { //播放无限动画
							bContinuePlayShow = true;
							break;
						}
					}
				}
				if(bContinuePlayShow) {
					Log.d(TAG, "checkActionAnimator " + viewName + " " + action + " OnStop return");
					if (action.equals(IExcuteHow.DirectlyHide)) {
						mDisplayMap.put(viewName, IExcuteHow.DirectlyHide);
					} else if (action.equals(IExcuteHow.Normal) ) {
						mDisplayMap.put(viewName, IExcuteHow.Normal);
					} else {
						if(view.getVisibility() == View.VISIBLE) {
							mDisplayMap.put(viewName, IExcuteHow.DirectlyHide);
						} else {
							mDisplayMap.put(viewName, IExcuteHow.Normal);
						}
					}
					return result;
				}
			}

			// Defaults to the opening rows. Only the hide path, or a show after a close, switches
			// it to the closing rows.
			List<String[]> listStr = mListArrays;
			String dp = null;  //新的显示状态
			String display = null;  //传给动画的显示参数，结束时据此隐藏view
			boolean bPlayShow = false;  //先显示再播放动画
			// "20000" forces the view VISIBLE and marks it shown. dp stays null, so the loop below
			// still runs over the opening rows through addAnimatorEvent, with no hide at the end.
			if (action.equals("20000")) {  //直接设置view状态为显示
				view.setVisibility(View.VISIBLE);
				Log.d(TAG, "vsframe showhide->checkActionAnimator " + viewName + ".setVisibility(VISIBLE) 20000");
				mDisplayMap.put(viewName, IExcuteHow.Normal);
			} else if (action.equals(IExcuteHow.DirectlyHide)) {  //直接隐藏
				// A view that is already INVISIBLE or GONE is only marked hidden, and 0 is
				// returned without animating.
				if (view.getVisibility() == View.INVISIBLE || view.getVisibility() == View.GONE) {
					mDisplayMap.put(viewName, IExcuteHow.DirectlyHide);
					return result;
				}
				dp = IExcuteHow.DirectlyHide;
			} else if (action.equals(IExcuteHow.Normal)) { //执行动画
				// If the view is marked hidden, a show plays even though it is still VISIBLE.
				// Otherwise a VISIBLE view is only marked shown and no animation runs.
				if (IExcuteHow.DirectlyHide.equals(mDisplayMap.get(viewName))) {
					dp = IExcuteHow.Normal;
				} else {
					if (view.getVisibility() == View.VISIBLE) {
						mDisplayMap.put(viewName, IExcuteHow.Normal);
						return result;
					}
					dp = IExcuteHow.Normal;
				}
			} else if ("10000".equals(action)) { //切换显示状态
				if (view.getVisibility() == View.VISIBLE) {
					if(IExcuteHow.DirectlyHide.equals(mDisplayMap.get(viewName))) {
						dp = IExcuteHow.Normal;
					} else {
						dp = IExcuteHow.DirectlyHide;
					}
				} else {
					dp = IExcuteHow.Normal;
				}
			} else { //切换显示状态
				if (view.getVisibility() == View.VISIBLE) {
					if(IExcuteHow.DirectlyHide.equals(mDisplayMap.get(viewName))) {
						dp = IExcuteHow.Normal;
					} else {
						dp = IExcuteHow.DirectlyHide;
					}
				} else {
					dp = IExcuteHow.Normal;
				}
			}
			// A hide plays the closing rows with display "0", so the end callback can set the view
			// GONE. A show plays from mCloseListArrays when mexcuteMap records the view as closed,
			// and marks bPlayShow.
			if (dp != null) {
				mDisplayMap.put(viewName, dp);
				if (dp.equals(IExcuteHow.DirectlyHide)) {
					listStr = mCloseListArrays;
					display = dp;
				} else if (dp.equals(IExcuteHow.Normal)  ){  //执行动画
					if(IExcuteHow.DirectlyHide.equals(mexcuteMap.get(viewName))) {
						listStr = mCloseListArrays;
					}
					bPlayShow = true;
				}
			}
			if(listStr.size() != 0) {
				boolean hasExcuteOnSchedule = false;
				// b is true only for a hide, and it excludes kind-0 rows from the hide.
				boolean b = IExcuteHow.DirectlyHide.equals(display);
                for(int i = 0; i < listStr.size(); i++) {
					String[] act = listStr.get(i);
					if (act.length < 1 || !viewName.equals(act[0])) continue;
                    boolean exceuType = false;
					// One-shot kinds 3 and 4 and the direct show/hide kind 2 are never played
					// here; onHostCreated handles 3 and 4.
					if(act[10].equals(IExcuteHow.DisposableOpen) || act[10].equals(IExcuteHow.DisposableClose) || act[10].equals(IExcuteHow.DirectlyShowHide)) { //一次性动画和直接显示隐藏不在此播放
						exceuType = false;
					} else {
						if(act[10].equals("0") && b) {
							exceuType = false;
						} else {
							exceuType = true;
						}
					}
					// The show path uses addAnimatorEvent2, which starts a new non-scale animator
					// even if an identical one runs, and counts it as scheduled unconditionally.
					// The hide path counts only when addAnimatorEvent reports that a new animation
					// started.
					if(bPlayShow) {
						if (exceuType) {  //执行播放某个动画
							addAnimatorEvent2(viewName, view, listStr.get(i), display);
							hasExcuteOnSchedule = true;
						}
					} else {
						if (exceuType) {
							if(addAnimatorEvent(viewName, view, listStr.get(i), display)) {
								hasExcuteOnSchedule = true;
							}
						}
					}
				}
				// The view is made VISIBLE only after something was scheduled, so a show with no
				// playable row leaves visibility unchanged and returns 0.
				if(hasExcuteOnSchedule)  {
					if(bPlayShow) {
						view.setVisibility(View.VISIBLE);
						Log.d(TAG, "vsframe showhide->checkActionAnimator " + viewName + ".setVisibility(VISIBLE) and play animation");
					}
					result = 1;
				}
			}
		}
		return result;
	}

	/**
	 * Returns true only when a new animation was built, listed and started. An identical running
	 * scale entry (same name, same row contents) is restarted on its stored view and gives false.
	 * An identical running non-scale entry is left alone, and a builder returning null also gives
	 * false.
	 */
	public Boolean addAnimatorEvent(String viewname, View v, String[] animateAct, String direction) {
		AllProperty addanimator = new AllProperty();
		addanimator.viewname = viewname;
		addanimator.setAnimateAct(animateAct);
		if ("scale".equals(animateAct[1])) {
			int isrun = isRuning(addanimator);
			if (isrun < 0) {
				addanimator.view = v;
				Animation aa = getScalAnimation(v, animateAct);
				addanimator.animator = new NwdAnimator(aa);
				addanimator.display = direction;
				// mAnimator is null when a builder rejected the row, e.g. too few columns, an
				// empty start or end, or unparsable numbers.
				if (addanimator.animator != null && addanimator.animator.mAnimator != null) {
					// Listed before start so that the end callback can find the entry.
					mListAnimators.add(addanimator);
					addListeners(addanimator.animator);
					addanimator.animator.start(addanimator.view);
					return true;
				}
			} else {
				mListAnimators.get(isrun).animator.start(mListAnimators.get(isrun).view);
			}
		} else {
			if (isRuning(addanimator) < 0) {
				addanimator.view = v;
				Animator aa = getAnimator(v, animateAct);
				addanimator.animator = new NwdAnimator(aa);
				addanimator.display = direction;
				if (addanimator.animator != null && addanimator.animator.mAnimator != null) {
					mListAnimators.add(addanimator);
					addListeners(addanimator.animator);
					addanimator.animator.start(addanimator.view);
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Same build-and-start steps as addAnimatorEvent, without a result. Only infinite rows are
	 * checked for duplicates. Calling it twice with the same finite translationX row lists and
	 * runs two animators on the view.
	 */
	public void addAnimatorEvent2(String viewname, View v, String[] animateAct, String direction) {
		AllProperty addanimator = new AllProperty();
		addanimator.viewname = viewname;
		addanimator.setAnimateAct(animateAct);
		if (animateAct != null && animateAct.length > 5 && animateAct[4].equals("-1") && isRuning(addanimator) >= 0) {
			Log.d(TAG, "addAnimatorEvent2 return intAnimator existed " + viewname);
		} else if ("scale".equals(animateAct[1])) {
			int isrun = isRuning(addanimator);
			if (isrun < 0) {
				addanimator.view = v;
				Animation aa = getScalAnimation(v, animateAct);
				addanimator.animator = new NwdAnimator(aa);
				addanimator.display = direction;
				if (addanimator.animator != null && addanimator.animator.mAnimator != null) {
					mListAnimators.add(addanimator);
					addListeners(addanimator.animator);
					addanimator.animator.start(addanimator.view);
				}
			} else {
				mListAnimators.get(isrun).animator.start(mListAnimators.get(isrun).view);
			}
		} else {
			addanimator.view = v;
			Animator aa = getAnimator(v, animateAct);
			addanimator.animator = new NwdAnimator(aa);
			addanimator.display = direction;
			if (addanimator.animator != null && addanimator.animator.mAnimator != null) {
				mListAnimators.add(addanimator);
				addListeners(addanimator.animator);
				addanimator.animator.start(addanimator.view);
			}
		}
	}

	/**
	 * Reads ValueAnimator's private static sDurationScale by reflection. If it is 0, where
	 * animators jump straight to their end, it is set to 1.0 so the configured durations play. A
	 * missing field throws NoSuchFieldException, which callers print and ignore.
	 */
	private static void resetAnimatorDurationScale() throws IllegalAccessException, IllegalArgumentException, NoSuchFieldException {
		Field field = ValueAnimator.class.getDeclaredField("sDurationScale");
		if (field != null) {
			field.setAccessible(true);
			Log.i(TAG, "ValueAnimator set sDurationScale sDurationScale=" + field.getFloat(null));
			if (field.getFloat(null) == 0) {
				Log.i(TAG, "ValueAnimator set sDurationScale " + 1);
				field.setFloat(null, 1.0f);   //动画速率
			}
		} else {
			Log.i(TAG, "ValueAnimator null");
		}
	}

	/**
	 * true cancels and removes every running infinite animator and records each view's current
	 * visibility as "1" or "0". false restarts the infinite rows of views recorded "1" that are
	 * VISIBLE, unless an identical one is already running.
	 */
	public void setOnStopHideMode(boolean b, String[] animateAct) {
		mbOnStopHideMode = b;
		Log.i(TAG, "setOnStopHideMode " + mbOnStopHideMode + " size=" + mListAnimators.size());
		if(mbOnStopHideMode) {
			for(int i = mListAnimators.size() - 1; i >= 0; i--) {
				AllProperty ap = mListAnimators.get(i);
				if(ap.animateAct != null && ap.animateAct.length > 5) {
					if(ap.animateAct[4].equals("-1")) {  //播放无限动画 有此动画正在播放
						mDisplayMap.put(ap.viewname, ap.view.getVisibility() == View.VISIBLE ? IExcuteHow.Normal : IExcuteHow.DirectlyHide);
						Log.i(TAG, "setOnStopHideMode  remove INFINITE-animator view=" + mListAnimators.get(i).viewname);
						if(mListAnimators.get(i).animator != null) {
							mListAnimators.get(i).animator.removeAllListeners();
							mListAnimators.get(i).animator.cancel();
						}
						mListAnimators.remove(i);
					}
				}
			}
			Log.i(TAG, "setOnStopHideMode end size=" + mListAnimators.size());
		} else {
			for (Map.Entry<String, String> entry : mDisplayMap.entrySet()) {
				String viewName = entry.getKey();
				// Skips empty names, which cannot be resolved to a view.
				if(viewName.isEmpty()) continue;
				View v = mIUpdateView.getViewByName(entry.getKey());
				if(v != null && v.getVisibility() == View.VISIBLE && IExcuteHow.Normal.equals(entry.getValue())) {
					for (int i = 0; i < mListArrays.size(); i++) {
						if(mListArrays.get(i)[0].equals(viewName)) {
							if(mListArrays.get(i).length > 5 && mListArrays.get(i)[4].equals("-1")) {
								AllProperty ap = new AllProperty();
								ap.viewname = viewName;
								ap.setAnimateAct(mListArrays.get(i));
								if(isRuning(ap) < 0) {
									Log.i(TAG, "setOnStopHideMode false need start " + viewName + " " + v.getVisibility());
									addAnimatorEvent2(viewName, v, mListArrays.get(i), IExcuteHow.Normal);
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * A view with no row counts as real. With several rows for one name, the last matching row
	 * decides.
	 */
	public static boolean isRealAnimator(String name, String[][] listTotal) {
		boolean bRet = true;
		if (listTotal != null) {
			for (int i = 0; i < listTotal.length; i++) {
				if (listTotal[i][0].equals(name)) {
					bRet = AnimationDriver.isRealAnimator(listTotal[i]);
				}
			}
		}
		return bRet;
	}
	/**
	 * Works on the input layout, where column 6 is the start. Opening rows of these properties
	 * always end at rest (1 or 0), so a start at rest makes no motion. Alpha start "100" (percent)
	 * or translation/rotation start "0" gives false. Rows of 7 or fewer columns, and other
	 * properties, count as real.
	 */
	public static boolean isRealAnimator(String[] listTotal) {
		boolean bRet;
		if(listTotal == null || listTotal.length <= 7) {
			bRet = true;
		} else {
			if( "alpha".equals(listTotal[1]) || "scaleX".equals(listTotal[1]) || "scaleY".equals(listTotal[1])) {
				bRet = !"100".equals(listTotal[6]);
			} else if( "translationX".equals(listTotal[1]) || "translationY".equals(listTotal[1]) ) {
				bRet = !"0".equals(listTotal[6]);
			} else if( "rotationX".equals(listTotal[1]) || "rotationY".equals(listTotal[1]) || "rotation".equals(listTotal[1])) {
				bRet = !"0".equals(listTotal[6]);
			} else {
				bRet = true;
			}
		}
		return bRet;
	}

	/**
	 * Input rows use 10 columns: name, property, interpolator, repeat mode, repeat count,
	 * duration, start, pivot "x*y", execution kind and save flag. The normalized rows are two
	 * columns longer, so at least 10 input columns are needed.
	 */
	public void setTables(String[][] listTotal, String[] nameTotal, Handler handle) {
        //初始化,界面有动画的先隐藏掉
		/*listTotal是用來做為view的動畫*/
		int j = 0;
		// Resets the duration scale now, and once more from a background thread two seconds later.
		if(listTotal != null && listTotal.length > 0) {
			if(mAutoEnableAnimation) {
				try {
					resetAnimatorDurationScale();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (NoSuchFieldException e) {
					e.printStackTrace();
				}
				new Thread(new Runnable() {
					@Override
					public void run() { //2秒后再次恢复动画速率
						try {
							Thread.sleep(2000);
						} catch (Exception e) {
							e.printStackTrace();
						}
						try {
							resetAnimatorDurationScale();
						} catch (IllegalAccessException e) {
							e.printStackTrace();
						} catch (IllegalArgumentException e) {
							e.printStackTrace();
						} catch (NoSuchFieldException e) {
							e.printStackTrace();
						}
					}
				}).start();
			}
		}
		// Named views that really animate start INVISIBLE. The others are made VISIBLE and their
		// entry in the caller's nameTotal array is overwritten with "".
		if(nameTotal != null && listTotal != null) {
			for (j = 0; j < nameTotal.length; j++) {
				View v = mIUpdateView.getViewByName(nameTotal[j]);
				if (v != null) {
					if (isRealAnimator(nameTotal[j], listTotal)) {
						v.setVisibility(View.INVISIBLE);
						Log.d(TAG, "vsframe showhide->setTables " + nameTotal[j] + ".setVisibility(INVISIBLE)");
					} else {
						v.setVisibility(View.VISIBLE);
						Log.d(TAG, "vsframe showhide->setTables " + nameTotal[j]
								+ ".setVisibility(VISIBLE) because it is not real animator");
						nameTotal[j] = "";
					}
				}
			}
		}
		if(listTotal != null && listTotal.length > 0) {
			mlistInit = new String[listTotal.length][];
			List<String[]> listInitExcute = new ArrayList<String[]>();
			for(j = 0; j < listTotal.length; j++) {
				mlistInit[j] = Arrays.copyOf(listTotal[j], listTotal[j].length);
				// Saved rows are stored per view as "@"-separated rows of "#"-separated columns,
				// in the same input layout, and are appended after the configured rows.
				String str = getInitAnimatorFromFile(listTotal[j][0]);
				if(str.length() > 0) {
					String[] strArray = str.split("@");
					if(strArray != null && strArray.length > 0) {
						for(int i = 0; i < strArray.length; i++) {
							String[] animateAct = strArray[i].split("#");
							if(animateAct != null && animateAct.length > 0) {
								listInitExcute.add(animateAct);
							}
						}
					}
				}
			}

			// Configured rows come first and saved rows after them; both then pass through the
			// same normalization.
			String[][] listT = new String[listTotal.length + listInitExcute.size()][];
			for(j = 0; j < listTotal.length; j++) {
				listT[j] = Arrays.copyOf(listTotal[j], listTotal[j].length);
			}
			for(j = 0; j < listInitExcute.size(); j++) {
				listT[listTotal.length + j] = listInitExcute.get(j);
			}
			// Cleared so that a later setTables replaces the rows instead of adding to them.
			mListArrays.clear();
			mCloseListArrays.clear();
			for (int i = 0; i < listT.length; i++) {
				// Example: input img,alpha,Linear,1,1,500,0,50*50,1,0 becomes
				// img,alpha,Linear,1,1,500,0.0,1,50,50,1,0. The start is the percent as a
				// fraction, the end is 1, the pivot is split, and kind and save flag move to
				// columns 10 and 11.
				String[] animation = new String[listT[i].length + 2]; //增加两个参数位置
				System.arraycopy(listT[i], 0, animation, 0, 6);
				animation[6] = listT[i][6];
				animation[7] = "0";
				animation[8] = "-1";
				animation[9] = "-1";
				animation[10] = listT[i][8]; //记录动画执行特性

				//存为配置文件特性
				animation[11] = listT[i][9];

				//组装起始值和结束值
				if ("scaleX".equals(animation[1]) || "scaleY".equals(animation[1])
						|| "alpha".equals(animation[1])) {
					// The start percent must be an integer; Integer.valueOf is not caught here, so
					// a value like "50.5" throws out of setTables.
					animation[6] = String.valueOf(Integer.valueOf(animation[6]) / 100f);
					animation[7] = String.valueOf(1);
				} else if ("scale".equals(animation[1])) {
					// Scale values stay "x*y" percent strings. The opening row always ends at
					// 100*100 and keeps the given start, e.g. "0*0".
					animation[7] = 100 + "*" + 100;
				} else if ("circularReveal".equals(animation[1])) {
					String str = listT[i][6];
					if(str != null && str.length() > 0 && str.contains("*")) {
						String[] tt = str.split("\\*");
						if(tt != null && tt.length >= 2) {
							animation[6] = tt[0];
							animation[7] = tt[1];
						}
					}
				}
				// Without a "*" the pivot stays -1,-1, which makes getScalAnimation use a 1-pixel
				// pivot and makes getAnimator leave the view's pivot unchanged.
				String str1 = listT[i][7];
				if(str1 != null && str1.length() > 0  && str1.contains("*")) {
					String[] tt = str1.split("\\*");
					if(tt != null && tt.length >= 2) {
						animation[8] =  tt[0];
						animation[9] = tt[1];
					}
				}

				boolean bCreateCloseAnimation = false;
				// Rows that are not real get neither an opening nor a closing row, and infinite
				// rows get only the opening row.
				if(isRealAnimator(listT[i])) {
                    bCreateCloseAnimation = true;
                }
				if (bCreateCloseAnimation) {
					mListArrays.add(animation);
					printStringArray("setTables add init ", animation);
				} else {
                    printStringArray("setTables don't add init ", animation);
                }
				if(animation[4].equals("-1")) { //无限动画不生成关闭动画
					bCreateCloseAnimation = false;
				}
				Log.d(TAG, "setTables bCreateCloseAnimation = " + bCreateCloseAnimation);
				if (bCreateCloseAnimation) {
					// The closing row swaps start and end. Alpha/scaleX/scaleY run from 1 to the
					// opening start, translation and rotation from 0 to it, and scale from 100*100
					// to it. circularReveal keeps the centre and swaps the two radii.
					String[] ss = new String[animation.length];
					System.arraycopy(animation, 0, ss, 0, animation.length);
					ss[7] = ss[6];
					ss[6] = "0";
					if ("scaleX".equals(ss[1]) || "scaleY".equals(ss[1]) || "alpha".equals(ss[1])) {
						ss[6] = "1";
					} else if ("scale".equals(ss[1])) {
						ss[6] = 100 + "*" + 100;
						ss[7] = animation[6];
					} else if ("circularReveal".equals(ss[1])) {
						ss[6] = animation[6];
						ss[7] = animation[7];
						String sss = ss[8];
						ss[8] = ss[9];
						ss[9] = sss;
					}
					mCloseListArrays.add(ss);
					printStringArray("setTables add close ", ss);
				}
			}
		}
		this.handler = handle;
	}

	/**
	 * Rows are compared by content, so two different arrays with the same columns for one view
	 * count as the same animation.
	 */
	private boolean isAnimatorEqual(AllProperty start, AllProperty end) {
		if (start.viewname.equals(end.viewname) &&
				Arrays.equals(start.animateAct, end.animateAct)) {
			return true;
		}
		return false;
	}

	/**
	 * Matches entries by the ended Animator or Animation object and removes each match. A hide
	 * entry (display "0") sets its view GONE only if the map still says hidden; a show requested
	 * meanwhile has set "1" and keeps the view. That map entry is never null here, because
	 * checkActionAnimator stores "0" before it starts any hide.
	 */
	private void doWithonAnimationEnd(Object animation) {
        String startViewName = "";
		int count = mListAnimators.size();
		for (int i = count - 1; i >= 0; i--) {   //根据动画参数 判定 view的显示属性
			AllProperty ap = mListAnimators.get(i);
			if (ap.animator.mAnimator.equals(animation)) {
                startViewName = ap.viewname;
				if (ap.display != null) {
					if (ap.display.equals(IExcuteHow.DirectlyHide) && mDisplayMap.get(ap.viewname).equals(IExcuteHow.DirectlyHide)) {  //隐藏
						View v = ap.view;
						v.setVisibility(View.GONE);
						Log.d(TAG, "vsframe showhide->onAnimationEnd End " + ap.viewname + ".setVisibility(GONE)");
					}
					ap.display = null;
				}
				mListAnimators.remove(i);
			}
		}
        //该view的所有动画结束时通知
        if(!TextUtils.isEmpty(startViewName)) {
            // onAnimationFinish fires only once no entry for this view is left. With the list
            // empty that is immediate, otherwise remaining entries with the same name are counted.
            if (mListAnimators.size() > 0) {
                int nSameAnimators = 0;
                for (int i = 0; i < mListAnimators.size(); i++) {
                    if (mListAnimators.get(i).viewname.equals(startViewName)) {
                        nSameAnimators++;
                    }
                }
                if(nSameAnimators == 0 && mIUpdateView != null) {
                    mIUpdateView.onAnimationFinish(startViewName);
                }
            } else {
                if(mIUpdateView != null) {
                    mIUpdateView.onAnimationFinish(startViewName);
                }
            }
        }
	}

	private void doWithonAnimationStart(Object animation) {

	}

	/**
	 * Both kinds route their end event to doWithonAnimationEnd. Animator listeners add up, while
	 * an Animation keeps only the one listener set here.
	 */
	private void addListeners(NwdAnimator na) {
		if (na.mAnimator instanceof Animator) {
			((Animator)na.mAnimator).addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animation) {
					doWithonAnimationStart(animation);
				}

				@Override
				public void onAnimationEnd(Animator animation) {
					doWithonAnimationEnd(animation);
				}

				@Override
				public void onAnimationCancel(Animator animation) {

				}

				@Override
				public void onAnimationRepeat(Animator animation) {

				}
			});
		} else if (na.mAnimator instanceof Animation) {
			((Animation)na.mAnimator).setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
					doWithonAnimationStart(animation);
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					doWithonAnimationEnd(animation);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}
			});
		}
	}

	private void getAllTranslationXY(View v) {
		if( v == null ) return;
		if (v.getParent() != null && v.getParent() instanceof ViewRootImpl) {
			return;
		}
		View view = (View)v.getParent();
		if (view != null) {
			allTranslationX += view.getTranslationX();
			allTranslationY += view.getTranslationY();
			Log.d(TAG, "getAllTranslationXY x=" + view.getTranslationX() + " y="+view.getTranslationY() + " " + view);
			getAllTranslationXY(view);
		}
	}

	/**
	 * Walks up the parents to the window root. Each non-zero parent translation is recorded with
	 * the view name and property, and then set to 0. Example: a parent at translationX 20,
	 * translationY 0 is recorded as (20, 0) and moved to x 0.
	 */
	private void resetAllTranslationXY(String viewName, View v, String act) {
		if( v == null ) return;
		if (v.getParent() != null && v.getParent() instanceof ViewRootImpl) {
			return;
		}
		View view = (View)v.getParent();
		if (view != null) {
			if(Float.compare(view.getTranslationX(), 0) != 0 && Float.compare(view.getTranslationY(), 0) != 0){
				Log.d(TAG, "resetAllTranslationXY xy " + view);
				mScaleSetterList.add(new ScaleSetter(viewName, act, view, view.getTranslationX(), view.getTranslationY()));
				view.setTranslationX(0);
				view.setTranslationY(0);
			} else {
				if(Float.compare(view.getTranslationX(), 0) != 0){
					Log.d(TAG, "resetAllTranslationXY x " + view);
					mScaleSetterList.add(new ScaleSetter(viewName, act, view, view.getTranslationX(), 0));
					view.setTranslationX(0);
				}
				if(Float.compare(view.getTranslationY(), 0) != 0){
					Log.d(TAG, "resetAllTranslationXY y " + view);
					mScaleSetterList.add(new ScaleSetter(viewName, act, view, 0, view.getTranslationY()));
					view.setTranslationY(0);
				}
			}
			resetAllTranslationXY(viewName, view, act);
		}
	}

	/**
	 * Restores the recorded translations for this view and property, newest first, and drops those
	 * records. Zero components are left as they are.
	 */
	private void recoverAllTranslationXY(String viewName, String act) {
		for(int i = mScaleSetterList.size() - 1; i >= 0; i--) {
			if(mScaleSetterList.get(i).mainView.equals(viewName) && mScaleSetterList.get(i).act.equals(act)) {
				if(Float.compare(mScaleSetterList.get(i).x, 0) != 0) {
					mScaleSetterList.get(i).transView.setTranslationX(mScaleSetterList.get(i).x);
					Log.d(TAG, "recoverAllTranslationXY x " + mScaleSetterList.get(i).transView);
				}

				if(Float.compare(mScaleSetterList.get(i).y, 0) != 0) {
					mScaleSetterList.get(i).transView.setTranslationY(mScaleSetterList.get(i).y);
					Log.d(TAG, "recoverAllTranslationXY y " + mScaleSetterList.get(i).transView);
				}
				mScaleSetterList.remove(i);
			}
		}
		Log.d(TAG, "recoverAllTranslationXY " + viewName + " " + act + " end size= " + mScaleSetterList.size());
	}

	/**
	 * Pivot values are either percents (0 to 100) or "special" percent×1000 values of at least
	 * 1000. Example: "0000","50000" is special and gives a pivot at 0% and 50%, while "0","50000"
	 * is not, since "0" is not "0000". Non-numeric input throws; both callers catch it.
	 */
	private boolean isSpecailScale(String arg1, String arg2) {  //缩放号变化规则
		int x1 = Integer.valueOf(arg1);
		int y1 = Integer.valueOf(arg2);
		//两个都为"0000"或都不小于1000，或其中一个为"0000"另一个不小于1000
		boolean bFind = false;
		if("0000".equals(arg1) && "0000".equals(arg2)) bFind = true;
		else if("0000".equals(arg1) && y1 >= 1000) bFind = true;
		else if("0000".equals(arg2) && x1 >= 1000) bFind = true;
		else if(y1 >= 1000 && x1 >= 1000) bFind = true;
		return bFind;
	}

	/**
	 * Returns null for fewer than 12 columns or an empty start or end. Repeat mode, repeat count
	 * and duration must be integers; those parses are not caught here.
	 */
	private Animation getScalAnimation(View v, String[] animateAct) {
		Animation value = null;
		if (animateAct != null && animateAct.length >= 12) {
			if (TextUtils.isEmpty(animateAct[6]) || TextUtils.isEmpty(animateAct[7])) {
				return null;
			}
			int irepeatMode = Integer.valueOf(animateAct[3]);
			int irepeatCount = Integer.valueOf(animateAct[4]);
			int iduration = Integer.valueOf(animateAct[5]);

			float valueEndX;
			float valueEndY;
			float valueStartX;
			float valueStartY;

			valueEndX = 0;
			valueEndY = 0;
			valueStartX = 0;
			valueStartY = 0;

			// "x*y" percents become fractions, e.g. "50*80" gives 0.5 and 0.8. A value without "*"
			// leaves both at 0.
			String[] endcale = animateAct[7].split("\\*");
			if(endcale != null  && endcale.length >= 2) {
				valueEndX = Float.valueOf(endcale[0]) / 100;
				valueEndY = Float.valueOf(endcale[1]) / 100;
			}
			String[] startscale = animateAct[6].split("\\*");
			if(startscale != null  && startscale.length >= 2) {
				valueStartX = Float.valueOf(startscale[0]) / 100;
				valueStartY = Float.valueOf(startscale[1]) / 100;
			}

			int pivotX = 0;
			int pivotY = 0;

			float x = 0;
			float y = 0;

			// Before layout the size comes from the layout params. MATCH_PARENT (-1) or
			// WRAP_CONTENT (-2) are negative, which sends the pivot to the 1-pixel fallback below.
			int w = v.getWidth();
			int h = v.getHeight();
			if(w == 0 || h == 0) {
				try {
					ViewGroup.LayoutParams lp = v.getLayoutParams();
					if (lp != null) {
						w = lp.width;
						h = lp.height;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			boolean isSpecailScale = false;
			try {
				if (!TextUtils.isEmpty(animateAct[8]) && !TextUtils.isEmpty(animateAct[9])) {
					pivotX = Integer.valueOf(animateAct[8]);
					pivotY = Integer.valueOf(animateAct[9]);
					isSpecailScale = isSpecailScale(animateAct[8], animateAct[9]);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Example: width 200 with pivot 50 gives x = 100. In the special form 25000 gives 200
			// × 0.25 = 50.
			if (pivotY < 0 || pivotX < 0 || w < 0 || h < 0) {
				x = 1;
				y = 1;
			} else {
				if(isSpecailScale) {
					x = w * (pivotX / 1000f / 100);
					y = h * (pivotY / 1000f / 100);
				} else {
					x = w * (pivotX / 100f);
					y = h * (pivotY / 100f);
				}
			}
			Log.d(TAG, "startscale " + animateAct[6] + " " + animateAct[7]
					+ " x:" + valueStartX + " -> " + valueEndX + " y:" + valueStartY + " -> " + valueEndY
					+ " w=" + v.getWidth() + " h=" + v.getHeight() + " px=" + x + " py=" + y);
			// This constructor takes the pivot as an absolute pixel position in the view.
			ScaleAnimation a = new ScaleAnimation(valueStartX, valueEndX, valueStartY, valueEndY, x, y);
			value = a;
			// Growing on both axes zeroes the parent translations, and shrinking on both restores
			// them. Mixed directions touch nothing.
			if(isSpecailScale) {
				if(valueStartX < valueEndX && valueStartY < valueEndY) {
					resetAllTranslationXY(animateAct[0], v, "scale");
				} else if(valueStartX > valueEndX && valueStartY > valueEndY) {
					recoverAllTranslationXY(animateAct[0], "scale");
				}
			}

			String interpolatorStr = animateAct[2];
			if (!TextUtils.isEmpty(interpolatorStr)) {
				Interpolator interpolator = null;
				// On API 21 and above the named curves map to the Material interpolators. Unknown
				// names fall back to linear, and an empty name keeps the Animation default.
				if (interpolatorStr.equals("AccelerateDecelerate")) {
					if (Build.VERSION.SDK_INT >= 21) {
						interpolator = new FastOutSlowInInterpolator();
					} else {
						interpolator = new AccelerateDecelerateInterpolator();
					}
				} else if (interpolatorStr.equals("Accelerate")) {
					if (Build.VERSION.SDK_INT >= 21) {
						interpolator = new FastOutLinearInInterpolator();
					} else {
						interpolator = new AccelerateInterpolator();
					}
				} else if (interpolatorStr.equals("Decelerate")) {
					if (Build.VERSION.SDK_INT >= 21) {
						interpolator = new LinearOutSlowInInterpolator();
					} else {
						interpolator = new DecelerateInterpolator();
					}
				} else if (interpolatorStr.equals("Bounce")) {
					interpolator = new BounceInterpolator();
				} else if (interpolatorStr.equals("Overshoot")) {
					interpolator = new OvershootInterpolator();
				} else {
					interpolator = new LinearInterpolator();
				}
				a.setInterpolator(interpolator);
			}
			// A count N above 1 plays N times in total (N-1 repeats), 0 or 1 plays once, and -1
			// repeats without end. Mode 2 reverses, 1 restarts, and any other value keeps the
			// default.
			if (irepeatCount > 1 || irepeatCount == -1) {
				if (irepeatCount == -1) {
					a.setRepeatCount(Animation.INFINITE);
				} else {
					a.setRepeatCount(irepeatCount - 1);
				}
				if (irepeatMode == 2) {
					a.setRepeatMode(Animation.REVERSE);
				} else if (irepeatMode == 1) {
					a.setRepeatMode(Animation.RESTART);
				}
			}
			if (iduration > 0) {
				a.setDuration(iduration);
			}
			// Keeps the final scale on the view after the animation ends.
			a.setFillAfter(true);
		}
		return value;
	}

	/**
	 * One saved parent translation: the animated view name and property that caused the reset, the
	 * parent changed, and its old x and y.
	 */
	private class ScaleSetter {
		public String mainView;
		public String act;
		public View transView;
		public float x = 0;
		public float y = 0;
		public ScaleSetter(String mainView, String act, View transView, float x, float y) {
			this.mainView = mainView;
			this.act = act;
			this.transView = transView;
			this.x = x;
			this.y = y;
		}
	}

	/**
	 * Returns null for fewer than 12 columns, an empty start or end, or any parse failure in the
	 * try block. For the column-1 property the result is an ObjectAnimator on the view's matching
	 * setter, and for circularReveal a reveal animator.
	 */
	private Animator getAnimator(View v, String[] animateAct) {
		Animator value = null;
		if (animateAct != null && animateAct.length >= 12) {
			if (TextUtils.isEmpty(animateAct[6]) || TextUtils.isEmpty(animateAct[7])) {
				return null;
			}
			int irepeatMode;
			int irepeatCount;
			int iduration;
			float valueStart;
			float valueEnd;
			float startX = 0;
			float startY = 0;
			float sEndx = 0;
			float sEndy = 0;

			int pivotX = 0;
			int pivotY = 0;
			try {
				valueStart = Float.valueOf(animateAct[6]);
				valueEnd = Float.valueOf(animateAct[7]);
				// Translation values are parsed as integers, so "12.5" lands in the catch and
				// returns null. Each value is passed through GlobalManage.calculateLayout, taking
				// the width for X or the height for Y; a null result keeps the raw number.
				if ("translationX".equals(animateAct[1]) || "translationY".equals(animateAct[1])) {
					startX = Integer.valueOf(animateAct[6]);
					RelativeLayout.LayoutParams rlp = GlobalManage.calculateLayout(null,
							new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT),
							new Rect(0, 0, (int) startX, (int) startX));
					if (rlp != null) {
						if("translationX".equals(animateAct[1])) {
							startX = rlp.width;
						} else {
							startX = rlp.height;
						}
					}
					valueStart = startX;
					sEndx = Integer.valueOf(animateAct[7]);
					rlp = GlobalManage.calculateLayout(null,
							new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT),
							new Rect(0, 0, (int) sEndx, (int) sEndx));
					if (rlp != null) {
						if("translationX".equals(animateAct[1])) {
							sEndx = rlp.width;
						} else {
							sEndx = rlp.height;
						}
					}
					valueEnd = sEndx;
				} else if ("circularReveal".equals(animateAct[1])) {
					// The centre (columns 6, 7) and the radii (columns 8, 9) go through the same
					// calculateLayout mapping, taking width and height.
					RelativeLayout.LayoutParams rlp = GlobalManage.calculateLayout(null,
							new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT),
							new Rect(0, 0, Integer.valueOf(animateAct[6]), Integer.valueOf(animateAct[7])));
					if (rlp != null) {
						startX = rlp.width;
						startY = rlp.height;
					}
					rlp = GlobalManage.calculateLayout(null,
							new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT),
							new Rect(0, 0, Integer.valueOf(animateAct[8]), Integer.valueOf(animateAct[9])));
					if (rlp != null) {
						sEndx = rlp.width;
						sEndy = rlp.height;
					}
				}

				irepeatMode = Integer.valueOf(animateAct[3]);
				irepeatCount = Integer.valueOf(animateAct[4]);
				iduration = Integer.valueOf(animateAct[5]);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
			ObjectAnimator animator = null;
			Animator ci = null;
			String interpolatorStr = animateAct[2];
			TimeInterpolator interpolator = null;
			if (!TextUtils.isEmpty(interpolatorStr)) {
				if (interpolatorStr.equals("AccelerateDecelerate")) {
					if (Build.VERSION.SDK_INT >= 21) {
						interpolator = new FastOutSlowInInterpolator();
					} else {
						interpolator = new AccelerateDecelerateInterpolator();
					}
				} else if (interpolatorStr.equals("Accelerate")) {
					if (Build.VERSION.SDK_INT >= 21) {
						interpolator = new FastOutLinearInInterpolator();
					} else {
						interpolator = new AccelerateInterpolator();
					}
				} else if (interpolatorStr.equals("Decelerate")) {
					if (Build.VERSION.SDK_INT >= 21) {
						interpolator = new LinearOutSlowInInterpolator();
					} else {
						interpolator = new DecelerateInterpolator();
					}
				} else if (interpolatorStr.equals("Bounce")) {
					interpolator = new BounceInterpolator();
				} else if (interpolatorStr.equals("Overshoot")) {
					interpolator = new OvershootInterpolator();
				} else {
					interpolator = new LinearInterpolator();
				}
			}
			// Below API 21 no reveal is built and null is returned, so no entry is listed. Repeat
			// settings are not applied to the reveal.
			if ("circularReveal".equals(animateAct[1])) {
				if (Build.VERSION.SDK_INT >= 21) {
					ci = ViewAnimationUtils.createCircularReveal(v, (int)startX, (int)startY, sEndx, sEndy);
					Log.d(TAG, "circularReveal " + (int)startX + "," + (int)startY + ","+ sEndx + "," + sEndy);
					value = ci;
					ci = (Animator)value;
					if (interpolator != null) {
						ci.setInterpolator(interpolator);
					}
					if (iduration > 0) {
						ci.setDuration(iduration);
					}
				}
			} else {
				ci = animator = ObjectAnimator.ofFloat(v, animateAct[1], new float[] {valueStart, valueEnd});
				Log.d(TAG, "Animator " + animateAct[0] + " " + animateAct[1] + " from:" + valueStart + " to:" + valueEnd);
				value = animator;
				if (interpolator != null) {
					animator.setInterpolator(interpolator);
				}
				if (irepeatCount > 1 || irepeatCount == -1) {
					if (irepeatCount == -1) {
						animator.setRepeatCount(ValueAnimator.INFINITE);
					} else {
						animator.setRepeatCount(irepeatCount - 1);
					}
					if (irepeatMode == 2) {
						animator.setRepeatMode(ValueAnimator.REVERSE);
					} else if (irepeatMode == 1) {
						animator.setRepeatMode(ValueAnimator.RESTART);
					}
				}
				if (iduration > 0) {
					animator.setDuration(iduration);
				}

				// The pivot is set on the view itself and stays after the animation, using the
				// same percent and special rules as getScalAnimation.
				int w = v.getWidth();
				int h = v.getHeight();
				if(w == 0 || h == 0) {
					try {
						ViewGroup.LayoutParams lp = v.getLayoutParams();
						if (lp != null) {
							w = lp.width;
							h = lp.height;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				boolean isSpecailScale = false;
				try {
					if (!TextUtils.isEmpty(animateAct[8]) && !TextUtils.isEmpty(animateAct[9])) {
						pivotX = Integer.valueOf(animateAct[8]);
						pivotY = Integer.valueOf(animateAct[9]);
						if ("scaleX".equals(animateAct[1]) || "scaleY".equals(animateAct[1])) {
							isSpecailScale = isSpecailScale(animateAct[8], animateAct[9]);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Same reset-on-grow and restore-on-shrink rule as getScalAnimation, keyed by the
				// single scaleX or scaleY property.
				if(isSpecailScale) {
					if (valueStart < valueEnd) {
						resetAllTranslationXY(animateAct[0], v, animateAct[1]);
					} else if (valueStart > valueEnd) {
						recoverAllTranslationXY(animateAct[0], animateAct[1]);
					}
				}
				if (pivotY >= 0 && pivotX >= 0 && w >= 0 && h >= 0) {
					float x = 0;
					float y = 0;
					if(isSpecailScale) {
						x = w * (pivotX / 1000f / 100);
						y = h * (pivotY / 1000f / 100);
					} else {
						x = w * (pivotX / 100f);
						y = h * (pivotY / 100f);
					}
					v.setPivotX(x);
					v.setPivotY(y);
					v.invalidate();
				}
			}
		}
		return value;
	}

	//返回正在播放的相同动画的下标，未找到返回-1
	private int isRuning(AllProperty ap) {
		// Returns the first match only.
		int value = -1;
		for (int i = 0; i < mListAnimators.size(); i++) {
			if (isAnimatorEqual(mListAnimators.get(i), ap)) {
				value = i;
				break;
			}
		}
		return value;
	}

	/**
	 * One listed animation: the view name, the wrapped animation, the view it runs on, a private
	 * copy of its row, and the hide marker.
	 */
	private class AllProperty {
		public String viewname;
		public NwdAnimator animator;
		public View view;
		public String[] animateAct;
		/**
		 * Only a hide from checkActionAnimator sets "0"; null means the end callback leaves
		 * visibility alone.
		 */
		public String display; //0 表示隐藏  1表示显示

		/**
		 * The row is copied so that later changes to the caller's array do not affect
		 * isAnimatorEqual. A null or empty row leaves animateAct null.
		 */
		public void setAnimateAct(String[] at) {
			if (at != null && at.length > 0) {
				animateAct = new String[at.length];
				System.arraycopy(at, 0, animateAct, 0, at.length);
			}
		}
	}

	/**
	 * Hides whether the wrapped object is an Animator or a view Animation. start needs the view
	 * only for an Animation, and does nothing when the object is null.
	 */
	private class NwdAnimator {
		public Object mAnimator = null;

		public NwdAnimator(Object animator) {
			mAnimator = animator;
		}

		public void removeAllListeners() {
			if (mAnimator != null) {
				if (mAnimator instanceof Animator) {
					((Animator)mAnimator).removeAllListeners();
				} else if (mAnimator instanceof Animation) {
					((Animation)mAnimator).setAnimationListener(null);
				}
			}
		}

		public void cancel() {
			if (mAnimator != null) {
				if (mAnimator instanceof Animator) {
					((Animator)mAnimator).cancel();
				} else if (mAnimator instanceof Animation) {
					((Animation)mAnimator).cancel();
				}
			}
		}

		public void start(View v) {
			if (mAnimator != null) {
				if (mAnimator instanceof Animator) {
					((Animator)mAnimator).start();
				} else if (mAnimator instanceof Animation) {
					if (v != null) {
						v.startAnimation((Animation)mAnimator);
					}
				}
			}
		}
	}

	/**
	 * Plays the one-shot rows: kind 3 from the opening list, marking the view "1", and kind 4 from
	 * the closing list, marking it "0". Rows whose view cannot be found are skipped.
	 */
	public void onHostCreated(Context context) {
		for(int i = 0; i < mListArrays.size(); i++) {
			if(mListArrays.get(i)[10].equals(IExcuteHow.DisposableOpen)) {
				String str = mListArrays.get(i)[0];
				View v = mIUpdateView.getViewByName(str);
				if(v != null) {
					Log.d(TAG, "onHostCreated " + v);
					addAnimatorEvent2(str, v, mListArrays.get(i), null);
					mexcuteMap.put(str, "1");
				}
			}
		}

		for(int i = 0; i < mCloseListArrays.size(); i++) {
			if(mCloseListArrays.get(i)[10].equals(IExcuteHow.DisposableClose)) {
				String str = mCloseListArrays.get(i)[0];
				View v = mIUpdateView.getViewByName(str);
				if(v != null) {
					Log.d(TAG, "onHostCreated " + v);
					addAnimatorEvent2(str, v, mCloseListArrays.get(i), null);
					mexcuteMap.put(str, "0");
				}
			}
		}
	}

	/**
	 * Closing stores the view's rows from mlistInit, skipping rows already of kind 4, with
	 * duration "0", kind "4" and save flag "0". Example: img,alpha,Linear,1,1,500,0,50*50,1,1 is
	 * saved as img#alpha#Linear#1#1#0#0#50*50#4#0. Opening deletes the key. Any exception,
	 * including mlistInit still being null before setTables, is printed and ignored.
	 */
	private void saveAnimatorStatus(String viewname, boolean close) {
		try {
			if(close) {
				StringBuilder sb = new StringBuilder();
				for (int i = 0; i < mlistInit.length; i++) {
					if (mlistInit[i][0].equals(viewname)) {
						if(mlistInit[i][8].equals(IExcuteHow.DisposableClose)) continue;
						String[] ss = Arrays.copyOf(mlistInit[i], mlistInit[i].length);
						ss[5] = "0";
						ss[8] = close ? IExcuteHow.DisposableClose : IExcuteHow.DisposableOpen;  //播放一次
						ss[9] = "0";
						for (int k = 0; k < ss.length; k++) {
							sb.append(ss[k]);
							if (k != ss.length - 1) {
								sb.append("#");
							}
						}
						sb.append("@");
					}
				}
				if (sb.length() > 0) {
					// Drops the trailing "@" left by the last row.
					sb.deleteCharAt(sb.length() - 1);
					SharedPreferences.Editor editor = mPreferences.edit();
					editor.putString(viewname, sb.toString());
					editor.apply();
					Log.i(TAG, "save " + viewname);
				}
			} else {
				if(mPreferences.contains(viewname)) {
					SharedPreferences.Editor editor = mPreferences.edit();
					editor.remove(viewname);
					editor.apply();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns "" when nothing is stored or reading fails, which makes setTables add no saved rows
	 * for that view.
	 */
	private String getInitAnimatorFromFile(String viewname) {
		String s = "";
		try {
			s = mPreferences.getString(viewname, "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	private List<String[]> getAllInitAnimatorFromFile() {
		List<String[]> list = new ArrayList<String[]>();
		try {
			SharedPreferences.Editor editor = null;
			Map<String, ?> allEntries = mPreferences.getAll();
			for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
				Log.d(TAG, "getAllInitAnimatorFromFile key=" + entry.getKey() + " value=" + entry.getValue());
				String str = (String) entry.getValue();
				if(str != null && str.length() > 0) {
					String[] strArray = str.split("@");
					if (strArray != null && strArray.length > 0) {
						for (int i = 0; i < strArray.length; i++) {
							String[] animateAct = strArray[i].split("#");
							if (animateAct != null && animateAct.length > 0) {
								list.add(animateAct);
							}
						}
					}
				}
			}
			editor = mPreferences.edit();
			editor.clear();
			editor.apply();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list.size() > 0 ? list : null;
	}

	/**
	 * Logs the prefix and each column, separated by two spaces. A null or empty array logs
	 * nothing.
	 */
	public static void printStringArray(String pre, String[] ss) {
		if(ss != null && ss.length > 0) {
			String str = pre;
			for(int i = 0; i < ss.length; i++) {
				str = str + ss[i] + "  ";
			}
			Log.d(TAG, str);
		}
	}
}
