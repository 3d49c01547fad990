/*
 * Renders selectable labels. convert writes each item's name into tvLabel and styles it as checked
 * or unchecked, using resolvePrimaryColor for the unchecked text colour.
 */
package app.ui.adapter;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.spring.happy.R;
import com.spring.happy.bean.LabelBean;

import java.util.List;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class LabelAdapter extends BaseQuickAdapter<LabelBean.DatasBean, BaseViewHolder> {

    public LabelAdapter(int layoutResId, @Nullable List<LabelBean.DatasBean> data) {
        super(layoutResId, data);
    }

    /**
     * Reads colorPrimary from the context's styled attributes and falls back to the fixed parsed
     * colour when it is absent. It runs again on every unchecked bind.
     */
    private int resolvePrimaryColor() {
        int primaryColor;
        TypedValue typedValue = new TypedValue();
        TypedArray a = getContext().obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorPrimary});
        primaryColor = a.getColor(0, android.graphics.Color.parseColor("#FFD500"));
        // Returns the TypedArray to the system, so it must not be read after this.
        a.recycle();
        return primaryColor;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, LabelBean.DatasBean data) {
        holder.setText(R.id.tvLabel, data.getName());
        TextView tvLabel = (TextView) holder.getView(R.id.tvLabel);
        // Checked labels get white text on the fill drawable, and unchecked ones get
        // primary-coloured text on the normal drawable. Both branches set both properties, so a
        // recycled view never keeps the other state.
        if (data.isChecked()) {
            tvLabel.setTextColor(Color.WHITE);
            tvLabel.setBackgroundResource(R.drawable.ic_btn_bg_stroke_yellow_fill);
        } else {
            tvLabel.setTextColor(resolvePrimaryColor());
            tvLabel.setBackgroundResource(R.drawable.ic_btn_bg_stroke_yellow_normal);
        }
    }
}
