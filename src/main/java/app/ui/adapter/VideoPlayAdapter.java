/*
 * Supplies a RecyclerView of video pages. onBindViewHolder loads the first-frame image into
 * thumbView, stores the position and video path in the holder, and asks VideoProxy to preload that
 * path. onViewDetachedFromWindow tells VideoProxy to stop the same path when the page leaves the
 * window. replaceData and addData change the videos list in place and rebind everything.
 */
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

import app.message.VideoProxy;
import androidx.annotation.NonNull;
import com.bumptech.glide.Glide;

public class VideoPlayAdapter extends RecyclerView.Adapter<VideoPlayAdapter.VideoPlayHolder> {
    private Context context;
    private static final String TAG = "TikTokAdapter";
    /**
     * This is the list passed to the constructor. replaceData and addData mutate it in place, so
     * the caller's reference sees the same changes.
     */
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
     * Clears and then refills the list. notifyDataSetChanged rebinds the shown pages, which
     * preloads their new paths.
     */
    public void replaceData(List<VideoPlayBean.DatasBean> data) {
        videos.clear();
        videos.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull VideoPlayAdapter.VideoPlayHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // holder.videoPath comes from this holder's last onBindViewHolder, so it stays valid even
        // if the list has changed since.
        VideoProxy.getProxy(holder.itemView.getContext()).stop(holder.videoPath);
    }

    /**
     * Appends the new items; for example, 10 existing items plus 5 loaded gives a getItemCount of
     * 15. It then refreshes the whole list rather than only the inserted range.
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
        // The placeholder drawable shows until the first-frame image arrives, which also covers a
        // recycled holder's old thumbnail.
        Glide.with(context)
                .load(datasBean.getVideoFirstPhotoUrl())
                .placeholder(R.drawable.ic_bg_video_play)
                .into(holder.thumbView);
        // Saving the position and path on the holder lets the detach callback act on the bound
        // item without reading videos again.
        holder.position = position;
        holder.videoPath = datasBean.getVideoPath();
        //资源预加载
        VideoProxy.getProxy(holder.itemView.getContext()).preload(datasBean.getVideoPath(), position);
    }


    /**
     * The class is static, so it holds no adapter reference. Its public fields and the tag set
     * below expose the page's views to code that holds only the item view.
     */
    public static class VideoPlayHolder extends RecyclerView.ViewHolder {
        public ImageView thumbView;
        public TikTokView tikTokView;
        public FrameLayout frameContainer;
        private TextView titleView;
        public LoadingView loadingView;
        private LinearLayout containerLayout, doneLayout;
        public int position;
        public String videoPath;

        public VideoPlayHolder(View itemView) {
            super(itemView);
            thumbView = itemView.findViewById(R.id.iv_thumb);
            tikTokView = itemView.findViewById(R.id.tiktok_View);
            frameContainer = itemView.findViewById(R.id.flContainer);
            titleView = itemView.findViewById(R.id.tv_title);
            loadingView = itemView.findViewById(R.id.loadView);
            containerLayout = itemView.findViewById(R.id.llContainer);
            // llContainer and llDone start hidden in every newly created holder, and binding never
            // changes them.
            containerLayout.setVisibility(View.GONE);
            doneLayout = itemView.findViewById(R.id.llDone);
            doneLayout.setVisibility(View.GONE);
            itemView.setTag(this);
        }
    }
}
