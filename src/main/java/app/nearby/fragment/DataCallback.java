/*
 * Shows a horizontal strip of up to five randomly picked labels and, below it in a scroll view, a
 * fixed set of anchor cards filled for the checked label. The presenter's label result reaches
 * showLabels, which checks the first label and requests anchors. The anchor result reaches
 * showRecommendAnchors, which fills cards by walking consecutive view ids and starts entrance and
 * rotation animations. Scrolling down reveals cards still hidden. Rotations kept in mAnimationList
 * restart on resume, stop on pause and are replaced with each new anchor list.
 */
package app.nearby.fragment;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.makeramen.roundedimageview.RoundedImageView;
import com.spring.happy.R;
import com.spring.happy.anchor.AnchorInfoActivity;
import com.spring.happy.bean.LabelBean;
import com.spring.happy.bean.RecommendAnchorsBean;
import com.spring.happy.widget.ObservableScrollView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.message.ClickFilter;
import app.message.DimensionUtils;
import app.message.ThemeUtils;
import app.model.BaseFragment;
import app.main.module.nearby.ApiService;
import app.ui.adapter.LabelAdapter;
import presenter.LabelPresenter;

/**
 * Acts as the view side of LabelPresenter, which is created with this fragment and calls back into
 * showLabels and showRecommendAnchors.
 */
public class DataCallback extends BaseFragment<LabelPresenter> implements ApiService.RefreshableView {

    private RecyclerView recyclerView;
    private LabelAdapter mLabelAdapter;
    private List<LabelBean.DatasBean> mLabelList = new ArrayList<>();
    private List<RecommendAnchorsBean.DatasBean> mAnchorList = new ArrayList<>();
    private ObservableScrollView mScrollView;
    private RelativeLayout mContentLayout;
    /**
     * Status bar height minus 204dp in pixels, so normally negative. Example: a 72px status bar
     * and 204dp at density 3 (612px) give -540. It is the threshold for both the scroll reveal and
     * the initial entrance check.
     */
    private int mContentTranslateY;
    /**
     * Holds the anchor being rendered in the loop of showRecommendAnchors; after the loop it keeps
     * the last one rendered.
     */
    private RecommendAnchorsBean.DatasBean anchor;
    private List<View> mContentViewList = new ArrayList<>();

    /**
     * Counts how often the fragment became visible to the user; only the second and later times
     * trigger a reload.
     */
    private int mapIsVisible = 0;
    /**
     * The click handler keeps this to at most one id, the currently checked label.
     */
    private List<String> mLabelIds = new ArrayList<>();
    /**
     * Starts at 0 to match showLabels, which checks the first label shown.
     */
    private int checkedLabelPos = 0;
    private String checkedLabelId = "";

    /**
     * Rotation animations started by startRotation for status "4" cards; cleared whenever a new
     * anchor list arrives.
     */
    private List<Animation> mAnimationList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend;
    }


    private void setupScrollListener() {
        mScrollView.setOnScrollListener(new ObservableScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ObservableScrollView whoView, boolean isTouchScroll, int l, int t, int oldL, int oldT) {
                // Only scrolling down, where t grows, can reveal cards. The loop stops at
                // whichever is smaller, the anchor count or the child count, so GONE cards beyond
                // the anchors are never touched.
                if (t - oldT > 0) {
                    int childCount = mAnchorList.size();
                    for(int i = 0; i < childCount; i ++) {
                        if (i < mContentLayout.getChildCount()) {
                            View view = mContentLayout.getChildAt(i);
                            if (view != null) {
                                int childViewTop = view.getTop();
                                boolean isVisiable = view.isShown();
                                // A card still hidden plays its entrance once the scroll passes
                                // its top minus the threshold. Example: with a threshold of -540
                                // and a card top of 1200, it plays when t exceeds 1740.
                                if (!isVisiable && t > (childViewTop - mContentTranslateY)){
                                    playEntranceAnimation(view);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(ObservableScrollView view, int state) {

            }
        });
    }

    /**
     * Needs a RelativeLayout at every id from fl_01 up to fl_01 plus the child count minus one, so
     * the generated ids must be consecutive and in card order.
     */
    private void setupClickListeners() {
        int startId = R.id.fl_01;
        for (int i = 0; i < mContentLayout.getChildCount(); i++) {
            RelativeLayout titleArea = rootView.findViewById(startId);
            titleArea.setOnClickListener(mOnClick);
            startId ++;
        }
    }

    /**
     * Makes the card visible and attaches a 1400ms set: a 1000ms grow from 30% size, then a 400ms
     * settle from 140% starting at 1000ms, with a fade in over the full 1400ms. Both scales are
     * centred on the view.
     */
    private void playEntranceAnimation(final View rView) {
        rView.setVisibility(View.VISIBLE);

        ScaleAnimation scaleAnim1 = new ScaleAnimation(0.3f, 1.0f, 0.3f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim1.setDuration(1000);

        ScaleAnimation scaleAnim2 = new ScaleAnimation(1.4f, 1.0f, 1.4f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim2.setStartOffset(1000);
        scaleAnim2.setDuration(400);

        AlphaAnimation alpha = new AlphaAnimation(0, 1);
        alpha.setDuration(1400);

        AnimationSet set = new AnimationSet(true);
        set.addAnimation(scaleAnim1);
        set.addAnimation(scaleAnim2);
        set.addAnimation(alpha);

        rView.setAnimation(set);
    }

    /**
     * Restarts every stored rotation; null entries are skipped.
     */
    private void startAnimations() {
        if (mAnimationList.isEmpty()) return;
        for(int i = 0; i < mAnimationList.size(); i ++) {
            Animation animView =  mAnimationList.get(i);
            if (animView != null) {
                animView.start();
            }
        }
    }

    /**
     * One full turn every 3000ms at constant speed, repeating forever and keeping its final state.
     * The animation is recorded so pause, resume and a new anchor list can reach it.
     */
    private void startRotation(View targetView) {
        RotateAnimation anim = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator lin = new LinearInterpolator();
        anim.setInterpolator(lin);
        anim.setDuration(3000);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setFillAfter(true);

        targetView.startAnimation(anim);
        mAnimationList.add(anim);
    }

    /**
     * Called on pause and before each new anchor list is rendered; the list itself is kept so
     * onResume can restart the same animations.
     */
    private void cancelAnimations() {
        if (mAnimationList.isEmpty()) return;
        for(int i = 0; i < mAnimationList.size(); i ++) {
            Animation animView =  mAnimationList.get(i);
            if (animView != null) {
                animView.cancel();
            }
        }
    }

    @Override
    public void loadData() {
        // Starts the chain: the label result leads to showLabels, which then requests anchors for
        // the first label.
        mPresenter.loadLabels();
    }

    @Override
    public void initListeners() {
        setupScrollListener();
        // Clicking an unchecked label makes it the only checked one. Clicking a checked label
        // other than the last clicked position unchecks it, while clicking the last clicked one
        // does nothing. Example: with A at 0 checked and B at 1, clicking B checks B, unchecks A,
        // leaves mLabelIds as [B] and loads B's anchors.
        mLabelAdapter.setOnItemClickListener((adapter, view, position) -> {
            //拦截过快的点击
            if (ClickFilter.isFastClick()) {
                showToast("请勿频繁操作");
                return;
            }

            LabelBean.DatasBean labelBean = mLabelList.get(position);
            String name = labelBean.getName();
            String id = labelBean.getId();
            // Is -1 when the id is not in mLabelIds, which the removal below checks before
            // removing.
            int labelIndex = mLabelIds.indexOf(id);
            if (labelBean.isChecked()) {
                //取消选中状态
                if (position == checkedLabelPos) return;
                labelBean.setChecked(false);
                if (labelIndex != -1) {
                    mLabelIds.remove(labelIndex);
                }
            } else {
                //选中状态
                labelBean.setChecked(true);
                //清空 mLabelIds
                if (mLabelIds.size() > 0) {
                    // Only the first id is looked up because mLabelIds holds at most one id at
                    // this point.
                    String mLabelId = mLabelIds.get(0);
                    for (LabelBean.DatasBean mLabel : mLabelList) {
                        if (mLabel.getId().equals(mLabelId)) {
                            mLabel.setChecked(false);
                        }
                    }
                    mLabelIds.clear();
                }
                mLabelIds.add(id);
            }

            // Anchors are reloaded even when a label was just unchecked, using that label's id.
            checkedLabelPos = position;
            checkedLabelId = id;

            //更新列表
            mPresenter.loadRecommendAnchors(1, id);
            //更新标签
            mLabelAdapter.notifyDataSetChanged();
            //滚动到头部
            mScrollView.scrollTo(0, 0);

        });

        //推荐人卡片点击跳转
        setupClickListeners();
    }

    @Override
    public void initViews() {
        mScrollView = rootView.findViewById(R.id.scroll_view);
        mContentLayout = rootView.findViewById(R.id.content_layout);
        recyclerView = rootView.findViewById(R.id.rvRecyclerViewLabel);

        // Lays the label strip out horizontally; the adapter shares mLabelList.
        LinearLayoutManager ms = new LinearLayoutManager(hostActivity,LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(ms);
        mLabelAdapter = new LabelAdapter(R.layout.adapter_recommend_label, mLabelList);
        recyclerView.setAdapter(mLabelAdapter);

        // Stored in pixels, like the view tops and margins it is compared with.
        mContentTranslateY = ThemeUtils.getStatusBarHeight(getActivity()) - DimensionUtils.dp2px(getActivity(), 204);
    }

    /**
     * With five or more labels, random indices are drawn until five entries not already chosen are
     * collected; with fewer, all are taken in order. An empty response changes nothing, not even
     * the adapter.
     */
    @Override
    public void showLabels(List<LabelBean.DatasBean> response) {
        //从标签池中随机出 5 个显示
        Random random = new Random();
        List<LabelBean.DatasBean> tempList = new ArrayList<>();

        if (response.size() > 0) {
            if (response.size() >= 5) {
                while (tempList.size() < 5) {
                    int index = random.nextInt(response.size());
                    if (!tempList.contains(response.get(index)))
                        tempList.add(response.get(index));
                }
            } else {
                for (int i = 0; i < response.size(); i++) {
                    if (!tempList.contains(response.get(i)))
                        tempList.add(response.get(i));
                }
            }

            if (tempList.size() > 0) {
                //默认选中状态
                LabelBean.DatasBean datasBean = tempList.get(0);
                // The first label is checked and loaded by default, which matches checkedLabelPos
                // starting at 0.
                datasBean.setChecked(true);
                mLabelIds.add(datasBean.getId());

                //默认显示第一个标签下的内容
                checkedLabelId = datasBean.getId();
                mPresenter.loadRecommendAnchors(1, datasBean.getId());
            }
            // The adapter receives the picked sublist.
            mLabelAdapter.setList(tempList);
        }
    }


    /**
     * Rotations stop 500ms after pausing, through a Handler on the thread that runs onPause.
     */
    @Override
    public void onPause() {
        super.onPause();
        //页面关闭就取消播放动画
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                cancelAnimations();
            }
        }, 500);

        logLifecycle("onPause");
    }


    @Override
    public void onResume() {
        // Restarts the rotations kept from the last anchor list.
        super.onResume();
        //页面打开才播放动画
        startAnimations();

        logLifecycle("onResume");
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //对用户可见的时候自动刷新数据
        if (isVisibleToUser) {
            // Example: the first visible call raises the count to 1 and reloads nothing. The
            // second raises it to 2 and reloads anchors for checkedLabelId if one is set.
            mapIsVisible++;
            if (mapIsVisible > 1) {
                if (!TextUtils.isEmpty(checkedLabelId))
                    mPresenter.loadRecommendAnchors(1, checkedLabelId);
            }
        }
    }

    @Override
    public LabelPresenter createPresenter() {
        return new LabelPresenter(this);
    }

    @Override
    public void showRecommendAnchors(List<RecommendAnchorsBean.DatasBean> response) {
        // An empty result keeps the cards already shown.
        if (response.size() <= 0) return;

        //先停止动画
        cancelAnimations();
        //清空数据
        mAnimationList.clear();
        mAnchorList.clear();
        mAnchorList.addAll(response);

        // The three id sequences advance together, one step per anchor, so each anchor gets its
        // card, image and rotation ring at the same offset.
        int targetImgStart = R.id.recommend_anchor_img_01;
        int targetViewStart = R.id.fl_01;
        int targetRotationStart = R.id.img_01;
        RoundedImageView targetImg;
        RelativeLayout targetView;
        int childCount = mContentLayout.getChildCount();

        //默认全部隐藏
        for(int i = 0; i < childCount; i ++) {
            // Hiding all cards first leaves cards beyond the new anchor count GONE.
            mContentLayout.getChildAt(i).setVisibility(View.GONE);
        }

        //渲染数据
        for (int i = 0; i < response.size(); i ++) {
            if (i < childCount) {
                targetView = rootView.findViewById(targetViewStart);
                ImageView targetRotation = rootView.findViewById(targetRotationStart);
                targetImg = rootView.findViewById(targetImgStart);
                //默认隐藏旋转圈
                targetRotation.setVisibility(View.GONE);
                // Clears a rotation left on a reused ring by an earlier list.
                targetRotation.clearAnimation();
                //默认隐藏入场动画
                targetView.setVisibility(View.INVISIBLE);

                anchor = response.get(i);
                String anchorStatus = anchor.getStatus();

                // 状态为 4 时开启旋转动画
                if (anchorStatus.equals("4")) {
                    // The rotation begins 1000ms later, when startRotation also adds it to
                    // mAnimationList so lifecycle calls can reach it.
                    targetRotation.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable(){
                        public void run() {
                            startRotation(targetRotation);
                        }
                    }, 1000);
                } else {
                    targetRotation.setVisibility(View.GONE);
                }

                // Uses the cover URL unless it is null or empty, otherwise the photo; Glide shows
                // the placeholder while loading and on failure.
                String img = anchor.getCoverUrl() != null && !anchor.getCoverUrl().equals("") ? anchor.getCoverUrl() : anchor.getPhoto();
                Glide.with(hostActivity)
                        .load(img)
                        .transform(new CenterCrop())
                        .placeholder(R.drawable.ic_placeholder)
                        .error(R.drawable.ic_placeholder)
                        .into(targetImg);

                //这个判断用来决定是不是播放入场动画
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) targetView.getLayoutParams();
                int originY = params.topMargin;
                // Only cards whose top margin is below the negative threshold animate now. The
                // rest stay INVISIBLE until the scroll listener reveals them.
                if (originY < mContentTranslateY && !targetView.isShown()) {
                    //播放入场动画
                    playEntranceAnimation(targetView);
                }
                targetImgStart ++;
                targetViewStart ++;
                targetRotationStart ++;
            }
        }
    }

    @Override
    public void onRetry() {

    }

    /**
     * 推荐人的点击事件
     */
    View.OnClickListener mOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The id offset from fl_01 is the anchor index. Example: the third card, at fl_01 plus
            // 2, opens mAnchorList.get(2).
            int position = v.getId() - R.id.fl_01;
            RecommendAnchorsBean.DatasBean datasBean = mAnchorList.get(position);
            Intent intent = new Intent(getActivity(), AnchorInfoActivity.class);
            // The member id is passed as a string under "TARGET_ID".
            intent.putExtra("TARGET_ID", String.valueOf(datasBean.getMemberId()));
            startActivity(intent);
        }
    };


}
