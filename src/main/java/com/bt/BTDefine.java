/*
 * Defines the broadcast action strings, extra keys and integer codes that the Bluetooth service
 * and its clients exchange. Constants pair by convention: an ACTION_* string names a broadcast, an
 * EXTRA_* or KEY_* string names a field inside it, and VALUE_* ints give the meanings of int
 * extras. Nothing here is computed, so a sender and a receiver match only when they use the exact
 * same string. The action strings do not all share one package prefix.
 */
package com.bt;

public class BTDefine {
	/** 蓝牙连接状态改变 extra:int state(0:失败 1:成功) */
	public static final String ACTION_BT_CONNECTION_CHANGE = "com.bt.ACTION_BT_CONNECTION_CHANGE";
	/** 蓝牙开关状态改变 extra:int state(0:蓝牙关闭 1:正在关闭 2:正在打开 3:蓝牙打开) */
	public static final String ACTION_BT_STATE_CHANGE = "com.bt.ACTION_BT_STATE_CHANGE";

	/* hfp 相关 */
	/** hfp连接已建立 */
	public static final String ACTION_BT_HFP_ESTABLISHED = "com.bt.ACTION_BT_HFP_ESTABLISHED";
	/** hfp已释放 */
	public static final String ACTION_BT_HFP_RELEASE = "com.bt.ACTION_BT_HFP_RELEASE";
	/** 电话状态改变 extra:int state(0:挂断 1:来电 2:去电 3:接通) */
	/* electric state */
	public static final String EXTRA_BT_STATE = "extra_bt_state";

	/* call 相关 */
	/** 来电 */
	public static final String ACTION_BT_INCOMING_CALL = "com.bt.ACTION_BT_INCOMING_CALL";
	/** 去电 */
	public static final String ACTION_BT_OUTGOING_CALL = "com.bt.ACTION_BT_OUTGOING_CALL";
	/** 系统通话状态发生改变 */
	public static final String ACTION_BT_BEGIN_CALL_ONLINE = "com.bt.ACTION_BT_BEGIN_CALL_ONLINE";

	/** 来电名称 */
	public static final String ACTION_BT_INCOMING_NAME = "com.bt.ACTION_BT_INCOMING_NAME";
	/**
	 * Generic key for a phone number string; unlike most keys here it has no extra_ prefix.
	 */
	public static final String EXTRA_NUMBER = "number";
	/** 来电号码 */
	public static final String ACTION_BT_INCOMING_NUMBER = "com.bt.ACTION_BT_INCOMING_NUMBER";
	/** 去电号码 */
	public static final String ACTION_BT_OUTGOING_NUMBER = "com.bt.ACTION_BT_OUTGOING_NUMBER";
	/** 去电名称 */
	public static final String ACTION_BT_OUTGOING_NAME = "com.bt.ACTION_BT_OUTGOING_NAME";
	/** 挂断电话 */
	public static final String ACTION_BT_END_CALL = "com.bt.ACTION_BT_END_CALL";
	/** 拨打DTMF音 extra: String(数字字母) */
	public static final String ACTION_BT_DTMF = "com.fentavan.ACTION_BT_DTMF";
	/**
	 * Key for the DTMF digits and letters to send, carried as a String.
	 */
	public static final String EXTRA_BT_DTMF_STR = "bt_dtmf_str";

	/* 电话连接状态 */
	/** extra:int state(0:失败 1:成功) */
	public static final String EXTRA_BT_CONNECTION_EVENT = "extra_bt_connection_event";
	/**
	 * Codes for EXTRA_BT_CONNECTION_EVENT, numbered like the 0 failure and 1 success state
	 * described for ACTION_BT_CONNECTION_CHANGE.
	 */
	public static final int VALUE_CONNECTION_EVENT_DISCONNECT = 0;
	public static final int VALUE_CONNECTION_EVENT_CONNECT = 1;

	/* service state */
	/** 连接中 */
	public static final String ACTION_BT_CONNECTING = "com.bt.ACTION_BT_CONNECTING";
	/** 音乐播放提供方已准备好 */
	public static final String ACTION_A2DP_ESTABLISHED = "com.bt.ACTION_A2DP_ESTABLISHED";
	/** 音乐播放提供方已释放 */
	public static final String ACTION_A2DP_RELEASE = "com.bt.ACTION_A2DP_RELEASE";
	/**
	 * 蓝牙音乐本地音量状态改变, extra:int
	 * state(VALUE_A2DP_VOLUME_MUTE静音/VALUE_A2DP_VOLUME_UNMUTE取消静音)
	 */
	public static final String ACTION_A2DP_VOLUME_STATE_CHANGE = "com.bt.ACTION_A2DP_VOLUME_STATE_CHANGE";
	/**
	 * Its int value is VALUE_A2DP_VOLUME_MUTE (0) or VALUE_A2DP_VOLUME_UNMUTE (1), defined below.
	 */
	public static final String EXTRA_A2DP_VOLUME_STATE = "extra_a2dp_volume_state";
	/** 蓝牙音乐Id3：艺术家 String(艺人) */
	public static final String ACTION_AVRCP_MUSIC_ID3 = "com.bt.ACTION_AVRCP_MUSIC_ID3";
	/**
	 * Together with EXTRA_AVRCP_ID3_TITLE, this key carries the ID3 broadcast's track data as two
	 * separate strings.
	 */
	public static final String EXTRA_AVRCP_ID3_ARTIST = "extra_avrcp_id3_artist";
	/** 蓝牙音乐Id3：音乐名称 String(音乐名) */
	public static final String EXTRA_AVRCP_ID3_TITLE = "extra_avrcp_id3_title";
	/** 音乐播放提供方已准备好 */
	public static final String ACTION_AVRCP_ESTABLISHED = "com.bt.ACTION_AVRCP_ESTABLISHED";
	/** 音乐播放提供方已释放 */
	public static final String ACTION_AVRCP_RELEASE = "com.bt.ACTION_AVRCP_RELEASE";
	/* music state */
	/** 音乐播放器连接中 */
	public static final String ACTION_BT_MUSIC_CONNECTING = "com.bt.ACTION_BT_MUSIC_CONNECTING";
	/** 音乐播放状态 */
	public static final String ACTION_BT_MUSIC_PAUSE = "com.bt.ACTION_BT_MUSIC_PAUSE";
	/** 音乐播放状态 */
	public static final String ACTION_BT_MUSIC_PLAY = "com.bt.ACTION_BT_MUSIC_PLAY";
	/* volume state */
	public static final int VALUE_A2DP_VOLUME_MUTE = 0;
	/**
	 * Mute is 0 and unmute is 1, the same numbering that the microphone mute state uses.
	 */
	public static final int VALUE_A2DP_VOLUME_UNMUTE = 1;
	/** 发送麦克风静音状态 extra:int state(0:静音 1:取消静音) */
	public static final String ACTION_BT_MIC_MUTE_STATE_CHANGE = "com.fentavan.ACTION_BT_MIC_MUTE_STATE_CHANGE";
	/**
	 * Int state where 0 means muted and 1 means unmuted.
	 */
	public static final String EXTRA_BT_MIC_MUTE_STATE = "extra_bt_mic_mute_state";
	/** 回声消除声音从哪里发出 extra:int state(0:车机 1:手机) */
	public static final String ACTION_BT_ECHO_SOUND = "com.fentavan.ACTION_BT_ECHO_SOUND";
	/**
	 * Int where 0 means car and 1 means phone, matching VALUE_SOUND_CHANNEL_CAR/PHONE and
	 * BTConstant.SOUND_CHANNEL_*.
	 */
	public static final String EXTRA_BT_ECHO_SOUND = "bt_echo_sound";
	/**
	 * Counterpart to ACTION_BT_ECHO_SOUND that sets the echo sound output; no extra key of its own
	 * is declared.
	 */
	public static final String ACTION_SET_BT_ECHO_SOUND = "com.fentavan.ACTION_SET_BT_ECHO_SOUND";
	/** 扬声器音量改变 extra:int */
	public static final String ACTION_BT_SPEAKER_VOLUME_CHANGE = "com.bt.ACTION_BT_SPEAKER_VOLUME_CHANGE";
	/**
	 * Key for the new speaker volume, carried as an int.
	 */
	public static final String EXTRA_SPEAKER_VOLUME = "extra_speaker_volume";
	/** 声音通道切换 extra:int state(0:车机 1:手机) */
	public static final String ACTION_SOUND_CHANNEL_CHANGE = "com.bt.ACTION_SOUND_CHANNEL_CHANGE";
	public static final String EXTRA_SOUND_CHANNEL = "extra_sound_channel";
	/**
	 * Codes for EXTRA_SOUND_CHANNEL: 0 means car and 1 means phone.
	 */
	public static final int VALUE_SOUND_CHANNEL_CAR = 0;
	public static final int VALUE_SOUND_CHANNEL_PHONE = 1;

	/* bt info */
	/** 蓝牙地址 String(xx:xx:xx:xx) */
	public static final String ACTION_BT_ADDR = "com.bt.ACTION_BT_ADDR";
	/**
	 * Key for the adapter address string.
	 */
	public static final String EXTRA_BT_ADDR = "extra_bt_addr";
	/** 蓝牙名称改变通知, extra:String */
	public static final String ACTION_BT_NAME_CHANGE = "com.bt.ACTION_BT_NAME_CHANGE";
	/**
	 * Key for the new Bluetooth name string.
	 */
	public static final String EXTRA_BT_NAME = "extra_bt_name";
	/** 蓝牙配对码改变通知, extra:String */
	public static final String ACTION_BT_PINCODE_CHANGE = "com.bt.ACTION_BT_PINCODE_CHANGE";
	/**
	 * Key for the new pairing code string.
	 */
	public static final String EXTRA_BT_PINCODE = "extra_bt_pincode";
	/** 通知设备蓝牙连接功能 extra:int (BTConstant.AutoFeature) */
	public static final String ACTION_AUTO_FEATURE_CHANGE = "com.bt.ACTION_AUTO_FEATURE_CHANGE";
	/**
	 * Int bit mask built from BTConstant.AutoFeature flags: 1 is auto-accept, 2 is auto-connect,
	 * and 3 means both are on.
	 */
	public static final String EXTRA_AUTO_FEATURE = "extra_feature";

	/* 配对设备 */
	/** 发送蓝牙设备信息和数据 extra:json字符串 */
	public static final String ACTION_SET_BT_DEVICE = "com.bt.ACTION_SET_BT_DEVICE";
	/**
	 * Keys for a phone's name and number strings.
	 */
	public static final String EXTRA_PHONE_NAME = "extra_phone_name";
	public static final String EXTRA_PHONE_NUMBER = "extra_phone_number";
	/** 获取配对设备 */
	public static final String ACTION_GET_PAIR_DEVICE_RECORD = "com.bt.ACTION_GET_PAIR_DEVICE_RECORD";
	/**
	 * Key for the pair-device data in the pair-record broadcast.
	 */
	public static final String EXTRA_PAIR_DEVICE = "extra_pair_device";
	/**
	 * Keys for one device's fields: name, address, paired flag, device class and signal strength.
	 */
	public static final String EXTRA_BT_DEVICE_NAME = "extra_bt_device_name";
	public static final String EXTRA_BT_DEVICE_ADDRESS = "extra_bt_device_address";
	public static final String EXTRA_BT_DEVICE_PAIRED = "extra_bt_device_paired";
	public static final String EXTRA_BT_DEVICE_CLASS = "extra_bt_device_class";
	/**
	 * Signal strength; ACTION_BT_SEARCH_DEVICE_SIGNAL describes its range as 0 to 3.
	 */
	public static final String EXTRA_BT_DEVICE_SIGNAL = "extra_bt_device_signal";
	/* 蓝牙开关状态 */
	public static final int VALUE_CLOSE = 0;
	/**
	 * Switch-state codes run in order 0 off, 1 closing, 2 opening, 3 on, matching
	 * ACTION_BT_STATE_CHANGE.
	 */
	public static final int VALUE_CLOSEING = 1;
	public static final int VALUE_OPENING = 2;
	public static final int VALUE_OPEN = 3;
	/** 搜索发现蓝牙设备 */
	public static final String ACTION_BT_DEVICE_FOUND = "com.bt.ACTION_BT_DEVICE_FOUND";
	/** 开始搜索蓝牙设备 */
	public static final String ACTION_BT_DISCOVER_START = "com.bt.ACTION_BT_DISCOVER_START";
	/** 搜索蓝牙设备结束 */
	public static final String ACTION_BT_DISCOVER_FINISH = "com.bt.ACTION_BT_DISCOVER_FINISH";

	/* pim */
	/**
	 * PIM同步结束 extra:int result(0:联系人失败 1:联系人成功 2:通话记录失败 3:通话记录成功 4:短信失败
	 * 5:短信成功)
	 */
	public static final String ACTION_BT_PIM_SYNC_FINISH = "com.bt.ACTION_BT_PIM_SYNC_FINISH";
	/**
	 * Key for the int sync result taking one of the codes below.
	 */
	public static final String EXTRA_PIM_SYNC_RESULT = "extra_pim_sync_result";
	/**
	 * Failure codes are even and success codes are odd, so result % 2 == 1 means success and
	 * result / 2 gives the data kind: 0 contacts, 1 call log, 2 SMS. For example, 3 is odd and 3 /
	 * 2 is 1, which means call-log sync succeeded.
	 */
	public static final int VALUE_SYNC_CONTACT_SUCCESS = 1;
	public static final int VALUE_SYNC_CONTACT_FAILD = 0;
	public static final int VALUE_SYNC_CALL_LOG_SUCCESS = 3;
	public static final int VALUE_SYNC_CALL_LOG_FAILD = 2;
	public static final int VALUE_SYNC_SMS_SUCCESS = 5;
	public static final int VALUE_SYNC_SMS_FAILD = 4;
	/** 通话记录改变 */
	public static final String ACTION_BT_CALLLOG_CHANGE = "com.bt.ACTION_BT_CALLLOG_CHANGE";
	/** 通话记录类型 extra:int (BTConstant.CallLog) */
	public static final String EXTRA_CALL_LOG_TYPE = "extra_call_log_type";
	/** 短信改变 */
	public static final String ACTION_BT_SHORT_LETTER = "com.fentavan.ACTION_BT_SHORT_LETTER";
	/**
	 * Keys for the SMS broadcast: sender name, number and message text.
	 */
	public static final String KEY_LETTER_NAME = "key_letter_name";
	public static final String KEY_LETTER_NUM = "key_letter_num";
	public static final String KEY_LETTER_CONTENT = "key_letter_content";

	/* mic */
	/** 麦克风静音 extra:int state(0:静音 1:取消静音) */
	public static final String ACTION_BT_SET_MIC_MUTE = "com.fentavan.ACTION_BT_SET_MIC_MUTE";
	/**
	 * Extra key for the mic mute state, where 0 means muted and 1 means unmuted; a separate KEY_
	 * constant follows for the same topic.
	 */
	public static final String EXTRA_BT_MIC = "bt_mic";
	public static final String KEY_BT_MIC = "key_bt_mic";
	/** 通话声音切到车机 */
	public static final String ACTION_BT_VOICE_AT_CAR = "com.fentavan.ACTION_BT_VOICE_AT_CAR";
	/** 通话声音切到手机 */
	public static final String ACTION_BT_VOICE_AT_PHONE = "com.fentavan.ACTION_BT_VOICE_AT_PHONE";

	/* echo */
	public static final String KEY_BT_ECHO_SOUND = "key_bt_echo_sound";

	/* operation */
	/** 操作通话 extra:int operation(0:拨打 1:挂断 2:接听) */
	public static final String ACTION_BT_OPERATION = "com.fentavan.action.OPT_CALL_EC";
	/**
	 * Key for the int call operation that takes one of the codes below.
	 */
	public static final String EXTRA_OPERATION = "opt";
	/**
	 * Codes for EXTRA_OPERATION: 0 dials, 1 hangs up and 2 answers.
	 */
	public static final int VALUE_OPERATION_DIAL = 0;
	public static final int VALUE_OPERATION_HANGUP = 1;
	public static final int VALUE_OPERATION_ANSWER = 2;

	/** 搜索设备强度 extra:int (0-3) */
	public static final String ACTION_BT_SEARCH_DEVICE_SIGNAL = "com.fentavan.ACTION_BT_SEARCH_DEVICE_SIGNAL";
	/** 隐藏蓝牙界面请求PIN码 extra:boolean */
	public static final String EXTRA_SHOW_BT_UI = "extra_show_bt_ui";
	/** 设置自动连接时间 int 毫秒 */
	public static final String ACTION_BT_SET_AUTO_CONNECT_TIMEOUT = "com.fentavan.ACTION_BT_SET_AUTO_CONNECT_TIMEOUT";
	/** 获取自动连接时间 */
	public static final String ACTION_BT_GET_AUTO_CONNECT_TIMEOUT = "com.fentavan.ACTION_BT_GET_AUTO_CONNECT_TIMEOUT";
	/** 查询自动连接时间 */
	public static final String ACTION_BT_QUERY_AUTO_CONNECT_TIMEOUT = "com.fentavan.ACTION_BT_QUERY_AUTO_CONNECT_TIMEOUT";
	/** 调PB超时时间 */
	public static final String EXTRA_BT_TIMEOUT = "extra_bt_timeout";
}
