package com.android.launcher2;

import android.content.ComponentName;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The host's record of the services the program starts: Robolectric lists every bind among its started services
 * too, while the host runs a service's onStartCommand only for a start (LauncherStart.run).
 */
@Implements(className = ShadowContextImpl.CLASS_NAME)
public class HostContext extends ShadowContextImpl {

    /**
     * Shared by all tests and threads. host() clears it and LauncherStart.run drains it.
     */
    static final List<Intent> STARTS = new CopyOnWriteArrayList<>();

    @Override
    @Implementation
    protected ComponentName startService(Intent service) {
        // Recorded before delegating, so Robolectric's own record of started services is kept as
        // well.
        STARTS.add(service);
        return super.startService(service);
    }
}
