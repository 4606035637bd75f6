/*
 * Turns location fixes into a km/h speed and, when CanDefineSender.mInstantanSpeed is 0 and
 * CanConfigUtil enables car-info output, broadcasts a car-info payload from NwdProtocalParser on
 * com.fentavan.can.action_data4_out. initGpsSpeed must run first: it picks a provider, feeds its
 * last known fix to updateLocation and registers mLocationListener, whose callbacks all end in
 * updateLocation. updateLocation stores the fix, builds a CarInfo carrying the GPS speed and
 * broadcasts only when the bytes differ from the last payload in data. Each qualifying fix re-arms
 * a four-second timeout that clears the fix and resends mCarInfo's bytes.
 */
package com.fentavan.can.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.fentavan.can.service.data.CarInfo;
import com.fentavan.can.setting.util.CanConfigUtil;
import com.android.utils.log.JLog;

import java.util.Arrays;

@SuppressLint("HandlerLeak")
public class GpsSpeedParser {

	private final JLog LOG = new JLog("GpsSpeedParser", true, 3);
	private static GpsSpeedParser mInstance;
	private LocationManager mLocationManager;
	private Location mLocation;
	private static Context mContext;

	private CarInfo mCarInfo;

	/**
	 * Last payload broadcast; updateLocation compares new bytes against it to skip duplicates, and
	 * the timeout handler overwrites it.
	 */
	private byte[] data = new byte[72];
	
	private final int MSG_CLEAR_SPEED= 1;

	/**
	 * Runs on the main looper, so the timeout in handleMessage executes on the main thread
	 * whichever thread posted it.
	 */
	private Handler mHandler;

	private GpsSpeedParser(Context context) {
		mContext = context;
		mCarInfo = new CarInfo();
		// Fires only when four seconds pass with no qualifying fix, because each such fix removes
		// and reposts this message.
		mHandler = new Handler(mContext.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case MSG_CLEAR_SPEED:
					// Clearing the fix makes getSpeed return 0 until a new location arrives.
					mLocation=null;
					if (CanDefineSender.mInstantanSpeed == 0
							&& CanConfigUtil.getIsSendCarInfoDataToOut(mContext)) {
						if (mCarInfo != null) {
							LOG.print("gps speed---------over--0----->");
							// Sends mCarInfo as it stands, without the GPS speed, so the stale GPS
							// speed is no longer carried in the output.
							byte[] protocal =NwdProtocalParser.getCarInfoByte(mCarInfo);
							data = protocal;
							Intent intent = new Intent("com.fentavan.can.action_data4_out");
							intent.putExtra("extra_data4_out", protocal);
							mContext.sendBroadcast(intent);
						}
					} 
					break;

				default:
					break;
				}

			}

		};

	}

	/**
	 * Each call replaces the shared mContext with the given context, but the instance is built
	 * only on the first call.
	 */
	public static GpsSpeedParser getInstance(Context context) {
		mContext = context;
		if (mInstance == null) {
			mInstance = new GpsSpeedParser(context);
		}
		return mInstance;
	}

	/**
	 * 初始化 GPS
	 */
	public void initGpsSpeed() {
		// 获取 LocationManager 服务
		mLocationManager = (LocationManager) mContext
				.getSystemService(Context.LOCATION_SERVICE);
		Criteria criteria = new Criteria(); // 查询条件
		criteria.setAccuracy(Criteria.ACCURACY_FINE);
		criteria.setSpeedRequired(true); // 设置是否要求速度
		criteria.setBearingRequired(false); // 设置是否需要方位信息
		criteria.setCostAllowed(false); // 设置是否允许运营商收费
		criteria.setPowerRequirement(Criteria.POWER_LOW); // 设置对电源的需求
		// With enabledOnly true, only providers that are currently on are considered; if none
		// match, null is returned and nothing is registered.
		String mLocationProvider = mLocationManager.getBestProvider(criteria,
				true);
		if (mLocationProvider != null) {
			// Primes state with the cached fix, which may be null, before periodic updates start.
			updateLocation(mLocationManager
					.getLastKnownLocation(mLocationProvider));
			mLocationManager.requestLocationUpdates(mLocationProvider, 500, 2,
					mLocationListener);// 监听定位改变，最短间隔500毫秒，最小距离2米
		}
	}

	/**
	 * 获取GPS 速度
	 * 
	 * @return 速度（公里/小时）
	 */
	public int getSpeed() {
		// Stays 0 when no fix is stored or when reading it throws.
		int speed = 0;
		try {
			if (mLocation != null) {
				// 调用Round 方法四舍五入
				speed = Math.round(3.6f * mLocation.getSpeed());
				
				
			} 
		} catch (Exception e) {
			e.printStackTrace();
		}
		LOG.print("gps speed---2------------->" + speed);
		return speed;

	}

	public void setCarInfo(CarInfo carInfo) {
		this.mCarInfo = carInfo;
	}

	/**
	 * 更新坐标
	 * 
	 * @param location
	 */
	private void updateLocation(Location location) {
		// Stored even when null, so a disabled provider makes getSpeed report 0.
		this.mLocation = location;
		LOG.print("gps speed---get------------>" + location);
		LOG.print("gps CanDefineSender.mInstantanSpeed------------>"
				+ CanDefineSender.mInstantanSpeed);

		// A null fix, a nonzero speed from CanDefineSender, or disabled output skips the broadcast
		// and leaves any pending timeout running.
		if (location != null && CanDefineSender.mInstantanSpeed == 0
				&& CanConfigUtil.getIsSendCarInfoDataToOut(mContext)) {
			// A fresh object keeps mCarInfo unchanged; when mCarInfo is set, both are passed to
			// CarInfo.copyValue before the speed is overwritten.
			CarInfo newCarInfo = new CarInfo();
			if (mCarInfo != null) {
				CarInfo.copyValue(mCarInfo, newCarInfo);
			} 
			newCarInfo.mInstantanSpeed=Math.round(3.6f * location.getSpeed());
			LOG.print("gps speed---------------->"
					+ newCarInfo.mInstantanSpeed);
			byte[] protocal = NwdProtocalParser.getCarInfoByte(newCarInfo);
			if (!Arrays.equals(data, protocal)) {
				data=protocal;
				Intent intent = new Intent("com.fentavan.can.action_data4_out");
				intent.putExtra("extra_data4_out",protocal);
				mContext.sendBroadcast(intent);
			}
			// Remove-then-post keeps at most one pending timeout, always four seconds after the
			// latest qualifying fix.
			mHandler.removeMessages(MSG_CLEAR_SPEED);
			mHandler.sendEmptyMessageDelayed(MSG_CLEAR_SPEED, 4000);
		}

	}

	/**
	 * 监听Gps位置改变的情况
	 */
	private LocationListener mLocationListener = new LocationListener() {
		// Provider的状态在可用、暂时不可用和无服务三个状态直接切换时触发此函数
		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
			// Status changes re-read the provider's cached fix rather than waiting for the next
			// update.
			updateLocation(mLocationManager.getLastKnownLocation(provider));
		}

		// Provider被enable时触发此函数，比如GPS被打开
		@Override
		public void onProviderEnabled(String provider) {
			updateLocation(mLocationManager.getLastKnownLocation(provider));

		}

		// Provider被disable时触发此函数，比如GPS被关闭
		@Override
		public void onProviderDisabled(String provider) {
			updateLocation(null);
		}

		// 当坐标改变时触发此函数
		@Override
		public void onLocationChanged(Location location) {
			updateLocation(location);

		}
	};
}
