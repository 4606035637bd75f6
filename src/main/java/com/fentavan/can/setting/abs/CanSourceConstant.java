/*
 * Holds integer codes that pair each media or vehicle source with an app identifier and a source
 * byte, plus nested groups for media-source direction and type and for radio bands. Every value is
 * a compile-time constant, so callers read them directly with no instance state or call order
 * involved.
 */
package com.fentavan.can.setting.abs;

public class CanSourceConstant {

    public final static int APPID_OTHER = 0XFF;
    public final static int SOURCE_APP_OUT = 0x00;

    public final static int APPID_NAVI_GPS = 0X01;
    public final static int SOURCE_NAVI_GPS = 0x20;

    public final static int APPID_MUSIC = 0X02;
    /**
     * The cast keeps the low eight bits and sign-extends back to int, so SOURCE_MUSIC is -128
     * rather than 128. SOURCE_VIDEO (0x81) is likewise -127 and SOURCE_BT (0x83) is -125. These
     * equal a signed byte read from a frame but not an unsigned 0..255 int.
     */
    public final static int SOURCE_MUSIC = (byte) 0x80;

    public final static int APPID_VIDEO = 0X03;
    public final static int SOURCE_VIDEO = (byte) 0x81;

    public final static int APPID_ANDROID_LAUNCHER = 0X04;
    public final static int SOURCE_ANDROID = 0x00;

    public final static int APPID_DVD = 0X05;
    public final static int SOURCE_DVD = 0x01;

    public final static int APPID_IPOD = 0X06;
    public final static int SOURCE_IPOD = 0X02;

    public final static int APPID_VOICE_SEARCH = 0XFE;

    public final static int APPID_RADIO = 0X08;
    public final static int SOURCE_RADIO = 0x04;

    public final static int APPID_AUX = 0X09;
    public final static int SOURCE_AUX = 0x07;

    public final static int APPID_BT = 0X0A;
    public final static int SOURCE_BT = (byte) 0x83;

    public final static int APPID_TV = 0X0B;
    public final static int SOURCE_TV = 0X05;

    public final static int APPID_SETTING = 0X0E;

    public final static int APPID_BT_MUSIC = 0X0F;
    public final static int SOURCE_BT_MUSIC = 0X15;

    //第三方APP在CAN中的定义
    public final static int APPID_THIRD_PART_0 = 0XED;

    public final static int APPID_THIRD_PART_1 = 0XEE;

    public final static int APPID_THIRD_PART_2 = 0XEF;


    public final static int APPID_CAN_CD = 0XE7;
    public final static int SOURCE_CAN_CD = 18;

    public final static int APPID_CAN_SYNC = 0XED;
    public final static int SOURCE_CAN_SYNC = 13;

    public final static int APPID_CAN_USB = 0XEF;
    public final static int SOURCE_CAN_USB = 11;

    public final static int APPID_CAN_BT_AUDIO = 0XE9;
    public final static int SOURCE_CAN_BT_AUDIO = 16;

    public final static int APPID_CAN_AUX = 0XE5;
    public final static int SOURCE_CAN_AUX = 20;

    public final static int APPID_CAN_RADIO = 0XEB;
    public final static int SOURCE_CAN_RADIO = 14;

    public final static int APPID_CAN_ONSTAR_PHONE = 0XEA;

    //------------other--------
    public final static int APPID_DVR = 0X12;
    public final static int SOURCE_DVR = 8;

    public final static int APPID_CAR_SETTING = 0XFC;

    public final static int APPID_AUX_REAR = 0X1F;
    public final static int SOURCE_AUX_REAR = 0X1A;

    public final static int SOURCE_POWER_ON = 0xEF;
    public final static int SOURCE_POWER_OFF = 0XFF;

    public final static int SOURCE_CAN_ORIGINAL_CAR=0xF0;


    /**
     * Lists the app identifiers treated as selectable sources, testable by a linear scan. 0xED and
     * 0xEF also belong to other names (APPID_CAN_SYNC, APPID_CAN_USB), so a hit does not say which
     * named constant was meant.
     */
    public static final int[] CAN_SOURCE_APPIDS={
            APPID_MUSIC, APPID_VIDEO, APPID_DVD, APPID_IPOD, APPID_RADIO, APPID_AUX,
            APPID_BT, APPID_TV, APPID_BT_MUSIC, APPID_THIRD_PART_2, APPID_THIRD_PART_0,
            APPID_CAN_RADIO, APPID_CAN_ONSTAR_PHONE, APPID_CAN_BT_AUDIO, APPID_AUX_REAR,
            APPID_OTHER, SOURCE_CAN_CD,APPID_CAR_SETTING,APPID_SETTING
    };


    /**
     * MEDIA_SRC_IN and OUT give direction as 0 or 1. MEDIA_SRC_TYPE_OTHER is (byte)0xFF, which is
     * -1 as a signed byte.
     */
    public interface MediaSource {
        byte MEDIA_SRC_IN = 0x00;
        byte MEDIA_SRC_OUT = 0x01;

        byte MEDIA_SRC_TYPE_MUSIC = 0x00;
        byte MEDIA_SRC_TYPE_VIDEO = 0x01;
        byte MEDIA_SRC_TYPE_BTMUSIC = 0x02;
        byte MEDIA_SRC_TYPE_BT = 0x03;
        byte MEDIA_SRC_TYPE_OTHER = (byte) 0xFF;
    }

    /**
     * Band indices run from 0 to 8 in three groups of three (FM, AM, FML). Dividing by 3 gives the
     * group and modulo 3 the slot, e.g. AM2 = 4 gives group 1, slot 1.
     */
    public static final class BandType {
        public static final byte FM1 = 0X00;
        public static final byte FM2 = 0X01;
        public static final byte FM3 = 0X02;
        public static final byte AM1 = 0X03;
        public static final byte AM2 = 0X04;
        public static final byte AM3 = 5;
        public static final byte FML1 = 6;
        public static final byte FML2 = 7;
        public static final byte FML3 = 8;
    }

}
