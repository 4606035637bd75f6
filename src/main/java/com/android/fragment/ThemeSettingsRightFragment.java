/*
 * Shows a list of checkbox toggles for desktop settings in the right-hand pane. onCreate keeps
 * only the static rows whose visibility column is "1" and restores each row's checked state,
 * either from the settings table or, for the default-desktop row, from a system property. Toggling
 * a checkbox stores the new state in the row and then acts on it. The default-desktop row writes
 * the table and the property and calls setDefaultHome, while every other row sends a broadcast
 * with 1 or 0. setDefaultHome registers a preferred home activity and then repeats the change
 * through reflected PackageManager methods.
 */
package com.android.fragment;

import android.app.Fragment;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.SystemProperties;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.launchertheme.R;
import com.fentavan.kernel.source.SettingTableKey;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ThemeSettingsRightFragment extends Fragment {
	private static final String TAG = "RightFragment";

	public static final String defLauncherPkgName = "com.android.launcher";
	/**
	 * Each row holds a label, "1" if the row is listed, a key that doubles as the checkbox tag, a
	 * settings-table key for the initial value, and the current state "1" or "0". Only the first
	 * and fourth rows have "1" in the second column. The array is static, so writes to column 4
	 * persist across instances.
	 */
	private static String[][] listItem = {

			{ "设置默认桌面", "1", "set_default_desktop",
					"set_default_desktopItemIconNew", "0" },
			{ "桌面全屏", "0", "desktop_full_screen",
					"desktop_full_screenItemIconNew", "0" },
			{ "桌面透明状态栏", "0", "desktop_transparent_status_bar",
					"desktop_transparent_status_barItemIconNew", "0" },
			{ "桌面是否自动启动屏保", "1",
					"desktop_automatic_startup_application",
					"desktop_automatic_startup_applicationItemIconNew", "0" }, };

	/**
	 * Holds references to the rows of listItem rather than copies, so state written through this
	 * list also changes listItem.
	 */
	private List<String[]> listItemls = new ArrayList<String[]>();

	private Context mContext;

	public static final String ACTION_STARTUI_APPPLICATION = "com.fentavan.ACTION_STARTUI_APPPLICATION";
	public static final String ACTION_STATUS_BAR_IS_IMMERSION = "com.fentavan.ACTION_STATUS_BAR_IS_IMMERSION";
	private static final String ACTION_STATUS_BAR_IS_TRANSPARENT = "com.fentavan.ACTION_STATUS_BAR_IS_TRANSPARENT";

	CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
			String tag = (String) arg0.getTag();
			for (String[] item : listItemls) {
				if (item[2].equals(tag)) {
					// Storing the state in the row lets getView restore the correct checkbox when
					// the list scrolls and reuses views.
					item[4] = arg1 ? "1" : "0";
				}
			}
			if (arg1) {
				if (tag.equals("set_default_desktop")) {
					// Checking writes 1 under the row's icon key, sets the default-launcher
					// property to com.android.launcher2, and then makes that package's launcher
					// the home activity.
					SettingTableKey.writeDataToTable(
							mContext.getContentResolver(),
							"set_default_desktopItemIconNew", 1);
					{
						SystemProperties.set("persist.nwd.launcher.default",
								"com.android.launcher2");
						setDefaultHome(mContext, "com.android.launcher2",
								"com.android.launcher2.Launcher");
					}

				} else if (tag.equals("desktop_full_screen")) {
					// The immersion extra tells the receiver the new state: 1 here, 0 in the
					// unchecked branch.
					Intent i = new Intent(ACTION_STATUS_BAR_IS_IMMERSION);
					i.putExtra("immersion", 1);
					mContext.sendBroadcast(i);

				} else if (tag.equals("desktop_transparent_status_bar")) {
					Intent i = new Intent(ACTION_STATUS_BAR_IS_TRANSPARENT);
					i.putExtra("transparent_status_bar", 1);
					mContext.sendBroadcast(i);

				} else if (tag
						.equals("desktop_automatic_startup_application")) {
					Intent i = new Intent(ACTION_STARTUI_APPPLICATION);
					i.putExtra("startup_application", 1);
					mContext.sendBroadcast(i);
				}

			} else {

				// Mirrors the checked branch with value 0 and restores the com.android.launcher
				// package. The class name still names com.android.launcher2.Launcher, so
				// setDefaultHome picks a home activity of that package, as described there.
				if (tag.equals("set_default_desktop")) {
					SettingTableKey.writeDataToTable(
							mContext.getContentResolver(),
							"set_default_desktopItemIconNew", 0);
					{
						SystemProperties.set("persist.nwd.launcher.default",
								"com.android.launcher");
						setDefaultHome(mContext, "com.android.launcher", "com.android.launcher2.Launcher");
					}

				} else if (tag.equals("desktop_full_screen")) {
					Intent i = new Intent(ACTION_STATUS_BAR_IS_IMMERSION);
					i.putExtra("immersion", 0);
					mContext.sendBroadcast(i);

				} else if (tag.equals("desktop_transparent_status_bar")) {
					Intent i = new Intent(ACTION_STATUS_BAR_IS_TRANSPARENT);
					i.putExtra("transparent_status_bar", 0);
					mContext.sendBroadcast(i);

				} else if (tag
						.equals("desktop_automatic_startup_application")) {
					Intent i = new Intent(ACTION_STARTUI_APPPLICATION);
					i.putExtra("startup_application", 0);
					mContext.sendBroadcast(i);
				}
			}
		}
	};

	/**
	 * 通过广播请求设置系统属性，并提示当前桌面
	 * 
	 * @param context
	 */
	public void setSystemProp(Context context, String propName, String propValue,
			String desktopName) {
		// Sends the property name and value as extras and shows the chosen desktop name in a long
		// toast.
		Intent i = new Intent("com.fentavan.action.ACTION_SET_SYSTEM_PROP");
		i.putExtra("extra_prop_name", propName);
		i.putExtra("extra_prop_value", propValue);
		Toast.makeText(context, "当前设置桌面为：" + desktopName, Toast.LENGTH_LONG)
				.show();
		context.sendBroadcast(i);
	}

	/**
	 * 将指定包中的桌面 Activity 设置为默认桌面
	 * 
	 * @param context
	 */
	public static void setDefaultHome(Context context, String pkgName,
			String className) {

		try {

			// Every resolved home activity goes into set, which addPreferredActivity receives as
			// the list of alternatives.
			ComponentName[] set = null;

			PackageManager pm = context.getPackageManager();

			Intent intent = new Intent();
			intent.addCategory("android.intent.category.HOME");
			intent.setAction(Intent.ACTION_MAIN);

			List<ResolveInfo> homeActivities = pm.queryIntentActivities(intent,
					0);

			// Returning here exits before any preference is cleared or changed.
			if (homeActivities == null) {
				Log.d(TAG, "setDefaultHome homeActivities == null ");
				return;
			}

			int homeSize = homeActivities.size();

			set = new ComponentName[homeSize];

			// Kept only if no home activity of pkgName is resolved. Otherwise it is replaced by
			// that entry's match value.
			int indexMatch = 1048576;

			String currentDefaultHome = className;

			// For entries of pkgName, the candidate either already equals the entry's name or is
			// switched to it. It therefore ends as the last home activity of pkgName in query
			// order, or stays className if there is none. For example, with [A, B] from pkgName
			// and className A, the result is B.
			for (int i = 0; i < homeSize; i++) {
				ResolveInfo info = homeActivities.get(i);
				Log.d(TAG, "info pkgName=" + info.activityInfo.packageName
						+ ", clsName=" + info.activityInfo.name);
				set[i] = new ComponentName(info.activityInfo.packageName,
						info.activityInfo.name);
				if (currentDefaultHome.equals(info.activityInfo.name)
						&& pkgName.equals(info.activityInfo.packageName)) {
					indexMatch = info.match;
				} else if (pkgName.equals(info.activityInfo.packageName)) {
					currentDefaultHome = info.activityInfo.name;
					indexMatch = info.match;
				}
			}

			try {
				// Always clears the preferences of com.android.launcher, whatever pkgName is. A
				// failure is only logged, and registration goes on.
				pm.clearPackagePreferredActivities("com.android.launcher");
			} catch (Throwable e) {
				Log.d(TAG, "setDefaultHome clearPackagePreferredActivities error="
						+ e);
				e.printStackTrace();
			}

			ComponentName cp = new ComponentName(pkgName, currentDefaultHome);

			IntentFilter ittf = new IntentFilter();

			ittf.addAction(Intent.ACTION_MAIN);
			ittf.addCategory(Intent.CATEGORY_HOME);
			ittf.addCategory(Intent.CATEGORY_DEFAULT);

			// Registers cp as the preferred match for MAIN plus HOME plus DEFAULT intents,
			// offering every resolved home activity as an alternative.
			pm.addPreferredActivity(ittf, indexMatch, set, cp);

			Log.d(TAG, String.format(
					"setDefaultHome  pkgName=%s, clsName=%s", pkgName,
					currentDefaultHome));

			// Repeats the choice through reflected PackageManager methods. Any error there is
			// logged inside the callee.
			setDefaultLauncherApp(context, cp);

		} catch (Throwable e) {
			Log.d(TAG, "setDefaultHome error=" + e);
			e.printStackTrace();
		}

	}

	private static void setDefaultLauncherApp(Context context,
			ComponentName componentName) {
		try {

			PackageManager pManager = context.getPackageManager();

			{
				// Looks up methods by name only on the runtime class, so when there are overloads
				// the last one with that name is kept.
				Method[] method = pManager.getClass().getDeclaredMethods();
				Method mReplace = null;
				Method mGetHome = null;
				for (int i = 0; i < method.length; i++) {
					if (method[i].getName().equals("replacePreferredActivity")) {
						mReplace = method[i];
					}
					if (method[i].getName().equals("getHomeActivities")) {
						mGetHome = method[i];
					}
				}

				// If either method is absent, this throws a NullPointerException, which the outer
				// Throwable catch logs.
				mReplace.setAccessible(true);

				mGetHome.setAccessible(true);

				IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
				filter.addCategory(Intent.CATEGORY_HOME);
				filter.addCategory(Intent.CATEGORY_DEFAULT);

				List<ComponentName> components = new ArrayList<ComponentName>();
				List<ResolveInfo> map = new ArrayList<ResolveInfo>();

				try {
					// getHomeActivities fills the given list with the resolved home activities,
					// and each one is turned into a ComponentName.
					mGetHome.invoke(pManager, map);
					for (ResolveInfo resolveInfo : map) {
						final ActivityInfo activityInfo = resolveInfo.activityInfo;
						final ComponentName cName = new ComponentName(
								activityInfo.packageName, activityInfo.name);
						components.add(cName);
					}
					// Replaces the preferred HOME activity with componentName, passing every home
					// component as the alternatives and 1048576 as the match value.
					mReplace.invoke(pManager, filter, 1048576,
							components.toArray(new ComponentName[] {}),
							componentName);
					Log.d(TAG, String.format(
							"setDefaultLauncherApp componentName=%s",
							componentName));
				} catch (IllegalAccessException e) {
					Log.d(TAG, "setDefaultLauncherApp error=" + e);
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					Log.d(TAG, "setDefaultLauncherApp error=" + e);
					e.printStackTrace();
				}

			}
		} catch (SecurityException e) {
			Log.d(TAG, "setDefaultLauncherApp error=" + e);
			e.printStackTrace();
		} catch (Throwable e) {
			Log.d(TAG, "setDefaultLauncherApp error=" + e);
			e.printStackTrace();
		}
	}

	private ListView mListView;

	private BaseAdapter mListAdapter = new BaseAdapter() {
		@Override
		public int getCount() {
			return listItemls.size();
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(int iPosition, View view, ViewGroup arg2) {
			ViewHolder holder = null;
			// A newly inflated row stores its views in a ViewHolder on the row's tag, so reused
			// rows skip the findViewById lookups.
			if (view == null) {
				holder = new ViewHolder();
				view = LayoutInflater.from(mContext).inflate(
						R.layout.themesettingsright_item, null);
				holder.tv_Title = (TextView) view.findViewById(R.id.tv_content);
				holder.ck_box = (CheckBox) view.findViewById(R.id.check3);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}
			holder.tv_Title.setText(listItemls.get(iPosition)[0]);
			// The listener is removed before setChecked so that binding a reused row does not run
			// the toggle actions. It is attached again afterwards.
			holder.ck_box.setOnCheckedChangeListener(null);
			holder.ck_box.setTag(listItemls.get(iPosition)[2]);
			if (listItemls.get(iPosition)[4].equals("1"))
				holder.ck_box.setChecked(true);
			else
				holder.ck_box.setChecked(false);
			holder.ck_box.setOnCheckedChangeListener(mOnCheckedChangeListener);
			return view;
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = getActivity();
		// Only rows whose second column is "1" are listed, in the same order as in the table.
		for (int i = 0; i < listItem.length; ++i) {
			if (listItem[i][1].equals("1")) {
				int z = 0;
				// Reads the int stored under the row's settings key, defaulting to 0.
				z = SettingTableKey.getIntValue(mContext.getContentResolver(),
						listItem[i][3], 0);
				// For the default-desktop row the system property overrides the table: the row is
				// 1 only when the property equals com.android.launcher2.
				if (listItem[i][2].equals("set_default_desktop")) {
					if (SystemProperties.get("persist.nwd.launcher.default")
							.equals("com.android.launcher2")) {
						z = 1;
					} 
					else{
						z = 0;
					}
				}
				// Writes into the static row, so later instances and the adapter see this state.
				listItem[i][4] = String.valueOf(z);
				listItemls.add(listItem[i]);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.themesettingsright_layout,
				container, false);
		mListView = (ListView) view.findViewById(R.id.lv);
		mListView.setAdapter(mListAdapter);
		return view;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Caches a row's title view and checkbox so that getView can rebind reused views.
	 */
	private static class ViewHolder {
		TextView tv_Title;
		CheckBox ck_box;
	}

	private void updateUIContent() {
	}

}
