/*
 * Walks a directory tree on a background thread and reports each plain file to a listener. It then
 * reports how the walk ended: finished, cancelled or stopped because storage was unmounted. scan
 * starts a ScanThread only when no scan is marked running, and cancelScan and the unmount receiver
 * stop it through flags the thread checks between entries. The mScanThread reference lets a thread
 * tell whether it is still the current scan. The optional filter limits each listing, and a
 * directory holding an entry with the no-scan name is skipped whole.
 */
package com.android.utils.scanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.android.utils.log.JLog;

import java.io.File;
import java.io.FileFilter;
import java.util.LinkedList;
import java.util.List;

public class FileScanner implements IFileScanner<File> {

	private Context mContext;

	private IFileScanListener<File> mListener;

	private volatile ScanThread mScanThread;

	private FileFilter mFileflter;

	private String mNoScanFile;

	private String mSDString;

	/**
	 * True when idle. scan sets it false and the current thread sets it back when done, while
	 * cancelScan sets it at once, so a new scan may start before the old thread exits.
	 */
	private boolean mIsScanFinished = true;

	private static final String TAG = "FileScanner";

	public static final JLog LOG = new JLog(TAG, false, 3);

	public FileScanner(Context context) {
		mContext = context;
		try {
			final IntentFilter SDCardfile = new IntentFilter();
			SDCardfile.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
			// Media broadcasts carry file: URIs, so the filter needs this scheme to receive them;
			// registration errors are ignored.
			SDCardfile.addDataScheme("file");
			mContext.registerReceiver(SDCardBroadcast, SDCardfile);
		} catch (final Exception e) {
		}

	}

	@Override
	public void cancelScan() {
		if (mScanThread != null) {
			mScanThread.mIsRunning = false;
		}
		mIsScanFinished = true;

	}

	@Override
	public boolean isScanning() {
		return !mIsScanFinished;
	}

	public void release() {
		try {
			mContext.unregisterReceiver(SDCardBroadcast);
		} catch (final Exception e) {
		}
		mContext = null;
	}

	@Override
	public void scan(String str) {
		// Expects a path that begins with a slash: "/sdcard/music" splits into "", "sdcard" and
		// "music", so mSDString becomes "sdcard". This is updated even when a scan is already
		// running and nothing new starts.
		mSDString = str.split("/")[1];
		if (mIsScanFinished) {
			mIsScanFinished = false;
			mScanThread = new ScanThread();
			mScanThread.setStr(str);
			mScanThread.start();
			LOG.print("start scan = " + str);
		}
	}

	@Override
	public void setFileFilter(FileFilter flter) {

		mFileflter = flter;
	}

	@Override
	public void setFileScanListener(IFileScanListener<File> listener) {
		mListener = listener;

	}

	@Override
	public void setNoScanFile(String file) {

		mNoScanFile = file;
	}

	class ScanThread extends Thread {

		private String mScanpath;

		private volatile boolean mIsRunning = true;

		private boolean mIsSDcardExists = true;

		private int mResultCode = 0;

		private int FileNum = 0;

		void setStr(String str) {
			mScanpath = str;
		}

		/**
		 * Names are matched case-insensitively, so "Skip" and "SKIP" count alike.
		 */
		private boolean isContainsNoScanFile(File[] files, String str) {
			boolean flag = false;
			final int len = files.length;
			final String name = str;
			for (int i = 0; i < len; i++) {
				final String tmpName = files[i].getName();
				if (tmpName.equalsIgnoreCase(name)) {
					flag = true;
					break;
				}
			}
			return flag;
		}

		/**
		 * Directories are queued for later listing, and files go to the listener only while the
		 * scan has not been cancelled.
		 */
		private void listenToFile(File file, List<File> list) {
			final File f = file;
			if (f.isDirectory()) {
				list.add(f);
			}
            else {
				if (mListener != null && mIsRunning) {
					mListener.onFileFount(f);
					FileNum++;
				}
			}
		}

		private void traversal(File[] files, List<File> list) {
			final File[] filesInDic = files;
			final int len = filesInDic.length;
			for (int i = 0; i < len && mIsRunning && mIsSDcardExists; i++) {
				listenToFile(filesInDic[i], list);
			}
		}

		@Override
		public void run() {
			mIsScanFinished = false;
			try {
				final File file = new File(mScanpath);
				if (file.exists()) {
					List<File> list = new LinkedList<File>();

					File[] files;
					if (mFileflter != null) {
						files = file.listFiles(mFileflter);
					}
					else {
						files = file.listFiles();
					}
					if (files != null) {
						if (mNoScanFile != null) {
							if (isContainsNoScanFile(files, mNoScanFile)) {
								files = null;
							}
						}
					}

					if (files != null) {
						LOG.print("files.length = " + files.length);
						final int len = files.length;
						// Each top-level entry is handled, then the queue is drained before the
						// next one, so its subtree is listed breadth-first.
						for (int i = 0; i < len && mIsRunning && mIsSDcardExists; i++) {
							listenToFile(files[i], list);
							while (!list.isEmpty() && mIsRunning && mIsSDcardExists) {
								File tmp = list.remove(0);
								File[] filesInDic;
								if (mFileflter != null) {
									filesInDic = tmp.listFiles(mFileflter);
								}
								else {
									filesInDic = tmp.listFiles();
								}
								if (filesInDic != null) {
									if (mNoScanFile != null) {
										if (isContainsNoScanFile(filesInDic, mNoScanFile)) {
											filesInDic = null;
										}
									}
								}
								// An unreadable directory, or one holding the no-scan entry, is
								// skipped without stopping the walk.
								if (filesInDic == null) {
									continue;
								}
								traversal(filesInDic, list);
							}
						}
					}
                    else {
						LOG.print("no files");
					}

				}
                else {
					LOG.print("file not found");
				}
			}
            catch (Exception e) {
				e.printStackTrace();
			}
			// Cancel wins over unmount when both flags are set.
			if (!mIsRunning) {
				mResultCode = IFileScanListener.RESULT_ERR_CANCEL;// 2
			} 
			else if (!mIsSDcardExists) {
				mResultCode = IFileScanListener.RESULT_ERR_UNMOUNT;// 1
			}
            else {
				mResultCode = IFileScanListener.RESULT_OK;// 0
			}
			// A thread replaced by a newer scan after cancelScan neither marks the scanner idle
			// nor reports its finish.
			if (mScanThread == this) {
				mIsScanFinished = true;
			}
			LOG.print("Files found : " + FileNum);
			if (mListener != null && mScanThread == this) {
				mListener.onScanFinish(mResultCode);
			}
		}
	}

	BroadcastReceiver SDCardBroadcast = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			final String action = intent.getAction();
			if (action.equals(Intent.ACTION_MEDIA_UNMOUNTED)) {
				// Lists /mnt/, and at the first entry whose name differs from the scanned path's
				// first segment, marks the running thread's card as gone. With no listing or no
				// scan yet, it does nothing.
				final File[] files = new File("/mnt/").listFiles();
				// no scan started yet or /mnt/ not listable
				if (files == null || mScanThread == null) {
					return;
				}
				for (final File file : files) {
					if (!file.getName().equals(mSDString)) {
						mScanThread.mIsSDcardExists = false;
						break;
					}
					LOG.print("SDcard is found");
				}
			}
		}
	};

}
