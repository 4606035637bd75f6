/*
 * Holds a snapshot of Jeep vehicle settings as plain public byte fields, one per setting, next to
 * a SettingType table of one-byte codes whose names share the fields' stems, such as
 * RampStartAssist 0x05 beside mRampStartAssist. The class has no constructor, setters or logic.
 * Other code writes the fields directly, and the getm accessors only hand back the stored byte.
 * Nothing here maps a code to its field at run time, so choosing the field for a given code is
 * left to whoever uses the class. A fresh instance has every field at 0, which matches no
 * SettingType code.
 */
package com.fentavan.can.service.data;

/**
 * Setting state for Jeep vehicles.
 */

public class CentralState_Jeep {

    /**
     * The codes are implicitly public static final compile-time constants, so the compiler copies
     * their values into any class that uses them. Changing a value here has no effect on
     * already-compiled callers until those are rebuilt too. Because they are constant expressions,
     * they can serve as case labels in a switch on a byte. Every code in the table is distinct, so
     * such a switch can list all of them without a duplicate-label error.
     */
    public interface SettingType {

        /**
         * Codes start at 0x01, and none is 0x00, the default of a byte field, so an unwritten
         * value never collides with a real code. From here the values climb by one per line
         * through 0x11, so a new code's slot can be checked by counting.
         */
        public static final byte ParksenseRadar = 0x01;
        public static final byte FrontParksenseVolume = 0x02;
        public static final byte BackParksenseVolume = 0x03;
        public static final byte BackBreakAssist = 0x04;
        public static final byte RampStartAssist = 0x05;
        public static final byte BrakeServiceMode = 0x06;

        /**
         * AutoParkBrake 0x07 continues the run after the blank line. Blank lines in this table
         * only group names and skip no values; the same holds at 0x1F, 0x30, 0x52, 0x62, 0x63,
         * 0x65 and 0x6A.
         */
        public static final byte AutoParkBrake = 0x07;
        public static final byte BigLightCloseDelay = 0x08;
        public static final byte BigLightOpenNear = 0x09;
        public static final byte DayRunLight = 0x0A;
        public static final byte FlickerLightLock = 0x0B;
        public static final byte AutoLockRunning = 0x0C;
        public static final byte AutoUnLockParking = 0x0D;
        public static final byte RemoteUnLock = 0x0E;
        public static final byte EnterNoKey = 0x0F;
        public static final byte SeatAutoHeat = 0x10;
        public static final byte EngineCloseDelay = 0x11;
        /**
         * CompassCheck breaks the run: it is 0x32, not 0x12, and 0x32 is not reused further down,
         * where AutoDoorLock 0x31 is followed by ReversingTiltMirror 0x33. Declaration order does
         * not follow value order, so a new code has to be checked for uniqueness against the whole
         * table, not just its neighbours.
         */
        public static final byte CompassCheck = 0x32;
        public static final byte CompassDeviateValue = 0x12;
        public static final byte RearViewMirrorLightMirror = 0x13;
        /**
         * Unit is 0x14 and the next code is 0x16; no constant in this table uses 0x15.
         */
        public static final byte Unit = 0x14;
        public static final byte FrontImpactWarnning = 0x16;
        public static final byte FrontImpactWarnningAutoBrake = 0x17;
        public static final byte CarLoadDeviateWarnning = 0x18;
        public static final byte CarLoadDeviateCheckValue = 0x19;
        public static final byte ScotomoWarnning = 0x1A;
        public static final byte EffectParkMoveGuideLine = 0x1B;
        public static final byte EffectParkRegularGuideLine = 0x1C;
        public static final byte RainResponseWiper = 0x1D;
        public static final byte StartWiperAutoStartLight = 0x1E;

        public static final byte AutoGlareHeadLight = 0x1F;
        public static final byte DoorWarnning = 0x20;
        /**
         * WelcomeLights (0x22) is declared before HeadlightSensitivity (0x21), another spot where
         * listing order and numeric order differ.
         */
        public static final byte WelcomeLights = 0x22;
        public static final byte HeadlightSensitivity = 0x21;
        public static final byte UnLockOpenLights = 0x23;
        public static final byte PressureUnit = 0x24;
        /**
         * TEMPUNIT is the one all-caps name in the table, but its value is kept in mTempUnit and
         * read by getmTempUnit, so a search by exact stem will not link them.
         */
        public static final byte TEMPUNIT = 0x25;
        public static final byte OilUnit = 0x26;
        public static final byte TurnAssistLights = 0x27;
        public static final byte CarAtmosphereLights = 0x28;
        public static final byte LockCarBlow = 0x29;
        public static final byte DistanceUnit = 0x2A;
        public static final byte BuzzerSwitch = 0x2B;
        public static final byte ElectronicParkingBrake = 0x2C;
        public static final byte CameraParkingDelay = 0x2D;
        public static final byte TurnLightOnWhenLock = 0x2E;
        public static final byte UnlockFirstPushKey = 0x2F;

        public static final byte TipSoundRemoteStart = 0x30;
        public static final byte AutoDoorLock = 0x31;
        public static final byte ReversingTiltMirror = 0x33;
        public static final byte TurnBigLight = 0x34;
        public static final byte SmartKeyPersonalization = 0x35;
        public static final byte ElectricTailDoorAlarm = 0x36;
        public static final byte SeatConvenientAccess = 0x37;
        public static final byte AutoElectricTailDoor = 0x38;
        public static final byte WarnningAndBraking = 0x39;
        public static final byte FrontImpactSensitivity = 0x3A;
        public static final byte BackParkSenseBreakAssist = 0x3B;
        public static final byte TmpsAssist = 0x3C;
        public static final byte SpeedUnit = 0x3D;
        public static final byte AutomaticFoldingMirror = 0x3E;
        /**
         * FrontImpactWarnning2 (0x3F) is a separate code from FrontImpactWarnning (0x16), and each
         * has its own field, so writing one leaves the other unchanged.
         */
        public static final byte FrontImpactWarnning2 = 0x3F;
        public static final byte RadarVolumeSwitch = 0x40;
        public static final byte LaunchControl = 0x41;
        public static final byte LaunchControlMode = 0x42;
        public static final byte EngineTrans = 0x43;
        public static final byte Paddle = 0x44;
        public static final byte Traction = 0x45;
        public static final byte Steering = 0x46;
        public static final byte AntiCollision = 0x47;
        public static final byte LaneDeparture = 0x48;
        public static final byte SteeringWheelHold = 0x49;
        public static final byte AntiSkidding = 0x4A;
        public static final byte SportMode = 0x4B;
        public static final byte EcoMode = 0x4C;
        public static final byte AutoStop = 0x4D;
        public static final byte RadarSwitch = 0x4E;
        public static final byte DelayedExtinguishingDoorClose = 0x4F;
        public static final byte TipSoundWhenLock = 0x50;
        public static final byte AdaptiveHighBeam = 0x51;

        public static final byte TurnSignalFlashing = 0x52;
        public static final byte RemoteStartTone = 0x53;
        public static final byte EasyAccessToSeats = 0x54;
        public static final byte HeadunitPowerOffMode = 0x55;
        /**
         * Codes 0x56 through 0x61 form four slots of three codes each, always in the order Tpye,
         * PowerSource, RecalledLastState, and slot n starts at 0x56 + 3*(n-1). For slot 4 that
         * gives 0x56 + 9 = 0x5F for AuxTpye4, then 0x60 and 0x61, which matches the lines below.
         */
        public static final byte AuxTpye1 = 0x56;
        public static final byte AuxPowerSource1 = 0x57;
        public static final byte AuxRecalledLastState1 = 0x58;
        public static final byte AuxTpye2 = 0x59;
        public static final byte AuxPowerSource2 = 0x5A;
        public static final byte AuxRecalledLastState2 = 0x5B;
        public static final byte AuxTpye3 = 0x5C;
        public static final byte AuxPowerSource3 = 0x5D;
        public static final byte AuxRecalledLastState3 = 0x5E;
        public static final byte AuxTpye4 = 0x5F;
        public static final byte AuxPowerSource4 = 0x60;
        public static final byte AuxRecalledLastState4 = 0x61;

        public static final byte AutoFoldingExteriorRearviewMirror = 0x62;

        public static final byte OffsetDistanceAlarm = 0x63;
        public static final byte OffsetDistanceAlarmVolume = 0x64;

        public static final byte PaddleShifting = 0x65;
        public static final byte PowerSteering = 0x66;
        public static final byte AutoAdjustmentSuspension = 0x67;
        public static final byte TireJack = 0x68;
        public static final byte TransportMode = 0x69;

        /**
         * The last three codes end the table at 0x6C, which is 108 and still inside the signed
         * byte range of -128 to 127. A code above 0x7F would need an explicit (byte) cast to
         * compile here and would then read as a negative number.
         */
        public static final byte WheelCalibrationMode = 0x6A;
        public static final byte DisplaySuspensionInfo = 0x6B;
        public static final byte AutoAccessSuspension = 0x6C;
    }


    /**
     * The getters in this class read their field with no conversion, so the result is Java's
     * signed byte: a stored 0x80 comes back as -128. A caller that wants the 0 to 255 value must
     * widen it with (b & 0xFF), which turns -128 back into 128.
     */
    public byte getmParksenseRadar() {
        return mParksenseRadar;
    }

    public byte getmFrontParksenseVolume() {
        return mFrontParksenseVolume;
    }

    public byte getmBackParksenseVolume() {
        return mBackParksenseVolume;
    }

    public byte getmBackBreakAssist() {
        return mBackBreakAssist;
    }

    public byte getmRampStartAssist() {
        return mRampStartAssist;
    }

    public byte getmBrakeServiceMode() {
        return mBrakeServiceMode;
    }

    public byte getmAutoParkBrake() {
        return mAutoParkBrake;
    }

    public byte getmBigLightCloseDelay() {
        return mBigLightCloseDelay;
    }

    public byte getmBigLightOpenNear() {
        return mBigLightOpenNear;
    }

    public byte getmDayRunLight() {
        return mDayRunLight;
    }

    public byte getmFlickerLightLock() {
        return mFlickerLightLock;
    }

    public byte getmAutoLockRunning() {
        return mAutoLockRunning;
    }

    public byte getmAutoUnLockParking() {
        return mAutoUnLockParking;
    }

    public byte getmRemoteUnLock() {
        return mRemoteUnLock;
    }

    public byte getmEnterNoKey() {
        return mEnterNoKey;
    }

    public byte getmSeatAutoHeat() {
        return mSeatAutoHeat;
    }

    public byte getmEngineCloseDelay() {
        return mEngineCloseDelay;
    }

    public byte getmCompassDeviateValue() {
        return mCompassDeviateValue;
    }

    public byte getmRearViewMirrorLightMirror() {
        return mRearViewMirrorLightMirror;
    }

    public byte getmUnit() {
        return mUnit;
    }

    public byte getmFrontImpactWarnning() {
        return mFrontImpactWarnning;
    }

    public byte getmFrontImpactWarnningAutoBrake() {
        return mFrontImpactWarnningAutoBrake;
    }

    public byte getmCarLoadDeviateWarnning() {
        return mCarLoadDeviateWarnning;
    }

    public byte getmCarLoadDeviateCheckValue() {
        return mCarLoadDeviateCheckValue;
    }

    public byte getmScotomoWarnning() {
        return mScotomoWarnning;
    }

    public byte getmEffectParkMoveGuideLine() {
        return mEffectParkMoveGuideLine;
    }

    public byte getmEffectParkRegularGuideLine() {
        return mEffectParkRegularGuideLine;
    }

    public byte getmRainResponseWiper() {
        return mRainResponseWiper;
    }

    public byte getmStartWiperAutoStartLight() {
        return mStartWiperAutoStartLight;
    }

    public byte getmAutoGlareHeadLight() {
        return mAutoGlareHeadLight;
    }

    public byte getmDoorWarnning() {
        return mDoorWarnning;
    }

    public byte getmTipSoundWhenLock() {
        return mTipSoundWhenLock;
    }

    public byte getmHeadlightSensitivity() {
        return mHeadlightSensitivity;
    }

    public byte getmWelcomeLights() {
        return mWelcomeLights;
    }

    public byte getmUnLockOpenLights() {
        return mUnLockOpenLights;
    }

    public byte getmPressureUnit() {
        return mPressureUnit;
    }

    public byte getmTempUnit() {
        return mTempUnit;
    }

    public byte getmOilUnit() {
        return mOilUnit;
    }

    public byte getmTurnAssistLights() {
        return mTurnAssistLights;
    }

    public byte getmCarAtmosphereLights() {
        return mCarAtmosphereLights;
    }

    public byte getmLockCarBlow() {
        return mLockCarBlow;
    }

    public byte getmDistanceUnit() {
        return mDistanceUnit;
    }

    public byte getmBuzzerSwitch() {
        return mBuzzerSwitch;
    }

    public byte getmElectronicParkingBrake() {
        return mElectronicParkingBrake;
    }

    public byte getmCameraParkingDelay() {
        return mCameraParkingDelay;
    }

    public byte getmUnlockFirstPushKey() {
        return mUnlockFirstPushKey;
    }

    public byte getmTipSoundRemoteStart() {
        return mTipSoundRemoteStart;
    }

    public byte getmTurnLightOnWhenLock() {
        return mTurnLightOnWhenLock;
    }

    public byte getmAutoDoorLock() {
        return mAutoDoorLock;
    }

    public byte getmReversingTiltMirror() {
        return mReversingTiltMirror;
    }

    public byte getmTurnBigLight() {
        return mTurnBigLight;
    }

    public byte getmSmartKeyPersonalization() {
        return mSmartKeyPersonalization;
    }

    public byte getmElectricTailDoorAlarm() {
        return mElectricTailDoorAlarm;
    }

    public byte getmSeatConvenientAccess() {
        return mSeatConvenientAccess;
    }

    public byte getmAutoElectricTailDoor() {
        return mAutoElectricTailDoor;
    }

    public byte getmWarnningAndBraking() {
        return mWarnningAndBraking;
    }

    public byte getmFrontImpactSensitivity() {
        return mFrontImpactSensitivity;
    }

    public byte getmBackParkSenseBreakAssist() {
        return mBackParkSenseBreakAssist;
    }

    public byte getmTmpsAssist() {
        return mTmpsAssist;
    }

    public byte getmSpeedUnit() {
        return mSpeedUnit;
    }

    public byte getmAutomaticFoldingMirror() {
        return mAutomaticFoldingMirror;
    }

    public byte getmFrontImpactWarnning2() {
        return mFrontImpactWarnning2;
    }

    public byte getmRadarVolumeSwitch() {
        return mRadarVolumeSwitch;
    }

    public byte getmLaunchControl() {
        return mLaunchControl;
    }

    public byte getmLaunchControlMode() {
        return mLaunchControlMode;
    }

    public byte getmEngineTrans() {
        return mEngineTrans;
    }

    public byte getmPaddle() {
        return mPaddle;
    }

    public byte getmTraction() {
        return mTraction;
    }

    public byte getmSteering() {
        return mSteering;
    }

    public byte getmAntiCollision() {
        return mAntiCollision;
    }

    public byte getmLaneDeparture() {
        return mLaneDeparture;
    }

    public byte getmSteeringWheelHold() {
        return mSteeringWheelHold;
    }

    public byte getmAntiSkidding() {
        return mAntiSkidding;
    }

    public byte getmSportMode() {
        return mSportMode;
    }

    public byte getmEcoMode() {
        return mEcoMode;
    }

    public byte getmAutoStop() {
        return mAutoStop;
    }

    public byte getmRadarSwitch() {
        return mRadarSwitch;
    }

    public byte getmDelayedExtinguishingDoorClose() {
        return mDelayedExtinguishingDoorClose;
    }

    /**
     * getmSettingType returns mSettingType, a field with no code of its own in SettingType. Its
     * value is whatever byte was last stored there, or 0 on a new instance, and 0 is not one of
     * this class's codes.
     */
    public byte getmSettingType() {
        return mSettingType;
    }

    public byte getmAdaptiveHighBeam() {
        return mAdaptiveHighBeam;
    }

    public byte getmTurnSignalFlashing() {
        return mTurnSignalFlashing;
    }

    public byte getmRemoteStartTone() {
        return mRemoteStartTone;
    }

    public byte getmEasyAccessToSeats() {
        return mEasyAccessToSeats;
    }

    /**
     * The Aux getters follow the codes' slot layout: for each slot number 1 to 4 there is a Tpye,
     * a PowerSource and a RecalledLastState getter, each backed by the field with the same stem
     * and number.
     */
    public byte getmAuxTpye1() {
        return mAuxTpye1;
    }

    public byte getmAuxPowerSource1() {
        return mAuxPowerSource1;
    }

    public byte getmAuxRecalledLastState1() {
        return mAuxRecalledLastState1;
    }

    public byte getmAuxTpye2() {
        return mAuxTpye2;
    }

    public byte getmAuxPowerSource2() {
        return mAuxPowerSource2;
    }

    public byte getmAuxRecalledLastState2() {
        return mAuxRecalledLastState2;
    }

    public byte getmAuxTpye3() {
        return mAuxTpye3;
    }

    public byte getmAuxPowerSource3() {
        return mAuxPowerSource3;
    }

    public byte getmAuxRecalledLastState3() {
        return mAuxRecalledLastState3;
    }

    public byte getmAuxTpye4() {
        return mAuxTpye4;
    }

    public byte getmAuxPowerSource4() {
        return mAuxPowerSource4;
    }

    public byte getmAuxRecalledLastState4() {
        return mAuxRecalledLastState4;
    }

    public byte getmAutoFoldingExteriorRearviewMirror() {
        return mAutoFoldingExteriorRearviewMirror;
    }

    public byte getmOffsetDistanceAlarm() {
        return mOffsetDistanceAlarm;
    }

    public byte getmOffsetDistanceAlarmVolume() {
        return mOffsetDistanceAlarmVolume;
    }

    public byte getmPaddleShifting() {
        return mPaddleShifting;
    }

    public byte getmPowerSteering() {
        return mPowerSteering;
    }

    public byte getmAutoAdjustmentSuspension() {
        return mAutoAdjustmentSuspension;
    }

    public byte getmTireJack() {
        return mTireJack;
    }

    public byte getmTransportMode() {
        return mTransportMode;
    }

    public byte getmWheelCalibrationMode() {
        return mWheelCalibrationMode;
    }

    public byte getmDisplaySuspensionInfo() {
        return mDisplaySuspensionInfo;
    }

    public byte getmAutoAccessSuspension() {
        return mAutoAccessSuspension;
    }

    /**
     * The fields are public and non-final, with no volatile or synchronization, so they are
     * written directly by whatever holds the instance. Under the Java memory model, a value
     * written on one thread is only guaranteed to be seen by a getter called on another thread if
     * the two threads synchronize in some other way.
     */
    public byte mParksenseRadar;
    public byte mFrontParksenseVolume;
    public byte mBackParksenseVolume;
    public byte mBackBreakAssist;
    public byte mRampStartAssist;
    public byte mBrakeServiceMode;
    public byte mAutoParkBrake;
    public byte mBigLightCloseDelay;
    public byte mBigLightOpenNear;
    public byte mDayRunLight;
    public byte mFlickerLightLock;
    public byte mAutoLockRunning;
    public byte mAutoUnLockParking;
    public byte mRemoteUnLock;
    public byte mEnterNoKey;
    public byte mSeatAutoHeat;
    public byte mEngineCloseDelay;
    public byte mCompassDeviateValue;
    public byte mRearViewMirrorLightMirror;
    /**
     * mUnit is its own byte, separate from mPressureUnit, mTempUnit, mOilUnit, mDistanceUnit and
     * mSpeedUnit below, so setting it changes none of them.
     */
    public byte mUnit;
    public byte mFrontImpactWarnning;
    public byte mFrontImpactWarnningAutoBrake;
    public byte mCarLoadDeviateWarnning;
    public byte mCarLoadDeviateCheckValue;
    public byte mScotomoWarnning;
    public byte mEffectParkMoveGuideLine;
    public byte mEffectParkRegularGuideLine;
    public byte mRainResponseWiper;
    public byte mStartWiperAutoStartLight;
    public byte mAutoGlareHeadLight;
    public byte mDoorWarnning;
    public byte mTipSoundWhenLock;
    public byte mHeadlightSensitivity;
    public byte mWelcomeLights;
    public byte mUnLockOpenLights;
    public byte mPressureUnit;
    public byte mTempUnit;
    public byte mOilUnit;
    public byte mTurnAssistLights;
    public byte mCarAtmosphereLights;
    public byte mLockCarBlow;
    public byte mDistanceUnit;
    public byte mBuzzerSwitch;
    public byte mElectronicParkingBrake;
    public byte mCameraParkingDelay;
    public byte mTurnLightOnWhenLock;
    public byte mUnlockFirstPushKey;
    public byte mTipSoundRemoteStart;
    public byte mAutoDoorLock;
    public byte mReversingTiltMirror;
    public byte mTurnBigLight;
    public byte mSmartKeyPersonalization;
    public byte mElectricTailDoorAlarm;
    public byte mSeatConvenientAccess;
    public byte mAutoElectricTailDoor;
    public byte mWarnningAndBraking;
    public byte mFrontImpactSensitivity;
    public byte mBackParkSenseBreakAssist;
    public byte mTmpsAssist;
    public byte mSpeedUnit;
    public byte mAutomaticFoldingMirror;
    public byte mFrontImpactWarnning2;
    public byte mRadarVolumeSwitch;
    public byte mLaunchControl;
    public byte mLaunchControlMode;
    public byte mEngineTrans;
    public byte mPaddle;
    public byte mTraction;
    public byte mSteering;
    public byte mAntiCollision;
    public byte mLaneDeparture;
    public byte mSteeringWheelHold;
    public byte mAntiSkidding;
    public byte mSportMode;
    public byte mEcoMode;
    public byte mAutoStop;
    public byte mRadarSwitch;
    public byte mDelayedExtinguishingDoorClose;
    /**
     * mSettingType sits among the setting fields but pairs with no SettingType code; like the
     * rest, it starts at 0.
     */
    public byte mSettingType;
    public byte mAdaptiveHighBeam;
    public byte mTurnSignalFlashing;
    public byte mRemoteStartTone;
    public byte mEasyAccessToSeats;
    public byte mHeadunitPowerOffMode;
    /**
     * The twelve Aux fields are grouped by slot in the same Tpye, PowerSource, RecalledLastState
     * order as their codes 0x56 to 0x61.
     */
    public byte mAuxTpye1;
    public byte mAuxPowerSource1;
    public byte mAuxRecalledLastState1;
    public byte mAuxTpye2;
    public byte mAuxPowerSource2;
    public byte mAuxRecalledLastState2;
    public byte mAuxTpye3;
    public byte mAuxPowerSource3;
    public byte mAuxRecalledLastState3;
    public byte mAuxTpye4;
    public byte mAuxPowerSource4;
    public byte mAuxRecalledLastState4;
    public byte mAutoFoldingExteriorRearviewMirror;
    public byte mOffsetDistanceAlarm;
    public byte mOffsetDistanceAlarmVolume;
    public byte mPaddleShifting;
    public byte mPowerSteering;
    public byte mAutoAdjustmentSuspension;
    public byte mTireJack;
    public byte mTransportMode;
    public byte mWheelCalibrationMode;
    public byte mDisplaySuspensionInfo;
    /**
     * mAutoAccessSuspension pairs with AutoAccessSuspension, the highest code at 0x6C, and with
     * getmAutoAccessSuspension. Most settings here follow this code, field and getter naming
     * pattern.
     */
    public byte mAutoAccessSuspension;
}
