/*
 * Builds the list of apps that can be shown in a small window, starting from a string of
 * "package,activityClass" pairs separated by semicolons. init must run first: it stores the
 * context, picks the configured list from MainUiNameParser or falls back to the built-in default,
 * writes the chosen string to the settings table under "nwd_smallwindowlist", and splits it into
 * pairs kept in appInfo. getAppsList then resolves each pair through PackageManager into an Apps
 * entry with label, version and a cached icon file. One shared instance comes from getInstance,
 * and onDestory clears its list and drops it.
 */
package com.talterio.smallwindowswidget;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.android.nwd.utils.MainUiNameParser;
import com.fentavan.kernel.source.SettingTableKey;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AppInformationManager {
	
	private static final String TAG = "AppInformationManager";
	
	/**
	 * Holds one list entry: the icon file path (empty when no bitmap was available), label,
	 * version name, package and activity class name; with the no-arg constructor the package and
	 * class stay empty strings.
	 */
	public class Apps{
        private String mIcon;
        private String name;
        private String version;
        private String mpackageName=""; 
        private String mclassName="";
        
        public Apps(){
        	
        }
        public Apps(String mIcon,String name,String version,String packageName,String className) {
            this.mIcon = mIcon;
            this.name = name;
            this.version = version;
            this.mpackageName = packageName;
            this.mclassName = className;
        }
        public String getBitmapIconPath() {
            return mIcon;
        }
        public String getVersion() {
            return version;
        }
        public String getTitle(){
            return name;
        }
        public String getPackageName() {
            return mpackageName;
        }
        public String getClassName() {
            return mclassName;
        } 
    }
	
	/**
	 * Set only by init; getAppsList dereferences it, so init must be called before the list is
	 * built.
	 */
	private Context mContext;
    private List<Apps> appsList = new ArrayList<Apps>();
    /**
     * Base directory; icons are stored in its Data/AppIcons subfolder.
     */
    private String mFilesPath = "/mnt/sdcard/";
    /**
     * Shared by every iteration of getAppsList; each entry's Apps object gets the value it holds
     * at that moment.
     */
    private String mFilesIconPath = "";
    /**
     * Each element is one entry split on commas, so a well-formed entry yields {package, class};
     * entries of any other length are skipped later.
     */
    private List<String[]> appInfo = new ArrayList<String[]>();
    
    /**
     * Uses the same format init parses; e.g. "a.b,a.b.Main;c.d,c.d.Home" becomes the two pairs
     * {a.b, a.b.Main} and {c.d, c.d.Home}.
     */
    private final String defaultApplication = new String(  
    		"com.fentavan.android.video.ui,com.fentavan.android.video.ui.home_horizontalActivity;"
            +"com.google.android.apps.maps,com.google.android.maps.MapsActivity;"
            +"com.autonavi.amapauto,com.autonavi.auto.remote.fill.UsbFillActivity;"
            +"com.google.android.youtube,com.google.android.youtube.app.honeycomb.Shell$HomeActivity;"
            +"com.android.browser,com.android.browser.BrowserActivity;"
            +"com.android.chrome,com.google.android.apps.chrome.Main;"
            +"cn.kuwo.kwmusiccar,cn.kuwo.kwmusiccar.WelcomeActivity;"
            +"com.fentavan.bt.music,com.fentavan.bt.music.home_horizontalActivity;"
            +"com.fentavan.radio,com.fentavan.radio.home_horizontalActivity;"
    		+"com.fentavan.android.music.ui,com.fentavan.android.music.ui.home_horizontalActivity;"
    		+"com.fentavan.carkithd2cam,com.fentavan.carkithd2cam.home_horizontalActivity"
    		); 
    
    private static AppInformationManager instance = null;
    /**
     * Creates the shared instance on first use; after release sets it to null, the next call
     * creates a new one with empty lists.
     */
    public static AppInformationManager getInstance() { 
        if (instance == null) {
            instance = new AppInformationManager();
        } 
        return instance;
    }
	
	public void init(Context context){
		mContext = context;
		// Either branch writes the chosen string back to the settings table before parsing it, and
		// appends to appInfo without clearing it first.
		if(MainUiNameParser.mArry_strSmallWindowDisplaysApplications == null|| MainUiNameParser.mArry_strSmallWindowDisplaysApplications.isEmpty()){
			SettingTableKey.writeDataToTable(mContext.getContentResolver(), "nwd_smallwindowlist", defaultApplication);
			String[] myInfo = defaultApplication.split(";");
			for(String s : myInfo){
				String[] tmp = s.split(",");
				appInfo.add(tmp);
			}
		}else{
			SettingTableKey.writeDataToTable(mContext.getContentResolver(), "nwd_smallwindowlist", MainUiNameParser.mArry_strSmallWindowDisplaysApplications);
			String[] myInfo = MainUiNameParser.mArry_strSmallWindowDisplaysApplications.split(";");
			for(String s : myInfo){
				String[] tmp = s.split(",");
				appInfo.add(tmp);
			}
		}
	}
	
	/**
	 * A package that is not installed throws NameNotFoundException, which is printed and skipped,
	 * so the result can be shorter than appInfo; results are appended to appsList, which keeps its
	 * earlier contents.
	 */
	public List<Apps> getAppsList(){
		if(appInfo == null)
		    return null;
		for (String[] str : appInfo) {
            // An entry with no comma, or with extra commas, fails the length check and adds no
            // row.
            if(str == null || str.length != 2)
                continue;
            Bitmap bitmap = null;
            PackageManager manager = mContext.getPackageManager();
            String name = null; 
            String version = null; 
            try {
                PackageInfo info = manager.getPackageInfo(str[0], 0);
                
                ApplicationInfo ainfoTmp = manager.getApplicationInfo(str[0], 0);
                Drawable drawable = manager.getApplicationIcon(ainfoTmp);
                bitmap  = drawableToBitmap(drawable);
                name = info.applicationInfo.loadLabel(mContext.getPackageManager()).toString();
                version = info.versionName;
                
				if (bitmap != null && mFilesPath != null) {
					final File svDir = new File(mFilesPath + "/Data/AppIcons");
					if ((!svDir.exists()) && (!svDir.isDirectory())) {
						svDir.mkdirs();
					}
					// The file name comes from the app label, e.g. label "Clock" gives mFilesPath
					// + "/Data/AppIcons/Clock.bmp"; an existing file is not rewritten, so the icon
					// is saved once per label.
					mFilesIconPath = mFilesPath + "/Data/AppIcons/" + name + ".bmp";
					final File ImageFile = new File(mFilesIconPath);
					Log.d(TAG, "======" + !ImageFile.exists());
					if ((!ImageFile.exists())) {
						saveAppIcon(bitmap, mFilesIconPath);
					}
				} else {
					mFilesIconPath = "";
				}
                Log.d(TAG,"mFilesIconPath = " +  mFilesIconPath + "   name=" + name + "   version=" + version + "   packageName=" + str[0]+ "    className=" + str[1] );
                Apps ap = new Apps(mFilesIconPath, name, version,str[0],str[1]);
                appsList.add(ap);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
		return appsList;
	}
	
    /**
     * A BitmapDrawable gives its own bitmap; any other drawable is drawn at its intrinsic size
     * into a new bitmap, using ARGB_8888 unless the drawable reports itself opaque, in which case
     * RGB_565.
     */
    private static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            bitmap = Bitmap.createBitmap(
                            width,
                            height,
                            drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888: Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
        }
        return bitmap;
    }
    
    /**
     * Clearing the list and nulling the singleton means the next getInstance starts from an empty
     * instance, which needs init again.
     */
    private void release() {
        appsList.clear();
        instance = null;
    }
    
	/**
	 * Writes the bitmap as PNG at quality 90 to the given path; I/O errors are printed, not passed
	 * to the caller.
	 */
	private void saveAppIcon(Bitmap bitmap, String strIconLocation) {
		try {
			FileOutputStream fOut = new FileOutputStream(strIconLocation);
			if (fOut != null) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 90, fOut);
				fOut.flush();
				fOut.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
    
    public void onDestory() {
        release();
    }
    
}
