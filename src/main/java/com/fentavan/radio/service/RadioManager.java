/*
 * Implements the radio feature. It caches radio state: current frequency, presets for each band,
 * PTY, RDS flags, stereo, TA and near. It turns user calls and panel keys into kernel requests
 * through RadioProtocalUtil, using mKernelFeature. Incoming kernel bytes go to
 * RadioProtocalUtil.responseProtocal, which is handed this instance and can update the caches
 * through the protected setters. A background thread checks the current frequency every second and
 * broadcasts changes while the source is 4, which also sends a band notice to the detected DSP
 * through reflection on Hardware. A broadcast receiver re-requests the RDS show state after call,
 * reverse, radar and door events. setKernelFeature must come before commands reach the kernel, and
 * release clears the caches and ends the polling loop.
 */
package com.fentavan.radio.service;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Hardware;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;

import com.android.utils.log.JLog;
import com.android.utils.utils.PlatformUtils;
import com.android.utils.utils.ReflectUtil;
import com.fentavan.kernel.aidl.IKernelFeature;
import com.fentavan.kernel.source.SettingTableKey;
import com.fentavan.kernel.utils.KernelProtocal;
import com.fentavan.kernel.utils.KernelUtils;
import com.fentavan.radio.service.data.Frequency;
import com.fentavan.radio.service.data.RadioFeatureAbs;
import com.fentavan.radio.service.data.RadioPoint;

import java.io.File;

public class RadioManager extends RadioFeatureAbs {

    private static final JLog LOG = new JLog("RadioManager", true, 3);
    private static final String ACTION_SET_STATUSBAR_ICON = "com.fentavan.android.ACTION_SET_STATUSBAR_ICON";

    private static final String EXTRA_ICON_TYPE = "extra_icon_type";
    private static final String EXTRA_ICON_STATE = "extra_icon_state";

    /**
     * Static, so every new RadioManager overwrites it and getContext returns the context of the
     * most recently built instance.
     */
    private static Context mContext;
    private static final int MSG_SEND_RADIO_FREQUENCE = 0;
    private static final int MSG_REQUEST_RDS_SHOW_STATE = 1;

    private IKernelFeature mKernelFeature;
    private byte mState;
    private Frequency mCurrentFrequency = new Frequency((byte) 0, 0, null);
    /**
     * Nine bands of twelve presets. Rows are indexed straight by band byte and replaced whole by
     * setPrefabFrequency_internal, so a band outside 0..8 throws ArrayIndexOutOfBoundsException.
     */
    private Frequency[][] mPrefFrequency = new Frequency[9][12];
    private RadioPoint[] mRadioPoint = new RadioPoint[3];
    private byte mPTYType;
    private byte mPrefabPTYType;
    private String mRtMessage;
    /**
     * Bit mask. 0x80 marks RDS support for the receiver, bit 3 (0x08) drives status-bar icon 1,
     * and panel keys 90 and 91 toggle 0x02 and 0x01.
     */
    private int mRDSState;
    private boolean isStereo, isTA, isStereoOn, isFmBackServiceOn, isNearOn;
    private DataChangeListener mListener;

    private static final long DEFAULT_SEND_RADIO_FREQUENCE_TIME = 1000;
    private Thread mSendRadioFrequenceThread;
    private long mCurrentMillis = 0;
    /**
     * Source 4 is the only value that enables frequency broadcasts and panel key handling. It is
     * refreshed in the constructor, handleSourceChange and handlePanelKey.
     */
    private int mSourceId;
    private int mPretabnum;
    /**
     * -1 means no band has been sent to the DSP. noticeOsFmBand only sends when the band differs
     * from this, and an MCU power-off resets it so the next notice is sent again.
     */
    private int mBandType = -1;
    private boolean mIsNeedShowRds;

    public RadioManager(Context context) {
        // ak7604 is checked first and wins with type 2, and ak7735 gives type 1. With neither, the
        // type stays 0, which disables noticeOsFmBand and leaves the power-off action
        // unregistered.
        mContext = context;
        File fileAk7604 = new File("/sys/devices/virtual/misc/ak7604-dsp/user_dsp_exist");
        File fileAk7735 = new File("/sys/devices/virtual/misc/ak7735-dsp/user_dsp_exist");
        if (fileAk7604.exists()) {
            mDspAudioIcType = 2;
        } else if (fileAk7735.exists()) {
            mDspAudioIcType = 1;
        }
        // The thread's own frequency and band remember the last values it passed on. They start at
        // 0 and 0, so a frequency 0 on band 0 is never sent. Example: current becomes 9800 on band
        // 0, one pass notifies and stores 9800/0, and later passes stay quiet until either value
        // changes.
        mSendRadioFrequenceThread = new Thread(new Runnable() {
            private int frequency = 0;
            private byte band = 0;

            @Override
            public void run() {
                Frequency current;
                // The field is read once into a local so a concurrent release cannot null it
                // mid-pass. A null read ends the loop, which is how release stops this thread.
                while ((current = mCurrentFrequency) != null) {
                    if (current.getFrequency() != frequency
                            || current.getBandType() != band) {
                        // The stored values advance even when the source is not 4 and nothing is
                        // broadcast, so a change made then is not resent later; handleSourceChange
                        // covers that by sending directly.
                        notifyFrequencyChangeExtenal(current);
                        frequency = current.getFrequency();
                        band = current.getBandType();
                    }
                    try {
                        // An interrupt is swallowed and the loop carries on, so only a null
                        // current frequency ends it.
                        Thread.sleep(DEFAULT_SEND_RADIO_FREQUENCE_TIME);
                    } catch (Exception ex) {
                    }
                }
            }
        });
        mSendRadioFrequenceThread.start();
        registRdsReceiver();
        mSourceId = SettingTableKey.getIntValue(mContext.getContentResolver(), "mcu_current_source");
    }

    public static Context getContext() {
        return mContext;
    }

    /**
     * 注册广播接收器
     */
    private void registRdsReceiver() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction("com.bt.ACTION_BT_END_CALL");
        filter.addAction("com.android.action.ACTION_BACKCAR_STATE_CHANGE");
        filter.addAction("com.fentavan.ACTION_CAN_RADAR_STATE_CHANGE");
        filter.addAction("com.fentavan.ACTION_CAN_DOOR_STATE_CHANGE");
        // The power-off action only resets mBandType for noticeOsFmBand, so it is only wanted when
        // a DSP was found.
        if (mDspAudioIcType > 0) {
            filter.addAction("com.fentavan.action.ACTION_MCU_POWER_OFF");
        }
        try {
            // A registration failure is only printed, and the manager keeps working without these
            // events.
            mContext.registerReceiver(mReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates RadioManager, which must have one. It is used to debounce call-end events.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REQUEST_RDS_SHOW_STATE:
                    requestRdsShowState();
                    break;
                default:
                    break;
            }

        }

    };

    private void requestRdsShowState() {
        // Passes whatever mKernelFeature holds, which is null before setKernelFeature and after
        // release.
        RadioProtocalUtil.requestRadioRdsShowState(mKernelFeature);
    }

    private int mDspAudioIcType;

    /**
     * 短暂静音
     */
    private void shortMute(int time) {
        // Logs ten times the argument; changeBand passes 100, so the log shows 1000.
        LOG.print("shortMute time =" + (time * 10));
        Intent intent = new Intent("com.fentavan.ACTION_REQUEST_SHORT_MUTE");
        intent.putExtra("extra_short_mute_time", time);
        mContext.sendBroadcast(intent);
        //给应一定时间处理
        try {
            // Blocks the caller 100 ms after the broadcast so the mute can take effect before
            // changeBand sends its band command.
            Thread.sleep(100);
        } catch (Exception e) {

        }
    }

    /**
     * 显示状态栏图标
     */
    public static void showStatusBarIcon(Context context, int type, boolean state) {
        // In the code shown, type 0 carries the TA state and type 1 carries RDS bit 3.
        Intent icon = new Intent(ACTION_SET_STATUSBAR_ICON);
        icon.putExtra(EXTRA_ICON_TYPE, type);
        icon.putExtra(EXTRA_ICON_STATE, state);
        context.sendBroadcast(icon);
        LOG.print("showStatusBarIcon type " + type + " " + state);
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Power-off is handled before the RDS gate, so the band reset happens even when RDS is
            // unsupported or the MCU state is 0 or 3.
            if ("com.fentavan.action.ACTION_MCU_POWER_OFF".equals(intent.getAction())) {
                mBandType = -1;
                return;
            }
            // Example: mRDSState 0x81 passes this check, while 0x01 returns below without handling
            // any action.
            boolean supportRds = (mRDSState & 0x80) == 0x80;
            int mcuState = SettingTableKey.getIntValue(mContext.getContentResolver(), "mcu_state");
            //只有支持RDS且MCU状态不为0或3时才响应
            if (!supportRds || mcuState == 3 || mcuState == 0) {
                return;
            }
            String action = intent.getAction();
            LOG.print("action = " + action);
            if ("com.bt.ACTION_BT_END_CALL".equals(action)) {
                // Removing the pending message before re-posting means several end-call broadcasts
                // within one second produce a single request, one second after the last.
                mHandler.removeMessages(MSG_REQUEST_RDS_SHOW_STATE);
                mHandler.sendEmptyMessageDelayed(MSG_REQUEST_RDS_SHOW_STATE, 1000);
            } else if ("com.android.action.ACTION_BACKCAR_STATE_CHANGE".equals(action)) {
                // A missing extra reads as 0, counts as reverse ended, and triggers the request.
                // The radar and door branches below likewise only request when their state is 0.
                boolean backCarState = intent.getByteExtra("extra_back_state", (byte) 0) != 0;
                if (!backCarState) {
                    requestRdsShowState();
                }
            } else if ("com.fentavan.ACTION_CAN_RADAR_STATE_CHANGE".equals(action)) {
                byte state = intent.getByteExtra("extra_can_radar_state", (byte) 0);
                if (state != 0) {
                    return;
                }
                requestRdsShowState();
            } else if ("com.fentavan.ACTION_CAN_DOOR_STATE_CHANGE".equals(action)) {
                byte state = intent.getByteExtra("extra_can_door_state", (byte) 0);
                if (state != 0) {
                    return;
                }
                requestRdsShowState();
            }
        }
    };


    public void notifyScanFrequencyInfo(Frequency frequency) {
        // A null frequency is broadcast whatever the source, but a real one only while the source
        // is 4.
        if (mSourceId == 4 || frequency == null) {
            Intent intent = new Intent("com.fentavan.action.ACTION_SEND_SCAN_RADIO_FREQUENCE");
            intent.putExtra("extra_radio_frequence", frequency);
            mContext.sendBroadcast(intent);
        }
    }

    public void noticeOsFmBand(int band) {
        // mBandType is set before the frame is built, so if building throws, the same band is not
        // tried again until it changes or power-off resets it.
        if (mDspAudioIcType > 0 && mBandType != band) {
            LOG.print("noticeOsFmBand " + band);
            mBandType = band;
            try {
                // The frame has five data bytes. Data byte 0 comes from the sixth dash-separated
                // field of mcu_version, or "17" when that setting is empty, and data byte 1 is the
                // band.
                byte[] dspDat = KernelProtocal.generateNullProtocal(5, (byte) 0x0D, (byte) 0x21);
                byte dataStart = KernelProtocal.getProtocalDataStartOffset(dspDat);
                String bridgeVersion = SettingTableKey.getStringValue(mContext.getContentResolver(), "mcu_version");
                String value = TextUtils.isEmpty(bridgeVersion) ? "17"
                        : bridgeVersion.split("-")[5];
                // The byte cast keeps the low eight bits, so "23" becomes 23 but "300" would
                // become 44.
                dspDat[dataStart] = (byte) Integer.valueOf(value).intValue();
                dspDat[dataStart + 1] = (byte) band;
                // The checksum must be written after the data bytes are filled, since it is
                // computed over them.
                KernelProtocal.calCheckSumAndWriteEndOfData(dspDat);
                setAudioValue(dspDat);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void AMS() throws RemoteException {
        // One-shot actions send a code with argument 1. Codes used here: 1/2 seek, 3/4 search, 5
        // band, 6 AMS, 7 intro, 10/11 preset, 12/13 from panel keys. Codes 8 and 9 carry a state
        // instead.
        RadioProtocalUtil.requestAction(mKernelFeature, (byte) 6, (byte) 1);
    }

    @Override
    public void INTRO() throws RemoteException {
        RadioProtocalUtil.requestAction(mKernelFeature, (byte) 7, (byte) 1);
    }

    /**
     * 通过波段获取预存频率
     */
    @Override
    public Frequency[] getPrefabFrequencyByBandType(byte bandType) {
        // No range check. The row is null until presets for that band arrive, and this throws once
        // release has nulled the array.
        return mPrefFrequency[bandType];
    }

    @Override
    public byte getPTYType() throws RemoteException {
        return mPTYType;
    }

    @Override
    public byte getPrefabPTYType() throws RemoteException {
        return mPrefabPTYType;
    }

    @Override
    public void saveCurrentFrequency(byte frequencyNum) throws RemoteException {
        // The kernel request goes out first, then the cached preset of the current band is updated
        // in place, so readers see the save at once. An empty slot stays null, and an index past
        // the row length throws.
        RadioProtocalUtil.requestSaveCurrentFrequency(mKernelFeature, frequencyNum, mCurrentFrequency);
        Frequency[] prefFreqencys = getPrefabFrequency();
        if (prefFreqencys != null && prefFreqencys[frequencyNum] != null)
            prefFreqencys[frequencyNum].copy(mCurrentFrequency);
    }

    @Override
    public Frequency getCurrentFrequency() throws RemoteException {
        return mCurrentFrequency;
    }

    @Override
    public Frequency[] getPrefabFrequency() throws RemoteException {
        if (mCurrentFrequency != null) {
            // Returns the preset row for the current band, which is null until that row is set;
            // after release, mCurrentFrequency is null so this returns null.
            return mPrefFrequency[mCurrentFrequency.getBandType()] == null ? null : mPrefFrequency[mCurrentFrequency
                    .getBandType()];
        }
        return null;
    }

    @Override
    public RadioPoint[] getRadioPoint() throws RemoteException {
        return mRadioPoint;
    }

    @Override
    public boolean getRDSState(int index) throws RemoteException {
        // The argument is a mask, and any overlap counts. Example: state 0x88 with index 0x08
        // gives true, while index 0x04 gives false.
        return (mRDSState & index) != 0;
    }

    @Override
    public int getRadioType() throws RemoteException {
        return 0;
    }

    @Override
    public String getRtMessage() throws RemoteException {
        return mRtMessage;
    }

    @Override
    public void prefeb(boolean up) throws RemoteException {
        RadioProtocalUtil.requestAction(mKernelFeature, (byte) (up ? 10 : 11), (byte) 1);
    }

    @Override
    public void search(boolean up) throws RemoteException {
        RadioProtocalUtil.requestAction(mKernelFeature, (byte) (up ? 3 : 4), (byte) 1);
    }

    @Override
    public void seek(boolean up) throws RemoteException {
        RadioProtocalUtil.requestAction(mKernelFeature, (byte) (up ? 1 : 2), (byte) 1);
    }

    @Override
    public void setCurrentFrequency(int frequency, byte bandType, int presetNum) throws RemoteException {
        RadioProtocalUtil.requestSetCurrentFrequency(mKernelFeature, frequency, bandType, presetNum);
    }

    @Override
    public void setNearOn(boolean isNearOn) throws RemoteException {
        // The argument byte is inverted: true sends 0 and false sends 1.
        RadioProtocalUtil.requestAction(mKernelFeature, (byte) 8,
                (byte) (isNearOn ? 0 : 1));
    }

    @Override
    public void setPTYType(byte index) throws RemoteException {
        RadioProtocalUtil.requestSetPTYIndex(mKernelFeature, index);
    }

    @Override
    public void setRadioBackServiceOn(boolean isOn) throws RemoteException {
        // The local flag is set before the request, so isRadioBackServiceOn reflects the call
        // without waiting for the kernel.
        this.isFmBackServiceOn = isOn;
        RadioProtocalUtil.requestSetBackServiceOn(mKernelFeature, isOn);
    }

    @Override
    public void setRDSState(byte mask, boolean on) throws RemoteException {
        if (on) {
            // The cached mask changes first and the whole mask is sent. Example: 0x81 with mask
            // 0x02 and on sends 0x83, and with mask 0x01 and off sends 0x80.
            mRDSState |= mask;
        } else {
            mRDSState &= ~mask;
        }
        RadioProtocalUtil.requestSetRDSState(mKernelFeature, mRDSState);
    }

    @Override
    public void setStreroOn(boolean isOn) throws RemoteException {
        RadioProtocalUtil.requestAction(mKernelFeature, (byte) 9,
                (byte) (isOn ? 1 : 0));
    }

    @Override
    public boolean isNearOn() throws RemoteException {
        return isNearOn;
    }

    @Override
    public boolean isHasStrero() throws RemoteException {
        return isStereo;
    }

    @Override
    public boolean isStreroOn() throws RemoteException {
        return isStereoOn;
    }

    @Override
    public boolean isNeedShowRds() {
        return mIsNeedShowRds;
    }

    protected void notifyDataChange(int notifyEvent, Object... params) {
        // With no listener set, events are dropped.
        if (mListener != null)
            mListener.notifyDataChange(notifyEvent, this, params);
    }

    @Override
    public boolean isRadioBackServiceOn() throws RemoteException {
        return isFmBackServiceOn;
    }

    @Override
    public void changeBand() throws RemoteException {
        // On sub-platform 10 with arm_ctrl_dsp equal to 1, a short mute goes out first, which
        // blocks this call for about 100 ms.
        if (PlatformUtils.getSubPlatform() == 10
                && SettingTableKey.getIntValue(mContext.getContentResolver(), "arm_ctrl_dsp") == 1) {
            shortMute(100);
        }
        RadioProtocalUtil.requestAction(mKernelFeature, (byte) 5, (byte) 1);
    }

    @Override
    public void receive(byte[] data) {
        RadioProtocalUtil.responseProtocal(data, this);
    }

    @Override
    public void registCallback(RadioCallback callback) throws RemoteException {
        // Callbacks are held by the listener, so registering before setListener has no effect.
        if (mListener != null)
            mListener.notifyRegistCallback(callback);
    }

    @Override
    public void unRegistCallback(RadioCallback callback) throws RemoteException {
        if (mListener != null)
            mListener.notifyUnRegistCallback(callback);
    }

    @Override
    public int getCurrentScanState() throws RemoteException {
        return 0;
    }

    @Override
    public void SetPrestoreNum(int prestoreNum) {
        // Sent as extra_radio_prestore_num with the next frequency broadcast.
        this.mPretabnum = prestoreNum;
    }

    @Override
    public boolean isTA_internal() {
        return isTA;
    }

    protected void setTA_internal(boolean TA) {
        this.isTA = TA;
        // Every TA update is pushed to status-bar icon type 0, even when the value is unchanged.
        showStatusBarIcon(mContext, 0, TA);
    }

    protected void setIsNearOn_internal(boolean nearOn) {
        this.isNearOn = nearOn;
    }

    protected void setPTYType_internal(byte type) {
        mPTYType = type;
    }

    protected void setPrefabFrequency_internal(byte index, Frequency[] fres) {
        mPrefFrequency[index] = fres;
    }

    protected void setPrefabPTYType_internal(byte type) {
        mPrefabPTYType = type;
    }

    protected void setRDSState_internal(int rdsState) {
        mRDSState = rdsState;
        // Example: 0x88 shifted right by 3 is 0x11, masked to 1, so the icon shows; 0x80 gives 0,
        // so it hides.
        showStatusBarIcon(mContext, 1, ((mRDSState >> 3) & 0x01) > 0);
    }

    protected void setRtMessage_internal(String msg) {
        mRtMessage = msg;
    }

    protected void setState_internal(byte state) {
        mState = state;
        // Persisted to the settings table and broadcast as an int. The widening keeps the byte's
        // sign, so (byte) 0xFF is sent as -1.
        SettingTableKey.writeDataToTable(mContext.getContentResolver(), "nwd_radio_state", state);
        Intent intent = new Intent("com.fentavan.action.ACTION_RADIO_STATE");
        intent.putExtra("nwd_radio_state", (int) state);
        mContext.sendBroadcast(intent);
    }

    protected void setStereoOn_internal(boolean on) {
        this.isStereoOn = on;
    }

    protected void setStrero_internal(boolean strero) {
        this.isStereo = strero;
    }

    protected void setmRadioPoint(RadioPoint[] radioPoint) {
        this.mRadioPoint = radioPoint;
    }

    @Override
    public void setListener(DataChangeListener listner) {
        this.mListener = listner;
    }

    @Override
    public byte getRadioState() {
        return mState;
    }

    @Override
    public void notifyFrequencyChangeExtenal(Frequency frequence) {
        // Frequencies are only broadcast while the source is 4 and the frequency is not null. Two
        // broadcasts go out: one with the frequency object and preset number, and one with the
        // frequency and band as separate extras.
        if (mSourceId == 4 && frequence != null) {
            Intent intent = new Intent("com.fentavan.action.ACTION_SEND_RADIO_FREQUENCE");
            intent.putExtra("extra_radio_frequence", frequence);
            intent.putExtra("extra_radio_prestore_num", mPretabnum);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.sendBroadcast(intent);
            LOG.print("frequency change,notifyFrequencyChangeExtenal");
            Intent freIntent = new Intent("com.fentavan.action.ACTION_SEND_RADIO_FREQUENCE_NEW");
            freIntent.putExtra("extra_frequence", frequence.getFrequency());
            freIntent.putExtra("extra_band", frequence.getBandType());
            mContext.sendBroadcast(freIntent);
            // Bands 0 to 2 map to DSP band 0 and any other band to 1. Example: band 3 sends 1.
            // noticeOsFmBand then skips it when mBandType already matches.
            if (frequence.getBandType() >= 0 && frequence.getBandType() <= 2) {
                noticeOsFmBand(0);
            } else {
                noticeOsFmBand(1);
            }
        }
    }

    public boolean setAudioValue(byte[] audioValue) {
        boolean result = false;
        String rawCmd = "";
        // Each byte becomes two uppercase hex digits, with a leading zero when needed. Example:
        // {0x0D, 0x0A} becomes "0D0A".
        for (int i = 0; i < audioValue.length; i++) {
            String value = Integer.toHexString(audioValue[i] & 0xff);
            if (value.length() == 1) {
                value = "0" + value;
            }
            rawCmd += value.toUpperCase();
        }
        try {
            LOG.print(rawCmd);
            Object status = null;
            // Type 2 uses the ak7604 method and any other type, including 0, uses the ak7735 one.
            if (mDspAudioIcType == 2) {
                status = ReflectUtil.invokeStatic(
                        Hardware.class,
                        "setDSP_ak7604_status",
                        new Class<?>[]{String.class},
                        new Object[]{rawCmd}
                );
            } else {
                status = ReflectUtil.invokeStatic(
                        Hardware.class,
                        "setDSP_ak7735_status",
                        new Class<?>[]{String.class},
                        new Object[]{rawCmd}
                );
            }

            // Success means the reflective call returned an Integer 0. Any exception from
            // reflection or the cast is swallowed and the method returns false.
            if (status != null && (Integer) status == 0) {
                result = true;
            } else {
                LOG.print("setDSP_ak7735_status=" + status);
            }
        } catch (Exception ex) {
        }
        return result;
    }

    @Override
    public void sendRadioCommand(byte type, byte cmd) throws RemoteException {
        // A cmd of -1 is a marker. With type -1 it asks for the full radio info, and with any
        // other type nothing is sent.
        if (cmd != -1) {
            RadioProtocalUtil.requestAction(mKernelFeature, type, cmd);
        } else if (type == -1) {
            RadioProtocalUtil.requestRadioInfo(mKernelFeature);
        }
    }

    @Override
    public void handlePanelKey(byte key) {
        // The source is read again on every key, since the cached value may be stale. Keys are
        // ignored unless the source is 4.
        mSourceId = SettingTableKey.getIntValue(mContext.getContentResolver(), "mcu_current_source");
        if (mSourceId != 4) {
            return;
        }
        try {
            // Unlisted keys do nothing. RemoteException or any other exception from the calls is
            // printed and dropped.
            switch (key) {
                case 16:
                    seek(true);
                    break;
                case 17:
                    seek(false);
                    break;
                case 5:
                case 60:
                    search(true);
                    break;
                case 6:
                case 59:
                    search(false);
                    break;
                case 4:
                    changeBand();
                    break;
                case 62:
                    prefeb(true);
                    break;
                case 63:
                    prefeb(false);
                    break;
                case 44:
                    // Toggles from the cached stereo flag, which only changes when
                    // setStereoOn_internal is called.
                    setStreroOn(!isStereoOn);
                    break;
                case 90:
                    // Unlike setRDSState, these two keys do not update the cached mask before
                    // sending. Example: state 0x81 with key 90 sends 0x83, but mRDSState keeps
                    // 0x81 until setRDSState_internal is called.
                    int value = mRDSState & 2;
                    int newState = (value != 0) ? (mRDSState & ~2) : (mRDSState | 2);
                    RadioProtocalUtil.requestSetRDSState(mKernelFeature, newState);
                    break;
                case 91:
                    byte value1 = (byte) (mRDSState & 1);
                    int newState1 = (value1 == 1) ? (mRDSState & ~1) : (mRDSState | 1);
                    RadioProtocalUtil.requestSetRDSState(mKernelFeature, newState1);
                    break;
                case 45:
                    // This sends the current near flag as is, 1 when near is on, which
                    // setNearOn(false) also sends.
                    RadioProtocalUtil.requestAction(mKernelFeature, (byte) 8,
                            (byte) (isNearOn ? 1 : 0));
                    break;
                case 46:
                    AMS();
                    break;
                case 61:
                    INTRO();
                    break;
                case 72:
                    RadioProtocalUtil.requestAction(mKernelFeature, (byte) 12,
                            (byte) 1);
                    break;
                case 73:
                    RadioProtocalUtil.requestAction(mKernelFeature, (byte) 13,
                            (byte) 1);
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void setKernelFeature(IKernelFeature feature) {
        this.mKernelFeature = feature;
        // Installing the feature at once asks for the full radio info.
        RadioProtocalUtil.requestRadioInfo(this.mKernelFeature);
    }

    @Override
    public void release() {
        unregistRdsReceiver();
        // Nulling the frequency ends the polling loop within one interval. After this,
        // getCurrentFrequency returns null and getPrefabFrequencyByBandType throws.
        mCurrentFrequency = null;
        mPrefFrequency = null;
        mRadioPoint = null;
        mKernelFeature = null;
        mListener = null;
    }

    private void unregistRdsReceiver() {
        try {
            mContext.unregisterReceiver(mReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleSourceChange(byte value) {
        // Switching to source 4 broadcasts the current frequency at once, since the polling thread
        // only sends on a change. For other sources the call passes null, which
        // notifyFrequencyChangeExtenal does not broadcast.
        mSourceId = value;
        if (mSourceId == 4) {
            notifyFrequencyChangeExtenal(mCurrentFrequency);
        } else {
            notifyFrequencyChangeExtenal(null);
        }
    }

    /**
     * 设置RDS显示状态
     */
    protected void setRdsShowState(boolean isNeedShowRds) {
        // The flag is stored before the overlay checks, so isNeedShowRds reflects the request even
        // when the launch and event 11 are skipped.
        this.mIsNeedShowRds = isNeedShowRds;
        ContentResolver contentResolver = mContext.getContentResolver();
        boolean isRadioTop = Util.isTopAppRadio(mContext);
        boolean isHaveBtVolume = KernelUtils.isHaveBtVolume(contentResolver);
        boolean isBackCarState = SettingTableKey.getIntValue(contentResolver,
                "mcu_backcar_state") == 1;
        boolean isParkRadarShow = SettingTableKey.getIntValue(contentResolver,
                "can_parking_radar_state") == 1;
        boolean isDoorShow = SettingTableKey.getIntValue(contentResolver,
                "can_door_show_state") == 1;

        LOG.print("isTopAppRadio = " + isRadioTop + ",isHaveBtVolume = " + isHaveBtVolume
                + ",isBackCarState = " + isBackCarState
                + ",isParkRadarShow = " + isParkRadarShow
                + ",isDoorShow = " + isDoorShow);
        //蓝牙音量，倒车，雷达，门检测显示时不处理
        if (isHaveBtVolume || isBackCarState || isParkRadarShow || isDoorShow) {
            return;
        }
        // The radio app is launched only when it is not already on top and RDS should show. The
        // extras tell it the start came from RDS and whether navigation was on top.
        if (!isRadioTop && mIsNeedShowRds) {
            boolean bNavi = Util.isTopAppNavi(mContext);
            LOG.print("bNavi=" + bNavi);
            PackageManager pm = mContext.getPackageManager();
            Intent intent = new Intent();
            Intent intent5 = pm.getLaunchIntentForPackage("com.fentavan.radio");
            intent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent5.putExtra("extra_start_by_rds", true);
            intent5.putExtra("extra_start_top_navi", bNavi);
            mContext.startActivity(intent5);
            LOG.print("run radio by ta !!!");
        }
        // Event 11 reaches the listener only when no overlay blocked, whether or not the app was
        // launched.
        notifyDataChange(11);
    }
}
