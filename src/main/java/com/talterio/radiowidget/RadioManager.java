/*
 * Connects the radio widget page named by mPageName to a radio service and keeps its views in step
 * with the tuner. A broadcast receiver tracks the active source. It connects through
 * RadioController only while source 4 is active and disconnects when the source leaves 4. Once
 * connected, CompleteConnectService registers mRadioCallback, caches the service's RadioFeature
 * and replays a full snapshot. After that, each callback stores the new value in a field and calls
 * a matching interfaceNotify method, which formats it for GlobalManage view updates. User actions
 * go to RadioFeature, most of them after asking the kernel to switch to source 4. init sets up the
 * views and the receiver, and release undoes both.
 */
package com.talterio.radiowidget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.RemoteException;
import android.util.Log;

import com.android.utils.utils.AbsServiceControllerHelper;
import com.fentavan.kernel.source.SettingTableKey;
import com.fentavan.kernel.utils.KernelUtils;
import com.fentavan.radio.service.RadioConstant;
import com.fentavan.radio.service.RadioFeature;
import com.fentavan.radio.service.RadioService;
import com.fentavan.radio.service.data.Frequency;
import com.fentavan.radio.service.data.RadioPoint;
import com.fentavan.setting.service.MCUSystemSetting;
import com.talterio.GlobalManage;

import java.util.Locale;

/**
 * RadioManager.
 * 收音机小部件的管理类，对收音机的操作通过此类
 */
public class RadioManager{
    private static final String TAG = "RadioManager";

    /**
     * Names the widget page that every GlobalManage call in this class targets; it is set once in
     * the constructor.
     */
    public String mPageName;

	/**
	 * Work-state codes 1 to 4 matched in updateWidgetRadioScanState; notifyState also accepts 0,
	 * which has no code here and hides every state panel.
	 */
	private final static int STATE_SEEK= 1;
	private final static int STATE_SEARCH = 2;
	private final static int STATE_PREVIEW = 3;
	private final static int STATE_AMS = 4;

    public Context mContext = null;

    /**
     * Static, so the feature cached by the most recent CompleteConnectService is shared by every
     * RadioManager instance. It is null until a connection first completes, and disconnectService
     * leaves it set.
     */
    protected static RadioFeature mRadioFeature;
    /**
     * Frequency ranges from the service, indexed by band type divided by 3 in
     * interfaceNotifyfreqPoint.
     */
    private RadioPoint[] mRadioPoint;
    /**
     * Only ever assigned in the constructor; later updates mutate it or copy into it, so the
     * reference is never null.
     */
    private Frequency mCurrentFrequency;
    /**
     * Replaced wholesale by notifyPrefabFrequency, so after the first service update its length
     * follows the service's array rather than the 18 slots allocated here.
     */
    private Frequency[] mPrefabFrequency;
    /**
     * Remembers whether the last frequency report was a preset, so a run of non-preset reports
     * resets m_curPreIndex only once.
     */
    private boolean isCurrentFrequencyInPrefab=true;
    private boolean mIsTA;
    //是否TA启动
    private boolean mIsTAOn = false;
    //ta一直有可能无
    private boolean mbHaveTA = false;
    //是否Af启动
    private boolean mIsAFOn = false;
    //是否PTY已开启
    private boolean mIsPTYOn = false;
    //是否打开了ST
    private boolean mIsSTOn = false;
    //ST一直有可能无
    private boolean mbHaveST = false;
    //LOC一直存在
    private boolean mbLoc = false;
    //RDS是否打开
    private boolean mbRDSOn = false;
    //RDSStation一直有可能无
    private boolean mbHaveTP = false;

    /**
     * Last accepted work state, 0 to 4; notifyState compares against it so that repeated states
     * don't redraw the panels.
     */
    private byte mRadioState;

    //(预设类型) 通过接口更新
    private byte mPrePtyType;
    //(实时类型)通过接口更新
    private byte mCurPrePtyType;
    private String  mRtMessage;
    //预设序号从0开始，为-1时，表示当前频率不在预设里面中(通过接口更新)
    private int m_curPreIndex = -1;

    /**
     * Static and shared across instances. init sets it from the mcu_current_source setting, whose
     * default -1 is cast to byte, and the source-change broadcast updates it. ChangeToRadioSource
     * only reads it.
     */
    private static byte mSourceID = 0;

    /**
     * Band of the current frequency. It filters presets and selects band-cycle commands; those
     * switches handle only 0 to 4.
     */
    private byte mCurBand = 0;

    /**
     * Last scan state from notifyRadioScanState; tracked only when getRadioType() returns 3.
     */
    private int mArmRadioScanState = 0;

    //频率显示范围和间隔(通过接口更新)，频点
    private int m_iFeqMax = 0;
    /**
     * The range fields stay 0 until interfaceNotifyfreqPoint runs. A 0 step makes the
     * preset-position and slider-position code skip its positions.
     */
    private int m_iFreqMin = 0;
    private int m_iFreqStep = 0;
    //频点通过接口更新
    protected void interfaceNotifyfreqPoint(){
        //按当前波段取对应的频点范围
        if (mRadioPoint != null) {
            // Band types 0 to 2 map to entry 0 and 3 to 5 map to entry 1. For example, band 4
            // gives 4 / 3 = 1.
            int index = mCurrentFrequency.getBandType() / 3;
            RadioPoint point = mRadioPoint[index];
            m_iFeqMax = point.getFrequencyMax();
            m_iFreqMin = point.getFrequencyMin();
            m_iFreqStep = point.getFrequencyStep();
            // Redraws the range slider and its labels, which ends by repositioning the slider on
            // the current frequency.
            updateWidgetAdjustBar();
        }
    }

    //当前频率和波段通过接口更新
    protected void interfaceNotifyCurFreq(){
        String[] params = new String[3];
        params[0]=String.valueOf(mCurrentFrequency.getBandType());
        params[1]=String.valueOf(mCurrentFrequency.getFrequency());
        String pas = mCurrentFrequency.getPSName();
        if (pas == null)
            pas = "";
        params[2]= pas;
        // Frequencies of 0 and the constructor's seed 56789 are not drawn, so the widget keeps its
        // previous text until the service reports another value.
        if (mCurrentFrequency.getFrequency() != 56789
                && mCurrentFrequency.getFrequency() != 0) {

            String freq = "";
            // FM bands 0 to 2 show the value divided by 100 with two decimals, so 8750 becomes
            // 87.50. AM bands 3 and 4 show the raw number, so 531 stays 531. Any other band leaves
            // the text empty. Locale.CHINA keeps a dot as the decimal mark.
            switch (mCurrentFrequency.getBandType()) {
            case 0:
            case 1:
            case 2:
                freq = String.format(Locale.CHINA, "%.2f",
                        mCurrentFrequency.getFrequency() / 100.0);
                break;
            case 3:
            case 4:
                freq = String.valueOf(mCurrentFrequency.getFrequency());
                break;
            default:
                break;
            }
            updateWidgetRadioInfo(freq, mCurrentFrequency.getBandType(), pas);
            updateWidgetFreqAdjustBarPos();
        }

    }

    //当前频率的序号，index从0开始，-1为不在预设中
    protected void interfaceNotifyCurPrefabIndex(){

    }

    //预设频率通过接口更新
    protected void interfaceNotifyPrefabFrequency(){
    	//只取当前波段的有效预设频率
        String posData = null;
        String freqData = null;
        // mPrefabFrequency must be non-null here; initWithRadioService checks this before passing
        // an array in. Only slots on the current band with a frequency other than 0 and 56789 are
        // kept, and their frequencies are joined with '@', for example 8750@9010.
        for (int i = 0; i < mPrefabFrequency.length; i ++) {
            if (mPrefabFrequency[i] != null) {
                if (mPrefabFrequency[i].getBandType() == mCurBand) {
                    if (mPrefabFrequency[i].getFrequency() != 0
                            && mPrefabFrequency[i].getFrequency() != 56789) {
                        if (freqData == null) {
                            freqData = String.valueOf(mPrefabFrequency[i].getFrequency());
                        } else {
                            freqData += "@" + mPrefabFrequency[i].getFrequency();
                        }

                        // The slot position is (frequency - m_iFreqMin) / m_iFreqStep. With min
                        // 8750 and step 10, preset 9010 lands at 26. With step 0, which holds
                        // before any range has arrived, positions are skipped.
                        if (m_iFreqStep != 0) {
                            if (posData == null) {
                                posData = "setPreStorePos@"
                                        + String.valueOf((mPrefabFrequency[i]
                                                .getFrequency() - m_iFreqMin)
                                                / m_iFreqStep);
                            } else {
                                posData += "@"
                                        + String.valueOf((mPrefabFrequency[i]
                                                .getFrequency() - m_iFreqMin)
                                                / m_iFreqStep);
                            }
                        }
                    }
                }
            }
        }

        // Both lists go to the same scale-slider view. First the joined frequencies are sent as
        // one string, then the positions are split into separate arguments such as
        // {setPreStorePos, 26, 40}.
        if (freqData != null) {
            GlobalManage.setViewContent(mPageName, "radiowidgetRadioWidget_Common__ScaleSliderFreq", new String[]{freqData});
        }

        if (posData != null) {
            String[] params = posData.split("@");
            GlobalManage.setViewContent(mPageName, "radiowidgetRadioWidget_Common__ScaleSliderFreq", params);
        }
    }
    
    //TA通过接口更新
    protected void interfaceNotifyTAOnOff(){
        
    }
    //AF通过接口更新
    protected void interfaceNotifyAFOnOff(){
    
    }
    //PTY通过接口更新
    protected void interfaceNotifyPTYOnOff(){
        
    }
    
    //RDS通过接口更新
    protected void interfaceNotifyRDSOnOff(){
        
    }

    protected void interfaceNotifySTOnOff(){

    }

    protected void interfaceNotifyTAState(){

    }

    //RDSStation通过接口更新
    protected void interfaceNotifyTPState(){
        
    }

    //ST通过接口更新
    protected void interfaceNotifySTState(){
        String[] params = new String[1];
        // Stereo counts as true only when both the stereo-on flag and the has-stereo flag are set.
        if(mIsSTOn&&mbHaveST){//model:Stereo
        	params[0] = "true";
        }else{
        	params[0] = "false";
        }
    }

    //Loc状态通过接口更新
    protected void interfaceNotifyLocDXState(){
        
    }
    
    //预设的ptyName通过接口更新
    protected void interfaceNotifyPrefabPtyName(){
    	// The type is a signed byte, so both bounds are checked before indexing
    	// RadioConstant.PTY.DESTRIBUTION. A null table entry becomes the empty string, and the
    	// numeric type goes in the second slot.
    	if (mPrePtyType >= 0 && mPrePtyType < RadioConstant.PTY.DESTRIBUTION.length) {
            String[] params = new String[2];
            params[0] = mPrePtyType >= 0
                    && mPrePtyType < RadioConstant.PTY.DESTRIBUTION.length ? RadioConstant.PTY.DESTRIBUTION[mPrePtyType]
                    : "";
            if (params[0] == null) {
                params[0] = "";
            }
            params[1] = String.valueOf(mPrePtyType);
		}

    }
    //当前PTY通过接口更新
    protected void interfaceNotifyCurPtyName(){
    	// Same lookup as interfaceNotifyPrefabPtyName, applied to the live PTY type instead of the
    	// preset one.
    	if (mCurPrePtyType >= 0 && mCurPrePtyType < RadioConstant.PTY.DESTRIBUTION.length) {
    		String[] params = new String[2];
            params[0] = mCurPrePtyType >= 0
                    && mCurPrePtyType < RadioConstant.PTY.DESTRIBUTION.length ? RadioConstant.PTY.DESTRIBUTION[mCurPrePtyType]
                    : "";
            if (params[0] == null) {
                params[0] = "";
            }
            params[1] = String.valueOf(mCurPrePtyType);
		}
    }

    protected void interfaceNotifyEnableAdjustBar(){
    }
    
    //搜索状态通过接口更新
    protected void interfaceNotifyRadioWorkState(){
        // mRadioState is 0 to 4 here, because notifyState filters it. Values 1 to 4 select one
        // panel, and 0 hides them all.
        updateWidgetRadioScanState(mRadioState);

    }

    protected void interfaceNotifyRtMessage() {
        Log.d(TAG, "interfaceNotifyRtMessage mRtMessage=" + mRtMessage);
    }

    protected void interfaceNotifyArmRadioScanState() {

    }

    //区域为静态值，连接成功后获取一次
    private void interfaceNotifyRadioRegion(){
    	// Reads the radio area once from system settings through the content resolver; any failure
    	// is printed and ignored.
    	try {
            String[] params = new String[1];
            params[0] = String.valueOf(MCUSystemSetting
                    .getRadioArea(mContext.getContentResolver()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
	private RadioController mRadioController;
	/**
	 * Handles source changes and test commands. It is registered in init and unregistered in
	 * release.
	 */
	private BroadcastReceiver RadioWidgetReceiver = new BroadcastReceiver() {
    	@Override
		public void onReceive(Context context, Intent intent) {
    		String action = intent.getAction();
        	Log.d(TAG, "RadioWidgetReceiver onReceive() action:" + action);
        	
            if (action.equals("com.fentavan.action.ACTION_CHANGE_SOURCE")) {
                byte sourceID = intent.getByteExtra("extra_source_id", (byte)0);
                Log.d(TAG, "ACTION_CHANGE_SOURCE mSourceID=" + mSourceID + " " + sourceID);
                // Acts only on a real change. Leaving source 4 resets the radio views and
                // disconnects, and entering source 4 connects. A switch between two other sources
                // only updates mSourceID.
                if (mSourceID != sourceID) {
                	if (mSourceID == 4) {
                		// If the page has an OpenShowCtrls view, the default controls are shown
                		// through DefShowCtrls. Otherwise band -1 is passed, which blanks the
                		// band, units, scan panels and slider labels.
                		if (GlobalManage.getViewByAttrKey(mPageName, "radiowidgetRadioWidget_Common__OpenShowCtrls") != null) {
                			updateWidgetQuitDisplayedCtrls(1);
                    	}else {
                    		updateWidgetRadioInfo("", -1, "");//禁用控件并删除原先绑定的值 
                    	}
                    	
                    	disconnectService();
                	}else if (sourceID == 4) {
            			connectService();
					}
				}
            	// Stored after the comparison so the branches above see the old source.
            	// OpenShowCtrls is shown only while the source is 4.
            	mSourceID = sourceID;
        		GlobalManage.setViewDisplay(mPageName, "radiowidgetRadioWidget_Common__OpenShowCtrls", new String[]{mSourceID == 4 ? "1" : "0"});
            }else if ("com.test.radio.widget".equals(action)) {
            	String cmd = intent.getStringExtra("cmd");
				int val = intent.getIntExtra("val", 0);
				if ("seek".equals(cmd)) {
					seek(val != 0);
				}else if ("preb".equals(cmd)) {
					prefeb(val != 0);
				}else if ("search".equals(cmd)) {
					search(val != 0);
				}else if ("band".equals(cmd)) {
					changeAllBand();
				}else if ("ams".equals(cmd)) {
					SearchALl();
				}else if ("intro".equals(cmd)) {
					INTRO();
				}
			}
		}
    };

    /**
     * Only stores the context and page name and seeds placeholder frequencies; views, the receiver
     * and the service connection come from init.
     */
    public RadioManager(Context aContext,String pageName){
        this.mContext = aContext;
        mPageName=pageName;

		mCurrentFrequency = new Frequency((byte)0, 56789, null);
    	//18个预设
        mPrefabFrequency = new Frequency[18];
        for (int i = 0; i < mPrefabFrequency.length; i++) {
        	mPrefabFrequency[i] = new Frequency((byte)0, 0, null);
        }
	}
    
    /**
     * Order matters. Views are hidden and sliders disabled first, then the source is read so
     * OpenShowCtrls matches it, then the receiver is registered, and the service is connected only
     * when the source is 4.
     */
    public void init(){
    	//先初始化，隐藏各状态控件
    	GlobalManage.setViewDisplay(mPageName, "radiowidgetRadioWidget_Common__RadioStateNormalShowCtrls", new String[]{"0"});
    	GlobalManage.setViewDisplay(mPageName, "radiowidgetRadioWidget_Common__RadioStateSearchShowCtrls", new String[]{"0"});
    	GlobalManage.setViewDisplay(mPageName, "radiowidgetRadioWidget_Common__RadioStateScanShowCtrls", new String[]{"0"});
    	GlobalManage.setViewDisplay(mPageName, "radiowidgetRadioWidget_Common__RadioStateIntroShowCtrls", new String[]{"0"});
        //频率控制组件和预设组件
    	GlobalManage.setViewEnabled(mPageName, "radiowidgetRadioWidget_Common__ScaleSliderFreq", new String[]{"0"});
    	GlobalManage.setViewEnabled(mPageName, "radiowidgetRadioWidget_Common__CommonRadioSlider", new String[]{"0"});

    	mSourceID = (byte)SettingTableKey.getIntValue(mContext.getContentResolver(), "mcu_current_source", -1);
    	GlobalManage.setViewDisplay(mPageName, "radiowidgetRadioWidget_Common__OpenShowCtrls", new String[]{mSourceID == 4 ? "1" : "0"});
    	Log.d(TAG, "init mSourceID=" + mSourceID);
    	
    	try {
			IntentFilter ift = new IntentFilter();
	    	ift.addAction("com.fentavan.action.ACTION_CHANGE_SOURCE");
            ift.addAction("com.test.radio.widget");
			// The permission argument limits delivery to broadcasters that hold that permission. A
			// registration failure is swallowed, and release tolerates an unregistered receiver
			// the same way.
			mContext.registerReceiver(RadioWidgetReceiver, ift, "com.fentavan.permission.BROADCAST", null);
		} catch (Exception e) {
		}
    	
    	if (mSourceID == 4) {
			//当前为收音机源时连接radio服务
			connectService();
		}
    }

    /**
     * Both steps catch their own exceptions, so release can run after a partial init or twice in a
     * row.
     */
    public void release(){
    	disconnectService();
        try {
        	mContext.unregisterReceiver(RadioWidgetReceiver);
		} catch (Exception e) {
		}
    }
    
    public void connectService(){
    	Log.d(TAG, "connectService..");
    	// Only the first call after construction or disconnect builds a controller, so repeated
    	// calls don't stack connections. Setup continues in CompleteConnectService when
    	// mConnectListener reports success.
    	if (mRadioController == null) {
    		Log.d(TAG, "connectService..2 ");
        	mRadioController = RadioController.getInstance(mContext.getApplicationContext());
        	if (mRadioController != null) {
        		mRadioController.connectService(mConnectListener);
    		}
        	
		}
	}
    
    private AbsServiceControllerHelper.OnServiceConnectSuccessListener mConnectListener = new AbsServiceControllerHelper.OnServiceConnectSuccessListener() {
		
		@Override
		public void onServiceConnectSuccess() {
			CompleteConnectService();
		}
	};
    
    //断开radio服务并移除回调
    public void disconnectService(){
    	Log.d(TAG, "disconnectService..");
    	try {
    		// Nulling the controller at the end lets the next connectService build a fresh one; a
    		// later success callback then finds it null and does nothing.
    		if (mRadioController != null) {
    			mRadioController.disconnectService();
    			mRadioController.removeRadioListener(mRadioCallback);//移走注册的回调对象
                mRadioController.release();//断开服务后一定要释放资源
        		mRadioController = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    //执行所有初始化，更新控件
    public void CompleteConnectService(){
    	Log.d(TAG, "CompleteConnectService");
    	// The callback is added and the feature cached before initWithRadioService, because that
    	// method reads through mRadioFeature and replays values through mRadioCallback.
    	if (mRadioController != null) {
    		mRadioController.addRadioListener(mRadioCallback);//添加监听用户回调对象
    		mRadioFeature = mRadioController.getFeature();
    		initWithRadioService();
    		
            // checkNeedRds also runs inside initWithRadioService. checkTAAndAF adds the PTY, TA,
            // AF and TP flags, the preset PTY type and the RT message.
            checkNeedRds();
            checkTAAndAF();
            
            //获取区域,静态值，之后不刷新 
            interfaceNotifyRadioRegion();
		}
    }

    public void changeAllBand() {
        // Like most commands below, this first asks the kernel to switch to source 4 when the
        // cached source differs, then calls the service. Any exception, including a
        // NullPointerException when no feature has been cached yet, is printed and swallowed.
        try {
        	ChangeToRadioSource();
        	mRadioFeature.changeBand();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void changePreBand() {
        Log.d(TAG, "changePreBand mCurBand=" + mCurBand);
        // Band b sends command 14 + (b + 4) % 5 with argument 1, so band 0 sends 18 and band 1
        // sends 14. Bands outside 0 to 4 send nothing.
        switch (mCurBand) {
        case 0:
            sendRadioCommand((byte) 18, (byte) 1);
            break;
        case 1:
            sendRadioCommand((byte) 14, (byte) 1);
            break;
        case 2:
            sendRadioCommand((byte) 15, (byte) 1);
            break;
        case 3:
            sendRadioCommand((byte) 16, (byte) 1);
            break;
        case 4:
            sendRadioCommand((byte) 17, (byte) 1);
            break;
        default:
            break;
        }
    }

    public void changeNextBand() {
        Log.d(TAG, "changeNextBand mCurBand=" + mCurBand);
        // Uses the same five codes as changePreBand, shifted the other way: band b sends 14 + (b +
        // 1) % 5, so band 0 sends 15 and band 4 wraps to 14.
        switch (mCurBand) {
        case 0:
            sendRadioCommand((byte) 15, (byte) 1);
            break;
        case 1:
            sendRadioCommand((byte) 16, (byte) 1);
            break;
        case 2:
            sendRadioCommand((byte) 17, (byte) 1);
            break;
        case 3:
            sendRadioCommand((byte) 18, (byte) 1);
            break;
        case 4:
            sendRadioCommand((byte) 14, (byte) 1);
            break;
        default:
            break;
        }
    }

    public void SearchALl() {
        try {
        	ChangeToRadioSource();
        	mRadioFeature.AMS();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**调节频率*/
    public void setCurrentFrequency(int frequency, byte bandType, int index){
        try {
        	ChangeToRadioSource();
			// index is 0-based and the service takes 1-based positions, so index 2 is sent as 3.
			// An index of -1, meaning not a preset, is sent as 0, which notifyCurrentFrequency
			// treats as non-preset.
			mRadioFeature.setCurrentFrequency(frequency, bandType, index+1);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    public void seek(boolean aNext){
		try {
			ChangeToRadioSource();
			mRadioFeature.seek(aNext);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    
    public void search(boolean aNext){
		try {
			ChangeToRadioSource();
			mRadioFeature.search(aNext);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    
    public void INTRO(){
		try {
			ChangeToRadioSource();
			mRadioFeature.INTRO();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    /**
     * Unlike the tuning commands, the LOC, stereo, RDS and PTY setters call the service without
     * requesting a source switch.
     */
    public void setNearOn(boolean isNearOn){
		Log.d(TAG, "setNearOn " + isNearOn);
    	try {
				mRadioFeature.setNearOn(isNearOn);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    public void setStreroOn(boolean isStreroOn){
    	Log.d(TAG, "setStreroOn " + isStreroOn);
    	try {
			mRadioFeature.setStreroOn(isStreroOn);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    public void setRDSState(byte state, boolean on){
        try {
            mRadioFeature.setRDSState(state, on);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPTYType(byte aPTYType){
        try {
            mRadioFeature.setPTYType(aPTYType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**当前频率存储到预设*/
    public void saveCurrentFrequency(byte cell){
    	try {
    		ChangeToRadioSource();
			mRadioFeature.saveCurrentFrequency(cell);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    public void prefeb(boolean isNext){
        try {
        	ChangeToRadioSource();
			mRadioFeature.prefeb(isNext);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    /**是当前的频率转变为预设里面的某一个频率*/
    public void setPrefabFrequencyPosition(int cell){
        try {
            ChangeToRadioSource();
            // Reads the cached preset slot; before the service sends presets, every slot holds
            // band 0 and frequency 0. Slot 0 goes out as position 1, and a cell outside the array
            // throws and is caught.
            mRadioFeature.setCurrentFrequency(mPrefabFrequency[cell].getFrequency(), mPrefabFrequency[cell].getBandType(), cell+1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other commands, this one drops failures without printing them.
     */
    public void sendRadioCommand(byte data0, byte data1){
        try {
        	ChangeToRadioSource();
        	Log.d(TAG, "sendRadioCommand() data0=" + data0 + " data1=" + data1);
        	mRadioFeature.sendRadioCommand(data0, data1);
        } catch (Exception e) {
        }
    }
    
    /**Kernel接口*/
    protected void ChangeToRadioSource(){
    	Log.d(TAG, "ChangeToRadioSource ,mSourceID=" + mSourceID);
    	
        // Decides from the cached mSourceID alone. That field changes only when the source-change
        // broadcast arrives, so several commands issued before then each send a request.
        if (4 != mSourceID) {
            KernelUtils.requestChangeSourceDirect(mContext, (byte) 4);
        }
    }

    /**收音机硬件类型*/
    public static int getRadioType(){
        return RadioService.getRadioType();
    }

    /**
     * Reads a snapshot and replays it through the same mRadioCallback methods and notify helpers
     * that live updates use, so the widget draws the same state either way.
     */
    private void initWithRadioService() {

        try {
            if (mRadioFeature != null) {
            	// A non-positive frequency leaves the constructor's seed and band in place, so the
            	// display stays empty until a frequency is reported.
            	if(mRadioFeature.getCurrentFrequency().getFrequency()>0){
                    mCurrentFrequency.copy(mRadioFeature.getCurrentFrequency());
                    mCurBand = mCurrentFrequency.getBandType();
                }

                if(mRadioFeature.getPrefabFrequency()!=null){
                	mRadioCallback.notifyPrefabFrequency(mRadioFeature.getPrefabFrequency());
                }

                mRadioCallback.notifyStereoOn(mRadioFeature.isStreroOn());

                //这项可计算出频率显示序列
                if (mRadioFeature.getRadioPoint() != null
                        && mRadioFeature.getRadioPoint()[0] != null) {
                    if(mRadioFeature.getRadioPoint()[0].getFrequencyMax()>0){
                        mRadioPoint = mRadioFeature.getRadioPoint();
                        interfaceNotifyfreqPoint();
                    }
                }

                mCurPrePtyType = mRadioFeature.getPTYType();
                interfaceNotifyCurPtyName();
                interfaceNotifyCurFreq();
                checkNeedRds();

                mbHaveST = mRadioFeature.isHasStrero();
                interfaceNotifySTState();
                
                mbLoc = mRadioFeature.isNearOn();
                interfaceNotifyLocDXState();
                
                Log.d(TAG, "initWithRadioService getRadioType=" + getRadioType() + ",ScanState()=" + mRadioFeature.getCurrentScanState());
                // For radio type 3, a positive scan state is delivered as a scan-state update
                // instead of a work state; every other case replays the work state.
                if (getRadioType() == 3) {
                	if (mRadioFeature.getCurrentScanState() > 0) {
						mRadioCallback.notifyRadioScanState(mRadioFeature.getCurrentScanState());
					}else {
						mRadioCallback.notifyState(mRadioFeature.getRadioState());
					}
				}else {
					mRadioCallback.notifyState(mRadioFeature.getRadioState());
				}

                // Called directly on the feature, so it bypasses sendRadioCommand and its
                // source-switch request.
                mRadioFeature.sendRadioCommand((byte)-1, (byte)-1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkNeedRds(){
        if (mRadioFeature != null) {
            try {
                // getRDSState takes a flag value, and flag 128 fills mbRDSOn. Without a feature,
                // the flag is cleared and still announced.
                mbRDSOn = mRadioFeature.getRDSState(128);
            interfaceNotifyRDSOnOff();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            mbRDSOn = false;
            interfaceNotifyRDSOnOff();
        }
    }

    private void checkTAAndAF(){
        if (mRadioFeature != null) {
            try {
                // Flags 4, 2, 1 and 8 fill the PTY-on, TA-on, AF-on and TP fields in that order. A
                // failure stops the remaining reads and leaves the later fields unchanged.
                mIsPTYOn = mRadioFeature.getRDSState(4);
                mIsTAOn = mRadioFeature.getRDSState(2);
            mIsAFOn = mRadioFeature.getRDSState(1);
                mbHaveTP = mRadioFeature.getRDSState(8);
            interfaceNotifyTAOnOff();
            interfaceNotifyAFOnOff();
            interfaceNotifyPTYOnOff();
            interfaceNotifyTPState();

            mPrePtyType = mRadioFeature.getPrefabPTYType();
            interfaceNotifyPrefabPtyName();

            mRtMessage = mRadioFeature.getRtMessage();
            // A null message is stored as empty, the same as in notifyRtMessage.
            if (mRtMessage == null)
                mRtMessage = "";
                interfaceNotifyRtMessage();
            } catch (Exception e) {
                e.printStackTrace();
        }
        }
    }
    
    /**
     * Each callback stores its value in a field and calls the matching interfaceNotify method;
     * notifyState and notifyRadioScanState also drop repeated values.
     */
    private RadioController.RadioListener mRadioCallback = new RadioController.RadioListener() {
    	/**频点整组数据*/
        @Override
        public void notifyRadioPoint(RadioPoint[] points) {
        	mRadioPoint = points;
            interfaceNotifyfreqPoint();
        }

        @Override
        public void notifyPrefabFrequency(Frequency[] frequencys) {
        	// Keeps the service's array reference without copying, so the preset filter walks that
        	// array from then on.
        	mPrefabFrequency = frequencys;
            interfaceNotifyPrefabFrequency();
        }

        @Override
        public void notifyCurrentIsTA(boolean isTA) {
            mbHaveTA = isTA;
        	interfaceNotifyTAState();
        }

        @Override
        public void notifyCurrentFrequency(byte band, int frequency, String psName, int position) {
        	// The old band is captured before being overwritten, so the band-dependent range is
        	// recomputed only when the band actually changes.
        	byte oldBand = mCurrentFrequency.getBandType();
        	mCurBand = band;
            mCurrentFrequency.setBandType(band);
        	mCurrentFrequency.setFrequency(frequency);
        	mCurrentFrequency.setPSName(psName);
            
        	interfaceNotifyCurFreq();
            if (oldBand != band) {
            	interfaceNotifyfreqPoint();
            }

            // Positions are 1-based, so position 3 gives m_curPreIndex 2. Zero or less means the
            // frequency is not a preset.
            if(position>0){
                m_curPreIndex = position-1;
                interfaceNotifyCurPrefabIndex();
            	isCurrentFrequencyInPrefab=true;
            }else{
            	//一次非预设状态，就置一次，直到下次在预设状态置空操作本次操作
                if (isCurrentFrequencyInPrefab) {
                    m_curPreIndex = -1;
                    interfaceNotifyCurPrefabIndex();
                    isCurrentFrequencyInPrefab=false;
                }
            }
        }

        @Override
        public void notifyState(byte aState) {
            Log.d(TAG, "RadioListener notifyState aState= " + aState);
            // Values outside 0 to 4 are ignored, as are repeats of the stored state.
            if (aState >= 0 && aState <= 4) {
                if (mRadioState != aState) {
                    mRadioState = aState;
                    interfaceNotifyRadioWorkState();
                }
            }
        }

        @Override
        public void notifyStereo(boolean isStero) {
            mbHaveST = isStero;
            interfaceNotifySTState();
        }

        @Override
        public void notifyStereoOn(boolean aIsOn) {
            mIsSTOn = aIsOn;
            interfaceNotifySTOnOff();
        }

        @Override
        public void notifyNearOn(boolean isOn) {
            mbLoc = isOn;
            interfaceNotifyLocDXState();
        }

        @Override
        public void notifyPrefabPTYType(byte type) {
            mPrePtyType = type;
            interfaceNotifyPrefabPtyName();
        }

        @Override
        public void notifyCurrentPTYType(byte type) {
            mCurPrePtyType = type;
            interfaceNotifyCurPtyName();
        }

		@Override
		public void notifyRdsShowState(boolean aFreqPointState) {
			/* no-op */
		}

        @Override
        public void notifyRDSStateChange() {
            checkNeedRds();
            checkTAAndAF();
        }

        @Override
        public void notifyRtMessage(String rtMessage) {
            mRtMessage = rtMessage;
            Log.d(TAG, "RadioListener notifyRtMessage mRtMessage=" + mRtMessage);
            if (mRtMessage == null)
                mRtMessage = "";
            interfaceNotifyRtMessage();
        }

        @Override
        public void notifyRadioScanState(int scanState) {
            Log.d(TAG, "RadioListener notifyRadioScanState scanState=" + scanState);
            // Only radio type 3 tracks this state; other types ignore every report.
            if (mArmRadioScanState != scanState && RadioManager.getRadioType() == 3) {
            	mArmRadioScanState = scanState;
            	interfaceNotifyArmRadioScanState();
            }
        }
    };

    /**
     * Bands 3, 4 and 5 count as AM; 0 to 2 and any other value do not.
     */
    public static final boolean isBandTypeAM(Frequency aFrequency) {
		if (aFrequency.getBandType() >= 3
					&& aFrequency.getBandType() <= 5) {
			return true;
		}
		return false;
    }

    

    /**
     * Writes the frequency text, then the PS name view, then the band label and unit views. An
     * empty PS name shows the frequency text in its place. psname must be non-null, and callers
     * pass "" instead of null.
     */
    private void updateWidgetRadioInfo(String curFrequence, int bandType, String psname) {
        GlobalManage.setViewContent(mPageName, "radiowidgetRadioWidget_Common__CurrentFreq", new String[]{curFrequence});
        if (!psname.isEmpty()) {
            GlobalManage.setViewContent(mPageName, "radiowidgetRadioWidget_Common__CurrentPsName", new String[]{psname});
        }else {
            GlobalManage.setViewContent(mPageName, "radiowidgetRadioWidget_Common__CurrentPsName", new String[]{curFrequence});
        }
        switch (bandType) {
        // Band -1 is the clearing path used when leaving the radio source. It empties the band
        // label, units, scan panels and slider labels, and resets the slider to 0.
        case -1://无效
            GlobalManage.setViewContent(mPageName, "radiowidgetRadioWidget_Common__CurrentBandType", new String[]{""});
            GlobalManage.setViewDisplay(mPageName, "radiowidgetRadioWidget_Common__UnitMhz", new String[]{"0"});
            GlobalManage.setViewDisplay(mPageName, "radiowidgetRadioWidget_Common__UnitKhz", new String[]{"0"});
            updateWidgetRadioScanState(-1);
            GlobalManage.setViewContent(mPageName, "radiowidgetRadioWidget_Common__LbCommonRadioSliderMin", new String[]{""});
            GlobalManage.setViewContent(mPageName, "radiowidgetRadioWidget_Common__LbCommonRadioSliderMax", new String[]{""});
            GlobalManage.setViewContent(mPageName, "radiowidgetRadioWidget_Common__CommonRadioSlider", new String[]{"0"});
            break;
        case 0:
            GlobalManage.setViewContent(mPageName, "radiowidgetRadioWidget_Common__CurrentBandType", new String[]{"fm1"});
            GlobalManage.setViewDisplay(mPageName, "radiowidgetRadioWidget_Common__UnitMhz", new String[]{"1"});
            GlobalManage.setViewDisplay(mPageName, "radiowidgetRadioWidget_Common__UnitKhz", new String[]{"0"});

            break;
        case 1:
            GlobalManage.setViewContent(mPageName, "radiowidgetRadioWidget_Common__CurrentBandType", new String[]{"fm2"});
            GlobalManage.setViewDisplay(mPageName, "radiowidgetRadioWidget_Common__UnitMhz", new String[]{"1"});
            GlobalManage.setViewDisplay(mPageName, "radiowidgetRadioWidget_Common__UnitKhz", new String[]{"0"});
            break;
        case 2:
            GlobalManage.setViewContent(mPageName, "radiowidgetRadioWidget_Common__CurrentBandType", new String[]{"fm3"});
            GlobalManage.setViewDisplay(mPageName, "radiowidgetRadioWidget_Common__UnitMhz", new String[]{"1"});
            GlobalManage.setViewDisplay(mPageName, "radiowidgetRadioWidget_Common__UnitKhz", new String[]{"0"});

            break;
        case 3:
            GlobalManage.setViewContent(mPageName, "radiowidgetRadioWidget_Common__CurrentBandType", new String[]{"am1"});
            GlobalManage.setViewDisplay(mPageName, "radiowidgetRadioWidget_Common__UnitMhz", new String[]{"0"});
            GlobalManage.setViewDisplay(mPageName, "radiowidgetRadioWidget_Common__UnitKhz", new String[]{"1"});

            break;
        case 4:
            GlobalManage.setViewContent(mPageName, "radiowidgetRadioWidget_Common__CurrentBandType", new String[]{"am2"});
            GlobalManage.setViewDisplay(mPageName, "radiowidgetRadioWidget_Common__UnitMhz", new String[]{"0"});
            GlobalManage.setViewDisplay(mPageName, "radiowidgetRadioWidget_Common__UnitKhz", new String[]{"1"});
            break;
        default:
            break;
        }
        
        // The default controls are shown for band -1 or any band outside 0 to 4, and hidden for a
        // real band.
        updateWidgetQuitDisplayedCtrls(bandType < 0 || bandType > 4 ? 1 : 0);
    }

    private void updateWidgetQuitDisplayedCtrls(int isDisplay) {
        GlobalManage.setViewDisplay(mPageName, "radiowidgetRadioWidget_Common__DefShowCtrls", new String[]{String.valueOf(isDisplay)});
    }

    private void updateWidgetRadioScanState(int state) {
        switch (state) {
        case STATE_SEEK:
            GlobalManage.setViewDisplay(mPageName, "radiowidgetRadioWidget_Common__RadioStateNormalShowCtrls", new String[]{"1"});
            GlobalManage.setViewDisplay(mPageName, "radiowidgetRadioWidget_Common__RadioStateSearchShowCtrls", new String[]{"0"});
            GlobalManage.setViewDisplay(mPageName, "radiowidgetRadioWidget_Common__RadioStateScanShowCtrls", new String[]{"0"});
            GlobalManage.setViewDisplay(mPageName, "radiowidgetRadioWidget_Common__RadioStateIntroShowCtrls", new String[]{"0"});
            break;
        case STATE_SEARCH:
            GlobalManage.setViewDisplay(mPageName, "radiowidgetRadioWidget_Common__RadioStateNormalShowCtrls", new String[]{"0"});
            GlobalManage.setViewDisplay(mPageName, "radiowidgetRadioWidget_Common__RadioStateSearchShowCtrls", new String[]{"1"});
            GlobalManage.setViewDisplay(mPageName, "radiowidgetRadioWidget_Common__RadioStateScanShowCtrls", new String[]{"0"});
            GlobalManage.setViewDisplay(mPageName, "radiowidgetRadioWidget_Common__RadioStateIntroShowCtrls", new String[]{"0"});
            break;
        case STATE_PREVIEW:
            GlobalManage.setViewDisplay(mPageName, "radiowidgetRadioWidget_Common__RadioStateNormalShowCtrls", new String[]{"0"});
            GlobalManage.setViewDisplay(mPageName, "radiowidgetRadioWidget_Common__RadioStateSearchShowCtrls", new String[]{"0"});
            GlobalManage.setViewDisplay(mPageName, "radiowidgetRadioWidget_Common__RadioStateScanShowCtrls", new String[]{"1"});
            GlobalManage.setViewDisplay(mPageName, "radiowidgetRadioWidget_Common__RadioStateIntroShowCtrls", new String[]{"0"});
            break;
        case STATE_AMS:
            GlobalManage.setViewDisplay(mPageName, "radiowidgetRadioWidget_Common__RadioStateNormalShowCtrls", new String[]{"0"});
            GlobalManage.setViewDisplay(mPageName, "radiowidgetRadioWidget_Common__RadioStateSearchShowCtrls", new String[]{"0"});
            GlobalManage.setViewDisplay(mPageName, "radiowidgetRadioWidget_Common__RadioStateScanShowCtrls", new String[]{"0"});
            GlobalManage.setViewDisplay(mPageName, "radiowidgetRadioWidget_Common__RadioStateIntroShowCtrls", new String[]{"1"});
            break;
        default:
        	GlobalManage.setViewDisplay(mPageName, "radiowidgetRadioWidget_Common__RadioStateNormalShowCtrls", new String[]{"0"});
            GlobalManage.setViewDisplay(mPageName, "radiowidgetRadioWidget_Common__RadioStateSearchShowCtrls", new String[]{"0"});
            GlobalManage.setViewDisplay(mPageName, "radiowidgetRadioWidget_Common__RadioStateScanShowCtrls", new String[]{"0"});
            GlobalManage.setViewDisplay(mPageName, "radiowidgetRadioWidget_Common__RadioStateIntroShowCtrls", new String[]{"0"});
            break;
        }
    }

    /**只更新方块位置*/
    private void updateWidgetFreqAdjustBarPos() {
    	// Skips frequencies below the minimum and a zero step. The position is (frequency - min) /
    	// step, so 9010 with min 8750 and step 10 gives 26. The slider receives it in two formats,
    	// then the scale slider gets the raw frequency.
    	if (mCurrentFrequency.getFrequency() >= m_iFreqMin && m_iFreqStep != 0) {
    		int progressSize = (mCurrentFrequency.getFrequency() - m_iFreqMin) / m_iFreqStep;
            GlobalManage.setViewContent(mPageName, "radiowidgetRadioWidget_Common__CommonRadioSlider", new String[]{String.valueOf(progressSize)});
            
            GlobalManage.setViewContent(mPageName, "radiowidgetRadioWidget_Common__CommonRadioSlider", new String[]{"Pregress",String.valueOf(progressSize)});
        	GlobalManage.setViewContent(mPageName, "radiowidgetRadioWidget_Common__ScaleSliderFreq", new String[]{String.valueOf(mCurrentFrequency.getFrequency())});
		}
    }

    /**更新控件，必须初始化之后才能调用*/
    private void updateWidgetAdjustBar() {
        // BASE_REX prefixes the progress maximum in the first of the two slider messages below.
        final String BASE_REX = "#";

        // AM ranges go out as 0&min&max&step with raw labels, and AmFreqStep holds the minimum. FM
        // ranges go out as 1&min&max&step, with labels divided by 100 to one decimal, so 8750 and
        // 10800 read 87.5 and 108.0.
        boolean isAM = isBandTypeAM(mCurrentFrequency);
        if (isAM) {
            String AmFreqStep = String.valueOf(m_iFreqMin);
            String AmFreqMax = String.valueOf(m_iFeqMax);
            
            
            String radioAdjMax = "0" + "&" + AmFreqStep + "&" + AmFreqMax + "&" + m_iFreqStep;
            GlobalManage.setViewContent(mPageName, "radiowidgetRadioWidget_Common__ScaleSliderFreq", new String[]{radioAdjMax});
            
            GlobalManage.setViewContent(mPageName, "radiowidgetRadioWidget_Common__LbCommonRadioSliderMin", new String[]{AmFreqStep});
            GlobalManage.setViewContent(mPageName, "radiowidgetRadioWidget_Common__LbCommonRadioSliderMax", new String[]{AmFreqMax});
        } else {
        	String radioAdjMax = "1" + "&" + String.valueOf(m_iFreqMin) + "&" + String.valueOf(m_iFeqMax) + "&" + m_iFreqStep;
            GlobalManage.setViewContent(mPageName, "radiowidgetRadioWidget_Common__ScaleSliderFreq", new String[]{radioAdjMax});
            
            float FreqStep = m_iFreqMin / 100f;
            float fFreqMax = m_iFeqMax / 100f;
            GlobalManage.setViewContent(mPageName, "radiowidgetRadioWidget_Common__LbCommonRadioSliderMin", new String[]{String.format(Locale.US, "%.1f", FreqStep)});
            GlobalManage.setViewContent(mPageName, "radiowidgetRadioWidget_Common__LbCommonRadioSliderMax", new String[]{String.format(Locale.US, "%.1f", fFreqMax)});
        }

        //进度条更新 全进度的最大值
        int progressMax = (m_iFeqMax - m_iFreqMin) / m_iFreqStep;
        // The division above needs a nonzero m_iFreqStep. With min 8750, max 10800 and step 10,
        // the maximum is 205.
        GlobalManage.setViewContent(mPageName, "radiowidgetRadioWidget_Common__CommonRadioSlider", new String[]{BASE_REX + String.valueOf(progressMax)});
        
        GlobalManage.setViewContent(mPageName, "radiowidgetRadioWidget_Common__CommonRadioSlider", new String[]{"PregressMax",String.valueOf(progressMax)});
        
        // Band -1 sends no RangeMinMax. Otherwise AM sends raw bounds with flag 0, and FM sends
        // bounds divided by 100 with flag 1.
        if (mCurrentFrequency.getBandType() == -1) {
		}else {
            if (isAM) {
                GlobalManage.setViewContent(mPageName, "radiowidgetRadioWidget_Common__CommonRadioSlider", new String[]{"RangeMinMax",String.valueOf(m_iFreqMin),String.valueOf(m_iFeqMax),"0"});
            } else {
                GlobalManage.setViewContent(mPageName, "radiowidgetRadioWidget_Common__CommonRadioSlider",
                        new String[] { "RangeMinMax",
                                String.format(Locale.US, "%.1f", m_iFreqMin / 100.0),
                                String.format(Locale.US, "%.1f", m_iFeqMax / 100.0), "1" });
            }
		}

        //更新定位到当前频率
        updateWidgetFreqAdjustBarPos();
    }

}
