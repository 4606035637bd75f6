/*
 * Turns raw protocol frames into data objects and callback calls, one static entry point for each
 * direction. parseAppToSdk and parseSdkToApp log the frame and read its type byte through
 * RemoteProtocal.getDataType. They then switch to a private decoder, and frames whose type has no
 * case are dropped without a callback. Each decoder reads fixed positions counted from
 * getProtocalStartOffset(), builds a fresh object or plain values, and hands them to the caller's
 * callback. No state is kept between calls, so frames can be parsed in any order.
 */
package com.fentavan.can.sdk.outer.protocal;

import com.fentavan.can.sdk.data.AirConditionState;
import com.fentavan.can.sdk.data.CanSetting;
import com.fentavan.can.sdk.data.CarInfo;
import com.fentavan.can.sdk.data.DoorInfo;
import com.fentavan.can.sdk.data.RadarState;
import com.fentavan.can.sdk.data.define.CanVoiceCommand;
import com.fentavan.can.sdk.data.media.AbsMediaInfo;
import com.fentavan.can.sdk.data.media.BtInfo;
import com.fentavan.can.sdk.data.media.MediaInfo;
import com.fentavan.can.sdk.data.media.RadioInfo;
import com.fentavan.can.sdk.outer.callback.RemoteProtocalAppToSdkCallback;
import com.fentavan.can.sdk.outer.callback.RemoteProtocalSdkToAppCallback;
import com.fentavan.can.sdk.util.ALog;
import com.android.utils.decode.JavaDecode;

/**
 * @Description: 协议解析类，把解析的数据回调给APP
 */
public class RemoteProtocalParse extends RemoteProtocal {

    /**
     * Sub-type codes for the status frame; responseSdkToAppStatusInfo matches the first payload
     * byte against these and passes the matching constant back through onGetStatusInfo.
     */
    public interface StatusType {
        public final static byte ACC_STATUS = 1;//ACC开关状态
        public final static byte BACKCAR_STATUS = 2;//倒车状态
        public final static byte BACKLIGHT_STATUS = 3;//车灯状态
    }

    /**
     * @Description: APP到SDK解析
     * @params buffer:协议原型
     */
    public final static void parseAppToSdk(byte[] buffer,
                                           RemoteProtocalAppToSdkCallback callback) {
        // Every frame is logged before dispatch, including ones whose type is not handled below.
        ALog.print(buffer);
        byte datatype = RemoteProtocal.getDataType(buffer);
        // Only types 1, 2, 3, 4, 6 and 11 have decoders; any other type byte falls through the
        // switch, so no callback is made.
        switch (datatype) {
            case 1:
                responseAppToSdkACState(buffer, callback);
                break;
            case 2:
                responseAppToSdkCarInfo(buffer, callback);
                break;
            case 3:
                responseAppToSdkDoorInfo(buffer, callback);
                break;
            case 4:
                responseAppToSdkRadarInfo(buffer, callback);
                break;
            case 6:
                responseAppToSdkSWCAngle(buffer, callback);
                break;
            case 11:
                responseAppToSdkCanSetting(buffer, callback);
                break;
        }
    }

    /**
     * @Description: SDK到APP解析
     * @params buffer:协议原型
     */
    public final static void parseSdkToApp(byte[] buffer,
                                           RemoteProtocalSdkToAppCallback callback) {
        // Same logging step as the app-to-SDK path, done before the type check.
        ALog.print(buffer);
        byte datatype = RemoteProtocal.getDataType(buffer);
        // Handles types 32 through 40; any other value is ignored without a callback.
        switch (datatype) {
            case 32:
                responseSdkToAppStatusInfo(buffer, callback);
                break;
            case 33:
                responseSdkToAppSource(buffer, callback);
                break;
            case 34:
                responseSdkToAppPanelKey(buffer, callback);
                break;
            case 35:
                responseSdkToAppAmpGainResult(buffer, callback);
                break;
            case 36:
                responseSdkToAppVolume(buffer, callback);
                break;
            case 37:
                responseSdkToAppVoiceCmd(buffer, callback);
                break;
            case 38:
                responseSdkToAppCameraTouch(buffer, callback);
                break;
            case 39:
                responseSdkToAppAirSetting(buffer, callback);
                break;
            case 40:
                responseSdkToAppCanSetting(buffer, callback);
                break;
        }
    }

    /**
     * @Description: APP到SDK AC界面信息解析
     * @params buffer:协议原型
     */
    private static void responseAppToSdkACState(byte[] buffer, RemoteProtocalAppToSdkCallback callback) {
        // Bit-packed layout: each boolean is one bit of a payload byte, read with a shift and a
        // 0x01 mask. The frame must hold at least offset + 15 bytes, or the array reads throw
        // ArrayIndexOutOfBoundsException.
        AirConditionState mACState = new AirConditionState();
        // All positions below are relative to this offset, so the layout depends on where
        // RemoteProtocal says the payload starts.
        int offset = RemoteProtocal.getProtocalStartOffset();

        // Byte offset+0 carries eight flags, bit 7 down to bit 0. The shift sign-extends negative
        // bytes, but the & 0x01 keeps only the wanted bit; for example, 0x80 gives mACSwitch true
        // and every other flag false.
        mACState.mACSwitch = ((buffer[offset] >> 7) & 0x01) == 1 ? true
                : false;
        mACState.mACMode = ((buffer[offset] >> 6) & 0x01) == 1 ? true : false;
        mACState.mACAuto = ((buffer[offset] >> 5) & 0x01) == 1 ? true : false;
        mACState.mInsideOrOutSideRoot = ((buffer[offset] >> 4) & 0x01) == 1 ? true
                : false;
        mACState.mAQSInsideOrOutSideRoot = ((buffer[offset] >> 3) & 0x01) == 1 ? true
                : false;
        mACState.mAuto = ((buffer[offset] >> 2) & 0x01) == 1 ? true : false;
        mACState.mSync = ((buffer[offset] >> 1) & 0x01) == 1 ? true : false;
        mACState.mDual = ((buffer[offset]) & 0x01) == 1 ? true : false;

        // Byte offset+1 uses bits 7 to 2 for flags and its low two bits for the wind level, so the
        // two fields never overlap.
        mACState.mFrontWindowDefog = ((buffer[offset + 1] >> 7) & 0x01) == 1 ? true
                : false;
        mACState.mBackWindowDefog = ((buffer[offset + 1] >> 6) & 0x01) == 1 ? true
                : false;
        mACState.mMaxAc = ((buffer[offset + 1] >> 5) & 0x01) == 1 ? true
                : false;
        mACState.mECONMode = ((buffer[offset + 1] >> 4) & 0x01) == 1 ? true
                : false;
        mACState.mRearLock = ((buffer[offset + 1] >> 3) & 0x01) == 1 ? true
                : false;
        mACState.mAirSpeedAuto = ((buffer[offset + 1] >> 2) & 0x01) == 1 ? true
                : false;
        // Low two bits only, so mWindStrongLv ranges 0..3.
        mACState.mWindStrongLv = (byte) (buffer[offset + 1] & 0x03);

        // Byte offset+2 packs four air-direction flags in bits 7 to 4 and the speed level in the
        // low nibble.
        mACState.mAirMode_Up = ((buffer[offset + 2] >> 7) & 0x01) == 1 ? true
                : false;
        mACState.mAirMode_Parallel = ((buffer[offset + 2] >> 6) & 0x01) == 1 ? true
                : false;
        mACState.mAirMode_Down = ((buffer[offset + 2] >> 5) & 0x01) == 1 ? true
                : false;
        mACState.mAirMode_Ceiling = ((buffer[offset + 2] >> 4) & 0x01) == 1? true
                : false;
        // Low nibble, range 0..15; for example, byte 0xA5 gives up and down true and level 5.
        mACState.mAirSpeedLevel = (byte) (buffer[offset + 2] & 0x0F);

        mACState.mClean = ((buffer[offset + 3] >> 7) & 0x01) == 1 ? true
                : false;
        mACState.mSwing = ((buffer[offset + 3] >> 6) & 0x01) == 1 ? true
                : false;
        mACState.mFxpHeat = ((buffer[offset + 3] >> 5) & 0x01) == 1 ? true
                : false;
        // Bits 4 and 3 form a two-bit value 0..3; for example, 0x18 gives 3.
        mACState.mColdHotBox = (byte) ((buffer[offset + 3] >> 3) & 0x03);
        // Bit 2 of byte offset+3 picks the temperature unit for all four temperature strings
        // decoded below, so it must be read before any getTemp call.
        byte temp_gang = (byte) ((buffer[offset + 3] >> 2) & 0x01);

        // Only bit 7 of byte offset+4 is read; the rest of that byte is not decoded here.
        mACState.mPTCMode = ((buffer[offset + 4] >> 7) & 0x01) == 1 ? true
                : false;

        // Seat levels share a byte: high nibble for the left seat, low nibble for the right, each
        // 0..15. Byte 0x32 gives left 3, right 2.
        mACState.mLeftSeatCold = (byte)((buffer[offset + 5] >> 4) & 0x0F);
        mACState.mRightSeatCold = (byte)(buffer[offset + 5] & 0x0F);
        mACState.mLeftSeatHeat = (byte)((buffer[offset + 6] >> 4) & 0x0F);
        mACState.mRightSeatHeat = (byte)(buffer[offset + 6] & 0x0F);

        // Front left and right temperatures come from bytes offset+7 and offset+8 as half-degree
        // steps, formatted by getTemp.
        mACState.mStrLeftSideTemperature=getTemp(buffer[offset + 7],temp_gang);
        mACState.mStrRightSideTemperature=getTemp(buffer[offset + 8],temp_gang);

        // Byte offset+9 holds rear-zone flags in bits 7 to 2; bits 1 and 0 are not read.
        mACState.mBackAirState = ((buffer[offset + 9] >> 7) & 0x01) == 1 ? true
                : false;
        mACState.mBackAirMode_Auto = ((buffer[offset + 9] >> 6) & 0x01) == 1 ? true
                : false;
        mACState.mBackAir_Sync = ((buffer[offset + 9] >> 5) & 0x01) == 1 ? true
                : false;
        mACState.mBackDual = ((buffer[offset + 9] >> 4) & 0x01) == 1 ? true
                : false;
        mACState.mBackAirControlState = ((buffer[offset + 9] >> 3) & 0x01) == 1 ? true
                : false;
        mACState.mBackAuto = ((buffer[offset + 9] >> 2) & 0x01) == 1 ? true
                : false;
        // Rear seat heat uses the same high and low nibble split as the front seat bytes.
        mACState.mBackLeftSeatHot = (byte) ((buffer[offset + 10] >> 4) & 0x0F);
        mACState.mBackRightSeatHot = (byte) (buffer[offset + 10] & 0x0F);
        mACState.mBackAirMode_Up = ((buffer[offset + 11] >> 7) & 0x01) == 1 ? true
                : false;
        mACState.mBackAirMode_Parallel = ((buffer[offset + 11] >> 6) & 0x01) == 1 ? true
                : false;
        mACState.mBackAirMode_Down = ((buffer[offset + 11] >> 5) & 0x01) == 1 ? true
                : false;
        // Byte offset+11 mirrors the front air-direction byte but has no ceiling bit; the level
        // again uses the low nibble.
        mACState.mBackAirSpeedLevel = (byte) (buffer[offset + 11] & 0x0F);

        // Rear temperatures at offset+12 and offset+13 use the same unit bit as the front ones.
        mACState.mStrBackSideTemperature=getTemp(buffer[offset + 12],temp_gang);

        mACState.mStrBackRightSideTemperature=getTemp(buffer[offset + 13],temp_gang);

        // Byte offset+14 is the last byte read, which is why the frame must reach offset + 15
        // bytes.
        mACState.mBackLeftSeatCold = (byte)((buffer[offset + 14] >> 4) & 0x0F);
        mACState.mBackRightSeatCold = (byte) (buffer[offset + 14] & 0x0F);

        // A new AirConditionState is built for every frame, so the callback receives an object
        // this parser no longer touches.
        callback.onGetACState(mACState);
    }

    /**
     * Formats one raw temperature byte. Three values are reserved markers, and every other value
     * is read as unsigned half-units with a unit sign picked by temp_gang.
     */
    private static String getTemp(byte mTemperature,byte temp_gang) {
        // Returned unchanged only if none of the branches below assigns. temp_gang is masked to 0
        // or 1 by its caller, so in practice the else branch always sets a value.
        String str_temperature = "--.-";
        // Reserved markers are checked first. 0x00 reads as "Low", 0xFF as "High", and 0xFE gives
        // the dashed placeholder.
        if(mTemperature==0x00){
            str_temperature = "Low";
        }else if(mTemperature==(byte) 0xFF){
            str_temperature = "High";
        }else if(mTemperature==(byte) 0xFE){
            str_temperature = "-.--";
        }else {
            // temp_gang 0 appends DEGREE CELSIUS (U+2103) and 1 appends DEGREE FAHRENHEIT
            // (U+2109).
            if (temp_gang == 0) {
                // The & 0xFF reads the byte unsigned before halving. Byte 0x30 is 48, giving
                // "24.0" plus the unit sign; byte 0x2D gives "22.5".
                str_temperature = ((float) (mTemperature&0xFF) / 2) + "\u2103";
            } else if (temp_gang == 1) {
                str_temperature = ((float) (mTemperature&0xFF) / 2) + "\u2109";
            }
        }
        return str_temperature;
    }

    /**
     * @Description:APP到SDK，车辆信息解析
     * @params buffer:协议原型
     */
    private static void responseAppToSdkCarInfo(byte[] buffer,
                                                RemoteProtocalAppToSdkCallback callback) {
        // Fixed-position layout spanning offset through offset + 69; a shorter frame makes the
        // reads below throw.
        CarInfo mCarInfo = new CarInfo();
        int offset = RemoteProtocal.getProtocalStartOffset();

        // Multi-byte fields are read with JavaDecode.byteArrToInt(start, byte count), passing
        // false as the final flag throughout this method, whereas the steering, radio and media
        // fields pass true.
        mCarInfo.mInstantanSpeed = (int) JavaDecode.byteArrToInt(buffer,
                offset, 2, false);
        // A field whose bytes are all ones (0xFFFF for two bytes, 0xFFFFFF for three) is stored as
        // -1. The same sentinel rule repeats for every numeric field below.
        if (mCarInfo.mInstantanSpeed == 0xFFFF) {
            mCarInfo.mInstantanSpeed = -1;
        }
        mCarInfo.mEngineSpeed = (int) JavaDecode.byteArrToInt(buffer,
                offset + 2, 2, false);
        if (mCarInfo.mEngineSpeed == 0xFFFF) {
            mCarInfo.mEngineSpeed = -1;
        }
        mCarInfo.mDrivingMile = (int) JavaDecode.byteArrToInt(buffer,
                offset + 4, 3, false);
        if (mCarInfo.mDrivingMile == 0xFFFFFF) {
            mCarInfo.mDrivingMile = -1;
        }
        mCarInfo.mCanDriverMileage = (int) JavaDecode.byteArrToInt(buffer,
                offset + 7, 2, false);
        if (mCarInfo.mCanDriverMileage == 0xFFFF) {
            mCarInfo.mCanDriverMileage = -1;
        }
        // Belt, handbrake, lock and lamp fields are copied as raw signed bytes with no masking or
        // sentinel check. Bytes offset+11 and offset+12 are skipped.
        mCarInfo.mFrontRightSafetyBelt = buffer[offset + 9];
        mCarInfo.mSafetyBelt = buffer[offset + 10];
        mCarInfo.mHandbrake = buffer[offset + 13];
        // One-byte numeric fields are masked to 0..255 and stored as float; 0x50 gives 80.0f.
        mCarInfo.mOilSurplus = (float) (buffer[offset + 14] & 0xFF);
        // The float is compared with 255, so a raw 0xFF byte becomes -1 just like the integer
        // sentinels.
        if (mCarInfo.mOilSurplus == 0xFF) {
            mCarInfo.mOilSurplus = -1;
        }
        mCarInfo.mBatteryVoltage = (float) (buffer[offset + 15] & 0xFF);
        if (mCarInfo.mBatteryVoltage == 0xFF) {
            mCarInfo.mBatteryVoltage = -1;
        }
        // Door-lock fields take whole bytes here, unlike responseAppToSdkDoorInfo, which reads
        // door states as single bits.
        mCarInfo.mFrontLeftDoorLock = buffer[offset + 16];
        mCarInfo.mFrontRightDoorLock = buffer[offset + 17];
        mCarInfo.mBackLeftDoorLock = buffer[offset + 18];
        mCarInfo.mBackRightDoorLock = buffer[offset + 19];
        mCarInfo.mBackDoorLock = buffer[offset + 20];
        mCarInfo.mHighbeam = buffer[offset + 21];
        mCarInfo.mDippedheadlight = buffer[offset + 22];
        mCarInfo.mBeforeFogLamps = buffer[offset + 23];
        mCarInfo.mAfterFogLamps = buffer[offset + 24];
        mCarInfo.mLampWidthLight = buffer[offset + 25];
        mCarInfo.mHazardWarningSignal = buffer[offset + 26];
        mCarInfo.mRightTurnSignal = buffer[offset + 27];
        mCarInfo.mLeftTurnSignal = buffer[offset + 28];

        // Three parallel groups follow (speed, mileage, oil, power, time and range). Each group
        // uses the same width and sentinel rule as its first member.
        mCarInfo.mEquallySpeed = (int) JavaDecode.byteArrToInt(buffer,
                offset + 29, 2, false);
        if (mCarInfo.mEquallySpeed == 0xFFFF) {
            mCarInfo.mEquallySpeed = -1;
        }
        mCarInfo.mEquallySpeed2 = (int) JavaDecode.byteArrToInt(buffer,
                offset + 31, 2, false);
        if (mCarInfo.mEquallySpeed2 == 0xFFFF) {
            mCarInfo.mEquallySpeed2 = -1;
        }
        mCarInfo.mEquallySpeed3 = (int) JavaDecode.byteArrToInt(buffer,
                offset + 33, 2, false);
        if (mCarInfo.mEquallySpeed3 == 0xFFFF) {
            mCarInfo.mEquallySpeed3 = -1;
        }
        // Three-byte fields use 0xFFFFFF as their sentinel, not 0xFFFF.
        mCarInfo.mDrivingMile2 = (int) JavaDecode.byteArrToInt(buffer, offset
                + 35, 3, false);
        if (mCarInfo.mDrivingMile2 == 0xFFFFFF) {
            mCarInfo.mDrivingMile2 = -1;
        }
        mCarInfo.mDrivingMile3 = (int) JavaDecode.byteArrToInt(buffer, offset
                + 38, 3, false);
        if (mCarInfo.mDrivingMile3 == 0xFFFFFF) {
            mCarInfo.mDrivingMile3 = -1;
        }
        // Oil fields occupy one byte each at offset+41..44, with 255 as the sentinel.
        mCarInfo.mInstantanOil = (float) (buffer[offset + 41] & 0xFF);
        if (mCarInfo.mInstantanOil == 0xFF) {
            mCarInfo.mInstantanOil = -1;
        }
        mCarInfo.mAverageOil = (float) (buffer[offset + 42] & 0xFF);
        if (mCarInfo.mAverageOil == 0xFF) {
            mCarInfo.mAverageOil = -1;
        }
        mCarInfo.mAverageOil2 = (float) (buffer[offset + 43] & 0xFF);
        if (mCarInfo.mAverageOil2 == 0xFF) {
            mCarInfo.mAverageOil2 = -1;
        }
        mCarInfo.mAverageOil3 = (float) (buffer[offset + 44] & 0xFF);
        if (mCarInfo.mAverageOil3 == 0xFF) {
            mCarInfo.mAverageOil3 = -1;
        }
        // Power fields are two-byte integers widened to float, so 0xFFFF is compared as 65535.0f.
        mCarInfo.mElecPow1 = (float) JavaDecode.byteArrToInt(buffer, offset
                + 45, 2, false);
        if (mCarInfo.mElecPow1 == 0xFFFF) {
            mCarInfo.mElecPow1 = -1;
        }
        mCarInfo.mElecPow2 = (float) JavaDecode.byteArrToInt(buffer, offset
                + 47, 2, false);
        if (mCarInfo.mElecPow2 == 0xFFFF) {
            mCarInfo.mElecPow2 = -1;
        }
        mCarInfo.mElecPow3 = (float) JavaDecode.byteArrToInt(buffer, offset
                + 49, 2, false);
        if (mCarInfo.mElecPow3 == 0xFFFF) {
            mCarInfo.mElecPow3 = -1;
        }
        // Driver times are three-byte fields at offset+51, +54 and +57.
        mCarInfo.mDriverTime1 = (int) JavaDecode.byteArrToInt(buffer, offset
                + 51, 3, false);
        if (mCarInfo.mDriverTime1 == 0xFFFFFF) {
            mCarInfo.mDriverTime1 = -1;
        }
        mCarInfo.mDriverTime2 = (int) JavaDecode.byteArrToInt(buffer, offset
                + 54, 3, false);
        if (mCarInfo.mDriverTime2 == 0xFFFFFF) {
            mCarInfo.mDriverTime2 = -1;
        }
        mCarInfo.mDriverTime3 = (int) JavaDecode.byteArrToInt(buffer, offset
                + 57, 3, false);
        if (mCarInfo.mDriverTime3 == 0xFFFFFF) {
            mCarInfo.mDriverTime3 = -1;
        }
        // The last fields run up to offset+69, the highest index this method reads.
        mCarInfo.mCanDriverMileage2 = (int) JavaDecode.byteArrToInt(buffer,
                offset + 60, 2, false);
        if (mCarInfo.mCanDriverMileage2 == 0xFFFF) {
            mCarInfo.mCanDriverMileage2 = -1;
        }
        mCarInfo.mCanDriverMileage3 = (int) JavaDecode.byteArrToInt(buffer,
                offset + 62, 2, false);
        if (mCarInfo.mCanDriverMileage3 == 0xFFFF) {
            mCarInfo.mCanDriverMileage3 = -1;
        }
        mCarInfo.mElecCanDriver1 = (int) JavaDecode.byteArrToInt(buffer,
                offset + 64, 2, false);
        if (mCarInfo.mElecCanDriver1 == 0xFFFF) {
            mCarInfo.mElecCanDriver1 = -1;
        }
        mCarInfo.mElecCanDriver2 = (int) JavaDecode.byteArrToInt(buffer,
                offset + 66, 2, false);
        if (mCarInfo.mElecCanDriver2 == 0xFFFF) {
            mCarInfo.mElecCanDriver2 = -1;
        }
        mCarInfo.mElecCanDriver3 = (int) JavaDecode.byteArrToInt(buffer,
                offset + 68, 2, false);
        if (mCarInfo.mElecCanDriver3 == 0xFFFF) {
            mCarInfo.mElecCanDriver3 = -1;
        }
        // Exactly one CarInfo is delivered for each type-2 frame, whatever sentinels were
        // substituted.
        callback.onGetCarInfo(mCarInfo);
    }

    /**
     * @Description:APP到SDK，车门信息解析
     * @params buffer:协议原型
     */
    private static void responseAppToSdkDoorInfo(byte[] buffer,
                                                 RemoteProtocalAppToSdkCallback callback) {
        // Reads one byte: bits 7 to 2 each give a 0/1 state, and bits 1 and 0 are not used.
        DoorInfo mDoorInfo = new DoorInfo();
        int offset = RemoteProtocal.getProtocalStartOffset();

        // States are stored as byte 0 or 1, not boolean; for example, 0xC0 marks both front doors
        // as 1 and the rest as 0.
        mDoorInfo.mFrontLeftDoor = (byte) ((buffer[offset] >> 7) & 0x01);
        mDoorInfo.mFrontRightDoor = (byte) ((buffer[offset] >> 6) & 0x01);
        mDoorInfo.mBackLeftDoor = (byte) ((buffer[offset] >> 5) & 0x01);
        mDoorInfo.mBackRightDoor = (byte) ((buffer[offset] >> 4) & 0x01);
        mDoorInfo.mTrunk = (byte) ((buffer[offset] >> 3) & 0x01);
        mDoorInfo.mFrontCover = (byte) ((buffer[offset] >> 2) & 0x01);
        callback.onGetDoorState(mDoorInfo);
    }

    /**
     * @Description:APP到SDK ,雷达信息解析
     * @params buffer:协议原型
     */
    private static void responseAppToSdkRadarInfo(byte[] buffer,
                                                  RemoteProtocalAppToSdkCallback callback) {
        // Sixteen bytes from offset. The first eight are per-sensor levels and the next eight are
        // distances, in the order back L, back LC, back RC, back R, then the same four at the
        // front.
        RadarState mRadarState = new RadarState();
        int offset = RemoteProtocal.getProtocalStartOffset();

        // Level bytes are copied raw and signed, so values of 0x80 and above arrive negative.
        mRadarState.mBackLeftDangerousLevel = buffer[offset];
        mRadarState.mBackLeftCenterDangerousLevel = buffer[offset + 1];
        mRadarState.mBackRightCenterDangerousLevel = buffer[offset + 2];
        mRadarState.mBackRightDangerousLevel = buffer[offset + 3];
        mRadarState.mFrontLeftDangerousLevel = buffer[offset + 4];
        mRadarState.mFrontLeftCenterDangerousLevel = buffer[offset + 5];
        mRadarState.mFrontRightCenterDangerousLevel = buffer[offset + 6];
        mRadarState.mFrontRightDangerousLevel = buffer[offset + 7];
        // Distances are masked to 0..255 before widening, so 0xC8 gives 200, not -56.
        mRadarState.mBackLeftDistance = (int) (buffer[offset + 8] & 0xFF);
        mRadarState.mBackLeftCenterDistance = (int) (buffer[offset + 9] & 0xFF);
        mRadarState.mBackRightCenterDistance = (int) (buffer[offset + 10] & 0xFF);
        mRadarState.mBackRightDistance = (int) (buffer[offset + 11] & 0xFF);
        mRadarState.mFrontLeftDistance = (int) (buffer[offset + 12] & 0xFF);
        mRadarState.mFrontLeftCenterDistance = (int) (buffer[offset + 13] & 0xFF);
        mRadarState.mFrontRightCenterDistance = (int) (buffer[offset + 14] & 0xFF);
        mRadarState.mFrontRightDistance = (int) (buffer[offset + 15] & 0xFF);
        callback.onGetRadarState(mRadarState);
    }

    /**
     * @Description:APP到SDK，方向盘角度信息解析
     * @params buffer:协议原型
     */
    private static void responseAppToSdkSWCAngle(byte[] buffer, RemoteProtocalAppToSdkCallback callback) {
        // The angle is sign-and-magnitude. Bit 7 of byte offset+1 is the sign, and the remaining
        // 15 bits (low byte first) are the size.
        int angle;
        int speed;
        int angleDirection;

        int offset = RemoteProtocal.getProtocalStartOffset();
        // A set sign bit means a negative angle.
        int direction = (int) ((buffer[offset + 1] >> 7) & 0x01);
        if (direction == 1) {
            // Magnitude is the low byte plus the high byte's lower seven bits times 256. Bytes
            // 0x10, 0x81 give 16 + 1*256 = 272, negated to -272; with 0x10, 0x01 the result is
            // +272.
            angle = -(int) ((buffer[offset] & 0xFF) + (buffer[offset + 1] & 0x7F) * 256);
        } else {
            angle = (int) ((buffer[offset] & 0xFF) + (buffer[offset + 1] & 0x7F) * 256);
        }
        // Speed and the third value are two-byte fields at offset+2 and offset+4, passed unchanged
        // to onGetSWCAngle.
        speed = (int) JavaDecode.byteArrToInt(buffer, offset + 2, 2, true);
        angleDirection = (int) JavaDecode.byteArrToInt(buffer, offset + 4, 2, true);
        callback.onGetSWCAngle(angle, speed, angleDirection);
    }

    /**
     * @Description:APP到SDK，CAN信息设定解析
     * @params buffer:协议原型
     */
    private static void responseAppToSdkCanSetting(byte[] buffer, RemoteProtocalAppToSdkCallback callback) {
        // The first payload byte names the setting. What follows is delivered either as one value
        // or as a byte array, depending on frame size.
        int offset = RemoteProtocal.getProtocalStartOffset();
        CanSetting mCanSetting = new CanSetting();
        mCanSetting.mSettingType = buffer[offset];
        // The test is on the whole buffer length, including everything before offset, not on the
        // payload length. Short frames set only mValue, and long frames set only mData.
        if (buffer.length <= 6) {
            // 短协议只带一个设定值
            mCanSetting.mValue = buffer[offset + 1];
        } else {
            // For a buffer of length L, data holds L - offset - 2 bytes, taken from index offset+1
            // through L-2. The type byte and the final buffer byte are not included.
            byte[] data = new byte[buffer.length - offset - 2];
            System.arraycopy(buffer, offset + 1, data, 0, data.length);
            mCanSetting.mData = data;
        }
        callback.onGetCanSetting(mCanSetting);
    }

    /**
     * @Description: SDK到APP, 获取状态信息解析
     * @params bytes:协议原型
     */
    private static void responseSdkToAppStatusInfo(byte[] bytes, RemoteProtocalSdkToAppCallback callback) {
        // Payload: byte offset is the sub-type, offset+1 is an extra argument used only by
        // sub-type 4, and offset+2 is the status flag.
        int offset = getProtocalStartOffset();
        boolean status = false;
        // Only a value of exactly 1 counts as true; any other byte, including 0xFF, gives false.
        status = bytes[offset + 2] == 1 ? true : false;
        // Sub-types 1 to 3 report through onGetStatusInfo with the matching StatusType constant.
        // Any value outside 1..4 produces no callback.
        switch (bytes[offset]) {
            case StatusType.ACC_STATUS:
                callback.onGetStatusInfo(StatusType.ACC_STATUS, status);
                break;
            case StatusType.BACKCAR_STATUS:
                callback.onGetStatusInfo(StatusType.BACKCAR_STATUS, status);
                break;
            case StatusType.BACKLIGHT_STATUS:
                callback.onGetStatusInfo(StatusType.BACKLIGHT_STATUS, status);
                break;
            // Sub-type 4 goes to a separate callback that also receives the raw byte at offset+1.
            case (byte)0x04:
                callback.onVoiceStatusChange(bytes[offset+1],status);
                break;
        }
    }

    /**
     * @Description: SDK到APP， 获取多媒体信息解析
     * @params bytes:协议原型
     */
    private static void responseSdkToAppSource(byte[] bytes, RemoteProtocalSdkToAppCallback callback) {
        // Maps the source byte to the code passed to onGetSourceInfo. An unlisted source byte
        // leaves it at 0.
        byte tempSource = 0;
        // This placeholder is what the callback receives for long frames with sources 4 to 7,
        // which build no specific info. Short frames replace it with null.
        AbsMediaInfo mediaInfo = new AbsMediaInfo();
        int offset = getProtocalStartOffset();
        // The payload length decides between the short form (source byte only) and the long form
        // that carries details.
        int length = getProtocalLength(bytes);
        // Short form: only the source code is reported, and onGetSourceInfo gets a null media
        // object.
        if (length == 1) {
            mediaInfo = null;
            // Same source-to-code table as the long form below; the two switches must be kept in
            // step.
            switch(bytes[offset]) {
                case 0x01:
                    tempSource = 4;
                    break;
                case 0x02:
                    tempSource = -128;
                    break;
                case 0x03:
                    tempSource = -125;
                    break;
                case 0x04:
                    tempSource = 7;
                    break;
                case 0x05:
                    tempSource = 21;
                    break;
                case 0x06:
                    tempSource = 32;
                    break;
                case 0x07:
                    tempSource = 5;
                    break;
            }
        } else {
            // Long form: sources 1 to 3 decode their details into a typed info object, while
            // sources 4 to 7 only set the code.
            switch(bytes[offset]) {
                case 0x01:
                    tempSource = 4;
                    RadioInfo fmInfo = new RadioInfo();
                    fmInfo.mBandType = bytes[offset + 1];
                    // Radio layout: band at offset+1, a two-byte frequency at offset+2, and a
                    // preset number at offset+4.
                    fmInfo.mFrequency = (int)JavaDecode.byteArrToInt(bytes, offset + 2, 2, true);
                    fmInfo.mPrefebNumber = bytes[offset + 4];
                    mediaInfo = fmInfo;
                    break;
                case 0x02:
                    tempSource = -128;
                    MediaInfo mMediaInfo = new MediaInfo();
                    // Media layout: current number (2 bytes), total (2), position (3), then
                    // 20-byte artist and album fields, with the title filling the rest.
                    mMediaInfo.setCurNum((int) JavaDecode.byteArrToInt(bytes, offset + 1, 2, true));
                    mMediaInfo.setTotalNum((int) JavaDecode.byteArrToInt(bytes, offset + 3, 2, true));
                    mMediaInfo.setCurPosition((int) JavaDecode.byteArrToInt(bytes, offset + 5, 3, true));
                    // Artist and album are fixed-width. The strings keep the full 20 bytes,
                    // including any padding, because nothing trims them.
                    byte[] artist = new byte[20];
                    byte[] album = new byte[20];
                    // The title length is derived from the payload length. A length of 60 gives a
                    // 12-byte title copied from offset+48.
                    byte[] title = new byte[length - 48];
                    System.arraycopy(bytes, offset + 8, artist, 0, 20);
                    System.arraycopy(bytes, offset + 28, album, 0, 20);
                    System.arraycopy(bytes, offset + 48, title, 0, title.length);
                    // A decode failure is only printed, so the fields not yet set keep MediaInfo's
                    // defaults and the callback still fires.
                    try {
                        mMediaInfo.setMediaName(new String(title, "UTF-8"));
                        mMediaInfo.setMediaAlbum(new String(album, "UTF-8"));
                        mMediaInfo.setMediaArtist(new String(artist, "UTF-8"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mediaInfo = mMediaInfo;
                    break;
                case 0x03:
                    tempSource = -125;
                    // Bluetooth layout: state byte at offset+1, a 30-byte number from offset+2,
                    // and the call name from offset+32 to the payload end.
                    BtInfo mBtInfo = new BtInfo();
                    mBtInfo.setmBtState(bytes[offset+1]);
                    byte[] number = new byte[30];
                    // The call name is length minus the source byte, state byte and number field.
                    // A length of 40 gives an 8-byte name.
                    byte[] callName = new byte[length - 2 - 30];
                    System.arraycopy(bytes, offset + 2, number, 0, 30);
                    System.arraycopy(bytes, offset + 32, callName, 0, callName.length);
                    try {
                        mBtInfo.setmNumber(new String(number, "UTF-8"));
                        mBtInfo.setmBtCallName(new String(callName, "UTF-8"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mediaInfo = mBtInfo;
                    break;
                // These sources carry no decoded detail, so mediaInfo remains the placeholder
                // created above.
                case 0x04:
                    tempSource = 7;
                    break;
                case 0x05:
                    tempSource = 21;
                    break;
                case 0x06:
                    tempSource = 32;
                    break;
                case 0x07:
                    tempSource = 5;
                    break;
            }
        }
        // Called exactly once per frame, with code 0 if the source byte was not recognised.
        callback.onGetSourceInfo(tempSource, mediaInfo);
    }

    /**
     * @Description: SDK到APP，获取面板按键相关信息解析
     * @params bytes:协议原型
     */
    private static void responseSdkToAppPanelKey(byte[] bytes, RemoteProtocalSdkToAppCallback callback) {
        // One key code byte. Codes 1 to 5 map to commands, and anything else is reported as NONE
        // rather than dropped.
        int offset = getProtocalStartOffset();
        // NONE is the fallback, so an unknown key still produces an onGetPanelKey call.
        RemoteConstant.ExeCmd cmd = RemoteConstant.ExeCmd.NONE;
        switch (bytes[offset]) {
            case 0x01:
                cmd = RemoteConstant.ExeCmd.VOL_UP;
                break;
            case 0x02:
                cmd = RemoteConstant.ExeCmd.VOL_DOWN;
                break;
            case 0x03:
                cmd = RemoteConstant.ExeCmd.MUTE;
                break;
            case 0x04:
                cmd = RemoteConstant.ExeCmd.PREVIOUS;
                break;
            case 0x05:
                cmd = RemoteConstant.ExeCmd.NEXT;
                break;
        }
        callback.onGetPanelKey(cmd);
    }

    /**
     * @Description: SDK到APP，获取功放增益相关信息解析
     * @params bytes:协议原型
     */
    private static void responseSdkToAppAmpGainResult(byte[] bytes, RemoteProtocalSdkToAppCallback callback) {
        int offset = getProtocalStartOffset();
        // Codes 0 to 2 map to gain types; any other code stays NONE.
        RemoteConstant.GainType type = RemoteConstant.GainType.NONE;
        switch (bytes[offset]) {
            case 0x00:
                type = RemoteConstant.GainType.NONE;
                break;
            case 0x01:
                type = RemoteConstant.GainType.FIXED;
                break;
            case 0x02:
                type = RemoteConstant.GainType.CUTDOWN;
                break;
        }
        // The second payload byte is the result flag, and only the value 1 counts as success.
        callback.onAmpGainResult(type, bytes[offset + 1] == 1 ? true : false);
    }

    /**
     * @Description: SDK到APP，获取音量相关信息解析
     * @params bytes:协议原型
     */
    private static void responseSdkToAppVolume(byte[] bytes, RemoteProtocalSdkToAppCallback callback) {
        int offset = getProtocalStartOffset();
        // Byte offset gives the change type (0 to 3, anything else NONE). Byte offset+1 packs mute
        // and level together.
        RemoteConstant.VolType type = RemoteConstant.VolType.NONE;
        switch (bytes[offset]) {
            case 0x00:
                type = RemoteConstant.VolType.NONE;
                break;
            case 0x01:
                type = RemoteConstant.VolType.ADD;
                break;
            case 0x02:
                type = RemoteConstant.VolType.DEL;
                break;
            case 0x03:
                type = RemoteConstant.VolType.VOL;
                break;
        }
        // Bit 7 is the mute flag.
        boolean mute = ((bytes[offset + 1] >> 7) & 0x01) == 1 ? true : false;
        // The low seven bits give the level 0..127. Byte 0x8A yields mute true and level 10; 0x0A
        // yields mute false and level 10.
        byte value = (byte) (bytes[offset + 1] & 0x7F);
        callback.onVolumeStatusChange(type, mute, value);
    }

    /**
     * @Description: SDK到APP，获取语音控制相关信息解析
     * @params bytes:协议原型
     */
    private static void responseSdkToAppVoiceCmd(byte[] bytes, RemoteProtocalSdkToAppCallback callback) {
        int offset = getProtocalStartOffset();
        // The default equals the code 1 action, so an unknown command code is delivered as that
        // action rather than ignored.
        String action = "com.fentavan.ACTION_CAN_AC_CONTROL";
        switch (bytes[offset]) {
            case 0x01:
                action = "com.fentavan.ACTION_CAN_AC_CONTROL";
                break;
            case 0x02:
                action = "com.fentavan.ACTION_CAN_CD_CONTROL";
                break;
            case 0x03:
                action = "com.fentavan.ACTION_CAN_TUNER_CONTROL";
                break;
            case 0x04:
                action = "com.fentavan.ACTION_CAN_CAMERA_CONTROL";
                break;
            case 0x05:
                action = CanVoiceCommand.ACTION_CHANGE_FOCUS;
                break;
            case 0x06:
                action = CanVoiceCommand.ACTION_WINDOW_SPEECH;
                break;
        }
        // param1 stays a signed byte, while param2 and param3 are masked to 0..255; byte 0xFF
        // yields -1 for param1 but 255 for param2.
        byte param1 = bytes[offset + 1];
        int param2 = (int) (bytes[offset + 2] & 0xFF);
        int param3 = (int) (bytes[offset + 3] & 0xFF);
        callback.onExeVoiceCommand(action, param1, param2, param3);
    }

    /**
     * @Description: SDK到APP，获取用户在倒车视频点击位置相关信息解析
     * @params bytes:协议原型
     */
    private static void responseSdkToAppCameraTouch(byte[] bytes, RemoteProtocalSdkToAppCallback callback) {
        int offset = getProtocalStartOffset();
        // X and Y are two-byte values at offset and offset+2, read with the same false flag as the
        // vehicle-info fields.
        int point_x = (int) JavaDecode.byteArrToInt(bytes, offset, 2, false);
        int point_y = (int) JavaDecode.byteArrToInt(bytes, offset + 2, 2, false);
        callback.onCameraTouch(point_x, point_y);
    }

    /**
     * @Description: SDK到APP，获取空调设定相关信息解析
     * @params bytes:协议原型
     */
    private static void responseSdkToAppAirSetting(byte[] bytes, RemoteProtocalSdkToAppCallback callback) {
        int offset = getProtocalStartOffset();
        // Type and value are passed through undecoded; their meaning is left to onAirSetting's
        // implementer.
        byte type = bytes[offset];
        byte value = bytes[offset + 1];
        callback.onAirSetting(type, value);
    }

    /**
     * @Description: SDK到APP，获取CAN设定相关信息解析
     * @params bytes:协议原型
     */
    private static void responseSdkToAppCanSetting(byte[] bytes, RemoteProtocalSdkToAppCallback callback) {
        int offset = getProtocalStartOffset();
        byte type = bytes[offset];
        // Same sizing as the app-to-SDK CAN setting: for buffer length L, the copy covers offset+1
        // through L-2. Unlike that method, this one always returns an array, with no short-frame
        // single-value form.
        byte[] data = new byte[bytes.length - offset - 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = bytes[offset + 1 + i];
        }
        // An empty array is passed when the buffer ends right after the type byte and one more
        // byte.
        callback.onCanSetting(type, data);
    }

}
