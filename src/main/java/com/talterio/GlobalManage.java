/*
 * Keeps a static registry of UI hosts (IUpdateView) in two parallel lists, the names and the
 * hosts, plus the index of the current host. Callers name a view by host name and attribute key;
 * getAttrKey turns that key into (host, view name, view class) triples through a string resource,
 * and each set or get call is forwarded to every matching registered host. Setters either run at
 * once on the caller's thread or are posted to mMainHandler, and systemQuitFlag == 1 blocks both
 * paths. The Init*Resolution methods store mContext, which every resource lookup needs, work out
 * the usable screen size and set up SysAdaptiveResolution. The rest are image, bitmap,
 * launcher-intent and day/night-colour helpers.
 */
package com.talterio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.utils.utils.NwdConfigUtils;
import com.android.utils.utils.PlatformUtils;
import com.miledor.BaseActivity;
import com.miledor.BaseLayoutManager;
import com.miledor.BaseRelativeLayout;
import com.miledor.IUpdateView;
import com.fentavan.kernel.utils.KernelConstant;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Holds only static state and static methods, so every caller in the process shares one registry,
 * one current host and one quit flag.
 */
public class GlobalManage {
	private final static String TAG = "GlobalManage";
	
	/**
	 * Index i here always pairs with index i in activityNameList; every add and remove below
	 * changes both lists together so the pairing holds.
	 */
	private static List<IUpdateView> activityList = new ArrayList<IUpdateView>();//主activity中会保存展示的自定义dialog、popupwindow，自定义dialog、popupwindow本身不继承BaseActivity
	/**
	 * indexOf returns the first match, so if two hosts share a name only the first one is
	 * reachable by name.
	 */
	private static List<String> activityNameList = new ArrayList<String>();
	/**
	 * Index of the current host in both lists, used when a triple or caller leaves the host name
	 * empty; it is updated on register and on removal.
	 */
	private static int curActivityMode = 0;
	/**
	 * -1 after any Init*Resolution or activityFocusInit call; listOnDestory sets it to 1 when the
	 * last BaseActivity host goes away, and while it is 1 myCallbackFunc drops every view update.
	 */
	private static int systemQuitFlag = -1;
	/**
	 * While 1, the next "systemQuit" callback is swallowed and the flag goes back to 0.
	 */
	private static int fragmentQuitFlag = 0;
	/**
	 * 0 normally, 1 when the UART config file supplies key_visualwidth and key_visualheight, which
	 * then replace the screen size; passed on to SysAdaptiveResolution.
	 */
	private static int visualMode = 0;
	/**
	 * Usable width and height after bars are subtracted or the visual override is applied; written
	 * by each Init*Resolution call.
	 */
	public static int mScreenWidth;
	public static int mScreenHeight;
	/**
	 * The host registered under a name containing "home", or the Activity behind a
	 * BaseLayoutManager; returned by getMainActivity.
	 */
	private static Activity mhome_horizontalActivity = null;
	/**
	 * Caches the split string resource for each attribute key. Only keys whose resource was found
	 * are stored, so a missing key is looked up again on every call.
	 */
	private static Map<String, String[]> mAttrKeyMap = new HashMap<String, String[]>();
	/**
	 * Keyed by asset path; failed loads are not stored, so they are tried again on the next call.
	 */
	private static Map<String, Typeface> mFontCacheMap = new HashMap<String, Typeface>();
	/**
	 * Properties file read by InitResolution for the menu-bar and instrument-bar heights.
	 */
	private static String WindowFeature_PATH = NwdConfigUtils.getConfigPath() + "/app/WindowFeatureConfig.ini";
	private static Context mContext;//resolution初始化时保存的context
	/**
	 * -1 until isExistDayNightMode first runs, then 0 or 1 for the rest of the process.
	 */
	private static int isExistDayNightModeFlag = -1;//是否存在日夜间模功能
	/**
	 * When false, the top menu-bar height is not subtracted from the usable height.
	 */
	private static boolean mIsMenuBarShow = true;
	/**
	 * -1 means not loaded yet. InitResolution fills both once; they become 0 if reading or parsing
	 * fails.
	 */
	private static int topHeight = -1;
	private static int bottomHeight = -1;
	/**
	 * Filled only by InitRecentViews: five image views and five text views.
	 */
	private static List<ImageView> RecentImageViewList = new ArrayList<ImageView>();
	private static List<TextView> RecentTextViewList = new ArrayList<TextView>();
	public static int change_colorvaule = 0xFFFFFFFF;
	public static boolean mAutoHideStatusBar = false;
	/**
	 * When true, handleChildViewContent uses a "<name>_night" drawable if one exists.
	 */
	public static boolean mbNightMode = false;
	/**
	 * Created on the first dpTranslateToPx call and reused after that.
	 */
	private static DisplayMetrics mDisplayMetrics;

	/**
	 * Cache lookup comes first. On a miss the typeface is loaded from assets and stored. Any load
	 * exception is swallowed, so the caller gets null and the path is tried again on the next
	 * call.
	 */
	public static Typeface getFontTypeface(Context context, String fontPath) {
		Typeface tf = mFontCacheMap.get(fontPath);
		if (tf == null) {
			try {
				tf = Typeface.createFromAsset(context.getAssets(), fontPath);
				if (tf != null) {
					mFontCacheMap.put(fontPath, tf);
				}
			} catch (Exception e) {
			}
		}
		return tf;
	}

	/**
	 * Returns null when the name is not registered; the bounds check keeps a stale index from
	 * reaching the host list.
	 */
	public static IUpdateView getIUpdateView(String activityName) {
		int index = activityNameList.indexOf(activityName);
		if (index >= 0 && index < activityList.size()) {
			return activityList.get(index);
		}
		return null;
	}
	
	/**
	 * myDataList[0] is the host name (null or empty means the current host) and myDataList[1] is
	 * the attribute key. The result is a flat list of triples: host name, view name, view class.
	 * For example, the text "home:^:btn:^:ImageView:^::^:title:^:TextView" with an empty host
	 * gives [home, btn, ImageView, <current>, title, TextView]. With a host given, only triples
	 * for that host are kept. With no resource, the result is the single triple [host, key, ""].
	 */
	public static List<String> getAttrKey(String[] myDataList) {
		List<String> mylist = new ArrayList<String>();
		String[] mFilenameList = null;
		
		// 创建布局文件映射列表
		if (mAttrKeyMap.containsKey(myDataList[1])) {
			mFilenameList = (String[]) mAttrKeyMap.get(myDataList[1]);
		} else {
			// Needs mContext; returns 0 when no string resource has that name, and then no mapping
			// is used.
			int result = getStringResId(myDataList[1]);
			if (result > 0 && mContext != null) {
				String str = (String)mContext.getResources().getText(result);
				if (str != null) {
					// The caret is escaped because a bare ^ is a regex anchor; the separator is
					// the literal three characters ":^:".
					mFilenameList = str.split(":\\^:");
					mAttrKeyMap.put(myDataList[1], mFilenameList);
				}
			}
		}
		// 获取资源文件属性，通过myDataList由id or display  or enabled or selected or focused获取该资源文件属性
		if (mFilenameList == null) {
			// 默认为主窗体资源属性
			String activityName= myDataList[0];
			// Falls back to the current host so a caller can address its own view without naming
			// the host.
			if(activityName==null || activityName.equals("")){
				activityName = activityNameList.get(curActivityMode);
			}
			mylist.add(activityName);
			mylist.add(myDataList[1]);
			mylist.add("");
		} else {
			// Steps by three because each mapping entry takes three consecutive fields.
			for (int i = 0; i < mFilenameList.length; i = i + 3) {
				if(myDataList[0]!=null && !myDataList[0].equals("")){
					String activityName= mFilenameList[i];
					// An empty host field in the resource means the current host, in the same way
					// as an empty argument.
					if(activityName.equals("")){
						activityName = activityNameList.get(curActivityMode);
					}
					if(myDataList[0].equals(activityName)){//与指定参数相等则获取其属性映射表的资源属性
						mylist.add(activityName);
						mylist.add(mFilenameList[i + 1]);
						mylist.add(mFilenameList[i + 2]);
					}
				} else {
					String activityName= mFilenameList[i];
					if(activityName.equals("")){
						activityName = activityNameList.get(curActivityMode);
					}
					mylist.add(activityName);
					mylist.add(mFilenameList[i + 1]);
					mylist.add(mFilenameList[i + 2]);
				}
			}
		}
		return mylist;
	}
	
	/**
	 * Registers or replaces a host under a name and makes it current. Registering a "home" name or
	 * a BaseLayoutManager first records the main activity and removes every BaseRelativeLayout
	 * host. Example: names [home, panel(BaseRelativeLayout), settings] with current 2, then
	 * registering "home": panel gets systemReturn and is removed, current becomes 1, then "home"
	 * is found at 0 and replaced, so current is 0.
	 */
	public static void setIUpdateViewContext(IUpdateView context, String activityName) {
		// 主界面初始化时，把其他BaseRelativeLayout界面清空
		if(activityName.contains("home") || context instanceof BaseLayoutManager){
			if(context instanceof Activity){
				// A different earlier main activity is told with an "oldOndestory" event before it
				// is replaced.
				if(mhome_horizontalActivity instanceof IUpdateView && mhome_horizontalActivity != context){
					((IUpdateView) mhome_horizontalActivity).sendEvent("", "oldOndestory", "");
				}
				mhome_horizontalActivity = (Activity)context;
			} else if(context instanceof BaseLayoutManager){
				mhome_horizontalActivity = (Activity)((BaseLayoutManager)context).getContext();
			}
			
			// Runs before the add-or-replace step below, so the index it leaves is overwritten
			// right after.
			for(int i=0;i<activityNameList.size();i++){
				if(activityList.get(i) instanceof BaseRelativeLayout){
					activityList.get(i).systemReturn();
					activityList.remove(i);
					activityNameList.remove(i);
					// Removing an entry shifts the later entries down; the decrement keeps the
					// current index roughly in step, and i-- re-checks the entry that moved into
					// slot i.
					curActivityMode--;
					i--;
				}
			}
		}
		// Re-registering an existing name keeps its position, so the indices of other hosts stay
		// valid.
		int temp = activityNameList.indexOf(activityName);
		if(temp == -1) {
			activityList.add(context);
			activityNameList.add(activityName);
			curActivityMode = activityList.size() - 1;
		} else {
			activityList.set(temp, context);
			curActivityMode = temp;
		}
	}

	/**
	 * Dispatches by command name. Names without "handler" run the matching handle* method at once
	 * on the caller's thread. Any other name is packed into a Message and handled later on the
	 * Looper that mMainHandler was built on. While systemQuitFlag is 1, both paths do nothing.
	 * "systemQuit" is not gated by the flag.
	 */
	public static void myCallbackFunc(String myFunc, String[] myDataList, Object... args) {

		if (myFunc.equals("systemQuit")) {
			if(fragmentQuitFlag == 1){
				fragmentQuitFlag = 0;
				return;
			}
			Log.i("Qt", "myCallbackFunc--systemQuit--"+systemQuitFlag);
			// Runs from the newest host to the oldest, so the most recently registered one returns
			// first.
			for(int i=activityList.size()-1;i>=0;i--){
				activityList.get(i).systemReturn();
			}
		} else if (myFunc.equals("setviewcontent")) {
			if (systemQuitFlag != 1) {
				handleViewContent(myDataList);
			}
		} else if (myFunc.equals("setviewdisplay")) {
			if (systemQuitFlag != 1) {
				handleViewDisplay(myDataList);
			}
		} else if (myFunc.equals("setviewenabled")) {
			if (systemQuitFlag != 1) {
				handleViewEnabled(myDataList);
			}
		} else if (myFunc.equals("setviewselected")) {
			if (systemQuitFlag != 1) {
				handleViewSelected(myDataList);
			}
		} else if (myFunc.equals("setviewfocused")) {
			if (systemQuitFlag != 1) {
				handleViewFocused(myDataList);
			}
		} else if (myFunc.equals("setviewpos")) {
			if (systemQuitFlag != 1) {
				handleViewPos(myDataList);
			}
		} else if (myFunc.equals("setViewColor")) {
			if (systemQuitFlag != 1) {
				handleViewSetColor(myDataList);
			}
		} else if (myFunc.equals("setSplitScreenView")) {
			if (systemQuitFlag != 1) {
				handleSetSplitScreenView(myDataList);
			}
		} else {
			if (systemQuitFlag != 1) {
				// The command and string data travel in a Bundle; the varargs objects go in
				// msg.obj because a Bundle cannot hold arbitrary objects.
				Message mMessage = new Message();
				Bundle mBundle = new Bundle();
				mBundle.putString("cmd", myFunc);
				mBundle.putStringArray("data", myDataList);
				mMessage.setData(mBundle);
				
				// A varargs call with no extra arguments passes an empty array, not null, so obj
				// is usually set.
				if (args != null) {
					mMessage.obj = args;
				}

				mMainHandler.sendMessage(mMessage);
			}
		}
	}
	
	//onDestory中
	public static void listOnDestory(String activityName) {
		int index = activityNameList.indexOf(activityName);
		if(index >= 0 && index < activityList.size()) {
			if (activityList.get(index) instanceof BaseActivity
					&& activityList.size() < 2) {// 设定当关闭了最后一个窗体时退出系统
				systemQuitFlag = 1;
			}
			activityList.remove(index);
			activityNameList.remove(index);
			// The > 0 guard keeps the current index from going negative.
			if (index <= curActivityMode && curActivityMode > 0)
				curActivityMode--;
		}
	}
	
	/**
	 * Uses only the first triple; returns null when the key does not map to a registered host.
	 */
	public static View getViewByAttrKey(String activityName, String attrKey) {
		View view = null;
		List<String> attrKeys = getAttrKey(new String[]{activityName, attrKey});
		if(attrKeys.size() > 1) {
			int index = activityNameList.indexOf(attrKeys.get(0));
			if(index >= 0 && index < activityList.size())
				view = activityList.get(index).getViewByName(attrKeys.get(1));
		}
		return view;
	}
	
	/**
	 * One entry per triple whose host is registered; an entry can be null when that host does not
	 * know the view name.
	 */
	public static List<View> getViewsByAttrKey(String activityName, String attrKey) {
		List<View> viewList = new ArrayList<View>();
		List<String> attrKeys = getAttrKey(new String[]{activityName, attrKey});
		for (int i = 0; i < attrKeys.size(); i = i + 3) {
			int index = activityNameList.indexOf(attrKeys.get(i));
			if(index >= 0 && index < activityList.size() && i + 1 < attrKeys.size()){
				View view = activityList.get(index).getViewByName(attrKeys.get(i + 1));
				viewList.add(view);
			}
		}
		return viewList;
	}
	/**
	 * Returns the view name of the first triple without checking that the host is registered, or
	 * null when there is none.
	 */
	public static String getViewNameByAttrKey(String activityName, String attrKey) {
		List<String> attrKeys = getAttrKey(new String[]{activityName, attrKey});
		if(attrKeys.size() > 1) {
			return attrKeys.get(1);
		}
		return null;
	}
	
	/**
	 * Searches the parent's subtree for an id resource named after each mapped view name; the
	 * first triple that yields a view wins.
	 */
	public static View getChildViewByAttrKey(String activityName, View parent, String attrKey) {
		View view = null;
		List<String> attrKeys = getAttrKey(new String[]{activityName, attrKey});
		for (int i = 0; i < attrKeys.size(); i = i + 3) {
			int resId = getResIDbyName(attrKeys.get(i + 1), "id");
			if(parent != null && resId > 0){ 
				view = parent.findViewById(resId);
			}
			if(view != null)
				break;
		}
		return view;
	}
	
	/**
	 * Passes straight to the named host; null when the name is not registered.
	 */
	public static int[] getHaveActionChildId(String activityName, int clickid) {
		int index = activityNameList.indexOf(activityName);
		if(index >= 0 && index < activityList.size())
			return activityList.get(index).getHaveActChildId(clickid);
		return null;
	}

	/**
	 * Everything after the host name and key is payload: {host, key, "a", "b"} sends {"a", "b"} to
	 * every mapped view.
	 */
	public static void handleViewContent(String[] myDataList) {
		List<String> attrKeys = getAttrKey(myDataList);
		String[] dataList = new String[myDataList.length - 2];
		for (int i = 0; i < myDataList.length - 2; i++) {
			dataList[i] = myDataList[i + 2];
		}
		for (int i = 0; i < attrKeys.size(); i = i + 3) {
			int index = activityNameList.indexOf(attrKeys.get(i));
			if(index >= 0 && index < activityList.size())
				activityList.get(index).setViewContent(attrKeys.get(i + 1), dataList);
		}
	}
	
	/**
	 * The handlers below pass only myDataList[2], a single value, to each mapped view; a call
	 * without a third entry throws ArrayIndexOutOfBoundsException.
	 */
	public static void handleSetViewanimation(String[] myDataList) {
		List<String> attrKeys = getAttrKey(myDataList);
		for (int i = 0; i < attrKeys.size(); i = i + 3) {
			int index = activityNameList.indexOf(attrKeys.get(i));
			if(index >= 0 && index < activityList.size())
				activityList.get(index).setViewAnimation(attrKeys.get(i + 1), myDataList[2]);
		}
	}

	public static void handleViewDisplay(String[] myDataList) {
		List<String> attrKeys = getAttrKey(myDataList);
		for (int i = 0; i < attrKeys.size(); i = i + 3) {
			int index = activityNameList.indexOf(attrKeys.get(i));
			if(index >= 0 && index < activityList.size())
				activityList.get(index).setViewDisplay(attrKeys.get(i + 1), myDataList[2]);
		}
	}
	
	public static void handleViewEnabled(String[] myDataList) {
		List<String> attrKeys = getAttrKey(myDataList);
		for (int i = 0; i < attrKeys.size(); i = i + 3) {
			int index = activityNameList.indexOf(attrKeys.get(i));
			if(index >= 0 && index < activityList.size())
				activityList.get(index).setViewEnabled(attrKeys.get(i + 1), myDataList[2]);
		}
	}
	
	public static void handleViewSelected(String[] myDataList) {
		List<String> attrKeys = getAttrKey(myDataList);
		for (int i = 0; i < attrKeys.size(); i = i + 3) {
			int index = activityNameList.indexOf(attrKeys.get(i));
			if(index >= 0 && index < activityList.size())
				activityList.get(index).setViewSelected(attrKeys.get(i + 1), myDataList[2]);
		}
	}
	
	public static void handleViewSetColor(String[] myDataList) {
		List<String> attrKeys = getAttrKey(myDataList);
		for (int i = 0; i < attrKeys.size(); i = i + 3) {
			int index = activityNameList.indexOf(attrKeys.get(i));
			if(index >= 0 && index < activityList.size())
				activityList.get(index).setViewColor(attrKeys.get(i + 1), myDataList[2]);
		}
	}
	
	public static void handleSetSplitScreenView(String[] myDataList) {
		List<String> attrKeys = getAttrKey(myDataList);
		for (int i = 0; i < attrKeys.size(); i = i + 3) {
			int index = activityNameList.indexOf(attrKeys.get(i));
			if(index >= 0 && index < activityList.size())
				activityList.get(index).setSplitScreenView(attrKeys.get(i + 1), myDataList[2]);
		}
	}

	public static void handleViewFocused(String[] myDataList) {
		List<String> attrKeys = getAttrKey(myDataList);
		for (int i = 0; i < attrKeys.size(); i = i + 3) {
			int index = activityNameList.indexOf(attrKeys.get(i));
			if(index >= 0 && index < activityList.size())
				activityList.get(index).setViewFocused(attrKeys.get(i + 1), myDataList[2]);
		}
	}

	/**
	 * Entries 2 to 5 are left, top, right and bottom as decimal text. Non-numeric text throws
	 * NumberFormatException, which mMainHandler catches on the posted path.
	 */
	public static void handleViewPos(String[] myDataList) {
		List<String> attrKeys = getAttrKey(myDataList);
		Rect mRect = new Rect(Integer.parseInt(myDataList[2]), Integer.parseInt(myDataList[3]), 
				Integer.parseInt(myDataList[4]), Integer.parseInt(myDataList[5]));
		for (int i = 0; i < attrKeys.size(); i = i + 3) {
			int index = activityNameList.indexOf(attrKeys.get(i));
			if(index >= 0 && index < activityList.size())
				activityList.get(index).setViewPos(attrKeys.get(i + 1), mRect);
		}
	}
	
	/**
	 * 设置控件子view的内容
	 * @param activityName
	 * @param parent
	 * @param attrKey
	 * @param myDataList
	 */
	public static void setChildViewContent(String activityName, View parent, String attrKey, String[] myDataList) {
		if (systemQuitFlag != 1) {
			List<String> attrKeys = getAttrKey(new String[]{activityName, attrKey});
			for (int i = 0; i < attrKeys.size(); i = i + 3) {
				handleChildViewContent(parent, attrKeys.get(i + 1), attrKeys.get(i + 2), myDataList);
			}
		}
	}
	
	/**
	 * Returns true when the child view was found, whatever was applied. The payload marker "$#$1"
	 * or "$#$0" only toggles visibility. Otherwise the view class from the mapping picks how the
	 * payload is applied.
	 */
	private static boolean handleChildViewContent(View parent, String childViewId, String childViewClass, String[] myDataList) {
		boolean ret = false;
		
		View view = null;
		int resId = getResIDbyName(childViewId, "id");
		if(parent != null && resId > 0){ 
			view = parent.findViewById(resId);
		}
		if (view != null) {
			if (myDataList != null && "$#$1".equals(myDataList[0])) {
				view.setVisibility(View.VISIBLE);
			} else if (myDataList != null && "$#$0".equals(myDataList[0])) {
				view.setVisibility(View.INVISIBLE);
			} else if (childViewClass.equals("ImageView")) {
				// Night mode uses "<name>_night" only when that drawable id exists, and otherwise
				// falls back to the plain name.
				if (GlobalManage.mbNightMode && (GlobalManage.getResIDbyName(myDataList[0] + "_night",
						"drawable") > 0)) {
					GlobalManage.directRefreshImage(mContext, myDataList[0] + "_night",
							(ImageView) view);
				} else {
					GlobalManage.directRefreshImage(mContext, myDataList[0], (ImageView) view);
				}
			} else if (childViewClass.equals("TextView")) {
				// For a TextView, an odd-length payload starts with the text and is followed by
				// key/value pairs; an even length is all pairs. Example: {"Hi", "color",
				// "#FF0000"} sets the text to "Hi" and the colour to red; {"setenabled", "false"}
				// only disables the view.
				if (myDataList.length == 1) {
					((TextView) view).setText(myDataList[0]);
				} else if (myDataList.length > 1) {
					int j = 0;
					if (myDataList.length % 2 == 0) {
						j = 0;
					} else {
						j = 1;
					}
					if (j == 1) {
						((TextView) view).setText(myDataList[0]);
					}
					for (int i = j; i < myDataList.length; i++) {
						// Keys match by prefix, so "color1" also counts as a colour key.
						if (myDataList[i].startsWith("color")) {
							((TextView) view).setTextColor(Color.parseColor(myDataList[i + 1]));
						} else if (myDataList[i].startsWith("setselected")) {
							view.setSelected(Boolean.valueOf(myDataList[i + 1]));
						} else if (myDataList[i].startsWith("setenabled")) {
							view.setEnabled(Boolean.valueOf(myDataList[i + 1]));
						}
						// Skips the value half of each pair, so with the loop's own i++ the index
						// moves two entries at a time.
						i = i + 1;
					}
				}
			}  else if(childViewClass.endsWith("CheckBoxEx")){
				((ICustomControl)view).setViewContent(myDataList);
				// A view whose class name ends in CheckBoxEx is made visible after each content
				// update.
				if(view.getVisibility() != View.VISIBLE)
					view.setVisibility(View.VISIBLE);
			} else if(view instanceof ICustomControl){
				((ICustomControl)view).setViewContent(myDataList);
			}
			ret = true;
		}
		
		return ret;
	}
	/**
	 * 获取控件子view的内容
	 * @param activityName
	 * @param attrKey
	 * @param childId
	 */
	public static String getChildViewContent(String activityName, String attrKey, String childId, String[] myDataList){
		View view = GlobalManage.getViewByAttrKey(activityName, attrKey);
		if (view instanceof ICustomControl){
			String[] propertyDataList = null;
			if(myDataList == null)
				propertyDataList = new String[]{childId};
			else {
				propertyDataList = new String[myDataList.length + 1];
				propertyDataList[0] = childId;
				for(int i=0;i<myDataList.length;i++)
					propertyDataList[i+1] = myDataList[i];
			}
			return ((ICustomControl)view).getViewContent("child_content", propertyDataList);
		}
		return null;
	}
	
	/**
	 * 传递对象，通过主线程Handler调用set方法
	 * @param activityName
	 * @param attrKey
	 * @param args
	 */
	public static void setViewObjectContent(String activityName, String attrKey, Object... args) {
		// The objects go in msg.obj, and handleViewObjectContent applies them later on the handler
		// thread; calls with no objects are not applied there.
		myCallbackFunc("sethandlerviewobjcontent", new String[]{activityName, attrKey}, (Object[])args);
	}
	// 直接处理不需要回调的，对参数要求比较高，必须保证从后台线程调用UI的安全性
	public static void setDirectViewObjContent(String activityName, String attrKey, Object... args) {
		if (systemQuitFlag != 1) {
			handleViewObjectContent(new String[]{activityName, attrKey}, (Object[])args);
		}
	}
	/**
	 * Sends the same object array to every mapped view.
	 */
	private static void handleViewObjectContent(String[] myDataList, Object... args){
		List<String> attrKeys = getAttrKey(myDataList);
		for (int i = 0; i < attrKeys.size(); i = i + 3) {
			int index = activityNameList.indexOf(attrKeys.get(i));
			if (index >= 0 && index < activityList.size())
				activityList.get(index).setViewObjectContent(
						attrKeys.get(i + 1), (Object[])args);
		}
	}
	
	/**
	 * Builds {host, key, para...} and posts it; the view changes later on the handler's thread.
	 */
	public static void setViewContent(String activityName, String attrKey, String... para) {
		String[] nPara = new String[para.length+2];
		nPara[0] = activityName;
		nPara[1] = attrKey;
		for (int i = 0; i < para.length; i++) {
			nPara[i + 2] = para[i];
		}
		myCallbackFunc("sethandlerviewcontent", nPara);
	}
	/**
	 * Same array layout as setViewContent, but applied at once on the caller's thread.
	 */
	public static void setDirectViewContent(String activityName, String attrKey, String[] para){
		String[] nPara = new String[para.length+2];
		nPara[0] = activityName;
		nPara[1] = attrKey;
		for (int i = 0; i < para.length; i++) {
			nPara[i + 2] = para[i];
		}
		myCallbackFunc("setviewcontent", nPara);
	}
	/**
	 * The third entry is passed to the host's getViewContent alongside the view name; null when
	 * unresolved.
	 */
	public static String getViewContent(String activityName, String attrKey, String preparaContent){
		return GetStringId("id", new String[]{activityName, attrKey, preparaContent});
	}

	/**
	 * Only para[0] reaches the views, because handleSetViewanimation reads entry 2.
	 */
	public static void setViewAnimation(String activityName, String attrKey, String[] para) {
		String[] nPara = new String[para.length + 2];
		nPara[0] = activityName;
		nPara[1] = attrKey;
		for (int i = 0; i < para.length; i++) {
			nPara[i + 2] = para[i];
		}
		myCallbackFunc("sethandlerviewanimation", nPara);
	}

	/**
	 * The posted command string must match a branch in mMainHandler exactly, case included, or the
	 * message is ignored.
	 */
	public static void setViewDisplay(String activityName, String attrKey, String... para) {
		String[] nPara = new String[para.length + 2];
		nPara[0] = activityName;
		nPara[1] = attrKey;
		for (int i = 0; i < para.length; i++) {
			nPara[i + 2] = para[i];
		}
		myCallbackFunc("sethandlerviewdisplay", nPara);
	}
	/**
	 * The direct variant uses the command name without "handler", so myCallbackFunc applies it at
	 * once.
	 */
	public static void setDirectViewDisplay(String activityName, String attrKey, String[] para) {
		String[] nPara = new String[para.length + 2];
		nPara[0] = activityName;
		nPara[1] = attrKey;
		for (int i = 0; i < para.length; i++) {
			nPara[i + 2] = para[i];
		}
		myCallbackFunc("setviewdisplay", nPara);
	}
	
	/**
	 * Only the exact string "1" counts as shown; null or any other value gives false.
	 */
	public static boolean getViewDisplay(String activityName, String attrKey){
		String display = GetStringId("display", new String[]{activityName, attrKey});
		if("1".equals(display))return true;
		return false;
	}
	
	/**
	 * Posts the enabled state; only para[0] is used by handleViewEnabled.
	 */
	public static void setViewEnabled(String activityName, String attrKey, String[] para) {
		String[] nPara = new String[para.length + 2];
		nPara[0] = activityName;
		nPara[1] = attrKey;
		for (int i = 0; i < para.length; i++) {
			nPara[i + 2] = para[i];
		}
		myCallbackFunc("sethandlerviewenabled", nPara);
	}
	public static void setDirectViewEnabled(String activityName, String attrKey, String[] para) {
		String[] nPara = new String[para.length + 2];
		nPara[0] = activityName;
		nPara[1] = attrKey;
		for (int i = 0; i < para.length; i++) {
			nPara[i + 2] = para[i];
		}
		myCallbackFunc("setviewenabled", nPara);
	}

	/**
	 * Only the exact string "1" counts as enabled.
	 */
	public static boolean getViewEnabled(String activityName, String attrKey){
		String enabled = GetStringId("enabled", new String[]{activityName, attrKey});
		if("1".equals(enabled))return true;
		return false;
	}
	
	/**
	 * The command spelling "sethandlerViewColor" is matched case-sensitively in mMainHandler.
	 */
	public static void setViewColor(String activityName, String attrKey, String[] para) {
		String[] nPara = new String[para.length + 2];
		nPara[0] = activityName;
		nPara[1] = attrKey;
		for (int i = 0; i < para.length; i++) {
			nPara[i + 2] = para[i];
		}
		myCallbackFunc("sethandlerViewColor", nPara);
	}
	
	/**
	 * Posts "sethandlerSplitScreenView"; only para[0] reaches the views.
	 */
	public static void setViewSpritScreenView(String activityName, String attrKey,
			String[] para) {
		String[] nPara = new String[para.length + 2];
		nPara[0] = activityName;
		nPara[1] = attrKey;
		for (int i = 0; i < para.length; i++) {
			nPara[i + 2] = para[i];
		}
		myCallbackFunc("sethandlerSplitScreenView", nPara);
	}
	
	public static void setDirectViewColor(String activityName, String attrKey, String[] para) {
		String[] nPara = new String[para.length + 2];
		nPara[0] = activityName;
		nPara[1] = attrKey;
		for (int i = 0; i < para.length; i++) {
			nPara[i + 2] = para[i];
		}
		myCallbackFunc("setViewColor", nPara);
	}
	
	public static void setDirectSplitScreenView(String activityName, String attrKey,
			String[] para) {
		String[] nPara = new String[para.length + 2];
		nPara[0] = activityName;
		nPara[1] = attrKey;
		for (int i = 0; i < para.length; i++) {
			nPara[i + 2] = para[i];
		}
		myCallbackFunc("setSplitScreenView", nPara);
	}

	/**
	 * Posts the selected state; only para[0] is used.
	 */
	public static void setViewSelected(String activityName, String attrKey, String[] para) {
		String[] nPara = new String[para.length + 2];
		nPara[0] = activityName;
		nPara[1] = attrKey;
		for (int i = 0; i < para.length; i++) {
			nPara[i + 2] = para[i];
		}
		myCallbackFunc("sethandlerviewselected", nPara);
	}
	public static void setDirectViewSelected(String activityName, String attrKey, String[] para) {
		String[] nPara = new String[para.length + 2];
		nPara[0] = activityName;
		nPara[1] = attrKey;
		for (int i = 0; i < para.length; i++) {
			nPara[i + 2] = para[i];
		}
		myCallbackFunc("setviewselected", nPara);
	}
	
	/**
	 * Only the exact string "1" counts as selected.
	 */
	public static boolean getViewSelected(String activityName, String attrKey){
		String selected = GetStringId("selected", new String[]{activityName, attrKey});
		if("1".equals(selected))return true;
		return false;
	}
	
	/**
	 * Posts the focused state; only para[0] is used.
	 */
	public static void setViewFocused(String activityName, String attrKey, String[] para) {
		String[] nPara = new String[para.length + 2];
		nPara[0] = activityName;
		nPara[1] = attrKey;
		for (int i = 0; i < para.length; i++) {
			nPara[i + 2] = para[i];
		}
		myCallbackFunc("sethandlerviewfocused", nPara);
	}
	public static void setDirectViewFocused(String activityName, String attrKey, String[] para) {
		String[] nPara = new String[para.length + 2];
		nPara[0] = activityName;
		nPara[1] = attrKey;
		for (int i = 0; i < para.length; i++) {
			nPara[i + 2] = para[i];
		}
		myCallbackFunc("setviewfocused", nPara);
	}
	
	/**
	 * Only the exact string "1" counts as focused.
	 */
	public static boolean getViewFocused(String activityName, String attrKey){
		String focused = GetStringId("focused", new String[]{activityName, attrKey});
		if("1".equals(focused))return true;
		return false;
	}
	
	/**
	 * The rect is turned into four decimal strings, which handleViewPos parses back in the same
	 * left, top, right, bottom order.
	 */
	public static void setViewPos(String activityName, String attrKey, Rect rect) {
		myCallbackFunc("sethandlerviewpos", new String[] {
				activityName, attrKey,
				String.valueOf(rect.left), String.valueOf(rect.top),
				String.valueOf(rect.right), String.valueOf(rect.bottom)});
	}

	public static void setDirectViewPos(String activityName, String attrKey, Rect rect) {
		myCallbackFunc("setviewpos", new String[] { 
				activityName, attrKey, 
				String.valueOf(rect.left),
				String.valueOf(rect.top), String.valueOf(rect.right),
				String.valueOf(rect.bottom) });
	}
	
	/**
	 * Returns an empty Rect when the key does not resolve to a registered host or the lookup
	 * throws; otherwise whatever the host returns.
	 */
	public static Rect getViewPos(String activityName, String attrKey){
		Rect rect = new Rect(0, 0, 0, 0);
		try {
			List<String> attrKeys = getAttrKey(new String[] { activityName, attrKey });
			if (attrKeys.size() > 0) {
				int index = activityNameList.indexOf(attrKeys.get(0));
				if(index >= 0 && index < activityList.size())
					rect = activityList.get(index).getViewPos(attrKeys.get(1));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rect;
	}

	/**
	 * Always posted, so the focus and soft-keyboard change happens on the handler's thread.
	 */
	public static void setSoftInputDisplay(String activityName, String attrKey, String display_flag){
		myCallbackFunc("sethandlerinputdisplay", new String[] {
				activityName, attrKey, display_flag });
	}
	
	/**
	 * Needs exactly {host, key, flag}. A flag of "1" requests focus and then shows the keyboard;
	 * any other value hides it using the view's window token.
	 */
	private static void handleSoftInputDisplay(String[] DataList){
		Log.i("Qt", "handleSoftInputDisplay  DataList="+DataList);
		if(DataList.length != 3)return;
		View view = getViewByAttrKey(DataList[0], DataList[1]);
		if(view != null){
			InputMethodManager m = (InputMethodManager) view.getContext()  
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			if("1".equals(DataList[2])){
				view.requestFocus();
				m.showSoftInput(view,0);
			}else{
				m.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
		}
	}

	/**
	 * The no-argument Handler constructor binds to the Looper of the thread that initializes this
	 * class. Every exception is caught and printed, so one bad message cannot escape
	 * handleMessage. Messages already queued still run after systemQuitFlag turns 1, because the
	 * flag is checked only when posting.
	 */
	private static Handler mMainHandler = new Handler() {

		public void handleMessage(Message msg) {
			String cmd = msg.getData().getString("cmd");
			try {
				if (cmd.equals("sethandlerviewcontent")) {
					handleViewContent(msg.getData().getStringArray("data"));
				} else if (cmd.equals("sethandlerviewdisplay")) {
					handleViewDisplay(msg.getData().getStringArray("data"));
				} else if (cmd.equals("sethandlerviewenabled")) {
					handleViewEnabled(msg.getData().getStringArray("data"));
				} else if (cmd.equals("sethandlerviewselected")) {
					handleViewSelected(msg.getData().getStringArray("data"));
				} else if (cmd.equals("sethandlerviewfocused")) {
					handleViewFocused(msg.getData().getStringArray("data"));
				} else if (cmd.equals("sethandlerviewpos")) {
					handleViewPos(msg.getData().getStringArray("data"));
				} else if(cmd.equals("sethandlerinputdisplay")){
					handleSoftInputDisplay(msg.getData().getStringArray("data"));
				} else if (cmd.equals("sethandlerviewobjcontent")) {
					if (msg.obj != null) {
						Object[] obj = (Object[])msg.obj;
						handleViewObjectContent(msg.getData().getStringArray("data") , obj);
					}
				} else if (cmd.equals("sethandlerViewColor")) {
					handleViewSetColor(msg.getData().getStringArray("data"));
				} else if (cmd.equals("sethandlerSplitScreenView")) {
					handleSetSplitScreenView(msg.getData().getStringArray("data"));
				} else if (cmd.equals("sethandlerviewanimation")) {
					handleSetViewanimation(msg.getData().getStringArray("data"));
				}
				
				// UI界面发送的自定义返回键，非主界面时交给当前界面处理
				else if(cmd.equals("systemReturn")){
					if(!activityNameList.get(curActivityMode).contains("home"))
						activityList.get(curActivityMode).systemReturn();
				}
			} catch (ArrayIndexOutOfBoundsException e) {
				e.printStackTrace();
			} catch (NumberFormatException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	};
	
	public static int getDrawableResId(String szDrawableName) {
		int result = getResIDbyName(szDrawableName, "drawable");
		return result;
	}

	public static int getStringResId(String szStringName) {
		int result = getResIDbyName(szStringName, "string");
		return result;
	}

	/**
	 * Returns 0 for a null name or an unknown resource. An exception, such as mContext not yet
	 * being set, is printed and also gives 0.
	 */
	private static int getResIDbyName(String szIconName, String mValue) {
		int result = 0;
		if (szIconName == null) {
			return result;
		}
		try {
			result = mContext.getResources().getIdentifier(szIconName, mValue,
					mContext.getPackageName());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * mValue picks the query. "string" returns the text of the string resource named by the first
	 * entry, or "" when it is missing. "id", "display", "enabled", "selected" and "focused" ask
	 * the host of the first mapped triple. The result is null when nothing resolves or an
	 * exception is caught.
	 */
	public static String GetStringId(String mValue, String[] myGetDataList) {
		String result = null;
		try {
			if (mValue.equals("string")) {
				int mResult = getStringResId(myGetDataList[0]);
				if (mResult > 0 && mContext != null) {
					result = (String)mContext.getResources().getText(mResult);
				} else {
					result = "";
				}
			} else if (mValue.equals("id")) {
				List<String> attrKeys = getAttrKey(myGetDataList);
				if (attrKeys.size() != 0) {
					int index = activityNameList.indexOf(attrKeys.get(0));
					if(index >= 0 && index < activityList.size())
						result = activityList.get(index).getViewContent(attrKeys.get(1), myGetDataList[2]);
				}
			} else if (mValue.equals("display")) {
				List<String> attrKeys = getAttrKey(myGetDataList);
				if (attrKeys.size() != 0) {
					int index = activityNameList.indexOf(attrKeys.get(0));
					if(index >= 0 && index < activityList.size())
						result = activityList.get(index).getViewDisplay(attrKeys.get(1));
				}
			} else if (mValue.equals("enabled")) {
				List<String> attrKeys = getAttrKey(myGetDataList);
				if (attrKeys.size() != 0) {
					int index = activityNameList.indexOf(attrKeys.get(0));
					if(index >= 0 && index < activityList.size())
						result = activityList.get(index).getViewEnabled(attrKeys.get(1));
				}
			} else if (mValue.equals("selected")) {
				List<String> attrKeys = getAttrKey(myGetDataList);
				if (attrKeys.size() != 0) {
					int index = activityNameList.indexOf(attrKeys.get(0));
					if(index >= 0 && index < activityList.size())
						result = activityList.get(index).getViewSelected(attrKeys.get(1));
				}
			} else if (mValue.equals("focused")) {
				List<String> attrKeys = getAttrKey(myGetDataList);
				if (attrKeys.size() != 0) {
					int index = activityNameList.indexOf(attrKeys.get(0));
					if(index >= 0 && index < activityList.size())
						result = activityList.get(index).getViewFocused(attrKeys.get(1));
				}
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			e.printStackTrace();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Writes a Settings.System value under setStr; the platform requires write-settings permission
	 * for this.
	 */
	public static void setProviderSettingsString(Context mContext,
			String setStr, String paraStr) {
		Settings.System.putString(mContext.getContentResolver(), setStr,
				paraStr);
	}

	/**
	 * Returns null when the key is absent or the read throws.
	 */
	public static String getProviderSettingsString(Context mContext,
			String setStr) {
		String result = null;
		try {
			result = Settings.System.getString(mContext.getContentResolver(),
					setStr);
		} catch (Exception e) {

		}
		return result;
	}

	/**
	 * Clears the quit state so view updates are accepted again after listOnDestory stopped them.
	 */
	public static void activityFocusInit() {
		systemQuitFlag = -1;
		Log.i("Qt", "activityFocusInit--systemQuitFlag=-1.");
	}

	/**
	 * 获取当前系统运行模式，全屏或者分屏
	 * 
	 * @return 全屏或者分屏模式
	 */
	public static int getFitMode() {
		return SysAdaptiveResolution.getInstance().getFitMode();
	}

	/**
	 * 是否为竖屏
	 * 
	 * @return
	 */
	public static boolean isVerticalScreen() {
		return SysAdaptiveResolution.getInstance().isVerticalScreen();
	}
	
	public static void setMenuBarShow(boolean isShow) {
		mIsMenuBarShow = isShow;
	}
	
	/**
	 * Shrinks h by the bar heights that apply in the given screen mode. Example with topHeight 40,
	 * bottomHeight 60 and the menu bar shown: mode 0 gives 720 to 620, mode 1 gives 680, mode 2
	 * gives 660. Any other mode returns h unchanged. The width is used only to choose the mode.
	 */
	public static int getVerticalTopHeight(Context context, int w, int h) {
		int ret = 0;
		
		Log.d(TAG, "getVerticalTopHeight h=" + h + " " + mIsMenuBarShow);
		int nScreenMode = getScreenMode(context, w, h);
		switch (nScreenMode) {
		case 0:
			{
				if (mIsMenuBarShow == true) {
					h = h - topHeight;
				}
				h -= bottomHeight;
			}
			break;
		case 1:
			{
				if (mIsMenuBarShow == true) {
					h = h -  topHeight;
				}
			}
			break;
		case 2:
			{
				h = h -  bottomHeight;
			}
			break;
		}
		
		ret = h;
		
		return ret;
	}
	
	/**
	 * Unlike getVerticalTopHeight, this ignores the screen mode and always subtracts the bottom
	 * bar.
	 */
	public static int getVerticalHeight(int h) {
		int ret = h;
		
		if (mIsMenuBarShow == true) {
			ret = ret - topHeight;
		}
		ret = ret - bottomHeight;
		
		return ret;
	}
	
	/**
	 * 根据容器大小判断当前屏幕模式
	 * 0:全屏
	 * 1:底分屏
	 * 2：顶分屏
	 */
	public static int getScreenMode(Context context, int w, int h) {
		int ret = 1;
		
		String topPN = NwdMultiWindowManager.getInstance(context).getDockedStackTopPackageName();
		String bottomPN = NwdMultiWindowManager.getInstance(context).getFullScreenTopPackageName();
		String mPN = context.getPackageName();
		
		if (topPN == null) {
			if (bottomPN != null) {
				ret = 0;
			}
		} else if (!topPN.equals(mPN)) {
			ret = 2;
		}
		
		// 高度大于720且宽度小于1280时按全屏处理
		if (h > 720 && w < 1280) {
			ret = 0;
		}
		
		return ret;
	}

	/**
	 * Order matters here. It loads the bar heights, stores the context, subtracts bars, sets the
	 * status-bar height, applies the visual override, sets up SysAdaptiveResolution, and finally
	 * seeds the day/night colours. Later resource lookups depend on mContext being set here.
	 */
	public static void InitResolution(String filepath, Context context, int nFitMode,
			int screenWidth, int screenHeight, int dpi) {
		Configuration mCfg = context.getResources().getConfiguration();
		// Once the file loads both keys, or any exception sets them to 0, they are no longer -1,
		// so the file is not read again. If the keys are missing they stay -1 and the file is read
		// on the next call.
		if (topHeight == -1 && bottomHeight == -1) {//保证只取一次
			try {
				Properties featurePro = new Properties();
				featurePro.load(new FileInputStream(WindowFeature_PATH));
				if (featurePro.containsKey("key_main_menu_height") &&
						featurePro.containsKey("key_instrument_height")) {
					topHeight = Integer.parseInt(featurePro.getProperty("key_main_menu_height"));
					bottomHeight = Integer.parseInt(featurePro.getProperty("key_instrument_height"));
					
					Log.d(TAG, "DSX hhh=" + screenHeight + " " + getScreenMode(context, screenWidth, screenHeight) + 
							" " + bottomHeight + " " + topHeight + " " + mCfg.densityDpi);
					//将160dpi尺度下的尺寸转为实际机型的尺寸
					topHeight = (topHeight * 160) / mCfg.densityDpi;
					bottomHeight = (bottomHeight * 160) / mCfg.densityDpi;
					
					// On builds whose display string contains one of these identifiers, the top
					// height is cut by a further 48.
					if (Build.DISPLAY.contains("K3001") || Build.DISPLAY.contains("K3101")
							|| Build.DISPLAY.contains("K3201")) {
						topHeight = topHeight - 48;
					}
				}
			} catch (Exception ex) {
				topHeight = 0;
				bottomHeight = 0;
			}
		}
		
		Log.d(TAG, "DSX h=" + screenHeight + " " + getScreenMode(context, screenWidth, screenHeight) + 
				" " + bottomHeight + " " + topHeight);
		
		mContext = context;
		int mShow = 1;
		// 小窗口显示本应用时不扣除菜单栏和仪表栏高度
		String mPN = mContext.getPackageName();
		String show = Settings.Secure.getString(mContext.getContentResolver(), "sys.nwd.smallwindow.show");
		if ("1".equals(show) && mPN.equals(Settings.Secure.getString(mContext.getContentResolver(), "sys.nwd.smallwindow.pkg"))) {
			mShow = 0;
		}
		if(mShow != 0){
			switch(getScreenMode(context, screenWidth, screenHeight)) {
			case 0:
				{
					if (mIsMenuBarShow) {
						screenHeight = screenHeight - topHeight;
					}
					screenHeight =  screenHeight - bottomHeight;
				}
				break;
			case 1:
				{
					if (mIsMenuBarShow) {
						screenHeight = screenHeight - topHeight;
					}
				}
				break;
			case 2:
				{
					screenHeight = screenHeight -  bottomHeight;
				}
				break;
			default:
				break;
			}
		}
		
		Log.d(TAG, "DSX hhh2 mAutoHideStatusBar=" + mAutoHideStatusBar + " " + screenHeight
				+ " " + mScreenHeight);
		systemQuitFlag = -1;
		visualMode = 0;
		mScreenWidth = screenWidth;
		mScreenHeight = screenHeight;
		// 48 by default, 96 at densityDpi 320, and 0 when SysAdaptiveResolution reports no status
		// bar. It is added back below after scaling: 96 * 160 / 320 = 48.
		SysAdaptiveResolution.mSysStatusBarHeight = 48;
		if (SysAdaptiveResolution.mStatusBarHeight != 0) {
			if (mCfg.densityDpi == 320)
				SysAdaptiveResolution.mSysStatusBarHeight = 96;
		} else {
			SysAdaptiveResolution.mSysStatusBarHeight = 0;
		}

		Properties myPro = new Properties();
		try {
			// The visual size from the UART config replaces the computed size completely; a
			// missing or unreadable file leaves the computed values in place.
			myPro.load(new FileInputStream(KernelConstant.UART_CONFIG));
			if (myPro.containsKey("key_visualwidth")
					&& myPro.containsKey("key_visualheight")) {
				visualMode = 1;
				mScreenWidth = Integer.parseInt(myPro.getProperty("key_visualwidth"));
				mScreenHeight = Integer.parseInt(myPro.getProperty("key_visualheight"));
			}
		} catch (Exception e) {
		}
		
		if (Build.DISPLAY.contains("K3001") || Build.DISPLAY.contains("K3101")
				|| Build.DISPLAY.contains("K3201")) {
		}

		Log.d(TAG, "DSX hj =" + screenHeight + " " + mScreenHeight + " "
				+ SysAdaptiveResolution.mSysStatusBarHeight);
		
		// Re-initializes when a previous init succeeded, otherwise runs the first init; both
		// receive the height plus the scaled status-bar height.
		if (SysAdaptiveResolution.getInstance().isInitSuccess()) {
			SysAdaptiveResolution.getInstance()
			.ReInitResolution(
					filepath,
					nFitMode,
					mScreenWidth,
					mScreenHeight
							+ SysAdaptiveResolution.mSysStatusBarHeight * 160
							/ mCfg.densityDpi, visualMode, dpi);
		} else {
			SysAdaptiveResolution.getInstance().InitResolution(
					filepath,
					mContext,
					nFitMode,
					mScreenWidth,
					mScreenHeight
							+ SysAdaptiveResolution.mSysStatusBarHeight * 160
							/ mCfg.densityDpi, visualMode, dpi, 0);
		}
		
		initDayNightContentRGBCfg(context);
	}
	
	/**
	 * Recomputes the size for a resolution change without reading the bar file again or replacing
	 * the context. mContext must already be set by an earlier init call. It always takes the
	 * ReInitResolution path.
	 */
	public static void InitResolutionChange(String filepath, int nFitMode,
			int screenWidth, int screenHeight, int dpi) {
		int mShow = 1;
		// 小窗口显示本应用时不扣除菜单栏和仪表栏高度
		String mPN = mContext.getPackageName();
		String show = Settings.Secure.getString(mContext.getContentResolver(), "sys.nwd.smallwindow.show");
		if ("1".equals(show) && mPN.equals(Settings.Secure.getString(mContext.getContentResolver(), "sys.nwd.smallwindow.pkg"))) {
			mShow = 0;
		}
		if(mShow != 0){
			switch(getScreenMode(mContext, screenWidth, screenHeight)) {
			case 0:
				{
					if (mIsMenuBarShow) {
						screenHeight = screenHeight - topHeight;
					}
					screenHeight =  screenHeight - bottomHeight;
				}
				break;
			case 1:
				{
					if (mIsMenuBarShow) {
						screenHeight = screenHeight - topHeight;
					}
				}
				break;
			case 2:
				{
					screenHeight = screenHeight -  bottomHeight;
				}
				break;
			default:
				break;
			}
		}
		
		systemQuitFlag = -1;
		visualMode = 0;
		mScreenWidth = screenWidth;
		mScreenHeight = screenHeight;
		Configuration mCfg = mContext.getResources().getConfiguration();
		SysAdaptiveResolution.mSysStatusBarHeight = 48;
		if (SysAdaptiveResolution.mStatusBarHeight != 0) {
			if (mCfg.densityDpi == 320)
				SysAdaptiveResolution.mSysStatusBarHeight = 96;
		} else {
			SysAdaptiveResolution.mSysStatusBarHeight = 0;
		}

		Properties myPro = new Properties();
		try {
			myPro.load(new FileInputStream(KernelConstant.UART_CONFIG));
			if (myPro.containsKey("key_visualwidth")
					&& myPro.containsKey("key_visualheight")) {
				visualMode = 1;
				mScreenWidth = Integer.parseInt(myPro.getProperty("key_visualwidth"));
				mScreenHeight = Integer.parseInt(myPro.getProperty("key_visualheight"));
			}
		} catch (Exception e) {
		}

		SysAdaptiveResolution.getInstance()
				.ReInitResolution(
						filepath,
						nFitMode,
						mScreenWidth,
						mScreenHeight
								+ SysAdaptiveResolution.mSysStatusBarHeight * 160
								/ mCfg.densityDpi, visualMode, dpi);
	}
	
	/**
	 * Variant that subtracts no bars and adds no status-bar height, and always uses fit mode 0; it
	 * still applies the UART visual override and stores the context.
	 */
	public static void InitServiceResolution(String filepath, Context context,
			int screenWidth, int screenHeight, int dpi) {
		systemQuitFlag = -1;
		mContext = context;
		int nFitMode = 0;
		visualMode = 0;
		mScreenWidth = screenWidth;
		mScreenHeight = screenHeight;
		
		Properties myPro = new Properties();
		try {
			myPro.load(new FileInputStream(KernelConstant.UART_CONFIG));
			if (myPro.containsKey("key_visualwidth")
					&& myPro.containsKey("key_visualheight")) {
				visualMode = 1;
				mScreenWidth = Integer.parseInt(myPro.getProperty("key_visualwidth"));
				mScreenHeight = Integer.parseInt(myPro.getProperty("key_visualheight"));
			}
		} catch (Exception e) { 
		}
		
		if (SysAdaptiveResolution.getInstance().isInitSuccess()) {
			SysAdaptiveResolution.getInstance()
					.ReInitResolution(filepath, nFitMode, mScreenWidth,
							mScreenHeight, visualMode, dpi);
		} else {
			SysAdaptiveResolution.getInstance().InitResolution(
					filepath,
					mContext,
					nFitMode,
					mScreenWidth,
					mScreenHeight
							, visualMode, dpi, 0);
		}
	}
	
	/**
	 * Always re-initializes with visual mode 0; it does not read the UART override and does not
	 * change mContext.
	 */
	public static void InitServiceResolutionChange(String filepath, int nFitMode,
			   											int screenWidth, int screenHeight, int dpi) {
		systemQuitFlag = -1;
		mScreenWidth = screenWidth;
		mScreenHeight = screenHeight;
		SysAdaptiveResolution.getInstance().ReInitResolution(filepath, nFitMode, mScreenWidth,
					mScreenHeight, 0, dpi);
	}

	/**
	 * 屏幕分辨率发生变化后，执行base_layout中的resolutionChange()方法
	 * 
	 * @param activityName
	 * @param screenWidth
	 * @param screenHeight
	 */
	public static void sendResolutionChangeEvent(String activityName,
			int screenWidth, int screenHeight, int dpi) {
		// Does nothing when the name is not registered.
		IUpdateView updateView = getIUpdateView(activityName);
		if (updateView != null) {
			updateView.resolutionChange(screenWidth, screenHeight, dpi);
		}
	}

	/**
	 * 执行所有窗体base_layout中的onContentChange()方法
	 * 
	 */
	public static void contentChangeHandle() {
		// Visits hosts in registration order; the notify helpers below follow the same pattern.
		for (int i = 0; i < activityNameList.size(); i++) {
			activityList.get(i).contentChange();
		}
	}

	/**
	 * 通知所有窗体
	 * 
	 * @param key1
	 * @param objects
	 */
	public static void notifyInterfaceContent(String key1, String... objects) {
		for (int i = 0; i < activityNameList.size(); i++) {
			activityList.get(i).notifyInterfaceContent(key1, objects);
		}
	}
	
	public static void notifyContainerContent(String key1, String activityName,
			Object... objects) {
		for (int i = 0; i < activityNameList.size(); i++) {
			activityList.get(i).notifyContainerContent(key1, activityName, objects);
		}
	}
	
	/**
	 * These layout helpers pass straight to the SysAdaptiveResolution singleton and cast its
	 * result to the expected params type.
	 */
	public static RelativeLayout.LayoutParams fillLayout(Context context,
			RelativeLayout.LayoutParams layoutParams, Rect rect) {
		RelativeLayout.LayoutParams ret = (RelativeLayout.LayoutParams)
				SysAdaptiveResolution.getInstance().fillLayout(layoutParams, rect);
		return ret;
	}
	
	public static RelativeLayout.LayoutParams calculateFixLayout(Context context,
			RelativeLayout.LayoutParams layoutParams, Rect rect) {
		RelativeLayout.LayoutParams ret = (RelativeLayout.LayoutParams)
				SysAdaptiveResolution.getInstance().calculateFixLayout(layoutParams, rect);
		return ret;
	}
	
	public static boolean getCtrlRateByName(Context context, String name) {
		boolean ret = (boolean)
				SysAdaptiveResolution.getInstance().getCtrlRateByName(context, name);
		return ret;
	}
	
	public static RelativeLayout.LayoutParams calculateLayout(Context context,
			RelativeLayout.LayoutParams layoutParams, Rect rect) {
		RelativeLayout.LayoutParams ret = (RelativeLayout.LayoutParams)
				SysAdaptiveResolution.getInstance().calculateLayout(layoutParams, rect);
		return ret;
	}

	public static RelativeLayout.LayoutParams calculateText(Context context,
			View contextTextView, float fontSize,
			RelativeLayout.LayoutParams layoutParams, Rect rect) {
		RelativeLayout.LayoutParams ret = (RelativeLayout.LayoutParams)
				SysAdaptiveResolution.getInstance().calculateText(
						context, contextTextView, fontSize, layoutParams, rect);
		return ret;
	}

	public static WindowManager.LayoutParams calDialogLayout(
			Context context, WindowManager.LayoutParams layoutParams,
			Rect rect) {
		WindowManager.LayoutParams ret = (WindowManager.LayoutParams)
				SysAdaptiveResolution.getInstance().calDialogLayout(layoutParams, rect);
		return ret;
	}
	
	public static Rect getViewLayout(Context context, RelativeLayout.LayoutParams layoutParams) {
		Rect ret = (Rect)
				SysAdaptiveResolution.getInstance().getViewLayout(context, layoutParams);
		return ret;
	}
	
	public static void refreshImage(Context context,String imageName, ImageView view) {
		ImageLoaderManager.getInstance(context).refreshImage(imageName, view);
	}
	
	public static void refreshImageGaos(Context context,String imageName, ImageView view) {
		// Fixed arguments: no scaling, max 0, res -1, no bitmap filtering.
		ImageLoaderManager.getInstance(context).refreshImageGaos(imageName, view, false, 0, -1, false);
	}
	
	public static void refreshImageEx(Context context,String imageName, ImageView view, boolean scale, int max, int res, boolean filterBitmap) {
		ImageLoaderManager.getInstance(context).refreshImageEx(imageName, view, scale, max, res, filterBitmap);
	}
	
	/**
	 * 立即更新
	 * @param context
	 * @param imageName
	 * @param view
	 */
	public static void directRefreshImage(Context context, String imageName, ImageView view) {
		// Unlike refreshImage, this goes through the loader's direct path.
		ImageLoaderManager.getInstance(context).directRefreshImage(imageName, view);
	}
	public static void directRefreshImageEx(Context context, String imageName, ImageView view, boolean scale, int max, int res, boolean filterBitmap) {
		ImageLoaderManager.getInstance(context).directRefreshImageEx(imageName, view, scale, max, res, filterBitmap);
	}
	
	public static void resumePauseImageRequests(Context context, boolean pause) {
		ImageLoaderManager.getInstance(context).resumePauseRequests(pause);
	}

	public static Bitmap getLoadImage(Context context, String imageName, int size, boolean clear) {
		return ImageLoaderManager.getInstance(context).getLoadImage(
				imageName, size, clear);
	}
	
	public static void clearImageMemoryCache(Context context){
		ImageLoaderManager.getInstance(context).clearMemoryCache(context);
	}
	
	/**
	 * Returns null when no host is registered or the current host is not an Activity; both the
	 * bounds error and the cast error are caught.
	 */
	public static Activity getCurActivity(){
		Activity mCurActivity = null;
		try {
			mCurActivity = (Activity) activityList.get(curActivityMode);
		} catch (Exception e) {
		}
		return mCurActivity;
	}
	
	/**
	 * Null when the registry is empty.
	 */
	public static String getCurActivityName(){
		String mCurActivityName = null;
		try {
			mCurActivityName = activityNameList.get(curActivityMode);
		} catch (Exception e) {
		}
		return mCurActivityName;
	}
	
	public static String getActivityNameByIndex(int index){
		String mCurActivityName = null;
		try {
			mCurActivityName = activityNameList.get(index);
		} catch (Exception e) {
		}
		return mCurActivityName;
	}
	
	public static Activity getMainActivity(){
		return mhome_horizontalActivity;
	}
	
	/**
	 * 1 only for an Activity that is not the main activity; any other context, including the main
	 * activity itself, gives 0.
	 */
	public static int IsOtherActivity(Context context){
		if (context instanceof Activity) {
			// 活动所属Activity
			if (getMainActivity() != context) {
				return 1;
			}
		}
		return 0;
	}
	
	/**
	 * An unregistered name counts as loaded, so callers do not wait on a host that does not exist.
	 */
	public static boolean isLoadedLogic(String activityName) {
		IUpdateView context = getIUpdateView(activityName);
		if (context != null) {
			return context.isLoadedLogic();
		}
		return true;
	}
	
	/**
	 * True on API level 24 and up, or when the sub-platform code is 9.
	 */
	public static boolean isSupportSplitScreen() {
		// 当API版本是24及以上或者子平台为9
		if (Build.VERSION.SDK_INT >= 24
				|| PlatformUtils.getSubPlatform() == 9) {
			return true;
		}
		return false;
	}
	
	/**
	 * If a small-window package is set and the intent targets that package, or one specific
	 * activity class, the small window is switched off before the launch. A missing component
	 * throws inside the try and only skips that step. Sub-platform 4 launches through the manager
	 * instance; other platforms use the static launcher.
	 */
	public static void startAppActivity(Context context, Intent intent) {
		if (intent != null) {
			try {
				String pkgName = Settings.Secure.getString(context.getContentResolver(),
						"sys.nwd.smallwindow.pkg");
				if (!TextUtils.isEmpty(pkgName)) {
					if(pkgName.equals(intent.getComponent().getPackageName())){
						// 启动app时关闭自由窗口
						Settings.Secure.putString(context.getContentResolver(),
								"sys.nwd.smallwindow.show", "0");
					}else if(intent.getComponent().getClassName().equals(
							"com.fentavan.all.app.NavigationActivity")){
						// 启动导航时关闭自由窗口
						Settings.Secure.putString(context.getContentResolver(),
								"sys.nwd.smallwindow.show", "0");
					}
				}
			} catch (Exception e) {

			}
		}

		if (PlatformUtils.getSubPlatform() == 4) {
			NwdMultiWindowManager.getInstance(context).startAppActivityEx(
					context, intent);
		} else {
			NwdMultiWindowManager.startAppActivity(context, intent);
		}
	}
	
	/**
	 * Starts the home screen as a new task, which is needed when starting from a non-Activity
	 * context.
	 */
	public static void startSystemHome(Context mContext) {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}
	
	public static void startLauncherAllApps(Context mContext) {
		Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The boolean extra asks the home app to open on its app list.
        intent.putExtra("show_app_in_launcher_start", true);
        mContext.startActivity(intent);
	}

    public static void startLauncherDesktopPage(Context mContext, int page) {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The int extra asks the home app to open on the given desktop page.
		intent.putExtra("show_desktop_page", page);
		mContext.startActivity(intent);
	}
	public static void changeCtrlsLayout(Context mContext, String moduleName,
										 String ctrlName, View view) {
		SysAdaptiveResolution.getInstance().changeCtrlsLayout(mContext, moduleName, ctrlName, view);
	}
	
	/**
	 * Uses the real display metrics, measured once. The cast truncates: 25 dp at density 1.5 gives
	 * 37 px. mContext must be set before the first call.
	 */
	public static int dpTranslateToPx(int dp) {
        if (mDisplayMetrics == null) {
            mDisplayMetrics = new DisplayMetrics();
            WindowManager wmgr = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            final Display display = wmgr.getDefaultDisplay();
            display.getRealMetrics(mDisplayMetrics);
        }
		int ret = (int) (dp * mDisplayMetrics.density);

		return ret;
	}

	/**
	 * 推送BaseRelativeLayout集合中所有设置属性, 立即生效,仅适用于快速修改界面UI,不涉及界面View的创建 修改大小估值，字体颜色，文字大小等
	 * @param ctrlName
	 * @param ctrlPropertyList
	 */
	public static void viewsAttrChange(String ctrlName, String... ctrlPropertyList) {
		for (int i = 0; i < activityNameList.size(); i++) {
			activityList.get(i).viewsAttrChange(ctrlName, ctrlPropertyList);
		}
	}
	
	public static ColorStateList createColorStateList(int normal, int pressed,
			int selected, int unable, int focused) {
		// ColorStateList uses the first state set that matches, so the order gives pressed, then
		// selected, then disabled, then focused, then plain enabled. A disabled view that is also
		// pressed therefore shows the pressed colour.
		int[] colors = new int[] { pressed, selected, unable, focused, normal };
		int[][] states = new int[5][];//5个相当于colors.length
		states[0] = new int[] { android.R.attr.state_pressed };
		states[1] = new int[] { android.R.attr.state_selected };
		states[2] = new int[] { -android.R.attr.state_enabled };
		states[3] = new int[] { android.R.attr.state_focused };
		states[4] = new int[] { android.R.attr.state_enabled };
		ColorStateList colorList = new ColorStateList(states, colors);
		return colorList;
	}
	
	/**
	 * Checks once by reflection whether the day/night widget class can be loaded. Class.forName
	 * throws when it is absent, which leaves the flag at 0; the result is cached for the process.
	 */
	public static boolean isExistDayNightMode() {
		if (isExistDayNightModeFlag == -1) {
			isExistDayNightModeFlag = 0;
			try {
				Class<?> mClass = Class.forName(
						"com.talterio.daynightwidget.DayNightWidget");
				if (mClass != null) {
					isExistDayNightModeFlag = 1;
				}
			} catch (Exception e) {
			}
		}
		
		if (isExistDayNightModeFlag == 1) {
			return true;
		} else {
			return false;
		}
	}
	
	public static void initDayNightContentRGBCfg(Context context) {
		// 加载 UiName.ini 中的日夜间模式RGB配置，系统设置中未设置时写入
		String daymodeRGB = "";
		String nightmodeRGB = "";
		try {
			Properties mProperties = new Properties();
			// The asset list is searched first, so an app without UiName.ini does nothing instead
			// of failing on open.
			String[] filelist = context.getAssets().list("");
			if (filelist != null) {
				boolean isExist = false;
				for (int index = 0; index < filelist.length; ++index) {
					if (filelist[index].equals("UiName.ini")) {
						isExist = true;
						break;
					}
				}
	
				if (isExist == true) {
					mProperties.load(context.getAssets().open("UiName.ini"));
	
					if (mProperties.containsKey("key_nwd_daymodergb")) {
						String daymodeString = mProperties.getProperty("key_nwd_daymodergb");
						if (daymodeString != null
								&& !daymodeString.trim().equals("")) {
							daymodeRGB = daymodeString.trim();
						}
					}
					if (mProperties.containsKey("key_nwd_nightmodergb")) {
						String nightmodeString = mProperties.getProperty("key_nwd_nightmodergb");
						if (nightmodeString != null
								&& !nightmodeString.trim().equals("")) {
							nightmodeRGB = nightmodeString.trim();
						}
					}
					Log.d(TAG, "initDayNightContentRGBCfg dayModeRGB=" + daymodeRGB + " nightModeRGB="
							+ nightmodeRGB);
					// Both colours must be non-blank, or nothing is written.
					if (TextUtils.isEmpty(daymodeRGB) || TextUtils.isEmpty(nightmodeRGB)) {
						return;
					}
					
					String dbDaymodeRGBString = Settings.System.getString(context.getContentResolver(),
								"key_nwd_daymodergb");
					String dbNightmodeRGBString = Settings.System.getString(context.getContentResolver(),
							"key_nwd_nightmodergb");
					Log.d(TAG,
							"initDayNightContentRGBCfg, key_nwd_daymodergb="
									+ dbDaymodeRGBString
									+ ", key_nwd_nightmodergb="
									+ dbNightmodeRGBString);
					// If either stored value is missing, both are overwritten with the asset
					// values.
					if (!TextUtils.isEmpty(dbDaymodeRGBString) && !TextUtils.isEmpty(dbNightmodeRGBString)) {
						return;
					}
					Log.d(TAG, "initDayNightContentRGBCfg write key_nwd_daymodergb=" + daymodeRGB
							+ ", key_nwd_nightmodergb=" + nightmodeRGB);
					Settings.System
							.putString(context.getContentResolver(),
									"key_nwd_daymodergb",
									daymodeRGB);
					Settings.System
							.putString(context.getContentResolver(),
									"key_nwd_nightmodergb",
									nightmodeRGB);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * 通过rgb系数来描述图片的颜色分量，从而影响图片的颜色，一般多用来高亮图片
	 * 
	 * @param drawable
	 *            需要改变的图片
	 * @param rgb
	 *            颜色值，各分量除以255作为缩放系数
	 * @param value
	 *            透明度缩放系数
	 * @return Bitmap 改变后的新图片
	 */
	public static final Bitmap getColoredBitmap(Drawable drawable, int rgb, float value) {
		if (!(drawable != null))
			return null;
		Bitmap source = GlobalManage.getBitmapFromDrawable(drawable);
		Bitmap newbitmap = Bitmap.createBitmap(source.getWidth(),
				source.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas rCanvas = new Canvas(newbitmap);

		Paint rPaint = new Paint();
		float r = Color.red(rgb);
		float g = Color.green(rgb);
		float b = Color.blue(rgb);
		// 5 * 4的矩阵,按颜色分量缩放
		ColorMatrix cMatrix = new ColorMatrix();
		cMatrix.reset();

		cMatrix.setScale(r / 255f, g / 255f, b / 255f, value);
		rPaint.setColorFilter(new ColorMatrixColorFilter(cMatrix));

		Rect srcRect = new Rect(0, 0, source.getWidth(), source.getHeight());
		Rect destRect = new Rect(0, 0, source.getWidth(), source.getHeight());
		rCanvas.drawBitmap(source, srcRect, destRect, rPaint);
		return newbitmap;
	}
	
	/**
	 * A BitmapDrawable gives its own bitmap. Any other drawable is drawn at its intrinsic size
	 * into ARGB_8888 when not opaque, or RGB_565 when opaque. Null gives null.
	 */
	public static final Bitmap getBitmapFromDrawable(Drawable drawable) {
		Bitmap bitmap = null;
		if (drawable instanceof BitmapDrawable) {
			BitmapDrawable bmpDrawable = (BitmapDrawable) drawable;
			bitmap = bmpDrawable.getBitmap();
		} else if (drawable != null) {
			Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? 
					Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
					bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
							drawable.getIntrinsicHeight(), config);
					Canvas canvas = new Canvas(bitmap);
					drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
							drawable.getIntrinsicHeight());
					drawable.draw(canvas);
		}
		return bitmap;
	}
	
	/**
	 * Returns null for an empty path or a file that cannot be opened, and otherwise decodes the
	 * whole file with BitmapFactory.
	 */
	public static final Drawable FileToDrawable(String path) {
		if (path == null || TextUtils.isEmpty(path))
			return null;
		Drawable drawable = null;
		FileInputStream fis = null;
		try {
			File mFile = new File(path);
			fis = new FileInputStream(mFile);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		if (fis != null) {
			try {
				Bitmap bitmap = BitmapFactory.decodeStream(fis);

				drawable = new BitmapDrawable(bitmap);
				fis.close();
			} catch (IOException e) {
				e.printStackTrace();
				drawable = null;
			}
		}

		return drawable;
	}

	public static final void DrawableToPngFile(Drawable drawable, String path) {

		if (drawable == null || TextUtils.isEmpty(path)) {
			return;
		}
		try {
			Bitmap bitmap = GlobalManage.getBitmapFromDrawable(drawable);

			OutputStream os = new FileOutputStream(path);
			// PNG is lossless, so the quality value 100 has no effect on the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
			os.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Parses up to eight hex digits, with an optional 0x prefix, after lower-casing the input.
	 * Example: "0x1A" becomes "1a"; '1' is shifted left by 4 to give 16, 'a' gives 10, so the
	 * result is 26. More than eight digits or any non-hex character throws. Eight digits can set
	 * the sign bit: "ffffffff" gives -1.
	 */
	public static int OxStringtoInt(String strString) throws Exception{
		strString = strString.toLowerCase();
		if (strString.startsWith("0x")) {
			strString = strString.substring(2, strString.length());
		}
		int result = 0;
		int c, un;
		int length = strString.length();
		if (length > 8)
			throw new Exception("too lang");
		for (int iLen = 0; iLen < length; iLen++) {
			c = strString.charAt(iLen);
			if ('0' <= c && c <= '9')
				un = c - '0';
			else if ('a' <= c && c <= 'f')
				un = c - 'a' + 10;
			else if ('A' <= c && c <= 'F')
				un = c - 'A' + 10;
			else
				throw new Exception("not a integer ");
			// The shift is 4 bits per remaining digit; at most 28 for eight digits, so it fits the
			// byte cast.
			un <<= (byte) ((length - iLen - 1) * 4);
			result |= un;
		}

		return result;
	}
	
	/*
	 * 
	 * 功能描述 :将彩色图转换为灰度图
	 */
	public static Bitmap ConvertGrayImg(Bitmap bitmap) {
		Paint paint = new Paint();
		int height = bitmap.getHeight();
		Bitmap bitmapPrep = Bitmap.createBitmap(bitmap.getWidth(), height, Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(bitmapPrep);// 创建一个空的相框
		ColorMatrix cMatrix = new ColorMatrix();
		cMatrix.setSaturation(0);
		paint.setColorFilter(new ColorMatrixColorFilter(cMatrix));//变换成矩阵
		canvas.drawBitmap(bitmap, 0, 0, paint);//笔刷按照矩阵指令描绘出灰度图
		return bitmapPrep;
	}
	
	
	public static void InitRecentViews(Object... args) {
		Log.i("Qt", "InitRecentViews addview "+args+" "+args.length);
		// Anything other than exactly ten views leaves the previous lists as they were.
		if (args == null || args.length != 10)
			return;
		
		RecentImageViewList.clear();
		RecentTextViewList.clear();
		
		// The argument order is fixed: five ImageViews first, then five TextViews; a wrong type
		// throws ClassCastException.
		RecentImageViewList.add((ImageView) args[0]);
		RecentImageViewList.add((ImageView) args[1]);
		RecentImageViewList.add((ImageView) args[2]);
		RecentImageViewList.add((ImageView) args[3]);
		RecentImageViewList.add((ImageView) args[4]);
		
		RecentTextViewList.add((TextView) args[5]);
		RecentTextViewList.add((TextView) args[6]);
		RecentTextViewList.add((TextView) args[7]);
		RecentTextViewList.add((TextView) args[8]);
		RecentTextViewList.add((TextView) args[9]);
	}
	
	/**
	 * Returns the shared list itself, so the caller sees later InitRecentViews refills.
	 */
	public static List<ImageView> getRecentImageViews() {
		return RecentImageViewList;
	}

	public static List<TextView> getRecentTextViews() {
		return RecentTextViewList;
	}
}
