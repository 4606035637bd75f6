/*
 * Same fields as Day2; used as the type for the "day5" entry.
 */
package com.fentavan.service.weatherService.bean;

/** 第5天的天气预报 */
public class Day5 extends Day2 {
	private static final long serialVersionUID = 1L;
}
