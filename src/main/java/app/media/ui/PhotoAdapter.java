/*
 * Lays out photo grid cells: each real photo is loaded with Glide and marked with its review
 * state, while a placeholder item shows the add icon instead. Cell size is derived from the screen
 * width so that four square cells fit in a row.
 */
package app.media.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.spring.happy.R;
import com.spring.happy.bean.PhotoListBean;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bumptech.glide.Glide;
import app.message.DimensionUtils;

public class PhotoAdapter extends BaseQuickAdapter<PhotoListBean.DatasBean,BaseViewHolder> {

    public PhotoAdapter(int layoutResId, @NonNull List<PhotoListBean.DatasBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@Nullable BaseViewHolder helper, PhotoListBean.DatasBean item) {
        RoundedImageView rivImage = helper.getView(R.id.rivImage);
        TextView tvChecking = helper.getView(R.id.tvChecking);
        int width = DimensionUtils.getScreenWidth(getContext());
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Gives four square cells per row after 60dp of spacing; e.g. on a 1080px screen where
        // 60dp is 180px, (1080-180)/4 = 225px per side, using integer division.
        params.width = params.height = (width - DimensionUtils.dp2px(getContext(), 60)) / 4;
        rivImage.setLayoutParams(params);
        if (!item.isPlaceHolder()) {
            Glide.with(getContext())
                    .load(item.getPhotoPath())
                    .into(rivImage);
            // An isVerify of "1" hides the status label; "0" shows 审核中 and "2" shows 拒绝; any other
            // value shows the label with whatever text it already held. isVerify must be non-null.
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
            tvChecking.setVisibility(View.GONE);

        }
        RoundedImageView rivDelete = helper.getView(R.id.rivDelete);
        // The delete button appears only when the item asks for it and is not the placeholder.
        rivDelete.setVisibility(item.isShowDelete() && !item.isPlaceHolder() ? View.VISIBLE : View.GONE);
    }
}
