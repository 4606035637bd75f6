/*
 * Loads bitmaps by key through an in-memory LRU cache sized in bytes, creating missing ones on a
 * pool of five worker threads through the subclass's doCreateBitmap. A cache hit calls the
 * callback at once on the caller's thread. A miss posts the result back through a Handler bound to
 * the caller's looper, so loadBitmap must be called from a thread that has a Looper. Bitmaps are
 * recycled when dropped for space, so callers should not keep using them after eviction.
 */
package com.android.utils.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.LruCache;

import com.android.utils.log.JLog;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class ImageCache<T> {

    public interface OnImageLoadCompleteCallback<T> {

        public void onImageLoadComplete(T key, Bitmap bitmap);
    }

    protected Context mContext;

    /** key : bitmap url ; value : bitmap */
    private LruCache<T, Bitmap> mCache;

    private Executor mExecutor;

    public static final JLog LOG = new JLog("ImageCache", false, 3);

    public ImageCache(Context aContext) {
        // The default budget is 1024 * 1024 * 4 = 4,194,304 bytes, or 4 MB.
        this(aContext, 1024 * 1024 * 4);
    }

    public ImageCache(Context aContext, int aMaxAllocSize) {
        mContext = aContext;

        LOG.print("cacheSize = " + aMaxAllocSize / 1024 + " KB");

        mCache = new LruCache<T, Bitmap>(aMaxAllocSize) {
            @Override
            protected void entryRemoved(boolean evicted, T key, Bitmap oldValue, Bitmap newValue) {
                super.entryRemoved(evicted, key, oldValue, newValue);
                LOG.print("entryRemoved,evicted = " + evicted + ",key = " + key + ",oldValue = "
                        + oldValue + ",newValue = " + newValue);

                // Only entries dropped by trimming are recycled; an entry replaced by put or
                // removed with remove reports evicted false and is left alone.
                if (evicted && (oldValue != null)) {
                    oldValue.recycle();
                }
            }

            @Override
            protected int sizeOf(T key, Bitmap value) {
                // Size is counted in bytes to match the byte budget; for example, a 200-pixel-wide
                // ARGB_8888 bitmap has 800 row bytes, so 100 rows count as 80,000.
                return value.getRowBytes() * value.getHeight();
            }
        };

        // 创建线程池（最大线程数5，同时只能有5个URL下载 ）
        mExecutor = Executors.newFixedThreadPool(5);
    }

    public void release() {
        mContext = null;
        if (mCache != null) {
            // evictAll trims to nothing, so every entry is reported as evicted and every cached
            // bitmap is recycled.
            mCache.evictAll();
            mCache = null;
        }

        if (mExecutor != null) {
            mExecutor = null;
        }
    }

    /**
     * Runs on a worker thread; returning null means there is no bitmap, and nothing is cached.
     */
    protected abstract Bitmap doCreateBitmap(T key);

    /**
     * get_bitmap
     * 
     * @param aKey
     * @param aCallback
     */
    public void loadBitmap(final T aKey, final OnImageLoadCompleteCallback<T> aCallback) {
        Bitmap bitmap = mCache.get(aKey);
        if (bitmap != null) {
            LOG.print("get image from cache,Key = " + aKey);
            aCallback.onImageLoadComplete(aKey, bitmap);
        } else {
            // Created on the calling thread, so handleMessage and the callback run back on that
            // thread once the worker finishes.
            final Handler handler = new Handler() {

                @Override
                public void handleMessage(Message msg) {
                    // bitmap is null if it could not be created
                    aCallback.onImageLoadComplete(aKey, (Bitmap) msg.obj);
                }

            };

            // create the bitmap on a worker thread
            mExecutor.execute(new Runnable() {

                @Override
                public void run() {
                    LOG.print("no cache found,so create a new bitmap by key = " + aKey);

                    Bitmap bitmap = doCreateBitmap(aKey);
                    // Read into a local because release may set mCache to null while the worker
                    // runs; in that case the new bitmap is simply not stored.
                    LruCache<T, Bitmap> cache = mCache;
                    if (bitmap != null && cache != null) {
                        LOG.print("push the new bitmap into cache");
                        cache.put(aKey, bitmap); // save new bitmap to memory
                    }

                    // A null bitmap is still sent, so the callback also runs for loads that
                    // failed.
                    Message msg = handler.obtainMessage(0, bitmap);
                    msg.sendToTarget(); // send message to ui thread
                }

            });
        }
    }

}
