/*
 * Holds one set of vehicle setting values as public byte fields, with a nested SettingType table
 * of byte codes numbered 0 to 39 without gaps. Most codes share the name of a single field. Six
 * adjustable settings instead get both a Minus and a Plus code that share one field, which is why
 * there are 40 codes but only 34 value fields. The class has no logic: values are stored directly
 * in the public fields and read back unchanged, either directly or through the getters.
 */
package com.fentavan.can.service.data;

/**
 * There is no constructor and there are no setters, so a new instance holds zero in every field
 * until other code assigns them.
 */
public class CentralState_Nissan {

	/**
	 * ParkingSensorSwitch is code 0, so the default zero of a new instance already equals a valid
	 * code.
	 */
	public byte mSettingType;
	
	public byte mParkingSensorSwitch;
	/**
	 * One field serves both the CornerSensorSensitivityMinus (1) and CornerSensorSensitivityPlus
	 * (2) codes. The same holds for the centre sensor, light sensitivity, headlight delay, sonar
	 * sensitivity and sonar volume fields.
	 */
	public byte mCornerSensorSensitivity;
	public byte mCentreSensorSensitivity;	
	public byte mAutoInteriorIllumination;
	public byte mSpeedSensingWiperIterval;
	public byte mSelectiveDoorUnlock;
	public byte mIntelligentKeyLockUnlock;
	public byte mLightSensitivity;	
	public byte mHeadlightOffDellay;
	public byte mReset;
	public byte mSonarSwitch;
	public byte mSonarOnlyFrontRight;	
	public byte mSonarInterruptDisplay;
	public byte mSonarSensitivity;
	/**
	 * This field is read by two getters, getmSonarVolue and getmSonarVolume, and both return this
	 * same stored value.
	 */
	public byte mSonarVolume;
	public byte mDistanceControlAssis;
	public byte mLaneDeparturePrevention;
	public byte mBlindSpotPrevention;
	public byte mForwardCollisionWarnning;
	public byte mLaneDepartureWarnning;	
	public byte mBlindSpotWarnning;
	public byte mRearDisplayLeft;
	public byte mRearDisplayRight;
	public byte mDriverConvenient;	
	public byte mAutoLockSpeed;
	public byte mAutoUnLockStalling;
	public byte mGoHomeWithMe;
	public byte mAutoLampSensitivity;
	public byte mSpeedLinkageIntermittentWiper;
	public byte mAutomaticLightOffTime;
	public byte mSmartKeyUnlocking;
	public byte mDriverSeatMovesBackAuto;
	public byte mLightsTurnOnAuto;
	public byte mAirType;
	

	/**
	 * Codes are implicitly public static final bytes. In every Minus/Plus pair the Minus code is
	 * the lower number, for example LightSensitivityMinus 9 and LightSensitivityPlus 10, although
	 * the first two pairs are listed with Plus first.
	 */
	public interface SettingType {
	
		byte ParkingSensorSwitch = 0;
		byte CornerSensorSensitivityPlus = 2;
		byte CornerSensorSensitivityMinus = 1;
		byte CentreSensorSensitivityPlus = 4;
		byte CentreSensorSensitivityMinus = 3;
		byte AutoInteriorIllumination = 5;
		
		byte SpeedSensingWiperIterval = 6;
		byte SelectiveDoorUnlock = 7;
		byte IntelligentKeyLockUnlock = 8;
		byte LightSensitivityMinus = 9;
		byte LightSensitivityPlus = 10;
		byte HeadlightOffDellayMinus = 11;
		
		byte HeadlightOffDellayPlus = 12;
		byte Reset = 13;
		byte SonarSwitch = 14;
		byte SonarOnlyFrontRight = 15;
		byte SonarInterruptDisplay = 16;
		byte SonarSensitivityMinus = 17;
		
		byte SonarSensitivityPlus = 18;
		byte SonarVolumeMinus = 19;
		byte SonarVolumePlus = 20;
		byte DistanceControlAssis = 21;
		byte LaneDeparturePrevention = 22;
		byte BlindSpotPrevention = 23;
		
		byte ForwardCollisionWarnning = 24;
		byte LaneDepartureWarnning = 25;
		byte BlindSpotWarnning = 26;
		byte RearDisplayLeft = 27;
		byte RearDisplayRight = 28;
		byte DriverConvenient = 29;
	
		/**
		 * Codes 30 to 39 follow a different order from the matching fields above. For example,
		 * GoHomeWithMe is 30 and LightsTurnOnAuto is 33, while their fields are declared in
		 * another sequence, so map codes by name, not by position.
		 */
		byte GoHomeWithMe = 30;
		byte AutoLockSpeed = 31;
		byte AutoUnLockStalling = 32;
		byte LightsTurnOnAuto = 33;
		byte AutoLampSensitivity = 34;
		byte SpeedLinkageIntermittentWiper = 35;	

		byte AutomaticLightOffTime = 36;
		byte SmartKeyUnlocking = 37;
		byte DriverSeatMovesBackAuto = 38;
		/**
		 * AirType, at 39, is the highest code and stays well inside the signed byte range.
		 */
		byte AirType = 39;
	}
	
	
	/**
	 * The getters are plain reads of the public fields and add no conversion.
	 */
	public byte getmSettingType() {
		return mSettingType;
	}
	
	public byte getmParkingSensorSwitch() {
		return mParkingSensorSwitch;
	}
	
	public byte getmCornerSensorSensitivity() {
		return mCornerSensorSensitivity;
	}
	
	public byte getmCentreSensorSensitivity() {
		return mCentreSensorSensitivity;
	}
	
	public byte getmAutoInteriorIllumination() {
		return mAutoInteriorIllumination;
	}
	
	public byte getmSpeedSensingWiperIterval() {
		return mSpeedSensingWiperIterval;
	}
	
	public byte getmSelectiveDoorUnlock() {
		return mSelectiveDoorUnlock;
	}
	
	public byte getmIntelligentKeyLockUnlock() {
		return mIntelligentKeyLockUnlock;
	}
	
	public byte getmLightSensitivity() {
		return mLightSensitivity;
	}
		
	public byte getmHeadlightOffDellay() {
		return mHeadlightOffDellay;
	}
	
	public byte getmReset() {
		return mReset;
	}
	
	public byte getmSonarSwitch() {
		return mSonarSwitch;
	}
	
	public byte getmSonarOnlyFrontRight() {
		return mSonarOnlyFrontRight;
	}
	
	public byte getmSonarInterruptDisplay() {
		return mSonarInterruptDisplay;
	}
	
	public byte getmSonarSensitivity() {
		return mSonarSensitivity;
	}
	
	/**
	 * Returns the same field as getmSonarVolume further down. Both read the field directly, so
	 * they always agree.
	 */
	public byte getmSonarVolue() {
		return mSonarVolume;
	}
	
	public byte getmDistanceControlAssis() {
		return mDistanceControlAssis;
	}
	
	public byte getmLaneDeparturePrevention() {
		return mLaneDeparturePrevention;
	}
	
	public byte getmBlindSpotPrevention() {
		return mBlindSpotPrevention;
	}
	
	public byte getmForwardCollisionWarnning() {
		return mForwardCollisionWarnning;
	}
	
	public byte getmLaneDepartureWarnning() {
		return mLaneDepartureWarnning;
	}
	
	public byte getmBlindSpotWarnning() {
		return mBlindSpotWarnning;
	}
	
	public byte getmRearDisplayLeft() {
		return mRearDisplayLeft;
	}
	
	public byte getmRearDisplayRight() {
		return mRearDisplayRight;
	}
	
	public byte getmDriverConvenient() {
		return mDriverConvenient;
	}
	
	public byte getmAutoLockSpeed() {
		return mAutoLockSpeed;
	}
	
	public byte getmAutoUnLockStalling() {
		return mAutoUnLockStalling;
	}
	
	public byte getmGoHomeWithMe() {
		return mGoHomeWithMe;
	}
	
	/**
	 * This is the second getter for mSonarVolume and gives the same result as getmSonarVolue.
	 */
	public byte getmSonarVolume() {
		return mSonarVolume;
	}
	
	public byte getmAutoLampSensitivity() {
		return mAutoLampSensitivity;
	}
	
	public byte getmSpeedLinkageIntermittentWiper() {
		return mSpeedLinkageIntermittentWiper;
	}
	
	public byte getmAutomaticLightOffTime() {
		return mAutomaticLightOffTime;
	}
	
	public byte getmSmartKeyUnlocking() {
		return mSmartKeyUnlocking;
	}
	
	public byte getmDriverSeatMovesBackAuto() {
		return mDriverSeatMovesBackAuto;
	}
	
	public byte getmLightsTurnOnAuto() {
		return mLightsTurnOnAuto;
	}
	
	public byte getmAirType() {
		return mAirType;
	}
}
