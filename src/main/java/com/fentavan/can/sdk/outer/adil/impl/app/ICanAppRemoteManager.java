/*
 * Declares the app-side contract for the CAN manager. An app pushes CAN settings and
 * air-conditioning state through the two notify methods, both of which may throw CanException. To
 * receive vehicle data, it registers one-method callbacks through matching register and unRegister
 * pairs, with one pair for each data kind: air, camera, car info, doors, other raw data, radar,
 * CAN volume, steering angle and CAN settings. The two listener interfaces add no methods; they
 * only give the app side its own types under the shared abstract listeners.
 */
package com.fentavan.can.sdk.outer.adil.impl.app;

import com.fentavan.can.sdk.data.AirConditionState;
import com.fentavan.can.sdk.data.CameraState;
import com.fentavan.can.sdk.data.CanSetting;
import com.fentavan.can.sdk.data.CarInfo;
import com.fentavan.can.sdk.data.DoorInfo;
import com.fentavan.can.sdk.data.RadarState;
import com.fentavan.can.sdk.outer.CanException;
import com.fentavan.can.sdk.outer.abs.IAbsCanControlListener;
import com.fentavan.can.sdk.outer.abs.IAbsCanDataChangeListener;
import com.fentavan.can.sdk.outer.abs.ICanRemoteManager;

/**
 * Extends the shared remote-manager contract, so an implementation must also provide everything
 * declared in ICanRemoteManager.
 */
public interface ICanAppRemoteManager extends ICanRemoteManager {
	/**
	 * 通知CAN设置
	 */
	void notifyCanSetting(CanSetting canSetting) throws CanException;

	/**
	 * 空调更新
	 */
	void notifyAirSetting(AirConditionState temp) throws CanException;

	/**
	 * Marker subtype of the shared control listener; it declares nothing of its own.
	 */
	interface IAppCanControlMethodListener extends IAbsCanControlListener {

	}

	/**
	 * Marker subtype of the shared data-change listener; it declares nothing of its own.
	 */
	interface IAppCanDataChangeListener extends IAbsCanDataChangeListener {

	}

	/**
	 * Description：空调数据监听接口
	 *
	 */
	interface ICanAirCallback {

		/**
		 * Description：获取空调数据
		 */
		void onGetACState(AirConditionState temp);
	}

	/**
	 * Description：摄像头数据监听接口
	 *
	 */
	interface ICanCameraCallback {
		/**
		 * Receives the whole camera state object in one call.
		 */
		void onGetCameraInfo(CameraState camera);
	}

	/**
	 * Description：车辆信息数据监听接口
	 *
	 */
	interface ICanCarInfoCallback {
		/**
		 * Receives the whole car info object in one call.
		 */
		void onGetCarInfo(CarInfo data);
	}

	/**
	 * Description：车门数据监听接口
	 *
	 */
	interface ICanDoorInfoCallback {
		/**
		 * Receives the whole door info object in one call.
		 */
		void onGetDoorInfo(DoorInfo data);
	}

	/**
	 * Description：其他数据监听接口
	 *
	 */
	interface ICanDataCallback {

		/**
		 * 其他数据回调
		 */
		void onGetDataInfo(byte[] data);
	}

	/**
	 * Description：雷达数据监听接口
	 *
	 */
	interface ICanRadarCallback {

		/**
		 * 雷达中转数据回调
		 */
		void onGetRadarState(RadarState data);
	}

	/**
	 * The volume arrives as a plain int, and this interface fixes no range for it.
	 */
	interface ICanVolumeCallback {

		/**
		 * CAN音量值回调
		 */
		void onGetCanVolumeValue(int value);
	}

	/**
	 * Description：CAN设置接口
	 * 
	 * 
	 */
	interface ICanSettingCallback {
		/**
		 * Delivers the same CanSetting type that notifyCanSetting accepts.
		 */
		void onGetCanSetting(CanSetting canConfig);
	}

	/**
	 * Description：方向盘角度数据监听接口
	 *
	 */
	interface ICanSWCAngleCallback {
		/**
		 * 方向盘角度回调
		 */
		void onGetSWCAngle(int angle, float ratio, int status);
	}

	/**
	 * 监听空调数据
	 */
	void registerAir(ICanAirCallback cb);

	/**
	 * 解除监听空调数据
	 */
	void unRegisterAir(ICanAirCallback cb);

	/**
	 * 监听摄像头数据
	 */
	void registerCamera(ICanCameraCallback cb);

	/**
	 * 解除监听摄像头数据
	 */
	void unRegisterCamera(ICanCameraCallback cb);

	/**
	 * 监听车辆基础信息
	 */
	void registerCarInfo(ICanCarInfoCallback cb);

	/**
	 * 解除监听车辆基础信息
	 */
	void unRegisterCarInfo(ICanCarInfoCallback cb);

	/**
	 * 监听车辆门状态信息
	 */
	void registerDoor(ICanDoorInfoCallback cb);

	/**
	 * 解除监听车辆门状态信息
	 */
	void unRegisterDoor(ICanDoorInfoCallback cb);

	/**
	 * 监听车辆其他信息
	 */
	void registerData(ICanDataCallback cb);

	/**
	 * 解除监听车辆其他信息
	 */
	void unRegisterData(ICanDataCallback cb);

	/**
	 * 监听雷达数据
	 */
	void registerRadarState(ICanRadarCallback cb);

	/**
	 * 解除监听雷达数据
	 */
	void unRegisterRadarState(ICanRadarCallback cb);

	/**
	 * 监听CAN音量
	 */
	void registerCanVolume(ICanVolumeCallback cb);

	/**
	 * 解除监听CAN音量
	 */
	void unRegisterCanVolume(ICanVolumeCallback cb);
	
	/**
	 * Registers a steering-wheel angle listener, which gets angle, ratio and status together in
	 * one onGetSWCAngle call.
	 */
	void registerSWCAngle(ICanSWCAngleCallback cb);

	/**
	 * Counterpart of registerSWCAngle, taking the same callback type.
	 */
	void unRegisterSWCAngle(ICanSWCAngleCallback cb);

	/**
	 * 监听CAN设置
	 */
	void registerCanSetting(ICanSettingCallback cb);

	/**
	 * 解除监听CAN设置
	 */
	void unRegisterCanSetting(ICanSettingCallback cb);
}
