/*
 * Hosts the wallpaper picker, choosing its layout by the launcher UI style. It shows
 * WallpaperChooserDialogFragment only when that layout does not already contain the chooser
 * fragment.
 */
package com.android.launcher2;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.android.launchertheme.R;
import com.android.nwd.utils.MainUiNameParser;
import com.android.utils.log.JLog;

/**
 * Activity for choosing a wallpaper.
 */
public class WallpaperChooser extends Activity {
    private static final String TAG = "Launcher.WallpaperChooser";
    private static final JLog LOG = new JLog(TAG, true, Log.DEBUG);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(MainUiNameParser.getResIDByLauncherUiStyle(R.layout.wallpaper_chooser_base,
				"wallpaper_chooser_base", "layout"));
		LOG.print("onCreate");
        // Only a layout variant lacking the embedded fragment gets the dialog, shown under the tag
        // "dialog".
        if (getFragmentManager().findFragmentById(R.id.wallpaper_chooser_fragment) == null) {
            WallpaperChooserDialogFragment.newInstance().show(getFragmentManager(), "dialog");
        }
    }
}
