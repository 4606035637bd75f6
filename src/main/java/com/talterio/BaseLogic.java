/*
 * Hosts the widget logic objects for one launcher page and routes events and lifecycle calls
 * between the page and them. onCreate picks a fixed set of LogicManagerBase objects by the page
 * name, stores each under a string id in one map and calls its onCreate; that map is the state
 * every other method reads. Lifecycle calls, UI updates and activity results are then forwarded to
 * each stored object, most of them only when GlobalManage.IsOtherActivity returns 0. Events flow
 * two ways: sendEvent and handleEvent offer an event to the widgets first and then run built-in
 * actions such as starting an app or sending a broadcast, while widgets call back through a shared
 * LogicCallback that fans the event out to all widgets via updateUIContent. Teardown, through
 * onDestroy or the oldOndestory event, ends each widget, empties the map and tells GlobalManage.
 */
package com.talterio;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.miledor.AnimationDriver;
import com.talterio.btmusicwidget.BtMusicWidget;
import com.talterio.calendarwidget.CalendarWidget;
import com.talterio.canspeadwidget.CanSpeadWidget;
import com.talterio.colorchangewidget.ColorChangeWidget;
import com.talterio.daynightwidget.DayNightWidget;
import com.talterio.fastappwidget.FastAppWidget;
import com.talterio.imagepickerwidget.ImagePickerWidget;
import com.talterio.musicwidget.MusicWidget;
import com.talterio.nwdlauncher2.LogicManager;
import com.talterio.nwdwidgetexchange.nwdwidgetexchange;
import com.talterio.phonewidget.PhoneWidget;
import com.talterio.radiowidget.RadioWidget;
import com.talterio.remotecamerawidget.RemoteCameraWidget;
import com.talterio.smallwindowswidget.SmallWindowsWidget;
import com.talterio.statusbarwidget.StatusbarWidget;
import com.talterio.volumewidget.VolumeWidget;
import com.talterio.weatherwidget.WeatherWidget;

import java.util.HashMap;
import java.util.Map;

/**
 * 布局逻辑处理(界面处理的都在这里实现，所有跟界面相关之间的交互也在此实现)
 *
 */
public class BaseLogic {
    /**
     * Log tag used by createWidget and by the openapk, sendbroadcast, showhide and animation
     * branches of handleEvent.
     */
    private static final String TAG = "com.miledor.BaseLogic";

    /**
     * Context信息
     */
    public Context mContext = null;

    /**
     * Page name given at construction; it selects the widget set in onCreate, is handed to every
     * widget, and is passed to GlobalManage for view changes and on teardown.
     */
    public String mPageName;

    public AnimationDriver mAnimationDriver = null;

    /**
     * Widgets of this page keyed by id. Because it is a HashMap, every forwarding loop below
     * visits widgets in an unspecified order, not in the order createWidget added them, and an id
     * added twice keeps only the later object.
     */
    private Map<String, LogicManagerBase> mListWidget = new HashMap<String, LogicManagerBase>();

    /**
     * One callback instance shared by all widgets of this page; whatever a widget reports through
     * it goes to callBackUIEvent and from there to every widget, the sender included.
     */
    private LogicCallback mLogicCallback = new LogicCallback() {
        @Override
        public void notifyCallBackEvent(String strEvent, String[] strParam) {
            callBackUIEvent(strEvent, strParam);
        }
    };

    /**
     * The only channel a widget has to push an event name and its string arguments back to this
     * page.
     */
    public interface LogicCallback {
        void notifyCallBackEvent(String strEvent, String[] strParam);
    }

    /**
     * Only stores the context and page name; the map stays empty until onCreate runs, so lifecycle
     * and event calls made earlier reach no widget.
     */
    public BaseLogic(Context context, String strPageName) {
        mContext = context;
        mPageName = strPageName;
    }

    /**
     * 设置动作驱动类
     *
     * @param animationDriver AnimationDriver对象
     */
    public void setAnimationDriver(AnimationDriver animationDriver) {
        mAnimationDriver = animationDriver;
    }

    /**
     * 发送事件
     *
     * @param strPageName  引用对象ID
     * @param strEventName 发送的事件标签
     * @param params       传递的参数
     * @return boolean 事件是否已处理
     */
    public boolean sendEvent(String strPageName, String strEventName, String... params) {
        // A null event name is rejected here because handleEvent calls equals on it without its
        // own check.
        if (strEventName == null) {
            return false;
        }
        // oldOndestory tears the page down like onDestroy but without the
        // GlobalManage.IsOtherActivity check, so it runs whatever that check would return. It
        // still returns false, as though the event went unhandled.
        if (strEventName.equals("oldOndestory")) {
            for (String id : mListWidget.keySet()) {
                LogicManagerBase manger = mListWidget.get(id);
                if (manger != null) {
                    manger.onDestroy();
                }
            }
            // Clearing after the loop rather than inside it keeps the key iteration valid;
            // afterwards every forwarding method finds no widget until onCreate is called again.
            mListWidget.clear();
            GlobalManage.listOnDestory(mPageName);
            return false;
        } else {
            // Any other event goes to handleEvent, which returns true only when a widget or a
            // built-in action takes it.
            return handleEvent(strPageName, strEventName, params);
        }
    }

    /**
     * 事件处理
     *
     * @param strPageName  引用对象ID
     * @param strEventName 发送的事件标签
     * @param params       传递的参数
     */
    public boolean handleEvent(String strPageName, String strEventName, String... params) {
        // Widgets get the first chance: a widget is asked when its id equals the given page name,
        // and every widget is asked when that name is empty. The first one returning true ends the
        // call with true; since map order is unspecified, which widget wins when several would
        // accept is not fixed. A null page name matches no widget, so only the built-in events
        // below apply. strEventName must be non-null here.
        for (String id : mListWidget.keySet()) {
            if (id.equals(strPageName) || "".equals(strPageName)) {
                LogicManagerBase manger = mListWidget.get(id);
                if (manger != null) {
                    if (manger.handleEvent(strEventName, params)) {
                        return true;
                    }
                }
            }
        }

        // params[0] has the form package#class, optionally followed by #key&type&value entries
        // that become intent extras. Every recognised event name from here on returns true, even
        // when its parameters are missing or empty and nothing is started.
        if (strEventName.equals("openapk")) {
            if (params != null && params.length > 0) {
                String apkContent = params[0];// packageName#className
                Log.d(TAG, "openapk apkContent = " + apkContent);
                if (!TextUtils.isEmpty(apkContent)) {
                    String[] apkparam = apkContent.split("#");
                    // With no class part, the package is set with an empty class name and the
                    // intent carries no extras.
                    if (apkparam.length == 1) {
                        Intent it = new Intent();
                        it.setClassName(apkparam[0], "");
                        GlobalManage.startAppActivity(mContext, it);
                    } else if (apkparam.length >= 2) {
                        Intent it = new Intent();
                        it.setClassName(apkparam[0], apkparam[1]);
                        // The try wraps the whole loop, so a parse failure such as count&int&x or
                        // a byte outside -128..127 stops adding extras at that entry; extras
                        // already added stay and the activity is still started.
                        try {
                            for (int i = 2; i < apkparam.length; i++) {
                                String info = apkparam[i];
                                String[] extra = info.split("&");
                                // Entries that do not split into exactly three parts are skipped;
                                // any type other than int, byte or bool keeps the value as a
                                // String extra.
                                if (extra.length == 3) {
                                    if ("int".equals(extra[1])) {
                                        it.putExtra(extra[0], Integer.parseInt(extra[2]));
                                    } else if ("byte".equals(extra[1])) {
                                        it.putExtra(extra[0], Byte.parseByte(extra[2]));
                                    } else if ("bool".equals(extra[1])) {
                                        it.putExtra(extra[0], Boolean.parseBoolean(extra[2]));
                                    } else {
                                        it.putExtra(extra[0], extra[2]);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Started through GlobalManage rather than directly on mContext, with
                        // whatever extras survived parsing.
                        GlobalManage.startAppActivity(mContext, it);
                    }
                }
            }
        } else if (strEventName.equals("sendbroadcast")) {
            // params[0] has the form action#key&type&value..., with extras built by the same rules
            // as openapk, except that they begin at the second part because there is no class
            // name.
            if (params != null && params.length > 0) {
                Log.d(TAG, "sendbroadcast = " + params[0]);
                if (!TextUtils.isEmpty(params[0])) {
                    String[] apkparam = params[0].split("#");
                    // Guards against a split that yields no parts; with just an action and no
                    // further parts, the broadcast carries no extras.
                    if (apkparam.length >= 1) {
                        Intent it = new Intent();
                        it.setAction(apkparam[0]);
                        // As in openapk, the first bad number ends extra parsing, but the
                        // broadcast is still sent with the extras added before it.
                        try {
                            for (int i = 1; i < apkparam.length; i++) {
                                String info = apkparam[i];
                                String[] extra = info.split("&");
                                if (extra.length == 3) {
                                    if ("int".equals(extra[1])) {
                                        it.putExtra(extra[0], Integer.parseInt(extra[2]));
                                    } else if ("byte".equals(extra[1])) {
                                        it.putExtra(extra[0], Byte.parseByte(extra[2]));
                                    } else if ("bool".equals(extra[1])) {
                                        it.putExtra(extra[0], Boolean.parseBoolean(extra[2]));
                                    } else {
                                        it.putExtra(extra[0], extra[2]);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Sent with this page's own context, not through GlobalManage as the
                        // activity start is.
                        mContext.sendBroadcast(it);
                    }
                }
            }
        } else if (strEventName.equals("showhide")) {
            // params[0] must be non-null here, since it is split without the emptiness check used
            // by the two branches above.
            if (params != null && params.length > 0) {
                Log.d(TAG, "showhide = " + params[0]);
                String[] layout_ids = params[0].split("#");
                // 第一项作为参数应用到其余各id
                if (layout_ids.length > 1) {
                    // Example: A#v1#v2 gives two calls, for views v1 and v2, each with this page's
                    // name and the array [A]; a value with no '#' yields one part and changes
                    // nothing.
                    for (int i = 1; i < layout_ids.length; i++) {
                        GlobalManage.setViewDisplay(mPageName, layout_ids[i], new String[]{layout_ids[0]});
                    }
                }
            }
        } else if (strEventName.equals("animation")) {
            // Same format and rules as showhide, but each listed view gets
            // GlobalManage.setViewAnimation with the first part as its argument.
            if (params != null && params.length > 0) {
                Log.d(TAG, "animation = " + params[0]);
                String[] layout_ids = params[0].split("#");
                if (layout_ids.length > 1) {
                    for (int i = 1; i < layout_ids.length; i++) {
                        GlobalManage.setViewAnimation(mPageName, layout_ids[i], new String[]{layout_ids[0]});
                    }
                }
            }
        } else if (strEventName.equals("Home")) {
            // Home, Return and Close ignore params and always return true; Return and Close only
            // pass a fixed event name to GlobalManage.myCallbackFunc with null arguments.
            GlobalManage.startSystemHome(mContext);
        } else if (strEventName.equals("Return")) {
            GlobalManage.myCallbackFunc("systemReturn", null);
        } else if (strEventName.equals("Close")) {
            GlobalManage.myCallbackFunc("systemQuit", null);

        } else {
            // Unrecognised names return false, so the caller knows neither a widget nor a built-in
            // action took the event.
            return false;
        }
        return true;
    }

    /**
     * 当界面创建绘制前执行，按界面名创建对应的窗口
     */
    public void onCreate(Object... params) {

        // 起始界面
        if ("home_horizontal".equals(mPageName)) {
            // 主控响应类
            createWidget("nwdlauncher2", new LogicManager(mContext, mPageName, mLogicCallback), params);
            // 日夜间模式切换窗口
            createWidget("daynightwidget", new DayNightWidget(mContext, mPageName, mLogicCallback),
                    params);
            // 状态栏窗口
            createWidget("statusbarwidget", new StatusbarWidget(mContext, mPageName, mLogicCallback),
                    params);
            // 日历窗口
            createWidget("calendarwidget", new CalendarWidget(mContext, mPageName, mLogicCallback),
                    params);
            // canspead窗口
            createWidget("canspeadwidget", new CanSpeadWidget(mContext, mPageName, mLogicCallback),
                    params);
            // phone窗口
            createWidget("phonewidget", new PhoneWidget(mContext, mPageName, mLogicCallback), params);
            // 快捷栏窗口
            createWidget("nwdwidgetexchange",
                    new nwdwidgetexchange(mContext, mPageName, mLogicCallback), params);
            // Radio窗口
            createWidget("radiowidget", new RadioWidget(mContext, mPageName, mLogicCallback), params);
            // 音乐窗口
            createWidget("musicwidget", new MusicWidget(mContext, mPageName, mLogicCallback), params);
            // 远程摄像窗口
            createWidget("remotecamerawidget",
                    new RemoteCameraWidget(mContext, mPageName, mLogicCallback), params);
            // 小窗口
            createWidget("smallwindowswidget",
                    new SmallWindowsWidget(mContext, mPageName, mLogicCallback), params);
        }

        // The page-name tests are separate ifs, but they compare against distinct names, so at
        // most one block runs; a name that matches none leaves the map empty and every forwarding
        // method then does nothing.
        if ("ui1_horizontal".equals(mPageName)) {
            // 主控响应类
            createWidget("nwdlauncher2", new LogicManager(mContext, mPageName, mLogicCallback), params);
            // 状态栏窗口
            createWidget("statusbarwidget", new StatusbarWidget(mContext, mPageName, mLogicCallback),
                    params);
            // 日历窗口
            createWidget("calendarwidget", new CalendarWidget(mContext, mPageName, mLogicCallback),
                    params);
            // 快捷栏窗口
            createWidget("nwdwidgetexchange",
                    new nwdwidgetexchange(mContext, mPageName, mLogicCallback), params);
            // Radio窗口
            createWidget("radiowidget", new RadioWidget(mContext, mPageName, mLogicCallback), params);
            // 音乐窗口
            createWidget("musicwidget", new MusicWidget(mContext, mPageName, mLogicCallback), params);
        }

        // Each block lists its widgets with fixed ids. Creation order follows the createWidget
        // calls, because each widget's onCreate runs as it is added, but later callbacks follow
        // map order instead.
        if ("ui2_horizontal".equals(mPageName)) {
            // 主控响应类
            createWidget("nwdlauncher2", new LogicManager(mContext, mPageName, mLogicCallback), params);
            // 状态栏窗口
            createWidget("statusbarwidget", new StatusbarWidget(mContext, mPageName, mLogicCallback),
                    params);
            // 日历窗口
            createWidget("calendarwidget", new CalendarWidget(mContext, mPageName, mLogicCallback),
                    params);
            // 天气窗口
            createWidget("weatherwidget", new WeatherWidget(mContext, mPageName, mLogicCallback), params);
            // 相册窗口
            createWidget("imagepickerwidget", new ImagePickerWidget(mContext, mPageName, mLogicCallback),
                    params);
            // phone窗口
            createWidget("phonewidget", new PhoneWidget(mContext, mPageName, mLogicCallback), params);
            // 快捷栏窗口
            createWidget("nwdwidgetexchange",
                    new nwdwidgetexchange(mContext, mPageName, mLogicCallback), params);
            // 音乐窗口
            createWidget("musicwidget", new MusicWidget(mContext, mPageName, mLogicCallback), params);
            // Radio窗口
            createWidget("radiowidget", new RadioWidget(mContext, mPageName, mLogicCallback), params);
            // 蓝牙窗口
            createWidget("btmusicwidget", new BtMusicWidget(mContext, mPageName, mLogicCallback), params);
            // 远程摄像窗口
            createWidget("remotecamerawidget",
                    new RemoteCameraWidget(mContext, mPageName, mLogicCallback), params);
            // 小窗口
            createWidget("smallwindowswidget",
                    new SmallWindowsWidget(mContext, mPageName, mLogicCallback), params);

        }

        // Every horizontal block starts with the LogicManager under nwdlauncher2, so it is created
        // before the other widgets of that page.
        if ("ui3_horizontal".equals(mPageName)) {
            // 主控响应类
            createWidget("nwdlauncher2", new LogicManager(mContext, mPageName, mLogicCallback), params);
            // 相册窗口
            createWidget("imagepickerwidget", new ImagePickerWidget(mContext, mPageName, mLogicCallback),
                    params);
            // 状态栏窗口
            createWidget("statusbarwidget", new StatusbarWidget(mContext, mPageName, mLogicCallback),
                    params);
            // 日历窗口
            createWidget("calendarwidget", new CalendarWidget(mContext, mPageName, mLogicCallback),
                    params);
            // 快捷栏窗口
            createWidget("nwdwidgetexchange",
                    new nwdwidgetexchange(mContext, mPageName, mLogicCallback), params);
            // 音乐窗口
            createWidget("musicwidget", new MusicWidget(mContext, mPageName, mLogicCallback), params);
            // Radio窗口
            createWidget("radiowidget", new RadioWidget(mContext, mPageName, mLogicCallback), params);
            // 蓝牙窗口
            createWidget("btmusicwidget", new BtMusicWidget(mContext, mPageName, mLogicCallback), params);
            // phone窗口
            createWidget("phonewidget", new PhoneWidget(mContext, mPageName, mLogicCallback), params);
            // 远程摄像窗口
            createWidget("remotecamerawidget",
                    new RemoteCameraWidget(mContext, mPageName, mLogicCallback), params);
            // 小窗口
            createWidget("smallwindowswidget",
                    new SmallWindowsWidget(mContext, mPageName, mLogicCallback), params);
        }

        // Adding a widget to a page means adding a createWidget call in that page's block with an
        // id not already used there; a repeated id would replace the earlier object in the map
        // after its onCreate had already run, and that object would get no later calls.
        if ("ui4_horizontal".equals(mPageName)) {
            // 主控响应类
            createWidget("nwdlauncher2", new LogicManager(mContext, mPageName, mLogicCallback), params);
            // canspead窗口
            createWidget("canspeadwidget", new CanSpeadWidget(mContext, mPageName, mLogicCallback),
                    params);
            // 状态栏窗口
            createWidget("statusbarwidget", new StatusbarWidget(mContext, mPageName, mLogicCallback),
                    params);
            // 快捷栏窗口
            createWidget("nwdwidgetexchange",
                    new nwdwidgetexchange(mContext, mPageName, mLogicCallback), params);
            // 音乐窗口
            createWidget("musicwidget", new MusicWidget(mContext, mPageName, mLogicCallback), params);
            // Radio窗口
            createWidget("radiowidget", new RadioWidget(mContext, mPageName, mLogicCallback), params);
            // 蓝牙窗口
            createWidget("btmusicwidget", new BtMusicWidget(mContext, mPageName, mLogicCallback), params);
            // phone窗口
            createWidget("phonewidget", new PhoneWidget(mContext, mPageName, mLogicCallback), params);
            // 远程摄像窗口
            createWidget("remotecamerawidget",
                    new RemoteCameraWidget(mContext, mPageName, mLogicCallback), params);
            // 小窗口
            createWidget("smallwindowswidget",
                    new SmallWindowsWidget(mContext, mPageName, mLogicCallback), params);
        }

        // All widgets of a page share the same context, page name and mLogicCallback, so any
        // widget's callback reaches the rest of this page's widgets.
        if ("ui5_horizontal".equals(mPageName)) {
            // 主控响应类
            createWidget("nwdlauncher2", new LogicManager(mContext, mPageName, mLogicCallback), params);
            // 状态栏窗口
            createWidget("statusbarwidget", new StatusbarWidget(mContext, mPageName, mLogicCallback),
                    params);
            // 日历窗口
            createWidget("calendarwidget", new CalendarWidget(mContext, mPageName, mLogicCallback),
                    params);
            // 快捷栏窗口
            createWidget("nwdwidgetexchange",
                    new nwdwidgetexchange(mContext, mPageName, mLogicCallback), params);
            // 蓝牙窗口
            createWidget("btmusicwidget", new BtMusicWidget(mContext, mPageName, mLogicCallback), params);
            // Radio窗口
            createWidget("radiowidget", new RadioWidget(mContext, mPageName, mLogicCallback), params);
            // 音乐窗口
            createWidget("musicwidget", new MusicWidget(mContext, mPageName, mLogicCallback), params);
            // canspead窗口
            createWidget("canspeadwidget", new CanSpeadWidget(mContext, mPageName, mLogicCallback),
                    params);
            // 远程摄像窗口
            createWidget("remotecamerawidget",
                    new RemoteCameraWidget(mContext, mPageName, mLogicCallback), params);
            // 小窗口
            createWidget("smallwindowswidget",
                    new SmallWindowsWidget(mContext, mPageName, mLogicCallback), params);
        }

        if ("ui6_horizontal".equals(mPageName)) {
            // 主控响应类
            createWidget("nwdlauncher2", new LogicManager(mContext, mPageName, mLogicCallback), params);
            // 快捷栏窗口
            createWidget("nwdwidgetexchange",
                    new nwdwidgetexchange(mContext, mPageName, mLogicCallback), params);
            // 蓝牙窗口
            createWidget("btmusicwidget", new BtMusicWidget(mContext, mPageName, mLogicCallback), params);
            // Radio窗口
            createWidget("radiowidget", new RadioWidget(mContext, mPageName, mLogicCallback), params);
            // 音乐窗口
            createWidget("musicwidget", new MusicWidget(mContext, mPageName, mLogicCallback), params);
            // canspead窗口
            createWidget("canspeadwidget", new CanSpeadWidget(mContext, mPageName, mLogicCallback),
                    params);
            // 相册窗口
            createWidget("imagepickerwidget", new ImagePickerWidget(mContext, mPageName, mLogicCallback),
                    params);
            // 远程摄像窗口
            createWidget("remotecamerawidget",
                    new RemoteCameraWidget(mContext, mPageName, mLogicCallback), params);
            // 小窗口
            createWidget("smallwindowswidget",
                    new SmallWindowsWidget(mContext, mPageName, mLogicCallback), params);
            // 日历窗口
            createWidget("calendarwidget", new CalendarWidget(mContext, mPageName, mLogicCallback),
                    params);
        }

        if ("ui7_horizontal".equals(mPageName)) {
            // 主控响应类
            createWidget("nwdlauncher2", new LogicManager(mContext, mPageName, mLogicCallback), params);
            // canspead窗口
            createWidget("canspeadwidget", new CanSpeadWidget(mContext, mPageName, mLogicCallback),
                    params);
            // 音乐窗口
            createWidget("musicwidget", new MusicWidget(mContext, mPageName, mLogicCallback), params);
            // 蓝牙窗口
            createWidget("btmusicwidget", new BtMusicWidget(mContext, mPageName, mLogicCallback), params);
            // Radio窗口
            createWidget("radiowidget", new RadioWidget(mContext, mPageName, mLogicCallback), params);
            // 日历窗口
            createWidget("calendarwidget", new CalendarWidget(mContext, mPageName, mLogicCallback),
                    params);
            // 状态栏窗口
            createWidget("statusbarwidget", new StatusbarWidget(mContext, mPageName, mLogicCallback),
                    params);

        }

        if ("ui8_horizontal".equals(mPageName)) {
            // 主控响应类
            createWidget("nwdlauncher2", new LogicManager(mContext, mPageName, mLogicCallback), params);
            // 音乐窗口
            createWidget("musicwidget", new MusicWidget(mContext, mPageName, mLogicCallback), params);
            // 相册窗口
            createWidget("imagepickerwidget", new ImagePickerWidget(mContext, mPageName, mLogicCallback),
                    params);
            // canspead窗口
            createWidget("canspeadwidget", new CanSpeadWidget(mContext, mPageName, mLogicCallback),
                    params);
            // 远程摄像窗口
            createWidget("remotecamerawidget",
                    new RemoteCameraWidget(mContext, mPageName, mLogicCallback), params);
            // 小窗口
            createWidget("smallwindowswidget",
                    new SmallWindowsWidget(mContext, mPageName, mLogicCallback), params);
            // 快捷应用窗口
            createWidget("fastappwidget", new FastAppWidget(mContext, mPageName, mLogicCallback), params);
            // Radio窗口
            createWidget("radiowidget", new RadioWidget(mContext, mPageName, mLogicCallback), params);
            // 日历窗口
            createWidget("calendarwidget", new CalendarWidget(mContext, mPageName, mLogicCallback),
                    params);
        }

        // This page builds the same widgets in the same order as ui8_horizontal.
        if ("ui9_horizontal".equals(mPageName)) {
            // 主控响应类
            createWidget("nwdlauncher2", new LogicManager(mContext, mPageName, mLogicCallback), params);
            // 音乐窗口
            createWidget("musicwidget", new MusicWidget(mContext, mPageName, mLogicCallback), params);
            // 相册窗口
            createWidget("imagepickerwidget", new ImagePickerWidget(mContext, mPageName, mLogicCallback),
                    params);
            // canspead窗口
            createWidget("canspeadwidget", new CanSpeadWidget(mContext, mPageName, mLogicCallback),
                    params);
            // 远程摄像窗口
            createWidget("remotecamerawidget",
                    new RemoteCameraWidget(mContext, mPageName, mLogicCallback), params);
            // 小窗口
            createWidget("smallwindowswidget",
                    new SmallWindowsWidget(mContext, mPageName, mLogicCallback), params);
            // 快捷应用窗口
            createWidget("fastappwidget", new FastAppWidget(mContext, mPageName, mLogicCallback), params);
            // Radio窗口
            createWidget("radiowidget", new RadioWidget(mContext, mPageName, mLogicCallback), params);
            // 日历窗口
            createWidget("calendarwidget", new CalendarWidget(mContext, mPageName, mLogicCallback),
                    params);
        }

        if ("uia_horizontal".equals(mPageName)) {
            // 主控响应类
            createWidget("nwdlauncher2", new LogicManager(mContext, mPageName, mLogicCallback), params);
            // canspead窗口
            createWidget("canspeadwidget", new CanSpeadWidget(mContext, mPageName, mLogicCallback),
                    params);
            // 日历窗口
            createWidget("calendarwidget", new CalendarWidget(mContext, mPageName, mLogicCallback),
                    params);
            // 快捷栏窗口
            createWidget("nwdwidgetexchange",
                    new nwdwidgetexchange(mContext, mPageName, mLogicCallback), params);
            // 音乐窗口
            createWidget("musicwidget", new MusicWidget(mContext, mPageName, mLogicCallback), params);
            // Radio窗口
            createWidget("radiowidget", new RadioWidget(mContext, mPageName, mLogicCallback), params);
            // 相册窗口
            createWidget("imagepickerwidget", new ImagePickerWidget(mContext, mPageName, mLogicCallback),
                    params);
            // 远程摄像窗口
            createWidget("remotecamerawidget",
                    new RemoteCameraWidget(mContext, mPageName, mLogicCallback), params);
            // 小窗口
            createWidget("smallwindowswidget",
                    new SmallWindowsWidget(mContext, mPageName, mLogicCallback), params);
        }

        // This is the only page that creates the colour-change widget, and it creates no status
        // bar widget.
        if ("uib_horizontal".equals(mPageName)) {
            // 主控响应类
            createWidget("nwdlauncher2", new LogicManager(mContext, mPageName, mLogicCallback), params);
            // canspead窗口
            createWidget("canspeadwidget", new CanSpeadWidget(mContext, mPageName, mLogicCallback),
                    params);
            // 日历窗口
            createWidget("calendarwidget", new CalendarWidget(mContext, mPageName, mLogicCallback),
                    params);
            // 快捷栏窗口
            createWidget("nwdwidgetexchange",
                    new nwdwidgetexchange(mContext, mPageName, mLogicCallback), params);
            // Radio窗口
            createWidget("radiowidget", new RadioWidget(mContext, mPageName, mLogicCallback), params);
            // 音乐窗口
            createWidget("musicwidget", new MusicWidget(mContext, mPageName, mLogicCallback), params);
            // 颜色窗口
            createWidget("colorchangewidget", new ColorChangeWidget(mContext, mPageName, mLogicCallback),
                    params);
        }

        // 悬浮音量对话框
        if ("phonedialog_horizontal".equals(mPageName)) {
            // The dialog page gets only the volume widget, under the id volume, with no
            // nwdlauncher2 LogicManager.
            createWidget("volume", new VolumeWidget(mContext, mPageName, mLogicCallback), params);
        }
    }

    /**
     * 当界面创建绘制结束
     */
    public void onCreateFinish() {
        // onCreateFinish and onNewIntent forward to every widget without the
        // GlobalManage.IsOtherActivity check used by the lifecycle methods that follow.
        for (String id : mListWidget.keySet()) {
            LogicManagerBase manger = mListWidget.get(id);
            if (manger != null) {
                manger.onCreateFinish();
            }
        }
    }

    /***
     * 接收新的 Intent 界面在前台时执行 否则会在唤醒界面时执行onResume
     *
     * @param intent
     */
    public void onNewIntent(Intent intent) {
        // Every widget sees the intent, one after another in map order; none can stop it reaching
        // the others.
        for (String id : mListWidget.keySet()) {
            LogicManagerBase manger = mListWidget.get(id);
            if (manger != null) {
                manger.onNewIntent(intent);
            }
        }
    }

    /**
     * 当界面创建显示时回调
     */
    public void onStart() {
        // Like the methods below, forwards only when GlobalManage.IsOtherActivity(mContext)
        // returns 0; for any other value the widgets miss this call entirely, so start and stop
        // reach them as a pair only if the check returns 0 both times.
        if (GlobalManage.IsOtherActivity(mContext) == 0) {
            for (String id : mListWidget.keySet()) {
                LogicManagerBase manger = mListWidget.get(id);
                if (manger != null) {
                    manger.onStart();
                }
            }
        }

    }

    /**
     * 当界面创建停止显示时回调
     */
    public void onStop() {
        if (GlobalManage.IsOtherActivity(mContext) == 0) {
            for (String id : mListWidget.keySet()) {
                LogicManagerBase manger = mListWidget.get(id);
                if (manger != null) {
                    manger.onStop();
                }
            }
        }
    }

    /**
     * 当界面创建显示为最高界面时回调
     */
    public void onResume() {
        // onResume and onPause use the same gate, so a widget can receive one without the other if
        // the check result differs between the two calls.
        if (GlobalManage.IsOtherActivity(mContext) == 0) {
            for (String id : mListWidget.keySet()) {
                LogicManagerBase manger = mListWidget.get(id);
                if (manger != null) {
                    manger.onResume();
                }
            }
        }
    }

    /**
     * 当界面创建显示为最高界面停止时回调
     */
    public void onPause() {
        if (GlobalManage.IsOtherActivity(mContext) == 0) {
            for (String id : mListWidget.keySet()) {
                LogicManagerBase manger = mListWidget.get(id);
                if (manger != null) {
                    manger.onPause();
                }
            }
        }
    }

    /**
     * 当界面创建销毁前执行
     */
    public void onDestroy() {
        // When the check is non-zero nothing is destroyed and the map is kept; the oldOndestory
        // event in sendEvent is the path that tears down regardless of the check.
        if (GlobalManage.IsOtherActivity(mContext) == 0) {
            for (String id : mListWidget.keySet()) {
                LogicManagerBase manger = mListWidget.get(id);
                if (manger != null) {
                    manger.onDestroy();
                }
            }
            mListWidget.clear();
            GlobalManage.listOnDestory(mPageName);
        }
    }

    /**
     * 界面创建时通知各窗口
     */
    public void onInterfaceCreate(Object... params) {
        // params pass through unchanged to each widget; onDisplayChange, contentChange,
        // onConfigurationChanged and resolutionchange follow the same gated varargs pattern.
        if (GlobalManage.IsOtherActivity(mContext) == 0) {
            for (String id : mListWidget.keySet()) {
                LogicManagerBase manger = mListWidget.get(id);
                if (manger != null) {
                    manger.onInterfaceCreate(params);
                }
            }
        }
    }

    /**
     * 界面显示变化时通知各窗口
     */
    public void onDisplayChange(Object... params) {
        if (GlobalManage.IsOtherActivity(mContext) == 0) {
            for (String id : mListWidget.keySet()) {
                LogicManagerBase manger = mListWidget.get(id);
                if (manger != null) {
                    manger.onDisplayChange(params);
                }
            }
        }
    }

    /**
     * The same params array goes to every widget, so a widget that changes its elements changes
     * what widgets later in map order receive.
     */
    public void contentChange(Object... params) {
        if (GlobalManage.IsOtherActivity(mContext) == 0) {
            for (String id : mListWidget.keySet()) {
                LogicManagerBase manger = mListWidget.get(id);
                if (manger != null) {
                    manger.contentChange(params);
                }
            }
        }
    }

    /**
     * 当界面配置发生变化时执行
     */
    public void onConfigurationChanged(Object... params) {
        if (GlobalManage.IsOtherActivity(mContext) == 0) {
            for (String id : mListWidget.keySet()) {
                LogicManagerBase manger = mListWidget.get(id);
                if (manger != null) {
                    manger.onConfigurationChanged(params);
                }
            }
        }
    }

    /**
     * 当窗口的分辨率发生变化时执行
     */
    public void resolutionchange(Object... params) {
        if (GlobalManage.IsOtherActivity(mContext) == 0) {
            for (String id : mListWidget.keySet()) {
                LogicManagerBase manger = mListWidget.get(id);
                if (manger != null) {
                    manger.resolutionchange(params);
                }
            }
        }
    }

    /**
     * 分屏模式变化时通知各窗口
     */
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        if (GlobalManage.IsOtherActivity(mContext) == 0) {
            for (String id : mListWidget.keySet()) {
                LogicManagerBase manger = mListWidget.get(id);
                if (manger != null) {
                    manger.onMultiWindowModeChanged(isInMultiWindowMode);
                }
            }
        }
    }

    /**
     * 各个窗口回调时调用
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // There is no routing by requestCode: every widget gets every result and has to recognise
        // its own.
        if (GlobalManage.IsOtherActivity(mContext) == 0) {
            for (String id : mListWidget.keySet()) {
                LogicManagerBase manger = mListWidget.get(id);
                if (manger != null) {
                    manger.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    /**
     * 接口类调用时回调
     *
     * @param strEvent 事件标签
     * @param params   传递的参数
     */
    public void callBackUIEvent(String strEvent, String params[]) {
        // Entry point for mLogicCallback; a null event is dropped, otherwise event and arguments
        // go to updateUIContent unchanged.
        if (strEvent != null) {
            updateUIContent(strEvent, params);
        }
    }

    /**
     * 主动更新当前界面数据
     *
     * @param strEvent 事件标签
     * @param params   传递的参数
     */
    public void updateUIContent(String strEvent, String params[]) {
        // Sends the event to every widget, including the one that raised it through the callback;
        // a widget that raises another callback event from its own updateUIContent re-enters this
        // loop.
        if (strEvent != null) {
            for (String id : mListWidget.keySet()) {
                LogicManagerBase manger = mListWidget.get(id);
                if (manger != null) {
                    manger.updateUIContent(strEvent, params);
                }
            }
        }

    }

    /**
     * 创建一个Widget
     *
     * @param id
     * @param object
     * @param params
     */
    private void createWidget(String id, LogicManagerBase object, Object... params) {
        // Logged before the checks, so ids that are then rejected still appear in the log.
        Log.i(TAG, "createWidget containerName=" + id);
        // A null or empty id, or a null object, is skipped without any call; otherwise the object
        // is stored before its onCreate runs, so it is already in the map if that onCreate leads
        // back into this page.
        if (!TextUtils.isEmpty(id) && object != null) {
            mListWidget.put(id, object);
            object.onCreate(params);
        }
    }

    /**
     * Passes one widget's content change to all the others: the entry whose key equals id is
     * skipped, and a null or unknown id reaches every widget. The result is always true, whether
     * or not any widget was notified.
     */
    public boolean notifyContainerContent(String id, String strEvent, Object... params) {
        for (String key : mListWidget.keySet()) {
            if (!key.equals(id)) {
                LogicManagerBase manger = mListWidget.get(key);
                if (manger != null) {
                    manger.notifyContainerContent(id, strEvent, params);
                }
            }
        }

        return true;
    }

}
