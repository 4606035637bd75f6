/*
 * Drives an FM/AM tuner through AWNative: power, tuning, step tuning, seeking, whole-band scans,
 * preset cycling and timed preset previews, with each change reported to AWRadioManager. Most
 * requests are posted as messages to FmRadioServiceHandler, which runs on its own HandlerThread.
 * Seeks and whole-band scans run on a separate thread that posts progress and results back to that
 * handler. The current band (0–2 FM, 3–4 AM), each band's last slot and frequency, and the preset
 * grid live in fields that are persisted in SharedPreferences, with the presets mirrored in the
 * flat Scanstations array at six per band. A one-second heartbeat message re-initialises the tuner
 * when it is found down, and the area setting chooses default presets and band limits.
 */
package com.fentavan.radio.arm.allwinner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Hardware;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.os.SystemClock;
import android.provider.Settings;

import com.android.utils.log.JLog;
import com.android.utils.utils.PlatformUtils;
import com.android.utils.utils.ReflectUtil;
import com.fentavan.app.NwdFmManager;
import com.fentavan.kernel.source.SettingTableKey;
import com.fentavan.kernel.utils.KernelProtocal;
import com.fentavan.radio.service.NewRdsManager;
import com.fentavan.radio.service.Util;
import com.fentavan.radio.service.data.Frequency;
import com.fentavan.radio.service.data.RadioPoint;

import java.io.IOException;
import java.util.Arrays;

public class AWFMFeature {
	private static final JLog LOG=new JLog("AWFMFeature",true,3);
	/**
	 * Settings-table keys. The scan thread sets the scan-state key to 1 for the length of a seek
	 * or scan and to 0 afterwards. setAudioFMMode writes the audio-mode key, the constructor
	 * resets it to 0, and the heartbeat sets it back to 1 once initialisation has finished.
	 */
	public static final String KEY_ARM_FM_SCAN_STATE="key_arm_fm_scan_state";
	public static final String KEY_ARM_FM_AUDIO_MODE="key_arm_fm_audio_mode";
	
	/**
	 * Preference key prefixes. PRE_INDEX plus a flat index (band * 6 + slot) stores one preset
	 * frequency, for example "preindex8" is band 1, slot 3. The PRE_CURBAND* prefixes plus a band
	 * number store that band's last selected slot and last frequency.
	 */
	private static final String PRE_INDEX = "preindex";
	private static final String PRE_CURBAND = "pre_curband";
	private static final String PRE_CURBANDINDEX = "pre_curband_index";
	private static final String PRE_CURBAND_FREQUENCY = "pre_curband_frequency";
	private static final String PRE_AERA="pre_area";
	private static final String PREFERENCE_PRE_FREQUENCY = "pre_frequency_Data";
	private static final String LOC_SWITCH = "loc_switch";
	private static final String ST_SWITCH = "st_switch";
	private static final String OPTION = "option";
	private static final String STOPRECORD = "stopRecord";

	private static final String FM_FREQUENCY = "frequency";
	private static final String FM_FREQUENCY_SCANINDEX = "Scean_Index";
	private static final String FM_FREQUENCY_STRENGTH = "fre_strength";
	/**
	 * Six preset slots per band. The same constant sets both dimensions of mPrefFrequency and the
	 * stride of every flat index used here.
	 */
	private static final int BAND_PRE_STATION_COUNT = 6;
	/**
	 * Values of mPowerStatus. powerUp moves it from POWER_DOWN through DURING_POWER_UP to
	 * POWER_UP, and powerDown moves it back.
	 */
	public static int POWER_UP = 0;
	public static int DURING_POWER_UP = 1;
	public static int POWER_DOWN = 2;
	/**
	 * Current band, shared by every instance because it is static. IsFmMode treats 0–2 as FM and
	 * IsAmMode treats 3–4 as AM. It only reaches 3 or 4 when BAND_COUNT is 5.
	 */
	private static byte mCurBand = 0;
	/**
	 * Last selected preset slot for each band, 1-based (1–6). GetisPrefabFrequency and the prefeb
	 * methods read it, and tuneStationAsync, saveCurrentFrequency and PROCESS_FINISHED write it.
	 */
	private static int mCurBandindex[] = { 1, 1, 1, 1, 1, 1 };
	/**
	 * Last tuned frequency for each band. The first three entries are FM values and the last three
	 * are AM values, matching how InitFirstPreData and ReadLastFrequencyData fill them.
	 */
	private static int mCurBandFrequency[] = { 8750, 8750, 8750, 531, 531, 531 } ;
	/**
	 * First-run presets in flat layout, 36 entries. Entries 0–17 are the three FM bands and 18–35
	 * are AM. InitFirstPreData overwrites them from the area tables before ReadPreFrequencyData
	 * copies them into mPrefFrequency.
	 */
	private static int mFirstPreFrequency[] = { 8750, 9000, 9800, 10600, 10800,8750,8750,8750,8750,8750,8750,8750,8750,8750,8750,8750,8750,8750,531,603,999,1404,1620,531,531,531,531,531,531,531,531,531,531,531,531,531 };
	/**
	 * Raised to 5 by ReadSupportAM when the tuner reports AM support. It bounds every loop over
	 * bands and over flat preset indexes.
	 */
	private static int BAND_COUNT = 3;
	/**
	 * Fill values for cleared or missing presets. InitPreConstData and InitFirstPreData replace
	 * both with column 5 of the current area's tables.
	 */
	private static int PRE_STATION_DEFAULT_FREQUENCY_FM = 8750;
	private static int PRE_STATION_DEFAULT_FREQUENCY_AM = 531;
	/**
	 * Scan buffers. ScanstationsFM/AM hold stations in the order found and the Stren arrays hold
	 * the matching seek result. Scanstations is the flat preset list: FM at 0–17 and AM at 18 and
	 * up.
	 */
	static int ScanstationsFM[] = new int[100];
	static int ScanstationsAM[] = new int[100];
	static int Scanstations[] = new int[50];
	static int ScanstationsStrenFM[] = new int[100];
	static int ScanstationsStrenAM[] = new int[100];
	/**
	 * Time of the last accepted band change. ChangeBand and sendRadioCommand refuse a new change
	 * within 500 ms of it.
	 */
	static long lastChangeBandTime=0;
	static boolean isSupportAM=false;
	/**
	 * ChangeBand clears this flag and notifyFrequencyChange sets it again. A second band change is
	 * therefore refused until the tune it queued has reported back.
	 */
	static boolean ChangebandSuccessFlag=true;
	/**
	 * UseArmMute copies isSupportAM. When it is true, ReadSupportAM sets DelaySendTurnMsgTime to
	 * 200 ms, and every queued tune message is delayed by that amount.
	 */
	static boolean UseArmMute=false;
	static int DelaySendTurnMsgTime=0;
	/**
	 * ExitFm sets this to 1 and powerDown sets it to 0. While it is 1, InitFM and PreInitFM do not
	 * treat an already-running tuner as ready, and the pre-power-up retry loop keeps waiting.
	 */
	static int ExitFMState=0;
	/**
	 * Counts consecutive heartbeat ticks in which the radio source is active but the tuner is not
	 * up. The third such tick forces InitFM.
	 */
	static int mSourceFMRateCount=0;
	/**
	 * Handshake with the scan thread. ScanWholeStation clears it when it reports a station, and
	 * the PROCESS_UPDATE_LIST handler sets it once the list has been saved.
	 */
	private boolean mbUpdateScanDataFinish;
	
	/**
	 * Valid range is 0–11, enforced by getRadioArea and InitRadioArea.
	 */
	private static int mRadioArea=2;
	
	private boolean mIsScanning = false;
	private boolean mIsIntroing = false;
	/**
	 * Set by stopScan so that a queued AUTO_SEARCH reaching startScan does not start a thread. The
	 * scan thread clears it when it ends, and so does startScanAsync.
	 */
	private boolean mIsStopScanCalled = false;
	private int mPowerStatus = POWER_DOWN;
	private boolean mIsServiceInited = false;
	/**
	 * InitFM refuses to run again within 800 ms of the last accepted start.
	 */
	static long mLastInitTime=0;
	
	private Context mContext = null;
	private AudioManager mAudioManager = null;
	public boolean mIsAudioFocusHeld = false;;

	private boolean mPausedByTransientLossOfFocus = false;

	private FmServiceBroadcastReceiver mBroadcastReceiver = null;

	private boolean mIsMuted = false;
	private boolean mShouldNotPowerUp = false;
	/**
	 * Changed only by a successful AWNative.setFrequency in tuneStation, or by setFrequency().
	 * Notifications report this value, not the requested one.
	 */
	private int mCurrentStation = AWFmUtils.DEFAULT_STATION;
	AWRadioManager mAWRadioManager;
	/**
	 * Preset grid: the row is the band and the column is the 0-based slot. Rows 0 to BAND_COUNT-1
	 * are rebuilt by ReadPreFrequencyData and the Clean methods.
	 */
	private Frequency mPrefFrequency[][] = new Frequency[BAND_PRE_STATION_COUNT][BAND_PRE_STATION_COUNT];
	
	/**
	 * Flat preset index (band * 6 + slot) for the next INTRO_STATION step. It starts at 0 for FM
	 * and at 18 for AM.
	 */
	int mCurIntroIndex = 0;
	int mCurPlayIndex = 0;
	/**
	 * Number of stations found by the current whole-band scan, set by PROCESS_UPDATE_LIST and
	 * reset to 0 by the Clean methods. The Sort methods choose between copying and
	 * strength-sorting by this count.
	 */
	int mCurFindFMStationCount = BAND_COUNT * BAND_PRE_STATION_COUNT;
	int mCurFindAMStationCount = BAND_COUNT * BAND_PRE_STATION_COUNT;
	private boolean CurstereoChange=true;
	/**
	 * Set to 0 at the start of InitFM and to 1 at the end of InitRadioView. The heartbeat only
	 * restores the audio mode when it is 1.
	 */
	private int mRadioInitState=0;
	private int mDefaultRadioArea=2;
	
	/**
	 * One shared editor is used for most writes, and each write is followed by its own commit. The
	 * FirstRun flag is written through separate editors.
	 */
	SharedPreferences mPreferences;
	SharedPreferences.Editor mEditor;
	/**
	 * Registered by requestAudioFocus. Each case only logs the change and enters an empty
	 * synchronized block on the listener.
	 */
	private final AudioManager.OnAudioFocusChangeListener mAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
		public void onAudioFocusChange(int focusChange) {
			LOG.print("onAudioFocusChange " + focusChange);
			switch (focusChange) {
			case AudioManager.AUDIOFOCUS_GAIN:
				synchronized (this) {
				}
				break;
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
			default:
				break;
			}
		}
	};
	/**
	 * mIsScanThreadExit is the only stop signal the scan loops read. They poll it once per
	 * frequency step, and stopScanThread sets it.
	 */
	private Thread mScanThread = null;
	private boolean mIsScanThreadExit = false;
	private FmRadioServiceHandler mFmServiceHandler = null;

	/**
	 * Order matters. The area is read before AWFmUtils.InitArea sets band limits, and the handler
	 * thread exists before the first heartbeat (message 34) is posted one second later.
	 * ReadSupportAM then sets BAND_COUNT before any preset is loaded, and the area observer is
	 * registered last.
	 */
	public AWFMFeature(Context aContext, AWRadioManager aAWRadioManager) {
		mContext = aContext;
		this.mAWRadioManager = aAWRadioManager;
		mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
		mPreferences = mContext.getSharedPreferences(PREFERENCE_PRE_FREQUENCY, Context.MODE_PRIVATE);
		mEditor = mPreferences.edit();
		mDefaultRadioArea=Util.getDefaultRadioArea();
		mRadioArea=getRadioArea();
		AWFmUtils.InitArea(mRadioArea);
		registerFmBroadcastReceiver();
		
		SettingTableKey.writeDataToTable(mContext.getContentResolver(), KEY_ARM_FM_AUDIO_MODE, 0);
		HandlerThread newHandlerThread = new HandlerThread("FmRadioServiceThread");
		newHandlerThread.start();
		mFmServiceHandler = new FmRadioServiceHandler(newHandlerThread.getLooper());
		mFmServiceHandler.sendEmptyMessageDelayed(34,1000);
		ReadSupportAM();
		registerAreaDbLister();
	}
	
	/**
	 * Reads the area with mDefaultRadioArea as the default. A stored value outside 0–11 is
	 * overwritten in the table with the default, so a stored 15 comes back as mDefaultRadioArea
	 * and stays that way on later reads.
	 */
	public final int getRadioArea(){
		int area=SettingTableKey.getIntValue(mContext.getContentResolver(), "mcu_radio_area_current",mDefaultRadioArea);
		if(area<0||area>11){
			SettingTableKey.writeDataToTable(mContext.getContentResolver(), "mcu_radio_area_current", mDefaultRadioArea);
			area=mDefaultRadioArea;
			LOG.print("getRadioArea error and fix area to detault");
		}
		return area;
	}
	
	/**
	 * Applies the area from the settings table, not from any argument. Setting FirstRun to true
	 * makes ReadPreFrequencyData replace all saved presets with the area defaults. It then tunes
	 * band 0 at its first default frequency.
	 */
	private void ChangeRadioArea(){
		LOG.print("----------ChangeRadioArea-----------"+"mRadioArea = " + mRadioArea + "  new area = " + getRadioArea());	
		mRadioArea=getRadioArea();
		AWNative.setArea(mRadioArea);
		AWFmUtils.InitArea(mRadioArea);
		InitFirstPreData(mRadioArea);
		InitPreConstData(mRadioArea);
		SharedPreferences.Editor editor = mPreferences.edit();
	 	editor.putBoolean("FirstRun",true);
	 	editor.commit();
	 	notifyRadioPoint();
		ReadPreFrequencyData();
		GoToFirstBand();
	}
	
	/**
	 * Out-of-range input falls back to mDefaultRadioArea. When the area differs, the whole area
	 * and its presets are reapplied. When it matches, only the chip, the band limits and the fill
	 * constants are refreshed, and saved presets are kept.
	 */
	private void InitRadioArea(int area){
		LOG.print("-------------------InitRadioArea-------------------");
		if(area<0||area>11){
			area=mDefaultRadioArea;
		}
		if(mRadioArea!=area){
			mRadioArea=area;
			AWNative.setArea(mRadioArea);
			ChangeRadioArea();
		}else{
			AWNative.setArea(mRadioArea);
			AWFmUtils.InitArea(mRadioArea);
			InitPreConstData(mRadioArea);
			notifyRadioPoint();
		}
		NewRdsManager.getInstance().updateRdsState(null);
	}
	/**
	 * Returns the power state, not the result of setFrequency, and does not update
	 * mCurrentStation.
	 */
	private boolean playFrequency(int aFrequency) {
		AWNative.setFrequency(aFrequency);
		enableFmAudio(true);
		setMute(false);
		return (mPowerStatus == POWER_UP);
	}

	/**
	 * Mutes before changing state, because setMute does nothing unless the state is POWER_UP.
	 * Returns true in every case.
	 */
	private boolean powerDown() {
		ExitFMState=0;
		LOG.print("powerDown"+"  ExitFMState = " + ExitFMState);
		if (mPowerStatus != POWER_DOWN) {
			setMute(true);
			enableFmAudio(false);
			mPowerStatus = POWER_DOWN;
		}
		return true;
		
	}

	/**
	 * Returns true without touching the chip when already powered up. DURING_POWER_UP covers the
	 * native call so that InitFM sees a start in progress, and on success the audio starts muted.
	 */
	private boolean powerUp() {
		boolean bRet = true;
		if (mPowerStatus != POWER_UP) {
			mPowerStatus = DURING_POWER_UP;
			bRet = AWNative.powerUp();
			LOG.print("powerUp = " + bRet);
			if (!bRet) {
				mPowerStatus = POWER_DOWN;
				bRet = false;
			} else {
				mPowerStatus = POWER_UP;
				setMute(true);
				if (mPowerStatus != POWER_UP) {
					bRet = false;
				}
			}
		}
		return bRet;
	}

	public void abandonAudioFocus() {
	}

	private void enableFmAudio(boolean enable) {
	}

	/**
	 * Drops the focus-held flag, stops any scan or preview, then lets the handler thread apply the
	 * focus change.
	 */
	private void focusChanged(int focusChange) {
		mIsAudioFocusHeld = false;
		if (mIsIntroing || mIsScanning) {
			stopScan();
		}
		updateAudioFocusAync(focusChange);
	}

	/**
	 * Powers down and passes a callback bundle with flag 10 to notifyActivityStateChanged.
	 */
	private void handlePowerDown() {
		powerDown();
		Bundle bundle = new Bundle(1);
		bundle.putInt("callback_flag", 10);
		notifyActivityStateChanged(bundle);

	}

	
	/**
	 * Tunes only if power-up succeeds, but the callback bundle is built either way. It reports
	 * mCurrentStation rather than the requested frequency.
	 */
	private void handlePowerUp(Bundle aBundle) {
		int frequency = aBundle.getInt(FM_FREQUENCY);
		 if (powerUp())
		 {
		 playFrequency(frequency);
		 mPausedByTransientLossOfFocus = false;
		 }
		Bundle bundle = new Bundle(2);
		bundle.putInt("callback_flag", 9);
		bundle.putInt("key_tune_to_station", mCurrentStation);
		notifyActivityStateChanged(bundle);

	}

	/**
	 * Resets the AM part of Scanstations (index 18 to the end) and both AM scan buffers, setting
	 * every strength to 0.
	 */
	private void initAMScanStation() {
		for (int i = 6 * 3; i < Scanstations.length; i++) {
			Scanstations[i] = PRE_STATION_DEFAULT_FREQUENCY_AM;
		}
		for (int i = 0; i < ScanstationsAM.length; i++) {
			ScanstationsAM[i] = PRE_STATION_DEFAULT_FREQUENCY_AM;
			ScanstationsStrenAM[i]=0;
		}
	}

	/**
	 * Resets the 18 FM entries of Scanstations and both FM scan buffers.
	 */
	private void initFMScanStation() {
		for (int i = 0; i < 6 * 3; i++) {
			Scanstations[i] = PRE_STATION_DEFAULT_FREQUENCY_FM;
		}
		for (int i = 0; i < ScanstationsFM.length; i++) {
			ScanstationsFM[i] = PRE_STATION_DEFAULT_FREQUENCY_FM;
			ScanstationsStrenFM[i]=0;
		}
	}

	/**
	 * Flag 15 reports a tuned frequency and flag 19 republishes band limits. A null bundle or any
	 * other flag has no effect.
	 */
	private void notifyActivityStateChanged(Bundle aBundle) {
		if (aBundle != null) {
			int flag = aBundle.getInt("callback_flag");
			switch (flag) {
			case 15: {
				notifyFrequencyChange(aBundle);
				break;
			}
			case 19:{
				notifyRadioPoint();
				break;
			}
			default:
				break;
			}
		}
	}

	/**
	 * Publishes band limits in the order FM, AM, then an all-zero third entry, and raises data
	 * change 8.
	 */
	private void notifyRadioPoint() {
		RadioPoint fmPoint=new RadioPoint(AWFmUtils.LOWEST_STATION_FM, AWFmUtils.HIGHEST_STATION_FM,AWFmUtils.STEP_FM);
		RadioPoint fmlPoint=new RadioPoint(0, 0,0);
		RadioPoint amPoint=new RadioPoint(AWFmUtils.LOWEST_STATION_AM, AWFmUtils.HIGHEST_STATION_AM,AWFmUtils.STEP_AM);
		LOG.print("fm point = "+fmPoint);
		LOG.print("fml point = "+fmlPoint);
		LOG.print("am point = "+amPoint);
		mAWRadioManager.setmRadioPoint(new RadioPoint[]{fmPoint,amPoint,fmlPoint});
		mAWRadioManager.notifyDataChange(8);

	}
	/**
	 * Example: on band 0 with presets 8750, 9000, … and a reported station of 9000,
	 * GetisPrefabFrequency returns 2, which becomes the preset number sent with event 1. It also
	 * stores the station as the band's last frequency, copies the RDS PS name, releases the
	 * band-change lock, republishes the presets and persists the last-band state.
	 */
	private void notifyFrequencyChange(Bundle aBundle) {
		byte bandType = mCurBand;
		int startStation = aBundle.getInt("key_tune_to_station");
		int isPrefabFrequency = GetisPrefabFrequency(startStation);
		if (isPrefabFrequency != -1) {
			mCurPlayIndex = isPrefabFrequency;
			LOG.print("mCurPlayIndex = " + mCurPlayIndex);
		}
		mCurBandFrequency[mCurBand] = startStation;
		
		try {
			mAWRadioManager.getCurrentFrequency().setBandType(bandType);
			mAWRadioManager.getCurrentFrequency().setFrequency(startStation);
			mAWRadioManager.getCurrentFrequency().setPSName(NewRdsManager.getInstance().getRdsInfo().mPs);
			NewRdsManager.getInstance().setCurrentFrequency(mAWRadioManager.getCurrentFrequency());
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		LOG.print("bundle.getInt(FmListener.KEY_TUNE_TO_STATION) = " + startStation + " bandType = " + bandType + " isPrefabFrequency =" + isPrefabFrequency);
		mAWRadioManager.SetPrestoreNum(isPrefabFrequency);
		mAWRadioManager.notifyDataChange(1,isPrefabFrequency);
		notifyRadioPoint();
		try {
			mAWRadioManager.notifyFrequencyChangeExtenal(mAWRadioManager.getCurrentFrequency());
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		ChangebandSuccessFlag=true;
		mAWRadioManager.setPrefabFrequency_internal(mCurBand, mPrefFrequency[mCurBand]);
		mAWRadioManager.notifyDataChange(6,mCurBand);
		SaveLastPreFrequencyData();
	}

	/**
	 * Lighter report used for each scan step: the PS name is cleared, the preset number is -1, and
	 * nothing is persisted or unlocked.
	 */
	private void notifyFrequencyChangeScan(Bundle aBundle) {
		byte bandType = mCurBand;
		int startStation = aBundle.getInt("key_tune_to_station");
		try {
			mAWRadioManager.getCurrentFrequency().setBandType(bandType);
			mAWRadioManager.getCurrentFrequency().setFrequency(startStation);
			mAWRadioManager.getCurrentFrequency().setPSName("");
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		mAWRadioManager.SetPrestoreNum(-1);
		mAWRadioManager.notifyDataChange(1,-1);
		try {
			mAWRadioManager.notifyFrequencyChangeExtenal(mAWRadioManager.getCurrentFrequency());
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Watches the area key in Settings.System, descendants included, with mContentObserver.
	 */
	private void registerAreaDbLister(){
		mContext.getContentResolver().registerContentObserver(Settings.System.getUriFor("mcu_radio_area_current"), true, mContentObserver);
	}
	/**
	 * The Handler is bound to the looper of the thread that builds this object. An area change is
	 * applied only while "mcu_current_source" equals 4 and the area really differs, after a short
	 * mute that blocks for 100 ms.
	 */
	private ContentObserver mContentObserver=new ContentObserver(new Handler()) {
		
		@Override
		public void onChange(boolean selfChange) {
			super.onChange(selfChange);
			int area=getRadioArea();
			LOG.print("notifyDataChange" +" "+ " DataChangeListener.RADIO_AREA_CURRENT" + " area = " + area);
			if(SettingTableKey.getIntValue(mContext.getContentResolver(),"mcu_current_source")==4){
				if(mRadioArea!=area){
					shortmute(100);
					InitRadioArea(area);
				}
			}
		}
	};

	
	/**
	 * Only system shutdown is handled: it drops all queued work and runs ExitFm.
	 */
	private void registerFmBroadcastReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SHUTDOWN);
		mBroadcastReceiver = new FmServiceBroadcastReceiver();
		mContext.registerReceiver(mBroadcastReceiver, filter);
	}

	private void resumeFmAudio() {
		if (mIsAudioFocusHeld && (mPowerStatus == POWER_UP)) {
			enableFmAudio(true);
		}
	}
	
	private void setAudioFMMode(boolean bl){
		LOG.print("setAudioFMMode bl ="+bl);
		if(bl){
			SettingTableKey.writeDataToTable(mContext.getContentResolver(), KEY_ARM_FM_AUDIO_MODE, 1);
		}else{
			SettingTableKey.writeDataToTable(mContext.getContentResolver(), KEY_ARM_FM_AUDIO_MODE, 0);
		}
		LOG.print("setAudioFMMode"+"  end  "+"bl ="+bl);
	}
	
	/**
	 * On T7 ARM radio hardware it also sends the MCU state byte 2 while scanning and 1 otherwise,
	 * before the settings key is written.
	 */
	private void setArmRadioScanState(boolean bl) {
		LOG.print("setArmRadioScanState bl ="+bl);
		if(GetIsT7ArmRadio()){
			SendRadioStateToMcuToMute((byte) (bl?2:1));
		}
		if (bl) {
			SettingTableKey.writeDataToTable(mContext.getContentResolver(), KEY_ARM_FM_SCAN_STATE, 1);
		} else {
			SettingTableKey.writeDataToTable(mContext.getContentResolver(), KEY_ARM_FM_SCAN_STATE, 0);
		}
		LOG.print("setArmRadioScanState"+"  end  "+"bl ="+bl);
	}

	/**
	 * Broadcasts a mute request for the given time. It then sleeps 100 ms whatever the time value,
	 * blocking the calling thread.
	 */
	private void shortmute(int time){
		LOG.print("shortmute time ="+time);
		Intent intent=new Intent("com.fentavan.ACTION_REQUEST_SHORT_MUTE");
		intent.putExtra("extra_short_mute_time", time);
		mContext.sendBroadcast(intent);
		try {
			Thread.sleep(100);
		} catch (Exception e) {
		}
	}
	
	/**
	 * Always starts a whole-band upward scan, because the single local true is passed for all
	 * three flags. No thread starts if stopScan ran since the last scan ended.
	 */
	private void startScan(int aStartFrequency) {
		boolean bl=true;
		setMute(bl);

		if (!mIsStopScanCalled) {
			mIsScanning = true;
			startScanThread(bl, aStartFrequency, bl);
		}
	}

	/**
	 * The thread runs the chosen scan to completion and then restores state 1 and the scan-state
	 * key. Whole scans ignore the start frequency, and the direction flag matters only for single
	 * seeks.
	 */
	private void startScanThread(final boolean aWholeScan, final int aStartFrequency, final boolean aForward) {
		LOG.print("startScanThread" + "  : whole = " + aWholeScan + " Startfrequence =" + aStartFrequency + "isIncrease = " + aForward);
		mIsScanThreadExit = false;
		final boolean whole = aWholeScan;
		final int startFrequency = aStartFrequency;
		final boolean isIncrease = aForward;
		mScanThread = new Thread() {
			@Override
			public void run() {
				mIsScanning = true;
				setArmRadioScanState(true);
				if (whole) {
					notifyStateChange((byte) 2);
					 ScanWholeStation(startFrequency);
				} else {
					notifyStateChange((byte) 2);
					if (isIncrease)
						ScanNextStation(startFrequency);
					else
						ScanPreStation(startFrequency);
				}
				 setArmRadioScanState(false);
				mIsScanning = false;
				mIsStopScanCalled = false;
				notifyStateChange((byte) 1);
			}
		};

		mScanThread.start();
	}

	/**
	 * Removes any queued preview step and reports state 1. It does not retune.
	 */
	private void stopIntroAsync() {
		mIsIntroing = false;
		mFmServiceHandler.removeMessages(FmRadioServiceHandler.INTRO_STATION);
		notifyStateChange((byte) 1);
	}
	
	/**
	 * Does not join or interrupt the thread. The running scan stops at its next step check and
	 * posts its own cancel or finish message.
	 */
	private void stopScanThread() {
		if (mScanThread != null) {
			mIsScanThreadExit = true;
			mScanThread = null;
		}
	}

	/**
	 * Example: on band 3 a request for 9000 is outside the AM range, so preset slot 1 of band 3 is
	 * tuned instead. A failed setFrequency is retried once after 20 ms, and mCurrentStation
	 * changes only on success. When powered down it powers up and uses playFrequency.
	 */
	private boolean tuneStation(int aFrequency) {
		boolean bRet = false;
		LOG.print("tuneStation = " + aFrequency + "mPowerStatus = " + mPowerStatus+" mCurBand = " + mCurBand);
		if (mPowerStatus == POWER_UP) {
				if(!GetIsAvailableStation(aFrequency, mCurBand)){
					aFrequency=mPrefFrequency[mCurBand][0].getFrequency();
					LOG.print("tuneStation from error to right= " + aFrequency);
				}
				bRet = AWNative.setFrequency(aFrequency);
				LOG.print("tuneStation = " + aFrequency + "  bRet=" + bRet);
				if(!bRet){
					try {
						Thread.sleep(20);
						bRet = AWNative.setFrequency(aFrequency);
					} catch (Exception e) {
					}
				}
				if (bRet) {
					mCurrentStation = aFrequency;
				}
				setMute(false);
		} else {
			if (powerUp()) {
				bRet = playFrequency(aFrequency);
			}
		}
		return bRet;
	}

	private void unregisterFmBroadcastReceiver() {
		if (mBroadcastReceiver != null) {
			mContext.unregisterReceiver(mBroadcastReceiver);
			mBroadcastReceiver = null;
		}
	}

	/**
	 * LOSS powers down for good. LOSS_TRANSIENT powers down but marks the pause when the tuner was
	 * up. CAN_DUCK mutes. GAIN resumes a transient pause unless mShouldNotPowerUp consumes the
	 * event, and then unmutes.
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
				setMuteAsync(true, false);
				break;
			case AudioManager.AUDIOFOCUS_GAIN:
				setAudioFMMode(true);
				LOG.print("updateAudioFocus"+" mShouldNotPowerUp:" + mShouldNotPowerUp + ",mPausedByTransientLossOfFocus:" + mPausedByTransientLossOfFocus);
				if (mShouldNotPowerUp) {
					mShouldNotPowerUp = false;
					mPausedByTransientLossOfFocus = false;
					return;
				}
				if (mPowerStatus != POWER_UP && mPausedByTransientLossOfFocus) {
					mFmServiceHandler.removeMessages(FmRadioServiceHandler
							.PROCESS_POWER_UP);
					mFmServiceHandler
							.removeMessages(FmRadioServiceHandler.PROCESS_POWER_DOWN);

					Bundle bundle = new Bundle(1);
					bundle.putInt(FM_FREQUENCY,
							mCurrentStation);
					handlePowerUp(bundle);
				}
				setMuteAsync(false, false);
				break;
			default:
				break;
		}
	}

	/**
	 * Hands the focus change to the handler thread so it runs in order with the other tuner work.
	 */
	private synchronized void updateAudioFocusAync(int audioFocus) {
		Bundle bundle = new Bundle(1);
		bundle.putInt("key_audiofocus_changed", audioFocus);
		Message msg = mFmServiceHandler.obtainMessage(FmRadioServiceHandler.PROCESS_AUDIOFOCUS_CHANGED);
		msg.setData(bundle);
		mFmServiceHandler.sendMessage(msg);
	}

	/**
	 * Linear search. Returns false for an empty array.
	 */
	public boolean ArrarInclude(int[] arr, int targetValue) {
		
		boolean ret=false;
		for (int i=0;i<arr.length;i++) {
			if(targetValue== arr[i]){
				ret= true;
				break;
			}
		}
		
		return ret;
	}
	
	/**
	 * Example with BAND_COUNT 5: from band 2 the increment gives 3 and switches the chip to AM.
	 * From 4 it gives 5, which wraps to 0 and switches to FM. Bands 1, 2 and 4 need no chip
	 * command. While a seek or preview runs, the call cancels it instead.
	 */
	public void ChangeBand(){
		if (!isSeeking()&&!IsIntroing()) {
		long currentTime=SystemClock.elapsedRealtime();
		if(currentTime-lastChangeBandTime>=500&&ChangebandSuccessFlag){
			lastChangeBandTime=currentTime;
			mCurBand++;
			if (mCurBand > BAND_COUNT-1) {
				mCurBand = 0;
			}
			if (mCurBand == 0) {
				shortmute(50);
				AWNative.setFMBand();
			} else if (mCurBand == 3) {
				shortmute(80);
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				AWNative.setAMBand(mContext);
			}
			CheckPreStationError();
			ChangebandSuccessFlag=false;
			mAWRadioManager.setPrefabFrequency_internal(mCurBand, mPrefFrequency[mCurBand]);
			mAWRadioManager.notifyDataChange(6,mCurBand);
			mAWRadioManager.setPrefabFrequency_internal(mCurBand, mPrefFrequency[mCurBand]);
			mAWRadioManager.notifyDataChange(6,mCurBand);
			tuneStationAsync(mCurBandFrequency[mCurBand]);
		}else{
			LOG.print("ChangeBand Click Too Fast"+" ChangebandSuccessFlag "+ChangebandSuccessFlag);
		}
		} else {
			mIsScanning = false;
			mIsIntroing = false;
			stopScanThread();
			stopIntroAsync();
		}
	}
	
	
	/**
	 * Mutes and releases the receiver and focus before ExitFm schedules the power-down.
	 */
	public void Destroy() {
		LOG.print("-------------------Destroy-------------------");
		mAudioManager.setParameters("AudioFmPreStop=1");
		setMute(true);
		unregisterFmBroadcastReceiver();
		abandonAudioFocus();
		ExitFm();
	}
		
	/**
	 * removeCallbacksAndMessages also cancels the heartbeat and stereo polling. Power-down is
	 * therefore queued 300 ms later and the heartbeat restarted after 1000 ms.
	 */
	public void ExitFm() {
		LOG.print("-------------------ExitFM-------------------");
		ExitFMState=1;
		setAudioFMMode(false);
		mIsAudioFocusHeld=false;
		if(mIsScanning||mIsIntroing){
			stopScan();
		}
		mFmServiceHandler.removeCallbacksAndMessages(null);
		mFmServiceHandler.removeMessages(FmRadioServiceHandler.EXIT_FM_SYNC_PowerState);
		mFmServiceHandler.sendEmptyMessageDelayed(FmRadioServiceHandler.EXIT_FM_SYNC_PowerState,300);
		mFmServiceHandler.sendEmptyMessageDelayed(34,1000);
		SaveDataSync();
	}
	public int GetAMStationHIGE() {
		return AWFmUtils.HIGHEST_STATION_AM;
	}

	public int GetAMStationLOW() {
		return AWFmUtils.LOWEST_STATION_AM;
	}

	public int GetFMStationHIGE() {
		return AWFmUtils.HIGHEST_STATION_FM;
	}

	public int GetFMStationLOW() {
		return AWFmUtils.LOWEST_STATION_FM;
	}
	
	/**
	 * Bands 0–2 are checked against the FM limits and 3–4 against the AM limits, both inclusive.
	 * Any other band value is rejected.
	 */
	public boolean GetIsAvailableStation(int aStation,byte aBandType) {
		boolean ret = true;
		if(aBandType>=0&&aBandType<=2){
			ret = ((aStation >= AWFmUtils.LOWEST_STATION_FM && aStation <= AWFmUtils.HIGHEST_STATION_FM));
		}else if(aBandType>=3&&aBandType<=4){
			ret = ((aStation >= AWFmUtils.LOWEST_STATION_AM && aStation <= AWFmUtils.HIGHEST_STATION_AM));
		}else{
			ret = false;
		}
		if(!ret){
			LOG.print("GetIsAvailableStation = "+aStation+"aBandType = "+aBandType+"return false");
		}
		return ret;
	}
	
	/**
	 * Returns a 1-based slot or -1. The band's last selected slot is tried first, so duplicate
	 * presets resolve to it: with every slot at 8750 and slot 3 selected, 8750 gives 3, not 1. A
	 * band above 4 is reset to 0, and any exception gives -1.
	 */
	private int GetisPrefabFrequency(int aFrequency) {
		LOG.print("mCurBand = " + mCurBand + " frequency = " + aFrequency);
		if (mCurBand < 0 || mCurBand > 4) {
			mCurBand = 0;
		}
		try {
			if (mPrefFrequency[mCurBand][mCurBandindex[mCurBand] - 1] != null && (mPrefFrequency[mCurBand][mCurBandindex[mCurBand] - 1].getFrequency() == aFrequency)) {
				return mCurBandindex[mCurBand];
			}
			for (int i = 0; i < BAND_PRE_STATION_COUNT; i++) {
				if (aFrequency == (mPrefFrequency[mCurBand][i].getFrequency())) {
					return i + 1;
				}
			}
		} catch (Exception e) {
			LOG.print("GetisPrefabFrequency err");
			e.printStackTrace();
		}
		return -1;
	}
	
	/**
	 * Column 5 of the area tables becomes the fill value for cleared or missing FM and AM presets.
	 */
	private void InitPreConstData(int area){
		PRE_STATION_DEFAULT_FREQUENCY_FM=AWConstants.AreaDef_FM_Freq[area][5];
		PRE_STATION_DEFAULT_FREQUENCY_AM=AWConstants.AreaDef_AM_Freq[area][5];

	}
	/**
	 * Flat layout: 0–5 take FM columns 0–5, 6–17 repeat FM column 5, 18–23 take AM columns 0–5,
	 * and 24–35 repeat AM column 5. Each band's last frequency starts at column 0 of its group.
	 */
	private void InitFirstPreData(int area){
		PRE_STATION_DEFAULT_FREQUENCY_FM=AWConstants.AreaDef_FM_Freq[area][5];
		PRE_STATION_DEFAULT_FREQUENCY_AM=AWConstants.AreaDef_AM_Freq[area][5];
		for(int i=0;i<mFirstPreFrequency.length;i++){
			if(i<6*3){
				if(i<6){
					mFirstPreFrequency[i]=AWConstants.AreaDef_FM_Freq[area][i];
				}else{
					mFirstPreFrequency[i]=AWConstants.AreaDef_FM_Freq[area][5];
				}
			}else if(i<6*4){
				mFirstPreFrequency[i]=AWConstants.AreaDef_AM_Freq[area][i-6*3];
			}else{
				mFirstPreFrequency[i]=AWConstants.AreaDef_AM_Freq[area][5];
			}
		}
		for(int i=0;i<mCurBandFrequency.length;i++){
			if(i<3){
				mCurBandFrequency[i]=AWConstants.AreaDef_FM_Freq[area][0];
			}else{
				mCurBandFrequency[i]=AWConstants.AreaDef_AM_Freq[area][0];
			}
		}
	}

	/**
	 * Switches the chip to FM, queues a tune to band 0's last frequency and publishes band 0's
	 * presets.
	 */
	public void GoToFirstBand() {
		LOG.print(" GoToFirstBand ");
		mCurBand = 0;
		AWNative.setFMBand();
		tuneStationAsync(mCurBandFrequency[mCurBand]);
		mAWRadioManager.setPrefabFrequency_internal(mCurBand, mPrefFrequency[mCurBand]);
		mAWRadioManager.notifyDataChange(6,mCurBand);
	}

	/**
	 * Sets the chip band from the band group, reports which preset matches the band's last
	 * frequency, then queues a tune to that frequency.
	 */
	public void GoToLastBand() {
		LOG.print(" GoToLastBand ");
		if (mCurBand <= 2) {
			AWNative.setFMBand();
		} else {
			AWNative.setAMBand(mContext);
		}

		LOG.print("GoToLastBand" + "  mCurBand = " + mCurBand + "mCurBandFrequency = " + mCurBandFrequency.toString());
		int isPrefabFrequency = GetisPrefabFrequency(mCurBandFrequency[mCurBand]);
		mAWRadioManager.SetPrestoreNum(isPrefabFrequency);
		mAWRadioManager.notifyDataChange(1,isPrefabFrequency);
		notifyRadioPoint();
		mAWRadioManager.setPrefabFrequency_internal(mCurBand, mPrefFrequency[mCurBand]);
		mAWRadioManager.notifyDataChange(6,mCurBand);
		tuneStationAsync(mCurBandFrequency[mCurBand]);
	}

	/**
	 * Returns early while the tuner is up or starting, the native power state is 1 and no exit is
	 * pending, and also within 800 ms of the previous run. When power-up fails, control passes to
	 * the PreInitFM retry loop.
	 */
	public void InitFM() {
		LOG.print("-------------------InitFM-------------------"+"mPowerStatus = "+mPowerStatus+"AWNative.PowerState = "+AWNative.PowerState+"ExitFMState = "+ExitFMState);
		if (mPowerStatus == POWER_UP||mPowerStatus == DURING_POWER_UP){
			if(AWNative.PowerState==1&&ExitFMState==0){
				return;
			}
		}
		mPowerStatus = POWER_DOWN;
		if(SystemClock.elapsedRealtime()-mLastInitTime>800){
			mLastInitTime=SystemClock.elapsedRealtime();
		}else{
			LOG.print("-------------init too fast return-------");
			return;
		}
		mRadioInitState=0;
		shortmute(150);
		SendRadioInitStateToMcuToMute(0);
		setAudioFMMode(false);
		resumeLastFrequence();
		if (!powerUp()) {
			PreInitFM();
			LOG.print("------InitFM -powerUp---fail------go to PreInitFM-");
		} else {
			ReadSupportAM();
			LOG.print("-------------------InitFM-------------------");
			ReadPreFrequencyData();
			InitRadioView();
		}
	}

	/**
	 * The presets and last-band data must be loaded before the area check and GoToLastBand use
	 * them. The MCU is told 1 and mRadioInitState set only at the end, after stereo polling and
	 * the audio mode have been started.
	 */
	public void InitRadioView() {
		initFMScanStation();
		initAMScanStation();
		ReadPreFrequencyData();
		ReadLastFrequencyData();
		CheckPreStationError();
		InitRadioArea(getRadioArea());
		GoToLastBand();
        initLocSt();
        StartQueryStero();
        setAudioFMMode(true);
		SendRadioInitStateToMcuToMute(1);
		mRadioInitState=1;
	}

	/**
	 * Only republishes the last band when the tuner is already up. It sends no tune.
	 */
	public void InitRadioViewWhenBoot() {
		if (mPowerStatus == POWER_UP) {
			LOG.print("-------------------InitRadioViewWhenBoot" + "-------------------");
			ShowLastBand();
		}
	}

	public boolean IsAmMode() {
		return mCurBand == 3||mCurBand == 4;
	}

	public boolean IsFmMode() {
		return mCurBand <= 2;
	}

	public boolean IsIntroing() {
		return mIsIntroing;
	}
	public boolean IsSupportAM() {
		return isSupportAM;
	}

	/**
	 * Sets BAND_COUNT to 5 when AM is supported. No branch here lowers it again, and the result is
	 * also written to "is_Support_AM".
	 */
	public boolean ReadSupportAM(){
		isSupportAM=AWNative.getSupportAM(mContext);
		UseArmMute=isSupportAM;
		if(UseArmMute){
			DelaySendTurnMsgTime=200;
		}
		LOG.print("isSupportAM = "+isSupportAM+" UseArmMute = "+UseArmMute);
		if (isSupportAM) {
			BAND_COUNT=5;
			WriteSupportAMToDb(1);
		} else {
			WriteSupportAMToDb(0);
		}
		return isSupportAM;
	}
	
	private void WriteSupportAMToDb(int bl){
		LOG.print("AW WriteSupportAMToDb bl ="+bl);
		SettingTableKey.writeDataToTable(mContext.getContentResolver(), "is_Support_AM", bl);
		LOG.print("AW WriteSupportAMToDb" + "  end  " + "bl ="+bl);
	}

	/**
	 * Queues at most one INIT_RADIO_PRE_POWERUP. The handler retries it every 300 ms until
	 * NwdFmManager.setEnable() returns 0 with no exit pending.
	 */
	public void PreInitFM() {
		if(mPowerStatus == POWER_UP){
			if(AWNative.PowerState==1&&ExitFMState==0){
				return;
			}
		}
		LOG.print("-------------------PreInitFM-----------------"+"ExitFMState = "+ExitFMState);
		if(!mFmServiceHandler.hasMessages(FmRadioServiceHandler.INIT_RADIO_PRE_POWERUP))
		mFmServiceHandler.sendEmptyMessageDelayed(FmRadioServiceHandler.INIT_RADIO_PRE_POWERUP,300);
	}

	/**
	 * Steps upward from start + step to the top limit, posting PROCESS_UPDATE before each seek so
	 * the display follows. The first non-zero seek result ends the walk with
	 * PROCESS_SEEK_FINISHED. If nothing is found, the result is the start frequency. A stop
	 * request posts PROCESS_SEEK_CANCEL carrying the frequency reached.
	 */
	public void ScanNextStation(int aStartFrequency) {
		Message msg = mFmServiceHandler.obtainMessage(FmRadioServiceHandler.PROCESS_SEEK_FINISHED);
		Bundle bundle = new Bundle(2);
		msg.setData(bundle);
		int freHigh = GetFMStationHIGE();
		int freLow=GetFMStationLOW();
		int step = AWFmUtils.AUTOSTEP_FM;
		
		if (!IsFmMode()) {
			freHigh = GetAMStationHIGE();
			freLow=GetAMStationLOW();
			step = AWFmUtils.AUTOSTEP_AM;
		}
		LOG.print("ScanNextStation find" + " Startfrequence =" + aStartFrequency + " freHigh = " + freHigh + "step = " + step + " frelow= "+freLow );
		// Example: starting at the top limit gives start + step > limit, so the first loop is
		// skipped and only the wrap-around pass runs.
		int mCurFre = aStartFrequency + step;
		while (mCurFre <= freHigh) {
			if (mIsScanThreadExit) {
				Message msgSeekCancle = mFmServiceHandler.obtainMessage(FmRadioServiceHandler.PROCESS_SEEK_CANCEL);
				Bundle bundleCancle = new Bundle(2);
				bundleCancle.putInt(FM_FREQUENCY, mCurFre);
				msgSeekCancle.setData(bundleCancle);
				mFmServiceHandler.sendMessage(msgSeekCancle);
				return;
			} else {
				Message msgUpdate = mFmServiceHandler.obtainMessage(FmRadioServiceHandler.PROCESS_UPDATE);
				Bundle bundleUPdate = new Bundle(2);
				bundleUPdate.putInt("key_tune_to_station", mCurFre);
				msgUpdate.setData(bundleUPdate);
				mFmServiceHandler.sendMessage(msgUpdate);
				int result = AWNative.seek(mCurFre);
				if (result == 0) {
					mCurFre += step;
					continue;
				} else {
					LOG.print("ScanNextStation find mCurFre =" + mCurFre);
				}
				bundle.putInt(FM_FREQUENCY, mCurFre);
				msg.setData(bundle);
				mFmServiceHandler.sendMessage(msg);
				return;
			}
		}
		// wrap around from the low end up to the start frequency
		while(freLow<=aStartFrequency){
			if (mIsScanThreadExit) {
				Message msgSeekCancle = mFmServiceHandler.obtainMessage(FmRadioServiceHandler.PROCESS_SEEK_CANCEL);
				Bundle bundleCancle = new Bundle(2);
				bundleCancle.putInt(FM_FREQUENCY, freLow);
				msgSeekCancle.setData(bundleCancle);
				mFmServiceHandler.sendMessage(msgSeekCancle);
				return;
			} else {
				Message msgUpdate = mFmServiceHandler.obtainMessage(FmRadioServiceHandler.PROCESS_UPDATE);
				Bundle bundleUPdate = new Bundle(2);
				bundleUPdate.putInt("key_tune_to_station", freLow);
				msgUpdate.setData(bundleUPdate);
				mFmServiceHandler.sendMessage(msgUpdate);
				try {
					int result = AWNative.seek(freLow);
					// Only in the wrap-around pass does RDS TA or PTY search affect a hit: it
					// waits 800 ms first, and a station that RDS rejects is skipped.
					if (result != 0) {
						LOG.print("ScanNextStation find mCurFre =" + freLow);
						if(NewRdsManager.getInstance().isTaSearch()||NewRdsManager.getInstance().isPtySearch()){
							Thread.sleep(800);
						}
						if(NewRdsManager.getInstance().isNeedTaStopStation()){
							LOG.print("but is not ta station");
						}else if(NewRdsManager.getInstance().isNeedPtyStopStation()){
							LOG.print("but is not pty station");
						}else{
							bundle.putInt(FM_FREQUENCY, freLow);
							msg.setData(bundle);
							mFmServiceHandler.sendMessage(msg);
							return;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				freLow += step;
			}
		}
		LOG.print("ScanNextStation find nothing \uff01");
		bundle.putInt(FM_FREQUENCY, aStartFrequency);
		msg.setData(bundle);
		mFmServiceHandler.sendMessage(msg);

	}

	/**
	 * Mirror of ScanNextStation using seekDown, wrapping from the top limit down to the start
	 * frequency. Neither pass filters by RDS.
	 */
	public void ScanPreStation(int aStartFrequency) {
		Message msg = mFmServiceHandler.obtainMessage(FmRadioServiceHandler.PROCESS_SEEK_FINISHED);
		Bundle bundle = new Bundle(2);
		msg.setData(bundle);
		int freHigh = GetFMStationHIGE();
		int freLow=GetFMStationLOW();
		int step = AWFmUtils.AUTOSTEP_FM;
		
		if (!IsFmMode()) {
			freHigh = GetAMStationHIGE();
			freLow=GetAMStationLOW();
			step = AWFmUtils.AUTOSTEP_AM;
		}
		LOG.print("ScanPreStation find" + " Startfrequence =" + aStartFrequency + " freHigh = " + freHigh + "step = " + step + " frelow= "+freLow);
		int mCurFre = aStartFrequency - step;
		while (mCurFre >= freLow) {
			if (mIsScanThreadExit) {
				Message msgSeekCancle = mFmServiceHandler.obtainMessage(FmRadioServiceHandler.PROCESS_SEEK_CANCEL);
				Bundle bundleCancle = new Bundle(2);
				bundleCancle.putInt(FM_FREQUENCY, mCurFre);
				msgSeekCancle.setData(bundleCancle);
				mFmServiceHandler.sendMessage(msgSeekCancle);
				return;
			} else {
				Message msgUpdate = mFmServiceHandler.obtainMessage(FmRadioServiceHandler.PROCESS_UPDATE);
				Bundle bundleUPdate = new Bundle(2);
				bundleUPdate.putInt("key_tune_to_station", mCurFre);
				msgUpdate.setData(bundleUPdate);
				mFmServiceHandler.sendMessage(msgUpdate);
				int result = AWNative.seekDown(mCurFre);
				if (result == 0) {
					mCurFre -= step;
					continue;
				} else {
					LOG.print("ScanPreStation find mCurFre =" + mCurFre);
				}
				bundle.putInt(FM_FREQUENCY, mCurFre);
				msg.setData(bundle);
				mFmServiceHandler.sendMessage(msg);
				return;
			}
		}
		// wrap around from the high end down to the start frequency
		while(freHigh>=aStartFrequency){
			if (mIsScanThreadExit) {
				Message msgSeekCancle = mFmServiceHandler.obtainMessage(FmRadioServiceHandler.PROCESS_SEEK_CANCEL);
				Bundle bundleCancle = new Bundle(2);
				bundleCancle.putInt(FM_FREQUENCY, freHigh);
				msgSeekCancle.setData(bundleCancle);
				mFmServiceHandler.sendMessage(msgSeekCancle);
				return;
			} else {
				Message msgUpdate = mFmServiceHandler.obtainMessage(FmRadioServiceHandler.PROCESS_UPDATE);
				Bundle bundleUPdate = new Bundle(2);
				bundleUPdate.putInt("key_tune_to_station", freHigh);
				msgUpdate.setData(bundleUPdate);
				mFmServiceHandler.sendMessage(msgUpdate);
				int result = AWNative.seekDown(freHigh);
				if (result == 0) {
					freHigh -= step;
					continue;
				} else {
					LOG.print("ScanPreStation find mCurFre =" + freHigh);
				}
				bundle.putInt(FM_FREQUENCY, freHigh);
				msg.setData(bundle);
				mFmServiceHandler.sendMessage(msg);
				return;
			}
		}
		LOG.print("ScanNextStation find nothing \uff01");
		bundle.putInt(FM_FREQUENCY, aStartFrequency);
		msg.setData(bundle);
		mFmServiceHandler.sendMessage(msg);

	}

	/**
	 * Always walks the whole band from the low limit, whatever aStartFrequency is. Each hit is
	 * numbered by a running index, and a stop request also ends with PROCESS_FINISHED, so partial
	 * results are still sorted and saved.
	 */
	public void ScanWholeStation(int aStartFrequency) {
		int freHigh = GetFMStationHIGE();
		int step = AWFmUtils.AUTOSTEP_FM;
		int freLow=GetFMStationLOW();
		int currentIndex= 0;
		if (!IsFmMode()) {
			freHigh = GetAMStationHIGE();
			step = AWFmUtils.AUTOSTEP_AM;
			freLow=GetAMStationLOW();
		}
		LOG.print("ScanWholeStation find Startfrequence =" + freLow + " freHigh = " + freHigh + "step = " + step);
		int mCurFre = freLow;
		int SeacrhResult = 0;
		while (mCurFre <= freHigh) {
			if (mIsScanThreadExit) {
				Message msgSeekFinish = mFmServiceHandler.obtainMessage(FmRadioServiceHandler.PROCESS_FINISHED);
				Bundle bundle = new Bundle(2);
				msgSeekFinish.setData(bundle);
				mFmServiceHandler.sendMessage(msgSeekFinish);
				return;
			}
			Message msgUpdate = mFmServiceHandler.obtainMessage(FmRadioServiceHandler.PROCESS_UPDATE);
			Bundle bundleUPdate = new Bundle(2);
			bundleUPdate.putInt("key_tune_to_station", mCurFre);
			msgUpdate.setData(bundleUPdate);
			mFmServiceHandler.sendMessage(msgUpdate);
			try {
				SeacrhResult = AWNative.seek(mCurFre);
				if (SeacrhResult!= 0) {
					mbUpdateScanDataFinish=false;
					LOG.print("ScanWholeStation find mCurFre =" + mCurFre+" Strength = "+SeacrhResult);
					Message msg = mFmServiceHandler.obtainMessage(FmRadioServiceHandler.PROCESS_UPDATE_LIST);
					Bundle bundle = new Bundle(3);
					msg.setData(bundle);
					bundle.putInt(FM_FREQUENCY_SCANINDEX, currentIndex);
					bundle.putInt(FM_FREQUENCY, mCurFre);
					bundle.putInt(FM_FREQUENCY_STRENGTH, SeacrhResult);
					msg.setData(bundle);
					mFmServiceHandler.sendMessage(msg);
					currentIndex++;
				}else{
					mbUpdateScanDataFinish=true;
				}
				// wait briefly for the handler to process the list update
				int timeout=0;
				while(true){
					if(mbUpdateScanDataFinish){
						break;
					}else{
						Thread.sleep(10);
					}
					// The wait ends after at most 26 sleeps of 10 ms, about 260 ms, even if the
					// handler has not finished.
					timeout++;
					if(timeout>25){
						break;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			mCurFre += step;
		}
		LOG.print("ScanWholeStation end  & Go to first station");
		Message msg = mFmServiceHandler.obtainMessage(FmRadioServiceHandler.PROCESS_FINISHED);
		Bundle bundle = new Bundle(2);
		msg.setData(bundle);
		mFmServiceHandler.sendMessage(msg);
	}

	/**
	 * Passes the init state to the MCU only on T7 ARM radio hardware.
	 */
	public void SendRadioInitStateToMcuToMute(int bl){
		if(GetIsT7ArmRadio()){
			SendRadioStateToMcuToMute((byte)bl);
		}
	}
	/**
	 * Builds an empty KernelProtocal frame, writes the state byte at its data offset, appends the
	 * checksum and broadcasts the frame.
	 */
	public void SendRadioStateToMcuToMute(byte stata) {
		byte[] protocal = KernelProtocal.generateNullProtocal(4, (byte) 3,(byte) 2);
		protocal[KernelProtocal.getProtocalDataStartOffset(protocal)] = stata;
		KernelProtocal.calCheckSumAndWriteEndOfData(protocal);
		Intent intent = new Intent("com.fentavan.action.EMU_SEND_DATA_TO_MCU");
		intent.putExtra("protocal", protocal);
		mContext.sendBroadcast(intent);
	}
	
	/**
	 * Only changes the band and republishes its presets. It sends no tune or chip band command.
	 */
	public void ShowFirstBand() {
		mCurBand = 0;
		mAWRadioManager.setPrefabFrequency_internal(mCurBand, mPrefFrequency[mCurBand]);
		mAWRadioManager.notifyDataChange(6,mCurBand);
	}

	public void ShowFirstBandAM() {
		mCurBand = 3;
		mAWRadioManager.setPrefabFrequency_internal(mCurBand, mPrefFrequency[mCurBand]);
		mAWRadioManager.notifyDataChange(6,mCurBand);
	}

	/**
	 * Like GoToLastBand, but without a chip band command or a tune.
	 */
	public void ShowLastBand() {
		LOG.print(" GoToLastBand ");
		int isPrefabFrequency = GetisPrefabFrequency(mCurBandFrequency[mCurBand]);
		mAWRadioManager.SetPrestoreNum(isPrefabFrequency);
		mAWRadioManager.notifyDataChange(1,isPrefabFrequency);
		notifyRadioPoint();
		mAWRadioManager.setPrefabFrequency_internal(mCurBand, mPrefFrequency[mCurBand]);
		mAWRadioManager.notifyDataChange(6,mCurBand);
	}

	/**
	 * Up to 12 found stations are copied to Scanstations 18 onward in the order found. With more,
	 * the 12 highest strengths (positions 88–99 of the ascending sorted copy) are mapped back to
	 * their scan indexes. Those indexes are then sorted, so presets follow scan order, which rises
	 * with frequency in a whole-band scan.
	 */
	public void SortAMStationByStrength(boolean aInfo) {
		LOG.print("SortAMStationByStrength " +" mCurFindAMStationCount = "+ mCurFindAMStationCount);
		int[] tempArray=new int[12];
		if (mCurFindAMStationCount <=6*2) {
			for (int i = 0; i < mCurFindAMStationCount; i++) {
				Scanstations[i + 6 * 3] = ScanstationsAM[i];
			}
		} else {
			LOG.print("Start Sort !!!");
			if (aInfo) {
				for (int i = 0; i < mCurFindAMStationCount; i++) {
					LOG.print("Scanstations[" + i + "]" + " = " + ScanstationsAM[i]+"  ScanstationsStren = "+ScanstationsStrenAM[i]);
				}
			}
			int tempStrength[]=new int[100];
			for (int i = 0; i < tempStrength.length; i++) {
				tempStrength[i]=ScanstationsStrenAM[i];
			}
			Arrays.sort(tempStrength);
			// pick the indexes of the 12 strongest stations
			int sindex=0;
			for(int i=88;i<100;i++){
				for (int j = 0; j < 100; j++) {
					if(ScanstationsStrenAM[j]==tempStrength[i]&&!ArrarInclude(tempArray, j)){
						tempArray[sindex]=j;
						sindex++;
						break;
					}
				}
			}
			if (aInfo) {
			for(int i=0;i<tempArray.length;i++){
				LOG.print("tempArray["+i+"]"+" = "+tempArray[i]+"  ScanstationsStren = "+ScanstationsStrenAM[tempArray[i]]);
			}
			}
			Arrays.sort(tempArray);
			int FmScanstations[] =new int[ScanstationsAM.length];
			for(int i=0;i<ScanstationsAM.length;i++){
				FmScanstations[i]=ScanstationsAM[i];
			}
			
			for (int i = 0; i < 6*2; i++) {
				Scanstations[i+6 * 3] = FmScanstations[tempArray[i]];
			}
		}
		if (aInfo) {
			for (int i = 0; i < 6*2; i++) {
				LOG.print("Scanstations[" + i + "]" + " = " + Scanstations[i+6 * 3]);
			}
		}

	}

	/**
	 * FM version: up to 18 stations are copied as found. With more, the 18 strongest (sorted
	 * positions 82–99) are kept in scan order in Scanstations 0–17.
	 */
	public void SortFMStationByStrength(boolean aInfo) {
		LOG.print("SortFMStationByStrength " +" mCurFindFMStationCount = "+ mCurFindFMStationCount);
		int[] tempArray=new int[18];
		if (mCurFindFMStationCount <=6*3) {
			for (int i = 0; i < mCurFindFMStationCount; i++) {
				Scanstations[i] = ScanstationsFM[i];
			}
		} else {
			LOG.print("Start Sort !!!");
			if (aInfo) {
				for (int i = 0; i < mCurFindFMStationCount; i++) {
					LOG.print("Scanstations[" + i + "]" + " = " + ScanstationsFM[i]+"  ScanstationsStren = "+ScanstationsStrenFM[i]);
				}
			}
			int tempStrength[]=new int[100];
			for (int i = 0; i < tempStrength.length; i++) {
				tempStrength[i]=ScanstationsStrenFM[i];
			}
			Arrays.sort(tempStrength);
			// pick the indexes of the 18 strongest stations
			int sindex=0;
			for(int i=82;i<100;i++){
				for (int j = 0; j < 100; j++) {
					if(ScanstationsStrenFM[j]==tempStrength[i]&&!ArrarInclude(tempArray, j)){
						tempArray[sindex]=j;
						sindex++;
						break;
					}
				}
			}
			if (aInfo) {
			for(int i=0;i<tempArray.length;i++){
				LOG.print("tempArray["+i+"]"+" = "+tempArray[i]+"  ScanstationsStren = "+ScanstationsStrenFM[tempArray[i]]);
			}
			}
			Arrays.sort(tempArray);
			int FmScanstations[] =new int[ScanstationsFM.length];
			for(int i=0;i<ScanstationsFM.length;i++){
				FmScanstations[i]=ScanstationsFM[i];
			}
			
			for (int i = 0; i < 6*3; i++) {
				Scanstations[i] = FmScanstations[tempArray[i]];
			}
		}
		if (aInfo) {
			for (int i = 0; i < 6*3; i++) {
				LOG.print("Scanstations[" + i + "]" + " = " + Scanstations[i]);
			}
		}
	}
	/**
	 * QUERY_INFO reschedules itself every second, so removing a queued copy first keeps a single
	 * polling loop.
	 */
	public void StartQueryStero() {
		mFmServiceHandler.removeMessages(FmRadioServiceHandler.QUERY_INFO);
		mFmServiceHandler.sendEmptyMessage(FmRadioServiceHandler.QUERY_INFO);

	}

	public int getFrequency() {
		return mCurrentStation;
	}

	public int getPowerStatus() {
		return mPowerStatus;
	}
	
	public boolean getStreroOn(boolean dontneed){
		return AWNative.getStereo();
	}
	/**
	 * Restores local (default off) and stereo (default on) to the chip and the manager, and raises
	 * event 9.
	 */
	public void initLocSt(){
        boolean LOC_SWITCH=mPreferences.getBoolean(AWFMFeature.LOC_SWITCH, false);
        boolean ST_SWITCH = mPreferences.getBoolean(AWFMFeature.ST_SWITCH, true);
        LOG.print("LOC_SWITCH = " + LOC_SWITCH + " ST_SWITCH = " +ST_SWITCH);
        AWNative.setLoc(LOC_SWITCH ? 1 : 0);
        AWNative.setStereo(ST_SWITCH ? 1 : 0);
        mAWRadioManager.setIsNearOn_internal(LOC_SWITCH);
        mAWRadioManager.setStereoOn_internal(ST_SWITCH);
        mAWRadioManager.notifyDataChange(9);
	}
	public void initService(int aFmServiceID) {
		mIsServiceInited = true;
	}

	public boolean isMuted() {
		return mIsMuted;
	}

	public boolean isNearOn() {
		return AWNative.getLoc();
}
	
	public boolean isRadioSource(){
		return SettingTableKey.getIntValue(mContext.getContentResolver(), "mcu_current_source")==4;
	}
	
	public boolean isScanning() {
		return mIsScanning;
	}
	/**
	 * Reads the same flag as isScanning.
	 */
	public boolean isSeeking() {
		return mIsScanning;
	}

	public boolean isServiceInited() {
		return mIsServiceInited;
	}

	public void notifyPrefabFrequencyChange() {
		mAWRadioManager.setPrefabFrequency_internal(mCurBand, mPrefFrequency[mCurBand]);
		mAWRadioManager.notifyDataChange(6,mCurBand);
	}

	/**
	 * The state is stored right away. Removing any queued notice means a burst of changes raises
	 * event 0 only once.
	 */
	public void notifyStateChange(byte aState) {
		LOG.print("notifyStateChange  =" + aState);
		mAWRadioManager.setState_internal(aState);
		mFmServiceHandler.removeMessages(FmRadioServiceHandler.PROCESS_NOTIFY_STATECHANGE);
		mFmServiceHandler.sendEmptyMessage(FmRadioServiceHandler.PROCESS_NOTIFY_STATECHANGE);
	}

	/**
	 * Drops queued tuning, seek, scan, preview and polling work so that only the power-down
	 * remains.
	 */
	public void powerDownAsync() {
		mFmServiceHandler.removeMessages(FmRadioServiceHandler.QUERY_INFO);
		mFmServiceHandler.removeMessages(FmRadioServiceHandler.INTRO_STATION);
		mFmServiceHandler.removeMessages(FmRadioServiceHandler.AUTO_SEARCH);
		mFmServiceHandler.removeMessages(FmRadioServiceHandler.PROCESS_SEEK);
		mFmServiceHandler.removeMessages(FmRadioServiceHandler.PROCESS_PLAYCURFREQUENCY);
		mFmServiceHandler.removeMessages(FmRadioServiceHandler.PROCESS_POWER_DOWN);
		mFmServiceHandler.removeMessages(FmRadioServiceHandler.PROCESS_POWER_UP);
		mFmServiceHandler.sendEmptyMessage(FmRadioServiceHandler.PROCESS_POWER_DOWN);
	}

	public void powerUpAsync(int frequency) {
		mFmServiceHandler.removeMessages(FmRadioServiceHandler.PROCESS_POWER_UP);
		mFmServiceHandler.removeMessages(FmRadioServiceHandler.PROCESS_POWER_DOWN);
		Bundle bundle = new Bundle(1);
		bundle.putInt(FM_FREQUENCY, frequency);
		Message msg = mFmServiceHandler.obtainMessage(FmRadioServiceHandler.PROCESS_POWER_UP);
		msg.setData(bundle);
		mFmServiceHandler.sendMessage(msg);
	}

	/**
	 * Steps through presets of the current band group, or cancels a running seek or preview.
	 */
	public void prefeb(boolean isNext) {
		if (!isSeeking() && !IsIntroing()) {
			if (IsFmMode()) {
				prefebFM(isNext);
			} else {
				prefebAM(isNext);
			}
		} else {
			mIsScanning = false;
			mIsIntroing = false;
			stopScanThread();
			stopIntroAsync();
		}
	}

	/**
	 * Example: on band 3 at slot 6, next gives slot 7, so band 4 slot 1 is tuned. On band 3 at
	 * slot 1, previous wraps to band 4 slot 6. Presets are published before the tune, and the tune
	 * records the new band and slot.
	 */
	public void prefebAM(boolean isNext) {
		LOG.print("prefebAM" + " isNext = " + isNext + "mCurBandindex[mCurBand] =  " + mCurBandindex[mCurBand] + " mCurBand = " + mCurBand);
		if (isNext) {
			mCurPlayIndex = mCurBandindex[mCurBand];
			mCurPlayIndex++;
			if (mCurPlayIndex > 6) {
				if (mCurBand == 4) {
					mCurBand = 3;
					LOG.print(" Go to AM1 station");
					notifyPrefabFrequencyChange();
					tuneStationAsync(mPrefFrequency[mCurBand][0].getFrequency(), mCurBand, 1);
					mCurPlayIndex = 1;
				} else {
					mCurBand++;
					LOG.print(" Go to next AM band station");
					notifyPrefabFrequencyChange();
					tuneStationAsync(mPrefFrequency[mCurBand][0].getFrequency(), mCurBand, 1);
					mCurPlayIndex = 1;
				}
			} else {
				LOG.print(" Go to next station");
				notifyPrefabFrequencyChange();
				tuneStationAsync(mPrefFrequency[mCurBand][mCurPlayIndex - 1].getFrequency(), mCurBand, mCurPlayIndex);
			}
		} else {
			mCurPlayIndex = mCurBandindex[mCurBand];
			mCurPlayIndex--;
			if (mCurPlayIndex == 0) {
				if (mCurBand == 3) {
					mCurBand = 4;
					LOG.print(" Go to  AM2 band station");
					notifyPrefabFrequencyChange();
					tuneStationAsync(mPrefFrequency[mCurBand][5].getFrequency(), mCurBand,6);
					mCurPlayIndex = 6;
				} else {
					mCurBand--;
					LOG.print(" Go to pre AM band station");
					notifyPrefabFrequencyChange();
					tuneStationAsync(mPrefFrequency[mCurBand][5].getFrequency(), mCurBand,6);
					mCurPlayIndex = 6;
				}
			} else {
				LOG.print(" Go to pre station");
				notifyPrefabFrequencyChange();
				tuneStationAsync(mPrefFrequency[mCurBand][mCurPlayIndex - 1].getFrequency(), mCurBand, mCurPlayIndex);
			}
		}
	}

	/**
	 * Same cycling over FM bands 0–2: slot 7 of band 2 wraps to band 0 slot 1, and slot 0 of band
	 * 0 wraps to band 2 slot 6.
	 */
	public void prefebFM(boolean isNext) {
		LOG.print("prefebFM" + " isNext = " + isNext + "mCurBandindex[mCurBand] =  " + mCurBandindex[mCurBand] +" mCurBand = " + mCurBand);
		if (isNext) {
			mCurPlayIndex = mCurBandindex[mCurBand];
			mCurPlayIndex++;
			if (mCurPlayIndex > BAND_PRE_STATION_COUNT) {
				if (mCurBand == 2) {
					mCurBand = 0;
					LOG.print(" Go to FM1 station");
					notifyPrefabFrequencyChange();
					tuneStationAsync(mPrefFrequency[mCurBand][0].getFrequency(), mCurBand, 1);
					mCurPlayIndex = 1;
				} else {
					mCurBand++;
					LOG.print(" Go to next FM band station");
					notifyPrefabFrequencyChange();
					tuneStationAsync(mPrefFrequency[mCurBand][0].getFrequency(), mCurBand, 1);
					mCurPlayIndex = 1;
				}
			} else {
				LOG.print(" Go to next station");
				notifyPrefabFrequencyChange();
				tuneStationAsync(mPrefFrequency[mCurBand][mCurPlayIndex - 1].getFrequency(), mCurBand, mCurPlayIndex);
			}
		} else {
			mCurPlayIndex = mCurBandindex[mCurBand];
			mCurPlayIndex--;
			if (mCurPlayIndex == 0) {
				if (mCurBand == 0) {
					mCurBand = 2;
					LOG.print(" Go to  FM3 band station");
					notifyPrefabFrequencyChange();
					tuneStationAsync(mPrefFrequency[mCurBand][5].getFrequency(), mCurBand,6);
					mCurPlayIndex = 6;
				} else {
					mCurBand--;
					LOG.print(" Go to pre FM band station");
					notifyPrefabFrequencyChange();
					tuneStationAsync(mPrefFrequency[mCurBand][5].getFrequency(), mCurBand,6);
					mCurPlayIndex = 6;
				}
			} else {
				LOG.print(" Go to pre station");
				notifyPrefabFrequencyChange();
				tuneStationAsync(mPrefFrequency[mCurBand][mCurPlayIndex - 1].getFrequency(), mCurBand, mCurPlayIndex);
			}
		}
	}
	
	public boolean requestAudioFocus() {
		mIsAudioFocusHeld = AudioManager.AUDIOFOCUS_REQUEST_GRANTED == mAudioManager.requestAudioFocus(mAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
		LOG.print("requestAudioFocus,result =" + mIsAudioFocusHeld);
		return mIsAudioFocusHeld;
	}

	/**
	 * Loads the saved band data and mirrors the current band and frequency into the manager's
	 * frequency object with an empty PS name.
	 */
	public void resumeLastFrequence() {
		ReadLastFrequencyData();
		try {
			mAWRadioManager.getCurrentFrequency().setBandType(mCurBand);
			mAWRadioManager.getCurrentFrequency().setFrequency(mCurBandFrequency[mCurBand]);
			mAWRadioManager.getCurrentFrequency().setPSName("");
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * aIndex is 0-based. Example: on band 1 with aIndex 2, the station goes to Scanstations[8] and
	 * mCurBandindex[1] becomes 3. The whole flat list is then saved.
	 */
	public void saveCurrentFrequency(byte aIndex) {
		LOG.print("saveCurrentFrequency " +" aIndex"+aIndex+ "mCurBand = " + mCurBand+"mCurrentStation = "+mCurrentStation);
		mPrefFrequency[mCurBand][aIndex].setFrequency(mCurrentStation);
		Scanstations[mCurBand * BAND_PRE_STATION_COUNT + aIndex] = mCurrentStation;
		mCurBandindex[mCurBand] = aIndex + 1;
		Bundle bundle = new Bundle(3);
		bundle.putInt("callback_flag", 15);
		bundle.putInt("key_tune_to_station", mCurrentStation);
		notifyActivityStateChanged(bundle);
		mAWRadioManager.setPrefabFrequency_internal(mCurBand, mPrefFrequency[mCurBand]);
		mAWRadioManager.notifyDataChange(6,mCurBand);
		SavePreFrequencyData(Scanstations);
	}

	/**
	 * Seeks are allowed when the tuner is up or RDS is enabled.
	 */
	void seekStation(int aFrequency, boolean aIsUp) {
		if (mPowerStatus == POWER_UP || NewRdsManager.getInstance().isRdsEnable()) {
			mIsScanning = true;
			startScanThread(false, aFrequency, aIsUp);
			mIsStopScanCalled = false;
		}
	}

	/**
	 * Option is the direction, true for up. A call during a seek or preview cancels it instead.
	 */
	public void seekStationAsync(int aFrequency, boolean Option) {
		if (!isSeeking() && !IsIntroing()) {
			ShortMute();
			mFmServiceHandler.removeMessages(FmRadioServiceHandler.PROCESS_SEEK);
			Bundle bundle = new Bundle(2);
			bundle.putInt(FM_FREQUENCY, aFrequency);
			bundle.putBoolean(OPTION, Option);
			Message msg = mFmServiceHandler.obtainMessage(FmRadioServiceHandler.PROCESS_SEEK);
			msg.setData(bundle);
			mFmServiceHandler.sendMessage(msg);
		} else {
			mIsScanning = false;
			mIsIntroing = false;
			stopScanThread();
			stopIntroAsync();
		}
	}

	/**
	 * Command 12 sets band 2 or 3 to 4 so ChangeBand's increment wraps to 0: the result cycles
	 * 0→1→2→0 and sends 3 or 4 to 0. Command 13 sets 0, 1 or 4 to 2, so with five bands the next
	 * band is 3 and 3 goes on to 4. With three bands, command 13 lands on band 0.
	 */
	public void sendRadioCommand(byte RadioCmd, byte RadioData) {
		if (!isSeeking() && !IsIntroing()) {
			long currentTime = SystemClock.elapsedRealtime();
			if (currentTime - lastChangeBandTime >= 500 && ChangebandSuccessFlag) {
				if (RadioCmd ==12) {
					if (mCurBand == 2 || mCurBand == 3) {
						mCurBand = 4;
					}
					ChangeBand();
				} else if (RadioCmd == 13) {
					if (mCurBand == 0 || mCurBand == 1 || mCurBand == 4) {
						mCurBand = 2;
					}
					ChangeBand();
				}
			} else {
				LOG.print("ChangeBand Click Too Fast" + " ChangebandSuccessFlag " + ChangebandSuccessFlag);
			}
		} else {
			mIsScanning = false;
			mIsIntroing = false;
			stopScanThread();
			stopIntroAsync();
		}
	}
	public void setFrequency(int aFrequency) {
		mCurrentStation = aFrequency;
	}

	/**
	 * Returns -1 without a chip call unless the tuner is up. Unmuting sets volume 47 before
	 * unmuting, and mIsMuted follows the request whatever the native result.
	 */
	public int setMute(boolean option) {
		if (mPowerStatus != POWER_UP) {
			LOG.print("setMute, FM is not powered up");
			return -1;
		}

		LOG.print("fmapp setMute:" + option);

		int ret = 0;
		if (option) {
			ret = AWNative.setMute(1);
		} else {
			AWNative.setVolume(47);
			ret = AWNative.setMute(0);
		}
		mIsMuted = option;
		return ret;
	}

	/**
	 * A newer request replaces a queued one, so only the latest mute setting is applied.
	 */
	public void setMuteAsync(boolean option, boolean stopRecord) {
		mFmServiceHandler.removeMessages(FmRadioServiceHandler.PROCESS_MUTE);
		Bundle bundle = new Bundle(2);
		bundle.putBoolean(OPTION, option);
		bundle.putBoolean(STOPRECORD, stopRecord);

		Message msg = mFmServiceHandler.obtainMessage(FmRadioServiceHandler.PROCESS_MUTE);
		msg.setData(bundle);
		mFmServiceHandler.sendMessage(msg);
	}

	/**
	 * The manager receives the value read back from the chip, and both switches are saved.
	 */
	public void setNearOn(boolean on) {
		AWNative.setLoc(on ? 1 : 0);
		mAWRadioManager.setIsNearOn_internal(isNearOn());
        mAWRadioManager.notifyDataChange(2);
        SaveLocStData();
	}

	public void setStreroOn(boolean on) {
		AWNative.setStereo(on ? 1 : 0);
		mAWRadioManager.setStereoOn_internal(AWNative.getStereo());
        mAWRadioManager.notifyDataChange(9);
        SaveLocStData();
	}

	public boolean setVolume(int volume) {
		boolean bl = false;
		if (mPowerStatus == POWER_UP) {
			bl = AWNative.setVolume(volume);
		}
		LOG.print("setVolume" + " FM_Volume=" + volume);
		return bl;
	}

	/**
	 * A preview cannot start while the manager already reports state 3. It starts at flat index 0
	 * for FM or 18 for AM, and INTRO_STATION plays each preset in turn.
	 */
	public void startIntroAsync() {
		if (!isSeeking()&&!IsIntroing()) {
			if (!mIsScanning) {
				try {
					if (mAWRadioManager.getRadioState() == 3) {
						stopIntroAsync();
						return;
					}
				} catch (RemoteException e) {
					e.printStackTrace();
				}
				if (IsFmMode()) {
					mCurIntroIndex = 0;
				} else {
					mCurIntroIndex = 18;
				}
				mIsIntroing = true;
				notifyStateChange((byte) 3);
				mFmServiceHandler.removeMessages(FmRadioServiceHandler.INTRO_STATION);
				mFmServiceHandler.sendEmptyMessage(FmRadioServiceHandler.INTRO_STATION);
			}
		} else {
			mIsScanning = false;
			mIsIntroing = false;
			stopScanThread();
			stopIntroAsync();
		}
	}

	/**
	 * Clears and saves only the current group's presets, shows its first band, then queues a
	 * whole-band scan. The queued message carries arg1 0, which the whole scan ignores.
	 */
	public void startScanAsync() {
		if (!isSeeking()&&!IsIntroing()) {
			mIsStopScanCalled = false;
			if (IsFmMode()) {
				CleanFMPreFreData();
				ShowFirstBand();
			} else {
				CleanAMPreFreData();
				ShowFirstBandAM();
			}
			mFmServiceHandler.removeMessages(FmRadioServiceHandler.AUTO_SEARCH);
			mFmServiceHandler.sendEmptyMessage(FmRadioServiceHandler.AUTO_SEARCH);
		} else {
			mIsScanning = false;
			mIsIntroing = false;
			stopScanThread();
			stopIntroAsync();
			mIsStopScanCalled = false;
		}
	}

	/**
	 * The handler reads only arg1, the start frequency.
	 */
	public void startScanAsyncFromCurrent(int scanFrequence) {
		Message startMsg = mFmServiceHandler.obtainMessage(FmRadioServiceHandler.AUTO_SEARCH, scanFrequence, 875);
		mFmServiceHandler.removeMessages(FmRadioServiceHandler.AUTO_SEARCH);
		mFmServiceHandler.sendMessage(startMsg);
	}

	/**
	 * Returns false and does nothing unless the tuner is up. Otherwise it drops queued scans and
	 * seeks and signals any running one to stop.
	 */
	public boolean stopScan() {
		boolean bRet = true;
		if (mPowerStatus != POWER_UP)
			return false;
		mFmServiceHandler.removeMessages(FmRadioServiceHandler.AUTO_SEARCH);
		mFmServiceHandler.removeMessages(FmRadioServiceHandler.PROCESS_SEEK);
		if (mIsScanning || mIsIntroing) {
			mIsStopScanCalled = true;
			stopScanThread();
			stopIntroAsync();
		}
		return bRet;
	}

	/**
	 * Stops any scan thread and replaces a queued tune, so rapid calls play only the last
	 * frequency. The tune is delayed by DelaySendTurnMsgTime.
	 */
	public void tuneStationAsync(int frequency) {
		stopScanThread();
		ShortMute();
		LOG.print("tuneStationAsync = " + frequency);
		mFmServiceHandler.removeMessages(FmRadioServiceHandler.PROCESS_PLAYCURFREQUENCY);
		Bundle bundle = new Bundle(1);
		bundle.putInt(FM_FREQUENCY, frequency);
		Message msg = mFmServiceHandler.obtainMessage(FmRadioServiceHandler.PROCESS_PLAYCURFREQUENCY);
		msg.setData(bundle);
		mFmServiceHandler.sendMessageDelayed(msg,DelaySendTurnMsgTime);
	}

	/**
	 * Takes one manual step up or down from the given frequency, using the FM or AM step rule from
	 * AWFmUtils.
	 */
	public void tuneStationAsync(int frequency, boolean isIncrease) {
		if (!isSeeking() && !IsIntroing()) {
			ShortMute();
			int aFrequency;
			if (IsFmMode()) {
				if (isIncrease) {
					aFrequency = AWFmUtils.computeIncreaseStation(frequency);
				} else {
					aFrequency = AWFmUtils.computeDecreaseStation(frequency);
				}
			} else {
				if (isIncrease) {
					aFrequency = AWFmUtils.computeIncreaseStationAm(frequency);
				} else {
					aFrequency = AWFmUtils.computeDecreaseStationAm(frequency);
				}
			}

			LOG.print("tuneStationAsync = " + aFrequency);
			Bundle bundle = new Bundle(1);
			bundle.putInt(FM_FREQUENCY, aFrequency);
			Message msg = mFmServiceHandler.obtainMessage(FmRadioServiceHandler.PROCESS_PLAYCURFREQUENCY);
			msg.setData(bundle);
			mFmServiceHandler.sendMessageDelayed(msg,DelaySendTurnMsgTime);
		} else {
			mIsScanning = false;
			mIsIntroing = false;
			stopScanThread();
			stopIntroAsync();
		}
	}

	/**
	 * prefebIndex 0 tunes without changing the band or slot, as seek-cancel uses it. Unlike the
	 * other overloads, it does not remove an already queued tune.
	 */
	public void tuneStationAsync(int aFrequency, byte aBandType, int prefebIndex) {
		if (!isSeeking() && !IsIntroing()) {
			LOG.print("tuneStationAsync = " + aFrequency + " aBandType = " + aBandType + " prefebIndex = " + prefebIndex);
			ShortMute();
			if (prefebIndex != 0) {
				mCurBandindex[aBandType] = prefebIndex;
				mCurBand = aBandType;
			}
			Bundle bundle = new Bundle(1);
			bundle.putInt(FM_FREQUENCY, aFrequency);
			Message msg = mFmServiceHandler.obtainMessage(FmRadioServiceHandler.PROCESS_PLAYCURFREQUENCY);
			msg.setData(bundle);
			mFmServiceHandler.sendMessageDelayed(msg,DelaySendTurnMsgTime);
		}else {
			mIsScanning = false;
			mIsIntroing = false;
			stopScanThread();
			stopIntroAsync();
		}
	}

	/**
	 * Has no seek or preview guard, because it is called while mIsIntroing is true.
	 */
	public void tuneStationIntro(int aFrequency, byte aBandType, int prefebIndex) {
		LOG.print("tuneStationAsync = " + aFrequency + " aBandType = " + aBandType + " prefebIndex = " + prefebIndex);
		if (prefebIndex != 0) {
			mCurBandindex[aBandType] = prefebIndex;
			mCurBand = aBandType;
		}
		ShortMute();
		mFmServiceHandler.removeMessages(FmRadioServiceHandler.PROCESS_PLAYCURFREQUENCY);
		Bundle bundle = new Bundle(1);
		bundle.putInt(FM_FREQUENCY, aFrequency);
		Message msg = mFmServiceHandler.obtainMessage(FmRadioServiceHandler.PROCESS_PLAYCURFREQUENCY);
		msg.setData(bundle);
		mFmServiceHandler.sendMessageDelayed(msg,DelaySendTurnMsgTime);
	}

	class FmRadioServiceHandler extends Handler {
		private static final int PROCESS_MUTE = 7;
		static final int PROCESS_POWER_UP = 9;
		static final int PROCESS_POWER_DOWN = 10;
		static final int EXIT_FM_SYNC_PowerState = 11;
		public static final int AUTO_SEARCH = 13;
		static final int PROCESS_PLAYCURFREQUENCY = 15;
		private static final int PROCESS_SEEK = 16;
		static final int PROCESS_UPDATE_LIST = 19;
		private static final int PROCESS_SEEK_FINISHED = 20;
		private static final int INTRO_STATION = 21;
		private static final int QUERY_INFO = 23;
		static final int PROCESS_FINISHED = 24;
		static final int PROCESS_SEEK_CANCEL = 26;
		private static final int PROCESS_UPDATE = 28;
		private static final int INIT_RADIO_PRE_POWERUP = 29;
		static final int PROCESS_AUDIOFOCUS_CHANGED = 30;
		static final int PROCESS_NOTIFY_STATECHANGE = 35;

		public FmRadioServiceHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			 // QUERY_INFO and the heartbeat repeat every second, so they are left out of the log.
			 if(msg.what!=QUERY_INFO&&msg.what!=34){
				 LOG.print("FmRadioServiceHandler handleMessage" + " msg.what= " + msg.what);
			 }
			switch (msg.what) {
			case AUTO_SEARCH: {
				mIsScanning = true;
				if (powerUp()) {
					int frequency = msg.arg1;
					startScan(frequency);
				}
				break;
			}
			case EXIT_FM_SYNC_PowerState: {
				powerDown();
				break;
			}
			case PROCESS_POWER_UP: {
				Bundle bundlePowerUp = msg.getData();
				handlePowerUp(bundlePowerUp);
				break;
			}
			// Runs InitFM once the enable call returns 0 and no exit is pending. Otherwise it
			// retries in 300 ms with no limit.
			case INIT_RADIO_PRE_POWERUP: {
				LOG.print("FmRadioServiceHandler pre power Up"+" ExitFMState = "+ExitFMState);
				if(NwdFmManager.setEnable()==0&&ExitFMState==0){
					InitFM();
					removeMessages(INIT_RADIO_PRE_POWERUP);
				}else{
					mFmServiceHandler.sendEmptyMessageDelayed(INIT_RADIO_PRE_POWERUP, 300);
				}
				break;
			}
			case PROCESS_POWER_DOWN: {
				handlePowerDown();
				break;
			}
			case PROCESS_MUTE: {
				Bundle bundle = msg.getData();
				boolean stopRecord = bundle.getBoolean(STOPRECORD);
				boolean option = bundle.getBoolean(OPTION);
				setMute(option);
				Bundle bundlecb = new Bundle(2);
				bundlecb.putInt("callback_flag", 7);
				bundlecb.putBoolean(STOPRECORD, stopRecord);
				notifyActivityStateChanged(bundlecb);
				break;
			}
			// The stereo indicator is on only when the station is stereo and stereo is enabled,
			// and the manager is told only on a change. Polling continues while the tuner is down.
			case QUERY_INFO: {
				if(getPowerStatus() != POWER_DOWN){
					try {
						boolean ret = AWNative.getStationStereoState();
						ret=AWNative.getStereo()&&ret;
						if (ret != mAWRadioManager.isHasStrero()) {
							mAWRadioManager.setStrero_internal(AWNative.getStationStereoState());
							mAWRadioManager.notifyDataChange(3);
						}
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
				mFmServiceHandler.sendEmptyMessageDelayed(QUERY_INFO, 1000);
				break;
			}
			case INTRO_STATION: {
				// Example: index 13 gives band 2, slot 2. Each preset plays for 5 seconds. FM ends
				// at index 18; AM ends at BAND_COUNT * 6, then the group's first preset is tuned.
				byte bandType = (byte) (mCurIntroIndex / 6);
				byte prefebIndex = (byte) ((byte) (mCurIntroIndex % 6) + 1);
				LOG.print("mCurIntroIndex = " + mCurIntroIndex + " aBandType = " + bandType + " prefebIndex = " + prefebIndex);
				if (IsFmMode()) {
					if (mCurIntroIndex == 3 * BAND_PRE_STATION_COUNT) {
						stopIntroAsync();
						tuneStationAsync(mPrefFrequency[0][0].getFrequency(), (byte) 0, 1);
						notifyPrefabFrequencyChange();
						break;
					}
				} else {
					if (mCurIntroIndex == BAND_COUNT * 6) {
						stopIntroAsync();
						tuneStationAsync(mPrefFrequency[3][0].getFrequency(), (byte) 3, 1);
						notifyPrefabFrequencyChange();
						break;
					}
				}

				int mCurFre = mPrefFrequency[mCurIntroIndex / 6][mCurIntroIndex % 6].getFrequency();
				tuneStationIntro(mCurFre, bandType, prefebIndex);
				notifyPrefabFrequencyChange();
				mCurIntroIndex++;
				if (mCurIntroIndex <= BAND_COUNT * 6) {
					mFmServiceHandler.sendEmptyMessageDelayed(INTRO_STATION, 5000);
				}
				break;
			}
			// Mutes first, and tuneStation unmutes. The reported station is mCurrentStation, which
			// keeps its old value when tuning fails. Flag 15 then runs notifyFrequencyChange.
			case PROCESS_PLAYCURFREQUENCY: {
				Bundle bundlePlay = msg.getData();
				int aFrequency = bundlePlay.getInt(FM_FREQUENCY);
				setMute(true);
				boolean bRet = tuneStation(aFrequency);
				LOG.print("FmRadioServiceHandler handleMessage" + " tuneStation = " + aFrequency + " isTune = " + bRet);
				
				int frequenceResult = mCurrentStation;
				Bundle bundle = new Bundle(3);
				bundle.putInt("callback_flag", 15);
				bundle.putBoolean("key_is_tune", bRet);
				bundle.putInt("key_tune_to_station", frequenceResult);
				notifyActivityStateChanged(bundle);
				SaveDataSync();
				break;
			}
			case PROCESS_SEEK: {
				Bundle bundle = msg.getData();
				int aFrequency = bundle.getInt(FM_FREQUENCY);
				boolean sKeyisUp = bundle.getBoolean(OPTION);
				mIsScanning = true;
				setMute(true);
				seekStation(aFrequency, sKeyisUp);
				break;

			}
			// Tunes to the frequency the cancelled seek had reached, using slot 0 so the band and
			// slot are kept.
			case PROCESS_SEEK_CANCEL: {
				LOG.print(" SEEK CANCLE ");
				Bundle bundle = msg.getData();
				int frequency = bundle.getInt(FM_FREQUENCY);
				LOG.print("seek  cancle frequence = " + frequency);
				tuneStationAsync(frequency, mCurBand, 0);
				notifyPrefabFrequencyChange();
				break;
			}

			case PROCESS_UPDATE: {
				Bundle bundle = msg.getData();
				int frequency = bundle.getInt("key_tune_to_station");
				Bundle bundleStion = new Bundle(2);
				bundleStion.putInt("key_tune_to_station", frequency);
				notifyFrequencyChangeScan(bundleStion);

				break;
			}
			// Reports the found station with key_is_tune false and clears the scanning flag.
			case PROCESS_SEEK_FINISHED: {
				Bundle bundle = msg.getData();
				int frequency = bundle.getInt(FM_FREQUENCY);
				tuneStation(frequency);
				int frequenceResult = mCurrentStation;
				Bundle bundlecb = new Bundle(2);
				bundlecb.putInt("callback_flag", 15);
				bundlecb.putBoolean("key_is_tune", false);
				bundlecb.putInt("key_tune_to_station", frequenceResult);
				notifyActivityStateChanged(bundlecb);
				mIsScanning = false;
				break;
			}
			case PROCESS_UPDATE_LIST: {
				Bundle bundle = msg.getData();
				int index = bundle.getInt(FM_FREQUENCY_SCANINDEX);
				int frequency = bundle.getInt(FM_FREQUENCY);
				int strength = bundle.getInt(FM_FREQUENCY_STRENGTH);

				LOG.print("index[]" + index + " frequence = " + frequency + " strength =" + strength);
				// Index 99 and above are dropped. The band follows the count: FM count 7 gives
				// band 1 and 20 is capped at 2. AM count 5 gives band 3 and 6 or more gives band
				// 4.
				if (index + 1 < ScanstationsFM.length) {
					if (IsFmMode()) {
						mCurFindFMStationCount = index + 1;
						ScanstationsFM[index] = frequency;
						ScanstationsStrenFM[index] = strength;
						mCurBand = (byte) (mCurFindFMStationCount / 6);
						if (mCurBand > 2) {
							mCurBand = 2;
						}
					} else {
						mCurFindAMStationCount = index + 1;
						ScanstationsAM[index] = frequency;
						ScanstationsStrenAM[index] = strength;
						mCurBand = (byte) ((byte) (mCurFindAMStationCount / 6) + 3);
						if (mCurBand > 3) {
							mCurBand = 4;
						}else{
							mCurBand = 3;
						}
					}

					// Re-sorting and saving after every hit fills the presets as the scan runs.
					// The flag set afterwards releases the waiting scan thread.
					if (IsFmMode()) {
						SortFMStationByStrength(false);
						updateStations(Scanstations);
					} else {
						SortAMStationByStrength(false);
						updateStations(Scanstations);
					}
					mbUpdateScanDataFinish=true;
				}
				break;
			}
			// Final sort with logging, then each band of the group goes to slot 1 at its first
			// preset, and the group's first preset is tuned.
			case PROCESS_FINISHED: {
				notifyRadioPoint();
				if (IsFmMode()) {
					SortFMStationByStrength(true);
				} else {
					SortAMStationByStrength(true);
				}
				updateStations(Scanstations);
				LOG.print("updateStations:" +"Scanstations "+ Arrays.toString(Scanstations));
				if (IsFmMode()) {
					for (int i = 0; i < 3; i++) {
						mCurBandindex[i] = 1;
						mCurBandFrequency[i] = mPrefFrequency[i][0].getFrequency();
					}
				} else {
					for (int i = 3; i < 5; i++) {
						mCurBandindex[i] = 1;
						mCurBandFrequency[i] = mPrefFrequency[i][0].getFrequency();
					}
				}

				LOG.print(" Go to first station");
				mIsScanning = false;
				if (IsFmMode()) {
					tuneStationAsync(mPrefFrequency[0][0].getFrequency(), (byte) 0, 1);
				} else {
					tuneStationAsync(mPrefFrequency[3][0].getFrequency(), (byte) 3, 1);
				}
				notifyPrefabFrequencyChange();
				SaveDataSync();
				break;
			}
			case PROCESS_AUDIOFOCUS_CHANGED: {
				Bundle bundle = msg.getData();
				int audioFocus = bundle.getInt("key_audiofocus_changed");
				updateAudioFocus(audioFocus);
				break;
			}
			case PROCESS_NOTIFY_STATECHANGE: {
				mAWRadioManager.notifyDataChange(0);
				break;
			}
			// Runs only while "mcu_current_source" is 4 and "mcu_state" (default 1) is 1. Example:
			// three ticks in a row with the tuner down force InitFM one second apart. A tick with
			// the tuner up resets the count and restores the audio mode once init has finished.
			case 34:{
				// periodic check that the FM chip is still up while radio is the active source
				int currentSource=SettingTableKey.getIntValue(mContext.getContentResolver(), "mcu_current_source");
				int currentState=SettingTableKey.getIntValue(mContext.getContentResolver(),"mcu_state" ,1);
				if (currentSource == 4&&currentState==1) {
					if (mPowerStatus==POWER_UP&&AWNative.PowerState!=0) {
						mSourceFMRateCount=0;
						int ArmAudioMode=SettingTableKey.getIntValue(mContext.getContentResolver(), KEY_ARM_FM_AUDIO_MODE);
						if(ArmAudioMode==0&&mRadioInitState==1){
							setAudioFMMode(true);
							LOG.print("--------HEART_RATE--------KEY_ARM_FM_AUDIO_MODE-----Correct 0->1");
						}
					}else{
						mSourceFMRateCount++;
						if (mSourceFMRateCount >= 3) {
							mSourceFMRateCount=0;
							InitFM();
							LOG.print("--------HEART_RATE"+"---------------------Force init FM----------------------------");
						}
					}
				}
				mFmServiceHandler.sendEmptyMessageDelayed(34,1000);
				break;
			}
			default:
				break;
			}
		}
	}

	/**
	 * Saves the array, then reloads it through preferences so that mPrefFrequency and Scanstations
	 * match what was stored.
	 */
	private void updateStations(int[] frequencys) {
		if (frequencys != null)
			SavePreFrequencyData(frequencys);
		ReadPreFrequencyData();
		mAWRadioManager.setPrefabFrequency_internal(mCurBand, mPrefFrequency[mCurBand]);
		mAWRadioManager.notifyDataChange(6,mCurBand);
	}

	private class FmServiceBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			String command = intent.getStringExtra("command");

			LOG.print("onReceive, action = " + action + " / command = " + command);

			if (Intent.ACTION_SHUTDOWN.equals(action)) {
				mFmServiceHandler.removeCallbacksAndMessages(null);
				ExitFm();
			}
		}

	}

	//regard 1 as true 
	public boolean GetIsT7ArmRadio(){
		// Only on sub-platform 6, platform 3 above SDK 23, or platform 7 is
		// Hardware.isArmFmSupported called by reflection. A null, out-of-range or failing result
		// counts as 0.
		int ret =0;
		if(PlatformUtils.getSubPlatform()==6||
				(PlatformUtils.getPlatform()==3&&(Build.VERSION.SDK_INT>23))||
					PlatformUtils.getPlatform()==7){
			try {
				Object object = ReflectUtil.invokeStatic(Hardware.class, "isArmFmSupported", null, null);
				ret= object!=null?(Integer)object:0;
				LOG.print("isArmFmSupported="+object);
			} catch (Exception e) {
			}
			ret = (ret<0||ret>1) ? 0:ret;
		}
		
		return ret==1?true:false;
	}
	
	/**
	 * Skipped without AM support. Any AM preset outside the AM limits clears all AM presets, and
	 * AM last frequencies outside the limits are reset to 531.
	 */
	private void CheckPreStationError(){
		if(BAND_COUNT<=3){
			return;
		}
		LOG.print("CheckPreStationError start ");
		for (int i = 0; i < BAND_PRE_STATION_COUNT; i++) {
			if(mPrefFrequency[3][i].getFrequency()<GetAMStationLOW()||mPrefFrequency[3][i].getFrequency()>GetAMStationHIGE()||
					mPrefFrequency[4][i].getFrequency()<GetAMStationLOW()||mPrefFrequency[4][i].getFrequency()>GetAMStationHIGE()){
				LOG.print("jdoe CheckPreStationError  find error !!! "+"mPrefFrequency[3][i].getFrequency() = "+mPrefFrequency[3][i].getFrequency()+" i ="+i);
				CleanAMPreFreData();
				notifyRadioPoint();
			}
		}
		
		
		if(mCurBandFrequency[3]<GetAMStationLOW()||mCurBandFrequency[4]<GetAMStationLOW()||mCurBandFrequency[3]>GetAMStationHIGE()||mCurBandFrequency[4]>GetAMStationHIGE()){
			LOG.print("jdoe CheckPreStationError  find error !!! "+"mCurBandFrequency[3] = "+mCurBandFrequency[3]+"mCurBandFrequency[4]"+mCurBandFrequency[4]);
			mCurBandFrequency[3]=531;
			mCurBandFrequency[4]=531;
			notifyRadioPoint();
		}
	}
	/**
	 * Saves the flat list with only its AM part reset, then rebuilds preset rows 3 to BAND_COUNT-1
	 * with the AM fill value.
	 */
	private void CleanAMPreFreData(){
		initAMScanStation();
		SavePreFrequencyData(Scanstations);
		mCurFindAMStationCount = 0;
		for (int i =BAND_PRE_STATION_COUNT*3; i < BAND_COUNT * BAND_PRE_STATION_COUNT; i++) {
			mPrefFrequency[i / BAND_PRE_STATION_COUNT][i % BAND_PRE_STATION_COUNT] = new Frequency((byte) (i / BAND_PRE_STATION_COUNT), (int) PRE_STATION_DEFAULT_FREQUENCY_AM,
					"");
		}
	}
	/**
	 * Saves the flat list with only its FM part reset, then rebuilds rows 0–2 with the FM fill
	 * value.
	 */
	private void CleanFMPreFreData(){
		initFMScanStation();
		SavePreFrequencyData(Scanstations);
		mCurFindFMStationCount = 0;
		for (int i = 0; i < BAND_PRE_STATION_COUNT*3; i++) {
			mPrefFrequency[i / BAND_PRE_STATION_COUNT][i % BAND_PRE_STATION_COUNT] = new Frequency((byte) (i / BAND_PRE_STATION_COUNT), (int) PRE_STATION_DEFAULT_FREQUENCY_FM,
					"");
		}
	}
	/**
	 * Missing keys give band 0, slot 1, and the FM or AM fill value by band group. Keys are built
	 * as prefix plus band, for example "pre_curband_index2".
	 */
	private void ReadLastFrequencyData() { // sharedpreference
		mCurBand = (byte) mPreferences.getInt(PRE_CURBAND, 0);
		for (int i = 0; i < BAND_COUNT; i++) {
			mCurBandindex[i] = mPreferences.getInt(PRE_CURBANDINDEX + i, 1);
			mCurBandFrequency[i] = mPreferences.getInt(PRE_CURBAND_FREQUENCY + i, i<3?PRE_STATION_DEFAULT_FREQUENCY_FM:PRE_STATION_DEFAULT_FREQUENCY_AM);
		}
	}

	private void ReadPreFrequencyData() {
		if (mPreferences != null) { // sharedpreference
			// FirstRun reads as true when the key is absent, so a new install loads the area
			// defaults, saves them and clears the flag. Later runs read each saved preset, falling
			// back to the group fill value.
			if (mPreferences.getBoolean("FirstRun", true)) {
				InitFirstPreData(getRadioArea());
				for (int i = 0; i < BAND_COUNT * BAND_PRE_STATION_COUNT; i++) {
					mPrefFrequency[i / BAND_PRE_STATION_COUNT][i % BAND_PRE_STATION_COUNT] = new Frequency((byte) (i / BAND_PRE_STATION_COUNT), (int) mFirstPreFrequency[i], "");
				}
				for (int i = 0; i < BAND_COUNT * BAND_PRE_STATION_COUNT; i++) {
					mEditor.putInt(PRE_INDEX + i, mFirstPreFrequency[i]);
					mEditor.commit();
				}
				SharedPreferences.Editor editor = mPreferences.edit();
				editor.putBoolean("FirstRun", false);
				editor.commit();
				 
				LOG.print("-------------------first in" + "-------------------");
			} else {
				LOG.print("-------------------not first in-------------------");
				for (int i = 0; i < BAND_COUNT * BAND_PRE_STATION_COUNT; i++) {
					int mAInt = mPreferences.getInt(PRE_INDEX + i, i<18?PRE_STATION_DEFAULT_FREQUENCY_FM:(int) PRE_STATION_DEFAULT_FREQUENCY_AM);
					mPrefFrequency[i / BAND_PRE_STATION_COUNT][i % BAND_PRE_STATION_COUNT] = new Frequency((byte) (i / BAND_PRE_STATION_COUNT), mAInt, "");
				}
			}
		} else {
			for (int i = 0; i < BAND_COUNT * BAND_PRE_STATION_COUNT; i++) {
				mPrefFrequency[i / BAND_PRE_STATION_COUNT][i % BAND_PRE_STATION_COUNT] = new Frequency((byte) i, i <18?PRE_STATION_DEFAULT_FREQUENCY_FM:(int) PRE_STATION_DEFAULT_FREQUENCY_AM, "");
			}
		}
		// Mirrors the grid into the flat Scanstations list, six entries per band.
		for(int i=0;i<BAND_PRE_STATION_COUNT * BAND_COUNT;i++){
			Scanstations[i]=mPrefFrequency[i / BAND_PRE_STATION_COUNT][i % BAND_PRE_STATION_COUNT].getFrequency();
		}
	}
	
	/**
	 * Starts the shell "sync" command to flush written data. It does not wait for that process to
	 * finish.
	 */
	private void SaveDataSync(){
		LOG.print("SaveLastPreFrequencyData "+ " sync start");
		try {
			Runtime.getRuntime().exec("sync");
		} catch (IOException e) {
			e.printStackTrace();
		}
		LOG.print("SaveLastPreFrequencyData"+" sync end ");
		
	}

	/**
	 * Saves the band and, for each of BAND_COUNT bands, the last slot and frequency.
	 */
	private void SaveLastPreFrequencyData() {
		mEditor.putInt(PRE_CURBAND, mCurBand);
		for (int i = 0; i < BAND_COUNT; i++) {
			mEditor.putInt(PRE_CURBANDINDEX + i, mCurBandindex[i]);
			mEditor.putInt(PRE_CURBAND_FREQUENCY + i, mCurBandFrequency[i]);
		}
		mEditor.commit();
		mEditor.apply();
	}
	
    /**
     * Saves the local and stereo switches as the manager reports them, then starts "sync".
     */
    private void SaveLocStData() {
    	try {
			mEditor.putBoolean(LOC_SWITCH, mAWRadioManager.isNearOn());
			mEditor.putBoolean(ST_SWITCH, mAWRadioManager.isStreroOn());
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		mEditor.commit();
		try {
			Runtime.getRuntime().exec("sync");
		} catch (IOException e) {
			e.printStackTrace();
		}
    }
	
	/**
	 * The parameter hides the static Scanstations. Only the first BAND_COUNT * 6 entries are
	 * written, or the whole array if it is shorter.
	 */
	private void SavePreFrequencyData(int[] Scanstations) {
		if (mPreferences != null) {
			if (Scanstations.length >= BAND_COUNT* BAND_PRE_STATION_COUNT) {
				for (int i = 0; i < BAND_COUNT * BAND_PRE_STATION_COUNT; i++) {
					mEditor.putInt(PRE_INDEX + i, Scanstations[i]);
					mEditor.commit();
				}
			} else {
				for (int i = 0; i < Scanstations.length; i++) {
					mEditor.putInt(PRE_INDEX + i, Scanstations[i]);
					mEditor.commit();
				}
			}
		}
	}
	/**
	 * Only while the radio source is active. The mute lasts 30 with ARM mute and 20 otherwise, and
	 * each call blocks for 100 ms inside shortmute.
	 */
	private void ShortMute(){
		if(isRadioSource()){
			if(UseArmMute){
				shortmute(30);
			}else{
				shortmute(20);
			}
		}
		
	}
}
