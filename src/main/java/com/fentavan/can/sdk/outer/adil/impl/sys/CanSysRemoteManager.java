/*
 * Links a system-side host to the CAN service through a bound Android service and relays data both
 * ways. The constructor checks its five arguments and builds three AbsDeal handlers that share the
 * same system-info callback, control listener and data listener, then starts binding. When the
 * service connects, the inner controller stores the feature proxy, registers the callback stub and
 * sends the SDK config. Each notify method packs its arguments with RemoteProtocalPack and calls
 * sendCanData; nothing is sent until the proxy exists. Incoming CAN data reaches the stub, which
 * routes it by data type to one handler, while raw CAN-box frames go to the distribute listener.
 */
package com.fentavan.can.sdk.outer.adil.impl.sys;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.fentavan.can.sdk.data.define.CanSdkCfg;
import com.fentavan.can.sdk.data.media.AbsMediaInfo;
import com.fentavan.can.sdk.outer.AbsServiceControllerHelper;
import com.fentavan.can.sdk.outer.CanException;
import com.fentavan.can.sdk.outer.adil.ICanRemote4OuterCallback;
import com.fentavan.can.sdk.outer.adil.ICanRemote4OuterFeature;
import com.fentavan.can.sdk.outer.deal.AbsDeal;
import com.fentavan.can.sdk.outer.deal.DealInfo;
import com.fentavan.can.sdk.outer.deal.DealOther;
import com.fentavan.can.sdk.outer.deal.DealSwcKey;
import com.fentavan.can.sdk.outer.protocal.RemoteConstant;
import com.fentavan.can.sdk.outer.protocal.RemoteProtocal;
import com.fentavan.can.sdk.outer.protocal.RemoteProtocalPack;
import com.fentavan.can.sdk.util.ALog;
import com.fentavan.can.sdk.util.CanConfigUtil;

public class CanSysRemoteManager implements ICanSysRemoteManager {
	/**
	 * Read by the incoming stub, which drops all CAN data while this is null; the deal handlers
	 * hold their own reference.
	 */
	private ISysCanDataChangeListener mISysCanDataChangeListener;
	/**
	 * Null until setCanBoxProtocalDistributeListener is called; while null, raw frames are
	 * discarded.
	 */
	private CanBoxProtocalDistributeListener mCanBoxProtocalDistributeListener;
	/**
	 * Kept past construction because doServiceConnected sends its app name, secrets, join
	 * parameter and description to the service.
	 */
	private CanSdkCfg mSdkCfg;
	private CanOuterRemoteController mController;
	/**
	 * Each handler owns a group of data types: info takes 1 to 4 and 6, the steering-wheel key
	 * takes 5, and other takes 7 to 10.
	 */
	private AbsDeal mDealInfo, mDealSwcKey, mDealOther;

	// 初始化sdk
	public CanSysRemoteManager(Context mContext, CanSdkCfg sdkCfg, CanGetSystemInfoCallback getSysemInfoCallback,
                               ISysCanControlMethodListener mISysCanControlMethodListener, ISysCanDataChangeListener mISysCanDataChangeListener) throws CanException {
		// The checks run in order, so only the first null argument is named in the CanException.
		if (mContext == null) {
			throw new CanException("param context is null!");
		} else if (sdkCfg == null) {
			throw new CanException("param sdkCfg is null!");
		} else if (getSysemInfoCallback == null) {
			throw new CanException("param CanGetSystemInfoCallback is null!");
		} else if (mISysCanControlMethodListener == null) {
			throw new CanException("param ISysCanControlMethodListener is null!");
		} else if (mISysCanDataChangeListener == null) {
			throw new CanException("param ISysCanDataChangeListener is null!");
		}
		mSdkCfg = sdkCfg;
		// Logging is set up before the connection below is started, because the connection
		// callbacks log.
		ALog.init(mContext);
		CanConfigUtil.setAppParamJoin(mContext, mSdkCfg.getAppParamJoin());
		this.mISysCanDataChangeListener = mISysCanDataChangeListener;
		mDealInfo = new DealInfo(getSysemInfoCallback, mISysCanControlMethodListener, mISysCanDataChangeListener);
		mDealSwcKey = new DealSwcKey(getSysemInfoCallback, mISysCanControlMethodListener, mISysCanDataChangeListener);
		mDealOther = new DealOther(getSysemInfoCallback, mISysCanControlMethodListener, mISysCanDataChangeListener);
		// Binding starts last, after every field the connection callback reads is set. Until the
		// service connects, every notify call is dropped.
		mController = new CanOuterRemoteController(mContext);
		mController.connectService(null);
		ALog.print("Your sdk_can.jar version is V.211020--------->");
	}

	/**
	 * Sends status code 1 with the ACC flag. If no proxy exists, the call is dropped silently. A
	 * RemoteException is only printed, so no CanException comes from here.
	 */
	@Override
	public void notifyAcc(boolean isAccOn) throws CanException {
		try {
			if (mController.isFeatureNotNull()) {
				mController.getFeature().sendCanData(RemoteProtocalPack.packStatus((byte) 1, null, isAccOn));
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Follows the same path as notifyAcc, using status code 2 for back-car mode.
	 */
	@Override
	public void notifyBackCar(boolean isInBackCarMode) throws CanException {
		try {
			if (mController.isFeatureNotNull()) {
				mController.getFeature()
						.sendCanData(RemoteProtocalPack.packStatus((byte) 2, null, isInBackCarMode));
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Status code 3 carries the backlight flag.
	 */
	@Override
	public void notifyBackLight(boolean isOpenBgLight) throws CanException {
		try {
			if (mController.isFeatureNotNull()) {
				mController.getFeature().sendCanData(RemoteProtocalPack.packStatus((byte) 3, null, isOpenBgLight));
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Status code 4 is the only status call here that passes a channel to packStatus.
	 */
	@Override
	public void notifyAudioChannel(RemoteConstant.SoundChannel channel, boolean isInChannel) throws CanException {
		try {
			if (mController.isFeatureNotNull()) {
				mController.getFeature()
						.sendCanData(RemoteProtocalPack.packStatus((byte) 4, channel, isInChannel));
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Passes null media info; the overload below sends a media description as well.
	 */
	@Override
	public void notifyCanSourceChange(RemoteConstant.CanSource canSource) {
		try {
			if (mController.isFeatureNotNull()) {
				mController.getFeature().sendCanData(RemoteProtocalPack.packSource(canSource, null));
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void notifyCanSourceChange(RemoteConstant.CanSource canSource, AbsMediaInfo videoPlayInfo) {
		try {
			if (mController.isFeatureNotNull()) {
				mController.getFeature().sendCanData(RemoteProtocalPack.packSource(canSource, videoPlayInfo));
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void notifyOsPanelKey(RemoteConstant.ExeCmd action) throws CanException {
		try {
			if (mController.isFeatureNotNull()) {
				mController.getFeature().sendCanData(RemoteProtocalPack.packPanelKey(action));
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void notifyVolumeStatus(RemoteConstant.VolType volType, boolean isMuteMode, int curVol) throws CanException {
		try {
			if (mController.isFeatureNotNull()) {
				mController.getFeature().sendCanData(RemoteProtocalPack.packVolume(volType, isMuteMode, curVol));
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void notifyVoiceControl(RemoteConstant.VoiceCommand type, int cmd, int value, int effectId) throws CanException {
		try {
			if (mController.isFeatureNotNull()) {
				mController.getFeature().sendCanData(RemoteProtocalPack.packVoiceCommand(type, cmd, value, effectId));
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void notifyCameraTouch(int x, int y) throws CanException {
		try {
			if (mController.isFeatureNotNull()) {
				mController.getFeature().sendCanData(RemoteProtocalPack.packCameraTouch(x, y));
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void notifyAmpGainResult(RemoteConstant.GainType type, boolean isSucess) throws CanException {
		try {
			if (mController.isFeatureNotNull()) {
				mController.getFeature().sendCanData(RemoteProtocalPack.packAmpGainResult(type, isSucess));
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Replaces any earlier listener. Passing null stops raw-frame forwarding, since
	 * onDistributeRawData checks for null.
	 */
	@Override
	public void setCanBoxProtocalDistributeListener(byte[] protocalTypes, boolean isFullList,
			CanBoxProtocalDistributeListener cb) {
		mCanBoxProtocalDistributeListener = cb;
	}

	/**
	 * Calls release only while a feature proxy is held.
	 */
	@Override
	public void doRelease() {
		if (mController.isFeatureNotNull()) {
			mController.release();
		}
	}

	/**
	 * Registered with the service in doServiceConnected and removed in doServiceDisconnected. Its
	 * methods are invoked by the remote service through the binder, not from this class.
	 */
	private ICanRemote4OuterCallback.Stub mICanRemote4SysCallback = new ICanRemote4OuterCallback.Stub() {

		@Override
		public void onDistributeRawData(byte[] _data) throws RemoteException {
			// Drops null and empty frames, and drops every frame while no distribute listener is
			// set.
			if (_data != null && _data.length != 0 && mCanBoxProtocalDistributeListener != null) {
				mCanBoxProtocalDistributeListener.onDistribution(_data);
			}
		}

		@Override
		public void onDistributeCanData(byte[] _data) throws RemoteException {
			ALog.print(_data);
			if (_data == null || _data.length == 0 || mISysCanDataChangeListener == null) {
				return;
			}
			// 按数据类型分发给对应的处理者
			byte eventType = RemoteProtocal.getDataType(_data);
			// For example, a frame of data type 5 goes to mDealSwcKey. Types 0, negative values
			// and values above 10 fall to default and are ignored.
			switch (eventType) {
			case 1:
			case 2:
			case 3:
			case 4:
			case 6:
				if (mDealInfo != null) {
					mDealInfo.deal(eventType, _data);
				}
				break;
			case 5:
				if (mDealSwcKey != null) {
					mDealSwcKey.deal(eventType, _data);
				}
				break;
			case 7:
			case 8:
			case 9:
			case 10:
				if (mDealOther != null) {
					mDealOther.deal(eventType, _data);
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Wraps the service binding. mFeature comes from AbsServiceControllerHelper and stays null
	 * until doServiceConnected assigns it.
	 */
	private class CanOuterRemoteController extends AbsServiceControllerHelper<ICanRemote4OuterFeature> {

		public CanOuterRemoteController(Context context) {
			super(context);
		}

		@Override
		protected void doRelease() {
			disconnectService();
		}

		public boolean isFeatureNotNull() {
			return mFeature != null;
		}

		/**
		 * The proxy is stored first so that isFeatureNotNull turns true, then the stub is
		 * registered so data can flow in, and then the SDK config is sent. A RemoteException from
		 * either call still leaves mFeature set.
		 */
		@Override
		protected void doServiceConnected(ComponentName name, IBinder service) {
			try {
				ALog.print("doServiceConnected------------>");
				mFeature = ICanRemote4OuterFeature.Stub.asInterface(service);
				mFeature.addCallBack4Outerface(mICanRemote4SysCallback);
				mFeature.initSdkCfg(mSdkCfg.getAppName(), mSdkCfg.getAppSecrets(), mSdkCfg.getAppParamJoin(),
						mSdkCfg.getAppDesc());
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}

		@Override
		protected void doServiceDisconnected(ComponentName name) {
			// Removes the stub so the service stops calling back into it.
			if (mFeature != null) {
				try {
					mFeature.removeCallBack4Outerface(mICanRemote4SysCallback);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		protected Intent getServiceIntent() {
			// An implicit action intent that selects the CAN service to bind.
			return new Intent("com.fentavan.can.service.impl.carcase.ACTION_CAN_SERVICE");
		}
	}
}
