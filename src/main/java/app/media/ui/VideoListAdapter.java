/*
 * Lays out video grid cells three to a row in a 2:3 portrait shape. A real video shows the image
 * from getVideoFirstPhotoUrl via Glide, a play icon and a review-state label, while a placeholder
 * item shows the add icon with both overlays hidden.
 */
package app.media.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.spring.happy.R;
import com.spring.happy.bean.VideoListBean;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bumptech.glide.Glide;
import app.message.DimensionUtils;

public class VideoListAdapter extends BaseQuickAdapter<VideoListBean.DatasBean,BaseViewHolder> {


    public VideoListAdapter(int layoutResId, @NonNull List<VideoListBean.DatasBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@Nullable BaseViewHolder helper, VideoListBean.DatasBean item) {
        RoundedImageView rivImage = helper.getView(R.id.rivImage);
        ImageView ivPlay = helper.getView(R.id.ivPlay);
        TextView tvChecking = helper.getView(R.id.tvChecking);
        int width = DimensionUtils.getScreenWidth(getContext());
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Uses integer arithmetic; e.g. on a 1080px screen where 50dp is 150px, the width is
        // (1080-150)/3 = 310px and the height is 310*3/2 = 465px.
        params.width = (width - DimensionUtils.dp2px(getContext(), 50)) / 3;
        params.height = params.width * 3 / 2;
        rivImage.setLayoutParams(params);
        if (!item.isPlaceHolder()) {
            Glide.with(getContext())
                    .load(item.getVideoFirstPhotoUrl())
                    .into(rivImage);
            ivPlay.setVisibility(View.VISIBLE);
            // Follows the same review-state rule as photos: "1" hides the label, "0" and "2" set
            // their texts, and other values keep the label's previous text. isVerify must be
            // non-null.
            tvChecking.setVisibility(item.getIsVerify().equals("1") ? View.GONE : View.VISIBLE);
            if (item.getIsVerify().equals("0")) {
                tvChecking.setText("审核中");
            } else if (item.getIsVerify().equals("2")) {
                tvChecking.setText("拒绝");
            }
        } else {
            Glide.with(getContext())
                    .load(R.drawable.ic_add)
                    .into(rivImage);
            // Both overlays are hidden explicitly because a recycled view may still show them from
            // a real item it displayed earlier.
            ivPlay.setVisibility(View.GONE);
            tvChecking.setVisibility(View.GONE);

        }
        RoundedImageView rivDelete = helper.getView(R.id.rivDelete);
        // The delete button appears only on non-placeholder items that have showDelete set.
        rivDelete.setVisibility(item.isShowDelete() && !item.isPlaceHolder() ? View.VISIBLE : View.GONE);


    }
}
