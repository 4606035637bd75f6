/*
 * On broadcast, resolves drawable names from two string arrays into resource IDs. It sets as
 * wallpaper the first collected ID, after index 0, that the WallpaperManager does not report as
 * the current resource wallpaper.
 */
package com.android.launcher2;

import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.android.launchertheme.R;

import java.io.IOException;
import java.util.ArrayList;

public class UserInitializeReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		final Resources res = context.getResources();
		// This package name lets getIdentifier resolve the array's drawable names.
		final String packageName = res.getResourcePackageName(R.array.wallpapers);
		final ArrayList<Integer> wallpaperResIds = new ArrayList<Integer>();
		addWallpapers(res, packageName, R.array.wallpapers, wallpaperResIds);
		addWallpapers(res, packageName, R.array.extra_wallpapers, wallpaperResIds);

		final WallpaperManager wallpaperManager = (WallpaperManager) context.getSystemService(
				Context.WALLPAPER_SERVICE);
		// Starts at 1, so the first collected wallpaper is never chosen. For example, with IDs [a,
		// b, c] and b already set, c is applied.
		for (int index = 1; index < wallpaperResIds.size(); ++index) {
			int resId = wallpaperResIds.get(index);
			if (!wallpaperManager.hasResourceWallpaper(resId)) {
				try {
					wallpaperManager.setResource(resId);
				} catch (IOException e) {
				}
				// Stops after the first attempt, even when setResource throws.
				break;
			}
		}
	}

	private void addWallpapers(Resources res, String packageName, int list,
			ArrayList<Integer> wallpaperResIds) {
		final String[] extras = res.getStringArray(list);
		for (String extra : extras) {
			// Names with no matching drawable return 0 and are dropped, so indexes count only
			// resolved entries.
			int res_ = res.getIdentifier(extra, "drawable", packageName);
			if (res_ != 0) {
				wallpaperResIds.add(res_);
			}
		}
	}
}
