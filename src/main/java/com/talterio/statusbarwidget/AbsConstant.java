/*
 * Byte constants for key codes and key press states, grouped in two nested interfaces, plus one
 * broadcast action string. StatusbarWidget passes an SWCKey code together with an SWCKeyStatus
 * value to VScreenKeyUtil.handleKeyEvent to emulate a hardware key press.
 */
package com.talterio.statusbarwidget;

public class AbsConstant {

    public static final String ACTION_STOP_NAVI = "com.fentavan.ACTION_STOP_NAVI";

    /**
     * Codes are not listed in numeric order, so check the whole list before adding one. Every
     * value here is currently distinct, and KEYCODE_POWER (0x0F) comes after KEYCODE_ACCEPT_CALL
     * (0x15).
     */
    public interface SWCKey {
        byte KEYCODE_NONE = (byte) 0x00;
        byte KEYCODE_VOL_UP = (byte) 0x01;
        byte KEYCODE_VOL_DOWN = (byte) 0x02;
        byte KEYCODE_NEXT = (byte) 0x03;
        byte KEYCODE_PREVIOUS = (byte) 0x04;
        byte KEYCODE_PHONE = (byte) 0x05;
        byte KEYCODE_MUTE = (byte) 0x06;
        byte KEYCODE_SRC = (byte) 0x07;
        byte KEYCODE_MIC = (byte) 0x08;
        byte KEYCODE_DISPLAY = (byte) 0x09;
        byte KEYCODE_HOUR = (byte) 0x0A;
        byte KEYCODE_MINUTE = (byte) 0x0B;
        byte KEYCODE_BACK = (byte) 0x0C;
        byte KEYCODE_ENTER = (byte) 0x0D;
        byte KEYCODE_CANCEL_CALL = (byte) 0x10;
        byte KEYCODE_ACCEPT_CALL = (byte) 0x15;
        byte KEYCODE_POWER = (byte) 0x0F;
        byte KEYCODE_SPEECH = (byte) 0x12;
        byte KEYCODE_ZOOM = (byte) 0x1D;

        byte KEYCODE_SETUP = (byte) 0x34;
        byte KEYCODE_NAVI = (byte) 0x31;

        byte KEYCODE_PREFEB_INCREASE = (byte) 0x3E;
        byte KEYCODE_PREFEB_DECREASE = (byte) 0x3F;
        byte KEYCODE_SEEK_INCREASE = (byte) 0x54;
        byte KEYCODE_SEEK_DECREASE = (byte) 0x55;
        byte KEYCODE_TONE = (byte) 0x56;
        byte KEYCODE_RADIO = (byte)0x57;
        byte KEYCODE_MUSIC = (byte)0x53;
        byte KEYCODE_SEARCH_DECREASE = (byte) 0x58;
        byte KEYCODE_SEARCH_INCREASE = (byte) 0x59;

        byte KEYCODE_EJECT = (byte) 0x5A;
        byte KEYCODE_MENU = (byte) 0x5B;
        byte KEYCODE_AUX = (byte) 0x5C;
        byte KEYCODE_CLOCK = (byte) 0x5D;
        byte KEYCODE_TA = (byte) 0x5E;

        byte KEYCODE_AMS = (byte) 0x68;
        byte KEYCODE_INTRO = (byte) 0x69;

        /**
         * These two are character literals cast to byte, so they take the values 0x6A and 0x6B,
         * directly after KEYCODE_INTRO.
         */
        byte KEYCODE_UP = (byte)'j';
        byte KEYCODE_DOWN = (byte)'k';

        byte KEYCODE_HOME = (byte) 0x67;
        byte KEYCODE_NUM1 = (byte) 0x61;
        byte KEYCODE_NUM2 = (byte) 0x62;
        byte KEYCODE_NUM3 = (byte) 0x63;
        byte KEYCODE_NUM4 = (byte) 0x64;
        byte KEYCODE_NUM5 = (byte) 0x65;
        byte KEYCODE_NUM6 = (byte) 0x66;
    }

    /**
     * A full press is sent as KEYSTATUS_DOWN followed by KEYSTATUS_RELEASE for the same key code.
     */
    public interface SWCKeyStatus {
        byte KEYSTATUS_RELEASE = (byte)0x00;
        byte KEYSTATUS_DOWN = (byte)0x01;
        byte KEYSTATUS_LONG_DOWN = (byte)0x02;
    }

}
