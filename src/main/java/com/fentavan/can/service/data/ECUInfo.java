/*
 * Plain holder for trip computer, fuel and hybrid or electric drive data; callers assign and read
 * its public fields directly, and it has no methods of its own.
 */
package com.fentavan.can.service.data;

public class ECUInfo {
    public int mType;           //类型
    public int mAverageOilConsumption;  //平均油耗值
    public byte mAverageOilConsumptionUnit;  //平均油耗单位
    public int mHistoryAverageOilConsumption;  //平均历史油耗值
    public byte mCurrentAndHistoryAverageOilConsumptionUnit;  //平均历史油耗单位
    public int mCurrentAverageOilConsumption;   //平均当前油耗值
    /**
     * Each instance allocates its own 30-slot array, so valid indexes run from 0 to 29 and the
     * length is fixed at construction.
     */
    public int[] mMinuteOilConsumption = new int[30]; //30分用油量
    public int mInstantOilConsumption;  //瞬时油耗
    public byte mInstantOilConsumptionUnit;
    public float mCurrentOilConsumption;  //当前油耗
    public int mCurrentSpeed;
    /**
     * The fields without a suffix and those ending in 2 and 3 form three parallel groups of speed,
     * range, time and mileage.
     */
    public int mAverageSpeed;      //1车速
    public int mCanDriverMileage;  //1续航里程
    public byte mCanDriverMileageUnit;//1续航里程单位
    public int mDriverTime1;//1行驶时间
    public int mDriverMileage1;//1行驶里程
    public int mTRIPAMile;
    public int mAverageSpeed2;//2车速
    public int mCanDriverMileage2;//2续航里程
    public int mDriverTime2;//2行驶时间
    public int mDriverMileage2;//2行驶里程
    public int mAverageSpeed3;//3车速
    public int mCanDriverMileage3;//3续航里程
    public int mDriverTime3;//3行驶时间
    public int mDriverMileage3;//3行驶里程
    public int mEnergyStatistic;//能量包
    /**
     * Starts at -1 while every other numeric field starts at 0, so -1 can mark a remaining range
     * that has not been set.
     */
    public int mDistanceMileage = -1;//剩余里程
    public int mCarStatus1;
    public int mCarStatus2;
    public int mEnegyRecycleValue;
    public int mComfurtableValue;
    /**
     * The six numbered float averages are separate from the int mAverageOilConsumption and its
     * unit byte.
     */
    public float mAverageOilConsumption1;
    public float mAverageOilConsumption2;
    public float mAverageOilConsumption3;
    public float mAverageOilConsumption4;
    public float mAverageOilConsumption5;
    public float mAverageOilConsumption6;

    public byte mOilConsumptionMileage;
    public byte mOilConsumptionUnit;//耗电时距
    public float mWayDistance;
    public byte mPowerConsumptionUnit;//耗电单位
    public float mPowerConsumption;
    public String mStartStopTime;
    public float mElectricalCurrent;//电流
    public byte mMileageUnit;

    /**
     * The seven drive-path bytes are independent fields, so any combination of them can be set at
     * once.
     */
    public byte mEngineDriveWheel;//引擎驱动车轮
    public byte mMotoDriveWheel;//电机驱动车轮
    public byte mMotoDriveBattery;//电机驱动电池
    public byte mWheelDriveMoto;//车轮驱动电机
    public byte mEngineDriveMoto;//引擎驱动电机
    public byte mBatteryDriveMoto;//电池驱动电机
    public byte mOilElectricMixMotorcycle;//油电混合汽车

    public float mBatteryTempMax;//电池最高温度
    public float mBatteryTempMin;//电池最低温度
    /**
     * The cell voltage extremes and mBatteryTemp are Strings, unlike the float temperature and
     * voltage fields around them.
     */
    public String mBatteryVoltageMax;//最高电压单体电池
    public String mBatteryVoltageMin;//最低电压单体电池
    public float mBatteryCapacity;//电池容量
    public String mBatteryTemp;//电池温度
    public float mBatteryVoltage;//电池电压
    public float mMotorTemp;//电机温度
    public float mMotorControllerTemp;//电机控制器温度
    public float mMotorSpeed;//电机速度
    public float mMotorPower;//电机功率
}
