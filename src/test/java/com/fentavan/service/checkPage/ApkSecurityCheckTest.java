/*
 * Checks that when the verification server refuses the current theme, the service shows a tip
 * dialog and leaves the verified property unset. A local ThemeCheckServer receives the request,
 * and its URL reaches the service through a system property. The reply comes back asynchronously,
 * so the test polls the main looper until a dialog appears.
 */
package com.fentavan.service.checkPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemProperties;

import com.fentavan.server.ThemeCheckServer;
import com.talterio.GlobalManage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ApkSecurityCheckTest {

    @Test
    public void refusedThemeShowsTheTipAndStaysUnverified() throws Exception {
        GlobalManage.InitServiceResolution("", RuntimeEnvironment.getApplication(), 1024, 600, 160);
        ThemeCheckServer server = new ThemeCheckServer();
        SystemProperties.set(ApkSecurityCheck.KEY_VERIFY_SERVER, server.url());
        SystemProperties.set("persist.nwd.launcher.default", "com.android.launcher2");
        SystemProperties.set("persist.thememall.sid", "skin7");
        Robolectric.buildService(ApkSecurityCheck.class).create();
        // Up to 250 rounds of 20 ms, about 5 s, for the server reply to turn into a dialog.
        for (int i = 0; i < 250 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(tip.isShowing());
        // Exactly one request, and it carries a data parameter.
        assertEquals(1, server.requests.size());
        assertTrue(server.requests.get(0).contains("&data="));
        assertEquals(ThemeCheckServer.REFUSAL, shadowOf(tip).getMessage().toString());
        assertEquals("继续试用", tip.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // SystemProperties.get returns "" for a property that was never set, so the theme stays
        // unverified.
        assertEquals("", SystemProperties.get("persist.id.has.verified"));
        server.stop();
    }
}
