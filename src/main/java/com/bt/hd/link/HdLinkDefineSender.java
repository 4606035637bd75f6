/*
 * Turns Bluetooth link events into system broadcasts. Each static method logs the value, builds an
 * Intent with a fixed action string, adds the result or state as an int extra, and sends it
 * through the caller's Context. The state-change methods also add the peer address. Nothing is
 * kept between calls, so they can be made in any order and from any caller that holds a Context.
 */
package com.bt.hd.link;

import android.content.Context;
import android.content.Intent;

import com.android.utils.log.JLog;

public class HdLinkDefineSender
{
    private static final JLog LOG = new JLog("BTDefineSender", true, 3);

    public static final void sendSppConnectionResult(Context context, int result)
    {
        LOG.print("sendSppConnectionResult= " + result);
        Intent i = new Intent("SPP_CONNECT_RESULT_NOTIFICATION");
        i.putExtra("SPP_CONNECT_RESULT", result);
        context.sendBroadcast(i);
    }
    
    public static final void sendHidConnectionResult(Context context, int result)
    {
        LOG.print("sendHidConnectionResult= " + result);
        Intent i = new Intent("HID_CONNECT_RESULT_NOTIFICATION");
        i.putExtra("HID_CONNECT_RESULT", result);
        context.sendBroadcast(i);
    }

    /**
     * The SPP, HID and HFP state broadcasts all put the address under the same CONNECTION_ADDRESS
     * key, so receivers tell them apart only by the action string.
     */
    public static final void sendSppStateChange(Context context, int state, String address)
    {
        LOG.print("sendSppStateChange= " + state);
        Intent i = new Intent("SPP_CONNECTION_CHANGED");
        i.putExtra("SPP_CONNECTION_STATE", state);
        i.putExtra("CONNECTION_ADDRESS", address);
        context.sendBroadcast(i);
    }

    public static final void sendHidStateChange(Context context, int state, String address)
    {
        LOG.print("sendHidStateChange= " + state);
        Intent i = new Intent("HID_CONNECTION_CHANGED");
        i.putExtra("HID_CONNECTION_STATE", state);
        i.putExtra("CONNECTION_ADDRESS", address);
        context.sendBroadcast(i);
    }
    
    public static final void sendHfPStateChange(Context context, int state, String address)
    {
        LOG.print("sendHfPStateChange= " + state);
        Intent i = new Intent("HFP_CONNECTION_CHANGED");
        i.putExtra("HFP_CONNECTION_STATE", state);
        i.putExtra("CONNECTION_ADDRESS", address);
        context.sendBroadcast(i);
    }
}
