/*
 * Loads album artwork for audio tracks from the platform media store, either as decoded bitmaps or
 * as URI or path strings. getArtwork first reads the album-art URI as a stream. If that fails, it
 * falls back to getArtworkFromFile, which opens the album URI or the per-song albumart URI as a
 * file descriptor. When no artwork results and a default is allowed, the track-item default getter
 * supplies the return value. getAlbumIconPath and getAlbumIconUri build the same two URI forms as
 * strings without touching the content resolver.
 */
package com.talterio.nwdmusic;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.acloud.newinterface.MusicBean;
import com.android.utils.log.JLog;

import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class CoverUtil {

    private static final JLog LOG = new JLog(
            CoverUtil.class.getSimpleName(), true,
            3);

    public static Uri sArtworkUri = Uri.parse("content://media/external/audio/albumart");
    private static Bitmap mDefaultBitmap4TrackItem = null;
    private static Bitmap mDefaultBitmap4PlayingItemCopy = null;
    private static Bitmap mDefaultBitmap4PlayingItem = null;
    private static Bitmap mDefaultBitmap4PlayingItem4Widget = null;

    public static Bitmap getDefaultBitmap4PlayingItem4Widget(Context context) {
        return null;
    }

    public static Bitmap getDefaultArtwork4TrackItem(Context context) {
        return null;
    }

    public static Bitmap getDefaultArtwork4PlayingItem(Context context) {
        return null;
    }

    /**
     * Chooses the default getter by item type: TYPE 0 uses the track-item getter, any other value
     * the playing-item getter.
     */
    public static Bitmap getDefaultBitmap(MusicBean item,
                                          Context context) {
        Bitmap art = null;

        if (art == null) {
            if (item.TYPE == 0) {
                art = getDefaultArtwork4TrackItem(context);
            } else {
                art = getDefaultArtwork4PlayingItem(context);
            }
        }

        return art;
    }

    /**
     * A negative album_id means no album is known, and then only a non-negative song_id is tried,
     * through the song URI; this also keeps getArtworkFromFile from throwing when both ids are
     * negative. sBitmapOptions applies only to the stream decode, not to the fallback decodes.
     */
    public static Bitmap getArtwork(Context context, long song_id,
                                    long album_id, boolean allowdefault,
                                    BitmapFactory.Options sBitmapOptions) {

        LOG.print("getArtwork song_id=" + song_id + ",album_id=" + album_id);

        Bitmap bm = null;
        if (album_id < 0) {
            if (song_id >= 0) {
                bm = getArtworkFromFile(context, song_id, -1);
                if (bm != null) {
                    return bm;
                }
            }
            if (allowdefault) {
                return getDefaultArtwork4TrackItem(context);
            }
            return null;
        }
        ContentResolver res = context.getContentResolver();
        Uri uri = ContentUris.withAppendedId(sArtworkUri, album_id);
        if (uri != null) {
            InputStream in = null;
            try {
                in = res.openInputStream(uri);
                bm = BitmapFactory.decodeStream(in, null, sBitmapOptions);
                // A stream that opens but does not decode ends here with the default or null,
                // without trying the file-descriptor route.
                if (bm == null) {
                    if (allowdefault) {
                        return getDefaultArtwork4TrackItem(context);
                    }
                    return null;
                }
            } catch (Exception ex) {
                // Any failure while opening or decoding the stream falls back to a file-descriptor
                // read; album_id is non-negative here, so that read uses the album URI and the
                // song id is ignored.
                bm = getArtworkFromFile(context, song_id, album_id);
                if (bm != null) {
                    // A bitmap with a null config is converted to an immutable RGB_565 copy; if
                    // the copy fails, the default is returned when allowed, otherwise null reaches
                    // the return.
                    if (bm.getConfig() == null) {
                        bm = bm.copy(Bitmap.Config.RGB_565, false);
                        if (bm == null && allowdefault) {
                            return getDefaultArtwork4TrackItem(context);
                        }
                    }
                } else if (allowdefault) {
                    bm = getDefaultArtwork4TrackItem(context);
                }
            } finally {
                try {
                    if (in != null) {
                        in.close();
                    }
                } catch (Exception e) {
                }
            }
        }
        return bm;
    }

    private static Bitmap getArtworkFromFile(Context context, long songid,
                                             long albumid) {
        Bitmap bm = null;

        if (albumid < 0 && songid < 0) {
            throw new IllegalArgumentException(
                    "Must specify an album or a song id");
        }

        try {

            if (albumid < 0) {
                Uri uri = Uri.parse("content://media/external/audio/media/"
                        + songid + "/albumart");
                ParcelFileDescriptor pfd = context.getContentResolver()
                        .openFileDescriptor(uri, "r");

                if (pfd != null) {
                    FileDescriptor fd = pfd.getFileDescriptor();
                    bm = BitmapFactory.decodeFileDescriptor(fd);
                    pfd.close();
                }
            } else {
                Uri uri = ContentUris.withAppendedId(sArtworkUri, albumid);
                ParcelFileDescriptor pfd = context.getContentResolver()
                        .openFileDescriptor(uri, "r");

                if (pfd != null) {
                    FileDescriptor fd = pfd.getFileDescriptor();
                    bm = BitmapFactory.decodeFileDescriptor(fd);
                    pfd.close();
                }
            }

        } catch (IllegalStateException ex) {

        } catch (FileNotFoundException ex) {

        } catch (Exception ex) {

        }
        return bm;
    }

    /**
     * Returns null for a null path. On API level 29 and above the result is "album@" plus the
     * path, ignoring both ids. Below that it is the song or album URI string, chosen as in
     * getArtworkFromFile, or null with a log line when songId is not positive and albumId is
     * negative.
     */
    public static String getAlbumIconPath(long songId, long albumId, String path) {
        String albumIconUri = null;

        if (path != null) {
            if (Build.VERSION.SDK_INT >= 29) {
                albumIconUri = "album@" + path;
            } else if (songId > 0 || albumId >= 0) {

                if (albumId < 0) {
                    Uri uri = Uri.parse("content://media/external/audio/media/"
                            + songId + "/albumart");
                    albumIconUri = uri.toString();
                } else {
                    Uri uri = ContentUris.withAppendedId(sArtworkUri, albumId);
                    albumIconUri = uri.toString();
                }
            } else {
                LOG.print("Must specify an album or a song id....");
            }
        }

        return albumIconUri;
    }

    public static String getAlbumIconUri(String id, String album_id) {
        String iconPath = "";
        if (id != null && album_id != null) {
            Long song_id = Long.parseLong(id);
            Long Album_id = Long.parseLong(album_id);
            if (song_id > 0 || Album_id >= 0) {

                if (Album_id < 0) {
                    Uri uri = Uri.parse("content://media/external/audio/media/"
                            + id + "/albumart");
                    iconPath = uri.toString();
                } else {
                    Uri uri = ContentUris.withAppendedId(sArtworkUri, Album_id);
                    iconPath = uri.toString();
                }
            }
        }
        return iconPath;

    }
}
