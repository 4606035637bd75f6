/*
 * A serializable holder for five days of forecast beans plus two integer settings, urlFlag and
 * delay. The day objects are kept in a private inner object, and the outer accessors read and
 * write its fields directly.
 */
package com.fentavan.service.weatherService;

import com.fentavan.service.weatherService.bean.Day1;
import com.fentavan.service.weatherService.bean.Day2;
import com.fentavan.service.weatherService.bean.Day3;
import com.fentavan.service.weatherService.bean.Day4;
import com.fentavan.service.weatherService.bean.Day5;

import java.io.Serializable;

public class WeatherInfo implements Serializable {
	/**
	 * A fixed serialVersionUID keeps objects written by one build readable by another while fields
	 * stay compatible; changing it breaks reading older data.
	 */
	private static final long serialVersionUID = -3551535043971810771L;
	/**
	 * A non-static inner class holds a hidden reference to its WeatherInfo. Serializing it
	 * therefore also needs Day1 to Day5 to be Serializable, or writing fails with
	 * NotSerializableException.
	 */
	class WeatherInfoInternal implements Serializable {
		private Day1 day1;
		private Day2 day2;
		private Day3 day3;
		private Day4 day4;
		private Day5 day5;

		public WeatherInfoInternal(Day1 day1, Day2 day2,
				Day3 day3, Day4 day4, Day5 day5) {
			super();
			this.day1 = day1;
			this.day2 = day2;
			this.day3 = day3;
			this.day4 = day4;
			this.day5 = day5;
		}

		public Day1 getDay1() {
			return day1;
		}
		public void setDay1(Day1 day1) {
			this.day1 = day1;
		}
		public Day2 getDay2() {
			return day2;
		}
		public void setDay2(Day2 day2) {
			this.day2 = day2;
		}
		public Day3 getDay3() {
			return day3;
		}
		public void setDay3(Day3 day3) {
			this.day3 = day3;
		}
		public Day4 getDay4() {
			return day4;
		}
		public void setDay4(Day4 day4) {
			this.day4 = day4;
		}
		public Day5 getDay5() {
			return day5;
		}
		public void setDay5(Day5 day5) {
			this.day5 = day5;
		}
	}
	/**
	 * Every constructor creates this object, so the accessors below never see it null.
	 */
	private WeatherInfoInternal data;
	private int urlFlag;
	/**
	 * Defaults to 0 unless the three-setting constructor or setDelay sets it.
	 */
	private int delay;



	public int getDelay() {
		return delay;
	}
	public void setDelay(int delay) {
		this.delay = delay;
	}

	/**
	 * urlFlag and delay stay at 0 with this constructor.
	 */
	public WeatherInfo(Day1 day1, Day2 day2, Day3 day3, Day4 day4, Day5 day5) {
		super();
		data = new WeatherInfoInternal(day1, day2, day3, day4, day5);
	}

	public WeatherInfo(Day1 day1, Day2 day2, Day3 day3, Day4 day4, Day5 day5,
			int urlFlag) {
		super();
		data = new WeatherInfoInternal(day1, day2, day3, day4, day5);
		this.urlFlag = urlFlag;
	}

	public WeatherInfo(Day1 day1, Day2 day2, Day3 day3, Day4 day4,
			Day5 day5, int urlFlag,int delay) {
		super();
		data = new WeatherInfoInternal(day1, day2, day3, day4, day5);
		this.urlFlag = urlFlag;
		this.delay = delay;
	}

	/**
	 * The outer class can read the inner class's private fields directly, so its getters are
	 * bypassed.
	 */
	public Day1 getDay1() {
		return data.day1;
	}

	public void setDay1(Day1 day1) {
		data.day1 = day1;
	}

	public Day2 getDay2() {
		return data.day2;
	}

	public void setDay2(Day2 day2) {
		data.day2 = day2;
	}

	public Day3 getDay3() {
		return data.day3;
	}

	public void setDay3(Day3 day3) {
		data.day3 = day3;
	}

	public Day4 getDay4() {
		return data.day4;
	}

	public void setDay4(Day4 day4) {
		data.day4 = day4;
	}

	public Day5 getDay5() {
		return data.day5;
	}

	public void setDay5(Day5 day5) {
		data.day5 = day5;
	}

	public void setUrlFlag(int urlFlag){
		this.urlFlag = urlFlag;
	}

	public int getUrlFlag(){
		return urlFlag;
	}

	@Override
	public String toString() {
		// delay is not included in the text.
		return "WeatherInfo [day1=" + data.day1 + ", day2=" + data.day2 + ", day3="
				+ data.day3 + ", day4=" + data.day4 + ", day5=" + data.day5 
				+ "],urlFlag = " +urlFlag;
	}
}
