package com.android.utils.download;

/**
 * 下载任务的状态监听器 
 *
 */
public interface IDownloadStateListener {

    /**
     * 任务当前下载的文件大小 发生改变，调用此方法
     * @param task
     */
    public void onDownloading(DownloadTask task);
    
    /**
     * 当任务的状态发生改变，调用此方法
     * @param state
     * @param task
     */
    public void onStateChange(int state,DownloadTask task);
    
}
