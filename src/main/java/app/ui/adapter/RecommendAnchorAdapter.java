/*
 * Binds recommended-anchor cards. Glide loads each item's cover URL into ivCover, and the
 * nickname, age and city fill the text fields.
 */
package app.ui.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.spring.happy.R;
import com.spring.happy.bean.RecommendAnchorsBean;

import java.util.List;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class RecommendAnchorAdapter extends BaseQuickAdapter<RecommendAnchorsBean.DatasBean, BaseViewHolder> {

    public RecommendAnchorAdapter( int layoutResId, @Nullable List<RecommendAnchorsBean.DatasBean> data) {
        super( layoutResId, data);
    }


    @Override
    public void convert(@NotNull BaseViewHolder holder, RecommendAnchorsBean.DatasBean recommendAnchorsBean) {
        // getContext comes from BaseQuickAdapter, so no context is stored in this class.
        Glide.with(getContext())
                .load(recommendAnchorsBean.getCoverUrl())
                .into((ImageView) holder.getView(R.id.ivCover));
        holder.setText(R.id.tvName, recommendAnchorsBean.getNickname());
        // The age gets the 岁 suffix, so 22 shows as 22岁, the same format NearbyUserAdapter uses.
        holder.setText(R.id.tvAge, recommendAnchorsBean.getAge() + "岁");
        holder.setText(R.id.tvHouse, recommendAnchorsBean.getCity());
    }


    /**
     * This only delegates to the base adapter, so attaching behaves exactly as in
     * BaseQuickAdapter.
     */
    @Override
    public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }
}
