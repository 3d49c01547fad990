// Stand-in for WheelPicker 1.x (com.zyyoona7.picker.ex.YearWheelView), not served here: a wheel of the years in a range.
package com.zyyoona7.picker.ex;

import android.content.Context;
import android.util.AttributeSet;

import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class YearWheelView extends WheelView<Integer> {
    private int minYear = 1900;
    private int maxYear = 2100;

    public YearWheelView(Context context) {
        this(context, null);
    }

    public YearWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateYears(Calendar.getInstance().get(Calendar.YEAR));
    }

    public void setYearRange(int start, int end) {
        int year = getSelectedYear();
        minYear = start;
        maxYear = end;
        updateYears(year);
    }

    public void setMaxYear(int year) {
        setYearRange(minYear, year);
    }

    public int getSelectedYear() {
        Integer year = getSelectedItemData();
        return year == null ? Calendar.getInstance().get(Calendar.YEAR) : year;
    }

    private void updateYears(int selected) {
        List<Integer> years = new ArrayList<>();
        for (int y = minYear; y <= maxYear; y++) {
            years.add(y);
        }
        setData(years);
        setSelectedItemPosition(Math.max(minYear, Math.min(selected, maxYear)) - minYear);
    }
}
