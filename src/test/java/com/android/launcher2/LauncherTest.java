/*
 * Robolectric tests that drive the launcher through LauncherStart's host. Each test serves the
 * services with host(), launches Launcher with a style stored in "launcher_style_two", then feeds
 * clicks, keys, touches, broadcasts or widget callbacks and checks the page's views. The @After
 * step ends every launched activity and resets the process-wide singletons, so the next launch
 * behaves like a fresh process. The widgets helper reaches the page logic's widget map by
 * reflection.
 */
package com.android.launcher2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.acloud.newinterface.MusicBean;
import com.android.launchertheme.R;
import com.obtevo.digitalimageview.DigitalImageView;
import com.obtevo.seekbararc.SeekBarArc;
import com.talterio.BaseLogic;
import com.talterio.GlobalManage;
import com.talterio.PageRecorder;
import com.talterio.radiowidget.RadioController;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Uses the same 1280x720 dp landscape mdpi screen as LauncherStart, but not HostApplication, so
 * ro.nwd.* properties given on the command line are not copied in here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class LauncherTest {
    /**
     * Parallel to PAGES: storing STYLES[i] must show PAGES[i]. For example, index 10, "eleven",
     * gives "uia_horizontal". Keep both arrays in the same order and length.
     */
    private static final String[] STYLES = {"one", "two", "three", "four", "five", "six", "seven", "eight", "nine", "ten",
            "eleven", "twelve"};
    private static final String[] PAGES = {"home_horizontal", "ui1_horizontal", "ui2_horizontal", "ui3_horizontal",
            "ui4_horizontal", "ui5_horizontal", "ui6_horizontal", "ui7_horizontal", "ui8_horizontal", "ui9_horizontal",
            "uia_horizontal", "uib_horizontal"};

    @After
    public void close() throws Exception {
        // Waits for the all-apps loading thread before destroying the launchers. Without this, a
        // thread or activity from one test keeps running into the next.
        LauncherStart.closeAll();
    }

    /**
     * Returns the page logic's widgets keyed by name, such as "radiowidget" or "musicwidget". The
     * field names mManager, mLogic and mListWidget are read by reflection, so renaming them breaks
     * these tests.
     */
    private static Map<String, ?> widgets(Launcher l) {
        BaseLogic logic = ReflectionHelpers.getField(ReflectionHelpers.getField(l, "mManager"), "mLogic");
        return ReflectionHelpers.getField(logic, "mListWidget");
    }

    /** With no style chosen the home page shows; each style shows its page with its widgets. */
    @Test
    public void eachStyleShowsItsPageAndWidgets() throws Exception {
        Application app = LauncherStart.host();
        // A null style means none has been chosen yet; the launcher is expected to fall back to
        // the home page and store "one".
        Launcher l = LauncherStart.launch(app, null).get();
        assertEquals("home_horizontal", l.getPageName());
        assertEquals("one", Settings.System.getString(app.getContentResolver(), "launcher_style_two"));
        for (int i = 0; i < STYLES.length; i++) {
            // Each launch resets the singletons first, so the page comes from the newly stored
            // style and not from the previous launch.
            ActivityController<Launcher> c = LauncherStart.launch(app, STYLES[i]);
            assertEquals(PAGES[i], c.get().getPageName());
            assertTrue(PAGES[i], widgets(c.get()).keySet().containsAll(Arrays.asList("nwdlauncher2", "musicwidget", "radiowidget")));
            // The page's manager must be registered in GlobalManage under its page name; pages and
            // widgets look it up by that name.
            assertSame(ReflectionHelpers.getField(c.get(), "mManager"), GlobalManage.getIUpdateView(PAGES[i]));
        }
    }

    /** Clicks reach the page's events, keys and touches its logic, a ViewStub group inflates when named. */
    @Test
    public void pageInputReachesItsLogic() throws Exception {
        Application app = LauncherStart.host();
        Launcher l = LauncherStart.launch(app, "one").get();
        l.findViewById(R.id.button15).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        // The started activity's class name is built from the package and the current page name.
        assertEquals("com.fentavan.android.phone.home_horizontalActivity", started.getComponent().getClassName());
        l.findViewById(R.id.button11).performClick();
        // Only the most recent broadcast is checked, because launching may already have sent
        // others.
        assertEquals("com.fentavan.action.music.on_widget_button_click",
                shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1).getAction());
        // A true result means the page logic consumed the key.
        assertTrue(l.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT)));

        View b = l.findViewById(R.id.button14);      // long press: the click that ends it opens nothing
        long t = SystemClock.uptimeMillis();
        // The down event starts the long-press timer. Idling two seconds of looper time lets it
        // fire, so the click that follows is swallowed.
        b.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        b.performClick();
        // getNextStartedActivity removes what it returns. The null here shows the first click
        // after the long press started nothing, and the next click starts normally.
        assertNull(shadowOf(app).getNextStartedActivity());
        b.performClick();
        assertNotNull(shadowOf(app).getNextStartedActivity());

        // group19 is not in the view tree until the page is asked for a view inside it.
        assertNull(l.findViewById(R.id.group19));
        assertNotNull(GlobalManage.getIUpdateView("home_horizontal").getViewByName("list2"));
        assertNotNull(l.findViewById(R.id.group19));
    }

    /** A widget's output reaches the view its attribute key names on that page. */
    @Test
    public void widgetOutputReachesTheViewOfItsKey() throws Exception {
        Application app = LauncherStart.host();
        Launcher l = LauncherStart.launch(app, "one").get();
        // The broadcast is handled through the main looper, so idling is needed before the arc
        // shows 60.
        app.sendBroadcast(new Intent("com.test.keyevent").putExtra("instant", 60));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("60", ((SeekBarArc) l.findViewById(R.id.seekbararc1)).getViewContent(null, null));
        l = LauncherStart.launch(app, "twelve").get();     // uib's views from image37 on keep their own types
        // The value is passed as the string "true"; the check box turns it into its checked state.
        GlobalManage.setViewContent("uib_horizontal", "canspeadwidgetCanSpead__ChkILLState", new String[] {"true"});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((CheckBox) l.findViewById(R.id.check2)).isChecked());
    }

    /** What the widgets compute shows in their pages' views: the music track on home, the weather on ui2. */
    @Test
    public void widgetValuesShowInThePageViews() throws Exception {
        Application app = LauncherStart.host();
        Launcher l = LauncherStart.launch(app, "one").get();
        MusicBean song = new MusicBean();
        song.TITLE = "Song";
        song.ARTIST = "Singer";
        song.DATA = "/music/a.mp3";
        // The track is carried as a MusicBean extra under "id".
        app.sendBroadcast(new Intent("com.android.music.metachanged").putExtra("id", song).putExtra("playing", true));
        TextView title = l.findViewById(R.id.text19);
        // The title is filled in asynchronously, so the test waits until it is non-empty rather
        // than idling once.
        PageRecorder.idleUntil(() -> title.getText().length() > 0);
        assertEquals("Song", title.getText().toString());
        assertEquals("Singer", ((TextView) l.findViewById(R.id.text20)).getText().toString());
        // Style "three" shows ui2_horizontal, the page that holds the weather views.
        l = LauncherStart.launch(app, "three").get();
        HashMap<String, String> w = new HashMap<>();
        w.put("city", "Beijing");
        w.put("real_temp", "15℃");
        Bundle b = new Bundle();
        // The weather map goes inside a Bundle under "weatherInfo", and that Bundle is sent under
        // "bundle".
        b.putSerializable("weatherInfo", w);
        app.sendBroadcast(new Intent("com.fentavan.weather.info.ACTION").putExtra("bundle", b));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Beijing", ((TextView) l.findViewById(R.id.text7)).getText().toString());
        assertEquals("15℃", ((TextView) l.findViewById(R.id.text8)).getText().toString());
    }

    /** A DigitalImageView keeps and draws the value its key sends: the radio widget's frequency on home. */
    @Test
    public void digitalImageViewKeepsTheRadioFrequency() throws Exception {
        Launcher l = LauncherStart.launch(LauncherStart.host(), "one").get();
        // Grabs the radio manager's callback so a frequency can be pushed without a radio service.
        RadioController.RadioListener radio = ReflectionHelpers.getField(
                ReflectionHelpers.getField(widgets(l).get("radiowidget"), "radioManager"), "mRadioCallback");
        // 8750 shows as "87.50", which is the value divided by 100 with two decimals.
        radio.notifyCurrentFrequency((byte) 0, 8750, "", 0);
        shadowOf(Looper.getMainLooper()).idle();
        DigitalImageView freq = l.findViewById(R.id.DigitalImage80);
        assertEquals("87.50", freq.getText());
        // Five children, the same count as the characters in "87.50".
        assertEquals(5, freq.getChildCount());
    }

    /** Zoom buttons click like the other controls: uib's colour panel opens from its button. */
    @Test
    public void zoomButtonOpensTheColourPanel() throws Exception {
        Launcher l = LauncherStart.launch(LauncherStart.host(), "twelve").get();
        l.findViewById(R.id.buttonzoom5).performClick();
        // The panel's visibility change is posted, so the looper is idled before checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, l.findViewById(R.id.group25).getVisibility());
    }

    /** The all-apps list loads the installed launcher activities with the style's icons, minus the hidden ones. */
    @Test
    public void allAppsListLoadsInstalledActivitiesWithIcons() throws Exception {
        Application app = LauncherStart.host();
        LauncherStart.launch(app, "two");
        for (String pkg : new String[] {"com.fentavan.radio", "com.fentavan.splitscreen"}) {
            ComponentName cn = new ComponentName(pkg, pkg + ".home_horizontalActivity");
            // Adds two MAIN/LAUNCHER activities so the package manager query finds them;
            // splitscreen is expected to be hidden from the list.
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(cn);
            IntentFilter f = new IntentFilter(Intent.ACTION_MAIN);
            f.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(cn, f);
        }
        // The list loads on a background thread; the latch waits up to 20 seconds for the callback
        // to deliver it.
        CountDownLatch done = new CountDownLatch(1);
        List<AllappsManager.Apps> got = new ArrayList<>();
        AllappsManager.allappsManagerCallback cb = apps -> { got.addAll(apps); done.countDown(); };
        AllappsManager.getInstance().init(app, cb);
        assertTrue(done.await(20, TimeUnit.SECONDS));
        AllappsManager.Apps radio = AllappsManager.getInstance().getApp("com.fentavan.radio", "com.fentavan.radio.home_horizontalActivity");
        // Configured icons are drawn at the apps_customize_icon_width size rather than their
        // source size.
        assertEquals(app.getResources().getDimensionPixelSize(R.dimen.apps_customize_icon_width), radio.getBitmapIcon().getWidth());
        assertTrue(got.contains(radio));
        assertNull(AllappsManager.getInstance().getApp("com.fentavan.splitscreen", "com.fentavan.splitscreen.home_horizontalActivity"));
        // The loading thread walks the callbacks after loading, so it must finish before the
        // callback is removed.
        LauncherStart.awaitAllApps();
        AllappsManager.getInstance().removeCallbackAndDestory(cb);
    }

    /** Start duty: with "auto start" on, the screensaver starts after the idle time, which a touch restarts. */
    @Test
    public void idleLauncherStartsTheScreensaverWhenAutoStartIsOn() throws Exception {
        Application app = LauncherStart.host();
        Settings.System.putInt(app.getContentResolver(), "desktop_automatic_startup_applicationItemIconNew", 1);
        Launcher l = LauncherStart.launch(app, "one").get();
        // Clears activities started during launch, so only the screensaver start is checked.
        shadowOf(app).clearNextStartedActivities();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        l.onUserInteraction();
        // The touch restarts the idle timer, so after 4 minutes plus 4 more, only 4 have passed
        // since the touch and nothing has started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        assertNull(shadowOf(app).getNextStartedActivity());
        // Two more minutes makes 6 since the touch. The screensaver starts, so the idle time is
        // over 4 and at most 6 minutes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals("com.fentavan.screensaver", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
    }
}
