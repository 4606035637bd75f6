/*
 * Stores Landwind setting values as public byte fields, each returned unchanged by a getter,
 * alongside a SettingType table of codes 0x01 to 0x08 whose names share the fields' stems.
 */
package com.fentavan.can.service.data;

public class CentralState_Landwind {
    public interface SettingType {
        public static final byte RemoteUnLock = 0x01;
        public static final byte AVMDefaultSwitch = 0x02;
        public static final byte RemoteAutoLiftWindow = 0x03;
        public static final byte DayRunCarLight = 0x04;
        public static final byte WecomeLight = 0x05;
        public static final byte AutomaticRearviewMirrorFolding = 0x06;
        public static final byte WithYouGoHome = 0x07;
        /**
         * m360Display keeps its leading m in the code, the field and the getter alike, so its
         * getter is getM360Display rather than using the getm prefix.
         */
        public static final byte m360Display = 0x08;

    }

    public byte getmSettingType(){
        return mSettingType;
    }

    public byte getmRemoteUnLock(){
        return mRemoteUnLock;
    }

    public byte getmAVMDefaultSwitch(){
        return mAVMDefaultSwitch;
    }
    public byte getmRemoteAutoLiftWindow(){
        return mRemoteAutoLiftWindow;
    }

    public byte getmDayRunCarLight(){
        return mDayRunCarLight;
    }

    public byte getmWecomeLight(){
        return mWecomeLight;
    }

    public byte getmAutomaticRearviewMirrorFolding(){
        return mAutomaticRearviewMirrorFolding;
    }

    public byte getmWithYouGoHome(){
        return mWithYouGoHome;
    }

    public byte getM360Display(){
        return m360Display;
    }
    /**
     * Fields start at 0, which is none of the codes above.
     */
    public byte mSettingType;
    public byte mRemoteUnLock;
    public byte mAVMDefaultSwitch;
    public byte mRemoteAutoLiftWindow;
    public byte mDayRunCarLight;
    public byte mWecomeLight;
    public byte mAutomaticRearviewMirrorFolding;
    public byte mWithYouGoHome;
    public byte m360Display;
}
