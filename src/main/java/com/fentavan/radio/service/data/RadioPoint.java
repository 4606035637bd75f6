/*
 * Immutable frequency range (minimum, maximum, step) for one band, sent across the binder as a
 * Parcelable. The three ints are written and read in the same order, min, max, step.
 */
package com.fentavan.radio.service.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一个波段的频点范围: 最小值, 最大值, 步进(单位同Frequency). 数组按{FM, AM, FML}排列, 以band/3取用
 */
public class RadioPoint implements Parcelable {

    /**
     * Final fields with no setters, so an instance can be shared freely once it is built.
     */
    private final int mFrequencyMin;
    private final int mFrequencyMax;
    private final int mFrequencyStep;

    public RadioPoint(int min, int max, int step) {
        mFrequencyMin = min;
        mFrequencyMax = max;
        mFrequencyStep = step;
    }

    public int getFrequencyMin() {
        return mFrequencyMin;
    }

    public int getFrequencyMax() {
        return mFrequencyMax;
    }

    public int getFrequencyStep() {
        return mFrequencyStep;
    }

    @Override
    public String toString() {
        return "RadioPoint[min=" + mFrequencyMin + ", max=" + mFrequencyMax + ", step=" + mFrequencyStep + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order min, max, step must match createFromParcel; its three readInt calls run left to
        // right in the same order.
        dest.writeInt(mFrequencyMin);
        dest.writeInt(mFrequencyMax);
        dest.writeInt(mFrequencyStep);
    }

    public static final Creator<RadioPoint> CREATOR = new Creator<RadioPoint>() {
        @Override
        public RadioPoint createFromParcel(Parcel source) {
            return new RadioPoint(source.readInt(), source.readInt(), source.readInt());
        }

        @Override
        public RadioPoint[] newArray(int size) {
            return new RadioPoint[size];
        }
    };
}
