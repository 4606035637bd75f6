/*
 * Supplies the current date and time pieces for the calendar widget, each read from a new
 * default-zone Calendar at the moment of the call, plus localized text for the date line, the
 * AM/PM marker and the weekday. A single shared instance is created lazily by getInstance and
 * keeps the first Context it receives, which is used for the 24-hour setting and the non-English
 * long date format. The AM/PM and weekday labels come from string resources looked up through
 * GlobalManage, and only AM/PM has fixed English fallbacks.
 */
package com.talterio.calendarwidget;

import android.content.Context;
import android.text.format.DateFormat;

import com.talterio.GlobalManage;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    private static final String TAG = "DateUtil";
    private Context context;
    /**
     * Pattern used only by getDate; the yyyy-MM-dd default pads month and day to two digits, so
     * month 3 prints as 03.
     */
    private SimpleDateFormat formatter;
    /**
     * Shared instance, null until the first getInstance call.
     */
    private static DateUtil instance;

    /**
     * Private so that instances come only from getInstance.
     */
    private DateUtil(Context context) {
        this.context = context;
        this.formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    }

    public boolean is24() {
        return DateFormat.is24HourFormat(this.context);
    }

    /**
     * Each getter takes its own Calendar snapshot, so hour, minute and second read by separate
     * calls can belong to different instants.
     */
    public int getHour() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(11);

        return hour;
    }

    public int getMinute() {
        Calendar calendar = Calendar.getInstance();
        int minute = calendar.get(12);

        return minute;
    }

    public int getSecond() {
        Calendar calendar = Calendar.getInstance();
        int second = calendar.get(13);

        return second;
    }

    public String getSystemDate() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat fullMonthFormat = new SimpleDateFormat("MMMM.dd,yyyy");
        String result = null;
        // For any non-English default language, the platform's long date format for the stored
        // context replaces the custom English patterns below.
        if (!Locale.getDefault().getLanguage().equals("en")) {
            java.text.DateFormat dateformat = DateFormat.getLongDateFormat(this.context);
            result = dateformat.format(calendar.getTime());
            return result;
        }
        // Produces the abbreviated month, a dot, the two-digit day, a comma and the year, with no
        // spaces.
        String date = (String) DateFormat.format("MMM.dd,yyyy", calendar.getTime());
        // June and July use the full month name instead of an abbreviation
        if ((date.substring(0, 3).equals("Jun")) || (date.substring(0, 3).equals("Jul"))) {
            // The default language is English on this path, so MMMM spells out June or July in the
            // same dotted layout.
            result = fullMonthFormat.format(calendar.getTime());
            return result;
        }
        // September is abbreviated as "Sept"
        if (date.substring(0, 3).equals("Sep")) {
            // Inserting "t" at index 3, right after the three-letter month, turns Sep.dd,yyyy into
            // Sept.dd,yyyy.
            StringBuffer buffer = new StringBuffer(date);
            result = buffer.insert(3, "t").toString();
            return result;
        }
        result = date;

        return result;
    }

    public int getYear() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(1);

        return year;
    }

    public int getMonth() {
        Calendar calendar = Calendar.getInstance();
        // The raw month field is zero-based, so adding one gives 1 for January through 12 for
        // December.
        int month = calendar.get(2) + 1;

        return month;
    }

    public int getDayOfMonth() {
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(5);

        return day;
    }

    /**
     * Because the instance is shared, the new pattern changes getDate for every caller.
     */
    public void setDateFormat(SimpleDateFormat formatter) {
        this.formatter = formatter;
    }

    /**
     * Only the first caller's Context is kept; contexts passed on later calls are ignored.
     */
    public static DateUtil getInstance(Context context) {
        DateUtil dateUtil;

        if (instance == null) {
            instance = new DateUtil(context);
            dateUtil = instance;
        } else {
            dateUtil = instance;
        }

        return dateUtil;
    }

    public String getDate() {
        Date date = new Date(System.currentTimeMillis());
        String str = this.formatter.format(date);

        return str;
    }

    public String getAMPM() {
        Calendar currentTime = Calendar.getInstance();
        String str = null;

        // A value of 0 means before noon and selects the AM resource; anything else selects PM.
        int ampm = currentTime.get(Calendar.AM_PM);
        if (ampm == 0) {
            str = GlobalManage.GetStringId("string",
                    new String[] { "calendarwidget_shangwu" });
            if (str != null) {

                // All spaces are stripped from the resource text, and text that is then empty
                // falls back to the English marker, as a null lookup does.
                str = str.replaceAll(" ", "");
                if (str.length() == 0) {
                    str = "AM";
                }
            } else {
                str = "AM";
            }

        } else {
            str = GlobalManage.GetStringId("string",
                    new String[] { "calendarwidget_xiawu" });
            if (str != null) {

                str = str.replaceAll(" ", "");
                if (str.length() == 0) {
                    str = "PM";
                }
            } else {
                str = "PM";
            }
        }
        return str;
    }

    public String getWeekDay() {
        String str = "";

        Calendar calendar = Calendar.getInstance();
        // Day-of-week values run from 1 for Sunday to 7 for Saturday, and each maps to its own
        // resource key; no other value changes the empty default.
        switch (calendar.get(7)) {
        case 1:
            str = GlobalManage
                    .GetStringId("string", new String[] { "calendarwidget_Sun" });
            break;
        case 2:
            str = GlobalManage
                    .GetStringId("string", new String[] { "calendarwidget_Mon" });
            break;
        case 3:
            str = GlobalManage
                    .GetStringId("string", new String[] { "calendarwidget_Tue" });
            break;
        case 4:
            str = GlobalManage
                    .GetStringId("string", new String[] { "calendarwidget_Wed" });
            break;
        case 5:
            str = GlobalManage
                    .GetStringId("string", new String[] { "calendarwidget_Thu" });
            break;
        case 6:
            str = GlobalManage
                    .GetStringId("string", new String[] { "calendarwidget_Fri" });
            break;
        case 7:
            str = GlobalManage
                    .GetStringId("string", new String[] { "calendarwidget_Sat" });

        }

        return str;
    }

}
