/*
 * Buffers log lines in memory and appends them to numbered files in a per-process folder under the
 * internal storage path. print queues a timestamped line. When the buffer passes 50 entries it
 * flushes at once; otherwise it schedules a flush on a main-looper Handler 15 seconds later, and
 * each new line restarts that timer. A flush picks the file through getLogPath, appends with
 * writeLog, then schedules a check 30 seconds later that deletes one file when the folder exceeds
 * 50 MB. Nothing is buffered unless the flag path existed when the instance was built and
 * enableFileLog set a process name.
 */
package com.android.utils.log;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.android.utils.utils.NwdConfigUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class FileLogUtils {
    /**
     * Created on the first getInstance call; JLog constructors call getInstance so it exists
     * before any print.
     */
    private static FileLogUtils mInstance;
    /**
     * Stays empty until enableFileLog; while empty, print drops every message.
     */
    private static String mProcessName = "";
    private static String LOG_DIR = NwdConfigUtils.getInternalPath() + "/"
            + "nwd_app_log";
    /**
     * Checked only in the constructor, so creating or removing this path later has no effect on a
     * running instance.
     */
    private static String FLAG = "/cache/nwdapplog";
    /**
     * Pending lines; writeLog clears them only after writing without an IOException.
     */
    private List<String> mLogBufferList = new ArrayList<String>();
    /**
     * Null until the first flush; afterwards reused until the file grows past MAX_FILE_LENTH.
     */
    private String mLogPath;
    /**
     * 2 * 1024 * 1024 = 2,097,152 bytes per file before moving to the next number.
     */
    private long MAX_FILE_LENTH = 2 * 1024 * 1024;
    private long MAX_DIR_SIZE = 50 * 1024 * 1024;
    private int MSG_CHECK_TOTAL_SIZE = 1;
    private int MSG_DELAY_WRITE = 2;
    /**
     * Delayed messages run on the main thread, while a flush caused by a full buffer runs on
     * whichever thread called print.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_CHECK_TOTAL_SIZE) {
                File dirFile = new File(LOG_DIR + "/" + mProcessName);
                // Removes at most one file per check: the path that sorts first, unless it is the
                // file currently written. A further check is scheduled only by the next flush.
                if (getFolderTotalSize(dirFile.getAbsolutePath()) > MAX_DIR_SIZE) {
                    List<String> fileList = sortFolder(dirFile.getAbsolutePath());
                    // A folder holding a single file is never trimmed, however large.
                    if (fileList.size() > 1) {
                        File file = new File(fileList.get(0));
                        if (!file.getAbsolutePath().equals(mLogPath)) {
                            boolean ret = file.delete();
                            Log.d("FileLogUtils","delete "+ file.getAbsolutePath() + " "+ret);
                        }
                    }
                }
            } else if (msg.what == MSG_DELAY_WRITE) {
                updateLogFile();
            }
            super.handleMessage(msg);
        }
    };
    private boolean mbIsWriteLog;

    /**
     * Null or empty names are ignored and keep the previous name.
     */
    public static void enableFileLog(String processName) {
        if (!TextUtils.isEmpty(processName)) {
            mProcessName = processName;
        }
    }

    /**
     * Sums file lengths recursively; a plain file returns its own length and a missing path
     * returns 0.
     */
    public static long getFolderTotalSize(String filePath) {
        long totalSize = 0;

        File file = new File(filePath);
        if (file.exists()) {

            if (!file.isDirectory()) {
                totalSize = new File(filePath).length();
            } else {
                String[] contents = file.list();
                if (contents != null) {
                    for (int i = 0; i < contents.length; i++) {
                        File temp;
                        if (filePath.endsWith(File.separator)) {
                            temp = new File(filePath + contents[i]);
                        } else {
                            temp = new File(filePath + File.separator + contents[i]);
                        }

                        if (temp.isFile()) {
                            totalSize += temp.length();
                        }
                        if (temp.isDirectory()) {
                            totalSize += getFolderTotalSize(filePath + "/" + contents[i]);
                        }
                    }
                }
            }
        }
        return totalSize;
    }

    public static FileLogUtils getInstance() {
        if (mInstance == null) {
            mInstance = new FileLogUtils();
        }

        return mInstance;
    }

    /**
     * File logging is decided once here from the flag path.
     */
    public FileLogUtils() {
        if (new File(FLAG).exists()) {
            mbIsWriteLog = true;
        }
    }

    /**
     * On first use, scans for existing numbered files to resume; later calls only rotate when the
     * current file is over the size limit.
     */
    private void getLogPath() {
        if (mLogPath == null) {
            File file = new File(LOG_DIR);
            File[] logList = file.listFiles();
            int num = 1;
            String flag = getLogFlag();

            if (logList != null) {
                for (int i = 0; i < logList.length; i++) {
                    if (logList[i].getAbsolutePath().contains(flag)) {
                        String[] s = logList[i].getName().split("[.]");

                        // Only names whose number part has at most two characters count:
                        // "app.07.log" split on dots gives ["app","07","log"], so curNum is 7.
                        if (s.length > 2
                                && s[s.length - 2].length() <= 2) {
                            int curNum = Integer.valueOf(s[s.length - 2]);
                            // A higher number is adopted. If that file is over 2 MB the next
                            // number is taken (8 here), or the count wraps to 1 once it passes 50;
                            // otherwise writing resumes in that file.
                            if (num < curNum) {
                                if (logList[i].length() > MAX_FILE_LENTH) {
                                    if (curNum > 50) {
                                        num = 1;
                                    } else {
                                        num = curNum + 1;
                                    }
                                } else {
                                    num = curNum;
                                }
                            }
                        }
                    }
                }
            }
            // Zero-padded, so num 1 gives the suffix ".01.log" and names sort in numeric order.
            mLogPath = flag + String.format(Locale.US, ".%02d.log", num);
        } else {
            File log = new File(mLogPath);
            if (log.length() > MAX_FILE_LENTH) {
                String[] s = log.getName().split("[.]");
                if (s.length > 2) {
                    // Example: ".07.log" over the limit moves to ".08.log"; ".51.log" resets
                    // curNum to 0 and moves to ".01.log". Because writeLog appends, an existing
                    // file with that number is extended rather than replaced.
                    int curNum = Integer.valueOf(s[s.length - 2]);

                    if (curNum > 50) {
                        curNum = 0;
                    }
                    mLogPath = getLogFlag()
                            + String.format(Locale.US, ".%02d.log", curNum + 1);
                }
            }
        }

    }

    /**
     * Flushes are skipped unless the internal path reports "mounted"; the buffer then keeps
     * growing.
     */
    @SuppressLint({"NewApi"})
            private boolean isSdCardMounted() {
            return "mounted".equals(Environment.getStorageState(new File(NwdConfigUtils
                                .getInternalPath())));
    }

    /**
     * Sorts absolute paths as strings; returns an empty list when the folder cannot be listed.
     */
    private List<String> sortFolder(String filePath) {
        List<String> contents = new ArrayList<String>();
        File folder = new File(filePath);
        File[] files = folder.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                contents.add(files[i].getAbsolutePath());
            }
            Collections.sort(contents);
        }
        return contents;
    }

    private void updateLogFile() {

        if (isSdCardMounted()) {
            // The per-process folder must exist before writeLog, because FileWriter does not
            // create parent folders.
            File dirs = new File(LOG_DIR + "/" + mProcessName);

            if (!dirs.exists()) {
                dirs.mkdirs();
            }
            getLogPath();
            writeLog(mLogPath);
            // The hasMessages guard keeps at most one size check pending.
            if (!mHandler.hasMessages(MSG_CHECK_TOTAL_SIZE)) {
                mHandler.sendEmptyMessageDelayed(MSG_CHECK_TOTAL_SIZE, 30000);
            }
        }

    }

    public String getCurTime() {
        Calendar mCalendar = Calendar.getInstance();
        int YEAR = mCalendar.get(Calendar.YEAR);
        // Calendar months start at 0, hence the +1; the result is bracketed, with zero-padded
        // fields and three-digit milliseconds.
        int MONTH = mCalendar.get(Calendar.MONTH) + 1;
        int DAY = mCalendar.get(Calendar.DAY_OF_MONTH);
        int MINUTE = mCalendar.get(Calendar.MINUTE);
        int HOURS = mCalendar.get(Calendar.HOUR_OF_DAY);
        int SECOND = mCalendar.get(Calendar.SECOND);
        int milliseconds = mCalendar.get(Calendar.MILLISECOND);

        return String.format(Locale.US, "[%d-%02d-%02d %02d:%02d:%02d:%03d]", YEAR, MONTH, DAY,
                HOURS, MINUTE, SECOND, milliseconds);
    }

    /**
     * Returns LOG_DIR/name/name, the prefix to which getLogPath adds ".NN.log".
     */
    public String getLogFlag() {
        String path = LOG_DIR + "/" + mProcessName + "/";

        return path + mProcessName;
    }

    public void print(String message, String tag, int bufferID) {
        if (mbIsWriteLog && !TextUtils.isEmpty(mProcessName)) {
            try {
                String pid = String.format(Locale.US, "(%d)", android.os.Process.myPid());
                // Line layout: time, tag, "(pid)", ": ", message, then CRLF.
                String msg = getCurTime() + tag + pid + ": " + message + "\r\n";

                mLogBufferList.add(msg);

                // Removing and re-posting the delayed flush means a quiet period of 15 seconds
                // after the last line triggers the write.
                if (mHandler.hasMessages(MSG_DELAY_WRITE)) {
                    mHandler.removeMessages(MSG_DELAY_WRITE);
                }

                // The 51st buffered line flushes at once on the calling thread instead of waiting.
                if (mLogBufferList.size() > 50) {
                    updateLogFile();
                } else {
                    mHandler.sendEmptyMessageDelayed(MSG_DELAY_WRITE, 15000);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Appends the whole buffer in order; if an IOException occurs, the buffer is not cleared and
     * the lines stay for the next flush.
     */
    public synchronized void writeLog(String iFileName) {
        FileWriter iFileWriter = null;
        BufferedWriter iBufferedWriter = null;
        try {
            iFileWriter = new FileWriter(iFileName, true);
            iBufferedWriter = new BufferedWriter(iFileWriter);
            
            for (int i = 0; i < mLogBufferList.size(); i++) {
                iBufferedWriter.write(mLogBufferList.get(i));                
            }
            mLogBufferList.clear();
                    
        } catch (IOException iIOException) {
            iIOException.printStackTrace();
        } finally {
            // Closing the BufferedWriter first pushes its buffered text into the FileWriter before
            // both are closed.
            try {
                if (iBufferedWriter != null) {
                    iBufferedWriter.close();
                }
                if (iFileWriter != null) {
                    iFileWriter.close();
                }
            } catch (IOException iIOException) {
                iIOException.printStackTrace();
            }
        }

    }

}
