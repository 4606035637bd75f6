/*
 * Supplies the background color for workspace cells. A single color read from system settings
 * overrides everything. When that color equals the default 0, a per-component map is consulted,
 * falling back to 0. The color and the map are static and shared by both getCellColor overloads.
 * The singleton instance owns the receiver that rereads the setting on a broadcast and redraws the
 * workspace passed to setWorkSpace.
 */
package com.android.nwd.utils;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.util.Log;

import com.android.launcher2.LauncherAppWidgetInfo;
import com.android.launcher2.ShortcutInfo;
import com.android.launcher2.Workspace;
import com.android.utils.log.JLog;

import java.util.HashMap;
import java.util.Map;

public class NwdColorUtils {
	private static final JLog LOG = new JLog("NwdColorUtils", true, Log.DEBUG);
	private static final String ACTION_CHANGE_CELL_COLOR = "com.fentavan.ACTION_CHANGE_CELL_COLOR";
	private static final String KEY_CELL_COLOR = "extra_cell_color";
	public static final int DEFAULT_CELL_COLOR = 0;
	private static final int COLOR_PURPLE = -10930254;
	private static final int COLOR_BLUE = -16033598;
	private static final int COLOR_SKY = -16742242;
	private static final int COLOR_GREEN = -15679439;
	private static final int COLOR_ORANGE = -227840;
	private static final int COLOR_DEEP_ORANGE = -2336978;
	private static final Map<ComponentName, Integer> mApp2Color = new HashMap<ComponentName, Integer>();
	/**
	 * Because 0 doubles as the "no override" marker, a setting of 0 (fully transparent as an ARGB
	 * int) cannot be forced as the uniform color; it switches to per-app colors instead.
	 */
	private static int unifyColor = DEFAULT_CELL_COLOR;
	private static NwdColorUtils instance;
	private Workspace mWorkSpace;

	private NwdColorUtils(Context context) {
		ContentResolver cr = context.getContentResolver();
		setUnifyColor(cr);
	}
	
	/**
	 * Creates the instance on first call only. Later calls ignore their context, so the initial
	 * color is read through whichever context arrived first.
	 */
	public static final NwdColorUtils getInstance(Context context) {
		if (instance == null) {
			instance = new NwdColorUtils(context);
		}
		return instance;
	}

	public void setWorkSpace(Workspace workSpace) {
		mWorkSpace = workSpace;
	}

	private void setUnifyColor(ContentResolver cr) {
		unifyColor = Settings.System.getInt(cr, KEY_CELL_COLOR, DEFAULT_CELL_COLOR);
		LOG.print("unifyColor = "+unifyColor);
	}

	/**
	 * A per-app color applies only when no uniform color is set. A null info or a component absent
	 * from the map yields 0.
	 */
	public static final int getCellColor(ShortcutInfo shortcutInfo) {
		if (unifyColor != DEFAULT_CELL_COLOR) {
			return unifyColor;
		}
		if (shortcutInfo != null && mApp2Color.containsKey(shortcutInfo.getComponentName())) {
			return mApp2Color.get(shortcutInfo.getComponentName());
		}
		return DEFAULT_CELL_COLOR;
	}

	public static final int getCellColor(LauncherAppWidgetInfo launcherAppWidgetInfo) {
		if (unifyColor != DEFAULT_CELL_COLOR) {
			return unifyColor;
		}
		if (launcherAppWidgetInfo != null && mApp2Color.containsKey(launcherAppWidgetInfo.getComponentName())) {
			return mApp2Color.get(launcherAppWidgetInfo.getComponentName());
		}
		return DEFAULT_CELL_COLOR;
	}

	/**
	 * Any registration error is swallowed. Pair each call with unregistReceiver on the same
	 * context so the receiver is not left registered.
	 */
	public final void registReceiver(Context context) {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ACTION_CHANGE_CELL_COLOR);
		try {
			context.registerReceiver(mCellColorChangeReceiver, intentFilter);
		} catch (Exception e) {
		}
	}

	/**
	 * Swallows the exception the platform throws when the receiver was never registered, so
	 * calling it without a prior registration has no effect.
	 */
	public final void unregistReceiver(Context context) {
		try {
			context.unregisterReceiver(mCellColorChangeReceiver);
		} catch (Exception e) {
		}
	}

	private BroadcastReceiver mCellColorChangeReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Only rereads the system setting and ignores any extra on the broadcast, so the
			// sender must write the setting before broadcasting.
			if (ACTION_CHANGE_CELL_COLOR.equals(intent.getAction())) {
				ContentResolver cr = context.getContentResolver();
				setUnifyColor(cr);
				// Invalidating forces a redraw so cells pick up the new color. Without
				// setWorkSpace, the stored color changes but visible cells keep the old one until
				// something else redraws them.
				if (mWorkSpace != null) {
					mWorkSpace.invalidate();
				}
			}
		}

	};
}
