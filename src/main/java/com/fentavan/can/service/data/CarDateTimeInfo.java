/*
 * Plain holder for a date and time kept as six byte fields.
 */
package com.fentavan.can.service.data;

public class CarDateTimeInfo {
    public byte mYear;
    public byte mMonth;
    public byte mDay;
    public byte mHour;
    public byte mMinute;
    public byte mSecond;
}
