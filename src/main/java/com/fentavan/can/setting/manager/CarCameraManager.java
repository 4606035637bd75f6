/*
 * Opens or closes the camera app from two inputs: the 360 status through openCamera4App, and
 * turn-light signals through openCamera4TurnLight. Both paths share isCameraOpen, so a turn-light
 * change can close a camera that the 360 status opened, and the other way round.
 */
package com.fentavan.can.setting.manager;

import android.content.Context;

import com.android.utils.log.JLog;
import com.fentavan.can.service.CanDefineSender;
import com.fentavan.can.service.OutDefineSender;
import com.fentavan.can.setting.util.CanConfigUtil;

/**
 * 摄像头控制：按CAN的360状态及转向灯状态打开/关闭摄像头应用
 */
public class CarCameraManager {
	private static final JLog LOG = new JLog("CarCameraManager", true, 3);
	private static CarCameraManager mInstance;

	/** 摄像头信号源，与 RemoteConstant.CameraSignal 相同 */
	public enum CameraSignal {
		DVR_DEFAULT, CCD, AUX
	}

	private Context mContext;
	private CameraSignal mCameraSignal;
	/** 摄像头当前是否打开 */
	private boolean isCameraOpen;

	private CarCameraManager(Context context, CameraSignal signal, boolean isOpen) {
		mContext = context;
		mCameraSignal = signal;
		isCameraOpen = isOpen;
	}

	/**
	 * Not synchronized; signal and open state come from the first call only, and later arguments
	 * are ignored.
	 */
	public static CarCameraManager getInstance(Context context, CameraSignal signal, boolean isOpen) {
		if (mInstance == null) {
			mInstance = new CarCameraManager(context, signal, isOpen);
		}
		return mInstance;
	}

	/** 360状态变化时打开/关闭摄像头应用 */
	public void openCamera4App(boolean isOpen) {
		LOG.print("openCamera4App " + isOpen + ", signal=" + mCameraSignal);
		isCameraOpen = isOpen;
		// Sends the enum ordinal, so DVR_DEFAULT is 0, CCD is 1 and AUX is 2; reordering the
		// constants changes what is sent.
		OutDefineSender.openCamera4App(mContext, isOpen, mCameraSignal.ordinal());
	}

	/**
	 * 转向灯变化：通知360转向灯状态；开启右摄像头及转向灯开关时，右转向灯(反转时为左转向灯)打开摄像头，双闪除外
	 */
	public void openCamera4TurnLight(boolean isLeftLightSignal, boolean isRightLightSignal, boolean isHazardWarningSignal) {
		CanDefineSender.changeLightSignal(mContext, isLeftLightSignal, isRightLightSignal, isHazardWarningSignal);
		// The 360 side hears every light change before this check; the camera follows the lights
		// only when both switches are on.
		if (!CanConfigUtil.getCameraRightSwitch(mContext) || !CanConfigUtil.getLeftRightTurnLightSwitch(mContext)) {
			return;
		}
		// Example: with reversing off, the right signal on and hazard off, isOpen is true; with
		// hazard on it is false whatever the other signals are.
		boolean isOpen = !isHazardWarningSignal
				&& (CanConfigUtil.getTurnLightRevese(mContext) ? isLeftLightSignal : isRightLightSignal);
		// Only a change from the stored state calls openCamera4App, so repeated identical signals
		// send nothing.
		if (isOpen != isCameraOpen) {
			openCamera4App(isOpen);
		}
	}
}
