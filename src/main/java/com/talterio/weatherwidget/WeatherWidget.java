/*
 * Drives a weather widget page: it registers for weather-info broadcasts, starts WeatherService,
 * and writes the values it receives into named views of the page through GlobalManage. Each
 * received map goes through updateWeather, which works out the current temperature and icon names.
 * It then packs today's fields and each of the next four days' fields into string arrays for
 * updateUIContentEx, which unpacks them by fixed index. A Handler sends the refresh broadcast, and
 * handleEvent lets a manual refresh through at most once per thirty minutes. init runs from
 * onCreate and release from onDestroy.
 */
package com.talterio.weatherwidget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.fentavan.service.weatherService.WeatherService;
import com.fentavan.service.weatherService.newservice.WeatherUtils;
import com.talterio.BaseLogic;
import com.talterio.GlobalManage;
import com.talterio.LogicManagerBase;

import java.util.HashMap;

public class WeatherWidget extends LogicManagerBase{

	private static final String TAG = "WeatherWidget";
	
	/**
	 * Posted by handleEvent to send the refresh broadcast.
	 */
	private static final int MSG_REFRESH_WEATHER = 0;
	private static final int MSG_QUERY_WEATHER = 345;
	
	private static final String ACTION_OVERSEAS_REFRESH_WEATHER = "com.fentavan.action.ACTION_OVERSEAS_REFRESH_WEATHER";
	private static final String ACTION_QUERY_WEATHER_DATA = "com.fentavan.action.ACTION_QUERY_WEATHER_DATA";

	private Context mContext = null;
	private String mPageName = null;
	/**
	 * Time of the last accepted manual refresh; because it starts at 0, the first request always
	 * passes the thirty-minute check.
	 */
	private long mManualRefreshTime = 0;
	
	/**
	 * Every view update goes to the page named by mPageName.
	 */
	public WeatherWidget(Context context, String pageName, BaseLogic.LogicCallback logicCallback) {
		super(context, pageName, logicCallback);
		mContext = context;
		mPageName = pageName;
	}
	
	/**
	 * init runs first. Then a first argument of Integer 1 to 4 replays that many lifecycle steps
	 * in the order start, resume, pause, stop; any other number skips the replay. A null or
	 * non-Integer first argument throws inside the try, so it is caught and printed.
	 */
	@Override
	public void onCreate(Object ...objects) {
		Log.d(TAG, "onCreate.");
		
		init();
		
		if (objects != null) {
			int num = objects.length;
			try {			
				if (num > 0) {
					int level = (Integer) objects[0];
					if (level == 1) {
						onStart();
					} else if (level == 2) {
						onStart();
						onResume();
					} else if (level == 3) {
						onStart();
						onResume();
						onPause();
					} else if (level == 4) {
						onStart();
						onResume();
						onPause();
						onStop();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * The four lifecycle callbacks are empty, so the replay in onCreate currently changes nothing.
	 */
	@Override
	public void onStart() {
		
	}
	
	@Override
	public void onStop() {
		
	}
	
	@Override
	public void onResume() {
		
	}
	
	@Override
	public void onPause() {
		
	}
	
	@Override
	public void onDestroy() {
		Log.d(TAG, "onDestroy.");
		
		release();
	
	}

	/**
	 * The receiver is registered before the service starts, so it is already listening when the
	 * service begins. The icon is reset to "unknown" until the first data arrives.
	 */
	private void init() {
		
		try{
			// 创建IntentFilter 指定要筛选的广播动作
			IntentFilter intentFilter = new IntentFilter();
			// 将ACTION添加至IntentFilter中
			intentFilter.addAction("com.fentavan.weather.info.ACTION");
			// 注册广播接收器
			mContext.registerReceiver(mWeatherReceiver, intentFilter);
		} catch (Exception e){
			e.printStackTrace();
		}
		
		//recovery
		GlobalManage.setViewContent(	mPageName, 
										"weatherwidgetWeatherWidget__Icon", 
										new String[]{"unknown"});
		startWeatherService();
		
	}
	
	private void release(){
		// Pending messages are removed first, so no queued refresh broadcast goes out after
		// destroy.
		mHandler.removeCallbacksAndMessages(null);
		
		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered, as when registration failed in init; the catch absorbs that.
		try{
			// 注销广播接收器 OnDestroy销毁
			mContext.unregisterReceiver(mWeatherReceiver);
		} catch (Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Only the refresh event is acted on, and the method returns false in every case. A request is
	 * accepted once 1,800,000 ms (30 minutes) have passed since the last accepted one; for
	 * example, one accepted at t means another at t+10 minutes is only logged.
	 */
	@Override
	public boolean handleEvent(String eventName, String... params) {
		if (eventName != null  ) {
			if ("weatherwidgetWeatherwidget_Common__RefreshWeather".equals(eventName)) {
				if ((System.currentTimeMillis()-mManualRefreshTime) >= (30*60*1000)) {
					// Removing any queued refresh before posting keeps at most one pending.
					if (mHandler.hasMessages(MSG_REFRESH_WEATHER)) {
						mHandler.removeMessages(MSG_REFRESH_WEATHER);
					}
					
					mHandler.sendEmptyMessageDelayed(MSG_REFRESH_WEATHER, 0);
					
					mManualRefreshTime = System.currentTimeMillis();
				} else {
					Log.d(TAG,"WeatherManualRefreshTimeNone");
					
				}
			} 

		}
		
		return false;
	}


	/**
	 * 天气广播接收
	 */
	private BroadcastReceiver mWeatherReceiver = new BroadcastReceiver() {
		// Ignores other actions, a missing bundle and a weatherInfo that is not a HashMap; the
		// unchecked cast assumes String keys and values. An exception thrown in updateWeather,
		// such as a number format failure in getCurTemp, is caught here and stops the rest of that
		// update.
		@SuppressWarnings("unchecked")
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			Log.d(TAG, "onReceive ation=" + action);
			
			if ("com.fentavan.weather.info.ACTION".equals(action)) {
		        try {
		        	Bundle bundle = intent.getBundleExtra("bundle");
		        	if (bundle == null) {
		        		return;
		        	}
		        	Object info = bundle.getSerializable("weatherInfo");
		        	// 获取天气信息码流
		        	if (info instanceof HashMap) {
		        		updateWeather((HashMap<String, String>) info);
		        	}
		        } catch (Exception e) {
		        	e.printStackTrace();
		        }
		    } 
		}
	};
	
	
	/**
	 * 根据imgtitle得到天气图标字符串
	 * 
	 * @param imgTitle
	 * @return
	 */
	private String getWeatherIconString(String imgTitle) {
		// A null title or a failed lookup gives "unknown", the same name init shows before data
		// arrives.
		String iconName = "unknown";
		Log.d(TAG, "getWeatherIconString imgTitle="+imgTitle);
		if (imgTitle != null) {
			try {
				// Keeps only the text before the first comma, so "a,b" becomes "a"; a comma at
				// position 0, or no comma, leaves the title whole.
				int commaPosition = imgTitle.indexOf(",");
				if (commaPosition > 0) {
					imgTitle = imgTitle.substring(0, commaPosition);
				}
				iconName = WeatherUtils.getWeatherIconName(imgTitle);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return iconName;
	}
	
	/**
	 * 根据最高温度，最低温度，计算出当前温度
	 * 
	 * @param temperature
	 *            温度范围字符串
	 * @return
	 */
	private String getCurTemp(String temperature) {
		// The degree text from the string resource marks where each number ends and is also
		// appended to the result.
		String degreeStr = GlobalManage.GetStringId("string", new String[] {"weather_shezhidu"});
		String temp = temperature;
		// Only a range containing "~" is averaged; any other text, including null, is returned
		// unchanged.
		if (temp != null && temp.contains("~")) {
			// 最低温度
			String tempMin = WeatherUtils.getMinTemp(temp);
			// 最高温度
			String tempMax = WeatherUtils.getMaxTemp(temp);
			// -255 marks a bound that was missing or had no degree text; if either bound keeps it,
			// the original range text is returned.
			int min = -255;
			int max = -255;
			if (tempMin != null) {
				int psTemp = tempMin.indexOf(degreeStr);
				if (psTemp != -1) {
					// The text before the degree text must be an integer, otherwise parseInt
					// throws NumberFormatException, which the receiver catches.
					min = Integer.parseInt(tempMin.substring(0,
							tempMin.indexOf(degreeStr)));
				}
			}
			if (tempMax != null) {
				int psTemp = tempMax.indexOf(degreeStr);
				if (psTemp != -1) {
					max = Integer.parseInt(tempMax.substring(0,
							tempMax.indexOf(degreeStr)));
				}
			}
			if (min == -255 || max == -255) {
				return temperature;
			}
			// Integer division truncates toward zero: 18 and 25 give 21, and -3 and 4 give 0.
			int currTemp = ((max + min) / 2);
			temp = String.valueOf(currTemp) + degreeStr;
		}
		return temp;
	}
	
	/**
	 * 更新界面
	 * 
	 * @param weatherMap
	 *            天气信息
	 */
	@SuppressWarnings("unused")
	private void updateWeather(HashMap<String, String> weatherMap) {

		// Today's current temperature comes from real_temp. Days two to five are sent with index 1
		// to 4, which updateUIContentEx maps to views suffixed 2 to 5. The day titles pass through
		// String.valueOf, so a missing title becomes the text "null" and still reaches
		// WeatherUtils.
		if (null != weatherMap) {
			// 当前温度判断
			String curTemp = getCurTemp(weatherMap.get("real_temp"));
			
			//当天
			notifyTodayWeatherUpdate(	weatherMap.get("city"), 
										curTemp, 
										weatherMap.get("day1_temp"), 
										weatherMap.get("day1_weather"),
										getWeatherIconString(weatherMap.get("day1_img_id")),
										weatherMap.get("day1_date"),
										weatherMap.get("day1_week"),
										weatherMap.get("day1_chinessDate"),
										weatherMap.get("pm25"),
										weatherMap.get("pub_time"),
										weatherMap.get("day1_ws"),
										weatherMap.get("day1_coldIndex"), 
										weatherMap.get("day1_mtorIndex"), 
										weatherMap.get("day1_allergyIndex"), 
										weatherMap.get("day1_dressingIndex"), 
										weatherMap.get("day1_carWashIndex"), 
										weatherMap.get("day1_uvIndex"), 
										weatherMap.get("day1_sunsetTime"), 
										weatherMap.get("day1_sunriseTime"));
			
			//第二天
			notifyWeathersUpdate(	1, 
									weatherMap.get("day2_chinessDate"), 
									weatherMap.get("day2_temp"),
									weatherMap.get("day2_weather"), 
									weatherMap.get("day2_weather1"), 
									weatherMap.get("day2_wd"), 
									weatherMap.get("day2_ws"), 
									weatherMap.get("day2_week"), 
									weatherMap.get("day2_date"),
									getWeatherIconString(String.valueOf(weatherMap.get("day2_img_title"))),
									getWeatherIconString(weatherMap.get("day2_img_id")));
			
			//第三天
			notifyWeathersUpdate(	2, 
									weatherMap.get("day3_chinessDate"), 
									weatherMap.get("day3_temp"),
									weatherMap.get("day3_weather"), 
									weatherMap.get("day3_weather1"), 
									weatherMap.get("day3_wd"), 
									weatherMap.get("day3_ws"), 
									weatherMap.get("day3_week"), 
									weatherMap.get("day3_date"),
									getWeatherIconString(String.valueOf(weatherMap.get("day3_img_title"))),
									getWeatherIconString(weatherMap.get("day3_img_id")));
			
			//第四天
			notifyWeathersUpdate(	3, 
									weatherMap.get("day4_chinessDate"), 
									weatherMap.get("day4_temp"),
									weatherMap.get("day4_weather"), 
									weatherMap.get("day4_weather1"), 
									weatherMap.get("day4_wd"), 
									weatherMap.get("day4_ws"), 
									weatherMap.get("day4_week"), 
									weatherMap.get("day4_date"),
									getWeatherIconString(String.valueOf(weatherMap.get("day4_img_title"))),
									getWeatherIconString(weatherMap.get("day4_img_id")));
			
			//第五天
			notifyWeathersUpdate(	4, 
									weatherMap.get("day5_chinessDate"), 
									weatherMap.get("day5_temp"),
									weatherMap.get("day5_weather"), 
									weatherMap.get("day5_weather1"), 
									weatherMap.get("day5_wd"), 
									weatherMap.get("day5_ws"), 
									weatherMap.get("day5_week"), 
									weatherMap.get("day5_date"),
									getWeatherIconString(String.valueOf(weatherMap.get("day5_img_title"))),
									getWeatherIconString(weatherMap.get("day5_img_id")));
		}
	}
	
	/**
	 * Packs nineteen values into the array that updateUIContentEx reads, so the indexes here and
	 * there must match. Positions 0 to 9 follow the parameter order, positions 10 to 17 hold
	 * coldIndex through sunriseTime, and windLevel is at 18.
	 */
	private void notifyTodayWeatherUpdate(	String cityForCurrent, 
											String tempForCurrent,
											String outTemperature, 
											String weatherContent, 
											String weatherIconId, 
											String toDayDate,
											String weekDay,
											String chineseDate, 
											String airLevel,
											String pubTime,
											String windLevel,
											String coldIndex,
											String mtorIndex,
											String allergyIndex,
											String dressingIndex,
											String carWashIndex,
											String uvIndex,
											String sunsetTime,
											String sunriseTime){
		
		// windLevel is placed last in the array
		updateUIContentEx("update_weatherwidget_today", 
				new String[]{	cityForCurrent
								,tempForCurrent
								,outTemperature
								,weatherContent
								,weatherIconId
								,toDayDate
								,weekDay
								,chineseDate
								,airLevel
								,pubTime
								
								,coldIndex
								,mtorIndex
								,allergyIndex
								,dressingIndex
								,carWashIndex
								,uvIndex
								,sunsetTime
								,sunriseTime
								
								,windLevel	
								});
		
	}
	
	/**
	 * The index goes first as text and updateUIContentEx parses it back; the other ten values keep
	 * parameter order at positions 1 to 10.
	 */
	private void notifyWeathersUpdate(	int index,
										String chineseDate,
										String temp,
										String weather, 
										String weather1, 
										String wd, 
										String ws, 
										String week, 
										String date,
										String titleIconId, 
										String iconId){
		
		updateUIContentEx(	"update_weatherswidget", 
							new String[]{	String.valueOf(index)
											,chineseDate
											,temp
											,weather
											,weather1
											,wd
											,ws
											,week
											,date
											,titleIconId
											,iconId
							});
		
	}
	
	/**
	 * The today branch reads positions 0 to 4 and 10 to 18 and also sends the icon name to the
	 * dynamic-background view. The forecast branch parses position 0 and writes positions 2 to 6,
	 * 8 and 10 to that day's views. A null array or an unknown action changes nothing.
	 */
	public void updateUIContentEx(String action, String[] params) {
		//当天天气
		if ("update_weatherwidget_today".equals(action)) {
			
			if (params != null) {
				String cityForCurrent = params[0];
				// 获取当前温度
	        	String tempForCurrent = params[1];
	        	// 获取当天最低温，最高温
	        	String outTemperature = params[2];
	        	// 天气内容
	        	String weatherContent = params[3];
	        	//天气对应的图标
	        	String weatherIconId = params[4];

	        	GlobalManage.setViewContent(	mPageName, 
												"weatherwidgetWeatherWidget__City", 
												new String[]{cityForCurrent});
				
				GlobalManage.setViewContent(	mPageName, 
												"weatherwidgetWeatherWidget__Temp", 
												new String[]{tempForCurrent});

				GlobalManage.setViewContent(	mPageName, 
												"weatherwidgetWeatherWidget__DayTemperatureRange", 
												new String[]{outTemperature});
				
				GlobalManage.setViewContent(	mPageName, 
												"weatherwidgetWeatherWidget__Content", 
												new String[]{weatherContent});
				
				GlobalManage.setViewContent(	mPageName, 
												"weatherwidgetWeatherWidget__Icon", 
												new String[]{weatherIconId});
				
				GlobalManage.setViewContent(	mPageName, 
						"weatherwidgetWeatherWidget__ColdIndex", 
						new String[]{params[10]});
				
				GlobalManage.setViewContent(	mPageName, 
						"weatherwidgetWeatherWidget__MotorIndex", 
						new String[]{params[11]});
				
				GlobalManage.setViewContent(	mPageName, 
						"weatherwidgetWeatherWidget__AllergyIndex", 
						new String[]{params[12]});
				
				GlobalManage.setViewContent(	mPageName, 
						"weatherwidgetWeatherWidget__DressingIndex", 
						new String[]{params[13]});
				
				GlobalManage.setViewContent(	mPageName, 
						"weatherwidgetWeatherWidget__CarWashIndex", 
						new String[]{params[14]});
				
				GlobalManage.setViewContent(	mPageName, 
						"weatherwidgetWeatherWidget__UvIndex", 
						new String[]{params[15]});
				
				GlobalManage.setViewContent(	mPageName, 
						"weatherwidgetWeatherWidget__SunsetTime", 
						new String[]{params[16]});
				
				GlobalManage.setViewContent(	mPageName, 
						"weatherwidgetWeatherWidget__SunriseTime", 
						new String[]{params[17]});
				
				GlobalManage.setViewContent(	mPageName, 
						"weatherwidgetWeatherWidget__WindLevelTodayDay", 
						new String[]{params[18]});
				
				// Position 4 is the icon name, so the background view gets the same value as the
				// Icon view.
				GlobalManage.setViewContent(	mPageName, 
						"weatherwidgetWeatherWidget__SendDataToDynamicBackground", 
						new String[]{params[4]});
			}
		} else if ("update_weatherswidget".equals(action)) {
			
			if(params != null){
				// Integer.valueOf throws on text that is not a number; a value outside 1 to 4
				// matches no case and updates nothing.
				int day = Integer.valueOf(params[0]);
				switch(day){
					case 1:
						GlobalManage.setViewContent(	mPageName, 
														"weatherwidgetWeatherWidget__Temp2", 
														new String[]{params[2]});
						
						GlobalManage.setViewContent(	mPageName, 
														"weatherwidgetWeatherWidget__Content2", 
														new String[]{params[3]});
						
						GlobalManage.setViewContent(	mPageName, 
														"weatherwidgetWeatherWidget__Contenttwo2", 
														new String[]{params[4]});
						
						GlobalManage.setViewContent(	mPageName, 
														"weatherwidgetWeatherWidget__WindDirection2", 
														new String[]{params[5]});
   												  
						GlobalManage.setViewContent(	mPageName, 
														"weatherwidgetWeatherWidget__WindScale2", 
														new String[]{params[6]});
						
						GlobalManage.setViewContent(	mPageName, 
														"weatherwidgetWeatherWidget__date2", 
														new String[]{params[8]});
						
						// Position 10 is the icon from img_id; the title icon at position 9 is not
						// written.
						GlobalManage.setViewContent(	mPageName, 
														"weatherwidgetWeatherWidget__Icon2", 
														new String[]{params[10]});
						
						break;
						
					case 2:
						GlobalManage.setViewContent(	mPageName, 
													    "weatherwidgetWeatherWidget__Temp3", 
													    new String[]{params[2]});
						
						GlobalManage.setViewContent(	mPageName, 
													    "weatherwidgetWeatherWidget__Content3", 
													    new String[]{params[3]});
						
						GlobalManage.setViewContent(	mPageName, 
													    "weatherwidgetWeatherWidget__Contentthree3", 
													    new String[]{params[4]});
						
						GlobalManage.setViewContent(	mPageName, 
													    "weatherwidgetWeatherWidget__WindDirection3", 
													    new String[]{params[5]});
						
						GlobalManage.setViewContent(	mPageName, 
													    "weatherwidgetWeatherWidget__WindScale3", 
													    new String[]{params[6]});
						
						GlobalManage.setViewContent(	mPageName, 
													    "weatherwidgetWeatherWidget__date3", 
													    new String[]{params[8]});
						
						GlobalManage.setViewContent(	mPageName, 
													    "weatherwidgetWeatherWidget__Icon3", 
													    new String[]{params[10]});
		
						break;
						
					case 3:
						GlobalManage.setViewContent(	mPageName, 
													    "weatherwidgetWeatherWidget__Temp4", 
													    new String[]{params[2]});
						
						GlobalManage.setViewContent(	mPageName, 
													    "weatherwidgetWeatherWidget__Content4", 
													    new String[]{params[3]});
						
						GlobalManage.setViewContent(	mPageName, 
													    "weatherwidgetWeatherWidget__Contentfour4", 
													    new String[]{params[4]});
						
						GlobalManage.setViewContent(	mPageName, 
													    "weatherwidgetWeatherWidget__WindDirection4", 
													    new String[]{params[5]});
						
						GlobalManage.setViewContent(	mPageName, 
													    "weatherwidgetWeatherWidget__WindScale4", 
													    new String[]{params[6]});
						
						GlobalManage.setViewContent(	mPageName, 
													    "weatherwidgetWeatherWidget__date4", 
													    new String[]{params[8]});
						
						GlobalManage.setViewContent(	mPageName, 
													    "weatherwidgetWeatherWidget__Icon4", 
													    new String[]{params[10]});
		
						break;
						
					case 4:
						GlobalManage.setViewContent(	mPageName, 
													    "weatherwidgetWeatherWidget__Temp5", 
													    new String[]{params[2]});
						
						GlobalManage.setViewContent(	mPageName, 
													    "weatherwidgetWeatherWidget__Content5", 
													    new String[]{params[3]});
						
						GlobalManage.setViewContent(	mPageName, 
													    "weatherwidgetWeatherWidget__Contentfive5", 
													    new String[]{params[4]});
						
						GlobalManage.setViewContent(	mPageName, 
													    "weatherwidgetWeatherWidget__WindDirection5", 
													    new String[]{params[5]});
						
						GlobalManage.setViewContent(	mPageName, 
													    "weatherwidgetWeatherWidget__WindScale5", 
													    new String[]{params[6]});
						
						GlobalManage.setViewContent(	mPageName, 
													    "weatherwidgetWeatherWidget__date5", 
													    new String[]{params[8]});
						
						GlobalManage.setViewContent(	mPageName, 
													    "weatherwidgetWeatherWidget__Icon5", 
													    new String[]{params[10]});
		
						break;
						
				}
				
			}
		}
	}
	
	/**
	 * The no-argument Handler uses the Looper of the thread that builds the widget. The refresh
	 * message sends a broadcast limited to this app's package through setPackage; the query
	 * message sends a broadcast with no package limit.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			if (msg.what == MSG_QUERY_WEATHER) {
				Log.d(TAG, "sendBroadcast.QUERY_WEATHER!");
				mContext.sendBroadcast(new Intent(ACTION_QUERY_WEATHER_DATA));
			} else if (msg.what == MSG_REFRESH_WEATHER) {
				Intent refreshIntent = new Intent(ACTION_OVERSEAS_REFRESH_WEATHER);
				refreshIntent.setPackage(mContext.getPackageName());
				mContext.sendBroadcast(refreshIntent);
			}
			
		};
	};
	
	/**
	 * Uses an explicit intent naming WeatherService, and runs on every init.
	 */
	private void startWeatherService(){
		Log.d(TAG, "startWeatherService.");
		Intent intent = new Intent(	mContext,
				WeatherService.class);
		mContext.startService(intent);
	}

}
