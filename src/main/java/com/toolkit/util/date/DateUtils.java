/*
 * Turns stored millisecond timestamps into Date values, formatted text, or the ThemeUtils result
 * for their month and day, all in the default time zone.
 */
package com.toolkit.util.date;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.message.ThemeUtils;

/**
 * Dates held as epoch milliseconds (the profile's birthday).
 */
public class DateUtils {

    public static Date parseDate(long millis) {
        return new Date(millis);
    }

    public static String getConstellation(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        // Calendar.MONTH counts from 0, so a March 21 timestamp is passed on as month 3, day 21.
        return ThemeUtils.fromMonthDay(calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    public static String formatDate(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }
}
