/*
 * Holds tuner state (band, preset number, frequency) plus single-byte flags for the AF, TP, RDS,
 * TA, scan and stereo indicators. The fields are public, so the accessors and direct field access
 * coexist.
 */
package com.fentavan.can.service.data.media;

public class RadioInfo extends AbsMediaInfo {

    public byte getBandType() {
        return mBandType;
    }

    public byte getPrefebNumber() {
        // Out-of-range presets are reset to 0 and written back to the field, so this getter
        // changes state. For example, 7 or -1 become 0, while 0 to 6 pass through unchanged.
        if (mPrefebNumber > 6 || mPrefebNumber < 0){
            mPrefebNumber = 0 ;
        }
        return mPrefebNumber;
    }

    public int getFrequency() {
        return mFrequency;
    }


    public void setBandType(byte bandType) {
        mBandType = bandType;
    }

    public void setPrefebNumber(byte prefebNumber) {
        mPrefebNumber = prefebNumber;
    }

    public void setFrequency(int frequency) {
        mFrequency = frequency;
    }

    public byte mBandType;
    public byte mPrefebNumber;
    public int mFrequency;
    public byte  mIsAF;
    public byte  mIsAutoP;
    public byte  mIsTP;
    public byte  mIsRds;
    public byte  mPTYType;
    public byte  mIsTa;
    public byte  mIsScan;
    public byte  mIsST;
}
