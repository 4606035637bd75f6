/*
 * Same fields as Day2; used as the type for the "day4" entry.
 */
package com.fentavan.service.weatherService.bean;

/** 第4天的天气预报 */
public class Day4 extends Day2 {
	private static final long serialVersionUID = 1L;
}
