/*
 * Carries one setting between processes through Parcel: a type byte, a value byte and an optional
 * byte array. writeToParcel and the protected Parcel constructor keep the same order: type, then
 * value, then the array. writeByteArray and createByteArray can pass a null array through.
 * SettingTypeWY groups byte codes for mSettingType, and toString prints the array contents.
 */
package com.fentavan.can.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class CanSetting implements Parcelable {
    public CanSetting() {
    }

    public byte mSettingType;
    public byte mValue;
    public byte[] mData;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.mSettingType);
        dest.writeByte(this.mValue);
        dest.writeByteArray(this.mData);
    }

    protected CanSetting(Parcel in) {
        this.mSettingType = in.readByte();
        this.mValue = in.readByte();
        this.mData = in.createByteArray();
    }

    public static final Creator<CanSetting> CREATOR = new Creator<CanSetting>() {
        @Override
        public CanSetting createFromParcel(Parcel in) {
            return new CanSetting(in);
        }

        @Override
        public CanSetting[] newArray(int size) {
            return new CanSetting[size];
        }
    };

    public interface SettingTypeWY{
        /**
         * The cast is needed because these literals exceed 127. For example, 0x87 is stored as
         * -121, and toString prints -121 for it.
         */
        byte RESOLUTION = (byte) 0x87;
        byte AUX = (byte) 0x89;
        byte CAN_MCU = (byte) 0x93;
        byte DISPLAY_STATE = (byte) 0x92;
        byte TOUCH = (byte) 0xB0;
    }

    @Override
    public String toString() {
        return "CanSetting{" +
                "mSettingType=" + mSettingType +
                ", mValue=" + mValue +
                ", mData=" + Arrays.toString(mData) +
                '}';
    }
}
