/*
 * Opens pages through PageRecorder, sends events as a page would, and checks what the page logic
 * did. Started activities and broadcasts are read from the shadow application. View updates are
 * read from the recorder's call log by method and view name. Each test opens exactly one page, and
 * close() in @After destroys its widgets and the singletons they made, so no state reaches the
 * next test.
 */
package com.talterio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.provider.Settings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The page logic's own events, the nwdlauncher2 widget every page has and the phone dialog's volume widget. */
@RunWith(RobolectricTestRunner.class)
public class BaseLogicTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by each test and closed after it.
     */
    private PageRecorder page;

    @After
    public void close() {
        page.close();
    }

    private Intent lastBroadcast() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        return sent.get(sent.size() - 1);
    }

    @Test
    public void builtInEventsStartAppsSendBroadcastsShowAndAnimateViews() {
        page = PageRecorder.open("ui1_horizontal");
        // The parameter reads package#activity, then name&type&value triples: n int 3, on bool
        // true and s str v become typed extras.
        page.event("", "openapk", "com.x#com.x.Main#n&int&3#on&bool&true#s&str&v");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(new ComponentName("com.x", "com.x.Main"), started.getComponent());
        assertEquals(3, started.getIntExtra("n", 0));
        assertTrue(started.getBooleanExtra("on", false));
        assertEquals("v", started.getStringExtra("s"));
        // The same triple form after the action; b byte 7 arrives as a byte extra.
        page.event("", "sendbroadcast", "com.x.ACTION#b&byte&7");
        assertEquals(7, lastBroadcast().getByteExtra("b", (byte) 0));
        // The first field is the display value given to every listed view; the animation event
        // names the effect, then the view.
        page.event("", "showhide", "0#group2#group3");
        page.event("", "animation", "fade#group2");
        assertEquals("0", page.last("setViewDisplay", "group3"));
        assertEquals("fade", page.last("setViewAnimation", "group2"));
        page.event("", "Home");
        assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        // Close reaches the page view as a systemReturn call.
        page.event("", "Close");
        assertTrue(page.calls.contains("systemReturn"));
        // An unknown event returns false instead of throwing.
        assertFalse(page.logic.sendEvent("", "noSuchEvent"));
    }

    @Test
    public void nwdlauncher2TakesBothSpellingsOfItsEvents() {
        page = PageRecorder.open("ui2_horizontal");
        // Keys map to different view names on each page, so the view is looked up first; the mute
        // view starts hidden with "0".
        String mute = page.viewOf("nwdlauncher2LaunchCommon__MuteOn");
        assertEquals("0", page.last("setViewDisplay", mute));
        page.event("nwdlauncher2", "nwdlauncher2nwdlauncher2__VolumeMute");
        assertEquals("com.fentavan.action.ACTION_SET_MUTE", lastBroadcast().getAction());
        assertTrue(lastBroadcast().getBooleanExtra("extra_mute", false));
        assertEquals("1", page.last("setViewDisplay", mute));
        // The NwdLauncher spelling reaches the same widget as the nwdlauncher2 spelling.
        page.event("nwdlauncher2", "nwdlauncher2NwdLauncher__VolumeAdd");
        assertEquals("com.fentavan.action.EMU_RECEIVER_MCU_PROTOCAL", lastBroadcast().getAction());
        page.event("nwdlauncher2", "nwdlauncher2nwdlauncher2__ScreenOff");
        assertFalse(lastBroadcast().getBooleanExtra("extra_backlight_switch", true));
        // The parameter is passed into the content of the small-window view, so it shows as
        // [StartSmallWindowApp, 1].
        page.event("nwdlauncher2", "nwdlauncher2nwdlauncher2__StartSmallWindow", "1");
        assertEquals("[StartSmallWindowApp, 1]", page.content("nwdlauncher2LaunchCommon__SmallWindowApp"));
        // the mute state the MCU reports is shown too
        app.sendBroadcast(new Intent("com.fentavan.ACTION_MUTE_STATE_CHANGE").putExtra("extra_mute_state", (byte) 0));
        // idleUntil gives up silently after 5 s, so the assert that follows does the real check.
        PageRecorder.idleUntil(() -> "0".equals(page.last("setViewDisplay", mute)));
        assertEquals("0", page.last("setViewDisplay", mute));
    }

    @Test
    public void shadowOnAMenuPageStartsAndReturns() {
        page = PageRecorder.open("ui8_horizontal");
        page.event("nwdlauncher2", "nwdlauncher2nwdlauncher2__StartShadow");
        // The shadow view's content tells start from return: it shows [start] first and [return]
        // after the timeout event.
        assertEquals("[start]", page.content("nwdlauncher2LaunchCommon__ShadowReturnToMainScreenAutomatically"));
        page.event("nwdlauncher2", "onShadowTimeout", "nwdlauncher2LaunchCommon__ShadowReturnToMainScreenAutomatically");
        assertEquals("[return]", page.content("nwdlauncher2LaunchCommon__ShadowReturnToMainScreenAutomatically"));
    }

    @Test
    public void phoneDialogVolumeWidgetMutesStepsAndSetsTheVolume() {
        // Set before the page opens, because the widget shows it on creation.
        Settings.System.putInt(app.getContentResolver(), "mcu_system_volume", 12);
        page = PageRecorder.open("phonedialog_horizontal");
        assertEquals("[12]", page.content("volumeCommKey__VolumeValue"));
        page.event("volume", "volumeCommKey__VolumeMute");
        assertTrue(lastBroadcast().getBooleanExtra("extra_mute", false));
        assertEquals("1", page.display("volumeCommKey__MuteOn"));
        page.event("volume", "volumeCommKey__VolumeSub");
        assertEquals("com.fentavan.action.EMU_RECEIVER_MCU_PROTOCAL", lastBroadcast().getAction());
        // Stopping the drag on the progress bar sends its value, 20, as the set-volume extra.
        page.event("volume", "onStopTrackingTouch", "volumeCommKey__VolumeProgressBar", "20");
        assertEquals(20, lastBroadcast().getIntExtra("extra_custom_set_current_volume_value", 0));
        app.sendBroadcast(new Intent("com.fentavan.action.ACTION_SYSTEM_VALUE_CHANGE").putExtra("extra_type", 2)
                .putExtra("extra_value", 25));
        // Type 2 with value 25 from the system moves the bar; the broadcast arrives through the
        // looper, hence the wait.
        PageRecorder.idleUntil(() -> "[25]".equals(page.content("volumeCommKey__VolumeProgressBar")));
        assertEquals("[25]", page.content("volumeCommKey__VolumeProgressBar"));
    }
}
