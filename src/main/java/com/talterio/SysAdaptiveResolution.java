/*
 * Scales views laid out on a fixed design canvas (1280x720 by default, with an optional portrait
 * canvas) to the real window size. InitResolution or ReInitResolution turns the target window size
 * from dp into pixels using the configuration density, derives separate X and Y factors, and loads
 * a per-page table of control rectangles from an asset file into a static cache. The layout
 * helpers then map design rectangles to pixels with these factors, either per axis or keeping the
 * aspect ratio around the scaled center. changeCtrlsLayout looks up a named control in the cached
 * table for the page and rewrites that view's layout params and text size. All state lives in
 * static fields reached through one lazily created instance, so InitResolution must run before the
 * other methods rely on the factors or the context.
 */
package com.talterio;

import SelveNor.CtrlData;
import SelveNor.SerializableHashMap;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentavan.kernel.source.SettingTableKey;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 系统自适应分辨率功能实现类
 */
@SuppressLint("NewApi")
public class SysAdaptiveResolution {
    private static final String TAG = "SysAdaptiveResolution";
    /**
     * Created lazily by getInstance; the scaling state below is static, so every caller sees the
     * factors of the most recent Init or ReInit call.
     */
    private static SysAdaptiveResolution mInstance;



    private String mDataPath;
    /**
     * Real screen size in pixels, taken from getRealMetrics in InitResolution; zero until then.
     */
    private static int mScreenWidth;
    private static int mScreenHeight;
    /**
     * Target window size in pixels: the dp arguments of Init/ReInit times densityDpi/160, rounded
     * to the nearest pixel.
     */
    private static int mWindowWidth;
    private static int mWindowHeight;
    /**
     * Status bar height inside the design canvas; subtracted from design heights when mSubHeight
     * is false, and taken off mUiLayoutHeight once in the constructor when it is true.
     */
    public static int mStatusBarHeight = 48;  //系统状态栏高度
    public static int mUiLayoutWidth = 1280;
    public static int mUiLayoutHeight = 720;
    /**
     * Portrait design canvas, used only when both values are above zero; otherwise portrait pages
     * fall back to the landscape width and height.
     */
    public static int mUiLayoutWidthV = -115;
    public static int mUiLayoutHeightV = -116;
    /**
     * Subtracted from the real window height, whereas mStatusBarHeight is taken off the design
     * height.
     */
    public static int mSysStatusBarHeight = 48; //系统状态栏实际高度
    /**
     * Multiplied into every design x coordinate and width; for example, a 1920 px wide window over
     * a 1280 design gives 1.5.
     */
    private static float mScalingX = 1f; //宽度缩放系数
    private static float mScalingY= 1f; //高度缩放系数
    private static int mFullScreen;
    private static int mOrientation;
    private static int mVisualMode = 0;
    private static int mImageZoomMode = 1;
    /**
     * Control tables keyed by asset file name such as "page.dat" or "page_horizontal.dat"; entries
     * are never removed, so each file is parsed successfully at most once per process.
     */
    private static Map<String,SerializableHashMap> mCtrlsDataMap=new HashMap<String,SerializableHashMap>();
    private boolean mbFullScreen;
    /**
     * True when the window differs from the design canvas on either axis; it is read by getFitMode
     * and decides whether InitResolution loads the control table.
     */
    private boolean mbChangeXY;
	private Context mContext;
	/**
	 * Page name without "_horizontal" from the last changeCtrlsLayout call; getCtrlRateByName
	 * reads controls from this page's table.
	 */
	private String lastpagename;
    private boolean mbInit = false;
    /**
     * Set when secure setting "sys.nwd.smallwindow.show" is "1" and "sys.nwd.smallwindow.pkg"
     * equals this package; in that case the system status bar height is taken off the window
     * height before Y is scaled.
     */
    private boolean mbSmallWindow = false;
    /**
     * Read once from the configuration in InitResolution and reused by ReInitResolution, so it
     * stays 0 until InitResolution has run.
     */
    private float mDpi = 0;
    /**
     * Fixed in the constructor; true means mUiLayoutHeight already excludes the status bar, which
     * changes how the Y factor and edge anchoring treat heights.
     */
    private boolean mSubHeight = false;
    private SysAdaptiveResolution(){
    	Log.d(TAG, "new AdaptiveResolution.");
        // Runs on the first getInstance call, so mUiLayoutHeight must be set before then. A height
        // divisible by 40, or one of the two listed values, is kept; any other height loses
        // mStatusBarHeight. For example, 768 becomes 720 with mSubHeight true, while the default
        // 720 (18*40) is kept.
        if (mUiLayoutHeight%40!=0 && mUiLayoutHeight!=754 && mUiLayoutHeight!=1152){
            mUiLayoutHeight = mUiLayoutHeight - mStatusBarHeight;
            mSubHeight = true;
            Log.d(TAG, "new AdaptiveResolution mSubHeight " +mSubHeight);
        }
    }

    /**
     * 获得SysAdaptiveResolution实例
     * @return 返回SysAdaptiveResolution实例
     * */
    public static SysAdaptiveResolution getInstance(){
        // The first call builds the instance, which applies the constructor's height adjustment
        // exactly once.
        if(mInstance == null){
            mInstance = new SysAdaptiveResolution();
        }
        return mInstance;
    }
    /**
     * 判断适应性初始化结果
     * @return 初始化结果
     * */
    public boolean isInitSuccess(){
        return mbInit;
    }

    /**
     * 判断是否竖屏
     * @return 是竖屏返回true,否则返回false
     * */
    public boolean isVerticalScreen(){
    	// Uses the real screen pixels stored by InitResolution; both are 0 before that call, which
    	// yields false.
    	if(mScreenHeight>mScreenWidth){
    		return true;
    	}else{
    		return false;
    	}
    }

	/**
	 * 重新计算自适应参数
	 * @param pagename      页面名
	 * @param targetWidth   目标窗口宽度
	 * @param targetHeight  目标窗口高度
	 * @param orientation   屏幕方向
	 * */
	public void ReInitResolution(String pagename,int fullscreen, int targetWidth, int targetHeight, int fitMode, int orientation){
		// Follows the same steps as InitResolution but always loads the control table first, and
		// it reuses mContext and mDpi from an earlier InitResolution call. Stripping "_horizontal"
		// makes "x_horizontal" and "x" resolve to the same files.
		String subpagename = pagename.replace("_horizontal","");
		int mmwidth = 0;
		int mmheight = 0;
		// Landscape uses the landscape canvas and the "_horizontal" table; portrait prefers the
		// portrait canvas when both of its values are positive.
		if(orientation == Configuration.ORIENTATION_LANDSCAPE) {
			mDataPath = subpagename + "_horizontal" + ".dat";
			mmheight = mUiLayoutHeight;
			mmwidth = mUiLayoutWidth;
		}else {
			mDataPath = subpagename + ".dat";
			if(mUiLayoutWidthV > 0 && mUiLayoutHeightV > 0){
				mmheight = mUiLayoutHeightV;
				mmwidth = mUiLayoutWidthV;
			}else{
				mmheight = mUiLayoutHeight;
				mmwidth = mUiLayoutWidth;
			}
		}

		// readSerializableMap may switch mDataPath to the "_horizontal" name when the portrait
		// file is absent.
		readSerializableMap(subpagename,orientation);
		mOrientation = orientation;
		mVisualMode = fitMode;

		// Full screen means the target height in pixels exactly equals the real screen height; any
		// mismatch leaves it false, which enables the bottom clamping in changeCtrlsLayout.
		if(mScreenHeight==targetHeight * mDpi/160.0f){
			mbFullScreen = true;
		} else {
			mbFullScreen = false;
		}

		// Adding 0.5 before the int cast rounds to nearest: 853 dp at 240 dpi is 1279.5, which
		// gives 1280.
		mWindowWidth = (int) (targetWidth * mDpi/160.0f + 0.5f);
		mWindowHeight = (int) (targetHeight * mDpi/160.0f + 0.5f);
		Log.i(TAG, "mWindowHeight : " + mWindowHeight);
		mFullScreen = fullscreen;
		// X is the plain ratio of window width to design width; mbChangeXY starts from whether
		// these widths differ, and the height checks below may also set it.
		mScalingX = 1.0f * mWindowWidth / mmwidth;
		mbChangeXY = false;
		if(mWindowWidth != mmwidth)
			mbChangeXY = true;
		// A window exactly one design status bar shorter than the design height keeps Y at 1, e.g.
		// 672 + 48 == 720.
		if ((mWindowHeight + mStatusBarHeight) == mmheight) {
			mScalingY = 1.0f;
		} else {
			// With mSubHeight the design height already lacks the bar, so the window height is
			// compared directly, minus the system bar only in small-window mode.
			if (mSubHeight){
				String mPackageName = mContext.getPackageName();
				mbSmallWindow = false;
				if("1".equals(Settings.Secure.getString(mContext.getContentResolver(), "sys.nwd.smallwindow.show"))){
					Log.i(TAG, "mWindowHeight 222220: "+mPackageName+" "+Settings.Secure.getString(mContext.getContentResolver(), "sys.nwd.smallwindow.pkg"));
					if(mPackageName.equals(Settings.Secure.getString(mContext.getContentResolver(), "sys.nwd.smallwindow.pkg"))){
						mbSmallWindow = true;
					}
				}
				Log.i(TAG, "mWindowHeight 222223: "+mWindowHeight+" "+mSysStatusBarHeight+" " + mbSmallWindow);
				if (mbSmallWindow){
					mScalingY = 1.0f * (mWindowHeight - mSysStatusBarHeight) / mmheight;
				}else {
					mScalingY = 1.0f * (mWindowHeight) / mmheight;
				}
				// If the widths matched, only the height comparison can set the flag here.
				if (!mbChangeXY){
					mbChangeXY = false;
					if(mWindowHeight != mmheight)
						mbChangeXY = true;
				}
			}else {
				// Both sides drop their status bar before dividing; for example, a 600 px window
				// gives (600-48)/(720-48) = 552/672 ≈ 0.82.
				mScalingY = 1.0f * (mWindowHeight - mSysStatusBarHeight) / (mmheight - mStatusBarHeight);
				if (!mbChangeXY){
					mbChangeXY = false;
					if((mWindowHeight - mSysStatusBarHeight) != (mmheight - mStatusBarHeight))
						mbChangeXY = true;
				}
			}

		}

		Log.i(TAG, "ReInit----DSX = " + mScalingX + ",DSY = " + mScalingY +" mbFullScreen " +mbFullScreen);
	}

    /**
     * 初始化自适应参数
     * @param pagename 页面名
     * @param context 上下文
     * @param fullscreen 是否全屏
     * @param targetWidth   目标窗口宽度
     * @param targetHeight  目标窗口高度
     * @param fitMode   自适应填充模式
     * @param orientation   屏幕方向
     * */
    public void InitResolution(String pagename,Context context,int fullscreen,int targetWidth,int targetHeight,
                               int fitMode, int orientation, int modelWidth){
    	// Must run before any other method relies on the factors: it stores the context, reads the
    	// real screen size and the density, then derives the window size and factors the same way
    	// as ReInitResolution.
    	String subpagename = pagename.replace("_horizontal","");
        mContext = context;
        DisplayMetrics dm=new DisplayMetrics();
        WindowManager mWM = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // getRealMetrics includes system decorations, so this is the full panel size rather than
        // the app's area.
        mWM.getDefaultDisplay().getRealMetrics(dm);
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;
        int mmwidth = 0;
        int mmheight = 0;

		mOrientation = orientation;
		mVisualMode = fitMode;

        if(mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            mmheight = mUiLayoutHeight;
            mmwidth = mUiLayoutWidth;
        }else {
			if(mUiLayoutWidthV > 0 && mUiLayoutHeightV > 0){
				mmheight = mUiLayoutHeightV;
				mmwidth = mUiLayoutWidthV;
			}else{
				mmheight = mUiLayoutHeight;
				mmwidth = mUiLayoutWidth;
			}
        }
        // Density is cached on the first call; later calls keep that value.
        if(mDpi == 0){
            Configuration mConfiguration = mContext.getResources().getConfiguration(); //获取设置的配置信息
            mDpi = mConfiguration.densityDpi;
        }

        if(mScreenHeight==targetHeight * mDpi/160){
            mbFullScreen = true;
        } else {
            mbFullScreen = false;
        }

		// mDpi is a float, so the division is floating point and +0.5 rounds to the nearest pixel.
		mWindowWidth = (int) (targetWidth * mDpi/160 + 0.5f);
		mWindowHeight = (int) (targetHeight * mDpi/160 + 0.5f);
        Log.i(TAG, "mWindowHeight 2: " + mWindowHeight);
        mFullScreen = fullscreen;
		mScalingX = 1.0f * mWindowWidth / mmwidth;
		mbChangeXY = false;
        if(mWindowWidth != mmwidth)
            mbChangeXY = true;
		if ((mWindowHeight + mStatusBarHeight)==mmheight)
			mScalingY= 1.0f;
		else {
			if (mSubHeight){
				String mPackageName = mContext.getPackageName();
				mbSmallWindow = false;
				if("1".equals(Settings.Secure.getString(mContext.getContentResolver(), "sys.nwd.smallwindow.show"))){
					Log.i(TAG, "mWindowHeight 222220: "+mPackageName+" "+Settings.Secure.getString(mContext.getContentResolver(), "sys.nwd.smallwindow.pkg"));
					if(mPackageName.equals(Settings.Secure.getString(mContext.getContentResolver(), "sys.nwd.smallwindow.pkg"))){
						mbSmallWindow = true;
					}
				}
				Log.i(TAG, "mWindowHeight 22222: "+mWindowHeight+" "+mSysStatusBarHeight+" " + mbSmallWindow);
				if (mbSmallWindow){
					mScalingY = 1.0f * (mWindowHeight - mSysStatusBarHeight) / mmheight;
				}else {
					mScalingY = 1.0f * (mWindowHeight) / mmheight;
				}
				if(!mbChangeXY){
					if(mWindowHeight != mmheight)
						mbChangeXY = true;
				}
			}else {
				// When the status bar auto-hides, the whole window height is scaled against the
				// design height minus its bar, e.g. 720/(720-48) ≈ 1.07.
				if(GlobalManage.mAutoHideStatusBar){
					mScalingY = 1.0f * (mWindowHeight) / (mmheight - mStatusBarHeight);
				}else {
					mScalingY = 1.0f * (mWindowHeight - mSysStatusBarHeight) / (mmheight - mStatusBarHeight);
				}
				if (!mbChangeXY){
					if((mWindowHeight - mSysStatusBarHeight) != (mmheight - mStatusBarHeight))
						mbChangeXY = true;
				}
			}

		}

        // The table is loaded only when the window differs from the design, so at 1:1
        // changeCtrlsLayout leaves views untouched unless an earlier call already cached the file.
        if(mOrientation == Configuration.ORIENTATION_LANDSCAPE){
            mDataPath = subpagename + "_horizontal" + ".dat";
        } else {
            mDataPath = subpagename + ".dat";
        }
        mbInit = true;
        if(mbChangeXY){
            readSerializableMap(subpagename,orientation);
        }

        Log.i(TAG, "DSX 22221111= " + mScalingX + ",DSY = " + mScalingY + "," +
                "FitMode = " + mImageZoomMode + ",mbFullScreen = " + mbFullScreen +	",targetwidth = " + targetWidth +
                ",targetheight = " + targetHeight + ",modelWidth = " + mmwidth + ",modelHeight = " + mmheight +
                ",orientation = " + mOrientation);
    }

    /**
     * 获得图片填充模式 判断是否需要分别计算x/y轴缩放系数
     * @return 固定宽高比返回0,非固定宽高比返回1
     * */
    public int getFitMode(){
        // Returns 1 when Init/ReInit found either axis differing from the design canvas, and 0
        // when the window matches it.
        if(mbChangeXY)
            return 1;
        else{
            return 0;
        }
    }

    /**
     * 用原始区域填充布局
     * @param layoutParams 布局参数
     * @param rect 缩放前相对布局
     * @return  返回填充后的布局
     * */
    public RelativeLayout.LayoutParams fillLayout(RelativeLayout.LayoutParams layoutParams, Rect rect) {

        // Copies the rectangle without scaling.
        layoutParams.leftMargin = rect.left;
        layoutParams.topMargin = rect.top;
        layoutParams.width = rect.width();
        layoutParams.height = rect.height();
        return layoutParams;
    }

    /**
     * 根据布局计算缩放后布局
     * @param originaLayoutParams 缩放前相对布局
     * @param rect 缩放前相对布局
     * @return  返回计算后的布局
     * */
    public RelativeLayout.LayoutParams calculateFixLayout(RelativeLayout.LayoutParams originaLayoutParams,Rect rect){
        // At scale 1 on both axes the rectangle is copied as it is, skipping float rounding.
        if(mScalingX == 1.0f && mScalingY == 1.0f){
            originaLayoutParams.leftMargin = rect.left;
            originaLayoutParams.topMargin = rect.top;
            originaLayoutParams.width = rect.width();
            originaLayoutParams.height = rect.height();
            return originaLayoutParams;
        } else {
            // Scales the center and both sides, then shrinks one side so the result keeps the
            // rectangle's ratio and stays centered on the scaled center.
            PointF center = new PointF(rect.centerX() * mScalingX, rect.centerY() * mScalingY);//缩放后的中点位置
            float factorizedWidth = rect.width() * mScalingX * 1.0f;
            float factorizedHeight = rect.height() * mScalingY * 1.0f;
            // A non-empty side never ends up below 1 px.
            if(rect.width() > 0 && factorizedWidth < 1.0f){
                factorizedWidth = 1.0f;
            }
            if(rect.height() > 0 && factorizedHeight < 1.0f){
                factorizedHeight = 1.0f;
            }

            //缩放前布局的长宽比
            float aspectratio = (float)rect.width() / (float)rect.height();
            // Example: 100x50 at (0,0) with X 2 and Y 1 gives 200x50; the ratio 4 exceeds 2, so
            // the width becomes 100, and center (100,25) yields left 50, top 0.
            if((factorizedWidth/factorizedHeight) > aspectratio){   //宽高比大于原始比例 按高度修正宽度
                factorizedWidth = factorizedHeight * aspectratio;
            } else {    //反之，按宽度修正高度
                factorizedHeight = factorizedWidth / aspectratio;
            }

            //计算了新的X和Y坐标
            originaLayoutParams.leftMargin = (int) ((center.x-factorizedWidth / 2));
            originaLayoutParams.topMargin = (int) ((center.y-factorizedHeight / 2));
            originaLayoutParams.width = (int) factorizedWidth;
            originaLayoutParams.height = (int) factorizedHeight;

        }

        return originaLayoutParams;
    }

    /**
     * 根据控件名获取上次页面中该控件是否保持宽高比
     * @param context 上下文
     * @param strCtrlName 控件名
     * @return  保持宽高比返回true,否则返回false
     * */
    public boolean getCtrlRateByName(Context context,String strCtrlName){
    	// Depends on changeCtrlsLayout having set lastpagename, and returns false until then.
    	if(lastpagename==null)
			return false;
    	lastpagename=lastpagename.replace("_horizontal","");
    	SerializableHashMap serializableHashMap =null;
		// Uses the same lookup order as changeCtrlsLayout: landscape uses only the "_horizontal"
		// table, while portrait tries its own table and then the landscape one.
		if(mOrientation == Configuration.ORIENTATION_LANDSCAPE){
			String shortname = lastpagename + "_horizontal.dat";
			serializableHashMap = (SerializableHashMap)mCtrlsDataMap.get(shortname);   
		} else {
			String shortname = lastpagename + ".dat";
			serializableHashMap = (SerializableHashMap)mCtrlsDataMap.get(shortname);
			if(serializableHashMap==null){
				shortname = lastpagename + "_horizontal" + ".dat";
				serializableHashMap = (SerializableHashMap)mCtrlsDataMap.get(shortname);
			}
		}
		
		// A missing table or control counts as not keeping the aspect ratio.
		if(serializableHashMap==null)
			return false;
			
		Map map = serializableHashMap.getMap();
		CtrlData ctrldata = (CtrlData)map.get(strCtrlName);
		
		if(ctrldata==null)
			return false;
    	
		return ctrldata.getHoldRate();
    }

    /**
     * Scales each axis independently with no aspect correction, truncating toward zero; for
     * example, left 10 at X 1.5 gives 15.
     */
    public RelativeLayout.LayoutParams calculateLayout(RelativeLayout.LayoutParams originaLayoutParams,Rect rect){
        if(mScalingX == 1.0f && mScalingY == 1.0f){
            originaLayoutParams.leftMargin = rect.left;
            originaLayoutParams.topMargin = rect.top;
            originaLayoutParams.width = rect.width();
            originaLayoutParams.height = rect.height();
        } else {
            originaLayoutParams.leftMargin = (int) (rect.left * mScalingX);
            originaLayoutParams.topMargin = (int) (rect.top * mScalingY);
            originaLayoutParams.width = (int) (rect.width() * mScalingX);
            originaLayoutParams.height = (int) (rect.height() * mScalingY);
            // Non-empty sides are kept at 1 px or more after truncation.
            if(rect.width() > 0){
                originaLayoutParams.width = (originaLayoutParams.width < 1) ? 1 : originaLayoutParams.width;
            }
            if(rect.height() > 0){
                originaLayoutParams.height = (originaLayoutParams.height < 1) ? 1 : originaLayoutParams.height;
            }
        }
        return originaLayoutParams;
    }

    /**
     * 计算文字控件大小
     * @param context 上下文
     * @param view 字体控件
     * @param nFontSize 字体大小
     * @param layoutParams 文字相对布局
     * @param rect 缩放前相对布局
     * @return  返回计算后的布局
     * */
    public RelativeLayout.LayoutParams calculateText(Context context,View view,float nFontSize,RelativeLayout.LayoutParams layoutParams,Rect rect) {
        //缩放布局
        layoutParams.leftMargin = (int) (rect.left * mScalingX);
        // Unlike calculateLayout there is no scale-1 shortcut and no 1 px minimum; each value is a
        // truncated product.
        layoutParams.topMargin = (int) (rect.top * mScalingY);
        layoutParams.width = (int) (rect.width() * mScalingX);
        layoutParams.height = (int) (rect.height() * mScalingY);
        //缩放字体
        if (view instanceof TextView && nFontSize > 0) {
            // The font factor is the smaller of Y and a damped X of 0.2+0.8X, so wide windows
            // enlarge text less than they widen it; with X 1.5 and Y 1.2 the damped value is 1.4,
            // so Y wins. Dividing by scaledDensity offsets the sp conversion that
            // setTextSize(float) applies.
            float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
            float fTmp = (float) (0.2 + mScalingX * 0.8);
            if(fTmp < mScalingY){
                nFontSize = fTmp *nFontSize / fontScale +0.5f;
            } else {
                nFontSize = mScalingY *nFontSize / fontScale +0.5f;
            }
            ((TextView) view).setTextSize(nFontSize);
        }

        return layoutParams;
    }

    /**
     * 计算对话框大小
     * @param layoutParams 对话框相对父窗口布局
     * @param rect 缩放前相对布局
     * @return  返回计算后的布局
     * */
    public WindowManager.LayoutParams calDialogLayout(WindowManager.LayoutParams layoutParams,Rect rect){

        // Position always scales; sizes of -1 or -2, the values of MATCH_PARENT and WRAP_CONTENT,
        // keep what layoutParams already holds.
        layoutParams.x = (int) (rect.left * mScalingX);
        layoutParams.y = (int) (rect.top * mScalingY);
        if(rect.width()==-2 || rect.width() ==-1){
            layoutParams.width = layoutParams.width;
        } else {
            layoutParams.width = (int) (rect.width() * mScalingX);
        }
        if(rect.height()==-2 || rect.height() ==-1){
            layoutParams.height = layoutParams.height;
        } else {
            layoutParams.height = (int) (rect.height() * mScalingY);
        }
        return layoutParams;
    }

    /**
     * 根据布局参数获取控件区域
     * @param context
     * @param layoutParams 布局信息
     * @return 返回控件区域
     * */
    public Rect getViewLayout(Context context,RelativeLayout.LayoutParams layoutParams){
        // Builds the rectangle from margins and size as they are, without unscaling.
        return new Rect(layoutParams.leftMargin,layoutParams.topMargin,layoutParams.leftMargin + layoutParams.width,
                layoutParams.topMargin + layoutParams.height);

    }

	/**
     * 动态改变控件布局
     * @param context
     * @param pagename 页面名
     * @param name 控件ID名
     * @param view 当前控件对象
     * */
    public void changeCtrlsLayout(Context context,String pagename,String name, View view){
    	// Stores the normalized name for later getCtrlRateByName calls.
    	String subpagename = pagename.replace("_horizontal","");
    	lastpagename = subpagename;
    	SerializableHashMap serializableHashMap =null;
		
		int mmheight = 0;
		int mmwidth = 0;

		// The canvas and table follow the orientation stored by Init/ReInit, not the view's
		// current state.
		if(mOrientation == Configuration.ORIENTATION_LANDSCAPE){
			mmheight = mUiLayoutHeight;
			mmwidth = mUiLayoutWidth;
			String shortname = subpagename + "_horizontal" + ".dat";
			serializableHashMap = (SerializableHashMap)mCtrlsDataMap.get(shortname);
    	} else {
    		if(mUiLayoutWidthV > 0 && mUiLayoutHeightV > 0){
    			mmheight = mUiLayoutHeightV;
		    	mmwidth = mUiLayoutWidthV;
    		} else {
    			mmheight = mUiLayoutHeight;
		    	mmwidth = mUiLayoutWidth;
    		}
    	
			String shortname = subpagename + ".dat";
			serializableHashMap = (SerializableHashMap)mCtrlsDataMap.get(shortname);
			if(serializableHashMap==null){
				shortname = subpagename + "_horizontal" + ".dat";
				serializableHashMap = (SerializableHashMap)mCtrlsDataMap.get(shortname);
			}
		}
		// Without a table or an entry for this name, the view keeps its layout and text size.
		if(serializableHashMap==null)
			return;
			
		Map<String,CtrlData> map = serializableHashMap.getMap();
		CtrlData ctrldata = (CtrlData)map.get(name);
		
		if(ctrldata==null)
			return;
    	
    	boolean bHoldRate = ctrldata.getHoldRate();
    	int nFontSize = ctrldata.getFontSize();
		// nMaxW/nMaxH is the design area and nMaxSW/nMaxSH the matching pixel area, each reduced
		// by status bars the same way as the Y factor, so a control touching a design edge can be
		// pinned to the real edge.
		int nMaxH = mmheight;
		int nMaxW = mmwidth;
		int nMaxSH = mWindowHeight-mSysStatusBarHeight;
		int nMaxSW = mWindowWidth;
		// With mSubHeight the window keeps its bar unless in small-window mode; otherwise the
		// design area loses mStatusBarHeight while the window keeps losing mSysStatusBarHeight.
		if (mSubHeight){
			if (!mbSmallWindow)
				nMaxSH = mWindowHeight;
		}else {
			nMaxH = mmheight - mStatusBarHeight;
		}


    	RectF rect = null;
    	// Outside full screen, a control reaching past the design bottom is moved up to end there
    	// with its height kept and its top clamped at 0; for example, top 650, height 50 and nMaxH
    	// 672 give top 622.
    	if((ctrldata.getTop() + ctrldata.getHeight())>nMaxH && !mbFullScreen){
    		rect = new RectF(ctrldata.getleft(),nMaxH-ctrldata.getHeight()<0?0:nMaxH-ctrldata.getHeight(),ctrldata.getleft() + ctrldata.getWidth(),nMaxH);
    	} else {
    		rect = new RectF(ctrldata.getleft(),ctrldata.getTop(),ctrldata.getleft() + ctrldata.getWidth(),ctrldata.getTop()+ctrldata.getHeight());
    	}
    	
        // Scaled center and sides; sides that are non-empty in the design get a minimum of 1 px.
        PointF center = new PointF(rect.centerX() * mScalingX, rect.centerY() * mScalingY);//缩放后的中点位置
        float factorizedWidth = rect.width() * mScalingX;
        float factorizedHeight = rect.height() * mScalingY;
        if(rect.width() > 0){
            factorizedWidth = (factorizedWidth < 1) ? 1 : factorizedWidth;
        }
        if(rect.height() > 0){
            factorizedHeight = (factorizedHeight < 1) ? 1 : factorizedHeight;
        }

        // Uses the same font rule as calculateText, without the +0.5.
        if (view instanceof TextView && nFontSize > 0) {
            float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
            float fTmp = (float) (0.2 + mScalingX * 0.8);
            float fTextSize;
            if (fTmp < mScalingY) {
                fTextSize = nFontSize * fTmp / fontScale;
            } else {
                fTextSize = nFontSize * mScalingY / fontScale;
            }
            ((TextView) view).setTextSize(fTextSize);
        }
        
		// Controls with these name fragments keep the aspect ratio whatever the table says;
		// sliders do so only on phonedialog pages in portrait.
		if(name.contains("seekbararc")){
			bHoldRate = true;
		} else if(name.contains("analogclock")){
			bHoldRate = true;
		} else if((name.contains("slider")) && lastpagename.contains("phonedialog")){
			if(mOrientation != Configuration.ORIENTATION_LANDSCAPE){
				bHoldRate = true;
				Log.i(TAG, "changeCtrlsLayout bHoldRate  bHoldRate : ");
			}
		}
        
     	if(bHoldRate){
            //缩放前布局的长宽比
            float aspectratio = rect.width() / rect.height();
            // Same ratio correction as calculateFixLayout, shrinking one side so the control keeps
            // its design proportions around the scaled center.
            if((factorizedWidth/factorizedHeight) > aspectratio){   //宽高比大于原始比例 按高度修正宽度
                factorizedWidth = factorizedHeight * aspectratio;
            } else {    //反之，按宽度修正高度
                factorizedHeight = factorizedWidth / aspectratio;
            }
     	}
		    
		// Only RelativeLayout and FrameLayout params are rewritten, plus LinearLayout params for
		// two package names; other param types leave only the text size changed.
		ViewGroup.LayoutParams param = view.getLayoutParams();
		if(param instanceof RelativeLayout.LayoutParams){		
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
			layoutParams.leftMargin = (int) ((center.x-factorizedWidth / 2));
    		layoutParams.topMargin = (int) ((center.y-factorizedHeight / 2));
			layoutParams.width = (int) factorizedWidth;
			layoutParams.height = (int) factorizedHeight;
			// For controls that do not keep their ratio, one touching the design's right edge is
			// aligned to the real right edge, and one spanning the full width is stretched to it;
			// for example, left 1180 width 100 at nMaxW 1280 ends at nMaxSW.
			if(!bHoldRate){
                if(rect.left+rect.width()==nMaxW){
                    if(rect.left==0){
                        layoutParams.leftMargin = 0;
                        layoutParams.width = nMaxSW;
                    } else {
                        layoutParams.leftMargin = nMaxSW - layoutParams.width;
                    }
                } else if(rect.left==0){
                    layoutParams.leftMargin = 0;
                }

                // The bottom is handled the same way; a control at top 0 spanning the full design
                // height gets the full pixel height nMaxSH.
                if(rect.top+rect.height()==nMaxH){
                    if(rect.top==0){
                        layoutParams.topMargin = 0;
                        layoutParams.height = nMaxSH;
                    } else {
                        layoutParams.topMargin = nMaxSH - layoutParams.height;
                    }
                } else if(rect.top==0){
                    layoutParams.topMargin = 0;
                }
			}
			view.setLayoutParams(layoutParams);
		} else if(param instanceof FrameLayout.LayoutParams){		
			FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
			// Frame sizes round to the nearest pixel, unlike the truncation used for relative
			// params; the position is applied later as margins.
			layoutParams.width = (int) (factorizedWidth + 0.5f);
			layoutParams.height = (int) (factorizedHeight + 0.5f);
			int nx = (int) ((center.x-factorizedWidth / 2));
			int ny = (int) ((center.y-factorizedHeight / 2));
			if(!bHoldRate){
                if(rect.left+rect.width()==nMaxW){
                    if(rect.left==0){
                        nx = 0;
                        layoutParams.width = nMaxSW;
                    } else {
                        nx = nMaxSW - layoutParams.width;
                    }
                } else if(rect.left==0){
                    nx = 0;
                }

                if(rect.top+rect.height()==nMaxH){
                    if(rect.top==0){
                        layoutParams.height = nMaxSH;
                        ny = 0;
                    } else {
                    	ny = nMaxSH - layoutParams.height;
                    }
                } else if(rect.top==0){
                	ny = 0;
                }
			}

			// Right and bottom margins are zeroed, so only left and top place the view.
			layoutParams.setMargins(nx, ny, 0, 0);
			view.setLayoutParams(layoutParams);
		} else {
			if(param instanceof LinearLayout.LayoutParams){
				String strPkg = context.getPackageName();
				// LinearLayout params are changed only when the app package is one of these two
				// names.
				if(strPkg.equals("com.android.launcher")||strPkg.equals("com.android.launcher2")){
					LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
					layoutParams.leftMargin = (int) ((center.x-factorizedWidth / 2));
		    		layoutParams.topMargin = (int) ((center.y-factorizedHeight / 2));
					layoutParams.width = (int) factorizedWidth;
					layoutParams.height = (int) factorizedHeight;
					if(!bHoldRate){
                        if(rect.left+rect.width()==nMaxW){
                            if(rect.left==0){
                                layoutParams.leftMargin = 0;
                                layoutParams.width = nMaxSW;
                            } else {
                                layoutParams.leftMargin = nMaxSW - layoutParams.width;
                            }
                        } else if(rect.left==0){
                            layoutParams.leftMargin = 0;
                        }

                        if(rect.top+rect.height()==nMaxH){
                            if(rect.top==0){
                                layoutParams.topMargin = 0;
                                layoutParams.height = nMaxSH;
                            } else {
                                layoutParams.topMargin = nMaxSH - layoutParams.height;
                            }
                        } else if(rect.top==0){
                            layoutParams.topMargin = 0;
                        }
					}
					view.setLayoutParams(layoutParams);
				}
			}
		}

    	// 3D车模控件位置写入设置表
    	if(name.contains("che3d")){
			// Writes the center-based rectangle "x,y,w,h" under setting key "nwd_3dCarPos",
			// without the edge anchoring applied to the view, using mContext from InitResolution
			// rather than the context parameter.
			String strrect = (int)(center.x-factorizedWidth / 2) + "," + (int)(center.y-factorizedHeight / 2) + "," + (int)factorizedWidth + "," + (int)factorizedHeight;
	        SettingTableKey.writeDataToTable(mContext.getContentResolver(), "nwd_3dCarPos", strrect);
			Log.i(TAG,"che3d :" + strrect);
    	}
    }

    /**
     * Looks for "page_horizontal.dat" or "page.dat" in the asset root, deserializes it as a
     * SerializableHashMap and caches it under that name; callers read the result from
     * mCtrlsDataMap rather than a return value.
     */
    private void readSerializableMap(String page,int nOrient){
        InputStream is;
        ObjectInputStream objectInputStream = null;
		boolean bFind = false;
        if(nOrient == Configuration.ORIENTATION_LANDSCAPE){
            mDataPath = page+"_horizontal"+".dat";
        } else {
            mDataPath = page+".dat";
        }
        
		// A cached file returns at once; a failed load is never stored, so it is tried again on
		// the next call.
		if(mCtrlsDataMap.containsKey(mDataPath))
			return;
        
        String[] files = null;
        
        try {
    		// If listing fails, files stays null and nothing is loaded, not even the landscape
    		// fallback.
    		files = mContext.getResources().getAssets().list("");
    	} catch (IOException e1) {
			e1.printStackTrace();
    	}
    	
		if(files!=null){
			for(String fileName: files) {
				if(fileName.equalsIgnoreCase(mDataPath)){
	  				try {
	  					is = mContext.getAssets().open(mDataPath);
	  					objectInputStream = new ObjectInputStream(is);

	  					SystemClock.elapsedRealtime();
	  					SerializableHashMap tmpsmap = (SerializableHashMap) objectInputStream.readObject();
	  					mCtrlsDataMap.put(mDataPath, tmpsmap);
	  				} catch (Exception e) {
	  					e.printStackTrace();
	  				}finally {
	  					if (objectInputStream != null) {
	  						try {
	  							objectInputStream.close();
	  						} catch (IOException e) {
	  							e.printStackTrace();
	  						}
	  					}
	  				}
					// The file counts as found even if deserialization failed, so a broken
					// portrait file does not trigger the landscape fallback.
					bFind = true;
					break;
				}
			}

			// 未找到对应文件时退回到横屏数据文件
			if(bFind==false && !(mDataPath.equalsIgnoreCase(page+"_horizontal"+".dat"))){	
				// Portrait pages with no file of their own reuse the landscape table, and
				// mDataPath keeps the landscape name afterwards; the file is opened directly, so
				// if it is absent an exception is only logged.
				mDataPath = page+"_horizontal"+".dat";
	  			try {
	  				is = mContext.getAssets().open(mDataPath);
	  				objectInputStream = new ObjectInputStream(is);

	  				SystemClock.elapsedRealtime();
	  				SerializableHashMap tmpsmap = (SerializableHashMap) objectInputStream.readObject();
	  				// Stored under the landscape name, which is also the key that portrait lookups
	  				// fall back to in changeCtrlsLayout and getCtrlRateByName.
	  				mCtrlsDataMap.put(mDataPath, tmpsmap);
	  			} catch (Exception e) {
	  				e.printStackTrace();
	  			}finally {
	  				if (objectInputStream != null) {
	  					try {
	  						objectInputStream.close();
	  					} catch (IOException e) {
	  						e.printStackTrace();
	  					}
	  				}
	  			}
			}
		}
    }

}
