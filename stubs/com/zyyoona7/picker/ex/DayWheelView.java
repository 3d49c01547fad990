// Stand-in for WheelPicker 1.x (com.zyyoona7.picker.ex.DayWheelView), not served here: a wheel of the days of its year and month.
package com.zyyoona7.picker.ex;

import android.content.Context;
import android.util.AttributeSet;

import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Holds a year and month, starting at today's, and rebuilds its day list whenever either is set,
 * so the wheel lists exactly that month's days.
 */
public class DayWheelView extends WheelView<Integer> {
    private int year;
    private int month;

    public DayWheelView(Context context) {
        this(context, null);
    }

    public DayWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        month = now.get(Calendar.MONTH) + 1;
        updateDays(now.get(Calendar.DAY_OF_MONTH));
    }

    public void setYear(int year) {
        this.year = year;
        updateDays(getSelectedDay());
    }

    public void setMonth(int month) {
        this.month = month;
        updateDays(getSelectedDay());
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getSelectedDay() {
        Integer day = getSelectedItemData();
        return day == null ? 1 : day;
    }

    /** Rebuilds 1..days-in-month, keeping the day (clamped, e.g. 31 -> 28 for February). */
    private void updateDays(int selected) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<Integer> list = new ArrayList<>();
        for (int d = 1; d <= days; d++) {
            list.add(d);
        }
        setData(list);
        setSelectedItemPosition(Math.min(selected, days) - 1);
    }
}
