/*
 * Binds each video entry of an anchor detail list into a square rounded thumbnail with a play icon
 * over it. Placeholder entries show the add drawable and hide the play icon. Other entries load
 * the URL from getVideoFirstPhotoUrl and show the icon.
 */
package app.media.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.spring.happy.R;
import com.spring.happy.bean.AnchorDetailBean;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import app.message.DimensionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class VideoAdapter extends BaseQuickAdapter<AnchorDetailBean.DatasBean.VideoDetailVOListBean, BaseViewHolder> {
    public VideoAdapter(int layoutResId, @NonNull List<AnchorDetailBean.DatasBean.VideoDetailVOListBean> data) {
        super(layoutResId, data);
    }
    @Override
    public void convert(@Nullable BaseViewHolder baseViewHolder, AnchorDetailBean.DatasBean.VideoDetailVOListBean item) {
        RoundedImageView rivImage = baseViewHolder.getView(R.id.rivImage);
        ImageView ivPlay = baseViewHolder.getView(R.id.ivPlay);
        ViewGroup.MarginLayoutParams layoutParams = new ConstraintLayout.LayoutParams(-2, -2);
        // Tiles use the same size rule as PhotoAdapter2: the screen width minus the dp2px value
        // for 60, split four ways. For example, (720 - 120) / 4 = 150.
        int imgWidth = (DimensionUtils.getScreenWidth(getContext()) - DimensionUtils.dp2px(getContext(),60.0F)) / 4;
        layoutParams.height = layoutParams.width = imgWidth;
        rivImage.setLayoutParams(layoutParams);
        if (item.isPlaceHolder()){
            Glide.with(getContext()).load(R.drawable.ic_add).apply(new RequestOptions()).into(rivImage);
            // Visibility is set in both branches because RecyclerView reuses holders. A holder
            // that last showed a video would otherwise keep its play icon over the add image.
            ivPlay.setVisibility(View.GONE);
        }else {
            Glide.with(getContext()).load(item.getVideoFirstPhotoUrl()).into(rivImage);
            ivPlay.setVisibility(View.VISIBLE);
        }
    }
}
