/*
 * Starts CanService and checks that, while the CAN box's speed is zero, simulated GPS fixes fill
 * in the instant speed that a CanData4Outer callback receives. It also checks that this speed is
 * cleared once fixes stop. drive pushes one fix through the shadowed LocationManager and idles the
 * main looper, so the parser's work runs before the next step.
 */
package com.fentavan.can.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.fentavan.can.service.data.CarInfo;
import com.fentavan.can.setting.service.CanService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** CAN盒不给车速时, CanService 启动的 GpsSpeedParser 用定位速度填车速 (给注册了的应用) */
@RunWith(RobolectricTestRunner.class)
public class GpsSpeedParserTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final CanData4Outer outer = CanData4Outer.getInstance(app);

    @After
    public void release() {
        outer.release();
    }

    private void drive(LocationManager lm, double latitude, float metersPerSecond) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(latitude);
        l.setSpeed(metersPerSecond);
        // The fix is stamped with the current elapsed-realtime clock, so it carries the time at
        // which it is sent.
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).simulateLocation(l);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void locationSpeedFillsCarInfoWithoutCanSpeed() {
        List<Integer> speeds = new ArrayList<>();
        outer.registerCarInfo(c -> speeds.add(c.mInstantanSpeed));
        CanDefineSender.mInstantanSpeed = 0; // CAN盒从未给过车速
        Robolectric.buildService(CanService.class).create();
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);

        CarInfo car = new CarInfo();                   // CAN车身信息, 无车速
        car.mEngineSpeed = 900;
        CanDefineSender.showCarInfo4CommonData(app, car); // 还没有定位: 0
        drive(lm, 30.0, 25f);                          // 25 m/s = 90 km/h
        CanDefineSender.showCarInfo4CommonData(app, car); // CAN信息用定位速度填
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // 定位停了: 车速清掉
        drive(lm, 30.1, 25f);                          // 定位恢复, 同样的速度
        // Trace: 0 before any fix; 90 from the fix itself (25 m/s × 3.6 = 90 km/h); 90 again when
        // the CAN info is resent; -1 after four idle seconds with no fix; 90 when fixes resume.
        assertEquals(Arrays.asList(0, 90, 90, -1, 90), speeds);
    }
}
