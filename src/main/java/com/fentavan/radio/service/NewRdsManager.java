/*
 * Singleton that turns polled RDS records into station data and events. setContext starts one
 * handler thread whose loop reads and parses a record every POLL_RDS_TIME while RDS is supported
 * and power is on. Parsing updates the single RDS_INFO, fires change events, turns the TA
 * announcement on or off and may request an AF jump. The TA, PTY, power, radio-state and frequency
 * setters change the same fields on the calling thread, and they can restart polling or ask
 * callbacks to search. Only callbacks added with addCallback receive anything.
 */
package com.fentavan.radio.service;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.android.utils.log.JLog;
import com.fentavan.radio.arm.allwinner.AWNative;
import com.fentavan.radio.service.data.Frequency;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 全志收音机的RDS: 调谐器支持RDS时(AWNative.isSupportRds), 每0.5秒读一次RDS数据(AWNative.getRdsData),
 * 解析出 PS/PTY/RT/TA/TP/AF 并通知回调; AF打开时跳到AF频率, TA打开时插播交通信息(显示收音机),
 * TA/PTY 搜台时告诉搜台线程当前台是否要跳过.
 * 数据为 "键=值" 以 ';' 分隔: PS, PTY, RT, TA(0/1), TP(0/1), AF(频率, 10KHz单位); 缺的键保持原值.
 */
public class NewRdsManager {
    private static final JLog LOG = new JLog("NewRdsManager", true, 3);

    public static final String EVENT_PS_CHANGE = "event_ps_change";
    public static final String EVENT_PTY_CHANGE = "event_pty_change";
    public static final String EVENT_RT_CHANGE = "event_rt_change";
    public static final String EVENT_TA_CHANGE = "event_ta_change";
    public static final String EVENT_TP_CHANGE = "event_tp_change";
    public static final String EVENT_RDS_CHANGE = "event_rds_change";
    public static final String EVENT_ALL_CHANGE = "event_all_change";

    private static final int MSG_POLL_RDS = 1;
    /**
     * Delay in milliseconds between two reads.
     */
    private static final long POLL_RDS_TIME = 500;

    /**
     * One instance lives in mRdsInfo and is passed to every callback by reference, so callbacks
     * see later updates.
     */
    public static class RDS_INFO {
        public int mPty;
        public int mTa;
        public int mTp;
        public String mPs = "";
        public String mRt = "";
        /** 各频率收到的PS, 预设列表显示用 */
        public Map<Integer, String> mHashMapPs = new HashMap<Integer, String>();
    }

    public interface RdsEventCallback {
        void notifyRdsEvent(String event, RDS_INFO rds);

        void notifyRdsSetFrequency(int freq);

        void notifyRdsSearch();

        void notifyRdsShow(boolean show);
    }

    /**
     * Created on the first getInstance call and never replaced.
     */
    private static NewRdsManager sInstance;

    private final RDS_INFO mRdsInfo = new RDS_INFO();
    private final List<RdsEventCallback> mCallbacks = new ArrayList<RdsEventCallback>();
    private Context mContext;
    private Handler mHandler;
    private boolean mRdsSupport;
    private boolean mAfEnable;
    private boolean mTaEnable;
    private int mPrefPty;
    private boolean mTaSearch;
    private boolean mPtySearch;
    private boolean mRdsShow;
    /**
     * Last value from setRadioState; only 2 followed by 1 ends the TA and PTY searches.
     */
    private byte mRadioState;
    /**
     * Starts at 1 so polling may run before any power notification.
     */
    private int mPowerState = 1;
    /**
     * 0 until setCurrentFrequency is called. It is also the key for mHashMapPs and the value AF is
     * compared with.
     */
    private int mCurFrequency;

    public static synchronized NewRdsManager getInstance() {
        if (sInstance == null) {
            sInstance = new NewRdsManager();
        }
        return sInstance;
    }

    public void setContext(Context context) {
        mContext = context;
        // Only the first call builds the thread; later calls only swap the context and refresh the
        // state.
        if (mHandler == null) {
            HandlerThread thread = new HandlerThread("NewRdsManager");
            thread.start();
            mHandler = new Handler(thread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    // When support or power drops, the message is not re-sent and the loop ends
                    // until pollRds starts it again.
                    if (msg.what == MSG_POLL_RDS && mRdsSupport && mPowerState == 1) {
                        parseRdsData(AWNative.getRdsData());
                        sendEmptyMessageDelayed(MSG_POLL_RDS, POLL_RDS_TIME);
                    }
                }
            };
        }
        updateRdsState(null);
    }

    public void addCallback(RdsEventCallback callback) {
        if (!mCallbacks.contains(callback)) {
            mCallbacks.add(callback);
        }
    }

    /** 取用给出的RDS数据(null则清空), 重新读调谐器是否支持RDS, 并通知回调 */
    public void updateRdsState(RDS_INFO info) {
        // Read first so pollRds below sees the new support value.
        mRdsSupport = AWNative.isSupportRds();
        // Leaves mHashMapPs untouched.
        clearRdsInfo(info);
        LOG.print("updateRdsState support = " + mRdsSupport);
        pollRds();
        // Sent on every call, even when nothing changed.
        notifyEvent(EVENT_RDS_CHANGE);
    }

    public boolean isRdsEnable() {
        return mRdsSupport;
    }

    public boolean isAfEnable() {
        return mAfEnable;
    }

    public boolean isTaEnable() {
        return mTaEnable;
    }

    /** 正在插播交通信息 */
    public boolean isRdsNeedShow() {
        return mRdsShow;
    }

    public boolean isTaSearch() {
        return mTaSearch;
    }

    public boolean isPtySearch() {
        return mPtySearch;
    }

    /** TA搜台中, 当前台不是交通台, 不在此停 */
    public boolean isNeedTaStopStation() {
        return mTaSearch && mRdsInfo.mTp != 1;
    }

    /** PTY搜台中, 当前台的节目类型不是要找的, 不在此停 */
    public boolean isNeedPtyStopStation() {
        return mPtySearch && mRdsInfo.mPty != mPrefPty;
    }

    public int getPrefPtyType() {
        return mPrefPty;
    }

    public RDS_INFO getRdsInfo() {
        // The live object, not a copy.
        return mRdsInfo;
    }

    /** 选定节目类型, 非0时搜一个该类型的台 */
    public void setRdsPty(int pty) {
        mPrefPty = pty;
        // A PTY of 0 is stored but neither starts nor stops a search.
        if (pty != 0 && mRdsSupport) {
            mPtySearch = true;
            notifySearch();
        }
    }

    public void setRdsAf(boolean on) {
        // Takes effect only at the next parsed record.
        mAfEnable = on;
    }

    /** 打开TA时当前台不是交通台则搜一个; 关闭时结束插播 */
    public void setRdsTa(boolean on) {
        mTaEnable = on;
        if (on && mRdsSupport && mRdsInfo.mTp != 1) {
            mTaSearch = true;
            notifySearch();
        }
        // Runs even when TA is turned off, so a running announcement ends at once.
        updateShowState();
    }

    /** 搜台结束(搜索态回到正常)时结束TA/PTY搜台 */
    public void setRadioState(byte state) {
        // 2 then 1 clears both searches; 1 then 1, or 0 then 1, leaves them as they are.
        if (state == 1 && mRadioState == 2) {
            mTaSearch = false;
            mPtySearch = false;
        }
        mRadioState = state;
    }

    /** mcu_state: 1 开机, 2/3 关机或休眠时停止读RDS */
    public void notifyPowerState(int state) {
        mPowerState = state;
        if (state == 1) {
            pollRds();
        } else {
            // Any other state stops the loop on its next run and hides the announcement.
            updateShowState();
        }
    }

    /** 换台时清除上一个台的RDS数据 */
    public void setCurrentFrequency(Frequency frequency) {
        // Null or the same frequency is ignored, so re-selecting a station keeps its data.
        if (frequency == null || frequency.getFrequency() == mCurFrequency) {
            return;
        }
        mCurFrequency = frequency.getFrequency();
        // Checked before clearing. PTY and TA alone do not count, so resetting only them sends no
        // event.
        boolean hadData = mRdsInfo.mPs.length() > 0 || mRdsInfo.mRt.length() > 0 || mRdsInfo.mTp != 0;
        clearRdsInfo(null);
        if (hadData) {
            notifyEvent(EVENT_ALL_CHANGE);
        }
        updateShowState();
    }

    private void clearRdsInfo(RDS_INFO info) {
        mRdsInfo.mPty = info == null ? 0 : info.mPty;
        mRdsInfo.mTa = info == null ? 0 : info.mTa;
        mRdsInfo.mTp = info == null ? 0 : info.mTp;
        mRdsInfo.mPs = info == null || info.mPs == null ? "" : info.mPs;
        mRdsInfo.mRt = info == null || info.mRt == null ? "" : info.mRt;
    }

    private void pollRds() {
        // hasMessages keeps a second loop from starting and doubling the read rate.
        if (mHandler != null && mRdsSupport && mPowerState == 1 && !mHandler.hasMessages(MSG_POLL_RDS)) {
            mHandler.sendEmptyMessage(MSG_POLL_RDS);
        }
    }

    private void parseRdsData(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        Map<String, String> values = new HashMap<String, String>();
        // "PS=NEWS;TP=1;AF=9010" gives three pairs. Items without '=' or starting with it are
        // skipped, values are trimmed, and a repeated key keeps its last value.
        for (String item : data.split(";")) {
            int index = item.indexOf('=');
            if (index > 0) {
                values.put(item.substring(0, index).trim(), item.substring(index + 1).trim());
            }
        }
        String ps = values.get("PS");
        if (ps != null && !ps.equals(mRdsInfo.mPs)) {
            mRdsInfo.mPs = ps;
            // Also stored per frequency for the preset list.
            mRdsInfo.mHashMapPs.put(mCurFrequency, ps);
            notifyEvent(EVENT_PS_CHANGE);
        }
        String rt = values.get("RT");
        if (rt != null && !rt.equals(mRdsInfo.mRt)) {
            mRdsInfo.mRt = rt;
            notifyEvent(EVENT_RT_CHANGE);
        }
        // A missing or non-numeric value keeps the current one, so no event fires.
        int pty = toInt(values.get("PTY"), mRdsInfo.mPty);
        if (pty != mRdsInfo.mPty) {
            mRdsInfo.mPty = pty;
            notifyEvent(EVENT_PTY_CHANGE);
        }
        int tp = toInt(values.get("TP"), mRdsInfo.mTp);
        if (tp != mRdsInfo.mTp) {
            mRdsInfo.mTp = tp;
            notifyEvent(EVENT_TP_CHANGE);
        }
        int ta = toInt(values.get("TA"), mRdsInfo.mTa);
        if (ta != mRdsInfo.mTa) {
            mRdsInfo.mTa = ta;
            notifyEvent(EVENT_TA_CHANGE);
        }
        // Runs after the TA and TP updates so the announcement uses this record's flags.
        updateShowState();
        int af = toInt(values.get("AF"), 0);
        // A missing AF gives 0 and is ignored. The request repeats on each record until
        // setCurrentFrequency records that frequency or the record stops listing a different one.
        if (mAfEnable && af > 0 && af != mCurFrequency) {
            LOG.print("AF to " + af);
            for (RdsEventCallback callback : mCallbacks) {
                callback.notifyRdsSetFrequency(af);
            }
        }
    }

    private void updateShowState() {
        // TA enabled, power 1, TA 1 and TP 1 together show the announcement, and any one of them
        // off hides it. Callbacks fire only on a change.
        boolean show = mTaEnable && mPowerState == 1 && mRdsInfo.mTa == 1 && mRdsInfo.mTp == 1;
        if (show != mRdsShow) {
            mRdsShow = show;
            for (RdsEventCallback callback : mCallbacks) {
                callback.notifyRdsShow(show);
            }
        }
    }

    private void notifySearch() {
        for (RdsEventCallback callback : mCallbacks) {
            callback.notifyRdsSearch();
        }
    }

    private void notifyEvent(String event) {
        LOG.print("notifyRdsEvent " + event);
        for (RdsEventCallback callback : mCallbacks) {
            callback.notifyRdsEvent(event, mRdsInfo);
        }
    }

    private static int toInt(String value, int defaultValue) {
        // null or "x" returns defaultValue.
        try {
            return value == null ? defaultValue : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
