/*
 * Turns GPS fixes into an eight-way compass heading and forwards each fix, plus any heading
 * change, to one registered listener. A single shared instance asks the platform LocationManager
 * for GPS updates about once per second with no distance threshold, and every system callback
 * funnels into updateLocation. That method reports each non-null fix, sorts its bearing into a
 * CompassDirection code and fires onDirectionChanged only when the code differs from the last one
 * reported.
 */
package com.fentavan.can.setting.manager;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * @ClassName: CanGpsManager.java
 * @Description: 这个类主要控制GPS的loc位置和方向变化
 */

public class CanGpsManager {
    private static CanGpsManager mInstance;
    private LocationManager locationManager;
    private Location location;
    /**
     * Starts at -1, which no bucket produces, so the first fix seen with a listener set always
     * fires onDirectionChanged; being static, release does not reset it.
     */
    private static byte direction = -1;
    public OnGpsStatusChangeListener mOnDirectionChangedListener;

    public interface CompassDirection {
        byte NORTH = 0;
        byte NORTH_EAST = 1;
        byte EAST = 2;
        byte SOUTH_EAST = 3;
        byte SOUTH = 4;
        byte WEST_SOUTH = 5;
        byte WEST = 6;
        byte WEST_NORTH = 7;
    }

    /**
     * The first call builds the instance with its Context; later calls return it and ignore their
     * argument.
     */
    public static CanGpsManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new CanGpsManager(context);
        }
        return mInstance;
    }

    private CanGpsManager(Context context) {
        locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        try {
            location = locationManager
                    .getLastKnownLocation(LocationManager.GPS_PROVIDER);
            updateLocation(location);
            // mLocationListener is a field initializer, so it already exists when this runs; any
            // exception, such as a SecurityException without location permission, is swallowed and
            // the instance gets no updates.
            locationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER, 1000, 0, mLocationListener);
        } catch (Exception e) {
        }
    }

    LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
            Location location = locationManager
                    .getLastKnownLocation(provider);
            updateLocation(location);
        }

        @Override
        public void onProviderDisabled(String provider) {
            updateLocation(null);
        }

        @Override
        public void onLocationChanged(Location location) {
            updateLocation(location);
        }
    };

    public void setDirectionChangedListener(
            OnGpsStatusChangeListener onDirectionChangedListener) {
        mOnDirectionChangedListener = onDirectionChangedListener;
    }

    private void updateLocation(Location location) {
        if (location != null) {
            if (mOnDirectionChangedListener != null) {
                mOnDirectionChangedListener.onLocationChanged(location);
                // getBearing gives degrees in [0, 360), and 0 when the fix has no bearing, so such
                // a fix counts as NORTH.
                float bearing = location.getBearing();
                byte direct = 0;
                // The buckets are uneven: bearing 100 falls in (70, 110] and gives EAST (2), while
                // 345 wraps round into NORTH together with 0 to 25.
                if (bearing <= 25 || bearing > 340) {
                    direct = 0;
                } else if (bearing > 25 && bearing <= 70) {
                    direct = 1;
                } else if (bearing > 70 && bearing <= 110) {
                    direct = 2;
                } else if (bearing > 110 && bearing <= 150) {
                    direct = 3;
                } else if (bearing > 150 && bearing <= 200) {
                    direct = 4;
                } else if (bearing > 200 && bearing <= 240) {
                    direct = 5;
                } else if (bearing > 240 && bearing <= 290) {
                    direct = 6;
                } else if (bearing > 290 && bearing <= 340) {
                    direct = 7;
                }
                if (direction != direct) {
                    direction = direct;
                    mOnDirectionChangedListener.onDirectionChanged(direction);
                }
            }
        }
    }

    // 释放资源
    public void release() {
        // Location updates stay registered, so later fixes still reach updateLocation but are
        // dropped by its listener check.
        mOnDirectionChangedListener = null;
    }

    public interface OnGpsStatusChangeListener {
        void onDirectionChanged(byte direction);

        void onLocationChanged(Location location);
    }
}
