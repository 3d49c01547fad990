package app.ui.adapter;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.spring.happy.R;
import com.spring.happy.bean.LabelBean;

import java.util.List;

import u4fa7u91cdu8868u73b0u4ebau7684u5185u5fc3u4e16u754c.u6c5fu5357u53efu91c7u83b2.u4e2du56fdu53e4u8bd7u8bcd.u767du65e5u4f9du5c71u5c3d_2;
import u4fa7u91cdu8868u73b0u4ebau7684u5185u5fc3u4e16u754c.u6c5fu5357u53efu91c7u83b2.u4e2du56fdu53e4u8bd7u8bcd.u83b2u53f6u4f55u7530u7530_2;
import app.ui.listlayout.u9ec4u6cb3u5165u6d77u6d41_2;

public class LabelAdapter extends u9ec4u6cb3u5165u6d77u6d41_2<LabelBean.DatasBean, BaseViewHolder> {

    public LabelAdapter(int layoutResId, @u767du65e5u4f9du5c71u5c3d_2 List<LabelBean.DatasBean> data) {
        super(layoutResId, data);
    }

    /**
     * Reads colorPrimary from the theme and falls back to #FFD500 when it is not set. It is
     * resolved again on every unchecked bind.
     */
    private int resolvePrimaryColor() {
        int primaryColor;
        TypedValue typedValue = new TypedValue();
        TypedArray a = q().obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorPrimary});
        primaryColor = a.getColor(0, android.graphics.Color.parseColor("#FFD500"));
        // The TypedArray has to be recycled once the colour is read.
        a.recycle();
        return primaryColor;
    }

    @Override
    public void h(@u83b2u53f6u4f55u7530u7530_2 BaseViewHolder holder, LabelBean.DatasBean data) {
        holder.setText(R.id.tvLabel, data.getName());
        TextView tvLabel = (TextView) holder.getView(R.id.tvLabel);
        // Checked labels get white text on the filled background. Unchecked labels get
        // primary-colour text on the outline background.
        if (data.isChecked()) {
            tvLabel.setTextColor(Color.WHITE);
            tvLabel.setBackgroundResource(R.drawable.ic_btn_bg_stroke_yellow_fill);
        } else {
            tvLabel.setTextColor(resolvePrimaryColor());
            tvLabel.setBackgroundResource(R.drawable.ic_btn_bg_stroke_yellow_normal);
        }
    }
}
