/*
 * Broadcasts Bluetooth events and requests to other components as Android intents, with one static
 * method per event. Each method logs the action and its arguments through the shared LOG. It then
 * builds an Intent whose action string names the event, attaches any values as extras under fixed
 * keys, and passes it to Context.sendBroadcast. Receivers match on the action string and read
 * extras by key, so both strings must match exactly on the receiving side. The methods keep no
 * state, so they can be called in any order, from any Context.
 */
package com.bt;

import android.content.Context;
import android.content.Intent;

import com.android.utils.log.JLog;

public class BTDefineSender {
  /**
   * One logger shared by every sender. Each method logs before it broadcasts, so a log line
   * appears even when no receiver is registered for the action.
   */
  private static final JLog LOG = new JLog("BTDefineSender", true, 3);

  /**
   * 
   * <p>Title:
   * requestBtOperation
   * <p>Description: 发送蓝牙接口操作请求，通过广播请求bt app 做相关操作。
   * 
   * @param context
   * @param opt 操作类型
   * @param number 呼叫的号码
   * @param isShowBtUi true请求显示蓝牙界面 false请求不显示
   */
  public final static void requestBtOperation(Context context, int opt,
      String number, boolean isShowBtUi) {
    // This is the only action here with the lower-case com.fentavan.action prefix, and it carries
    // a request rather than an event. opt selects the operation, number is the target number and
    // extra_show_bt_ui carries the UI flag. A null number is still stored under "number", so a
    // receiver reading it gets null.
    LOG.print("com.fentavan.action.OPT_CALL_EC,operation = " + opt 
        + ",number = " + number + ",isShowBtUi = " + isShowBtUi);
    Intent intent = new Intent("com.fentavan.action.OPT_CALL_EC");
    intent.putExtra("number", number);
    intent.putExtra("opt", opt);
    intent.putExtra("extra_show_bt_ui", isShowBtUi);
    // sendBroadcast is asynchronous and returns before any receiver runs, so the caller learns
    // nothing about whether the requested operation happened.
    context.sendBroadcast(intent);
  }

  /**
   * Link-state broadcasts like this one carry no extras; the action string alone is the message.
   * The matching ..._RELEASE broadcast signals the opposite transition.
   */
  public final static void sendA2DPEstablished(Context context) {
    LOG.print("com.bt.ACTION_A2DP_ESTABLISHED");
    Intent intent = new Intent("com.bt.ACTION_A2DP_ESTABLISHED");
    context.sendBroadcast(intent);
  }

  public final static void sendA2DPRelease(Context context) {
    LOG.print("com.bt.ACTION_A2DP_RELEASE");
    Intent intent = new Intent("com.bt.ACTION_A2DP_RELEASE");
    context.sendBroadcast(intent);
  }

  public final static void sendA2dpVolumeState(Context context, 
      int volumeState) {
    LOG.print("com.bt.ACTION_A2DP_VOLUME_STATE_CHANGE" + ",volumeState = " 
        + volumeState);
    Intent intent = new Intent("com.bt.ACTION_A2DP_VOLUME_STATE_CHANGE");
    // Stored as an int extra, so a receiver must read it with getIntExtra and supply a default for
    // when the extra is absent.
    intent.putExtra("extra_a2dp_volume_state", volumeState);
    context.sendBroadcast(intent);
  }

  public final static void sendAVRCPEstablished(Context context) {
    LOG.print("com.bt.ACTION_AVRCP_ESTABLISHED");
    Intent intent = new Intent("com.bt.ACTION_AVRCP_ESTABLISHED");
    context.sendBroadcast(intent);
  }

  public final static void sendAVRCPId3(Context context, String title,
      String artist) {
    LOG.print("com.bt.ACTION_AVRCP_MUSIC_ID3" + ",title = " + title 
        + ",artist = " + artist);
    Intent intent = new Intent("com.bt.ACTION_AVRCP_MUSIC_ID3");
    // Title and artist travel as separate String extras. Either may be null, and a null value is
    // still put under its key.
    intent.putExtra("extra_avrcp_id3_title", title);
    intent.putExtra("extra_avrcp_id3_artist", artist);
    context.sendBroadcast(intent);
  }

  public final static void sendAVRCPRelease(Context context) {
    LOG.print("com.bt.ACTION_AVRCP_RELEASE");
    Intent intent = new Intent("com.bt.ACTION_AVRCP_RELEASE");
    context.sendBroadcast(intent);
  }

  /**
   * 
   * <p>Title:
   * sendBTAutoFeatureChange
   * <p>Description: 蓝牙特性变化通知广播。
   * 
   * @param context
   * @param feature feature value
   */
  public final static void sendBTAutoFeatureChange(Context context, int feature) {
    LOG.print("com.bt.ACTION_AUTO_FEATURE_CHANGE" + ",feature = " + feature);
    Intent intent = new Intent("com.bt.ACTION_AUTO_FEATURE_CHANGE");
    // The feature is a plain int under extra_feature; this method attaches no other data.
    intent.putExtra("extra_feature", feature);
    context.sendBroadcast(intent);
  }

  public final static void sendBTBeginCallOnline(Context context) {
    LOG.print("com.bt.ACTION_BT_BEGIN_CALL_ONLINE");
    Intent intent = new Intent("com.bt.ACTION_BT_BEGIN_CALL_ONLINE");
    context.sendBroadcast(intent);
  }

  /**
   * 
   * <p>Title:
   * sendBTConnectionChange
   * <p>Description: 发送蓝牙连接状态信息
   * 
   * @param context
   * @param connectionEvent connection event
   * @param address device address
   * @param deviceName device name
   */
  public final static void sendBTConnectionChange(Context context,
      int connectionEvent, String address, String deviceName) {
    // The log line shows the event and address but not deviceName, while the intent itself carries
    // all three values.
    LOG.print("com.bt.ACTION_BT_CONNECTION_CHANGE" + ",conn event = " 
        + connectionEvent + ",address = " + address);
    Intent intent = new Intent("com.bt.ACTION_BT_CONNECTION_CHANGE");
    intent.putExtra("extra_bt_connection_event", connectionEvent);
    intent.putExtra("extra_bt_device_address", address);
    intent.putExtra("extra_bt_device_name", deviceName);
    context.sendBroadcast(intent);
  }

  public final static void sendBTDeviceFound(Context context, String address,  
      String name, int deviceClass, boolean isPaired) {
    LOG.print("com.bt.ACTION_BT_DEVICE_FOUND" + ",address = " + address 
        + ",name = " + name +  ",deviceClass = " + deviceClass 
        + ",isPair = " + isPaired);
    Intent intent = new Intent("com.bt.ACTION_BT_DEVICE_FOUND");
    // Uses the same address and name keys as the connection-change broadcast, so one set of key
    // strings serves both receivers. The class goes in as an int and the paired flag as a boolean.
    intent.putExtra("extra_bt_device_address", address);
    intent.putExtra("extra_bt_device_name", name);
    intent.putExtra("extra_bt_device_class", deviceClass);
    intent.putExtra("extra_bt_device_paired", isPaired);
    context.sendBroadcast(intent);
  }

  public final static void sendBTDiscoverFinish(Context context) {
    LOG.print("com.bt.ACTION_BT_DISCOVER_FINISH");
    Intent intent = new Intent("com.bt.ACTION_BT_DISCOVER_FINISH");
    context.sendBroadcast(intent);
  }

  public final static void sendBTEndCall(Context context) {
    LOG.print("com.bt.ACTION_BT_END_CALL");
    Intent intent = new Intent("com.bt.ACTION_BT_END_CALL");
    context.sendBroadcast(intent);
  }

  public final static void sendBTHFPEstablish(Context context) {
    LOG.print("com.bt.ACTION_BT_HFP_ESTABLISHED");
    Intent intent = new Intent("com.bt.ACTION_BT_HFP_ESTABLISHED");
    context.sendBroadcast(intent);
  }

  public final static void sendBTHFPRelease(Context context) {
    LOG.print("com.bt.ACTION_BT_HFP_RELEASE");
    Intent intent = new Intent("com.bt.ACTION_BT_HFP_RELEASE");
    context.sendBroadcast(intent);
  }

  public final static void sendBTIncomingCall(Context context) {
    LOG.print("com.bt.ACTION_BT_INCOMING_CALL");
    Intent intent = new Intent("com.bt.ACTION_BT_INCOMING_CALL");
    context.sendBroadcast(intent);
  }

  public final static void sendBTIncomingCallName(Context context, String name) {
    LOG.print("com.bt.ACTION_BT_INCOMING_NAME" + ",name = " + name);
    Intent intent = new Intent("com.bt.ACTION_BT_INCOMING_NAME");
    // Carries only the name; the number for the same call goes out separately under
    // ACTION_BT_INCOMING_NUMBER.
    intent.putExtra("extra_phone_name", name);
    context.sendBroadcast(intent);
  }

  /**
   * This overload sends ACTION_BT_INCOMING_NUMBER without extra_phone_name. A receiver calling
   * getStringExtra for the name therefore gets null when this variant was used.
   */
  public final static void sendBTIncomingCallNumber(Context context, String number) {
    LOG.print("com.bt.ACTION_BT_INCOMING_NUMBER" + ",number = " + number);
    Intent intent = new Intent("com.bt.ACTION_BT_INCOMING_NUMBER");
    intent.putExtra("extra_phone_number", number);
    context.sendBroadcast(intent);
  }

  public final static void sendBTIncomingCallNumber(Context context, 
      String number, String name) {
    LOG.print("com.bt.ACTION_BT_INCOMING_NUMBER" + ",number = " + number
        + ",name = " + name);
    // Same action as the one-argument overload, with the name added under the key that
    // ACTION_BT_INCOMING_NAME also uses.
    Intent intent = new Intent("com.bt.ACTION_BT_INCOMING_NUMBER");
    intent.putExtra("extra_phone_number", number);
    intent.putExtra("extra_phone_name", name);
    context.sendBroadcast(intent);
  }

  public final static void sendBTMusicPause(Context context) {
    LOG.print("com.bt.ACTION_BT_MUSIC_PAUSE");
    Intent intent = new Intent("com.bt.ACTION_BT_MUSIC_PAUSE");
    context.sendBroadcast(intent);
  }

  public final static void sendBTMusicPlay(Context context) {
    LOG.print("com.bt.ACTION_BT_MUSIC_PLAY");
    Intent intent = new Intent("com.bt.ACTION_BT_MUSIC_PLAY");
    context.sendBroadcast(intent);
  }

  public final static void sendBTOutGoingCall(Context context) {
    LOG.print("com.bt.ACTION_BT_OUTGOING_CALL");
    Intent intent = new Intent("com.bt.ACTION_BT_OUTGOING_CALL");
    context.sendBroadcast(intent);
  }

  public final static void sendBTOutGoingCallName(Context context, String name) {
    LOG.print("com.bt.ACTION_BT_OUTGOING_NAME" + ",name = " + name);
    Intent intent = new Intent("com.bt.ACTION_BT_OUTGOING_NAME");
    intent.putExtra("extra_phone_name", name);
    context.sendBroadcast(intent);
  }

  /**
   * Like the incoming variant, this overload omits extra_phone_name, so receivers of
   * ACTION_BT_OUTGOING_NUMBER must allow for a missing name.
   */
  public final static void sendBTOutGoingCallNumber(Context context, String number) {
    LOG.print("com.bt.ACTION_BT_OUTGOING_NUMBER" + ",number = " + number);
    Intent intent = new Intent("com.bt.ACTION_BT_OUTGOING_NUMBER");
    intent.putExtra("extra_phone_number", number);
    context.sendBroadcast(intent);
  }

  public final static void sendBTOutGoingCallNumber(Context context, 
      String number, String name) {
    LOG.print("com.bt.ACTION_BT_OUTGOING_NUMBER" + ",number = " + number
        + ",name = " + name);
    // Shares its action with the one-argument overload and adds the name under the same key the
    // outgoing-name broadcast uses.
    Intent intent = new Intent("com.bt.ACTION_BT_OUTGOING_NUMBER");
    intent.putExtra("extra_phone_number", number);
    intent.putExtra("extra_phone_name", name);
    context.sendBroadcast(intent);
  }

  public final static void sendBTPIMSyncFinish(Context context, int result) {
    LOG.print("com.bt.ACTION_BT_PIM_SYNC_FINISH" + ",sync result = " + result);
    Intent intent = new Intent("com.bt.ACTION_BT_PIM_SYNC_FINISH");
    // The sync result is sent as an int with no other data, so it is the receiver's only signal of
    // how the sync ended.
    intent.putExtra("extra_pim_sync_result", result);
    context.sendBroadcast(intent);
  }

  /**
   * 发送配对记录信息
   * @param context
   * @param dev
   */
  public final static void sendBTPairDeviceRecord(Context context, BTDevice dev){
    LOG.print("com.bt.ACTION_GET_PAIR_DEVICE_RECORD");
    Intent intent = new Intent("com.bt.ACTION_GET_PAIR_DEVICE_RECORD");
    // The device is attached as a Parcelable and serialized through BTDevice.writeToParcel. A
    // receiver needs the same BTDevice class, with the same field order, to rebuild it with
    // getParcelableExtra. Every parcelled field goes into the intent, the OBD password included.
    intent.putExtra("extra_pair_device", dev);
    context.sendBroadcast(intent);
  }
  
  public final static void sendBTStateChange(Context context, int state) {
    LOG.print("com.bt.ACTION_BT_STATE_CHANGE" + ",bt state = " + state);
    Intent intent = new Intent("com.bt.ACTION_BT_STATE_CHANGE");
    // The state is an int under extra_bt_state, read on the other side with getIntExtra.
    intent.putExtra("extra_bt_state", state);
    context.sendBroadcast(intent);
  }

  /**
   * 
   * <p>Title:
   * sendBtAddr
   * <p>Description: 发送蓝牙mac地址
   * 
   * @param context
   * @param address mac地址
   */
  public final static void sendBtAddr(Context context, String address) {
    LOG.print("com.bt.ACTION_BT_ADDR" + ",addr = " + address);
    Intent intent = new Intent("com.bt.ACTION_BT_ADDR");
    // The MAC address travels as a String under extra_bt_addr, a different key from the
    // extra_bt_device_address used by the device broadcasts.
    intent.putExtra("extra_bt_addr", address);
    context.sendBroadcast(intent);
  }

  public final static void sendBtCallLogChange(Context context, 
      int type, String number, String name) {
    LOG.print("com.bt.ACTION_BT_CALLLOG_CHANGE" + ",callLogType = " + type
        + ",number = " + number + ",name = " + name);
    Intent intent = new Intent("com.bt.ACTION_BT_CALLLOG_CHANGE");
    // The number and name keys are the same ones the call broadcasts use. The log type is an int
    // under extra_call_log_type.
    intent.putExtra("extra_call_log_type", type);
    intent.putExtra("extra_phone_number", number);
    intent.putExtra("extra_phone_name", name);
    context.sendBroadcast(intent);
  }

  public final static void sendBtName(Context context, String name) {
    LOG.print("com.bt.ACTION_BT_NAME_CHANGE" + ",name = " + name);
    Intent intent = new Intent("com.bt.ACTION_BT_NAME_CHANGE");
    // The local name goes under extra_bt_name; the device-name broadcasts use extra_bt_device_name
    // instead.
    intent.putExtra("extra_bt_name", name);
    context.sendBroadcast(intent);
  }

  public final static void sendBtPinCode(Context context, String pincode) {
    // 不在日志中输出配对码
    LOG.print("com.bt.ACTION_BT_PINCODE_CHANGE");
    Intent intent = new Intent("com.bt.ACTION_BT_PINCODE_CHANGE");
    intent.putExtra("extra_bt_pincode", pincode);
    // Passing a permission string limits delivery to receivers whose app holds
    // com.fentavan.permission.BROADCAST. Every other method here uses the overload with no
    // receiver permission.
    context.sendBroadcast(intent, "com.fentavan.permission.BROADCAST");
  }

  public final static void sendBtVoiceAtCar(Context context) {
    LOG.print("com.fentavan.ACTION_BT_VOICE_AT_CAR");
    // The voice-routing actions use the upper-case com.fentavan.ACTION_ prefix instead of com.bt,
    // so receivers must register for that exact string.
    Intent intent = new Intent("com.fentavan.ACTION_BT_VOICE_AT_CAR");
    context.sendBroadcast(intent);
  }

  public final static void sendBtVoiceAtPhone(Context context) {
    LOG.print("com.fentavan.ACTION_BT_VOICE_AT_PHONE");
    Intent intent = new Intent("com.fentavan.ACTION_BT_VOICE_AT_PHONE");
    context.sendBroadcast(intent);
  }

  public final static void sendShortLetter(Context context, String name,
      String num, String content) {
    LOG.print("com.fentavan.ACTION_BT_SHORT_LETTER" + ",name = " + name 
        + ",number = " + num + ",content = " + content);
    Intent intent = new Intent("com.fentavan.ACTION_BT_SHORT_LETTER");
    // The short-letter extras use key_letter_ names instead of the extra_ naming used elsewhere.
    // Name, number and content all go in as Strings.
    intent.putExtra("key_letter_name", name);
    intent.putExtra("key_letter_num", num);
    intent.putExtra("key_letter_content", content);
    context.sendBroadcast(intent);
  }

  /**
   * 
   * <p>Title:
   * sendSpeakerVolume
   * <p>Description: 发送蓝牙对应音源声音的大小
   * 
   * @param context
   * @param volume 音量值
   */
  public final static void sendSpeakerVolume(Context context, int volume) {
    LOG.print("com.bt.ACTION_BT_SPEAKER_VOLUME_CHANGE" + ",volume = " + volume);
    Intent intent = new Intent("com.bt.ACTION_BT_SPEAKER_VOLUME_CHANGE");
    // The volume is sent as an int under extra_speaker_volume, separate from the A2DP volume-state
    // broadcast and its key.
    intent.putExtra("extra_speaker_volume", volume);
    context.sendBroadcast(intent);
  }
}
