/*
 * Holds one snapshot of air-conditioning state as plain public fields and carries it between
 * Android components as a Parcelable. The private Parcel constructor reads the fields in exactly
 * the order writeToParcel writes them, so the two must always be edited together. copyValue moves
 * a fixed subset of fields from one snapshot into another. isVoiceCommondAvailable compares two
 * snapshots on the single field picked by the new snapshot's mSettingType, whose codes are the
 * byte constants in SettingType. TYPE holds two string keys that this class does not read.
 */
package com.fentavan.can.service.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Every field is public and mutable with no synchronization, so any holder can change a snapshot
 * in place. A freshly constructed instance has false booleans, zero bytes and floats, empty
 * strings, and mAirSpeedLevelMax of 7.
 */
public class AirConditionState  implements Parcelable {
    /**
     * Declared first but read and written last in the parcel; only the parcel order matters to
     * serialization, not the order of declarations.
     */
    public boolean mBackDual;
    /**
     * Compared for equality in isVoiceCommondAvailable under POWER_SWITCH, and copied by
     * copyValue.
     */
    public boolean mACSwitch;  //空调总开关,false:close  true:open
    public boolean mACMode; //0 -> cycle mode, 1 -> external mode
    public boolean mPTCMode;
    public boolean mECONMode;                 //经济模式
    public boolean mAuto; //INT1.0
    public boolean mFrontWindowDefog; // INT1.1, 1-> open front wind window defog , 0-> close front window defog
    public boolean mBackWindowDefog;
    public boolean mDual;
    public boolean mInsideOrOutSideRoot;   //内外循环
    public boolean mMaxIndicate;
    public boolean mAirMode_FrontWindow;  //INT1.6, 1-> open window direct wind , 0-> close
    public boolean mAirMode_Parallel;  //INT1.7 , 1-> open face direct wind , 0-> close
    public boolean mAirMode_Down;  //INT2.0, 1 -> open Feet direct wind , 0->close
    /**
     * Held as a signed Java byte and passed through the parcel unchanged, with no 0/1 conversion
     * like the boolean fields get.
     */
    public byte mAirSpeedLevel;   // INT2.1, from 0 - 0x7f, total 7f level airspeed
    /**
     * Under Left_seat_hot, isVoiceCommondAvailable reports true only when this differs between the
     * two snapshots, the opposite of the on/off fields.
     */
    public byte mLeftSeatHeat;   //INT2.2
    public byte mRightSeatHeat;  //INT2.3
    /**
     * Both front temperatures are the only float fields, sent with writeFloat and readFloat, while
     * the rear temperatures are bytes.
     */
    public float mLeftSideTemperature;  //INT3.0
    public float mRightSideTemperature;  //INT3.1
    /**
     * Starts as "" so a new instance never returns null here, but after unparceling it holds
     * whatever readString yields, which is null if the sender's field was null.
     */
    public String mStrLeftSideTemperature = "";  //for mqb mStrLeftSideTemperature is not null
    public String mStrRightSideTemperature = "";   //for mqb mStrRightSideTemperature is not null
    public boolean mACAuto;
    public boolean mInsideOrOutSideAutoControl;    //INT 4.0
    public boolean mSync;    //INT4.2
    public boolean mFRONTLight; //INT 4.4
    public boolean mAirSpeedAuto;  //INT4.5
    public boolean mAirMode_Up;  //INT4.6
    public boolean mAirMode_Auto;  // 风向模式自动，INT4.7
    public byte mLeftSeatCold; //INT5.0
    public byte mRightSeatCold; // INT 5.1
    public boolean mAQSInsideOrOutSideRoot; //INT5.2
    public boolean mRearLock;  //INT5.3
    public boolean mRearCtrl;  //INT5.4
    public boolean mHandstate; //INT5.5
    public byte mDegreeTemp;   //INT6.0
    public byte mOutDegree;    //INT6.1
    /**
     * A byte, unlike the float front temperatures, so its numeric range is -128 to 127.
     */
    public byte mBackSideTemperature;  //INT7.0, actual back left temperature
    public String mStrBackSideTemperature = ""; //for mqb  mStrBackSideTemperature is not null
    public boolean mBackAirMode_Auto;
    public boolean mBackAuto;
    public boolean mBackAirSpeedAuto;
    public boolean mBackAirMode_Up;
    public boolean mBackAirMode_Parallel;
    public boolean mBackAirMode_Down;
    public byte mBackShowAir;      //INT8.3
    public byte mBackAirSpeedLevel; //INT8.4
    public boolean mBackAirState;   //INT8.6
    public byte mBackLeftSeatHot;  //INT8.7
    public byte mBackRightSeatHot;  //INT9.0
    public byte mBackLeftSeatCold;  //INT9.1
    public byte mBackRightSeatCold; //INT9.2
    public byte mWindMode;  //INT9.3
    public byte mACAreaDegree; //INT9.4
    public byte mWindStrongLv;
    /**
     * Code from SettingType naming the setting this snapshot reports; isVoiceCommondAvailable
     * switches on it. copyValue does not copy it, so a target keeps its own code.
     */
    public byte mSettingType;
    /**
     * The default 7 applies only to instances built with the public constructor; an unparceled
     * instance takes the sender's value instead.
     */
    public byte mAirSpeedLevelMax = 7;
    public boolean mNegativeIon;

    public boolean mBackAirControlState; //后排空调控制权:false 前排控制，true 后排控制
    public boolean mFrontWindowHeat;
    public boolean mFxpHeat;
    public boolean mClimate;
    public boolean mIsClimate;  //for qx 1->qx 0->common
    public boolean mAirfiltration;
    public boolean m3Zone;   //3temp mode
    public boolean mClean;
    public byte mCleanValue;
    public boolean mSwing;
    public boolean mSyncSeatFxp; //for mqb syncseatfxp
    public byte mFxpSeatHeatStrongLv;

    public boolean mAirMode_RightAuto;
    public boolean mAirMode_RightUp;
    public boolean mAirMode_RightParallel;
    public boolean mAirMode_RightDown;
    public boolean mAirQuality;
    public boolean mAutoDefog;
    public boolean mSoft;
    public boolean mNormal;
    public boolean mFast;
    public boolean mAirMode_UpDown;
    public boolean mAirMode_ParallelDown;
    public boolean mAirMode_ParallelUp;
    public boolean mAirMode_ParallelUpDown;
    public byte mIon;
    public boolean mBackAirMode_UpDown;
    public boolean mBackAirMode_ParallelDown;
    public boolean mBackAirMode_ParallelUp;
    public boolean mBackAirMode_ParallelUpDown;

    public boolean mBackAir_Sync;
    public byte mBackRightSideTemperature;  //INT7.0, actual back right temperature
    public String mStrBackRightSideTemperature = ""; //for mqb mStrBackRightSideTemperature is not null
    public byte mColdHotBox;
    public boolean mForest;
    public boolean mAirMode_Ceiling;

    public byte mLeftSeatMassage;
    public byte mRightSeatMassage;
    public byte mLeftSeatLumbar;
    public byte mRightSeatLumbar;

    public byte mWindModePrevious; //上一个风向模式
    public byte mWindModeNext; //下一个风向模式

    /**
     * Compared with != in isVoiceCommondAvailable, so a change in this level counts as available.
     */
    public byte mBackAirManual; //风量调节
    /**
     * Also compared with != under BackAirBlowing: true when the flag flipped between snapshots.
     */
    public boolean mBackAirBlowing; //开启送风功能 false：全自动，true：手动调节


    /**
     * Leaves every field at its declared default; callers fill fields directly.
     */
    public AirConditionState() {
    }

    /**
     * Used only by CREATOR. Each read must sit at the same position as the matching write in
     * writeToParcel; inserting, dropping or swapping one read shifts every later field onto the
     * wrong bytes. A boolean is true only when its byte is exactly 1, matching the 1/0 that
     * writeToParcel emits; a byte of 2 would read as false.
     */
    private AirConditionState(Parcel in){

        // Compares the raw byte to 1: byte 1 gives true, byte 0 gives false.
        mACSwitch = 1 == in.readByte();  //空调总开关,false:close  true:open
        mACMode = 1 == in.readByte(); //0 -> cycle mode, 1 -> external mode
        mPTCMode = 1 == in.readByte();
        mECONMode = 1 == in.readByte();
        mAuto = 1 == in.readByte(); //INT1.0
        mFrontWindowDefog = 1 == in.readByte(); // INT1.1, 1-> open front wind window defog , 0-> close front window defog
        mBackWindowDefog = 1 == in.readByte();
        mDual = 1== in.readByte();
        mInsideOrOutSideRoot =1 == in.readByte(); //0->release or indicate inner Root, 1->indicate inside Root
        mMaxIndicate=1 == in.readByte(); //1 -> Max indic
        mAirMode_FrontWindow=1 == in.readByte();  //INT1.6, 1-> open window direct wind , 0-> close
        mAirMode_Parallel=1 == in.readByte();  //INT1.7 , 1-> open face direct wind , 0-> close
        mAirMode_Down=1 == in.readByte(); //INT2.0, 1 -> open Feet direct wind , 0->close
        // Plain byte fields are read as is, with no comparison, so their full signed value
        // survives.
        mAirSpeedLevel=in.readByte(); // INT2.1, from 0 - 0x7f, total 7f level airspeed
        mLeftSeatHeat=in.readByte();  //INT2.2
        mRightSeatHeat=in.readByte(); //INT2.3
        // readFloat consumes a float slot, so swapping it with a readByte would misalign the rest
        // of the stream.
        mLeftSideTemperature=in.readFloat(); //INT3.0
        mRightSideTemperature=in.readFloat(); //INT3.1
        // May overwrite the "" default with null when the sender wrote null.
        mStrLeftSideTemperature=in.readString();  //for mqb mStrLeftSideTemperature is not null
        mStrRightSideTemperature=in.readString();  //for mqb mStrRightSideTemperature is not null
        mACAuto=1 == in.readByte();
        mInsideOrOutSideAutoControl=1 == in.readByte();
        mSync=1 == in.readByte();
        mFRONTLight=1 == in.readByte(); //INT 4.4
        mAirSpeedAuto=1 == in.readByte();    //INT4.5
        mAirMode_Up=1 == in.readByte();   //INT4.6
        mAirMode_Auto=1 == in.readByte();   //INT4.7
        mLeftSeatCold=in.readByte();  //INT5.0
        mRightSeatCold=in.readByte(); // INT 5.1
        mAQSInsideOrOutSideRoot=1 == in.readByte();
        mRearLock=1 == in.readByte();
        mRearCtrl=1 == in.readByte();  //INT5.4
        mHandstate=1 == in.readByte();  //INT5.5
        mDegreeTemp=in.readByte();    //INT6.0
        mOutDegree=in.readByte();       //INT6.1
        mBackSideTemperature=in.readByte(); //INT7.0, actual back left temperature
        mStrBackSideTemperature=in.readString(); //for mqb  mStrBackSideTemperature is not null
        mBackAirMode_Auto=1 == in.readByte();   //INT7.2
        mBackAuto=1 == in.readByte();   //INT7.3
        mBackAirSpeedAuto=1 == in.readByte();   //INT7.4
        mBackAirMode_Up=1 == in.readByte();   //INT7.6
        mBackAirMode_Parallel=1 == in.readByte();   //INT7.6
        mBackAirMode_Down=1 == in.readByte();   //INT8.0
        mBackShowAir=in.readByte();      //INT8.3
        mBackAirSpeedLevel=in.readByte(); //INT8.4
        mBackAirState= 1 == in.readByte();   //INT8.6
        mBackLeftSeatHot=in.readByte();  //INT8.7
        mBackRightSeatHot=in.readByte();  //INT9.0
        mBackLeftSeatCold=in.readByte();  //INT9.1
        mBackRightSeatCold=in.readByte(); //INT9.2
        mWindMode=in.readByte();  //INT9.3
        mACAreaDegree=in.readByte(); //INT9.4
        mWindStrongLv=in.readByte();
        mSettingType=in.readByte();
        // Replaces the default 7 with the sender's value, whatever it is.
        mAirSpeedLevelMax=in.readByte();
        mNegativeIon= 1 == in.readByte();

        // Fields from here on follow the same order as the second group in writeToParcel.
        mBackAirControlState=1 == in.readByte();
        mFrontWindowHeat=1 == in.readByte();
        mFxpHeat=1 == in.readByte();
        mClimate=1 == in.readByte();
        mIsClimate=1 == in.readByte();
        mAirfiltration=1 == in.readByte();
        m3Zone=1 == in.readByte();
        mClean=1 == in.readByte();
        mCleanValue=in.readByte();
        mSwing=1 == in.readByte();
        mSyncSeatFxp=1 == in.readByte();
        mFxpSeatHeatStrongLv=in.readByte();

        mAirMode_RightAuto=1 == in.readByte();
        mAirMode_RightUp=1 == in.readByte();
        mAirMode_RightParallel=1 == in.readByte();
        mAirMode_RightDown=1 == in.readByte();
        mAirQuality=1 == in.readByte();
        mAutoDefog=1 == in.readByte();
        mSoft=1 == in.readByte();
        mNormal=1 == in.readByte();
        mFast=1 == in.readByte();
        mAirMode_UpDown=1 == in.readByte();
        mAirMode_ParallelDown=1 == in.readByte();
        mAirMode_ParallelUp=1 == in.readByte();
        mAirMode_ParallelUpDown=1 == in.readByte();
        mIon=in.readByte();
        mBackAirMode_UpDown=1 == in.readByte();
        mBackAirMode_ParallelDown=1 == in.readByte();
        mBackAirMode_ParallelUp=1 == in.readByte();
        mBackAirMode_ParallelUpDown=1 == in.readByte();
        mBackAir_Sync=1 == in.readByte();
        // The rear-right byte and then its string are read in this order to match the writes of
        // mBackRightSideTemperature and mStrBackRightSideTemperature.
        mBackRightSideTemperature=in.readByte();
        mStrBackRightSideTemperature= in.readString();
        mColdHotBox=in.readByte();
        mForest =1 == in.readByte();
        mAirMode_Ceiling=1 == in.readByte();
        mLeftSeatMassage = in.readByte();
        mRightSeatMassage = in.readByte();
        mLeftSeatLumbar = in.readByte();
        mRightSeatLumbar = in.readByte();

        // Fields added at the end of the stream must be appended at the end of writeToParcel too,
        // keeping the two sequences aligned.
        mWindModePrevious = in.readByte();
        mWindModeNext = in.readByte();
        mBackAirManual = in.readByte();
        mBackAirBlowing = 1 == in.readByte();
        // Last value in the stream, matching the final write in writeToParcel.
        mBackDual = 1 == in.readByte();
    }


    /**
     * Each getm... accessor returns its public field directly, with no conversion or copy; the
     * "getm" prefix is kept on every one.
     */
    public boolean getmACSwitch() {
        return mACSwitch;
    }

    public boolean getmACMode() {
        return mACMode;
    }

    public boolean getmPTCMode() {
        return mPTCMode;
    }

    public boolean getmECONMode() {
        return mECONMode;
    }

    public boolean getmAuto() {
        return mAuto;
    }

    public boolean getmFrontWindowDefog() {
        return mFrontWindowDefog;
    }

    public boolean getmBackWindowDefog() {
        return mBackWindowDefog;
    }

    public boolean getmDual() {
        return mDual;
    }

    public boolean getmInsideOrOutSideRoot() {
        return mInsideOrOutSideRoot;
    }

    public boolean getmMaxIndicate() {
        return mMaxIndicate;
    }

    public boolean getmAirMode_FrontWindow() {
        return mAirMode_FrontWindow;
    }

    public boolean getmAirMode_Parallel() {
        return mAirMode_Parallel;
    }

    public boolean getmAirMode_Down() {
        return mAirMode_Down;
    }

    /**
     * Returns the signed byte as stored.
     */
    public byte getmAirSpeedLevel() {
        return mAirSpeedLevel;
    }

    public byte getmLeftSeatHeat() {
        return mLeftSeatHeat;
    }

    public byte getmRightSeatHeat() {
        return mRightSeatHeat;
    }

    public float getmLeftSideTemperature() {
        return mLeftSideTemperature;
    }

    public float getmRightSideTemperature() {
        return mRightSideTemperature;
    }

    /**
     * Can return null after unparceling, though never on a freshly constructed instance.
     */
    public String getmStrLeftSideTemperature() {
        return mStrLeftSideTemperature;
    }

    public String getmStrRightSideTemperature() {
        return mStrRightSideTemperature;
    }

    public boolean getmACAuto() {
        return mACAuto;
    }

    public boolean getmInsideOrOutSideAutoControl() {
        return mInsideOrOutSideAutoControl;
    }

    public boolean getmSync() {
        return mSync;
    }

    public boolean getmFRONTLight() {
        return mFRONTLight;
    }

    public boolean getmAirSpeedAuto() {
        return mAirSpeedAuto;
    }

    public boolean getmAirMode_Up() {
        return mAirMode_Up;
    }

    public boolean getmAirMode_Auto() {
        return mAirMode_Auto;
    }

    public byte getmLeftSeatCold() {
        return mLeftSeatCold;
    }

    public byte getmRightSeatCold() {
        return mRightSeatCold;
    }

    public boolean getmAQSInsideOrOutSideRoot() {
        return mAQSInsideOrOutSideRoot;
    }

    public boolean getmRearLock() {
        return mRearLock;
    }

    public boolean getmRearCtrl() {
        return mRearCtrl;
    }

    public boolean getmHandstate() {
        return mHandstate;
    }

    public byte getmDegreeTemp() {
        return mDegreeTemp;
    }

    public byte getmOutDegree() {
        return mOutDegree;
    }

    /**
     * Returns a byte, unlike the float front-temperature getters.
     */
    public byte getmBackSideTemperature() {
        return mBackSideTemperature;
    }

    public String getmStrBackSideTemperature() {
        return mStrBackSideTemperature;
    }

    public boolean getmBackAuto() {
        return mBackAuto;
    }
    public boolean getmBackAirMode_Auto() {
        return mBackAirMode_Auto;
    }

    public boolean getmBackAirSpeedAuto() {
        return mBackAirSpeedAuto;
    }

    public boolean getmBackAirMode_Up() {
        return mBackAirMode_Up;
    }

    public boolean getmBackAirMode_Parallel() {
        return mBackAirMode_Parallel;
    }

    public boolean getmBackAirMode_Down() {
        return mBackAirMode_Down;
    }

    public byte getmBackShowAir() {
        return mBackShowAir;
    }

    public byte getmBackAirSpeedLevel() {
        return mBackAirSpeedLevel;
    }

    public boolean getmBackAirState() {
        return mBackAirState;
    }

    public byte getmBackLeftSeatHot() {
        return mBackLeftSeatHot;
    }

    public byte getmBackRightSeatHot() {
        return mBackRightSeatHot;
    }

    public byte getmBackLeftSeatCold() {
        return mBackLeftSeatCold;
    }

    public byte getmBackRightSeatCold() {
        return mBackRightSeatCold;
    }

    public byte getmWindMode() {
        return mWindMode;
    }

    public byte getmACAreaDegree() {
        return mACAreaDegree;
    }

    public byte getmWindStrongLv() {
        return mWindStrongLv;
    }

    public byte getmSettingType() {
        return mSettingType;
    }
    /**
     * Returns 7 unless the field was set or unparceled from another value.
     */
    public byte getmAirSpeedLevelMax() {
        return mAirSpeedLevelMax;
    }

    public boolean getmNegativeIon() {
        return mNegativeIon;
    }

    public boolean getmBackAirControlState() {
        return mBackAirControlState;
    }

    public boolean getmFrontWindowHeat() {
        return mFrontWindowHeat;
    }

    public boolean getmFxpHeat() {
        return mFxpHeat;
    }

    public boolean getmClimate() {
        return mClimate;
    }

    public boolean getmIsClimate() {
        return mIsClimate;
    }

    public boolean getmAirfiltration() {
        return mAirfiltration;
    }

    public boolean getm3Zone() {
        return m3Zone;
    }

    public boolean getmClean() {
        return mClean;
    }

    public byte getmCleanValue() {
        return mCleanValue;
    }

    public boolean getmSwing() {
        return mSwing;
    }

    public boolean getmSyncSeatFxp() {
        return mSyncSeatFxp;
    }

    public byte getmFxpSeatHeatStrongLv() {
        return mFxpSeatHeatStrongLv;
    }

    public boolean getmAirMode_RightAuto() {
        return mAirMode_RightAuto;
    }

    public boolean getmAirMode_RightUp() {
        return mAirMode_RightUp;
    }

    public boolean getmAirMode_RightParallel() {
        return mAirMode_RightParallel;
    }

    public boolean getmAirMode_RightDown() {
        return mAirMode_RightDown;
    }

    public boolean getmAirQuality() {
        return mAirQuality;
    }

    public boolean getmAutoDefog() {
        return mAutoDefog;
    }

    public boolean getmSoft() {
        return mSoft;
    }

    public boolean getmNormal() {
        return mNormal;
    }

    public boolean getmFast() {
        return mFast;
    }

    public boolean getmAirMode_UpDown() {
        return mAirMode_UpDown;
    }

    public boolean getmAirMode_ParallelDown() {
        return mAirMode_ParallelDown;
    }

    public boolean getmAirMode_ParallelUp() {
        return mAirMode_ParallelUp;
    }

    public boolean getmAirMode_ParallelUpDown() {
        return mAirMode_ParallelUpDown;
    }

    public boolean getmBackAirMode_UpDown() {
        return mBackAirMode_UpDown;
    }

    public boolean getmBackAirMode_ParallelDown() {
        return mBackAirMode_ParallelDown;
    }

    public boolean getmBackAirMode_ParallelUp() {
        return mBackAirMode_ParallelUp;
    }

    public boolean getmBackAirMode_ParallelUpDown() {
        return mBackAirMode_ParallelUpDown;
    }

    /**
     * Returns the flag that isVoiceCommondAvailable checks under BACK_AIR_SYNC.
     */
    public boolean getmBackAir_Sync(){return mBackAir_Sync;}

    public byte getmIon() {
        return mIon;
    }

    public byte getmBackRightSideTemperature() {
        return mBackRightSideTemperature;
    }

    public String getmStrBackRightSideTemperature() {
        return mStrBackRightSideTemperature;
    }

    /**
     * Returns the field that is serialized last.
     */
    public boolean getmBackDual(){return mBackDual;}
    public byte getmColdHotBox() {
        return mColdHotBox;
    }

    public boolean getmForest(){return  mForest;}

    public boolean getmAirMode_Ceiling(){ return  mAirMode_Ceiling;}

    public byte getmLeftSeatMassage() {
        return mLeftSeatMassage;
    }

    public byte getmRightSeatMassage() {
        return mRightSeatMassage;
    }

    public byte getmLeftSeatLumbar() {
        return mLeftSeatLumbar;
    }

    public byte getmRightSeatLumbar() {
        return mRightSeatLumbar;
    }

    public byte getmWindModePrevious() {
        return mWindModePrevious;
    }

    public byte getmWindModeNext() {
        return mWindModeNext;
    }

    /**
     * Returns the level whose change marks BackAirManual as available.
     */
    public byte getmBackAirManual() {
        return mBackAirManual;
    }

    public boolean getmBackAirBlowing() {
        return mBackAirBlowing;
    }

    /**
     * Android finds this public static final field named CREATOR to rebuild instances from a
     * Parcel; it is the only caller of the private constructor.
     */
    public static final Creator<AirConditionState> CREATOR = new Creator<AirConditionState>() {
        @Override
        public AirConditionState createFromParcel(Parcel in) {
            // Delegates all field reading to the private constructor, which consumes the parcel in
            // write order.
            return new AirConditionState(in);
        }

        @Override
        public AirConditionState[] newArray(int size) {
            // Returns an array of the given size whose slots are all null.
            return new AirConditionState[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in a fixed order that the private constructor mirrors read for read.
     * Booleans go out as one byte each, 1 for true and 0 for false. Byte fields go out raw, the
     * two front temperatures as floats, and the four temperature strings with writeString.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {

        // Maps true to 1 and false to 0; the reader's 1 == check depends on exactly this mapping.
        out.writeByte((byte) (mACSwitch?1:0));  //空调总开关,false:close  true:open
        out.writeByte((byte) (mACMode?1:0)); //0 -> cycle mode, 1 -> external mode
        out.writeByte((byte) (mPTCMode?1:0));
        out.writeByte((byte) (mECONMode?1:0));
        out.writeByte((byte) (mAuto?1:0)); //INT1.0
        out.writeByte((byte) (mFrontWindowDefog?1:0)); // INT1.1, 1-> open front wind window defog , 0-> close front window defog
        out.writeByte((byte) (mBackWindowDefog?1:0));
        out.writeByte((byte) (mDual?1:0) );
        out.writeByte((byte) (mInsideOrOutSideRoot?1:0) ); //0->release or indicate inner Root, 1->indicate inside Root
        out.writeByte((byte) (mMaxIndicate?1:0)); //1 -> Max indic
        out.writeByte((byte) (mAirMode_FrontWindow?1:0) );  //INT1.6, 1-> open window direct wind , 0-> close
        out.writeByte((byte) (mAirMode_Parallel?1:0) );  //INT1.7 , 1-> open face direct wind , 0-> close
        out.writeByte((byte) (mAirMode_Down?1:0)); //INT2.0, 1 -> open Feet direct wind , 0->close
        // Raw byte, read back with a bare readByte.
        out.writeByte(mAirSpeedLevel); // INT2.1, from 0 - 0x7f, total 7f level airspeed
        out.writeByte(mLeftSeatHeat);  //INT2.2
        out.writeByte(mRightSeatHeat); //INT2.3
        // Written as a float so readFloat at the same position restores it exactly.
        out.writeFloat(mLeftSideTemperature); //INT3.0
        out.writeFloat(mRightSideTemperature); //INT3.1
        // writeString also accepts null, which the reader then restores as null.
        out.writeString(mStrLeftSideTemperature);  //for mqb mStrLeftSideTemperature is not null
        out.writeString(mStrRightSideTemperature);  //for mqb mStrRightSideTemperature is not null
        out.writeByte((byte) (mACAuto?1:0) );
        out.writeByte((byte) (mInsideOrOutSideAutoControl?1:0));
        out.writeByte((byte) (mSync?1:0));
        out.writeByte((byte) (mFRONTLight?1:0)); //INT 4.4
        out.writeByte((byte) (mAirSpeedAuto?1:0));   //INT4.5
        out.writeByte((byte) (mAirMode_Up?1:0)); //INT4.6
        out.writeByte((byte) (mAirMode_Auto?1:0)); //INT4.7
        out.writeByte(mLeftSeatCold);  //INT5.0
        out.writeByte(mRightSeatCold); // INT 5.1
        out.writeByte((byte) (mAQSInsideOrOutSideRoot?1:0));
        out.writeByte((byte) (mRearLock?1:0));
        out.writeByte((byte) (mRearCtrl?1:0));  //INT5.4
        out.writeByte((byte) (mHandstate?1:0));  //INT5.5
        out.writeByte(mDegreeTemp);   //INT6.0
        out.writeByte(mOutDegree);      //INT6.1
        out.writeByte(mBackSideTemperature); //INT7.0, actual back left temperature
        // The rear-left string sits right after its byte, matching the read order.
        out.writeString(mStrBackSideTemperature); //for mqb  mStrBackSideTemperature is not null
        out.writeByte((byte) (mBackAirMode_Auto?1:0));   //INT7.2
        out.writeByte((byte) (mBackAuto?1:0));   //INT7.3
        out.writeByte((byte) (mBackAirSpeedAuto?1:0));   //INT7.4
        out.writeByte((byte) (mBackAirMode_Up?1:0));   //INT7.6
        out.writeByte((byte) (mBackAirMode_Parallel?1:0));   //INT7.6
        out.writeByte((byte) (mBackAirMode_Down?1:0));   //INT8.0
        out.writeByte(mBackShowAir);      //INT8.3
        out.writeByte(mBackAirSpeedLevel); //INT8.4
        out.writeByte((byte) (mBackAirState?1:0));  //INT8.6
        out.writeByte(mBackLeftSeatHot);  //INT8.7
        out.writeByte(mBackRightSeatHot);  //INT9.0
        out.writeByte(mBackLeftSeatCold);  //INT9.1
        out.writeByte(mBackRightSeatCold); //INT9.2
        out.writeByte(mWindMode);  //INT9.3
        out.writeByte(mACAreaDegree); //INT9.4
        out.writeByte(mWindStrongLv);
        out.writeByte(mSettingType);
        // Sends the current maximum, so a receiver gets this value rather than its own default 7.
        out.writeByte(mAirSpeedLevelMax);
        out.writeByte((byte) (mNegativeIon?1:0));

        // Start of the second group of fields, in the same order the constructor reads them.
        out.writeByte((byte) (mBackAirControlState?1:0));
        out.writeByte((byte) (mFrontWindowHeat?1:0));
        out.writeByte((byte) (mFxpHeat?1:0));
        out.writeByte((byte) (mClimate?1:0));
        out.writeByte((byte) (mIsClimate?1:0));
        out.writeByte((byte) (mAirfiltration?1:0));
        out.writeByte((byte) (m3Zone?1:0));
        out.writeByte((byte) (mClean?1:0));
        out.writeByte(mCleanValue);
        out.writeByte((byte) (mSwing?1:0));
        out.writeByte((byte) (mSyncSeatFxp?1:0));
        out.writeByte(mFxpSeatHeatStrongLv);

        out.writeByte((byte) (mAirMode_RightAuto?1:0));
        out.writeByte((byte) (mAirMode_RightUp?1:0));
        out.writeByte((byte) (mAirMode_RightParallel?1:0));
        out.writeByte((byte) (mAirMode_RightDown?1:0));
        out.writeByte((byte) (mAirQuality?1:0));
        out.writeByte((byte) (mAutoDefog?1:0));
        out.writeByte((byte) (mSoft?1:0));
        out.writeByte((byte) (mNormal?1:0));
        out.writeByte((byte) (mFast?1:0));
        out.writeByte((byte) (mAirMode_UpDown?1:0));
        out.writeByte((byte) (mAirMode_ParallelDown?1:0));
        out.writeByte((byte) (mAirMode_ParallelUp?1:0));
        out.writeByte((byte) (mAirMode_ParallelUpDown?1:0));
        // mIon is written as a plain byte, not a 0/1 flag.
        out.writeByte((byte)(mIon));
        out.writeByte((byte) (mBackAirMode_UpDown?1:0));
        out.writeByte((byte) (mBackAirMode_ParallelDown?1:0));
        out.writeByte((byte) (mBackAirMode_ParallelUp?1:0));
        out.writeByte((byte) (mBackAirMode_ParallelUpDown?1:0));
        out.writeByte((byte) (mBackAir_Sync?1:0));
        // The rear-right byte and its string keep the same order as the reads.
        out.writeByte(mBackRightSideTemperature);
        out.writeString(mStrBackRightSideTemperature);
        out.writeByte(mColdHotBox);
        out.writeByte((byte) (mForest ?1:0));
        out.writeByte((byte) (mAirMode_Ceiling?1:0));
        out.writeByte(mLeftSeatMassage);
        out.writeByte(mRightSeatMassage);
        out.writeByte(mLeftSeatLumbar);
        out.writeByte(mRightSeatLumbar);

        // Stream order here must stay paired with the last reads in the constructor.
        out.writeByte(mWindModePrevious);
        out.writeByte(mWindModeNext);
        out.writeByte(mBackAirManual);
        out.writeByte((byte) (mBackAirBlowing?1:0));
        // Final write, read last as mBackDual.
        out.writeByte((byte) (mBackDual?1:0));

    }

    /**
     * Assigns a fixed list of fields from oldAir onto newAir, overwriting newAir's values. Any
     * field not listed, such as mSettingType, mPTCMode, mAirMode_FrontWindow, mAirSpeedLevelMax or
     * mBackAuto, keeps whatever newAir already held. Strings are shared by reference, which is
     * harmless because Java strings are immutable. Either argument being null throws
     * NullPointerException on the first field access. Example: if oldAir.mACSwitch is true and
     * newAir.mACSwitch is false, newAir.mACSwitch is true afterwards.
     */
    public static void copyValue(AirConditionState oldAir, AirConditionState newAir) {
        // Each assignment stands alone, so the order of these lines has no effect on the result.
        newAir.mClimate = oldAir.mClimate;

        newAir.mACSwitch =oldAir.mACSwitch;  //空调总开关,false:close  true:open
        newAir.mACMode = oldAir.mACMode; //0 -> cycle mode, 1 -> external mode
        newAir.mECONMode = oldAir.mECONMode;
        newAir.mAuto=oldAir.mAuto; //INT1.0
        newAir.mFrontWindowDefog=oldAir.mFrontWindowDefog; // INT1.1, 1-> open front wind window defog , 0-> close front window defog
        newAir.mBackWindowDefog=oldAir.mBackWindowDefog;
        newAir.mDual=oldAir.mDual;
        newAir.mSync=oldAir.mSync;
        newAir.mInsideOrOutSideRoot=oldAir.mInsideOrOutSideRoot; //0->release or indicate inner Root, 1->indicate inside Root
        newAir.mMaxIndicate=oldAir.mMaxIndicate; //1 -> Max indic
        newAir.mAirMode_Parallel=oldAir.mAirMode_Parallel;  //INT1.7 , 1-> open face direct wind , 0-> close
        newAir.mAirMode_Down=oldAir.mAirMode_Down;  //INT2.0, 1 -> open Feet direct wind , 0->close
        // Copies the byte value, so later changes to oldAir do not reach newAir.
        newAir.mAirSpeedLevel=oldAir.mAirSpeedLevel; // INT2.1, from 0 - 0x7f, total 7f level airspeed
        newAir.mLeftSeatHeat=oldAir.mLeftSeatHeat;  //INT2.2
        newAir.mRightSeatHeat=oldAir.mRightSeatHeat; //INT2.3
        newAir.mLeftSeatCold=oldAir.mLeftSeatCold;
        newAir.mRightSeatCold=oldAir.mRightSeatCold;
        newAir.mACAuto=oldAir.mACAuto;
        newAir.mFRONTLight=oldAir.mFRONTLight;
        newAir.mAirSpeedAuto=oldAir.mAirSpeedAuto;
        newAir.mAirMode_Up=oldAir.mAirMode_Up;
        newAir.mAirMode_Auto=oldAir.mAirMode_Auto;
        newAir.mAQSInsideOrOutSideRoot=oldAir.mAQSInsideOrOutSideRoot;
        newAir.mRearLock=oldAir.mRearLock;
        newAir.mWindMode=oldAir.mWindMode;
        newAir.mFxpHeat=oldAir.mFxpHeat;
        newAir.mSyncSeatFxp=oldAir.mSyncSeatFxp;
        newAir.mFxpSeatHeatStrongLv=oldAir.mFxpSeatHeatStrongLv;
        newAir.mWindStrongLv=oldAir.mWindStrongLv;
        newAir.mBackAirControlState=oldAir.mBackAirControlState;
        newAir.mBackAirState=oldAir.mBackAirState;
        newAir.mBackAirSpeedLevel=oldAir.mBackAirSpeedLevel;
        newAir.mBackSideTemperature=oldAir.mBackSideTemperature;
        newAir.mBackRightSideTemperature = oldAir.mBackRightSideTemperature;
        newAir.mBackLeftSeatHot=oldAir.mBackLeftSeatHot;
        newAir.mBackRightSeatHot=oldAir.mBackRightSeatHot;
        newAir.mBackLeftSeatCold=oldAir.mBackLeftSeatCold;
        newAir.mBackRightSeatCold=oldAir.mBackRightSeatCold;
        newAir.mBackAirMode_Parallel=oldAir.mBackAirMode_Parallel;
        newAir.mBackAirMode_Up=oldAir.mBackAirMode_Up;
        newAir.mBackAirMode_Down=oldAir.mBackAirMode_Down;

        // Copies the float front temperatures, followed by all four string temperatures.
        newAir.mLeftSideTemperature=oldAir.mLeftSideTemperature; //INT3.0
        newAir.mRightSideTemperature=oldAir.mRightSideTemperature; //INT3.1
        newAir.mStrLeftSideTemperature=oldAir.mStrLeftSideTemperature;
        newAir.mStrRightSideTemperature=oldAir.mStrRightSideTemperature;
        newAir.mStrBackSideTemperature = oldAir.mStrBackSideTemperature;
        newAir.mStrBackRightSideTemperature = oldAir.mStrBackRightSideTemperature;

        // The seat massage and lumbar levels are copied as well, along with the rear sync flag.
        newAir.mBackAir_Sync = oldAir.mBackAir_Sync;
        newAir.mLeftSeatMassage = oldAir.mLeftSeatMassage;
        newAir.mRightSeatMassage = oldAir.mRightSeatMassage;
        newAir.mLeftSeatLumbar = oldAir.mLeftSeatLumbar;
        newAir.mRightSeatLumbar = oldAir.mRightSeatLumbar;

    }

    /**
     * Decides from newAcState.mSettingType which single field to compare between the two
     * snapshots. For on/off settings it returns true when the field is unchanged. For the four
     * front seat heat/cold levels and for BackAirManual and BackAirBlowing it returns true when
     * the field changed. Any code without a case falls to default and returns true. Example:
     * POWER_SWITCH with both mACSwitch true gives true, but new true and old false gives false.
     * Left_seat_hot with new 2 and old 1 gives true.
     */
    public static boolean isVoiceCommondAvailable(AirConditionState newAcState, AirConditionState oldAcState) {
        // Starts false, and each case can only raise it to true, so a case whose test fails
        // returns false.
        boolean isVoiceCommoandAvalable = false ;

        // Works because every SettingType member is an implicitly static final byte constant, so
        // it is valid as a case label. Two constants with the same value would stop this switch
        // from compiling.
        switch(newAcState.mSettingType){
            // Same-value test: equal flags mean true.
            case AirConditionState.SettingType.POWER_SWITCH:
                if(newAcState.mACSwitch == oldAcState.mACSwitch){
                    isVoiceCommoandAvalable = true ;
                }
                break ;

            case AirConditionState.SettingType.AC_MODE:
                if(newAcState.mACMode == oldAcState.mACMode){
                    isVoiceCommoandAvalable = true ;
                }
                break ;

            case AirConditionState.SettingType.AC_MAX:
                if(newAcState.mMaxIndicate == oldAcState.mMaxIndicate){
                    isVoiceCommoandAvalable = true ;
                }
                break ;

            case AirConditionState.SettingType.AUTO:
                if(newAcState.mAuto == oldAcState.mAuto){
                    isVoiceCommoandAvalable = true ;
                }
                break ;

            case AirConditionState.SettingType.Front_WindowDefog:
                if(newAcState.mFrontWindowDefog == oldAcState.mFrontWindowDefog){
                    isVoiceCommoandAvalable = true ;
                }
                break ;

            case AirConditionState.SettingType.BACK_WindowDefog:
                if(newAcState.mBackWindowDefog == oldAcState.mBackWindowDefog){
                    isVoiceCommoandAvalable = true ;
                }
                break ;

            // Compares mInsideOrOutSideRoot, not mAQSInsideOrOutSideRoot; CYCLE_AQS below compares
            // mInsideOrOutSideAutoControl.
            case AirConditionState.SettingType.IN_OUTLOOP:
                if(newAcState.mInsideOrOutSideRoot == oldAcState.mInsideOrOutSideRoot){
                    isVoiceCommoandAvalable = true ;
                }
                break ;

            case AirConditionState.SettingType.SYNC:
                if(newAcState.mSync == oldAcState.mSync){
                    isVoiceCommoandAvalable = true ;
                }
                break ;

            case AirConditionState.SettingType.DUAL:
                if(newAcState.mDual == oldAcState.mDual){
                    isVoiceCommoandAvalable = true ;
                }
                break ;

            case AirConditionState.SettingType.REAR_LOCK:
                if(newAcState.mRearLock == oldAcState.mRearLock){
                    isVoiceCommoandAvalable = true ;
                }
                break ;

            case AirConditionState.SettingType.CYCLE_AQS:
                if(newAcState.mInsideOrOutSideAutoControl == oldAcState.mInsideOrOutSideAutoControl){
                    isVoiceCommoandAvalable = true ;
                }
                break ;

            case AirConditionState.SettingType.UP_WIND:
                if(newAcState.mAirMode_Up == oldAcState.mAirMode_Up){
                    isVoiceCommoandAvalable = true ;
                }
                break ;

            case AirConditionState.SettingType.PARALLEL_WIND:
                if(newAcState.mAirMode_Parallel == oldAcState.mAirMode_Parallel){
                    isVoiceCommoandAvalable = true ;
                }
                break ;

            case AirConditionState.SettingType.DOWN_WIND:
                if(newAcState.mAirMode_Down == oldAcState.mAirMode_Down){
                    isVoiceCommoandAvalable = true ;
                }
                break ;


            // The combined wind-direction codes each test their own combined flag, not the single
            // up/parallel/down flags.
            case AirConditionState.SettingType.PARALLEL_DOWN_WIND:
                if(newAcState.mAirMode_ParallelDown == oldAcState.mAirMode_ParallelDown){
                    isVoiceCommoandAvalable = true ;
                }
                break ;

            case AirConditionState.SettingType.PARALLEL_UP_WIND:
                if(newAcState.mAirMode_ParallelUp == oldAcState.mAirMode_ParallelUp){
                    isVoiceCommoandAvalable = true ;
                }
                break ;

            case AirConditionState.SettingType.UP_DOWN_WIND:
                if(newAcState.mAirMode_UpDown == oldAcState.mAirMode_UpDown){
                    isVoiceCommoandAvalable = true ;
                }
                break ;

            case AirConditionState.SettingType.PARALLEL_UP_DOWN_WIND:
                if(newAcState.mAirMode_ParallelUpDown == oldAcState.mAirMode_ParallelUpDown){
                    isVoiceCommoandAvalable = true ;
                }
                break ;

            // Inequality test here, unlike the boolean cases above: new 3 and old 3 gives false.
            case AirConditionState.SettingType.Left_seat_hot:
                if(newAcState.mLeftSeatHeat != oldAcState.mLeftSeatHeat){
                    isVoiceCommoandAvalable = true ;
                }
                break ;

            case AirConditionState.SettingType.Right_seat_hot:
                if(newAcState.mRightSeatHeat != oldAcState.mRightSeatHeat){
                    isVoiceCommoandAvalable = true ;
                }
                break ;

            case AirConditionState.SettingType.Left_seat_cold:
                if(newAcState.mLeftSeatCold != oldAcState.mLeftSeatCold){
                    isVoiceCommoandAvalable = true ;
                }
                break ;

            case AirConditionState.SettingType.Right_seat_cold:
                if(newAcState.mRightSeatCold != oldAcState.mRightSeatCold){
                    isVoiceCommoandAvalable = true ;
                }
                break ;

            // Back to the same-value test for the remaining on/off settings.
            case AirConditionState.SettingType.Front_WindowHeat:
                if(newAcState.mFrontWindowHeat == oldAcState.mFrontWindowHeat){
                    isVoiceCommoandAvalable = true ;
                }
                break ;

            case AirConditionState.SettingType.FXP_Heat:
                if(newAcState.mFxpHeat == oldAcState.mFxpHeat){
                    isVoiceCommoandAvalable = true ;
                }
                break ;

            // BACK_POWER_SWITCH is checked through mBackAirControlState.
            case AirConditionState.SettingType.BACK_POWER_SWITCH:
                if(newAcState.mBackAirControlState == oldAcState.mBackAirControlState){
                    isVoiceCommoandAvalable = true ;
                }
                break ;

            // BACK_CTRL_LOCK is checked through mRearCtrl.
            case AirConditionState.SettingType.BACK_CTRL_LOCK:
                if(newAcState.mRearCtrl == oldAcState.mRearCtrl){
                    isVoiceCommoandAvalable = true ;
                }
                break ;

            case AirConditionState.SettingType.BACK_AUTO:
                if(newAcState.mBackAuto == oldAcState.mBackAuto){
                    isVoiceCommoandAvalable = true ;
                }
                break ;

            case AirConditionState.SettingType.BACK_PARALLEL_WIND:
                if(newAcState.mBackAirMode_Parallel == oldAcState.mBackAirMode_Parallel){
                    isVoiceCommoandAvalable = true ;
                }
                break;

            case AirConditionState.SettingType.BACK_UP_WIND:
                if(newAcState.mBackAirMode_Up == oldAcState.mBackAirMode_Up){
                    isVoiceCommoandAvalable = true ;
                }
                break;

            case AirConditionState.SettingType.BACK_DOWN_WIND:
                if(newAcState.mBackAirMode_Down == oldAcState.mBackAirMode_Down){
                    isVoiceCommoandAvalable = true ;
                }
                break;

            case AirConditionState.SettingType.BACK_PARALLEL_DOWN_WIND:
                if(newAcState.mBackAirMode_ParallelDown == oldAcState.mBackAirMode_ParallelDown){
                    isVoiceCommoandAvalable = true ;
                }
                break;

            case AirConditionState.SettingType.NEGATIVE_ION:
                if(newAcState.mNegativeIon == oldAcState.mNegativeIon){
                    isVoiceCommoandAvalable = true;
                }
                break;

            case AirConditionState.SettingType.ECO_MODE:
                if (newAcState.mECONMode == oldAcState.mECONMode){
                    isVoiceCommoandAvalable = true;
                }
                break;

            case AirConditionState.SettingType.PTC_SWITCH:
                if (newAcState.mPTCMode == oldAcState.mPTCMode){
                    isVoiceCommoandAvalable = true;
                }
                break;

            case AirConditionState.SettingType.SOFT:
                if (newAcState.mSoft == oldAcState.mSoft){
                    isVoiceCommoandAvalable = true;
                }
                break;

            case AirConditionState.SettingType.NORMAL:
                if (newAcState.mNormal == oldAcState.mNormal){
                    isVoiceCommoandAvalable = true;
                }
                break;

            case AirConditionState.SettingType.FAST:
                if (newAcState.mFast == oldAcState.mFast){
                    isVoiceCommoandAvalable = true;
                }
                break;

            case AirConditionState.SettingType.AIR_FILTRATION:
                if (newAcState.mAirfiltration == oldAcState.mAirfiltration){
                    isVoiceCommoandAvalable = true;
                }
                break;

            case AirConditionState.SettingType.CLEAN:
                if (newAcState.mClean == oldAcState.mClean){
                    isVoiceCommoandAvalable = true;
                }
                break;

            case AirConditionState.SettingType.SWING:
                if (newAcState.mSwing == oldAcState.mSwing){
                    isVoiceCommoandAvalable = true;
                }
                break;

            // The rear combined wind codes map to their mBackAirMode_ combined flags.
            case AirConditionState.SettingType.BACK_UP_DOWN_PARALLEL_WIND:
                if (newAcState.mBackAirMode_ParallelUpDown == oldAcState.mBackAirMode_ParallelUpDown){
                    isVoiceCommoandAvalable = true;
                }
                break;

            case AirConditionState.SettingType.BACK_UP_DOWN_WIND:
                if (newAcState.mBackAirMode_UpDown == oldAcState.mBackAirMode_UpDown){
                    isVoiceCommoandAvalable = true;
                }
                break;

            case AirConditionState.SettingType.BACK_PARALLEL_UP_WIND:
                if (newAcState.mBackAirMode_ParallelUp == oldAcState.mBackAirMode_ParallelUp){
                    isVoiceCommoandAvalable = true;
                }
                break;

            case AirConditionState.SettingType.BACK_AIR_SYNC:
                if (newAcState.mBackAir_Sync == oldAcState.mBackAir_Sync){
                    isVoiceCommoandAvalable = true;
                }
                break;

            case AirConditionState.SettingType.AirMode_Ceiling:
                if (newAcState.mAirMode_Ceiling == oldAcState.mAirMode_Ceiling){
                    isVoiceCommoandAvalable = true;
                }
                break;

            // Inequality test on a byte level: new 2 and old 1 gives true.
            case AirConditionState.SettingType.BackAirManual:
                if (newAcState.mBackAirManual != oldAcState.mBackAirManual){
                    isVoiceCommoandAvalable = true;
                }
                break;

            // Inequality test on a boolean: true when the flag flipped.
            case AirConditionState.SettingType.BackAirBlowing:
                if (newAcState.mBackAirBlowing != oldAcState.mBackAirBlowing){
                    isVoiceCommoandAvalable = true;
                }
                break;

            // Codes with no case return true, for example WIND_MODE, the temperature and
            // wind-strength steps, and the negative AC_FULL_SCREEN and AC_CLOSE.
            default:
                isVoiceCommoandAvalable = true ;
                break;

        }

        // Holds the value set by the one case that ran.
        return isVoiceCommoandAvalable ;
    }


    /**
     * Members are implicitly public static final strings; nothing in this class reads them.
     */
    public interface TYPE{
        String COMMON = "air_common" ;
        String MQB = "air_volkswagen_mqb" ;
    }

    /**
     * Interface fields are implicitly public static final bytes. They serve both as values for
     * mSettingType and as case labels in isVoiceCommondAvailable, so each value must stay unique.
     */
    public interface SettingType{
        /**
         * The two negative codes have no case in isVoiceCommondAvailable, so they take the default
         * and return true.
         */
        byte AC_FULL_SCREEN = -1;      //-1
        byte AC_CLOSE = -2;   //-2

        byte POWER_SWITCH = 1;
        byte AC_MODE = 2;
        byte AC_MAX = 3;
        byte AUTO = 4;
        byte Front_WindowDefog = 5;
        byte BACK_WindowDefog = 6;
        byte IN_OUTLOOP = 7;
        byte SYNC = 8;
        byte DUAL = 9;
        byte REAR_LOCK = 10;
        byte CYCLE_AQS = 11;
        /**
         * Has no case in isVoiceCommondAvailable, so it always yields true there.
         */
        byte WIND_MODE = 12;//风向选择，有该广播，选择风向对应的图标显示选中，8.3，8.4，这个广播对应的参数上方才确定
        byte RIGHT_WIND_MODE = 13;//底盘优先，右侧两个红色箭头(一个往右一个往左)点亮
        byte UP_WIND = 14;  //图标显示往上
        byte PARALLEL_WIND = 15;  //图标显示平
        byte DOWN_WIND = 16;  //图标显示往下
        byte PARALLEL_DOWN_WIND = 17;  //图标显示平+往下
        byte PARALLEL_UP_WIND = 18;  //图标显示平+往上
        byte UP_DOWN_WIND = 19;  //图标显示上+往下
        byte PARALLEL_UP_DOWN_WIND = 20;  //图标显示平+上+往下
        byte WIND_STRONG_Increase = 21; //风量+
        byte WIND_STRONG_Decrease = 22; //风量-
        /**
         * Like the other wind-strength and temperature codes in this block, it reaches the default
         * branch.
         */
        byte WIND_STRONG_Value = 23;
        byte Left_temp_increase=24;
        byte Left_temp_decrease=25;
        byte Left_temp_value=26;
        byte Right_temp_increase=27;
        byte Right_temp_decrease=28;
        byte Right_temp_value=29;
        byte WIND_LV=30;
        /**
         * These four seat codes are the only front-seat cases compared with != in
         * isVoiceCommondAvailable.
         */
        byte Left_seat_hot=31;
        byte Right_seat_hot=32;
        byte Left_seat_cold=33;
        byte Right_seat_cold=34;
        byte Front_WindowHeat=35;
        byte FXP_Heat=36;
        byte MYTEMP_GET=37;
        byte MYTEMP_SAVE=38;
        byte BACK_POWER_SWITCH=39;//后排开关，INT7.5
        byte BACK_CTRL_LOCK = 40;
        byte BACK_AUTO = 41;
        byte BACK_WIND_MODE = 42;
        byte BACK_PARALLEL_WIND = 43;
        byte BACK_UP_WIND = 44;
        byte BACK_DOWN_WIND = 45;
        byte BACK_PARALLEL_DOWN_WIND = 46;
        byte BACK_WIND_STRONG_Increase = 47;
        byte BACK_WIND_STRONG_Decrease = 48;
        byte Back_temp_increase=49;
        byte Back_temp_decrease=50;
        byte Back_left_seat_hot=51;
        byte Back_right_seat_hot=52;
        byte Back_left_seat_cold=53;
        byte Back_right_seat_cold=54;
        byte NEGATIVE_ION = 55;
        byte INFO = 56;
        byte EV_MODE = 57;      //设置ev 模式
        byte ECO_MODE = 58;     //设置eco 模式
        byte PTC_SWITCH = 59;       //设置PTC 模式
        byte SOFT = 60;
        byte NORMAL = 61;
        byte FAST = 62;
        byte AIR_FILTRATION = 63;
        byte CLEAN = 64;
        byte SyncSeatFxp = 65;
        byte Handstate = 66;
        byte Ion = 67;
        byte AutoDefog = 68;    //自动除雾
        byte SWING = 69;
        byte BACK_UP_DOWN_PARALLEL_WIND = 70;
        byte BACK_UP_DOWN_WIND = 71;
        byte BACK_PARALLEL_UP_WIND = 72;
        byte BACK_AIR_SYNC = 73;
        byte Back_right_temp_increase=74;
        byte Back_right_temp_decrease=75;
        byte ColdHotBox = 76;    //冷热冰箱
        /**
         * The hex literals continue the decimal sequence: 0x4d is 77, right after ColdHotBox at
         * 76, running up to 0x58, which is 88.
         */
        byte AirMode_Ceiling = 0x4d;    // 顶置风口
        byte LeftSeatMassage = 0x4e;
        byte RightSeatMassage = 0x4f;
        byte LeftSeatLumbar = 0x50;
        byte RightSeatLumbar = 0x51;

        byte WindModePrevious = 0x52;       //上一个风向模式
        byte WindModeNext = 0x53;           //下一个风向模式
        byte Forest = 0x54;
        byte ZONE = 0x55;
        byte FxpSeatHeatStrongLv = 0x56;

        /**
         * The (byte) casts change nothing, since 0x57 and 0x58 (87 and 88) already fit in a signed
         * byte.
         */
        byte BackAirManual = (byte) 0x57;   //后排风量控制，红灯至黄灯至棕灯至绿灯
        byte BackAirBlowing = (byte) 0x58;  //开启送风功能
    }


}
