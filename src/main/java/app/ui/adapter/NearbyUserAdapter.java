package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.spring.happy.R;
import com.spring.happy.bean.NearbyBean;

import java.util.List;

import u4fa7u91cdu8868u73b0u4ebau7684u5185u5fc3u4e16u754c.u6c5fu5357u53efu91c7u83b2.u4e2du56fdu53e4u8bd7u8bcd.u767du65e5u4f9du5c71u5c3d_2;
import u4fa7u91cdu8868u73b0u4ebau7684u5185u5fc3u4e16u754c.u6c5fu5357u53efu91c7u83b2.u4e2du56fdu53e4u8bd7u8bcd.u83b2u53f6u4f55u7530u7530_2;
import u767du65e5u4f9du5c71u5c3d.u6b32u7a77u5343u91ccu76ee.u4e2du56fdu53e4u8bd7u8bcd.u827au672fu6b4cu66f2u6240u5177u6709_2;
import app.ui.listlayout.u9ec4u6cb3u5165u6d77u6d41_2;

public class NearbyUserAdapter extends u9ec4u6cb3u5165u6d77u6d41_2<NearbyBean.DatasBean, BaseViewHolder> {

    public NearbyUserAdapter(int layoutResId, @u767du65e5u4f9du5c71u5c3d_2 List<NearbyBean.DatasBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void h(@u83b2u53f6u4f55u7530u7530_2 BaseViewHolder holder, NearbyBean.DatasBean data) {
        u827au672fu6b4cu66f2u6240u5177u6709_2.d(q())
                .動い(data.getPhoto())
                .J0((ImageView) holder.getView(R.id.ivCover));
        holder.setText(R.id.tvName, data.getNickname());
        // Age is shown with the 岁 suffix, e.g. 23 becomes "23岁".
        holder.setText(R.id.tvAge, data.getAge() + "岁");
        holder.setText(R.id.tvHouse, data.getCity());
        holder.setText(R.id.tvMark, data.getSignature());
        ImageView ivBeautyAuthMark = holder.getView(R.id.ivBeautyAuthMark);
        ImageView ivRealAuthMark = holder.getView(R.id.ivRealAuthMark);
        // "-1" hides both marks, "0" shows ivRealAuthMark only, and "1" shows both. Any other
        // value, null included, leaves both marks as this reused holder last had them.
        String liveType = data.getLiveType();
        // Comparing with the constant first keeps a null liveType from throwing.
        if ("-1".equals(liveType)) {
            ivBeautyAuthMark.setVisibility(View.GONE);
            ivRealAuthMark.setVisibility(View.GONE);
        } else if ("0".equals(liveType)) {
            ivBeautyAuthMark.setVisibility(View.GONE);
            ivRealAuthMark.setVisibility(View.VISIBLE);
        } else if ("1".equals(liveType)) {
            ivBeautyAuthMark.setVisibility(View.VISIBLE);
            ivRealAuthMark.setVisibility(View.VISIBLE);
        }
    }
}
