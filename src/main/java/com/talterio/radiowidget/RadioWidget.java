/*
 * Turns named UI events into radio actions. The open event launches the radio app's home activity,
 * and every other event goes through SendRadioCommand to a RadioManager that the constructor
 * builds. onCreate initializes the manager and then replays the empty lifecycle hooks up to the
 * stage given in its first extra. onDestroy releases and discards the manager.
 */
package com.talterio.radiowidget;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.talterio.BaseLogic;
import com.talterio.LogicManagerBase;

public class RadioWidget extends LogicManagerBase {
    private Context mContext = null;
    private RadioManager radioManager = null;
    private String mPageName = null;
    private static final String TAG = "RadioWidget";

    /**
     * The manager is built here, but its init waits until onCreate.
     */
    public RadioWidget(Context context, String name, BaseLogic.LogicCallback logicCallback) {
        super(context, name, logicCallback);
        mContext = context;
        mPageName = name;
        radioManager = new RadioManager(mContext,mPageName);
    }

    private void init(){
        radioManager.init();
    }

    private void release(){
        radioManager.release();
        radioManager = null;
    }

    @Override
    public void updateUIContent(String action, String[] datas) {
    }

    @Override
    public boolean handleEvent(String event, String... params) {
        // A null event is reported as not handled.
        boolean isOK = false;
        if(event!=null){
            if(event.equals("radiowidgetRadioWidget_Common__OpenRadio")){
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setClassName("com.fentavan.radio", "com.fentavan.radio.home_horizontalActivity");
                // NEW_TASK is required to start an activity from a context that may not be an
                // activity. RESET_TASK_IF_NEEDED, together with MAIN and LAUNCHER, brings up an
                // existing task the way a launcher tap does.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                mContext.startActivity(intent);
                isOK = true;
            }
            else{
                isOK = SendRadioCommand(event);
            }
        }
        return isOK;
    }

    @Override
    public void onCreate(Object... extra) {
        Log.d(TAG, "onCreate.");
        init();
        // The default is never acted on. Callbacks replay only when extra has a first element, so
        // with a null or empty extra no lifecycle method runs.
        int state = 1;
        if (extra != null) {
            int len = extra.length;
            try {
                if (len > 0) {
                    // The cast unboxes an Integer. A non-Integer throws ClassCastException and a
                    // null throws NullPointerException, and both are caught below with no callback
                    // run. Example: 3 runs onStart, onResume and onPause. Values outside 1..4 run
                    // nothing.
                    state = (int) extra[0];
                    if (state == 1) {
                        onStart();
                    } else if (state == 2) {
                        onStart();
                        onResume();
                    } else if (state == 3) {
                        onStart();
                        onResume();
                        onPause();
                    } else if (state == 4) {
                        onStart();
                        onResume();
                        onPause();
                        onStop();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy.");
        release();
    }

    private boolean SendRadioCommand(String event) {
        // Returns true for the nine recognized events and false otherwise, which lets handleEvent
        // report unhandled events. Matching is exact and case-sensitive. For each pair, false
        // selects the previous direction and true the next.
        boolean isOK = true;
        Log.d(TAG,"RadioWidget key="+event);
        if (event.equals("radiowidgetRadioWidget_Common__SeekPre")) {
            radioManager.seek(false);

        } else if (event.equals("radiowidgetRadioWidget_Common__SeekNext")) {
            radioManager.seek(true);

        } else if (event.equals("radiowidgetRadioWidget_Common__Pre")) {
            radioManager.prefeb(false);

        } else if (event.equals("radiowidgetRadioWidget_Common__Next")) {
            radioManager.prefeb(true);

        }else if (event.equals("radiowidgetRadioWidget_Common__SearchPre")) {
            radioManager.search(false);

        } else if (event.equals("radiowidgetRadioWidget_Common__SearchNext")) {
            radioManager.search(true);
        } else if (event.equals("radiowidgetRadioWidget_Common__Band")) {
            radioManager.changeAllBand();
        } else if (event.equals( "radiowidgetRadioWidget_Common__AMS")) {
            radioManager.SearchALl();
        } else if (event.equals("radiowidgetRadioWidget_Common__Intro")) {
            radioManager.INTRO();
        }else{
            isOK = false;
        }
        return isOK;
    }

    @Override
    public boolean notifyContainerContent(String event, String uielement, Object... extra){
        // Every container notification is reported as handled, whatever its content.
        boolean isOK = true;

        return isOK;
    }
}
