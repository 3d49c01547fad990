// Stand-in for WheelPicker 1.x (com.zyyoona7.picker.OptionsPickerView), not served here: one or two WheelViews side by side, the second linked to the first (no caller here uses a third).
package com.zyyoona7.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zyyoona7.picker.listener.OnOptionsSelectedListener;
import com.zyyoona7.wheel.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends LinearLayout {
    private final WheelView<T> wheel1;
    private final WheelView<T> wheel2;
    private List<List<T>> linkage2;
    private OnOptionsSelectedListener<T> onOptionsSelectedListener;

    public OptionsPickerView(Context context) {
        this(context, null);
    }

    public OptionsPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        wheel1 = addWheel(context);
        wheel2 = addWheel(context);
        wheel1.setOnItemSelectedListener((wheel, data, position) -> {
            if (linkage2 != null) {
                updateLinkage(position);
            }
            notifySelected();
        });
        wheel2.setOnItemSelectedListener((wheel, data, position) -> notifySelected());
        wheel2.setVisibility(GONE);
    }

    private WheelView<T> addWheel(Context context) {
        WheelView<T> wheel = new WheelView<>(context);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    public void setData(List<T> data) {
        linkage2 = null;
        wheel1.setData(data);
        wheel2.setVisibility(GONE);
    }

    public void setLinkageData(List<T> data1, List<List<T>> data2) {
        linkage2 = data2;
        wheel1.setData(data1);
        wheel2.setVisibility(VISIBLE);
        updateLinkage(wheel1.getSelectedItemPosition());
    }

    /** Shows the second-column list that belongs to the first column's position, from its top. */
    private void updateLinkage(int position) {
        wheel2.setData(position >= 0 && position < linkage2.size() ? linkage2.get(position) : null);
        wheel2.setSelectedItemPosition(0);
    }

    public void setTextSize(float textSize, boolean isSp) {
        wheel1.setTextSize(textSize, isSp);
        wheel2.setTextSize(textSize, isSp);
    }

    // The stand-in's wheels are NumberPickers: drawn flat with a fixed row count, so these change nothing.
    public void setCurvedArcDirection(int direction) {
    }

    public void setCurvedArcDirectionFactor(float factor) {
    }

    public void setVisibleItems(int visibleItems) {
    }

    public void setOpt1SelectedPosition(int position) {
        wheel1.setSelectedItemPosition(position);
        if (linkage2 != null) {
            updateLinkage(wheel1.getSelectedItemPosition());
        }
    }

    public int getOpt1SelectedPosition() {
        return wheel1.getSelectedItemPosition();
    }

    public T getOpt1SelectedData() {
        return wheel1.getSelectedItemData();
    }

    public T getOpt2SelectedData() {
        return wheel2.getVisibility() == VISIBLE ? wheel2.getSelectedItemData() : null;
    }

    public void setOnOptionsSelectedListener(OnOptionsSelectedListener<T> listener) {
        onOptionsSelectedListener = listener;
    }

    private void notifySelected() {
        if (onOptionsSelectedListener == null) {
            return;
        }
        boolean shows2 = wheel2.getVisibility() == VISIBLE;
        // The third column is always reported as -1 and null, because this stub has only two
        // wheels, while the library's picker can link a third.
        onOptionsSelectedListener.onOptionsSelected(
                wheel1.getSelectedItemPosition(), wheel1.getSelectedItemData(),
                shows2 ? wheel2.getSelectedItemPosition() : -1, shows2 ? wheel2.getSelectedItemData() : null,
                -1, null);
    }
}
