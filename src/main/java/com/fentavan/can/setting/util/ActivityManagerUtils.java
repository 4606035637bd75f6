/*
 * Keeps a process-wide list of opened activities so that all instances of one class can be
 * finished together.
 */
package com.fentavan.can.setting.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录本应用打开的Activity，用于按类关闭
 */
public class ActivityManagerUtils {
	private static ActivityManagerUtils mInstance;
	private final List<Activity> mActivities = new ArrayList<Activity>();

	public static synchronized ActivityManagerUtils getInstance() {
		if (mInstance == null) {
			mInstance = new ActivityManagerUtils();
		}
		return mInstance;
	}

	public void addActivity(Activity activity) {
		// Prunes finishing or destroyed entries first; walking backwards keeps the remaining
		// indices valid while removing.
		for (int i = mActivities.size() - 1; i >= 0; i--) {
			if (mActivities.get(i).isFinishing() || mActivities.get(i).isDestroyed()) {
				mActivities.remove(i);
			}
		}
		// An activity already in the list is not added twice.
		if (!mActivities.contains(activity)) {
			mActivities.add(activity);
		}
	}

	/** 关闭该类的所有Activity */
	public void finishActivityclass(Class<?> cls) {
		for (int i = mActivities.size() - 1; i >= 0; i--) {
			Activity activity = mActivities.get(i);
			// Exact class match only; subclasses are not finished.
			if (activity.getClass().equals(cls)) {
				activity.finish();
				mActivities.remove(i);
			}
		}
	}
}
