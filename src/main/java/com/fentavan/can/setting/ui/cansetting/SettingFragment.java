/*
 * Builds the settings list from the current car's menu xml and opens a header's page when it is
 * clicked or asked for by id key. onCreateView loads the headers through AbsCanFactory, which may
 * create the car manager, binds them to a ListView and registers the switch receiver that
 * onDestroyView removes. Clicks and switch requests both end in openHeader, which picks one of
 * three ways to open a header from its viewClass.
 */
package com.fentavan.can.setting.ui.cansetting;

import android.app.Activity;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.utils.log.JLog;
import com.fentavan.can.setting.R;
import com.fentavan.can.setting.abs.AbsCanFactory;
import com.fentavan.can.setting.define.CanApp;
import com.fentavan.can.setting.manager.CanUiOperationManager;
import com.fentavan.can.setting.util.AppStartHelper;

import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * CAN设置页(MainActivity显示)：当前车型菜单xml中的header列表(去掉getNotVisableHeaderIdKeys()中的项)。
 * 点击header在FragmentActivity中打开其viewClass；viewClass为Activity(应用)时直接启动该Activity；没有viewClass的header同CAN浮动菜单的点击。
 * MainActivity的idkey及广播SWITCH_HEADER(AppStartHelper.startCanApp)打开该idKey的header。
 */
public class SettingFragment extends Fragment implements AdapterView.OnItemClickListener {
	private static final JLog LOG = new JLog("SettingFragment", true, 3);
	/**
	 * Broadcast action whose idkey extra selects a header to open while the list view exists.
	 */
	private static final String ACTION_SWITCH_HEADER = "com.fentavan.action.SWITCH_HEADER";
	/**
	 * Headers in list order; adapter positions and click positions index into this list.
	 */
	private List<Header> mHeaders;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final Context c = getActivity();
		mHeaders = loadHeaders(c);
		ListView list = new ListView(c);
		list.setAdapter(new ArrayAdapter<Header>(c, android.R.layout.simple_list_item_1, mHeaders) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView tv = (TextView) super.getView(position, convertView, parent);
				Header h = getItem(position);
				// Falls back to the id key when the header has no title resource.
				tv.setText(h.titleRef != 0 ? c.getString(h.titleRef) : h.idKey);
				// An icon reference of 0 shows no left icon.
				tv.setCompoundDrawablesWithIntrinsicBounds(h.iconRef, 0, 0, 0);
				return tv;
			}

			@Override
			public boolean isEnabled(int position) {
				// Headers whose enable is false cannot be clicked.
				return getItem(position).enable;
			}
		});
		list.setOnItemClickListener(this);
		// Registered here and unregistered in onDestroyView, so switch broadcasts are heard only
		// while the list view exists.
		c.registerReceiver(mSwitchHeaderReceiver, new IntentFilter(ACTION_SWITCH_HEADER));
		// Opens the header named by the launching intent; with no idkey extra the lookup matches
		// nothing.
		switchHeader(getActivity().getIntent().getStringExtra("idkey"));
		return list;
	}

	@Override
	public void onDestroyView() {
		getActivity().unregisterReceiver(mSwitchHeaderReceiver);
		super.onDestroyView();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		openHeader(mHeaders.get(position));
	}

	private final BroadcastReceiver mSwitchHeaderReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			switchHeader(intent.getStringExtra("idkey"));
		}
	};

	private void switchHeader(String idKey) {
		// A null idKey matches nothing. The loop does not stop at a match, so every header with
		// that key is opened.
		for (Header h : mHeaders) {
			if (h.idKey != null && h.idKey.equals(idKey)) {
				openHeader(h);
			}
		}
	}

	private void openHeader(Header h) {
		// A header without viewClass goes to the float menu handler as a CanApp built from its
		// key, icon and title, at position 0.
		if (TextUtils.isEmpty(h.viewClass)) {
			LOG.print("openHeader: no page for " + h.idKey);
			// such items (360 camera, DVR) act as in the CAN float menu
			CanUiOperationManager.getInstance(getActivity().getApplicationContext()).onFloatMenuClickListener
					.onFloatMenuClick(0, new CanApp(h.idKey, h.iconRef, h.titleRef, true, true));
			return;
		}
		try {
			// Loads the class only to choose how to start it: Activity subclasses start directly,
			// and anything else is shown in the fragment host. An unknown class name is logged and
			// nothing opens.
			if (Activity.class.isAssignableFrom(Class.forName(h.viewClass))) {
				AppStartHelper.startCarApp(getActivity(), h.viewClass);
			} else {
				AppStartHelper.startCarApp4Fragment(getActivity(), h.viewClass);
			}
		} catch (ClassNotFoundException e) {
			LOG.print("openHeader: " + e);
		}
	}

	/** 当前车型菜单xml(styleable Header)中可见的header */
	private static List<Header> loadHeaders(Context c) {
		List<Header> headers = new ArrayList<Header>();
		AbsCanFactory factory = AbsCanFactory.getInstance(c);
		int menusId = factory.createCanMenusResourceId4Ui();
		// No menu resource gives an empty list, and the parser is never opened.
		if (menusId == 0) {
			return headers;
		}
		List<String> hideIdKeys = factory.getNotVisableHeaderIdKeys();
		XmlResourceParser xml = c.getResources().getXml(menusId);
		try {
			// The attribute set follows the parser, so obtainAttributes reads the attributes of
			// the tag the parser is on.
			AttributeSet attrs = Xml.asAttributeSet(xml);
			int type;
			while ((type = xml.next()) != XmlPullParser.END_DOCUMENT) {
				// Skips every event except a header start tag.
				if (type != XmlPullParser.START_TAG || !"header".equals(xml.getName())) {
					continue;
				}
				TypedArray ta = c.getResources().obtainAttributes(attrs, R.styleable.Header);
				Header h = new Header();
				// Indices 0 to 7 are positions in R.styleable.Header and must keep that array's
				// order. Defaults are true for enable and false or 0 for the rest.
				h.idKey = ta.getString(0);
				h.viewClass = ta.getString(1);
				h.titleRef = ta.getResourceId(2, 0);
				h.iconRef = ta.getResourceId(3, 0);
				h.isApp = ta.getBoolean(4, false);
				h.enable = ta.getBoolean(5, true);
				h.isShortCut = ta.getBoolean(6, false);
				h.shortCutIconRef = ta.getResourceId(7, 0);
				ta.recycle();
				// A null hidden list hides nothing; hidden ids are dropped before they reach the
				// list.
				if (hideIdKeys == null || !hideIdKeys.contains(h.idKey)) {
					headers.add(h);
				}
			}
		} catch (Exception e) {
			// A parse error stops reading but keeps the headers read so far.
			LOG.print("loadHeaders: " + e);
		} finally {
			// The parser is closed on both normal and error exits.
			xml.close();
		}
		return headers;
	}
}
