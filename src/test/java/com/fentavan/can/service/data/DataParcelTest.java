/*
 * Checks the Parcelable beans of two packages by writing and re-reading them through
 * android.os.Parcel. filled() creates each bean from an empty parcel through its CREATOR, then
 * sets every settable field by reflection to a value from value(). marshall() and read() convert
 * between a bean and raw parcel bytes. One test compares the bytes before and after a round trip,
 * and the other compares field values for four chosen classes.
 */
package com.fentavan.can.service.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** can.service.data 与 can.sdk.data 的 Parcelable 经 Parcel 往返后写出相同的字节 */
@RunWith(RobolectricTestRunner.class)
public class DataParcelTest {

    /**
     * Each class here must expose a public static CREATOR, which both tests fetch by reflection.
     */
    private static final Class<?>[] BEANS = {AMPState.class, AirConditionState.class, BackCarInfo.class,
            BtInfo.class, CanCommand.class, CanRadioInfo.class, CarInfo.class, DoorInfo.class, OnStarInfo.class,
            RadarState.class, TPMSInfo.class, WarnningTipItem.class, WarnningTipList.class,
            com.fentavan.can.sdk.data.AirConditionState.class, com.fentavan.can.sdk.data.CameraState.class,
            com.fentavan.can.sdk.data.CanSetting.class, com.fentavan.can.sdk.data.CarInfo.class,
            com.fentavan.can.sdk.data.DoorInfo.class, com.fentavan.can.sdk.data.RadarState.class};

    /** 每个字段一个不同的值 */
    private static Object value(Class<?> t, int n) {
        // Alternates with n, so neighbouring boolean fields differ.
        if (t == boolean.class) return n % 2 == 0;
        if (t == byte.class) return (byte) n;
        if (t == short.class) return (short) n;
        if (t == char.class) return (char) ('a' + n);
        // Keeps ints in 1..120; for example, n=130 gives 130 % 120 + 1 = 11.
        if (t == int.class) return n % 120 + 1; // 也用readByte读的int(车窗状态)须在byte范围内
        if (t == long.class) return n * 100000L + 3;
        if (t == float.class) return n + 0.5f;
        if (t == double.class) return n + 0.25;
        if (t == String.class) return "v" + n;
        if (t.isArray() && t.getComponentType().isPrimitive()) {
            Object a = Array.newInstance(t.getComponentType(), 3);
            // Primitive arrays get three elements from consecutive indexes, for example n=5 gives
            // 5, 6 and 7 for an int[].
            for (int i = 0; i < 3; i++) Array.set(a, i, value(t.getComponentType(), n + i));
            return a;
        }
        // Any other field type gets null, and filled() leaves such fields at whatever the
        // empty-parcel read gave them.
        return null;
    }

    private static byte[] marshall(Parcelable p) {
        Parcel parcel = Parcel.obtain();
        p.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    private static Parcelable read(Parcelable.Creator<?> creator, byte[] bytes) {
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        // unmarshall leaves the position at the end of the data; without the reset, the creator
        // would read past the written fields.
        parcel.setDataPosition(0);
        Parcelable p = (Parcelable) creator.createFromParcel(parcel);
        parcel.recycle();
        return p;
    }

    /** 每个字段填上不同值的对象 */
    private static Parcelable filled(Class<?> c) throws Exception {
        Parcelable.Creator<?> creator = (Parcelable.Creator<?>) c.getField("CREATOR").get(null);
        // Reading from an empty parcel gives an instance without calling a constructor directly.
        Parcelable bean = read(creator, new byte[0]);
        int n = 1;
        // Walks up to Object, so inherited fields are filled too.
        for (Class<?> k = c; k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                // n advances for every field, including skipped ones, so each field's value
                // depends on its position in the walk.
                Object v = value(f.getType(), n++);
                // Static and final fields are skipped, as are types value() does not handle.
                if (v == null || (f.getModifiers() & (Modifier.STATIC | Modifier.FINAL)) != 0) continue;
                f.setAccessible(true);
                f.set(bean, v);
            }
        }
        return bean;
    }

    @Test
    public void everyBeanSurvivesAParcelRoundTrip() throws Exception {
        for (Class<?> c : BEANS) {
            Parcelable.Creator<?> creator = (Parcelable.Creator<?>) c.getField("CREATOR").get(null);
            byte[] first = marshall(filled(c));
            assertTrue(c.getName(), first.length > 0);
            // Byte equality shows the reader consumes exactly what the writer wrote, in the same
            // order, without relying on equals() of the beans.
            assertArrayEquals(c.getName(), first, marshall(read(creator, first)));
        }
    }

    /** 功放、车身信息与空调状态的每个字段经 Parcel 往返后取回原值(功放控件开关、雨刷维护位置、右侧风模式、后排双区、座椅调节) */
    @Test
    public void everyFieldOfTheStatesComesBack() throws Exception {
        for (Class<?> c : new Class<?>[]{AMPState.class, CarInfo.class, com.fentavan.can.sdk.data.CarInfo.class,
                com.fentavan.can.sdk.data.AirConditionState.class}) {
            Parcelable bean = filled(c);
            Parcelable back = read((Parcelable.Creator<?>) c.getField("CREATOR").get(null), marshall(bean));
            // Only fields declared on the class itself are compared; inherited fields are covered
            // by the byte check in the other test.
            for (Field f : c.getDeclaredFields()) {
                if ((f.getModifiers() & (Modifier.STATIC | Modifier.FINAL)) != 0) continue;
                f.setAccessible(true);
                // For arrays, assertEquals compares references, so it passes only when both values
                // are null.
                assertEquals(c.getName() + "." + f.getName(), f.get(bean), f.get(back));
            }
        }
    }
}
