/*
 * Reads unsigned integers from byte ranges and converts strings to and from backslash-u escapes.
 */
package com.android.utils.decode;

/**
 * 编解码工具
 */
public class JavaDecode {

	/**
	 * 将字节数组中的一段转为无符号整数
	 * @param b 数组
	 * @param offset 开始位置
	 * @param len 字节数
	 * @param littleEndian true:低字节在前, false:高字节在前
	 */
	public static long byteArrToInt(byte[] b, int offset, int len, boolean littleEndian) {
		long value = 0;
		for (int i = 0; i < len; i++) {
			// Little-endian walks the range backwards so the last byte ends up most significant:
			// bytes 12 34 give 0x3412, and big-endian gives 0x1234.
			int index = littleEndian ? offset + len - 1 - i : offset + i;
			value = (value << 8) | (b[index] & 0xFF);
		}
		return value;
	}

	/** 将非ASCII字符转为\\uXXXX形式 */
	public static String encodingUTF(String str) {
		StringBuilder sb = new StringBuilder();
		for (char c : str.toCharArray()) {
			// Backslashes are escaped too, so every backslash in the output starts an escape and
			// decodingUTF gets the string back exactly; é becomes backslash-u00e9.
			if (c < 0x80 && c != '\\') {
				sb.append(c);
			} else {
				sb.append(String.format("\\u%04x", (int) c));
			}
		}
		return sb.toString();
	}

	/** encodingUTF的逆操作 */
	public static String decodingUTF(String str) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			// An escape needs four characters after the u; a shorter tail is copied unchanged.
			if (c == '\\' && i + 5 < str.length() && str.charAt(i + 1) == 'u') {
				sb.append((char) Integer.parseInt(str.substring(i + 2, i + 6), 16));
				i += 5;
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
