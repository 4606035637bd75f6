/*
 * Activities extending this are tracked by ActivityManagerUtils from creation and announce every
 * pause, not only finishing, with the FINISHED_ACTIVITY broadcast; overrides must call super to
 * keep both.
 */
package com.fentavan.can.setting.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fentavan.can.setting.util.ActivityManagerUtils;

/**
 * 注册到ActivityManagerUtils并在暂停时发送广播的Activity基类
 */
public class CommonActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManagerUtils.getInstance().addActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        Intent finishedIntent = new Intent();
        finishedIntent.setAction("com.fentavan.action.FINISHED_ACTIVITY");
        sendBroadcast(finishedIntent);
    }
}
