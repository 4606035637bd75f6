/*
 * Keeps floating menu state in a private SharedPreferences file and builds the list of shortcut
 * apps the menu shows. The open flag and hide time are also written to the shared settings table
 * as strings; the last position stays only in preferences. loadFloatMenuItemsFromResource parses
 * the header XML chosen by AbsCanFactory, keeps entries marked both app and shortcut, then removes
 * hidden ids and sometimes the air control entry. The one instance keeps the first Context it was
 * given until release clears it.
 */
package com.fentavan.can.setting.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Xml;

import com.fentavan.can.setting.R;
import com.fentavan.can.setting.abs.AbsCanFactory;
import com.fentavan.can.setting.define.CanApp;
import com.fentavan.can.setting.ui.cansetting.Header;
import com.fentavan.kernel.source.SettingTableKey;

import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class CanFloatMenuUtils {

	private static final String F_NAME = "can_float_menu_settings.xml";
	private static CanFloatMenuUtils instance;
	private SharedPreferences sh;
	private static final String KEY_OPEN = "is_open";
	private static final String KEY_LAST_X = "last_x";
	private static final String KEY_LAST_Y = "last_y";
	public static final String KEY_OPEN_STATE = "key_white_window_state";
	public static final String KEY_WINDOW_HIDE_TIME = "key_white_window_hide_time";
	private Context mContext;

	private CanFloatMenuUtils(Context ctx) {
		sh = ctx.getSharedPreferences(F_NAME, Context.MODE_PRIVATE);
		this.mContext = ctx;
	}

	/**
	 * Created on the first call; a Context passed on later calls is ignored until release resets
	 * the instance.
	 */
	public static CanFloatMenuUtils getInstance(Context ctx) {
		if (instance == null) {
			instance = new CanFloatMenuUtils(ctx);
		}
		return instance;
	}

	public void setOpen(boolean open) {
		// commit writes synchronously; the table then receives "1" for open or "0" for closed.
		sh.edit().putBoolean(KEY_OPEN, open).commit();
		String value = "0";
		if (open) {
			value = "1";
		}
		SettingTableKey.writeDataToTable(mContext.getContentResolver(), KEY_OPEN_STATE,
				value);
	}

	public boolean isOpen() {
		return sh.getBoolean(KEY_OPEN, false);
	}

	public void saveLastPosition(int x, int y) {
		// apply saves asynchronously, so a rapid getLastPosition in the same process still sees
		// the new values from memory.
		sh.edit().putInt(KEY_LAST_X, x).putInt(KEY_LAST_Y, y).apply();
	}

	public Point getLastPosition(int defX, int defY) {
		int x = sh.getInt(KEY_LAST_X, defX);
		int y = sh.getInt(KEY_LAST_Y, defY);
		return new Point(x, y);
	}

	/**
	 * Clears the static reference so the next getInstance builds a new object; this object's
	 * preferences field is null afterwards, so callers must not keep using it.
	 */
	public void release() {
		sh = null;
		instance = null;
	}

	public void setWindowHideTime(int time) {
		sh.edit().putInt(KEY_WINDOW_HIDE_TIME, time).apply();
		SettingTableKey.writeDataToTable(mContext.getContentResolver(), KEY_WINDOW_HIDE_TIME,
				time + "");
	}

	public int getWindowHideTime() {
		// Returns -1 when no hide time was ever saved.
		return sh.getInt(KEY_WINDOW_HIDE_TIME, -1);
	}

	/**
	 * 加载悬浮窗的app数据源
	 * 
	 * @return
	 */
	public List<CanApp> loadFloatMenuItemsFromResource() {
		final List<CanApp> allMenuItems = new ArrayList<CanApp>();
		List<CanApp> canAppDates = new ArrayList<CanApp>();
		final String TAG_HEADER = "header";
		allMenuItems.clear();
		try {
			XmlPullParser xml;
			// The XML resource id comes from the current factory, so the menu contents depend on
			// which factory getInstance returns.
			xml = this.mContext.getResources().getXml(
					AbsCanFactory.getInstance(mContext)
							.createCanMenusResourceId4Ui());
			final AttributeSet attrs = Xml.asAttributeSet(xml);
			int type;
			while ((type = xml.next()) != XmlPullParser.END_DOCUMENT) {
				if (type != XmlPullParser.START_TAG) {
					continue;
				}
				final String tag = xml.getName();
				if (!TAG_HEADER.equals(tag)) {
					continue;
				}
				final Header header = new Header();
				TypedArray ta = this.mContext.getResources()
						.obtainAttributes(attrs, R.styleable.Header);
				// Attributes are read by index 0 to 7, in the order of R.styleable.Header;
				// reordering that styleable changes which field each index fills.
				header.idKey = ta.getString(0);
				header.viewClass = ta
						.getString(1);
				header.titleRef = ta.getResourceId(2,
						0);
				header.iconRef = ta.getResourceId(3, 0);
				header.isApp = ta.getBoolean(4, false);
				header.enable = ta.getBoolean(5, true);
				header.isShortCut = ta.getBoolean(
						6, false);
				header.shortCutIconRef = ta.getResourceId(
						7, 0);
				ta.recycle();

				// Only entries with both isShortCut and isApp set become menu items.
				if (!header.isShortCut || !header.isApp) {// 如果不显示快捷方式,
					continue;
				}
				CanApp mCanApp = new CanApp(header.idKey, header.iconRef,
						header.titleRef, true, true);
				if (!TextUtils.isEmpty(header.viewClass)) {
					// The class is loaded and instantiated only to test whether it is an Activity;
					// otherwise isFragment keeps the value set by the constructor. Failing to load
					// or create it throws, so the method returns canAppDates, which is still empty
					// at this point.
					Class<?> cls = Class
							.forName(header.viewClass);
					Object obj = cls.newInstance();
					mCanApp.setCls(cls);
					if (obj instanceof Activity) {
						mCanApp.isFragment = false;
					}
				}

				mCanApp.setAppClass(header.viewClass);
				mCanApp.setShortCutIconRes(header.shortCutIconRef);
				allMenuItems.add(mCanApp);
				continue;
			}

			String hideIdKey = "";
			List<String> idkeys = new ArrayList<String>();

			// The hidden ids are cached as a comma-separated string. On the first run the factory
			// ids are prepended in reverse and "feature_version_settings" is appended, so [a, b]
			// becomes "b,a,feature_version_settings". Later runs split that string and skip the
			// version entry, so it never removes an item.
			if (TextUtils.isEmpty(CanConfigUtil.getHideHeadKey(mContext))) {
				idkeys = AbsCanFactory.getInstance(mContext)
						.getNotVisableHeaderIdKeys();
				if (idkeys != null) {
					for (int i = 0; i < idkeys.size(); i++) {
						hideIdKey = idkeys.get(i) + "," + hideIdKey;
					}
					hideIdKey = hideIdKey + "feature_version_settings";
				}
				CanConfigUtil.setHideHeadKey(mContext, hideIdKey);
			} else {
				String[] idkeyTemps = CanConfigUtil.getHideHeadKey(
						mContext).split(",");
				for (String str : idkeyTemps) {
					if (str.equals("feature_version_settings")) {
						continue;
					}
					idkeys.add(str);
				}
			}

			if (allMenuItems != null && allMenuItems.size() > 0 && idkeys != null) {
				List<CanApp> removeList = new ArrayList<CanApp>();
				int lenApp = allMenuItems.size();
				// Matches are collected first and removed together, so allMenuItems is not changed
				// while being indexed.
				for (String idkey : idkeys) {
					for (int i = 0; i < lenApp; i++) {
						CanApp cApp = allMenuItems.get(i);
						if (idkey.equals(cApp.idKey)) {
							removeList.add(cApp);
						}
					}
				}
				if (removeList.size() > 0) {
					allMenuItems.removeAll(removeList);
				}
			}

			// canAppDates is a separate copy, so removing the air entry from it below does not
			// disturb the loop over allMenuItems.
			if (allMenuItems.size() > 0) {
				for (int i = 0; i < allMenuItems.size(); i++) {
					CanApp ca = allMenuItems.get(i);
					canAppDates.add(ca);
				}
			}

			for (CanApp ca : allMenuItems) {
				// The air control entry always sets the factory's have-air flag. It is left out of
				// the result only when the customer config is 1 or the screen is in portrait.
				if ("feature_air_control".equals(ca.idKey)) {
					AbsCanFactory.getInstance(mContext).setHaveAirSetting(
							true);

					if (CanConfigUtil.getCustomer() == 1
							|| DeviceUtil
									.isScreenPortraitStatus(mContext)) {
						canAppDates.remove(ca);
					}
					continue;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			return canAppDates;
		}
		return canAppDates;
	}

}
