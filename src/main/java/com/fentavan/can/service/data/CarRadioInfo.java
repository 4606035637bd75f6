/*
 * Holds radio state as plain public fields: the current frequency text, six preset strings, scan,
 * stereo, RDS and auto-P flags, preset indexes, and a setting-type byte whose values are listed in
 * SettingType. RadioBandType holds the band codes. Unlike CarInfo, this class is not Parcelable.
 */
package com.fentavan.can.service.data;

public class CarRadioInfo {
	/** 当前频率 */
	public String mCurrentFrequencyStr;
	/**
	 * Has a fixed six slots, each null until assigned. Any index outside 0 to 5 throws.
	 */
	public String[] mPrefebArray = new String[6];
	/** 扫描状态 */
	public boolean mScan;
	/** 是否为立体声 */
	public boolean mSTState;
	/** RDS */
	public boolean mRdsState;
	/** 自动P */
	public boolean mAutoPState;
	/** 当前频道 */
	public byte mCurrentPrefebIndex;
	/** 当前播放的收藏 */
	public byte mPlayPrefebNum;
	/** 设置的类型 */
	public byte mSettingType;

	/**
	 * SAVE is -1 and the other codes run from 1 to 11. No code is 0, so the default mSettingType
	 * of 0 matches none of them.
	 */
	public interface SettingType {
		/** SAVE */
		public byte SAVE = -1;
		/** band */
		public byte BAND = 1;
		/** next */
		public byte NEXT = 2;
		/** PREVIOUS */
		public byte PREVIOUS = 3;
		/** SEEK_INC */
		public byte SEEK_INC = 4;
		/** SEEK_DEC */
		public byte SEEK_DEC = 5;
		/** SEARCH_NEXT */
		public byte SEARCH_NEXT = 6;
		/** SEARCH_PRE */
		public byte SEARCH_PRE = 7;
		/** SCAN_START */
		public byte SCAN_START = 8;
		/** SCAN_STOP */
		public byte SCAN_STOP = 9;
		/** SET_PREV */
		public byte SET_PREV = 10;
		/** LONG_PREV */
		public byte LONG_PREV = 11;

	}

	/**
	 * Bit 0x10 is set only in the AM codes, 0x10 to 0x12. The FM codes are 0 to 3.
	 */
	public interface RadioBandType {
		public byte RADIO_FM = 0;
		public byte RADIO_FM1 = 1;
		public byte RADIO_FM2 = 2;
		public byte RADIO_FM3 = 3;
		public byte RADIO_AM = 0x10;
		public byte RADIO_AM1 = 0x11;
		public byte RADIO_AM2 = 0x12;
	}

}
