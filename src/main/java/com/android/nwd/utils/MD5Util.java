/*
 * Computes MD5 digests of a file, a byte array or a string, and formats each as a lowercase
 * hexadecimal string of exactly 32 characters. Each method turns the digest into a non-negative
 * BigInteger, prints it in base 16, and pads the front with zeros, because the number form drops
 * leading zero digits.
 */
package com.android.nwd.utils;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 工具类
 */
public class MD5Util {
	/**
	 * Chunk size for each file read; it changes only how many reads happen, not the resulting
	 * hash.
	 */
	private final static int BUFFER_SIZE = 8 * 1024;

	/**
	 * 获取文件MD5
	 * 
	 * @param file
	 * @return
	 */
	public static String getFileMD5(File file) {
		// A directory or a missing path returns an empty string, while a read or digest failure
		// returns null, so callers must handle both results.
		if (!file.isFile()) {
			return "";
		}
		MessageDigest digest = null;
		byte buffer[] = new byte[BUFFER_SIZE];
		int len;
		try {
			digest = MessageDigest.getInstance("MD5");
			FileInputStream in = new FileInputStream(file);
			while ((len = in.read(buffer, 0, BUFFER_SIZE)) != -1) {
				digest.update(buffer, 0, len);
			}
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		// Signum 1 keeps the value positive even when the first digest byte has its top bit set.
		// Example: a digest whose first byte is 0x0f prints as 31 digits, so one zero is
		// prepended.
		BigInteger bigInt = new BigInteger(1, digest.digest());
		String tmp = bigInt.toString(16);
		int cacheNum = 32 - tmp.length();
		StringBuffer sBuffer = new StringBuffer();
		if (cacheNum > 0) {
			for (int i = 0; i < cacheNum; i++) {
				sBuffer.append("0");
			}
		}
		return sBuffer.append(tmp).toString();
	}

	/**
	 * 功能描述：获取字节数组的MD5
	 * 
	 * @param btye
	 * @return
	 */
	public static String getStringMD5(byte[] btye) {
		MessageDigest md = null;
		try {
			// If the MD5 algorithm is unavailable, the method returns null instead of throwing.
			md = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		String md5 = null;
		if (null != md) {
			md.update(btye);
			BigInteger bigInt = new BigInteger(1, md.digest());
			String tmp = bigInt.toString(16);
			int cacheNum = 32 - tmp.length();
			StringBuffer sBuffer = new StringBuffer();
			if (cacheNum > 0) {
				for (int i = 0; i < cacheNum; i++) {
					sBuffer.append("0");
				}
			}
			md5 = sBuffer.append(tmp).toString();
		}

		return md5;
	}

	/**
	 * 功能描述：获取字符串的MD5
	 * 
	 * @param str
	 * @return
	 */
	public static String getStringMD5(String str) {
		MessageDigest md = null;
		try {
			md = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		String md5 = null;
		if (null != md) {
			// Uses the platform default charset, so a non-ASCII string can hash differently under
			// a different default encoding.
			md.update(str.getBytes());
			BigInteger bigInt = new BigInteger(1, md.digest());
			String tmp = bigInt.toString(16);
			int cacheNum = 32 - tmp.length();
			StringBuffer sBuffer = new StringBuffer();
			if (cacheNum > 0) {
				for (int i = 0; i < cacheNum; i++) {
					sBuffer.append("0");
				}
			}
			md5 = sBuffer.append(tmp).toString();
		}

		return md5;
	}
}
