/*
 * Base for source-switch rules. It holds the context and device state for subclasses and compares
 * sources by app id alone.
 */
package com.fentavan.kernel.source.rule;

import android.content.Context;

import com.fentavan.kernel.source.DeviceState;
import com.fentavan.kernel.source.data.SourceItem;

/**
 * 切源规则: 子类按事件得出动作和要切到的源
 */
public abstract class AbsChangeSourceRule {
	protected Context mContext;
	protected DeviceState mDeviceStateManager;

	public AbsChangeSourceRule(Context context, DeviceState manager) {
		mContext = context;
		mDeviceStateManager = manager;
	}

	/** 请求的源不在当前, 需要启动它的应用 */
	public boolean isNeedStartApp(SourceItem currentSource, SourceItem reqSource) {
		// A null current source with a set request gives true; a null request never starts
		// anything.
		return reqSource != null && !isAtTop(currentSource, reqSource);
	}

	/** 请求的源就是当前的源 */
	public boolean isAtTop(SourceItem currentSource, SourceItem reqSource) {
		return currentSource != null && reqSource != null && currentSource.getAppid() == reqSource.getAppid();
	}
}
