/*
 * Holds one snapshot of climate, seat and a few body-control readings as public fields and carries
 * it between processes through Android's Parcel. writeToParcel writes the values one after another
 * in a fixed order: switches as 1/0 bytes, levels and some temperatures as bytes, front
 * temperatures as floats and their text forms as strings. The private Parcel constructor, reached
 * through CREATOR, reads them back in exactly that order, so the two lists must always be changed
 * together. mSettingType holds one SettingType code naming the setting an update concerns.
 * isVoiceCommondAvailable compares a new snapshot with an older one for that setting, and
 * copyValue carries a chosen subset of fields from one instance onto another.
 */
package com.fentavan.can.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Callers read and write the fields directly; the class has getters but no setters, so any update
 * is a plain field assignment with no checks on range or consistency between related flags.
 */
public class AirConditionState implements Parcelable {
    /**
     * Each switch is a boolean here. In the parcel it becomes one byte, 1 for true and 0 for
     * false, and on reading only a byte equal to 1 gives true.
     */
    public boolean mACSwitch;           //空调开关
    public boolean mACMode;             //AC模式
    public boolean mPTCMode;            //PTC模式
    public boolean mECONMode;           //ECON模式
    public boolean mAuto;               //自动
    /**
     * isVoiceCommondAvailable checks this flag under Front_WindowDefog and answers true only when
     * it is equal in both snapshots.
     */
    public boolean mFrontWindowDefog;   //前挡除雾
    public boolean mBackWindowDefog;    //后窗除霜
    public boolean mDual;               //双区开关
    public boolean mInsideOrOutSideRoot;//内外循环
    /**
     * Checked under AC_MAX and copied by copyValue; it is independent of mMaxFront, which has its
     * own setting code and an inverted test.
     */
    public boolean mMaxAc;              //MAX AC
    /**
     * Written to and read from the parcel, but not copied by copyValue and not checked by
     * isVoiceCommondAvailable; the UP_WIND code compares mAirMode_Up instead.
     */
    public boolean mAirMode_FrontWindow;  //出风模式-风向前挡
    public boolean mAirMode_Parallel;     //出风模式-风向平行
    public boolean mAirMode_Down;         //出风模式-风向地面
    /**
     * Parceled near the end of the stream, right after mForest rather than beside the other front
     * air-mode flags, and checked under the AirMode_Ceiling code.
     */
    public boolean mAirMode_Ceiling;      //出风模式-车顶

    /**
     * Levels are signed Java bytes with range -128 to 127. A caller storing an int must cast,
     * which keeps only the low eight bits, so (byte) 200 becomes -56.
     */
    public byte mAirSpeedLevel;             //风速等级
    public byte mLeftSeatHeat;              //左座椅加热
    public byte mRightSeatHeat;             //右座椅加热
    /**
     * Starts at -1 rather than 0 until a value is assigned or read from a parcel. It travels as a
     * float, so a reading such as 22.5 keeps its fraction, and copyValue copies it together with
     * its text form.
     */
    public float mLeftSideTemperature = -1; //主副驾驶左侧温度
    public float mRightSideTemperature = -1;//主副驾驶右侧温度
    /**
     * Text forms of the two front temperatures, held apart from the floats and never derived from
     * them in this class. They start empty; writeString and readString carry null as null, so a
     * null stored here arrives as null, not as an empty string.
     */
    public String mStrLeftSideTemperature = "";
    public String mStrRightSideTemperature = "";

    /**
     * Separate from mAuto: the AUTO setting code compares mAuto, not this flag. copyValue copies
     * both.
     */
    public boolean mACAuto;                  //空调AutoManual开关
    /**
     * The CYCLE_AQS setting code compares this flag, not mAQSInsideOrOutSideRoot. copyValue does
     * not carry it over, so the target keeps its own value.
     */
    public boolean mInsideOrOutSideAutoControl; //自动控制内外循环/进排气开关
    public boolean mSync;                       //同步开关
    public boolean mMaxFront;                   //最大前除雾
    public boolean mAirSpeedAuto;               //风速Auto
    public boolean mAirMode_Up;                 //出风模式-风向挡风玻璃
    public boolean mAirMode_Auto;               //自动风模式
    public byte mLeftSeatCold;                //左座椅制冷
    public byte mRightSeatCold;               //右座椅制冷
    /**
     * Copied by copyValue and parceled, but no setting code in isVoiceCommondAvailable compares
     * it.
     */
    public boolean mAQSInsideOrOutSideRoot;     //空调的内/外循环，循环模式按键状态值
    public boolean mRearLock;                   //车内儿童门锁
    public boolean mRearCtrl;                   //后座控制
    /**
     * Parceled only; the Handstate code has no case in isVoiceCommondAvailable and falls to the
     * default branch, which answers true.
     */
    public boolean mHandstate;                  //方向盘按键状态
    /**
     * Signed bytes, so readings are limited to -128..127 whole degrees with no fraction. Unlike
     * the front temperatures they have no default other than 0, and copyValue copies neither.
     */
    public byte mDegreeTemp;                 //室内温度
    public byte mOutDegree;                  //室外温度
    /**
     * A byte, unlike the float front temperatures, with its text form on the next line. copyValue
     * copies both forms, and its right-hand partner is declared further down.
     */
    public byte mBackSideTemperature;        //后排左侧温度
    public String mStrBackSideTemperature = "";
    /**
     * Checked under BACK_AUTO. In the parcel it is written after mBackAirMode_Auto, the reverse of
     * the declaration order, and read back in that same reversed order.
     */
    public boolean mBackAuto;             //后排Auto
    public boolean mBackAirMode_Auto;     //后排自动风
    public boolean mBackAirSpeedAuto;     //后排风速Auto
    public boolean mBackAirMode_Up;       //后排风向向上
    public boolean mBackAirMode_Parallel; //后排风向水平
    public boolean mBackAirMode_Down;     //后排风向向下
    /**
     * Parceled as a raw byte and not compared or copied anywhere in this class.
     */
    public byte mBackShowAir;             //后排吹风方式
    public byte mBackAirSpeedLevel;       //后排风速等级
    public boolean mBackAirState;         //后排空调开关
    public byte mBackLeftSeatHot;         //后排左座椅加热
    public byte mBackRightSeatHot;        //后排右座椅加热
    public byte mBackLeftSeatCold;        //后排左座椅制冷
    public byte mBackRightSeatCold;       //后排右座椅制冷

    /**
     * Copied by copyValue. The WIND_MODE code has no case in isVoiceCommondAvailable, so a
     * WIND_MODE update always passes the check.
     */
    public byte mWindMode;                   //前排 风模式
    /**
     * Parceled right after mWindMode; no other method in this class reads it.
     */
    public byte mACAreaDegree;
    public byte mWindStrongLv;               //前排风力强度
    /**
     * Holds one code from SettingType and drives the switch in isVoiceCommondAvailable. The
     * default 0 matches no code, so an instance whose type was never set reaches the default
     * branch and yields true. copyValue leaves this field untouched on the target.
     */
    public byte mSettingType;                //空调设置类型
    /**
     * A fresh instance starts at 7, but the Parcel constructor overwrites it with whatever the
     * sender held, which may be 0 if the sender was built some other way.
     */
    public byte mAirSpeedLevelMax = 7;       //前排最大风力
    public boolean mNegativeIon;                //负离子开关
    public boolean mBackAirControlState;    //后排空调系统开关状态
    public boolean mFrontWindowHeat;        //前挡风电热开关
    public boolean mFxpHeat;                //fxp 加热
    public boolean mClimate;                //气候
    public boolean mIsClimate;              //气候开关
    public boolean mAirfiltration;          //空气过滤
    public boolean m3Zone;                  //3 Area
    public boolean mClean;                  //Clean
    public byte mCleanValue;                //Clean数值
    public boolean mSwing;                  //摆风
    public boolean mSyncSeatFxp;            //Fxp 座椅同步
    public byte mFxpSeatHeatStrongLv;    //座椅加热等级
    /**
     * Unlike the boolean right-side flags this is a byte with default -1. It is parceled as a raw
     * byte near the end of the stream, so -1 survives the trip unchanged.
     */
    public byte mAirMode_Right = -1;        //右侧风模式
    public boolean mAirMode_RightAuto;      //右侧风模式
    public boolean mAirMode_RightUp;        //右侧风模式
    public boolean mAirMode_RightParallel;  //右侧风模式
    public boolean mAirMode_RightDown;      //右侧风模式
    /**
     * These four combined right-side flags are written last in the parcel, after mAirMode_Right,
     * not beside the single right-side flags declared above.
     */
    public boolean mAirMode_RightUpDown;
    public boolean mAirMode_RightParallelDown;
    public boolean mAirMode_RightParallelUp;
    public boolean mAirMode_RightParallelUpDown;
    public boolean mAirQuality;
    public boolean mAutoDefog;           //自动除雾
    public boolean mSoft;                //SOFT加热模式
    public boolean mNormal;              //NORMAL加热模式
    public boolean mFast;                //FAST加热模式
    public boolean mAirMode_UpDown;         //出风模式-风向上下
    public boolean mAirMode_ParallelDown;   //出风模式-风向平行/地面
    public boolean mAirMode_ParallelUp;     //出风模式-风向平行/上
    public boolean mAirMode_ParallelUpDown; //出风模式-风向平行/上/地面
    /**
     * A level byte rather than a switch. The Ion code has no case in isVoiceCommondAvailable.
     */
    public byte mIon;

    public boolean mBackAirMode_UpDown;           //后排风向上下
    public boolean mBackAirMode_ParallelDown;     //后排风向平行/地面
    public boolean mBackAirMode_ParallelUp;       //后排风向平行/上
    public boolean mBackAirMode_ParallelUpDown;   //后排风向平行/上/地面
    /**
     * Checked under BACK_AIR_SYNC and copied by copyValue.
     */
    public boolean mBackAir_Sync;                 //后排空调同步

    /**
     * A byte with its text form beside it. copyValue copies both together with the other back
     * temperature.
     */
    public byte mBackRightSideTemperature;         //后排右侧温度
    public String mStrBackRightSideTemperature = "";
    /**
     * Parceled second to last; no setting code compares it and copyValue does not copy it.
     */
    public boolean mBackDual;                     //后排双区开关
    /**
     * Parceled as a raw byte; the ColdHotBox code has no case in isVoiceCommondAvailable.
     */
    public byte mColdHotBox;                   //冷暖盒

    /**
     * Parceled after mColdHotBox. The Forest code has no case, so a Forest update always passes
     * the check.
     */
    public boolean mForest;                       //Forest 模式
    /**
     * These three modes are parceled together after mSmartAC. Their codes, RapidHot to RapidCold,
     * have no case in isVoiceCommondAvailable.
     */
    public boolean mRapidHot;                     //快速加热模式
    public boolean mComfortable;                  //舒适模式
    public boolean mRapidCold;                    //快速降温模式
    public boolean mSeatAdjust;                   //座椅调节
    public boolean mFrontRowWind;                 //前排风
    /**
     * The only body-related state kept here: copyValue copies it and the parcel carries it. The
     * sunroof open and close codes have no case in the check.
     */
    public boolean mSunroof;                      //天窗状态
    /**
     * Massage and lumbar levels are parceled as raw bytes and copied by copyValue. Their setting
     * codes have no case in the check.
     */
    public byte mLeftSeatMassage;
    public byte mRightSeatMassage;

    public byte mLeftSeatLumbar;
    public byte mRightSeatLumbar;
    /**
     * Raw bytes in the parcel. The WindModePrevious and WindModeNext codes exist but
     * isVoiceCommondAvailable sends them to the default branch.
     */
    public byte mWindModePrevious;
    public byte mWindModeNext;
    /**
     * BackAirManual, BackAirBlowing, DefaultMode and SmartAC use the inverted test in
     * isVoiceCommondAvailable: a change between snapshots gives true and equal values give false.
     */
    public byte mBackAirManual;
    public boolean mBackAirBlowing;
    public byte mDefaultMode;
    public byte mSmartAC;

    /**
     * Interface constants are implicitly public static final, so they can be read without an
     * instance. Nothing in this class reads them.
     */
    public  interface TYPE {
        String MQB = "air_volkswagen_mqb";
        String COMMON = "air_common";
    }

    /**
     * Codes stored in mSettingType: negative codes are screen actions, 1 to 103 are climate and
     * seat settings, and 104 upward are body controls. As byte constants, a new code must stay
     * within -128..127 or the declaration fails to compile. Codes used as case labels in
     * isVoiceCommondAvailable must not share a value, since duplicate labels also fail to compile.
     */
    public interface SettingType {
        /**
         * isVoiceCommondAvailable returns true for these four negative codes without reading the
         * old snapshot at all.
         */
        byte AC_FULL_SCREEN = -1;
        byte AC_CLOSE = -2;
        byte ENTER_FRONT_AIR = -3;
        byte ENTER_REAR_AIR = -4;
        /**
         * For most switch codes from here on, isVoiceCommondAvailable answers true when the
         * matching field is the same in both snapshots, and false when it changed.
         */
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
         * WIND_MODE and RIGHT_WIND_MODE have no case in isVoiceCommondAvailable and fall to the
         * default branch, which answers true.
         */
        byte WIND_MODE = 12;  //风模式
        byte RIGHT_WIND_MODE = 13;    //右侧风模式
        /**
         * Each of these seven codes compares the front air-mode flag of the same shape. For
         * example, UP_DOWN_WIND compares mAirMode_UpDown.
         */
        byte UP_WIND = 14;
        byte PARALLEL_WIND = 15;
        byte DOWN_WIND = 16;
        byte PARALLEL_DOWN_WIND = 17;
        byte PARALLEL_UP_WIND = 18;
        byte UP_DOWN_WIND = 19;
        byte PARALLEL_UP_DOWN_WIND = 20;  //风模式
        /**
         * Codes 21 to 30, the step and value codes for wind strength and the two front
         * temperatures, have no case in the check and always pass.
         */
        byte WIND_STRONG_Increase = 21;   //风力等级 +
        byte WIND_STRONG_Decrease = 22;   //风力等级 -
        byte WIND_STRONG_Value = 23;      //风力等级
        byte Left_temp_increase = 24;
        byte Left_temp_decrease = 25;
        byte Left_temp_value = 26;      // 左侧温度值
        byte Right_temp_increase = 27;
        byte Right_temp_decrease = 28;
        byte Right_temp_value = 29;     // 右侧温度值
        byte WIND_LV = 30;             //座椅风力等级
        /**
         * These four seat codes use the inverted test: the check passes only when the seat level
         * differs between the two snapshots.
         */
        byte Left_seat_hot = 31;
        byte Right_seat_hot = 32;
        byte Left_seat_cold = 33;
        byte Right_seat_cold = 34;
        byte Front_WindowHeat = 35;
        byte FXP_Heat = 36;
        /**
         * No case in isVoiceCommondAvailable and no matching field in this class.
         */
        byte MYTEMP_GET = 37;
        byte MYTEMP_SAVE = 38;
        /**
         * BACK_POWER_SWITCH compares mBackAirControlState, not mBackAirState, and BACK_CTRL_LOCK
         * compares mRearCtrl.
         */
        byte BACK_POWER_SWITCH = 39;
        byte BACK_CTRL_LOCK = 40;
        byte BACK_AUTO = 41;
        byte BACK_WIND_MODE = 42;
        byte BACK_PARALLEL_WIND = 43;
        byte BACK_UP_WIND = 44;
        byte BACK_DOWN_WIND = 45;
        byte BACK_PARALLEL_DOWN_WIND = 46;

        /**
         * Back wind-strength, temperature-step and back seat codes 47 to 54 have no case in the
         * check, so they always pass.
         */
        byte BACK_WIND_STRONG_Increase = 47;
        byte BACK_WIND_STRONG_Decrease = 48;
        byte Back_temp_increase = 49;
        byte Back_temp_decrease = 50;
        byte Back_left_seat_hot = 51;
        byte Back_right_seat_hot = 52;
        byte Back_left_seat_cold = 53;
        byte Back_right_seat_cold = 54;

        /**
         * NEGATIVE_ION, ECO_MODE (mECONMode) and PTC_SWITCH (mPTCMode) use the equal-means-true
         * test. EV_MODE and INFO have no case.
         */
        byte NEGATIVE_ION = 55;           //负离子开关
        byte INFO = 56;
        byte EV_MODE = 57;          //EV模式
        byte ECO_MODE = 58;          //ECO模式开关
        byte PTC_SWITCH = 59;         //PTC开关
        /**
         * SOFT, NORMAL and FAST each compare their own boolean, so switching from SOFT to FAST
         * involves two separate flags.
         */
        byte SOFT = 60;               //座椅加热软模式
        byte NORMAL = 61;             //座椅加热中模式
        byte FAST = 62;               //座椅加热快模式
        byte AIR_FILTRATION = 63;     //空气过滤
        byte CLEAN = 64;              //空调Clean开关
        byte SyncSeatFxp = 65;        //座椅加热/通风同步开
        byte Handstate = 66;          //方向盘按键状态
        byte Ion = 67;             //离子发生器
        byte AutoDefog = 68;          //自动除雾开关
        byte SWING = 69;
        /**
         * Each of these compares its combined back air-mode flag. For example, code 70 compares
         * mBackAirMode_ParallelUpDown.
         */
        byte BACK_UP_DOWN_PARALLEL_WIND = 70;
        byte BACK_UP_DOWN_WIND = 71;
        byte BACK_PARALLEL_UP_WIND = 72;
        byte BACK_AIR_SYNC = 73;
        byte Back_right_temp_increase = 74;
        byte Back_right_temp_decrease = 75;
        byte ColdHotBox = 76;
        byte AirMode_Ceiling = 77;

        /**
         * Codes 78 to 86 have no case in the check even where a matching field exists, as with
         * massage and lumbar.
         */
        byte LeftSeatMassage = 78;
        byte RightSeatMassage = 79;
        byte LeftSeatLumbar = 80;
        byte RightSeatLumbar = 81;
        byte WindModePrevious = 82;
        byte WindModeNext = 83;
        byte Forest = 84;
        byte ZONE = 85;
        byte FxpSeatHeatStrongLv = 86;
        byte BackAirManual = 87;
        byte BackAirBlowing = 88;

        /**
         * These right-side codes have no case in isVoiceCommondAvailable, so the right-side
         * air-mode flags are never compared there.
         */
        byte Right_UP_WIND = 89;
        byte Right_PARALLEL_WIND = 90;
        byte Right_DOWN_WIND = 91;
        byte Right_PARALLEL_DOWN_WIND = 92;
        byte Right_PARALLEL_UP_WIND = 93;
        byte Right_UP_DOWN_WIND = 94;
        byte Right_PARALLEL_UP_DOWN_WIND = 95;
        byte FrontRowWind = 96;
        /**
         * MAX_FRONT, DefaultMode and SmartAC use the inverted test: a change gives true.
         */
        byte MAX_FRONT = 97;
        byte DefaultMode = 98;
        byte SmartAC = 99;

        /**
         * No case in the check although matching fields exist: mRapidHot, mComfortable, mRapidCold
         * and mSeatAdjust.
         */
        byte RapidHot = 100;
        byte Comfortable = 101;
        byte RapidCold = 102;
        byte SEAT_ADJUST = 103;

        //车身控制
        byte OPEN_TRUNK = 104;
        /**
         * Body-control codes share this interface but have no case in isVoiceCommondAvailable, so
         * they yield true. No field here tracks the trunk, fuel cap or mirrors.
         */
        byte CLOSE_TRUNK = 105;
        byte OPEN_SUNROOF = 106;
        byte CLOSE_SUNROOF = 107;
        byte OPEN_FUEL_CAP = 108;
        byte FOLD_LEFT_MIRROR = 109;
        byte FOLD_RIGHT_MIRROR = 110;
        byte UNFOLD_SIDE_MIRRORS = 111;
        byte FOLD_SIDE_MIRRORS = 112;
    }

    /**
     * Leaves each field at its declared default: false, 0, the -1 temperatures and right air mode,
     * 7 for the maximum speed level, and empty strings. The Parcel constructor replaces all of
     * those defaults with values from the stream.
     */
    public AirConditionState(){
        super();
    }

    /**
     * The getters only return the public fields unchanged; they neither copy nor check anything.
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

    public boolean getmMaxAc() {
        return mMaxAc;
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

    public boolean getmMaxFront() {
        return mMaxFront;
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

    public boolean getmFrontRowWind() {
        return mFrontRowWind;
    }

    /**
     * getM3Zone and getm3Zone further down both return m3Zone, so either name may be used.
     */
    public boolean getM3Zone() {
        return m3Zone;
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

    public byte getmAirMode_Right() {
        return mAirMode_Right;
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

    public boolean getmAirMode_RightUpDown() {
        return mAirMode_RightUpDown;
    }

    public boolean getmAirMode_RightParallelDown() {
        return mAirMode_RightParallelDown;
    }

    public boolean getmAirMode_RightParallelUp() {
        return mAirMode_RightParallelUp;
    }

    public boolean getmAirMode_RightParallelUpDown() {
        return mAirMode_RightParallelUpDown;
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

    public boolean getmBackAir_Sync() {
        return mBackAir_Sync;
    }

    public byte getmIon() {
        return mIon;
    }

    public byte getmBackRightSideTemperature() {
        return mBackRightSideTemperature;
    }

    public String getmStrBackRightSideTemperature() {
        return mStrBackRightSideTemperature;
    }

    public boolean getmBackDual() {
        return mBackDual;
    }

    public byte getmColdHotBox() {
        return mColdHotBox;
    }

    public boolean getmForest() {
        return mForest;
    }

    /**
     * These three read methods use an "is" prefix, unlike the neighbouring getm getters.
     */
    public boolean ismRapidHot() {
        return mRapidHot;
    }

    public boolean ismComfortable() {
        return mComfortable;
    }

    public boolean ismRapidCold() {
        return mRapidCold;
    }

    public boolean getmSeatAdjust() {
        return mSeatAdjust;
    }

    public boolean getmAirMode_Ceiling() {
        return mAirMode_Ceiling;
    }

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

    public byte getmBackAirManual() {
        return mBackAirManual;
    }

    public boolean getmBackAirBlowing() {
        return mBackAirBlowing;
    }

    public byte getmDefaultMode() {
        return mDefaultMode;
    }

    public byte getmSmartAC() {
        return mSmartAC;
    }

    public boolean getmSunroof() {
        return mSunroof;
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors; the stream carries only
     * bytes, floats and strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes a flat sequence with no field names and no count. The private constructor must read
     * the same types in the same order, or every later value shifts: a write inserted here with no
     * matching read turns each later boolean and level into its neighbour's value. flags is not
     * consulted. For example, mACSwitch true and mACMode false start the stream as bytes 1, 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (mACSwitch ? 1 : 0));
        dest.writeByte( (byte) (mACMode ? 1 : 0));
        dest.writeByte((byte) (mPTCMode ? 1 : 0));
        dest.writeByte((byte) (mECONMode ? 1 : 0));
        dest.writeByte((byte) (mAuto ? 1 : 0));
        dest.writeByte((byte) (mFrontWindowDefog ? 1 : 0));
        dest.writeByte((byte) (mBackWindowDefog ? 1 : 0));
        dest.writeByte((byte) (mDual ? 1 : 0));
        dest.writeByte((byte) (mInsideOrOutSideRoot ? 1 : 0));
        dest.writeByte((byte) (mMaxAc ? 1 : 0));
        dest.writeByte((byte) (mAirMode_FrontWindow ? 1 : 0));
        dest.writeByte((byte) (mAirMode_Parallel ? 1 : 0));
        dest.writeByte((byte) (mAirMode_Down ? 1 : 0));
        // Level bytes are written raw, so negative values such as -1 keep their sign. Each takes
        // one byte, while the two floats that follow take four bytes each.
        dest.writeByte(mAirSpeedLevel);
        dest.writeByte(mLeftSeatHeat);
        dest.writeByte(mRightSeatHeat);
        dest.writeFloat(mLeftSideTemperature);
        dest.writeFloat(mRightSideTemperature);
        // A null string is written as null and comes back as null.
        dest.writeString(mStrLeftSideTemperature);
        dest.writeString(mStrRightSideTemperature);
        dest.writeByte((byte) (mACAuto ? 1 : 0));
        dest.writeByte((byte) (mInsideOrOutSideAutoControl ? 1 : 0));
        dest.writeByte((byte) (mSync ? 1 : 0));
        dest.writeByte((byte) (mMaxFront ? 1 : 0));
        dest.writeByte((byte) (mAirSpeedAuto ? 1 : 0));
        dest.writeByte((byte) (mAirMode_Up ? 1 : 0));
        dest.writeByte((byte) (mAirMode_Auto ? 1 : 0));
        dest.writeByte(mLeftSeatCold);
        dest.writeByte(mRightSeatCold);
        dest.writeByte((byte) (mAQSInsideOrOutSideRoot ? 1 : 0));
        dest.writeByte((byte) (mRearLock ? 1 : 0));
        // mFrontRowWind sits between mRearLock and mRearCtrl in the stream, not where it is
        // declared; the reader follows the same position.
        dest.writeByte((byte) (mFrontRowWind ? 1 : 0 ));
        dest.writeByte((byte) (mRearCtrl ? 1 : 0));
        dest.writeByte((byte) (mHandstate ? 1 : 0));
        dest.writeByte(mDegreeTemp);
        dest.writeByte(mOutDegree);
        dest.writeByte(mBackSideTemperature);
        dest.writeString(mStrBackSideTemperature);

        // mBackAirMode_Auto precedes mBackAuto here and in the reader, so swapping one side alone
        // would exchange the two values.
        dest.writeByte( (byte) (mBackAirMode_Auto ? 1 : 0));
        dest.writeByte((byte) (mBackAuto ? 1 : 0));
        dest.writeByte((byte) (mBackAirSpeedAuto ? 1 : 0));
        dest.writeByte((byte) (mBackAirMode_Up ? 1 : 0));
        dest.writeByte((byte) (mBackAirMode_Parallel ? 1 : 0));
        dest.writeByte((byte) (mBackAirMode_Down ? 1 : 0));
        dest.writeByte(mBackShowAir);
        dest.writeByte(mBackAirSpeedLevel);
        dest.writeByte((byte) (mBackAirState ? 1 : 0));
        dest.writeByte(mBackLeftSeatHot);
        dest.writeByte(mBackRightSeatHot);
        dest.writeByte(mBackLeftSeatCold);
        dest.writeByte(mBackRightSeatCold);

        dest.writeByte(mWindMode);
        dest.writeByte(mACAreaDegree);
        dest.writeByte(mWindStrongLv);
        // mSettingType travels with the snapshot, so a receiver can run isVoiceCommondAvailable on
        // it against its own previous copy.
        dest.writeByte(mSettingType);
        dest.writeByte(mAirSpeedLevelMax);
        dest.writeByte((byte)(mNegativeIon? 1 : 0));
        dest.writeByte((byte)(mBackAirControlState ? 1: 0));
        dest.writeByte((byte)(mFrontWindowHeat? 1 :0));
        dest.writeByte((byte)(mFxpHeat ? 1 : 0));
        dest.writeByte((byte)(mClimate ? 1:0));
        dest.writeByte((byte)(mIsClimate ? 1: 0));
        dest.writeByte((byte)(mAirfiltration? 1:0));
        dest.writeByte((byte)(m3Zone? 1:0));
        dest.writeByte((byte)(mClean ? 1:0));
        dest.writeByte(mCleanValue);
        dest.writeByte((byte)(mSwing ? 1: 0));
        dest.writeByte((byte)(mSyncSeatFxp ? 1 :0));
        dest.writeByte(mFxpSeatHeatStrongLv);

        // Only the four single right-side flags go here; the combined right-side flags and
        // mAirMode_Right are written at the very end.
        dest.writeByte((byte)(mAirMode_RightAuto? 1: 0));
        dest.writeByte((byte)(mAirMode_RightUp ? 1 :0));
        dest.writeByte((byte)(mAirMode_RightParallel? 1 :0));
        dest.writeByte((byte)(mAirMode_RightDown? 1 :0));
        dest.writeByte((byte)(mAirQuality? 1 :0));
        dest.writeByte((byte)(mAutoDefog ? 1: 0));
        dest.writeByte((byte)(mSoft? 1: 0));
        dest.writeByte((byte)( mNormal ? 1: 0));
        dest.writeByte((byte)(mFast? 1: 0));
        dest.writeByte((byte)(mAirMode_UpDown? 1 : 0));
        dest.writeByte((byte)(mAirMode_ParallelDown ? 1 : 0));
        dest.writeByte((byte)(mAirMode_ParallelUp? 1:0));
        dest.writeByte((byte)(mAirMode_ParallelUpDown? 1 : 0));
        // mIon is a level byte written raw between the boolean air-mode flags.
        dest.writeByte(mIon);

        dest.writeByte((byte)(mBackAirMode_UpDown? 1:0));
        dest.writeByte((byte)(mBackAirMode_ParallelDown? 1:0));
        dest.writeByte((byte)(mBackAirMode_ParallelUp ? 1:0));
        dest.writeByte((byte)(mBackAirMode_ParallelUpDown? 1:0));
        dest.writeByte((byte)(mBackAir_Sync? 1:0));

        // The back right temperature byte and its string come after the combined back air-mode
        // flags, unlike the left pair written much earlier.
        dest.writeByte(mBackRightSideTemperature);
        dest.writeString(mStrBackRightSideTemperature);
        dest.writeByte(mColdHotBox);
        dest.writeByte((byte)(mForest? 1: 0) );
        dest.writeByte((byte)(mAirMode_Ceiling? 1:0));
        dest.writeByte(mLeftSeatMassage);
        dest.writeByte(mRightSeatMassage);

        dest.writeByte(mLeftSeatLumbar);
        dest.writeByte(mRightSeatLumbar);
        dest.writeByte(mWindModePrevious);
        dest.writeByte(mWindModeNext);
        dest.writeByte(mBackAirManual);
        dest.writeByte((byte)(mBackAirBlowing ? 1 :0));
        dest.writeByte(mDefaultMode);
        dest.writeByte(mSmartAC);
        dest.writeByte((byte)(mRapidHot ? 1:0));
        dest.writeByte((byte)(mComfortable? 1: 0));
        dest.writeByte((byte)(mRapidCold? 1: 0));
        dest.writeByte((byte)(mSunroof? 1:0));
        // Written as a raw byte rather than 1/0, so a default of -1 reaches the reader as -1.
        dest.writeByte(mAirMode_Right);
        dest.writeByte((byte)(mAirMode_RightUpDown ? 1 : 0));
        dest.writeByte((byte)(mAirMode_RightParallelDown ? 1 : 0));
        dest.writeByte((byte)(mAirMode_RightParallelUp ? 1 : 0));
        dest.writeByte((byte)(mAirMode_RightParallelUpDown ? 1 : 0));
        dest.writeByte((byte)(mBackDual ? 1 : 0));
        // The last write must stay paired with the last read in the Parcel constructor. New fields
        // are added after this line on both sides together.
        dest.writeByte((byte)(mSeatAdjust ? 1 : 0));
    }

    /**
     * Copies a selected set of fields from oldAir onto newAir in place and returns nothing. newAir
     * keeps its own values for every field not assigned below, including mSettingType, mPTCMode,
     * mAirMode_FrontWindow, mInsideOrOutSideAutoControl, mNegativeIon and the combined air-mode
     * flags. Strings are assigned by reference, so both objects share the same String instances,
     * which cannot be modified. A null argument throws NullPointerException at the first
     * assignment.
     */
    public static void copyValue(AirConditionState oldAir,AirConditionState newAir){
        newAir.mClimate = oldAir.mClimate;
        newAir.mACSwitch = oldAir.mACSwitch;
        newAir.mACMode = oldAir.mACMode;

        newAir.mECONMode = oldAir.mECONMode;
        newAir.mAuto = oldAir.mAuto;
        newAir.mFrontWindowDefog = oldAir.mFrontWindowDefog;
        newAir.mBackWindowDefog = oldAir.mBackWindowDefog;
        newAir.mDual = oldAir.mDual;
        newAir.mSync = oldAir.mSync;
        newAir.mInsideOrOutSideRoot = oldAir.mInsideOrOutSideRoot;
        newAir.mMaxAc = oldAir.mMaxAc;
        newAir.mAirMode_Parallel = oldAir.mAirMode_Parallel;

        newAir.mAirMode_Down = oldAir.mAirMode_Down;
        // Seat and speed levels are copied as raw bytes with no range check.
        newAir.mAirSpeedLevel = oldAir.mAirSpeedLevel;
        newAir.mLeftSeatHeat = oldAir.mLeftSeatHeat;
        newAir.mRightSeatHeat = oldAir.mRightSeatHeat;
        newAir.mLeftSeatCold = oldAir.mLeftSeatCold;
        newAir.mRightSeatCold = oldAir.mRightSeatCold;

        newAir.mACAuto = oldAir.mACAuto;
        newAir.mMaxFront = oldAir.mMaxFront;
        newAir.mAirSpeedAuto = oldAir.mAirSpeedAuto;
        newAir.mAirMode_Up = oldAir.mAirMode_Up;
        newAir.mAirMode_Auto = oldAir.mAirMode_Auto;
        newAir.mAQSInsideOrOutSideRoot = oldAir.mAQSInsideOrOutSideRoot;
        newAir.mRearLock = oldAir.mRearLock;
        // mWindMode is copied here, while mWindStrongLv follows a few lines later with the
        // seat-heat group.
        newAir.mWindMode = oldAir.mWindMode;

        newAir.mFxpHeat = oldAir.mFxpHeat;
        newAir.mSyncSeatFxp = oldAir.mSyncSeatFxp;
        newAir.mFxpSeatHeatStrongLv = oldAir.mFxpSeatHeatStrongLv;
        newAir.mWindStrongLv = oldAir.mWindStrongLv;
        // Both back power fields are copied, and BACK_POWER_SWITCH compares only the first of
        // them.
        newAir.mBackAirControlState = oldAir.mBackAirControlState;
        newAir.mBackAirState = oldAir.mBackAirState;
        newAir.mBackAirSpeedLevel = oldAir.mBackAirSpeedLevel;
        newAir.mBackSideTemperature = oldAir.mBackSideTemperature;

        newAir.mBackRightSideTemperature = oldAir.mBackRightSideTemperature;
        newAir.mBackLeftSeatHot = oldAir.mBackLeftSeatHot;
        newAir.mBackRightSeatHot = oldAir.mBackRightSeatHot;
        newAir.mBackLeftSeatCold = oldAir.mBackLeftSeatCold;
        newAir.mBackRightSeatCold = oldAir.mBackRightSeatCold;
        newAir.mBackAirMode_Parallel = oldAir.mBackAirMode_Parallel;
        newAir.mBackAirMode_Up = oldAir.mBackAirMode_Up;
        newAir.mBackAirMode_Down = oldAir.mBackAirMode_Down;
        // Numeric and text temperatures are copied together, so on newAir each float stays paired
        // with the string copied beside it.
        newAir.mLeftSideTemperature = oldAir.mLeftSideTemperature;
        newAir.mRightSideTemperature = oldAir.mRightSideTemperature;
        newAir.mStrLeftSideTemperature = oldAir.mStrLeftSideTemperature;
        newAir.mStrRightSideTemperature = oldAir.mStrRightSideTemperature;
        newAir.mStrBackSideTemperature = oldAir.mStrBackSideTemperature;
        newAir.mStrBackRightSideTemperature = oldAir.mStrBackRightSideTemperature;
        newAir.mBackAir_Sync = oldAir.mBackAir_Sync;
        // Massage and lumbar levels are copied, but mSeatAdjust is not.
        newAir.mLeftSeatMassage = oldAir.mLeftSeatMassage;
        newAir.mRightSeatMassage = oldAir.mRightSeatMassage;
        newAir.mLeftSeatLumbar = oldAir.mLeftSeatLumbar;
        newAir.mRightSeatLumbar = oldAir.mRightSeatLumbar;
        //天窗
        newAir.mSunroof = oldAir.mSunroof;
    }

    /**
     * Uses newAcState.mSettingType to choose one field and compares it between the two snapshots.
     * The result starts false and becomes true only in the chosen branches. For most switch codes
     * it is true when the field is equal in both, so a switch that changed gives false. For seat
     * heat and cold levels, BackAirManual, BackAirBlowing, MAX_FRONT, DefaultMode and SmartAC a
     * change gives true. The negative screen codes and any code without a case, including 0, give
     * true outright.
     */
    public static boolean isVoiceCommondAvailable(AirConditionState newAcState, AirConditionState oldAcState){
        boolean isVoiceCommoandAvalable = false;

        // Only the new snapshot's type is read; oldAcState.mSettingType is ignored. A null
        // newAcState always throws here. A null oldAcState throws only in a comparing branch, not
        // for the negative codes or the default branch.
        byte settingType = newAcState.mSettingType;
        switch (settingType){
            // Example: with POWER_SWITCH, old mACSwitch false and new true are unequal, so the
            // result stays false. If both are true, the result is true.
            case SettingType.POWER_SWITCH:
                if(newAcState.mACSwitch == oldAcState.mACSwitch){
                    isVoiceCommoandAvalable = true;
                }
                break;
            // Four labels fall through to one assignment; these screen actions pass without any
            // comparison.
            case SettingType.ENTER_FRONT_AIR:
            case SettingType.ENTER_REAR_AIR:
            case SettingType.AC_CLOSE:
            case SettingType.AC_FULL_SCREEN:
                isVoiceCommoandAvalable = true;
                break;
            case SettingType.AC_MODE:
                if(newAcState.mACMode == oldAcState.mACMode){
                    isVoiceCommoandAvalable = true;
                }
                break;
            case SettingType.AC_MAX:
                if(newAcState.mMaxAc == oldAcState.mMaxAc){
                    isVoiceCommoandAvalable = true;
                }
                break;
            case SettingType.AUTO:
                if(newAcState.mAuto == oldAcState.mAuto){
                    isVoiceCommoandAvalable = true;
                }
                break;
            case SettingType.Front_WindowDefog:
                if(newAcState.mFrontWindowDefog == oldAcState.mFrontWindowDefog){
                    isVoiceCommoandAvalable = true;
                }
                break;
            case  SettingType.BACK_WindowDefog:
                if(newAcState.mBackWindowDefog== oldAcState.mBackWindowDefog){
                    isVoiceCommoandAvalable = true;
                }
                break;

            case SettingType.IN_OUTLOOP:
                if(newAcState.mInsideOrOutSideRoot == oldAcState.mInsideOrOutSideRoot){
                    isVoiceCommoandAvalable = true;
                }
                break;
            case SettingType.SYNC:
                if(newAcState.mSync== oldAcState.mSync){
                    isVoiceCommoandAvalable = true;
                }
                break;
            case SettingType.DUAL:
                if(newAcState.mDual== oldAcState.mDual){
                    isVoiceCommoandAvalable = true;
                }
                break;
            case SettingType.REAR_LOCK:
                if(newAcState.mRearLock == oldAcState.mRearLock){
                    isVoiceCommoandAvalable = true;
                }
                break;
            // CYCLE_AQS compares mInsideOrOutSideAutoControl, not mAQSInsideOrOutSideRoot.
            case SettingType.CYCLE_AQS:
                if(newAcState.mInsideOrOutSideAutoControl == oldAcState.mInsideOrOutSideAutoControl){
                    isVoiceCommoandAvalable = true;
                }
                break;
            case SettingType.UP_WIND:
                if(newAcState.mAirMode_Up == oldAcState.mAirMode_Up){
                    isVoiceCommoandAvalable = true;
                }
                break;
            case SettingType.PARALLEL_WIND:
                if(newAcState.mAirMode_Parallel == oldAcState.mAirMode_Parallel){
                    isVoiceCommoandAvalable = true;
                }
                break;
            case SettingType.DOWN_WIND:

                if(newAcState.mAirMode_Down == oldAcState.mAirMode_Down){
                    isVoiceCommoandAvalable = true;
                }
                break;
            case SettingType.PARALLEL_DOWN_WIND:

                if(newAcState.mAirMode_ParallelDown == oldAcState.mAirMode_ParallelDown){
                    isVoiceCommoandAvalable = true;
                }
                break;
            case SettingType.PARALLEL_UP_WIND:

                if(newAcState.mAirMode_ParallelUp == oldAcState.mAirMode_ParallelUp){
                    isVoiceCommoandAvalable = true;
                }
                break;
            case SettingType.UP_DOWN_WIND:

                if(newAcState.mAirMode_UpDown== oldAcState.mAirMode_UpDown){
                    isVoiceCommoandAvalable = true;
                }
                break;
            case SettingType.PARALLEL_UP_DOWN_WIND:

                if(newAcState.mAirMode_ParallelUpDown== oldAcState.mAirMode_ParallelUpDown){
                    isVoiceCommoandAvalable = true;
                }
                break;
            // Inverted test. Example: old left seat level 0 and new level 2 give 2 != 0, so the
            // result is true; both at 2 give false.
            case SettingType.Left_seat_hot:

                if(newAcState.mLeftSeatHeat != oldAcState.mLeftSeatHeat){
                    isVoiceCommoandAvalable = true;
                }
                break;
            case SettingType.Right_seat_hot:

                if(newAcState.mRightSeatHeat != oldAcState.mRightSeatHeat){
                    isVoiceCommoandAvalable = true;
                }
                break;
            case SettingType.Left_seat_cold:

                if(newAcState.mLeftSeatCold!= oldAcState.mLeftSeatCold){
                    isVoiceCommoandAvalable = true;
                }
                break;
            case SettingType.Right_seat_cold:

                if( newAcState.mRightSeatCold!= oldAcState.mRightSeatCold){
                    isVoiceCommoandAvalable = true;
                }
                break;
            case SettingType.Front_WindowHeat:

                if(newAcState.mFrontWindowHeat == oldAcState.mFrontWindowHeat){
                    isVoiceCommoandAvalable = true;
                }
                break;
            case SettingType.FXP_Heat:

                if(newAcState.mFxpHeat == oldAcState.mFxpHeat){
                    isVoiceCommoandAvalable = true;
                }
                break;
            // Compares mBackAirControlState; mBackAirState is not consulted by any case.
            case SettingType.BACK_POWER_SWITCH:

                if(newAcState.mBackAirControlState== oldAcState.mBackAirControlState){
                    isVoiceCommoandAvalable = true;
                }
                break;
            // BACK_CTRL_LOCK compares mRearCtrl, not mRearLock, which belongs to REAR_LOCK above.
            case SettingType.BACK_CTRL_LOCK:

                if(newAcState.mRearCtrl== oldAcState.mRearCtrl){
                    isVoiceCommoandAvalable = true;
                }
                break;
            case SettingType.BACK_AUTO:

                if(newAcState.mBackAuto== oldAcState.mBackAuto){
                    isVoiceCommoandAvalable = true;
                }
                break;
            case SettingType.BACK_PARALLEL_WIND:

                if(newAcState.mBackAirMode_Parallel== oldAcState.mBackAirMode_Parallel){
                    isVoiceCommoandAvalable = true;
                }
                break;
            case SettingType.BACK_UP_WIND:

                if(newAcState.mBackAirMode_Up== oldAcState.mBackAirMode_Up){
                    isVoiceCommoandAvalable = true;
                }
                break;
            case SettingType.BACK_DOWN_WIND:

                if(newAcState.mBackAirMode_Down== oldAcState.mBackAirMode_Down)
                {
                    isVoiceCommoandAvalable = true;
                }
                break;
            case SettingType.BACK_PARALLEL_DOWN_WIND:

                if(newAcState.mBackAirMode_ParallelDown== oldAcState.mBackAirMode_ParallelDown){
                    isVoiceCommoandAvalable = true;
                }
                break;
            case SettingType.NEGATIVE_ION:

                if(newAcState.mNegativeIon == oldAcState.mNegativeIon){
                    isVoiceCommoandAvalable = true;
                }
                break;
            case SettingType.ECO_MODE:

                if(newAcState.mECONMode == oldAcState.mECONMode){
                    isVoiceCommoandAvalable = true;
                }
                break;
            case SettingType.PTC_SWITCH:
                if(newAcState.mPTCMode == oldAcState.mPTCMode){
                    isVoiceCommoandAvalable = true;
                }
                break;
            case SettingType.SOFT:
                if( newAcState.mSoft == oldAcState.mSoft){
                    isVoiceCommoandAvalable = true;
                }
                break;
            case SettingType.NORMAL:
                if(newAcState.mNormal == oldAcState.mNormal) {
                    isVoiceCommoandAvalable = true;
                }
                break;
            case SettingType.FAST:
                if(newAcState.mFast == oldAcState.mFast){
                    isVoiceCommoandAvalable = true;
                }
                break;
            case SettingType.AIR_FILTRATION:
                if( newAcState.mAirfiltration== oldAcState.mAirfiltration){
                    isVoiceCommoandAvalable = true;
                }
                break;
            case SettingType.CLEAN:
                if(newAcState.mClean == oldAcState.mClean){
                    isVoiceCommoandAvalable = true;
                }
                break;
            case SettingType.SWING:
                if(newAcState.mSwing == oldAcState.mSwing){
                    isVoiceCommoandAvalable = true;

                }
                break;
            // Code 70 compares the back parallel/up/down flag, despite the different word order in
            // the code's name.
            case SettingType.BACK_UP_DOWN_PARALLEL_WIND:
                if( newAcState.mBackAirMode_ParallelUpDown == oldAcState.mBackAirMode_ParallelUpDown){
                    isVoiceCommoandAvalable = true;
                }
                break;
            case SettingType.BACK_UP_DOWN_WIND:
                if(newAcState.mBackAirMode_UpDown == oldAcState.mBackAirMode_UpDown ) {
                    isVoiceCommoandAvalable = true;
                }
                break;
            case SettingType.BACK_PARALLEL_UP_WIND:
                if(newAcState.mBackAirMode_ParallelUp == oldAcState.mBackAirMode_ParallelUp){
                    isVoiceCommoandAvalable = true;
                }
                break;
            case SettingType.BACK_AIR_SYNC:
                if(newAcState.mBackAir_Sync == oldAcState.mBackAir_Sync){
                    isVoiceCommoandAvalable = true;
                }
                break;
            case SettingType.AirMode_Ceiling:
                if(newAcState.mAirMode_Ceiling == oldAcState.mAirMode_Ceiling){
                    isVoiceCommoandAvalable = true;
                }
                break;
            // From here to the default branch every test uses != and so passes only when the value
            // changed.
            case SettingType.BackAirManual:
                if(newAcState.mBackAirManual != oldAcState.mBackAirManual){
                    isVoiceCommoandAvalable = true;
                }
                break;
            case SettingType.BackAirBlowing:

                if(newAcState.mBackAirBlowing != oldAcState.mBackAirBlowing){
                    isVoiceCommoandAvalable = true;
                }
                break;
            // Example: old mMaxFront false and new false give false; a flip to true gives true.
            case SettingType.MAX_FRONT:
                if(newAcState.mMaxFront != oldAcState.mMaxFront){
                    isVoiceCommoandAvalable = true;
                }
                break;
            case SettingType.DefaultMode:
                if(newAcState.mDefaultMode != oldAcState.mDefaultMode){
                    isVoiceCommoandAvalable = true;
                }
                break;
            case SettingType.SmartAC:
                if(newAcState.mSmartAC != oldAcState.mSmartAC){
                    isVoiceCommoandAvalable = true;
                }
                break;
            // Reached by WIND_MODE, the right-side wind codes, the temperature and wind-strength
            // steps, the body controls, any unknown value and the unset 0.
            default:
                isVoiceCommoandAvalable = true;
                break;
        }
        return isVoiceCommoandAvalable;
    }

    /**
     * Private, reached only through CREATOR. Reads values in exactly the order writeToParcel wrote
     * them, because the parcel holds no field names. A boolean byte other than 1 reads as false,
     * so 2 becomes false rather than true.
     */
    private AirConditionState(Parcel in) {
        mACSwitch = ((byte) 1 == in.readByte());
        mACMode = ((byte) 1 == in.readByte());
        mPTCMode = ((byte) 1 == in.readByte());
        mECONMode = ((byte) 1 == in.readByte());
        mAuto = ((byte) 1 == in.readByte());
        mFrontWindowDefog = ((byte) 1 == in.readByte());
        mBackWindowDefog = ((byte) 1 == in.readByte());
        mDual = ((byte) 1 == in.readByte());
        mInsideOrOutSideRoot = ((byte) 1 == in.readByte());
        mMaxAc = ((byte) 1 == in.readByte());
        mAirMode_FrontWindow = ((byte) 1 == in.readByte());
        mAirMode_Parallel = ((byte) 1 == in.readByte());
        mAirMode_Down = ((byte) 1 == in.readByte());
        mAirSpeedLevel = in.readByte();
        mLeftSeatHeat = in.readByte();
        mRightSeatHeat = in.readByte();
        // Floats replace the -1 defaults with the sender's values, so a sender that never set them
        // still delivers -1.
        mLeftSideTemperature = in.readFloat();
        mRightSideTemperature = in.readFloat();
        // readString returns null where null was written, so these fields can be null after
        // unparceling even though they start empty.
        mStrLeftSideTemperature = in.readString();
        mStrRightSideTemperature = in.readString();
        mACAuto = ((byte) 1 == in.readByte());
        mInsideOrOutSideAutoControl = ((byte) 1 == in.readByte());
        mSync =  ((byte) 1 == in.readByte());
        mMaxFront = ((byte) 1 == in.readByte());
        mAirSpeedAuto = ((byte) 1 == in.readByte());
        mAirMode_Up = ((byte) 1 == in.readByte());
        mAirMode_Auto = ((byte) 1 == in.readByte());
        mLeftSeatCold = in.readByte();
        mRightSeatCold = in.readByte();
        mAQSInsideOrOutSideRoot = ((byte) 1 == in.readByte());
        mRearLock = ((byte)1 ==in.readByte());
        // Read between mRearLock and mRearCtrl to match the write position.
        mFrontRowWind = ((byte) 1 == in.readByte());
        mRearCtrl = ((byte) 1 == in.readByte());
        mHandstate = ((byte) 1 == in.readByte());
        mDegreeTemp = in.readByte();
        mOutDegree = in.readByte();
        mBackSideTemperature = in.readByte();
        mStrBackSideTemperature = in.readString();
        // Reversed order, matching the writer: mBackAirMode_Auto first, then mBackAuto.
        mBackAirMode_Auto = ((byte) 1 == in.readByte());
        mBackAuto =((byte)1 == in.readByte());
        mBackAirSpeedAuto = ((byte) 1 == in.readByte());
        mBackAirMode_Up = ((byte) 1 == in.readByte());
        mBackAirMode_Parallel = ((byte) 1 == in.readByte());
        mBackAirMode_Down = ((byte) 1 == in.readByte());
        mBackShowAir = in.readByte();
        mBackAirSpeedLevel = in.readByte();
        mBackAirState = ((byte) 1 == in.readByte());
        mBackLeftSeatHot = in.readByte();
        mBackRightSeatHot = in.readByte();
        mBackLeftSeatCold = in.readByte();
        mBackRightSeatCold = in.readByte();
        mWindMode = in.readByte();
        mACAreaDegree = in.readByte();
        mWindStrongLv = in.readByte();
        // The sender's setting code arrives here, ready for isVoiceCommondAvailable.
        mSettingType = in.readByte();
        // Overwrites the default 7 with the sender's value.
        mAirSpeedLevelMax = in.readByte();
        mNegativeIon = ((byte)1 == in.readByte());
        mBackAirControlState = ((byte)1 == in.readByte());
        mFrontWindowHeat = ((byte)1 == in.readByte());
        mFxpHeat = ((byte)1 == in.readByte());
        mClimate = ((byte)1 == in.readByte());
        mIsClimate = ((byte)1 == in.readByte());
        mAirfiltration = ((byte)1 == in.readByte());
        m3Zone = ((byte)1 == in.readByte());
        mClean = ((byte)1 == in.readByte());

        mCleanValue = in.readByte();
        mSwing = ((byte)1 == in.readByte());
        mSyncSeatFxp = ((byte)1 == in.readByte());
        mFxpSeatHeatStrongLv = in.readByte();
        mAirMode_RightAuto = ((byte)1 == in.readByte());
        mAirMode_RightUp = ((byte)1 == in.readByte());
        mAirMode_RightParallel = ((byte)1 == in.readByte());
        mAirMode_RightDown = ((byte)1 == in.readByte());
        mAirQuality = ((byte)1 == in.readByte());
        mAutoDefog = ((byte)1 == in.readByte());
        mSoft = ((byte)1 == in.readByte());
        mNormal = ((byte)1 == in.readByte());
        mFast = ((byte)1 == in.readByte());
        mAirMode_UpDown = ((byte)1 == in.readByte());
        mAirMode_ParallelDown = ((byte)1 == in.readByte());
        mAirMode_ParallelUp = ((byte)1 == in.readByte());
        mAirMode_ParallelUpDown = ((byte)1 == in.readByte());
        mIon = in.readByte();
        mBackAirMode_UpDown = ((byte)1 == in.readByte());
        mBackAirMode_ParallelDown = ((byte)1 == in.readByte());
        mBackAirMode_ParallelUp = ((byte)1 == in.readByte());
        mBackAirMode_ParallelUpDown = ((byte)1 == in.readByte());
        mBackAir_Sync = ((byte)1 == in.readByte());
        mBackRightSideTemperature = in.readByte();
        // May be null if the sender held null.
        mStrBackRightSideTemperature = in.readString();
        mColdHotBox = in.readByte();
        mForest = ((byte)1== in.readByte());
        mAirMode_Ceiling =((byte)1== in.readByte());
        mLeftSeatMassage = in.readByte();
        mRightSeatMassage = in.readByte();

        mLeftSeatLumbar = in.readByte();
        mRightSeatLumbar = in.readByte();
        mWindModePrevious = in.readByte();
        mWindModeNext = in.readByte();
        mBackAirManual = in.readByte();
        mBackAirBlowing = ((byte)1 == in.readByte());
        mDefaultMode = in.readByte();
        mSmartAC = in.readByte();
        mRapidHot = ((byte) 1 == in.readByte());
        mComfortable = ((byte) 1 == in.readByte());
        mRapidCold = ((byte) 1 == in.readByte());
        mSunroof = ((byte) 1 == in.readByte());
        // Read as a raw byte, so a sender's -1 stays -1 rather than becoming a boolean.
        mAirMode_Right = in.readByte();
        mAirMode_RightUpDown = ((byte) 1 == in.readByte());
        mAirMode_RightParallelDown = ((byte) 1 == in.readByte());
        mAirMode_RightParallelUp = ((byte) 1 == in.readByte());
        mAirMode_RightParallelUpDown = ((byte) 1 == in.readByte());
        mBackDual = ((byte) 1 == in.readByte());
        // Final read, paired with the final write of mSeatAdjust.
        mSeatAdjust = ((byte) 1 == in.readByte());

    }

    /**
     * Android's Parcelable machinery looks up this static CREATOR field to rebuild instances.
     * createFromParcel hands the parcel to the private constructor.
     */
    public static final Creator<AirConditionState> CREATOR = new Creator<AirConditionState>() {
        @Override
        public AirConditionState createFromParcel(Parcel in) {
            return new AirConditionState(in);
        }

        @Override
        public AirConditionState[] newArray(int size) {
            // Returns an array of the given size whose slots are all null; a negative size throws
            // NegativeArraySizeException.
            return new AirConditionState[size];
        }
    };
}
