/*
 * Plain holder for battery, charging and motor readings, most of them kept as strings. It has no
 * methods and is not Parcelable, so callers set and read the public fields directly. Most strings
 * start empty, but controlledInputVoltage, motorPower, phaseCurrent and mSpeed start as null, so
 * readers must handle both.
 */
package com.fentavan.can.service.data;

public class BatteryInfo {
  public interface SettingType {
    byte EnergyLevel = 1;
    byte Ipedal = 2;
  }

  public byte mSettingType;


  public String controlledInputVoltage;
  public float  motorTorque;
  public String motorPower;
  public String phaseCurrent;

  public String mBatteryTotalVoltage = "";
  public String mBatteryTotalElectricity = "";  // 总电流
  public String mBatterySOC = "";   // SOC
  public String mBatteryHighSingleVoltage = ""; // 最高单体电池电压
  public String mBatteryHighSingleVoltageSerai = "";    // 最高电压单体电池序号
  public String mBatteryLowSingleVoltage = "";  // 最低单体电池电压
  public String mBatteryLowSingleVoltageSerai = ""; // 最低电压单体电池序号
  public String mBatteryHighTemp = "";  // 最高电池单体温度
  public String mBatteryHighTempSerai = ""; // 最高温度单体电池序号
  public String mBatteryLowTemp = "";   // 最低电池单体温度
  public String mBatteryLowTempSerai = ""; // 最低温度单体电池序号
  public String mDynamoControlTemp = "";    // Temp
  public String mDynamoTemp = "";   // Temp
  public int      mElecZeroPercent;
  public byte mChargingConnectionStatus;  // 充电连接状态
  public byte mChargingStatus;    // 充电状态
  public byte mRunStatus;   // 运行状态
  public byte mChargingMode;  // 充电模式
  public byte mBatteryLevel;  //当前电池电量等级
  public float mElecDriverMilage;

  /**
   * These arrays have fixed lengths of 15 and 16 entries; writing beyond them throws
   * ArrayIndexOutOfBoundsException.
   */
  public int[] mTroubleBatteryArray = new int[15];
  public int[] mTroubleElectricArray = new int[16];

  public float mElecCanDriver;
  public float mElecZeroDriver;
  /**
   * Start and end times are split into hour and minute bytes; mStartTimeStr is a separate string
   * and is not derived from them in this class.
   */
  public byte mEndHour;
  public byte mEndMintue;
  public byte mEndPercent;
  public byte mStartHour;
  public byte mStartMintue;

  public String mStartTimeStr = "";
  public float mBatteryCanDriver;
  public byte mEnergyLevel;
  public byte mEnergyState;
  public byte mIpedal;

  public byte mChargeCycleDate;

  public String mSpeed;
}
