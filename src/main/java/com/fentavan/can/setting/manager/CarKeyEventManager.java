/*
 * Turns incoming steering-wheel key codes into emulated key frames that are broadcast as intents,
 * and passes OS and SWC key broadcasts on to one registered listener. A single instance builds
 * three lookup tables (click, long-click and repeat), registers receivers for key, source-change
 * and Bluetooth call broadcasts, and keeps the state of the last key pressed. handleKeyEvent sorts
 * each event by status: a press arms a delayed long-click message on the main looper, a repeat
 * sends the repeat mapping, and a release within the delay sends the click mapping. Source changes
 * set a radio flag that remaps two keys, and Bluetooth call events switch some SWC map entries
 * between two values from a multi-key table. A background thread started through the handler
 * re-sends a held key every 200 ms until any other event arrives.
 */
package com.fentavan.can.setting.manager;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;

import com.fentavan.can.service.CanDefineSender;
import com.fentavan.can.service.OutDefineSender;
import com.fentavan.can.setting.abs.AbsCanFactory;
import com.fentavan.can.setting.ui.CanApplication;
import com.fentavan.can.setting.util.AppStartHelper;
import com.fentavan.can.setting.util.AppUtil;
import com.fentavan.can.setting.util.CanConfigUtil;
import com.fentavan.can.setting.util.DeviceUtil;
import com.android.utils.log.JLog;
import com.fentavan.can.setting.util.XMLConfig;
import com.fentavan.kernel.source.SettingTableKey;
import com.fentavan.kernel.utils.KernelProtocal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//Car Key button defined
@SuppressLint("HandlerLeak")
public class CarKeyEventManager {

    private static final JLog LOG = new JLog(CarKeyEventManager.class.getSimpleName(), true, 3);
    /**
     * Milliseconds a key must stay down before the long-click message fires; it is also the
     * largest down-to-up time for which a release still counts as a click.
     */
    private static final int LONG_PRESS_DELAY = 1000;
    /**
     * Created lazily by getInstance and cleared by release, after which the next getInstance
     * builds a new object and registers receivers again.
     */
    private static CarKeyEventManager mInstance;

    private Context mContext;

    /**
     * Press time and key code of the last key-down; -1 means no key is pending. They are set on a
     * press and put back to -1 only after a release that counted as a click.
     */
    private long mKeyDownTime = -1;
    private byte mDownKeyvalue = -1;

    /**
     * Each table maps an incoming key code to the code written into the emulated frame; a key that
     * is missing from a table gives no output for that kind of event.
     */
    private Map<Byte, Byte> mClickKeyMap = new HashMap<Byte, Byte>();
    private Map<Byte, Byte> mLongClickKeyMap = new HashMap<Byte, Byte>();
    private Map<Byte, Byte> mRepeatClickKeyMap = new HashMap<Byte, Byte>();

    /**
     * Holds the same map object the caller passed to setKeyDefine, not a copy, so the Bluetooth
     * receiver's puts are visible to whoever owns that map.
     */
    private Map<Byte, Byte> SWCKeyMap;
    //android source
    private boolean isRadioSource = false;
    /**
     * Message code for the delayed long-click; it must differ from MSG_VOL_LONG_TIME, since both
     * go through mHandler.
     */
    private final byte MSG_LONGCLICK = 0x00;

    /**
     * onOsKeyClick receives the name string from ACTION_OS_KEY_VALUE, and onSwcKeyClick receives
     * the byte from ACTION_KEY_VALUE after the 15 ms debounce in osKeyReceiver.
     */
    public interface IOsKeyListener {
        void onOsKeyClick(String key);
        void onSwcKeyClick(byte key);
    }

    /**
     * Bound to the context's main looper, so delayed long-click and thread-start messages run on
     * the main thread whatever thread posted them.
     */
    private Handler mHandler;
    public IOsKeyListener mOsKeyListener;

    private CarKeyEventManager(Context c) {

        LOG.print("new CarKeyEventManager----------->");
        mHandler = new Handler(c.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_LONGCLICK:
                        // Fires only while a key is still recorded as down and has a long-click
                        // entry; a release within the delay removes this message first. After this
                        // has sent, a later release sends no click, because the elapsed time is
                        // over LONG_PRESS_DELAY.
                        if (mDownKeyvalue != -1 && mLongClickKeyMap.containsKey(mDownKeyvalue)) {
                            byte mcuKeyCode;
                            byte mcuKeyType = 2;
                            byte mcuKeyStatus = 0;
                            LOG.print("long key press = " + mDownKeyvalue);
                            mcuKeyCode = mLongClickKeyMap.get(mDownKeyvalue);
                            emuButtonProtocal(mcuKeyType, mcuKeyStatus, mcuKeyCode);
                        }
                        break;
                    // Posted 800 ms after a press in handleKeyEvent4Hiworld; the thread starts
                    // only when mThread is null, and handleKeyEvent4Hiworld clears mThread on any
                    // other event so that the next hold can start a new one.
                    case MSG_VOL_LONG_TIME:
                        if (mThread == null) {
                            mThread = new Thread(mRunnable);
                            mThread.start();
                        }
                        break;
                }
            }

        };
        // Fills the tables and registers the three receivers on the context, so building the
        // object already has system-wide side effects.
        initCarKeyEvent(c);
    }

    /**
     * While an instance exists, later calls ignore their context argument; the context from the
     * first call stays in use until release.
     */
    public static CarKeyEventManager getInstance(Context c) {
        if (mInstance == null) {
            mInstance = new CarKeyEventManager(c);
        }
        return mInstance;
    }

    public void setOsKeyListener(IOsKeyListener listener) {
        mOsKeyListener = listener;
    }

    /**
     * Also called again from handleKeyEvent after release, which is why it stores the context
     * here; each call registers the receivers again.
     */
    private void initCarKeyEvent(Context c) {
        this.mContext = c;

        // CLICK
        mClickKeyMap.put((byte) 1, (byte) 14);
        // Several incoming keys can share one output, for example 8 and 16 both map to 21.
        mClickKeyMap.put((byte) 2, (byte) 15);
        mClickKeyMap.put((byte) 4, (byte) 6);
        mClickKeyMap.put((byte) 3, (byte) 5);
        mClickKeyMap.put((byte) 5, (byte) 10);
        mClickKeyMap.put((byte) 6, (byte) 2);
        mClickKeyMap.put((byte) 7, (byte) 23);
        mClickKeyMap.put((byte) 8, (byte) 21);
        mClickKeyMap.put((byte) 75, (byte) -108);
        mClickKeyMap.put((byte) 76, (byte) -107);
        mClickKeyMap.put((byte) 10, (byte) 79);
        mClickKeyMap.put((byte) 11, (byte) 80);
        mClickKeyMap.put((byte) 12, (byte) 18);
        mClickKeyMap.put((byte) 14, (byte) 0);
        mClickKeyMap.put((byte) 16, (byte) 21);
        mClickKeyMap.put((byte) 15, (byte) 22);
        mClickKeyMap.put((byte) 17, (byte) 89);
        mClickKeyMap.put((byte) 19, (byte) 11);
        mClickKeyMap.put((byte) 20, (byte) 8);
        mClickKeyMap.put((byte) 27, (byte) 83);
        mClickKeyMap.put((byte) 18, (byte) 29);
        mClickKeyMap.put((byte) 9, (byte) 58);
        mClickKeyMap.put((byte) 21, (byte) 62);
        mClickKeyMap.put((byte) 22, (byte) 63);
        mClickKeyMap.put((byte) 29, (byte) 17);
        mClickKeyMap.put((byte) 28, (byte) 16);
        mClickKeyMap.put((byte) 23, (byte) 7);
        mClickKeyMap.put((byte) 31, (byte) 4);
        mClickKeyMap.put((byte) 30, (byte) 1);
        mClickKeyMap.put((byte) 36, (byte) 70);
        mClickKeyMap.put((byte) 37, (byte) 74);
        mClickKeyMap.put((byte) 38, (byte) 90);
        mClickKeyMap.put((byte) 39, (byte) 34);
        mClickKeyMap.put((byte) 40, (byte) 35);
        mClickKeyMap.put((byte) 41, (byte) 36);
        mClickKeyMap.put((byte) 42, (byte) 37);
        mClickKeyMap.put((byte) 43, (byte) 38);
        mClickKeyMap.put((byte) 44, (byte) 39);
        mClickKeyMap.put((byte) 45, (byte) 40);
        mClickKeyMap.put((byte) 46, (byte) 41);
        mClickKeyMap.put((byte) 47, (byte) 42);
        mClickKeyMap.put((byte) 48, (byte) 43);
        mClickKeyMap.put((byte) 49, (byte) 106);
        mClickKeyMap.put((byte) 64, (byte) 107);
        mClickKeyMap.put((byte) 51, (byte) 46);
        mClickKeyMap.put((byte) 52, (byte) 61);
        mClickKeyMap.put((byte) 32, (byte) 59);
        mClickKeyMap.put((byte) 33, (byte) 60);
        mClickKeyMap.put((byte) 34, (byte) 12);
        mClickKeyMap.put((byte) 35, (byte) 9);
        mClickKeyMap.put((byte) 50, (byte) 20);
        mClickKeyMap.put((byte) 53, (byte) 24);
        mClickKeyMap.put((byte) 54, (byte) 25);
        mClickKeyMap.put((byte) 71, (byte) 26);
        mClickKeyMap.put((byte) 72, (byte) 27);
        mClickKeyMap.put((byte) 73, (byte) 92);
        mClickKeyMap.put((byte) 74, (byte) 93);
        mClickKeyMap.put((byte) 13, (byte) 28);
        mClickKeyMap.put((byte) 55, (byte) 66);
        mClickKeyMap.put((byte) 58, (byte) 72);
        mClickKeyMap.put((byte) 59, (byte) 73);
        mClickKeyMap.put((byte) 62, (byte) 30);
        mClickKeyMap.put((byte) 24, (byte) 69);
        mClickKeyMap.put((byte) 25, (byte) 84);
        mClickKeyMap.put((byte) 26, (byte) 99);

        // LONG CLICK
        mLongClickKeyMap.put((byte) 1, (byte) 14);
        // These are defaults only; initCarKeyLongClickDefineValue at the end may replace or remove
        // entries from the XML config.
        mLongClickKeyMap.put((byte) 2, (byte) 15);
        mLongClickKeyMap.put((byte) 4, (byte) 17);
        mLongClickKeyMap.put((byte) 3, (byte) 16);
        mLongClickKeyMap.put((byte) 6, (byte) 0);
        mLongClickKeyMap.put((byte) 8, (byte) 21);
        mLongClickKeyMap.put((byte) 21, (byte) 5);
        mLongClickKeyMap.put((byte) 22, (byte) 6);
        mLongClickKeyMap.put((byte) 7, (byte) 2);
        mLongClickKeyMap.put((byte) 5, (byte) 22);
        mLongClickKeyMap.put((byte) 16, (byte) 22);


        // REPEAT CLICK
        mRepeatClickKeyMap.put((byte) 1, (byte) 14);
        // Only keys 1 and 2 give output on a repeat status; a repeat of any other key is ignored.
        mRepeatClickKeyMap.put((byte) 2, (byte) 15);
        initCarKeyLongClickDefineValue();

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.fentavan.action.ACTION_OS_KEY_VALUE");
        filter.addAction("com.fentavan.action.ACTION_KEY_VALUE");
        // Only senders holding this permission reach osKeyReceiver; the source and Bluetooth
        // receivers below are registered without one.
        c.registerReceiver(osKeyReceiver, filter, "com.fentavan.permission.BROADCAST", null);

        IntentFilter sourceFilter = new IntentFilter();
        sourceFilter.addAction("com.fentavan.action.ACTION_CHANGE_SOURCE");
        c.registerReceiver(mSourceReceiver, sourceFilter);

        IntentFilter btFilter = new IntentFilter();
        btFilter.addAction("com.bt.ACTION_BT_BEGIN_CALL_ONLINE");
        btFilter.addAction("com.bt.ACTION_BT_INCOMING_CALL");
        btFilter.addAction("com.bt.ACTION_BT_OUTGOING_CALL");
        btFilter.addAction("com.bt.ACTION_BT_CONNECTION_CHANGE");
        btFilter.addAction("com.bt.ACTION_BT_END_CALL");
        btFilter.addAction("com.bt.ACTION_BT_HFP_RELEASE");


        c.registerReceiver(mBtReceiver, btFilter);
    }
    
    /**
     * Key codes loaded from study storage; the Bluetooth receiver never overwrites these entries
     * in SWCKeyMap.
     */
    private List<Byte> studySWCKey = new ArrayList<>();
    /**
     * Car-version key to rows of (incoming, mapped) pairs, read again by the Bluetooth receiver to
     * skip keys the car table already defines.
     */
    private HashMap<String, byte[][]> keyMap;
    /**
     * Rows of three bytes: incoming key, value during a call, and value after the call ends.
     */
    private byte[][] keyMulti;
    /**
     * Index of the next study slot to read; it is never reset, so a second setKeyDefine continues
     * from where the first one stopped.
     */
    private int position = 0;
    /**
     * Builds the SWC map in layers: the caller's entries, then the two-byte rows of the car table
     * for the current car key, then the learned pairs, with later layers overriding earlier ones.
     * For example, a car row {3, 9} followed by study slot 0 holding {3, 12} leaves 3 -> 12.
     * Returns without storing anything when keyMap is null or the context was released.
     */
    public void setKeyDefine(Map<Byte, Byte> keyMap, HashMap<String, byte[][]> map, byte[][]keyMuti) {
        if (keyMap == null || mContext == null) {
            return;
        }

        String carName = AbsCanFactory.getInstance(mContext).getCanConfig().getCarVersionKey();
        if (map != null){
            byte[][] key = map.get(carName);
        if (key != null && key.length > 0) {
            for (int i = 0; i < key.length; i++) {
                // Rows of any other length are skipped silently.
                if (key[i].length == 2) {
                    keyMap.put(key[i][0], key[i][1]);
                }
              }
            }
        }
        // Reads slots in order and stops at the first slot that returns null, so slots after a gap
        // are never read.
        while (true) {
            if (AppUtil.getStudySwcMap(mContext,position) != null) {
                byte[] b = AppUtil.getStudySwcMap(mContext,position);
                keyMap.put(b[0], b[1]);
                studySWCKey.add(b[0]);
                position++;
            } else {
                break;
            }
        }

        // Stored by reference together with keyMulti, so a non-null keyMulti means SWCKeyMap was
        // set in the same call.
        this.SWCKeyMap = keyMap;
        this.keyMulti = keyMuti;
        this.keyMap = map;
    }

    public Map<Byte, Byte> getClickMap(byte clickType) {
        // 1 selects long-click, 2 selects repeat, and any other value selects the click table;
        // after release all three return null until handleKeyEvent rebuilds them.
        if (clickType == 1) {
            return mLongClickKeyMap;
        } else if (clickType == 2) {
            return mRepeatClickKeyMap;
        }
        return mClickKeyMap;
    }

    /**
     * Unregisters the receivers that initCarKeyEvent registered; a second call with no
     * registration in between makes unregisterReceiver throw IllegalArgumentException.
     */
    public void release() {
        LOG.print("release---------CarKeyEventManager--------------->");
        mContext.unregisterReceiver(osKeyReceiver);
        mContext.unregisterReceiver(mSourceReceiver);
        mContext.unregisterReceiver(mBtReceiver);
        // With the context null, a later handleKeyEvent on this object falls back to the
        // application context and rebuilds the tables.
        this.mContext = null;
        mInstance = null;

        if (mClickKeyMap != null) {
            mClickKeyMap.clear();
            mClickKeyMap = null;
        }

        if (mLongClickKeyMap != null) {
            mLongClickKeyMap.clear();
            mLongClickKeyMap = null;
        }

        if (mRepeatClickKeyMap != null) {
            mRepeatClickKeyMap.clear();
            mRepeatClickKeyMap = null;
        }
    }

    /**
     * Writes two zero bytes and then the key code at the data start of an empty KernelProtocal
     * frame, and broadcasts it on the EMU_RECEIVER_MCU_PROTOCAL action.
     */
    private void emuButtonProtocal(byte type, byte key_status, byte key) {
        byte[] protocal = KernelProtocal.generateNullProtocal(6, (byte) 1, (byte) 1);
        int dataStartoffset = KernelProtocal.getProtocalDataStartOffset(protocal);
        protocal[dataStartoffset] = 0;
        protocal[dataStartoffset + 1] = 0;
        protocal[dataStartoffset + 2] = key;
        sendProtocal(protocal, "com.fentavan.action.EMU_RECEIVER_MCU_PROTOCAL");
    }

    /**
     * Same idea as emuButtonProtocal but with a shorter frame holding one zero byte and the key,
     * sent on the EMU_SEND_DATA_TO_MCU action.
     */
    protected void emuButtonProtocalToMcu(byte type, byte key_status, byte key) {
        byte[] protocal = KernelProtocal.generateNullProtocal(5, (byte) 1, (byte) 1);
        int dataStartoffset = KernelProtocal.getProtocalDataStartOffset(protocal);
        protocal[dataStartoffset] = 0;
        protocal[dataStartoffset + 1] = key;
        sendProtocal(protocal, "com.fentavan.action.EMU_SEND_DATA_TO_MCU");
    }

    private void sendProtocal(byte[] protocal, String action) {
        Intent intent = new Intent(action);
        // The checksum and end marker are written only after every data byte is in place; any byte
        // changed after this line would not match the checksum.
        KernelProtocal.calCheckSumAndWriteEndOfData(protocal);
        intent.putExtra("protocal", protocal);
        mContext.sendBroadcast(intent);
    }
    
    private BroadcastReceiver osKeyReceiver = new BroadcastReceiver() {
        
        @Override
        public void onReceive(Context c, Intent intent) {
            String action = intent.getAction();
            if ("com.fentavan.action.ACTION_OS_KEY_VALUE".equals(action)) {
                String key = intent.getStringExtra("extra_key_name");
                if (mOsKeyListener != null) {
                    mOsKeyListener.onOsKeyClick(key);
                }
            } else if ("com.fentavan.action.ACTION_KEY_VALUE".equals(action)) {
                // A missing extra reads as 0.
                byte key = intent.getByteExtra("extra_key_value", (byte)0);
                // When third-party player control is on, some keys are also sent as standard
                // media-button events: 5 and 25 as next, 6 and 24 as previous, 7 and 28 as play.
                if (CanConfigUtil.get3rdPlayerControlEnable(mContext)) {
                    // Stays 7 for keys with no media mapping, and then no media event is sent.
                    int external_next = 7;
                    switch (key) {
                        case 5:
                        case 25:
                            Log.d("", "mediakey-->next");
                            external_next = KeyEvent.KEYCODE_MEDIA_NEXT;
                            break;
                        case 6:
                        case 24:
                            Log.d("", "mediakey-->previous");
                            external_next = KeyEvent.KEYCODE_MEDIA_PREVIOUS;
                            break;
                        case 7:
                        case 28:
                            external_next = KeyEvent.KEYCODE_MEDIA_PLAY;
                            break;
                        default:
                            break;
                    }
                    if (external_next != 7){
                        int current_source = SettingTableKey.getIntValue(mContext.getContentResolver(), "mcu_current_source");
                        // Sent only when mcu_current_source is 0 and AppUtil.isNwdSource is false;
                        // a down event is followed by an up event on the same intent.
                        if ((current_source == 0 && !AppUtil.isNwdSource(mContext))) {
                            Intent mintent = new Intent(Intent.ACTION_MEDIA_BUTTON);
                            KeyEvent mKeyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, external_next);
                            mintent.putExtra(Intent.EXTRA_KEY_EVENT, mKeyEvent);
                            mContext.sendBroadcast(mintent);
                            mKeyEvent = new KeyEvent(KeyEvent.ACTION_UP, external_next);
                            mintent.putExtra(Intent.EXTRA_KEY_EVENT, mKeyEvent);
                            mContext.sendBroadcast(mintent);
                            Log.d("", "mediakey-->action:" + Intent.ACTION_MEDIA_BUTTON);
                        }
                    }
                }

                // Debounce: a key is passed on only if more than 15 ms have gone by since the last
                // accepted event. With the last accepted event at 100 ms, one at 110 ms is dropped
                // and one at 120 ms passes. A key of -1 is not delivered but still moves the
                // timestamp.
                long keyEventTime = System.currentTimeMillis();
                Log.d("", "keyValue:" + key + ",keyEventTimeDiff:" + (keyEventTime - lastKeyEventTime));
                if ((keyEventTime - lastKeyEventTime) > 15) {
                    if (mOsKeyListener != null && key != -1) {
                        mOsKeyListener.onSwcKeyClick(key);
                    }
                    lastKeyEventTime = keyEventTime;
                }
            }
        }
    };

    /**
     * Time of the last accepted key event; it starts at 0, so the first event always passes.
     */
    long lastKeyEventTime = 0;

    @SuppressWarnings("unused")
    private BroadcastReceiver mSourceReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.fentavan.action.ACTION_CHANGE_SOURCE".equals(action)) {
                // Read as a byte and widened to int; it is also stored through CanConfigUtil,
                // which gives handleKeyEvent a second way to see source 4.
                int source_id = intent.getByteExtra("extra_source_id", (byte) 0);
                LOG.print("action ----> " + action + ", --sourceId=" + source_id);
                CanConfigUtil.setCurrentSource(mContext, source_id);
                switch (source_id) {
                    case 4:
                        isRadioSource = true;
                        break;
                    default:
                        isRadioSource = false;
                        break;
                }
            }

        }
    };

    @SuppressWarnings("unused")
    private BroadcastReceiver mBtReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LOG.print("action ----> " + action );
            // Looked up on every broadcast, including actions that end up doing nothing.
            String carName = AbsCanFactory.getInstance(mContext).getCanConfig().getCarVersionKey();
            if ("com.bt.ACTION_BT_BEGIN_CALL_ONLINE".equals(action) ||
                    "com.bt.ACTION_BT_INCOMING_CALL".equals(action) ||
                    "com.bt.ACTION_BT_OUTGOING_CALL".equals(action)) {
                if (keyMulti != null) {
                    // The label lets a match in the car table skip to the next multi-key row
                    // without writing it.
                    nextKey:
                    for (int i = 0; i < keyMulti.length; i++) {
                        if (keyMulti[i].length == 3
                                && !studySWCKey.contains(keyMulti[i][0])) {
                            if(keyMap != null){
                                byte[][] key = keyMap.get(carName);
                                if (key != null && key.length > 0) {
                                    for (int j = 0; j < key.length; j++) {
                                        if(key[j][0] == keyMulti[i][0])
                                            continue nextKey;
                                    }
                                }
                            }
                            SWCKeyMap.put(keyMulti[i][0], keyMulti[i][1]);
                        }
                    }
                }
            } else if ("com.bt.ACTION_BT_END_CALL".equals(action) ||
                        "com.bt.ACTION_BT_HFP_RELEASE".equals(action) ||
                        "com.bt.ACTION_BT_CONNECTION_CHANGE".equals(action)) {
                if (keyMulti != null) {
                    nextKey:
                    for (int i = 0; i < keyMulti.length; i++) {
                        if (keyMulti[i].length == 3
                                && !studySWCKey.contains(keyMulti[i][0])) {
                            if(keyMap != null){
                                byte[][] key = keyMap.get(carName);
                                if (key != null && key.length > 0) {
                                    for (int j = 0; j < key.length; j++) {
                                        if(key[j][0] == keyMulti[i][0])
                                            continue nextKey;
                                    }
                                }
                            }
                            SWCKeyMap.put(keyMulti[i][0], keyMulti[i][2]);
                        }
                    }
                }
            }

        }
    };

    /**
     * Key the repeat thread re-sends; it is written on the main thread and read by the background
     * thread.
     */
    byte keycodes;

    Thread mThread;

    /**
     * true stops the repeat loop; it starts true, so the thread does nothing until
     * handleKeyEvent4Hiworld clears it.
     */
    Boolean mExit = true;

    /**
     * Calls handleKeyEvent with repeat status every 200 ms while mExit is false. It first rewrites
     * 22 to 4 and 21 to 3, and handleKeyEvent maps them back when the radio source is active. For
     * example, holding key 1 sends its repeat mapping 14 every 200 ms, as long as the last press
     * was key 1.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {

            while (!mExit) {
                // The field itself is rewritten, so later loops see the converted value.
                if (keycodes == 22) {
                    keycodes = 4;
                } else if (keycodes == 21) {
                    keycodes = 3;
                }
                handleKeyEvent(keycodes, (byte) 0, (byte) 2);

                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                }
            }
        }

    };

    final int MSG_VOL_LONG_TIME = 102;

    /**
     * keyStatus 1 is a press, 2 a repeat and 0 a release. The key is dropped when it is 0. In
     * study or fault-view mode only study keys are sent; otherwise special keys act on press, CAN
     * volume keys act on non-press, and all other keys go through the timing logic.
     */
    public void handleKeyEvent(byte keyCode, byte study_key, byte keyStatus) {
        if (mContext == null) {
            mContext = CanApplication.getContext();
            LOG.print("mContext---------------->" + mContext);
        }
        // Rebuilding after release also registers the receivers again through initCarKeyEvent.
        if (mClickKeyMap == null || mLongClickKeyMap == null || mRepeatClickKeyMap == null) {
            mClickKeyMap = new HashMap<Byte, Byte>();
            mLongClickKeyMap = new HashMap<Byte, Byte>();
            mRepeatClickKeyMap = new HashMap<Byte, Byte>();
            initCarKeyEvent(mContext);
        }

        // A press that carries a study key marks SWC data as present whatever mode is active.
        if ((keyStatus == 1) && (study_key != 0)) {
            AbsCanFactory.getInstance(mContext).setIsHaveSwcData(true);
        }
        if (!AbsCanFactory.getInstance(mContext).getStudySwc() && !AbsCanFactory.getInstance(mContext).getIsFaultView()) {
            byte mcuKeyCode = -1;
            byte mcuKeyType = 2;
            byte mcuKeyStatus = 0;
            if (keyCode != 0) {
                LOG.print("-->handleKeyEvent keyCode = " + keyCode + ",  keyStatus=" + keyStatus + ",  isRadioSource=" + isRadioSource + ",  getCurrentSource=" + CanConfigUtil.getCurrentSource(mContext));
                // 收音源下左右键映射为调谐键
                if (isRadioSource
                        || CanConfigUtil.getCurrentSource(mContext) == 4) {
                    if (keyCode == 3) {
                        keyCode = 21;
                    } else if (keyCode == 4) {
                        keyCode = 22;
                    }
                }
                // Key 65 acts only on press: portrait screens get an air-control broadcast with
                // -1, and other screens get the shortcut broadcast.
                if (keyCode == 65) {
                    if (keyStatus == 1) {
                        if (DeviceUtil.isScreenPortraitStatus(mContext)) {
                            Intent intent = new Intent("com.fentavan.can.action_send_air_control_key");
                            intent.putExtra("extra_air_control_key", (byte) -1);
                            mContext.sendBroadcast(intent);
                        } else {
                            mContext.sendBroadcast(new Intent("com.fentavan.can.action_send_air_shortcut_key"));
                        }
                    }
                } else if (keyCode == 57 || keyCode == 77) {
                    if (keyStatus == 1) {
                        Intent i = new Intent("com.fentavan.action.ACTION_KEY_VALUE");
                        i.putExtra("extra_key_value", (byte) -21);
                        if (keyCode == 57) {
                            i.putExtra("extra_key_360_value", (byte) 1);
                        }
                        mContext.sendBroadcast(i);
                    }
                } else if (keyCode == 26) {
                    if (keyStatus == 1) {
                        AppStartHelper.startOutApp(mContext, "com.fentavan.bt.music", "com.fentavan.bt.music.home_horizontalActivity");
                    }
                } else if (keyCode == 56) {
                    if (keyStatus == 1) {
                        AppStartHelper.startCanApp(mContext);
                    }
                } else if (CanConfigUtil.getNewVolume(mContext) && CanConfigUtil.getUseCanVolume(mContext) && (keyCode == 1 || keyCode == 2)) {
                    if (keyStatus != 1) {
                        switch (keyCode) {
                            case 1:
                            	OutDefineSender.requestCanVolumeSetting(mContext, 1, 0);
                            	break;
                            case 2:
                            	OutDefineSender.requestCanVolumeSetting(mContext, -1, 0);
                                break;
                        }
                    }
                } else {
                    switch (keyStatus) {
                        case 1:
                            mKeyDownTime = System.currentTimeMillis();
                            mDownKeyvalue = keyCode;
                            // 发长点击消息
                            mHandler.sendEmptyMessageDelayed(MSG_LONGCLICK, LONG_PRESS_DELAY);
                            break;
                        case 2:
                            // A repeat counts only for the key last pressed, and it cancels the
                            // pending long-click, so a held key 1 or 2 gives repeats and no
                            // long-click.
                            if (keyCode == mDownKeyvalue && mRepeatClickKeyMap.containsKey(keyCode)) {
                                mHandler.removeMessages(MSG_LONGCLICK);
                                LOG.print("repeat key = " + keyCode);
                                mcuKeyCode = mRepeatClickKeyMap.get(keyCode);
                                emuButtonProtocal(mcuKeyType, mcuKeyStatus, mcuKeyCode);
                            }
                            break;
                        case 0:
                            // Example: a press at t and a release at t+400 sends the click
                            // mapping; a release at t+1200 comes after the long-click already sent
                            // at t+1000, so it sends nothing and the down state stays set.
                            if (keyCode == mDownKeyvalue) {
                                mHandler.removeMessages(MSG_LONGCLICK);
                                if (Math.abs(System.currentTimeMillis() - mKeyDownTime) <= LONG_PRESS_DELAY) {
                                    if (mClickKeyMap.containsKey(keyCode)) {
                                        LOG.print("click key = " + keyCode);
                                        mcuKeyCode = mClickKeyMap.get(keyCode);
                                    }
                                    // An unmapped key sends nothing but still clears the pending
                                    // down state.
                                    if (mcuKeyCode != -1) {
                                        emuButtonProtocal(mcuKeyType, mcuKeyStatus, mcuKeyCode);
                                    }
                                    mKeyDownTime = -1;
                                    mDownKeyvalue = -1;
                                }
                            }
                            break;
                    }
                }
            }
        } else {
            // In study or fault-view mode only a press with a study key does anything; it sends
            // that study key through CanDefineSender.
            if (((keyStatus == 1)) && (study_key != 0)) {
                CanDefineSender.sendKeyStudy(mContext, study_key);
            }
        }
    }

    /**
     * A press of 21, 22, 1 or 2 records the key, turns the repeat loop on and schedules the thread
     * start 800 ms later. Any other event stops the loop, forgets the thread and cancels a pending
     * start. Every event still goes on to handleKeyEvent, so a release lets the thread end after
     * its current sleep.
     */
    public void handleKeyEvent4Hiworld(byte keyCode, byte study_key, byte keyStatus) {
        if ((keyCode == 22 ||
                keyCode == 21 ||
                keyCode == 2 ||
                keyCode == 1)&&
                (keyStatus == 1)) {
            keycodes=keyCode;
            mExit = false;
            mHandler.sendEmptyMessageDelayed(MSG_VOL_LONG_TIME, 800);
            handleKeyEvent(keyCode, study_key, keyStatus);
        }else{
            mExit =true;
            mThread=null;
            mHandler.removeMessages(MSG_VOL_LONG_TIME);
            handleKeyEvent(keyCode, study_key, keyStatus);
        }

    }

    /**
     * Sends a press and a release back to back, so the elapsed time is about 0 and the click
     * mapping of 12 (18) is sent, unless study or fault-view mode is active.
     */
    public void onPressKeyBack() {
        handleKeyEvent((byte) 12, (byte) 0, (byte) 1);
        handleKeyEvent((byte) 12, (byte) 0, (byte) 0);
    }

    /**
     * Same press-then-release pattern as onPressKeyBack; key 50 maps to 20 in the click table.
     */
    public void onPressKeyHome() {
        handleKeyEvent((byte) 50, (byte) 0, (byte) 1);
        handleKeyEvent((byte) 50, (byte) 0, (byte) 0);
    }



    /**
     * Static and uses the context it is given, so it works without an instance; the first data
     * byte is 0 on press and 1 on release.
     */
    public static void on360KeyPress(Context c, boolean press) {
        byte[] protocal = KernelProtocal.generateNullProtocal(5, (byte) 17, (byte) 18);
        int dataStartoffset = KernelProtocal.getProtocalDataStartOffset(protocal);
        protocal[dataStartoffset] = (byte) (press ? 0 : 1);
        protocal[dataStartoffset + 1] = 0;
        KernelProtocal.calCheckSumAndWriteEndOfData(protocal);

        Intent intent = new Intent("com.fentavan.action.EMU_SEND_DATA_TO_MCU");
        intent.putExtra("protocal", protocal);
        c.sendBroadcast(intent);

    }
    
    /**
     * Does nothing when the context is null.
     */
    public void onSetSysVolume(Context c, int value) {
        Intent i;
        if (c != null) {
            i = new Intent();
            i.setAction("com.fentavan.action.ACTION_REQUEST_SET_SYSTEM_VOLUME");
            i.putExtra("extra_volume", value);
            c.sendBroadcast(i);
        }
    }

    /**
     * For each named config entry, 255 keeps the default, 254 removes the long-click mapping for
     * that key, and any other value replaces it after a byte cast. For example, KEYCODE_MUTE
     * returning 3 makes a held key 6 send 3. The KEYCODE_EJECT value is applied to keys 34, 8 and
     * 17.
     */
    private void initCarKeyLongClickDefineValue() {
        XMLConfig xmlConfig = XMLConfig.getInstance();
        
        int rs = xmlConfig.GetCarKeyLongClickDefineValue("KEYCODE_SRC");
        if (rs != 255) {
            if(rs == 254) {
                mLongClickKeyMap.remove((byte) 7);
            } else {
                mLongClickKeyMap.put((byte) 7, (byte)rs);
            }
        }

        rs = xmlConfig.GetCarKeyLongClickDefineValue("KEYCODE_MUTE");
        if (rs != 255) {
            if(rs == 254) {
                mLongClickKeyMap.remove((byte) 6);
            } else {
                mLongClickKeyMap.put((byte) 6, (byte)rs);
            }
        }

        rs = xmlConfig.GetCarKeyLongClickDefineValue("KEYCODE_PHONE");
        if (rs != 255) {
            if(rs == 254) {
                mLongClickKeyMap.remove((byte) 5);
            } else {
                mLongClickKeyMap.put((byte) 5, (byte)rs);
            }
        }

        rs = xmlConfig.GetCarKeyLongClickDefineValue("KEYCODE_ACCEPT_CALL");
        if (rs != 255) {
            if(rs == 254) {
                mLongClickKeyMap.remove((byte) 16);
            } else {
                mLongClickKeyMap.put((byte) 16, (byte)rs);
            }
        }

        rs = xmlConfig.GetCarKeyLongClickDefineValue("KEYCODE_CANCEL_CALL");
        if (rs != 255) {
            if(rs == 254) {
                mLongClickKeyMap.remove((byte) 15);
            } else {
                mLongClickKeyMap.put((byte) 15, (byte)rs);
            }
        }

        rs = xmlConfig.GetCarKeyLongClickDefineValue("KEYCODE_EJECT");
        if (rs != 255) {
            if(rs == 254) {
                mLongClickKeyMap.remove((byte) 34);
            } else {
                mLongClickKeyMap.put((byte) 34, (byte)rs);
            }
        }

        rs = xmlConfig.GetCarKeyLongClickDefineValue("KEYCODE_EJECT");
        if (rs != 255) {
            if(rs == 254) {
                mLongClickKeyMap.remove((byte) 8);
            } else {
                mLongClickKeyMap.put((byte) 8, (byte)rs);
            }
        }

        rs = xmlConfig.GetCarKeyLongClickDefineValue("KEYCODE_EJECT");
        if (rs != 255) {
            if(rs == 254) {
                mLongClickKeyMap.remove((byte) 17);
            } else {
                mLongClickKeyMap.put((byte) 17, (byte)rs);
            }
        }

        rs = xmlConfig.GetCarKeyLongClickDefineValue("KEYCODE_NAVI");
        if (rs != 255) {
            if(rs == 254) {
                mLongClickKeyMap.remove((byte) 19);
            } else {
                mLongClickKeyMap.put((byte) 19, (byte)rs);
            }
        }

        rs = xmlConfig.GetCarKeyLongClickDefineValue("KEYCODE_SETUP");
        if (rs != 255) {
            if(rs == 254) {
                mLongClickKeyMap.remove((byte) 20);
            } else {
                mLongClickKeyMap.put((byte) 20, (byte)rs);
            }
        }

        rs = xmlConfig.GetCarKeyLongClickDefineValue("KEYCODE_DISPLAY");
        if (rs != 255) {
            if(rs == 254) {
                mLongClickKeyMap.remove((byte) 9);
            } else {
                mLongClickKeyMap.put((byte) 9, (byte)rs);
            }
        }


    }

}
