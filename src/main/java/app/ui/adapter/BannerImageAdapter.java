/*
 * Shows banner images in a carousel. onCreateHolder builds a full-size rounded image view for each
 * page and wraps it in a BannerImageHolder. onBindView then uses Glide to load each item's banner
 * URL into that view. updateData swaps the whole item list and refreshes every page.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.spring.happy.bean.BannerBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import app.message.DimensionUtils;
import androidx.annotation.NonNull;
import com.bumptech.glide.Glide;

public class BannerImageAdapter extends BannerAdapter<BannerBean.DatasBean, BannerImageAdapter.BannerImageHolder> {
    private Context context;

    public BannerImageAdapter(Context context, List<BannerBean.DatasBean> mDatas) {
        super(mDatas);
        this.context = context;
    }


    /**
     * Replaces the contents of the inherited mDatas list in place, then notifyDataSetChanged makes
     * every page rebind.
     */
    public void updateData(List<BannerBean.DatasBean> data) {
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }


    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        RoundedImageView imageView = new RoundedImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The corner radius is 5 dp, converted to pixels for the current screen through the stored
        // context.
        imageView.setCornerRadius(DimensionUtils.dp2px(context, 5F));
        // FIT_XY stretches each image to fill the page and ignores its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerImageHolder(imageView);
    }

    @Override
    public void onBindView(BannerImageHolder holder, BannerBean.DatasBean data, int position, int size) {
        Glide.with(context)
                .load(data.getBannerUrl())
                .into(holder.imageView);
    }

    public class BannerImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public BannerImageHolder(@NonNull View view) {
            super(view);
            // The cast holds because onCreateHolder always passes a RoundedImageView.
            this.imageView = (ImageView) view;
        }
    }
}
