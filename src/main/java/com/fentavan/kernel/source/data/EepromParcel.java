/*
 * Holds two byte blocks read from a raw data array, one for language and one for features, and
 * answers mask queries against them. The public constructor walks the array from a given offset,
 * where each block is a length byte followed by that many data bytes. It copies both blocks and
 * writes selected bytes into a settings table through SettingTableKey. The object is passed across
 * processes as a Parcelable, and the Parcel round trip carries only the two arrays. The int
 * constants are masks for isLanguageOpen and isFeatureOpen.
 */
package com.fentavan.kernel.source.data;

import android.content.ContentResolver;
import android.os.Parcel;
import android.os.Parcelable;

import com.fentavan.kernel.source.SettingTableKey;

@Deprecated
public class EepromParcel implements Parcelable{


    /**
     * Rebuilds instances through the private Parcel constructor, which reads the arrays back in
     * the same order writeToParcel wrote them.
     */
    public static final Parcelable.Creator<EepromParcel> CREATOR = new Parcelable.Creator<EepromParcel>() {
		public EepromParcel createFromParcel(Parcel in) {
			return new EepromParcel(in);
		}

		public EepromParcel[] newArray(int size) {
			return new EepromParcel[size];
		}
	};
	
	/**
	 * Feature flag bytes; the mask constants index into this array by their high 16 bits.
	 */
	private byte[] mFeatureData;
	/**
	 * Byte 0 is returned as the current language, and the language masks all test byte 1.
	 */
	private byte[] mLanguageData;
	public int describeContents() {
		return 0;
	}
	/**
	 * Example: if data from depOffset is [2, a, b, 3, x, y, z], the language block is [a, b] and
	 * depOffset moves to depOffset+3. The feature block is then [x, y, z], and keys
	 * mcu_feature_data_3 to _7 are written as 0. The array must hold both length bytes and their
	 * data, or arraycopy throws.
	 */
	public EepromParcel(ContentResolver cr,byte[] data, int depOffset){
		byte languageDataLength = data[depOffset];
		mLanguageData = new byte[languageDataLength];
		System.arraycopy(data, depOffset+1, mLanguageData, 0, mLanguageData.length);
		// Only language byte 1 is stored, which is the byte the language masks test.
		SettingTableKey.writeDataToTable(cr, "mcu_language_data_1", getValue(mLanguageData, 1));
		// Skips the language length byte plus its data, so depOffset now points at the feature
		// length byte.
		depOffset += (1+languageDataLength);
		int featureDataLength = data[depOffset];
		mFeatureData = new byte[featureDataLength];
		System.arraycopy(data, depOffset+1, mFeatureData, 0, mFeatureData.length);
		SettingTableKey.writeDataToTable(cr, "mcu_feature_data_0", getValue(mFeatureData, 0));
		SettingTableKey.writeDataToTable(cr, "mcu_feature_data_1", getValue(mFeatureData, 1));
		SettingTableKey.writeDataToTable(cr, "mcu_feature_data_2", getValue(mFeatureData, 2));
		SettingTableKey.writeDataToTable(cr, "mcu_feature_data_3", getValue(mFeatureData, 3));
		SettingTableKey.writeDataToTable(cr, "mcu_feature_data_4", getValue(mFeatureData, 4));
		SettingTableKey.writeDataToTable(cr, "mcu_feature_data_5", getValue(mFeatureData, 5));
		SettingTableKey.writeDataToTable(cr, "mcu_feature_data_6", getValue(mFeatureData, 6));
		SettingTableKey.writeDataToTable(cr, "mcu_feature_data_7", getValue(mFeatureData, 7));
	}
	
	private EepromParcel(Parcel in) {
		readFromParcel(in);
	}

	/**
	 * Returns 0 for an index outside the array, so a short block still writes every settings key.
	 */
	private byte getValue(byte[] data, int index){
		byte res = 0;
		 if(index>=0 && index<data.length){
			 res = data[index];
		 }
		 return res;
     }
	

	
	/**
	 * Throws ArrayIndexOutOfBoundsException if the language block is empty.
	 */
	public byte getCurrentLanguage(){
	     return mLanguageData[0];
	 }
	
	public boolean isLanguageOpen(int mask){
		return isOpen(mLanguageData, mask);
	}
	
	public boolean isFeatureOpen(int mask){
		return isOpen(mFeatureData, mask);
	}
	
	/**
	 * Total number of data bytes held, not counting the two length bytes.
	 */
	public int getCount(){
		return mLanguageData.length + mFeatureData.length;
	}
	
	
	@Override
	public void writeToParcel(Parcel dest, int arg1) {
		// Language is written before features, and readFromParcel must read them back in this
		// order.
		dest.writeByteArray(mLanguageData);
		dest.writeByteArray(mFeatureData);
	}
	
	private void readFromParcel(Parcel in) {
		mLanguageData = in.createByteArray();
		mFeatureData = in.createByteArray();
	}
	
	/**
	 * The high 16 bits of the mask select the byte, the low 16 bits the bits within it.
	 */
	private boolean isOpen(byte[] data, int mask){
		// Example: FEATURE_CAN_SETTING 0x50080 tests byte 5 against bit 0x80. The byte
		// sign-extends to -128, and -128 & 0x80 is nonzero, so the result is true. An index past
		// the end of the array gives false instead of throwing.
		return data.length > mask>>16 ? ((data[mask>>16] & (0x0000ffff&mask)) != 0) : false;
	}
	
	/**
	 * 英语
	 */
	public  static final int LANGUAGE_ENGLISH = 0x10001;
	/**
	 * 中文
	 */
	public static final int   LANGUAGE_CHINA =  0x10002;
	/**
	 * 台湾
	 */
	public static final int  LANGUAGE_TAIWAN =  0x10004;
	/**
	 * 德语
	 */
	public static final int   LANGUAGE_GE   =  0x10008;
	/**
	 * 西班牙
	 */
	public static final int   LANGUAGE_SP   =  0x10020;
	/**
	 * 法国
	 */
	public static final int   LANGUAGE_FR   =  0x10010;
	/**
	 * 荷兰
	 */
	public static final int   LANGUAGE_NE   =  0x10040;
	/**
	 * 匈牙利
	 */
	public static final int   LANGUAGE_HU   =  0x10080;
	/**
	 * DVD
	 */
	public final static int FEATURE_DVD_USB = 0x00000010;
    /**
     * These share byte 0 with FEATURE_DVD_USB and use bits 0x20 and 0x40.
     */
    public final static int FEATURE_DVD_SD = 0x00000020;
    public final static int FEATURE_DVD_DISK = 0x00000040;
    /**
     * 收音机
     */
    public final static int FEATURE_RADIO = 0x00000080;
    /**
     * 数字电视
     */
    public final static int FEATURE_DTV = 0x00000001;
    /**
     * ATV
     */
    public final static int FEATURE_ATV = 0x00000004;
    /**
     * AUX
     */ 
    public final static int FEATURE_AUX = 0x00000008;
	/**
     * 数字广播
     */
    public final static int FEATURE_DAB = 0x00010040;
    /**
     * 车载CD
     */
    public final static int FEATURE_CDC = 0x00010004;
    /**
     * 虚拟CD
     */
    public final static int FEATURE_VIR_CDC = 0x00010001;
    /**
     * 蓝牙
     */
    public final static int FEATURE_BT = 0x00010020;
    /**
     * GPS
     */
    public final static int FEATURE_GPS = 0x00010010;
    /**
     * 卫视电视
     */
    public final static int FEATURE_SAT = 0x00010008;
    /**
     * 照相机
     */
    public final static int FEATURE_CAMERA = 0x00010002;
    /**
     * TOUCH_ADJUST 触摸校正
     */
    public final static int FEATURE_TOUCH_ADJUST = 0x00040008;
    
    /**
     * Both test byte 4, using bits 0x10 and 0x20.
     */
    public final static int FEATURE_DVR = 0x00040010;
    public final static int FEATURE_DVR_SETTING = 0x00040020;
    
    /**
     * IPOD
     */
    public final static int FEATURE_IPOD = 0x00000002;
    /**
     * GPS 监视器
     */
    public final static int FEATURE_GPS_MONITOR = 0x00040001;
    /**
     * HDRADIO
     */
    public final static int FEATURE_HDRADIO = 0x00020001;
    /**
     * BACK_MANAGER
     */
    public final static int FEATURE_BACK_MANAGER = 0x00020002;
    /**
     * DEOG 电子狗功能
     */
    public final static int FEATURE_E_DOG = 0x00020004;
    /**
     * BACKCAR_RADAR 倒车雷达
     */
    public final static int FEATURE_BACKCAR_RADAR = 0x00020008;
    /**
     * BACKLIGTH_SETTING 背光设置
     */
    public final static int FEATURE_BACK_LIGTH_SETTING = 0x00030001;
    /**
     * FACTORY_SETTING 工厂模式
     */
    public final static int FEATURE_FACTORY_SETTING = 0x00030008;
    /**
     * GPS_SETTING  定位设置
     */
    public final static int FEATURE_GPS_SETTING = 0x00030002;
    /**
     * VIDEO_SETTING 显像设置
     */
    public final static int FEATURE_VIDEO_SETTING = 0x00030004;
    /**
     * CAN_SETTING CAN设置
     */
    public final static int FEATURE_CAN_SETTING = 0x00050080;
    /**
     * LANGUAGE_SETTING 语言设置
     */
    public final static int FEATURE_LANGUAGE_SETTING = 0x00030020;
    /**
     * STEERING_WHEEL_SETTING 方向盘设置
     */
    public final static int FEATURE_STEERING_WHEEL_SETTING = 0x00030040;
    /**
     * TRI_COLOR_LIGHT_SETTING
     */
    public final static int FEATURE_TRI_COLOR_LIGHT_SETTING = 0x00030080;
    /**
     * TIME_SETTING
     */
    public final static int FEATURE_TIME_SETTING = 0x00030010;

    /**
     * SETTING 前台设置
     */
    public final static int FEATURE_SETTING = 0x00020020;
    /**
     * SYSTEM_SETTING 后台设置
     */
    public final static int FEATURE_SYSTEM_SETTING = 0x00020080;


    /**
     * WALLPAPER 壁纸
     */
    public final static int FEATURE_WALLPAPER = 0x00040004;
    /**
     * FEATURE_LOGO
     */
    public final static int FEATURE_LOGO = 0x00040002;
    /**
     * FEATURE_AUDIO_SETTING
     */
    public final static int FEATURE_AUDIO_SETTING = 0x00020040;

    /**
     * TMPS
     */
    public final static int FEATURE_TMPS = 0x00020010;
    /**
     * AUX2
     */
    public final static int FEATURE_AUX2 = 0x00010080;

    /**
     * The CAN masks all test byte 5, the same byte as FEATURE_CAN_SETTING, each with its own bit.
     */
    public final static int FEATURE_CAN_CD = 0x00050004;
    public final static int FEATURE_CAN_RADIO = 0x00050008;
    public final static int FEATURE_CAN_USB = 0x00050001;
    public final static int FEATURE_CAN_IPOD = 0x00050002;
    /**
     * FEATURE_CAN_GPS 原车GPS
     */
    public final static int FEATURE_CAN_GPS = 0x00050010;
    /**
     * FEATURE_CAN_BT  原车蓝牙
     */
    public final static int FEATURE_CAN_BT = 0x00050020;
    /**
     * Bit 0x40 of byte 5, which makes byte 7 the highest index any mask here reaches.
     */
    public static final int FEATURE_CAN_ONSTAR = 0x00050040;
}
