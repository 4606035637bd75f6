/*
 * Holds radio tuner state as public byte flags, a frequency, a band code from IBandState and a
 * preset slot number. Only band, preset and frequency have accessors; the flags are read and
 * written directly.
 */
package com.fentavan.can.sdk.data.media;

/**
 * 收音机
 *
 **/
public class RadioInfo extends AbsMediaInfo {

    public byte mIsRds;

    public byte mIsAutoP;

    public byte mIsTP;

    public byte mIsTa;

    public byte mIsAF;

    public byte mIsST;

    public byte mIsScan;// 是否正在SCAN

    public int mFrequency;// 频率

    public byte mBandType;// 频段 0:FM1,1:FM2,2:FM3,3:AM1,4:AM2,5:AM3

    public byte mPrefebNumber;// 预置电台，没有预置为0，有预置后为1，2，3，4，5，6

    public byte mPTYType;// PTY

    public byte getBandType() {
        return mBandType;
    }

    public byte getPrefebNumber() {

        // Any stored value outside 0 to 6, such as 7 or a negative byte, is reset to 0 in the
        // field itself, so this getter also changes state.
        if (mPrefebNumber > 6 || mPrefebNumber < 0) {
            mPrefebNumber = 0;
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

    // 该类定义了频段切换的信息
    public interface IBandState {
        byte FM1 = 0;// FM一频段
        byte FM2 = 1;// FM二频段
        byte FM3 = 2;// FM三频段
        byte AM1 = 3;// AM一频段
        byte AM2 = 4;// AM二频段
        byte AM3 = 5;// AM三频段
    }

}
