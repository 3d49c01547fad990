/*
 * Binds label items to rows: each row's TextView shows the label name on a shape background filled
 * with the item's own colour when it is checked and grey otherwise.
 */
package app.media.ui;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.spring.happy.R;
import com.spring.happy.bean.LabelBean;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class LabelAdapter extends BaseQuickAdapter<LabelBean.DatasBean,BaseViewHolder> {


    public LabelAdapter(int layoutResId, @NonNull List<LabelBean.DatasBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@Nullable BaseViewHolder helper, LabelBean.DatasBean item) {
        TextView tvLabel = helper.getView(R.id.tvLabel);
        // mutate() keeps this recolouring from spreading to other views that share the same
        // background drawable state; the cast requires tvLabel's background to be a
        // GradientDrawable.
        GradientDrawable drawable = (GradientDrawable) tvLabel.getBackground().mutate();//获取shape
        if (item.isChecked()){
            // getColor must hold bare hex digits, e.g. "FF8800" becomes "#FF8800"; a string
            // parseColor cannot read makes it throw.
            drawable.setColor(Color.parseColor("#"+item.getColor()));
        }else {
            drawable.setColor(Color.parseColor("#CCCCCC"));
        }
        tvLabel.setText(item.getName());
    }
}
