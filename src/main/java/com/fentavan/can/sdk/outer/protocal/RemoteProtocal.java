/*
 * Builds and reads frames laid out as HEAD, type, length, payload, 0xFF. generateNullProtocal
 * allocates an empty frame, and the caller fills the payload starting at getProtocalStartOffset().
 * The getters read the type and length bytes back from a received frame without any bounds checks,
 * so they rely on a frame that has already passed isLegal. The nested interfaces hold the byte
 * codes for the type field and for the status and join parameters.
 */
package com.fentavan.can.sdk.outer.protocal;

/**
 * 协议格式：
 *       IMX6> [0x6E, BuessType(类型), len(数据长度), data..., 0xFF]
 */
public class RemoteProtocal {
    public static final byte HEAD = 0X6E;   // 协议头


    /**
     * @param aData 含有协议头的数据
     * @return 数据类型
     */
    public static byte getDataType(byte[] aData) {
        return aData[1];
    }

    /**
     * @return 获取协议头长度
     */
    public static int getProtocalStartOffset() {return 3;}

    /**
     * @param protocal
     * @return  数据内容的长度
     */
    public static int getProtocalLength(byte[] protocal) {
        // Returns the length byte as a signed value, so a stored length above 127 comes back
        // negative. The writer stores len & 0xFF, so lengths above 255 wrap.
        return protocal[2];
    }

    /**
     * @param len  数据内容的长度
     * @param dataType  数据类型
     * @return  一条完整的命令 包括协议头, 数据内容 待填写的数组
     */
    public static byte[] generateNullProtocal(int len, byte dataType) {
        // Four bytes of overhead: head, type, length and the 0xFF tail. For len 2 the frame is 6
        // bytes, with the payload at indices 3 and 4 and 0xFF at index 5; the payload bytes start
        // as 0.
        byte[] protocal = new byte[len + 4];
        protocal[0] = HEAD;
        protocal[1] = dataType;
        protocal[2] = (byte) (len & 0xFF);
        protocal[protocal.length-1] = (byte) 0xFF;
        return  protocal;
    }

    /**
     * @param aData 数据
     * @return 判断是否为合法的数据
     */
    public static boolean isLegal(byte[] aData) {
        // Requires at least 6 bytes, which is the 4 overhead bytes plus two payload bytes. A
        // 5-byte frame with a one-byte payload is rejected, and the head and tail bytes are not
        // compared.
        if (aData != null && aData.length > 5)
            return true;
        return false;
    }
    public interface ParamStatus{
        byte ACC_STATUS = 0x01;
        byte BACKCAR_STATUS = 0x02;
        byte BACKLIGHT_STATUS = 0x03;
        byte VOICE_STATUS = 0x04;
    }
    public interface ParamJoin {
        byte DEFAULT = 0x00;
        byte NEW_SYSTEM = 0x01;
        byte NEW_SYSTEM_AND_UI = 0x02;
    }

    /**
     * 协议数据类型
     */
    public interface SDK_DataType {
        byte STATUS = 0x20;
        byte SOURCE = 0x21;
        byte PANEL_KEY = 0x22;
        byte AMP_GAIN_RESULT = 0x23;
        byte VOLUME_INFO = 0x24;
        byte VOICE_COMMAND = 0x25;
        byte CAMERA_TOUCH = 0x26;
        byte AIR_SETTING = 0x27;
        byte CAN_SETTING = 0x28;
    }
    /**
     * Values 0x01 to 0x0B, which do not overlap the 0x20 to 0x28 range of SDK_DataType. Both sets
     * have a CAN_SETTING entry, each with a different value.
     */
    public interface APP_DataType {
        byte AC_INFO = 0x01;
        byte CAR_INFO = 0x02;
        byte DOOR_INFO = 0x03;
        byte RADAR_INFO = 0x04;
        byte SWC_KEY = 0x05;
        byte SWC_ANGLE = 0x06;
        byte APP_CAMERA = 0x07;
        byte AUDIO_CHANNEL = 0x08;
        byte AMP_GAIN = 0x09;
        byte AMP_VOL = 0x0A;
        byte CAN_SETTING = 0x0B;
    }
}
