/*
 * Scanner contract: set a filter, a skipped name and a listener, then scan a path, poll or cancel.
 */
package com.android.utils.scanner;

import java.io.FileFilter;

public interface IFileScanner<T> {

	void cancelScan();

	boolean isScanning();

	void scan(final String str);

	void setFileFilter(final FileFilter flter);

	void setFileScanListener(final IFileScanListener<T> listener);

	void setNoScanFile(final String file);
}
