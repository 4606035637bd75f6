/*
 * Holds lyric display settings in two scopes. Spacing, alignment, refresh interval, orientation
 * and storage folders are static and shared by every instance. Text flags, size, line count and
 * colors are set per instance. The constructor copies the two static folders into searchLyricDirs,
 * so reassigning those statics later leaves existing lists unchanged.
 */
package com.obtevo.lyricview;

import android.graphics.Color;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 歌词配置类
 */
public class LyricConfig {
	public static final int LYRIC_LEFT_ALIGN 	= 1;
	public static final int LYRIC_RIGHT_ALIGN 	= 2;
	public static final int LYRIC_CENTER_ALIGN 	= 3;
	public static final int LP_STATE_V = 0;//竖屏显示状态
	public static final int LP_STATE_H = 1;//横屏显示状态
	
	/**
	 * LyricSentence reads V_SPACE and H_SPACE directly when it turns elapsed time into scroll
	 * distance.
	 */
	public static		int V_SPACE 				= 10, H_SPACE = 2,L_SPACE = 5,R_SPACE = 5;//歌词垂直方向间距、水平方向间距、左右边距
	public static		int lyricAlignMode 			= LYRIC_CENTER_ALIGN;//对齐方式
	public static		int refreshInterval 		= 150;//设置刷新时间
	/**
	 * Expected to hold LP_STATE_V or LP_STATE_H.
	 */
	public static		int layoutState 			= LP_STATE_V;//屏幕当前方向状态
	
	public static		File sdCardDir 				= new File("/sdcard/"); //SD卡目录
	public static		File saveLyricDir 			= new File("/sdcard/NWD_Music_Lyric/"); //保存歌词目录
	
	public				boolean isCutBlankChars 	= true, // 是否去掉歌词空格
							isLyricShadow 		= true, // 是否歌词显示阴影
							isKaraoke 			= true, // 是否歌词逐字发光
							isTransparency 		= true, // 是否歌词显示透明渐变
							isAntiAliasing 		= true, // 是否歌词反锯齿
							isAutoResize 		= true, // 是否歌词自动调整大小
							isDivideLongLrcString 		= false; // 是否歌词自动换行
	/**
	 * As ARGB ints, -1 is opaque white and -16777216 is opaque black.
	 */
	public				int textSize 				= 24, // 歌词字体大小
							lineNumber 			= 5, // 歌词显示行数
							// 歌词重点显示颜色
							lyricHilightColor 	= Color.rgb(0xff, 0xd7, 0x00),
							// 歌词非重点显示颜色
							lyricForegroundColor 	= -1,
							// 歌词阴影颜色
							lyricBackgroundColor 	= -16777216;
	/**
	 * The list is filled in this order: the SD card root first, then the lyric save folder.
	 */
	public 				List<File> searchLyricDirs = new ArrayList<File>();
	public LyricConfig() {
		//搜索歌词路径
		searchLyricDirs.add(sdCardDir);
		searchLyricDirs.add(saveLyricDir);
	}
}
