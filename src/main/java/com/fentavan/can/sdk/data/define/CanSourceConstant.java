/*
 * Holds two sets of integer codes, APPID_ values and SOURCE_ values, plus a list of the app IDs
 * counted as sources, media source bytes and radio band indexes. Some codes share a value: APPID
 * 237 and 239 and SOURCE 0 each appear under two names, so a switch cannot use both names of a
 * pair as case labels.
 */
package com.fentavan.can.sdk.data.define;

public class CanSourceConstant {

	public static final int APPID_NAVI_GPS=1;
	public static final int APPID_MUSIC=2;
	public static final int APPID_VIDEO=3;
	public static final int APPID_ANDROID_LAUNCHER=4;

	public static final int APPID_DVD=5;
	public static final int APPID_IPOD=6;
	public static final int APPID_RADIO=8;
	public static final int APPID_AUX=9;
	public static final int APPID_BT=10;
	public static final int APPID_TV=11;

	public static final int APPID_BT_MUSIC=15;
	public static final int APPID_DVR=18;
	public static final int APPID_CAR_SETTING=252;
	public static final int APPID_SETTING=14;
	public static final int APPID_THIRD_PART_0 = 237;
	public static final int APPID_THIRD_PART_1 = 238;
	public static final int APPID_THIRD_PART_2 = 239;

	public static final int APPID_CAN_USB=239;
	public static final int APPID_CAN_CD=231;
	public static final int APPID_CAN_AUX=229;
	public static final int APPID_CAN_SYNC=237;
	public static final int APPID_CAN_RADIO=235;
	public static final int APPID_CAN_ONSTAR_PHONE=234;
	public static final int APPID_CAN_BT_AUDIO=233;
	public static final int APPID_AUX_REAR = 31;
	public static final int APPID_VOICE_SEARCH= 254;
	public static final int APPID_OTHER=255;

	public static final int SOURCE_APP_OUT=0;
	public static final int SOURCE_DVD=1;
	public static final int SOURCE_IPOD=2;
	public static final int SOURCE_RADIO=4;
	public static final int SOURCE_TV=5;
	public static final int SOURCE_DVR=8;
	public static final int SOURCE_AUX=7;
	public static final int SOURCE_CAN_USB=11;
	public static final int SOURCE_CAN_SYNC=13;
	public static final int SOURCE_CAN_CD=18;

	public static final int SOURCE_BT_MUSIC=21;
	/**
	 * The (byte) cast sign-extends 0x83 to -125 in this int, so comparisons must use -125 or the
	 * same cast, not 131. SOURCE_MUSIC and SOURCE_VIDEO likewise become -128 and -127.
	 */
	public static final int SOURCE_BT=(byte)0x83;
	public static final int SOURCE_CAN_BT_AUDIO=16;
	public static final int SOURCE_CAN_ORIGINAL_CAR=240;
	public static final int SOURCE_POWER_OFF=255;
	public static final int SOURCE_POWER_ON=239;
	public static final int SOURCE_AUX_REAR = 26;
	public static final int SOURCE_CAN_RADIO = 14;

	public static final int SOURCE_NAVI_GPS=32;
	public static final int SOURCE_MUSIC=(byte)0x80;
	public static final int SOURCE_VIDEO=(byte)0x81;

	public static final int SOURCE_CAN_AUX=20;
	public static final int SOURCE_ANDROID=0;

	/**
	 * The 19 entries follow no numeric order, so a membership test needs a linear scan.
	 * APPID_NAVI_GPS, APPID_CAN_CD, APPID_CAN_AUX and APPID_VOICE_SEARCH are absent, but the
	 * third-party IDs 237 and 239 still match through APPID_CAN_SYNC and APPID_CAN_USB.
	 */
	public static final int CAN_SOURCE_APPIDS[]={
		APPID_MUSIC,
		APPID_VIDEO,
		APPID_DVD,
		APPID_IPOD,
		APPID_RADIO,
		APPID_AUX,
		APPID_BT,
		APPID_TV,
		APPID_BT_MUSIC,
		APPID_CAN_USB,
		APPID_CAN_SYNC,
		APPID_CAN_RADIO,
		APPID_CAN_ONSTAR_PHONE,
		APPID_CAN_BT_AUDIO,
		APPID_AUX_REAR,
		APPID_OTHER,
		APPID_DVR,
		APPID_CAR_SETTING,
		APPID_SETTING
	};

	/**
	 * MEDIA_SRC_TYPE_OTHER is -1, outside the 0 to 3 run of the other types.
	 */
	public interface MediaSource {
		static final byte MEDIA_SRC_IN = 0;
		static final byte MEDIA_SRC_OUT = 1;

		static final byte MEDIA_SRC_TYPE_MUSIC = 0;
		static final byte MEDIA_SRC_TYPE_VIDEO = 1;
		static final byte MEDIA_SRC_TYPE_BTMUSIC = 2;
		static final byte MEDIA_SRC_TYPE_BT = 3;
		static final byte MEDIA_SRC_TYPE_OTHER = (byte)-1;
	}

	public static final class BandType {
		/**
		 * Band indexes run 0 to 8 in declaration order, three each for FM, AM and FML.
		 */
		public final static byte FM1 = 0, FM2 = 1, FM3 = 2, AM1 = 3, AM2 = 4, AM3 = 5, FML1 = 6, FML2 = 7, FML3 = 8;
	}

}
