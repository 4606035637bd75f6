package com.bt;

public class BTConstant {
	/** 启动蓝牙服务 */
	public static final String ACTION_SERVICE = "com.bt.ACTION_START_SERVICE";
	/** 广播通知蓝牙服务没有执行 */
	public static final String ACTION_BT_NOT_ALIVE = "com.bt.ACTION_BT_NOT_ALIVE";
	/** 广播通知静音 */
	public static final String ACTION_A2DP_MUTE = "com.bt.ACTION_A2DP_MUTE";
	/** 广播通知取消静音 */
	public static final String ACTION_A2DP_UNMUTE = "com.bt.ACTION_A2DP_UNMUTE";
	/** 广播通知只处理音频静音与取消静音 */
	public static final String ACTION_A2DP_ONLYMUTE = "com.bt.ACTION_A2DP_ONLYMUTE";

	/** 设备类型 */
	public static interface DeviceClass {
		/** 未知类型设备 */
		int UNKNOWN = 0;
		/** 手机 */
		int PHONE = 1;
		/** 音频设备 */
		int AUDIO = 2;
		/** OBD */
		int OBD = 3;
	}

	/** 设备服务类型 */
	public static interface DeviceService {
		/** 未知服务 */
		int UNKNOWN = 0;
		/** 音频源 */
		int AUDIO_SOURCE = 1;
		/** 音频设备 */
		int AUDIO_SINK = 2;
		/** 控制方 */
		int AVRCP_CT = 4;
		/** 受控方 */
		int AVRCP_TG = 3;
		/** hands free */
		int HANDFREE = 5;
	}

	/** 设备功能 */
	public static interface DeviceFeature {
		/** 被动 */
		int PASSIVITY = 1;
		/** 主动 */
		int INITIATIVE = 2;
	}

	/**
	 * These are bit flags, so one int can hold both. For example, 1 | 2 = 3 enables auto-accept
	 * and auto-connect. Test each flag with a bitwise AND, not equality.
	 */
	public static interface AutoFeature {
		/** 自动接听功能 */
		int FEATURE_AUTO_ACCEPT_CALL = 1;
		/** 自动连接功能 */
		int FEATURE_AUTO_CONNECT_DEVICE = 1 << 1;
	}

	/** 音频通道 */
	public static final int SOUND_CHANNEL_CAR = 0;
	/**
	 * Same numbering as BTDefine.VALUE_SOUND_CHANNEL_CAR/PHONE (0 car, 1 phone); keep the two in
	 * step.
	 */
	public static final int SOUND_CHANNEL_PHONE = 1;

	/** 控制命令 */
	public static interface MusicCommand {
		/** 播放 */
		int PLAY = 0;
		/** 暂停 */
		int PAUSE = 1;
		/** 下一首 */
		int NEXT = 2;
		/** 上一首 */
		int PREVIOUS = 3;
		/** 强制播放 */
		int FORCE_PLAY = 4;
	}

	/** 通话类型 */
	public static interface CallLog {
		/** 已接来电 */
		int TYPE_INCOMING_CALL = 0;
		/** 拨出电话 */
		int TYPE_OUTGOING_CALL = 1;
		/** 未接来电 */
		int TYPE_MISSING_CALL = 2;
	}

	/**
	 * Matches the call state described in BTDefine: 0 hung up, 1 incoming, 2 outgoing, 3
	 * connected.
	 */
	public static interface CallState {
		/** 电话结束 */
		int END_CALL = 0;
		/** 来电 */
		int CALL_IN = 1;
		/** 去电 */
		int CALL_OUT = 2;
		/** 接通 */
		int CALL_ONLINE = 3;
	}
}
