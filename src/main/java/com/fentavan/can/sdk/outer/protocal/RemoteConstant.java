/*
 * Enum constants for the remote protocol. Most enums are plain labels: gain mode, camera signal,
 * volume action, voice command, audio channel and source. Two enums carry an explicit numeric
 * code. ExeCmd gives each command a one-byte key, read through getKey(). SoundChannel gives each
 * channel an int, read through type().
 */
package com.fentavan.can.sdk.outer.protocal;

public class RemoteConstant {

    public enum GainType{NONE, FIXED, CUTDOWN}

    public enum CameraSignal{DVR_DEFAULT, CCD, AUX}
    public enum VolType{NONE, ADD, DEL , VOL}

    /**
     * Keys run consecutively from 0x00 (NONE) to 0x36 (DVD_EJECT), and each constant has a
     * distinct key. They all fit in a positive signed byte, so getKey() never returns a negative
     * value.
     */
    public enum ExeCmd{
        NONE((byte)0x00),VOL_UP((byte)0x01), 	VOL_DOWN((byte)0x02),	MUTE((byte)0x03),		PREVIOUS((byte)0x04),		NEXT((byte)0x05),			SOURCE((byte)0x06)
        ,PHONE((byte)0x07), 	ACCEPT_CALL((byte)0x08),	CANCEL_CALL((byte)0x09),	BACK((byte)0x0a),			HOME((byte)0x0b),			POWER((byte)0x0c)
        ,DISPLAY((byte)0x0d),	ENTER((byte)0x0e),	OPEN_SPEECH((byte)0x0f),	OPEN_NAVI((byte)0x10),		OPEN_SETTING((byte)0x11),	OPEN_RADIO((byte)0x12)
        , OPEN_MUSIC((byte)0x13), 	OPEN_VIDEO((byte)0x14), OPEN_EQ((byte)0x15), OPEN_BT_MUSIC((byte)0x16),	OPEN_AUX((byte)0x17), OPEN_TV((byte)0x18)
        ,OPEN_RECENT((byte)0x19),	OPEN_CAMERA((byte)0x1a),PLAYPAUSE((byte)0x1b),RADIO_BAND_FM((byte)0x1c),	RADIO_BAND_AM((byte)0x1d), RADIO_PREFEB_PREVIOUS((byte)0x1e)
        ,RADIO_PREFEB_NEXT((byte)0x1f), RADIO_SEEK_INCREASE((byte)0x20), RADIO_SEEK_DECREASE((byte)0x21), RADIO_SEARCH_UP((byte)0x22),RADIO_SEARCH_DOWN((byte)0x23)
        ,NUM0((byte)0x24),NUM1((byte)0x25),NUM2((byte)0x26),NUM3((byte)0x27),NUM4((byte)0x28),NUM5((byte)0x29),NUM6((byte)0x2a),NUM7((byte)0x2b),NUM8((byte)0x2c),NUM9((byte)0x2d)
        ,NUM_POUND((byte)0x2e),NUM_STAR((byte)0x2f),UP((byte)0x30),DOWN((byte)0x31),LEFT((byte)0x32),RIGHT((byte)0x33)
        ,TURN_LEFT((byte)0x34),TURN_RIGHT((byte)0x35),DVD_EJECT((byte)0x36);

        // 成员变量
        private byte key = 0x00;

        // 构造方法
        private ExeCmd(byte aKey) {
            this.key = aKey;
        }

        //普通方法
        public byte getKey() {
            return key;
        }
    }

    public enum VoiceCommand{AC, CD, RADIO, CAMERA, FOCUS, WINDOWN}

    public enum AudioChannelType{ AUDIO_CD, AUDIO_RADIO, AUDIO_ONSTAR, AUDIO_SYNC }

    /**
     * Codes run from 0x01 to 0x04, and no constant uses 0. The field's initial 0x00 is always
     * replaced by the constructor.
     */
    public enum SoundChannel{
        NAV(0x01), TXZ(0x02), BT(0x03),
        THREE(0x04);

        private int type = 0x00;

        SoundChannel(int aType) {type = aType;}
        public int type() {return type;}
    }

    /**
     * These constants carry no explicit code, so any numeric form must come from ordinal().
     * Ordinals shift if constants are inserted or reordered.
     */
    public enum CanSource{
        POWER_ON, POWER_OFF,
        ANDROID, IPOD, RADIO, MUSIC, VIDEO, BT, BT_MUSIC, AUX, AUX_REAR, TV, DVD, DVR, NAVI_GPS,
        CAN_CD, CAN_USB, CAN_RADIO, CAN_ONSTAR, CAN_SYNC
    }
}
