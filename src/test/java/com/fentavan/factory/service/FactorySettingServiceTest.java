/*
 * Exercises the factory service through its binder interface against a fake kernel that records
 * outgoing frames and can push incoming ones. startService builds a temporary config folder
 * holding a seeded FactoryConfig.ini and a backup path, and points the system properties and
 * AbsConfigSetting's static folders at them. It then clears the FactorySettingManager singleton
 * and its import flag, starts the service and registers a proxy callback that records each call.
 * Each test then checks one area: queries and callbacks, save/reset/export/import, recreating the
 * service, or the USB mode and MCU file checks.
 */
package com.fentavan.factory.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Binder;
import android.os.Looper;

import com.android.launcher2.LauncherStart;
import com.fentavan.factory.BackcarSettingUtil;
import com.fentavan.factory.FactorySettingUtil;
import com.fentavan.factory.FactoryTableKey;
import com.fentavan.factory.FeatureSettingUtil;
import com.fentavan.factory.config.AbsConfigSetting;
import com.fentavan.kernel.service.KernelService;
import com.fentavan.kernel.utils.KernelProtocal;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FactorySettingServiceTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    private final KernelService.Feature kernel = KernelService.getFeature();
    /**
     * Each entry is the callback method name followed by its arguments, for example
     * "notifyAudioGain[2, 9]".
     */
    private final List<String> calls = new ArrayList<>();
    private File backups;
    private FactoryFeature factory;
    private FactorySettingService service;

    /** An MCU frame of the given type and sub-type with its data and checksum (the kernel protocol). */
    public static byte[] frame(int type, int sub, int... data) {
        // The length argument is the data size plus three, and a short frame is that length plus
        // three more bytes; frame(0, 19, 0x7B, 1) therefore has length 5 and is 8 bytes long.
        byte[] f = KernelProtocal.generateNullProtocal(3 + data.length, (byte) type, (byte) sub);
        for (int i = 0; i < data.length; i++) {
            // Index 5 is the data start only while the length fits one byte; McuProtocolTest's
            // helper asks getProtocalDataStartOffset instead.
            f[5 + i] = (byte) data[i];
        }
        // The checksum covers the data, so it is written after the data loop.
        KernelProtocal.calCheckSumAndWriteEndOfData(f);
        return f;
    }

    @Before
    public void startService() throws Exception {
        // newFolder creates config/app, and its parent is the config folder that the code under
        // test is pointed at.
        File config = tmp.newFolder("config", "app").getParentFile();
        // Only the sdcard folder is created here; backups is just a path inside it.
        backups = new File(tmp.newFolder("sdcard"), "backups");
        // Seeds the four keys that the query test reads back and that the save test expects to
        // survive.
        Files.write(new File(config, "app/FactoryConfig.ini").toPath(), "voice_analyze_display=1\nfun=4\nbackcar_track=0\nassistline=1\n".getBytes());
        ShadowSystemProperties.override("ro.nwd.config.path", config.getPath());
        ShadowSystemProperties.override("ro.nwd.internal.path", backups.getParent());
        AbsConfigSetting.CONFIG_DIR = config.getPath(); // read from the properties once, when the class loads
        // Set for the same reason as CONFIG_DIR, to match the property set just above.
        AbsConfigSetting.SDCARD_DIR = backups.getParent();
        // Clearing the singleton by reflection makes each test build a manager against this test's
        // folders and this kernel instance.
        Field instance = FactorySettingManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        FactorySettingManager.mbImported = false;
        // Drops requests left from earlier tests, so requests.get(0) in the first test is this
        // service's first frame.
        kernel.reset();
        LauncherStart.serve(app, KernelService.class);
        service = Robolectric.setupService(FactorySettingService.class);
        // Runs the tasks posted to the main looper during startup, such as service connection
        // callbacks.
        shadowOf(Looper.getMainLooper()).idle();
        factory = FactoryFeature.Stub.asInterface(service.onBind(new Intent()));
        // The binder handed out is the manager singleton itself.
        assertSame(FactorySettingManager.getInstance(app), factory);
        Binder token = new Binder();
        // asBinder returns a fixed token so the callback keeps one binder identity; every other
        // call is recorded and returns null.
        factory.registFactoryCallback((FactoryCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {FactoryCallback.class}, (p, m, a) -> {
                    if (m.getName().equals("asBinder")) {
                        return token;
                    }
                    calls.add(m.getName() + Arrays.toString(a));
                    return null;
                }));
    }

    @Test
    public void queriesGoToTheKernelAndFactoryFramesReachTheCallback() throws Exception {
        // The first request after startup is a type-0, sub-19 query carrying 0x7B and 1; 0x7B is
        // the factory type (see KernelProtocalTest).
        assertArrayEquals(frame(0, 19, 0x7B, 1), kernel.requests.get(0));
        // These values come from the seeded ini: voice_analyze_display=1, backcar_track=0 and
        // assistline=1.
        assertEquals(1, factory.getVoiceAnalyzeState());
        assertEquals(1, FactorySettingUtil.isVoiceAnalyzeOpen(app));
        assertTrue(FeatureSettingUtil.isFeatureOn(app, 4)); // fun=4 of FactoryConfig.ini
        assertEquals(0, BackcarSettingUtil.getBackcarTrackSwitch(app));
        assertEquals(1, BackcarSettingUtil.getBackcarAssistLineSwitch(app));
        assertTrue(kernel.requests.stream().anyMatch(r -> Arrays.equals(r, frame(0, 19, 0x7B, 12))));
        // Factory frames map to callbacks by sub-type: 0x7B/1 gives the TV module style, 0x7B/0x0C
        // gives the turbine state, and 0x0D/3 gives the audio gain.
        kernel.pushFrame(frame(0x7B, 1, 3));
        kernel.pushFrame(frame(0x7B, 0x0C, 5));
        kernel.pushFrame(frame(0x0D, 3, 2, 9));
        kernel.pushFrame(frame(0x11, 1, 4)); // a CAN frame is not the factory's
        // The calls are recorded in push order, one per factory frame.
        assertEquals(Arrays.asList("notifyTvModuleStyle[3]", "notifyTurbineState[5]", "notifyAudioGain[2, 9]"), calls);
        // 5 is binary 101, so bit 2 is set and bit 1 is clear, which matches the two results.
        assertTrue(factory.getTurbineKey(2) && !factory.getTurbineKey(1));
        assertEquals(3, factory.getTvModuleStyle());
        // The gain frame carried 2 and then 9, and getAudioGain(2) returns 9.
        assertEquals(9, factory.getAudioGain(2));
    }

    @Test
    public void saveResetExportAndImportUseTheConfigFiles() throws Exception {
        // The mic gain set by command shows up as key_mic_gain=7 in the saved backup, next to the
        // seeded keys.
        factory.SendFactoryCommand(new String[] {"CMD_MIC_GAIN", "7"});
        factory.saveSetting();
        String saved = new String(Files.readAllBytes(new File(backups, "FactoryConfig.ini").toPath()));
        assertTrue(saved, saved.contains("key_mic_gain=7") && saved.contains("fun=4")
                && saved.contains("backcar_track=0") && saved.contains("assistline=1"));
        byte[] mcuSave = frame(0x7B, 0xFF, 1);
        // The MCU save frame may arrive after saveSetting returns, so the loop polls for up to 100
        // × 50 ms = 5 s.
        for (int i = 0; i < 100 && !kernel.requests.stream().anyMatch(r -> Arrays.equals(r, mcuSave)); i++) {
            Thread.sleep(50);
        }
        assertTrue(kernel.requests.stream().anyMatch(r -> Arrays.equals(r, mcuSave)));

        // The export holds style 4; changing it to 6 and then importing must bring back 4.
        factory.setTvModuleStyle((byte) 4);
        File export = tmp.newFile("factory.xml");
        Files.write(export.toPath(), factory.exportConfig().getBytes());
        factory.setTvModuleStyle((byte) 6);
        assertTrue(factory.importConfig(export.getPath()));
        assertEquals(4, factory.getTvModuleStyle());
        // Import also sends the factory update broadcast.
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "com.fentavan.factory.update".equals(i.getAction())));

        // Clearing the requests means the check below only sees frames sent during the reset.
        kernel.requests.clear();
        assertTrue(factory.factoryReset());
        assertFalse(new File(backups, "FactoryConfig.ini").exists());
        // Moves the main looper clock forward 7 s so that the frame posted with a delay during the
        // reset is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertTrue(kernel.requests.stream().anyMatch(r -> Arrays.equals(r, frame(0x7B, 0x0E, 0))));
    }

    @Test
    public void serviceCreatedAgainAfterItsEndServesAFreshManager() throws Exception {
        // After onDestroy, a new service instance must still serve a manager that works.
        service.onDestroy();
        FactorySettingService again = Robolectric.setupService(FactorySettingService.class);
        FactoryFeature fresh = FactoryFeature.Stub.asInterface(again.onBind(new Intent()));
        fresh.setTvModuleStyle((byte) 4);
        // setTvModuleStyle stores its value under atv_type in the factory table.
        assertEquals(4, FactoryTableKey.getIntValue(app.getContentResolver(), "atv_type"));
        File export = tmp.newFile("factory.xml"); // only the live manager takes part in export and import
        Files.write(export.toPath(), fresh.exportConfig().getBytes());
        assertTrue(fresh.importConfig(export.getPath()));
    }

    @Test
    public void usbModeReplyIsTakenAndOnlyA55AAHeaderIsAnMcuFile() throws Exception {
        // Index 1 in the USB mode reply is exported as usb_two_mode; idle delivers the broadcast
        // first.
        app.sendBroadcast(new Intent("com.fentavan.ACTION_GET_USB_MODE").putExtra("extra_usb_mode", 0).putExtra("extra_usb_index", 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(factory.exportConfig().contains("usb_two_mode=\"0\""));
        File fxp = tmp.newFile("fxp.txt");
        // Each case writes a 3-byte file; only the 0x55 0xAA head counts as an MCU file.
        int[][] heads = {{0x55, 0xAA}, {0x55, 0}, {0, 0xAA}};
        for (int[] head : heads) {
            Files.write(fxp.toPath(), new byte[] {(byte) head[0], (byte) head[1], 1});
            assertEquals(head[0] == 0x55 && head[1] == 0xAA, FactorySettingManager.isMcuFxpFile(fxp.getPath()));
        }
    }
}
