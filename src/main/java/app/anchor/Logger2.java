/*
 * Shows an anchor's photos as banner pages, one full-size ImageView per photo, loaded by Glide
 * from each item's photo path. The list starts from the constructor and is swapped wholesale by
 * refreshData, which clears the inherited mDatas, refills it and redraws every page.
 * onCreateHolder builds the views and onBindView fills them, so holder layout and image loading
 * stay separate.
 */
package app.anchor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.spring.happy.R;
import com.spring.happy.bean.AnchorDetailBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

public class Logger2 extends BannerAdapter<AnchorDetailBean.DatasBean.PhotoVOListBean, Logger2.ImageHolder> {
    private Context context;

    public Logger2(Context context, List<AnchorDetailBean.DatasBean.PhotoVOListBean> dataList) {
        super(dataList);
        // Kept for Glide.with in onBindView, since the banner callbacks do not supply a context.
        this.context = context;
    }

    public void refreshData(List<AnchorDetailBean.DatasBean.PhotoVOListBean> data){
        mDatas.clear();
        mDatas.addAll(data);
        // Each item's content changed, so every page is rebound rather than single positions being
        // notified.
        notifyDataSetChanged();
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // MATCH_PARENT on both sides makes every photo fill its banner page; CENTER_CROP then
        // trims the overflow instead of letterboxing.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, AnchorDetailBean.DatasBean.PhotoVOListBean data, int position, int size) {
        // The placeholder drawable shows in the reused ImageView until the photo at getPhotoPath
        // has loaded.
        Glide.with(context)
                .load(data.getPhotoPath()).placeholder(R.drawable.ic_placeholder).into(holder.imageView);
    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(@NonNull View view) {
            super(view);
            // The cast holds because onCreateHolder builds every holder around a bare ImageView
            // with no wrapping layout.
            this.imageView = (ImageView) view;
        }
    }
}
