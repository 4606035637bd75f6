/*
 * Holds the shared constants of the HD link code: string keys, the service action, profile IDs,
 * connection states and results, HID event codes and consumer-usage bit masks.
 */
package com.bt.hd.link;

public class HDLinkConstant {

  /**
   * Byte codes for key and touch events. The cast stores values above 0x7f as negative bytes, so
   * 0xe0 is held as -32, and comparisons need a byte on both sides.
   */
  public static interface HIDKeyAndTouchEvent {
    public static final byte KEY_EVENT_DOWN = (byte) 0xe0;
    public static final byte KEY_EVENT_UP = (byte) 0xe1;
    public static final byte TOUCH_EVENT_DOWN = (byte) 0xf1;
    public static final byte TOUCH_EVENT_MOVE = (byte) 0xf2;
    public static final byte TOUCH_EVENT_UP = (byte) 0xf0;
  }


  /**
   * Package-private, unlike the other constants.
   */
  static final int RESULT_SUCCESS = 0;

	/**
	 * The value of each of these keys is the same text as its name.
	 */
	public static String NWD_HDLINK_MODE_OSD = "NWD_HDLINK_MODE_OSD";
	public static String NWD_HDLINK_MODE_MHL = "NWD_HDLINK_MODE_MHL";
	public static String NWD_HDLINK_DEV_CONNECT = "NWD_HDLINK_DEV_CONNECT";
	public static String NWD_HDLINK_DEV_DISCONNECT = "NWD_HDLINK_DEV_DISCONNECT";
	public static String NWD_HDLINK_DEV_STATUS = "NWD_HDLINK_DEV_STATUS";

	public static String WM_HDLINK_MODE_OSD = "WM_HDLINK_MODE_OSD";
	public static String WM_HDLINK_MODE_MHL = "WM_HDLINK_MODE_MHL";
  public static String EXTRA_HDLINK_FIRST_CHECK = "extra_hdlink_first_check";
  public static final String ACTION_CHECK_HDLINK_CONNECT_STATUS = "ACTION_CHECK_HDLINK_CONNECT_STATUS";

  /**
   * Action that HdLinkController.getServiceIntent uses to build the intent for the Bluetooth
   * service.
   */
  public static final String ACTION_HDLINK_SERVICE = "com.bt.ACTION_START_HDLINK_SERVICE";

  public static final String COMMON_RESULT = "COMMON_RESULT";

  public static final String SERVICE_READY = "SERVICE_READY";

  /**
   * A changed key, a state key and an address key, with int states where 0 means disconnected and
   * 1 means connected; the SPP and HID groups below follow the same layout.
   */
  public static final String HFP_CONNECTION_CHANGED = "HFP_CONNECTION_CHANGED";
  public static final String HFP_CONNECTION_STATE = "HFP_CONNECTION_STATE";
  public static final String CONNECTION_ADDRESS = "CONNECTION_ADDRESS";
  public static final int HFP_CONNECTION_DISCONNECTED = 0;
  public static final int HFP_CONNECTION_CONNECTED = 1;

  /**
   * Consecutive profile IDs: 4096, 4097 and 4098, which are 0x1000 to 0x1002.
   */
  public static final int PROFILE_ID_HFP = 4096;
  public static final int PROFILE_ID_HID = 4097;
  public static final int PROFILE_ID_SPP = 4098;

  public static final String SPP_CONNECTION_CHANGED = "SPP_CONNECTION_CHANGED";
  public static final String SPP_CONNECTION_STATE = "SPP_CONNECTION_STATE";
  public static final int SPP_CONNECTION_DISCONNECTED = 0;
  public static final int SPP_CONNECTION_CONNECTED = 1;

  public static final String HID_CONNECTION_CHANGED = "HID_CONNECTION_CHANGED";
  public static final String HID_CONNECTION_STATE = "HID_CONNECTION_STATE";
  public static final int HID_CONNECTION_DISCONNECTED = 0;
  public static final int HID_CONNECTION_CONNECTED = 1;

  public static final String SPP_CONNECT_RESULT = "SPP_CONNECT_RESULT";
  public static final String SPP_CONNECT_RESULT_NOTIFICATION = "SPP_CONNECT_RESULT_NOTIFICATION";
  /**
   * Here 0 means success and 1 means failure, the reverse of the connection-state values, where 1
   * means connected.
   */
  public static final int SPP_CONNECTION_OPERATE_SUCCESS = 0;
  public static final int SPP_CONNECTION_OPERATE_FAILED = 1;
  public static final String HID_CONNECT_RESULT = "HID_CONNECT_RESULT";
  public static final String HID_CONNECT_RESULT_NOTIFICATION = "HID_CONNECT_RESULT_NOTIFICATION";

  /**
   * Each mask is a single bit: 0x00200000 is bit 21, 0x00400000 is bit 22 and 0x00800000 is bit
   * 23. Because the bits do not overlap, masks joined with OR can be told apart again.
   */
  public static final int HID_USAGE_CONSUMER_AC_BACK = 0x00400000;
  public static final int HID_USAGE_CONSUMER_AC_HOME = 0x00200000;
  public static final int HID_USAGE_CONSUMER_MENU = 0x00800000;

}
