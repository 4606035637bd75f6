/*
 * Checks how broadcasts reach the CAN side's source and status helpers. The first test follows
 * CanSourceManager through an app switch, a source change and a radio frequency, each sent and
 * then run by idling the main looper. The second gives each helper a recording listener through
 * listen, then triggers it by a broadcast, a local broadcast, a simulated location or a
 * settings-table write. It compares the set of listener method names called with the expected set,
 * so order and repeats do not matter.
 */
package com.fentavan.can.setting.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.fentavan.can.service.data.BackCarInfo;
import com.fentavan.can.service.data.media.AbsMediaInfo;
import com.fentavan.can.service.data.media.RadioInfo;
import com.fentavan.can.setting.util.CanConfigUtil;
import com.fentavan.kernel.source.SettingTableKey;
import com.fentavan.radio.service.RadioConstant;
import com.fentavan.radio.service.data.Frequency;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;

/** Media-source tracking for the car display and the status helpers the car managers listen to. */
@RunWith(RobolectricTestRunner.class)
public class CanSourceManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is a concurrent list because onRequestData is awaited by sleeping rather than only by
     * idling the looper, so it may be added from another thread.
     */
    private final List<String> calls = new CopyOnWriteArrayList<>();

    @Test
    public void sourceAppAndRadioFrequency() {
        CanSourceManager source = new CanSourceManager(app);
        source.setSourceChangeListener(new CanSourceManager.ICanSourceChangeListener() {
            @Override public void onCanSourceChange(int sourceId) { calls.add("" + sourceId); }
            @Override public void onCanSourceChange(int sourceId, AbsMediaInfo info) {
                RadioInfo radio = (RadioInfo) info;
                calls.add(sourceId + ":" + radio.getFrequency() + "/" + radio.getBandType() + "/" + radio.getPrefebNumber());
            }
        });
        send(new Intent("com.fentavan.action.ACTION_APP_IN_OUT").putExtra("extra_app_id", 2)); // music
        send(new Intent("com.fentavan.action.ACTION_CHANGE_SOURCE").putExtra("extra_source_id", (byte) 4)); // radio
        send(new Intent(RadioConstant.ACTION_SEND_RADIO_FREQUENCE)
                .putExtra(RadioConstant.EXTRA_RADIO_FREQUENCE, new Frequency((byte) 1, 9750, ""))
                .putExtra(RadioConstant.EXTRA_RADIO_PRESTORE_NUM, 3));
        // Expected: the app switch reports -128, the source change reports 4, and the radio
        // frequency reports source 4 with frequency 9750, band 1 and preset 3.
        assertEquals("[-128, 4, 4:9750/1/3]", calls.toString());
        source.release();
    }

    @Test
    public void eachStatusHelperCallsItsListener() throws Exception {
        listen(new AppInOutManager(app), new Intent("com.fentavan.action.ACTION_START_ACTIVITY"));
        listen(new BackLightStatusManager(app), new Intent("com.fentavan.ACTION_OS_BACK_LIGHT_STATE_CHANGE"));
        listen(new CanAccStatusManager(app), new Intent("com.fentavan.action.ACTION_MCU_STATE_CHANGE"));
        listen(new CanBackCarManager(app), new Intent("com.android.action.ACTION_BACKCAR_STATE_CHANGE"));
        listen(new CanBtStatusManager(app), new Intent("com.bt.ACTION_BT_CONNECTION_CHANGE").putExtra("extra_bt_connection_event", 1));
        listen(new CanDateTimeManager(app), new Intent(Intent.ACTION_TIME_CHANGED));
        listen(CanLanguageManager.getInstance(app), new Intent(Intent.ACTION_LOCALE_CHANGED));
        listen(new CanMapManager(app), new Intent(CanMapManager.ACTION_AUTONAVI_SEND).putExtra("KEY_TYPE", 10001).putExtra("EXTRA_STATE", 9));
        listen(new CanPanelKeyManager(app), new Intent("com.fentavan.action.ACTION_KEY_VALUE").putExtra("extra_key_value", (byte) 0xf8));
        listen(new Source4OuterManager(app), new Intent("com.fentavan.ACTION_SEND_SOURCE_TO_CANBUS_4OUTER"));
        listen(new VoiceStatusManager(app), new Intent("com.fentavan.ACTION_SET_ARM_VOLUME_STATE").putExtra("extra_volume_type", 0));
        // The radar-sound helper gets no broadcast of its own; the local backcar-setting broadcast
        // sent next is expected to call its listener.
        listen(new CanRadarSoundManager(app), null);
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("com.fentavan.can.action_request_SetBackcarSetting")
                .putExtra("extra_backcar_info", new BackCarInfo()));
        shadowOf(Looper.getMainLooper()).idle();
        // CanGpsManager is a singleton. A single fix with bearing 90 is expected to produce both
        // onLocationChanged and onDirectionChanged.
        listen(CanGpsManager.getInstance(app), null);
        Location north = new Location(LocationManager.GPS_PROVIDER);
        north.setBearing(90);
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(north);
        CanRequestDataTypeManager request = new CanRequestDataTypeManager(app);
        listen(request, null);
        SettingTableKey.writeDataToTable(app.getContentResolver(), "mcu_backcar_state", 1); // reversing: track data
        // With the backcar state at 1 and the track switch on, CanRequestDataTypeManager is
        // expected to call onRequestData.
        CanConfigUtil.setBackcarTrackSwitch(app, true);
        // Waits up to 50 × 20 ms, about 1 s, for onRequestData, which may arrive after the looper
        // runs above.
        for (int i = 0; i < 50 && !calls.contains("onRequestData"); i++) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Putting both sides in a TreeSet compares only which methods were called, ignoring order
        // and repeats.
        assertEquals(new TreeSet<>(Arrays.asList("onAppInOutChange", "onBackLightStatusChange", "onAccStatusChange",
                "onBackCarStatusChange", "onBtStatusChange", "onTimeChange", "onLanguageChange", "onMapInfoChanged",
                "onPanelSwcKeyClick", "onSourceChange", "onVoiceStatusChange", "onRadarSoundChange", "onLocationChanged",
                "onDirectionChanged", "onRequestData")), new TreeSet<>(calls));
        request.release();
    }

    /** Gives the helper a listener that records its calls (the helper's one listener setter), then sends the intent. */
    private void listen(Object helper, Intent intent) throws Exception {
        // Every public method whose name starts with set, takes one interface parameter and does
        // not contain Speed gets a proxy. The proxy records the name of each method called on it
        // and returns the result of calls.add.
        for (Method m : helper.getClass().getMethods()) {
            Class<?>[] p = m.getParameterTypes();
            // Setters with Speed in their name are skipped, so no speed listener adds names to the
            // set.
            if (m.getName().startsWith("set") && p.length == 1 && p[0].isInterface() && !m.getName().contains("Speed")) {
                m.invoke(helper, Proxy.newProxyInstance(p[0].getClassLoader(), p,
                        (o, method, a) -> calls.add(method.getName())));
            }
        }
        // A null intent means the helper is triggered some other way after listen returns.
        if (intent != null) {
            send(intent);
        }
    }

    private void send(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
