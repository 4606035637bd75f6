package com.fentavan.service.weatherService.utils;

/**
 * 天气刷新间隔, 单位秒
 */
public class FileUtils {

	/** 取到天气后的刷新间隔: 1小时 */
	public static long getWeatherTimeInterval() {
		return 60 * 60;
	}

	/** 取天气失败后的重试间隔: 1分钟 */
	public static long getWeatherTimeIntervalOnError() {
		return 60;
	}
}
