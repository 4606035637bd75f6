/*
 * Carries one snapshot of the vehicle's parking radar readings between processes as an Android
 * Parcelable. Each zone has a danger level stored as a byte and a distance stored as an int, for
 * the front, the rear and both sides, plus one work-state byte. writeToParcel and the private
 * Parcel constructor, reached through CREATOR, must handle the same fields in the same order,
 * because the Parcel stores no field names. isRadarStatusNotEquals tells a caller whether a new
 * snapshot differs from the previous one, and toString prints most fields for logging.
 */
package com.fentavan.can.service.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 基础对象
 */
public class RadarState implements Parcelable {

    /**
     * Distinct byte codes 1 to 6 for radar groups. No field, parcel method or comparison in this
     * class reads them, so whatever code passes them decides their use.
     */
    public interface RadarType {
        public static final byte RadarType_Front = 1;
        public static final byte RadarType_Rear = 2;
        public static final byte RadarType_All = 3;
        public static final byte RadarType_Left = 4;
        public static final byte RadarType_Right = 5;
        public static final byte RadarType_LeftRight_All = 6;
    }

    /**
     * 车头最左侧的危险级别
     */
    public byte mFrontLeftLastDangerousLevel = -1;

    /**
     * 车头的左侧危险级别
     */
    public byte mFrontLeftDangerousLevel = -1;

    /**
     * 车头左侧中的危险级别
     */
    public byte mFrontLeftCenterDangerousLevel = -1;
    /**
     * 车头右侧中的危险级别
     */
    public byte mFrontRightCenterDangerousLevel = -1;
    /**
     * 车头右侧的危险级别
     */
    public byte mFrontRightDangerousLevel = -1;

    /**
     * 车头最右侧的危险级别
     */
    public byte mFrontRightLastDangerousLevel = -1;

    /**
     * 车后最左侧的危险级别
     */
    public byte mBackLeftLastDangerousLevel = -1;

    /**
     * 车后左侧的危险级别
     */
    public byte mBackLeftDangerousLevel = -1;

    /**
     * 车后左侧中的危险级别
     */
    public byte mBackLeftCenterDangerousLevel = -1;

    /**
     * Rear right-centre danger level. Like the other levels it starts at -1 and is both parcelled
     * and compared in isRadarStatusNotEquals.
     */
    public byte mBackRightCenterDangerousLevel = -1;

    /**
     * 车后右侧的危险级别
     */
    public byte mBackRightDangerousLevel = -1;

    /**
     * 车后最右侧的危险级别
     */
    public byte mBackRightLastDangerousLevel = -1;


    /**
     * This is the only field here with no initializer, so a new instance holds 0, not -1. It goes
     * into the Parcel right after the rear levels. Neither isRadarStatusNotEquals nor toString
     * uses it.
     */
    public byte mRadarWorkState;
    /**
     * 车后左侧的距离
     */
    public int mBackLeftDistance = -1;

    /**
     * 车后中左的距离
     */
    public int mBackLeftCenterDistance = -1;

    /**
     * 车后中右的距离
     */
    public int mBackRightCenterDistance = -1;

    /**
     * 车后右侧的距离
     */
    public int mBackRightDistance = -1;

    /**
     * 车前左侧的距离
     */
    public int mFrontLeftDistance = -1;

    /**
     * 车前中左的距离
     */
    public int mFrontLeftCenterDistance = -1;

    /**
     * 车前中右的距离
     */
    public int mFrontRightCenterDistance = -1;

    /**
     * 车前右侧的距离
     */
    public int mFrontRightDistance = -1;

    // 右侧雷达：前、中前、中后、后
    public byte mRightSideUpDangerousLevel = -1;
    public byte mRightSideCenterUpDangerousLevel = -1;
    public byte mRightSideCenterDownDangerousLevel = -1;
    public byte mRightSideDownDangerousLevel = -1;

    // 左侧雷达：前、中前、中后、后
    public byte mLeftSideUpDangerousLevel = -1;
    public byte mLeftSideCenterUpDangerousLevel = -1;
    public byte mLeftSideCenterDownDangerousLevel = -1;
    public byte mLeftSideDownDangerousLevel = -1;

    /**
     * Side distances default to -1 like the front and rear ones. In the Parcel the four right-side
     * values come before the four left-side values, the same order as the side levels above.
     */
    public int mRightSideUpDistance = -1;
    public int mRightSideCenterUpDistance = -1;
    public int mRightSideCenterDownDistance = -1;
    public int mRightSideDownDistance = -1;

    public int mLeftSideUpDistance = -1;
    public int mLeftSideCenterUpDistance = -1;
    public int mLeftSideCenterDownDistance = -1;
    public int mLeftSideDownDistance = -1;


    /**
     * The Parcelable contract requires this field under exactly this name, and Android looks it up
     * when unparcelling a RadarState. createFromParcel passes the Parcel to the private
     * constructor.
     */
    public static final Creator<RadarState> CREATOR = new Creator<RadarState>() {

        @Override
        public RadarState createFromParcel(Parcel source) {
            return new RadarState(source);
        }

        @Override
        public RadarState[] newArray(int size) {
            // Only allocates the array. Every element stays null until something assigns it.
            return new RadarState[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel writes them: six front levels, six rear
     * levels, the work state, rear then front distances, right then left side levels, and finally
     * right then left side distances. Swapping two reads moves values into the wrong fields
     * without any error, because the Parcel is read by position only.
     */
    private RadarState(Parcel source) {
        this.mFrontLeftLastDangerousLevel = source.readByte();
        this.mFrontLeftDangerousLevel = source.readByte();
        this.mFrontLeftCenterDangerousLevel = source.readByte();
        this.mFrontRightCenterDangerousLevel = source.readByte();
        this.mFrontRightDangerousLevel = source.readByte();
        this.mFrontRightLastDangerousLevel = source.readByte();

        // Rear levels use the same outer-left to outer-right order as the front levels above.
        this.mBackLeftLastDangerousLevel = source.readByte();
        this.mBackLeftDangerousLevel = source.readByte();
        this.mBackLeftCenterDangerousLevel = source.readByte();
        this.mBackRightCenterDangerousLevel = source.readByte();
        this.mBackRightDangerousLevel = source.readByte();
        this.mBackRightLastDangerousLevel = source.readByte();
        this.mRadarWorkState = source.readByte();
        // Rear distances come before front distances here, the reverse of the level order.
        // writeToParcel uses this same order, so any change must be made in both methods.
        this.mBackLeftDistance = source.readInt();
        this.mBackLeftCenterDistance = source.readInt();
        this.mBackRightCenterDistance = source.readInt();
        this.mBackRightDistance = source.readInt();
        this.mFrontLeftDistance = source.readInt();
        this.mFrontLeftCenterDistance = source.readInt();
        this.mFrontRightCenterDistance = source.readInt();
        this.mFrontRightDistance = source.readInt();

        // Side levels follow all eight front and rear distances: first the right side from front
        // to back, then the left side.
        this.mRightSideUpDangerousLevel = source.readByte();
        this.mRightSideCenterUpDangerousLevel = source.readByte();
        this.mRightSideCenterDownDangerousLevel = source.readByte();
        this.mRightSideDownDangerousLevel = source.readByte();
        this.mLeftSideUpDangerousLevel = source.readByte();
        this.mLeftSideCenterUpDangerousLevel = source.readByte();
        this.mLeftSideCenterDownDangerousLevel = source.readByte();
        this.mLeftSideDownDangerousLevel = source.readByte();

        this.mRightSideUpDistance = source.readInt();
        this.mRightSideCenterUpDistance = source.readInt();
        this.mRightSideCenterDownDistance = source.readInt();
        this.mRightSideDownDistance = source.readInt();
        this.mLeftSideUpDistance = source.readInt();
        this.mLeftSideCenterUpDistance = source.readInt();
        this.mLeftSideCenterDownDistance = source.readInt();
        this.mLeftSideDownDistance = source.readInt();

    }

    /**
     * Public no-argument constructor for building a fresh snapshot. All levels and distances keep
     * their -1 initializers, and mRadarWorkState is 0.
     */
    public RadarState() {
        super();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor; every field is a primitive.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags argument is ignored. The order below is the layout the private constructor
        // reads back, so a new field must go in the same position in both methods. A level of -1
        // is written as a byte and read back as -1.
        dest.writeByte(this.mFrontLeftLastDangerousLevel);
        dest.writeByte(this.mFrontLeftDangerousLevel);
        dest.writeByte(this.mFrontLeftCenterDangerousLevel);
        dest.writeByte(this.mFrontRightCenterDangerousLevel);
        dest.writeByte(this.mFrontRightDangerousLevel);
        dest.writeByte(this.mFrontRightLastDangerousLevel);

        dest.writeByte(this.mBackLeftLastDangerousLevel);
        dest.writeByte(this.mBackLeftDangerousLevel);
        dest.writeByte(this.mBackLeftCenterDangerousLevel);
        dest.writeByte(this.mBackRightCenterDangerousLevel);
        dest.writeByte(this.mBackRightDangerousLevel);
        dest.writeByte(this.mBackRightLastDangerousLevel);
        dest.writeByte(this.mRadarWorkState);

        dest.writeInt(this.mBackLeftDistance);
        dest.writeInt(this.mBackLeftCenterDistance);
        dest.writeInt(this.mBackRightCenterDistance);
        dest.writeInt(this.mBackRightDistance);
        dest.writeInt(this.mFrontLeftDistance);
        dest.writeInt(this.mFrontLeftCenterDistance);
        dest.writeInt(this.mFrontRightCenterDistance);
        dest.writeInt(this.mFrontRightDistance);

        dest.writeByte(this.mRightSideUpDangerousLevel);
        dest.writeByte(this.mRightSideCenterUpDangerousLevel);
        dest.writeByte(this.mRightSideCenterDownDangerousLevel);
        dest.writeByte(this.mRightSideDownDangerousLevel);
        dest.writeByte(this.mLeftSideUpDangerousLevel);
        dest.writeByte(this.mLeftSideCenterUpDangerousLevel);
        dest.writeByte(this.mLeftSideCenterDownDangerousLevel);
        dest.writeByte(this.mLeftSideDownDangerousLevel);

        dest.writeInt(this.mRightSideUpDistance);
        dest.writeInt(this.mRightSideCenterUpDistance);
        dest.writeInt(this.mRightSideCenterDownDistance);
        dest.writeInt(this.mRightSideDownDistance);
        dest.writeInt(this.mLeftSideUpDistance);
        dest.writeInt(this.mLeftSideCenterUpDistance);
        dest.writeInt(this.mLeftSideCenterDownDistance);
        dest.writeInt(this.mLeftSideDownDistance);
    }

    /**
     * 两者都不为空且任一危险级别或距离不同时返回 true
     */
    public static boolean isRadarStatusNotEquals(RadarState old, RadarState news) {
        // Starts as false, so a null on either side gives false rather than true. A caller that
        // passes null as the first old snapshot sees no change reported.
        boolean notEquals = false;
        if (old != null && news != null) {
            // Compares only the four inner front and four inner rear levels, all eight front and
            // rear distances, and all sixteen side values. A change only in an outermost level
            // such as mFrontLeftLastDangerousLevel, or only in mRadarWorkState, still gives false.
            // Example: an old mBackLeftDistance of 50 and a new one of 48 make that term true, and
            // evaluation stops there.
            if (old.mFrontLeftDangerousLevel != news.mFrontLeftDangerousLevel
                    || old.mFrontLeftCenterDangerousLevel != news.mFrontLeftCenterDangerousLevel
                    || old.mFrontRightCenterDangerousLevel != news.mFrontRightCenterDangerousLevel
                    || old.mFrontRightDangerousLevel != news.mFrontRightDangerousLevel
                    || old.mBackLeftDangerousLevel != news.mBackLeftDangerousLevel
                    || old.mBackLeftCenterDangerousLevel != news.mBackLeftCenterDangerousLevel
                    || old.mBackRightCenterDangerousLevel != news.mBackRightCenterDangerousLevel
                    || old.mBackRightDangerousLevel != news.mBackRightDangerousLevel

                    || old.mFrontLeftDistance != news.mFrontLeftDistance
                    || old.mFrontLeftCenterDistance != news.mFrontLeftCenterDistance
                    || old.mFrontRightCenterDistance != news.mFrontRightCenterDistance
                    || old.mFrontRightDistance != news.mFrontRightDistance
                    || old.mBackLeftDistance != news.mBackLeftDistance
                    || old.mBackLeftCenterDistance != news.mBackLeftCenterDistance
                    || old.mBackRightCenterDistance != news.mBackRightCenterDistance
                    || old.mBackRightDistance != news.mBackRightDistance

                    || old.mRightSideUpDangerousLevel != news.mRightSideUpDangerousLevel
                    || old.mRightSideCenterUpDangerousLevel != news.mRightSideCenterUpDangerousLevel
                    || old.mRightSideCenterDownDangerousLevel != news.mRightSideCenterDownDangerousLevel
                    || old.mRightSideDownDangerousLevel != news.mRightSideDownDangerousLevel
                    || old.mLeftSideUpDangerousLevel != news.mLeftSideUpDangerousLevel
                    || old.mLeftSideCenterUpDangerousLevel != news.mLeftSideCenterUpDangerousLevel
                    || old.mLeftSideCenterDownDangerousLevel != news.mLeftSideCenterDownDangerousLevel
                    || old.mLeftSideDownDangerousLevel != news.mLeftSideDownDangerousLevel

                    ||old.mRightSideUpDistance != news.mRightSideUpDistance
                    || old.mRightSideCenterUpDistance != news.mRightSideCenterUpDistance
                    || old.mRightSideCenterDownDistance != news.mRightSideCenterDownDistance
                    || old.mRightSideDownDistance != news.mRightSideDownDistance
                    || old.mLeftSideUpDistance != news.mLeftSideUpDistance
                    || old.mLeftSideCenterUpDistance != news.mLeftSideCenterUpDistance
                    || old.mLeftSideCenterDownDistance != news.mLeftSideCenterDownDistance
                    || old.mLeftSideDownDistance != news.mLeftSideDownDistance) {
                notEquals = true;
            }
        }
        return notEquals;
    }

    /**
     * Builds a log string with a line break before the rear group and another before the left-side
     * group, so the right-side values share the rear line. The outermost front and rear levels and
     * mRadarWorkState are left out, and unset values print as -1.
     */
    public String toString() {
        String data =
                "前左--->" + mFrontLeftDangerousLevel
                        + "   前左中--->" + mFrontLeftCenterDangerousLevel
                        + "   前右中--->" + mFrontRightCenterDangerousLevel
                        + "   前右--->" + mFrontRightDangerousLevel
                        + "   前左距离--->" + mFrontLeftDistance
                        + "   前左中距离--->" + mFrontLeftCenterDistance
                        + "   前右中距离--->" + mFrontRightCenterDistance
                        + "   前右距离--->" + mFrontRightDistance

                        + "\n 后左--->" + mBackLeftDangerousLevel
                        + "   后左中--->" + mBackLeftCenterDangerousLevel
                        + "   后右中--->" + mBackRightCenterDangerousLevel
                        + "   后右--->" + mBackRightDangerousLevel
                        + "   后左距离--->" + mBackLeftDistance
                        + "   后左中距离--->" + mBackLeftCenterDistance
                        + "   后右中距离--->" + mBackRightCenterDistance
                        + "   后右距离--->" + mBackRightDistance

                        + "   右前--->" + mRightSideUpDangerousLevel
                        + "   右中前--->" + mRightSideCenterUpDangerousLevel
                        + "   右中后--->" + mRightSideCenterDownDangerousLevel
                        + "   右后--->" + mRightSideDownDangerousLevel

                        + "   右前距离--->" + mRightSideUpDistance
                        + "   右中前距离--->" + mRightSideCenterUpDistance
                        + "   右中后距离--->" + mRightSideCenterDownDistance
                        + "   右后距离--->" + mRightSideDownDistance

                        + "\n 左前--->" + mLeftSideUpDangerousLevel
                        + "   左中前--->" + mLeftSideCenterUpDangerousLevel
                        + "   左中后--->" + mLeftSideCenterDownDangerousLevel
                        + "   左后--->" + mLeftSideDownDangerousLevel
                        + "   左前距离--->" + mLeftSideUpDistance
                        + "   左中前距离--->" + mLeftSideCenterUpDistance
                        + "   左中后距离--->" + mLeftSideCenterDownDistance
                        + "   左后距离--->" + mLeftSideDownDistance;
        return data;
    }
}
