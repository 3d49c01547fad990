/*
 * Binds each blacklisted user entry to a list row. The layout resource id comes from the caller,
 * and Glide loads the entry's photo into that layout's ivCover view.
 */
package app.fans.ui;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.spring.happy.R;
import com.spring.happy.bean.BlackListBean;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bumptech.glide.Glide;

public class BlackListAdapter extends BaseQuickAdapter<BlackListBean.DatasBean, BaseViewHolder> {
    public BlackListAdapter(int layoutResId, @NonNull List<BlackListBean.DatasBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@Nullable BaseViewHolder helper, BlackListBean.DatasBean item) {
        Glide.with(getContext())
                .load(item.getPhoto())
                .into((ImageView) helper.getView(R.id.ivCover));
        helper.setText(R.id.tvName, item.getNickname());
    }
}
