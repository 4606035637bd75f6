/*
 * Round-trip tests for the remote protocol: each value is packed by RemoteProtocalPack, parsed by
 * RemoteProtocalParse into recording callbacks, and compared with its source. One callback set
 * covers the app-to-SDK direction (AC, car info, doors, radar, steering angle, CAN settings) and
 * stores the parsed objects; the other covers the SDK-to-app direction (status, volume, camera
 * touch, settings) and stores formatted strings. Where whole frames are compared again, repacking
 * the parsed value must reproduce the original bytes.
 */
package com.fentavan.can.sdk.outer.protocal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;


import com.fentavan.can.sdk.data.AirConditionState;
import com.fentavan.can.sdk.data.CanSetting;
import com.fentavan.can.sdk.data.CarInfo;
import com.fentavan.can.sdk.data.DoorInfo;
import com.fentavan.can.sdk.data.RadarState;
import com.fentavan.can.sdk.outer.callback.RemoteProtocalAppToSdkCallback;
import com.fentavan.can.sdk.outer.callback.RemoteProtocalSdkToAppCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** 远程协议: RemoteProtocalPack 打包, RemoteProtocalParse 解析回同样的值 */
@RunWith(RobolectricTestRunner.class)
public class RemoteProtocalTest {

    private final List<Object> got = new ArrayList<>();

    /**
     * Each app-to-SDK callback stores what it is given; the steering angle becomes
     * "angle/rate/num".
     */
    private final RemoteProtocalAppToSdkCallback app = new RemoteProtocalAppToSdkCallback() {
        @Override public void onGetACState(AirConditionState s) { got.add(s); }
        @Override public void onGetCarInfo(CarInfo c) { got.add(c); }
        @Override public void onGetDoorState(DoorInfo d) { got.add(d); }
        @Override public void onGetRadarState(RadarState r) { got.add(r); }
        @Override public void onGetSWCAngle(int angle, int rate, int num) { got.add(angle + "/" + rate + "/" + num); }
        @Override public void onGetCanSetting(CanSetting s) { got.add(s); }
    };

    /**
     * SDK-to-app callbacks store strings, so one assertEquals checks every parsed field.
     */
    private final RemoteProtocalSdkToAppCallback sys = new RemoteProtocalSdkToAppCallback() {
        @Override public void onGetStatusInfo(byte type, boolean open) { got.add("status " + type + " " + open); }
        @Override public void onVolumeStatusChange(RemoteConstant.VolType t, boolean mute, int v) { got.add(t + " " + mute + " " + v); }
        @Override public void onCameraTouch(int x, int y) { got.add("touch " + x + "," + y); }
        @Override public void onCanSetting(byte type, byte[] data) { got.add("setting " + type + Arrays.toString(data)); }
    };

    @SuppressWarnings("unchecked")
    private <T> T app(byte[] frame) {
        got.clear();
        RemoteProtocalParse.parseAppToSdk(frame, app);
        return (T) got.get(0);
    }

    private Object sys(byte[] frame) {
        got.clear();
        RemoteProtocalParse.parseSdkToApp(frame, sys);
        return got.get(0);
    }

    @Test
    public void appToSdkFramesParseBack() {
        AirConditionState ac = new AirConditionState();
        ac.mACSwitch = true;
        ac.mAirSpeedLevel = 4;
        ac.mBackLeftSeatHot = 1;
        ac.mBackRightSeatHot = 2;
        // The temperatures are free text, such as "22.5℃" and the words "High" and "Low", so they
        // must survive the trip as strings.
        ac.mStrLeftSideTemperature = "22.5℃";
        ac.mStrRightSideTemperature = "High";
        ac.mStrBackSideTemperature = "Low";
        ac.mStrBackRightSideTemperature = "18.0℃";
        byte[] acFrame = RemoteProtocalPack.packAirCondition(RuntimeEnvironment.getApplication(), ac);
        AirConditionState ac2 = app(acFrame);
        assertEquals(1, ac2.mBackLeftSeatHot);
        assertEquals(2, ac2.mBackRightSeatHot);
        assertEquals("22.5℃", ac2.mStrLeftSideTemperature);
        // Repacking the parsed state gives identical bytes, showing no packed field is lost or
        // changed.
        assertArrayEquals(acFrame, RemoteProtocalPack.packAirCondition(RuntimeEnvironment.getApplication(), ac2));

        CarInfo car = new CarInfo();
        car.mInstantanSpeed = 120;
        // 654321 and 70000 both exceed 65535, so these fields must be carried in more than two
        // bytes to come back intact.
        car.mDrivingMile = 654321;
        car.mDriverTime2 = 70000;
        byte[] carFrame = RemoteProtocalPack.packCarInfo(car);
        CarInfo car2 = app(carFrame);
        assertEquals(120, car2.mInstantanSpeed);
        assertEquals(654321, car2.mDrivingMile);
        assertArrayEquals(carFrame, RemoteProtocalPack.packCarInfo(car2));

        DoorInfo door = new DoorInfo();
        door.mBackRightDoor = 1;
        assertEquals(1, ((DoorInfo) app(RemoteProtocalPack.packDoorInfo(door))).mBackRightDoor);
        RadarState radar = new RadarState();
        radar.mFrontLeftDangerousLevel = 6;
        radar.mBackLeftDistance = 180;
        RadarState radar2 = app(RemoteProtocalPack.packRadarInfo(radar));
        assertEquals(6, radar2.mFrontLeftDangerousLevel);
        assertEquals(180, radar2.mBackLeftDistance);

        // The negative angle -300 and the count 513, which is over 255, must both parse back
        // exactly.
        assertEquals("-300/20/513", app(RemoteProtocalPack.packSwcAngle(-300, 20, 513)));

        // A setting holding a single value and one holding a byte array travel in the same frame
        // type, and each must keep its own field.
        CanSetting one = new CanSetting();
        one.mSettingType = 7;
        one.mValue = 3;
        assertEquals(3, ((CanSetting) app(RemoteProtocalPack.packCanSettingInfo(one))).mValue);
        CanSetting many = new CanSetting();
        many.mSettingType = 8;
        many.mData = new byte[]{1, 2, 3};
        CanSetting many2 = app(RemoteProtocalPack.packCanSettingInfo(many));
        assertEquals(8, many2.mSettingType);
        assertArrayEquals(many.mData, many2.mData);
    }

    @Test
    public void sdkToAppFramesParseBack() {
        // ACC_STATUS parses back as type 1 with the value true.
        assertEquals("status 1 true", sys(RemoteProtocalPack.packStatus(RemoteProtocalParse.StatusType.ACC_STATUS, null, true)));
        // The VolType enum prints its name, so VOL with mute true and level 25 yields "VOL true
        // 25".
        assertEquals("VOL true 25", sys(RemoteProtocalPack.packVolume(RemoteConstant.VolType.VOL, true, 25)));
        assertEquals("touch 300,600", sys(RemoteProtocalPack.packCameraTouch(300, 600)));
        CanSetting setting = new CanSetting();
        setting.mSettingType = 5;
        setting.mData = new byte[]{9, 8};
        // The setting type and data bytes come back as type 5 with [9, 8].
        assertEquals("setting 5[9, 8]", sys(RemoteProtocalPack.packCanSetting(setting)));
    }
}
