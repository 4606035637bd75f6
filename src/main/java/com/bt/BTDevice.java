/*
 * Holds one Bluetooth device's address, name, class, service, pairing flag, pair record index and
 * OBD password, and carries it between processes as a Parcelable. writeToParcel and the private
 * Parcel constructor handle the fields in one fixed order, so adding or reordering a field means
 * changing both together. Equality and hashing depend only on the address.
 */
package com.bt;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 
 * <p>Title: BTDevice.java
 * <p>Description: 蓝牙设备类
 *
 */
public class BTDevice implements Parcelable{
	
	/**
	 * The framework calls this to rebuild instances from a Parcel, for example when a receiver of
	 * the pair-record broadcast calls getParcelableExtra. newArray supports parcelled arrays.
	 */
	public static final Creator<BTDevice> CREATOR = new Creator<BTDevice>() {
		@Override
		public BTDevice createFromParcel(Parcel source) {
			return new BTDevice(source);
		}
		@Override
		public BTDevice[] newArray(int size) {
			return new BTDevice[size];
		}
	};
	private String mAddress;
	private String mName;
	private int mDeviceClass;
	private int mService;
	private boolean isPair;
	private int mPairRecordIndex;
	private String mObdPassword;
	
	public BTDevice(){
		this(null, null);
	}

	public BTDevice(String address, String name) {
		mAddress = address;
		mName = name;
	}

	private BTDevice(Parcel source) {
		mAddress = source.readString();
		mName = source.readString();
		mDeviceClass = source.readInt();
		mService = source.readInt();
		// The flag is stored as an int. Any non-zero value reads back as paired, which matches the
		// 1 or 0 that writeToParcel writes.
		isPair = source.readInt() == 0 ? false : true;
		mPairRecordIndex = source.readInt();
		mObdPassword = source.readString();
	}
	
	@Override
	public int describeContents() {
	  return 0;
	}

	/**
	 * Return device address.
	 * @return
	 */
	public String getAddress() {
		return mAddress;
	}

	public int getDeviceClass() {
		return mDeviceClass;
	}

	/**
	 * Return device name.
	 * @return
	 */
	public String getName() {
		return mName;
	}

	/**
	 * get obd password
	 * @return
	 */
	public String getObdPassword() {
		return mObdPassword;
	}

	public int getPairRecordIndex() {
		return mPairRecordIndex;
	}

	public int getService() {
		return mService;
	}

	public boolean isPair() {
		return isPair;
	}

	public void setAddress(String address) {
		mAddress = address;
	}

	public void setDeviceClass(int deviceClass) {
		mDeviceClass = deviceClass;
	}

	public void setName(String name) {
		mName = name;
	}

	/**
	 * set obd password
	 * @param password
	 */
	public void setObdPassword(String password) {
		mObdPassword = password;
	}

	public void setPair(boolean isPair) {
		this.isPair = isPair;
	}

	public void setPairRecordIndex(int pairRecordIndex) {
		mPairRecordIndex = pairRecordIndex;
	}

	public void setService(int service) {
		this.mService = service;
	}

	@Override
	public int hashCode() {
		// With no address, the identity hash from Object is kept. With an address, the hash is
		// that string's hash.
		int i = super.hashCode();
		if (mAddress != null) {
			i =  mAddress.hashCode();
		}
		return i;
	}

	@Override
	public boolean equals(Object object) {
		// A null argument, a non-BTDevice argument, or this device having a null address all fall
		// back to identity comparison. Otherwise the addresses are compared ignoring case, so
		// "00:11:AA" equals "00:11:aa", and a null address on the other device gives false.
		if(object == null || !(object instanceof BTDevice)) {
			return super.equals(object);
		}
		String address = ((BTDevice)object).getAddress();
		if (this.mAddress == null) {
			return super.equals(object);
		}
		if (this.mAddress.equalsIgnoreCase(address)){
			return true;
		}
		return false;
	}
	
	@Override
	public String toString(){
		// Leaves out the pair record index and the OBD password.
		StringBuilder builder = new StringBuilder();
	    builder.append("address = ")
	          .append(this.mAddress).append(",name = ")
	          .append(this.mName).append(",isPair = ")
	          .append(this.isPair).append(",class = ")
	          .append(this.mDeviceClass).append(",service = ")
	          .append(this.mService);
	    return builder.toString();
	}

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(mAddress);
    dest.writeString(mName);
    dest.writeInt(mDeviceClass);
    dest.writeInt(mService);
    dest.writeInt(isPair ? 1 : 0);
    dest.writeInt(mPairRecordIndex);
    dest.writeString(mObdPassword);
  }
}
