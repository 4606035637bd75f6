/*
 * A LinearLayout that draws text or animation frames as a row of images, looked up by key from a
 * map built from a "key,image,width,height" list in layout attributes or from PNG files in the
 * app's files directory. setText picks images by whole-string key, by "@"-separated keys, or one
 * character at a time. A Handler steps through mlistImgKeys for continuous auto-run, a single pass
 * when shown, or a one-shot restart. Visibility changes and setViewContent commands start and stop
 * that loop. Start and stop events go to the registered OnCustomControlListener.
 */
package com.obtevo.digitalimageview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.launchertheme.R;
import com.fentavan.kernel.source.SettingTableKey;
import com.talterio.GlobalManage;
import com.talterio.ICustomControl;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DigitalImageView extends LinearLayout implements ICustomControl {
	private static final String TAG = "DigitalImageView";
	private String mStrText;
	private Context mContext = null;
	private OnCustomControlListener mCustomControlListener;
	/**
	 * Image per key; setText and the frame loop only look images up here.
	 */
	private Map<String, ImageItem> mCharImageMap = new HashMap<String, ImageItem>();
	/**
	 * Frame order for auto-run, in parse order; a key given twice is listed twice but maps to the
	 * last image parsed for it.
	 */
	private List<String> mlistImgKeys = new ArrayList<String>();
	private boolean mbAutoRun = false;
	private boolean mbDefaultAutoRunOneTimeWhenShow = false;
	private boolean mbAutoRunOneTimeWhenShow = false;
	/**
	 * Set only by the "digital_restartAutoRunOneTime" command; the handler clears it when it shows
	 * the last frame, which ends that one-shot pass.
	 */
	private boolean mbAutoRunOneTimeTemp = false;
	private int miAutoInterval = 0;
	/**
	 * Interval from the layout, kept so "digital_setAutoRunInterval" can scale a new interval
	 * against it.
	 */
	private int miDefaultAutoInterval = 0;
	private int micurAutoIndex = 0;
	/**
	 * Single ImageView reused while animating, so each frame swaps a drawable instead of
	 * rebuilding views; releaseAutoImageView only drops this reference, so the next setText
	 * rebuilds it.
	 */
	private ImageView mAutoImageView = null;
	/**
	 * Page name passed to GlobalManage.isLoadedLogic; frames don't advance until that returns
	 * true.
	 */
	private String mPageName = "home_horizontal";
	private String mImagefillMode = "";
	private List<AnimatorRangeItem> mlistAnimatorRange = new ArrayList<DigitalImageView.AnimatorRangeItem>();
	
	@SuppressWarnings("deprecation")
	public DigitalImageView(Context context, AttributeSet attrs) {
		super(context,attrs);
		mContext = context;

		// The TypedArray must be recycled once read; that happens after parsing the image list.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DigitalImageView);
	
        mStrText = a.getString(R.styleable.DigitalImageView_digital_text);
        mImagefillMode = a.getString(R.styleable.DigitalImageView_digital_imagefill);
        // Any mode other than "scal" is sized with calculateFixLayout in setText, so "normal" just
        // selects that path.
        if (mImagefillMode == null || mImagefillMode.length()==0) {
        	mImagefillMode = "normal";
        }
        Log.i(TAG, "DigitalImageView_digital_imagefill="+mImagefillMode);
        
        // triples of "min,max,num"
        String rangeString = a.getString(R.styleable.DigitalImageView_digital_animatorRange);
        mlistAnimatorRange.clear();
        if (!TextUtils.isEmpty(rangeString)) {
        	String[] swidths = rangeString.split(",");
            // Reads whole triples only: "0,50,10,51,100,12" gives {0,50,10} and {51,100,12}, while
            // "0,50,10,7" keeps one item and drops the trailing 7 because i+2 is past the end. A
            // bad number stops parsing, and items already added stay in the list.
            if (swidths != null && swidths.length > 2) {
            	try {
					for (int i=0;i<swidths.length;i++) {
						if (i+2 < swidths.length) {
							AnimatorRangeItem rangeItem = new AnimatorRangeItem();
							rangeItem.min = Integer.valueOf(swidths[i]);
							rangeItem.max = Integer.valueOf(swidths[i+1]);
							rangeItem.num = Integer.valueOf(swidths[i+2]);
							i+=2;
							Log.i(TAG, "rang " +rangeItem.min+" "+rangeItem.max+" "+rangeItem.num);
							mlistAnimatorRange.add(rangeItem);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
        }
       
        mbAutoRun = a.getBoolean(R.styleable.DigitalImageView_digital_autoRun, false);
        String imageId = a.getString(R.styleable.DigitalImageView_digital_image);
        
        // The resource entry name of the view's id is needed to build the settings key, so an
        // override is only looked up when the view has an id.
        if (mbAutoRun && getId() != View.NO_ID) {
        	String mode = SettingTableKey.getStringValue(context.getContentResolver(), "laucnher_style");
    		if (mode == null || mode.length() == 0 || TextUtils.isEmpty(mode)){
    			mode = "one";
    		}
        	
        	String viewname = context.getResources().getResourceEntryName(getId());
            String loadresource = SettingTableKey.getStringValue(context.getContentResolver(), mode+"_"+viewname+"_loadresource", "");
            Log.d(TAG, "laucnher_style="+mode+" "+mode+"_"+viewname+"_loadresource="+loadresource);
            // Only the "multiclock" setting replaces the attribute image list, with files found by
            // loadExtResources; it can leave imageId null.
            if ("multiclock".equals(loadresource)) {
            	imageId = loadExtResources(mode, viewname, loadresource);
            }
            
        }
        
        mbAutoRunOneTimeWhenShow = a.getBoolean(R.styleable.DigitalImageView_digital_OneTimeOnShow,false);
        // Saved copies let the stop commands restore the layout's one-time-on-show behaviour.
        mbDefaultAutoRunOneTimeWhenShow = mbAutoRunOneTimeWhenShow;
        miAutoInterval = a.getInt(R.styleable.DigitalImageView_digital_autoInterval, 0);
        miDefaultAutoInterval = miAutoInterval;
        
        praseImageResource(imageId);
                
        a.recycle();
        
    	setOrientation(LinearLayout.HORIZONTAL);
    	setGravity(Gravity.CENTER);
    	setText(mStrText);
    	
    	
    	Log.i(TAG, "AutoRun="+mbAutoRun+",Interval="+miAutoInterval+",mbAutoRunOneTimeWhenShow="+mbAutoRunOneTimeWhenShow);
    	
    	// Continuous auto-run takes precedence, so the one-time-on-show pass is switched off.
    	if(mbAutoRun)
    	{
    		mbAutoRunOneTimeWhenShow = false;
    	}
    	
    	// The first frame step is scheduled only when there is an interval and a non-empty image
    	// list.
    	if (mbAutoRun && miAutoInterval>0 && imageId != null && imageId.length()>0) {
	    	mHandler.sendEmptyMessageDelayed(MSG_AUTO_RUN, miAutoInterval);
	    	if (mCustomControlListener != null) {
	    		mCustomControlListener.sendListenerEvent(this,"onStartRunDigitalImage","customctrl_attrkey");
	        }
    	}
	}
	
	/**
	 * Replaces the frames with images from the files directory and restarts the loop. It does
	 * nothing unless auto-run is on. It stops any pending step and clears every map, key and view
	 * first, so if no files are found the view stays empty and stopped.
	 */
	public void reLoadAutoRunResource(String style, String viewname, String loadresource) {
		if (!mbAutoRun)return;
		if (mHandler.hasMessages(MSG_AUTO_RUN)) {
			mHandler.removeMessages(MSG_AUTO_RUN);
			if (mCustomControlListener != null) {
	    		mCustomControlListener.sendListenerEvent(this,"onStopRunDigitalImage","customctrl_attrkey","");
	        }
		}
		releaseAutoImageView();
		mCharImageMap.clear();
		mlistImgKeys.clear();
		removeAllViews();
		
		String imageId = loadExtResources(style, viewname, loadresource);
		if (imageId != null && imageId.length()>0) {
			praseImageResource(imageId);
        	setText(mStrText);
        	
        	if (mbAutoRun && miAutoInterval>0 ) {
    	    	mHandler.sendEmptyMessageDelayed(MSG_AUTO_RUN, miAutoInterval);
    	    	if (mCustomControlListener != null) {
    	    		mCustomControlListener.sendListenerEvent(this,"onStartRunDigitalImage","customctrl_attrkey");
    	        }
        	}
		}
	}
	
	// Builds a "key,path,width,height,..." list from the clock images in the app's files dir.
	private String loadExtResources(String style, String viewname, String loadresource) {
		// Example: style "one" and view "clock" match files such as
		// "one_clock_cj_clock_bg_03.png", sorted by name. Each gives the key "03" (text after the
		// last "_"), its absolute path, and the width and height read from the first file only. At
		// least two matching files are needed, or null is returned.
		String result = null;
		if ("multiclock".equals(loadresource)) {
			final String file_name_begin = style+"_"+viewname+"_cj_clock_bg_";
			String filePath = mContext.getFilesDir()+ "/nwd_clock_resource/";
			File dir = new File(filePath);
			if ( null != dir && dir.exists() )
			{
				File[] files = dir.listFiles(new FilenameFilter() {
					
					@Override
					public boolean accept(File dir, String filename) {
						if(filename.startsWith(file_name_begin) && filename.endsWith(".png"))
						{
							return true;
						}else
						{
							return false;
						}
					}
				});
				if (files != null) {
					Arrays.sort(files, new Comparator<File>() {

						@Override
						public int compare(File file1, File file2) {
							return file1.getName().compareTo(file2.getName());
						}
					});
				}
				if (files != null && files.length>1) {
					int w = 0;
					int h = 0;
					for (int i=0;i<files.length;i++) {
						String fileName = files[i].getName();
						String dName = fileName.substring(0, fileName.lastIndexOf("."));
				        String[] strSPlit = dName.split("_");
						if (strSPlit != null && strSPlit.length > 0) {
							if (i == 0) {
								BitmapFactory.Options opts = new BitmapFactory.Options();
						        // inJustDecodeBounds reads only the image size into opts without
						        // allocating a bitmap.
						        opts.inJustDecodeBounds = true;

						        BitmapFactory.decodeFile(files[i].getAbsolutePath(), opts);
						        Log.d(TAG, "w="+opts.outWidth+",h="+opts.outHeight);
						        w = opts.outWidth;
						        h = opts.outHeight;
							}
							
							String fid = strSPlit[strSPlit.length-1]+","+files[i].getAbsolutePath()+","+w+","+h;
							if (i==0) {
								result = fid;
							} else {
								result += ","+fid;
							}
						}
					}
					Log.i(TAG, "loadExtResources="+result);
				}
			}
		}
		return result;
	}
	
	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		// With no frames parsed there is nothing to show or animate.
		if (mlistImgKeys == null || mlistImgKeys.size() <= 0) {
			return;
		}
		if (visibility == View.VISIBLE) {
			if ((mbAutoRun || mbAutoRunOneTimeWhenShow) && miAutoInterval>0) {
		    	// Becoming visible restarts the animation from the first frame. A step already
		    	// pending is left alone so the loop is not doubled, and the cached ImageView is
		    	// dropped so the next setText builds a fresh one.
		    	micurAutoIndex = 0;
		    	if (mHandler.hasMessages(MSG_AUTO_RUN) == false) {
		    		mHandler.sendEmptyMessageDelayed(MSG_AUTO_RUN, miAutoInterval);
		    		releaseAutoImageView();
		    		if (mCustomControlListener != null) {
			    		mCustomControlListener.sendListenerEvent(this,"onStartRunDigitalImage","customctrl_attrkey");
			        }
		    	}
	    	}
			setText(mStrText);
		} else {
			// When hidden, an animated view shows its first frame and stops its loop, reporting
			// that first key with the stop event.
			if (mbAutoRun || mbAutoRunOneTimeWhenShow) {
				micurAutoIndex = 0;
				setText(mlistImgKeys.get(micurAutoIndex));
				if (mHandler.hasMessages(MSG_AUTO_RUN)) {
					mHandler.removeMessages(MSG_AUTO_RUN);
					if (mCustomControlListener != null) {
			    		mCustomControlListener.sendListenerEvent(this,"onStopRunDigitalImage","customctrl_attrkey", mlistImgKeys.get(micurAutoIndex));
			        }
				}
			}
		}
	};
	
	/**
	 * Text is ignored, and not stored, until at least one image is parsed. An exact key match
	 * shows one image. Otherwise, text with "@" is split into keys ("10@am" looks up "10" and
	 * "am"), and any other text is shown one character at a time ("12:30" looks up "1", "2", ":",
	 * "3", "0"). Characters or parts with no usable image are skipped.
	 */
	public void setText(String str) {
		if(str == null)return;
		if (mCharImageMap.size() <= 0) {
			return;
		}
		mStrText = str;
		ImageItem strImage = mCharImageMap.get(str);
		if (strImage != null && (strImage.resID > 0 || !TextUtils.isEmpty(strImage.resPath))) {
			// In any animation mode the single cached view is created once, sized from the first
			// frame, then later frames only swap its drawable.
			if (mbAutoRun || mbAutoRunOneTimeWhenShow || mbAutoRunOneTimeTemp) {
				if (mAutoImageView == null) {
					removeAllViews();
					// The shared fontSize params are passed to GlobalManage with the image's width
					// and height, and their width and height then size the new ImageView.
					fontSize = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
					if ("scal".equals(mImagefillMode)) {
						GlobalManage.calculateLayout(mContext, fontSize, new Rect(0, 0, strImage.mWidth, strImage.mHeight));
					} else {
						GlobalManage.calculateFixLayout(mContext, fontSize, new Rect(0, 0, strImage.mWidth, strImage.mHeight));
					}
					mAutoImageView = addImageView(strImage, fontSize.width, fontSize.height);
				} else {
					if (strImage.resID > 0)
					{
						mAutoImageView.setImageResource(strImage.resID);
					}
					else if(strImage.resPath != null && strImage.resPath.length()>0)
					{
						mAutoImageView.setImageDrawable(GlobalManage.FileToDrawable(strImage.resPath));
					}
				}
			} else {
				removeAllViews();
				fontSize = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
				if ("scal".equals(mImagefillMode)) {
					GlobalManage.calculateLayout(mContext, fontSize, new Rect(0, 0, strImage.mWidth, strImage.mHeight));
				} else {
					GlobalManage.calculateFixLayout(mContext, fontSize, new Rect(0, 0, strImage.mWidth, strImage.mHeight));
				}
				addImageView(strImage, fontSize.width, fontSize.height);
			}
		} else {
			if (str.contains("@")) {
				removeAllViews();
				String[] solgans = str.split("@");
				for (int i = 0; i < solgans.length; i++) {
					String c = solgans[i];
					strImage = mCharImageMap.get(c);
					if (strImage != null && (strImage.resID > 0 || !TextUtils.isEmpty(strImage.resPath))) {
						fontSize = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
						if ("scal".equals(mImagefillMode)) {
							GlobalManage.calculateLayout(mContext, fontSize, new Rect(0, 0, strImage.mWidth, strImage.mHeight));
						} else {
							GlobalManage.calculateFixLayout(mContext, fontSize, new Rect(0, 0, strImage.mWidth, strImage.mHeight));
						}
						addImageView(strImage, fontSize.width, fontSize.height);
					}
				}
			} else {
				removeAllViews();
				for (int i = 0; i < str.length(); i++) {
					String c = String.valueOf(str.charAt(i));
					strImage = mCharImageMap.get(c);
					if (strImage != null && (strImage.resID > 0 || !TextUtils.isEmpty(strImage.resPath))) {
						fontSize = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
						if ("scal".equals(mImagefillMode)) {
							GlobalManage.calculateLayout(mContext, fontSize, new Rect(0, 0, strImage.mWidth, strImage.mHeight));
						} else {
							GlobalManage.calculateFixLayout(mContext, fontSize, new Rect(0, 0, strImage.mWidth, strImage.mHeight));
						}
						addImageView(strImage, fontSize.width, fontSize.height);
					}
				}
			}
		}
	}
	
	public String getText() {
		return mStrText;
	}
	
	/**
	 * Scratch layout params reused by every setText call; they hold the size computed for the most
	 * recent image.
	 */
	RelativeLayout.LayoutParams fontSize;
		
	private ImageView addImageView(int id, int width, int height) {
		ImageView image = new ImageView(mContext);
		LinearLayout.LayoutParams param = new  LinearLayout.LayoutParams(width, height);
		image.setLayoutParams(param);
		image.setImageResource(id);
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		addView(image);
		return image;
	}
	
	/**
	 * A drawable resource id takes precedence over a file path; FIT_XY stretches the image to the
	 * computed size.
	 */
	private ImageView addImageView(ImageItem strImage, int width, int height) {
		ImageView image = new ImageView(mContext);
		LinearLayout.LayoutParams param = new  LinearLayout.LayoutParams(width, height);
		image.setLayoutParams(param);
		if (strImage.resID > 0)
		{
			image.setImageResource(strImage.resID);
		}
		else if(strImage.resPath != null && strImage.resPath.length()>0)
		{
			image.setImageDrawable(GlobalManage.FileToDrawable(strImage.resPath));
		}
		
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		addView(image);
		return image;
	}
	
	// Parses "key,image,width,height" quadruples; image is either a file path or a drawable file name.
	private void praseImageResource(String imageIds) {
		// Needs groups of four: "0,digit_0.png,20,30,1,digit_1.png,20,30" maps "0" and "1" to
		// drawables "digit_0" and "digit_1", 20x30 each. If the item count is not a multiple of
		// four, nothing is parsed. A bad width or height skips just that group.
		if (imageIds == null) {
			return;
		}
        String[] images = imageIds.split(",");
        if (images== null || images.length%4 != 0) {
        	return;
        }
        
        for (int i = 0; i < images.length; i+=4) {
        	// A value with "/" is a file path and is kept only if the file exists. Other values
        	// name a drawable by file name; the extension is cut off and the name looked up, and
        	// the group is skipped if no drawable matches.
        	if (images[i+1].contains("/")) {
        		//沖羔籃匡숭
        		File file = new File(images[i+1]);
        		if (file != null && file.exists()) {
        			ImageItem imageItem = null;
        			try {
        				imageItem = new ImageItem();
        				imageItem.resID = -1;
        				imageItem.resPath = images[i+1];
        				imageItem.mWidth = Integer.parseInt(images[i+2]);
        				imageItem.mHeight = Integer.parseInt(images[i+3]);
        			} catch (Exception e) {
        				e.printStackTrace();
        				imageItem = null;
        			}
        			if (imageItem != null) {
        				mCharImageMap.put(images[i], imageItem);
        				mlistImgKeys.add(images[i]);
        			}
        		}
        	} else {
        		int extIndex = images[i+1].lastIndexOf(".");
                if (extIndex > 0) {
                	int id = getResIDbyName(images[i+1].substring(0,extIndex));
                	if (id > 0) {
                		ImageItem imageItem = null;
                		try {
                			imageItem = new ImageItem();
                			imageItem.resID = id;
                			imageItem.resName = images[i+1].substring(0, extIndex);
                			imageItem.mWidth = Integer.parseInt(images[i+2]);
                			imageItem.mHeight = Integer.parseInt(images[i+3]);
                		} catch (Exception e) {
                			e.printStackTrace();
                			imageItem = null;
                		}
                    	if (imageItem != null) {
                    		mCharImageMap.put(images[i], imageItem);
                    		mlistImgKeys.add(images[i]);
                    	}
                	}
                }
        	}
        }
    	
	}
	
	/**
	 * Returns 0 when no drawable of that name exists in the app package or the lookup throws;
	 * callers accept only ids above 0.
	 */
	private int getResIDbyName(String ImgFileName) {
		int resInt = 0;
		
		Resources res = getResources();
    	try {
    		resInt = res.getIdentifier(ImgFileName, "drawable", mContext.getPackageName());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return resInt;
	}
	
	/**
	 * One "min,max,num" range from the layout: values from min to max, both included, select a set
	 * of num frames.
	 */
	private class AnimatorRangeItem{
		public int min = 0;
		public int max = 0;
		public int num = 0;
		public AnimatorRangeItem() {
			min = 0;
			max = 0;
			num = 0;
		}
	}
	
	/**
	 * resID stays -1 for file-based images, which use resPath instead. Only drawable items get
	 * resName, which "digital_changeAnimator" needs.
	 */
	private class ImageItem{
		public int resID = -1;
		public String resPath = "";
		public String resName = "";
		public int mWidth = 0;
		public int mHeight = 0;
		public ImageItem() {
			resID = -1;
			resPath = "";
			resName = "";
			mWidth = 0;
			mHeight = 0;
		}
	}
	
	/**
	 * 廬峠躇頭间潔哘
	 */
	@Override
	public void setViewPos(Rect r) {
	}
	
	/**
	 * 埖岷峠躇頭间潔哘
	 */
	@Override
	public Rect getViewPos() {
		return null;
	}

	@Override
	public void setViewContent(String[] arg0) {
		if (null == arg0 || arg0.length <= 0 ) {
			return ;
		}
		
		if ("digital_setAutoRunInterval".equals(arg0[0]) && arg0.length > 1) {
			try {
				// Example: layout interval 1000, arguments "200" and "500" give a ratio of
				// 1000/500 = 2.0 and an interval of 400. No scaling happens when the layout
				// interval is 0 or not above the given maximum.
				miAutoInterval = Integer.valueOf(arg0[1].trim());
				if (arg0.length > 2) {
					int maxInterval = Integer.valueOf(arg0[2].trim());
					if (miDefaultAutoInterval > 0 && miDefaultAutoInterval>maxInterval) {
						float orgX =(float)(miDefaultAutoInterval)/(float)(maxInterval);
						
						float Temp = (float)miAutoInterval * orgX;
						Log.i(TAG, "digital_setAutoRunInterval miDefaultAutoInterval="+miDefaultAutoInterval+" maxInterval="+maxInterval+" "+Temp);
						miAutoInterval = (int)Temp;
					}
				}
				Log.i(TAG, "digital_setAutoRunInterval "+miAutoInterval);
				// A positive interval turns on continuous auto-run if it was off. A zero or
				// negative one stops it and restores the layout's one-time-on-show setting.
				if (miAutoInterval>0) {
					if (!mbAutoRun) {
						mbAutoRun = true;
						mbAutoRunOneTimeWhenShow = false;
						micurAutoIndex = 0;
						if(mHandler.hasMessages(MSG_AUTO_RUN) == false) {
							mHandler.sendEmptyMessageDelayed(MSG_AUTO_RUN, miAutoInterval);
							releaseAutoImageView();
							if (mCustomControlListener != null) {
					    		mCustomControlListener.sendListenerEvent(this,"onStartRunDigitalImage","customctrl_attrkey");
					        }
						}
					}
				} else {
					mbAutoRun = false;
					mbAutoRunOneTimeWhenShow = mbDefaultAutoRunOneTimeWhenShow;
					micurAutoIndex = 0;
					if (mHandler.hasMessages(MSG_AUTO_RUN)) {
						mHandler.removeMessages(MSG_AUTO_RUN);
						if (mCustomControlListener != null && mlistImgKeys.size()>0 ) {
				    		mCustomControlListener.sendListenerEvent(this,"onStopRunDigitalImage","customctrl_attrkey",mlistImgKeys.get(micurAutoIndex));
				        }
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if ("digital_restartAutoRunOneTime".equals(arg0[0])) {
			// Replays the frames once from the first. It shows frame 0 now and schedules the loop
			// with the current interval, which is 0 when none was ever set. The temp flag keeps
			// the loop running until its last frame.
			if (mHandler.hasMessages(MSG_AUTO_RUN)) {
				mHandler.removeMessages(MSG_AUTO_RUN);
				if (mCustomControlListener != null && mlistImgKeys.size()>0 ) {
		    		mCustomControlListener.sendListenerEvent(this,"onStopRunDigitalImage","customctrl_attrkey",mlistImgKeys.get(micurAutoIndex));
		        }
			}
			micurAutoIndex = 0;
			mbAutoRunOneTimeTemp = true;
			if (mlistImgKeys.size()>0) {
				setText(mlistImgKeys.get(micurAutoIndex));
			}
			mHandler.sendEmptyMessageDelayed(MSG_AUTO_RUN, miAutoInterval);
			releaseAutoImageView();
			if (mCustomControlListener != null) {
	    		mCustomControlListener.sendListenerEvent(this,"onStartRunDigitalImage","customctrl_attrkey");
	        }
		}  else if ("digital_changeAnimator".equals(arg0[0])) {
			if (arg0.length > 1) {
				try {
					int value = Integer.valueOf(arg0[1].trim());
					// Each current frame's resource name must end in "_min_max_index" with min
					// below max. If the value already falls in a current frame's range, nothing
					// changes. File-based frames, which have no resName, also leave everything
					// unchanged.
					if (mCharImageMap != null && mCharImageMap.size()>0) {
						// resource names end with "_min_max_index"
						boolean bchange = true;
						boolean bvaild = true;
						String orgStartName = "";
						int wid = 0;
						int hegith = 0;
						for (ImageItem item : mCharImageMap.values()) {
							if (TextUtils.isEmpty(item.resName)) {
								bvaild = false;
								break;
							}
							String[] strings = item.resName.split("_");
							if (strings == null || strings.length <= 3) {
								bvaild = false;
								break;
							}
							if (orgStartName.length() == 0) {
								orgStartName = item.resName;
							}
							if (wid == 0) wid = item.mWidth;
							if (hegith == 0) hegith = item.mHeight;
							
							int min = Integer.valueOf(strings[strings.length-3]);
							int max = Integer.valueOf(strings[strings.length-2]);
							int num = Integer.valueOf(strings[strings.length-1]);
							if (min >= max) {
								bvaild = false;
								break;
							}
							
							if (value >= min && value <= max) {
								bchange = false;
								break;
							} 
							
						}
						Log.i(TAG, "digital_changeAnimator "+value+" bchange="+bchange+" bvaild="+bvaild);
						if (!bchange || !bvaild) {
							return;
						}
						// The first configured range that contains the value wins; with none, the
						// frames stay as they are.
						AnimatorRangeItem changeRange = null;
						for (int i = 0; i < mlistAnimatorRange.size(); i++) {
							if(value >= mlistAnimatorRange.get(i).min && value <= mlistAnimatorRange.get(i).max) {
								changeRange = mlistAnimatorRange.get(i);
								break;
							}
						}
						if (changeRange == null) {
							return;
						}
						if (orgStartName.length() <= 0) {
							return;
						}
						// Example: first name "hand_0_50_03" and range {51,100,12} give the prefix
						// "hand_" and frames "hand_51_100_00" through "hand_51_100_11". The first
						// name comes from whichever map entry iterates first.
						String[] strings = orgStartName.split("_");
						String startName = "";
						if (strings != null && strings.length > 3) {
							for(int i=0;i<strings.length-3;i++) {
								startName+=(strings[i]+"_");
                    		}
						}
						startName = startName + String.valueOf(changeRange.min)+"_"+String.valueOf(changeRange.max)+"_";
						List<String> tmpAnimatorList = new ArrayList<String>();
						for (int i = 0; i < changeRange.num; i++) {
                    		String aniStr = startName+String.format(Locale.US, "%02d", i);
                    		tmpAnimatorList.add(aniStr);
                    		Log.i(TAG,"digital_changeAnimator add="+aniStr);
                    	}
						Log.i(TAG,"digital_changeAnimator startname="+startName+" "+tmpAnimatorList.size()+" "+mlistImgKeys.size());
                    	// If the new frame count equals the old key count, the existing keys are
                    	// kept in order so current text still maps. Otherwise the keys become "0",
                    	// "1" and so on. Frames with no matching drawable are skipped.
                    	if (tmpAnimatorList.size() != mlistImgKeys.size()) {
                    		mlistImgKeys.clear();
                    	}
                    	mCharImageMap.clear();
                    	for (int i=0;i<tmpAnimatorList.size();i++) {
                    		int id = getResIDbyName(tmpAnimatorList.get(i));
                			if (id > 0) {
                        		ImageItem imageItem = null;
                        		try {
                        			imageItem = new ImageItem();
                        			imageItem.resID = id;
                        			imageItem.resName = tmpAnimatorList.get(i);
                        			imageItem.mWidth = wid;
                        			imageItem.mHeight = hegith;
                        		} catch (Exception e) {
                        			e.printStackTrace();
                        			imageItem = null;
                        		}
                            	if (imageItem != null) {
                            		if (tmpAnimatorList.size() == mlistImgKeys.size()) {
                            			mCharImageMap.put(mlistImgKeys.get(i), imageItem);
                            		} else {
                            			mCharImageMap.put(String.valueOf(i), imageItem);
                            			mlistImgKeys.add(String.valueOf(i));
                            		}
                            	}
                        	}
                    	}
                    	if (mCharImageMap != null && mCharImageMap.size() > 0 && mlistImgKeys != null && mlistImgKeys.size() > 0) {
                    		setText(mStrText);
                    	}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else {
			// Literal text stops every animation mode before it is shown.
			if (mHandler.hasMessages(MSG_AUTO_RUN)) {
				mHandler.removeMessages(MSG_AUTO_RUN);
			}
			micurAutoIndex = 0;
			mbAutoRun = false;
			mbAutoRunOneTimeWhenShow = mbDefaultAutoRunOneTimeWhenShow;
			mbAutoRunOneTimeTemp = false;
			setText(arg0[0]);
		}
	}

	/**
	 * 巨害峠躇頭間
	 * @param args
	 * 			芟
	 */
	@Override
	public void setViewObjectContent(Object... args) {
		return;
	}

	/**
	 * 埖岷峠躇頭間
	 * @return String
	 */
	@Override
	public String getViewContent(String strKey,String[] section) {
		// Both arguments are ignored; the value is the text last stored by setText.
		return getText();
	}

	/**
	 * 埖岷峠躇頭間
	 * @return Object
	 */
	@Override
	public Object getViewObjectContent(String strKey,String[] section) {
		return null;
	}
	
	/**
	 * 廬峠躇頭间潔狟閒Listener
	 * @param Listener
	 * 			狟閒Listener
	 */
    @Override
	public void setOnCustomControlListener(String pageName, OnCustomControlListener Listener) {
    	// The page name gates the frame loop through GlobalManage.isLoadedLogic; the listener
    	// receives start and stop events.
    	mPageName = pageName;
		mCustomControlListener = Listener;
	}
	
	private static final int MSG_UI_UPDATE 		= 0;
	private static final int MSG_AUTO_RUN = 2;
	
	/**
	 * Runs on the thread whose Looper was current when the view was constructed, normally the UI
	 * thread, so setText here touches views safely.
	 */
	private Handler mHandler = new Handler() {
		
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == MSG_UI_UPDATE) {
				// Sent after a layout change: dropping the cached view makes setText rebuild the
				// current text at the new size.
				releaseAutoImageView();
				setText(mStrText);
			} else if (msg.what == MSG_AUTO_RUN) {
				if (mlistImgKeys.size()<=0) {
					return;
				}
				if (mbAutoRun || mbAutoRunOneTimeWhenShow || mbAutoRunOneTimeTemp) {
					// While the page logic is not loaded, the step is retried after the interval
					// without advancing the frame.
					if (!GlobalManage.isLoadedLogic(mPageName)) {
						sendEmptyMessageDelayed(MSG_AUTO_RUN, miAutoInterval);
						return;
			        }
					// Example with 3 keys: indexes 0, 1, 2 are shown, and the temp flag is cleared
					// as index 2 is shown, since 2+1 >= 3. The index then wraps to 0.
					if (micurAutoIndex+1 >= mlistImgKeys.size()) {
						mbAutoRunOneTimeTemp = false;
					}
					setText(mlistImgKeys.get(micurAutoIndex));
					micurAutoIndex++;
					if (micurAutoIndex >= mlistImgKeys.size()) {
						micurAutoIndex = 0;
					}
					// A hidden view shows this frame but schedules nothing more; becoming visible
					// restarts the loop.
					if (getVisibility() != View.VISIBLE) {
						Log.i(TAG,"MSG_AUTO_RUN not VISIBLE so stop");
						return;
					}
					if (mbAutoRun) {
			    		sendEmptyMessageDelayed(MSG_AUTO_RUN, miAutoInterval);
			    	} else {
			    		// One-pass modes keep stepping until the index wraps to 0, then report
			    		// stop with the first key.
			    		if (micurAutoIndex == 0) {
			    			if (mCustomControlListener != null) {
					    		mCustomControlListener.sendListenerEvent(DigitalImageView.this,"onStopRunDigitalImage","customctrl_attrkey",mlistImgKeys.get(micurAutoIndex));
					        }
			    		} else {
			    			sendEmptyMessageDelayed(MSG_AUTO_RUN, miAutoInterval);
			    		}
			    	}
				} else {
					 // Reached when a step fires after every mode flag was cleared: it shows the
					 // current frame, resets to the first, and reports stop.
					 setText(mlistImgKeys.get(micurAutoIndex));
					 micurAutoIndex = 0;
					 if (mCustomControlListener != null) {
			    		mCustomControlListener.sendListenerEvent(DigitalImageView.this,"onStopRunDigitalImage","customctrl_attrkey",mlistImgKeys.get(micurAutoIndex));
			         }
				}
			}
		}
	};
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (changed) {
			// Redrawing is posted rather than done inside onLayout, so views are added or removed
			// after this layout pass.
			mHandler.sendEmptyMessage(MSG_UI_UPDATE);
		}
		super.onLayout(changed, l, t, r, b);
	}
	
	@Override
	protected void onDetachedFromWindowInternal() {
		super.onDetachedFromWindowInternal();
		// Clears every pending redraw and frame step so none fires after the view leaves the
		// window.
		mHandler.removeCallbacksAndMessages(null);
	}
	
	private void releaseAutoImageView() {
		if (mAutoImageView != null) {
			mAutoImageView = null;
		}
	}
	
}
