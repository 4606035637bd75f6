/*
 * Holds only static constants, in separate groups: byte codes for sources with a front/back type
 * and an audio/video property, Android package and activity class names, int app ids, and byte
 * codes for exit and key-handling modes. The class declares no methods. Several groups reuse the
 * same small numbers: 0 is SOURCE_ANDROID, SOURCE_TYPE_FRONT, SOURCE_PROPERTY_NONE and
 * APP_EXIT_MODE_LAUNCHER. A value therefore has meaning only inside the group it was taken from.
 * Source codes, app ids and package or class strings are independent schemes, and nothing here
 * maps one onto another.
 */
package com.fentavan.kernel.source;

/**
 * Not final and given only the implicit public constructor, so it can be instantiated or
 * subclassed even though every member is static.
 */
public class SourceConstant {
	/**
	 * A static final compile-time constant, so javac inlines it into every class that reads it,
	 * and changing it needs those classes recompiled too.
	 */
	public static final boolean DEBUG = true;
	// get source type
	public static final byte SOURCE_TYPE_FRONT = 0;
	/**
	 * Front and back are 0 and 1, the same values as SOURCE_PROPERTY_NONE and AUDIO and as
	 * SOURCE_ANDROID and SOURCE_DVD, so a bare byte does not reveal its group.
	 */
	public static final byte SOURCE_TYPE_BACK = 1;
	// source property
	public static final byte SOURCE_PROPERTY_NONE = 0;
	public static final byte SOURCE_PROPERTY_AUDIO = 1;
	public static final byte SOURCE_PROPERTY_VIDEO = 2;
	/**
	 * 3 is the bitwise OR of AUDIO (1) and VIDEO (2), so (p & SOURCE_PROPERTY_VIDEO) != 0 is true
	 * for both VIDEO and AUDIO_VIDEO, while NONE (0) fails both bit tests.
	 */
	public static final byte SOURCE_PROPERTY_AUDIO_VIDEO = 3;

	public static final byte SOURCE_AUX = 0x07;// (7)aux
	public static final byte SOURCE_DVR = 0x08;// (8)dvr
	public static final byte SOURCE_DVD_SD = 0x09;// (9)dvd sd
	public static final byte SOURCE_DVD_USB = 0x0A;// (10)dvd usb
	public static final byte SOURCE_CAN_USB = 0x0B;// (11)canbus usb
	public static final byte SOURCE_CAN_MEDIABOX = 0x0C;// (12)canbus mediabox
	public static final byte SOURCE_CAN_SYNC = 0x0D;// (13)canbus sync
	
	public static final byte SOURCE_CAN_RADIO = 0x0E;// (14)canbus radio
	public static final byte SOURCE_CAN_ONSTAR_PHONE = 0x0F;// (15)canbus onstar phone
	public static final byte SOURCE_CAN_BT_AUDIO = 0x10;// (16)canbus bt
	public static final byte SOURCE_MP5 = 0x11;// (17)MP5
	public static final byte SOURCE_CAN_CD = 0x12;// (18)CAN CD
	public static final byte SOURCE_CAN_CDC = 0x13;// (19)CanBus CDC
	public static final byte SOURCE_CAN_AUX = 0x14;// (20)CanBus AUX
	public static final byte SOURCE_BT_AUDIO = 0x15;// (21)BT
	public static final byte SOURCE_MHL = 0x16;// (22)MHL
	/**
	 * Codes 0x17 to 0x19 and 0x1B to 0x1F have no constant, so a range check such as code <=
	 * SOURCE_TV_AUX also admits unnamed values.
	 */
	public static final byte SOURCE_AUX_REAR = 0x1A;// (26)AUX rear
	public static final byte SOURCE_TV_AUX = 0x21;// (33)TV AUX
	/**
	 * Values above 0x7F need the (byte) cast and are stored negative, so comparing this byte with
	 * the int literal 0xD0 is false; mask with & 0xFF first to get 208.
	 */
	public static final byte SOURCE_FISRT_BOOT = (byte) 0xD0;// (-48)
	/**
	 * As a byte this reads -1, while APPID_OTHER is the int 255; they share a bit pattern, but ==
	 * between them is false because the byte widens to -1.
	 */
	public static final byte SOURCE_OTHER = (byte) 0xff;// (-1)
	public static final byte SOURCE_NAVI = 0x20;// (32)navi
	/**
	 * Source codes do not line up with app ids: SOURCE_DVD is 1 but APPID_DVD is 5, and
	 * SOURCE_RADIO is 4 but APPID_RADIO is 8.
	 */
	public static final byte SOURCE_ANDROID = 0x00;
	public static final byte SOURCE_DVD = 0x01;
	public static final byte SOURCE_IPOD = 0x02;
	public static final byte SOURCE_CDC = 0x03;
	public static final byte SOURCE_RADIO = 0x04;
	public static final byte SOURCE_TV = 0x05;
	public static final byte SOURCE_TPMS = 0x06;
	// background music
	public static final byte SOURCE_MUSIC = (byte) 0x80;
	public static final byte SOURCE_BT = (byte) 0x83;
	public static final byte SOURCE_VIDEO = (byte) 0x81;

	/* app package */
	public static final String PACKAGE_CAN_BT_AUDIO = "com.fentavan.can.bt.music";
	public static final String PACKAGE_CAN_AUX = "com.fentavan.can.auxin";
	public static final String PACKAGE_CAN_CDC = "com.fentavan.can.cdc";
	public static final String PACKAGE_CAN_CD = "com.fentavan.can.cd";
	public static final String PACKAGE_BT_MUISC = "com.fentavan.bt.music";
	/**
	 * PACKAGE_AUX is a string prefix of PACKAGE_AUX_REAR, as PACKAGE_DVD is of PACKAGE_DVD_SD and
	 * PACKAGE_DVD_USB, so matching with startsWith instead of equals would confuse them.
	 */
	public static final String PACKAGE_AUX = "com.fentavan.auxin";
	public static final String PACKAGE_CAMERA = "com.fentavan.camera";
	public static final String PACKAGE_CAN_SETTING = "com.fentavan.can.setting";
	public static final String PACKAGE_CAN_SYNC = "com.fentavan.can.sync";
	public static final String PACKAGE_CAN_MEDIABOX = "com.fentavan.can.mediabox";
	public static final String PACKAGE_CAN_ONSTAR_PHONE = "com.fentavan.can.onstar.phone";
	public static final String PACKAGE_CAN_RADIO = "com.fentavan.can.radio";
	public static final String PACKAGE_CAN_USB = "com.fentavan.can.usb";
	public static final String PACKAGE_DVR = "com.fentavan.dvr";
	public static final String PACKAGE_MUSIC = "com.fentavan.android.music.ui";
	public static final String PACKAGE_VIDEO = "com.fentavan.android.video.ui";
	public static final String PACKAGE_BT = "com.fentavan.android.phone";
	public static final String PACKAGE_TV = "com.fentavan.cmmb";
	public static final String PACKAGE_NWD_PHONE = "com.fentavan.phone";
	public static final String PACKAGE_RADIO = "com.fentavan.radio";
	public static final String PACKAGE_LAUNCHER = "com.android.launcher";
	public static final String PACKAGE_CDC = "com.fentavan.cdc";
	public static final String PACKAGE_IPOD = "com.fentavan.usb.ipod";
	public static final String PACKAGE_DVD = "com.fentavan.dvd";
	public static final String PACKAGE_DVD_SD = "com.fentavan.dvd.sd";
	public static final String PACKAGE_DVD_USB = "com.fentavan.dvd.usb";
	public static final String PACKAGE_PHONE = "com.android.phone";
	public static final String PACKAGE_GPS = "com.fentavan.gps";
	public static final String PACKAGE_TPMS = "com.fentavan.tpms";
	public static final String PACKAGE_TSCALIBRATION = "org.zeroxlab.util.tscal";
	public static final String PACKAGE_SCREEN_PROTECT = "com.android.screen.protect";
	public static final String PACKAGE_CAR_SETTING = "com.android.car.setting";
	public static final String PACKAGE_VOICE_SEARCH_XUNFEI = "com.iflytek.viafly";
	public static final String PACKAGE_WIRELESS_CONNECT = "com.fentavan.wireless";
	public static final String PACKAGE_USBLINK = "com.ns.carphone.usblink";
	/**
	 * PACKAGE_MHL is likewise a prefix of PACKAGE_USBLINK, and both class names end in
	 * ConnectActivity, so only the full strings set them apart.
	 */
	public static final String PACKAGE_MHL = "com.ns.carphone";
	/**
	 * These three constants hold the same package string, so a lookup by package alone cannot tell
	 * them apart; their CLASS_ constants do.
	 */
	public static final String PACKAGE_DATATIME_SETTING = "com.android.settings";
	public static final String PACKAGE_AUDIO_SETTING = "com.android.settings";
	public static final String PACKAGE_SETTING = "com.android.settings";
	public static final String PACKAGE_AUX_REAR = "com.fentavan.auxin.rear";
	public static final String PACKAGE_MP5 = "com.fentavan.mp5";

	/* app class */
	public static final String CLASS_AUX = "com.fentavan.auxin.AUXActivity";
	public static final String CLASS_CAN_MEDIABOX = "com.fentavan.can.mediabox.MediaBoxActivity";
	public static final String CLASS_CAN_RADIO = "com.fentavan.can.radio.RadioActivity";
	public static final String CLASS_CAN_SYNC = "com.fentavan.can.sync.SyncActivity";
	public static final String CLASS_CAN_ONSTAR_PHONE = "com.fentavan.can.onstar.phone.OnStarPhoneActivity";
	public static final String CLASS_CAN_SETTING = "com.fentavan.can.setting.SettingActivity";
	public static final String CLASS_CAN_CDC = "com.fentavan.can.cdc.CDCActivity";
	public static final String CLASS_CAN_CD = "com.fentavan.can.cd.CDActivity";
	public static final String CLASS_CAN_BT_AUDIO = "com.fentavan.can.bt.music.BtMusicActivity";
	public static final String CLASS_CAN_AUX = "com.fentavan.can.auxin.AuxActivity";
	public static final String CLASS_CAN_USB = "com.fentavan.can.usb.USBActivity";
	public static final String CLASS_BT = "com.fentavan.android.phone.StartBT";
	/**
	 * CLASS_TV, CLASS_CAMERA, CLASS_AUX and CLASS_AUX_REAR all end in AUXActivity, so only the
	 * package part of each string distinguishes them.
	 */
	public static final String CLASS_TV = "com.fentavan.cmmb.AUXActivity";
	public static final String CLASS_NWD_PHONE = "com.fentavan.phone.PhoneActivity";
	public static final String CLASS_RADIO = "com.fentavan.radio.RadioActivity";
	public static final String CLASS_LAUNCHER = "com.android.launcher2.Launcher";
	public static final String CLASS_CDC = "com.fentavan.cdc.CDCActivity";
	public static final String CLASS_IPOD = "com.fentavan.usb.ipod.IPODActivity";
	public static final String CLASS_DVD = "com.fentavan.dvd.DVDActivity";
	public static final String CLASS_DVD_SD = "com.fentavan.dvd.sd.SDActivity";
	public static final String CLASS_DVD_USB = "com.fentavan.dvd.usb.USBActivity";
	public static final String CLASS_PHONE = "com.android.phone.MainCallPad";
	public static final String CLASS_GPS = "";
	public static final String CLASS_TPMS = "com.fentavan.tpms.TPMSActivity";
	public static final String CLASS_VOICE_SEARCH_XUNFEI = "com.iflytek.viafly.Home";
	public static final String CLASS_MUSIC = "com.fentavan.android.music.ui.MusicBrowserActivity";
	public static final String CLASS_VIDEO = "com.fentavan.android.video.ui.VideoCoverActivity";
	public static final String CLASS_WIRELESS_CONNECT = "com.fentavan.wireless.WirelessConnectActivity";
	public static final String CLASS_TSCALIBRATION = "org.zeroxlab.util.tscal.TSCalibration";
	public static final String CLASS_SCREEN_PROTECT = "com.android.screen.protect.ScreenProtectActivity";
	/**
	 * The $ is the separator in a nested class's binary name, which is the form this string uses;
	 * a dot in its place would not match that binary name.
	 */
	public static final String CLASS_DATATIME_SETTING = "com.android.settings.Settings$DateTimeSettingsActivity";
	public static final String CLASS_USBLINK = "com.ns.carphone.usblink.ConnectActivity";
	public static final String CLASS_DVR = "com.fentavan.dvr.DVRActivity";
	public static final String CLASS_MHL = "com.ns.carphone.ConnectActivity";
	public static final String CLASS_CAMERA = "com.fentavan.camera.AUXActivity";
	public static final String CLASS_SETTING = "com.android.settings.Settings";
	public static final String CLASS_AUDIO_SETTING = "com.android.settings.Settings$AudioSettingActivity";
	public static final String CLASS_AUX_REAR = "com.fentavan.auxin.rear.AUXActivity";
	public static final String CLASS_BT_MUSIC = "com.fentavan.bt.music.BTMusicActivity";
	public static final String CLASS_CAR_SETTING = "com.android.car.setting.SettingActivity";
	public static final String CLASS_MP5 = "com.fentavan.mp5.MP5Activity";

	/**
	 * App ids are ints: 0x01 to 0x13 run without gaps, 26 to 31 are written in decimal, 0xE3 to
	 * 0xEF are all taken, then 0xFC to 0xFE and 255, so every id fits in an unsigned byte.
	 */
	public static final int APPID_GPS = 0x01;
	public static final int APPID_MUSIC = 0x02;
	public static final int APPID_VIDEO = 0x03;
	public static final int APPID_LAUNCHER = 0x04;
	public static final int APPID_DVD = 0x05;
	public static final int APPID_IPOD = 0x06;
	public static final int APPID_CDC = 0x07;
	public static final int APPID_RADIO = 0x08;
	public static final int APPID_AUX = 0x09;
	public static final int APPID_BT = 0x0a;
	public static final int APPID_TV = 0x0b;
	public static final int APPID_TPMS = 0x0c;
	public static final int APPID_CAMERA = 0x0d;
	public static final int APPID_SETTING = 0x0e;
	public static final int APPID_BT_MUSIC = 0x0f;
	public static final int APPID_DVD_SD = 0x10;
	public static final int APPID_DVD_USB = 0x11;
	public static final int APPID_DVR = 0x12;
	public static final int APPID_PHONE = 0x13;
	/**
	 * Cast to byte, ids at 0x80 or above read back negative: 0xFE becomes -2, the same value as
	 * KEYAPPLICATION_EXIT_MODE_SENDKEY, so (b & 0xFF) is needed to recover 254.
	 */
	public static final int APPID_VOICE_SEARCH = 0xfe;
	public static final int APPID_DATATIME_SETTING = 0xfd;
	public static final int APPID_AUDIO_SETTING = 0xfc;
	public static final int APPID_USBLINK = 0xe3;
	public static final int APPID_MHL = 0xe4;
	public static final int APPID_CAN_CDC = 0xe6;
	public static final int APPID_CAN_CD = 0xe7;
	public static final int APPID_CAN_BT_AUDIO = 0xe9;
	public static final int APPID_MP5 = 0xe8;
	public static final int APPID_CAN_AUX = 0xe5;
	public static final int APPID_CAN_USB = 0xef;
	
	public static final int APPID_CAN_RADIO = 0xeb;
	public static final int APPID_CAN_SETTING = 0xec;
	public static final int APPID_CAN_SYNC = 0xed;
	public static final int APPID_CAN_MEDIABOX = 0xee;
	public static final int APPID_CAN_ONSTAR_PHONE = 0xea;

	public static final int APPID_TSCALIBRATION = 28;
	public static final int APPID_SCREEN_PROTECT = 27;
	public static final int APPID_CAR_SETTING = 26;
	public static final int APPID_NWD_PHONE = 29;
	public static final int APPID_WIRELESS_CONNECT = 30;
	public static final int APPID_AUX_REAR = 31;
	/**
	 * 255 is 0xFF, one above APPID_VOICE_SEARCH and the largest value an unsigned byte holds.
	 */
	public static final int APPID_OTHER = 255;
	// app exit mode
	public static final byte APP_EXIT_MODE_LAUNCHER = 0;
	public static final byte APP_EXIT_MODE_LASTSOURCE = 1;
	public static final byte APP_EXIT_MODE_LASTAPP = 2;
	
	/*Key Instruction Display*/
    public static final byte KEYTYPE_PANEL = 0;//Panel key
    public static final byte KEYTYPE_REMOTE_CONTROL = 1;//Remote Control
    public static final byte KEYTYPE_STEERING = 2;//Steering
	public static final byte KEYAPPLICATION_START_MODE_SINGLE = 0;//Single function
    public static final byte KEYAPPLICATION_START_MODE_ITERATION = 1;//iterations
    public static final byte KEYAPPLICATION_START_MODE_LOOP = 2;//loop
    /**
     * -1 and -2 lie outside the 0 to 2 range, so mode >= 0 separates the launcher, last-source and
     * last-app targets from the no-action and send-key cases.
     */
    public static final byte KEYAPPLICATION_EXIT_MODE_NONE = -1;//No exit action
    public static final byte KEYAPPLICATION_EXIT_MODE_LAUNCHER = 0;//Back to desktop
    public static final byte KEYAPPLICATION_EXIT_MODE_LASTSOURCE = 1;//Return to the last source
    public static final byte KEYAPPLICATION_EXIT_MODE_LASTAPP = 2;//Back to the last application
    public static final byte KEYAPPLICATION_EXIT_MODE_SENDKEY = -2;//Send key value
	
	
}
