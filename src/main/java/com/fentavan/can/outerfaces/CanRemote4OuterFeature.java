/*
 * Binder service for external apps. Clients register model callbacks for one data type each, or
 * outer callbacks that take all data, and distribution pushes each CAN frame to them. Model
 * callbacks live in a fixed array of RemoteCallbackList indexed by type, with slot 0 taking
 * non-SDK data. Every outer callback receives every frame, through one of two methods depending on
 * the kind of frame. Data going the other way, from sendCanData, is handed together with the UART
 * and protocol to AbsCanProtocalUtil, which adds the checksum and writes it.
 */
package com.fentavan.can.outerfaces;

import android.content.Context;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.android.utils.log.JLog;
import com.android.utils.uart.UartCommunication;
import com.fentavan.can.sdk.outer.adil.ICanRemote4OuterCallback;
import com.fentavan.can.sdk.outer.adil.ICanRemote4OuterFeature;
import com.fentavan.can.sdk.outer.adil.ICanRemoteModelCallback;
import com.fentavan.can.sdk.outer.protocal.RemoteProtocal;
import com.fentavan.can.setting.abs.AbsCanProtocal;
import com.fentavan.can.setting.abs.AbsCanProtocalUtil;

/**
 * 提供给外部应用(CAN SDK)的服务：保存各客户端的回调，把CAN数据分发给它们，并把SDK发来的数据经协议发往CANBOX。
 */
public class CanRemote4OuterFeature extends ICanRemote4OuterFeature.Stub {
	private static final JLog LOG = new JLog("CanRemote4OuterFeature", true, 3);
	/** 原始CAN数据(非SDK协议)的回调 */
	private static final int TYPE_CAN_DATA = 0;

	private final UartCommunication mUart4CanBox;
	private final AbsCanProtocal mCanProtocal;
	/** 按SDK数据类型(RemoteProtocal.APP_DataType)保存的回调，下标0为原始CAN数据 */
	@SuppressWarnings("unchecked")
	private final RemoteCallbackList<ICanRemoteModelCallback>[] mModelCallbacks = new RemoteCallbackList[12];
	private final RemoteCallbackList<ICanRemote4OuterCallback> mOuterCallbacks = new RemoteCallbackList<ICanRemote4OuterCallback>();

	public CanRemote4OuterFeature(Context context, UartCommunication uart, AbsCanProtocal canProtocal) {
		mUart4CanBox = uart;
		mCanProtocal = canProtocal;
		for (int i = 0; i < mModelCallbacks.length; i++) {
			mModelCallbacks[i] = new RemoteCallbackList<ICanRemoteModelCallback>();
		}
	}

	/**
	 * 分发CAN数据：SDK协议数据(0x6E开头)按类型发给对应回调，其余作为原始数据发给数据回调
	 */
	public void distribution(byte[] aData) {
		// Frames shorter than 2 bytes are dropped before the type lookup.
		if (aData == null || aData.length < 2) {
			return;
		}
		boolean isSdkData = aData[0] == RemoteProtocal.HEAD;
		int type = isSdkData ? RemoteProtocal.getDataType(aData) : TYPE_CAN_DATA;
		// A type outside the array reaches no model callback, but the frame still goes to the
		// outer callbacks below.
		if (type >= 0 && type < mModelCallbacks.length) {
			RemoteCallbackList<ICanRemoteModelCallback> list = mModelCallbacks[type];
			// Each beginBroadcast is paired with the finishBroadcast after its loop; a
			// RemoteException from one client is logged and the remaining clients still get the
			// frame.
			for (int i = list.beginBroadcast() - 1; i >= 0; i--) {
				try {
					list.getBroadcastItem(i).onDistributeCanData(aData);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
			list.finishBroadcast();
		}
		for (int i = mOuterCallbacks.beginBroadcast() - 1; i >= 0; i--) {
			try {
				// On the same callback, SDK frames go to onDistributeCanData and raw frames go to
				// onDistributeRawData.
				if (isSdkData) {
					mOuterCallbacks.getBroadcastItem(i).onDistributeCanData(aData);
				} else {
					mOuterCallbacks.getBroadcastItem(i).onDistributeRawData(aData);
				}
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		mOuterCallbacks.finishBroadcast();
	}

	@Override
	public void sendCanData(byte[] canData) throws RemoteException {
		// canData is logged as received, before the checksum is added.
		LOG.print(canData);
		AbsCanProtocalUtil.addCheckSumAndWriteData2Uart4CanBox(mUart4CanBox, mCanProtocal, canData);
	}

	@Override
	public void initSdkCfg(String appName, String appSecrets, byte appParamJoin, String appDesc) throws RemoteException {
		// Only logs; appSecrets is neither logged nor stored.
		LOG.print("initSdkCfg app=" + appName + ", paramJoin=" + appParamJoin + ", desc=" + appDesc);
	}

	private void register(int type, ICanRemoteModelCallback callback, boolean add) {
		// Null callbacks are ignored; RemoteCallbackList also drops a client whose process dies,
		// so unregistering is not the only way a callback leaves the list.
		if (callback != null) {
			if (add) {
				mModelCallbacks[type].register(callback);
			} else {
				mModelCallbacks[type].unregister(callback);
			}
		}
	}

	@Override
	public void addAirCallBack(ICanRemoteModelCallback callback) {
		register(RemoteProtocal.APP_DataType.AC_INFO, callback, true);
	}

	@Override
	public void removeAirCallBack(ICanRemoteModelCallback callback) {
		register(RemoteProtocal.APP_DataType.AC_INFO, callback, false);
	}

	@Override
	public void addDoorCallBack(ICanRemoteModelCallback callback) {
		register(RemoteProtocal.APP_DataType.DOOR_INFO, callback, true);
	}

	@Override
	public void removeDoorCallBack(ICanRemoteModelCallback callback) {
		register(RemoteProtocal.APP_DataType.DOOR_INFO, callback, false);
	}

	@Override
	public void addSWCAngleCallBack(ICanRemoteModelCallback callback) {
		register(RemoteProtocal.APP_DataType.SWC_ANGLE, callback, true);
	}

	@Override
	public void removeSWCAngleCallBack(ICanRemoteModelCallback callback) {
		register(RemoteProtocal.APP_DataType.SWC_ANGLE, callback, false);
	}

	@Override
	public void addRadarCallBack(ICanRemoteModelCallback callback) {
		register(RemoteProtocal.APP_DataType.RADAR_INFO, callback, true);
	}

	@Override
	public void removeRadarCallBack(ICanRemoteModelCallback callback) {
		register(RemoteProtocal.APP_DataType.RADAR_INFO, callback, false);
	}

	@Override
	public void addCarInfoCallBack(ICanRemoteModelCallback callback) {
		register(RemoteProtocal.APP_DataType.CAR_INFO, callback, true);
	}

	@Override
	public void removeCarInfoCallBack(ICanRemoteModelCallback callback) {
		register(RemoteProtocal.APP_DataType.CAR_INFO, callback, false);
	}

	@Override
	public void addCanVolumeCallBack(ICanRemoteModelCallback callback) {
		register(RemoteProtocal.APP_DataType.AMP_VOL, callback, true);
	}

	@Override
	public void removeCanVolumeCallBack(ICanRemoteModelCallback callback) {
		register(RemoteProtocal.APP_DataType.AMP_VOL, callback, false);
	}

	@Override
	public void addCameraCallBack(ICanRemoteModelCallback callback) {
		register(RemoteProtocal.APP_DataType.APP_CAMERA, callback, true);
	}

	@Override
	public void removeCameraCallBack(ICanRemoteModelCallback callback) {
		register(RemoteProtocal.APP_DataType.APP_CAMERA, callback, false);
	}

	@Override
	public void addCanDataCallBack(ICanRemoteModelCallback callback) {
		// This is slot 0, the same slot distribution uses for frames that are not SDK data.
		register(TYPE_CAN_DATA, callback, true);
	}

	@Override
	public void removeCanDataCallBack(ICanRemoteModelCallback callback) {
		register(TYPE_CAN_DATA, callback, false);
	}

	@Override
	public void addCanSettingCallBack(ICanRemoteModelCallback callback) {
		register(RemoteProtocal.APP_DataType.CAN_SETTING, callback, true);
	}

	@Override
	public void removeCanSettingCallBack(ICanRemoteModelCallback callback) {
		register(RemoteProtocal.APP_DataType.CAN_SETTING, callback, false);
	}

	@Override
	public void addCallBack4Outerface(ICanRemote4OuterCallback callback) {
		if (callback != null) {
			mOuterCallbacks.register(callback);
		}
	}

	@Override
	public void removeCallBack4Outerface(ICanRemote4OuterCallback callback) {
		if (callback != null) {
			mOuterCallbacks.unregister(callback);
		}
	}
}
