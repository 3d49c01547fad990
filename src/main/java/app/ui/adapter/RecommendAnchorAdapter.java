package app.ui.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.spring.happy.R;
import com.spring.happy.bean.RecommendAnchorsBean;

import java.util.List;

import u4fa7u91cdu8868u73b0u4ebau7684u5185u5fc3u4e16u754c.u6c5fu5357u53efu91c7u83b2.u4e2du56fdu53e4u8bd7u8bcd.u767du65e5u4f9du5c71u5c3d_2;
import u4fa7u91cdu8868u73b0u4ebau7684u5185u5fc3u4e16u754c.u6c5fu5357u53efu91c7u83b2.u4e2du56fdu53e4u8bd7u8bcd.u83b2u53f6u4f55u7530u7530_2;
import u767du65e5u4f9du5c71u5c3d.u6b32u7a77u5343u91ccu76ee.u4e2du56fdu53e4u8bd7u8bcd.u827au672fu6b4cu66f2u6240u5177u6709_2;
import app.ui.listlayout.u9ec4u6cb3u5165u6d77u6d41_2;

public class RecommendAnchorAdapter extends u9ec4u6cb3u5165u6d77u6d41_2<RecommendAnchorsBean.DatasBean, BaseViewHolder> {

    public RecommendAnchorAdapter( int layoutResId, @u767du65e5u4f9du5c71u5c3d_2 List<RecommendAnchorsBean.DatasBean> data) {
        super( layoutResId, data);
    }


    @Override
    public void h(@u83b2u53f6u4f55u7530u7530_2 BaseViewHolder holder, RecommendAnchorsBean.DatasBean recommendAnchorsBean) {
        u827au672fu6b4cu66f2u6240u5177u6709_2.d(q())
                .動い(recommendAnchorsBean.getCoverUrl())
                .J0((ImageView) holder.getView(R.id.ivCover));
        holder.setText(R.id.tvName, recommendAnchorsBean.getNickname());
        // Age gets the 岁 suffix, e.g. 30 becomes "30岁".
        holder.setText(R.id.tvAge, recommendAnchorsBean.getAge() + "岁");
        holder.setText(R.id.tvHouse, recommendAnchorsBean.getCity());
    }


    /**
     * Only defers to the base class and adds no setup of its own on attach.
     */
    @Override
    public void onAttachedToRecyclerView(@u83b2u53f6u4f55u7530u7530_2 RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }
}
