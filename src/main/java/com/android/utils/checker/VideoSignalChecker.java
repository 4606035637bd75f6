/*
 * Polls another component for one camera's video-signal state and reports the answers to a
 * listener. startChecker schedules a self-repeating Handler message that broadcasts a query intent
 * carrying the camera id every mCheckTimeDelay milliseconds. Replies arrive as
 * ACTION_VIDEO_SIGNAL_STATE broadcasts, caught by a receiver registered in the constructor, and
 * are forwarded only while checking is on and only for the matching camera. release unregisters
 * the receiver, stops polling and drops the listener and context, so the object is not usable
 * afterwards.
 */
package com.android.utils.checker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;

import com.android.utils.log.JLog;

/**
 * 检查视频信号状态
 *
 */
@Deprecated
public class VideoSignalChecker {

    private static final String ACTION_VIDEO_SIGNAL_STATE = "com.fentavan.ACTION_VIDEO_SIGNAL_STATE";
    private static final String EXTRA_CAMERA_ID = "extra_camera_id";
    private static final String EXTRA_VIDEO_SIGNAL = "extra_video_signal";

    private static final int MSG_CHECK_VIDEO_SIGNAL = 0;

    public static final JLog LOG = new JLog("VideoSignalChecker", true, 3);

    private int mCameraId;
    private Context mContext;

    private boolean isChecking;

    /**
     * Milliseconds between queries; this is also the wait before the first query after
     * startChecker.
     */
    private int mCheckTimeDelay = 3000;

    private Intent mQueryVideoSignalIntent = new Intent(
            "com.fentavan.ACTION_QUERY_VIDEO_SIGNAL_STATE");
    
    public interface IVideoSignalListener {
        public void onVideoSignalChange(int cameraId, int videoSignal);
    }

    private IVideoSignalListener mVideoSignalListener;

    public VideoSignalChecker(Context context, int cameraId,
            IVideoSignalListener listener) {
        mCameraId = cameraId;
        mContext = context;
        // The camera id is attached once here, so every later query broadcast carries it.
        mQueryVideoSignalIntent.putExtra(EXTRA_CAMERA_ID, mCameraId);
        mVideoSignalListener = listener;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_VIDEO_SIGNAL_STATE);
        try {
            mContext.registerReceiver(mBroadcastReceiver, intentFilter);
        } catch (Exception e) {

        }
    }

    public void release() {
        try {
            mContext.unregisterReceiver(mBroadcastReceiver);
        } catch (Exception e) {

        }
        stopChecker();
        mVideoSignalListener = null;
        mContext = null;
    }

    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case MSG_CHECK_VIDEO_SIGNAL:
                mContext.sendBroadcast(mQueryVideoSignalIntent);
                // Rescheduling itself keeps the poll running until stopChecker removes the pending
                // message.
                sendEmptyMessageDelayed(MSG_CHECK_VIDEO_SIGNAL, mCheckTimeDelay);
                break;

            default:
                break;
            }
        }

    };

    /**
     * Takes effect from the next scheduled query, because both startChecker and each handled
     * message read the current value.
     */
    public void setCheckTimeDelay(int delay) {
        mCheckTimeDelay = delay;
    }

    public void startChecker() {
        isChecking = true;
        // Clearing any pending query first keeps repeated starts from running two polling chains
        // at once.
        mHandler.removeMessages(MSG_CHECK_VIDEO_SIGNAL);
        mHandler.sendEmptyMessageDelayed(MSG_CHECK_VIDEO_SIGNAL, mCheckTimeDelay);
    }

    public void stopChecker() {
        isChecking = false;
        // A null token removes every pending message and callback on this handler, ending the
        // poll.
        mHandler.removeCallbacksAndMessages(null);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LOG.print("action = " + action);
            if (ACTION_VIDEO_SIGNAL_STATE.equals(action)) {
                // A reply without a camera id falls back to this checker's own id, so it is
                // accepted; a reply without a signal value reports 1.
                int cameraId = intent.getIntExtra(EXTRA_CAMERA_ID, mCameraId);
                int videoSignal = intent.getIntExtra(EXTRA_VIDEO_SIGNAL, 1);
                // Replies for other cameras, or replies arriving after stopChecker or release, are
                // ignored.
                if (mVideoSignalListener != null && isChecking && cameraId == mCameraId) {
                    mVideoSignalListener.onVideoSignalChange(mCameraId, videoSignal);
                }
            }
        }
    };

}
