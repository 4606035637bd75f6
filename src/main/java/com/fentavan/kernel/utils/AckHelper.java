/*
 * Tracks outbound UART frames that expect an acknowledgement, resends them until acked, and sends
 * acks for incoming frames of listed types. needReceiveAck adds a frame to a pending list and
 * schedules a check 3000 ms later. checkHaveReceiveAck removes pending frames whose main and sub
 * type match an incoming ack. The handler resends every frame still pending and reschedules itself
 * while any remain. checkNeedResponseAck answers incoming frames whose main and sub type appear in
 * RESPONSE_ACK_TYPE.
 */
package com.fentavan.kernel.utils;

import android.os.Handler;
import android.os.Message;

import com.android.utils.log.JLog;
import com.android.utils.uart.ICommunicator;
import com.fentavan.kernel.source.ProtocalUtil;
import com.fentavan.kernel.source.protocal.PublicProtocalUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class AckHelper {
    public static final JLog LOG = new JLog("AckHelper", true, 3);
    private final static int DEFAULT_CHECK_TIME = 3000;
    /** 发送消息检查是否要重新发送数据 */
    private static final int MSG_SEND_PROTOCAL = 0x00;

    private static AckHelper instance;
    private ICommunicator mUartCommunication;
    /**
     * Maps a main protocol type to the sub types that must be acknowledged when received.
     */
    private static final Map<Byte, byte[]> RESPONSE_ACK_TYPE = new HashMap<Byte, byte[]>();
    /** 需要接受响应的主协议 */
    private static final List<byte[]> SEND_ACK_PROTOCAL = new Vector<byte[]>();

    private AckHelper(ICommunicator communicator) {
        mUartCommunication = communicator;
        initACK();
    }

    /**
     * Only the first call's communicator is kept; later calls return the existing instance
     * unchanged.
     */
    public static final AckHelper getInstance(ICommunicator communicator) {
        if (instance == null) {
            instance = new AckHelper(communicator);
        }
        return instance;
    }

    /**
     * Clears and refills the map: the public type lists seven sub types, while the factory and
     * action types list one each (21 and 19).
     */
    private void initACK() {
        RESPONSE_ACK_TYPE.clear();
        // 收音相关
        byte[] radioTye = new byte[7];
        radioTye[0] = 3;
        radioTye[1] = 12;
        radioTye[2] = 0;
        radioTye[3] = 5;
        radioTye[4] = 1;
        radioTye[5] = 25;
        radioTye[6] = 32;
        RESPONSE_ACK_TYPE.put(KernelProtocal.TYPE_PUBLIC, radioTye);
        // 出厂
        byte[] factory = new byte[1];
        factory[0] = 21;
        RESPONSE_ACK_TYPE.put(KernelProtocal.TYPE_FACTORY, factory);
        byte[] dvr = new byte[1];
        dvr[0] = 19;
        RESPONSE_ACK_TYPE.put(KernelProtocal.TYPE_ACTION, dvr);
    }

    /**
     * 收到应答后从待确认列表中移除对应协议
     * 
     * @param priType 主协议类型
     * @param minType 子协议类型
     * */
    public void checkHaveReceiveAck(byte priType, byte minType) {
        try {
            for (int i = 0; i < SEND_ACK_PROTOCAL.size(); i++) {
                // Pending frames whose main and sub type equal the received pair are removed, so
                // the handler stops resending them.
                byte protocalType = KernelProtocal.getProtocalType(SEND_ACK_PROTOCAL.get(i));
                byte protocalDatatype = KernelProtocal.getProtocalDataType(SEND_ACK_PROTOCAL.get(i));
                if (priType == protocalType && minType == protocalDatatype) {
                    SEND_ACK_PROTOCAL.remove(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查是否要应答
     * 
     * @param priType 主协议类型
     * @param minType 子协议类型
     * */
    public void checkNeedResponseAck(byte priType, byte minType) {
        if (RESPONSE_ACK_TYPE.containsKey(priType)) {
            byte[] typeBytes = RESPONSE_ACK_TYPE.get(priType);
            // One ack is generated and written for each entry equal to minType.
            for (int i = 0; i < typeBytes.length; i++) {
                if (typeBytes[i] == minType) {
                    byte[] result = PublicProtocalUtil.generateACK(priType, minType);
                    ProtocalUtil.writeDataToMCU(mUartCommunication, result);
                }
            }
        }
    }

    /**
     * 添加需要接收应答的协议
     * 
     * @param data 需要接受应答的协议
     * */
    @SuppressWarnings("deprecation")
    public void needReceiveAck(byte[] data) {
        // The loop removes at most one older pending frame with the same main and sub type, so the
        // new frame takes its place at the end of the list.
        try {
            // 将需要接收应答的数据保存到待确认列表
            byte priType = KernelProtocal.getProtocalType(data);
            byte minType = KernelProtocal.getProtocalDataType(data);
            for (int i = 0; i < SEND_ACK_PROTOCAL.size(); i++) {
                byte protocalType = KernelProtocal.getProtocalType(SEND_ACK_PROTOCAL.get(i));
                byte protocalDatatype = KernelProtocal.getProtocalDataType(SEND_ACK_PROTOCAL.get(i));
                if (priType == protocalType && minType == protocalDatatype) {
                    SEND_ACK_PROTOCAL.remove(i);
                    break;
                }
            }
            SEND_ACK_PROTOCAL.add(data);

            // Restarts the timer, so the next resend happens 3000 ms after the latest call.
            mHandler.removeMessages(MSG_SEND_PROTOCAL);
            mHandler.sendEmptyMessageDelayed(MSG_SEND_PROTOCAL, DEFAULT_CHECK_TIME);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds AckHelper, so
     * getInstance must first run on a thread that has one.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SEND_PROTOCAL:
                    // Count is taken once before the resend loop.
                    int count = SEND_ACK_PROTOCAL.size();
                    for (int i = 0; i < count; i++) {
                        LOG.print("resend protocal because not receive ack");
                        try {
                            ProtocalUtil.writeDataToMCU(mUartCommunication, SEND_ACK_PROTOCAL.get(i));
                        } catch (Exception e) {
                        }
                    }
                    // While frames remain pending, the check repeats every 3000 ms; an empty list
                    // stops the cycle until needReceiveAck runs again.
                    if (count > 0) {
                        removeMessages(MSG_SEND_PROTOCAL);
                        sendEmptyMessageDelayed(MSG_SEND_PROTOCAL, DEFAULT_CHECK_TIME);
                    }
                    break;
                default:
                    break;
            }

        }

    };

    /**
     * Replaces the communicator used for both acks and resends.
     */
    public void setUartCommunication(ICommunicator communicator) {
        mUartCommunication = communicator;
    }
}
