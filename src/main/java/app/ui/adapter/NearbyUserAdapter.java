/*
 * Binds one nearby-user card per item. Glide loads the photo into ivCover, and the text fields
 * take the nickname, the age with a 岁 suffix, the city and the signature. liveType decides which
 * of the two auth mark icons are shown.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.spring.happy.R;
import com.spring.happy.bean.NearbyBean;

import java.util.List;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class NearbyUserAdapter extends BaseQuickAdapter<NearbyBean.DatasBean, BaseViewHolder> {

    public NearbyUserAdapter(int layoutResId, @Nullable List<NearbyBean.DatasBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, NearbyBean.DatasBean data) {
        Glide.with(getContext())
                .load(data.getPhoto())
                .into((ImageView) holder.getView(R.id.ivCover));
        holder.setText(R.id.tvName, data.getNickname());
        // The age is concatenated with 岁, so an age of 25 shows as 25岁.
        holder.setText(R.id.tvAge, data.getAge() + "岁");
        holder.setText(R.id.tvHouse, data.getCity());
        holder.setText(R.id.tvMark, data.getSignature());
        ImageView ivBeautyAuthMark = holder.getView(R.id.ivBeautyAuthMark);
        ImageView ivRealAuthMark = holder.getView(R.id.ivRealAuthMark);
        String liveType = data.getLiveType();
        // A value of -1 hides both marks, 0 shows only the real-auth mark, and 1 shows both. Any
        // other value, including null, leaves their visibility as the layout or a previous bind
        // left it.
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
