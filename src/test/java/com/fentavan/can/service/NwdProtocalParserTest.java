/*
 * Round-trips air-condition, car-info, door and radar beans through the NwdProtocalParser frame
 * builders and parsers. For air condition and car info it also rebuilds a frame from the parsed
 * bean and compares it byte for byte with the first. Any field the parser drops or alters
 * therefore shows up as a byte difference, not only in the fields asserted one by one.
 */
package com.fentavan.can.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.fentavan.can.service.data.AirConditionState;
import com.fentavan.can.service.data.CarInfo;
import com.fentavan.can.service.data.DoorInfo;
import com.fentavan.can.service.data.RadarState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Nwd帧: get*Byte 打包, response* 解析回同样的值 */
@RunWith(RobolectricTestRunner.class)
public class NwdProtocalParserTest {

    @Test
    public void framesParseBackToTheBeans() {
        AirConditionState ac = new AirConditionState();
        ac.mACSwitch = true;
        ac.mDual = true;
        ac.mAirSpeedLevel = 5;
        ac.mLeftSeatHeat = 2;
        ac.mBackLeftSeatHot = 1;
        ac.mBackRightSeatHot = 2;
        // A numeric temperature and two text values are set, so both kinds of string must survive
        // the frame.
        ac.mStrLeftSideTemperature = "22.5℃";
        ac.mStrRightSideTemperature = "High";
        ac.mStrBackSideTemperature = "Low";
        byte[] acFrame = NwdProtocalParser.getAirConditionByte(ac);
        AirConditionState ac2 = NwdProtocalParser.responseACState(acFrame);
        assertEquals(1, ac2.mBackLeftSeatHot);
        assertEquals(2, ac2.mBackRightSeatHot);
        assertEquals("22.5℃", ac2.mStrLeftSideTemperature);
        assertEquals("High", ac2.mStrRightSideTemperature);
        assertArrayEquals(acFrame, NwdProtocalParser.getAirConditionByte(ac2));

        CarInfo car = new CarInfo();
        car.mInstantanSpeed = 88;
        car.mEngineSpeed = 2600;
        car.mDrivingMile = 123456;
        car.mOilSurplus = 40;
        car.mLeftTurnSignal = 1;
        // mDrivingMile 123456 and mDriverTime3 70000 both exceed 65535, so the frame must hold
        // each of them in more than two bytes.
        car.mDriverTime3 = 70000;
        byte[] carFrame = NwdProtocalParser.getCarInfoByte(car);
        // The car-info frame is expected to be exactly 72 bytes long.
        assertEquals(72, carFrame.length);
        CarInfo car2 = NwdProtocalParser.responseCarInfo(carFrame);
        assertEquals(88, car2.mInstantanSpeed);
        assertEquals(2600, car2.mEngineSpeed);
        assertEquals(123456, car2.mDrivingMile);
        assertEquals(70000, car2.mDriverTime3);
        assertArrayEquals(carFrame, NwdProtocalParser.getCarInfoByte(car2));

        DoorInfo door = new DoorInfo();
        door.mFrontLeftDoor = 1;
        door.mTrunk = 1;
        DoorInfo door2 = NwdProtocalParser.responseDoorInfo(NwdProtocalParser.getDoorInfoByte(door));
        assertEquals(1, door2.mFrontLeftDoor);
        // The front-right door is never set, so it must parse back as its default, 0.
        assertEquals(0, door2.mFrontRightDoor);
        assertEquals(1, door2.mTrunk);

        RadarState radar = new RadarState();
        radar.mBackLeftDangerousLevel = 3;
        radar.mFrontRightDangerousLevel = 7;
        radar.mBackRightDistance = 200;
        // The radar levels 3 and 7 and the distance 200 are each expected to come back in their
        // own field after the frame round trip.
        RadarState radar2 = NwdProtocalParser.responseRadarInfo(NwdProtocalParser.getRadarInfoByte(radar));
        assertEquals(3, radar2.mBackLeftDangerousLevel);
        assertEquals(7, radar2.mFrontRightDangerousLevel);
        assertEquals(200, radar2.mBackRightDistance);
    }
}
