/*
 * Radio tuner state and sync data, all held in public fields and parcelled one by one.
 * writeToParcel and the private Parcel constructor each handle the same 20 fields in one fixed
 * order. A new field must take the same position in both, or every later field decodes shifted.
 */
package com.fentavan.can.service.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentavan.can.service.data.media.AbsMediaInfo;

public class CanRadioInfo extends AbsMediaInfo implements Parcelable{
    public byte mSettingType;

    public byte mBandType;
    public byte mCurrentPrefebIndex;
    public int mCurrentFrequency;
    public byte mPrefebCount;
    public byte mPrefebIndex;
    /**
     * Either array may be null: writeIntArray records null as a length of -1, and createIntArray
     * turns that back into null.
     */
    public int[] mPrefebFrequency;
    public int[] mPrefebFrequencyBak;


    /***sync**/
    public byte mRadioInfoType;
    public byte mIsST;
    public byte mIsAmST;
    public byte mScan;
    public byte mIsRds;
    public byte mIsAutoP;
    public String mBandTypeStr;
    public String mRdsStr;
    public String mPrefebFrequencyStr[];
    public byte mRadioStatus;
    public String mRadioStatusStr;
	public byte mStoreListRefresh;
 

    public static interface SettingType{
        byte BAND = 0x01;
        byte SEARCH_NEXT = 0x02;
        byte SEARCH_PRE = 0x03;
        byte STEP_INC = 0x04;
        byte STEP_DEC = 0x05;
        byte SEEK_INC = 0x06;
        byte SEEK_DEC = 0x07;
        byte PREFEB_SET = 0x08;
        byte PREFEB_SAVE = 0x09;
        byte SCAN_START = 0x0a;
        byte STORE_SET = 0x0b;
        byte STORE_UPDATE = 0x0c;
        byte SEARCH_STOP = 0x0d;
        byte SCAN_STOP = 0x0e;
        byte SCAN_PRESET_START = 0x0f;
        byte SCAN_PRESET_STOP = 0x10;

        /**
         * Each _Long code is its short partner plus 6. For example, Prev03 0x13 pairs with
         * Prev03_Long 0x19.
         */
        byte Prev01 = 0x11;
        byte Prev01_Long = 0x17;

        byte Prev02 = 0x12;
        byte Prev02_Long = 0x18;

        byte Prev03 = 0x13;
        byte Prev03_Long = 0x19;

        byte Prev04 = 0x14;
        byte Prev04_Long = 0x1a;

        byte Prev05 = 0x15;
        byte Prev05_Long = 0x1b;

        byte Prev06 = 0x16;
        byte Prev06_Long = 0x1c;

        /**
         * With PLAY_ONE, the codes run from 0x01 to 0x1d with no gaps or repeats.
         */
        byte PLAY_ONE = 0x1d;
        
    }

    /**
     * These values overlap SettingType codes 0x01 to 0x04, so the two sets cannot share one field
     * without context.
     */
    public static interface Radio_CMD4Sync {
        byte RADIO_BAND = 0x01;
        byte RADIO_AM = 0x02;
        byte RADIO_FM = 0x03;
        byte RADIO_PRE = 0x04;
    }
    
    /**
     * TYPE_RADIO_INFO is 0x00, the same value an unset mRadioInfoType holds.
     */
    public static interface RadioInfoType {
        byte TYPE_RADIO_INFO = 0x00;
        byte TYPE_RADIO_STORE_INFO = 0x01;
    }

    public CanRadioInfo() {
        super();
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order from here down is the wire format that the private constructor reads
        // back.
        dest.writeByte(mSettingType);
        dest.writeByte(mBandType);
        dest.writeByte(mCurrentPrefebIndex);
        dest.writeInt(mCurrentFrequency);
        dest.writeByte(mPrefebCount);
        dest.writeByte(mPrefebIndex);
        dest.writeIntArray(mPrefebFrequency);
        dest.writeIntArray(mPrefebFrequencyBak);
        dest.writeByte(mRadioInfoType);
        dest.writeByte(mIsST);
        dest.writeByte(mIsAmST);
        dest.writeByte(mScan);
        dest.writeByte(mIsRds);
        dest.writeByte(mIsAutoP);
        dest.writeString(mBandTypeStr);
        dest.writeString(mRdsStr);
        // A null string array survives the same way the int arrays do, as createStringArray
        // returns null for it.
        dest.writeStringArray(mPrefebFrequencyStr);
        dest.writeByte(mRadioStatus);
        dest.writeString(mRadioStatusStr);
        dest.writeByte(mStoreListRefresh);
    }
    
    public static final Parcelable.Creator<CanRadioInfo> CREATOR = new Creator<CanRadioInfo>() {
        public CanRadioInfo[] newArray(int size) {
            return new CanRadioInfo[size];
        }
        public CanRadioInfo createFromParcel(Parcel source) {
            return new CanRadioInfo(source);
        }
    };
    
    /**
     * The reads follow writeToParcel exactly: 20 fields, with each byte, int, array and string in
     * the same slot.
     */
    private CanRadioInfo(Parcel in) {
        mSettingType = in.readByte();
        mBandType=in.readByte();
        mCurrentPrefebIndex=in.readByte();
        mCurrentFrequency=in.readInt();
        mPrefebCount=in.readByte();
        mPrefebIndex=in.readByte();
        mPrefebFrequency = in.createIntArray();
        mPrefebFrequencyBak = in.createIntArray();
        mRadioInfoType = in.readByte();
        mIsST = in.readByte();
        mIsAmST = in.readByte();
        mScan = in.readByte();
        mIsRds = in.readByte();
        mIsAutoP = in.readByte();
        mBandTypeStr = in.readString();
        mRdsStr = in.readString();
        mPrefebFrequencyStr = in.createStringArray();
        mRadioStatus = in.readByte();
        mRadioStatusStr = in.readString();
        mStoreListRefresh = in.readByte();
    }

}
