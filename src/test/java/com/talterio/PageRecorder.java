package com.talterio;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.miledor.IUpdateView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** A recording IUpdateView registered under a page name: stands for the page the managers build. */
public class PageRecorder implements InvocationHandler {
    public final List<String> calls = new ArrayList<>();
    public final Map<String, View> views = new HashMap<>();
    public final IUpdateView view;

    public PageRecorder(String page) {
        view = (IUpdateView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{IUpdateView.class}, this);
        GlobalManage.setIUpdateViewContext(view, page);
    }

    @Override
    public Object invoke(Object proxy, Method m, Object[] a) {
        if (m.getName().equals("getViewByName")) return views.get(a[0]);
        if (a != null && a.length > 0) {
            Object v = a.length > 1 ? a[1] : "";
            calls.add(m.getName() + " " + a[0] + " " + (v instanceof Object[] ? Arrays.deepToString((Object[]) v) : v));
        } else {
            calls.add(m.getName());
        }
        Class<?> r = m.getReturnType();
        return r == boolean.class ? Boolean.FALSE : r == String.class ? "0" : null;
    }

    /** Last value a method got for a view, e.g. last("setViewContent", "title") = "[x]". */
    public String last(String method, String name) {
        String prefix = method + " " + name + " ", found = null;
        for (String c : calls) if (c.startsWith(prefix)) found = c.substring(prefix.length());
        return found;
    }

    /** Runs the main looper (and lets worker threads post to it) until the condition holds. */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            try { Thread.sleep(20); } catch (InterruptedException e) { return; }
        } while (System.currentTimeMillis() < end);
    }
}
