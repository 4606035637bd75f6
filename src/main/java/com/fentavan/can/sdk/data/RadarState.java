/*
 * Holds one snapshot of radar readings: a danger level and a distance for each sensor at the
 * front, back, left side and right side, plus a work-state byte. Every level and distance starts
 * at -1, and the > 0 tests in isHaveRadar treat -1 and 0 alike as no reading. Instances pass
 * between processes as an Android Parcelable, and the private constructor reads exactly what
 * writeToParcel writes, in the same order. isRadarStatusNotEquals and copyRadar cover the same 37
 * fields, so after copyRadar(a, b) the pair compares equal; isHaveRadar reports whether any of a
 * narrower set of readings is positive.
 */
package com.fentavan.can.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

public class RadarState implements Parcelable {
    /**
     * Six front level bytes; the two Last fields are parcelled, compared and copied like the
     * others, but isHaveRadar and toString ignore them.
     */
    public byte mFrontLeftLastDangerousLevel = -1;
    public byte mFrontLeftDangerousLevel = -1;
    public byte mFrontLeftCenterDangerousLevel = -1;
    public byte mFrontRightCenterDangerousLevel = -1;
    public byte mFrontRightDangerousLevel = -1;
    public byte mFrontRightLastDangerousLevel = -1;

    /**
     * The back group has the same shape as the front group, and isHaveRadar uses the same four of
     * its six fields.
     */
    public byte mBackLeftLastDangerousLevel = -1;
    public byte mBackLeftDangerousLevel = -1;
    public byte mBackLeftCenterDangerousLevel = -1;
    public byte mBackRightCenterDangerousLevel = -1;
    public byte mBackRightDangerousLevel = -1;
    public byte mBackRightLastDangerousLevel = -1;

    /**
     * Distances are ints, unlike the byte levels, so they are parcelled with writeInt; the back
     * group is declared first here and is also written first.
     */
    public int mBackLeftDistance = -1;
    public int mBackLeftCenterDistance = -1;
    public int mBackRightCenterDistance = -1;
    public int mBackRightDistance = -1;

    public int mFrontLeftDistance = -1;
    public int mFrontLeftCenterDistance = -1;
    public int mFrontRightCenterDistance = -1;
    public int mFrontRightDistance = -1;

    /**
     * Compared by isRadarStatusNotEquals and copied by copyRadar, but neither isHaveRadar nor
     * toString reads it, so a positive value here alone does not make isHaveRadar true.
     */
    public int mRadarDistance = -1;
    //右侧
    public byte mRightSideUpDangerousLevel = -1;
    public byte mRightSideCenterUpDangerousLevel = -1;
    public byte mRightSideCenterDownDangerousLevel = -1;
    public byte mRightSideDownDangerousLevel = -1;
    //左侧
    public byte mLeftSideUpDangerousLevel = -1;
    public byte mLeftSideCenterUpDangerousLevel = -1;
    public byte mLeftSideCenterDownDangerousLevel = -1;
    public byte mLeftSideDownDangerousLevel = -1;
    //右侧距离
    public int mRightSideUpDistance = -1;
    public int mRightSideCenterUpDistance = -1;
    public int mRightSideCenterDownDistance = -1;
    public int mRightSideDownDistance = -1;
    //左侧距离
    public int mLeftSideUpDistance = -1;
    public int mLeftSideCenterUpDistance = -1;
    public int mLeftSideCenterDownDistance = -1;
    public int mLeftSideDownDistance = -1;

    /**
     * Starts at 0, not -1. It is parcelled between the level bytes and the distance ints, but the
     * static change check and copyRadar skip it, so copyRadar(a, b) leaves a.mRadarWorkState as it
     * was.
     */
    public byte mRadarWorkState;

    /**
     * Interface constants are implicitly public static final, so callers read them as
     * RadarStatus.BACKCAR_STATUS; they are the byte codes 1 to 3.
     */
    public interface RadarStatus {
        byte BACKCAR_STATUS = 1;
        byte OPEN_RUNCAR_STATUS = 2;
        byte CLOSE_RUNCAR_STATUS = 3;
    }

    /**
     * Byte codes 1 to 6; the values 1 to 3 also occur in RadarStatus, so a stored byte has to be
     * read against whichever set the caller means.
     */
    public interface RadarType {
        byte RadarType_Front = 1;
        byte RadarType_Rear = 2;
        byte RadarType_All = 3;
        byte RadarType_Left = 4;
        byte RadarType_Right = 5;
        byte RadarType_LeftRight_All = 6;
    }
    /**
     * The Android framework uses this to rebuild instances from a Parcel through the private
     * constructor; newArray only allocates, leaving every slot null.
     */
    public static final Creator<RadarState> CREATOR = new Creator<RadarState>() {
        @Override
        public RadarState createFromParcel(Parcel source) {
            return new RadarState(source);
        }

        @Override
        public RadarState[] newArray(int size) {
            return new RadarState[size];
        }
    };

    /**
     * Keeps all field defaults: -1 for every level and distance and 0 for mRadarWorkState.
     */
    public RadarState() {

    }

    /**
     * Reads by position with no tags, so each read must match writeToParcel in both type and
     * order: twelve front and back level bytes, the work-state byte, eight back-then-front
     * distance ints, mRadarDistance, eight side level bytes, then eight side distance ints, which
     * makes 21 bytes and 17 ints in all. Reading an int where a byte was written would shift every
     * later field.
     */
    private RadarState(Parcel in) {
        mFrontLeftLastDangerousLevel = in.readByte();
        mFrontLeftDangerousLevel = in.readByte();
        mFrontLeftCenterDangerousLevel = in.readByte();
        mFrontRightCenterDangerousLevel = in.readByte();
        mFrontRightDangerousLevel = in.readByte();
        mFrontRightLastDangerousLevel = in.readByte();

        mBackLeftLastDangerousLevel = in.readByte();
        mBackLeftDangerousLevel = in.readByte();
        mBackLeftCenterDangerousLevel = in.readByte();
        mBackRightCenterDangerousLevel = in.readByte();
        mBackRightDangerousLevel = in.readByte();
        mBackRightLastDangerousLevel = in.readByte();

        mRadarWorkState = in.readByte();

        mBackLeftDistance = in.readInt();
        mBackLeftCenterDistance = in.readInt();
        mBackRightCenterDistance = in.readInt();
        mBackRightDistance = in.readInt();

        mFrontLeftDistance = in.readInt();
        mFrontLeftCenterDistance = in.readInt();
        mFrontRightCenterDistance = in.readInt();
        mFrontRightDistance = in.readInt();
        mRadarDistance = in.readInt();
        //右侧雷达
        mRightSideUpDangerousLevel = in.readByte();
        mRightSideCenterUpDangerousLevel = in.readByte();
        mRightSideCenterDownDangerousLevel= in.readByte();
        mRightSideDownDangerousLevel= in.readByte();
        //左侧雷达
        mLeftSideUpDangerousLevel= in.readByte();
        mLeftSideCenterUpDangerousLevel= in.readByte();
        mLeftSideCenterDownDangerousLevel= in.readByte();
        mLeftSideDownDangerousLevel= in.readByte();
        //右侧距离
        mRightSideUpDistance= in.readInt();
        mRightSideCenterUpDistance= in.readInt();
        mRightSideCenterDownDistance= in.readInt();
        mRightSideDownDistance= in.readInt();
        //左侧距离

        mLeftSideUpDistance= in.readInt();
        mLeftSideCenterUpDistance= in.readInt();
        mLeftSideCenterDownDistance= in.readInt();
        mLeftSideDownDistance= in.readInt();
    }

    /**
     * Zero because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order defines the layout that the private constructor reads back; a new field has
     * to be added at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(mFrontLeftLastDangerousLevel);
        dest.writeByte(mFrontLeftDangerousLevel);
        dest.writeByte(mFrontLeftCenterDangerousLevel);
        dest.writeByte(mFrontRightCenterDangerousLevel);
        dest.writeByte(mFrontRightDangerousLevel);
        dest.writeByte(mFrontRightLastDangerousLevel);

        dest.writeByte(mBackLeftLastDangerousLevel);
        dest.writeByte(mBackLeftDangerousLevel);
        dest.writeByte(mBackLeftCenterDangerousLevel);
        dest.writeByte(mBackRightCenterDangerousLevel);
        dest.writeByte(mBackRightDangerousLevel);
        dest.writeByte(mBackRightLastDangerousLevel);
        dest.writeByte(mRadarWorkState);

        dest.writeInt(mBackLeftDistance);
        dest.writeInt(mBackLeftCenterDistance);
        dest.writeInt(mBackRightCenterDistance);
        dest.writeInt(mBackRightDistance);

        dest.writeInt(mFrontLeftDistance);
        dest.writeInt(mFrontLeftCenterDistance);
        dest.writeInt(mFrontRightCenterDistance);
        dest.writeInt(mFrontRightDistance);
        dest.writeInt(mRadarDistance);

        dest.writeByte(mRightSideUpDangerousLevel);
        dest.writeByte(mRightSideCenterUpDangerousLevel);
        dest.writeByte(mRightSideCenterDownDangerousLevel);
        dest.writeByte(mRightSideDownDangerousLevel);
        //左侧雷达
        dest.writeByte(mLeftSideUpDangerousLevel);
        dest.writeByte(mLeftSideCenterUpDangerousLevel);
        dest.writeByte(mLeftSideCenterDownDangerousLevel);
        dest.writeByte(mLeftSideDownDangerousLevel);
        //右侧距离
        dest.writeInt(mRightSideUpDistance);
        dest.writeInt(mRightSideCenterUpDistance);
        dest.writeInt(mRightSideCenterDownDistance);
        dest.writeInt(mRightSideDownDistance);
        //左侧距离

        dest.writeInt(mLeftSideUpDistance);
        dest.writeInt(mLeftSideCenterUpDistance);
        dest.writeInt(mLeftSideCenterDownDistance);
        dest.writeInt(mLeftSideDownDistance);

    }

    /**
     * Returns true as soon as any of 32 readings is positive: the eight inner front and back
     * levels, the eight front and back distances, and all sixteen side levels and distances. The
     * four Last levels, mRadarDistance and mRadarWorkState are not checked. A fresh instance, with
     * every value at -1, gives false; setting only mBackLeftDistance to 35 gives true, while
     * setting it to 0 still gives false. A null argument returns false.
     */
    public static boolean isHaveRadar(RadarState data) {
        if (data != null) {
            return data.mFrontLeftDangerousLevel > 0
                || data.mFrontLeftCenterDangerousLevel > 0
                || data.mFrontRightCenterDangerousLevel > 0
                || data.mFrontRightDangerousLevel > 0
                || data.mBackLeftDangerousLevel > 0
                || data.mBackLeftCenterDangerousLevel > 0
                || data.mBackRightCenterDangerousLevel > 0
                || data.mBackRightDangerousLevel > 0
                || data.mFrontLeftDistance > 0
                || data.mFrontLeftCenterDistance > 0
                || data.mFrontRightCenterDistance > 0
                || data.mFrontRightDistance > 0
                || data.mBackLeftDistance > 0
                || data.mBackLeftCenterDistance > 0
                || data.mBackRightCenterDistance > 0
                || data.mBackRightDistance > 0
                //右侧雷达
                || data.mRightSideUpDangerousLevel > 0
                || data.mRightSideUpDistance > 0
                || data.mRightSideCenterUpDangerousLevel > 0
                || data.mRightSideCenterUpDistance > 0
                || data.mRightSideCenterDownDangerousLevel > 0
                || data.mRightSideCenterDownDistance > 0
                || data.mRightSideDownDangerousLevel > 0
                || data.mRightSideDownDistance > 0
                //左侧雷达
                || data.mLeftSideUpDangerousLevel >0
                || data.mLeftSideUpDistance >0
                || data.mLeftSideCenterUpDangerousLevel >0
                || data.mLeftSideCenterUpDistance >0
                || data.mLeftSideCenterDownDangerousLevel >0
                || data.mLeftSideCenterDownDistance >0
                || data.mLeftSideDownDangerousLevel >0
                || data.mLeftSideDownDistance >0;


        }
        return false;
    }

    /**
     * Compares 37 fields: all twelve front and back levels including the Last ones, the eight
     * front and back distances, mRadarDistance and the sixteen side fields; mRadarWorkState is not
     * compared. Each test is a plain inequality, so swapping the arguments gives the same answer.
     * If either argument is null the method returns false, so a caller that acts only on true does
     * nothing in that case.
     */
    public static boolean isRadarStatusNotEquals(RadarState oldRadar, RadarState newRadar) {
        if (oldRadar != null && newRadar != null) {
            return oldRadar.mFrontLeftDangerousLevel != newRadar.mFrontLeftDangerousLevel
                || oldRadar.mFrontLeftCenterDangerousLevel != newRadar.mFrontLeftCenterDangerousLevel
                || oldRadar.mFrontLeftLastDangerousLevel != newRadar.mFrontLeftLastDangerousLevel
                || oldRadar.mFrontRightCenterDangerousLevel != newRadar.mFrontRightCenterDangerousLevel
                || oldRadar.mFrontRightDangerousLevel != newRadar.mFrontRightDangerousLevel
                || oldRadar.mFrontRightLastDangerousLevel != newRadar.mFrontRightLastDangerousLevel
                || oldRadar.mBackLeftDangerousLevel != newRadar.mBackLeftDangerousLevel
                || oldRadar.mBackLeftCenterDangerousLevel != newRadar.mBackLeftCenterDangerousLevel
                || oldRadar.mBackLeftLastDangerousLevel != newRadar.mBackLeftLastDangerousLevel
                || oldRadar.mBackRightCenterDangerousLevel != newRadar.mBackRightCenterDangerousLevel
                || oldRadar.mBackRightLastDangerousLevel != newRadar.mBackRightLastDangerousLevel
                || oldRadar.mBackRightDangerousLevel != newRadar.mBackRightDangerousLevel
                || oldRadar.mFrontLeftDistance != newRadar.mFrontLeftDistance
                || oldRadar.mFrontLeftCenterDistance != newRadar.mFrontLeftCenterDistance
                || oldRadar.mFrontRightCenterDistance != newRadar.mFrontRightCenterDistance
                || oldRadar.mFrontRightDistance != newRadar.mFrontRightDistance
                || oldRadar.mBackLeftDistance != newRadar.mBackLeftDistance
                || oldRadar.mBackLeftCenterDistance != newRadar.mBackLeftCenterDistance
                || oldRadar.mBackRightCenterDistance != newRadar.mBackRightCenterDistance
                || oldRadar.mBackRightDistance != newRadar.mBackRightDistance
                || oldRadar.mRadarDistance != newRadar.mRadarDistance
                //右侧雷达
                || oldRadar.mRightSideUpDangerousLevel != newRadar.mRightSideUpDangerousLevel
                || oldRadar.mRightSideCenterUpDangerousLevel != newRadar.mRightSideCenterUpDangerousLevel
                || oldRadar.mRightSideCenterDownDangerousLevel != newRadar.mRightSideCenterDownDangerousLevel
                || oldRadar.mRightSideDownDangerousLevel != newRadar.mRightSideDownDangerousLevel
                //左侧雷达
                || oldRadar.mLeftSideUpDangerousLevel != newRadar.mLeftSideUpDangerousLevel
                || oldRadar.mLeftSideCenterUpDangerousLevel != newRadar.mLeftSideCenterUpDangerousLevel
                || oldRadar.mLeftSideCenterDownDangerousLevel != newRadar.mLeftSideCenterDownDangerousLevel
                || oldRadar.mLeftSideDownDangerousLevel != newRadar.mLeftSideDownDangerousLevel
                //右侧距离
                || oldRadar.mRightSideUpDistance != newRadar.mRightSideUpDistance
                || oldRadar.mRightSideCenterUpDistance != newRadar.mRightSideCenterUpDistance
                || oldRadar.mRightSideCenterDownDistance != newRadar.mRightSideCenterDownDistance
                || oldRadar.mRightSideDownDistance != newRadar.mRightSideDownDistance
                //左侧距离
                || oldRadar.mLeftSideUpDistance != newRadar.mLeftSideUpDistance
                || oldRadar.mLeftSideCenterUpDistance != newRadar.mLeftSideCenterUpDistance
                || oldRadar.mLeftSideCenterDownDistance != newRadar.mLeftSideCenterDownDistance
                || oldRadar.mLeftSideDownDistance != newRadar.mLeftSideDownDistance;
        }
        return false;
    }

    /**
     * Copies from newRadar into nowRadar, so the first argument is the one modified; swapping the
     * arguments would overwrite the new reading with the old one. It copies the same 37 fields
     * that isRadarStatusNotEquals compares, so right after copyRadar(a, b) that check returns
     * false for a and b. mRadarWorkState is not copied, and nothing happens if either argument is
     * null.
     */
    public static void copyRadar(RadarState nowRadar, RadarState newRadar) {
        if (nowRadar != null && newRadar != null) {
            nowRadar.mFrontLeftLastDangerousLevel = newRadar.mFrontLeftLastDangerousLevel;
            nowRadar.mFrontRightLastDangerousLevel = newRadar.mFrontRightLastDangerousLevel;
            nowRadar.mBackLeftLastDangerousLevel = newRadar.mBackLeftLastDangerousLevel;
            nowRadar.mBackRightLastDangerousLevel = newRadar.mBackRightLastDangerousLevel;
            nowRadar.mFrontLeftDangerousLevel = newRadar.mFrontLeftDangerousLevel;
            nowRadar.mFrontLeftCenterDangerousLevel = newRadar.mFrontLeftCenterDangerousLevel;
            nowRadar.mFrontRightCenterDangerousLevel = newRadar.mFrontRightCenterDangerousLevel;
            nowRadar.mFrontRightDangerousLevel = newRadar.mFrontRightDangerousLevel;
            nowRadar.mBackLeftDangerousLevel = newRadar.mBackLeftDangerousLevel;
            nowRadar.mBackLeftCenterDangerousLevel = newRadar.mBackLeftCenterDangerousLevel;
            nowRadar.mBackRightCenterDangerousLevel = newRadar.mBackRightCenterDangerousLevel;
            nowRadar.mBackRightDangerousLevel = newRadar.mBackRightDangerousLevel;

            nowRadar.mFrontLeftDistance = newRadar.mFrontLeftDistance;
            nowRadar.mFrontLeftCenterDistance = newRadar.mFrontLeftCenterDistance;
            nowRadar.mFrontRightCenterDistance = newRadar.mFrontRightCenterDistance;
            nowRadar.mFrontRightDistance = newRadar.mFrontRightDistance;
            nowRadar.mBackLeftDistance = newRadar.mBackLeftDistance;
            nowRadar.mBackLeftCenterDistance = newRadar.mBackLeftCenterDistance;
            nowRadar.mBackRightCenterDistance = newRadar.mBackRightCenterDistance;
            nowRadar.mBackRightDistance = newRadar.mBackRightDistance;
            // Copied here although isHaveRadar never reads it, so it is carried along only for the
            // change check.
            nowRadar.mRadarDistance = newRadar.mRadarDistance;
            //右侧
            nowRadar.mRightSideUpDangerousLevel = newRadar.mRightSideUpDangerousLevel;
            nowRadar.mRightSideCenterUpDangerousLevel = newRadar.mRightSideCenterUpDangerousLevel;
            nowRadar.mRightSideCenterDownDangerousLevel = newRadar.mRightSideCenterDownDangerousLevel;
            nowRadar.mRightSideDownDangerousLevel = newRadar.mRightSideDownDangerousLevel;
            //左侧
            nowRadar.mLeftSideUpDangerousLevel = newRadar.mLeftSideUpDangerousLevel;
            nowRadar.mLeftSideCenterUpDangerousLevel = newRadar.mLeftSideCenterUpDangerousLevel;
            nowRadar.mLeftSideCenterDownDangerousLevel = newRadar.mLeftSideCenterDownDangerousLevel;
            nowRadar.mLeftSideDownDangerousLevel = newRadar.mLeftSideDownDangerousLevel;
            //右侧距离
            nowRadar.mRightSideUpDistance = newRadar.mRightSideUpDistance;
            nowRadar.mRightSideCenterUpDistance = newRadar.mRightSideCenterUpDistance;
            nowRadar.mRightSideCenterDownDistance = newRadar.mRightSideCenterDownDistance;
            nowRadar.mRightSideDownDistance = newRadar.mRightSideDownDistance;
            //左侧距离
            nowRadar.mLeftSideUpDistance = newRadar.mLeftSideUpDistance;
            nowRadar.mLeftSideCenterUpDistance = newRadar.mLeftSideCenterUpDistance;
            nowRadar.mLeftSideCenterDownDistance = newRadar.mLeftSideCenterDownDistance;
            nowRadar.mLeftSideDownDistance = newRadar.mLeftSideDownDistance;

        }
    }

    /**
     * Builds a three-line log string with Chinese labels: front levels and distances on the first
     * line, back and right-side values on the second, and left-side values on the third. The Last
     * levels, mRadarDistance and mRadarWorkState are not printed.
     */
    @Override
    public String toString() {

        String sb = "前左--->" + mFrontLeftDangerousLevel + "   "
                        + "前左中--->" + mFrontLeftCenterDangerousLevel
                + "   " + "前右中--->" + mFrontRightCenterDangerousLevel
                + "   " + "前右--->" + mFrontRightDangerousLevel + "   "
                + "前左距离--->" + mFrontLeftDistance + "   " + "前左中距离--->" + mFrontLeftCenterDistance
                + "   " + "前右中距离--->" + mFrontRightCenterDistance + "   " + "前右距离--->" + mFrontRightDistance
                + "\n 后左--->" + mBackLeftDangerousLevel + "   " + "后左中--->" + mBackLeftCenterDangerousLevel
                + "   " + "后右中--->" + mBackRightCenterDangerousLevel + "   " + "后右--->" + mBackRightDangerousLevel
                + "   " + "后左距离--->" + mBackLeftDistance + "   " + "后左中距离--->" + mBackLeftCenterDistance
                + "   " + "后右中距离--->" + mBackRightCenterDistance + "   " + "后右距离--->" + mBackRightDistance
                + "   " + "右前--->" + mRightSideUpDangerousLevel + "   " + "右中前--->" + mRightSideCenterUpDangerousLevel
                + "   " + "右中后--->" + mRightSideCenterDownDangerousLevel + "   " + "右后--->" + mRightSideDownDangerousLevel
                + "   " + "右前距离--->" + mRightSideUpDistance + "   " + "右中前距离--->" + mRightSideCenterUpDistance
                + "   " + "右中后距离--->" + mRightSideCenterDownDistance + "   " + "右后距离--->" + mRightSideDownDistance
                + "\n 左前--->" + mLeftSideUpDangerousLevel + "   " + "左中前--->" + mLeftSideCenterUpDangerousLevel
                + "   " + "左中后--->" + mLeftSideCenterDownDangerousLevel + "   " + "左后--->" + mLeftSideDownDangerousLevel
                + "   " + "左前距离--->" + mLeftSideUpDistance + "   " + "左中前距离--->" + mLeftSideCenterUpDistance
                + "   " + "左中后距离--->" + mLeftSideCenterDownDistance + "   " + "左后距离--->" + mLeftSideDownDistance;
        return sb;
    }
}
