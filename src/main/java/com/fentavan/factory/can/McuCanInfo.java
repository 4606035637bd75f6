/*
 * Name and id pair for a CAN entry listed under an MCU type. The no-argument constructor uses id
 * -1 and an empty name, and toString formats both for log output.
 */
package com.fentavan.factory.can;

public class McuCanInfo {
	String mName;
	int mID;

	public McuCanInfo() {
		this.mID = -1;
		this.mName = "";
	}

	public McuCanInfo(String name, int id) {
		this.mName = name;
		this.mID = id;
	}

	public int getID() {
		return mID;
	}

	public String getName() {
		return mName;
	}

	public void setID(int id) {
		this.mID = id;
	}

	public void setName(String name) {
		this.mName = name;
	}

	@Override
	public String toString() {
		StringBuffer result = new StringBuffer();
		result.append("name = ");
		result.append(this.mName);
		result.append(" id = ");
		result.append(this.mID);

		return result.toString();
	}

}
