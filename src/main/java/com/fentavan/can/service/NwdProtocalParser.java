/*
 * Converts between raw vehicle frames and the air-conditioning, car, door and radar state objects,
 * in both directions. Each kind pairs a static parser, which reads fields from index 2 onward into
 * a new object, with a static encoder that writes the same fields at the same positions. Parsers
 * given null or a frame below their minimum length return a newly constructed object untouched.
 * Optional tail sections are filled only when the frame is long enough. Temperatures travel as
 * text inside the AC object and are converted by a pair of private getTemp overloads. Nothing is
 * kept between calls, so the methods can be used in any order.
 */
package com.fentavan.can.service;

import com.fentavan.can.service.data.AirConditionState;
import com.fentavan.can.service.data.CarInfo;
import com.fentavan.can.service.data.DoorInfo;
import com.fentavan.can.service.data.RadarState;
import com.android.utils.decode.JavaDecode;

/**
 * Holds static converters only. Encoders put 0x2E in byte 0 and a kind code in byte 1: 0x01 for
 * AC, 0x02 for car info, 0x03 for doors and 0x04 for radar. Parsers never check these two bytes.
 */
public class NwdProtocalParser {
    private static final String TAG = "NwdProtocalParser";

    public NwdProtocalParser() {
    }

    /**
     * Needs at least 17 bytes (indexes 0 to 16); shorter or null input gives a newly constructed
     * state with nothing set. Each flag is one bit shifted down and masked with 1, and each level
     * is a 2- or 4-bit field read the same way. Byte 6 and the two low bits of byte 11 are not
     * read.
     */
    public static AirConditionState responseACState(byte[] protocal) {
        AirConditionState acState = new AirConditionState();
        if (protocal == null || protocal.length < 17) {
            return acState;
        }
        // The mask after the shift cuts off the sign extension from promoting a byte to int:
        // (byte)0x80 is -128, >> 7 gives -1, and & 1 gives 1.
        acState.mACSwitch = (protocal[2] >> 7 & 1) == 1 ? true : false;
        acState.mACMode = (protocal[2] >> 6 & 1) == 1 ? true : false;
        acState.mACAuto = (protocal[2] >> 5 & 1) == 1 ? true : false;
        acState.mInsideOrOutSideRoot = (protocal[2] >> 4 & 1) == 1 ? true : false;
        acState.mAQSInsideOrOutSideRoot = (protocal[2] >> 3 & 1) == 1 ? true : false;
        acState.mAuto = (protocal[2] >> 2 & 1) == 1 ? true : false;
        acState.mSync = (protocal[2] >> 1 & 1) == 1 ? true : false;
        acState.mDual = (protocal[2] & 1) == 1 ? true : false;
        acState.mFrontWindowDefog = (protocal[3] >> 7 & 1) == 1 ? true : false;
        acState.mBackWindowDefog = (protocal[3] >> 6 & 1) == 1 ? true : false;
        acState.mMaxIndicate = (protocal[3] >> 5 & 1) == 1 ? true : false;
        acState.mECONMode = (protocal[3] >> 4 & 1) == 1 ? true : false;
        acState.mRearLock = (protocal[3] >> 3 & 1) == 1 ? true : false;
        acState.mAirSpeedAuto = (protocal[3] >> 2 & 1) == 1 ? true : false;
        acState.mWindStrongLv = (byte) (protocal[3] & 3);
        acState.mAirMode_Up = (protocal[4] >> 7 & 1) == 1 ? true : false;
        acState.mAirMode_Parallel = (protocal[4] >> 6 & 1) == 1 ? true : false;
        acState.mAirMode_Down = (protocal[4] >> 5 & 1) == 1 ? true : false;
        acState.mAirMode_Ceiling = (protocal[4] >> 4 & 1) == 1 ? true : false;
        acState.mAirSpeedLevel = (byte) (protocal[4] & 15);
        acState.mClean = (protocal[5] >> 7 & 1) == 1 ? true : false;
        acState.mSwing = (protocal[5] >> 6 & 1) == 1 ? true : false;
        acState.mFxpHeat = (protocal[5] >> 5 & 1) == 1 ? true : false;
        // Bits 4 and 3 of byte 5 give 0 to 3; bits 2 to 0 of that byte are not read.
        acState.mColdHotBox = (byte) (protocal[5] >> 3 & 3);
        acState.mLeftSeatCold = (byte) (protocal[7] >> 4 & 15);
        acState.mRightSeatCold = (byte) (protocal[7] & 15);
        acState.mLeftSeatHeat = (byte) (protocal[8] >> 4 & 15);
        acState.mRightSeatHeat = (byte) (protocal[8] & 15);
        // Temperatures go through the byte-to-text getTemp, so these fields hold labels, not
        // numbers. getAirConditionByte turns them back with the text-to-byte overload.
        acState.mStrLeftSideTemperature = getTemp(protocal[9]);
        acState.mStrRightSideTemperature = getTemp(protocal[10]);
        acState.mBackAirState = (protocal[11] >> 7 & 1) == 1 ? true : false;
        acState.mBackAirMode_Auto = (protocal[11] >> 6 & 1) == 1 ? true : false;
        acState.mBackAir_Sync = (protocal[11] >> 5 & 1) == 1 ? true : false;
        acState.mBackDual = (protocal[11] >> 4 & 1) == 1 ? true : false;
        acState.mBackAirControlState = (protocal[11] >> 3 & 1) == 1 ? true : false;
        acState.mBackAuto = (protocal[11] >> 2 & 1) == 1 ? true : false;
        acState.mBackLeftSeatHot = (byte) (protocal[12] >> 4 & 15);
        acState.mBackRightSeatHot = (byte) (protocal[12] & 15);
        acState.mBackAirMode_Up = (protocal[13] >> 7 & 1) == 1 ? true : false;
        acState.mBackAirMode_Parallel = (protocal[13] >> 6 & 1) == 1 ? true : false;
        acState.mBackAirMode_Down = (protocal[13] >> 5 & 1) == 1 ? true : false;
        acState.mBackAirSpeedLevel = (byte) (protocal[13] & 15);
        acState.mStrBackSideTemperature = getTemp(protocal[14]);
        acState.mStrBackRightSideTemperature = getTemp(protocal[15]);
        acState.mBackLeftSeatCold = (byte) (protocal[16] >> 4 & 15);
        acState.mBackRightSeatCold = (byte) (protocal[16] & 15);
        return acState;
    }


    /**
     * 0x00 and 0xFF become the words Low and High, and 0xFE becomes an empty label. Any other byte
     * is read unsigned and halved into Celsius text in half-degree steps: 0x2D is 45, giving
     * 22.5℃. 0x90 is 144, not -112, because of the 0xff mask, giving 72.0℃.
     */
    private static String getTemp(byte bTemp) {
        return bTemp == 0x00 ? "Low" : bTemp == (byte)0xFF ? "High" :
                bTemp == (byte)0xFE ? "" :((0xff&bTemp)/2.0F + "℃");
    }

    /**
     * Builds the 17-byte AC frame in the layout responseACState reads, shifting each flag back to
     * its bit and summing the bits into one byte. Multi-bit fields are added without masking, so
     * they must stay in range or they carry into the neighbouring flag bits. The ranges are
     * mWindStrongLv 0 to 3, mAirSpeedLevel and the seat nibbles 0 to 15, and mColdHotBox 0 to 3. A
     * null acState throws NullPointerException.
     */
    public static byte[] getAirConditionByte(AirConditionState acState) {
        byte[] data = new byte[17];

        data[0] = 0x2E;
        data[1] = 0x01;
        // Example: with only mACSwitch and mDual set, this gives 0x80 + 0x01 = 0x81, stored as the
        // byte -127.
        data[2] = (byte) (((acState.mACSwitch ? 1 : 0) << 7) + ((acState.mACMode ? 1 : 0) << 6) + ((acState.mACAuto ? 1 : 0) << 5) + ((acState.mInsideOrOutSideRoot ? 1 : 0) << 4)
                + ((acState.mAQSInsideOrOutSideRoot ? 1 : 0) << 3) + ((acState.mAuto ? 1 : 0) << 2) + ((acState.mSync ? 1 : 0) << 1) + (acState.mDual ? 1 : 0));
        data[3] = (byte) (((acState.mFrontWindowDefog ? 1 : 0) << 7) + ((acState.mBackWindowDefog ? 1 : 0) << 6) + ((acState.mMaxIndicate ? 1 : 0) << 5)
                + ((acState.mECONMode ? 1 : 0) << 4) + ((acState.mRearLock ? 1 : 0) << 3) + ((acState.mAirSpeedAuto ? 1 : 0) << 2) + acState.mWindStrongLv);

        data[4] = (byte) (((acState.mAirMode_Up ? 1 : 0) << 7) + ((acState.mAirMode_Parallel ? 1 : 0) << 6) + ((acState.mAirMode_Down ? 1 : 0) << 5) +
                ((acState.mAirMode_Ceiling ? 1 : 0) << 4) + acState.mAirSpeedLevel);
        data[5] = (byte) (((acState.mClean ? 1 : 0) << 7) + ((acState.mSwing ? 1 : 0) << 6) + ((acState.mFxpHeat ? 1 : 0) << 5) + (acState.mColdHotBox << 3));

        // The parser does not read byte 6, so it is sent as zero.
        data[6] = 0x00;
        data[7] = (byte) ((acState.mLeftSeatCold << 4) + acState.mRightSeatCold);
        data[8] = (byte) ((acState.mLeftSeatHeat << 4) + acState.mRightSeatHeat);
        // Each temperature label is turned back into its byte; a null label throws in the
        // text-to-byte getTemp.
        data[9] = getTemp(acState.mStrLeftSideTemperature);
        data[10] = getTemp(acState.mStrRightSideTemperature);

        // The two low bits of byte 11 stay zero.
        data[11] = (byte) (((acState.mBackAirState ? 1 : 0) << 7) + ((acState.mBackAirMode_Auto ? 1 : 0) << 6) + ((acState.mBackAir_Sync ? 1 : 0) << 5) + ((acState.mBackDual ? 1 : 0) << 4)
                + ((acState.mBackAirControlState ? 1 : 0) << 3) + ((acState.mBackAuto ? 1 : 0) << 2));
        data[12] = (byte) ((acState.mBackLeftSeatHot << 4) + acState.mBackRightSeatHot);
        data[13] = (byte) (((acState.mBackAirMode_Up ? 1 : 0) << 7) + ((acState.mBackAirMode_Parallel ? 1 : 0) << 6) + ((acState.mBackAirMode_Down ? 1 : 0) << 5) + acState.mBackAirSpeedLevel);

        data[14] = getTemp(acState.mStrBackSideTemperature);
        data[15] = getTemp(acState.mStrBackRightSideTemperature);
        data[16] = (byte) ((acState.mBackLeftSeatCold << 4) + acState.mBackRightSeatCold);
        return data;
    }

    //0表示low 255表示high 其它必须是0.5的倍数
    private static byte getTemp(String bTemp) {
        // Reverses the byte-to-text getTemp: Low gives 0x00 and High gives 0xFF. A label holding ℃
        // or ℉ has its last character dropped, is parsed as a float and is doubled, so 22.5℃ gives
        // 45 (0x2D). ℉ is doubled the same way with no unit conversion. The result is narrowed to
        // byte, keeping the low 8 bits of its integer part, so 72.0℃ gives 144, stored as -112.
        // Any other text gives 0xFE. A null label throws NullPointerException at contains, and
        // unparsable digits throw NumberFormatException.
        return "Low".equals(bTemp) ? 0x00 :"High".equals(bTemp) ? (byte)0xFF :
                (bTemp.contains("℃")||bTemp.contains("℉")) ? (byte)(((Float.valueOf(bTemp.substring(0, bTemp.length()-1))*2))) : (byte)0xFE;
    }



    /**
     * Frames shorter than 6 bytes, or null, give a newly constructed CarInfo. Frames of 6 to 71
     * bytes fill only the two speeds, and frames of 72 or more fill every field. Multi-byte values
     * come from JavaDecode.byteArrToInt, called with an offset and a byte count. The all-ones
     * value for that count becomes -1: 255 for one byte, 0xFFFF for two and 0xFFFFFF for three.
     * Bytes 13 and 14 are never read.
     */
    public static CarInfo responseCarInfo(byte[] protocal) {
        CarInfo carInfo = new CarInfo();
        if (protocal == null || protocal.length < 6) {
            return carInfo;
        }
        carInfo.mInstantanSpeed = (int) JavaDecode.byteArrToInt(protocal, 2, 2, false);
        if(carInfo.mInstantanSpeed == 0xFFFF)
            carInfo.mInstantanSpeed = -1;
        carInfo.mEngineSpeed = (int) JavaDecode.byteArrToInt(protocal, 4, 2, false);
        if(carInfo.mEngineSpeed == 0xFFFF)
            carInfo.mEngineSpeed = -1;
        // Example: a 40-byte frame passes the first length check but not this one, so mileage,
        // lamps, locks and the rest keep their defaults.
        if (protocal.length >= 72) {
            carInfo.mDrivingMile = (int) JavaDecode.byteArrToInt(protocal, 6, 3, false);
            if(carInfo.mDrivingMile == 0xFFFFFF)
                carInfo.mDrivingMile = -1;
            carInfo.mCanDriverMileage = (int) JavaDecode.byteArrToInt(protocal, 9, 2, false);
            if(carInfo.mCanDriverMileage == 0xFFFF)
                carInfo.mCanDriverMileage = -1;
            // Single-byte status values are copied raw, so they keep Java's signed byte range.
            carInfo.mFrontRightSafetyBelt = protocal[11];
            carInfo.mSafetyBelt = protocal[12];

            carInfo.mHandbrake = protocal[15];
            // The mask makes 0xC8 read as 200 rather than -56; 0xFF reads as 255, which the next
            // check turns into -1.
            carInfo.mOilSurplus = (float) (protocal[16] & 0xFF);
            if(carInfo.mOilSurplus == 255)
                carInfo.mOilSurplus = -1;
            carInfo.mBatteryVoltage = (float) (protocal[17] & 0xFF);
            if(carInfo.mBatteryVoltage == 255)
                carInfo.mBatteryVoltage = -1;
            carInfo.mFrontLeftDoorLock = protocal[18];
            carInfo.mFrontRightDoorLock = protocal[19];
            carInfo.mBackLeftDoorLock = protocal[20];
            carInfo.mBackRightDoorLock = protocal[21];
            carInfo.mBackDoorLock = protocal[22];
            carInfo.mHighbeam = protocal[23];
            carInfo.mDippedheadlight = protocal[24];
            carInfo.mBeforeFogLamps = protocal[25];
            carInfo.mAfterFogLamps = protocal[26];
            carInfo.mLampWidthLight = protocal[27];
            carInfo.mHazardWarningSignal = protocal[28];
            carInfo.mRightTurnSignal = protocal[29];
            carInfo.mLeftTurnSignal = protocal[30];
            carInfo.mEquallySpeed = (int) JavaDecode.byteArrToInt(protocal, 31, 2, false);
            if(carInfo.mEquallySpeed == 0xFFFF)
                carInfo.mEquallySpeed = -1;
            carInfo.mEquallySpeed2 = (int) JavaDecode.byteArrToInt(protocal, 33, 2, false);
            if(carInfo.mEquallySpeed2 == 0xFFFF)
                carInfo.mEquallySpeed2 = -1;
            carInfo.mEquallySpeed3 = (int) JavaDecode.byteArrToInt(protocal, 35, 2, false);
            if(carInfo.mEquallySpeed3 == 0xFFFF)
                carInfo.mEquallySpeed3 = -1;
            carInfo.mDrivingMile2 = (int) JavaDecode.byteArrToInt(protocal, 37, 3, false);
            if(carInfo.mDrivingMile2 == 0xFFFFFF)
                carInfo.mDrivingMile2 = -1;
            carInfo.mDrivingMile3 = (int) JavaDecode.byteArrToInt(protocal, 40, 3, false);
            if(carInfo.mDrivingMile3 == 0xFFFFFF)
                carInfo.mDrivingMile3 = -1;
            carInfo.mInstantanOil = (float) JavaDecode.byteArrToInt(protocal, 43, 1, false);
            if(carInfo.mInstantanOil == 255)
                carInfo.mInstantanOil = -1;
            carInfo.mAverageOil = (float) JavaDecode.byteArrToInt(protocal, 44, 1, false);
            if(carInfo.mAverageOil == 255)
                carInfo.mAverageOil = -1;
            carInfo.mAverageOil2 = (float) JavaDecode.byteArrToInt(protocal, 45, 1, false);
            if(carInfo.mAverageOil2 == 255)
                carInfo.mAverageOil2 = -1;
            carInfo.mAverageOil3 = (float) JavaDecode.byteArrToInt(protocal, 46, 1, false);
            if(carInfo.mAverageOil3 == 255)
                carInfo.mAverageOil3 = -1;
            carInfo.mElecPow1 = (float) JavaDecode.byteArrToInt(protocal, 47, 2, false);
            if(carInfo.mElecPow1 == 65535)
                carInfo.mElecPow1 = -1;
            carInfo.mElecPow2 = (float) JavaDecode.byteArrToInt(protocal, 49, 2, false);
            if(carInfo.mElecPow2 == 65535)
                carInfo.mElecPow2 = -1;
            carInfo.mElecPow3 = (float) JavaDecode.byteArrToInt(protocal, 51, 2, false);
            if(carInfo.mElecPow3 == 65535)
                carInfo.mElecPow3 = -1;
            carInfo.mDriverTime1 = (int) JavaDecode.byteArrToInt(protocal, 53, 3, false);
            if(carInfo.mDriverTime1 == 0xFFFFFF)
                carInfo.mDriverTime1 = -1;
            carInfo.mDriverTime2 = (int) JavaDecode.byteArrToInt(protocal, 56, 3, false);
            if(carInfo.mDriverTime2 == 0xFFFFFF)
                carInfo.mDriverTime2 = -1;
            carInfo.mDriverTime3 = (int) JavaDecode.byteArrToInt(protocal, 59, 3, false);
            if(carInfo.mDriverTime3 == 0xFFFFFF)
                carInfo.mDriverTime3 = -1;
            carInfo.mCanDriverMileage2 = (int) JavaDecode.byteArrToInt(protocal, 62, 2, false);
            if(carInfo.mCanDriverMileage2 == 0xFFFF)
                carInfo.mCanDriverMileage2 = -1;
            carInfo.mCanDriverMileage3 = (int) JavaDecode.byteArrToInt(protocal, 64, 2, false);
            if(carInfo.mCanDriverMileage3 == 0xFFFF)
                carInfo.mCanDriverMileage3 = -1;
            carInfo.mElecCanDriver1 = (int) JavaDecode.byteArrToInt(protocal, 66, 2, false);
            if(carInfo.mElecCanDriver1 == 65535)
                carInfo.mElecCanDriver1 = -1;
            carInfo.mElecCanDriver2 = (int) JavaDecode.byteArrToInt(protocal, 68, 2, false);
            if(carInfo.mElecCanDriver2 == 65535)
                carInfo.mElecCanDriver2 = -1;
            carInfo.mElecCanDriver3 = (int) JavaDecode.byteArrToInt(protocal, 70, 2, false);
            if(carInfo.mElecCanDriver3 == 65535)
                carInfo.mElecCanDriver3 = -1;

        }
        return carInfo;
    }

    /**
     * Builds the 72-byte car frame at the offsets responseCarInfo reads, writing every multi-byte
     * value high byte first. A field holding -1 is written as all-ones bytes, because -1 >> 8 &
     * 0xFF is 0xFF; these are the values the parser compares against. Bytes 13 and 14 stay zero. A
     * null argument throws NullPointerException.
     */
    public static byte[] getCarInfoByte(CarInfo mCarInfo) {
        byte[] data = new byte[72];
        // Changes the caller's object: a speed over 150 is reset to 0 in mCarInfo itself, not just
        // in the frame, and the caller sees this after the call.
        if (mCarInfo.mInstantanSpeed > 150) {
            mCarInfo.mInstantanSpeed = 0;
        }

        data[0] = 0x2E;
        data[1] = 0x02;
        // Example: a speed of 120 gives 0x00 then 0x78.
        data[2] = (byte) ((mCarInfo.mInstantanSpeed >> 8) & 0xFF);
        data[3] = (byte) (mCarInfo.mInstantanSpeed & 0xFF);
        data[4] = (byte) ((mCarInfo.mEngineSpeed >> 8) & 0xFF);
        data[5] = (byte) (mCarInfo.mEngineSpeed & 0xFF);
        // Three-byte fields keep bits 23 to 0; anything above 0xFFFFFF is dropped.
        data[6] = (byte) ((mCarInfo.mDrivingMile >> 16) & 0xFF);
        data[7] = (byte) ((mCarInfo.mDrivingMile >> 8) & 0xFF);
        data[8] = (byte) (mCarInfo.mDrivingMile & 0xFF);
        data[9] = (byte) ((mCarInfo.mCanDriverMileage >> 8) & 0xFF);
        data[10] = (byte) (mCarInfo.mCanDriverMileage & 0xFF);
        data[11] = mCarInfo.mFrontRightSafetyBelt;
        data[12] = mCarInfo.mSafetyBelt;
        data[15] = mCarInfo.mHandbrake;
        // Float fields are truncated to int before masking, so 12.7 is sent as 12 and -1 as 0xFF.
        data[16] = (byte) ((int) mCarInfo.mOilSurplus & 0xFF);
        data[17] = (byte) ((int) mCarInfo.mBatteryVoltage & 0xFF);
        data[18] = (byte) (mCarInfo.mFrontLeftDoorLock & 0xFF);
        data[19] = (byte) (mCarInfo.mFrontRightDoorLock & 0xFF);
        data[20] = (byte) (mCarInfo.mBackLeftDoorLock & 0xFF);
        data[21] = (byte) (mCarInfo.mBackRightDoorLock & 0xFF);
        data[22] = (byte) (mCarInfo.mBackDoorLock & 0xFF);
        data[23] = mCarInfo.mHighbeam;
        data[24] = mCarInfo.mDippedheadlight;
        data[25] = mCarInfo.mBeforeFogLamps;
        data[26] = mCarInfo.mAfterFogLamps;
        data[27] = mCarInfo.mLampWidthLight;
        data[28] = mCarInfo.mHazardWarningSignal;
        data[29] = mCarInfo.mRightTurnSignal;
        data[30] = mCarInfo.mLeftTurnSignal;
        data[31] = (byte) ((mCarInfo.mEquallySpeed >> 8) & 0xFF);
        data[32] = (byte) (mCarInfo.mEquallySpeed & 0xFF);
        data[33] = (byte) ((mCarInfo.mEquallySpeed2 >> 8) & 0xFF);
        data[34] = (byte) (mCarInfo.mEquallySpeed2 & 0xFF);
        data[35] = (byte) ((mCarInfo.mEquallySpeed3 >> 8) & 0xFF);
        data[36] = (byte) (mCarInfo.mEquallySpeed3 & 0xFF);
        data[37] = (byte) ((mCarInfo.mDrivingMile2 >> 16) & 0xFF);
        data[38] = (byte) ((mCarInfo.mDrivingMile2 >> 8) & 0xFF);
        data[39] = (byte) (mCarInfo.mDrivingMile2 & 0xFF);
        data[40] = (byte) ((mCarInfo.mDrivingMile3 >> 16) & 0xFF);
        data[41] = (byte) ((mCarInfo.mDrivingMile3 >> 8) & 0xFF);
        data[42] = (byte) (mCarInfo.mDrivingMile3 & 0xFF);
        // Narrowing a float to byte keeps the low 8 bits of its integer part, so 255f and -1f both
        // become 0xFF.
        data[43] = (byte) mCarInfo.mInstantanOil;
        data[44] = (byte) mCarInfo.mAverageOil;
        data[45] = (byte) mCarInfo.mAverageOil2;
        data[46] = (byte) mCarInfo.mAverageOil3;
        // The high byte comes from the int value and the low byte from a float-to-byte cast. Both
        // take the integer part, so 300f gives 0x01 and 0x2C.
        data[47] = (byte) ((((int) mCarInfo.mElecPow1) >> 8) & 0xFF);
        data[48] = (byte) ((byte) mCarInfo.mElecPow1 & 0xFF);
        data[49] = (byte) ((((int) mCarInfo.mElecPow2) >> 8) & 0xFF);
        data[50] = (byte) ((byte) mCarInfo.mElecPow2 & 0xFF);
        data[51] = (byte) ((((int) mCarInfo.mElecPow3) >> 8) & 0xFF);
        data[52] = (byte) ((byte) mCarInfo.mElecPow3 & 0xFF);
        data[53] = (byte) ((mCarInfo.mDriverTime1 >> 16) & 0xFF);
        data[54] = (byte) ((mCarInfo.mDriverTime1 >> 8) & 0xFF);
        data[55] = (byte) (mCarInfo.mDriverTime1 & 0xFF);
        data[56] = (byte) ((mCarInfo.mDriverTime2 >> 16) & 0xFF);
        data[57] = (byte) ((mCarInfo.mDriverTime2 >> 8) & 0xFF);
        data[58] = (byte) (mCarInfo.mDriverTime2 & 0xFF);
        data[59] = (byte) ((mCarInfo.mDriverTime3 >> 16) & 0xFF);
        data[60] = (byte) ((mCarInfo.mDriverTime3 >> 8) & 0xFF);
        data[61] = (byte) (mCarInfo.mDriverTime3 & 0xFF);
        data[62] = (byte) ((mCarInfo.mCanDriverMileage2 >> 8) & 0xFF);
        data[63] = (byte) (mCarInfo.mCanDriverMileage2 & 0xFF);
        data[64] = (byte) ((mCarInfo.mCanDriverMileage3 >> 8) & 0xFF);
        data[65] = (byte) (mCarInfo.mCanDriverMileage3 & 0xFF);
        data[66] = (byte) ((mCarInfo.mElecCanDriver1 >> 8) & 0xFF);
        data[67] = (byte) (mCarInfo.mElecCanDriver1 & 0xFF);
        data[68] = (byte) ((mCarInfo.mElecCanDriver2 >> 8) & 0xFF);
        data[69] = (byte) (mCarInfo.mElecCanDriver2 & 0xFF);
        data[70] = (byte) ((mCarInfo.mElecCanDriver3 >> 8) & 0xFF);
        data[71] = (byte) (mCarInfo.mElecCanDriver3 & 0xFF);

        return data;
    }

    /**
     * Needs at least 3 bytes. All six doors come from the top six bits of byte 2, each as 0 or 1,
     * and bits 1 and 0 are ignored. Example: 0xA0 sets mFrontLeftDoor and mBackLeftDoor to 1 and
     * the other four to 0.
     */
    public static DoorInfo responseDoorInfo(byte[] protocal) {
        DoorInfo mDoorInfo = new DoorInfo();
        if (protocal == null || protocal.length < 3) {
            return mDoorInfo;
        }

        mDoorInfo.mFrontLeftDoor = (byte) (protocal[2] >> 7 & 1);
        mDoorInfo.mFrontRightDoor = (byte) (protocal[2] >> 6 & 1);
        mDoorInfo.mBackLeftDoor = (byte) (protocal[2] >> 5 & 1);
        mDoorInfo.mBackRightDoor = (byte) (protocal[2] >> 4 & 1);
        mDoorInfo.mTrunk = (byte) (protocal[2] >> 3 & 1);
        mDoorInfo.mFrontCover = (byte) (protocal[2] >> 2 & 1);

        return mDoorInfo;
    }

    /**
     * Builds the 3-byte door frame by shifting each field to its bit and summing, leaving bits 1
     * and 0 zero. The fields are not masked, so any value other than 0 or 1 carries into
     * neighbouring bits.
     */
    public static byte[] getDoorInfoByte(DoorInfo mDoorInfo) {
        return new byte[]{0x2E, 0x03, (byte) ((mDoorInfo.mFrontLeftDoor << 7) + (mDoorInfo.mFrontRightDoor << 6)
                + (mDoorInfo.mBackLeftDoor << 5) + (mDoorInfo.mBackRightDoor << 4)
                + (mDoorInfo.mTrunk << 3) + (mDoorInfo.mFrontCover << 2))};
    }

    /**
     * Needs at least 10 bytes for the eight danger levels at indexes 2 to 9, which are copied as
     * raw signed bytes. The eight distances at 10 to 17 are read only when the frame has 18 bytes
     * or more, and they are masked to 0 to 255. Frames of 10 to 17 bytes leave the distances at
     * their defaults.
     */
    public static RadarState responseRadarInfo(byte[] protocal) {
        RadarState mRadarState = new RadarState();
        if (protocal == null || protocal.length < 10) {
            return mRadarState;
        }

        mRadarState.mBackLeftDangerousLevel = protocal[2];
        mRadarState.mBackLeftCenterDangerousLevel = protocal[3];
        mRadarState.mBackRightCenterDangerousLevel = protocal[4];
        mRadarState.mBackRightDangerousLevel = protocal[5];
        mRadarState.mFrontLeftDangerousLevel = protocal[6];
        mRadarState.mFrontLeftCenterDangerousLevel = protocal[7];
        mRadarState.mFrontRightCenterDangerousLevel = protocal[8];
        mRadarState.mFrontRightDangerousLevel = protocal[9];
        if(protocal.length>17){
            mRadarState.mBackLeftDistance = protocal[10] & 0xFF;
            mRadarState.mBackLeftCenterDistance = protocal[11] & 0xFF;
            mRadarState.mBackRightCenterDistance = protocal[12] & 0xFF;
            mRadarState.mBackRightDistance = protocal[13] & 0xFF;
            mRadarState.mFrontLeftDistance = protocal[14] & 0xFF;
            mRadarState.mFrontLeftCenterDistance = protocal[15] & 0xFF;
            mRadarState.mFrontRightCenterDistance = protocal[16] & 0xFF;
            mRadarState.mFrontRightDistance = protocal[17] & 0xFF;
        }


        return mRadarState;
    }

    /**
     * Always builds an 18-byte frame, long enough for responseRadarInfo to read both the levels
     * and the distances. Distances are cast to byte, keeping the low 8 bits: 200 is stored as -56
     * and read back as 200 through the parser's 0xFF mask, while 300 comes back as 44.
     */
    public static byte[] getRadarInfoByte(RadarState mRadarState) {
        return new byte[]{0x2E, 0x04,
                (mRadarState.mBackLeftDangerousLevel),(mRadarState.mBackLeftCenterDangerousLevel),
                (mRadarState.mBackRightCenterDangerousLevel), (mRadarState.mBackRightDangerousLevel),
                (mRadarState.mFrontLeftDangerousLevel),(mRadarState.mFrontLeftCenterDangerousLevel),
                (mRadarState.mFrontRightCenterDangerousLevel),(mRadarState.mFrontRightDangerousLevel),

                (byte)mRadarState.mBackLeftDistance,   (byte)mRadarState.mBackLeftCenterDistance,
                (byte)mRadarState.mBackRightCenterDistance, (byte)mRadarState.mBackRightDistance,
                (byte)mRadarState.mFrontLeftDistance,  (byte)mRadarState.mFrontLeftCenterDistance,
                (byte)mRadarState.mFrontRightCenterDistance, (byte)mRadarState.mFrontRightDistance
                };
    }
}
