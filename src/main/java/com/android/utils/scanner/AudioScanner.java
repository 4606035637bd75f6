/*
 * Turns each file found during a directory scan into an AudioFile, and hands the walk, filtering
 * and cancelling to a FileScanner. setFileScanListener wraps the caller's listener in a File
 * listener. Each found file is therefore converted on the scan thread and passed on, and the
 * finish code is forwarded unchanged. MP3 files get tag and duration data, WAV files get empty
 * fields, and any other file carries only its path.
 */
package com.android.utils.scanner;

import android.content.Context;

import com.android.utils.scanner.util.BuffRandAcceFile;
import com.android.utils.scanner.util.Header;

import java.io.File;
import java.io.FileFilter;

public class AudioScanner implements IFileScanner<AudioFile> {

	private IFileScanListener<AudioFile> mAudioListener;

	private Context mContext;

	private FileScanner mFileScanner;

	/**
	 * Holds the last converted file and is overwritten on every find.
	 */
	private AudioFile mAudiofile;

	
	public AudioScanner(Context context) {
		mContext = context;
		mFileScanner = new FileScanner(mContext);

	}
	
	
	private AudioFile getAudioFile(File file)
	{
		AudioFile mAudioFile=new AudioFile();
		String str = file.getAbsolutePath();
		mAudioFile.setFilePath(str);
		// The suffix test runs on the whole path and matches only all-lowercase or all-uppercase
		// endings, so "song.Mp3" keeps just its path.
		if (str.endsWith("mp3") || str.endsWith("MP3")) {
			 setAudioFileMP3(str, mAudioFile);
		} else if (str.endsWith("wav") || str.endsWith("WAV")) {
			setAudioFileWAV(str, mAudioFile);
		}
		return mAudioFile;
		
	}

	@Override
	public void cancelScan() {

		mFileScanner.cancelScan();
	}

	@Override
	public boolean isScanning() {

		return mFileScanner.isScanning();
	}

	/**
	 * Unregisters the delegate's receiver and drops it, so this must be the last call.
	 */
	public void release() {
		if (mFileScanner != null) {
			mFileScanner.release();
			mFileScanner = null;
		}
	}

	@Override
	public void scan(String str) {

		mFileScanner.scan(str);
	}

	public void setAudioFileMP3(String url, AudioFile file) {

		try {
			BuffRandAcceFile buff;
			buff = new BuffRandAcceFile(url);
			Header mHeader;
			mHeader = new Header(buff);
			byte[] ftag = null;
			if (buff.getAlbum() != null) {
				// Each tag string is encoded with the platform default charset, and the bytes are
				// decoded as UTF-8.
				ftag = buff.getAlbum().getBytes();
				file.setmAlbum(new String(ftag, "UTF-8"));
			}

			if (buff.getTitle() != null) {
				ftag = buff.getTitle().getBytes();
				file.setmTitle(new String(ftag, "UTF-8"));
			}

			if (buff.getArtist() != null) {
				ftag = buff.getArtist().getBytes();
				file.setmArtist(new String(ftag, "UTF-8"));
			}
			// Duration is set only when a frame header syncs.
			if (mHeader.syncFrame() == true) {
				file.setmDuration(mHeader.getDuration());
			}

			buff.destroyID3();
			buff.close();

		} catch (Exception e) {

			// A read failure is only printed, and the fields set before it stay.
			e.printStackTrace();
		}

	}

	public void setAudioFileWAV(String url, AudioFile file) {

		file.setmAlbum(null);
		file.setmArtist(null);
		file.setmDuration(0);
		file.setmTitle(null);
	}

	@Override
	public void setFileFilter(FileFilter filter) {

		mFileScanner.setFileFilter(filter);
	}

	@Override
	public void setFileScanListener(IFileScanListener<AudioFile> listener) {

		this.mAudioListener = listener;
		
		mFileScanner.setFileScanListener(new IFileScanListener<File>() {

			@Override
			public void onFileFount(File file) {

				mAudiofile = getAudioFile(file);

				mAudioListener.onFileFount(mAudiofile);

			}

			@Override
			public void onScanFinish(int state) {

				mAudioListener.onScanFinish(state);
			}
			
		});
		
		
	}

	@Override
	public void setNoScanFile(String file) {

		mFileScanner.setNoScanFile(file);
	}

}
