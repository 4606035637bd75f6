/*
 * Holds one set of lock, light, climate, camera, radar and display settings as public bytes, with
 * mSettingType holding a SettingType code in the 0x01 to 0x2E range that names the setting in
 * question. Each value field's trailing comment gives its code, but neither fields nor getters are
 * declared in code order, so match them by code rather than position. Three SettingType codes have
 * no field, and several values inside the range have no constant at all. Only mParkAssistVoice has
 * a setter; the other fields are read through getters and assigned directly.
 */
package com.fentavan.can.service.data;

public class CentralState_Toyota {
    /**
     * Zero lies outside this range, so a freshly created object, whose bytes start at 0, names no
     * setting until this field is assigned.
     */
    public byte mSettingType;                                       //0x01~0x2E
    public byte mAutoLockBySpeed;                                   //0x01
    public byte mAutoLockByShiftFromP;                              //0x02
    public byte mAutoUnLockByShiftToP;                              //0x03
    public byte mUnLockByDoublePress;                               //0x04
    public byte mDayTimeRunningLightSwitch;                         //0x05
    public byte mLightSensitivity;                                  //0x06
    /**
     * Out of code order: tagged 0x2B but declared between the fields for 0x06 and 0x09. No field
     * or constant uses 0x08.
     */
    public byte mTouchPadSwitch;                                    //0x2B
    public byte mAutoCloseLightInCarDelayTime;                      //0x09
    public byte mUnLockByDoublePressKey;                            //0x0A
    public byte mUnlockByDriverDoorOpen;                            //0x0B
    public byte mSmartDoorUnlock;                                   //0x0C
    public byte mSmartLock;                                         //0x0D
    public byte mLockFeedback;                                      //0x0E
    public byte mLockLightTimeout;                                  //0x0F
    public byte mChangeLightWhileUnLockByRemoteControl;             //0x10
    public byte mACStartMode;                                       //0x11
    public byte mVentilationMode;                                   //0x12
    public byte mReLockTime;                                        //0x15
    public byte mCarBootSaleSet;                                    //0x16
    public byte mBackCarCameraGuideLineSwitch;                      //0x17
    public byte mCameraGuideLine;                                   //0x18
    public byte mUnit;                                              //0x19
    public byte mScreenColorSetting;                                //0x21
    public byte mLightAutoChange;                                   //0x22
    public byte mAutoCloseLightOutCarDelayTime;                     //0x23
    public byte mConvenientServices;                                //0x24
    public byte mMoveOffsetAdjust;                                  //0x25
    public byte mParkAssistVoice;                                   //0x26
    public byte mParkAssistSwitch;                                  //0x27
    public byte mFrontRadarDistance;                                //0x28
    public byte mBackRadarDistance;                                 //0x29
    public byte mRadarSoundSwitch;                                  //0x2A
    /**
     * Codes go from 0x2A to 0x2D here because 0x2B is mTouchPadSwitch, declared higher up, and
     * 0x2C has neither a field nor a constant.
     */
    public byte mSmokeSensorSensitivity;                            //0x2D
    public byte mTimeAdjustment;                                    //0x2E

    /**
     * Declared first although its code, 0x2A, is near the end; getter order follows neither field
     * order nor code order.
     */
    public byte getmRadarSoundSwitch() {
        return mRadarSoundSwitch;
    }

    public byte getmSettingType() {
        return mSettingType;
    }

    /**
     * Like every getter here, returns the raw signed byte, so a stored 0xC8 reads as -56. Mask
     * with & 0xFF to get 200.
     */
    public byte getmAutoLockBySpeed() {
        return mAutoLockBySpeed;
    }

    public byte getmAutoLockByShiftFromP() {
        return mAutoLockByShiftFromP;
    }

    public byte getmAutoUnLockByShiftToP() {
        return mAutoUnLockByShiftToP;
    }

    public byte getmUnLockByDoublePress() {
        return mUnLockByDoublePress;
    }

    public byte getmDayTimeRunningLightSwitch() {
        return mDayTimeRunningLightSwitch;
    }

    public byte getmLightSensitivity() {
        return mLightSensitivity;
    }

    public byte getmAutoCloseLightInCarDelayTime() {
        return mAutoCloseLightInCarDelayTime;
    }

    public byte getmUnLockByDoublePressKey() {
        return mUnLockByDoublePressKey;
    }

    public byte getmUnlockByDriverDoorOpen() {
        return mUnlockByDriverDoorOpen;
    }

    public byte getmSmartDoorUnlock() {
        return mSmartDoorUnlock;
    }

    public byte getmSmartLock() {
        return mSmartLock;
    }

    public byte getmLockFeedback() {
        return mLockFeedback;
    }

    public byte getmLockLightTimeout() {
        return mLockLightTimeout;
    }

    public byte getmChangeLightWhileUnLockByRemoteControl() {
        return mChangeLightWhileUnLockByRemoteControl;
    }

    public byte getmACStartMode() {
        return mACStartMode;
    }

    public byte getmVentilationMode() {
        return mVentilationMode;
    }

    public byte getmReLockTime() {
        return mReLockTime;
    }

    public byte getmCarBootSaleSet() {
        return mCarBootSaleSet;
    }

    public byte getmBackCarCameraGuideLineSwitch() {
        return mBackCarCameraGuideLineSwitch;
    }

    public byte getmCameraGuideLine() {
        return mCameraGuideLine;
    }

    public byte getmUnit() {
        return mUnit;
    }

    public byte getmScreenColorSetting() {
        return mScreenColorSetting;
    }

    public byte getmLightAutoChange() {
        return mLightAutoChange;
    }

    public byte getmAutoCloseLightOutCarDelayTime() {
        return mAutoCloseLightOutCarDelayTime;
    }

    public byte getmConvenientServices() {
        return mConvenientServices;
    }

    public byte getmMoveOffsetAdjust() {
        return mMoveOffsetAdjust;
    }

    public byte getmParkAssistVoice() {
        return mParkAssistVoice;
    }

    /**
     * The only setter in the class. It performs the same plain assignment as writing
     * mParkAssistVoice directly, with no range check.
     */
    public void setmParkAssistVoice(byte mParkAssistVoice) {
        this.mParkAssistVoice = mParkAssistVoice;
    }

    public byte getmParkAssistSwitch() {
        return mParkAssistSwitch;
    }

    public byte getmFrontRadarDistance() {
        return mFrontRadarDistance;
    }

    public byte getmBackRadarDistance() {
        return mBackRadarDistance;
    }

    public byte getmTouchPadSwitch() {
        return mTouchPadSwitch;
    }

    public byte getmSmokeSensorSensitivity() {
        return mSmokeSensorSensitivity;
    }

    public byte getmTimeAdjustment() {
        return mTimeAdjustment;
    }

    /**
     * Constants are implicitly public static final bytes, and names line up with field names; for
     * example, SettingType.ReLockTime (0x15) pairs with mReLockTime.
     */
    public interface SettingType{
        byte AutoLockBySpeed = 0x01;
        byte AutoLockByShiftFromP = 0x02;
        byte AutoUnLockByShiftToP = 0x03;

        byte UnLockByDoublePress = 0x04;

        byte DayTimeRunningLightSwitch = 0x05;
        byte LightSensitivity = 0x06;

        /**
         * CleanTripInformationBtn (0x07) has no matching field, so a setting of this type has
         * nowhere to store a value in this class.
         */
        byte CleanTripInformationBtn = 0x07;

        byte AutoCloseLightInCarDelayTime = 0x09;
        byte UnLockByDoublePressKey = 0x0A;
        byte UnlockByDriverDoorOpen = 0x0B;
        byte SmartDoorUnlock = 0x0C;
        byte SmartLock = 0x0D;
        byte LockFeedback = 0x0E;
        byte LockLightTimeout = 0x0F;
        byte ChangeLightWhileUnLockByRemoteControl = 0x10;
        byte ACStartMode = 0x11;
        byte VentilationMode = 0x12;

        /**
         * UpdateTrip (0x13) and ClearTrip (0x14) also have no matching field. Together with 0x07,
         * they are the three codes without storage here.
         */
        byte UpdateTrip = 0x13;
        byte ClearTrip = 0x14;
        byte ReLockTime = 0x15;
        byte CarBootSaleSet = 0x16;
        byte BackCarCameraGuideLineSwitch = 0x17;
        byte CameraGuideLine = 0x18;
        byte Unit = 0x19;

        /**
         * 0x21 follows 0x19 directly, which is decimal 33 after 25; the seven values 0x1A to 0x20
         * are unused.
         */
        byte ScreenColorSetting = 0x21;
        byte LightAutoChange = 0x22;
        byte AutoCloseLightOutCarDelayTime = 0x23;
        byte ConvenientServices = 0x24;
        byte MoveOffsetAdjust = 0x25;
        byte ParkAssistVoice = 0x26;
        byte ParkAssistSwitch = 0x27;
        byte FrontRadarDistance = 0x28;
        byte BackRadarDistance = 0x29;
        byte RadarSoundSwitch = 0x2A;
        byte TouchPadSwitch = 0x2B;
        /**
         * 0x2C is skipped, so SmokeSensorSensitivity is 0x2D (45). TimeAdjustment, at 0x2E (46),
         * is the highest code and the top of the range noted on mSettingType.
         */
        byte SmokeSensorSensitivity = 0x2D;
        byte TimeAdjustment = 0x2E;
    }
}
