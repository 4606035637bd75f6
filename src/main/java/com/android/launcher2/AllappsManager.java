/*
 * Keeps one shared list of launchable activities, each with a pre-rendered icon bitmap and a
 * title, and hands it to registered callbacks. init stores the Context, registers receivers for
 * package, locale and boot broadcasts, and records a callback; it then either starts a load or
 * replays the current list. Each load runs on a background thread: it queries launcher activities,
 * filters them through addApps, and renders icons with createAllappsIconBitmap, falling back to
 * drawableToBitmap. The thread then swaps the finished list into appsList and calls notifyApps.
 * The getters return data only once the list is filled and no load is running, and an empty list
 * starts a load. Removing the last callback makes release unregister the receivers and drop the
 * singleton.
 */
package com.android.launcher2;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.android.launchertheme.R;
import com.android.nwd.utils.MainUiNameParser;
import com.android.nwd.utils.NwdOperateUtils;
import com.fentavan.kernel.source.SettingTableKey;

import java.util.ArrayList;
import java.util.List;

public class AllappsManager {
	/**
	 * Holds one launchable activity: its rendered icon, its display label, and the package/class
	 * pair that getApp matches on. The no-arg constructor leaves a null icon and empty strings.
	 */
	public class Apps {
		private Bitmap mbmpicon = null;
		private String mtitle = "";
		private String mpackageName = "";
		private String mclassName = "";

		public Apps() {
		}

		public Apps(Bitmap mbmpicon, String mtitle, String mpackageName, String mclassName) {
			this.mbmpicon = mbmpicon;
			this.mtitle = mtitle;
			this.mpackageName = mpackageName;
			this.mclassName = mclassName;
		}
		
		public Bitmap getBitmapIcon() {
			return mbmpicon;
		}
		
		public String getTitle() {
			return mtitle;
		}
		
		public String getPackageName() {
			return mpackageName;
		}

		public String getClassName() {
			return mclassName;
		}
	}

	private static final String TAG = "allappsManager";
	/**
	 * sOldBounds and sCanvas are shared by every render, so createAllappsIconBitmap only touches
	 * them inside synchronized(sCanvas), one render at a time.
	 */
	private static final Rect sOldBounds = new Rect();
    private static final Canvas sCanvas = new Canvas();
    private static final String PKG_USB_2_CVBS = "com.fentavan.usb2cvbs";
    /**
     * Settings key read through SettingTableKey; when its value is 0, addApps hides
     * PKG_USB_2_CVBS.
     */
    private static final String KEY_NWD_VIDEOOUTPUT = "key_nwd_videooutput";
	/**
	 * Created lazily by getInstance. release sets it back to null, so the next getInstance builds
	 * a fresh manager that needs init again.
	 */
	private static AllappsManager instance = null;
	private Context mContext = null;
	
	/**
	 * All-apps icon geometry, filled by initValues. A width of -1 means it has not been computed
	 * yet, which makes createAllappsIconBitmap call initValues. The texture size and X/Y give the
	 * inner area the icon is drawn into when there is a background.
	 */
	private int sAllappsIconWidth = -1;
	private int sAllappsIconHeight = -1;
	private int sAllappsIconTextureWidth = -1;
	private int sAllappsIconTextureHeight = -1;
	private int sAllappsIconX = 0;
	private int sAllappsIconY = 0;
	
	/**
	 * Used in place of the sAllapps values when createAllappsIconBitmap gets isApple true;
	 * initValues leaves these at their defaults.
	 */
	private int sappleIconWidth = -1;
	private int sappleIconHeight = -1;
	private int sappleIconTextureWidth = -1;
	private int sappleIconTextureHeight = -1;
	private int sappleIconX = 0;
	private int sappleIconY = 0;
	/**
	 * Both flags are set once in init from package lookups; isThemeMallInstall also hides
	 * WallpaperChooser activities in addApps.
	 */
	private boolean isThemeMallInstall = false;
	private boolean isNewScreenSaverInstall = false;
	private PackageManager mPackageManager = null;
	private ActivityManager mActivityManager = null;
	/**
	 * Launcher large icon density, read from ActivityManager in init and passed to
	 * createAllappsIconBitmap as dpi.
	 */
	private int mIconDpi = 0;
	
	/**
	 * Non-null while a loader thread exists, and startLoadingApps returns early in that case.
	 * isAppsLoading is true while run() builds the list, and the getters and receivers check it.
	 */
	private Thread mThreadLoadApps = null;
	private boolean isAppsLoading = false;
	public interface allappsManagerCallback {
		public void onLoadComplete(List<Apps> lApps);
	}
	
	/**
	 * Registered listeners. init skips a callback that is already in the list (same reference),
	 * and an empty list after removeCallbackAndDestory triggers release.
	 */
	private List<allappsManagerCallback> callBacklis = new ArrayList<allappsManagerCallback>();
	/**
	 * volatile so that a list published by the loader thread is visible to other threads. The
	 * loader replaces the reference instead of changing the list in place, so readers see either
	 * the old list or the complete new one.
	 */
	private volatile List<Apps> appsList =  new ArrayList<Apps>();
	
	/**
	 * Reloads the list when a package is added, removed or changed, unless a load is already
	 * flagged as running. init registers it with the "package" data scheme, which these broadcasts
	 * need in order to match.
	 */
	private BroadcastReceiver mInstallReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context ctx, Intent intent) {
			Log.d(TAG, "mInstallReceiver="+intent.getAction()+" "+intent.getDataString());
			if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)
					|| intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)
					|| intent.getAction().equals(Intent.ACTION_PACKAGE_CHANGED)) {
				if(!isAppsLoading) {
					startLoadingApps();
				}
			}
		}
	};
	
	/**
	 * Reloads on a locale change, so labels are read again in the new language, and on boot
	 * completion; both cases skip the reload if a load is already running.
	 */
	BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "mBroadcastReceiver="+intent.getAction()+" "+intent.getDataString());
			if (intent.getAction().equals(Intent.ACTION_LOCALE_CHANGED)) {
				if(!isAppsLoading) {
					startLoadingApps();
				}
			} else if(intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
				if(!isAppsLoading) {
					startLoadingApps();
				}
			}
        }
    };
   
	private AllappsManager() {
	}
	
	/**
	 * Not synchronized: the instance is created on the first call and reused until release clears
	 * it.
	 */
	public static AllappsManager getInstance() {
		if(instance == null) {
			instance = new AllappsManager();
		}
		return instance;
	}

	/**
	 * Clears the callbacks and cached apps, unregisters both receivers and drops the singleton.
	 * Unregister errors, such as a receiver that was never registered, are printed and ignored.
	 */
	private void release() {
		for(allappsManagerCallback cb : callBacklis) {
			cb = null;
		}
		
		callBacklis.clear();
		appsList.clear();
		
		try {
			if(mContext != null) {
				mContext.unregisterReceiver(mInstallReceiver);
				mContext.unregisterReceiver(mBroadcastReceiver);
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		instance = null;
	}
	
	/**
	 * Finds the callback by reference and removes the first match; if nothing matches, nothing is
	 * removed. Whenever the list ends up empty, with or without a match, release tears down the
	 * whole manager.
	 */
	public void removeCallbackAndDestory(allappsManagerCallback callback) {
		int flag = -1;
		for(int i=0; i<callBacklis.size(); i++) {
			allappsManagerCallback temp_callback = callBacklis.get(i);
			if (temp_callback == callback) {
				flag = i;
				break;
			}
		}
		if(flag >= 0) {
			callBacklis.set(flag, null);
			callBacklis.remove(flag);
		}
		
		if(callBacklis.size() == 0) {
			release();
		}
	}
	
	/**
	 * Only the first call with a non-null context sets up services, receivers and install flags;
	 * later calls only register the callback. If a null context comes before any setup, mContext
	 * stays null and startLoadingApps returns without loading.
	 */
	public void init(Context context, allappsManagerCallback callback) {
		if(mContext == null && context != null) {
			mContext = context;
			mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			mPackageManager = mContext.getPackageManager();
			mIconDpi = mActivityManager.getLauncherLargeIconDensity();
			
			
			try {
				IntentFilter filter = new IntentFilter();
				filter.addAction(Intent.ACTION_PACKAGE_ADDED);
				filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
				filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
				filter.addDataScheme("package");
				mContext.registerReceiver(mInstallReceiver, filter);
			} catch(Exception e) {
				e.printStackTrace();
			}

	    	try {
		    	IntentFilter filter = new IntentFilter();
				filter.addAction(Intent.ACTION_LOCALE_CHANGED);
				filter.addAction(Intent.ACTION_BOOT_COMPLETED);
				mContext.registerReceiver(mBroadcastReceiver, filter);
			} catch(Exception e) {
				e.printStackTrace();
			}

			try{
	    		// getPackageInfo throws when the package is absent, so the flag stays false and
	    		// the catch only logs it.
	    		isThemeMallInstall = (null != context.getPackageManager().getPackageInfo("com.fentavan.thememall", PackageManager.GET_ACTIVITIES)) ? true : false;
	    	}catch(Exception e){
	    		Log.i(TAG, "nwd theme mall installed = " + isThemeMallInstall);
	    	}

			try{
	    		isNewScreenSaverInstall = (null != context.getPackageManager().getPackageInfo("com.fentavan.screensaver", PackageManager.GET_ACTIVITIES)) ? true : false;
	    	}catch(Exception e){
	    		Log.i(TAG, "nwd screen saver installed = " + isNewScreenSaverInstall);
	    	}
		}
		
		// A duplicate registration is ignored and gets no notification. For a new callback, an
		// empty list starts a load and the callback fires when it completes. A filled list with no
		// load running is replayed at once to every callback, including ones already notified.
		boolean addFlag = true;
		for(allappsManagerCallback cb : callBacklis) {
			if(cb != null && callback == cb) {
				addFlag = false;
				break;
			}
		}
		
		if(addFlag) {
			Log.d(TAG, "init add callback ");
			this.callBacklis.add(callback);
			if(appsList != null) {
				if(appsList.size() == 0) {
					startLoadingApps();
				}
				else if(!isAppsLoading) {
					notifyApps();
				}
			}
		}
	}
	
	/**
	 * Passes the same list reference to every non-null callback. It runs on the loader thread
	 * after a load, and on the caller's thread when called from init.
	 */
	private void notifyApps() {
		for(allappsManagerCallback cb : callBacklis) {
			if(cb != null) {
				cb.onLoadComplete(appsList);
			}
		}
	}
	
	/**
	 * Linear search for the entry whose package and class both match. Returns null while the list
	 * is empty, and starts a load in that case. It also returns null while a load is running, so
	 * callers may need to ask again later.
	 */
	public Apps getApp(String packageName, String className) {
		Log.i(TAG, "getApp size="+appsList.size() + " isAppsLoading=" + isAppsLoading);
		Apps app = null;
		if(appsList != null) {
			if(appsList.size() == 0) {
				startLoadingApps();
			}
			else if(!isAppsLoading) {
				for(int i=0; i<appsList.size(); i++) {
					app = appsList.get(i);
					if(app == null) {
						continue;
					}
					if(app.getPackageName().equals(packageName) && app.getClassName().equals(className)) {
						Log.i(TAG, "getApp find " + app.getClassName() + " " + app.getTitle() + " " + app.getBitmapIcon());
						return app;
					}
				}
			}
		}
		return null;
	}
	
	/**
	 * Same gating as getApp; an index at or past the list size returns null.
	 */
	public Apps getAppByIndex(int index) {
		Log.i(TAG, "getAppByIndex size="+appsList.size() + " isAppsLoading=" + isAppsLoading + " index=" + index);
		if(appsList != null) {
			if(appsList.size() == 0) {
				startLoadingApps();
			}
			else if(!isAppsLoading) {
				if(appsList.size() > index) {
					return appsList.get(index);
				}
			}
		}
		return null;
	}
	
	/**
	 * Returns the live cached list only when it is filled and no load is running. Otherwise it
	 * returns null, and an empty list also starts a load.
	 */
	public List<Apps> getAppList() {
		if(appsList != null) {
			if(appsList.size() == 0) {
				startLoadingApps();
			}
			else if(!isAppsLoading) {
				return appsList;
			}
		}
		return null;
	}
	
	/**
	 * Decides whether a launcher activity should be listed. It returns false for empty names, for
	 * entries MainUiNameParser filters, for a fixed set of packages that are always hidden, and
	 * for feature packages whose NwdOperateUtils state check reads false. The checks run in order
	 * and the first match hides the entry.
	 */
	private boolean addApps(String packageName, String className) {
		if(mContext == null) {
			Log.i(TAG, "addApps mContext is null");
			return false;
		}
		
		if(TextUtils.isEmpty(packageName) || TextUtils.isEmpty(className)) {
			Log.i(TAG, "packageName or className is null");
			return false;
		}

		if(MainUiNameParser.isNeedFilteredInAllApps(packageName, className)){
	        Log.i(TAG, "isNeedFilteredInAllApps="+packageName + " " + className);
	        return false;
		}

		if (packageName.equals("com.iflytek.inputmethod.pad")) {
			Log.i(TAG, "[" + packageName + "] no add");
			return false;
		}
		
		//隐藏以下几个输入法和分屏
		if (packageName.equals("com.google.android.inputmethod.latin")
				|| packageName.equals("com.google.android.inputmethod.pinyin")
				|| packageName.equals("com.google.android.apps.inputmethod.zhuyin")
				|| packageName.equals("com.fentavan.splitscreen")) {
			Log.i(TAG, "[" + packageName + "] no add");
			return false;
		}
		
		if (packageName.equals("com.bizhi.mogudongtai")) {
			Log.i(TAG, "[" + packageName + "] no add");
			return false;
		}
		
		if (packageName.equals("com.fentavan.rk.logo")) {
			Log.i(TAG, "[" + packageName + "] no add");
			return false;
		}
		
		if (packageName.equals("com.fentavan.can.setting") &&
				className.equals("com.fentavan.can.setting.ui.canfactory.CanFactoryActivity")) {
			Log.i(TAG, "[" + packageName + "] no add");
			return false;
		}
		
		if(packageName.equals("com.fentavan.dvd") && !NwdOperateUtils.readDvdState(mContext)){
			Log.i(TAG, "[" + packageName + "] no add");
			return false;
		}

		if(packageName.equals("com.fentavan.tv") && !NwdOperateUtils.readTvState(mContext)){
			Log.i(TAG, "[" + packageName + "] no add");
			return false;
		}
		
		if(packageName.equals("com.fentavan.dvr.nomal") && !NwdOperateUtils.readDvrState(mContext)){
			Log.i(TAG, "[" + packageName + "] no add");
			return false;
		}

		if(packageName.equals("com.fentavan.dvr") && !NwdOperateUtils.readCvbsDvrState(mContext)){
			Log.i(TAG, "[" + packageName + "] no add");
			return false;
		}

		// When the third-party DVR state reads false, every package in THIRD_DVR_ARR_PACKAGE_NAME
		// is hidden.
		if(!NwdOperateUtils.readThirdDvrState(mContext)){
			for(int i = 0; i < NwdOperateUtils.THIRD_DVR_ARR_PACKAGE_NAME.length; i++){
				if(packageName.equals(NwdOperateUtils.THIRD_DVR_ARR_PACKAGE_NAME[i])){
					Log.i(TAG, "[" + packageName + "] no add");
					return false;
				}
			}
		}
		
		if(packageName.equals("com.fentavan.auxin") && !NwdOperateUtils.readAuxState(mContext)){
			Log.i(TAG, "[" + packageName + "] no add");
			return false;
		}

		if(packageName.equals("com.fentavan.auxin.rear") && !NwdOperateUtils.readAuxRearState(mContext)){
			Log.i(TAG, "[" + packageName + "] no add");
			return false;
		}

		if(packageName.equals("com.fentavan.carkit360camera") && !NwdOperateUtils.read360State(mContext)){
			Log.i(TAG, "[" + packageName + "] no add");
			return false;
		}

		if(packageName.equals("com.fentavan.hd2camera") && !NwdOperateUtils.readHD2CameraState(mContext)){
			Log.i(TAG, "[" + packageName + "] no add");
			return false;
		}

		// 视频输出设置为0时，隐藏USB2CVBS
		if(packageName.equals(PKG_USB_2_CVBS)
				&& SettingTableKey.getIntValue(mContext.getContentResolver(), KEY_NWD_VIDEOOUTPUT) == 0) {
			Log.i(TAG, "[" + packageName + "] no add");
			return false;
		}
		
		// A WallpaperChooser class is hidden when isThemeMallInstall is set, and also whenever it
		// belongs to a package other than this app. So only this app's own chooser can appear, and
		// only while the flag is false.
		if((isThemeMallInstall && className.contains("WallpaperChooser"))
				|| (!packageName.equals(mContext.getPackageName()) && className.contains("WallpaperChooser"))) {
			Log.i(TAG, "nwd theme mall is installed do not show launcher's wallpaper");
			return false;
		}
		
		return true;
	}
	
	/**
	 * Reads icon sizes from MainUiNameParser. If a small texture size is configured, the texture
	 * offset is scaled to the resolution and then shrunk on one axis to keep the default x:y
	 * ratio. Otherwise the texture fills the whole icon and the offsets stay 0.
	 */
	private void initValues(Context context) {
		sAllappsIconWidth = MainUiNameParser.getAppscustomizeIconWidth();
        sAllappsIconHeight = MainUiNameParser.getAppscustomizeIconHeight();
        sAllappsIconTextureWidth = MainUiNameParser.getAppscustomizeSmallIconWidth();
        sAllappsIconTextureHeight = MainUiNameParser.getAppscustomizeSmallIconHeight();
        
        if(sAllappsIconTextureWidth > 0 && sAllappsIconTextureHeight > 0) {
        	int default_x = context.getResources().getDimensionPixelOffset(
        			MainUiNameParser.getResIDByLauncherUiStyle(R.dimen.apps_customize_small_icon_x, "apps_customize_small_icon_x", "dimen"));
        	int default_y = context.getResources().getDimensionPixelOffset(
        			MainUiNameParser.getResIDByLauncherUiStyle(R.dimen.apps_customize_small_icon_y, "apps_customize_small_icon_y", "dimen"));
    		int x = MainUiNameParser.calculateMatchResolution(0, default_x);
    		int y = MainUiNameParser.calculateMatchResolution(1, default_y);
    		
    		// The guard avoids dividing by zero. Example: defaults 20,10 (ratio 2.0) scaled to
    		// 30,12 (ratio 2.5); the ratio is above the default, so x = 12*2.0 = 24, giving 24,12.
    		// Scaled to 30,20 (ratio 1.5) instead, y = 30/2.0 = 15.
    		if(default_y != 0 && y != 0) {
	    		float w_h_ratio_1 = ((float)default_x)/(float)default_y;
	    		float w_h_ratio_2 = ((float)x)/(float)y;
	    		if(w_h_ratio_2 > w_h_ratio_1) {
	    			x = (int) (((float)y) * w_h_ratio_1);
	    		} else {
	    			y = (int) (((float)x) / w_h_ratio_1);
	    		}
    		}
    		sAllappsIconX = x;
    		sAllappsIconY = y;
        }
        else {
        	sAllappsIconTextureWidth = sAllappsIconWidth;
            sAllappsIconTextureHeight = sAllappsIconHeight;
        }
	}
	
	/**
	 * Renders one icon into a new ARGB bitmap of bitmapWidth×bitmapHeight. A themed drawable from
	 * resIds[iconIndex] replaces the app icon when it loads. A background, if any, is stretched
	 * over the whole bitmap and the icon is fitted inside the texture area. Returns null only when
	 * there is no icon to draw.
	 */
	private Bitmap createAllappsIconBitmap(Drawable icon, Context context, int[] resIds, int iconIndex, int dpi, boolean isApple) {
		synchronized (sCanvas) {
            if(sappleIconWidth == -1 || sAllappsIconWidth == -1) {
    			initValues(context);
            }
            
			boolean isScaleIcon = false;
			Drawable iconDrawable = null;
			int iconResId = 0;
			int iconBkResId = 0;
			
			// Needs at least two ids: resIds[0] is the background, and iconIndex picks the
			// replacement icon (the loader passes 1). If the replacement fails to load, resIds[0]
			// is still kept as the background.
			if(resIds != null && resIds.length >= 2) {
				iconResId = resIds[0];
				// resIds[0] also serves as the background resource
				iconBkResId = iconResId;
				iconDrawable = getDrawableByResId(context, resIds[iconIndex], dpi);
			}
			
			// With no themed icon and no resIds, a default background is picked by icon type.
			if (iconDrawable != null) {
                icon = iconDrawable;
                isScaleIcon = true;
            } else {
    			if(iconResId == 0) {
    				if(isApple) {
    					iconBkResId = MainUiNameParser.getIconDefaultBkResId(MainUiNameParser.EIconType.APPLES);
    				}
    				else {
    					iconBkResId = MainUiNameParser.getIconDefaultBkResId(MainUiNameParser.EIconType.ALLAPPS);
    				}
    			}
            }
			
			// When this style flag is set, any background is dropped and the icon fills the whole
			// bitmap.
			if(MainUiNameParser.getAllAppIconStyle()) {
				iconBkResId = 0;
			}
			
			Bitmap mask = null;
			Bitmap bitmap = null;
			Canvas canvas = null;
			if (icon == null) {
	        	Log.d(TAG, "qrt.createAllappsIcon iconNor is null.");
	            return null;
	        } else {
	        	int bitmapWidth = sAllappsIconWidth;
	            int bitmapHeight = sAllappsIconHeight;
	            int textureWidth = sAllappsIconTextureWidth;
	            int textureHeight = sAllappsIconTextureHeight;
	            int textureX = sAllappsIconX;
	            int textureY = sAllappsIconY;
	            
	            if(isApple) {
	            	bitmapWidth = sappleIconWidth;
	    			bitmapHeight = sappleIconHeight;
	            	textureWidth = sappleIconTextureWidth;
	            	textureHeight = sappleIconTextureHeight;
	            	textureX = sappleIconX;
	            	textureY = sappleIconY;
	            }
				int iconWidth = 0;
				int iconHeight = 0;
				// The target box is the texture area when drawing over a background, and the full
				// bitmap otherwise.
				if(iconBkResId > 0){
					iconWidth = textureWidth;
					iconHeight = textureHeight;
				}else{
					iconWidth = bitmapWidth;
					iconHeight = bitmapHeight;
				}
	            
	            if(icon instanceof PaintDrawable) {
	            	PaintDrawable painter = (PaintDrawable) icon;
	                painter.setIntrinsicWidth(iconWidth);
	                painter.setIntrinsicHeight(iconHeight);
				} else if (icon instanceof BitmapDrawable) {
					final BitmapDrawable bitmapDrawable = (BitmapDrawable) icon;
					final Bitmap b = bitmapDrawable.getBitmap();
					// A bitmap with density 0 gets the display density, so its intrinsic size is
					// reported in screen pixels.
					if (b.getDensity() == 0) {
						final Resources r = context.getResources();
						final DisplayMetrics dm = r.getDisplayMetrics();
						bitmapDrawable.setTargetDensity(dm);
					}
				}
				int width = icon.getIntrinsicWidth();
				int height = icon.getIntrinsicHeight();
				// When the icon is larger than the box on either side, the box size is kept on the
				// icon's longer side and the other side follows the aspect ratio. Example: a
				// 200×100 icon into 96×96 has ratio 2.0 and becomes 96×48. When it is smaller on
				// both sides it is scaled up the same way, and a square one takes the shorter box
				// side: 48×48 into 96×80 becomes 80×80.
				if(width > 0 && height > 0) {
					if (iconWidth < width || iconHeight < height) {
						float ratio = (float) width / height;
						if (width > height) {
							iconHeight = (int) (iconWidth / ratio);
						} else if (height > width) {
							iconWidth = (int) (iconHeight * ratio);
						}
					}
					else if(width < iconWidth && height < iconHeight) {
						float ratio = (float) width / height;
						if (width > height) {
							iconHeight = (int) (iconWidth / ratio);
						} else if (height > width) {
							iconWidth = (int) (iconHeight * ratio);
						} else {
							if(iconWidth >= iconHeight) {
								iconWidth = iconHeight;
							} else {
								iconHeight = iconWidth;
							}
						}
					}
				}
				
				// sCanvas is pointed at the new bitmap here and detached after drawing, so the
				// shared canvas keeps no reference to it.
				bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
				canvas = sCanvas;
				canvas.setBitmap(bitmap);
				
				// Without a background, new_x/new_y centre the box in the bitmap. With one, they
				// are recomputed inside the texture area and shifted by textureX/textureY.
				int new_x = (bitmapWidth - iconWidth)/2;
				int new_y = (bitmapHeight - iconHeight)/2;
				if(iconBkResId > 0) {
					try{
						if(iconBkResId != 0){
							// The mask is scaled to the exact bitmap size when needed. Decode or
							// draw failures are printed, and the icon is still drawn.
							mask = BitmapFactory.decodeResource(context
							.getResources(), iconBkResId);
							int w = mask.getWidth();
							int h = mask.getHeight();
							if(w != bitmapWidth || h != bitmapHeight) {
								Matrix matrix = new Matrix();
								matrix.postScale(((float)bitmapWidth)/w, ((float)bitmapHeight)/h);
								Bitmap rotatedBitmap = Bitmap.createBitmap(mask, 0, 0, w, h, matrix, true);
								canvas.drawBitmap(rotatedBitmap, 0, 0, null);
							}
							else {
								canvas.drawBitmap(mask, 0, 0, null);
							}
						}
					}catch(Exception e){
						e.printStackTrace();
					}
					
					// Example: a texture 80 wide, an icon 60 wide and textureX 8 give new_x = 10 +
					// 8 = 18.
					new_x = (int)((textureWidth - iconWidth)/2) + textureX;
					new_y = (int)((textureHeight - iconHeight)/2) + textureY;
				}
				// The drawable's bounds are saved here and restored after drawing, since the same
				// Drawable object may also be drawn elsewhere.
				sOldBounds.set(icon.getBounds());
				// With no background, the icon is stretched to the full bitmap and the fitted size
				// is ignored.
				if(iconBkResId == 0)
					icon.setBounds(0, 0, bitmapWidth, bitmapHeight);
				else {
					if(isScaleIcon) {
						icon.setBounds(new_x, new_y, new_x+iconWidth, new_y+iconHeight);
					} else {
						// An app's own icon over a background is inset by 15 px on each side when
						// it leaves less than 20 px of margin on either axis. Example: bitmap 100
						// and iconWidth 90 leave a margin of 10, so the icon is inset.
						if((bitmapWidth - iconWidth) < 20 || (bitmapHeight - iconHeight) < 20) {
							icon.setBounds(new_x+15, new_y+15, new_x+iconWidth-15, new_y+iconHeight-15);
						} else {
							icon.setBounds(new_x, new_y, new_x+iconWidth, new_y+iconHeight);
						}
					}
				}
				icon.draw(canvas);
				icon.setBounds(sOldBounds);
				canvas.setBitmap(null);
	        }
			
	        return bitmap;
        }
	}
	
	/**
	 * A BitmapDrawable returns its own bitmap. Any other drawable is drawn into a bitmap of its
	 * intrinsic size, using RGB_565 when opaque and ARGB_8888 otherwise; createBitmap throws if
	 * that size is not positive.
	 */
	private Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
        	BitmapDrawable bd = (BitmapDrawable) drawable;
        	bitmap = bd.getBitmap();
        }
        else {
        	final int width = drawable.getIntrinsicWidth();
            final int height = drawable.getIntrinsicHeight();
            Bitmap.Config colorConfig = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
            bitmap = Bitmap.createBitmap(width, height, colorConfig);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
        }

        return bitmap;
	}
	
	/**
	 * Returns null for an id that is not positive or when loading throws; the dpi argument is not
	 * used.
	 */
	private Drawable getDrawableByResId(Context context, int resId, int dpi) {
		Drawable drawable = null;
		if(resId > 0) {
			try {
				drawable = context.getResources().getDrawable(resId);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return drawable;
	}
	
	/**
	 * Flags passed to queryIntentActivities: 0 below API 26, and a fixed value from API 26 on.
	 */
	private int getPkgManagerParam() {
		int value = 0;
		
		if(Build.VERSION.SDK_INT >= 26) { //Android 8.0
			value = 786432;
		}

		return value;
	}
	
	/**
	 * Starts at most one loader thread, and needs init to have set mContext first. The thread
	 * builds a new list and publishes it only at the end.
	 */
	private void startLoadingApps() {
		if(mThreadLoadApps != null) {
			return;
		}
		if(mContext == null) {
			return;
		}
		mThreadLoadApps = new Thread(new Runnable() {

			@Override
			public void run() {
				Log.d(TAG, "startLoadingApps...");
				// Set on the loader thread for the whole build; the getters and receivers read it
				// so they skip partial state and overlapping loads.
				isAppsLoading = true;
				final List<Apps> loadedApps = new ArrayList<Apps>();
				Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
				mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
				final List<ResolveInfo> apps = mPackageManager.queryIntentActivities(mainIntent, getPkgManagerParam());
				String s = null;
				for(int i=0; i<apps.size(); i++) {
					ResolveInfo app = apps.get(i);
					if(app == null) {
						continue;
					}
					if(addApps(app.activityInfo.packageName, app.activityInfo.name)) {
						int []resIds = MainUiNameParser.getIconResIdByClassName(app.activityInfo.name, MainUiNameParser.EIconType.ALLAPPS);
				        Log.d(TAG, "sssss. " + app.activityInfo.name);
						// Icon index 1 picks the second themed resource id. If rendering returns
						// null, the raw icon is converted instead.
						Bitmap bmpIcon = createAllappsIconBitmap(app.activityInfo.loadIcon(mPackageManager), mContext, resIds, 1, mIconDpi, false);
						if(bmpIcon == null) {
							bmpIcon = drawableToBitmap(app.activityInfo.loadIcon(mPackageManager));
						}
						
						s = app.loadLabel(mPackageManager).toString();
			            // When IconCache.bTransEqName is set, a label of exactly "EQ" or "Sonido"
			            // is shown as "DSP".
			            if(IconCache.bTransEqName) {
			                if("EQ".equals(s) || "Sonido".equals(s)) {
			                    s = "DSP";
			                }
			            }
						loadedApps.add(new Apps(bmpIcon, s, app.activityInfo.packageName, app.activityInfo.name));
					}
				}

				Log.d(TAG, "startLoadingApps...end " + callBacklis.size());
				
				// The finished list replaces appsList in one assignment, and then the flags are
				// cleared so the getters serve it and later triggers can start a new load.
				// notifyApps runs on this loader thread, so callbacks are invoked off the main
				// thread.
				appsList = loadedApps;
				isAppsLoading = false;
				mThreadLoadApps = null;
				notifyApps();
			}
			
		});
		mThreadLoadApps.start();
	}

}
