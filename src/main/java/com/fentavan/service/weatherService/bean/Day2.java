/*
 * Serializable bean for one forecast day whose fields Gson fills from JSON keys with the same
 * names. img_title and img_id have setters because the parser replaces both, after loading, with a
 * code derived from the weather text.
 */
package com.fentavan.service.weatherService.bean;

import java.io.Serializable;

/**
 * 一天的天气预报 (第二天; Day3..Day5 同样, Day1 另加实况): 字段名即天气服务器JSON的键
 */
public class Day2 implements Serializable {
	/**
	 * Fixed so that serialized instances stay readable while the class stays compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String chinesedate;// 农历日期
	private String temp;// 温度范围 如 12℃~20℃
	private String weather;// 天气状况
	private String weather1;// 天气状况(夜间)
	private String week;// 星期
	private String date;// 公历日期
	private String WD;// 风向
	private String WS;// 风力
	/**
	 * After parsing, img_id holds this same number as a string.
	 */
	private int img_title;// 天气图标代码
	private String img_id;// 天气图标代码

	public String getChinesedate() {
		return chinesedate;
	}

	public String getTemp() {
		return temp;
	}

	public String getWeather() {
		return weather;
	}

	public String getWeather1() {
		return weather1;
	}

	public String getWeek() {
		return week;
	}

	public String getDate() {
		return date;
	}

	public String getWD() {
		return WD;
	}

	public String getWS() {
		return WS;
	}

	public int getImg_title() {
		return img_title;
	}

	public void setImg_title(int img_title) {
		this.img_title = img_title;
	}

	public String getImg_id() {
		return img_id;
	}

	public void setImg_id(String img_id) {
		this.img_id = img_id;
	}
}
