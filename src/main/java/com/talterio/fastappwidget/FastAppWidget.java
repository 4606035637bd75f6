/*
 * Runs a widget page of quick-launch slots, each holding a package and class name pair kept at the
 * same index in two parallel lists. onCreate loads the pairs from a comma-separated settings
 * value, pads the lists with the literal "null" up to MAX_FASTAPPS, registers for the picker's
 * ADD_CONTENT broadcast and starts the app loader, whose completion schedules updateViews through
 * the handler. Tapping an add button remembers the slot in mcurSetIndex and broadcasts a request
 * for the picker; the chosen app comes back through the receiver and is stored in that slot, saved
 * and redrawn. Tapping a filled slot launches its activity, and a long press resets it to "null",
 * saves and redraws. onDestroy unregisters the receiver, drops pending messages and detaches from
 * the loader.
 */
package com.talterio.fastappwidget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.android.launcher2.AllappsManager;
import com.fentavan.kernel.source.SettingTableKey;
import com.talterio.BaseLogic;
import com.talterio.GlobalManage;
import com.talterio.LogicManagerBase;

import java.util.ArrayList;
import java.util.List;

public class FastAppWidget extends LogicManagerBase {
	private static final String TAG = "FastAppWidget";
	/**
	 * Minimum slot count: init pads the lists up to this size, and each key list in this class
	 * names ten views.
	 */
	private static final int MAX_FASTAPPS = 10;
	private Context mContext = null;
	private String mPageName = null;
	/**
	 * Message code that makes the handler call updateViews.
	 */
	private static final int MSG_UPDATEVIEW = 1244;
	/**
	 * Parallel to mlistClassNameSaved, so index i in both lists is slot i; the string "null"
	 * rather than a null reference marks an empty slot, and both lists must keep the same size or
	 * updateViews, onStartApp, onDeleteFastApp and saveFastAppValues do nothing.
	 */
	private List<String> mlistPkgNameSaved = new ArrayList<String>();
	private List<String> mlistClassNameSaved = new ArrayList<String>();
	/**
	 * Slot chosen by the last add-button tap, or -1 before any tap; it is not reset after a
	 * selection, so a later ADD_CONTENT broadcast writes to the same slot.
	 */
	private int mcurSetIndex = -1;
	private AllappsManager.allappsManagerCallback callback = new AllappsManager.allappsManagerCallback() {

		@Override
		public void onLoadComplete(List<AllappsManager.Apps> listApps) {
			for (AllappsManager.Apps apps : listApps) {
				Log.d(TAG, "onLoadComplete " + apps.getClassName());
			}
			// The redraw is posted 200 ms later on the handler's thread; the attached list is not
			// read by updateViews, which looks each slot up through getApp instead.
			Message msg = mHandler.obtainMessage(MSG_UPDATEVIEW);
			msg.obj = listApps;
			mHandler.sendMessageDelayed(msg, 200);
		}

	};
	private BroadcastReceiver mReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Only ADD_CONTENT is handled; the subscript extra is read for logging only, and the
			// target slot comes from mcurSetIndex.
			if (intent.getAction().equals(
					"com.fentavan.action.suspension.ADD_CONTENT")) {
				String pkgName = intent.getStringExtra("packageName");
				String clsName = intent.getStringExtra("className");
				int subscript = intent.getIntExtra("subscript", -1);
				Log.d(TAG, "onReceive " + intent.getAction() + " " + pkgName + " " + clsName + " " + subscript);
				onSelectedApps(pkgName, clsName);
			}
		}
		
	};
	/**
	 * Built without a Looper argument, so it binds to the looper of the thread that constructs
	 * this object, and updateViews runs on that thread.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (null != msg) {
				if (msg.what == MSG_UPDATEVIEW) {
					updateViews();
				}
			}
		}
	};
	public FastAppWidget(Context context, String modelName,
			BaseLogic.LogicCallback callback) {
		super(context, modelName, callback);
		mContext = context;
		mPageName = modelName;
		
	}

	@Override
	public boolean handleEvent(String viewKey, String... params) {
		// Three groups of ten view keys map to add, launch and delete actions; every path returns
		// false.
		if ("fastappwidgetFastApp__BtnAddApp1".equals(viewKey) 
				|| "fastappwidgetFastApp__BtnAddApp2".equals(viewKey)
				|| "fastappwidgetFastApp__BtnAddApp3".equals(viewKey)
				|| "fastappwidgetFastApp__BtnAddApp4".equals(viewKey)
				|| "fastappwidgetFastApp__BtnAddApp5".equals(viewKey)
				|| "fastappwidgetFastApp__BtnAddApp6".equals(viewKey)
				|| "fastappwidgetFastApp__BtnAddApp7".equals(viewKey)
				|| "fastappwidgetFastApp__BtnAddApp8".equals(viewKey)
				|| "fastappwidgetFastApp__BtnAddApp9".equals(viewKey)
				|| "fastappwidgetFastApp__BtnAddApp10".equals(viewKey)) {
			List<String> listKeys = new ArrayList<String>();
			listKeys.add("fastappwidgetFastApp__BtnAddApp1");
			listKeys.add("fastappwidgetFastApp__BtnAddApp2");
			listKeys.add("fastappwidgetFastApp__BtnAddApp3");
			listKeys.add("fastappwidgetFastApp__BtnAddApp4");
			listKeys.add("fastappwidgetFastApp__BtnAddApp5");
			listKeys.add("fastappwidgetFastApp__BtnAddApp6");
			listKeys.add("fastappwidgetFastApp__BtnAddApp7");
			listKeys.add("fastappwidgetFastApp__BtnAddApp8");
			listKeys.add("fastappwidgetFastApp__BtnAddApp9");
			listKeys.add("fastappwidgetFastApp__BtnAddApp10");
			// The key already matched one of the ten add keys, so the search sets mcurSetIndex to
			// a value from 0 to 9.
			for (int i = 0; i < listKeys.size(); i++) {
				if (listKeys.get(i).equals(viewKey)) {
					mcurSetIndex = i;
					break;
				}
			}
			if (mcurSetIndex >= 0) {
				Log.d(TAG, "call..."+mContext.getPackageName());
				try {
					// ask the app picker to show its grid; the choice comes back via ADD_CONTENT
					Intent intent = new Intent();
					intent.setAction("com.fentavan.action.suspension.DISPLAY_GRIDVIEW");
					// Limiting the broadcast to this app's own package keeps other apps from
					// receiving the picker request.
					intent.setPackage(mContext.getPackageName());
					mContext.sendBroadcast(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
		} else if ("fastappwidgetFastApp__BtnApp1".equals(viewKey) 
				|| "fastappwidgetFastApp__BtnApp2".equals(viewKey)
				|| "fastappwidgetFastApp__BtnApp3".equals(viewKey)
				|| "fastappwidgetFastApp__BtnApp4".equals(viewKey)
				|| "fastappwidgetFastApp__BtnApp5".equals(viewKey)
				|| "fastappwidgetFastApp__BtnApp6".equals(viewKey)
				|| "fastappwidgetFastApp__BtnApp7".equals(viewKey)
				|| "fastappwidgetFastApp__BtnApp8".equals(viewKey)
				|| "fastappwidgetFastApp__BtnApp9".equals(viewKey)
				|| "fastappwidgetFastApp__BtnApp10".equals(viewKey)){
			onStartApp(viewKey);
		} else if ("fastappwidgetFastApp__BtnLongPressApp1".equals(viewKey) 
				|| "fastappwidgetFastApp__BtnLongPressApp2".equals(viewKey)
				|| "fastappwidgetFastApp__BtnLongPressApp3".equals(viewKey)
				|| "fastappwidgetFastApp__BtnLongPressApp4".equals(viewKey)
				|| "fastappwidgetFastApp__BtnLongPressApp5".equals(viewKey)
				|| "fastappwidgetFastApp__BtnLongPressApp6".equals(viewKey)
				|| "fastappwidgetFastApp__BtnLongPressApp7".equals(viewKey)
				|| "fastappwidgetFastApp__BtnLongPressApp8".equals(viewKey)
				|| "fastappwidgetFastApp__BtnLongPressApp9".equals(viewKey)
				|| "fastappwidgetFastApp__BtnLongPressApp10".equals(viewKey)) {
			onDeleteFastApp(viewKey);
		}
		return false;
	}

	@Override
	public void updateUIContent(String viewKey, String[] params) {

	}

	@Override
	public void onCreate(Object... args) {
		Log.d(TAG, "onCreate.");
		if (args != null && args.length > 0) {
			try {
				// The tag replays lifecycle steps in order, from 1 (start only) up to 4 (start,
				// resume, pause, stop); a non-Integer argument throws, is caught, and init still
				// runs.
				int tag = (Integer) args[0];
				if (tag == 1) {
					this.onStart();
				} else if (tag == 2) {
					this.onStart();
					this.onResume();
				} else if (tag == 3) {
					this.onStart();
					this.onResume();
					this.onPause();
				} else if (tag == 4) {
					this.onStart();
					this.onResume();
					this.onPause();
					this.onStop();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		init();
	}

	private void init() {
		try {
			IntentFilter filter = new IntentFilter();
			filter.addAction("com.fentavan.action.suspension.ADD_CONTENT");
			// Registered before loading, so a picker reply can be received as soon as the page
			// exists.
			mContext.registerReceiver(mReceiver, filter);
		} catch (Exception e) {
			e.printStackTrace();
		}
		mlistPkgNameSaved.clear();
		mlistClassNameSaved.clear();
		// stored as "pkg1,cls1,pkg2,cls2,..."
		String mfastapps = SettingTableKey.getStringValue(mContext.getContentResolver(), "nwd_fastapps");
		// Only an even number of fields is accepted, and an odd count discards the whole value;
		// "a,b,,d" yields slots (a,b) and ("null",d), while "a," splits to just ["a"] because
		// split drops trailing empty strings, so it is discarded.
		if (null != mfastapps && !mfastapps.isEmpty()) {
			String[] fastapps = mfastapps.split(",");
			if (null != fastapps && fastapps.length > 0 && (fastapps.length % 2 == 0)) {
				for (int i = 0; i+1 < fastapps.length; i+=2) {
					if (TextUtils.isEmpty(fastapps[i])) {
						mlistPkgNameSaved.add("null");
					} else {
						mlistPkgNameSaved.add(fastapps[i]);
					}
					if (TextUtils.isEmpty(fastapps[i + 1])) {
						mlistClassNameSaved.add("null");
					} else {
						mlistClassNameSaved.add(fastapps[i + 1]);
					}
				}
			}
		}
		// With three saved pairs, seven "null" pairs are added; a saved list longer than
		// MAX_FASTAPPS is kept whole.
		int size = MAX_FASTAPPS - mlistPkgNameSaved.size();
		if (size > 0) {
			for (int i = 0; i < size; i++) {
				mlistPkgNameSaved.add("null");
				mlistClassNameSaved.add("null");
			}
		}
		Log.d(TAG, "init mlistPkgNameSaved="+mlistPkgNameSaved);
		Log.d(TAG, "init mlistClassNameSaved="+mlistClassNameSaved);
		// Loading finishes asynchronously through callback.onLoadComplete, which triggers the
		// first real redraw.
		AllappsManager.getInstance().init(mContext, callback);
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onStop() {

	}

	@Override
	public void onResume() {

	}

	@Override
	public void onPause() {

	}

	@Override
	public void onDestroy() {
		try {
			if (null!=mContext) {
				mContext.unregisterReceiver(mReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Passing null removes every pending message, so no queued redraw runs after teardown.
		mHandler.removeCallbacksAndMessages(null);
		AllappsManager.getInstance().removeCallbackAndDestory(callback);
	}

	@Override
	public boolean notifyContainerContent(String modelName,
			String containerName, Object... args) {
		return true;
	}
	/**
	 * For each slot, either the add button is shown with the icon and label hidden, or the
	 * reverse, by passing opposite "1" and "0" values to setViewDisplay.
	 */
	private void updateViews() {
		List<String> listViewEvents = new ArrayList<String>();
		listViewEvents.add("fastappwidgetFastApp__BtnAddApp1");
		listViewEvents.add("fastappwidgetFastApp__BtnAddApp2");
		listViewEvents.add("fastappwidgetFastApp__BtnAddApp3");
		listViewEvents.add("fastappwidgetFastApp__BtnAddApp4");
		listViewEvents.add("fastappwidgetFastApp__BtnAddApp5");
		listViewEvents.add("fastappwidgetFastApp__BtnAddApp6");
		listViewEvents.add("fastappwidgetFastApp__BtnAddApp7");
		listViewEvents.add("fastappwidgetFastApp__BtnAddApp8");
		listViewEvents.add("fastappwidgetFastApp__BtnAddApp9");
		listViewEvents.add("fastappwidgetFastApp__BtnAddApp10");

		List<String> listImgKeys = new ArrayList<String>();
		listImgKeys.add("fastappwidgetFastApp__IconApp1");
		listImgKeys.add("fastappwidgetFastApp__IconApp2");
		listImgKeys.add("fastappwidgetFastApp__IconApp3");
		listImgKeys.add("fastappwidgetFastApp__IconApp4");
		listImgKeys.add("fastappwidgetFastApp__IconApp5");
		listImgKeys.add("fastappwidgetFastApp__IconApp6");
		listImgKeys.add("fastappwidgetFastApp__IconApp7");
		listImgKeys.add("fastappwidgetFastApp__IconApp8");
		listImgKeys.add("fastappwidgetFastApp__IconApp9");
		listImgKeys.add("fastappwidgetFastApp__IconApp10");

		List<String> listNameLabels = new ArrayList<String>();
		listNameLabels.add("fastappwidgetFastApp__LbNameApp1");
		listNameLabels.add("fastappwidgetFastApp__LbNameApp2");
		listNameLabels.add("fastappwidgetFastApp__LbNameApp3");
		listNameLabels.add("fastappwidgetFastApp__LbNameApp4");
		listNameLabels.add("fastappwidgetFastApp__LbNameApp5");
		listNameLabels.add("fastappwidgetFastApp__LbNameApp6");
		listNameLabels.add("fastappwidgetFastApp__LbNameApp7");
		listNameLabels.add("fastappwidgetFastApp__LbNameApp8");
		listNameLabels.add("fastappwidgetFastApp__LbNameApp9");
		listNameLabels.add("fastappwidgetFastApp__LbNameApp10");
		// The size checks against listViewEvents cap the drawing at ten slots even if the saved
		// lists are longer.
		if (mlistPkgNameSaved.size() > 0 && mlistPkgNameSaved.size() == mlistClassNameSaved.size()) {
			for (int i = 0; i < mlistPkgNameSaved.size(); i++) {
				if (TextUtils.isEmpty(mlistPkgNameSaved.get(i)) || "null".equals(mlistPkgNameSaved.get(i)) 
						|| TextUtils.isEmpty(mlistClassNameSaved.get(i)) || "null".equals(mlistClassNameSaved.get(i))) {
					if (listViewEvents.size() > i) {
						GlobalManage.setViewDisplay(mPageName, listViewEvents.get(i), new String[] { "1" });
						GlobalManage.setViewDisplay(mPageName, listImgKeys.get(i), new String[] { "0" });
						GlobalManage.setViewDisplay(mPageName, listNameLabels.get(i), new String[] { "0" });
					}
					continue;
				}
				// A saved app the loader no longer knows is drawn as an empty slot by the else
				// branch, but its names stay in the lists.
				AllappsManager.Apps app = AllappsManager.getInstance().getApp(mlistPkgNameSaved.get(i), mlistClassNameSaved.get(i));
				if (null != app && listViewEvents.size() > i) {
					Log.d(TAG, "updateViews " + listImgKeys.get(i) +" "+ app.getBitmapIcon() + " " +app.getTitle());
					GlobalManage.setViewContent(mPageName, listNameLabels.get(i), new String[] { app.getTitle() });
					if (null != app.getBitmapIcon()) {
						List<View> listview = GlobalManage.getViewsByAttrKey(mPageName, listImgKeys.get(i));
						for (int j = 0; j < listview.size(); j++) {
							View item = listview.get(j);
							if (null != item && item instanceof ImageView) {
							// The state list tries its entries in order: the full icon when not
							// pressed, and a copy with alpha 0x96 (150 of 255) as the dimmed
							// pressed look, applied to every ImageView under the icon key.
							BitmapDrawable bmp = new BitmapDrawable(app.getBitmapIcon());
							Drawable dimmedDrawable = new BitmapDrawable(app.getBitmapIcon());
							dimmedDrawable.setAlpha(0x96);
							StateListDrawable drawable = new StateListDrawable();
							int[] nor = new int[] { -android.R.attr.state_pressed };
							int[] Press = new int[] { android.R.attr.state_pressed };
							drawable.addState(nor, bmp);
							drawable.addState(Press, dimmedDrawable);
								item.setBackground(drawable);
							}
						}
					}
					if (listViewEvents.size() > i) {
						GlobalManage.setViewDisplay(mPageName, listViewEvents.get(i), new String[] { "0" });
						GlobalManage.setViewDisplay(mPageName, listImgKeys.get(i), new String[] { "1" });
						GlobalManage.setViewDisplay(mPageName, listNameLabels.get(i), new String[] { "1" });
					}
				} else {
					Log.d(TAG, "updateViews " + mlistClassNameSaved.get(i) + " is null ");
					if (listViewEvents.size() > i) {
					GlobalManage.setViewDisplay(mPageName, listViewEvents.get(i), new String[] { "1" });
					GlobalManage.setViewDisplay(mPageName, listImgKeys.get(i), new String[] { "0" });
					GlobalManage.setViewDisplay(mPageName, listNameLabels.get(i), new String[] { "0" });
					}
				}
			}
		}
	}
	/**
	 * The names are stored only when both are non-empty, the loader knows the app and a slot has
	 * been chosen; the save and redraw happen even when nothing was stored.
	 */
	private void onSelectedApps(String pkgName, String clsName) {
		if (!TextUtils.isEmpty(pkgName) && !TextUtils.isEmpty(clsName)
				&& null != AllappsManager.getInstance().getApp(pkgName, clsName)) {
			if ( mlistClassNameSaved.size() > mcurSetIndex && mcurSetIndex >= 0) {
				mlistClassNameSaved.set(mcurSetIndex, clsName);
				mlistPkgNameSaved.set(mcurSetIndex, pkgName);
			}
		}
		saveFastAppValues();
		mHandler.sendEmptyMessage(MSG_UPDATEVIEW);
	}
	private void onStartApp(String viewKey) {
		List<String> listViewEvents = new ArrayList<String>();
		listViewEvents.add("fastappwidgetFastApp__BtnApp1");
		listViewEvents.add("fastappwidgetFastApp__BtnApp2");
		listViewEvents.add("fastappwidgetFastApp__BtnApp3");
		listViewEvents.add("fastappwidgetFastApp__BtnApp4");
		listViewEvents.add("fastappwidgetFastApp__BtnApp5");
		listViewEvents.add("fastappwidgetFastApp__BtnApp6");
		listViewEvents.add("fastappwidgetFastApp__BtnApp7");
		listViewEvents.add("fastappwidgetFastApp__BtnApp8");
		listViewEvents.add("fastappwidgetFastApp__BtnApp9");
		listViewEvents.add("fastappwidgetFastApp__BtnApp10");
		int index = -1;
		for (int i = 0; i < listViewEvents.size(); i++) {
			if (listViewEvents.get(i).equals(viewKey)) {
				index = i;
				break;
			}
		}
		// index stays -1 only for an unmatched key, and slots holding "null" or empty names launch
		// nothing.
		if (index >= 0 && index < mlistPkgNameSaved.size() && mlistPkgNameSaved.size() == mlistClassNameSaved.size()) {
			String pkgName = mlistPkgNameSaved.get(index);
			String clsName = mlistClassNameSaved.get(index);
			if (!TextUtils.isEmpty(pkgName) && !"null".equals(pkgName) && !TextUtils.isEmpty(clsName) && !"null".equals(clsName)) {
				Intent intent = new Intent();
				intent.setClassName(pkgName, clsName);
				GlobalManage.startAppActivity(mContext, intent);
			}
		}
	}
	private void onDeleteFastApp(String viewKey) {
		List<String> listViewEvents = new ArrayList<String>();
		listViewEvents.add("fastappwidgetFastApp__BtnLongPressApp1");
		listViewEvents.add("fastappwidgetFastApp__BtnLongPressApp2");
		listViewEvents.add("fastappwidgetFastApp__BtnLongPressApp3");
		listViewEvents.add("fastappwidgetFastApp__BtnLongPressApp4");
		listViewEvents.add("fastappwidgetFastApp__BtnLongPressApp5");
		listViewEvents.add("fastappwidgetFastApp__BtnLongPressApp6");
		listViewEvents.add("fastappwidgetFastApp__BtnLongPressApp7");
		listViewEvents.add("fastappwidgetFastApp__BtnLongPressApp8");
		listViewEvents.add("fastappwidgetFastApp__BtnLongPressApp9");
		listViewEvents.add("fastappwidgetFastApp__BtnLongPressApp10");
		int index = -1;
		for (int i = 0; i < listViewEvents.size(); i++) {
			if (listViewEvents.get(i).equals(viewKey)) {
				index = i;
				break;
			}
		}
		// Resetting both names to "null" keeps the parallel lists the same size and leaves the
		// slot's position in the saved string unchanged.
		if (index >= 0 && index < mlistPkgNameSaved.size() && mlistPkgNameSaved.size() == mlistClassNameSaved.size()) {
			mlistPkgNameSaved.set(index, "null");
			mlistClassNameSaved.set(index, "null");
			saveFastAppValues();
		}
		// Redraws even when no slot was cleared.
		mHandler.sendEmptyMessage(MSG_UPDATEVIEW);
	}
	/**
	 * Writes the slots back in the format init reads, pkg,cls,pkg,cls with no trailing comma; an
	 * empty name is written as "null", so a filled first slot followed by nine empty ones gives
	 * twenty fields.
	 */
	private void saveFastAppValues() {
		if (mlistPkgNameSaved.size() > 0 && mlistPkgNameSaved.size() == mlistClassNameSaved.size()) {
			String properties = "";
			for (int i = 0; i < mlistPkgNameSaved.size(); i++) {
				if  (TextUtils.isEmpty(mlistPkgNameSaved.get(i))) {
					properties += "null";
				} else {
					properties += mlistPkgNameSaved.get(i);
				}
				properties+=",";
				if (TextUtils.isEmpty(mlistClassNameSaved.get(i))) {
					properties += "null";
				} else {
					properties += mlistClassNameSaved.get(i);
				}
				if (i < mlistPkgNameSaved.size() - 1)
					properties +=",";
			}
			Log.d(TAG, "saveFastAppValues=" + properties);
			// With at least one slot the string always contains a comma, so this check does not
			// block the write.
			if (!TextUtils.isEmpty(properties)) {
				SettingTableKey.writeDataToTable(mContext.getContentResolver(), "nwd_fastapps", properties);
			}
		}
	}
}
