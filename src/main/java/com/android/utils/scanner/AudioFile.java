/*
 * Holder for one scanned audio file: its path plus title, album, artist and duration, filled by
 * setters during a scan and read back through getters.
 */
package com.android.utils.scanner;

public class AudioFile {
	
	private String mTitle ;
	
	/**
	 * Stays 0 unless an MP3 frame header syncs or WAV handling resets it.
	 */
	private long   mDuration;

	public String getmAlbum() {
		return mAlbum;
	}

	public String getmArtist() {
		return mArtist;
	}

	public long getmDuration() {
		return mDuration;
	}

	public String getmFilePath() {
		return mFilePath;
	}

	public String getmTitle() {
		return mTitle;
	}

	public void setFilePath(String mFilePath) {
		this.mFilePath = mFilePath;
	}

	public void setmAlbum(String mAlbum) {
		this.mAlbum = mAlbum;
	}

	public void setmArtist(String mArtist) {
		this.mArtist = mArtist;
	}

	public void setmDuration(long mDuration) {
		this.mDuration = mDuration;
	}

	public void setmTitle(String mTitle) {
		this.mTitle = mTitle;
	}

	private String mAlbum ;
	
	private String mArtist ;
	
	private String mFilePath;

}
