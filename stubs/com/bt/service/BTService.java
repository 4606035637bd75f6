package com.bt.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.bt.BTDevice;
import com.bt.BTFeature;
import com.bt.BTPIMCallback;
import com.bt.hd.link.BluetoothAPI;
import com.bt.hd.link.HIDKeyboardStatus;
import com.bt.hd.link.HIDMouseStatus;
import com.bt.hd.link.SppDataCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the head unit's Bluetooth app service (actions com.bt.ACTION_START_SERVICE and
 * com.bt.ACTION_START_HDLINK_SERVICE): serves BTFeature and BluetoothAPI, keeps the callbacks it is
 * given (a run or test pushes contacts, call logs, SMS, A2DP progress and SPP data through them), records
 * each call with its first argument and answers with what a run or test puts in {@link #answers}.
 */
public class BTService extends Service {

    public static final List<BTPIMCallback> pimCallbacks = new ArrayList<>();
    public static final List<SppDataCallBack> sppCallbacks = new ArrayList<>();
    public static final Map<String, Object> answers = new HashMap<>();
    public static final List<String> calls = new ArrayList<>();

    @SuppressWarnings("unchecked")
    static <T> T ret(String call, Object arg, T def) {
        calls.add(arg == null ? call : call + " " + arg);
        return answers.containsKey(call) ? (T) answers.get(call) : def;
    }

    static void call(String call, Object arg) { ret(call, arg, null); }

    public final BTFeature.Stub feature = new BTFeature.Stub() {
        public void HIDConnect(String a) { call("HIDConnect", a); }
        public void HIDDisConnect() { call("HIDDisConnect", null); }
        public void HIDKeyboardInput(HIDKeyboardStatus s) { call("HIDKeyboardInput", s); }
        public void HIDMouseInput(HIDMouseStatus s) { call("HIDMouseInput", s); }
        public boolean SppConnect(String a) { return ret("SppConnect", a, false); }
        public void SppDisConnect() { call("SppDisConnect", null); }
        public void SppSendData(byte[] b) { call("SppSendData", new String(b)); }
        public boolean answerCall() { return ret("answerCall", null, false); }
        public void btReset() { call("btReset", null); }
        public boolean cancelCall() { return ret("cancelCall", null, false); }
        public int changeSoundChannel() { return ret("changeSoundChannel", null, 0); }
        public void connectA2dp(String a) { call("connectA2dp", a); }
        public boolean connectDevice_BC(BTDevice d) { return ret("connectDevice_BC", d, false); }
        public boolean deletePairDeviceRecord(int i) { return ret("deletePairDeviceRecord", i, false); }
        public boolean dial_BC(String n) { return ret("dial_BC", n, false); }
        public boolean disConnectDevice_BC() { return ret("disConnectDevice_BC", null, false); }
        public void disconnectA2dp() { call("disconnectA2dp", null); }
        public int getAutoFeature() { return ret("getAutoFeature", null, 0); }
        public boolean getCallLog_CB() { return ret("getCallLog_CB", null, false); }
        public int getCallState() { return ret("getCallState", null, 0); }
        public BTDevice getConnectDevice() { return ret("getConnectDevice", null, null); }
        public boolean getContact_CB() { return ret("getContact_CB", null, false); }
        public String getLocalDeviceAddress() { return ret("getLocalDeviceAddress", null, ""); }
        public int getLocalDeviceFeature() { return ret("getLocalDeviceFeature", null, 0); }
        public String getLocalDeviceName() { return ret("getLocalDeviceName", null, ""); }
        public int getMaxSpeakerVolume() { return ret("getMaxSpeakerVolume", null, 0); }
        public boolean getPairDeviceRecord_BC() { return ret("getPairDeviceRecord_BC", null, false); }
        public String getPinCode() { return ret("getPinCode", null, ""); }
        public int getRemoteDeviceClass(String a) { return ret("getRemoteDeviceClass", a, 0); }
        public String getRemoteDeviceName(String a) { return ret("getRemoteDeviceName", a, ""); }
        public boolean getSMS_CB() { return ret("getSMS_CB", null, false); }
        public int getSpeakerVolume() { return ret("getSpeakerVolume", null, 0); }
        public void installMhlSoft() { call("installMhlSoft", null); }
        public boolean isBTMusicPlaying() { return ret("isBTMusicPlaying", null, false); }
        public boolean isBlueToothPowerOn() { return ret("isBlueToothPowerOn", null, false); }
        public boolean isBtMusicMute() { return ret("isBtMusicMute", null, false); }
        public boolean isConnectA2DP() { return ret("isConnectA2DP", null, false); }
        public boolean isConnectAVRCP() { return ret("isConnectAVRCP", null, false); }
        public boolean isConnectDevice() { return ret("isConnectDevice", null, false); }
        public boolean isConnectHFP() { return ret("isConnectHFP", null, false); }
        public boolean isHIDConnect() { return ret("isHIDConnect", null, false); }
        public boolean isSppConnect() { return ret("isSppConnect", null, false); }
        public void loadContactFromPhone() { call("loadContactFromPhone", null); }
        public boolean playControl(int c) { return ret("playControl", c, false); }
        public void queryA2dpId3Info() { call("queryA2dpId3Info", null); }
        public void registPIMCallback(BTPIMCallback cb) { pimCallbacks.add(cb); }
        public void registSppDataCallback(SppDataCallBack cb) { sppCallbacks.add(cb); }
        public boolean sendDTMF(char d) { return ret("sendDTMF", d, false); }
        public boolean setAutoFeature_BC(int f, boolean e) { return ret("setAutoFeature_BC", f, false); }
        public void setBtMusicMute(boolean m) { call("setBtMusicMute", m); }
        public boolean setDiscoverable(boolean d) { return ret("setDiscoverable", d, false); }
        public boolean setLocalDeviceName(String n) { return ret("setLocalDeviceName", n, false); }
        public void setMute(boolean m) { call("setMute", m); }
        public boolean setPairable(boolean p) { return ret("setPairable", p, false); }
        public void setPinCode(String p) { call("setPinCode", p); }
        public void setSpeakerVolume(int v) { call("setSpeakerVolume", v); }
        public boolean startBlueTooth_BC() { return ret("startBlueTooth_BC", null, false); }
        public boolean startSearchDevice_BC() { return ret("startSearchDevice_BC", null, false); }
        public boolean stopBlueTooth_BC() { return ret("stopBlueTooth_BC", null, false); }
        public boolean stopSearchDevice_BC() { return ret("stopSearchDevice_BC", null, false); }
        public void unregistPIMCallback(BTPIMCallback cb) { pimCallbacks.remove(cb); }
        public void unregistSppDataCallback(SppDataCallBack cb) { sppCallbacks.remove(cb); }
    };

    public final BluetoothAPI.Stub hdLink = new BluetoothAPI.Stub() {
        public void GetCurrentConnecttionStatus(int s) { call("GetCurrentConnecttionStatus", s); }
        public void HIDConnect(String a) { call("HIDConnect", a); }
        public void HIDDisConnect() { call("HIDDisConnect", null); }
        public void HIDKeyboardInput(HIDKeyboardStatus s) { call("HIDKeyboardInput", s); }
        public void HIDMouseInput(HIDMouseStatus s) { call("HIDMouseInput", s); }
        public boolean SppConnect(String a) { return ret("SppConnect", a, false); }
        public void SppDisConnect() { call("SppDisConnect", null); }
        public void SppSendData(byte[] b) { call("SppSendData", new String(b)); }
        public void registSppDataCallback(SppDataCallBack cb) { sppCallbacks.add(cb); }
        public void unregistSppDataCallback(SppDataCallBack cb) { sppCallbacks.remove(cb); }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return "com.bt.ACTION_START_HDLINK_SERVICE".equals(intent.getAction()) ? hdLink : feature;
    }
}
