/*
 * Shows a two-column grid of recommended anchors under a banner header, with pull-to-refresh and
 * paging. The view is built first, and its header creates the banner adapter. Only then does the
 * presenter fetch banners and page 1 of anchors. The results come back through showBanners and
 * showRecommendAnchors. The page field is shared between the refresh and load-more handlers and
 * the anchor callback, and it decides whether a result replaces the list or is appended to it.
 */
package app.nearby.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.spring.happy.R;
import com.spring.happy.bean.BannerBean;
import com.spring.happy.bean.RecommendAnchorsBean;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import app.main.ui.helper.LoadingHelper;
import app.model.BaseFragment;
import app.main.module.nearby.ApiService.HomeView;
import app.ui.adapter.BannerImageAdapter;
import app.ui.adapter.RecommendAnchorAdapter;
import presenter.RecommendPresenter;

/**
 * 活力女神
 */
public class LivelyFragment extends BaseFragment<RecommendPresenter> implements HomeView, OnRefreshListener, OnLoadMoreListener {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private RecommendAnchorAdapter adapter;
    /**
     * Backing list handed to the adapter, which renders it in the grid.
     */
    private List<RecommendAnchorsBean.DatasBean> anchors = new ArrayList<>();
    private Banner banner;
    private BannerImageAdapter bannerAdapter;
    private List<BannerBean.DatasBean> banners = new ArrayList<>();
    /**
     * Last requested anchor page; it starts at 1 to match the first request in initData.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lively;
    }

    @Override
    public void initView() {
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        recyclerView = rootView.findViewById(R.id.rvRecyclerView);
        final GridLayoutManager manager = new GridLayoutManager(hostActivity, 2);
        recyclerView.setLayoutManager(manager);
        //加载动画帮助类
        new LoadingHelper(hostActivity);
        adapter = new RecommendAnchorAdapter(R.layout.adapter_recommend_anchors, anchors);
        // The header also builds bannerAdapter, so showBanners can update it once the presenter
        // answers.
        adapter.addHeaderView(createHeaderView());
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        presenter.loadBanners();
        presenter.loadRecommendAnchors(1);
    }

    @Override
    public RecommendPresenter createPresenter() {
        return new RecommendPresenter(this);
    }

    //加载Banner
    private View createHeaderView() {
        // The parent is passed only so the header gets layout params; attach is false because the
        // adapter inserts the header itself.
        final View view = getLayoutInflater().inflate(R.layout.header_lively, ((ViewGroup) recyclerView.getParent()), false);
        banner = view.findViewById(R.id.banner);
        bannerAdapter = new BannerImageAdapter(hostActivity, banners);
        banner.setAdapter(bannerAdapter);
        //设置画廊缩放效果
        banner.setBannerGalleryEffect(20, 10);
        return view;
    }

    @Override
    public void onFragmentResume() {

    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    public void onRefresh(@Nullable @NonNull RefreshLayout refreshLayout) {
        // The spinner is closed at once instead of waiting for the response.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        // Resetting to 1 makes the next showRecommendAnchors call clear the old rows before adding
        // the new ones.
        page = 1;
        presenter.loadRecommendAnchors(1);
    }

    @Override
    public void onLoadMore(@Nullable @NonNull RefreshLayout refreshLayout) {
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
        // For example, from page 1 two load-mores request pages 2 and 3, and each result is
        // appended.
        page += 1;
        presenter.loadRecommendAnchors(page);
    }

    @Override
    public void showBanners(List<BannerBean.DatasBean> data) {
        bannerAdapter.updateData(data);
    }

    @Override
    public void showRecommendAnchors(List<RecommendAnchorsBean.DatasBean> data) {
        // Only a page-1 result replaces the list; any later page is added after the rows already
        // shown.
        if (page == 1) {
            anchors.clear();
            adapter.setNewData(anchors);
        }
        adapter.addData(data);
    }
}
