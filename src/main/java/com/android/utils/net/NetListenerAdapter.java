/*
 * Default INetListenser whose connect callbacks only log their name and whose progress callbacks
 * do nothing, so a subclass overrides just the events it needs.
 */
package com.android.utils.net;

import com.android.utils.log.BaseLog;

public class NetListenerAdapter  implements INetListenser {
	public void ConnectFaild(long size, int netreply) {
		BaseLog.print("ConnectFaild");
	}

	public void ConnectFinish(INet fresh) {
		
		BaseLog.print("ConnectFinish");
	}

	public void ConnectStart(long size) {
		BaseLog.print("ConnectStart");
	}

	public void downloading(long total, long current, byte[] buf, int len) {

	}

	public void uploading(long total, long current) {

	}
}
