/*
 * Provides a do-nothing base for events going from the SDK to an app, covering status, media
 * source, panel keys, voice, volume, camera touch, amplifier gain, air settings and CAN settings.
 * Each method is empty, so a subclass overrides only the events it handles and the others are
 * ignored.
 */
package com.fentavan.can.sdk.outer.callback;

import com.fentavan.can.sdk.data.media.AbsMediaInfo;
import com.fentavan.can.sdk.outer.protocal.RemoteConstant;

public class RemoteProtocalSdkToAppCallback {
    
    public void onGetStatusInfo(byte statusType, boolean isOpen) {
    	
    }
    public void onGetSourceInfo(byte mSourceType, AbsMediaInfo mediaInfo) {
    	
    }
    public void onGetPanelKey(RemoteConstant.ExeCmd cmd) {
    	
    }
   

    
    public void onVoiceStatusChange(byte inoutType, boolean isOpen) {
    	
    }
    
    public void onVolumeStatusChange(RemoteConstant.VolType mVolType, boolean isMute, int volume) {
    	
    }
    
    public void onExeVoiceCommand(String action, byte cmd, int params, int times) {
    	
    }
    public void onCameraTouch(int x, int y) {
    	
    }
    public void onAmpGainResult(RemoteConstant.GainType type, boolean success) {
    	
    }
    
    public void onAirSetting(byte mSettingType, byte value) {
    	
    }
    
    public void onCanSetting(byte mSettingType, byte[] data) {
    	
    }
}
