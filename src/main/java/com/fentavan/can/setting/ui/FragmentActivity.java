/*
 * Generic host that shows one Fragment chosen at runtime by class name from the launching Intent's
 * extras, and closes itself when the ACTION_CLOSE_AC broadcast arrives. onCreate mounts the
 * fragment, registers the close receiver and applies the default background; onDestroy unregisters
 * the receiver.
 */
package com.fentavan.can.setting.ui;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Window;
import android.widget.RelativeLayout;

import com.android.launchertheme.R;
import com.fentavan.can.setting.util.DeviceUtil;

public class FragmentActivity extends Activity {

    private RelativeLayout mRelative;
    
    public static final String KEY_FRAGMENTCLASS = "fragmentclass";
    
    public static final String CLASS_APPACTIVITY = "com.fentavan.can.setting.ui.FragmentActivity";
    public static final String ACTION_START_AC = "android.intent.action.startFragmentActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.fragment_activity_mian);
        
        Bundle mBundle = getIntent().getExtras();
        String className = mBundle == null ? null : mBundle.getString(KEY_FRAGMENTCLASS, null);
        // With no extras or no class name there is nothing to show, so the activity finishes.
        // onCreate still runs to the end, which keeps the receiver registered so the unregister in
        // onDestroy stays balanced.
        if (className == null) {
            finish();
        } else {
            showFragment(className, "fragment");
        }
        
        mRelative = (RelativeLayout) findViewById(R.id.activity_fragment_layout);
        
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.fentavan.intent.ACTION_CLOSE_AC");
        registerReceiver(acReceiver, filter);
        
        DeviceUtil.setDefaultBackground(this, mRelative);
        
    }
  
    
    private BroadcastReceiver acReceiver = new BroadcastReceiver() {
        
        @Override
        public void onReceive(Context context, Intent i) {
            FragmentActivity.this.finish();
        }
    };
    
    @Override
    protected void onDestroy() {
        unregisterReceiver(acReceiver);
        super.onDestroy();
    }
    
    private void showFragment(String className, String tag) {
        // Loads the class by reflection; a name that is not a Fragment subclass with a public
        // no-argument constructor makes this throw at runtime.
        Fragment f = Fragment.instantiate(this, className, null);
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fl_activity_fragment, f);
        // commitAllowingStateLoss commits even after state has been saved, at the cost that the
        // change may be lost if the activity is restored.
        ft.commitAllowingStateLoss();
    }
}
