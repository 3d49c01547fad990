/*
 * A bottom popup lets the user pick a birth date on three wheels and hands the result to a
 * listener. The year wheel is limited to 1949 through 2003. Each selection on the year or month
 * wheel is pushed into the day wheel, so the day wheel keeps the chosen year and month. On
 * confirm, the date is read back from the day wheel alone and sent as year-month-day text,
 * together with a value derived from month and day, and then the popup closes. All views and
 * listeners are wired in onCreate, after the popup's layout has been inflated.
 */
package com.spring.happy.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.spring.happy.R;
import com.zyyoona7.picker.ex.DayWheelView;
import com.zyyoona7.picker.ex.MonthWheelView;
import com.zyyoona7.picker.ex.YearWheelView;

import java.util.Calendar;

import org.jetbrains.annotations.NotNull;

import androidx.annotation.NonNull;

import com.lxj.xpopup.util.XPopupUtils;
import com.app.common.listener.Interceptor;
import app.message.ThemeUtils;
import com.zyyoona7.wheel.WheelView;

public class UserInfoBirthdayDialog extends BottomPopupView {
    private TextView confirmButton;
    private TextView cancelButton;

    private TextView yearText;
    private TextView monthText;
    private TextView dayText;
    private YearWheelView yearWheel;
    private MonthWheelView monthWheel;
    private DayWheelView dayWheel;
    /**
     * Receives the confirmed date; when it is null, confirm just closes the popup.
     */
    private Interceptor listener;

    @Override
    public void onCreate() {
        super.onCreate();
        confirmButton = (TextView) findViewById(R.id.tvOK);
        cancelButton = (TextView) findViewById(R.id.tvCancel);

        yearWheel = (YearWheelView) findViewById(R.id.wv_year);
        monthWheel = (MonthWheelView) findViewById(R.id.wv_month);
        dayWheel = (DayWheelView) findViewById(R.id.wv_day);
        yearText = findViewById(R.id.tv_year);
        monthText = findViewById(R.id.tv_month);
        dayText = findViewById(R.id.tv_day);

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, 2003);
        yearWheel.setMaxYear(2003);
        // Limits the selectable years to 1949 through 2003, matching the 2003 cap set on the line
        // above.
        yearWheel.setYearRange(1949,2003);
        // Seeds the day wheel with the year shown at open, so its days match even if the user
        // never scrolls the year wheel.
        dayWheel.setYear(yearWheel.getSelectedYear());
        yearWheel.setOnItemSelectedListener(new WheelView.OnItemSelectedListener<Integer>() {
            @Override
            public void onItemSelected(WheelView<Integer> wheelView, Integer item, int position) {
                int year = item;
                // Forwarding the year lets the day wheel allow for leap years, so February can
                // offer 29 days in 2000 but 28 in 2001.
                dayWheel.setYear(year);
            }
        });
        monthWheel.setOnItemSelectedListener(new WheelView.OnItemSelectedListener<Integer>() {
            @Override
            public void onItemSelected(WheelView<Integer> wheelView, Integer item, int position) {
                int month = item;
                // Forwarding the month lets the day wheel offer that month's length, for example
                // 30 days for April.
                dayWheel.setMonth(month);
            }
        });
        dayWheel.setOnItemSelectedListener(new WheelView.OnItemSelectedListener<Integer>() {
            @Override
            public void onItemSelected(WheelView<Integer> wheelView, Integer item, int position) {
            }
        });


        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Year and month are read from the day wheel, which holds the values forwarded by
                // the two listeners above, rather than from their own wheels.
                int year = dayWheel.getYear();
                int month = dayWheel.getMonth();
                int day = dayWheel.getSelectedDay();
                if (listener != null) {
                    // Parts are not zero-padded, so March 7, 1990 is sent as "1990-3-7".
                    listener.onSelect(year+"-"+month+"-"+day, ThemeUtils.fromMonthDay(month, day));
                }
                // Runs whether or not a listener exists, so confirm always closes the popup.
                dismiss();
            }
        });

        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public int getMaxHeight() {
        // Truncates half the screen height to whole pixels; a 1920 px tall screen gives 960.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * 0.5f);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.custom_bottom_dialog_birthday;
    }

    /**
     * Only stores the listener; the wheels are set up later, in onCreate.
     */
    public UserInfoBirthdayDialog(@NotNull @NonNull Context context, Interceptor listener) {
        super(context);
        this.listener = listener;
    }
}
