/*
 * Holds four status bytes for Bluetooth and USB audio devices, each zero until it is assigned.
 */
package com.fentavan.can.service.data;

public class AudioDeviceInfo {

  public byte mBTConnectionStatus;
  public byte mBTPhoneAudioStatus;
  public byte mUsbDeviceExistStatus;
  public byte mBTDeviceExistStatus;
}
