/*
 * Holds one download's URL, save path and state, and reports state changes and progress to its
 * registered listeners. The downloaded length is read from the size of the saved file. The total
 * length is kept in a sidecar file (the path plus ".len") so a later run can resume and show
 * progress. The sidecar is deleted when the state becomes complete. DownloadManager drives the
 * task through the protected stateChange, setNeedDownloadLength and nofityDownloading methods.
 */
package com.android.utils.download;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 下载任务实体<br>
 * 
 */
public class DownloadTask {

    /**
     * Appended to the save path for the sidecar, so "a.zip" keeps its total length in "a.zip.len".
     */
    private static final String SUFFIX_LENGTH = ".len";

    /** 下载任务停止状态 */
    public static final int STATE_STOP = 2;

    /** 下载任务开始状态 */
    public static final int STATE_START = 1;

    /** 下载任务正在等待状态，任务在任务队列中等待其他任务完成后，则此任务开始下载 */
    public static final int STATE_WAITTING = 3;

    /** 下载任务完成状态 */
    public static final int STATE_COMPLETE = 4;

    /** 下载任务错误状态 */
    public static final int STATE_ERROR = 5;

    /** 任务状态 */
    private int iState = STATE_STOP;

    /** 下载地址 */
    private String iDownloadUrl;

    /** 下载文件保存路径 */
    private String iDownloadPath;

    /** 文件需要下载的大小，单位字节(byte) */
    private long iNeedDownloadLength;

    /** 监听器 */
    private List<IDownloadStateListener> iListener;

    /**
     * 指定下载文件的地址和保存路径
     * 
     * @param url
     *            下载地址
     * @param filePath
     *            保存文件路径
     */
    public DownloadTask(String url, String filePath) {
        iDownloadUrl = url;
        iDownloadPath = filePath;
        // The parent directories are made only when the target file does not exist yet.
        createFilePath(iDownloadPath);
        iListener = new ArrayList<IDownloadStateListener>();
    }

    /**
     * 根据文件的保存路径，创建文件夹
     * 
     * @param filePath
     */
    private void createFilePath(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            File parent = new File(file.getParent());
            parent.mkdirs();
        }
    }

    /**
     * 通知所有的监听器，文件状态发生改变
     */
    private void notifyStateChange() {
        // Listeners are called in the order they were added, on whatever thread called
        // stateChange.
        for (IDownloadStateListener listener : iListener) {
            listener.onStateChange(iState, this);
        }
    }

    /**
     * 加入任务监听器
     * 
     * @param listener
     */
    public void addDownloadStateListener(IDownloadStateListener listener) {
        // Adding a listener that is already present is ignored, so it is never notified twice.
        if (!iListener.contains(listener)) {
            iListener.add(listener);
        }
    }

    /**
     * 清理文件 ，若保存文件已存在，则删除。
     */
    public void clearDownloadPath() {
        // Deletes only the data file; the .len sidecar stays.
        new File(iDownloadPath).delete();
    }

    /**
     * 获取下载文件的下载地址
     * 
     * @return
     */
    public String getDownloadUrl() {
        return iDownloadUrl;
    }

    /**
     * 获取当前文件已经下载的大小
     * 
     * @return
     */
    public long getHaveDownloadLength() {
        File file = new File(iDownloadPath);
        // The file size is the resume offset; a missing file gives 0, so the download starts from
        // byte 0.
        return file.exists() ? file.length() : 0;
    }

    /**
     * 获取文件的总大小
     * 
     * @return
     */
    public long getNeedDownloadLength() {
        // 0 means the length is unknown, so it is loaded from the sidecar. If the sidecar is
        // missing or unreadable, the stack trace is printed, 0 is returned, and the next call
        // tries again.
        if (iNeedDownloadLength == 0) {
            try {
                DataInputStream inputStream = new DataInputStream(
                        new FileInputStream(iDownloadPath + SUFFIX_LENGTH));
                iNeedDownloadLength = inputStream.readLong();
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return iNeedDownloadLength;
    }

    /**
     * 下载文件的保存路径
     * 
     * @return
     */
    public String getSaveFilePath() {
        return iDownloadPath;
    }

    /**
     * 获取任务状态
     * 
     * @return
     */
    public int getState() {
        return iState;
    }

    /**
     * 当文件内容下载长度发生变化时，调用此方法
     */
    protected void nofityDownloading() {
        for (IDownloadStateListener listener : iListener) {
            listener.onDownloading(this);
        }
    }

    /**
     * 移除所有的监听器
     */
    public void removeAllListener() {
        iListener.clear();
    }

    /**
     * 移除任务监听器
     * 
     * @param listener
     */
    public void removeDownloadStateListener(IDownloadStateListener listener) {
        iListener.remove(listener);
    }

    /**
     * 设置文件总大小
     * 
     * @param number
     *            设置文件大小
     */
    protected void setNeedDownloadLength(long number) {

        try {

            // An existing sidecar is not overwritten and the field is not set.
            // getNeedDownloadLength then loads the value from the file.
            File file = new File(iDownloadPath + SUFFIX_LENGTH);
            if (!file.exists()) {
                iNeedDownloadLength = number;
                DataOutputStream outputStream = new DataOutputStream(
                        new FileOutputStream(file));
                outputStream.writeLong(iNeedDownloadLength);
                outputStream.flush();
                outputStream.close();
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 任务状态改变
     * 
     * @param state
     */
    protected void stateChange(int state) {
        // The state is stored before notifying, so listeners that call getState see the new value.
        iState = state;

        switch (iState) {
        case STATE_COMPLETE:
            // Only the sidecar is deleted; the in-memory total keeps its value.
            File file = new File(iDownloadPath + SUFFIX_LENGTH);
            file.delete();
            break;

        default:
            break;
        }

        // Listeners are notified on every call, even when the state does not change.
        notifyStateChange();
    }
}
