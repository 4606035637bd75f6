/*
 * Holds one set of vehicle setting values as public byte fields, each paired by name with a byte
 * code in the nested SettingType table, plus mSettingType, which has no code of its own. The class
 * has no logic: other code stores values directly in the public fields, and the getters return the
 * stored primitive as it is. The codes run without gaps from 0x00 to 0x1F, one for each of the 32
 * value fields, so a received code can be used to choose which field to read or update.
 */
package com.fentavan.can.service.data;

/**
 * There is no constructor and there are no setters, so every field of a new instance is zero until
 * it is assigned directly.
 */
public class CentralState_Mitsubishi {

	/**
	 * TouchSensitivity is code 0x00, so the default zero in a new instance already equals a valid
	 * code. Zero alone therefore cannot show that no setting was chosen.
	 */
	public byte mSettingType;
	/**
	 * Every value field is a signed Java byte, so raw values from 0x80 to 0xFF read back negative.
	 * Mask with 0xFF to get the unsigned number.
	 */
	public byte mTouchSensitivity;
	public byte mTurnSignalLights;
	public byte mPowerWindowWingMirrorOperation;
	public byte mUnlockAfterLocking;	
	public byte mWindshieldWipersIntermittentOperation;
	public byte mWipersSwitch;
	public byte mAutoWashFunction;
	public byte mRearWiperIntermittentInterval;
	public byte mRearWiperActivatedType;
	public byte mHeadlightAutoOff;
	public byte mHeadlighttimeoutwhenLeave;
	public byte mLightsOpenRemoteUnlock;
	public byte mInteriorLightTimeout;
	public byte mLightTimeoutDoorClose;
	public byte mIgnitionSwitchPosition;
	public byte mOneTouchFlashes;
	public byte mOperationTimeTriggerFlashes;
	public byte mTimingAutoRelock;
	public byte mDoorUnlock;
	public byte mAutoDoorUnlock;	
	public byte mRecirculationAutoControl;
	public byte mAirAutoControl;
	public byte mEcoMode;
	public byte mFootAirflowRatio;
	public byte mFaceAirflowRatio;
	public byte mAutoRearDefrostEngineStart;
	public byte mAutoFoldWingMirrors;
	public byte mAccessoryPowerTimeout;
	public byte mOilResetMode;
	public byte mOilResetAuto;
	public byte mOilResetHand;
	public byte mReset;

	
	/**
	 * Constants are implicitly public static final. The codes are listed in order and are
	 * consecutive, so the position in the list matches the code: the first setting is 0x00 and
	 * Reset, the last, is 0x1F (31).
	 */
	public interface SettingType {
	
		byte TouchSensitivity = 0x00;
		byte TurnSignalLights = 0x01;
		byte PowerWindowWingMirrorOperation = 0x02;
		byte UnlockAfterLocking = 0x03;
		byte WindshieldWipersIntermittentOperation = 0x04;
		byte WipersSwitch = 0x05;
		byte AutoWashFunction = 0x06;
		
		byte RearWiperIntermittentInterval = 0x07;
		byte RearWiperActivatedType = 0x08;
		byte HeadlightAutoOff = 0x09;
		byte HeadlighttimeoutwhenLeave = 0x0A;
		byte LightsOpenRemoteUnlock = 0x0B;
		byte InteriorLightTimeout = 0x0C;
		byte LightTimeoutDoorClose = 0x0D;
		
		byte IgnitionSwitchPosition = 0x0E;
		byte OneTouchFlashes = 0x0F;
		byte OperationTimeTriggerFlashes = 0x10;
		byte TimingAutoRelock = 0x11;
		byte DoorUnlock = 0x12;
		byte AutoDoorUnlock = 0x13;
		
		byte RecirculationAutoControl = 0x14;
		byte AirAutoControl = 0x15;
		byte EcoMode = 0x16;
		byte FootAirflowRatio = 0x17;
		byte FaceAirflowRatio = 0x18;
		byte AutoRearDefrostEngineStart = 0x19;
		
		byte AutoFoldWingMirrors = 0x1A;
		byte AccessoryPowerTimeout = 0x1B;	
		/**
		 * Oil reset is split over three codes, OilResetMode 0x1C, OilResetAuto 0x1D and
		 * OilResetHand 0x1E, and each has its own field.
		 */
		byte OilResetMode = 0x1C;
		byte OilResetAuto = 0x1D;
		byte OilResetHand = 0x1E;
		byte Reset = 0x1F;	
	}
	
	
	/**
	 * The getters return exactly what is stored in the public fields and perform no range checks.
	 */
	public byte getmSettingType() {
		return mSettingType;
	}
	
	public byte getmTouchSensitivity() {
		return mTouchSensitivity;
	}
	
	public byte getmTurnSignalLights() {
		return mTurnSignalLights;
	}
	
	public byte getmPowerWindowWingMirrorOperation() {
		return mPowerWindowWingMirrorOperation;
	}
	
	public byte getmUnlockAfterLocking() {
		return mUnlockAfterLocking;
	}
	
	public byte getmWindshieldWipersIntermittentOperation() {
		return mWindshieldWipersIntermittentOperation;
	}
	
	public byte getmWipersSwitch() {
		return mWipersSwitch;
	}
	
	public byte getmAutoWashFunction() {
		return mAutoWashFunction;
	}
		
	public byte getmRearWiperIntermittentInterval() {
		return mRearWiperIntermittentInterval;
	}
	
	public byte getmRearWiperActivatedType() {
		return mRearWiperActivatedType;
	}
	
	public byte getmHeadlightAutoOff() {
		return mHeadlightAutoOff;
	}
	
	public byte getmHeadlighttimeoutwhenLeave() {
		return mHeadlighttimeoutwhenLeave;
	}
	
	public byte getmLightsOpenRemoteUnlock() {
		return mLightsOpenRemoteUnlock;
	}
	
	public byte getmInteriorLightTimeout() {
		return mInteriorLightTimeout;
	}
	
	public byte getmLightTimeoutDoorClose() {
		return mLightTimeoutDoorClose;
	}
	
	public byte getmIgnitionSwitchPosition() {
		return mIgnitionSwitchPosition;
	}
	
	public byte getmOneTouchFlashes() {
		return mOneTouchFlashes;
	}
	
	public byte getmOperationTimeTriggerFlashes() {
		return mOperationTimeTriggerFlashes;
	}	
		
	public byte getmTimingAutoRelock() {
		return mTimingAutoRelock;
	}
	
	public byte getmDoorUnlock() {
		return mDoorUnlock;
	}
	
	public byte getmAutoDoorUnlock() {
		return mAutoDoorUnlock;
	}
	
	public byte getmRecirculationAutoControl() {
		return mRecirculationAutoControl;
	}
	
	public byte getmAirAutoControl() {
		return mAirAutoControl;
	}
	
	public byte getmEcoMode() {
		return mEcoMode;
	}
		
	public byte getmFootAirflowRatio() {
		return mFootAirflowRatio;
	}
	
	public byte getmFaceAirflowRatio() {
		return mFaceAirflowRatio;
	}
	
	public byte getmAutoRearDefrostEngineStart() {
		return mAutoRearDefrostEngineStart;
	}
	
	public byte getmAutoFoldWingMirrors() {
		return mAutoFoldWingMirrors;
	}
	
	public byte getmAccessoryPowerTimeout() {
		return mAccessoryPowerTimeout;
	}
	
	public byte getmOilResetMode() {
		return mOilResetMode;
	}
	
	public byte getmOilResetAuto() {
		return mOilResetAuto;
	}
	
	public byte getmOilResetHand() {
		return mOilResetHand;
	}
	
	/**
	 * Reset has the highest code, but like every other getter this one returns whatever byte was
	 * stored, with no check that it is an expected value.
	 */
	public byte getmReset() {
		return mReset;
	}
	
}
