/*
 * Holds one CAN entry's name, id, version name and its AppInfo list. Setters and addApp are
 * protected, so the object is filled within this package or by subclasses, and addApp links each
 * app back to this CanInfo before storing it.
 */
package com.fentavan.factory.can;

import java.util.ArrayList;
import java.util.List;

public class CanInfo {

	public CanInfo() {
		// The list exists from construction on, and getAppList hands out this same list.
		this.mAppList = new ArrayList<AppInfo>();
	}

	private String mName;
	private int mId;
	private String mVersionName;
	private List<AppInfo> mAppList;

	protected void addApp(AppInfo info) {
		info.setParentCanInfo(this);
		this.mAppList.add(info);
	}

	public List<AppInfo> getAppList() {
		return mAppList;
	}

	public int getId() {
		return mId;
	}

	public String getName() {
		return mName;
	}

	public String getVersionName() {
		return mVersionName;
	}

	protected void setId(int id) {
		this.mId = id;
	}

	protected void setName(String name) {
		this.mName = name;
	}

	protected void setVersionName(String versionName) {
		this.mVersionName = versionName;
	}

	public String toString() {
		return "CanInfo:Name = " + this.mName + ",ID = " + this.mId;
	}

}
