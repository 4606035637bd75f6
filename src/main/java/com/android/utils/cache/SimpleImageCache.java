/*
 * Treats keys as file-system paths and decodes bitmaps from the regular files found there, using
 * ImageCache's default 4 MB cache and worker pool.
 */
package com.android.utils.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.android.utils.log.JLog;

import java.io.File;

public class SimpleImageCache extends ImageCache<String> {

    private static final String TAG = "SimpleImageCache";

    private JLog mJLog = new JLog(TAG, true, 3);

    public SimpleImageCache(Context aContext) {
        super(aContext);
    }

    @Override
    protected Bitmap doCreateBitmap(String bitmapPath) {
        // Null or empty paths, missing paths and directories all yield null, which ImageCache
        // passes to the callback without caching anything.
        if ((!TextUtils.isEmpty(bitmapPath)) && new File(bitmapPath).exists() && new File(bitmapPath).isFile()) {
            mJLog.print("doCreateBitmap -- bitmapPath = " + bitmapPath);
            // BitmapFactory.decodeFile itself returns null when the file cannot be decoded, so
            // that case also ends uncached.
            return  BitmapFactory.decodeFile(bitmapPath);
        } else {
            mJLog.print("bitmapPath is null or bitmap not existence!!! bitmapPath = " + bitmapPath,
                    5);
            return null;
        }
    }
}
