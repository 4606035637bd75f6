package com.android.launcher2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.RemoteCallbackList;
import android.os.SystemProperties;
import android.provider.Settings;

import com.android.launchertheme.R;
import com.bt.service.BTService;
import com.fentavan.can.outerfaces.CanRemote4OuterFeature;
import com.fentavan.factory.service.FactoryFeature;
import com.fentavan.kernel.service.KernelService;
import com.fentavan.server.ThemeCheckServer;
import com.obtevo.digitalimageview.DigitalImageView;
import com.talterio.BaseLogic;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

import static com.fentavan.factory.service.FactorySettingServiceTest.frame;
import static org.robolectric.Shadows.shadowOf;

/** The README start's host: each bind of the program reaches its own service, started services run, the config folder is read. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi", application = LauncherStart.HostApplication.class)
public class LauncherHostTest {

    /**
     * Runs before any test's application starts, so HostApplication copies this property into
     * SystemProperties. The folder holds only app/FactoryConfig.ini.
     */
    @BeforeClass
    public static void config() throws Exception {   // as -Dro.nwd.config.path=<dir> does for the start
        File config = Files.createTempDirectory("config").toFile();
        new File(config, "app").mkdirs();
        // voice_analyze_display=1 is the value getVoiceAnalyzeState must return below.
        Files.write(new File(config, "app/FactoryConfig.ini").toPath(), "voice_analyze_display=1\n".getBytes());
        System.setProperty("ro.nwd.config.path", config.getPath());
    }

    @After
    public void close() throws Exception {
        // Ends the launchers and resets the singletons, so the next test starts in a fresh
        // process.
        LauncherStart.closeAll();
    }

    @Test
    public void bindsOfTheStartReachTheirServices() throws Exception {
        Application app = LauncherStart.host();
        LauncherStart.deliver(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Written before launch, so it is in place when the launcher starts.
        Settings.System.putInt(app.getContentResolver(), "mcu_current_source", 4);   // the radio is the source
        Launcher l = LauncherStart.launch(app, "one").get();

        // the factory service read the config folder and its kernel link gets the MCU's frames
        FactoryFeature factory = FactoryFeature.Stub.asInterface(LauncherStart.service(app,
                "com.fentavan.factory.service.FactorySettingService", null).onBind(new Intent()));
        assertEquals(1, factory.getVoiceAnalyzeState());
        KernelService.getFeature().pushFrame(frame(0x7B, 1, 3));
        assertEquals(3, factory.getTvModuleStyle());
        // the radio widget bound and started RadioService, which linked the kernel: a frequency reaches the page
        KernelService.getFeature().pushFrame(frame(3, 3, 0, 2, 0x6C, 0x25, 'R', 'A', 'D', 'I', 'O', ' ', '1', ' '));
        // Runs the frame's work posted to the main thread before the view is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("95.80", ((DigitalImageView) l.findViewById(R.id.DigitalImage80)).getText());
        // the phone widget's call reaches the Bluetooth service
        BTService.calls.clear();
        ((BaseLogic) ReflectionHelpers.getField(ReflectionHelpers.getField(l, "mManager"), "mLogic"))
                .sendEvent("phonewidget", "phonewidgetPhoneWidget_Commons__PhoneHangUp");
        // The hang-up event must produce exactly one call, so the list is cleared first.
        assertEquals("[cancelCall]", BTService.calls.toString());
        // the speed widget's CAN SDK registered with this program's CanService
        CanRemote4OuterFeature can = (CanRemote4OuterFeature) LauncherStart.service(app,
                "com.fentavan.can.setting.service.CanService", null).onBind(new Intent());
        int registered = 0;
        // Counts across all the callback lists; any registration at all passes.
        for (RemoteCallbackList<?> list : (RemoteCallbackList<?>[]) ReflectionHelpers.getField(can, "mModelCallbacks")) {
            registered += list.getRegisteredCallbackCount();
        }
        assertTrue(registered > 0);
    }

    @Test
    public void launcherStartsTheThemeCheckWhichShowsTheRefusal() throws Exception {
        SystemProperties.set("persist.nwd.launcher.default", "com.android.launcher2");   // this launcher is the default
        LauncherStart.launch(LauncherStart.host(), "one");
        // Polls for the dialog at most 250 × 20 ms = 5 s, idling the main looper each round so
        // posted work runs.
        for (int i = 0; i < 250 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(ThemeCheckServer.REFUSAL, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
