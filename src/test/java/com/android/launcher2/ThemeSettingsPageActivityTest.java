/*
 * Drives the theme settings activity through both of its pages and checks what each control
 * writes: system settings, a system property and broadcasts. The row helper lays out one page's
 * list so that its rows exist as child views. The broadcast helper returns the newest broadcast
 * with a given action. The test toggles rows on the first page, switches pages through the left
 * list, works the second page's rows, then presses back.
 */
package com.android.launcher2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemProperties;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.android.launchertheme.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ThemeSettingsPageActivityTest {
    /**
     * Idles the main looper first so that pending list updates run. It then measures and lays out
     * the page's ListView at 800 by 600, because a ListView only creates row views during layout.
     * page indexes the right container's children and row indexes the visible rows.
     */
    private static ViewGroup row(ViewGroup right, int page, int row) {
        shadowOf(Looper.getMainLooper()).idle();
        ListView lv = (ListView) right.getChildAt(page);
        lv.measure(800, 600);
        lv.layout(0, 0, 800, 600);
        return (ViewGroup) lv.getChildAt(row);
    }

    /**
     * Walks the recorded broadcasts from newest to oldest, so a control that sent the same action
     * more than once yields its latest intent. It fails the test when no broadcast with that
     * action was sent.
     */
    private static Intent last(Application app, String action) {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (action.equals(sent.get(i).getAction())) return sent.get(i);
        }
        throw new AssertionError("not sent: " + action);
    }

    /** Both settings pages write their settings and send their broadcasts; back sends the key. */
    @Test
    public void settingsPagesWriteSettingsAndBroadcast() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity a = Robolectric.buildActivity(ThemeSettingsPageActivity.class).setup().get();
        ViewGroup right = a.findViewById(R.id.right);

        ((CheckBox) row(right, 0, 0).findViewById(R.id.check3)).setChecked(true);
        assertEquals(1, Settings.System.getInt(app.getContentResolver(), "set_default_desktopItemIconNew"));
        assertEquals("com.android.launcher2", SystemProperties.get("persist.nwd.launcher.default"));
        ((CheckBox) row(right, 0, 1).findViewById(R.id.check3)).setChecked(true);
        assertEquals(1, last(app, "com.fentavan.ACTION_STARTUI_APPPLICATION").getIntExtra("startup_application", -1));

        // The left list gets its own layout so that its child at index 1 exists to be clicked;
        // that click switches to the second page, whose title is checked next.
        ListView left = a.findViewById(R.id.left);
        left.measure(300, 600);
        left.layout(0, 0, 300, 600);
        left.getChildAt(1).performClick();
        assertEquals("插件设置", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        ((CheckBox) row(right, 1, 0).findViewById(R.id.check3)).setChecked(true);
        assertEquals(1, last(app, "com.fentavan.ACTION_AUTO_MATICSPEED").getIntExtra("automaticSpeed", -1));
        // One press of the add button leaves the speed compensation setting at 1.
        row(right, 1, 1).findViewById(R.id.iv_element_add).performClick();
        assertEquals(1, Settings.System.getInt(app.getContentResolver(), "key_Speed_Compensation"));
        ((CheckBox) row(right, 1, 2).findViewById(R.id.check3)).setChecked(true);
        assertEquals(1, Settings.System.getInt(app.getContentResolver(), "key_day_night_switch"));

        a.findViewById(R.id.bt_back).performClick();
        // The byte extra is read with 0 as the fallback, so a broadcast without the extra fails
        // the check.
        assertEquals(18, last(app, "com.fentavan.action.ACTION_KEY_VALUE").getByteExtra("extra_key_value", (byte) 0));
    }
}
