/*
 * Shows a horizontal strip of up to five randomly picked labels above a fixed set of anchor image
 * views, which are filled from recommendations for the selected label. Labels arrive in
 * showLabels, which checks the first pick and requests its anchors. showRecommendAnchors then
 * loads cover images into the image views with consecutive ids and animates the ones near the top.
 * The scroll listener reveals the rest as the user scrolls down. The anchors list, selectedIds and
 * checkedPosition are shared between the presenter callbacks and the click and scroll listeners,
 * and initViews has to run before initListeners because the listeners use the views and adapter it
 * assigns.
 */
package app.nearby.fragment;

import android.content.Intent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.spring.happy.R;
import com.spring.happy.anchor.PersonalDetailActivity;
import com.spring.happy.bean.LabelBean;
import com.spring.happy.bean.RecommendAnchorsBean;
import com.spring.happy.widget.ObservableScrollView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.nearby.ui.NearbyContract;
import app.ui.adapter.LabelAdapter;
import presenter.LabelPresenter;
import app.message.DimensionUtils;
import app.message.ThemeUtils;
import app.emoji.text.ImageLoader;
import app.emoji.text.ImageRequestBuilder;
import app.model.BaseFragment;
import app.ui.listlayout.ItemAdapter;
import app.ui.listlayout.listener.ItemClickListener;

import lang.nullness.annotations.NotNullArg;
import nullness.annotation.NonNullArg;

/**
 * 推荐页面
 */
public class RecommendFragment extends BaseFragment<LabelPresenter> implements NearbyContract.RefreshableView {

    /**
     * Threshold set in initViews: the status bar height minus 204dp in pixels, compared with image
     * top margins and with scroll offset minus child top.
     */
    private int topLimit;

    private ObservableScrollView scrollView;

    private RecyclerView labelRecyclerView;

    private LabelAdapter labelAdapter;

    /**
     * Replaced by the random subset in showLabels, so adapter click positions index into this
     * list.
     */
    private List<LabelBean.DatasBean> labels = new ArrayList<>();

    private RelativeLayout contentLayout;

    private List<RecommendAnchorsBean.DatasBean> anchors = new ArrayList<>();

    private List<View> anchorViews = new ArrayList<>();

    private int index = 0;
    private RecommendAnchorsBean.DatasBean currentAnchor;
    /**
     * Ids of checked labels; the click handler reduces it to the single newly chosen id.
     */
    private List<String> selectedIds = new ArrayList<>();

    /**
     * Position of the last label made current; starts at 0, matching the first label that
     * showLabels checks.
     */
    private int checkedPosition = 0;

    @Override
    public void loadData() {
        // The fragment's own onRetry is empty, so loading is left to the presenter.
        presenter.onRetry();
    }

    @Override
    public void initListeners() {
        setupScrollListener();
        labelAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(@NotNullArg @NonNullArg ItemAdapter<?, ?> adapter, @NotNullArg @NonNullArg View view, final int position) {
                LabelBean.DatasBean datasBean = labels.get(position);

                datasBean.getName();
                String id = datasBean.getId();

                int indexOf = selectedIds.indexOf(id);

                // Tapping the label at checkedPosition again does nothing; tapping another checked
                // label unchecks it and drops its id, then still reloads anchors for that id
                // below.
                if (datasBean.isChecked()) {
                    if (position == checkedPosition) {
                        return;
                    }
                    datasBean.setChecked(false);
                    if (indexOf != -1) {
                        selectedIds.remove(indexOf);
                    }
                } else {
                    // Keeps a single selection: the label whose id heads selectedIds is unchecked
                    // and the list cleared. For example, with A checked, tapping B at position 1
                    // unchecks A, leaves selectedIds as [B] and sets checkedPosition to 1.
                    datasBean.setChecked(true);
                    if (selectedIds.size() > 0) {
                        String id1 = selectedIds.get(0);
                        for (LabelBean.DatasBean bean : labels) {
                            if (bean.getId().equals(id1)) {
                                bean.setChecked(false);
                            }
                        }
                        selectedIds.clear();
                    }
                    selectedIds.add(id);
                }

                checkedPosition = position;

                // Requests page 1 for the tapped label and redraws the check marks. Scrolling back
                // to the top lets the scroll listener reveal the new anchors from the start.
                presenter.loadRecommendAnchors(1, id);
                labelAdapter.notifyDataSetChanged();
                scrollView.scrollTo(0, 0);
            }
        });

        bindAnchorClicks();
    }

    private void setupScrollListener() {
        scrollView.setOnScrollListener(new ObservableScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(ObservableScrollView view, boolean isTouchScroll, int x, int y, int oldx, int oldy) {
                // Only downward scrolls, where y grows, reveal anchors.
                if (y - oldy > 0) {
                    int anchorCount = anchors.size();
                    // Bounded by the anchor count as well as the child count, so children with no
                    // loaded anchor are never revealed here.
                    for (int i = 0; i < anchorCount && i < contentLayout.getChildCount(); i++) {
                        View child = contentLayout.getChildAt(i);
                        if (child != null) {
                            int top = child.getTop();
                            // Reveal hidden anchors once they are scrolled near the visible area
                            if (!child.isShown() && y > top - topLimit) {
                                showAnchorView(child);
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(ObservableScrollView view, int scrollState) {

            }
        });
    }

    private void bindAnchorClicks() {
        // Relies on image ids running consecutively from recommend_anchor_img_01, one per child of
        // contentLayout; every image shares one listener.
        int baseId = R.id.recommend_anchor_img_01;
        for (int i = 0; i < contentLayout.getChildCount(); i++) {
            RoundedImageView anchorImage = (RoundedImageView) rootView.findViewById(baseId + i);
            anchorImage.setOnClickListener(anchorClickListener);
        }
    }

    /**
     * Makes the view visible, then grows it from 0.3 to 1 about its centre over 1s. It next
     * shrinks it from 1.4 to 1 over 0.4s starting at 1s, while fading it in from 0 to 1 over the
     * full 1.4s.
     */
    private void showAnchorView(final View view) {
        view.setVisibility(View.VISIBLE);

        ScaleAnimation smallAnimation = new ScaleAnimation(0.3f, 1.0f, 0.3f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        smallAnimation.setDuration(1000);

        ScaleAnimation bigAnimation = new ScaleAnimation(1.4f, 1.0f, 1.4f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        bigAnimation.setDuration(400);
        bigAnimation.setStartOffset(1000);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(1400);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(smallAnimation);
        animationSet.addAnimation(bigAnimation);
        animationSet.addAnimation(alphaAnimation);

        view.setAnimation(animationSet);
    }

    @Override
    public void initViews() {
        scrollView = (ObservableScrollView) rootView.findViewById(R.id.scroll_view);
        contentLayout = (RelativeLayout) rootView.findViewById(R.id.content_layout);


        labelRecyclerView = (RecyclerView) rootView.findViewById(R.id.rvRecyclerViewLabel);
        LinearLayoutManager manager = new LinearLayoutManager(hostActivity, LinearLayoutManager.HORIZONTAL, false);
        labelRecyclerView.setLayoutManager(manager);
        labelAdapter = new LabelAdapter(R.layout.adapter_recommend_label, labels);
        labelRecyclerView.setAdapter(labelAdapter);

        // With a 75px status bar and 204dp at density 3 (612px), topLimit is -537. A child is then
        // revealed once the scroll offset exceeds its top plus 537.
        topLimit = ThemeUtils.getStatusBarHeight(getActivity()) - DimensionUtils.dpToPx(getActivity(), 204);
    }

    @Override
    public void showLabels(List<LabelBean.DatasBean> labels) {
        List<LabelBean.DatasBean> randomLabels = new ArrayList<>();
        Random rand = new Random();
        // Pick up to five distinct labels at random
        while (randomLabels.size() < 5 && randomLabels.size() < labels.size()) {
            int randomIndex = rand.nextInt(labels.size());
            if (!randomLabels.contains(labels.get(randomIndex))) {
                randomLabels.add(labels.get(randomIndex));
            }
        }

        // The first pick starts checked and drives the initial anchor request, which is why
        // checkedPosition starts at 0.
        if(randomLabels.size()>0){
            LabelBean.DatasBean datasBean = randomLabels.get(0);
            datasBean.setChecked(true);
            selectedIds.add(datasBean.getId());
            presenter.loadRecommendAnchors(1,datasBean.getId());
        }

        this.labels = randomLabels;
        labelAdapter.setNewData(randomLabels);
    }

    @Override
    public LabelPresenter createPresenter() {
        return new LabelPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    public void showRecommendAnchors(List<RecommendAnchorsBean.DatasBean> anchors) {
        // Copied into the field so the scroll and click listeners see the current anchors.
        this.anchors.clear();
        this.anchors.addAll(anchors);

        int childCount = contentLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Every slot is hidden first, so slots beyond the new anchor count stay GONE.
            contentLayout.getChildAt(i).setVisibility(View.GONE);
        }

        RoundedImageView anchorImage;
        int baseId = R.id.recommend_anchor_img_01;
        for (int i = 0; i < anchors.size() && i < childCount; i++) {
            anchorImage = (RoundedImageView) rootView.findViewById(baseId + i);
            // INVISIBLE rather than GONE keeps the image in the layout, so its getTop stays
            // meaningful for the scroll reveal.
            anchorImage.setVisibility(View.INVISIBLE);
            anchorViews.add(anchorImage);

            log("i==" + i);
            currentAnchor = anchors.get(i);

            String path;
            // Prefers the cover URL and falls back to the photo when the cover is null or empty.
            if (currentAnchor.getCoverUrl() != null && !currentAnchor.getCoverUrl().isEmpty()) {
                path = currentAnchor.getCoverUrl();
            } else {
                path = currentAnchor.getPhoto();
            }

            ImageLoader.with(hostActivity).load(path).apply(ImageRequestBuilder.DEFAULT).
                    placeholder(R.drawable.ic_placeholder).
                    error(R.drawable.ic_placeholder).into(anchorImage);

            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) anchorImage.getLayoutParams();
            // Images whose top margin lies above topLimit animate in at once; the others wait for
            // the scroll listener.
            if (linearParams.topMargin < topLimit && !anchorImage.isShown()) {
                log("Hello=" + i);
                showAnchorView(anchorImage);
            }
        }
    }

    @Override
    public void onRetry() {

    }

    private View.OnClickListener anchorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Anchor image ids are consecutive, so the offset is the anchor index
            int index = v.getId() - R.id.recommend_anchor_img_01;
            // Only images with an index below the anchor count are ever visible, so a clicked
            // image maps to a loaded anchor.
            RecommendAnchorsBean.DatasBean anchorsBean = anchors.get(index);

            Intent intent = new Intent(getActivity(), PersonalDetailActivity.class);
            // The member id is passed to the detail screen as a string extra under TARGET_ID.
            intent.putExtra("TARGET_ID", anchorsBean.getMemberId() + "");
            startActivity(intent);
        }
    };

}
