/*
 * Checks the application's start-up. The running application must be a CanApplication that has set
 * itself as the shared context, initialised the network SDK and OkGo, and installed CrashHandler
 * as the default exception handler. It then checks the boot path: a boot-completed broadcast sent
 * through deliver must start a service that resolves to CanService, and starting that service must
 * register a CanReceiver.
 */
package com.fentavan.can.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.fentavan.can.setting.service.CanService;
import com.fentavan.can.setting.ui.CanApplication;
import com.fentavan.can.setting.ui.receiver.CanReceiver;
import com.fentavan.can.setting.util.CrashHandler;
import com.fentavan.sdk.netapp.SDKNetapp;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The application starts (crash report, network SDK, OkGo), boot starts CanService. */
@RunWith(RobolectricTestRunner.class)
public class CanAppStartTest {
    @Test
    public void appStartsAndBootStartsCanService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof CanApplication);
        assertEquals(app, CanApplication.getContext());
        assertTrue(SDKNetapp.isInit());
        assertNotNull(OkGo.getInstance().getOkHttpClient());
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler); // manifest isdebug=false

        deliver(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent start = shadowOf(app).getNextStartedService();
        // The started intent is resolved through the package manager, so the check holds whether
        // the intent names the class directly or only matches it.
        assertEquals(CanService.class.getName(), app.getPackageManager().resolveService(start, 0).serviceInfo.name);

        // create and then startCommand run the service's lifecycle in the order the system uses.
        Robolectric.buildService(CanService.class, start).create().startCommand(0, 1);
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().anyMatch(w -> w.broadcastReceiver instanceof CanReceiver));
    }

    /** Delivers a broadcast to the CAN app's manifest receivers for it, as the system does. */
    public static void deliver(Context c, Intent intent) throws Exception {
        // Only receivers whose class lies in the program's own package are built, each through its
        // public no-argument constructor, and each is called directly with the intent.
        for (ResolveInfo ri : c.getPackageManager().queryBroadcastReceivers(intent, 0)) {
            if (ri.activityInfo.name.startsWith("com.fentavan.can.")) ((BroadcastReceiver) Class.forName(ri.activityInfo.name).newInstance()).onReceive(c, intent);
        }
        // Idling afterwards runs whatever the receivers posted to the main thread before the
        // caller checks results.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
