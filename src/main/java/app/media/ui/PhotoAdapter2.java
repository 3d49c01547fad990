/*
 * Binds each photo entry of an anchor detail list into a square rounded thumbnail. Placeholder
 * entries show the add drawable, and other entries load their photo path through Glide.
 */
package app.media.ui;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.spring.happy.R;
import com.spring.happy.bean.AnchorDetailBean;

import java.util.List;

import com.bumptech.glide.Glide;
import app.message.DimensionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class PhotoAdapter2 extends BaseQuickAdapter<AnchorDetailBean.DatasBean.PhotoVOListBean, BaseViewHolder> {
    public PhotoAdapter2(int layoutResId, @NonNull List<AnchorDetailBean.DatasBean.PhotoVOListBean> data) {
        super(layoutResId, data);
    }
    @Override
    public void convert(@Nullable BaseViewHolder baseViewHolder, AnchorDetailBean.DatasBean.PhotoVOListBean item) {
        RoundedImageView rivImage = baseViewHolder.getView(R.id.rivImage);
        ViewGroup.MarginLayoutParams layoutParams = new ConstraintLayout.LayoutParams(-2, -2);
        // Four equal tiles share the screen width after the dp2px value for 60 is subtracted. For
        // example, a 1080-pixel screen with a 180-pixel deduction gives (1080 - 180) / 4 = 225,
        // and integer division drops any remainder.
        int imgWidth = (DimensionUtils.getScreenWidth(getContext()) - DimensionUtils.dp2px(getContext(), 60.0F)) / 4;
        // Width and height both take that size, so each tile is square. New LayoutParams are built
        // on each bind, replacing those from the layout file.
        layoutParams.height = layoutParams.width = imgWidth;
        rivImage.setLayoutParams(layoutParams);
        if (item.isPlaceHolder()) {
            Glide.with(getContext()).load(R.drawable.ic_add).into(rivImage);
        } else {
            Glide.with(getContext()).load(item.getPhotoPath()).into(rivImage);
        }
        RoundedImageView rivDelete = baseViewHolder.getView(R.id.rivDelete);
    }
}
