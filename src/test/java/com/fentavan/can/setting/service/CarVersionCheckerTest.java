/*
 * Checks CarVersionChecker against the car version key in the saved factory configuration. A key
 * that this build knows shows no window. An unknown key shows a tip window with a text view and a
 * button. Clicking the button must close the window and start CanFactoryActivity from the app's
 * own package. Each check saves a fresh configuration and drains the main looper before counting
 * windows.
 */
package com.fentavan.can.setting.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.fentavan.can.setting.R;
import com.fentavan.can.setting.abs.AbsCanFactory;
import com.fentavan.can.setting.define.CanConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

/** A configured car version this build knows passes; an unknown one shows the tip that leads to the CAN factory. */
@RunWith(RobolectricTestRunner.class)
public class CarVersionCheckerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void knownVersionPassesUnknownShowsTip() {
        // This key must be one the build recognises, since the check expects no tip for it.
        configure("carversion_changan_b511_2018_18_now_all");
        // The window count is read only after the main looper is drained, in case the check posts
        // its work.
        new CarVersionChecker(app).startCheckCarVersion();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, windows().size());

        configure("carversion_unknown");
        new CarVersionChecker(app).startCheckCarVersion();
        shadowOf(Looper.getMainLooper()).idle();
        // The tip is the only window. Its first child holds the message and its second child is
        // the button.
        ViewGroup tip = (ViewGroup) windows().get(0);
        assertEquals(app.getString(R.string.toast_show_carversion_key), ((TextView) tip.getChildAt(0)).getText().toString());
        tip.getChildAt(1).performClick();
        assertEquals(0, windows().size());
        // The click must both remove the tip and start the factory activity, so both are checked
        // after the one click.
        Intent factory = shadowOf(app).getNextStartedActivity();
        assertEquals("com.fentavan.can.setting.ui.canfactory.CanFactoryActivity", factory.getComponent().getClassName());
        assertTrue(factory.getComponent().getPackageName().equals(app.getPackageName()));
    }

    /**
     * Saves a new CanConfig with only the version key set, through the factory singleton. Every
     * other field keeps its default.
     */
    private void configure(String carVersionKey) {
        CanConfig config = new CanConfig();
        config.carVersionKey = carVersionKey;
        AbsCanFactory.getInstance(app).saveCanfactoryConfig(config);
    }

    /**
     * Returns the views added through the window manager, as recorded by Robolectric's shadow.
     */
    private List<android.view.View> windows() {
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(WindowManager.class))).getViews();
    }
}
