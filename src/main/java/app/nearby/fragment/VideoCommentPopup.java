/*
 * Shows a video's comments in a bottom popup and sends every network action through the shared
 * presenter, whose results come back through showComments, showSubComments and reload. onCreate
 * builds the list, wires the like, reply-expansion, reply-target and send taps, and then requests
 * the first page of comments. Replies are fetched one root comment at a time. openedRootId records
 * which root was asked for last, so the reply lines that arrive are filed under it in the replies
 * map and drawn beneath that comment. replyTo decides whether the send box posts a top-level
 * comment or a reply, and reload clears it after each post.
 */
package app.nearby.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.spring.happy.R;
import com.spring.happy.bean.VideoCommentBean;
import com.spring.happy.bean.VideoSubCommentBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.nearby.main.ui.presenter.BaseMvpFragment;

/**
 * The comments of one video: the list, a like on each comment, the replies under a comment, and
 * the box that posts a comment or, after a comment is tapped, a reply to it.
 */
public class VideoCommentPopup extends BottomPopupView {
    private final BaseMvpFragment presenter;
    private final String videoId;
    private final List<VideoCommentBean.DatasBean> comments = new ArrayList<>();
    /**
     * Rendered reply text per root comment id; once an id has an entry, even an empty one, it
     * replaces the reply-count prompt for that comment.
     */
    private final Map<String, String> replies = new HashMap<>();
    private BaseQuickAdapter<VideoCommentBean.DatasBean, BaseViewHolder> adapter;
    private EditText input;
    /**
     * Target of the next send; null means the box posts a top-level comment on the video.
     */
    private VideoCommentBean.DatasBean replyTo;
    /**
     * Root comment whose replies were last requested or replied to; showSubComments files its
     * result under this id, so it must be set before each loadSubComments call.
     */
    private String openedRootId;

    public VideoCommentPopup(@NonNull Context context, BaseMvpFragment presenter, String videoId) {
        super(context);
        this.presenter = presenter;
        this.videoId = videoId;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_video_comment;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        input = findViewById(R.id.etComment);
        RecyclerView list = findViewById(R.id.rvComment);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<VideoCommentBean.DatasBean, BaseViewHolder>(R.layout.adapter_video_comment, comments) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, VideoCommentBean.DatasBean item) {
                holder.setText(R.id.tvCommentName, item.getNickname());
                holder.setText(R.id.tvCommentContent, item.getContent());
                // A filled heart shows only when isLike is exactly "1"; any other value, including
                // null, shows the outline.
                holder.setText(R.id.tvCommentLike, ("1".equals(item.getIsLike()) ? "♥ " : "♡ ") + item.getLikeTotal());
                String lines = replies.get(item.getCommentId());
                // The prompt reads "查看N条回复" with the server's count, and is blank when the count
                // is "0" or null.
                holder.setText(R.id.tvCommentReplies, lines != null ? lines
                        : "0".equals(item.getSubCommentTotal()) || item.getSubCommentTotal() == null ? "" : "查看" + item.getSubCommentTotal() + "条回复");
            }
        };
        adapter.addChildClickViewIds(R.id.tvCommentLike, R.id.tvCommentReplies);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            VideoCommentBean.DatasBean item = comments.get(position);
            if (view.getId() == R.id.tvCommentLike) {
                // The like is flipped locally without waiting for the server: with isLike "1" and
                // total "12" it sends "0", stores "0" and shows 11; a non-numeric total counts as
                // 0, so it becomes 1 or -1.
                boolean liked = "1".equals(item.getIsLike());
                presenter.likeComment(liked ? "0" : "1", item.getCommentId(), false);
                item.setIsLike(liked ? "0" : "1");
                item.setLikeTotal(String.valueOf(count(item.getLikeTotal()) + (liked ? -1 : 1)));
                adapter.notifyItemChanged(position);
            } else {
                // Set before the request so the replies that come back are filed under this
                // comment.
                openedRootId = item.getCommentId();
                presenter.loadSubComments("1", item.getCommentId());
            }
        });
        adapter.setOnItemClickListener((a, view, position) -> {
            // Tapping a comment's body makes it the reply target until the next post.
            replyTo = comments.get(position);
            input.setHint("回复 " + replyTo.getNickname());
        });
        list.setAdapter(adapter);
        findViewById(R.id.tvSend).setOnClickListener(v -> {
            String content = input.getText().toString().trim();
            // Blank or whitespace-only input sends nothing and leaves the text box as it is.
            if (TextUtils.isEmpty(content)) {
                return;
            }
            if (replyTo != null) {
                // Points openedRootId at the replied comment so that reload(true) refetches that
                // comment's replies.
                openedRootId = replyTo.getCommentId();
                presenter.releaseSubComment(content, replyTo.getCommentId());
            } else {
                presenter.sendComment(content, videoId);
            }
            input.setText("");
        });
        presenter.loadComments("1", videoId);
    }

    public void showComments(List<VideoCommentBean.DatasBean> data) {
        comments.clear();
        // Null data empties the list. Results can arrive before onCreate has built the adapter,
        // and then only the backing list is filled.
        if (data != null) {
            comments.addAll(data);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** Replies are shown under the comment they answer. */
    public void showSubComments(List<VideoSubCommentBean.DatasBean> data) {
        // Replies are joined one per line, e.g. two replies give "A：hi" and "B：ok" on separate
        // lines; null or empty data stores an empty string, which blanks that comment's prompt.
        StringBuilder lines = new StringBuilder();
        if (data != null) {
            for (VideoSubCommentBean.DatasBean sub : data) {
                if (lines.length() > 0) lines.append('\n');
                lines.append(sub.getNickname()).append("：").append(sub.getContent());
            }
        }
        replies.put(openedRootId, lines.toString());
        adapter.notifyDataSetChanged();
    }

    /** A posted comment or reply: the list is asked for again. */
    public void reload(boolean reply) {
        if (reply) {
            presenter.loadSubComments("1", openedRootId);
        } else {
            presenter.loadComments("1", videoId);
        }
        // The reply target is cleared after either kind of post, so the next send goes to the
        // video unless another comment is tapped.
        replyTo = null;
        input.setHint("说点什么…");
    }

    /**
     * Parses a server count; null or non-numeric text gives 0.
     */
    private static int count(String total) {
        try {
            return Integer.parseInt(total);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
