/*
 * Carries the amplifier and sound settings as an Android Parcelable so they can be passed between
 * processes. SettingType lists the setting and action codes. Current levels, button and seekbar
 * flags, option lists held as strings, and per-control maxima are kept in public fields. Every
 * field except mSettingType has a plain getter. writeToParcel writes all fields in one fixed
 * sequence, and the private Parcel constructor, reached through CREATOR, reads them back in that
 * same sequence, so adding, removing or moving a field means changing both methods together.
 */
package com.fentavan.can.service.data;

import android.os.Parcel;
import android.os.Parcelable;

public class AMPState implements Parcelable {
  /**
   * Byte codes for each adjustable setting or action. Each stepped control uses three consecutive
   * codes: the value, then up, then down. For example, FAD is 2 with FAD_UP 3 and FAD_DOWN 4, BAL
   * is 5, 6 and 7, and VOL is 8, 9 and 10, and the pattern runs up to SurroundVolume 26 with 27
   * and 28. All codes are distinct and already fill 1 through 43 and 77 through 91, so a new code
   * must fall outside those ranges.
   */
  public interface SettingType {
    byte SWITCH = 1;
    byte MUTE = 29;
    byte SoundEffect = 30;
    byte ASL = 31;
    byte DspPosition = 32;
    byte DspEqualizer = 33;
    byte News = 34;
    byte AudioPLT = 37;
    byte Beep = 39;
    byte Premidia = 40;
    byte DolbyVolume = 41;
    byte DriverSoundField = 43;
    byte CENTER_POINT = 42;

    byte VOL = 8;
    byte BAL = 5;
    byte FAD = 2;
    byte BASS = 17;
    byte MID = 14;
    byte TRE = 11;
    byte WEIGHT_BASS = 20;
    byte SurroundVolume = 26;
    byte LINKAGE_VOL = 23;

    byte VOL_UP = 9;
    byte VOL_DOWN = 10;
    byte BAL_UP = 6;
    byte BAL_DOWN = 7;
    byte FAD_UP = 3;
    byte FAD_DOWN = 4;
    byte BASS_UP = 18;
    byte BASS_DOWN = 19;
    byte MID_UP = 15;
    byte MID_DOWN = 16;
    byte TREBLE_UP = 12;
    byte TREBLE_DOWN = 13;
    byte WEIGHT_BASS_UP = 21;
    byte WEIGHT_BASS_DOWN = 22;
    byte SURROUND_VOL_UP = 27;
    byte SURROUND_VOL_DOWN = 28;
    byte LINKAGE_VOL_UP = 24;
    byte LINKAGE_VOL_DOWN = 25;

    byte RESET = 77;
    byte BAL_FAD_RESET = 78;
    byte EQ_RESET = 79;

    byte CARWINGS_VOL_UP = 80;
    byte CARWINGS_VOL_DOWN = 81;
    byte GUIDE_VOL_UP = 88;
    byte GUIDE_VOL_DOWN = 89;
    byte RING_VOL_UP = 86;
    byte RING_VOL_DOWN = 87;
    byte INCOMING_VOL_UP = 82;
    byte INCOMING_VOL_DOWN = 83;
    byte OUTCOMING_VOL_UP = 84;
    byte OUTCOMING_VOL_DOWN = 85;

    byte VOICE_GUIDE = 90;
    byte KEY_TONE = 91;

    byte Punch = 38;
    byte RdsZone = 36;
    byte OtherFrequency = 35;
  }

  /**
   * First byte in the parcel layout; unlike every other field it has no getter.
   */
  public byte mSettingType;
  public byte mSwitch;
  public byte mMute;
  public byte mVolume;
  public byte mBass;
  public byte mMiddle;
  public byte mTreble;
  public byte mWeightBass;
  public byte mBalance;
  public byte mFader;
  public byte mAsl;
  public byte mSoundEffect;
  public byte mBaseCenterPoint;
  public byte mDriverSoundField;
  public byte mDspPosition;
  public byte mDspEqualizer;
  public byte mNews;
  public byte mOtherFrequency;
  public byte mRdsZone;
  public byte mSurroundVolume;
  public byte mLinkageVolume;
  public byte mAudioPLT;
  public byte mPunch;
  public byte mPremidia;
  public byte mDolbyVolume;
  public byte mBeep;
  /**
   * A new object starts with every button and seekbar flag at 1; an unparcelled copy instead takes
   * whatever values the sender held.
   */
  public byte mVolumeBtnEnable = 1;
  public byte mVolumeSeekbarEnable = 1;
  public byte mBassBtnEnable = 1;
  public byte mBassSeekbarEnable = 1;
  public byte mMiddleBtnEnable = 1;
  public byte mMiddleSeekbarEnable = 1;
  public byte mTrebleBtnEnable = 1;
  public byte mTrebleSeekbarEnable = 1;
  public byte mWeightBassBtnEnable = 1;
  public byte mWeightBassSeekbarEnable = 1;
  public byte mSurrondVolBtnEnable = 1;
  public byte mSurrondVolSeekbarEnable = 1;
  public byte mLinkVolBtnEnable = 1;
  public byte mLinkVolBassSeekbarEnable = 1;
  public byte mFaderBalSeekbarEnable = 1;
  /**
   * The option lists start as empty strings rather than null; Parcel writeString and readString
   * carry a null through, so a caller that assigns null gets null back on the other side.
   */
  public String mDspEqualizers = "";
  public String mDspPositions = "";
  public String mAsls = "";
  public String mSoundEffects = "";
  /**
   * mVolumeMax starts at 40 and every other maximum at -1. These are signed bytes, so only maxima
   * from -128 to 127 can be stored; 200, for example, would wrap to -56.
   */
  public byte mVolumeMax = 40;
  public byte mBassMax = -1;
  public byte mMiddleMax = -1;
  public byte mTrebleMax = -1;
  public byte mWeightBassMax = -1;
  public byte mBalanceMax = -1;
  public byte mFaderMax = -1;
  public byte mSrroundVolMax = -1;
  public byte mLinkageVolMax = -1;

  /**
   * Each getter returns its public field as is, with no range check or conversion; the fields can
   * also be read or written directly.
   */
  public byte getmSwitch() {
    return mSwitch;
  }

  public byte getmMute() {
    return mMute;
  }

  public byte getmVolume() {
    return mVolume;
  }

  public byte getmBass() {
    return mBass;
  }

  public byte getmMiddle() {
    return mMiddle;
  }

  public byte getmTreble() {
    return mTreble;
  }

  public byte getmWeightBass() {
    return mWeightBass;
  }

  public byte getmBalance() {
    return mBalance;
  }

  public byte getmFader() {
    return mFader;
  }

  public byte getmAsl() {
    return mAsl;
  }

  public byte getmSoundEffect() {
    return mSoundEffect;
  }

  public byte getmBaseCenterPoint() {
    return mBaseCenterPoint;
  }

  public byte getmDriverSoundField() {
    return mDriverSoundField;
  }

  public byte getmDspPosition() {
    return mDspPosition;
  }

  public byte getmDspEqualizer() {
    return mDspEqualizer;
  }

  public byte getmNews() {
    return mNews;
  }

  public byte getmOtherFrequency() {
    return mOtherFrequency;
  }

  public byte getmRdsZone() {
    return mRdsZone;
  }

  public byte getmSurroundVolume() {
    return mSurroundVolume;
  }

  public byte getmLinkageVolume() {
    return mLinkageVolume;
  }

  public byte getmAudioPLT() {
    return mAudioPLT;
  }

  public byte getmPunch() {
    return mPunch;
  }

  public byte getmPremidia() {
    return mPremidia;
  }

  public byte getmDolbyVolume() {
    return mDolbyVolume;
  }

  public byte getmBeep() {
    return mBeep;
  }

  public byte getmVolumeBtnEnable() {
    return mVolumeBtnEnable;
  }

  public byte getmVolumeSeekbarEnable() {
    return mVolumeSeekbarEnable;
  }

  public byte getmBassBtnEnable() {
    return mBassBtnEnable;
  }

  public byte getmBassSeekbarEnable() {
    return mBassSeekbarEnable;
  }

  public byte getmMiddleBtnEnable() {
    return mMiddleBtnEnable;
  }

  public byte getmMiddleSeekbarEnable() {
    return mMiddleSeekbarEnable;
  }

  public byte getmTrebleBtnEnable() {
    return mTrebleBtnEnable;
  }

  public byte getmTrebleSeekbarEnable() {
    return mTrebleSeekbarEnable;
  }

  public byte getmWeightBassBtnEnable() {
    return mWeightBassBtnEnable;
  }

  public byte getmWeightBassSeekbarEnable() {
    return mWeightBassSeekbarEnable;
  }

  public byte getmSurrondVolBtnEnable() {
    return mSurrondVolBtnEnable;
  }

  public byte getmSurrondVolSeekbarEnable() {
    return mSurrondVolSeekbarEnable;
  }

  public byte getmLinkVolBtnEnable() {
    return mLinkVolBtnEnable;
  }

  public byte getmLinkVolBassSeekbarEnable() {
    return mLinkVolBassSeekbarEnable;
  }

  public byte getmFaderBalSeekbarEnable() {
    return mFaderBalSeekbarEnable;
  }

  public String getmDspEqualizers() {
    return mDspEqualizers;
  }

  public String getmDspPositions() {
    return mDspPositions;
  }

  public String getmAsls() {
    return mAsls;
  }

  public String getmSoundEffects() {
    return mSoundEffects;
  }

  public byte getmVolumeMax() {
    return mVolumeMax;
  }

  public byte getmBassMax() {
    return mBassMax;
  }

  public byte getmMiddleMax() {
    return mMiddleMax;
  }

  public byte getmTrebleMax() {
    return mTrebleMax;
  }

  public byte getmWeightBassMax() {
    return mWeightBassMax;
  }

  public byte getmBalanceMax() {
    return mBalanceMax;
  }

  public byte getmFaderMax() {
    return mFaderMax;
  }

  public byte getmSrroundVolMax() {
    return mSrroundVolMax;
  }

  public byte getmLinkageVolMax() {
    return mLinkageVolMax;
  }

  /**
   * Although declared after the getters, these eight fields are part of the parcel layout, written
   * right after the second mFaderMax byte.
   */
  public byte mReset;
  public byte mGuideVolume;
  public byte mRingVolume;
  public byte mInComingVolume;
  public byte mOutComingVolume;
  public byte mCarwingsVolume;
  public byte mKeyTone;
  public byte mVoiceGuide;

  public byte getmReset() {
    return mReset;
  }

  public byte getmGuideVolume() {
    return mGuideVolume;
  }

  public byte getmRingVolume() {
    return mRingVolume;
  }

  public byte getmInComingVolume() {
    return mInComingVolume;
  }

  public byte getmOutComingVolume() {
    return mOutComingVolume;
  }

  public byte getmCarwingsVolume() {
    return mCarwingsVolume;
  }

  public byte getmKeyTone() {
    return mKeyTone;
  }

  public byte getmVoiceGuide() {
    return mVoiceGuide;
  }

  /**
   * Leaves every field at its declared default, including the flags at 1 and the maxima at 40 and
   * -1.
   */
  public AMPState() {

  }

  /**
   * Mirrors writeToParcel exactly: 36 bytes, then four strings, then 23 more bytes. Any difference
   * in order or count shifts every later field onto the wrong value.
   */
  private AMPState(Parcel in) {
    mSettingType = in.readByte();
    mSwitch = in.readByte();
    mMute = in.readByte();
    mVolume = in.readByte();
    mBass = in.readByte();
    mMiddle = in.readByte();
    mTreble = in.readByte();
    mWeightBass = in.readByte();
    mBalance = in.readByte();
    mFader = in.readByte();
    mAsl = in.readByte();
    mSoundEffect = in.readByte();
    mBaseCenterPoint = in.readByte();
    mDriverSoundField = in.readByte();
    mDspPosition = in.readByte();
    mDspEqualizer = in.readByte();
    mNews = in.readByte();
    mOtherFrequency = in.readByte();
    mRdsZone = in.readByte();
    mSurroundVolume = in.readByte();
    mLinkageVolume = in.readByte();
    mAudioPLT = in.readByte();
    mPunch = in.readByte();
    mPremidia = in.readByte();
    mDolbyVolume = in.readByte();
    mBeep = in.readByte();
    mVolumeBtnEnable = in.readByte();
    mVolumeSeekbarEnable = in.readByte();
    mBassBtnEnable = in.readByte();
    mBassSeekbarEnable = in.readByte();
    mMiddleBtnEnable = in.readByte();
    mMiddleSeekbarEnable = in.readByte();
    mTrebleBtnEnable = in.readByte();
    mTrebleSeekbarEnable = in.readByte();
    mWeightBassBtnEnable = in.readByte();
    mWeightBassSeekbarEnable = in.readByte();
    mDspEqualizers = in.readString();
    mDspPositions = in.readString();
    mAsls = in.readString();
    mSoundEffects = in.readString();
    mVolumeMax = in.readByte();
    mBassMax = in.readByte();
    mMiddleMax = in.readByte();
    mTrebleMax = in.readByte();
    mWeightBassMax = in.readByte();
    mBalanceMax = in.readByte();
    mFaderMax = in.readByte();
    mSrroundVolMax = in.readByte();
    mLinkageVolMax = in.readByte();
    // mFaderMax is read a second time here, replacing the first value; this matches the second
    // write in writeToParcel, and removing only one of the pair shifts every field after it.
    mFaderMax = in.readByte();
    mReset = in.readByte();
    mGuideVolume = in.readByte();
    mRingVolume = in.readByte();
    mInComingVolume = in.readByte();
    mOutComingVolume = in.readByte();
    mCarwingsVolume = in.readByte();
    mKeyTone = in.readByte();
    mVoiceGuide = in.readByte();
    // The surround, linkage and fader-balance flags sit at the very end of the layout, not next to
    // the other flags, so these five must stay last on both sides.
    mSurrondVolBtnEnable = in.readByte();
    mSurrondVolSeekbarEnable = in.readByte();
    mLinkVolBtnEnable = in.readByte();
    mLinkVolBassSeekbarEnable = in.readByte();
    mFaderBalSeekbarEnable = in.readByte();
  }

  /**
   * Returns 0 because no file descriptors are written into the parcel, as the Parcelable contract
   * expects.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Ignores flags and writes every field; this sequence defines the layout the Parcel constructor
   * reads back, so reordering it here alone breaks unparcelling.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeByte(mSettingType);
    dest.writeByte(mSwitch);
    dest.writeByte(mMute);
    dest.writeByte(mVolume);
    dest.writeByte(mBass);
    dest.writeByte(mMiddle);
    dest.writeByte(mTreble);
    dest.writeByte(mWeightBass);
    dest.writeByte(mBalance);
    dest.writeByte(mFader);
    dest.writeByte(mAsl);
    dest.writeByte(mSoundEffect);
    dest.writeByte(mBaseCenterPoint);
    dest.writeByte(mDriverSoundField);
    dest.writeByte(mDspPosition);
    dest.writeByte(mDspEqualizer);
    dest.writeByte(mNews);
    dest.writeByte(mOtherFrequency);
    dest.writeByte(mRdsZone);
    dest.writeByte(mSurroundVolume);
    dest.writeByte(mLinkageVolume);
    dest.writeByte(mAudioPLT);
    dest.writeByte(mPunch);
    dest.writeByte(mPremidia);
    dest.writeByte(mDolbyVolume);
    dest.writeByte(mBeep);
    dest.writeByte(mVolumeBtnEnable);
    dest.writeByte(mVolumeSeekbarEnable);
    dest.writeByte(mBassBtnEnable);
    dest.writeByte(mBassSeekbarEnable);
    dest.writeByte(mMiddleBtnEnable);
    dest.writeByte(mMiddleSeekbarEnable);
    dest.writeByte(mTrebleBtnEnable);
    dest.writeByte(mTrebleSeekbarEnable);
    dest.writeByte(mWeightBassBtnEnable);
    dest.writeByte(mWeightBassSeekbarEnable);
    dest.writeString(mDspEqualizers);
    dest.writeString(mDspPositions);
    dest.writeString(mAsls);
    dest.writeString(mSoundEffects);
    dest.writeByte(mVolumeMax);
    dest.writeByte(mBassMax);
    dest.writeByte(mMiddleMax);
    dest.writeByte(mTrebleMax);
    dest.writeByte(mWeightBassMax);
    dest.writeByte(mBalanceMax);
    dest.writeByte(mFaderMax);
    dest.writeByte(mSrroundVolMax);
    dest.writeByte(mLinkageVolMax);
    dest.writeByte(mFaderMax);
    dest.writeByte(mReset);
    dest.writeByte(mGuideVolume);
    dest.writeByte(mRingVolume);
    dest.writeByte(mInComingVolume);
    dest.writeByte(mOutComingVolume);
    dest.writeByte(mCarwingsVolume);
    dest.writeByte(mKeyTone);
    dest.writeByte(mVoiceGuide);
    dest.writeByte(mSurrondVolBtnEnable);
    dest.writeByte(mSurrondVolSeekbarEnable);
    dest.writeByte(mLinkVolBtnEnable);
    dest.writeByte(mLinkVolBassSeekbarEnable);
    dest.writeByte(mFaderBalSeekbarEnable);
  }

  /**
   * Android looks up this public static field by name to rebuild objects from a parcel, which is
   * why the unused warning is suppressed. createFromParcel hands off to the private Parcel
   * constructor, and newArray returns an array of the requested size filled with nulls.
   */
  @SuppressWarnings("unused")
  public static final Parcelable.Creator<AMPState> CREATOR = new Parcelable.Creator<AMPState>() {
    @Override
    public AMPState createFromParcel(Parcel source) {
      return new AMPState(source);
    }

    @Override
    public AMPState[] newArray(int size) {
      return new AMPState[size];
    }
  };

}
