/*
 * Drives an FM tuner through SprdNativeFun: it powers the chip up and down, tunes, seeks, scans,
 * steps through an intro of the presets and polls RDS. It keeps eighteen presets, three bands of
 * six, and persists them in SharedPreferences. The async methods check their guards on the
 * caller's thread and post messages to FmRadioServiceHandler, whose HandlerThread does the native
 * work one message at a time, so a blocking scan or seek holds back every later request. Results
 * travel as Bundles keyed by callback_flag, and notifyActivityStateChanged routes them into
 * SprdRadioManager as frequency, preset, band-range, RDS and state updates. Area, source, call and
 * volume-mix values come from a settings table, and observers on those keys re-apply area defaults
 * or volume. Callers open and power up with InitFM, then tune or scan, and shut down with ExitFm
 * or Destroy.
 */
package com.fentavan.radio.arm.sprd;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.media.AudioDevicePort;
import android.media.AudioManager;
import android.media.AudioMixPort;
import android.media.AudioPatch;
import android.media.AudioPort;
import android.media.AudioPortConfig;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.os.SystemClock;
import android.os.SystemProperties;
import android.provider.Settings;

import com.android.utils.log.JLog;
import com.fentavan.factory.config.FactoryConfigSetting;
import com.fentavan.kernel.source.SettingTableKey;
import com.fentavan.radio.service.Util;
import com.fentavan.radio.service.data.Frequency;
import com.fentavan.radio.service.data.RadioPoint;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * mCurBand, mCurBandindex and mCurBandFrequency are static, so every instance shares them. The
 * status flags are written on the handler thread and read by callers as guards.
 */
public class SprdFMFeature {
	private static final int	MSGID_ACTIVE_AF						= 18;
	private static final int	MSGID_AUDIOFOCUS_CHANGED			= 30;
	private static final int	MSGID_CTO_TUNE						= 46;
	private static final int	MSGID_DELAY_HANDLE_POWERUP			= 29;
	private static final int	MSGID_EXIT_DEVICE					= 11;
	private static final int	MSGID_POWER_DOWN					= 10;
	private static final int	MSGID_POWER_UP						= 9;
	private static final int	MSGID_SEEK							= 16;
	private static final int	MSGID_SET_MUTE						= 7;
	private static final int	MSGID_SET_RDS						= 5;
	private static final int	MSGID_SET_RDS_FOR_ONCE				= 54;
	private static final int	MSGID_START_SCAN					= 13;
	private static final int	MSGID_SWITCH_ANTENNA				= 4;
	private static final int	MSGID_TUNE_STATION					= 15;
	private static final int	MSGID_TUNE_STATION_INTRO			= 21;
	private static final int	MSGID_UI_FM_QUERY_INFO				= 35;
	/**
	 * mPowerStatus takes one of these three values. DURING_POWER_UP holds only while powerUp waits
	 * on the native power-up call.
	 */
	public static int			POWER_DOWN							= 2;
	public static int			POWER_UP							= 0;
	public static int			DURING_POWER_UP						= 1;
	/**
	 * Bit masks tested against the event word that SprdFmNative.readRds returns to the RDS thread.
	 */
	private static final int	RDS_EVENT_PROGRAMNAME				= 0x8;
	private static final int	RDS_EVENT_LAST_RADIOTEXT			= 0x40;
	private static final int	RDS_EVENT_AF						= 0x80;
	/**
	 * Bundle keys that the async requests write and the matching handler cases read back.
	 */
	private static final String	FM_FREQUENCY						= "frequency";
	private static final String	OPTION								= "option";
	private static final String	STOPRECORD							= "stopRecord";
	/**
	 * SharedPreferences keys. The per-band keys get the band number 0 to 2 appended, and PRE_INDEX
	 * gets the preset slot 0 to 17, as in preindex7.
	 */
	private static final String	PRE_CURBAND							= "pre_curband";
	private static final String	PRE_CURBANDINDEX					= "pre_curband_index";
	private static final String	PRE_CURBAND_FREQUENCY				= "pre_curband_frequency";
	private static final String	PRE_INDEX							= "preindex";
	private static final String	PRE_AERA							= "pre_area";
	private static final String	PREFERENCE_PRE_FREQUENCY			= "Sprd_pre_frequency_Data";
	/**
	 * Three bands of six presets give the 18 preset slots used throughout.
	 */
	private static final int	BAND_COUNT							= 3;
	private static final int	BAND_PRE_STATION_COUNT				= 6;
	private static final int	mDefaultMixScale					= 5;
	public static final String	KEY_ARM_FM_AUDIO_MODE				= "key_arm_fm_audio_mode";
	public static final String	KEY_ARM_FM_SCAN_STATE				= "key_arm_fm_scan_state";
	/**
	 * Band selected 0 to 2, each band's 1-based preset index, and each band's last frequency.
	 * Frequencies are in the integer station unit that the code scales by 0.01 into a float
	 * frequency, so 8750 becomes 87.5.
	 */
	private static byte			mCurBand							= 0;
	private static int[]		mCurBandindex						= { 1, 1, 1 };
	private static int[]		mCurBandFrequency					= { 8750, 8750, 8750 };
	/**
	 * Seed values for the 18 presets in band-major order, slots 0 to 5 belonging to band 0.
	 * InitFirstPreData overwrites them from the area table.
	 */
	private static int[]		mFirstPreFrequency					= { 8750, 9000, 9800, 10600, 10800, 8750, 8750, 8750, 8750, 8750, 8750, 8750, 8750, 8750, 8750, 8750, 8750, 8750 };
	/**
	 * Filler frequency for cleared presets and missing preference keys. It is reset whenever an
	 * area is applied.
	 */
	private static int			PRE_STATION_DEFAULT_FREQUENCY		= 8750;
	/**
	 * Work buffer of 50 slots; only the first 18 are written to preferences as presets.
	 */
	static int[]				Scanstations						= new int[50];
	/**
	 * Elapsed realtime of the last accepted band change, used for the 400 ms debounce in
	 * ChangeBand.
	 */
	static long					lastChangeBandTime					= 0;
	/**
	 * Area index, accepted only in 0 to 11; out-of-range values are replaced by the default area.
	 */
	private static int			mRadioArea							= 2;
	/**
	 * Set by ExitFm and cleared by the exit message after power-down and close. While it is set,
	 * InitFM and the delayed power-up keep deferring.
	 */
	private static boolean		isPowerDowning						= false;

	/**
	 * Listen the rds provided by native
	 */
	private String				mPsString							= "";
	/**
	 * Last PS and radio-text strings. The RDS thread republishes a string only when it differs
	 * from these.
	 */
	private String				mRtTextString						= "";
	/**
	 * The RDS polling thread and its exit flag. stopRdsThread sets the flag and drops the
	 * reference, so a later start builds a new thread.
	 */
	private Thread				mRdsThread							= null;
	private boolean				mIsRdsThreadExit					= false;
	private boolean				mIsRdsSupported						= false;

	/**
	 * The native flags are true only during the blocking native scan or seek call. mIsScanning and
	 * mIsSeeking cover the whole handler message, and mIsIntroing covers the timed preset walk.
	 */
	private boolean				mIsNativeScanning					= false;
	private boolean				mIsScanning							= false;
	private boolean				mIsIntroing							= false;
	private boolean				mIsNativeSeeking					= false;
	private boolean				mIsSeeking							= false;
	/**
	 * Set by stopScan when it interrupts a native scan or seek. startScan skips autoScan while it
	 * is set and clears it afterwards, and seekStation clears it too.
	 */
	private boolean				mIsStopScanCalled					= false;
	private boolean				mIsSpeakerUsed						= false;
	private boolean				mIsDeviceOpen						= false;
	private int					mPowerStatus						= SprdFMFeature.POWER_DOWN;
	private boolean				mIsServiceInited					= false;
	private Context				mContext							= null;
	private AudioManager		mAudioManager						= null;
	/**
	 * Set by requestAudioFocus and cleared by abandonAudioFocus, ExitFm and exitFm. enableFmAudio
	 * starts rendering only while it is true.
	 */
	public boolean				mIsAudioFocusHeld					= false;
	/**
	 * Records that a transient focus loss powered the tuner down, so the next focus gain powers it
	 * back up.
	 */
	private boolean				mPausedByTransientLossOfFocus		= false;
	/**
	 * Station in the integer unit; notifyFrequencyChange derives it by multiplying the float
	 * frequency by 100.
	 */
	private int					mCurrentStation						= SprdFmUtils.DEFAULT_STATION;
	private int					mValueHeadSetPlug					= 1;

	private boolean				mIsMuted							= false;

	private Object				mAudioPatch							= null;

	private SprdNativeFun		mFmManager							= null;
	/**
	 * When set, the next focus gain only clears this flag and the transient-loss flag, and does
	 * not power up.
	 */
	private boolean				mShouldNotPowerUp					= false;
	/**
	 * Three band rows. Only columns 0 to 5 are filled or read anywhere in this class.
	 */
	private Frequency[][]		mPrefFrequency						= new Frequency[3][12];
	/**
	 * Next intro slot, 0 to 18. Slot n plays band n / 6, preset n % 6 + 1.
	 */
	int							mCurIntroIndex						= 0;
	int							mCurPlayIndex						= 0;
	int							mCurFindStationCount				= 18;
	private int					mDefaultRadioArea					= 2;

	private static final String	KEY_BT_STATE						= "key_bt_state";
	private static final String	KEY_SOUND_CHANNEL					= "key_sound_channel";
	/**
	 * Created in the constructor on its own HandlerThread, so queued operations run one at a time
	 * off the caller's thread.
	 */
	private FmRadioServiceHandler	mFmServiceHandler;
	private static final JLog	LOG									= new JLog("SprdFMFeature", true, 0x03);
	private SprdRadioManager	mSprdRadioManager;

	// Reloads the radio area settings when the area changes while radio is the current source
	private ContentObserver		mContentObserver					= new ContentObserver(mFmServiceHandler) {
		@Override
		public void onChange(boolean selfChange) {
			super.onChange(selfChange);
			int area = getRadioArea();
			LOG.print("notifyDataChange  DataChangeListener.RADIO_AREA_CURRENT area = " + area);
			// Area changes are applied only while mcu_current_source is 4, the same source value
			// that isInRaidoSource tests.
			if (SettingTableKey.getIntValue(mContext.getContentResolver(), "mcu_current_source") == 4) {
				InitRadioArea(area);
				updateRdsEnableState();
				setRdsAsync(isRdsSupported());
			}
		}
	};

	// Reapplies the radio volume when the bluetooth state or sound channel changes
	private ContentObserver		mBtContentObserver					= new ContentObserver(mFmServiceHandler) {
		@Override
		public void onChange(boolean selfChange) {
			super.onChange(selfChange);
			// The level is re-derived only for source 4 with key_bt_state 5. getCurVol then takes
			// its Bluetooth branch if mbBtVol is set.
			if (SettingTableKey.getIntValue(mContext.getContentResolver(), "mcu_current_source") == 4
					&& SettingTableKey.getIntValue(mContext.getContentResolver(), KEY_BT_STATE) == 5) {
				setVolumeEx(getCurVol());
			}
		}
	};

	SharedPreferences			mPreferences;
	SharedPreferences.Editor	mEditor;

	/**
	 * Prepares everything except the tuner itself: preferences, the native wrapper, the area, the
	 * service thread and the settings observers. The device is opened later, by InitFM.
	 */
	public SprdFMFeature(Context context, SprdRadioManager mSprdRadioManager) {
		mContext = context;
		this.mSprdRadioManager = mSprdRadioManager;
		mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
		/** Preference */
		mPreferences = mContext.getSharedPreferences(PREFERENCE_PRE_FREQUENCY, Context.MODE_PRIVATE);
		// The one editor is kept for the object's life and reused by the preset save methods.
		mEditor = mPreferences.edit();
		mFmManager = new SprdNativeFun();
		mDefaultRadioArea = Util.getDefaultRadioArea();
		// SprdFmUtils is given the Context before InitArea runs for the area read just below.
		SprdFmUtils.mContext = mContext;
		mRadioArea = getRadioArea();
		SprdFmUtils.InitArea(mRadioArea);

		HandlerThread handlerthread = new HandlerThread("FmRadioServiceThread");
		handlerthread.start();
		mFmServiceHandler = new FmRadioServiceHandler(handlerthread.getLooper());
		mIsSpeakerUsed = false;
		// Starts on the non-speaker path; setForceUse also records the flag.
		setForceUse(mIsSpeakerUsed);
		registerAreaDbLister();
		// Writes 0 to is_Support_AM in the settings table.
		WriteSupportAMToDb(0);
		mContext.getContentResolver().registerContentObserver(Settings.System.getUriFor(KEY_BT_STATE), true, mBtContentObserver);
		mContext.getContentResolver().registerContentObserver(Settings.System.getUriFor(KEY_SOUND_CHANNEL), true, mBtContentObserver);

	}

	/**
	 * Cycles the band 0, 1, 2 and back to 0, then tunes to the last frequency heard in the new
	 * band. A running seek blocks it, and a running intro is only stopped. A running scan is
	 * cancelled first. A press within 400 ms of the last accepted one is dropped. Example: from
	 * band 2 the increment gives 3, which wraps to 0.
	 */
	public void ChangeBand() {
		
		if(this.isSeeking()) {
			return;
		}
		if (mIsIntroing)
		{
			stopIntroAsync();
			 return;
		}
		if (this.isScanning()) {
			boolean ret = CancleScan();
			LOG.print("CancleScan ret = " + ret);
		}
		long curTime=SystemClock.elapsedRealtime();
		long interval=curTime-lastChangeBandTime;
		// The timestamp is updated only once a press passes this check, so a stream of fast
		// presses keeps being measured against the last accepted one.
		if(interval<400)
		{
			LOG.print("ChangeBand Click Too Fast ");
			return;
		}
		lastChangeBandTime=curTime;
		stopIntroAsync();
		mCurBand++;
		if (mCurBand > 2) {
			mCurBand = 0;
		}

		LOG.print("ChangeBand mCurBand = " + mCurBand);

		// The tune is only queued, while the new band's preset list and band number are published
		// right away.
		this.tuneStationAsync(SprdFmUtils.computeFrequency(mCurBandFrequency[mCurBand]));
		mSprdRadioManager.setPrefabFrequency_internal(mCurBand, mPrefFrequency[mCurBand]);
		mSprdRadioManager.notifyDataChange(6, (int) mCurBand);
	}

	// Resets all preset stations to the default frequency of the current area
	private void CleanPreFreData() {
		// The filler goes into all 50 slots, and the first 18 are then stored as the presets.
		initScanStation();
		SavePreFrequencyData(Scanstations);
		mCurFindStationCount = 0;
		// Only columns 0 to 5 of each band row are rebuilt.
		for (int i = 0; i < 18; i++)
			mPrefFrequency[i / 6][i % 6] = new Frequency((byte) (i / 6), PRE_STATION_DEFAULT_FREQUENCY, "");
		int area = getRadioArea();

		// Each band's last frequency becomes entry 5 of the current area's row.
		for (int i = 0; i < mCurBandFrequency.length; i++) {
			if (area >= 0 && area <= 11) {
				mCurBandFrequency[i] = SprdConstants.AreaDef_FM_Freq[this.getRadioArea()][5];
			}
		}
	}

	/**
	 * Tears down in order: sends AudioFmPreStop=1 to AudioManager, stops RDS polling, drops focus,
	 * queues the exit if the device is open, and clears mAudioPatch. The device is closed later on
	 * the handler, and only if the source check in the exit case lets it through.
	 */
	public void Destroy() {

		// stop service
		mAudioManager.setParameters("AudioFmPreStop=1");
		if (isRdsSupported()) {
			stopRdsThread();
		}
		abandonAudioFocus();
		if (mIsDeviceOpen) {
			exitFm();
		}
		releaseAudioPatch();
	}

	/**
	 * Marks isPowerDowning, drops the focus flag and stops a running scan. Then, unless an exit is
	 * already queued, it clears every pending message and queues MSGID_EXIT_DEVICE, so queued
	 * tunes, scans or power-ups do not run ahead of it.
	 */
	public void ExitFm() {
		LOG.print("-------------------ExitFM-------------------");
		isPowerDowning = true;
		mIsAudioFocusHeld = false;
		// stopScan does nothing unless the tuner is powered up.
		if (mIsScanning || mIsIntroing) {
			stopScan();
		}
		if (!mFmServiceHandler.hasMessages(MSGID_EXIT_DEVICE)) {
			LOG.print("-------------------ExitFM  hasMessages-------------------");
			mFmServiceHandler.removeCallbacksAndMessages(null);
			mFmServiceHandler.sendEmptyMessage(MSGID_EXIT_DEVICE);
		}
	}

	/**
	 * Selects band 0, tunes its first preset and publishes band 0's presets. The one-argument
	 * tuneStationAsync is used, so the band's stored preset index is left as it was.
	 */
	public void GoToFirstBand() {
		mCurBand = 0;
		int freq = mPrefFrequency[mCurBand][0].getFrequency();
		this.tuneStationAsync(SprdFmUtils.computeFrequency(freq));
		mSprdRadioManager.setPrefabFrequency_internal(mCurBand, mPrefFrequency[mCurBand]);
		mSprdRadioManager.notifyDataChange(6, (int) mCurBand);
	}

	/**
	 * Retunes to the last frequency recorded for the current band, for example the one
	 * ReadLastFrequencyData restored.
	 */
	public void GoToLastBand() {
		int freq = mCurBandFrequency[mCurBand];
		this.tuneStationAsync(SprdFmUtils.computeFrequency(freq));
		mSprdRadioManager.setPrefabFrequency_internal(mCurBand, mPrefFrequency[mCurBand]);
		mSprdRadioManager.notifyDataChange(6, (int) mCurBand);
	}

	/**
	 * Returns the 1-based preset number holding freq in the current band, or -1. The remembered
	 * index is checked first, so when two presets share a frequency the one last selected wins;
	 * otherwise the six slots are searched in order. Example: remembered index 2, slot 1 at 9000
	 * and freq 9000 gives 2. Freq 9800 stored in slot 2 gives 3. A frequency held in no slot gives
	 * -1.
	 */
	private int GetisPrefabFrequency(int freq) {
		if (mPrefFrequency[mCurBand][mCurBandindex[mCurBand] - 1] == null
				|| mPrefFrequency[mCurBand][mCurBandindex[mCurBand] - 1].getFrequency() != freq) {

			for (int i = 0; i < 6; i++) {
				if (freq == mPrefFrequency[mCurBand][i].getFrequency()) {
					return i + 1;
				}
			}
			return -1;
		}
		return mCurBandindex[mCurBand];
	}

	/**
	 * Loads defaults from row area of SprdConstants.AreaDef_FM_Freq. Entries 0 to 5 seed band 0's
	 * presets. Entry 5 fills the twelve presets of bands 1 and 2, and also becomes the filler and
	 * each band's last frequency.
	 */
	private void InitFirstPreData(int area) {
		PRE_STATION_DEFAULT_FREQUENCY = SprdConstants.AreaDef_FM_Freq[area][5];
		for (int i = 0; i < mFirstPreFrequency.length; i++) {
			if (i < 6)
				mFirstPreFrequency[i] = SprdConstants.AreaDef_FM_Freq[area][i];
			else
				mFirstPreFrequency[i] = SprdConstants.AreaDef_FM_Freq[area][5];
		}

		for (int i = 0; i < mCurBandFrequency.length; i++) {
			mCurBandFrequency[i] = SprdConstants.AreaDef_FM_Freq[area][5];
		}
	}

	/**
	 * Refreshes only the filler frequency and leaves the presets and per-band frequencies
	 * untouched.
	 */
	private void InitPreConstData(int area) {

		PRE_STATION_DEFAULT_FREQUENCY = SprdConstants.AreaDef_FM_Freq[area][5];
	}

	/**
	 * An out-of-range area falls back to the default. If the area is unchanged, only the utility
	 * ranges, the filler and the published band ranges are refreshed. A different area goes
	 * through ChangeRadioArea, which reseeds every preset.
	 */
	private void InitRadioArea(int area) {
		LOG.print("-------------------InitRadioArea-------------------");
		if (area < 0 || area > 11) {
			area = mDefaultRadioArea;
		}
		if (mRadioArea == area) {
			SprdFmUtils.InitArea(mRadioArea);
			InitPreConstData(mRadioArea);
			notifyRadioPoint();
		} else {
			ChangeRadioArea();
		}
	}

	/**
	 * Reads the area again from getRadioArea, resets all presets to that area's defaults and tunes
	 * band 0's first preset.
	 */
	private void ChangeRadioArea() {
		LOG.print("----------ChangeRadioArea-----------mRadioArea = " + mRadioArea + "  new area = " + getRadioArea());
		mRadioArea = getRadioArea();
		SprdFmUtils.InitArea(mRadioArea);
		InitFirstPreData(mRadioArea);
		InitPreConstData(mRadioArea);
		SharedPreferences.Editor ed = mPreferences.edit();
		// FirstRun has to be committed before ReadPreFrequencyData runs, because that method seeds
		// presets from the area defaults only while the flag reads true.
		ed.putBoolean("FirstRun", true);
		ed.commit();
		notifyRadioPoint();
		ReadPreFrequencyData();
		GoToFirstBand();
	}

	/**
	 * Stores scan results as presets when there are any, reloads the presets from preferences and
	 * publishes the current band's list. It returns the pair {mCurrentStation, stationNum}, with
	 * stationNum left at 0 in this method. The scan handler sends the second entry as
	 * key_station_num.
	 */
	private int[] updateStations(int[] stations) {
		LOG.print("updateStations.firstValidstation:" + Arrays.toString(stations));

		int firstValidstation = mCurrentStation;
		int stationNum = 0;
		if (stations != null) {
			// SavePreFrequencyData keeps the first 18 values and pads a shorter array with the
			// filler.
			SavePreFrequencyData(stations);
		}
		ReadPreFrequencyData();
		mSprdRadioManager.setPrefabFrequency_internal(mCurBand, mPrefFrequency[mCurBand]);
		mSprdRadioManager.notifyDataChange(6, (int) mCurBand);
		LOG.print("updateStations.firstValidstation:" + firstValidstation + ",stationNum:" + stationNum);
		stations = new int[] { firstValidstation, stationNum };
		return stations;
	}

	/**
	 * Restores the band, the per-band preset index and the per-band last frequency written by
	 * SaveLastPreFrequencyData. Missing keys give band 0, index 1 and the filler frequency.
	 */
	private void ReadLastFrequencyData() {
		mCurBand = (byte) mPreferences.getInt(PRE_CURBAND, 0);
		for (int i = 0; i < BAND_COUNT; i++) {
			mCurBandindex[i] = mPreferences.getInt(PRE_CURBANDINDEX + i, 1);
			mCurBandFrequency[i] = mPreferences.getInt(PRE_CURBAND_FREQUENCY + i, PRE_STATION_DEFAULT_FREQUENCY);
		}

	}

	/**
	 * Fills the 18 presets. While FirstRun reads true, including when the key is absent, they are
	 * seeded from the area defaults and written back before the flag is cleared. Otherwise each
	 * preset comes from its preindex key, with the filler for a missing key. Slot i goes to band i
	 * / 6, column i % 6, so slot 13 lands in band 2, column 1.
	 */
	private void ReadPreFrequencyData() {

		if (mPreferences != null) {

			if (mPreferences.getBoolean("FirstRun", true)) {
				InitFirstPreData(this.getRadioArea());
				for (int i = 0; i < 18; i++)
					mPrefFrequency[i / 6][i % 6] = new Frequency((byte) (i / 6), mFirstPreFrequency[i], "");
				for (int i = 0; i < 18; i++) {
					mEditor.putInt(PRE_INDEX + i, mFirstPreFrequency[i]);
					mEditor.commit();
				}
				SharedPreferences.Editor ed = mPreferences.edit();
				ed.putBoolean("FirstRun", false);
				ed.commit();
				LOG.print("-------------------first in-------------------");
			} else {
				LOG.print("-------------------not first in-------------------");
				for (int i = 0; i < 18; i++) {
					int freq = mPreferences.getInt(PRE_INDEX + i, PRE_STATION_DEFAULT_FREQUENCY);
					mPrefFrequency[i / 6][i % 6] = new Frequency((byte) (i / 6), freq, "");
				}
			}
		} else {
			// Without preferences every preset gets the filler frequency.
			for (int i = 0; i < 18; i++)
				mPrefFrequency[i / 6][i % 6] = new Frequency((byte) i, PRE_STATION_DEFAULT_FREQUENCY, "");
		}
	}

	/**
	 * A queued exit is cancelled first, so an exit followed quickly by an init keeps the radio
	 * running. Nothing happens when already powered up. During a Bluetooth call, or while an
	 * earlier exit is still running, the start is retried through PreInitFM. Otherwise the device
	 * is opened on the caller's thread and a power-up is queued. The tune that InitRadioView posts
	 * then sits behind that power-up on the same handler queue.
	 */
	public void InitFM() {
		if (mFmServiceHandler.hasMessages(MSGID_EXIT_DEVICE)) {
			isPowerDowning = false;
			mFmServiceHandler.removeMessages(MSGID_EXIT_DEVICE);
		}
		if (mPowerStatus == POWER_UP)
			return;
		if (IsBtCalling())// is phone calling ,return ,or continue
		{
			PreInitFM();
			return;
		} else if (isPowerDowning) {
			PreInitFM();
		} else {
			LOG.print("-------------------InitFM-------------------");
			openDevice();
			powerUpFm();
			InitRadioArea(getRadioArea());
			ReadPreFrequencyData();
			InitRadioView();
		}
	}

	/**
	 * Schedules MSGID_DELAY_HANDLE_POWERUP 300 ms out, replacing any one already queued. That
	 * handler case reschedules itself every 300 ms while a call is active or isPowerDowning is
	 * set. Once neither holds, it calls InitFM, but only if the source is still 4.
	 */
	public void PreInitFM() {
		if (mPowerStatus == POWER_UP)
			return;
		LOG.print("-------------------PreInitFM-------------------");
		if (mFmServiceHandler.hasMessages(MSGID_DELAY_HANDLE_POWERUP))
			mFmServiceHandler.removeMessages(MSGID_DELAY_HANDLE_POWERUP);
		mFmServiceHandler.sendEmptyMessageDelayed(MSGID_DELAY_HANDLE_POWERUP, 300);
	}

	
	/**
	 * ReadLastFrequencyData has to run before GoToLastBand so the tune uses the restored band and
	 * frequency rather than the defaults.
	 */
	public void InitRadioView() {
		initScanStation();
		notifyRadioPoint();
		ReadPreFrequencyData();
		ReadLastFrequencyData();
		GoToLastBand();
	}

	public boolean IsBtCalling() {
		// a non-zero phone status means a call is in progress
		int phoneState = SettingTableKey.getIntValue(mContext.getContentResolver(), "bt_phone_status");
		LOG.print("IsBtCalling  = " + phoneState);
		return (phoneState != 0) ? true : false;
	}

	/**
	 * Drops queued scan (13), seek (16), tune (15), power-down (10) and power-up (9) messages,
	 * then queues one power-down, so none of the removed operations runs before it.
	 */
	public void powerDownAsync() {
		this.mFmServiceHandler.removeMessages(13);
		this.mFmServiceHandler.removeMessages(16);
		this.mFmServiceHandler.removeMessages(15);
		this.mFmServiceHandler.removeMessages(10);
		this.mFmServiceHandler.removeMessages(9);
		mFmServiceHandler.sendEmptyMessage(10);
	}

	/**
	 * Replaces any queued power-up or power-down with a single power-up that carries the float
	 * frequency.
	 */
	public void powerUpAsync(float frequency) {
		mFmServiceHandler.removeMessages(9);
		mFmServiceHandler.removeMessages(10);
		Bundle bundle = new Bundle(1);
		bundle.putFloat("frequency", frequency);
		Message msg = mFmServiceHandler.obtainMessage(9);
		msg.setData(bundle);
		mFmServiceHandler.sendMessage(msg);
	}

	// publish radio band infomation
	public void notifyPrefabFrequencyChange() {
		mSprdRadioManager.setPrefabFrequency_internal(mCurBand, mPrefFrequency[mCurBand]);
		mSprdRadioManager.notifyDataChange(6, (int) mCurBand);
	}

	/**
	 * Steps to the next or previous preset, crossing band boundaries: after preset 6 comes preset
	 * 1 of the next band, and before preset 1 comes preset 6 of the previous band. Example: band 2
	 * at preset 6 stepping forward goes to band 0, preset 1. Band 0 at preset 1 stepping back goes
	 * to band 2, preset 6. mCurBand changes here, and the three-argument tuneStationAsync stores
	 * the new preset index.
	 */
	public void prefeb(boolean isNext) {
		if(this.isSeeking()) {
			return;
		}
		if (mIsIntroing) {
			stopIntroAsync();
			return;
		}
		if (this.isScanning()) {
			boolean ret = CancleScan();
			LOG.print("CancleScan ret = " + ret);
		}
		LOG.print("prefeb isNext = " + isNext + "mCurBandindex[mCurBand] =  " + mCurBandindex[mCurBand] + " mCurBand = "
				+ mCurBand);

		if (isNext) {

			mCurPlayIndex = mCurBandindex[mCurBand];
			mCurPlayIndex++;
			if (mCurPlayIndex > 6) {
				if (mCurBand == 2) {
					mCurBand = 0;
					LOG.print(" Go to FM1 station");
					this.tuneStationAsync(SprdFmUtils.computeFrequency(mPrefFrequency[mCurBand][0].getFrequency()),
							mCurBand, 1);
					mCurPlayIndex = 1;
					notifyPrefabFrequencyChange();
				} else {
					mCurBand++;
					LOG.print(" Go to next FM band station");
					this.tuneStationAsync(SprdFmUtils.computeFrequency(mPrefFrequency[mCurBand][0].getFrequency()),
							mCurBand, 1);
					mCurPlayIndex = 1;
					notifyPrefabFrequencyChange();
				}

			} else {
				LOG.print(" Go to next station");
				this.tuneStationAsync(SprdFmUtils.computeFrequency(
						mPrefFrequency[mCurBand][mCurPlayIndex - 1].getFrequency()), mCurBand, mCurPlayIndex);
				notifyPrefabFrequencyChange();
			}

		} else {
			mCurPlayIndex = mCurBandindex[mCurBand];
			mCurPlayIndex--;
			if (mCurPlayIndex == 0) {
				if (mCurBand == 0) {
					mCurBand = 2;
					LOG.print(" Go to  FM3 band station");

					this.tuneStationAsync(SprdFmUtils.computeFrequency(mPrefFrequency[mCurBand][5].getFrequency()),
							mCurBand, 6);
					mCurPlayIndex = 6;
					notifyPrefabFrequencyChange();
				} else {
					mCurBand--;
					LOG.print(" Go to pre FM band station");
					this.tuneStationAsync(SprdFmUtils.computeFrequency(mPrefFrequency[mCurBand][5].getFrequency()),
							mCurBand, 6);
					mCurPlayIndex = 6;
					notifyPrefabFrequencyChange();
				}

			} else {
				LOG.print(" Go to pre station");

				this.tuneStationAsync(SprdFmUtils.computeFrequency(
						mPrefFrequency[mCurBand][mCurPlayIndex - 1].getFrequency()), mCurBand, mCurPlayIndex);
				notifyPrefabFrequencyChange();
			}
		}
	}

	/**
	 * Queues a power-up at the current station, converted to a float frequency.
	 */
	private void powerUpFm()
	{
		float frequecy=SprdFmUtils.computeFrequency(mCurrentStation);
		powerUpAsync(frequecy);
	}

	/**
	 * notifyForDescendants is true, so changes under the area key's URI also reach the area
	 * observer.
	 */
	private void registerAreaDbLister() {
		mContext.getContentResolver().registerContentObserver(Settings.System.getUriFor("mcu_radio_area_current"),
				true, mContentObserver);
	}

	/**
	 * Reads the area, with the default as fallback. A stored value outside 0 to 11 is overwritten
	 * in the settings table with the default, so other readers also see a valid value.
	 */
	public final int getRadioArea() {
		int area = SettingTableKey.getIntValue(mContext.getContentResolver(), "mcu_radio_area_current",
				mDefaultRadioArea);
		if (area < 0 || area > 11) {
			SettingTableKey.writeDataToTable(mContext.getContentResolver(), "mcu_radio_area_current",
					mDefaultRadioArea);
			area = mDefaultRadioArea;
			LOG.print("getRadioArea error and fix area to detault");
		}
		return area;
	}

	private void WriteSupportAMToDb(int bl) {
		LOG.print("Sprd WriteSupportAMToDb bl =" + bl);
		SettingTableKey.writeDataToTable(mContext.getContentResolver(), "is_Support_AM", bl);
		LOG.print("Sprd WriteSupportAMToDb  end  bl =" + bl);
	}

	/**
	 * Repeated requests collapse into one queued query, which republishes the presets and the
	 * current frequency.
	 */
	public void requestRadioInfo() {
		if (mFmServiceHandler.hasMessages(MSGID_UI_FM_QUERY_INFO))
			mFmServiceHandler.removeMessages(MSGID_UI_FM_QUERY_INFO);
		mFmServiceHandler.sendEmptyMessage(MSGID_UI_FM_QUERY_INFO);
	}

	public void activeAfAsync() {
		mFmServiceHandler.removeMessages(MSGID_ACTIVE_AF);
		mFmServiceHandler.sendEmptyMessage(MSGID_ACTIVE_AF);
	}

	/**
	 * Replaces any queued antenna request with one that carries the value under
	 * switch_antenna_value.
	 */
	public void switchAntennaAsync(int ant) {
		mFmServiceHandler.removeMessages(MSGID_SWITCH_ANTENNA);
		Bundle bundle = new Bundle(1);
		bundle.putInt("switch_antenna_value", ant);
		Message msg = mFmServiceHandler.obtainMessage(MSGID_SWITCH_ANTENNA);
		msg.setData(bundle);
		mFmServiceHandler.sendMessage(msg);
	}

	/**
	 * The request is dropped unless the tuner is powered up. playFrequency and a successful
	 * tuneStation issue it again after tuning.
	 */
	public void setRdsAsync(boolean enable) {
		if (mPowerStatus == POWER_UP) {
			mFmServiceHandler.removeMessages(MSGID_SET_RDS);
			Bundle bundle = new Bundle(1);
			bundle.putBoolean(OPTION, enable);
			Message msg = mFmServiceHandler.obtainMessage(MSGID_SET_RDS);
			msg.setData(bundle);
			mFmServiceHandler.sendMessage(msg);
			LOG.print("setRdsAsync=" + enable);
		}
	}

	public void setDistanceExceed(boolean value) {
	}

	/**
	 * Returns -1 without calling native code unless powered up; otherwise returns the native AF
	 * result.
	 */
	private int activeAf() {
		if (mPowerStatus != POWER_UP) {
			LOG.print("activeAf, FM is not powered up");
			return -1;
		}

		return SprdFmNative.activeAf();
	}

	/**
	 * Returns the native close result, or false when the device was not open. The open flag is
	 * cleared whatever the native call returns.
	 */
	private boolean closeDevice() {
		boolean isDeviceClose = false;
		if (mIsDeviceOpen) {
			isDeviceClose = mFmManager.closeDev();
			LOG.print(" closeDevice  mIsDeviceOpen=" + mIsDeviceOpen + "isDeviceClose = " + isDeviceClose);
			mIsDeviceOpen = false;
		}
		return isDeviceClose;
	}

	private synchronized int createAudioPatch() {
		LOG.print("createAudioPatch");
		if (mAudioPatch != null) {
			LOG.print("createAudioPatch, mAudioPatch is not null, return");
			return -1;
		}

		mAudioPatch = new Object();
		return -1;
	}

	/**
	 * Enabling needs both power-up and held focus; otherwise the request is only logged. Disabling
	 * always clears mAudioPatch and stops rendering.
	 */
	private void enableFmAudio(boolean enable) {
		LOG.print("enableFmAudio:" + enable);
		if (enable) {
			if (mPowerStatus == POWER_UP && mIsAudioFocusHeld) {
				startRender();
			} else {
				LOG.print("enableFmAudio, current not available return.mIsAudioFocusHeld:" + mIsAudioFocusHeld);
			}
		} else {
			releaseAudioPatch();
			stopRender();
		}
	}

	/**
	 * Unlike ExitFm, this always clears the whole queue and posts a fresh exit, and it leaves
	 * isPowerDowning unchanged.
	 */
	private void exitFm() {
		mIsAudioFocusHeld = false;

		if (mIsNativeScanning || mIsNativeSeeking) {
			stopScan();
		}
		mFmServiceHandler.removeCallbacksAndMessages(null);
		mFmServiceHandler.removeMessages(MSGID_EXIT_DEVICE);
		mFmServiceHandler.sendEmptyMessage(MSGID_EXIT_DEVICE);
	}

	public int getFrequency() {
		return mCurrentStation;
	}

	public int getPowerStatus() {
		return mPowerStatus;
	}

	public String getPs() {
		return mPsString;
	}

	public String getRtText() {
		return mRtTextString;
	}

	/**
	 * Marks the service ready and records the station, without tuning.
	 */
	public void initService(int frequency) {
		mIsServiceInited = true;
		mCurrentStation = frequency;
	}

	/**
	 * Judge whether the antenna is available
	 * 
	 * @return Whether the antenna is available
	 */
	public boolean isAntennaAvailable() {
		return mAudioManager.isWiredHeadsetOn();
	}

	public boolean isDeviceOpen() {
		return mIsDeviceOpen;
	}

	/**
	 * 
	 * @return Whether FM is muted
	 */
	public boolean isMuted() {
		return mIsMuted;
	}

	public boolean isRdsSupported() {
		return mIsRdsSupported;
	}

	/**
	 * Covers the whole scan message, so it stays true after the native scan returns, until the
	 * results are published.
	 */
	public boolean isScanning() {
		LOG.print("isScanning, mIsScanning= " + mIsScanning);
		return mIsScanning;
	}

	/**
	 * Returns the native seek flag, which covers only the blocking native call.
	 */
	public boolean isSeeking() {
		LOG.print("isSeeking,mIsNativeSeeking = " + mIsNativeSeeking);
		return mIsNativeSeeking;
	}

	public boolean isServiceInited() {
		return mIsServiceInited;
	}

	public boolean isSpeakerUsed() {
		return mIsSpeakerUsed;
	}

	/**
	 * These three record whether Bluetooth, navigation or TTS audio is active. Only when the value
	 * changes do they recompute the radio level through getCurVol, where Bluetooth outranks TTS
	 * and TTS outranks navigation.
	 */
	public void notifybtSound(boolean bverify) {
		if (mbBtVol == bverify)
			return;

		LOG.print("notifyBtSound=" + bverify + " mbBtVol=" + mbBtVol);
		mbBtVol = bverify;
		setVolumeEx(getCurVol());
	}

	public void notifynaviSound(boolean bverify) {
		if (mbNaviVol == bverify)
			return;

		LOG.print("notifyNaviSound=" + bverify + " mbNaviVol=" + mbNaviVol);
		mbNaviVol = bverify;
		setVolumeEx(getCurVol());
	}

	public void notifyttsSound(boolean bverify) {
		if (mbTtsVol == bverify)
			return;

		LOG.print("notifyTtsSound=" + bverify + " mbTtsVol=" + mbTtsVol + " mbBtVol=" + mbBtVol);
		mbTtsVol = bverify;
		setVolumeEx(getCurVol());
	}

	/**
	 * Requests permanent music focus unless it is already held. Focus counts as held only when the
	 * result is 1, the value of AUDIOFOCUS_REQUEST_GRANTED.
	 */
	public boolean requestAudioFocus() {
		boolean bRes = false;
		if (mIsAudioFocusHeld) {
			LOG.print("requestAudioFocus,mIsAudioFocusHeld=true,just return.");
			return true;
		}
		int focusStatus = mAudioManager.requestAudioFocus(mAudioFocusChangeListener, AudioManager.STREAM_MUSIC,
				AudioManager.AUDIOFOCUS_GAIN);
		mIsAudioFocusHeld = (focusStatus == 1) ? true : false;
		LOG.print("requestAudioFocus,result =" + mIsAudioFocusHeld);
		bRes = mIsAudioFocusHeld;
		return bRes;
	}

	public void abandonAudioFocus() {
		mAudioManager.abandonAudioFocus(mAudioFocusChangeListener);
		mIsAudioFocusHeld = false;
	}

	public void setFrequency(int frequency) {
		mCurrentStation = frequency;
	}

	// redio mute or cancle mute
	public int setMute(boolean value) {
		// Returns -1 and changes nothing unless powered up; otherwise returns 0. Muting passes 0
		// to setVolume, which mutes the native path. Unmuting passes the volume of stream 10: any
		// non-zero value unmutes without setting a level, and 0 keeps it muted. mIsMuted is
		// updated even when a closed device makes setVolume do nothing.
		int ret = 0;
		if (mPowerStatus != POWER_UP) {
			LOG.print("setMute, FM is not powered up");
			return -1;
		}
		LOG.print("fmapp setMute:" + value);
		if (value) {
			setVolume(0);
		} else {
			int vol = mAudioManager.getStreamVolume(10);
			setVolume(vol);
		}
		mIsMuted = value;
		return ret;
	}

	/**
	 * In the handler, muting with stopRecord false only sets the FM_Volume parameter to 0. Every
	 * other combination goes through setMute.
	 */
	public void setMuteAsync(boolean mute, boolean stopRecord) {
		mFmServiceHandler.removeMessages(MSGID_SET_MUTE);
		Bundle bundle = new Bundle(2);
		bundle.putBoolean(OPTION, mute);
		bundle.putBoolean(STOPRECORD, stopRecord);
		Message msg = mFmServiceHandler.obtainMessage(MSGID_SET_MUTE);
		msg.setData(bundle);
		mFmServiceHandler.sendMessage(msg);
	}

	/**
	 * Mutes around the path switch, then stores the choice so that the next focus gain can restore
	 * speaker mode.
	 */
	public void setSpeakerPhoneOn(boolean on) {
		LOG.print("setSpeakerPhoneOn " + on);
		setMute(true);

		setForceUse(on);

		setMute(false);
		SprdFmUtils.setIsSpeakerModeOnFocusLost(mContext, on);
	}

	/**
	 * Only the mute state changes, whatever level is passed: 0 mutes, anything else unmutes, and
	 * only while powered up. Returns whether the device is open.
	 */
	public boolean setVolume(int transformVolume) {
		if (mIsDeviceOpen) {
			if (mPowerStatus == POWER_UP) {
				if (transformVolume == 0) {
					mFmManager.setMute(true);
				} else {
					mFmManager.setMute(false);
				}
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Sets native mute the way setVolume does, then writes the level as the FM_Volume audio
	 * parameter only if the native call returned 1. When not powered up, res stays 0 and no
	 * parameter is written. Example: getCurVol giving 10 while powered up unmutes and, on a result
	 * of 1, writes FM_Volume=10.
	 */
	public boolean setVolumeEx(int transformVolume) {
		if (mIsDeviceOpen) {
			int res = 0;
			if (mPowerStatus == POWER_UP) {
				if (transformVolume == 0) {
					res = mFmManager.setMute(true);
				} else {
					res = mFmManager.setMute(false);
				}
			}
			if (res == 1) {
				mAudioManager.setParameter("FM_Volume", "" + transformVolume);
				LOG.print("setVolumeEx FM_Volume=" + transformVolume);
			} else {
				LOG.print("res=" + res + " don't setVolumeEx");
			}

			return true;
		} else {
			return false;
		}
	}

	/**
	 * Start intro in the all stations of all bands
	 * 
	 * @see stopIntroAsync()
	 */
	public void startIntroAsync() {
		 if(this.isSeeking())
		 {
			 return;
		 }
		 // A second call while the intro runs stops it, so this entry point toggles.
		 if(mIsIntroing)
		 {
			 stopIntroAsync();
			 return;
		 }
		   
		if (this.isScanning()) {

			boolean ret = CancleScan();
			LOG.print("CancleScan ret = " + ret);
		}
		// Starts at slot 0 and reports state 3. The intro message then walks all 18 presets, five
		// seconds apart.
		mIsIntroing = true;
		notifyStateChange((byte) 3);
		mCurIntroIndex = 0;
		mFmServiceHandler.removeMessages(MSGID_TUNE_STATION_INTRO);
		mFmServiceHandler.sendEmptyMessage(MSGID_TUNE_STATION_INTRO);
	}

	/**
	 * Guards the same way as the tune calls, mutes unless Bluetooth audio is active, resets every
	 * preset to the filler and shows band 0, then queues the scan. sendEmptyMessage leaves arg1 at
	 * 0, and the handler passes arg1 to autoScan as the direction.
	 */
	public void startScanAsync() {
		if(this.isSeeking())
		 {
			 return;
		 }
		 if(mIsIntroing)
		 {
			 stopIntroAsync();
			 return;
		 }
		 if (this.isScanning()) {
			 boolean ret = CancleScan();
			 LOG.print("CancleScan ret = " + ret);
		 }
		if(mbBtVol==false)
		{
			setVolumeEx(0);
		}

		CleanPreFreData();
		ShowFirstBand();
		mFmServiceHandler.removeMessages(MSGID_START_SCAN);
		mFmServiceHandler.sendEmptyMessage(MSGID_START_SCAN);
	}

	/**
	 * The handler reads only arg1. Unlike startScanAsync, this skips the guards, the muting and
	 * the preset reset.
	 */
	public void startScanAsyncFromCurrent(int direction) {
		Message msg = mFmServiceHandler.obtainMessage(MSGID_START_SCAN, direction, 875);
		mFmServiceHandler.removeMessages(MSGID_START_SCAN);
		mFmServiceHandler.sendMessage(msg);
	}

	/**
	 * Acts only when powered up: removes queued scans and seeks and, if a native scan or seek is
	 * running, flags the stop and calls native stopScan. Returns the native result, or false when
	 * nothing native was running.
	 */
	public boolean stopScan() {
		boolean ret = false;
		if (mPowerStatus == POWER_UP) {
			mFmServiceHandler.removeMessages(MSGID_START_SCAN);
			mFmServiceHandler.removeMessages(MSGID_SEEK);
			if (mIsNativeScanning || mIsNativeSeeking) {
				mIsStopScanCalled = true;
				ret = mFmManager.stopScan();
			}
		}
		return ret;
	}

	/**
	 * Queues a tune, replacing any queued one. A running seek blocks it, a running intro is
	 * stopped instead of tuning, and a running scan is cancelled and the tune dropped.
	 */
	public void tuneStationAsync(float frequency) {
		if(this.isSeeking()) {
			return;
		}
		if (mIsIntroing) {
			stopIntroAsync();
			return;
		}
		if (this.isScanning()) {
			boolean ret = CancleScan();
			LOG.print("CancleScan ret = " + ret);
			return;
		}
		LOG.print("tuneStationAsync = " + frequency);

		this.mFmServiceHandler.removeMessages(MSGID_TUNE_STATION);

		Bundle bundle = new Bundle(1);
		bundle.putFloat(FM_FREQUENCY, frequency);
		Message msg = mFmServiceHandler.obtainMessage(MSGID_TUNE_STATION);
		msg.setData(bundle);
		mFmServiceHandler.sendMessage(msg);
	}

	/**
	 * Behaves like the one-argument form but also stores prefebIndex as the band's current preset.
	 * An index of 0 leaves the stored preset untouched.
	 */
	public void tuneStationAsync(float frequency, byte aBandType, int prefebIndex) {
		 if(this.isSeeking())
		 {
			 return;
		 }
		 if(mIsIntroing)
		 {
			 stopIntroAsync();
			 return;
		 }
		 if (this.isScanning()) {
			 boolean ret = CancleScan();
			 LOG.print("CancleScan ret = " + ret);
			 return;
		 }

		LOG.print("tuneStationAsync = " + frequency + " aBandType = " + aBandType + " prefebIndex = " + prefebIndex);
		if (prefebIndex != 0)
			mCurBandindex[aBandType] = prefebIndex;
		this.mFmServiceHandler.removeMessages(MSGID_TUNE_STATION);

		Bundle bundle = new Bundle(1);
		bundle.putFloat(FM_FREQUENCY, frequency);
		Message msg = mFmServiceHandler.obtainMessage(MSGID_TUNE_STATION);
		msg.setData(bundle);
		mFmServiceHandler.sendMessage(msg);
	}

	// band range: 0~2, pre is the preset index, range: 1~6, freq is the frequency
	public void tuneStationIntro(int freq, byte band, int pre) {
		LOG.print("tuneStationAsync = " + freq + " aBandType = " + band + " prefebIndex = " + pre);
		// There are no guards here, because the intro branch of tuneStationAsync would end the
		// intro that calls this. Band and preset are recorded only for a non-zero preset, and freq
		// is scaled by 0.01, so 9000 is queued as 90.0.
		if (pre != 0) {
			mCurBandindex[band] = pre;
			mCurBand = band;
		}
		this.mFmServiceHandler.removeMessages(MSGID_TUNE_STATION);

		Bundle bundle = new Bundle(1);
		bundle.putFloat(FM_FREQUENCY, (float) (freq * 0.01));
		Message msg = mFmServiceHandler.obtainMessage(MSGID_TUNE_STATION);
		msg.setData(bundle);
		mFmServiceHandler.sendMessage(msg);
	}

	/**
	 * Set by the notify*Sound methods and read by getCurVol and by the scan and seek paths, which
	 * skip their muting while Bluetooth audio is active.
	 */
	private boolean mbBtVol = false;
	private boolean	mbNaviVol	= false;
	private boolean mbTtsVol = false;
	
	/**
	 * Chooses the level for setVolumeEx, where 0 mutes. With Bluetooth active: 15 when
	 * key_bt_state is 5 and key_sound_channel is not 1, 0 when it is 1, and 1 for any other
	 * Bluetooth state. Otherwise, TTS or a running scan gives 0, or 1 when TTS is active and
	 * ro.fota.oem matches the compared name. Otherwise, navigation gives the mapped mix level when
	 * the GPS setting type is 1, else 0. With none of these active, the level is 15.
	 */
	private int getCurVol() {

		int curVolume = 0;

		if (mbBtVol) {
			int btstate = SettingTableKey.getIntValue(mContext.getContentResolver(), KEY_BT_STATE);
			if (btstate == 0x05) {
				int sound_channel_state = SettingTableKey.getIntValue(mContext.getContentResolver(), KEY_SOUND_CHANNEL);
				LOG.print("key_sound_channel=" + sound_channel_state);
				if (sound_channel_state != 1) {
					curVolume = 15;
				}
			} else
				curVolume = 1;
			LOG.print("bt vol so radio vol:" + curVolume);
		} else {
			if (mbTtsVol || this.mIsScanning) {
				String fobCpu = SystemProperties.get("ro.fota.oem", "unknow");
				if (mbTtsVol && fobCpu.equalsIgnoreCase("zhidao")) {
					curVolume = 1;
				}
				LOG.print("tts or scan so radio vol:" + curVolume);
			} else {
				if (mbNaviVol) {
					int  gpstype = SettingTableKey.getIntValue(mContext.getContentResolver(), "mcu_other_setting_gps_setting_type");
					if(gpstype==1)
					{
					   int mixvolume = SettingTableKey.getIntValue(mContext.getContentResolver(), "mcu_other_setting_volume_mix",mDefaultMixScale);
					   curVolume = mixingScaleTransformVolume(mixvolume);
					}
					
					LOG.print("navi vol so radio vol:" + curVolume);
				} else {
					curVolume = 15;
				}
			}
		}

		return curVolume;
	}

	/**
	 * Powers down on the handler thread, then reports callback flag 10 through
	 * notifyActivityStateChanged.
	 */
	private void handlePowerDown() {
		powerDown();
		Bundle disenableDatas = new Bundle(1);
		disenableDatas.putInt("callback_flag", 10);
		notifyActivityStateChanged(disenableDatas);
	}

	/**
	 * After a successful power-up, tuneRadioAgain runs, and playFrequency updates the station and
	 * RDS only if it succeeds. The transient-loss flag is cleared whenever power-up succeeds. The
	 * reported frequency is mCurrentStation scaled by 0.01, so a failed power-up reports the
	 * previous station.
	 */
	private void handlePowerUp(Bundle bundle) {
		float frequency = bundle.getFloat(FM_FREQUENCY);

		if (powerUp(frequency)) {
			if (mFmManager.tuneRadioAgain(frequency)) {
				this.playFrequency(frequency);
			}
			mPausedByTransientLossOfFocus = false;
		}
		Bundle enableDatas = new Bundle(2);
		enableDatas.putInt("callback_flag", 9);
		enableDatas.putFloat("key_tune_to_station", (float) (mCurrentStation * 0.01));
		notifyActivityStateChanged(enableDatas);
	}

	/**
	 * Pushes both empty strings through the routes the RDS thread uses. setPs republishes the
	 * current frequency with an empty PS name, and setLRText publishes an empty radio text.
	 */
	public void clearPsAndRt() {
		LOG.print("clearPsAndRt()");

		mPsString = "";
		mRtTextString = "";
		setPs(mPsString);
		setLRText(mRtTextString);
	}

	private final AudioManager.OnAudioFocusChangeListener mAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
		@Override
		public void onAudioFocusChange(int focusChange) {
			LOG.print("onAudioFocusChange " + focusChange);
			switch (focusChange) {
			case AudioManager.AUDIOFOCUS_LOSS:
				synchronized (this) {
				}
				break;

			case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
				synchronized (this) {
				}
				break;

			case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
				synchronized (this) {
				}
				break;

			case AudioManager.AUDIOFOCUS_GAIN:
				synchronized (this) {
				}
				break;

			default:
				break;
			}
		}
	};

	/**
	 * Looks at the first source and sink of each patch; each patch has to have at least one of
	 * both. The result is true only when exactly one mixer-to-device patch exists and it goes to
	 * device type 4 or 8. Example: a single mixer patch to type 4 gives true. Adding a mixer patch
	 * to any other device makes the counts 2 and 1, which gives false. No mixer patches gives
	 * false.
	 */
	private boolean isPatchMixerToEarphone(ArrayList<AudioPatch> patches) {
		boolean result = false;
		int earphoneCount = 0;
		int mixerToDeviceCount = 0;
		for (AudioPatch patch : patches) {
			AudioPortConfig[] sources = patch.sources();
			AudioPortConfig[] sinks = patch.sinks();
			AudioPortConfig sourceConfig = sources[0];
			AudioPortConfig sinkConfig = sinks[0];
			AudioPort sourcePort = sourceConfig.port();
			AudioPort sinkPort = sinkConfig.port();
			LOG.print("isPatchMixerToEarphone " + sourcePort + " ====> " + sinkPort);
			if (sourcePort instanceof AudioMixPort && sinkPort instanceof AudioDevicePort) {
				mixerToDeviceCount++;
				int type = ((AudioDevicePort) sinkPort).type();
				// wired headset or wired headphone
				if (type == 4 || type == 8) {
					earphoneCount++;
				}
			}
		}
		return earphoneCount == 1 && mixerToDeviceCount == earphoneCount ? true : result;
	}

	private void notifyFrequencyChange(Bundle data) {
		byte curBand_temp = mCurBand;
		// Going through the float's decimal string makes 98.1 multiply to exactly 9810 instead of
		// depending on binary rounding of the float.
		BigDecimal bdFrequency = new BigDecimal(Float.toString(data.getFloat("key_tune_to_station")));
		BigDecimal bdMult = new BigDecimal(Float.toString(100f));
		BigDecimal bdResult = bdFrequency.multiply(bdMult);
		int frequency = (int) bdResult.floatValue();
		String PS = "";
		if (data.getString("key_ps_info") != null)
			PS = data.getString("key_ps_info");
		// The preset lookup runs before this band's last frequency is overwritten, and it searches
		// the current band only.
		int pre = GetisPrefabFrequency(frequency);
		LOG.print("notifyFrequencyChange  frequency = " + frequency + "mCurBand = " + mCurBand);
		mCurBandFrequency[mCurBand] = frequency;
		LOG.print("bundle.getFloat(FmConstants.KEY_TUNE_TO_STATION) = " + data.getFloat("key_tune_to_station"));
		try {
			mSprdRadioManager.getCurrentFrequency().setBandType(curBand_temp);
			mSprdRadioManager.getCurrentFrequency().setFrequency(frequency);
			mSprdRadioManager.getCurrentFrequency().setPSName(PS);
			LOG.print("current frequency = " + mSprdRadioManager.getCurrentFrequency() + ",prefeb index0 = " + pre);

		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// Publishes the preset number, -1 when the frequency is in no preset, as data type 1.
		mSprdRadioManager.SetPrestoreNum(pre);
		mSprdRadioManager.notifyDataChange(1, pre);
		try {
			mSprdRadioManager.notifyFrequencyChangeExtenal(mSprdRadioManager.getCurrentFrequency());
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// Band, indexes and last frequencies are persisted on every frequency report, so a restart
		// resumes from here.
		SaveLastPreFrequencyData();
		
		LOG.print("mPowerStatus = " + mPowerStatus + "mIsDeviceOpen = " + mIsDeviceOpen + "mIsSpeakerUsed = " + mIsSpeakerUsed);
	}

	/**
	 * Publishes radio text as data type 12. A bundle without key_rt_info is ignored, but an empty
	 * string is still published.
	 */
	private void notifyRadioLR(Bundle data) {
		if (data.getString("key_rt_info") != null) {
			String rt = data.getString("key_rt_info");
			mSprdRadioManager.setRtMessage_internal(rt);
			mSprdRadioManager.notifyDataChange(12, rt);
		}
	}

	/**
	 * Publishes band ranges as data type 8. The first entry carries the area's lowest station,
	 * highest station and step from SprdFmUtils, and the other two are all zero.
	 */
	private void notifyRadioPoint() {

		RadioPoint am = new RadioPoint(SprdFmUtils.LOWEST_STATION, SprdFmUtils.HIGHEST_STATION, SprdFmUtils.STEP);
		RadioPoint fm1 = new RadioPoint(0, 0, 0);
		RadioPoint fm2 = new RadioPoint(0, 0, 0);
		mSprdRadioManager.setmRadioPoint(new RadioPoint[] { am, fm2, fm1 });
		mSprdRadioManager.notifyDataChange(8);
	}

	/**
	 * Stores the PS name and sends it, through flag 1048593, to notifyRadioPS.
	 */
	private void setPs(String ps) {
		mPsString = ps;
		Bundle b = new Bundle(3);
		b.putInt("callback_flag", 1048593);
		b.putString("key_ps_info", mPsString);
		notifyActivityStateChanged(b);
	}

	/**
	 * Publishes a state code as data type 0. This class uses 2 while scanning or seeking, 3 during
	 * the intro and 1 when these end.
	 */
	public void notifyStateChange(byte what) {
		LOG.print("AWnotifyStateChange = " + what);
		mSprdRadioManager.setState_internal(what);
		mSprdRadioManager.notifyDataChange(0);

	}

	/**
	 * Stores the radio text and sends it, through flag 1048832, to notifyRadioLR.
	 */
	private void setLRText(String rt) {
		mRtTextString = rt;
		Bundle b = new Bundle(3);
		b.putInt("callback_flag", 1048832);
		b.putString("key_rt_info", rt);
		notifyActivityStateChanged(b);
	}

	// Republishes the current frequency so the new PS name reaches the listeners
	private void notifyRadioPS(Bundle data) {
		// The manager holds the frequency in the integer unit, so it is scaled by 0.01 here and
		// multiplied back by 100 in notifyFrequencyChange.
		try {
			data.putFloat("key_tune_to_station", (float) (mSprdRadioManager.getCurrentFrequency().getFrequency()*0.01));
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		this.notifyFrequencyChange(data);
	}

	/**
	 * Routes a callback bundle by its callback_flag. The PS, radio-text, frequency (15) and
	 * scan-done (13) flags reach their handlers, and scan-done moves to band 0's first preset and
	 * republishes the band ranges. Any other flag, and a null bundle, is ignored.
	 */
	private void notifyActivityStateChanged(Bundle bundle) {

		if (bundle != null) {
			int callbackFlag = bundle.getInt("callback_flag");

			switch (callbackFlag) {

			case 1048593:
				notifyRadioPS(bundle);
				break;
			case 1048832:
				notifyRadioLR(bundle);
				break;
			case 15:
				notifyFrequencyChange(bundle);
				break;
			case 13:
				GoToFirstBand();
				notifyRadioPoint();
				break;
			}
		}
	}

	/**
	 * Only command 12 is handled, as a band change; data is ignored.
	 */
	public void sendRadioCommand(byte cmd, byte data) {
		if (cmd == 12) {
			ChangeBand();
		}
	}

	/**
	 * Opens only once. A failed open leaves the flag false, so the next call retries.
	 */
	private boolean openDevice() {
		LOG.print(" openDevice mIsDeviceOpen=" + mIsDeviceOpen);
		if (!mIsDeviceOpen) {

			mIsDeviceOpen = mFmManager.openDev();
			LOG.print(" openDevice mIsDeviceOpen end =" + mIsDeviceOpen);
		}
		return mIsDeviceOpen;
	}

	/**
	 * Runs after a power-up that has already tuned. It records the station, re-applies a speaker
	 * route, queues the RDS setting and returns whether the tuner is powered up.
	 */
	private boolean playFrequency(float frequency) {
		mCurrentStation = SprdFmUtils.computeStation(frequency);

		if (mIsSpeakerUsed) {
			setForceUse(mIsSpeakerUsed);
		}
		setRdsAsync(isRdsSupported());
		return (mPowerStatus == POWER_UP);

	}

	/**
	 * The status becomes POWER_DOWN before the native call, so it reads as down even if that call
	 * fails. RDS polling stops either way. Returns the native result, or true when already down.
	 */
	private boolean powerDown() {
		if(mPowerStatus != POWER_DOWN)
		{
			setRds(false);
			enableFmAudio(false);
			mPowerStatus = POWER_DOWN;
			if (!mFmManager.powerDown()) {
				if (isRdsSupported()) {
					stopRdsThread();
				}
				return false;
			} else {
				if (isRdsSupported()) {
					stopRdsThread();
				}
			}
		}
		return true;
	}

	/**
	 * Audio focus comes first; without it the status stays POWER_DOWN. While the device is opened
	 * and the chip powered at the given frequency, the status reads DURING_POWER_UP. On success,
	 * RDS support is re-evaluated, a 200 ms short mute is broadcast, rendering is enabled and the
	 * level from getCurVol applied. When already powered up, it returns true without retuning.
	 */
	private boolean powerUp(float frequency) {
		if(mPowerStatus != POWER_UP)
		{
			if (!this.requestAudioFocus()) {
				mPowerStatus = POWER_DOWN;
				return false;
			}
			mPowerStatus = DURING_POWER_UP;
			if (!mIsDeviceOpen) {
				openDevice();
			}
			boolean bret = mFmManager.powerUp(frequency);
			LOG.print("powerUp = " + bret);
			if (!bret) {
				mPowerStatus = POWER_DOWN;
				return false;
			} else {
				mPowerStatus = POWER_UP;
				updateRdsEnableState();

				// shortmute also sleeps 30 ms on this thread after broadcasting.
				shortmute(200);
				enableFmAudio(true);
				setVolumeEx(getCurVol());
				return (mPowerStatus == POWER_UP);
			}
		}
		return true;
	}

	/**
	 * Maps the mix setting to a level. 0 gives 0, and n from 1 to 10 gives n + 5, so the default 5
	 * gives 10 and 10 gives 15. Any other value gives 5.
	 */
	public int mixingScaleTransformVolume(int mixingVolume) {
		int transformVolume = 15;
		LOG.print("mcu_other_setting_volume_mix=" + mixingVolume);
		switch (mixingVolume) {
		case 0: {
			transformVolume = 0;
			break;
		}
		case 1: {
			transformVolume = 15 - 9;
			break;
		}
		case 2: {
			transformVolume = 15 - 8;
			break;
		}
		case 3: {
			transformVolume = 15 - 7;
			break;
		}
		case 4: {
			transformVolume = 15 - 6;
			break;
		}
		case 5: {
			transformVolume = 15 - 5;
			break;
		}
		case 6: {
			transformVolume = 15 - 4;
			break;
		}
		case 7: {
			transformVolume = 15 - 3;
			break;
		}
		case 8: {
			transformVolume = 15 - 2;
			break;
		}
		case 9: {
			transformVolume = 15 - 1;
			break;
		}
		case 10: {
			transformVolume = 15 - 0;
			break;
		}
		default:
			transformVolume = 5;
		}

		return transformVolume;
	}

	
	/**
	 * Returns the native result, or -1 without a native call unless the tuner is powered up and
	 * RDS is supported. Scan, seek and tune use it to pause RDS.
	 */
	private int setRds(boolean enable) {
		int setRdsResultValue = -1;
		if (mPowerStatus == POWER_UP && isRdsSupported()) {
			setRdsResultValue = mFmManager.setRdsMode(enable);
		}
		return setRdsResultValue;
	}

	/**
	 * Switches the speaker path and records the choice in mIsSpeakerUsed, which the exit case
	 * checks in order to undo it.
	 */
	private void setForceUse(boolean is) {
		LOG.print("setForceUseSpeaker:" + is);
		mFmManager.setSpeakerEnable(SprdConstants.AudioPath.FM_AUDIO_PATH_SPEAKER, is);
		mIsSpeakerUsed = is;
	}

	/**
	 * Updates whether RDS is enabled and supported.
	 */

	public void updateRdsEnableState() {
		if (mRadioArea != 0 && mRadioArea != 11) {
			LOG.print("radio area not supporte rds");
			mIsRdsSupported = false;
			LOG.print("updateRdsEnableState = " + mIsRdsSupported);
			return;
		}
		FactoryConfigSetting fcSetting = new FactoryConfigSetting();
		if (fcSetting.getPropertiesInteger("rds_open", 0) == 1) {
			mIsRdsSupported = (mFmManager.isRdsSupported() == 1) ? true : false;
		} else {
			LOG.print("rds not open");
			mIsRdsSupported = false;
		}
		fcSetting.release();
		LOG.print("updateRdsEnableState = " + mIsRdsSupported);
	}

	private void releaseAudioPatch() {
		synchronized (this) {
			if (mAudioPatch != null) {
				LOG.print("releaseAudioPatch");
				mAudioPatch = null;
			}
		}
	}

	/**
	 * Returns true without native work when no scan is marked; otherwise returns the native stop
	 * result. mIsScanning itself is cleared only when the scan message finishes.
	 */
	public boolean CancleScan() {
		boolean ret = true;
		if(isScanning())
		{
			ret = mFmManager.stopScan();
		}
		return ret;
	}

	/**
	 * Runs the blocking native scan on the handler thread with RDS paused. If a stop was requested
	 * before the call, the scan is skipped and null is returned; mIsStopScanCalled is cleared
	 * either way. Native values are multiplied by 10, so 875 becomes 8750, and the handler's -100
	 * test sees the scaled value.
	 */
	private int[] startScan(int direction) {
		setRds(false);
		int[] stations = null;
		if (!mIsStopScanCalled) {
			mIsNativeScanning = true;
			stations = mFmManager.autoScan(direction);
			LOG.print("autoScan end");
			mIsNativeScanning = false;
		}
		if (stations != null) {
			// scale the native results to the station unit used here
			for (int i = 0; i < stations.length; i++) {
				stations[i] *= 10;
			}
		}
		setRds(true);
		if (mIsStopScanCalled) {
			mIsStopScanCalled = false;
		}
		return stations;
	}

	/**
	 * When powered up: RDS is paused, PS and RT are cleared and the chip is retuned. On success
	 * RDS is queued again and the station is updated. The level is re-applied whether or not the
	 * tune succeeded. When not powered up, the tuner is powered up at the frequency and
	 * playFrequency records it.
	 */
	private boolean tuneStation(float frequency) {
		boolean bRet = false;
		LOG.print("tuneStation = " + frequency + "mPowerStatus = " + mPowerStatus);
		if (mPowerStatus == POWER_UP) {
			setRds(false);
			clearPsAndRt();
			bRet = mFmManager.tuneRadio(frequency);
			LOG.print("tuneStation00 = " + frequency + "  bRet=" + bRet);
			if (bRet) {
				setRdsAsync(isRdsSupported());
				mCurrentStation = SprdFmUtils.computeStation(frequency);
			}
			setVolumeEx(getCurVol());
		} else if (powerUp(frequency)) {
			bRet = playFrequency(frequency);
		}
		return bRet;
	}

	/**
	 * Polls readRds once per loop, then sleeps one second. PS and radio-text events publish only
	 * changed, trimmed strings. An AF event retunes only while no scan or seek runs and the tuner
	 * is not down.
	 */
	private void startRdsThread() {
		mIsRdsThreadExit = false;
		if (mRdsThread == null) {
			mRdsThread = new Thread() {
				@Override
				public void run() {
					while (!mIsRdsThreadExit) {
						LOG.print("readRds start");
						short events = SprdFmNative.readRds();
						if (mIsRdsThreadExit) {
							break;
						}
						if (events != 0) {
							LOG.print("startRdsThread, is rds events: " + events);
						}
						if (RDS_EVENT_PROGRAMNAME == (events & RDS_EVENT_PROGRAMNAME)) {
							byte[] ps = SprdFmNative.getPs();
							if (ps != null) {
								String psInfo = (new String(ps)).trim();
								if (!mPsString.equals(psInfo)) {
									setPs(psInfo);
								}
							}
						}
						if (RDS_EVENT_LAST_RADIOTEXT == (events & RDS_EVENT_LAST_RADIOTEXT)) {
							byte[] lrText = SprdFmNative.getLrText();
							if (lrText != null) {
								String strLrtext = new String(lrText).trim();
								if (!mRtTextString.equals(strLrtext)) {
									setLRText(strLrtext);
								}
							}
						}
						if (RDS_EVENT_AF == (events & RDS_EVENT_AF)) {
							if (!mIsScanning && !mIsSeeking) {
								if (mPowerStatus == POWER_DOWN) {
									LOG.print("startRdsThread, fm is power down, do nothing.");
								} else {
									short afFreq = SprdFmNative.activeAf();
									// Only a valid AF station that differs from the current one
									// triggers a retune, queued like a user tune.
									if (SprdFmUtils.isValidStation(afFreq) && mCurrentStation != afFreq) {

										if (!mIsScanning && !mIsSeeking) {
											LOG.print("startRdsThread, seek or scan not going,need to tune here");
											tuneStationAsync(SprdFmUtils.computeFrequency(afFreq));
										}
									}
								}
							} else {
								LOG.print("startRdsThread, seek or scan going, no need to tune here");
							}
						}
						LOG.print("readRds end");
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
			};
			mRdsThread.start();
		}
	}

	/**
	 * Does not wait: the old thread sees the flag only after its current readRds or its one-second
	 * sleep ends.
	 */
	private void stopRdsThread() {
		if (mRdsThread != null) {
			mIsRdsThreadExit = true;
			mRdsThread = null;
			clearPsAndRt();
		}

	}

	private synchronized void startRender() {
		mFmManager.setAudioPathEnable(SprdConstants.AudioPath.FM_AUDIO_PATH_HEADSET, true);
	}

	private synchronized void stopRender() {
		mFmManager.setAudioPathEnable(SprdConstants.AudioPath.FM_AUDIO_PATH_NONE, false);
	}

	/**
	 * Reports state 1 even when no intro was running, which happens on every accepted ChangeBand
	 * press.
	 */
	private void stopIntroAsync() {
		LOG.print("stopIntroAsync");
		mIsIntroing = false;
		mFmServiceHandler.removeMessages(MSGID_TUNE_STATION_INTRO);
		notifyStateChange((byte) 1);
	}

	private void initScanStation() {
		for (int i = 0; i < Scanstations.length; i++) {
			Scanstations[i] = PRE_STATION_DEFAULT_FREQUENCY;
		}
	}

	/**
	 * Writes presets 0 to 17: the first 18 values, or all given values padded with the filler.
	 * Example: five stations fill preindex0 to preindex4, and preindex5 to preindex17 get the
	 * filler. stations must not be null while preferences exist. Each put is committed on its own,
	 * then a shell sync is run.
	 */
	private void SavePreFrequencyData(int[] stations) {

		if (mPreferences != null) {
			if (stations.length >= 18) {
				for (int i = 0; i < 18; i++) {
					mEditor.putInt(PRE_INDEX + i, stations[i]);
					mEditor.commit();
				}
			} else {
				for (int i = 0; i < stations.length; i++) {
					mEditor.putInt(PRE_INDEX + i, stations[i]);
					mEditor.commit();
				}
				for (int i = stations.length; i < 18; i++) {
					mEditor.putInt(PRE_INDEX + i, PRE_STATION_DEFAULT_FREQUENCY);
					mEditor.commit();
				}
			}

		}

		try {
			Runtime.getRuntime().exec("sync");
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Writes the counterpart of ReadLastFrequencyData in one commit, then runs a shell sync.
	 */
	private void SaveLastPreFrequencyData() {
		mEditor.putInt(PRE_CURBAND, mCurBand);
		for (int i = 0; i < BAND_COUNT; i++) {
			mEditor.putInt(PRE_CURBANDINDEX + i, mCurBandindex[i]);
			mEditor.putInt(PRE_CURBAND_FREQUENCY + i, mCurBandFrequency[i]);

		}
		mEditor.commit();
		try {
			Runtime.getRuntime().exec("sync");
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * True only for source 4 with mcu_state 1, where a missing mcu_state counts as 1. The scan and
	 * exit cases use the same test.
	 */
	public boolean isInRaidoSource() {
		int source = SettingTableKey.getIntValue(mContext.getContentResolver(), "mcu_current_source");
		int state = SettingTableKey.getIntValue(mContext.getContentResolver(), "mcu_state", 1);
		if (source == 4 && state == 1) {
			LOG.print("Sprd isInRaidoSource  true");
			return true;

		} else {
			LOG.print("Sprd isInRaidoSource  false");
			return false;
		}

	}

	/**
	 * Shows band 0's first preset in the manager without tuning, with an empty PS and preset
	 * number -1.
	 */
	public void ShowFirstBand() {
		mCurBand = 0;

		mSprdRadioManager.setPrefabFrequency_internal(mCurBand, mPrefFrequency[mCurBand]);
		mSprdRadioManager.notifyDataChange(6, (int) mCurBand);
		try {
			mSprdRadioManager.getCurrentFrequency().setBandType(mCurBand);
			mSprdRadioManager.getCurrentFrequency().setFrequency(mPrefFrequency[mCurBand][0].getFrequency());
			mSprdRadioManager.getCurrentFrequency().setPSName("");
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		mSprdRadioManager.SetPrestoreNum(-1);
		mSprdRadioManager.notifyDataChange(1, -1);
	}

	/**
	 * index is 0-based, 0 to 5. Stores the current station in that preset, rebuilds Scanstations
	 * from all 18 presets and sets the band's 1-based index. Example: band 1, index 2 writes
	 * Scanstations[8] and sets mCurBandindex[1] to 3. The flag-15 bundle then runs
	 * notifyFrequencyChange, which finds the preset and saves the last-state keys, and all presets
	 * are persisted.
	 */
	public void saveCurrentFrequency(byte index) {
		LOG.print("saveCurrentFrequency  aIndex" + index + "mCurBand = " + mCurBand + "mCurrentStation = "
				+ mCurrentStation);
		mPrefFrequency[mCurBand][index].setFrequency(mCurrentStation);
		for (int i = 0; i < BAND_PRE_STATION_COUNT; i++) {
			Scanstations[i] = mPrefFrequency[0][i].getFrequency();
			Scanstations[i + 6] = mPrefFrequency[1][i].getFrequency();
			Scanstations[i + 12] = mPrefFrequency[2][i].getFrequency();
		}
		Scanstations[mCurBand * 6 + index] = mCurrentStation;
		mCurBandindex[mCurBand] = index + 1;
		Bundle bundle = new Bundle(3);
		bundle.putInt("callback_flag", 15);
		bundle.putFloat("key_tune_to_station", (float) (mCurrentStation * 0.01));
		notifyActivityStateChanged(bundle);
		mSprdRadioManager.setPrefabFrequency_internal(mCurBand, mPrefFrequency[mCurBand]);
		mSprdRadioManager.notifyDataChange(6, (int) mCurBand);
		SavePreFrequencyData(Scanstations);
	}

	/**
	 * Returns -1 unless powered up. The blocking native seek runs with RDS paused, scan state 1
	 * for up or 2 for down, and 0 afterwards. Any pending stop request is cleared once it returns.
	 */
	float seekStation(float frequency, boolean isUp) {
		if (mPowerStatus != POWER_UP) {
			return -1;
		}

		setRds(false);
		mIsNativeSeeking = true;
		if (isUp) {
			mSprdRadioManager.setCurrentScanState(1);
		} else {
			mSprdRadioManager.setCurrentScanState(2);
		}
		float rel = mFmManager.seekStation(frequency, isUp);
		mSprdRadioManager.setCurrentScanState(0);
		mIsNativeSeeking = false;
		mIsStopScanCalled = false;
		return rel;
	}

	/**
	 * A running scan is cancelled but the seek is still queued, whereas tuneStationAsync drops its
	 * tune in that case.
	 */
	public void seekStationAsync(float frequency, boolean isUp) {
		 if(this.isSeeking())
		 {
			 return;
		 }
		 if(mIsIntroing)
		 {
			 stopIntroAsync();
			 return;
		 }
		 if (this.isScanning()) {
			 boolean ret = CancleScan();
			 LOG.print("CancleScan ret = " + ret);
		 }
		mFmServiceHandler.removeMessages(MSGID_SEEK);
		Bundle bundle = new Bundle(2);
		bundle.putFloat(FM_FREQUENCY, frequency);
		bundle.putBoolean(OPTION, isUp);
		Message msg = mFmServiceHandler.obtainMessage(MSGID_SEEK);
		msg.setData(bundle);
		mFmServiceHandler.sendMessage(msg);
	}

	/**
	 * Broadcasts the short-mute request with its duration, then blocks the calling thread for 30
	 * ms.
	 */
	private void shortmute(int i) {
		LOG.print("shortmute time =" + i);
		Intent intent = new Intent("com.fentavan.ACTION_REQUEST_SHORT_MUTE");
		intent.putExtra("extra_short_mute_time", i);
		mContext.sendBroadcast(intent);
		try {
			Thread.sleep(30);
		} catch (Exception e) {

		}
	}

	/**
	 * Every queued request runs on the FmRadioServiceThread looper. A scan or seek therefore holds
	 * back every later message until the native call returns.
	 */
	class FmRadioServiceHandler extends Handler {
		public FmRadioServiceHandler(Looper paramLooper) {
			super(paramLooper);
		}

		@Override
		public void handleMessage(Message msg) {
			LOG.print("FmRadioServiceHandler handleMessage msg.what= " + msg.what);
			boolean isSeekStation;
			switch (msg.what) {
			case MSGID_POWER_UP: {
				Bundle data = msg.getData();
				handlePowerUp(data);
			}
				break;
			case MSGID_POWER_DOWN: {
				handlePowerDown();
			}
				break;
			case MSGID_SET_MUTE: {
				Bundle data = msg.getData();
				boolean stopRecord = data.getBoolean(STOPRECORD);
				boolean isMute = data.getBoolean(OPTION);

				// Muting without stopRecord only zeroes the FM_Volume parameter and leaves
				// mIsMuted unchanged.
				if (isMute && !stopRecord) {
					mAudioManager.setParameter("FM_Volume", "0");
				} else {
					setMute(isMute);
				}
				Bundle mutedatas = new Bundle(2);
				mutedatas.putInt("callback_flag", 7);
				mutedatas.putBoolean("stopRecord", stopRecord);
				notifyActivityStateChanged(mutedatas);
			}
				break;

			case MSGID_TUNE_STATION: {

				Bundle data = msg.getData();
				float frequency = data.getFloat(FM_FREQUENCY);
				boolean bRet = tuneStation(frequency);
				LOG.print("FmRadioServiceHandler handleMessage tuneStation = " + frequency + " isTune = " + bRet);
				float frequencyEx = frequency;
				// A failed tune reports the station still set instead of the requested one.
				if (!bRet)
					frequencyEx = SprdFmUtils.computeFrequency(mCurrentStation);

				Bundle datas = new Bundle(3);
				datas.putInt("callback_flag", 15);
				datas.putBoolean("key_is_tune", bRet);
				datas.putFloat("key_tune_to_station", frequencyEx);

				notifyActivityStateChanged(datas);
			}
				break;
			case MSGID_START_SCAN: {
				
				notifyStateChange((byte) 2);
				int[] stations = null;
				mIsScanning = true;
				// Powers up at the default station only if the tuner is not already up; otherwise
				// the scan starts from the current tuning.
				if (powerUp(SprdFmUtils.DEFAULT_STATION_FLOAT)) {
					int direction = msg.arg1;
					mSprdRadioManager.setCurrentScanState(3);
					if(mbBtVol==false)
					{
						setVolumeEx(0);
					}
					stations = startScan(direction);
					mSprdRadioManager.setCurrentScanState(0);
				}
				// If the radio source was left during the scan, the results are discarded and an
				// exit is requested.
				if (!isInRaidoSource()) {
					mIsScanning = false;
					notifyStateChange((byte) 1);
					ExitFm();
					break;
				}

				boolean FindStation = false;
				// A null result, from a failed power-up or a stop before the scan began, takes the
				// else branch, where updateStations only reloads and republishes the stored
				// presets.
				if (stations != null && stations[0] == -100) {
					// nothing find
					stations = new int[] { -1, 0 };
					FindStation = false;
					if (mIsAudioFocusHeld) {
						setMute(false);
					}
				} else {
					stations = updateStations(stations);
					FindStation = true;
					if (mIsAudioFocusHeld) {
						tuneStationAsync(SprdFmUtils.computeFrequency(mCurrentStation));
					}
				}

				// After a scan, each band starts again at its first preset with index 1.
				for (int i = 0; i < mCurBandFrequency.length; i++) {
					mCurBandFrequency[i] = mPrefFrequency[i][0].getFrequency();
					mCurBandindex[i] = 1;
				}

				Bundle datas = new Bundle(4);
				datas.putInt("callback_flag", 13);
				datas.putInt("key_station_num", stations[1]);
				datas.putBoolean("key_is_scan", FindStation);
				mIsScanning = false;
				notifyActivityStateChanged(datas);
				notifyStateChange((byte) 1);
			}
				break;

			case MSGID_SET_RDS: {
				boolean bVerify = msg.getData().getBoolean(OPTION);
				setRds(bVerify);
				if (bVerify) {
					// The RDS thread follows the requested mode even when setRds returned -1.
					startRdsThread();
				} else {
					stopRdsThread();
				}
			}
				break;
			case MSGID_SEEK: {
				notifyStateChange((byte) 2);
				Bundle data = msg.getData();
				float frequency;
				mIsSeeking = true;
				if(mbBtVol==false)
				{
					setVolumeEx(0);
				}
				// The level is restored afterwards whether or not the seek found a station.
				frequency = seekStation(data.getFloat(FM_FREQUENCY), data.getBoolean(OPTION));
				int stationNum = SprdFmUtils.computeStation(frequency);
				// A result that is not a valid station leaves the tuner where it was, and the
				// previous station is reported.
				if (SprdFmUtils.isValidStation(stationNum)) {
					isSeekStation = tuneStation(frequency);
				} else {
					isSeekStation = false;
				}

				setVolumeEx(getCurVol());
				float valueFre = frequency;
				if (!isSeekStation)
					valueFre = SprdFmUtils.computeFrequency(mCurrentStation);
				Bundle datas = new Bundle(2);
				datas.putInt("callback_flag", 15);
				datas.putBoolean("key_is_tune", isSeekStation);
				datas.putFloat("key_tune_to_station", valueFre);

				notifyActivityStateChanged(datas);
				mIsSeeking = false;
				notifyStateChange((byte) 1);
			}
				break;
			case MSGID_TUNE_STATION_INTRO: {

				int freOfCurIntro;
				// Slot to band and preset: slot 7 gives band 1 and preset 2.
				byte bandInterO = (byte) (mCurIntroIndex / BAND_PRE_STATION_COUNT);
				byte preInterOIndex = (byte) (mCurIntroIndex % BAND_PRE_STATION_COUNT);
				preInterOIndex++;
				LOG.print("mCurIntroIndex = " + mCurIntroIndex + " aBandType = " + bandInterO + " prefebIndex = " + preInterOIndex);
				// With mIsIntroing still set, the three-argument tuneStationAsync takes its intro
				// branch. It calls stopIntroAsync, which clears the flag and reports state 1, and
				// returns without queuing a tune.
				if (mCurIntroIndex == BAND_PRE_STATION_COUNT * 3) {
					// all presets played, return to the first one
					tuneStationAsync((float) (mPrefFrequency[0][0].getFrequency() * 0.01), (byte) 0, 1);
					notifyPrefabFrequencyChange();
				} else {
					freOfCurIntro = mPrefFrequency[mCurIntroIndex / BAND_PRE_STATION_COUNT][mCurIntroIndex % BAND_PRE_STATION_COUNT]
							.getFrequency();
					tuneStationIntro(freOfCurIntro, bandInterO, preInterOIndex);
					notifyPrefabFrequencyChange();
					mCurIntroIndex++;
					// Slot 18 is still queued, five seconds later, and it ends the walk.
					if (mCurIntroIndex <= BAND_PRE_STATION_COUNT * 3)
						mFmServiceHandler.sendEmptyMessageDelayed(MSGID_TUNE_STATION_INTRO, 5 * 1000);
				}

				return;
			}
			case MSGID_EXIT_DEVICE: {
				int source = SettingTableKey.getIntValue(mContext.getContentResolver(), "mcu_current_source");
				int state = SettingTableKey.getIntValue(mContext.getContentResolver(), "mcu_state", 1);
				LOG.print("source=" + source + " mcustate=" + state);
				// The device stays up if the radio source became active again before this message
				// ran.
				if (source == 4 && state == 1) {
					return;
				}

				/** Remove the SPEAKER mode before close the device. */
				if (mIsSpeakerUsed) {
					setForceUse(false);
					SprdFmUtils.setIsSpeakerModeOnFocusLost(mContext, false);
				}
				// The speaker route is undone first, then power down comes before close.
				powerDown();
				closeDevice();
				Bundle datas = new Bundle(1);
				datas.putInt("callback_flag", 11);
				notifyActivityStateChanged(datas);
				// Cleared only after the device is closed, so InitFM keeps deferring until this
				// point.
				isPowerDowning = false;
				try {
					Runtime.getRuntime().exec("sync");
				} catch (IOException e) {
					e.printStackTrace();
				}
				break;

			}
			case MSGID_ACTIVE_AF: {
				activeAf();
			}
				break;
			case MSGID_UI_FM_QUERY_INFO: {
				LOG.print("MSGID_UI_FM_QUERY_INFO");

				mSprdRadioManager.setPrefabFrequency_internal(mCurBand, mPrefFrequency[mCurBand]);
				mSprdRadioManager.notifyDataChange(6, (int) mCurBand);
				try {
					mSprdRadioManager.notifyFrequencyChangeExtenal(mSprdRadioManager.getCurrentFrequency());
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
				break;
			case MSGID_CTO_TUNE:
				// Only drops further queued copies of itself.
				removeMessages(MSGID_CTO_TUNE);
				break;
			case MSGID_DELAY_HANDLE_POWERUP:
				int source = SettingTableKey.getIntValue(mContext.getContentResolver(), "mcu_current_source");
				LOG.print("FmRadioServiceHandler pre power Up current_source = " + source);
				if (source == 4) {
					LOG.print("FmRadioServiceHandler pre power Up isPowerDowning = " + isPowerDowning);
					// Retries every 300 ms until neither a call nor an exit is in progress.
					if (IsBtCalling() || isPowerDowning)// is phone calling ,return ,or continue
					{
						mFmServiceHandler.sendEmptyMessageDelayed(MSGID_DELAY_HANDLE_POWERUP, 300);
					} else {
						InitFM();
					}
				}
				break;

			case MSGID_SET_RDS_FOR_ONCE: {
				LOG.print("handle MSGID_SET_RDS_FOR_ONCE");
				mFmServiceHandler.removeMessages(MSGID_SET_RDS_FOR_ONCE);
				Bundle datas = new Bundle(1);
				datas.putInt("callback_flag", 1048577);
				notifyActivityStateChanged(datas);
				break;
			}

			case MSGID_AUDIOFOCUS_CHANGED:

				int audioFocus = msg.getData().getInt("key_audiofocus_changed");
				updateAudioFocus(audioFocus);
				LOG.print(" MSGID_AUDIOFOCUS_CHANGED ");
				break;

			}
		}
	}

	/**
	 * Permanent loss powers down. Transient loss also powers down, but remembers whether the tuner
	 * was up. Ducking mutes. Gain restores speaker mode and, after a transient loss, powers back
	 * up, then unmutes.
	 */
	private void updateAudioFocus(int audioFocus) {
		switch (audioFocus) {
		case AudioManager.AUDIOFOCUS_LOSS:
			mPausedByTransientLossOfFocus = false;
			handlePowerDown();
			break;

		case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
			if (mPowerStatus == POWER_UP) {
				mPausedByTransientLossOfFocus = true;
			}
			handlePowerDown();
			break;

		case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
			// Ducking mutes through the FM_Volume parameter only, because stopRecord is false.
			setMuteAsync(true, false);
			break;

		case AudioManager.AUDIOFOCUS_GAIN:
			if (SprdFmUtils.getIsSpeakerModeOnFocusLost(mContext)) {
				setForceUse(true);
				SprdFmUtils.setIsSpeakerModeOnFocusLost(mContext, false);
			}

			LOG.print("updateAudioFocus mShouldNotPowerUp:" + mShouldNotPowerUp + ",mPausedByTransientLossOfFocus:"
					+ mPausedByTransientLossOfFocus);
			if (mShouldNotPowerUp) {
				mShouldNotPowerUp = false;
				mPausedByTransientLossOfFocus = false;
				break;
			}
			// Only a tuner that a transient loss powered down is brought back. handlePowerUp runs
			// directly, since this already runs on the handler thread.
			if (mPowerStatus != POWER_UP && mPausedByTransientLossOfFocus) {
				mFmServiceHandler.removeMessages(MSGID_POWER_UP);
				mFmServiceHandler.removeMessages(MSGID_POWER_DOWN);
				Bundle bundle = new Bundle(1);
				bundle.putFloat(FM_FREQUENCY, SprdFmUtils.computeFrequency(mCurrentStation));
				handlePowerUp(bundle);
			}
			// Unmuting goes through setMute, because only a mute with stopRecord false skips it.
			setMuteAsync(false, false);
			break;
		}
	}
}
