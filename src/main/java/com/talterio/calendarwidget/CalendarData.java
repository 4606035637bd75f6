/*
 * Builds the 42 day cells of a month grid and stores a formatted date string for the month shown.
 * Each cell carries lunar text, festivals and solar terms. One shared instance is returned by
 * getCalendarData. getDayByMonth fills the list and also sets the string that getSystemDate
 * returns, so getSystemDate gives null until getDayByMonth has run.
 */
package com.talterio.calendarwidget;

import android.text.format.DateFormat;

import com.talterio.GlobalManage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class CalendarData {

	private static final String TAG = "CalendarData";

	/**
	 * Total number of cells getDayByMonth returns. The leading days number 1 to 7 and a month has
	 * at most 31 days, so at least 4 next-month days are always added.
	 */
	public static int zong = 42;

	private static CalendarData calendarData = new CalendarData();

	private static Datedata mdDatedata = new Datedata();

	private static DateBean dateBean;

	private String dateSystem = null;

	private CalendarData() {}

	static {
		mdDatedata.initArr();
		dateBean = new DateBean();
	}

	public static CalendarData getCalendarData() {
		return calendarData;
	}

	/**
	 * 根据当前日期获取对应月份的日期，默认是本月。当monthOffset为-1时，表示前一个月，为1时，表示后一个月
	 */
	public List<DateBean> getDayByMonth(int monthOffset) {
		List<DateBean> list = new ArrayList<DateBean>();
		Calendar currentCalendar = Calendar.getInstance();
		Calendar calendarSelected = Calendar.getInstance();
		int nowYear = calendarSelected.get(Calendar.YEAR);// 获取当前年
		int nowMonth = calendarSelected.get(Calendar.MONTH);// 获取当前月
		int nowDay = calendarSelected.get(Calendar.DAY_OF_MONTH);// 获取当前日
		// The day is set to 1 before the month shift so that a late day of month cannot spill
		// over, for example the 31st moved into a 30-day month.
		currentCalendar.set(Calendar.DAY_OF_MONTH, 1);// 设置日期为自然月第一天，从1开始

		int currentTit_year = currentCalendar.get(Calendar.YEAR);// 获取当前年
		int currentTit_month = currentCalendar.get(Calendar.MONTH);// 获取当前月

		currentCalendar.set(Calendar.YEAR, currentTit_year);
		currentCalendar.set(Calendar.MONTH, currentTit_month + monthOffset);

		// With no offset the string shows today; otherwise it shows the first day of the shown
		// month.
		if (monthOffset == 0) {
			setSystemDate(calendarSelected);
		} else {
			setSystemDate(currentCalendar);
		}
		Calendar beforeCalendar = (Calendar) currentCalendar.clone();
		Calendar afterCalendar = (Calendar) currentCalendar.clone();
		beforeCalendar.add(Calendar.MONTH, -1);// 上个月
		afterCalendar.add(Calendar.MONTH, 1);// 下个月
		// 设置为上个月的最大日期
		int maxDate = beforeCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		beforeCalendar.set(Calendar.DAY_OF_MONTH, maxDate);
		// 获取在上个月中，星期为周几，用于确定要显示的上个月的具体天数
		int beforeMonthVisibleDays = beforeCalendar.get(Calendar.DAY_OF_WEEK);
		for (int i = 1; i <= beforeMonthVisibleDays; i++) {
			int date = maxDate - beforeMonthVisibleDays
					+ i;
			beforeCalendar.set(Calendar.DAY_OF_MONTH, date);
			dateBean = new DateBean();
			dateBean.setcurrentday(false);
			dateBean.setDateType(DateBean.DateType.LAST_MONTH);
			dateBean.setDateValue(date);
			// The Datedata getters below take no date, so they are read right after
			// getCalendarInFormation for this same day.
			dateBean.setOldOf(mdDatedata.getCalendarInFormation(date, beforeCalendar));
			dateBean.setoldHoliday(Datedata.getLunarFestival());
			dateBean.setnewHoliday(Datedata.getSolarFestival());
			dateBean.setsolarTerms(Datedata.getLunarTerm());
			list.add(dateBean);
		}
		// 设置当前月
		int currentMonth = currentCalendar
				.getActualMaximum(Calendar.DAY_OF_MONTH);
		for (int i = 1; i <= currentMonth; i++) {
			dateBean = new DateBean();
			currentCalendar.set(Calendar.DAY_OF_MONTH, i);
			int dayOfWeek = currentCalendar.get(Calendar.DAY_OF_WEEK);
			if (dayOfWeek == 1 || dayOfWeek == 7) {
				dateBean.setDateType(DateBean.DateType.WEEKEND);
			} else {
				dateBean.setDateType(DateBean.DateType.CURRENT_MONTH);
			}

			if (currentCalendar.get(Calendar.YEAR) == nowYear
					&& currentCalendar.get(Calendar.MONTH) == nowMonth
					&& nowDay == i) {
				dateBean.setcurrentday(true);
			} else {
				dateBean.setcurrentday(false);
			}

			dateBean.setDateValue(i);
			dateBean.setOldOf(mdDatedata.getCalendarInFormation(i, currentCalendar));
			dateBean.setoldHoliday(Datedata.getLunarFestival());
			dateBean.setnewHoliday(Datedata.getSolarFestival());
			dateBean.setsolarTerms(Datedata.getLunarTerm());
			list.add(dateBean);
		}

		int nextMonthVisibleDays = zong - (currentMonth + beforeMonthVisibleDays); // 下个月要显示的天数
		// 设置下个月
		for (int i = 1; i <= nextMonthVisibleDays; i++) {
			afterCalendar.set(Calendar.DAY_OF_MONTH, i);
			dateBean = new DateBean();
			dateBean.setcurrentday(false);
			dateBean.setDateType(DateBean.DateType.NEXT_MONTH);
			dateBean.setDateValue(i);
			dateBean.setOldOf(mdDatedata.getCalendarInFormation(i, afterCalendar));
			dateBean.setoldHoliday(Datedata.getLunarFestival());
			dateBean.setnewHoliday(Datedata.getSolarFestival());
			dateBean.setsolarTerms(Datedata.getLunarTerm());
			list.add(dateBean);
		}

		return list;
	}

	private void setSystemDate(Calendar month) {
		SimpleDateFormat sdf = new SimpleDateFormat("MMMM.dd,yyyy");
		Locale current = Locale.getDefault();
		// English uses the three-letter month, except that June and July use full names and Sep
		// becomes Sept.
		if(current.getLanguage().equals("en")){
			dateSystem = (String) DateFormat.format("MMM.dd,yyyy", month.getTime());
			String calendarJune = dateSystem.substring(0, 3);
			if (calendarJune.equals("Jun") || calendarJune.equals("Jul")) {
				dateSystem = sdf.format(month.getTime());
			} else if(dateSystem.substring(0, 3).equals("Sep")){
				StringBuffer buffer = new StringBuffer(dateSystem);
				buffer.insert(3, "t");
				dateSystem = buffer.toString();
			}
		} else{
			dateSystem = (String) DateFormat.format(GlobalManage.GetStringId("string", new String[]{"years"}), month.getTime());
		}
	}

	public String getSystemDate() {
		return dateSystem;
	}

}
