/*
 * Static helpers that launch activities and check which activity or package is in the foreground.
 * Each launch builds an explicit Intent with FLAG_ACTIVITY_NEW_TASK, so a non-Activity Context can
 * start it, and most methods log and return early when the context is null. Targets come from
 * three places: startApp reads package and class from the provider's initstack table by app id,
 * startNavi reads a package from the settings table, and the rest use fixed class names.
 * startCanApp and startOutApp first read the top task through getRunningTasks(1), so a screen that
 * is already in front is not launched again. The static logger is the only state kept between
 * calls.
 */
package com.fentavan.can.setting.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.text.TextUtils;

import com.android.utils.log.JLog;
import com.jaredrummler.android.processes.AndroidProcesses;
import com.jaredrummler.android.processes.models.AndroidAppProcess;
import com.fentavan.can.setting.manager.CarKeyEventManager;
import com.fentavan.can.setting.ui.MainActivity;
import com.fentavan.kernel.source.SettingTableKey;

import java.util.List;

public class AppStartHelper {

	/**
	 * Query parameter added to both table URIs as "notify=true".
	 */
	public static final String PARAMETER_NOTIFY = "notify";

	public static final String AUTHORITY = "com.fentavan.kernel.source.provider.contentprovider";
	public static final String STACK_TABLE_NAME = "stack";
	public static final String STACK_INIT_TABLE_NAME = "initstack";

	private static final JLog LOG = new JLog(AppStartHelper.class
			.getSimpleName(), true, 3);

	/**
	 * Column names and URIs of the provider's stack tables; within this class only INITSTACK_URI,
	 * APPID, CLASSNAME and PACKAGENAME are read.
	 */
	public static final class StackColumns implements BaseColumns {
		public static final Uri STACK_URI = Uri.parse("content://" + AUTHORITY
				+ "/" + STACK_TABLE_NAME + "?" + PARAMETER_NOTIFY + "=true");
		public static final Uri INITSTACK_URI = Uri.parse("content://"
				+ AUTHORITY + "/" + STACK_INIT_TABLE_NAME + "?"
				+ PARAMETER_NOTIFY + "=true");
		public static final String CLASSNAME = "classname";
		public static final String PACKAGENAME = "packagename";
		public static final String EVENT = "event";
		public static final String PRIORITY = "priority";
		public static final String SOURCE = "source";
		public static final String SOURCEPROPERTY = "sourceproperty";
		public static final String DEFAULT_SORT_ORDER = "_ID DESC";
		public static final String DEVICETYPE = "devicetype";
		public static final String APPID = "APPID";
		public static final String EXITMODE = "exitmode";
	}

	/**
	 * Starts the activity named by the packagename and classname columns of the initstack row
	 * whose APPID matches. The selection is built by concatenation, so appId 3 gives "APPID = 3".
	 * When no row matches, nothing is launched.
	 */
	public static void startApp(Context context, int appId) {

		Cursor cr = context.getContentResolver().query(
				StackColumns.INITSTACK_URI, null,
				StackColumns.APPID + " = " + appId, null, null);
		if (null != cr) {
			// Only the first matching row is used; further rows with the same APPID are ignored.
			if (cr.moveToFirst()) {
				String classnameString = cr
						.getString(cr
								.getColumnIndex(AppStartHelper.StackColumns.CLASSNAME));
				String packegenameString = cr
						.getString(cr
								.getColumnIndex(AppStartHelper.StackColumns.PACKAGENAME));

				Intent intent = new Intent();
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(0x00200000);
				// The component is set before the check, but startActivity runs only when both
				// strings are non-empty; an empty value is logged instead.
				intent.setClassName(packegenameString, classnameString);

				if (!("".equals(classnameString))
						&& !("".equals(packegenameString))) {
					context.startActivity(intent);
				} else {
					LOG.print("classnameString-->"
							+ " or packegenameString --> is empty");
				}
			}
			// Runs whether or not a row matched, so the cursor is closed on both paths.
			cr.close();
		}
	}

	/**
	 * Same as passing a null extra: no view flag is set and the launched Intent carries no
	 * "idkey".
	 */
	public static void startCanApp(Context context) {
		startCanApp(context, null);
	}

	/**
	 * start can main activity
	 * 
	 * @param context
	 */
	public static void startCanApp(Context context, String extra) {
		if (context == null) {
			LOG.print("startCanApp context is null ");
			return;
		}
		ActivityManager manager1 = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the most recent task is inspected. Its top activity's class decides between
		// launching the main activity and broadcasting to the one already shown.
		ComponentName cn = manager1.getRunningTasks(1).get(0).topActivity;
		String topActivityStr = cn.getClassName();
		// Launch path. If a MainActivity instance exists, the requested view is flagged on it
		// directly; otherwise the extra travels as "idkey" for the new instance. Only
		// "feature_tpms_settings" and "feature_version_settings" set a view flag, so another
		// non-empty extra is passed only when no instance exists.
		if (!"com.fentavan.can.setting.ui.MainActivity".equals(topActivityStr)) {
			Intent intent1 = new Intent();
			if (!TextUtils.isEmpty(extra)) {
				if (MainActivity.getInstance() != null) {
					if ("feature_tpms_settings".equals(extra)) {
						MainActivity.getInstance().setInTpmsView(true);
					} else if ("feature_version_settings".equals(extra)) {
						MainActivity.getInstance().setInVersionView(true);
					}	
				} else {
					intent1.putExtra("idkey", extra);
				}
			}
			intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent1.addFlags(0x00200000);
			intent1.setClassName(context,
					"com.fentavan.can.setting.ui.MainActivity");
			context.startActivity(intent1);
		} else {
			// Main activity already on top: the view flag is set first, then SWITCH_HEADER is
			// broadcast with the extra, which may be null, so the visible screen switches without
			// a new launch.
			if ("feature_tpms_settings".equals(extra)) {
				MainActivity.getInstance().setInTpmsView(true);
			} else if ("feature_version_settings".equals(extra)) {
				MainActivity.getInstance().setInVersionView(true);
			}	
			Intent intent2 = new Intent();
			intent2.setAction("com.fentavan.action.SWITCH_HEADER");
			intent2.putExtra("idkey", extra);
			context.sendBroadcast(intent2);
		}
	}

	/**
	 * Launches packageName/className unless that class is already the top activity; only class
	 * names are compared. Every exception, including one raised while reading running tasks, is
	 * caught and printed, so the caller never sees a failure.
	 */
	public static void startOutApp(Context context, String packageName,
			String className) {
		if (context == null) {
			LOG.print("startOutApp context is null ");
			return;
		}
		try {
			ActivityManager manager2 = (ActivityManager) context
					.getSystemService("activity");
			ComponentName cn = manager2.getRunningTasks(1).get(0).topActivity;
			String topActivityStr = cn.getClassName();
			if (!className.equals(topActivityStr)) {
				Intent intent = new Intent();
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(0x00200000);
				intent.setClassName(packageName, className);
				context.startActivity(intent);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * open navi
	 * 
	 * @param context
	 */
	public final static void startNavi(Context context) {
		Intent intent_navi;
		// The navigation package is read from the settings key "navigation_packagename". When it
		// is set and has a launch intent, that app is started. Otherwise an activity in the car
		// setting package opens with ref0="setNaviPath", and CLEAR_TASK replaces its existing
		// task.
		String packageName = SettingTableKey.getStringValue(context
				.getContentResolver(), "navigation_packagename");
		if (!TextUtils.isEmpty(packageName)
				&& (context.getPackageManager()
						.getLaunchIntentForPackage(packageName) != null)) {
			intent_navi = context.getPackageManager()
					.getLaunchIntentForPackage(packageName);
			// setFlags replaces any flags already on the launch intent from
			// getLaunchIntentForPackage.
			intent_navi
					.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		} else {
			intent_navi = new Intent();
			Bundle extras = new Bundle();
			extras.putString("ref0", "setNaviPath");
			intent_navi.putExtras(extras);
			intent_navi.setClassName("com.android.car.setting",
					"com.android.car.setting.home_horizontalActivity");
			intent_navi.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
		}
		context.startActivity(intent_navi);
	}

	/*
	 * start app in settings
	 */
	public static void startCarApp(Context context, String activityName) {
		if (context == null) {
			LOG.print("startCarApp context is null ");
			return;
		}
		try {
			// activityName is resolved inside the calling context's own package; a missing
			// activity throws inside the try and is only printed.
			Intent i = new Intent();
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
			i.addFlags(0x00200000);
			i.setClassName(context, activityName);
			context.startActivity(i);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Opens the factory activity in this package with providerKey under "providerKey_extra"; a
	 * null key is passed through unchanged. Launch failures are caught and printed.
	 */
	public static void startCanFactoryApp(Context context, String providerKey) {
		if (context == null) {
			LOG.print("startCarApp context is null ");
			return;
		}
		try {
			Intent i = new Intent();
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
			i.addFlags(0x00200000);
			i.setClassName(context,
					"com.fentavan.can.setting.ui.canfactory.CanFactoryActivity");
			i.putExtra("providerKey_extra", providerKey);
			context.startActivity(i);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/*
	 * send home key event (press, then release)
	 */
	public static void startHome(Context context) {
		if (context == null) {
			LOG.print("startCarApp context is null ");
			return;
		}
		// Sends code 50 to CarKeyEventManager twice, with last argument 1 and then 0, 100 ms
		// apart. The sleep blocks the calling thread, and an interrupt is ignored, so the second
		// event is still sent.
		CarKeyEventManager mCarKeyEventManager = CarKeyEventManager
				.getInstance(context);
		mCarKeyEventManager.handleKeyEvent((byte) 50, (byte) 0, (byte) 1);
		try {
			Thread.sleep(100);
		} catch (Exception e) {
		}
		mCarKeyEventManager.handleKeyEvent((byte) 50, (byte) 0, (byte) 0);
	}

	/**
	 * start screen lock app
	 * 
	 * @param context
	 */

	public static void startScreenApp(Context context) {
		if (context == null) {
			LOG.print("startScreen context is null ");
			return;
		}
		try {
			// The target is in another package; if it is not installed, the exception is caught
			// and printed.
			Intent i = new Intent();
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.addFlags(0x00200000);
			i.setClassName("com.fentavan.android.lock.screen.ui",
					"com.fentavan.android.lock.screen.ui.LockScreenActivity");
			context.startActivity(i);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * start system recent apps
	 * 
	 * @param context
	 */
	public static void startRecent(Context context) {
		if (context == null) {
			LOG.print("startScreen context is null ");
			return;
		}
		// Unlike the other launchers, this has no try block, so a startActivity failure reaches
		// the caller.
		Intent i = new Intent();
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.addFlags(0x00200000);
		i.setClassName("com.android.systemui",
				"com.android.systemui.recent.RecentsActivity");
		context.startActivity(i);
	}

	/**
	 * Starts FragmentActivity in this package with the fragment class name under "fragmentclass".
	 * setFlags leaves NEW_TASK as the only flag.
	 */
	public static void startCarApp4Fragment(Context context,
			String fragementClass) {
		if (context == null) {
			LOG.print("startCanApp context is null ");
			return;
		}
		Intent startAcIntent = new Intent();
		startAcIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startAcIntent.setClassName(context, "com.fentavan.can.setting.ui.FragmentActivity");
		Bundle b = new Bundle();
		b.putString("fragmentclass", fragementClass);
		startAcIntent.putExtras(b);
		context.startActivity(startAcIntent);

	}

	/**
	 * True only when the top activity of the most recent task has exactly this class name; an
	 * empty or null task list gives false.
	 */
	public static boolean isActivityOnTop(Context context, String activityNmae) {
		boolean isRunning = false;

		ActivityManager manager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> tasts = manager.getRunningTasks(1);
		if (tasts != null && tasts.size() > 0) {
			List<ActivityManager.RunningTaskInfo> tastInfos = manager.getRunningTasks(1);
			if (tastInfos != null && tastInfos.size() > 0) {
				ComponentName cn = tastInfos.get(0).topActivity;
				String topActivityStr = cn.getClassName();
				if (activityNmae.equals(topActivityStr)) {
					isRunning = true;
				}
			}
		}

		return isRunning;
	}

	/**
	 * Checks the foreground app processes reported by AndroidProcesses first. If none matches, it
	 * falls back to the top task's package name. Returns false if neither matches; the boxed
	 * result is never null.
	 */
	public static Boolean getTopPackgeName(Context context, String packgeName) {
		List<AndroidAppProcess> s = AndroidProcesses
				.getRunningForegroundApps(context);
		for (AndroidAppProcess appProcess : s) {
			if (appProcess.getPackageName().equals(packgeName)) {
				return true;
			}
		}
		ActivityManager manager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> tasts = manager.getRunningTasks(1);
		if (tasts != null && tasts.size() > 0) {
			ComponentName cn = tasts.get(0).topActivity;
			String topActivityStr = cn.getPackageName();
			if (packgeName.equals(topActivityStr)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 判断指定activity是否存在
	 * 
	 * @param context
	 * @param packageName
	 * @param className
	 * @return
	 */
	public static boolean isActivityExist(Context context,
			String packageName, String className) {
		boolean flag = true;
		Intent i = new Intent();
		i.setClassName(packageName, className);
		// resolveActivity with flags 0 gives null when no installed activity matches the explicit
		// component, so true means the component exists.
		if (context.getPackageManager().resolveActivity(i, 0) == null) {
			flag = false;
		}
		return flag;
	}

}
