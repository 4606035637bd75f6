/*
 * Instance wrapper that passes strings straight to MD5Util.getStringMD5.
 */
package com.android.utils.security;

import com.android.nwd.utils.MD5Util;

/**  
 * @Description: MD5摘要(小写十六进制), 由MD5Util计算
 */
public class MD5 {
	public String getMD5ofStr(String str) {
		return MD5Util.getStringMD5(str);
	}
}
