/*
 * Checks that steering-wheel keys and voice focus commands leave the app as MCU protocol
 * broadcasts, each carrying a mapped key code. The codes are read back from every broadcast with
 * the MCU action and compared in send order. The test then binds the settings service and checks
 * that a system volume set through CanVolumeManager reaches the service's audio parameters and the
 * volume listener. Last, it checks that a fixed amplifier gain is sent to the MCU and that sending
 * stops once the MCU confirms that value.
 */
package com.fentavan.can.setting.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.android.launcher2.LauncherStart;
import com.fentavan.can.setting.TestCar;
import com.fentavan.can.setting.abs.CanVoiceCommand;
import com.fentavan.kernel.service.KernelService;
import com.fentavan.kernel.utils.KernelProtocal;
import com.fentavan.setting.service.SettingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** Steering-wheel keys and voice focus commands become MCU key frames; volume through the settings service, amplifier gain. */
@RunWith(RobolectricTestRunner.class)
public class CarKeyEventManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void keysVoiceAndVolume() throws Exception {
        CarKeyEventManager keys = CarKeyEventManager.getInstance(app);
        keys.handleKeyEvent((byte) 5, (byte) 0, (byte) 1); // steering-wheel key 5 pressed and released
        keys.handleKeyEvent((byte) 5, (byte) 0, (byte) 0);
        // The voice command manager is created before the focus broadcast so that its receiver
        // exists to turn that broadcast into a key frame.
        CanVoiceCommandManager.getInstance(app);
        app.sendBroadcast(new Intent(CanVoiceCommand.ACTION_CHANGE_FOCUS).putExtra(CanVoiceCommand.EXTRA_FOCUS, (byte) 1));
        // Draining the main looper delivers the pending broadcast.
        shadowOf(Looper.getMainLooper()).idle();
        List<Byte> mcuKeys = new ArrayList<>();
        // Robolectric keeps every broadcast sent so far, so this collects the key frames in the
        // order they were sent.
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if ("com.fentavan.action.EMU_RECEIVER_MCU_PROTOCAL".equals(i.getAction())) {
                byte[] p = i.getByteArrayExtra("protocal");
                // The key code sits two bytes past the protocol's data start offset, which is
                // computed from the packet itself.
                mcuKeys.add(p[KernelProtocal.getProtocalDataStartOffset(p) + 2]);
            }
        }
        assertEquals("[10, 24]", mcuKeys.toString()); // click maps: 5 -> 10, focus 1 = key 53 -> 24

        // Both the kernel and settings services are served so that the volume call has a settings
        // service to write to.
        LauncherStart.serve(app, KernelService.class, SettingService.class);
        // Binding the settings service yields its Feature object, whose audioParams map the test
        // reads directly.
        SettingService.Feature settings = (SettingService.Feature) LauncherStart.service(app,
                SettingService.class.getName(), null).onBind(null);
        // The one-element array lets the listener lambda store the volume it heard.
        int[] heard = new int[1];
        CanVolumeManager volume = new CanVolumeManager(app);
        volume.setCanVolumeChangeListener((mute, vol) -> heard[0] = vol);
        // Drains the main looper so that work queued by creating the volume manager and setting
        // its listener has run before the volume is set.
        shadowOf(Looper.getMainLooper()).idle();
        // One call is expected to update both the settings service's stored audio value and the
        // registered listener.
        volume.setSystemVolume((byte) 20);
        assertEquals(Integer.valueOf(20), settings.audioParams.get(14));
        assertEquals(20, heard[0]);

        AtomicInteger sent = new AtomicInteger(); // fixed amplifier gain: sent to the MCU until it answers
        CanMcuGainManager gain = new CanMcuGainManager(app, CanMcuGainManager.GainType.FIXED, (byte) -20);
        gain.setAmpOperationListener(sent::incrementAndGet);
        gain.startTask();
        // Waits for the first send to the MCU before sending the MCU's answer.
        TestCar.await(() -> sent.get() == 1);
        // The answer carries the same gain value as was configured, with state 1.
        app.sendBroadcast(new Intent("com.fentavan.ACTION_FIXED_GAIN_SWITCH")
                .putExtra("extra_fixed_gain_value", (byte) -20).putExtra("extra_fixed_gain_state", (byte) 1));
        shadowOf(Looper.getMainLooper()).idle();
        // Sleeps for over two seconds so that a repeat send, had the task kept running, would be
        // counted. The count must stay at one.
        Thread.sleep(2300);
        assertEquals(1, sent.get());
    }
}
