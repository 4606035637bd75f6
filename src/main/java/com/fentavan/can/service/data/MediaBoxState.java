/*
 * Holds the state of a media source: text names, status bytes, play-time numbers and an optional
 * list of MediaInfo entries, all as public fields with no methods. The nested interfaces only
 * define constants: action strings, work-state codes, play-mode codes and setting command codes.
 * Nothing checks that a byte field holds one of the listed codes, so writers must keep the values
 * meaningful.
 */
package com.fentavan.can.service.data;

import com.fentavan.can.service.data.media.MediaInfo;

import java.util.List;

public class MediaBoxState {

    /**
     * Only mMediaType starts as an empty string. The other strings and mMediaInfoList start null,
     * so readers must check them before use.
     */
    public String mMediaType = "";
    public String mTitleName;
    public String mAlbumname;
    public String mAirtstName;
    public String mTrackName;
    public String mDeviceName;
    public byte mMp3;
    public byte mWma;
    public byte mState1;
    public byte mState2;
    public byte mState3;
    public byte mState4;
    public byte mState5;
    public byte mState6;
    /**
     * The int time fields and the String time fields are separate. Updating one does not update
     * the other, so a writer must set both.
     */
    public int mCurrentPlayTime;
    public int mCurrentPlayProgress;
    public String mCurrentPlayTimeStr;
    public String mCurrentPlayTotalTimeStr;
    public int mCurrentTotalTime;
    public int mCount;
    public int mCurrentPlay;

    public byte mFolder;
    public byte mIsHave;

    public byte mWorkStatus;
    public byte mCurrentDisc;
    public byte mPlayMode;
    public byte mSingleRepeat;
    public byte mRandomRepeat;
    public byte mScanRepeat;
    public byte mFileRepeat;
    public byte mScane;
    public byte mSettingType;
    public List<MediaInfo> mMediaInfoList;



    public static interface swcKeyAction {
        public static final String PLAY_PAUSE_ACTION = "com.fentavan.can.media.ACTION_PLAYPAUSE";
        public static final String NEXT_ACTION = "com.fentavan.can.media.ACTION_NEXT";
        public static final String PREVIOUS_ACTION = "com.fentavan.can.media.ACTION_PREVIOUS";
    }

    public static interface CDWorkState {
        /**
         * Codes run without gaps from -1 to 16, with -1 for the error state, so every code fits in
         * a signed byte without masking.
         */
        public static final byte ERROR_STATE = -1;
        public static final byte NO_DISK = 0;
        public static final byte DISK_OUT_STATE = 1;
        public static final byte IN_DISK_STATE = 2;
        public static final byte READING_STATE = 3;
        public static final byte PLAYING_STATE = 4;
        public static final byte PAUSE_STATE = 5;
        public static final byte FF_STATE = 6;
        public static final byte FB_STATE = 7;
        public static final byte STOP_STATE = 8;
        public static final byte LOADING_STATE = 9;
        public static final byte NO_CONNECT_DEVICE = 10;
        public static final byte CONNECT_DEVICE = 11;
        public static final byte OTHER_STATUS = 12;
        public static final byte SCAN_STATE = 13;
        public static final byte HAVE_DISC = 14;
        public static final byte INVALID = 15;
        public static final byte CHNAGE_SONG = 16;
    }

    /**
     * Play-mode codes 0 to 2 overlap in value with SettingType codes, so what a byte means depends
     * on which field or message carries it.
     */
    public static interface CDPlayMode {
        public static final byte RPT = 0;
        public static final byte RDM = 1;
        public static final byte ONE = 2;
    }

    /**
     * Command codes run from 0 to 16. PLAY_MODE is 6 even though it is declared last, and no
     * constant uses 5, so a switch over these codes has no case for 5.
     */
    public static interface SettingType {
        public static final byte PLAYPAUSE = 0;
        public static final byte PREVIOUS = 1;
        public static final byte NEXT = 2;
        public static final byte FF = 3;
        public static final byte FB = 4;
        /**
         * These codes are 7 to 9, not the CDPlayMode values 0 to 2 that share the same letters.
         */
        public static final byte RPT_PLAY = 7;
        public static final byte RDM_PLAY = 8;
        public static final byte ONE_PLAY = 9;
        public static final byte NEXT_FOLDER = 10;
        public static final byte PREV_FOLDER = 11;
        public static final byte EXIT = 12;
        public static final byte COMING = 13;
        public static final byte SCAN = 14;
        public static final byte CurrentDisc = 15;
        public static final byte PLAY_ONE = 16;
        public static final byte PLAY_MODE = 6;

    }

}
