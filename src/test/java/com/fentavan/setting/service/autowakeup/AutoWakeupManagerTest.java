/*
 * Checks how AutoWakeupManager turns the stored wake-up default, and later enable changes, into
 * kernel requests, and how it reports the MCU's state as a system-property broadcast. A manager
 * built before the default is written sends nothing. One built after it sends a request carrying
 * 1, and disabling sends one carrying 0. A second test shows that starting the settings program
 * sends the same first request.
 */
package com.fentavan.setting.service.autowakeup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.android.launcher2.LauncherStart;
import com.fentavan.kernel.service.KernelService;
import com.fentavan.kernel.source.SettingTableKey;
import com.fentavan.setting.service.SettingService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
public class AutoWakeupManagerTest {
    private Application app;
    private KernelService.Feature kernel;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        kernel = KernelService.getFeature();
        kernel.reset();
        // The property must read "enable" beforehand, so a report of state 0 can be seen turning
        // it to "disable".
        ShadowSystemProperties.override("persist.nwd.autowakeup", "enable");
    }

    @Test
    public void wakeupSettingGoesToTheMcuAndTheStateIsBroadcast() {
        new AutoWakeupManager(app, kernel);
        assertEquals(0, kernel.requests.size()); // the MCU has no auto wake-up feature
        SettingTableKey.writeDataToTable(app.getContentResolver(), "mcu_auto_wakeup_default", 1);
        AutoWakeupManager manager = new AutoWakeupManager(app, kernel);
        manager.setAutoWakeupEnable(false);
        // The first request comes from the constructor and carries the stored default 1; the
        // second comes from setAutoWakeupEnable(false) and carries 0.
        assertArrayEquals(new byte[] {(byte) 0xF0, 4, 0, 33, 0, 1, 38}, kernel.requests.get(0));
        assertArrayEquals(new byte[] {(byte) 0xF0, 4, 0, 33, 0, 0, 37}, kernel.requests.get(1));

        manager.onGetAutoWakeupState(0);
        // The state is not set directly; it goes out as a broadcast naming the property and its
        // new value.
        Intent prop = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("com.fentavan.action.ACTION_SET_SYSTEM_PROP", prop.getAction());
        assertEquals("persist.nwd.autowakeup", prop.getStringExtra("extra_prop_name"));
        assertEquals("disable", prop.getStringExtra("extra_prop_value"));
        manager.release(); // the delayed change notice of the background thread is not sent after the test
    }

    @Test
    public void settingsProgramStartHandsTheWakeupSettingToTheMcu() throws Exception {
        // The default must be in the table before the services start, or the start has nothing to
        // send.
        SettingTableKey.writeDataToTable(app.getContentResolver(), "mcu_auto_wakeup_default", 1);
        LauncherStart.serve(app, KernelService.class, SettingService.class);   // the settings program is up with the start
        assertArrayEquals(new byte[] {(byte) 0xF0, 4, 0, 33, 0, 1, 38}, kernel.requests.get(0));
    }
}
