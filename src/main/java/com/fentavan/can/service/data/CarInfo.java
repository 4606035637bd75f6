/*
 * Holds one snapshot of vehicle readings and switch states as public mutable fields. Many numeric
 * and status fields start at -1, while the rest start at the Java defaults of 0, null, or "" for
 * the plate string. The object crosses process boundaries as an Android Parcelable: writeToParcel
 * writes the fields in a fixed sequence, the private Parcel constructor reads them back in that
 * same sequence, and CREATOR is the entry point the platform calls to rebuild an instance.
 * copyValue moves a chosen subset of readings from one instance to another.
 * isCarInfoStatusNotEquals compares only two of the status fields.
 */
package com.fentavan.can.service.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Nothing in the class validates or clamps values, so any range or unit meaning rests on whoever
 * assigns the fields. Unit bytes such as mSpeedUnit and mOilConsumptionUnit sit beside the values
 * they qualify and travel with them through the parcel.
 */
public class CarInfo implements Parcelable {
	/** 雨刷维护位置 */
	public byte mWiperMaintenancePosition;
	/** 总里程 */
	public int mDrivingMile = -1;
	/** 里程 */
	public int mDrivingMile1 = -1;
	/** 里程2 */
	public int mDrivingMile2 = -1;
	/** 里程3 */
	public int mDrivingMile3 = -1;
	/** 能行驶里程 */
	public int mCanDriverMileage = -1;
	/** 能行驶里程2 */
	public int mCanDriverMileage2 = -1;
	/** 能行驶里程3 */
	public int mCanDriverMileage3 = -1;
	/** 电量1 */
    public float mElecPow1 = -1f;
	/** 电量2*/
	public float mElecPow2= -1f;
	/** 电量3 */
	public float mElecPow3=-1f;
	/** 电量1可行驶里程 */
	public int mElecCanDriver1 = -1;
	/** 电量2可行驶里程 */
	public int mElecCanDriver2 = -1;
	/** 电量3可行驶里程 */
	public int mElecCanDriver3 = -1;
	/** TRIPAMile*/
	public float mTRIPAMile= -1f;
	/** TRIPBMile */
	public float mTRIPBMile = -1f;
	/** 即时速度 */
	public int mInstantanSpeed = -1;
	/** 平均速度 */
	public int mEquallySpeed = -1;
	/** 平均速度2 */
	public int mEquallySpeed2 = -1;
	/** 平均速度3 */
	public int mEquallySpeed3 = -1;
	/** 速度单位 0:Km 1:P */
	public byte mSpeedUnit;
	/** 驾驶时间 */
	public int mDriverTime1 = -1;
	/** 驾驶时间2 */
	public int mDriverTime2 = -1;
	/** 驾驶时间3 */
	public int mDriverTime3 = -1;
	/** 发动机转速 */
	public int mEngineSpeed = -1;
	/** 即时油耗 */
	public float mInstantanOil = -1f;
	/** 平均油耗 */
	public float mAverageOil = -1f;
	/** 平均油耗2*/
	public float mAverageOil2 = -1f;
	/** 平均油耗3 */
	public float mAverageOil3 = -1f;
	/** 油耗单位 */
	/* 0:L/100km 1:L/H 2:Mpg 3:Km/L 4:L/1000 km km/kg*/
	public byte mOilConsumptionUnit;
	/** 剩余油量 */
	public float mOilSurplus = -1f;
	/** 是否报警 */
	public byte mOilLowWarning;
	/** 电池电压 */
	public float mBatteryVoltage = -1f;
	/** 电平 */
	public float mElectric = -1f;
	/** 电池电压报警 */
	public byte mBatteryVoltageStatus;
	/** 电池容量 */
	public int mBatteryCapacity = -1;
	/** 左前安全带 */
	public byte mSafetyBelt = -1;
	/** 右前安全带 */
	public byte mFrontRightSafetyBelt = -1;
	/** 手刹 */
	public byte mHandbrake = -1;
	/** 清洗液报警 */
	public byte mCleaningLiquid;
	/** 左前门 */
	public int mFrontLeftDoorLock = -1;
	/** 右前门 */
	public int mFrontRightDoorLock = -1;
	/** 左后门 */
	public int mBackLeftDoorLock = -1;
	/** 右后门 */
	public int mBackRightDoorLock = -1;
	/** 后门 */
	public int mBackDoorLock;
	/** 远光灯 */
	public byte mHighbeam = -1;
	/** 近光灯 */
	public byte mDippedheadlight = -1;
	/** 前雾灯 */
	public byte mBeforeFogLamps = -1;
	/** 后雾灯 */
	public byte mAfterFogLamps = -1;
	/** 右转向灯 */
	public byte mRightTurnSignal = -1;
	/** 左转向灯 */
	public byte mLeftTurnSignal = -1;
	/** 危险报警 */
	public byte mHazardWarningSignal = -1;
	/** 大灯 */
	public byte mBigLamps = -1;
	/** 小灯 */
	public byte mSmallLamps = -1;
	/** 宽度灯 */
	public byte mLampWidthLight = -1;
	/** 倒车灯 */
	public byte mBackLight = -1;
	/** 刹车灯 */
	public byte mBrakeLight = -1;
	/** 警告灯 */
	public byte mCautionLight = -1;
	/** 舒适单位 */
	/*
	0: Daily Comfort Strategy
	1 : Thriftiness
	2 : Brake Frequency Statistics
	 */
	public byte mComfurtableUnit;
	/** 舒适值*/
	public int mComfurtableValue;
	/** 最大舒适值 */
	public byte mComfurtableMax;
	/** 当前机油尺 */
	/*
	0:Low Oil Warning
	1:Oil Test MODE
	2:Oil Test Start
	3:Oil Test Running
	4:Oil Test Finish
	5:Revision Time
	6:Revision Soon
	7:Over Revision Time
	 */
	public byte mCurrentMachineOil;
	/** 保养里程单位 */
	/*
	0:km
	1:mile
	 */
	public byte mMileageUnit;
	/** 机油尺测试条件 */
	public byte mMachineOilTestCondition;
	/** 机油尺百分比 */
	public int mMachineOilPercent;
	/** 最近一次机油尺检查年分 */
	public int mMachineOilCheckYear;
	/** 最近一次机油尺检查月分 */
	public byte mMachineOilCheckMonth;
	/** 最近一次机油尺检查天数 */
	public int mMachineOilCheckDay;
	/** 最近一次机油尺检查天数进程 */
	public byte mMachineOilCheckDaySign;
	/** 最近一次机油尺检查里程 */
	public int mMachineOilCheckMile;
	/** 最近一次机油尺检查里程进程 */
	public byte mMachineOilCheckMileSign;
	/** 最近一次车检查年分 */
	public int mCarCheckYear;
	/** 最近一次车检查月分 */
	public byte mCarCheckMonth;
	/** 最近一次车检查天数 */
	public int mCarCheckDay;
	/** 最近一次车检查天数进程 */
	public byte mCarCheckDaySign;
	/** 最近一次车检查里程 */
	public int mCarCheckMile;
	/** 最近一次车检查里程进程 */
	public byte mCarCheckMileSign;
	/** 最近一次刹车检查年分 */
	public int mBrakeFluidCheckYear;
	/** 最近一次刹车检查月分 */
	public byte mBrakeFluidCheckMonth;
	/** 最近一次尾气检查年分 */
	public int mEndGasCheckYear;
	/** 最近一次尾气检查月分 */
	public byte mEndGasCheckMonth;
	/** 温度单位 0:°C 1:°F */
	public byte mTempUnit;
	/** 车外温度 */
	public String mstrOuttemp = null;
	/** 水箱温度 */
	public String mstrWaterTemp = null;
	/** 进气口温度 */
	public int mCarInPm;
	/** 出气口温度 */
	public int mCarOutPm;
	/** 气压 */
	public float mAirPress;
	/** 海拔 */
	public float mAltitude;
	/** 方向 */
	public int mSlopeOrientation;
	/** 倾斜角度 */
	public int mSlopeDegrees;
	/** 负载率 */
	public int mtorqueRatio;
	/** 倾斜方向 */
	public int mLeanOrientation;
	/** 倾斜角度 */
	public int mLeanDegrees;
	/** 拖车指数 */
	public int mtrailer;
	/** 冷媒温度 */
	public float mCoolantTemp;
	/** 传动温度 */
	public float mTransmissionTemp;
	/** 方向盘的角度 */
	public float mSWCAngle;
	/** 车牌 */
	public String mStrVehicheNumber = "";
	/** 雨刷器光敏雨传感器级别 0:OFF 1:1 档 2:2 档 3:3 档 */
	public byte mRainWipwerLevel;
	/** ACC 状态 */
	public byte mAccStatus;
	/** 水温 */
	public float mWaterTemp;
	/**
	 * These tyre fields have no initializer, so a new instance holds 0f rather than the -1 used by
	 * most readings. A 0 here cannot be told apart from a real zero. Both the parcel and copyValue
	 * carry these fields.
	 */
	public float mTyrePulseData;
	public float mTyrePulseData_LeftFront;
	public float mTyrePulseData_RightFront;
	public float mTyrePulseData_LeftBack;
	public float mTyrePulseData_RightBack;

	/**
	 * Returns true only when the argument is non-null and either mSafetyBelt or mHandbrake
	 * differs. A null argument gives false, the same answer as two equal instances. Every other
	 * field is ignored, including mFrontRightSafetyBelt. For example, this.mHandbrake = 1 and
	 * carinfo.mHandbrake = 0 gives true even if all the belts match.
	 */
	public boolean isCarInfoStatusNotEquals(CarInfo carinfo) {
		if (carinfo != null) {
			if (mSafetyBelt != carinfo.mSafetyBelt
					|| mHandbrake != carinfo.mHandbrake) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}

	}

	@Override
	public int describeContents() {
		// Returns 0 because only primitives and strings are written, with no file descriptors or
		// other special objects.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Parcel stores values without names or tags, so this write sequence must match the reads
		// in CarInfo(Parcel) one for one in both order and type. Adding, removing or moving a
		// field on only one side shifts every later value. An int would then be read as a float or
		// a byte, and the string reads would land on the wrong bytes.
		dest.writeInt(mDrivingMile);
		dest.writeInt(mDrivingMile1);
		dest.writeInt(mDrivingMile2);
		dest.writeInt(mDrivingMile3);

		dest.writeInt(mCanDriverMileage);
		dest.writeInt(mCanDriverMileage2);
		dest.writeInt(mCanDriverMileage3);

		dest.writeFloat(mElecPow1);
		dest.writeFloat(mElecPow2);
		dest.writeFloat(mElecPow3);
		
		dest.writeInt(mElecCanDriver1);
		dest.writeInt(mElecCanDriver2);
		dest.writeInt(mElecCanDriver3);

		dest.writeFloat(mTRIPAMile);
		dest.writeFloat(mTRIPBMile);

		dest.writeInt(mInstantanSpeed);
		dest.writeInt(mEquallySpeed);
		dest.writeInt(mEquallySpeed2);
		dest.writeInt(mEquallySpeed3);
		// The speed unit is written right after the four speed values; the reader expects it at
		// exactly this position.
		dest.writeByte(mSpeedUnit);

		dest.writeInt(mDriverTime1);
		dest.writeInt(mDriverTime2);
		dest.writeInt(mDriverTime3);

		dest.writeInt(mEngineSpeed);

		dest.writeFloat(mInstantanOil);
		dest.writeFloat(mAverageOil);
		dest.writeFloat(mAverageOil2);
		dest.writeFloat(mAverageOil3);
		dest.writeByte(mOilConsumptionUnit);
		dest.writeFloat(mOilSurplus);

		dest.writeByte(mOilLowWarning);

		dest.writeFloat(mBatteryVoltage);
		dest.writeFloat(mElectric);

		dest.writeByte(mBatteryVoltageStatus);
		dest.writeInt(mBatteryCapacity);

		// The belt, handbrake and lamp bytes default to -1, so that value survives the round trip
		// as -1 rather than 0.
		dest.writeByte(mSafetyBelt);
		dest.writeByte(mFrontRightSafetyBelt);
		dest.writeByte(mHandbrake);
		dest.writeByte(mCleaningLiquid);

		dest.writeInt(mFrontLeftDoorLock);
		dest.writeInt(mFrontRightDoorLock);
		dest.writeInt(mBackLeftDoorLock);
		dest.writeInt(mBackRightDoorLock);
		dest.writeInt(mBackDoorLock);

		dest.writeByte(mHighbeam);
		dest.writeByte(mDippedheadlight);
		dest.writeByte(mBeforeFogLamps);
		dest.writeByte(mAfterFogLamps);
		dest.writeByte(mRightTurnSignal);
		dest.writeByte(mLeftTurnSignal);
		dest.writeByte(mHazardWarningSignal);
		dest.writeByte(mBigLamps);
		dest.writeByte(mSmallLamps);
		dest.writeByte(mLampWidthLight);
		dest.writeByte(mBackLight);
		dest.writeByte(mBrakeLight);
		dest.writeByte(mCautionLight);

		dest.writeByte(mComfurtableUnit);
		dest.writeInt(mComfurtableValue);

		dest.writeByte(mComfurtableMax);

		dest.writeByte(mCurrentMachineOil);
		dest.writeByte(mMileageUnit);
		dest.writeByte(mMachineOilTestCondition);
		dest.writeInt(mMachineOilPercent);

		dest.writeInt(mMachineOilCheckYear);
		dest.writeByte(mMachineOilCheckMonth);

		dest.writeInt(mMachineOilCheckDay);
		dest.writeByte(mMachineOilCheckDaySign);

		dest.writeInt(mMachineOilCheckMile);
		dest.writeByte(mMachineOilCheckMileSign);

		dest.writeInt(mCarCheckYear);
		dest.writeByte(mCarCheckMonth);

		dest.writeInt(mCarCheckDay);
		dest.writeByte(mCarCheckDaySign);

		dest.writeInt(mCarCheckMile);
		dest.writeByte(mCarCheckMileSign);

		dest.writeInt(mBrakeFluidCheckYear);
		dest.writeByte(mBrakeFluidCheckMonth);

		dest.writeInt(mEndGasCheckYear);
		dest.writeByte(mEndGasCheckMonth);

		dest.writeByte(mTempUnit);
		// Parcel.writeString accepts null, so these two temperature strings, which default to
		// null, come back as null on the other side. mStrVehicheNumber defaults to "", so it
		// normally arrives as an empty string.
		dest.writeString(mstrOuttemp);
		dest.writeString(mstrWaterTemp);
		dest.writeInt(mCarInPm);
		dest.writeInt(mCarOutPm);
		dest.writeFloat(mAirPress);
		dest.writeFloat(mAltitude);
		dest.writeInt(mSlopeOrientation);
		dest.writeInt(mSlopeDegrees);
		dest.writeInt(mtorqueRatio);
		dest.writeInt(mLeanOrientation);
		dest.writeInt(mLeanDegrees);
		dest.writeInt(mtrailer);
		dest.writeFloat(mCoolantTemp);
		dest.writeFloat(mTransmissionTemp);
		dest.writeFloat(mSWCAngle);
		dest.writeString(mStrVehicheNumber);
		dest.writeByte(mRainWipwerLevel);
		dest.writeByte(mAccStatus);
		dest.writeFloat(mWaterTemp);
		dest.writeFloat(mTyrePulseData);
		dest.writeFloat(mTyrePulseData_LeftFront);
		dest.writeFloat(mTyrePulseData_RightFront);
		dest.writeFloat(mTyrePulseData_LeftBack);
		dest.writeFloat(mTyrePulseData_RightBack);
		// mWiperMaintenancePosition is declared first in the class but written last here. Its read
		// at the end of the constructor must stay last to match.
		dest.writeByte(mWiperMaintenancePosition);
	}

	/**
	 * Called through CREATOR. The field initializers run first and are then overwritten, because
	 * every field written by writeToParcel is read back here. The Parcel must have been produced
	 * by writeToParcel of this same field layout; otherwise the values come out scrambled or the
	 * reads run past the data.
	 */
	private CarInfo(Parcel in) {
		mDrivingMile = in.readInt();
		mDrivingMile1 = in.readInt();
		mDrivingMile2 = in.readInt();
		mDrivingMile3 = in.readInt();

		mCanDriverMileage = in.readInt();
		mCanDriverMileage2 = in.readInt();
		mCanDriverMileage3 = in.readInt();

		mElecPow1 = in.readFloat();
		mElecPow2 = in.readFloat();
		mElecPow3 = in.readFloat();

		mElecCanDriver1 = in.readInt();
		mElecCanDriver2 = in.readInt();
		mElecCanDriver3 = in.readInt();

		mTRIPAMile = in.readFloat();
		mTRIPBMile = in.readFloat();

		mInstantanSpeed = in.readInt();
		mEquallySpeed = in.readInt();
		mEquallySpeed2 = in.readInt();
		mEquallySpeed3 = in.readInt();
		// Matches the writeByte of mSpeedUnit. Moving either side breaks every field after it.
		mSpeedUnit = in.readByte();

		mDriverTime1 = in.readInt();
		mDriverTime2 = in.readInt();
		mDriverTime3 = in.readInt();

		mEngineSpeed = in.readInt();

		mInstantanOil = in.readFloat();
		mAverageOil = in.readFloat();
		mAverageOil2 = in.readFloat();
		mAverageOil3 = in.readFloat();
		mOilConsumptionUnit = in.readByte();

		mOilSurplus = in.readFloat();

		mOilLowWarning = in.readByte();

		mBatteryVoltage = in.readFloat();
		mElectric = in.readFloat();

		mBatteryVoltageStatus = in.readByte();

		mBatteryCapacity = in.readInt();

		mSafetyBelt = in.readByte();
		mFrontRightSafetyBelt = in.readByte();
		mHandbrake = in.readByte();
		mCleaningLiquid = in.readByte();

		mFrontLeftDoorLock = in.readInt();
		mFrontRightDoorLock = in.readInt();
		mBackLeftDoorLock = in.readInt();
		mBackRightDoorLock = in.readInt();
		mBackDoorLock = in.readInt();

		mHighbeam = in.readByte();
		mDippedheadlight = in.readByte();
		mBeforeFogLamps = in.readByte();
		mAfterFogLamps = in.readByte();
		mRightTurnSignal = in.readByte();
		mLeftTurnSignal = in.readByte();
		mHazardWarningSignal = in.readByte();
		mBigLamps = in.readByte();
		mSmallLamps = in.readByte();
		mLampWidthLight = in.readByte();
		mBackLight = in.readByte();
		mBrakeLight = in.readByte();
		mCautionLight = in.readByte();

		mComfurtableUnit = in.readByte();
		mComfurtableValue = in.readInt();

		mComfurtableMax = in.readByte();

		mCurrentMachineOil = in.readByte();
		mMileageUnit = in.readByte();
		mMachineOilTestCondition = in.readByte();
		mMachineOilPercent = in.readInt();
		mMachineOilCheckYear = in.readInt();
		mMachineOilCheckMonth = in.readByte();
		mMachineOilCheckDay = in.readInt();
		mMachineOilCheckDaySign = in.readByte();
		mMachineOilCheckMile = in.readInt();
		mMachineOilCheckMileSign = in.readByte();

		mCarCheckYear = in.readInt();
		mCarCheckMonth = in.readByte();
		mCarCheckDay = in.readInt();
		mCarCheckDaySign = in.readByte();
		mCarCheckMile = in.readInt();
		mCarCheckMileSign = in.readByte();

		mBrakeFluidCheckYear = in.readInt();
		mBrakeFluidCheckMonth = in.readByte();

		mEndGasCheckYear = in.readInt();
		mEndGasCheckMonth = in.readByte();

		mTempUnit = in.readByte();
		// readString returns null where null was written, which keeps the null default of these
		// fields intact across processes.
		mstrOuttemp = in.readString();
		mstrWaterTemp = in.readString();
		mCarInPm = in.readInt();
		mCarOutPm = in.readInt();
		mAirPress = in.readFloat();
		mAltitude = in.readFloat();
		mSlopeOrientation = in.readInt();
		mSlopeDegrees = in.readInt();
		mtorqueRatio = in.readInt();
		mLeanOrientation = in.readInt();
		mLeanDegrees = in.readInt();
		mtrailer = in.readInt();
		mCoolantTemp = in.readFloat();
		mTransmissionTemp = in.readFloat();
		mSWCAngle = in.readFloat();
		mStrVehicheNumber = in.readString();
		mRainWipwerLevel = in.readByte();
		mAccStatus = in.readByte();
		mWaterTemp = in.readFloat();
		mTyrePulseData = in.readFloat();
		mTyrePulseData_LeftFront = in.readFloat();
		mTyrePulseData_RightFront = in.readFloat();
		mTyrePulseData_LeftBack = in.readFloat();
		mTyrePulseData_RightBack = in.readFloat();
		// Last read, paired with the last write of mWiperMaintenancePosition.
		mWiperMaintenancePosition = in.readByte();
	}

	/**
	 * Leaves every field at its declared default: -1 for most readings and statuses, 0 for unit,
	 * maintenance, environment and tyre fields, null for the two temperature strings, and "" for
	 * the plate.
	 */
	public CarInfo() {

	}

	/**
	 * Android looks up a public static field named CREATOR to unparcel this type, so the name and
	 * modifiers must stay as they are.
	 */
	public static final Creator<CarInfo> CREATOR = new Creator<CarInfo>() {
		@Override
		public CarInfo createFromParcel(Parcel source) {
			// Delegates to the private constructor, which carries the read order.
			return new CarInfo(source);
		}

		@Override
		public CarInfo[] newArray(int size) {
			// Returns an array of the requested length with every slot null; the platform fills
			// the slots afterwards.
			return new CarInfo[size];
		}
	};

	/**
	 * copy value from old car to new car
	 */
	public static void copyValue(CarInfo oldCar, CarInfo newCar) {
		// Copies only running readings: speeds, mileages, fuel and electric consumption, drive
		// times, ranges, belts, handbrake, fuel left, battery voltage, door locks, some lamps and
		// tyre data. All other fields of newCar keep their current values. These include the unit
		// bytes, warnings, maintenance dates, temperatures and strings. A speed can therefore be
		// copied without mSpeedUnit and end up paired with newCar's own unit. Both arguments are
		// dereferenced, so passing null for either throws NullPointerException.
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

		// Both front belts and the handbrake are copied, even though isCarInfoStatusNotEquals
		// compares only mSafetyBelt and mHandbrake.
		newCar.mFrontRightSafetyBelt = oldCar.mFrontRightSafetyBelt;
		newCar.mSafetyBelt = oldCar.mSafetyBelt;
		newCar.mHandbrake = oldCar.mHandbrake;
		// Fuel left and battery voltage are copied, but their warning bytes, mOilLowWarning and
		// mBatteryVoltageStatus, are not.
		newCar.mOilSurplus = oldCar.mOilSurplus;
		newCar.mBatteryVoltage = oldCar.mBatteryVoltage;

		newCar.mFrontLeftDoorLock = oldCar.mFrontLeftDoorLock;
		newCar.mFrontRightDoorLock = oldCar.mFrontRightDoorLock;
		newCar.mBackLeftDoorLock = oldCar.mBackLeftDoorLock;
		newCar.mBackRightDoorLock = oldCar.mBackRightDoorLock;
		newCar.mBackDoorLock = oldCar.mBackDoorLock;

		// Only eight of the thirteen lamp fields are copied. mBigLamps, mSmallLamps, mBackLight,
		// mBrakeLight and mCautionLight keep newCar's values.
		newCar.mHighbeam = oldCar.mHighbeam;
		newCar.mDippedheadlight = oldCar.mDippedheadlight;
		newCar.mBeforeFogLamps = oldCar.mBeforeFogLamps;
		newCar.mAfterFogLamps = oldCar.mAfterFogLamps;
		newCar.mLampWidthLight = oldCar.mLampWidthLight;
		newCar.mHazardWarningSignal = oldCar.mHazardWarningSignal;
		newCar.mRightTurnSignal = oldCar.mRightTurnSignal;
		newCar.mLeftTurnSignal = oldCar.mLeftTurnSignal;

		// The five tyre values are copied together, so newCar gets a consistent set from a single
		// source.
		newCar.mTyrePulseData = oldCar.mTyrePulseData;
		newCar.mTyrePulseData_LeftFront = oldCar.mTyrePulseData_LeftFront;
		newCar.mTyrePulseData_RightFront = oldCar.mTyrePulseData_RightFront;
		newCar.mTyrePulseData_LeftBack = oldCar.mTyrePulseData_LeftBack;
		newCar.mTyrePulseData_RightBack = oldCar.mTyrePulseData_RightBack;

	}
}
