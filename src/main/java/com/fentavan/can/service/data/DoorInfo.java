/*
 * Carries the open state of four doors, trunk, front cover and sunroof, plus door lock and window
 * state, between processes as an Android Parcelable. CREATOR rebuilds an instance through the
 * private Parcel constructor, writeToParcel flattens one, and isDoorStatusNotEquals lets a caller
 * detect a change in the opening states alone.
 */
package com.fentavan.can.service.data;

import android.os.Parcel;
import android.os.Parcelable;

public class DoorInfo implements Parcelable {
    public byte mFrontLeftDoor;
    public byte mFrontRightDoor;
    public byte mBackLeftDoor;
    public byte mBackRightDoor;
    public byte mTrunk;
    public byte mFrontCover;
    /**
     * A new instance starts with the sunroof at 2, while every other field starts at 0.
     */
    public int mSkyWindow = 2;//天窗状态

    public byte mFrontLeftDoorLock;
    public byte mFrontRightDoorLock;
    public byte mBackLeftDoorLock;
    public byte mBackRightDoorLock;

    public byte mFrontLeftWindow;       //窗户状态
    public byte mFrontRightWindow;
    public byte mBackLeftWindow;
    public byte mBackRightWindow;

    public DoorInfo() {
    }

    /**
     * Reachable only through CREATOR; it reads the fields one after another in declaration order.
     */
    private DoorInfo(Parcel data) {
        mFrontLeftDoor = data.readByte();
        mFrontRightDoor = data.readByte();
        mBackLeftDoor = data.readByte();
        mBackRightDoor = data.readByte();
        mTrunk = data.readByte();
        mFrontCover = data.readByte();
        mSkyWindow = data.readByte();

        mFrontLeftDoorLock = data.readByte();
        mFrontRightDoorLock = data.readByte();
        mBackLeftDoorLock = data.readByte();
        mBackRightDoorLock = data.readByte();

        mFrontLeftWindow = data.readByte();       //窗户状态
        mFrontRightWindow = data.readByte();
        mBackLeftWindow = data.readByte();
        mBackRightWindow = data.readByte();
    }

    /**
     * Returns true when any of the six door, trunk or cover bytes or the sunroof value differs.
     * Lock and window fields are ignored, so a lock change alone gives false, and a null argument
     * also gives false.
     */
    public boolean isDoorStatusNotEquals(DoorInfo other) {
        if (other != null) {
            return mFrontLeftDoor != other.mFrontLeftDoor
                    || mFrontRightDoor != other.mFrontRightDoor
                    || mBackLeftDoor != other.mBackLeftDoor
                    || mBackRightDoor != other.mBackRightDoor
                    || mTrunk != other.mTrunk
                    || mFrontCover != other.mFrontCover
                    || mSkyWindow != other.mSkyWindow;
        }
        return false;
    }


    @Override
    public int describeContents() {
        // 0 means the flattened data holds no file descriptors.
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

        dest.writeByte(mFrontLeftWindow);
        dest.writeByte(mFrontRightWindow);
        dest.writeByte(mBackLeftWindow);
        dest.writeByte(mBackRightWindow);
    }

    /**
     * Required by the Parcelable contract; newArray returns an array of nulls of the given size.
     */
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

    @Override
    public String toString() {
        // Lists only the four doors and the trunk, for example "Door: FL=1 FR=0 BL=0 BR=0
        // Trunk=0", and leaves out cover, sunroof, locks and windows.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Door: FL=").append(mFrontLeftDoor)
        .append(" FR=").append(mFrontRightDoor)
        .append(" BL=").append(mBackLeftDoor)
        .append(" BR=").append(mBackRightDoor)
        .append(" Trunk=").append(mTrunk);
        return stringBuilder.toString();
    }
}
