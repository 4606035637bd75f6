/*
 * Holds one snapshot of tire pressure monitoring data and passes it between components as an
 * Android Parcelable. The snapshot covers per-wheel pressure, temperature, sensor battery, alarm
 * codes and reference pressures, plus the unit, mode and capability flags that say how those
 * values apply. The nested interfaces only hold byte codes for the setting, unit, alarm and mode
 * fields. writeToParcel flattens every field in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. All data fields are public, so callers fill
 * and read them directly as well as through the getters.
 */
package com.fentavan.can.service.data;

import android.os.Parcel;
import android.os.Parcelable;

public class TPMSInfo implements Parcelable {

    /**
     * Codes stored in mSettingType. Members of an interface are implicitly public static final, so
     * these work as plain constants.
     */
    public interface SettingType {
        byte tpmsUnit = 0x01;
        byte directTpms = 0x02;
        byte reset = 0x03;
    }

    /**
     * Codes for mUnit. The same 0/1/2 mapping is repeated in the comment on mUnit, so keep both in
     * step when changing either.
     */
    public interface tpmsUnit {
        byte TPMS_KPA = 0x00;       // KPA
        byte TPMS_PSI = 0x01;       //PSI
        byte TPMS_BAR = 0x02;       //BAR
    }

    /**
     * Codes for the four per-wheel pressure alarm fields. They are not declared in numeric order,
     * so when adding one, check the hex values rather than the line positions.
     */
    public interface tpmsAlarmState {
        byte TPMS_NORMAL = 0x00;        //正常
        byte TPMS_HIGH = 0x01;          //高
        byte TPMS_LOW = 0x02;           //低
        byte TPMS_EXCEPTION = 0x03;     //异常
        byte TPMS_LOSE = 0x04;          //漏气
        byte TPMS_SLOW = 0x05;          //慢漏
        byte TPMS_QUICK = 0x06;         //快漏
        byte TPMS_BLOWING = 0x07;       //吹气
        byte TPMS_CHECK = 0x08;         //自检
        byte TPMS_START = 0x09;         //开始
        byte TPMS_DISPLAY = 0x0A;       //显示
        byte TPMS_ADJUST = 0x0B;        //高低调整
        byte TPMS_CHECK_SENSOR = 0x0D;  //检查传感器
        byte TPMS_FAILED = 0x0C;        //失效
        byte TPMS_WRONG = 0x0E;         //错位
        byte TPMS_LOSE_PRESSURE = 0x0F; //无压力值
        byte TPMS_CHECK_PRESSURE = 0x10;//检查压力值
    }

    /**
     * Codes for the four per-wheel temperature alarm fields.
     */
    public interface tempAlarmState{
        byte TEMP_NORMAL = 0x00;        //正常
        byte TEMP_HIGH = 0x01;          //温度高
        byte TEMP_LOW = 0x02;           //温度低
        byte TEMP_EXCEPTION = 0x03;         //温度异常
    }

    /**
     * Codes for mDirectTpms, the pressure preset in use.
     */
    public interface directTpms{
        byte DIRECT_STANDARD = 0x00;        //基准胎压
        byte DIRECT_COMFORT = 0x01;         //舒适胎压
        byte DIRECT_FULL = 0x02;            //满载胎压
    }

    // current setting type ,must be (SettingType)
    public byte mSettingType;                      //当前设置类型
    public byte mUnit;                             //胎压单位 0.kPa 1.psi 2.bar
    public byte mResetButton;                      //重置按钮
    public byte mShowPrepareWheel;                 //是否显示备胎轮胎
    public byte mDirectTpms;                       //0 标准胎压 1舒适胎压 2 满载胎压

    /**
     * Readings start at -1 rather than Java's default 0, so an instance never filled reports -1
     * for every pressure, temperature and reference value. The battery fields have no such default
     * and start at 0.
     */
    public float mFrontLeftWheelPressure = -1;     //前左轮压力
    public float mFrontRightWheelPressure = -1;
    public float mBackLeftWheelPressure = -1;
    public float mBackRightWheelPressure = -1;
    public float mPrepareWheelPressure = -1;
    public float mFrontLeftWheelTemp = -1;         //前左轮温度
    public float mFrontRightWheelTemp = -1;
    public float mBackLeftWheelTemp = -1;
    public float mBackRightWheelTemp = -1;
    public float mPrepareWheelTemp = -1;
    /**
     * Only four batteries exist. The spare wheel has pressure and temperature fields but no
     * battery, alarm or reference pressure field.
     */
    public int mFrontLeftWheelBattery;             //前左轮电池
    public int mFrontRightWheelBattery;
    public int mBackLeftWheelBattery;
    public int mBackRightWheelBattery;
     // tpms wheel pressure alarm state, must be (tpmsAlarmState)
    public byte mFrontLeftWheelPressureAlarm;      //警告信息 0正常  1高気  2 低気 3 異常
    public byte mFrontRightWheelPressureAlarm;     //    0x00:正常 0x01:高 0x02:低 0x03：异常
    public byte mBackLeftWheelPressureAlarm;       //    0x04:漏气 0x05:慢漏 0x06:快漏 0x07:吹气
    public byte mBackRightWheelPressureAlarm;      //    0x08:自检 0x09:开始 0x0a:显示 0x0b:高低调整
                                                                            //0x0c:失效0x0d:检查传感器0x0e:错位
    public byte mFrontLeftWheelTempAlarm;          //温度高低警报  00正常  01高  02低
    public byte mFrontRightWheelTempAlarm;
    public byte mBackLeftWheelTempAlarm;
    public byte mBackRightWheelTempAlarm;
    public float mFrontLeftReferPressure = -1;    //前左轮基准压力
    public float mFrontRightReferPressure = -1;
    public float mBackLeftReferPressure = -1;
    public float mBackRightReferPressure = -1;

    /**
     * Plain accessors that return the raw byte codes. The fields are public, so reads and writes
     * can also bypass these methods.
     */
    public byte getmUnit() {
        return mUnit;
    }

    public byte getmResetButton() {
        return mResetButton;
    }

    public byte getmShowPrepareWheel() {
        return mShowPrepareWheel;
    }

    public byte getmDirectTpms() {
        return mDirectTpms;
    }

    /**
     * These getters return the capability flags declared further down. Java lets a method use a
     * field declared later in the class.
     */
    public byte getmReferPressure() {
        return mReferPressure;
    }

    public byte getmWheelPressure() {
        return mWheelPressure;
    }

    public byte getmWheelTemp() {
        return mWheelTemp;
    }

    public byte getmWheelPressureAlarm() {
        return mWheelPressureAlarm;
    }

    public byte getmWheelTempAlarm() {
        return mWheelTempAlarm;
    }

    public byte getmWheelBattery() {
        return mWheelBattery;
    }

    public byte mReferPressure;                        //是否显示基准压力0无，1有
    public byte mWheelPressure;                        //是否显示各个轮胎压力0无，1有
    public byte mWheelTemp;                            //是否显示各个轮胎温度0无，1有
    public byte mWheelPressureAlarm;                   //是否支持轮胎警告 0无 1有
    public byte mWheelTempAlarm;                       //是否支持轮胎温度警告 0无 1有
    public byte mWheelBattery;                         //是否支持轮胎电池状态 0无 1有

    /**
     * Leaves every field at its declared default. Callers set the public fields afterwards.
     */
    public TPMSInfo() {
    }


    /**
     * Returning 0 tells Android the flattened data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the wire format. The Parcel constructor must read the same types
        // in the same order, so a new field has to go at the same position in both methods.
        // Otherwise every later value is read from the wrong place. mSettingType goes first, ahead
        // of all readings.
        dest.writeByte(this.mSettingType);
        dest.writeFloat(this.mFrontLeftWheelPressure);
        dest.writeFloat(this.mFrontRightWheelPressure);
        dest.writeFloat(this.mBackLeftWheelPressure);
        dest.writeFloat(this.mBackRightWheelPressure);
        dest.writeFloat(this.mPrepareWheelPressure);
        dest.writeFloat(this.mFrontLeftWheelTemp);
        dest.writeFloat(this.mFrontRightWheelTemp);
        dest.writeFloat(this.mBackLeftWheelTemp);
        dest.writeFloat(this.mBackRightWheelTemp);
        dest.writeFloat(this.mPrepareWheelTemp);
        dest.writeInt(this.mFrontLeftWheelBattery);
        dest.writeInt(this.mFrontRightWheelBattery);
        dest.writeInt(this.mBackLeftWheelBattery);
        dest.writeInt(this.mBackRightWheelBattery);
        dest.writeByte(this.mFrontLeftWheelPressureAlarm);
        dest.writeByte(this.mFrontRightWheelPressureAlarm);
        dest.writeByte(this.mBackLeftWheelPressureAlarm);
        dest.writeByte(this.mBackRightWheelPressureAlarm);
        dest.writeByte(this.mFrontLeftWheelTempAlarm);
        dest.writeByte(this.mFrontRightWheelTempAlarm);
        dest.writeByte(this.mBackLeftWheelTempAlarm);
        dest.writeByte(this.mBackRightWheelTempAlarm);
        dest.writeFloat(this.mFrontLeftReferPressure);
        dest.writeFloat(this.mFrontRightReferPressure);
        dest.writeFloat(this.mBackLeftReferPressure);
        dest.writeFloat(this.mBackRightReferPressure);
        // The settings and capability flags come last, after the reference pressures, even though
        // the class declares them earlier.
        dest.writeByte(this.mUnit);
        dest.writeByte(this.mResetButton);
        dest.writeByte(this.mShowPrepareWheel);
        dest.writeByte(this.mDirectTpms);
        dest.writeByte(this.mReferPressure);
        dest.writeByte(this.mWheelPressure);
        dest.writeByte(this.mWheelTemp);
        dest.writeByte(this.mWheelPressureAlarm);
        dest.writeByte(this.mWheelTempAlarm);
        dest.writeByte(this.mWheelBattery);
    }

    /**
     * Rebuilds an instance by reading fields in exactly the sequence writeToParcel wrote them. A
     * single mismatch in order or type shifts every value after it.
     */
    public TPMSInfo(Parcel in) {
        this.mSettingType = in.readByte();
        this.mFrontLeftWheelPressure = in.readFloat();
        this.mFrontRightWheelPressure = in.readFloat();
        this.mBackLeftWheelPressure = in.readFloat();
        this.mBackRightWheelPressure = in.readFloat();
        this.mPrepareWheelPressure = in.readFloat();
        this.mFrontLeftWheelTemp = in.readFloat();
        this.mFrontRightWheelTemp = in.readFloat();
        this.mBackLeftWheelTemp = in.readFloat();
        this.mBackRightWheelTemp = in.readFloat();
        this.mPrepareWheelTemp = in.readFloat();
        this.mFrontLeftWheelBattery = in.readInt();
        this.mFrontRightWheelBattery = in.readInt();
        this.mBackLeftWheelBattery = in.readInt();
        this.mBackRightWheelBattery = in.readInt();
        this.mFrontLeftWheelPressureAlarm = in.readByte();
        this.mFrontRightWheelPressureAlarm = in.readByte();
        this.mBackLeftWheelPressureAlarm = in.readByte();
        this.mBackRightWheelPressureAlarm = in.readByte();
        this.mFrontLeftWheelTempAlarm = in.readByte();
        this.mFrontRightWheelTempAlarm = in.readByte();
        this.mBackLeftWheelTempAlarm = in.readByte();
        this.mBackRightWheelTempAlarm = in.readByte();
        this.mFrontLeftReferPressure = in.readFloat();
        this.mFrontRightReferPressure = in.readFloat();
        this.mBackLeftReferPressure = in.readFloat();
        this.mBackRightReferPressure = in.readFloat();
        this.mUnit = in.readByte();
        this.mResetButton = in.readByte();
        this.mShowPrepareWheel = in.readByte();
        this.mDirectTpms = in.readByte();
        this.mReferPressure = in.readByte();
        this.mWheelPressure = in.readByte();
        this.mWheelTemp = in.readByte();
        this.mWheelPressureAlarm = in.readByte();
        this.mWheelTempAlarm = in.readByte();
        this.mWheelBattery = in.readByte();
    }

    /**
     * Android finds this static field by its name to rebuild TPMSInfo objects, single or as
     * arrays, from a Parcel. createFromParcel delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<TPMSInfo> CREATOR = new Parcelable.Creator<TPMSInfo>() {
        @Override
        public TPMSInfo createFromParcel(Parcel source) {
            return new TPMSInfo(source);
        }

        @Override
        public TPMSInfo[] newArray(int size) {
            return new TPMSInfo[size];
        }
    };
}
