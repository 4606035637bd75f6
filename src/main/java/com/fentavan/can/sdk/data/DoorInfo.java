/*
 * Carries door, trunk, front cover, sky window and door-lock readings as public fields so they can
 * be passed between processes through Android's Parcel. writeToParcel and the private Parcel
 * constructor handle the fields in the same order, and isDoorStatusNotEquals lets a caller decide
 * whether a newly received snapshot differs from the one it holds.
 */
package com.fentavan.can.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

public class DoorInfo implements Parcelable {
    public byte mFrontLeftDoor;
    public byte mFrontRightDoor;
    public byte mBackLeftDoor;
    public byte mBackRightDoor;
    public byte mTrunk;
    public byte mFrontCover;
    public byte mFrontLeftDoorLock;
    public byte mFrontRightDoorLock;
    public byte mBackLeftDoorLock;
    public byte mBackRightDoorLock;
    /**
     * Starts at 2, while every other field starts at 0; the change check compares it, but toString
     * does not print it.
     */
    public int mSkyWindow = 2;
    public static final Creator<DoorInfo> CREATOR = new Creator<DoorInfo>() {
        @Override
        public DoorInfo createFromParcel(Parcel source) {
            return new DoorInfo(source);
        }

        @Override
        public DoorInfo[] newArray(int size) {
            return new DoorInfo[size];
        }
    };

    public DoorInfo() {

    }
    /**
     * Reads fields by position with no tags, so any change to the order here must also be made in
     * writeToParcel.
     */
    private DoorInfo(Parcel in) {
        mFrontLeftDoor = in.readByte();
        mFrontRightDoor = in.readByte();
        mBackLeftDoor = in.readByte();
        mBackRightDoor = in.readByte();
        mTrunk = in.readByte();
        mFrontCover = in.readByte();
        mSkyWindow = in.readByte();
        mFrontLeftDoorLock = in.readByte();
        mFrontRightDoorLock = in.readByte();
        mBackLeftDoorLock = in.readByte();
        mBackRightDoorLock = in.readByte();
    }

    /**
     * Returns true when any door, trunk, front cover or sky window value differs; the four lock
     * fields are not compared, so a change only in mFrontLeftDoorLock gives false. A null argument
     * also gives false, which a caller sees as no change.
     */
    public boolean isDoorStatusNotEquals(DoorInfo otherData) {
        if (otherData != null) {
            return mFrontLeftDoor != otherData.mFrontLeftDoor
                || mFrontRightDoor != otherData.mFrontRightDoor
                || mBackLeftDoor != otherData.mBackLeftDoor
                || mBackRightDoor != otherData.mBackRightDoor
                || mTrunk != otherData.mTrunk
                || mFrontCover != otherData.mFrontCover
                || mSkyWindow != otherData.mSkyWindow;
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(mFrontLeftDoor);
        dest.writeByte(mFrontRightDoor);
        dest.writeByte(mBackLeftDoor);
        dest.writeByte(mBackRightDoor);
        dest.writeByte(mTrunk);
        dest.writeByte(mFrontCover);
        dest.writeInt(mSkyWindow);
        dest.writeByte(mFrontLeftDoorLock);
        dest.writeByte(mFrontRightDoorLock);
        dest.writeByte(mBackLeftDoorLock);
        dest.writeByte(mBackRightDoorLock);

    }

    /**
     * Prints only the four doors and the trunk; the cover, sky window and lock fields are left
     * out.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Door: FL=").append(mFrontLeftDoor)
                .append(" FR=").append(mFrontRightDoor)
                .append(" BL=").append(mBackLeftDoor)
                .append(" BR=").append(mBackRightDoor)
                .append(" Trunk=").append(mTrunk);
        return sb.toString();
    }
}
