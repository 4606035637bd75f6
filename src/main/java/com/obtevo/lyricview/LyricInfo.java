/*
 * Plain mutable holder for a track's lyric file, names, path, offset and duration.
 */
package com.obtevo.lyricview;

import java.io.File;

public class LyricInfo {
	public File 	lyricFile;//在线包含本地为歌词，本地播放则为歌词文件
	public String 	title, displayName,path;
	public int 		offset;
	public long 	duration;
}
