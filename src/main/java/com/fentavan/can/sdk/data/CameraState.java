/*
 * Holds one camera state flag, four signal bytes and a touch flag, and carries them across Android
 * Parcel boundaries. writeToParcel and the private Parcel constructor handle the same six bytes in
 * the same order. Booleans travel as 1 or 0 and read back true only for exactly 1.
 */
package com.fentavan.can.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

public class CameraState implements Parcelable {

    public boolean mState;
    public byte	m360Signal;
    public byte	mLeftSignal;
    public byte	mRightSignal;
    public byte mWarningSignal;
    public boolean hasTouch;

    public CameraState() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (this.mState ? 1 : 0));
        dest.writeByte(this.m360Signal);
        dest.writeByte(this.mLeftSignal);
        dest.writeByte(this.mRightSignal);
        dest.writeByte(this.mWarningSignal);
        // The negated test still writes 1 for true and 0 for false, which matches the == 1 read in
        // the constructor.
        dest.writeByte((byte) (!this.hasTouch ? 0 : 1));
    }

    private CameraState(Parcel in) {
        this.mState = in.readByte() == 1;
        this.m360Signal = in.readByte();
        this.mLeftSignal = in.readByte();
        this.mRightSignal = in.readByte();
        this.mWarningSignal = in.readByte();
        this.hasTouch = in.readByte() ==1;
    }
    /**
     * Parcel calls this to rebuild instances through the private constructor.
     */
    public static final Creator<CameraState> CREATOR = new Creator<CameraState>() {
        @Override
        public CameraState createFromParcel(Parcel source) {
            return new CameraState(source);
        }

        @Override
        public CameraState[] newArray(int size) {
            return new CameraState[size];
        }
    };

}
