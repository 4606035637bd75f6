/*
 * Frame layout and helpers for the UART protocol. A frame starts with 0xF0 and byte 1 holds the
 * length. A 0 in byte 1 instead marks a two-byte little-endian length in bytes 2-3, which moves
 * the main type, sub type and data two bytes later. checkCompleteProtocal judges buffered bytes
 * for the UART layer and keeps an error count. After three bad lengths that count calls
 * IUartErrorCallback. Static helpers read and write header fields, build empty frames, compute
 * checksums and decode strings.
 */
package com.fentavan.kernel.utils;

import com.android.utils.log.JLog;
import com.android.utils.uart.IUartProtocal;

import java.io.UnsupportedEncodingException;

/**
 * 协议的公共部分: PROTOCAL_TYPE, PROTOCAL_SUBTYPE等;
 * */
public class KernelProtocal implements IUartProtocal {

    public static final boolean DEBUG = false;

    /** 协议的返回值，1：完成，-1：未完成，-2：数据不对 */
    public static final int CHECK_COMPLETE = 1;
    public static final int CHECK_UNCOMPLETE = -1;
    public static final int CHECK_BAD_PROTOCAL = -2;
    /** 协议头 */
    public static final byte HEADCODE = (byte)0xF0;

    /** 初始化 */
    public static final byte TYPE_INIT = 0X02;
    /** 收音机 */
    public static final byte TYPE_FM = 0X03;
    /** 播放器核心 */
    public static final byte TYPE_DVD = 0X04;
    /** IPOD */
    public static final byte TYPE_IPOD = 0X05;
    /** 电视核心 */
    public static final byte TYPE_TV = 0X06;
    /** 辅音频 */
    public static final byte TYPE_AUX = 0X07;
    /** 摄像头 */
    public static final byte TYPE_CAMERA = 0X08;
    /** CDC */
    public static final byte TYPE_CDC = 0X09;
    /** damb数据 */
    public static final byte TYPE_DAMB = 0x0A;
    /** 背景 */
    public static final byte TYPE_BACKGROUND = 0X0B;
    /** 胎压数据 */
    public static final byte TYPE_TPMS = 0X0C;
    /** 音量 */
    public static final byte TYPE_AUDIO = 0X0D;
    /** 设置 */
    public static final byte TYPE_SETTING = 0X0E;
    /** 雷达数据 */
    public static final byte TYPE_RADAR = 0X0F;
    /** 虚拟光驱 */
    public static final byte TYPE_VIRTUAL_DISK = 0X10;
    /** CANBUS */
    public static final byte TYPE_CANBUS = 0X11;
    /** 蓝牙 */
    public static final byte TYPE_BT = 0X12;
    /** mhl */
    public static final byte TYPE_MHL = 0X14;
    /** dvr */
    public static final byte TYPE_DVR = 0X15;
    /** MP5 */
    public static final byte TYPE_MP5 = 0X16;
    public static final byte TYPE_DISPLAY_DRIVER_UPDATE = 0X17;
    /* MCU主控配置文件更新 */
    public static final byte TYPE_MCU_CONFIG_UPDATE = 0X18;
    /** MCU透传 */
    public static final byte TYPE_MCU_PASSTHROUGH = 0X20;

    // 公共
    public static final byte TYPE_PUBLIC = 0X00;
    /** 公共操作 */
    public static final byte TYPE_ACTION = 0X01;
    /** arm 升级 */
    public static final byte TYPE_ARM_UPGRADE = 0X6F;
    /** 工厂模式 */
    public static final byte TYPE_FACTORY = 0X7B;
    /** MCU升级 */
    public static final byte TYPE_MCU_UPGRADE = 0X7A;

    private static final JLog LOG = new JLog("KernelProtocal", true, 3);
    /** 用来记录请求协议不稳定的状态 */
    private int mErrorCount;

    private IUartErrorCallback mCallback;

    /**
     * 将一个int转化为byte数组
     * 
     * @param value int值
     * @param b 数组
     * @param offset 数组开始偏移量
     * @param len 数组长度
     * */
    public static final void int2byte(int value, byte b[], int offset, int len) {
        // Little-endian: int2byte(0x1234, b, 0, 2) sets b[0]=0x34 and b[1]=0x12; bytes beyond len
        // are dropped.
        for (int i = 0; i < len; i++) {
            b[(i + offset)] = (byte)(value >>> (8 * i) & 0xFF);
        }
    }

    /**
     * 将byte转化为int
     * 
     * @param b 数组
     * @param offset 数组开始偏移量
     * @param len 数组长度
     * @return 转化后的整数
     * */
    public static final int byte2int(byte[] b, int offset, int len) {
        int value = 0;
        for (int i = 0; i < len; i++) {
            // Adding 256 reads each byte as unsigned, so {0x34, 0x12} gives 0x1234 = 4660.
            int n = (b[offset + i] < 0) ? b[offset + i] + 256 : b[offset + i];
            value |= n << (8 * i);
        }
        return value;
    }

    /**
     * 检查协议是否完整
     * 
     * @return <code> KernelProtocal.CHECK_UNCOMPLETE </code>:没有取到整个协议,<br>
     *         <code> KernelProtocal.CHECK_COMPLETE </code>:协议数据完整,<br>
     *         <code> KernelProtocal.CHECK_BAD_PROTOCAL </code>:坏协议
     * */
    @Override
    public final int checkCompleteProtocal(byte[] buffer, int start, int count) {
        int statu;
        // The length is read by getProtocalLength from index 1 of the buffer, not from start.
        if (buffer[start] == HEADCODE) {
            // 需要保证基本的包头，获到包长度信息
            if (count >= 6) {
                int length = getProtocalLength(buffer);
                // A length of 0 or above 250 counts as an error. On the third error in a row with
                // a callback set, the callback fires, the count resets and the frame is reported
                // complete.
                if (length == 0 || length > 250) {
                    // 不可能出现这么长的数据，协议有误
                    mErrorCount++;
                    // 连续出错时通知回调
                    if (mErrorCount >= 3 && mCallback != null) {
                        mErrorCount = 0;
                        mCallback.notifyProtocalError();
                        statu = CHECK_COMPLETE;
                    } else {
                        statu = CHECK_BAD_PROTOCAL;
                    }
                } else if (length <= 250 && length == (count - 3)) {
                    // 短协议
                    int checkSum = buffer[start + count - 1];
                    if (checkSum != calCheckSum(buffer, start, count)) {
                        statu = CHECK_BAD_PROTOCAL;
                    } else {
                        mErrorCount = 0;
                        statu = CHECK_COMPLETE;
                    }
                } else if (length <= 3) {
                    mErrorCount++;
                    if (mErrorCount >= 3 && mCallback != null) {
                        mErrorCount = 0;
                        mCallback.notifyProtocalError();
                        statu = CHECK_COMPLETE;
                    } else {
                        statu = CHECK_BAD_PROTOCAL;
                    }
                } else {
                    // The header claims more bytes than are buffered, so the caller keeps reading.
                    statu = CHECK_UNCOMPLETE;
                }
            } else {
                statu = CHECK_UNCOMPLETE;
            }
        } else {
            statu = CHECK_BAD_PROTOCAL;
        }
        return statu;
    }

    /**
     * 取数据的长度
     * */
    public static final int getProtocalDataLength(byte[] buffer) {
        return getProtocalLength(buffer) - 3;
    }

    /**
     * 取整个协议长度
     * */
    public static final int getProtocalLength(byte[] buffer) {
        // buffer[1]=0x20 gives 32; buffer[1]=0 with bytes 0x2C, 0x01 gives 300.
        return buffer[1] == 0 ? byte2int(buffer, 2, 2) : byte2int(buffer, 1, 1);
    }

    /** 长度位2位的协议, 主从协议号和数据都后移2字节 */
    private static final int getLongLengthShift(byte[] buffer) {
        return buffer[1] == 0 ? 2 : 0;
    }

    /**
     * 取主协议类型
     * */
    public static final byte getProtocalType(byte[] buffer) {
        return buffer[2 + getLongLengthShift(buffer)];
    }

    /**
     * 取数据的起始位置
     */
    public static final byte getProtocalDataStartOffset(byte[] buffer) {
        // Returns 5, or 7 for frames with a two-byte length.
        return (byte)(3 + 1 + 1 + getLongLengthShift(buffer));
    }

    /**
     * 设置主协议类型
     * */
    public static final void setProtocalType(byte type, byte[] buffer) {
        buffer[2 + getLongLengthShift(buffer)] = type;
    }

    /**
     * 取从协议类型
     * */
    public static final byte getProtocalDataType(byte[] buffer) {
        return buffer[3 + getLongLengthShift(buffer)];
    }

    /**
     * 设置从协议类型
     * */
    public static final void setProtocalDataType(byte type, byte[] buffer) {
        buffer[3 + getLongLengthShift(buffer)] = type;
    }

    /**
     * 生成一个只有主从协议号和控制字的命令
     * */
    public static final byte[] generateNullProtocal(int datalen, byte typeid, byte datatype) {

        byte[] result; // 最终返回的结果

        if (datalen > 250) {// 长度位2位的情况
            result = new byte[3 + 2 + datalen];
            result[1] = 0;// 高字节
            result[2] = (byte)(datalen & 0xFF);// 低字节
            result[3] = (byte)(datalen >> 8 & 0xFF);// 第二个字节
        } else {// 长度位1位
            result = new byte[3 + datalen];
            result[1] = (byte)datalen;// 低字节
        }
        result[0] = HEADCODE;
        setProtocalType(typeid, result);
        setProtocalDataType(datatype, result);
        return result;
    }

    /**
     * 计算校验和
     * */
    public static final byte calCheckSum(byte[] buffer, int start, int count) {
        byte sum = 0;
        for (int i = start + 1; i < count - 1; i++) {
            sum += buffer[i];
        }
        return sum;
    }

    /**
     * 计算校验和并填入到校验位上
     * */
    public static final void calCheckSumAndWriteEndOfData(byte[] data) {
        // Overwrites the last byte, so the frame must already have its final length.
        data[data.length - 1] = calCheckSum(data, 0, data.length);
    }

    /**
     * 取字符串
     * 
     * @param data 首字节为编码类型的数据
     * */
    public final static String getString(byte[] data, int begin, int length) {
        // The first byte picks the charset, and 0 or an unknown value falls back to GBK. length
        // counts that byte, so data[begin]=3 with length 6 decodes 5 bytes as UTF-8.
        String result = "";
        String strCode = "GBK";
        switch (data[begin]) {
            case 0:
                strCode = "GBK";
                break;
            case 1:
                strCode = "UTF-16LE";
                break;
            case 2:
                strCode = "UTF-16BE";
                break;
            case 3:
                strCode = "UTF-8";
                break;
            default:
                break;
        }
        try {
            result = new String(data, begin + 1, length - 1, strCode);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * With a null callback no notification is sent and errors keep being reported as bad frames.
     */
    public void setErrorCallback(IUartErrorCallback callback) {
        mCallback = callback;
    }

    public interface IUartErrorCallback {
        public void notifyProtocalError();
    }

}
