/*
 * Resolves an image name to a drawable resource or a decodable source and shows it in an
 * ImageView. Resource names are set at once. Other names go through an in-memory cache whose
 * loader calls decodeBitmap, unless direct mode decodes on the calling thread. Each view's latest
 * requested name is held weakly, so a late cache result reaches only a view that still wants it.
 * While paused, cache requests are queued and replayed in order on resume. Optional scaling caps
 * the longer side, and blur shrinks the image and enlarges it again.
 */
package com.talterio;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.android.utils.cache.ImageCache;
import com.android.utils.cache.SimpleImageCache;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 界面图片加载：图片名可为 drawable 资源名(夜间模式优先取 name_night)、文件绝对路径、
 * album@音频文件(内嵌封面)、bitmap@图片文件、content://media/.../albumart/id。
 * 资源图直接设置，其余在线程池中解码并放入内存缓存后回到主线程显示。
 */
public class ImageLoaderManager {
	private static final String TAG = "ImageLoaderManager";
	private static final String ALBUM_PATH = "album@";
	private static final String BITMAP_PATH = "bitmap@";

	/**
	 * Created once; the context passed to the first getInstance call is the one kept.
	 */
	private static ImageLoaderManager mInstance;

	private Context mContext;
	private ImageCache<String> mImageCache;
	private boolean mbPause = false;
	private final List<Runnable> mPauseRequests = new ArrayList<Runnable>();
	// 每个控件最后一次请求的图片名，异步结果只显示到仍然请求它的控件
	private final Map<ImageView, String> mViewRequests = new WeakHashMap<ImageView, String>();

	private ImageLoaderManager(Context context) {
		// Prefers the application context so the singleton does not hold an activity.
		mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		mImageCache = createCache();
	}

	public static synchronized ImageLoaderManager getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new ImageLoaderManager(context);
		}
		return mInstance;
	}

	private ImageCache<String> createCache() {
		// On a cache miss the image is decoded by decodeBitmap, with the name as the key.
		return new SimpleImageCache(mContext) {
			@Override
			protected Bitmap doCreateBitmap(String name) {
				return decodeBitmap(name);
			}
		};
	}

	public void refreshImage(String imageName, ImageView view) {
		// No scaling, no fallback resource, no blur, and the cache path.
		loadImage(imageName, view, false, 0, -1, false, false, false);
	}

	/** 高斯模糊后显示 */
	public void refreshImageGaos(String imageName, ImageView view, boolean scale, int max, int res, boolean filterBitmap) {
		loadImage(imageName, view, scale, max, res, filterBitmap, true, false);
	}

	public void refreshImageEx(String imageName, ImageView view, boolean scale, int max, int res, boolean filterBitmap) {
		loadImage(imageName, view, scale, max, res, filterBitmap, false, false);
	}

	public void directRefreshImage(String imageName, ImageView view) {
		loadImage(imageName, view, false, 0, -1, false, false, true);
	}

	public void directRefreshImageEx(String imageName, ImageView view, boolean scale, int max, int res, boolean filterBitmap) {
		loadImage(imageName, view, scale, max, res, filterBitmap, false, true);
	}

	/** 列表滑动时暂停加载，停止后继续 */
	public void resumePauseRequests(boolean pause) {
		mbPause = pause;
		if (!pause) {
			// Copies the queue, then clears it before running, so the requests run over a
			// snapshot.
			List<Runnable> requests = new ArrayList<Runnable>(mPauseRequests);
			mPauseRequests.clear();
			for (Runnable request : requests) {
				request.run();
			}
		}
	}

	/**
	 * Synchronous and bypasses the cache. Resource names decode from resources, and other
	 * non-empty names go through decodeBitmap. A size above 0 scales the longer side down to it
	 * with filtering. An empty name gives null.
	 */
	public Bitmap getLoadImage(String imageName, int size, boolean clear) {
		if (clear) {
			clearMemoryCache(mContext);
		}
		Bitmap bitmap = null;
		int resId = getDrawableId(imageName);
		if (resId > 0) {
			bitmap = BitmapFactory.decodeResource(mContext.getResources(), resId);
		} else if (!TextUtils.isEmpty(imageName)) {
			bitmap = decodeBitmap(imageName);
		}
		return scaleBitmap(bitmap, size > 0, size, true);
	}

	public void clearMemoryCache(Context context) {
		// 换用新的缓存，旧缓存中的图片可能仍在显示，交给GC回收
		mImageCache = createCache();
	}

	/** 控件背景的圆角半径(px) */
	public static int getRadian(View view) {
		// Returns 0 for a null view or a background that is not a GradientDrawable.
		if (view != null && view.getBackground() instanceof GradientDrawable) {
			return (int) ((GradientDrawable) view.getBackground()).getCornerRadius();
		}
		return 0;
	}

	private void loadImage(final String imageName, final ImageView view, final boolean scale, final int max,
			final int res, final boolean filterBitmap, final boolean blur, boolean direct) {
		if (view == null) {
			return;
		}
		// Recorded before every branch, so a newer resource or empty request replaces an older
		// pending one for the same view. For example, the old callback's key no longer matches and
		// it is skipped.
		mViewRequests.put(view, imageName);
		int resId = getDrawableId(imageName);
		if (resId > 0) {
			view.setImageResource(resId);
			return;
		}
		// An empty name shows the fallback resource if there is one, and clears the image
		// otherwise.
		if (TextUtils.isEmpty(imageName)) {
			showBitmap(view, null, res);
			return;
		}
		// Direct mode decodes on the calling thread, without the cache, even while paused.
		if (direct) {
			showBitmap(view, process(decodeBitmap(imageName), scale, max, filterBitmap, blur), res);
			return;
		}
		Runnable request = new Runnable() {
			@Override
			public void run() {
				mImageCache.loadBitmap(imageName, new ImageCache.OnImageLoadCompleteCallback<String>() {
					@Override
					public void onImageLoadComplete(String key, Bitmap bitmap) {
						// Drops the result if the view has since been given another name, as
						// happens with reused list rows.
						if (key.equals(mViewRequests.get(view))) {
							showBitmap(view, process(bitmap, scale, max, filterBitmap, blur), res);
						}
					}
				});
			}
		};
		// The queued request still holds the view, but the name check in the callback filters out
		// stale ones.
		if (mbPause) {
			mPauseRequests.add(request);
		} else {
			request.run();
		}
	}

	/**
	 * Fallback order: the bitmap, then the res drawable if res > 0, then an empty image.
	 */
	private void showBitmap(ImageView view, Bitmap bitmap, int res) {
		if (bitmap != null) {
			view.setImageBitmap(bitmap);
		} else if (res > 0) {
			view.setImageResource(res);
		} else {
			view.setImageDrawable((Drawable) null);
		}
	}

	private int getDrawableId(String imageName) {
		// Names with / or @ are paths or prefixed sources and are never looked up as resources.
		if (TextUtils.isEmpty(imageName) || imageName.contains("/") || imageName.contains("@")) {
			return 0;
		}
		String pkg = mContext.getPackageName();
		// In night mode name_night is tried first, and the plain name is used when that does not
		// exist.
		if (GlobalManage.mbNightMode) {
			int night = mContext.getResources().getIdentifier(imageName + "_night", "drawable", pkg);
			if (night > 0) {
				return night;
			}
		}
		return mContext.getResources().getIdentifier(imageName, "drawable", pkg);
	}

	private Bitmap decodeBitmap(String imageName) {
		try {
			if (imageName.startsWith(ALBUM_PATH)) {
				MediaMetadataRetriever retriever = new MediaMetadataRetriever();
				try {
					retriever.setDataSource(imageName.substring(ALBUM_PATH.length()));
					byte[] art = retriever.getEmbeddedPicture();
					// An audio file without embedded art gives null.
					return art == null ? null : BitmapFactory.decodeByteArray(art, 0, art.length);
				} finally {
					retriever.release();
				}
			} else if (imageName.startsWith(BITMAP_PATH)) {
				return BitmapFactory.decodeFile(imageName.substring(BITMAP_PATH.length()));
			} else if (imageName.startsWith("content://")) {
				InputStream in = mContext.getContentResolver().openInputStream(Uri.parse(imageName));
				try {
					return BitmapFactory.decodeStream(in);
				} finally {
					if (in != null) {
						in.close();
					}
				}
			}
			return BitmapFactory.decodeFile(imageName);
		} catch (Exception e) {
			Log.d(TAG, "decodeBitmap " + imageName + " " + e);
			return null;
		}
	}

	private Bitmap process(Bitmap bitmap, boolean scale, int max, boolean filterBitmap, boolean blur) {
		bitmap = scaleBitmap(bitmap, scale, max, filterBitmap);
		if (bitmap != null && blur) {
			// 缩小后再放大，滤波得到模糊效果
			int w = bitmap.getWidth(), h = bitmap.getHeight();
			// For example, 800x600 shrinks to 100x75 and is scaled back up with filtering, which
			// smooths fine detail.
			Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, w / 8), Math.max(1, h / 8), true);
			bitmap = Bitmap.createScaledBitmap(small, w, h, true);
		}
		return bitmap;
	}

	private Bitmap scaleBitmap(Bitmap bitmap, boolean scale, int max, boolean filterBitmap) {
		if (bitmap == null || !scale || max <= 0) {
			return bitmap;
		}
		int w = bitmap.getWidth(), h = bitmap.getHeight();
		if (w <= max && h <= max) {
			return bitmap;
		}
		// Scales the longer side to max and keeps the aspect ratio: 1600x900 with max 800 gives
		// rate 0.5 and 800x450. Images within max on both sides are returned unchanged.
		float rate = (float) max / Math.max(w, h);
		return Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (w * rate)), Math.max(1, (int) (h * rate)), filterBitmap);
	}
}
