/*
 * Forwards one broadcast action carrying a source ID and an app ID to a single listener. The
 * constructor registers the receiver at once, so broadcasts that arrive before
 * setSourceChangeListener is called are dropped. release unregisters the receiver and clears the
 * fields.
 */
package com.fentavan.can.setting.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class Source4OuterManager {

    private Context mContext;

    private ISourceChangeListener mSourceChangeListener;
    BroadcastReceiver sourceBroadcastReceiver=new BroadcastReceiver() {  
        @Override
        public void onReceive(Context context, Intent intent) {
            // Missing extras default to 0, so a listener cannot tell an absent ID from ID 0.
            int sourceId = intent.getIntExtra("extra.sourceid.4outer", 0);
            int appId  = intent.getIntExtra("extra.appid.4outer", 0);
            if (mSourceChangeListener != null) {
                mSourceChangeListener.onSourceChange(sourceId, appId);
            }
        }
    };
    
    public Source4OuterManager(Context c){
        super();
        mContext = c;
        IntentFilter intentFilter=new IntentFilter("com.fentavan.ACTION_SEND_SOURCE_TO_CANBUS_4OUTER");
        mContext.registerReceiver(sourceBroadcastReceiver, intentFilter);
    }

    public void setSourceChangeListener(ISourceChangeListener l){
        this.mSourceChangeListener = l;
    }

    public void release(){
        // A second release finds mContext null and throws, which the empty catch absorbs; if
        // unregistering throws, the fields after it are not cleared.
        try{
            mContext.unregisterReceiver(sourceBroadcastReceiver);
            this.mSourceChangeListener = null;
            sourceBroadcastReceiver = null;
            mContext = null;
        }catch (Exception e){

        }
    }
    
    public interface ISourceChangeListener {
        public void onSourceChange(int sourceId , int appId);
    }
}
