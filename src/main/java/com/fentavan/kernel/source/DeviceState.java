/*
 * Tracks device and system state in three int bitmasks (MCU-reported devices, ARM-side devices,
 * no-source conditions), plus byte fields for MCU boot state, video signal, back-car and call
 * state. Most setters update the in-memory field and then persist it through SettingTableKey under
 * a fixed key, and some also send a broadcast. The ARM SD bit is derived from a list of mounted
 * paths, so addMountPath, removeMountPath and initSdcardFromEnv keep that bit in step with the
 * list. Parcelling carries only the MCU device mask, the no-source mask, the MCU state and the
 * video signal, and a parcelled copy starts with an empty mount list.
 */
package com.fentavan.kernel.source;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.utils.log.JLog;
import com.android.utils.utils.MountCheckUtil;

import java.util.ArrayList;
import java.util.List;

public class DeviceState implements Parcelable {
	
	public static final byte APP_STATE_BOOT_COMPLETE = 0x01;
	public static final byte APP_STATE_SAVE_COMPLETE = 0x02;
	
	public static final int ARM_DEVICE_TYPE_CAMERA = 1 << 28;
	public static final int ARM_DEVICE_TYPE_SD = 1 << 27;
	public static final int ARM_DEVICE_TYPE_USB = 1 << 26;
	public static final int ARM_DEVICE_TYPE_USB_IPOD = 1 << 25;

	public static final byte BOOT_STATE_DELAY_SHUTDOWN = 0x3;
	public static final byte BOOT_STATE_FALSE_SHUTDOWN = 0x2;
	
	public static final byte BOOT_STATE_SHUTDOWN = 0x0;
	public static final byte BOOT_STATE_START = 0x1;
	public static final byte BOOT_STATE_UNKNOWN = (byte) 0xf0;
	
	public static final Parcelable.Creator<DeviceState> CREATOR = new Parcelable.Creator<DeviceState>() {

		@Override
		public DeviceState createFromParcel(Parcel source) {
			return new DeviceState(source);
		}

		@Override
		public DeviceState[] newArray(int size) {
			return new DeviceState[size];
		}
	};
	
	/**
	 * Flags for mDeviceState; each is a single bit except DEVICE_TYPE_NONE, which isDeviceReady
	 * treats as always ready.
	 */
	public static final int DEVICE_TYPE_AUX = 1 << 12;
	
	public static final int DEVICE_TYPE_BT_CALL = 1 << 30;
	public static final int DEVICE_TYPE_CDC = 8;

	public static final int DEVICE_TYPE_DISK = 128;
	public static final int DEVICE_TYPE_DVD = 1;
	public static final int DEVICE_TYPE_DVR = 256;
	public static final int DEVICE_TYPE_IPOD = 16;
	public static final int DEVICE_TYPE_MHL = 1 << 11;
	public static final int DEVICE_TYPE_MP5 = 1 << 10;
	public static final int DEVICE_TYPE_NONE = -1;
	
	public static final int DEVICE_TYPE_SD = 64;
	public static final int DEVICE_TYPE_TPMS_ALARM = 1 << 29;
	public static final int DEVICE_TYPE_TPMS = 4;
	public static final int DEVICE_TYPE_TV = 2;
	public static final int DEVICE_TYPE_USB = 32;
	public static final byte DISK_STATE_AUTO_INSERT = 0x01;
	
	public static final byte DISK_STATE_USER_PUT = 0x02;
	public static final int NO_SOURCE_DEVICE_TYPE_HAND_BRAKE = 0x01;
	public static final int NO_SOURCE_DEVICE_TYPE_LIGHT = 0x02;
	public static final byte VOLTAGE_TYPE_LOW = 0x00;
	private static final JLog LOG = new JLog(DeviceState.class.getSimpleName(), true, 3);
	private int mDeviceState, mArmDeviceState, mNoSourceDeviceState;
	/**
	 * Starts equal to BOOT_STATE_UNKNOWN until setMcuState is called.
	 */
	private byte mMcuState = (byte) 0xF0;
	private byte mRdsShowState;
	private byte mVideoSignal;
	private byte mDefaultSourceId;
	private byte mDiskInsertState;
	private final Intent NO_SOURCE_DEVICE_CHANGE_INTENT = new Intent("com.fentavan.action.ACTION_NO_SOURCE_DEVICE_CHANGE");
	
	private final Intent BACK_CAR_STATE_CHANGE_INTENT = new Intent("com.android.action.ACTION_BACKCAR_STATE_CHANGE");
	/**
	 * Holds -1 until saveBackCarState first reloads the stored value.
	 */
	private byte mBackcarState = -1;
	private boolean mCurrentControllerAtArm;
	
	private byte mBtCallState;
	private List<String> mArmMountList;
	
	private Context mContext;
	
	/**
	 * Recomputes ARM_DEVICE_TYPE_SD from whether any path is mounted and persists the whole ARM
	 * mask.
	 */
	private void checkSdcard(ContentResolver resolver) {
		setArmDeviceState(resolver, ARM_DEVICE_TYPE_SD, mArmMountList.size() > 0);
		LOG.print("mount list size = " + mArmMountList.size() + ",mDeviceState = " + mArmDeviceState);
	}
	/**
	 * Duplicates and the two internal-card paths (compared case-insensitively) are not added, but
	 * the SD bit is recomputed either way.
	 */
	protected void addMountPath(String path, ContentResolver resolver) {
		if (!mArmMountList.contains(path) && !path.equalsIgnoreCase("file:///mnt/sdcard")
				&& !path.equalsIgnoreCase("file:///mnt/mapcard")) {
			mArmMountList.add(path);
		}
		checkSdcard(resolver);
		
		
	}
	
	public DeviceState(Context context) {
		mArmMountList = new ArrayList<String>();
		mContext = context;
		// iPod presence comes from the stored "nwd_have_ipod" setting, and only the value 1 counts
		// as present.
		boolean hasIpod = SettingTableKey.getIntValue(mContext.getContentResolver(), "nwd_have_ipod") == 1;
		setArmDeviceState(mContext.getContentResolver(), ARM_DEVICE_TYPE_USB_IPOD, hasIpod);
	}
	/**
	 * Reads fields in the same order writeToParcel writes them; all other fields keep their
	 * defaults.
	 */
	private DeviceState(Parcel in) {
		mDeviceState = in.readInt();
		mNoSourceDeviceState = in.readInt();
		mMcuState = in.readByte();
		mVideoSignal = in.readByte();
		mArmMountList = new ArrayList<String>();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	
	protected int getAllDeviceState() {
		return mDeviceState;
	}
	
	public byte getBtCallState() {
		return mBtCallState;
	}

	/**
	 * Returns the bits among the low 16 that differ between the stored mask and state; for
	 * example, stored 0x41 (DVD|SD) and state 0x21 (DVD|USB) give 0x60, meaning SD and USB
	 * changed. Bits above 15, such as DEVICE_TYPE_BT_CALL, are never reported.
	 */
	protected int getChangeState(int state) {
		LOG.print("lastState = " + (mDeviceState & 0xffff) + ",CurrentState = " + state);
		return (mDeviceState & 0xffff) ^ state;
	}

	public byte getDefaultSourceId() {
		return mDefaultSourceId;
	}
	
	public byte getDiskInsertState() {
		return mDiskInsertState;
	}

	/**
	 * True if any bit of type is set, so a multi-bit type passes when one of its devices is
	 * present.
	 */
	public boolean getMcuDeviceState(int type) {
		LOG.print("device state = " + Integer.toBinaryString(mDeviceState));
		return (mDeviceState & type) == 0 ? false : true;
	}
	
	public byte getMcuState() {
		return mMcuState;
	}

	public boolean getNoSourceDeviceState(int type) {
		return (mNoSourceDeviceState & type) != 0;
	}

	public byte getRdsShowState() {
		return mRdsShowState;
	}
	public byte getVideoSignal() {
		return mVideoSignal;
	}
	/**
	 * Replaces the whole MCU mask and persists it, unlike setDeviceState, which changes only the
	 * given bits.
	 */
	protected void iniDeviceState(ContentResolver resolver, int state) {
		mDeviceState = state;
		LOG.print("iniDeviceState = " + mDeviceState);
		SettingTableKey.writeDataToTable(resolver, "mcu_device_state", mDeviceState);
	}
	
	protected void initNoSourceDeviceState(int state) {
		mNoSourceDeviceState = state;
	}
	/**
	 * Bits 1, 2, 4 and 8 of the mount state select the SD, USB, USB2 and USB3 paths respectively.
	 */
	public void initSdcardFromEnv(ContentResolver resolver) {
		int state = MountCheckUtil.getMountState();
		LOG.print("initSdcardFromEnv,mount state = " + state);
		if ((state & 1) == 1) {
			addMountPath("file://" + MountCheckUtil.getSDPath(), resolver);
		}
	
		if ((state & 2) == 2) {
			addMountPath("file://" + MountCheckUtil.getUSBPath(), resolver);
		}
		
		if ((state & 4) == 4) {
			addMountPath("file://" + MountCheckUtil.getUSB2(), resolver);
		}
		
		if ((state & 8) == 8) {
			addMountPath("file://" + MountCheckUtil.getUSB3(), resolver);
		}
		
		checkSdcard(resolver);
	}
	
	/**
	 * -1 is always ready; ARM USB and ARM SD both answer from the mount list, so any mounted path
	 * makes either one ready; iPod needs its ARM bit; every other value is looked up in the MCU
	 * mask.
	 */
	public boolean isDeviceReady(int device) {
		switch (device) {
		case DEVICE_TYPE_NONE:
			return true;
		case ARM_DEVICE_TYPE_USB_IPOD:
			return isHaveArmDevice(device) == 1;
		case ARM_DEVICE_TYPE_USB:
		case ARM_DEVICE_TYPE_SD:
			return isHasSdcard() ;
		default:
			return getMcuDeviceState(device);
		}
	}
	protected boolean isHasSdcard() {
		LOG.print("mArmMountList size = " + mArmMountList.size());
		return mArmMountList.size() > 0;
	}
	/**
	 * Returns 1 only when every bit of type is set in the ARM mask, and 0 otherwise.
	 */
	public int isHaveArmDevice(int type) {
		return (mArmDeviceState & type) == type ? 1 : 0;
	}
	protected void removeMountPath(String path, ContentResolver resolver) {
		mArmMountList.remove(path);
		checkSdcard(resolver);
	}
	/**
	 * The field is first reloaded from the stored setting and written back only when it differs,
	 * so after this block it always equals backcar.
	 */
	protected void saveBackCarState(Context context, byte backcar) {
		LOG.print("origin backcar = " + mBackcarState + ",new backcar = " + backcar);
		mBackcarState = (byte) SettingTableKey.getIntValue(context.getContentResolver(), "mcu_backcar_state");
		if (mBackcarState != backcar) {
			mBackcarState = backcar;
			SettingTableKey.writeDataToTable(context.getContentResolver(), "mcu_backcar_state", backcar);
		}
		
		// During shutdown or delayed shutdown, only a back-car value of 0 is broadcast; in any
		// other MCU state every value is broadcast.
		if (mMcuState == BOOT_STATE_DELAY_SHUTDOWN || mMcuState == BOOT_STATE_SHUTDOWN) {
			if (mBackcarState == 0) {
				BACK_CAR_STATE_CHANGE_INTENT.putExtra("extra_back_state", backcar);
				context.sendBroadcast(BACK_CAR_STATE_CHANGE_INTENT);
			}
		} else {
			BACK_CAR_STATE_CHANGE_INTENT.putExtra("extra_back_state", backcar);
			BACK_CAR_STATE_CHANGE_INTENT.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.sendBroadcast(BACK_CAR_STATE_CHANGE_INTENT);
		}
	}
	protected void setArmDeviceState(ContentResolver resolver, int type, boolean isHaveIt) {
		if (isHaveIt) {
			mArmDeviceState |= type;
		} else {
			mArmDeviceState &= ~type;
		}
		SettingTableKey.writeDataToTable(resolver, "arm_device_state", mArmDeviceState);
	}
	
	public void setBtCallState(Context context, byte state) {
		mBtCallState = state;
		SettingTableKey.writeDataToTable(context.getContentResolver(), "bt_phone_status", mBtCallState);
	}
	
	/**
	 * Persists 0 when the ARM side controls and 1 otherwise; returns true only when the controller
	 * actually changed.
	 */
	public boolean setCurrentController(ContentResolver resolver, boolean isArm) {
		if (mCurrentControllerAtArm != isArm) {
			SettingTableKey.writeDataToTable(resolver, "mcu_current_controller", isArm ? 0 : 1);
			mCurrentControllerAtArm = isArm;
			return true;
		}
		return false;
	}

	protected void setDefaultSourceId(byte defaultSourceId) {
		mDefaultSourceId = defaultSourceId;
	}
	protected void setDeviceState(Context context, int type, boolean isHaveIt) {
		if (isHaveIt) {
			mDeviceState |= type;
		} else {
			mDeviceState &= ~type;
		}
		SettingTableKey.writeDataToTable(context.getContentResolver(), "mcu_device_state", mDeviceState);
	}
	public void setDiskInsertState(byte diskState) {
		mDiskInsertState = diskState;
	}
	protected void setMcuState(byte state, Context context) {
		mMcuState = state;
		SettingTableKey.writeDataToTable(context.getContentResolver(), "mcu_state", state);
	}
	/**
	 * Every call broadcasts the no-source change intent, even if the mask is unchanged.
	 */
	protected void setNoSourceDeviceState(Context context, int type, boolean isHaveIt) {
		if (isHaveIt) {
			mNoSourceDeviceState |= type;
		} else {
			mNoSourceDeviceState &= ~type;
		}
		SettingTableKey.writeDataToTable(context.getContentResolver(), "mcu_no_source_device_state", mNoSourceDeviceState);
		context.sendBroadcast(NO_SOURCE_DEVICE_CHANGE_INTENT);
	}
	protected void setRdsShowState(byte rdsShow) {
		mRdsShowState = rdsShow;
	}
	protected void setVideoSignal(ContentResolver resolver, byte videoSignal) {
		mVideoSignal = videoSignal;
		SettingTableKey.writeDataToTable(resolver, "mcu_video_signal", mVideoSignal);
	}
	
	/**
	 * Writes only the four fields that the Parcel constructor reads, in the same order.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(mDeviceState);
		dest.writeInt(mNoSourceDeviceState);
		dest.writeByte(mMcuState);
		dest.writeByte(mVideoSignal);
	}
}
