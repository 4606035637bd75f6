/*
 * Builds a dialog that lists every drawable named in the two wallpaper string arrays, sets the
 * chosen one as the system wallpaper, and finishes the host activity once the dialog goes away.
 * Two parallel lists, filled in the same order, map a dialog position to its drawable id and to
 * its name.
 */
package com.android.launcher2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import com.android.launchertheme.R;
import com.android.utils.log.JLog;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Lists the wallpapers of R.array.wallpapers / extra_wallpapers and sets the chosen one.
 */
public class WallpaperChooserDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {
    private static final String TAG = "Launcher.WallpaperChooserDialogFragment";
    private static final JLog LOG = new JLog(TAG, true, Log.DEBUG);
    private final ArrayList<Integer> mImages = new ArrayList<Integer>();
    private final ArrayList<String> mNames = new ArrayList<String>();

    public static WallpaperChooserDialogFragment newInstance() {
        return new WallpaperChooserDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Resources res = getActivity().getResources();
        // Names are looked up as drawables in the package that owns the wallpaper array.
        final String packageName = res.getResourcePackageName(R.array.wallpapers);
        addWallpapers(res, packageName, R.array.wallpapers);
        addWallpapers(res, packageName, R.array.extra_wallpapers);
        return new AlertDialog.Builder(getActivity())
                .setItems(mNames.toArray(new String[0]), this).create();
    }

    private void addWallpapers(Resources res, String packageName, int list) {
        for (String name : res.getStringArray(list)) {
            int resId = res.getIdentifier(name, "drawable", packageName);
            // A name with no matching drawable (id 0) is left out of both lists, so dialog
            // positions stay aligned with mImages.
            if (resId != 0) {
                mImages.add(resId);
                mNames.add(name);
            }
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int position) {
        try {
            // position comes straight from the dialog items, which were built from mNames in the
            // same order.
            WallpaperManager.getInstance(getActivity()).setResource(mImages.get(position));
            LOG.print("set wallpaper " + mNames.get(position));
        } catch (IOException e) {
            LOG.print("set wallpaper failed " + e);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Dismissing ends the hosting activity whether or not a wallpaper was picked; the null
        // check covers a fragment that is already detached.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
