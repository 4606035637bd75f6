/*
 * Collects up to five days of parsed forecast data and republishes it as an Intent, while leaving
 * the network request and the parsing to subclasses. A subclass implements request() and
 * getWeather(), then calls notifyWeather() with its Day1 to Day5 beans. That method writes a few
 * day-one values through SettingTableKey, packs every field into one map inside a Bundle, hands
 * the Intent to the optional callback and then broadcasts it. The Context passed to the
 * constructor is shared by all of these steps until release() clears it. The static
 * getWeatherIdByWeatherName() turns a condition text into an icon number.
 */
package com.fentavan.service.weatherService.newservice;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.fentavan.kernel.source.SettingTableKey;
import com.fentavan.service.weatherService.bean.Day1;
import com.fentavan.service.weatherService.bean.Day2;
import com.fentavan.service.weatherService.bean.Day3;
import com.fentavan.service.weatherService.bean.Day4;
import com.fentavan.service.weatherService.bean.Day5;
import com.fentavan.service.weatherService.bean.WeatherIndex;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base class for weather sources; subclasses must implement request() and getWeather(), and call
 * notifyWeather() when they have data.
 */
public abstract class AbsWeatherParser {
	/**
	 * Used for the ContentResolver and for sendBroadcast in notifyWeather; it stays set until
	 * release() sets it to null.
	 */
	private Context mContext;
	private final String TAG = "AbsWeatherParser";
	private static final String HAS_WEATHER_DATA = "has_weather_data";
	
    /** 通知界面更新的延迟时间 ms为单位 */
    public static final long UPDATE_DELAY = 60 * 1000;
	
	/**
	 * Optional listener; when it is null, notifyWeather only broadcasts.
	 */
	private INewWeatherCallback mWeatherCallback;

	public AbsWeatherParser(Context context) {
		mContext = context;
	}
	
	public Context getContext () {
		return mContext;
	}
	
	/**
	 * Replaces any earlier listener; passing null turns the callback off.
	 */
	public void setWeatherCallback (INewWeatherCallback callback) {
		mWeatherCallback = callback;
	}
	
	/**
	 * Receives the same Intent that notifyWeather later broadcasts, before the broadcast is sent.
	 */
	public interface INewWeatherCallback {
		public void notifyWeather (Intent intent);
	}
	
	/**
	 * 通知界面更新数据
	 */
	protected void notifyWeather(Day1 day1, Day2 day2, Day3 day3, Day4 day4,
			Day5 day5, String pmCity) {

		// Defaults used when day1 is null, so every map entry still gets an empty string, or 0 for
		// the image title, rather than null.
		String day1Sd = "";
		String day1Wd = "";
		String day1Ws = "";
		String day1ChineseDate = "";
		String pm25 = "";
		String tmp = "";
		String weather = "";
		String week = "";
		String date = "";
		String pubDate = "";
		int img_title = 0;
		String img_id = "";
		String weather1 = "";
		String realtemp = "";
		// The city comes from the argument, not from day1, so it is written out even when day1 is
		// null.
		String city = pmCity;
		List<WeatherIndex> indexs = null;
		String sunsetTime = "";
		String sunriseTime = "";

		if (day1 != null) {
			day1Sd = day1.getSD();
			day1Wd = day1.getWD();//WD风向 WS风力
			day1Ws = day1.getWS();
			day1ChineseDate = day1.getChinesedate();//农历年,月,日
			pm25 = day1.getPm25();//pm25
			tmp = day1.getTemp();//气温
			weather = day1.getWeather();//天气状况
			week = day1.getWeek();//星期,本地语言
			date = day1.getDate();//公历1977-07-04
			pubDate = day1.getPub_time();//发布的时间,具体到时分
			img_title = day1.getImg_title();//天气状况图片代码
			img_id = day1.getImg_id();//天气状况图片代码
			weather1 = day1.getWeather1();//天气状况
			realtemp = day1.getRealtemp();//实时温度
			indexs = day1.getIndex();//生活指数
			sunsetTime = day1.getSunsetTime();//日落时间
			sunriseTime = day1.getSunriseTime();//日出时间
			
		}
		// mContext is dereferenced here without a check, so this method must not run after
		// release().
		ContentResolver cr = mContext.getContentResolver();
		SettingTableKey.writeDataToTable(cr, "weather_city", city);
		SettingTableKey.writeDataToTable(cr, "weather_day1_weather", weather);
		SettingTableKey.writeDataToTable(cr, "weather_real_temp", realtemp);
		SettingTableKey.writeDataToTable(cr, "weather_day1_temp", tmp);
		// The int is turned into text for the table, for example 7 becomes "7".
		SettingTableKey.writeDataToTable(cr, "weather_day1_img_title", img_title+"");
		
		String day2ChineseDate = "";
		String day2tmp = "";
		String day2weather = "";
		String day2week = "";
		String day2date = "";
		int day2ImgTitle = 0;
		String day2ImgId = "";
		String day2weather1 = "";
		String day2wd = "";
		String day2ws = "";
		// These three lists are sent as extras exactly as they are built here, with nothing added
		// to them in this method.
		ArrayList<String> indexNames = new ArrayList<String>();
		ArrayList<String> indexDetails = new ArrayList<String>();
		ArrayList<String> indexStrength = new ArrayList<String>();

		// Days 2 to 5 follow the same pattern: each missing day leaves its ten fields at "" or 0.
		if (day2 != null) {
			day2ChineseDate = day2.getChinesedate();
			day2tmp = day2.getTemp();
			day2weather = day2.getWeather();
			day2week = day2.getWeek();
			day2date = day2.getDate();
			day2ImgTitle = day2.getImg_title();
			day2ImgId = day2.getImg_id();
			day2weather1 = day2.getWeather1();
			day2wd = day2.getWD();
			day2ws = day2.getWS();
		}
		
		String day3ChineseDate = "";
		String day3tmp = "";
		String day3weather = "";
		String day3week = "";
		String day3date = "";
		int day3ImgTitle = 0;
		String day3ImgId = "";
		String day3weather1 = "";
		String day3wd = "";
		String day3ws = "";
		
		if (day3 != null) {
			day3ChineseDate = day3.getChinesedate();
			day3tmp = day3.getTemp();
			day3weather = day3.getWeather();
			day3week = day3.getWeek();
			day3date = day3.getDate();
			day3ImgTitle = day3.getImg_title();
			day3ImgId = day3.getImg_id();
			day3weather1 = day3.getWeather1();
			day3wd = day3.getWD();
			day3ws = day3.getWS();
		}
		
		String day4ChineseDate = "";
		String day4tmp = "";
		String day4weather = "";
		String day4week = "";
		String day4date = "";
		int day4ImgTitle = 0;
		String day4ImgId = "";
		String day4weather1 = "";
		String day4wd = "";
		String day4ws = "";
		
		if (day4 != null) {
			day4ChineseDate = day4.getChinesedate();
			day4tmp = day4.getTemp();
			day4weather = day4.getWeather();
			day4week = day4.getWeek();
			day4date = day4.getDate();
			day4ImgTitle = day4.getImg_title();
			day4ImgId = day4.getImg_id();
			day4weather1 = day4.getWeather1();
			day4wd = day4.getWD();
			day4ws = day4.getWS();
		}
		
		String day5ChineseDate = "";
		String day5tmp = "";
		String day5weather = "";
		String day5week = "";
		String day5date = "";
		int day5ImgTitle = 0;
		String day5ImgId = "";
		String day5weather1 = "";
		String day5wd = "";
		String day5ws = "";
		
		if (day5 != null) {
			day5ChineseDate = day5.getChinesedate();
			day5tmp = day5.getTemp();
			day5weather = day5.getWeather();
			day5week = day5.getWeek();
			day5date = day5.getDate();
			day5ImgTitle = day5.getImg_title();
			day5ImgId = day5.getImg_id();
			day5weather1 = day5.getWeather1();
			day5wd = day5.getWD();
			day5ws = day5.getWS();
		}					
		
		// Everything goes into one HashMap, which is stored in a Bundle under "weatherInfo"; the
		// receiver reads it back by that key and then reads the String or Integer values by the
		// keys below.
		Intent intent = new Intent("com.fentavan.weather.info.ACTION");
		Bundle bundle = new Bundle();
		Map<String, Object> map = new HashMap<String, Object>();

		// day1
		map.put("real_temp", realtemp);
		map.put("pm25", pm25);
		map.put("pub_time", pubDate);
		map.put("day1_sd", day1Sd);
		map.put("day1_wd", day1Wd);
		map.put("day1_ws", day1Ws);
		map.put("day1_chinessDate", day1ChineseDate);
		map.put("day1_temp", tmp);
		map.put("day1_weather", weather);
		map.put("day1_week", week);
		map.put("day1_date", date);
		map.put("day1_img_title", img_title);
		map.put("day1_img_id", img_id);
		map.put("day1_weather1", weather1);
		// The six life indices are added only when the list has exactly six entries and are
		// matched by position (0 is cold through 5 is UV); a list of any other size, or null,
		// leaves all six keys out of the map.
		if (indexs != null && indexs.size() == 6) {
			map.put("day1_coldIndex", indexs.get(0).toString());
			map.put("day1_mtorIndex", indexs.get(1).toString());
			map.put("day1_allergyIndex", indexs.get(2).toString());
			map.put("day1_dressingIndex", indexs.get(3).toString());
			map.put("day1_carWashIndex", indexs.get(4).toString());
			map.put("day1_uvIndex", indexs.get(5).toString());
		}
		map.put("day1_sunsetTime", sunsetTime);
		map.put("day1_sunriseTime", sunriseTime);
		// day2
		map.put("day2_chinessDate", day2ChineseDate);
		map.put("day2_temp", day2tmp);
		map.put("day2_weather", day2weather);
		map.put("day2_week", day2week);
		map.put("day2_date", day2date);
		map.put("day2_img_title", day2ImgTitle);
		map.put("day2_img_id", day2ImgId);
		map.put("day2_weather1", day2weather1);
		map.put("day2_wd", day2wd);
		map.put("day2_ws", day2ws);
		// day3
		map.put("day3_chinessDate", day3ChineseDate);
		map.put("day3_temp", day3tmp);
		map.put("day3_weather", day3weather);
		map.put("day3_week", day3week);
		map.put("day3_date", day3date);
		map.put("day3_img_title", day3ImgTitle);
		map.put("day3_img_id", day3ImgId);
		map.put("day3_weather1", day3weather1);
		map.put("day3_wd", day3wd);
		map.put("day3_ws", day3ws);
		// day4
		map.put("day4_chinessDate", day4ChineseDate);
		map.put("day4_temp", day4tmp);
		map.put("day4_weather", day4weather);
		map.put("day4_week", day4week);
		map.put("day4_date", day4date);
		map.put("day4_img_title", day4ImgTitle);
		map.put("day4_img_id", day4ImgId);
		map.put("day4_weather1", day4weather1);
		map.put("day4_wd", day4wd);
		map.put("day4_ws", day4ws);
		// day5
		map.put("day5_chinessDate", day5ChineseDate);
		map.put("day5_temp", day5tmp);
		map.put("day5_weather", day5weather);
		map.put("day5_week", day5week);
		map.put("day5_date", day5date);
		map.put("day5_img_title", day5ImgTitle);
		map.put("day5_img_id", day5ImgId);
		map.put("day5_weather1", day5weather1);
		map.put("day5_wd", day5wd);
		map.put("day5_ws", day5ws);
		map.put("city", city);
		map.put("ori_city", city);
		// The cast succeeds because HashMap implements Serializable.
		bundle.putSerializable("weatherInfo", (Serializable) map);
		intent.putExtra("bundle", bundle);
		// Flag extra that marks this Intent as carrying weather data.
		intent.putExtra(HAS_WEATHER_DATA, true);
		intent.putStringArrayListExtra("indexNames", indexNames);
		intent.putStringArrayListExtra("indexDetails", indexDetails);
		intent.putStringArrayListExtra("indexStrength", indexStrength);
		// The callback runs first, on the calling thread, and then the same Intent object is
		// broadcast.
		if (mWeatherCallback != null)
			mWeatherCallback.notifyWeather(intent);
		mContext.sendBroadcast(intent);

	}

	public String findZizhizhou(String code) {
		return null;
	}
	
	/**
	 * After this call, notifyWeather and getContext can no longer use a Context, so the parser
	 * should be discarded.
	 */
	public void release () {
		mContext = null;
	}
	
	/**
	 * Maps a condition text to an icon number and returns 1 for null or empty input. Exact matches
	 * are tried first, in the order written, so the first branch that matches wins. Texts with no
	 * exact match fall through to substring checks in priority order: snow, then heavy rain, then
	 * any rain, thunder, fog or haze, sunny, dust or sand, overcast, cloud. Anything left returns
	 * -1.
	 */
	public static int getWeatherIdByWeatherName(String weatherName) {
		int id = 1;
		// TextUtils.isEmpty is true for both null and "", so neither of them reaches the equals
		// calls below.
		if (TextUtils.isEmpty(weatherName)) {
			return id;
		}
		if (weatherName.equals("晴")) {
			id = 1;
		} else if (weatherName.equals("多云")) {
			id = 2;
		} else if (weatherName.equals("阴")) {
			id = 3;
		} else if (weatherName.equals("阵雨")) {
			id = 4;
		} else if (weatherName.equals("雷阵雨")) {
			id = 5;
		} else if (weatherName.equals("雷阵雨伴有冰雹")) {
			id = 6;
		} else if (weatherName.equals("小雨")) {
			id = 7;
		} else if (weatherName.equals("中雨")) {
			id = 8;
		} else if (weatherName.equals("大雨")) {
			id = 9;
		} else if (weatherName.equals("暴雨")) {
			id = 10;
		} else if (weatherName.equals("大暴雨")) {
			id = 11;
		} else if (weatherName.equals("特大暴雨")) {
			id = 12;
		} else if (weatherName.equals("小到中雨")) {
			id = 13;
		} else if (weatherName.equals("中到大雨")) {
			id = 14;
		} else if (weatherName.equals("大到暴雨")) {
			id = 15;
		} else if (weatherName.equals("暴雨到大暴雨")) {
			id = 16;
		} else if (weatherName.equals("大暴雨到特大暴雨")) {
			id = 17;
		} else if (weatherName.equals("雨夹雪")) {
			id = 18;
		} else if (weatherName.equals("阵雪")) {
			id = 19;
		} else if (weatherName.equals("小雪")) {
			id = 20;
		} else if (weatherName.equals("中雪")) {
			id = 21;
		} else if (weatherName.equals("大雪")) {
			id = 22;
		} else if (weatherName.equals("暴雪")) {
			id = 23;
		} else if (weatherName.equals("小到中雪")) {
			id = 24;
		} else if (weatherName.equals("中到大雪")) {
			id = 25;
		} else if (weatherName.equals("大到暴雪")) {
			id = 26;
		} else if (weatherName.equals("雾")) {
			id = 27;
		} else if (weatherName.equals("浓雾")) {
			id = 28;
		} else if (weatherName.equals("强浓雾")) {
			id = 29;
		} else if (weatherName.equals("霜")) {
			id = 30;
		} else if (weatherName.equals("冻雨")) {
			id = 31;
		} else if (weatherName.equals("沙尘暴")) {
			id = 32;
		} else if (weatherName.equals("浮尘")) {
			id = 33;
		} else if (weatherName.equals("扬沙")) {
			id = 34;
		} else if (weatherName.equals("霾")) {
			id = 35;
		} else if (weatherName.equals("晴转阵雨转多云")) {
			id = 36;
		} else if (weatherName.equals("中雨转阵雨") || weatherName.equals("中雨转雷阵雨") || weatherName.equals("小到中雨转阵雨") || weatherName.equals("小到中雨转雷阵雨")) {
			id = 37;
		} else if (weatherName.equals("多云转晴") || weatherName.equals("晴转多云转晴")) {
			id = 38;
		} else if (weatherName.equals("多云转阴")) {
			id = 39;
		} else if (weatherName.equals("小雨转多云")) {
			id = 40;
		} else if (weatherName.equals("晴转多云")) {
			id = 41;
		} else if (weatherName.equals("多云转阵雨")) {
			id = 42;
		} else if (weatherName.equals("多云转阵雨转多云")) {
			id = 43;
		} else if (weatherName.equals("阵雨转雷阵雨")) {
			id = 44;
		} else if (weatherName.equals("雷阵雨转阵雨")) {
			id = 45;
		} else if (weatherName.equals("多云转小雨")) {
			id = 46;
		} else if (weatherName.equals("暴雨")) {
			id = 47;
		} else if (weatherName.equals("阵雨转多云")) {
			id = 48;
		} else if (weatherName.equals("暴雨转阵雨")) {
			id = 49;
		} else if (weatherName.equals("暴雨转多云") || weatherName.equals("中雨转晴")) {
			id = 50;
		} else if (weatherName.equals("小到中雨转小雨") || weatherName.equals("中雨转小雨")) {
			id = 51;
		} else if (weatherName.equals("大到暴雨转中雨") || weatherName.equals("暴雨转中雨")) {
			id = 52;
		} else if (weatherName.equals("中到大雨转中雨") || weatherName.equals("中到大雨转小到中雨") || weatherName.equals("中到大雨转阵雨")
				|| weatherName.equals("大雨转中雨")) {
			id = 53;
		} else if (weatherName.equals("阵雨转小雨") || weatherName.equals("阵雨转小到中雨") || weatherName.equals("雷阵雨转小到中雨")) {
			id = 54;
		} else if (weatherName.equals("多云转雷阵雨")) {
			id = 55;
		} else if (weatherName.equals("多云转暴雨")) {
			id = 56;
		} else if (weatherName.equals("晴转暴雨转多云")) {
			id = 57;
		} else if (weatherName.equals("多云转多云转暴雨")) {
			id = 58;
		} else if (weatherName.equals("中雨转阴")) {
			id = 59;
		} else if (weatherName.equals("多云转暴雨转晴")) {
			// Substring fallback for combined texts that have no exact entry. For "小雨转阴": it has
			// no snow character and no "暴雨" or "大雨", but it contains "雨", so the result is 13
			// before the "阴" check is ever reached.
			id = 60;
		} else if (weatherName.contains("暴雪")) {
			id = 26;
		} else if (weatherName.contains("大雪") || weatherName.contains("雹")) {
			id = 25;
		} else if (weatherName.contains("中雪")) {
			id = 24;
		} else if (weatherName.contains("小雪") || weatherName.contains("雨夹雪") || weatherName.contains("阵雪") || weatherName.contains("霜")
				|| weatherName.contains("冻雨") || weatherName.contains("大雪")) {
			id = 25;
		} else if (weatherName.contains("暴雨")) {
			id = 47;
		} else if (weatherName.contains("大雨")) {
			id = 14;
		} else if (weatherName.contains("中雨") || weatherName.contains("阵雨") || weatherName.contains("雨")) {
			id = 13;
		} else if (weatherName.contains("雷")) {
			id = 5;
		} else if (weatherName.contains("雾") || weatherName.contains("霾") || weatherName.equals("霰")) {
			id = 35;
		} else if (weatherName.contains("晴")) {
			id = 1;
		} else if (weatherName.contains("飑风") || weatherName.contains("沙") || weatherName.contains("尘")) {
			id = 32;
		} else if (weatherName.contains("阴")) {
			id = 3;
		} else if (weatherName.contains("云")) {
			id = 2;
		} else {
			id = -1;
		}
		return id;
	}
	
	/**
	 * 获取天气数据
	 */
	abstract Day1 getWeather ();
	
	/**
	 * Starts a fetch for the given city code; each subclass decides how its result ends up in
	 * notifyWeather.
	 */
	abstract public void request (String pmCityCode);
	
}
