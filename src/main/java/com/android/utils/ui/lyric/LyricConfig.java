/*
 * Global lyric display settings held in static fields and shared by every lyric view in the
 * process. LyricView reads textSize once when constructed, and the rest on each draw or refresh
 * cycle. So a later textSize change affects only views created afterwards.
 */
package com.android.utils.ui.lyric;

import android.graphics.Color;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LyricConfig {
    
    public static boolean isCutBlankChars = true;
    
    /**
     * 歌词带阴影
     */
    public static boolean isLyricShadow   = true;
    
    /**
     * 是否高亮当前行
     */
    public static boolean isKaraoke       = true;
    /**
     * 是否 透明
     */
    public static boolean isTransparency  = true;
    
    /**
     * 字体是否抗锯齿
     */
    public static boolean isAntiAliasing  = true;
    
    public static boolean isAutoResize    = true;
    
    /**
     * Spacing values are kept here for the lyric layout; LyricView itself does not read them.
     */
    public static int     V_SPACE         = 10;
    public static int     H_SPACE         = 2;
    public static int     L_SPACE         = 5;
    public static int     R_SPACE         = 5;
    
    public static int     textSize        = 28;
    
    public static int     lyricHilightColor     = Color.rgb(0, 162, 255);
    public static int     lyricForegroundColor  = Color.WHITE;
    public static int     lyricBackgroundColor  = Color.BLACK;
    
    public static final int LYRIC_LEFT_ALIGN    = 1;
    public static final int LYRIC_RIGHT_ALIGN   = 2;
    public static final int LYRIC_CENTER_ALIGN  = 3;
    
    //歌词刷新时间间隔
    public static int     refreshInterval       = 100;
    
    public static final int LP_STATE_V = 0;
    public static final int LP_STATE_H = 1;
    
    //布局状态
    public static int     layoutState           = LP_STATE_V;
    
    public static int     lyricAlignMode    = LYRIC_CENTER_ALIGN;
    
    public static File sdCardDir = new File("/sdcard/");
    public static File saveLyricDir = new File("/sdcard/NWD_Music_Lyric/");
    
    /**
     * Filled in the static block in order: the card root first, then the save directory.
     */
    public static List<File> searchLyricDirs = new ArrayList<File>();
    static{
        searchLyricDirs.add(sdCardDir);
        searchLyricDirs.add(saveLyricDir);
    }

}
