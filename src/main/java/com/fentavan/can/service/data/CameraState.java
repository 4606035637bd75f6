/*
 * Mutable holder of camera and parking-view flags, each a public byte, with three groups of byte
 * code constants beside it. Unlike the Parcelable classes next to it, it has no parcel support, so
 * it is copied or shared only as a plain object.
 */
package com.fentavan.can.service.data;

public class CameraState {

    public byte mViewState;
    public byte mCameraMode;
    public byte mAVMAutoExit;
    public byte mCameraFrontBack;
    public byte mMenuShow;
    /**
     * Explicit zero initialisers match Java's default for byte fields, so every field here starts
     * at 0 whether it has one or not.
     */
    public byte mUIColor=0;
    public byte mChangeCamera = 0;
    public byte mSmartEnter=0;
    public byte mForwardGearsAutoStart = 0;
    public byte mLeftLightTigger = 0;
    public byte mRightLightTigger = 0;
    public byte mForwardGearTrigger = 0;
    public byte mSteeringWheelTrigger = 0;
    public byte mAvmStatus = 0;
    public byte mSettingType=0;
    public byte mAutoMenuShow=0;
    public byte mAVMNoEnter=0;
    public byte mIconAvm=0;
    public byte mIconBack=0;
    public byte mParkUiShow;
    public byte mParkTip;
    public byte mAvmStartLogo=0;
    public byte mParkingDistanceWarning;
    public byte mRearviewParkingGuidance;
    public byte mForwardInitViewModel;
    public byte mBackInitViewModel;


    /**
     * Codes run from 0x01 to 0x2B with each value used once. Declaration order swaps 0x06/0x07 and
     * 0x1C/0x1D, so look up a code by value, not by position.
     */
    public static interface SettingType{

        byte SmartEnter=0x01;
        byte ForwardGearsAutoStart=0x02;
        byte AvmStartLogo=0x03;
        byte LeftLightTigger=0x04;
        byte RightLightTigger=0x05;
        byte ForwardGearTrigger=0x07;
        byte SteeringWheelTrigger =0x06;
        byte ChangeCamera =0x08;
        byte Back=0x09;
        byte AvmStatus=0x0A;
        byte ExitSetting=0x0b;
        byte InSetting=0x0C;
        byte AutoSign=0x0D;
        byte Reset=0x0E;
        byte Park1=0X0F;
        byte Park2=0X10;
        byte Park3=0X11;
        byte Park4=0X12;
        byte Park5=0X13;
        byte Park6=0X14;
        byte Set1=0x15;
        byte Set2=0x16;
        byte Set3=0x17;
        byte Set4=0x18;
        byte Set5=0x19;
        byte Set6=0x1A;
        byte Pa=0x1B;
        byte Cancel=0x1D;
        byte Start=0x1c;
        byte SET=0x1e;
        /**
         * RearAll through RearFMode are each 0x1E above the CameraMode constant of the same name.
         * For example, RearAll 0x1F is 1 + 0x1E, and RearFMode 0x27 is 9 + 0x1E.
         */
        byte RearAll=0x1F;
        byte RearRMode=0x20;
        byte RearLeft=0x21;
        byte RearRight=0x22;
        byte FrontAll=0x23;
        byte Front=0x24;
        byte FrontLeft=0x25;
        byte FrontRight=0x26;
        byte RearFMode=0x27;
        byte RearviewParkingGuidance=0x28;
        byte ParkingDistanceWarning=0x29;
        byte ForwardInitViewModel=0x2a;
        byte BackInitViewModel=0x2b;



    }

    /**
     * Values run from 1 to 9, so 0, the value of an unset byte field, matches none of them.
     */
    public static interface CameraMode {
        byte RearAll=1;
        byte RearRMode=2;
        byte RearLeft=3;
        byte RearRight=4;
        byte FrontAll=5;
        byte Front=6;
        byte FrontLeft=7;
        byte FrontRight=8;
        byte RearFMode=9;
    }

    /**
     * Exit is 0x00, the same value an unset byte field holds.
     */
    public static interface ViewState{
        byte Exit=0x00;
        byte Rear=0x01;
        byte Front=0x02;
    }

}
