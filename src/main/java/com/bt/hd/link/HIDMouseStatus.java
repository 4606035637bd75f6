/*
 * Holds one mouse report, made of a press status byte and X and Y positions, as a Parcelable sent
 * through BluetoothAPI.HIDMouseInput. writeToParcel and the private Parcel constructor must keep
 * the same order: byte, X, Y.
 */
package com.bt.hd.link;

import android.os.Parcel;
import android.os.Parcelable;

public class HIDMouseStatus implements Parcelable
{
  private byte pressStatus;
  private int mousePosX;
  private int mousePosY;
  
  public HIDMouseStatus() {}
  
  /**
   * Reads the byte first and then the two ints, mirroring writeToParcel.
   */
  private HIDMouseStatus(Parcel source)
  {
    this.pressStatus = source.readByte();
    this.mousePosX = source.readInt();
    this.mousePosY = source.readInt();
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public int getMousePosX()
  {
    return this.mousePosX;
  }
  
  public int getMousePosY()
  {
    return this.mousePosY;
  }
  
  public byte getPressStatus()
  {
    return this.pressStatus;
  }
  
  public void setMousePosX(int mousePosX)
  {
    this.mousePosX = mousePosX;
  }
  
  public void setMousePosY(int mousePosY)
  {
    this.mousePosY = mousePosY;
  }
  
  public void setPressStatus(byte pressStatus)
  {
    this.pressStatus = pressStatus;
  }
  
  public String toString()
  {
    new StringBuilder().append("pressStatus").append(this.pressStatus).append("mousePosX").append(this.mousePosX).append("mousePosY").append(this.mousePosY);
    return super.toString();
  }
  
  /**
   * Flags are ignored, and no presence flag is written here; the Proxy adds that before calling
   * this.
   */
  public void writeToParcel(Parcel dest, int flags)
  {
    dest.writeByte(this.pressStatus);
    dest.writeInt(this.mousePosX);
    dest.writeInt(this.mousePosY);
  }
  
  /**
   * Used by Stub.onTransact, case 7, to rebuild the status on the service side.
   */
  public static final Parcelable.Creator<HIDMouseStatus> CREATOR = new Parcelable.Creator<HIDMouseStatus>()
  {
    public HIDMouseStatus createFromParcel(Parcel source)
    {
      return new HIDMouseStatus(source);
    }
    
    public HIDMouseStatus[] newArray(int size)
    {
      return new HIDMouseStatus[size];
    }
  };
  
}
