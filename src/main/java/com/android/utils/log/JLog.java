/*
 * Logger that tags output "nwdapp_" plus a name, sends it to an Android log buffer when printing
 * is enabled, and always hands it to FileLogUtils, which applies its own checks. Every print
 * overload turns its argument into a String and ends in print(String,int,int). The constructors
 * call FileLogUtils.getInstance so the file logger exists before the first message.
 */
package com.android.utils.log;

import android.os.SystemProperties;
import android.util.Log;

public class JLog {
	public final static int LOG_ID_MAIN = 0;
	public final static int LOG_ID_SYSTEM = 3;

	public static final int TYPE_DEBUG = 3;
	public static final int TYPE_WARN = 4;
	public static final int TYPE_INFO = 1;
	public static final int TYPE_ERROR = 5;
	public static final int TYPE_VERBOSE = 0;
	
	boolean isPrint;
	int mDefaultType = TYPE_DEBUG;
	private int mBufferId = LOG_ID_MAIN;
	private String iTag = "base";

	/**
	 * Leaves isPrint false and the tag "base" without the "nwdapp_" prefix, since no setter runs.
	 */
	public JLog() {
		FileLogUtils.getInstance();
	}
	public JLog(String iTag,boolean isPrint,int defaultType) {
		this(iTag, isPrint, defaultType, LOG_ID_MAIN);
		FileLogUtils.getInstance();
	}

	public JLog(String iTag, boolean isPrint, int defaultType, int bufferId) {
		setPrint(isPrint);
		setTag(iTag);
		setDefaultType(defaultType);
		setBufferId(bufferId);
		FileLogUtils.getInstance();
	}

	public void print() {
		String str = "";
		print(str);
	}

	public void print(int string) {
		String str = String.valueOf(string);
		print(str);
	}

	public void print(long string) {
		String str = String.valueOf(string);
		print(str);
	}

	public void print(Object string) {
		String str = string.toString();
		print(str);
	}

	public void print(String string) {
		print(string, mDefaultType);
	}

	public void print(String str, int type) {
		print(str, type, mBufferId);
	}

	/**
	 * Maps the listed TYPE_ values to Log priorities; any other value, TYPE_WARN included, is
	 * passed through unchanged as the priority.
	 */
	public void print(String str, int type,int bufferId) {
		if (isPrint) {
			// Map the own type values to android.util.Log priorities
			switch (type) {
			case TYPE_DEBUG:
				type = Log.DEBUG;
				break;
			case TYPE_INFO:
				type = Log.INFO;
				break;

			case TYPE_ERROR:
				type = Log.ERROR;
				break;
			case TYPE_VERBOSE:
				type = Log.VERBOSE;
				break;

			default:
				break;
			}
			Log.println_native(bufferId, type, iTag, str);
		}
		// Runs whether or not isPrint is set, so file logging does not depend on the console
		// switch.
		FileLogUtils.getInstance().print(str, iTag, bufferId);

	}

	public void print(boolean string) {
		String str = string ? "true" : "false";
		print(str);

	}

	public void print(byte[] iBuffer) {
		print(iBuffer, 0, iBuffer.length);
	}

	/**
	 * Each byte becomes two uppercase hex digits (0x0A gives "0A"); unlike string output, nothing
	 * is built or sent to the file log when isPrint is false.
	 */
	public void print(byte[] iBuffer, int offset, int length) {
		if (isPrint) {
			StringBuffer iHexString = new StringBuffer();
			for (int i = offset; i < length; i++) {
				String str = Integer.toHexString(iBuffer[i] & 0xFF);
				if (str.length() == 1) {
					str = "0" + str;
				}
				iHexString.append(str.toUpperCase());
			}
			print(iHexString.toString());
		}
	}

	public void setBufferId(int bufferId) {
		mBufferId = bufferId;
	}

	public void setDefaultType(int defaultType) {
		mDefaultType = defaultType;
	}

	public void setPrint(boolean isPrint) {
		// The system property overrides the argument: when it reads false, printing stays off;
		// when it is unset, it defaults to true.
		if (SystemProperties.getBoolean("persist.sys.nwd.app.log.enable", true)) {
			this.isPrint = isPrint;
		} else {
			this.isPrint = false;
		}
		
	}

	public void setTag(String iTag) {
		this.iTag = "nwdapp_"+iTag;
	}
}
