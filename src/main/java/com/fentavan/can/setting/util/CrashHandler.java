/*
 * Installs itself as the process's default uncaught-exception handler, logs each exception and
 * increments a stored error count, then passes the crash on to the handler it replaced.
 */
package com.fentavan.can.setting.util;

import android.content.Context;
import android.util.Log;

import com.android.utils.log.JLog;

/**
 * 异常处理：记录异常并累计报警次数(DataHandler最多显示3次错误界面)，未捕获的异常交给系统默认处理
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
	private static final JLog LOG = new JLog("CrashHandler", true, 3);
	private static CrashHandler mInstance;
	private Context mContext;
	private Thread.UncaughtExceptionHandler mDefaultHandler;

	private CrashHandler() {
	}

	public static synchronized CrashHandler getInstance() {
		if (mInstance == null) {
			mInstance = new CrashHandler();
		}
		return mInstance;
	}

	/** 设为进程默认的未捕获异常处理 */
	public void init(Context context) {
		mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		// Skips a second init, which would otherwise store this handler as its own default and
		// recurse on every crash.
		if (Thread.getDefaultUncaughtExceptionHandler() != this) {
			mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		handleException(ex);
		if (mDefaultHandler != null) {
			mDefaultHandler.uncaughtException(thread, ex);
		}
	}

	/** 记录异常 */
	public boolean handleException(Throwable ex) {
		if (ex == null) {
			return false;
		}
		LOG.print("handleException: " + Log.getStackTraceString(ex));
		// Before init, only the log is written.
		if (mContext != null) {
			CanConfigUtil.setErrorLogCount(mContext, CanConfigUtil.getErrorLogCount(mContext) + 1);
		}
		return true;
	}
}
