/*
 * Hosts the main screen. It reads the configured UI page name, inflates the layout of that name,
 * and creates the matching com.miledor manager by reflection. From then on every lifecycle
 * callback, click, key event and configuration change is forwarded to that manager, so the manager
 * must exist before any of them run. An inactivity countdown is started in onCreate, restarted on
 * each user interaction and cancelled in onDestroy.
 */
package com.android.launcher2;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.android.nwd.utils.CountTimerUtil;
import com.android.nwd.utils.MainUiNameParser;
import com.android.nwd.utils.NwdBootUtils;
import com.android.nwd.utils.NwdUtils;
import com.android.utils.log.JLog;
import com.fentavan.service.checkPage.ApkSecurityCheck;
import com.miledor.BaseLayoutManager;
import com.talterio.NwdAppReplaceUtil;

/**
 * 主界面：按 UI 风格（launcher_style_two）加载对应页面布局，并创建该页面的 com.miledor.<page>Manager，
 * 生命周期、按键、点击等都转交给它。
 */
public class Launcher extends Activity {
    private static final String TAG = "Launcher";
    private static final JLog LOG = new JLog(TAG, true, Log.DEBUG);
    /** 无操作多久后自动启动屏保（开启“桌面是否自动启动屏保”时） */
    private static final long AUTO_START_TIMEOUT = 5 * 60 * 1000;

    private BaseLayoutManager mManager;
    private String mPageName;
    private CountTimerUtil mCountTimer;
    private int mWidthDp;
    private int mHeightDp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parser must be initialised before the page name is read, because that name picks
        // both the layout resource and the manager class.
        MainUiNameParser.InitUiNameParer(this);
        mPageName = MainUiNameParser.getContainerViewFileName();
        LOG.print("onCreate page=" + mPageName);
        setContentView(getResources().getIdentifier(mPageName, "layout", getPackageName()));
        try {
            // For a page named X, the class com.miledor.XManager is loaded with its no-argument
            // constructor; any failure aborts startup with an IllegalStateException instead of
            // leaving mManager null.
            mManager = (BaseLayoutManager) Class.forName("com.miledor." + mPageName + "Manager").newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("no manager for page " + mPageName, e);
        }
        // The starting dp size is kept so onConfigurationChanged can tell a real resolution change
        // from other configuration changes.
        Configuration c = getResources().getConfiguration();
        mWidthDp = c.screenWidthDp;
        mHeightDp = c.screenHeightDp;
        mManager.onCreate(this);

        NwdAppReplaceUtil.createInstance(getApplicationContext());
        NwdUtils.appStart(this);
        NwdBootUtils.startBootApp(this);
        startService(new Intent(this, ApkSecurityCheck.class));    // the launcher theme's own check
        // Because onUserInteraction restarts it, the countdown runs out only after
        // AUTO_START_TIMEOUT with no touch or key at all.
        mCountTimer = new CountTimerUtil(AUTO_START_TIMEOUT, 1000, this);
        mCountTimer.start();
    }

    public String getPageName() {
        return mPageName;
    }

    /** 布局中控件的 android:onClick */
    public void clickHandler(View v) {
        mManager.clickHandler(v);
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Cancelling and then starting resets the countdown to its full length on every touch or
        // key press.
        mCountTimer.cancel();
        mCountTimer.start();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent() calls see it rather than the launching one.
        setIntent(intent);
        mManager.onNewIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mManager.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mManager.onResume();
    }

    @Override
    protected void onPause() {
        // Teardown callbacks notify the manager before super, the reverse of the start-up
        // callbacks.
        mManager.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        mManager.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mCountTimer.cancel();
        mCountTimer.relase();
        mManager.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mManager.onConfigurationChanged(newConfig);
        // Only a change in dp size triggers resolutionChange, for example 1024x600 becoming
        // 600x1024 after rotation; a change that keeps the size reaches only
        // onConfigurationChanged.
        if (newConfig.screenWidthDp != mWidthDp || newConfig.screenHeightDp != mHeightDp) {
            mWidthDp = newConfig.screenWidthDp;
            mHeightDp = newConfig.screenHeightDp;
            mManager.resolutionChange(mWidthDp, mHeightDp, newConfig.orientation);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The manager sees keys first, and the framework default runs only when the manager
        // returns false.
        return mManager.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return mManager.dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
    }
}
