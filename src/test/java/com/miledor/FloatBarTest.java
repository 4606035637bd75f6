/*
 * Boots the float service through its boot receiver and host run, asks it by broadcast to add the
 * phone dialog window, and checks the dialog through the shadowed window manager. The dialog's
 * volume text comes from the mcu_system_volume setting. Its buttons send the MCU-protocol and mute
 * broadcasts, and a remove broadcast takes the window away again.
 */
package com.miledor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.android.launcher2.LauncherStart;
import com.android.launchertheme.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class FloatBarTest {
    /**
     * Broadcasts are recorded in send order, so the last entry is the one the latest click
     * produced.
     */
    private static Intent last(Application app) {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        return sent.get(sent.size() - 1);
    }

    /** After boot the float service shows the phone dialog on request, its buttons reach the volume widget, and it goes. */
    @Test
    public void phoneDialogShowsReachesVolumeAndGoes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new FloatBar.FloatBarReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        LauncherStart.run(app);   // the host creates and starts the service; its context's outer context is the service
        FloatBar bar = (FloatBar) LauncherStart.service(app, FloatBar.class.getName(), null);
        // The shadow lists the views the service added to the window manager, so adding and
        // removing can be counted.
        ShadowWindowManagerImpl wm = Shadow.extract(bar.getSystemService(Context.WINDOW_SERVICE));

        // Set before the dialog is created, because the dialog reads it when it is built.
        Settings.System.putInt(app.getContentResolver(), "mcu_system_volume", 12);
        app.sendBroadcast(new Intent("com.miledor.createFloat").putExtra("pagename", "phonedialog_horizontal"));
        // The create request is handled on the main looper, so the window exists only after
        // idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, wm.getViews().size());
        View dialog = wm.getViews().get(0);
        assertTrue(dialog instanceof phonedialog_horizontalView);
        assertEquals("12", ((TextView) dialog.findViewById(R.id.text1)).getText().toString());

        dialog.findViewById(R.id.button1).performClick();
        assertEquals("com.fentavan.action.EMU_RECEIVER_MCU_PROTOCAL", last(app).getAction());
        // image2 mutes, so the extra reads true.
        dialog.findViewById(R.id.image2).performClick();
        assertEquals("com.fentavan.action.ACTION_SET_MUTE", last(app).getAction());
        assertTrue(last(app).getBooleanExtra("extra_mute", false));

        app.sendBroadcast(new Intent("com.miledor.removeFloat").putExtra("pagename", "phonedialog_horizontal"));
        shadowOf(Looper.getMainLooper()).idle();
        // The remove request names the same page, and the window count drops back to zero.
        assertEquals(0, wm.getViews().size());
    }
}
