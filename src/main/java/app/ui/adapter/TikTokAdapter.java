/*
 * Drives a vertical video feed in a RecyclerView, where each row shows a cover frame, the poster's
 * avatar, counts and action icons taken from one video entry. Binding stores the video path on the
 * holder and asks VideoProxy to preload it. When a row leaves the window, the same path is used to
 * stop its video. Taps on the icons, avatar and action area are reported by position to an
 * optional listener. replaceData and appendData change the list that was passed to the
 * constructor, so the caller's list changes with them.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.spring.happy.R;
import com.spring.happy.bean.VideoPlayBean;
import com.spring.happy.video.LoadingView;
import com.spring.happy.video.TikTokView;

import java.util.List;

import app.message.VideoProxy;
import androidx.core.content.ContextCompat;

public class TikTokAdapter extends RecyclerView.Adapter<TikTokAdapter.ViewHolder> {

    private List<VideoPlayBean.DatasBean> videos;
    /**
     * This may stay null, because every click handler checks it before calling, so taps are
     * ignored until setListener is called.
     */
    private OnItemActionListener listener;
    private Context context;
    private static final String TAG = "TikTokAdapter";

    public TikTokAdapter(Context context,List<VideoPlayBean.DatasBean> videos) {
        this.videos = videos;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Clears and refills the held list in place, then redraws every row. newList must be a
     * different list object, because clearing first would leave nothing to copy from it.
     */
    public void replaceData(List<VideoPlayBean.DatasBean> newList) {
        videos.clear();
        videos.addAll(newList);
        notifyDataSetChanged();
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Log.d(TAG, "onCreateViewHolder: ");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_video_play_show, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Log.d(TAG, "onBindViewHolder: " + position);
        VideoPlayBean.DatasBean data = videos.get(position);
        String status = data.getStatus();

        Glide.with(context).load(data.getVideoFirstPhotoUrl())
                .placeholder(R.drawable.ic_bg_video_play)
                .into(holder.thumb);
        Glide.with(context).load(data.getPhoto())
                .placeholder(R.drawable.ic_placeholder)
                .into(holder.avatar);
        // Status picks one of two modes. "4" shows the video-chat action, the online label and a
        // theme-colored avatar border. Any other value, including null, shows the greet action
        // with a white border and no online label.
        if ("4".equals(status)) {
            Glide.with(context).load(R.drawable.ic_more_video_call).into(holder.doneIcon);
            holder.doneText.setText("视频聊天");
            holder.onlineText.setVisibility(View.VISIBLE);

            holder.avatar.setBorderColor(resolveThemeColor(R.attr.tabSelectedTextColor));
        } else {
            Glide.with(context).load(R.drawable.ic_greet).into(holder.doneIcon);
            holder.doneText.setText("搭个讪");
            holder.onlineText.setVisibility(View.GONE);

            holder.avatar.setBorderColor(ContextCompat.getColor(context, R.color.white));
        }


        holder.likeText.setText(data.getLikeTotal());
        // A comment total of "0" is replaced by the 评论 label, so "0" reads as 评论 while "12" stays
        // "12".
        holder.commentText.setText(data.getCommentTotal().equals("0") ? "评论" : data.getCommentTotal());
        holder.lookText.setText(data.getBrowseTotal());
        ViewHolder.getTitle(holder).setText("@" + data.getNickname());

        // In both checks only the string "1" counts as set: a liked entry gets the filled star,
        // and a favorited one hides the follow icon.
        if ("1".equals(data.getIsLike())) {
            holder.starIcon.setImageResource(R.drawable.icon_video_star);
        } else {
            holder.starIcon.setImageResource(R.drawable.icon_video_unstar);
        }

        if ("1".equals(data.getIsFavorite())) {
            holder.followIcon.setVisibility(View.GONE);
        } else {
            holder.followIcon.setVisibility(View.VISIBLE);
        }

        // Each listener is rebuilt on every bind and reports the position captured then, not the
        // holder's current adapter position.
        holder.starIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onStarClick(position);
            }
        });
        holder.commentIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onCommentClick(position);
            }
        });
        holder.followIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onFollowClick(position);
            }
        });
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onAvatarClick(position);
            }
        });
        ViewHolder.getDoneLayout(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });

        // Kept on the holder so onViewDetachedFromWindow can stop the same video without looking
        // the entry up again.
        holder.position = position;
        holder.videoPath = data.getVideoPath();

        VideoProxy.getProxy(holder.itemView.getContext()).preload(data.getVideoPath(), position);
    }

    /**
     * Rebinds one row from the current list entry, which reruns onBindViewHolder and so redraws
     * its icons, counts and click handlers.
     */
    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    /**
     * Stops the video of a row leaving the window, using the video path stored at bind time.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        VideoProxy.getProxy(holder.itemView.getContext()).stop(holder.videoPath);
    }

    /**
     * Looks up each child view once per inflated row, so binding only assigns data.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;
        public TikTokView videoView;
        public FrameLayout container;
        public LoadingView loadingView;

        public TextView lookText;
        public TextView commentText;
        public TextView likeText;
        public ImageView lookIcon;
        public ImageView commentIcon;
        public ImageView starIcon;
        public RoundedImageView avatar;
        public ImageView followIcon;
        public ImageView doneIcon;
        public TextView doneText;
        public TextView onlineText;
        /**
         * Kept private and reached through the static getters below, which the adapter uses when
         * binding.
         */
        private TextView title;
        private LinearLayout doneLayout;
        public int position;
        public String videoPath;

        public ViewHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.iv_thumb);
            videoView = itemView.findViewById(R.id.tiktok_View);
            container = itemView.findViewById(R.id.flContainer);
            title = itemView.findViewById(R.id.tv_title);
            loadingView = itemView.findViewById(R.id.loadView);
            lookText = itemView.findViewById(R.id.tvLook);
            commentText = itemView.findViewById(R.id.tvComment);
            likeText = itemView.findViewById(R.id.tvStar);
            lookIcon = itemView.findViewById(R.id.ivLook);
            commentIcon = itemView.findViewById(R.id.ivComment);
            starIcon = itemView.findViewById(R.id.ivStar);
            avatar = itemView.findViewById(R.id.rivAvatar);
            followIcon = itemView.findViewById(R.id.ivFollow);
            doneLayout = itemView.findViewById(R.id.llDone);
            doneIcon = itemView.findViewById(R.id.ivDone);
            doneText = itemView.findViewById(R.id.tvDone);
            onlineText = itemView.findViewById(R.id.tvOnline);
            // Lets code that has only the row view get its holder back through getTag.
            itemView.setTag(this);
        }

        public static TextView getTitle(ViewHolder holder) {
            return holder.title;
        }

        public static LinearLayout getDoneLayout(ViewHolder holder) {
            return holder.doneLayout;
        }
    }

    /**
     * Every callback receives the bind-time position of the row, which serves as an index into the
     * adapter's list.
     */
    public interface OnItemActionListener {
        void onStarClick(int position);

        void onFollowClick(int position);

        void onCommentClick(int position);

        void onAvatarClick(int position);

        void onItemClick(int position);
    }

    /**
     * Reads the attribute through the context theme, the same lookup the tab pager uses, and falls
     * back when it yields no color.
     */
    public int resolveThemeColor(int attr) {
        TypedValue typedValue = new TypedValue();
        TypedArray a = context.obtainStyledAttributes(typedValue.data, new int[]{attr});
        int color = a.getColor(0, Color.parseColor("#FFD500"));  // 添加默认值为金色
        a.recycle();
        return color;
    }

    /**
     * Appends to the held list and redraws all rows rather than only the inserted range, so
     * existing rows rebind too.
     */
    public void appendData(List<VideoPlayBean.DatasBean> newList) {
        videos.addAll(newList);
        notifyDataSetChanged();
    }
}
