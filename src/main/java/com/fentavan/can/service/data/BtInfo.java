/*
 * Holds a Bluetooth phone state byte and three strings (number, call name, device name) and
 * carries them across a Parcel. writeToParcel and the private Parcel constructor must use the same
 * order: the byte, then the three strings.
 */
package com.fentavan.can.service.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentavan.can.service.data.media.AbsMediaInfo;

public class BtInfo extends AbsMediaInfo implements Parcelable{

    public interface IBtState {
        byte STATUS_NOT_CONNECT = 0;
        byte STATUS_CONNECT = 0x01;
        byte STATUS_INCOMING_CALL = 0x02;
        byte STATUS_OUTGOING_CALL = 0x03;
        byte STATUS_CALL_ONLINE = 0x04;
        byte STATUS_ENDING_CALL = 0x05;
    }

    /**
     * Holds one of the IBtState codes. A fresh object holds 0, which equals STATUS_NOT_CONNECT.
     */
    private byte mBtState;
    private String mNumber = "  ";
    private String mBtCallName = "  ";
    private String mBtDeviceName = "  ";


    public BtInfo() {
    }
    public byte getmBtState() {
        return mBtState;
    }
    public void setmBtState(byte mBtState) {
        this.mBtState = mBtState;
    }
    public String getmNumber() {
        // A null stored by a setter or read from a Parcel comes back as one space, not the
        // two-space starting value.
        return mNumber==null?" ":mNumber;
    }
    public void setmNumber(String mNumber) {
        this.mNumber = mNumber;
    }
    public String getmBtCallName() {
        return mBtCallName==null?" ":mBtCallName;
    }
    public void setmBtCallName(String mBtCallName) {
        this.mBtCallName = mBtCallName;
    }
    public String getmBtDeviceName() {
        return mBtDeviceName==null?" ":mBtDeviceName;
    }
    public void setmBtDeviceName(String mBtDeviceName) {
        this.mBtDeviceName = mBtDeviceName;
    }


    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(mBtState);
        dest.writeString(mNumber);
        dest.writeString(mBtCallName);
        dest.writeString(mBtDeviceName);
    }
    public static final Parcelable.Creator<BtInfo> CREATOR = new Creator<BtInfo>() {
        public BtInfo[] newArray(int size) {
            return new BtInfo[size];
        }
        public BtInfo createFromParcel(Parcel source) {
            return new BtInfo(source);
        }
    };
    /**
     * The fields are read back in the order writeToParcel wrote them. readString can return null,
     * and the getters hide that.
     */
    private BtInfo(Parcel in) {
        mBtState = in.readByte();
        mNumber = in.readString();
        mBtCallName=in.readString();
        mBtDeviceName=in.readString();
    }


}
