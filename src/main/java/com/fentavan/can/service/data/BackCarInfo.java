/*
 * Parcelable holder for a setting-type byte and two setting bytes. The no-argument constructor
 * sets mSoundSwitch to 1 and leaves the other two at 0. The Parcel constructor and writeToParcel
 * handle the three bytes in the same order, mSettingType first, and must change together.
 */
package com.fentavan.can.service.data;

import android.os.Parcel;
import android.os.Parcelable;

public class BackCarInfo implements Parcelable {
  public interface SettingType {
    byte SoundSwitch = 1;
    byte ParkingMode = 2;
  }

  public byte mSettingType;
  public byte mSoundSwitch;
  public byte mParkingMode;

  public BackCarInfo() {
    mSoundSwitch = 1;
  }

  public BackCarInfo(Parcel in) {
    mSettingType = in.readByte();
    mSoundSwitch = in.readByte();
    mParkingMode = in.readByte();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int arg1) {
    out.writeByte(mSettingType);
    out.writeByte(mSoundSwitch);
    out.writeByte(mParkingMode);
  }

  @SuppressWarnings("unused")
  public static final Parcelable.Creator<BackCarInfo> CREATOR = new Parcelable.Creator<BackCarInfo>() {
    @Override
    public BackCarInfo createFromParcel(Parcel source) {
      return new BackCarInfo(source);
    }

    @Override
    public BackCarInfo[] newArray(int size) {
      return new BackCarInfo[size];
    }
  };
}
