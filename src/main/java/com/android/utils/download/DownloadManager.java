/*
 * Queues download tasks and runs each started one as an HttpNet job on a fixed-size thread pool,
 * resuming from the bytes already saved on disk. startTask builds the job in createRunningTask,
 * records it in the running map and submits it. The inner listener removes the job from that map
 * on failure or finish and passes length, progress and state back to the task. stopTask closes the
 * job and marks the task stopped, and removeTask also drops it from the queue. recycle stops every
 * queued task before it shuts down the pool and releases the collections.
 */
package com.android.utils.download;

import android.content.Context;

import com.android.utils.log.BaseLog;
import com.android.utils.net.HttpNet;
import com.android.utils.net.INet;
import com.android.utils.net.NetListenerAdapter;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 下载管理器，同时执行的线程数量是：构造时指定的线程数<br> 若是超出了限制的线程数，则任务会进入等待。当当前 有任务响应了结束，则会继续执行下一个任务
 */
public class DownloadManager {
    /** 上下文 */
    private Context iContext;

    /** 线程池管理器 */
    private ExecutorService iExecutor;

    /** 下载队列 */
    private List<DownloadTask> iTaskList;

    /** 正在执行的任务列表 */
    private Map<DownloadTask, INet> iRunningTask;

    /**
     * 下载管理器,默认支持2个任务同时执行
     * 
     * @param context
     */
    public DownloadManager(Context context) {
        // With a pool of 2 threads, at most two jobs download at once and the rest wait in the
        // executor's queue.
        this(context, 2);
    }

    /**
     * 下载管理器
     * 
     * @param context
     * @param threadCount
     *            任务同时运行的线程数量
     */
    public DownloadManager(Context context, int threadCount) {
        iContext = context;
        // Jobs beyond threadCount wait in the executor queue until a thread frees up. threadCount
        // must be positive, or newFixedThreadPool throws IllegalArgumentException.
        iExecutor = Executors.newFixedThreadPool(threadCount);
        iTaskList = new ArrayList<DownloadTask>();
        iRunningTask = new HashMap<DownloadTask, INet>();
    }

    /**
     * 创建执行任务，并指定任务执行的监听器
     * 
     * @param task
     * @return
     */
    private INet createRunningTask(DownloadTask task) {
        // Each start builds a new job. This method does not change the task's state; startTask
        // turns a null return into STATE_ERROR.
        INet net = new HttpNet(iContext);
        net.setURL(task.getDownloadUrl());
        net.setWriteBuffSize(1024 * 40);
        net.setKeyWord(null);
        // 以追加方式打开保存文件，从已下载的位置继续写入
        try {
            // Append mode keeps the bytes from an earlier run, so the range below and the file
            // length stay in step. If the file cannot be opened, the method returns null.
            net.setOutputBuffer(new FileOutputStream(task.getSaveFilePath(),true));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // This listener links the job back to its task and removes it from the running map when it
        // fails or finishes.
        net.addListenser(new DownloadListener(task));
        // 设置下载起始文件起点
        net.setRange(task.getHaveDownloadLength());
        return net;
    }

    /**
     * 当前任务是否已经在下载列表中
     * 
     * @param task
     * @return
     */
    private boolean isTaskExist(DownloadTask task) {
        // DownloadTask does not override equals, so this is an identity check: two tasks with the
        // same URL and path are separate entries.
        return iTaskList.contains(task);
    }

    /**
     * 任务是否正在运行
     * 
     * @param task
     * @return
     */
    private boolean isTaskRunning(DownloadTask task) {
        // The null check makes this return false once recycle has dropped the map.
        return iRunningTask != null ? iRunningTask.containsKey(task) : false;
    }

    /**
     * 将下载任务加入到管理器
     * 
     * @param task
     */
    public void addTask(DownloadTask task) {
        // A duplicate is logged and not added again.
        if (!isTaskExist(task)) {
            iTaskList.add(task);
        } else {
            BaseLog.print("DownloadManager#addTask : task is exist");
        }
    }

    /**
     * 添加下载任务，并开始执行任务
     * 
     * @param task
     *            任务
     */
    public void addTaskAndStart(DownloadTask task) {
        // startTask runs even when addTask rejected a duplicate, so an already queued stopped or
        // failed task still starts.
        addTask(task);
        startTask(task);
    }

    /**
     * 获取当前下载队列的所有任务
     * 
     * @return
     */
    public List<DownloadTask> getAllTask() {
        // Returns the live queue, not a copy, so changes made by the caller change the manager's
        // queue.
        return iTaskList;
    }

    /**
     * 管理器下载队列数量
     * 
     * @return
     */
    public int getTaskCount() {
        // Returns 0 after recycle.
        return iTaskList != null ? iTaskList.size() : 0;
    }

    /**
     * 回收对象，释放资源
     */
    public void recycle() {
        // This must run before the collections are nulled, because removeAllTask and stopTask read
        // them.
        removeAllTask();
        iTaskList = null;
        iRunningTask = null;
        if (iExecutor != null) {
            // shutdown refuses new jobs but does not interrupt running ones; those were already
            // closed by removeAllTask.
            iExecutor.shutdown();
        }
        iExecutor = null;
        iContext = null;
    }

    /**
     * 移除全部任务,该操作会停止所有正在运行的任务
     */
    public void removeAllTask() {
        if (iTaskList != null) {
            // 遍历副本，removeTask 会修改下载队列
            for (DownloadTask task : new ArrayList<DownloadTask>(iTaskList)) {
                removeTask(task);
            }
        }
    }

    /**
     * 将下载任务从管理器中移除,该操作会停止任务运行，并把任务从下载队列中移除
     * 
     * @param task
     */
    public void removeTask(DownloadTask task) {
        // A task that is not running is only logged here, then removed from the queue.
        stopTask(task);
        iTaskList.remove(task);
    }

    /**
     * 开始执行下载任务
     * 
     * @param task
     *            要做的任务
     * @return 执行情况: true代表已正常添加到执行队列，false代表未正常执行
     */
    public synchronized boolean startTask(DownloadTask task) {
        // Only STOP or ERROR tasks that have no running job can start. For example, a COMPLETE
        // task returns false and stays complete.
        if (!isTaskRunning(task)
                && (task.getState() == DownloadTask.STATE_STOP || task
                        .getState() == DownloadTask.STATE_ERROR)) {
            INet net = createRunningTask(task);
            if (net == null) {
                task.stateChange(DownloadTask.STATE_ERROR);
                return false;
            }
            // The task is put in the map before submit so a job that fails or finishes at once
            // still finds its entry to remove.
            iRunningTask.put(task, net);
            iExecutor.submit(net);
            // The task stays WAITTING until the job's ConnectStart callback moves it to START.
            task.stateChange(DownloadTask.STATE_WAITTING);
            return true;
        } else {
            BaseLog.print("DownloadManager#startTask : Task state is not Stop or Error,can't start , task state = "
                    + task.getState());
            return false;
        }
    }

    /**
     * 停止下载任务
     * 
     * @param task
     *            要做的任务
     * @return true代表任务正常暂停
     */
    public synchronized boolean stopTask(DownloadTask task) {
        // A task that already finished or failed is no longer in the map, so it returns false and
        // keeps its state.
        if (isTaskRunning(task)) {
            INet net = iRunningTask.get(task);
            if (net != null) {
                net.close();
            }
            iRunningTask.remove(task);
            task.stateChange(DownloadTask.STATE_STOP);
            return true;
        }
        BaseLog.print("DownloadManager#stopTask : the task did't start");
        return false;
    }

    /** 下载状态监听器 */
    private class DownloadListener extends NetListenerAdapter {
        private DownloadTask iTask;

        public DownloadListener(DownloadTask task) {
            iTask = task;
        }

        @Override
        public void ConnectFaild(long haveLength, int errorCode) {
            // Removing the entry and setting ERROR lets startTask accept the task again for a
            // retry.
            iRunningTask.remove(iTask);
            iTask.stateChange(DownloadTask.STATE_ERROR);
        }

        @Override
        public void ConnectFinish(INet net) {
            // After COMPLETE, startTask refuses the task, so it cannot be restarted.
            iRunningTask.remove(iTask);
            iTask.stateChange(DownloadTask.STATE_COMPLETE);
        }

        @Override
        public void ConnectStart(long length) {
            // The .len file is only written when it is absent, so the length from the first run
            // persists across resumes.
            iTask.setNeedDownloadLength(length);
            iTask.stateChange(DownloadTask.STATE_START);
        }

        @Override
        public void downloading(long totalLength, long currentLength,
                byte[] buffer, int leng) {
            // Called for each chunk written, so listeners can read the file length as progress.
            iTask.nofityDownloading();
        }
    }

}
