/*
 * Holds one vehicle-settings snapshot: a public byte per setting (an int for the drive mode), plus
 * the SettingType table of one-byte index codes that name each setting. The class has no
 * constructor logic and no setters. Every field starts at Java's default of 0 and changes only
 * when outside code assigns it directly. Each getter returns its field unchanged, so reading
 * through a getter and reading the public field give the same value. Codes and fields pair up by
 * shared name only; the class itself never maps a code to a field at run time.
 */
package com.fentavan.can.service.data;

/**
 * Plain mutable holder: a new instance has every setting at 0, and nothing records whether a field
 * was ever written, so an unset field cannot be told apart from one set to 0. The fields are
 * neither volatile nor guarded by locks, so a write made on one thread is guaranteed visible on
 * another only through some outside happens-before link.
 */
public class CentralState_Volkswagen {
    /**
     * Being a byte, this field can hold any SettingType code, including those written with a
     * (byte) cast, which are stored as negative numbers (0x82 is held as -126).
     */
    public byte mSettingType;
    /**
     * Setting values are raw signed bytes from -128 to 127; to read one as unsigned 0 to 255, mask
     * it, e.g. a stored -1 gives -1 & 0xFF = 255.
     */
    public byte mParking_AutoActive;
    public byte mParking_FrontVolume;

    /**
     * Returns the field as is: like every getter in the class it does no conversion, check or
     * copy, and because the field is public, a direct write shows up in the next call.
     */
    public byte getmSettingType() {
        return mSettingType;
    }

    public byte getmParking_AutoActive() {
        return mParking_AutoActive;
    }

    public byte getmParking_FrontVolume() {
        return mParking_FrontVolume;
    }

    /**
     * The rest of the setting fields start here, after the first three getters; their order does
     * not follow the numeric order of their SettingType codes, e.g. mParkingBrake (code 0x6B) sits
     * between fields whose codes are 0x06 and 0x07.
     */
    public byte mParking_FrontTone;
    public byte mParking_BackVolume;
    public byte mParking_BackTone;
    public byte mAssis_LeaveParkingPlace;
    /**
     * Its code, ParkingBrake = 0x6B, is declared in SettingType among the lighting codes rather
     * than next to the parking codes 0x01 to 0x06.
     */
    public byte mParkingBrake;
    public byte mOffRoad;
    public byte mTire_SpeedWarnning;
    public byte mTire_SpeedWarnningSpeedSetting;
    public byte mDriveProgram;
    public byte mLastSelectDistance;
    public byte mLastSelectDistanceLevel;
    /**
     * These three front-assist fields pair with the consecutive codes 0x0F, 0x10 and 0x11.
     */
    public byte mFrontAssistSystemActive;
    public byte mFrontAssistSystemWarnning;
    public byte mFrontAssistSystemShowDistanceWarnning;
    public byte mAdvanceWarnning;
    public byte mAdaptiveLaneGuidance;
    public byte mTrafficSignRecognize;
    public byte mFatigueDriveAnalyze;
    public byte mFadeZoneMonitor;
    public byte mProactiveOccupationProtection;
    public byte mLaneDepartureWarningSystem;
    /**
     * The OpenClose fields pair with codes 0x19, 0x1A and 0x1B in the same order.
     */
    public byte mOpenClose_OpenWindow;
    public byte mOpenClose_UnLock;
    public byte mOpenClose_AutoLock;
    public byte mRemoteCarKeyMemory;
    public byte mReactionTrunk;
    /**
     * Its code 0x7F is the highest that fits in a byte without a cast; the codes for the fields
     * that follow, from mIndoorMonitorSystem on, are cast and negative.
     */
    public byte mDoorLockControlVolume;
    public byte mIndoorMonitorSystem;
    /**
     * mFrontWidow, mBackWidow and mSkipSkyWidow pair with codes 0x83, 0x84 and 0x85, held in
     * SettingType as -125, -124 and -123.
     */
    public byte mFrontWidow;
    public byte mBackWidow;
    public byte mSkipSkyWidow;
    /**
     * Its code 0x75 lies well apart from the 0x1E to 0x29 run used by the light fields below it.
     */
    public byte mEnvironmentalLighting;
    /**
     * The Light_ fields from here through mLight_LeaveHomeMode pair with codes 0x1E to 0x29, one
     * apart, in field order.
     */
    public byte mLight_AutoAssist;
    public byte mMotorwayLightOnOff;
    public byte mLight_Start_time;
    public byte mLight_AutoOpenLightAtRainingDay;
    public byte mLight_AutoOpenTurnLightWhenChangeLane;
    public byte mLight_TravelMode;
    public byte mLight_DayTimeLight;
    public byte mLight_InstrumentLightSwitch;
    public byte mLight_InCarLight;
    public byte mLight_FootLight;
    public byte mLight_BackHomeMode;
    public byte mLight_LeaveHomeMode;
    /**
     * The number suffixes 3, 10 and 30 are part of the names; the matching codes are 0x2A, 0x73
     * and 0x74, so they are not consecutive.
     */
    public byte mAtmosphereLight3;
    public byte mAtmosphereLight10;
    public byte mAtmosphereLight30;
    public byte mCarTopLighting;
    public byte mCarAllLighting;
    public byte mCarFrontLighting;
    /**
     * mHeadlightDistanceAdjust and mChangeLoadLightAdjust pair with 0x6A and 0x6C; the code
     * between them, 0x6B, belongs to mParkingBrake.
     */
    public byte mHeadlightDistanceAdjust;
    public byte mChangeLoadLightAdjust;
    /**
     * Its code is (byte)0x86, held as -122.
     */
    public byte mAtmosphereLightModel;
    /**
     * The rear-mirror fields and mFoldawayAfterParking pair with codes 0x2E to 0x32 in field
     * order.
     */
    public byte mRearMirror_SyncAdjust;
    public byte mRearMirror_ReduceWhenBackcar;
    public byte mFoldawayAfterParking;
    public byte mRearMirror_AutoWiperWhenRainingDay;
    public byte mRearMirror_AutoWiperWhenBackCar;
    /**
     * The ten Show_ fields pair with codes 0x33 to 0x3C in field order.
     */
    public byte mShow_CurrentOilConsumption;
    public byte mShow_AverageOilConsumption;
    public byte mShow_Comfortable;
    public byte mShow_SaveDrivingTips;
    public byte mShow_DriverTime;
    public byte mShow_DriverMileage;
    public byte mShow_AverageSpeed;
    public byte mShow_DigitalSpeedNumber;
    public byte mShow_SpeedLimitWarnning;
    public byte mShow_OilTemperature;
    /**
     * mEscSystem pairs with code 0x3F and mDriveMode with 0x40; codes 0x41 to 0x47 have no name in
     * SettingType.
     */
    public byte mEscSystem;
    /**
     * The only int field; any byte assigned to it keeps its sign, so (byte)0x90 arrives as -112,
     * not 144, unless it is masked with 0xFF first.
     */
    public int mDriveMode;
    /**
     * The six standard individual-mode fields pair with codes 0x48 to 0x4D in field order.
     */
    public byte mDriveModeStandardIndividual_Dcc;
    public byte mDriveModeStandardIndividual_DynamicBendLighting;
    public byte mDriveModeStandardIndividual_Engine;
    public byte mDriveModeStandardIndividual_Acc;
    public byte mDriveModeStandardIndividual_Ac;
    public byte mDriveModeStandardIndividual_Steering;
    /**
     * The nine off-road individual-mode fields pair with codes 0x4E to 0x56 in field order.
     */
    public byte mDriveModeOffRoadIndividual_DynamicBendLighting;
    public byte mDriveModeOffRoadIndividual_Engine;
    public byte mDriveModeOffRoadIndividual_Acc;
    public byte mDriveModeOffRoadIndividual_Ac;
    public byte mDriveModeOffRoadIndividual_Steering;
    public byte mDriveModeOffRoadIndividual_4SteeringDrive;
    public byte mDriveModeOffRoadIndividual_DownhillAssist;
    public byte mDriveModeOffRoadIndividual_HillStartAssis;
    public byte mDriveModeOffRoadIndividual_ParkingAssis;
    /**
     * The first five unit fields pair with codes 0x59 to 0x5D; mUnit_PowerConsumption pairs with
     * 0x7B, away from that run.
     */
    public byte mUnit_Mileage;
    public byte mUnit_Speed;
    public byte mUnit_Temperature;
    public byte mUnit_OilMass;
    public byte mUnit_OilConsumption;
    public byte mUnit_PowerConsumption;
    public byte mIndividuation;
    /**
     * These three fields pair with 0x6E, 0x6F and 0x71; no SettingType constant has the value
     * 0x70.
     */
    public byte mUserAccount;
    public byte mKeyAllocation;
    public byte mKey2CurrentUserAccount;
    /**
     * Its code 0x72 is declared last in SettingType, far from the other reset codes 0x60 to 0x68.
     */
    public byte mResetIndividuation;
    /**
     * These four fields pair with codes 0x76 to 0x79 in field order; 0x7A has no constant.
     */
    public byte mMaxChargingCurrent;
    public byte mBatterySupplyAir;
    public byte mLowerStorageBattery;
    public byte mCarTemp;
    /**
     * The meter fields pair with codes 0x7C, 0x7D and 0x7E.
     */
    public byte mMeterMode;
    public byte mLeftMeter;
    public byte mRightMeter;
    /**
     * Its code is (byte)0x81, held as -127.
     */
    public byte mWiperMaintenancePosition;
    /**
     * The matching constants are spelled Reset_all through Reset_battery (the last environmental
     * one is Reset_environmental_lighting); they run 0x60 to 0x68 in the same order as these nine
     * fields.
     */
    public byte mResetAll;
    public byte mResetDriver;
    public byte mResetParking;
    public byte mResetLight;
    public byte mResetMirrors;
    public byte mResetDoor;
    public byte mResetDisplay;
    public byte mResetEnvironmental;
    public byte mResetBattery;

    /**
     * Getters from here on repeat the same pass-through pattern; every field declared in the class
     * has exactly one getter.
     */
    public byte getmParking_FrontTone() {
        return mParking_FrontTone;
    }

    public byte getmParking_BackVolume() {
        return mParking_BackVolume;
    }

    public byte getmParking_BackTone() {
        return mParking_BackTone;
    }

    public byte getmAssis_LeaveParkingPlace() {
        return mAssis_LeaveParkingPlace;
    }

    public byte getmParkingBrake() {
        return mParkingBrake;
    }

    public byte getmOffRoad() {
        return mOffRoad;
    }

    public byte getmTire_SpeedWarnning() {
        return mTire_SpeedWarnning;
    }

    public byte getmTire_SpeedWarnningSpeedSetting() {
        return mTire_SpeedWarnningSpeedSetting;
    }

    public byte getmDriveProgram() {
        return mDriveProgram;
    }

    public byte getmLastSelectDistance() {
        return mLastSelectDistance;
    }

    public byte getmLastSelectDistanceLevel() {
        return mLastSelectDistanceLevel;
    }

    public byte getmFrontAssistSystemActive() {
        return mFrontAssistSystemActive;
    }

    public byte getmFrontAssistSystemWarnning() {
        return mFrontAssistSystemWarnning;
    }

    public byte getmFrontAssistSystemShowDistanceWarnning() {
        return mFrontAssistSystemShowDistanceWarnning;
    }

    public byte getmAdvanceWarnning() {
        return mAdvanceWarnning;
    }

    public byte getmAdaptiveLaneGuidance() {
        return mAdaptiveLaneGuidance;
    }

    public byte getmTrafficSignRecognize() {
        return mTrafficSignRecognize;
    }

    public byte getmFatigueDriveAnalyze() {
        return mFatigueDriveAnalyze;
    }

    public byte getmFadeZoneMonitor() {
        return mFadeZoneMonitor;
    }

    public byte getmProactiveOccupationProtection() {
        return mProactiveOccupationProtection;
    }

    public byte getmLaneDepartureWarningSystem() {
        return mLaneDepartureWarningSystem;
    }

    public byte getmOpenClose_OpenWindow() {
        return mOpenClose_OpenWindow;
    }

    public byte getmOpenClose_UnLock() {
        return mOpenClose_UnLock;
    }

    public byte getmOpenClose_AutoLock() {
        return mOpenClose_AutoLock;
    }

    public byte getmRemoteCarKeyMemory() {
        return mRemoteCarKeyMemory;
    }

    public byte getmReactionTrunk() {
        return mReactionTrunk;
    }

    public byte getmDoorLockControlVolume() {
        return mDoorLockControlVolume;
    }

    public byte getmIndoorMonitorSystem() {
        return mIndoorMonitorSystem;
    }

    public byte getmFrontWidow() {
        return mFrontWidow;
    }

    public byte getmBackWidow() {
        return mBackWidow;
    }

    public byte getmSkipSkyWidow() {
        return mSkipSkyWidow;
    }

    public byte getmEnvironmentalLighting() {
        return mEnvironmentalLighting;
    }

    public byte getmLight_AutoAssist() {
        return mLight_AutoAssist;
    }

    public byte getmMotorwayLightOnOff() {
        return mMotorwayLightOnOff;
    }

    public byte getmLight_Start_time() {
        return mLight_Start_time;
    }

    public byte getmLight_AutoOpenLightAtRainingDay() {
        return mLight_AutoOpenLightAtRainingDay;
    }

    public byte getmLight_AutoOpenTurnLightWhenChangeLane() {
        return mLight_AutoOpenTurnLightWhenChangeLane;
    }

    public byte getmLight_TravelMode() {
        return mLight_TravelMode;
    }

    public byte getmLight_DayTimeLight() {
        return mLight_DayTimeLight;
    }

    public byte getmLight_InstrumentLightSwitch() {
        return mLight_InstrumentLightSwitch;
    }

    public byte getmLight_InCarLight() {
        return mLight_InCarLight;
    }

    public byte getmLight_FootLight() {
        return mLight_FootLight;
    }

    public byte getmLight_BackHomeMode() {
        return mLight_BackHomeMode;
    }

    public byte getmLight_LeaveHomeMode() {
        return mLight_LeaveHomeMode;
    }

    public byte getmAtmosphereLight3() {
        return mAtmosphereLight3;
    }

    public byte getmAtmosphereLight10() {
        return mAtmosphereLight10;
    }

    public byte getmAtmosphereLight30() {
        return mAtmosphereLight30;
    }

    public byte getmCarTopLighting() {
        return mCarTopLighting;
    }

    public byte getmCarAllLighting() {
        return mCarAllLighting;
    }

    public byte getmCarFrontLighting() {
        return mCarFrontLighting;
    }

    public byte getmHeadlightDistanceAdjust() {
        return mHeadlightDistanceAdjust;
    }

    public byte getmChangeLoadLightAdjust() {
        return mChangeLoadLightAdjust;
    }

    public byte getmAtmosphereLightModel() {
        return mAtmosphereLightModel;
    }

    public byte getmRearMirror_SyncAdjust() {
        return mRearMirror_SyncAdjust;
    }

    public byte getmRearMirror_ReduceWhenBackcar() {
        return mRearMirror_ReduceWhenBackcar;
    }

    public byte getmFoldawayAfterParking() {
        return mFoldawayAfterParking;
    }

    public byte getmRearMirror_AutoWiperWhenRainingDay() {
        return mRearMirror_AutoWiperWhenRainingDay;
    }

    public byte getmRearMirror_AutoWiperWhenBackCar() {
        return mRearMirror_AutoWiperWhenBackCar;
    }

    public byte getmShow_CurrentOilConsumption() {
        return mShow_CurrentOilConsumption;
    }

    public byte getmShow_AverageOilConsumption() {
        return mShow_AverageOilConsumption;
    }

    public byte getmShow_Comfortable() {
        return mShow_Comfortable;
    }

    public byte getmShow_SaveDrivingTips() {
        return mShow_SaveDrivingTips;
    }

    public byte getmShow_DriverTime() {
        return mShow_DriverTime;
    }

    public byte getmShow_DriverMileage() {
        return mShow_DriverMileage;
    }

    public byte getmShow_AverageSpeed() {
        return mShow_AverageSpeed;
    }

    public byte getmShow_DigitalSpeedNumber() {
        return mShow_DigitalSpeedNumber;
    }

    public byte getmShow_SpeedLimitWarnning() {
        return mShow_SpeedLimitWarnning;
    }

    public byte getmShow_OilTemperature() {
        return mShow_OilTemperature;
    }

    public byte getmEscSystem() {
        return mEscSystem;
    }

    /**
     * The only getter returning int; storing its result in a byte needs an explicit cast, which
     * keeps only the low 8 bits (300 becomes 44).
     */
    public int getmDriveMode() {
        return mDriveMode;
    }

    public byte getmDriveModeStandardIndividual_Dcc() {
        return mDriveModeStandardIndividual_Dcc;
    }

    public byte getmDriveModeStandardIndividual_DynamicBendLighting() {
        return mDriveModeStandardIndividual_DynamicBendLighting;
    }

    public byte getmDriveModeStandardIndividual_Engine() {
        return mDriveModeStandardIndividual_Engine;
    }

    public byte getmDriveModeStandardIndividual_Acc() {
        return mDriveModeStandardIndividual_Acc;
    }

    public byte getmDriveModeStandardIndividual_Ac() {
        return mDriveModeStandardIndividual_Ac;
    }

    public byte getmDriveModeStandardIndividual_Steering() {
        return mDriveModeStandardIndividual_Steering;
    }

    public byte getmDriveModeOffRoadIndividual_DynamicBendLighting() {
        return mDriveModeOffRoadIndividual_DynamicBendLighting;
    }

    public byte getmDriveModeOffRoadIndividual_Engine() {
        return mDriveModeOffRoadIndividual_Engine;
    }

    public byte getmDriveModeOffRoadIndividual_Acc() {
        return mDriveModeOffRoadIndividual_Acc;
    }

    public byte getmDriveModeOffRoadIndividual_Ac() {
        return mDriveModeOffRoadIndividual_Ac;
    }

    public byte getmDriveModeOffRoadIndividual_Steering() {
        return mDriveModeOffRoadIndividual_Steering;
    }

    public byte getmDriveModeOffRoadIndividual_4SteeringDrive() {
        return mDriveModeOffRoadIndividual_4SteeringDrive;
    }

    public byte getmDriveModeOffRoadIndividual_DownhillAssist() {
        return mDriveModeOffRoadIndividual_DownhillAssist;
    }

    public byte getmDriveModeOffRoadIndividual_HillStartAssis() {
        return mDriveModeOffRoadIndividual_HillStartAssis;
    }

    public byte getmDriveModeOffRoadIndividual_ParkingAssis() {
        return mDriveModeOffRoadIndividual_ParkingAssis;
    }

    public byte getmUnit_Mileage() {
        return mUnit_Mileage;
    }

    public byte getmUnit_Speed() {
        return mUnit_Speed;
    }

    public byte getmUnit_Temperature() {
        return mUnit_Temperature;
    }

    public byte getmUnit_OilMass() {
        return mUnit_OilMass;
    }

    public byte getmUnit_OilConsumption() {
        return mUnit_OilConsumption;
    }

    public byte getmUnit_PowerConsumption() {
        return mUnit_PowerConsumption;
    }

    public byte getmIndividuation() {
        return mIndividuation;
    }

    public byte getmUserAccount() {
        return mUserAccount;
    }

    public byte getmKeyAllocation() {
        return mKeyAllocation;
    }

    public byte getmKey2CurrentUserAccount() {
        return mKey2CurrentUserAccount;
    }

    public byte getmResetIndividuation() {
        return mResetIndividuation;
    }

    public byte getmMaxChargingCurrent() {
        return mMaxChargingCurrent;
    }

    public byte getmBatterySupplyAir() {
        return mBatterySupplyAir;
    }

    public byte getmLowerStorageBattery() {
        return mLowerStorageBattery;
    }

    public byte getmCarTemp() {
        return mCarTemp;
    }

    public byte getmMeterMode() {
        return mMeterMode;
    }

    public byte getmLeftMeter() {
        return mLeftMeter;
    }

    public byte getmRightMeter() {
        return mRightMeter;
    }

    public byte getmWiperMaintenancePosition() {
        return mWiperMaintenancePosition;
    }

    public byte getmResetAll() {
        return mResetAll;
    }

    public byte getmResetDriver() {
        return mResetDriver;
    }

    public byte getmResetParking() {
        return mResetParking;
    }

    public byte getmResetLight() {
        return mResetLight;
    }

    public byte getmResetMirrors() {
        return mResetMirrors;
    }

    public byte getmResetDoor() {
        return mResetDoor;
    }

    public byte getmResetDisplay() {
        return mResetDisplay;
    }

    public byte getmResetEnvironmental() {
        return mResetEnvironmental;
    }

    public byte getmResetBattery() {
        return mResetBattery;
    }

    /**
     * Interface fields are implicitly public static final, so each code is a compile-time byte
     * constant that can be used as a switch case label on a byte. Values above 0x7F compile only
     * with a (byte) cast and are stored negative. No two constants share a value, and no constant
     * is 0x00; 0x08, 0x0B, 0x41 to 0x47, 0x5E, 0x5F, 0x69, 0x70 and 0x7A have no name either.
     */
    public interface SettingType {

        /**
         * Codes start at 0x01, so a byte left at 0 never equals any code in this table.
         */
        byte Parking_AutoActive = 0x01; // 泊车自动功能(索引号: 0x01)


        /**
         * 泊车辅助音量控制
         */
        byte Parking_FrontVolume = 0x02;  //泊车前音量(索引号: 0x02)

        byte Parking_FrontTone = 0x03;  //泊车前音频(索引号: 0x03)

        byte Parking_BackVolume = 0x04;  //泊车后音量(索引号: 0x04)

        byte Parking_BackTone = 0x05;  //泊车后音频(索引号: 0x05)


        byte Assis_LeaveParkingPlace = 0x06; //脱离泊车位辅助(索引号: 0x06)


        /**
         * The next named code is 0x09; 0x08 has no constant.
         */
        byte OffRoad = 0x07;                 //地形选择


        /**
         * 胎压预警
         */
        byte Tire_SpeedWarnning = 0x09;               //胎压预警(索引号: 0x09)

        byte Tire_SpeedWarnningSpeedSetting = 0x0A;   //超速预警阈值设置(索引号: 0x0A)


        /**
         * Follows 0x0A directly; 0x0B has no constant.
         */
        byte DriveProgram = 0x0C;


        byte LastSelectDistance = 0x0D;

        /**
         * Paired with LastSelectDistance one below it.
         */
        byte LastSelectDistanceLevel = 0x0E;

        byte FrontAssistSystemActive = 0x0F;           //前方辅助系统启用 0x0F

        byte FrontAssistSystemWarnning = 0x10;

        byte FrontAssistSystemShowDistanceWarnning = 0x11;


        byte AdvanceWarnning = 0x12;


        byte AdaptiveLaneGuidance = 0x13;


        byte TrafficSignRecognize = 0x14;

        //疲劳驾驶警告
        byte FatigueDriveAnalyze = 0x15;


        byte FadeZoneMonitor = 0x16;


        byte ProactiveOccupationProtection = 0x17;

        byte LaneDepartureWarningSystem = 0x18;


        byte OpenClose_OpenWindow = 0x19;            //开启-关闭  车窗自动开启(索引号: 0x19)

        byte OpenClose_UnLock = 0x1A;   //开启-关闭  自动解锁(索引号: 0x1A)

        byte OpenClose_AutoLock = 0x1B; //开启-关闭  自动上锁(索引号: 0x1B)


        byte RemoteCarKeyMemory = 0x1C;    //开启-关闭  遥控车钥匙记忆(索引号: 0x1C)


        byte ReactionTrunk = 0x1D;  //开启-关闭  反应式车尾厢

        /**
         * 0x7F is 127, the largest value a byte can hold, so this is the highest code that needs
         * no (byte) cast.
         */
        byte DoorLockControlVolume = 0x7F;

        /**
         *  车内监控功能
         */
        byte IndoorMonitorSystem = (byte) 0x82;

        /**
         * 玻璃和天窗
         */
        byte FrontWidow = (byte) 0x83;
        /**
         * Held as -124: compare it with a received byte as is, or mask both sides with 0xFF,
         * because an int read as 0 to 255 gives 132, which is not equal to -124.
         */
        byte BackWidow = (byte) 0x84;

        /**
         * Held as -123 after the cast.
         */
        byte SkipSkyWidow = (byte) 0x85; //开启 关闭 天窗遮阳板


        //车内灯光
        byte EnvironmentalLighting = 0x75;

        /**
         * 灯光及视觉(部分)
         */
        byte Light_AutoAssist = 0x1E;


        /**
         * 灯光及视觉
         */
        byte MotorwayLightOnOff = 0x1F;

        /**
         * 灯光及视觉
         */
        byte Light_Start_time = 0x20;

        /**
         * 自动打开车灯（进入雨季）
         */
        byte Light_AutoOpenLightAtRainingDay = 0x21;

        /**
         * 转向灯（换道时提示）
         */
        byte Light_AutoOpenTurnLightWhenChangeLane = 0x22;

        /**
         * 行车模式
         */
        byte Light_TravelMode = 0x23;
        /**
         * 白天灯
         */
        byte Light_DayTimeLight = 0x24;

        /**
         * 自动仪表
         */
        byte Light_InstrumentLightSwitch = 0x25;


        /**
         * 车内灯光
         */
        byte Light_InCarLight = 0x26;


        /**
         * 灯光及视觉(部分)
         */
        byte Light_FootLight = 0x27;

        /**
         * 灯光及视觉(部分)
         */
        byte Light_BackHomeMode = 0x28;

        /**
         * 灯光及视觉(部分)
         */
        byte Light_LeaveHomeMode = 0x29;


        /**
         * 环境灯
         */
        byte AtmosphereLight3 = 0x2A;

        /**
         * 环境灯
         */
        byte AtmosphereLight10 = 0x73;


        /**
         * 环境灯
         */
        byte AtmosphereLight30 = 0x74;


        /**
         * Continues from AtmosphereLight3 at 0x2A; declaration order jumps between ranges, so
         * confirming a value is free means scanning the whole interface.
         */
        byte CarTopLighting = 0x2B; //车顶照明设备


        byte CarAllLighting = 0x2C; //车外照明设备


        byte CarFrontLighting = 0x2D; //车前照明设备


        /**
         * 灯光及视觉
         */
        byte HeadlightDistanceAdjust = 0x6A;  //车头距离调节照明设备


        /**
         * Declared between 0x6A and 0x6C to keep the run numeric, though its field sits among the
         * parking fields.
         */
        byte ParkingBrake = 0x6B;


        /**
         * 灯光及视觉
         */
        byte ChangeLoadLightAdjust = 0x6C;   //载荷改变而进行的车头距离调节

        /**
         * 灯光及视觉
         */
        byte AtmosphereLightModel = (byte) 0x86;   //环境灯


        /**
         * 后视镜(部分)
         */
        byte RearMirror_SyncAdjust = 0x2E;

        /**
         * 后视镜(部分)
         */
        byte RearMirror_ReduceWhenBackcar = 0x2F; //倒车前调整车外后视镜位置

        /**
         * 停车后收起后视镜(部分)
         */
        byte FoldawayAfterParking = 0x30;

        /**
         * 后视镜(部分)
         */
        byte RearMirror_AutoWiperWhenRainingDay = 0x31;

        /**
         * 后视镜(部分)
         */
        byte RearMirror_AutoWiperWhenBackCar = 0x32;


        /**
         * 显示-警告-提示(部分)
         */
        byte Show_CurrentOilConsumption = 0x33;


        /**
         * 组合仪表(部分)
         */
        byte Show_AverageOilConsumption = 0x34;


        /**
         * 舒适、便利及防盗系统(部分)
         */
        byte Show_Comfortable = 0x35;


        byte Show_SaveDrivingTips = 0x36;


        byte Show_DriverTime = 0x37;


        byte Show_DriverMileage = 0x38;


        byte Show_AverageSpeed = 0x39;


        byte Show_DigitalSpeedNumber = 0x3A;


        byte Show_SpeedLimitWarnning = 0x3B;


        byte Show_OilTemperature = 0x3C;

        /**
         * Show_Reset and the next code, 0x3E, have no matching field or getter in the class.
         */
        byte Show_Reset = 0x3D;

        byte Show_Reset2 = 0x3E;


        /**
         * 电子稳定程序
         */
        byte EscSystem = 0x3F;


        /**
         * 驾驶模式
         */
        byte DriveMode = 0x40;


        /**
         * 驾驶模式
         */
        byte DriveModeStandardIndividual_Dcc = 0x48;


        /**
         * 驾驶模式
         */
        byte DriveModeStandardIndividual_DynamicBendLighting = 0x49;

        /**
         * 驾驶模式
         */
        byte DriveModeStandardIndividual_Engine = 0x4A;


        /**
         * 驾驶模式
         */
        byte DriveModeStandardIndividual_Acc = 0x4B;

        /**
         * 驾驶模式
         */
        byte DriveModeStandardIndividual_Ac = 0x4C;


        /**
         * Last of the standard individual-mode run 0x48 to 0x4D; the off-road run picks up at
         * 0x4E.
         */
        byte DriveModeStandardIndividual_Steering = 0x4D;


        //--------------------------
        //越野驾驶
        //--------------------------


        byte DriveModeOffRoadIndividual_DynamicBendLighting = 0x4E;

        /**
         * The off-road run continues one code at a time through 0x56.
         */
        byte DriveModeOffRoadIndividual_Engine = 0x4F;

        byte DriveModeOffRoadIndividual_Acc = 0x50;

        byte DriveModeOffRoadIndividual_Ac = 0x51;

        byte DriveModeOffRoadIndividual_Steering = 0x52;


        byte DriveModeOffRoadIndividual_4SteeringDrive = 0x53;

        byte DriveModeOffRoadIndividual_DownhillAssist = 0x54;

        byte DriveModeOffRoadIndividual_HillStartAssis = 0x55;
        /**
         * Last off-road setting; 0x57 and 0x58 are taken by the two reset codes.
         */
        byte DriveModeOffRoadIndividual_ParkingAssis = 0x56;

        /**
         * 越野驾驶模式重置
         */
        byte DriveModeOffRoadIndividual_Reset = 0x58;

        /**
         * Declared after the off-road reset even though its value 0x57 is one lower; neither of
         * these two reset codes has a field.
         */
        byte DriveModeStandardIndividual_Reset = 0x57;


        //--------------------------
        //单位
        //--------------------------
        byte Unit_Mileage = 0x59;

        byte Unit_Speed = 0x5A;

        byte Unit_Temperature = 0x5B;
        byte Unit_OilMass = 0x5C;
        byte Unit_OilConsumption = 0x5D;
        /**
         * 0x7B is 123, so the (byte) cast changes nothing and the value stays positive; it lies
         * outside the 0x59 to 0x5D run of the other units.
         */
        byte Unit_PowerConsumption = (byte) 0x7B;


        /**
         * 个性化设置
         */
        byte Individuation = 0x6D; //个性化设置


        byte UserAccount = 0x6E;

        byte KeyAllocation = 0x6F;

        /**
         * Two above KeyAllocation; 0x70 between them has no constant.
         */
        byte Key2CurrentUserAccount = 0x71;  //获取用户账户(当前车主选择是用户账户几)

        //--------------------------
        //智能部分
        //--------------------------
        byte MaxChargingCurrent = 0x76;

        /**
         * The run 0x76 to 0x79 is unbroken here; 0x7A after it has no constant.
         */
        byte BatterySupplyAir = 0x77;

        byte LowerStorageBattery = 0x78;

        byte CarTemp = 0x79;


        /**
         * 显示屏自身
         */
        byte MeterMode = 0x7C;

        /**
         * LeftMeter and RightMeter take 0x7D and 0x7E, right after MeterMode at 0x7C.
         */
        byte LeftMeter = 0x7D;

        byte RightMeter = 0x7E;


        //--------------------------
        //工厂重置
        //--------------------------


        //重置
        byte ResetMaintenance = (byte) 0x80;

        /**
         * 清洗器维护定位
         */
        byte WiperMaintenancePosition = (byte) 0x81;

        /**
         * 重置全部
         */
        byte Reset_all = 0x60;

        /**
         * 重置驾驶员支持系统
         */
        byte Reset_driver = 0x61;

        /**
         * 重置停车辅助系统
         */
        byte Reset_parking = 0x62;

        /**
         * 重置灯光和视觉
         */
        byte Reset_light = 0x63;

        /**
         * 重置后视镜
         */
        byte Reset_mirrors = 0x64;

        /**
         * 重置车门,电动车窗和照明
         */
        byte Reset_door = 0x65;

        /**
         * 重置仪表盘和车载电脑
         */
        byte Reset_display = 0x66;

        /**
         * 重置环境照明
         */
        byte Reset_environmental_lighting = 0x67;

        /**
         * 重置能源/充电管理
         */
        byte Reset_battery = 0x68;

        /**
         * 重置个性化
         */
        byte ResetIndividuation = 0x72;
    }
}
