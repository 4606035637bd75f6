/*
 * Holds a status snapshot of the module as public fields: mode, signal, battery, connection and
 * call flags, a time value and two request codes. Nested byte constants give the mode,
 * sound-channel and key or event codes. There is no logic; callers set and read the fields
 * directly.
 */
package com.fentavan.can.service.data;

public class SYNCState {
    /**
     * 通知模式
     */
    public interface SyncMode {
        /**
         * MODE_NOT_START is 0, the default value of mMode. The codes skip 0x04.
         */
        public static final byte MODE_NOT_START = 0x00;
        public static final byte MODE_STARTUP = 0x01;
        public static final byte MODE_MEDIA = 0x02;
        public static final byte MODE_PHONE = 0x03;
        public static final byte MODE_EXIT_SPEECH = 0x05;
    }

    public interface SoundChannel {
        public static final byte OFF = 0x00;
        public static final byte INCOMMING_CALL = 0x01;
        public static final byte END_CALL = 0x02;
        public static final byte MEDIA = 0x03;
        public static final byte SPEECH = 0x04;
        public static final byte END_SPEECH = 0x05;
    }

    public interface SettingType {
        /**
         * Digit keys run consecutively from NUM_0 = 0x0D to NUM_9 = 0x16, so digit n is NUM_0 + n.
         * For example, 7 gives 0x0D + 7 = 0x14 = NUM_7, and the sum must be cast back to byte.
         */
        public static final byte NEXT = 0x09;
        public static final byte PREV = 0x08;
        public static final byte END = 0x04;
        public static final byte MENU = 0x02;
        public static final byte SPEECH = 0x01;
        public static final byte INFO = 0x06;
        public static final byte SEND = 0x05;
        public static final byte SHUFF = 0x07;
        public static final byte PHONE = 0x03;
        public static final byte DOWN = 0x0B;
        public static final byte UP = 0x0A;
        public static final byte OK = 0x0C;
        public static final byte NUM_0 = 0x0D;
        public static final byte NUM_1 = 0x0E;
        public static final byte NUM_2 = 0x0F;
        public static final byte NUM_3 = 0x10;
        public static final byte NUM_4 = 0x11;
        public static final byte NUM_5 = 0x12;
        public static final byte NUM_6 = 0x13;
        public static final byte NUM_7 = 0x14;
        public static final byte NUM_8 = 0x15;
        public static final byte NUM_9 = 0x16;
        public static final byte STAR = 0x17;
        public static final byte POUND = 0x18;
        public static final byte LEFT = 0x19;
        public static final byte RIGHT = 0x1a;
        public static final byte AUX = 0x1b;
        public static final byte S1_KEY = 0x1c;
        public static final byte S2_KEY = 0x1d;
        public static final byte S3_KEY = 0x1e;
        public static final byte S4_KEY = 0x1f;

        //模块状态改变主动通知
        public static final byte READY = (byte) 0x83;               //恢复模块所有设置完成
        public static final byte CHANGE_TO_MEDIA = (byte) 0x81;     //MODULE 切换到 MEDIA
        public static final byte CHANGE_TO_OTHERS = (byte) 0x82;    //MODULE 切换到 Others Mode

        /*通知 MCU HMI 的 menu 的选择项变更*/
        public static final byte CLICK_MENU_ROW_1 = (byte) 0x91; //HMI Menu 第一行
        public static final byte CLICK_MENU_ROW_2 = (byte) 0x92; //HMI Menu 第二行
        public static final byte CLICK_MENU_ROW_3 = (byte) 0x93; //HMI Menu 第三行
        public static final byte CLICK_MENU_ROW_4 = (byte) 0x94; //HMI Menu 第四行
        public static final byte CLICK_MENU_ROW_5 = (byte) 0x95; //HMI Menu 第五行

        public static final byte EXIT_MENU = (byte) 0x84;       //通知 MCU HMI Menu 列表被取消
    }


    /**
     * Every field starts at 0 or false. mMode's 0 equals MODE_NOT_START, and
     * mChangeSoundChannelRequest's 0 equals SoundChannel.OFF.
     */
    public byte mSignalState;

    public byte mMode;
    public boolean mIsConnectBtDevice;
    public boolean mIsSyncDevice;
    public boolean mIsCalling;
    public boolean mIsShowMessage;
    public boolean mIsSpeech;
    /**
     * Created eagerly, so mTime is non-null on a new instance. It changes only if a caller assigns
     * this public field.
     */
    public CarDateTimeInfo mTime = new CarDateTimeInfo();

    public byte mBatteryState;
    public byte mChangeSoundChannelRequest;
    public byte mSettingType;
}
