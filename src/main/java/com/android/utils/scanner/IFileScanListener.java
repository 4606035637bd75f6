package com.android.utils.scanner;

/**
 * Codes passed to onScanFinish: 0 done, 1 storage unmounted, 2 cancelled.
 */
public interface IFileScanListener<T> {

	 static final int RESULT_OK = 0;

	 static final int RESULT_ERR_UNMOUNT = 1;

	 static final int RESULT_ERR_CANCEL = 2;

	/**
	 * Called on the scan thread, once per file; directories are not reported.
	 */
	void onFileFount(final T file);

	/**
	 * 结果三种。{@link #RESULT_OK} {@link #RESULT_ERR_UNMOUNT}
	 * {@link #RESULT_ERR_CANCEL}
	 * 
	 * @param result
	 */
	void onScanFinish(final int result);

}
