/*
 * Holds one warning entry and passes it as an Android Parcelable: a numeric id, two text strings,
 * a button style code and a text color. writeToParcel and the private Parcel constructor must keep
 * the same field order, and outside code rebuilds instances only through CREATOR.
 */
package com.fentavan.can.service.data;

import android.os.Parcel;
import android.os.Parcelable;

public class WarnningTipItem implements Parcelable {

    /**
     * Codes for mWarnningButtonStyle.
     */
    public interface ButtonStyle{
        byte STYLE_NONE = 0x00;
        byte STYLE_CONFIRM = 0x01;
        byte STYLE_OK = 0x02;
    }

    public int mWarnningData;  //故障ID
    public String mWarnningDataStr; //故障描述
    public String mWarnningDataMsg;
    public  byte mWarnningButtonStyle;   //   00代表无 1:代表“确定” 2:代表“OK”
    public  int mWarnningTextColor;   //   文字颜色


    public WarnningTipItem() {

    }



    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The two strings may be null. Parcel.writeString accepts null, and readString gives null
     * back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mWarnningData);
        dest.writeString(this.mWarnningDataStr);
        dest.writeString(this.mWarnningDataMsg);
        dest.writeByte(this.mWarnningButtonStyle);
        dest.writeInt(this.mWarnningTextColor);

    }

    private WarnningTipItem(Parcel in) {
        this.mWarnningData = in.readInt();
        this.mWarnningDataStr = in.readString();
        this.mWarnningDataMsg = in.readString();
        this.mWarnningButtonStyle = in.readByte();
        this.mWarnningTextColor = in.readInt();

    }

    /**
     * Because the Parcel constructor is private, this creator is the only way to unflatten an
     * item.
     */
    public static final Parcelable.Creator<WarnningTipItem> CREATOR = new Creator<WarnningTipItem>() {
        @Override
        public WarnningTipItem createFromParcel(Parcel source) {
            return new WarnningTipItem(source);
        }

        @Override
        public WarnningTipItem[] newArray(int size) {
            return new WarnningTipItem[size];
        }
    };
}
