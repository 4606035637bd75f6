/*
 * Defines the shared base for protocol handlers. The constructor stores a system-info callback, a
 * control listener and a data-change listener, which subclasses read from the protected fields
 * when they decode a frame. Subclasses must implement deal for byte frames, while dealJson does
 * nothing unless it is overridden.
 */
package com.fentavan.can.sdk.outer.deal;

import com.fentavan.can.sdk.outer.abs.IAbsCanControlListener;
import com.fentavan.can.sdk.outer.abs.IAbsCanDataChangeListener;
import com.fentavan.can.sdk.outer.adil.impl.sys.ICanSysRemoteManager;

public abstract class AbsDeal {

	protected IAbsCanDataChangeListener mIAbsCanDataChangeMethod;
	protected IAbsCanControlListener mIAbsCanControlMethod;
	protected ICanSysRemoteManager.CanGetSystemInfoCallback mCanGetSystemInfoCallback;
	
	public AbsDeal(ICanSysRemoteManager.CanGetSystemInfoCallback getSysemInfoCallback, IAbsCanControlListener mIAbsCanControlListener, IAbsCanDataChangeListener mIAbsCanDataChangeListener) {
		this.mCanGetSystemInfoCallback = getSysemInfoCallback;
		this.mIAbsCanControlMethod = mIAbsCanControlListener;
		this.mIAbsCanDataChangeMethod = mIAbsCanDataChangeListener;
	}
	
	public abstract void deal(byte dataType, byte[] aData);
	
	public void dealJson(int dataType, String data) {}
}
