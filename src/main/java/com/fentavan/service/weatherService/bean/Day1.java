package com.fentavan.service.weatherService.bean;

import java.util.List;

/**
 * 当天天气: 预报加实况 (湿度, PM2.5, 实时温度, 发布时间, 生活指数, 日出日落)
 */
public class Day1 extends Day2 {
	private static final long serialVersionUID = 1L;

	private String SD;// 湿度
	private String pm25;
	private String realtemp;// 实时温度
	private String pub_time;// 发布时间
	private List<WeatherIndex> index;// 生活指数: 感冒, 晨练, 过敏, 穿衣, 洗车, 紫外线
	private String sunriseTime;
	private String sunsetTime;

	public String getSD() {
		return SD;
	}

	public String getPm25() {
		return pm25;
	}

	public String getRealtemp() {
		return realtemp;
	}

	public String getPub_time() {
		return pub_time;
	}

	public List<WeatherIndex> getIndex() {
		return index;
	}

	public String getSunriseTime() {
		return sunriseTime;
	}

	public String getSunsetTime() {
		return sunsetTime;
	}
}
