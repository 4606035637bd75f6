/*
 * Drives the CAN box update over UART. Construction locates the update file, first in a default
 * directory and then in a comma-separated list of directories. requestEnterCanUpdateMode reads the
 * file into memory, splits it into frames of mFrameSize bytes, sends a start request and repeats
 * it every 500 ms through mHandler. Replies fed to receive go to the updater, which calls back
 * with states and frame requests. Entering update stops the repeats and sends frame 0; each
 * request for frame n then sends frame n+1, and the listener gets state and progress.
 */
package com.fentavan.can.setting.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.android.utils.uart.UartCommunication;
import com.android.utils.utils.NwdConfigUtils;
import com.fentavan.can.setting.abs.AbsCanFactory;
import com.fentavan.can.setting.abs.AbsCanUpdater;
import com.android.utils.log.JLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

/**
 * Can升级的控制类，将与升级相关的操作都集中在这个类中，提供Can设置项可调用的统一接口 1，获取CanBox的升级文件路径。 2，控制Can升级流程。 3，Can升级的结果
 */
@SuppressLint("HandlerLeak")
public class CanUpdateManager {
	private static final JLog LOG = new JLog(CanUpdateManager.class.getSimpleName(), true,
			3);
	/**
	 * Static, and rewritten by the constructor when updateFileName is given.
	 */
	private static  String CAN_UPDATE_PATH = "/mnt/udiskh/canupdate";

	private static CanUpdateManager instance;
	/**
	 * Can升级的监听类，当升级的状态更新或者升级的进度有变化都会通知此接口
	 */
	private ICanUpdateDataChangeListener mCanUpdateDataChangeListener;

	private UartCommunication mUart;
	private byte[] mData;
	private int mFrameCount;
	/**
	 * Default of 64 bytes, replaced by the updater's frame size when an updater exists.
	 */
	private static int mFrameSize = 64;
	private AbsCanUpdater mCanUpdateDao;

	AbsCanUpdater.ICanUpdateProtocalCallback updateCallback = new AbsCanUpdater.ICanUpdateProtocalCallback() {

		@Override
		public void onGetCanUpdateState(byte state) {
			handleCanUpdateState(state);
		}

		@Override
		public void onGetCanBoxUpdateRequestData(int curFrameIndex) {
			handleRequestCanDate(curFrameIndex);
		}
	};
	private AbsCanFactory mCanFactory;
	private String mCanUpdatePath;
	/** 逗号分隔的升级目录列表 */
	private String CAN_UPDATE_PATHS;

	private CanUpdateManager(Context c, String updateFileName) {
		CAN_UPDATE_PATHS = ""
	+NwdConfigUtils.getInternalPath()
	+"/canupdate,"
	+NwdConfigUtils.getUsb2Path()
	+"/canupdate,"
	+NwdConfigUtils.getUsb3Path()
	+"/canupdate,"
	+NwdConfigUtils.getUsb1Path()
	+"/canupdate,"
	+NwdConfigUtils.getMediaCardPath()
	+"/canupdate,"
	+NwdConfigUtils.getMapCardPath()
	+"/canupdate,"
	+"/mnt/media_rw/udiskh1/canupdate,"
	+"/mnt/media_rw/udisk31/canupdate,"
	+"/mnt/media_rw/udisk1/canupdate,"
	+"/mnt/media_rw/card1/canupdate,"
	+"storage/udisk31/canupdate,"
	+"storage/udisk32/canupdate,"
	+"storage/udisk33/canupdate,"
	+"/mnt/media_rw/udisk4/canupdate,"
	+"/storage/udisk4/canupdate";
		if (updateFileName != null) {
			// replace the update directory name
			CAN_UPDATE_PATH = CAN_UPDATE_PATH.replace("canupdate", updateFileName);
			CAN_UPDATE_PATHS = CAN_UPDATE_PATHS.replace("canupdate", updateFileName);
		}
		mCanFactory = AbsCanFactory.getInstance(c);
		mCanUpdateDao = mCanFactory.createCanUpater();
		mUart = mCanFactory.createCanManager(c).getUart4CanBox();
		// Without an updater, mCanUpdatePath stays null and getCanUpdatePath returns a placeholder
		// string.
		if (null != mCanUpdateDao) {
			mFrameSize = mCanUpdateDao.getUpdateFrameSize();
			// replace("//", "/") collapses a doubled slash when a base path already ends with one.
			String updatefilePath = (CAN_UPDATE_PATH + "/" + mCanUpdateDao.getUpdateFileName()).replace("//", "/");
			mCanUpdatePath = updatefilePath;
			File updateFile = new File(updatefilePath);
			if (!updateFile.exists()) {
				// The first existing regular file in list order wins; if none exists,
				// mCanUpdatePath keeps the default path set above.
				String[] paths = CAN_UPDATE_PATHS.split(",");
				for (String item : paths) {
					updatefilePath = (item + "/" + mCanUpdateDao.getUpdateFileName()).replace("//", "/");
					updateFile = new File(updatefilePath);
					if (updateFile != null && updateFile.exists() && updateFile.isFile()) {
						mCanUpdatePath = updatefilePath;
						break;
					}
				}
			} else {
				mCanUpdatePath = updatefilePath;
			}
		}
	}

	/**
	 * Returns null until the two-argument overload has run.
	 */
	public static CanUpdateManager getInstance() {

		return instance;
	}

	/**
	 * The arguments matter only on the first call; after that, the directory name and the found
	 * path stay fixed.
	 */
	public static CanUpdateManager getInstance(Context c, String updateFileName) {
		if (instance == null) {
			instance = new CanUpdateManager(c, updateFileName);
		}
		return instance;
	}

	public String getCanUpdatePath() {
		return mCanUpdatePath == null ? "update file " : mCanUpdatePath;
	}

	/**
	 * 设置Can升级监听器
	 * 
	 * @param listener
	 */
	public void setCanUpdateDataChangeListener(
			ICanUpdateDataChangeListener listener) {
		this.mCanUpdateDataChangeListener = listener;
	}

	public void receive(byte[] data) {
		if (mCanUpdateDao != null) {
			mCanUpdateDao.receive(data, updateCallback);
		}
	}

	/**
	 * Entering update stops the repeated start request and queues frame 0, then every state is
	 * passed on; with no listener set nothing happens, not even the first frame.
	 */
	public void handleCanUpdateState(byte state) {
		if (null != mCanUpdateDataChangeListener) {
			switch (state) {
			case ICanUpdateDataChangeListener.STATUS_ENTER_UPDATE:
				mHandler.removeMessages(MSG_CMD_RESEND_START);
				mHandler.sendEmptyMessage(MSG_CMD_SEND_FIRST_DATA);
				break;
			default:
				break;
			}
			mCanUpdateDataChangeListener.notifyUpdateState(state);
		}
	}

	/**
	 * Treats curFrameIndex as the last frame the box received. E.g. with mFrameCount 10, a request
	 * for 3 sends frame 4; for 9 the index 10 is out of range, so nothing is sent, but progress
	 * still reports 10.
	 */
	public void handleRequestCanDate(int curFrameIndex) {
		int frameIndex = curFrameIndex;
		if (curFrameIndex <= mFrameCount) {
			frameIndex = curFrameIndex + 1;
			LOG.print("newIndex="+frameIndex);
			sendFrameData(frameIndex);
		}
		if (null != mCanUpdateDataChangeListener) {
			mCanUpdateDataChangeListener.notifyUpdateProgress(frameIndex,
					mFrameCount);
		}
	}

	/**
	 * The last frame is padded with 0xFF. E.g. 200 bytes at 64 per frame gives 4 frames; frame 3
	 * copies 200 - 192 = 8 bytes and fills the other 56.
	 */
	private void sendFrameData(int curFrameIndex) {
		if (curFrameIndex < mFrameCount && curFrameIndex >= 0) {
			byte[] data = new byte[mFrameSize];
			if (curFrameIndex == mFrameCount - 1) {
				int lenth = mData.length - mFrameSize * curFrameIndex;
				System.arraycopy(mData, mFrameSize * curFrameIndex, data, 0,
						lenth);
				if (mFrameSize > lenth) {
					byte[] b = new byte[mFrameSize];
					for (int i = 0; i < b.length; i++) {
						b[i] = (byte) 0xff; // 用0xFF填充
					}
					System.arraycopy(b, 0, data, lenth, mFrameSize - lenth);
				}
				LOG.print(data);
			} else {
				System.arraycopy(mData, mFrameSize * curFrameIndex, data, 0,
						mFrameSize);
			}
			mCanUpdateDao.requestSendCanUpgradeDataFrame(mUart, curFrameIndex,
					data);
		}
	}

	/**
	 * If the stored file no longer exists, the directory list is searched again and the first hit
	 * replaces mCanUpdatePath; false when no path was ever set.
	 */
	public boolean checkUpdateFileOk() {
		if (null != mCanUpdatePath) {
			File updateFile = new File(mCanUpdatePath);
			if (updateFile != null && !updateFile.exists()) {
				if (mCanUpdateDao != null) {
					String[] paths = CAN_UPDATE_PATHS.split(",");
					for (String item : paths) {
						String unstr = (item + "/" + mCanUpdateDao.getUpdateFileName()).replace("//", "/");
						updateFile = new File(unstr);
						if (updateFile != null && updateFile.exists()) {
							mCanUpdatePath = unstr;
							return updateFile.exists();
						}
					}
				}

			}
			return updateFile.exists();
		}
		return false;
	}

	/**
	 * 在指定的路径查找可用的升级文件， 升级文件都有指定的命名
	 * 
	 * @param updateType
	 *            升级类型：3 读取已查找到的升级文件，4 读取updatefilePath指定的文件
	 * @param updatefilePath
	 *            升级类型为4时读取的升级文件路径
	 */
	public void requestEnterCanUpdateMode(byte updateType, String updatefilePath) {
		// Only updateType 3 and 4 read a file; other values leave mData from any earlier call.
		if (checkUpdateFileOk()||new File(updatefilePath).exists()) {
			if (updateType == 3) {
				readData(mCanUpdatePath);
			} else if(updateType == 4) {
				readData(updatefilePath);
			}
			calFrameCount();
			if (mCanUpdateDao != null) {
				// Resets the retry counter and queues the retry loop, then sends the first start
				// request directly.
				whileCount = 0;				
				mHandler.sendEmptyMessage(MSG_CMD_RESEND_START);
				mCanUpdateDao.requestCanUpdateStart(mUart, mFrameCount, mData);
			}
		}
	}

	final int MSG_CMD_RESEND_START = 0;
	final int MSG_CMD_RESEND_START_BREAK = 1;
	final int MSG_CMD_SEND_FIRST_DATA = 2;
	int whileCount = 0;
	/**
	 * Messages run on the thread whose Looper was current when the manager was built.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Counting the direct send, the start request goes out up to six times over about 2.5
			// s before the listener is told the update cannot continue.
			case MSG_CMD_RESEND_START:
				whileCount++;
				if (whileCount<6) {
					mCanUpdateDao.requestCanUpdateStart(mUart, mFrameCount, mData);
					mHandler.sendEmptyMessageDelayed(MSG_CMD_RESEND_START, 500);
				}else{
					if (mCanUpdateDataChangeListener != null) {
						mCanUpdateDataChangeListener.notifyUpdateState(ICanUpdateDataChangeListener.STATUS_UPDATE_CAN_NOT_CONTINUE);
					}
				}
					break;
			// Stops the retry loop without notifying the listener.
			case MSG_CMD_RESEND_START_BREAK:
				mHandler.removeMessages(MSG_CMD_RESEND_START);
				break;

			case MSG_CMD_SEND_FIRST_DATA:
				sendFrameData(0);
				break;
			default:
				break;
			}
		};
	};

	/**
	 * Rounds up: 130 bytes at 64 per frame gives 2 full frames plus 1 partial, so 3; null mData
	 * leaves the old count.
	 */
	private void calFrameCount() {
		if (null != mData) {
			mFrameCount = mData.length / mFrameSize;
			if (mData.length % mFrameSize != 0) {
				mFrameCount++;
			}
		}
	}

	/**
	 * Reads while available() reports bytes; on any exception the error is printed and mData keeps
	 * its previous value.
	 */
	private void readData(String sourcePath) {
		try {
			ByteArrayOutputStream bOut = new ByteArrayOutputStream();
			FileInputStream fIn = new FileInputStream(sourcePath);
			int size = 0;
			byte[] temp = new byte[1024 * 4];
			while (fIn.available() > 0) {
				size = fIn.read(temp);
				bOut.write(temp, 0, size);
			}
			fIn.close();
			mData = bOut.toByteArray();
			bOut.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * States 0 to 4 arrive through notifyUpdateState; this class also raises 4 itself when the
	 * start retries run out.
	 */
	public interface ICanUpdateDataChangeListener {
		public static final int CHANGE_CAN_UPDATE_STATUS = 300;
		public static final int CHANGE_CAN_UPDATE_PROGRESS = 301;
		public static final byte STATUS_NORMAL = 0;
		public static final byte STATUS_ENTER_UPDATE = 1;
		public static final byte STATUS_UPDATE_SUCCESS = 2;
		public static final byte STATUS_UPDATE_FAILD = 3; // 升级失败
		public static final byte STATUS_UPDATE_CAN_NOT_CONTINUE = 4;//升级失败，设备无响应
		void notifyUpdateState(byte state);

		void notifyUpdateProgress(int current, int total);
	}
}
