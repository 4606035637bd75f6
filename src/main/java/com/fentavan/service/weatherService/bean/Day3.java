/*
 * Same fields as Day2; used as the type for the "day3" entry.
 */
package com.fentavan.service.weatherService.bean;

/** 第3天的天气预报 */
public class Day3 extends Day2 {
	private static final long serialVersionUID = 1L;
}
