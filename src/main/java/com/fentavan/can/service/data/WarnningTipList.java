/*
 * Holds a batch of WarnningTipItem entries and passes it as a Parcelable, together with a count,
 * type and info bytes, a language base index and a style byte. Items are flattened through each
 * item's own writeToParcel, and the private constructor reads everything back in write order.
 */
package com.fentavan.can.service.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class WarnningTipList implements Parcelable {

    /**
     * Created eagerly because readTypedList fills the list it is given, so the list must already
     * exist when the Parcel constructor runs.
     */
    public List<WarnningTipItem> mWarnningTipList = new ArrayList<>();
    /**
     * Kept separately from the list size. Nothing in this class keeps the two values equal.
     */
    public int mWarnningNum;  //警告条数
    public  int mLangBaseIndex = -1;
    public byte mWaringType;
    public byte mWaringInfo;
    public byte mWarnStyle = 0;

    public WarnningTipList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list goes first. mLangBaseIndex is written after the two type bytes, not in
        // declaration order, and the constructor must mirror this order.
        dest.writeTypedList(this.mWarnningTipList);
        dest.writeInt(this.mWarnningNum);
        dest.writeByte(this.mWaringType);
        dest.writeByte(this.mWaringInfo);
        dest.writeInt(this.mLangBaseIndex);
        dest.writeByte(this.mWarnStyle);
    }

    private WarnningTipList(Parcel in) {
        in.readTypedList(this.mWarnningTipList, WarnningTipItem.CREATOR);
        this.mWarnningNum = in.readInt();
        this.mWaringType = in.readByte();
        this.mWaringInfo = in.readByte();
        this.mLangBaseIndex = in.readInt();
        this.mWarnStyle = in.readByte();
    }

    public static final Parcelable.Creator<WarnningTipList> CREATOR = new Parcelable.Creator<WarnningTipList>() {
        @Override
        public WarnningTipList createFromParcel(Parcel source) {
            return new WarnningTipList(source);
        }

        @Override
        public WarnningTipList[] newArray(int size) {
            return new WarnningTipList[size];
        }
    };
}
