/*
 * One command as three bytes (type, command, param) and an optional string, written to and read
 * from a Parcel in that order. The no-argument constructor builds a command to fill in, and
 * CREATOR uses the Parcel constructor to rebuild one.
 */
package com.fentavan.can.service.data;

import android.os.Parcel;
import android.os.Parcelable;

public class CanCommand implements Parcelable {

    public byte mType;
    public byte mCommand;
    public byte mParam;
    public String mStrParam;

    public CanCommand() {
        super();
    }

    /**
     * The reads must mirror writeToParcel field for field. mStrParam may be null, since
     * writeString accepts null and readString returns it.
     */
    public CanCommand(Parcel in) {
        super();
        mType = in.readByte();
        mCommand = in.readByte();
        mParam = in.readByte();
        mStrParam = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(mType);
        dest.writeByte(mCommand);
        dest.writeByte(mParam);
        dest.writeString(mStrParam);
    }

    public static final Parcelable.Creator<CanCommand> CREATOR = new Parcelable.Creator<CanCommand>() {
        @Override
        public CanCommand createFromParcel(Parcel source) {
            return new CanCommand(source);
        }

        @Override
        public CanCommand[] newArray(int size) {
            return new CanCommand[size];
        }
    };

}
