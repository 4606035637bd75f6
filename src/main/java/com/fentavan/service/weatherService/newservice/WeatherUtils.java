/*
 * Formats weather data for display: maps a numeric code to an icon name and splits a temperature
 * range.
 */
package com.fentavan.service.weatherService.newservice;

/**
 * 天气界面用的小工具: 图标名, 温度范围 "低温~高温" 的两端
 */
public class WeatherUtils {

	/** 天气代码 (AbsWeatherParser.getWeatherIdByWeatherName) 对应的图标名 weather_代码, 未知为 unknown */
	public static String getWeatherIconName(String imgTitle) {
		try {
			// " 7 " gives weather_7; zero, negatives, null or non-numbers give unknown.
			int id = Integer.parseInt(imgTitle.trim());
			return id > 0 ? "weather_" + id : "unknown";
		} catch (Exception e) {
			return "unknown";
		}
	}

	public static String getMinTemp(String range) {
		return tempAt(range, 0);
	}

	public static String getMaxTemp(String range) {
		return tempAt(range, 1);
	}

	private static String tempAt(String range, int index) {
		if (range == null || !range.contains("~")) {
			return null;
		}
		// "12℃~20℃" gives 12℃ and 20℃; "12℃~" gives a null maximum, because split drops trailing
		// empty parts.
		String[] temps = range.split("~");
		return temps.length > index ? temps[index].trim() : null;
	}
}
