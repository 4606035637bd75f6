/*
 * Simulates key presses by broadcasting an intent that carries a one-byte key code. The public
 * methods differ only in the code they pass to createIntent.
 */
package com.fentavan.fushion.assistivetouch;

import android.content.Context;
import android.content.Intent;

public class SendKeyUtil {
    private Context context;
    private String ACTION_KEY_VALUE = "com.fentavan.action.ACTION_KEY_VALUE";
    private String EXTRA_KEY_VALUE = "extra_key_value";

    public SendKeyUtil(Context context) {
        this.context = context;
    }

    public void sendHomeEvent() {
        Intent intent = createIntent((byte) 20);
        context.sendBroadcast(intent);
    }

    public void sendBackEvent() {
        Intent intent = createIntent((byte) 18);
        context.sendBroadcast(intent);
    }
    
    public void sendVolumeUpEvent() {
        Intent intent = createIntent((byte) 14);
        context.sendBroadcast(intent);
    }
    
    public void sendVolumeDownEvent() {
        Intent intent = createIntent((byte) 15);
        context.sendBroadcast(intent);
    }

    public void sendPowerEvent() {
        Intent intent = createIntent((byte) 0);
        context.sendBroadcast(intent);
    }
    
    public void sendMuteEvent(){
        Intent intent = createIntent((byte) 2);
        context.sendBroadcast(intent);
    }

    public void sendSpeechEvent(){
        Intent intent = createIntent((byte) 89);
        context.sendBroadcast(intent);
    }

    /**
     * The code is stored as a byte extra, so receivers must read it with getByteExtra. The intent
     * names no target package, so every receiver registered for the action gets it.
     */
    private Intent createIntent(byte value) {
        Intent intent = new Intent(ACTION_KEY_VALUE);
        intent.putExtra(EXTRA_KEY_VALUE, value);
        return intent;
    }

}
