/*
 * Checks the settings screens of the CAN app under two configurations: the common car and a test
 * car. The test car's menu XML and hidden header ids come from the nested CarManager. Its UI
 * controller class is found by the manager's name. The factory singletons are cleared by
 * reflection before each test, and again when switching cars, so they rebuild from the current
 * preferences. The first test drives MainActivity's header list and the broadcasts that switch,
 * close and restart screens. The second test shows each page and checks that its callback is set
 * on the car's controller while shown and cleared after destroy.
 */
package com.fentavan.can.setting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.launchertheme.R;
import com.fentavan.can.setting.abs.AbsCanFactory;
import com.fentavan.can.setting.define.CanConfig;
import com.fentavan.can.setting.service.wellcome.impl.WellcomeManager;
import com.fentavan.can.setting.ui.common.CanSettingControllerFactory;
import com.fentavan.can.setting.ui.common.fragment.AMPStateFragment;
import com.fentavan.can.setting.ui.common.fragment.CarRadioActivity;
import com.fentavan.can.setting.ui.common.fragment.CompassFragment;
import com.fentavan.can.setting.ui.common.fragment.TMPSFragment;
import com.fentavan.can.setting.ui.common.fragment.VersionFragment;
import com.fentavan.can.setting.ui.common.view.AbsPreferenceFragment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

/** The CAN app's settings screens: MainActivity's header list, FragmentActivity, the pages and their callbacks. */
@RunWith(RobolectricTestRunner.class)
public class CanScreensTest {
    /** A car whose menu holds the app's pages; the amplifier page is not fitted to it. */
    public static class CarManager extends WellcomeManager {
        /**
         * The car's header list is built from this menu resource.
         */
        @Override
        protected Integer getMenusXmlResourceId() {
            // The headers in this resource are the ones the first test counts and clicks.
            return R.xml.canscreens_pages;
        }

        /**
         * Header id keys listed here are left out of MainActivity's list for this car.
         */
        @Override
        public List<String> getNotVisableHeaderIdsByCarVersion() {
            return Arrays.asList("feature_pwamp_settings");
        }
    }

    /** That car's own ui controller, found by the manager's name. */
    public static class CarUiController extends AbsUiController<Object> {
        /**
         * The controller is built with a Context.
         */
        public CarUiController(Context c) {
            super(c);
        }

        /**
         * Nothing is set up: the tests only read the callback fields that pages set on the
         * controller.
         */
        @Override
        public void init() {
        }

        /**
         * Nothing is held, so there is nothing to release.
         */
        @Override
        public void doRelease() {
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Clears the mInstance fields of both factories, so the next getInstance call builds them
     * again from the preferences in force at that time.
     */
    @Before
    public void newFactories() throws Exception {
        for (Class<?> c : new Class<?>[] {AbsCanFactory.class, CanSettingControllerFactory.class}) {
            Field f = c.getDeclaredField("mInstance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    /**
     * The factories are reset first, then the preferences are written. commit() writes
     * synchronously, so the factories built afterwards read the test car's brand and manager
     * class.
     */
    private void useCar() throws Exception {
        newFactories();
        app.getSharedPreferences(CanConfig.KEY_CANFACTORY_DB, Context.MODE_MULTI_PROCESS).edit()
                .putString(CanConfig.KEY_CANFACTORY_CAN_CARBAND_KEY, "test")
                .putString(CanConfig.KEY_CANFACTORY_CAN_MANGAGER_CLASSNAME, CarManager.class.getName()).commit();
    }

    /**
     * Drains the main looper so the header list is filled, then takes the list as the first child
     * of the main fragment container.
     */
    private static ListView list(MainActivity a) {
        shadowOf(Looper.getMainLooper()).idle();
        return (ListView) ((ViewGroup) a.findViewById(R.id.canapp_main_fragment)).getChildAt(0);
    }

    /**
     * Removes and returns the oldest activity start not yet read, so successive calls follow the
     * order of the clicks.
     */
    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void mainActivityListsTheCarsHeadersAndOpensTheirPages() throws Exception {
        // No car is configured here, so the common car's headers are listed.
        ActivityController<MainActivity> common = Robolectric.buildActivity(MainActivity.class).setup();
        ListView camera360AndDvr = list(common.get());
        assertEquals(2, camera360AndDvr.getCount());
        camera360AndDvr.performItemClick(null, 0, 0); // no page: they act as in the float menu
        // The DVR broadcast is the last one sent and the 360 broadcast the one before it.
        camera360AndDvr.performItemClick(null, 1, 1);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals("com.fentavan.can.action.action_dvr_setting", sent.get(sent.size() - 1).getAction());
        assertEquals("com.fentavan.can.action.action_360_info_setting", sent.get(sent.size() - 2).getAction());
        // Under the common car, the factory must not hand out the test car's controller.
        assertFalse(CanSettingControllerFactory.getInstance(app).getCanSettingController() instanceof CarUiController);
        common.destroy();

        useCar();
        // The idkey extra makes MainActivity open the TPMS page on start, which is why the first
        // started activity is that page.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("idkey", "feature_tpms_settings")).setup().get();
        ListView list = list(main);
        Intent page = next();
        assertEquals(TMPSFragment.class.getName(), page.getStringExtra(FragmentActivity.KEY_FRAGMENTCLASS));
        assertEquals(4, list.getCount());
        // The entry at position 2 opens the version page in FragmentActivity.
        list.performItemClick(null, 2, 2);
        assertEquals(VersionFragment.class.getName(), next().getStringExtra(FragmentActivity.KEY_FRAGMENTCLASS));
        // The entry at position 3 starts its own activity directly rather than through
        // FragmentActivity.
        list.performItemClick(null, 3, 3);
        assertEquals(CarRadioActivity.class.getName(), next().getComponent().getClassName());
        // Switching to a header by broadcast opens the generic preference page for that header.
        app.sendBroadcast(new Intent("com.fentavan.action.SWITCH_HEADER").putExtra("idkey", "feature_central_settings"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AbsPreferenceFragment.class.getName(), next().getStringExtra(FragmentActivity.KEY_FRAGMENTCLASS));

        // The TPMS page intent saved earlier is reused to host a page that the close broadcast
        // must finish.
        FragmentActivity fa = Robolectric.buildActivity(FragmentActivity.class, page).setup().get();
        app.sendBroadcast(new Intent("com.fentavan.intent.ACTION_CLOSE_AC"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fa.isFinishing());

        // A change to the factory configuration kills the app's process.
        app.sendBroadcast(new Intent("com.fentavan.can.setting.service.ACTION_CANFACTORY_CONFIG_CHANGE"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void eachPageRegistersItsCallbackWithTheCarsControllerWhileShown() throws Exception {
        useCar();
        // The factory builds the test car's controller from the configured manager.
        AbsUiController<?> controller = CanSettingControllerFactory.getInstance(app).getCanSettingController();
        assertTrue(controller instanceof CarUiController);
        for (Class<?> page : new Class<?>[] {AbsPreferenceFragment.class, AMPStateFragment.class, CompassFragment.class,
                TMPSFragment.class, VersionFragment.class, CarRadioActivity.class}) {
            Field callback = null;
            // The page's callback field is the controller field whose type is declared inside that
            // page class. If several fields match, the last one found is used.
            for (Field f : AbsUiController.class.getDeclaredFields()) {
                if (f.getType().getEnclosingClass() == page) {
                    callback = f;
                }
            }
            // CarRadioActivity is an activity and is built on its own. The fragment pages are
            // hosted by FragmentActivity, named by KEY_FRAGMENTCLASS.
            ActivityController<? extends Activity> shown = Activity.class.isAssignableFrom(page)
                    ? Robolectric.buildActivity(CarRadioActivity.class)
                    : Robolectric.buildActivity(FragmentActivity.class,
                            new Intent().putExtra(FragmentActivity.KEY_FRAGMENTCLASS, page.getName()));
            shown.setup();
            // Draining the main looper after setup lets the page register before the field is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(page.getName(), callback.get(controller));
            // The page has to go through pause, stop and destroy, after which its callback must be
            // cleared.
            shown.pause().stop().destroy();
            assertNull(page.getName(), callback.get(controller));
        }
    }
}
