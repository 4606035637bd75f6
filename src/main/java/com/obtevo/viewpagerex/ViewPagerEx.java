/*
 * Custom ViewPager that runs in one of three modes picked from XML attributes in the constructor.
 * It can be a circular wallpaper carousel filled lazily from another package's drawables, a pager
 * of pages holding a day or night picture, or a pager of inflated sub-layouts. Every mode keeps
 * its page views in mArrView, and the inner adapter serves pages from that list by index. The
 * page-change listener wraps circular pages, moves an optional dot indicator and writes the
 * current position to global settings. A content observer lets other pagers that share the
 * wallpaper setting follow the same page.
 */
package com.obtevo.viewpagerex;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.provider.Settings;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.android.launchertheme.R;
import com.fentavan.kernel.source.SettingTableKey;
import com.fentavan.setting.service.MCUSystemSetting;
import com.talterio.GlobalManage;
import com.talterio.ICustomControl;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class ViewPagerEx extends ViewPager implements ICustomControl, View.OnClickListener {
	private static final String TAG = "ViewPagerEx";
	private String mArrSubLayout[] = null;// 子页面名称
	private String mArrSubLayoutButton[] = null;// 子页面按钮名称
	/**
	 * Owns every page view for the pager's lifetime; the adapter adds and removes these same
	 * instances from its container instead of creating new ones.
	 */
	private ArrayList<View> mArrView = new ArrayList<View>();// 所有子页面视图

	/**
	 * Multiplier applied to each page's width by the adapter; it stays 1.0 unless the XML
	 * percentage is above 50.
	 */
	private float mPageWidthScale = 1.0F;
	private MyAdapter mAdapter = null;
	private Drawable mIndicatorBackground = null;
	private Drawable mIndicatorHighlight = null;
	private int mIndicatorMarginTop = 0;
	private int mWidth = 0;
	private int mHeight = 0;
	private boolean mbHaveIndicator = false;
	private int mIndicatorBgWidth = 0;
	private int mIndicatorBgHeight = 0;
	private int mIndicatorHlWidth = 0;
	private int mIndicatorHlHeight = 0;
	private ImageView mIndicatorHlView;// 指示器高亮视图
	private LinearLayout mIndicatorBgLayout;// 指示器背景
	private int mPosition = 0;
	/**
	 * Last wallpaper page applied from or to the shared setting; -1 means none yet, so the first
	 * stored value always differs from it.
	 */
	private int WallPagerIndex = -1;
	/**
	 * Count of wallpaper drawables plus two leading pages that mirror the last two wallpapers so
	 * the carousel can wrap.
	 */
	private int WallpagerNumber;

	private String mViewName;
	private boolean mbCircel;
	private boolean mbSavePostion;
	private boolean misWallPager;

	private int buttonId;
	/**
	 * Holds the button from the most recent sub-layout that declared one; while it is non-null,
	 * the touch overrides turn off swiping and clicks advance the pages.
	 */
	private View button;
	private int switchStyle;
	private int animationSpeed;
	private int mDyaAndNightPicViewId;

	private boolean isDyaAndNight;
	private boolean miswallpapersame;
	private boolean mDayAndnightPicSynchronization;
	private final String PATH_DAY_NIGHT = "/system/config/app/dayAndnightPic/";
	private final static String BK_DAY = "day";
	private final static String BK_NIGHT = "night";
	public final static int LIGHT_STATE = 0x08000;
	private static int mLightOn = 0;
	private static int mCheckOn = 0;
	private static String KEY_DAY_EXIT_SAVE_PATH = "key_day_exit_save_path";
	private static String KEY_NIGHT_EXIT_SAVE_PATH = "key_night_exit_save_path";
	private static int key_day_night_manualSwitch;

	/**
	 * Runs once on the first idle pass after construction in wallpaper mode and loads every
	 * wallpaper page not yet tagged as loaded.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 333) {
				// Page i shows wallpaper_(i-2); the last two real pages are also copied into the
				// mirror pages 0 and 1. Example with three wallpapers (WallpagerNumber 5): pages
				// 2, 3 and 4 get wallpaper_0, 1 and 2, page 0 also gets wallpaper_1 (i == 3) and
				// page 1 gets wallpaper_2 (i == 4).
				for (int i = 2; i < WallpagerNumber; i++) {
					ImageView mimageview = (ImageView) mArrView.get(i);
					// A non-null tag marks an image as already loaded, so pages that
					// instantiateItem or a scroll already filled are skipped.
					if (mimageview.getTag() == null) {
						Drawable mdrawable = (Drawable) getExternalResourse(mContext, "com.android.launcher",
								String.format("wallpaper_%d", i - 2));
						mimageview.setImageDrawable(mdrawable);
						mimageview.setTag(1);

						if (i == WallpagerNumber - 2) {
							ImageView mimageview2 = (ImageView) mArrView.get(0);
							if (mimageview2.getTag() == null) {
								mimageview2.setImageDrawable(mdrawable);
								mimageview2.setTag(1);
							}
						} else if (i == WallpagerNumber - 1) {
							ImageView mimageview2 = (ImageView) mArrView.get(1);
							if (mimageview2.getTag() == null) {
								mimageview2.setImageDrawable(mdrawable);
								mimageview2.setTag(1);
							}
						}

					}
				}
			}
		};
	};

	/**
	 * Reads the ViewPagerEx styleable by raw index, builds the page views for the chosen mode, and
	 * then sets up the adapter and the starting page. The resource entry name of this view's id is
	 * used as the key for the saved position, so the view needs an id in XML.
	 */
	public ViewPagerEx(Context context, AttributeSet attrs) {
		super(context, attrs);
		mViewName = context.getResources().getResourceEntryName(getId());
		mbCircel = true;
		mbSavePostion = true;
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ViewPagerEx);
			mbCircel = a.getBoolean(4, false);
			mbSavePostion = a.getBoolean(3, false);
			String arrSubView = a.getString(0);
			String arrSubViewButton = a.getString(1);
			misWallPager = a.getBoolean(10, false);
			isDyaAndNight = a.getBoolean(12, false);
			String dayNightPicView = a.getString(13);
			// Wallpaper mode always turns on wrapping and creates empty full-stretch ImageViews;
			// their images are filled later by the handler, by instantiateItem or by the scroll
			// listener.
			if (misWallPager) {
				miswallpapersame = a.getBoolean(11, false);
				mbCircel = true;
				WallpagerNumber = getResourseNumber(context) + 2;// 壁纸数量加两个循环页
				for (int i = 0; i < WallpagerNumber; i++) {
					ImageView item = new ImageView(context);
					item.setScaleType(ImageView.ScaleType.FIT_XY);
					mArrView.add(item);
					addView(item);
				}

				Log.d(TAG, "ViewPagerExWall==" + WallpagerNumber);
				context.getContentResolver().registerContentObserver(Settings.Global.getUriFor("nwd_sharewallpaper"),
						true, mContentObserverWallpaper);
				// Returning false removes this idle handler after its first run, so the bulk
				// wallpaper load happens only once.
				Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
					@Override
					public boolean queueIdle() {
						Message message = new Message();
						message.what = 333;
						message.obj = this;
						mHandler.sendMessage(message);
						return false;
					}
				});
			} else if (arrSubView != null && !arrSubView.isEmpty()) {
				mArrSubLayout = arrSubView.split(",");
				if (arrSubViewButton != null && !arrSubViewButton.isEmpty()) {
					mArrSubLayoutButton = arrSubViewButton.split(",");
				}
				// Each sub-layout name may pair with the button name at the same index in the
				// second comma list. buttonId keeps its last found value when a later entry is
				// empty, and names that do not resolve to a layout add no page.
				for (int i = 0; i < mArrSubLayout.length; i++) {
					int mArrSubLayoutId = getResIDbyName(mArrSubLayout[i], "layout");
					if (mArrSubLayoutButton != null && !mArrSubLayoutButton[i].isEmpty()) {
						buttonId = getResIDbyName(mArrSubLayoutButton[i], "id");
					}
					if (mArrSubLayoutId > 0) {
						View view = LayoutInflater.from(getContext()).inflate(mArrSubLayoutId, null);
						if (buttonId > 0) {
							button = view.findViewById(buttonId);
							button.setOnClickListener(this);
						}
						mArrView.add(view);
						addView(view);
					}
				}
				if (!TextUtils.isEmpty(dayNightPicView)) {
					mDyaAndNightPicViewId = getResIDbyName(dayNightPicView, "id");
				}

			}
			// The page width is given as a percentage, and values of 50 or less are ignored.
			// Example: 80 gives a scale of 0.8, while 40 leaves the scale at 1.0.
			int nPageWidthScale = a.getInteger(2, 0);

			if (nPageWidthScale > 50) {
				mPageWidthScale = nPageWidthScale / 100.0F;
			}
			switchStyle = a.getInteger(8, -1);
			animationSpeed = a.getInteger(9, 0);
			mIndicatorBackground = a.getDrawable(5);
			mIndicatorHighlight = a.getDrawable(6);
			mIndicatorMarginTop = a.getInteger(7, 0);
			a.recycle();
		}
		// Chooses where instantiateItem reads the day or night picture path: the shared setting
		// table when this is 1, otherwise this app's own preferences.
		mDayAndnightPicSynchronization = SettingTableKey.getIntValue(mContext.getContentResolver(),
				"key_daynightpic_synchronization") == 1;
		mSharedPreferences = mContext.getSharedPreferences("dayAndNightData", Context.MODE_PRIVATE);
		initViewPager(context, attrs);
	}

	private SharedPreferences mSharedPreferences;
	/**
	 * Night is forced when the manual switch setting is above 0. Otherwise it is night only when
	 * bit 0x8000 of the system state is set and bit 0x2 of the device-state setting is set. If the
	 * system-state bit is clear, the result is day whatever the light bit says.
	 */
	private boolean isNight() {

		key_day_night_manualSwitch = SettingTableKey.getIntValue(mContext.getContentResolver(),
				"key_day_night_switch", 0);
		Log.d(TAG, "init daynight background, key_nwd_daymodergb=");
		mCheckOn = MCUSystemSetting.getSystemState(mContext.getContentResolver()) & 0x8000;
		mLightOn = (SettingTableKey.getIntValue(mContext.getContentResolver(), "mcu_no_source_device_state")
				& 0x00000002) == 2 ? 1 : 0;
		Log.d(TAG, "init daynight background, checkOn=" + mCheckOn + ", lightOn=" + mLightOn);
		String dayOrNightStr = (mLightOn == 0 ? BK_DAY : BK_NIGHT);
		boolean isNight;
		if (key_day_night_manualSwitch > 0) {
			isNight = true;
		} else {
			if (mCheckOn != 0) {
				isNight = BK_NIGHT.equals(dayOrNightStr);
			} else {
				isNight = false;
			}
		}
		return isNight;
	}

	/**
	 * Must run after the constructor has filled mArrView, because the offscreen limit and the
	 * indicator sizes come from the page count.
	 */
	private void initViewPager(Context mContext, AttributeSet attrs) {
		if (misWallPager) {
			mAdapter = new MyAdapter(getContext(), mArrSubLayout);
			// Keeping every wallpaper page offscreen means ViewPager never destroys one, so a
			// loaded image is never requested twice.
			this.setOffscreenPageLimit(mArrView.size());
		} else {
			mAdapter = new MyAdapter(getContext(), mArrSubLayout);
			this.setOffscreenPageLimit(mArrSubLayout.length - 1);
		}
		setAdapter(mAdapter);
		addOnPageChangeListener(mPageChangeListener);
		setPageTransformer(false, new TransFormer());
		if (mIndicatorBackground != null && mIndicatorHighlight != null && mArrSubLayout != null
				&& mArrSubLayout.length > 1) {
			// The indicator is laid out only when both XML sizes are literal pixel strings.
			// Example: "800px" is parsed to 800. Any other unit leaves mWidth and mHeight at 0,
			// and the indicator stays off.
			String sWidth = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "layout_width");
			String sHeight = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "layout_height");

			if (sWidth.endsWith("px") && sHeight.endsWith("px")) {
				int nWidth = (int) Float.parseFloat(sWidth.substring(0, sWidth.length() - 2));
				int nHeight = (int) Float.parseFloat(sHeight.substring(0, sHeight.length() - 2));

				RelativeLayout.LayoutParams inparams = new RelativeLayout.LayoutParams(nWidth, nHeight);
				// The parsed size is passed through GlobalManage.calculateLayout, and its output
				// width and height become the pager size used to centre the dots.
				RelativeLayout.LayoutParams outparams = GlobalManage.calculateLayout(mContext, inparams,
						new Rect(0, 0, nWidth, nHeight));
				mWidth = outparams.width;
				mHeight = outparams.height;

				RelativeLayout.LayoutParams inparams1 = outparams;
				// The top margin goes through the same call as the bottom of a rectangle, and the
				// output height is taken as the new margin.
				RelativeLayout.LayoutParams outparams1 = GlobalManage.calculateLayout(mContext, inparams1,
						new Rect(0, 0, 0, mIndicatorMarginTop));

				mIndicatorMarginTop = outparams1.height;
			}

			if (mWidth > 0 && mHeight > 0) {
				mbHaveIndicator = true;
				mIndicatorBgWidth = mIndicatorBackground.getIntrinsicWidth();
				mIndicatorBgHeight = mIndicatorBackground.getIntrinsicHeight();
				mIndicatorHlWidth = mIndicatorHighlight.getIntrinsicWidth();
				mIndicatorHlHeight = mIndicatorHighlight.getIntrinsicHeight();
			}
		}

		// In shared-wallpaper mode the start page comes from the global setting.
		// Settings.Global.getInt without a default throws when the key is missing, and the catch
		// then uses page 0.
		if (misWallPager && miswallpapersame) {
			int postionwall = 0;
			try {
				postionwall = Settings.Global.getInt(this.getContext().getContentResolver(), "nwd_sharewallpaper");
			} catch (Exception e) {
				postionwall = 0;
			}
			// An in-range stored index is applied and recorded in WallPagerIndex, so the observer
			// will not jump to it again.
			if (postionwall >= 0 && WallPagerIndex != postionwall) {
				if (postionwall >= 0 && WallPagerIndex != postionwall && postionwall < WallpagerNumber) {
					this.setCurrentItem(postionwall);
					WallPagerIndex = postionwall;
				}
			} else {
				if (mbCircel) {
					if (WallpagerNumber >= 2) {
						// Page 2 is the first real wallpaper, because pages 0 and 1 are wrap
						// mirrors.
						this.setCurrentItem(2);
						WallPagerIndex = 2;
					} else {
						this.setCurrentItem(0);
						WallPagerIndex = 0;
					}
				}
			}
		} else if (mbSavePostion) {
			int postion = 0;
			try {
				postion = Settings.Global.getInt(this.getContext().getContentResolver(), mViewName);
			} catch (Exception e) {
				postion = 0;
			}
			if (postion >= 0) {
				this.setCurrentItem(postion);
			} else {
				if (mbCircel) {
					this.setCurrentItem(1);
				}
			}
		}
	}

	/**
	 * Builds the indicator once on the first attach and adds it to the parent, which must be a
	 * ViewGroup that accepts RelativeLayout parameters. The indicator is a row of background dots
	 * with a separate highlight view on top that the scroll listener slides sideways.
	 */
	@Override
	protected void onAttachedToWindow() {
		if (mbHaveIndicator) {
			if (mIndicatorBgLayout == null && mIndicatorHlView == null) {
				mIndicatorBgLayout = new LinearLayout(getContext());
				mIndicatorBgLayout.setOrientation(LinearLayout.HORIZONTAL);
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
				int indicatorCount = mArrSubLayout != null ? mArrSubLayout.length : 0;
				// With wrapping, two of the pages are mirrors and get no dot. Example: seven
				// wallpaper views give five dots.
				if (mbCircel) {
					if (misWallPager) {
						indicatorCount = mArrView.size() - 2;
					} else {
						indicatorCount = mArrSubLayout.length - 2;
					}
				}

				// Centres the row of dots across the pager width. Example: width 800, dot width 20
				// and five dots give a left margin of (800 - 100) / 2 = 350.
				params.setMargins((mWidth - mIndicatorBgWidth * indicatorCount) / 2, mIndicatorMarginTop, 0, 0);
				for (int i = 0; i < indicatorCount; i++) {
					ImageView imageView = new ImageView(getContext());
					imageView.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, // width
							LayoutParams.WRAP_CONTENT // height
					));
					imageView.setBackground(mIndicatorBackground);
					mIndicatorBgLayout.addView(imageView);
				}

				ViewGroup parent = (ViewGroup) getParent();
				parent.addView(mIndicatorBgLayout, params);

				mIndicatorHlView = new ImageView(getContext());
				mIndicatorHlView.setBackground(mIndicatorHighlight);
				params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				// The highlight starts over the first dot and is centred inside it on both axes
				// when it is smaller than the background dot.
				params.setMargins(
						(mWidth - indicatorCount * mIndicatorBgWidth) / 2 + (mIndicatorBgWidth - mIndicatorHlWidth) / 2,
						mIndicatorMarginTop + (mIndicatorBgHeight - mIndicatorHlHeight) / 2, 0, 0);
				parent.addView(mIndicatorHlView, params);
			}
		}

		super.onAttachedToWindow();
	}

	/**
	 * When any page has a button, the pager neither intercepts nor handles touches, so swiping is
	 * off and onClick is the only way to change pages.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (button != null) {
			return false;
		} else {
			return super.onInterceptTouchEvent(ev);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (button != null) {
			return false;
		} else {
			return super.onTouchEvent(ev);
		}
	}

	/**
	 * Unregisters the wallpaper observer that the constructor registered in wallpaper mode; the
	 * observer field is always non-null, so unregistering also runs for other modes.
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		Log.i(TAG, "onDetachedFromWindow ");
		if (mContentObserverWallpaper != null) {
			getContext().getContentResolver().unregisterContentObserver(mContentObserverWallpaper);
		}
	}

	/**
	 * Looks up a resource id by name in this app's package; a null name or a failed lookup gives
	 * 0, which callers treat as not found.
	 */
	private int getResIDbyName(String sName, String sType) {
		int nId = 0;

		try {
			if (sName != null)
				nId = getResources().getIdentifier(sName, sType, getContext().getPackageName());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return nId;
	}

	@Override
	public void setViewContent(String[] values) {
		if (values != null && values.length > 0) {
			String value = values[0];
		}
	}

	@Override
	public void setViewObjectContent(Object... values) {
	}

	@Override
	public void setViewPos(Rect pos) {
	}

	@Override
	public String getViewContent(String key, String[] values) {
		return null;
	}

	@Override
	public Object getViewObjectContent(String key, String[] values) {
		return null;
	}

	@Override
	public Rect getViewPos() {
		return null;
	}

	@Override
	public void setOnCustomControlListener(String arg0, OnCustomControlListener arg1) {
	}

	/**
	 * Serves pages straight from mArrView. getCount is the list size, and a page object is the
	 * view itself, which is why isViewFromObject compares identity.
	 */
	private class MyAdapter extends PagerAdapter {
		public MyAdapter(Context context, String[] arrSubLayout) {
			Log.i(TAG, "MyAdapter=");
		}

		@Override
		public int getCount() {
			return mArrView != null ? mArrView.size() : 0;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		// 加载当前位置的视图
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Wallpaper pages load their image here only when the page is the current item; the
			// others wait for the idle handler or the scroll listener.
			if (misWallPager) {
				if (mArrView != null) {

					try {
						if (position < mArrView.size()) {
							Log.i(TAG, "WallPager instantiate=" + position + " " + mArrSubLayout);
							ImageView mimageview = (ImageView) mArrView.get(position);
							if (mimageview.getTag() == null) {
								if (position == getCurrentItem()) {
									// Uses the same index mapping as the idle handler. Example
									// with WallpagerNumber 5: page 0 gets wallpaper_1, page 1 gets
									// wallpaper_2, and page 3 gets wallpaper_1.
									int mImageRes = position - 2;
									if (position == 0) {
										mImageRes = WallpagerNumber - 4;
									} else if (position == 1) {
										mImageRes = WallpagerNumber - 3;
									}
									Drawable mdrawable = (Drawable) getExternalResourse(mContext,
											"com.android.launcher", String.format("wallpaper_%d", mImageRes));
									mimageview.setImageDrawable(mdrawable);
									mimageview.setTag(1);
								}
							}
							container.addView(mArrView.get(position));
							return mArrView.get(position);
						} else {
							return null;
						}
					} catch (Exception e) {
						return null;
					}
				}
				return null;
			} else if (isDyaAndNight) {
				String path = null;
				if (mDayAndnightPicSynchronization) {// 1、图片联动
					if (isNight()) {
						path = SettingTableKey.getStringValue(mContext.getContentResolver(), KEY_NIGHT_EXIT_SAVE_PATH);
						if (TextUtils.isEmpty(path)) {
							path = PATH_DAY_NIGHT + "nightPic/00.png";
						}
					} else {
						path = SettingTableKey.getStringValue(mContext.getContentResolver(), KEY_DAY_EXIT_SAVE_PATH);
						if (TextUtils.isEmpty(path)) {
							path = PATH_DAY_NIGHT + "dayPic/00.png";
						}
					}
				} else {
					if (isNight()) {
						// Without shared syncing, each app keeps its own last path in preferences,
						// and the default folder is chosen by the first matching substring of the
						// package name. If nothing matches, the path stays empty and no picture is
						// set.
						path = mSharedPreferences.getString(KEY_NIGHT_EXIT_SAVE_PATH, "");// 2、图片分离,SP存储
						if (TextUtils.isEmpty(path)) {
							if (mContext.getPackageName().contains("video")) {
								path = PATH_DAY_NIGHT + "video/nightPic/00.png";
							} else if (mContext.getPackageName().contains("radio")) {
								path = PATH_DAY_NIGHT + "radio/nightPic/00.png";
							} else if (mContext.getPackageName().contains("launcher")) {
								path = PATH_DAY_NIGHT + "launcher/nightPic/00.png";
							} else if (mContext.getPackageName().contains("bt.music")) {
								path = PATH_DAY_NIGHT + "btmusic/nightPic/00.png";
							} else if (mContext.getPackageName().contains("phone")) {
								path = PATH_DAY_NIGHT + "phone/nightPic/00.png";
							} else if (mContext.getPackageName().contains("music.ui")) {
								path = PATH_DAY_NIGHT + "music/nightPic/00.png";
							} else if (mContext.getPackageName().contains("setting")) {
								path = PATH_DAY_NIGHT + "carsetting/nightPic/00.png";
							}
						}
					} else {
						path = mSharedPreferences.getString(KEY_DAY_EXIT_SAVE_PATH, "");
						if (TextUtils.isEmpty(path)) {
							if (mContext.getPackageName().contains("video")) {
								path = PATH_DAY_NIGHT + "video/dayPic/00.png";
							} else if (mContext.getPackageName().contains("radio")) {
								path = PATH_DAY_NIGHT + "radio/dayPic/00.png";
							} else if (mContext.getPackageName().contains("launcher")) {
								path = PATH_DAY_NIGHT + "launcher/dayPic/00.png";
							} else if (mContext.getPackageName().contains("bt.music")) {
								path = PATH_DAY_NIGHT + "btmusic/dayPic/00.png";
							} else if (mContext.getPackageName().contains("phone")) {
								path = PATH_DAY_NIGHT + "phone/dayPic/00.png";
							} else if (mContext.getPackageName().contains("music.ui")) {
								path = PATH_DAY_NIGHT + "music/dayPic/00.png";
							} else if (mContext.getPackageName().contains("setting")) {
								path = PATH_DAY_NIGHT + "carsetting/dayPic/00.png";
							}
						}
					}
				}

				if (!TextUtils.isEmpty(path)) {
					// The page must be a ViewGroup that contains the view named by the
					// dayNightPicView attribute, and the decoded bitmap is set on that image. The
					// page index is stored as the image's tag.
					Bitmap bm = BitmapFactory.decodeFile(path);
					ViewGroup view = (ViewGroup) mArrView.get(position);
					ImageView imgView = (ImageView) view.findViewById(mDyaAndNightPicViewId);
					Log.d(TAG, "imgView==" + imgView + "---" + path);
					imgView.setImageBitmap(bm);
					imgView.setTag(position);
				}
				container.addView(mArrView.get(position));
				return mArrView.get(position);
			} else {
				// In plain layout mode the page is returned only if its layout name still
				// resolves; the view itself was inflated earlier in the constructor.
				if (mArrSubLayout != null) {
					try {
						if (position < mArrSubLayout.length) {
							int mArrSubLayoutId = getResIDbyName(mArrSubLayout[position], "layout");
							if (mArrSubLayoutId > 0) {
								if (mArrView.size() > position) {
									container.addView(mArrView.get(position));
								}
								return mArrView.get(position);
							}
							return null;
						} else {
							return null;
						}
					} catch (Exception e) {
						return null;
					}
				}
				return null;
			}

		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Only detaches the view; it stays in mArrView and is added back when the page is
			// instantiated again.
			container.removeView(mArrView.get(position));
		}

		@Override
		public float getPageWidth(int position) {
			return super.getPageWidth(position) * mPageWidthScale;
		}
	}

	/**
	 * Each click moves one page forward. With wrapping it goes from the last page back to page 2,
	 * and without wrapping it goes back to page 0. Any positive switchStyle gets a smooth scroll
	 * that lasts animationSpeed milliseconds, while the other styles jump without animation. The
	 * new index is saved when position saving is on.
	 */
	@Override
	public void onClick(View v) {
		if (mArrSubLayout != null) {
			int cursubview = getCurrentItem();
			if (switchStyle > 0) {
				// A new scroller replaces ViewPager's own scroller before each animated move, so
				// the duration from XML applies to that setCurrentItem.
				ViewPagerScroller scroller = new ViewPagerScroller(mContext);
				scroller.setScrollDuration(animationSpeed);
				scroller.initViewPagerScroll(this);
				if (cursubview < mArrSubLayout.length - 1) {
					cursubview++;
					setCurrentItem(cursubview);
				} else if (mbCircel) {
					cursubview = 2;
					setCurrentItem(cursubview);
				} else {
					if (mArrSubLayout.length == 2 && mArrSubLayout.length != 0) {
						setCurrentItem(0);
					} else {
						setCurrentItem(0, false);
					}
				}
				if (mbSavePostion) {
					Settings.Global.putInt(getContext().getContentResolver(), mViewName, cursubview);
				}
			} else {
				if (cursubview < mArrSubLayout.length - 1) {
					cursubview++;
					setCurrentItem(cursubview, false);
				} else if (mbCircel) {
					cursubview = 2;
					setCurrentItem(cursubview, false);
				} else {
					setCurrentItem(0, false);
				}
				if (mbSavePostion) {
					Settings.Global.putInt(getContext().getContentResolver(), mViewName, cursubview);
				}
			}
		}
	}

	/**
	 * Follows changes other pagers make to the shared wallpaper index, moving only to an in-range
	 * value that differs from the last one applied here.
	 */
	private ContentObserver mContentObserverWallpaper = new ContentObserver(new Handler()) {
		@Override
		public void onChange(boolean selfChange) {
			int shareWallpaperIndex = -1;
			try {
				shareWallpaperIndex = Settings.Global.getInt(getContext().getContentResolver(), "nwd_sharewallpaper");
			} catch (Exception e) {
				shareWallpaperIndex = -1;
			}
			if (shareWallpaperIndex >= 0 && WallPagerIndex != shareWallpaperIndex
					&& shareWallpaperIndex < WallpagerNumber) {
				setCurrentItem(shareWallpaperIndex);
				WallPagerIndex = shareWallpaperIndex;
			}
		}
	};

	/**
	 * Keeps the indicator in step while scrolling and, once scrolling stops, moves a wrap page to
	 * its real twin and saves the position.
	 */
	private OnPageChangeListener mPageChangeListener = new OnPageChangeListener() {
		private int mScrollState;

		@Override
		public void onPageSelected(int position) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			// mPosition is the left page of the pair being scrolled, and onPageScrollStateChanged
			// reads it too.
			mPosition = position;
			if (mbCircel) {
				int mCount = mArrSubLayout != null ? mArrSubLayout.length : 0;
				if (misWallPager) {
					mCount = mArrView.size();
				}
				// Maps a page to its dot. The last page and page 1 both map to dot 0, and page 0
				// maps to dot count-3. The highlight then moves by the page offset times the dot
				// width. Example with five pages: page 3 at offset 0.5 places it 2.5 dot widths
				// from the start.
				int mHighLightPosition = mPosition;
				if (mPosition == mCount - 1) {
					mHighLightPosition = 0;
				} else if (mPosition > 0) {
					mHighLightPosition = mPosition - 1;
				} else if (mPosition == 0) {
					mHighLightPosition = mCount - 3;
				}
				if (mbHaveIndicator && mIndicatorHlView != null) {
					mIndicatorHlView.setTranslationX((mHighLightPosition + positionOffset) * mIndicatorBgWidth);
				}
			} else {
				if (mbHaveIndicator && mIndicatorHlView != null) {
					mIndicatorHlView.setTranslationX((position + positionOffset) * mIndicatorBgWidth);
				}
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			int mCount = mArrSubLayout != null ? mArrSubLayout.length : 0;
			int mRealPostion = mPosition;
			// When wrapping and idle, the last page jumps to page 1 and page 0 jumps to page
			// count-2; both pairs show the same content. Example with five wallpaper pages: idle
			// on page 4 jumps to page 1, and idle on page 0 jumps to page 3.
			if (mbCircel && state == ViewPager.SCROLL_STATE_IDLE) {

				if (misWallPager) {
					mCount = mArrView.size();
				}
				int mtempPostion = mPosition;
				if (mPosition == mCount - 1) {
					mRealPostion = 1;
				} else if (mPosition > 0) {
					mRealPostion = mPosition;
				} else if (mPosition == 0) {
					mRealPostion = mCount - 2;
				}
				if (mRealPostion != mPosition) {
					Log.i(TAG, "setCurrentItem =" + mRealPostion);
					// Passing false makes the wrap jump instant, so the user sees no motion
					// between the identical pages.
					setCurrentItem(mRealPostion, false);
				} else
					mRealPostion = mtempPostion;
			}

			if (mbSavePostion && state == ViewPager.SCROLL_STATE_IDLE) {
				// A value of 2 is ViewPager.SCROLL_STATE_SETTLING, so positions are saved only
				// when idle follows a settle and not when a drag ends in place.
				if (mScrollState == 2) {
					Settings.Global.putInt(getContext().getContentResolver(), mViewName, mRealPostion);
				}
			}
			if (misWallPager) {
				// Loads the image of the page that scrolling stopped on if it is still empty,
				// using the same index mapping as instantiateItem.
				ImageView mimageview = (ImageView) mArrView.get(mPosition);
				if (mimageview.getTag() == null) {
					int mImageRes = mPosition - 2;
					if (mPosition == 0) {
						mImageRes = WallpagerNumber - 4;
					} else if (mPosition == 1) {
						mImageRes = WallpagerNumber - 3;
					}
					Drawable mdrawable = (Drawable) getExternalResourse(mContext, "com.android.launcher",
							String.format("wallpaper_%d", mImageRes));
					mimageview.setImageDrawable(mdrawable);
					mimageview.setTag(1);
				}
				Log.d(TAG, "ViewPagerEx1 WallPager 111 " + state + " " + mScrollState + " " + mRealPostion);
				if (state == ViewPager.SCROLL_STATE_IDLE) {
					if (mScrollState == 2) {
						Log.d(TAG, "ViewPagerEx1 WallPager 222 " + state + " " + mScrollState + " " + mRealPostion);
						// Publishes the real page index so other pagers with the same setting
						// follow it through their observer.
						Settings.Global.putInt(getContext().getContentResolver(), "nwd_sharewallpaper", mRealPostion);
						Log.d(TAG, "ViewPagerEx1 WallPager 333 " + state + " " + mScrollState + " " + mRealPostion);
					}
				}
			}
			// Remembers this state so the next callback can tell whether the scroll ended by
			// settling.
			mScrollState = state;
		}
	};

	/**
	 * Animates pages by switchStyle, where position is the page's offset from the centre: 0 is the
	 * current page, -1 is one page to the left and 1 is one page to the right. Any style not
	 * handled below leaves the default slide.
	 */
	class TransFormer implements ViewPager.PageTransformer {
		float scale;
		float translationX;
		float rotation;

		@Override
		public void transformPage(View view, float position) {
			switch (switchStyle) {
			case 0: {
				if (position <= 0f) {
					view.setAlpha(1);
					// Pages to the left shrink by 0.9 to the power of the distance and rise by the
					// same fraction of their height. Example: at -2 the scale is 0.81, and the
					// page is hidden once the scale drops to 0.7 or below.
					view.setTranslationY((float) (-view.getHeight() * (1 - Math.pow(0.9f, -position))));
					view.setPivotX(view.getWidth() / 2f);
					view.setPivotY(view.getHeight() / 2f);
					float alpha = (float) Math.pow(0.9f, -position);
					if (alpha > 0.7f) {
						view.setScaleX(alpha);
						view.setScaleY(alpha);
					} else {
						view.setAlpha(0);
					}
				} else {
					view.setPivotY(view.getHeight());
					setCameraDistance(position);
					view.setRotationX((float) (180 * -position));
					view.setAlpha(1 - position);
				}
				// Cancels ViewPager's sideways scroll so the pages stack in place instead of
				// sliding.
				view.setTranslationX(view.getWidth() * -position);
			}
				break;
			case 1:
				// Pages shrink by 20% per page of distance and move a tenth of their width toward
				// the centre. Example: at 0.5 the scale is 0.9 and the shift is -5% of the width.
				scale = 1 - 0.2f * Math.abs(position);
				translationX = view.getMeasuredWidth() * 0.1f * -position;
				view.setTranslationX(translationX);
				view.setScaleX(scale);
				view.setScaleY(scale);
				break;
			case 2:
				rotation = 25f * 0.5f * position;
				translationX = view.getMeasuredWidth() * position;
				// Swings each page about a pivot far above it. A half angle of 6.25 degrees puts
				// the pivot about 4.6 page widths above, and the page turns 12.5 degrees for each
				// page of offset.
				float halfangle = (float) Math.toRadians(25 * 0.25f);
				float distance = view.getMeasuredWidth() * 0.5f / (float) Math.tan(halfangle);
				view.setPivotX(view.getMeasuredWidth() * 0.5f);
				view.setPivotY(-distance);
				view.setRotation(rotation);
				view.setTranslationX(translationX);
				break;
			case 3: {
				view.setCameraDistance(3500);
				// Cube turn: the left page rotates about its left edge and the right page about
				// its right edge, reaching 90 degrees one page away.
				if (position <= 0) {
					view.setPivotX(0);
					view.setPivotY(view.getMeasuredHeight() * 0.5f);
					view.setRotationY(-90f * position);
				} else if (position <= 1) {
					view.setPivotX(view.getMeasuredWidth());
					view.setPivotY(view.getMeasuredHeight() * 0.5f);
					view.setRotationY(-90f * position);
				}
			}
				break;
			case 4: {
				scale = 1 - Math.abs(position);
				view.setScaleX(scale);
				view.setPivotX(position < 0 ? 0 : view.getMeasuredWidth() / 4f);
				view.setPivotY(view.getMeasuredHeight() / 4f);
			}
				break;
			case 5: {
				// The offset is clamped to [-1, 1] for the flip. Pages more than half a flip away
				// are moved ten widths aside so that only one face shows.
				position = Math.max(-1.0f, Math.min(1.0f, position));
				rotation = -180f * position;
				view.setCameraDistance(400f);
				view.setPivotX(view.getMeasuredWidth() * 0.5f);
				view.setPivotY(view.getMeasuredHeight() * 0.5f);
				view.setRotationY(rotation / 2);
				if (position < -0.5f || position > 0.5f) {
					view.setTranslationX(view.getMeasuredWidth() * (-10f));
				} else {
					view.setTranslationX(view.getMeasuredWidth() * position / 2);
					if (view.getVisibility() != View.VISIBLE) {
						view.setVisibility(View.VISIBLE);
					}
				}
			}
				break;
			case 6: {
				rotation = (view.getMeasuredWidth() / 2) * position;
				view.setPivotX(view.getMeasuredWidth() * (1 + position) * 0.5f);
				view.setPivotY(view.getMeasuredHeight() * 0.5f);
				view.setRotationY(rotation);
			}
				break;
			case 7: {
				float inputRange = Math.abs(position);
				// The shrink saturates at an offset of 0.3, and after the curve below the scale
				// and alpha fall to at least 0.9. Example: an offset of 0.15 gives a factor of 0.5
				// and a ratio of 0.75, so the scale is 0.925.
				float scaleFactor = Math.min(0.3f, inputRange) / 0.3f;
				float interpolatedRatio = getInterpolation(scaleFactor);
				scale = (1 - 0.1f * interpolatedRatio);
				view.setPivotX(position < 0 ? 0 : view.getMeasuredWidth());
				view.setPivotY(view.getMeasuredHeight() * 0.5f);
				view.setScaleX(scale);
				view.setScaleY(scale);
				view.setAlpha(scale);
			}
				break;
			case 8: {
				view.setPivotX(view.getWidth() / 2f);
				view.setPivotY(view.getHeight() / 2f);
				// Flip and shrink: scale is 1 minus the distance, and a page is hidden once its
				// scale falls below 0.5. The closing translation keeps pages stacked.
				view.setRotationY(-180 * position);
				if (position > 0) {
					view.setScaleX(1 - position);
					view.setScaleY(1 - position);
					if ((1 - position) < 0.5) {
						view.setVisibility(View.GONE);
					} else {
						view.setVisibility(View.VISIBLE);
					}
				} else if (position <= 0) {
					view.setScaleX((1.0f + position));
					view.setScaleY((1.0f + position));
					if ((1 + position) < 0.5) {
						view.setVisibility(View.GONE);
					} else {
						view.setVisibility(View.VISIBLE);
					}
				} else {
					view.setScaleX(1.0f);
					view.setScaleY(1.0f);
				}

				view.setTranslationX(view.getWidth() * -position);
			}
				break;
			default:
				break;
			}
		}

		// 减速曲线，t=0 时为 0，t=1 时约为 1
		public float getInterpolation(float t) {
			return (1.0f - 0.5f / (0.5f + t)) / 0.6666666f;
		}
	}

	/**
	 * Scroller that ignores the duration ViewPager asks for and always uses mScrollDuration, which
	 * defaults to 200 ms.
	 */
	class ViewPagerScroller extends Scroller {
		private int mScrollDuration = 200;

		public ViewPagerScroller(Context context) {
			super(context);
		}

		public ViewPagerScroller(Context context, Interpolator interpolator) {
			super(context, interpolator);
		}

		public ViewPagerScroller(Context context, Interpolator interpolator,
				boolean flywheel) {
			super(context, interpolator, flywheel);
		}

		public void setScrollDuration(int duration) {
			mScrollDuration = duration;
		}

		@Override
		public void startScroll(int startX, int startY, int dx, int dy, int duration) {
			super.startScroll(startX, startY, dx, dy, mScrollDuration);
			Log.d(TAG, "startScroll1=");
		}

		// 通过反射替换 ViewPager 的滚动器以控制切换时长
		public void initViewPagerScroll(ViewPager viewPager) {
			try {
				Field scroller = ViewPager.class.getDeclaredField("mScroller");
				scroller.setAccessible(true);
				scroller.set(viewPager, this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Loads a drawable by name from another installed package through its package context. It
	 * returns null when the name does not resolve or the context cannot be created.
	 */
	public Object getExternalResourse(Context context, String packageName, String photoName) {
		Drawable drawable = null;
		try {
			Context mContext = context.createPackageContext(packageName,
					Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
			int rId = mContext.getResources().getIdentifier(photoName, "drawable", packageName);
			if (rId > 0)
				drawable = mContext.getResources().getDrawable(rId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return drawable;
	}

	/**
	 * Counts wallpaper_0, wallpaper_1 and so on in the launcher package until the first missing
	 * index, checking at most 20. Example: if indices 0 to 2 exist and 3 does not, the result is
	 * 3; a failure in the lookup returns the count reached so far.
	 */
	public int getResourseNumber(Context context) {
		int mcount = 0;
		try {
			Context mContext = context.createPackageContext("com.android.launcher",
					Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
			for (int i = 0; i < 20; i++) {
				int rId = mContext.getResources().getIdentifier(String.format("wallpaper_%d", i), "drawable",
						"com.android.launcher");

				if (rId > 0) {
					mcount++;
				} else {
					return mcount;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mcount;
	}
}
