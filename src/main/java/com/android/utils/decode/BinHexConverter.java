/*
 * Passes hex formatting of a byte array unchanged to HttpsSign.parseByte2HexStr.
 */
package com.android.utils.decode;

import com.android.utils.security.HttpsSign;

/**
 * 字节与十六进制字符串转换
 */
public class BinHexConverter {

	/** 字节数组转为大写十六进制字符串, 如{0x1A, 0x02} -> "1A02" */
	public static String bytesToHexString(byte[] src) {
		return HttpsSign.parseByte2HexStr(src);
	}
}
