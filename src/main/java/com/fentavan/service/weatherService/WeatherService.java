/*
 * Keeps weather data refreshed for the device's current city. A GPS fix triggers an HTTP
 * reverse-geocoding request whose JSON reply yields a city name, or the city saved in settings as
 * a fallback; the parser normalizes it into mCityName. mRunnable then runs on mHandler, asks the
 * parser for weather, and reschedules itself. The parser hands results back through
 * mWeatherCallback, which stores the latest intent for query broadcasts to rebroadcast. The
 * broadcast receiver and mHandler2 start and stop location updates as the network and MCU state
 * change. mCityName and mWeatherInfoIntent are shared between the location listener, the OkHttp
 * worker thread and the two handlers.
 */
package com.fentavan.service.weatherService;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.fentavan.kernel.source.SettingTableKey;
import com.fentavan.sdk.netapp.SDKNetapp;
import com.fentavan.sdk.netapp.SDKNetappException;
import com.fentavan.service.weatherService.newservice.AbsWeatherParser;
import com.fentavan.service.weatherService.newservice.WeatherParseWeatherCom;
import com.fentavan.service.weatherService.utils.FileUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class WeatherService extends Service {
	public static final String TAG = "WeatherService";
	private Context mContext;
	private String mCityName = "";
	/**
	 * Starts as an empty GPS-provider Location, so the field is non-null before the first real
	 * fix.
	 */
	private Location mLastLocation = new Location(LocationManager.GPS_PROVIDER);
	private LocationManager mLocationManager;
	/**
	 * Holds the parser's latest result and is null until its first callback; its HAS_WEATHER_DATA
	 * extra picks the refresh interval and decides whether query broadcasts get an answer.
	 */
	private Intent mWeatherInfoIntent = null;

	public static final String KEY_CITY = "weather_city";
	public static final String KEY_IMG_TITLE = "weather_day1_img_title";
	public static final String KEY_TEMP_RANGE = "weather_day1_temp";
	public static final String KEY_WEATHER = "weather_day1_weather";
	public static final String KEY_REAL_TEMP = "weather_real_temp";

	private Handler mHandler = new Handler();
	/**
	 * Seconds between refreshes; the runnable sets it before every use and multiplies it by 1000
	 * when posting.
	 */
	private Long mTimeInterval;
	private AbsWeatherParser mParse;
	private long startTime;
	private static final String KEY_DEVICE_ID = "com.fourtech.autowx.DEVICE_ID";
	private String ResponseDate = null;
	private String oriCity = null;
	/**
	 * City saved in the settings table, used when geocoding yields no city.
	 */
	private String oldCity = null;

	private static final String EXTERNAL_REQUEST_WEATHER = "nwd.action.external.request.weather";

	/**
	 * Registered only by startLocation; only onLocationChanged acts, the other callbacks do
	 * nothing.
	 */
	private LocationListener mLocationListener2 = new LocationListener() {

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
			switch (status) {
			case LocationProvider.AVAILABLE:

				break;
			case LocationProvider.OUT_OF_SERVICE:

				break;
			default:
				break;
			}
		}

		@Override
		public void onProviderEnabled(String provider) {

		}

		@Override
		public void onProviderDisabled(String provider) {

		}

		@Override
		public void onLocationChanged(Location location) {
			// Each fix replaces the stored one. Without a network the fix is only kept, not
			// geocoded.
			mLastLocation = location;

			if (isNetworkConnected()) {

				sendRequestWithOkHttp();

			}else {
				Log.d(TAG, "The network is not available,");
			}
		}
	};

	private AbsWeatherParser.INewWeatherCallback mWeatherCallback = new AbsWeatherParser.INewWeatherCallback() {

		@Override
		public void notifyWeather(Intent i) {
			mWeatherInfoIntent = i;
		}

	};

	@Override
	public void onCreate() {
		super.onCreate();
		Log.d(TAG, "onCreate");
		mContext = getApplicationContext();
		initOkGo();
		initSdkNetapp();
		initLocation();

		// Only logged here; mRunnable overwrites it before it is used for a delay.
		mTimeInterval = 60 * 1000L;
		Log.d(TAG, "onCreate,get mTimeInterval = " + mTimeInterval);

		mParse = new WeatherParseWeatherCom(this);
		mParse.setWeatherCallback(mWeatherCallback);

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.fentavan.action.ACTION_QUERY_WEATHER_DATA");
		intentFilter.addAction("com.fentavan.action.ACTION_WEATHER_SOUCE_CHANGE");
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		intentFilter.addAction("com.fentavan.action.ACTION_MCU_STATE_CHANGE");
		intentFilter.addAction(TEST_THE_WEATHER);
		intentFilter.addAction(EXTERNAL_REQUEST_WEATHER);
		// Unregistered in onDestroy; the receiver lives as long as the service.
		registerReceiver(mQueryBroadcastReceiver, intentFilter);

		startTime = System.currentTimeMillis();
		System.out.println("开始时间 : " + startTime);

	}

	public boolean isNetworkConnected() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		// No active network counts as disconnected.
		return networkInfo != null ? networkInfo.isAvailable() : false;
	}

	/**
	 * 初始化定位
	 */
	private void initLocation() {
		mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// Returns null when no GPS fix is cached, which takes the else branch.
		Location l = mLocationManager
				.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		// Read before any request is sent, so onResponse can fall back to it.
		oldCity = SettingTableKey.getStringValue(mContext.getContentResolver(),
				"oldweathercity");
		Log.d(TAG, "l:" + l);
		if (l != null) {
			mLastLocation = l;

			if (isNetworkConnected()) {

				Log.d(TAG, "The network  is connected");
				sendRequestWithOkHttp();

			}else {
				Log.d(TAG, "The network is not available,");
			}
		} else {

			// Without a cached fix the city is cleared and any pending refresh is dropped; updates
			// start later from a connectivity broadcast or mHandler2.
			mCityName = null;
			mHandler.removeCallbacks(mRunnable);
		}
	}

	private void sendRequestWithOkHttp() {
		// A new client is built on every call, with its own 10-second read timeout that does not
		// depend on the OkGo settings.
		OkHttpClient client = new OkHttpClient.Builder()
				.readTimeout(10, TimeUnit.SECONDS).build();
		String latitude = String.valueOf(mLastLocation.getLatitude());
		String longitude = String.valueOf(mLastLocation.getLongitude());
		// Latitude comes first, for example 22.5 and 113.9 give location=22.5,113.9.
		String url = "http://api.map.baidu.com/geocoder?output=json&location="
				+ latitude + "," + longitude;
		Request request = new Request.Builder().url(url).get().build();
		// enqueue runs the call off the main thread; onResponse then hands the refresh to mHandler
		// so mRunnable runs on mHandler's thread.
		client.newCall(request).enqueue(new Callback() {

			@Override
			public void onFailure(Call call, IOException e) {
				// Failures are only printed and no retry is scheduled here; the next attempt waits
				// for a new fix or broadcast.
				System.out.println("Fail");
			}

			@Override
			public void onResponse(Call call, Response response)
					throws IOException {
				ResponseDate = response.body().string();

				oriCity = parseJSONWithJSONObject(ResponseDate);
				if (oriCity == null) {
					oriCity = oldCity;
				}

				// An empty city is treated the same as none.
				if (oriCity != null && !oriCity.isEmpty()) {

					mCityName = mParse.findZizhizhou(oriCity);
					Log.d(TAG, "Currently using GPS to get location city ="
							+ mCityName);
					mHandler2.sendEmptyMessage(WEATHER_ALERTS);
					// A city was found, so any pending one-second retry is cancelled.
					if (mHandler2.hasMessages(WEATHER_ALERTS_NULL)) {
						mHandler2.removeMessages(WEATHER_ALERTS_NULL);
					}

					mHandler.post(mRunnable);
				} else {
					// With no city at all, location updates restart after one second if the
					// network is up.
					mHandler2.sendEmptyMessageDelayed(WEATHER_ALERTS_NULL,
							1 * 1000);
				}

			}
		});
	}

	// 利用jsonobject从逆地理编码结果中解析城市名
	private String parseJSONWithJSONObject(String baidurespose) {
		// Follows result.addressComponent.city, so {"result":{"addressComponent":{"city":"X"}}}
		// gives "X". Malformed JSON or a missing key throws, is caught, and returns null.
		String city = null;
		try
		{
		JSONObject jsonObject1 = new JSONObject(baidurespose);
		String result = jsonObject1.getString("result");
		JSONObject jsonObject2 = new JSONObject(result);
		String addressComponent = jsonObject2.getString("addressComponent");
		JSONObject jsonObject3 = new JSONObject(addressComponent);
		city = jsonObject3.getString("city");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return city;
	}

	private void startLocation() {
		Log.d(TAG, "startLocation!!!");
		// Updates arrive at least 30 seconds and 1000 metres apart.
		mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
				30 * 1000, 1000, mLocationListener2);
	}

	private void stopLocation() {
		mLocationManager.removeUpdates(mLocationListener2);
		// Stopping location also ends the refresh loop.
		mHandler.removeCallbacks(mRunnable);
	}

	private void destroyLocation() {
		// Exceptions are swallowed so the rest of onDestroy still runs.
		try {
			mLocationManager.removeUpdates(mLocationListener2);
		} catch (Exception ex) {
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.d(TAG, "onStartCommand");
		// Asks the system to recreate the service if it is killed.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(mQueryBroadcastReceiver);
		destroyLocation();
		OkGo.getInstance().cancelTag(getApplicationContext());
		mHandler.removeCallbacks(mRunnable);
		SDKNetapp.release();
		super.onDestroy();

	}

	private Runnable mRunnable = new Runnable() {

		@Override
		public void run() {
			try {

				// With data, the normal interval from FileUtils is used; otherwise the error
				// interval applies, usually a quicker retry.
				if (mWeatherInfoIntent != null
						&& mWeatherInfoIntent.getBooleanExtra(
								HAS_WEATHER_DATA, false)) {
					mTimeInterval = FileUtils.getWeatherTimeInterval();
					Log.d(TAG, "in the runable ,get mTimeInterval = "
							+ mTimeInterval);
				} else {

					mTimeInterval = FileUtils.getWeatherTimeIntervalOnError();

				}

				Log.d(TAG, "runnable,next mTimeInterval = " + mTimeInterval
						+ "s,mCity = " + mCityName);
				// A null city skips the request, but the loop still reschedules.
				if (mCityName != null) {
					updateWeather();
				}

				// Removing before posting keeps at most one pending run, so posts from several
				// places collapse. An interval of 1800 gives a 1,800,000 ms delay.
				mHandler.removeCallbacks(mRunnable);
				mHandler.postDelayed(this, mTimeInterval * 1000);
			} catch (Exception e) {
				Log.d(TAG, "Abnormal request");
				e.printStackTrace();
			}
		}
	};
	private BroadcastReceiver mQueryBroadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals("com.fentavan.action.ACTION_QUERY_WEATHER_DATA")) {
				boolean hasData = (mWeatherInfoIntent != null)
						&& mWeatherInfoIntent.getBooleanExtra(HAS_WEATHER_DATA,
								false);
				boolean isNetworkConnected = isNetworkConnected();
				Log.d(TAG, "receive query weather action,has weather data = "
						+ hasData + ",mCityName = " + mCityName
						+ ",isNetworkConnected = " + isNetworkConnected);
				// Without data the query gets no reply.
				if (hasData) {
					sendBroadcast(mWeatherInfoIntent);
				}
			}

			else if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
				NetworkInfo netinfo = (NetworkInfo) intent.getParcelableExtra("networkInfo");
				// A broadcast without the network extra is ignored.
				if (netinfo != null) {
					if (netinfo != null && netinfo.isAvailable() ) {
						startLocation();
						Log.d(TAG, "Already connected");
					} else {
						// Losing the network clears the city and stops both updates and the
						// refresh loop.
						mCityName = null;
						stopLocation();
						mHandler.removeCallbacks(mRunnable);
						Log.d(TAG, "The network is not available");
						Log.d(TAG, "Network disconnection");
					}
				}
			}

			else if (action.equals("com.fentavan.action.ACTION_MCU_STATE_CHANGE")) {
				// A missing extra reads as 0. States 0, 1 and 2 schedule a refresh in 20 seconds;
				// 3 or any negative value does nothing.
				byte state = intent.getByteExtra("extra_mcu_state", (byte)0);
				Log.d(TAG, "State of hibernation" + state);
				if(state >= 0 && state < 3){
					mHandler2.sendEmptyMessageDelayed(ACC_REFRESH_WEATHER,20 * 1000);
				}
			}
			else if (TEST_THE_WEATHER.equals(action)){
				// Sets the city directly and skips geocoding; a missing extra makes it null, so
				// the runnable skips the request.
				mCityName = intent.getStringExtra("city");
				mHandler.post(mRunnable);
			}
			else if (EXTERNAL_REQUEST_WEATHER.equals(action)){
				// Uses the same refresh path as the MCU state change, with no delay.
				mHandler2.sendEmptyMessageDelayed(ACC_REFRESH_WEATHER,0);				
			}
		}
	};

	/**
	 * Message codes for mHandler2; WEATHER_ALERTS falls to the default branch.
	 */
	private final int ACC_REFRESH_WEATHER = 0;
	private final int WEATHER_ALERTS = 1;
	private final int WEATHER_ALERTS_NULL = 2;

	private static final String ACTION_WEATHER_SOUCE_CHANGE = "com.fentavan.action.ACTION_WEATHER_SOUCE_CHANGE";

	/**
	 * Created without a Looper argument, so it binds to the thread that builds the service. Both
	 * handled codes restart location updates only while the network is up.
	 */
	Handler mHandler2 = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case  ACC_REFRESH_WEATHER:
				if (isNetworkConnected()) {

					startLocation();
				}
				break;
			case WEATHER_ALERTS_NULL:
				if (isNetworkConnected()) {
					startLocation();
				}
				break;

			default:
				break;
			}
		};
	};

	private static final String KEY_WEATHER_PREFIX = "weather_";
	private static final String TEST_THE_WEATHER = "test_the_weather";
	/**
	 * Static, so OkGo is set up once per process even if the service is recreated.
	 */
	private static boolean mFirstInitOkGo = true;

	private static final String KEY_WEATHER_SOURCE = "weather_source";
	private static final String HAS_WEATHER_DATA = "has_weather_data";

	private void updateWeather() {
		// Empty names are rejected as well as null.
		if (mCityName != null && !mCityName.isEmpty()) {
			mParse.request(mCityName);
		}
	}

	private void initOkGo() {
		if (mFirstInitOkGo) {
			Log.d(TAG, "only init OkGo once!!!");
			mFirstInitOkGo = false;
			OkGo.init(getApplication());
			try {
				// Sets 10-second connect, read and write timeouts, no cache and 3 retries; a
				// failure is only logged.
				OkGo.getInstance().setConnectTimeout(10 * 1000).setReadTimeOut(10 * 1000)
						.setWriteTimeOut(10 * 1000).setCacheMode(CacheMode.NO_CACHE).setRetryCount(3);
			} catch (Exception e) {
				Log.d(TAG, "To request a timeout, reconnect!");
				e.printStackTrace();
			}
		}
	}

	private void initSdkNetapp() {
		try {
			// An init failure is logged and the service carries on.
			SDKNetapp.init(getApplication(),"YOUR_SDK_NETAPP_APP_KEY","launcher","com.android.launcher",true);
		} catch (SDKNetappException e) {
			Log.d(TAG, "initSdkNepp-> " + e.getMessage());
			e.printStackTrace();
		}
	}

}
