/*
 * Lists another user's videos in a two-column grid, fetched page by page through the presenter for
 * the user id passed in the launching intent. initView requests page 1 once, and each load-more
 * swipe requests the next page; results arrive through showVideoPlays, which replaces or appends
 * adapter data depending on pageIndex. Tapping a play icon opens the player screen at the tapped
 * position.
 */
package com.spring.happy.anchor;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.spring.happy.R;
import com.spring.happy.bean.VideoPlayBean;
import com.spring.happy.common.VideoPlayActivity;

import java.util.ArrayList;
import java.util.List;

import app.anchor.HobbyPresenter;
import app.fans.ui.PlayListPresenter;
import app.fans.ui.ViewContracts;
import app.model.BaseActivity;
import androidx.annotation.NonNull;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class VideoShowActivity extends BaseActivity<PlayListPresenter> implements ViewContracts.PlayListView{

    private RecyclerView recyclerView;
    private HobbyPresenter adapter;
    private SmartRefreshLayout refreshLayout;
    private String otherId;
    private List<VideoPlayBean.DatasBean> videoList = new ArrayList<>();
    /**
     * Page number of the most recent request; it starts at 1 and only ever grows, since nothing
     * here resets it.
     */
    private int pageIndex = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_show;
    }

    @Override
    public PlayListPresenter createPresenter() {
        return new PlayListPresenter(this);
    }

    @Override
    public void initView() {

        // Null if the launching intent has no such extra; the same value is used for every page
        // request and is handed on to the player screen.
        otherId = getIntent().getStringExtra("otherId");

        titleView.setText("视频秀");

        recyclerView = (RecyclerView) findViewById(R.id.rvRecyclerView);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);

        adapter = new HobbyPresenter(R.layout.adapter_item_video_show, videoList);
        recyclerView.setAdapter(adapter);

        // Pull-to-refresh is off, so paging only moves forward and page 1 is loaded just once,
        // from initView.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Pre-increment makes the request use the next page: after the first load
                // pageIndex becomes 2 and "2" is sent.
                presenter.loadVideoList(otherId, String.valueOf(++pageIndex));
            }
        });

        presenter.loadVideoList(otherId, String.valueOf(pageIndex));

        adapter.addChildClickViewIds(R.id.ivPlay);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                Intent intent = new Intent(VideoShowActivity.this, VideoPlayActivity.class);
                // Only the tapped index and otherId are passed, not the item itself.
                intent.putExtra("currentIndex", position);
                intent.putExtra("otherId", otherId);
                startActivity(intent);
            }
        });
    }

    @Override
    public void showVideoPlays(List<VideoPlayBean.DatasBean> videoPlays) {
        // The first page replaces the adapter contents; every later page is appended after the
        // existing items.
        if (pageIndex == 1) {
            adapter.setList(videoPlays);
        }
        else {
            adapter.addData(videoPlays);
        }

        // The initial load is not started by the footer, so finishing is needed only while a
        // load-more is in progress.
        if (refreshLayout.isLoading()) refreshLayout.finishLoadMore();

        // Load-more is enabled only when videoList holds more than four items: with 4 it is
        // disabled, with 5 it stays on.
        if (videoList.size() <= 4) {
            refreshLayout.setEnableLoadMore(false);
        }
        else {
            refreshLayout.setEnableLoadMore(true);
        }
    }
}
