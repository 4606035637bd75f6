/*
 * Plain holder for brightness, chroma and contrast bytes plus a setting-type byte, with codes 1 to
 * 3.
 */
package com.fentavan.can.service.data;

public class BackLight {
  public interface SettingType {
    byte Brightness = 1;
    byte Chroma = 2;
    byte Contrast = 3;
  }

  public byte mSettingType;
  public byte mBrightness;
  public byte mChroma;
  public byte mContrast;
}
