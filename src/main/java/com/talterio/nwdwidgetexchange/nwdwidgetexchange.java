/*
 * Shows the media widget on a page that matches the current source or the app that started
 * playing, and falls back to a default view when none applies. onCreate calls init, which builds
 * the widget list and picks the first widget in initEx before registering mWidgetReceiver;
 * onDestroy unregisters the receiver. Source-change, media-play and exit broadcasts, plus
 * container notifications through notifyContainerContent, all change the display through
 * switchWidgetDisplay, hideOne and checkDefaultShow. mListApp and mSourceID are shared by all
 * these paths, and the list is filled only in initEx.
 */
package com.talterio.nwdwidgetexchange;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.fentavan.kernel.source.SettingTableKey;
import com.talterio.BaseLogic;
import com.talterio.GlobalManage;
import com.talterio.LogicManagerBase;

import java.util.ArrayList;
import java.util.List;

public class nwdwidgetexchange extends LogicManagerBase {
    private static final String TAG = "nwdwidgetexchange";

    private Context mContext = null;
    private String mPageName = null;
    /**
     * Loaded from the mcu_current_source setting in initEx and replaced by source-change
     * broadcasts; it stays a byte so it compares directly with the byte extra.
     */
    private byte mSourceID = 0;
    /**
     * Widgets that exist on this page, kept in the fixed order Music, Radio, BtMusic, KWMusic; an
     * entry is added only when its view is found.
     */
    private List<AttrApp> mListApp = new ArrayList<>();
    /**
     * Set once the page has the DefiaultShow view. Only then are widgets hidden for unsupported
     * ids and the default view toggled; otherwise an unsupported app or source leaves the display
     * as it is.
     */
    private boolean mExistDefaultView = false;

    private static final String ACTION_REFRESH_MUSIC_WIDGET_DATA = "action_refresh_music_widget_data";
    /**
     * For an unsupported app id, this widget is hidden only when that id is below 255.
     */
    private static final int APPID_KW_MUSIC = 300;

    public nwdwidgetexchange(Context context, String pageName, BaseLogic.LogicCallback callback) {
        super(context, pageName, callback);
        mContext = context;
        mPageName = pageName;
    }

    private void init() {
        // initEx runs before registration, so the list and mSourceID are ready before any
        // broadcast is handled; registration errors are swallowed.
        initEx();
        try {
            IntentFilter intentFilter = new IntentFilter("com.fentavan.action.ACTION_CHANGE_SOURCE");
            intentFilter.addAction("com.fentavan.ACTION_MEDIA_PLAY");
            intentFilter.addAction("com.fentavan.action.notify_exchangewidget");
            mContext.registerReceiver(mWidgetReceiver, intentFilter);
        } catch (Exception e) {
        }
    }

    private void release() {
        try {
            mContext.unregisterReceiver(mWidgetReceiver);
        } catch (Exception e) {
        }
    }

    @Override
    public boolean handleEvent(String event, String... param) {
        return false;
    }

    @Override
    public void updateUIContent(String ui, String[] param) {
    }

    @Override
    public void onCreate(Object... param) {
        Log.d(TAG, "onCreate.");
        init();
        // param[0] is an Integer state that replays the callbacks up to it: 1 runs onStart, 2 adds
        // onResume, 3 adds onPause and 4 adds onStop. A non-Integer value is caught and printed.
        if (param != null) {
            int paramCnt = param.length;
            try {
                if (paramCnt > 0) {
                    int state = (Integer) param[0];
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

    @Override
    public boolean notifyContainerContent(String container, String key, Object... param) {
        // With a default view, a supported app id is shown alone and the default hidden. An
        // unsupported id hides every non-KW widget, hides KW music only when the id is below 255,
        // then rechecks the default. Without a default view only supported ids change anything.
        if ("switch_widget_byappid".equals(key)) {
            Log.d(TAG, "switch_widget_byappid " + (param != null));
            if (param != null && param.length > 0) {
                try {
                    int appId = (Integer) param[0];
                    Log.d(TAG, "notifyContainerContent switch_widget_byappid=" + appId);
                    if (mExistDefaultView) {
                        if (isSupport(appId)) {
                            switchWidgetDisplay(appId);
                            GlobalManage.setViewDisplay(mPageName, "nwdwidgetexchangenwdwidgetexchange_Common__DefiaultShow", new String[]{"0"});
                        } else {
                            for (int i = 0; i < mListApp.size(); i++) {
                                if (mListApp.get(i).miAppID == APPID_KW_MUSIC) {
                                    if (appId < 255) {
                                        hideOne(APPID_KW_MUSIC);
                                    }
                                } else if (mListApp.get(i).miAppID != appId) {
                                    hideOne(mListApp.get(i).miAppID);
                                }
                            }
                            checkDefaultShow();
                        }
                    } else {
                        if (isSupport(appId)) {
                            switchWidgetDisplay(appId);
                        }
                    }
                } catch (Exception e) {
                }
            }
        }

        // A running_state of 1 shows the KW music widget if present. A state of 0 hides it and
        // rechecks the default, but only when a default view exists. The method returns true in
        // every case.
        if ("kuwomusicwidget".equals(container) && "running_state".equals(key) && param != null && param.length > 0) {
            Log.d(TAG, "kuwomusicwidget running_state " + param[0]);
            try {
                int running_state = (Integer) param[0];
                if (running_state == 1) {
                    if (isSupport(APPID_KW_MUSIC)) {
                        switchWidgetDisplay(APPID_KW_MUSIC);
                        GlobalManage.setViewDisplay(mPageName, "nwdwidgetexchangenwdwidgetexchange_Common__DefiaultShow", new String[]{"0"});
                    }
                } else if (running_state == 0) {
                    if (mExistDefaultView) {
                        hideOne(APPID_KW_MUSIC);
                        checkDefaultShow();
                    }
                }
            } catch (Exception e) {
            }
        }
        return true;
    }

    /**
     * Rebuilds mListApp from the page views, picks the initial display, then broadcasts the
     * music-widget refresh action. Each entry holds a view attribute key, a source id (4 for
     * Radio, 0 for the rest) and an app id.
     */
    private void initEx() {
        if (GlobalManage.getViewByAttrKey(mPageName, "nwdwidgetexchangenwdwidgetexchange_Common__DefiaultShow") != null) {
            mExistDefaultView = true;
        }
        mListApp.clear();
        if (GlobalManage.getViewByAttrKey(mPageName, "nwdwidgetexchangenwdwidgetexchange_Common__Music") != null) {
            mListApp.add(new AttrApp("nwdwidgetexchangenwdwidgetexchange_Common__Music", 0, 2, "", ""));
            Log.d(TAG, "initEx--add music!");
        }
        if (GlobalManage.getViewByAttrKey(mPageName, "nwdwidgetexchangenwdwidgetexchange_Common__Radio") != null) {
            mListApp.add(new AttrApp("nwdwidgetexchangenwdwidgetexchange_Common__Radio", 4, 8, "", ""));
            Log.d(TAG, "initEx--add radio!");
        }
        if (GlobalManage.getViewByAttrKey(mPageName, "nwdwidgetexchangenwdwidgetexchange_Common__BtMusic") != null) {
            mListApp.add(new AttrApp("nwdwidgetexchangenwdwidgetexchange_Common__BtMusic", 0, 15, "", ""));
            Log.d(TAG, "initEx--add btmusic!");
        }
        if (GlobalManage.getViewByAttrKey(mPageName, "nwdwidgetexchangenwdwidgetexchange_Common__KWMusic") != null) {
            mListApp.add(new AttrApp("nwdwidgetexchangenwdwidgetexchange_Common__KWMusic", 0, APPID_KW_MUSIC, "", ""));
            Log.d(TAG, "initEx--add kwmusic!");
        }

        // query current source by setting
        mSourceID = (byte) SettingTableKey.getIntValue(mContext.getContentResolver(), "mcu_current_source", 0);
        Log.d(TAG, "initEx--curSource: " + mSourceID + " mExistDefaultView=" + mExistDefaultView);
        // Index in mListApp of the first direct child of the Exchange RelativeLayout that is
        // itself a RelativeLayout with a positive id and is the same object as a listed widget. It
        // stays -1 when nothing matches, and the outer loop stops at the first match.
        int findDefaultShowIndex = -1;
        try {
            View view = GlobalManage.getViewByAttrKey(mPageName, "nwdwidgetexchangenwdwidgetexchange_Common__Exchange");
            if (view != null && (view instanceof RelativeLayout)) {
                RelativeLayout parentLayout = (RelativeLayout) view;
                for (int i = 0; i < parentLayout.getChildCount() && findDefaultShowIndex < 0; i++) {
                    if (parentLayout.getChildAt(i) instanceof RelativeLayout
                            && parentLayout.getChildAt(i).getId() > 0) {
                        for (int j = 0; j < mListApp.size(); j++) {
                            View widget = GlobalManage.getViewByAttrKey(mPageName, mListApp.get(j).mAttrName);
                            if (widget != null && widget instanceof RelativeLayout && widget == parentLayout.getChildAt(i)) {
                                findDefaultShowIndex = j;
                                Log.d(TAG, "initEx--find ui frist default show is " + mListApp.get(j).mAttrName + " " + findDefaultShowIndex);
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // First choice is the widget mapped from the current source. Next, with a default view,
        // all widgets are hidden and the default shown. Otherwise the layout-first widget is
        // shown, or the first listed one. Example: source 4 maps to app 8, the Radio widget;
        // source 0 maps to 0, which no entry uses, so the later branches decide.
        if (isSupport(SrcID2APPID(mSourceID))) {
            switchWidgetDisplay(SrcID2APPID(mSourceID));
            GlobalManage.setViewDisplay(mPageName, "nwdwidgetexchangenwdwidgetexchange_Common__DefiaultShow", new String[]{"0"});
        } else if (mExistDefaultView) {
            hideAll();
            GlobalManage.setViewDisplay(mPageName, "nwdwidgetexchangenwdwidgetexchange_Common__DefiaultShow", new String[]{"1"});
        } else if (mListApp.size() > 0) {
            if (findDefaultShowIndex >= 0) {
                switchWidgetDisplay(mListApp.get(findDefaultShowIndex).miAppID);
            } else {
                switchWidgetDisplay(mListApp.get(0).miAppID);
            }
            GlobalManage.setViewDisplay(mPageName, "nwdwidgetexchangenwdwidgetexchange_Common__DefiaultShow", new String[]{"0"});
        }
        // refresh the music widget data at startup
        mContext.sendBroadcast(new Intent(ACTION_REFRESH_MUSIC_WIDGET_DATA));
    }

    /**
     * The package and activity names are always empty as built in initEx.
     */
    public class AttrApp {
        public String mAttrName = "";
        public int miSouceID = -1;
        public int miAppID = -1;
        public String mPkgName = "";
        public String mActivityName = "";

        public AttrApp(String viewName, int sourceID, int appID, String PkgName, String ActivityName) {
            mAttrName = viewName;
            miSouceID = sourceID;
            miAppID = appID;
            mPkgName = PkgName;
            mActivityName = ActivityName;
        }
    }

    /**
     * Linear scan for an entry with the given app id; an empty list gives false.
     */
    private boolean isSupport(int appID) {
        boolean ret = false;
        for (int i = 0; i < mListApp.size(); i++) {
            if (mListApp.get(i).miAppID == appID) {
                ret = true;
                break;
            }
        }
        return ret;
    }

    /**
     * Maps source ids to app ids as 1 to 5, 2 to 6, 4 to 8, 5 to 11 and 7 to 9, and anything else
     * to 0. Of these results only 8 matches an entry that initEx can add, the Radio widget.
     */
    private int SrcID2APPID(int sourceID) {
        int ret = 0;
        if (sourceID == 1) {
            ret = 5;
        } else if (sourceID == 2) {
            ret = 6;
        } else if (sourceID == 4) {
            ret = 8;
        } else if (sourceID == 5) {
            ret = 11;
        } else if (sourceID == 7) {
            ret = 9;
        }
        return ret;
    }

    private void hideAll() {
        for (int i = 0; i < mListApp.size(); i++) {
            GlobalManage.setViewDisplay(mPageName, mListApp.get(i).mAttrName, new String[]{"0"});
        }
    }

    /**
     * Hides only the first entry with that app id; an unknown id does nothing.
     */
    private void hideOne(int appID) {
        for (int i = 0; i < mListApp.size(); i++) {
            if (mListApp.get(i).miAppID == appID) {
                GlobalManage.setViewDisplay(mPageName, mListApp.get(i).mAttrName, new String[]{"0"});
                break;
            }
        }
    }

    /**
     * Shows the matching entry and hides all others. Every caller passes an id known to be in the
     * list, so one widget ends up shown.
     */
    private void switchWidgetDisplay(int appID) {
        for (int i = 0; i < mListApp.size(); i++) {
            if (appID == mListApp.get(i).miAppID) {
                GlobalManage.setViewDisplay(mPageName, mListApp.get(i).mAttrName, new String[]{"1"});
            } else {
                GlobalManage.setViewDisplay(mPageName, mListApp.get(i).mAttrName, new String[]{"0"});
            }
        }
    }

    /**
     * On a new thread, waits 200 ms after the caller's hide calls. It then shows DefiaultShow only
     * when no listed widget reports as displayed, and hides it otherwise. The caller returns at
     * once, so the change appears later.
     */
    private void checkDefaultShow() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(200L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                boolean isShowOneWidget = false;
                for (int i = 0; i < mListApp.size(); i++) {
                    if (GlobalManage.getViewDisplay(mPageName, mListApp.get(i).mAttrName)) {
                        isShowOneWidget = true;
                        break;
                    }
                }
                Log.d(TAG, "checkDefaultShow isShowOneWidget=" + isShowOneWidget);
                GlobalManage.setViewDisplay(mPageName, "nwdwidgetexchangenwdwidgetexchange_Common__DefiaultShow", new String[]{isShowOneWidget ? "0" : "1"});
            }
        }).start();
    }

    private BroadcastReceiver mWidgetReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.fentavan.action.ACTION_CHANGE_SOURCE".equals(action)) {
                byte sourceID = intent.getByteExtra("extra_source_id", (byte) 0);
                Log.d(TAG, "CHANGE_SOURCE, sourceid=" + sourceID + "--" + mSourceID);
                // Only a real change of source is handled; repeating the current id does nothing.
                if (mSourceID != sourceID) {
                    mSourceID = sourceID;
                    if (mExistDefaultView) {
                        if (isSupport(SrcID2APPID(mSourceID))) {
                            switchWidgetDisplay(SrcID2APPID(mSourceID));
                            GlobalManage.setViewDisplay(mPageName, "nwdwidgetexchangenwdwidgetexchange_Common__DefiaultShow", new String[]{"0"});
                        } else {
                            // For an unsupported source, Radio is always hidden here, since it is
                            // the only entry with a positive source id and that id maps back to
                            // its own app id 8. Example: a change to source 1 maps to app 5, which
                            // is unsupported, so Radio is hidden. Because 1 is positive, Music,
                            // BtMusic and KWMusic are hidden too, and checkDefaultShow then shows
                            // the default.
                            for (int i = 0; i < mListApp.size(); i++) {
                                if (mListApp.get(i).miSouceID > 0) {
                                    hideOne(SrcID2APPID(mListApp.get(i).miSouceID));
                                }
                                // widgets without a source are hidden only while a source is active
                                if (mSourceID > 0 && mListApp.get(i).miSouceID == 0) {
                                    hideOne(mListApp.get(i).miAppID);
                                }
                            }
                            checkDefaultShow();
                        }
                    } else {
                        if (isSupport(SrcID2APPID(mSourceID))) {
                            switchWidgetDisplay(SrcID2APPID(mSourceID));
                        }
                    }
                }

            } else if ("com.fentavan.ACTION_MEDIA_PLAY".equals(action)) {
                // Follows the same rules as switch_widget_byappid. A missing extra gives -1, which
                // matches no entry, so with a default view every widget is hidden, KW music
                // included because -1 is below 255.
                int appId = intent.getIntExtra("extra_app_id", -1);
                Log.d(TAG, "MEDIA_PLAY, appId=" + appId);
                if (mExistDefaultView) {
                    if (isSupport(appId)) {
                        switchWidgetDisplay(appId);
                        GlobalManage.setViewDisplay(mPageName, "nwdwidgetexchangenwdwidgetexchange_Common__DefiaultShow", new String[]{"0"});
                    } else {
                        for (int i = 0; i < mListApp.size(); i++) {
                            if (mListApp.get(i).miAppID == APPID_KW_MUSIC) {
                                if (appId < 255) {
                                    hideOne(APPID_KW_MUSIC);
                                }
                            } else if (mListApp.get(i).miAppID != appId) {
                                hideOne(mListApp.get(i).miAppID);
                            }
                        }
                        checkDefaultShow();
                    }
                } else {
                    if (isSupport(appId)) {
                        switchWidgetDisplay(appId);
                    }
                }

            } else if ("com.fentavan.action.notify_exchangewidget".equals(action)) {
                // EXIT_MUSIC hides app 2 (Music) and EXIT_BTMUSIC hides app 15 (BtMusic), each
                // followed by a default recheck. Other states, and pages without a default view,
                // are ignored.
                if (mExistDefaultView) {
                    String state = intent.getStringExtra("state");
                    if ("EXIT_MUSIC".equals(state)) {
                        hideOne(2);
                        checkDefaultShow();
                    } else if ("EXIT_BTMUSIC".equals(state)) {
                        hideOne(15);
                        checkDefaultShow();
                    }
                }
            }
        }
    };
}
