/*
 * Carries OnStar state as a Parcelable, and SettingType lists the byte command codes.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order: state,
 * number, audio way, the OnStar flag as one byte, host number, then mute state. Adding a field
 * means adding it at the same position on both sides. mIsReallyIncomming is neither written nor
 * read, so any copy rebuilt through CREATOR has it false.
 */
package com.fentavan.can.service.data;

import android.os.Parcel;
import android.os.Parcelable;

public class OnStarInfo implements Parcelable{

    public  byte mState;
    public  String mNumber = "";
    public  byte mAudioWay ;
    public  boolean hasOnStar; // false表示无onStar,1表示有
    public String mHostNumber;
    public byte mMuteState;

    public boolean mIsReallyIncomming; //true表示真正来电话

    /**
     * Parcelable readers look up CREATOR by name. createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<OnStarInfo> CREATOR = new Parcelable.Creator<OnStarInfo>() {
        @Override
        public OnStarInfo createFromParcel(Parcel source) {
            return new OnStarInfo(source);
        }

        @Override
        public OnStarInfo[] newArray(int size) {
            return new OnStarInfo[size];
        }
    };


    public OnStarInfo() {}

    public OnStarInfo(Parcel in) {
        mState = in.readByte();
        // Android Parcel strings carry null as null, so mNumber can come back null even though it
        // defaults to an empty string.
        mNumber = in.readString();
        mAudioWay=in.readByte();
        // Any byte other than 1 reads as false, which matches the 1 or 0 that writeToParcel
        // stores.
        hasOnStar= in.readByte() == 1;
        mHostNumber = in.readString();
        mMuteState = in.readByte();
    }


    /**
     * 0 means the parcel holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int arg1) {
        dest.writeByte(mState);
        dest.writeString(mNumber);
        dest.writeByte(mAudioWay);
        dest.writeByte(hasOnStar ? (byte) 1 : (byte) 0);
        dest.writeString(mHostNumber);
        dest.writeByte(mMuteState);
    }


    public interface SettingType {
        byte EXIT_SYSTEM = 0x00;
        byte START_SYSTEM = 0x01;
        byte ACCEPT_CALL = 0x02;
        byte REJECT_CALL = 0x03;
        /**
         * DTMF digit codes have no gaps: digit n is 0x04 + n, so 7 maps to 0x0b, and star and
         * pound follow at 0x0e and 0x0f.
         */
        byte DTMF_KEY_0 = 0x04;
        byte DTMF_KEY_1 = 0x05;
        byte DTMF_KEY_2 = 0x06;
        byte DTMF_KEY_3 = 0x07;
        byte DTMF_KEY_4 = 0x08;
        byte DTMF_KEY_5 = 0x09;
        byte DTMF_KEY_6 = 0x0a;
        byte DTMF_KEY_7 = 0x0b;
        byte DTMF_KEY_8 = 0x0c;
        byte DTMF_KEY_9 = 0x0d;
        byte DTMF_KEY_STAR = 0x0e;
        byte DTMF_KEY_POUND = 0x0f;
        /**
         * In value, REDIAL at 0x10 sits between pound and MUTE at 0x11, even though it is declared
         * after MUTE.
         */
        byte MUTE = 0x11;
        byte REDIAL =0x10;
        byte CANCEL =0x12;
    }

}
