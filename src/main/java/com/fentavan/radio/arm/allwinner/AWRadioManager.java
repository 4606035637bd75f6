/*
 * Adapts a radio service interface to an AWFMFeature tuner object and to the NewRdsManager
 * singleton. Service calls, panel keys and RDS requests are validated and passed to the tuner's
 * asynchronous methods. The protected *_internal setters store the state that the getters then
 * return. RDS events come in through mRdsEventCallback and go to the registered DataChangeListener
 * through notifyDataChange under a static lock. A broadcast receiver starts or exits the tuner
 * when it gets app, source, MCU-state and kill intents. The constructor registers that receiver,
 * setListener must come before registCallback for the latter to have any effect, and release
 * unregisters the receiver and drops the references.
 */
package com.fentavan.radio.arm.allwinner;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

import com.android.utils.log.JLog;
import com.fentavan.kernel.aidl.IKernelFeature;
import com.fentavan.kernel.source.SettingTableKey;
import com.fentavan.kernel.utils.KernelUtils;
import com.fentavan.radio.service.NewRdsManager;
import com.fentavan.radio.service.RadioCallback;
import com.fentavan.radio.service.RadioManager;
import com.fentavan.radio.service.RadioProtocalUtil;
import com.fentavan.radio.service.Util;
import com.fentavan.radio.service.data.Frequency;
import com.fentavan.radio.service.data.RadioFeatureAbs;
import com.fentavan.radio.service.data.RadioPoint;

import java.util.Arrays;

public class AWRadioManager extends RadioFeatureAbs {
	
	/**
	 * The receiver registers this action and exits the tuner on it, but only when RDS is disabled.
	 */
	private static final String ACTION_EXIT_ARM_FM_RADIO = "com.fentavan.android.ACTION_EXIT_ARM_FM_RAIDO";
	 private static final JLog	LOG=new JLog("AWRadioManager", true, 3);
	
	 /**
	  * Id carried in the extra_app_id extra: ACTION_APP_IN_OUT with this id starts the tuner, and
	  * the media-play broadcast this class sends carries it so the receiver can tell its own
	  * broadcast from other players'.
	  */
	 public final static int APPID_ARM_RADIO=8;
	 
	public final static  String ACTION_KILL_APP  = "com.fentavan.ACTION_KILL_OTHER_APP";
	public static final String EXTRA_PACKAGE_NAME = "extra_package_name";
		
	/**
	 * Static, so every instance shares the context from the most recent constructor call; the
	 * receiver, callbacks and broadcasts all use it.
	 */
	private static Context mContext;
	private static  int StreamMusic = 15;
	
	
	/**
	 * Static lock shared by all instances, so listener notifications from the receiver, the RDS
	 * callback and service calls never run at the same time.
	 */
	private static Object	CallBackLock	= new Object(); // 回调锁

	private DataChangeListener		mListener;
	
	/**
	 * Preset index set by SetPrestoreNum; it is sent with frequency broadcasts and with PS-change
	 * notifications.
	 */
	private int mPretabnum; //预设通道记录
	
	/**
	 * Cached source id: handlePanelKey and handleSourceChange refresh it, and key handling and
	 * frequency broadcasts happen only while it equals 4.
	 */
	private int mSourceId;//来源Id

	/**
	 * Starts at band 0 with value 8750; search and seek both start from this object's frequency,
	 * and the RDS callback writes PS names into it.
	 */
	private Frequency mCurrentFrequency = new Frequency((byte) 0, 8750, null);// 当前 频率(这里的频率会转换成100Khz)
	/**
	 * One row per band type (9 rows) with 12 slots each; updatePrefPs reads only the first 6 slots
	 * of a row.
	 */
	private Frequency[][] mPrefFrequency = new Frequency[9][12];// 当前的预置信息

	/**
	 * setmRadioPoint replaces the whole array rather than copying into it.
	 */
	private RadioPoint[] mRadioPoint = new RadioPoint[3];// AM/FM 1/2/3的频率
	
	/**
	 * Written only through setState_internal, which also stores it in the settings table and
	 * broadcasts it.
	 */
	private byte mState;

	private String								mRtMessage;

	private boolean								isStereoOn;
	private boolean								isNearOn;
	private boolean								isStereo;

	private AWFMFeature							mFmFeature = null;

	private IKernelFeature						mKernelFeature;
	/**
	 * Bit mask toggled by panel keys: bit value 2 by key 90 and bit value 1 by key 91. The new
	 * mask is sent to the kernel before it is stored.
	 */
	private int							mRDSState;	
	
	private AudioManager mAudioManager = null;
	
	private BroadcastReceiver mReceiver=new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			String action=intent.getAction();
			LOG.print("action = "+action);
			if("com.fentavan.action.ACTION_APP_IN_OUT".equals(action))
			{
		    // Defaults to 4 when the extra is missing, which differs from APPID_ARM_RADIO, so such
		    // intents are ignored.
		    int    appid=intent.getIntExtra("extra_app_id", 4);
		    LOG.print("appid = "+appid);
			if(APPID_ARM_RADIO == appid)
			{	
				// 前台启动FM时先静音音乐
				SendArmFmMediaPlay();
				// Music is muted right after the media-play broadcast, and message 0 is posted to
				// unmute it 1800 ms later; InitFM runs without waiting for that delay.
				mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
				MusicStreamHandler.sendEmptyMessageDelayed(0, 1800);
				LOG.print("arm radio mutestream STREAM_MUSIC ");
				mFmFeature.InitFM();

			}
			}
			else if(ACTION_EXIT_ARM_FM_RADIO.equals(action))
			{
				// With RDS enabled the tuner stays up, so RDS monitoring keeps working after the
				// radio app leaves.
				if(!NewRdsManager.getInstance().isRdsEnable())
		         mFmFeature.ExitFm();
			}
			else if("com.fentavan.ACTION_MEDIA_PLAY".equals(action))
			{
				int appId = intent.getIntExtra("extra_app_id", -1);
				LOG.print("MEDIA_PLAY appId="+appId);
				// This class's own SendArmFmMediaPlay broadcast comes back here with id 8 and is
				// skipped; a play broadcast from any other app exits the tuner unless RDS is
				// enabled.
				if(appId != AWRadioManager.APPID_ARM_RADIO)
				{
					if(!NewRdsManager.getInstance().isRdsEnable())
				        mFmFeature.ExitFm();
				}
			}
			else if("com.fentavan.action.ACTION_MCU_STATE_CHANGE".equals(action))
			{
				// Defaults to 1 when unset. Values 2 and 3 exit the tuner, 1 re-initialises it
				// only when RDS is enabled, and every value is passed on to the RDS manager.
				int mcu_state = SettingTableKey.getIntValue(
			            mContext.getContentResolver(), "mcu_state", 1);
				LOG.print("------>mcu_state = " + mcu_state);
				if (mcu_state==3 || mcu_state==2){
					mFmFeature.ExitFm();
				}else if(mcu_state==1){
					if (NewRdsManager.getInstance().isRdsEnable())
					{
						mFmFeature.InitFM();
					}
					
				}
				NewRdsManager.getInstance().notifyPowerState(mcu_state);
			}
			else if ("com.fentavan.action.ACTION_CHANGE_SOURCE".equals(action)) {
				// Read with getByteExtra, so the sender must put the extra as a byte; any other
				// type gives the default 0. Source 4 initialises the tuner, and any other source
				// exits it unless RDS is enabled.
				byte mcu_state = intent.getByteExtra("extra_source_id",(byte)0);//用byteExtra
				LOG.print("change newSource = " + mcu_state);
				if(mcu_state==4){
					mFmFeature.InitFM();
				}else{
					if (!NewRdsManager.getInstance().isRdsEnable())
					{
						mFmFeature.ExitFm();
					}
				}
			}
			else if("com.fentavan.ACTION_KILL_OTHER_APP".equals(action)) {
				String killPackageName  = intent.getStringExtra(EXTRA_PACKAGE_NAME);
				LOG.print("ACTION_KILL_APP="+killPackageName);
				// Only a kill request that names the radio package exits the tuner; other package
				// names are ignored.
				if ("com.fentavan.radio".equals(killPackageName)){
					mFmFeature.ExitFm();
				}
			}
		}
	};

	Handler MusicStreamHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Only message 0, posted by the receiver after muting, is handled; it undoes that
			// mute.
			switch (msg.what) {
			case 0:
				mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
				LOG.print("arm radio unmutestream STREAM_MUSIC ");
				break;
			}
			super.handleMessage(msg);
		}
	};
   
	/**
	 * The context is stored first because the RDS manager, the tuner object, the audio service
	 * lookup and the receiver registration all use it; the source id is read last from the
	 * settings table.
	 */
	public AWRadioManager(Context aContext) {
		mContext = aContext;
		NewRdsManager.getInstance().setContext(mContext);
		NewRdsManager.getInstance().addCallback(mRdsEventCallback);
		mFmFeature = new AWFMFeature(mContext, this);
		mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
		registReceiver();
		mSourceId=SettingTableKey.getIntValue(mContext.getContentResolver(), "mcu_current_source");
	}
	
	
	private void registReceiver() {
		IntentFilter filter=new IntentFilter();
		filter.addAction(ACTION_EXIT_ARM_FM_RADIO);
		filter.addAction("com.fentavan.action.ACTION_APP_IN_OUT");
		filter.addAction("com.fentavan.ACTION_MEDIA_PLAY");
		filter.addAction("com.fentavan.action.ACTION_MCU_STATE_CHANGE");
		filter.addAction("com.fentavan.action.ACTION_CHANGE_SOURCE");
		filter.addAction(ACTION_KILL_APP);
		
		// Registration failures are printed and swallowed, so construction still completes but no
		// intents will arrive.
		try {
			mContext.registerReceiver(mReceiver, filter);
		} catch (Exception e) {
            e.printStackTrace();
		}
	}
	
	private  void unregistReceiver() {
		// Called from release; an exception, such as a receiver that was never registered, is
		// printed and ignored.
		try {
			
			mContext.unregisterReceiver(mReceiver);
		} catch (Exception e) {
		e.printStackTrace();}
		
	}

	@Override
	public void AMS() throws RemoteException {
		LOG.print("AMS  ");
		
		// Only starts the scan; this method returns before it finishes.
		mFmFeature.startScanAsync();
	}

	/**
	 * Bands 0–2 are checked against the FM limits and bands 3–4 against the AM limits, with
	 * inclusive bounds; any other band is rejected. Example: band 3 with a frequency above
	 * HIGHEST_STATION_AM returns false and logs the pair.
	 */
	public boolean GetIsAvailableStation(int aFrequency, byte aBandType) {
		boolean result = true;
		if (aBandType >= 0 && aBandType <= 2) {
			if (aFrequency < AWFmUtils.LOWEST_STATION_FM || aFrequency > AWFmUtils.HIGHEST_STATION_FM) {
				result = false;
			}
		} else if (aBandType >= 3 && aBandType <= 4) {
			if (aFrequency < AWFmUtils.LOWEST_STATION_AM || aFrequency > AWFmUtils.HIGHEST_STATION_AM) {
				result = false;
			}
		} else {
			result = false;
		}
		if(!result){
			LOG.print("GetIsAvailableStation = "+aFrequency+"aBandType = "+aBandType+"return false");
		}
		return result;
	}

	@Override
	public void INTRO() throws RemoteException {
		LOG.print("INTRO  ");
		mFmFeature.startIntroAsync();
	}
	public void SendArmFmMediaPlay()
	{
		// The receiver gets this broadcast back, and its id of 8 keeps it from exiting the tuner.
		Intent intent = new Intent("com.fentavan.ACTION_MEDIA_PLAY");
		intent.putExtra("extra_app_id", APPID_ARM_RADIO);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.sendBroadcast(intent);
	}

	@Override
	public void SetPrestoreNum(int i) {
		LOG.print("SetPrestoreNum = "+i);
		mPretabnum = i;
	}
	@Override
	public void changeBand() throws RemoteException {
		LOG.print("changeBand  ");
		mFmFeature.ChangeBand();
	}

	@Override
	public Frequency getCurrentFrequency() throws RemoteException {
		LOG.print("getCurrentFrequency : mCurrentFrequency.getFrequency() = "+mCurrentFrequency.getFrequency() );
		// Returns the live field, so callers see later PS-name changes made by the RDS callback.
		return mCurrentFrequency;
	}

	@Override
	public int getCurrentScanState() throws RemoteException {

		return 0;
	}

	// 获取当前的PTY
	@Override
	public byte getPTYType() throws RemoteException {
		// The RDS info's PTY value is narrowed to a byte.
		return (byte) NewRdsManager.getInstance().getRdsInfo().mPty;
	}

	@Override
	public Frequency[] getPrefabFrequency() throws RemoteException {
		LOG.print("getPrefabFrequency  ");
		if((mCurrentFrequency==null)||(mPrefFrequency[mCurrentFrequency.getBandType()/3]==null))
		{
			return null;
		}
		else{
		   return mPrefFrequency[mCurrentFrequency.getBandType()];
		}
	}
	@Override
	public Frequency[] getPrefabFrequencyByBandType(byte aBandType) {
		// The band type indexes the rows directly; a value outside 0–8 throws
		// ArrayIndexOutOfBoundsException.
		LOG.print("getPrefabFrequencyByBandType  "+Arrays.toString(mPrefFrequency[aBandType]));
		return mPrefFrequency[aBandType];
	}

	@Override
	public byte getPrefabPTYType() throws RemoteException {
		LOG.print("getPrefabPTYType  ");
		return (byte) NewRdsManager.getInstance().getPrefPtyType();
	}

	@Override
	public boolean getRDSState(int rdsType) throws RemoteException {
		// Type 128 reports the RDS switch, 1 reports AF and 2 reports TA; any other type returns
		// false.
		if(rdsType == 128)
			return NewRdsManager.getInstance().isRdsEnable();
		else if(rdsType == 1)
			return NewRdsManager.getInstance().isAfEnable();
		else if(rdsType == 2)
			return NewRdsManager.getInstance().isTaEnable();
		else return false;
	}

	// 获取RadioPoint
	@Override
	public RadioPoint[] getRadioPoint() throws RemoteException {
		LOG.print("getRadioPoint  ");
		return mRadioPoint;
	}

	@Override
	public byte getRadioState() throws RemoteException {
		LOG.print("getRadioState  mState = "+mState);
		return mState;
	}

	@Override
	public int getRadioType() throws RemoteException {
		return 2;
	}

	@Override
	public String getRtMessage() throws RemoteException {

		return mRtMessage;
	}

	@Override
	public void handlePanelKey(byte aPanelKey) {
		// 功放处理panelkey
		mSourceId=SettingTableKey.getIntValue(mContext.getContentResolver(),"mcu_current_source" );
		// The source is re-read from settings on every key, so keys act only while the settings
		// report source 4; otherwise every key is ignored. Any exception from a branch is printed
		// and swallowed.
		if(mSourceId==4)
		{
			LOG.print("handlePanelKey PanelKey = " + aPanelKey);
			try {
			switch (aPanelKey) {
			// Keys 59 and 6 both search backward and 60 and 5 both search forward; 17 and 16 seek
			// backward and forward.
			case 59:
				search(false);
				break;
			case 60:
				search(true);
				break;
			case 17:
				seek(false);
				break;
			case 16:
				seek(true);
				break;
			case 4:
				changeBand();
				break;
			case 46: // 扫描
				AMS();
				break;
			case 61: // 浏览
				INTRO();
				break;
			case 62: // 前一个预置
				prefeb(true);
				break;
			case 63: // 后一个预置
				prefeb(false);
				break;
			case 6:
				search(false);
				break;
			case 5:
				search(true);
				break;
			case 45: // 搜台/本地模式
				 // Sends the current near flag to the kernel as action 8 without changing it here;
				 // isNearOn changes only through setIsNearOn_internal.
				 RadioProtocalUtil.requestAction(mKernelFeature,
						(byte) 8
								, (byte) (isNearOn ? 1 : 0));
				break;
			case 44://HOLD: 立体声/单声道
				// Asks the tuner for the opposite setting; isStereoOn itself changes only when
				// setStereoOn_internal is called.
				setStreroOn(isStereoOn ? false : true);
				break;
			case 90:
				// Flips bit value 2 of the mask. Example: mask 3 has the bit set, so 3 & ~2 gives
				// 1, which is sent and stored; mask 1 gives 1 | 2 = 3.
				boolean isAFOn = (mRDSState & 2) != 0 ? true : false;
				int af_state = (isAFOn ? mRDSState & (~2) : mRDSState
						| 2);
				RadioProtocalUtil.requestSetRDSState(mKernelFeature, af_state);
				mRDSState = af_state;
				break;
			case 91:
				// Flips bit value 1. Example: mask 2 gives 2 | 1 = 3 and mask 3 gives 3 & ~1 = 2.
				boolean istaOn = (mRDSState & 1) == 1 ? true : false;
				int ta_state = (istaOn ? mRDSState & (~1) : mRDSState
						| 1);
				RadioProtocalUtil.requestSetRDSState(mKernelFeature, ta_state);
				mRDSState = ta_state;
				break;
			case 72://EQ_KEY: //PTY上
			 // Keys 72 and 73 send kernel actions 12 and 13 with argument 1.
			 RadioProtocalUtil.requestAction(mKernelFeature,
					(byte) 12
							, (byte) (1));
				break;
			case 73://INFO_KEY: //PTY下
				 RadioProtocalUtil.requestAction(mKernelFeature,
							(byte) 13
									, (byte) (1));
				break;
			}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}


	@Override
	public void handleSourceChange(byte nowSource) {
		// Source 4 broadcasts the current frequency. Other sources pass null, and
		// notifyFrequencyChangeExtenal sends nothing for null.
		mSourceId=nowSource;
		if(mSourceId==4)
		{   
			//前台FM载入时发送广播
			notifyFrequencyChangeExtenal(mCurrentFrequency);
		}
		else
		{ //前台FM销毁时发送广播
			notifyFrequencyChangeExtenal(null);
		}
	}

	@Override
	public boolean isHasStrero() throws RemoteException {

		return isStereo;
	}

	@Override
	public boolean isNearOn() throws RemoteException {
		LOG.print("isNearOn  ");
		return isNearOn;
	}

	@Override
	public boolean isNeedShowRds() {
		return NewRdsManager.getInstance().isRdsNeedShow();
	}

	@Override
	public boolean isRadioBackServiceOn() throws RemoteException {
		LOG.print("isRadioBackServiceOn  ");
		return false;
	}

	@Override
	public boolean isStreroOn() throws RemoteException {
		LOG.print("isStreroOn   = "+isStereoOn);
		return isStereoOn;
	}

	@Override
	public boolean isTA_internal() {
		LOG.print("isTA_internal  ");
		// True only when the RDS info's TA value equals 1.
		return NewRdsManager.getInstance().getRdsInfo().mTa==1;
	}

	//回调方法
    protected void notifyDataChange(int aChangeType, Object... data) {
        // The listener is called under the shared lock. With no listener the change is logged and
        // dropped, and listener exceptions are caught so they never reach the caller.
        synchronized (CallBackLock) {
        	 try {
				 if (null != mListener) {
					 mListener.notifyDataChange(aChangeType, this, data);
				 }else
				 {
					 LOG.print("---------mListener-----is null----------FM- aChangeType= " + aChangeType);
				 }
			} catch (Exception e) {
				LOG.print("---------notifyDataChange-----error----------FM-aChangeType = " + aChangeType);
				e.printStackTrace();
			}
		}
		
	}

    
    //通知 频率改变 回调方法
	@Override
	public void notifyFrequencyChangeExtenal(Frequency frequency) {
		// Both broadcasts go out only when the cached source is 4 and the frequency is non-null.
		// The first carries the Frequency object and preset index, and the second carries the
		// plain frequency value and band type.
		if((mSourceId==4)&&(!(frequency==null))){
		Intent intent = new Intent("com.fentavan.action.ACTION_SEND_RADIO_FREQUENCE");
		intent.putExtra("extra_radio_frequence", frequency);
		intent.putExtra("extra_radio_prestore_num", mPretabnum);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.sendBroadcast(intent);
		LOG.print("frequency change,notifyFrequencyChangeExtenal");
		 Intent intent4 = new Intent("com.fentavan.action.ACTION_SEND_RADIO_FREQUENCE_NEW");
	     intent4.putExtra("extra_frequence", frequency.getFrequency());
	     intent4.putExtra("extra_band", frequency.getBandType());
	     mContext.sendBroadcast(intent4);
		}
	}

	@Override
	public void prefeb(boolean aIsNext) throws RemoteException {
		LOG.print("prefeb  isNext = "+aIsNext);
		mFmFeature.prefeb(aIsNext);
	}

	@Override
	public void receive(byte[] msg) {

	}

	@Override
	public void registCallback(RadioCallback call) throws RemoteException {
		// Nothing happens until setListener has supplied a listener. When the settings source is
		// 4, the tuner is also initialised and its view state restored.
		if (null != mListener) {
			mListener.notifyRegistCallback(call);
			int current_source = SettingTableKey.getIntValue(
		            mContext.getContentResolver(), "mcu_current_source");
		    LOG.print("---------registCallback-----InitFM----------current_source = "+current_source);
		    if(current_source==4){
			mFmFeature.InitFM();
			mFmFeature.InitRadioViewWhenBoot();
		    }
			
		}
	}

	

	@Override
	public void release() {
		// Unregisters first so no intent reaches the receiver after the fields are cleared; after
		// this, calls that use mFmFeature, mCurrentFrequency or mPrefFrequency throw
		// NullPointerException.
		unregistReceiver();
		mCurrentFrequency = null;
		mPrefFrequency =  null;
		mRadioPoint = null;
		mKernelFeature = null;
		mListener = null;
		mFmFeature = null;
	}

	@Override
	public void saveCurrentFrequency(byte aIndex) throws RemoteException {
		LOG.print("saveCurrentFrequency  aIndex");
		mFmFeature.saveCurrentFrequency(aIndex);

	}

	@Override
	public void search(boolean aIsNext) throws RemoteException {
		LOG.print("search = " + aIsNext);
		// Search and seek both start from the current frequency; they differ only in which tuner
		// method runs.
		mFmFeature.seekStationAsync(mCurrentFrequency.getFrequency(),aIsNext);
	}

	@Override
	public void seek(boolean aIsNext) throws RemoteException {
		LOG.print("seek = " + aIsNext);
		mFmFeature.tuneStationAsync(mCurrentFrequency.getFrequency(), aIsNext);
	}

	@Override
	public void sendRadioCommand(byte aIndex, byte aContent)
			throws RemoteException {
		LOG.print("sendRadioCommand  data0 ="+aIndex+"data1 = "+aContent);
		// A content byte of -1 is dropped; every other value is forwarded.
		if(aContent!=(byte)-1){
		mFmFeature.sendRadioCommand(aIndex,aContent);
		}

	}

	@Override
	public void setCurrentFrequency(int aFrequency, byte aBandType, int aPreefbIndex)
			throws RemoteException {
		LOG.print("setCurrentFrequency = " + aFrequency + "aBandType = "+aBandType+"prefebIndex = "+aPreefbIndex);
		// An out-of-range frequency or unknown band is only logged by the check and never reaches
		// the tuner.
		if (GetIsAvailableStation(aFrequency, aBandType)) // 获取当前波段可用的规定的波段,如果aBandType异常。则一样直接return false
		{
			mFmFeature.tuneStationAsync(aFrequency, aBandType, aPreefbIndex);
		}

	}

	protected void setIsNearOn_internal(boolean isOn) {
		 isNearOn = isOn;
	}

	@Override
	public void setKernelFeature(IKernelFeature kernelFeature) {
		mKernelFeature = kernelFeature;
	}

	@Override
	public void setListener(DataChangeListener aListener) {
		mListener = aListener;
	}

	@Override
	public void setNearOn(boolean isNeanOn) throws RemoteException {
		LOG.print("setNearOn  ");
		mFmFeature.setNearOn(isNeanOn);
	}

	@Override
	public void setPTYType(byte type) throws RemoteException {
		// Masking with 0xFF turns negative bytes into 128–255, for example -1 into 255, before the
		// listener gets change type 7.
		NewRdsManager.getInstance().setRdsPty(type & 0xFF);
		notifyDataChange(7);
	}

	protected void setPrefabFrequency_internal(byte aType, Frequency[] aFrequency) {
		// After a row is stored, the PS names of its first six entries are refreshed from the RDS
		// cache.
		mPrefFrequency[aType] = aFrequency;
		updatePrefPs(aType);
	}

	@Override
	public void setRDSState(byte type, boolean isOn) throws RemoteException {
		// Type 1 sets AF and type 2 sets TA; other types change nothing, but the listener still
		// gets change type 4.
		if(type == 1)
			NewRdsManager.getInstance().setRdsAf(isOn);
		else if(type == 2)
			NewRdsManager.getInstance().setRdsTa(isOn);
		notifyDataChange(4);
	}

	@Override
	public void setRadioBackServiceOn(boolean isON) throws RemoteException {
		LOG.print("setRadioBackServiceOn  ");

	}

	protected void setRdsShowState(boolean isShow)
	{
	    // Nothing happens while BT media volume, the back-car state, the parking radar or the door
	    // display is active. Otherwise a show request launches the radio app with RDS and
	    // navigation extras if it is not on top, and the listener gets type 11 whether showing or
	    // hiding.
	    ContentResolver resolver = mContext.getContentResolver();
	    boolean bIsTopAppRadio = Util.isTopAppRadio(mContext);
	    boolean bHasMedia = KernelUtils.isHaveBtVolume(resolver);//是否有media
	    boolean bBackCarState = SettingTableKey.getIntValue(resolver,"mcu_backcar_state") == 1;
	    boolean bRadarShow = SettingTableKey.getIntValue(resolver,"can_parking_radar_state") == 1;
	    boolean bDoorShow = SettingTableKey.getIntValue(resolver,"can_door_show_state") == 1;
	   
	    LOG.print("isTopAppRadio = "+bIsTopAppRadio+",isHaveBtVolume = "+bHasMedia+",isBackCarState = "+bBackCarState+",isParkRadarShow = "+bRadarShow+",isDoorShow = "+bDoorShow);
	    if(!bHasMedia&&!bBackCarState&&!bRadarShow&&!bDoorShow)
	    {
    		if(!bIsTopAppRadio && isShow)
    		{
    			boolean bNavi=Util.isTopAppNavi(mContext);
    			LOG.print("bNavi="+bNavi);
    			 PackageManager mPackageManager = mContext.getPackageManager();
				 Intent intent = new Intent();
				 intent = mPackageManager.getLaunchIntentForPackage("com.fentavan.radio");
				 intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				 intent.putExtra("extra_start_by_rds", true);
				 intent.putExtra("extra_start_top_navi", bNavi);
				 mContext.startActivity(intent);
    			LOG.print("run radio by ta !!!");
    		}
		    notifyDataChange(11);	   
	    }	
	}
	
	protected void setRtMessage_internal(String rt) {
		mRtMessage = rt;
	}

	protected void setState_internal(byte aState) {

		// The state is stored, written to the settings table, broadcast as an int, and finally
		// passed to the RDS manager.
		mState = aState;
		SettingTableKey.writeDataToTable(mContext.getContentResolver(), "nwd_radio_state", mState);
		 Intent i4 = new Intent("com.fentavan.action.ACTION_RADIO_STATE");
		 i4.putExtra("nwd_radio_state", (int)mState);
		 mContext.sendBroadcast(i4);
		 NewRdsManager.getInstance().setRadioState(aState);
	}

	protected void setStereoOn_internal(boolean isOn) {
		isStereoOn = isOn;
	}

	@Override
	public void setStreroOn(boolean isStreroOn) throws RemoteException {
		LOG.print("setStreroOn  isOn = "+isStreroOn);
		mFmFeature.setStreroOn(isStreroOn);
	}

	protected void setStrero_internal(boolean isHasStrero) {
		isStereo = isHasStrero;
	}

	protected void setmRadioPoint(RadioPoint[] aPoint) {
		mRadioPoint = aPoint;
	}

	@Override
	public void unRegistCallback(RadioCallback call) throws RemoteException {
		if (null != mListener) {
			mListener.notifyUnRegistCallback(call);
		}
	}
	//切换PRESET时，更新PS显示
	// 这里的索引号：byte aBandType-- #define BAND_TYPE_FM3  (byte)2  BAND_TYPE_AM2  (byte)4
	public void updatePrefPs(int bandType){
		// Runs only when RDS is enabled. Each of the first six presets gets its PS name from the
		// RDS frequency-to-PS map, and a preset with no entry gets an empty string, which clears
		// any old name.
		if (NewRdsManager.getInstance().isRdsEnable())
		{
				for(int i=0; i<6; i++)
				{
					int freq=mPrefFrequency[bandType][i].getFrequency(); //不能使用传递过来的频率做检测，一些预设点为00
					String ps=(String) NewRdsManager.getInstance().getRdsInfo().mHashMapPs.get(freq);
					LOG.print("updatePrefPs "+freq+" "+ps);
					if(ps!=null){
						mPrefFrequency[bandType][i].setPSName(ps);
					}else{
						mPrefFrequency[bandType][i].setPSName("");
					}		
				}
		}
	}
	
/**
 * Registered in the constructor. PS changes notify type 1 with the preset index, PTY 5, RT 12, TA
 * 10 plus status icon 0, TP icon 1 plus type 4, and RDS type 4; EVENT_ALL_CHANGE repeats all of
 * these at once.
 */
private NewRdsManager.RdsEventCallback mRdsEventCallback = new NewRdsManager.RdsEventCallback() {
		
		@Override
		public void notifyRdsEvent(String event, NewRdsManager.RDS_INFO rds) {
			LOG.print("notifyRdsEvent " + event);
			// After release the current frequency is null, so every event is ignored.
			if (mCurrentFrequency == null) return;
			if (event.equals(NewRdsManager.EVENT_PS_CHANGE)) {
				mCurrentFrequency.setPSName(rds.mPs);
				notifyDataChange(1,mPretabnum);
			} else if (event.equals(NewRdsManager.EVENT_PTY_CHANGE)) {
			
				notifyDataChange(5);
			} else if (event.equals(NewRdsManager.EVENT_RT_CHANGE)) {
				
				mRtMessage = rds.mRt;
				notifyDataChange(12,mRtMessage);
			} else if (event.equals(NewRdsManager.EVENT_TA_CHANGE)) {
				
				notifyDataChange(10);
				RadioManager.showStatusBarIcon(mContext, 0, isTA_internal());
			} else if (event.equals(NewRdsManager.EVENT_TP_CHANGE)) {
				
				RadioManager.showStatusBarIcon(mContext, 1, (rds.mTp==1));
				notifyDataChange(4);
			}else if(event.equals(NewRdsManager.EVENT_RDS_CHANGE)) {

				notifyDataChange(4);
			}else if(event.equals(NewRdsManager.EVENT_ALL_CHANGE)) {
				mCurrentFrequency.setPSName(rds.mPs);
				mRtMessage = rds.mRt;
				RadioManager.showStatusBarIcon(mContext, 0, isTA_internal());
				RadioManager.showStatusBarIcon(mContext, 1, (rds.mTp==1));
				notifyDataChange(4);
				notifyDataChange(10);
				notifyDataChange(12,mRtMessage);
				notifyDataChange(5);
				notifyDataChange(1,mPretabnum);
			}
		}
		
		@Override
		public void notifyRdsSetFrequency(int freq) {
			try {
				// Retunes on the current band with preset index 0, checked through
				// setCurrentFrequency's range check; any exception is swallowed.
				setCurrentFrequency(freq, mCurrentFrequency.getBandType(),0);//当前波段
			} catch (Exception e) {
			}
		}
		
		@Override
		public void notifyRdsSearch() {
			// Guards against a call after release, when both references are null.
			if (mFmFeature == null || mCurrentFrequency == null) return;
			mFmFeature.seekStationAsync(mCurrentFrequency
					.getFrequency(), true);
		}

		@Override
		public void notifyRdsShow(boolean show) {
			// The decision to launch the radio app and notify the listener is made by
			// setRdsShowState.
			setRdsShowState(show);
		}
	};
 
}
