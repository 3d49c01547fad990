/*
 * A bottom popup with a two-level linked picker shows first-column strings and, for each of them,
 * a list of second-column strings. It reports both chosen strings to a listener. The constructor
 * stores the two lists, and onCreate hands them to the picker as linkage data, so the second
 * column follows the first. Confirm reads both selections, passes them on and closes the popup,
 * while cancel only closes it.
 */
package com.spring.happy.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.spring.happy.R;
import com.zyyoona7.picker.OptionsPickerView;
import com.zyyoona7.picker.ex.DayWheelView;
import com.zyyoona7.picker.ex.MonthWheelView;
import com.zyyoona7.picker.ex.YearWheelView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lxj.xpopup.util.XPopupUtils;
import com.zyyoona7.picker.listener.OnOptionsSelectedListener;
import com.app.common.listener.Interceptor;

public class UserInfoLocationDialog extends BottomPopupView {
    private OptionsPickerView optionsPicker;
    private TextView confirmButton;
    private TextView cancelButton;
    private TextView yearText;
    private TextView monthText;
    private TextView dayText;
    private YearWheelView yearWheel;
    private MonthWheelView monthWheel;
    private DayWheelView dayWheel;
    private List<String> items = new ArrayList<>();
    /**
     * Entry i holds the second-column choices for entry i of items, so the two lists pair up by
     * index.
     */
    private List<List<String>> secondItems = new ArrayList<>();
    private Interceptor listener;

    @Override
    public void onCreate() {
        super.onCreate();
        confirmButton = (TextView) findViewById(R.id.tvOK);
        cancelButton = (TextView) findViewById(R.id.tvCancel);
        optionsPicker = (OptionsPickerView) findViewById(R.id.optionPicker);

        //样式设置
        optionsPicker.setTextSize(20f,true);
        optionsPicker.setCurvedArcDirection(1);
        optionsPicker.setCurvedArcDirectionFactor(0.0f);
        // The lists must already be set by the constructor, since they are read only here, when
        // the popup is created.
        optionsPicker.setLinkageData(items, secondItems);
        optionsPicker.setVisibleItems(8);
        // Preselects the 21st first-column entry, so the second column opens on that entry's list.
        optionsPicker.setOpt1SelectedPosition(20);
        optionsPicker.setOnOptionsSelectedListener(new OnOptionsSelectedListener<String>() {
            @Override
            public void onOptionsSelected(int option1Index, @Nullable String option1,
                                        int option2Index, @Nullable String option2,
                                        int option3Index, @Nullable String option3) {
            }
        });

        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String opt1SelectedData = (String) optionsPicker.getOpt1SelectedData();
                int opt1SelectedPosition = optionsPicker.getOpt1SelectedPosition();
                // This text comes from the list paired with the current first-column choice;
                // picking the third first-column entry and the second row gives the second string
                // of secondItems' third list.
                String opt2SelectedData = (String) optionsPicker.getOpt2SelectedData();
                if (listener != null) {
                    // Both arguments are display strings, whereas the one-column dialog sends an
                    // index and a string.
                    listener.onSelect(opt1SelectedData,opt2SelectedData);
                }
                // Closes the popup after the listener call, or directly when no listener was
                // given.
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
        // Half the screen height, truncated to whole pixels.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * 0.5f);
    }

    @Override
    public int getImplLayoutId() {
        // Shares the one-column dialog's layout, which holds the picker under the same id.
        return R.layout.custom_bottom_dialog;
    }

    /**
     * Keeps the caller's lists rather than copies, replacing the empty defaults before onCreate
     * runs.
     */
    public UserInfoLocationDialog(@NotNull @NonNull Context context, List<String> items, List<List<String>> secondItems, Interceptor listener) {
        super(context);
        this.listener = listener;
        this.items = items;
        this.secondItems = secondItems;
    }
}
