/*
 * A bottom popup shows a one-column picker of strings and reports the user's choice to a listener.
 * The strings come either from a plain list or from the names of a list of label beans, and
 * argument order picks which constructor runs. onCreate styles the picker, loads the strings and
 * preselects index 20. Confirm sends the chosen index as text together with the chosen string,
 * then closes the popup, while cancel only closes it.
 */
package com.spring.happy.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.spring.happy.R;
import com.spring.happy.bean.LabelBean;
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

/**
 * Description: 自定义布局
 */
public class UserInfoBottomDialog extends BottomPopupView {

    private OptionsPickerView optionsPicker;
    private TextView confirmButton;
    private TextView cancelButton;
    private TextView yearText;
    private TextView monthText;
    private TextView dayText;
    private YearWheelView yearWheel;
    private MonthWheelView monthWheel;
    private DayWheelView dayWheel;
    private Interceptor listener;
    /**
     * Strings shown in the picker; each constructor sets this field before onCreate reads it.
     */
    private List<String> items;
    /**
     * Set only by the label constructor; stays null when the dialog is built from plain strings.
     */
    private List<LabelBean.DatasBean> labels;

    @Override
    public void onCreate() {
        super.onCreate();
        confirmButton = (TextView) findViewById(R.id.tvOK);
        cancelButton = (TextView) findViewById(R.id.tvCancel);
        optionsPicker = (OptionsPickerView) findViewById(R.id.optionPicker);

        //样式设置
        optionsPicker.setTextSize(24f,true);
        // Curve settings set how the wheel is drawn; the location dialog uses a factor of 0.0
        // instead of 0.3.
        optionsPicker.setCurvedArcDirection(1);
        optionsPicker.setCurvedArcDirectionFactor(0.3f);
        // items comes from the List<String> constructor, or from the labels' names.
        optionsPicker.setData(items);
        optionsPicker.setVisibleItems(7);
        // Index 20 is the 21st string, which is the entry shown as selected when the popup opens.
        optionsPicker.setOpt1SelectedPosition(20);
        // Selection changes are not tracked here; the current selection is read when confirm is
        // pressed.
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
                // The picker's getter returns Object here, so the cast relies on the picker
                // holding only the strings loaded in onCreate.
                String opt1SelectedData = (String) optionsPicker.getOpt1SelectedData();
                int opt1SelectedPosition = optionsPicker.getOpt1SelectedPosition();
                if (listener != null) {
                    // The index is sent as text; choosing the third entry sends "2" with that
                    // entry's string.
                    listener.onSelect(String.valueOf(opt1SelectedPosition),opt1SelectedData);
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
        // The location dialog uses the same layout, so both find their picker under the same id.
        return R.layout.custom_bottom_dialog;
    }

    /**
     * Stores the caller's list itself, so changes the caller makes to it before onCreate appear in
     * the picker.
     */
    public UserInfoBottomDialog(@NotNull @NonNull Context context, List<String> label, Interceptor listener) {
        super(context);
        this.listener = listener;
        this.items = label;
    }

    /**
     * Listener-first order selects this overload. The picker shows the labels' names.
     */
    public UserInfoBottomDialog(@NotNull @NonNull Context context,Interceptor listener, List<LabelBean.DatasBean> label) {
        super(context);
        this.listener = listener;
        this.labels = label;
        // Names are added in list order, so a picker index equals the index of the matching bean
        // in labels.
        this.items = new ArrayList<>();
        // A null label list throws here, because the loop reads it at once.
        for (LabelBean.DatasBean bean : label) {
            items.add(bean.getName());
        }
    }
}
