/*
 * Checks that car, door, air-condition and radar beans handed to CanDefineSender reach callbacks
 * registered on the CanData4Outer singleton, and that nothing goes out as ACTION_DATA4_OUT_APP
 * while no callback is registered. A local receiver for the door action records into the same
 * ordered list, so both delivery paths show up in one list. The main looper is idled once, after
 * all four sends, so every queued callback has run before the list is checked.
 */
package com.fentavan.can.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.fentavan.can.service.data.AirConditionState;
import com.fentavan.can.service.data.CarInfo;
import com.fentavan.can.service.data.DoorInfo;
import com.fentavan.can.service.data.RadarState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** CAN数据给其他应用: CanDefineSender.show* 在有应用注册后发 action_data4_out, CanData4Outer 回调 (CanSpeadWidget 的路径) */
@RunWith(RobolectricTestRunner.class)
public class CanData4OuterTest {

    @Test
    public void showReachesRegisteredCallbacks() {
        Application app = RuntimeEnvironment.getApplication();
        List<Object> got = new ArrayList<>();
        // The receiver records the intent's action, so its entry in the expected list is the
        // action string rather than a bean value.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override public void onReceive(Context c, Intent i) { got.add(i.getAction()); }
        }, new IntentFilter("com.fentavan.can.action_show_car_door"));
        CarInfo car = new CarInfo();
        car.mInstantanSpeed = 88;
        CanDefineSender.showCarInfo4CommonData(app, car); // 还没有应用注册: 不发
        assertEquals(0, shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> CanDefine.ACTION_DATA4_OUT_APP.equals(i.getAction())).count());

        CanData4Outer outer = CanData4Outer.getInstance(app.getApplicationContext());
        try {
            // Registering here lets the same showCarInfo4CommonData call that produced no
            // broadcast above reach the callback.
            outer.registerCarInfo(c -> got.add(c.mInstantanSpeed));
            outer.registerDoorInfo(d -> got.add("door" + d.mFrontLeftDoor + d.mTrunk), false);
            outer.registerAir(a -> got.add(a.mStrLeftSideTemperature));
            outer.registerRadarState(r -> got.add("radar" + r.mBackLeftDangerousLevel));
            CanDefineSender.showCarInfo4CommonData(app, car);
            DoorInfo door = new DoorInfo();
            door.mFrontLeftDoor = 1;
            door.mTrunk = 1;
            CanDefineSender.showCarDoor4CommonData(app, door);
            AirConditionState ac = new AirConditionState();
            ac.mACSwitch = true;
            ac.mStrLeftSideTemperature = "22℃";
            CanDefineSender.showAirCondition(app, ac);
            RadarState radar = new RadarState();
            radar.mBackLeftDangerousLevel = 3;
            CanDefineSender.showRadar(app, radar);
            shadowOf(Looper.getMainLooper()).idle();
            // The expected order follows the send order, with the door callback's entry ahead of
            // the receiver's action. The temperature set as "22℃" is expected to arrive as
            // "22.0℃".
            assertEquals(Arrays.asList(88, "door11", "com.fentavan.can.action_show_car_door", "22.0℃", "radar3"), got);
        } finally {
            // Releasing in finally takes the callbacks off the singleton even when an assertion
            // fails, so later tests start with none registered.
            outer.release();
        }
    }
}
