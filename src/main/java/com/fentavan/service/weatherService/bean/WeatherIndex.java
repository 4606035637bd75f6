package com.fentavan.service.weatherService.bean;

import java.io.Serializable;

/**
 * 生活指数 (按 感冒, 晨练, 过敏, 穿衣, 洗车, 紫外线 的顺序); 界面显示其等级
 */
public class WeatherIndex implements Serializable {
	private static final long serialVersionUID = 1L;

	private String strength;// 等级

	@Override
	public String toString() {
		return strength;
	}
}
