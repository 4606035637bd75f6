/*
 * Converts a Gregorian day into a lunar-calendar label and finds that day's lunar festival,
 * Gregorian festival and solar term. initArr must fill the two static festival maps first, or no
 * festival is ever found. getCalendarInFormation computes the label with ICU's ChineseCalendar and
 * overwrites three static strings that the static getters return. These strings are shared by
 * every instance and hold only the last day computed, so read them right after each call.
 */
package com.talterio.calendarwidget;

import android.icu.util.ChineseCalendar;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * 农历信息：农历日(初一显示月名)、农历节日、公历节日、二十四节气。
 * getCalendarInFormation 计算某天后，对应的节日/节气由 getLunarFestival、getSolarFestival、getLunarTerm 取得。
 */
public class Datedata {

	private static final String[] LUNAR_MONTH = {"正月", "二月", "三月", "四月", "五月", "六月",
			"七月", "八月", "九月", "十月", "冬月", "腊月"};
	private static final String[] DAY_PREFIX = {"初", "十", "廿", "三"};
	private static final String[] DAY_NUMBER = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
	/**
	 * Starts at 小寒 so that index month*2 and month*2+1 are the two terms of each Gregorian month,
	 * and it lines up with TERM_MINUTES.
	 */
	private static final String[] SOLAR_TERM = {"小寒", "大寒", "立春", "雨水", "惊蛰", "春分", "清明", "谷雨",
			"立夏", "小满", "芒种", "夏至", "小暑", "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降",
			"立冬", "小雪", "大雪", "冬至"};
	// 各节气距小寒的分钟数
	private static final int[] TERM_MINUTES = {0, 21208, 42467, 63836, 85337, 107014, 128867, 150921,
			173149, 195551, 218072, 240693, 263343, 285989, 308563, 331033, 353350, 375494, 397447,
			419210, 440795, 462224, 483532, 504758};

	/**
	 * Keys are month*100+day, so lunar month 8 day 15 is 815.
	 */
	private static Map<Integer, String> mLunarFestivalMap = new HashMap<Integer, String>();
	private static Map<Integer, String> mSolarFestivalMap = new HashMap<Integer, String>();

	private static String lunarFestival = "";
	private static String solarFestival = "";
	private static String lunarTerm = "";

	/**
	 * Both maps are static, so one call serves all instances; calling again only rewrites the same
	 * keys.
	 */
	public void initArr() {
		mLunarFestivalMap.put(101, "春节");
		mLunarFestivalMap.put(115, "元宵节");
		mLunarFestivalMap.put(202, "龙抬头");
		mLunarFestivalMap.put(505, "端午节");
		mLunarFestivalMap.put(707, "七夕");
		mLunarFestivalMap.put(715, "中元节");
		mLunarFestivalMap.put(815, "中秋节");
		mLunarFestivalMap.put(909, "重阳节");
		mLunarFestivalMap.put(1208, "腊八节");
		mLunarFestivalMap.put(1223, "小年");

		mSolarFestivalMap.put(101, "元旦");
		mSolarFestivalMap.put(214, "情人节");
		mSolarFestivalMap.put(308, "妇女节");
		mSolarFestivalMap.put(312, "植树节");
		mSolarFestivalMap.put(401, "愚人节");
		mSolarFestivalMap.put(501, "劳动节");
		mSolarFestivalMap.put(504, "青年节");
		mSolarFestivalMap.put(601, "儿童节");
		mSolarFestivalMap.put(701, "建党节");
		mSolarFestivalMap.put(801, "建军节");
		mSolarFestivalMap.put(910, "教师节");
		mSolarFestivalMap.put(1001, "国庆节");
		mSolarFestivalMap.put(1224, "平安夜");
		mSolarFestivalMap.put(1225, "圣诞节");
	}

	/**
	 * 取得日历 c 所在年月第 day 天的农历日，同时记下当天的节日和节气
	 */
	public String getCalendarInFormation(int day, Calendar c) {
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		Calendar solar = Calendar.getInstance();
		solar.clear();
		// Calendar is lenient by default, so a day past the month's end rolls into the next month.
		solar.set(year, month, day, 12, 0, 0);

		// Uses the same default zone as the solar calendar above, so the instant maps to the same
		// local date.
		ChineseCalendar lunar = new ChineseCalendar(android.icu.util.TimeZone.getDefault());
		lunar.setTimeInMillis(solar.getTimeInMillis());
		// ICU months start at 0; a leap month has the same number as the month before it, hence
		// the separate IS_LEAP_MONTH flag.
		int lunarMonth = lunar.get(ChineseCalendar.MONTH) + 1;
		int lunarDay = lunar.get(ChineseCalendar.DAY_OF_MONTH);
		boolean leap = lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1;

		lunarFestival = "";
		// Days in a leap month get no lunar festival, so day 5 of a leap fifth month is not 端午节.
		if (!leap) {
			String festival = mLunarFestivalMap.get(lunarMonth * 100 + lunarDay);
			if (festival != null) {
				lunarFestival = festival;
			} else if (lunarMonth == 12) {
				// 除夕：腊月的最后一天
				lunar.add(ChineseCalendar.DAY_OF_MONTH, 1);
				// If tomorrow is the first day of non-leap 正月, today is the last day of 腊月,
				// whether that is day 29 or 30; lunarDay was already read, so the added day does
				// not change the return value.
				if (lunar.get(ChineseCalendar.MONTH) == 0 && lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 0) {
					lunarFestival = "除夕";
				}
			}
		}
		// October 1 has month 9, so its key is 1001.
		String festival = mSolarFestivalMap.get((month + 1) * 100 + day);
		solarFestival = festival == null ? "" : festival;

		lunarTerm = "";
		// For March (month 2) this checks terms 4 and 5, 惊蛰 and 春分.
		for (int term = month * 2; term <= month * 2 + 1; term++) {
			if (getTermDay(year, term) == day) {
				lunarTerm = SOLAR_TERM[term];
			}
		}

		if (lunarDay == 1) {
			// Lunar month 11 gives LUNAR_MONTH[10], 冬月, with 闰 in front when it is a leap month.
			return (leap ? "闰" : "") + LUNAR_MONTH[lunarMonth - 1];
		}
		return getDayText(lunarDay);
	}

	/**
	 * Handles days 1 to 30; 10, 20 and 30 return early because day % 10 - 1 would be -1. For
	 * example, 15 gives 十 plus 五, and 21 gives 廿 plus 一.
	 */
	private static String getDayText(int day) {
		if (day == 10) {
			return "初十";
		} else if (day == 20) {
			return "二十";
		} else if (day == 30) {
			return "三十";
		}
		return DAY_PREFIX[day / 10] + DAY_NUMBER[day % 10 - 1];
	}

	/** 第 term 个节气(0 为小寒)在该年所在公历月中的日子 */
	private static int getTermDay(int year, int term) {
		Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		utc.clear();
		utc.set(1900, Calendar.JANUARY, 6, 2, 5, 0);
		// 31556925974.7 ms is about 365.2422 days per year; 60000L keeps the product long, since
		// 504758 * 60000 is about 3.03e10, beyond int range.
		long millis = (long) (31556925974.7 * (year - 1900)) + TERM_MINUTES[term] * 60000L + utc.getTimeInMillis();
		utc.setTimeInMillis(millis);
		// The day is read in UTC, not in the local zone used by getCalendarInFormation.
		return utc.get(Calendar.DAY_OF_MONTH);
	}

	public static String getLunarFestival() {
		return lunarFestival;
	}

	public static String getSolarFestival() {
		return solarFestival;
	}

	public static String getLunarTerm() {
		return lunarTerm;
	}
}
