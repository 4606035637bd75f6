/*
 * Adapts the radio service interface to an SprdFMFeature tuner: control calls such as band change,
 * seek, scan and tune are forwarded to the feature, which reports back through the protected
 * setters that fill the frequency, state, RDS text and preset fields read by the getters. A
 * BroadcastReceiver registered in the constructor starts or exits FM in response to system intents
 * about app focus, source changes, power-off and package kills. It also turns volume-state intents
 * into navigation, Bluetooth and TTS sound notifications for the feature, releasing the last two
 * after a delay through a Handler. Listener callbacks go through notifyDataChange under one static
 * lock, and release() must be the final call because it unregisters the receiver and nulls the
 * shared fields.
 */
package com.fentavan.radio.arm.sprd;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

import com.android.utils.log.JLog;
import com.fentavan.kernel.aidl.IKernelFeature;
import com.fentavan.kernel.source.SettingTableKey;
import com.fentavan.radio.service.RadioCallback;
import com.fentavan.radio.service.RadioProtocalUtil;
import com.fentavan.radio.service.data.Frequency;
import com.fentavan.radio.service.data.RadioFeatureAbs;
import com.fentavan.radio.service.data.RadioPoint;

public class SprdRadioManager extends RadioFeatureAbs{
    private static final JLog LOG = new JLog("SprdRadioManager", true, 3);
    /**
     * Static, so callbacks from every manager instance are serialized on the same monitor.
     */
    private static Object CallBackLock = new Object();
    /**
     * Static: constructing a second manager replaces the context used by all instances for
     * settings, broadcasts and receiver unregistration.
     */
    private static Context mContext;
    public static final String ACTION_KILL_APP = "com.fentavan.ACTION_KILL_OTHER_APP";
    public static final String EXTRA_PACKAGE_NAME = "extra_package_name";
    private static final String ACTION_START_NWD_ACTIVITY = "com.fentavan.action.ACTION_START_NWD_ACTIVITY";
    public static final int APPID_ARM_RADIO = 8;

    private RadioPoint[] mRadioPoint;
    private String mRtMessage;
    private byte mState;
    private boolean isStereoOn;
    private boolean isNearOn;
    private DataChangeListener mListener;
    private IKernelFeature mKernelFeature;
    private Frequency mCurrentFrequency = new Frequency((byte) 0, 8750, null);
    /**
     * Preset table, one row per band type, 12 slots per row; a row stays null until
     * setPrefabFrequency_internal fills it.
     */
    private Frequency[][] mPrefFrequency = new Frequency[9][12];
    private int mPretabnum;
    private int mSourceId;
    private boolean mbTtsVol;
    private boolean mbBtVol;
    private int mRDSState;
    /**
     * Last scan state pushed by setCurrentScanState, returned as is by getCurrentScanState.
     */
    private int CurScanState = 0;

    /**
     * The field initializers (mFmFeature = null, mReceiver, the handlers) run before this body, so
     * the assignments here are not overwritten, and mReceiver is already built when registReceiver
     * runs. Handler fields use the constructing thread's Looper, so this must be built on a thread
     * that has one.
     */
    public SprdRadioManager(Context context) {
        mRadioPoint = new RadioPoint[3];
        mContext = context;
        mFmFeature = new SprdFMFeature(context, this);
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        // Seeds the source id from the persisted settings value, so notifyFrequencyChangeExtenal
        // works before any handleSourceChange call.
        mSourceId = SettingTableKey.getIntValue(mContext.getContentResolver(), "mcu_current_source");
        registReceiver();
    }

    private void registReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.fentavan.action.ACTION_APP_IN_OUT");
        intentFilter.addAction(ACTION_EXIT_ARM_FM_RADIO);
        intentFilter.addAction("com.fentavan.ACTION_MEDIA_PLAY");
        intentFilter.addAction(ACTION_MCU_POWER_OFF);
        intentFilter.addAction(ACTION_CHANGE_SOURCE);
        intentFilter.addAction(ACTION_KILL_APP);
        intentFilter.addAction("com.fentavan.action.ACTION_VOLUME_STATE_CHANGE");
        intentFilter.addAction(ACTION_START_NWD_ACTIVITY);
        // A failed registration is only printed; the manager then never reacts to any of these
        // actions.
        try {
            mContext.registerReceiver(mReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void SetPrestoreNum(int num) {
        LOG.print("SetPrestoreNum = " + num);
        mPretabnum = num;
    }

    @Override
    public void handleSourceChange(byte newSource) {
        mSourceId = newSource;
        // Entering source 4 re-broadcasts the frequency already held, so listeners get it without
        // waiting for a retune.
        if (mSourceId == 4) {
            notifyFrequencyChangeExtenal(mCurrentFrequency);
        }
    }

    @Override
    public boolean isNeedShowRds() {
        LOG.print("isNeedShowRds  ");
        return false;
    }

    @Override
    public void changeBand() throws RemoteException {
        LOG.print("changeBand  ");
        mFmFeature.ChangeBand();
    }

    @Override
    public void prefeb(boolean isNext) throws RemoteException {
        LOG.print("prefeb  isNext = " + isNext);
        mFmFeature.prefeb(isNext);
    }

    @Override
    public void AMS() throws RemoteException {
        LOG.print("AMS  ");
        mFmFeature.startScanAsync();
    }

    @Override
    public void INTRO() throws RemoteException {
        LOG.print("INTRO  ");
        mFmFeature.startIntroAsync();
    }

    @Override
    public void setKernelFeature(IKernelFeature kernelFeature) {
        mKernelFeature = kernelFeature;
    }

    @Override
    public boolean isTA_internal() {
        LOG.print("isTA_internal  ");
        return false;
    }

    @Override
    public void handlePanelKey(byte key) {
        // Re-reads the source from settings on every key, overriding whatever handleSourceChange
        // stored; keys are ignored unless that value is 4.
        mSourceId = SettingTableKey.getIntValue(mContext.getContentResolver(), "mcu_current_source");
        if (mSourceId == (byte) 0x4) {
            try {
                switch (key) {
                    case (byte) 0x04:
                        changeBand();
                        break;
                    case (byte) 0x05:
                        search(true);
                        break;
                    case (byte) 0x06:
                        search(false);
                        break;
                    case (byte) 0x10:
                        seek(true);
                        break;
                    case (byte) 0x11:
                        seek(false);
                        break;
                    case (byte) 0x2c:
                        // Passes the inverse of isStereoOn, which this class only ever holds at
                        // its default of false.
                        setStreroOn(!isStereoOn);
                        break;
                    case (byte) 0x2d:
                        // Sends value 1 when the near flag is currently on and 0 when it is off;
                        // isNearOn itself changes only through setNearOn.
                        RadioProtocalUtil.requestAction(mKernelFeature, (byte) 8, (byte) (!isNearOn ? 0 : 1));
                        break;
                    case (byte) 0x2e:
                        AMS();
                        break;
                    case (byte) 0x3b:
                        search(false);
                        break;
                    case (byte) 0x3c:
                        search(true);
                        break;
                    case (byte) 0x3d:
                        INTRO();
                        break;
                    case (byte) 0x3e:
                        prefeb(true);
                        break;
                    case (byte) 0x3f:
                        prefeb(false);
                        break;
                    case (byte) 0x48:
                        RadioProtocalUtil.requestAction(mKernelFeature, (byte) 0xc, (byte) 1);
                        break;
                    case (byte) 0x49:
                        RadioProtocalUtil.requestAction(mKernelFeature, (byte) 0xd, (byte) 1);
                        break;
                    case (byte) 0x5a:
                        // Toggles bit 1 of the RDS mask, keeping other bits: a mask of 3 becomes
                        // 1, and 1 becomes 3; the whole mask is then sent.
                        mRDSState = (mRDSState & 2) != 0 ? mRDSState & ~2 : mRDSState | 2;
                        RadioProtocalUtil.requestSetRDSState(mKernelFeature, mRDSState);
                        break;
                    case (byte) 0x5b:
                        // Toggles bit 0 the same way: a mask of 2 becomes 3, and 3 becomes 2.
                        mRDSState = (mRDSState & 1) == 1 ? mRDSState & ~1 : mRDSState | 1;
                        RadioProtocalUtil.requestSetRDSState(mKernelFeature, mRDSState);
                        break;

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void notifyFrequencyChangeExtenal(Frequency tempFrequency) {
        // Frequency broadcasts are sent only while the cached source id is 4; a null frequency
        // sends nothing.
        if (mSourceId != 4)
            return;
        if (tempFrequency != null) {
            // First broadcast carries the whole Frequency object plus the current preset number
            // from SetPrestoreNum.
            Intent intent = new Intent("com.fentavan.action.ACTION_SEND_RADIO_FREQUENCE");
            intent.putExtra("extra_radio_frequence", tempFrequency);
            intent.putExtra("extra_radio_prestore_num",mPretabnum);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.sendBroadcast(intent);
            LOG.print("frequency change,notifyFrequencyChangeExtenal");

            // Second broadcast carries the plain frequency value and band type as separate extras.
            Intent intent1 = new Intent("com.fentavan.action.ACTION_SEND_RADIO_FREQUENCE_NEW");
            intent1.putExtra("extra_frequence", tempFrequency.getFrequency());
            intent1.putExtra("extra_band", tempFrequency.getBandType());
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.sendBroadcast(intent1);
        }
    }

    @Override
    public void receive(byte[] data) {
    }

    /**
     * The listener receives this manager as the source; a missing listener or an exception in it
     * is only logged, so callers never see a failure.
     */
    protected void notifyDataChange(int type, Object... args) {
        synchronized (CallBackLock) {
            try {
                if (mListener != null) {
                    mListener.notifyDataChange(type, this, args);
                } else {
                    LOG.print("---------notifyDataChange-----null-----------");
                }
            } catch (Exception e) {
                LOG.print("---------notifyDataChange-----error-----------");
                e.printStackTrace();
            }
        }
    }

    @Override
    public void registCallback(RadioCallback callback) throws RemoteException {
        // Registration is forwarded only once setListener has run; otherwise the callback is
        // dropped silently. FM is also initialised here when the persisted source is 4.
        if (mListener != null) {
            mListener.notifyRegistCallback(callback);
            int state = SettingTableKey.getIntValue(mContext.getContentResolver(), "mcu_current_source");
            LOG.print("---------registCallback-----InitFM----------current_source = " + state);
            if (state == 0x4) {
                mFmFeature.InitFM();
            }
        }
    }

    @Override
    public void release() {
        // After this the nulled fields make the manager unusable; later calls such as
        // getCurrentFrequency or search would dereference null.
        unregistReceiver();
        mCurrentFrequency = null;
        mPrefFrequency = null;
        mRadioPoint = null;
        mKernelFeature = null;
        mListener = null;
        mFmFeature = null;
    }

    @Override
    public void setListener(DataChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void unRegistCallback(RadioCallback callback) throws RemoteException {
        if (mListener != null) {
            mListener.notifyUnRegistCallback(callback);
        }
    }

    @Override
    public Frequency getCurrentFrequency() throws RemoteException {
        LOG.print("getCurrentFrequency : mCurrentFrequency.getFrequency() = " + mCurrentFrequency.getFrequency());
        return mCurrentFrequency;
    }

    @Override
    public Frequency[] getPrefabFrequency() throws RemoteException {
        LOG.print("getPrefabFrequency  ");
        if (mCurrentFrequency != null && mPrefFrequency[mCurrentFrequency.getBandType() / 3] != null) {
            return mPrefFrequency[mCurrentFrequency.getBandType()];
        }
        return null;
    }

    @Override
    public Frequency[] getPrefabFrequencyByBandType(byte aBandType){
        LOG.print("getPrefabFrequencyByBandType  ");
        // The band type is used directly as the row index: a value below 0 or above 8 throws
        // ArrayIndexOutOfBoundsException, and an unfilled row returns null.
        return mPrefFrequency[aBandType];
    }

    @Override
    public byte getPTYType() throws RemoteException {
        LOG.print("getPTYType  ");
        // Besides returning 0, pushes the current preset number to the listener as data-change
        // type 1.
        notifyDataChange(1, mPretabnum);
        return 0;
    }

    @Override
    public byte getPrefabPTYType() throws RemoteException {
        LOG.print("getPrefabPTYType  ");
        return 0;
    }

    @Override
    public boolean getRDSState(int type) throws RemoteException {
        // The type argument is ignored; the answer comes only from the feature.
        return mFmFeature.isRdsSupported();
    }

    @Override
    public RadioPoint[] getRadioPoint() throws RemoteException {
        LOG.print("getRadioPoint  ");
        return mRadioPoint;
    }

    @Override
    public byte getRadioState() throws RemoteException {
        LOG.print("getRadioState  ");
        return mState;
    }

    @Override
    public String getRtMessage() throws RemoteException {
        return mRtMessage;
    }

    @Override
    public boolean isHasStrero() throws RemoteException {
        LOG.print("isHasStrero  ");
        return false;
    }

    @Override
    public boolean isNearOn() throws RemoteException {
        LOG.print("isNearOn  ");
        return isNearOn;
    }

    @Override
    public boolean isRadioBackServiceOn() throws RemoteException {
        LOG.print("isRadioBackServiceOn  ");
        return false;
    }

    @Override
    public boolean isStreroOn() throws RemoteException {
        LOG.print("isStreroOn  ");
        return false;
    }

    @Override
    public void search(boolean isUp) throws RemoteException {
        LOG.print("search = " + isUp);
        // Seeks from the current frequency, converted by SprdFmUtils.computeFrequency into the
        // value the feature takes; the result arrives later through the feature's callbacks.
        mFmFeature.seekStationAsync(SprdFmUtils.computeFrequency(mCurrentFrequency.getFrequency()), isUp);
    }

    @Override
    public void seek(boolean isIncrease) throws RemoteException {
        LOG.print("seek = " + isIncrease);
        if (isIncrease) {
            // Steps one station up or down from the current frequency with SprdFmUtils, then
            // converts and tunes; no bounds check is made here.
            mFmFeature.tuneStationAsync(SprdFmUtils.computeFrequency(SprdFmUtils.computeIncreaseStation(mCurrentFrequency.getFrequency())));
        } else {
            mFmFeature.tuneStationAsync(SprdFmUtils.computeFrequency(SprdFmUtils.computeDecreaseStation(mCurrentFrequency.getFrequency())));
        }
    }

    @Override
    public void sendRadioCommand(byte type, byte value) throws RemoteException {
        LOG.print("sendRadioCommand  ");
        // Any value other than -1 is forwarded as a command; a value of -1 only triggers an info
        // request when the type is also -1, and is ignored otherwise.
        if (value != -1) {
            mFmFeature.sendRadioCommand(type, value);
        } else if (type == (byte) -1) {
            mFmFeature.requestRadioInfo();
        }
    }

    @Override
    public void setCurrentFrequency(int freq, byte aBandType, int aPrefebIndex) throws RemoteException {
        LOG.print("setCurrentFrequency = " + freq + "aBandType = " + aBandType + "prefebIndex = " + aPrefebIndex);
        // Tuning is skipped when the frequency is already current or fails GetIsAvailableStation;
        // the band and preset index go to the feature with the converted frequency.
        if (freq != mCurrentFrequency.getFrequency() && GetIsAvailableStation(freq,aBandType)) {
            mFmFeature.tuneStationAsync(SprdFmUtils.computeFrequency(freq), aBandType, aPrefebIndex);
        }
    }

    public boolean GetIsAvailableStation(int freq, byte aBandType) {
        // Accepts band types 0 to 2 and frequencies from SprdFmUtils.LOWEST_STATION to
        // HIGHEST_STATION, both ends inclusive; everything else is logged and rejected.
        if(aBandType<0 || aBandType>2 || freq<SprdFmUtils.LOWEST_STATION || freq>SprdFmUtils.HIGHEST_STATION){
            LOG.print("GetIsAvailableStation = "+freq+"aBandType = "+aBandType+"return false");
            return false;
        }
        return true;
    }

    @Override
    public void saveCurrentFrequency(byte index) throws RemoteException {
        LOG.print("saveCurrentFrequency  aIndex");
        mFmFeature.saveCurrentFrequency(index);
    }

    @Override
    public void setNearOn(boolean isOn) throws RemoteException {
        LOG.print("setNearOn  ");
        // Only the local flag changes; nothing is sent to the tuner or kernel.
        isNearOn = isOn;
    }

    @Override
    public void setPTYType(byte type) throws RemoteException {
        LOG.print("setPTYType  ");
    }

    @Override
    public void setRDSState(byte type, boolean isOn) throws RemoteException {
        LOG.print("setRDSState  ");
    }

    @Override
    public void setRadioBackServiceOn(boolean isOn) throws RemoteException {
        LOG.print("setRadioBackServiceOn  ");
    }

    protected void setRtMessage_internal(String message) {
        mRtMessage = message;
    }

    protected void setmRadioPoint(RadioPoint[] points) {
        mRadioPoint = points;
    }

    protected void setState_internal(byte state) {
        // Stores the state, persists it under nwd_radio_state and broadcasts it widened to int, so
        // readers of the setting and of the intent see the same value.
        mState = state;
        SettingTableKey.writeDataToTable(mContext.getContentResolver(), "nwd_radio_state", state);
        Intent intent = new Intent("com.fentavan.action.ACTION_RADIO_STATE");
        intent.putExtra("nwd_radio_state", (int) state);
        mContext.sendBroadcast(intent);
    }

    @Override
    public void setStreroOn(boolean isStereoOn) throws RemoteException {
        LOG.print("setStreroOn  ");
    }

    protected void setPrefabFrequency_internal(byte type, Frequency[] frequencys) {
        // Replaces the whole row for that band type; a type outside 0 to 8 throws
        // ArrayIndexOutOfBoundsException.
        mPrefFrequency[type] = frequencys;
    }

    /**
     * Message codes for mHandlerVoice's delayed release of the TTS and Bluetooth sound
     * notifications.
     */
    private static final int MSG_DELAY_TTS_END = 1;
    private static final int MSG_DELAY_BT_END = 2;
    private static final int MSG_REQUEST_RDS_SHOW_STATE = 1;

    private SprdFMFeature mFmFeature = null;
    private AudioManager mAudioManager = null;

    private void unregistReceiver() {
        try {
            mContext.unregisterReceiver(mReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestRdsShowState() {
        LOG.print("requestRdsShowState = ");
        RadioProtocalUtil.requestRadioRdsShowState(mKernelFeature);
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LOG.print("action = " + action);
            if ("com.fentavan.action.ACTION_APP_IN_OUT".equals(action)) {
                // The default of 4 is not APPID_ARM_RADIO, so an intent without the extra does not
                // start the radio.
                int appId = intent.getIntExtra("extra_app_id", 4);
                LOG.print("appid = " + appId);
                if (appId == APPID_ARM_RADIO) {
                    // Announces media play with this app's own id first; the same receiver also
                    // gets that broadcast, and because the id matches APPID_ARM_RADIO it does not
                    // exit FM.
                    SendArmFmMediaPlay();
                    // keep the music stream muted briefly while the FM radio starts
                    mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
                    // Message 0 on MusicStreamHandler unmutes the stream after 1800 ms.
                    MusicStreamHandler.sendEmptyMessageDelayed(0,1800);
                    LOG.print("arm radio mutestream STREAM_MUSIC ");
                    mFmFeature.InitFM();
                }
            } else if (ACTION_EXIT_ARM_FM_RADIO.equals(action)){
                mFmFeature.ExitFm();
            } else if("com.fentavan.ACTION_MEDIA_PLAY".equals(action)) {
                // A missing app id defaults to -1, which counts as another app and exits FM.
                int appId = intent.getIntExtra("extra_app_id",-1);
                LOG.print("MEDIA_PLAY appId=" + appId);
                if (appId != APPID_ARM_RADIO) {
                    mFmFeature.ExitFm();
                }
            } else if (ACTION_MCU_POWER_OFF.equals(action)){
                // FM is exited only when mcu_state reads 2 or 3; the default of 1 leaves it
                // running.
                int current_source = SettingTableKey.getIntValue(mContext.getContentResolver(), "mcu_state", 1);
                LOG.print("------>mcu_state = " + current_source);
                if (current_source == 0x03 || current_source == 0x02) {
                    mFmFeature.ExitFm();
                }
            } else if (ACTION_CHANGE_SOURCE.equals(action)) {
                // A missing source id defaults to 0 and so exits FM; only source 4 initialises it.
                byte newSource = intent.getByteExtra("extra_source_id",(byte) 0);
                LOG.print("change newSource = "+newSource);
                if (newSource != 4) {
                    mFmFeature.ExitFm();
                } else {
                    mFmFeature.InitFM();
                }
            } else if (ACTION_KILL_APP.equals(action)) {
                String mPackageName = intent.getStringExtra(EXTRA_PACKAGE_NAME);
                LOG.print("ACTION_KILL_APP="+mPackageName);
                // Only a kill aimed at the radio package stops FM.
                if ("com.fentavan.radio".equals(mPackageName)) {
                    mFmFeature.ExitFm();
                }
            } else if ("com.fentavan.action.ACTION_VOLUME_STATE_CHANGE".equals(action)) {
               // bit 0: navigation, bit 1: bluetooth, bits 2 and 4: TTS
               int mArmState = SettingTableKey.getIntValue(mContext.getContentResolver(), "arm_volume");
               LOG.print("arm_volume_state="+mArmState);
               // Navigation sound follows bit 0 at once, with no delay.
               if (((mArmState >> 0) & 1) == 1) {
                   mFmFeature.notifynaviSound(true);
               } else {
                   mFmFeature.notifynaviSound(false);
               }
               // Bluetooth on is reported at once and cancels any pending off. When the bit clears
               // after being on, off is scheduled after DELAY_BT_TIME, but only if not already
               // pending, so repeated broadcasts do not push the deadline back.
               if (((mArmState >> 1) & 1) == 1) {
                   mbBtVol = true;
                   mFmFeature.notifybtSound(true);
                   if (mHandlerVoice.hasMessages(MSG_DELAY_BT_END)) {
                       mHandlerVoice.removeMessages(MSG_DELAY_BT_END);
                   }
               } else if (mbBtVol && !mHandlerVoice.hasMessages(MSG_DELAY_BT_END)) {
                   mHandlerVoice.sendEmptyMessageDelayed(MSG_DELAY_BT_END,DELAY_BT_TIME);
               }
               // A pending TTS off is always cancelled first, so each broadcast without TTS bits
               // restarts the 1500 ms wait. Example: arm_volume 6 sets bits 1 and 2, turning
               // Bluetooth and TTS on; a later 0 schedules both offs.
               if (mHandlerVoice.hasMessages(MSG_DELAY_TTS_END)) {
                   mHandlerVoice.removeMessages(MSG_DELAY_TTS_END);
               }
               if (((mArmState >> 2) & 1) == 1 || ((mArmState >> 4) & 1) == 1) {
                   mFmFeature.notifyttsSound(true);
                   mbTtsVol = true;
               } else if (mbTtsVol) {
                   mHandlerVoice.sendEmptyMessageDelayed(MSG_DELAY_TTS_END, DELAY_TTS_TIME);
               }
            } else if (ACTION_START_NWD_ACTIVITY.equals(action)) {
                String mPackageName = intent.getStringExtra(EXTRA_PACKAGE_NAME);
                // Exits FM only when the whole-machine package is launched while the persisted
                // source is 4.
                if("com.fentavan.whole.machine".equals(mPackageName)) {
                    int current_source = SettingTableKey.getIntValue(
                            mContext.getContentResolver(), "mcu_current_source");
                    LOG.print("current_source = " + current_source);
                    if (current_source == 0x04) {
                        mFmFeature.ExitFm();
                    }
                }
            }
        }
    };

    private static final String ACTION_EXIT_ARM_FM_RADIO = "com.fentavan.android.ACTION_EXIT_ARM_FM_RAIDO";
    private static final String ACTION_CHANGE_SOURCE = "com.fentavan.action.ACTION_CHANGE_SOURCE";
    private static final String ACTION_MCU_POWER_OFF = "com.fentavan.action.ACTION_MCU_POWER_OFF";
    /**
     * Delays in milliseconds before TTS or Bluetooth sound is reported as ended.
     */
    private static final int DELAY_TTS_TIME = 1500;
    private static final int DELAY_BT_TIME = 1300;
    private Handler mHandlerVoice = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Clearing the flag here matters: the receiver schedules an off only while mbTtsVol or
            // mbBtVol is still true.
            if (msg.what == MSG_DELAY_TTS_END) {
                mFmFeature.notifyttsSound(false);
                mbTtsVol = false;
            } else if (msg.what == MSG_DELAY_BT_END) {
                mFmFeature.notifybtSound(false);
                mbBtVol = false;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Unmutes the music stream that the app-in broadcast muted; it handles only message 0.
     */
    Handler MusicStreamHandler = new Handler(){
        @Override
        public void handleMessage(Message msg){
            switch(msg.what){
                case 0:
                    mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
                    LOG.print("arm radio unmutestream STREAM_MUSIC ");
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Broadcast that the receiver's ACTION_MEDIA_PLAY branch also hears; other listeners see it
     * with this app's id.
     */
    public void SendArmFmMediaPlay() {
        Intent intent = new Intent("com.fentavan.ACTION_MEDIA_PLAY");
        intent.putExtra("extra_app_id",APPID_ARM_RADIO);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.sendBroadcast(intent);
    }

    public void setCurrentScanState(int state){
        CurScanState = state;
        // Pushes the new scan state to the listener as data-change type 13.
        notifyDataChange(13,CurScanState);
        LOG.print("newapi notifyDataChange  DataChangeListener.CHANGE_SCAN_STATE = "+CurScanState);
    }

    @Override
    public int getCurrentScanState() throws RemoteException{
        LOG.print("newapi getCurrentScanState = "+CurScanState);
        return CurScanState;
    }

    @Override
    public int getRadioType() throws RemoteException{
        LOG.print("newapi getRadioType = 3");
        return 3;
    }
}
