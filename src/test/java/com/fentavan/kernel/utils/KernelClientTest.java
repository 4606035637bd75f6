/*
 * Starts the fake kernel, connects NwdServiceUtils to it and registers an event callback. The test
 * then checks that pushed events become JSON objects and that kernel requests become checksummed
 * frames. It also checks that mute goes out as a broadcast and that losing the connection
 * unregisters the callback.
 */
package com.fentavan.kernel.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Looper;

import com.android.launcher2.LauncherStart;
import com.fentavan.kernel.service.KernelService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KernelClientTest {

    @Test
    public void kernelRequestsEventsAndBroadcastsGoOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KernelService.Feature kernel = KernelService.getFeature();
        // reset empties the requests, so the two requests below are at indexes 0 and 1.
        kernel.reset();
        ComponentName cn = new ComponentName(app, KernelService.class);
        LauncherStart.serve(app, KernelService.class);
        NwdServiceUtils utils = NwdServiceUtils.getInstance(app);
        List<JSONObject> events = new ArrayList<>();
        utils.registEventCallback(events::add);
        // Lets the bind and the callback registration finish on the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        // Keys and values are comma lists paired by position, and the JSON starts with the action.
        kernel.pushEvent("event_mcu_state", "state,source", "1,4");
        assertEquals("{\"action\":\"event_mcu_state\",\"state\":\"1\",\"source\":\"4\"}", events.get(0).toString());

        KernelUtils.requestACK(utils.getFeature(), (byte) 0x7B, (byte) 21);
        KernelUtils.requestARMVolumeState(utils.getFeature(), 0x0102);
        // Checksum 0xA4 = 5 + 0 + 15 + 0 + 0x7B + 21 = 164.
        assertArrayEquals(new byte[] {(byte) 0xF0, 5, 0, 15, 0, 0x7B, 21, (byte) 0xA4}, kernel.requests.get(0));
        // 0x0102 is written low byte first as 2, 1, and the checksum is 5+2+2+1 = 10.
        assertArrayEquals(new byte[] {(byte) 0xF0, 5, 0, 2, 0, 2, 1, 10}, kernel.requests.get(1));

        // Mute is sent as a broadcast, not as a kernel frame.
        KernelUtils.requestSetMute(app, true);
        Intent mute = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("com.fentavan.action.ACTION_SET_MUTE", mute.getAction());
        assertTrue(mute.getBooleanExtra("extra_mute", false));

        // losing the kernel unregisters the event callback the utils registered
        for (ServiceConnection c : shadowOf(app).getBoundServiceConnections()) {
            c.onServiceDisconnected(cn);
        }
        assertTrue(kernel.eventCallbacks.isEmpty());
    }
}
