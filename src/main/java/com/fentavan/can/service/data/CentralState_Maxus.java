/*
 * Stores Maxus setting values as public byte fields with one getter each, next to a SettingType
 * table of eleven codes that run without gaps from 0x00 to 0x0A. The class only holds values:
 * other code writes the fields directly and reads them back through the getters.
 */
package com.fentavan.can.service.data;

public class CentralState_Maxus {
    public interface SettingType {
        /**
         * Unlike the other tables in this package, this one starts at 0x00, the default of a byte
         * field. A new instance's mSettingType therefore already equals GoHome, so a zero cannot
         * by itself show that a type was set.
         */
        public static final byte GoHome = 0x00;
        public static final byte GoHomeTime = 0x01;
        public static final byte CarLockFeedback = 0x02;
        public static final byte DrivingAutoLock = 0x03;
        public static final byte CutoffAutoUnLock = 0x04;
        public static final byte FindCarFeedback = 0x05;
        public static final byte NoKeyUnLock = 0x06;
        public static final byte KeyUnLock = 0x07;
        public static final byte RearviewMirrorAutoFolding = 0x08;
        public static final byte SpeedAlarm = 0x09;
        public static final byte OverspeedSetting = 0x0A;
    }
    public byte getmSettingType(){
        return mSettingType;
    }

    public byte getmGoHome(){
        return mGoHome;
    }

    public byte getmGoHomeTime(){
        return mGoHomeTime;
    }


    public byte getmCarLockFeedback(){
        return mCarLockFeedback;
    }

    public byte getmDrivingAutoLock(){
        return mDrivingAutoLock;
    }

    public byte getmCutoffAutoUnLock(){
        return mCutoffAutoUnLock;
    }

    public byte getmFindCarFeedback(){
        return mFindCarFeedback;
    }

    public byte getmNoKeyUnLock(){
        return mNoKeyUnLock;
    }

    public byte getmKeyUnLock(){
        return mKeyUnLock;
    }

    public byte getmRearviewMirrorAutoFolding(){
        return mRearviewMirrorAutoFolding;
    }

    public byte getmSpeedAlarm(){
        return mSpeedAlarm;
    }

    public byte getmOverspeedSetting(){
        return mOverspeedSetting;
    }

    public byte mGoHome;// Go home
    public byte mGoHomeTime;// Go home time setting
    public byte mCarLockFeedback;// The feedback of car lock
    public byte mDrivingAutoLock;// Driving automatic lock
    public byte mCutoffAutoUnLock;// Cutoff automatic unlock
    public byte mFindCarFeedback;// Find car feedback
    public byte mNoKeyUnLock;// No key unlock
    public byte mKeyUnLock;// Key unlock
    public byte mRearviewMirrorAutoFolding;//Rearview mirror automatic folding
    public byte mSpeedAlarm;//Speed alarm
    public byte mOverspeedSetting;// Setting of overspeed
    /**
     * mSettingType is declared after the settings here even though its getter comes first; field
     * order has no effect on behaviour.
     */
    public byte mSettingType;

}
