/*
 * Holds one source's identity and launch data and crosses processes as a Parcelable. writeToParcel
 * writes the fields in a fixed order. The private Parcel constructor, reached through CREATOR,
 * reads them back in that same order.
 */
package com.fentavan.kernel.source.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一个源(应用)的信息: 源id, 应用id, 包名类名, 退出方式, 优先级等
 */
public class SourceItem implements Parcelable {

	/**
	 * Android uses this to rebuild items and arrays from a Parcel.
	 */
	public static final Parcelable.Creator<SourceItem> CREATOR = new Parcelable.Creator<SourceItem>() {
		public SourceItem createFromParcel(Parcel in) {
			return new SourceItem(in);
		}

		public SourceItem[] newArray(int size) {
			return new SourceItem[size];
		}
	};

	private byte mSourceid;
	private int mAppid;
	private String mPackageName;
	private String mClassName;
	private byte mExitMode;
	private byte mEvent;
	private int mDeviceType;
	private byte mProitity;
	private int mSourceProperty;
	private boolean mSpeciallySource;
	private boolean mPowerOffMarkApp;
	private boolean mPowerOnNeedChangeSource2Android;

	/**
	 * Every field starts at 0, null or false until set.
	 */
	public SourceItem() {
	}

	/**
	 * Must read in exactly the order writeToParcel writes; any shift would misassign every later
	 * field.
	 */
	private SourceItem(Parcel in) {
		mSourceid = in.readByte();
		mAppid = in.readInt();
		mPackageName = in.readString();
		mClassName = in.readString();
		mExitMode = in.readByte();
		mEvent = in.readByte();
		mDeviceType = in.readInt();
		mProitity = in.readByte();
		mSourceProperty = in.readInt();
		// Booleans travel as one byte each, and any nonzero byte reads as true.
		mSpeciallySource = in.readByte() != 0;
		mPowerOffMarkApp = in.readByte() != 0;
		mPowerOnNeedChangeSource2Android = in.readByte() != 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByte(mSourceid);
		dest.writeInt(mAppid);
		dest.writeString(mPackageName);
		dest.writeString(mClassName);
		dest.writeByte(mExitMode);
		dest.writeByte(mEvent);
		dest.writeInt(mDeviceType);
		dest.writeByte(mProitity);
		dest.writeInt(mSourceProperty);
		// Writes 1 or 0 so the constructor's != 0 test restores the flag.
		dest.writeByte((byte) (mSpeciallySource ? 1 : 0));
		dest.writeByte((byte) (mPowerOffMarkApp ? 1 : 0));
		dest.writeByte((byte) (mPowerOnNeedChangeSource2Android ? 1 : 0));
	}

	@Override
	public int describeContents() {
		// 0 means the parcel holds no file descriptors.
		return 0;
	}

	public byte getSourceid() {
		return mSourceid;
	}

	public void setSourceid(byte sourceid) {
		mSourceid = sourceid;
	}

	public int getAppid() {
		return mAppid;
	}

	public void setAppid(int appid) {
		mAppid = appid;
	}

	public void setPackageName(String packageName) {
		mPackageName = packageName;
	}

	public String getClassName() {
		return mClassName;
	}

	public void setClassName(String className) {
		mClassName = className;
	}

	/**
	 * Widens the stored byte to int, so a negative byte stays negative.
	 */
	public int getExitMode() {
		return mExitMode;
	}

	public void setExitMode(byte exitMode) {
		mExitMode = exitMode;
	}

	public void setEvent(byte event) {
		mEvent = event;
	}

	public void setDeviceType(int deviceType) {
		mDeviceType = deviceType;
	}

	public void setProitity(byte proitity) {
		mProitity = proitity;
	}

	public void setSourceProperty(int sourceProperty) {
		mSourceProperty = sourceProperty;
	}

	public void setSpeciallySource(boolean speciallySource) {
		mSpeciallySource = speciallySource;
	}

	public void setPowerOffMarkApp(boolean powerOffMarkApp) {
		mPowerOffMarkApp = powerOffMarkApp;
	}

	public void setPowerOnNeedChangeSource2Android(boolean need) {
		mPowerOnNeedChangeSource2Android = need;
	}

	@Override
	public String toString() {
		// Prints only six fields; event, priority, property and the flags are left out.
		return "SourceItem,sourceid = " + mSourceid + ",appid = " + mAppid + ",package = " + mPackageName
				+ ",class = " + mClassName + ",exitMode = " + mExitMode + ",deviceType = " + mDeviceType;
	}
}
