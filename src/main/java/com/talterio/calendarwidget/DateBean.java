/*
 * Holds one cell of the month grid: its day number, its type, lunar date text, lunar and solar
 * festivals, solar term and a today flag. CalendarData.getDayByMonth creates and fills one per
 * cell, and CalendarWidget.updatePlayList reads them to build row strings.
 */
package com.talterio.calendarwidget;

public class DateBean {

	private static final String TAG = "DateBean";

	/**
	 * 枚举类型，标注日期的类型
	 */
	public static enum DateType {
		/**
		 * WEEKEND is assigned only to Saturdays and Sundays of the month shown. The widget matches
		 * these constants by name.
		 */
		DAY_YEAR, LAST_MONTH, CURRENT_MONTH, NEXT_MONTH, WEEKEND;
	}

	/**
	 * 显示的日期
	 */
	private int dateValue;
	/**
	 * 日期的类型
	 */
	private DateType dateType;

	/**
	 * 日期所在的周
	 */
	private int weekend;
	/**
	 * 农历日历信息
	 */
	private String oldOf;
	/**
	 * 农历的节日
	 */
	private String oldHoliday;
	/**
	 * 新历的节日
	 */
	private String newHoliday;

	/**
	 * 农历的节气
	 */
	private String solarTerms;

	/**
	 * 当前日期
	 */
	private boolean currentday;

	public DateType getDateType() {
		return dateType;
	}

	public void setDateType(DateType dateType) {
		this.dateType = dateType;
	}

	public int getDateValue() {
		return dateValue;
	}

	public void setDateValue(int dateValue) {
		this.dateValue = dateValue;
	}

	public String getoldOf() {
		return oldOf;
	}

	public void setOldOf(String oldOf) {
		this.oldOf = oldOf;
	}

	public String getoldHoliday() {
		return oldHoliday;
	}

	public void setoldHoliday(String oldHoliday) {
		this.oldHoliday = oldHoliday;
	}

	public String getnewHoliday() {
		return newHoliday;
	}

	public void setnewHoliday(String newHoliday) {
		this.newHoliday = newHoliday;
	}

	public String getsolarTerms() {
		return solarTerms;
	}

	public void setsolarTerms(String solarTerms) {
		this.solarTerms = solarTerms;
	}

	public int getweekend() {
		return weekend;
	}

	public void setweekend(int weekend) {
		this.weekend = weekend;
	}

	public Boolean getcurrentday() {
		return currentday;
	}

	/**
	 * The boolean field is unboxed here, so passing null throws NullPointerException.
	 */
	public void setcurrentday(Boolean currentDay) {
		this.currentday = currentDay;
	}

}
