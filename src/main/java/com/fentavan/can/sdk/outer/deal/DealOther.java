/*
 * Decodes several kinds of byte frames by type and turns them into calls on the control listener.
 * Before each frame, deal checks whether that listener also implements the system control
 * interface and, if it does, keeps a cast reference; calls that exist only on that interface are
 * skipped when it does not. Payload bytes are read relative to
 * RemoteProtocal.getProtocalStartOffset(). No length is checked, so a frame shorter than the bytes
 * a case reads throws ArrayIndexOutOfBoundsException.
 */
package com.fentavan.can.sdk.outer.deal;

import com.fentavan.can.sdk.data.CameraState;
import com.fentavan.can.sdk.outer.abs.IAbsCanControlListener;
import com.fentavan.can.sdk.outer.abs.IAbsCanDataChangeListener;
import com.fentavan.can.sdk.outer.adil.impl.sys.ICanSysRemoteManager;
import com.fentavan.can.sdk.outer.protocal.RemoteConstant;
import com.fentavan.can.sdk.outer.protocal.RemoteProtocal;

public class DealOther extends AbsDeal {

	/** 主动调用各个接口 */
	private ICanSysRemoteManager.ISysCanControlMethodListener mISysCanControlMethodListener;

	public DealOther(ICanSysRemoteManager.CanGetSystemInfoCallback getSysemInfoCallback,
			IAbsCanControlListener mIAbsCanControlListener,
			IAbsCanDataChangeListener mIAbsCanDataChangeListener) {
		super(getSysemInfoCallback, mIAbsCanControlListener,
				mIAbsCanDataChangeListener);

	}

	@Override
	public void deal(byte dataType, byte[] protocalData) {
		if (mIAbsCanControlMethod != null) {
			if (mIAbsCanControlMethod instanceof ICanSysRemoteManager.ISysCanControlMethodListener) {
				mISysCanControlMethodListener = (ICanSysRemoteManager.ISysCanControlMethodListener) mIAbsCanControlMethod;
			}
		}

		int startOffeset = RemoteProtocal.getProtocalStartOffset();
		switch (dataType) {
		case 8:
			// The second payload byte selects the action: 0x01 switches to the audio channel named
			// by the first byte, and 0x00 steps back to the previous source.
			switch (protocalData[startOffeset + 1]) {
			case 0x01:
				RemoteConstant.AudioChannelType audioChannel = RemoteConstant.AudioChannelType.AUDIO_CD;
				// Values 1 to 4 map to the four channel constants, and any other value keeps the
				// AUDIO_CD default.
				switch (protocalData[startOffeset]) {
				case 1:
					audioChannel = RemoteConstant.AudioChannelType.AUDIO_CD;
					break;
				case 2:
					audioChannel = RemoteConstant.AudioChannelType.AUDIO_RADIO;
					break;
				case 3:
					audioChannel = RemoteConstant.AudioChannelType.AUDIO_ONSTAR;
					break;
				case 4:
					audioChannel = RemoteConstant.AudioChannelType.AUDIO_SYNC;
					break;
				default:
					break;
				}

				if (mISysCanControlMethodListener != null) {
					mISysCanControlMethodListener.doAudioChannelChange(audioChannel);
				}

				break;

			case 0x00:
				if (mISysCanControlMethodListener != null) {
					mISysCanControlMethodListener.doChanageSrcPrevious();
				}

				break;
			default:
				break;
			}
			break;

		case 10:
			boolean isInitVol;
			int maxVol;
			switch (protocalData[startOffeset]) {
			case 0x01:
				// Bit 7 flags initialisation and the low seven bits give the maximum. For 0x9E the
				// sign-extended shift still ends in 1, so isInitVol is true and maxVol is 0x1E,
				// which is 30.
				isInitVol = (protocalData[startOffeset + 1] >> 7 & 0x1) == 1;
				maxVol = protocalData[startOffeset + 1] & 0x7F;
				if (mISysCanControlMethodListener != null) {
					mISysCanControlMethodListener.doInitVolSeebar(isInitVol, maxVol);
				}
				break;
			case 0x02:
				// Masking with 0xFF gives a range of 0 to 255, so the byte 0xC8 becomes 200 rather
				// than -56.
				int volume = protocalData[startOffeset + 2] & 0xFF;
				if (mIAbsCanControlMethod != null) {
					mIAbsCanControlMethod.doSetVol(volume);
				}
				break;

			default:
				break;
			}
			break;

		case 7:
			CameraState mCameraState = new CameraState();
			// Bit 0 of the first byte is the on state. Bits 0 to 3 of the second byte carry the
			// 360, left, right and warning signals, each stored as 0 or 1. Touch is set only when
			// the third byte equals exactly 1.
			mCameraState.mState = (protocalData[startOffeset] & 0x1) == 1;
			mCameraState.m360Signal = (byte) (protocalData[startOffeset + 1] & 0x1);
			mCameraState.mLeftSignal = (byte) (protocalData[startOffeset + 1] >> 1 & 0x1);
			mCameraState.mRightSignal = (byte) (protocalData[startOffeset + 1] >> 2 & 0x1);
			mCameraState.mWarningSignal = (byte) (protocalData[startOffeset + 1] >> 3 & 0x1);
			mCameraState.hasTouch = protocalData[startOffeset + 2] == 1;
			if (mIAbsCanControlMethod != null) {
				mIAbsCanControlMethod.doCameraOpen(mCameraState);
			}
			break;

		case 9:
			RemoteConstant.GainType mGainType = RemoteConstant.GainType.NONE;
			// Unknown gain codes keep NONE.
			switch (protocalData[startOffeset]) {
			case 0x00:
				mGainType = RemoteConstant.GainType.NONE;
				break;
			case 0x01:
				mGainType = RemoteConstant.GainType.FIXED;
				break;
			case 0x02:
				mGainType = RemoteConstant.GainType.CUTDOWN;
				break;
			default:
				break;
			}

			// The volume byte is passed raw and signed, unlike the masked volume in type 10.
			byte vol = protocalData[startOffeset + 1];
			if (mISysCanControlMethodListener != null) {
				mISysCanControlMethodListener.doSetAmpGain(mGainType, vol);
			}

			break;

		default:
			break;
		}
	}
}
