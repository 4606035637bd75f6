/*
 * Holds the settable options for another vehicle model as public fields named after the byte codes
 * in SettingType, and every field has a read-only getter. Nothing here parses input or writes a
 * field. Other code assigns the fields directly, and any field not assigned reads as Java's
 * default 0. The same number means different options here and in CentralState_ChangAn: code 5 is
 * FrontLightDelay here but AutoLockWhenStop there.
 */
package com.fentavan.can.service.data;

/**
 * No constructor is declared, so the default one gives every field the value 0, and callers fill
 * the fields afterwards by direct assignment.
 */
public class CentralState_Chery {

    /*
     * 每个可设置项的类型
     */

    public interface SettingType {
        /**
         * The codes start at 1, not 0, and skip 3. The largest code, 45, is therefore not the
         * number of entries, which is 44.
         */
        public static final byte UrgentBreakAlarmSwitch = 1;
        public static final byte UrgentBreakAlarmType = 2;
        public static final byte AutoLock = 4;
        public static final byte FrontLightDelay = 5;
        public static final byte DayRunLight = 6;
        public static final byte TurnStartAVM = 7;
        public static final byte TurnStartView = 8;
        public static final byte SelectCarAssistLine = 9;
        public static final byte SpeedWarnning = 10;
        public static final byte MeterBackLight = 11;
        public static final byte TurnAssistLight = 12;
        public static final byte AutoUnLock = 13;

        public static final byte OnlyRemoteOpenTrunk = 14;
        public static final byte MirrorAutoFolder = 15;
        public static final byte BlindAreaMonitoring = 16;
        public static final byte LaneDeparture = 17;
        public static final byte Tip = 18;
        public static final byte HandRecognition = 19;
        public static final byte HandWindow = 20;
        public static final byte Reset = 21;
        public static final byte WithMeHome = 22;
        public static final byte WelcomeFunction = 23;
        public static final byte TurnLightWhenChangeLane = 24;
        public static final byte EpsElectricPowerSteering = 25;
        public static final byte AtmospherelampOn = 26;
        public static final byte BlowerAdvanceOpens = 27;
        public static final byte BlowerDelayClose = 28;
        public static final byte OpeningTrunkBox = 29;
        public static final byte AirMode = 30;
        public static final byte WelcomeLamp = 31;
        public static final byte SmartKeyUnlocking = 32;

        public static final byte AssociatedDrivingMode = 33;
        public static final byte MusicRhythm = 34;
        public static final byte AmbientLightBrightness = 35;
        public static final byte AmbientLightColor = 36;
        public static final byte SteeringModeSwitch = 37;
        public static final byte SteeringMode = 38;
        public static final byte DistanceAlarmSystem = 39;
        public static final byte AutoEmergencyControlSystem = 40;
        public static final byte FrontCollisionWarningSystem = 41;
        public static final byte AdaptiveCruiseSystem = 42;
        /**
         * This cruise variant has its own code, 43, separate from AdaptiveCruiseSystem at 42, and
         * each is stored in its own field.
         */
        public static final byte AdaptiveCruiseSystem_sameDistance = 43;
        public static final byte SmartKeySensesTailgateOpen = 44;
        public static final byte AirClean = 45;
    }


    /**
     * This is a raw byte with no check against the codes above, so any value from -128 to 127 can
     * be stored in it.
     */
    public byte mSettingType;
    /**
     * Each option field is a signed byte, so a raw 0xFF reads back as -1. Apply & 0xFF to read it
     * as 255.
     */
    public byte mUrgentBreakAlarmSwitch;
    public byte mUrgentBreakAlarmType;
    public byte mAutoLock;
    public byte mFrontLightDelay;
    public byte mDayRunLight;
    public byte mTurnStartAVM;
    public byte mTurnStartView;
    public byte mSelectCarAssistLine;
    public byte mSpeedWarnning;
    public byte mMeterBackLight;
    public byte mTurnAssistLight;
    public byte mAutoUnLock;

    public byte mOnlyRemoteOpenTrunk;
    public byte mMirrorAutoFolder;
    public byte mBlindAreaMonitoring;
    public byte mLaneDeparture;
    public byte mTip;
    public byte mHandRecognition;

    public byte mHandWindow;
    public byte mReset;
    public byte mWithMeHome;
    public byte mWelcomeFunction;
    public byte mTurnLightWhenChangeLane;
    public byte mEpsElectricPowerSteering;
    public byte mAtmospherelampOn;
    public byte mBlowerAdvanceOpens;
    public byte mBlowerDelayClose;
    /**
     * This is the only int field in the class, even though its code, 29, is an ordinary byte
     * constant. It can hold values a byte cannot, such as 300.
     */
    public int mOpeningTrunkBox;
    public byte mAirMode;
    public byte mWelcomeLamp;

    public byte mSmartKeyUnlocking;
    public byte mAssociatedDrivingMode;
    public byte mMusicRhythm;
    public byte mAmbientLightBrightness;
    public byte mAmbientLightColor;
    public byte mSteeringModeSwitch;
    public byte mSteeringMode;
    public byte mDistanceAlarmSystem;
    public byte mAutoEmergencyControlSystem;
    public byte mFrontCollisionWarningSystem;
    public byte mAdaptiveCruiseSystem;
    public byte mAdaptiveCruiseSystem_sameDistance;
    public byte mSmartKeySensesTailgateOpen;
    public byte mAirClean;

    /**
     * Returns the stored code without mapping or range checks. It returns 0 if nothing has been
     * assigned.
     */
    public byte getmSettingType() {
        return mSettingType;
    }

    public byte getmUrgentBreakAlarmSwitch() {
        return mUrgentBreakAlarmSwitch;
    }

    public byte getmUrgentBreakAlarmType() {
        return mUrgentBreakAlarmType;
    }

    public byte getmAutoLock() {
        return mAutoLock;
    }

    public byte getmFrontLightDelay() {
        return mFrontLightDelay;
    }

    public byte getmDayRunLight() {
        return mDayRunLight;
    }

    public byte getmTurnStartAVM() {
        return mTurnStartAVM;
    }

    public byte getmTurnStartView() {
        return mTurnStartView;
    }

    public byte getmSelectCarAssistLine() {
        return mSelectCarAssistLine;
    }

    public byte getmSpeedWarnning() {
        return mSpeedWarnning;
    }

    public byte getmMeterBackLight() {
        return mMeterBackLight;
    }

    public byte getmTurnAssistLight() {
        return mTurnAssistLight;
    }

    public byte getmAutoUnLock() {
        return mAutoUnLock;
    }

    public byte getmOnlyRemoteOpenTrunk() {
        return mOnlyRemoteOpenTrunk;
    }

    public byte getmMirrorAutoFolder() {
        return mMirrorAutoFolder;
    }

    public byte getmBlindAreaMonitoring() {
        return mBlindAreaMonitoring;
    }

    public byte getmLaneDeparture() {
        return mLaneDeparture;
    }

    public byte getmTip() {
        return mTip;
    }

    public byte getmHandRecognition() {
        return mHandRecognition;
    }

    public byte getmHandWindow() {
        return mHandWindow;
    }

    public byte getmWithMeHome() {
        return mWithMeHome;
    }

    public byte getmWelcomeFunction() {
        return mWelcomeFunction;
    }

    public byte getmTurnLightWhenChangeLane() {
        return mTurnLightWhenChangeLane;
    }

    public byte getmEpsElectricPowerSteering() {
        return mEpsElectricPowerSteering;
    }

    public byte getmAtmospherelampOn() {
        return mAtmospherelampOn;
    }

    public byte getmBlowerAdvanceOpens() {
        return mBlowerAdvanceOpens;
    }

    public byte getmBlowerDelayClose() {
        return mBlowerDelayClose;
    }

    /**
     * Returns an int, so widening is not needed and values above 127 are not sign-flipped the way
     * the byte getters' values can be.
     */
    public int getmOpeningTrunkBox() {
        return mOpeningTrunkBox;
    }

    public byte getmAirMode() {
        return mAirMode;
    }

    public byte getmWelcomeLamp() {
        return mWelcomeLamp;
    }

    public byte getmSmartKeyUnlocking() {
        return mSmartKeyUnlocking;
    }

    public byte getmAssociatedDrivingMode() {
        return mAssociatedDrivingMode;
    }

    public byte getmMusicRhythm() {
        return mMusicRhythm;
    }

    public byte getmAmbientLightBrightness() {
        return mAmbientLightBrightness;
    }

    public byte getmAmbientLightColor() {
        return mAmbientLightColor;
    }

    public byte getmSteeringModeSwitch() {
        return mSteeringModeSwitch;
    }

    public byte getmSteeringMode() {
        return mSteeringMode;
    }

    public byte getmDistanceAlarmSystem() {
        return mDistanceAlarmSystem;
    }

    public byte getmAutoEmergencyControlSystem() {
        return mAutoEmergencyControlSystem;
    }

    public byte getmFrontCollisionWarningSystem() {
        return mFrontCollisionWarningSystem;
    }

    /**
     * Reads only the main cruise field; the same-distance variant must be read separately through
     * getmAdaptiveCruiseSystem_sameDistance.
     */
    public byte getmAdaptiveCruiseSystem() {
        return mAdaptiveCruiseSystem;
    }

    public byte getmAdaptiveCruiseSystem_sameDistance() {
        return mAdaptiveCruiseSystem_sameDistance;
    }

    public byte getmSmartKeySensesTailgateOpen() {
        return mSmartKeySensesTailgateOpen;
    }

    public byte getmAirClean() {
        return mAirClean;
    }

    /**
     * This getter is declared last even though its field sits in the middle of the list. The order
     * of members has no effect on behaviour.
     */
    public byte getmReset() {
        return mReset;
    }
}
