/*
 * Holds one keyboard report, made of a report ID, a control byte and six key slots, as a
 * Parcelable. It is sent through BluetoothAPI.HIDKeyboardInput. The Proxy writes it with
 * writeToParcel, and onTransact rebuilds it through CREATOR and the private Parcel constructor.
 */
package com.bt.hd.link;

import android.os.Parcel;
import android.os.Parcelable;

public class HIDKeyboardStatus implements Parcelable {

  private byte reportID;
  private byte ctrlID;
  /**
   * The only key slot held and parcelled as an int; the other five slots are bytes.
   */
  private int key0_ID;
  private byte key1_ID;
  private byte key2_ID;
  private byte key3_ID;
  private byte key4_ID;
  private byte key5_ID;

  /**
   * Called by Stub.onTransact, case 6, after it reads a non-zero presence flag.
   */
  public static final Creator<HIDKeyboardStatus> CREATOR = new Creator<HIDKeyboardStatus>() {

    @Override
    public HIDKeyboardStatus createFromParcel(Parcel source) {
      return new HIDKeyboardStatus(source);
    }

    @Override
    public HIDKeyboardStatus[] newArray(int size) {
      return new HIDKeyboardStatus[size];
    }

  };

  public HIDKeyboardStatus() {}

  /**
   * Fields must be read in exactly the order writeToParcel writes them. Swapping any two on one
   * side only would shift every field after them.
   */
  private HIDKeyboardStatus(Parcel source) {
    reportID = source.readByte();
    ctrlID = source.readByte();
    key0_ID = source.readInt();
    key1_ID = source.readByte();
    key2_ID = source.readByte();
    key3_ID = source.readByte();
    key4_ID = source.readByte();
    key5_ID = source.readByte();
  }

  /**
   * 0 because no file descriptors are written into the parcel.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  public byte getCtrlID() {
    return ctrlID;
  }

  public int getKey0_ID() {
    return key0_ID;
  }

  public byte getKey1_ID() {
    return key1_ID;
  }

  public byte getKey2_ID() {
    return key2_ID;
  }

  public byte getKey3_ID() {
    return key3_ID;
  }

  public byte getKey4_ID() {
    return key4_ID;
  }

  public byte getKey5_ID() {
    return key5_ID;
  }

  public byte getReportID() {
    return reportID;
  }

  public void setCtrlID(byte ctrlID) {
    this.ctrlID = ctrlID;
  }

  public void setKey0_ID(int key0_ID) {
    this.key0_ID = key0_ID;
  }

  public void setKey1_ID(byte key1_ID) {
    this.key1_ID = key1_ID;
  }

  public void setKey2_ID(byte key2_ID) {
    this.key2_ID = key2_ID;
  }

  public void setKey3_ID(byte key3_ID) {
    this.key3_ID = key3_ID;
  }

  public void setKey4_ID(byte key4_ID) {
    this.key4_ID = key4_ID;
  }

  public void setKey5_ID(byte key5_ID) {
    this.key5_ID = key5_ID;
  }

  public void setReportID(byte reportID) {
    this.reportID = reportID;
  }

  @Override
  public String toString() {
    new StringBuilder().append("reportID").append(this.reportID)
        .append("ctrlID").append(this.ctrlID).append("key0_ID")
        .append(this.key0_ID).append("key1_ID").append(this.key1_ID)
        .append("key2_ID").append(this.key2_ID).append("key3_ID")
        .append(this.key3_ID).append("key4_ID").append(this.key4_ID)
        .append("key5_ID").append(this.key5_ID);
    return super.toString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeByte(reportID);
    dest.writeByte(ctrlID);
    dest.writeInt(key0_ID);
    dest.writeByte(key1_ID);
    dest.writeByte(key2_ID);
    dest.writeByte(key3_ID);
    dest.writeByte(key4_ID);
    dest.writeByte(key5_ID);
  }

}
