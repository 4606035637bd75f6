/*
 * Drives one page of a Bluetooth hands-free phone widget: it binds to a Bluetooth controller
 * service, listens for call, connection, pairing and mute broadcasts, and turns them into text and
 * visibility updates on named views through GlobalManage. onCreate calls init, which starts the
 * service connection and registers the receiver; once the service connects, the listener fills in
 * the local name, pin code and connected device and loads up to ten quick-dial numbers from a
 * content provider keyed by the device address. View taps reach handleEvent, which dials, connects
 * paired devices, answers, hangs up, mutes or switches the sound channel. A Handler runs the
 * delayed and repeating work: the one-second call timer, the repeated number and name refresh
 * during a call, the quick-dial reload after a call and hiding the connect tip. onDestroy calls
 * release to drop the service and unregister the receiver.
 */
package com.talterio.phonewidget;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import com.android.utils.utils.AbsServiceControllerHelper;
import com.bt.BTController;
import com.bt.BTDevice;
import com.bt.BTFeature;
import com.fentavan.kernel.source.SettingTableKey;
import com.talterio.BaseLogic;
import com.talterio.GlobalManage;
import com.talterio.LogicManagerBase;

import java.util.ArrayList;
import java.util.List;

public class PhoneWidget extends LogicManagerBase{
	private Context mContext = null;
	private String mPageName = null;
	private static final String TAG = "PhoneWidget";
	/**
	 * Upper bound on how many paired devices get written to the quick-connect labels; ten matches
	 * the ten label slots handled by UpdateMatchRecordCtrls.
	 */
	private int max = 10;
	/**
	 * Number of the current call, taken from the number broadcasts and reset to a single space at
	 * call end; the PHONE_NAME_OUT and PHONE_NAME_ING messages read it on every tick.
	 */
	private String phoneNumber;
	private String mDeviceName;
	private String mPinCode;
	/**
	 * Last formatted call duration; static, so every instance of this class sees the same value.
	 */
	protected static String mTalkingTime = "";
	/**
	 * Provider key for the connected phone: "addr_" plus its address with colons turned into
	 * underscores, e.g. "AA:BB" becomes "addr_AA_BB". It stays null until a connected device is
	 * seen, and while null updateFastNumber does nothing.
	 */
	private String mDevcieAddress;
	/**
	 * Paired devices in arrival order, deduplicated with contains (BTDevice.equals); entry i is
	 * what QuickConnectButton i+1 connects to. It is cleared when the connection change event
	 * reports a disconnect.
	 */
	private List<BTDevice> listMatchRecord = new ArrayList<BTDevice>();
	private BTController btDeviceController;
	private BTFeature btDeviceFeature;
	/**
	 * Local copy of the microphone mute state; the mute tap flips it and the mute-change broadcast
	 * overwrites it with the reported value.
	 */
	private boolean mMicMuteState = false;
	/**
	 * Flips on each accepted sound-switch tap, so it only tracks whether an odd or even number of
	 * switches has run.
	 */
	private boolean mIsPhoneSound = false;
	BaseLogic mLogicCallback;
	/**
	 * True from a quick-connect tap until a connection change arrives or the 15-second
	 * MSG_HIDE_CONNECT fires.
	 */
	private boolean mIsConnecting;
	/**
	 * elapsedRealtime of the last accepted sound-switch tap; static, so the one-second window is
	 * shared by all instances.
	 */
	private static long mclicktime;
	SQLiteDatabase mDatabase = null;
	public String strDbName = "/data/data/com.fentavan.android.phone/databases/nwddata.db";
	PackageManager packageManager;
	/**
	 * Quick-dial numbers in provider order, at most ten; entry i is dialed by QuickDialButton i+1.
	 * Created in init, so it exists only after onCreate.
	 */
	private List<String>        		m_listFastDial;
    String     						    m_strAddress;
    /**
     * Set by every call-start broadcast and cleared when call end schedules the quick-dial reload;
     * while it is set every quick-dial tap is ignored.
     */
    private boolean                     mbUpdateCallLog;
    /**
     * Milliseconds between the repeated number and name refreshes during a call.
     */
    private static final int DEFAULT_DELAY_TIME = 1000;
    boolean	                            m_bBtConnect;
	public static final int             DATASYTLE_PHONE = 0;
    public static final int             DATASYTLE_IN_OUT_MISS = 6;
    /**
     * what-codes for mHandler; each case in handleMessage matches one of these.
     */
    private static final int 			MSG_REFRESH = 0;
    private static final int 			MSG_HIDE_CONNECT = 1;
    private static final int 			PHONE_NAME_OUT = 2;
    private static final int 			PHONE_NAME_ING = 3;
    /**
     * what-code for the call timer; 1001 keeps it apart from the small codes 0 to 3.
     */
    public static final int           Timer_OnCallingCount = 1001;
	public static String mCallingName;
	public static String mCallingNumber;
	public static String mLastCallNumber;
	/**
	 * Seconds of the current call; static, advanced only by the timer message and reset to zero at
	 * call end or after the wrap in the timer case.
	 */
	public static int mCallTimeCount = 0; 

	/**
	 * Provider queried in two ways: rows with datastyle 7 feed quick dial, rows with datastyle 0
	 * are scanned to look up a name by number.
	 */
	public static final Uri Phone_URI = Uri.parse("content://com.talterio.btphone/BluetoothDatabase");
	public static String BT_INCOMING_CALL = "com.bt.ACTION_BT_INCOMING_CALL";
	public static String BT_OUTGOING_CALL = "com.bt.ACTION_BT_OUTGOING_CALL";
	public static String BT_BEGIN_CALL_ONLINE = "com.bt.ACTION_BT_BEGIN_CALL_ONLINE";
	public static String BT_END_CALL = "com.bt.ACTION_BT_END_CALL";
	public static String GET_PAIR_DEVICE_RECORD = "com.bt.ACTION_GET_PAIR_DEVICE_RECORD";
	public static String BT_STATE_CHANGE= "com.bt.ACTION_BT_STATE_CHANGE";
	public static String BT_INCOMING_NUMBER = "com.bt.ACTION_BT_INCOMING_NUMBER";
	public static String BT_OUTGOING_NUMBER = "com.bt.ACTION_BT_OUTGOING_NUMBER";
	public static String BT_OUTGOING_NAME =  "com.bt.ACTION_BT_OUTGOING_NAME";
	public static String BT_INCOMING_NAME = "com.bt.ACTION_BT_INCOMING_NAME";
	public static String BT_HFP_ESTABLISHED = "com.bt.ACTION_BT_HFP_ESTABLISHED";
	/**
	 * Not a broadcast action: a view name handed to updateUIContent to select the mute-button
	 * branch.
	 */
	public static String BT_CALL_MICMUTE_STATE = "bt_call_micmute_state";
	/**
	 * Runs once the controller service is bound; this is the only place btDeviceFeature is
	 * assigned, so it stays null before then and every caller checks it.
	 */
	private AbsServiceControllerHelper.OnServiceConnectSuccessListener mConnectDeviceListener = new AbsServiceControllerHelper.OnServiceConnectSuccessListener() {

		@Override
		public void onServiceConnectSuccess() {
			Log.d(TAG, "onServiceConnectSuccess");
			// The feature object is the gateway for all device calls; the RemoteException handling
			// below covers failures on that boundary.
			btDeviceFeature = (BTFeature) btDeviceController.getFeature();
			Log.d(TAG, "onServiceConnectSuccess" + btDeviceFeature);
			if (btDeviceFeature != null) {
			
					try {
						mDeviceName = btDeviceFeature.getLocalDeviceName();
						mPinCode = btDeviceFeature.getPinCode();
						// Shows the pin code and local device name as soon as the service is up.
						GlobalManage.setViewContent(mPageName,"phonewidgetPhoneWidget_Common__PinCode", new String[]{mPinCode});
						GlobalManage.setViewContent(mPageName,"phonewidgetPhoneWidget_Common__BtDevice", new String[]{mDeviceName});
						
					// A phone may already be connected when the widget starts, so its name and
					// quick-dial list are loaded here without waiting for a connection-change
					// broadcast.
					BTDevice device = btDeviceFeature.getConnectDevice();
					if (device != null) {
							// Builds the provider key; the replace must follow the concatenation,
							// as both steps write the same field.
							mDevcieAddress = "addr_" + device.getAddress();
							mDevcieAddress = mDevcieAddress.replace(":", "_");
							GlobalManage.setViewContent(mPageName,"phonewidgetPhoneWidget_Common__ConnectDevice",new String[]{device.getName()});
							
							Log.d(TAG,"mDevcieAddress="+ mDevcieAddress);
							// Must run after mDevcieAddress is set, because updateFastNumber does
							// nothing while it is null.
							updateFastNumber();
						}
					// Requests the pair-device records; the receiver's GET_PAIR_DEVICE_RECORD
					// branch is what fills listMatchRecord.
					btDeviceFeature.getPairDeviceRecord_BC();
					} catch (RemoteException e) {
						e.printStackTrace();
					}
					Log.d(TAG, "mDeviceName: " + mDeviceName + " mPinCode:" + mPinCode);
				
			}
		}
	};
	/**
	 * Handler built with the looper of the thread that creates this object; every case in
	 * handleMessage runs there, one at a time.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			String GetNameByNumber;
			switch (msg.what) {
			// Reloads quick dial; the call-end branch posts this 500 ms after a call ends.
			case MSG_REFRESH:
	        	updateFastNumber();

	            break;
	        // Fires 15 seconds after a quick-connect tap unless a connection change cancels it
	        // first, and hides the connecting tip.
	        case MSG_HIDE_CONNECT:
	        	mIsConnecting = false;				
				GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Common__ConnectTip",new String[]{"0"});
	            break;
	         case  Timer_OnCallingCount:
	        	 	// call timer ticks once a second until the call ends
		         	if ((mCallTimeCount/3600)>100 ) {
				 		mCallTimeCount = 0;
				 		Log.d(TAG, "bbb = "+mCallTimeCount);
					}
		                // E.g. count 65 gives "01:05"; count 3725 gives "01:02:05".
		                mTalkingTime = TimeInt2Str(mCallTimeCount);
		    			Log.d(TAG, "aaaa = "+mTalkingTime);
		    			GlobalManage.setViewContent(mPageName,"phonewidgetPhoneWidget_Commons__OncallTime",new String[]{mTalkingTime});
		                // Incremented after display, so the first tick posted at call start shows
		                // "00:00".
		                mCallTimeCount ++;
		                // Re-posts itself every 1000 ms; it stops only when the call-end branch
		                // removes Timer_OnCallingCount.
		                mHandler.sendEmptyMessageDelayed(Timer_OnCallingCount,1000);	         		 
	                break;
	         // Repeats every DEFAULT_DELAY_TIME ms for the whole call, so a number that changes or
	         // arrives late is re-shown and its name is looked up again; the call-end branch
	         // removes it.
	         case PHONE_NAME_OUT:
	        	    GlobalManage.setViewContent(mPageName,"phonewidgetPhoneWidget_Commons__Number_Display",new String[]{phoneNumber});
	        	    // Looks up the name in the provider rows on every tick; with no exact match it
	        	    // returns a single space.
	        	    GetNameByNumber = updateFastName(phoneNumber);
	        	    GlobalManage.setViewContent(mPageName,"phonewidgetPhoneWidget_Commons__NameDisplay",new String[]{GetNameByNumber});
	        	    GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Commons__Number_Display",new String[]{"1"});
	        	    GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Commons__NameDisplay",new String[]{"1"});
	            	mHandler.sendEmptyMessageDelayed(PHONE_NAME_OUT,DEFAULT_DELAY_TIME);
	            break;
	         // Same one-second refresh as PHONE_NAME_OUT, started by the incoming-number broadcast
	         // instead.
	         case PHONE_NAME_ING:
	        	    GlobalManage.setViewContent(mPageName,"phonewidgetPhoneWidget_Commons__Number_Display",new String[]{phoneNumber});
	        	    GetNameByNumber = updateFastName(phoneNumber);
	        	    GlobalManage.setViewContent(mPageName,"phonewidgetPhoneWidget_Commons__NameDisplay",new String[]{GetNameByNumber});
	        	    GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Commons__Number_Display",new String[]{"1"});
	        	    GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Commons__NameDisplay",new String[]{"1"});
	            	mHandler.sendEmptyMessageDelayed(PHONE_NAME_ING,DEFAULT_DELAY_TIME);
	            break;
           default:
				break;
			}
		}

	};

	/**
	 * The number, name, call-start and call-end checks are separate ifs, so each is tested on
	 * every broadcast; the mute, connection and pair-record checks form one else-if chain after
	 * them.
	 */
	BroadcastReceiver mReceiver = new BroadcastReceiver() {
	@Override
	public void onReceive(Context context, Intent intent) {
		// Every branch below compares this action string, so a broadcast with no action matches
		// none of them.
		String action = intent.getAction();
		Log.d(TAG, "phone mReceiver." + action+" "+btDeviceFeature);

		if (BT_OUTGOING_NUMBER.equals(action)){
			phoneNumber = intent.getStringExtra("extra_phone_number");
			Log.d(TAG,"phoneNumber:"+phoneNumber);
			// Posting with delay 0 moves the first display onto the handler, which then keeps
			// repeating it.
			mHandler.sendEmptyMessageDelayed(PHONE_NAME_OUT,0);
		}
        if (BT_INCOMING_NUMBER.equals(action)){
			phoneNumber = intent.getStringExtra("extra_phone_number");
			Log.d(TAG,"phoneNumbers:"+phoneNumber);
			mHandler.sendEmptyMessageDelayed(PHONE_NAME_ING,0);
		}
        // Writes the name straight to the view; while a PHONE_NAME tick is running it replaces
        // this with its own lookup result within a second.
        if (BT_OUTGOING_NAME.equals(action)){
        	String phoneName = intent.getStringExtra("extra_phone_name");
        	Log.d(TAG,"phoneNumber:"+phoneName);
        	GlobalManage.setViewContent(mPageName,"phonewidgetPhoneWidget_Commons__NameDisplay",new String[]{phoneName});
		}
        if (BT_INCOMING_NAME.equals(action)){
        	String phoneName = intent.getStringExtra("extra_phone_name");
        	Log.d(TAG,"phoneNumber:"+phoneName);
        	GlobalManage.setViewContent(mPageName,"phonewidgetPhoneWidget_Commons__NameDisplay",new String[]{phoneName});
		}      
		// All three call-start actions mark that a call happened, which blocks quick dial and
		// later triggers the reload at call end.
		if (BT_INCOMING_CALL.equals(action)
				|| BT_OUTGOING_CALL.equals(action)
				|| BT_BEGIN_CALL_ONLINE.equals(action)) {
			mbUpdateCallLog = true;
			// Outgoing: shows the waiting tip and the normal hang-up button and hides the incoming
			// hang-up button.
			if (BT_OUTGOING_CALL.equals(action)) {
				System.out.println("OUTGOING");
				String mCalingWaiting = getLanguageString("bt_callingwaiting");
				GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Common__ConnectShow",new String[]{"1"});
				GlobalManage.setViewContent(mPageName,"phonewidgetPhoneWidget_Commons__Tips",new String[]{mCalingWaiting});
				GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Commons__Tips",new String[]{"1"});
				GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Commons__HangUp",new String[]{"1"});
				GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Commons__IncomingCallHangUp",new String[]{"0"});
			}
			// Answered or connected call: starts the timer and swaps the answer button for mute,
			// sound switch and hang-up.
			if (BT_BEGIN_CALL_ONLINE.equals(action)) {
				System.out.println("Online");
				GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Common__ConnectShow",new String[]{"1"});
			    // Blanks the time field until the first timer tick writes "00:00".
			    GlobalManage.setViewContent(mPageName,"phonewidgetPhoneWidget_Commons__OncallTime",new String[]{" "});
			    mHandler.sendEmptyMessageDelayed(Timer_OnCallingCount,0);
			    String mCalingWaiting = getLanguageString("bt_incalling");
				GlobalManage.setViewContent(mPageName,"phonewidgetPhoneWidget_Commons__Tips",new String[]{mCalingWaiting});
				GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Commons__NameDisplay",new String[]{"1"});
				GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Commons__Number_Display",new String[]{"1"});
				GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Commons__OncallTime",new String[]{"1"});
				GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Commons__Tips",new String[]{"1"});
				GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Commons__SwitchDeviceSound",new String[]{"1"});
				GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Commons__Answer",new String[]{"0"});
				GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Commons__Mute",new String[]{"1"});
				GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Commons__HangUp",new String[]{"1"});
				GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Commons__IncomingCallHangUp",new String[]{"0"});
				
			}
			// Incoming: shows the answer button and the incoming hang-up button in place of the
			// normal hang-up button.
			if (BT_INCOMING_CALL.equals(action)) {
				System.out.println("INCOMING");
				String mCalingWaiting = getLanguageString("bt_calledwaiting");
				GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Common__ConnectShow",new String[]{"1"});
				GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Common__ConnectShow",new String[]{"1"});
				GlobalManage.setViewContent(mPageName,"phonewidgetPhoneWidget_Commons__Tips",new String[]{mCalingWaiting});
				GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Commons__HangUp",new String[]{"0"});
				GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Commons__IncomingCallHangUp",new String[]{"1"});
				GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Commons__Answer",new String[]{"1"});
				GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Commons__Tips",new String[]{"1"});
				GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Commons__IncomingCallHangUp",new String[]{"1"});
			}
		}
		// The device refresh and the view reset run only when the service is bound; the quick-dial
		// reload below runs either way.
		if (BT_END_CALL.equals(action)) {
			if (btDeviceFeature!=null) {
				try {
					mDeviceName = btDeviceFeature.getLocalDeviceName();
					mPinCode = btDeviceFeature.getPinCode();
					GlobalManage.setViewContent(mPageName,"phonewidgetPhoneWidget_Common__PinCode", new String[]{mPinCode});
					GlobalManage.setViewContent(mPageName,"phonewidgetPhoneWidget_Common__BtDevice", new String[]{mDeviceName});
				} catch (RemoteException e) {
					e.printStackTrace();
				}
				Log.d(TAG, "mDeviceName2: " + mDeviceName + " mPinCode:" + mPinCode);
				if(BT_END_CALL.equals(action)) {
					// A single space, not null, so the number view written below shows blank text.
					phoneNumber = " ";
					System.out.println("BT_END_CALL");
					// Clearing the counter and removing the three self-reposting messages is what
					// stops the timer and name refreshes; without the removes they would run on
					// after the call.
					mCallTimeCount=0;
					mHandler.removeMessages(Timer_OnCallingCount);
					mHandler.removeMessages(PHONE_NAME_OUT);
					mHandler.removeMessages(PHONE_NAME_ING);
					GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Commons__NameDisplay", new String[]{"0"});
					GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Commons__Number_Display", new String[]{"0"});
					GlobalManage.setViewContent(mPageName,"phonewidgetPhoneWidget_Commons__Number_Display", new String[]{phoneNumber});
					GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Commons__OncallTime", new String[]{"0"});
					GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Commons__Answer", new String[]{"0"});
					GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Commons__Tips", new String[]{"0"});
					GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Commons__IncomingCallHangUp",new String[]{"0"});
					GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Commons__SwitchDeviceSound",new String[]{"0"});
					GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Commons__Mute",new String[]{"0"});
					GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Commons__NoMute",new String[]{"0"});
					GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Commons__HangUp",new String[]{"0"});
				}
			}
			
			// Reloads quick dial only after a call actually took place, and re-enables quick dial
			// by clearing the flag.
			if (mbUpdateCallLog) {
				mbUpdateCallLog = false;
				Message msg = mHandler.obtainMessage(MSG_REFRESH);
				// Removing any queued refresh before sending means several quick call ends produce
				// a single reload, 500 ms after the last one.
				mHandler.removeMessages(MSG_REFRESH);
				mHandler.sendMessageDelayed(msg, 500);
			}
		}
		if ("com.fentavan.ACTION_BT_MIC_MUTE_STATE_CHANGE".equals(action)) {
			boolean micMutestate = intent.getBooleanExtra("extra_bt_mic_mute_state", false);
			// Takes the reported state as the truth, replacing any value set by a local tap; the
			// default is false when the extra is missing.
			mMicMuteState = micMutestate;
			System.out.println("mMicMuteState is"+mMicMuteState);
			refreshMicMuteState();
		} else if ("com.bt.ACTION_BT_CONNECTION_CHANGE".equals(action)) {
			// Refreshes the local name and pin code on any connection change, whether it is a
			// connect or a disconnect.
			if (btDeviceFeature!=null) {
				try {
					mDeviceName = btDeviceFeature.getLocalDeviceName();
					mPinCode = btDeviceFeature.getPinCode();
					GlobalManage.setViewContent(mPageName,"phonewidgetPhoneWidget_Common__PinCode", new String[]{mPinCode});
					GlobalManage.setViewContent(mPageName,"phonewidgetPhoneWidget_Common__BtDevice", new String[]{mDeviceName});
				} catch (RemoteException e) {
					e.printStackTrace();
				}
				Log.d(TAG, "mDeviceName2: " + mDeviceName + " mPinCode:" + mPinCode);
			}
			// Only event 1 counts as connected; any other value, including the default 0 when the
			// extra is missing, takes the disconnected path.
			byte connectionEvent = (byte) intent.getIntExtra("extra_bt_connection_event", 0);
			// Any connection change ends the pending connect attempt, so the tip is hidden and its
			// timeout cancelled.
			mIsConnecting = false;
			mHandler.removeMessages(MSG_HIDE_CONNECT);
			GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Common__ConnectTip",new String[]{"0"});
			if (1 == connectionEvent) {
				BTDevice device = null;
				try {
					if (btDeviceFeature != null) {
						device = btDeviceFeature.getConnectDevice();
					}
					// On connect this sets the provider key and reloads quick dial for the new
					// phone; if the feature is still null, only the panels switch.
					if (device != null) {
						mDevcieAddress = "addr_" + device.getAddress();
						mDevcieAddress = mDevcieAddress.replace(":", "_");
						GlobalManage.setViewContent(mPageName,"phonewidgetPhoneWidget_Common__ConnectDevice",new String[]{device.getName()});
						updateFastNumber();
					}
				} catch (RemoteException e) {
					e.printStackTrace();
				}
				GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Common__ConnectShow",new String[]{"1"});
				GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Common__DisConnectShow",new String[]{"0"});
			} else {
				GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Common__DisConnectShow",new String[]{"1"});
				GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Common__ConnectShow",new String[]{"0"});
				// On disconnect the known devices are dropped and the records requested again, so
				// the list is rebuilt from what the service reports next.
				if (listMatchRecord != null) {
					listMatchRecord.clear();
				}
				try {
					if (btDeviceFeature != null) {
						btDeviceFeature.getPairDeviceRecord_BC();
					}
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		} else if (GET_PAIR_DEVICE_RECORD.equals(action)) {
				// Expects the record in "extra_pair_device"; records with an empty or missing name
				// or address are dropped before they reach the list.
				Bundle extras = intent.getExtras();
				BTDevice device = (BTDevice) extras.getParcelable("extra_pair_device");
				String name = device.getName();
				String address = device.getAddress();
				if (name == null || "".equals(name) || address == null || "".equals(address)) {
					return;
				}
				Log.d(TAG, "name=" + name + " Address=" + device.getAddress());
				// A record equal to one already stored is not added again, so repeated broadcasts
				// don't grow the list.
				if (!listMatchRecord.contains(device)) {
					listMatchRecord.add(device);
				}
				// Rewrites every label up to max on each record, e.g. with three stored devices
				// labels 1 to 3 are set and the others keep their text.
				for (int i = 0; i < listMatchRecord.size() && i < max; i++) {
					UpdateMatchRecordCtrls(i + 1, listMatchRecord.get(i).getName());
				}
		}
	}
	};

	/**
	 * Stores only the context and page id; nothing connects or registers until onCreate runs init.
	 */
	public PhoneWidget(Context context, String pageID,BaseLogic.LogicCallback callback) {
		super(context, pageID, callback);
		mContext = context;
		mPageName = pageID;
	}

	/**
	 * Order matters: the quick-dial list must exist before the service listener can call
	 * updateFastNumber, and the receiver is registered after connectService has been started.
	 */
	private void init() {
		m_listFastDial = new ArrayList<String>();
		btDeviceController = BTController.getInstance(mContext.getApplicationContext());
		btDeviceController.connectService(mConnectDeviceListener);
		try {
			IntentFilter filter = new IntentFilter();
			filter.addAction("com.bt.ACTION_BT_CONNECTION_CHANGE");
			filter.addAction(BT_INCOMING_CALL);
	        filter.addAction(BT_OUTGOING_CALL);
	        filter.addAction(BT_BEGIN_CALL_ONLINE);
	        filter.addAction(BT_END_CALL);
	     	filter.addAction(GET_PAIR_DEVICE_RECORD);
	        filter.addAction(BT_INCOMING_NUMBER);
	        filter.addAction(BT_OUTGOING_NUMBER);
	        // Besides the action constants, the filter also gets the two extra key names
	        // "extra_phone_number" and "extra_phone_name" added as actions.
	        filter.addAction("extra_phone_number");
	        filter.addAction(BT_OUTGOING_NAME);
	        filter.addAction(BT_INCOMING_NAME);
	        filter.addAction("extra_phone_name");
	        filter.addAction(BT_HFP_ESTABLISHED);
	        filter.addAction("com.fentavan.ACTION_BT_MIC_MUTE_STATE_CHANGE");
			mContext.registerReceiver(mReceiver, filter);
			} catch (Exception e) {
			}
		// Sets the panels from the stored state before any broadcast arrives: values below 2,
		// including the default 1 when the key is missing, show the disconnected panel, and 2 or
		// more show the connected one.
		int bt_state = SettingTableKey.getIntValue(mContext.getContentResolver(),
				"key_bt_state", 1);
			if (bt_state < 2) {
				GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Common__DisConnectShow",new String[]{"1"});
				GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Common__ConnectShow",new String[]{"0"});
			} else {
				GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Common__ConnectShow",new String[]{"1"});
				GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Common__DisConnectShow",new String[]{"0"});
			}
		}

	/**
	 * Formats seconds as mm:ss under an hour and hh:mm:ss from an hour up, e.g. 125 gives "02:05"
	 * and 3725 gives "01:02:05".
	 */
	public String TimeInt2Str(int timestamp) {
		String timestr = "";
		if(timestamp/3600 > 0)
		{
			timestr = String.format("%02d:%02d:%02d", timestamp/3600,(timestamp/60)%60, timestamp%60);
		}
		else
		{
			timestr = String.format("%02d:%02d",(timestamp/60)%60, timestamp%60);
		}
		return timestr;
	 }

	/**
	 * Resolves a localized string by its resource key through GlobalManage; used for the call
	 * tips.
	 */
	public String getLanguageString(String paramString)
	{
		return GlobalManage.GetStringId("string",new String[] { paramString });
	}

	/**
	 * Disconnects and releases the controller and nulls the field so a later release skips it,
	 * then unregisters the receiver; any exception is swallowed.
	 */
	private void release() {
			try {
				if (null != btDeviceController) {
					btDeviceController.disconnectService();
					btDeviceController.release();
					btDeviceController = null;
					}
				mContext.unregisterReceiver(mReceiver);
				} catch (Exception e) {}
			}

	/**
	 * Routes a tap by view name; only the disconnect button returns true, and every other branch,
	 * handled or not, falls through to false.
	 */
	@Override
	public boolean handleEvent(String viewName,String... parameters) {
		Log.d(TAG, "handleEvent." + viewName);
		if (viewName == null) {
			return false;
		}
		if ("phonewidgetPhoneWidget_Common__DisConnect".equals(viewName)) {
			if (btDeviceFeature != null) {
				try {
					btDeviceFeature.disConnectDevice_BC();
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
			return true;
		} else if ("phonewidgetPhoneWidget_Common__QuickDialButton1".equals(viewName)) {
			if (btDeviceFeature != null&&!mbUpdateCallLog) {
				if (m_listFastDial.size() > 0) {
					try {
						btDeviceFeature.dial_BC(m_listFastDial.get(0));
					} catch (RemoteException e) {
						e.printStackTrace();
					}	
				} else {
					startBtActivity("PHONEBOOK_PAGE");
				}
			}
		} else if ("phonewidgetPhoneWidget_Common__QuickDialButton2".equals(viewName)) {
			if (btDeviceFeature != null&&!mbUpdateCallLog) {
				if (m_listFastDial.size() > 1) {
					try {
						btDeviceFeature.dial_BC(m_listFastDial.get(1));
					} catch (RemoteException e) {
						e.printStackTrace();
					} 
				} else {
					startBtActivity("PHONEBOOK_PAGE");
				}
			}
		} else if ("phonewidgetPhoneWidget_Common__QuickDialButton3".equals(viewName)) {
			if (btDeviceFeature != null&&!mbUpdateCallLog) {
				if (m_listFastDial.size() > 2) {
					try {
						btDeviceFeature.dial_BC(m_listFastDial.get(2));
					} catch (RemoteException e) {
						e.printStackTrace();
					}	
				} else {
					startBtActivity("PHONEBOOK_PAGE");
				}
			}
		} else if ("phonewidgetPhoneWidget_Common__QuickDialButton4".equals(viewName)) {
			if (btDeviceFeature != null&&!mbUpdateCallLog) {
				if (m_listFastDial.size() > 3) {
					try {
						btDeviceFeature.dial_BC(m_listFastDial.get(3));
					} catch (RemoteException e) {
						e.printStackTrace();
					}				
				} else {
					startBtActivity("PHONEBOOK_PAGE");
				}
			}
		} else if ("phonewidgetPhoneWidget_Common__QuickDialButton5".equals(viewName)) {
			if (btDeviceFeature != null&&!mbUpdateCallLog) {
				if (m_listFastDial.size() > 4) {
					try {
						btDeviceFeature.dial_BC(m_listFastDial.get(4));
					} catch (RemoteException e) {
						e.printStackTrace();
					} 
				} else {
					startBtActivity("PHONEBOOK_PAGE");
					}
				}
		} else if ("phonewidgetPhoneWidget_Common__QuickDialButton6".equals(viewName)) {
			if (btDeviceFeature != null&&!mbUpdateCallLog) {
				if (m_listFastDial.size() > 5) {
					try {
						btDeviceFeature.dial_BC(m_listFastDial.get(5));
					} catch (RemoteException e) {
						e.printStackTrace();
					}							
				} else {
					startBtActivity("PHONEBOOK_PAGE");
					}
				}
		} else if ("phonewidgetPhoneWidget_Common__QuickDialButton7".equals(viewName)) {
			if (btDeviceFeature != null&&!mbUpdateCallLog) {
				if (m_listFastDial.size() > 6) {
					try {
						btDeviceFeature.dial_BC(m_listFastDial.get(6));
					} catch (RemoteException e) {
						e.printStackTrace();
					} 
				} else {
					startBtActivity("PHONEBOOK_PAGE");
					}
				}
		} else if ("phonewidgetPhoneWidget_Common__QuickDialButton8".equals(viewName)) {
			if (btDeviceFeature != null&&!mbUpdateCallLog) {
				if (m_listFastDial.size() > 7) {
					try {
						btDeviceFeature.dial_BC(m_listFastDial.get(7));
					} catch (RemoteException e) {
						e.printStackTrace();
					} 
				} else {
					startBtActivity("PHONEBOOK_PAGE");
					}
				}
		} else if ("phonewidgetPhoneWidget_Common__QuickDialButton9".equals(viewName)) {
			if (btDeviceFeature != null&&!mbUpdateCallLog) {
				if (m_listFastDial.size() > 8) {
					try {
						btDeviceFeature.dial_BC(m_listFastDial.get(8));
					} catch (RemoteException e) {
						e.printStackTrace();
					} 
				} else {
					startBtActivity("PHONEBOOK_PAGE");
					}
				}
		} else if ("phonewidgetPhoneWidget_Common__QuickDialButton10".equals(viewName)) {
			if (btDeviceFeature != null&&!mbUpdateCallLog) {
				if (m_listFastDial.size() > 9) {
					try {
						btDeviceFeature.dial_BC(m_listFastDial.get(9));
					} catch (RemoteException e) {
						e.printStackTrace();
					} 
				} else {
					startBtActivity("PHONEBOOK_PAGE");
					}
				}
		} else if ("phonewidgetPhoneWidget_Common__QuickConnectButton1"
				.equals(viewName)) {
			if (btDeviceFeature != null) {
				if (listMatchRecord.size() > 0) {
					try {
						btDeviceFeature.connectDevice_BC(listMatchRecord.get(0));
						// The tip and its timeout are set only after connectDevice_BC returns, so
						// a RemoteException leaves the tip hidden.
						mIsConnecting = true;
						GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Common__ConnectTip",new String[]{"1"});
						// Removing before sending keeps one timeout, counted from the latest tap,
						// so an earlier tap cannot hide the tip early.
						mHandler.removeMessages(MSG_HIDE_CONNECT);
						mHandler.sendEmptyMessageDelayed(MSG_HIDE_CONNECT,15000);
							} catch (RemoteException e) {
								e.printStackTrace();
							}
						} else {
							startBtActivity("INPAIR_PAGE");
						}
					}
		} else if ("phonewidgetPhoneWidget_Common__QuickConnectButton2"
				.equals(viewName)) {
			if (btDeviceFeature != null) {
				if (listMatchRecord.size() > 1) {
					try {
						btDeviceFeature.connectDevice_BC(listMatchRecord.get(1));
						mIsConnecting = true;
						GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Common__ConnectTip",new String[]{"1"});
						mHandler.removeMessages(MSG_HIDE_CONNECT);
						mHandler.sendEmptyMessageDelayed(MSG_HIDE_CONNECT,15000);
						} catch (RemoteException e) {
								e.printStackTrace();
						}
					} else {
						startBtActivity("INPAIR_PAGE");
					}
				}
		} else if ("phonewidgetPhoneWidget_Common__QuickConnectButton3"
				.equals(viewName)) {
			if (btDeviceFeature != null) {
				if (listMatchRecord.size() > 2) {
					try {
						btDeviceFeature.connectDevice_BC(listMatchRecord.get(2));
						mIsConnecting = true;
						GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Common__ConnectTip",new String[]{"1"});
						mHandler.removeMessages(MSG_HIDE_CONNECT);
						mHandler.sendEmptyMessageDelayed(MSG_HIDE_CONNECT,15000);
						} catch (RemoteException e) {
							e.printStackTrace();
						}
					} else {
						startBtActivity("INPAIR_PAGE");
					}
				}
		} else if ("phonewidgetPhoneWidget_Common__QuickConnectButton4"
				.equals(viewName)) {
			if (btDeviceFeature != null) {
				if (listMatchRecord.size() > 3) {
					try {
						btDeviceFeature.connectDevice_BC(listMatchRecord.get(3));
						mIsConnecting = true;
						GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Common__ConnectTip",new String[]{"1"});
						mHandler.removeMessages(MSG_HIDE_CONNECT);
						mHandler.sendEmptyMessageDelayed(MSG_HIDE_CONNECT,15000);
						} catch (RemoteException e) {
						e.printStackTrace();
						}
					} else {
					startBtActivity("INPAIR_PAGE");
					}
				}
		} else if ("phonewidgetPhoneWidget_Common__QuickConnectButton5"
				.equals(viewName)) {
			if (btDeviceFeature != null) {
				if (listMatchRecord.size() > 4) {
					try {
						btDeviceFeature.connectDevice_BC(listMatchRecord.get(4));
						mIsConnecting = true;
						GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Common__ConnectTip",new String[]{"1"});
						mHandler.removeMessages(MSG_HIDE_CONNECT);
						mHandler.sendEmptyMessageDelayed(MSG_HIDE_CONNECT,15000);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				} else {
					startBtActivity("INPAIR_PAGE");
					}
				}
		} else if ("phonewidgetPhoneWidget_Common__QuickConnectButton6"
				.equals(viewName)) {
			if (btDeviceFeature != null) {
				if (listMatchRecord.size() > 5) {
					try {
						btDeviceFeature.connectDevice_BC(listMatchRecord.get(5));
						mIsConnecting = true;
						GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Common__ConnectTip",new String[]{"1"});
						mHandler.removeMessages(MSG_HIDE_CONNECT);
						mHandler.sendEmptyMessageDelayed(MSG_HIDE_CONNECT,15000);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				} else {
					startBtActivity("INPAIR_PAGE");
					}
				}
		} else if ("phonewidgetPhoneWidget_Common__QuickConnectButton7"
				.equals(viewName)) {
			if (btDeviceFeature != null) {
				if (listMatchRecord.size() > 6) {
					try {
						btDeviceFeature.connectDevice_BC(listMatchRecord.get(6));
						mIsConnecting = true;
						GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Common__ConnectTip",new String[]{"1"});
						mHandler.removeMessages(MSG_HIDE_CONNECT);
						mHandler.sendEmptyMessageDelayed(MSG_HIDE_CONNECT,15000);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				} else {
					startBtActivity("INPAIR_PAGE");
					}
				}
		} else if ("phonewidgetPhoneWidget_Common__QuickConnectButton8"
				.equals(viewName)) {
			if (btDeviceFeature != null) {
				if (listMatchRecord.size() > 7) {
					try {
						btDeviceFeature.connectDevice_BC(listMatchRecord.get(7));
						mIsConnecting = true;
						GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Common__ConnectTip",new String[]{"1"});
						mHandler.removeMessages(MSG_HIDE_CONNECT);
						mHandler.sendEmptyMessageDelayed(MSG_HIDE_CONNECT,15000);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				} else {
					startBtActivity("INPAIR_PAGE");
					}
				}
		} else if ("phonewidgetPhoneWidget_Common__QuickConnectButton9"
				.equals(viewName)) {
				if (btDeviceFeature != null) {
					if (listMatchRecord.size() > 8) {
						try {
							btDeviceFeature.connectDevice_BC(listMatchRecord.get(8));
							mIsConnecting = true;
							GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Common__ConnectTip",new String[]{"1"});
							mHandler.removeMessages(MSG_HIDE_CONNECT);
							mHandler.sendEmptyMessageDelayed(MSG_HIDE_CONNECT,15000);
						} catch (RemoteException e) {
							e.printStackTrace();
						}
					} else {
						startBtActivity("INPAIR_PAGE");
						}
					}
			} else if ("phonewidgetPhoneWidget_Common__QuickConnectButton10"
				.equals(viewName)) {
			if (btDeviceFeature != null) {
				if (listMatchRecord.size() > 9) {
					try {
						btDeviceFeature.connectDevice_BC(listMatchRecord.get(9));						
						mIsConnecting = true;
						GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Common__ConnectTip",new String[]{"1"});
						mHandler.removeMessages(MSG_HIDE_CONNECT);
						mHandler.sendEmptyMessageDelayed(MSG_HIDE_CONNECT,15000);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				} else {
					startBtActivity("INPAIR_PAGE");
					}
				}
		} else if ("phonewidgetPhoneWidget_Commons__DialingAnswering".equals(viewName)) {
			try {
				if (btDeviceFeature != null) {
					btDeviceFeature.answerCall();
				}
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		} else if ("phonewidgetPhoneWidget_Commons__PhoneHangUp".equals(viewName)) {
			try {
				if (btDeviceFeature != null) {
					btDeviceFeature.cancelCall();
				}
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		} else if ("phonewidgetPhoneWidget_Commons__ActionMute".equals(viewName)) {
			try {
				if (btDeviceFeature != null) {					
					mMicMuteState = !mMicMuteState;
					btDeviceFeature.setMute(mMicMuteState);					
					refreshMicMuteState();
					}
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		} else if ("phonewidgetPhoneWidget_Commons__ToPowerUp".equals(viewName)) {
			try {
				if (btDeviceFeature != null) {
					btDeviceFeature.cancelCall();
				}
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		} else if ("phonewidgetPhoneWidget_Commons__VoiceSwitch".equals(viewName)) {
			// ignore repeated taps within one second
			if ((SystemClock.elapsedRealtime()-mclicktime)>1000) {				
					Log.d(TAG, "switchSound");
					try {
						if (btDeviceFeature != null) {	
							// Both branches call the same changeSoundChannel; only the parity flag
							// differs.
							if (!mIsPhoneSound) {
								btDeviceFeature.changeSoundChannel();
								mIsPhoneSound  = true;
								} else {
									btDeviceFeature.changeSoundChannel();
									mIsPhoneSound  = false;								
								}
							}
						} catch (RemoteException e) {
							e.printStackTrace();
						}
				// Stamped only for taps that passed the check, so the one-second window counts
				// from the last switch that actually ran.
				mclicktime = SystemClock.elapsedRealtime();
				}								
		} else if ("phonewidgetPhoneWidget_Commons__BtPhoneAcyivity".equals(viewName)){
	            Intent intent = new Intent();
	            intent.setClassName("com.fentavan.android.phone", "com.fentavan.android.phone.home_horizontalActivity");
	            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        	PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_IMMUTABLE);
	        	try{
                    pendingIntent.send();
                } catch (PendingIntent.CanceledException ex){
                	ex.printStackTrace();
                	mContext.startActivity(intent);
                }
	        }

		return false;
	}



 	/**
 	 * Maps the mute flag to the view code: muted sends "0", which hides Mute and shows NoMute;
 	 * unmuted sends "1", which does the reverse.
 	 */
 	private void refreshMicMuteState() {
 		if (mMicMuteState) {
 				updateUIContent(BT_CALL_MICMUTE_STATE,new String[]{"0"});
 			}else{
 				updateUIContent(BT_CALL_MICMUTE_STATE,new String[]{"1"});
 			}
 		}

	/**
	 * Handles only the BT_CALL_MICMUTE_STATE name; values other than "0" and "1" leave both
	 * buttons as they are, and parameters must hold at least one entry.
	 */
	@Override
	public void updateUIContent(String viewName, String[] parameters) {
		if(viewName.equals(BT_CALL_MICMUTE_STATE))
		{
			if(parameters[0].equals("0")) {
				GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Commons__Mute",new String[]{"0"});
				GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Commons__NoMute",new String[]{"1"});
			} else if(parameters[0].equals("1")) {
				GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Commons__Mute",new String[]{"1"});
				GlobalManage.setViewDisplay(mPageName,"phonewidgetPhoneWidget_Commons__NoMute",new String[]{"0"});
			}
		}
	}

	/**
	 * Always runs init, then replays the lifecycle up to the status in the first parameter: 1
	 * starts, 2 also resumes, 3 also pauses, 4 also stops. A first parameter that is not an
	 * Integer throws and is caught and printed.
	 */
	@Override
	public void onCreate(Object... parameters) {
		Log.d(TAG, "onCreate.");
		init();
		if (null != parameters) {
			int length = parameters.length;
			try {
				if (length > 0) {
					int curStatus = (Integer) parameters[0];
					if (1 == curStatus) {
						onStart();
					} else if (2 == curStatus) {
						onStart();
						onResume();
					} else if (3 == curStatus) {
						onStart();
						onResume();
						onPause();
					} else if (4 == curStatus) {
						onStart();
						onResume();
						onPause();
						onStop();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The lifecycle hooks below are empty; all setup and teardown happen in onCreate and
	 * onDestroy.
	 */
	@Override
	public void onStart() {
	}

	@Override
	public void onStop() {
	}

	@Override
	public void onResume() {
		

	}

	@Override
	public void onPause() {
	
	}
	
	/**
	 * Teardown runs only here, through release.
	 */
	@Override
	public void onDestroy() {
		Log.d(TAG, "onDestroy.");
		
		release();
	}
	
	/**
	 * Accepts every container notification and returns true without acting on it.
	 */
	@Override
	public boolean notifyContainerContent(String JsonName, String Activity,
			Object... parameters) {
		return true;
	}

	/**
	 * Rebuilds the quick-dial list for the connected phone: it clears the list, reads the
	 * datastyle 7 rows, and for each row stores the number and writes the name into the matching
	 * label.
	 */
	private void updateFastNumber()
    {
    	if (mDevcieAddress != null)
    	{
    		m_listFastDial.clear();

				String[] projection = { "phonenumber","phonename","CallTime","TalkTime","datastyle" };
				// mDevcieAddress goes in the sortOrder argument of the query; the provider
				// receives the device key there.
				Cursor cur = mContext.getContentResolver().query(Phone_URI, projection, "datastyle =7",null,mDevcieAddress );
				if(cur!=null)
				{
					// Stops at ten rows or at the end of the cursor, whichever comes first, so
					// later rows are ignored.
					for (boolean isNext = cur.moveToFirst(); isNext && m_listFastDial.size() < 10; isNext = cur.moveToNext()) {
						m_listFastDial.add(cur.getString(cur.getColumnIndex("phonenumber")));
						// The list size after the add is the 1-based slot, e.g. the third row
						// fills QuickDialText3.
						UpdateFastCtrls(m_listFastDial.size(), cur.getString(cur.getColumnIndex("phonename")));
					}
					Log.d(TAG,  "updateFastNumber cur=" + cur + " false");
				    cur.close();
				}	
    	}
    }
    /**
     * Scans the datastyle 0 rows for an exact string match on number and returns its name. With no
     * match it returns a single space, with a null cursor also a space, and with an empty cursor
     * null.
     */
    private String updateFastName(String number)
    {
		String name = null;
		String[] projection = { "phonenumber","phonename","CallTime","TalkTime","datastyle" };
		Cursor cur = mContext.getContentResolver().query(Phone_URI,projection, "datastyle = 0 ",null, mDevcieAddress);
		if(cur==null) {
			name = " ";
		}
		else {
			boolean isNext = false;
			if (cur != null) {
				isNext = cur.moveToFirst();
				Log.d(TAG, "updateFastNumber cur=" + cur + " " + isNext);
			}
			if (cur != null && isNext) {
				do {
					String Numberpropname = cur.getString(cur.getColumnIndex("phonenumber"));
					name = cur.getString(cur.getColumnIndex("phonename"));
					Log.d(TAG, "number+name=" + Numberpropname + name);
					// On a match the loop stops, so name keeps that row's value; each non-match
					// resets name to a space before the next row.
					if (number.equals(Numberpropname)) {
						Log.d(TAG, "name=" + name);
						break;
					}
					else if(!number.equals(Numberpropname)) {
						name = " ";
						Log.d(TAG, "namess= " + number);
					}
				} while (cur.moveToNext());
			}
			cur.close();
		}

		return name;
    }

    /**
     * Writes a quick-dial name into the label for its 1-based slot; slots outside 1 to 10 are
     * ignored.
     */
    private void UpdateFastCtrls(int i, String name)
    {
    	Log.d(TAG, "UpdateFastCtrls =" + i + ",Name=" + name);
	    switch(i)
	    {
	    case 1:
	    	GlobalManage.setViewContent(mPageName,"phonewidgetPhoneWidget_Common__QuickDialText1",new String[]{name});
	    	break;
	    case 2:
	    	GlobalManage.setViewContent(mPageName,"phonewidgetPhoneWidget_Common__QuickDialText2",new String[]{name});
	    	break;
	    case 3:
	    	GlobalManage.setViewContent(mPageName,"phonewidgetPhoneWidget_Common__QuickDialText3",new String[]{name});
	    	break;
	    case 4:
	    	GlobalManage.setViewContent(mPageName,"phonewidgetPhoneWidget_Common__QuickDialText4",new String[]{name});
	    	break;
	   
	    case 5:
	    	GlobalManage.setViewContent(mPageName,"phonewidgetPhoneWidget_Common__QuickDialText5",new String[]{name});
	    	break;
	    case 6:
	    	
	    	GlobalManage.setViewContent(mPageName,"phonewidgetPhoneWidget_Common__QuickDialText6",new String[]{name});
	    	break;
	    case 7:
	    	GlobalManage.setViewContent(mPageName,"phonewidgetPhoneWidget_Common__QuickDialText7",new String[]{name});
	    	break;
	    case 8:
	    	GlobalManage.setViewContent(mPageName,"phonewidgetPhoneWidget_Common__QuickDialText8",new String[]{name});
	    	break;
	    case 9:
	    	GlobalManage.setViewContent(mPageName,"phonewidgetPhoneWidget_Common__QuickDialText9",new String[]{name});
	    	break;
	    case 10:
	    	GlobalManage.setViewContent(mPageName,"phonewidgetPhoneWidget_Common__QuickDialText10",new String[]{name});
	    	break;
	   default:
	    	break;
	    }
    }

    /**
     * Writes a paired-device name into the quick-connect label for its 1-based slot; slots outside
     * 1 to 10 are ignored.
     */
    private void UpdateMatchRecordCtrls(int i, String name)
    {
	    switch(i)
	    {
	    case 1:
	    	GlobalManage.setViewContent(mPageName,"phonewidgetPhoneWidget_Common__QuickConnectText1",new String[]{name});
	    	break;
	    case 2:
	    	GlobalManage.setViewContent(mPageName,"phonewidgetPhoneWidget_Common__QuickConnectText2",new String[]{name});
	    	break;
	    case 3:
	    	GlobalManage.setViewContent(mPageName,"phonewidgetPhoneWidget_Common__QuickConnectText3",new String[]{name});
	    	break;
	    case 4:
	    	GlobalManage.setViewContent(mPageName,"phonewidgetPhoneWidget_Common__QuickConnectText4",new String[]{name});
	    	break;
	    case 5:
	    	GlobalManage.setViewContent(mPageName,"phonewidgetPhoneWidget_Common__QuickConnectText5",new String[]{name});
	    	break;
	    case 6:
	    	GlobalManage.setViewContent(mPageName,"phonewidgetPhoneWidget_Common__QuickConnectText6",new String[]{name});
	    	break;
	    case 7:
	    	GlobalManage.setViewContent(mPageName,"phonewidgetPhoneWidget_Common__QuickConnectText7",new String[]{name});
	    	break;
	    case 8:
	    	GlobalManage.setViewContent(mPageName,"phonewidgetPhoneWidget_Common__QuickConnectText8",new String[]{name});
	    	break;
	    case 9:
	    	GlobalManage.setViewContent(mPageName,"phonewidgetPhoneWidget_Common__QuickConnectText9",new String[]{name});
	    	break;
	    case 10:
	    	GlobalManage.setViewContent(mPageName,"phonewidgetPhoneWidget_Common__QuickConnectText10",new String[]{name});
	    	break;
	    default:
	    	break;
	    }
    }

	 /**
	  * Opens the phone app on the page named in the "bt_switch_page" extra, such as the phonebook
	  * or pairing page; NEW_TASK together with CLEAR_TASK makes the activity start in a fresh
	  * task.
	  */
	 private void startBtActivity(String strPage) {
		 Intent intent = new Intent();
		 Bundle bundle = new Bundle();
		 bundle.putString("bt_switch_page", strPage);
		 intent.putExtras(bundle);
		 intent.setClassName("com.fentavan.android.phone", "com.fentavan.android.phone.home_horizontalActivity");
	   	 intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
	   	 mContext.startActivity(intent);
	 }
	 

}
