/*
 * Small string helpers: the first letter or digit of a string for grouping, a value read from a
 * properties file, and a duration string built with a shared static Formatter.
 */
package com.android.utils.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.FileInputStream;
import java.util.Formatter;
import java.util.Locale;
import java.util.Properties;
import java.util.regex.Pattern;

public class StringUtils {

	/**
	 * 获取字符串首字母<br>
	 * 非英文性字母和数字的文字，均返回“*”
	 */
	public final static String getFirstChar(String string) {
		String cname = "*";
		if (!TextUtils.isEmpty(string)) {
			// Takes one UTF-16 unit: "apple" gives "a", while "中文" or "_x" gives "*", as do null
			// and "".
			cname = string.substring(0, 1);
			if (!Pattern.matches("^[A-Za-z0-9]", cname)) {
				cname = "*";
			}
		}
		return cname;
	}
	/**
	 * 从配置文件获取信息
	 */
	public static final String getValueFromConfigFile(String srcPath,
			String key) {
		// Stays null when either argument is null, the file cannot be read or the key is absent.
		String value = null;

		if (srcPath != null && key != null) {
			Properties properties = new Properties();

			FileInputStream stream = null;
			try {
				stream = new FileInputStream(srcPath);
				properties.load(stream);
				value = properties.getProperty(key);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return value;
	}

	/**
	 * 当前视角格式化字符(时间:m:ss 或者 h:mm:ss)
	 */
	public static final String makeTimeString(Context context, long secs) {
		// Picks the pattern by total seconds. Example: 125 is under 3600, so %2$d:%5$02d uses
		// args[1]=2 and args[4]=5, giving "2:05"; 3725 uses args[0]=1, args[2]=62%60=2 and
		// args[4]=5, giving "1:02:05".
		String durationformat = secs < 3600 ? "%2$d:%5$02d"
				: "%1$d:%3$02d:%5$02d";
		// Clears the shared builder so each call's text starts empty; toString then returns a
		// separate String.
		sFormatBuilder.setLength(0);
		final Object[] timeArgs = sTimeArgs;
		timeArgs[0] = secs / 3600;
		// 总分钟数
		timeArgs[1] = secs / 60;
		// 分钟
		timeArgs[2] = (secs / 60) % 60;
		timeArgs[3] = secs;
		// 秒
		timeArgs[4] = secs % 60;

		return sFormatter.format(durationformat, timeArgs).toString();
	}
	/**
	 * Shared by every call to makeTimeString; static initialisation runs before any call, so their
	 * place below the method does not matter.
	 */
	private static StringBuilder sFormatBuilder = new StringBuilder();
	private static Formatter sFormatter = new Formatter(sFormatBuilder,
			Locale.getDefault());
	private static final Object[] sTimeArgs = new Object[5];
}
