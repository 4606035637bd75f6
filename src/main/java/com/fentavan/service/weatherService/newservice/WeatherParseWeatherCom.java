/*
 * Fetches a five-day forecast for a city over HTTP and hands it to the base parser's
 * notifyWeather. request builds the URL from a system property, enqueues it on OkGo's shared
 * OkHttp client, parses "day1".."day5" on the network thread and posts the results to the main
 * thread. There it stores day1 for getWeather and notifies. A missing server, a network failure, a
 * non-2xx status or a malformed body is only logged and produces no notification.
 */
package com.fentavan.service.weatherService.newservice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemProperties;
import android.text.TextUtils;
import android.util.Log;

import com.fentavan.service.weatherService.bean.Day1;
import com.fentavan.service.weatherService.bean.Day2;
import com.fentavan.service.weatherService.bean.Day3;
import com.fentavan.service.weatherService.bean.Day4;
import com.fentavan.service.weatherService.bean.Day5;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 从天气服务器取城市的五天天气: GET {服务器}/weather?city=城市 → {"day1":{..},..,"day5":{..}},
 * 解析后通知界面. 服务器地址由设置 KEY_SERVER 给出.
 */
public class WeatherParseWeatherCom extends AbsWeatherParser {
	private static final String TAG = "WeatherParseWeatherCom";

	/** 天气服务器地址, 如 http://127.0.0.1:8080 */
	public static final String KEY_SERVER = "persist.nwd.weather.server";

	private final Gson mGson = new Gson();
	/**
	 * Main-looper handler, so mDay1 is written and notifyWeather is called on the main thread and
	 * not on OkHttp's callback thread.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	/**
	 * Latest day1, replaced only after a successful parse; it stays null until the first good
	 * answer arrives.
	 */
	private Day1 mDay1;

	public WeatherParseWeatherCom(Context context) {
		super(context);
	}

	/** 定位得到的城市名即查询用的城市名 */
	@Override
	public String findZizhizhou(String city) {
		// Null or empty gives null; otherwise the city is returned unchanged.
		return TextUtils.isEmpty(city) ? null : city;
	}

	@Override
	Day1 getWeather() {
		return mDay1;
	}

	@Override
	public void request(final String city) {
		// If the property is missing or does not form an http/https URL, HttpUrl.parse returns
		// null and no request is made.
		HttpUrl url = HttpUrl.parse(SystemProperties.get(KEY_SERVER, "") + "/weather");
		if (url == null) {
			Log.d(TAG, "request " + city + ": no weather server set");
			return;
		}
		// addQueryParameter encodes the city, so spaces and non-ASCII names are escaped correctly.
		Request request = new Request.Builder().url(url.newBuilder().addQueryParameter("city", city).build())
				.tag(getContext().getApplicationContext()).build();
		OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {

			@Override
			public void onFailure(Call call, IOException e) {
				Log.d(TAG, "request " + city + " failed: " + e);
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				// Read before the status check, so the error body can be logged too.
				String body = response.body().string();
				if (!response.isSuccessful()) {
					Log.d(TAG, "request " + city + " failed: " + response.code() + " " + body);
					return;
				}
				try {
					// A body that is not a JSON object throws a RuntimeException here, which the
					// catch below logs.
					JsonObject o = JsonParser.parseString(body).getAsJsonObject();
					// All five days are parsed before anything is posted, so a failure in any day
					// skips the whole update; a missing key gives null for that day.
					final Day1 day1 = parseDay(o, "day1", Day1.class);
					final Day2 day2 = parseDay(o, "day2", Day2.class);
					final Day3 day3 = parseDay(o, "day3", Day3.class);
					final Day4 day4 = parseDay(o, "day4", Day4.class);
					final Day5 day5 = parseDay(o, "day5", Day5.class);
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							mDay1 = day1;
							notifyWeather(day1, day2, day3, day4, day5, city);
						}
					});
				} catch (RuntimeException e) {
					Log.d(TAG, "request " + city + ": bad answer " + e);
				}
			}
		});
	}

	/** 解析一天, 图标代码由天气状况得出 */
	private <T extends Day2> T parseDay(JsonObject o, String key, Class<T> type) {
		// Gson returns null when o has no such key, and then the day is passed on as null.
		T day = mGson.fromJson(o.get(key), type);
		if (day != null) {
			// Overwrites any code from the JSON with one derived from the weather text; if that
			// gives 7, for example, img_id becomes "7".
			day.setImg_title(getWeatherIdByWeatherName(day.getWeather()));
			day.setImg_id(String.valueOf(day.getImg_title()));
		}
		return day;
	}
}
