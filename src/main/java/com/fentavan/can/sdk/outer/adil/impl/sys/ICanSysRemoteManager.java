package com.fentavan.can.sdk.outer.adil.impl.sys;

import com.fentavan.can.sdk.data.define.CanConfig;
import com.fentavan.can.sdk.data.media.AbsMediaInfo;
import com.fentavan.can.sdk.outer.CanException;
import com.fentavan.can.sdk.outer.abs.IAbsCanControlListener;
import com.fentavan.can.sdk.outer.abs.IAbsCanDataChangeListener;
import com.fentavan.can.sdk.outer.abs.ICanRemoteManager;
import com.fentavan.can.sdk.outer.protocal.RemoteConstant;

/**
 * 此接口实现类初始化后，内部将不断的接受需要Can协助的数据<br>
 * 初始化参数:ISysCanControlMethodListener 为不可少的重要参数<br>
 * 1.当需要初始化Seebar状态时 ,请添加doInitVolSeebar<br>
 * 2.当需要执行next等操作时,请添加ISysCanControlMethodListener
 * 
 *
 */
public interface ICanSysRemoteManager extends ICanRemoteManager {

	/**
	 * Source发生变化<br>
	 * 当切换音源时,通知车控端变化
	 * 
	 * @param musicCanSrc
	 * @throws CanException
	 */
	void notifyCanSourceChange(RemoteConstant.CanSource musicCanSrc) throws CanException;

	/**
	 * Source发生变化
	 * 
	 * @param musicCanSrc
	 * @param musicInfo
	 * @throws CanException
	 */
	void notifyCanSourceChange(RemoteConstant.CanSource musicCanSrc, AbsMediaInfo musicInfo) throws CanException;

	/**
	 * 通知BackCar状态
	 * 
	 * @throws CanException
	 */
	void notifyBackCar(boolean isBackCar) throws CanException;

	/**
	 * 通知ACC状态
	 * 
	 * @throws CanException
	 */
	void notifyAcc(boolean isAccOn) throws CanException;

	/**
	 * 通知BackLight状态
	 * 
	 * @throws CanException
	 */
	void notifyBackLight(boolean isOpenBgLight) throws CanException;

	/**
	 * 通知声音通道状态
	 * 
	 * @throws CanException
	 */
	void notifyAudioChannel(RemoteConstant.SoundChannel channel, boolean isMute) throws CanException;

	/**
	 * 通知面板按键
	 * 
	 * @throws CanException
	 */
	void notifyOsPanelKey(RemoteConstant.ExeCmd cmd) throws CanException;

	/**
	 * 语音控制
	 * 
	 * @param type,
	 * @param cmd,
	 * @param value,
	 * @param effectId
	 */
	void notifyVoiceControl(RemoteConstant.VoiceCommand type, int cmd, int value, int effectId) throws CanException;

	/**
	 * 车机控制后视模拟摄像头
	 * 
	 * @param x
	 * @param y
	 */

	void notifyCameraTouch(int x, int y) throws CanException;

	/**
	 * 车机通知功放设置结果
	 * 
	 * @param type
	 * 
	 * @param isSucess
	 */
	void notifyAmpGainResult(RemoteConstant.GainType type, boolean isSucess) throws CanException;

	/**
	 * 设置CanBox协议分发，需要外部app接入时。
	 * 
	 * @param protocalTypes
	 * @param isFullList
	 * @param cb
	 */
	void setCanBoxProtocalDistributeListener(byte[] protocalTypes, boolean isFullList, CanBoxProtocalDistributeListener cb);

	/**
	 * CAN协议的分发监听者
	 * 
	 *
	 */
	interface CanBoxProtocalDistributeListener {
		/**
		 * Gets each raw packet from the service unchanged; the manager never passes null or empty
		 * arrays.
		 */
		void onDistribution(byte[] data);
	}

	/**
	 * Handed to every data handler so CAN-side logic can query the head unit's back-car state,
	 * current source and Bluetooth status on demand.
	 */
	interface CanGetSystemInfoCallback {

		/**
		 * Description：获取是否处于倒车模式
		 * 
		 * 
		 */
		boolean getIsBackCar();

		/**
		 * 获取当前音源
		 * 
		 * @return
		 */
		RemoteConstant.CanSource getNowSrc();

		/**
		 * 获取当前蓝牙模块状态
		 * 
		 * @return
		 */
		int getBtStatus();
	}

	/**
	 * Must not be null; the manager's constructor rejects null. Its methods are called when the
	 * CAN side asks the head unit to act, possibly from binder threads.
	 */
	interface ISysCanControlMethodListener extends IAbsCanControlListener {

		/**
		 * 播放Tts
		 * 
		 * @param isAllowShow
		 * @param tts
		 *            Tts内容
		 */
		void doTtsPlay(boolean isAllowShow, String tts);

		/**
		 * 车控执行盒子里active方法
		 * 
		 * @param action
		 */
		void doExecFunCmd(RemoteConstant.ExeCmd action);

		/**
		 * 切换到上一个音源
		 */
		void doChanageSrcPrevious();

		/**
		 * 初始化音量Seebar
		 *
		 * @param isMute
		 *            是否是静音模式
		 * @param curVol
		 *            当前音量值
		 */
		void doInitVolSeebar(boolean isMute, int curVol);

		/**
		 * 车控通知音源切换
		 *
		 */
		void doAudioChannelChange(RemoteConstant.AudioChannelType channelType);

		/**
		 * 车控通知功放模式设置
		 *
		 * @param byType
		 *
		 * @param bySetValue
		 *
		 */
		void doSetAmpGain(RemoteConstant.GainType byType, byte bySetValue);
	}

	/**
	 * Must not be null; the constructor rejects null, and incoming CAN data is dispatched only
	 * while it is set.
	 */
	interface ISysCanDataChangeListener extends IAbsCanDataChangeListener {

		/**
		 * CanConfig回调
		 *
		 * @param msg
		 */
		void onGetCanConfig(CanConfig msg);
	}
}
