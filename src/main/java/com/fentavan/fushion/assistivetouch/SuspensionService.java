/*
 * Runs a started service that keeps a small draggable dot in an overlay window above other apps.
 * Tapping the dot swaps it for a full-screen panel with a list that shows either user-chosen app
 * shortcuts or a column of key actions, and a grid overlay of every app lets the user add
 * shortcuts. The dot's position, the panel side, the list mode, whether the dot is shown and the
 * shortcut package and class names are kept in the settings table through SettingTableKey, so they
 * survive restarts. Broadcasts from other components show or hide these windows, and one Handler
 * runs list refreshes and the timed auto-hide of the panel and grid. The flag openmIconView links
 * the touch, click and show paths: showView adds the dot only while it is true, and a tap on the
 * dot while it is true opens the panel.
 */
package com.fentavan.fushion.assistivetouch;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemProperties;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.launcher2.AllappsManager;
import com.android.launchertheme.R;
import com.android.nwd.utils.MainUiNameParser;
import com.fentavan.factory.FactorySettingUtil;
import com.fentavan.kernel.source.SettingTableKey;
import com.fentavan.kernel.utils.KernelConstant;
import com.talterio.GlobalManage;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Nothing binds to this service; it is started and builds all of its windows in onCreate, then
 * reacts to touches, broadcasts and Handler messages until it is destroyed.
 */
public class SuspensionService extends Service {
	private static final String TAG = "SuspensionService";

	/**
	 * Application context, so the inflated overlay views and the registered receiver are not tied
	 * to any activity.
	 */
	private Context mContext;
	private WindowManager mWindowManager;
	/**
	 * Shared window params; showView, showDiaIconView and showGridView each replace it with a new
	 * object, and the drag code then reuses whichever object was built last.
	 */
	private WindowManager.LayoutParams mParamWarn;
	private View applist_layout;// 应用列表界面
	private View selectApp_layout;// 选择应用列表
	private View dot_layout;// 小圆点界面
	private LinearLayout linearLayout;
	private GridView selectApp_View;
	private RelativeLayout leftAndright_layout;
	private int smallIconWide;
	private int smallIconHight;
	private RelativeLayout appbottom_layout;
	/**
	 * Gates the dot: showView adds the dot only while this is true, and a plain tap on the dot
	 * opens the panel when it is true and otherwise closes the panel and re-adds the dot.
	 */
	private boolean openmIconView;
	private DisplayMetrics dm;
	/**
	 * Set once a drag has moved the dot, so ACTION_UP can tell a drag (snap to an edge) from a tap
	 * (open or close the panel).
	 */
	private boolean isLongClick;
	/**
	 * True only while the grid was opened by the DISPLAY_GRIDVIEW broadcast; the grid's background
	 * click reads it to decide what openmIconView becomes.
	 */
	private boolean openGridView;
	private long timeMove;
	private long timeDown;
	private int offetX;
	private int offsetY;
	/**
	 * The next four lists run in parallel, one entry per shortcut row, with the "jiajia"
	 * placeholder entry kept last; adding, removing and rebuilding must keep all four the same
	 * length and order.
	 */
	private List<Bitmap> mBitmapList = new ArrayList<Bitmap>();
	private List<String> mPackageNameList = new ArrayList<String>();
	private List<String> mClassNameList = new ArrayList<String>();
	private List<String> mText = new ArrayList<String>();
	/**
	 * Tool drawables in the order functionalAction reads positions: 0 power, 1 volume up, 2 volume
	 * down, 3 back, 4 home and, only when added, 5 speech.
	 */
	private List<Drawable> mBitmapToolList = new ArrayList<Drawable>();
	 private ListView mListViewAddApp;
	/**
	 * False shows app shortcuts in the panel list and true shows the tool column; it is persisted
	 * under KEY_WINDOW_TOOL_LIST.
	 */
	private boolean switchList;
	/**
	 * Default dot offset stored on first run: with TOP|RIGHT gravity x is the distance from the
	 * right edge and y the distance from the top.
	 */
	private String positionX = 0 + "";
	private String positionY = 48 + "";
	private ImageView iv_Qiehuan;
	private View listbackground;
	private ImageButton dot_view;
	SendKeyUtil sendKeyUtil ;
	/**
	 * lastClickTime, onContinuousTime and MIN_CLICK_DELAY_TIME pace the repeated volume keys while
	 * a finger is held on the tool list.
	 */
	private long lastClickTime;
	private long onContinuousTime;
	private static final int MIN_CLICK_DELAY_TIME = 150;
	
	/**
	 * Starts at -1 and is replaced in onCreate by the factory voice setting; any non-zero value
	 * allows the speech tool entry.
	 */
	int isSpeechEnableState = -1;
	
	private static final String X = "x";
	private static final String Y = "y";
	public static final String DISPLAY_LISTVIEW = "com.fentavan.action.suspension.DISPLAY_LISTVIEW";
	public static final String DISPLAY_GRIDVIEW = "com.fentavan.action.suspension.DISPLAY_GRIDVIEW";
	public static final String ADD_CONTENT = "com.fentavan.action.suspension.ADD_CONTENT";
	public static final String HIDE_THE_LISTVIEW = "com.fentavan.action.suspension.HIDE_THE_LISTVIEW";
	public static final String SWITCH_POSITION = "com.fentavan.action.suspension.SWITCH_POSITION";
	/**
	 * Set by showGridView: true when the grid adds picks to the local shortcut list, false when
	 * picks are sent out as an ADD_CONTENT broadcast.
	 */
	private boolean logo;
	
	/**
	 * Built-in comma-separated shortcut lists that configuration stores when no other default is
	 * available; both end with the "jiajia" entry so the add row stays last.
	 */
	private static final String Pagename = "com.fentavan.android.phone,com.fentavan.android.music.ui,com.fentavan.radio,jiajia";
	private static final String Classname = "com.fentavan.android.phone.home_horizontalActivity,com.fentavan.android.music.ui.home_horizontalActivity,com.fentavan.radio.home_horizontalActivity,jiajia";
	private String mPackageName;
	private String mClassName;
	private Bitmap mBitmap;
	private String mTexts;
	 /**
	  * Ten seconds; each interaction with the panel restarts this countdown, and when it runs out
	  * MSG_AUTOMATICALLY_HIDE_APPLIST closes the panel.
	  */
	 private static final int AUTOMATICALLY_HIDE_APPLIST_TIME = 10*1000;  
	private final int MSG_NOTIFYDATALIST = 1;
	private static final int MSG_REFRESH_APPS = 2;
	private static final int MSG_LIST_REFRESH_APPS = 3;
	private static final int MSG_ON_THE_LEFT = 4;
	private static final int MSG_ON_THE_RIGHT = 5;
	private static final int MSG_AUTOMATICALLY_SHUT_DOWN = 6;
	private static final int MSG_VOLUME_UP_EVENT = 7;
	private static final int MSG_VOLUME_DOWN_EVENT = 8;
	 private static final int MSG_AUTOMATICALLY_HIDE_APPLIST = 9;
	/**
	 * Stored panel side: 1 puts the list on the left, any other value on the right (see
	 * initLayout).
	 */
	public static final String KEY_WINDOW_STYLE = "key_white_window_style";
	public static final String KEY_WINDOW_TOOL_LIST = "key_white_window_tool_list";
	/**
	 * Stored dot visibility: 1 means show the dot on start, 0 means it was hidden by
	 * HIDE_THE_LISTVIEW.
	 */
	public static final String KEY_WHITE_WINDOW_STATE = "key_white_window_state";
	@Override
	public IBinder onBind(Intent arg0) {

		// Returning null means no client can bind; the service is only started.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Log.i(TAG, "SuspensionService....onCreate");
		mContext = getApplicationContext();
		mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		dm = new DisplayMetrics();
		// Real metrics give the full screen size including system bars, which the drag clamping
		// and the full-screen panel and grid use.
		mWindowManager.getDefaultDisplay().getRealMetrics(dm);
		sendKeyUtil = new SendKeyUtil(mContext);

		Resources res = mContext.getResources();
		// The add order must match the position cases in functionalAction.
		mBitmapToolList.add(res.getDrawable(R.drawable.btn_power));
		mBitmapToolList.add(res.getDrawable(R.drawable.btn_vol_up));
		mBitmapToolList.add(res.getDrawable(R.drawable.btn_vol_down));
		mBitmapToolList.add(res.getDrawable(R.drawable.btn_back));
		mBitmapToolList.add(res.getDrawable(R.drawable.btn_home));
		isSpeechEnableState = FactorySettingUtil.isVoiceAnalyzeOpen(mContext);
		// The speech entry is added only when the factory voice setting is non-zero and
		// isVoiceHaiwai finds no matching app under /system/app; without it the list has five
		// entries and position 5 never occurs.
		if(isSpeechEnableState!=0) {
			if(!isVoiceHaiwai()) {
				mBitmapToolList.add(res.getDrawable(R.drawable.btn_vol_control));
			}
		}

		dot_layout = LayoutInflater.from(mContext).inflate(R.layout.layout_dot, null);
		dot_view = (ImageButton)dot_layout.findViewById(R.id.m_small_icon);
		// Measuring with UNSPECIFIED specs gives the dot its natural size, which later becomes the
		// width and height of the dot's overlay window.
		int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		float densityDpi = mContext.getResources().getConfiguration().densityDpi;
		dot_view.measure(w, h);
		smallIconWide = dot_view.getMeasuredWidth();
		smallIconHight = dot_view.getMeasuredHeight();
       
		dot_layout.setOnTouchListener(mOnTouchListener);
		applist_layout = LayoutInflater.from(mContext).inflate(R.layout.layout_shortcut_list, null);
		mListViewAddApp = (ListView)applist_layout.findViewById(R.id.lv_list);
		appbottom_layout = (RelativeLayout)applist_layout.findViewById(R.id.ll_listview);
		leftAndright_layout = (RelativeLayout)applist_layout.findViewById(R.id.ll_list);
		listbackground = applist_layout.findViewById(R.id.iv_listbackground);
		iv_Qiehuan = (ImageView)applist_layout.findViewById(R.id.iv_qiehuan);
		// Must run before the adapter is attached, because getCount and getView choose their data
		// by switchList.
		switchList = showIconOrtools();
		
		mListViewAddApp.setAdapter(mListAdapter);
		appbottom_layout.setOnClickListener(mClickListener);
		mListViewAddApp.setOnItemClickListener(mItemClickListenerList);
		mListViewAddApp.setOnItemLongClickListener(mItemLongClickListener);
		mListViewAddApp.setOnTouchListener(mOnTouchListenerList);
		iv_Qiehuan.setOnClickListener(mClickListener);
		
		// A config-file value of 1 overrides a stored style below 3, including the unset -1, so a
		// preset left side wins over the default; errors in this migration are ignored.
		try{
			int valueConfig = loadConfig(KEY_WINDOW_STYLE);
			int valueDatabase =SettingTableKey.getIntValue(getContentResolver(), KEY_WINDOW_STYLE, -1);
			if(valueDatabase<3&&valueConfig==1){
				  SettingTableKey.writeDataToTable(getContentResolver(), KEY_WINDOW_STYLE, valueConfig);
			}
		}catch(Exception e){}
		
		// Falls back to 2 (right side) when nothing is stored.
		initLayout(SettingTableKey.getIntValue(getContentResolver(), KEY_WINDOW_STYLE, 2));

		selectApp_layout = LayoutInflater.from(mContext).inflate(R.layout.layout_apps, null);
		linearLayout = (LinearLayout)selectApp_layout.findViewById(R.id.ll_gridview);
		selectApp_View = (GridView)selectApp_layout.findViewById(R.id.gridView);
		selectApp_View.setAdapter(mGridAdapter);
		linearLayout.setOnClickListener(mClickListener);
		selectApp_View.setOnItemClickListener(mItemClickListener);
		selectApp_View.setOnTouchListener(mOnTouchListenerGrid);
		//定位初始化
		if(SettingTableKey.getStringValue(getContentResolver(), X).isEmpty()){
			SettingTableKey.writeDataToTable(getContentResolver(), X, positionX);
			SettingTableKey.writeDataToTable(getContentResolver(), Y, positionY);
		}
		openmIconView = true;
		
		IntentFilter filter = new IntentFilter();
		filter.addAction(ADD_CONTENT);
		filter.addAction(DISPLAY_LISTVIEW);
		filter.addAction(HIDE_THE_LISTVIEW);
		filter.addAction(DISPLAY_GRIDVIEW);
		filter.addAction(SWITCH_POSITION);
		mContext.registerReceiver(mBroadcastReceiver, filter);
		
		// A config value of 1 turns the dot on only when no state has been stored yet (stored
		// value below 0); a stored 0 from an earlier hide is kept.
		try{
			int valueConfig = loadConfig(KEY_WHITE_WINDOW_STATE);
			int valueDatabase =SettingTableKey.getIntValue(getContentResolver(), KEY_WHITE_WINDOW_STATE, -1);
			if(valueDatabase<0&&valueConfig==1){
				  SettingTableKey.writeDataToTable(getContentResolver(), KEY_WHITE_WINDOW_STATE, valueConfig);
			}
		}catch(Exception e){}
		
		
		// A stored X greater than half the screen width means the dot sits on the left half (x is
		// measured from the right edge), so it is mirrored the same way endOfMove mirrors a
		// left-side dot.
		if(SettingTableKey.getIntValue(getContentResolver(), KEY_WHITE_WINDOW_STATE, 0)==1){
			if (Integer.valueOf(SettingTableKey.getStringValue(getContentResolver(), X)) > (dm.widthPixels / 2)) {
				dot_layout.setRotationY(180);
			}
			showView(SettingTableKey.getStringValue(getContentResolver(), X), SettingTableKey.getStringValue(getContentResolver(), Y));
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// START_STICKY asks the system to recreate the service after it is killed, which reruns
		// onCreate and restores the dot from the stored state.
		return Service.START_STICKY;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		
		// Detaches managerCallback first so a late app-list load cannot touch views being removed.
		AllappsManager.getInstance().removeCallbackAndDestory(managerCallback);
		// Each overlay may or may not be attached at this point, so every removal is wrapped on
		// its own and a failure of one does not stop the others.
		try {
			mWindowManager.removeViewImmediate(dot_layout);
		} catch (Exception e) {
		}
		try {
			mWindowManager.removeView(applist_layout);
		} catch (Exception e) {
		}
		try {
			mWindowManager.removeView(selectApp_layout);
		} catch (Exception e) {
		}
		 SettingTableKey.writeDataToTable(getContentResolver(), X, dm.heightPixels);
		 mContext.unregisterReceiver(mBroadcastReceiver);
	}

	/**
	 * Panel list adapter; getView ignores the recycled view and inflates a new row on each call,
	 * since the row layout depends on switchList and a recycled row could be of the other kind.
	 */
	private BaseAdapter mListAdapter = new BaseAdapter() {

		@Override
		public View getView(int postion, View view, ViewGroup group) {
			View layoutIcon;
			if (!switchList) {
				layoutIcon = LayoutInflater.from(mContext).inflate(R.layout.layout_listicon, null);
				ViewHolder holder = new ViewHolder();
				holder.tv_Title = (TextView)layoutIcon.findViewById(R.id.list_name);
				holder.Im_image = (ImageView)layoutIcon.findViewById(R.id.imv_listicon);
				layoutIcon.setTag(holder);
				holder.tv_Title.setText(mText.get(postion));
				// Index postion is shared by mText and mBitmapList, which is why getCount checks
				// that their sizes agree.
				holder.Im_image.setBackgroundDrawable(new BitmapDrawable(mBitmapList.get(postion)));
			} else {
				layoutIcon = LayoutInflater.from(mContext).inflate(R.layout.layout_tool, null);
				ViewHolder holder = new ViewHolder();
				holder.Im_image = (ImageView)layoutIcon.findViewById(R.id.imv_toolicon);
				layoutIcon.setTag(holder);
				holder.Im_image.setBackground(mBitmapToolList.get(postion));
			}
			return layoutIcon;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		// In shortcut mode a size mismatch between icons and titles yields 0 rows instead of
		// reading past the end of either list; in tool mode the count is the number of tool
		// drawables (5 or 6).
		@Override
		public int getCount() {
			 if (!switchList) {
			      if ((mBitmapList.size()) == (mText.size())) {
				  return mBitmapList.size();
			      }else{
			       return 0;
			      }
			 } else {
			  return mBitmapToolList.size();
			 }
		}

	};

	List<PackageInfo> packages;

	/**
	 * Grid adapter over the full app list held by AllappsManager; unlike the panel list it reuses
	 * the recycled row and its ViewHolder.
	 */
	private BaseAdapter mGridAdapter = new BaseAdapter() {

		@Override
		public View getView(int postion, View view, ViewGroup group) {
			ViewHolder holder;
			if (view == null) {
				view = LayoutInflater.from(mContext).inflate(R.layout.layout_icon, null);
				holder = new ViewHolder();
				holder.tv_Title = (TextView)view.findViewById(R.id.tv_name);// 获得app的名字
				holder.Im_image = (ImageView)view.findViewById(R.id.imv_icon);// 获得app的图标
				view.setTag(holder);
			} else {
				holder = (ViewHolder)view.getTag();
			}
			holder.tv_Title.setText(AllappsManager.getInstance().getAppByIndex(postion).getTitle());
			holder.Im_image.setBackground(new BitmapDrawable(AllappsManager.getInstance().getAppByIndex(postion).getBitmapIcon()));
			return view;
		}

		@Override
		public long getItemId(int arg0) {

			return 0;
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public int getCount() {
			// Reports no rows until the app list exists.
			return AllappsManager.getInstance().getAppList() != null?AllappsManager.getInstance().getAppList().size():0;
		}

	};

	class ViewHolder {
		TextView tv_Title;
		ImageView Im_image;
	}

	/**
	 * Touch handler on the dot window: a move more than 200 ms after the press drags the dot, a
	 * release after a drag snaps it to an edge, and any other release toggles the panel.
	 */
	private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			switch (motionEvent.getAction()) {
			case MotionEvent.ACTION_DOWN:
				timeDown = System.currentTimeMillis();
				isLongClick = false;
				offetX = (int)(motionEvent.getX() - view.getLeft());
				offsetY = (int)(motionEvent.getY() - view.getTop());
				break;
			case MotionEvent.ACTION_MOVE:
				timeMove = System.currentTimeMillis();
				long duration = timeMove - timeDown;
				// Moves within the first 200 ms are ignored, so a short tap with a little jitter
				// is still treated as a tap.
				if (duration > 200) {
					if (openmIconView) {
						isLongClick = true;

						int movex = 0;
						// movex is the dot's right edge in screen pixels: raw x plus half the dot
						// width, held between one dot width and the screen width. Example with
						// width 1024 and dot 60: raw 500 gives 530, raw 20 gives 60, raw 1000
						// gives 1024. A negative raw x leaves movex at 0.
						if (motionEvent.getRawX() >= 0) {
							if (motionEvent.getRawX() <= dot_layout.getWidth()) {
								movex = dot_layout.getWidth();
							} else if ((int)(motionEvent.getRawX() + (dot_layout.getWidth() / 2)) > dm.widthPixels) {
								movex = dm.widthPixels;
							} else {
								movex = (int)(motionEvent.getRawX() + (dot_layout.getWidth() / 2));
							}
						}
						int movey = (int)motionEvent.getRawY();
						movingPosition(movex, movey);
					}
				}
				break;
			case MotionEvent.ACTION_UP:
				if (isLongClick) {
					int movex = 0;
					if (motionEvent.getRawX() >= 0) {
						if (motionEvent.getRawX() <= dot_layout.getWidth()) {
							movex = dot_layout.getWidth();
						} else if ((int)(motionEvent.getRawX() + (dot_layout.getWidth() / 2)) > dm.widthPixels) {
							movex = dm.widthPixels;
						} else {
							movex = (int)(motionEvent.getRawX() + (dot_layout.getWidth() / 2));
						}
					}

					// Holds the dot's top at most one dot height above the bottom and otherwise
					// centres it on the finger. Example with height 600 and dot 60: raw y 580
					// gives 540, raw y 300 gives 270.
					int movey = 0;
					if ((int)motionEvent.getRawY() >= dm.heightPixels - (dot_layout.getHeight())) {
						movey = dm.heightPixels - (dot_layout.getHeight());
					} else {
						movey = (int)(motionEvent.getRawY() - (dot_layout.getHeight() / 2));
					}
					endOfMove(movex, movey);
				} else {
					// A tap with the dot active opens the panel and takes the dot off screen;
					// otherwise it closes the panel and puts the dot back at its stored position.
					if (openmIconView) {
						showDiaIconView();
						openmIconView = false;
						try {
							mWindowManager.removeView(dot_layout);
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						positionX = SettingTableKey.getStringValue(getContentResolver(), X);
						positionY = SettingTableKey.getStringValue(getContentResolver(), Y);
						try {
							mWindowManager.removeView(applist_layout);
							// Both removals share one try, so if removing the panel throws, the
							// dot is not removed, yet showView still runs below.
							mWindowManager.removeView(dot_layout);
						} catch (Exception e) {
							e.printStackTrace();
						}

						openmIconView = true;
						
						showView(positionX, positionY);
					}
				}
				break;
			default:
				break;
			}
			// Consumes every event so the dot window never passes touches through.
			return true;
		}
	};

	private View.OnClickListener mClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// Tapping the panel background outside the list closes the panel and restores the dot.
			case R.id.ll_listview:
				removeApplistLayout();
				break;
			// Toggles between shortcuts and tools, redraws the list and restarts the ten-second
			// auto-hide.
			case R.id.iv_qiehuan:
				switchingFunction();
				Log.i(TAG, "mBitmapToolList" + mBitmapToolList.size());
				mHandle.sendEmptyMessage(MSG_NOTIFYDATALIST);
				resetHideTimer(MSG_AUTOMATICALLY_HIDE_APPLIST, AUTOMATICALLY_HIDE_APPLIST_TIME);
				break;
			// Tapping the grid background closes the grid and cancels its pending auto-close;
			// openmIconView ends true only when the grid came from the DISPLAY_GRIDVIEW broadcast,
			// and openGridView is cleared either way.
			case R.id.ll_gridview:
				try {
					mWindowManager.removeView(selectApp_layout);
					mHandle.removeMessages(MSG_AUTOMATICALLY_SHUT_DOWN);
					openmIconView = false;
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (openGridView) {
					openmIconView = true;
				}
				openGridView = false;
				break;
			}
		}

	};

	/**
	 * Runs on the main thread, so data changes and view updates requested from callbacks and
	 * timers happen where views may be touched.
	 */
	private Handler mHandle = new Handler() {
		public void handleMessage(Message msg) {
			Log.d(TAG, "handleMessage===" + msg.what);
			switch (msg.what) {
			case MSG_NOTIFYDATALIST:// 滚动到列表末尾并刷新
				 // Scrolls to the last shortcut row, which is the add entry; with an empty list
				 // this passes -1.
				 mListViewAddApp.setSelection(mPackageNameList.size() - 1);
				 mListAdapter.notifyDataSetChanged();
				break;
			case MSG_REFRESH_APPS:// 图标数据改变
				 mGridAdapter.notifyDataSetChanged();
				break;
			case MSG_LIST_REFRESH_APPS:// 桌面数据改变
				 mListAdapter.notifyDataSetChanged();
				break;
			// Side changes arrive from the SWITCH_POSITION broadcast; the layout is changed here
			// and the choice is stored so initLayout in onCreate restores it.
			case MSG_ON_THE_LEFT:
				initLayout(1);
				SettingTableKey.writeDataToTable(getContentResolver(), KEY_WINDOW_STYLE, 1);
				break;
			case MSG_ON_THE_RIGHT:
				initLayout(2);
				SettingTableKey.writeDataToTable(getContentResolver(), KEY_WINDOW_STYLE, 2);
				break;
			case MSG_AUTOMATICALLY_SHUT_DOWN:
				// A null window token means the grid is not attached, so a timer firing after the
				// user already closed it does nothing.
				if (selectApp_layout.getWindowToken() != null) {
					try {
						mWindowManager.removeView(selectApp_layout);
						openmIconView = false;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			case MSG_AUTOMATICALLY_HIDE_APPLIST:
				removeApplistLayout();
				break;
			default:
				break;
			}
		};
	};

	/**
	 * Called when the app list is loaded: it rebuilds the four parallel shortcut lists from the
	 * two stored comma-separated strings, matched by index.
	 */
	AllappsManager.allappsManagerCallback managerCallback = new AllappsManager.allappsManagerCallback() {

		@Override
		public void onLoadComplete(List<AllappsManager.Apps> list) {
			// The grid only needs the new app list, so it is refreshed first; the panel list is
			// refreshed at the end, after the rebuild.
			mHandle.sendEmptyMessage(MSG_REFRESH_APPS);
			mPackageNameList.clear();
			mClassNameList.clear();
			mBitmapList.clear();
			mText.clear();

			BitmapDrawable bitmapDrawable = (BitmapDrawable)mContext.getResources().getDrawable(R.drawable.btn_jia);
			String getStringPackageName = SettingTableKey.getStringValue(getContentResolver(), "Storage_application_package_name");
			String getStringClassName = SettingTableKey.getStringValue(getContentResolver(), "Store_the_name_of_the_class");
			// Splitting an empty string gives one empty element, which the first branch below
			// turns into a single placeholder row.
			String[] ChuanPageName = getStringPackageName.split(",");
			String[] ChuanClassName = getStringClassName.split(",");
			
			for (int i = 0; i < ChuanPageName.length; i++) {
				// Both names empty at an index means nothing usable is stored, so the row becomes
				// the add placeholder and both stored strings are reset to just "jiajia".
				if (ChuanPageName[i].isEmpty() && ChuanClassName[i].isEmpty()) {
					mBitmapList.add(((BitmapDrawable)bitmapDrawable).getBitmap());
					mText.add(" ");
					mPackageNameList.add("jiajia");
					mClassNameList.add("jiajia");
					SettingTableKey.writeDataToTable(getContentResolver(), "Storage_application_package_name", "jiajia");
					SettingTableKey.writeDataToTable(getContentResolver(), "Store_the_name_of_the_class", "jiajia");
				} else {
					// A real entry is shown only if AllappsManager still knows that package and
					// class; otherwise it is skipped here but stays in the stored strings until
					// they are next rewritten.
					if (!ChuanPageName[i].equals("jiajia") && !ChuanClassName[i].equals("jiajia")) {
 					if(	AllappsManager.getInstance().getApp(ChuanPageName[i], ChuanClassName[i])!=null){
						mBitmapList.add(AllappsManager.getInstance().getApp(ChuanPageName[i], ChuanClassName[i]).getBitmapIcon());
						mText.add(AllappsManager.getInstance().getApp(ChuanPageName[i], ChuanClassName[i]).getTitle());
						mPackageNameList.add(ChuanPageName[i]);
						mClassNameList.add(ChuanClassName[i]);
 					}
					} else {
						// The "jiajia" entry becomes the add row: the btn_jia icon with a blank
						// title.
						mPackageNameList.add(ChuanPageName[i]);
						mClassNameList.add(ChuanClassName[i]);
						mBitmapList.add(((BitmapDrawable)bitmapDrawable).getBitmap());
						mText.add(" ");
					}

				}
			}
			mHandle.sendEmptyMessage(MSG_LIST_REFRESH_APPS);
		}
	};

	/**
	 * Click on a panel row: in shortcut mode the last row toggles the grid in add mode and any
	 * other row starts that app; in tool mode the row's key action is sent.
	 */
	private AdapterView.OnItemClickListener mItemClickListenerList = new AdapterView.OnItemClickListener() {

		public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
			if (!switchList) {
				Intent intent = new Intent();
				// The last row is taken to be the add entry, which holds as long as the "jiajia"
				// entry stays last in the lists.
				if (position == (mBitmapList.size() - 1)) {
					Log.d(TAG, "openmIconView-->" + openmIconView);
					if (!openmIconView) {
						showGridView(true);
					} else {
						try {
							mWindowManager.removeView(selectApp_layout);
							openmIconView = false;
						} catch (Exception e) {
						}
					}
				} else {
					if (mPackageNameList.get(position) != null && mClassNameList.get(position) != null) {
						Log.i(TAG, "startApp=" + mPackageNameList.get(position) + "   " + mClassNameList.get(position));
						intent.setComponent(new ComponentName(mPackageNameList.get(position), mClassNameList.get(position)));
						// NEW_TASK is needed because the start comes from a service context;
						// RESET_TASK_IF_NEEDED brings an existing task of that app forward in its
						// reset state.
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
						
						GlobalManage.startAppActivity(mContext, intent);
					}
				}
			} else {
				functionalAction(position, false);
			}
			// Any row click restarts the ten-second countdown, so the panel stays open while in
			// use.
			resetHideTimer(MSG_AUTOMATICALLY_HIDE_APPLIST, AUTOMATICALLY_HIDE_APPLIST_TIME);
		}
	};
	/**
	 * Long press on a panel row: in shortcut mode it removes that shortcut (or toggles the grid on
	 * the add row) and rewrites the stored lists; in tool mode it runs the long-press action.
	 */
	private AdapterView.OnItemLongClickListener mItemLongClickListener = new AdapterView.OnItemLongClickListener() {

		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View itemview, final int position, long arg3) {
			if (!switchList) {
				if (position != (mBitmapList.size() - 1)) {
					int sizeI = mPackageNameList.size();
					// Removes only the first non-placeholder row whose package equals the pressed
					// row's package, so with two shortcuts from one package the earlier one goes
					// even if the later was pressed.
					for (int i = 0; i < sizeI; i++) {
						if (!mPackageNameList.get(i).equals("jiajia")) {
							if (mPackageNameList.get(i).equals(mPackageNameList.get(position))) {
								mBitmapList.remove(i);
								mPackageNameList.remove(i);
								mClassNameList.remove(i);
								mText.remove(i);
								sizeI--;
								i--;
								break;
							}
						}
					}
					mListAdapter.notifyDataSetChanged();
				} else {
					if (!openmIconView) {
						showGridView(true);
					} else {
						try {
							mWindowManager.removeView(selectApp_layout);
							openmIconView = false;
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
				// Runs on both branches; it rewrites the stored strings from the current lists in
				// order.
				setDatabaseTwo(mPackageNameList, mClassNameList);
			} else {
				functionalAction(position, true);
			}
			resetHideTimer(MSG_AUTOMATICALLY_HIDE_APPLIST, AUTOMATICALLY_HIDE_APPLIST_TIME);
			// Returning true consumes the long press so no click follows it.
			return true;
		}
	};

	/**
	 * Click on a grid app: each click restarts the five-second grid auto-close and the panel
	 * countdown, then either adds the app to the shortcuts or hands it out by broadcast.
	 */
	private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {

		public void onItemClick(final AdapterView<?> parent, View arg1, int position, long arg3) {
			resetHideTimer(MSG_AUTOMATICALLY_SHUT_DOWN, 5000);
			resetHideTimer(MSG_AUTOMATICALLY_HIDE_APPLIST, AUTOMATICALLY_HIDE_APPLIST_TIME);
			mPackageName = AllappsManager.getInstance().getAppByIndex(position).getPackageName();
			mClassName = AllappsManager.getInstance().getAppByIndex(position).getClassName();
			mBitmap = AllappsManager.getInstance().getAppByIndex(position).getBitmapIcon();
			mTexts = AllappsManager.getInstance().getAppByIndex(position).getTitle();
			if (logo) {
				boolean bo = true;
				// Skips the placeholder and checks package and class together, so an app already
				// in the list is not added twice.
				for (int i = 0; i < mPackageNameList.size(); i++) {
					if (!mPackageNameList.get(i).equals("jiajia")) {
						if (mPackageName.equals(mPackageNameList.get(i)) && mClassName.equals(mClassNameList.get(i))) {
							Log.i(TAG, "mPackageNameLists=" + mPackageName);
							bo = false;
							break;
						}
					}
				}
				if (bo) {

					// Inserting at size - 1 keeps the add placeholder last. Example: [A, jiajia]
					// becomes [A, B, jiajia].
					mPackageNameList.add(mPackageNameList.size() - 1, mPackageName);
					mClassNameList.add(mClassNameList.size() - 1, mClassName);
					mBitmapList.add(mBitmapList.size() - 1, AllappsManager.getInstance().getApp(mPackageName, mClassName).getBitmapIcon());
					mText.add(mText.size() - 1, AllappsManager.getInstance().getApp(mPackageName, mClassName).getTitle());

					 setDatabase(mPackageName, mClassName);
				}
				mHandle.sendEmptyMessage(MSG_NOTIFYDATALIST);
			} else {
				// When the grid came from DISPLAY_GRIDVIEW the pick is broadcast with its package,
				// class and grid index, and the grid is closed.
				Intent intent = new Intent();
				intent.putExtra("packageName", mPackageName);
				intent.putExtra("className", mClassName);
				intent.putExtra("subscript", position);
				intent.setAction(ADD_CONTENT);
				sendBroadcast(intent);
				openmIconView = true;
				mWindowManager.removeView(selectApp_layout);
			}
		}
	};

	@SuppressLint("InlinedApi")
	private void showView(String X, String Y) {
		// Seeds the stored shortcut strings if empty, so a later list load always has something to
		// parse.
		configuration();
		if (openmIconView) {
			mParamWarn = new WindowManager.LayoutParams();
			mParamWarn.format = PixelFormat.TRANSLUCENT;
			mParamWarn.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
					| WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
			mParamWarn.type = KernelConstant.TopWindowType.TYPE_TOP_LAYER_1();
			mParamWarn.gravity = Gravity.TOP | Gravity.RIGHT;
			mParamWarn.x = Integer.valueOf(X);
			mParamWarn.y = Integer.valueOf(Y);

			mParamWarn.width = smallIconWide;
			mParamWarn.height = smallIconHight;
			dot_layout.setLayoutParams(mParamWarn);
			try {
				// The visible state is stored before addView, so it is 1 even if the add then
				// fails.
				SettingTableKey.writeDataToTable(mContext.getContentResolver(), KEY_WHITE_WINDOW_STATE, 1);		
				mWindowManager.addView(dot_layout, mParamWarn);		
			} catch (Exception e) {
				e.printStackTrace();
				Log.e(TAG, "SuspensionService_AddSmallIcon is dei");
			}
		}
	}

	@SuppressLint("InlinedApi")
	private void showDiaIconView() {
		AllappsManager.getInstance().init(mContext, managerCallback);
		mParamWarn = new WindowManager.LayoutParams();
		mParamWarn.format = PixelFormat.TRANSLUCENT;
		mParamWarn.type = KernelConstant.TopWindowType.TYPE_TOP_LAYER_3();
		mParamWarn.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
				| WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
		mParamWarn.gravity = Gravity.RIGHT;
		mParamWarn.width = dm.widthPixels;
		mParamWarn.height = dm.heightPixels;
		try {
			mWindowManager.addView(applist_layout, mParamWarn);
			openmIconView = false;
			// The ten-second countdown starts only after the window was added.
			resetHideTimer(MSG_AUTOMATICALLY_HIDE_APPLIST, AUTOMATICALLY_HIDE_APPLIST_TIME);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@SuppressLint("InlinedApi")
	private void showGridView(boolean Ask) {
		this.logo = Ask;
		Log.d(TAG, "showGridView" + Ask);
		AllappsManager.getInstance().init(mContext, managerCallback);
		mParamWarn = new WindowManager.LayoutParams();
		mParamWarn.type = KernelConstant.TopWindowType.TYPE_TOP_LAYER_3();
		mParamWarn.format = PixelFormat.TRANSLUCENT;
		mParamWarn.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
				| WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
		mParamWarn.gravity = Gravity.CENTER_HORIZONTAL;
		mParamWarn.width = dm.widthPixels;
		mParamWarn.height = dm.heightPixels;
		selectApp_layout.setLayoutParams(mParamWarn);
		try {
			mWindowManager.addView(selectApp_layout, mParamWarn);
			openmIconView = true;
			// The grid closes itself after five seconds without a click or a move.
			resetHideTimer(MSG_AUTOMATICALLY_SHUT_DOWN, 5000);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Snaps the dot to the nearer side and stores where it ended. A release on the right half (x
	 * above half the width) gives x = 0, flush to the right edge; otherwise x = width minus dot
	 * width, flush to the left. y below 48 is raised to 48. Example with width 1024 and dot 60: x
	 * 600 gives 0, x 300 gives 964.
	 */
	private void endOfMove(int x, int y) {
		if (x > (dm.widthPixels / 2)) {
			mParamWarn.x = 0;
			if (y < 48) {
				mParamWarn.y = 48;
				mParamWarn.gravity = Gravity.TOP | Gravity.RIGHT;
				mParamWarn.type = KernelConstant.TopWindowType.TYPE_TOP_LAYER_1();
				mParamWarn.width = smallIconWide;
				mParamWarn.height = smallIconHight;
				SettingTableKey.writeDataToTable(getContentResolver(), X, String.valueOf(0));
				SettingTableKey.writeDataToTable(getContentResolver(), Y, String.valueOf(48));
			} else {
				mParamWarn.y = y;
				SettingTableKey.writeDataToTable(getContentResolver(), X, String.valueOf(0));
				SettingTableKey.writeDataToTable(getContentResolver(), Y, String.valueOf(mParamWarn.y));
			}
			// Only a dot on the left side is mirrored, which matches the check in onCreate.
			dot_layout.setRotationY(0);
		} else {
			mParamWarn.x = (dm.widthPixels) - dot_layout.getWidth();
			mParamWarn.gravity = Gravity.TOP | Gravity.RIGHT;
			mParamWarn.type = KernelConstant.TopWindowType.TYPE_TOP_LAYER_1();
			mParamWarn.width = smallIconWide;
			mParamWarn.height = smallIconHight;
			if (y < 48) {
				mParamWarn.y = 48;
				SettingTableKey.writeDataToTable(getContentResolver(), X, String.valueOf((dm.widthPixels) - dot_layout.getWidth()));
				SettingTableKey.writeDataToTable(getContentResolver(), Y, String.valueOf(48));
			} else {
				mParamWarn.y = y;
				SettingTableKey.writeDataToTable(getContentResolver(), X, String.valueOf((dm.widthPixels) - dot_layout.getWidth()));
				SettingTableKey.writeDataToTable(getContentResolver(), Y, String.valueOf(mParamWarn.y));
			}
			dot_layout.setRotationY(180);
		}
		Log.d(TAG, "updatePos=" + mParamWarn.x + "       " + mParamWarn.y);
		mWindowManager.updateViewLayout(dot_layout, mParamWarn);
	}

	private void movingPosition(int movex, int movey) {
		Log.d(TAG, "movingPosition=" + movex);
		// Converts the dot's right edge from the left into an offset from the right. Example with
		// width 1024: movex 530 gives x 494.
		mParamWarn.x = Math.abs(movex - dm.widthPixels);
		// The 48 is subtracted from the raw y; endOfMove then raises any y below 48 back to 48.
		mParamWarn.y = movey - 48;
		// The params may belong to the panel or grid, so gravity, type, width and height are reset
		// here to fit the dot.
		mParamWarn.gravity = Gravity.TOP | Gravity.RIGHT;
		mParamWarn.type = KernelConstant.TopWindowType.TYPE_TOP_LAYER_1();
		mParamWarn.width = smallIconWide;
		mParamWarn.height = smallIconHight;
		mWindowManager.updateViewLayout(dot_layout, mParamWarn);
	}

	/**
	 * Closes the panel and brings the dot back at its stored position; it does nothing when the
	 * panel is not attached, so a timer and a click can both call it safely.
	 */
	private void removeApplistLayout() {
		if (applist_layout.getWindowToken() != null) {
			try {
				mWindowManager.removeView(applist_layout);
				openmIconView = true;
				positionX = SettingTableKey.getStringValue(getContentResolver(), X);
				positionY = SettingTableKey.getStringValue(getContentResolver(), Y);
				Log.d(TAG, "ll_listview_showView" + positionX + " " + positionY);
				showView(positionX, positionY);
				// The pending auto-hide is dropped, so it cannot fire later against a panel that
				// is already gone.
				mHandle.removeMessages(MSG_AUTOMATICALLY_HIDE_APPLIST);
			} catch (Exception e) {
				e.printStackTrace();
				Log.e(TAG, "SuspensionService_removeApplistLayout is dei");
			}
		}
	}
	
	/**
	 * String.replace swaps every "jiajia" for the new name followed by ",jiajia", so the new entry
	 * goes just before the placeholder. Example: "A,jiajia" with B becomes "A,B,jiajia".
	 */
	private void setDatabase(String packageName, String className) {
		String setStringPackageName = SettingTableKey.getStringValue(getContentResolver(), "Storage_application_package_name");
		String setStringClassName = SettingTableKey.getStringValue(getContentResolver(), "Store_the_name_of_the_class");

		String setPackageName = setStringPackageName.replace("jiajia", packageName+"," + "jiajia");
		String setClassName = setStringClassName.replace("jiajia", className+","+ "jiajia");
		
		SettingTableKey.writeDataToTable(getContentResolver(), "Storage_application_package_name", setPackageName);
		SettingTableKey.writeDataToTable(getContentResolver(), "Store_the_name_of_the_class", setClassName);
		Log.d(TAG, "setDatabase = "
				+ SettingTableKey.getStringValue(getContentResolver(), "Storage_application_package_name") + SettingTableKey.getStringValue(getContentResolver(), "Store_the_name_of_the_class"));
	}
	/**
	 * Joins the two lists with commas and stores them, placeholder included. If the sizes differ,
	 * both buffers stay empty and empty strings are stored, which configuration and onLoadComplete
	 * later treat as nothing stored.
	 */
	private void setDatabaseTwo(List<String> list0, List<String> list1) {
		StringBuffer stringPageName = new StringBuffer();

		StringBuffer stringClassName = new StringBuffer();
		if (list0.size() == list1.size()) {
			for (int i = 0; i < list0.size(); i++) {

				if (i == 0) {
					stringPageName.append(list0.get(i));
					stringClassName.append(list1.get(i));
				} else {
					stringPageName.append("," + list0.get(i));
					stringClassName.append("," + list1.get(i));
				}
			}
		}

		SettingTableKey.writeDataToTable(mContext.getContentResolver(), "Storage_application_package_name", stringPageName.toString());
		SettingTableKey.writeDataToTable(mContext.getContentResolver(), "Store_the_name_of_the_class", stringClassName.toString());

		Log.d(TAG, "setDatabaseTwo = " + stringPageName.toString() + "  " + stringClassName.toString());
	}

	/**
	 * Flips the list mode and stores 1 for tools or 0 for shortcuts, so showIconOrtools brings the
	 * same mode back after a restart.
	 */
	private void switchingFunction() {
		if (!switchList) {
			switchList = true;
			SettingTableKey.writeDataToTable(mContext.getContentResolver(), KEY_WINDOW_TOOL_LIST, 1);
		} else {
			switchList = false;
			SettingTableKey.writeDataToTable(mContext.getContentResolver(), KEY_WINDOW_TOOL_LIST, 0);
		}
	}
	
	/**
	 * Maps a tool row to a key. A tap on row 0 sends mute and a long press sends power; rows 1 to
	 * 5 act only on a tap, and their long presses do nothing.
	 */
	private void functionalAction(int position, boolean isLongClick) {
		switch (position) {
		case 0:
			if (!isLongClick) {
				sendKeyUtil.sendMuteEvent();
			} else {
				sendKeyUtil.sendPowerEvent();
			}
			break;
		case 1:
			if (!isLongClick) {
				sendKeyUtil.sendVolumeUpEvent();
			}
			break;
		case 2:
			if (!isLongClick) {
				sendKeyUtil.sendVolumeDownEvent();
			}
			break;
		case 3:
			if (!isLongClick) {
				sendKeyUtil.sendBackEvent();
			}
			break;
		case 4:
			if (!isLongClick) {
				sendKeyUtil.sendHomeEvent();
			}
			break;
		case 5:
			if (!isLongClick) {
				sendKeyUtil.sendSpeechEvent();
			}
			break;
		}
	}
	/**
	 * Returns true only when a path under /system/app contains the given marker; when /system/app
	 * is not a directory the loop has nothing to scan and the result is false.
	 */
	private boolean isVoiceHaiwai(){
		boolean is =false;
		File appdir = new File("/system/app");
		File[] listFile = appdir.isDirectory() ? appdir.listFiles() : new File[0];
		for(File countnum : listFile){
			if(countnum.getPath().contains("CarkitVoiceAnalyze2.0ForOverser")){
				is =true;
				break;
			}
		}	
		return is;
	}
	
	/**
	 * Touch handler on the panel list for holding volume: after a press lasts 800 ms, each move
	 * adds the time since the previous move, and once 150 ms have built up while the finger is on
	 * row 1 or row 2 that volume key is sent and the total goes back to zero.
	 */
	private View.OnTouchListener mOnTouchListenerList = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				timeDown = System.currentTimeMillis();
				break;
			case MotionEvent.ACTION_MOVE:

				if(switchList){
					timeMove = System.currentTimeMillis();
					long duration = timeMove - timeDown;
					// pointToPosition gives the row under the finger, or INVALID_POSITION when it
					// is between rows, in which case no key is sent.
					int index = ((ListView)v).pointToPosition((int)event.getX(), (int)event.getY());
					onContinuousTime += (timeMove - lastClickTime);
					
					if (duration > 800) {
						if(onContinuousTime>=MIN_CLICK_DELAY_TIME){
					switch (index) {
					case 1:
						functionalAction(index,false);
						break;
					case 2:
						functionalAction(index,false);
						break;
					}
					onContinuousTime=0;
						}
					}
					lastClickTime = timeMove;
				}
				// Any finger movement on the list, in either mode, restarts the panel countdown.
				resetHideTimer(MSG_AUTOMATICALLY_HIDE_APPLIST, AUTOMATICALLY_HIDE_APPLIST_TIME);
				break;

			default:
				break;
			}
			// Returns false so the ListView still handles its own clicks and long presses.
			return false;
		}
	};
	private View.OnTouchListener mOnTouchListenerGrid = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_MOVE:
				// Moving on the grid gives the panel 15 seconds and the grid five seconds more
				// before each auto-hide.
				resetHideTimer(MSG_AUTOMATICALLY_HIDE_APPLIST, 15 * 1000);
				resetHideTimer(MSG_AUTOMATICALLY_SHUT_DOWN, 5 * 1000);
				break;

			default:
				break;
			}
			return false;
		}
	};
	public BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			Log.d(TAG, "mBroadcastReceiver" + action);
			if (action.equals(DISPLAY_GRIDVIEW)) {
				// The grid opened here is in broadcast mode (logo false), and openGridView records
				// that for the grid's background click.
				showGridView(false);
				openGridView = true;
			} else if (action.equals(DISPLAY_LISTVIEW)) {
				showView(SettingTableKey.getStringValue(getContentResolver(), X), SettingTableKey.getStringValue(getContentResolver(), Y));
			} else if (action.equals(HIDE_THE_LISTVIEW)) {
				try {
					mWindowManager.removeView(dot_layout);
					// The hidden state is stored only if removing the dot succeeded.
					SettingTableKey.writeDataToTable(mContext.getContentResolver(), KEY_WHITE_WINDOW_STATE, 0);
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, "SuspensionService_removeApplistLayout is dei");
				}
			} else if (action.equals(SWITCH_POSITION)) {
				// A missing extra counts as 1, so the list moves to the left unless another value
				// is sent.
				if (intent.getIntExtra("position", 1) == 1) {
					mHandle.sendEmptyMessage(MSG_ON_THE_LEFT);
				} else {
					mHandle.sendEmptyMessage(MSG_ON_THE_RIGHT);
				}
			}
		}
	};

	/**
	 * Places the panel list at the left edge with a mirrored background for position 1, and at the
	 * right edge with the plain background for any other value.
	 */
	private void initLayout(int position) {
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		if (position == 1) {
			listbackground.setRotationY(180);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			leftAndright_layout.setLayoutParams(layoutParams);
		} else {
			listbackground.setRotationY(0);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			leftAndright_layout.setLayoutParams(layoutParams);
		}
	}
	private double aMultiple = 0;
	/**
	 * Seeds the stored shortcut strings only when either is empty. It uses the main UI parser's
	 * defaults plus "jiajia" when both are non-empty, only "jiajia" when both are the text "null",
	 * and the built-in Pagename and Classname lists otherwise.
	 */
	private void configuration (){
		String  getStringPackageName =SettingTableKey.getStringValue(getContentResolver(), "Storage_application_package_name");
		String getStringClassName = SettingTableKey.getStringValue(getContentResolver(), "Store_the_name_of_the_class");
		
		String mstrHoverAppDefaultPagename = MainUiNameParser.mstrHoverAppDefaultPagename;
		String mstrHoverAppDefaultClassname = MainUiNameParser.mstrHoverAppDefaultClassname;
		
		Log.i(TAG, "onCreate....configurationDefaultPagenameforUiName = "+mstrHoverAppDefaultPagename+"   DefaultClassnameforUiName="+mstrHoverAppDefaultClassname
				+"  Default="+getStringPackageName+"  "+getStringPackageName);
		if (!TextUtils.isEmpty(mstrHoverAppDefaultPagename)  && !TextUtils.isEmpty(mstrHoverAppDefaultClassname)) {
			if (TextUtils.isEmpty(getStringPackageName) || TextUtils.isEmpty(getStringClassName)) {
				SettingTableKey.writeDataToTable(getContentResolver(), "Storage_application_package_name", mstrHoverAppDefaultPagename +","+ "jiajia");
				SettingTableKey.writeDataToTable(getContentResolver(), "Store_the_name_of_the_class", mstrHoverAppDefaultClassname+","+ "jiajia");
			}
		} else if (mstrHoverAppDefaultPagename.equals("null") && mstrHoverAppDefaultClassname.equals("null")) {
			if (TextUtils.isEmpty(getStringPackageName) || TextUtils.isEmpty(getStringClassName)) {
				SettingTableKey.writeDataToTable(getContentResolver(), "Storage_application_package_name", "jiajia");
				SettingTableKey.writeDataToTable(getContentResolver(), "Store_the_name_of_the_class", "jiajia");
			}
		}else{
			if (TextUtils.isEmpty(getStringPackageName) || TextUtils.isEmpty(getStringClassName)) {
				SettingTableKey.writeDataToTable(getContentResolver(), "Storage_application_package_name", Pagename);
				SettingTableKey.writeDataToTable(getContentResolver(), "Store_the_name_of_the_class", Classname);
			}
		}
	}
	
	/**
	 * Removing a pending message before posting keeps at most one timer per message kind, so each
	 * call pushes that deadline back to deley milliseconds from now.
	 */
	public void resetHideTimer(int mCron, long deley) {
        if (mHandle.hasMessages(mCron)) {
            mHandle.removeMessages(mCron);
        }
        mHandle.sendEmptyMessageDelayed(mCron, deley);
    }
	private boolean showIconOrtools() {
	       // && binds tighter than ||, so this is true when the config file asks for tools (above
	       // 0) and nothing is stored (below 0), or when the stored value is above 0. A stored 0
	       // gives false whatever the config says.
	       if(loadConfig(KEY_WINDOW_TOOL_LIST)>0&&SettingTableKey.getIntValue(getContentResolver(), KEY_WINDOW_TOOL_LIST, -1)<0||SettingTableKey.getIntValue(getContentResolver(), KEY_WINDOW_TOOL_LIST, -1)>0){
	   	 return true;
	        }else{
        		return false;
         }
	}

	/**
	 * Reads one integer from UartConfig.ini, in the directory named by the ro.nwd.config.path
	 * system property (default /nwdappconfig), under app/. It returns -1 when the file or key is
	 * missing or the value cannot be read or parsed, and the value is trimmed before parsing.
	 */
	public int loadConfig(String key) {
		String configPath = SystemProperties.get("ro.nwd.config.path", "/nwdappconfig") + "/app/UartConfig.ini";
		int alreadyUpdateApk = -1;
		if(new File(configPath).exists()) {
			try {
				Properties p = new Properties();
				FileInputStream in = new FileInputStream(configPath);
				p.load(in);
				if (p.containsKey(key)) {
					String strAlreadyUpdateApk = p.getProperty(key);
					alreadyUpdateApk = Integer.valueOf(strAlreadyUpdateApk.trim());
				}
				in.close();
			} catch(Exception e) {
				e.printStackTrace();
			}
		}

		return alreadyUpdateApk;
	}
}
