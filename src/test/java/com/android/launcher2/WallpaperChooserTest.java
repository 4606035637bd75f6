/*
 * Checks two ways a wallpaper gets set: the receiver for a new user's initialisation, and the
 * chooser activity, which shows its list in an AlertDialog. Each result is read back from
 * WallpaperManager by drawable resource id. The test picks list position 3 and expects the
 * activity to finish once the dialog is dismissed.
 */
package com.android.launcher2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Looper;

import com.android.launchertheme.R;
import com.android.nwd.utils.MainUiNameParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WallpaperChooserTest {
    /** The chooser lists the wallpapers and sets the chosen one; a new user gets the first after the default. */
    @Test
    public void chooserAndNewUserSetAWallpaper() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WallpaperManager wm = WallpaperManager.getInstance(app);
        new UserInitializeReceiver().onReceive(app, new Intent("android.intent.action.USER_INITIALIZE"));
        assertTrue(wm.hasResourceWallpaper(R.drawable.wallpaper_3));

        MainUiNameParser.InitUiNameParer(app);
        WallpaperChooser chooser = Robolectric.buildActivity(WallpaperChooser.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Checked before the click, so the assertion after it shows that the click set this
        // wallpaper.
        assertFalse(wm.hasResourceWallpaper(R.drawable.wallpaper_6));
        dialog.getListView().performItemClick(null, 3, 0);
        assertTrue(wm.hasResourceWallpaper(R.drawable.wallpaper_6));
        dialog.dismiss();
        // Idling the main looper runs the work queued by the dismissal before the activity's
        // finishing state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(chooser.isFinishing());
    }
}
