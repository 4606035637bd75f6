/*
 * Entry screen of the CAN settings app. onCreate reads an "idkey" extra to note whether it was
 * opened for the version or tyre-pressure feature, and picks the customised or standard settings
 * fragment from the CAN factory config. It also registers a receiver and starts the CAN background
 * service. Other components read the two flags and the static instance to learn this state. The
 * flags are cleared on every pause, so they only describe the launch that opened the screen.
 */
package com.fentavan.can.setting.ui;

import android.annotation.SuppressLint;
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

import com.android.launchertheme.R;
import com.fentavan.can.setting.abs.AbsCanFactory;
import com.fentavan.can.setting.ui.cansetting.SettingFragment;
import com.fentavan.can.setting.ui.common.CustomerizedViewBaseFragment;
import com.fentavan.can.setting.ui.common.view.ToastView;
import com.android.utils.log.JLog;

@SuppressLint("HandlerLeak")
public class MainActivity extends Activity {
    private boolean inTpmsView;
    private boolean inVersion;
    private final JLog LOG = new JLog("MainActivity", true, 3);
    public static MainActivity instance;
    private Context mContext;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.canapp_activity_main);
        instance = this;
        mContext = this;
       
        if (getIntent() != null) {
            String idvalue = getIntent().getStringExtra("idkey");
            // At most one flag is set per launch; an unknown or missing idkey leaves both false.
            if ("feature_version_settings".equals(idvalue)) {
                inVersion = true;
            } else if ("feature_tpms_settings".equals(idvalue)) {
                inTpmsView = true;
            }
            if (inVersion ) {

                // Shows a tip for 3000 ms when the screen is opened for the version feature.
                ToastView.showTip(mContext, getResources().getString(2131431981), 3000);
            }
        }
        
        showAppsOrSettingFragmentUi();
        
        registerRecevier4CanFactoryChanage();
        startCanService();
    }

    @Override
    protected void onPause() {
        super.onPause();

        inVersion = false;
        inTpmsView = false;

        Intent finishedIntent = new Intent();
        finishedIntent.setAction("com.fentavan.action.FINISHED_ACTIVITY");
        sendBroadcast(finishedIntent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        
        unregisterReceiver(mCanFactoryconfigChangeRecevier);
        // Clears the static reference only if it still points here, so destroying an older
        // instance after a newer one has started does not null out the live one.
        if (instance == this) {
            instance = null;
        }
    }
    
    public static MainActivity getInstance() {
        return instance;
    }

    public boolean getInVersion() {
        return inVersion;
    }
    
    public boolean getInTpmsView() {
        return inTpmsView;
    }

    public void setInTpmsView(boolean inTpmsView) {
        this.inTpmsView = inTpmsView;
    }
    
    public void setInVersionView(boolean inVersion) {
        this.inVersion = inVersion;
    }
    
    private void startCanService(){
        Intent intent = new Intent();
        intent.setAction("com.fentavan.can.setting.service.ACTION_CAN_SERVICE");
        // Setting the package makes the service Intent explicit, which Android requires for
        // startService.
        intent.setPackage(getPackageName());
        startService(intent);
    }
    
    private void registerRecevier4CanFactoryChanage() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.fentavan.can.setting.service.ACTION_CANFACTORY_CONFIG_CHANGE");
        filter.addAction("com.fentavan.action.FINISH_ACTIVITY");
        registerReceiver(mCanFactoryconfigChangeRecevier, filter);
    }

    private BroadcastReceiver mCanFactoryconfigChangeRecevier = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            String action = i.getAction();
            if ("com.fentavan.can.setting.service.ACTION_CANFACTORY_CONFIG_CHANGE".equals(action)) {
                // A factory config change kills the whole process, so no object built from the old
                // config survives and the next launch starts from a fresh process.
                android.os.Process.killProcess(android.os.Process.myPid());
            } else if ("com.fentavan.action.FINISH_ACTIVITY".equals(action)) {
                // Finishing goes through onBackPressed, so it follows the same path as the back
                // key.
                onBackPressed();
            }
        }
    };
    
    private void showFragment(Fragment f) {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.canapp_main_fragment, f);
        ft.commitAllowingStateLoss();
    }
    
    private void showAppsOrSettingFragmentUi() {
        // The choice is made once, at creation; a later config change is handled by the process
        // kill in the receiver rather than by swapping fragments.
        final boolean isCustomerizedView = AbsCanFactory.getInstance(this).getCanConfig().isCustomerizedView;
        if (isCustomerizedView) {
            showFragment(new CustomerizedViewBaseFragment());
        } else {
            showFragment(new SettingFragment());
        }
    }
}
