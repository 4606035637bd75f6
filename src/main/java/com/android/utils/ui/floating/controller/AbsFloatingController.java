/*
 * Drives a media control panel shown as its own window over the app. A subclass inflates the
 * layout, the panel is added or removed through the WindowManager, and its buttons, seek bar and
 * time labels talk to an IMediaController. One Handler runs two loops: a refresh message that
 * reads position and duration and reschedules itself at the next whole second while the panel
 * shows, and a delayed show/hide message that hides the panel after inactivity. Child views are
 * found by string tags, so the inflated layout must carry them. The constructor runs onCreate, and
 * initView must run before the panel is first shown.
 */
package com.android.utils.ui.floating.controller;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.utils.log.JLog;
import com.android.utils.media.IMediaController;

import java.util.Formatter;
import java.util.Locale;

public abstract class AbsFloatingController {

	private static final JLog LOG = new JLog("AbsFloatingController", true,
			3);
	/**
	 * Delay in ms before an idle panel hides; a show, an accepted click or the end of a seek drag
	 * restarts it.
	 */
	protected static final int DEFAULT_SHOW_TIME = 3000;// ms
	/**
	 * Tags looked up with findViewWithTag on the inflated layout; the click listener also compares
	 * a view's tag against them to pick the action.
	 */
	private static final String TAG_BUTTON_PREVIOUS = "floating_previous";
	private static final String TAG_BUTTON_NEXT = "floating_next";
	private static final String TAG_TV_DURATION = "floating_duration";
	private static final String TAG_TV_POSITION = "floating_position";
	private static final String TAG_IV_PLAY_PAUSE = "floating_play_pause";
	private static final String TAG_SB_PLAY_SCHEDULE = "floating_play_schedule";
	private static final String TAG_CONTROLLER_PANEL = "floating_controller_panel";

	/**
	 * button state,toggle the play button image
	 */
	private static final int LEVEL_STATE_PLAY = 0;
	/**
	 * While the player is playing the button shows the pause level, otherwise the play level.
	 */
	private static final int LEVEL_STATE_PAUSE = 1;

	/**
	 * MSG_REFRESH redraws the position and reschedules itself; MSG_REFRESH_CONTROL carries
	 * View.VISIBLE or View.INVISIBLE in obj to show or hide the panel.
	 */
	private static final int MSG_REFRESH = 1;
	private static final int MSG_REFRESH_CONTROL = 2;
	private static final int MSG_CREATE_VIEW = 3;

	private WindowManager mWindowManager;

	/**
	 * Shared by every call of makeTimeString: the builder is cleared and refilled and the argument
	 * array overwritten per call, so only the returned String lasts.
	 */
	private static StringBuilder sFormatBuilder = new StringBuilder();
	private static Formatter sFormatter = new Formatter(sFormatBuilder,
			Locale.getDefault());
	private static final Object[] sTimeArgs = new Object[5];

	protected WindowManager.LayoutParams mWindowLayoutParams;
	protected Context mContext;
	private boolean isShowingControl = false;
	private View mPlayControlPanel;
	/**
	 * Last position in ms that was shown, used to ignore small backward jumps.
	 */
	private int oldPosition;
	/**
	 * Seek bar value in seconds set during a user drag so the refresh shows it instead of the
	 * player's position; 0 or below means read the player.
	 */
	private int mPosOverride;
	private int mDuration;
	private boolean isAlwayShowController;
	private ImageView mButton_PlayPause;
	private SeekBar mSeekBar_PlaySchedule;
	private TextView mTextView_Duration;
	private TextView mTextView_Position;
	private IMediaController mController;
	/**
	 * Time of the last accepted click, compared with mAllowClickTime (ms) to drop repeated clicks.
	 */
	private long mClickTime;
	private long mAllowClickTime = 1000;

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case MSG_REFRESH:
				long pos = refreshNow();
				// A return of 0 means the panel is hidden or there is no controller, which ends
				// the loop until queueNextRefresh is called again.
				if (pos > 0) {
					queueNextRefresh(pos);
				}
				break;
			case MSG_REFRESH_CONTROL:
				int isShow = (Integer) msg.obj;
				LOG.print("----------------->isShow = " + isShow);
				if (isShow == View.VISIBLE) {
					refreshControlPanel(true);
				} else {
					refreshControlPanel(false);
				}
				break;
			default:

				break;
			}
		}
	};

	// While the user drags the thumb, the panel stays visible; once tracking
	// stops it is hidden again after the default delay.
	private SeekBar.OnSeekBarChangeListener mPlayScheduleSeekBarListener = new SeekBar.OnSeekBarChangeListener() {

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			autoHideControlPanel(Integer.MAX_VALUE);
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			autoHideControlPanel(DEFAULT_SHOW_TIME);
		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			// Only user drags seek; progress set by refreshNow arrives with fromUser false and so
			// doesn't loop back into seekTo.
			if (fromUser) {
				if (null != mController) {
					mPosOverride = progress;
					// Progress is in seconds and seekTo takes ms: progress 42 seeks to 42000.
					mController.seekTo(mPosOverride * 1000);
					refreshNow();
					mPosOverride = -1;
				}
			}
		}
	};

	private View.OnClickListener mButtonClickListener = new View.OnClickListener() {
		public void onClick(View view) {

			Object tag = view.getTag();
			if (null == tag) {
				LOG.print("tag is null");
				return;
			} else if (null == mController) {
				LOG.print("mController is null");
				return;
			}

			// With the default 1000 ms, a click 500 ms after an accepted one is dropped, while one
			// 1000 ms after is accepted and becomes the new reference.
			if ((System.currentTimeMillis() - mClickTime) >= mAllowClickTime) {
				mClickTime = System.currentTimeMillis();
			} else {
				return;
			}

			if (tag.equals(TAG_BUTTON_NEXT)) {
				mController.next();
			} else if (tag.equals(TAG_BUTTON_PREVIOUS)) {
				mController.previous();
			} else if (tag.equals(TAG_IV_PLAY_PAUSE)) {
				togglePlayButton();
			}
			autoHideControlPanel(DEFAULT_SHOW_TIME);
		}
	};

	/**
	 * onCreate runs here before any view exists, so setup in it can't touch the panel.
	 */
	public AbsFloatingController(Context context,
			IMediaController baseController) {
		this.mContext = context;
		this.mController = baseController;
		mWindowManager = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		onCreate();
	}

	/**
	 * Precondition: the layout holds views tagged for next, previous, play/pause (an ImageView),
	 * the seek bar and both time labels, since each lookup is used without a null check. The
	 * window params give a bottom app window, wrap-content high, that takes no focus and lets
	 * touches outside it pass to windows behind.
	 */
	private void initControllerView(View view) {
		mPlayControlPanel = view.findViewWithTag(TAG_CONTROLLER_PANEL);
		View btn_next = view.findViewWithTag(TAG_BUTTON_NEXT);
		btn_next.setOnClickListener(mButtonClickListener);
		View btn_previous = view.findViewWithTag(TAG_BUTTON_PREVIOUS);
		btn_previous.setOnClickListener(mButtonClickListener);
		mButton_PlayPause = (ImageView) view.findViewWithTag(TAG_IV_PLAY_PAUSE);
		mButton_PlayPause.setOnClickListener(mButtonClickListener);
		mSeekBar_PlaySchedule = (SeekBar) view
				.findViewWithTag(TAG_SB_PLAY_SCHEDULE);
		mSeekBar_PlaySchedule
				.setOnSeekBarChangeListener(mPlayScheduleSeekBarListener);
		mTextView_Duration = (TextView) view.findViewWithTag(TAG_TV_DURATION);
		mTextView_Position = (TextView) view.findViewWithTag(TAG_TV_POSITION);

		mWindowLayoutParams = new WindowManager.LayoutParams();
		mWindowLayoutParams.gravity = Gravity.BOTTOM;
		mWindowLayoutParams.height = LayoutParams.WRAP_CONTENT;
		mWindowLayoutParams.x = 0;
		mWindowLayoutParams.format = PixelFormat.TRANSLUCENT;
		mWindowLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
		mWindowLayoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		mWindowLayoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
	}

	protected abstract void afterCreateView();

	protected abstract void onCreate();

	protected abstract View onCreateView(LayoutInflater inflater);

	/**
	 * Under 3600 seconds the format uses total minutes and seconds, else hours, minutes within the
	 * hour and seconds: 75 gives 1:15, 3599 gives 59:59, 3725 gives 1:02:05.
	 */
	public static String makeTimeString(Context context, long secs) {
		String durationformat = secs < 3600 ? "%2$d:%5$02d"
				: "%1$d:%3$02d:%5$02d";

		sFormatBuilder.setLength(0);

		final Object[] timeArgs = sTimeArgs;
		timeArgs[0] = secs / 3600;
		timeArgs[1] = secs / 60;
		timeArgs[2] = (secs / 60) % 60;
		timeArgs[3] = secs;
		timeArgs[4] = secs % 60;

		return sFormatter.format(durationformat, timeArgs).toString();
	}

	/**
	 * Returns the delay in ms until the next refresh: the time left to the next whole second, 500
	 * after an exception, or 0 when nothing is shown. Example: position 12300 ms gives 700, so the
	 * next refresh lands near 13000.
	 */
	private long refreshNow() {
		long currentPosition = 0;

		if (isShowingControl && null != mController) {
			try {
				updateVideoInfo();

				if (mPosOverride <= 0) {
					currentPosition = mController.getPosition();
				} else {
					// mPosOverride is in seconds; convert to ms to match getPosition.
					currentPosition = mPosOverride * 1000;
				}
				long remainder = 1000 - (currentPosition % 1000);

				// check position differences, if < 1 sec, assume invalid
				currentPosition = (currentPosition >= oldPosition || oldPosition
						- currentPosition >= 1000) ? currentPosition
						: oldPosition;

				// With oldPosition 5400, a reading of 5100 keeps 5400 on screen, while 4000 is
				// accepted as a real jump back; the remainder above still uses the raw reading.
				oldPosition = (int) currentPosition;

				// Without a known duration the position is shown as unknown and the bar reset.
				if ((currentPosition >= 0) && (mDuration > 0)) {

					mTextView_Position.setText(AbsFloatingController
							.makeTimeString(mContext, currentPosition / 1000));

					mSeekBar_PlaySchedule
							.setProgress((int) (currentPosition / 1000));
				} else {
					mTextView_Position.setText("--:--");

					mSeekBar_PlaySchedule.setProgress(0);
				}

				setPlayButtonState();

				// Hook for subclasses, called on each refresh tick after the standard views are
				// updated.
				refreshView();

				return remainder;

			} catch (Exception e) {
				e.printStackTrace();
				// Retry in half a second so a failure doesn't end the refresh loop.
				return 500;
			}

		}
		return 0;
	}

	/**
	 * set the button state of the playing
	 */
	private void setPlayButtonState() {
		if (null != mController) {
			if (mController.isPlaying()) {
				mButton_PlayPause.setImageLevel(LEVEL_STATE_PAUSE);
			} else {
				mButton_PlayPause.setImageLevel(LEVEL_STATE_PLAY);
			}
		}
	}

	private void togglePlayButton() {
		if (null == mController) {
			LOG.print("mController is null");
			return;
		}
		if (mController.isPlaying()) {
			mController.pause();

		} else {
			mController.play();
		}
		setPlayButtonState();
		// Refresh almost at once so the labels follow the new play state.
		queueNextRefresh(1);
	}

	private void updateVideoInfo() {
		if (null != mController) {
			mDuration = mController.getDuration();
			// Duration is in ms and the seek bar works in seconds: 185000 gives label 3:05 and max
			// 185.
			mTextView_Duration.setText(makeTimeString(mContext, mDuration / 1000));
			mSeekBar_PlaySchedule.setMax(mDuration / 1000);
		}
	}

	/**
	 * Replaces any pending show/hide message with a hide after hideTime ms; skipped when the panel
	 * is set to always show.
	 */
	protected void autoHideControlPanel(int hideTime) {
		if (!isAlwayShowController) {
			mHandler.removeMessages(MSG_REFRESH_CONTROL);
			if (mHandler.hasMessages(MSG_REFRESH_CONTROL)) {
				mHandler.removeMessages(MSG_REFRESH_CONTROL);
			}
			Message msg = mHandler.obtainMessage(MSG_REFRESH_CONTROL,
					View.INVISIBLE);
			mHandler.sendMessageDelayed(msg, hideTime);
		}
	}

	/**
	 * Sets mPlayControlPanel and mWindowLayoutParams, which addView in refreshControlPanel needs.
	 */
	public void initView() {
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = onCreateView(inflater);
		initControllerView(view);
		afterCreateView();
	}

	public boolean isControlPanelShow() {
		return isShowingControl;
	}

	/**
	 * Needs a non-null controller; queues a refresh, then restores controller state and syncs the
	 * button.
	 */
	public void loadAllState() {
		queueNextRefresh(1);
		mController.loadState();
		setPlayButtonState();
	}

	/**
	 * Drops any pending refresh first so only one refresh loop runs at a time.
	 */
	public void queueNextRefresh(long delayMillis) {
		Message msg = mHandler.obtainMessage(MSG_REFRESH);

		mHandler.removeMessages(MSG_REFRESH);
		mHandler.sendMessageDelayed(msg, delayMillis);
	}

	/**
	 * Shown and true restarts the refresh and hide timer; shown and false removes the window and
	 * cancels both messages; hidden and true adds the window and starts both; hidden and false
	 * does nothing. The flag is set last so each case sees the old state.
	 */
	public void refreshControlPanel(boolean refresh) {
		if (isShowingControl) {

			if (refresh) {
				queueNextRefresh(1);
				autoHideControlPanel(DEFAULT_SHOW_TIME);
			} else {
				LOG.print("hide control");
				mWindowManager.removeView(mPlayControlPanel);
				mHandler.removeMessages(MSG_REFRESH);
				mHandler.removeMessages(MSG_REFRESH_CONTROL);
			}
		} else {
			if (refresh) {
				LOG.print("show control");
				mWindowManager.addView(mPlayControlPanel, mWindowLayoutParams);
				queueNextRefresh(1);
				autoHideControlPanel(DEFAULT_SHOW_TIME);
			}
		}
		isShowingControl = refresh;
	}

	public void refreshView() {

	}

	public void release() {
		// Hides first so the window is removed and messages cancelled while the manager is still
		// set.
		refreshControlPanel(false);
		mContext = null;
		mController = null;
		mWindowLayoutParams = null;
		mWindowManager = null;
		mController = null;
	}

	public void saveAllState() {
		mController.saveState();
		Message msg = mHandler.obtainMessage(MSG_REFRESH_CONTROL,
				View.INVISIBLE);
	}

	public void setAllowClickTime(long allowClickTime) {
		mAllowClickTime = allowClickTime;
	}

	public void setAlwayShowController(boolean isAlwayShow) {
		this.isAlwayShowController = isAlwayShow;
	}

	/**
	 * Only changes the stored params, which are read when the panel is next added.
	 */
	public void setFocusable(boolean focusable) {
		if (mWindowLayoutParams == null) {
			LOG.print("the mWindowLayoutParams is null");
			return;
		}
		if (!focusable) {
			mWindowLayoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		} else {
			mWindowLayoutParams.flags &= ~WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		}
	}

	/**
	 * Has an effect only after initView; looks the buttons up again by tag inside the panel.
	 */
	public void setViewsOnFocusChangeListener(View.OnFocusChangeListener l) {
		if (mPlayControlPanel != null) {
			View next = mPlayControlPanel.findViewWithTag(TAG_BUTTON_NEXT);
			next.setOnFocusChangeListener(l);
			View previous = mPlayControlPanel
					.findViewWithTag(TAG_BUTTON_PREVIOUS);
			previous.setOnFocusChangeListener(l);
			View playPause = mPlayControlPanel
					.findViewWithTag(TAG_IV_PLAY_PAUSE);
			playPause.setOnFocusChangeListener(l);
		}
	}

	/**
	 * Posts instead of acting directly, so the show or hide runs on the Handler's thread after
	 * current work.
	 */
	public void toggleFullScreen() {
		int isShow = isShowingControl ? View.INVISIBLE : View.VISIBLE;
		mHandler.obtainMessage(MSG_REFRESH_CONTROL, isShow).sendToTarget();
	}

}
