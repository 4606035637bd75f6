/*
 * Turns steering-wheel key frames into system commands: deal reads a key code and a key state from
 * the payload, and handleKeys maps each code to a RemoteConstant.ExeCmd sent to the control
 * listener. A press (state 1) arms a delayed handler message. If that message fires while the key
 * is still down and the key has an entry in mLongClickKeyMap, the mapped code runs in place of the
 * short action, and the later release (state 0) sends nothing. Volume keys 1 and 2 held in state 1
 * or 2 arm a second delayed message, which starts a thread that repeats volume steps until a frame
 * arrives that is not a volume hold. deal, the handler and that thread all share the mExit,
 * mVolLongCode, mDownKeycode and isLongPress fields.
 */
package com.fentavan.can.sdk.outer.deal;

import android.os.Handler;
import android.os.Message;

import com.fentavan.can.sdk.outer.abs.IAbsCanControlListener;
import com.fentavan.can.sdk.outer.abs.IAbsCanDataChangeListener;
import com.fentavan.can.sdk.outer.adil.impl.sys.ICanSysRemoteManager;
import com.fentavan.can.sdk.outer.protocal.RemoteConstant;
import com.fentavan.can.sdk.outer.protocal.RemoteProtocal;

import java.util.HashMap;
import java.util.Map;

/**
 * 接收方向盘键值
 */
public class DealSwcKey extends AbsDeal {

    //操作处理对象
    private ICanSysRemoteManager.ISysCanControlMethodListener mISysCanControlMethodListener;

    //用于控制音量连续加减
    private Thread mThread;
    /**
     * True means no volume repeat is wanted. deal clears it while a volume key is held and sets it
     * on any other frame, and the repeat loop checks it once per round.
     */
    private boolean mExit = true;
    /**
     * Volume key being repeated: 1 sends VOL_UP, 2 sends VOL_DOWN, and deal sets it to 0 once the
     * hold ends.
     */
    private byte mVolLongCode;

    /**
     * Code of the last pressed key still awaiting its release, -1 before any press. After a
     * release it holds 0, which has no map entry, so a late long-press message then does nothing.
     */
    private byte mDownKeycode = -1;
    /**
     * Maps a short-press code to the code run on a long press, filled in the constructor.
     */
    private Map<Byte, Byte> mLongClickKeyMap = new HashMap<>();

    private final byte MSG_KEY_LONG_PRESS = 0;
    private final byte MSG_VOL_LONG_PRESS = 1;
    /**
     * Milliseconds a key must stay down before it counts as long-pressed, used for both message
     * kinds.
     */
    private final int LONG_PRESS_DELAY = 800;
    /**
     * Set when the long-press action has run, so the matching release skips the short action and
     * clears the flag.
     */
    private boolean isLongPress = false;
    /**
     * The no-argument Handler uses the Looper of the thread that constructs this object, so both
     * messages are handled there.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_KEY_LONG_PRESS:
                    // Example: key 21 pressed with no release within 800 ms, so handleKeys(33)
                    // runs and sends RADIO_SEARCH_DOWN.
                    if (mDownKeycode != -1 && mLongClickKeyMap.containsKey(mDownKeycode)) {
                        isLongPress = true;
                        handleKeys(mLongClickKeyMap.get(mDownKeycode));
                    }
                    break;
                case MSG_VOL_LONG_PRESS:
                    // The null check keeps a single repeat thread even though each volume-hold
                    // frame posts another message. deal drops the reference when the hold ends, so
                    // the next hold starts a new thread.
                    if (mThread == null) {
                        mThread = new Thread(mRunnable);
                        mThread.start();
                    }
                    break;
            }
        }
    };

    /**
     * Each round sends one volume step chosen by mVolLongCode and then sleeps 200 ms, about five
     * steps per second. A code other than 1 or 2 sends nothing but keeps looping.
     */
    Runnable mRunnable = new Runnable() {
        public void run() {
            while (!mExit) {
                try {
                    switch (mVolLongCode)
                    {
                        case 1:
                            mISysCanControlMethodListener.doExecFunCmd(RemoteConstant.ExeCmd.VOL_UP);
                            break;
                        case 2:
                            mISysCanControlMethodListener.doExecFunCmd(RemoteConstant.ExeCmd.VOL_DOWN);
                            break;
                    }
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };


    @Override
    public void deal(byte dataType, byte[] aData) {
        // Frames are ignored unless the control object implements the system listener. The cast
        // result is cached for handleKeys and for the repeat thread.
        if (mIAbsCanControlMethod != null &&
                mIAbsCanControlMethod instanceof ICanSysRemoteManager.ISysCanControlMethodListener) {
            mISysCanControlMethodListener = (ICanSysRemoteManager.ISysCanControlMethodListener) mIAbsCanControlMethod;
            // The key code sits at the protocol start offset and its state at the next byte, so
            // aData needs at least offset + 2 bytes.
            int offset = RemoteProtocal.getProtocalStartOffset();
            byte keyCode = aData[offset];
            byte keyState = aData[offset + 1];

            //音量长按
            if ((keyCode == 1 || keyCode == 2) && (keyState == 1 || keyState == 2)) {
                mExit = false;
                mVolLongCode = keyCode;

                mHandler.sendEmptyMessageDelayed(MSG_VOL_LONG_PRESS, LONG_PRESS_DELAY);
            } else {
                // Any other frame, including another key or a release, ends the repeat. The thread
                // stops at its next check, the reference is dropped and pending volume messages
                // are removed.
                mExit = true;
                mThread = null;
                mVolLongCode = 0;

                mHandler.removeMessages(MSG_VOL_LONG_PRESS);
            }
            //按键长按
            if (keyState == 1) {
                mDownKeycode = keyCode;

                mHandler.sendEmptyMessageDelayed(MSG_KEY_LONG_PRESS, LONG_PRESS_DELAY);
            }
            // Short actions fire on release, not on press, and only for the key last pressed.
            // Example: key 3 pressed, then released within 800 ms, calls handleKeys(3), which
            // sends NEXT.
            if (keyState==0 && mDownKeycode==keyCode) {
                mDownKeycode = 0;

                // The pending long-press message is cancelled, so a quick release never triggers
                // the long action.
                mHandler.removeMessages(MSG_KEY_LONG_PRESS);
                // Volume keys have no map entry, so after a held volume key has repeated, its
                // release still sends one more single step here.
                if (!isLongPress)
                handleKeys(keyCode);

                isLongPress = false;
            }
        }
    }

    /**
     * The long-press table pairs 21 with 33 and 22 with 32, turns SOURCE (7) into MUTE (6), and
     * swaps accept (16) with cancel call (15).
     */
    public DealSwcKey(ICanSysRemoteManager.CanGetSystemInfoCallback infoCallback, IAbsCanControlListener absCanControlListener, IAbsCanDataChangeListener canDataChangeListener) {
        super(infoCallback, absCanControlListener, canDataChangeListener);
        // 短按键值 -> 长按时执行的键值
        mLongClickKeyMap.put((byte) 21, (byte) 33);
        mLongClickKeyMap.put((byte) 22, (byte) 32);
        mLongClickKeyMap.put((byte) 7, (byte) 6);
        mLongClickKeyMap.put((byte) 16, (byte) 15);
        mLongClickKeyMap.put((byte) 15, (byte) 16);
    }

    /**
     * Sends the command for one key code, and codes with no case do nothing. It relies on deal
     * having cached mISysCanControlMethodListener before any call reaches it.
     */
    private void handleKeys(byte keyCode) {
        switch (keyCode)
        {
            /* 导航区 */
            case 73:
                mISysCanControlMethodListener.doExecFunCmd(RemoteConstant.ExeCmd.TURN_LEFT);
                break;
            case 74:
                mISysCanControlMethodListener.doExecFunCmd(RemoteConstant.ExeCmd.TURN_RIGHT);
                break;
            case 53:
                mISysCanControlMethodListener.doExecFunCmd(RemoteConstant.ExeCmd.UP);
                break;
            case 54:
                mISysCanControlMethodListener.doExecFunCmd(RemoteConstant.ExeCmd.DOWN);
                break;
            case 20:
                mISysCanControlMethodListener.doExecFunCmd(RemoteConstant.ExeCmd.OPEN_SETTING);
                break;
            case 13:
                mISysCanControlMethodListener.doExecFunCmd(RemoteConstant.ExeCmd.ENTER);
                break;
            case 12:
                mISysCanControlMethodListener.doExecFunCmd(RemoteConstant.ExeCmd.BACK);
                break;
            case 50:
                mISysCanControlMethodListener.doExecFunCmd(RemoteConstant.ExeCmd.HOME);
                break;
            /* 5键方向键 */
            case 71:
                mISysCanControlMethodListener.doExecFunCmd(RemoteConstant.ExeCmd.LEFT);
                break;
            case 72:
                mISysCanControlMethodListener.doExecFunCmd(RemoteConstant.ExeCmd.RIGHT);
                break;
            /* 音量控制 */
            case 1:
                // These are the same commands the repeat thread sends for a held volume key.
                mISysCanControlMethodListener.doExecFunCmd(RemoteConstant.ExeCmd.VOL_UP);
                break;
            case 2:
                mISysCanControlMethodListener.doExecFunCmd(RemoteConstant.ExeCmd.VOL_DOWN);
                break;
            case 6:
                mISysCanControlMethodListener.doExecFunCmd(RemoteConstant.ExeCmd.MUTE);
                break;
            /* 电话控制 */
            case 16:
                // A long press on 16 runs 15, and a long press on 15 runs 16, through
                // mLongClickKeyMap.
                mISysCanControlMethodListener.doExecFunCmd(RemoteConstant.ExeCmd.ACCEPT_CALL);
                break;
            case 15:
                mISysCanControlMethodListener.doExecFunCmd(RemoteConstant.ExeCmd.CANCEL_CALL);
                break;
            /* 广播控制 */
            case 58:
                mISysCanControlMethodListener.doExecFunCmd(RemoteConstant.ExeCmd.RADIO_BAND_FM);
                break;
            case 59:
                mISysCanControlMethodListener.doExecFunCmd(RemoteConstant.ExeCmd.RADIO_BAND_AM);
                break;
            case 28:
                mISysCanControlMethodListener.doExecFunCmd(RemoteConstant.ExeCmd.RADIO_SEEK_INCREASE);
                break;
            case 29:
                mISysCanControlMethodListener.doExecFunCmd(RemoteConstant.ExeCmd.RADIO_SEEK_DECREASE);
                break;
            case 32:
                mISysCanControlMethodListener.doExecFunCmd(RemoteConstant.ExeCmd.RADIO_SEARCH_UP);
                break;
            case 33:
                mISysCanControlMethodListener.doExecFunCmd(RemoteConstant.ExeCmd.RADIO_SEARCH_DOWN);
                break;
            // A long press on 21 or 22 runs 33 or 32 instead, through the long-press table.
            case 21:
                mISysCanControlMethodListener.doExecFunCmd(RemoteConstant.ExeCmd.RADIO_PREFEB_NEXT);
                break;
            case 22:
                mISysCanControlMethodListener.doExecFunCmd(RemoteConstant.ExeCmd.RADIO_PREFEB_PREVIOUS);
                break;
            /* 音源控制 */
            case 7:
                mISysCanControlMethodListener.doExecFunCmd(RemoteConstant.ExeCmd.SOURCE);
                break;
            case 3:
                mISysCanControlMethodListener.doExecFunCmd(RemoteConstant.ExeCmd.NEXT);
                break;
            case 4:
                mISysCanControlMethodListener.doExecFunCmd(RemoteConstant.ExeCmd.PREVIOUS);
                break;
            case 23:
                mISysCanControlMethodListener.doExecFunCmd(RemoteConstant.ExeCmd.PLAYPAUSE);
                break;
            /* 多功能键 */
            case 9:
                mISysCanControlMethodListener.doExecFunCmd(RemoteConstant.ExeCmd.DISPLAY);
                break;
            case 5:
                mISysCanControlMethodListener.doExecFunCmd(RemoteConstant.ExeCmd.PHONE);
                break;
            case 66:
                mISysCanControlMethodListener.doExecFunCmd(RemoteConstant.ExeCmd.OPEN_RECENT);
                break;
            case 14:
                mISysCanControlMethodListener.doExecFunCmd(RemoteConstant.ExeCmd.POWER);
                break;
            case 77:
                mISysCanControlMethodListener.doExecFunCmd(RemoteConstant.ExeCmd.OPEN_CAMERA);
                break;
            case 34:
                mISysCanControlMethodListener.doExecFunCmd(RemoteConstant.ExeCmd.DVD_EJECT);
                break;
            case 17:
                mISysCanControlMethodListener.doExecFunCmd(RemoteConstant.ExeCmd.OPEN_SPEECH);
                break;
            /*---------------Apps散列------------------*/
            case 27:
                mISysCanControlMethodListener.doExecFunCmd(RemoteConstant.ExeCmd.OPEN_MUSIC);
                break;
            case 31:
                mISysCanControlMethodListener.doExecFunCmd(RemoteConstant.ExeCmd.OPEN_RADIO);
                break;
            case 24:
                mISysCanControlMethodListener.doExecFunCmd(RemoteConstant.ExeCmd.OPEN_TV);
                break;
            case 25:
                mISysCanControlMethodListener.doExecFunCmd(RemoteConstant.ExeCmd.OPEN_VIDEO);
                break;
            case 19:
                mISysCanControlMethodListener.doExecFunCmd(RemoteConstant.ExeCmd.OPEN_NAVI);
                break;
            case 36:
                mISysCanControlMethodListener.doExecFunCmd(RemoteConstant.ExeCmd.OPEN_AUX);
                break;
            case 62:
                mISysCanControlMethodListener.doExecFunCmd(RemoteConstant.ExeCmd.OPEN_EQ);
                break;
            case 26:
                mISysCanControlMethodListener.doExecFunCmd(RemoteConstant.ExeCmd.OPEN_BT_MUSIC);
                break;
            /*---------------Apps散列-------------*/
            /* 数字键盘区 */
            case 39:
                // Codes 39 through 48 map in order to digits 0 through 9.
                mISysCanControlMethodListener.doExecFunCmd(RemoteConstant.ExeCmd.NUM0);
                break;
            case 40:
                mISysCanControlMethodListener.doExecFunCmd(RemoteConstant.ExeCmd.NUM1);
                break;
            case 41:
                mISysCanControlMethodListener.doExecFunCmd(RemoteConstant.ExeCmd.NUM2);
                break;
            case 42:
                mISysCanControlMethodListener.doExecFunCmd(RemoteConstant.ExeCmd.NUM3);
                break;
            case 43:
                mISysCanControlMethodListener.doExecFunCmd(RemoteConstant.ExeCmd.NUM4);
                break;
            case 44:
                mISysCanControlMethodListener.doExecFunCmd(RemoteConstant.ExeCmd.NUM5);
                break;
            case 45:
                mISysCanControlMethodListener.doExecFunCmd(RemoteConstant.ExeCmd.NUM6);
                break;
            case 46:
                mISysCanControlMethodListener.doExecFunCmd(RemoteConstant.ExeCmd.NUM7);
                break;
            case 47:
                mISysCanControlMethodListener.doExecFunCmd(RemoteConstant.ExeCmd.NUM8);
                break;
            case 48:
                mISysCanControlMethodListener.doExecFunCmd(RemoteConstant.ExeCmd.NUM9);
                break;
            case 64:
                mISysCanControlMethodListener.doExecFunCmd(RemoteConstant.ExeCmd.NUM_STAR);
                break;
            case 49:
                mISysCanControlMethodListener.doExecFunCmd(RemoteConstant.ExeCmd.NUM_POUND);
                break;
        }
    }
}
