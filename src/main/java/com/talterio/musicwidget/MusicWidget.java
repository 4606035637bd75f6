/*
 * Drives a music widget page: it listens for player broadcasts and turns them into view updates
 * through GlobalManage, keyed by the page name and view keys, and sends command broadcasts back
 * when the user taps the widget's controls. Track and play-state broadcasts reach the views by way
 * of updateView, which posts a Bundle to the handler; the handler fills text, cover and play/pause
 * views and schedules lyric loading. The receiver, handler and event callbacks share the current
 * MusicBean, mPlayState, the cached queue in mMusicList and the cached play times. onCreate must
 * run init before any broadcast can arrive, and onDestroy runs release, which unregisters the
 * receiver and drops pending messages.
 */
package com.talterio.musicwidget;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.acloud.newinterface.MusicBean;
import com.android.utils.log.JLog;
import com.android.utils.utils.NwdConfigUtils;
import com.obtevo.lyricview.LyricInfo;
import com.obtevo.lyricview.LyricView;
import com.fentavan.kernel.source.SettingTableKey;
import com.fentavan.kernel.utils.KernelUtils;
import com.talterio.BaseLogic;
import com.talterio.GlobalManage;
import com.talterio.LogicManagerBase;
import com.talterio.nwdmusic.CoverUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class MusicWidget extends LogicManagerBase {
	private static final String TAG = "MusicWidget";
	public static final JLog LOG = new JLog(TAG, true, 3);
	/**
	 * Actions sent by the player; the first two, together with REFRESH_MUSICWIDGET, carry the
	 * current MusicBean in extra "id" and the playing flag in extra "playing".
	 */
	private final static String META_CHANGED = "com.android.music.metachanged";
	private final static String PLAYSTATE_CHANGED = "com.android.music.playstatechanged";
	private final static String OTHERSTATE_CHANGED = "com.android.music.otherstatechanged";
	/**
	 * Queue exchange: ACTION_QUERY_MUSICQUEUE asks for the queue; the answer arrives as PRE (empty
	 * the cache), one or more MUSIC_QUEUE chunks (appended), then AFTER (publish the cache).
	 */
	private final static String ACTION_PLAYMUSIC_BYINDEX = "com.fentavan.action.PLAYMUSIC_BYINDEX";
	private final static String ACTION_MUSIC_QUEUE = "com.fentavan.action.MUSIC_QUEUE";
	private final static String ACTION_PRE_MUSIC_QUEUE = "com.fentavan.action.PRE_MUSIC_QUEUE";
	private final static String ACTION_QUERY_MUSICQUEUE = "com.fentavan.action.QUERY_MUSICQUEUE";
	private final static String ACTION_AFTER_MUSIC_QUEUE = "com.fentavan.action.AFTER_MUSIC_QUEUE";
	private final static String EXTRA_QUEUE_INDEX = "extra_queue_index";
	/**
	 * Message codes handled by mHandler.
	 */
	private static final int MSG_UPDATE_MUSICINFO = 1;
	private static final int MSG_UPDATE_DelayChangeStopStae = 2;
	private static final int MSG_UPDATE_LYRC = 3;
	/**
	 * Milliseconds between lyric load attempts while the total play time is still unknown.
	 */
	private final static int DEFAULT_MUSICWIDGET_DELAY_TIME = 1000;
	/**
	 * Extra of ACTION_PLAY_COMMAND that carries one of the button codes declared below.
	 */
	private static final String EXTRA_BUTTON = "extra_command";
	private static final String EXTRA_PLAYTIME = "extra_playtime";
	public  static final String EXTRA_PLAYINDEX = "extra_playindex";
	public  static final String EXTRA_WIDGETTOTALTIME = "extra_widgettotaltime";
	public  static final String EXTRA_WIDGETCURTIME = "extra_widgetcurtime";
	private static final String REFRESH_MUSICWIDGET = "com.fentavan.ACTION_REFRESH_MUSICWIDGET";
	public static final String REFRESH_WIDGETPLAYTIME = "com.fentavan.ACTION_REFRESH_WIDGETPLAYTIME";
	private static final String ACTION_REFRESH_MUSIC_WIDGET_DATA = "action_refresh_music_widget_data";
	private final static String ACTION_PLAY_COMMAND = "com.fentavan.ACTION_PLAY_COMMAND";

	private static final int PLAY_PUASE_BUTTON = 1;
	private static final int PREV_BUTTON = 2;
	private static final int NEXT_BUTTON = 3;
	private static final int SET_PLAYTIME = 6;
	public static final int FAVORITE = 7;
	public static final int RANDOMCRICLE = 8;
	public static final int SET_ASSIGNEDINDEXPLAY = 9;
	/**
	 * Static, so every instance shares it; 0 is the source these controls drive, and prev, next
	 * and seek first switch back to 0 when it holds any other value.
	 */
	private static byte mSourceID = 0;
	/**
	 * Rows built by updateMusicList for the track list: three pairs of view key and value (title,
	 * play-icon marker, cover path).
	 */
	private String[][] arrContent;
	private Context mContext = null;
	private String mPageName = null;
	/**
	 * Last bean taken from a track or play-state broadcast; null when no track is loaded or after
	 * a source change.
	 */
	private MusicBean mb = null;
	/**
	 * -1 means no track (stopped or unknown), 0 paused, 1 playing; set from the bean and the
	 * playing flag in the receiver.
	 */
	private int mPlayState = -1;
	/**
	 * When true, the queue is requested again on the next broadcast that carries a non-null bean.
	 */
	private boolean mbRequest = false;
	/**
	 * Cached queue rows: display name, cover path, album, artist, file path, duration.
	 */
	private List<String[]> mMusicList = new ArrayList<String[]>();
	private Object mUiLock = new Object();
	/**
	 * Cover path last pushed to the album image, kept so the same image is not set again.
	 */
	private String miconPath = "";
	/**
	 * Elapsed-realtime stamp of the last prev/next command sent; prev and next share this
	 * one-second throttle.
	 */
	private long mMusicWidgetClickTime;
	/**
	 * Gate and counter used by updateUIContent to hold back progress updates for a while.
	 */
	private boolean m_bCanUpdateProgress = true;
	private int m_iCountNotUpdateProgress = 0;
	/**
	 * Play times in milliseconds, taken from REFRESH_WIDGETPLAYTIME and also read by the lyric
	 * controller.
	 */
	public long mtotalTime = 0;
	public long mcurTime = 0;
	private String mPressPlayPos;
	private LyricView.IAudioPlayController audioCtrl = null;
	private LyricView mLrcView = null;
	/**
	 * True only when init found a lyric view larger than 1x1 px; every lyric path checks it.
	 */
	private boolean mbExistLyrcView = false;
	/**
	 * File path of the lyric now loaded, or empty; the handler compares against it to skip
	 * reloading the same file.
	 */
	private String mLyrcFilePath = "";
	/**
	 * True after a new queue chunk, so the next updateMusicList rebuilds the whole list instead of
	 * only moving the highlight.
	 */
	private boolean updateList;
	private int mCurPlayIndex = 0;
	/**
	 * Row whose play icon was last switched on, so it can be switched off when the index moves.
	 */
	private int lastCurPlayIndex = 0;
	private MyAsyncTask myAsyncTask;
	/**
	 * Created with no Looper argument, so it is bound to the looper of the thread that builds this
	 * object, and every view update posted from updateView runs on that thread.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == MSG_UPDATE_MUSICINFO) {
				Log.d(TAG, "MSG_UPDATE_MUSICINFO.");
				Bundle b = msg.getData();
				MusicBean mbss = b.getParcelable("musicbean");
				boolean ispalyingss = b.getBoolean("playsatus");
				if (mbss != null) {
					String title = mbss.TITLE;
					String album = mbss.ALBUM;
					String artist = mbss.ARTIST;
					Log.d(TAG, "MSG_UPDATE_MUSICINFO. isPlaying=" + ispalyingss + " " + title + " dura=" + mbss.DURATION);
					// From API 29 artist and album are read again from MediaStore by file path;
					// when the query succeeds they replace the values in the bean.
					if (Build.VERSION.SDK_INT >= 29) {
						String[] strs = getID3Info(mbss.DATA);
						if (strs != null) {
							artist = strs[0];
							album = strs[1];
						}
					}
					GlobalManage.setViewContent(mPageName, "musicwidgetMusicWidget_Common__Title",
							new String[] { title });
					GlobalManage.setViewContent(mPageName, "musicwidgetMusicWidget_Common__AlbumName",
							new String[] { album });
					GlobalManage.setViewContent(mPageName, "musicwidgetMusicWidget_Common__Artist",
							new String[] { artist });
					// Play and pause indicators are always set opposite to each other.
					GlobalManage.setViewDisplay(mPageName, "musicwidgetMusicWidget_Common__PlayState",
							new String[] { ispalyingss ? "1" : "0" });
					GlobalManage.setViewDisplay(mPageName, "musicwidgetMusicWidget_Common__PauseState",
							new String[] { ispalyingss ? "0" : "1" });
					setCoverDrawable(mContext, mbss);

					// A reload is scheduled unless the same lyric file is already loaded; a
					// pending reload is removed first, so only the newest one fires after the
					// delay.
					if (mbExistLyrcView) {
						String curLrcFilePath = getLyricPath(mbss.DATA);
						if (curLrcFilePath == null || curLrcFilePath.length() <= 0
								|| mLyrcFilePath == null || mLyrcFilePath.length() <= 0
								|| !mLyrcFilePath.equalsIgnoreCase(curLrcFilePath)) {
							if (hasMessages(MSG_UPDATE_LYRC)) {
								removeMessages(MSG_UPDATE_LYRC);
							}
							sendEmptyMessageDelayed(MSG_UPDATE_LYRC, DEFAULT_MUSICWIDGET_DELAY_TIME);
						}
					}

					Intent intent = new Intent("com.android.refresh.musicwidget.otherstate");
					mContext.sendBroadcast(intent);
				} else {
					Log.d(TAG, "MSG_UPDATE_MUSICINFO. isPlaying=" + ispalyingss);
					GlobalManage.setViewContent(mPageName, "musicwidgetMusicWidget_Common__Title",
							new String[] { "" });
					GlobalManage.setViewContent(mPageName, "musicwidgetMusicWidget_Common__AlbumName",
							new String[] { "" });
					GlobalManage.setViewContent(mPageName, "musicwidgetMusicWidget_Common__Artist",
							new String[] { "" });
					GlobalManage.setViewDisplay(mPageName, "musicwidgetMusicWidget_Common__PlayState",
							new String[] { "0" });
					GlobalManage.setViewDisplay(mPageName, "musicwidgetMusicWidget_Common__PauseState",
							new String[] { "1" });
					GlobalManage.setViewContent(mPageName, "musicwidgetMusicWidget_Common__ProgressBar",
							new String[] { String.valueOf(0) });
					setCoverDrawable(mContext, null);
					GlobalManage.setViewContent(mPageName, "musicwidgetMusicWidget_Common__ChkLoveCurSong",
							new String[] { "false" });
					GlobalManage.setViewDisplay(mPageName, "musicwidgetMusicWidget_Common__Random",
							new String[] { "0" });
					GlobalManage.setViewDisplay(mPageName, "musicwidgetMusicWidget_Common__OneCircle",
							new String[] { "0" });
					GlobalManage.setViewDisplay(mPageName, "musicwidgetMusicWidget_Common__AllCircle",
							new String[] { "0" });

					// Zeroed so the progress and the lyric duration do not carry over from the
					// last track.
					mtotalTime = 0;
					mcurTime = 0;

					mLyrcFilePath = "";
					if (hasMessages(MSG_UPDATE_LYRC)) {
						removeMessages(MSG_UPDATE_LYRC);
					}

					if (mLrcView != null) {
						mLrcView.setLyric(mContext, null, null);
					}

					GlobalManage.setViewDisplay(mPageName, "musicwidgetMusicWidget_Common__NoLyrc",
							new String[] { "0" });
				}
			} else if (msg.what == MSG_UPDATE_DelayChangeStopStae) {
				updateStopStateDisplayedCtrls(true);
			} else if (msg.what == MSG_UPDATE_LYRC) {
				if (mtotalTime > 0) {
					showLyrcView();
				} else {
					sendEmptyMessageDelayed(MSG_UPDATE_LYRC, DEFAULT_MUSICWIDGET_DELAY_TIME);
				}
			}
		}
	};

	private BroadcastReceiver musicWidgetReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// These three actions share the bean handling; the later branches add steps only for
			// META_CHANGED and PLAYSTATE_CHANGED.
			if (action.equals(META_CHANGED) || action.equals(PLAYSTATE_CHANGED) || action.equals(REFRESH_MUSICWIDGET)) {
				try {
					// Written to the field, so the lyric controller and showLyrcView see the new
					// track.
					mb = intent.getParcelableExtra("id");
					boolean bshow = intent.getBooleanExtra("playing", false);
					Log.d(TAG, "widgettest-->mb==null: " + (mb == null) + ",isPlaying: " + bshow + " " + action);
					if(mb != null){
						updateView(context,mb, bshow);
						// After a stop or source change the queue is fetched again once a valid
						// track shows up.
						if (mbRequest) {
							mbRequest = false;
							requestMusicQueue();
						}
					}else{
						updateView(context, null, false);
					}
					if (action.equals(META_CHANGED)) {
						// The index defaults to 0 when the extra is absent.
						int curPlayIndex = intent.getIntExtra("cur_index", 0);
						notifyPlayIndexChange(curPlayIndex);
						// Only the first track after an unknown or stopped state sets mPlayState
						// here; later track changes leave it to PLAYSTATE_CHANGED.
						if (mPlayState == -1) {
							// Example: playing true gives 1; false with a bean gives 0; false with
							// no bean gives -1.
							mPlayState = bshow ? 1 : (mb == null ? -1 : 0);
							if (mPlayState != -1) {
								updateStopStateDisplayedCtrls(false);
							}
						}
					} else if (action.equals(PLAYSTATE_CHANGED)) {
						mPlayState = bshow ? 1 : (mb == null ? -1 : 0);
						// On stop the queue cache and playlist are cleared at once, but the stop
						// controls appear only after 500 ms; a playing or paused state arriving
						// within that time removes the message, so a short stop does not flash the
						// stop layout.
						if (mPlayState == -1) {
							mbRequest = true;
							mMusicList.clear();
							notifyPlayListChange(null);
							Message msg = mHandler.obtainMessage(MSG_UPDATE_DelayChangeStopStae, 1, 0);
							if (mHandler.hasMessages(MSG_UPDATE_DelayChangeStopStae)) {
								mHandler.removeMessages(MSG_UPDATE_DelayChangeStopStae);
							}
							mHandler.sendMessageDelayed(msg, 500);
						} else {
							
							if (mHandler.hasMessages(MSG_UPDATE_DelayChangeStopStae)) {
								mHandler.removeMessages(MSG_UPDATE_DelayChangeStopStae);
							}
							updateStopStateDisplayedCtrls(false);
						}
					}
					// Mode 0 lights Random, 1 OneCircle, 2 AllCircle; any other value, including
					// the -1 default, leaves the three indicators as they were.
					int playmode = intent.getIntExtra("playmode", -1);
					Log.d(TAG, "widgettest2222-->playmode " + playmode);
					if (playmode == 0) {
						GlobalManage.setViewDisplay(mPageName, "musicwidgetMusicWidget_Common__Random",
								new String[] { "1" });
						GlobalManage.setViewDisplay(mPageName, "musicwidgetMusicWidget_Common__OneCircle",
								new String[] { "0" });
						GlobalManage.setViewDisplay(mPageName, "musicwidgetMusicWidget_Common__AllCircle",
								new String[] { "0" });
					} else if (playmode == 1) {
						GlobalManage.setViewDisplay(mPageName, "musicwidgetMusicWidget_Common__Random",
								new String[] { "0" });
						GlobalManage.setViewDisplay(mPageName, "musicwidgetMusicWidget_Common__OneCircle",
								new String[] { "1" });
						GlobalManage.setViewDisplay(mPageName, "musicwidgetMusicWidget_Common__AllCircle",
								new String[] { "0" });
					} else if (playmode == 2) {
						GlobalManage.setViewDisplay(mPageName, "musicwidgetMusicWidget_Common__Random",
								new String[] { "0" });
						GlobalManage.setViewDisplay(mPageName, "musicwidgetMusicWidget_Common__OneCircle",
								new String[] { "0" });
						GlobalManage.setViewDisplay(mPageName, "musicwidgetMusicWidget_Common__AllCircle",
								new String[] { "1" });
					}

					// The favorite box changes only when the extra is present, so broadcasts
					// without it keep the last value.
					if (intent.hasExtra("favorite")) {
						boolean isFavorite = intent.getBooleanExtra("favorite", false);
						Log.d(TAG, "widgettest2222--> favorite " + isFavorite);
						GlobalManage.setViewContent(mPageName, "musicwidgetMusicWidget_Common__ChkLoveCurSong",
								new String[] { isFavorite ? "true" : "false" });
					}
				} catch (Exception e) {
					// Errors while reading extras or updating views are printed, so the receiver
					// keeps handling later broadcasts.
					e.printStackTrace();
				}
			} else if ("com.fentavan.action.ACTION_CHANGE_SOURCE".equals(action)) {
				// A nonzero id resets the widget to idle and marks the queue for a new request; id
				// 0 changes nothing here.
				mSourceID = intent.getByteExtra("extra_source_id", (byte) 0);
				Log.d(TAG, "widgettest-->onReceive()-->mb==null:" + (mb == null) + ",sourceid:" + mSourceID);
				if (mSourceID > 0) {
					mb = null;
					mPlayState = -1;
					mbRequest = true;
					mMusicList.clear();
					updateView(context, null, false);
					notifyPlayListChange(null);
					updateStopStateDisplayedCtrls(true);
				}
			} else if (ACTION_PRE_MUSIC_QUEUE.equals(action)) {
				// Starts a new queue transfer: the cache is emptied before chunks are appended.
				mbRequest = false;
				mMusicList.clear();
			} else if (ACTION_MUSIC_QUEUE.equals(action)) {
				try {
					// The start position is only logged; chunks are appended in the order they
					// arrive.
					int start_pos = intent.getIntExtra("start_pos", 0);
					Log.d(TAG, "Receive." + "MUSIC_QUEUE startPos=" + start_pos);
					Parcelable[] queue = intent.getParcelableArrayExtra("queue");
					if (queue != null) {
						for (int i = 0; i < queue.length; ++i) {
							if (queue[i] != null) {
								// This local shadows the field, so queue entries never replace the
								// current track.
								MusicBean mb = (MusicBean) queue[i];
								String[] move = new String[] {
										mb.DISPLAY_NAME,
										getAlbumPicPath(mb.ID, mb.ALBUM_ID, mb.DATA),
										mb.ALBUM, mb.ARTIST, mb.DATA, mb.DURATION };
								mMusicList.add(move);
							}
						}
						// A new chunk forces a full list rebuild in updateMusicList.
						updateList = true;
						updateMusicList();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (ACTION_AFTER_MUSIC_QUEUE.equals(action)) {
				// The cached queue is published only while a track is playing or paused; when
				// stopped, mbRequest keeps it pending for the next valid track.
				if (mPlayState != -1) {
					mbRequest = false;
					notifyPlayListChange(mMusicList);
					int curPlayIndex = intent.getIntExtra("cur_index", 0);
					notifyPlayIndexChange(curPlayIndex);
				} else {
					mbRequest = true;
					Log.d(TAG, "AFTER_MUSIC_QUEUE, music is stop.");
				}
			} else if (REFRESH_WIDGETPLAYTIME.equals(action)) {
				// Example: cur 75000 and total 300000 ms show "1:15" and "5:00", and the progress
				// becomes 75000*1000/300000 = 250 on a 0-1000 scale; a zero total gives progress
				// 0.
				mcurTime = intent.getLongExtra(EXTRA_WIDGETCURTIME, 0);
				mtotalTime = (int) intent.getLongExtra(EXTRA_WIDGETTOTALTIME, 0);
				String strTime = TimeInt2Str((int) mcurTime / 1000);
				GlobalManage.setViewContent(mPageName, "musicwidgetMusicWidget_Common__CurTime",
						new String[] { strTime });
				strTime = TimeInt2Str((int) mtotalTime / 1000);
				GlobalManage.setViewContent(mPageName, "musicwidgetMusicWidget_Common__TotalTime",
						new String[] { strTime });
				long progress = mtotalTime > 0 ? (long) mcurTime * 1000 / mtotalTime : 0;
				GlobalManage.setViewContent(mPageName, "musicwidgetMusicWidget_Common__ProgressBar",
						new String[] { String.valueOf(progress) });
			} else if (OTHERSTATE_CHANGED.equals(action)) {
				// Same favorite and play-mode handling as the track broadcasts, for changes that
				// come without a new track.
				if (intent.hasExtra("favorite")) {
					boolean isFavorite = intent.getBooleanExtra("favorite", false);
					Log.d(TAG, "OTHERSTATE_CHANGED isFavorite=" + isFavorite);
					GlobalManage.setViewContent(mPageName, "musicwidgetMusicWidget_Common__ChkLoveCurSong",
							new String[] { isFavorite ? "true" : "false" });
				}

				int playmode = intent.getIntExtra("playmode", -1);
				Log.d(TAG, "OTHERSTATE_CHANGED playmode=" + playmode);
				if (playmode == 0) {
					GlobalManage.setViewDisplay(mPageName, "musicwidgetMusicWidget_Common__Random",
							new String[] { "1" });
					GlobalManage.setViewDisplay(mPageName, "musicwidgetMusicWidget_Common__OneCircle",
							new String[] { "0" });
					GlobalManage.setViewDisplay(mPageName, "musicwidgetMusicWidget_Common__AllCircle",
							new String[] { "0" });
				} else if (playmode == 1) {
					GlobalManage.setViewDisplay(mPageName, "musicwidgetMusicWidget_Common__Random",
							new String[] { "0" });
					GlobalManage.setViewDisplay(mPageName, "musicwidgetMusicWidget_Common__OneCircle",
							new String[] { "1" });
					GlobalManage.setViewDisplay(mPageName, "musicwidgetMusicWidget_Common__AllCircle",
							new String[] { "0" });
				} else if (playmode == 2) {
					GlobalManage.setViewDisplay(mPageName, "musicwidgetMusicWidget_Common__Random",
							new String[] { "0" });
					GlobalManage.setViewDisplay(mPageName, "musicwidgetMusicWidget_Common__OneCircle",
							new String[] { "0" });
					GlobalManage.setViewDisplay(mPageName, "musicwidgetMusicWidget_Common__AllCircle",
							new String[] { "1" });
				}
			}
		}

	};

	/**
	 * Background task that sleeps one second and returns nothing; its callbacks only call the
	 * superclass.
	 */
	private class MyAsyncTask extends AsyncTask<Runnable, Void, Void>{

		@Override
		protected Void doInBackground(Runnable... params) {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected void onProgressUpdate(Void... values) {
			super.onProgressUpdate(values);
		}
	}

	/**
	 * Only stores the context and page name; receivers and the lyric view are set up later by init
	 * through onCreate.
	 */
	public MusicWidget(Context context, String pageName, BaseLogic.LogicCallback callback) {
		super(context, pageName, callback);
		mContext = context;
		mPageName = pageName;
	}

	/**
	 * Finds the lyric view, registers the receiver, asks for fresh data, and hooks the lyric view
	 * to the cached play state; onCreate calls it before any lifecycle replay.
	 */
	private void init() {
		Rect viewRect = GlobalManage.getViewPos(mPageName, "musicwidgetMusicWidget_Common__LyrcView");
		mLrcView = (LyricView) GlobalManage.getViewByAttrKey(mPageName,
				"musicwidgetMusicWidget_Common__LyrcView");
		// A view with a rect of 1 px or less in either dimension counts as absent, so the lyric
		// work is skipped for it.
		mbExistLyrcView = (viewRect.width() > 1) && (viewRect.height() > 1) && (mLrcView != null);
		Log.d(TAG, "init mbExistLyrcView=" + mbExistLyrcView);

		try {
			IntentFilter mIntentFilter = new IntentFilter();
			mIntentFilter.addAction("com.fentavan.action.ACTION_CHANGE_SOURCE");
			mIntentFilter.addAction(META_CHANGED);
			mIntentFilter.addAction(PLAYSTATE_CHANGED);
			mIntentFilter.addAction(REFRESH_MUSICWIDGET);
			mIntentFilter.addAction(ACTION_PRE_MUSIC_QUEUE);
			mIntentFilter.addAction(ACTION_MUSIC_QUEUE);
			mIntentFilter.addAction(ACTION_AFTER_MUSIC_QUEUE);
			mIntentFilter.addAction(OTHERSTATE_CHANGED);
			// Play-time broadcasts are subscribed only when a progress bar has width or a lyric
			// view exists, since only those use the times.
			if ((GlobalManage.getViewPos(mPageName, "musicwidgetMusicWidget_Common__ProgressBar").width() > 0)
					|| mbExistLyrcView) {
				mIntentFilter.addAction(REFRESH_WIDGETPLAYTIME);
				Log.d(TAG, "REFRESH_WIDGETPLAYTIME");
			}
			mContext.registerReceiver(musicWidgetReceiver, mIntentFilter);
		} catch (Exception e) {
		}
		// Sent after registration so the player resends its current state and the widget fills in
		// without waiting for the next change.
		mContext.sendBroadcast(new Intent(ACTION_REFRESH_MUSIC_WIDGET_DATA));

		if (mbExistLyrcView) {
			// Lets the lyric view pull position, play state and title from this object's cached
			// fields; seek requests are ignored.
			audioCtrl = new LyricView.IAudioPlayController() {
				@Override
				public void seek(long arg0) {
				}

				@Override
				public long position() {
					return mcurTime;
				}

				@Override
				public boolean isPlaying() {
					return (mPlayState == 1);
				}

				@Override
				public String getTrackName() {
					return (mb != null ? mb.TITLE : null);
				}

			};

			mLyrcFilePath = "";
			if ((mLrcView != null) && (audioCtrl != null)) {
				mLrcView.setPlayMusicService(audioCtrl);
			}
		}
	}

	private void release() {
		try {
			// Unregistering a receiver that was never registered throws, so the exception is
			// swallowed.
			mContext.unregisterReceiver(musicWidgetReceiver);
		} catch (Exception e) {
		}

		// Drops pending lyric and stop-state messages so none run after destroy.
		mHandler.removeCallbacksAndMessages(null);

		mLyrcFilePath = "";
		if (mbExistLyrcView) {
			if (mLrcView != null) {
				mLrcView.setLyric(mContext, null, null);
				mLrcView = null;
			}

			audioCtrl = null;
		}
	}

	/**
	 * Returns true for progress drags, opening the player, coverflow taps and the buttons that
	 * onMusicWidgetButtonClick accepts; returns false for the playlist toggle, track-list picks
	 * and unknown actions.
	 */
	public boolean handleEvent(String action, String... params) {
		boolean ret = true;
		if (action.equals("onStopTrackingTouch")){
			// For this event params[0] is the view key and params[1] the progress text on a 0-1000
			// scale.
			if ((params != null) && (params.length > 1)
				&& ("musicwidgetMusicWidget_Common__ProgressBar".equals(params[0]))) {
				// Before seeking, another current source is switched back to 0 and the music app
				// is started.
				mSourceID = getCurSourceId();
				if (mSourceID != 0) {
					KernelUtils.requestChangeSourceDirect(mContext, (byte) 0);
					isSendAppStart(mContext, true);
				} else {
					isSendAppStart(mContext, false);
				}
				
				// Dragging to the very end skips to the next track instead of seeking to the end.
				if (params[1].equals("1000")) {
					try {
						synchronized (mUiLock) {
							Intent intent = new Intent(ACTION_PLAY_COMMAND);
							intent.putExtra(EXTRA_BUTTON, NEXT_BUTTON);
							mContext.sendBroadcast(intent);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					try {
						synchronized (mUiLock) {
							int progress = Integer.valueOf(params[1]);
							// Example: progress 250 with a 300000 ms total seeks to 75000 ms;
							// while the total is 0 every seek goes to 0.
							int position = (int) (mtotalTime * progress / 1000);
							Intent intent = new Intent(ACTION_PLAY_COMMAND);
							intent.putExtra(EXTRA_BUTTON, SET_PLAYTIME);
							intent.putExtra(EXTRA_PLAYTIME, position);
							mContext.sendBroadcast(intent);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} else if ("musicwidgetMusicWidget_Common__OpenNwdMusic".equals(action)) {
			openNwdMusic();
		} else if ("musicwidgetMusicWidget_Common__ListCoverflow".equals(action)) {
			if ((params != null) && params.length > 0) {
				// A non-numeric index throws NumberFormatException out of handleEvent.
				int index = Integer.parseInt(params[0]);
				Intent intent = new Intent(ACTION_PLAYMUSIC_BYINDEX);
				intent.putExtra(EXTRA_QUEUE_INDEX, index);
				mContext.sendBroadcast(intent);
			}
		} else if (action.equals("musicwidgetMusicWidget_Common__BtnShowHidePlayList")) {
			// Flips the playlist panel between shown and hidden.
			boolean isDis = GlobalManage.getViewDisplay(mPageName,
					"musicwidgetMusicWidget_List__BKListPlay");
			GlobalManage.setViewDisplay(mPageName,
					"musicwidgetMusicWidget_List__BKListPlay", new String[] { isDis ? "0" : "1" });
			ret = false;
		}else if (action.equals("musicwidgetMusicWidget_ListOpt__ListAllTrack")) {
			// The last parameter is taken as the queue index to play.
			Log.d(TAG, "mAction_ListAllTrack==" + params[params.length - 1]);
			Intent intent = new Intent(ACTION_PLAY_COMMAND);
			intent.putExtra(EXTRA_BUTTON, SET_ASSIGNEDINDEXPLAY);
			intent.putExtra(EXTRA_PLAYINDEX, Integer.valueOf(params[params.length - 1]));
			mContext.sendBroadcast(intent);
			ret = false;
		} else if (onMusicWidgetButtonClick(action)) {
			ret = true;
		} else {
			ret = false;
		}
		return ret;
	}
	
   /**
    * Either rebuilds the whole track list (after a new queue chunk) or only moves the selection
    * and play icon to mCurPlayIndex.
    */
   private void updateMusicList(){
		arrContent = new String[mMusicList.size()][6];
		Log.d(TAG, "updateMusicList==" + mMusicList.size());
		for (int i = 0; i < mMusicList.size(); i++) {
			arrContent[i][0] = "musicwidgetMusicWidget_List__ListAllTrackTitle";
			arrContent[i][1] = mMusicList.get(i)[0];// 歌曲名
			arrContent[i][2] = "musicwidgetMusicWidget_List__ListAllTrackPlayIcon";
			// Marker strings switch each row's play icon on or off.
			arrContent[i][3] = (mCurPlayIndex == i ? "$#$1" : "$#$0");// 播放图标
			arrContent[i][4] = "musicwidgetMusicWidget_List__ListAllTrackAlbum";
			String strAlbums = "";
			if (!mMusicList.get(i)[1].isEmpty()) {
				strAlbums = mMusicList.get(i)[1];// 封面路径
				Log.d(TAG, "strAlbums==" + strAlbums);
			}
			arrContent[i][5] = strAlbums;
		}
		// A full rebuild sets the icons from arrContent, so the remembered row resets to 0.
		if (updateList) {
			lastCurPlayIndex = 0;
			GlobalManage.setViewObjectContent(mPageName, "musicwidgetMusicWidget_List__ListAllTrack",
					"update_all", mPageName, arrContent);
		} else {
			// 同步当前播放索引
			if (stringToInt(GlobalManage.getViewContent(mPageName,
					"musicwidgetMusicWidget_List__ListAllTrack", "getSelIndex")) != mCurPlayIndex) {
				GlobalManage.setViewContent(mPageName,"musicwidgetMusicWidget_List__ListAllTrack", new String[] { "setSelIndex", String.valueOf(mCurPlayIndex) });// 选中项
				Log.i("yb", " UpdatePlayList setListViewSelIndex =" + mCurPlayIndex);
			}
			
			GlobalManage.setViewContent(mPageName,"musicwidgetMusicWidget_List__ListAllTrack",
					new String[] { "update_keyword",String.valueOf(lastCurPlayIndex), "musicwidgetMusicWidget_List__ListAllTrackPlayIcon", "$#$0" });
			GlobalManage.setViewContent(mPageName,"musicwidgetMusicWidget_List__ListAllTrack",
					new String[] { "update_keyword", String.valueOf(mCurPlayIndex), "musicwidgetMusicWidget_List__ListAllTrackPlayIcon", "$#$1" });
			GlobalManage.setViewContent(mPageName,"musicwidgetMusicWidget_List__ListAllTrack",
					new String[] { "setGotoLine", String.valueOf(mCurPlayIndex), "false" });// 滑动到指定项
			lastCurPlayIndex = mCurPlayIndex;
		}
		updateList = false;
	}
	
	/**
	 * Returns -1 for null or unparsable text; -1 never equals a row index, so the selection gets
	 * set again.
	 */
	private int stringToInt(String str){
		int num = -1;
		try {
			if (str != null) {
				num = Integer.parseInt(str);
			}
		} catch (Exception e) {
		}
		
		return num;
	}

	/**
	 * While m_bCanUpdateProgress is false, progress updates are held until one whose text sorts
	 * after mPressPlayPos by String.compareTo arrives, or until six held updates pass; the sixth
	 * re-enables the gate but is itself not shown.
	 */
	public void updateUIContent(String key, String[] contents) {
		if (key.equals("seekbar_process")) {
			if ((contents != null) && (contents.length >= 1)) {
				if (m_bCanUpdateProgress) {
					GlobalManage.setViewContent(mPageName, "musicwidgetMusicWidget_Common__ProgressBar",
							new String[] { contents[0] });
				} else {
					if (mPressPlayPos.compareTo(contents[0]) < 0) {
						m_bCanUpdateProgress = true;
						m_iCountNotUpdateProgress = 0;
						GlobalManage.setViewContent(mPageName,
								"musicwidgetMusicWidget_Common__ProgressBar", new String[] { contents[0] });
					} else {
						m_iCountNotUpdateProgress++;
						if (m_iCountNotUpdateProgress > 5) {
							m_bCanUpdateProgress = true;
							m_iCountNotUpdateProgress = 0;
						}
					}
				}
			}
		}

	}

	/**
	 * The first parameter replays the lifecycle after init: 1 runs onStart, 2 adds onResume, 3
	 * adds onPause, 4 adds onStop; a missing or other value runs init only, and a non-Integer
	 * first parameter is caught.
	 */
	public void onCreate(Object... params) {
		Log.d(TAG, "onCreate.");
		init();

		if (params != null) {
			int length = params.length;
			try {
				int level = 999;

				if (length > 0) {
					level = (Integer) params[0];
					if (level == 1) {
						onStart();
					} else if (level == 2) {
						onStart();
						onResume();
					} else if (level == 3) {
						onStart();
						onResume();
						onPause();
					} else if (level == 4) {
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
	public void onCreateFinish() {
		GlobalManage.setViewContent(mPageName, "musicwidgetMusicWidget_Common__ProgressBar", new String[]{"#1000"});
		GlobalManage.setViewEnabled(mPageName, "musicwidgetMusicWidget_Common__ProgressBar", new String[]{"1"});
	}
	
	public void onStart() {
	}

	public void onStop() {
	}

	/**
	 * Starts the lyric view when one was found by init.
	 */
	public void onResume() {
		if (mbExistLyrcView) {
			if (mLrcView != null) {
				mLrcView.start();
			}
		}
	}

	public void onPause() {
	}

	public void onDestroy() {
		Log.d(TAG, "onDestroy.");
		release();
	}

	/**
	 * Ignores container content and always reports it as handled.
	 */
	public boolean notifyContainerContent(String containerName,String keyword, Object... param) {

		return true;
	}
	
	/**
	 * Returns {artist, album} from MediaStore for the file path, or null when the path is null, no
	 * row matches, the query fails or throws.
	 */
	private String[] getID3Info(String path) {
		if (path == null) {
			return null;
		}

		try {
			// Paths under the internal prefix are rewritten to the external storage root so they
			// match MediaStore's DATA column.
			if (path.startsWith(NwdConfigUtils.getInternalPath())) {
				String sdPath = Environment.getExternalStorageDirectory().toString();
				path = path.replaceFirst(NwdConfigUtils.getInternalPath(), sdPath);
			}

			// The path is bound as a query argument, not pasted into the selection.
			String SELECTION = MediaStore.Audio.Media.IS_MUSIC + " != 0 AND "
					+ MediaStore.Audio.Media.DATA + " = ?";
			Cursor cursor = mContext.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
					null, SELECTION, new String[] { path }, null);
			if (cursor == null) {
				return null;
			}
			if (!cursor.moveToFirst()) {
				cursor.close();
				return null;
			}
			String artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
			String album = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM));
			cursor.close();

			return new String[] { artist, album };
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Launches the music player's main activity in a new task, bringing an existing task forward.
	 */
	private void openNwdMusic() {
		Intent intent = new Intent();
		intent.setAction("android.intent.action.MAIN");
		intent.addCategory("android.intent.category.LAUNCHER");
		ComponentName cn = new ComponentName("com.fentavan.android.music.ui",
				"com.fentavan.android.music.ui.home_horizontalActivity");
		intent.setComponent(cn);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		mContext.startActivity(intent);
	}
   
	/**
	 * Reads the current source from the settings table (default 0); the byte cast keeps the low 8
	 * bits.
	 */
	private byte getCurSourceId() {
		byte sourceId = 0;
		sourceId = (byte) SettingTableKey.getIntValue(mContext.getContentResolver(),
				"mcu_current_source", 0);
		return sourceId;
	}

	/**
	 * Returns true only for the five button keys it recognizes.
	 */
	public boolean onMusicWidgetButtonClick(String action) {
		boolean ret = true;
		if ("musicwidgetMusicWidget_Common__PlayPause".equals(action)) {
			// Play/pause uses its own action with extra_button 2 instead of ACTION_PLAY_COMMAND.
			Intent intent = new Intent("com.fentavan.action.music.on_widget_button_click");
			if (Build.VERSION.SDK_INT >= 26)
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("extra_button", 2);
			mContext.sendBroadcast(intent);
		} else if ("musicwidgetMusicWidget_Common__PlayPre".equals(action)) {
			// Same source switch and app start as a seek, done before the throttle check.
			mSourceID = getCurSourceId();
			Log.d(TAG, "PlayPre mSourceID=" + mSourceID);
			if (mSourceID != 0) {
				KernelUtils.requestChangeSourceDirect(mContext, (byte) 0);
				isSendAppStart(mContext, true);
			} else {
				isSendAppStart(mContext, false);
			}
			
			// Clicks within one second of the last sent prev/next are dropped: a send at 5.0 s
			// blocks a click at 5.6 s but lets one at 6.1 s through.
			if ((SystemClock.elapsedRealtime() - mMusicWidgetClickTime) > 1000) {
				try {
					synchronized (mUiLock) {
						Intent intent = new Intent(ACTION_PLAY_COMMAND);
						intent.putExtra(EXTRA_BUTTON, PREV_BUTTON);
						mContext.sendBroadcast(intent);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				mMusicWidgetClickTime = SystemClock.elapsedRealtime();
			}
		} else if ("musicwidgetMusicWidget_Common__PlayNext".equals(action)) {
			mSourceID = getCurSourceId();
			Log.d(TAG, "PlayNext mSourceID=" + mSourceID);
			if (mSourceID != 0) {
				KernelUtils.requestChangeSourceDirect(mContext, (byte) 0);
				isSendAppStart(mContext, true);
			} else {
				isSendAppStart(mContext, false);
			}
			
			if ((SystemClock.elapsedRealtime() - mMusicWidgetClickTime) > 1000) {
				try {
					synchronized (mUiLock) {
						Intent intent = new Intent(ACTION_PLAY_COMMAND);
						intent.putExtra(EXTRA_BUTTON, NEXT_BUTTON);
						mContext.sendBroadcast(intent);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				mMusicWidgetClickTime = SystemClock.elapsedRealtime();
			}
		} else if ("musicwidgetMusicWidget_Common__BtnRandomCircle".equals(action)) {
			Intent intent = new Intent(ACTION_PLAY_COMMAND);
			if (Build.VERSION.SDK_INT >= 26)
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra(EXTRA_BUTTON, RANDOMCRICLE);
			mContext.sendBroadcast(intent);
		} else if ("musicwidgetMusicWidget_Common__ChkLoveCurSong".equals(action)) {
			Intent intent = new Intent(ACTION_PLAY_COMMAND);
			if (Build.VERSION.SDK_INT >= 26)
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra(EXTRA_BUTTON, FAVORITE);
			mContext.sendBroadcast(intent);
		} else {
			ret = false;
		}
		return ret;
	}

	/**
	 * Turns seconds into "HH:MM:SS" when at least one hour, else "M:SS"; 3725 gives "01:02:05" and
	 * 75 gives "1:15".
	 */
	String TimeInt2Str(int time) {
		String str = "";
		if ((time / 3600) > 0) {
			str = String.format("%02d:%02d:%02d", time / 3600, time / 60 % 60, time % 60);
		} else {
			str = String.format("%d:%02d", time / 60 % 60, time % 60);
		}
		return str;
	}

	/**
	 * An empty cache asks the player for the queue, which comes back through PRE, MUSIC_QUEUE and
	 * AFTER; otherwise the cached queue is published again.
	 */
	private void requestMusicQueue() {
		Log.d(TAG, "requestMusicQueue.size=" + mMusicList.size());
		if (mMusicList.isEmpty()) {
			final Intent intent = new Intent(ACTION_QUERY_MUSICQUEUE);
			mContext.sendBroadcast(intent);
		} else {
			notifyPlayListChange(mMusicList);
		}
	}

	/**
	 * A null playlist shows the default controls and passes null to the "nwdmusic" container,
	 * which clears it there; a list hides them.
	 */
	private void notifyPlayListChange(final List<String[]> playlist) {
		if (playlist == null) {
			GlobalManage.setViewDisplay(mPageName, "musicwidgetMusicWidget_Common__DefShowCtrls",
					new String[] { "1" });
		} else {
			GlobalManage.setViewDisplay(mPageName, "musicwidgetMusicWidget_Common__DefShowCtrls",
					new String[] { "0" });
		}
		GlobalManage.notifyContainerContent("nwdmusic", "playlist", playlist);
	}

	/**
	 * Stores the index first because updateMusicList reads it to place the highlight.
	 */
	private void notifyPlayIndexChange(final int playindex) {
		this.mCurPlayIndex = playindex;
		updateMusicList();
		GlobalManage.notifyContainerContent("nwdmusic", "playindex", playindex);
	}

	/**
	 * From API 29 the cover is looked up by file path only; older levels need both IDs, parsed as
	 * long, and throw on non-numeric text; the result is never null, "" meaning no cover.
	 */
	private String getAlbumPicPath(String ID, String albumID, String path) {
		String albumPicPath = null;
		if (Build.VERSION.SDK_INT >= 29) {
			albumPicPath = CoverUtil.getAlbumIconPath(0, 0, path);
		} else if ((ID != null) && (albumID != null)) {
			albumPicPath = CoverUtil.getAlbumIconPath(Long.parseLong(ID), Long.parseLong(albumID), path);
		}
		if (albumPicPath == null) {
			albumPicPath = "";
		}
		return albumPicPath;
	}

	/**
	 * Pushes the cover only when its path changes; a null bean clears the image and the cached
	 * path.
	 */
	private void setCoverDrawable(Context context, final MusicBean mb) {
		Log.d(TAG, "setCoverDrawable mb==null?" + (mb == null));
		String iconPath = null;
		if (mb != null) {
			iconPath = getAlbumPicPath(mb.ID, mb.ALBUM_ID, mb.DATA);
		}
		if (iconPath != null) {
			if (!miconPath.equals(iconPath)) {
				miconPath = iconPath;
				GlobalManage.setViewContent(mPageName, "musicwidgetMusicWidget_Common__AlbumImage",
						new String[] { iconPath });
			}
		} else {
			miconPath = "";
			GlobalManage.setViewContent(mPageName, "musicwidgetMusicWidget_Common__AlbumImage",
					new String[] { "" });
		}
	}

	/**
	 * The runnables run one at a time on AsyncTask's default serial executor, so the messages
	 * reach the handler in the order updateView was called.
	 */
	private void updateView(Context context, MusicBean mb, boolean isPlaying) {
		Log.d(TAG, "widgettest-->updateView()");
		myAsyncTask = new MyAsyncTask();
		AsyncTask.execute(new Runnable() {
			@Override
			public void run() {
				Message msg = new Message();
				msg.what = MSG_UPDATE_MUSICINFO;
				Bundle b = new Bundle();
				b.putParcelable("musicbean", mb);
				b.putBoolean("playsatus", isPlaying);
				msg.setData(b);
				mHandler.sendMessage(msg);
			}
		});
	}

	/**
	 * Shows one control group and hides the other; a stop also blanks both times and hides the
	 * playlist panel.
	 */
	private void updateStopStateDisplayedCtrls(boolean isStop) {
		GlobalManage.setViewDisplay(mPageName, "musicwidgetMusicWidget_Common__DefShowCtrls",
				new String[] { isStop ? "1" : "0" });
		GlobalManage.setViewDisplay(mPageName, "musicwidgetMusicWidget_Common__DefHideCtrls",
				new String[] { isStop ? "0" : "1" });
		if (isStop) {
			GlobalManage.setViewContent(mPageName, "musicwidgetMusicWidget_Common__CurTime",
					new String[] { "" });
			GlobalManage.setViewContent(mPageName, "musicwidgetMusicWidget_Common__TotalTime",
					new String[] { "" });
			GlobalManage.setViewDisplay(mPageName, "musicwidgetMusicWidget_List__BKListPlay",
					new String[] { "0" });
		}
	}
	
	/**
	 * Starts app id 2 when the settings table does not already name it as current, or always when
	 * the flag is true; failures are printed.
	 */
	private void isSendAppStart(Context mContext, boolean isSendAppStart) {
		try {
			int appId = SettingTableKey.getIntValue(mContext.getContentResolver(),
					"key_appid", -1);
			Log.d(TAG, "--isSendAppStart--key_appid=" + appId);
			if (appId != 2 || isSendAppStart) {
				KernelUtils.appStart(mContext, 2);
				Log.d(TAG, "--isSendAppStart--appStart music");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Swaps the last extension for ".lrc": "/a/b/song.mp3" gives "/a/b/song.lrc"; a path with no
	 * dot gives null.
	 */
	private String getLyricPath(String musicPath) {
		String ret = null;
		if ((musicPath == null) || TextUtils.isEmpty(musicPath)) {
			return ret;
		}

		String[] strs = musicPath.split("\\.");
		int len = musicPath.length();
		StringBuffer result = new StringBuffer();
		if (strs.length > 1) {
			ret = result.append(
					musicPath.substring(0, len - (strs[strs.length - 1].length() + 1))).append(".lrc").toString();
		}

		return ret;
	}
	
	/**
	 * Loads the current track's lyric file when it exists and records its path so the handler
	 * skips reloading it; a missing file clears the view and shows the no-lyric marker.
	 */
	private void showLyrcView() {
		try {
			if (mbExistLyrcView && (mLrcView != null) && (mb != null) && (audioCtrl != null)) {
				String curLrcFilePath = getLyricPath(mb.DATA);// /storage/emulated/0/Music/track/msc.lrc
				if ((curLrcFilePath != null) && !TextUtils.isEmpty(curLrcFilePath)) {
					File fl = new File(curLrcFilePath);
					if (fl != null && fl.exists()) {
						Log.d(TAG, "lrc file exists!!! mtotalTime=" + mtotalTime);

						LyricInfo inf = new LyricInfo();
						inf.displayName = mb.TITLE;
						inf.duration = mtotalTime;
						inf.lyricFile = fl;
						inf.path = curLrcFilePath;
						inf.title = audioCtrl.getTrackName();
						mLrcView.setLyric(mContext, fl, inf);
						mLyrcFilePath = curLrcFilePath;
						GlobalManage.setViewDisplay(mPageName,
								"musicwidgetMusicWidget_Common__NoLyrc", new String[] { "0" });
					} else {
						mLrcView.setLyric(mContext, null, null);
						mLyrcFilePath = "";
						GlobalManage.setViewDisplay(mPageName,
								"musicwidgetMusicWidget_Common__NoLyrc", new String[] { "1" });
					}
				} else {
					mLrcView.setLyric(mContext, null, null);
					mLyrcFilePath = "";
					GlobalManage.setViewDisplay(mPageName,
							"musicwidgetMusicWidget_Common__NoLyrc", new String[] { "1" });
				}
			}
		} catch (Exception e) {
			// Any failure clears the lyric view and the recorded path so the next track triggers a
			// fresh load.
			e.printStackTrace();

			mLyrcFilePath = "";
			GlobalManage.setViewDisplay(mPageName,
					"musicwidgetMusicWidget_Common__NoLyrc", new String[] { "0" });
			if (mLrcView != null) {
				mLrcView.setLyric(mContext, null, null);
			}
		}
	}

}
