/*
 * Tracks which source the head unit is playing, along with the current app id and the MCU power
 * state, by listening to system broadcasts, and reports changes to a single
 * ICanSourceChangeListener. A change is reported either as a bare source id or as an id plus a
 * cached MediaInfo, BtInfo or RadioInfo object. The constructor registers every receiver at once,
 * and callers then install listeners through the setters. All receivers read and write the shared
 * fields mSourceId, mAppId and mPowerState, and many of them stay silent while mPowerState is 0.
 * release() unregisters the receivers, and the static helpers decide which media updates to
 * forward.
 */
package com.fentavan.can.setting.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.fentavan.can.service.data.BtInfo;
import com.fentavan.can.service.data.media.AbsMediaInfo;
import com.fentavan.can.service.data.media.MediaInfo;
import com.fentavan.can.service.data.media.RadioInfo;
import com.fentavan.can.setting.abs.CanSourceConstant;
import com.android.utils.log.JLog;
import com.fentavan.kernel.source.SettingTableKey;
import com.fentavan.kernel.source.data.SourceItem;
import com.fentavan.radio.service.RadioConstant;
import com.fentavan.radio.service.data.Frequency;

import java.util.ArrayList;

/**
 * CAN 音源管理：监听系统广播，通知音源及媒体信息变化
 */
public class CanSourceManager {
    /**
     * One logger is shared by every receiver and listener in this class, so all of their traces
     * appear under one tag.
     */
    private static final JLog LOG = new JLog("CanSourceManager", true, 3);
    private Context mContext;
    /**
     * This starts at -1, so the first broadcast that produces any other id differs from
     * lastSourceID and gets reported. isMediaSrcToCan also accepts -1.
     */
    private int mSourceId = -1;// 当前 CAN 音源 ，主要给CAN提供的音源ID号
    /**
     * Stays -1 until the first ACTION_APP_IN_OUT arrives. ACTION_CHANGE_SOURCE with a source id of
     * 0 reads this value to choose the source, and the media-exit path sets it to 255.
     */
    private int mAppId = -1;// 当前应用id
    /**
     * The three info objects are updated in place by the receivers, and the same instances are
     * passed to the listener on every report.
     */
    private MediaInfo mMediaInfo = new MediaInfo();// 多媒体信息(歌名，专辑，等)
    private BtInfo mBtInfo = new BtInfo();// 蓝牙信息(连接状态，通话号码，等)
    private RadioInfo mRadio = new RadioInfo();
    private CanBtStatusManager mBtStatusManager;
    /**
     * Defaults to 1 so that reports flow before any MCU broadcast arrives. The power receiver only
     * ever stores 0 or 1 here.
     */
    private int mPowerState = 1; // 电源状态
    private ICanSourceChangeListener mSourceChangeListener;
    private ICanCarPlayerControlListener mCarPlayerControlChangeListener;
    private IKernelInitCompletedListener mKernelInitCompletedListener;
    /**
     * Turns car key broadcasts and playback-model broadcasts into listener calls. Each byte extra
     * falls back to 0 when it is absent.
     */
    private BroadcastReceiver mCarPlayerControlReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LOG.print("mCarPlayerControlReceiver-->action:" + action);
            if ("action_car_control_key".equals(action)) {
                byte keyCode = intent
                        .getByteExtra(
                                "extra_car_control_key_keycode",
                                (byte) 0);
                byte keyStatus = intent
                        .getByteExtra(
                                "extra_car_control_key_status",
                                (byte) 0);
                LOG.print("mCarPlayerControlReceiver-->keyCode:" + keyCode
                        + ",keyStatus:" + keyStatus);
                mCarPlayerControlChangeListener.onCanCarPlayerKeyClick(keyCode,
                        keyStatus);
            } else if ("action_car_playback_model".equals(action)) {
                byte playbackModel = intent.getByteExtra(
                        "extra_car_playback_model", (byte) 0);
                LOG.print("mCarPlayerControlReceiver-->playbackModel:"
                        + playbackModel);
                mCarPlayerControlChangeListener
                        .onCanCarPlayerModelChange(playbackModel);
            }
        }
    };

    /**
     * All seven receivers are registered here, before any listener can be set, so a broadcast that
     * arrives first finds the listener fields still null.
     */
    public CanSourceManager(Context context) {
        mContext = context;
        // Bluetooth state and call details come back through mBtStatusListener, which updates
        // mBtInfo.
        mBtStatusManager = new CanBtStatusManager(mContext);
        mBtStatusManager.setBtStatusListener(mBtStatusListener);
        registerMcuPowerRecevier();
        registSourceReceiver();

        registRadioInfoReceiver();
        registMediaSourceReceiver();
        registCarPlayerControlReceiver();
        registerKernelInitCompletedRecevier();
    }

    public byte getBtStatus() {
        return mBtStatusManager.getBtStatus();
    }

    /**
     * Unregisters everything registered by the constructor and clears the listeners and the
     * context. The register methods use mContext, so they cannot run on this instance afterwards.
     */
    public void release() {
        try {
            mBtStatusManager.release();
            mContext.unregisterReceiver(mAppInOutReceiver);
            mContext.unregisterReceiver(mMediaPlayInfoReceiver);
            mContext.unregisterReceiver(mMediaSourceInOutReceiver);
            mContext.unregisterReceiver(mMcuPowerReceiver);
            mContext.unregisterReceiver(mRadioFrequenceReceiver);
            mContext.unregisterReceiver(mCarPlayerControlReceiver);
            mContext.unregisterReceiver(mKernelInitCompletedReceiver);

            // Receivers that check for null stop reporting once these listeners are cleared.
            setSourceChangeListener(null);
            setCarPlayerControlListener(null);

            mMediaPlayInfoReceiver = null;
            mAppInOutReceiver = null;
            mContext = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares against the id kept by the broadcast receivers. The power, radio and Bluetooth
     * paths use it to decide which detail object to send.
     */
    public boolean isCurrentSource(int source) {
        return mSourceId == source;
    }

    public boolean isMediaSource(int sourceType) {
        for (int i : CanSourceConstant.CAN_SOURCE_APPIDS) {
        }
        return false;
    }

    public boolean isSourceChange(int sourceType) {
        return false;
    }

    /**
     * Only one listener is held at a time, and a new call replaces the previous one.
     */
    public void setSourceChangeListener(ICanSourceChangeListener listener) {
        this.mSourceChangeListener = listener;
    }

    public void setCarPlayerControlListener(
            ICanCarPlayerControlListener listener) {
        this.mCarPlayerControlChangeListener = listener;
    }

    public void setKernelInitCompletedListener(
            IKernelInitCompletedListener listener) {
        this.mKernelInitCompletedListener = listener;
    }

    /**
     * can 主动监听APP 来音源变化
     *
     */
    public interface ICanSourceChangeListener {
        void onCanSourceChange(int sourceId);

        void onCanSourceChange(int sourceId, AbsMediaInfo mediaInfo);
    }

    /**
     * can 车机控制监听
     *
     */
    public interface ICanCarPlayerControlListener {
        void onCanCarPlayerKeyClick(byte mcuKeyCode, byte mcuKeyStatus);

        void onCanCarPlayerModelChange(byte playbackModel);
    }

    public interface IKernelInitCompletedListener {
        void onKernelInitCompleted();
    }

    /**
     * Returns the last id from ACTION_APP_IN_OUT, 255 after the media-exit path clears source 21,
     * or -1 if neither has happened yet.
     */
    public int getAppId() {
        return mAppId;
    }

    /**
     * The constructor calls this and registerMcuPowerRecevier directly.
     */
    public void registerKernelInitCompletedRecevier() {
        IntentFilter keyFilter = new IntentFilter();
        keyFilter.addAction("com.android.action.ACTION_INIT_FINISH");
        mContext.registerReceiver(mKernelInitCompletedReceiver, keyFilter);
    }

    public void registerMcuPowerRecevier() {
        IntentFilter keyFilter = new IntentFilter();
        keyFilter.addAction("com.fentavan.action.ACTION_MCU_STATE_CHANGE");
        mContext.registerReceiver(mMcuPowerReceiver, keyFilter);
    }

    /**
     * All five actions go to mAppInOutReceiver. A registration failure is swallowed, so the class
     * continues without source tracking.
     */
    private void registSourceReceiver() {
        // 注册音源广播监听
        IntentFilter sourceChangeFilter = new IntentFilter();
        sourceChangeFilter.addAction("com.fentavan.action.ACTION_CHANGE_SOURCE");
        sourceChangeFilter.addAction("com.fentavan.action.ACTION_APP_IN_OUT");
        sourceChangeFilter.addAction("com.fentavan.can.ACTION_START_APP_TO_CAN_4ORIGINAL");
        sourceChangeFilter.addAction("com.fentavan.action.ACTION_START_NWD_ACTIVITY");
        sourceChangeFilter.addAction("com.fentavan.action.ACTION_START_ACTIVITY");
        try {
            mContext.registerReceiver(mAppInOutReceiver, sourceChangeFilter);
        } catch (Exception e) {
        }
    }

    /**
     * Keeps mSourceId in step with app switches, explicit source changes and activity launches,
     * then reports the new id.
     */
    private BroadcastReceiver mAppInOutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LOG.print("action = " + action);
            if ("com.fentavan.can.ACTION_START_APP_TO_CAN_4ORIGINAL".equals(action)) {
                if (mSourceChangeListener != null && mPowerState != 0) {
                    // Falls back to 32 when the extra is missing. The id is forwarded as given,
                    // mSourceId is left untouched, and no change check is made.
                    int souceid = intent.getIntExtra("extra.original.appid", 32);
                    mSourceChangeListener.onCanSourceChange(souceid);
                }
            } else if ("com.fentavan.action.ACTION_CHANGE_SOURCE".equals(action)) {
                int lastSourceID = mSourceId;
                // The extra is read as a byte and widened to int, so values above 127 arrive
                // negative: for example, byte 0x80 becomes -128.
                int sourceId = intent.getByteExtra("extra_source_id", (byte) 0);
                LOG.print("lastSourceID = " + lastSourceID + " sourceId = " + sourceId);
                // A source id of 0 means the source is derived from the last app id. For example,
                // with mAppId 3 the source becomes -127, and with an unlisted app id it stays 0.
                if (sourceId == 0) {// 按当前应用id确定音源
                    if (mAppId == 2 || mAppId == 237 || mAppId == 239) {
                        mSourceId = -128;
                    } else if (mAppId == 3 || mAppId == 238) {
                        mSourceId = -127;
                    } else if (mAppId == 10) {
                        mSourceId = -125;
                    } else if (mAppId == 15) {
                        mSourceId = 21;
                    } else if (mAppId == 229) {
                        mSourceId = 20;
                    } else {
                        mSourceId = sourceId;
                    }
                } else {
                    mSourceId = sourceId;
                }
                // Reported only when the id actually changed, a listener is set and power is not
                // 0.
                if (lastSourceID != mSourceId && mSourceChangeListener != null
                        && mPowerState != 0) {
                    mSourceChangeListener.onCanSourceChange(mSourceId);
                }
            } else if ("com.fentavan.action.ACTION_APP_IN_OUT".equals(action)) {
                int lastSourceID = mSourceId;
                // A missing extra counts as app 0. App ids not matched below leave mSourceId as it
                // was.
                mAppId = intent.getIntExtra("extra_app_id", 0);
                if (mAppId == 2 || mAppId == 237 || mAppId == 239) {
                    mSourceId = -128;
                } else if (mAppId == 3 || mAppId == 238) {
                    mSourceId = -127;
                } else if (mAppId == 10) {
                    // App 10 switches to -125 only when the current source is 0. Any other current
                    // source is kept.
                    if (mSourceId == 0) {
                        mSourceId = -125;
                    }
                } else if (mAppId == 15) {
                    mSourceId = 21;
                } else if (mAppId == 237) {
                    mSourceId = 13;
                } else if (mAppId == 231) {
                    mSourceId = 18;
                } else if (mAppId == 235) {
                    mSourceId = 14;
                } else if (mAppId == 254) {
                    mSourceId = 0;
                } else if (mAppId == 229) {
                    mSourceId = 20;
                } else if (mAppId == 1) {
                    mSourceId = 32;
                }
                LOG.print("ACTION_APP_IN_OUT  lastSource=" + lastSourceID + ",curSource="
                        + mSourceId + ",mAppId=" + mAppId);
                if (lastSourceID != mSourceId && mSourceChangeListener != null
                        && mPowerState != 0) {
                    mSourceChangeListener.onCanSourceChange(mSourceId);
                }
            } else if ("com.fentavan.action.ACTION_START_NWD_ACTIVITY".equals(action)
                    || "com.fentavan.action.ACTION_START_ACTIVITY".equals(action)) {
                int lastSourceID = mSourceId;
                String startPackge = intent
                        .getStringExtra("extra_package_name");
                // The navigation package name is re-read from the setting table on every
                // broadcast, so a change to that setting takes effect without re-registering.
                String NaviPackage = SettingTableKey.getStringValue(mContext.getContentResolver(), "navigation_packagename");
                // On a match the id becomes 32 and is reported even if it was already 32. Unlike
                // the branches above, no comparison with lastSourceID is made.
                if (NaviPackage != null && startPackge != null
                        && NaviPackage.equals(startPackge)) {// 判断包名是不是导航
                    mSourceId = 32;
                    if (mSourceChangeListener != null && mPowerState != 0) {
                        mSourceChangeListener.onCanSourceChange(mSourceId);
                    }
                }
                // The three package checks are independent, so whichever matches last decides the
                // source. Each match reports on its own.
                if (startPackge != null && "com.fentavan.android.music.ui".equals(startPackge)) {
                    mSourceId = -128;// 音乐
                    if (mSourceChangeListener != null && mPowerState != 0) {
                        mSourceChangeListener.onCanSourceChange(mSourceId);
                    }
                }
                if (startPackge != null
                        && "com.fentavan.android.video.ui".equals(startPackge)) {
                    mSourceId = -127;// 视频
                    if (mSourceChangeListener != null && mPowerState != 0) {
                        mSourceChangeListener.onCanSourceChange(mSourceId);
                    }
                }
                LOG.print("ACTION_APP_START_ACTIVITY startPackge= " + startPackge + " , "
                        + "Navi =" + NaviPackage + ",  lastSource=" + lastSourceID+","
                        + "curSource="  + mSourceId + ",mAppId=" + mAppId);

            }
        }
    };

    // MCU 电源状态变化广播
    private BroadcastReceiver mMcuPowerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LOG.print("action = " + action);
            if ("com.fentavan.action.ACTION_MCU_STATE_CHANGE".equals(action)) {
                // A missing extra counts as powered on. Any state other than 1 is treated as off:
                // for example, state 2 becomes power 0.
                byte state = intent.getByteExtra(
                        "extra_mcu_state",
                        (byte) 1);
                int power = state == 1 ? 1 : 0;

                // Acts only on a transition, so repeated broadcasts with the same state do
                // nothing.
                if (mPowerState != power) {
                    mPowerState = power;
                    if (mPowerState == 0) {
                        // Power off is reported as source 255.
                        mSourceChangeListener
                                .onCanSourceChange(255);
                    } else {
                        // On power on, the current source is re-sent and then followed by its
                        // detail object. Radio (4) gets mRadio, -125 gets mBtInfo, and the media
                        // ids accepted by hasMediaInfoSrcToCan get mMediaInfo.
                        if (mBtInfo.getmBtState() < 2) {// 非通话状态
                            mSourceChangeListener.onCanSourceChange(mSourceId);
                            if (isCurrentSource(4)) {
                                mSourceChangeListener.onCanSourceChange(
                                        4, mRadio);
                            } else if (isCurrentSource(-125)) {
                                mSourceChangeListener.onCanSourceChange(
                                        -125, mBtInfo);
                            } else if (hasMediaInfoSrcToCan(mSourceId,
                                    mMediaInfo.getTotalNum(),
                                    mMediaInfo.getAppId())) {
                                mSourceChangeListener.onCanSourceChange(
                                        mSourceId, mMediaInfo);
                            }
                        } else {
                            // When a Bluetooth state of 2 or higher is active at power on, -125
                            // and the Bluetooth info are reported instead of the stored source.
                            mSourceChangeListener
                                    .onCanSourceChange(-125);
                            mSourceChangeListener.onCanSourceChange(
                                    -125, mBtInfo);
                        }
                    }
                }
            }
        }
    };
    /**
     * Copies the frequency, the band and the preset number (narrowed to a byte) into mRadio. It
     * then sends them only while source 4 is current, power is on and a listener is set.
     */
    private BroadcastReceiver mRadioFrequenceReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            Frequency frequency = intent.getParcelableExtra(RadioConstant.EXTRA_RADIO_FREQUENCE);
            mRadio.setFrequency(frequency.getFrequency());
            mRadio.setBandType((byte) frequency.getBandType());
            mRadio.setPrefebNumber((byte) intent.getIntExtra(RadioConstant.EXTRA_RADIO_PRESTORE_NUM, 0));
            if (isCurrentSource(4) && mPowerState != 0 && mSourceChangeListener != null) {
                mSourceChangeListener.onCanSourceChange(4, mRadio);
            }
        }
    };
    /**
     * Forwards the kernel init broadcast to its listener when one is set. No other state is
     * touched.
     */
    private BroadcastReceiver mKernelInitCompletedReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (mKernelInitCompletedListener != null) {
                mKernelInitCompletedListener.onKernelInitCompleted();
            }
        }
    };

    // 蓝牙状态及通话信息监听
    private CanBtStatusManager.IBtStatusListener mBtStatusListener = new CanBtStatusManager.IBtStatusListener() {
        @Override
        public void onGetCallNumber(byte btStatus, String mBtCallNumber, String callName, String deviceName) {
            LOG.print("mBtStatusListener-----" + mBtCallNumber);
            mBtInfo.setmBtState(btStatus);
            mBtInfo.setmNumber(mBtCallNumber);
            mBtInfo.setmBtCallName(callName);
            mBtInfo.setmBtDeviceName(deviceName);
            mSourceChangeListener.onCanSourceChange(-125, mBtInfo);
        }

        @Override
        public void onBtStatusChange(byte mBtStatus) {
            // The old state is kept to detect the moment a call ends, meaning the state goes from
            // 2 or higher to below 2.
            byte lastBtState = mBtInfo.getmBtState();
            mBtInfo.setmBtState(mBtStatus);
            if (mSourceChangeListener != null) {
                // When -125 is already the current source, the info is only refreshed. States 0
                // and 1 blank the number first.
                if (isCurrentSource(-125)) {
                    if (mBtInfo.getmBtState() == 0
                            || mBtInfo.getmBtState() == 1) {
                        // The number is set to a single space, not left empty, whenever the state
                        // drops to 0 or 1.
                        mBtInfo.setmNumber(" ");
                    }
                    mSourceChangeListener.onCanSourceChange(-125, mBtInfo);
                } else if (mBtInfo.getmBtState() >= 2) {
                    mSourceChangeListener.onCanSourceChange(-125);
                    mSourceChangeListener.onCanSourceChange(-125, mBtInfo);
                } else if (lastBtState >= 2) {// 通话结束，恢复原音源
                    if (mBtInfo.getmBtState() == 0
                            || mBtInfo.getmBtState() == 1) {
                        mBtInfo.setmNumber(" ");
                        mSourceChangeListener.onCanSourceChange(-125,
                                mBtInfo);
                    }
                    // The stored mSourceId is sent again so that the listener returns to the
                    // source that was active before the call.
                    mSourceChangeListener.onCanSourceChange(mSourceId);
                    if (isCurrentSource(4)) {
                        mSourceChangeListener.onCanSourceChange(4, mRadio);
                    } else if (hasMediaInfoSrcToCan(mSourceId,
                            mMediaInfo.getTotalNum(), mMediaInfo.getAppId())) {
                        mSourceChangeListener.onCanSourceChange(mSourceId,
                                mMediaInfo);
                    }
                } else if (lastBtState <= 1) {
                    mBtInfo.setmNumber(" ");
                    mSourceChangeListener.onCanSourceChange(-125, mBtInfo);
                }
            }
        }
    };

    /**
     * The action comes from RadioConstant, and only that action is delivered to the radio
     * receiver.
     */
    private void registRadioInfoReceiver() {
        IntentFilter radioFilter = new IntentFilter(RadioConstant.ACTION_SEND_RADIO_FREQUENCE);
        mContext.registerReceiver(mRadioFrequenceReceiver, radioFilter);
    }

    /**
     * 多媒体的播放信息及播放时间
     */
    private BroadcastReceiver mMediaPlayInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.fentavan.action.send_media_play_info".equals(action)) {
                int appId = intent.getIntExtra(
                        "extra_media_app_id", -1);
                // While source -128 is current only app 0 is accepted, and while source -127 is
                // current only app 1 is accepted. Every other source accepts any app. For example,
                // source -128 with appId 1 is ignored entirely.
                if ((mSourceId != -128 || appId == 0)
                        && (mSourceId != -127 || appId == 1)) {
                    mMediaInfo.setAppId(appId);
                    mMediaInfo.setCurNum(intent.getIntExtra(
                            "extra_media_current_position", 0));
                    mMediaInfo.setTotalNum(intent.getIntExtra(
                            "extra_media_total_size", 0));
                    mMediaInfo.setMediaSource(intent.getIntExtra(
                            "extra_media_source",
                            0));
                    // The stored number is one more than the extra: for example, a position of 0
                    // becomes 1.
                    mMediaInfo.setCurNum(mMediaInfo.getCurNum() + 1);
                    mMediaInfo.setMediaName(intent
                            .getStringExtra("extra_media_name"));
                    mMediaInfo
                            .setMediaArtist(intent
                                    .getStringExtra("extra_media_artist"));

                    // Sending requires a non-zero total, a source accepted by isMediaSrcToCan,
                    // power on, and the source/app pair accepted by hasMediaInfoSrcToCan.
                    if (mMediaInfo.getTotalNum() != 0
                            && isMediaSrcToCan(mSourceId)
                            && mPowerState != 0
                            && hasMediaInfoSrcToCan(mSourceId,
                            mMediaInfo.getTotalNum(), mMediaInfo.getAppId())) {
                        mSourceChangeListener.onCanSourceChange(mSourceId,
                                mMediaInfo);
                    }
                }
            } else if (action.equals("com.fentavan.action.send_media_play_time")) {
                // The extra named for duration is stored as the current position, and the total
                // time is stored as the duration. Both default to 0.
                mMediaInfo.setCurPosition(intent.getLongExtra(
                        "extra_meida_duration", 0L));
                mMediaInfo.setDuration(intent.getLongExtra(
                        "extra_media_total_time", 0L));
                // The time is forwarded only for the source/app pairs accepted by
                // hasMediaInfoSrcToCan and only while power is on.
                if (hasMediaInfoSrcToCan(mSourceId, mMediaInfo.getTotalNum(),
                        mMediaInfo.getAppId()) && mPowerState != 0) {
                    mSourceChangeListener.onCanSourceChange(mSourceId,
                            mMediaInfo);
                }
            } else if (action.equals("com.bt.ACTION_AVRCP_MUSIC_ID3")) {
                // AVRCP title and artist overwrite the shared mMediaInfo and are always sent under
                // id 21, with no check of the current source or the power state.
                mMediaInfo
                        .setMediaName(intent
                                .getStringExtra("extra_avrcp_id3_title"));
                mMediaInfo
                        .setMediaArtist(intent
                                .getStringExtra("extra_avrcp_id3_artist"));
                mSourceChangeListener.onCanSourceChange(
                        21, mMediaInfo);
            }
        }
    };

    /**
     * The two actions used here are the ones mCarPlayerControlReceiver checks for.
     */
    private void registCarPlayerControlReceiver() {
        IntentFilter carPlayerControlFilter = new IntentFilter();
        carPlayerControlFilter.addAction("action_car_control_key");
        carPlayerControlFilter.addAction("action_car_playback_model");
        mContext.registerReceiver(mCarPlayerControlReceiver,
                carPlayerControlFilter);
    }

    /**
     * Two filters are needed because the in-out receiver gets only its single action, while the
     * play-info receiver gets the other three.
     */
    private void registMediaSourceReceiver() {
        // 获得不同源播放视频或音乐
        IntentFilter mediaSrcInOutFilter = new IntentFilter();
        mediaSrcInOutFilter.addAction("action_send_app_media_source_in_out");
        IntentFilter mediaPlayInfoFilter = new IntentFilter();
        mediaPlayInfoFilter.addAction("com.fentavan.action.send_media_play_info");
        mediaPlayInfoFilter.addAction("com.fentavan.action.send_media_play_time");
        mediaPlayInfoFilter.addAction("com.bt.ACTION_AVRCP_MUSIC_ID3");
        try {
            mContext.registerReceiver(mMediaPlayInfoReceiver,
                    mediaPlayInfoFilter);
            mContext.registerReceiver(mMediaSourceInOutReceiver,
                    mediaSrcInOutFilter);
        } catch (Exception e) {
        }
    }

    /**
     * 获取媒体应用及其源进出状态
     */
    private BroadcastReceiver mMediaSourceInOutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("action_send_app_media_source_in_out".equals(action)) {
                int lastSourceID = mSourceId;
                int appId = intent
                        .getIntExtra(
                                "extra_media_app_id",
                                -1);
                int appInout = intent
                        .getIntExtra(
                                "extra_media_app_src_inout",
                                1);
                if (appInout == 1) {// 退出
                    // A reset happens only when the exiting app matches the current source: app 0
                    // with -128, app 1 with -127, or app 3 with 21. For example, app 1 exiting
                    // while the source is -128 changes nothing and reports nothing.
                    if (appId == 0
                            && mSourceId == -128)
                        mSourceId = 0;
                    else if (appId == 1
                            && mSourceId == -127)
                        mSourceId = 0;
                    else if (appId == 3
                            && mSourceId == 21) {
                        mSourceId = 0;
                        // Exiting from source 21 also sets mAppId to 255, so a later
                        // ACTION_CHANGE_SOURCE with id 0 falls through to the default branch.
                        mAppId = 255;
                    }
                }
                if (lastSourceID != mSourceId && mSourceChangeListener != null
                        && mPowerState != 0) {
                    mSourceChangeListener.onCanSourceChange(mSourceId);
                }

            }
        }
    };

    /**
     * 判断视频音乐是否有效
     *
     * @param appid
     * @param mediaTotalNum
     * @param meidaAppId
     * @return
     */
    public static final boolean hasMediaInfoSrcToCan(int appid,
                                                     int mediaTotalNum, int meidaAppId) {
        // Returns true only for the pairs (-128, 0) and (-127, 1). For example, (-128, 5, 0) gives
        // true and (-127, 5, 0) gives false. Every other source id gives false.
        switch (appid) {
            case -128:
                if (meidaAppId == 0)
                    return true;
                break;
            case -127:
                if (meidaAppId == 1)
                    return true;
                break;
        }
        return false;
    }

    /**
     * 判断是否是音视频源
     *
     * @param appid
     * @return
     */
    public static final boolean isMediaSrcToCan(int appid) {
        // Returns true for the ids -1, 0, 1 and 3 and false for everything else, including the
        // -128 and -127 that the media receivers store.
        switch (appid) {
            case -1:
            case 0:
            case 1:
            case 3:
                return true;
        }
        return false;
    }

    /**
     * 判断是否有歌曲播放
     *
     * @param mediaSrc
     * @param appInout
     * @return
     */
    private static final byte getMediaSourceStatus(byte mediaSrc, byte appInout) {
        // The result is 1 unless mediaSrc is 0, 1 or 3 and appInout is 0, in which case it is 0.
        byte mediaStatus = 1;
        switch (mediaSrc) {
            case 0:
            case 1:
            case 3:
                if (appInout == 0)
                    mediaStatus = 0;
                break;
        }
        return mediaStatus;
    }

    /************************************* 第三方APP注册拓展列表 ***********************/
    public static void sendExtraSourceItems(Context context, ArrayList<SourceItem> sourceItemList) {
        if (sourceItemList != null && sourceItemList.size() > 0) {
            ArrayList<SourceItem> items = new ArrayList<>();
            for (SourceItem item : sourceItemList) {
                // A fresh SourceItem is built for each entry, so the caller's objects are left as
                // they are and the fixed fields always override whatever the caller set.
                SourceItem sourceItem = new SourceItem();
                sourceItem.setPackageName(context.getPackageName());
                sourceItem.setEvent((byte) 0);
                sourceItem.setDeviceType(-1);
                sourceItem.setProitity((byte) 10);
                sourceItem.setExitMode((byte) 1);
                sourceItem.setSourceProperty(1);
                sourceItem.setSpeciallySource(false);
                sourceItem.setPowerOffMarkApp(false);
                sourceItem.setPowerOnNeedChangeSource2Android(false);

                //变动的数据：id、ClassName、sourceId
                sourceItem.setAppid(item.getAppid());
                sourceItem.setClassName(item.getClassName());
                sourceItem.setSourceid(item.getSourceid());
                items.add(sourceItem);
            }
            Intent modeKeyExtraIntent = new Intent();
            modeKeyExtraIntent.setAction("com.fentavan.ACTION_ADD_KEY_EXTRA_APPIDS");
            modeKeyExtraIntent.putExtra("extra_key", (byte) 23);
            modeKeyExtraIntent.putParcelableArrayListExtra("extra_sourceitems", items);
            context.sendBroadcast(modeKeyExtraIntent);
        }
    }
}
