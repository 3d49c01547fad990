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

import app.client.core.message.DisplayUtils;
import u6c5fu5357u53efu91c7u83b2.u827au672fu6b4cu66f2u6240u5177u6709.i;
import u767du65e5u4f9du5c71u5c3d.u6b32u7a77u5343u91ccu76ee.u4e2du56fdu53e4u8bd7u8bcd.u827au672fu6b4cu66f2u6240u5177u6709_2;

public class BannerImageAdapter extends BannerAdapter<BannerBean.DatasBean, BannerImageAdapter.BannerImageHolder> {
    private Context context;

    public BannerImageAdapter(Context context, List<BannerBean.DatasBean> mDatas) {
        super(mDatas);
        this.context = context;
    }


    /**
     * Replaces every item. The current list is cleared first, so passing that same list object
     * leaves the banner empty.
     */
    public void updateData(List<BannerBean.DatasBean> data) {
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }


    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Built in code rather than inflated. It fills the page in both directions, has 5dp
        // corners (15px at density 3), and FIT_XY stretches the image to the page whatever its
        // aspect ratio.
        RoundedImageView imageView = new RoundedImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setCornerRadius(DisplayUtils.dp2px(context, 5F));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerImageHolder(imageView);
    }

    @Override
    public void onBindView(BannerImageHolder holder, BannerBean.DatasBean data, int position, int size) {
        u827au672fu6b4cu66f2u6240u5177u6709_2.d(context)
                .動い(data.getBannerUrl())
                .J0(holder.imageView);
    }

    public class BannerImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public BannerImageHolder(@i View view) {
            super(view);
            // This cast holds only because onCreateHolder always passes an ImageView.
            this.imageView = (ImageView) view;
        }
    }
}
