/*
 * Exercises the radio service end to end: the host serves the kernel and radio services, the
 * widget's RadioController binds to the radio service, and a dynamic proxy records every
 * RadioListener callback as its method name plus arguments. Widget calls are checked as the type-3
 * frames the kernel feature captured. Replies are then pushed back as frames, and the test checks
 * the callbacks, settings and broadcasts they cause. setUp must reset and serve the kernel before
 * connectWidget runs. tearDown uses the fields that only connectWidget sets, so every test here
 * calls it.
 */
package com.fentavan.radio.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemProperties;
import android.provider.Settings;

import com.android.launcher2.LauncherStart;
import com.fentavan.kernel.service.KernelService;
import com.fentavan.kernel.utils.KernelProtocal;
import com.fentavan.radio.service.data.Frequency;
import com.talterio.radiowidget.RadioController;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class RadioServiceTest {
    /**
     * Action of the broadcast that carries the current Frequency, used both to count those
     * broadcasts and to read the first one.
     */
    private static final String SEND_FREQUENCE = "com.fentavan.action.ACTION_SEND_RADIO_FREQUENCE";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Synchronized because callbacks can arrive from the tuner threads while the test reads.
     * heard(String) still locks the list, since streaming over a synchronized list is not itself
     * synchronized.
     */
    private final List<String> heard = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Static singleton shared by every test, so setUp resets it before each one.
     */
    private final KernelService.Feature kernel = KernelService.getFeature();
    private Service service;
    private RadioController controller;

    @Before
    public void setUp() throws Exception {
        // Written before any service starts; the panel test later switches it to 1 and then
        // expects the same key to send no frame.
        Settings.System.putInt(app.getContentResolver(), "mcu_current_source", 4);
        kernel.reset();
        // The kernel is served first so the radio service can link to it when LauncherStart.run
        // starts it.
        LauncherStart.serve(app, KernelService.class);
    }

    @After
    public void tearDown() {
        // Both fields are set only in connectWidget.
        controller.release();
        service.onDestroy();
    }

    /** The host serves RadioService; the widget's RadioController binds and starts it; every RadioListener call is heard. */
    private RadioFeature connectWidget() throws Exception {
        LauncherStart.serve(app, RadioService.class);
        service = LauncherStart.service(app, RadioService.class.getName(), null);
        controller = RadioController.getInstance(app);
        // Listener methods return void, so returning null is enough. deepToString turns arrays and
        // Frequency lists into readable text, for example "notifyStereo[true]". Calls with no
        // arguments are stored bare, which is why "notifyRDSStateChange" is matched whole.
        controller.addRadioListener((RadioController.RadioListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {RadioController.RadioListener.class}, (proxy, method, args) -> {
                    heard.add(method.getName() + (args == null ? "" : Arrays.deepToString(args)));
                    return null;
                }));
        // Binds and starts the service; the returned feature is usable only after the host run
        // below.
        controller.connectService(null);
        LauncherStart.run(app);   // the start that links the kernel
        return controller.getFeature();
    }

    /** Sub-type and data of each type-3 frame sent to the kernel, e.g. "01:06:01". */
    private String sent() {
        StringBuilder out = new StringBuilder();
        for (byte[] frame : kernel.requests) {
            // A frame of any other type fails the test at once.
            assertEquals(3, KernelProtocal.getProtocalType(frame));
            // Byte 3 holds the sub-type, and each frame's entry is separated by a space.
            out.append(out.length() == 0 ? "" : " ").append(String.format("%02x", frame[3]));
            // Data runs from index 5 up to, but not including, the last byte. For example,
            // setCurrentFrequency(9000, 1, 3) shows as "03:01:03:28:23": sub-type 03, then 01 and
            // 03, then 9000 = 0x2328 written low byte first.
            for (int i = 5; i < frame.length - 1; i++) {
                out.append(String.format(":%02x", frame[i]));
            }
        }
        // Clearing makes each call report only the frames sent since the previous call.
        kernel.requests.clear();
        return out.toString();
    }

    private void reply(int subType, int... data) throws Exception {
        byte[] frame = KernelProtocal.generateNullProtocal(data.length + 3, (byte) 3, (byte) subType);
        for (int i = 0; i < data.length; i++) {
            // Data goes at index 5, the same offset sent() reads, and the trailing byte is
            // computed only after all data is in place.
            frame[5 + i] = (byte) data[i];
        }
        KernelProtocal.calCheckSumAndWriteEndOfData(frame);
        kernel.pushFrame(frame);
    }

    private long sentFrequencies() {
        // Counts every such broadcast since the test began, so callers compare it against a
        // baseline.
        return shadowOf(app).getBroadcastIntents().stream().filter(i -> SEND_FREQUENCE.equals(i.getAction())).count();
    }

    /** Runs the tuner threads (their delayed messages follow the clock) until the condition holds. */
    private void waitFor(BooleanSupplier condition) throws Exception {
        // At most 400 rounds. Each round moves the clock 250 ms so delayed tuner messages fall
        // due, drains the main looper, and sleeps 25 ms of real time for the worker threads. That
        // is about 100 s simulated and 10 s real in total.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(250));
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // The recorded calls become the failure message.
        assertTrue(heard.toString(), condition.getAsBoolean());
    }

    private boolean heard(String call) {
        synchronized (heard) {
            // A prefix match lets later arguments vary; for example, "notifyCurrentFrequency[0,
            // 8750," ignores the PS text and the last argument.
            return heard.stream().anyMatch(h -> h.startsWith(call));
        }
    }

    @Test
    public void mcuRadioTurnsWidgetCallsIntoKernelFramesAndRepliesIntoCallbacks() throws Exception {
        RadioFeature radio = connectWidget();
        // The service's kernel callback accepts only type-3 frames.
        assertArrayEquals(new byte[] {3}, kernel.callbacks.get(0).getCanResponseType());
        radio.seek(true);
        radio.changeBand();
        radio.prefeb(false);
        radio.AMS();
        radio.saveCurrentFrequency((byte) 2); // no presets reported yet
        radio.setCurrentFrequency(9000, (byte) 1, 3);
        // Each widget call gives exactly one frame, in call order. The leading "0e:00" comes from
        // connecting, before seek.
        assertEquals("0e:00 01:01:01 01:05:01 01:0b:01 01:06:01 0c:02:00:00 03:01:03:28:23", sent());

        // Frequency bytes 0x6C, 0x25 give 0x256C = 9580. The 8-character PS "RADIO 1 " is reported
        // without its trailing space, as band 0, 9580, "RADIO 1", 2.
        reply(0x03, 0, 2, 0x6C, 0x25, 'R', 'A', 'D', 'I', 'O', ' ', '1', ' ');
        // Presets follow a leading 0 as low-first pairs: 0x222E = 8750, then 0x256C = 9580.
        reply(0x0C, 0, 0x2E, 0x22, 0x6C, 0x25, 0xBA, 0x27, 0x68, 0x29, 0x18, 0x2A, 0x30, 0x22);
        // 0x81 is stored unchanged in nwd_radio_rds_enable, and getRDSState(0x80) reads true from
        // it.
        reply(0x08, 0x81);
        reply(0x06, 1);
        // Two band ranges as low-first pairs: 0x222E–0x2A30 = 8750–10800 with step 10, and
        // 0x020A–0x0654 = 522–1620 with step 9.
        reply(0x0A, 0x2E, 0x22, 0x30, 0x2A, 10, 0, 0, 0, 0, 0, 0, 0, 0x0A, 0x02, 0x54, 0x06, 9, 0);
        // Replies reach the listener through the main looper, so it must be idled before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(heard.toString(), heard.contains("notifyCurrentFrequency[0, 9580, RADIO 1, 2]"));
        assertTrue(heard("notifyPrefabFrequency[[Frequency[band=0, frequency=8750, ps=null], Frequency[band=0, frequency=9580"));
        assertTrue(heard.contains("notifyRDSStateChange") && radio.getRDSState(0x80));
        assertTrue(heard.contains("notifyStereo[true]"));
        assertTrue(heard("notifyRadioPoint[[RadioPoint[min=8750, max=10800, step=10], RadioPoint[min=522, max=1620, step=9]"));
        assertEquals(9580, Settings.System.getInt(app.getContentResolver(), "nwd_radio_current_freq"));
        assertEquals(2, Settings.System.getInt(app.getContentResolver(), "nwd_radio_prestore_index0"));
        assertEquals(0x81, Settings.System.getInt(app.getContentResolver(), "nwd_radio_rds_enable"));
        Intent sent = shadowOf(app).getBroadcastIntents().stream().filter(i -> SEND_FREQUENCE.equals(i.getAction()))
                .findFirst().get();
        assertEquals(9580, ((Frequency) sent.getParcelableExtra("extra_radio_frequence")).getFrequency());
    }

    @Test
    public void allWinnerTunerTunesSeeksScansAndReportsPresets() throws Exception {
        // Makes getRadioType return 1, so the tuner runs on its own threads. That is why this test
        // waits with waitFor instead of replying with frames.
        SystemProperties.set("ro.nwd.hardware.arm_fm", "1");   // the ROM says the ARM side has the AllWinner FM tuner
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        RadioFeature radio = connectWidget();
        assertEquals(1, RadioService.getRadioType());
        // The first report comes at 8750, the low end of the FM range.
        waitFor(() -> heard("notifyCurrentFrequency[0, 8750,"));

        radio.seek(true);
        // One seek step adds the FM step of 10, so 8750 becomes 8760.
        waitFor(() -> heard("notifyCurrentFrequency[0, 8760,"));
        radio.search(true);
        // The search result is read only after notifyState[1] is heard; here it stops at 8990.
        waitFor(() -> heard("notifyState[1]"));
        assertEquals(8990, radio.getCurrentFrequency().getFrequency());

        // Clearing stops the earlier notifyState[1] from satisfying the next wait.
        heard.clear();
        radio.AMS();
        // The scan ends back on the first station found, 8990, as preset 1.
        waitFor(() -> heard("notifyState[1]") && heard("notifyCurrentFrequency[0, 8990, , 1]"));
        assertTrue(heard("notifyPrefabFrequency[[Frequency[band=0, frequency=8990, ps=], Frequency[band=0, frequency=9580,"
                + " ps=], Frequency[band=0, frequency=10170, ps=], Frequency[band=0, frequency=10600"));
        // Preset keys are zero-based: preindex2 holds the third station in the list, 10170.
        assertEquals(10170, app.getSharedPreferences("pre_frequency_Data", 0).getInt("preindex2", 0));
    }

    @Test
    public void panelKeysSourceAndFrequencyBroadcastsReachTheBackend() throws Exception {
        connectWidget();
        // Drops the frames sent while connecting, so only the broadcasts' frames are compared.
        sent();
        app.sendBroadcast(new Intent("com.fentavan.action.ACTION_KEY_VALUE").putExtra("extra_key_value", (byte) 16));
        app.sendBroadcast(new Intent("com.fentavan.action.ACTION_TEST_KEY").putExtra("extra_key_value", 46));
        app.sendBroadcast(new Intent("com.fentavan.action.ACTION_SET_RADIO_FREQUENCE").putExtra("extra_radio_frequence", 9000));
        shadowOf(Looper.getMainLooper()).idle();
        // Key 16 gives the same frame as seek(true), test key 46 the same as AMS(). The frequency
        // 9000 again ends in 28:23, this time after 00:00.
        assertEquals("01:01:01 01:06:01 03:00:00:28:23", sent());

        long before = sentFrequencies();
        app.sendBroadcast(new Intent("com.fentavan.action.ACTION_CHANGE_SOURCE").putExtra("extra_source_id", (byte) 4));
        app.sendBroadcast(new Intent("com.fentavan.action.radiowidget_request_frequence"));
        Settings.System.putInt(app.getContentResolver(), "mcu_current_source", 1);
        app.sendBroadcast(new Intent("com.fentavan.action.ACTION_KEY_VALUE").putExtra("extra_key_value", (byte) 16));
        shadowOf(Looper.getMainLooper()).idle();
        // These four steps add exactly two frequency broadcasts. With the source set to 1, key 16
        // sends no frame.
        assertEquals(before + 2, sentFrequencies());
        assertEquals("", sent());

        assertEquals(0, RadioService.getRadioType());
        File dir = new File(tmp.getRoot(), "app");
        dir.mkdirs();
        try (FileWriter writer = new FileWriter(new File(dir, "FactoryConfig.ini"))) {
            writer.write("radio_type=13\n");
        }
        SystemProperties.set("ro.nwd.config.path", tmp.getRoot().getPath());
        // getRadioType reads app/FactoryConfig.ini under ro.nwd.config.path. With no property and
        // no file it gives 0; radio_type=13 in the file gives 3.
        assertEquals(3, RadioService.getRadioType());
    }
}
