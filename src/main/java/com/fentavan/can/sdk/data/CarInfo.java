/*
 * Snapshots vehicle readings as public fields and passes them between processes through Parcel.
 * The readings cover speeds, distances, fuel and energy figures, door locks, lamps, maintenance
 * counters, temperatures, tyre data and status bytes. Many fields start at -1 so a receiver can
 * tell an unset reading from a real zero; the others start at 0 or null. writeToParcel and the
 * private Parcel constructor walk the fields in one identical sequence with matching types.
 * copyValue carries a subset of readings from one instance into another, and
 * isCarInfoStatusNotEquals compares only the seat belt and handbrake bytes.
 */
package com.fentavan.can.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

public class CarInfo implements Parcelable {
	/**
	 * This field is declared first but written and read last, so it occupies the final slot of the
	 * Parcel stream.
	 */
	public byte mWiperMaintenancePosition;
	/**
	 * -1 marks a speed that has not been received yet. copyValue carries this field and the three
	 * averages across.
	 */
	public int mInstantanSpeed = -1;
	public int mEquallySpeed = -1;
	public int mEquallySpeed2 = -1;
	public int mEquallySpeed3 = -1;
	/**
	 * The unit byte has no initializer, so it starts at 0, unlike the speeds around it.
	 */
	public byte mSpeedUnit;
	public int mEngineSpeed = -1;

	/**
	 * The distance, energy and trip fields lead the Parcel stream, starting with mDrivingMile. The
	 * speeds follow them, even though the speeds are declared earlier.
	 */
	public int mDrivingMile = -1;
	public int mDrivingMile1 = -1;
	public int mDrivingMile2 = -1;
	public int mDrivingMile3 = -1;
	public int mCanDriverMileage = -1;
	public int mCanDriverMileage2 = -1;
	public int mCanDriverMileage3 = -1;
	public float mElecPow1 = -1;
	public float mElecPow2 = -1;
	public float mElecPow3 = -1;
	public int mElecCanDriver1 = -1;
	public int mElecCanDriver2 = -1;
	public int mElecCanDriver3 = -1;
	public float mTRIPAMile = -1;
	public float mTRIPBMile = -1;
	public int mDriverTime1 = -1;
	public int mDriverTime2 = -1;
	public int mDriverTime3 = -1;

	/**
	 * This field starts at 0.0, not -1, so an unset value reads as zero. copyValue does not carry
	 * it.
	 */
	public float mCoolantTemp;
	public float mInstantanOil = -1;
	public float mAverageOil = -1;
	public float mAverageOil2 = -1;
	public float mAverageOil3 = -1;
	public byte mOilConsumptionUnit;
	public float mOilSurplus = -1;
	public byte mOilLowWarning;
	public float mBatteryVoltage = -1;
	public float mElectric = -1;
	/**
	 * This is a byte set to -1. Bytes are signed, so the -1 survives the Parcel round trip
	 * unchanged.
	 */
	public byte mBatteryVoltageStatus = -1;
	public int mBatteryCapacity = -1;

	/**
	 * The status bytes from here down to mCautionLight start at -1 as a no-data marker.
	 * mSafetyBelt and mHandbrake are the only fields that isCarInfoStatusNotEquals compares.
	 */
	public byte mSafetyBelt = -1;
	public byte mFrontRightSafetyBelt = -1;
	public byte mHandbrake = -1;
	public byte mCleaningLiquid = -1;
	/**
	 * The door locks are ints, not bytes, and are written with writeInt. mBackDoorLock is the only
	 * lock with no -1 initializer, so it starts at 0.
	 */
	public int mFrontLeftDoorLock = -1;
	public int mFrontRightDoorLock = -1;
	public int mBackLeftDoorLock = -1;
	public int mBackRightDoorLock = -1;
	public int mBackDoorLock;
	public byte mHighbeam = -1;
	public byte mDippedheadlight = -1;
	public byte mBeforeFogLamps = -1;
	public byte mAfterFogLamps = -1;
	public byte mRightTurnSignal = -1;
	public byte mLeftTurnSignal = -1;
	public byte mHazardWarningSignal = -1;
	public byte mBigLamps = -1;
	public byte mSmallLamps = -1;
	public byte mLampWidthLight = -1;
	public byte mBackLight = -1;
	public byte mBrakeLight = -1;
	public byte mCautionLight = -1;

	/**
	 * The comfort and maintenance fields from here on have no initializer, so they start at 0.
	 */
	public byte mComfurtableUnit;
	public int mComfurtableValue;
	public byte mComfurtableMax;
	public byte mCurrentMachineOil;
	public byte mMileageUnit;
	public byte mMachineOilCheckSign;
	public int mMachineOilCheckDay;
	public byte mMachineOilCheckDaySign;
	public int mMachineOilCheckMile;
	public byte mMachineOilCheckMileSign;
	public byte mTireCheckSign;
	public int mTireCheckDay;
	public byte mTireCheckDaySign;
	public int mTireCheckMile;
	public byte mTireCheckMileSign;
	public byte mCarCheckSign;
	public byte mCarCheckMonth;
	public int mCarCheckDay;
	public byte mCarCheckDaySign;
	public int mCarCheckMile;
	public byte mCarCheckMileSign;

	public byte mTempUnit;
	/**
	 * Both strings may stay null. writeString and readString carry null through, so receivers must
	 * check for it before use.
	 */
	public String mstrOuttemp = null;
	public String mstrWaterTemp = null;
	public int mCarInPm;
	public int mCarOutPm;
	public byte mRainWipwerLevel;
	public byte mAccStatus;
	public float mWaterTemp;
	/**
	 * The tyre floats start at 0.0. copyValue carries all five of them.
	 */
	public float mTyrePulseData;
	public float mTyrePulseData_LeftFront;
	public float mTyrePulseData_RightFront;
	public float mTyrePulseData_LeftBack;
	public float mTyrePulseData_RightBack;
	public byte mCarKeyStatus;
	public byte mRoadStatus;
	public byte mTireStatus;
	public byte mDoorOpen;
	public byte mCheckEngine;
	public byte mTransmission;
	public byte mAirBag;
	public byte mCoolantTempStatus;
	public byte mEpsStatus;
	public byte mEspStatus;


	/**
	 * Leaves every field at its declared default, so a fresh instance reports -1 for most readings
	 * and 0 for the rest.
	 */
	public CarInfo() {
	}

	/**
	 * 比较CarInfo的状态信息有是否发生的变化。
	 *
	 * @param car
	 * @return true: 更新界面。
	 */
	public boolean isCarInfoStatusNotEquals(CarInfo car) {
		// A null argument yields false. Since true means the interface should update, null never
		// triggers an update.
		if (car == null) {
			return false;
		}
		// Only these two bytes are compared. For example, mSafetyBelt of 1 against 0 returns true,
		// while a change in a lamp or door field alone returns false.
		return CarInfo.this.mSafetyBelt != car.mSafetyBelt || CarInfo.this.mHandbrake != car.mHandbrake;
	}

	@Override
	public int describeContents() {
		// Returns 0 because no field is a file descriptor or other special object.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This sequence is the stream format. The private constructor reads the same sequence, so
		// a new field must be added at the same position in both places with the same write and
		// read type.
		dest.writeInt(this.mDrivingMile);
		dest.writeInt(this.mDrivingMile1);
		dest.writeInt(this.mDrivingMile2);
		dest.writeInt(this.mDrivingMile3);
		dest.writeInt(this.mCanDriverMileage);
		dest.writeInt(this.mCanDriverMileage2);
		dest.writeInt(this.mCanDriverMileage3);
		dest.writeFloat(this.mElecPow1);
		dest.writeFloat(this.mElecPow2);
		dest.writeFloat(this.mElecPow3);
		dest.writeInt(this.mElecCanDriver1);
		dest.writeInt(this.mElecCanDriver2);
		dest.writeInt(this.mElecCanDriver3);
		dest.writeFloat(this.mTRIPAMile);
		dest.writeFloat(this.mTRIPBMile);
		// The speeds are written after the trip floats, not in declaration order, and the reader
		// follows the same placement.
		dest.writeInt(this.mInstantanSpeed);
		dest.writeInt(this.mEquallySpeed);
		dest.writeInt(this.mEquallySpeed2);
		dest.writeInt(this.mEquallySpeed3);
		dest.writeByte(this.mSpeedUnit);
		dest.writeInt(this.mDriverTime1);
		dest.writeInt(this.mDriverTime2);
		dest.writeInt(this.mDriverTime3);
		dest.writeInt(this.mEngineSpeed);
		dest.writeFloat(this.mCoolantTemp);
		dest.writeFloat(this.mInstantanOil);
		dest.writeFloat(this.mAverageOil);
		dest.writeFloat(this.mAverageOil2);
		dest.writeFloat(this.mAverageOil3);
		dest.writeByte(this.mOilConsumptionUnit);
		dest.writeFloat(this.mOilSurplus);
		dest.writeByte(this.mOilLowWarning);
		dest.writeFloat(this.mBatteryVoltage);
		dest.writeFloat(this.mElectric);
		dest.writeByte(this.mBatteryVoltageStatus);
		dest.writeInt(this.mBatteryCapacity);
		dest.writeByte(this.mSafetyBelt);
		dest.writeByte(this.mFrontRightSafetyBelt);
		dest.writeByte(this.mHandbrake);
		dest.writeByte(this.mCleaningLiquid);
		dest.writeInt(this.mFrontLeftDoorLock);
		dest.writeInt(this.mFrontRightDoorLock);
		dest.writeInt(this.mBackLeftDoorLock);
		dest.writeInt(this.mBackRightDoorLock);
		dest.writeInt(this.mBackDoorLock);
		dest.writeByte(this.mHighbeam);
		dest.writeByte(this.mDippedheadlight);
		dest.writeByte(this.mBeforeFogLamps);
		dest.writeByte(this.mAfterFogLamps);
		dest.writeByte(this.mRightTurnSignal);
		dest.writeByte(this.mLeftTurnSignal);
		dest.writeByte(this.mHazardWarningSignal);
		dest.writeByte(this.mBigLamps);
		dest.writeByte(this.mSmallLamps);
		dest.writeByte(this.mLampWidthLight);
		dest.writeByte(this.mBackLight);
		dest.writeByte(this.mBrakeLight);
		dest.writeByte(this.mCautionLight);
		// The comfort and maintenance block alternates between bytes and ints. Each slot must use
		// the matching readByte or readInt on the other side.
		dest.writeByte(this.mComfurtableUnit);
		dest.writeInt(this.mComfurtableValue);
		dest.writeByte(this.mComfurtableMax);
		dest.writeByte(this.mCurrentMachineOil);
		dest.writeByte(this.mMileageUnit);
		dest.writeByte(this.mMachineOilCheckSign);
		dest.writeInt(this.mMachineOilCheckDay);
		dest.writeByte(this.mMachineOilCheckDaySign);
		dest.writeInt(this.mMachineOilCheckMile);
		dest.writeByte(this.mMachineOilCheckMileSign);
		dest.writeByte(this.mTireCheckSign);
		dest.writeInt(this.mTireCheckDay);
		dest.writeByte(this.mTireCheckDaySign);
		dest.writeInt(this.mTireCheckMile);
		dest.writeByte(this.mTireCheckMileSign);
		dest.writeByte(this.mCarCheckSign);
		dest.writeByte(this.mCarCheckMonth);
		dest.writeInt(this.mCarCheckDay);
		dest.writeByte(this.mCarCheckDaySign);
		dest.writeInt(this.mCarCheckMile);
		dest.writeByte(this.mCarCheckMileSign);
		dest.writeByte(this.mTempUnit);
		// These strings may be null, and the matching readString calls return null for them.
		dest.writeString(this.mstrOuttemp);
		dest.writeString(this.mstrWaterTemp);
		dest.writeInt(this.mCarInPm);
		dest.writeInt(this.mCarOutPm);
		dest.writeByte(this.mRainWipwerLevel);
		dest.writeByte(this.mAccStatus);
		dest.writeFloat(this.mWaterTemp);
		dest.writeFloat(this.mTyrePulseData);
		dest.writeFloat(this.mTyrePulseData_LeftFront);
		dest.writeFloat(this.mTyrePulseData_RightFront);
		dest.writeFloat(this.mTyrePulseData_LeftBack);
		dest.writeFloat(this.mTyrePulseData_RightBack);
		dest.writeByte(this.mCarKeyStatus);
		dest.writeByte(this.mRoadStatus);
		dest.writeByte(this.mTireStatus);
		dest.writeByte(this.mDoorOpen);
		dest.writeByte(this.mCheckEngine);
		dest.writeByte(this.mTransmission);
		dest.writeByte(this.mAirBag);
		dest.writeByte(this.mCoolantTempStatus);
		dest.writeByte(this.mEpsStatus);
		dest.writeByte(this.mEspStatus);
		// This field closes the stream, so any field appended after it must also be read after it.
		dest.writeByte(this.mWiperMaintenancePosition);
	}

	private CarInfo(Parcel in) {
		// The reads mirror writeToParcel one for one. A missing, extra or reordered read shifts or
		// scrambles every later field.
		this.mDrivingMile = in.readInt();
		this.mDrivingMile1 = in.readInt();
		this.mDrivingMile2 = in.readInt();
		this.mDrivingMile3 = in.readInt();
		this.mCanDriverMileage = in.readInt();
		this.mCanDriverMileage2 = in.readInt();
		this.mCanDriverMileage3 = in.readInt();
		this.mElecPow1 = in.readFloat();
		this.mElecPow2 = in.readFloat();
		this.mElecPow3 = in.readFloat();
		this.mElecCanDriver1 = in.readInt();
		this.mElecCanDriver2 = in.readInt();
		this.mElecCanDriver3 = in.readInt();
		this.mTRIPAMile = in.readFloat();
		this.mTRIPBMile = in.readFloat();
		this.mInstantanSpeed = in.readInt();
		this.mEquallySpeed = in.readInt();
		this.mEquallySpeed2 = in.readInt();
		this.mEquallySpeed3 = in.readInt();
		this.mSpeedUnit = in.readByte();
		this.mDriverTime1 = in.readInt();
		this.mDriverTime2 = in.readInt();
		this.mDriverTime3 = in.readInt();
		this.mEngineSpeed = in.readInt();
		this.mCoolantTemp = in.readFloat();
		this.mInstantanOil = in.readFloat();
		this.mAverageOil = in.readFloat();
		this.mAverageOil2 = in.readFloat();
		this.mAverageOil3 = in.readFloat();
		this.mOilConsumptionUnit = in.readByte();
		this.mOilSurplus = in.readFloat();
		this.mOilLowWarning = in.readByte();
		this.mBatteryVoltage = in.readFloat();
		this.mElectric = in.readFloat();
		this.mBatteryVoltageStatus = in.readByte();
		// mBatteryCapacity is an int between byte fields. Its readInt pairs with the writeInt on
		// the writing side.
		this.mBatteryCapacity = in.readInt();
		this.mSafetyBelt = in.readByte();
		this.mFrontRightSafetyBelt = in.readByte();
		this.mHandbrake = in.readByte();
		this.mCleaningLiquid = in.readByte();
		this.mFrontLeftDoorLock = in.readInt();
		this.mFrontRightDoorLock = in.readInt();
		this.mBackLeftDoorLock = in.readInt();
		this.mBackRightDoorLock = in.readInt();
		this.mBackDoorLock = in.readInt();
		this.mHighbeam = in.readByte();
		this.mDippedheadlight = in.readByte();
		this.mBeforeFogLamps = in.readByte();
		this.mAfterFogLamps = in.readByte();
		this.mRightTurnSignal = in.readByte();
		this.mLeftTurnSignal = in.readByte();
		this.mHazardWarningSignal = in.readByte();
		this.mBigLamps = in.readByte();
		this.mSmallLamps = in.readByte();
		this.mLampWidthLight = in.readByte();
		this.mBackLight = in.readByte();
		this.mBrakeLight = in.readByte();
		this.mCautionLight = in.readByte();
		this.mComfurtableUnit = in.readByte();
		this.mComfurtableValue = in.readInt();
		this.mComfurtableMax = in.readByte();
		this.mCurrentMachineOil = in.readByte();
		this.mMileageUnit = in.readByte();
		this.mMachineOilCheckSign = in.readByte();
		this.mMachineOilCheckDay = in.readInt();
		this.mMachineOilCheckDaySign = in.readByte();
		this.mMachineOilCheckMile = in.readInt();
		this.mMachineOilCheckMileSign = in.readByte();
		this.mTireCheckSign = in.readByte();
		this.mTireCheckDay = in.readInt();
		this.mTireCheckDaySign = in.readByte();
		this.mTireCheckMile = in.readInt();
		this.mTireCheckMileSign = in.readByte();
		this.mCarCheckSign = in.readByte();
		this.mCarCheckMonth = in.readByte();
		this.mCarCheckDay = in.readInt();
		this.mCarCheckDaySign = in.readByte();
		this.mCarCheckMile = in.readInt();
		this.mCarCheckMileSign = in.readByte();
		this.mTempUnit = in.readByte();
		// readString returns null when the sender wrote a null string.
		this.mstrOuttemp = in.readString();
		this.mstrWaterTemp = in.readString();
		this.mCarInPm = in.readInt();
		this.mCarOutPm = in.readInt();
		this.mRainWipwerLevel = in.readByte();
		this.mAccStatus = in.readByte();
		this.mWaterTemp = in.readFloat();
		this.mTyrePulseData = in.readFloat();
		this.mTyrePulseData_LeftFront = in.readFloat();
		this.mTyrePulseData_RightFront = in.readFloat();
		this.mTyrePulseData_LeftBack = in.readFloat();
		this.mTyrePulseData_RightBack = in.readFloat();
		this.mCarKeyStatus = in.readByte();
		this.mRoadStatus = in.readByte();
		this.mTireStatus = in.readByte();
		this.mDoorOpen = in.readByte();
		this.mCheckEngine = in.readByte();
		this.mTransmission = in.readByte();
		this.mAirBag = in.readByte();
		this.mCoolantTempStatus = in.readByte();
		this.mEpsStatus = in.readByte();
		this.mEspStatus = in.readByte();
		// This is the last read, matching the last write of mWiperMaintenancePosition.
		this.mWiperMaintenancePosition = in.readByte();
	}

	/**
	 * Parcel looks up this static field to rebuild a CarInfo through the private constructor.
	 * newArray only allocates an array whose slots are null.
	 */
	public static final Creator<CarInfo> CREATOR = new Creator<CarInfo>() {
		@Override
		public CarInfo createFromParcel(Parcel source) {
			return new CarInfo(source);
		}

		@Override
		public CarInfo[] newArray(int size) {
			return new CarInfo[size];
		}
	};
	
	
	/**
	 * Copies from oldCar into newCar only these fields: speeds, engine speed, distances, fuel
	 * figures, energy figures, drive times, mileages, seat belts, handbrake, oil surplus, battery
	 * voltage, door locks, eight lamp bytes, tyre data, and the key, road and tyre status. Every
	 * other field of newCar keeps its own value, for example mCoolantTemp or mstrOuttemp. A null
	 * argument throws NullPointerException at the first assignment.
	 */
	public static void   copyValue(CarInfo oldCar, CarInfo newCar) {
		newCar.mInstantanSpeed = oldCar.mInstantanSpeed;
    	newCar.mEquallySpeed = oldCar.mEquallySpeed;
    	newCar.mEquallySpeed2 = oldCar.mEquallySpeed2;
		newCar.mEquallySpeed3 = oldCar.mEquallySpeed3;

    	newCar.mEngineSpeed = oldCar.mEngineSpeed;
    	newCar.mDrivingMile = oldCar.mDrivingMile;
    	newCar.mDrivingMile1 = oldCar.mDrivingMile1;
    	newCar.mDrivingMile2 = oldCar.mDrivingMile2;
		newCar.mDrivingMile3 = oldCar.mDrivingMile3;

    	newCar.mInstantanOil = oldCar.mInstantanOil;
    	newCar.mAverageOil = oldCar.mAverageOil;
		newCar.mAverageOil2 = oldCar.mAverageOil2;
    	newCar.mAverageOil3 = oldCar.mAverageOil3;

    	newCar.mElecPow1 = oldCar.mElecPow1;
		newCar.mElecPow2 = oldCar.mElecPow2;
		newCar.mElecPow3 = oldCar.mElecPow3;

		newCar.mDriverTime1 = oldCar.mDriverTime1;
		newCar.mDriverTime2 = oldCar.mDriverTime2;
		newCar.mDriverTime3 = oldCar.mDriverTime3;

		newCar.mCanDriverMileage = oldCar.mCanDriverMileage;
		newCar.mCanDriverMileage2 = oldCar.mCanDriverMileage2;
		newCar.mCanDriverMileage3 = oldCar.mCanDriverMileage3;

		newCar.mElecCanDriver1 = oldCar.mElecCanDriver1;
		newCar.mElecCanDriver2 = oldCar.mElecCanDriver2;
		newCar.mElecCanDriver3 = oldCar.mElecCanDriver3;

		// Both seat belts and the handbrake are copied. Afterwards,
		// newCar.isCarInfoStatusNotEquals(oldCar) returns false.
		newCar.mFrontRightSafetyBelt = oldCar.mFrontRightSafetyBelt;
    	newCar.mSafetyBelt = oldCar.mSafetyBelt;
    	newCar.mHandbrake = oldCar.mHandbrake;

    	// Oil surplus and battery voltage are copied. mBatteryVoltageStatus and mElectric are not.
    	newCar.mOilSurplus = oldCar.mOilSurplus;
    	newCar.mBatteryVoltage = oldCar.mBatteryVoltage;
    	
		newCar.mFrontLeftDoorLock = oldCar.mFrontLeftDoorLock;
		newCar.mFrontRightDoorLock = oldCar.mFrontRightDoorLock;
		newCar.mBackLeftDoorLock = oldCar.mBackLeftDoorLock;
		newCar.mBackRightDoorLock = oldCar.mBackRightDoorLock;
		newCar.mBackDoorLock = oldCar.mBackDoorLock;

		// Only these eight lamp bytes are copied. mBigLamps, mSmallLamps, mBackLight, mBrakeLight
		// and mCautionLight stay as newCar had them.
		newCar.mHighbeam = oldCar.mHighbeam;
		newCar.mDippedheadlight = oldCar.mDippedheadlight;
		newCar.mBeforeFogLamps = oldCar.mBeforeFogLamps;
		newCar.mAfterFogLamps = oldCar.mAfterFogLamps;
		newCar.mLampWidthLight = oldCar.mLampWidthLight;
		newCar.mHazardWarningSignal = oldCar.mHazardWarningSignal;
		newCar.mRightTurnSignal = oldCar.mRightTurnSignal;
		newCar.mLeftTurnSignal = oldCar.mLeftTurnSignal;

		newCar.mTyrePulseData = oldCar.mTyrePulseData;
		newCar.mTyrePulseData_LeftFront = oldCar.mTyrePulseData_LeftFront;
		newCar.mTyrePulseData_RightFront = oldCar.mTyrePulseData_RightFront;
		newCar.mTyrePulseData_LeftBack = oldCar.mTyrePulseData_LeftBack;
		newCar.mTyrePulseData_RightBack = oldCar.mTyrePulseData_RightBack;

		// The three status bytes are copied. The others, such as mCheckEngine or mAirBag, are not.
		newCar.mCarKeyStatus = oldCar.mCarKeyStatus;
		newCar.mRoadStatus = oldCar.mRoadStatus;
		newCar.mTireStatus = oldCar.mTireStatus;
	}

	/**
	 * Returns the raw field. -1 means the value was never set or the sender sent -1.
	 */
	public byte getmBatteryVoltageStatus() {
		return mBatteryVoltageStatus;
	}
	public byte getmSafetyBelt() {
		return mSafetyBelt;
	}
	public byte getmHandbrake() {
		return mHandbrake;
	}
	/**
	 * This getter starts at -1 like mSafetyBelt, because mCleaningLiquid has a -1 initializer.
	 */
	public byte getmCleaningLiquid() {
		return mCleaningLiquid;
	}
	/**
	 * This default is 0, not -1, because mCarKeyStatus has no initializer.
	 */
	public byte getmCarKeyStatus() {
		return mCarKeyStatus;
	}
	public byte getmRoadStatus() {
		return mRoadStatus;
	}
	public byte getmTireStatus() {
		return mTireStatus;
	}
	/**
	 * Returns the stored int, which is -1 unless it was set or carried by copyValue.
	 */
	public int getmDrivingMile() {
		return mDrivingMile;
	}
	/**
	 * mCheckEngine has no initializer, so this getter and the getters below return 0 until the
	 * field is set. None of these fields is carried by copyValue.
	 */
	public byte getmCheckEngine() {
		return mCheckEngine;
	}

	public byte getmTransmission() {
		return mTransmission;
	}

	public byte getmAirBag() {
		return mAirBag;
	}

	public byte getmCoolantTempStatus() {
		return mCoolantTempStatus;
	}

	public byte getmEpsStatus() {
		return mEpsStatus;
	}
	public byte getmEspStatus() {
		return mEspStatus;
	}
}
