/*
 * Packs vehicle state objects and control requests into byte arrays for a remote protocol. Each
 * static method calls the inherited generateNullProtocal with its payload byte count and a message
 * type number, then writes fields from getProtocalStartOffset() onward, pre-incrementing a running
 * offset for each byte. The methods share no state and need no call order. Two of them write back
 * into the objects passed in: packCarInfo resets speed, and packSource blanks Bluetooth number and
 * name. Byte order differs by message: car info and touch coordinates put the high byte first,
 * while steering angle, media counters and radio frequency put the low byte first.
 */
package com.fentavan.can.sdk.outer.protocal;

import android.content.Context;

import com.fentavan.can.sdk.data.AirConditionState;
import com.fentavan.can.sdk.data.CameraState;
import com.fentavan.can.sdk.data.CanSetting;
import com.fentavan.can.sdk.data.CarInfo;
import com.fentavan.can.sdk.data.DoorInfo;
import com.fentavan.can.sdk.data.RadarState;
import com.fentavan.can.sdk.data.media.AbsMediaInfo;
import com.fentavan.can.sdk.data.media.BtInfo;
import com.fentavan.can.sdk.data.media.MediaInfo;
import com.fentavan.can.sdk.data.media.RadioInfo;
import com.fentavan.can.sdk.util.CanConfigUtil;

/**
 * 描述：将车辆状态打包成远程协议数据
 */

public class RemoteProtocalPack extends RemoteProtocal {

    /**
     * Builds a type 1 message with 15 payload bytes, and every one of them is written. The order
     * is: front flag bytes, seat cold and heat nibbles, two front temperatures, rear flags, rear
     * seat heat, rear airflow, two rear temperatures, rear seat cold. Flags are combined with +,
     * which only matches a bitwise OR because each flag has its own bit.
     */
    public static byte[] packAirCondition(Context context, AirConditionState acState) {
        byte[] protocal = generateNullProtocal(15, (byte) 1);
        int offect = getProtocalStartOffset();
        // Bit 7 is the AC switch and bit 0 is mDual, so with only the switch and dual on the byte
        // is 0x81.
        protocal[offect] = (byte) (((acState.mACSwitch ? 0x01 : 0x00) << 7)
                + ((acState.mACMode ? 0x01 : 0x00) << 6)
                + ((acState.mACAuto ? 0x01 : 0x00) << 5)
                + ((acState.mInsideOrOutSideRoot ? 0x01 : 0x00) << 4)
                + ((acState.mAQSInsideOrOutSideRoot ? 0x01 : 0x00) << 3)
                + ((acState.mAuto ? 0x01 : 0x00) << 2)
                + ((acState.mSync ? 0x01 : 0x00) << 1)
                + (acState.mDual ? 0x01 : 0x00));
        // Flags occupy bits 7 to 2, and mWindStrongLv is added into the low two bits. It must stay
        // within 0 to 3, or it carries into the mAirSpeedAuto bit.
        protocal[++offect] = (byte) (((acState.mFrontWindowDefog ? 0x01 : 0x00) << 7)
                + ((acState.mBackWindowDefog ? 0x01 : 0x00) << 6)
                + ((acState.mMaxAc ? 0x01 : 0x00) << 5)
                + ((acState.mECONMode ? 0x01 : 0x00) << 4)
                + ((acState.mRearLock ? 0x01 : 0x00) << 3)
                + ((acState.mAirSpeedAuto ? 0x01 : 0x00) << 2)
                + (acState.mWindStrongLv));
        // The four airflow direction flags take the high nibble, and mAirSpeedLevel fills the low
        // nibble, so it must stay within 0 to 15. For example, up only with level 5 gives 0x85.
        protocal[++offect] = (byte) (((acState.mAirMode_Up ? 0x01 : 0x00) << 7)
                + ((acState.mAirMode_Parallel ? 0x01 : 0x00) << 6)
                + ((acState.mAirMode_Down ? 0x01 : 0x00) << 5)
                + ((acState.mAirMode_Ceiling ? 0x01 : 0x00) << 4)
                + (acState.mAirSpeedLevel));
        // mColdHotBox is shifted to bit 3 and can reach bit 4. The temperature unit bit comes from
        // the left-side temperature string only, and bits 1 and 0 stay clear.
        protocal[++offect] = (byte) (((acState.mClean ? 0x01 : 0x00) << 7)
                + ((acState.mSwing ? 0x01 : 0x00) << 6)
                + ((acState.mFxpHeat ? 0x01 : 0x00) << 5)
                + ((acState.mColdHotBox) << 3)
                + ((getTempUnit(acState.mStrLeftSideTemperature)) << 2));
        // Only bits 7 and 6 are set here; the lower six bits are always zero.
        protocal[++offect] = (byte) (((acState.mPTCMode ? 0x01 : 0x00) << 7)
                + ((acState.mSunroof ? 0x01 : 0x00) << 6));

        // Left seat level in the high nibble, right in the low nibble: left 2 and right 3 give
        // 0x23. Each level must fit in 0 to 15.
        protocal[++offect] = (byte) ((acState.mLeftSeatCold << 4) + acState.mRightSeatCold);
        protocal[++offect] = (byte) ((acState.mLeftSeatHeat << 4) + acState.mRightSeatHeat);
        // When the configuration flag read through the context is set, payload bytes 7 and 8 carry
        // the right temperature first, then the left. The unit bit in byte 3 still comes from the
        // left string either way.
        if (CanConfigUtil.getAirTempReverse(context)) {
            //配置要求时左右温度对调
            protocal[++offect] = getTemp(acState.mStrRightSideTemperature);
            protocal[++offect] = getTemp(acState.mStrLeftSideTemperature);
        } else {
            protocal[++offect] = getTemp(acState.mStrLeftSideTemperature);
            protocal[++offect] = getTemp(acState.mStrRightSideTemperature);
        }

        // Rear air flags fill bits 7 to 2; bits 1 and 0 are left clear.
        protocal[++offect] = (byte) (((acState.mBackAirState ? 0x01 : 0x00) << 7)
                + ((acState.mBackAirMode_Auto ? 0x01 : 0x00) << 6)
                + ((acState.mBackAir_Sync ? 0x01 : 0x00) << 5)
                + ((acState.mBackDual ? 0x01 : 0x00) << 4)
                + ((acState.mBackAirControlState ? 0x01 : 0x00) << 3)
                + ((acState.mBackAuto ? 0x01 : 0x00) << 2));
        protocal[++offect] = (byte) ((acState.mBackLeftSeatHot << 4) + acState.mBackRightSeatHot);
        // Rear airflow directions use bits 7 to 5, and mBackAirSpeedLevel is added below them, so
        // it must stay under 32.
        protocal[++offect] = (byte) (((acState.mBackAirMode_Up ? 0x01 : 0x00) << 7)
                + ((acState.mBackAirMode_Parallel ? 0x01 : 0x00) << 6)
                + ((acState.mBackAirMode_Down ? 0x01 : 0x00) << 5)
                + (acState.mBackAirSpeedLevel));
        // The two rear temperatures use the same encoding as the front ones, with no swap option.
        protocal[++offect] = getTemp(acState.mStrBackSideTemperature);
        protocal[++offect] = getTemp(acState.mStrBackRightSideTemperature);
        protocal[++offect] = (byte) ((acState.mBackLeftSeatCold << 4) + acState.mBackRightSeatCold);
        return protocal;
    }

    /**
     * Returns 1 only when the string has the Fahrenheit sign and no Celsius sign. Celsius strings,
     * "Low", "High" and strings without a unit all give 0. A null string throws
     * NullPointerException.
     */
    private static byte getTempUnit(String stemp) {
        if (!stemp.contains("℃") && stemp.contains("℉")) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Encodes a temperature string as one byte in half-degree steps. "Low" gives 0, "High" gives
     * 0xFF, and any other string without a unit sign gives 0xFE.
     */
    private static byte getTemp(String stemp) {
        if ("Low".equals(stemp)) {
            return 0;
        } else if ("High".equals(stemp)) {
            return (byte) 0xff;
        } else if (stemp.contains("℃") || stemp.contains("℉")) {
            // Drops the last character, which must be the unit sign, and doubles the number.
            // "22.5℃" becomes 45 (0x2D). "72℉" becomes 144, stored as the bit pattern 0x90. A sign
            // anywhere but at the end makes Float.valueOf throw NumberFormatException.
            return (byte) (Float.valueOf(stemp.substring(0, stemp.length() - 1)) * 2);
        } else {
            return (byte) 0xfe;
        }
    }

    /**
     * Builds a type 2 message with 70 payload bytes. Multi-byte values put the most significant
     * byte first. Payload bytes 11 and 12 are skipped.
     */
    public static byte[] packCarInfo(CarInfo mCarInfo) {
        // Speeds outside 0 to 200 are replaced by 0 in the caller's CarInfo itself, so the caller
        // also sees the reset value after packing.
        if (mCarInfo.mInstantanSpeed > 200 || mCarInfo.mInstantanSpeed < 0) {
            mCarInfo.mInstantanSpeed = 0;
        }
        byte[] protocal = generateNullProtocal(70, (byte) 2);
        int offect = getProtocalStartOffset();
        // Speed is sent as two bytes, high first: 120 gives 0x00 then 0x78.
        protocal[offect] = (byte) ((mCarInfo.mInstantanSpeed >> 8) & 0xff);
        protocal[++offect] = (byte) (mCarInfo.mInstantanSpeed & 0xff);
        protocal[++offect] = (byte) ((mCarInfo.mEngineSpeed >> 8) & 0xff);
        protocal[++offect] = (byte) (mCarInfo.mEngineSpeed & 0xff);
        // Mileage uses three bytes, so only the low 24 bits survive. For example, 70000 (0x011170)
        // gives 0x01, 0x11, 0x70.
        protocal[++offect] = (byte) ((mCarInfo.mDrivingMile >> 16) & 0xff);
        protocal[++offect] = (byte) ((mCarInfo.mDrivingMile >> 8) & 0xff);
        protocal[++offect] = (byte) (mCarInfo.mDrivingMile & 0xff);
        protocal[++offect] = (byte) ((mCarInfo.mCanDriverMileage >> 8) & 0xff);
        protocal[++offect] = (byte) (mCarInfo.mCanDriverMileage & 0xff);
        protocal[++offect] = mCarInfo.mFrontRightSafetyBelt;
        protocal[++offect] = mCarInfo.mSafetyBelt;
        // Adding 2 here plus the pre-increment below places the handbrake at payload byte 13.
        // Bytes 11 and 12 keep whatever generateNullProtocal put there.
        offect += 2;
        protocal[++offect] = mCarInfo.mHandbrake;
        // Oil surplus and battery voltage are truncated to an int before the low byte is taken, so
        // 45.7 is sent as 45.
        protocal[++offect] = (byte) ((int) mCarInfo.mOilSurplus & 0xff);
        protocal[++offect] = (byte) ((int) mCarInfo.mBatteryVoltage & 0xff);
        protocal[++offect] = (byte) (mCarInfo.mFrontLeftDoorLock & 0xff);
        protocal[++offect] = (byte) (mCarInfo.mFrontRightDoorLock & 0xff);
        protocal[++offect] = (byte) (mCarInfo.mBackLeftDoorLock & 0xff);
        protocal[++offect] = (byte) (mCarInfo.mBackRightDoorLock & 0xff);
        protocal[++offect] = (byte) (mCarInfo.mBackDoorLock & 0xff);

        protocal[++offect] = mCarInfo.mHighbeam;
        protocal[++offect] = mCarInfo.mDippedheadlight;
        protocal[++offect] = mCarInfo.mBeforeFogLamps;
        protocal[++offect] = mCarInfo.mAfterFogLamps;
        protocal[++offect] = mCarInfo.mLampWidthLight;
        protocal[++offect] = mCarInfo.mHazardWarningSignal;
        protocal[++offect] = mCarInfo.mRightTurnSignal;
        protocal[++offect] = mCarInfo.mLeftTurnSignal;

        protocal[++offect] = (byte) ((mCarInfo.mEquallySpeed >> 8) & 0xff);
        protocal[++offect] = (byte) (mCarInfo.mEquallySpeed & 0xff);
        protocal[++offect] = (byte) ((mCarInfo.mEquallySpeed2 >> 8) & 0xff);
        protocal[++offect] = (byte) (mCarInfo.mEquallySpeed2 & 0xff);
        protocal[++offect] = (byte) ((mCarInfo.mEquallySpeed3 >> 8) & 0xff);
        protocal[++offect] = (byte) (mCarInfo.mEquallySpeed3 & 0xff);
        protocal[++offect] = (byte) ((mCarInfo.mDrivingMile2 >> 16) & 0xff);
        protocal[++offect] = (byte) ((mCarInfo.mDrivingMile2 >> 8) & 0xff);
        protocal[++offect] = (byte) (mCarInfo.mDrivingMile2 & 0xff);
        protocal[++offect] = (byte) ((mCarInfo.mDrivingMile3 >> 16) & 0xff);
        protocal[++offect] = (byte) ((mCarInfo.mDrivingMile3 >> 8) & 0xff);
        protocal[++offect] = (byte) (mCarInfo.mDrivingMile3 & 0xff);

        protocal[++offect] = (byte) mCarInfo.mInstantanOil;

        protocal[++offect] = (byte) mCarInfo.mAverageOil;
        protocal[++offect] = (byte) mCarInfo.mAverageOil2;
        protocal[++offect] = (byte) mCarInfo.mAverageOil3;

        // The cast to int binds before the shift, so this is the high byte of the truncated value.
        // The next line casts straight to byte, which also keeps the low 8 bits of the truncated
        // integer part.
        protocal[++offect] = (byte) ((int) mCarInfo.mElecPow1 >> 8 & 0xff);
        protocal[++offect] = (byte) ((byte) mCarInfo.mElecPow1 & 0xff);
        protocal[++offect] = (byte) ((int) mCarInfo.mElecPow2 >> 8 & 0xff);
        protocal[++offect] = (byte) ((byte) mCarInfo.mElecPow2 & 0xff);
        protocal[++offect] = (byte) ((int) mCarInfo.mElecPow3 >> 8 & 0xff);
        protocal[++offect] = (byte) ((byte) mCarInfo.mElecPow3 & 0xff);

        // Driving times use three bytes each, high byte first, like the mileage fields.
        protocal[++offect] = (byte) ((mCarInfo.mDriverTime1 >> 16) & 0xff);
        protocal[++offect] = (byte) ((mCarInfo.mDriverTime1 >> 8) & 0xff);
        protocal[++offect] = (byte) (mCarInfo.mDriverTime1 & 0xff);
        protocal[++offect] = (byte) ((mCarInfo.mDriverTime2 >> 16) & 0xff);
        protocal[++offect] = (byte) ((mCarInfo.mDriverTime2 >> 8) & 0xff);
        protocal[++offect] = (byte) (mCarInfo.mDriverTime2 & 0xff);
        protocal[++offect] = (byte) ((mCarInfo.mDriverTime3 >> 16) & 0xff);
        protocal[++offect] = (byte) ((mCarInfo.mDriverTime3 >> 8) & 0xff);
        protocal[++offect] = (byte) (mCarInfo.mDriverTime3 & 0xff);

        protocal[++offect] = (byte) ((mCarInfo.mCanDriverMileage2 >> 8) & 0xff);
        protocal[++offect] = (byte) (mCarInfo.mCanDriverMileage2 & 0xff);
        protocal[++offect] = (byte) ((mCarInfo.mCanDriverMileage3 >> 8) & 0xff);
        protocal[++offect] = (byte) (mCarInfo.mCanDriverMileage3 & 0xff);

        protocal[++offect] = (byte) ((mCarInfo.mElecCanDriver1 >> 8) & 0xff);
        protocal[++offect] = (byte) (mCarInfo.mElecCanDriver1 & 0xff);
        protocal[++offect] = (byte) ((mCarInfo.mElecCanDriver2 >> 8) & 0xff);
        protocal[++offect] = (byte) (mCarInfo.mElecCanDriver2 & 0xff);
        protocal[++offect] = (byte) ((mCarInfo.mElecCanDriver3 >> 8) & 0xff);
        // The last write lands on payload byte 69, which fills the 70 bytes requested.
        protocal[++offect] = (byte) (mCarInfo.mElecCanDriver3 & 0xff);

        return protocal;
    }

    /**
     * Type 1 door message with a single payload byte. The six door and cover values go to bits 7
     * to 2, and each must be 0 or 1 so the shifted values don't overlap. Bits 1 and 0 stay clear.
     */
    public static byte[] packDoorInfo(DoorInfo mDoorInfo) {
        byte[] protocal = generateNullProtocal(1, (byte) 3);
        int offect = getProtocalStartOffset();
        protocal[offect] = (byte) ((mDoorInfo.mFrontLeftDoor << 7)
                + (mDoorInfo.mFrontRightDoor << 6)
                + (mDoorInfo.mBackLeftDoor << 5)
                + (mDoorInfo.mBackRightDoor << 4)
                + (mDoorInfo.mTrunk << 3)
                + (mDoorInfo.mFrontCover << 2));
        return protocal;
    }

    /**
     * Type 4 message with 16 payload bytes. The first eight bytes are danger levels and the last
     * eight are distances, both in the order rear left, rear left-center, rear right-center, rear
     * right, then the same four for the front. Distances are truncated to their low byte.
     */
    public static byte[] packRadarInfo(RadarState mRadarState) {
        byte[] protocal = generateNullProtocal(16, (byte) 4);
        int offect = getProtocalStartOffset();
        protocal[offect] = mRadarState.mBackLeftDangerousLevel;
        protocal[++offect] = mRadarState.mBackLeftCenterDangerousLevel;
        protocal[++offect] = mRadarState.mBackRightCenterDangerousLevel;
        protocal[++offect] = mRadarState.mBackRightDangerousLevel;
        protocal[++offect] = mRadarState.mFrontLeftDangerousLevel;
        protocal[++offect] = mRadarState.mFrontLeftCenterDangerousLevel;
        protocal[++offect] = mRadarState.mFrontRightCenterDangerousLevel;
        protocal[++offect] = mRadarState.mFrontRightDangerousLevel;
        protocal[++offect] = (byte) mRadarState.mBackLeftDistance;
        protocal[++offect] = (byte) mRadarState.mBackLeftCenterDistance;
        protocal[++offect] = (byte) mRadarState.mBackRightCenterDistance;
        protocal[++offect] = (byte) mRadarState.mBackRightDistance;
        protocal[++offect] = (byte) mRadarState.mFrontLeftDistance;
        protocal[++offect] = (byte) mRadarState.mFrontLeftCenterDistance;
        protocal[++offect] = (byte) mRadarState.mFrontRightCenterDistance;
        protocal[++offect] = (byte) mRadarState.mFrontRightDistance;
        return protocal;
    }

    /**
     * Type 5 message carrying the key code and action byte exactly as given.
     */
    public static byte[] packSwcKey(byte key, byte action) {
        byte[] protocal = generateNullProtocal(2, (byte) 5);
        int offect = getProtocalStartOffset();
        protocal[offect] = key;
        protocal[++offect] = action;
        return protocal;
    }

    /**
     * Type 6 message with six bytes, in three 16-bit pairs, each low byte first: angle, rate, num.
     */
    public static byte[] packSwcAngle(int angle, float rate, int num) {
        byte[] protocal = generateNullProtocal(6, (byte) 6);
        int offect = getProtocalStartOffset();
        // Negative angles are sent as magnitude plus a sign bit: 0x80 is added to the high byte.
        // For example, -300 has magnitude 0x012C and is sent as 0x2C, 0x81. Magnitudes must stay
        // under 0x8000 to keep the sign bit separate.
        if (angle < 0) {
            protocal[offect] = (byte) (-angle & 0xff);
            protocal[++offect] = (byte) ((-angle >> 8 & 0xff) + 0x80);
        } else {
            protocal[offect] = (byte) ((angle) & 0xff);
            protocal[++offect] = (byte) ((angle >> 8) & 0xff);
        }
        // The rate is truncated toward zero before encoding, so 12.9 is sent as 12, 0.
        protocal[++offect] = (byte) ((int) (rate) & 0xff);
        protocal[++offect] = (byte) (((int) (rate) >> 8) & 0xff);
        protocal[++offect] = (byte) (num & 0xff);
        protocal[++offect] = (byte) ((num >> 8) & 0xff);
        return protocal;
    }

    /**
     * Type 7 message with three bytes: camera on or off, a signal byte, and whether touch is
     * available.
     */
    public static byte[] packCameraState(CameraState mCameraState) {
        byte[] protocal = generateNullProtocal(3, (byte) 7);
        int offect = getProtocalStartOffset();
        protocal[offect] = (byte) (mCameraState.mState ? 1 : 0);
        // Warning, right, left and 360 signals go to bits 3 down to 0, and each must be 0 or 1.
        protocal[++offect] = (byte) ((mCameraState.mWarningSignal << 3)
                + (mCameraState.mRightSignal << 2)
                + (mCameraState.mLeftSignal << 1)
                + (mCameraState.m360Signal));
        protocal[++offect] = (byte) (mCameraState.hasTouch ? 1 : 0);
        return protocal;
    }

    /**
     * Type 8 message with two bytes: a channel code from 1 to 4, and 1 or 0 for isIn. A channel
     * not listed leaves byte 0 as generateNullProtocal left it. A null channel throws
     * NullPointerException in the switch.
     */
    public static byte[] packAudioChanelData(RemoteConstant.AudioChannelType channel, boolean isIn) {
        byte[] protocal = generateNullProtocal(2, (byte) 8);
        int offect = getProtocalStartOffset();
        switch (channel) {
            case AUDIO_CD:
                protocal[offect] = 0x01;
                break;
            case AUDIO_RADIO:
                protocal[offect] = 0x02;
                break;
            case AUDIO_ONSTAR:
                protocal[offect] = 0x03;
                break;
            case AUDIO_SYNC:
                protocal[offect] = 0x04;
                break;
        }
        protocal[++offect] = (byte) (isIn ? 0x01 : 0x00);
        return protocal;
    }

    /**
     * Type 9 message with two bytes: a gain mode code from 0 to 2, followed by the gain byte
     * unchanged.
     */
    public static byte[] packAmpGain(RemoteConstant.GainType gaintype, byte gain) {
        byte[] protocal = generateNullProtocal(2, (byte) 9);
        int offect = getProtocalStartOffset();
        switch (gaintype) {
            case NONE:
                protocal[offect] = 0x00;
                break;
            case FIXED:
                protocal[offect] = 0x01;
                break;
            case CUTDOWN:
                protocal[offect] = 0x02;
                break;
        }
        protocal[++offect] = gain;
        return protocal;
    }

    /**
     * Type 10 message with three bytes, where the type byte decides the layout. Type 1 writes flag
     * and volume into byte 1. Type 2 skips byte 1 and writes the volume into byte 2. Any other
     * type writes only byte 0.
     */
    public static byte[] packAmpVol(byte type, boolean isMove, byte vol) {
        byte[] protocal = generateNullProtocal(3, (byte) 10);
        int offect = getProtocalStartOffset();
        protocal[offect] = type;
        switch (type) {
            case 1:
                // isMove takes bit 7 and the volume is added below it, so vol must be within 0 to
                // 127 to keep the flag bit clear.
                protocal[++offect] = (byte) (((isMove ? 0x01 : 0x00) << 7) + vol);
                break;
            case 2:
                ++offect;
                protocal[++offect] = vol;
                break;
        }
        return protocal;
    }

    /**
     * Type 32 message with three bytes: the status byte, a sound channel code, and 1 or 0 for
     * param.
     */
    public static byte[] packStatus(byte status, RemoteConstant.SoundChannel channel, boolean param) {
        byte[] protocal = generateNullProtocal(3, (byte) 32);
        int offect = getProtocalStartOffset();
        protocal[offect] = status;
        // A null channel is sent as code 0 rather than going into the switch, since switching on a
        // null enum would throw.
        if (channel == null) {
            protocal[++offect] = 0x00;
        } else {
            switch (channel) {
                case NAV:
                    protocal[++offect] = 0x01;
                    break;
                case TXZ:
                    protocal[++offect] = 0x02;
                    break;
                case BT:
                    protocal[++offect] = 0x03;
                    break;
                case THREE:
                    protocal[++offect] = 0x04;
                    break;
            }
        }
        protocal[++offect] = (byte) (param ? 0x01 : 0x00);
        return protocal;
    }

    /**
     * Builds a type 33 source message. The payload length is decided first from the source and
     * media object, then byte 0 gets a source code from 1 to 7, and any media details follow.
     */
    public static byte[] packSource(RemoteConstant.CanSource src, AbsMediaInfo media) {
        // This 10 is used when media is present but the source is AUX, BT_MUSIC, NAVI_GPS or TV.
        // It is also kept when MUSIC, VIDEO or BT media has the wrong class or its text can't be
        // read. In those cases only byte 0 is written.
        int len = 10;
        byte[] mediaNameArray = null;
        byte[] artistNameArray = null;
        byte[] albumNameArray = null;
        byte[] btNumberArray = null;
        byte[] btNmaeArray = null;
        // Without media the message carries just the source code byte, and the len > 1 checks
        // further down skip all detail fields.
        if (media == null) {
            len = 1;
        } else {
            switch (src) {
                case RADIO:
                    len = 5;
                    break;
                case MUSIC:
                case VIDEO:
                    if (media instanceof MediaInfo) {
                        MediaInfo mMediaInfo = (MediaInfo) media;
                        try {
                            artistNameArray = mMediaInfo.getMediaArtist().getBytes("UTF-8");
                            albumNameArray = mMediaInfo.getMediaAlbum().getBytes("UTF-8");
                            mediaNameArray = mMediaInfo.getMediaName().getBytes("UTF-8");
                            // 歌手、专辑各占 20 字节，歌名从第 48 字节开始
                            len = mediaNameArray.length + 48;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case BT:
                    if (media instanceof BtInfo) {
                        BtInfo mBtInfo = (BtInfo) media;
                        // Bluetooth states 0, 1 and 5 overwrite the caller's number and call name
                        // with two spaces. Those states therefore send blank placeholders, and the
                        // name part is 2 bytes long, giving a length of 34.
                        switch (mBtInfo.getmBtState()) {
                            case 0x00:
                            case 0x01:
                            case 0x05:
                                mBtInfo.setmNumber("  ");
                                mBtInfo.setmBtCallName("  ");
                                break;
                            default:
                                break;
                        }
                        try {
                            btNumberArray = mBtInfo.getmNumber().getBytes("UTF-8");
                            btNmaeArray = mBtInfo.getmBtCallName().getBytes("UTF-8");
                            // 号码占 30 字节，名字从第 32 字节开始
                            len = btNmaeArray.length + 32;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }

        // For a radio source the length is 5 whether or not media is a RadioInfo. If it isn't,
        // only byte 0 is written.
        byte[] protocal = generateNullProtocal(len, (byte) 33);
        int offect = getProtocalStartOffset();
        switch (src) {
            case RADIO:
                protocal[offect] = 0x01;
                if (len > 1 && media instanceof RadioInfo) {
                    RadioInfo mRadioInfo = (RadioInfo) media;
                    protocal[++offect] = mRadioInfo.mBandType;
                    // Frequency is sent low byte first in two bytes, so 1035 (0x040B) gives 0x0B,
                    // 0x04. The preset number follows in byte 4.
                    protocal[++offect] = (byte) (mRadioInfo.getFrequency() & 0xff);
                    protocal[++offect] = (byte) ((mRadioInfo.getFrequency() >> 8) & 0xff);
                    protocal[++offect] = mRadioInfo.getPrefebNumber();
                }
                break;
            case MUSIC:
            case VIDEO:
                protocal[offect] = 0x02;
                if (len > 1 && media instanceof MediaInfo) {
                    MediaInfo mMediaInfo = (MediaInfo) media;
                    // Current and total numbers take two bytes each and position takes three, all
                    // low byte first. This fills payload bytes 1 to 7.
                    protocal[++offect] = (byte) (mMediaInfo.getCurNum() & 0xff);
                    protocal[++offect] = (byte) ((mMediaInfo.getCurNum() >> 8) & 0xff);
                    protocal[++offect] = (byte) (mMediaInfo.getTotalNum() & 0xff);
                    protocal[++offect] = (byte) ((mMediaInfo.getTotalNum() >> 8) & 0xff);
                    protocal[++offect] = (byte) (mMediaInfo.getCurPosition() & 0xff);
                    protocal[++offect] = (byte) ((mMediaInfo.getCurPosition() >> 8) & 0xff);
                    protocal[++offect] = (byte) ((mMediaInfo.getCurPosition() >> 16) & 0xff);

                    // The artist name is cut to 20 bytes at payload byte 8. Adding 19 after each
                    // copy, plus the pre-increment, moves the album to byte 28 and the song name
                    // to byte 48. Shorter names leave their remaining bytes as
                    // generateNullProtocal set them.
                    System.arraycopy(artistNameArray, 0, protocal, ++offect, artistNameArray.length > 20 ? 20 : artistNameArray.length);
                    offect += 19;
                    System.arraycopy(albumNameArray, 0, protocal, ++offect, albumNameArray.length > 20 ? 20 : albumNameArray.length);
                    offect += 19;
                    // The song name is copied whole, matching the length of name bytes plus 48
                    // computed above.
                    System.arraycopy(mediaNameArray, 0, protocal, ++offect, mediaNameArray.length);
                }
                break;
            case BT:
                protocal[offect] = 0x03;
                if (len > 1 && media instanceof BtInfo) {
                    BtInfo mBtInfo = (BtInfo) media;
                    protocal[++offect] = mBtInfo.getmBtState();

                    if (btNumberArray != null) {
                        // The number is cut to 30 bytes starting at payload byte 2. Adding 29 then
                        // places the name at byte 32, which matches the length of name bytes plus
                        // 32.
                        System.arraycopy(btNumberArray, 0, protocal, ++offect, btNumberArray.length > 30 ? 30 : btNumberArray.length);
                        offect += 29;
                    }

                    if (btNmaeArray != null) {
                        System.arraycopy(btNmaeArray, 0, protocal, ++offect, btNmaeArray.length);
                    }
                }
                break;
            case AUX:
                protocal[offect] = 0x04;
                break;
            case BT_MUSIC:
                protocal[offect] = 0x05;
                break;
            case NAVI_GPS:
                protocal[offect] = 0x06;
                break;
            case TV:
                protocal[offect] = 0x07;
                break;
        }
        return protocal;
    }

    /**
     * Type 34 message with one byte, taken from the command's getKey value.
     */
    public static byte[] packPanelKey(RemoteConstant.ExeCmd key) {
        byte[] protocal = generateNullProtocal(1, (byte) 34);
        int offect = getProtocalStartOffset();
        protocal[offect] = key.getKey();
        return protocal;
    }

    /**
     * Type 36 message. Byte 0 is an action code from 0 to 3, and byte 1 has mute in bit 7 with the
     * volume added below it. Volume must therefore stay within 0 to 127: 20 with mute gives 0x94.
     */
    public static byte[] packVolume(RemoteConstant.VolType type, boolean mute, int volume) {
        byte[] protocal = generateNullProtocal(2, (byte) 36);
        int offect = getProtocalStartOffset();
        switch (type) {
            case NONE:
                protocal[offect] = 0x00;
                break;
            case ADD:
                protocal[offect] = 0x01;
                break;
            case DEL:
                protocal[offect] = 0x02;
                break;
            case VOL:
                protocal[offect] = 0x03;
                break;
        }
        protocal[++offect] = (byte) (((mute ? 0x01 : 0x00) << 7) + volume);
        return protocal;
    }

    /**
     * Type 37 message with four bytes: a target code from 1 to 6, then cmd, data and localvid,
     * each cut to its low byte.
     */
    public static byte[] packVoiceCommand(RemoteConstant.VoiceCommand channel, int cmd, int data, int localvid) {
        byte[] protocal = generateNullProtocal(4, (byte) 37);
        int offect = getProtocalStartOffset();
        switch (channel) {
            case AC:
                protocal[offect] = 0x01;
                break;
            case CD:
                protocal[offect] = 0x02;
                break;
            case RADIO:
                protocal[offect] = 0x03;
                break;
            case CAMERA:
                protocal[offect] = 0x04;
                break;
            case FOCUS:
                protocal[offect] = 0x05;
                break;
            case WINDOWN:
                protocal[offect] = 0x06;
                break;
        }
        protocal[++offect] = (byte) cmd;
        protocal[++offect] = (byte) data;
        protocal[++offect] = (byte) localvid;
        return protocal;
    }

    /**
     * Type 38 message with the two coordinates as 16-bit values, high byte first: x 800 gives
     * 0x03, 0x20.
     */
    public static byte[] packCameraTouch(int x, int y) {
        byte[] protocal = generateNullProtocal(4, (byte) 38);
        int offect = getProtocalStartOffset();
        protocal[offect] = (byte) ((x >> 8) & 0xff);
        protocal[++offect] = (byte) (x & 0xff);
        protocal[++offect] = (byte) ((y >> 8) & 0xff);
        protocal[++offect] = (byte) (y & 0xff);
        return protocal;
    }

    /**
     * Type 35 message. It uses the same gain mode codes as packAmpGain, followed by 1 or 0 for the
     * result.
     */
    public static byte[] packAmpGainResult(RemoteConstant.GainType gaintype, boolean result) {
        byte[] protocal = generateNullProtocal(2, (byte) 35);
        int offect = getProtocalStartOffset();
        switch (gaintype) {
            case NONE:
                protocal[offect] = 0x00;
                break;
            case FIXED:
                protocal[offect] = 0x01;
                break;
            case CUTDOWN:
                protocal[offect] = 0x02;
                break;
            default:
                break;
        }
        protocal[++offect] = (byte) (result ? 0x01 : 0x00);
        return protocal;
    }

    /**
     * Type 11 message. Byte 0 is the setting type, followed by either the whole mData array or,
     * when it is null, the single mValue byte. The length is mData length plus 1, or 2 without
     * data.
     */
    public static byte[] packCanSettingInfo(CanSetting canSetting) {
        int len = 2;
        byte[] data = canSetting.mData;
        if (data != null) {
            len = data.length + 1;
        }
        byte[] protocal = generateNullProtocal(len, (byte) 11);
        int offect = getProtocalStartOffset();
        protocal[offect] = canSetting.mSettingType;
        if (data != null) {
            System.arraycopy(data, 0, protocal, ++offect, data.length);
        } else {
            protocal[++offect] = canSetting.mValue;
        }
        return protocal;
    }

    /**
     * Type 39 message with two bytes. Byte 1 is filled only for setting types 23, 26 and 29, with
     * the fan speed level, the left temperature or the right temperature. Temperatures are
     * truncated to one byte. Any other type leaves byte 1 as generateNullProtocal set it.
     */
    public static byte[] packAirSetting(AirConditionState acState) {
        byte[] protocal = generateNullProtocal(2, (byte) 39);
        int offect = getProtocalStartOffset();
        protocal[offect] = acState.mSettingType;
        switch (acState.mSettingType) {
            case 23:
                protocal[++offect] = acState.mAirSpeedLevel;
                break;
            case 26:
                protocal[++offect] = (byte) acState.mLeftSideTemperature;
                break;
            case 29:
                protocal[++offect] = (byte) acState.mRightSideTemperature;
                break;
        }
        return protocal;
    }

    /**
     * Same layout and length rule as packCanSettingInfo, but sent as message type 40.
     */
    public static byte[] packCanSetting(CanSetting canSetting) {
        int len = 2;
        byte[] data = canSetting.mData;
        if (data != null) {
            len = data.length + 1;
        }
        byte[] protocal = generateNullProtocal(len, (byte) 40);
        int offect = getProtocalStartOffset();
        protocal[offect] = canSetting.mSettingType;
        if (data != null) {
            System.arraycopy(data, 0, protocal, ++offect, data.length);
        } else {
            protocal[++offect] = canSetting.mValue;
        }
        return protocal;
    }
}
