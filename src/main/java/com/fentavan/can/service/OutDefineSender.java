/*
 * Static helpers that pass requests and radar state to other components as broadcast intents. Most
 * methods only pack their arguments into extras. showRadar4Outer also decides which radar sides
 * are active and stores that choice through CanConfigUtil, so the next call builds on it. It then
 * broadcasts the radar for display, hands it to CanDefineSender.showBackcarSetting and, when
 * output is enabled, sends a NwdProtocalParser payload. The static oldRadar holds the last state
 * sent out, so unchanged readings are not resent.
 */
package com.fentavan.can.service;

import android.content.Context;
import android.content.Intent;

import com.fentavan.can.service.data.RadarState;
import com.fentavan.can.setting.util.CanConfigUtil;

public class OutDefineSender {
	
	/**
	 * Shared by all callers; updated field by field only after an outgoing radar payload is
	 * broadcast.
	 */
	private static RadarState oldRadar = new RadarState();
	/**
	 * 请求空调设置
	 * 
	 */
	public static final void requestAcSetting(Context context, byte keyValue) {
		Intent intent = new Intent("com.fentavan.can.action_send_air_control_key");
		intent.putExtra("extra_air_control_key", keyValue);
		context.sendBroadcast(intent);
	}
	
	/**
	 * The boolean travels as 1 or 0 in the extra, not as a boolean.
	 */
	public static final void openCamera4App(Context context, boolean isOpen,int signal){
		Intent nIntent = new Intent("com.fentavan.action.OPEN_CLOSE_RIGHT_CAMERA_ACTION");
		nIntent.putExtra("extra_open_close_camera", isOpen ? 1 : 0);
		nIntent.putExtra("extra_camera_signal", signal);
		context.sendBroadcast(nIntent);
	}
	
	// radarType: 1 前雷达, 2 后雷达, 3 前后雷达, -1 无
	public static final void showRadar4Outer(Context context,RadarState radar){
		int radarType=-1;
		// A side counts as present when any of its four danger levels or four distances is
		// positive; side sensors are not considered.
		if ((radar.mFrontLeftDangerousLevel > 0
				|| radar.mFrontLeftCenterDangerousLevel > 0
				|| radar.mFrontRightCenterDangerousLevel > 0
				|| radar.mFrontRightDangerousLevel > 0
				|| radar.mFrontLeftDistance > 0
				|| radar.mFrontLeftCenterDistance > 0
				|| radar.mFrontRightCenterDistance > 0
				|| radar.mFrontRightDistance > 0)
				&& (radar.mBackLeftDangerousLevel > 0
				|| radar.mBackLeftCenterDangerousLevel > 0
				|| radar.mBackRightCenterDangerousLevel > 0
				|| radar.mBackRightDangerousLevel > 0
				|| radar.mBackLeftDistance > 0
				|| radar.mBackLeftCenterDistance > 0
				|| radar.mBackRightCenterDistance > 0
				|| radar.mBackRightDistance > 0)) {
			radarType = 3;
		} else {
			if (radar.mFrontLeftDangerousLevel > 0
					|| radar.mFrontLeftCenterDangerousLevel > 0
					|| radar.mFrontRightCenterDangerousLevel > 0
					|| radar.mFrontRightDangerousLevel > 0
					|| radar.mFrontLeftDistance > 0
					|| radar.mFrontLeftCenterDistance > 0
					|| radar.mFrontRightCenterDistance > 0
					|| radar.mFrontRightDistance > 0) {
				// The stored type from the previous call matters: with only front readings now but
				// a stored 2 or 3, the result is 3 and the back fields keep their values.
				if (CanConfigUtil.getOutRadarType(context) == 3||        CanConfigUtil.getOutRadarType(context)==2) {
					radarType = 3;
				} else {
					radarType = 1;
				}
				// Only a pure front result blanks the back side; for example stored type -1 plus a
				// front distance of 5 gives type 1 and eight back fields set to -1.
				if (radarType == 1) {
					radar.mBackRightDangerousLevel = -1;
					radar.mBackRightCenterDangerousLevel = -1;
					radar.mBackLeftCenterDangerousLevel = -1;
					radar.mBackLeftDangerousLevel = -1;
					radar.mBackRightDistance = -1;
					radar.mBackRightCenterDistance = -1;
					radar.mBackLeftCenterDistance = -1;
					radar.mBackLeftDistance = -1;
				}
			} else if (radar.mBackLeftDangerousLevel > 0
					|| radar.mBackLeftCenterDangerousLevel > 0
					|| radar.mBackRightCenterDangerousLevel > 0
					|| radar.mBackRightDangerousLevel > 0
					|| radar.mBackLeftDistance > 0
					|| radar.mBackLeftCenterDistance > 0
					|| radar.mBackRightCenterDistance > 0
					|| radar.mBackRightDistance > 0) {
				// Mirror of the front case: stored 1 or 3 keeps both sides, otherwise the type
				// becomes 2.
				if (CanConfigUtil.getOutRadarType(context) == 3||        CanConfigUtil.getOutRadarType(context)==1) {
					radarType = 3;
				} else {
					radarType = 2;
				}
				if (radarType == 2) {
					radar.mFrontRightDangerousLevel = -1;
					radar.mFrontRightCenterDangerousLevel = -1;
					radar.mFrontLeftCenterDangerousLevel = -1;
					radar.mFrontLeftDangerousLevel = -1;
					radar.mFrontRightDistance = -1;
					radar.mFrontRightCenterDistance = -1;
					radar.mFrontLeftCenterDistance = -1;
					radar.mFrontLeftDistance = -1;
				}
			} else {
				// No positive reading on either side resets the stored type, ending any sticky 3
				// from earlier calls.
				radarType = -1;
			}
		}
		// Written only on change to avoid redundant config writes.
		if (CanConfigUtil.getOutRadarType(context) != radarType)
			CanConfigUtil.setOutRadarType(context, radarType);
		// Display broadcast and backcar setting happen on every call, regardless of the change
		// check below.
		Intent intent = new Intent("com.fentavan.can.action_show_radar");
		intent.putExtra("extra_radar", radar);
		context.sendBroadcast(intent);
		CanDefineSender.showBackcarSetting(context, radar);
		// Only differences reported by RadarState.isRadarStatusNotEquals trigger an outgoing
		// payload, and oldRadar is refreshed only then.
		if (CanConfigUtil.getIsSendRadarDataToOut(context)&& RadarState.isRadarStatusNotEquals(oldRadar, radar)) {
			byte[] protocal = NwdProtocalParser.getRadarInfoByte(radar);
			Intent intent4Out = new Intent("com.fentavan.can.action_data4_out");
			intent4Out.putExtra("extra_data4_out",protocal);
			context.sendBroadcast(intent4Out);
			
			// Copies values instead of keeping the reference, since the caller may reuse and
			// mutate the radar object.
			oldRadar.mFrontLeftDangerousLevel=radar.mFrontLeftDangerousLevel;
			oldRadar.mFrontLeftCenterDangerousLevel=radar.mFrontLeftCenterDangerousLevel;
			oldRadar.mFrontRightCenterDangerousLevel=radar.mFrontRightCenterDangerousLevel;
			oldRadar.mFrontRightDangerousLevel=radar.mFrontRightDangerousLevel;
			oldRadar.mBackLeftDangerousLevel=radar.mBackLeftDangerousLevel;
			oldRadar.mBackLeftCenterDangerousLevel=radar.mBackLeftCenterDangerousLevel;
			oldRadar.mBackRightCenterDangerousLevel=radar.mBackRightCenterDangerousLevel;
			oldRadar.mBackRightDangerousLevel=radar.mBackRightDangerousLevel;
			oldRadar.mFrontLeftDistance=radar.mFrontLeftDistance;
			oldRadar.mFrontLeftCenterDistance=radar.mFrontLeftCenterDistance;
			oldRadar.mFrontRightCenterDistance=radar.mFrontRightCenterDistance;
			oldRadar.mFrontRightDistance=radar.mFrontRightDistance;
			oldRadar.mBackLeftDistance=radar.mBackLeftDistance;
			oldRadar.mBackLeftCenterDistance=radar.mBackLeftCenterDistance;
			oldRadar.mBackRightCenterDistance=radar.mBackRightCenterDistance;
			oldRadar.mBackRightDistance=radar.mBackRightDistance;
			oldRadar.mRightSideUpDangerousLevel=radar.mRightSideUpDangerousLevel;
			oldRadar.mRightSideCenterUpDangerousLevel=radar.mRightSideCenterUpDangerousLevel;
			oldRadar.mRightSideCenterDownDangerousLevel=radar.mRightSideCenterDownDangerousLevel;
			oldRadar.mRightSideDownDangerousLevel=radar.mRightSideDownDangerousLevel;
			oldRadar.mLeftSideUpDangerousLevel=radar.mLeftSideUpDangerousLevel;
			oldRadar.mLeftSideCenterUpDangerousLevel=radar.mLeftSideCenterUpDangerousLevel;
			oldRadar.mLeftSideCenterDownDangerousLevel=radar.mLeftSideCenterDownDangerousLevel;
			oldRadar.mLeftSideDownDangerousLevel=radar.mLeftSideDownDangerousLevel;
			oldRadar.mRightSideUpDistance=radar.mRightSideUpDistance;
			oldRadar.mRightSideCenterUpDistance=radar.mRightSideCenterUpDistance;
			oldRadar.mRightSideCenterDownDistance=radar.mRightSideCenterDownDistance;
			oldRadar.mRightSideDownDistance=radar.mRightSideDownDistance;
			oldRadar.mLeftSideUpDistance=radar.mLeftSideUpDistance;
			oldRadar.mLeftSideCenterUpDistance=radar.mLeftSideCenterUpDistance;
			oldRadar.mLeftSideCenterDownDistance=radar.mLeftSideCenterDownDistance;
			oldRadar.mLeftSideDownDistance=radar.mLeftSideDownDistance;
		}
	}

	
	/**
	 * Sends type and value as separate extras; no range check is applied to either.
	 */
	public static final void requestCanVolumeSetting(Context context,int type, int volume) {
		Intent intent = new Intent("com.fentavan.can.action.ACTION_PLATFORM_SEND_CAN_VOLUME");
		intent.putExtra("extra_set_volume", type);
		intent.putExtra("extra_set_volume_value", volume);
		context.sendBroadcast(intent);
	}
	
	
	
}
