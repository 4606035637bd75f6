/*
 * Track data holder; LyricView matches its displayName and title against the playing track.
 */
package com.android.utils.ui.lyric;

import java.io.File;

public class MusicInfo {
    public String title;
    public String path;
    public String displayName;
    public long duration;
    public File lyricFile;
    public int offset;
}
