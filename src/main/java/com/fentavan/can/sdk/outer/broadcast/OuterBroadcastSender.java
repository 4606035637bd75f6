/*
 * Sends one-way Android broadcasts that carry settings and media playback state from an app to the
 * CAN side. Each method builds an Intent with its own fixed action string, puts its arguments in
 * as extras and hands it to Context.sendBroadcast. Nothing is returned and no reply is awaited.
 * Most methods are static, but the two source-announcing methods at the end are instance methods
 * and need an object of the class.
 */
package com.fentavan.can.sdk.outer.broadcast;

import android.content.Context;
import android.content.Intent;

public class OuterBroadcastSender {

	/**
	 * The key goes in as a byte extra, so a receiver must read it with getByteExtra; reading it as
	 * an int yields the default value instead.
	 */
	public static final void requestAcSetting(Context mContext, byte keyValue) {
		Intent intent = new Intent("com.fentavan.can.action_send_air_control_key");
		intent.putExtra("extra_air_control_key", keyValue);
		mContext.sendBroadcast(intent);
	}
    
	/**
	 * 发送can音量设置广播
	 */
    public static final void requestCanVolumeSetting(Context mContext, int type, int volume) {
		Intent intent = new Intent("com.fentavan.can.action.ACTION_PLATFORM_SEND_CAN_VOLUME");
		intent.putExtra("extra_set_volume", type);
		intent.putExtra("extra_set_volume_value", volume);
    	mContext.sendBroadcast(intent);
    }
    
    
    /**
     * 将当前播放的媒体源及其进入/退出状态，发送给can。
     */
    public static final void sendMediaSourceToCanForMcu(Context mContext, int appSrcId, boolean isExit) {
    	// The exit flag travels as an int, with true sent as 1 and false as 0.
    	int inOut = isExit == true ? 1 : 0;
    	Intent intent = new Intent("action_send_app_media_source_in_out");
    	intent.putExtra("extra_media_app_id", appSrcId);
    	intent.putExtra("extra_media_app_src_inout", inOut);
    	mContext.sendBroadcast(intent);
    }
    
    
    /**
     * 将当前播放的媒体信息，发送给can。
     * @param isExit		true 时以 1 发送，否则以 0 发送
     */
    public static final void sendMediaPlayInfo(
    		Context mContext, 
    		int appSrcId,
    		boolean isExit,
    		int currentTime,
    		int totalTime,
    		String name,
    		String atist,
    		String ablum,
    		String folderName,
    		int folderIndex,
    		int mediaSource){
    	int inOut = isExit == true ? 1 : 0;
    	Intent intent = new Intent("com.fentavan.action.send_media_play_info");
    	intent.putExtra("extra_media_app_id", appSrcId);
    	intent.putExtra("extra_media_app_src_inout", inOut);
    	// Times are sent as int extras here, while sendMediaPlayTime sends its times as longs, so
    	// receivers must use the matching getter for each action.
    	intent.putExtra("extra_media_current_position", currentTime);
    	intent.putExtra("extra_media_total_size", totalTime);
    	intent.putExtra("extra_media_name", name);
    	intent.putExtra("extra_media_artist", atist);
    	intent.putExtra("extra_media_ablum", ablum);
    	intent.putExtra("extra_media_folder_name", folderName);
    	intent.putExtra("extra_media_folder_index", folderIndex);
    	intent.putExtra("extra_media_source", mediaSource);
    	mContext.sendBroadcast(intent);
    }
    
    public static final void sendMediaPlayTime(Context mContext, long currentTime, long totalTime) {
    	Intent intent = new Intent("com.fentavan.action.send_media_play_time");
    	// Both values are long extras.
    	intent.putExtra("extra_meida_duration", currentTime);
    	intent.putExtra("extra_media_total_time", totalTime);
    	mContext.sendBroadcast(intent);
    }
    
    public static final void sendMediaPlayModel(Context mContext, int currentModel) {
    	Intent intent = new Intent("com.fentavan.action.send_media_play_MODEL");
    	// The model value goes under the same extra key that sendMediaPlayTime uses for its
    	// current time, so receivers can tell the two apart only by the action string.
    	intent.putExtra("extra_meida_duration", currentModel);
    	mContext.sendBroadcast(intent);
    }
    
    
    /**
     * 发送原车源的id
     */
    public void appStart4OriginalSource(Context mContext, int sourceId) {
		// Unlike the static senders above, this method needs an instance of the class.
		Intent intent = new Intent("com.fentavan.can.ACTION_START_APP_TO_CAN_4ORIGINAL");
		intent.putExtra("extra.original.appid", sourceId);
		mContext.sendBroadcast(intent);
    }
  
    /**
     * 发送外部源id及应用id
     */
    public void appStart4Outer(Context mContext, int sourceId, int appId) {
    	Intent intent = new Intent("com.fentavan.ACTION_SEND_SOURCE_TO_CANBUS_4OUTER");
    	intent.putExtra("extra.sourceid.4outer", sourceId);
    	intent.putExtra("extra.appid.4outer", appId);
    	mContext.sendBroadcast(intent);
    }    
}
