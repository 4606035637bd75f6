/*
 * Holds one snapshot of vehicle setting values as public byte fields, plus one int field, together
 * with a nested table of byte codes that name each setting. The class has no logic. Other code
 * stores values directly in the public fields, and they are read back either directly or through
 * the matching getters, which return the stored primitive unchanged. Each SettingType code
 * matches, apart from letter case, the name of one value field, so a received code can be used to
 * pick which field to read or update. mSettingType has no code of its own. No field is volatile
 * and no method is synchronized.
 */
package com.fentavan.can.service.data;

/**
 * There is no constructor and there are no setters, so a new instance holds zero in every field
 * until other code assigns the public fields. The getters add no checks, ranges or conversions.
 */
public class CentralState_Mg {

	/**
	 * Meant to hold one of the SettingType codes. None of those codes is zero, so the default
	 * value of a new instance names no setting.
	 */
	public byte mSettingType;
	/**
	 * Like every byte field here, the value is a signed Java byte, so a raw value from 0x80 to
	 * 0xFF reads back negative, for example 0xC8 reads as -56. Mask with 0xFF when the unsigned
	 * number is needed.
	 */
	public byte mDrivingLock;
	public byte mUnLock;
	public byte mUnLockMode;
	public byte mSmartNearUnLock;
	/**
	 * Settings with a numeric suffix are separate fields with separate codes. For example,
	 * BackCarLight1 is 0x05 while BackCarLight2 is 0x09, so the suffix must be kept when mapping a
	 * code to a field.
	 */
	public byte mBackCarLight1;
	public byte mDimDipLight1;
	public byte mFogLight1;
	public byte mGoHomeTime;
	public byte mBackCarLight2;
	public byte mDimDipLight2;
	public byte mFogLight2;
	public byte mFindCarIndicateTime;
	public byte mTurnFeel;
	public byte mFindCarIndicate;
	public byte mGoHome;
	public byte mBuzzer;
	public byte mBackWindowFrostFogLink;
	public byte mAutoModeSpeed;
	public byte mZoneTempSetting;
	public byte mBodyStabilityControl;
	public byte mBodyStabilityControlMode;
	public byte mWarningpedestrianTip;
	public byte mWarningpedestrianTipVol;
	public byte mParkingAssisSystem;
	public byte mMeterLight;
	public byte mVehicleLockFeedback;
	public byte mNoKeyUnlock;
	public byte mKeyUnlock;
	public byte mAutoFoldMirror;
	public byte mEconomicDriving;
	public byte mSpeedAssist;
	/**
	 * The suffixes 1, 2 and 3 on AssistMode and AlarmSensitivity mark three independent pairs of
	 * fields, with codes 0x1E/0x20, 0x23/0x24 and 0x37/0x38.
	 */
	public byte mAssistMode1;
	public byte mLaneDepartureAlarm;
	public byte mAlarmSensitivity1;
	public byte mAlarmSound;	
	public byte mForwardCollisionAssist;
	public byte mAssistMode2;
	public byte mAlarmSensitivity2;
	public byte mWelcomeLamp;
	public byte mWelcomeLampTime;
	public byte mGoHomeWithMeTime;
	public byte mSkylightState;
	public byte mTurnSignalOpen360;
	public byte mCarStart360;	
	public byte mCarAssistLine;
	public byte mCameraMode;
	public byte mResetTirp;
	public byte mReset;

	public byte mShockReminder;
	public byte mBackDrivingAssistSystem;
	public byte mBlindAreaDetection;
	public byte mLaneChangeAssist;
	public byte mBackTrafficWarning;
	public byte mLaneKeepAssist;
	public byte mAssistMode3;
	public byte mAlarmSensitivity3;
	public byte mTrafficCongestionAssistSystem;
	public byte mSpeedLimitAlarm;
	/**
	 * This is the only int field, so it can hold values above the byte limit of 127 without
	 * wrapping. Its getter likewise returns int.
	 */
	public int mSpeedLimitAlarmValue;
	public byte mSteepDescentControlSystem;
	public byte mExternalAirQualitySensorSensitivity;
	public byte mFrontWiperStatus;
	public byte mAutoFrontFogWiper;
	public byte mPedestrianAutoBrakingSystem;
	public byte mElectricityManagement;
	public byte mDriverMode;
	public byte mDriverMode_power;
	public byte mDriverMode_turn;
	public byte mDriverMode_comfortable;
	public byte mTrunkOpenDegree;

	/**
	 * Codes are byte constants and, as interface fields, implicitly public static final. Each
	 * value appears only once. The highest code, 0x4F (79), stays below 0x80, so none of them
	 * turns negative as a signed byte.
	 */
	public interface SettingType {
		byte DRIVINGLOCK = 0x01;
		byte UNLOCK = 0x02;
		byte UNLOCKMODE = 0x03;
		byte SMARTNEARUNLOCK = 0x04;
		byte BACKCARLIGHT1 = 0x05;
		byte DIMDIPLIGHT1 = 0x06;
		byte FOGLIGHT1 = 0x07;
		byte GOHOMETIME = 0x08;	
		byte BACKCARLIGHT2 = 0x09;
		byte DIMDIPLIGHT2 = 0x0A;
		byte FOGLIGHT2 = 0x0B;
		byte FINDCARINDICATETIME = 0x0C;
		byte TurnFeel = 0x0D;
		byte FindCarIndicate = 0x0E;	
		byte GoHome = 0x0F;		
		byte Buzzer = 0x10;
		/**
		 * There is no code 0x11; the numbers go straight from Buzzer at 0x10 to 0x12 here.
		 */
		byte BackWindowFrostFogLink = 0x12;
		byte AutoModeSpeed = 0x13;
		byte ZoneTempSetting = 0x14;
		byte BodyStabilityControl = 0x15;
		byte WarningpedestrianTip = 0x16;			
		/**
		 * Although listed here, this code has the value 0x4F, the highest in the table, rather
		 * than the next number after 0x16.
		 */
		byte BodyStabilityControlMode = 0x4F;
		
		/**
		 * 0x2F and 0x30 fill the gap between RESET (0x2E) and ShockReminder (0x31), even though
		 * they are listed before 0x17.
		 */
		byte WarningpedestrianTipVol = 0x2F;
		byte ParkingAssisSystem = 0x30;	
		byte MeterLight = 0x17;	
		byte VehicleLockFeedback = 0x18;
		byte NoKeyUnlock = 0x19;	
		byte KeyUnlock = 0x1A;	
		byte AutoFoldMirror = 0x1B;
		byte EconomicDriving = 0x1C;
		byte SpeedAssist = 0x1D;
		byte AssistMode1 = 0x1E;
		byte LaneDepartureAlarm = 0x1F;
		byte AlarmSensitivity1 = 0x20; 
		byte AlarmSound = 0x21;	
		byte ForwardCollisionAssist = 0x22; 		
		byte AssistMode2 = 0x23;
		byte AlarmSensitivity2 = 0x24; 
		
		byte WelcomeLamp = 0x25;	
		byte WelcomeLampTime = 0x26;
		byte GoHomeWithMeTime = 0x27;
		byte SkylightState = 0x28;
		byte TurnSignalOpen360 = 0x29;
		byte CarStart360 = 0x2A;
		byte CarAssistLine = 0x2B;
		byte CameraMode = 0x2C;
		byte ResetTirp = 0x2D;
		byte RESET = 0x2E;	
		
		byte ShockReminder = 0x31;
		byte BackDrivingAssistSystem = 0x32;
		byte BlindAreaDetection = 0x33;
		byte LaneChangeAssist = 0x34;
		byte BackTrafficWarning = 0x35;
		byte LaneKeepAssist = 0x36;
		byte AssistMode3 = 0x37;
		byte AlarmSensitivity3 = 0x38; 
		byte TrafficCongestionAssistSystem = 0x39;
		byte SpeedLimitAlarm = 0x3A;
		byte SpeedLimitAlarmValue = 0x3B;
		/**
		 * This is the one constant typed int rather than byte. Comparing it with a byte such as
		 * mSettingType still works through numeric promotion, but storing it in a byte needs an
		 * explicit cast.
		 */
		int SteepDescentControlSystem = 0x3C;
		byte ExternalAirQualitySensorSensitivity = 0x3D;
		
		byte FrontWiperStatus = 0x3E;
		/**
		 * The codes jump here from 0x3E to 0x44 and later skip 0x46, 0x47 and 0x4D. Code that
		 * walks the numeric range must therefore handle values that match no setting.
		 */
		byte AutoFrontFogWiper = 0x44;
		byte PedestrianAutoBrakingSystem = 0x45;
		byte ElectricityManagement = 0x48;
		byte DriverMode = 0x49;
		/**
		 * DriverMode and its power, turn and comfortable variants are four separate codes, 0x49 to
		 * 0x4C, and each has its own field.
		 */
		byte DriverMode_power = 0x4A;
		byte DriverMode_turn = 0x4B;
		byte DriverMode_comfortable = 0x4C;
		byte TrunkOpenDegree = 0x4E;
	}
	
	/**
	 * Getters are plain reads of the public fields, so a direct field read and the getter always
	 * give the same value.
	 */
	public byte getmSettingType() {
		return mSettingType;
	}
	
	public byte getmDrivingLock() {
		return mDrivingLock;
	}
	
	public byte getmUnLock() {
		return mUnLock;
	}

	public byte getmUnLockMode() {
		return mUnLockMode;
	}
	
	public byte getmSmartNearUnLock() {
		return mSmartNearUnLock;
	}
	
	public byte getmBackCarLight1() {
		return mBackCarLight1;
	}
	
	public byte getmDimDipLight1() {
		return mDimDipLight1;
	}
	
	public byte getmFogLight1() {
		return mFogLight1;
	}
	
	public byte getmGoHomeTime() {
		return mGoHomeTime;
	}
	
	public byte getmBackCarLight2() {
		return mBackCarLight2;
	}
	
	public byte getmDimDipLight2() {
		return mDimDipLight2;
	}
	
	public byte getmFogLight2() {
		return mFogLight2;
	}
	
	public byte getmFindCarIndicateTime() {
		return mFindCarIndicateTime;
	}
	
	public byte getmTurnFeel() {
		return mTurnFeel;
	}
	
	public byte getmFindCarIndicate() {
		return mFindCarIndicate;
	}
	
	public byte getmGoHome() {
		return mGoHome;
	}

	public byte getmBuzzer() {
		return mBuzzer;
	}
	
	public byte getmBackWindowFrostFogLink() {
		return mBackWindowFrostFogLink;
	}
	
	public byte getmAutoModeSpeed() {
		return mAutoModeSpeed;
	}
	
	public byte getmZoneTempSetting() {
		return mZoneTempSetting;
	}
	
	public byte getmBodyStabilityControl() {
		return mBodyStabilityControl;
	}
	
	public byte getmBodyStabilityControlMode() {
		return mBodyStabilityControlMode;
	}
	
	public byte getmWarningpedestrianTip() {
		return mWarningpedestrianTip;
	}
	
	public byte getmWarningpedestrianTipVol() {
		return mWarningpedestrianTipVol;
	}
	
	public byte getmParkingAssisSystem() {
		return mParkingAssisSystem;
	}

	public byte getmMeterLight() {
		return mMeterLight;
	}
	
	public byte getmVehicleLockFeedback() {
		return mVehicleLockFeedback;
	}
	
	public byte getmNoKeyUnlock() {
		return mNoKeyUnlock;
	}

	public byte getmKeyUnlock() {
		return mKeyUnlock;
	}
	
	public byte getmAutoFoldMirror() {
		return mAutoFoldMirror;
	}
	
	public byte getmEconomicDriving() {
		return mEconomicDriving;
	}
	
	public byte getmSpeedAssist() {
		return mSpeedAssist;
	}
	
	public byte getmAssistMode1() {
		return mAssistMode1;
	}
	
	public byte getmLaneDepartureAlarm() {
		return mLaneDepartureAlarm;
	}
	
	public byte getmAlarmSensitivity1() {
		return mAlarmSensitivity1;
	}
	
	public byte getmAlarmSound() {
		return mAlarmSound;
	}

	public byte getmForwardCollisionAssist() {
		return mForwardCollisionAssist;
	}
	
	public byte getmAssistMode2() {
		return mAssistMode2;
	}
	
	public byte getmAlarmSensitivity2() {
		return mAlarmSensitivity2;
	}
	
	public byte getmWelcomeLamp() {
		return mWelcomeLamp;
	}
	
	public byte getmWelcomeLampTime() {
		return mWelcomeLampTime;
	}
	
	public byte getmGoHomeWithMeTime() {
		return mGoHomeWithMeTime;
	}
	
	public byte getmSkylightState() {
		return mSkylightState;
	}
	
	public byte getmTurnSignalOpen360() {
		return mTurnSignalOpen360;
	}
	
	public byte getmCarStart360() {
		return mCarStart360;
	}
	
	public byte getmCarAssistLine() {
		return mCarAssistLine;
	}

	public byte getmCameraMode() {
		return mCameraMode;
	}

	public byte getmShockReminder() {
		return mShockReminder;
	}
	
	public byte getmBackDrivingAssistSystem() {
		return mBackDrivingAssistSystem;
	}
	
	public byte getmBlindAreaDetection() {
		return mBlindAreaDetection;
	}
	
	public byte getmLaneChangeAssist() {
		return mLaneChangeAssist;
	}
	
	public byte getmBackTrafficWarning() {
		return mBackTrafficWarning;
	}
	
	public byte getmLaneKeepAssist() {
		return mLaneKeepAssist;
	}
	
	public byte getmAssistMode3() {
		return mAssistMode3;
	}
	
	public byte getmAlarmSensitivity3() {
		return mAlarmSensitivity3;
	}
	
	public byte getmTrafficCongestionAssistSystem() {
		return mTrafficCongestionAssistSystem;
	}
	
	public byte getmSpeedLimitAlarm() {
		return mSpeedLimitAlarm;
	}
	
	/**
	 * This getter returns int to match its field. Every other getter in the class returns byte.
	 */
	public int getmSpeedLimitAlarmValue() {
		return mSpeedLimitAlarmValue;
	}

	/**
	 * Returns the byte value field, not the int SteepDescentControlSystem constant, which is only
	 * the code.
	 */
	public byte getmSteepDescentControlSystem() {
		return mSteepDescentControlSystem;
	}
	
	public byte getmExternalAirQualitySensorSensitivity() {
		return mExternalAirQualitySensorSensitivity;
	}

	public byte getmResetTirp() {
		return mResetTirp;
	}
	
	public byte getmReset() {
		return mReset;
	}
	
	public byte getmFrontWiperStatus() {
		return mFrontWiperStatus;
	}

	public byte getmAutoFrontFogWiper() {
		return mAutoFrontFogWiper;
	}

	public byte getmPedestrianAutoBrakingSystem() {
		return mPedestrianAutoBrakingSystem;
	}
	
	public byte getmElectricityManagement() {
		return mElectricityManagement;
	}
	
	public byte getmDriverMode() {
		return mDriverMode;
	}
	public byte getmDriverMode_power() {
		return mDriverMode_power;
	}
	public byte getmDriverMode_turn() {
		return mDriverMode_turn;
	}
	public byte getmDriverMode_comfortable() {
		return mDriverMode_comfortable;
	}

	public byte getmTrunkOpenDegree() {
		return mTrunkOpenDegree;
	}
	
}
