/*
 * Drives the floating assistive-touch service and the suspension window through Robolectric's
 * shadow window manager. windows() lists the views attached through the window manager, and tap()
 * sends a down and up pair at (10, 10). The tests check that the button opens a menu whose buttons
 * broadcast key values, and that Bluetooth call broadcasts disable and re-enable the power button.
 * They also check that turning the service off while the menu is open removes every window, and
 * that the suspension window lists shortcuts from settings and opens an app grid.
 */
package com.fentavan.fushion.assistivetouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.android.launchertheme.R;
import com.android.nwd.utils.MainUiNameParser;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class AssistiveTouchTest {

    static List<View> windows(Context c) {
        ShadowWindowManagerImpl wm = Shadow.extract(c.getSystemService(Context.WINDOW_SERVICE));
        return wm.getViews();
    }

    /**
     * Both events share one timestamp and there is no move between them, so the view sees a tap.
     */
    static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    @Test
    public void floatingButtonOpensMenuWhoseButtonsSendKeysAndCallsDisablePower() {
        Application app = RuntimeEnvironment.getApplication();
        // The intent asks to open the window with style 0; startCommand delivers it after create.
        Robolectric.buildService(AssistivetTouchService.class, new Intent().putExtra("key_open", true)
                .putExtra(AssistiveSettings.KEY_WINDOW_STYLE, 0)).create().startCommand(0, 1);
        assertEquals(1, windows(app).size());
        // After tapping the floating button, the first window is the menu layout.
        tap(windows(app).get(0));
        View menu = windows(app).get(0);
        assertEquals(R.id.m_main_layout, menu.getId());

        // Clicking each button in turn and then long-clicking power gives seven key values: home
        // 20, back 18, volume up 14, volume down 15, power 2, volume control 89, and power long
        // press 0.
        int[] buttons = {R.id.m_home, R.id.m_back, R.id.m_vol_up, R.id.m_vol_down, R.id.m_power, R.id.m_vol_control};
        for (int id : buttons) {
            menu.findViewById(id).performClick();
        }
        menu.findViewById(R.id.m_power).performLongClick();
        List<Byte> keys = new ArrayList<>();
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            // Other broadcasts are skipped; the default of -1 would show up if a key broadcast
            // lacked its extra.
            if ("com.fentavan.action.ACTION_KEY_VALUE".equals(i.getAction())) keys.add(i.getByteExtra("extra_key_value", (byte) -1));
        }
        assertEquals("[20, 18, 14, 15, 2, 89, 0]", keys.toString());

        View power = menu.findViewById(R.id.m_power);
        // An incoming call disables the power button and an ended call enables it again; idle
        // delivers each broadcast.
        app.sendBroadcast(new Intent("com.bt.ACTION_BT_INCOMING_CALL"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(power.isEnabled());
        app.sendBroadcast(new Intent("com.bt.ACTION_BT_END_CALL"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(power.isEnabled());
    }

    @Test
    public void turningOffWhileMenuIsOpenTakesMenuOff() {
        Application app = RuntimeEnvironment.getApplication();
        // The service is created without a start command, so onStartCommand can be called directly
        // with chosen intents.
        AssistivetTouchService service = Robolectric.buildService(AssistivetTouchService.class).create().get();
        service.onStartCommand(new Intent().putExtra("key_open", true), 0, 1);
        tap(windows(app).get(0));
        // Turning off while the menu is open must remove the menu too, leaving no windows.
        service.onStartCommand(new Intent().putExtra("key_open", false), 0, 2);
        assertTrue(windows(app).isEmpty());
        service.onStartCommand(new Intent().putExtra("key_open", true), 0, 3);
        // Reopening shows the floating button again, 100 wide, and not the menu.
        assertEquals(100, windows(app).get(0).getLayoutParams().width);
    }

    /**
     * Returns the first attached window that contains the given id, or null when none does.
     */
    static View window(Context c, int id) {
        for (View v : windows(c)) {
            if (v.findViewById(id) != null) return v;
        }
        return null;
    }

    @Test
    public void suspensionWindowShowsDotShortcutsAndAppGridAndStartsShortcut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainUiNameParser.InitUiNameParer(app);
        // A fake launcher activity that the package manager resolves for the main/launcher intent.
        ResolveInfo maps = new ResolveInfo();
        maps.activityInfo = new ActivityInfo();
        maps.activityInfo.packageName = "com.example.maps";
        maps.activityInfo.name = "com.example.maps.Main";
        maps.activityInfo.applicationInfo = new ApplicationInfo();
        maps.nonLocalizedLabel = "Maps";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), maps);
        // The two settings are parallel comma lists of package and class names; their entries give
        // the two shortcut items counted below.
        Settings.System.putString(app.getContentResolver(), "Storage_application_package_name", "com.example.maps,jiajia");
        Settings.System.putString(app.getContentResolver(), "Store_the_name_of_the_class", "com.example.maps.Main,jiajia");
        Settings.System.putInt(app.getContentResolver(), SuspensionService.KEY_WHITE_WINDOW_STATE, 1);
        Robolectric.buildService(SuspensionService.class).create();
        tap(window(app, R.id.m_small_icon));
        ListView shortcuts = window(app, R.id.ll_listview).findViewById(R.id.lv_list);
        // The list fills after background work, so the loop polls for up to 250 × 20 ms = 5 s and
        // runs the main looper each time.
        for (int i = 0; i < 250 && shortcuts.getAdapter().getCount() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, shortcuts.getAdapter().getCount());
        // Item 0 starts the maps activity; after item 1 is clicked, the app grid window is found
        // and is not empty.
        shortcuts.performItemClick(null, 0, 0);
        assertEquals(maps.activityInfo.name, shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        shortcuts.performItemClick(null, 1, 0);
        GridView apps = window(app, R.id.ll_gridview).findViewById(R.id.gridView);
        assertTrue(apps.getAdapter().getCount() > 0);
    }
}
