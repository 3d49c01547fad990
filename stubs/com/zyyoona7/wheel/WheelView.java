// Stand-in for WheelPicker 1.x (com.zyyoona7.wheel.WheelView), not served here: a NumberPicker showing the items, tracking the selected position.
package com.zyyoona7.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * The library's WheelView is a View that draws its own wheel, while this stub wraps a stock
 * NumberPicker instead.
 */
public class WheelView<T> extends FrameLayout {

    public interface OnItemSelectedListener<T> {
        void onItemSelected(WheelView<T> wheelView, T data, int position);
    }

    private final NumberPicker picker;
    private List<T> data = new ArrayList<>();
    private OnItemSelectedListener<T> onItemSelectedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        picker = new NumberPicker(context);
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        // Only a user scroll or tap reaches here; the setters below do not call the listener.
        picker.setOnValueChangedListener((p, oldVal, newVal) -> {
            if (onItemSelectedListener != null && newVal < data.size()) {
                onItemSelectedListener.onItemSelected(this, data.get(newVal), newVal);
            }
        });
        addView(picker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setData(data);
    }

    public void setData(List<T> list) {
        int keep = picker.getValue();
        data = list == null ? new ArrayList<>() : list;
        String[] shown = new String[Math.max(1, data.size())];
        shown[0] = "";
        for (int i = 0; i < data.size(); i++) {
            shown[i] = String.valueOf(data.get(i));
        }
        // NumberPicker checks the displayed values against min/max, so clear them before resizing.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(shown.length - 1);
        picker.setDisplayedValues(shown);
        picker.setValue(Math.min(keep, shown.length - 1));
    }

    public List<T> getData() {
        return data;
    }

    public void setSelectedItemPosition(int position) {
        if (data.isEmpty()) {
            return;
        }
        picker.setValue(Math.max(0, Math.min(position, data.size() - 1)));
    }

    public int getSelectedItemPosition() {
        return data.isEmpty() ? -1 : picker.getValue();
    }

    public T getSelectedItemData() {
        return data.isEmpty() ? null : data.get(picker.getValue());
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        onItemSelectedListener = listener;
    }

    public void setTextSize(float textSize, boolean isSp) {
        float px = isSp ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics()) : textSize;
        picker.setTextSize(px);
    }
}
