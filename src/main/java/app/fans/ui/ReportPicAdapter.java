/*
 * Binds report picture items with Glide. A placeholder item shows the add icon and other items
 * show their picture path; the delete badge appears only on real pictures whose item asks for it.
 */
package app.fans.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.spring.happy.R;
import com.spring.happy.bean.ReportPicBean;

import java.util.List;

/**
 * The report screen's picture grid: uploaded pictures, then the add-picture placeholder.
 */
public class ReportPicAdapter extends BaseQuickAdapter<ReportPicBean, BaseViewHolder> {

    public ReportPicAdapter(int layoutResId, @NonNull List<ReportPicBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ReportPicBean item) {
        ImageView rivImage = helper.getView(R.id.rivImage);
        if (item.isPlaceholder()) {
            Glide.with(getContext()).load(R.drawable.ic_add).into(rivImage);
        } else {
            Glide.with(getContext()).load(item.getPicPath()).into(rivImage);
        }
        // The checking label is always hidden in this grid, whatever the item's state.
        helper.getView(R.id.tvChecking).setVisibility(View.GONE);
        // A placeholder never shows the delete badge, even when its showDelete flag is set.
        helper.getView(R.id.rivDelete).setVisibility(item.isShowDelete() && !item.isPlaceholder() ? View.VISIBLE : View.GONE);
    }
}
