package com.talterio;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import com.android.launcher2.LauncherStart;
import com.android.nwd.utils.MainUiNameParser;
import com.bt.BTController;
import com.bt.service.BTService;
import com.fentavan.can.service.CanData4Outer;
import com.fentavan.can.setting.service.CanService;
import com.fentavan.carkitcamserver.CamManagerService;
import com.fentavan.kernel.service.KernelService;
import com.miledor.IUpdateView;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * A recording IUpdateView registered under a page name: stands for the page the managers build.
 * {@link #open} creates the page's widgets through BaseLogic as the managers do.
 */
public class PageRecorder implements InvocationHandler {
    public final List<String> calls = new ArrayList<>();
    public final Map<String, View> views = new HashMap<>();
    public final IUpdateView view;
    public final String page;
    public BaseLogic logic;

    public PageRecorder(String page) {
        this.page = page;
        // Every IUpdateView call on the proxy goes to invoke, so the page's widgets are recorded
        // rather than drawn.
        view = (IUpdateView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{IUpdateView.class}, this);
        // Registers the proxy under the page name so the managers' lookups by page reach this
        // recorder.
        GlobalManage.setIUpdateViewContext(view, page);
    }

    /** Page with its widgets created (state 2: started and resumed); views are name/view pairs the page holds. */
    public static PageRecorder open(String page, Object... views) {
        return open(RuntimeEnvironment.getApplication(), page, views);
    }

    public static PageRecorder open(Context context, String page, Object... views) {
        Application app = RuntimeEnvironment.getApplication();
        PageRecorder r = new PageRecorder(page);
        // Views come in name/view pairs: an odd count throws on the last name, and a name that is
        // not a String or a value that is not a View throws ClassCastException.
        for (int i = 0; i < views.length; i += 2) r.views.put((String) views[i], (View) views[i + 1]);
        MainUiNameParser.InitUiNameParer(app);   // as the Launcher does before its page
        // A fixed 1280x720 landscape screen, so widget layout does not depend on the test machine.
        GlobalManage.InitServiceResolution(page, app, 1280, 720, Configuration.ORIENTATION_LANDSCAPE);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Earlier pages' records and CAN data are dropped before the services start, so the
        // assertions see only this page.
        releaseCanData();
        BTService.calls.clear();
        CamManagerService.CALLS.clear();
        try {   // the page's widgets bind the host's services
            LauncherStart.serve(app, KernelService.class, BTService.class, CamManagerService.class, CanService.class);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        r.logic = new BaseLogic(context, page);
        // State 2 matches the doc comment above: started and resumed.
        r.logic.onCreate(2);
        r.logic.onCreateFinish();
        // The condition holds at once, so this runs the main looper a single time.
        idleUntil(() -> true);
        return r;
    }

    /** Destroys the page's widgets and drops the service singletons they made, for the next tests. */
    public void close() {
        // Destroys the widgets first, so none can still reach the singletons cleared below.
        logic.onDestroy();
        resetStatic(BTController.class, "instance");
        releaseCanData();
        BTService.pimCallbacks.clear();
        BTService.sppCallbacks.clear();
    }

    /** The CAN data singleton listens on the application it was made with: let each page make its own. */
    private static void releaseCanData() {
        try {
            java.lang.reflect.Field f = CanData4Outer.class.getDeclaredField("instance");
            f.setAccessible(true);
            // Releases only when an instance exists, so the first page opened in a run does not
            // throw.
            if (f.get(null) != null) ((CanData4Outer) f.get(null)).release();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public void event(String widget, String event, String... params) {
        logic.sendEvent(widget, event, params);
        idleUntil(() -> true);
    }

    /** The view a key is bound to on this page. */
    public String viewOf(String key) {
        return GlobalManage.getViewNameByAttrKey(page, key);
    }

    public String content(String key) {
        return last("setViewContent", viewOf(key));
    }

    public String display(String key) {
        return last("setViewDisplay", viewOf(key));
    }

    @Override
    public Object invoke(Object proxy, Method m, Object[] a) {
        // A name never passed to open yields null, as for a view the page lacks.
        if (m.getName().equals("getViewByName")) return views.get(a[0]);
        if (m.getReturnType() == Rect.class) {
            View v = views.get(a[0]);
            // Bounds come from the last layout; an unknown view gets an empty Rect.
            return v == null ? new Rect() : new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        }
        // Records "method first second", with arrays in deepToString form, e.g. "setViewContent
        // title [x]"; further arguments are dropped, and a one-argument call ends in a space.
        if (a != null && a.length > 0) {
            Object v = a.length > 1 ? a[1] : "";
            calls.add(m.getName() + " " + a[0] + " " + (v instanceof Object[] ? Arrays.deepToString((Object[]) v) : v));
        } else {
            calls.add(m.getName());
        }
        Class<?> r = m.getReturnType();
        // Defaults: boolean false, String "0", and null for anything else.
        return r == boolean.class ? Boolean.FALSE : r == String.class ? "0" : null;
    }

    /** Last value a method got for a view, e.g. last("setViewContent", "title") = "[x]". */
    public String last(String method, String name) {
        // The trailing space keeps "title" from matching "title2".
        String prefix = method + " " + name + " ", found = null;
        // Scans every record and keeps the last match; gives null when the method never got that
        // view.
        for (String c : calls) if (c.startsWith(prefix)) found = c.substring(prefix.length());
        return found;
    }

    /** Clears a static field (a singleton other tests must not inherit). */
    public static void resetStatic(Class<?> c, String field) {
        setStatic(c, field, null);
    }

    public static void setStatic(Class<?> c, String field, Object value) {
        try {
            java.lang.reflect.Field f = c.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper (and lets worker threads post to it) until the condition holds. */
    public static void idleUntil(BooleanSupplier done) {
        // Waits at most 5 s and returns quietly on timeout or interrupt, so the caller's own
        // assertion must catch a condition that never held.
        long end = System.currentTimeMillis() + 5000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            // The 20 ms sleep gives worker threads time to post to the looper before the next
            // idle.
            try { Thread.sleep(20); } catch (InterruptedException e) { return; }
        } while (System.currentTimeMillis() < end);
    }
}
