package app.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.spring.happy.R;
import com.spring.happy.bean.VideoPlayBean;
import com.spring.happy.video.LoadingView;
import com.spring.happy.video.TikTokView;

import java.util.List;

import app.client.core.message.video.VideoProxy;
import u6c5fu5357u53efu91c7u83b2.u827au672fu6b4cu66f2u6240u5177u6709.i;
import u767du65e5u4f9du5c71u5c3d.u6b32u7a77u5343u91ccu76ee.u4e2du56fdu53e4u8bd7u8bcd.u827au672fu6b4cu66f2u6240u5177u6709_2;

/**
 * Each bind preloads the item's video through VideoProxy, keyed by its adapter position.
 */
public class VideoPlayAdapter extends RecyclerView.Adapter<VideoPlayAdapter.VideoPlayHolder> {
    private Context context;
    private static final String TAG = "TikTokAdapter";
    private List<VideoPlayBean.DatasBean> videos;

    public VideoPlayAdapter(Context context, List<VideoPlayBean.DatasBean> videos) {
        this.videos = videos;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }


    /**
     * The constructor keeps the caller's list without copying it, so clearing here also clears the
     * caller's list. Passing that same list leaves the adapter empty.
     */
    public void replaceData(List<VideoPlayBean.DatasBean> data) {
        videos.clear();
        videos.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onViewDetachedFromWindow(@i VideoPlayAdapter.VideoPlayHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // holder.position comes from this holder's last onBindViewHolder and is read against the
        // list as it is now.
        VideoPlayBean.DatasBean data = videos.get(holder.position);
        VideoProxy.getProxy(holder.itemView.getContext()).play(data.getVideoPath());
    }

    /**
     * Appends the new items, then refreshes every row, not just the added range.
     */
    public void addData(List<VideoPlayBean.DatasBean> data) {
        videos.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public VideoPlayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d(TAG, "onCreateViewHolder: ");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_item_video_play, parent, false);
        return new VideoPlayHolder(view);
    }

    @Override
    public void onBindViewHolder(final VideoPlayHolder holder, int position) {
        Log.d(TAG, "onBindViewHolder: " + position);
        VideoPlayBean.DatasBean datasBean = videos.get(position);
        u827au672fu6b4cu66f2u6240u5177u6709_2.d(context)
                .動い(datasBean.getVideoFirstPhotoUrl())
                .V(R.drawable.ic_bg_video_play)
                .J0(holder.thumbView);
        // Stored for onViewDetachedFromWindow, which receives only the holder.
        holder.position = position;
        //资源预加载
        VideoProxy.getProxy(holder.itemView.getContext()).preload(datasBean.getVideoPath(), position);
    }


    public static class VideoPlayHolder extends RecyclerView.ViewHolder {
        public ImageView thumbView;
        public TikTokView tikTokView;
        public FrameLayout frameContainer;
        private TextView titleView;
        public LoadingView loadingView;
        private LinearLayout containerLayout, doneLayout;
        public int position;

        public VideoPlayHolder(View itemView) {
            super(itemView);
            thumbView = itemView.findViewById(R.id.iv_thumb);
            tikTokView = itemView.findViewById(R.id.tiktok_View);
            frameContainer = itemView.findViewById(R.id.flContainer);
            titleView = itemView.findViewById(R.id.tv_title);
            loadingView = itemView.findViewById(R.id.loadView);
            containerLayout = itemView.findViewById(R.id.llContainer);
            // Both overlays start hidden for every newly created holder.
            containerLayout.setVisibility(View.GONE);
            doneLayout = itemView.findViewById(R.id.llDone);
            doneLayout.setVisibility(View.GONE);
            // Lets code that holds only the item view get back to this holder.
            itemView.setTag(this);
        }
    }
}
