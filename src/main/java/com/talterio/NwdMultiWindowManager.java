/*
 * Routes requests to launch app activities, either as plain new-task starts or, when a system
 * service reports split-screen mode, into the docked or fullscreen stack. A singleton wraps the
 * optional NwdManager service, which is fetched only when split screen is supported, and a list of
 * source-app packages used for stack placement. Each start path first filters special intents,
 * rewrites navigation intents from stored settings and lets a replacement utility adjust the
 * intent, then reads the final component and starts it. The remaining methods forward stack
 * queries and toggles to the service, and fall back to defaults when it is absent.
 */
package com.talterio;

import android.app.ActivityOptions;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.android.utils.utils.PlatformUtils;
import com.fentavan.kernel.source.SettingTableKey;
import com.fentavan.kernel.utils.KernelUtils;
import com.fentavan.os.NwdManager;

import java.util.ArrayList;
import java.util.List;

public class NwdMultiWindowManager {
	private static final String TAG = "NwdMultiWindowManager";

	/**
	 * Stack ids passed to setLaunchStackId on O and O_MR1; HOME_STACK_ID and FIRST_STATIC_STACK_ID
	 * share the value 0.
	 */
	public static final int HOME_STACK_ID = 0;
	public static final int FIRST_STATIC_STACK_ID = 0;

    /** Id of the fullscreen stack of the primary screen */
    public static final int FULLSCREEN_WORKSPACE_STACK_ID = 1;
	/** Id of the freeform stack */
	public static final int FREEFORM_WORKSPACE_STACK_ID = 2;
    /** Id of the docked stack */
    public static final int DOCKED_STACK_ID = 3;
    /** Invalid stack ID. */
	public static final int INVALID_STACK_ID = -1;

    /**
     * Lazily created by getInstance; the context passed to that first call is used only inside the
     * constructor and is not kept.
     */
    private static NwdMultiWindowManager instance = null;
	/**
	 * Stays null unless GlobalManage reports split-screen support. The query and toggle methods
	 * below check it and return defaults such as null, false or -1 without it.
	 */
	private NwdManager mNwdManager = null;
	/**
	 * Packages counted as source apps when choosing a stack in split screen. Built only on
	 * sub-platform 4 with split support; otherwise null, so isNWDSourceApp returns false. In split
	 * mode one activity class name may be appended at runtime.
	 */
	private List<String> mNwdSourceAppList = null;

	/**
	 * Static flags set by the constructor and read by the static startAppActivity, so they stay
	 * false until getInstance has run once.
	 */
	private static boolean isThemeMallInstall = false;
	private static boolean isNewScreenSaverInstall = false;


	public static final String NEW_SCREEN_SAVER = "com.fentavan.screensaver";
	public static final String PKG_NWD_THEME_MALL = "com.fentavan.thememall";
	public static final String NWD_LAUNCHER_PACKAGE = "com.android.launcher";
	public static final String NWD_SYSTEMUI_PACKAGE = "com.android.systemui";
	public static final String NWD_NAVI_PACKAGE = "com.fentavan.navi";
    public static final String NWD_CARSETTING_PACKAGE = "com.android.car.setting";
	public static final String NWD_GPS_PACKAGE = "com.fentavan.gps";
	public static final String NWD_CANSETTING_PACKAGE = "com.fentavan.can.setting";
	
	private static final String ALLAPP_NAVI_CLASSNAME = "com.fentavan.all.app.NavigationActivity";
	public static final String NWD_NAVI_CLASSNAME = "com.fentavan.navi.home_horizontalActivity";
	public static final String NWD_CARSETTING_CLASSNAME = "com.android.car.setting.home_horizontalActivity";

	/**
	 * Lets only the first CAN radio intent started in split mode append its class name to the
	 * source list, so repeated starts do not grow it.
	 */
	private boolean mFirstStartRadio = true;

    public static NwdMultiWindowManager getInstance(Context context) {
		if(instance == null)
			instance = new NwdMultiWindowManager(context);
		return instance;
	}
	
	private NwdMultiWindowManager (Context context) {
		// The service is looked up by the string name nwdmanager; without split support
		// mNwdManager stays null and isSplitScreenMode reports false.
		if(GlobalManage.isSupportSplitScreen() == true){
			mNwdManager = (NwdManager) context.getSystemService ("nwdmanager");
			if(PlatformUtils.getSubPlatform() == 4){
				mNwdSourceAppList = new ArrayList<String>();
				mNwdSourceAppList.add("com.fentavan.radio");
				mNwdSourceAppList.add("com.fentavan.auxin");
				mNwdSourceAppList.add("com.fentavan.auxin.rear");			
				mNwdSourceAppList.add("com.fentavan.bt.music");
				mNwdSourceAppList.add("com.fentavan.dvd");
				mNwdSourceAppList.add("com.fentavan.dvr");
				mNwdSourceAppList.add("com.fentavan.usb.ipod");
				mNwdSourceAppList.add("com.fentavan.android.music.ui");
				mNwdSourceAppList.add("com.fentavan.android.video.ui");
				mNwdSourceAppList.add("com.fentavan.cmmb");
				mNwdSourceAppList.add("com.fentavan.tv");	
				mNwdSourceAppList.add("com.fentavan.dvr.nomal");
				mNwdSourceAppList.add("cn.kuwo.kwmusiccar");
			}
		}
		
		// getPackageInfo throws when the package is absent, leaving the flag false; the log runs
		// only in that case and so always prints false.
		try{
			PackageInfo pi = context.getPackageManager().getPackageInfo(PKG_NWD_THEME_MALL, PackageManager.GET_ACTIVITIES);
			isThemeMallInstall = pi != null;
		} catch (Exception e) {
			Log.d(TAG, "NwdMultiWindowManager nwd theme mall installed = " + isThemeMallInstall);
		}  
		
				
		try{
			PackageInfo pi = context.getPackageManager().getPackageInfo(NEW_SCREEN_SAVER, PackageManager.GET_ACTIVITIES);
			isNewScreenSaverInstall = pi != null;
		} catch (Exception e) {
			Log.d(TAG, "NwdMultiWindowManager nwd screen saver installed = " + isNewScreenSaverInstall);
		}
	}

	public void release(){
	}

	public boolean isSplitScreenMode(){
		boolean ret = false;
		if(mNwdManager != null)
			ret = mNwdManager.isSplitScreenMode();
		Log.d(TAG, "isSplitScreenMode = " + ret);
		return ret;
	}

    /**
     * Static launch path that needs no instance. It returns quietly for a null intent, component
     * or package, and for intents consumed by checkIsSpecialApp. It then applies navigation
     * rewriting, replacement and the two install-dependent redirects before starting.
     */
    public static void startAppActivity(Context context, Intent intent) {

		if(intent == null || intent.getComponent() == null || intent.getComponent().getPackageName() == null ||
                checkIsSpecialApp(context, intent))
        	return;

		CanRadioUtil.checkIsCanRadioPackage(intent);
		// Must run before the component is read below, because it may rewrite the class name; its
		// result decides whether CLEAR_TASK is added.
		boolean isNaviPath = checkIsNwdNavigationApp(context, intent);

		//增加判断上电后是否启动替代APK
		if(NwdAppReplaceUtil.getInstance() != null) {
			NwdAppReplaceUtil.getInstance().checkIsReplaceAppPackage(intent);
		}
		
		// Read after every rewrite so the logged and started names reflect them.
		String pkgName = intent.getComponent().getPackageName();
		String className = intent.getComponent().getClassName();
		
		// The redirect applies only if the constructor found the screensaver installed; the intent
		// itself is changed as well, since it is the object that gets started.
		if(pkgName.equals(NWD_LAUNCHER_PACKAGE) && className.equals("com.fentavan.android.lock.screen.ui.LockScreenActivity") 
				&& isNewScreenSaverInstall == true) {
			pkgName = NEW_SCREEN_SAVER;
			className = "com.fentavan.screensaver.MainActivity";
			intent.setClassName(NEW_SCREEN_SAVER, "com.fentavan.screensaver.MainActivity");
		}
		
		if(pkgName.equals(NWD_LAUNCHER_PACKAGE) && className.equals("com.android.launcher2.WallpaperChooser") 
				&& isThemeMallInstall == true) {
			pkgName = PKG_NWD_THEME_MALL;
			className = "com.fentavan.thememall.view.activity.skinsetting.SkinSettingActivity";
			intent.setClassName(PKG_NWD_THEME_MALL, "com.fentavan.thememall.view.activity.skinsetting.SkinSettingActivity");
		}
		
		Log.d(TAG, "startAppActivity pkgName=" + pkgName + ",className=" + className);

		try {
			// An empty class name, for example from a navigation setting with no stored class,
			// falls back to the package's launcher intent; if the package has none, nothing starts
			// and no error is raised.
			if (android.text.TextUtils.isEmpty(className)) {
				Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(pkgName);
				if (launchIntent != null) {
					launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(launchIntent);
				}
			} else {
				// Only explicit-class intents get the main action and launcher category; the
				// launcher-intent branch above builds its own intent.
				checkIsNeedSetActionAndCategory(intent);
				// Navigation starts clear the target's existing task, so the rewritten target
				// opens fresh instead of resuming an older task.
				if(isNaviPath == true){
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				} else {
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				}
				context.startActivity(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    /**
     * Instance entry point that picks split-screen placement when the service reports split mode.
     * Otherwise it runs the same sequence as startAppActivity, minus the screensaver and theme
     * redirects.
     */
    public void startAppActivityEx(Context context, Intent intent) {
		if(isSplitScreenMode()){
			startActivityInSplitScreenMode(context, intent);
		} else {
			startActivityInNormalMode(context, intent);
		}
	}

	private void startActivityInNormalMode(Context context, Intent intent){
		if(intent == null || intent.getComponent() == null || intent.getComponent().getPackageName() == null ||
                checkIsSpecialApp(context, intent))
            return;

		CanRadioUtil.checkIsCanRadioPackage(intent);
		boolean isNaviPath = checkIsNwdNavigationApp(context, intent);

		//增加判断上电后是否启动替代APK
		if(NwdAppReplaceUtil.getInstance() != null) {
			NwdAppReplaceUtil.getInstance().checkIsReplaceAppPackage(intent);
		}

		// Read after navigation rewriting and replacement, so the started component is the final
		// one.
		String startPkgName = intent.getComponent().getPackageName();
		String startClassName = intent.getComponent().getClassName();
		Log.d(TAG, "startAppInNormalMode pkgName=" + startPkgName + ",className=" + startClassName);

		try {
			if (android.text.TextUtils.isEmpty(startClassName)) {
				Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(startPkgName);
				if (launchIntent != null) {
					launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(launchIntent);
				}
			} else {
				checkIsNeedSetActionAndCategory(intent);
				if(isNaviPath == true){
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				} else {
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				}
				context.startActivity(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void startActivityInSplitScreenMode(Context context, Intent intent){
			if(intent == null || intent.getComponent() == null || intent.getComponent().getPackageName() == null ||
				checkIsSpecialApp(context, intent))
			return;
		
			// Only this path uses the boolean result of the CAN radio check. The appended class
			// name lets later isNWDSourceApp calls for can.setting components match it by class.
			if(CanRadioUtil.checkIsCanRadioPackage(intent) && mFirstStartRadio && mNwdSourceAppList != null){
				mFirstStartRadio = false;
				mNwdSourceAppList.add(intent.getComponent().getClassName());
				Log.d(TAG,"add to sourceAppList: " + intent.getComponent().getPackageName());
			}		
			boolean isNaviPath = checkIsNwdNavigationApp(context, intent);
		
			//增加判断上电后是否启动替代APK
			if(NwdAppReplaceUtil.getInstance() != null) {
				NwdAppReplaceUtil.getInstance().checkIsReplaceAppPackage(intent);
			}
		
			String startPkgName = intent.getComponent().getPackageName();
			String startClassName = intent.getComponent().getClassName();
			Log.d(TAG, "startAppInSplitScreenMode pkgName=" + startPkgName + ",className=" + startClassName);
			
			// Snapshot of both stacks taken before deciding; each getter returns null when the
			// service is absent or its call fails.
			String fullScreenTopPackageName = getFullScreenTopPackageName();
			String dockedStackTopPackageName = getDockedStackTopPackageName();
			String dockedStackTopActivityClassName = getDockedStackTopActivityClassName();
			
			// A target already on top of either stack is not restarted unless the launcher holds
			// focus. For example, with X on top of the docked stack and the launcher focused,
			// starting X continues and is placed in the docked stack.
			if( (startPkgName.equals(fullScreenTopPackageName) || startPkgName.equals(dockedStackTopPackageName)) &&
				//用于处理两个APP都存在任务栈情况下return的问题
				!focusStackTopPackageIsLauncher()){
				return;
			}
			
			// The order of checks matters. The current fullscreen top stays fullscreen and the
			// docked top stays docked. A non-resizeable app goes fullscreen. If navigation is on
			// either side, the app goes docked, as it does when two source apps meet. Anything
			// else defaults to fullscreen.
			boolean startAppInDockedStack = false;
		
			if(startPkgName.equals(fullScreenTopPackageName))
				startAppInDockedStack = false;
			else if(startPkgName.equals(dockedStackTopPackageName))
				startAppInDockedStack = true;
			else if (isSupportSplit(context, startPkgName, startClassName) == false)
				startAppInDockedStack = false;
			else if (isNaviAPP(context, startPkgName) || isNaviAPP(context, fullScreenTopPackageName))
				startAppInDockedStack = true;
			else if(isNWDSourceApp(startPkgName, startClassName) && 
				isNWDSourceApp(dockedStackTopPackageName, dockedStackTopActivityClassName))
				startAppInDockedStack = true;
		
			// Unlike the normal path, the explicit-class branch here does not set the main action
			// and launcher category.
			try {
				if (android.text.TextUtils.isEmpty(startClassName)) {
					Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(startPkgName);
					if (launchIntent != null) {
						launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						Log.d(TAG, "startActivityToDockedStack11---->" + startAppInDockedStack);
						startActivityInDockedStack(context, launchIntent, startAppInDockedStack);
					}
				} else {
					if(isNaviPath == true) {
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					} else {
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					}

					Log.d(TAG, "startActivityToDockedStack77---->" + startAppInDockedStack);
					startActivityInDockedStack(context, intent, startAppInDockedStack);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}		
	}
	
	/**
	 * On O and O_MR1 the stack is chosen through ActivityOptions.setLaunchStackId, reached by
	 * reflection, and the activity is started with those options. On other SDK levels the service
	 * call places it. Any failure, including a missing method or an absent service, is only
	 * printed.
	 */
	private void startActivityInDockedStack(Context context, Intent intent, boolean dockedStack){
		try {
			if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
				mNwdManager.startActivityToDockedStack(intent, dockedStack);
			} else if(Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1){
				Bundle optsBundle = null;
					ActivityOptions options = ActivityOptions.makeBasic();
					if(dockedStack)
					ActivityOptions.class.getMethod("setLaunchStackId", int.class).invoke(options, NwdMultiWindowManager.DOCKED_STACK_ID);
					else
					ActivityOptions.class.getMethod("setLaunchStackId", int.class).invoke(options, NwdMultiWindowManager.FULLSCREEN_WORKSPACE_STACK_ID);
					optsBundle = options.toBundle();
				context.startActivity(intent, optsBundle);
			} else {
				mNwdManager.startActivityToDockedStack(intent, dockedStack);
			}
		} catch (Exception e) {
    		e.printStackTrace();
    	}
	}	

	/**
	 * Returns true when the intent was handled here instead of started. The all-apps class opens a
	 * launcher desktop page or the all-apps view, and the screen-off class switches the backlight
	 * off.
	 */
	private static boolean checkIsSpecialApp(Context context, Intent intent){
		boolean isSpecialApp = false;

		if("com.fentavan.all.app.MainActivity".equals(intent.getComponent().getClassName())){
			// An absent extra yields -1, which shows all apps; for example, show_desktop_page=2
			// opens desktop page 2.
			int showPageIndex = intent.getIntExtra("show_desktop_page", -1);
			if(showPageIndex >= 0){
				GlobalManage.startLauncherDesktopPage(context, showPageIndex);
			} else {
				GlobalManage.startLauncherAllApps(context);
			}
			isSpecialApp = true;
		} else if("com.autonavi.amapauto".equals(intent.getComponent().getPackageName())) {
			try {
				//检查是否安装第三方导航APK
				Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(intent.getComponent().getPackageName());
				if(launchIntent == null) {
					return isSpecialApp;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if("com.fentavan.screenoff.ScreenOffActivity".equals(intent.getComponent().getClassName())){
			KernelUtils.requestSetBackLightSwitch(context, false);
			isSpecialApp = true;
		}
		
		return isSpecialApp;
	}
	
	/**
	 * Redirects navigation intents, matched by package or by the all-apps navigation class, to the
	 * package and class stored in settings. Returns true only when it falls back to the
	 * car-setting class because no package is stored or that package has no launch intent. The
	 * fallback also tags the intent with ref0=setNaviPath.
	 */
	private static boolean checkIsNwdNavigationApp(Context context, Intent intent){
		boolean ret = false;
		if(NWD_NAVI_PACKAGE.equals(intent.getComponent().getPackageName()) || NWD_GPS_PACKAGE.equals(intent.getComponent().getPackageName()) ||
        		ALLAPP_NAVI_CLASSNAME.equals(intent.getComponent().getClassName())){
			ContentResolver ctx = context.getContentResolver();
			String pkgName = SettingTableKey.getStringValue(ctx, "navigation_packagename");
			String className = null;
			
			//增加newmedia 检查APK是否存在，不存在的话，就使用车机APK
			if(android.text.TextUtils.isEmpty(pkgName) == true || context.getPackageManager().getLaunchIntentForPackage(pkgName) == null){
				pkgName = NWD_CARSETTING_PACKAGE;
				className = NWD_CARSETTING_CLASSNAME;
				intent.putExtra("ref0","setNaviPath");
				ret = true;
			}else{
				className = SettingTableKey.getStringValue(ctx, "navigation_classname");
				// A missing stored class becomes an empty string, which makes the start path use
				// the package's launch intent instead.
				if(className == null)
					className = "";
			}
			intent.setClassName(pkgName, className);
		}
		return ret;
	}
	
	/**
	 * Leaves intents for one specific package untouched; every other explicit start gets
	 * ACTION_MAIN and CATEGORY_LAUNCHER.
	 */
	private static void checkIsNeedSetActionAndCategory(Intent intent){
		if(!"com.papago.M11SGMY".equals(intent.getComponent().getPackageName())) {
			intent.setAction(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
		}
	}
	
    /**
     * Decides from manifest data whether an app can share the screen. An empty class resolves the
     * launch component. If that lookup, for example a null launch intent, or either info query
     * throws, the info stays null and the result is false.
     */
    private boolean isSupportSplit(Context context, String pkg, String className) {
		ApplicationInfo appInfo = null;
		ActivityInfo actInfo = null;
		boolean isSupportSplitScreen = false;
		if(pkg != null){
			PackageManager pm = context.getPackageManager();
			
			ComponentName cn = null;
			
			try {
				cn = TextUtils.isEmpty(className) ? pm.getLaunchIntentForPackage(pkg).getComponent() :
				new ComponentName(pkg, className);
				appInfo = pm.getApplicationInfo(pkg, 0);
				actInfo = pm.getActivityInfo(cn, 0);
			}catch (Exception e) {
				e.printStackTrace();
			}
			if(appInfo != null && actInfo != null){
				// Apps targeting 24 or higher are judged by the private flag alone. Older apps
				// need an orientation that is not fixed landscape or portrait, plus
				// FLAG_RESIZEABLE_FOR_SCREENS.
				if (appInfo.targetSdkVersion >= 24) {
					// 0x800: private flag for resizeable activities
					if ((appInfo.privateFlags & 0x800) != 0x800) {
						Log.d(TAG, pkg +" not support split screen1.");
						return isSupportSplitScreen;
					}
				} else {
					if(actInfo.screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ||
					actInfo.screenOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
						Log.d(TAG, pkg +" not support split screen2.");
						return isSupportSplitScreen;
					}
					if ((appInfo.flags & ApplicationInfo.FLAG_RESIZEABLE_FOR_SCREENS) != ApplicationInfo.FLAG_RESIZEABLE_FOR_SCREENS){
						Log.d(TAG, pkg +" not support split screen3.");
						return isSupportSplitScreen;
					}
				}
				Log.d(TAG, pkg +" support split screen.");
				isSupportSplitScreen = true;
			} else {
				Log.d(TAG, pkg +" not support split screen0.");
			}
		} else {
			Log.d(TAG, pkg +" not support split screen4.");
		}
		return isSupportSplitScreen;
	}

	/**
	 * Returns false when the list was never built. Otherwise it does an exact match, by class name
	 * for can.setting and by package for others, so a null package or class never matches.
	 */
	private boolean isNWDSourceApp(String pkg, String className){
		boolean ret = false;
		if(mNwdSourceAppList != null){
			// for com.fentavan.can.setting, match by class name
			if("com.fentavan.can.setting".equals(pkg)){
				for(int i = 0; i < mNwdSourceAppList.size(); ++i){
					if(mNwdSourceAppList.get(i).equals(className)){
						ret = true;
						break;
					}
				}
			} else {
				for(int i = 0; i < mNwdSourceAppList.size(); ++i){
					if(mNwdSourceAppList.get(i).equals(pkg)){
						ret = true;
						break;
					}
				}
			}
		}
		return ret;	
	}
	
	/**
	 * Compares against the navigation package stored in settings, read fresh on every call; a null
	 * package is never treated as navigation.
	 */
	private boolean isNaviAPP(Context context, String pkg){
		boolean ret = false;
		if(pkg != null){
			ContentResolver ctx = context.getContentResolver();
			String pkgName = SettingTableKey.getStringValue(ctx, "navigation_packagename");
			if(pkg.equals(pkgName)){
				ret = true;
			}
		}
		return ret;
	}

    /**
     * The four top-activity getters share one shape: ask the service, print and swallow failures,
     * and return null when the service is absent or reports nothing.
     */
    public String getFullScreenTopPackageName(){
		String pkg = null;
		ComponentName fullScreenTopActivity = null;
		if(mNwdManager != null)
		try {
			fullScreenTopActivity = mNwdManager.getFullScreenTopActivity();
		} catch (Exception e) {
	    	e.printStackTrace();
		}
		if(fullScreenTopActivity != null){
			Log.d(TAG, "fullScreenTopPackageName: " + fullScreenTopActivity.getPackageName());
			pkg = fullScreenTopActivity.getPackageName();
		} else {
			Log.d(TAG, "fullScreenTopPackageName is null!");
		} 
		return pkg;
	}
	
	public String getFullScreenTopActivityClassName(){
		String name = null;
		ComponentName fullScreenTopActivity = null;
		if(mNwdManager != null)
		try {
			fullScreenTopActivity = mNwdManager.getFullScreenTopActivity();
		} catch (Exception e) {
	    	e.printStackTrace();
		}
		if(fullScreenTopActivity != null){
			Log.d(TAG, "fullScreenTopActivityClassName: " + fullScreenTopActivity.getClassName());
			name = fullScreenTopActivity.getClassName();
		} else {
			Log.d(TAG, "fullScreenTopActivityClassName is null!");
		}
		return name;	
	}
	
	public String getDockedStackTopPackageName(){
		String pkg = null;
		ComponentName dockedStackTopActivity = null;
		if(mNwdManager != null)
		try {
			dockedStackTopActivity = mNwdManager.getDockedStackTopActivity();
		} catch (Exception e) {
	    	e.printStackTrace();
		}
		if(dockedStackTopActivity != null){
			Log.d(TAG, "dockedStackTopPackageName: " + dockedStackTopActivity.getPackageName());
			pkg = dockedStackTopActivity.getPackageName();
		} else {
			Log.d(TAG, "dockedStackTopPackageName is null!");
		}
		return pkg;
	}
	
	public String getDockedStackTopActivityClassName(){
		String name = null;
		ComponentName dockedStackTopActivity = null;
		if(mNwdManager != null)
		try {
			dockedStackTopActivity = mNwdManager.getDockedStackTopActivity();
		} catch (Exception e) {
	    	e.printStackTrace();
		}
		if(dockedStackTopActivity != null){
			Log.d(TAG, "dockedStackTopActivityClassName: " + dockedStackTopActivity.getClassName());
			name = dockedStackTopActivity.getClassName();
		} else {
			Log.d(TAG, "dockedStackTopActivityClassName is null!");
		}
		return name;	
	}

	public String getFocusStackTopPackageName(){
		String pkg = null;
		ComponentName focusStackTopActivity = null;
		if(mNwdManager != null)
		try {
			focusStackTopActivity = mNwdManager.getFocusStackTopActivity();
		} catch (Exception e) {
	    	e.printStackTrace();
		}
		if(focusStackTopActivity != null){
			Log.d(TAG, "focusStackTopPackageName: " + focusStackTopActivity.getPackageName());
			pkg = focusStackTopActivity.getPackageName();
		} else {
			Log.d(TAG, "focusStackTopPackageName is null!");
		}
		return pkg;
	}

	/**
	 * Compares the focused stack's top package with the launcher package; returns false when the
	 * service is absent or reports no focused activity.
	 */
	public boolean focusStackTopPackageIsLauncher(){
		boolean ret = false;
		String launcherPkg = "com.android.launcher";
		if(launcherPkg.equals(getFocusStackTopPackageName())){
			ret = true;
		}
		return ret;
	}
	
	public void toggleRecentApps(){
		Log.d(TAG, "toggleRecentApps");
		if(mNwdManager != null)
			mNwdManager.toggleRecentApps();
	}

	public void toggleSplitScreen(){
		Log.d(TAG, "toggleSplitScreen");
		if(mNwdManager != null)
			mNwdManager.toggleSplitScreen();
	}

	public void swapDockedAndFullscreenStack(){
		Log.d(TAG, "swapDockedAndFullscreenStack");
		if(mNwdManager != null)
			mNwdManager.swapDockedAndFullscreenStack();
	}

	/**
	 * The create mode is set through a static NwdManager method, yet only when this instance
	 * obtained the service; otherwise nothing happens, and the getter below returns -1.
	 */
	public void setDockedStackCreateMode(int createMode){
		Log.d(TAG, "setDockedStackCreateMode: " + createMode);
		if(mNwdManager != null)
			NwdManager.setDockedStackCreateMode(createMode);
	}

	public int getDockedStackCreateMode(){
		int ret = -1;
		if(mNwdManager != null)
			ret = NwdManager.getDockedStackCreateMode();
		return ret;
	}
	
	/**
	 * Returns -1, the same value as INVALID_STACK_ID, when the service is absent.
	 */
	public int getFocusedStackId(){
		int focusedStackId = -1;
		if(mNwdManager != null)
		focusedStackId = mNwdManager.getFocusedStackId();
		Log.d(TAG, "focusedStackId--->" + focusedStackId);
		return focusedStackId;
	}
	
	public void forceQuitSplitScreen(){
		Log.d(TAG, "forceQuitSplitScreen..");
		if(mNwdManager != null)
			mNwdManager.forceQuitSplitScreenMode();
	}
	
	/**
	 * Defaults to true, treating the main menu as on top, when the service is absent.
	 */
	public boolean getTopMainMenuState(){
		boolean isTopMainMenu = true;
		if(mNwdManager != null)
			isTopMainMenu = mNwdManager.getMainMenuState();
		return isTopMainMenu;
	}

	public void setTopMainMenuState(boolean isTopMainMenu){
		Log.d(TAG, "setTopMainMenuState: " + isTopMainMenu);
		if(mNwdManager != null)
			mNwdManager.setMainMenuState(isTopMainMenu);
	}
}
