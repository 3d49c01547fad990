/*
 * Runs a vertical video feed that shows one page at a time and plays every page through a single
 * shared VideoView, moved into whichever page is selected. The paging layout manager reports
 * autoPlay, onPageSelected and onPageRelease, and startPlay attaches, points and starts the
 * player, recording the playing page in curPos. Taps on a page go to the presenter, and its
 * results return through ApiService.NearbyView callbacks, several of which carry unrelated names.
 * The callbacks that act on a member read actionVideo, which the tap sets first. The comment popup
 * is created per tap and receives comment results forwarded from here.
 */
package app.nearby.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.spring.happy.R;
import com.spring.happy.anchor.AnchorInfoActivity;
import com.spring.happy.bean.VideoCommentBean;
import com.spring.happy.bean.VideoCommentReleaseBean;
import com.spring.happy.bean.VideoPlayBean;
import com.spring.happy.bean.VideoSubCommentBean;
import com.spring.happy.bean.VideoSubCommentReleaseBean;
import com.spring.happy.conversation.ChatActivity;
import com.spring.happy.conversation.ChatVideoActivity;
import com.spring.happy.video.ViewPagerLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.emoji.text.listener.VideoPageListener;
import app.emoji.text.message.AwardPresenter;
import app.emoji.text.player.FileUtils;
import app.emoji.text.player.PlayController;
import app.message.VideoProxy;
import app.model.BaseFragment;
import app.nearby.main.ui.presenter.BaseMvpFragment;
import app.main.module.nearby.ApiService;
import app.ui.adapter.TikTokAdapter;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The recommended video feed, one video a page. On each page: like, comments, follow, the
 * member's profile, and a greeting (chat) or, when the member is online, a video call.
 */
public class VideoFragment extends BaseFragment<BaseMvpFragment> implements ApiService.NearbyView,
        TikTokAdapter.OnItemActionListener, VideoPageListener {
    private RecyclerView recyclerView;
    private TikTokAdapter adapter;
    private final List<VideoPlayBean.DatasBean> videos = new ArrayList<>();
    private VideoView videoView;
    private PlayController controller;
    /**
     * Index of the page now playing; it stays -1 until the first video starts, which is what lets
     * autoPlay run once.
     */
    private int curPos = -1;
    /**
     * Page number sent with the next feed request; 1 marks the first load, which showVideos treats
     * as a replacement.
     */
    private int pageIndex = 1;
    /**
     * Video of the last follow or greeting tap. The presenter callbacks below read its member, so
     * a later tap that comes before a response redirects that response to the later video.
     */
    private VideoPlayBean.DatasBean actionVideo;
    private VideoCommentPopup commentPopup;
    /**
     * Feed position of the video whose comment popup is open, used to raise its comment count
     * after a post.
     */
    private int commentPos;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    public BaseMvpFragment createPresenter() {
        return new BaseMvpFragment(this);
    }

    @Override
    public void initView() {
        recyclerView = rootView.findViewById(R.id.rvRecyclerView);
        SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
        // Pull gestures are off; further pages load from page selection instead.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        ViewPagerLayoutManager layoutManager = new ViewPagerLayoutManager(hostActivity, OrientationHelper.VERTICAL);
        layoutManager.setPageListener(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TikTokAdapter(hostActivity, videos);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new FileUtils(layoutManager) {
            @Override
            public void onPageSelected(int position) {
                // Each selected page increments pageIndex first and then requests that number, so
                // the first selection asks for page 2.
                presenter.loadVideos(String.valueOf(++pageIndex));
            }
        });
        // One player serves the whole feed; it loops, and center-crop fills the page while
        // cropping the overflow.
        videoView = new VideoView(hostActivity);
        controller = new PlayController(hostActivity);
        videoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
        videoView.setLooping(true);
        videoView.setVideoController(controller);
    }

    @Override
    public void initData() {
        presenter.loadVideos(String.valueOf(pageIndex));
    }

    private void startPlay(int position) {
        View view = recyclerView.getLayoutManager().findViewByPosition(position);
        // The page's view is null when it is not laid out yet, and a position beyond the list has
        // no video, so nothing plays in either case.
        if (view == null || position >= videos.size()) {
            return;
        }
        TikTokAdapter.ViewHolder holder = (TikTokAdapter.ViewHolder) view.getTag();
        // Stops whatever the shared player was showing before it is given the new URL.
        videoView.release();
        AwardPresenter.releaseVideo(videoView);
        // The video path is handed to VideoProxy, and the URL it returns is what the player opens.
        videoView.setUrl(VideoProxy.getProxy(hostActivity).getPlayUrl(videos.get(position).getVideoPath()));
        controller.addControlComponent(holder.videoView, true);
        // Index 0 puts the player beneath the page's other children, so their overlays stay on
        // top.
        holder.container.addView(videoView, 0);
        holder.loadingView.setVisibility(View.GONE);
        videoView.start();
        // Recorded last, so an early return leaves the previous page as current.
        curPos = position;
    }

    @Override
    public void autoPlay() {
        // Only the first layout starts playback, at page 0; later pages start from onPageSelected.
        if (curPos == -1) {
            startPlay(0);
        }
    }

    @Override
    public void onPageSelected(int position, boolean isBottom) {
        // Reselecting the page that is already playing does not restart it.
        if (curPos != position) {
            startPlay(position);
        }
    }

    @Override
    public void onPageRelease(boolean isNext, int position) {
        // Pages other than the playing one are ignored when they leave, so a stale release does
        // not stop the current video.
        if (curPos == position) {
            videoView.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoView.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        videoView.release();
    }

    @Override
    public void showVideos(List<VideoPlayBean.DatasBean> datas) {
        // pageIndex is 1 only for the initial load, so every later response is appended.
        if (pageIndex == 1) {
            adapter.replaceData(datas);
        } else {
            adapter.appendData(datas);
        }
    }

    @Override
    public void onStarClick(int position) {
        VideoPlayBean.DatasBean video = videos.get(position);
        // The like is toggled locally at once: isLike "1" with total "30" sends "0" and shows 29;
        // otherwise it sends "1" and adds one.
        boolean liked = "1".equals(video.getIsLike());
        presenter.likeVideo(liked ? "0" : "1", video.getId());
        video.setIsLike(liked ? "0" : "1");
        video.setLikeTotal(String.valueOf(count(video.getLikeTotal()) + (liked ? -1 : 1)));
        adapter.refreshItem(position);
    }

    @Override
    public void onFollowClick(int position) {
        actionVideo = videos.get(position);
        presenter.followUser(actionVideo.getMemberId(), "1");
    }

    @Override
    public void onCommentClick(int position) {
        commentPos = position;
        // A new popup is made per tap and kept in commentPopup, so comment results from the
        // presenter reach the open one.
        commentPopup = new VideoCommentPopup(hostActivity, presenter, videos.get(position).getId());
        new XPopup.Builder(hostActivity).asCustom(commentPopup).show();
    }

    @Override
    public void onAvatarClick(int position) {
        Intent intent = new Intent(hostActivity, AnchorInfoActivity.class);
        intent.putExtra("TARGET_ID", videos.get(position).getMemberId());
        startActivity(intent);
    }

    @Override
    public void onItemClick(int position) {
        actionVideo = videos.get(position);
        String myId = getSpString("USERID", "");
        // Status "4" requests a video call through applyLiveChat; any other status runs the
        // blacklist check that leads to chat.
        if ("4".equals(actionVideo.getStatus())) {
            presenter.applyLiveChat(myId, actionVideo.getMemberId());
        } else {
            presenter.checkBlack(actionVideo.getMemberId(), myId);
        }
    }

    /** The video call was accepted by the server: dial, as the chat screen does. */
    @Override
    public void setOnItemClickListener() {
        Intent intent = new Intent(hostActivity, ChatVideoActivity.class);
        // isSelfDial true marks this side as the caller; the other extras give the callee's id,
        // photo and name from actionVideo.
        intent.putExtra("isSelfDial", true);
        intent.putExtra("videoCallOtherId", actionVideo.getMemberId());
        intent.putExtra("videoCallOtherFaceUrl", actionVideo.getPhoto());
        intent.putExtra("videoCallOtherNickname", actionVideo.getNickname());
        intent.putExtra("videoCallShow", false);
        startActivity(intent);
    }

    /** The blacklist check passed: the greeting opens the chat with the member. */
    @Override
    public void showEmpty() {
        Intent intent = new Intent(hostActivity, ChatActivity.class);
        // The conversation id is the member id prefixed with "c2c_", and the draft starts empty.
        intent.putExtra("conversationID", "c2c_" + actionVideo.getMemberId());
        intent.putExtra("c2c_user_id", actionVideo.getMemberId());
        intent.putExtra("c2c_show_name", actionVideo.getNickname());
        intent.putExtra("c2c_face_url", actionVideo.getPhoto());
        intent.putExtra("c2c_draft_text", "");
        startActivity(intent);
    }

    /** Followed. */
    @Override
    public void finishRefresh() {
        for (int i = 0; i < videos.size(); i++) {
            // Every video from the followed member is marked, since one member can appear on
            // several pages; a null member id marks none.
            if (actionVideo.getMemberId() != null && actionVideo.getMemberId().equals(videos.get(i).getMemberId())) {
                videos.get(i).setIsFavorite("1");
                adapter.refreshItem(i);
            }
        }
    }

    /** The follow failed. */
    @Override
    public void finishLoadMore() {
        showToast("关注失败");
    }

    @Override
    public void showComments(List<VideoCommentBean.DatasBean> datas) {
        if (commentPopup != null) {
            commentPopup.showComments(datas);
        }
    }

    @Override
    public void showSubComments(List<VideoSubCommentBean.DatasBean> datas) {
        if (commentPopup != null) {
            commentPopup.showSubComments(datas);
        }
    }

    @Override
    public void onCommentReleased(VideoCommentReleaseBean.DatasBean datas) {
        VideoPlayBean.DatasBean video = videos.get(commentPos);
        // Adds one to the stored total, e.g. "7" becomes "8" and a missing total becomes 1, then
        // the popup refetches the top-level comments.
        video.setCommentTotal(String.valueOf(count(video.getCommentTotal()) + 1));
        adapter.refreshItem(commentPos);
        commentPopup.reload(false);
    }

    @Override
    public void onSubCommentReleased(VideoSubCommentReleaseBean.DatasBean datas) {
        // The popup refetches replies for the comment it last replied to.
        commentPopup.reload(true);
    }

    /** A like on a comment went through. */
    @Override
    public void setLoadMoreEnabled(boolean b) {
    }

    /** A like on the video went through. */
    @Override
    public void hideLoading() {
    }

    /**
     * Same parsing as in the popup: null or non-numeric counts read as 0.
     */
    private static int count(String total) {
        try {
            return Integer.parseInt(total);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
