/*
 * Checks the float menu that creating CanService puts on screen, and the air-condition popup. A
 * dynamic proxy stands in for the common UI callback and records the name of each method called on
 * it. The test clicks menu items found by their view tags and checks the recorded order. It then
 * opens the popup with a broadcast and closes it with a tap, counting the windows the window
 * manager holds after each step. Each action is followed by draining the main looper so that work
 * it queued has run before the next check.
 */
package com.fentavan.can.setting.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.fentavan.can.setting.service.CanService;
import com.fentavan.can.setting.ui.common.callback.CommonUiOperationCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** The CAN float menu (common car's menu XML) and its 360/DVR operations; the air-condition popup. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class CanUiOperationManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void floatMenu360DvrAndAirConditionPopup() {
        // Creating the service is what adds the float menu, so the window count right after this
        // is one.
        ServiceController<CanService> service = Robolectric.buildService(CanService.class).create();
        List<String> operations = new ArrayList<>();
        // The proxy handler appends the called method's name for every call, whatever the method
        // is. The list therefore records the order in which the manager dispatched the clicks.
        CanUiOperationManager.getInstance(app).setCommonUiCallback((CommonUiOperationCallback) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {CommonUiOperationCallback.class},
                (p, m, a) -> operations.add(m.getName())));
        assertEquals(1, windows().size());
        // The same view gets a click and then a long click, and the two must record as two
        // different callback methods.
        View camera = item("feature_360_camera");
        camera.performClick();
        idle();
        camera.performLongClick();
        idle();
        item("feature_dvr_setting").performClick();
        idle();
        assertEquals("[on360InfoKeyPress, on360InfoKeyLongClick, onDvrKeyPress]", operations.toString());

        // The popup's showing state is read from the air manager singleton, which the broadcast
        // below acts on.
        CanAirManager air = CanAirManager.getInstance(app);
        // The shortcut broadcast adds the popup as a second window on top of the float menu.
        app.sendBroadcast(new Intent("com.fentavan.can.action_send_air_shortcut_key"));
        idle();
        assertTrue(air.isFullScreenAcShowing());
        assertEquals(2, windows().size());
        windows().get(1).performClick(); // a tap closes the popup
        assertFalse(air.isFullScreenAcShowing());
        assertEquals(1, windows().size());
        // Destroying the service ends the test so the next test does not start with its windows
        // and receivers still in place.
        service.destroy();
    }

    /**
     * Searches every added window for a view tagged with the given id key and returns the first
     * match. The final get() throws if no window holds that tag.
     */
    private View item(String idKey) {
        return windows().stream().map(w -> (View) w.findViewWithTag(idKey)).filter(Objects::nonNull).findFirst().get();
    }

    /**
     * Returns the views added through WindowManager as recorded by Robolectric's shadow, in the
     * order they were added. Index 0 is therefore the float menu and index 1 the popup.
     */
    private List<View> windows() {
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(WindowManager.class))).getViews();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
