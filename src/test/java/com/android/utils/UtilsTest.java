/*
 * Covers the WGS84 to GCJ-02 coordinate conversion and the singleton event bus. The conversion
 * must shift a point inside China slightly and leave a point outside it untouched. The bus tests
 * check three things: an event fired before its listener registers is still delivered,
 * unregistering stops delivery, and firing before initBus does not block the caller. Each test
 * releases the singleton afterwards.
 */
package com.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.android.utils.eventbus.BusEvent;
import com.android.utils.eventbus.EventBus;
import com.android.utils.eventbus.OnEventListener;
import com.android.utils.gps.WGS84_GCJ02;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @After
    public void releaseBus() {
        // EventBus is a singleton, so without release the listeners and events of one test would
        // carry into the next.
        EventBus.getInstance().release();
    }

    @Test
    public void gcjShiftsInsideChinaOnly() {
        double[] beijing = WGS84_GCJ02.wgs2gcj(39.9, 116.4);
        // Each Beijing coordinate must move by more than 0.0005 and less than 0.01 degrees:
        // shifted, but only slightly.
        assertTrue(Math.abs(beijing[0] - 39.9) > 0.0005 && Math.abs(beijing[0] - 39.9) < 0.01);
        assertTrue(Math.abs(beijing[1] - 116.4) > 0.0005 && Math.abs(beijing[1] - 116.4) < 0.01);
        double[] paris = WGS84_GCJ02.wgs2gcj(48.85, 2.35);
        // A delta of 0 demands the exact input back for the Paris point.
        assertEquals(48.85, paris[0], 0);
        assertEquals(2.35, paris[1], 0);
    }

    @Test
    public void firedEventReachesListenerAlsoWhenRegisteredLater() throws Exception {
        EventBus bus = EventBus.getInstance();
        bus.initBus();
        final List<Object> seen = new ArrayList<>();
        bus.fireEvent("early", "a");
        bus.registListener("early", "l1", new OnEventListener() {
            @Override
            public void doInUiThread(BusEvent event) {
                seen.add(event.getParam(0));
            }
        });
        bus.registListener("now", "l2", new OnEventListener() {
            @Override
            public void doInUiThread(BusEvent event) {
                seen.add(event.getParam(0));
            }
        });
        bus.fireEvent("now", "b");
        // Listeners run through doInUiThread, so the loop sleeps 20 ms and idles the main looper,
        // at most 100 times (about 2 s), until both "a" and "b" have arrived.
        for (int i = 0; i < 100 && seen.size() < 2; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, seen.size());
        assertTrue(seen.contains("a") && seen.contains("b"));
        bus.unRegistListener("now", "l2");
        bus.fireEvent("now", "c");
        // After the wait and an idle, a count still at 2 shows that "c" reached no listener.
        Thread.sleep(100);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, seen.size());
    }

    @Test
    public void firingElevenEventsBeforeInitBusDoesNotBlockTheCaller() throws Exception {
        EventBus bus = EventBus.getInstance();
        bus.registListener("many", "l", new OnEventListener());
        Thread firing = new Thread(() -> {
            for (int i = 0; i < 11; i++) {
                bus.fireEvent("many", i);
            }
        });
        // A daemon thread, so a blocked fireEvent cannot keep the JVM alive; join waits at most 2
        // s before the liveness check.
        firing.setDaemon(true);
        firing.start();
        firing.join(2000);
        assertEquals(false, firing.isAlive());
    }
}
