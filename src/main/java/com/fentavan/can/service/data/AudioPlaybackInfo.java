/*
 * Plain holder for the playback state of the current audio source, with nested interfaces of byte
 * codes for setting types, play commands, play states, source kinds and USB play modes. It has no
 * methods and is not Parcelable, so callers read and write the public fields directly. Numeric
 * fields are zero and the String fields are null until they are set.
 */
package com.fentavan.can.service.data;

public class AudioPlaybackInfo {
  /**
   * Tuner is 0, so a zero byte here means Tuner, while the same zero means Src_None in
   * AudioSrcType and State_Reading_TOC in AudioPlayState.
   */
  public interface SettingType {
    byte Tuner = 0;
    byte Cd = 1;
    byte Usb = 2;
    byte Rear_Disk = 3;
  }

  /**
   * Commands run from 1 to 22 with no gaps, so 0 is never a command.
   */
  public interface AudioPlayCmd {

    byte Cmd_Play = 1;
    byte Cmd_Pause = 2;
    byte Cmd_FF = 3;
    byte Cmd_FR = 4;
    byte Cmd_Repeat = 5;
    byte Cmd_Scan = 6;
    byte Cmd_Random = 7;
    byte Cmd_DiskPre = 8;
    byte Cmd_DiskNext = 9;
    byte Cmd_TrackPre = 10;
    byte Cmd_TrackNext = 11;
    byte Cmd_DiskRepeat = 12;
    byte Cmd_DiskScan = 13;
    byte Cmd_DiskRandom = 14;
    byte Cmd_DiskSelected = 15;
    byte Cmd_Stop = 16;
    byte Cmd_Menu = 17;
    byte Cmd_Up = 18;
    byte Cmd_Down = 19;
    byte Cmd_Left = 20;
    byte Cmd_Right = 21;
    byte Cmd_Ok = 22;

  }

  /**
   * States run from 0 to 28 with no gaps; because mPlayStatus starts at 0, a new object reports
   * State_Reading_TOC until it is set.
   */
  public interface AudioPlayState {
    byte State_Reading_TOC = 0;
    byte State_Pause = 1;
    byte State_Play = 2;
    byte State_Fast = 3; //快进快退
    byte State_User_Search = 4;
    byte State_Internal_Search = 5;
    byte State_Stop = 6;
    byte State_Rom_Read = 7;
    byte State_Rom_Search = 8;
    byte State_Retrieving = 9; //查询
    byte State_Disk_Changing_User = 10;
    byte State_Disk_Changing_Internal = 11;
    byte State_Eject = 12;
    byte State_No_Usb_Devices = 13;
    byte State_Usb_Connected = 14;
    byte State_Check_Disk = 15;
    byte State_Busy = 16;
    byte State_Free = 17;
    byte State_Wait = 18;
    byte State_Error = 19;
    byte State_Close = 20;
    byte State_FF = 21;
    byte State_FR = 22;
    byte State_ScanFile = 23;
    byte State_ScanFld = 24;
    byte State_Nodata = 25;
    byte State_Load = 26;
    byte State_No_Disc = 27;
    byte State_None = 28;
  }

  public interface AudioSrcType {
    byte Src_None = 0;
    byte Src_Usb = 1;
    byte Src_Ipod = 2;
    byte Src_A2dp = 3;
    byte Src_Radio = 4;
    byte Src_Cd = 5;
  }

  public byte mSrcType;

  public byte mInsert;
  public byte mPlayStatus; // Play State . Check AudioPlayState
  public byte mDiskNumber;
  public byte mDiskInsert;
  public byte mDiskStatus1;
  public byte mDiskStatus2;
  public byte mDiskStatus3;
  public byte mDiskStatus4;
  public byte mDiskStatus5;
  public byte mDiskStatus6;
  public byte mDiskInfo1;
  public byte mDiskInfo2;
  public byte mDiskInfo3;
  public byte mDiskInfo4;
  public byte mDiskInfo5;
  public byte mDiskInfo6;
  public byte mRepeat;
  public byte mRandom;
  public byte mScan;
  public byte mRadioST;
  public byte mPlayModel;
  public byte mChangerStatus;
  public byte mMenuItemLineNumber;
  public byte mMenuItemHighLight;
  public byte mMenuItemEncode;
  public byte mRadioScan;

  public byte mDiskRepeat;
  public byte mDiskRandom;
  public byte mDiskScan;
  public byte mRadioAutoSelect;

  public String mAirtstName;

  /**
   * Total and current play time are each split into separate hour, minute and second ints, so
   * callers combine them themselves; for example, 1, 2 and 3 make 3723 seconds.
   */
  public int mCurrentPlayIndex;
  public int mFolderIndex;
  public int mCurrentPlayProgress;
  public int mTotalPlayTimeHour;
  public int mTotalPlayTimeMinute;
  public int mTotalPlayTimeSecond;
  public int mCurrentPlayTimeHour;
  public int mCurrentPlayTimeMinute;
  public int mCurrentPlayTimeSecond;
  public int mFileNum;
  public String mTrackName;
  public String mMenuItemContents;

  /**
   * public static final is implicit in an interface. These values, 0 to 6, overlap numerically
   * with the other code sets here, so the set a byte belongs to has to be known from context.
   */
  public interface MEDIA_CMD {

    public static final byte CAR_USB_CLOSE = 0;
    public static final byte CAR_USB_OPEN = 1;
    public static final byte CAR_USB_NORMAL = 2;
    public static final byte CAR_USB_REPEAT_ONE = 3;
    public static final byte CAR_USB_REPEAT_ALL = 4;
    public static final byte CAR_USB_RANDOM_ONE_FOLDER = 5;
    public static final byte CAR_USB_RANDOM_ALL = 6;
  }
}
