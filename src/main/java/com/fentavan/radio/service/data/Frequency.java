/*
 * Mutable radio frequency value (band, frequency, PS name) that travels across the binder as a
 * Parcelable. writeToParcel and CREATOR must keep the same field order, band byte, then frequency
 * int, then PS string; any change must be made on both sides. copy overwrites this instance in
 * place, so anyone holding the reference sees the new value.
 */
package com.fentavan.radio.service.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收音频率: 波段(0-2 FM1-3, 3-5 AM1-3, 6-8 FML1-3), 频率(FM以10KHz为单位, 8750即87.5MHz; AM以KHz为单位), PS名称
 */
public class Frequency implements Parcelable {

    private byte mBandType;
    private int mFrequency;
    private String mPSName;

    public Frequency(byte bandType, int frequency, String psName) {
        mBandType = bandType;
        mFrequency = frequency;
        mPSName = psName;
    }

    public byte getBandType() {
        return mBandType;
    }

    public void setBandType(byte bandType) {
        mBandType = bandType;
    }

    public int getFrequency() {
        return mFrequency;
    }

    public void setFrequency(int frequency) {
        mFrequency = frequency;
    }

    public String getPSName() {
        return mPSName;
    }

    public void setPSName(String psName) {
        mPSName = psName;
    }

    /**
     * Copies all three fields into this object instead of making a new one; other must not be
     * null.
     */
    public void copy(Frequency other) {
        mBandType = other.mBandType;
        mFrequency = other.mFrequency;
        mPSName = other.mPSName;
    }

    @Override
    public String toString() {
        return "Frequency[band=" + mBandType + ", frequency=" + mFrequency + ", ps=" + mPSName + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match createFromParcel below; Java evaluates the constructor
        // arguments left to right, so the reads happen in the same order.
        dest.writeByte(mBandType);
        dest.writeInt(mFrequency);
        dest.writeString(mPSName);
    }

    public static final Creator<Frequency> CREATOR = new Creator<Frequency>() {
        @Override
        public Frequency createFromParcel(Parcel source) {
            return new Frequency(source.readByte(), source.readInt(), source.readString());
        }

        @Override
        public Frequency[] newArray(int size) {
            return new Frequency[size];
        }
    };
}
