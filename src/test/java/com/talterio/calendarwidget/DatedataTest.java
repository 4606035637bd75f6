/*
 * Each check builds a fresh Datedata for one date and joins its day text and three static getters
 * with bars.
 */
package com.talterio.calendarwidget;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** Lunar day text, lunar and solar festivals and solar terms of known days. */
@RunWith(RobolectricTestRunner.class)
public class DatedataTest {
    private static String day(int y, int m, int d) {
        Datedata data = new Datedata();
        data.initArr();
        Calendar c = Calendar.getInstance();
        // Calendar months count from zero, hence m - 1; the day goes in separately as d.
        c.set(y, m - 1, 1);
        // Java evaluates this left to right, so the static getters are read after
        // getCalendarInFormation has run.
        return data.getCalendarInFormation(d, c) + "|" + Datedata.getLunarFestival() + "|"
                + Datedata.getSolarFestival() + "|" + Datedata.getLunarTerm();
    }

    @Test
    public void knownDays() {
        assertEquals("三十|除夕||", day(2024, 2, 9));
        assertEquals("正月|春节||", day(2024, 2, 10));
        assertEquals("廿六|||清明", day(2024, 4, 4));
        assertEquals("初五|端午节||", day(2024, 6, 10));
        assertEquals("十五|中秋节||", day(2024, 9, 17));
        assertEquals("廿九||国庆节|", day(2024, 10, 1));
        assertEquals("初二|||冬至", day(2025, 12, 21));
        assertEquals("闰二月|||", day(2023, 3, 22));
    }
}
