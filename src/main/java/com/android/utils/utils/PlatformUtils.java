/*
 * Resolves the head unit's chip platform, sub-platform and navigation-board type, and caches them
 * in static fields that every public getter reads through ensureLoadProperties. The system
 * property ro.product.nwd.platform is matched first against prefix rules in platform.xml under the
 * config path; when that file is absent, it is matched against built-in prefix rules instead. If
 * the platform is still unset after that, key_product_type from UartConfig.ini supplies it. A
 * field stays -1 when no source gives it a value.
 */
package com.android.utils.utils;

import android.os.SystemProperties;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class PlatformUtils {

	/**
	 * 车机大平台ID 记录车机使用的芯片平台
	 */
	public static final int PLATFORM_T2_CARKIT = 0;
	public static final int PLATFORM_T2_REAR_MIRROR = 1;
	public static final int PLATFORM_QUALCOMM_CARKIT = 2;
	public static final int PLATFORM_AW_CARKIT = 3;
	public static final int PLATFORM_QUALCOMM_8937_CARKIT = 4;
	public static final int PLATFORM_N3_CARKIT = 5;
	public static final int PLATFORM_T7_CARKIT = 6;
	public static final int PLATFORM_SPREADTRUM_CARKIT = 7;
	public static final int PLATFORM_MTK_CARKIT = 8;
	public static final int PLATFORM_SPREADTRUM_8541_CARKIT = 9;
	public static final int PLATFORM_T5_CARKIT = 10;
	public static final int PLATFORM_MTK_6762_CARKIT = 11;
	public static final int PLATFORM_SPREADTRUM_8141_CARKIT = 12;
	public static final int PLATFORM_SPREADTRUM_8581_CARKIT = 13;
	public static final int PLATFORM_MTK_6582_CARKIT = 14;
	public static final int PLATFORM_A133_CARKIT = 15;

	/**
	 * Shares the value 8 with PLATFORM_MTK_CARKIT, so a platform id of 8 equals both constants.
	 */
	public static final int PLATFORM_SPREADTRUM_9853_CARKIT = 8;

	/**
	 * -1 means not yet resolved; ensureLoadProperties runs its lookup again while this or
	 * mSubPlatform is negative.
	 */
	private static int mPlatform = -1;
	private static int mSubPlatform = -1;
	/**
	 * Set only by the built-in fallback, to PRODUCT_TYPE_N3_NAVI_BOARD for an N22 prefix;
	 * platform.xml never sets it.
	 */
	private static int mNaviBoardType = -1;

	public static final int PRODUCT_TYPE_N3_NAVI_BOARD = 100;


	/**
	 * Does nothing once both mPlatform and mSubPlatform are non-negative; otherwise it runs every
	 * source again on each call.
	 */
	private static final void ensureLoadProperties() {
		if (mPlatform < 0 || mSubPlatform < 0) {
			String platform = SystemProperties.get("ro.product.nwd.platform");
			if (!TextUtils.isEmpty(platform)) {

				// loadPlatformConfig returns false only when platform.xml does not exist, so a
				// file that throws while parsing still skips the built-in rules below.
				if (loadPlatformConfig(platform)) {
					// XML文件解析成功无需进行其他操作
				} else {
					// platform.xml解析失败时会进行正常处理。

					if (platform.equalsIgnoreCase("T3")
							|| platform.startsWith("K2")) {
						mPlatform = PLATFORM_AW_CARKIT;
					} else if (platform.equalsIgnoreCase("K007")
							|| platform.startsWith("K3")) {
						mPlatform = PlatformUtils.PLATFORM_QUALCOMM_CARKIT;
					} else if (platform.startsWith("K4")) {
						mPlatform = PlatformUtils.PLATFORM_SPREADTRUM_CARKIT;
					}
					if (platform.equalsIgnoreCase("T3")
							|| platform.startsWith("K20")
							|| platform.startsWith("K21")) {
						// 3 is the same value as PLATFORM_AW_CARKIT.
						mSubPlatform = 3;
					} else if (platform.equalsIgnoreCase("K007")
							|| platform.startsWith("K30")) {
						mSubPlatform = PlatformUtils.PLATFORM_QUALCOMM_CARKIT;
					} else if (platform.startsWith("K31")
							|| platform.startsWith("K32")) {
						mSubPlatform = PlatformUtils.PLATFORM_QUALCOMM_8937_CARKIT;
					} else if (platform.startsWith("K22")) {
						mSubPlatform = PlatformUtils.PLATFORM_N3_CARKIT;
					} else if (platform.startsWith("K23")) {
						mSubPlatform = PlatformUtils.PLATFORM_T7_CARKIT;
					} else if (platform.startsWith("N22")){
						// This branch leaves mSubPlatform at -1, so each later getter call runs
						// the whole lookup again.
						mNaviBoardType = PRODUCT_TYPE_N3_NAVI_BOARD;
					} else {
						// Any other prefix, K4 included, gets sub-platform 0.
						mSubPlatform = 0;
					}
				}
			}

			// 从UartConfig.ini读取产品类型
			if (mPlatform < 0) {
				// Last source, used only when neither rule set gave a platform: key_product_type
				// from UartConfig.ini, parsed as a decimal int. A missing file or a non-numeric
				// value is printed and leaves mPlatform at -1.
				Properties properties = new Properties();
				FileInputStream stream = null;
				try {
					stream = new FileInputStream(NwdConfigUtils.getConfigPath()
							+ "/app/UartConfig.ini");
					properties.load(stream);
					if (properties.containsKey("key_product_type")) {
						mPlatform = Integer.parseInt(properties
								.getProperty("key_product_type"));
					}
				} catch (Exception e) {
				    e.printStackTrace();
				} finally {
				    // Closed in finally so the stream is released whether load or parseInt failed.
				    if (stream != null) {
                        try {
                            stream.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
				    }
				}
			}
		}
	}

	public static int getNaviBoardType() {
		ensureLoadProperties();
		return mNaviBoardType;
	}

	public static final int getPlatform() {
		ensureLoadProperties();
		return mPlatform;
	}

	public static final int getSubPlatform() {
		ensureLoadProperties();
		return mSubPlatform;
	}

	/**
	 * True when platform starts with any entry. Entries are compared as they are, so in "K30, K31"
	 * the second entry " K31", with its leading space, never matches "K315". An empty array gives
	 * false.
	 */
	private static final boolean isCompareValue(String platform,
			String[] comparesParse) {
		boolean ring = false;
		for (String comp : comparesParse) {
			if (platform.startsWith(comp)) {
				ring = true;
				break;
			}
		}
		return ring;
	}
	
	/**
	 * True only after the N22 case, which sets the type to 100; the default -1 gives false.
	 */
	public static boolean isNaviBoard() {
		ensureLoadProperties();
	    return mNaviBoardType >= PRODUCT_TYPE_N3_NAVI_BOARD;
	}

	/**
	 * Walks every start tag of platform.xml. A Platform or SubPlatform tag whose comma-separated
	 * compare attribute has an entry that prefixes platform sets the matching field from its
	 * platform attribute, so a later matching tag overwrites an earlier one. Returns true whenever
	 * the file exists, even if parsing throws partway; fields set before the exception keep their
	 * values.
	 */
	private static final boolean loadPlatformConfig(String platform) {
		boolean ring = true;
		File file = new File(NwdConfigUtils.getConfigPath()
				+ "/app/platform.xml");
		if (file.exists()) {
			try {
				XmlPullParserFactory factory = XmlPullParserFactory
						.newInstance();
				XmlPullParser xmlPullParser = factory.newPullParser();
				FileInputStream inputStream = new FileInputStream(file);
				xmlPullParser.setInput(inputStream, "utf-8");
				int eventType = xmlPullParser.getEventType();
				while (eventType != XmlPullParser.END_DOCUMENT) {
					switch (eventType) {
					case XmlPullParser.START_DOCUMENT:
						break;
					case XmlPullParser.START_TAG: {
						String name = xmlPullParser.getName();
						if ("Platform".equals(name)) {
							String compares = xmlPullParser.getAttributeValue(
									null, "compare");
							// A tag without a compare attribute gives null here, so split throws
							// and the catch below ends parsing.
							String[] comparesParse = compares.split(",");
							if (isCompareValue(platform, comparesParse)) {
								String platfor = xmlPullParser
										.getAttributeValue(null, "platform");
								mPlatform = Integer.parseInt(platfor);
							}
						} else if ("SubPlatform".equals(name)) {
							String compares = xmlPullParser.getAttributeValue(
									null, "compare");
							String[] comparesParse = compares.split(",");
							if (isCompareValue(platform, comparesParse)) {
								String subplatfor = xmlPullParser
										.getAttributeValue(null, "platform");
								mSubPlatform = Integer.parseInt(subplatfor);
							}
						}
						break;
					}
					case XmlPullParser.END_TAG: {

						break;
					}
					}
					eventType = xmlPullParser.next();
				}
				inputStream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			ring = false;
		}
		return ring;
	}

}
