/*
 * Turns four kinds of audio-state broadcasts into calls of one listener method that takes a
 * channel number and whether sound is active. The constructor registers one receiver for all four
 * actions immediately. setVoiceListener installs the listener, and until then every broadcast is
 * logged but otherwise dropped. release unregisters the receiver and clears the references, so the
 * object cannot be reused afterwards.
 */
package com.fentavan.can.setting.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.android.utils.log.JLog;

public class VoiceStatusManager {
    
    private static final JLog LOG = new JLog("VoiceStatusManager", true, 3);
    
    private Context mContext;
    
    private IVoiceStatusListener mVoiceStatusListener;
    /**
     * The show and dismiss actions both report channel 2, the same number used for volume type 2,
     * so the listener cannot tell these sources apart.
     */
    String ACTION_TXZNET_RECORD_UI_SHOW = "com.txznet.txz.record.show";
    String ACTION_TXZNET_RECORD_UI_DISMISS = "com.txznet.txz.record.dismiss";
    
    BroadcastReceiver voiceBroadcastReceiver=new BroadcastReceiver() {  
         @Override
         public void onReceive(Context context, Intent intent) {
             String action=intent.getAction();
             String str = null;
             // This log line runs before the listener check, so every received action is logged
             // even when no listener is set.
             LOG.print("action------------>"+action);
             if(mVoiceStatusListener!=null){
                 // Only this action is matched ignoring case; the other three need an exact match.
                 if(("com.fentavan.ACTION_SET_ARM_VOLUME_STATE").equalsIgnoreCase(action)){
                     
                     
                     // The 0xff default matches none of the branches below, so a broadcast without
                     // a volume type produces no callback.
                     int volumeType= intent.getIntExtra("extra_volume_type",  0xff);
                     int state=intent.getIntExtra("extra_volume_state", 0);
                     // Only state 1 means active; any other value, including the default 0,
                     // reports false.
                     boolean isVoice=(state==1)?true:false;
                     
                     LOG.print("volumeType-----1------->"+volumeType+"   isVoice------1------>"+isVoice);
                     
                     // volume type 0 -> status 1, 2 -> 2, 1 -> 3
                     if(volumeType==0){
                         mVoiceStatusListener.onVoiceStatusChange((byte) 1, isVoice);
                     }else if(volumeType==2){
                         
                         mVoiceStatusListener.onVoiceStatusChange((byte) 2, isVoice);
                     }else if(volumeType==1){
                         
                         mVoiceStatusListener.onVoiceStatusChange((byte) 3, isVoice);
                     }
                 }else if("com.android.nwd.ACTION_REPORT_STREAM_SOUND".equals(action)){
                   
                     // Only the exact string "start" reports active on channel 4; a missing extra
                     // or any other text reports false.
                     str =intent.getStringExtra("extra_sound_status");
                     LOG.print("ACTION_NWD_STREAM_SOUND, str------2------>"+str);
                     boolean isVoice=false;
                     if(str!=null&&str.equals("start")){
                         isVoice=true;
                     }else{
                         isVoice=false;
                     }
                     mVoiceStatusListener.onVoiceStatusChange((byte) 4, isVoice);
                 }else if(ACTION_TXZNET_RECORD_UI_SHOW.equals(action)){//txznet
                     LOG.print("TXZNET-----3------->2"+"   isVoice------1------>true");
                     mVoiceStatusListener.onVoiceStatusChange((byte) 2, true);
                 }else if(ACTION_TXZNET_RECORD_UI_DISMISS.equals(action)){//txznet
                     LOG.print("TXZNET-----3------->2"+"   isVoice------1------>false");
                     mVoiceStatusListener.onVoiceStatusChange((byte) 2, false);
                }
            }
        }
    };
    
    public VoiceStatusManager(Context c){
        super();
        mContext = c;
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("com.fentavan.ACTION_SET_ARM_VOLUME_STATE");
        intentFilter.addAction("com.android.nwd.ACTION_REPORT_STREAM_SOUND");
        intentFilter.addAction(ACTION_TXZNET_RECORD_UI_SHOW);
        intentFilter.addAction(ACTION_TXZNET_RECORD_UI_DISMISS);
        mContext.registerReceiver(voiceBroadcastReceiver, intentFilter);
    }

    public void setVoiceListener(IVoiceStatusListener l){
        this.mVoiceStatusListener = l;
    }

    public void release(){
        try{
            // If release runs twice, mContext is null and the resulting NullPointerException is
            // caught and printed; if unregistering throws, the fields are left uncleared.
            mContext.unregisterReceiver(voiceBroadcastReceiver);
            this.mVoiceStatusListener = null;
            voiceBroadcastReceiver = null;
            mContext = null;
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    
    public interface IVoiceStatusListener {
        /**
         * volumeStaty receives 1 to 4, as produced by the receiver above.
         */
        public void onVoiceStatusChange( byte volumeStaty ,  boolean isVoice);
    }
}
