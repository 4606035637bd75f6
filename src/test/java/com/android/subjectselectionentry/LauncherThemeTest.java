/*
 * Runs the theme picker end to end. It shows a grid of twelve themes, and confirming a choice
 * writes the theme name to a system setting and to a file under the internal path. It then sends
 * broadcasts, schedules an alarm that starts the launcher and kills the current process. The
 * internal path property is pointed at a temporary folder so the file can be read back, and the
 * setting starts at "one" so the pick is a change.
 */
package com.android.subjectselectionentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.os.SystemProperties;
import android.provider.Settings;

import com.android.launchertheme.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LauncherThemeTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The chosen theme is written to the setting and the style file, announced, and the launcher restarted. */
    @Test
    public void choosingAThemeWritesItAndRestartsTheLauncher() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SystemProperties.set("ro.nwd.internal.path", tmp.getRoot().getPath());
        Settings.System.putString(app.getContentResolver(), "launcher_style_two", "one");
        LauncherTheme t = Robolectric.buildActivity(LauncherTheme.class).setup().get();
        t.onWindowFocusChanged(true);
        AutoGridView grid = t.findViewById(R.id.gv_gview);
        assertEquals(12, grid.getAdapter().getCount());
        // Position 11 is the last of the 12 items, which the setting and the file then hold as
        // "twelve".
        grid.performItemClick(null, 11, 0);
        t.findViewById(R.id.bt_confirm).performClick();
        // Advances the main looper clock by one second, so work the confirm button posts with a
        // delay has run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("twelve", Settings.System.getString(app.getContentResolver(), "launcher_style_two"));
        assertEquals("twelve", Files.readAllLines(new File(tmp.getRoot(), "launcher_style_two").toPath()).get(0));
        List<String> sent = new ArrayList<>();
        for (Intent i : shadowOf(app).getBroadcastIntents()) sent.add(i.getAction());
        assertTrue(sent.toString(), sent.contains("com.fentavan.action.ACTION_THEME_TIP"));
        // sent lists the actions in the same order as the recorded intents, so lastIndexOf gives
        // the index of the newest key broadcast; its byte extra must be 20.
        assertEquals(20, shadowOf(app).getBroadcastIntents().get(sent.lastIndexOf("com.fentavan.action.ACTION_KEY_VALUE"))
                .getByteExtra("extra_key_value", (byte) 0));
        AlarmManager am = app.getSystemService(AlarmManager.class);
        // The restart is carried by the PendingIntent of the next scheduled alarm, and its saved
        // intent names the launcher activity.
        Intent restart = shadowOf(shadowOf(am).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals("com.android.launcher2.Launcher", restart.getComponent().getClassName());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
