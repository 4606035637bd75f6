/*
 * Shows a grid of theme thumbnails and applies the chosen launcher style, or switches back to the
 * system desktop. Thumbnails are found by resource name and listed in mPicNameId. The grid adapter
 * is built on the first window focus, and the stored style code picks which cell is marked.
 * Confirm stores UISTYLE_NO[itemGidView], asks by broadcast for the default-launcher property, and
 * when the style changed it wipes the app's data directory and restarts the process through an
 * AlarmManager PendingIntent. A Handler runs delayed restarts and writes to the white-window
 * setting.
 */
package com.android.subjectselectionentry;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemProperties;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.launchertheme.R;
import com.android.nwd.utils.NwdUtils;
import com.android.utils.utils.NwdConfigUtils;
import com.fentavan.kernel.source.SettingTableKey;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class LauncherTheme extends Activity {
	private  AutoGridView mAutoGridView;
	/**
	 * Style codes indexed by grid position: thumbnail theme_i is saved as UISTYLE_NO[i], so
	 * position 2 stores "three" and position 20 stores "21".
	 */
	private static final String[] UISTYLE_NO = { "one", "two", "three", "four",
			"five", "six", "seven", "eight", "nine", "ten", "eleven", "twelve",
			"thirteen", "fourteen", "fifteen", "sixteen", "seventeen",
			"eighteen", "nineteen", "twenty", "21", "22", "23", "24", "25",
			"26", "27", "28", "29", "30", "31", "32", "33", "34", "35", "36"

	};

	private MyAdapter myAdapter;
	private Button button;
	private Button mDefaultDesktopButton;
	private Button bt_back;
	private final String DEFAULTTHEME = "com.android.launcher";  //系统桌面
	private final String DEFAULTTHEME_MALL = "com.android.launcher2";  //应用商城桌面
	/**
	 * Drawable ids in the order they were found; both the adapter's count and its images read this
	 * list.
	 */
	private List<Integer> mPicNameId = new ArrayList<Integer>();
	private static final String TAG = "LauncherTheme";
	private String mTest = "In Active Use";
	private String recordCurrent;
	/**
	 * White-window state last read by a button handler; restart() reads it again to write the
	 * setting back to 1 before the process is killed.
	 */
	private int state;
	private static final String ACTION_START_THEME = "com.fentavan.action.ACTION_THEME_TIP";
	private static Context mContext;
    public static final String KEY_LAUNCHER_STYLE_TWO = "launcher_style_two";
    public static final String KEY_WHITE_WINDOW_STATE = "key_white_window_state";
    private String numberItem;
    /**
     * Selected grid index, 0 until init() or a click changes it, so confirming with no selection
     * applies UISTYLE_NO[0].
     */
    private int itemGidView;
    private ActivityManager mActivityManager;

	@Override
	protected void onCreate(Bundle arg0) {
		// Window features must be requested before setContentView, and here they are also set
		// before super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);   
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN  ,    
		WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		
		super.onCreate(arg0);
		mContext = getBaseContext();
		// Compares the build display string with the stored "mcu_version" value; if the check
		// fails, finish() is called.
		if (!NwdUtils.checkThemeForCustomer(android.os.Build.DISPLAY,
				SettingTableKey.getStringValue(mContext.getContentResolver(),
						"mcu_version"))) {
			finish();
		}
		setContentView(R.layout.theme_layout);
		try {
			// Any exception from starting the tip service is swallowed so the screen still opens.
			startService(new Intent("com.fentavan.action.ACTION_BOOT_TIP"));
		} catch (Exception e) {
		}
		getResourcePictureSmall();
		mAutoGridView = (AutoGridView) findViewById(R.id.gv_gview);
		mDefaultDesktopButton = (Button) findViewById(R.id.tv_back);  //恢复系统背景
		mDefaultDesktopButton.setOnClickListener(onClickListener);
		bt_back = (Button) findViewById(R.id.bt_back);  //返回
		bt_back.setOnClickListener(onClickListener);
		button = (Button) findViewById(R.id.bt_confirm);  //确定
		button.setOnClickListener(onClickListener);
	}

	// 依次查找 theme_0、theme_1 ... 直到找不到为止
	private void getResourcePictureSmall() {
		// getIdentifier returns 0 when no resource matches, so the loop stops at the first gap:
		// with theme_0 to theme_3 present and theme_4 missing, four ids are kept and a theme_5
		// would be ignored.
		int pictureId = 0;
		for (int i = 0; ; i++) {
			pictureId = mContext.getResources().getIdentifier("theme_" + i, "drawable",
					mContext.getBasePackageName());
			Log.d(TAG, "pictureId=" + pictureId);
			if (pictureId > 0) {
				mPicNameId.add(pictureId);
			} else {
				break;
			}
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The adapter is created once, on the first focus gain; later focus changes skip this
		// block.
		if (myAdapter == null) {
			myAdapter = new MyAdapter(getApplicationContext(), mPicNameId);
			mAutoGridView.setAdapter(myAdapter);
			mAutoGridView.setOnItemClickListener(mOnItemClickListener);
			init();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	private void init() {
		recordCurrent = SettingTableKey.getStringValue(
				getContentResolver(), KEY_LAUNCHER_STYLE_TWO);
		// Finds the stored code's index, e.g. "three" selects cell 2 and sets itemGidView to 2;
		// when nothing matches, the adapter keeps its default selection of 0.
		for (int i = 0; i < UISTYLE_NO.length; i++) {
			if (recordCurrent != null)
				if (UISTYLE_NO[i].equals(recordCurrent)) {
					myAdapter.setSelectPosition(i);
					myAdapter.notifyDataSetChanged();
					itemGidView = i;
				}
		}
	}

	// 监听Button点击事件
	View.OnClickListener onClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.tv_back:
				// An unset property is read as an empty string, which differs from DEFAULTTHEME,
				// so the restore path runs.
				String defaultLauncher = SystemProperties
						.get("persist.nwd.launcher.default");
				if (!defaultLauncher
						.equals(DEFAULTTHEME)) {
					// 返回默认桌面
					state = SettingTableKey.getIntValue(
							mContext.getContentResolver(),
							KEY_WHITE_WINDOW_STATE, 0);// 获取白条状态
					// When the white window is on, it is hidden now, and the handler writes state
					// 1 back after 50 ms.
					if (state == 1) {// 白条状态开启
						Intent whiteIntentHitTest = new Intent();// 隐藏白条
						whiteIntentHitTest.setAction("com.fentavan.action.suspension.HIDE_THE_LISTVIEW");
						mContext.sendBroadcast(whiteIntentHitTest);
						whiteIntentHitTest.setPackage(mContext.getPackageName());
						mHandler.sendEmptyMessageDelayed(MSG_TOUCH_DOT_STATE,50);// 关闭白条
					}
					String homePath = NwdConfigUtils.getConfigPath()
							+ "/app/wallpaper.png";// 获取壁纸的路径
					deleteFile2(homePath);
					// The property is not set here; setSystemProp only broadcasts a request and
					// shows the tip as a toast.
					setSystemProp(mContext, "persist.nwd.launcher.default",
							(String) DEFAULTTHEME, "Returning to system topic");
					try {
						// Blocks the UI thread for one second between the property request and the
						// wallpaper reset and force stop.
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					SettingTableKey.writeDataToTable(getContentResolver(),
							"nwd_wallpaper",
							String.valueOf(-1));
					/**
					 * 强制停止主题
					 */
					stop((String) DEFAULTTHEME);
					sendHomeEvent();
				} else {
					Toast.makeText(mContext, "Already on system desktop",
							Toast.LENGTH_LONG).show();
					finish();
				}
				break;
			case R.id.bt_confirm:// 选择自己的桌面
				String currentStyle = SettingTableKey.getStringValue(
						getContentResolver(), KEY_LAUNCHER_STYLE_TWO);
				String launcherId = SystemProperties
						.get("persist.nwd.launcher.default");
				// From the system or mall desktop, this package becomes the default launcher; from
				// any other launcher only the style code is rewritten.
				if (launcherId.equals(DEFAULTTHEME) || launcherId.equals(DEFAULTTHEME_MALL)) {
					state = SettingTableKey.getIntValue(
							mContext.getContentResolver(),
							KEY_WHITE_WINDOW_STATE, 0);// 获取白条状态
					// The current launcher is told to hide the white window and this package is
					// told to show it.
					if (state == 1) {//如果白条状态是开启
						/**
						 * 告诉Launcher隐藏白条
						 */
						Intent whiteIntentHitTest = new Intent();//隐藏白条
						whiteIntentHitTest.setAction("com.fentavan.action.suspension.HIDE_THE_LISTVIEW");
						whiteIntentHitTest.setPackage(launcherId);
						mContext.sendBroadcast(whiteIntentHitTest);
						/**
						 * 告诉主题开启白条
						 */
						Intent displayListViewIntent = new Intent();//开启白条
						displayListViewIntent.setAction("com.fentavan.action.suspension.DISPLAY_LISTVIEW");
						displayListViewIntent.setPackage(mContext.getPackageName());
						mContext.sendBroadcast(displayListViewIntent);
					}
					// writeFile returns its argument, so numberItem is the chosen code even when
					// writing fails.
					numberItem = writeFile((String) UISTYLE_NO[itemGidView]);
					setSystemProp(mContext, "persist.nwd.launcher.default",
							(String) mContext.getPackageName(), "Changeable Theme");
					// restart() only posts a Runnable to the main looper, so the sleep, the home
					// intent and sendHomeEvent below still run before the process is killed.
					if (!numberItem.equals(currentStyle)) {
						
						SettingTableKey.writeDataToTable(
								getContentResolver(),
								"launcher_style_two_wallpaper",
								-1);
						clearAllCache(new File("/data/data/" + mContext.getPackageName()));
						restart();
					}
					try {
						Thread.sleep(800);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					Intent intent = new Intent("android.intent.action.MAIN");
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.addCategory(Intent.CATEGORY_HOME);
					startActivity(intent);
					sendHomeEvent();
				} else {
					numberItem = writeFile((String) UISTYLE_NO[itemGidView]);
					if (!numberItem.equals(currentStyle)) {
						SettingTableKey.writeDataToTable(
								getContentResolver(),
								"launcher_style_two_wallpaper",
								-1);
						clearAllCache(new File("/data/data/" + mContext.getPackageName()));
						// The restart is delayed 500 ms through the handler, which also sends the
						// home event.
						mHandler.sendEmptyMessageDelayed(MSG_RESART_THEME, 500);
					} else {
						sendHomeEvent();
					}
				}
				break;
			case R.id.bt_back:
				finish();
				break;
			}

		}

	};

	
	/**
	 * A click only moves the selection mark; nothing is applied until confirm.
	 */
	AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView parent, View v, int position,
				long id) {
			System.out.println("mOnItemClickListener=" + position);
			mTest = "Selected";
			myAdapter.setSelectPosition(position);
			myAdapter.notifyDataSetChanged();
			itemGidView = position;
		}

	};

	public void stop(String packageName) {
		try {
			// Below API 23 nothing happens. On API 23 and later the hidden forceStopPackage is
			// called by reflection, and any failure is only printed.
			if (Build.VERSION.SDK_INT >= 23) {
				mActivityManager = mContext
						.getSystemService(ActivityManager.class);
				Class forName = Class.forName("android.app.ActivityManager");
				Method method = forName.getDeclaredMethod("forceStopPackage",
						new Class[] { String.class });
				method.setAccessible(true);
				method.invoke(this.mActivityManager, new Object[] { packageName });
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void sendHomeEvent() {
		try {
			// Broadcasts the key-value action with byte 20 as its extra; throwables are printed,
			// not rethrown.
			mContext.sendBroadcast(createIntent((byte) 20));
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	private Intent createIntent(byte paramByte) {
		Intent localIntent = new Intent("com.fentavan.action.ACTION_KEY_VALUE");
		localIntent.putExtra("extra_key_value", paramByte);
		return localIntent;
	}

	private final int MSG_RESART_THEME = 1;
	private final int MSG_TOUCH_DOT_STATE = 2;

	/**
	 * Created with no looper argument on the UI thread, so its messages run on the main thread.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_RESART_THEME:
				restart();
				sendHomeEvent();
				break;
			case MSG_TOUCH_DOT_STATE:
				SettingTableKey.writeDataToTable(
						mContext.getContentResolver(),
						KEY_WHITE_WINDOW_STATE, 1);
				break;

			}
		}
	};
	public void restart() {

		// Schedules a one-shot alarm at the current time that starts
		// com.android.launcher2.Launcher in the launchertheme package, broadcasts
		// ACTION_START_THEME, and then kills this process, so the alarm is what brings the app
		// back.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				Intent mStartActivity = getPackageManager()
						.getLaunchIntentForPackage(mContext.getPackageName());
				mStartActivity.setClassName("com.android.launchertheme", "com.android.launcher2.Launcher");
				int mPendingIntentId = 0;
				PendingIntent mPendingIntent = PendingIntent.getActivity(mContext, mPendingIntentId, mStartActivity, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
				AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
				mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 0, mPendingIntent);  
				
				Intent i = new Intent();
				i.setAction(ACTION_START_THEME);
				sendBroadcast(i);
				// The kill drops all in-memory state, so the white-window setting is written back
				// first when it was on.
				if(state == 1){
					SettingTableKey.writeDataToTable(
							mContext.getContentResolver(),
							KEY_WHITE_WINDOW_STATE, 1);
				}
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		}, 0);

	}

	/**
	 * 删除指定路径的文件（如果存在）
	 * 
	 * @param filePath
	 * 
	 */
	private void deleteFile2(String filePath) {

		// A missing file is skipped, and any exception during delete is only printed.
		try {
			File file = new File(filePath);
			if (file.exists()) {
				file.delete();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Holds the thumbnail and selection-mark views of one grid cell.
	 */
	public class GridViewItem {
		public ImageView imageView;
		public ImageView selectView;

		public GridViewItem() {
		}

		public GridViewItem(ImageView i1, ImageView i2) {
			imageView = i1;
			selectView = i2;
		}

	}

	/**
	 * Count and images come from the enclosing activity's mPicNameId, not from the constructor's
	 * list.
	 */
	public class MyAdapter extends BaseAdapter {
		private Context mContext;
		private GridViewItem myGidView;
		/**
		 * Selected position, 0 by default, so the first cell is marked until setSelectPosition is
		 * called.
		 */
		private int item;

		public MyAdapter(Context c, List<Integer> list) {
			mContext = c;

		}

		@SuppressLint("Override")
		public CharSequence[] getAutofillOptions() {
			return null;
		}

		public int getCount() {
			return mPicNameId.size();
		}

		/**
		 * Returns the position itself, boxed as an Integer.
		 */
		public Object getItem(int paramInt) {
			System.out.println("getItem" + paramInt);
			return paramInt;
		}

		public long getItemId(int arg0) {
			return 0;
		}

		/**
		 * Inflates a new cell on every call without reusing convertView and decodes the thumbnail
		 * bitmap from its drawable id; the mark is shown only where position equals the selected
		 * item.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = LayoutInflater.from(mContext);
			myGidView = new GridViewItem();

				convertView = inflater.inflate(R.layout.theme_item_layout, null);
				myGidView.selectView = (ImageView) convertView
						.findViewById(R.id.theme_select);
				myGidView.imageView = (ImageView) convertView
						.findViewById(R.id.imageView1);
			myGidView.imageView.setImageBitmap(BitmapFactory.decodeResource(
					mContext.getResources(),
					mPicNameId.get(position)));
			
			if (item == position) {
				myGidView.selectView.setVisibility(View.VISIBLE);
			} else {
				myGidView.selectView.setVisibility(View.INVISIBLE);
			}		
			return convertView;
		}

		public void setSelectPosition(int position) {
			item = position;
		}

	}

	/**
	 * FileOutputStream truncates, so the file always holds just the latest code plus a newline.
	 * The settings write is in the same try, so a file error also skips it.
	 */
	public String writeFile(String filename) {
		File file = new File(NwdConfigUtils.getInternalPath() + "/launcher_style_two");
		FileOutputStream outStream;
		PrintStream p = null;

		try {
			if (!file.exists()) {
				file.createNewFile();
			}
			outStream = new FileOutputStream(file);
			p = new PrintStream(outStream);
			p.println(filename);
			p.flush();
			p.close();
			SettingTableKey.writeDataToTable(getContentResolver(),
					LauncherTheme.KEY_LAUNCHER_STYLE_TWO, filename);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return filename;
	}

	/**
	 * 设置系统属性
	 */
	public void setSystemProp(Context context, String propKey, String propValue,
			String tip) {
		// The caller's tip is shown as a long toast before the request is broadcast.
		Intent intent = new Intent("com.fentavan.action.ACTION_SET_SYSTEM_PROP");
		intent.putExtra("extra_prop_name", propKey);
		intent.putExtra("extra_prop_value", propValue);
		Toast.makeText(context, tip, Toast.LENGTH_LONG).show();
		context.sendBroadcast(intent);
	}
	
	  
    /**
     * Deletes the whole tree under dir and returns false whatever the outcome.
     */
    private boolean clearAllCache(File dir) {  
        deleteDir(dir);  
        return false;  
    }  
  
    /**
     * Deletes children depth-first so each directory is empty when deleted; a plain file skips the
     * loop and is deleted directly, and the result is that of deleting dir itself.
     */
    private boolean deleteDir(File dir) {  
        if (dir != null && dir.isDirectory()) {  
            String[] children = dir.list();  
            //递归删除目录中的子目录下     
            for (int i = 0; i<children.length; i++) {    
                deleteDir(new File(dir, children[i]));  
            }  
        }  
        // 目录此时为空，可以删除    
        return dir.delete();  
    }  
  
	/**
	 * Runs "pm clear" for the given package and returns the Process, or null if starting it
	 * failed.
	 */
	public static Process clearAppUserData(String pkgName) {  
        Process p = null;  
        String cmd = "pm clear " + pkgName;  
        p = execRuntimeProcess(cmd);  
        return p;  
    }  
    /**
     * exec starts the command without waiting, so a caller wanting the result must wait on the
     * returned Process; an IOException yields null.
     */
    public static Process execRuntimeProcess(String cmd) {  
        Process p = null;  
        try {  
            p = Runtime.getRuntime().exec(cmd);  
        } catch (IOException e) {  
            e.printStackTrace();  
        }  
        return p;  
    }  
}
